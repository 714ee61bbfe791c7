/*
 * Shows one class's homework for a book and the students' reading submissions for it, and lets the
 * teacher play their recordings and comment on them. The class homework id comes from the intent.
 * loadData and every return from a comment screen call getFreeHomeworkShow, which fills the header
 * through setFreeHomeWorkData, refills the list the adapter shows, and sorts the class's students
 * into done, doing and undone. One MediaPlayer is shared by three kinds of audio: the class-wide
 * teacher comment, a per-student teacher comment, and a student's sentence-by-sentence reading in
 * a popup. Flags set by each play method tell the completion listener which kind just ended.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookShowBookModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookShowBookSentenceModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter.HomeworkShowForBookAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.AliyunNAL;
import com.fenbevia.bestreadingforteacher.NAL.HomeworkBookShowNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师作业-原版书版
 */

public class HomeworkForBookActivity extends BaseActivity
{
    @BindView(R.id.topbar)
    TopBar mTopBar;
    @BindView(R.id.tv_Score)
    TextView tv_Score;
    @BindView(R.id.tv_Report)
    TextView tv_Report;
    @BindView(R.id.lv_homework)
    ListView lvHomework;
    TextView tv_Do;
    /**
     * Found in the header view, not bound by ButterKnife, because it lives in the inflated
     * ListView header.
     */
    LinearLayout llNoHomeworkShow;

    /**
     * Header widgets; initViews looks them up after the header is inflated, and
     * setFreeHomeWorkData fills them.
     */
    ImageView imgTeacherLogo;
    TextView txtTeacherName;
    TextView txtHomeworkDate;
    ImageView imgBookLogo;
    TextView txtDetail;
    TextView txtTeacherCommentTips;
    TextView txtTeacherComment;
    LinearLayout llTeacherCommentAudio;
    ImageView imgTeacherCommentAudio;

    //用来判断当前是从那个页面进入该页面的。
    final int RequestCodeForTeacherComment = 3;
    final int RequestCodeForTeacherAllComment = 4;

    TeacherModel memberModel;
    /**
     * Read from the intent with a default of 0. It is passed both to the network fetch and to the
     * class-wide comment screen.
     */
    int freehomeworkschoolclassid;
    /**
     * Stays null until the first fetch succeeds; the score button returns early while it is null.
     */
    FreeHomeWorkModel freeHomeWorkModel;
    /**
     * Parsed from JSON on every load; the popup reads the book's name and cover from it, so the
     * popup needs a finished load.
     */
    HomeworkBookModel homeworkBookModel = null;
    HomeworkBookShowModel myHomeworkBookShowModel;
    /**
     * The adapter holds this same list object, so loads clear and refill it in place rather than
     * replacing it, and notifyDataSetChanged then shows the new rows.
     */
    List<FreeHomeWorkShowModel> freeHomeWorkShowModelList;
    List<StudentModel> studentListUnDo;//未做作业的学生
    List<StudentModel> studentListDoing;//正在做作业的学生
    List<StudentModel> studentListDone;//已经完成作业的学生
    HomeworkShowForBookAdapter homeworkShowForBookAdapter;
    AliyunNAL aliyunNAL;
    MediaPlayer mp;

    boolean teacherallcommentplaying = false;//老师的全文点评是否正在播放
    /**
     * Summary text rebuilt on each load and handed to the report screen; it stays empty until the
     * first load succeeds.
     */
    String homeworkresult = "";

    /**
     * Per-book targets read from the homework's book settings; they start at 0 until
     * setFreeHomeWorkData copies them into the adapter.
     */
    int listen = 0;
    int read = 0;
    int talk = 0;

    @Override
    protected void initVariables()
    {
        // Falls back to 0 when the caller sent no id.
        freehomeworkschoolclassid = getIntent().getIntExtra("FreehomeworkSchoolClassID", 0);
        memberModel = (new TeacherBiz(this)).getLoginteacher();
        // The lists are created before the adapter because the adapter keeps a reference to this
        // list.
        freeHomeWorkShowModelList = new ArrayList<>();
        studentListDoing = new ArrayList<>();
        studentListUnDo = new ArrayList<>();
        studentListDone = new ArrayList<>();
        // The adapter starts with listen, read and talk at 0; setFreeHomeWorkData hands it the
        // homework's counts once they are loaded.
        homeworkShowForBookAdapter = new HomeworkShowForBookAdapter(this, listen, read, talk, freeHomeWorkShowModelList);
        // All audio in this screen goes through this one player, so each play call resets it and
        // any clip that is already playing ends.
        mp = new MediaPlayer();
        mp.setOnCompletionListener(new MediaPlayerOnCompletionListener());
        // Only play() uses prepareAsync, so this listener matters only for sentence clips. If the
        // popup was closed while a clip was still loading, the flags are already false and true,
        // and the clip is not started.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (bookaudioplay && !wantstopplay) {
                    player.start();
                }
            }
        });
        // Used before every playback to check that the audio file exists remotely.
        aliyunNAL = new AliyunNAL(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        // The content view must be set before ButterKnife.bind, which looks up the annotated view
        // ids in it.
        setContentView(R.layout.activity_homework_for_book);
        ButterKnife.bind(this);

        // The header is added before setAdapter, an order that older platform versions require for
        // ListView headers. Row position 0 of the ListView is this header.
        View headerview = this.getLayoutInflater().inflate(R.layout.headerview_homewok_book,null);
        lvHomework.addHeaderView(headerview);
        lvHomework.setAdapter(homeworkShowForBookAdapter);

        imgTeacherLogo = (ImageView) headerview.findViewById(R.id.imgTeacherLogo);
        txtTeacherName = (TextView) headerview.findViewById(R.id.txtTeacherName);
        txtHomeworkDate = (TextView) headerview.findViewById(R.id.txtHomeworkDate);
        imgBookLogo = (ImageView) headerview.findViewById(R.id.imgBookLogo);
        txtDetail = (TextView) headerview.findViewById(R.id.txtDetail);
        txtTeacherComment = (TextView) headerview.findViewById(R.id.tv_Comment);
        llTeacherCommentAudio = (LinearLayout) headerview.findViewById(R.id.llAudiobar);
        imgTeacherCommentAudio = (ImageView)headerview.findViewById(R.id.imgPlay);
        txtTeacherCommentTips = (TextView) headerview.findViewById(R.id.txttips);
        llNoHomeworkShow = (LinearLayout) headerview.findViewById(R.id.llNoHomeworkShow);

        // The play icon is the idle state. The class comment methods swap in the animated image
        // while audio plays.
        Glide.with(this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);

        mTopBar.setOnClickListener(new TopBar.OnViewClickListener()
        {
            @Override
            public void OnGoBackClick()
            {
                finish();
            }

            @Override
            public void OnMenuClick()
            {

            }
        });

        // The class-wide comment bar works as a toggle: it stops the clip if the class comment is
        // playing, and otherwise plays the homework's comment audio.
        llTeacherCommentAudio.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (teacherallcommentplaying ) {
                    stopPlay();
                } else {
                    playTeacherAllComment(freeHomeWorkModel.getCommentAudio());
                }
            }
        });

        homeworkShowForBookAdapter.setOnClickListener(new HomeworkShowForBookAdapter.OnClickListener() {
            @Override
            public void playMemberAudio(String memberName, String memberLogo, int number, HomeworkBookShowBookModel homeworkBookShowBookModel) {
                // Reset the popup state before opening it, so reading starts at the first sentence
                // and the completion loop is allowed to continue.
                bookaudioplay = true;
                curprogress = 0;
                wantstopplay = false;
                popPlaybookaudio(memberName, memberLogo, number, homeworkBookShowBookModel);
            }


            @Override
            public void playTeacherCommentAudio(String audioName) {
                // Toggle per-student comment audio. stopPlay clears the flag only if the player is
                // actually playing.
                if (teachercommnetaudioplaying) {
                    stopPlay();
                } else {
                    playTeacherComment(audioName);
                }
            }

            @Override
            public void TeacherComment(int position) {

                // The position is taken as an index into the filtered show list, not a ListView
                // row that counts the header.
                FreeHomeWorkShowModel freehomeworkshowmodel = freeHomeWorkShowModelList.get(position);
                Intent intent = new Intent(HomeworkForBookActivity.this, TeacherCommentFreehomeworkActivity.class);
                intent.putExtra("freehomeworkshowid",freehomeworkshowmodel.getFreeHomeworkShowID());
                // Add mode when the student's show has neither text nor audio comment. Otherwise
                // Edit mode carries the existing comment, audio and score so the next screen can
                // prefill them. Here the mode travels as the intent's type, not as an extra.
                if(Tool.equals(freehomeworkshowmodel.getComment(),"") && Tool.equals(freehomeworkshowmodel.getCommentAudio(),"") ) {
                    intent.setType("Add");
                } else {
                    intent.setType("Edit");
                    intent.putExtra("Comment",freehomeworkshowmodel.getComment());
                    intent.putExtra("Audio",freehomeworkshowmodel.getCommentAudio());
                    intent.putExtra("Score",freehomeworkshowmodel.getScore());
                }
                // Whatever the outcome, onActivityResult reloads the whole screen when this
                // returns.
                startActivityForResult(intent,RequestCodeForTeacherComment);

            }
        });

        tv_Score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the first successful load do nothing.
                if (freeHomeWorkModel == null) {
                    return;
                }
                Intent intent = new Intent(HomeworkForBookActivity.this, TeacherCommentAllFreehomeworkActivity.class);
                intent.putExtra("freehomeworkschoolclassid",freehomeworkschoolclassid);
                // Opens the class-wide comment screen in "Add" mode when there is no text and no
                // audio comment yet, and in "Edit" mode with the current values otherwise; that
                // screen reads the mode from the "Type" extra. It uses request code 3, the same as
                // the per-student screen; onActivityResult reloads the same way for both.
                if(Tool.equals(freeHomeWorkModel.getComment(),"") && Tool.equals(freeHomeWorkModel.getCommentAudio(),"") ) {
                    intent.putExtra("Type","Add");
                } else {
                    intent.putExtra("Type","Edit");
                    intent.putExtra("Content",freeHomeWorkModel.getComment()); //点评内容
                    intent.putExtra("Audio",freeHomeWorkModel.getCommentAudio());
                }
                startActivityForResult(intent,RequestCodeForTeacherComment);
            }
        });

        tv_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report gets the homework, a copy of the shown submissions, the students who
                // have not started, and the summary string.
                Intent intent = new Intent(HomeworkForBookActivity.this, HomeworkReportActivity.class);
                intent.putExtra("freeHomeWorkModel",freeHomeWorkModel);
                // The report drops the first entry, its header slot, as HomeworkDetailActivity sends it.
                List<FreeHomeWorkShowModel> doneList = new ArrayList<>(freeHomeWorkShowModelList);
                // The null goes into a copy so that the list the adapter shows is not shifted.
                doneList.add(0, null);
                intent.putExtra("freeHomeWorkShowModelList",(Serializable) doneList);
                intent.putExtra("studentModelList",(Serializable) studentListUnDo);
                intent.putExtra("homeworkresult",homeworkresult);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void loadData()
    {
        // The only initial data load; every view stays empty until the asynchronous callback runs.
        getFreeHomeworkShow();

    }

    //设置作业内容
    private void setFreeHomeWorkData() {

        // Precondition: freeHomeWorkModel is already set, since every field below reads from it;
        // OnSuccess sets it just before calling here.
        Gson gson = new Gson();
        // The book settings come as JSON inside the homework's book list field; the adapter
        // shows each student's progress against these counts.
        homeworkBookModel = gson.fromJson(freeHomeWorkModel.getBookList(),HomeworkBookModel.class);
        listen = homeworkBookModel.getListen();
        read = homeworkBookModel.getRead();
        talk = homeworkBookModel.getTalk();
        // The adapter was built with zero counts, so it receives the real targets here on every
        // load.
        homeworkShowForBookAdapter.setCounts(listen, read, talk);
        Glide.with(this).load("http://avatars.example/" + freeHomeWorkModel.getTeacherLogo() + "_small").error(R.mipmap.boyslogo).into(imgTeacherLogo);
        txtTeacherName.setText(freeHomeWorkModel.getTeacherName());
        txtHomeworkDate.setText(freeHomeWorkModel.getStartDate());
        txtDetail.setText(freeHomeWorkModel.getDetail());
        Glide.with(this).load("http://covers.example/" + homeworkBookModel.getBooklogo()).into(imgBookLogo);
        // The two comment fields are compared with equals here, so both must be non-null at this
        // point. With no text and no audio the audio bar hides and the "no comment" tip shows.
        if(freeHomeWorkModel.getComment().equals("") && freeHomeWorkModel.getCommentAudio().equals("")) {
            llTeacherCommentAudio.setVisibility(View.GONE);
            txtTeacherComment.setText("");
            txtTeacherCommentTips.setText("未点评！");
        } else {
            txtTeacherComment.setText(freeHomeWorkModel.getComment());
            // Text may be present without audio; the audio bar appears only when an audio name
            // exists.
            if(!freeHomeWorkModel.getCommentAudio().equals("")) {
                llTeacherCommentAudio.setVisibility(View.VISIBLE);
            } else {
                llTeacherCommentAudio.setVisibility(View.GONE);
            }
            txtTeacherCommentTips.setText("学生端界面只显示本人的评语，不会显示其他同学的评语。如果老师有针对某个同学特别点评，会追加在该评语后面。");
        }
        String title = freeHomeWorkModel.getTitle();
        // Long titles are cut to their first 28 characters, so a 35-character title shows only
        // characters 0 to 27.
        if(title.length()>28) {
            title = title.substring(0,28);
        }
        mTopBar.setTitle(title);
    }

    private void getFreeHomeworkShow() {
        final HomeworkBookShowNAL homeworkShowNAL = new HomeworkBookShowNAL(this);
        // The callback delivers the homework, every submission, and the full student list of the
        // class together.
        homeworkShowNAL.getFreeHomeworkShowListByID(freehomeworkschoolclassid,new HomeworkBookShowNAL.OnGetFreeHomeworkShowListAndStudentListListener(){
            @Override
            public void OnSuccess(FreeHomeWorkModel freehomeworkmodel, List<FreeHomeWorkShowModel> freehomeworkshowmodellist, List<StudentModel> studentlist) {
                // Assigned before setFreeHomeWorkData, which reads this field.
                freeHomeWorkModel = freehomeworkmodel;
                setFreeHomeWorkData();

                // Only submissions whose book list string is longer than 10 characters are kept.
                // Shorter ones act as if absent, so their students count as undone below. For
                // example, a string of length 8 is dropped.
                freeHomeWorkShowModelList.clear();
                for(FreeHomeWorkShowModel freeHomeWorkShowModel:freehomeworkshowmodellist){
                    if(freeHomeWorkShowModel.getBookList().length()>10){
                        freeHomeWorkShowModelList.add(freeHomeWorkShowModel);
                    }
                }

                // All three groups are rebuilt from scratch so that reloads do not duplicate
                // students.
                studentListUnDo.clear();
                studentListDoing.clear();
                studentListDone.clear();
                for(StudentModel studentModel : studentlist) {
                    // 0 means no kept submission, 1 means done, and 2 means still doing.
                    int executestatus = 0;
                    // A student's submissions are found by member id in the filtered list. If a
                    // student has several, the last match decides the group.
                    for(FreeHomeWorkShowModel freeHomeWorkShowModel:freeHomeWorkShowModelList) {
                        if(studentModel.getMemberid() == freeHomeWorkShowModel.getMemberID()) {
                            // Status 1 is treated as finished; any other status counts as in
                            // progress.
                            if(freeHomeWorkShowModel.getStatus() == 1) {
                                executestatus = 1;
                            } else {
                                executestatus = 2;
                            }
                        }
                    }
                    switch (executestatus) {
                        case 2:
                            studentListDoing.add(studentModel);
                            break;
                        case 1:
                            studentListDone.add(studentModel);
                            break;
                        default:
                            studentListUnDo.add(studentModel);
                            break;
                    }

                }

                // The placeholder in the header shows only when no submission survived the filter.
                if(freeHomeWorkShowModelList.size()>0){
                    llNoHomeworkShow.setVisibility(View.GONE);
                    homeworkShowForBookAdapter.notifyDataSetChanged();
                } else {
                    llNoHomeworkShow.setVisibility(View.VISIBLE);
                }

                // Each student lands in exactly one group, so the three counts add up to the class
                // size. For example, 20 students split 12, 3 and 5 give "作业已完成: 12, 正在做: 3, 未做:
                // 5".
                homeworkresult = "作业已完成: " + studentListDone.size() + ", 正在做: " + studentListDoing.size() + ", 未做: " + studentListUnDo.size();

            }

            // A failed fetch leaves the screen's current data and views as they were.
            @Override
            public void OnFail(int errorcode, String errorstring) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any request or result code, including a cancelled comment screen, so both
        // comment screens share this path.
        getFreeHomeworkShow();
    }

    /**
     * 弹出图书录音播放窗口,点击查看文章音频文件
     */

    TextView txtMemberName;
    ImageView imgMemberLogo;
    TextView txtBookName;
    ImageView imgBookCover;
    ProgressBar pbProgress;
    TextView txtReadCount;
    TextView txtReadDate;
    TextView txtScore;
    ImageView imgClose;

    /**
     * Sentence clips of the recording open in the popup; curprogress indexes into it.
     */
    List<HomeworkBookShowBookSentenceModel> sentenceModelList;

    /**
     * Zero-based index of the sentence now playing or loading; the adapter callback resets it to
     * 0.
     */
    int curprogress = 0;
    /**
     * Set when the popup closes; together with bookaudioplay it stops the completion loop and the
     * prepared listener.
     */
    boolean wantstopplay = false;
    boolean bookaudioplay = false;
    /**
     * Builds a fresh popup on every call and overwrites the popup widget fields, so only the
     * latest popup's widgets are updated.
     */
    private void popPlaybookaudio( String userName, String UsreLogo, int readCount, final HomeworkBookShowBookModel homeworkBookShowBookModel) {

        ViewGroup viewroot = (ViewGroup) findViewById(android.R.id.content);
        View rootview = viewroot.getChildAt(0);
        View contentView = View.inflate(HomeworkForBookActivity.this, R.layout.pop_book_audio_play, null);
        imgMemberLogo = (ImageView) contentView.findViewById(R.id.img_memberlogo);
        txtMemberName = (TextView) contentView.findViewById(R.id.txt_membername);
        imgBookCover = (ImageView) contentView.findViewById(R.id.img_bookcover);
        txtBookName = (TextView) contentView.findViewById(R.id.txt_bookname);
        txtScore = (TextView) contentView.findViewById(R.id.txt_score);
        txtReadCount = (TextView) contentView.findViewById(R.id.txt_read_count);
        txtReadDate = (TextView) contentView.findViewById(R.id.txt_read_date);
        imgClose = (ImageView) contentView.findViewById(R.id.img_close);
        pbProgress = (ProgressBar) contentView.findViewById(R.id.pb_progress);

        // The progress bar's maximum is the number of sentences. playReading reads index
        // curprogress, so this list needs at least one entry.
        sentenceModelList = homeworkBookShowBookModel.getSentenceaudiolist();
        pbProgress.setMax(sentenceModelList.size());

        Glide.with(this).load("http://covers.example/" + homeworkBookModel.getBooklogo()).into(imgBookCover);
        txtBookName.setText(homeworkBookModel.getBookname());

        Glide.with(this).load("http://avatars.example/" + UsreLogo).error(R.mipmap.boyslogo).into(imgMemberLogo);
        txtMemberName.setText(userName);
        // readCount is zero-based, so a value of 0 is shown as 第1遍.
        txtReadCount.setText("第" + (readCount + 1) + "遍");
        txtReadDate.setText(homeworkBookShowBookModel.getReaddate());
        txtScore.setText(homeworkBookShowBookModel.getScore() + "分");

        // The popup takes the full screen size and is anchored under the top bar.
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        //创建popupwindow

        final PopupWindow window = new PopupWindow(contentView, w, h, true);
        //需要设置一下此参数，点击外边可消失
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        // Any way of closing the popup, such as an outside touch or back, runs this too, so
        // sentence playback stops the same way as with the close button.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bookaudioplay = false;
                wantstopplay = true;
                stopPlay();
            }
        });
        //设置此参数获得焦点，否则无法点击
        window.setTouchable(true);
        //显示在toolbar下面
        window.showAsDropDown(mTopBar,0,0);

        // Sets the flags before stopping, so a clip that finishes during the stop does not advance
        // the loop.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bookaudioplay = false;
                wantstopplay = true;
                stopPlay();
                window.dismiss();
            }
        });

        // Starts from curprogress, which the adapter callback has just reset to 0.
        playReading();

    }

    private void playReading() {
        // The bar is 1-based for display: index 0 shows progress 1 of the sentence count.
        HomeworkBookShowBookSentenceModel homeworkBookShowBookSentenceModel = sentenceModelList.get(curprogress);
        pbProgress.setProgress(curprogress+1);
        String audioName = homeworkBookShowBookSentenceModel.getAudio();
        play(audioName);

    }


    /**
     * Plays one sentence clip. It first clears both comment flags, so that the completion listener
     * treats this clip's end as a sentence end and moves to the next one.
     */
    private void play(String audioName) {

        //通过阿里云验证音频文件是否存在
        if (aliyunNAL.fileExits("ququ-reader-reading",audioName)) {
            teachercommnetaudioplaying = false;
            teacherallcommentplaying = false;
            bookaudioplay = true;
            String path = "http://recordings.example/" + audioName;
            // An empty name is checked only after the remote existence check has passed.
            if(!audioName.isEmpty()) {
                try {
                    // reset is needed before setDataSource because the shared player may still
                    // hold an earlier clip. prepareAsync() loads in the background and the
                    // prepared listener starts playback.
                    mp.reset();
                    mp.setDataSource(path);
                    mp.prepareAsync();
                } catch (IllegalArgumentException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (SecurityException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (IllegalStateException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, "找不到音频文件", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "找不到音频文件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only while the player is playing. A clip still loading asynchronously is not stopped
     * here; the flags checked in the prepared listener keep it from starting.
     */
    private void stopPlay() {
        if (mp.isPlaying()) {
            mp.stop();
            teachercommnetaudioplaying = false;
            // Only the class-wide comment changes the icon, so only that case needs the play icon
            // back.
            if (teacherallcommentplaying) {
                teacherallcommentplaying = false;
                Glide.with(this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);
            }
        }
    }

    /**
     * 播放老师的点评语音
     *
     * @param audioName 老师点评的音频文件名称
     */
    private void playTeacherAllComment(String audioName) {
        //通过阿里云验证音频文件是否存在
        if (aliyunNAL.fileExits("ququ-news", audioName)) {
            // The animated icon is set before loading and each failure path switches it back to
            // the play image. The flag is set only once playback has started.
            Glide.with(this).load(R.drawable.gif_play).into(imgTeacherCommentAudio);
            // Built only after the existence check; an empty name falls through to the not-found
            // toast.
            String path = "http://voice-notes.example/" + audioName;
            if(!audioName.isEmpty()) {
                try {
                    mp.reset();
                    mp.setDataSource(path);
                    // Unlike play(), this prepares synchronously and starts immediately, so the
                    // prepared listener's flag check does not apply. The flag is set only when
                    // start returns without an exception.
                    mp.prepare();
                    mp.start();
                    teacherallcommentplaying = true;
                } catch (IllegalArgumentException e) {
                    Glide.with(this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (SecurityException e) {
                    Glide.with(this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (IllegalStateException e) {
                    Glide.with(this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Glide.with(this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }else {
                Glide.with(this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);
                Toast.makeText(this, "找不到音频文件", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The icon was never changed on this path, so it needs no reset.
            Toast.makeText(this, "找不到音频文件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True while a per-student teacher comment plays; no icon is tied to it.
     */
    boolean teachercommnetaudioplaying = false;
    private void playTeacherComment(String audioName) {
        //通过阿里云验证音频文件是否存在

        if (aliyunNAL.fileExits("ququ-news", audioName)) {
            String path = "http://voice-notes.example/" + audioName;
            if(!audioName.isEmpty()) {
                try {
                    mp.reset();
                    mp.setDataSource(path);
                    mp.prepare();
                    // The clip starts synchronously, so the flag is true only after a real start;
                    // the completion listener clears it.
                    mp.start();
                    teachercommnetaudioplaying = true;
                } catch (IllegalArgumentException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (SecurityException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (IllegalStateException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, "找不到音频文件", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "找不到音频文件", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 播放完成Listener
     */
    class MediaPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener
    {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // The checks run in priority order: class comment, student comment, then the sentence
            // loop. A finished comment clip therefore never advances the reading.
            if (teacherallcommentplaying) {
                teacherallcommentplaying = false;
                Glide.with(HomeworkForBookActivity.this).load(R.drawable.icon_play).into(imgTeacherCommentAudio);
            } else if (teachercommnetaudioplaying) {
                teachercommnetaudioplaying = false;
            } else if(bookaudioplay && !wantstopplay) {
                // Sentence audio plays as a loop: after the last sentence the index wraps to 0, so
                // the recording repeats until closing the popup sets wantstopplay. Example:
                // with 3 sentences the order is 0,1,2,0,1,...
                curprogress ++;
                if(curprogress>=sentenceModelList.size()) {
                    curprogress = 0;
                }
                playReading();
            }
        }
    }

    /**
     * Nothing here stops the player, so audio keeps going while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The shared player is released before the activity is torn down. After this it cannot be
        // reset or started again.
        mp.release();
        super.onDestroy();
    }
}
