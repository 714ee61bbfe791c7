/*
 * Lists the member audio recordings of one school class page by page and lets the teacher play
 * each recording, play the teacher's comment audio, like, share, open the book or member page, and
 * add or edit a comment. Server data arrives through memberAudioNAL callbacks and is appended to
 * memberAudioModelList, which the adapter renders. Each row carries playstatus and
 * commentbuttonstatus flags that the fragment edits before calling notifyDataSetChanged. One
 * MediaPlayer serves both kinds of audio: isreaderaudioplay tells the completion listener whether
 * to step curdetailpos through the recording's pages. setSchoolClassid has to run before the view
 * is created, because onCreateView fetches the first page at once and would otherwise query class
 * id 0.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.MemberAudio;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.TeacherCommentActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.NAL.AliyunNAL;
import com.fenbevia.bestreadingforteacher.NAL.MemberAudioNAL;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.ListViewForPage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is built on the same list object as memberAudioModelList, so the screen changes only
 * by editing that list and then calling notifyDataSetChanged.
 */
public class MemberAudioFragment extends Fragment {
    View view;
    @BindView(R.id.lvMemberAudio)
    ListViewForPage lvMemberAudio;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    private MemberAudioAdapter audioAdapter;

    /**
     * Only grows: each fetched page is appended. Adapter positions index straight into it.
     */
    private List<MemberAudioModel> memberAudioModelList;
    /**
     * The logged-in teacher; its teachermemberid is sent as the liker when a row is liked.
     */
    private TeacherModel memberModel;
    MemberAudioNAL memberAudioNal;
    AliyunNAL aliyunNAL;

    private int schoolClassid = 0;
    /**
     * page starts at 0 and only moves forward through load-more; pagesize stays 0 in this code and
     * is passed to the server unchanged.
     */
    private int page = 0;
    private int pagesize = 0;

    /**
     * Row whose comment button panel was last toggled, or -1 if none has been.
     */
    private int curposition = -1;
    /**
     * Row whose recording was last started or stopped, or -1; a play tap on this same row toggles
     * without fetching its pages again.
     */
    private int curplayposition = -1;
    /**
     * Index into memberaudiodetaillist of the page currently playing; -1 until the first playback
     * starts.
     */
    private int curdetailpos = -1;
    /**
     * Row whose comment editor is open; onActivityResult writes the result into this row and then
     * sets it back to -1.
     */
    private int curcommentpos = -1;
    /**
     * Set after a touch has closed the open panel, so later touches do nothing until a comment
     * button tap clears it again.
     */
    private boolean isresetOnScroll = false;


    /**
     * True while the player holds recording pages and false for comment audio; only when true does
     * completion move on to the next page.
     */
    boolean isreaderaudioplay = false;
    private MediaPlayer mp;
    /**
     * Pages of the recording last fetched, replaced each time a different row is played.
     */
    private List<ReadingPracticeModel> memberaudiodetaillist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_audio_list, container, false);
        // Binding has to come first because initViews and loadData use lvMemberAudio and
        // pbProgress; initVariables must come before initViews, which needs the adapter.
        ButterKnife.bind(this, view);

        initVariables();
        initViews();
        loadData();
        return view;
    }
    protected void initVariables() {
        memberModel = new TeacherBiz(getActivity()).getLoginteacher();

        memberAudioNal = new MemberAudioNAL(getActivity());
        aliyunNAL = new AliyunNAL(getActivity());
        // This instance, declared further down, serves the list, page and play-count requests.
        memberAudioNAL = new MemberAudioNAL(getActivity());

        // A single player is reused for every playback; its completion listener is set once here.
        mp=new MediaPlayer();
        mp.setOnCompletionListener(new MediaPlayerOnCompletionListener());

        memberAudioModelList = new ArrayList<MemberAudioModel>();
        page = 0;
        audioAdapter = new MemberAudioAdapter(getActivity(),memberAudioModelList);
    }

    protected void initViews() {
        // Every callback receives an adapter position and reads the row with
        // memberAudioModelList.get(position).
        audioAdapter.setOnMemberAudioListener(new MemberAudioAdapter.OnMemberAudioListener() {
            @Override
            public void OnOpenBookButtonClick(int position) {
                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);
                Intent intent = new Intent(getActivity(), BookActivity.class);
                intent.putExtra("BookID",memberAudioModel.getBookid());
                startActivity(intent);
            }
            @Override
            public void OnCommentButtonClick(MemberAudioAdapter.ViewHolder viewHolder, int position) {
                // Clearing the flag lets the next touch-down on the list close this panel again.
                isresetOnScroll = false;
                setAudioAdapterCommentButton(position);
            }
            @Override
            public void OnShareClick(int position) {
                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);
                share(memberAudioModel);
                // Sharing also closes the row's button panel.
                hideAudioAdapterCommentButton(position);
            }
            @Override
            public void OnLikeClick(final int position) {
                Log.i("99999",position+"");
                final MemberAudioModel ma = memberAudioModelList.get(position);
                MemberAudioNAL memberAudioNAL = new MemberAudioNAL(getActivity());
                // Sends the recording id, the teacher's member id, the student's member id and the
                // class id.
                memberAudioNAL.setMemberAudioLike(ma.getMemberaudioid(), memberModel.getTeachermemberid(), ma.getMemberid(), ma.getSchoolclassid(), new MemberAudioNAL.OnSetMemberAudioLikeListener() {
                    @Override
                    public void onSuccess(List<MemberAudioLikeModel> likelist) {
                        // A non-empty reply means the like was stored, so the row's like names are
                        // rebuilt from it; an empty reply is reported as an earlier like.
                        if(likelist.size()>0){
                            MemberAudioLikeModel model = new MemberAudioLikeModel();
                            ma.setLikelist(model.getLikelistName(likelist));
                            memberAudioModelList.set(position,ma);
                            audioAdapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "点赞成功", Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(getActivity(), "您已点赞", Toast.LENGTH_LONG).show();
                        }
                        hideAudioAdapterCommentButton(position);
                    }
                    @Override
                    public void onFail(int errorcode, String errormessage) {
                        Toast.makeText(getActivity(), "点赞失败", Toast.LENGTH_LONG).show();
                        hideAudioAdapterCommentButton(position);
                    }
                });
            }
            @Override
            public void OnCommentClick(int position) {
                // Remembered so the editor's result can be written back to this row.
                curcommentpos = position;

                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);
                Intent intent = new Intent(getActivity(),TeacherCommentActivity.class);
                intent.putExtra("MemberAudioID", memberAudioModel.getMemberaudioid());

                // Type Add is used only when both comment text and comment audio are empty;
                // otherwise Edit is sent with the current text, audio and score. Request code 1
                // matches the case in onActivityResult.
                if(Tool.equals(memberAudioModel.getComment(),"") && Tool.equals(memberAudioModel.getCommentAudio(),"")){
                    intent.setType("Add");
                }else{
                    intent.setType("Edit");
                    intent.putExtra("Comment",memberAudioModel.getComment());
                    intent.putExtra("Audio", memberAudioModel.getCommentAudio());
                    intent.putExtra("Score", memberAudioModel.getCommentScore());
                }
                startActivityForResult(intent, 1);
            }
            @Override
            public void OnPlayMemberAudio(final int position) {
                final MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

                // Same row as last time: toggles play or stop with the pages already loaded.
                if(curplayposition == position){
                    startAudioAdapterPlayButton(position);
                }else{

                    // A different row: its pages are fetched first and playback starts only in the
                    // success callback.
                    pbProgress.setVisibility(View.VISIBLE);
                    memberAudioNAL.getMemberaudioDetaillist(memberAudioModel.getMemberid(),memberAudioModel.getHomebookid(),memberAudioModel.getLevelid(), memberAudioModel.getBookid(), new MemberAudioNAL.OnGetMemberaudioDetaillistListener() {
                        @Override
                        public void onSuccess(List<ReadingPracticeModel> readingPracticeList) {
                            // The fragment may already be detached when the reply arrives; then
                            // nothing is touched.
                            if(getActivity() == null) return;
                            // No pages: the spinner is hidden and play state is left unchanged.
                            if(readingPracticeList.isEmpty()){
                                pbProgress.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "找不到音频文件", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The pages must be replaced before the toggle, which then starts from
                            // page 0 when switching away from another row.
                            memberaudiodetaillist = readingPracticeList;
                            startAudioAdapterPlayButton(position);
                            pbProgress.setVisibility(View.GONE);
                        }
                        @Override
                        public void onFail(int errorcode, String errormessage) {
                            pbProgress.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void OnPlayCommentAudio(int position) {
                // Comment audio shares the player, so a playing recording row is marked stopped
                // first; playcommentaudio then resets the player.
                if(isreaderaudioplay && curplayposition > -1){
                    stopAudioAdapterPlayButton(curplayposition);
                }

                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);
                playcommentaudio(memberAudioModel.getCommentAudio());
            }

            @Override
            public void OnMemberClick(int position) {
                MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

                Intent intent = new Intent(getActivity(), MemberActivity.class);
                intent.putExtra("SchoolClassID", memberAudioModel.getSchoolclassid());
                intent.putExtra("MemberID", memberAudioModel.getMemberid());
                startActivity(intent);
            }
        });
        lvMemberAudio.setAdapter(audioAdapter);
        lvMemberAudio.setOnLoadMoreListener(new ListViewForPage.OnLoadMoreListener() {
            @Override
            public void onloadMore() {
                // The next page's results are appended to the existing rows.
                page++;
                getMemberAudioList();
            }
        });

        lvMemberAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent me) {
                // A touch-down anywhere closes the open panel once; returning false leaves
                // scrolling and clicks to the list.
                if (me.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!isresetOnScroll) {
                        if(curposition>-1){
                            isresetOnScroll = true;
                            hideAudioAdapterCommentButton(curposition);
                        }
                    }
                }
                return false;
            }
        });
    }
    protected void loadData() {
        getMemberAudioList();
    }
    public void setSchoolClassid(int cid) {
        schoolClassid = cid;
    }

    private void getMemberAudioList() {
        pbProgress.setVisibility(View.VISIBLE);
        // Every new row starts stopped with its panel closed. Both outcomes end the list's loading
        // state and hide the spinner.
        memberAudioNAL.getMemberaudiolistBySchoolclassid(schoolClassid,page,pagesize, new MemberAudioNAL.OnGetMemberaudiolistBySchoolclassidListener() {
            @Override
            public void onSuccess(List<MemberAudioModel> memberlist) {
                for(MemberAudioModel memberAudioModel : memberlist){
                    memberAudioModel.setPlaystatus(0);
                    memberAudioModel.setCommentbuttonstatus(0);
                    memberAudioModelList.add(memberAudioModel);
                }
                audioAdapter.notifyDataSetChanged();
                lvMemberAudio.setLoadCompleted();
                pbProgress.setVisibility(View.GONE);
            }
            @Override
            public void onFail(int errorcode, String errormessage) {
                lvMemberAudio.setLoadCompleted();
                pbProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes the panel of the previously toggled row if it is a different row, then toggles this
     * row. Example: panel open on row 2, tap row 5 gives row 2 status 0, row 5 status 1,
     * curposition 5; tapping row 5 again sets it back to 0.
     */
    private void setAudioAdapterCommentButton(int position){
        MemberAudioModel currmemberAudioModel = memberAudioModelList.get(position);
        if(position != curposition && curposition>=0){
            MemberAudioModel lastmemberAudioModel = memberAudioModelList.get(curposition);
            lastmemberAudioModel.setCommentbuttonstatus(0);
            memberAudioModelList.set(curposition,lastmemberAudioModel);
        }
        if(currmemberAudioModel.getCommentbuttonstatus() == 0){
            currmemberAudioModel.setCommentbuttonstatus(1);
        }else{
            currmemberAudioModel.setCommentbuttonstatus(0);
        }

        memberAudioModelList.set(position,currmemberAudioModel);
        audioAdapter.notifyDataSetChanged();

        curposition = position;
    }
    /**
     * Clears the flag of the given row only and leaves curposition as it is.
     */
    private void hideAudioAdapterCommentButton(int position){
        MemberAudioModel lastmemberAudioModel = memberAudioModelList.get(position);

        MemberAudioModel memberAudioModel = memberAudioModelList.get(position);
        memberAudioModel.setCommentbuttonstatus(0);
        memberAudioModelList.set(position,memberAudioModel);
        audioAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles playback of a row. Example: row 3 playing, then row 7 fetched and tapped: row 3 goes
     * to status 0, curdetailpos to 0, row 7 starts page 0 and gets status 1, and curplayposition
     * becomes 7; tapping row 7 again stops it. The previous row's audio is replaced through
     * mp.reset in playreaderaudio.
     */
    private void startAudioAdapterPlayButton(int position){
        if(position != curplayposition && curplayposition>=0){
            MemberAudioModel lastmemberAudioModel = memberAudioModelList.get(curplayposition);
            lastmemberAudioModel.setPlaystatus(0);
            memberAudioModelList.set(curplayposition,lastmemberAudioModel);
            curdetailpos = 0;
        }

        MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

        if(memberAudioModel.getPlaystatus() == 0){
            isreaderaudioplay = true;
            // On the very first playback curdetailpos is still -1, so it is moved to the first
            // page.
            if(curdetailpos < 0){
                curdetailpos = 0;
            }
            playreaderaudio();
            memberAudioModel.setPlaystatus(1);
            // Reported each time playback starts from stopped; the reply is ignored.
            updatePlayCount(memberAudioModel.getMemberaudioid());
        }else{
            isreaderaudioplay = false;
            stopPlay();
            memberAudioModel.setPlaystatus(0);
        }
        memberAudioModelList.set(position,memberAudioModel);
        audioAdapter.notifyDataSetChanged();
        curplayposition = position;
    }
    /**
     * Clears only the row's play flag; the player itself is not touched.
     */
    private void stopAudioAdapterPlayButton(int position){
        MemberAudioModel lastmemberAudioModel = memberAudioModelList.get(position);

        MemberAudioModel memberAudioModel = memberAudioModelList.get(position);
        memberAudioModel.setPlaystatus(0);
        memberAudioModelList.set(position,memberAudioModel);
        audioAdapter.notifyDataSetChanged();
    }

    private void updatePlayCount(int memberaudioid){
        memberAudioNAL.updateMemberAudioPlayCount(memberaudioid, new MemberAudioNAL.OnUpdateMemberAudioPlayCountListener() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onFail(int errorcode, String errormessage) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 77 and non-null data is applied; the row is chosen by
        // curcommentpos rather than by the returned MemberAudioID.
        switch (requestCode) {
            case (1):
                if (resultCode == 77) {
                    if(data != null){
                        int memberaudioid = data.getIntExtra("MemberAudioID", 0);
                        int score = data.getIntExtra("Score", 0);
                        String comment = data.getStringExtra("comment");
                        String commentaudio = data.getStringExtra("commentaudio");
                        int commentaudiolength = data.getIntExtra("AudioLength",0);
                        if(curcommentpos> -1){
                            MemberAudioModel mem = memberAudioModelList.get(curcommentpos);
                            mem.setCommentScore(score);
                            mem.setComment(comment);
                            mem.setCommentAudio(commentaudio);
                            mem.setCommentAudioLength(commentaudiolength);
                            memberAudioModelList.set(curcommentpos,mem);
                            curcommentpos = -1;
                            audioAdapter.notifyDataSetChanged();
                        }
                    }

                }
                break;
        }
    }


    /**
     * Needs a school in use with schoolmemberid above 0, otherwise it only shows a toast. Each
     * text comes from a config item whose key ends with that id; an empty value falls back to a
     * built default, a non-empty one is a template.
     */
    private void share(MemberAudioModel memberAudioModel){
        SchoolBiz schoolBiz = new SchoolBiz(getActivity());
        SchoolModel schoolModel = schoolBiz.getSchoolByUsed();
        int schoolmemberid =  schoolModel.getSchoolmemberid();
        if(schoolmemberid >0) {
            AppConfigBiz appConfigBiz = new AppConfigBiz(getActivity());

            AppConfigModel shareTitle = appConfigBiz.getByItem("ShareTitle-"+schoolmemberid);
            String title = "";
            if(shareTitle.getValue().isEmpty()){
                title = "绘本配音秀-来自"+schoolModel.getSchoolname();
            }else{
                // Placeholders [Alias], [student], [day] and [book] are replaced, with the book
                // name wrapped in title marks. Example: template "[student] day [day]" with
                // student name S and 12 running days gives "S day 12".
                title = shareTitle.getValue().replace("[Alias]", memberAudioModel.getAlias())
                        .replace("[student]",memberAudioModel.getStudentname())
                        .replace("[day]", memberAudioModel.getRunningdays()+"")
                        .replace("[book]", "《"+ memberAudioModel.getBookname()+"》");
            }

            AppConfigModel shareMessage = appConfigBiz.getByItem("ShareMessage-"+schoolmemberid);
            String message = "";
            if(shareMessage.getValue().isEmpty()){
                message = schoolModel.getSchoolname()+"绘本配音秀，正在播"+memberAudioModel.getStudentname()+"作品《"+ memberAudioModel.getBookname()+"》";
            }else{
                message =  shareMessage.getValue().replace("[Alias]", memberAudioModel.getAlias())
                        .replace("[student]",memberAudioModel.getStudentname())
                        .replace("[day]", memberAudioModel.getRunningdays()+"")
                        .replace("[book]", "《"+ memberAudioModel.getBookname()+"》");
            }

            AppConfigModel shareMessageformoment = appConfigBiz.getByItem("ShareTitleForMoment-"+schoolmemberid);
            String momentmessage = "";
            if(!shareMessageformoment.getValue().isEmpty()){
                momentmessage =  shareMessageformoment.getValue().replace("[Alias]", memberAudioModel.getAlias())
                        .replace("[student]",memberAudioModel.getStudentname())
                        .replace("[day]", memberAudioModel.getRunningdays()+"")
                        .replace("[book]", "《"+ memberAudioModel.getBookname()+"》");
            }

            // The base address is the configured value or the default; schoolid, classid, bookid
            // and memberid are appended as query parameters in that order.
            AppConfigModel membershareurl = appConfigBiz.getByItem("ShareURL-"+schoolmemberid);
            String shareurl = "";
            if(membershareurl.getValue().isEmpty()){
                shareurl = "http://www.readingshow.example/memberaudio?schoolid="+schoolModel.getSchoolmemberid()+"&classid="+memberAudioModel.getSchoolclassid()+"&bookid="+memberAudioModel.getBookid()+"&memberid="+memberAudioModel.getMemberid();
            }else{
                shareurl = membershareurl.getValue()+"?schoolid="+schoolModel.getSchoolmemberid()+"&classid="+memberAudioModel.getSchoolclassid()+"&bookid="+memberAudioModel.getBookid()+"&memberid="+memberAudioModel.getMemberid();
            }

            AppConfigModel shareurl1 = appConfigBiz.getByItem("ShareURL-"+schoolmemberid);

            if(shareurl1.getValue().isEmpty()){
                shareurl = "http://www.readingshow.example/memberaudio?schoolid="+schoolModel.getSchoolmemberid()+"&classid="+memberAudioModel.getSchoolclassid()+"&bookid="+memberAudioModel.getBookid()+"&memberid="+memberAudioModel.getMemberid();
            }else{
                shareurl = shareurl1.getValue()+"?schoolid="+schoolModel.getSchoolmemberid()+"&classid="+memberAudioModel.getSchoolclassid()+"&bookid="+memberAudioModel.getBookid()+"&memberid="+memberAudioModel.getMemberid();
            }

            // Uses the book's small logo unless an image key is configured, in which case the key
            // gets a "_small" suffix under the news CDN base.
            AppConfigModel shareimage = appConfigBiz.getByItem("ShareImage-"+schoolmemberid);
            String imageurl = "";
            if(shareimage.getValue().isEmpty()){
                imageurl = memberAudioModel.getSmallBookLogoURL();
            }else{
                imageurl = "http://cdn-news.readingshow.example/"+shareimage.getValue()+"_small";
            }

            AppTools.share(getActivity(),title,message,shareurl,imageurl);

        }else{
            Toast.makeText(getActivity(), "本地的SchoolID找不到",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Plays page curdetailpos, so memberaudiodetaillist must be loaded and the index in range. The
     * page's file is checked in storage first; prepare runs synchronously before start, and every
     * listed exception only shows a toast.
     */
    private void playreaderaudio(){

        isreaderaudioplay = true;

        ReadingPracticeModel readingPracticeModel = memberaudiodetaillist.get(curdetailpos);

        boolean yes = aliyunNAL.fileExits("ququ-reader-reading",readingPracticeModel.getReadaudio());
        if(yes){

            try {
                mp.reset();
                mp.setDataSource(readingPracticeModel.getReadAudioURL());
                mp.prepare();
                mp.start();
            } catch (IllegalArgumentException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getActivity(), "找不到音频文件",
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Marks the player as holding comment audio so completion does not step pages. prepare is
     * synchronous, so onPrepared hides the spinner before start is called.
     */
    private void playcommentaudio(String file){
        pbProgress.setVisibility(View.VISIBLE);
        isreaderaudioplay = false;
        boolean yes = aliyunNAL.fileExits("ququ-news",file);
        if(yes){
            try {
                mp.reset();
                mp.setDataSource("http://cdn-news.readingshow.example/"+file);
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        pbProgress.setVisibility(View.GONE);
                    }
                });
                mp.prepare();
                mp.start();
            } catch (IllegalArgumentException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } catch (IllegalStateException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(getActivity(),
                        "音频播放错误！"+ e.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getActivity(), "找不到音频文件",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only while audio is playing, then clears the play flag of curplayposition.
     */
    public void stopPlay(){
        if (mp.isPlaying()) {
            mp.stop();
            stopAudioAdapterPlayButton(curplayposition);
        }
    }

    class MediaPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // reader audio plays page by page; move on to the next page or reset after the last one
            if(isreaderaudioplay){
                // Example with 5 pages: after page index 3 ends, page 4 plays; after page 4 ends,
                // the index goes back to 0 and the row is marked stopped.
                if(curdetailpos < memberaudiodetaillist.size() - 1){
                    curdetailpos++;
                    playreaderaudio();
                }else{
                    curdetailpos = 0;
                    isreaderaudioplay = false;
                    stopAudioAdapterPlayButton(curplayposition);
                }
            }
        }
    }

    MemberAudioNAL memberAudioNAL;
    private PermissionsChecker mPermissionsChecker;
    /**
     * Checked on every resume; if any is missing, the permission screen is opened from the host
     * activity with request code 0.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    private static final int REQUEST_CODE = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view; a new view gets a new player from initVariables.
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPermissionsChecker = new PermissionsChecker(getActivity());
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(getActivity(), REQUEST_CODE, PERMISSIONS);
        }
    }
}
