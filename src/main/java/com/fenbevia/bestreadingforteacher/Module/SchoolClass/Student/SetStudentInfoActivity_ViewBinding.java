/*
 * Connects SetStudentInfoActivity's view fields to the views in its layout and clears them again.
 * The two-argument constructor looks up each id under the source view and casts it to the field's
 * type; the one-argument form uses the activity's window decor view as that source, so
 * setContentView must already have run. unbind nulls every bound field and works only once.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class SetStudentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SetStudentInfoActivity target;

  @UiThread
  public SetStudentInfoActivity_ViewBinding(SetStudentInfoActivity target) {
    // The decor view contains the content view set by setContentView, so the lookups find views
    // only after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetStudentInfoActivity_ViewBinding(SetStudentInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, rather than leaving the field null.
    target.iv_Break = Utils.findRequiredViewAsType(source, R.id.iv_Break, "field 'iv_Break'", ImageView.class);
    target.LL_Name = Utils.findRequiredViewAsType(source, R.id.LL_Name, "field 'LL_Name'", LinearLayout.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.imgUnuse = Utils.findRequiredViewAsType(source, R.id.imgUnuse, "field 'imgUnuse'", ImageView.class);
    // The layout id is tv_schoolClassNumber while the field is tv_SchoolClassNumber; the
    // description string names the field.
    target.tv_SchoolClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_schoolClassNumber, "field 'tv_SchoolClassNumber'", TextView.class);
    target.LL_Alias = Utils.findRequiredViewAsType(source, R.id.LL_Alias, "field 'LL_Alias'", LinearLayout.class);
    target.tv_Alias = Utils.findRequiredViewAsType(source, R.id.tv_Alias, "field 'tv_Alias'", TextView.class);
    target.LL_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.LL_PhoneNumber, "field 'LL_PhoneNumber'", LinearLayout.class);
    target.tv_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_PhoneNumber, "field 'tv_PhoneNumber'", TextView.class);
    target.RL_1 = Utils.findRequiredViewAsType(source, R.id.RL_1, "field 'RL_1'", RelativeLayout.class);
    target.LL_PassWord = Utils.findRequiredViewAsType(source, R.id.LL_PassWord, "field 'LL_PassWord'", LinearLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    target.btn_Move = Utils.findRequiredViewAsType(source, R.id.btn_Move, "field 'btn_Move'", Button.class);
    target.btn_Stop = Utils.findRequiredViewAsType(source, R.id.btn_Stop, "field 'btn_Stop'", Button.class);
    target.RL_MustEditPassword = Utils.findRequiredViewAsType(source, R.id.RL_MustEditPassword, "field 'RL_MustEditPassword'", RelativeLayout.class);
    // Only view fields are bound; the adapter, list, model and dialogs are set by the activity
    // itself.
    target.iv_MustEditPassword = Utils.findRequiredViewAsType(source, R.id.iv_MustEditPassword, "field 'iv_MustEditPassword'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetStudentInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object lives on.
    target.iv_Break = null;
    target.LL_Name = null;
    target.tv_Name = null;
    target.imgUnuse = null;
    target.tv_SchoolClassNumber = null;
    target.LL_Alias = null;
    target.tv_Alias = null;
    target.LL_PhoneNumber = null;
    target.tv_PhoneNumber = null;
    target.RL_1 = null;
    target.LL_PassWord = null;
    target.mGridView = null;
    target.btn_Move = null;
    target.btn_Stop = null;
    target.RL_MustEditPassword = null;
    target.iv_MustEditPassword = null;
  }
}
