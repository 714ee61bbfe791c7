/*
 * Hosts two game lists in a swipeable pager with a two-tab header above it. initVariables builds
 * both fragments and an adapter that serves them from a list, so page 0 is PublicGameFragment and
 * page 1 is SchoolGameFragment. initViews then inflates the layout, binds the views and wires the
 * back button and both header taps. The pager's selection callback keeps the header highlight in
 * step with the visible page, whether the user swiped or tapped a tab.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

public class GameListFragmentActivity extends BaseFragmentActivity {

     /**
      * Filled by the view binding when initViews calls ButterKnife.bind; null before that.
      */
     ImageView imgGoBack;
     RelativeLayout rlPublicSegmentButton;
     TextView txtPublicSegmentTitle;
     RelativeLayout rlSchoolSegmentButton;
     TextView txtSchoolSegmentTitle;
     View publicSegmentLine;
     View schoolSegmentLine;
     ViewPager mViewPager;

    /**
     * The order of this list fixes the page indices: the tab handlers and onPageSelected assume
     * index 0 and index 1 match the order the fragments are added here.
     */
    private List<Fragment> fragmentList;
    private PagerAdapter mPagerAdapter;
    private PublicGameFragment publicGameFragment;
    private SchoolGameFragment SchoolGameFragment;

    @Override
    protected void initVariables() {

        fragmentList = new ArrayList<>();

        publicGameFragment = new PublicGameFragment();
        SchoolGameFragment = new SchoolGameFragment();

        fragmentList.add(publicGameFragment);
        fragmentList.add(SchoolGameFragment);

        // getItem hands back the prebuilt instances instead of creating new ones, and getCount
        // follows the list size, so adding a fragment to fragmentList adds a page.
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

    }

    /**
     * Needs mPagerAdapter from initVariables already set, otherwise the pager is given a null
     * adapter.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fragment_game_list);
        ButterKnife.bind(this);

        mViewPager.setAdapter(mPagerAdapter);

        imgGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Resets both tabs to gray text and a hidden underline first, so exactly one tab
                // ends up highlighted; e.g. moving from page 0 to 1 clears the public tab before
                // lighting the school tab.
                txtPublicSegmentTitle.setTextColor(getResources().getColor(R.color.textGray));
                txtSchoolSegmentTitle.setTextColor(getResources().getColor(R.color.textGray));
                publicSegmentLine.setVisibility(View.INVISIBLE);
                schoolSegmentLine.setVisibility(View.INVISIBLE);

                if (position == 0) {
                    txtPublicSegmentTitle.setTextColor(getResources().getColor(R.color.textBlack));
                    publicSegmentLine.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    txtSchoolSegmentTitle.setTextColor(getResources().getColor(R.color.textBlack));
                    schoolSegmentLine.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadData() {

    }

}
