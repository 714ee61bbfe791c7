/*
 * Binds the fragment's state view, refresh layout and list from the inflated root passed as
 * source, and sets those fields back to null on unbind. Only the two-argument constructor is
 * present, which matches ButterKnife.bind(this, view) in onCreateView.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

public class GameListFragment_ViewBinding implements Unbinder {
  private GameListFragment target;

  @UiThread
  public GameListFragment_ViewBinding(GameListFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Throws, naming the field, if the root has no view with this id or it is not a ListView.
    target.lvGame = Utils.findRequiredViewAsType(source, R.id.lvGame, "field 'lvGame'", ListView.class);
  }

  @Override
  public void unbind() {
    GameListFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.mSwipeRefreshLayout = null;
    target.lvGame = null;
  }
}
