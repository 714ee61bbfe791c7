/*
 * Tests the recordings tab of a class page against BackendServer: playing, liking, sharing and
 * commenting on one recording. The setup logs in, binds MediaPlayerService in-process and
 * registers the audio URL with ShadowMediaPlayer, because playback goes through both. Rows are
 * located by recording id, not by position. Each effect is checked on the server's stored rows:
 * plays, likes, and the comment text and score. For the comment, the test passes
 * TeacherCommentActivity's result back to the class page by hand and checks that the rebuilt row
 * shows the comment.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.TeacherCommentActivity;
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

import stubs.backend.BackendServer;

/** The recordings tab of a class: play, like, share, and the teacher's comment. */
@RunWith(RobolectricTestRunner.class)
public class MemberAudioFragmentTest {
    private BackendServer server;
    /**
     * This is the Application returned by Screens.logIn. The service binding is registered on it.
     */
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
        // When the app binds to the MediaPlayerService component, Robolectric returns the binder
        // of a service built here. Without this, the bind gets no service connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://reading-audio.storage.example/reading.mp3"),
                new ShadowMediaPlayer.MediaInfo(1800, 0));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The adapter is unwrapped only when headers wrap it, so this works whether or not the list
     * has header views.
     */
    private static ListAdapter recordings(SchoolClassActivity page) {
        ListAdapter adapter = ((ListView) page.findViewById(R.id.lvmembaraudio)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Searches by MemberAudio id because the row order comes from the server. It returns -1 when
     * the id is not present.
     */
    private int rowOf(SchoolClassActivity page, int memberAudioId) {
        for (int i = 0; i < recordings(page).getCount(); i++) {
            if (((MemberAudioModel) recordings(page).getItem(i)).getMemberaudioid() == memberAudioId) return i;
        }
        return -1;
    }

    private JsonObject audio(int id) {
        for (JsonObject a : server.rows("audios")) {
            if (a.get("MemberAudioID").getAsInt() == id) return a;
        }
        return null;
    }

    /**
     * Counts the server's like rows for one recording, so a duplicate like would show up as a
     * count above one.
     */
    private int likesOf(int id) {
        int n = 0;
        for (JsonObject l : server.rows("likes")) {
            if (l.get("MemberAudioID").getAsInt() == id) n++;
        }
        return n;
    }

    @Test
    public void playLikeAndShareARecording() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        await(() -> recordings(page).getCount() == 2);
        ListView list = page.findViewById(R.id.lvmembaraudio);
        int row = rowOf(page, 1102);

        recordings(page).getView(row, null, list).findViewById(R.id.imgPlay).performClick();
        // Waits until the server's PlayCount for 1102 reaches 2, so the test does not move on
        // before the play request has been recorded.
        await(() -> audio(1102).get("PlayCount").getAsInt() == 2);

        recordings(page).getView(row, null, list).findViewById(R.id.imgLike).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one like row must exist, so the like was stored once.
        assertEquals(1, likesOf(1102));

        recordings(page).getView(row, null, list).findViewById(R.id.imgShare).performClick();
        // Sharing starts a chooser, so the real send Intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The school's share text, saved when MainActivity started.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("晨读实验小学的朗读"));
    }

    @Test
    public void teacherCommentsOnARecording() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        await(() -> recordings(page).getCount() == 2);
        ListView list = page.findViewById(R.id.lvmembaraudio);
        int row = rowOf(page, 1102);
        recordings(page).getView(row, null, list).findViewById(R.id.imgComment).performClick();
        TeacherCommentActivity comment = Screens.next(page, TeacherCommentActivity.class);
        // RL_2 is clicked before the reply text is filled in, following the screen's own order of
        // taps.
        comment.findViewById(R.id.RL_2).performClick();
        ((EditText) comment.findViewById(R.id.et_Reply)).setText("读得真好");
        comment.findViewById(R.id.btn_Send).performClick();
        // Waits for the comment screen to finish itself after the send, so the server row can be
        // read as updated.
        await(comment::isFinishing);
        assertEquals("读得真好", audio(1102).get("Comment").getAsString());
        assertEquals(9, audio(1102).get("CommentScore").getAsInt());

        // Robolectric does not pass an activity's result back on its own. Handing over the comment
        // screen's result code and Intent lets the class page update that recording.
        shadowOf(page).receiveResult(comment.getIntent(), shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        // The row is rebuilt so it shows the adapter's data after the result, with the "老师点评："
        // prefix in front of the comment.
        TextView shown = recordings(page).getView(row, null, list).findViewById(R.id.txtComment);
        assertEquals("老师点评：读得真好", shown.getText().toString());
    }
}
