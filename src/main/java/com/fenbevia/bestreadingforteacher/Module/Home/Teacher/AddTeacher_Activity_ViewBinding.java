/*
 * Fills AddTeacher_Activity's three @BindView fields from a root view and clears them on unbind.
 * The one-argument constructor uses the activity window's decor view as that root.
 * Utils.findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
 * layout must contain all three ids.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class AddTeacher_Activity_ViewBinding implements Unbinder {
  private AddTeacher_Activity target;

  @UiThread
  public AddTeacher_Activity_ViewBinding(AddTeacher_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeacher_Activity_ViewBinding(AddTeacher_Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.et_TeacherCount = Utils.findRequiredViewAsType(source, R.id.et_TeacherCount, "field 'et_TeacherCount'", EditText.class);
    target.btn_OK = Utils.findRequiredViewAsType(source, R.id.btn_OK, "field 'btn_OK'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeacher_Activity target = this.target;
    // Clearing target first means a second unbind call hits this check and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.et_TeacherCount = null;
    target.btn_OK = null;
  }
}
