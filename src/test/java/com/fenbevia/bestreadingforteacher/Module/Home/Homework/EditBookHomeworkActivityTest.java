/*
 * Goes from the class tab to class 301's homework page, edits its first book homework, and checks
 * what the server stored. The checks cover the title, the detail text with the new listen count,
 * the book list and the assignment's end date, and confirm that no assignment row was added. The
 * end time is picked through SetBookHomeworkActivityTest.pick.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Homework.HomeWork_Fragment;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.SchoolClassActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * Editing a book homework from a class's homework page: class 301 → 作业 → homework 702
 * (assignment 802) → new end date and listen count.
 */
@RunWith(RobolectricTestRunner.class)
public class EditBookHomeworkActivityTest {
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
    public void changesTheDatesAndCountsOfABookHomework() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_TabClass).performClick();
        // Runs the main-looper work queued by the tab click before the class list is looked up.
        ShadowLooper.idleMainLooper();
        ListView classes = main.findViewById(R.id.mListView);
        await(() -> classes.getAdapter().getCount() == 2);
        classes.performItemClick(null, 0, 0);
        SchoolClassActivity schoolClass = Screens.next(main, SchoolClassActivity.class);
        // Fragment order is not relied on; the loop keeps whichever fragment is a
        // HomeWork_Fragment.
        HomeWork_Fragment homework = null;
        for (Fragment f : schoolClass.getSupportFragmentManager().getFragments()) {
            homework = f instanceof HomeWork_Fragment ? (HomeWork_Fragment) f : homework;
        }
        ListView lvHomework = homework.getView().findViewById(R.id.lvHomework);
        await(() -> lvHomework.getAdapter().getCount() == 2);
        lvHomework.getAdapter().getView(0, null, lvHomework).findViewById(R.id.llEdit).performClick();

        EditBookHomeworkActivity edit = Screens.next(schoolClass, EditBookHomeworkActivity.class);
        SetBookHomeworkActivityTest.pick(edit, R.id.llEndDate, "2030-03-20 20:00");
        ((ViewGroup) edit.findViewById(R.id.avListen)).getChildAt(2).performClick();
        ListView lvSchoolClass = edit.findViewById(R.id.lvSchoolClass);
        // Saving waits for the three class rows to load.
        await(() -> lvSchoolClass.getAdapter().getCount() == 3);
        edit.findViewById(R.id.txtEdit).performClick();
        await(edit::isFinishing);
        assertEquals("作业修改完成", ShadowToast.getTextOfLatestToast());

        // Rows are read by index: homeworks row 1 is homework 702, and assignments row 1 is its
        // assignment.
        JsonObject homework702 = server.rows("homeworks").get(1);
        assertEquals("第1课:《Cat and Hat》", homework702.get("Title").getAsString());
        assertEquals("要求：\n听原音：3遍\n全文朗读：1遍\n", homework702.get("Detail").getAsString());
        assertTrue(homework702.get("BookList").getAsString().contains("\"listen\":3"));
        // Still 4 rows, so the edit updated the assignment instead of adding one.
        assertEquals(4, server.rows("assignments").size());
        // Checked by prefix because the stored end may carry seconds after the picked time.
        assertTrue(server.rows("assignments").get(1).get("EndDate").getAsString().startsWith("2030-03-20 20:00"));
    }
}
