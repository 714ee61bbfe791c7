/*
 * Binds a MemberAudioFragment's audio list and progress bar fields to views found by id in the
 * given layout, and clears them again on unbind. The constructor fills both fields from the source
 * view, and ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong type.
 * unbind nulls the same fields and may run only once, because it clears its own target reference
 * as it goes.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.MemberAudio;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ListViewForPage;

public class MemberAudioFragment_ViewBinding implements Unbinder {
    private MemberAudioFragment target;

    @UiThread
    public MemberAudioFragment_ViewBinding(MemberAudioFragment target, View source) {
        // Kept only so that unbind can reach the fragment later; a null here marks the bindings as
        // already cleared.
        this.target = target;

        target.lvMemberAudio = Utils.findRequiredViewAsType(source, R.id.lvmembaraudio, "field 'lvMemberAudio'", ListViewForPage.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MemberAudioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes a second unbind fail at the null check
        // above.
        this.target = null;

        target.lvMemberAudio = null;
        target.pbProgress = null;
    }
}
