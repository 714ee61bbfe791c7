/*
 * Binds the four annotated view fields of TopicDetailActivity to views found by id under a source
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that source. Each lookup goes through findRequiredViewAsType, which is given the field name
 * for its failure message.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.BBS;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.IM_inputView;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.im_inputview = Utils.findRequiredViewAsType(source, R.id.im_inputview, "field 'im_inputview'", IM_inputView.class);
  }

  @Override
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.iv_Break = null;
    target.mListView = null;
    target.im_inputview = null;
  }
}
