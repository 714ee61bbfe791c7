/*
 * Binds ViedoPlayActivity's mVideoView to the view with that id and clears the field on unbind.
 * When only the activity is given, it searches the activity's decor view.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class ViedoPlayActivity_ViewBinding implements Unbinder {
  private ViedoPlayActivity target;

  @UiThread
  public ViedoPlayActivity_ViewBinding(ViedoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViedoPlayActivity_ViewBinding(ViedoPlayActivity target, View source) {
    this.target = target;

    // Throws if the layout has no mVideoView id or the view there is not a VideoView.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViedoPlayActivity target = this.target;
    // Throws on a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
