/*
 * Feeds a RecyclerView that shows one homework assignment and the students' submissions. Position
 * 0 is a header built from freeHomeWorkModel and the logged-in teacher, and each later position
 * shows freeHomeWorkShowModelList.get(position). Audio is not played here: taps send commands
 * through serviceProUtil_four.send_bind, and the constructor registers this adapter so the service
 * reports status and progress back through callbackTouse. The shared fields mViewHolder and
 * PlayItem record which holder and which clip were started last, and callbackTouse uses them to
 * choose the widgets it updates. Deletes and comment edits go back to the host through
 * OnHomeWorkXQCallBack and startActivityForResult.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.DownloadBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.ServiceUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.DelHomeworkShowDialogFragment;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.NotDoneListActivity;
import com.fenbevia.bestreadingforteacher.Module.Home.Homework.TeacherCommentFreehomeworkActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList.PictureListActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ViedoPlayActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives the base ViewHolder and tells
 * the two row types apart with instanceof.
 */
public class HomeWorkDetailAdapter extends RecyclerView.Adapter implements ServiceUtil.CallBackToUse {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private DialogUtil dialogUtil;
    /**
     * Every audio command in this class goes through this object's send_bind field; the
     * constructor also registers this adapter as its callback target.
     */
    private ServiceUtil serviceProUtil_four;

    private final int NotDownLoad=0x00;
    private final int DownLoading=0x01;
    private final int DownLoadOver=0x02;
    /**
     * Last status code the service reported through callbackTouse; reset to 0 in the constructor.
     */
    private int MediaPlayerState=0;
    /**
     * Identifies the clip started last. 0 is the header's own audio and -1 is the header's comment
     * audio. For a submission at position p, getPosition gives 2p-1 for its audio and 2p for the
     * teacher's comment audio, so position 3 yields 5 and 6.
     */
    private int PlayItem=0;
    /**
     * Holder whose clip was started last. Each play handler first resets this holder's play icons
     * (and, for the header, both seek bars) before taking its place, so the previously playing row
     * returns to its idle look.
     */
    private RecyclerView.ViewHolder mViewHolder;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    /**
     * Host listener; it receives Del after a confirmed delete and OpenService whenever a send to
     * the audio service throws.
     */
    public OnHomeWorkXQCallBack onHomeWorkXQCallBack;
    //当前这页面的成员信息
    private TeacherModel teacherModel;
    /**
     * Students who have not submitted; its size is the header's not-done count, and the whole list
     * is passed to NotDoneListActivity.
     */
    private List<StudentModel> studentModelList;
    private FreeHomeWorkModel freeHomeWorkModel;
    /**
     * Index 0 is never bound as a submission because position 0 is the header; submissions occupy
     * indexes 1 onward, which is why the done count is size()-1.
     */
    private List<FreeHomeWorkShowModel> freeHomeWorkShowModelList;
    /**
     * Caches the logged-in teacher for the header avatar and name. It then wires the delete dialog
     * so a successful delete is forwarded to the host with the row position, and registers this
     * adapter with serviceProUtil_four so audio events arrive in callbackTouse.
     */
    public HomeWorkDetailAdapter(Context context, Activity activity, ServiceUtil serviceProUtil_four, FreeHomeWorkModel freeHomeWorkModel,List<StudentModel> studentModelList,List<FreeHomeWorkShowModel> freeHomeWorkShowModelList,final OnHomeWorkXQCallBack onHomeWorkXQCallBack) {
        this.context=context;
        this.activity=activity;
        this.serviceProUtil_four=serviceProUtil_four;
        this.mInflater=LayoutInflater.from(context);
        this.freeHomeWorkModel = freeHomeWorkModel;
        this.freeHomeWorkShowModelList = freeHomeWorkShowModelList;
        // Read once per adapter; the header's avatar and name come from the logged-in teacher, not
        // from freeHomeWorkModel.
        teacherModel = new TeacherBiz(this.context).getLoginteacher();
        this.studentModelList = studentModelList;
        // The dialog's success callback uses the constructor parameter rather than the field; both
        // refer to the same listener, because the field is assigned a few lines below.
        dialogUtil = new DialogUtil(this.activity, new DelHomeworkShowDialogFragment.OnDelHomeWorkShowCallBack() {
            @Override
            public void DekHomeWorkShowSuccess(int position) {
                onHomeWorkXQCallBack.Del(position);
            }
        });
        MediaPlayerState=0;

        this.onHomeWorkXQCallBack = onHomeWorkXQCallBack;
        // Registration comes last, after every field that callbackTouse touches has been assigned.
        this.serviceProUtil_four.setmCallBackToUse(this);
    }

    /**
     * View-type codes returned by getItemViewType: position 0 is TOP, and every other position is
     * Main.
     */
    private int TOP = 0;
    private int Main = 1;
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return TOP;
        }else{
            return Main;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TOP inflates the header layout whose ids TopViewHolder's binding requires; any other
        // type gets the submission layout read by MainViewHolder.
        if(viewType==TOP){
            View view = mInflater.inflate(R.layout.item_homeworkcorrect_top,parent,false);
            return new TopViewHolder(view);
        }else{
            View view = mInflater.inflate(R.layout.item_homeworkcorrect_main,parent,false);
            return new MainViewHolder(view);
        }
    }
    /**
     * Binds by holder type. Listeners are created anew on every bind and capture that bind's
     * position and holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header branch: fills the teacher's post from freeHomeWorkModel and teacherModel, then
        // wires the pictures, the not-done list, the video, both audio bars and their seek bars.
        if(holder instanceof TopViewHolder){
            final TopViewHolder viewHolder=(TopViewHolder)holder;
            // A one-element list holds no submissions beyond index 0, so the empty-state view
            // LL_Null is shown. With 3 elements it is hidden and the done count reads 2.
            if(freeHomeWorkShowModelList.size()>1){
                viewHolder.LL_Null.setVisibility(View.GONE);
            }else{
                viewHolder.LL_Null.setVisibility(View.VISIBLE);
            }
            //设置当前成员的头像
            Glide.with(context).load(teacherModel.getLogoUrl()).error(R.drawable.image_ls).into(viewHolder.iv_Ima);
            //设置当前成员的名字
            viewHolder.tv_Name.setText(teacherModel.getNickname());
            //设置发表时间
            viewHolder.tv_Time.setText(freeHomeWorkModel.getCreateDate());
            //设置发表的内容
            viewHolder.tv_Content.setText(freeHomeWorkModel.getDetail());
            //设置进度条不可拖动
            viewHolder.mSeekBar.setEnabled(viewHolder.isOpenSeekBar);
            //设置播放时间
            viewHolder.tv_AudioNowTime.setText("00:00");
            //设置留言进度条不可拖动
            viewHolder.mCommentSeekBar.setEnabled(viewHolder.isOpenSeekBarToComment);
            //设置播放时间
            viewHolder.tv_CommentAudioNowTime.setText("00:00");
            //显示已交和未交人数
            viewHolder.tv_Done.setText("已交 "+(freeHomeWorkShowModelList.size()-1));
            // The not-done count is studentModelList.size(). The done count on the line above
            // leaves out index 0, so 4 elements give 3.
            viewHolder.tv_NotDone.setText("未交 "+studentModelList.size());
            //显示视频
            if(!Tool.equals(freeHomeWorkModel.getVideo(),"")){
                //有视频
                viewHolder.RL_Viedo.setVisibility(View.VISIBLE);
                //设置缩略图
                Glide.with(context).load("").error(R.color.DanBule).into(viewHolder.iv_Viedo);
            }else{
                viewHolder.RL_Viedo.setVisibility(View.GONE);
            }
            //显示音频
            if(!Tool.equals(freeHomeWorkModel.getAudio(),"")){
                //有音频
                viewHolder.RL_AudioBar.setVisibility(View.VISIBLE);
                //获取音频时长
                int Long=MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache()+freeHomeWorkModel.getAudio());
                // Duration is read from the file in the local audio cache, not from a network
                // address. It becomes both the shown total time and the seek bar's max, so later
                // Progress values in the same unit fill the bar proportionally.
                viewHolder.tv_AudioTime.setText(Tool.formatTime(Long));
                viewHolder.mSeekBar.setMax(Long);
            }else{
                viewHolder.RL_AudioBar.setVisibility(View.GONE);
            }
            //显示图片
            ShowIma_Top(viewHolder,freeHomeWorkModel.getSmallPhotoList());
            //显示点评留言
            if(!Tool.equals(freeHomeWorkModel.getComment(),"")||!Tool.equals(freeHomeWorkModel.getCommentAudio(),"")){
                //有点评留言
                viewHolder.LL_Comment.setVisibility(View.VISIBLE);
                //添加点评内容
                viewHolder.tv_Comment.setText(freeHomeWorkModel.getComment());
                //显示音频
                if(!Tool.equals(freeHomeWorkModel.getCommentAudio(),"")){
                    //有音频
                    viewHolder.RL_CommentAudioBar.setVisibility(View.VISIBLE);
                    //获取音频时长
                    int Long=MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache()+freeHomeWorkModel.getCommentAudio());
                    // Same scheme for the teacher's comment audio: the cached file's duration sets
                    // the total-time text and mCommentSeekBar's max.
                    viewHolder.tv_CommentAudioTime.setText(Tool.formatTime(Long));
                    viewHolder.mCommentSeekBar.setMax(Long);
                }else{
                    viewHolder.RL_CommentAudioBar.setVisibility(View.GONE);
                }
            }else{
                viewHolder.LL_Comment.setVisibility(View.GONE);
            }
            //为所有的图片添加点击事件
            for(int i=0;i<viewHolder.iv.length;i++){
                // Copied into a final local so each listener keeps its own index. The picture
                // viewer opens at that index of the full-size getPhotoList, while the thumbnails
                // come from getSmallPhotoList.
                final int finalI = i;
                viewHolder.iv[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开图片浏览
                        Intent intent=new Intent(activity, PictureListActivity.class);
                        intent.putExtra("Now", finalI);
                        // The list is cast to Serializable for the extra; if the model returns a
                        // List that is not Serializable, the cast throws ClassCastException at
                        // click time.
                        intent.putExtra("ImaList", (Serializable) freeHomeWorkModel.getPhotoList());
                        activity.startActivity(intent);
                    }
                });
            }
            //查看未交名单
            viewHolder.tv_NotDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity,NotDoneListActivity.class);
                    intent.putExtra("studentModelList", (Serializable) studentModelList);
                    activity.startActivity(intent);
                }
            });
            //打开 视频观看
            viewHolder.iv_Viedo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ViedoPlayActivity.class);
                    // Type tells ViedoPlayActivity that the source is a network link, and VideoURL
                    // carries the address.
                    intent.putExtra("Type","网络链接");
                    intent.putExtra("VideoURL",freeHomeWorkModel.getVideo());
                    activity.startActivity(intent);
                }
            });
            //音频播放
            viewHolder.RL_AudioBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //让上一个播放停止
                    if(mViewHolder!=null){
                        // Resets the previously started holder. For the header, both seek bars are
                        // disabled and both play icons go back to icon_play1; a submission row
                        // only has its icon reset.
                        if(mViewHolder instanceof TopViewHolder){
                            TopViewHolder topViewHolder=(TopViewHolder)mViewHolder;
                            //控制进度条控制栏消失
                            topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar=false);
                            //改变播放图标
                            topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));

                            //控制进度条控制栏消失
                            topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment=false);
                            //设置播放时间
                            topViewHolder.tv_CommentAudioNowTime.setText("00:00");
                            //改变播放图标
                            topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                        }else{
                            MainViewHolder mainViewHolder=(MainViewHolder)mViewHolder;
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                        }
                    }
                    // Claims the playing slot before sending, so callbackTouse routes the coming
                    // status to this header's main bar, which is PlayItem 0.
                    mViewHolder=viewHolder;
                    PlayItem=0;
                    //开启音频
                    try {
                        // On any exception the user is asked to tap again and the host is asked to
                        // open the service; nothing is retried here.
                        serviceProUtil_four.send_bind.toService("正常", freeHomeWorkModel.getAudio());
                    }catch (Exception ex){
                        Toast.makeText(context, "请再点击一次", Toast.LENGTH_SHORT).show();
                        onHomeWorkXQCallBack.OpenService();
                    }
                }
            });
            viewHolder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the final position is sent, when the finger lifts, as a Seek command
                    // with the progress as a decimal string; intermediate changes are ignored.
                    int progress = seekBar.getProgress();
                    try{
                        serviceProUtil_four.send_bind.toService("Seek", progress+"");
                    }catch (Exception ex){
                        onHomeWorkXQCallBack.OpenService();
                        Toast.makeText(context, "请再点击一次", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            //音频2播放
            viewHolder.RL_CommentAudioBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //让上一个播放停止
                    if(mViewHolder!=null){
                        if(mViewHolder instanceof TopViewHolder){
                            TopViewHolder topViewHolder=(TopViewHolder)mViewHolder;
                            //控制进度条控制栏消失
                            topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar=false);
                            //设置播放时间
                            topViewHolder.tv_AudioNowTime.setText("00:00");
                            //改变播放图标
                            topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));

                            //控制进度条控制栏消失
                            topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment=false);
                            //改变播放图标
                            topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                        }else{
                            MainViewHolder mainViewHolder=(MainViewHolder)mViewHolder;
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                        }
                    }
                    mViewHolder=viewHolder;
                    // PlayItem -1 tells callbackTouse to update the header's comment bar instead
                    // of the main bar.
                    PlayItem=-1;
                    //开启音频
                    try {
                        serviceProUtil_four.send_bind.toService("正常", freeHomeWorkModel.getCommentAudio());
                    }catch (Exception ex){
                        Toast.makeText(context, "请再点击一次", Toast.LENGTH_SHORT).show();
                        onHomeWorkXQCallBack.OpenService();
                    }
                }
            });
            viewHolder.mCommentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Same Seek command as the main bar; the command carries no clip identifier,
                    // so it applies to whatever the service is playing.
                    int progress = seekBar.getProgress();
                    try{
                        serviceProUtil_four.send_bind.toService("Seek", progress+"");
                    }catch (Exception ex){
                        Toast.makeText(context, "请再点击一次", Toast.LENGTH_SHORT).show();
                        onHomeWorkXQCallBack.OpenService();
                    }
                }
            });
        }else{
            // Submission branch: every value comes from freeHomeWorkShowModelList.get(position),
            // looked up again at each use, and listeners read the position captured at this bind.
            final MainViewHolder viewHolder=(MainViewHolder)holder;

            //设置成员的头像
            Glide.with(context).load("http://cdn-member.readingapp.example/"+freeHomeWorkShowModelList.get(position).getMemberLogo()).error(R.drawable.image_ls).into(viewHolder.iv_Ima);
            //设置成员名字
            viewHolder.tv_Name.setText(freeHomeWorkShowModelList.get(position).getStudentName());
            //设置发表时间
            viewHolder.tv_Time.setText(DateUtil.getMilliToDate(freeHomeWorkShowModelList.get(position).getCreateDate()));
            //设置发表的内容
            viewHolder.tv_Content.setText(freeHomeWorkShowModelList.get(position).getDetail());
            //显示音频
            if(!Tool.equals(freeHomeWorkShowModelList.get(position).getAudio(),"")){
                //有音频
                viewHolder.RL_AudioBar.setVisibility(View.VISIBLE);
                // Unlike the header, the length comes from getAudioLength in the model rather than
                // from a cached file; it is passed through Tool.SaveTwoNumber and two apostrophes
                // are appended.
                viewHolder.tv_AudioTime.setText(Tool.SaveTwoNumber(freeHomeWorkShowModelList.get(position).getAudioLength())+"''");
            }else{
                viewHolder.RL_AudioBar.setVisibility(View.GONE);
            }
            //显示图片
            ShowIma_Main(viewHolder,freeHomeWorkShowModelList.get(position).getSmallPhotoList());
            //显示点评留言
            if(!Tool.equals(freeHomeWorkShowModelList.get(position).getComment(),"")||!Tool.equals(freeHomeWorkShowModelList.get(position).getCommentAudio(),"")){
                //有回复留言
                viewHolder.RL_Reply.setVisibility(View.VISIBLE);
                // A comment already exists as text or audio, so the button shows the
                // modify-comment label on the orange shape; the else branch shows the plain
                // comment label on the green shape.
                viewHolder.tv_Edit.setText("修改评语");
                viewHolder.tv_Edit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_oranger_small5));
                if(!Tool.equals(freeHomeWorkShowModelList.get(position).getCommentAudio(),"")){
                    //添加喇叭字体
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(),"iconfont.ttf");
                    // The icon font is applied to the whole TextView so that the private-use
                    // character in the text below is drawn from iconfont.ttf.
                    viewHolder.tv_Reply.setTypeface(typeface);
                    // The text is the five-character prefix, the comment, a space, the icon
                    // character, a space, the SaveTwoNumber length and two apostrophes. The
                    // clickable span set further down depends on exactly this tail.
                    viewHolder.tv_Reply.setText("老师点评："+freeHomeWorkShowModelList.get(position).getComment()+" "+"\ue602 "+Tool.SaveTwoNumber(freeHomeWorkShowModelList.get(position).getCommentAudioLength())+"''");
                }else{
                    viewHolder.tv_Reply.setText("老师点评："+freeHomeWorkShowModelList.get(position).getComment());
                }
                // The spannable is built from the plain string just set; spans are added to this
                // copy, and the TextView receives it at the end.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(viewHolder.tv_Reply.getText().toString());
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(activity.getResources().getColor(R.color.textmembername));
                    }
                    @Override
                    public void onClick(View widget) {
                    }
                };
                // Colours the first five characters, the teacher-comment prefix; the span's
                // onClick does nothing.
                spannableString.setSpan(clickableSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if(!Tool.equals(freeHomeWorkShowModelList.get(position).getCommentAudio(),"")) {
                    ClickableSpan clickableSpan_Bofang = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(activity.getResources().getColor(R.color.b));
                        }

                        @Override
                        public void onClick(View widget) {
                            if (mViewHolder != null) {//让上一个播放停止
                                if (mViewHolder instanceof TopViewHolder) {
                                    TopViewHolder topViewHolder = (TopViewHolder) mViewHolder;
                                    //控制进度条控制栏消失
                                    topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar = false);
                                    //设置播放时间
                                    topViewHolder.tv_AudioNowTime.setText("00:00");
                                    //改变播放图标
                                    topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));

                                    //控制进度条控制栏消失
                                    topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment = false);
                                    //设置播放时间
                                    topViewHolder.tv_CommentAudioNowTime.setText("00:00");
                                    //改变播放图标
                                    topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));

                                    topViewHolder.mSeekBar.setProgress(0);
                                } else {
                                    MainViewHolder mainViewHolder = (MainViewHolder) mViewHolder;
                                    mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                                }
                            }
                            mViewHolder = viewHolder;
                            // getPosition gives an even number here. callbackTouse sees a PlayItem
                            // that is neither 0, -1 nor odd, so it only records the status and the
                            // row's icon is not updated during comment playback.
                            PlayItem = getPosition("B", position);
                            //开启音频
                            try {
                                // Comment audio goes to the service as a remote address built from
                                // a fixed prefix and the stored name, without the local-cache
                                // check used for the submission's own audio.
                                serviceProUtil_four.send_bind.toService("正常", "http://cdn-news.readingapp.example/" + freeHomeWorkShowModelList.get(position).getCommentAudio());
                            } catch (Exception ex) {
                                Toast.makeText(context, "请再点击一次", Toast.LENGTH_SHORT).show();
                                onHomeWorkXQCallBack.OpenService();
                            }
                        }
                    };
                    // The start is the text length minus 5 minus the length text's length, which
                    // lands on the space before the icon. With comment "Good" and length text "12"
                    // the text has 5+4+1+1+1+2+2 = 16 characters, so the span covers 9 to 16.
                    spannableString.setSpan(clickableSpan_Bofang, viewHolder.tv_Reply.getText().toString().length()-5-Tool.SaveTwoNumber(freeHomeWorkShowModelList.get(position).getCommentAudioLength()).length(), viewHolder.tv_Reply.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // LinkMovementMethod delivers taps to the ClickableSpans; without it their onClick
                // is never called.
                viewHolder.tv_Reply.setMovementMethod(LinkMovementMethod.getInstance());
                viewHolder.tv_Reply.setText(spannableString);
            }else{
                viewHolder.RL_Reply.setVisibility(View.GONE);
                viewHolder.tv_Edit.setText("评语");
                viewHolder.tv_Edit.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_green_small5));
            }
            //设置评分
            Tool.setScoreView(context,viewHolder.iv_Honour,freeHomeWorkShowModelList.get(position).getScore(),true);
            //为所有的图片添加点击事件
            for(int i=0;i<viewHolder.iv.length;i++){
                // Same per-index listeners as the header, but the photo list is read from this
                // row's submission at click time.
                final int finalI = i;
                viewHolder.iv[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //打开图片浏览
                        Intent intent=new Intent(context, PictureListActivity.class);
                        intent.putExtra("Now", finalI);
                        intent.putExtra("ImaList", (Serializable) freeHomeWorkShowModelList.get(position).getPhotoList());
                        activity.startActivity(intent);
                    }
                });
            }
            //点评
            viewHolder.tv_Edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,TeacherCommentFreehomeworkActivity.class);
                    // The editor gets the submission id. The type is Add when both the comment
                    // text and the comment audio are empty; otherwise it is Edit, and the current
                    // comment, audio and score are added as extras.
                    intent.putExtra("freehomeworkshowid",freeHomeWorkShowModelList.get(position).getFreeHomeworkShowID());
                    if(Tool.equals(freeHomeWorkShowModelList.get(position).getComment(),"") && Tool.equals(freeHomeWorkShowModelList.get(position).getCommentAudio(),"")){
                        intent.setType("Add");
                    }else{
                        intent.setType("Edit");
                        intent.putExtra("Comment",freeHomeWorkShowModelList.get(position).getComment());
                        intent.putExtra("Audio",freeHomeWorkShowModelList.get(position).getCommentAudio());
                        intent.putExtra("Score",freeHomeWorkShowModelList.get(position).getScore());
                    }
                    // Request code 1 returns the result to the host activity's onActivityResult,
                    // not to this adapter.
                    activity.startActivityForResult(intent,1);
                }
            });
            //删除
            viewHolder.RL_Del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the confirm dialog with the submission id, member id and position. On
                    // success, the callback set in the constructor passes the position to
                    // onHomeWorkXQCallBack.Del, and removing the row is left to the host.
                    dialogUtil.ShowDialog_DelHomeWorkShow(freeHomeWorkShowModelList.get(position).getFreeHomeworkShowID(),freeHomeWorkShowModelList.get(position).getMemberID(),position);
                }
            });
            //音频播放
            viewHolder.RL_AudioBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //让上一个播放停止
                    if(mViewHolder!=null){
                        if(mViewHolder instanceof TopViewHolder){
                            TopViewHolder topViewHolder=(TopViewHolder)mViewHolder;
                            //控制进度条控制栏消失
                            topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar=false);
                            //设置播放时间
                            topViewHolder.tv_AudioNowTime.setText("00:00");
                            //改变播放图标
                            topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));

                            //控制进度条控制栏消失
                            topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment=false);
                            //设置播放时间
                            topViewHolder.tv_CommentAudioNowTime.setText("00:00");
                            //改变播放图标
                            topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));

                            topViewHolder.mSeekBar.setProgress(0);
                        }else{
                            MainViewHolder mainViewHolder=(MainViewHolder)mViewHolder;
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                        }
                    }
                    mViewHolder=viewHolder;
                    // getPosition gives an odd number here, for example 3 for position 2.
                    // callbackTouse therefore handles it like the header and updates this row's
                    // play icon.
                    PlayItem=getPosition("A",position);
                    // The cache path is the cache folder plus getAudio(). If that file is missing
                    // it is downloaded into the folder and playback starts in onSuccess; otherwise
                    // playback starts at once with the same getAudio() value.
                    if(!fileIsExists(AppPath.getAppaudiocache()+freeHomeWorkShowModelList.get(position).getAudio())){
                        Toast.makeText(context, "正在加载音频，请稍候...", Toast.LENGTH_LONG).show();
                        new DownloadBiz(context).Download_File("http://cdn-news.readingapp.example/"+freeHomeWorkShowModelList.get(position).getAudio(), AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
                            @Override
                            public void onSuccess() {
                                //开启音频
                                try {
                                    serviceProUtil_four.send_bind.toService("正常", freeHomeWorkShowModelList.get(position).getAudio());
                                }catch (Exception ex){
                                    // Unlike the header handlers, a failed send here only asks the
                                    // host to open the service and shows no toast.
                                    onHomeWorkXQCallBack.OpenService();
                                }
                            }

                            @Override
                            public void onLoading(int progress) {

                            }

                            @Override
                            public void onFail() {
                                // After a failed download nothing is sent, and mViewHolder and
                                // PlayItem stay pointed at this row.
                                Toast.makeText(context,"音频下载失败！", Toast.LENGTH_LONG).show();
                            }
                        });
                    }else{
                        //开启音频
                        try {
                            serviceProUtil_four.send_bind.toService("正常", freeHomeWorkShowModelList.get(position).getAudio());
                        }catch (Exception ex){
                            onHomeWorkXQCallBack.OpenService();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Equals the list size. Index 0 is shown as the header, so a list of n elements yields the
        // header plus n-1 submission rows.
        return freeHomeWorkShowModelList.size();
    }

    /**
     * Holder for the header row. ButterKnife.bind fills all named widgets, and the constructor
     * looks up the twelve picture slots by id.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_Ima; //头像
        TextView tv_Name; //名字
        TextView tv_Time; //时间
        RelativeLayout RL_Viedo;
        ImageView iv_Viedo;//视频
        RelativeLayout RL_AudioBar;
        ImageView iv_Play;///播放
        SeekBar mSeekBar;//音频拖动条
        TextView tv_AudioTime; ///音频播放时间
        TextView tv_Content;//文字
        LinearLayout LL_ImaListMain;
        LinearLayout LL_ImaList1;
        LinearLayout LL_ImaList2;
        LinearLayout LL_ImaList3;
        LinearLayout LL_ImaList4;
        /**
         * The twelve slots map to ids iv_1 to iv_12 in order; ShowIma_Top and the click loop rely
         * on this order for the index sent as Now.
         */
        private ImageView[] iv=new ImageView[12]; //图片
        LinearLayout LL_Comment;
        TextView tv_Comment;//点评
        RelativeLayout RL_CommentAudioBar;
        ImageView iv_CommentPlay;///播放
        SeekBar mCommentSeekBar;//播放拖动
        TextView tv_CommentAudioTime;////音频播放时间
        TextView tv_Done;
        TextView tv_NotDone;
        LinearLayout LL_Null;
        TextView tv_AudioNowTime;//音频现在时间
        TextView tv_CommentAudioNowTime;//点评音频现在的时间

        private int DownLoadStatus=NotDownLoad;
        /**
         * Seek-bar enabled state kept with the holder so a rebind restores it. Only status 1 in
         * callbackTouse sets it true; stop, pause, end, error or another clip starting sets it
         * false.
         */
        public boolean isOpenSeekBar=false;
        public boolean isOpenSeekBarToComment=false;
        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            ////图片绑定
            iv[0]=(ImageView)itemView.findViewById(R.id.iv_1);
            iv[1]=(ImageView)itemView.findViewById(R.id.iv_2);
            iv[2]=(ImageView)itemView.findViewById(R.id.iv_3);
            iv[3]=(ImageView)itemView.findViewById(R.id.iv_4);
            iv[4]=(ImageView)itemView.findViewById(R.id.iv_5);
            iv[5]=(ImageView)itemView.findViewById(R.id.iv_6);
            iv[6]=(ImageView)itemView.findViewById(R.id.iv_7);
            iv[7]=(ImageView)itemView.findViewById(R.id.iv_8);
            iv[8]=(ImageView)itemView.findViewById(R.id.iv_9);
            iv[9]=(ImageView)itemView.findViewById(R.id.iv_10);
            iv[10]=(ImageView)itemView.findViewById(R.id.iv_11);
            iv[11]=(ImageView)itemView.findViewById(R.id.iv_12);
        }
    }
    /**
     * Holder for a submission row. Most widgets are looked up here with findViewById, and
     * ButterKnife.bind fills iv_Honour.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_Ima; //头像
        public TextView tv_Name; //名字
        public TextView tv_Time; //时间
        public RelativeLayout RL_Del;
        public RelativeLayout RL_AudioBar;
        public ImageView iv_Play;///播放
        public TextView tv_AudioTime; ///音频播放时间
        public TextView tv_Content;//文字
        public LinearLayout LL_ImaListMain;
        public LinearLayout LL_ImaList1;
        public LinearLayout LL_ImaList2;
        public LinearLayout LL_ImaList3;
        public LinearLayout LL_ImaList4;
        public ImageView[] iv=new ImageView[12]; //图片
        public TextView tv_Edit;///编写
        public RelativeLayout RL_Reply;
        public TextView tv_Reply;//回复
        ImageView iv_Honour;

        public boolean isOpenSeekBar=false;
        public MainViewHolder(View itemView) {
            super(itemView);
            // bind runs first and sets iv_Honour; the findViewById lines below set the remaining
            // fields.
            ButterKnife.bind(this, itemView);
            iv_Ima=(ImageView)itemView.findViewById(R.id.iv_Ima);
            tv_Name=(TextView)itemView.findViewById(R.id.tv_Name);
            tv_Time=(TextView)itemView.findViewById(R.id.tv_Time);
            RL_Del=(RelativeLayout)itemView.findViewById(R.id.RL_Del);
            RL_AudioBar=(RelativeLayout)itemView.findViewById(R.id.RL_AudioBar);
            iv_Play=(ImageView)itemView.findViewById(R.id.iv_Play);
            tv_AudioTime=(TextView)itemView.findViewById(R.id.tv_AudioTime);
            tv_Content=(TextView)itemView.findViewById(R.id.tv_Content);
            LL_ImaListMain=(LinearLayout)itemView.findViewById(R.id.LL_ImaListMain);
            LL_ImaList1=(LinearLayout)itemView.findViewById(R.id.LL_ImaList1);
            LL_ImaList2=(LinearLayout)itemView.findViewById(R.id.LL_ImaList2);
            LL_ImaList3=(LinearLayout)itemView.findViewById(R.id.LL_ImaList3);
            LL_ImaList4=(LinearLayout)itemView.findViewById(R.id.LL_ImaList4);
            ///图片
            iv[0]=(ImageView)itemView.findViewById(R.id.iv_1);
            iv[1]=(ImageView)itemView.findViewById(R.id.iv_2);
            iv[2]=(ImageView)itemView.findViewById(R.id.iv_3);
            iv[3]=(ImageView)itemView.findViewById(R.id.iv_4);
            iv[4]=(ImageView)itemView.findViewById(R.id.iv_5);
            iv[5]=(ImageView)itemView.findViewById(R.id.iv_6);
            iv[6]=(ImageView)itemView.findViewById(R.id.iv_7);
            iv[7]=(ImageView)itemView.findViewById(R.id.iv_8);
            iv[8]=(ImageView)itemView.findViewById(R.id.iv_9);
            iv[9]=(ImageView)itemView.findViewById(R.id.iv_10);
            iv[10]=(ImageView)itemView.findViewById(R.id.iv_11);
            iv[11]=(ImageView)itemView.findViewById(R.id.iv_12);
            tv_Edit=(TextView)itemView.findViewById(R.id.tv_Edit);
            RL_Reply=(RelativeLayout)itemView.findViewById(R.id.RL_Reply);
            tv_Reply=(TextView)itemView.findViewById(R.id.tv_Reply);
        }
    }

    //控制群留言的显示
    private void ShowIma_Top(TopViewHolder viewHolder,List<String> IUrl){
        // Images sit in rows of three: row 1 is used for 1 to 3 images, and rows 2, 3 and 4 switch
        // on at 4, 7 and 10. With 5 images rows 1 and 2 show, iv[0] to iv[4] load, and iv[5] to
        // iv[11] stay INVISIBLE, keeping their space in the visible row.
        if(IUrl.size()<=0){
            viewHolder.LL_ImaListMain.setVisibility(View.GONE);
        }else {
            viewHolder.LL_ImaListMain.setVisibility(View.VISIBLE);
            //显示第一排
            viewHolder.LL_ImaList1.setVisibility(View.VISIBLE);
            //显示第二排
            if(IUrl.size()>=4){
                viewHolder.LL_ImaList2.setVisibility(View.VISIBLE);
            }else{
                viewHolder.LL_ImaList2.setVisibility(View.GONE);
            }
            //显示第三排
            if(IUrl.size()>=7){
                viewHolder.LL_ImaList3.setVisibility(View.VISIBLE);
            }else{
                viewHolder.LL_ImaList3.setVisibility(View.GONE);
            }
            //显示第四排
            if(IUrl.size()>=10){
                viewHolder.LL_ImaList4.setVisibility(View.VISIBLE);
            }else{
                viewHolder.LL_ImaList4.setVisibility(View.GONE);
            }
        }
        //加载图片
        for(int i=0;i<viewHolder.iv.length;i++){
            // Every slot is hidden first so that a recycled holder shows no image left from an
            // earlier bind.
            viewHolder.iv[i].setVisibility(View.INVISIBLE);
        }
        // Stops at 12 even when the list is longer, matching the array size.
        for(int i=0;i<IUrl.size()&&i<12;i++){
            Glide.with(context).load(IUrl.get(i)).error(R.drawable.image_ls).into(viewHolder.iv[i]);
            viewHolder.iv[i].setVisibility(View.VISIBLE);
        }
    }

    //控制群留言的显示
    private void ShowIma_Main(MainViewHolder viewHolder,List<String> IUrl){
        // Same row and slot rules as ShowIma_Top, applied to a submission's thumbnails.
        if(IUrl.size()<=0){
            viewHolder.LL_ImaListMain.setVisibility(View.GONE);
        }else {
            viewHolder.LL_ImaListMain.setVisibility(View.VISIBLE);
            //显示第一排
            viewHolder.LL_ImaList1.setVisibility(View.VISIBLE);
            //显示第二排
            if(IUrl.size()>=4){
                viewHolder.LL_ImaList2.setVisibility(View.VISIBLE);
            }else{
                viewHolder.LL_ImaList2.setVisibility(View.GONE);
            }
            //显示第三排
            if(IUrl.size()>=7){
                viewHolder.LL_ImaList3.setVisibility(View.VISIBLE);
            }else{
                viewHolder.LL_ImaList3.setVisibility(View.GONE);
            }
            //显示第四排
            if(IUrl.size()>=10){
                viewHolder.LL_ImaList4.setVisibility(View.VISIBLE);
            }else{
                viewHolder.LL_ImaList4.setVisibility(View.GONE);
            }
        }
        //加载图片
        for(int i=0;i<viewHolder.iv.length;i++){
            viewHolder.iv[i].setVisibility(View.INVISIBLE);
        }
        for(int i=0;i<IUrl.size()&&i<12;i++){
            Glide.with(context).load(IUrl.get(i)).error(R.drawable.image_ls).into(viewHolder.iv[i]);
            viewHolder.iv[i].setVisibility(View.VISIBLE);
        }
    }

    //重点 音频的回调
    @Override
    public void callbackTouse(String name,int str) {
        // name is either Status, with a state code (0 started, 1 playing, 2 paused, 3 ended, -1
        // error, per the case comments), or Progress, with the current position. Any exception is
        // swallowed, including the NullPointerException from a Status that arrives while
        // mViewHolder is still null.
        try{
            //留言音频只记录状态，不更新界面
            if(PlayItem!=-1 && PlayItem!=0 && PlayItem%2!=1){
                if(str!=5 && str!=6){
                    MediaPlayerState=str;
                }
                return;
            }
            if(name.equals("Status")){////状态值
                MediaPlayerState=str;
                // The header branch chooses the bar by PlayItem: 0 for the main audio and -1 for
                // the comment audio. Any other PlayItem changes nothing in the header.
                if(mViewHolder instanceof TopViewHolder){
                    TopViewHolder topViewHolder=(TopViewHolder)mViewHolder;
                    switch (str){
                        case 0://刚开启播放时候
                            if(PlayItem==0){
                                topViewHolder.isOpenSeekBar=false;
                                topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar);
                                topViewHolder.tv_AudioNowTime.setText("00:00");
                                topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                                //让进度条从开始播放
                                topViewHolder.mSeekBar.setProgress(0);
                            }else if(PlayItem==-1){
                                topViewHolder.isOpenSeekBarToComment=false;
                                topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment);
                                topViewHolder.tv_CommentAudioNowTime.setText("00:00");
                                topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                                topViewHolder.mCommentSeekBar.setProgress(0);
                            }
                            break;
                        // Playing is the only state that enables the seek bar and shows
                        // icon_play2.
                        case 1://播放过程中
                            if(PlayItem==0){
                                topViewHolder.isOpenSeekBar=true;
                                topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar);
                                topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play2));
                            }else if(PlayItem==-1){
                                topViewHolder.isOpenSeekBarToComment=true;
                                topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment);
                                topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play2));
                            }
                            break;
                        case 2://暂停时候
                            if(PlayItem==0){
                                topViewHolder.isOpenSeekBar=false;
                                topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar);
                                topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            }else if(PlayItem==-1){
                                topViewHolder.isOpenSeekBarToComment=false;
                                topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment);
                                topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            }
                            break;
                        case 3://播放结束时候
                            if(PlayItem==0){
                                topViewHolder.isOpenSeekBar=false;
                                topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar);
                                topViewHolder.tv_AudioNowTime.setText("00:00");
                                topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                                //让进度条从开始播放
                                topViewHolder.mSeekBar.setProgress(0);
                            }else if(PlayItem==-1){
                                topViewHolder.isOpenSeekBarToComment=false;
                                topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment);
                                topViewHolder.tv_CommentAudioNowTime.setText("00:00");
                                topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                                topViewHolder.mCommentSeekBar.setProgress(0);
                            }
                            break;
                        case -1:////发送错误播放时候
                            if(PlayItem==0){
                                topViewHolder.isOpenSeekBar=false;
                                topViewHolder.mSeekBar.setEnabled(topViewHolder.isOpenSeekBar);
                                //让进度条从开始播放
                                topViewHolder.mSeekBar.setProgress(0);
                                topViewHolder.tv_AudioNowTime.setText("00:00");
                                topViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            }else if(PlayItem==-1){
                                topViewHolder.isOpenSeekBarToComment=false;
                                topViewHolder.mCommentSeekBar.setEnabled(topViewHolder.isOpenSeekBarToComment);
                                //让进度条从开始播放
                                topViewHolder.mCommentSeekBar.setProgress(0);
                                topViewHolder.tv_CommentAudioNowTime.setText("00:00");
                                topViewHolder.iv_CommentPlay.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            }
                            break;
                    }
                }else{
                    // Submission rows have no seek bar, so only the play icon switches: icon_play2
                    // while playing and icon_play1 for every other listed state.
                    MainViewHolder mainViewHolder=(MainViewHolder)mViewHolder;
                    switch (str){
                        case 0://刚开启播放时候
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            break;
                        case 1://播放过程中
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play2));
                            break;
                        case 2://暂停时候
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            break;
                        case 3://播放结束时候
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            break;
                        case -1:////发送错误播放时候
                            mainViewHolder.iv_Play.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_play1));
                            break;
                    }
                }
            } else if(name.equals("Progress")) {//进度值
                // Progress moves the header bars only; for a submission row the value is ignored.
                if(mViewHolder instanceof TopViewHolder){
                    TopViewHolder topViewHolder=(TopViewHolder)mViewHolder;
                    if (PlayItem == 0) {
                        topViewHolder.mSeekBar.setProgress(str);
                        topViewHolder.tv_AudioNowTime.setText(Tool.formatTime(str));
                    } else if (PlayItem == -1) {
                        topViewHolder.mCommentSeekBar.setProgress(str);
                        topViewHolder.tv_CommentAudioNowTime.setText(Tool.formatTime(str));
                    }
                }
            }
        }catch (Exception ex){
        }
    }

    //设置作业信息
    public void setFreeHomeWorkModel(FreeHomeWorkModel freeHomeWorkModel){
        // Replaces only the header's data source. The header shows the new data after position 0
        // is rebound, for example after notifyItemChanged(0).
        this.freeHomeWorkModel = freeHomeWorkModel;
    }

    //获取Item值
    public int getPosition(String type,int position){
        //这里分两部分，第一部分为头部的
        switch (type){
            // Maps a submission position to a PlayItem that cannot clash with the header's 0 and
            // -1. Audio (A) gets 2p-1 and comment audio (B) gets 2p, so callbackTouse can tell
            // them apart by parity; any other type returns the position unchanged.
            case "A"://发表主音频
                position=((position-1)*2)+1;
                break;
            case "B"://留言音频
                position=((position-1)*2)+2;
                break;
        }
        return position;
    }

    //判断是否存在
    public boolean fileIsExists(String strFile)
    {
        // Returns false when the path does not exist or File handling throws; otherwise it returns
        // true, including when a directory exists at that path.
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    /**
     * Host hooks: Del receives the adapter position after a confirmed delete, and OpenService is
     * called whenever a send to the audio service throws.
     */
    public interface OnHomeWorkXQCallBack{
        void Del(int position);
        void OpenService();
    }
}
