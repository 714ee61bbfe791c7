/*
 * Shows the homework list for one school class and handles the teacher's actions on it.
 * onCreateView binds the views, builds the adapter over a shared list, and fetches the list for
 * the class id given to setSchoolClassid. HomeworkListener receives the adapter's row callbacks
 * and opens the detail, copy, edit or delete flows. Each item is handled as book homework or free
 * homework according to the length of its book-list string. Activities started from the fragment
 * return through onActivityResult, which fetches the list again, and a confirmed delete also
 * fetches it again.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Homework;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.HomeworkAdapter;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.AddFreeHomeworkActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.EditBookHomeworkActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.HomeworkDetailActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.HomeworkForBookActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.SetBookHomeworkActivity;
import com.fenbevia.bestreadingforteacher.Module.WebViewActity;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one list instance for its whole life and changes only that list's contents, so the adapter
 * built over it always reflects the latest fetch.
 */
public class HomeWork_Fragment extends Fragment {

    @BindView(R.id.lvHomework)
    ListView lvHomework;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    private View view;
    private HomeworkAdapter homeworkAdapter;
    /**
     * This is the same object the adapter was constructed with, so refreshes must change its
     * contents in place; assigning a new list to this field would leave the adapter showing the
     * old rows.
     */
    private List<FreeHomeWorkModel> freehomeworklist;
    private TeacherModel teacherModel;
    private SchoolModel schoolModel;
    /**
     * Stays 0 unless setSchoolClassid runs before onCreateView starts the first fetch; it is also
     * placed into the book-homework page query.
     */
    private int schoolClassid;


    /**
     * Call before the view is created. Setting a new value later does not fetch again on its own;
     * the next getHomeworkList call or activity result picks it up.
     */
    public void setSchoolClassid(int schoolClassid) {
        this.schoolClassid = schoolClassid;
    }

    PermissionsChecker mPermissionsChecker;
    DialogUtil dialogUtil;
    /**
     * Both permissions must be granted before a row can be opened; itemclick checks them on every
     * tap.
     */
    final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.homework_fragment, container, false);

        // Must run before initViews, because the generated binding assigns lvHomework and imgAdd;
        // without it both fields are null there.
        ButterKnife.bind(this, view);

        // Order matters: initVariables creates the adapter that initViews attaches, and loadData
        // runs last so the fetched rows reach an attached adapter.
        initVariables();
        initViews();
        loadData();


        return view;
    }

    private void initVariables() {
        mPermissionsChecker = new PermissionsChecker(getActivity());
        dialogUtil = new DialogUtil(getActivity());
        freehomeworklist = new ArrayList<>();
        homeworkAdapter = new HomeworkAdapter(getActivity(), freehomeworklist);
        homeworkAdapter.setOnHomeworkListener(new HomeworkListener());

        // The logged-in teacher and the school in use are read once here; their member ids are
        // later placed into the book-homework page query.
        teacherModel = new TeacherBiz(getContext()).getLoginteacher();

        schoolModel = new SchoolBiz(getContext()).getSchoolByUsed();

    }

    private void initViews() {

        lvHomework.setAdapter(homeworkAdapter);


        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                showPopwindow();


            }
        });


    }

    private void loadData() {


        getHomeworkList();
    }


    /**
     * Asks for the class's homework, then refills the shared list and redraws it. On failure
     * nothing changes, so the rows from the previous successful fetch stay on screen.
     */
    public void getHomeworkList() {

        FreeHomeworkNAL freeHomeworkNAL = new FreeHomeworkNAL(getContext());
        freeHomeworkNAL.getFreeHomeWorkListForSchoolClass(schoolClassid, new FreeHomeworkNAL.OnGetFreeHomeworkListForSchoolClass() {
            @Override
            public void OnSuccess(List<FreeHomeWorkModel> list) {

                // Clearing first means a second fetch replaces the rows. Without it, an item
                // returned twice in a row would appear twice.
                freehomeworklist.clear();

                for (int i = 0; i < list.size(); i++) {
                    freehomeworklist.add(list.get(i));

                }
                homeworkAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnFail(int errorid, String message) {

            }
        });

    }


    /**
     * Fetches again on every return, whatever the request or result code, so a cancelled add or
     * edit still reloads the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        getHomeworkList();

    }

    /**
     * Builds a screen-sized bottom popup with three choices: book homework, free homework, or
     * cancel.
     */
    private void showPopwindow() {
        // The first child of the activity's content frame is only the anchor for showAtLocation;
        // the gravity places the popup at the bottom centre.
        ViewGroup bottomLayout = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View v1 = bottomLayout.getChildAt(0);

        View view = View.inflate(getActivity(), R.layout.pop_select_homework, null);
        final Button btnBookHomework, btnFreeHomework, btnHomeworkCancel;


        btnBookHomework = (Button) view.findViewById(R.id.btnBookHomework);

        btnFreeHomework = (Button) view.findViewById(R.id.btnFreeHomework);

        btnHomeworkCancel = (Button) view.findViewById(R.id.btnHomeworkCancel);

        int weight = getResources().getDisplayMetrics().widthPixels;


        int Height = getResources().getDisplayMetrics().heightPixels;


        // The popup is sized to the full screen width and height, so its translucent background
        // covers the whole screen behind the choices.
        final PopupWindow popWindow = new PopupWindow(view, weight, Height);
        popWindow.setAnimationStyle(R.style.AnimBottom); // 设置动画
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        // Cancel has no case and only reaches the dismiss call. Both launch cases use request code
        // 1 from the fragment itself, so returning from either one reloads the list through
        // onActivityResult.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.btnBookHomework:

                        Intent it = new Intent(getContext(), WebViewActity.class);
                        // The web page handles book selection. Its query carries the class id, the
                        // school member id and the teacher member id, so schoolModel and
                        // teacherModel must not be null here.
                        it.putExtra("url", "https://app.example/" +
                                "HomeworkForMobile/Homework?schoolclassid=" + schoolClassid +
                                "&schoolmemberid=" + schoolModel.getSchoolmemberid() +
                                "&schoolteacherid=" + teacherModel.getTeachermemberid());
                        it.putExtra("title", "布置作业-选择图书");
                        startActivityForResult(it, 1);

                        break;
                    case R.id.btnFreeHomework:

                        Intent intent = new Intent(getActivity(), AddFreeHomeworkActivity.class);
                        intent.putExtra("Type", "Add");
                        startActivityForResult(intent, 1);

                        break;

                }
                popWindow.dismiss();
            }
        };

        btnBookHomework.setOnClickListener(listener);

        btnFreeHomework.setOnClickListener(listener);

        btnHomeworkCancel.setOnClickListener(listener);

        // An ARGB value with alpha 0x30 out of 0xFF, which gives a faint dark backdrop around the
        // popup content.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(v1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }


    /**
     * Asks for confirmation before deleting. The id it receives is the homework-to-class link id,
     * not the homework id, and the delete request uses that link id.
     */
    private void showdeletehomeworkPopwindow(final int freedhomeworkschoolclassid) {
        ViewGroup bottomLayout = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View v1 = bottomLayout.getChildAt(0);

        View view = View.inflate(getActivity(), R.layout.dialog_del, null);
        final RelativeLayout RL_Close;
        final TextView tv_Cancel, tv_OK;


        RL_Close = (RelativeLayout) view.findViewById(R.id.RL_Close);

        tv_OK = (TextView) view.findViewById(R.id.tv_OK);

        tv_Cancel = (TextView) view.findViewById(R.id.tv_Cancel);

        int weight = getResources().getDisplayMetrics().widthPixels;


        int Height = getResources().getDisplayMetrics().heightPixels;


        final PopupWindow popWindow = new PopupWindow(view, weight, Height);
        popWindow.setAnimationStyle(R.style.AnimBottom); // 设置动画
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        // Only tv_OK has a case. RL_Close and tv_Cancel only dismiss. The popup closes as soon as
        // the delete call is issued; its callback then either fetches the list again and shows a
        // toast, or shows a failure toast.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_OK:

                        FreeHomeworkNAL freeHomeworkNAL = new FreeHomeworkNAL(getActivity());
                        freeHomeworkNAL.delHomeWork(freedhomeworkschoolclassid, new FreeHomeworkNAL.OnDelHomeworkListener() {
                            @Override
                            public void OnSuccess() {
                                getHomeworkList();
                                Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void OnFail(int errorid, String message) {
                                Toast.makeText(getActivity(), "删除失败！", Toast.LENGTH_SHORT).show();

                            }
                        });

                        break;

                }
                popWindow.dismiss();
            }
        };

        RL_Close.setOnClickListener(listener);
        tv_Cancel.setOnClickListener(listener);

        tv_OK.setOnClickListener(listener);

        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(v1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


    }

    /**
     * The adapter calls these methods with a row position. Each method reads freehomeworklist at
     * that position, so the list must still match the rows on screen when the callback arrives.
     */
    public class HomeworkListener implements HomeworkAdapter.OnHomeworkListener {

        @Override
        public void itemclick(int position) {

            FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(position);
            // If either permission is missing, the permission screen opens with request code 0 and
            // the item stays closed; the teacher has to tap the row again after granting.
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                PermissionsActivity.startActivityForResult(getActivity(), 0, PERMISSIONS);
            } else {
                // The book-list string picks the screen. For example, an empty string or one of
                // length 4 opens the free-homework detail, and one of length 25 opens the
                // book-homework screen. getBookList must not return null here.
                if (freeHomeWorkModel.getBookList().equals("") ||
                        freeHomeWorkModel.getBookList().length() < 10) {
                    //自由作业
                    Intent it = new Intent(getActivity(), HomeworkDetailActivity.class);
                    it.putExtra("Title", freeHomeWorkModel.getTitle());
                    it.putExtra("freehomeworkschoolclassid", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                    it.putExtra("SchoolClassID", freeHomeWorkModel.getSchoolClassID());

                    // Started through the host activity, so the result is delivered to the
                    // activity's onActivityResult rather than being routed to this fragment.
                    getActivity().startActivityForResult(it, 0);
                } else {
                    //图书作业
                    Intent it = new Intent(getActivity(), HomeworkForBookActivity.class);
                    it.putExtra("FreehomeworkSchoolClassID", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                    it.putExtra("TeacherMemberID", freeHomeWorkModel.getTeacherMemberID());
                    it.putExtra("TeacherLogo", freeHomeWorkModel.getTeacherLogo());
                    it.putExtra("TeacherName", freeHomeWorkModel.getTeacherName());
                    it.putExtra("Title", freeHomeWorkModel.getTitle());
                    it.putExtra("StartDate", freeHomeWorkModel.getStartDate());
                    it.putExtra("Enddate", freeHomeWorkModel.getEndDate());
                    it.putExtra("Detail", freeHomeWorkModel.getDetail());
                    it.putExtra("BookList", freeHomeWorkModel.getBookList());

                    getActivity().startActivityForResult(it, 0);
                }
            }

        }

        @Override
        public void copyhomework(final int position) {

            FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(position);
            // Here only a string longer than 10 counts as book homework. A book copy also needs
            // the parsed HomeworkBookModel; if that is null, a toast is shown and no screen opens.
            if (freeHomeWorkModel.getBookList().length() > 10) {


                HomeworkBookModel homeworkBookModel = freeHomeWorkModel.getHomeworkBookModel();
                if (homeworkBookModel != null) {
                    // The book's game, level, audio and listen/read/talk settings are passed so
                    // the set-up screen can start from the copied homework's choices.
                    Intent it = new Intent(getActivity(), SetBookHomeworkActivity.class);
                    it.putExtra("GameID", homeworkBookModel.getGameid());
                    it.putExtra("LevelID", homeworkBookModel.getLevelid());
                    it.putExtra("BookID", homeworkBookModel.getBookid());
                    it.putExtra("BookName", homeworkBookModel.getBookname());
                    it.putExtra("BookLogo", homeworkBookModel.getBooklogo());
                    it.putExtra("BookAudio", homeworkBookModel.getBookaudio());
                    it.putExtra("Listen", homeworkBookModel.getListen());
                    it.putExtra("Read", homeworkBookModel.getRead());
                    it.putExtra("Talk", homeworkBookModel.getTalk());

                    getActivity().startActivityForResult(it, 0);


                } else {
                    Toast.makeText(getActivity(), "无法复制作业！", Toast.LENGTH_LONG).show();
                }


            } else {

                // The type value Copy tells the free-homework screen to prefill its fields from
                // these extras. Request code 1 from the fragment makes the return reload the list.
                Intent intent = new Intent(getActivity(), AddFreeHomeworkActivity.class);
                intent.putExtra("Type", "Copy");
                intent.putExtra("FreeHomeworkID", freeHomeWorkModel.getFreeHomeworkID());
                intent.putExtra("FreeHomeworkSchoolClassID", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                intent.putExtra("Title", freeHomeWorkModel.getTitle());
                intent.putExtra("Content", freeHomeWorkModel.getDetail());
                // The cast requires getPhotoList to return an ArrayList at runtime; any other List
                // implementation throws ClassCastException here.
                intent.putStringArrayListExtra("PhotoList", (ArrayList<String>) freeHomeWorkModel.getPhotoList());
                intent.putExtra("Audio", freeHomeWorkModel.getAudio());
                intent.putExtra("BeginTime", freeHomeWorkModel.getStartDate());
                intent.putExtra("EndTime", freeHomeWorkModel.getEndDate());

                startActivityForResult(intent, 1);


            }
        }

        @Override
        public void edithomework(int position) {
            final FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(position);

            // Uses the same book/free split and null check as copyhomework. Editing also sends the
            // link id, homework id, class id and dates so the existing entry can be identified and
            // changed.
            if (freeHomeWorkModel.getBookList().length() > 10) {


                HomeworkBookModel homeworkBookModel = freeHomeWorkModel.getHomeworkBookModel();
                if (homeworkBookModel != null) {
                    Intent it = new Intent(getActivity(), EditBookHomeworkActivity.class);
                    it.putExtra("GameID", homeworkBookModel.getGameid());
                    it.putExtra("LevelID", homeworkBookModel.getLevelid());
                    it.putExtra("BookID", homeworkBookModel.getBookid());
                    it.putExtra("BookName", homeworkBookModel.getBookname());
                    it.putExtra("BookLogo", homeworkBookModel.getBooklogo());
                    it.putExtra("BookAudio", homeworkBookModel.getBookaudio());
                    it.putExtra("Listen", homeworkBookModel.getListen());
                    it.putExtra("Read", homeworkBookModel.getRead());
                    it.putExtra("Talk", homeworkBookModel.getTalk());

                    it.putExtra("FreeHomeworkSchoolClassID", freeHomeWorkModel.getFreeHomeworkSchoolClassID());
                    it.putExtra("FreeHomeworkID", freeHomeWorkModel.getFreeHomeworkID());
                    it.putExtra("SchoolClassID", freeHomeWorkModel.getSchoolClassID());

                    it.putExtra("StartDate", freeHomeWorkModel.getStartDate());
                    it.putExtra("EndDate", freeHomeWorkModel.getEndDate());


                    // Started from the fragment, so coming back from the edit screen reloads the
                    // list through onActivityResult.
                    startActivityForResult(it, 0);


                } else {
                    Toast.makeText(getActivity(), "无法修改作业！", Toast.LENGTH_LONG).show();
                }


            } else {

                // Edit mode sends the video and video-length fields, which the copy path does not
                // send.
                Intent intent = new Intent(getActivity(), AddFreeHomeworkActivity.class);
                intent.putExtra("Type", "Edit");
                intent.putExtra("FreeHomeworkID", freeHomeWorkModel.getFreeHomeworkID());
                intent.putExtra("Title", freeHomeWorkModel.getTitle());
                intent.putExtra("Content", freeHomeWorkModel.getDetail());
                intent.putStringArrayListExtra("PhotoList", (ArrayList<String>) freeHomeWorkModel.getPhotoList());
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
        public void deletehomewok(int position) {
            FreeHomeWorkModel freeHomeWorkModel = freehomeworklist.get(position);
            // Nothing is deleted at this point; the delete request is sent only after the teacher
            // confirms in the popup.
            showdeletehomeworkPopwindow(freeHomeWorkModel.getFreeHomeworkSchoolClassID());


        }
    }
}
