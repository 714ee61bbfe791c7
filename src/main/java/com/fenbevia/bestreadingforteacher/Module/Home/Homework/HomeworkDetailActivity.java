/*
 * Shows one class's homework detail: who has submitted and who has not, with actions to comment on
 * the whole assignment, open a report and share it. initVariables reads the ids from the intent
 * and binds a service connection. loadData fetches the homework model; on success, getDoneList
 * fetches both student lists, filters them and hands them to setDoneList, which builds the adapter
 * once and afterwards only refreshes it. Results from the comment screen trigger either a list
 * refresh or a full reload, and the service connection is unbound in onDestroy.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.FreeHomeWorkProBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.AppConfigModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.HomeWorkDetailAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:        作业详情
 */

public class HomeworkDetailActivity extends BaseActivity {

     StateView mStateView;
     TopBar mTopBar;
     SwipeRefreshLayout mSwipeRefreshLayout;
     RecyclerView mRecyclerView;
     TextView tv_Reply;
     TextView tv_Report;

    private HomeWorkDetailAdapter mBaseAdapter_Done;
    private FreeHomeWorkModel freeHomeWorkModel;
    private String Title;
    /**
     * doneList holds submissions and, once setDoneList has run, a null entry at index 0 ahead of
     * them; notDoneList holds students with no matching submission. Both objects live as long as
     * the activity and are refilled in place.
     */
    private List<FreeHomeWorkShowModel> doneList;
    private List<StudentModel> notDoneList;
    /**
     * True until the first successful list load; it decides whether setDoneList builds the adapter
     * or only refreshes it.
     */
    private boolean isFirst = true;
    /**
     * Both come from intent extras and default to 0 when absent; the first is used for the detail
     * request and the share link, the second for the list request.
     */
    private int freehomeworkschoolclassid, schoolClassID;
    private ServiceUtil serviceProUtil_four = null;
    private PermissionsChecker mPermissionsChecker;

    /**
     * Request code for the permission screen; the comment screen uses 1, so onActivityResult can
     * tell the two apart.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Record audio and write external storage, checked again on every resume.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each resume, so returning from the permission screen while permissions are still
        // lacking opens it again, unless it returned RESULT_CANCELED, which closes this screen in
        // onActivityResult first.
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS))
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);

        // Exceptions are swallowed here, so a service link that is not ready does not interrupt
        // resume.
        try {
            serviceProUtil_four.setCallBack();
        } catch (Exception ex) {
        }

    }

    @Override
    protected void initVariables() {

        // Bound here and unbound in onDestroy; the same instance is handed to the adapter and used
        // for the Stop command on back.
        serviceProUtil_four = new ServiceUtil(HomeworkDetailActivity.this,this);
        serviceProUtil_four.bindService();

        Intent intent = getIntent();

        freehomeworkschoolclassid = intent.getIntExtra("freehomeworkschoolclassid", 0);
        schoolClassID = intent.getIntExtra("SchoolClassID", 0);
        Title = intent.getStringExtra("Title");


        doneList = new ArrayList<>();
        notDoneList = new ArrayList<>();
        // Kept for share, which puts the teacher's nickname into the shared text.
        teacherModel= new TeacherBiz(this).getLoginteacher();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.homeworkreportactivity);
        ButterKnife.bind(this);

        mTopBar.setTitle(Title);
        mTopBar.setMenuText("分享");
        mTopBar.isShowMenutext(true);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                try{
                    // Sends the Stop command over the service link before finishing; any exception
                    // is ignored, so back still closes the screen.
                    serviceProUtil_four.send_bind.toService("指令", "Stop");
                }
                catch (Exception ex)
                {
                }

                HomeworkDetailActivity.this.finish();

            }

            @Override
            public void OnMenuClick() {

                share();

            }
        });
        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                loadData();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh fetches only the two lists again, using the model already
                // loaded, not the homework detail itself.
                getDoneList();
            }
        });


        tv_Reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Ignores taps until loadData has delivered the homework model.
                if (freeHomeWorkModel == null) {
                    return;
                }

                Intent intent = new Intent(HomeworkDetailActivity.this, TeacherCommentAllFreehomeworkActivity.class);
                intent.putExtra("freehomeworkschoolclassid",freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                // A comment with no text and no audio opens the overall comment screen in add
                // mode; otherwise the existing text and audio are passed in edit mode.
                if (Tool.equals(freeHomeWorkModel.getComment(),"") && Tool.equals(freeHomeWorkModel.getCommentAudio(),""))
                {
                    intent.putExtra("Type","Add");
                }
                else
                {
                    intent.putExtra("Content",freeHomeWorkModel.getComment());
                    intent.putExtra("Audio",freeHomeWorkModel.getCommentAudio());
                    intent.putExtra("Type","Edit");
                }

                // Request code 1 routes the comment screen's result back to onActivityResult.
                startActivityForResult(intent,1);
            }
        });

        tv_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(HomeworkDetailActivity.this, HomeworkReportActivity.class);
                // doneList is passed as it stands, so after the first load it carries the null
                // entry at index 0.
                intent.putExtra("freeHomeWorkModel",freeHomeWorkModel);
                intent.putExtra("freeHomeWorkShowModelList",(Serializable)doneList);
                intent.putExtra("studentModelList",(Serializable)notDoneList);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void loadData() {

        // Without a network no request is made and the state view shows the no-network state; its
        // button calls loadData again.
        if (Tool.hasNetwork(this)) {
            mStateView.ShowStateView(StateType.Loading, this);
            mStateView.setVisibility(View.VISIBLE);
            FreeHomeWorkProBiz freeHomeWorkProBiz=new FreeHomeWorkProBiz(this);
            freeHomeWorkProBiz.getFreeHomeWorkDetail(freehomeworkschoolclassid, new FreeHomeWorkProBiz.OnGetFreeHomeWorkDetailCallBack() {
                @Override
                public void OnSuccess(FreeHomeWorkModel model) {
                    // The model must be stored before getDoneList runs, because the list request
                    // is given it and the success path in setDoneList reads its comment fields.
                    freeHomeWorkModel=model;
                    getDoneList();
                }

                @Override
                public void OnFail(int code, String msg) {
                    mStateView.ShowStateView(StateType.NullNetwork, HomeworkDetailActivity.this);
                    mStateView.setTiShiText(msg);
                    mStateView.setVisibility(View.VISIBLE);
                }
            });

        }
        else
        {
            mStateView.ShowStateView(StateType.NullNetwork, this);
            mStateView.setVisibility(View.VISIBLE);
        }
    }

    private TeacherModel teacherModel;
    /**
     * Shares only when the school in use has a positive member id. The image name comes from the
     * config item "ShareImage-" plus that id; e.g. id 12 reads "ShareImage-12". An empty value
     * picks the default logo; otherwise the value is used with "_small" appended.
     */
    private void share() {
        SchoolBiz schoolBiz = new SchoolBiz( this);
        SchoolModel schoolModel = schoolBiz.getSchoolByUsed();
        int schoolID = schoolModel.getSchoolmemberid();

        if (schoolID > 0) {

            String Title = "今日作业-来自" + schoolModel.getSchoolname();
            String Content = teacherModel.getNickname() + "刚刚布置了《" + freeHomeWorkModel.getTitle() + "》作业";
            String Url = "http://www.share-host.example/share/homework?schoolid=" + String.valueOf(schoolID) + "&freehomeworkclassid=" + String.valueOf(freehomeworkschoolclassid) + "&memberid=0";

            AppConfigBiz appConfigBiz = new AppConfigBiz(this);
            AppConfigModel appConfigModel = appConfigBiz.getByItem("ShareImage-" + String.valueOf(schoolID));
            String ImageUrl = "";
            if (appConfigModel.getValue().isEmpty()) {
                ImageUrl = "http://cdn.image-host.example/homeworklogo.jpg_small";
            } else {
                ImageUrl = "http://cdn.image-host.example/" + appConfigModel.getValue() + "_small";
            }


            AppTools.share(this, Title, Content, Url, ImageUrl);
        }
    }

    private void getDoneList() {

        FreeHomeWorkProBiz freeHomeWorkProBiz=new FreeHomeWorkProBiz(this);
        freeHomeWorkProBiz.getDoneOrNotDontList_init(freeHomeWorkModel, schoolClassID, new FreeHomeWorkProBiz.OnGetDoneOrNotDontListCallBack() {
            @Override
            public void onSuccess(List<FreeHomeWorkShowModel> doneFreeHomeWorkShowModelList, List<StudentModel> notDoneStudentModelList) {

                // Copies the submissions into the existing list object rather than replacing it,
                // so every holder of doneList sees the new rows.
                doneList.clear();
                for (int i = 0; i < doneFreeHomeWorkShowModelList.size(); i++) {
                    doneList.add(doneFreeHomeWorkShowModelList.get(i));
                }

                // Keeps only students whose member id matches no submission; e.g. students 5 and 7
                // with a submission from 7 leave just 5. doneList has no null entry yet at this
                // point, because it was just cleared and refilled.
                notDoneList.clear();
                for (int i = 0; i < notDoneStudentModelList.size(); i++) {
                    boolean isok = false;
                    for (int j = 0; j < doneList.size(); j++) {
                        if (doneList.get(j).getMemberID() == notDoneStudentModelList.get(i).getMemberid()) {
                            isok = true;
                            break;
                        }
                    }
                    if (isok == false) {
                        notDoneList.add(notDoneStudentModelList.get(i));
                    }
                }

                mStateView.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                setDoneList();
            }

            @Override
            public void OnFail(int code, String message) {

                mSwipeRefreshLayout.setRefreshing(false);
                mStateView.ShowStateView(StateType.NullNetwork, HomeworkDetailActivity.this);
                mStateView.setTiShiText(message);
                mStateView.setVisibility(View.VISIBLE);
            }
        });


    }

    private void setDoneList() {

        // The first call builds the adapter and the layout manager; later calls reuse them.
        if (isFirst) {
            isFirst = false;

            // Adds a null entry at index 0 ahead of the submissions; getDoneList clears the list
            // before each call, so only one such entry is present after every load.
            doneList.add(0, null);

            mBaseAdapter_Done = new HomeWorkDetailAdapter(HomeworkDetailActivity.this,this, serviceProUtil_four, freeHomeWorkModel, notDoneList, doneList, new HomeWorkDetailAdapter.OnHomeWorkXQCallBack() {
                @Override
                public void Del(int Location) {
                    // Removes by index into doneList, with the null entry counted, so Location 2
                    // in [null, A, B] leaves [null, A]; the result is copied back into the same
                    // list object before notifying.
                    List<FreeHomeWorkShowModel> _DoneList = new ArrayList<FreeHomeWorkShowModel>();
                    for (int i = 0; i < doneList.size(); i++) {
                        _DoneList.add(doneList.get(i));
                    }
                    _DoneList.remove(Location);

                    doneList.clear();
                    for (int i = 0; i < _DoneList.size(); i++) {
                        doneList.add(_DoneList.get(i));
                    }
                    mBaseAdapter_Done.notifyDataSetChanged();

                }

                @Override
                public void OpenService() {
                    Toast.makeText(HomeworkDetailActivity.this, "OpenService", Toast.LENGTH_SHORT).show();
                }
            });
            mRecyclerView.setAdapter(mBaseAdapter_Done);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else {
            doneList.add(0, null);
            // A later load may bring a new model, so the adapter is given it before the refresh.
            mBaseAdapter_Done.setFreeHomeWorkModel(freeHomeWorkModel);
            mBaseAdapter_Done.notifyDataSetChanged();


        }

        // The button label and colour follow the same rule as the click handler: no text and no
        // audio means add, anything else means edit.
        if (Tool.equals(freeHomeWorkModel.getComment(), "") && Tool.equals(freeHomeWorkModel.getCommentAudio(), ""))
        {
            tv_Reply.setText("作业总评");
            tv_Reply.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_green_big));
        }
        else
        {
            tv_Reply.setText("修改总评");
            tv_Reply.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_oranger_big));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退出 on the permissions screen cancels it; this screen then closes instead of opening
        // it again on resume.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }

        // Only results for request 1 that carry no data intent act here: 2139 fetches the lists
        // again, 2138 reloads the detail and then the lists.
        if (requestCode == 1&&resultCode==2139&&data==null)
        {
            getDoneList();
        }
        else if (requestCode == 1&&resultCode==2138&&data==null)
        {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Pairs with bindService in initVariables; errors during unbind are ignored.
            serviceProUtil_four.unbindService();
        } catch (Exception ex) {
        }

    }

}
