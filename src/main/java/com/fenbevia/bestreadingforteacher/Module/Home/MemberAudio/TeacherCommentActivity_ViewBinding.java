/*
 * Connects TeacherCommentActivity's top bar and comment input view fields to the views with
 * matching ids, and clears them in unbind. findRequiredViewAsType fails when either view is
 * missing or has another type. The one-argument constructor searches from the window's decor view,
 * so the content view must already be set. A second unbind throws IllegalStateException.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.InputView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class TeacherCommentActivity_ViewBinding implements Unbinder {
  private TeacherCommentActivity target;

  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.inputview = Utils.findRequiredViewAsType(source, R.id.inputview, "field 'inputview'", InputView.class);
  }

  @Override
  public void unbind() {
    TeacherCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated unbind call hits the check above.
    this.target = null;

    target.mTopBar = null;
    target.inputview = null;
  }
}
