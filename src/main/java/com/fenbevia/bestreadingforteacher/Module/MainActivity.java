/*
 * Builds the main screen after login: a home panel of buttons that each open one screen, and three
 * bottom tabs that switch the content area. initVariables, initViews and loadData override the
 * base class's hooks. showTab records the chosen tab in currentTab and either removes the content
 * fragment to reveal the home panel or puts a new fragment in its place. loadData runs the update
 * check unless this start already did it, and it requests the school's share settings.
 * onActivityResult handles what the profile screen reports: logging out returns to the login
 * screen, and a profile change rebuilds the My tab.
 */
package com.fenbevia.bestreadingforteacher.Module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.fenbevia.bestreadingforteacher.Biz.NewAppVersionBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Model.NewAppVersionModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.GameListFragmentActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.HomeworkListActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.MemberAudioListActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Rank.Rank_All;
import com.fenbevia.bestreadingforteacher.Module.Home.Report.SignedupListActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Teacher.SchoolAdmin_Activity;
import com.fenbevia.bestreadingforteacher.Module.Member.MyFragment;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.LoginActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.SchoolClassListFragment;
import com.fenbevia.bestreadingforteacher.Network.CommonNet;
import com.fenbevia.bestreadingforteacher.R;

/**
 * The hub after login: the home page with the entries to the Home screens, the class list and the
 * teacher's own page, switched by the three tabs at the bottom.
 */
public class MainActivity extends BaseFragmentActivity {
    /**
     * Ids of the three tab views. They also serve as tab keys, since currentTab and showTab
     * compare against these ids.
     */
    private static final int[] TABS = {R.id.tv_TabHome, R.id.tv_TabClass, R.id.tv_TabMy};

    /**
     * Only ever set to true, either by the intent extra or by a successful version check; once it
     * is true, loadData skips the check.
     */
    private boolean hasGetNewAppVersion = false;
    /**
     * Read by onActivityResult to decide whether the My page must be rebuilt.
     */
    private int currentTab = R.id.tv_TabHome;

    @Override
    protected void initVariables() {
        // BeginActivity sets it: the version check is then already done for this start.
        hasGetNewAppVersion = getIntent().getBooleanExtra("hasGetNewAppVersion", false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.teacher_main);
        // Each button opens its screen with a plain intent carrying no extras.
        openOnClick(R.id.tv_Homework, HomeworkListActivity.class);
        openOnClick(R.id.tv_MemberAudio, MemberAudioListActivity.class);
        openOnClick(R.id.tv_Rank, Rank_All.class);
        openOnClick(R.id.tv_Signedup, SignedupListActivity.class);
        openOnClick(R.id.tv_SchoolAdmin, SchoolAdmin_Activity.class);
        openOnClick(R.id.tv_Game, GameListFragmentActivity.class);
        // The loop variable is final so each listener can capture its own tab id.
        for (final int tab : TABS) {
            findViewById(tab).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        // Starts on the home tab, which also removes any fragment already sitting in fl_Content.
        showTab(R.id.tv_TabHome);
    }

    @Override
    protected void loadData() {
        if (!hasGetNewAppVersion) {
            // The arguments 0, 2 and false are passed straight to the version helper. Failure is
            // ignored and leaves the flag false, so the check runs again the next time loadData
            // runs.
            new NewAppVersionBiz(this, this, false).NewAppVersion(0, 2, new NewAppVersionBiz.OnNewAppVersionModelCallBack() {
                @Override
                public void OnSuccess(NewAppVersionModel version) {
                    hasGetNewAppVersion = true;
                }

                @Override
                public void OnFail(int errorid, String errormsg) {
                }
            });
        }
        // The share buttons read the school's Share*-<id> settings that this request saves.
        CommonNet commonNet = new CommonNet();
        commonNet.context = this;
        commonNet.setOnOnCommonListener(new CommonNet.OnCommonListener() {
            @Override
            public void OnFail(int errortype, String message) {
            }

            @Override
            public void OnSuccess(String resultJson) {
            }
        });
        // Both listener methods are empty, so neither success nor failure changes anything on this
        // screen. The school id comes from the teacher that TeacherBiz reports as logged in.
        commonNet.getShare(new TeacherBiz(this).getLoginteacher().getSchoolmemberid());
    }

    private void openOnClick(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because a bare this here would be the click
                // listener.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * Each tab press builds a fresh fragment, so switching tabs drops the old page's state, and
     * pressing the active tab rebuilds it.
     */
    private void showTab(int tab) {
        currentTab = tab;
        for (int t : TABS) {
            findViewById(t).setSelected(t == tab);
        }
        // The home panel is part of this layout rather than a fragment, so it is shown or hidden
        // directly.
        findViewById(R.id.ll_Home).setVisibility(tab == R.id.tv_TabHome ? View.VISIBLE : View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        Fragment current = manager.findFragmentById(R.id.fl_Content);
        if (tab == R.id.tv_TabHome) {
            if (current != null) {
                // Removed rather than replaced, leaving fl_Content empty so that only the home
                // panel shows. commit is asynchronous, so the removal takes effect after this
                // method returns.
                manager.beginTransaction().remove(current).commit();
            }
        } else {
            // Any tab other than home and class falls through to MyFragment.
            Fragment page = tab == R.id.tv_TabClass ? new SchoolClassListFragment() : new MyFragment();
            manager.beginTransaction().replace(R.id.fl_Content, page).commit();
        }
    }

    /**
     * Request 1 with result 1 leaves for the login screen. Result 2139 matters only while the My
     * tab is showing, because on any other tab MyFragment is built fresh when it is next shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of what the fragments started themselves are handed on to them here.
        super.onActivityResult(requestCode, resultCode, data);
        // MyFragment starts UserAdminActivity from this activity with request 1.
        if (requestCode == 1 && resultCode == 1) {
            // Logged out.
            startActivity(new Intent(this, LoginActivity.class));
            // finish closes this screen, so going back from the login page does not return here.
            finish();
        } else if (requestCode == 1 && resultCode == 2139 && currentTab == R.id.tv_TabMy) {
            // The profile changed: MyFragment reads the teacher when its view is made.
            showTab(R.id.tv_TabMy);
        }
    }
}
