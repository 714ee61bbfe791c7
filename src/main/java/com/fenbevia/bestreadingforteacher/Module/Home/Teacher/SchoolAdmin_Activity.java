/*
 * Shows the teachers of the school from SchoolBiz.getSchoolByUsed in a vertical RecyclerView and
 * lets the user open AddTeacher_Activity to create more. loadData checks the network and the
 * isLoding flag, shows the loading state, then calls getTeacherList. Each callback resets the flag
 * and switches the StateView and the add controls. mList is the single list shared with
 * SchoolAdminAdapter, so it is cleared and refilled in place. A 2139 result for request code 1
 * triggers loadData again, and the StateView's button retries after a failure.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Teacher.Adapter.SchoolAdminAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SchoolAdmin_Activity extends BaseActivity {
    @BindView(R.id.mTopBar) TopBar mTopBar;
    @BindView(R.id.mStateView) StateView mStateView;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.tv_Add)  TextView tv_Add;

    List<TeacherModel> mList;
    SchoolAdminAdapter adapter;
    private SchoolModel schoolModel;

    /**
     * Set when a request starts and cleared in both callbacks, so repeated taps on retry or a
     * returning result cannot start overlapping list requests.
     */
    private boolean isLoding=false;
    @Override
    protected void initVariables() {
        mList=new ArrayList<>();
        // The adapter receives the same mList object that getTeacherList later clears and refills.
        adapter=new SchoolAdminAdapter(this,this,mList);
        schoolModel=new SchoolBiz(this).getSchoolByUsed();
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.schooladmin_activity);
        ButterKnife.bind(this);
        // A RecyclerView lays out nothing without a layout manager; here one is set right after
        // the adapter.
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {
                Intent intent=new Intent(SchoolAdmin_Activity.this,AddTeacher_Activity.class);
                // The top-bar menu and tv_Add both start AddTeacher_Activity with request code 1,
                // which onActivityResult matches.
                startActivityForResult(intent,1);
            }
        });
        tv_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SchoolAdmin_Activity.this,AddTeacher_Activity.class);
                startActivityForResult(intent,1);
            }
        });
        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                // The retry button reuses loadData, so it respects the same loading guard and
                // network check.
                loadData();
            }
        });

    }
    @Override
    protected void loadData() {
        if (!isLoding){
            if(Tool.hasNetwork(this)){
                isLoding=true;
                mStateView.ShowStateView(StateType.Loading,this);
                mStateView.setVisibility(View.VISIBLE);
                getTeacherList();
            }else {
                // The flag stays false when offline so the retry button can start a request once
                // the network is back.
                isLoding=false;
                mStateView.ShowStateView(StateType.NullNetwork,this);
                mStateView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getTeacherList() {

        new SchoolBiz(this).getTeacherListBySchoolMemberid(schoolModel.getSchoolmemberid(), new SchoolBiz.OnGetTeacherListBySchoolMemberid() {
            @Override
            public void OnSuccess(List<TeacherModel> list) {
                // Refilling in place keeps the list object the adapter was given;
                // notifyDataSetChanged then redraws the rows.
                mList.clear();
                for (int i = 0; i < list.size(); i++) {
                    mList.add(list.get(i));
                }
                adapter.notifyDataSetChanged();
                // Only one add control is visible at a time: a result of 3 teachers shows the
                // top-bar menu and hides tv_Add, while an empty result hides the menu and shows
                // tv_Add.
                if(mList.size()>0){
                    mTopBar.isShowMenu(true);
                    tv_Add.setVisibility(View.GONE);
                }else {
                    mTopBar.isShowMenu(false);
                    tv_Add.setVisibility(View.VISIBLE);
                }
                mStateView.ShowStateView(StateType.ShowView,SchoolAdmin_Activity.this);
                mStateView.setVisibility(View.GONE);
                isLoding=false;
            }

            @Override
            public void OnFail(int errorCode, String errorMessage) {
                Toast.makeText(SchoolAdmin_Activity.this,errorMessage,Toast.LENGTH_SHORT).show();
                // Every failure, whatever its errorCode, uses the no-network state so its retry
                // button is available, and tv_Add stays reachable.
                mStateView.ShowStateView(StateType.NullNetwork,SchoolAdmin_Activity.this);
                mStateView.setVisibility(View.VISIBLE);
                isLoding=false;
                tv_Add.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2139 is the result AddTeacher_Activity sets after a successful create; other results,
        // such as a back press, skip the reload.
        if (requestCode == 1 && resultCode == 2139) {
            loadData();
        }
    }
}
