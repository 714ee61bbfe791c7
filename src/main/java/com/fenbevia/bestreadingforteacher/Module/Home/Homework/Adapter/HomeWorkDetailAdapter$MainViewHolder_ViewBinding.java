/*
 * Binds the required ImageView with id iv_Honour into MainViewHolder.iv_Honour through
 * ButterKnife, and clears that field again on unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class HomeWorkDetailAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private HomeWorkDetailAdapter.MainViewHolder target;

  public HomeWorkDetailAdapter$MainViewHolder_ViewBinding(
      HomeWorkDetailAdapter.MainViewHolder target, View source) {
    this.target = target;

    target.iv_Honour = Utils.findRequiredViewAsType(source, R.id.iv_Honour, "field 'iv_Honour'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeWorkDetailAdapter.MainViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Honour = null;
  }
}
