/*
 * Lets the logged-in teacher create a class in two server steps. Once the input checks pass,
 * addSchoolClass creates the class, and only when it succeeds does AddSeat create the requested
 * number of seats under the new class id. One loading dialog stays up across both calls and is
 * hidden on either failure or on final success. On success the screen opens ShareClassActivity
 * with the new class model, returns result code 2139 to its caller and closes. The click path
 * reads teacherModel and dialog, which initVariables sets.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.SchoolClassNAL;
import com.fenbevia.bestreadingforteacher.R;

public class CreateClassActivity extends BaseActivity {
    /**
     * The four view fields are assigned from CreateClassActivity_ViewBinding, which writes them
     * directly. They therefore cannot be private.
     */
    RelativeLayout RL_Break;
    EditText ET_ClassName;
    EditText ET_ClassNumber;
    Button btn_OK;

    DialogUtil dialog;
    //登录管理
    TeacherModel teacherModel;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.addclass);
        // Binding must come after setContentView, because the binding searches the window's decor
        // view for these ids.
        ButterKnife.bind(this);

        RL_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: network, a non-empty trimmed name, the name length, a
                // seat count being present, and the count being at most 65. The first check that
                // fails shows its toast and stops.
                if (Tool.hasNetwork(CreateClassActivity.this)) {
                    String Classname = ET_ClassName.getText().toString().trim();

                    if (Tool.equals(Classname, "")) {
                        Toast.makeText(CreateClassActivity.this, "班级名称不能为空", Toast.LENGTH_SHORT).show();
                    } else if (ET_ClassName.getText().toString().length() < 4) {
                        Toast.makeText(CreateClassActivity.this, "班级名字的长度太短", Toast.LENGTH_SHORT).show();
                    } else {

                        if (!Tool.equals(ET_ClassNumber.getText().toString(), "")) {
                            // An entry that is no int (too long) counts as over the limit, and
                            // zero or negative counts pass the 65 limit.
                            int count;
                            try {
                                count=Integer.parseInt(ET_ClassNumber.getText().toString());
                            } catch (NumberFormatException e) {
                                count=Integer.MAX_VALUE;
                            }
                            // For example, "40" goes on to AddClassNow, while "66" or
                            // "99999999999" (which does not fit in an int and becomes MAX_VALUE)
                            // shows the over-limit toast.
                            if (count<=65){
                                AddClassNow();
                            }else {
                                Toast.makeText(CreateClassActivity.this, "班级人数超出65人", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(CreateClassActivity.this, "请输入班级人数", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(CreateClassActivity.this, "网络连接未打开", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sends the school and teacher ids of the logged-in teacher together with the untrimmed class
     * name. The loading dialog shown here is hidden only in the failure callbacks or after the
     * seats are created.
     */
    private void AddClassNow() {
        dialog.ShowDialog_Loading();
        new SchoolClassNAL(CreateClassActivity.this).addSchoolClass(teacherModel.getSchoolmemberid(), teacherModel.getTeachermemberid(),
                ET_ClassName.getText().toString(),
                new SchoolClassNAL.OnAddSchoolClassListener() {
                    @Override
                    public void onSuccess(SchoolClassModel schoolClassModel) {
                        // The seat count is parsed again from the field rather than reused from
                        // the click check, so it uses whatever the field holds when the server
                        // answers.
                        CreatSeatCount(schoolClassModel, Integer.valueOf(ET_ClassNumber.getText().toString()));
                    }

                    @Override
                    public void onFail(int i, String ErrorException) {
                        dialog.DialogHide();
                        Toast.makeText(CreateClassActivity.this, "创建班级错误：" + ErrorException, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * schoolClassModel is final so that the listener can pass it on to ShareClassActivity once the
     * seats exist.
     */
    private void CreatSeatCount(final SchoolClassModel schoolClassModel, int count) {
        new SchoolClassNAL(CreateClassActivity.this).AddSeat(schoolClassModel.getSchoolclassid(), count, new SchoolClassNAL.OnAddSeatListener() {

            @Override
            public void onSuccess() {
                Toast.makeText(CreateClassActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
                Intent intent = new Intent(CreateClassActivity.this, ShareClassActivity.class);
                intent.putExtra("schoolClassModel", schoolClassModel);
                startActivity(intent);
                // The result is set before finish so that the calling screen receives 2139 and can
                // tell that a class was created.
                setResult(2139);
                finish();
            }

            @Override
            public void onFail(int i, String ErrorException) {
                dialog.DialogHide();
                Toast.makeText(CreateClassActivity.this, ErrorException, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void initVariables() {
        // The logged-in teacher is read once here, and its school and teacher member ids are sent
        // with addSchoolClass.
        teacherModel = new TeacherBiz(this).getLoginteacher();
        dialog = new DialogUtil(CreateClassActivity.this);
    }

    @Override
    protected void loadData() {
    }
}
