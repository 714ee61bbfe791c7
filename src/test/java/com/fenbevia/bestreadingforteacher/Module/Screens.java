package com.fenbevia.bestreadingforteacher.Module;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenbevia.bestreadingforteacher.Biz.SchoolProBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;

import org.greenrobot.greendao.AbstractDao;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * Test helper for the screens: a clean local database, the permissions the screens ask for, the
 * seeded teacher logged in through the app's own login classes, and the screen a screen opened.
 */
public final class Screens {
    private Screens() {
    }

    /** Empties every local table (the session outlives a test) and grants the screens' permissions. */
    public static Application cleanStart() {
        Application app = RuntimeEnvironment.getApplication();
        opened.clear();
        GreenDaoManager.context = app;
        for (AbstractDao<?, ?> dao : GreenDaoManager.getInstance().getSession().getAllDaos()) {
            dao.deleteAll();
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS);
        return app;
    }

    /**
     * The test's own call makes the seeded school (number BR1001) current, then its teacher wangli
     * (2001, picture password 1-2-3) logs in as LoginActivity, SeatActivity and PassWordActivity do.
     */
    public static Application logIn(BackendServer server) {
        Application app = cleanStart();
        server.setSchoolStatus(1001, 1);
        final AtomicReference<String> outcome = new AtomicReference<>();
        new SchoolProBiz(app).login_init("BR1001", 1001, new SchoolProBiz.onLoaginCallBack() {
            public void onSuccess(SchoolModel schoolModel) {
                outcome.set("ok");
            }

            public void onFail(int failcode, String message) {
                outcome.set(message);
            }

            public void onStopUseApp() {
                outcome.set("stop");
            }
        });
        await(() -> outcome.get() != null);
        assertEquals("ok", outcome.get());
        outcome.set(null);
        new TeacherBiz(app).login("wangli", "1-2-3", new TeacherBiz.OnLoginListener() {
            public void OnSuccess(TeacherModel teacherModel) {
                outcome.set("ok");
            }

            public void OnFail(int Error, String Msg) {
                outcome.set(Msg);
            }
        });
        await(() -> outcome.get() != null);
        assertEquals("ok", outcome.get());
        return app;
    }

    /** The screens that next opened in this test, with their controllers. */
    private static final Map<Activity, ActivityController<? extends Activity>> opened = new HashMap<>();

    /** Opens the screen that `from` started last, with the Intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.put(controller.get(), controller);
        return controller.get();
    }

    /** Recreates a screen that next opened, as turning the device does, and returns the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T screen) {
        ActivityController<T> controller = (ActivityController<T>) opened.remove(screen);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        opened.put(controller.get(), controller);
        return controller.get();
    }

    /** Lays out a list on a 1080×1920 screen, so that its rows exist as children. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
