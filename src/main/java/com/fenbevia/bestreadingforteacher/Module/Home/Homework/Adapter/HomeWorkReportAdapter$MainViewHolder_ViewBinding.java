/*
 * Looks up the three views a MainViewHolder needs from its item view and clears them again. The
 * constructor fills each field through findRequiredViewAsType, which fails when a view with that
 * id is missing or has another type. unbind then nulls the fields, and it can run only once per
 * binding.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class HomeWorkReportAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private HomeWorkReportAdapter.MainViewHolder target;

  public HomeWorkReportAdapter$MainViewHolder_ViewBinding(
      HomeWorkReportAdapter.MainViewHolder target, View source) {
    this.target = target;

    target.LL_Main = Utils.findRequiredViewAsType(source, R.id.LL_Main, "field 'LL_Main'", LinearLayout.class);
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeWorkReportAdapter.MainViewHolder target = this.target;
    // unbind nulls target on its first call, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LL_Main = null;
    target.iv_Ima = null;
    target.tv_Name = null;
  }
}
