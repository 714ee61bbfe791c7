/*
 * Binds the single school-name TextView of a SchoolListAdapter.Main_ViewHolder from the row's root
 * view. unbind clears that field and the held holder, and throws if called a second time.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SchoolListAdapter$Main_ViewHolder_ViewBinding implements Unbinder {
  private SchoolListAdapter.Main_ViewHolder target;

  @UiThread
  public SchoolListAdapter$Main_ViewHolder_ViewBinding(SchoolListAdapter.Main_ViewHolder target,
      View source) {
    this.target = target;

    // Throws, citing the quoted field name, if the row lacks a TextView with this id.
    target.tv_SchoolName = Utils.findRequiredViewAsType(source, R.id.tv_SchoolName, "field 'tv_SchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolListAdapter.Main_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_SchoolName = null;
  }
}
