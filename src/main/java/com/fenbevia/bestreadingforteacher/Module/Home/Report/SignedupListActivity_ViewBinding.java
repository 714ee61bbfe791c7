/*
 * Binds the activity's top bar, list and refresh layout fields to their views and clears them on
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must be set before binding.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class SignedupListActivity_ViewBinding implements Unbinder {
  private SignedupListActivity target;

  @UiThread
  public SignedupListActivity_ViewBinding(SignedupListActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root, which covers
    // everything set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignedupListActivity_ViewBinding(SignedupListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or its view has another
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.rvSignedup = Utils.findRequiredViewAsType(source, R.id.rvSignedup, "field 'rvSignedup'", RecyclerView.class);
    target.srlSignedup = Utils.findRequiredViewAsType(source, R.id.srlSignedup, "field 'srlSignedup'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignedupListActivity target = this.target;
    // unbind may succeed once; later calls throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvSignedup = null;
    target.srlSignedup = null;
  }
}
