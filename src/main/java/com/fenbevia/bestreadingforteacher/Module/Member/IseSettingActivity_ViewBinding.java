/*
 * Binds the eight IseSettingActivity views onto its fields and clears them again: the top bar,
 * both sliders, three labels, the switch row and its image. The one-argument constructor searches
 * the window's decor view, so the content view must be set first. unbind nulls each field and
 * throws if run twice.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class IseSettingActivity_ViewBinding implements Unbinder {
  private IseSettingActivity target;

  @UiThread
  public IseSettingActivity_ViewBinding(IseSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IseSettingActivity_ViewBinding(IseSettingActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.sbAddScore = Utils.findRequiredViewAsType(source, R.id.sbAddScore, "field 'sbAddScore'", SeekBar.class);
    target.sbMinScore = Utils.findRequiredViewAsType(source, R.id.sbMinScore, "field 'sbMinScore'", SeekBar.class);
    target.txtAddScore = Utils.findRequiredViewAsType(source, R.id.txtAddScore, "field 'txtAddScore'", TextView.class);
    target.txtMinScore = Utils.findRequiredViewAsType(source, R.id.txtMinScore, "field 'txtMinScore'", TextView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txtSave, "field 'txtSave'", TextView.class);
    // The ids llise and img_ise_switch differ from the field names llIse and imgIse. An exception
    // for a missing or mistyped view reports the quoted field name.
    target.llIse = Utils.findRequiredViewAsType(source, R.id.llise, "field 'llIse'", LinearLayout.class);
    target.imgIse = Utils.findRequiredViewAsType(source, R.id.img_ise_switch, "field 'imgIse'", ImageView.class);
  }

  @Override
  public void unbind() {
    IseSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the null check instead of
    // running again.
    this.target = null;

    target.mTopBar = null;
    target.sbAddScore = null;
    target.sbMinScore = null;
    target.txtAddScore = null;
    target.txtMinScore = null;
    target.txtSave = null;
    target.llIse = null;
    target.imgIse = null;
  }
}
