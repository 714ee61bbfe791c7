/*
 * Fills the activity's mTopBar and inputview fields from its view tree and clears them again on
 * unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.InputView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class TeacherCommentFreehomeworkActivity_ViewBinding implements Unbinder {
  private TeacherCommentFreehomeworkActivity target;

  public TeacherCommentFreehomeworkActivity_ViewBinding(TeacherCommentFreehomeworkActivity target) {
    // With no view passed in, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCommentFreehomeworkActivity_ViewBinding(TeacherCommentFreehomeworkActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has another type, so the layout
    // must contain both views.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.inputview = Utils.findRequiredViewAsType(source, R.id.inputview, "field 'inputview'", InputView.class);
  }

  @Override
  public void unbind() {
    TeacherCommentFreehomeworkActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.inputview = null;
  }
}
