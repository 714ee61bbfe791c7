/*
 * Binds the four views of one teacher row onto a SchoolAdminAdapter.Teacher_ViewHolder, and later
 * clears them. The constructor looks up each field by id inside the row's root view. unbind drops
 * the holder, nulls those fields and may run only once.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SchoolAdminAdapter$Teacher_ViewHolder_ViewBinding implements Unbinder {
  private SchoolAdminAdapter.Teacher_ViewHolder target;

  @UiThread
  public SchoolAdminAdapter$Teacher_ViewHolder_ViewBinding(SchoolAdminAdapter.Teacher_ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks this id or
    // holds a view of another type there.
    target.LL_Main = Utils.findRequiredViewAsType(source, R.id.LL_Main, "field 'LL_Main'", LinearLayout.class);
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
    target.tv_TeacherName = Utils.findRequiredViewAsType(source, R.id.tv_TeacherName, "field 'tv_TeacherName'", TextView.class);
    target.tv_State = Utils.findRequiredViewAsType(source, R.id.tv_State, "field 'tv_State'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdminAdapter.Teacher_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LL_Main = null;
    target.iv_Ima = null;
    target.tv_TeacherName = null;
    target.tv_State = null;
  }
}
