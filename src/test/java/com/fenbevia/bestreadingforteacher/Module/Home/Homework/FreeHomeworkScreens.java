package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Homework.HomeWork_Fragment;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.SchoolClassActivity;
import com.fenbevia.bestreadingforteacher.R;

import com.fenbevia.bestreadingforteacher.Service.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for the homework screens: the playback service they bind, the popup windows they
 * show (add, delete), the date picker dialog, and a class's homework page.
 */
final class FreeHomeworkScreens {
    private FreeHomeworkScreens() {
    }

    /** Screens bind Service/MediaPlayerService through ServiceUtil. */
    static void bindMediaPlayer(Application app) {
        // The binder of a real service instance, so binding from a screen delivers a working
        // service.
        IBinder binder = Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), binder);
    }

    /** A view of the popup window shown last. */
    static View popup(int id) {
        // Popups are shown through posted work; idling makes the new window appear in the list.
        ShadowLooper.idleMainLooper();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The last window is the popup shown most recently.
        View view = windows.get(windows.size() - 1).findViewById(id);
        assertNotNull("no such view in the popup", view);
        return view;
    }

    /** In the picker dialog shown last, moves the year by `years` and presses 确定. */
    static void pickDate(int years) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        NumberPicker year = null;
        Button ok = null;
        for (View v : views) {
            // The first NumberPicker in layout order is taken as the year.
            if (v instanceof NumberPicker && year == null) {
                year = (NumberPicker) v;
            } else if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                ok = (Button) v;
            }
        }
        year.setValue(year.getValue() + years);
        ok.performClick();
    }

    /** The view showing `text` inside `root`, e.g. a TopBar's menu text. */
    static View withText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The homework list on the homework page of a class, as SchoolClassActivity shows it. */
    static ListView classPage(Application app, int classId) {
        // Only the class id is set; the page loads the rest from the server.
        SchoolClassModel model = new SchoolClassModel();
        model.setSchoolclassid(classId);
        SchoolClassActivity activity = Robolectric.buildActivity(SchoolClassActivity.class,
                new Intent(app, SchoolClassActivity.class).putExtra("SchoolClassModel", model)).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeWork_Fragment) {
                return f.getView().findViewById(R.id.lvHomework);
            }
        }
        throw new AssertionError("no homework page");
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        // A NumberPicker's own inner views are not collected, so the text search and the picker
        // search see only outer views.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
