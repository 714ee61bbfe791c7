/*
 * Fills SchoolGameFragment's three annotated view fields from the inflated view by resource ID,
 * and clears them in unbind; a second unbind throws.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

public class SchoolGameFragment_ViewBinding implements Unbinder {
  private SchoolGameFragment target;

  @UiThread
  public SchoolGameFragment_ViewBinding(SchoolGameFragment target, View source) {
    this.target = target;

    // The required lookup throws if the ID is missing from the layout or the view has a different
    // type.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.lvGame = Utils.findRequiredViewAsType(source, R.id.lvGame, "field 'lvGame'", ListView.class);
  }

  @Override
  public void unbind() {
    SchoolGameFragment target = this.target;
    // The target is nulled before its fields are cleared, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.txtTitle = null;
    target.lvGame = null;
  }
}
