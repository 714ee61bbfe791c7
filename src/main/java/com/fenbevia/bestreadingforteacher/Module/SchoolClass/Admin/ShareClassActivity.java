/*
 * Displays a class's name and class number (prefix plus class id) for sharing, copies the number
 * when it is tapped, and closes on the close button. initVariables reads the model under the key
 * "schoolClassModel", and it must be present before initViews, which reads it right after
 * ButterKnife.bind fills the view fields.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

public class ShareClassActivity extends BaseActivity {
    Button btn_Close;
    TextView tv_1, tv_2;
    TextView tv_ClassName;
    TextView tv_ClassID;
    SchoolClassModel schoolClassModel;

    protected void initVariables() {
        schoolClassModel = (SchoolClassModel) this.getIntent().getSerializableExtra("schoolClassModel");
    }

    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.shareclassactivity);
        ButterKnife.bind(this);
        tv_ClassName.setText(schoolClassModel.getClassname());
        // The same class number is written to tv_ClassID, tv_1 and tv_2, but only tv_ClassID
        // copies it on tap.
        tv_ClassID.setText(schoolClassModel.getPreid() + schoolClassModel.getSchoolclassid());
        tv_1.setText(schoolClassModel.getPreid() + schoolClassModel.getSchoolclassid());
        tv_2.setText(schoolClassModel.getPreid() + schoolClassModel.getSchoolclassid());
        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ClassID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.Copy(ShareClassActivity.this, tv_ClassID.getText().toString());
                Toast.makeText(ShareClassActivity.this, "已将班级号复制到粘贴板", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
