/*
 * Finds the six views of the update screen's layout and stores them in the activity's fields, then
 * clears them on unbind. The one-argument form searches the window's decor view. initViews calls
 * ButterKnife.bind right after setContentView, so the layout is in place by then.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class NewAppVersionDialog_ViewBinding implements Unbinder {
    private NewAppVersionDialog target;

    public NewAppVersionDialog_ViewBinding(NewAppVersionDialog target) {
        // The decor view holds the content set by setContentView, so the IDs below are found only
        // after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public NewAppVersionDialog_ViewBinding(NewAppVersionDialog target, View source) {
        this.target = target;
        target.iv_BackGround = Utils.findRequiredViewAsType(source, R.id.iv_BackGround, "field 'iv_BackGround'", ImageView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.mProgressbar, "field 'mProgressbar'", ProgressBar.class);
        target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
        target.tv_Detail = Utils.findRequiredViewAsType(source, R.id.tv_Detail, "field 'tv_Detail'", TextView.class);
        target.btn_Back = Utils.findRequiredViewAsType(source, R.id.btn_Back, "field 'btn_Back'", Button.class);
        target.btn_Yes = Utils.findRequiredViewAsType(source, R.id.btn_Yes, "field 'btn_Yes'", Button.class);
    }

    @Override
    public void unbind() {
        NewAppVersionDialog target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_BackGround = null;
        target.mProgressbar = null;
        target.tv_Title = null;
        target.tv_Detail = null;
        target.btn_Back = null;
        target.btn_Yes = null;
    }
}
