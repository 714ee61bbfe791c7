/*
 * Drives the free-homework review screens under Robolectric against a BackendServer stub that each
 * test starts fresh and stops afterwards. setUp logs in, binds the media player, opens
 * HomeworkListActivity and waits for its three homeworks; openDetail then opens the last of them
 * and waits until its review holds three rows, which item() lays out at a fixed size so that row
 * views exist to click. Each test acts through clicks, then checks the screen (toasts, texts,
 * adapter counts) and the rows or files the server stored. Where a child screen finishes, the
 * parent sees its result only once the test passes it on with receiveResult.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ViedoPlayActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import stubs.backend.BackendServer;

/**
 * Reviewing a free homework in one class (assignment 801: submissions 901 and 902) from the homework
 * list: HomeworkDetailActivity → NotDoneListActivity / HomeworkReportActivity, a comment on one
 * submission, the class-wide comment and deleting a submission; deleting the homework from the
 * list and from a class page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDetailActivityTest {
    /**
     * Fresh for each test from setUp and stopped in tearDown, so rows changed by one test never
     * reach another.
     */
    private BackendServer server;
    private Application app;
    /**
     * The homework list opened in setUp; openDetail and the deleting test both start from its
     * rows.
     */
    private HomeworkListActivity list;

    @Before
    public void setUp() {
        // The server has to be running before logIn, which is given it and signs in against it.
        server = BackendServer.start();
        app = Screens.logIn(server);
        // Registered on the application before any activity is built from it.
        FreeHomeworkScreens.bindMediaPlayer(app);
        list = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        // Waits until the list has loaded the three homeworks; later steps pick rows 0 and 2 by
        // position and rely on this count.
        await(() -> list.lvHomework.getAdapter().getCount() == 3);
    }

    @After
    public void tearDown() {
        // Stops this test's server.
        server.stop();
    }

    /** The submissions, the homework's video, the students who have not done it, and the report. */
    @Test
    public void reviewSubmissionsNotDoneAndReport() throws Exception {
        // Row 0 of the review is the homework itself; rows 1 and 2 are submissions 901 and 902.
        HomeworkDetailActivity detail = openDetail();
        assertEquals("我读完了三遍", text(item(detail, 1), R.id.tv_Content));
        ImageView picture = (ImageView) item(detail, 0).findViewById(R.id.iv_1);
        await(() -> picture.getDrawable() != null);
        // homework.png_small through the file host: Glide's own drawable, not the error image.
        assertTrue(picture.getDrawable() instanceof GlideDrawable);
        // The video icon on the homework's row opens the player screen.
        item(detail, 0).findViewById(R.id.iv_Viedo).performClick();
        ViedoPlayActivity video = Screens.next(detail, ViedoPlayActivity.class);
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.mVideoView));
        // Playback starts only after the video is in place, so this waits for the START state
        // before checking the path.
        await(() -> player.getCurrentVideoState() == ShadowVideoView.START);
        // The player reads a local file in the app's video cache named after the server object,
        // and its bytes must equal the stored object, so the video was downloaded before it
        // played.
        assertEquals(AppPath.getAppVideoCache() + "homework.mp4", player.getVideoPath());
        assertArrayEquals(server.object("ququ-news", "homework.mp4"), Files.readAllBytes(new File(player.getVideoPath()).toPath()));

        item(detail, 0).findViewById(R.id.tv_NotDone).performClick();
        NotDoneListActivity notDone = Screens.next(detail, NotDoneListActivity.class);
        // The number of students who have not done the homework, reused for the report's size.
        int students = notDone.mListView_NotDone.getAdapter().getCount();
        assertTrue(students > 0);

        detail.tv_Report.performClick();
        HomeworkReportActivity report = Screens.next(detail, HomeworkReportActivity.class);
        // The report always has one row more than the not-done list shows.
        assertEquals(students + 1, report.mRecyclerView.getAdapter().getItemCount());
        // 班级平均分: the mean of the marked submissions (902's 9).
        assertEquals(9, ((FreeHomeWorkModel) report.getIntent().getSerializableExtra("freeHomeWorkModel")).getScore());
    }

    /** Score 10, text and voice on submission 901: the server keeps them and the list reloads. */
    @Test
    public void commentOnSubmission() throws Exception {
        HomeworkDetailActivity detail = openDetail();
        // The edit button on submission 901's row opens the comment screen for that submission.
        item(detail, 1).findViewById(R.id.tv_Edit).performClick();
        TeacherCommentFreehomeworkActivity comment = Screens.next(detail, TeacherCommentFreehomeworkActivity.class);
        // RL_5 is the choice the server afterwards stores as score 10.
        comment.findViewById(R.id.RL_5).performClick();
        comment.inputview.setText("读得真好");
        // Opens the voice menu; the first click on RL_Audio_Button starts recording and the second
        // stops it.
        comment.inputview.findViewById(R.id.RL_AudioMenu).performClick();
        comment.inputview.findViewById(R.id.RL_Audio_Button).performClick();
        // Gives the recording 300 ms of length between start and stop.
        Thread.sleep(300);
        comment.inputview.findViewById(R.id.RL_Audio_Button).performClick();
        comment.inputview.findViewById(R.id.btn_Send).performClick();
        await(comment::isFinishing);
        // 2139 is the result code the comment screen finishes with; it is handed back to the
        // review below.
        assertEquals(2139, shadowOf(comment).getResultCode());

        // The first stored submission is 901, the one just commented on.
        JsonObject show = server.rows("shows").get(0);
        assertEquals("读得真好", show.get("Comment").getAsString());
        assertEquals(10, show.get("Score").getAsInt());
        // The saved show names the key of the uploaded voice comment, and that object has to exist
        // in the ququ-news bucket.
        assertNotNull(server.object("ququ-news", show.get("CommentAudio").getAsString()));
        // Passing 2139 back makes the review reload, after which row 1's reply text starts with
        // the new comment.
        shadowOf(detail).receiveResult(comment.getIntent(), 2139, null);
        await(() -> text(item(detail, 1), R.id.tv_Reply).startsWith("老师点评：读得真好"));
    }

    /** The class-wide comment: refused when empty, then saved and shown as "修改总评". */
    @Test
    public void commentOnWholeClass() {
        HomeworkDetailActivity detail = openDetail();
        // tv_Reply opens the comment screen for the whole class.
        detail.tv_Reply.performClick();
        TeacherCommentAllFreehomeworkActivity comment = Screens.next(detail, TeacherCommentAllFreehomeworkActivity.class);
        View save = FreeHomeworkScreens.withText(comment.mTopBar, "保存");
        // Saving with the field still empty raises a toast and sends nothing.
        save.performClick();
        assertEquals("您输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        comment.et_Content.setText("全班都完成得很好");
        save.performClick();
        await(comment::isFinishing);
        // The class-wide comment is stored on the first assignment row.
        assertEquals("全班都完成得很好", server.rows("assignments").get(0).get("Comment").getAsString());
        // 2138 is the code the review expects from this screen; after it the link reads 修改总评.
        shadowOf(detail).receiveResult(comment.getIntent(), 2138, null);
        await(() -> "修改总评".contentEquals(detail.tv_Reply.getText()));
    }

    /** Deleting submission 902 through DelHomeworkShowDialogFragment. */
    @Test
    public void deleteSubmission() {
        HomeworkDetailActivity detail = openDetail();
        // The delete button on row 2, submission 902.
        item(detail, 2).findViewById(R.id.RL_Del).performClick();
        // show() only queues the fragment transaction; running it now makes the dialog findable by
        // its tag.
        detail.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag("DelHomeworkShowDialogFragment");
        dialog.getDialog().findViewById(R.id.tv_OK).performClick();
        // The review drops from three rows to two once the server confirms the delete.
        await(() -> detail.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Of assignment 801's two submissions, exactly one remains on the server.
        assertEquals(1, server.rows("shows").stream().filter(s -> s.get("FreeHomeworkSchoolClassID").getAsInt() == 801).count());

        // Turned while it asks, the question has lost its submission and closes.
        item(detail, 1).findViewById(R.id.RL_Del).performClick();
        // Lets the queued dialog transaction run before the screen is turned.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens.turn recreates the activity, and the dialog tag is gone from the new fragment
        // manager.
        assertNull(Screens.turn(detail).getFragmentManager().findFragmentByTag("DelHomeworkShowDialogFragment"));
    }

    /** Deleting a homework from a class: from the list (803) and from class 301's page (801). */
    @Test
    public void deleteHomeworkFromListAndClassPage() {
        // Row 0 of the list is homework 803; llDelete asks for a confirmation in a popup.
        AddFreeHomeworkActivityTest.row(list.lvHomework, 0).findViewById(R.id.llDelete).performClick();
        FreeHomeworkScreens.popup(R.id.tv_OK).performClick();
        // The list goes from three homeworks to two once the delete succeeds.
        await(() -> list.lvHomework.getAdapter().getCount() == 2);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());

        // Class 301's own page lists its homeworks, 801 among them as row 1.
        ListView page = FreeHomeworkScreens.classPage(app, 301);
        await(() -> page.getAdapter().getCount() == 2);
        AddFreeHomeworkActivityTest.row(page, 1).findViewById(R.id.llDelete).performClick();
        FreeHomeworkScreens.popup(R.id.tv_OK).performClick();
        await(() -> page.getAdapter().getCount() == 1);
        // Two assignment rows are left on the server after both deletes, and neither of them is
        // 801.
        assertEquals(2, server.rows("assignments").size());
        assertNull(server.rows("assignments").stream().filter(a -> a.get("FreeHomeworkSchoolClassID").getAsInt() == 801).findAny().orElse(null));
    }

    /** Row 801 (the last) of the list opens its review. */
    private HomeworkDetailActivity openDetail() {
        // Row 2 is homework 801; llMain opens its review.
        AddFreeHomeworkActivityTest.row(list.lvHomework, 2).findViewById(R.id.llMain).performClick();
        HomeworkDetailActivity detail = Screens.next(list, HomeworkDetailActivity.class);
        // The adapter is set only once the review has loaded, so it is checked for null before its
        // count is read.
        await(() -> detail.mRecyclerView.getAdapter() != null && detail.mRecyclerView.getAdapter().getItemCount() == 3);
        return detail;
    }

    private static String text(View view, int id) {
        // The text of the TextView with that id inside a row view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row `position` of the review (0 is the homework itself). */
    private static View item(HomeworkDetailActivity detail, int position) {
        // Rows are reached through the layout manager, which holds views only for rows that have
        // been laid out.
        RecyclerView view = detail.mRecyclerView;
        // An exact 1080 by 20000 pixel size is tall enough for all three rows to be laid out;
        // without this layout findViewByPosition would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        // Null if position is beyond the rows that were laid out.
        return view.getLayoutManager().findViewByPosition(position);
    }
}
