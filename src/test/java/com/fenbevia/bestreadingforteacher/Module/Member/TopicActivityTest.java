/*
 * Tests the help forum. Seven topics are paged in as five and then two, and a topic's detail
 * screen shows its reply count and its picture list. A topic is posted with a cropped picture and
 * a recorded voice clip and then replied to. A voice dialog is recorded in after a pause and
 * resume. The server's "topics" table starts with two rows, which the paging test extends to
 * seven. Results travel between screens only because each test hands them over with receiveResult,
 * matching every startActivityForResult with its caller.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Model.TopicModel;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Member.BBS.AddTopicActivity;
import com.fenbevia.bestreadingforteacher.Module.Member.BBS.TopicActivity;
import com.fenbevia.bestreadingforteacher.Module.Member.BBS.TopicDetailActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.AudioDialog;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList.PictureListActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.LoadListView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * The help forum (MyFragment → TopicActivity → TopicDetailActivity / AddTopicActivity) on TopicNet,
 * against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicActivityTest {
    /**
     * Started per test in setUp; its rows and stored objects are what the assertions read back.
     */
    private BackendServer server;
    /**
     * Set only by openForum, so list, shown and topic work only after a test has called it.
     */
    private TopicActivity topics;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Screens.logIn(server);
    }

    /**
     * Opens the forum from the My page's help row and keeps the TopicActivity that main started.
     */
    private void openForum() {
        MainActivity main = MyPage.open();
        MyPage.fragment(main).getView().findViewById(R.id.RL_Help).performClick();
        topics = Screens.next(main, TopicActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The forum's topic list, looked up again on every call rather than cached.
     */
    private ListView list() {
        return topics.findViewById(R.id.mListView);
    }

    /** The topics shown, newest first (the list's footer left out). */
    private int shown() {
        // For example, two seeded topics give an adapter count of 3, and shown returns 2.
        return list().getAdapter().getCount() - 1;
    }

    /**
     * Positions count from 0 at the newest topic; the cast assumes the adapter returns TopicModel
     * items for every position before the footer.
     */
    private TopicModel topic(int position) {
        return (TopicModel) list().getAdapter().getItem(position);
    }

    @Test
    public void listPagesToTheEndAndATopicShowsItsRepliesAndPictures() {
        // Row 1 is copied five times with TopicIDs 3 to 7, giving seven topics with ids 1 to 7.
        // deepCopy matters here: adding the same object five times would leave five references all
        // carrying TopicID 7.
        for (int id = 3; id <= 7; id++) {
            JsonObject t = server.rows("topics").get(1).deepCopy();
            t.addProperty("TopicID", id);
            server.rows("topics").add(t);
        }
        openForum();
        // The first page holds five of the seven topics.
        await(() -> shown() == 5);
        LoadListView loading = (LoadListView) list();
        // Calling the scroll listener with SCROLL_STATE_IDLE stands for the user stopping at the
        // list's end; the wait for seven shows that it loads the next page.
        loading.onScrollStateChanged(loading, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> shown() == 7);
        // Newest first, so the last of seven positions, 6, holds the oldest topic, id 1.
        assertEquals(1, topic(6).getTopicID());
        // A further idle scroll finds nothing more; the footer text changes and the count stays at
        // seven.
        loading.onScrollStateChanged(loading, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> footerText().equals("已经到底拉"));
        assertEquals(7, shown());

        // Opens topic id 1, the seeded topic whose reply count, content and picture are asserted
        // below.
        list().performItemClick(null, 6, 0);
        TopicDetailActivity detail = Screens.next(topics, TopicDetailActivity.class);
        TextView replies = detail.findViewById(R.id.tv_Reply);
        TextView content = detail.findViewById(R.id.tv_Content);
        // The topic and its replies come by separate requests.
        await(() -> "回复 （1）".contentEquals(replies.getText()) && content.getText().length() > 0);
        assertEquals("班里有几个孩子总是断断续续，大家有什么办法？", content.getText().toString());
        // Opens the topic's first picture; "/1" shows a total of one picture.
        detail.findViewById(R.id.iv_1).performClick();
        PictureListActivity pictures = Screens.next(detail, PictureListActivity.class);
        assertEquals("/1", ((TextView) pictures.findViewById(R.id.tv_All)).getText().toString());
    }

    private String footerText() {
        // The footer sits at position shown, just after the last topic. It is built fresh with a
        // null convertView, and its text is reached by child indices that depend on the footer
        // layout.
        ViewGroup footer = (ViewGroup) list().getAdapter().getView(shown(), null, list());
        return ((TextView) ((ViewGroup) footer.getChildAt(0)).getChildAt(1)).getText().toString();
    }

    @Test
    public void postTopicWithPictureAndVoiceThenReply() throws Exception {
        openForum();
        // Only the two seeded topics are present.
        await(() -> shown() == 2);
        topics.findViewById(R.id.iv_add).performClick();
        AddTopicActivity add = Screens.next(topics, AddTopicActivity.class);
        // Empty title and content are refused with a toast, read at once without waiting for the
        // server.
        add.findViewById(R.id.tv_OK).performClick();
        assertEquals("标题和内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.ET_Title)).setText("怎样录好范读？");
        ((EditText) add.findViewById(R.id.ET_Content)).setText("请大家分享经验。");
        add.findViewById(R.id.RL_Ima).performClick();
        // Feeds a 300x200 PNG through the cropper and hands the crop back to the add screen.
        MyPage.cropPicked(add);
        add.findViewById(R.id.RL_Audio).performClick();
        AudioDialog audio = Screens.next(add, AudioDialog.class);
        audio.findViewById(R.id.iv_Audio2).performClick(); // record
        // Gives the recording real time to run, so the stored audio checked below has a length
        // above 0.
        Thread.sleep(300);
        audio.findViewById(R.id.iv_Audio2).performClick(); // stop
        audio.findViewById(R.id.btn_ok).performClick();
        // Hands the voice dialog's result to the add screen, as the crop helper does for the
        // picture.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(audio).getResultCode(), shadowOf(audio).getResultIntent());
        add.findViewById(R.id.tv_OK).performClick();
        // Posting uploads and saves asynchronously; the add screen finishes only when that
        // completes.
        await(add::isFinishing);
        // Only the add screen's result code is passed on, with no data intent.
        shadowOf(topics).receiveResult(shadowOf(topics).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), null);
        // The list reloads with the new topic added to the two seeded ones.
        await(() -> shown() == 3);
        TopicModel posted = topic(0);
        assertEquals("怎样录好范读？", posted.getTitle());
        // The object key is the part of the photo URL after its last '/', looked up in the
        // "ququ-news" bucket.
        String picture = posted.getPhotoList().get(0).substring(posted.getPhotoList().get(0).lastIndexOf('/') + 1);
        assertNotNull(server.object("ququ-news", picture));
        // The audio value is used directly as the key in the same bucket.
        assertTrue(server.object("ququ-news", posted.getAudio()).length > 0);

        list().performItemClick(null, 0, 0);
        TopicDetailActivity detail = Screens.next(topics, TopicDetailActivity.class);
        await(() -> "请大家分享经验。".contentEquals(((TextView) detail.findViewById(R.id.tv_Content)).getText()));
        // The input view's second child holds the reply row; within it, the third child is the
        // text field and the fourth is the send button.
        ViewGroup input = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.im_inputview)).getChildAt(1);
        ((EditText) input.getChildAt(2)).setText("先自己多读几遍。");
        input.getChildAt(3).performClick(); // 发送
        TextView replies = detail.findViewById(R.id.tv_Reply);
        await(() -> "回复 （1）".contentEquals(replies.getText()));
        // Row 0 of "replies" is the seeded reply, so the new reply is row 1.
        assertEquals("先自己多读几遍。", server.rows("replies").get(1).get("Detail").getAsString());
    }

    @Test
    public void voiceRecordsAfterTheScreenWasLeftBeforeRecording() {
        // Built on its own and paused then resumed before any recording, so recording starts only
        // after the screen came back.
        ActivityController<AudioDialog> audio = Robolectric.buildActivity(AudioDialog.class).setup();
        audio.pause().resume();
        audio.get().findViewById(R.id.iv_Audio2).performClick(); // record
        audio.get().findViewById(R.id.iv_Audio2).performClick(); // stop
        // LL_OK showing is the sign that recording and stopping both completed.
        assertEquals(View.VISIBLE, audio.get().findViewById(R.id.LL_OK).getVisibility());
    }
}
