/*
 * Checks the ranking screen opened from the home page against a BackendServer that is started and
 * logged into before each test and stopped after it. With the server reachable, the list shows
 * four students in one order. A tap on LL_2 reorders them, and tapping the new first row starts
 * MemberActivity with that student's MemberID and SchoolClassID. With requests pointed at a closed
 * port, the screen shows its no-network state and a toast instead.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Rank;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** Ranking (MainActivity → Rank_All → MemberActivity) against the back end's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Rank_AllTest {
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

    @Test
    public void ranksTheTeachersStudentsAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_Rank).performClick();
        Rank_All rank = Screens.next(main, Rank_All.class);
        ListView list = rank.findViewById(R.id.mListView);
        // ListView.getCount includes footer views, so they are subtracted to count only the
        // students.
        await(() -> list.getCount() - list.getFooterViewsCount() == 4);
        // By recordings (one each but 孙浩's none), then by red berries: 3, 2, 1, 0.
        assertEquals("刘小雨 陈子轩 周一鸣 孙浩 ", names(list));
        // After LL_2 is tapped, the wait is for the new first name, so the full order is compared
        // only once the list has changed.
        rank.findViewById(R.id.LL_2).performClick();
        await(() -> names(list).startsWith("周一鸣"));
        assertEquals("周一鸣 刘小雨 陈子轩 孙浩 ", names(list));

        // Row 0 is the student who is first after the reorder; peekNextStartedActivity leaves the
        // intent queued for Screens.next on the following line.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(rank).peekNextStartedActivity();
        assertEquals(5003, intent.getIntExtra("MemberID", 0));
        assertEquals(302, intent.getIntExtra("SchoolClassID", 0));
        MemberActivity member = Screens.next(rank, MemberActivity.class);
        TextView name = member.findViewById(R.id.txtMemberName);
        await(() -> name.getText().toString().equals("周一鸣"));
    }

    @Test
    public void aFailedRequestShowsTheNoNetworkState() throws Exception {
        // Called before any screen is built, so the ranking request made later fails.
        Callbacks.pointAtClosedPort();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_Rank).performClick();
        Rank_All rank = Screens.next(main, Rank_All.class);
        StateView state = rank.findViewById(R.id.mStateView);
        await(() -> state.getState() == StateType.NullNetwork);
        assertEquals(View.VISIBLE, state.getVisibility());
        // Checks only that some toast appeared, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Appends a space after every name, trailing one included, so four students A, B, C and D give
     * "A B C D ", the form the expected strings use.
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Every item before the footers is cast to StudentModel; any other item type fails the
            // test with a ClassCastException.
            names.append(((StudentModel) list.getAdapter().getItem(i)).getStudentname()).append(' ');
        }
        return names.toString();
    }
}
