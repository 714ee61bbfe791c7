/*
 * Builds the teacher's personal page: it inflates the teacher_my layout, shows the login teacher's
 * logo and nickname, and wires each row to its screen or action. onCreateView runs initVariables,
 * initViews and loadData in turn and returns the view that initViews inflated, so initViews must
 * run before the return. The Lab row appears only in the build whose version name matches a fixed
 * value.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.NewAppVersionBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Member.BBS.TopicActivity;
import com.fenbevia.bestreadingforteacher.Module.Member.Lab.LabActivity;
import com.fenbevia.bestreadingforteacher.R;

public class MyFragment extends Fragment {
    private View view;
    @BindView(R.id.iv_Ima)
    ImageView iv_Ima;
    @BindView(R.id.tv_TeacherName)
    TextView tv_TeacherName;
    @BindView(R.id.RL_UserAdmin)
    RelativeLayout RL_UserAdmin;
    @BindView(R.id.RL_Help)
    RelativeLayout RL_Help;
    @BindView(R.id.RL_Setting)
    RelativeLayout RL_Setting;
    @BindView(R.id.RL_Version)
    RelativeLayout RL_Version;
    @BindView(R.id.rl_isesetting)
    RelativeLayout rl_isesetting;
    @BindView(R.id.RL_Lab)
    RelativeLayout RL_Lab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        initVariables();
        initViews(inflater,container);
        loadData();
        return view;
    }

    private void initViews(LayoutInflater inflater, ViewGroup container) {
        // Inflating with attachToRoot false leaves adding the view to the container to the
        // fragment machinery.
        view=inflater.inflate(R.layout.teacher_my,container,false);
        ButterKnife.bind(this,view);
        // The Lab row is shown when Tool.equals reports that the app version name equals this
        // fixed name. Otherwise GONE removes it from the layout.
        if (Tool.equals(Tool.getAppVersionName(getContext()), "测试版")){
            RL_Lab.setVisibility(View.VISIBLE);
        }else {
            RL_Lab.setVisibility(View.GONE);
        }
        TeacherBiz biz=new TeacherBiz(getContext());
        TeacherModel teacher=biz.getLoginteacher();
        // Glide is tied to this fragment, and the boyslogo image replaces a logo that fails to
        // load.
        Glide.with(this).load(teacher.getLogoUrl()).error(R.mipmap.boyslogo).into(iv_Ima);
        tv_TeacherName.setText(teacher.getNickname());
        RL_UserAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),UserAdminActivity.class);
                // Starting from the hosting Activity with request code 1 sends the result to that
                // Activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent,1);

            }
        });

        rl_isesetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), IseSettingActivity.class);
                startActivity(intent);
            }
        });

        RL_Help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),TopicActivity.class);
                startActivity(intent);
            }
        });
        RL_Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),WeActivity.class);
                startActivity(intent);
            }
        });
        RL_Version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new NewAppVersionBiz with this fragment's context and
                // activity, then runs its version check with the arguments 0 and 2.
                NewAppVersionBiz biz=new NewAppVersionBiz(getContext(),getActivity(),true);
                biz.NewAppVersion(0,2);
            }
        });
        RL_Lab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is only reachable when the Lab row is visible, which depends on the
                // version-name check above.
                Intent intent=new Intent(getContext(),LabActivity.class);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
    }

    private void initVariables() {
    }

}
