/*
 * Runs a two-step date and time picker: the calendar is shown first, choosing a day switches to a
 * time picker preset to 22:00, and OK returns the day and time joined by a space under the "Time"
 * extra with result 2138. ShowNow switches the views between the two steps, showing or hiding the
 * back, close and OK buttons along with them. H and M follow the time picker, and Day is set only
 * when a date is picked.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.fenbevia.bestreadingforteacher.Common.Tool_Time;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

public class SelectDateViewActivity extends BaseActivity {
    @BindView(R.id.RL_Break)
    RelativeLayout RL_Break;
    @BindView(R.id.tv_Tiele)
    TextView tv_Tiele;
    @BindView(R.id.RL_Close)
    RelativeLayout RL_Close;
    @BindView(R.id.RL_Ok)
    RelativeLayout RL_Ok;

    @BindView(R.id.mCalendarView)
    MaterialCalendarView mCalendarView;//选择日期
    @BindView(R.id.mTimePicker)
    TimePicker mTimePicker;//选择时间

    /**
     * Set only from the calendar callback; OK is visible only on the time step, which opens after
     * a date is picked, so Day is filled by then.
     */
    private String Day;//选中的日期
    private String Time;//选中的时间

    /**
     * Hour and minute read by the OK button; they are reset to 22 and 0 each time the time step
     * opens.
     */
    int H;
    int M;
    /**
     * Only picks the first step shown and is reset to 1 by the default branch of ShowNow; no other
     * code reads it.
     */
    private int Now = 1;


    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_date);
        ButterKnife.bind(this);
        ShowNow(Now);
        tv_Tiele.setText("选择日期");

        RL_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back shows the calendar again; the chosen Day is kept until another date
                // is picked.
                ShowNow(1);
            }
        });
        RL_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RL_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are not zero-padded; for example H=9 and M=5 give "9:5:00", and the
                // default gives "22:0:00".
                Time = H + ":" + M + ":00";
                Intent mIntent = new Intent();
                mIntent.putExtra("Time", Day + " " + Time);
                // 2138 is the result code SelectClassActivity checks for; the caller's request
                // code decides whether this time becomes the start or the end.
                setResult(2138, mIntent);
                finish();
            }
        });
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull final MaterialCalendarView widget, @NonNull CalendarDay date, final boolean selected) {
                // Picking a date moves straight to the time step, which also resets the time to
                // 22:00.
                Day = Tool_Time.DateToString(date.getDate());
                ShowNow(2);
            }
        });

        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // The listener keeps H and M in step with the picker, so OK reads these fields and
                // never queries the picker itself.
                H = hourOfDay;
                M = minute;
            }
        });
    }

    @Override
    protected void loadData() {
    }


    /**
     * 切换显示的内容
     *
     * @param which 显示的东西
     */
    private void ShowNow(int which) {
        switch (which) {
            case 1://显示日期
                RL_Break.setVisibility(View.GONE);
                tv_Tiele.setText("选择日期");
                RL_Close.setVisibility(View.VISIBLE);
                RL_Ok.setVisibility(View.GONE);
                mCalendarView.setVisibility(View.VISIBLE);
                mTimePicker.setVisibility(View.GONE);
                break;
            case 2://显示时间

                RL_Break.setVisibility(View.VISIBLE);
                tv_Tiele.setText("选择时间");
                RL_Close.setVisibility(View.VISIBLE);
                RL_Ok.setVisibility(View.VISIBLE);
                mCalendarView.setVisibility(View.GONE);
                mTimePicker.setVisibility(View.VISIBLE);
                // Shows 12-hour mode and presets 22:00; H and M are set directly as well, so OK
                // returns 22:00 even if the picker is never touched.
                mTimePicker.setIs24HourView(false);
                mTimePicker.setCurrentHour(22);
                mTimePicker.setCurrentMinute(0);
                H = 22;
                M = 0;
                break;
            // Any other value falls back to the date step and also resets Now to 1.
            default://其他值回到日期选择
                Now = 1;
                RL_Break.setVisibility(View.GONE);
                tv_Tiele.setText("选择日期");
                RL_Close.setVisibility(View.VISIBLE);
                RL_Ok.setVisibility(View.GONE);
                mCalendarView.setVisibility(View.VISIBLE);
                mTimePicker.setVisibility(View.GONE);
                break;
        }
    }
}
