/*
 * Publishes a new post or a reply with optional pictures and one optional audio file, uploading
 * the media to the ququ-news bucket before the text is sent. Both flows run the same chain: save
 * each picture to the book cache and upload it, count successful uploads until all are done, then
 * upload the audio from the audio cache if a name is given, and finally pass the joined picture
 * names to TopicBiz or ReplyBiz. Request data, the picture counter and the listeners live in
 * fields because each step continues from an upload callback, and starting a new flow on the same
 * instance overwrites them.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Common.Aliyun;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.ReplyModel;

import java.util.ArrayList;
import java.util.List;

public class TopicProBiz {
    private Context context;
    private int MemberID;
    private String Title, Content, AudioFileName;
    private int AudioLength;
    private List<byte[]> PictureBytes;
    private List<String> PictureNames;
    private int Size;//新帖子上传图片中的数量 处理用
    /**
     * Counts the picture uploads that have succeeded in the current flow; it is reset to 0 before
     * the upload loop starts.
     */
    private int Position;//统计
    private OnNewTopicListener onNewTopicListener;
    private OnReplyTopicListener onReplyTopicListener;
    private int TopicID;

    public TopicProBiz(Context context) {
        this.context = context;
    }

    /**
     * 发布新帖子
     *******************************************************************************/
    public void newTopic_init(int _MemberID, String _Title, String _Content, List<byte[]> _PictureBytes, String _AudioFileName, int _AudioLength, OnNewTopicListener _onNewTopicListener) {
        MemberID = _MemberID;
        Title = _Title;
        Content = _Content;
        PictureBytes = _PictureBytes;
        PictureNames = new ArrayList<>();
        AudioFileName = _AudioFileName;
        AudioLength = _AudioLength;
        onNewTopicListener = _onNewTopicListener;

        // Pictures come first, and when there are any, the audio is uploaded later from
        // Switch_NewTopicUpPicture. An empty list with an empty audio name posts at once, and a
        // null list or audio name throws here.
        if (_PictureBytes.size() > 0) {//有图片
            newTopic_UpPicture();
        } else if (!_AudioFileName.equals("")) {
            newTopic_UpAudio();
        } else {
            newTopic();
        }
    }

    private void newTopic_UpPicture() {
        PictureNames.clear();
        Size = PictureBytes.size();
        Position = 0;
        for (int i = 0; i < PictureBytes.size(); i++) {
            // Example: MemberID 7 and index 2 give member-7- followed by the date text, then
            // 2.jpg, so the loop index is appended after the date text.
            String filnename = "member-" + MemberID + "-" + DateUtil.getDateMillsForFilename() + i + ".jpg";
            this.PictureNames.add(filnename);
            // The bytes are written to the book cache under that name and then uploaded from the
            // same path, with the name as the object key.
            Tool.SaveFile(PictureBytes.get(i), AppPath.getAppbookcache(), filnename);
            Aliyun aliyun = new Aliyun(context);
            aliyun.uploadFile("ququ-news", PictureNames.get(i), AppPath.getAppbookcache() + PictureNames.get(i));
            aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {

                @Override
                public void onUploadSuccess() {
                    Switch_NewTopicUpPicture();
                }

                @Override
                public void onProgress(int currentSize, long totalSize, long percentAge) {

                }

                @Override
                public void onFail(String msg) {
                    // A failed picture reports code 213 with the upload message. Only successes
                    // move the counter, so it never reaches Size and the post is not sent.
                    onNewTopicListener.OnFail(213, msg);
                }
            });
        }
    }

    /**
     * Example: with 3 pictures, the first two successes leave Position at 1 and 2 and do nothing;
     * the third makes it equal Size and moves on to the audio upload or the post.
     */
    private void Switch_NewTopicUpPicture() {
        Position++;
        if (Position == Size) {//上传完图片
            if (!AudioFileName.equals("")) {
                newTopic_UpAudio();
            } else {
                newTopic();
            }
        }
    }

    /**
     * Uploads the stored audio name from the audio cache, using the same name as the key; success
     * sends the post and failure reports 213.
     */
    private void newTopic_UpAudio() {
        Aliyun aliyun = new Aliyun(context);
        aliyun.uploadFile("ququ-news", AudioFileName, AppPath.getAppaudiocache() + AudioFileName);
        aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
            @Override
            public void onUploadSuccess() {//上传完音频文件
                newTopic();
            }

            @Override
            public void onProgress(int currentSize, long totalSize, long percentAge) {

            }

            @Override
            public void onFail(String msg) {
                onNewTopicListener.OnFail(213, msg);
            }
        });
    }

    /**
     * Puts a ';' after each name, so a.jpg and b.jpg give a.jpg;b.jpg; and no pictures give an
     * empty string. The stored audio name and length are passed along unchanged.
     */
    private void newTopic() {
        TopicBiz topicBiz = new TopicBiz(context);
        String pics = "";
        for (int i = 0; i < PictureNames.size(); i++) {
            pics = pics + PictureNames.get(i) + ";";
        }
        topicBiz.addTopic(MemberID, Title, Content, pics, AudioFileName, AudioLength, new TopicBiz.OnAddTopicListener() {
            @Override
            public void OnSuccess(int ReplyCount, int HotStatus) {
                onNewTopicListener.OnSuccess(ReplyCount, HotStatus);
            }

            @Override
            public void OnFail(int Error, String Msg) {
                onNewTopicListener.OnFail(Error, Msg);
            }
        });
    }

    public interface OnNewTopicListener {
        void OnSuccess(int ReplyCount, int HotStatus);

        void OnFail(int Error, String Msg);
    }

    /************************************发布回复******************************************************/
    public void ReplyTopic_init(int _TopicID, int _MemberID, String _Content, List<byte[]> _PictureBytes, String _AudioFileName, int _AudioLength, OnReplyTopicListener _onReplyTopicListener) {
        TopicID = _TopicID;
        MemberID = _MemberID;
        Content = _Content;
        PictureBytes = _PictureBytes;
        PictureNames = new ArrayList<>();
        AudioFileName = _AudioFileName;
        AudioLength = _AudioLength;
        onReplyTopicListener = _onReplyTopicListener;
        // Same order as a new post: pictures, then audio, then the reply. Title is not used in
        // this flow and keeps whatever an earlier newTopic_init stored.
        if (_PictureBytes.size() > 0) {//有图片
            ReplyTopic_UpPicture();
        } else if (!_AudioFileName.equals("")) {
            ReplyTopic_UpAudioFile();
        } else {
            ReplyTopic();
        }
    }

    /**
     * Mirrors newTopic_UpPicture, but advances through Switch_ReplyTopicUpPicture and reports
     * failures to the reply listener.
     */
    private void ReplyTopic_UpPicture() {
        PictureNames.clear();
        Size = PictureBytes.size();
        Position = 0;
        for (int i = 0; i < PictureBytes.size(); i++) {
            String filnename = "member-" + MemberID + "-" + DateUtil.getDateMillsForFilename() + i + ".jpg";
            this.PictureNames.add(filnename);
            Tool.SaveFile(PictureBytes.get(i), AppPath.getAppbookcache(), filnename);
            Aliyun aliyun = new Aliyun(context);
            aliyun.uploadFile("ququ-news", PictureNames.get(i), AppPath.getAppbookcache() + PictureNames.get(i));
            aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
                @Override
                public void onUploadSuccess() {
                    Switch_ReplyTopicUpPicture();
                }

                @Override
                public void onProgress(int currentSize, long totalSize, long percentAge) {

                }

                @Override
                public void onFail(String msg) {
                    onReplyTopicListener.OnFail(213, msg);
                }
            });
        }
    }

    private void Switch_ReplyTopicUpPicture() {
        Position++;
        if (Position == Size) {//上传完图片
            if (!AudioFileName.equals("")) {
                ReplyTopic_UpAudioFile();
            } else {
                ReplyTopic();
            }
        }
    }

    private void ReplyTopic_UpAudioFile() {
        Aliyun aliyun = new Aliyun(context);
        aliyun.uploadFile("ququ-news", AudioFileName, AppPath.getAppaudiocache() + AudioFileName);
        aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {
            @Override
            public void onUploadSuccess() {//上传完音频文件
                ReplyTopic();
            }

            @Override
            public void onProgress(int currentSize, long totalSize, long percentAge) {

            }

            @Override
            public void onFail(String msg) {
                onReplyTopicListener.OnFail(213, msg);
            }
        });
    }

    /**
     * The ReplyModel returned by ReplyBiz is not passed on, since the caller's OnSuccess takes no
     * arguments.
     */
    private void ReplyTopic() {
        ReplyBiz replyBiz = new ReplyBiz(context);
        String pics = "";
        for (int i = 0; i < PictureNames.size(); i++) {
            pics = pics + PictureNames.get(i) + ";";
        }

        replyBiz.addReply(TopicID, MemberID, Content, pics, AudioFileName, AudioLength, new ReplyBiz.OnAddReplyListener() {
            @Override
            public void onSuccess(ReplyModel replyModel) {
                onReplyTopicListener.OnSuccess();
            }

            @Override
            public void onFail(int Error, String Msg) {
                onReplyTopicListener.OnFail(Error, Msg);
            }
        });
    }

    public interface OnReplyTopicListener {
        void OnSuccess();

        void OnFail(int Error, String Msg);
    }
}
