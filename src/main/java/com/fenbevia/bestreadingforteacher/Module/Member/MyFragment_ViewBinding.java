/*
 * Looks up eight views in a MyFragment layout and stores them in the fragment's fields, then
 * clears those fields again on unbind. The constructor needs the fragment's view to exist already.
 * After unbind, this binding holds no fragment.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class MyFragment_ViewBinding implements Unbinder{
    private MyFragment target;

    /**
     * Each lookup throws an exception naming the field if the ID is missing from source or the
     * view has a different type, so dropping one of these views from the layout fails here.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;
        target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
        target.tv_TeacherName = Utils.findRequiredViewAsType(source, R.id.tv_TeacherName, "field 'tv_TeacherName'", TextView.class);
        target.RL_UserAdmin = Utils.findRequiredViewAsType(source, R.id.RL_UserAdmin, "field 'RL_UserAdmin'", RelativeLayout.class);
        // The field name and the view ID differ in case, so a rename on either side must keep this
        // pairing.
        target.rl_isesetting = Utils.findRequiredViewAsType(source, R.id.RL_ISESetting, "field 'rl_isesetting'", RelativeLayout.class);
        target.RL_Help = Utils.findRequiredViewAsType(source, R.id.RL_Help, "field 'RL_Help'", RelativeLayout.class);
        target.RL_Setting = Utils.findRequiredViewAsType(source, R.id.RL_Setting, "field 'RL_Setting'", RelativeLayout.class);
        target.RL_Lab = Utils.findRequiredViewAsType(source, R.id.RL_Lab, "field 'RL_Lab'", RelativeLayout.class);
        target.RL_Version = Utils.findRequiredViewAsType(source, R.id.RL_Version, "field 'RL_Version'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind throws rather than doing nothing, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_Ima = null;
        target.tv_TeacherName = null;
        target.RL_UserAdmin = null;
        target.rl_isesetting = null;
        target.RL_Help = null;
        target.RL_Setting = null;
        target.RL_Lab = null;
        target.RL_Version = null;
    }
}
