/*
 * Follows the lab path from the My page to a short recorded video and its playback. Before
 * recording starts, Robolectric's camera and camcorder shadows are given one back camera with a
 * 480p profile, so the recorder has a device to open. Two clicks on the same record control start
 * and then stop recording. The recorder then opens the player, which gets the file path in its
 * "VideoFilePath" extra. The test checks that path and that playback has begun.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.VideoView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Member.Lab.LabActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ViedoPlayActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ViedoRecorderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import stubs.backend.BackendServer;

/** The lab (test builds only): MyFragment → LabActivity → ViedoRecorderActivity → ViedoPlayActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LabActivityTest {
    /**
     * A fresh server per test, started in setUp and stopped in tearDown.
     */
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

    @Test
    public void recordedVideoIsPlayed() {
        MainActivity main = MyPage.open();
        View lab = MyPage.fragment(main).getView().findViewById(R.id.RL_Lab);
        assertEquals("not a test build", View.GONE, lab.getVisibility());
        lab.performClick();
        // Screens.next takes the activity that main started last and checks its type.
        LabActivity labActivity = Screens.next(main, LabActivity.class);
        labActivity.findViewById(R.id.btn).performClick();
        ViedoRecorderActivity recorder = Screens.next(labActivity, ViedoRecorderActivity.class);
        // The device's back camera records 480p.
        Camera.CameraInfo back = new Camera.CameraInfo();
        // Camera id 0 is registered as facing back; the camcorder profile below is added for the
        // same id 0.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The arguments follow CamcorderProfile's fields in order: 30 s duration, 480p quality,
        // MPEG-4 container, H.264 at 2000000 bit/s and 30 frames/s, 720x480 frames, then AAC audio
        // at 96000 bit/s, 44100 Hz, 1 channel.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                2000000, 30, 720, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        // The camera and profile must be registered before this click, because recording starts
        // here.
        recorder.findViewById(R.id.record_control).performClick(); // start
        recorder.findViewById(R.id.record_control).performClick(); // stop
        // Stopping is what starts the player, so it is taken from the recorder rather than from
        // the lab screen.
        ViedoPlayActivity play = Screens.next(recorder, ViedoPlayActivity.class);
        String path = play.getIntent().getStringExtra("VideoFilePath");
        // The path is passed as the failure message, so a wrong name or folder is printed.
        assertTrue(path, path.endsWith(".mp4") && path.contains("/video/2001"));
        // Playback must already be running right after the player was created, with no further
        // click.
        assertTrue(((VideoView) play.findViewById(R.id.mVideoView)).isPlaying());
    }
}
