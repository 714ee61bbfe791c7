/*
 * Lets a teacher choose which school classes take part in a game, using two grids: the Has grid
 * lists classes already in the game and the Not grid lists classes not yet in it. loadData sends
 * the game ID from the intent, with the in-use school's and logged-in teacher's member IDs, and
 * gets both lists back in one response. ShowData then copies them into the lists the two adapters
 * already hold. A tap in the Not grid calls addBook and a tap in the Has grid calls delBook; each
 * success reloads quietly with loadData(false), so the grids follow the server. The isLoading flag
 * gates all three network paths, and the StateView shows loading or no-network, or hides once data
 * arrives.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.HomeBookBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter.SelectedSchoolClassAdapter;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter.UnSelectedSchoolClassAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 给比赛添加参赛班级
 */

public class AddGameActivity extends BaseActivity {
    /**
     * Set to true only when a list fetch starts, and cleared by every fetch callback, by the
     * offline branch and by the add and delete callbacks; while it is true, loadData, addBook and
     * delBook return without doing anything.
     */
    private boolean isLoading = false;//是否正在加载列表

    @BindView(R.id.mStateView)
    StateView mStateView;
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mGridView_Has)
    GridView mGridView_Has;
    @BindView(R.id.mGridView_Not)
    GridView mGridView_Not;

    /**
     * Stays 0 when the intent carries no GameID extra; it is sent with list fetches and add
     * requests.
     */
    private int gameid=0;
    /**
     * getStringExtra returns null when the extra is absent, so this empty default is replaced by
     * null in that case.
     */
    private String BookName="";

    /**
     * These two lists are shared with the adapters, so they are cleared and refilled in place and
     * never reassigned; that way the adapters keep showing current data.
     */
    List<SchoolClassModel> selectedSchoolClassModel;
    List<SchoolClassModel> unselectedSchoolClassModel;
    SelectedSchoolClassAdapter selectedSchoolClassAdapter;      //适配器
    UnSelectedSchoolClassAdapter unSelectedSchoolClassAdapter;      //适配器
    /**
     * Read once in initVariables; loadData dereferences both for their member IDs, so neither may
     * be null when it runs.
     */
    private SchoolModel schoolModel;
    private TeacherModel teacherModel;
    /**
     * Shown by addBook and delBook and hidden in their callbacks; the list-fetch callbacks also
     * hide it after the reload those callbacks trigger.
     */
    private DialogUtil dialog;

/*=========================================================================================================================================
 ============================================================ 生命周期方法 ===============================================================
 ========================================================================================================================================*/
    @Override
    protected void initVariables() {
        // The lists are created before the adapters so each adapter is bound to the same instances
        // ShowData later refills.
        selectedSchoolClassModel=new ArrayList<>();
        unselectedSchoolClassModel=new ArrayList<>();
        selectedSchoolClassAdapter = new SelectedSchoolClassAdapter(AddGameActivity.this, selectedSchoolClassModel);//已拥有班级
        unSelectedSchoolClassAdapter = new UnSelectedSchoolClassAdapter(AddGameActivity.this, unselectedSchoolClassModel);//未拥有班级

        Intent intent = getIntent();
        gameid = intent.getIntExtra("GameID", 0);//GameID：添加班级到比赛
        BookName = intent.getStringExtra("BookName");//标题
        // Both models are taken once at start-up and are not read again on this screen.
        schoolModel = new SchoolBiz(this).getSchoolByUsed();
        teacherModel= new TeacherBiz(this).getLoginteacher();
        dialog = new DialogUtil(this);

    }

    /**
     * Relies on initVariables having run, since it attaches the title and adapters created there.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.addbookadmin_activity);
        ButterKnife.bind(this);

        mTopBar.setTitle(BookName);
        mGridView_Has.setAdapter(selectedSchoolClassAdapter);
        mGridView_Not.setAdapter(unSelectedSchoolClassAdapter);
        // Back closes the screen; the menu button does nothing here.
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                AddGameActivity.this.finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        // The retry button runs a full reload that shows the loading state.
        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                loadData();
            }
        });
        // The tapped position indexes selectedSchoolClassModel directly, which lines up because
        // this grid's adapter wraps that same list.
        mGridView_Has.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                delBook(position);
            }
        });
        mGridView_Not.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addBook(position);
            }
        });
    }

    /**
     * The first load and retries show the loading state; the refreshes after add and delete call
     * loadData(false) so the grids stay on screen.
     */
    @Override
    protected void loadData() {
        loadData(true);
    }
    /*=========================================================================================================================================
 ============================================================ 网络请求 =====================================================================
 ========================================================================================================================================*/
    public void loadData(final boolean hasShowState)
    {
        // Ignored while a fetch is in flight, so repeated retry taps do not start parallel
        // requests.
        if(!this.isLoading) {
            if (Tool.hasNetwork(this) == true) {
                this.isLoading = true;
                if (hasShowState) {
                    mStateView.ShowStateView(StateType.Loading, this);
                    mStateView.setVisibility(View.VISIBLE);
                }
                HomeBookBiz homeBookBiz = new HomeBookBiz(AddGameActivity.this);
                homeBookBiz.GetSchoolClassListForGameID(gameid, schoolModel.getSchoolmemberid(), teacherModel.getTeachermemberid(),
                        new HomeBookBiz.OnGetMessageListener() {
                            @Override
                            public void OnSuccess(List<SchoolClassModel> selectedSchoolClassModel, List<SchoolClassModel> unselectedSchoolClassModel) {
                                ShowData(selectedSchoolClassModel, unselectedSchoolClassModel);
                                // Hides the waiting dialog left open by addBook or delBook when
                                // their success triggered this reload.
                                try {
                                    dialog.DialogHide();

                                } catch (NullPointerException e) {
                                }
                            }

                            @Override
                            public void OnFail(int Code, String Message) {
                                // The flag is cleared here directly, because ShowData, which
                                // normally clears it, is not reached on failure.
                                isLoading = false;
                                // With hasShowState false, as in a refresh after add or delete, a
                                // failure shows nothing and leaves the current grids unchanged.
                                if (hasShowState) {
                                    mStateView.ShowStateView(StateType.NullNetwork, AddGameActivity.this);
                                    mStateView.setVisibility(View.VISIBLE);
                                }
                                try {
                                    dialog.DialogHide();

                                } catch (NullPointerException e) {
                                }
                            }
                        });
            } else {
                // No request is made offline; the no-network state appears only for a load that
                // shows state.
                isLoading = false;
                if (hasShowState) {
                    mStateView.ShowStateView(StateType.NullNetwork, this);
                    mStateView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /*=========================================================================================================================================
 ============================================================ 方法 ========================================================================
 ========================================================================================================================================*/
    private void ShowData(List<SchoolClassModel> selectedSchoolClassModel ,List<SchoolClassModel> unSelectedSchoolClassModel){
        this.selectedSchoolClassModel.clear();
        for (int i=0;i<selectedSchoolClassModel.size();i++)
            this.selectedSchoolClassModel.add(selectedSchoolClassModel.get(i));
        selectedSchoolClassAdapter.notifyDataSetChanged();

        this.unselectedSchoolClassModel.clear();
        for (int i=0;i<unSelectedSchoolClassModel.size();i++)
            this.unselectedSchoolClassModel.add(unSelectedSchoolClassModel.get(i));
        unSelectedSchoolClassAdapter.notifyDataSetChanged();

        // Ends the fetch and hides the state view so the grids show.
        this.isLoading = false;
        mStateView.ShowStateView(StateType.ShowView, this);
        mStateView.setVisibility(View.GONE);

    }
    //添加班级
    private void addBook(int position)
    {
        if(!this.isLoading) {
            //判断是否联网
            if (Tool.hasNetwork(this)) {
                dialog.ShowDialog_Loading();//显示请等待对话框

                HomeBookBiz bookBiz = new HomeBookBiz(AddGameActivity.this);
                // All three IDs are read from the same list entry, so the request names the class
                // exactly as the server listed it.
                bookBiz.addBookonSchoolClass(unselectedSchoolClassModel.get(position).getSchoolmemberid(),
                        unselectedSchoolClassModel.get(position).getSchoolclassid(),
                        unselectedSchoolClassModel.get(position).getTeachermemberid(),
                        gameid,
                        new HomeBookBiz.OnAddBookonSchoolClassListener() {
                            @Override
                            public void OnSuccess() {
                                isLoading = false;
                                dialog.DialogHide();
                                Toast.makeText(AddGameActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                loadData(false);
                            }

                            @Override
                            public void OnFail(int Code, String Message) {
                                dialog.DialogHide();
                                isLoading = false;
                                // The server's failure message is shown as is, and the grids are
                                // left untouched.
                                Toast.makeText(AddGameActivity.this, Message, Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
                isLoading = false;
            }
        }
    }
    //删除班级
    private void delBook(int position)
    {
        if(!this.isLoading) {
            //判断是否联网
            if (Tool.hasNetwork(this)) {
                dialog.ShowDialog_Loading();//显示请等待对话框

                HomeBookBiz bookBiz = new HomeBookBiz(AddGameActivity.this);
                bookBiz.delBookBySchoolClassID(
                        selectedSchoolClassModel.get(position).getHomeBookID(),
                        new HomeBookBiz.OnDelBookBySchoolClassIDListener() {
                            @Override
                            public void OnSuccess() {
                                isLoading = false;
                                dialog.DialogHide();
                                Toast.makeText(AddGameActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                // Quiet reload moves the removed class back into the Not grid.
                                loadData(false);
                            }

                            @Override
                            public void OnFail(int Code, String Message) {
                                dialog.DialogHide();
                                isLoading = false;
                                Toast.makeText(AddGameActivity.this, Message, Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(this, "网络连接失败", Toast.LENGTH_SHORT).show();
                isLoading = false;
            }
        }
    }
}
