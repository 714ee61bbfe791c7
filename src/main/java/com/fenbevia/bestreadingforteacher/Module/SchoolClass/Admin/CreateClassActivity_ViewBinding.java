/*
 * Connects the four view fields of CreateClassActivity to views found by id under a source view,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * source, so it finds the views only once the content view has been set. findRequiredViewAsType
 * fails if a view is missing or has another type, naming the field in the message.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class CreateClassActivity_ViewBinding implements Unbinder {
  private CreateClassActivity target;

  public CreateClassActivity_ViewBinding(CreateClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateClassActivity_ViewBinding(CreateClassActivity target, View source) {
    this.target = target;

    target.RL_Break = Utils.findRequiredViewAsType(source, R.id.RL_Break, "field 'RL_Break'", RelativeLayout.class);
    target.ET_ClassName = Utils.findRequiredViewAsType(source, R.id.ET_ClassName, "field 'ET_ClassName'", EditText.class);
    target.ET_ClassNumber = Utils.findRequiredViewAsType(source, R.id.ET_ClassNumber, "field 'ET_ClassNumber'", EditText.class);
    target.btn_OK = Utils.findRequiredViewAsType(source, R.id.btn_OK, "field 'btn_OK'", Button.class);
  }

  @Override
  public void unbind() {
    CreateClassActivity target = this.target;
    // unbind works once. The target is then set to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_Break = null;
    target.ET_ClassName = null;
    target.ET_ClassNumber = null;
    target.btn_OK = null;
  }
}
