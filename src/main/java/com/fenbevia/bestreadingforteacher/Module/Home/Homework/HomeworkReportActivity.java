/*
 * Shows a report for one homework, built only from intent extras: the homework model, a list of
 * done entries, a list of not-done students and a result string. initVariables adjusts the two
 * lists and hands them to HomeWorkReportAdapter. initViews binds the views and gives the
 * RecyclerView a vertical layout manager. Nothing is loaded after that.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.HomeWorkReportAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.List;

public class HomeworkReportActivity extends BaseActivity {


    private HomeWorkReportAdapter adapter;
    private List<FreeHomeWorkShowModel> mList_Done;
    private List<StudentModel> mList_NotDone;
    private FreeHomeWorkModel freeHomeWorkModel;
    TopBar mTopBar;
    RecyclerView mRecyclerView;
    String homeworkresult = "";

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        freeHomeWorkModel = (FreeHomeWorkModel) intent.getSerializableExtra("freeHomeWorkModel");
        this.mList_Done = (List<FreeHomeWorkShowModel>) intent.getSerializableExtra("freeHomeWorkShowModelList");
        // Drops the first entry of the received done list before it reaches the adapter. The
        // caller must send at least one element, or remove(0) throws IndexOutOfBoundsException.
        mList_Done.remove(0);
        mList_NotDone = (List<StudentModel>) intent.getSerializableExtra("studentModelList");
        // Inserting at index 0 shifts every student down by one. A student at index 2 in the sent
        // list sits at index 3 in the list the adapter gets.
        mList_NotDone.add(0, null);//首位占位
        homeworkresult = intent.getStringExtra("homeworkresult");
        // Both adjusted lists go to the adapter together with the homework model and this
        // activity.
        adapter = new HomeWorkReportAdapter(freeHomeWorkModel, mList_Done, mList_NotDone,this,this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.homeworkreportactivity2);
        ButterKnife.bind(this);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
    }

    @Override
    protected void loadData() {

    }

}
