/*
 * Binds the views of the TeacherMessage screen onto its fields and clears them again. The
 * one-argument constructor searches the Activity window, so it works only after the content view
 * is set. The two-argument form searches any root it is given. Each of the eight lookups throws
 * with the quoted field name if its id is missing or has another type.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class TeacherMessage_ViewBinding implements Unbinder {
  private TeacherMessage target;

  @UiThread
  public TeacherMessage_ViewBinding(TeacherMessage target) {
    // The decor view holds the whole window, including the layout set by setContentView, so every
    // id below is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMessage_ViewBinding(TeacherMessage target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.LL_Name = Utils.findRequiredViewAsType(source, R.id.LL_Name, "field 'LL_Name'", LinearLayout.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.LL_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.LL_PhoneNumber, "field 'LL_PhoneNumber'", LinearLayout.class);
    target.tv_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_PhoneNumber, "field 'tv_PhoneNumber'", TextView.class);
    target.RL_1 = Utils.findRequiredViewAsType(source, R.id.RL_1, "field 'RL_1'", RelativeLayout.class);
    target.LL_PassWord = Utils.findRequiredViewAsType(source, R.id.LL_PassWord, "field 'LL_PassWord'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    TeacherMessage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind fail the check above, so the fields are
    // never cleared twice.
    this.target = null;

    target.mTopBar = null;
    target.LL_Name = null;
    target.tv_Name = null;
    target.LL_PhoneNumber = null;
    target.tv_PhoneNumber = null;
    target.RL_1 = null;
    target.LL_PassWord = null;
    target.mGridView = null;
  }
}
