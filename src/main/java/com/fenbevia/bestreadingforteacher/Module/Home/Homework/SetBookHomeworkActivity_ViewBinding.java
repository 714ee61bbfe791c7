/*
 * Binds the activity's top bar, class list and add button to their views, looking each one up by
 * id in a source view and failing if it is missing or of the wrong type. unbind clears those same
 * fields and the stored target.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class SetBookHomeworkActivity_ViewBinding implements Unbinder {
  private SetBookHomeworkActivity target;

  public SetBookHomeworkActivity_ViewBinding(SetBookHomeworkActivity target) {
    // With no source view given, the activity window's decor view is searched, which covers the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SetBookHomeworkActivity_ViewBinding(SetBookHomeworkActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.lvSchoolClass = Utils.findRequiredViewAsType(source, R.id.lvSchoolClass, "field 'lvSchoolClass'", ListView.class);
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txtAdd, "field 'txtAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    SetBookHomeworkActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.lvSchoolClass = null;
    target.txtAdd = null;
  }
}
