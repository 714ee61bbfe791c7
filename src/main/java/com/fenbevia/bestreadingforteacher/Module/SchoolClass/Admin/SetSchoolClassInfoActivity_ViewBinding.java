/*
 * Connects the layout's views to the package-visible view fields of SetSchoolClassInfoActivity and
 * clears them again. Each lookup through Utils.findRequiredViewAsType throws if the id is missing
 * or the view has a different type. unbind nulls the same eight fields. It can succeed only once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SetSchoolClassInfoActivity_ViewBinding implements Unbinder {
  private SetSchoolClassInfoActivity target;

  public SetSchoolClassInfoActivity_ViewBinding(SetSchoolClassInfoActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run, as it
    // does in initViews before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SetSchoolClassInfoActivity_ViewBinding(SetSchoolClassInfoActivity target, View source) {
    this.target = target;

    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.RL_ClassIma = Utils.findRequiredViewAsType(source, R.id.RL_ClassIma, "field 'RL_ClassIma'", RelativeLayout.class);
    target.iv_ClassIma = Utils.findRequiredViewAsType(source, R.id.iv_ClassIma, "field 'iv_ClassIma'", ImageView.class);
    target.RL_ClassName = Utils.findRequiredViewAsType(source, R.id.RL_ClassName, "field 'RL_ClassName'", RelativeLayout.class);
    target.tv_ClassName = Utils.findRequiredViewAsType(source, R.id.tv_ClassName, "field 'tv_ClassName'", TextView.class);
    target.RL_ClassID = Utils.findRequiredViewAsType(source, R.id.RL_ClassID, "field 'RL_ClassID'", RelativeLayout.class);
    target.tv_ClassID = Utils.findRequiredViewAsType(source, R.id.tv_ClassID, "field 'tv_ClassID'", TextView.class);
    target.btn_DelClass = Utils.findRequiredViewAsType(source, R.id.btn_DelClass, "field 'btn_DelClass'", Button.class);
  }

  @Override
  public void unbind() {
    SetSchoolClassInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Break = null;
    target.RL_ClassIma = null;
    target.iv_ClassIma = null;
    target.RL_ClassName = null;
    target.tv_ClassName = null;
    target.RL_ClassID = null;
    target.tv_ClassID = null;
    target.btn_DelClass = null;
  }
}
