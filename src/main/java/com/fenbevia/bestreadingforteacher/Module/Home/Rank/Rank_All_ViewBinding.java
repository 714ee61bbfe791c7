/*
 * Binds each view field of Rank_All to the view with the matching id under a root view, and clears
 * those fields again. The one-argument constructor uses the activity window's decor view as that
 * root. unbind nulls its own target reference first, so a second call throws
 * IllegalStateException.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Rank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.LoadListView;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class Rank_All_ViewBinding implements Unbinder {
  private Rank_All target;

  public Rank_All_ViewBinding(Rank_All target) {
    // The decor view is the top of the activity's window, so every id set by setContentView can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  public Rank_All_ViewBinding(Rank_All target, View source) {
    this.target = target;

    // Looks up the id under source and casts it to the field's type; the string names the field in
    // any error raised if the view is missing or of another type.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", LoadListView.class);
    target.LL_1 = Utils.findRequiredViewAsType(source, R.id.LL_1, "field 'LL_1'", LinearLayout.class);
    target.LL_2 = Utils.findRequiredViewAsType(source, R.id.LL_2, "field 'LL_2'", LinearLayout.class);
    target.LL_3 = Utils.findRequiredViewAsType(source, R.id.LL_3, "field 'LL_3'", LinearLayout.class);
    target.LL_4 = Utils.findRequiredViewAsType(source, R.id.LL_4, "field 'LL_4'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
  }

  @Override
  public void unbind() {
    Rank_All target = this.target;
    // A cleared target means unbind already ran; this is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this activity's references to its views.
    target.mStateView = null;
    target.mTopBar = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.LL_1 = null;
    target.LL_2 = null;
    target.LL_3 = null;
    target.LL_4 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
  }
}
