/*
 * Shows a live camera preview and records it to an MP4 file with MediaRecorder, driven by a single
 * record button. The SurfaceHolder callback opens the camera once the surface exists and releases
 * the recorder and camera when it goes away, while the switch button flips between the two camera
 * ids and reopens the camera. The Status string is the shared state the button reads: from
 * STATUS_RESET or STATUS_RECORDER_OVER it starts a recording, from STATUS_RECORDER_ING it stops
 * one. A successful stop returns the file path as the activity result and opens a player on that
 * file; camera, microphone and storage permissions are checked again on every resume.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsActivity;
import com.fenbevia.bestreadingforteacher.Common.Permission.PermissionsChecker;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ViedoPlayActivity;
import com.fenbevia.bestreadingforteacher.R;

public class ViedoRecorderActivity extends BaseActivity {

    /**
     * Status always holds one of these three values and the record button's switch matches on them
     * with String equality, so the three values must stay distinct.
     */
    private final String STATUS_RESET = "准备";
    private final String STATUS_RECORDER_ING = "录制中";
    private final String STATUS_RECORDER_OVER= "录制结束";

    /**
     * Becomes STATUS_RECORDER_ING only after mediaRecorder.start returns, STATUS_RECORDER_OVER
     * after stopRecord, and STATUS_RESET again if the surface is destroyed during a recording.
     */
    private String Status = STATUS_RESET;

    /**
     * Rebuilt on each startRecord; stopRecord passes it to the result intent and to the player.
     */
    private String VideoFilePath = "";
    /**
     * Matched in onActivityResult to recognise the permissions screen's answer.
     */
    private static final int REQUEST_CODE = 0;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * The same array goes to the checker and to the permissions screen, so both see the same three
     * permissions.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * These four views are assigned by ButterKnife.bind in initViews and are null before it runs.
     */
    SurfaceView surfaceView;
    RelativeLayout RL_Switch;
    ImageView mRecordControl;
    Chronometer mRecordTime;

    /**
     * Opened by initCamera and released by stopCamera; null while no camera is held.
     */
    private Camera mCamera;
    /**
     * Non-null only between startRecord and the end of a recording, which lets surfaceDestroyed
     * tell whether a recording is in progress.
     */
    private MediaRecorder mediaRecorder;
    private SurfaceHolder mSurfaceHolder;


    /**
     * 0:后置
     * 1:前置
     */
    private int CameraFacing = 0;

    @Override
    protected void onResume() {
        // The checker is created again on each resume, so coming back from the permissions screen
        // or the settings triggers a fresh check.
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

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.viedorecorderactivity);
        //view注解
        ButterKnife.bind(this);

        // Must follow setContentView and ButterKnife.bind, because Preview_init reads surfaceView.
        Preview_init();

        mRecordControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // STATUS_RESET and STATUS_RECORDER_OVER both start a new recording with a new file
                // path; only STATUS_RECORDER_ING stops.
                switch (Status) {
                    case STATUS_RESET:
                        startRecord();
                        break;
                    case STATUS_RECORDER_ING:
                        stopRecord();
                        break;
                    case STATUS_RECORDER_OVER:
                        startRecord();
                        break;
                }
            }
        });

        RL_Switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the id between 0 and 1; any other value is left as it is. RL_Switch is
                // hidden while recording, so this only runs between recordings.
                if (CameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    CameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } else if (CameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    CameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                }
                // initCamera releases the current camera before opening the one with the new id.
                initCamera();
            }
        });
    }

    @Override
    protected void loadData() {

    }


    /**
     * Sets up the preview surface; the camera itself is opened only from surfaceCreated, once a
     * surface exists to draw on.
     */
    private void Preview_init() {
        //预览设置，理解为视频显示的容器
        mSurfaceHolder = surfaceView.getHolder();

        //视频输出类型  SURFACE_TYPE_PUSH_BUFFERS 表示视频数据由其他地方提供
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        //视频画面大小
        mSurfaceHolder.setFixedSize(320, 240);

        //让屏幕可以持续点亮
        mSurfaceHolder.setKeepScreenOn(true);

        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The camera can only preview into a surface that exists, so opening waits for
                // this callback.
                initCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mSurfaceHolder.getSurface() == null) {
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // A non-null recorder means the surface went away mid-recording; the recorder is
                // reset and released without stop, so no result is set and no player opens, and
                // the UI goes back to the ready state.
                if (mediaRecorder != null) {
                    mediaRecorder.setOnErrorListener(null);
                    mediaRecorder.reset();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    mRecordTime.stop();
                    RL_Switch.setVisibility(View.VISIBLE);
                    mRecordControl.setImageResource(R.drawable.recordvideo_start);
                    Status = STATUS_RESET;
                }
                // The camera is released whether or not a recording was running; the next
                // surfaceCreated opens it again.
                stopCamera();
            }
        });
    }


    /**
     * Releases any open camera first, so repeated calls never hold two cameras; CameraFacing
     * serves directly as the camera id for Camera.open.
     */
    private void initCamera() {
        if (mCamera != null) {
            stopCamera();
        }

        try {
            mCamera = Camera.open(CameraFacing);

            if (mCamera == null) {
                Toast.makeText(this, "未能获取到相机！", Toast.LENGTH_SHORT).show();
                return;
            }

            mCamera.setPreviewDisplay(mSurfaceHolder);

            Camera.Parameters mParams = mCamera.getParameters();

            //设置预览尺寸
            mParams.getSupportedVideoSizes();

            // The preview can only use one of the sizes the camera reports, so
            // Tool.getCloselyPreSize gets the window width, height and that list, and its pick is
            // applied.
            Camera.Size optimalSize = Tool.getCloselyPreSize(true, Tool.getWindow_Width(this), Tool.getWindow_Height(this),
                    mParams.getSupportedPreviewSizes());
            mParams.setPreviewSize(optimalSize.width, optimalSize.height);

            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                mParams.set("orientation", "portrait");
                mCamera.setDisplayOrientation(90); // 如果是竖屏状态，预览的时候，旋转90度，和显示真实的状态一致
            } else {
                mParams.set("orientation", "landscape");
                mCamera.setDisplayOrientation(0);
            }

            // Continuous video focus is set only when the camera lists it, because setParameters
            // rejects an unsupported focus mode.
            if (mParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO); // 自动持续对焦
            }
            mParams.setRecordingHint(true);// 如果是录像、连拍之类的请设置true

            if (mParams.isVideoStabilizationSupported()) {
                mParams.setVideoStabilization(true);// 设置防抖,设备是否支持防抖
            }


            // All parameters go to the camera in one setParameters call before the preview starts;
            // any failure above ends in the toast in the catch.
            mCamera.setParameters(mParams);
            mCamera.startPreview();

        } catch (Exception e) {
            Toast.makeText(this, "初始化摄像头失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reopens the camera, hands it to a new MediaRecorder, configures and starts it; any exception
     * shows a toast and leaves Status and the button icon unchanged.
     */
    public void startRecord() {
        // Hidden first so the camera id cannot change once recording starts.
        RL_Switch.setVisibility(View.GONE);

        initCamera();
        try {

            // The camera must be unlocked before MediaRecorder can take it over through setCamera.
            mCamera.unlock();

            //一些视频参数设置
            CamcorderProfile mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            // Cache directory plus the logged-in teacher's member id plus a timestamp, so each
            // recording gets its own .mp4 file.
            VideoFilePath = AppPath.getAppVideoCache() + new TeacherBiz(this).getLoginteacher().getTeachermemberid() + DateUtil.getDateMillsForFilename() + ".mp4";

            mediaRecorder = new MediaRecorder();
            mediaRecorder.reset();

            mediaRecorder.setCamera(mCamera);

            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Toast.makeText(ViedoRecorderActivity.this, "onError", Toast.LENGTH_SHORT).show();
                }
            });

            mediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());

            // MediaRecorder accepts calls only in a fixed order: sources before the output format,
            // the format before size, encoders and output file, and prepare before start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 录音源
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);// 视频源
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);// 录制文件格式
            mediaRecorder.setVideoSize(mProfile.videoFrameWidth, mProfile.videoFrameHeight);// 设置视频录制大小
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);// 音频编码
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);// 视频编码
            mediaRecorder.setMaxDuration(300000);// 最长录制时间，单位毫秒  300000为5分钟
            mediaRecorder.setAudioEncodingBitRate(mProfile.audioBitRate);
            mediaRecorder.setVideoEncodingBitRate(mProfile.videoBitRate);// 录制视频编码比特率，数值越大保真越多
            mediaRecorder.setVideoFrameRate(mProfile.videoFrameRate);// 录制视频帧率
            // The sensor orientation of the chosen camera, so the file plays upright only for
            // portrait recording, whatever the preview orientation.
            Camera.CameraInfo mInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(CameraFacing, mInfo);
            mediaRecorder.setOrientationHint(mInfo.orientation); // 视频旋转
            mediaRecorder.setOutputFile(VideoFilePath);// 保存路径
            mediaRecorder.prepare();
            mediaRecorder.start();

            // Status, icon and timer change only once start has returned.
            Status = STATUS_RECORDER_ING;
            mRecordControl.setImageResource(R.drawable.recordvideo_stop);
            // Setting the base to the current elapsed time makes the chronometer count from zero.
            mRecordTime.setBase(SystemClock.elapsedRealtime());
            mRecordTime.start();

        } catch (Exception e) {
            Toast.makeText(this, "录制视频异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Returns at once unless a recording is running, so a stray call changes nothing.
     */
    public void stopRecord() {
        if (!Tool.equals(Status, STATUS_RECORDER_ING)) {
            return;
        }

        if (mediaRecorder != null) {

            RL_Switch.setVisibility(View.VISIBLE);


            mRecordControl.setImageResource(R.drawable.recordvideo_start);
            mediaRecorder.setOnErrorListener(null);
            // The preview display is detached before the recorder stops.
            mediaRecorder.setPreviewDisplay(null);
            boolean recorded = true;
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was recorded,
                // for example on a stop right after start; that case is recorded as a failure
                // instead of crashing.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                recorded = false;
            }
            // Reset, release and null in that order; the null tells surfaceDestroyed there is
            // nothing left to clean up.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            mRecordTime.stop();
            // Resets the shown time to zero for the next recording.
            mRecordTime.setBase(SystemClock.elapsedRealtime());
            mRecordControl.setEnabled(true);

            // Set even after a failed stop, so the next tap starts a new recording; a failed stop
            // returns before any result or player.
            Status = STATUS_RECORDER_OVER;
            if (!recorded) {
                return;
            }
            // Returns the path to the caller under "VideoFilePath"; this screen stays open while
            // the player runs.
            setResult(RESULT_OK, new Intent().putExtra("VideoFilePath", VideoFilePath));

            // The player gets the same path plus a Type extra that marks it as a local file.
            Intent mintent = new Intent(this, ViedoPlayActivity.class);
            mintent.putExtra("Type", "本地文件");
            mintent.putExtra("VideoFilePath", VideoFilePath);
            startActivity(mintent);

        }
    }

    /**
     * Clears the preview callback, stops the preview, releases the camera and nulls the field;
     * does nothing when no camera is open.
     */
    private void stopCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
