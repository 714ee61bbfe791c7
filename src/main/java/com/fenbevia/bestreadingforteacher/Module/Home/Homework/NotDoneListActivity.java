/*
 * Shows a list of students that arrives through the intent, and opens a student's member page when
 * a row is tapped. The list is read once in initVariables and given to HomeWorkNotDoneAdapter. The
 * click handler indexes the same list by row position to build the MemberActivity intent.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.HomeWorkNotDoneAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.List;

public class NotDoneListActivity extends BaseActivity {

    private List<StudentModel> studentModelList;
    private HomeWorkNotDoneAdapter mBaseAdapter_NotDone;
    TopBar mTopBar;
    ListView mListView_NotDone;

    @Override
    protected void initVariables() {
        // This activity fetches nothing itself, so this extra is the only source of rows and must
        // be present.
        studentModelList= (List<StudentModel>) getIntent().getSerializableExtra("studentModelList");
        mBaseAdapter_NotDone=new HomeWorkNotDoneAdapter(this,studentModelList);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.notdonelistactivity);
        ButterKnife.bind(this);
        mListView_NotDone.setAdapter(mBaseAdapter_NotDone);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        mListView_NotDone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NotDoneListActivity.this, MemberActivity.class);
                // Row position is used directly as an index into studentModelList, so rows must
                // follow the list's order. The tapped student's class id and member id are both
                // passed on.
                intent.putExtra("SchoolClassID", studentModelList.get(position).getSchoolclassid());
                intent.putExtra("MemberID", studentModelList.get(position).getMemberid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
