/*
 * Looks up the nine views of GameFragmentActivity by id, stores them in its fields, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the activity's content view must already be set. Each lookup throws an exception naming
 * the field if the id is missing or the view has the wrong type.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

public class GameFragmentActivity_ViewBinding implements Unbinder {
  private GameFragmentActivity target;

  @UiThread
  public GameFragmentActivity_ViewBinding(GameFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameFragmentActivity_ViewBinding(GameFragmentActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.RL_public = Utils.findRequiredViewAsType(source, R.id.RL_public, "field 'RL_public'", RelativeLayout.class);
    target.tv_public = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tv_public'", TextView.class);
    target.RL_School = Utils.findRequiredViewAsType(source, R.id.RL_School, "field 'RL_School'", RelativeLayout.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    // Line1 and Line2 are held as plain View, so only the id is checked, not the class. The
    // activity only toggles their visibility.
    target.Line1 = Utils.findRequiredView(source, R.id.Line1, "field 'Line1'");
    target.Line2 = Utils.findRequiredView(source, R.id.Line2, "field 'Line2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GameFragmentActivity target = this.target;
    // Unbinding twice throws. After the first call the target reference is dropped, so the binding
    // no longer keeps the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.iv_Break = null;
    target.RL_public = null;
    target.tv_public = null;
    target.RL_School = null;
    target.tv_school = null;
    target.Line1 = null;
    target.Line2 = null;
    target.mViewPager = null;
  }
}
