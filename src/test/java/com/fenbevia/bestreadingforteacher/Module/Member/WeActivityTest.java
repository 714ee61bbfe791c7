/*
 * Opens the About screen from the My page and reads its teacher-app QR code back with ZXing to
 * check that it carries the school's install link, then checks the enlarged copy in QCDialog, the
 * student share text and what a screen turn does to the dialog. Each test gets its own
 * BackendServer and login.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** About (MyFragment → WeActivity): the apps' QR codes for the school, enlarged in QCDialog, and sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeActivityTest {
    /**
     * Started and signed in against in setUp, stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row into one array, turns them into luminance,
     * binarizes it with HybridBinarizer and lets QRCodeReader read it; if no code is found the
     * reader throws and the test fails.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void qrCodesNameTheSchoolAndOpenEnlarged() throws Exception {
        MainActivity main = MyPage.open();
        MyPage.fragment(main).getView().findViewById(R.id.RL_Setting).performClick();
        WeActivity we = Screens.next(main, WeActivity.class);
        ImageView teacher = we.findViewById(R.id.iv_Teacher);
        // The code is drawn into a BitmapDrawable, so its bitmap can be read as it is shown.
        Bitmap code = ((BitmapDrawable) teacher.getDrawable()).getBitmap();
        assertEquals("http://www.app-vendor.example/app/installteacherapp?schoolid=1001", decode(code));

        teacher.performClick();
        // Runs the transaction that the click queued, so QCDialog can be found by its tag.
        we.getFragmentManager().executePendingTransactions();
        QCDialog qc = (QCDialog) we.getFragmentManager().findFragmentByTag("QCDialog");
        // assertSame: the dialog shows the very same Bitmap object, not one drawn again.
        assertSame(code, ((BitmapDrawable) ((ImageView) qc.getView().findViewById(R.id.iv)).getDrawable()).getBitmap());

        we.findViewById(R.id.btn_ShareStudent).performClick();
        // A chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent share = shadowOf(we).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The link is the last line of the share text; lastIndexOf gives -1 when there is no
        // newline, and then the whole text is compared.
        assertEquals("http://www.app-vendor.example/app/installapp?schoolid=1001", text.substring(text.lastIndexOf('\n') + 1));

        // Turned while it shows, the enlarged code has lost its picture and closes.
        assertNull(Screens.turn(we).getFragmentManager().findFragmentByTag("QCDialog"));
    }
}
