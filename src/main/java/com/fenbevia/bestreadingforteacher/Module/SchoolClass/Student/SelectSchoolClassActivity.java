/*
 * Moves one student, whose id arrives as the intent extra "studentid", into one or more school
 * classes picked from a list. The lists and the adapter are built in initVariables, and initViews
 * attaches the adapter, so that step has to come first. loadData asks SchoolClassNAL for the
 * logged-in teacher's school classes and appends them to the list the adapter shows. Selection
 * changes rebuild selectedSchoolClassList and enable the move button only when something is
 * picked. The move button sends one request per selected class and closes the screen once every
 * request has answered.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.SelectSchoolClassAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.SchoolClassNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolClassActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar tpGoBack;
    @BindView(R.id.pb_progress)
    ProgressBar pbstatus;
    SelectSchoolClassAdapter selectSchoolClassAdapter;
    @BindView(R.id.lvSchoolClass)
    ListView lvSchoolClass;
    @BindView(R.id.txtMove)
    TextView txtMove;
    /**
     * Shared with the adapter, which was given this same list, so appending here and calling
     * notifyDataSetChanged refreshes the rows.
     */
    List<SchoolClassModel> schoolClassList;
    /**
     * Rebuilt on every selection change, and read by the move button to decide how many requests
     * to send.
     */
    List<SchoolClassModel> selectedSchoolClassList;
    private int studentid = 0;
    /**
     * correctcount and wrongcount tally move outcomes, and count tallies all answers to decide
     * when the batch is done.
     */
    private int correctcount = 0;
    private int wrongcount = 0;
    private int count = 0;
    @Override
    protected void initVariables() {
        studentid = getIntent().getIntExtra("studentid", 0);
        schoolClassList = new ArrayList<>();
        selectedSchoolClassList = new ArrayList<>();
        selectSchoolClassAdapter = new SelectSchoolClassAdapter(SelectSchoolClassActivity.this, schoolClassList, 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_school_class);
        ButterKnife.bind(this);

        pbstatus.setVisibility(View.GONE);

        tpGoBack.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnMenuClick() {

            }

            @Override
            public void OnGoBackClick() {
                SelectSchoolClassActivity.this.finish();
            }
        });

        lvSchoolClass.setAdapter(selectSchoolClassAdapter);
        // The adapter reports its full list after each change, and the picked items are found by
        // their isSelect flag.
        selectSchoolClassAdapter.setOnSelectSchoolClassListener(new SelectSchoolClassAdapter.OnSelectSchoolClassListener() {
            @Override
            public void OnSelected(List<SchoolClassModel> schoolClassModels) {
                selectedSchoolClassList.clear();
                // This local count is separate from the count field that the move callbacks use.
                int count = 0;
                for (SchoolClassModel schoolClassModel : schoolClassModels) {
                    if (schoolClassModel.isSelect()) {
                        selectedSchoolClassList.add(schoolClassModel);
                        count++;
                    }
                }

                // With nothing selected the button is disabled and gray, so a move can't start
                // with an empty batch.
                if (count > 0) {
                    txtMove.setEnabled(true);
                    txtMove.setBackgroundResource(R.color.green);
                } else {
                    txtMove.setEnabled(false);
                    txtMove.setBackgroundResource(R.color.Gray);
                }
            }

            @Override
            public void OnFail(int errorCode, String errorMessage) {

            }
        });

        txtMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pbstatus.setVisibility(View.VISIBLE);

                SchoolClassNAL schoolClassNAL = new SchoolClassNAL(SelectSchoolClassActivity.this);
                // Requests go out together and may answer in any order; each callback increments
                // the shared counters.
                for (SchoolClassModel schoolClassModel : selectedSchoolClassList) {
                    schoolClassNAL.moveToSchoolClass(studentid, schoolClassModel.getSchoolclassid(), new SchoolClassNAL.OnMoveSchoolClassListener() {
                        @Override
                        public void OnSuccess() {
                            count++;
                            correctcount++;

                            // The last answer to arrive closes the screen. For example, with 3
                            // classes, 2 successes and 1 failure, the third answer brings count to
                            // 3, which is at least the size of 3, and the toast reports 2.
                            if (count >= selectedSchoolClassList.size()) {
                                pbstatus.setVisibility(View.GONE);
                                Toast.makeText(SelectSchoolClassActivity.this, correctcount + "个班级转移成功！", Toast.LENGTH_LONG).show();
                                SelectSchoolClassActivity.this.finish();
                            }
                        }

                        @Override
                        public void OnFail(int errorCode, String errorMessage) {
                            count++;
                            wrongcount++;

                            // Failures count toward completion too, so the screen still closes
                            // when a request fails, and the toast reports only the successes.
                            if (count >= selectedSchoolClassList.size()) {
                                pbstatus.setVisibility(View.GONE);
                                Toast.makeText(SelectSchoolClassActivity.this, correctcount + "个班级转移成功！", Toast.LENGTH_LONG).show();
                                SelectSchoolClassActivity.this.finish();
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void loadData() {
        TeacherBiz teacherBiz = new TeacherBiz(this);
        TeacherModel teacherModel = teacherBiz.getLoginteacher();

        // Nothing is requested and the list stays empty unless the stored teacher has a positive
        // member id.
        if (teacherModel.getTeachermemberid() > 0) {
            pbstatus.setVisibility(View.VISIBLE);

            SchoolClassNAL schoolClassNAL = new SchoolClassNAL(SelectSchoolClassActivity.this);
            // The classes are looked up by the teacher's school member id, not by the teacher id
            // checked above.
            schoolClassNAL.getSchoolClassListBySchoolID(teacherModel.getSchoolmemberid(), new SchoolClassNAL.OnGetSchoolClasslistListener() {
                @Override
                public void OnSuccess(List<SchoolClassModel> list) {
                    for (SchoolClassModel schoolClassModel : list) {
                        schoolClassList.add(schoolClassModel);
                    }

                    selectSchoolClassAdapter.notifyDataSetChanged();

                    pbstatus.setVisibility(View.GONE);
                }

                @Override
                public void OnFail(int errorCode, String errorMessage) {
                    // On failure only the progress bar is hidden; the list stays as it was and no
                    // message is shown.
                    pbstatus.setVisibility(View.GONE);
                }
            });
        }
    }
}
