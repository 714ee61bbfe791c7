/*
 * Lets a teacher turn one book into a listen-and-read homework and assign it to chosen classes.
 * Book details and default repeat counts come from the launching Intent. The teacher's classes are
 * fetched asynchronously into the list the adapter already holds. The header view's two counters
 * and two date pickers write their results into fields. Tapping add first creates the homework on
 * the server; its success callback then attaches it to each selected class with the current start
 * and end strings, and the screen closes once every one of those calls has answered.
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
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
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

public class SetBookHomeworkActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.lvSchoolClass)
    ListView lvSchoolClass;
    @BindView(R.id.txtAdd)
    TextView txtAdd;
    SelectSchoolClassAdapter selectSchoolClassAdapter;
    TextView txtStartDate,txtEndDate;
    private int gameid=0;
    private int levelid=0;
    private int bookid=0;
    private String bookname="";
    private String booklogo="";
    private String bookaudio="";
    /**
     * Pickers write these as yyyy-MM-dd HH:mm strings; the same strings are shown in the header
     * and sent with every class assignment.
     */
    private String startdate="";
    private String enddate="";
    /**
     * Default repeat counts, kept when the Intent's Listen/Read extras are missing or not
     * positive; the header counters overwrite them later.
     */
    private int listen=3;
    private int read=3;
    private TimePickerView tpvStart,tpvEnd;
    TeacherModel teacherModel;
    List<SchoolClassModel> schoolClassModelList;
    /**
     * Holds only the checked items of schoolClassModelList, rebuilt on each adapter callback; it
     * is read when the add button is tapped.
     */
    List<SchoolClassModel> schoolClassSelectedList;
    /**
     * Counts answered class assignments, failures included, so the screen knows when every request
     * has come back.
     */
    private int addschoolclasscount=0;
    @Override
    protected void initVariables() {
        Intent intent=getIntent();
        gameid=intent.getIntExtra("GameID",0);
        levelid=intent.getIntExtra("LevelID",0);
        bookid=intent.getIntExtra("BookID",0);
        bookname=intent.getStringExtra("BookName");
        booklogo=intent.getStringExtra("BookLogo");
        bookaudio=intent.getStringExtra("BookAudio");
        int listencount=intent.getIntExtra("Listen",0);
        int readcount=intent.getIntExtra("Read",0);
        // Only a positive extra replaces the default: Listen=0 leaves listen at 3, while Listen=5
        // sets it to 5.
        if(listencount>0){
            listen=listencount;
        }
        if(readcount>0){
            read=readcount;
        }
        startdate = DateUtil.getDateAndTime();
        enddate = DateUtil.AddDaysAndTime(1);
        schoolClassSelectedList=new ArrayList<>();
        schoolClassModelList=new ArrayList<>();
        // The adapter keeps this same list instance, so loadData must add into it rather than
        // assign a new list, or the ListView would never show the classes.
        selectSchoolClassAdapter=new SelectSchoolClassAdapter(SetBookHomeworkActivity.this,schoolClassModelList,0 );

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_book_homework);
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
        // Inflated with no parent, then added as a header before setAdapter, so the counters and
        // dates scroll above the class rows.
        View headview=getLayoutInflater().inflate(R.layout.headerview_set_bookhomework, null);
        lvSchoolClass.addHeaderView(headview);
        lvSchoolClass.setAdapter(selectSchoolClassAdapter);

        AmountView avListen =headview.findViewById(R.id.avListen);
        AmountView avRead=headview.findViewById(R.id.avRead);
        LinearLayout llStartDate=headview.findViewById(R.id.llStartDate),llEndDate=headview.findViewById(R.id.llEndDate);
        txtStartDate=headview.findViewById(R.id.txtStartdate);
        txtEndDate=headview.findViewById(R.id.txtEndDate);
        txtStartDate.setText(startdate);
        txtEndDate.setText(enddate);
        tpvStart = new TimePickerView.Builder(SetBookHomeworkActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String newstartdate=Tool_Time.DateToString(date,"yyyy-MM-dd HH:mm");
                // ":00" supplies the seconds DateUtil's comparison string expects; the new start
                // is taken only if no end is set or the difference is negative, otherwise a toast
                // is shown and the old start stays.
                if(Tool.equals(enddate,"") || DateUtil.getDaysDiff(newstartdate+":00",enddate+":00")<0){
                    startdate = newstartdate;
                    txtStartDate.setText(startdate);
                }else{
                    Toast.makeText(SetBookHomeworkActivity.this,"开始时间不能比结束时间晚",Toast.LENGTH_LONG).show();
                }

            }
        }).setTitleText("作业开始时间")
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        tpvEnd = new TimePickerView.Builder(SetBookHomeworkActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String newenddate=Tool_Time.DateToString(date,"yyyy-MM-dd HH:mm");
                // Mirror of the start check: the new end is accepted only when no start is set or
                // the difference is positive.
                if(Tool.equals(startdate,"") || DateUtil.getDaysDiff(newenddate+":00",startdate+":00")>0){
                    enddate = newenddate;
                    txtEndDate.setText(enddate);
                }else{
                    Toast.makeText(SetBookHomeworkActivity.this,"结束时间不能比开始时间早",Toast.LENGTH_LONG).show();
                }
            }
        }).setTitleText("作业结束时间")
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        // Both counters are capped at 20, start from the current field values, and write every
        // change straight back into listen or read.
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
            public void onClick(View v) {
                // Opens the picker at the last accepted value, parsed with the same pattern the
                // listener writes.
                tpvStart.setDate(Tool_Time.StringToCalendar(startdate,"yyyy-MM-dd HH:mm"));
                tpvStart.show();
            }
        });
        llEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tpvEnd.setDate(Tool_Time.StringToCalendar(enddate,"yyyy-MM-dd HH:mm"));
                tpvEnd.show();
            }
        });
        selectSchoolClassAdapter.setOnSelectSchoolClassListener(new SelectSchoolClassAdapter.OnSelectSchoolClassListener() {
            @Override
            public void OnSelected(List<SchoolClassModel> schoolClassModelList) {
                // Cleared and refilled on each callback, so repeated selections never leave
                // duplicates or stale unchecked classes.
                schoolClassSelectedList.clear();
                for(SchoolClassModel schoolClassModel:schoolClassModelList){
                    if(schoolClassModel.isSelect()){
                        schoolClassSelectedList.add(schoolClassModel);
                    }
                }
            }

            @Override
            public void OnFail(int errcode, String errmsg) {

            }
        });
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured before any request, so the asynchronous callbacks compare against a
                // fixed total.
                final int schoolclasscount=schoolClassSelectedList.size();
                // teacherModel is assigned in loadData; submitting needs a logged-in teacher id
                // and at least one selected class.
                if(teacherModel.getTeachermemberid()>0 && schoolclasscount>0){
                    String title="听读作业:《"+bookname+"》";
                    String content="要求：\n";
                    // With listen 3 and read 2, content has the header line, a listen line with 3
                    // and a read line with 2; with listen 0, only the header and read lines
                    // remain.
                    if(listen>0){
                        content="要求：\n听原音："+listen+"遍\n";
                    }
                    if(read>0){
                        content+="全文朗读："+read+"遍\n";
                    }
                    HomeworkBookModel homeworkBookModel=new HomeworkBookModel();
                    homeworkBookModel.setGameid(gameid);
                    homeworkBookModel.setLevelid(levelid);
                    homeworkBookModel.setBookid(bookid);
                    homeworkBookModel.setBookname(bookname);
                    homeworkBookModel.setBooklogo(booklogo);
                    homeworkBookModel.setBookaudio(bookaudio);
                    homeworkBookModel.setListen(listen);
                    homeworkBookModel.setRead(read);
                    // Talk is always 0 here; the whole book model is serialized to JSON and sent
                    // as the homework theme.
                    homeworkBookModel.setTalk(0);
                    Gson gson=new Gson();
                    String theme=gson.toJson(homeworkBookModel);
                    final FreeHomeworkNAL freeHomeworkNAL=new FreeHomeworkNAL(SetBookHomeworkActivity.this);
                    // The trailing empty strings and zeros fill the parameters this book homework
                    // does not use.
                    freeHomeworkNAL.newFreeHomeWork(teacherModel.getSchoolmemberid(),teacherModel.getTeachermemberid(),title,content,theme,"",0,"",0,"",new FreeHomeworkNAL.OnNewFreeHomeworkListener() {
                        @Override
                        public void NewFreeHomeWorkSuccess(FreeHomeWorkModel freeHomeWorkModel) {
                            // One request per selected class, each with the same new homework id
                            // and the same start and end strings.
                            for(SchoolClassModel schoolClassModel:schoolClassSelectedList){
                                freeHomeworkNAL.AddFreeHomeworkToSchoolClass(freeHomeWorkModel.getFreeHomeworkID(),teacherModel.getTeachermemberid(),schoolClassModel.getSchoolclassid(),startdate,enddate,new FreeHomeworkNAL.OnAddFreeHomeworkToSchoolClassListener() {
                                    @Override
                                    public void OnSuccess() {
                                        addschoolclasscount++;
                                        // Both outcomes count: with 3 classes where 2 succeed and
                                        // 1 fails, the counter reaches 3 and the screen closes
                                        // with the completion toast.
                                        if(addschoolclasscount>=schoolclasscount){
                                            Toast.makeText(SetBookHomeworkActivity.this,"作业布置完成",Toast.LENGTH_LONG).show();
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void OnFail(int errcode, String errmsg) {
                                        addschoolclasscount++;
                                        if(addschoolclasscount>=schoolclasscount){
                                            Toast.makeText(SetBookHomeworkActivity.this,"作业布置完成",Toast.LENGTH_LONG).show();
                                            finish();
                                        }
                                    }
                                });
                            }
                        }

                        // If creating the homework fails, nothing is shown and the screen stays
                        // open.
                        @Override
                        public void OnFail(int errcode, String errmsg) {

                        }
                    });
                }else{
                    Toast.makeText(SetBookHomeworkActivity.this,"",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected void loadData() {
        TeacherBiz teacherBiz=new TeacherBiz(SetBookHomeworkActivity.this);
        teacherModel=teacherBiz.getLoginteacher();
        // Classes are requested only for a logged-in teacher; otherwise the list stays empty and
        // the add button cannot submit.
        if(teacherModel.getTeachermemberid()>0){
            SchoolClassNAL schoolClassNAL=new SchoolClassNAL(SetBookHomeworkActivity.this);
            schoolClassNAL.getSchoolClasslist(teacherModel.getTeachermemberid(), new SchoolClassNAL.OnGetSchoolClasslistListener() {
                @Override
                public void OnSuccess(List<SchoolClassModel> schoolClassModelList) {
                    for(SchoolClassModel schoolClassModel:schoolClassModelList){
                        // The callback parameter shadows the field, so the field is reached
                        // through the outer instance; that is the list the adapter displays.
                        SetBookHomeworkActivity.this.schoolClassModelList.add(schoolClassModel);
                    }
                    selectSchoolClassAdapter.notifyDataSetChanged();
                }

                @Override
                public void OnFail(int errcode, String errmsg) {

                }
            });
        }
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
