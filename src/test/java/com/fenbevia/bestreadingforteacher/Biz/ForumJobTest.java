package com.fenbevia.bestreadingforteacher.Biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.fenbevia.bestreadingforteacher.Model.ReplyModel;
import com.fenbevia.bestreadingforteacher.Model.TopicModel;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * The help forum (TopicActivity, TopicDetailActivity, AddTopicActivity) through TopicBiz,
 * TopicProBiz (Network/TopicNet) and ReplyBiz, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForumJobTest {
    private Application app;
    private BackendServer server;
    private int teacherMemberId;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
        teacherMemberId = new TeacherBiz(app).getLoginteacher().getTeachermemberid();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the callback; a failure arrives as "fail <code> <message>". */
    @SuppressWarnings("unchecked")
    private static <T> T await(AtomicReference<Object> result) {
        Callbacks.await(() -> result.get() != null);
        return (T) result.get();
    }

    /** TopicActivity: one page of 5 topics. */
    private Object topics(int page) {
        final AtomicReference<Object> result = new AtomicReference<>();
        new TopicBiz(app).getTopicList(teacherMemberId, page, 5, new TopicBiz.OnGetTopicListListener() {
            public void OnSuccess(List<TopicModel> list) {
                result.set(list);
            }

            public void OnFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        });
        return await(result);
    }

    private TopicModel topic(int topicId) {
        final AtomicReference<Object> result = new AtomicReference<>();
        new TopicBiz(app).getTopic(topicId, new TopicBiz.OnGetTopicListener() {
            public void OnSuccess(TopicModel model) {
                result.set(model);
            }

            public void OnFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        });
        return await(result);
    }

    /** TopicDetailActivity: the first page of 10 replies. */
    private Object replies(int topicId) {
        final AtomicReference<Object> result = new AtomicReference<>();
        new ReplyBiz(app).getReplyMessage(topicId, 0, 10, new ReplyBiz.OnGetReplyListListener() {
            public void onSuccess(List<ReplyModel> list) {
                result.set(list);
            }

            public void onFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        });
        return await(result);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void topicListAndATopicWithItsRepliesAndTheEndOfTheList() {
        List<TopicModel> page = (List<TopicModel>) topics(0);
        assertEquals(2, page.size());
        assertEquals(2, page.get(0).getTopicID());
        assertEquals("王老师", page.get(0).getMemberName());
        // TopicActivity takes the message 无数据 as the end of the list.
        assertEquals("fail 12 无数据", topics(1));

        TopicModel one = topic(1);
        assertEquals("怎样让孩子坚持每天朗读？", one.getTitle());
        assertEquals("李老师", one.getMemberName());
        assertEquals(1, one.getReplyCount());
        assertEquals("王老师", one.getLastMember());
        assertEquals(Collections.singletonList("http://cdn-news.example/homework.png"), one.getPhotoList());

        List<ReplyModel> replies = (List<ReplyModel>) replies(1);
        assertEquals(1, replies.size());
        assertEquals("王老师", replies.get(0).getMembername());
        // TopicDetailActivity hides the replies without a toast on 无数据 (ReplyNet reports code 0).
        assertEquals("fail 0 无数据", replies(2));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newTopicWithAPictureAndANewReplyShowInTheForum() {
        final AtomicReference<Object> result = new AtomicReference<>();
        new TopicProBiz(app).newTopic_init(teacherMemberId, "晨读打卡", "每天十分钟", Collections.singletonList(new byte[]{4, 5, 6}), "", 0,
                new TopicProBiz.OnNewTopicListener() {
                    public void OnSuccess(int replyCount, int status) {
                        result.set("ok");
                    }

                    public void OnFail(int code, String msg) {
                        result.set("fail " + code + " " + msg);
                    }
                });
        assertEquals("ok", await(result));
        TopicModel added = ((List<TopicModel>) topics(0)).get(0);
        assertEquals("晨读打卡", added.getTitle());
        assertEquals(1, added.getPhotoList().size());
        String picture = added.getPhotoList().get(0).substring("http://cdn-news.example/".length());
        assertNotNull("picture not uploaded", server.object("ququ-news", picture));

        result.set(null);
        new TopicProBiz(app).ReplyTopic_init(added.getTopicID(), teacherMemberId, "我来试试", Collections.<byte[]>emptyList(), "", 0,
                new TopicProBiz.OnReplyTopicListener() {
                    public void OnSuccess() {
                        result.set("ok");
                    }

                    public void OnFail(int code, String msg) {
                        result.set("fail " + code + " " + msg);
                    }
                });
        assertEquals("ok", await(result));
        List<ReplyModel> replies = (List<ReplyModel>) replies(added.getTopicID());
        assertEquals(1, replies.size());
        assertEquals("我来试试", replies.get(0).getDetail());
        assertEquals(1, topic(added.getTopicID()).getReplyCount());
    }
}
