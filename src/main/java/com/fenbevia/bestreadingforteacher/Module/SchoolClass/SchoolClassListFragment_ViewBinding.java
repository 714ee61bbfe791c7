/*
 * Assigns SchoolClassListFragment's four @BindView fields from the given root view, as initViews
 * does with ButterKnife.bind(this, view), and clears them in unbind. There is no single-argument
 * constructor, so the caller must always supply the inflated view. A missing id or a mismatched
 * view type throws from findRequiredViewAsType.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class SchoolClassListFragment_ViewBinding implements Unbinder {
  private SchoolClassListFragment target;

  @UiThread
  public SchoolClassListFragment_ViewBinding(SchoolClassListFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind twice throws IllegalStateException.
    this.target = null;

    target.mStateView = null;
    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
