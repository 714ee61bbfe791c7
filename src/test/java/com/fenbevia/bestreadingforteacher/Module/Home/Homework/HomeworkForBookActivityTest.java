/*
 * Covers reviewing book homework 702 against a BackendServer started for each test, with the
 * playback service binder registered for binding. openHomework802 opens the homework from the
 * list. The tests then read a student's row, play a reading, post a per-student comment with a
 * score, open the class report, and save a whole-class comment, checking the server's shows and
 * assignments rows. Results from the comment screens are handed back by hand with 2139 and 2138,
 * so the homework screen reloads and the comment reopens with its text. One test points at a
 * closed port so the homework never loads.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static com.fenbevia.bestreadingforteacher.Network.Callbacks.pointAtClosedPort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Service.MediaPlayerService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;

import stubs.backend.BackendServer;

/**
 * Reviewing a book homework's readings and commenting on them: the homework list →
 * homework 702 in class 301 (assignment 802) → a student's reading, the report, the comments.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkForBookActivityTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
        // The same registration as FreeHomeworkScreens.bindMediaPlayer, done inline.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HomeworkForBookActivity openHomework802() {
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        ListView lvHomework = list.findViewById(R.id.lvHomework);
        // The adapter can still be null before the first load, so that is checked before the
        // count.
        await(() -> lvHomework.getAdapter() != null && lvHomework.getAdapter().getCount() == 3);
        // Row 1 of the list is homework 702, and its main area opens the review screen.
        lvHomework.getAdapter().getView(1, null, lvHomework).findViewById(R.id.llMain).performClick();
        HomeworkForBookActivity book = Screens.next(list, HomeworkForBookActivity.class);
        ListView lv = book.findViewById(R.id.lvHomework);
        // Three rows: a header and two submissions.
        await(() -> lv.getAdapter().getCount() == 3);
        return book;
    }

    @Test
    public void showsAStudentsReadingAndCommentsOnIt() {
        HomeworkForBookActivity book = openHomework802();
        ListView lv = book.findViewById(R.id.lvHomework);
        // Row 2 (after the header) is 陈子轩's submission 904: one reading of two sentences, 90 points.
        View row = lv.getAdapter().getView(2, null, lv);
        assertEquals("陈子轩", ((TextView) row.findViewById(R.id.txtMemberName)).getText().toString());
        assertEquals("全文朗读1遍(已完成)", ((TextView) row.findViewById(R.id.txtReadStatus)).getText().toString());
        ListView lvAudio = row.findViewById(R.id.lvAudio);
        View reading = lvAudio.getAdapter().getView(0, null, lvAudio);
        assertEquals("90分", ((TextView) reading.findViewById(R.id.txtScore)).getText().toString());

        // Playing it checks the sentence audio in OSS first, then plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://recordings.example/reading.mp3"),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // No toast means the reading played without error, and the playback popup names the
        // student.
        reading.findViewById(R.id.llAudiobar).performClick();
        assertNull(ShadowToast.getLatestToast());
        assertEquals("陈子轩", ((TextView) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.txt_membername)).getText().toString());

        row.findViewById(R.id.txtCommentButton).performClick();
        TeacherCommentFreehomeworkActivity comment = Screens.next(book, TeacherCommentFreehomeworkActivity.class);
        // RL_5 is the rating that is stored as Score 10 below.
        comment.findViewById(R.id.RL_5).performClick();
        ((EditText) comment.findViewById(R.id.et_Reply)).setText("读得真好");
        comment.findViewById(R.id.btn_Send).performClick();
        await(comment::isFinishing);
        // The comment and its score are written to shows row 3.
        JsonObject show = server.rows("shows").get(3);
        assertEquals("读得真好", show.get("Comment").getAsString());
        assertEquals(10, show.get("Score").getAsInt());

        // Back on the homework, the student's comment opens again for editing with its text.
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, 2139, null);
        // The reloaded list must show the teacher's comment under the student's row.
        await(() -> lv.getAdapter().getView(2, null, lv).findViewById(R.id.llTeacherComment).getVisibility() == View.VISIBLE);
        // The row view is rebuilt from the reloaded adapter before the comment button is tapped
        // again.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.txtCommentButton).performClick();
        comment = Screens.next(book, TeacherCommentFreehomeworkActivity.class);
        assertEquals("读得真好", ((EditText) comment.findViewById(R.id.et_Reply)).getText().toString());
    }

    @Test
    public void scoreWaitsForTheHomework() throws IOException {
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        ListView lvHomework = list.findViewById(R.id.lvHomework);
        await(() -> lvHomework.getAdapter() != null && lvHomework.getAdapter().getCount() == 3);
        lvHomework.getAdapter().getView(1, null, lvHomework).findViewById(R.id.llMain).performClick();
        // The port is closed after the row is tapped but before the homework screen loads, so its
        // data never arrives.
        pointAtClosedPort();
        HomeworkForBookActivity book = Screens.next(list, HomeworkForBookActivity.class);
        book.findViewById(R.id.tv_score).performClick();
        // While the homework has not loaded, the score button opens nothing.
        assertNull(shadowOf(book).getNextStartedActivity());
    }

    @Test
    public void reportsTheClassAndCommentsOnTheWholeClass() {
        HomeworkForBookActivity book = openHomework802();
        book.findViewById(R.id.tv_Report).performClick();
        HomeworkReportActivity report = Screens.next(book, HomeworkReportActivity.class);
        RecyclerView rv = report.findViewById(R.id.mRecyclerView);
        // Measured and laid out by hand so the RecyclerView creates the child views that are read
        // below.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // Both submissions are listed, and 孙浩 (no submission) is among those who haven't done it.
        assertEquals("刘小雨", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_Rank2_1)).getText().toString());
        assertEquals("陈子轩", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_Rank2_2)).getText().toString());
        // Child 0 holds the ranked submissions; child 1 lists those who have not done it.
        assertEquals("孙浩", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_Name)).getText().toString());

        book.findViewById(R.id.tv_score).performClick();
        TeacherCommentAllFreehomeworkActivity all = Screens.next(book, TeacherCommentAllFreehomeworkActivity.class);
        ((EditText) all.findViewById(R.id.et_Content)).setText("大家都读得很认真");
        ArrayList<View> save = new ArrayList<>();
        // The save action is the TopBar's text 保存, found by that text.
        all.findViewById(R.id.mTopBar).findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        await(all::isFinishing);
        // Saved on assignments row 1, the assignment of this homework.
        assertEquals("大家都读得很认真", server.rows("assignments").get(1).get("Comment").getAsString());

        // Back on the homework, the comment shows and opens again for editing with its text.
        shadowOf(book).receiveResult(shadowOf(book).getNextStartedActivityForResult().intent, 2138, null);
        // The screen reloads after the result, and the comment text appears once it does.
        await(() -> "大家都读得很认真".equals(((TextView) book.findViewById(R.id.tv_Comment)).getText().toString()));
        // Tapping again opens the editor filled with the saved comment.
        book.findViewById(R.id.tv_score).performClick();
        all = Screens.next(book, TeacherCommentAllFreehomeworkActivity.class);
        assertEquals("大家都读得很认真", ((EditText) all.findViewById(R.id.et_Content)).getText().toString());
    }
}
