/*
 * A dialog that edits one field of a student, chosen by the type passed to init: name, alias or
 * phone number. initView fills the title, hint, current value and input type for that type. OK
 * sends the new value through StudentBiz.setStudentDataForTeacher, with the other text fields
 * empty and the student's current MustEditPassword and status. On success the local model is
 * updated for the edited field, handed to the registered callback, and the dialog closes. init
 * must be called with a type and a student before the dialog is shown.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.StudentBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.R;

public class EditMemberDataDialogFragment extends DialogFragment {
    /**
     * These three values are the only ones that initView and both switch statements act on. Any
     * other type leaves the fields blank and makes OK do nothing.
     */
    public static final String TYPE_Name = "Name";
    public static final String TYPE_Alias = "Alias";
    public static final String TYPE_PhoneNumber = "PhoneNumber";

    private String Type;
    private DialogUtil dialogUtil;
    TextView tv_Tiele;
    RelativeLayout RL_Close;
    EditText ET_Content;


    Button btn_OK;

    private StudentModel studentModel;

    private View view;

    /**
     * A null type would make switch (Type) throw NullPointerException when OK is pressed, so init
     * needs a real type.
     */
    public void init(String type, StudentModel studentModel) {
        this.Type = type;
        this.studentModel = studentModel;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt after its activity is recreated, the dialog has lost the values set before it
        // was shown, so it closes; the screen opens it again.
        if (savedInstanceState != null) {
            dismiss();
        }
        // The helper is tied to the hosting activity and shows the loading dialog during the save.
        dialogUtil = new DialogUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_upname, container, false);
        // Fills tv_Tiele, RL_Close, ET_Content and btn_OK through
        // EditMemberDataDialogFragment_ViewBinding; initView relies on them being set.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        if (Tool.equals(Type, TYPE_Name)) {
            tv_Tiele.setText("更改昵称");
            ET_Content.setHint("请输入姓名");
            ET_Content.setText(studentModel.getStudentname());
            ET_Content.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (Tool.equals(Type, TYPE_PhoneNumber)) {
            tv_Tiele.setText("更改手机号码");
            ET_Content.setHint("请输入手机号码");
            ET_Content.setText(studentModel.getCellPhone());
            ET_Content.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (Tool.equals(Type, TYPE_Alias)) {
            tv_Tiele.setText("更改备注名");
            ET_Content.setHint("请输入备注名");
            ET_Content.setText(studentModel.getAlias());
            ET_Content.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tool.hasNetwork(getActivity())) {
                    // The empty check uses trimmed text. The name case then sends the untrimmed
                    // text, while phone and alias send it trimmed.
                    if (!ET_Content.getText().toString().trim().equals("")) {
                        switch (Type) {
                            case TYPE_Name:
                                UpDate(ET_Content.getText().toString(), "", "", "", studentModel.getMustEditPassword(), studentModel.getStatus());
                                break;
                            case TYPE_PhoneNumber:
                                UpDate("", "", ET_Content.getText().toString().trim(), "", studentModel.getMustEditPassword(), studentModel.getStatus());
                                break;
                            case TYPE_Alias:
                                UpDate("", ET_Content.getText().toString().trim(), "", "", studentModel.getMustEditPassword(), studentModel.getStatus());
                                break;

                        }
                    } else {
                        Toast.makeText(getActivity(), "姓名不能够为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "网络连接未打开", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * The parameters are final so the success callback can copy them into the model. s3 is passed
     * through as given, and the callers here always pass "".
     */
    private void UpDate(final String seatname, final String Alias, final String cellphone, String s3, final boolean MustEditPassword, final int Status) {
        dialogUtil.ShowDialog_Loading();
        new StudentBiz(getActivity()).setStudentDataForTeacher(studentModel.getSchoolclassid(), studentModel.getStudentid(), seatname, Alias, cellphone, s3,MustEditPassword,Status, new StudentBiz.OnSetStudentDataForTeacher() {
            @Override
            public void OnSuccess() {
                // Only the field matching Type is copied into the model, so the callback receives
                // the student as it was sent.
                ET_Content.setText("");
                dialogUtil.DialogHide();

                switch (Type){
                    case TYPE_Name:
                        studentModel.setStudentname(seatname);
                        break;
                    case TYPE_Alias:
                        studentModel.setAlias(Alias);
                        break;
                    case TYPE_PhoneNumber:
                        studentModel.setCellPhone(cellphone);
                        break;
                }
                studentModel.setStatus(Status);
                studentModel.setMustEditPassword(MustEditPassword);
                // The callback is called without a null check, so setOnEditMemberDataCallBack must
                // run before a save can succeed.
                onEditMemberDataCallBack.EditMemberDataSuccess(Type,studentModel);
                dismiss();

            }

            @Override
            public void onFail(int i, String ErrorException) {
                dialogUtil.DialogHide();
                Toast.makeText(getActivity(), "更新失败" + ErrorException, Toast.LENGTH_SHORT).show();
            }
        });
    }
    public interface OnEditMemberDataCallBack{
        void EditMemberDataSuccess(String type,StudentModel studentModel);
    }
    public OnEditMemberDataCallBack onEditMemberDataCallBack;
    public void setOnEditMemberDataCallBack(OnEditMemberDataCallBack onEditMemberDataCallBack) {
        this.onEditMemberDataCallBack = onEditMemberDataCallBack;
    }
}
