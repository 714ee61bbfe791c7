/*
 * Binds the date picker screen's three header buttons, its title text, its calendar and its time
 * picker to the activity's fields by resource id. unbind nulls the same six fields again, and only
 * the first call is accepted; a second call throws.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.fenbevia.bestreadingforteacher.R;

public class SelectDateViewActivity_ViewBinding implements Unbinder {
    private SelectDateViewActivity target;

    @UiThread
    public SelectDateViewActivity_ViewBinding(SelectDateViewActivity target) {
        // The one-argument form looks the ids up under the window's decor view, so the whole
        // layout set by setContentView is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDateViewActivity_ViewBinding(SelectDateViewActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, and the
        // field name in the string is used in that failure's message.
        target.RL_Break = Utils.findRequiredViewAsType(source, R.id.RL_Break, "field 'RL_Break'", RelativeLayout.class);
        target.tv_Tiele = Utils.findRequiredViewAsType(source, R.id.tv_Tiele, "field 'tv_Tiele'", TextView.class);
        target.RL_Close = Utils.findRequiredViewAsType(source, R.id.RL_Close, "field 'RL_Close'", RelativeLayout.class);
        target.RL_Ok = Utils.findRequiredViewAsType(source, R.id.RL_Ok, "field 'RL_Ok'", RelativeLayout.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", MaterialCalendarView.class);
        target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.mTimePicker, "field 'mTimePicker'", TimePicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDateViewActivity target = this.target;
        // Because target is nulled straight after this check, a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RL_Break = null;
        target.tv_Tiele = null;
        target.RL_Close = null;
        target.RL_Ok = null;
        target.mCalendarView = null;
        target.mTimePicker = null;
    }
}
