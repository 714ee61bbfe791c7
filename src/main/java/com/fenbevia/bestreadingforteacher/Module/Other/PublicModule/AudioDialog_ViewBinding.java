/*
 * Binds the seven view fields of AudioDialog to their layout ids through ButterKnife and nulls
 * them again on unbind. Each field is therefore usable only between bind and unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class AudioDialog_ViewBinding implements Unbinder {
  private AudioDialog target;

  @UiThread
  public AudioDialog_ViewBinding(AudioDialog target) {
    // Looks inside the decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDialog_ViewBinding(AudioDialog target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or wrong view type fails at bind time instead of
    // leaving a null field.
    target.RL_Close = Utils.findRequiredViewAsType(source, R.id.RL_Close, "field 'RL_Close'", RelativeLayout.class);
    target.iv_Audio1 = Utils.findRequiredViewAsType(source, R.id.iv_Audio1, "field 'iv_Audio1'", ImageView.class);
    target.iv_Audio2 = Utils.findRequiredViewAsType(source, R.id.iv_Audio2, "field 'iv_Audio2'", ImageView.class);
    target.tv_TiShi = Utils.findRequiredViewAsType(source, R.id.tv_TiShi, "field 'tv_TiShi'", TextView.class);
    target.LL_OK = Utils.findRequiredViewAsType(source, R.id.LL_OK, "field 'LL_OK'", LinearLayout.class);
    target.btn_CL = Utils.findRequiredViewAsType(source, R.id.btn_CL, "field 'btn_CL'", Button.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDialog target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_Close = null;
    target.iv_Audio1 = null;
    target.iv_Audio2 = null;
    target.tv_TiShi = null;
    target.LL_OK = null;
    target.btn_CL = null;
    target.btn_ok = null;
  }
}
