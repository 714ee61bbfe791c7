/*
 * Lets a signed-in teacher write a topic from a title, body text, up to four cropped images and an
 * optional recorded audio file, then submits it through TopicProBiz. Images are picked through the
 * CropImage screen. NowIma records whether the returned crop is added to the list or replaces a
 * filled slot. onActivityResult reads the bytes into mList_ImaBytes and redraws the thumbnails.
 * The audio file name comes back from AudioDialog under request code 1 with result code 2139.
 * After a successful upload the screen returns 2139 and closes, which TopicActivity treats as the
 * signal to reload its list.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.BBS;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Biz.TopicProBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.AudioDialog;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加朋友圈
 */
public class AddTopicActivity extends BaseActivity {
    ImageView iv_Break,iv_hasAudio;
    TextView tv_OK;
    EditText ET_Title,ET_Content;
    RelativeLayout RL_Ima,RL_Audio;
    LinearLayout LL_Ima;
    DialogUtil dialog;
    /**
     * Thumbnail views; the index of each view matches the position of its image bytes in
     * mList_ImaBytes.
     */
    private ImageView[] iv_Ima=new ImageView[4];
    /**
     * Bytes of each cropped image in display order; a new image is added only after the add button
     * has checked that fewer than four are stored.
     */
    private List<byte[]> mList_ImaBytes;
    /**
     * Target of the next crop result: 0 adds a new image, and 1 to 4 replace the image at index
     * NowIma - 1.
     */
    private int NowIma=0;
    /**
     * Stays empty until AudioDialog returns a name; it is sent as it is and also joined to the
     * audio cache path to measure the duration.
     */
    private String filenName="";//音频名字
    /**
     * Logged-in teacher, read once in initVariables; its member id is sent as the author on
     * upload.
     */
    private TeacherModel teacherModel;
    int mTopicID;
    int mCategoryID;

    @Override
    protected void initVariables() {
        mList_ImaBytes=new ArrayList<>();
        teacherModel=new TeacherBiz(this).getLoginteacher();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.addtopicactivity);
        // Fills the fields listed in AddTopicActivity_ViewBinding; the four thumbnails are not
        // bound there, so they are looked up by id just below.
        ButterKnife.bind(this);
        iv_Ima[0]=(ImageView) findViewById(R.id.iv_1);
        iv_Ima[1]=(ImageView) findViewById(R.id.iv_2);
        iv_Ima[2]=(ImageView) findViewById(R.id.iv_3);
        iv_Ima[3]=(ImageView) findViewById(R.id.iv_4);

        iv_Break.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //上传标题和内容等ONclick
                // Both fields must be non-empty before anything is sent; otherwise only a toast is
                // shown.
                if (Tool.equals(ET_Title.getText().toString(), "") || Tool.equals(ET_Content.getText().toString(), "")) {
                    Toast.makeText(AddTopicActivity.this, "标题和内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    addTopic();
                }
            }
        });
        //上传图片 ONclick
        RL_Ima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is allowed only while fewer than four images are stored, and NowIma 0
                // makes the crop result an append. The cropper is asked for a 1920 by 1080 output
                // with guidelines shown.
                if(mList_ImaBytes.size()<4){
                    NowIma=0;
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(AddTopicActivity.this);
                }else {
                    Toast.makeText(AddTopicActivity.this, "最多可以上传四张图片", Toast.LENGTH_SHORT).show();
                }

            }
        });

        RL_Audio.setOnClickListener(new View.OnClickListener() {   //上传音频 ONclick

            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddTopicActivity.this, AudioDialog.class),1);
            }
        });

        // A thumbnail can be tapped to replace its image only once that slot holds one. For
        // example, tapping the first thumbnail with one image stored sets NowIma to 1, and the
        // crop result then overwrites index 0.
        iv_Ima[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList_ImaBytes.size()>=1){
                    NowIma=1;
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(AddTopicActivity.this);
                }


            }
        });
        iv_Ima[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList_ImaBytes.size()>=2){
                    NowIma=2;
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(AddTopicActivity.this);
                }


            }
        });
        iv_Ima[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList_ImaBytes.size()>=3){
                    NowIma=3;
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(AddTopicActivity.this);
                }


            }
        });
        iv_Ima[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList_ImaBytes.size()>=4){
                    NowIma=4;
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(AddTopicActivity.this);
                }


            }
        });
    }

    @Override
    protected void loadData() {

    }

    //上传朋友圈
    private void addTopic(){
        // A new loading dialog is created for each submission and is hidden in both callbacks.
        dialog=new DialogUtil(this);
        dialog.ShowDialog_Loading();

        // The duration is measured from the file named filenName in the app audio cache, so the
        // recorded file must still be there when the topic is submitted.
        new TopicProBiz(this).newTopic_init(teacherModel.getTeachermemberid(), ET_Title.getText().toString(), ET_Content.getText().toString(), mList_ImaBytes,
                filenName, MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache() + filenName), new TopicProBiz.OnNewTopicListener() {
            @Override
            public void OnSuccess(int topicID, int categoryID) {
                dialog.DialogHide();
                // TopicActivity checks for result code 2139 to reload its list after a new topic.
                setResult(2139);
                finish();
            }

            @Override
            public void OnFail(int StateCode, String message) {
                dialog.DialogHide();
                Toast.makeText(AddTopicActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // The request code separates crop results from the audio result; the cropper defines its
        // own request code.
        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult activityResult = CropImage.getActivityResult(result);
            if (resultCode == RESULT_OK) {
                ContentResolver resolver = getContentResolver(); // 得到ContentResolver
                Uri uri = activityResult.getUri(); // 得到uri
                try {
                    // Maps NowIma to a list operation: case 0 appends, and cases 1 to 4 overwrite
                    // index NowIma - 1, so the list keeps the same order as the thumbnails.
                    switch (NowIma){
                        case 0:
                            mList_ImaBytes.add(Tool.readStream(resolver.openInputStream(uri)));
                            break;
                        case 1:
                            mList_ImaBytes.set(0,Tool.readStream(resolver.openInputStream(uri)));
                            break;
                        case 2:
                            mList_ImaBytes.set(1,Tool.readStream(resolver.openInputStream(uri)));
                            break;
                        case 3:
                            mList_ImaBytes.set(2,Tool.readStream(resolver.openInputStream(uri)));
                            break;
                        case 4:
                            mList_ImaBytes.set(3,Tool.readStream(resolver.openInputStream(uri)));
                            break;
                    }
                    // Every stored image is reloaded into its thumbnail, so a replaced image also
                    // refreshes; list index i always goes to iv_Ima[i].
                    for(int i=0;i<mList_ImaBytes.size();i++){
                        Glide.with(this).load(mList_ImaBytes.get(i)).into(iv_Ima[i]);
                    }
                    // The thumbnail row becomes visible after the first image is read
                    // successfully.
                    LL_Ima.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = activityResult.getError();
            }
        }else if(requestCode == 1 && resultCode==2139 && result!=null){
            filenName=result.getStringExtra("filenName");
            iv_hasAudio.setVisibility(View.VISIBLE);
        }
    }
}
