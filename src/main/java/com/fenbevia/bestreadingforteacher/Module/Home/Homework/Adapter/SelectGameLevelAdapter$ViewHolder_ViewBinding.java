/*
 * Attaches the three views of a game-level row to its holder: the constructor finds each required
 * view by id in the row and assigns it, and unbind sets those fields back to null. The stored
 * target is dropped on the first unbind, so a second call throws.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SelectGameLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGameLevelAdapter.ViewHolder target;

  @UiThread
  public SelectGameLevelAdapter$ViewHolder_ViewBinding(SelectGameLevelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the row
    // layout or the view is of another widget type.
    target.imgBookLogo = Utils.findRequiredViewAsType(source, R.id.imgBookLogo, "field 'imgBookLogo'", ImageView.class);
    target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txtBookName, "field 'txtBookName'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGameLevelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the null check.
    this.target = null;

    target.imgBookLogo = null;
    target.txtBookName = null;
    target.txtDetail = null;
  }
}
