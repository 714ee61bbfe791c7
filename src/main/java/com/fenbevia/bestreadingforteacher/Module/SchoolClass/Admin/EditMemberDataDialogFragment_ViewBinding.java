/*
 * Binds the dialog fragment's four view fields from its inflated layout and sets them to null on
 * unbind. Only a constructor with an explicit source view is offered, and the fragment passes the
 * view it inflated. findRequiredViewAsType fails if an id is missing or has another view type.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevia.bestreadingforteacher.R;

public class EditMemberDataDialogFragment_ViewBinding implements Unbinder {
  private EditMemberDataDialogFragment target;

  public EditMemberDataDialogFragment_ViewBinding(EditMemberDataDialogFragment target,
      View source) {
    this.target = target;

    target.tv_Tiele = Utils.findRequiredViewAsType(source, R.id.tv_Tiele, "field 'tv_Tiele'", TextView.class);
    target.RL_Close = Utils.findRequiredViewAsType(source, R.id.RL_Close, "field 'RL_Close'", RelativeLayout.class);
    // The field ET_Content is found under the layout id ET_Name, so the layout's edit box must
    // keep that id.
    target.ET_Content = Utils.findRequiredViewAsType(source, R.id.ET_Name, "field 'ET_Content'", EditText.class);
    target.btn_OK = Utils.findRequiredViewAsType(source, R.id.btn_OK, "field 'btn_OK'", Button.class);
  }

  @Override
  public void unbind() {
    EditMemberDataDialogFragment target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_Tiele = null;
    target.RL_Close = null;
    target.ET_Content = null;
    target.btn_OK = null;
  }
}
