/*
 * Exercises the list of students' recordings across the teacher's classes, reached from
 * MainActivity, under Robolectric against a fresh BackendServer per test. setUp logs in, registers
 * a bound MediaPlayerService on the application, opens the list and waits until it shows three
 * recordings besides header and footer rows. The helpers find a recording's position by its id,
 * draw its row anew from the adapter and read its model's play status, so every check sees the
 * current state rather than an old row view. Tests click views in those rows, then check toasts,
 * row texts, started intents and the rows the server stored.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.BookActivity;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Service.MediaPlayerService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * Students' recordings across the teacher's classes (MainActivity → MemberAudioListActivity →
 * TeacherCommentActivity, BookActivity or MemberActivity) against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberAudioListActivityTest {
    /**
     * Started in setUp and stopped in tearDown, once per test.
     */
    private BackendServer server;
    /**
     * The recordings screen under test, opened from MainActivity.
     */
    private MemberAudioListActivity audios;
    /**
     * The recordings ListView, whose counts and positions include its header and footer rows.
     */
    private ListView list;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Application app = Screens.logIn(server);
        // Any bindService call for MediaPlayerService is answered with the binder of a service
        // created here, so the screens can play audio.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null));
        // Starting MainActivity also saves the school's share texts, which the share check waits
        // for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_MemberAudio).performClick();
        audios = Screens.next(main, MemberAudioListActivity.class);
        list = audios.findViewById(R.id.lvmembaraudio);
        // The count has header and footer rows taken off, so it counts recordings only: three
        // here.
        await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans every list position, headers included, skips items that are not MemberAudioModel and
     * returns the first whose id matches; a missing id fails the test.
     */
    private int position(int memberAudioId) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof MemberAudioModel && ((MemberAudioModel) item).getMemberaudioid() == memberAudioId) {
                return i;
            }
        }
        throw new AssertionError("no recording " + memberAudioId);
    }

    /** The row of one recording, drawn by the screen's adapter. */
    private View row(int memberAudioId) {
        // A null convertView makes the adapter build a new row from the current model, which is
        // why each check calls row() again.
        return list.getAdapter().getView(position(memberAudioId), null, list);
    }

    private int playStatus(int memberAudioId) {
        // 1 while the recording plays and 0 when it is stopped, as the checks below show.
        return ((MemberAudioModel) list.getItemAtPosition(position(memberAudioId))).getPlaystatus();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void likesPlaysAndSharesARecording() {
        assertEquals("陈子轩", text(row(1102), R.id.txtMemberName));
        // The first like raises a success toast and adds the teacher to the row's like list.
        row(1102).findViewById(R.id.imgLike).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(row(1102), R.id.txtLikelist).contains("王老师"));
        // A second like on the same recording is refused with 您已点赞.
        row(1102).findViewById(R.id.imgLike).performClick();
        await(() -> "您已点赞".equals(ShadowToast.getTextOfLatestToast()));

        // The reading's two sentences play one after the other from the book CDN, then the row stops.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1800, 0));
        row(1101).findViewById(R.id.imgPlay).performClick();
        // The server's play count reaching 6 shows the play was recorded before any clip finished.
        await(() -> server.rows("audios").get(0).get("PlayCount").getAsInt() == 6);
        assertEquals(1, playStatus(1101));
        // After 2000 ms the first clip (1800 ms) is done and the second is playing, so the status
        // is still 1.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, playStatus(1101));
        // After 4000 ms both clips (3600 ms) are done and the status goes back to 0.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, playStatus(1101));
        // The toast is still the like's, so playing raised no toast.
        assertEquals("您已点赞", ShadowToast.getTextOfLatestToast());

        // The share texts are the school's, saved by MainActivity when it started.
        await(() -> "http://www.share.example/school/1001".equals(new AppConfigBiz(audios).getByItem("ShareURL-1001").getValue()));
        row(1102).findViewById(R.id.imgShare).performClick();
        // The started activity is a chooser whose EXTRA_INTENT holds the send intent with the
        // share text.
        Intent share = shadowOf(audios).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Three lines: the school's title, the class text and the link, which carries the school,
        // class, book and member ids of recording 1102.
        assertEquals("晨读实验小学的朗读\n听听我们班的朗读\nhttp://www.share.example/school/1001"
                + "?schoolid=1001&classid=301&bookid=1112&memberid=5002", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aLikeOrAPlayThatCannotReachTheServerChangesNothing() throws Exception {
        // From here every request goes to a closed port and fails.
        Callbacks.pointAtClosedPort();
        row(1102).findViewById(R.id.imgLike).performClick();
        await(() -> "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        // The like list stays hidden, as no like reached the server.
        assertEquals(View.GONE, row(1102).findViewById(R.id.txtLikelist).getVisibility());
        row(1102).findViewById(R.id.imgPlay).performClick();
        View progress = audios.findViewById(R.id.pbProgress);
        // The progress bar is hidden again once the failed request returns, and the row never
        // enters the playing state.
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals(0, playStatus(1102));
    }

    @Test
    public void aRecordingWithoutClipsSaysSo() {
        // With no clip rows on the server the recording has nothing to play.
        server.rows("audiodetails").clear();
        row(1102).findViewById(R.id.imgPlay).performClick();
        await(() -> "找不到音频文件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, playStatus(1102));
    }

    @Test
    public void commentsOnARecording() {
        row(1101).findViewById(R.id.imgComment).performClick();
        // Peeked, not taken, so that Screens.next can still open the same intent.
        Intent intent = shadowOf(audios).peekNextStartedActivity();
        // The intent type Add marks a new comment rather than an edit.
        assertEquals("Add", intent.getType());
        TeacherCommentActivity comment = Screens.next(audios, TeacherCommentActivity.class);
        // RL_1 is the choice the server afterwards stores as a score of 10.
        comment.findViewById(R.id.RL_1).performClick();
        ((EditText) comment.findViewById(R.id.et_Reply)).setText("读得真好");
        comment.findViewById(R.id.btn_Send).performClick();
        await(comment::isFinishing);
        // 77 is the code the comment screen finishes with after a successful save.
        assertEquals(77, shadowOf(comment).getResultCode());
        JsonObject saved = server.rows("audios").get(0);
        assertEquals("读得真好", saved.get("Comment").getAsString());
        assertEquals(10, saved.get("CommentScore").getAsInt());

        // The result intent carries the comment, and the row shows it as soon as the result
        // arrives, with no reload from the server.
        shadowOf(audios).receiveResult(intent, 77, shadowOf(comment).getResultIntent());
        assertEquals("老师点评：读得真好", text(row(1101), R.id.txtComment));
    }

    @Test
    public void refusingTheMicrophoneLeavesTheCommentScreen() {
        // With the microphone refused, the comment screen asks for it through PermissionsActivity.
        shadowOf(audios.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        row(1101).findViewById(R.id.imgComment).performClick();
        TeacherCommentActivity comment = Screens.next(audios, TeacherCommentActivity.class);
        Intent ask = shadowOf(comment).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        // Cancelling that request closes the comment screen.
        shadowOf(comment).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(comment.isFinishing());
    }

    @Test
    public void opensTheBookAndTheStudent() {
        // Cat and Hat: two sentences, the first one current with its page number.
        row(1101).findViewById(R.id.imgBookLogo).performClick();
        // The book logo on row 1101 opens BookActivity for that recording's book.
        BookActivity book = Screens.next(audios, BookActivity.class);
        ListView pages = book.findViewById(R.id.lvDetail);
        // Two sentences once the footer row is taken off.
        await(() -> pages.getCount() - pages.getFooterViewsCount() == 2);
        View first = pages.getAdapter().getView(0, null, pages);
        assertEquals("The cat has a hat.", text(first, R.id.txt_detail));
        assertEquals("1/2", text(first, R.id.txt_page));
        // Clicking the second sentence makes it current: the page label moves to row 1 and row 0's
        // label is hidden.
        pages.performItemClick(null, 1, 0);
        assertEquals("2/2", text(pages.getAdapter().getView(1, null, pages), R.id.txt_page));
        assertEquals(View.GONE, pages.getAdapter().getView(0, null, pages).findViewById(R.id.txt_page).getVisibility());

        // 1103's mark (9 of 10) shows as a badge and its voice comment's length in seconds.
        assertEquals(View.VISIBLE, row(1103).findViewById(R.id.imgCommentScore).getVisibility());
        assertEquals("老师点评：发音很清楚  \ue609 4\" ", text(row(1103), R.id.txtComment));
        // The student's name opens MemberActivity for that student, with the student's member id
        // and class id.
        row(1103).findViewById(R.id.txtMemberName).performClick();
        Intent student = shadowOf(audios).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), student.getComponent().getClassName());
        assertEquals(5003, student.getIntExtra("MemberID", 0));
        assertEquals(302, student.getIntExtra("SchoolClassID", 0));
    }
}
