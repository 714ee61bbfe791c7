/*
 * Resolves the delete dialog's close area and its cancel and OK labels from the inflated dialog
 * view, and clears them on a single unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class DelHomeworkDialogFragment_ViewBinding implements Unbinder {
  private DelHomeworkDialogFragment target;

  /**
   * Source is the view inflated in onCreateView and passed through ButterKnife.bind(this, view),
   * not a window.
   */
  public DelHomeworkDialogFragment_ViewBinding(DelHomeworkDialogFragment target, View source) {
    this.target = target;

    target.RL_Close = Utils.findRequiredViewAsType(source, R.id.RL_Close, "field 'RL_Close'", RelativeLayout.class);
    target.tv_Cancel = Utils.findRequiredViewAsType(source, R.id.tv_Cancel, "field 'tv_Cancel'", TextView.class);
    target.tv_OK = Utils.findRequiredViewAsType(source, R.id.tv_OK, "field 'tv_OK'", TextView.class);
  }

  @Override
  public void unbind() {
    DelHomeworkDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_Close = null;
    target.tv_Cancel = null;
    target.tv_OK = null;
  }
}
