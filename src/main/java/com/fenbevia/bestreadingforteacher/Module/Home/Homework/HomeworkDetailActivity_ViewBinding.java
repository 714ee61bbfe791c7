/*
 * View binding for the homework detail screen: the constructor finds its six views by id under the
 * given root, using the decor view when only the activity is passed, and unbind nulls them again.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class HomeworkDetailActivity_ViewBinding implements Unbinder {
  private HomeworkDetailActivity target;

  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkDetailActivity_ViewBinding(HomeworkDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the inflated layout or the
    // view has another type, so the layout must define all six.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_Reply = Utils.findRequiredViewAsType(source, R.id.tv_Reply, "field 'tv_Reply'", TextView.class);
    target.tv_Report = Utils.findRequiredViewAsType(source, R.id.tv_Report, "field 'tv_Report'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_Reply = null;
    target.tv_Report = null;
  }
}
