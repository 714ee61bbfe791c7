/*
 * Checks MainActivity, the screen reached after login, against a BackendServer that is started and
 * logged into before each test and stopped after it. The first test builds it without the
 * hasGetNewAppVersion extra, waits for the version dialog and the stored share title, then
 * switches among the class, teacher and home tabs. The other tests start from fromSplash: one
 * confirms that every home entry opens its screen, and one renames the teacher and logs out
 * through UserAdminActivity, handing each result back by hand. page reads the fragment in
 * fl_Content, and myPage switches to the teacher tab before reading it.
 */
package com.fenbevia.bestreadingforteacher.Module;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.GameListFragmentActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.HomeworkListActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.MemberAudioListActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Rank.Rank_All;
import com.fenbevia.bestreadingforteacher.Module.Home.Report.SignedupListActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Teacher.SchoolAdmin_Activity;
import com.fenbevia.bestreadingforteacher.Module.Member.MyFragment;
import com.fenbevia.bestreadingforteacher.Module.Member.NewAppVersionDialog;
import com.fenbevia.bestreadingforteacher.Module.Member.UserAdminActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.LoginActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.SchoolClassListFragment;
import com.fenbevia.bestreadingforteacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

/** The hub after login: its three pages, the home page's entries and the teacher page's results. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The hub as the splash opens it (the version check already done). */
    private MainActivity fromSplash() {
        // Tests that should not meet the version dialog start here; the first test builds
        // MainActivity without this extra and expects NewAppVersionDialog.
        Intent intent = new Intent(app, MainActivity.class).putExtra("hasGetNewAppVersion", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment page(MainActivity main) {
        // On the home tab no fragment sits in fl_Content, so this returns null there, as the first
        // test asserts.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_Content);
    }

    private static MyFragment myPage(MainActivity main) {
        main.findViewById(R.id.tv_TabMy).performClick();
        // Idling the main looper lets the work posted by the tab click run before the page is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (MyFragment) page(main);
    }

    @Test
    public void threePagesAfterTheVersionCheckAndTheSchoolsShareSettings() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the version check to start NewAppVersionDialog; getNextStartedActivity then
        // takes that intent off the queue.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NewAppVersionDialog.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The wait ends once the value AppConfigBiz holds for the key ShareTitle-1001 is
        // non-empty.
        await(() -> !new AppConfigBiz(main).getByItem("ShareTitle-1001").getValue().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_Home).getVisibility());

        main.findViewById(R.id.tv_TabClass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.ll_Home).getVisibility());
        final ListView classes = page(main).getView().findViewById(R.id.mListView);
        assertTrue(page(main) instanceof SchoolClassListFragment);
        // The class page's list fills only after loading, so the test waits until it holds two
        // items.
        await(() -> classes.getCount() == 2);

        MyFragment my = myPage(main);
        assertEquals("王老师", ((TextView) my.getView().findViewById(R.id.tv_TeacherName)).getText().toString());

        main.findViewById(R.id.tv_TabHome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to the home tab leaves no fragment in fl_Content and shows ll_Home again.
        assertNull(page(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_Home).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachHomeEntryOpensItsScreen() {
        MainActivity main = fromSplash();
        // Each pair holds a home entry's view id and the activity it must open; keeping the
        // classes as Object is why the cast below is unchecked.
        Object[][] entries = {{R.id.tv_Homework, HomeworkListActivity.class},
                {R.id.tv_MemberAudio, MemberAudioListActivity.class}, {R.id.tv_Rank, Rank_All.class},
                {R.id.tv_Signedup, SignedupListActivity.class}, {R.id.tv_SchoolAdmin, SchoolAdmin_Activity.class},
                {R.id.tv_Game, GameListFragmentActivity.class}};
        for (Object[] entry : entries) {
            // Each click is followed at once by Screens.next on the same hub, so every entry is
            // checked in turn.
            main.findViewById((Integer) entry[0]).performClick();
            Screens.next(main, (Class<? extends Activity>) entry[1]);
        }
    }

    @Test
    public void changedProfileRefreshesTheTeacherPageAndLogoutReturnsToLogin() {
        MainActivity main = fromSplash();
        myPage(main).getView().findViewById(R.id.RL_UserAdmin).performClick();
        UserAdminActivity account = Screens.next(main, UserAdminActivity.class);

        account.findViewById(R.id.LL_UpNikeName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.ET_Name)).setText("王丽");
        rename.findViewById(R.id.btn_OK).performClick();
        // Saving the new name sets result code 2139 on the account screen; handing it to the hub
        // refreshes the teacher page with that name.
        await(() -> shadowOf(account).getResultCode() == 2139);
        shadowOf(main).receiveResult(account.getIntent(), 2139, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王丽", ((TextView) page(main).getView().findViewById(R.id.tv_TeacherName)).getText().toString());

        // The dissolve button finishes the account screen; forwarding its result code leaves
        // teacher member id 0, closes the hub and opens LoginActivity.
        account.findViewById(R.id.btn_Dissolve).performClick();
        assertTrue(account.isFinishing());
        shadowOf(main).receiveResult(account.getIntent(), shadowOf(account).getResultCode(), null);
        assertEquals(0, new TeacherBiz(main).getLoginteacher().getTeachermemberid());
        assertTrue(main.isFinishing());
        Screens.next(main, LoginActivity.class);
    }
}
