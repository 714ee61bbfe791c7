/*
 * Binds the four view fields of SeatActivity to their ids in the window's view tree through
 * ButterKnife, and clears them again on unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class SeatActivity_ViewBinding implements Unbinder {
  private SeatActivity target;

  @UiThread
  public SeatActivity_ViewBinding(SeatActivity target) {
    // The one-argument form searches the decor view, so it only finds these views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatActivity_ViewBinding(SeatActivity target, View source) {
    this.target = target;

    // Each lookup is the required kind, failing at bind time rather than leaving a field null when
    // an id or type does not match.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.iv_Top = Utils.findRequiredViewAsType(source, R.id.iv_Top, "field 'iv_Top'", ImageView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mTopBar = null;
    target.iv_Top = null;
    target.mGridView = null;
  }
}
