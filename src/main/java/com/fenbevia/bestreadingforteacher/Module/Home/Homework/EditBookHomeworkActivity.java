/*
 * Lets a teacher edit an existing book-reading homework. It reads the homework and book fields
 * from the launching Intent, shows listen and read repeat counts and a start and end time in a
 * list header, and lists the teacher's classes below it for selection. initVariables must run
 * before initViews, because the adapter and lists it creates are used there; loadData then fills
 * the shared class list and pre-selects the class named by the Intent. Tapping the edit button
 * sends the updated homework as JSON and, once that succeeds, attaches it to each selected class,
 * closing after every attach call has answered.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Common.Tool_Time;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.SelectSchoolClassAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.NAL.SchoolClassNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.AmountView;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditBookHomeworkActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.lvSchoolClass)
    ListView lvSchoolClass;
    @BindView(R.id.txtEdit)
    TextView txtEdit;

    /**
     * Each picker is built once in initViews and reused on every tap; the row's click handler
     * first moves it to the current value.
     */
    private TimePickerView tpvStart;
    private TimePickerView tpvEnd;
    TextView txtStartDate;
    TextView txtEndDate;

    TeacherModel teacherModel;
    SelectSchoolClassAdapter selectSchoolClassAdapter;
    /**
     * The adapter holds this same list object, so loadData fills it in place and then notifies the
     * adapter; assigning a new list here would leave the adapter showing the old one.
     */
    List<SchoolClassModel> schoolClassModelList;
    /**
     * Classes the homework is attached to on save; loadData seeds it with the pre-selected class
     * and OnSelected rebuilds it after each change in the adapter.
     */
    List<SchoolClassModel> schoolClassSelectedList;

    /**
     * freehomeworkschoolclassid is used only for the date update; freehomeworkid identifies the
     * homework for both the content update and each attach call.
     */
    private int freehomeworkschoolclassid=0;
    private int freehomeworkid=0;
    private int schoolclassid=0;
    private int gameid = 0;
    private int levelid = 0;
    private int bookid = 0;
    private String bookname = "";
    private String booklogo="";
    private String bookaudio="";
    /**
     * Held as "yyyy-MM-dd HH:mm"; an empty string means unset, which makes the picker for the
     * other end skip its ordering check.
     */
    private String startdate = "";
    private String enddate = "";
    /**
     * Repeat counts; initViews feeds them into the two steppers, which write changes back here.
     */
    private int listen = 3;
    private int read = 3;
    /**
     * Incremented by every attach callback, success or failure, and compared with the number of
     * selected classes to decide when to close.
     */
    private int addschoolclasscount=0;

    @Override
    protected void initVariables() {
        Intent intent=getIntent();
        freehomeworkschoolclassid=intent.getIntExtra("FreeHomeworkSchoolClassID",0);
        freehomeworkid=intent.getIntExtra("FreeHomeworkID",0);

        schoolclassid=intent.getIntExtra("SchoolClassID",0);
        gameid=intent.getIntExtra("GameID",0);
        levelid=intent.getIntExtra("LevelID",0);
        bookid=intent.getIntExtra("BookID",0);
        bookname=intent.getStringExtra("BookName");
        booklogo=intent.getStringExtra("BookLogo");
        bookaudio=intent.getStringExtra("BookAudio");
        startdate=intent.getStringExtra("StartDate");
        enddate=intent.getStringExtra("EndDate");
        // A missing extra gives 0, and a count of 0 leaves its line out of the homework content
        // built on save.
        listen=intent.getIntExtra("Listen",0);
        read=intent.getIntExtra("Read",0);

        teacherModel= new TeacherBiz(this).getLoginteacher();
        schoolClassSelectedList=new ArrayList<>();
        schoolClassModelList=new ArrayList<>();
        // Receives the shared list and the class id from the Intent.
        selectSchoolClassAdapter=new SelectSchoolClassAdapter(this,schoolClassModelList,schoolclassid);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_book_homework);
        ButterKnife.bind(this);
        mTopBar.setTitle(bookname);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });

        // The header carries the count steppers and the date rows, so they scroll together with
        // the class list.
        View headerview=getLayoutInflater().inflate(R.layout.headerview_set_bookhomework,null);
        // The header is added before setAdapter, which older Android ListView versions require. It
        // also takes list position 0, ahead of the adapter's rows.
        lvSchoolClass.addHeaderView(headerview);
        lvSchoolClass.setAdapter(selectSchoolClassAdapter);

        AmountView avListen=headerview.findViewById(R.id.avListen);
        AmountView avRead=headerview.findViewById(R.id.avRead);
        LinearLayout llStartDate=headerview.findViewById(R.id.llStartDate);
        LinearLayout llEndDate=headerview.findViewById(R.id.llEndDate);
        txtStartDate=headerview.findViewById(R.id.txtStartdate);
        txtEndDate=headerview.findViewById(R.id.txtEndDate);
        txtStartDate.setText(startdate);
        txtEndDate.setText(enddate);

        tpvStart= new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The format has minute precision, so the picked seconds are dropped.
                String timestr= Tool_Time.DateToString(date,"yyyy-MM-dd HH:mm");
                if(!Tool.equals(enddate,"")) {
                    // ":00" is appended to both strings so each carries seconds. A start at or
                    // after the current end (difference >= 0) is refused with a toast, and the
                    // stored start is left unchanged.
                    if (DateUtil.getDaysDiff(timestr + ":00", enddate + ":00") >= 0) {
                        Toast.makeText(EditBookHomeworkActivity.this, "开始时间不能比结束时间晚", Toast.LENGTH_LONG).show();
                    } else {
                        startdate = timestr;
                        txtStartDate.setText(startdate);
                    }
                }else{
                    startdate = timestr;
                    txtStartDate.setText(startdate);
                }
            }
        }).setTitleText("作业开始时间").setType(new boolean[]{true, true, true, true, true, false}).build();
        tpvEnd= new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String timestr= Tool_Time.DateToString(date,"yyyy-MM-dd HH:mm");
                if(!Tool.equals(startdate,"")) {
                    // This check mirrors the start check: an end at or before the current start
                    // (difference <= 0) is refused.
                    if (DateUtil.getDaysDiff(timestr + ":00", startdate + ":00") <= 0) {
                        Toast.makeText(EditBookHomeworkActivity.this, "结束时间不能比开始时间早", Toast.LENGTH_LONG).show();
                    } else {
                        enddate = timestr;
                        txtEndDate.setText(enddate);
                    }
                }else{
                    enddate = timestr;
                    txtEndDate.setText(enddate);
                }
            }
        }).setTitleText("作业结束时间").setType(new boolean[]{true, true, true, true, true, false}).build();

        // Both steppers are capped at 20 and start from the values read from the Intent.
        avListen.setMaxValue(20);
        avListen.setAmout(listen);
        avListen.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                listen=amount;
            }
        });

        avRead.setMaxValue(20);
        avRead.setAmout(read);
        avRead.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                read=amount;
            }
        });

        llStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker at the stored start; startdate is parsed with the same pattern
                // it was written with.
                tpvStart.setDate(Tool_Time.StringToCalendar(startdate,"yyyy-MM-dd HH:mm"));
                tpvStart.show();
            }
        });

        llEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tpvEnd.setDate(Tool_Time.StringToCalendar(enddate,"yyyy-MM-dd HH:mm"));
                tpvEnd.show();
            }
        });

        // The adapter reports its whole list, so only items marked selected are kept.
        selectSchoolClassAdapter.setOnSelectSchoolClassListener(new SelectSchoolClassAdapter.OnSelectSchoolClassListener() {
            @Override
            public void OnFail(int code, String msg) {

            }

            @Override
            public void OnSelected(List<SchoolClassModel> selectedlist) {
                // Clearing first lets deselected classes drop out instead of piling up.
                schoolClassSelectedList.clear();
                for(SchoolClassModel mode:selectedlist){
                    if(mode.isSelect()){
                        schoolClassSelectedList.add(mode);
                    }
                }
            }
        });

        txtEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class count is taken once at click time; the final local lets the nested
                // callbacks compare against it.
                final int schoolclasscount=schoolClassSelectedList.size();
                // Saving needs a logged-in teacher id above 0 and at least one selected class.
                if(teacherModel.getTeachermemberid()>0 && schoolclasscount>0) {
                    // Example: levelid 3 with bookname "Cat" gives 第3课:《Cat》.
                    String title="第"+levelid+"课:《"+bookname+"》";
                    String content="要求：\n";
                    // Example: listen 2 and read 0 give "要求：\n听原音：2遍\n"; the read line is skipped.
                    if(listen>0) {
                        content=content+"听原音："+listen+"遍\n";
                    }
                    if(read>0) {
                        content = content+"全文朗读："+read+"遍\n";
                    }

                    // The book resource goes to the server as a Gson JSON string, with talk fixed
                    // at 0.
                    HomeworkBookModel homeworkBookModel=new HomeworkBookModel();
                    homeworkBookModel.setGameid(gameid);
                    homeworkBookModel.setLevelid(levelid);
                    homeworkBookModel.setBookid(bookid);
                    homeworkBookModel.setBookname(bookname);
                    homeworkBookModel.setBooklogo(booklogo);
                    homeworkBookModel.setBookaudio(bookaudio);
                    homeworkBookModel.setListen(listen);
                    homeworkBookModel.setRead(read);
                    homeworkBookModel.setTalk(0);
                    Gson gson = new Gson();
                    String gameresourcedata = gson.toJson(homeworkBookModel);

                    final FreeHomeworkNAL freeHomeworkNAL = new FreeHomeworkNAL(EditBookHomeworkActivity.this);
                    freeHomeworkNAL.updateFreeHomework(freehomeworkid, title, content, gameresourcedata,
                            "", 0, "",
                            0, "", new FreeHomeworkNAL.OnUpdateFreeHomeworkListener() {
                                @Override
                                public void OnSuccess() {
                                    // Attaching starts only after the content update succeeds.
                                    // Each selected class gets its own call, carrying the current
                                    // startdate and enddate.
                                    for(SchoolClassModel mode:schoolClassSelectedList) {
                                        freeHomeworkNAL.AddFreeHomeworkToSchoolClass(freehomeworkid, teacherModel.getTeachermemberid(), mode.getSchoolclassid(), startdate, enddate, new FreeHomeworkNAL.OnAddFreeHomeworkToSchoolClassListener() {
                                            @Override
                                            public void OnSuccess() {
                                                addschoolclasscount++;
                                                // Example: with 3 classes selected, the third
                                                // callback to arrive shows the done toast and closes
                                                // the screen.
                                                if(addschoolclasscount>=schoolclasscount) {
                                                    Toast.makeText(EditBookHomeworkActivity.this, "作业修改完成", Toast.LENGTH_LONG).show();
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void OnFail(int code, String msg) {
                                                // Failures count too, so the screen still closes
                                                // once every class has answered.
                                                addschoolclasscount++;
                                                if(addschoolclasscount>=schoolclasscount) {
                                                    Toast.makeText(EditBookHomeworkActivity.this, "作业修改完成", Toast.LENGTH_LONG).show();
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void OnFail(int code, String msg) {
                                    // On failure the server message is shown and the screen stays
                                    // open, so the teacher can retry.
                                    Toast.makeText(EditBookHomeworkActivity.this, "作业修改失败！"+msg, Toast.LENGTH_LONG).show();
                                }
                            });

                    // Sent in the same click without waiting for the content update; its result is
                    // ignored. The text views hold the same values as startdate and enddate,
                    // because every accepted pick sets both together.
                    freeHomeworkNAL.updateFreeHomeworkDate(freehomeworkschoolclassid, txtStartDate.getText().toString(), txtEndDate.getText().toString(), new FreeHomeworkNAL.OnUpdateFreeHomeworkDateListener() {
                        @Override
                        public void OnSuccess() {

                        }

                        @Override
                        public void OnFail(int code, String msg) {

                        }
                    });
                }else {
                    Toast.makeText(EditBookHomeworkActivity.this, "", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Classes are fetched only for a logged-in teacher id above 0; otherwise the list stays
        // empty.
        if(teacherModel.getTeachermemberid()>0) {
            new SchoolClassNAL(this).getSchoolClasslist(teacherModel.getTeachermemberid(), new SchoolClassNAL.OnGetSchoolClasslistListener() {
                @Override
                public void OnSuccess(List<SchoolClassModel> list) {
                    // Appended into the list the adapter already holds, rather than replacing it.
                    for (SchoolClassModel item : list) {
                        schoolClassModelList.add(item);
                    }

                    // Marks the class passed in the Intent as selected and seeds the selected list
                    // with it. Saving without touching the list therefore still attaches to that
                    // class.
                    if(schoolclassid>0){
                        for (SchoolClassModel mode : schoolClassModelList) {
                            if (mode.getSchoolclassid() == schoolclassid) {
                                mode.setSelect(true);
                                schoolClassSelectedList.add(mode);
                            }
                        }
                    }

                    // One notify after all changes, so the list redraws with the pre-selection
                    // shown.
                    selectSchoolClassAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnFail(int code, String msg) {

                }
            });
        }
    }
}
