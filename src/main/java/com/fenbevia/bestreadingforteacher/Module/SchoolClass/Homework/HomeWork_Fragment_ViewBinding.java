/*
 * Fills the fragment's two view fields from the inflated layout and clears them again on unbind.
 * Binding fails at once if either id is missing or has the wrong view type, and a second unbind
 * throws because the first call clears the target.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class HomeWork_Fragment_ViewBinding implements Unbinder {
  private HomeWork_Fragment target;

  public HomeWork_Fragment_ViewBinding(HomeWork_Fragment target, View source) {
    this.target = target;

    target.lvHomework = Utils.findRequiredViewAsType(source, R.id.lvHomework, "field 'lvHomework'", ListView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeWork_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHomework = null;
    target.imgAdd = null;
  }
}
