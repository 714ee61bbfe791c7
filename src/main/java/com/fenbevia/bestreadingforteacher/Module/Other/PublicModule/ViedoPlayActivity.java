/*
 * Plays one video: either a local file given by path, or a remote one that is first downloaded
 * into the app's video cache and then played from there. loadData only acts when the intent extra
 * "Type" equals TYPE_A or TYPE_B; any other value leaves the screen idle. initViews binds
 * mVideoView and sets the completion handler before loadData starts playback. The loading dialog
 * created in initVariables stays up while the download runs.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.PublicModule;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.DownloadBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.R;

//公共视频播放窗口(支持: 直接播放本地文件、需先下载网络链接视频后播放)
public class ViedoPlayActivity extends BaseActivity {

    @BindView(R.id.mVideoView)    //视频播放窗口
    VideoView mVideoView;

    /**
     * These text values are compared with the "Type" extra, so callers must pass these constants.
     */
    public final static String TYPE_A = "网络链接";
    public final static String TYPE_B = "本地文件";
    private String Type;   //打开视频类型(Type_A:网络链接 Type_B:本地文件 )
    private String VideoURL;   //视频地址
    private String VideoFilePath;   //本地文件地址
    private DialogUtil dialog;  //统一弹窗类


    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        Type = intent.getStringExtra("Type");
        VideoURL = intent.getStringExtra("VideoURL");
        VideoFilePath = intent.getStringExtra("VideoFilePath");
        dialog = new DialogUtil(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.viedoplayactivity);
        ButterKnife.bind(this);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Toast.makeText(ViedoPlayActivity.this,"播放完毕",Toast.LENGTH_SHORT).show();
                // Rewinds to the start after each finish; playback does not restart on its own.
                mVideoView.seekTo(0);
            }
        });
    }

    @Override
    protected void loadData() {
            if(Tool.equals(Type,TYPE_A)){   //片源为网络视频-先下载再播放
                // Without a network connection only a toast is shown: no dialog opens and nothing
                // plays.
                if(Tool.hasNetwork(this)) {
                    dialog.ShowDialog_Loading();
                    DownloadBiz mDownloadBiz = new DownloadBiz(this);
                    mDownloadBiz.Download_File(VideoURL, AppPath.getAppVideoCache(), new DownloadBiz.OnDownloadListener() {
                        @Override
                        public void onSuccess() {
                            dialog.DialogHide();
                            Play();
                        }

                        @Override
                        public void onLoading(int progress) {
                        }

                        @Override
                        public void onFail() {
                            Toast.makeText(ViedoPlayActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            // The dialog is hidden on both success and failure, so the loading
                            // state ends with the download.
                            dialog.DialogHide();
                        }
                    });
                }else{
                    Toast.makeText(this,"网络连接尚未打开",Toast.LENGTH_SHORT).show();
                }
            }else if(Tool.equals(Type,TYPE_B)){   //片源为本地文件-直接播放
                mVideoView.setVideoPath(VideoFilePath);
                mVideoView.setMediaController(new MediaController(this));
                mVideoView.start();
            }

    }

    //播放视频
    private void Play(){
        // Reads from the cache directory that was passed to Download_File, using the file name
        // Tool.getNameFromUrl takes from VideoURL.
        mVideoView.setVideoPath(AppPath.getAppVideoCache() +Tool.getNameFromUrl(VideoURL));
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.start();
    }
}
