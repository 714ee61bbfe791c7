/*
 * Links the three view fields of PublicGameFragment to views in its inflated layout and clears
 * them again. The constructor finds each view by id through Utils.findRequiredViewAsType, which
 * throws if the view is missing or of another type; unbind nulls the fields and works only once.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

public class PublicGameFragment_ViewBinding implements Unbinder {
  private PublicGameFragment target;

  @UiThread
  public PublicGameFragment_ViewBinding(PublicGameFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.lvGame = Utils.findRequiredViewAsType(source, R.id.lvGame, "field 'lvGame'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicGameFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.txtTitle = null;
    target.lvGame = null;
  }
}
