/*
 * Binds nine views of WeActivity, from images and text fields to two share buttons and a custom
 * TopBar, to their layout ids. It sets them back to null on unbind, after which the binder cannot
 * be used again.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class WeActivity_ViewBinding implements Unbinder {
  private WeActivity target;

  public WeActivity_ViewBinding(WeActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view is not of the expected class, and
   * the quoted field name appears in the error message.
   */
  public WeActivity_ViewBinding(WeActivity target, View source) {
    this.target = target;

    target.iv_Logo = Utils.findRequiredViewAsType(source, R.id.iv_Logo, "field 'iv_Logo'", ImageView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.iv_Teacher = Utils.findRequiredViewAsType(source, R.id.iv_Teacher, "field 'iv_Teacher'", ImageView.class);
    target.iv_Student = Utils.findRequiredViewAsType(source, R.id.iv_Student, "field 'iv_Student'", ImageView.class);
    target.tv_Version = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tv_Version'", TextView.class);
    target.tv_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_PhoneNumber, "field 'tv_PhoneNumber'", TextView.class);
    target.tv_Wechat = Utils.findRequiredViewAsType(source, R.id.tv_Wechat, "field 'tv_Wechat'", TextView.class);
    target.btn_ShareStudent = Utils.findRequiredViewAsType(source, R.id.btn_ShareStudent, "field 'btn_ShareStudent'", Button.class);
    target.btn_ShareTeacher = Utils.findRequiredViewAsType(source, R.id.btn_ShareTeacher, "field 'btn_ShareTeacher'", Button.class);
  }

  @Override
  public void unbind() {
    WeActivity target = this.target;
    // Guards against a repeated unbind: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references keeps this binder from holding the views after unbind.
    target.iv_Logo = null;
    target.mTopBar = null;
    target.iv_Teacher = null;
    target.iv_Student = null;
    target.tv_Version = null;
    target.tv_PhoneNumber = null;
    target.tv_Wechat = null;
    target.btn_ShareStudent = null;
    target.btn_ShareTeacher = null;
  }
}
