/*
 * ButterKnife binding for CreateSchoolSuccessActivty: the constructor looks up six views by id and
 * assigns them to the activity's fields, and unbind sets them back to null.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class CreateSchoolSuccessActivty_ViewBinding implements Unbinder {
  private CreateSchoolSuccessActivty target;

  @UiThread
  public CreateSchoolSuccessActivty_ViewBinding(CreateSchoolSuccessActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSchoolSuccessActivty_ViewBinding(CreateSchoolSuccessActivty target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // activity's layout must contain all six views with these types.
    target.iv_QR = Utils.findRequiredViewAsType(source, R.id.iv_QR, "field 'iv_QR'", ImageView.class);
    target.tv_SchoolName = Utils.findRequiredViewAsType(source, R.id.tv_SchoolName, "field 'tv_SchoolName'", TextView.class);
    target.tv_SchoolID = Utils.findRequiredViewAsType(source, R.id.tv_SchoolID, "field 'tv_SchoolID'", TextView.class);
    target.LL_Call = Utils.findRequiredViewAsType(source, R.id.LL_Call, "field 'LL_Call'", LinearLayout.class);
    target.Ivbtn_Clost = Utils.findRequiredViewAsType(source, R.id.Ivbtn_Clost, "field 'Ivbtn_Clost'", ImageButton.class);
    target.tv_Share = Utils.findRequiredViewAsType(source, R.id.tv_Share, "field 'tv_Share'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateSchoolSuccessActivty target = this.target;
    // Clearing target first makes a second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_QR = null;
    target.tv_SchoolName = null;
    target.tv_SchoolID = null;
    target.LL_Call = null;
    target.Ivbtn_Clost = null;
    target.tv_Share = null;
  }
}
