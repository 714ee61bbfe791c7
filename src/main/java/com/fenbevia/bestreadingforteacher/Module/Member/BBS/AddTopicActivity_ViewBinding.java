/*
 * Binds the eight views that AddTopicActivity uses to their layout ids and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong class fails during
 * binding rather than later on first use.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.BBS;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class AddTopicActivity_ViewBinding implements Unbinder {
  private AddTopicActivity target;

  public AddTopicActivity_ViewBinding(AddTopicActivity target) {
    // Activity form: views are looked up from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddTopicActivity_ViewBinding(AddTopicActivity target, View source) {
    // Fields are assigned on the activity directly, so they must stay non-private in
    // AddTopicActivity.
    this.target = target;

    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.tv_OK = Utils.findRequiredViewAsType(source, R.id.tv_OK, "field 'tv_OK'", TextView.class);
    target.ET_Title = Utils.findRequiredViewAsType(source, R.id.ET_Title, "field 'ET_Title'", EditText.class);
    target.ET_Content = Utils.findRequiredViewAsType(source, R.id.ET_Content, "field 'ET_Content'", EditText.class);
    target.RL_Ima = Utils.findRequiredViewAsType(source, R.id.RL_Ima, "field 'RL_Ima'", RelativeLayout.class);
    target.RL_Audio = Utils.findRequiredViewAsType(source, R.id.RL_Audio, "field 'RL_Audio'", RelativeLayout.class);
    target.LL_Ima = Utils.findRequiredViewAsType(source, R.id.LL_Ima, "field 'LL_Ima'", LinearLayout.class);
    target.iv_hasAudio = Utils.findRequiredViewAsType(source, R.id.iv_hasAudio, "field 'iv_hasAudio'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTopicActivity target = this.target;
    // unbind works only once; a second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Break = null;
    target.tv_OK = null;
    target.ET_Title = null;
    target.ET_Content = null;
    target.RL_Ima = null;
    target.RL_Audio = null;
    target.LL_Ima = null;
    target.iv_hasAudio = null;
  }
}
