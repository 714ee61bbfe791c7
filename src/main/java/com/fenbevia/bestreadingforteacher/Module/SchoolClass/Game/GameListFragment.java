/*
 * Lists a class's games in a pull-to-refresh ListView. After a successful or state-12 load, the
 * first row is a null placeholder that opens the school library web page. setSchoolClassModel must
 * be called before the view is created, because onCreateView runs loadData at once and each
 * request and URL reads its ids. Every load goes through HomeBookBiz, rebuilds gamelist in place
 * and notifies GameAdapter. Refresh swipes, the state view button, a result from the library page,
 * onDel and the public LoadData all reach the same loadData.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.HomeBookBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Listener.onResumeListener;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game.Adapter.GameAdapter;
import com.fenbevia.bestreadingforteacher.Module.WebViewActity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class GameListFragment extends Fragment implements onResumeListener{

    @BindView(R.id.mStateView)
    StateView mStateView;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.lvGame)
    ListView lvGame;

    /**
     * Shared by reference with GameAdapter and mutated in place, never replaced, so
     * notifyDataSetChanged picks up each change.
     */
    List<GameModel> gamelist;
    GameAdapter mBaseAdapter;
    private View view;

    private SchoolClassModel schoolClassModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and binding happen before initVariables, initViews and loadData, since those
        // use lvGame, mSwipeRefreshLayout and mStateView.
        view = inflater.inflate(R.layout.classmessage_4, container, false);
        ButterKnife.bind(this,view);
        initVariables();
        initViews();
        loadData();
        return view;
    }

    private void initVariables() {
        gamelist=new ArrayList<>();
        mBaseAdapter=new GameAdapter( getContext(),getActivity(),gamelist,this);
    }

    private void initViews() {
        lvGame.setAdapter(mBaseAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mStateView.setOnBtnClickListener(new StateView.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                // In the empty-content state the button opens the library page for this school
                // member and teacher with request code 1, so onActivityResult can reload
                // afterwards. In any other state it simply retries the load.
                if(Tool.equals(mStateView.getState(),StateType.NullContent)){
                    Intent mIntent=new Intent(getContext(),WebViewActity.class);
                    mIntent.putExtra("url", "https://library.example/GameForMobile/GameList?schoolmemberid="+schoolClassModel.getSchoolmemberid()+"&schoolteacherid="+schoolClassModel.getTeachermemberid());
                    mIntent.putExtra("title","学校图书馆");
                    startActivityForResult(mIntent,1);
                }else {
                    loadData();
                }
            }
        });


        lvGame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the null placeholder row opens the library page; taps on real game rows do
                // nothing here.
                if(gamelist.get(i)==null){
                    Intent mIntent=new Intent(getContext(),WebViewActity.class);
                    mIntent.putExtra("url", "https://library.example/GameForMobile/GameList?schoolmemberid="+schoolClassModel.getSchoolmemberid()+"&schoolteacherid="+schoolClassModel.getTeachermemberid());
                    mIntent.putExtra("title","学校图书馆");
                    startActivityForResult(mIntent,1);
                }
            }
        });
    }

    private void loadData() {
        mStateView.setVisibility(View.VISIBLE);
        mStateView.ShowStateView(StateType.Loading,getContext());
        HomeBookBiz homeBookBiz = new HomeBookBiz(getContext());
        homeBookBiz.getClassHomeBookListBySchoolClassID(schoolClassModel.getSchoolmemberid(),schoolClassModel.getSchoolclassid(),new HomeBookBiz.OnGetClassHomeBookListBySchoolClassIDListener() {
            @Override
            public void OnSuccess(List<GameModel> gameModels) {
                // The list is cleared and then null is put first, so the adapter's row 0 is the
                // placeholder. For example, three returned games give four rows.
                gamelist.clear();
                gamelist.add(null);
                for (int i=0;i<gameModels.size();i++){
                    gamelist.add(gameModels.get(i));
                }
                mBaseAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
                mStateView.setVisibility(View.VISIBLE);
                mStateView.ShowStateView(StateType.ShowView, getContext());
            }

            @Override
            public void OnFail(int state, String msg) {
                gamelist.clear();
                // State 12 keeps just the placeholder row, hides the state view and sets its hint
                // and button text. Other failures leave the list empty and show the network-error
                // view over it.
                if(state==12){
                    mStateView.ShowStateView(StateType.ShowView,getContext());
                    mStateView.setVisibility(View.GONE);
                    gamelist.clear();
                    gamelist.add(null);
                    mBaseAdapter.notifyDataSetChanged();
                    mStateView.setTiShiText("该班级还没有图书哦～");
                    mStateView.setBtnTxt("添加图书");
                }else {
                    mStateView.ShowStateView(StateType.NullNetwork, getContext());
                    mBaseAdapter.notifyDataSetChanged();
                    mStateView.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    public void setSchoolClassModel(SchoolClassModel schoolClassModel) {
        this.schoolClassModel = schoolClassModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the library page was started with request code 1 and finishes with
        // result code 2139.
        if(requestCode==1&&resultCode==2139){
            loadData();
        }
    }

    @Override
    public void onDel(GameModel gameModel) {
        loadData();
    }

    /**
     * Public entry for other screens. Any exception thrown while starting the load is turned into
     * a toast asking the user to pull down to refresh.
     */
    public void LoadData() {
        try {
            loadData();
        }catch (Exception e){
            Toast.makeText(getContext(),"自动刷新作业失败，请手动下拉刷新",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume(GameModel gameModel) {

    }
}
