/*
 * Shows a paged ranking of students for the logged-in teacher, re-sorted by four header tabs.
 * initVariables builds the backing list, adapter and window width, and initViews uses them, so it
 * depends on initVariables having run first. initViews binds the views and routes tab clicks,
 * pull-to-refresh and load-more into loadData. loadData asks TeacherBiz for one page and either
 * replaces mList or appends to it. The shared isLoading flag blocks overlapping requests and sort
 * changes while one is pending, and setWidth restyles the header so the selected tab is wide and
 * labelled.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Rank.Adapter.RankAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.ProActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.LoadListView;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生综合排名
 */

public class Rank_All extends ProActivity {

    @BindView(R.id.mStateView) StateView mStateView;//缺省页
    @BindView(R.id.mTopBar) TopBar mTopBar;//标题栏
    @BindView(R.id.mSwipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;//列表刷新控件
    @BindView(R.id.mListView) LoadListView mListView;
    /**
     * The four header tabs; clicks on LL_1 to LL_4 set sortid to 1, 2, 3 and 5 respectively.
     */
    @BindView(R.id.LL_1) LinearLayout LL_1;
    @BindView(R.id.LL_2) LinearLayout LL_2;
    @BindView(R.id.LL_3) LinearLayout LL_3;
    @BindView(R.id.LL_4) LinearLayout LL_4;
    /**
     * Each label is visible only while its matching tab is the selected one (see setWidth).
     */
    @BindView(R.id.tv_1) TextView tv_1;
    @BindView(R.id.tv_2) TextView tv_2;
    @BindView(R.id.tv_3) TextView tv_3;
    @BindView(R.id.tv_4) TextView tv_4;
    private TeacherModel teacherModel;
    /**
     * The adapter is built with this list, and loadData clears and refills this same object rather
     * than assigning a new one before calling notifyDataSetChanged.
     */
    private List<StudentModel> mList;
    private RankAdapter mBaseAdapter;

    /**
     * Zero-based page index: reset to 0 on refresh or sort change, incremented before a load-more
     * request and decremented again if that request fails.
     */
    private int Page=0;
    private int PageSize=10;
    /**
     * Sent with every request and must be one of setWidth's cases (1, 2, 3, 5); there is no 4
     * because LL_4 uses 5.
     */
    private int sortid=1;//排序id

    /**
     * Set true just before a request is sent and false in both callbacks; while true, loadData
     * returns at once and tab clicks show a toast instead.
     */
    private boolean isLoading=false;//加载状态
    /**
     * Window width from Tool, split into twentieths by setWidth.
     */
    private int Window_Width;

    @Override
    protected void initVariables() {
        TeacherBiz teacherBiz=new TeacherBiz(this);
        // This teacher's member id is the key for every ranking request in loadData.
        teacherModel=teacherBiz.getLoginteacher();
        mList=new ArrayList<>();
        mBaseAdapter=new RankAdapter(this,this,mList);
        Window_Width= Tool.getWindow_Width(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.rank_all_activity);
        ButterKnife.bind(this);
        mListView.setAdapter(mBaseAdapter);
        // Lays out the header for the default sortid 1 before any data arrives.
        setWidth(sortid);

        //列表控件单击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, and that row's class and member IDs are
                // passed on to the member screen.
                Intent intent=new Intent(Rank_All.this,MemberActivity.class);
                intent.putExtra("SchoolClassID",mList.get(position).getSchoolclassid());//班级ID
                intent.putExtra("MemberID",mList.get(position).getMemberid());//成员ID
                startActivity(intent);
            }
        });
        //标题栏点击事件
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 0 of the current sort and replaces the list without showing
                // the full-screen state view.
                loadData(false,false);
            }
        });

        //排序部分点击事件
        LL_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already selected does nothing; switching is refused
                // while a load is pending, so sortid and Page cannot change under a response for
                // the old sort.
                if(sortid!=1){
                    if(!isLoading){
                        sortid=1;
                        setWidth(sortid);
                        loadData(false,false);
                    }else {
                        Toast.makeText(Rank_All.this,"数据加载未完毕，请稍等再试",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        LL_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortid!=2){
                    if(!isLoading){
                        sortid=2;
                        setWidth(sortid);
                        loadData(false,false);
                    }else {
                        Toast.makeText(Rank_All.this,"数据加载未完毕，请稍等再试",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        LL_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(sortid!=3){
                    if(!isLoading){
                        sortid=3;
                        setWidth(sortid);
                        loadData(false,false);
                    }else {
                        Toast.makeText(Rank_All.this,"数据加载未完毕，请稍等再试",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        LL_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth tab maps to sort id 5, matching setWidth's case 5.
                if(sortid!=5){
                    if(!isLoading){
                        sortid=5;
                        setWidth(sortid);
                        loadData(false,false);
                    }else {
                        Toast.makeText(Rank_All.this,"数据加载未完毕，请稍等再试",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //上拉加载
        mListView.setInterface(new LoadListView.IloadListener() {
            @Override
            public void onLoad() {
                // Load-more requests the next page and appends it to what is already shown.
                loadData(false,true);
            }
        });
    }

    @Override
    protected void loadData(boolean isShowState, final boolean isSaveLastData) {
        if(!isLoading){
            if(Tool.hasNetwork(this)){
                isLoading=true;
                mSwipeRefreshLayout.setRefreshing(true);//下拉刷新
                // For example, with page 0 shown, a load-more makes Page 1; a refresh or tab
                // switch sets it back to 0.
                if(isSaveLastData){
                    Page++;
                }else {
                    Page=0;
                }
                if(isShowState){
                    mStateView.ShowStateView(StateType.Loading,this);
                    mStateView.setVisibility(View.VISIBLE);
                }
                TeacherBiz teacherBiz=new TeacherBiz(this);
                teacherBiz.getStudentlistForRank_All(teacherModel.getTeachermemberid(), sortid, Page, PageSize, new TeacherBiz.OnGetStudentlistForRank_All() {
                    @Override
                    public void onSuccess(List<StudentModel> datalist) {
                        // Old items are kept only when appending, so a refresh ends with just the
                        // new page, while appending 10 new rows to 10 shown ones leaves 20.
                        List<StudentModel> oldlist=new ArrayList<>();
                        if(isSaveLastData){
                            for(int i=0;i<mList.size();i++){
                                oldlist.add(mList.get(i));
                            }
                        }
                        mList.clear();
                        for (int i = 0; i < oldlist.size(); i++) {
                            mList.add(oldlist.get(i));
                        }
                        for (int i = 0; i < datalist.size(); i++) {
                            mList.add(datalist.get(i));
                        }
                        mBaseAdapter.notifyDataSetChanged();//更新适配器
                        mSwipeRefreshLayout.setRefreshing(false);//关闭下拉刷新
                        if(isShowState){
                            mStateView.ShowStateView(StateType.ShowView,Rank_All.this);
                            mStateView.setVisibility(View.GONE);
                        }
                        // Resets the list footer so that the next load-more can fire.
                        mListView.loadComplete();
                        isLoading=false;
                    }

                    @Override
                    public void onFail(int errcode, String errmsg) {
                        Toast.makeText(Rank_All.this,errmsg,Toast.LENGTH_SHORT).show();
                        mSwipeRefreshLayout.setRefreshing(false);//关闭下拉刷新
                        if(isShowState){
                            mStateView.ShowStateView(StateType.NullNetwork,Rank_All.this);
                            mStateView.setVisibility(View.VISIBLE);
                        }
                        mListView.loadComplete();
                        //只有加载更多时页码才增加过，失败时回退
                        if(isSaveLastData){
                            Page--;
                        }
                        isLoading=false;
                    }
                });
            }else{
                // A pull-to-refresh starts the spinner itself, so it and the list footer are reset
                // here too.
                isLoading=false;
                mSwipeRefreshLayout.setRefreshing(false);//关闭下拉刷新
                mListView.loadComplete();
                // Without a network the error state is shown whatever isShowState is, and Page is
                // left unchanged.
                mStateView.ShowStateView(StateType.NullNetwork,this);
                mStateView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The selected tab gets 11/20 of the width and the other three 3/20 each; at 1080 that is 594
     * + 3×162 = 1080. Integer division can leave the sum a few pixels short, e.g. 1079 gives 593 +
     * 3×161 = 1076. The selected tab also gets its label, a 15dp left padding and vertical-only
     * centering, while the others are fully centered. A value outside 1, 2, 3 and 5 leaves the
     * header unchanged.
     */
    private void setWidth(int sort){
        switch (sort){
            case 1:
                Tool.setLinearLayoutParamsForWidth(LL_1,11*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_2,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_3,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_4,3*Window_Width/20);
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.GONE);
                tv_3.setVisibility(View.GONE);
                tv_4.setVisibility(View.GONE);
                // The padding is converted from dp so that the indent looks the same on any screen
                // density.
                LL_1.setPadding(Tool.dip2px(this,15),0,0,0);
                LL_2.setPadding(0,0,0,0);
                LL_3.setPadding(0,0,0,0);
                LL_4.setPadding(0,0,0,0);
                LL_1.setGravity(Gravity.CENTER_VERTICAL);
                LL_2.setGravity(Gravity.CENTER);
                LL_3.setGravity(Gravity.CENTER);
                LL_4.setGravity(Gravity.CENTER);
                break;
            case 2:
                Tool.setLinearLayoutParamsForWidth(LL_1,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_2,11*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_3,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_4,3*Window_Width/20);
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.VISIBLE);
                tv_3.setVisibility(View.GONE);
                tv_4.setVisibility(View.GONE);
                LL_1.setPadding(0,0,0,0);
                LL_2.setPadding(Tool.dip2px(this,15),0,0,0);
                LL_3.setPadding(0,0,0,0);
                LL_4.setPadding(0,0,0,0);
                LL_1.setGravity(Gravity.CENTER);
                LL_2.setGravity(Gravity.CENTER_VERTICAL);
                LL_3.setGravity(Gravity.CENTER);
                LL_4.setGravity(Gravity.CENTER);
                break;
            case 3:
                Tool.setLinearLayoutParamsForWidth(LL_1,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_2,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_3,11*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_4,3*Window_Width/20);
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                tv_3.setVisibility(View.VISIBLE);
                tv_4.setVisibility(View.GONE);
                LL_1.setPadding(0,0,0,0);
                LL_2.setPadding(0,0,0,0);
                LL_3.setPadding(Tool.dip2px(this,15),0,0,0);
                LL_4.setPadding(0,0,0,0);
                LL_1.setGravity(Gravity.CENTER);
                LL_2.setGravity(Gravity.CENTER);
                LL_3.setGravity(Gravity.CENTER_VERTICAL);
                LL_4.setGravity(Gravity.CENTER);
                break;
            // Case 5 is the layout for LL_4, the fourth tab.
            case 5:
                Tool.setLinearLayoutParamsForWidth(LL_1,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_2,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_3,3*Window_Width/20);
                Tool.setLinearLayoutParamsForWidth(LL_4,11*Window_Width/20);
                tv_1.setVisibility(View.GONE);
                tv_2.setVisibility(View.GONE);
                tv_3.setVisibility(View.GONE);
                tv_4.setVisibility(View.VISIBLE);
                LL_1.setPadding(0,0,0,0);
                LL_2.setPadding(0,0,0,0);
                LL_3.setPadding(0,0,0,0);
                LL_4.setPadding(Tool.dip2px(this,15),0,0,0);
                LL_1.setGravity(Gravity.CENTER);
                LL_2.setGravity(Gravity.CENTER);
                LL_3.setGravity(Gravity.CENTER);
                LL_4.setGravity(Gravity.CENTER_VERTICAL);
                break;
        }
    }
}
