/*
 * Hosts two game-list fragments in a ViewPager, with the public list on page 0 and the school list
 * on page 1, under a two-button segment header. The fragments are created once in initVariables
 * and served from fragmentList by a FragmentPagerAdapter. Tapping a segment button pages the
 * ViewPager, and onPageSelected restyles the header so the selected segment has black text and a
 * visible underline. loadData does nothing here.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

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

import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

//比赛列表
public class GameListFragmentActivity extends BaseFragmentActivity {

    @BindView(R.id.imgGoBack)
    ImageView imgGoBack;
    @BindView(R.id.rlPublicSegmentButton)
    RelativeLayout rlPublicSegmentButton;
    @BindView(R.id.txtPublicSegmentTitle)
    TextView txtPublicSegmentTitle;
    @BindView(R.id.rlSchoolSegmentButton)
    RelativeLayout rlSchoolSegmentButton;
    @BindView(R.id.txtSchoolSegmentTitle)
    TextView txtSchoolSegmentTitle;
    @BindView(R.id.publicSegmentLine)
    View publicSegmentLine;
    @BindView(R.id.schoolSegmentLine)
    View schoolSegmentLine;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * The order in fragmentList fixes the page indices, 0 for public and 1 for school, which the
     * segment buttons and onPageSelected rely on.
     */
    private PublicGameFragment publicGameFragment;
    private SchoolGameFragment SchoolGameFragment;
    private List<Fragment> fragmentList;
    private PagerAdapter mPagerAdapter;

    @Override
    protected void initVariables() {
        fragmentList = new ArrayList<>();
        publicGameFragment = new PublicGameFragment();
        SchoolGameFragment = new SchoolGameFragment();

        fragmentList.add(publicGameFragment);
        fragmentList.add(SchoolGameFragment);

        //初始化适配器
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.library_activity);
        ButterKnife.bind(this);

        // The adapter is attached after binding, because mViewPager is null until ButterKnife.bind
        // runs.
        mViewPager.setAdapter(mPagerAdapter);
        imgGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameListFragmentActivity.this.finish();
            }
        });
        rlPublicSegmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        rlSchoolSegmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        // The header changes only through this callback, so its look before any page change comes
        // from the layout.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Both segments are first reset to gray with hidden lines, and then the selected
                // one is highlighted. For example, i = 1 leaves the public title gray with its
                // line invisible, and turns the school title black with its line visible.
                txtPublicSegmentTitle.setTextColor(getResources().getColor(R.color.textGray));
                txtSchoolSegmentTitle.setTextColor(getResources().getColor(R.color.textGray));
                publicSegmentLine.setVisibility(View.INVISIBLE);
                schoolSegmentLine.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    txtPublicSegmentTitle.setTextColor(getResources().getColor(R.color.textBlack));
                    publicSegmentLine.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    txtSchoolSegmentTitle.setTextColor(getResources().getColor(R.color.textBlack));
                    schoolSegmentLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Nothing is fetched at activity level.
     */
    @Override
    protected void loadData() {
    }

}
