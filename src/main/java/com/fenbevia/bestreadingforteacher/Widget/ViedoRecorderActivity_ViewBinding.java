/*
 * Looks up the recorder screen's four views by id and assigns them to its package-private fields;
 * unbind clears those fields again. ButterKnife.bind in the activity creates this binding.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class ViedoRecorderActivity_ViewBinding implements Unbinder {
  private ViedoRecorderActivity target;

  /**
   * Searches the activity window's decor view, which contains the whole content layout.
   */
  public ViedoRecorderActivity_ViewBinding(ViedoRecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViedoRecorderActivity_ViewBinding(ViedoRecorderActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted text names the field in the
    // error when it does not.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.record_surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.RL_Switch = Utils.findRequiredViewAsType(source, R.id.RL_Switch, "field 'RL_Switch'", RelativeLayout.class);
    target.mRecordControl = Utils.findRequiredViewAsType(source, R.id.record_control, "field 'mRecordControl'", ImageView.class);
    target.mRecordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'mRecordTime'", Chronometer.class);
  }

  @Override
  public void unbind() {
    ViedoRecorderActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.RL_Switch = null;
    target.mRecordControl = null;
    target.mRecordTime = null;
  }
}
