/*
 * Binds the student-homework delete dialog's close area, title, message and two action labels from
 * the inflated dialog view, and nulls them on a single permitted unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class DelHomeworkShowDialogFragment_ViewBinding implements Unbinder {
  private DelHomeworkShowDialogFragment target;

  public DelHomeworkShowDialogFragment_ViewBinding(DelHomeworkShowDialogFragment target,
      View source) {
    this.target = target;

    target.RL_Close = Utils.findRequiredViewAsType(source, R.id.RL_Close, "field 'RL_Close'", RelativeLayout.class);
    // tv_Title is looked up under the id tv_Tiele. Renaming that id in the layout without changing
    // it here makes this lookup throw.
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Tiele, "field 'tv_Title'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
    target.tv_Cancel = Utils.findRequiredViewAsType(source, R.id.tv_Cancel, "field 'tv_Cancel'", TextView.class);
    target.tv_OK = Utils.findRequiredViewAsType(source, R.id.tv_OK, "field 'tv_OK'", TextView.class);
  }

  @Override
  public void unbind() {
    DelHomeworkShowDialogFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_Close = null;
    target.tv_Title = null;
    target.tv_Content = null;
    target.tv_Cancel = null;
    target.tv_OK = null;
  }
}
