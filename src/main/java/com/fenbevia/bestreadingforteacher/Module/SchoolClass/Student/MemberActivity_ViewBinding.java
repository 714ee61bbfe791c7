/*
 * Binds a MemberActivity's audio list and progress bar fields to views found by id. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given view. ButterKnife's findRequiredViewAsType throws if an id is missing or has
 * the wrong type. unbind nulls both fields and may run only once.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ListViewForPage;

public class MemberActivity_ViewBinding implements Unbinder {
    private MemberActivity target;

    @UiThread
    public MemberActivity_ViewBinding(MemberActivity target) {
        // The decor view spans the whole window, so it covers every view set through
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberActivity_ViewBinding(MemberActivity target, View source) {
        this.target = target;

        target.lvMemberAudio = Utils.findRequiredViewAsType(source, R.id.lvmembaraudio, "field 'lvMemberAudio'", ListViewForPage.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes a repeated unbind throw at the check above.
        this.target = null;

        target.lvMemberAudio = null;
        target.pbProgress = null;
    }
}
