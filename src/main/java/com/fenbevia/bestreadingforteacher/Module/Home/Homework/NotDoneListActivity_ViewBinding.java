/*
 * Binds NotDoneListActivity's top bar and not-done list view fields to views looked up by id, and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view. The binder can be cleared only once: after unbind, target is null and a second call throws
 * IllegalStateException.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class NotDoneListActivity_ViewBinding implements Unbinder {
  private NotDoneListActivity target;

  public NotDoneListActivity_ViewBinding(NotDoneListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotDoneListActivity_ViewBinding(NotDoneListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source view or the view has a
    // different type, so both views must exist in the layout before binding.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mListView_NotDone = Utils.findRequiredViewAsType(source, R.id.mListView_NotDone, "field 'mListView_NotDone'", ListView.class);
  }

  @Override
  public void unbind() {
    NotDoneListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListView_NotDone = null;
  }
}
