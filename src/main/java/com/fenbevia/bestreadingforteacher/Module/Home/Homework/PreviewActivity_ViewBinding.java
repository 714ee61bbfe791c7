/*
 * Binds PreviewActivity's sixteen view fields (top bar, avatar, name and time labels, video block,
 * audio bar controls, content text and the picture row layouts) to views found by id, and nulls
 * them all in unbind. The nine picture slots are not bound here; the activity finds those itself.
 * The one-argument constructor searches the activity window's decor view.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the layout given as source must contain all sixteen ids with
   * matching view types, or construction fails.
   */
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.RL_Viedo = Utils.findRequiredViewAsType(source, R.id.RL_Viedo, "field 'RL_Viedo'", RelativeLayout.class);
    target.iv_Viedo = Utils.findRequiredViewAsType(source, R.id.iv_Viedo, "field 'iv_Viedo'", ImageView.class);
    target.RL_AudioBar = Utils.findRequiredViewAsType(source, R.id.RL_AudioBar, "field 'RL_AudioBar'", RelativeLayout.class);
    target.iv_Play = Utils.findRequiredViewAsType(source, R.id.iv_Play, "field 'iv_Play'", ImageView.class);
    target.tv_AudioNowTime = Utils.findRequiredViewAsType(source, R.id.tv_AudioNowTime, "field 'tv_AudioNowTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.tv_AudioTime = Utils.findRequiredViewAsType(source, R.id.tv_AudioTime, "field 'tv_AudioTime'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
    target.LL_ImaListMain = Utils.findRequiredViewAsType(source, R.id.LL_ImaListMain, "field 'LL_ImaListMain'", LinearLayout.class);
    target.LL_ImaList1 = Utils.findRequiredViewAsType(source, R.id.LL_ImaList1, "field 'LL_ImaList1'", LinearLayout.class);
    target.LL_ImaList2 = Utils.findRequiredViewAsType(source, R.id.LL_ImaList2, "field 'LL_ImaList2'", LinearLayout.class);
    target.LL_ImaList3 = Utils.findRequiredViewAsType(source, R.id.LL_ImaList3, "field 'LL_ImaList3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // The binder holds its target until the first unbind. A second unbind throws
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code touching these fields, such as a late playback callback, sees null.
    // PreviewActivity.callbackTouse catches the resulting NullPointerException.
    target.mTopBar = null;
    target.iv_Ima = null;
    target.tv_Name = null;
    target.tv_Time = null;
    target.RL_Viedo = null;
    target.iv_Viedo = null;
    target.RL_AudioBar = null;
    target.iv_Play = null;
    target.tv_AudioNowTime = null;
    target.mSeekBar = null;
    target.tv_AudioTime = null;
    target.tv_Content = null;
    target.LL_ImaListMain = null;
    target.LL_ImaList1 = null;
    target.LL_ImaList2 = null;
    target.LL_ImaList3 = null;
  }
}
