/*
 * Shows one school class as four swipeable pages (audio, homework, students, games), using the
 * SchoolClassModel passed in the launching intent. Tab labels with underline views are kept in
 * step with the ViewPager. initViews relies on the model and adapter that initVariables creates.
 * Audio playback stops whenever the user leaves the first page or closes the screen. Result code
 * 2139 tells the caller that the class changed. Results from the admin screen update the title,
 * reload the student list or close this screen.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Admin.SetSchoolClassInfoActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game.GameListFragment;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Homework.HomeWork_Fragment;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.MemberAudio.MemberAudioFragment;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.StudentListFragment;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

public class SchoolClassActivity extends BaseFragmentActivity {

    @BindView(R.id.RL_Title)
    RelativeLayout RL_Title;
    @BindView(R.id.iv_Break)
    ImageView iv_Break;
    @BindView(R.id.LL_Items)
    LinearLayout LL_Items;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_Title)
    TextView tv_Title;
    @BindView(R.id.iv_Admin)
    ImageView iv_Admin;
    /**
     * Five slots each, but initViews fills only indices 0 to 3, and only those are used; each
     * index equals the pager position of its page.
     */
    private TextView[] tv_Item = new TextView[5];
    private View[] Line = new View[5];
    private MemberAudioFragment AudioFragment;
    private StudentListFragment MemberFragment;
    private GameListFragment library_fragment;
    private HomeWork_Fragment HomeWorkFragment;
    private List<Fragment> mList;
    private PagerAdapter mPagerAdapter;
    /**
     * Set once the admin screen returns an updated model; the back key then returns 2139, which
     * makes the class list reload.
     */
    private boolean IsUp = false;
    /**
     * Last selected page index; onPageSelected compares it with the new position to detect leaving
     * the audio page at index 0.
     */
    int curposition = 0;
    SchoolClassModel schoolClassModel;
    private static final int REQUEST_CODE = 0; // 请求码
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    private PermissionsChecker mPermissionsChecker;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the permission screen checks both permissions
        // again and reopens it while either is still missing.
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
    }

    @Override
    protected void initVariables() {
        // The extra must be present: without it, getSchoolclassid on the next line throws a
        // NullPointerException.
        schoolClassModel = (SchoolClassModel) getIntent().getSerializableExtra("SchoolClassModel");
        AudioFragment = new MemberAudioFragment();
        AudioFragment.setSchoolClassid(schoolClassModel.getSchoolclassid());
        HomeWorkFragment = new HomeWork_Fragment();
        HomeWorkFragment.setSchoolClassid(schoolClassModel.getSchoolclassid());
        MemberFragment = new StudentListFragment();
        MemberFragment.setSchoolClassModel(schoolClassModel);
        library_fragment = new GameListFragment();
        library_fragment.setSchoolClassModel(schoolClassModel);
        // Insertion order fixes the page positions: 0 audio, 1 homework, 2 students, 3 games; the
        // tab indices and the audio check in onPageSelected depend on it.
        mList = new ArrayList<>();
        mList.add(AudioFragment);
        mList.add(HomeWorkFragment);
        mList.add(MemberFragment);
        mList.add(library_fragment);
        // getItem hands back the instances built above instead of creating new ones, so the
        // setters called on them stay in effect; getCount is 4.
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mList.get(position);
            }

            @Override
            public int getCount() {
                return mList.size();
            }
        };
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_schoolclass);
        ButterKnife.bind(this);
        mViewPager.setAdapter(mPagerAdapter);
        // With four pages and a limit of 3, every page is within range of every other, so all of
        // them stay alive once created.
        mViewPager.setOffscreenPageLimit(3);
        // The tabs and underlines are looked up by id here because they are not bound fields.
        Line[0] = findViewById(R.id.Line1);
        Line[1] = findViewById(R.id.Line2);
        Line[2] = findViewById(R.id.Line3);
        Line[3] = findViewById(R.id.Line4);
        tv_Item[0] = (TextView) findViewById(R.id.tv_Item1);
        tv_Item[1] = (TextView) findViewById(R.id.tv_Item2);
        tv_Item[2] = (TextView) findViewById(R.id.tv_Item3);
        tv_Item[3] = (TextView) findViewById(R.id.tv_Item4);
        tv_Title.setText(schoolClassModel.getClassname());
        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always returns 2139, whereas the back key returns it only when IsUp is set;
                // audio is stopped before finishing.
                setResult(2139);
                AudioFragment.stopPlay();
                finish();
            }
        });
        iv_Admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; result codes 2139 and 213 from this screen are handled in
                // onActivityResult.
                Intent intent = new Intent(SchoolClassActivity.this, SetSchoolClassInfoActivity.class);
                intent.putExtra("SchoolClassModel", schoolClassModel);
                startActivityForResult(intent, 1);
            }
        });
        tv_Item[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(0);
            }
        });
        tv_Item[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(1);
            }
        });
        tv_Item[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(2);

            }
        });
        tv_Item[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(3);

            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // All four tabs are first reset to gray with no underline, then the selected one
                // is marked.
                hide();

                Line[position].setVisibility(View.VISIBLE);
                tv_Item[position].setTextColor(getResources().getColor(R.color.Black));
                // Playback stops only when leaving page 0, e.g. moving 0→2 stops it, 1→2 does not.
                if (curposition==0&&position!=0) {
                    AudioFragment.stopPlay();
                }
                curposition = position;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void hide() {
        // The fixed bound 4 matches the four entries filled in initViews.
        for (int i = 0; i < 4; i++) {
            Line[i].setVisibility(View.INVISIBLE);
            tv_Item[i].setTextColor(getResources().getColor(R.color.textGray));
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns 2139 only if the model was updated, stops audio and finishes; false is
        // returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (IsUp)
                setResult(2139);
            AudioFragment.stopPlay();
            finish();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1, except the final branch, where result 123 reloads the games
        // page for any request code.
        if (requestCode == 1 && resultCode == 2139) {
            if (data != null) {
                // The result extra is read under the key "schoolClassModel" with a lower-case s,
                // not the "SchoolClassModel" key used when launching.
                schoolClassModel = (SchoolClassModel) data.getSerializableExtra("schoolClassModel");
                tv_Title.setText(schoolClassModel.getClassname());
                IsUp = true;
            } else {
                // 2139 without data is passed on to the caller, and this screen closes.
                setResult(2139);
                finish();
            }

        } else if (requestCode == 1 && resultCode == 213) {
            // Result 213 from the admin screen reloads the student page.
            MemberFragment.setload();
        } else if (requestCode == 1 && resultCode == 77 && data != null) {

        } else if (resultCode == 123) {
            library_fragment.LoadData();
        }
    }
}
