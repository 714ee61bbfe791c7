/*
 * Wires the SignedupAdapter ViewHolder's seven text fields to their views in the row and clears
 * them again on unbind. The constructor looks up each id under the given source view and casts it
 * to TextView. unbind nulls the same fields and can succeed only once.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Report.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SignedupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignedupAdapter.ViewHolder target;

  @UiThread
  public SignedupAdapter$ViewHolder_ViewBinding(SignedupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not a TextView.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txtSex, "field 'txtSex'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txtAge, "field 'txtAge'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txtFrom, "field 'txtFrom'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedupAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above trip on any later call.
    this.target = null;

    target.txtName = null;
    target.txtSex = null;
    target.txtAge = null;
    target.txtPhone = null;
    target.txtDetail = null;
    target.txtFrom = null;
    target.txtDate = null;
  }
}
