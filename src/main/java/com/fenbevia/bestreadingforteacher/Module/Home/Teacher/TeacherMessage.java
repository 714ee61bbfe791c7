/*
 * Shows one teacher passed in as a serialized TeacherModel: name, phone number and password, with
 * the password split by Tool.getList into a grid. Tapping the phone row calls the number, RL_1
 * opens a dialog to change it, and the password row opens PassWordActivity. Both edits go through
 * UpDate, which sends one changed field through SchoolBiz.setTeacherMessage with the others empty.
 * After any successful update, isShuaxin makes both back paths return result code 2139 before
 * finishing.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.PassWordActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter.StudentPasswWord_Adapter;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.List;

public class TeacherMessage  extends BaseActivity {
    @BindView(R.id.mTopBar)TopBar mTopBar;
    @BindView(R.id.tv_Name)TextView tv_Name;
    @BindView(R.id.tv_PhoneNumber)    TextView tv_PhoneNumber;
    @BindView(R.id.mGridView)GridView mGridView;

    @BindView(R.id.LL_Name)LinearLayout LL_Name;
    @BindView(R.id.LL_PhoneNumber) LinearLayout LL_PhoneNumber;
    @BindView(R.id.RL_1) RelativeLayout RL_1;
    @BindView(R.id.LL_PassWord)LinearLayout LL_PassWord;

    /**
     * Renders the entries of mList; UpDate refills mList in place after a password change, then
     * notifies this adapter.
     */
    StudentPasswWord_Adapter mBaseAdapter;
    List<String> mList;
    DialogUtil dialog;
    TeacherModel teacherModel;
    private Dialog mDialog;
    private TextView tv_Tiele;
    private EditText ET_Content;
    private RelativeLayout RL_Close;
    /**
     * Becomes true after the first successful UpDate and is never reset, so the caller gets 2139
     * once anything has changed.
     */
    private boolean isShuaxin=false;
    @Override
    protected void initVariables() {
        // The extra key is "teacherModel" with a lowercase t, while the extra sent to
        // PassWordActivity below uses "TeacherModel".
        teacherModel= (TeacherModel) getIntent().getSerializableExtra("teacherModel");
        mList= Tool.getList(teacherModel.getPassword());
        mBaseAdapter=new StudentPasswWord_Adapter(this,mList);
        dialog=new DialogUtil(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.teachermessage_activity);
        ButterKnife.bind(this);
        tv_Name.setText(teacherModel.getNickname());
        // The placeholder text is shown when the stored phone is empty; the same check runs again
        // after a phone update.
        if (teacherModel.getCellphone().isEmpty()||Tool.equals(teacherModel.getCellphone(),"")){
            tv_PhoneNumber.setText("暂无填写手机号码");
        }else {
            tv_PhoneNumber.setText(teacherModel.getCellphone());
        }
        mGridView.setAdapter(mBaseAdapter);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                if (isShuaxin){
                    setResult(2139);
                }
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        LL_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LL_PhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing is only attempted with a non-empty stored number; otherwise a toast
                // explains why nothing happens.
                if (teacherModel.getCellphone().isEmpty()||Tool.equals(teacherModel.getCellphone(),"")){
                    Toast.makeText(TeacherMessage.this,"暂无填写手机号码，无法拨打电话",Toast.LENGTH_SHORT).show();
                }else {
                    Tool.call(TeacherMessage.this,teacherModel.getCellphone());
                }
            }
        });
        RL_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog_Phone();
            }
        });
        LL_PassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TeacherMessage.this, PassWordActivity.class);
                intent.putExtra("TeacherModel",teacherModel);
                // The "UpPassWord" type is sent to PassWordActivity, whose result is handled in
                // onActivityResult under request code 1.
                intent.putExtra("Type","UpPassWord");
                startActivityForResult(intent,1);
            }
        });

    }
    /**
     * A new Dialog and new views are built on every call, and the fields then point to the latest
     * ones; UpDate's phone branch hides mDialog, so the dialog must exist before a phone update
     * succeeds.
     */
    private void ShowDialog_Phone() {
        mDialog = new Dialog(this, R.style.Theme_Light_DialogFalse);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_upname, null);
        tv_Tiele = (TextView)inflate.findViewById(R.id.tv_Tiele);
        ET_Content=(EditText)inflate.findViewById(R.id.ET_Name);

        Button btn_OK = (Button) inflate.findViewById(R.id.btn_OK);
        RL_Close=(RelativeLayout)inflate.findViewById(R.id.RL_Close);
        tv_Tiele.setText("更改手机号码");

        ET_Content.setHint("请输入手机号码");
        // The field starts with the current number so the user edits it rather than retyping.
        ET_Content.setText(teacherModel.getCellphone());
        ET_Content.setInputType(InputType.TYPE_CLASS_PHONE);


        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.hide();
            }
        });
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tool.hasNetwork(TeacherMessage.this)){
                    // Input is trimmed, so a value of only spaces counts as empty and sends
                    // nothing.
                    if (!Tool.equals(ET_Content.getText().toString().trim(),"")){
                        // Only the phone argument is filled; the password argument is empty, so
                        // UpDate's success handler takes the phone branch.
                        UpDate(teacherModel.getTeachermemberid(),"",
                                "",ET_Content.getText().toString().trim(),"",teacherModel.getStatus());
                    }else {
                        Toast.makeText(TeacherMessage.this,"姓名不能够为空",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(TeacherMessage.this,"网络连接未打开",Toast.LENGTH_SHORT).show();
                }

            }
        });

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Removing the decor view's padding lets the MATCH_PARENT width below reach the screen
        // edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        mDialog.setContentView(inflate);
        mDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same 2139 result as the top bar's back button before finishing.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            if (isShuaxin){
                setResult(2139);
            }
            finish();
        }
        // false is returned for every key, including back after this method has already called
        // finish.
        return false;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 with non-null data carries the new password under "PassWord"; any other
        // result leaves the password unchanged.
        if (requestCode==1&&resultCode==2){
            if (data!=null){
                if (Tool.hasNetwork(this)){
                    UpDate(teacherModel.getTeachermemberid(),data.getStringExtra("PassWord"),"","","",teacherModel.getStatus());
                }else {
                    Toast.makeText(TeacherMessage.this,"网络连接未打开",Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Callers pass the changed value and empty strings elsewhere; the success handler checks
     * password first, so a call with password "1234" refreshes the grid and skips the phone
     * branch, while password "" with a phone number updates the phone text and hides the dialog.
     */
    private void UpDate(int id, String password, String name, String CellPhone, String Description, int status) {
        dialog.ShowDialog_Loading();
        new SchoolBiz(this).setTeacherMessage(id, password, name, CellPhone, Description, status, new SchoolBiz.OnSetTeacherMessageListener() {
            @Override
            public void onSuccess() {
                if (!Tool.equals(password,"")){
                    // The model is updated only after the server reports success, and the grid is
                    // rebuilt from it so that display and model match.
                    teacherModel.setPassword(password);
                    mList.clear();
                    List<String> list = Tool.getList(teacherModel.getPassword());
                    for (int i = 0; i < list.size(); i++) {
                        mList.add(list.get(i));
                    }
                    mBaseAdapter.notifyDataSetChanged();

                }else if (!Tool.equals(CellPhone,"")){
                    teacherModel.setCellphone(CellPhone);
                    if (teacherModel.getCellphone().isEmpty()||Tool.equals(teacherModel.getCellphone(),"")){
                        tv_PhoneNumber.setText("暂无填写手机号码");
                    }else {
                        tv_PhoneNumber.setText(teacherModel.getCellphone());
                    }
                    mDialog.hide();
                }
                // The loading dialog is hidden on both success and failure, after the
                // branch-specific updates.
                dialog.DialogHide();
                isShuaxin=true;
                Toast.makeText(TeacherMessage.this,"设置成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                dialog.DialogHide();
                Toast.makeText(TeacherMessage.this,errorMessage,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
