/*
 * Binds SelectSchoolClassActivity's top bar, progress bar, class list and move button to views
 * found by id. The one-argument constructor searches the activity window's decor view, and the
 * other searches a given view. ButterKnife's findRequiredViewAsType throws if an id is missing or
 * has the wrong type, so binding only succeeds with the full layout. unbind nulls all four fields
 * and may run only once, since it drops its own target reference first.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class SelectSchoolClassActivity_ViewBinding implements Unbinder {
    private SelectSchoolClassActivity target;

    @UiThread
    public SelectSchoolClassActivity_ViewBinding(SelectSchoolClassActivity target) {
        // Delegates with the window's root view, so lookups cover the whole content set in
        // initViews.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSchoolClassActivity_ViewBinding(SelectSchoolClassActivity target, View source) {
        this.target = target;

        target.tpGoBack = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'tpGoBack'", TopBar.class);
        target.pbstatus = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbstatus'", ProgressBar.class);
        target.lvSchoolClass = Utils.findRequiredViewAsType(source, R.id.lvSchoolClass, "field 'lvSchoolClass'", ListView.class);
        target.txtMove = Utils.findRequiredViewAsType(source, R.id.txtMove, "field 'txtMove'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectSchoolClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes a second unbind throw instead of
        // repeating.
        this.target = null;

        target.tpGoBack = null;
        target.pbstatus = null;
        target.lvSchoolClass = null;
        target.txtMove = null;
    }
}
