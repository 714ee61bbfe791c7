/*
 * Connects GameLevelListActivity's top bar and level list fields to views looked up by id, and
 * clears them on unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class GameLevelListActivity_ViewBinding implements Unbinder {
  private GameLevelListActivity target;

  @UiThread
  public GameLevelListActivity_ViewBinding(GameLevelListActivity target) {
    // Looks views up in the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameLevelListActivity_ViewBinding(GameLevelListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    // Throws if the id is missing or is not a RecyclerView.
    target.rvGameLevel = Utils.findRequiredViewAsType(source, R.id.rvGameLevel, "field 'rvGameLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GameLevelListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvGameLevel = null;
  }
}
