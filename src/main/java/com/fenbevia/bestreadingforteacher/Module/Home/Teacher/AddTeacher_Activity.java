/*
 * Collects how many teachers to create for the school returned by SchoolBiz.getSchoolByUsed and
 * sends that count through SchoolBiz.CreatTeacher. The OK button runs CheckInput first and calls
 * CreatTeacher only when it passes. The school's member id, read once into schoolModel, identifies
 * the target school. On success the activity sets result code 2139 and finishes; on failure it
 * stays open so the user can retry.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class AddTeacher_Activity extends BaseActivity {
    @BindView(R.id.mTopBar) TopBar mTopBar;
    @BindView(R.id.et_TeacherCount) EditText et_TeacherCount;
    @BindView(R.id.btn_OK)      Button btn_OK;

    SchoolModel schoolModel;
    DialogUtil dialog;

    @Override
    protected void initVariables() {
        dialog=new DialogUtil(this);
        schoolModel=new SchoolBiz(this).getSchoolByUsed();
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_creatteacher);
        // Binding has to come after setContentView and before the listeners below, because the
        // @BindView fields stay null until it runs.
        ButterKnife.bind(this);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckInput()){
                    // Validation runs before the network check, so a bad count gets its toast even
                    // when offline.
                    CreatTeacher();
                }
            }
        });

    }
    private void CreatTeacher(){
        // Without network no request is sent and no loading dialog appears.
        if (Tool.hasNetwork(this)){
            dialog.ShowDialog_Loading();
            // The text is parsed again here rather than reused from CheckInput, so the count sent
            // is whatever the field holds at tap time.
            new SchoolBiz(this).CreatTeacher(schoolModel.getSchoolmemberid(), Tool.String2int(et_TeacherCount.getText().toString()), new SchoolBiz.OnCreatTeacherListener() {
                @Override
                public void onSuccess() {
                    Toast.makeText(AddTeacher_Activity.this,"创建成功",Toast.LENGTH_SHORT).show();
                    dialog.DialogHide();
                    // SchoolAdmin_Activity starts this screen with request code 1 and reloads its
                    // teacher list only on 2139, so this value must match there.
                    setResult(2139);
                    finish();
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    Toast.makeText(AddTeacher_Activity.this,errorMessage,Toast.LENGTH_SHORT).show();
                    // No result is set on failure, so a caller checking for 2139 does not reload.
                    dialog.DialogHide();
                }
            });
        }else {
            Toast.makeText(this,"网络连接尚未打开",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void loadData() {

    }
    private boolean CheckInput(){
        // Empty text is rejected before any parsing; non-empty text is parsed and accepted only up
        // to 50, e.g. "20" returns true while "60" shows a toast and returns false.
        if (!Tool.equals(et_TeacherCount.getText().toString(),"")){
            if(Tool.String2int(et_TeacherCount.getText().toString())<=50){
                return true;
            }else {
                Toast.makeText(AddTeacher_Activity.this,"一次只能添加50名老师",Toast.LENGTH_SHORT).show();
                return false;
            }
        }else {
            Toast.makeText(AddTeacher_Activity.this,"只能输入老师人数",Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
