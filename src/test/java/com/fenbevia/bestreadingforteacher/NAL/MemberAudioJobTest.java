/*
 * Calls MemberAudioNAL and StudyProBiz directly against BackendServer, with no screens, after
 * logging the seeded teacher in. Each call's listener stores either its result or a "fail code
 * message" string in an AtomicReference, and the local await polls until that reference is set.
 * Lists are fetched by class, teacher, student and sentence detail. The tests check play counts,
 * liking once and then being told it is already liked, and a comment with a voice file that the
 * server must store byte for byte. The tests rely on the seeded data: class 301 has two
 * recordings, with 1102 first.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbevia.bestreadingforteacher.Biz.StudyProBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioLikeModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * Students' recordings (MemberAudioFragment, MemberAudioListActivity, MemberActivity and
 * TeacherCommentActivity) through MemberAudioNAL and StudyProBiz, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberAudioJobTest {
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the callback; a failure arrives as "fail <code> <message>" and fails the test. */
    @SuppressWarnings("unchecked")
    private static <T> T await(AtomicReference<Object> result) {
        // Waits until a callback has set the reference. Any string starting with "fail " fails the
        // test with that string as its message.
        Callbacks.await(() -> result.get() != null);
        assertFalse(String.valueOf(result.get()), String.valueOf(result.get()).startsWith("fail "));
        // The cast is unchecked, so a result of the wrong type only fails where the caller uses
        // it, as a ClassCastException.
        return (T) result.get();
    }

    /** The recordings of a class (MemberAudioFragment, page 0, size 0 = the server's default). */
    private List<MemberAudioModel> classAudios(int schoolClassId) {
        final AtomicReference<Object> result = new AtomicReference<>();
        new MemberAudioNAL(app).getMemberaudiolistBySchoolclassid(schoolClassId, 0, 0, new MemberAudioNAL.OnGetMemberaudiolistBySchoolclassidListener() {
            public void onSuccess(List<MemberAudioModel> list) {
                result.set(list);
            }

            public void onFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        return await(result);
    }

    /** The teacher likes a recording as MemberAudioFragment does; an empty list means "already liked". */
    private List<MemberAudioLikeModel> like(MemberAudioModel audio) {
        final AtomicReference<Object> result = new AtomicReference<>();
        // Uses the logged-in teacher's member id together with the recording's student and class
        // ids.
        new MemberAudioNAL(app).setMemberAudioLike(audio.getMemberaudioid(), new TeacherBiz(app).getLoginteacher().getTeachermemberid(),
                audio.getMemberid(), audio.getSchoolclassid(), new MemberAudioNAL.OnSetMemberAudioLikeListener() {
                    public void onSuccess(List<MemberAudioLikeModel> likes) {
                        result.set(likes);
                    }

                    public void onFail(int code, String message) {
                        result.set("fail " + code + " " + message);
                    }
                });
        return await(result);
    }

    @Test
    public void recordingsListByClassTeacherAndStudentAndASentenceByDetail() {
        // Class 301 returns two recordings, with 1102 first.
        List<MemberAudioModel> inClass = classAudios(301);
        assertEquals(2, inClass.size());
        MemberAudioModel latest = inClass.get(0);
        assertEquals(1102, latest.getMemberaudioid());
        assertEquals("Big Red Bus", latest.getBookname());
        assertEquals("自然拼读入门", latest.getHomebookname());

        final AtomicReference<Object> result = new AtomicReference<>();
        new MemberAudioNAL(app).getMemberaudiolistByTeacherMemberid(2001, 0, 20, new MemberAudioNAL.OnGetMemberaudiolistByTeacherMemberidListener() {
            public void onSuccess(List<MemberAudioModel> list) {
                result.set(list);
            }

            public void onFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        // The explicit type witness is needed because T cannot be inferred from a call to size
        // alone.
        assertEquals(3, this.<List<?>>await(result).size());

        // The reference is cleared so that await waits for this new callback instead of returning
        // the previous list at once.
        result.set(null);
        // Student 5003's single recording comes back with its stored comment.
        new MemberAudioNAL(app).getMemberaudiolistByMemberid(5003, 0, 30, new MemberAudioNAL.OnGetMemberaudiolistByMemberidListener() {
            public void onSuccess(List<MemberAudioModel> list) {
                result.set(list);
            }

            public void onFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        List<MemberAudioModel> students = await(result);
        assertEquals(1, students.size());
        assertEquals("发音很清楚", students.get(0).getComment());

        // MemberAudioFragment plays a recording sentence by sentence from its detail list.
        MemberAudioModel first = inClass.get(1);
        result.set(null);
        new MemberAudioNAL(app).getMemberaudioDetaillist(first.getMemberid(), first.getHomebookid(), first.getLevelid(), first.getBookid(),
                new MemberAudioNAL.OnGetMemberaudioDetaillistListener() {
                    public void onSuccess(List<ReadingPracticeModel> list) {
                        result.set(list);
                    }

                    public void onFail(int code, String message) {
                        result.set("fail " + code + " " + message);
                    }
                });
        List<ReadingPracticeModel> sentences = await(result);
        assertEquals(2, sentences.size());
        assertEquals("reading.mp3", sentences.get(0).getReadaudio());
        // The second sentence's detail must contain the sentence text; it is checked with
        // contains, not exact equality.
        assertTrue(sentences.get(1).getDetailforise().contains("The hat is red."));
    }

    @Test
    public void playCountsAndALikeCountsOnceThenSaysAlreadyLiked() {
        // Takes the first recording of class 301, and re-fetches it after the play and like to
        // compare counts.
        MemberAudioModel audio = classAudios(301).get(0);
        final AtomicReference<Object> result = new AtomicReference<>();
        new MemberAudioNAL(app).updateMemberAudioPlayCount(audio.getMemberaudioid(), new MemberAudioNAL.OnUpdateMemberAudioPlayCountListener() {
            public void onSuccess() {
                result.set("ok");
            }

            public void onFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        // Only success matters here, so the "ok" result is not kept.
        await(result);

        List<MemberAudioLikeModel> likes = like(audio);
        assertEquals(1, likes.size());
        // The first like returns one like row that carries the teacher's display name.
        assertEquals("王老师", likes.get(0).getMembername());
        // Liking the same recording again returns an empty list and adds no second like.
        assertEquals(0, like(audio).size());

        MemberAudioModel after = classAudios(301).get(0);
        // Exactly one play was added, so the count is the earlier count plus one.
        assertEquals(audio.getPlaycount() + 1, after.getPlaycount());
        assertEquals(1, after.getLikecount());
        // likelist holds the liker's name as a string.
        assertEquals("王老师", after.getLikelist());
    }

    @Test
    public void teacherCommentWithVoiceIsUploadedAndShowsOnTheRecording() {
        // The four bytes only need to come back unchanged from the server, so any content would
        // do.
        byte[] voice = {9, 8, 7, 6};
        // The voice file is written to the app's audio cache under the name that is passed to the
        // comment call below.
        Tool.SaveFile(voice, AppPath.getAppaudiocache(), "comment-1101.mp3");
        final AtomicReference<Object> result = new AtomicReference<>();
        // The arguments are the recording id 1101, a score of 9, the comment text, the voice file
        // name and an audio length of 3, which are read back below.
        new StudyProBiz(app).TeacherCommentMemberAudio(1101, 9, "读得真好", "comment-1101.mp3", 3,
                new StudyProBiz.OnTeacherCommentMemberAudioProListener() {
                    public void OnTeacherCommentMemberAudioProSuccess() {
                        result.set("ok");
                    }

                    public void OnFail(int Error, String Msg) {
                        result.set("fail " + Error + " " + Msg);
                    }
                });
        await(result);
        // The uploaded object must match the file's bytes exactly.
        assertArrayEquals(voice, server.object("ququ-news", "comment-1101.mp3"));
        // In class 301's list, the commented recording 1101 is the second row, after 1102.
        MemberAudioModel commented = classAudios(301).get(1);
        assertEquals(1101, commented.getMemberaudioid());
        assertEquals("读得真好", commented.getComment());
        assertEquals("comment-1101.mp3", commented.getCommentAudio());
        assertEquals(9, commented.getCommentScore());
        assertEquals(3, commented.getCommentAudioLength());
    }
}
