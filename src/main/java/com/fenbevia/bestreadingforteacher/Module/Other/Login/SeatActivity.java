/*
 * Shows the teachers of the school in use as a seat grid and opens PassWordActivity in login mode
 * for the one tapped. loadData checks the network, shows a loading StateView and asks SchoolBiz
 * for the teacher list. On success Renovate rebuilds mList, which the adapter reads directly, and
 * the StateView is hidden; failure or no network keeps it visible with a message. The schoolModel
 * received by intent is forwarded to the password screen, and a 2139 result from there is passed
 * back up before this screen closes.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.Adapter.Seat_Adapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SeatActivity extends BaseActivity {

    StateView mStateView;
    TopBar mTopBar;
    ImageView iv_Top;
    GridView mGridView;

    private List<TeacherModel> mList;
    private Seat_Adapter mBaseAdapter;

    private SchoolModel schoolModel;
    private DialogUtil dialog;

    @Override
    protected void initVariables() {
        // The adapter keeps this exact list instance, so Renovate clears and refills it in place
        // rather than replacing it.
        mList = new ArrayList<TeacherModel>();
        mBaseAdapter = new Seat_Adapter(this, mList);
        dialog = new DialogUtil(this);
        // This value is only forwarded to the password screen and is not read anywhere else here.
        schoolModel = (SchoolModel) getIntent().getSerializableExtra("schoolModel");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.seat);
        ButterKnife.bind(this);
        Glide.with(this).load(R.mipmap.chooseseattips).into(iv_Top);
        mGridView.setAdapter(mBaseAdapter);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SeatActivity.this, PassWordActivity.class);
                intent.putExtra("Type", "Login");
                // The entry comes from mList, so the rebuilt model from Renovate, not the one
                // SchoolBiz returned, is passed on.
                intent.putExtra("TeacherModel", mList.get(position));
                intent.putExtra("schoolModel", schoolModel);
                // Request code 1 is the value onActivityResult matches before passing a result
                // upward.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void loadData() {
        // The school id is read before the network check, so getSchoolByUsed is called even when
        // there is no network.
        int schoolmemberid = new SchoolBiz(this).getSchoolByUsed().getSchoolmemberid();
        if (Tool.hasNetwork(this)) {
            // The loading state stays visible until one of the two callbacks replaces it.
            mStateView.ShowStateView(StateType.Loading, this);
            mStateView.setVisibility(View.VISIBLE);
            new SchoolBiz(SeatActivity.this).getTeacherListBySchoolMemberid(schoolmemberid, new SchoolBiz.OnGetTeacherListBySchoolMemberid() {
                @Override
                public void OnSuccess(List<TeacherModel> Teacherlist) {
                    Renovate(Teacherlist);
                    mStateView.ShowStateView(StateType.ShowView, SeatActivity.this);
                    mStateView.setVisibility(View.GONE);
                }

                @Override
                public void OnFail(int code, String msg) {
                    mStateView.ShowStateView(StateType.NullNetwork, SeatActivity.this);
                    mStateView.setTiShiText(msg);
                    mStateView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mStateView.ShowStateView(StateType.NullNetwork, this);
            mStateView.setTiShiText("网络链接尚未打开");
            mStateView.setVisibility(View.VISIBLE);
        }
    }

    private void Renovate(List<TeacherModel> Teacherlist) {
        mList.clear();
        int no = 0;
        int no_Row = 0;
        // no counts 1..4 across a row and no_Row grows each time a fifth entry wraps it back to 1.
        // For six teachers, entries 1-4 get row 0 and entries 5-6 get row 1, while i + 1 gives
        // each a 1-based running number.
        for (int i = 0; i < Teacherlist.size(); i++) {
            no++;
            if (no > 4) {
                no = 1;
                no_Row++;
            }
            mList.add(new TeacherModel(Teacherlist.get(i).getTeachermemberid(), Teacherlist.get(i).getUsername(), Teacherlist.get(i).getNickname(), i + 1, no_Row));
        }
        // Needed because mList was changed in place; without it the grid keeps drawing the old
        // cells.
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2139 is both received from the password screen and handed back, so that result travels
        // through this screen to its caller and this screen closes.
        if (requestCode == 1 && resultCode == 2139) {
            setResult(2139);
            finish();
        }

    }
}
