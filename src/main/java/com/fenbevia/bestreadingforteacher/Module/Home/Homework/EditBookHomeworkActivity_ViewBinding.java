/*
 * Connects EditBookHomeworkActivity's three @BindView fields to views looked up by id, and clears
 * them again on unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class EditBookHomeworkActivity_ViewBinding implements Unbinder {
  private EditBookHomeworkActivity target;

  @UiThread
  public EditBookHomeworkActivity_ViewBinding(EditBookHomeworkActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // initViews binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBookHomeworkActivity_ViewBinding(EditBookHomeworkActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or is of another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.lvSchoolClass = Utils.findRequiredViewAsType(source, R.id.lvSchoolClass, "field 'lvSchoolClass'", ListView.class);
    target.txtEdit = Utils.findRequiredViewAsType(source, R.id.txtEdit, "field 'txtEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditBookHomeworkActivity target = this.target;
    // Throws on a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.lvSchoolClass = null;
    target.txtEdit = null;
  }
}
