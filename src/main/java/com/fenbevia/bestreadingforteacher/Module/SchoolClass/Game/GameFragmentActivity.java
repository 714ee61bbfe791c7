/*
 * Shows a class's games in two swipeable tabs, public and school. initVariables reads the
 * SchoolClassModel passed in the starting intent. When a network is present, loadData requests the
 * class list through HomeBookBiz. On success, or on failure state 12, it calls init, which builds
 * both fragments over the same gameModels list and attaches them to the ViewPager. Header taps set
 * the pager page, and onPageSelected restyles the headers, so the two stay in step. A StateView
 * covers the screen while loading and shows a message when the request or the network fails.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.HomeBookBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class GameFragmentActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_Break)
    ImageView iv_Break;

    @BindView(R.id.mStateView)
    StateView mStateView;

    @BindView(R.id.RL_public)
    RelativeLayout RL_public;

    @BindView(R.id.tv_public)
    TextView tv_public;

    @BindView(R.id.RL_School)
    RelativeLayout RL_School;

    @BindView(R.id.tv_school)
    TextView tv_school;

    @BindView(R.id.Line1)
    View Line1;

    @BindView(R.id.Line2)
    View Line2;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Pages in tab order: index 0 is the public fragment and index 1 the school fragment, matching
     * the header taps and onPageSelected.
     */
    private List<Fragment> mList;
    private PagerAdapter mPagerAdapter;

    PublicGameFragment publicGameFragment;

    SchoolGameFragment schoolGameFragment;

    /**
     * The same list instance is handed to both fragments in init, so whatever is added here is
     * seen by both pages.
     */
    List<GameModel> gameModels;
    SchoolClassModel schoolClassModel;


    @Override
    protected void initVariables() {
        // The starting intent must carry a SchoolClassModel under this key, since loadData reads
        // its member id and class id.
        schoolClassModel=(SchoolClassModel)getIntent().getSerializableExtra("schoolClassModel");
        gameModels=new ArrayList<>();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The book_stop layout must contain every id bound below; ButterKnife.bind searches it, so
        // binding has to follow setContentView.
        setContentView(R.layout.book_stop);
        ButterKnife.bind(this);
        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RL_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(0);
            }
        });
        RL_School.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(1);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Both headers are reset to gray and both underlines hidden first, then only the
                // selected one is highlighted. For example, selecting page 1 turns tv_school black
                // and shows Line2 while tv_public stays gray.
                tv_public.setTextColor(getResources().getColor(R.color.textGray));
                tv_school.setTextColor(getResources().getColor(R.color.textGray));
                Line1.setVisibility(View.INVISIBLE);
                Line2.setVisibility(View.INVISIBLE);
                if(i==0) {
                    tv_public.setTextColor(getResources().getColor(R.color.textBlack));
                    Line1.setVisibility(View.VISIBLE);
                }
                else if(i==1){
                    tv_school.setTextColor(getResources().getColor(R.color.textBlack));
                    Line2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Without a network no request is made and no adapter is set, so only the state view with
        // its message is shown.
        if(Tool.hasNetwork(this)){
            mStateView.ShowStateView(StateType.Loading,this);
            mStateView.setVisibility(View.VISIBLE);
            HomeBookBiz homeBookBiz = new HomeBookBiz(this);
            homeBookBiz.getClassHomeBookListBySchoolClassID(schoolClassModel.getSchoolmemberid(),schoolClassModel.getSchoolclassid(),new HomeBookBiz.OnGetClassHomeBookListBySchoolClassIDListener() {
                @Override
                public void OnSuccess(List<GameModel> gameModelList) {
                    // Results are appended to gameModels, the list instance that init passes to
                    // both fragments.
                    for (int i=0;i<gameModelList.size();i++){
                        gameModels.add(gameModelList.get(i));
                    }
                    init();
                    mStateView.ShowStateView(StateType.ShowView,GameFragmentActivity.this);
                    mStateView.setVisibility(View.GONE);
                }
                @Override
                public void OnFail(int state, String msg) {
                    // State 12 is handled like an empty success: the list is cleared and the tabs
                    // are still built. Any other failure leaves the pager without an adapter and
                    // shows msg in the state view.
                    if(state==12){
                        gameModels.clear();
                        init();
                        mStateView.ShowStateView(StateType.ShowView,GameFragmentActivity.this);
                        mStateView.setVisibility(View.GONE);
                    }else {
                        mStateView.ShowStateView(StateType.NullNetwork,GameFragmentActivity.this);
                        mStateView.setTiShiText(msg);
                        mStateView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else {
            mStateView.ShowStateView(StateType.NullNetwork,this);
            mStateView.setTiShiText("网络链接尚未打开");
            mStateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call creates new fragments and a new adapter, replacing any adapter already on the
     * pager. FragmentPagerAdapter serves the fragments from mList by position, so getCount is 2.
     */
    private void init() {
        mList = new ArrayList<>();
        publicGameFragment=new PublicGameFragment();
        publicGameFragment.setGameModels(gameModels);
        publicGameFragment.setSchoolClassModel(schoolClassModel);
        schoolGameFragment=new SchoolGameFragment();
        schoolGameFragment.setGameModels(gameModels);
        schoolGameFragment.setSchoolClassModel(schoolClassModel);
        mList.add(publicGameFragment);
        mList.add(schoolGameFragment);
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mList.get(i);
            }
            @Override
            public int getCount() {
                return mList.size();
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
    }
}
