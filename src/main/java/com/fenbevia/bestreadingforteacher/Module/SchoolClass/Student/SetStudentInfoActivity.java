/*
 * Shows one student's details to a teacher and lets them edit name, alias and phone, set a new
 * password, switch the account between status 1 and 2, toggle the must-change-password flag, or
 * move the student to another class. initVariables reads the StudentModel and class prefix from
 * the launching intent and must run before initViews, which fills the views from that model and
 * wires every click. Text edits go through the EditMemberData dialog, whose callback replaces
 * studentModel. Status, flag and password changes all go through UpDate, which redraws the views
 * only after the server call succeeds, and any successful change sets result code 213.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.StudentBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.PassWordActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter.StudentPasswWord_Adapter;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin.EditMemberDataDialogFragment;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

public class SetStudentInfoActivity extends BaseActivity {
    @BindView(R.id.iv_Break)
    ImageView iv_Break;//返回功能按钮
    @BindView(R.id.LL_Name)
    LinearLayout LL_Name;
    @BindView(R.id.tv_Name)
    TextView tv_Name;//姓名
    @BindView(R.id.imgUnuse)
    ImageView imgUnuse;//学生账号停用状态
    @BindView(R.id.tv_schoolClassNumber)
    TextView tv_SchoolClassNumber;//班级编号
    @BindView(R.id.LL_Alias)
    LinearLayout LL_Alias;
    @BindView(R.id.tv_Alias)
    TextView tv_Alias;//班级昵称
    @BindView(R.id.LL_PhoneNumber)
    LinearLayout LL_PhoneNumber;
    @BindView(R.id.tv_PhoneNumber)
    TextView tv_PhoneNumber;//联系电话
    @BindView(R.id.RL_1)
    RelativeLayout RL_1;

    @BindView(R.id.LL_PassWord)
    LinearLayout LL_PassWord;
    @BindView(R.id.mGridView)
    GridView mGridView;//密码列表
    /**
     * The adapter holds the same list object as mList, so UpDate refills mList in place and
     * notifies; replacing the list after the adapter is built would leave the grid showing stale
     * items.
     */
    StudentPasswWord_Adapter mBaseAdapter;//密码列表适配器
    List<String> mList;//密码列表的数据源

    @BindView(R.id.btn_Move)
    Button btn_Move;
    @BindView(R.id.btn_Stop)
    Button btn_Stop;

    @BindView(R.id.RL_MustEditPassword)
    RelativeLayout RL_MustEditPassword;//学生是否必须现在设置自己的密码状态
    @BindView(R.id.iv_MustEditPassword)
    ImageView iv_MustEditPassword;//学生是否必须现在设置自己的密码图片

    /**
     * Working copy of the student: the edit dialog's callback replaces it and UpDate changes it on
     * success, so every later click reads the latest values.
     */
    StudentModel studentModel;//传递过来的学生信息
    /**
     * Prepended to the class id for display only and never sent with an update here.
     */
    String SchoolClassPreID;//班级编号前缀
    private DialogUtil loadingDialog;
    /**
     * Edit dialog whose callback writes the edited value into the text view matching the edited
     * field.
     */
    private DialogUtil dialog;

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        // The intent must carry a serializable StudentModel, because its password is read right
        // away and a missing extra ends in a NullPointerException.
        studentModel = (StudentModel) intent.getSerializableExtra("StudentModel");
        SchoolClassPreID = intent.getStringExtra("SchoolClassPreID");
        mList = new ArrayList<>();
        // The password string becomes the list of items the grid shows; the empty list created
        // just before is discarded.
        mList = Tool.getList(studentModel.getStudentpassword());
        mBaseAdapter = new StudentPasswWord_Adapter(this, mList);
        loadingDialog = new DialogUtil(SetStudentInfoActivity.this);

        dialog = new DialogUtil(SetStudentInfoActivity.this, new EditMemberDataDialogFragment.OnEditMemberDataCallBack() {
            @Override
            public void EditMemberDataSuccess(String type, StudentModel studentModel) {
                SetStudentInfoActivity.this.studentModel = studentModel;
                // The type is one of the keys passed to ShowDialog_EditMemberData below; an
                // unknown key still replaces the model and sets the result but updates no text.
                switch (type) {
                    case "Name":
                        tv_Name.setText(SetStudentInfoActivity.this.studentModel.getStudentname());
                        break;
                    case "Alias":
                        tv_Alias.setText(SetStudentInfoActivity.this.studentModel.getAlias());
                        break;
                    case "PhoneNumber":
                        tv_PhoneNumber.setText(SetStudentInfoActivity.this.studentModel.getCellPhone());
                        break;
                }
                // 213 instead of the default RESULT_CANCELED lets the launching screen see that
                // this student changed.
                setResult(213);
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_student_info);
        ButterKnife.bind(this);
        mGridView.setAdapter(mBaseAdapter);
        tv_Name.setText(studentModel.getStudentname());
        // String concatenation, so prefix "A" with class id 12 shows "A12", and a null prefix
        // would show as "null12".
        tv_SchoolClassNumber.setText(SchoolClassPreID + studentModel.getSchoolclassid());//传递过来前缀
        tv_Alias.setText(studentModel.getAlias());
        // Both checks test for an empty number, and either way the placeholder text is shown
        // instead of a blank field.
        if (studentModel.getCellPhone().isEmpty() || Tool.equals(studentModel.getCellPhone(), "")) {
            tv_PhoneNumber.setText("暂无填写手机号码");
        } else {
            tv_PhoneNumber.setText(studentModel.getCellPhone());
        }
        // Only status 1 and 2 (disabled) set the stop button and the disabled icon; any other
        // value leaves the layout defaults.
        if (studentModel.getStatus() == 1) {//账号停用状态判断
            imgUnuse.setVisibility(View.GONE);
            btn_Stop.setText("停用该账号");
            btn_Stop.setBackgroundResource(R.drawable.shape_red_big);
        } else if (studentModel.getStatus() == 2) {
            imgUnuse.setVisibility(View.VISIBLE);
            btn_Stop.setText("启用该账号");
            btn_Stop.setBackgroundResource(R.drawable.shape_green_big);
        }
        if (studentModel.getMustEditPassword()) {//根据实体类中的值决定密码修改提示图片
            Glide.with(this).load(R.mipmap.switch_on).into(iv_MustEditPassword);
        } else {
            Glide.with(this).load(R.mipmap.switch_off).into(iv_MustEditPassword);
        }
        //设置姓名修改点击事件
        LL_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current model is passed so the dialog starts from the latest values, not
                // those from launch.
                dialog.ShowDialog_EditMemberData("Name", studentModel);
            }
        });
        //设置昵称点击事件
        LL_Alias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.ShowDialog_EditMemberData("Alias", studentModel);
            }
        });
        //联系电话点击事件
        LL_PhoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studentModel.getCellPhone().isEmpty() || Tool.equals(studentModel.getCellPhone(), ""))//若手机为空，提示
                {
                    Toast.makeText(SetStudentInfoActivity.this, "暂无填写手机号码，无法拨打电话", Toast.LENGTH_SHORT).show();
                } else {//拨打电话
                    Tool.call(SetStudentInfoActivity.this, studentModel.getCellPhone());
                }
            }
        });
        //设置联系电话修改点击事件
        RL_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.ShowDialog_EditMemberData("PhoneNumber", studentModel);
            }
        });
        //设置密码设置点击事件
        LL_PassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 pairs with onActivityResult, which accepts only result code 2
                // with a PassWord extra holding the new password.
                Intent intent = new Intent(SetStudentInfoActivity.this, PassWordActivity.class);
                intent.putExtra("TeacherModel", new TeacherModel());//传递数据
                intent.putExtra("Type", "UpPassWord");//传递类型
                startActivityForResult(intent, 1);//跳转
            }
        });

        //返回结束
        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //停用或者启用按钮设置点击事件
        btn_Stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tool.hasNetwork(SetStudentInfoActivity.this)) {//有网络连接就允许接下来的操作
                    // The button toggles between status 1 and 2 (disabled) only; for any other
                    // status a tap does nothing.
                    if (studentModel.getStatus() == 1)//若状态是正常状态，点击停用按钮，现设置为停用
                    {
                        // Status 1 becomes 2 and 2 becomes 1; the text fields go out empty and the
                        // flag keeps its current value, so only the status changes locally.
                        UpDate("", "", "", "", studentModel.getMustEditPassword(), 2);
                    } else if (studentModel.getStatus() == 2) {
                        UpDate("", "", "", "", studentModel.getMustEditPassword(), 1);
                    }
                } else {//提示用户打开网络连接
                    Toast.makeText(SetStudentInfoActivity.this, "网络连接未打开", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //转班按钮设置点击
        btn_Move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetStudentInfoActivity.this, SelectSchoolClassActivity.class);
                intent.putExtra("studentid", studentModel.getStudentid());
                startActivity(intent);
            }
        });
        //设置学生必须修改密码按钮
        RL_MustEditPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the inverted flag with the current status; the switch image flips only
                // once the server accepts it.
                UpDate("", "", "", "", !studentModel.getMustEditPassword(), studentModel.getStatus());
            }
        });


    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: another request code, any other result or missing data
        // leaves the password untouched.
        if (requestCode == 1 && resultCode == 2 && data != null) {//密码设置页面返回新密码
            if (Tool.hasNetwork(this)) {
                UpDate("", "", "", data.getStringExtra("PassWord"), studentModel.getMustEditPassword(), studentModel.getStatus());
            } else {
                Toast.makeText(this, "网络连接未打开", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Sends all fields to StudentBiz for this student's class and id. Every caller passes empty
     * Name, Alias and CellPhone, and Password is empty except after the password screen. On
     * success the local model takes the new password if one was given, plus the status and flag,
     * and the grid, stop button and switch image are redrawn from it; on failure nothing local
     * changes.
     */
    private void UpDate(String Name, String Alias, String CellPhone, String Password, boolean MustEditPassword, int status) {
        // Hidden again in both OnSuccess and onFail.
        loadingDialog.ShowDialog_Loading();
        new StudentBiz(SetStudentInfoActivity.this).setStudentDataForTeacher(studentModel.getSchoolclassid(), studentModel.getStudentid(), Name, Alias, CellPhone, Password, MustEditPassword, status,
                new StudentBiz.OnSetStudentDataForTeacher() {
                    @Override
                    public void OnSuccess() {
                        // An empty password means it was not changed, so the grid is rebuilt only
                        // when a new one came back from the password screen.
                        if (!Tool.equals(Password, "")) {
                            studentModel.setStudentpassword(Password);
                            List<String> list = Tool.getList(studentModel.getStudentpassword());
                            // Refills the list the adapter already holds instead of replacing it,
                            // so notifyDataSetChanged shows the new items.
                            mList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                mList.add(list.get(i));
                            }
                            mBaseAdapter.notifyDataSetChanged();
                        }
                        studentModel.setStatus(status);
                        studentModel.setMustEditPassword(MustEditPassword);
                        // Same rendering as initViews; a status other than 1 or 2 leaves the
                        // button and icon as they were.
                        switch (studentModel.getStatus()) {
                            case 1:
                                imgUnuse.setVisibility(View.GONE);
                                btn_Stop.setText("停用该账号");
                                btn_Stop.setBackgroundResource(R.drawable.shape_red_big);
                                break;
                            case 2:
                                imgUnuse.setVisibility(View.VISIBLE);
                                btn_Stop.setText("启用该账号");
                                btn_Stop.setBackgroundResource(R.drawable.shape_green_big);
                                break;
                        }
                        if (studentModel.getMustEditPassword()) {//根据实体类中的值决定密码修改提示图片
                            Glide.with(SetStudentInfoActivity.this).load(R.mipmap.switch_on).into(iv_MustEditPassword);
                        } else {
                            Glide.with(SetStudentInfoActivity.this).load(R.mipmap.switch_off).into(iv_MustEditPassword);
                        }
                        loadingDialog.DialogHide();
                        // Set here too so status, flag and password changes reach the caller as
                        // well as text edits.
                        setResult(213);
                    }

                    @Override
                    public void onFail(int ErrorCode, String message) {
                        loadingDialog.DialogHide();
                        // The server's message is appended to the failure text, and the model
                        // keeps its old values.
                        Toast.makeText(SetStudentInfoActivity.this, "更新失败" + message, Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
