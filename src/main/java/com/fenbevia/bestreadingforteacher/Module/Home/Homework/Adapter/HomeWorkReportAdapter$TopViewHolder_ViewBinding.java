/*
 * Fills the title, hint and honour-image fields of a TopViewHolder from its item view and clears
 * them again. Each lookup through findRequiredViewAsType fails when the id is missing or the view
 * has another type. The holder's six rank views are looked up in the holder itself, not here.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class HomeWorkReportAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private HomeWorkReportAdapter.TopViewHolder target;

  public HomeWorkReportAdapter$TopViewHolder_ViewBinding(
      HomeWorkReportAdapter.TopViewHolder target, View source) {
    this.target = target;

    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tv_TiShi = Utils.findRequiredViewAsType(source, R.id.tv_TiShi, "field 'tv_TiShi'", TextView.class);
    target.iv_Honour = Utils.findRequiredViewAsType(source, R.id.iv_Honour, "field 'iv_Honour'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeWorkReportAdapter.TopViewHolder target = this.target;
    // Reached when unbind is called a second time, after target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Title = null;
    target.tv_TiShi = null;
    target.iv_Honour = null;
  }
}
