/*
 * Binds PublicGameFragment's state view, title and game list fields to views found by id in the
 * fragment's inflated layout, and nulls them in unbind. Unlike the activity binders, the only
 * constructor takes the root view explicitly, because a fragment has no window of its own.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

public class PublicGameFragment_ViewBinding implements Unbinder {
  private PublicGameFragment target;

  public PublicGameFragment_ViewBinding(PublicGameFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.lvGame = Utils.findRequiredViewAsType(source, R.id.lvGame, "field 'lvGame'", ListView.class);
  }

  @Override
  public void unbind() {
    PublicGameFragment target = this.target;
    // Clearing may happen only once; a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateView = null;
    target.txtTitle = null;
    target.lvGame = null;
  }
}
