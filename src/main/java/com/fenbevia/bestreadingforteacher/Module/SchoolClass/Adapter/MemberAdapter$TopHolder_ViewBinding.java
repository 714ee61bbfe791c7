/*
 * Binds the eleven views of a MemberAdapter.TopHolder in the same way: each is found by id in the
 * header layout and stored in the holder, and unbind, allowed once, sets them all back to null.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.CalendarView;

public class MemberAdapter$TopHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind.
   */
  private MemberAdapter.TopHolder target;

  @UiThread
  public MemberAdapter$TopHolder_ViewBinding(MemberAdapter.TopHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception naming the field, so the field
    // is never left null.
    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.iv_BG = Utils.findRequiredViewAsType(source, R.id.iv_BG, "field 'iv_BG'", ImageView.class);
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Day = Utils.findRequiredViewAsType(source, R.id.tv_Day, "field 'tv_Day'", TextView.class);
    target.tv_RedBerry = Utils.findRequiredViewAsType(source, R.id.tv_RedBerry, "field 'tv_RedBerry'", TextView.class);
    target.tv_Like = Utils.findRequiredViewAsType(source, R.id.tv_Like, "field 'tv_Like'", TextView.class);
    target.tv_bookCount = Utils.findRequiredViewAsType(source, R.id.tv_bookCount, "field 'tv_bookCount'", TextView.class);
    target.tv_Value = Utils.findRequiredViewAsType(source, R.id.tv_Value, "field 'tv_Value'", TextView.class);
    target.tv_LearnDay = Utils.findRequiredViewAsType(source, R.id.tv_LearnDay, "field 'tv_LearnDay'", TextView.class);
    // The view with this id must be an instance of the app's CalendarView, or the type check in
    // the lookup fails.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.TopHolder target = this.target;
    // Thrown on a second unbind, once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Break = null;
    target.iv_BG = null;
    target.iv_Ima = null;
    target.tv_Name = null;
    target.tv_Day = null;
    target.tv_RedBerry = null;
    target.tv_Like = null;
    target.tv_bookCount = null;
    target.tv_Value = null;
    target.tv_LearnDay = null;
    target.mCalendarView = null;
  }
}
