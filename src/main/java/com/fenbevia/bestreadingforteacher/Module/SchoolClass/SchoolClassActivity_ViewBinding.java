/*
 * Assigns SchoolClassActivity's six @BindView fields from a root view, and clears them again in
 * unbind. Utils.findRequiredViewAsType throws if an id is missing from the layout or the view has
 * a different type. unbind may be called only once per binding.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SchoolClassActivity_ViewBinding implements Unbinder {
  private SchoolClassActivity target;

  @UiThread
  public SchoolClassActivity_ViewBinding(SchoolClassActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // initViews does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolClassActivity_ViewBinding(SchoolClassActivity target, View source) {
    this.target = target;

    target.RL_Title = Utils.findRequiredViewAsType(source, R.id.RL_Title, "field 'RL_Title'", RelativeLayout.class);
    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.LL_Items = Utils.findRequiredViewAsType(source, R.id.LL_Items, "field 'LL_Items'", LinearLayout.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.iv_Admin = Utils.findRequiredViewAsType(source, R.id.iv_Admin, "field 'iv_Admin'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolClassActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_Title = null;
    target.iv_Break = null;
    target.LL_Items = null;
    target.tv_Title = null;
    target.iv_Admin = null;
    target.mViewPager = null;
  }
}
