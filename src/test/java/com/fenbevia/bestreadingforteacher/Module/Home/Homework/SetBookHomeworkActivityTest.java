/*
 * Drives the book-homework flow through Robolectric screens against a BackendServer that is
 * started and logged into before each test and stopped after it. Each test then checks the toast
 * and the rows the server recorded. The first test walks from the home page through the homework
 * list, its popup, the game list and the level list into SetBookHomeworkActivity. The second
 * reaches that screen by copying a listed homework, and the third starts it straight from an
 * intent to check the date and class guards. The helpers pick and chooseClass work the set
 * screen's date rows and class list, and last reads the newest stored row.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * Setting a book homework: home → 作业 → 图书作业 → public library → a book → counts, dates and
 * a class, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SetBookHomeworkActivityTest {
    /**
     * Created in setUp and stopped in tearDown, so no server outlives the test that started it.
     */
    private BackendServer server;
    /**
     * The application returned by the login, used to find the latest popup window and to build the
     * direct intent in the third test.
     */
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

    @Test
    public void setsABookFromThePublicLibraryForAClassWithDates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_Homework).performClick();
        HomeworkListActivity list = Screens.next(main, HomeworkListActivity.class);
        list.findViewById(R.id.imgAdd).performClick();
        // The add button opens a popup rather than a new screen, so the book-homework button is
        // found in the content of the application's latest popup window.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnBookHomework).performClick();
        AddHomeworkForBookActivity add = Screens.next(list, AddHomeworkForBookActivity.class);
        add.findViewById(R.id.txtSelectGame).performClick();
        GameListFragmentActivity games = Screens.next(add, GameListFragmentActivity.class);

        // The game list's first fragment must be the public library tab; the assertion fails early
        // if the fragment order changes.
        Fragment publicGames = games.getSupportFragmentManager().getFragments().get(0);
        assertTrue(publicGames instanceof PublicGameFragment);
        ListView lvGame = publicGames.getView().findViewById(R.id.lvGame);
        // Waits until the list holds two games, so the click at position 0 lands on loaded data
        // rather than on an empty adapter.
        await(() -> lvGame.getAdapter().getCount() == 2);
        lvGame.performItemClick(null, 0, 0);
        GameLevelListActivity levels = Screens.next(games, GameLevelListActivity.class);
        RecyclerView rvGameLevel = levels.findViewById(R.id.rvGameLevel);
        await(() -> rvGameLevel.getAdapter().getItemCount() == 2);
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls getChildAt(1) would return null; 1000 by 2000 leaves room for both levels.
        rvGameLevel.measure(0, 0);
        rvGameLevel.layout(0, 0, 1000, 2000);
        rvGameLevel.getChildAt(1).performClick();

        SetBookHomeworkActivity set = Screens.next(levels, SetBookHomeworkActivity.class);
        // The start of 2030-03-02 08:00 lies a week before the end of 2030-03-09 20:00, so neither
        // date guard fires here.
        pick(set, R.id.llEndDate, "2030-03-09 20:00");
        pick(set, R.id.llStartDate, "2030-03-02 08:00");
        ((ViewGroup) set.findViewById(R.id.avRead)).getChildAt(0).performClick();
        // Index 0 ticks the first class after the header, which is stored below as SchoolClassID
        // 301.
        chooseClass(set, 0);
        set.findViewById(R.id.txtAdd).performClick();
        // The stored rows are read only after the screen starts finishing, so the save has already
        // been made when the server is queried.
        await(set::isFinishing);
        assertEquals("作业布置完成", ShadowToast.getTextOfLatestToast());

        // The newest homework row; the assignment row below must carry the same FreeHomeworkID,
        // which is what links the two tables.
        JsonObject homework = last(server.rows("homeworks"));
        assertEquals("听读作业:《Big Red Bus》", homework.get("Title").getAsString());
        assertEquals("要求：\n听原音：3遍\n全文朗读：2遍\n", homework.get("Detail").getAsString());
        assertTrue(homework.get("BookList").getAsString().contains("\"bookid\":1112"));
        JsonObject assignment = last(server.rows("assignments"));
        assertEquals(homework.get("FreeHomeworkID").getAsInt(), assignment.get("FreeHomeworkID").getAsInt());
        assertEquals(301, assignment.get("SchoolClassID").getAsInt());
        // startsWith lets the stored value carry more after the minute the picker set, such as
        // seconds.
        assertTrue(assignment.get("StartDate").getAsString().startsWith("2030-03-02 08:00"));
        assertTrue(assignment.get("EndDate").getAsString().startsWith("2030-03-09 20:00"));
    }

    @Test
    public void copiesABookHomeworkFromTheListWithItsCounts() {
        // Opened directly rather than from the home page; it still relies on the login made in
        // setUp.
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        ListView lvHomework = list.findViewById(R.id.lvHomework);
        // The adapter can still be null before the list loads, so it is checked before counting
        // the three homeworks.
        await(() -> lvHomework.getAdapter() != null && lvHomework.getAdapter().getCount() == 3);
        // Row 1's view is built straight from the adapter with getView, so no layout pass is
        // needed to reach its copy button.
        lvHomework.getAdapter().getView(1, null, lvHomework).findViewById(R.id.llCopy).performClick();
        SetBookHomeworkActivity set = Screens.next(list, SetBookHomeworkActivity.class);
        // Index 1 ticks the second class, which is stored below as SchoolClassID 302.
        chooseClass(set, 1);
        set.findViewById(R.id.txtAdd).performClick();
        await(set::isFinishing);

        JsonObject homework = last(server.rows("homeworks"));
        // The copy keeps the source homework's FreeHomeworkID 704 and its own counts of 2 and 1.
        assertEquals(704, homework.get("FreeHomeworkID").getAsInt());
        assertEquals("要求：\n听原音：2遍\n全文朗读：1遍\n", homework.get("Detail").getAsString());
        assertEquals(302, last(server.rows("assignments")).get("SchoolClassID").getAsInt());
    }

    @Test
    public void refusesAnEndBeforeTheStartAndNoClass() {
        // A direct start with game, level, book id and name extras skips the lists, so only the
        // set screen's own checks are exercised.
        Intent intent = new Intent(app, SetBookHomeworkActivity.class).putExtra("GameID", 11).putExtra("LevelID", 1)
                .putExtra("BookID", 1111).putExtra("BookName", "Cat and Hat");
        SetBookHomeworkActivity set = Robolectric.buildActivity(SetBookHomeworkActivity.class, intent).setup().get();
        pick(set, R.id.llEndDate, "2030-03-09 20:00");
        // A start on 03-10 falls after the end on 03-09, so it is refused with a toast.
        pick(set, R.id.llStartDate, "2030-03-10 08:00");
        assertEquals("开始时间不能比结束时间晚", ShadowToast.getTextOfLatestToast());
        pick(set, R.id.llStartDate, "2030-03-02 08:00");
        // With the start now 03-02, an end on 03-01 is refused as well; the two text checks that
        // follow show that each refused pick left the last accepted value in place.
        pick(set, R.id.llEndDate, "2030-03-01 20:00");
        assertEquals("结束时间不能比开始时间早", ShadowToast.getTextOfLatestToast());
        assertEquals("2030-03-02 08:00", ((TextView) set.findViewById(R.id.txtStartdate)).getText().toString());
        assertEquals("2030-03-09 20:00", ((TextView) set.findViewById(R.id.txtEndDate)).getText().toString());

        ListView lvSchoolClass = set.findViewById(R.id.lvSchoolClass);
        await(() -> lvSchoolClass.getAdapter().getCount() == 3);
        // No class is ticked, so adding must do nothing: after the main looper idles, the screen
        // is still open and the server still holds three homeworks.
        set.findViewById(R.id.txtAdd).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(set.isFinishing());
        assertEquals(3, server.rows("homeworks").size());
    }

    /**
     * Takes the newest row by position; an empty list makes rows.get(-1) throw.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }

    /** Ticks the class at index i of the teacher's classes (row i + 1, after the header). */
    private static void chooseClass(Activity screen, int i) {
        ListView lvSchoolClass = screen.findViewById(R.id.lvSchoolClass);
        // Three rows means the header plus two classes, so row i + 1 exists for i of 0 or 1.
        await(() -> lvSchoolClass.getAdapter().getCount() == 3);
        lvSchoolClass.getAdapter().getView(i + 1, null, lvSchoolClass).findViewById(R.id.llSchoolClass).performClick();
    }

    /** Opens the date picker behind the row, turns its wheels to "yyyy-MM-dd HH:mm" and confirms. */
    static void pick(Activity screen, int row, String date) {
        screen.findViewById(row).performClick();
        // The date picker shows as the latest dialog, and its decor view is the root that collect
        // searches for wheels.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> wheels = new ArrayList<>();
        collect(picker, wheels);
        // Splitting on dash, space and colon turns "2030-03-02 08:00" into 2030, 03, 02, 08 and
        // 00, which parseInt makes 2030, 3, 2, 8 and 0 for the five wheels.
        String[] parts = date.split("[- :]");
        // Assumes the collected wheels come in year, month, day, hour and minute order; any other
        // depth-first order would set the wrong fields.
        for (int i = 0; i < 5; i++) {
            ((NumberPicker) wheels.get(i)).setValue(Integer.parseInt(parts[i]));
        }
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text 确定 rather than by an id.
        picker.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    /**
     * Walks the tree depth first and gathers NumberPickers in child order without descending into
     * them; leaves of any other type are skipped.
     */
    private static void collect(View v, List<View> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels);
            }
        }
    }
}
