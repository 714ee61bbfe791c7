/*
 * Connects UserAdminActivity's view fields to the views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must be set first. Each lookup fails with the quoted field name if the id is
 * missing or the view has the wrong type.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.CircleImageView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class UserAdminActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private UserAdminActivity target;

  public UserAdminActivity_ViewBinding(UserAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAdminActivity_ViewBinding(UserAdminActivity target, View source) {
    this.target = target;

    // Only these eleven fields are bound; the edit-dialog views in UserAdminActivity are found by
    // hand with findViewById.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.LL_UpUserIma = Utils.findRequiredViewAsType(source, R.id.LL_UpUserIma, "field 'LL_UpUserIma'", LinearLayout.class);
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", CircleImageView.class);
    target.LL_UpNikeName = Utils.findRequiredViewAsType(source, R.id.LL_UpNikeName, "field 'LL_UpNikeName'", LinearLayout.class);
    target.tv_UserName = Utils.findRequiredViewAsType(source, R.id.tv_UserName, "field 'tv_UserName'", TextView.class);
    target.LL_Sex = Utils.findRequiredViewAsType(source, R.id.LL_Sex, "field 'LL_Sex'", LinearLayout.class);
    target.tv_Sex = Utils.findRequiredViewAsType(source, R.id.tv_Sex, "field 'tv_Sex'", TextView.class);
    target.LL_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.LL_PhoneNumber, "field 'LL_PhoneNumber'", LinearLayout.class);
    target.tv_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_PhoneNumber, "field 'tv_PhoneNumber'", TextView.class);
    target.LL_UpPassWord = Utils.findRequiredViewAsType(source, R.id.LL_UpPassWord, "field 'LL_UpPassWord'", LinearLayout.class);
    target.btn_Dissolve = Utils.findRequiredViewAsType(source, R.id.btn_Dissolve, "field 'btn_Dissolve'", Button.class);
  }

  @Override
  public void unbind() {
    UserAdminActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.mTopBar = null;
    target.LL_UpUserIma = null;
    target.iv_Ima = null;
    target.LL_UpNikeName = null;
    target.tv_UserName = null;
    target.LL_Sex = null;
    target.tv_Sex = null;
    target.LL_PhoneNumber = null;
    target.tv_PhoneNumber = null;
    target.LL_UpPassWord = null;
    target.btn_Dissolve = null;
  }
}
