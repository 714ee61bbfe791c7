/*
 * Fills BookActivity's three annotated view fields from a root view and sets them to null on
 * unbind.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class BookActivity_ViewBinding implements Unbinder {
  private BookActivity target;

  @UiThread
  public BookActivity_ViewBinding(BookActivity target) {
    // Without an explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookActivity_ViewBinding(BookActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing or the view has another
    // type.
    target.imgback = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgback'", ImageView.class);
    target.pbLoadingProgress = Utils.findRequiredViewAsType(source, R.id.ppLoadingProgress, "field 'pbLoadingProgress'", ProgressBar.class);
    target.lvSentence = Utils.findRequiredViewAsType(source, R.id.lvDetail, "field 'lvSentence'", ListView.class);
  }

  @Override
  public void unbind() {
    BookActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgback = null;
    target.pbLoadingProgress = null;
    target.lvSentence = null;
  }
}
