/*
 * Binds the top bar, list view and add button of HomeworkListActivity's layout into its fields.
 * The constructor looks up each view by id under the given root and casts it. unbind nulls those
 * fields and the target, and can succeed only once.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class HomeworkListActivity_ViewBinding implements Unbinder {
  private HomeworkListActivity target;

  public HomeworkListActivity_ViewBinding(HomeworkListActivity target) {
    // The decor view as root lets the lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkListActivity_ViewBinding(HomeworkListActivity target, View source) {
    this.target = target;
    
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.lvHomework = Utils.findRequiredViewAsType(source, R.id.lvHomework, "field 'lvHomework'", ListView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeworkListActivity target = this.target;
    // Once target is null, a repeated unbind throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mTopBar = null;
    target.lvHomework = null;
    target.imgAdd = null;
  }
}
