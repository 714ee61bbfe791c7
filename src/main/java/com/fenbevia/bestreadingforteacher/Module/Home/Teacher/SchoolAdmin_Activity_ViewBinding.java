/*
 * Fills SchoolAdmin_Activity's four @BindView fields (top bar, state view, list and add text) from
 * a root view and clears them on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Utils.findRequiredViewAsType throws if an id is missing or the view is
 * not of the expected class.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class SchoolAdmin_Activity_ViewBinding implements Unbinder {
  private SchoolAdmin_Activity target;

  @UiThread
  public SchoolAdmin_Activity_ViewBinding(SchoolAdmin_Activity target) {
    // The decor view is the top of the activity's window hierarchy, so every id in the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolAdmin_Activity_ViewBinding(SchoolAdmin_Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_Add = Utils.findRequiredViewAsType(source, R.id.tv_Add, "field 'tv_Add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAdmin_Activity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its views after unbind.
    target.mTopBar = null;
    target.mStateView = null;
    target.mRecyclerView = null;
    target.tv_Add = null;
  }
}
