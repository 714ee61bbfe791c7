/*
 * Implements ButterKnife's Unbinder for TopViewHolder. The constructor looks up twenty-six views
 * in the inflated header layout and stores each one in the matching holder field. unbind nulls the
 * same fields so the holder stops referencing those views. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the id is absent
 * or the view has another widget type. The constructor must run before unbind, and unbind succeeds
 * once.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class HomeWorkDetailAdapter$TopViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeWorkDetailAdapter.TopViewHolder target;

  public HomeWorkDetailAdapter$TopViewHolder_ViewBinding(
      HomeWorkDetailAdapter.TopViewHolder target, View source) {
    this.target = target;

    // Every lookup searches source, the item view handed to TopViewHolder's constructor. The
    // twelve picture slots iv_1 to iv_12 are not bound here; that constructor finds them with
    // findViewById.
    target.iv_Ima = Utils.findRequiredViewAsType(source, R.id.iv_Ima, "field 'iv_Ima'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_Time = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tv_Time'", TextView.class);
    target.RL_Viedo = Utils.findRequiredViewAsType(source, R.id.RL_Viedo, "field 'RL_Viedo'", RelativeLayout.class);
    target.iv_Viedo = Utils.findRequiredViewAsType(source, R.id.iv_Viedo, "field 'iv_Viedo'", ImageView.class);
    target.RL_AudioBar = Utils.findRequiredViewAsType(source, R.id.RL_AudioBar, "field 'RL_AudioBar'", RelativeLayout.class);
    target.iv_Play = Utils.findRequiredViewAsType(source, R.id.iv_Play, "field 'iv_Play'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.tv_AudioTime = Utils.findRequiredViewAsType(source, R.id.tv_AudioTime, "field 'tv_AudioTime'", TextView.class);
    target.tv_Content = Utils.findRequiredViewAsType(source, R.id.tv_Content, "field 'tv_Content'", TextView.class);
    target.LL_ImaListMain = Utils.findRequiredViewAsType(source, R.id.LL_ImaListMain, "field 'LL_ImaListMain'", LinearLayout.class);
    target.LL_ImaList1 = Utils.findRequiredViewAsType(source, R.id.LL_ImaList1, "field 'LL_ImaList1'", LinearLayout.class);
    target.LL_ImaList2 = Utils.findRequiredViewAsType(source, R.id.LL_ImaList2, "field 'LL_ImaList2'", LinearLayout.class);
    target.LL_ImaList3 = Utils.findRequiredViewAsType(source, R.id.LL_ImaList3, "field 'LL_ImaList3'", LinearLayout.class);
    target.LL_ImaList4 = Utils.findRequiredViewAsType(source, R.id.LL_ImaList4, "field 'LL_ImaList4'", LinearLayout.class);
    target.LL_Comment = Utils.findRequiredViewAsType(source, R.id.LL_Comment, "field 'LL_Comment'", LinearLayout.class);
    target.tv_Comment = Utils.findRequiredViewAsType(source, R.id.tv_Comment, "field 'tv_Comment'", TextView.class);
    target.RL_CommentAudioBar = Utils.findRequiredViewAsType(source, R.id.RL_CommentAudioBar, "field 'RL_CommentAudioBar'", RelativeLayout.class);
    target.iv_CommentPlay = Utils.findRequiredViewAsType(source, R.id.iv_CommentPlay, "field 'iv_CommentPlay'", ImageView.class);
    target.mCommentSeekBar = Utils.findRequiredViewAsType(source, R.id.mCommentSeekBar, "field 'mCommentSeekBar'", SeekBar.class);
    target.tv_CommentAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_CommentAudioTime, "field 'tv_CommentAudioTime'", TextView.class);
    target.tv_Done = Utils.findRequiredViewAsType(source, R.id.tv_Done, "field 'tv_Done'", TextView.class);
    target.tv_NotDone = Utils.findRequiredViewAsType(source, R.id.tv_NotDone, "field 'tv_NotDone'", TextView.class);
    target.LL_Null = Utils.findRequiredViewAsType(source, R.id.LL_Null, "field 'LL_Null'", LinearLayout.class);
    target.tv_AudioNowTime = Utils.findRequiredViewAsType(source, R.id.tv_AudioNowTime, "field 'tv_AudioNowTime'", TextView.class);
    target.tv_CommentAudioNowTime = Utils.findRequiredViewAsType(source, R.id.tv_CommentAudioNowTime, "field 'tv_CommentAudioNowTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeWorkDetailAdapter.TopViewHolder target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so the binding drops its own reference to the holder,
    // while the local copy is still used to null the views below.
    this.target = null;

    // Nulls exactly the twenty-six fields set in the constructor, in the same order; a field added
    // to the constructor must also be cleared here.
    target.iv_Ima = null;
    target.tv_Name = null;
    target.tv_Time = null;
    target.RL_Viedo = null;
    target.iv_Viedo = null;
    target.RL_AudioBar = null;
    target.iv_Play = null;
    target.mSeekBar = null;
    target.tv_AudioTime = null;
    target.tv_Content = null;
    target.LL_ImaListMain = null;
    target.LL_ImaList1 = null;
    target.LL_ImaList2 = null;
    target.LL_ImaList3 = null;
    target.LL_ImaList4 = null;
    target.LL_Comment = null;
    target.tv_Comment = null;
    target.RL_CommentAudioBar = null;
    target.iv_CommentPlay = null;
    target.mCommentSeekBar = null;
    target.tv_CommentAudioTime = null;
    target.tv_Done = null;
    target.tv_NotDone = null;
    target.LL_Null = null;
    target.tv_AudioNowTime = null;
    target.tv_CommentAudioNowTime = null;
  }
}
