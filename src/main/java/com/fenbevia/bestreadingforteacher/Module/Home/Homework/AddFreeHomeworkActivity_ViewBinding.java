/*
 * Connects the add-free-homework activity's fields to the views in its layout, and later releases
 * them. The constructor looks up each view by its resource id inside a source view and stores it
 * in the matching activity field, so the activity can use those fields only after binding. unbind
 * sets every one of those fields back to null and may run only once per binding object.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class AddFreeHomeworkActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks this binding as released.
   */
  private AddFreeHomeworkActivity target;

  /**
   * Searches the window's decor view, which covers the whole activity hierarchy, so setContentView
   * must already have run or the lookups below find nothing.
   */
  public AddFreeHomeworkActivity_ViewBinding(AddFreeHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has another type. A layout change that drops or retypes any of these views therefore fails at
   * bind time, not later in use.
   */
  public AddFreeHomeworkActivity_ViewBinding(AddFreeHomeworkActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.et_Title = Utils.findRequiredViewAsType(source, R.id.et_Title, "field 'et_Title'", EditText.class);
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
    target.LL_Time = Utils.findRequiredViewAsType(source, R.id.LL_Time, "field 'LL_Time'", LinearLayout.class);
    target.LL_BeginTime = Utils.findRequiredViewAsType(source, R.id.LL_BeginTime, "field 'LL_BeginTime'", LinearLayout.class);
    target.tv_BeginTime = Utils.findRequiredViewAsType(source, R.id.tv_BeginTime, "field 'tv_BeginTime'", TextView.class);
    target.LL_End = Utils.findRequiredViewAsType(source, R.id.LL_End, "field 'LL_End'", LinearLayout.class);
    target.tv_End = Utils.findRequiredViewAsType(source, R.id.tv_End, "field 'tv_End'", TextView.class);
    // The video, image and audio sections follow one pattern: a container, a menu container, a
    // tv_has label and a menu icon bound further down. Video and audio each also get one more
    // image view.
    target.RL_Viedo = Utils.findRequiredViewAsType(source, R.id.RL_Viedo, "field 'RL_Viedo'", RelativeLayout.class);
    target.RL_ViedoMenu = Utils.findRequiredViewAsType(source, R.id.RL_ViedoMenu, "field 'RL_ViedoMenu'", RelativeLayout.class);
    target.iv_Viedo = Utils.findRequiredViewAsType(source, R.id.iv_Viedo, "field 'iv_Viedo'", ImageView.class);
    target.tv_hasViedo = Utils.findRequiredViewAsType(source, R.id.tv_hasViedo, "field 'tv_hasViedo'", TextView.class);
    target.RL_Ima = Utils.findRequiredViewAsType(source, R.id.RL_Ima, "field 'RL_Ima'", RelativeLayout.class);
    target.RL_ImaMenu = Utils.findRequiredViewAsType(source, R.id.RL_ImaMenu, "field 'RL_ImaMenu'", RelativeLayout.class);
    target.tv_hasIma = Utils.findRequiredViewAsType(source, R.id.tv_hasIma, "field 'tv_hasIma'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.RL_Audio = Utils.findRequiredViewAsType(source, R.id.RL_Audio, "field 'RL_Audio'", RelativeLayout.class);
    target.RL_AudioMenu = Utils.findRequiredViewAsType(source, R.id.RL_AudioMenu, "field 'RL_AudioMenu'", RelativeLayout.class);
    target.tv_hasAudio = Utils.findRequiredViewAsType(source, R.id.tv_hasAudio, "field 'tv_hasAudio'", TextView.class);
    target.iv_Audio = Utils.findRequiredViewAsType(source, R.id.iv_Audio, "field 'iv_Audio'", ImageView.class);
    target.iv_AudioBackGround = Utils.findRequiredViewAsType(source, R.id.iv_AudioBackGround, "field 'iv_AudioBackGround'", ImageView.class);
    target.tv_Audio = Utils.findRequiredViewAsType(source, R.id.tv_Audio, "field 'tv_Audio'", TextView.class);
    target.btn_Again = Utils.findRequiredViewAsType(source, R.id.btn_Again, "field 'btn_Again'", Button.class);
    target.tv_Preview = Utils.findRequiredViewAsType(source, R.id.tv_Preview, "field 'tv_Preview'", TextView.class);
    target.tv_Next = Utils.findRequiredViewAsType(source, R.id.tv_Next, "field 'tv_Next'", TextView.class);
    target.iv_AudioMenu = Utils.findRequiredViewAsType(source, R.id.iv_AudioMenu, "field 'iv_AudioMenu'", ImageView.class);
    target.iv_ImaMenu = Utils.findRequiredViewAsType(source, R.id.iv_ImaMenu, "field 'iv_ImaMenu'", ImageView.class);
    target.iv_ViedoMenu = Utils.findRequiredViewAsType(source, R.id.iv_ViedoMenu, "field 'iv_ViedoMenu'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddFreeHomeworkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the activity.
    this.target = null;

    // After this, any activity code that touches these fields gets null, and the views are no
    // longer held through them.
    target.mTopBar = null;
    target.et_Title = null;
    target.et_Content = null;
    target.LL_Time = null;
    target.LL_BeginTime = null;
    target.tv_BeginTime = null;
    target.LL_End = null;
    target.tv_End = null;
    target.RL_Viedo = null;
    target.RL_ViedoMenu = null;
    target.iv_Viedo = null;
    target.tv_hasViedo = null;
    target.RL_Ima = null;
    target.RL_ImaMenu = null;
    target.tv_hasIma = null;
    target.mViewPager = null;
    target.RL_Audio = null;
    target.RL_AudioMenu = null;
    target.tv_hasAudio = null;
    target.iv_Audio = null;
    target.iv_AudioBackGround = null;
    target.tv_Audio = null;
    target.btn_Again = null;
    target.tv_Preview = null;
    target.tv_Next = null;
    target.iv_AudioMenu = null;
    target.iv_ImaMenu = null;
    target.iv_ViedoMenu = null;
  }
}
