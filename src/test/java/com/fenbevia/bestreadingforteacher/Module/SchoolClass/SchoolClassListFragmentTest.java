/*
 * Tests the class tab of MainActivity against BackendServer. One test creates a class with five
 * seats, checks the share screen's class number and clipboard copy, counts the seats on the server
 * and passes the create screen's result back so the list reloads. A second test checks the create
 * form's input validation, and a third points requests at a closed port to show the failure state.
 * Screens opened by a click are built from the Intent that the click started.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin.CreateClassActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin.ShareClassActivity;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The class tab of MainActivity: the teacher's classes, creating a class with seats, sharing it. */
@RunWith(RobolectricTestRunner.class)
public class SchoolClassListFragmentTest {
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
     * Clicks the class tab and idles the main looper so the fragment change takes effect before
     * fl_Content is read. The cast throws if a different fragment occupies it.
     */
    private SchoolClassListFragment openClassTab(MainActivity main) {
        main.findViewById(R.id.tv_TabClass).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (SchoolClassListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_Content);
    }

    private static int classCount(SchoolClassListFragment list) {
        return ((ListView) list.getView().findViewById(R.id.mListView)).getAdapter().getCount();
    }

    @Test
    public void createClassWithFiveSeatsThenShareItAndFindItInTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SchoolClassListFragment list = openClassTab(main);
        // The seeded teacher starts with two classes, so three after creation proves the reload.
        await(() -> classCount(list) == 2);

        // Finds the top bar's text that exactly equals 创建班级.
        TextView menu = findText(list.getView().findViewById(R.id.mTopBar), "创建班级");
        menu.performClick();
        // peek leaves the Intent queued for Screens.next to consume. The same Intent is kept for
        // receiveResult later.
        Intent toCreate = shadowOf(main).peekNextStartedActivity();
        CreateClassActivity create = Screens.next(main, CreateClassActivity.class);
        ((EditText) create.findViewById(R.id.ET_ClassName)).setText("二年级3班");
        ((EditText) create.findViewById(R.id.ET_ClassNumber)).setText("5");
        create.findViewById(R.id.btn_OK).performClick();
        await(create::isFinishing);
        // The create screen finishes with result code 2139, and the same code is passed back to
        // MainActivity below.
        assertEquals(2139, shadowOf(create).getResultCode());

        // On success, the create screen starts ShareClassActivity as well as finishing.
        ShareClassActivity share = Screens.next(create, ShareClassActivity.class);
        TextView number = share.findViewById(R.id.tv_ClassID);
        // The new class is found by name in the server's rows. If several rows match, the last one
        // wins.
        JsonObject made = null;
        for (JsonObject c : server.rows("classes")) {
            if ("二年级3班".equals(c.get("ClassName").getAsString())) made = c;
        }
        int classId = made.get("SchoolClassID").getAsInt();
        // The shown number is "BR" followed by SchoolClassID; a class with id 302 would show
        // BR302.
        assertEquals("BR" + classId, number.getText().toString());
        // Clicking the number copies that same text to the clipboard, which is checked below.
        number.performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BR" + classId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The seat count entered in the form becomes that many student rows on the server.
        int seats = 0;
        for (JsonObject s : server.rows("students")) {
            if (s.get("SchoolClassID").getAsInt() == classId) seats++;
        }
        assertEquals(5, seats);
        // Passing the result code back lets the fragment reload, and the list grows from two rows
        // to three.
        shadowOf(main).receiveResult(toCreate, 2139, null);
        await(() -> classCount(list) == 3);
    }

    @Test
    public void createClassChecksNameAndSeatCount() {
        CreateClassActivity create = Robolectric.buildActivity(CreateClassActivity.class).setup().get();
        EditText name = create.findViewById(R.id.ET_ClassName);
        EditText count = create.findViewById(R.id.ET_ClassNumber);
        // A name made only of spaces is rejected as empty.
        name.setText("  ");
        count.setText("5");
        create.findViewById(R.id.btn_OK).performClick();
        assertEquals("班级名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("二年级3班");
        // 66 is over the limit of 65 given in the toast. After both rejected attempts, the screen
        // must still be open.
        count.setText("66");
        create.findViewById(R.id.btn_OK).performClick();
        assertEquals("班级人数超出65人", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void failedClassListIsShownInTheStateView() throws Exception {
        // Sends requests to a closed port so they fail with a network error, not a server answer.
        Callbacks.pointAtClosedPort();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SchoolClassListFragment list = openClassTab(main);
        StateView state = list.getView().findViewById(R.id.mStateView);
        // The failure must bring up the visible NullNetwork state and leave the list with zero
        // rows.
        await(() -> state.getState() == StateType.NullNetwork);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(0, classCount(list));
    }

    /**
     * Unlike the search in MemberActivityTest, this one requires exact equality via contentEquals,
     * so a longer label that contains the text does not match.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
