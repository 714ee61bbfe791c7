/*
 * Drives the speech-scoring settings screen opened from the My page row. The test checks that the
 * screen first shows the values stored in the server's "ise" row. It then moves both sliders,
 * flips the close option and saves, and checks the saved values on a second, freshly built screen.
 * It ends by flipping the option back and waiting for the stored flag to return to 0.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The school's speech-scoring options (MyFragment → IseSettingActivity) against the back end's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IseSettingActivityTest {
    /**
     * Started again for each test and stopped after it, so every test begins from the server's
     * seeded rows.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // The server must be running before Screens.logIn, which takes it as its argument.
        server = BackendServer.start();
        Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Casts the view with the given id to TextView; an id that names another widget type throws
     * ClassCastException.
     */
    private static String text(IseSettingActivity ise, int id) {
        return ((TextView) ise.findViewById(id)).getText().toString();
    }

    @Test
    public void savedOptionsAreReadBack() {
        MainActivity main = MyPage.open();
        MyPage.fragment(main).getView().findViewById(R.id.RL_ISESetting).performClick();
        IseSettingActivity ise = Screens.next(main, IseSettingActivity.class);
        // The values arrive after the screen opens, so the add score is read only once the min
        // score shows the stored 60.
        await(() -> text(ise, R.id.txtMinScore).equals("60分"));
        assertEquals("5分", text(ise, R.id.txtAddScore));
        ((SeekBar) ise.findViewById(R.id.sbAddScore)).setProgress(8);
        ((SeekBar) ise.findViewById(R.id.sbMinScore)).setProgress(70);
        // Flips the close option; the read-back below expects CloseISE to be 1 after this single
        // click.
        ise.findViewById(R.id.llise).performClick();
        ise.findViewById(R.id.txtSave).performClick();
        await(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ise.isFinishing());

        // Built directly rather than through My page, so the 70 and 8 it shows can only come from
        // what the save stored.
        IseSettingActivity again = Robolectric.setupActivity(IseSettingActivity.class);
        await(() -> text(again, R.id.txtMinScore).equals("70分"));
        assertEquals("8分", text(again, R.id.txtAddScore));
        assertEquals(1, server.rows("ise").get(0).get("CloseISE").getAsInt());
        // A second click flips the option back; the save runs asynchronously, so the stored flag
        // is awaited rather than asserted.
        again.findViewById(R.id.llise).performClick();
        again.findViewById(R.id.txtSave).performClick();
        await(() -> server.rows("ise").get(0).get("CloseISE").getAsInt() == 0);
    }
}
