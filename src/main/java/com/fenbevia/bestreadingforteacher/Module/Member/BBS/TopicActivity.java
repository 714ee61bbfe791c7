/*
 * Shows the teacher's topics as a paged list with pull-to-refresh and load-more, opens a topic's
 * detail on tap and starts AddTopicActivity to create a new one. Every load goes through loadData,
 * which reads the page and loadingType fields set by the refresh, load-more, retry and add-result
 * paths. Refresh, load-more and add-result do not start a request while hasloading is set. Refresh
 * replaces the list from page 0, load-more appends the next page, and a failed load-more steps
 * page back. On each resume the storage and audio permissions are checked, and the permissions
 * screen opens if any is missing.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.BBS;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Biz.TopicBiz;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.TopicModel;
import com.fenbevia.bestreadingforteacher.Module.Member.BBS.Adapter.TopicAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.LoadListView;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity {
    ImageView iv_Break,iv_add;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LoadListView mListView;
    StateView mStateView;
    /**
     * Backing list shared with TopicAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private List<TopicModel> mList;   //话题列表
    private TopicAdapter mBasrAdapter;
    /**
     * Set while a request is running and cleared in both callbacks.
     */
    private boolean hasloading=false;
    private boolean loadingType=false; //false是加载，true是刷新
    /**
     * Page index sent to getTopicList; refresh and the add result reset it to 0, and each
     * load-more adds 1.
     */
    private int page=0;  //加载或刷新的当前页
    private int pagesize=5;//每页加载的个数
    //录音权限标识
    private static final int REQUEST_CODE = 0;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    //录音和读写权限
    static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};


    /**
     * 回到该界面，开启权限
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        mPermissionsChecker = new PermissionsChecker(this);
        // Runs on every resume, so coming back with a permission still missing opens the
        // permissions screen again.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }

    }

    @Override
    protected void initVariables() {
        mList=new ArrayList<>();
        mBasrAdapter=new TopicAdapter(this,mList);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.topic_activity);
        ButterKnife.bind(this);
        mListView.setAdapter(mBasrAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(TopicActivity.this,TopicDetailActivity.class);
                // The detail screen receives the tapped topic's id under the "TopicID" extra.
                intent.putExtra("TopicID",mList.get(position).getTopicID());
                startActivity(intent);
            }
        });
        //添加
        iv_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TopicActivity.this,AddTopicActivity.class);
                // Request code 1 pairs with the 2139 result that AddTopicActivity sets after a
                // successful upload.
                startActivityForResult(intent, 1);
            }
        });
        //返回
        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull is ignored while a request is running; the spinner stops when that
                // request finishes.
                if (!hasloading){
                    page=0;
                    loadingType=true;
                    loadData();
                }
            }
        });

        //加载更多监听
        mListView.setInterface(new LoadListView.IloadListener() {
            @Override
            public void onLoad() {
                if (!hasloading){
                    loadingType=false;
                    // page is raised before the call so that the next page is fetched; OnFail
                    // lowers it again.
                    page++;
                    loadData();
                }
            }
        });
        //点击重新加载
        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                // Retry keeps loadingType; for load-more it requests the page after the last loaded one.
                if (!loadingType){
                    page++;
                }
                loadData();
            }
        });

    }

    //加载数据
    @Override
    protected void loadData() {
        // The state view covers the list with a loading indicator until one of the callbacks hides
        // it.
        mStateView.setVisibility(View.VISIBLE);
        mStateView.ShowStateView(StateType.Loading,this);
        hasloading=true;
        // The teacher is read from TeacherBiz on every load rather than cached.
        new TopicBiz(this).getTopicList(new TeacherBiz(this).getLoginteacher().getTeachermemberid(), page, pagesize, new TopicBiz.OnGetTopicListListener() {
            @Override
            public void OnSuccess(List<TopicModel> topicList) {
                hasloading=false;
                // For load-more, the current items are copied aside, the list is cleared and the
                // copy is put back before the new page is added; for refresh, only the new page
                // remains. For example, 5 shown items plus a page of 3 give 8 items after
                // load-more but 3 after refresh.
                List<TopicModel> list=new ArrayList<>();
                if (!loadingType){   //加载数据
                    for (int i=0;i<mList.size();i++){
                        list.add(mList.get(i));
                    }
                }
                mList.clear();     //都是清空
                if (!loadingType){
                    for (int i=0;i<list.size();i++){
                        mList.add(list.get(i));
                    }
                }
                for (int i=0;i<topicList.size();i++){   //都是加入
                    mList.add(topicList.get(i));
                }
                mBasrAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
                mListView.loadComplete();
                mStateView.setVisibility(View.GONE);
                mStateView.ShowStateView(StateType.ShowView,TopicActivity.this);
            }
            @Override
            public void OnFail(int stateCode, String message) {
                hasloading=false;
                // The "无数据" message is treated as the end of the data: no error view appears and
                // the footer text changes. On a refresh the old items stay, because only OnSuccess
                // clears the list.
                if(message.equals("无数据")){
                    mStateView.setVisibility(View.GONE);
                    mStateView.ShowStateView(StateType.ShowView,TopicActivity.this);
                    mListView.setLoadingText("已经到底拉");
                }else{
                    // Any other failure shows the no-network state view, whose button retries
                    // through OnBtnClick.
                    mStateView.setVisibility(View.VISIBLE);
                    mStateView.ShowStateView(StateType.NullNetwork,TopicActivity.this);
                    Toast.makeText(TopicActivity.this, message, Toast.LENGTH_SHORT).show();
                }
                // Undoes the page increment from load-more so the same page is requested again;
                // a refresh keeps page at 0.
                if (!loadingType){
                    page--;
                }
                mListView.loadComplete();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });



    }


    //刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退出 on the permissions screen cancels it; this screen then closes instead of opening
        // it again on resume.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }
        // AddTopicActivity sends back 2139 after a successful upload; the list then reloads from
        // page 0 unless a request is already running.
        if(requestCode == 1&& resultCode==2139){
            //页面返回刷新
            Toast.makeText(this, "正在刷新", Toast.LENGTH_SHORT).show();
            if (!hasloading){
                loadingType=true;
                page=0;
                loadData();
            }
        }
    }
}
