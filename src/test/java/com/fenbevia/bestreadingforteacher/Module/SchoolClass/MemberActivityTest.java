/*
 * Drives a student's page end to end against BackendServer. Each test logs in, opens class 0
 * through ClassScreens, clicks a row of the student list and builds the MemberActivity that the
 * click started. The calendar test counts the day cells that have a background and checks them
 * against the days that are expected to be marked in the current month. The playback test waits on
 * the server's row for a changed play count, then follows a recording's book logo into
 * BookActivity.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.Home.Game.BookActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.CalendarView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDate;

import stubs.backend.BackendServer;

/** A student's page: the reading calendar, the student's recordings played, the book opened. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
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
     * Waits for all five student rows before clicking, so that position 1 is bound to its final
     * item. Screens.next then builds the started MemberActivity from the Intent that the click
     * produced.
     */
    private MemberActivity openStudent5001() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        ListView students = page.findViewById(R.id.mListView);
        await(() -> students.getAdapter().getCount() == 5);
        shadowOf(students).performItemClick(1);
        return Screens.next(page, MemberActivity.class);
    }

    /**
     * The recordings list carries header views, so its adapter is a HeaderViewListAdapter.
     * Unwrapping it makes counts and positions refer to recordings only. The cast assumes the
     * wrapper is present, which the sibling fragment test does not assume.
     */
    private static ListAdapter recordings(MemberActivity member) {
        return ((HeaderViewListAdapter) ((ListView) member.findViewById(R.id.lvmembaraudio)).getAdapter()).getWrappedAdapter();
    }

    @Test
    public void calendarShowsTheSeededReadDaysOfThisMonth() {
        MemberActivity member = openStudent5001();
        // The loaded recording is used as the point at which the page's requests have answered,
        // before the calendar is read.
        await(() -> recordings(member).getCount() == 1);
        CalendarView calendar = member.findViewById(R.id.cvCalendarView);
        LocalDate today = LocalDate.now();
        // The title is found by searching for text that contains 年. getMonthValue is an int, so
        // March gives "3月" with no leading zero.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", findText(calendar, "年").getText().toString());
        // The ViewPager is taken as the calendar's second child view.
        ViewPager pager = (ViewPager) ((ViewGroup) calendar).getChildAt(1);
        // The last of the twelve months is this one.
        View month = ((Fragment) pager.getAdapter().instantiateItem(pager, 11)).getView();
        int expected = 0;
        // Counts which of the offsets 0, 1, 2 and 35 days back fall in this month. On the 2nd of a
        // month, offsets 0 and 1 count and offset 2 lands in the previous month, so expected is 2.
        // Offset 35 never counts, because no month is longer than 31 days.
        for (int back : new int[]{0, 1, 2, 35}) {
            if (today.minusDays(back).getMonthValue() == today.getMonthValue()) expected++;
        }
        int marked = 0;
        // A month page has 42 cells (six weeks of seven days) with ids tv_Item1 to tv_Item42,
        // resolved by name. A cell with a background is treated as marked.
        for (int i = 1; i <= 42; i++) {
            TextView cell = month.findViewById(member.getResources().getIdentifier("tv_Item" + i, "id", member.getPackageName()));
            if (cell.getBackground() != null) {
                marked++;
                // A cell number that repeats from an adjacent month would only pass if it matches
                // a read day in this month.
                assertEquals(true, isReadDay(today, Integer.parseInt(cell.getText().toString())));
            }
        }
        // Together with the per-cell check, this makes the marked cells exactly the read days of
        // this month, with none missing and none extra.
        assertEquals(expected, marked);
    }

    /**
     * The offset-35 day is left out here because it never lies in the current month.
     */
    private static boolean isReadDay(LocalDate today, int day) {
        for (int back : new int[]{0, 1, 2}) {
            LocalDate d = today.minusDays(back);
            if (d.getMonthValue() == today.getMonthValue() && d.getDayOfMonth() == day) return true;
        }
        return false;
    }

    @Test
    public void playRecordingThenOpenItsBook() {
        // Registers the recording's URL with ShadowMediaPlayer, with an 1800 ms duration and no
        // preparation delay, so that the player can prepare it instead of failing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://reading-audio.storage.example/reading.mp3"),
                new ShadowMediaPlayer.MediaInfo(1800, 0));
        MemberActivity member = openStudent5001();
        await(() -> recordings(member).getCount() == 1);
        ListView list = member.findViewById(R.id.lvmembaraudio);
        // getView with a null convertView builds a new row bound to item 0. Clicking its play
        // button runs the same listener that a shown row would run.
        recordings(member).getView(0, null, list).findViewById(R.id.imgPlay).performClick();
        // The test waits on the server's stored play count, not on the UI, so it passes only once
        // the play-count request has been received.
        await(() -> audio1101().get("PlayCount").getAsInt() == 6);
        // The row is rebuilt after playing so the book-logo click uses the adapter's current
        // state.
        View row = recordings(member).getView(0, null, list);
        row.findViewById(R.id.imgBookLogo).performClick();
        BookActivity book = Screens.next(member, BookActivity.class);
        ListView sentences = book.findViewById(R.id.lvDetail);
        // lvDetail gets its adapter only after the book's data arrives, so both the null check and
        // a count of two or more are needed.
        await(() -> sentences.getAdapter() != null && sentences.getAdapter().getCount() >= 2);
    }

    /**
     * Finds the server row for recording 1101 by a linear search, or returns null if no row
     * matches.
     */
    private JsonObject audio1101() {
        for (JsonObject a : server.rows("audios")) {
            if (a.get("MemberAudioID").getAsInt() == 1101) return a;
        }
        return null;
    }

    /**
     * Does a depth-first search and returns the first TextView whose text contains part, or null
     * if none does.
     */
    private static TextView findText(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), part);
                if (t != null) return t;
            }
        }
        return null;
    }
}
