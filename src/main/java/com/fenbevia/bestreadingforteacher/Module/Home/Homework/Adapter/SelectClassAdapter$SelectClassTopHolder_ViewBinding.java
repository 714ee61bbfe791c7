/*
 * Attaches the four views of the date-range header row to its holder: the constructor finds each
 * required view by id in the inflated header and assigns it, and unbind sets the same fields back
 * to null. Unbind may run only once per binding, since it drops the stored target.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SelectClassAdapter$SelectClassTopHolder_ViewBinding implements Unbinder {
  private SelectClassAdapter.SelectClassTopHolder target;

  @UiThread
  public SelectClassAdapter$SelectClassTopHolder_ViewBinding(SelectClassAdapter.SelectClassTopHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another widget type makes the lookup fail, naming the holder field
    // in the message.
    target.LL_BeginTime = Utils.findRequiredViewAsType(source, R.id.LL_BeginTime, "field 'LL_BeginTime'", LinearLayout.class);
    target.tv_BeginTime = Utils.findRequiredViewAsType(source, R.id.tv_BeginTime, "field 'tv_BeginTime'", TextView.class);
    target.LL_End = Utils.findRequiredViewAsType(source, R.id.LL_End, "field 'LL_End'", LinearLayout.class);
    target.tv_End = Utils.findRequiredViewAsType(source, R.id.tv_End, "field 'tv_End'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassAdapter.SelectClassTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target nulled first, a repeated unbind throws at the check above.
    this.target = null;

    target.LL_BeginTime = null;
    target.tv_BeginTime = null;
    target.LL_End = null;
    target.tv_End = null;
  }
}
