/*
 * Binds AddSeatDialogFragment's close area, seat-count label, input field and OK button to views
 * found by id in the inflated dialog layout. The constructor fills each field, and ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind nulls the same
 * four fields and may run only once, because it clears its own target reference first.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class AddSeatDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between binding and unbinding; unbind uses it to detect a repeated call.
     */
    private AddSeatDialogFragment target;

    @UiThread
    public AddSeatDialogFragment_ViewBinding(AddSeatDialogFragment target, View source) {
        this.target = target;

        target.RL_Close = Utils.findRequiredViewAsType(source, R.id.RL_Close, "field 'RL_Close'", RelativeLayout.class);
        target.tv_Seat = Utils.findRequiredViewAsType(source, R.id.tv_Seat, "field 'tv_Seat'", TextView.class);
        target.et_Seat = Utils.findRequiredViewAsType(source, R.id.et_Seat, "field 'et_Seat'", EditText.class);
        target.btn_OK = Utils.findRequiredViewAsType(source, R.id.btn_OK, "field 'btn_OK'", Button.class);
    }

    @Override
    public void unbind() {
        AddSeatDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before the fields makes any later unbind throw instead of silently
        // succeeding.
        this.target = null;

        target.RL_Close = null;
        target.tv_Seat = null;
        target.et_Seat = null;
        target.btn_OK = null;
    }
}
