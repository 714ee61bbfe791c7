/*
 * Lists sign-ups for the logged-in teacher in pages of 20, with pull-to-refresh and loading more
 * on scroll. The adapter and this activity share one list, and callbacks only clear it or add to
 * it. loadData goes back to page 0 and replaces the contents. loadMoreData requests the page
 * chosen by the scroll listener and appends it. Both fetch through SignedupNAL and show failures
 * as a long toast.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Report;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Listener.EndLessOnScrollListener;
import com.fenbevia.bestreadingforteacher.Model.SignedupModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Report.Adapter.SignedupAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.SignedupNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SignedupListActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.rvSignedup)
    RecyclerView rvSignedup;
    @BindView(R.id.srlSignedup)
    SwipeRefreshLayout srlSignedup;

    /**
     * page is the index sent with each request and pagesize the number of records asked for per
     * page; loadData sets page back to 0.
     */
    private int page = 0, pagesize = 20;
    private List<SignedupModel> signedupModelList;
    private SignedupAdapter signedupAdapter;

    @Override
    protected void initVariables() {
        // initViews attaches the adapter created here, so this must run first. The list is never
        // replaced afterwards, which keeps the adapter reading the current data.
        signedupModelList = new ArrayList<>();
        signedupAdapter = new SignedupAdapter(SignedupListActivity.this, signedupModelList);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signedup_list);
        // Binding must follow setContentView, because it searches the window's views for the
        // annotated ids.
        ButterKnife.bind(SignedupListActivity.this);

        rvSignedup.setAdapter(signedupAdapter);
        final LinearLayoutManager manager = new LinearLayoutManager(SignedupListActivity.this, LinearLayoutManager.VERTICAL, false);
        rvSignedup.setLayoutManager(manager);
        // When the listener reports the end of the list, it passes a page index. That index is
        // stored in page before loadMoreData reads it for the request.
        rvSignedup.addOnScrollListener(new EndLessOnScrollListener(manager) {
            @Override
            public void onLoadMore(int pageIndex) {
                //设置翻页
                page = pageIndex;
                //加载更多的数据
                loadMoreData();
            }
        });

        //下拉刷新
        srlSignedup.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads from page 0 and replaces the rows already shown.
                loadData();
                srlSignedup.setRefreshing(false);
            }
        });

        //返回按钮关闭页面
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                SignedupListActivity.this.finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
    }

    @Override
    protected void loadData() {
        page= 0;
        // The logged-in teacher supplies the school and teacher ids for the request; it is read
        // again on every load.
        TeacherModel teacherModel = new TeacherBiz(SignedupListActivity.this).getLoginteacher();
        new SignedupNAL(SignedupListActivity.this).getSignedupList(teacherModel.getSchoolmemberid(), teacherModel.getTeachermemberid(), page, pagesize, new SignedupNAL.OnGetSignedupListListener() {
            @Override
            public void onSuccess(List<SignedupModel> data) {

                // Clearing before adding makes a reload replace the rows instead of appending to
                // them; notifyDataSetChanged then redraws every row.
                signedupModelList.clear();
                for (SignedupModel signedupModel : data) {
                    signedupModelList.add(signedupModel);
                }
                signedupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String msg) {

                // On failure the rows already shown stay as they were, and the message from the
                // request is displayed.
                Toast.makeText(SignedupListActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
    private void loadMoreData() {

        // Unlike loadData, this leaves page as the scroll listener set it.
        TeacherModel teacherModel = new TeacherBiz(SignedupListActivity.this).getLoginteacher();
        //获取翻页加载的数据
        new SignedupNAL(SignedupListActivity.this).getSignedupList(teacherModel.getSchoolmemberid(), teacherModel.getTeachermemberid(), page, pagesize, new SignedupNAL.OnGetSignedupListListener() {
            @Override
            public void onSuccess(List<SignedupModel> data) {
                // Results go after the rows already loaded; an empty page adds nothing but still
                // notifies the adapter.
                for (SignedupModel signedupModel : data) {
                    signedupModelList.add(signedupModel);
                }
                signedupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String msg) {

                Toast.makeText(SignedupListActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
