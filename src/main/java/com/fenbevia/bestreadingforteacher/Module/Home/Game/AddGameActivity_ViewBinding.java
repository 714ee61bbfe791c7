/*
 * Fills AddGameActivity's four annotated view fields by looking up each ID in a root view, and
 * sets them back to null on unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class AddGameActivity_ViewBinding implements Unbinder {
  private AddGameActivity target;

  @UiThread
  public AddGameActivity_ViewBinding(AddGameActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGameActivity_ViewBinding(AddGameActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing or the view has another
    // type.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mGridView_Has = Utils.findRequiredViewAsType(source, R.id.mGridView_Has, "field 'mGridView_Has'", GridView.class);
    target.mGridView_Not = Utils.findRequiredViewAsType(source, R.id.mGridView_Not, "field 'mGridView_Not'", GridView.class);
  }

  @Override
  public void unbind() {
    AddGameActivity target = this.target;
    // A second unbind throws instead of being ignored, because the target reference is cleared on
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mTopBar = null;
    target.mGridView_Has = null;
    target.mGridView_Not = null;
  }
}
