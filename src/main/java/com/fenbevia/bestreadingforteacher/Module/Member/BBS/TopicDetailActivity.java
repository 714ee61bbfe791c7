/*
 * Shows one forum topic with its replies and lets the logged-in teacher post a reply. The topic ID
 * arrives as an intent extra. loadData fetches the topic into the list header and the replies into
 * the adapter-backed list below it, each through its own asynchronous callback. The header's audio
 * clip plays through a single MediaPlayer whose state string is moved along by Play, the prepared
 * listener and onCompletion. Replies come from the input view's callback and go to ReplyMessage
 * only when a network is present; a successful reply triggers a fresh reply fetch, and
 * onActivityResult passes cropped images and recorded audio back into the input view.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.BBS;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.fenbevia.bestreadingforteacher.Biz.ReplyBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Biz.TopicBiz;
import com.fenbevia.bestreadingforteacher.Biz.TopicProBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.ReplyModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Model.TopicModel;
import com.fenbevia.bestreadingforteacher.Module.Member.BBS.Adapter.TopicXQ_ReplyAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList.PictureListActivity;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.IM_inputView;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the player's completion listener in initVariables, so onCompletion runs each time
 * a clip ends.
 */
public class TopicDetailActivity extends BaseActivity implements MediaPlayer.OnCompletionListener{

    @BindView(R.id.mStateView) StateView mStateView;//状态控件
    @BindView(R.id.iv_Break) ImageView iv_Break;
    @BindView(R.id.mListView) ListView mListView;
    @BindView(R.id.im_inputview) IM_inputView im_inputview;

    private View headView;
    ImageView IV_Ima;
    TextView tv_Name;
    TextView tv_Time;
    TextView tv_Content;
    LinearLayout LL_Ima;//图片区域
    /**
     * Holds the four header thumbnails; at most the first four photos of a topic are shown, and
     * each slot's click listener passes its own index to the picture viewer.
     */
    private ImageView[] iv_Ima = new ImageView[4];//图片
    private RelativeLayout RL_Audio;//语音区域
    private ImageView iv_play;//播放
    LinearLayout LL_Reply;//回复
    TextView tv_Reply;

    /**
     * Backing list handed to the adapter; getReplyMessage clears and refills this same object
     * rather than replacing it.
     */
    private List<ReplyModel> mList;
    private TopicXQ_ReplyAdapter mBaseAdapter;
    private List<String> mList_FileName;//语音文件名集合
    private DialogUtil dialog;

    /**
     * Stays 0 if the intent has no TopicID extra, and that value is then sent unchanged to both
     * fetch calls and to the reply call.
     */
    private int TopicID = 0;
    private TopicModel mTopicModel;
    /**
     * Read once at start; its member id is sent as the author of every reply.
     */
    private TeacherModel teacherModel;
    private int ReplyID = 0;
    /**
     * page and pagesize are never changed here, so every reply fetch asks for page 0 with size 10.
     */
    private int page = 0;
    private int pagesize = 10;
    private int NowImaJD = 0;

    /**
     * One player is reused for every play; onCompletion resets it so a data source can be set
     * again, and onDestroy releases it.
     */
    private MediaPlayer mMediaPlayer;
    private String AudioUrl;     //语音文件地址
    /**
     * Play() moves Ready to Preparing (Playing once the clip is prepared), Playing to Pause, and
     * Pause back to Playing; onCompletion returns it to Ready.
     */
    private String PlayState = "Ready";   //播放状态：Ready、Preparing、Playing、Pause

    @Override
    protected void initVariables() {
        TopicID = this.getIntent().getIntExtra("TopicID",0);
        teacherModel = new TeacherBiz(this).getLoginteacher();

        mList = new ArrayList<>();
        mBaseAdapter = new TopicXQ_ReplyAdapter(this,this,mList);

        mList_FileName = new ArrayList<>();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
        // Runs once prepareAsync has finished; this is the only place a first play becomes Playing
        // and the animated icon replaces the static one.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                PlayState = "Playing";
                mMediaPlayer.start();
                Glide.with(TopicDetailActivity.this).load(R.drawable.gif_play).asGif().into(iv_play);
            }
        });

        dialog = new DialogUtil(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initViews sets mBaseAdapter on the list, so it relies on initVariables having created it
        // first. The header is added before setAdapter, and its children are looked up from
        // headView because they are not among the bound fields.
        setContentView(R.layout.topicxqactivity);
        ButterKnife.bind(this);
        headView = getLayoutInflater().inflate(R.layout.item_topicxq,null);
        mListView.addHeaderView(headView);
        mListView.setAdapter(mBaseAdapter);

        IV_Ima = (ImageView)headView.findViewById(R.id.iv_Ima);
        tv_Name = (TextView)headView.findViewById(R.id.tv_Name);
        tv_Time = (TextView)headView.findViewById(R.id.tv_Time);
        tv_Content = (TextView)headView.findViewById(R.id.tv_Content);
        LL_Ima = (LinearLayout)headView.findViewById(R.id.LL_Ima);
        iv_Ima[0] = (ImageView)headView.findViewById(R.id.iv_1);
        iv_Ima[1] = (ImageView)headView.findViewById(R.id.iv_2);
        iv_Ima[2] = (ImageView)headView.findViewById(R.id.iv_3);
        iv_Ima[3] = (ImageView)headView.findViewById(R.id.iv_4);
        RL_Audio = (RelativeLayout)headView.findViewById(R.id.RL_Audio);
        iv_play = (ImageView)headView.findViewById(R.id.iv_play);
        LL_Reply = (LinearLayout)headView.findViewById(R.id.LL_Reply);
        tv_Reply = (TextView)headView.findViewById(R.id.tv_Reply);

        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The four click listeners differ only in the Now index; each reads mTopicModel, which is
        // assigned in the topic fetch's success callback.
        iv_Ima[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicDetailActivity.this,PictureListActivity.class);
                intent.putExtra("Now",0);
                intent.putExtra("ImaList",(Serializable) mTopicModel.getPhotoList());
                startActivity(intent);
            }
        });

        iv_Ima[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicDetailActivity.this,PictureListActivity.class);
                intent.putExtra("Now",1);
                intent.putExtra("ImaList",(Serializable) mTopicModel.getPhotoList());
                startActivity(intent);
            }
        });

        iv_Ima[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicDetailActivity.this,PictureListActivity.class);
                intent.putExtra("Now",2);
                intent.putExtra("ImaList",(Serializable) mTopicModel.getPhotoList());
                startActivity(intent);
            }
        });

        iv_Ima[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicDetailActivity.this,PictureListActivity.class);
                intent.putExtra("Now",3);
                intent.putExtra("ImaList",(Serializable) mTopicModel.getPhotoList());
                startActivity(intent);
            }
        });

        // Each tap moves the playback on by one step: start, pause or resume.
        RL_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Play();
            }
        });

        // The input view hands back the text, any image bytes and the recorded audio path and
        // name; with no network a toast is shown and nothing is sent.
        im_inputview.setActivityOrContext(this, this,new IM_inputView.OnReturn_inputMSGListener() {
            @Override
            public void OnReturn_inputMSG(String MessageStr, List<byte[]> mByte, String AudioFilenPath, String AudioFileName) {
                if(Tool.hasNetwork(TopicDetailActivity.this)){
                    ReplyMessage(MessageStr,mByte,AudioFilenPath,AudioFileName);
                }else{
                    Toast.makeText(TopicDetailActivity.this,"网络连接未打开",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void loadData() {
        // The loading state stays up until the topic fetch succeeds or fails; the reply fetch runs
        // alongside it and does not touch the state view.
        mStateView.setVisibility(View.VISIBLE);
        mStateView.ShowStateView(StateType.Loading, TopicDetailActivity.this);
        getTopicMessage();
        getReplyMessage();
    }

    private void Play(){
        // A tap while Preparing matches no case and is ignored, so repeated taps cannot prepare
        // the player twice.
        switch (PlayState){
            case "Ready":
                PlayState = "Preparing";
                try {
                    // prepareAsync() returns at once; playback starts in the prepared listener
                    // once the remote clip at AudioUrl is buffered.
                    mMediaPlayer.setDataSource(this, Uri.parse(AudioUrl));
                    mMediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    PlayState = "Ready";
                    mMediaPlayer.reset();
                }
                break;
            case "Pause":
                PlayState = "Playing";
                mMediaPlayer.start();
                break;
            case "Playing":
                PlayState = "Pause";
                mMediaPlayer.pause();
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Puts back the static play icon in place of the animated one set when playback began.
        Glide.with(TopicDetailActivity.this).load(R.drawable.icon_play2).into(iv_play);
        PlayState = "Ready";
        // reset returns the player to its idle state, which setDataSource in Play needs on the
        // next Ready tap.
        mMediaPlayer.reset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaPlayer.release();
        mBaseAdapter.release();
    }

    /**
     * 回复
     */
    private void ReplyMessage(String Message,List<byte[]> mByte,String AudioFilenPath,String AudioFileName){
        dialog.ShowDialog_Loading();
        // The audio duration is measured from the file at the app audio cache path joined with
        // AudioFileName.
        new TopicProBiz(this).ReplyTopic_init(TopicID, teacherModel.getTeachermemberid(), Message, mByte,
                AudioFileName, MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache() + AudioFileName),
                new TopicProBiz.OnReplyTopicListener() {
                    @Override
                    public void OnSuccess() {
                        // A successful reply reloads the reply list from page 0 and then clears
                        // the input view through setOver.
                        getReplyMessage();
                        mList_FileName.clear();
                        dialog.DialogHide();
                        im_inputview.setOver();
                    }

                    @Override
                    public void OnFail(int Error, String Exception) {
                        // On failure the input view is not reset, so its content stays in place
                        // for another try.
                        dialog.DialogHide();
                        Toast.makeText(TopicDetailActivity.this,Exception,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //获取帖子信息
    private void getTopicMessage(){
        new TopicBiz(this).getTopic(TopicID, new TopicBiz.OnGetTopicListener() {
            @Override
            public void OnSuccess(TopicModel mTopic) {
                mTopicModel = mTopic;
                // The member logo and the audio path from the topic are both relative names joined
                // to fixed base URLs.
                Glide.with(TopicDetailActivity.this).load("http://cdn-member.example/" + mTopicModel.getMemberLogo()).into(IV_Ima);
                tv_Name.setText(mTopicModel.getMemberName());
                tv_Time.setText(DateUtil.getMilliToDate(mTopicModel.getCreateDate()));
                tv_Content.setText(mTopicModel.getDetail());
                mStateView.setVisibility(View.GONE);
                mStateView.ShowStateView(StateType.ShowView, TopicDetailActivity.this);

                //如果有图片，则显示图片区域
                if(mTopicModel.getPhotoList().size() > 0){
                    LL_Ima.setVisibility(View.VISIBLE);
                    for(int i=0;i<mTopicModel.getPhotoList().size();i++){
                        if(i < 4){
                            iv_Ima[i].setVisibility(View.VISIBLE);
                            Glide.with(TopicDetailActivity.this).load(mTopicModel.getPhotoList().get(i)).into(iv_Ima[i]);
                        }
                    }
                }else{
                    LL_Ima.setVisibility(View.GONE);
                }

                //如果有语音，则显示语音区域
                if(Tool.equals(mTopicModel.getAudio(),"")){
                    RL_Audio.setVisibility(View.GONE);
                }else{
                    AudioUrl = "http://cdn-news.example/" + mTopicModel.getAudio();
                    RL_Audio.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void OnFail(int Error, String Exception) {
                Toast.makeText(TopicDetailActivity.this,Exception,Toast.LENGTH_SHORT).show();
                // A failed topic fetch shows the no-network state, even if the replies loaded.
                mStateView.setVisibility(View.VISIBLE);
                mStateView.ShowStateView(StateType.NullNetwork, TopicDetailActivity.this);
            }
        });
    }

    //获取回复信息
    private void getReplyMessage(){
        new ReplyBiz(this).getReplyMessage(TopicID, page, pagesize, new ReplyBiz.OnGetReplyListListener() {
            @Override
            public void onSuccess(List<ReplyModel> mList_Reply) {
                // The count in the label is the size of this returned page, not a total; a page of
                // 10 replies gives the label 回复 （10）.
                LL_Reply.setVisibility(View.VISIBLE);
                tv_Reply.setText("回复"+" （"+mList_Reply.size()+"）");
                // Clearing and refilling the same list, then notifying, keeps the adapter working
                // on mList.
                mList.clear();
                for(int i=0;i<mList_Reply.size();i++){
                    mList.add(mList_Reply.get(i));
                }
                mBaseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int Error, String Exception) {
                LL_Reply.setVisibility(View.GONE);
                // A no-data failure hides the reply header without a toast; any other error hides
                // it and shows the message.
                if(!Exception.equals("无数据"))
                Toast.makeText(TopicDetailActivity.this,"获取回复信息出错：" + Exception,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 203 is read as a crop result; on RESULT_OK the cropped file is read fully
        // into bytes and attached to the input view.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    byte[] mByte = Tool.readStream(getContentResolver().openInputStream(resultUri));
                    im_inputview.setImaBytes(mByte);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }else if (requestCode == 1 && resultCode == 2139) {//录音回复
            if (data != null) {
                String path = data.getStringExtra("filenPath");
                String name = data.getStringExtra("filenName");
                im_inputview.setAudioFilenPathOrFileName(path,name);
            }
        }
    }
}
