/*
 * Connects the comment activity's ButterKnife-annotated view fields to views in its layout, and
 * disconnects them again. The constructor looks up each view id under a root view, checks its type
 * and assigns it to the matching field. unbind sets all of them back to null.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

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

public class TeacherCommentAllFreehomeworkActivity_ViewBinding implements Unbinder {
  private TeacherCommentAllFreehomeworkActivity target;

  /**
   * Uses the window's decor view as the root, so this lookup must run after setContentView has
   * inflated the layout.
   */
  public TeacherCommentAllFreehomeworkActivity_ViewBinding(TeacherCommentAllFreehomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherCommentAllFreehomeworkActivity_ViewBinding(TeacherCommentAllFreehomeworkActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.et_Content = Utils.findRequiredViewAsType(source, R.id.et_Content, "field 'et_Content'", EditText.class);
    target.LL_Content = Utils.findRequiredViewAsType(source, R.id.LL_Content, "field 'LL_Content'", LinearLayout.class);
    target.RL_AudioMenu = Utils.findRequiredViewAsType(source, R.id.RL_AudioMenu, "field 'RL_AudioMenu'", RelativeLayout.class);
    target.iv_AudioMenu = Utils.findRequiredViewAsType(source, R.id.iv_AudioMenu, "field 'iv_AudioMenu'", ImageView.class);
    target.tv_hasAudio = Utils.findRequiredViewAsType(source, R.id.tv_hasAudio, "field 'tv_hasAudio'", TextView.class);
    target.tv_Count = Utils.findRequiredViewAsType(source, R.id.tv_Count, "field 'tv_Count'", TextView.class);
    target.RL_Audio = Utils.findRequiredViewAsType(source, R.id.RL_Audio, "field 'RL_Audio'", RelativeLayout.class);
    target.iv_AudioBackGround = Utils.findRequiredViewAsType(source, R.id.iv_AudioBackGround, "field 'iv_AudioBackGround'", ImageView.class);
    target.iv_Audio = Utils.findRequiredViewAsType(source, R.id.iv_Audio, "field 'iv_Audio'", ImageView.class);
    target.tv_Audio = Utils.findRequiredViewAsType(source, R.id.tv_Audio, "field 'tv_Audio'", TextView.class);
    target.btn_Again = Utils.findRequiredViewAsType(source, R.id.btn_Again, "field 'btn_Again'", Button.class);
  }

  @Override
  public void unbind() {
    TeacherCommentAllFreehomeworkActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again, since target is set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.et_Content = null;
    target.LL_Content = null;
    target.RL_AudioMenu = null;
    target.iv_AudioMenu = null;
    target.tv_hasAudio = null;
    target.tv_Count = null;
    target.RL_Audio = null;
    target.iv_AudioBackGround = null;
    target.iv_Audio = null;
    target.tv_Audio = null;
    target.btn_Again = null;
  }
}
