/*
 * Binds HomeworkReportActivity's top bar and RecyclerView from its layout into its fields. The
 * constructor finds each view by id under the given root and casts it to the field's type. unbind
 * nulls both fields and the target.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class HomeworkReportActivity_ViewBinding implements Unbinder {
  private HomeworkReportActivity target;

  public HomeworkReportActivity_ViewBinding(HomeworkReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkReportActivity_ViewBinding(HomeworkReportActivity target, View source) {
    this.target = target;
    
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeworkReportActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mTopBar = null;
    target.mRecyclerView = null;
  }
}
