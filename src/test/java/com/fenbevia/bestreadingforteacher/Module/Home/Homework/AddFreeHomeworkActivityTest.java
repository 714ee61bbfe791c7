/*
 * Runs the free-homework flows against a BackendServer started for each test, with the login from
 * Screens.logIn and the MediaPlayerService binder registered for the screens to bind. Tests
 * create, edit and copy a homework through AddFreeHomeworkActivity and SelectClassActivity, then
 * check the server's homeworks and assignments rows and its stored objects. Other tests cover the
 * preview, video recording and the checks made before sending. The helpers wait on asynchronous
 * steps: the upload chain before the class screen opens, and the class list before rows are
 * tapped. cropPicture feeds a JPEG file back as the cropper's result.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList.PictureListActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ViedoRecorderActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * Setting, editing and copying a free homework: the homework list's "+" or a row's edit/copy →
 * AddFreeHomeworkActivity (text, pictures, voice, video, preview) → SelectClassActivity, against
 * the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFreeHomeworkActivityTest {
    /**
     * Written to the cropped picture's file and compared with the uploaded object, which shows
     * that the picture reaches the server byte for byte.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
        // Registered before any activity is built, so the screens that bind the playback service
        // receive this binder.
        FreeHomeworkScreens.bindMediaPlayer(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Title, text and one picture sent to classes 301 and 302: the list and both class pages show it. */
    @Test
    public void setTextAndPictureHomeworkForTwoClasses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("hasGetNewAppVersion", true)).setup().get();
        main.findViewById(R.id.tv_Homework).performClick();
        HomeworkListActivity list = Screens.next(main, HomeworkListActivity.class);
        list.findViewById(R.id.imgAdd).performClick();
        // The "+" shows a popup window rather than a new activity, so the free-homework button is
        // found in the window shown last.
        FreeHomeworkScreens.popup(R.id.btnFreeHomework).performClick();
        AddFreeHomeworkActivity add = Screens.next(list, AddFreeHomeworkActivity.class);

        add.et_Title.setText("看图说话");
        add.et_Content.setText("看图写三句话。");
        add.RL_ImaMenu.performClick();
        // cropPicture fills the first slot, so the picture count reads 1.
        cropPicture(add);
        assertEquals("1", add.tv_hasIma.getText().toString());
        add.tv_Next.performClick();
        // Next runs the uploads before it starts the class screen, so the test waits for that
        // start instead of taking it at once.
        SelectClassActivity select = nextWhenStarted(add, SelectClassActivity.class);
        // Positions 1 and 2 are classes 301 and 302. chooseClasses then opens the end picker, and
        // pickDate(1) moves its year one ahead.
        chooseClasses(select, 1, 2);
        FreeHomeworkScreens.pickDate(1);
        select.findViewById(R.id.tv_Send).performClick();
        await(select::isFinishing);
        // Robolectric does not pass results between activities, so code 2137 is handed to the add
        // screen by hand, after which that screen finishes.
        assertEquals(2137, shadowOf(select).getResultCode());
        shadowOf(add).receiveResult(select.getIntent(), 2137, null);
        assertTrue(add.isFinishing());

        // The new homework is the last row; the rows before it are the seeded ones.
        JsonObject homework = last(server.rows("homeworks"));
        assertEquals("看图说话", homework.get("Title").getAsString());
        // PhotoList joins object keys with ";", so with one picture, removing ";" leaves its key,
        // e.g. "k;" gives "k".
        String picture = homework.get("PhotoList").getAsString().replace(";", "");
        assertArrayEquals(JPEG, server.object("ququ-news", picture));

        // Passing 2137 to the list makes it reload. It then holds 5 rows: the 3 it starts with
        // plus one per class for the new homework.
        shadowOf(list).receiveResult(add.getIntent(), 2137, null);
        await(() -> rows(list.lvHomework).size() == 5);
        assertTrue(rows(list.lvHomework).containsAll(Arrays.asList("看图说话|一年级1班", "看图说话|一年级2班")));
        // The class page for 302 shows the new homework first.
        assertEquals("看图说话|一年级2班", rows(FreeHomeworkScreens.classPage(app, 302)).get(0));
    }

    /** Edit of assignment 801 (voice, picture and video): a later end goes to the server and the video stays; an end before the start is refused. */
    @Test
    public void editHomeworkDates() {
        // Started directly, without the main screen; the login from setUp is enough for it to
        // load.
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        await(() -> rows(list.lvHomework).size() == 3);
        // Row 2 is assignment 801, the one with voice, picture and video.
        row(list.lvHomework, 2).findViewById(R.id.llEdit).performClick();
        AddFreeHomeworkActivity edit = Screens.next(list, AddFreeHomeworkActivity.class);
        // The picture count reaches 1 only once the homework's media have loaded, so it marks the
        // screen as ready.
        await(() -> "1".contentEquals(edit.tv_hasIma.getText()));
        assertEquals(View.VISIBLE, edit.tv_hasAudio.getVisibility());
        String end = edit.tv_End.getText().toString();

        // Moving the start two years ahead puts it after the end, so it is refused with a toast
        // and the end text is unchanged.
        edit.findViewById(R.id.LL_BeginTime).performClick();
        FreeHomeworkScreens.pickDate(2);
        assertEquals("开始时间不能比结束时间晚", ShadowToast.getTextOfLatestToast());
        // One year ahead on the end must compare greater as text than the old end.
        edit.findViewById(R.id.LL_End).performClick();
        FreeHomeworkScreens.pickDate(1);
        String later = edit.tv_End.getText().toString();
        assertTrue(later.compareTo(end) > 0);
        edit.tv_Next.performClick();
        await(edit::isFinishing);
        // An edit finishes with 2139 straight from this screen, without going through the class
        // screen.
        assertEquals(2139, shadowOf(edit).getResultCode());

        // The edit updates assignment row 0 in place. The stored EndDate carries seconds, so ":00"
        // is appended to the shown text.
        JsonObject assignment = server.rows("assignments").get(0);
        assertEquals(801, assignment.get("FreeHomeworkSchoolClassID").getAsInt());
        assertEquals(later + ":00", assignment.get("EndDate").getAsString());
        JsonObject homework = server.rows("homeworks").get(0);
        assertNotNull(server.object("ququ-news", homework.get("Audio").getAsString()));
        assertNotNull(server.object("ququ-news", homework.get("PhotoList").getAsString().replace(";", "")));
        // No new video was recorded, so the existing URL and its length stay as they were.
        assertEquals("http://cdn-news.example/homework.mp4", homework.get("Video").getAsString());
        assertEquals(3000, homework.get("VideoLength").getAsInt());
    }

    /** Copy from a class page: the copy keeps the text, voice and picture and goes to the chosen class. */
    @Test
    public void copyHomeworkFromClassPage() {
        // Class 301's page holds two homeworks.
        ListView page = FreeHomeworkScreens.classPage(app, 301);
        await(() -> rows(page).size() == 2);
        // Copy on row 1 opens the add screen filled from that homework, with the picture count
        // showing once its media load.
        row(page, 1).findViewById(R.id.llCopy).performClick();
        AddFreeHomeworkActivity copy = Screens.next((Activity) page.getContext(), AddFreeHomeworkActivity.class);
        await(() -> "1".contentEquals(copy.tv_hasIma.getText()));
        copy.tv_Next.performClick();
        SelectClassActivity select = nextWhenStarted(copy, SelectClassActivity.class);
        chooseClasses(select, 2);
        FreeHomeworkScreens.pickDate(1);
        select.findViewById(R.id.tv_Send).performClick();
        await(select::isFinishing);

        JsonObject homework = last(server.rows("homeworks"));
        // The new homeworks row carries ID 704, the same as the new assignment, and keeps the
        // title, voice and picture of the homework it was copied from.
        assertEquals(704, homework.get("FreeHomeworkID").getAsInt());
        assertEquals("朗读第一课", homework.get("Title").getAsString());
        assertNotNull(server.object("ququ-news", homework.get("Audio").getAsString()));
        assertNotNull(server.object("ququ-news", homework.get("PhotoList").getAsString().replace(";", "")));
        JsonObject assignment = last(server.rows("assignments"));
        assertEquals(704, assignment.get("FreeHomeworkID").getAsInt());
        // Only position 2 was chosen, so the new assignment goes to class 302.
        assertEquals(302, assignment.get("SchoolClassID").getAsInt());
    }

    /** A recorded voice and a picture show in the preview; the picture opens from the cache. */
    @Test
    public void previewShowsVoiceAndPictures() throws Exception {
        AddFreeHomeworkActivity add = addScreen();
        // Two taps on the record button with a pause between them record a short voice clip.
        add.RL_AudioMenu.performClick();
        add.iv_Audio.performClick();
        Thread.sleep(300);
        add.iv_Audio.performClick();
        add.RL_ImaMenu.performClick();
        cropPicture(add);
        add.et_Content.setText("听录音，看图。");
        add.tv_Preview.performClick();
        PreviewActivity preview = Screens.next(add, PreviewActivity.class);
        assertEquals(View.VISIBLE, preview.RL_AudioBar.getVisibility());
        assertEquals("听录音，看图。", preview.tv_Content.getText().toString());

        // The first picture opens PictureListActivity, and its first path must be an existing
        // local file rather than a remote address.
        preview.findViewById(R.id.iv_1).performClick();
        Intent pictures = shadowOf(preview).getNextStartedActivity();
        assertEquals(PictureListActivity.class.getName(), pictures.getComponent().getClassName());
        String path = ((List<String>) pictures.getSerializableExtra("ImaList")).get(0);
        assertTrue(new File(path).isFile());
    }

    /** The video button opens the recorder (a back camera with a 480p profile); its answer reaches the add screen. */
    @Test
    public void recordedVideoComesBack() {
        // A back camera and a 480p profile are registered on camera id 0, so the recorder finds
        // them when it opens.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                300, CamcorderProfile.QUALITY_480P, 2, 2, 2000000, 30, 640, 480, 3, 96000, 44100, 1));
        AddFreeHomeworkActivity add = addScreen();
        add.RL_ViedoMenu.performClick();
        add.findViewById(R.id.iv_Viedo).performClick();
        ViedoRecorderActivity recorder = Screens.next(add, ViedoRecorderActivity.class);
        // The first tap starts recording and the second stops it, finishing the recorder with
        // RESULT_OK.
        recorder.findViewById(R.id.record_control).performClick();
        recorder.findViewById(R.id.record_control).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        // The recorder's result intent is forwarded by hand; receiving a video makes the add
        // screen show this toast.
        shadowOf(add).receiveResult(recorder.getIntent(), Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        assertEquals("返回来了视频", ShadowToast.getTextOfLatestToast());
    }

    /** The checks before sending: a title, a text, a class, and an end after the start. */
    @Test
    public void refusesEmptyHomeworkNoClassAndEndBeforeStart() {
        AddFreeHomeworkActivity add = addScreen();
        // The title is checked before the content. Afterwards the homeworks rows still number the
        // 3 seeded ones, so nothing was sent.
        add.tv_Next.performClick();
        assertEquals("作业名称不能为空", ShadowToast.getTextOfLatestToast());
        add.et_Title.setText("空作业");
        add.tv_Next.performClick();
        assertEquals("请输入作业内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.rows("homeworks").size() - 3);

        add.et_Content.setText("内容");
        add.tv_Next.performClick();
        SelectClassActivity select = nextWhenStarted(add, SelectClassActivity.class);
        // With no positions, no class is selected, but the end picker still opens.
        chooseClasses(select);
        select.findViewById(R.id.tv_Send).performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        // A year earlier puts the end before the start, so it is refused and the end stays unset.
        // After class 301 is chosen, sending still asks for an end.
        FreeHomeworkScreens.pickDate(-1);
        assertEquals("结束时间不能比开始时间早", ShadowToast.getTextOfLatestToast());
        chooseClasses(select, 1);
        select.findViewById(R.id.tv_Send).performClick();
        assertEquals("请选择作业结束时间", ShadowToast.getTextOfLatestToast());
        // Still 4 assignment rows, the same count the server starts with, so none was added.
        assertEquals(4, server.rows("assignments").size());
    }

    private AddFreeHomeworkActivity addScreen() {
        // Starts the add screen directly in its Add mode, skipping the list and its popup.
        return Robolectric.buildActivity(AddFreeHomeworkActivity.class,
                new Intent(app, AddFreeHomeworkActivity.class).putExtra("Type", "Add")).setup().get();
    }

    /** Waits for the upload chain to open the next screen. */
    private static <T extends Activity> T nextWhenStarted(Activity from, Class<T> type) {
        // peek leaves the started intent in place, so Screens.next can still take it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.next(from, type);
    }

    /** Waits for the classes, taps the given rows (1 = class 301, 2 = class 302) and opens the end picker. */
    private static void chooseClasses(SelectClassActivity select, int... positions) {
        RecyclerView classes = select.findViewById(R.id.mRecyclerView);
        // Waits for the 3 rows. A RecyclerView creates child views only when laid out, so it is
        // laid out before getChildAt is used.
        await(() -> classes.getAdapter().getItemCount() == 3);
        Screens.layOut(classes);
        for (int position : positions) {
            classes.getChildAt(position).findViewById(R.id.LL_Main).performClick();
        }
        // The end picker is opened from row 0 whichever rows were tapped, so a pickDate call can
        // follow.
        classes.getChildAt(0).findViewById(R.id.LL_End).performClick();
    }

    /** The picture slot's add opens the cropper, which answers with a JPEG file. */
    private void cropPicture(AddFreeHomeworkActivity add) throws Exception {
        // The first fragment holds the picture slots; tapping slot iv_1 starts the cropper.
        add.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.iv_1).performClick();
        Intent crop = shadowOf(add).getNextStartedActivity();
        File jpeg = new File(app.getCacheDir(), "crop.jpg");
        FileOutputStream out = new FileOutputStream(jpeg);
        out.write(JPEG);
        out.close();
        // The cropper's answer carries the file's URI under the extra the add screen reads.
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT_URI", Uri.fromFile(jpeg)));
    }

    static View row(ListView listView, int position) {
        // Builds a fresh row view from the adapter, which works even for rows that are not on
        // screen.
        return listView.getAdapter().getView(position, null, listView);
    }

    /** "title|class" of each row. */
    static List<String> rows(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            FreeHomeWorkModel m = (FreeHomeWorkModel) adapter.getItem(i);
            // A homework sent to two classes gives two entries, e.g. "T|A" and "T|B".
            out.add(m.getTitle() + "|" + m.getClassName());
        }
        return out;
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Fails on an empty list; called only right after the test has added a row.
        return rows.get(rows.size() - 1);
    }
}
