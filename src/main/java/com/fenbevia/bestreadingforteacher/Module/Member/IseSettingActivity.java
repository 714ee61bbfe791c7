/*
 * Lets a teacher view and change the school's ISE settings: two score sliders and an on/off
 * switch. loadData fetches the login teacher and the current settings, then copies them into the
 * sliders, the labels and the fields addscore, minscore and closeise. The slider and switch
 * listeners keep those fields in step with user input. Save sends the three fields with the
 * teacher's school member id. A successful save closes the screen; a failure leaves it open.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Model.SchoolISEModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.SchoolISESettingsNAL;
import com.fenbevia.bestreadingforteacher.Network.SchoolISENet;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

public class IseSettingActivity extends BaseActivity {


    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.sbAddScore)
    SeekBar sbAddScore;
    @BindView(R.id.sbMinScore)
    SeekBar sbMinScore;
    @BindView(R.id.txtAddScore)
    TextView txtAddScore;
    @BindView(R.id.txtMinScore)
    TextView txtMinScore;
    @BindView(R.id.txtSave)
    TextView txtSave;
    @BindView(R.id.llise)
    LinearLayout llIse;
    @BindView(R.id.img_ise_switch)
    ImageView imgIse;

    /**
     * Starts as an empty model and is replaced in loadData by the login teacher. The save handler
     * reads it at click time, so it uses whatever loadData stored.
     */
    TeacherModel teacherModel = new TeacherModel();

    /**
     * These fields hold the values that save sends. They start at 0 and stay 0 if loading the
     * settings fails.
     */
    int addscore = 0;
    int minscore = 0;
    /**
     * closeise 0 pairs with the switch_on image and 1 with switch_off.
     */
    int closeise = 0;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ise_setting);
        ButterKnife.bind(this);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                IseSettingActivity.this.finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        sbMinScore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The slider position is taken directly as the score, so a progress of 30 stores
                // 30 and shows 30 in the label.
                minscore = i;
                txtMinScore.setText(i + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbAddScore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                addscore = i;
                txtAddScore.setText(i + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Each tap flips closeise between 0 and 1 with the matching image. From 0, a tap shows
        // switch_off and stores 1; the next tap restores switch_on and 0.
        llIse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeise == 0) {
                    imgIse.setBackgroundResource(R.mipmap.switch_off);
                    closeise = 1;
                } else {
                    imgIse.setBackgroundResource(R.mipmap.switch_on);
                    closeise = 0;
                }
            }
        });
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(IseSettingActivity.this, "正在保存！", Toast.LENGTH_SHORT).show();
                SchoolISESettingsNAL nal = new SchoolISESettingsNAL(IseSettingActivity.this);
                // The request carries the field values, not the slider positions. The two match
                // because the listeners update the fields on every change.
                nal.setSchoolISESettings(teacherModel.getSchoolmemberid(), addscore, minscore, closeise, new SchoolISENet.OnSchoolISEListener() {
                    @Override
                    public void onGetSchoolISESettingsSuccess(SchoolISEModel model) {
                    }

                    @Override
                    public void onSuccess(int code, String message) {
                        Toast.makeText(IseSettingActivity.this, "保存成功！", Toast.LENGTH_LONG).show();
                        IseSettingActivity.this.finish();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        Toast.makeText(IseSettingActivity.this, "保存失败！", Toast.LENGTH_LONG).show();

                    }
                });

            }
        });

    }

    @Override
    protected void loadData() {

        TeacherBiz biz = new TeacherBiz(this);
        teacherModel = biz.getLoginteacher();
        SchoolISESettingsNAL nal = new SchoolISESettingsNAL(this);
        nal.getSchoolISESettings(teacherModel.getSchoolmemberid(), new SchoolISENet.OnSchoolISEListener() {
            @Override
            public void onGetSchoolISESettingsSuccess(SchoolISEModel model) {
                txtAddScore.setText(model.getAddscore() + "分");
                txtMinScore.setText(model.getMinscore() + "分");
                // setProgress may also fire the change listeners. The fields are still assigned
                // below, so they hold the loaded values even when the progress is unchanged and no
                // callback runs.
                sbAddScore.setProgress(model.getAddscore());
                sbMinScore.setProgress(model.getMinscore());
                addscore = model.getAddscore();
                minscore = model.getMinscore();
                closeise = model.getCloseise();
                // A closeise value other than 0 or 1 hides the whole switch row. The field keeps
                // that value, and a later save sends it unchanged.
                if (model.getCloseise() == 0) {
                    imgIse.setBackgroundResource(R.mipmap.switch_on);
                } else if (model.getCloseise() == 1) {
                    imgIse.setBackgroundResource(R.mipmap.switch_off);
                } else {
                    llIse.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(int code, String message) {

            }

            @Override
            public void onFail(int error, String message) {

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
