/*
 * Fills and clears the two view fields of Word_ContentActivity. The constructors look each view up
 * by id under a root view, and unbind sets the fields back to null. The one-argument constructor
 * searches from the window's decor view, so the activity's content view must already be set.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class Word_ContentActivity_ViewBinding implements Unbinder {
  private Word_ContentActivity target;

  @UiThread
  public Word_ContentActivity_ViewBinding(Word_ContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Word_ContentActivity_ViewBinding(Word_ContentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field description is used in that error message.
    target.RL_Break = Utils.findRequiredViewAsType(source, R.id.RL_Break, "field 'RL_Break'", RelativeLayout.class);
    target.btn_Learn = Utils.findRequiredViewAsType(source, R.id.btn_Learn, "field 'btn_Learn'", Button.class);
  }

  @Override
  public void unbind() {
    Word_ContentActivity target = this.target;
    // Each binding can be released once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_Break = null;
    target.btn_Learn = null;
  }
}
