/*
 * View binding class that ButterKnife.bind uses to fill the activity's view fields from its
 * inflated layout and to clear them again. The constructor looks up each view by id under a root
 * view, taking the window's decor view when given only the activity. unbind nulls every field it
 * set.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class GameListFragmentActivity_ViewBinding implements Unbinder {
  private GameListFragmentActivity target;

  public GameListFragmentActivity_ViewBinding(GameListFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameListFragmentActivity_ViewBinding(GameListFragmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout must contain all eight ids.
    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.imgGoBack, "field 'imgGoBack'", ImageView.class);
    target.rlPublicSegmentButton = Utils.findRequiredViewAsType(source, R.id.rlPublicSegmentButton, "field 'rlPublicSegmentButton'", RelativeLayout.class);
    target.txtPublicSegmentTitle = Utils.findRequiredViewAsType(source, R.id.txtPublicSegmentTitle, "field 'txtPublicSegmentTitle'", TextView.class);
    target.rlSchoolSegmentButton = Utils.findRequiredViewAsType(source, R.id.rlSchoolSegmentButton, "field 'rlSchoolSegmentButton'", RelativeLayout.class);
    target.txtSchoolSegmentTitle = Utils.findRequiredViewAsType(source, R.id.txtSchoolSegmentTitle, "field 'txtSchoolSegmentTitle'", TextView.class);
    // The two underline fields are plain View, so only their presence is checked, not their type.
    target.publicSegmentLine = Utils.findRequiredView(source, R.id.publicSegmentLine, "field 'publicSegmentLine'");
    target.schoolSegmentLine = Utils.findRequiredView(source, R.id.schoolSegmentLine, "field 'schoolSegmentLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GameListFragmentActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGoBack = null;
    target.rlPublicSegmentButton = null;
    target.txtPublicSegmentTitle = null;
    target.rlSchoolSegmentButton = null;
    target.txtSchoolSegmentTitle = null;
    target.publicSegmentLine = null;
    target.schoolSegmentLine = null;
    target.mViewPager = null;
  }
}
