/*
 * Attaches the views of one class row to its holder: the constructor looks up each required view
 * by id inside the inflated row and stores it in the holder's field, and unbind later sets those
 * fields back to null. Only one unbind is allowed per binding, because the first call drops the
 * target reference.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SelectClassAdapter$SelectClassMainHolder_ViewBinding implements Unbinder {
  private SelectClassAdapter.SelectClassMainHolder target;

  @UiThread
  public SelectClassAdapter$SelectClassMainHolder_ViewBinding(SelectClassAdapter.SelectClassMainHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view there is not of the expected widget type.
    target.LL_Main = Utils.findRequiredViewAsType(source, R.id.LL_Main, "field 'LL_Main'", LinearLayout.class);
    target.iv_Select = Utils.findRequiredViewAsType(source, R.id.iv_Select, "field 'iv_Select'", ImageView.class);
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
    target.tv_ClassName = Utils.findRequiredViewAsType(source, R.id.tv_ClassName, "field 'tv_ClassName'", TextView.class);
    target.tv_ClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_ClassNumber, "field 'tv_ClassNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassAdapter.SelectClassMainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.LL_Main = null;
    target.iv_Select = null;
    target.iv_Ima = null;
    target.tv_ClassName = null;
    target.tv_ClassNumber = null;
  }
}
