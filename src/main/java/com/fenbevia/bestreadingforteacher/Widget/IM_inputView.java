/*
 * Lays out in code an attachment row (four picture slots and a voice label) above a row with the
 * picture, voice and send buttons around the text box. The attachment state lives in
 * mList_ImaBytes and AudioFileName. Each method that changes them then calls showAttachments,
 * which derives every visibility from them. Pictures are held as the bytes the host passes in,
 * drawn with Glide, and removed only by setOver.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.AudioDialog;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply bar of a topic: text, up to four pictures and one voice clip. The picture button opens the
 * cropper and the voice button opens AudioDialog (request 1), both for the host activity; the host
 * hands their results back with setImaBytes and setAudioFilenPathOrFileName. Send passes all of it
 * to the OnReturn_inputMSGListener, and setOver clears it after the reply is posted.
 */
public class IM_inputView extends LinearLayout {

    private LinearLayout LL_Ima;//图片与语音区域
    private ImageView[] iv = new ImageView[4];
    private TextView tv_Audio;//已录语音
    private EditText et_Reply;

    /**
     * Holds at most four entries, checked both before opening the cropper and in setImaBytes. The
     * list itself, not a copy, goes to the send listener.
     */
    private List<byte[]> mList_ImaBytes = new ArrayList<>();
    /**
     * Never null, because setAudioFilenPathOrFileName turns null into "". showAttachments relies
     * on this when it calls length() on the file name.
     */
    private String AudioFilenPath = "";
    private String AudioFileName = "";

    private Activity activity;
    private Context context;
    private OnReturn_inputMSGListener onReturn_inputMSGListener;

    public interface OnReturn_inputMSGListener {
        void OnReturn_inputMSG(String MessageStr, List<byte[]> mByte, String AudioFilenPath, String AudioFileName);
    }

    public IM_inputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before setActivityOrContext runs, so Glide in showAttachments has a context from
        // the start.
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.widget_state_background));
        // At density 2.0, the 6 dp padding is 12 px and each 56 dp picture slot is 112 px.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        int imaSize = (int) (56 * getResources().getDisplayMetrics().density);

        LL_Ima = new LinearLayout(context);
        LL_Ima.setOrientation(HORIZONTAL);
        LL_Ima.setGravity(Gravity.CENTER_VERTICAL);
        LL_Ima.setPadding(padding, padding, padding, 0);
        for (int i = 0; i < 4; i++) {
            iv[i] = new ImageView(context);
            iv[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(imaSize, imaSize);
            params.rightMargin = padding;
            LL_Ima.addView(iv[i], params);
        }
        tv_Audio = new TextView(context);
        tv_Audio.setText("语音已录制");
        tv_Audio.setTextColor(getResources().getColor(R.color.widget_text_gray));
        LL_Ima.addView(tv_Audio);
        addView(LL_Ima, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout LL_Input = new LinearLayout(context);
        LL_Input.setOrientation(HORIZONTAL);
        LL_Input.setGravity(Gravity.CENTER_VERTICAL);
        LL_Input.setPadding(padding, padding, padding, padding);
        Button btn_Ima = new Button(context);
        btn_Ima.setText("图片");
        LL_Input.addView(btn_Ima);
        Button btn_Audio = new Button(context);
        btn_Audio.setText("语音");
        LL_Input.addView(btn_Audio);
        et_Reply = new EditText(context);
        et_Reply.setHint("回复");
        et_Reply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LL_Input.addView(et_Reply, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button btn_Send = new Button(context);
        btn_Send.setText("发送");
        LL_Input.addView(btn_Send);
        addView(LL_Input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        btn_Ima.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is checked again in setImaBytes, so a crop that comes back while four
                // are already held is dropped.
                if (mList_ImaBytes.size() < 4) {
                    // The host gets the crop under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1920, 1080).start(activity);
                } else {
                    Toast.makeText(IM_inputView.this.context, "最多可以上传四张图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_Audio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // AudioDialog answers 2139 with filenPath and filenName.
                activity.startActivityForResult(new Intent(IM_inputView.this.context, AudioDialog.class), 1);
            }
        });
        btn_Send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever is present, even empty text with no attachments; any check is the
                // listener's job, and nothing is cleared until setOver.
                onReturn_inputMSGListener.OnReturn_inputMSG(et_Reply.getText().toString(), mList_ImaBytes, AudioFilenPath, AudioFileName);
            }
        });
        // Starts with every slot, the voice label and the whole attachment row hidden.
        showAttachments();
    }

    /**
     * Call this before any tap: the buttons start the cropper and AudioDialog for this activity.
     */
    public void setActivityOrContext(Activity activity, Context context, OnReturn_inputMSGListener onReturn_inputMSGListener) {
        this.activity = activity;
        this.context = context;
        this.onReturn_inputMSGListener = onReturn_inputMSGListener;
    }

    //添加一张裁剪后的图片
    public void setImaBytes(byte[] imaBytes) {
        if (mList_ImaBytes.size() < 4) {
            // Appended at the end, so the slots fill left to right in the order the crops arrive.
            mList_ImaBytes.add(imaBytes);
            showAttachments();
        }
    }

    //设置录好的语音
    public void setAudioFilenPathOrFileName(String filenPath, String filenName) {
        // Only the file name decides whether the voice label shows; for example, a path with a
        // null name leaves the label hidden.
        this.AudioFilenPath = filenPath == null ? "" : filenPath;
        this.AudioFileName = filenName == null ? "" : filenName;
        showAttachments();
    }

    /**
     * Clears the text, the pictures and the voice clip after a reply was posted.
     */
    public void setOver() {
        // Returns the bar to the state it had right after construction.
        mList_ImaBytes.clear();
        AudioFilenPath = "";
        AudioFileName = "";
        et_Reply.setText("");
        showAttachments();
    }

    private void showAttachments() {
        for (int i = 0; i < 4; i++) {
            // Every call reloads every held picture; for example, with two pictures, slots 0 and 1
            // show while slots 2 and 3 are gone.
            if (i < mList_ImaBytes.size()) {
                iv[i].setVisibility(VISIBLE);
                Glide.with(context).load(mList_ImaBytes.get(i)).into(iv[i]);
            } else {
                iv[i].setVisibility(GONE);
            }
        }
        tv_Audio.setVisibility(AudioFileName.length() > 0 ? VISIBLE : GONE);
        // The row hides only when there is neither a picture nor a voice file name.
        LL_Ima.setVisibility(mList_ImaBytes.size() > 0 || AudioFileName.length() > 0 ? VISIBLE : GONE);
    }
}
