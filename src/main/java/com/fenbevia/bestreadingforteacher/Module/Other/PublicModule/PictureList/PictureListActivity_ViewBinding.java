/*
 * Connects PictureListActivity's four view fields (back icon, pager and the two counter labels) to
 * views found by id, and clears them on unbind. The one-argument constructor searches the
 * activity's decor view, so it only finds them after setContentView has installed the layout.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class PictureListActivity_ViewBinding implements Unbinder {
  private PictureListActivity target;

  @UiThread
  public PictureListActivity_ViewBinding(PictureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureListActivity_ViewBinding(PictureListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all four.
    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_Now = Utils.findRequiredViewAsType(source, R.id.tv_Now, "field 'tv_Now'", TextView.class);
    target.tv_All = Utils.findRequiredViewAsType(source, R.id.tv_All, "field 'tv_All'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureListActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Break = null;
    target.mViewPager = null;
    target.tv_Now = null;
    target.tv_All = null;
  }
}
