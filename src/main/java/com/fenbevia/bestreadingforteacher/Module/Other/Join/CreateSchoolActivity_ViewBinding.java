/*
 * Binds each view field of CreateSchoolActivity by looking up its id under a root view and
 * checking the view's type. unbind nulls the same seventeen fields. Binding fails fast: a missing
 * id or a wrong view type throws during construction, before any field after it is set.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Join;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class CreateSchoolActivity_ViewBinding implements Unbinder {
  private CreateSchoolActivity target;

  /**
   * For an activity, the root is the window's decor view, so the lookup searches the whole content
   * set by setContentView.
   */
  public CreateSchoolActivity_ViewBinding(CreateSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateSchoolActivity_ViewBinding(CreateSchoolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name ends up in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.RL_SchoolName = Utils.findRequiredViewAsType(source, R.id.RL_SchoolName, "field 'RL_SchoolName'", RelativeLayout.class);
    // The label fields and their ids differ in spelling: tv_1 is bound from tv_11, and likewise up
    // to tv_5 from tv_55.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_33, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_44, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_55, "field 'tv_5'", TextView.class);
    target.et_schoolname = Utils.findRequiredViewAsType(source, R.id.et_schoolname, "field 'et_schoolname'", EditText.class);
    target.RL_Address = Utils.findRequiredViewAsType(source, R.id.RL_Address, "field 'RL_Address'", RelativeLayout.class);
    target.et_schooladdress = Utils.findRequiredViewAsType(source, R.id.et_schooladdress, "field 'et_schooladdress'", EditText.class);
    target.RL_SchoolSize = Utils.findRequiredViewAsType(source, R.id.RL_SchoolSize, "field 'RL_SchoolSize'", RelativeLayout.class);
    target.et_schoolsize = Utils.findRequiredViewAsType(source, R.id.et_schoolsize, "field 'et_schoolsize'", EditText.class);
    target.RL_Member = Utils.findRequiredViewAsType(source, R.id.RL_Member, "field 'RL_Member'", RelativeLayout.class);
    target.et_member = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'et_member'", EditText.class);
    target.RL_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.RL_PhoneNumber, "field 'RL_PhoneNumber'", RelativeLayout.class);
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateSchoolActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, which is what makes that repeat check work.
    this.target = null;

    // Nulling the fields releases the activity's references to the views, so the views can be
    // collected even if the activity object outlives them.
    target.mTopBar = null;
    target.RL_SchoolName = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.et_schoolname = null;
    target.RL_Address = null;
    target.et_schooladdress = null;
    target.RL_SchoolSize = null;
    target.et_schoolsize = null;
    target.RL_Member = null;
    target.et_member = null;
    target.RL_PhoneNumber = null;
    target.et_phonenumber = null;
    target.tv_ok = null;
  }
}
