/*
 * Opens class 301's page, the first class in ClassScreens, and checks its four lists, then drives
 * SetSchoolClassInfoActivity: a rename through a dialog, a logo choice, copying the class number
 * and dissolving the class. Each change is checked both on screen and in the server's classes rows
 * found by class301(). The settings screen's result reaches the class page only when the test
 * passes it on with receiveResult. Every test starts its own BackendServer and stops it
 * afterwards.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin.SetSchoolClassInfoActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** A class's page with its four tabs, and its settings: rename, logo, copy the number, dissolve. */
@RunWith(RobolectricTestRunner.class)
public class SchoolClassActivityTest {
    /**
     * Fresh for each test, so renames and dissolving never carry over.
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
     * Looks up class 301 among the server's class rows by SchoolClassID; it returns null when the
     * row is absent.
     */
    private JsonObject class301() {
        for (JsonObject c : server.rows("classes")) {
            if (c.get("SchoolClassID").getAsInt() == 301) return c;
        }
        return null;
    }

    /**
     * The full adapter count of one of the page's lists, including any row kept for adding.
     */
    private static int rows(SchoolClassActivity page, int listId) {
        return ((ListView) page.findViewById(listId)).getAdapter().getCount();
    }

    @Test
    public void classPageShowsItsRecordingsHomeworkStudentsAndBooks() {
        // Index 0 opens class 301, whose name is the title checked here.
        SchoolClassActivity page = ClassScreens.openClass(0);
        assertEquals("一年级1班", ((TextView) page.findViewById(R.id.tv_Title)).getText().toString());
        // The students and books lists keep a first row to add seats or books.
        await(() -> rows(page, R.id.mListView) == 5 && rows(page, R.id.lvGame) == 2
                && rows(page, R.id.lvHomework) > 0 && rows(page, R.id.lvmembaraudio) > 0);
    }

    @Test
    public void renameChangeLogoCopyNumber() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        // iv_Admin opens the class settings.
        page.findViewById(R.id.iv_Admin).performClick();
        SetSchoolClassInfoActivity settings = Screens.next(page, SetSchoolClassInfoActivity.class);

        settings.findViewById(R.id.RL_ClassName).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        EditText name = nameDialog.findViewById(R.id.ET_Name);
        // A name of only a space is refused as empty.
        name.setText(" ");
        nameDialog.findViewById(R.id.btn_OK).performClick();
        assertEquals("班级名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("一年级1班（晨读）");
        nameDialog.findViewById(R.id.btn_OK).performClick();
        TextView shownName = settings.findViewById(R.id.tv_ClassName);
        // The shown name changes only after the server accepts it, so the test waits for it.
        await(() -> "一年级1班（晨读）".equals(shownName.getText().toString()));
        assertEquals("一年级1班（晨读）", class301().get("ClassName").getAsString());

        settings.findViewById(R.id.RL_ClassIma).performClick();
        Dialog logoDialog = ShadowDialog.getLatestDialog();
        // iv_3 picks the logo the server stores as classlogo3.png.
        logoDialog.findViewById(R.id.iv_3).performClick();
        logoDialog.findViewById(R.id.btn_UpImaok).performClick();
        await(() -> !logoDialog.isShowing());
        assertEquals("classlogo3.png", class301().get("ClassLogo").getAsString());

        settings.findViewById(R.id.RL_ClassID).performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        // RL_ClassID puts the class number on the clipboard as the first item of the primary clip.
        assertEquals("BR301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Leaving the settings sets their result; passing it on makes the class page show the new
        // name.
        settings.findViewById(R.id.iv_Break).performClick();
        shadowOf(page).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(),
                shadowOf(settings).getResultIntent());
        assertEquals("一年级1班（晨读）", ((TextView) page.findViewById(R.id.tv_Title)).getText().toString());
    }

    @Test
    public void dissolveClassClosesItsPage() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        page.findViewById(R.id.iv_Admin).performClick();
        SetSchoolClassInfoActivity settings = Screens.next(page, SetSchoolClassInfoActivity.class);
        settings.findViewById(R.id.btn_DelClass).performClick();
        // Runs the queued show of the ButtonDialogFragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the screen while it asks closes the question, which has lost its answers; the
        // button asks again.
        settings = Screens.turn(settings);
        // The dialog has to be gone after the turn; clicking again then asks anew.
        assertNull(settings.getFragmentManager().findFragmentByTag("ButtonDialogFragment"));
        settings.findViewById(R.id.btn_DelClass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the new confirmation; its positive button sends the dissolve.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(settings::isFinishing);
        // A dissolved class is kept on the server with status 6.
        assertEquals(6, class301().get("Status").getAsInt());
        // The settings finish with no result intent, only a result code.
        assertNull(shadowOf(settings).getResultIntent());
        shadowOf(page).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
        // Given that result, the class page finishes too and sets 2139 as its own result.
        assertEquals(2139, shadowOf(page).getResultCode());
        assertEquals(true, page.isFinishing());
    }
}
