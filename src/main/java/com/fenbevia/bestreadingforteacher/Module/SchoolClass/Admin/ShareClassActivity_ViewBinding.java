/*
 * Binds ShareClassActivity's five view fields to views in its layout and clears them on unbind. A
 * lookup throws when an id is missing or the view has the wrong type, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class ShareClassActivity_ViewBinding implements Unbinder {
  private ShareClassActivity target;

  public ShareClassActivity_ViewBinding(ShareClassActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareClassActivity_ViewBinding(ShareClassActivity target, View source) {
    this.target = target;

    target.btn_Close = Utils.findRequiredViewAsType(source, R.id.btn_Close, "field 'btn_Close'", Button.class);
    target.tv_ClassName = Utils.findRequiredViewAsType(source, R.id.tv_ClassName, "field 'tv_ClassName'", TextView.class);
    target.tv_ClassID = Utils.findRequiredViewAsType(source, R.id.tv_ClassID, "field 'tv_ClassID'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_Close = null;
    target.tv_ClassName = null;
    target.tv_ClassID = null;
    target.tv_1 = null;
    target.tv_2 = null;
  }
}
