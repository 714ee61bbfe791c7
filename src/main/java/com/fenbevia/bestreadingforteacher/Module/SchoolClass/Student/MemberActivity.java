/*
 * Shows a teacher one student's profile: a list header with the student's stats and a twelve-month
 * reading calendar, then a paged list of the student's audio entries. Loading runs as a fixed
 * chain. loadData fetches the student, that success fires twelve month requests, and only after
 * all twelve have answered (success or failure) does the calendar render and the first audio page
 * load. One MediaPlayer is shared by reading-practice clips and comment audio, and
 * isreaderaudioplay tells the completion listener whether to step on to the next clip. Per-row
 * play and comment-button state lives in each model's playstatus and commentbuttonstatus, while
 * curplayposition and curposition remember the last row so it can be reset.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Model.AppConfigModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioLikeModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.BookActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.Adapter.MemberAudioAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseFragmentActivity;
import com.fenbevia.bestreadingforteacher.NAL.AliyunNAL;
import com.fenbevia.bestreadingforteacher.NAL.MemberAudioNAL;
import com.fenbevia.bestreadingforteacher.Network.StudentNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.CalendarView;
import com.fenbevia.bestreadingforteacher.Widget.ListViewForPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 孩子的信息
public class MemberActivity extends BaseFragmentActivity {

    /**
     * Assigned in initViews from the inflated list header, so these are usable only after
     * initViews has run.
     */
    ImageView imgMemberLogo;
    TextView txtMemberName;
    TextView txtAudio;
    TextView txtScore;
    TextView txtLike;
    TextView txtDay;
    TextView txtRunningDay;
    TextView txtRedberry;

    ListViewForPage lvMemberAudio;
    CalendarView cvCalendarView;

    ProgressBar pbProgress;

    /**
     * Zero-based page index sent with every audio-list request; the load-more listener increments
     * it before each later request, and pagesize asks for 30 entries at a time.
     */
    private int page = 0;
    private int pagesize = 30;


    /**
     * Parallel arrays filled in initVariables: index 0 holds the oldest of the twelve months and
     * index 11 the current month.
     */
    private int[] item_Year = new int[12];
    private int[] item_Month = new int[12];//注意这里的取值范围是1-12，比如1,表示1月

    private StudentModel memberModel;
    private List<MemberAudioModel> memberAudioModelList;

    private MemberAudioAdapter audioAdapter;
    /**
     * Each of these is -1 until first used. curposition is the row whose comment button was last
     * toggled, curplayposition the row whose audio was last started or stopped, and curdetailpos
     * the index in memberaudiodetaillist of the clip being played.
     */
    private int curposition = -1;
    private int curplayposition = -1;
    private int curdetailpos = -1;
    /**
     * Set once a touch-down has hidden the open comment button, so later touches skip the hide
     * until a comment-button click clears it again.
     */
    private boolean isresetOnScroll = false;

    private int memberid = 0;
    private int schoolclassid = 0;

    /**
     * One slot per month, aligned with item_Year and item_Month, so the calendar gets each month's
     * read days at the matching index.
     */
    private List<List<ReadModel>> readdaylist;


    MemberAudioNAL memberAudioNal;

    private int NowYear;
    private int NowMonth;

    /**
     * Counts month requests that have answered, by success or failure; the reply that brings it to
     * 12 triggers the calendar and the first audio page.
     */
    int monthCount = 0;

    /**
     * Reading clips for the row at curplayposition; replaced whenever a different row is played.
     */
    private List<ReadingPracticeModel> memberaudiodetaillist;

    private MediaPlayer mp;
    /**
     * True while reader clips are playing. Comment playback and stopping set it false, so the
     * completion listener advances only through reader clips.
     */
    boolean isreaderaudioplay = false;

    private TeacherModel teacherModel;

    MemberAudioNAL memberAudioNAL;
    AliyunNAL aliyunNAL;

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Checked on every resume; if either is missing, the permission screen is opened.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Matched in onActivityResult to recognise the permission screen's result.
     */
    private static final int REQUEST_CODE = 0; // 请求码


    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        // Both IDs default to 0 when the extra is absent.
        memberid = intent.getIntExtra("MemberID", 0);
        schoolclassid = intent.getIntExtra("SchoolClassID", 0);

        teacherModel = new TeacherBiz(this).getLoginteacher();

        memberAudioNal = new MemberAudioNAL(this);
        aliyunNAL = new AliyunNAL(this);
        memberAudioNAL = new MemberAudioNAL(this);

        mp = new MediaPlayer();

        mp.setOnCompletionListener(new MediaPlayerOnCompletionListener());

        memberAudioModelList = new ArrayList<>();

        audioAdapter = new MemberAudioAdapter(this, memberAudioModelList);

        readdaylist = new ArrayList<>();

        // Pre-filled with 12 nulls so that getCalendar can set(i, ...) any slot in whatever order
        // the replies arrive.
        for (int i = 0; i < 12; i++) {
            readdaylist.add(null);
        }

        NowYear = Calendar.getInstance().get(Calendar.YEAR); //当前年份
        NowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;//当前月份，注意：取得月份是从0开始的，所以要+1

        // Walks back from the current month, filling from slot 11 down. For example, with NowMonth
        // 3: i=0 puts month 3 in slot 11, i=2 puts month 1 in slot 9, and i=3 gives 0, which wraps
        // to month 12 of the previous year in slot 8.
        for (int i = 0; i < 12; i++) {
            int yearitem = NowYear;
            int monthitem = NowMonth - i;

            if (monthitem <= 0) {
                yearitem = yearitem - 1;
                monthitem = monthitem + 12;
            }

            item_Year[11 - i] = yearitem;
            item_Month[11 - i] = monthitem;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member_profile);
        // Called after setContentView so the binding sees the inflated layout.
        ButterKnife.bind(this);

        // The member info block is a list header, so it scrolls with the audio rows; its views are
        // looked up from this header rather than from the activity layout.
        View lvMemberInfoView = getLayoutInflater().inflate(R.layout.headerview_member_info, null);
        lvMemberAudio.addHeaderView(lvMemberInfoView);

        ImageView imgGoBack = (ImageView) lvMemberInfoView.findViewById(R.id.imgGoBack);
        imgMemberLogo = (ImageView) lvMemberInfoView.findViewById(R.id.imgMemberLogo);
        txtMemberName = (TextView) lvMemberInfoView.findViewById(R.id.txtMemberName);
        txtAudio = (TextView) lvMemberInfoView.findViewById(R.id.txtAudio);
        txtScore = (TextView) lvMemberInfoView.findViewById(R.id.txtScore);

        txtLike = (TextView) lvMemberInfoView.findViewById(R.id.txtLike);
        txtDay = (TextView) lvMemberInfoView.findViewById(R.id.txtDay);
        txtRunningDay = (TextView) lvMemberInfoView.findViewById(R.id.txtRunningDay);
        txtRedberry = (TextView) lvMemberInfoView.findViewById(R.id.txtRedBerry);

        cvCalendarView = (CalendarView) lvMemberInfoView.findViewById(R.id.cvCalendarView);

        // Stops playback before closing, as the back key does in onKeyDown.
        imgGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlay();
                finish();
            }
        });


        // Every callback indexes memberAudioModelList with the position the adapter passes in.
        audioAdapter.setOnMemberAudioListener(new MemberAudioAdapter.OnMemberAudioListener() {
            @Override
            public void OnMemberClick(int position) {
                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

                // Opens another instance of this same screen for the member who owns the tapped
                // row.
                Intent intent = new Intent(MemberActivity.this, MemberActivity.class);
                intent.putExtra("hasStartService", false);
                intent.putExtra("SchoolClassID", memberAudioModel.getSchoolclassid());
                intent.putExtra("MemberID", memberAudioModel.getMemberid());
                startActivity(intent);
            }

            @Override
            public void OnCommentClick(int position) {

            }

            @Override
            public void OnOpenBookButtonClick(int position) {
                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

                Intent intent = new Intent(MemberActivity.this, BookActivity.class);
                intent.putExtra("BookID", memberAudioModel.getBookid());
                startActivity(intent);
            }

            @Override
            public void OnCommentButtonClick(MemberAudioAdapter.ViewHolder holder, int position) {
                // Cleared so the next touch-down on the list is allowed to hide this comment
                // button again.
                isresetOnScroll = false;

                setAudioAdapterCommentButton(position);
            }

            @Override
            public void OnShareClick(int position) {
                // 首先获取要发送的model
                final MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

                // 调用分享系统
                share(memberAudioModel);

                // 隐藏评论按钮
                hideAudioAdapterCommentButton(position);
            }

            @Override
            public void OnLikeClick(final int position) {
                final MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

                MemberAudioNAL memberAudioNAL = new MemberAudioNAL(MemberActivity.this);
                // The like is sent in the logged-in teacher's name for the row's audio, member and
                // class.
                memberAudioNAL.setMemberAudioLike(memberAudioModel.getMemberaudioid(),
                        teacherModel.getTeachermemberid(),
                        memberAudioModel.getMemberid(),
                        memberAudioModel.getSchoolclassid(),
                        new MemberAudioNAL.OnSetMemberAudioLikeListener() {
                            @Override
                            public void onSuccess(List<MemberAudioLikeModel> likelist) {
                                // A non-empty list means the like was recorded and holds the
                                // updated likers; an empty list is treated as already liked.
                                if (likelist.size() > 0) {
                                    // A new model is used only to call getLikelistName, which
                                    // turns the list into the display string stored on the row.
                                    MemberAudioLikeModel model = new MemberAudioLikeModel();
                                    String likemember = model.getLikelistName(likelist);

                                    memberAudioModel.setLikelist(likemember);

                                    memberAudioModelList.set(position, memberAudioModel);
                                    audioAdapter.notifyDataSetChanged();
                                    Toast.makeText(MemberActivity.this, "点赞成功", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(MemberActivity.this, "您已点赞", Toast.LENGTH_LONG).show();
                                }
                                // Both outcomes close the row's comment button.
                                hideAudioAdapterCommentButton(position);
                            }

                            @Override
                            public void onFail(int code, String reason) {
                                Toast.makeText(MemberActivity.this, "点赞失败", Toast.LENGTH_LONG).show();
                                hideAudioAdapterCommentButton(position);
                            }
                        });
            }

            @Override
            public void OnPlayCommentAudio(int position) {
                // 首先，判断有无、音频播放，无：播放教材音频，有：暂停教材音频播放
                if (isreaderaudioplay == true) {
                    // Marks the reader row as stopped. The player itself is then reset by
                    // playcommentaudio, which also clears isreaderaudioplay so the comment's
                    // completion does not advance reader clips.
                    if (curplayposition > -1)
                        stopAudioAdapterPlayButton(curplayposition);
                }

                // 然后，播放评论音频
                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);
                // The comment audio is played on the same player, replacing whatever was loaded.
                playcommentaudio(memberAudioModel.getCommentAudio());
            }

            @Override
            public void OnPlayMemberAudio(final int position) {
                // 首先获取要播放的model
                final MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

                //判断播放位置是否发生了变化，如果发生变化，就需要取新的音频明细列表并进行播放
                if (curplayposition == position) { //未发生变化
                    // Same row: toggles play or stop without refetching. curdetailpos is kept, so
                    // restarting replays from the clip that was current.
                    startAudioAdapterPlayButton(position);
                } else { //发生了变化，需要取新的音频明细列表
                    // 先转菊花
                    pbProgress.setVisibility(View.VISIBLE);

                    // 获取音频明细
                    memberAudioNAL.getMemberaudioDetaillist(memberAudioModel.getMemberid(),
                            memberAudioModel.getHomebookid(),
                            memberAudioModel.getLevelid(),
                            memberAudioModel.getBookid(),
                            new MemberAudioNAL.OnGetMemberaudioDetaillistListener() {
                                // Each time a different row is played, its clip list is fetched;
                                // the spinner covers the request.
                                @Override
                                public void onSuccess(List<ReadingPracticeModel> level_MemberAudioDetailList) {
                                    // With no clips, nothing is played, and the row state and
                                    // curplayposition stay as they were.
                                    if (level_MemberAudioDetailList.isEmpty()) {
                                        pbProgress.setVisibility(View.GONE);
                                        Toast.makeText(MemberActivity.this, "找不到音频文件", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // 取音频明细
                                    memberaudiodetaillist = level_MemberAudioDetailList;
                                    // Here position differs from curplayposition, so the previous
                                    // row is reset and curdetailpos restarts at 0; on the very
                                    // first play curdetailpos is -1 and is raised to 0 inside.
                                    startAudioAdapterPlayButton(position);
                                    //隐藏菊花
                                    pbProgress.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail(int code, String reason) {
                                    // On failure only the spinner is hidden; no row state changes.
                                    pbProgress.setVisibility(View.GONE);
                                }
                            });
                }
            }
        });

        lvMemberAudio.setAdapter(audioAdapter);
        lvMemberAudio.setOnLoadMoreListener(new ListViewForPage.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // The page advances before the request, so the next call asks for the following 30
                // entries.
                page = page + 1;
                getMemberAudioList();
            }
        });

        lvMemberAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down, closes the open comment button once. Returning false leaves the
                // event to the list, so scrolling and taps still work.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isresetOnScroll == false) {
                        if (curposition > -1) {
                            isresetOnScroll = true;
                            hideAudioAdapterCommentButton(curposition);
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        getMember();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled; key repeats fall through. Playback is stopped
        // before finishing, and true marks the key consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            stopPlay();

            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void getMember() {
        // The spinner is not hidden on success here; it stays up through the calendar requests
        // until getMemberAudioList answers.
        pbProgress.setVisibility(View.VISIBLE);

        StudentNAL studentNAL = new StudentNAL(this);
        studentNAL.getStudentByMemberID(schoolclassid, memberid, new StudentNAL.OnGetStudentByMemberID() {
            @Override
            public void onSuccess(StudentModel model) {
                memberModel = model;

                // 设置页面
                Glide.with(MemberActivity.this).load(memberModel.getMemberLogoURL())
                        .error(R.mipmap.boyslogo)
                        .into(imgMemberLogo);

                txtMemberName.setText(memberModel.getStudentname());

                // The numeric counts are turned into text by concatenating with an empty string or
                // a unit suffix.
                txtDay.setText(memberModel.getDayscount() + "");
                txtRunningDay.setText(memberModel.getRunningdays() + "天");

                txtAudio.setText(memberModel.getAudios() + "本");
                txtRedberry.setText(memberModel.getRedberrys() + "");
                txtLike.setText(memberModel.getLikes() + "");
                // Fixed text, not taken from the model.
                txtScore.setText("95分");

                // 加载日历控件
                getCalendar();
            }

            @Override
            public void onFail(int code, String reason) {
                pbProgress.setVisibility(View.GONE);
                Toast.makeText(MemberActivity.this, "获取学生信息失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getCalendar() {
        // Sends twelve independent requests, one per month slot. finalI captures the slot so each
        // reply writes into its own month whatever the completion order.
        for (int i = 0; i < 12; i++) {
            final int finalI = i;
            StudentNAL memberNAL = new StudentNAL(this);
            memberNAL.getReaddaylist(schoolclassid,
                    memberid,
                    item_Year[finalI],
                    item_Month[finalI],
                    new StudentNAL.OnGetReaddaylistListener() {
                        @Override
                        public void onSuccess(List<ReadModel> ReadModelList) {
                            readdaylist.set(finalI, ReadModelList);
                            monthCount++;
                            // Whichever reply arrives twelfth renders the calendar with all slots
                            // set and starts the first audio page.
                            if (monthCount >= 12) {
                                cvCalendarView.show(getSupportFragmentManager(), MemberActivity.this, item_Year, item_Month, readdaylist);

                                getMemberAudioList();
                            }
                        }

                        @Override
                        public void onFail(int code, String reason) {
                            // A failed month stores an empty list, so every slot holds a list when
                            // the calendar is shown.
                            List<ReadModel> list = new ArrayList<>();
                            readdaylist.set(finalI, list);
                            monthCount++;
                            if (monthCount >= 12) {
                                cvCalendarView.show(getSupportFragmentManager(), MemberActivity.this, item_Year, item_Month, readdaylist);

                                getMemberAudioList();
                            }
                        }
                    });
        }
    }

    private void getMemberAudioList() {
        // Uses the current page and pagesize; results are appended, so pages accumulate in the
        // list.
        memberAudioNal.getMemberaudiolistByMemberid(memberid, page, pagesize, new MemberAudioNAL.OnGetMemberaudiolistByMemberidListener() {
            @Override
            public void onSuccess(List<MemberAudioModel> mamList) {
                for (MemberAudioModel mam : mamList) {
                    // Each new row starts as stopped with its comment button closed.
                    mam.setPlaystatus(0);
                    mam.setCommentbuttonstatus(0);

                    memberAudioModelList.add(mam);
                }
                audioAdapter.notifyDataSetChanged();
                // Called on both outcomes so the list's load-more state ends either way.
                lvMemberAudio.setLoadCompleted();

                pbProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFail(int code, String reason) {
                // Any failure is reported as there being no more audio.
                Toast.makeText(MemberActivity.this, "没有更多的音频了！", Toast.LENGTH_LONG).show();

                lvMemberAudio.setLoadCompleted();

                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only one comment button is open at a time. Example: row 2 open, then row 5 clicked: row 2 is
     * set to 0, row 5 toggles to 1, and curposition becomes 5. Clicking row 5 again toggles it
     * back to 0, and curposition stays 5.
     */
    private void setAudioAdapterCommentButton(int curposition) {
        MemberAudioModel audioModel = memberAudioModelList.get(curposition);

        // 首先判断此次选票的位置是否在current位置，如果不再，要重置current(1.修改状态为0，2.修改current位置ID)
        if ((curposition != this.curposition) && (this.curposition >= 0)) {
            //1
            MemberAudioModel priorModel = memberAudioModelList.get(this.curposition);

            priorModel.setCommentbuttonstatus(0);
            memberAudioModelList.set(this.curposition, priorModel);
        }

        // 接下来，修改状态
        if (audioModel.getCommentbuttonstatus() == 0) {
            audioModel.setCommentbuttonstatus(1); // 修改状态
        } else {
            audioModel.setCommentbuttonstatus(0);
        }

        memberAudioModelList.set(curposition, audioModel);
        audioAdapter.notifyDataSetChanged();

        this.curposition = curposition; // 修改顯示位置
    }

    /**
     * Closes only this row's button; curposition is left unchanged.
     */
    private void hideAudioAdapterCommentButton(int position) {
        MemberAudioModel audioModel = memberAudioModelList.get(position);

        // 接下来，修改状态
        audioModel = memberAudioModelList.get(position);
        audioModel.setCommentbuttonstatus(0); // 修改状态
        memberAudioModelList.set(position, audioModel);

        audioAdapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as the comment button, for play state. Example: row 1 playing, then row 4
     * tapped: row 1 is set to 0, curdetailpos goes to 0, row 4 starts from its first clip, and
     * curplayposition becomes 4. memberaudiodetaillist must already hold row 4's clips.
     */
    private void startAudioAdapterPlayButton(int position) {
        // 首先判断此次选票的位置是否在current位置，如果不再，要重置current(1.修改状态为0，2.修改current位置ID)
        if ((position != this.curplayposition) && (this.curplayposition >= 0)) {//1
            MemberAudioModel priorModel = memberAudioModelList.get(this.curplayposition);
            priorModel.setPlaystatus(0);
            memberAudioModelList.set(this.curplayposition, priorModel);

            // 发生位置的变化，重置播放步骤
            curdetailpos = 0;
        }

        //2
        MemberAudioModel audioModel = memberAudioModelList.get(position);

        // 接下来，修改状态
        if (audioModel.getPlaystatus() == 0) {
            // 播放
            isreaderaudioplay = true;
            // Covers the first play, when curdetailpos is still -1.
            if (curdetailpos < 0) curdetailpos = 0;
            playreaderaudio();

            audioModel.setPlaystatus(1); // 修改状态

            // The play count is reported only when playback starts, not when it stops.
            updatePlayCount(audioModel.getMemberaudioid());
        } else {
            // 停止
            isreaderaudioplay = false;

            // Stops the player only if it is currently playing.
            stopPlay();

            audioModel.setPlaystatus(0);
        }

        memberAudioModelList.set(position, audioModel);
        audioAdapter.notifyDataSetChanged();

        this.curplayposition = position; // 修改顯示位置
    }

    /**
     * Only resets the row's flag and refreshes the list; the player, curplayposition and
     * curdetailpos are not touched.
     */
    private void stopAudioAdapterPlayButton(int position) {
        // 接下来，修改状态
        MemberAudioModel audioModel = memberAudioModelList.get(position);
        audioModel = memberAudioModelList.get(position);
        audioModel.setPlaystatus(0); // 修改状态
        memberAudioModelList.set(position, audioModel);

        audioAdapter.notifyDataSetChanged();
    }

    /**
     * Fire-and-forget: both outcomes are ignored.
     */
    private void updatePlayCount(int memberaudioid) {
        memberAudioNAL.updateMemberAudioPlayCount(memberaudioid,
                new MemberAudioNAL.OnUpdateMemberAudioPlayCountListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(int code, String reason) {

                    }
                });
    }

    private void share(final MemberAudioModel model) {
        // Share texts depend on the school in use; a schoolmemberid of 0 or less only shows a
        // toast.
        SchoolBiz bizSchool = new SchoolBiz(MemberActivity.this);
        SchoolModel school = bizSchool.getSchoolByUsed();
        int schoolmemberid = school.getSchoolmemberid();

        if (schoolmemberid > 0) {
            AppConfigBiz bizAppConfig = new AppConfigBiz(MemberActivity.this);

            // title
            AppConfigModel titlemodel = bizAppConfig.getByItem("ShareTitle-" + schoolmemberid);
            // Each share field looks up a config item named by a prefix plus schoolmemberid. An
            // empty value falls back to a built-in text; otherwise [Alias], [student], [day] and
            // [book] are replaced, with the book name wrapped in 《》.
            String titlestr = "";
            if (titlemodel.getValue().isEmpty())
                titlestr = "绘本配音秀-来自" + school.getSchoolname();
            else
                titlestr = titlemodel.getValue()
                        .replace("[Alias]", model.getAlias())
                        .replace("[student]", model.getStudentname())
                        .replace("[day]", model.getRunningdays() + "")
                        .replace("[book]", "《" + model.getBookname() + "》");

            // Message
            AppConfigModel messagemodel = bizAppConfig.getByItem("ShareMessage-" + schoolmemberid);
            String messagestr = "";
            if (messagemodel.getValue().isEmpty())
                messagestr = school.getSchoolname() + "绘本配音秀，正在播" + model.getStudentname() + "作品《" + model.getBookname() + "》";
            else
                messagestr = messagemodel.getValue()
                        .replace("[Alias]", model.getAlias())
                        .replace("[student]", model.getStudentname())
                        .replace("[day]", model.getRunningdays() + "")
                        .replace("[book]", "《" + model.getBookname() + "》");

            // TitleForMoment
            AppConfigModel titleformomentmodel = bizAppConfig.getByItem("ShareTitleForMoment-" + schoolmemberid);
            String titleformomentstr = "";
            // The moment title has no fallback and stays an empty string when unconfigured.
            if (!titleformomentmodel.getValue().isEmpty()) {
                titleformomentstr = titleformomentmodel.getValue()
                        .replace("[Alias]", model.getAlias())
                        .replace("[student]", model.getStudentname())
                        .replace("[day]", model.getRunningdays() + "")
                        .replace("[book]", "《" + model.getBookname() + "》");
            }

            // shareURL
            AppConfigModel shareurlmodel = bizAppConfig.getByItem("ShareURL-" + schoolmemberid);
            String shareurlstr = "";
            // The same school, class, book and member query parameters are appended to either the
            // built-in or the configured base address.
            if (shareurlmodel.getValue().isEmpty())
                shareurlstr = "http://www.share-site.example/memberaudio?schoolid=" + school.getSchoolmemberid() + "&classid=" + model.getSchoolclassid() + "&bookid=" + model.getBookid() + "&memberid=" + model.getMemberid();
            else
                shareurlstr = shareurlmodel.getValue() + "?schoolid=" + school.getSchoolmemberid() + "&classid=" + model.getSchoolclassid() + "&bookid=" + model.getBookid() + "&memberid=" + model.getMemberid();

            // 分享图
            AppConfigModel shareimgmodel = bizAppConfig.getByItem("ShareImage-" + schoolmemberid);
            String shareimgstr = "";
            // A configured image value is a name inserted between a fixed prefix and a _small
            // suffix; otherwise the book's small logo is used.
            if (shareimgmodel.getValue().isEmpty())
                shareimgstr = model.getSmallBookLogoURL();
            else
                shareimgstr = "http://cdn-media.example/" + shareimgmodel.getValue() + "_small";

            // All five strings, some possibly empty, are passed to AppTools.share.
            AppTools.share(MemberActivity.this, titlestr, messagestr, shareurlstr, shareimgstr);
        } else {
            Toast.makeText(MemberActivity.this, "本地的SchoolID找不到", Toast.LENGTH_SHORT).show();
        }
    }

    // 播放教材音频
    private void playreaderaudio() {
        isreaderaudioplay = true;

        // curdetailpos must lie within memberaudiodetaillist; callers set it to 0 before the first
        // clip and the completion listener keeps it below size.
        ReadingPracticeModel readingpracticemodel = memberaudiodetaillist.get(curdetailpos);

        // Existence is checked by the clip's readaudio name, but playback streams from
        // getReadAudioURL.
        boolean isexists = aliyunNAL.fileExits("ququ-reader-reading", readingpracticemodel.getReadaudio());
        if (isexists == true) {
            try {
                // reset returns a used player to its idle state so setDataSource is accepted;
                // prepare blocks until the stream is ready, then start plays it.
                mp.reset();
                mp.setDataSource(readingpracticemodel.getReadAudioURL());
                mp.prepare();
                mp.start();
            } catch (IllegalArgumentException e) {
                // Each setup failure is shown as a toast with the exception message.
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A missing file shows a toast and starts nothing.
            Toast.makeText(MemberActivity.this, "找不到音频文件", Toast.LENGTH_SHORT).show();
        }
    }

    // 播放评论音频
    private void playcommentaudio(String commentaudio) {
        // Cleared first so that, when this audio finishes, the completion listener does not
        // advance reader clips.
        isreaderaudioplay = false;
        boolean isexists = aliyunNAL.fileExits("ququ-news", commentaudio);
        if (isexists == true) {
            try {
                mp.reset();
                // The comment audio name is appended to a fixed media prefix.
                mp.setDataSource("http://cdn-media.example/" + commentaudio);
                mp.prepare();
                mp.start();
            } catch (IllegalArgumentException e) {
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(MemberActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MemberActivity.this, "找不到音频文件", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopPlay() {
        // stop is called only while the player is playing.
        if (mp.isPlaying()) {
            mp.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the shared player when the screen is destroyed.
        mp.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退出 on the permissions screen cancels it; this screen then closes instead of opening
        // it again on resume.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    // 播放明细完成哪监听器
    class MediaPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        /**
         * Fires for both reader clips and comment audio; only reader playback is acted on.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (isreaderaudioplay == true) {
                // Plays the clips in order. Example with 3 clips: completions move curdetailpos 0
                // to 1 to 2; after clip 2 ends, it returns to 0, the flag clears, and the row
                // shows stopped.
                if (curdetailpos < (memberaudiodetaillist.size() - 1)) {
                    curdetailpos = curdetailpos + 1;
                    playreaderaudio();
                } else {
                    // 初始化了部分播放参数
                    curdetailpos = 0;
                    isreaderaudioplay = false;

                    // Resets only the row's button; curplayposition is kept, so tapping the same
                    // row replays from clip 0 without refetching.
                    stopAudioAdapterPlayButton(curplayposition);
                }
            }
        }
    }
}
