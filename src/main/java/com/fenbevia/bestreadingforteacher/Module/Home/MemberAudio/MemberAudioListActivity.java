/*
 * Shows the logged-in teacher's paged list of student audio recordings and handles each row's
 * actions: opening the book, liking, sharing, commenting and playing audio. Pages are fetched
 * through MemberAudioNAL and appended to one list that the adapter also holds, so every change is
 * an edit to that list followed by notifyDataSetChanged. Row state lives in each model as
 * playstatus and commentbuttonstatus, and the fields curposition, curplayposition and
 * curcommentpos record which row each state belongs to. One MediaPlayer plays either a row's
 * reader clips in sequence or a single comment recording. Starting one kind of audio resets the
 * player, which stops the other.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.AppConfigBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.AppConfigModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioLikeModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.BookActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.Adapter.MemberAudioAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.NAL.AliyunNAL;
import com.fenbevia.bestreadingforteacher.NAL.MemberAudioNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ListViewForPage;
import com.fenbevia.bestreadingforteacher.Widget.TopBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MemberAudioListActivity extends BaseActivity {
    @BindView(R.id.lvmemberaudio)
    ListViewForPage lvMemberAudio;
    @BindView(R.id.topbar)
    TopBar mTopBar;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    /**
     * Holds every page loaded so far, in arrival order. The adapter holds the same list, and the
     * positions its callbacks pass in index straight into it.
     */
    private List<MemberAudioModel> memberAudioModelList;
    private MemberAudioAdapter audioAdapter;


    /**
     * Zero-based page index sent with every list request. Load-more increments it before fetching,
     * so the first request uses 0, the next uses 1, and so on.
     */
    private int page = 0;
    private int pagesize = 20;
    /**
     * Checked again on every onResume, so a permission revoked while the screen is in the
     * background prompts again.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Separates the permissions screen's result from the comment editor's result, which uses
     * request code 1.
     */
    private static final int REQUEST_CODE = 0;
    private PermissionsChecker mPermissionsChecker;
    /**
     * Row whose comment buttons were last toggled, or -1 if none has been toggled yet. It is not
     * reset when the buttons are hidden.
     */
    private int curposition = -1;
    /**
     * Row whose reader audio was last started or stopped, or -1. OnPlayMemberAudio compares the
     * tapped row with it to decide whether the cached clip list can be reused.
     */
    private int curplayposition = -1;
    /**
     * Index into memberaudiodetaillist of the clip now playing. It starts at -1 and is forced to 0
     * on first play, when playback switches to another row, and after the last clip finishes.
     */
    private int curdetailpos = -1;
    /**
     * Row sent to the comment editor. It is set before launching and cleared once the editor's
     * result has been applied.
     */
    private int curcommentpos = -1;
    private TeacherModel memberModel;
    MemberAudioNAL memberAudioNal;
    AliyunNAL aliyunNAL;
    MemberAudioNAL memberAudioNAL;
    /**
     * Reader clips for the row at curplayposition. A fresh fetch replaces them only when a
     * different row is played.
     */
    private List<ReadingPracticeModel> memberaudiodetaillist;
    /**
     * Created once in initVariables and released in onDestroy.
     */
    private MediaPlayer mp;
    /**
     * Makes the list's touch listener hide the open comment buttons only on the first touch after
     * they are opened. It goes back to false each time a comment button is toggled.
     */
    private boolean isresetOnScroll = false;
    /**
     * True while a sequence of reader clips is playing. The completion listener only chains to the
     * next clip when it is set, and comment playback clears it so a finished comment does not
     * advance the clips.
     */
    boolean isreaderaudioplay = false;

    @Override
    protected void initVariables() {
        memberModel = new TeacherBiz(this).getLoginteacher();
        memberAudioNal = new MemberAudioNAL(this);
        aliyunNAL = new AliyunNAL(this);
        memberAudioNAL = new MemberAudioNAL(this);
        mp = new MediaPlayer();
        // Registered once. This listener alone advances to the next reader clip when the previous
        // one ends.
        mp.setOnCompletionListener(new MemberAudioListActivity.MediaPlayerOnCompletionListener());
        memberAudioModelList = new ArrayList<>();
        // The adapter gets the same list instance, so later add and set calls show up after
        // notifyDataSetChanged.
        audioAdapter = new MemberAudioAdapter(this, memberAudioModelList);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_audio_list);
        ButterKnife.bind(this);

        // The top bar's back action stops audio before closing, just like the hardware back key in
        // onKeyDown.
        mTopBar.setOnClickListener(new TopBar.OnViewClickListener() {
            @Override
            public void OnGoBackClick() {
                stopPlay();
                finish();
            }

            @Override
            public void OnMenuClick() {

            }
        });

        audioAdapter.setOnMemberAudioListener(new MemberAudioAdapter.OnMemberAudioListener() {
            @Override
            public void OnOpenBookButtonClick(int position) {
                MemberAudioModel ma = memberAudioModelList.get(position);
                Intent i = new Intent(MemberAudioListActivity.this, BookActivity.class);
                i.putExtra("BookID", ma.getBookid());

                startActivity(i);
            }

            @Override
            public void OnCommentButtonClick(MemberAudioAdapter.ViewHolder holder, int position) {
                // Re-arms the touch listener, so the next touch on the list hides the buttons
                // opened here.
                isresetOnScroll = false;
                setAudioAdapterCommentButton(position);

            }

            @Override
            public void OnShareClick(int position) {
                MemberAudioModel ma = memberAudioModelList.get(position);
                share(ma);
                // Sharing also closes the row's comment buttons.
                hideAudioAdapterCommentButton(position);
            }

            @Override
            public void OnLikeClick(int position) {
                Log.i("99999", "" + position);
                final MemberAudioModel ma = memberAudioModelList.get(position);
                // Sends the teacher's member id as the liker, together with the recording's id,
                // student and class. A new MemberAudioNAL is created for each like.
                new MemberAudioNAL(MemberAudioListActivity.this).setMemberAudioLike(ma.getMemberaudioid(), memberModel.getTeachermemberid(), ma.getMemberid(), ma.getSchoolclassid(), new MemberAudioNAL.OnSetMemberAudioLikeListener() {
                    @Override
                    public void onSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {//点赞完成
                        if (memberAudioLikeModels.size() > 0) {//说明返回的是点赞列表 表示点赞成功
                            MemberAudioLikeModel mal = new MemberAudioLikeModel();
                            // Rebuilds the row's like text from the returned list, so the row
                            // shows the list the server sent back.
                            String likestr = mal.getLikelistName(memberAudioLikeModels);
                            ma.setLikelist(likestr);
                            memberAudioModelList.set(position, ma);
                            audioAdapter.notifyDataSetChanged();
                            Toast.makeText(MemberAudioListActivity.this, "点赞成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MemberAudioListActivity.this, "您已点赞", Toast.LENGTH_LONG).show();
                        }
                        // Success, already-liked and failure (below) all close the row's comment
                        // buttons.
                        hideAudioAdapterCommentButton(position);

                    }

                    @Override
                    public void onFail(int errorcode, String errormsg) {
                        Toast.makeText(MemberAudioListActivity.this, "点赞失败", Toast.LENGTH_LONG).show();
                        hideAudioAdapterCommentButton(position);
                    }
                });

            }

            @Override
            public void OnCommentClick(int position) {
                // Remembered so that onActivityResult knows which row to update when the editor
                // returns with request code 1.
                curcommentpos=position;
                MemberAudioModel ma = memberAudioModelList.get(position);

                Intent i = new Intent(MemberAudioListActivity.this, TeacherCommentActivity.class);
                i.putExtra("MemberAudioID", ma.getMemberaudioid());
                // The editor opens in Add mode only when both the text and the audio comment equal
                // the empty string. Otherwise it opens in Edit mode with the current text, audio
                // key and score passed in.
                if(Tool.equals(ma.getComment(),"")&&Tool.equals(ma.getCommentAudio(),"")){
                    i.setType("Add");
                }else{
                    i.setType("Edit");
                    i.putExtra("Comment",ma.getComment());
                    i.putExtra("Audio",ma.getCommentAudio());
                    i.putExtra("Score",ma.getCommentScore());
                }
                startActivityForResult(i, 1);

            }

            @Override
            public void OnPlayCommentAudio(int position) {
                // If reader audio is playing, its row's button is set back to stopped.
                // playcommentaudio then resets the shared player, which ends the reader audio
                // itself.
                if (isreaderaudioplay) {
                    if(curplayposition>-1){
                        stopAudioAdapterPlayButton(curplayposition);
                    }
                }
                MemberAudioModel ma = memberAudioModelList.get(position);
                playcommentaudio(ma.getCommentAudio());
            }

            @Override
            public void OnPlayMemberAudio(int position) {
                final MemberAudioModel ma = memberAudioModelList.get(position);
                // For the same row, the cached clips are reused and the play state toggles. For
                // example, tapping row 3 twice first fetches and starts its clips, then finds
                // playstatus 1 and stops them. A different row fetches its clip list first.
                if(curplayposition==position){
                    startAudioAdapterPlayButton(position);
                }else{
                    pbProgress.setVisibility(ProgressBar.VISIBLE);
                    memberAudioNAL.getMemberaudioDetaillist(ma.getMemberid(), ma.getHomebookid(), ma.getLevelid(), ma.getBookid(), new MemberAudioNAL.OnGetMemberaudioDetaillistListener() {
                        @Override
                        public void onSuccess(List<ReadingPracticeModel> rpModelList) {
                            // An empty clip list leaves every play state and cached list
                            // unchanged.
                            if (rpModelList.isEmpty()) {
                                pbProgress.setVisibility(ProgressBar.GONE);
                                Toast.makeText(MemberAudioListActivity.this, "找不到音频文件", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Must be stored before startAudioAdapterPlayButton, because
                            // playreaderaudio reads clips from this field.
                            memberaudiodetaillist = rpModelList;
                            startAudioAdapterPlayButton(position);
                            pbProgress.setVisibility(ProgressBar.GONE);
                        }

                        @Override
                        public void onFail(int errorcode, String errormsg) {
                            pbProgress.setVisibility(ProgressBar.GONE);
                        }
                    });
                }

            }

            @Override
            public void OnMemberClick(int position) {
                MemberAudioModel ma = memberAudioModelList.get(position);
                Intent intent = new Intent(MemberAudioListActivity.this, MemberActivity.class);
                intent.putExtra("SchoolClassID", ma.getSchoolclassid());
                intent.putExtra("MemberID",ma.getMemberid());
                startActivity(intent);
            }
        });
        lvMemberAudio.setAdapter(audioAdapter);
        // Each load-more request appends the next page through getMemberAudioList.
        lvMemberAudio.setOnLoadMoreListener(new ListViewForPage.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                page++;
                getMemberAudioList();
            }
        });

        // Returning false lets the list still handle the touch as a scroll or click. ACTION_DOWN
        // only closes open comment buttons first.
        lvMemberAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!isresetOnScroll) {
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
        // The first load uses page 0 as initialised.
        getMemberAudioList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event of a back press is handled here. Repeats fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            stopPlay();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each item in the page is reset to stopped with its buttons closed, then appended.
     * setLoadCompleted is called on both success and failure so the list can ask for more again.
     */
    private void getMemberAudioList() {
        pbProgress.setVisibility(ProgressBar.VISIBLE);
        memberAudioNal.getMemberaudiolistByTeacherMemberid(memberModel.getTeachermemberid(), page, pagesize, new MemberAudioNAL.OnGetMemberaudiolistByTeacherMemberidListener() {
            @Override
            public void onSuccess(List<MemberAudioModel> pageList) {
                for (MemberAudioModel ma : pageList) {
                    ma.setPlaystatus(0);
                    ma.setCommentbuttonstatus(0);
                    memberAudioModelList.add(ma);
                }
                audioAdapter.notifyDataSetChanged();
                lvMemberAudio.setLoadCompleted();
                pbProgress.setVisibility(ProgressBar.GONE);
            }

            @Override
            public void onFail(int errorcode, String errormsg) {
                lvMemberAudio.setLoadCompleted();
                pbProgress.setVisibility(ProgressBar.GONE);
            }
        });
    }

    /**
     * Closes the previously toggled row's buttons and toggles this row's buttons. For example, if
     * row 2 is open and row 5 is tapped, row 2 becomes 0, row 5 becomes 1 and curposition becomes
     * 5. Tapping row 5 again sets it back to 0.
     */
    private void setAudioAdapterCommentButton(int position) {
        MemberAudioModel ma = memberAudioModelList.get(position);
        if (position != curposition) {
            if (curposition >= 0) {
                MemberAudioModel maa = memberAudioModelList.get(curposition);
                maa.setCommentbuttonstatus(0);
                memberAudioModelList.set(curposition, maa);
            }
        }
        if (ma.getCommentbuttonstatus() == 0) {
            ma.setCommentbuttonstatus(1);
        } else {
            ma.setCommentbuttonstatus(0);
        }
        memberAudioModelList.set(position, ma);
        audioAdapter.notifyDataSetChanged();
        curposition = position;
    }

    /**
     * Only clears the flag; curposition keeps its value, so a later toggle on this row opens it
     * again.
     */
    private void hideAudioAdapterCommentButton(int position) {
        MemberAudioModel ma = memberAudioModelList.get(position);
        MemberAudioModel maa = memberAudioModelList.get(position);
        maa.setCommentbuttonstatus(0);
        memberAudioModelList.set(position, maa);
        audioAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles reader playback for a row. Switching rows marks the old row stopped and restarts at
     * clip 0.
     */
    private void startAudioAdapterPlayButton(int position) {
        // When the same row is stopped and played again, curdetailpos keeps its value. Playback
        // then restarts the clip that was interrupted, from its start, because playreaderaudio
        // resets the player.
        if (position != curplayposition) {
            if (curplayposition >= 0) {
                MemberAudioModel maa = memberAudioModelList.get(curplayposition);
                maa.setPlaystatus(0);
                memberAudioModelList.set(curplayposition, maa);
                curdetailpos = 0;
            }
        }
        MemberAudioModel ma = memberAudioModelList.get(position);
        if (ma.getPlaystatus() == 0) {
            isreaderaudioplay = true;
            // The very first play arrives with -1, which is moved to 0 here before any clip is
            // read.
            if (curdetailpos < 0) {
                curdetailpos = 0;
            }
            playreaderaudio();

            ma.setPlaystatus(1);
            // The play count is reported on every start, and the request's result is ignored.
            updatePlayCount(ma.getMemberaudioid());
        } else {
            // Clearing the flag first keeps the completion listener from chaining another clip.
            isreaderaudioplay = false;
            stopPlay();
            ma.setPlaystatus(0);
        }
        memberAudioModelList.set(position, ma);
        audioAdapter.notifyDataSetChanged();
        curplayposition = position;
    }

    /**
     * Only sets the row's button back to stopped. It does not touch the player or curplayposition.
     */
    private void stopAudioAdapterPlayButton(int position) {
        MemberAudioModel ma = memberAudioModelList.get(position);
        MemberAudioModel maa = memberAudioModelList.get(position);
        maa.setPlaystatus(0);
        memberAudioModelList.set(position, maa);
        audioAdapter.notifyDataSetChanged();
    }

    /**
     * The request runs in the background; both callbacks are empty, so a failed update has no
     * effect on the screen.
     */
    private void updatePlayCount(int memberaudioid) {
        memberAudioNAL.updateMemberAudioPlayCount(memberaudioid, new MemberAudioNAL.OnUpdateMemberAudioPlayCountListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(int errorcode, String errormsg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 退出 on the permissions screen cancels it; this screen then closes instead of opening
        // it again on resume.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            finish();
        }
        // Request 1 is the comment editor. Only result code 77 with data carries an updated
        // comment.
        if (requestCode == 1) {
            if (resultCode == 77) {
                if (data != null) {
                    // The id is read but not used to pick the row. The row comes from
                    // curcommentpos.
                    int memberaudioid = data.getIntExtra("MemberAudioID", 0);
                    int score = data.getIntExtra("Score", 0);
                    String comment = data.getStringExtra("comment");
                    String audio = data.getStringExtra("commentaudio");
                    int audiolength = data.getIntExtra("AudioLength", 0);

                    // A value of -1 means no comment is pending, so a result that arrives after
                    // the reset is ignored.
                    if (curcommentpos > -1) {
                        MemberAudioModel ma = memberAudioModelList.get(curcommentpos);
                        ma.setCommentScore(score);
                        ma.setComment(comment);
                        ma.setCommentAudio(audio);
                        ma.setCommentAudioLength(audiolength);
                        memberAudioModelList.set(curcommentpos, ma);
                        curcommentpos = -1;
                        audioAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Builds title, message, moment title, link and image from per-school config items named like
     * "ShareTitle-" plus the school id. An empty value falls back to a built-in default. Otherwise
     * the value is a template whose [Alias], [student], [day] and [book] placeholders are filled
     * from the row. For example, "[student] read [book]" becomes the student name plus " read 《",
     * the book name and "》". A school id of 0 or less shares nothing and shows a toast.
     */
    private void share(MemberAudioModel ma) {
        SchoolModel schoolModel = new SchoolBiz(this).getSchoolByUsed();
        int schoolid = schoolModel.getSchoolmemberid();
        if (schoolid > 0) {
            AppConfigBiz configBiz = new AppConfigBiz(this);
            // Each lookup's getValue() is called without a null check, so the config item and its
            // value must exist, with an empty string meaning "not set".
            AppConfigModel appConfig = configBiz.getByItem("ShareTitle-" + schoolid);
            String title = "";
            if (appConfig.getValue().isEmpty()) {
                title = "绘本配音秀-来自" + schoolModel.getSchoolname();
            } else {
                title = appConfig.getValue().replace("[Alias]", ma.getAlias()).replace("[student]", ma.getStudentname()).replace("[day]", "" + ma.getRunningdays()).replace("[book]", "《" + ma.getBookname() + "》");
            }
            appConfig = configBiz.getByItem("ShareMessage-" + schoolid);
            String message = "";
            if (appConfig.getValue().isEmpty()) {
                message = schoolModel.getSchoolname() + "绘本配音秀，正在播" + ma.getStudentname() + "作品《" + ma.getBookname() + "》";
            } else {
                message = appConfig.getValue().replace("[Alias]", ma.getAlias()).replace("[student]", ma.getStudentname()).replace("[day]", "" + ma.getRunningdays()).replace("[book]", "《" + ma.getBookname() + "》");
            }
            appConfig = configBiz.getByItem("ShareTitleForMoment-" + schoolid);
            String titleformoment = "";
            // The moment title has no default and stays empty unless it is configured.
            if (!appConfig.getValue().isEmpty()) {
                titleformoment = appConfig.getValue().replace("[Alias]", ma.getAlias()).replace("[student]", ma.getStudentname()).replace("[day]", "" + ma.getRunningdays()).replace("[book]", "《" + ma.getBookname() + "》");
            }
            appConfig = configBiz.getByItem("ShareURL-" + schoolid);
            String url = "";
            if (appConfig.getValue().isEmpty()) {
                // The same query string, carrying the school, class, book and member ids, is
                // appended to either the default link or the configured base.
                url = "http://www.share.example/memberaudio?schoolid=" + schoolModel.getSchoolmemberid() + "&classid=" + ma.getSchoolclassid() + "&bookid=" + ma.getBookid() + "&memberid=" + ma.getMemberid();
            } else {
                url = appConfig.getValue() + "?schoolid=" + schoolModel.getSchoolmemberid() + "&classid=" + ma.getSchoolclassid() + "&bookid=" + ma.getBookid() + "&memberid=" + ma.getMemberid();
            }
            appConfig = configBiz.getByItem("ShareURL-" + schoolid);
            if (appConfig.getValue().isEmpty()) {
                url = "http://www.share.example/memberaudio?schoolid=" + schoolModel.getSchoolmemberid() + "&classid=" + ma.getSchoolclassid() + "&bookid=" + ma.getBookid() + "&memberid=" + ma.getMemberid();
            } else {
                url = appConfig.getValue() + "?schoolid=" + schoolModel.getSchoolmemberid() + "&classid=" + ma.getSchoolclassid() + "&bookid=" + ma.getBookid() + "&memberid=" + ma.getMemberid();
            }
            String img = "";
            appConfig = configBiz.getByItem("ShareImage-" + schoolid);
            // Without a configured image, the book's small logo is used. A configured value is a
            // storage key, joined to a fixed host prefix and the "_small" suffix.
            if (appConfig.getValue().isEmpty()) {
                img = ma.getSmallBookLogoURL();
            } else {
                img = "http://cdn-news.share.example/" + appConfig.getValue() + "_small";
            }
            AppTools.share(this, title, message, url, img);
        } else {
            Toast.makeText(this, "本地的SchoolID找不到", 0).show();
        }
    }

    /**
     * Plays the clip at curdetailpos from the cached list. The clip key is checked with
     * aliyunNAL.fileExits before its URL is given to the player.
     */
    private void playreaderaudio() {
        isreaderaudioplay = true;
        ReadingPracticeModel rp = memberaudiodetaillist.get(curdetailpos);
        String filekey = rp.getReadaudio();
        // A missing file only shows a toast. The row stays marked as playing and no completion
        // event follows to advance the clips.
        if (aliyunNAL.fileExits("ququ-reader-reading", filekey)) {
            try {
                mp.reset();
                mp.setDataSource(rp.getReadAudioURL());
                // prepare() is the synchronous form, so start can follow right away. Any exception
                // from these calls is shown as a toast.
                mp.prepare();
                mp.start();
            } catch (IllegalArgumentException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MemberAudioListActivity.this, "找不到音频文件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plays one comment recording, checked under a different storage bucket than the reader clips.
     * Clearing isreaderaudioplay stops the completion listener from treating its end as the end of
     * a reader clip.
     */
    private void playcommentaudio(String commentAudio) {
        pbProgress.setVisibility(ProgressBar.VISIBLE);
        isreaderaudioplay = false;
        String filekey = commentAudio;
        // A missing recording shows a toast.
        if (aliyunNAL.fileExits("ququ-news", filekey)) {
            try {
                mp.reset();
                mp.setDataSource("http://cdn-news.share.example/" + commentAudio);
                mp.prepare();
                mp.start();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        pbProgress.setVisibility(ProgressBar.GONE);
                    }
                });
            } catch (IllegalArgumentException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(MemberAudioListActivity.this, "音频播放错误！" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MemberAudioListActivity.this, "找不到音频文件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops only while playing. A stopped MediaPlayer must be reset before reuse, which both play
     * methods do first.
     */
    private void stopPlay() {
        if (mp.isPlaying()) {
            mp.stop();
        }
    }

    /**
     * Runs when any audio on the shared player ends, but acts only during reader playback. It
     * steps curdetailpos forward and plays the next clip until the list is exhausted, then clears
     * the flag and shows the row as stopped.
     */
    class MediaPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Reader audio plays its detail clips one after another
            if (isreaderaudioplay) {
                // With 3 clips: after clip 0 ends it plays 1, after clip 1 it plays 2, and after
                // clip 2 the index (2) equals size - 1, so the sequence ends and curdetailpos goes
                // back to 0.
                if (curdetailpos < memberaudiodetaillist.size() - 1) {
                    curdetailpos++;
                    playreaderaudio();
                } else {
                    curdetailpos = 0;
                    isreaderaudioplay = false;
                    stopAudioAdapterPlayButton(curplayposition);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is not used after this point; release frees its native resources.
        mp.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If any listed permission is missing, the permissions screen opens with REQUEST_CODE. Its
        // cancel result is handled in onActivityResult.
        mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
        }
    }
}
