/*
 * Binds LabActivity's three button fields to their views by id, searching the window's decor view
 * when no source view is given. findRequiredViewAsType fails if a view is missing or is not a
 * Button. unbind clears the fields and may run only once.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.Lab;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class LabActivity_ViewBinding implements Unbinder {
  private LabActivity target;

  public LabActivity_ViewBinding(LabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabActivity_ViewBinding(LabActivity target, View source) {
    this.target = target;

    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
  }

  @Override
  public void unbind() {
    LabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.btn = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
