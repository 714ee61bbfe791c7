/*
 * Posts a topic with one picture through TopicProBiz, then checks it through TopicBiz's list and
 * detail calls, the AliyunNAL existence check and DownloadBiz. The same PICTURE bytes are compared
 * at each end. One copy is in the server's object store, under the name taken from the topic's
 * photo URL. The other is the file downloaded back into the audio cache folder. post() turns the
 * listener's answer into "ok" or "<code> <message>", so the failure test can assert the code.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.TopicModel;
import com.fenbevia.bestreadingforteacher.NAL.AliyunNAL;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * A teacher posts a topic with a picture (AddTopicActivity): the picture goes to OSS, the topic to
 * the forum; the list and the topic page show it and the picture downloads back from the CDN.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicJobTest {
    /**
     * Compared byte for byte after upload and after download, so any change in transfer shows as a
     * mismatch.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String post() {
        final AtomicReference<String> outcome = new AtomicReference<>();
        new TopicProBiz(app).newTopic_init(2001, "晨读打卡", "今天全班都读了", Collections.singletonList(PICTURE), "", 0,
                new TopicProBiz.OnNewTopicListener() {
                    public void OnSuccess(int ReplyCount, int HotStatus) {
                        outcome.set("ok");
                    }

                    public void OnFail(int Error, String Msg) {
                        // Code first, so callers can test the prefix, e.g. "213 ..." when the
                        // picture upload cannot connect.
                        outcome.set(Error + " " + Msg);
                    }
                });
        await(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void topicWithPictureIsListedOpenedAndItsPictureDownloads() throws Exception {
        assertEquals("ok", post());
        final AtomicReference<List<TopicModel>> list = new AtomicReference<>();
        new TopicBiz(app).getTopicList(2001, 0, 5, new TopicBiz.OnGetTopicListListener() {
            public void OnSuccess(List<TopicModel> topicModelList) {
                list.set(topicModelList);
            }

            public void OnFail(int Error, String Msg) {
            }
        });
        await(() -> list.get() != null);
        // Index 0 must be the topic just posted, so the list is expected newest first.
        TopicModel newest = list.get().get(0);
        assertEquals("晨读打卡", newest.getTitle());
        String url = newest.getPhotoList().get(0);
        // The name taken from the URL is the key the server stored the picture under and the file
        // name the download is read back from.
        String name = Tool.getNameFromUrl(url);
        assertArrayEquals(PICTURE, server.object("ququ-news", name));
        AliyunNAL aliyun = new AliyunNAL(app);
        // Checks both a hit and a miss, so a fileExits that always answered true would fail.
        assertTrue(aliyun.fileExits("ququ-news", name));
        assertFalse(aliyun.fileExits("ququ-news", "no-such-picture.jpg"));

        final AtomicReference<TopicModel> topic = new AtomicReference<>();
        new TopicBiz(app).getTopic(newest.getTopicID(), new TopicBiz.OnGetTopicListener() {
            public void OnSuccess(TopicModel topicModel) {
                topic.set(topicModel);
            }

            public void OnFail(int Error, String Msg) {
            }
        });
        await(() -> topic.get() != null);
        assertEquals("今天全班都读了", topic.get().getDetail());
        assertEquals("王老师", topic.get().getMemberName());

        final AtomicReference<String> downloaded = new AtomicReference<>();
        // Downloads into the audio cache folder; the assertion below reads the file there under
        // the name from the URL.
        new DownloadBiz(app).Download_File(url, AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
            public void onLoading(int progress) {
            }

            public void onFail() {
                downloaded.set("fail");
            }

            public void onSuccess() {
                downloaded.set("ok");
            }
        });
        await(() -> downloaded.get() != null);
        assertEquals("ok", downloaded.get());
        assertArrayEquals(PICTURE, Tool.FileToBytes(AppPath.getAppaudiocache() + name));
    }

    @Test
    public void pictureUploadFailureIsReportedAs213() throws Exception {
        // With the port closed the picture upload fails, and post reports it with code 213.
        Callbacks.pointAtClosedPort();
        assertTrue(post().startsWith("213 "));
    }
}
