/*
 * Binds BeginActivity's background and logo ImageViews, found from the window's decor view, and
 * clears them again in unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class BeginActivity_ViewBinding implements Unbinder {
  private BeginActivity target;

  @UiThread
  public BeginActivity_ViewBinding(BeginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeginActivity_ViewBinding(BeginActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or its view is not an ImageView.
    target.iv_BG = Utils.findRequiredViewAsType(source, R.id.iv_BG, "field 'iv_BG'", ImageView.class);
    target.iv_Logo = Utils.findRequiredViewAsType(source, R.id.iv_Logo, "field 'iv_Logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeginActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_BG = null;
    target.iv_Logo = null;
  }
}
