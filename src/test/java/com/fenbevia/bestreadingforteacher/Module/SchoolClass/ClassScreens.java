/*
 * Opens MainActivity through Robolectric, switches to the class tab, clicks one row of the class
 * list and returns the SchoolClassActivity that the click started. It uses Screens.next, so the
 * returned screen is built from the Intent that MainActivity actually sent.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;

import org.robolectric.Robolectric;

/** Test helper: the class page of the teacher's class at `index` in the class tab of MainActivity. */
final class ClassScreens {
    private ClassScreens() {
    }

    static SchoolClassActivity openClass(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_TabClass).performClick();
        // Runs the main looper's queued work so the tab click's fragment change takes effect
        // before fl_Content is read; without it the lookup could return no fragment or the
        // previous one.
        shadowOf(Looper.getMainLooper()).idle();
        ListView classes = main.getSupportFragmentManager().findFragmentById(R.id.fl_Content).getView()
                .findViewById(R.id.mListView);
        // Class rows arrive from the back end asynchronously, so clicking before the count exceeds
        // index would reach a row that does not exist yet.
        await(() -> classes.getAdapter().getCount() > index);
        shadowOf(classes).performItemClick(index);
        return Screens.next(main, SchoolClassActivity.class);
    }
}
