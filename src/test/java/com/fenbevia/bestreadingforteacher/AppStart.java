package com.fenbevia.bestreadingforteacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/**
 * The start command (mvn -q test -Dtest=AppStart): starts the back end's replacement, which points
 * the app's setting at itself, launches the manifest's launcher activity as the host does, follows
 * the screens it opens on its own and prints the screen it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The launch intent points at the manifest's launcher activity, as a home screen would
            // start it.
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Activity screen = null;
            while (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup drives the activity through create, start and resume so it is laid out as
                // on a device.
                screen = Robolectric.buildActivity(type, intent).setup().get();
                // A screen that hands on (the splash, from a timer thread after about 3 s) finishes
                // itself; the one that stays open for 5 s is the screen reached.
                long end = System.currentTimeMillis() + 5000;
                while (!screen.isFinishing() && System.currentTimeMillis() < end) {
                    // idle runs work posted to the main thread. The sleep gives the splash's timer
                    // thread real time to post its hand-on.
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                // A screen that finishes without starting another yields null and ends the loop
                // with that screen printed.
                intent = screen.isFinishing() ? shadowOf(screen).getNextStartedActivity() : null;
            }
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        } finally {
            // In finally, so the server stops even when launching or printing throws.
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text prints the hint after "(hint) "; with no hint either, nothing is
            // printed.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(hint) " + text.getHint();
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
