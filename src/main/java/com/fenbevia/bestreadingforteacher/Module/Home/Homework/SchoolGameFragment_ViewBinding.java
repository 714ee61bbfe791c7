/*
 * Finds three required child views in the given source view and stores them on the game fragment's
 * fields, each cast to the widget type that field expects. unbind later sets those fields back to
 * null and can be called only once per binding.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

public class SchoolGameFragment_ViewBinding implements Unbinder {
    private SchoolGameFragment target;

    @UiThread
    public SchoolGameFragment_ViewBinding(SchoolGameFragment target, View source) {
        this.target = target;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.lvGame = Utils.findRequiredViewAsType(source, R.id.lvGame, "field 'lvGame'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolGameFragment target = this.target;
        // The target is cleared just below, so a second unbind call finds null here and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.txtTitle = null;
        target.lvGame = null;
    }
}
