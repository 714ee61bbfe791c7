/*
 * ButterKnife binding for LoginActivity: it assigns seven views found by id to the activity's
 * fields and sets them back to null in unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so the activity's content view must already be set;
    // LoginActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, so the layout must
    // contain all seven views with these types.
    target.RL_Left = Utils.findRequiredViewAsType(source, R.id.RL_Left, "field 'RL_Left'", RelativeLayout.class);
    target.tv_Join = Utils.findRequiredViewAsType(source, R.id.tv_Join, "field 'tv_Join'", TextView.class);
    target.tv_NullSchoolID = Utils.findRequiredViewAsType(source, R.id.tv_NullSchoolID, "field 'tv_NullSchoolID'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.ET_Number = Utils.findRequiredViewAsType(source, R.id.ET_Number, "field 'ET_Number'", EditText.class);
    target.RL_GO = Utils.findRequiredViewAsType(source, R.id.RL_GO, "field 'RL_GO'", LinearLayout.class);
    target.tv_Version = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tv_Version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw rather than
    // run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references, so the activity holds no views from this binding after unbind.
    target.RL_Left = null;
    target.tv_Join = null;
    target.tv_NullSchoolID = null;
    target.iv_bg = null;
    target.ET_Number = null;
    target.RL_GO = null;
    target.tv_Version = null;
  }
}
