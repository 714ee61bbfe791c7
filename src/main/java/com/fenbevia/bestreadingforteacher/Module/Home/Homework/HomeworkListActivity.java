/*
 * Lists the logged-in teacher's homework and sends each row action to the screen that handles it.
 * initVariables builds the list, the adapter and a HomeworkListener. initViews binds the views and
 * attaches the adapter, and loadData fetches rows from FreeHomeworkNAL into the shared list. The
 * listener reads rows from that list by position and uses the length of the book-list string to
 * choose between the book-homework screens and the free-homework screens. Any return from a
 * started screen triggers a fresh fetch, and two bottom popups start an add or a delete.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.HomeworkAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.ProActivity;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.util.ArrayList;
import java.util.List;

public class HomeworkListActivity extends ProActivity {

    private HomeworkAdapter homeworkAdapter;
    /**
     * Backing rows for the screen. The listener callbacks read from it by the position i they
     * receive, and getHomeworkList refills it in place.
     */
    private List<FreeHomeWorkModel> freehomeworklist;

    TopBar mTopBar;
    ListView lvHomework;
    ImageView imgAdd;

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Both permissions are checked in itemclick before any homework opens. If either is missing,
     * the permission screen starts instead.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    DialogUtil dialogUtil;

    @Override
    protected void initVariables() {
        // initViews attaches homeworkAdapter to the list view, so this setup has to run before
        // initViews.
        mPermissionsChecker = new PermissionsChecker(this);
        dialogUtil = new DialogUtil(this);
        freehomeworklist = new ArrayList<>();
        homeworkAdapter = new HomeworkAdapter(this, freehomeworklist);
        // Setting the listener here routes every row action raised by the adapter into
        // HomeworkListener.
        homeworkAdapter.setOnHomeworkListener(new HomeworkListener());

    }

    /**
     * Handles the four row actions. Each method fetches the row at position i from
     * freehomeworklist, so i must be a valid index into that list.
     */
    public class HomeworkListener implements HomeworkAdapter.OnHomeworkListener {

        @Override
        public void copyhomework(int i) {
            FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(i);
            // A book-list string longer than 10 characters marks book homework. For example, a
            // length of 25 copies through SetBookHomeworkActivity, while a length of 10 or less
            // copies as free homework.
            if (freeHomeWorkModel.getBookList().length() > 10) {
                HomeworkBookModel homeworkBookModel = freeHomeWorkModel.getHomeworkBookModel();
                // Without a parsed book model there is nothing to prefill, so only a toast is
                // shown and no screen opens.
                if (homeworkBookModel != null) {
                    Intent intent = new Intent(HomeworkListActivity.this, SetBookHomeworkActivity.class);
                    intent.putExtra("GameID", homeworkBookModel.getGameid());
                    intent.putExtra("LevelID", homeworkBookModel.getLevelid());
                    intent.putExtra("BookID", homeworkBookModel.getBookid());
                    intent.putExtra("BookName", homeworkBookModel.getBookname());
                    intent.putExtra("BookLogo", homeworkBookModel.getBooklogo());
                    intent.putExtra("BookAudio", homeworkBookModel.getBookaudio());
                    intent.putExtra("Listen", homeworkBookModel.getListen());
                    intent.putExtra("Read", homeworkBookModel.getRead());
                    intent.putExtra("Talk", homeworkBookModel.getTalk());
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(HomeworkListActivity.this, "无法复制作业！", Toast.LENGTH_LONG).show();
                }
            } else {
                // Opens the free-homework editor in Copy mode, with the source row's title, text,
                // photos, audio and dates as starting values.
                Intent intent = new Intent(HomeworkListActivity.this, AddFreeHomeworkActivity.class);
                intent.putExtra("Type", "Copy");
                intent.putExtra("FreeHomeworkID", freeHomeWorkModel.getFreeHomeworkID());
                intent.putExtra("FreeHomeworkSchoolClassID", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                intent.putExtra("Title", freeHomeWorkModel.getTitle());
                intent.putExtra("Content", freeHomeWorkModel.getDetail());
                // The raw cast requires getPhotoList to return an ArrayList; any other List type
                // would throw ClassCastException here.
                intent.putStringArrayListExtra("PhotoList", (ArrayList) freeHomeWorkModel.getPhotoList());
                intent.putExtra("Audio", freeHomeWorkModel.getAudio());
                intent.putExtra("BeginTime", freeHomeWorkModel.getStartDate());
                intent.putExtra("EndTime", freeHomeWorkModel.getEndDate());
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public void edithomework(int i) {

            FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(i);
            // Uses the same test as copyhomework: a book list over 10 characters means
            // book-homework editing, otherwise free-homework editing.
            if (freeHomeWorkModel.getBookList().length() > 10) {
                //修改图书作业
                HomeworkBookModel homeworkBookModel = freeHomeWorkModel.getHomeworkBookModel();
                if (homeworkBookModel != null) {
                    Intent intent = new Intent(HomeworkListActivity.this, EditBookHomeworkActivity.class);
                    intent.putExtra("GameID", homeworkBookModel.getGameid());
                    intent.putExtra("LevelID", homeworkBookModel.getLevelid());
                    intent.putExtra("BookID", homeworkBookModel.getBookid());
                    intent.putExtra("BookName", homeworkBookModel.getBookname());
                    intent.putExtra("BookLogo", homeworkBookModel.getBooklogo());
                    intent.putExtra("BookAudio", homeworkBookModel.getBookaudio());
                    intent.putExtra("Listen", homeworkBookModel.getListen());
                    intent.putExtra("Read", homeworkBookModel.getRead());
                    intent.putExtra("Talk", homeworkBookModel.getTalk());
                    // Unlike the copy path, this passes the row's ids and date range along with
                    // the book fields.
                    intent.putExtra("FreeHomeworkSchoolClassID", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                    intent.putExtra("FreeHomeworkID", freeHomeWorkModel.getFreeHomeworkID());
                    intent.putExtra("SchoolClassID", freeHomeWorkModel.getSchoolClassID());
                    intent.putExtra("StartDate", freeHomeWorkModel.getStartDate());
                    intent.putExtra("EndDate", freeHomeWorkModel.getEndDate());
                    // Request code 0 differs from the other launches, but onActivityResult ignores
                    // the code and refreshes in every case.
                    startActivityForResult(intent, 0);
                } else {
                    Toast.makeText(HomeworkListActivity.this, "无法修改作业！", Toast.LENGTH_LONG).show();

                }
            } else {
                //修改普通作业
                Intent intent = new Intent(HomeworkListActivity.this, AddFreeHomeworkActivity.class);
                // Edit mode also passes video and video length, which the Copy path leaves out.
                intent.putExtra("Type", "Edit");
                intent.putExtra("FreeHomeworkID", freeHomeWorkModel.getFreeHomeworkID());
                intent.putExtra("Title", freeHomeWorkModel.getTitle());
                intent.putExtra("Content", freeHomeWorkModel.getDetail());
                intent.putStringArrayListExtra("PhotoList", (ArrayList) freeHomeWorkModel.getPhotoList());
                intent.putExtra("Audio", freeHomeWorkModel.getAudio());
                intent.putExtra("Video", freeHomeWorkModel.getVideo());
                intent.putExtra("VideoLength", freeHomeWorkModel.getVideoLength());
                intent.putExtra("FreeHomeworkSchoolClassID", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                intent.putExtra("BeginTime", freeHomeWorkModel.getStartDate());
                intent.putExtra("EndTime", freeHomeWorkModel.getEndDate());
                startActivityForResult(intent, 1);
            }

        }

        @Override
        public void deletehomewok(int i) {
            FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(i);
            // Only the class-assignment id is passed on. The delete itself waits for confirmation
            // in the popup.
            showdeletehomeworkPopwindow(freeHomeWorkModel.getFreeHomeworkSchoolClassID());
        }

        @Override
        public void itemclick(int i) {
            FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(i);
            // The permission check comes first. Without both permissions, a tap opens only the
            // permission screen and no homework.
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                PermissionsActivity.startActivityForResult(HomeworkListActivity.this, 0, PERMISSIONS);
            } else {
                // An empty book list, or one shorter than 10 characters, opens
                // HomeworkDetailActivity. For example, lengths 0 and 9 go there, while 10 or more
                // goes to HomeworkForBookActivity with the teacher and book-list data.
                if (freeHomeWorkModel.getBookList().equals("") || freeHomeWorkModel.getBookList().length() < 10) {
                    Intent intent = new Intent(HomeworkListActivity.this, HomeworkDetailActivity.class);
                    intent.putExtra("Title",freeHomeWorkModel.getTitle());
                    intent.putExtra("freehomeworkschoolclassid",freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                    intent.putExtra("SchoolClassID",freeHomeWorkModel.getSchoolClassID());
                    startActivityForResult(intent,1);
                } else {
                    Intent intent = new Intent(HomeworkListActivity.this, HomeworkForBookActivity.class);
                    intent.putExtra("FreehomeworkSchoolClassID", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                    intent.putExtra("TeacherMemberID", freeHomeWorkModel.getTeacherMemberID());
                    intent.putExtra("TeacherLogo", freeHomeWorkModel.getTeacherLogo());
                    intent.putExtra("TeacherName", freeHomeWorkModel.getTeacherName());
                    intent.putExtra("Title", freeHomeWorkModel.getTitle());
                    intent.putExtra("StartDate", freeHomeWorkModel.getStartDate());
                    intent.putExtra("Enddate", freeHomeWorkModel.getEndDate());
                    intent.putExtra("Detail",freeHomeWorkModel.getDetail());
                    intent.putExtra("BookList",freeHomeWorkModel.getBookList());
                    startActivityForResult(intent, 1);
                }
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.activity_homework_list);
        // Binding has to happen before the lines below, which use mTopBar, lvHomework and imgAdd.
        ButterKnife.bind(this);
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });
        lvHomework.setAdapter(homeworkAdapter);
        // The add button opens the choice popup rather than starting a screen directly.
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow();
            }
        });
    }

    @Override
    protected void loadData(boolean isRefresh, boolean isLoadMore) {

        getHomeworkList();
    }

    public void getHomeworkList() {
        FreeHomeworkNAL freeHomeworkNAL = new FreeHomeworkNAL(this);
        TeacherBiz teacherBiz = new TeacherBiz(this);
        // Takes the member id of the stored login teacher. getLoginteacher must return a teacher
        // here, or this line throws before any request is made.
        int teacherMemberid = teacherBiz.getLoginteacher().getTeachermemberid();
        freeHomeworkNAL.getFreeHomeworkList(teacherMemberid, new FreeHomeworkNAL.OnGetFreeHomeworkListListener() {
            @Override
            public void OnSuccess(List<FreeHomeWorkModel> FreeHomeworkList) {
                // Clears and then copies the received items into the existing list object instead
                // of replacing the field. notifyDataSetChanged then tells the adapter to redraw.
                freehomeworklist.clear();
                for (int i = 0; i < FreeHomeworkList.size(); i++) {
                    freehomeworklist.add(FreeHomeworkList.get(i));
                }
                homeworkAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnFail(int error_code, String error_message) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getHomeworkList();
    }

    private void showPopwindow() {
        // The first child of the content view serves as the anchor for showAtLocation below.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.pop_select_homework, null);
        Button btnBookHomework = view.findViewById(R.id.btnBookHomework);
        Button btnFreeHomework = view.findViewById(R.id.btnFreeHomework);
        Button btnHomeworkCancel = view.findViewById(R.id.btnHomeworkCancel);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The popup is sized to the full display width and height, so its layout covers the whole
        // activity.
        final PopupWindow popWindow = new PopupWindow(view, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        // Being focusable, the popup takes input while open, and touches outside it do not close
        // it, so its buttons close it.
        popWindow.setOutsideTouchable(false);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button matches no case and only reaches the dismiss below.
                switch (v.getId()) {
                    case R.id.btnBookHomework:
                        Intent intentBook = new Intent(HomeworkListActivity.this, AddHomeworkForBookActivity.class);
                        intentBook.putExtra("Type", "Add");
                        startActivityForResult(intentBook, 1);
                        break;
                    case R.id.btnFreeHomework:
                        Intent intentFree = new Intent(HomeworkListActivity.this, AddFreeHomeworkActivity.class);
                        intentFree.putExtra("Type", "Add");
                        startActivityForResult(intentFree, 1);
                        break;
                }
                // Runs for all three buttons, so the popup also closes after an add screen has
                // been started.
                popWindow.dismiss();
            }
        };
        btnBookHomework.setOnClickListener(listener);
        btnFreeHomework.setOnClickListener(listener);
        btnHomeworkCancel.setOnClickListener(listener);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 底部弹出删除作业提示框
     */
    private void showdeletehomeworkPopwindow(final int freedhomeworkschoolclassid) {
        // Built the same way as showPopwindow: a full-screen, focusable popup anchored to the
        // first child of the content view.
        View parent = ((ViewGroup) this
                .findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.dialog_del, null);
        final RelativeLayout RL_Close = view.findViewById(R.id.RL_Close);
        final TextView tv_OK = view.findViewById(R.id.tv_OK);
        final TextView tv_cancel = view.findViewById(R.id.tv_Cancel);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        final PopupWindow popWindow = new PopupWindow(view, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Only OK sends the delete. Close and cancel match no case and just dismiss.
                    case R.id.tv_OK:
                        FreeHomeworkNAL freeHomeworkNAL = new FreeHomeworkNAL(HomeworkListActivity.this);
                        // The row disappears only after OnSuccess refetches the list. OnFail shows
                        // a toast and leaves the list as it was.
                        freeHomeworkNAL.delHomeWork(freedhomeworkschoolclassid, new FreeHomeworkNAL.OnDelHomeworkListener() {
                            @Override
                            public void OnSuccess() {
                                getHomeworkList();
                                Toast.makeText(HomeworkListActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void OnFail(int error_code, String error_message) {
                                Toast.makeText(HomeworkListActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                }
                // Runs for every button, so after OK the popup closes once the delete request has
                // been handed to FreeHomeworkNAL.
                popWindow.dismiss();
            }
        };
        RL_Close.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
        tv_OK.setOnClickListener(listener);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
