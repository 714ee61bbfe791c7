/*
 * Binds the views of HomeworkForBookActivity's layout into that activity's fields and clears them
 * again. The two-argument constructor looks up each view by id under the given root and casts it
 * to the field's type. unbind nulls those fields and the stored target, so each binding can be
 * unbound only once.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class HomeworkForBookActivity_ViewBinding implements Unbinder {
  private HomeworkForBookActivity target;

  public HomeworkForBookActivity_ViewBinding(HomeworkForBookActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkForBookActivity_ViewBinding(HomeworkForBookActivity target, View source) {
    this.target = target;
    
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.lvHomework = Utils.findRequiredViewAsType(source, R.id.lvHomework, "field 'lvHomework'", ListView.class);
    target.tv_Score = Utils.findRequiredViewAsType (source, R.id.tv_score, "field 'tv_Score'", TextView.class);
    target.tv_Do = Utils.findRequiredViewAsType (source, R.id.tv_do, "field 'tv_Do'", TextView.class);
    target.tv_Report = Utils.findRequiredViewAsType (source, R.id.tv_Report, "field 'tv_Report'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkForBookActivity target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mTopBar = null;
    target.lvHomework = null;
    target.tv_Score = null;
    target.tv_Do = null;
    target.tv_Report = null;
  }
}
