/*
 * Builds the splash, waits until Glide has drawn the logo and the splash is finishing, then checks
 * which screen it started. The choice depends only on whether the test called Screens.cleanStart
 * or Screens.logIn first. A third test destroys the splash before its delay ends, and after the
 * delay has passed checks that nothing was started.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/** The splash shows the logo; after about 3 s it opens the login screen, or the hub when a teacher is logged in. */
@RunWith(RobolectricTestRunner.class)
public class BeginActivityTest {
    /**
     * Started per test; logIn needs it, and it is stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits first for the logo and then for the splash to finish, so the next started activity is
     * already recorded when this returns.
     */
    private BeginActivity splash() {
        final BeginActivity splash = Robolectric.buildActivity(BeginActivity.class).setup().get();
        // Glide draws the logo (it needs java.io opened to it: see surefire's argLine).
        await(() -> splash.iv_Logo.getDrawable() != null);
        await(splash::isFinishing);
        return splash;
    }

    @Test
    public void nobodyLoggedInOpensTheLoginScreen() {
        Screens.cleanStart();
        // Screens.next checks that the activity the splash started is LoginActivity.
        Screens.next(splash(), LoginActivity.class);
    }

    @Test
    public void loggedInTeacherOpensTheHub() {
        Screens.logIn(server);
        Screens.next(splash(), MainActivity.class);
    }

    @Test
    public void backOnTheSplashOpensNothing() throws InterruptedException {
        Screens.cleanStart();
        ActivityController<BeginActivity> splash = Robolectric.buildActivity(BeginActivity.class).setup();
        // The splash is torn down well before its roughly 3 s delay.
        splash.pause().stop().destroy();
        // Sleeps past that delay, then runs whatever is due on the main looper, so a start still
        // pending would happen now.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
