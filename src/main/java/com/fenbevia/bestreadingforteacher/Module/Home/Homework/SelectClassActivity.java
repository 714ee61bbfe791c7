/*
 * Lets the teacher pick one or more school classes and a date range, then assigns a free homework
 * to each picked class. initVariables reads the homework id and begin time from the launching
 * intent and builds the adapter, whose callbacks update the send button and the dates. loadData
 * fetches the teacher's classes into a shared list whose first slot is always a null placeholder.
 * The send button starts one add request per selected class, and the screen closes with result
 * 2137 once every request has answered, whether it succeeded or failed.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.SelectClassAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.NAL.SchoolClassNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SelectClassActivity extends BaseActivity {
    @BindView(R.id.mStateView)
    StateView mStateView;//异常状态显示View
    @BindView(R.id.mTopBar)
    TopBar mTopBar;//顶级Bar
    @BindView(R.id.tv_Send)
    TextView tv_Send;//发送按钮
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //是否处于加载数据状态
    private boolean isLoading = false;
    //作业起止日期
    private String startdate = "";
    private String enddate = "";
    private DialogUtil dialog;

    //teacher对象
    private TeacherModel teacherModel;
    //传进来的作业id
    private int freehomeworkid;
    private List<SchoolClassModel> mList;//List列表
    private SelectClassAdapter adapter;

    @Override
    protected void initVariables() {
        //初始化传过来的请求参数
        Intent mIntent = getIntent();
        // Falls back to 0 when the launching intent carries no "freehomeworkid" extra.
        freehomeworkid = mIntent.getIntExtra("freehomeworkid", 0);
        //TeacherModel对象
        teacherModel = new TeacherBiz(this).getLoginteacher();

        // The start date comes from the "BeginTime" extra converted by DateUtil, and the adapter's
        // getTimeData callback may replace it later.
        String Today = DateUtil.getMilliToDate(mIntent.getStringExtra("BeginTime"));
        startdate = Today;
        //dialog弹出对象
        dialog = new DialogUtil(this);

        mList = new ArrayList<>();
        // Index 0 holds a null placeholder, so every loop over mList starts at index 1 and never
        // calls isSelect on this slot.
        mList.add(null);
        adapter = new SelectClassAdapter(this, this, mList, new SelectClassAdapter.OnReturnMessageListener() {
            @Override
            public void getList(List<SchoolClassModel> list) {
                // The list passed in is ignored; the send button is recoloured from mList, which
                // the adapter was given at construction.
                BottomSendState();
            }

            @Override
            public void getTimeData(String begin, String end) {
                // Both dates are taken as reported, so an empty end date here still blocks sending
                // in the click handler.
                startdate = begin;
                enddate = end;
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.selectclassactivity);
        //绑定
        ButterKnife.bind(this);

        //绑定Adapter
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
        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                //去执行加载数据
                loadData();
            }
        });

        //发送按钮的触发点击
        tv_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection check comes first, so with no class selected the user is asked for
                // a class even when the end date is also missing.
                if (BottomSendState()) {
                    // enddate starts as "" and is set only by the adapter callback or a picker
                    // result, so sending needs an end date chosen first.
                    if (!Tool.equals(enddate, "")) {
                        //加入班级
                        AddHomeWorkToSchoolCLass();
                    } else {
                        Toast.makeText(SelectClassActivity.this, "请选择作业结束时间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SelectClassActivity.this, "请选择班级", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        boolean isGo2 = Tool.hasNetwork(this);
        if (isGo2) {
            //加载网络数据显示
            mStateView.setVisibility(View.VISIBLE);
            // While the request runs, the state view stays visible in its loading state above the
            // list.
            mStateView.ShowStateView(StateType.Loading, this);
            mStateView.setTiShiText("网络链接尚未打开");

            //查询班级列表
            SchoolClassNAL classNAL = new SchoolClassNAL(this);
            classNAL.getSchoolClasslist(new TeacherBiz(this).getLoginteacher().getTeachermemberid(), new SchoolClassNAL.OnGetSchoolClasslistListener() {
                @Override
                public void OnSuccess(List<SchoolClassModel> data) {
                    // The list is rebuilt and null is put back at index 0 to keep the placeholder
                    // rule; for example, 3 returned classes give size 4 with the classes at
                    // indices 1 to 3.
                    mList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        mList.add(data.get(i));
                    }
                    mList.add(0, null);
                    adapter.notifyDataSetChanged();

                    // On success the state view is hidden, and its type is switched to the
                    // no-network state ready for the next time it is shown.
                    mStateView.setVisibility(View.GONE);
                    mStateView.ShowStateView(StateType.NullNetwork, SelectClassActivity.this);
                }

                @Override
                public void OnFail(int code, String errInfo) {
                    // The server's error text is shown, and the state view's button calls loadData
                    // again to retry.
                    mStateView.setVisibility(View.VISIBLE);
                    mStateView.ShowStateView(StateType.NullNetwork, SelectClassActivity.this);
                    mStateView.setTiShiText(errInfo);
                }
            });

        } else {
            mStateView.setVisibility(View.VISIBLE);
            mStateView.ShowStateView(StateType.NullNetwork, this);
            mStateView.setTiShiText("网络链接尚未打开");
        }
    }

    /**
     * 发送 添加自由作业到班级
     */
    int Add_All=0;
    int position=0;
    private void AddHomeWorkToSchoolCLass() {
        boolean isGo2 = Tool.hasNetwork(this);
        if (isGo2) {
            // Both counters are reset on each send so replies from an earlier attempt do not carry
            // over into this total.
            position=0;
            Add_All=0;
            // All selected classes are counted before any request starts, so the completion check
            // compares against the full total from the first reply on.
            for (int i=1;i<mList.size();i++)
            {
                if (mList.get(i).isSelect())
                {
                    Add_All++;
                }
            }
            for (int i = 1; i < mList.size(); i++) {//要从第二个来看
                if (mList.get(i).isSelect()) {
                    // One request per selected class, each with the same homework id, teacher id
                    // and date range.
                    FreeHomeworkNAL getSchooltitlebookNAL = new FreeHomeworkNAL(this);
                    getSchooltitlebookNAL.AddFreeHomeworkToSchoolClass(freehomeworkid, teacherModel.getTeachermemberid(), mList.get(i).getSchoolclassid(), startdate, enddate, new FreeHomeworkNAL.OnAddFreeHomeworkToSchoolClassListener() {
                        @Override
                        public void OnSuccess() {
                            AddHomeWorkToSchoolCLassSwitch();
                        }

                        @Override
                        public void OnFail(int code, String errInfo) {
                            // A failure counts as a reply too, so the screen still closes after
                            // the last reply even when some classes were not added; the error text
                            // is shown as a toast.
                            AddHomeWorkToSchoolCLassSwitch();
                            Toast.makeText(SelectClassActivity.this, errInfo, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        } else {
            Toast.makeText(this, "网络连接尚未打开", Toast.LENGTH_SHORT).show();
        }
    }

    private void AddHomeWorkToSchoolCLassSwitch()
    {
        // Example: with two classes selected, Add_All is 2; the first reply makes position 1, and
        // the second makes it 2, which sets result 2137 and closes the screen.
        position++;
        if (position==Add_All)
        {
            setResult(2137);
            finish();
        }
    }
    /**
     * 返回是否可以可以发送消息
     */
    public boolean BottomSendState() {
        // Returns true as soon as any class from index 1 on is selected, and also colours the send
        // button: colour b when sending is allowed, Gray when it is not.
        boolean isOk = false;
        for (int i = 1; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                isOk = true;
                break;
            }
        }
        if (isOk) {
            tv_Send.setBackgroundColor(getResources().getColor(R.color.b));
        } else {
            tv_Send.setBackgroundColor(getResources().getColor(R.color.Gray));
        }
        return isOk;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2138, the code SelectDateViewActivity returns with its "Time" extra, is
        // taken; request code 2 sets the start date and 3 sets the end date.
        if (resultCode == 2138) {
            if (data != null) {
                if (requestCode == 2) {//开始时间
                    startdate = data.getStringExtra("Time");
                } else if (requestCode == 3) {//结束时间
                    enddate = data.getStringExtra("Time");
                }
            }
        }
    }
}
