/*
 * Drives the forum calls the way the screens do and checks what comes back. setUp starts the
 * server and logs in before each test, then reads the logged-in teacher's member id; tearDown
 * stops the server. The helpers topics, topic and replies each make one asynchronous call whose
 * listener stores either the result or a "fail code message" string in an AtomicReference, then
 * block in await until that reference is filled. The tests assert on those values in call order,
 * so each step finishes before the next one starts.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import static org.junit.Assert.assertEquals;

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
 * The help forum (TopicActivity, TopicDetailActivity) through TopicBiz (Network/TopicNet),
 * TopicProBiz and ReplyBiz, against the back end's replacement. A new topic: TopicJobTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForumJobTest {
    private Application app;
    private BackendServer server;
    /**
     * Used both as the member whose topic list is fetched and as the author of the new reply.
     */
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
        // Any non-null value ends the wait, a result or a failure string alike. The cast is
        // unchecked, so topics and replies return Object to let a failure string be compared,
        // while topic's TopicModel return type turns a failure string into a ClassCastException
        // inside topic.
        Callbacks.await(() -> result.get() != null);
        return (T) result.get();
    }

    /** TopicActivity: one page of 5 topics. */
    private Object topics(int page) {
        final AtomicReference<Object> result = new AtomicReference<>();
        // Pages start at 0 and hold at most 5 topics; the test asks for page 0 and then page 1.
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
    public void topicListItsEndAndATopicWithItsReplies() {
        List<TopicModel> page = (List<TopicModel>) topics(0);
        // Page 0 holds only 2 of a possible 5 topics, which is why page 1 comes back as the
        // failure asserted below.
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
        assertEquals("每天固定时间读，再在班级里表扬，效果很好。", replies.get(0).getDetail());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newReplyShowsUnderATopicThatHadNone() {
        // TopicDetailActivity hides the replies without a toast on 无数据 (ReplyNet reports code 0).
        assertEquals("fail 0 无数据", replies(2));
        // A new reference is used because the one inside replies() already holds that helper's
        // result.
        final AtomicReference<Object> result = new AtomicReference<>();
        new TopicProBiz(app).ReplyTopic_init(2, teacherMemberId, "我来试试", Collections.<byte[]>emptyList(), "", 0,
                new TopicProBiz.OnReplyTopicListener() {
                    public void OnSuccess() {
                        result.set("ok");
                    }

                    public void OnFail(int code, String msg) {
                        result.set("fail " + code + " " + msg);
                    }
                });
        // The reply has to be stored before replies(2) is asked again; await blocks until its
        // callback has run.
        assertEquals("ok", await(result));
        List<ReplyModel> replies = (List<ReplyModel>) replies(2);
        assertEquals(1, replies.size());
        assertEquals("我来试试", replies.get(0).getDetail());
        assertEquals("王老师", replies.get(0).getMembername());
        // Topic 2 had no replies before, so a count of 1 shows the reply is counted on the topic
        // too.
        assertEquals(1, topic(2).getReplyCount());
    }
}
