/*
 * Fills GameListFragmentActivity's eight annotated view fields by looking up each ID in a root
 * view, and sets all of them back to null on unbind so the activity no longer holds those views.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

import android.support.annotation.UiThread;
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

  @UiThread
  public GameListFragmentActivity_ViewBinding(GameListFragmentActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view, so the
    // layout must already be set by the time binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListFragmentActivity_ViewBinding(GameListFragmentActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the quoted field, if the ID is missing from the layout or
    // the view found has a different type.
    target.imgGoBack = Utils.findRequiredViewAsType(source, R.id.imgGoBack, "field 'imgGoBack'", ImageView.class);
    target.rlPublicSegmentButton = Utils.findRequiredViewAsType(source, R.id.rlPublicSegmentButton, "field 'rlPublicSegmentButton'", RelativeLayout.class);
    target.txtPublicSegmentTitle = Utils.findRequiredViewAsType(source, R.id.txtPublicSegmentTitle, "field 'txtPublicSegmentTitle'", TextView.class);
    target.rlSchoolSegmentButton = Utils.findRequiredViewAsType(source, R.id.rlSchoolSegmentButton, "field 'rlSchoolSegmentButton'", RelativeLayout.class);
    target.txtSchoolSegmentTitle = Utils.findRequiredViewAsType(source, R.id.txtSchoolSegmentTitle, "field 'txtSchoolSegmentTitle'", TextView.class);
    // The two segment underlines are declared as plain View fields, so they are looked up without
    // a type check; only a missing ID makes them fail.
    target.publicSegmentLine = Utils.findRequiredView(source, R.id.publicSegmentLine, "field 'publicSegmentLine'");
    target.schoolSegmentLine = Utils.findRequiredView(source, R.id.schoolSegmentLine, "field 'schoolSegmentLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GameListFragmentActivity target = this.target;
    // A second unbind throws instead of being ignored, because the target reference is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity finds null, so unbind must come after
    // the activity's last use of its views.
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
