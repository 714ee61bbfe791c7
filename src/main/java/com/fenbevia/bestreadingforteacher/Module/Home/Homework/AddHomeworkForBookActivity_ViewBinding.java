/*
 * Fills the book-homework screen's top bar and game label fields from its layout, and nulls them
 * again on unbind, which may be called only once.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class AddHomeworkForBookActivity_ViewBinding implements Unbinder {
  private AddHomeworkForBookActivity target;

  public AddHomeworkForBookActivity_ViewBinding(AddHomeworkForBookActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddHomeworkForBookActivity_ViewBinding(AddHomeworkForBookActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.txtSelectGame = Utils.findRequiredViewAsType(source, R.id.txtSelectGame, "field 'txtSelectGame'", TextView.class);
  }

  @Override
  public void unbind() {
    AddHomeworkForBookActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.txtSelectGame = null;
  }
}
