/*
 * Binds the row views of a MemberAdapter.MainHolder. The constructor finds each of twenty views in
 * the inflated row by resource id and stores it in the holder's matching field, and unbind sets
 * those fields back to null. The constructor must run before unbind, and unbind may run only once
 * per instance: a second call finds the target already cleared and throws.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class MemberAdapter$MainHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, so the binding keeps no reference
   * afterwards and a repeated unbind can be detected.
   */
  private MemberAdapter.MainHolder target;

  @UiThread
  public MemberAdapter$MainHolder_ViewBinding(MemberAdapter.MainHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // found is not of the requested class, so a layout missing any of these ids cannot produce a
    // half-bound holder.
    target.RL_Main = Utils.findRequiredViewAsType(source, R.id.RL_Main, "field 'RL_Main'", RelativeLayout.class);
    target.LL_Top = Utils.findRequiredViewAsType(source, R.id.LL_Top, "field 'LL_Top'", LinearLayout.class);
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.tv_ClassName = Utils.findRequiredViewAsType(source, R.id.tv_ClassName, "field 'tv_ClassName'", TextView.class);
    target.iv_BookBG = Utils.findRequiredViewAsType(source, R.id.iv_BookBG, "field 'iv_BookBG'", ImageView.class);
    target.iv_PlayState = Utils.findRequiredViewAsType(source, R.id.iv_PlayState, "field 'iv_PlayState'", ImageView.class);
    target.iv_Star = Utils.findRequiredViewAsType(source, R.id.iv_Star, "field 'iv_Star'", ImageView.class);
    target.tv_Star = Utils.findRequiredViewAsType(source, R.id.tv_Star, "field 'tv_Star'", TextView.class);
    target.tv_BookName = Utils.findRequiredViewAsType(source, R.id.tv_BookName, "field 'tv_BookName'", TextView.class);
    target.LL_Share = Utils.findRequiredViewAsType(source, R.id.LL_Share, "field 'LL_Share'", LinearLayout.class);
    target.tv_PlayCount = Utils.findRequiredViewAsType(source, R.id.tv_PlayCount, "field 'tv_PlayCount'", TextView.class);
    target.LL_Like = Utils.findRequiredViewAsType(source, R.id.LL_Like, "field 'LL_Like'", LinearLayout.class);
    target.tv_Like = Utils.findRequiredViewAsType(source, R.id.tv_Like, "field 'tv_Like'", TextView.class);
    // The field name and the layout id differ here: the mProgress field is filled from the view
    // with id mProgressbar.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgressbar, "field 'mProgress'", ProgressBar.class);
    target.iv_Honour = Utils.findRequiredViewAsType(source, R.id.iv_Honour, "field 'iv_Honour'", ImageView.class);
    target.LL_Reply = Utils.findRequiredViewAsType(source, R.id.LL_Reply, "field 'LL_Reply'", LinearLayout.class);
    target.tv_ReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_ReplyContent, "field 'tv_ReplyContent'", TextView.class);
    target.tv_Edit = Utils.findRequiredViewAsType(source, R.id.tv_Edit, "field 'tv_Edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAdapter.MainHolder target = this.target;
    // A null target means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable while its fields are cleared below, after the
    // instance field has already been reset.
    this.target = null;

    target.RL_Main = null;
    target.LL_Top = null;
    target.iv_Ima = null;
    target.tv_Name = null;
    target.tv_Time = null;
    target.tv_ClassName = null;
    target.iv_BookBG = null;
    target.iv_PlayState = null;
    target.iv_Star = null;
    target.tv_Star = null;
    target.tv_BookName = null;
    target.LL_Share = null;
    target.tv_PlayCount = null;
    target.LL_Like = null;
    target.tv_Like = null;
    target.mProgress = null;
    target.iv_Honour = null;
    target.LL_Reply = null;
    target.tv_ReplyContent = null;
    target.tv_Edit = null;
  }
}
