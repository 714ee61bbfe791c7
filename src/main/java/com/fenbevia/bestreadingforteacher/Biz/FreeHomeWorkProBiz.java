/*
 * Drives the teacher-side free homework workflows by chaining asynchronous steps, where each
 * callback picks the next step. Adding and editing upload an optional audio file and any pictures
 * through the Aliyun helper, then write the homework through FreeHomeworkNAL; editing also updates
 * the start and end dates afterwards. Renew downloads an existing homework's audio and pictures
 * back into local bytes, and the detail call fetches a homework and caches its audio files. The
 * last workflow splits a class's students into those who submitted and those who did not. Each
 * public entry stores its arguments in instance fields that later callbacks read, and Size and
 * Position are shared by all three picture fan-outs, so starting another operation on the same
 * instance before the callbacks finish changes what they see.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;
import android.widget.Toast;

import com.fenbevia.bestreadingforteacher.Common.Aliyun;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.MediaPlayerUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FreeHomeWorkProBiz {
    /**
     * Passed to every Aliyun, DownloadBiz, FreeHomeworkNAL and SchoolClassBiz helper created here,
     * and to the Toast in UpPicture.
     */
    private Context context;

    public FreeHomeWorkProBiz(Context context) {
        this.context = context;
    }

    /**
     * Size is how many picture transfers the current fan-out started, and Position counts the ones
     * that have succeeded. Add, edit and renew all reset and reuse this pair.
     */
    private int Size = 0;
    private int Position = 0;

    /**
     * ----------------------------------------------------------------
     * 添加作业
     * ----------------------------------------------------------------
     */
    private int schoolmemberid;
    private int teachermemberid;
    private String title;
    private String detail;
    private String audio;
    private int audiolength;
    private String video;
    private int videolength;
    /**
     * Generated object names of the pictures uploaded in the current add or edit, in loop order.
     * They are later joined with ";" for the server.
     */
    private List<String> PictureNames;
    private List<byte[]> PictureBytes;
    private OnAddHomeWorkListener onAddHomeWorkListener;
    /**
     * Set from the model returned by a successful add, and by Renew and EditHomeWork. Only the
     * edit path sends it to the server.
     */
    private int freehomeworkid;

    public interface OnAddHomeWorkListener {
        void onSuccess(FreeHomeWorkModel freeHomeWorkModel);

        void onFail(int code, String message);
    }

    /**
     * Runs three steps in order: upload the audio if there is any, upload every picture, then
     * write the record once. The audio argument must not be null because equals is called on it,
     * while a null Photo is treated as no pictures. For example, a non-empty audio with two photos
     * gives one audio upload, then two picture uploads, then one write after both succeed.
     */
    public void AddHomeWork(int schoolmemberid, int teachermemberid, String title, String detail, String audio, int audiolength, String video, int videolength, List<byte[]> Photo, OnAddHomeWorkListener onAddHomeWorkListener) {
        this.schoolmemberid = schoolmemberid;
        this.teachermemberid = teachermemberid;
        this.title = title;
        this.detail = detail;
        this.audio = audio;
        this.audiolength = audiolength;
        this.video = video;
        this.videolength = videolength;
        this.PictureBytes = Photo;
        // Reset on each call so names left over from an earlier add or edit are not sent again.
        this.PictureNames = new ArrayList<>();
        if (this.PictureBytes == null) {
            this.PictureBytes = new ArrayList<>();
        }
        this.onAddHomeWorkListener = onAddHomeWorkListener;

        // 判断是否有音频
        if (!this.audio.equals("")) {
            ADD_UpAudioToAliyun();
        } else {
            // 判断是否有图片
            if (this.PictureBytes.size() > 0) {
                ADD_UpPictureToAliyun();
            } else {
                ADD_UpDataToBest100();
            }
        }
    }

    private void ADD_UpAudioToAliyun() {
        Aliyun aliyun = new Aliyun(context);
        // The object key is the audio value itself and the local source is that name inside the
        // audio cache directory, so audio must be a file name already saved there.
        aliyun.uploadFile("ququ-news", audio, AppPath.getAppaudiocache() + audio);
        aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {

            @Override
            public void onUploadSuccess() {
                if (PictureBytes.size() > 0) {
                    ADD_UpPictureToAliyun();
                } else {
                    ADD_UpDataToBest100();
                }
            }

            @Override
            public void onFail(String msg) {
                // Every upload failure in this class is reported with code 213 and the helper's
                // message.
                onAddHomeWorkListener.onFail(213, msg);
            }

            @Override
            public void onProgress(int progress, long total, long written) {

            }
        });
    }

    /**
     * Writes each picture's bytes to the cache directory, then starts its upload inside the same
     * loop without waiting for earlier ones. Completions are counted in
     * ADD_UpPictureToAliyunSwitch. For teacher 7 and index 1, the name is "member-7-" followed by
     * the time string, then "1.jpg". The index suffix keeps names apart when the time part repeats
     * within one loop.
     */
    private void ADD_UpPictureToAliyun() {
        // The counters must be reset before any upload starts, so the switch compares against this
        // call's total.
        Size = PictureBytes.size();
        Position = 0;
        for (int i = 0; i < PictureBytes.size(); i++) {
            String FileName = "member-" + teachermemberid + "-" + DateUtil.getDateMillsForFilename() + i + ".jpg";
            PictureNames.add(FileName);
            Tool.SaveFile(PictureBytes.get(i), AppPath.getAppaudiocache(), FileName);

            Aliyun aliyun2 = new Aliyun(context);
            aliyun2.uploadFile("ququ-news", FileName, AppPath.getAppaudiocache() + FileName);
            aliyun2.setOnUploadListener(new Aliyun.OnAliyunListener() {
                @Override
                public void onUploadSuccess() {
                    ADD_UpPictureToAliyunSwitch();
                }

                @Override
                public void onFail(String msg) {
                    // Each failed picture calls onFail. Position then never reaches Size, so
                    // ADD_UpDataToBest100 is not called.
                    onAddHomeWorkListener.onFail(213, msg);
                }

                @Override
                public void onProgress(int progress, long total, long written) {

                }
            });
        }
    }

    /**
     * Called once per successful picture upload. The write fires only on the success that makes
     * Position equal Size; with three pictures, that is the third success.
     */
    private void ADD_UpPictureToAliyunSwitch() {
        Position++;
        if (Size == Position) {
            ADD_UpDataToBest100();
        }
    }

    private void ADD_UpDataToBest100() {
        // Joins the names with a trailing separator: two names become "n1;n2;", and no pictures
        // give "". The audio file name and audiolength are passed exactly as given to AddHomeWork.
        String PicListStr = "";
        for (int i = 0; i < PictureNames.size(); i++) {
            PicListStr += PictureNames.get(i) + ";";
        }

        new FreeHomeworkNAL(context).newFreeHomeWork(schoolmemberid, teachermemberid, title, detail, "", audio, audiolength, video, videolength, PicListStr, new FreeHomeworkNAL.OnNewFreeHomeworkListener() {
            @Override
            public void NewFreeHomeWorkSuccess(FreeHomeWorkModel freeHomeWorkModel) {
                // Keeps the id of the created homework before handing the model to the caller.
                freehomeworkid = freeHomeWorkModel.getFreeHomeworkID();
                onAddHomeWorkListener.onSuccess(freeHomeWorkModel);
            }

            @Override
            public void OnFail(int code, String message) {
                onAddHomeWorkListener.onFail(code, message);
            }
        });
    }


    /**
     * ----------------------------------------------------------------
     * 更新作业
     * ----------------------------------------------------------------
     */

    private List<String> PhotoList;
    public interface OnRenewListener {
        void onSuccess(String Audio, List<byte[]> PictureBytes);

        void onFail(int code, String message);
    }

    private OnRenewListener onRenewListener;

    /**
     * Rebuilds local copies of an existing homework's media for editing: first the audio, if any,
     * then every picture. On success it returns the audio file name taken from its URL, plus the
     * picture bytes. A null audio becomes "". photolist must not be null, because its size is read
     * on both paths.
     */
    public void Renew(int freehomeworkid, List<String> photolist, String audio, OnRenewListener onRenewListener) {
        this.freehomeworkid = freehomeworkid;
        this.PhotoList = photolist;
        this.PictureBytes = new ArrayList<>();
        this.AudioURL = audio;

        if (AudioURL == null) {
            AudioURL = "";
        }

        this.onRenewListener = onRenewListener;
        if (!AudioURL.equals("")) {
            DownLoadAudio();
        } else if (photolist.size() > 0) {
            DownLoadIma();
        } else {
            // Nothing to download, so success is reported at once with "" and an empty list.
            onRenewListener.onSuccess("", PictureBytes);
        }

    }

    private String AudioURL;

    private void DownLoadAudio() {
        // The download URL is a fixed prefix followed by the stored audio value, and the target is
        // the audio cache directory. After success the picture step always runs, and it handles
        // the case of zero pictures itself.
        new DownloadBiz(context).Download_File("http://cdn-news.example/" + AudioURL, AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
            @Override
            public void onSuccess() {
                DownLoadIma();
            }

            @Override
            public void onFail() {
                onRenewListener.onFail(10, "下载录音文件失败");
            }

            @Override
            public void onLoading(int Progress) {

            }
        });
    }

    /**
     * Clears any earlier bytes, then starts one download per picture URL inside the loop. Each
     * success reads the file back from the cache and appends its bytes in the order the onSuccess
     * callbacks run. DownLoadImaSwitch reports completion once every picture has been read.
     */
    private void DownLoadIma() {
        Size = PhotoList.size();
        Position = 0;
        PictureBytes.clear();
        if (Size > 0) {
            for (int i = 0; i < PhotoList.size(); i++) {
                // A final copy of the index lets each callback look up the URL of its own picture.
                final int finalI = i;
                new DownloadBiz(context).Download_File(PhotoList.get(i), AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            // The path is the cache directory plus whatever Tool.getNameFromUrl
                            // returns for the same URL that was downloaded.
                            byte[] ima = Tool.FileToBytes(AppPath.getAppaudiocache() + Tool.getNameFromUrl(PhotoList.get(finalI)));
                            PictureBytes.add(ima);
                            DownLoadImaSwitch();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A read error stops the count, because DownLoadImaSwitch is not
                            // called for that picture, and it is reported with code 10.
                            onRenewListener.onFail(10, "保存图片失败" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFail() {
                        onRenewListener.onFail(10, "下载图片失败");
                    }

                    @Override
                    public void onLoading(int Progress) {

                    }
                });
            }
        } else {
            // Reached after an audio download when there are no pictures. It reports the audio
            // file name with the empty list.
            onRenewListener.onSuccess(Tool.getNameFromUrl(AudioURL), PictureBytes);
        }
    }

    /**
     * Reports success exactly when the last expected picture has been read. With two URLs, that is
     * the second successful read.
     */
    private void DownLoadImaSwitch() {
        Position++;
        if (Position == Size) {
            onRenewListener.onSuccess(Tool.getNameFromUrl(AudioURL), PictureBytes);
        }
    }

    /**
     * ----------------------------------------------------------------
     * 修改作业
     * ----------------------------------------------------------------
     */
    private int freeHomeWorkSchoolClassID;
    private int memberid;
    private String startdate;
    private String enddate;
    private OnEditHomeWorkListener onEditHomeWorkListener;

    public interface OnEditHomeWorkListener {
        void onSuccess();

        void onFail(int code, String message);
    }


    /**
     * Follows the same upload-then-write pipeline as AddHomeWork, except that picture names use
     * memberid. After the content update, a separate call updates startdate and enddate, and
     * onSuccess fires only after both server calls succeed. audio must not be null, and a null
     * Photo means no pictures.
     */
    public void EditHomeWork(int freehomeworkid, int freeHomeWorkSchoolClassID, int memberid, String title, String detail, String audio, int audiolength, String video, int videolength,
                             String startdate, String enddate, List<byte[]> Photo, OnEditHomeWorkListener onEditHomeWorkListener) {

        this.freehomeworkid = freehomeworkid;
        this.freeHomeWorkSchoolClassID = freeHomeWorkSchoolClassID;
        this.memberid = memberid;
        this.title = title;
        this.detail = detail;
        this.audio = audio;
        this.audiolength = audiolength;
        this.video = video;
        this.videolength = videolength;
        this.startdate = startdate;
        this.enddate = enddate;
        this.PictureBytes = Photo;

        // Emptied so only pictures uploaded by this edit are sent.
        this.PictureNames = new ArrayList<>();
        if (this.PictureBytes == null) {
            this.PictureBytes = new ArrayList<>();
        }
        this.onEditHomeWorkListener = onEditHomeWorkListener;

        if (!this.audio.equals("")) {
            UpAudioToAliyun();
        } else {
            // 判断是否有图片
            if (this.PictureBytes.size() > 0) {
                UpPicture();
            } else {
                EditHomeWorkTopic();
            }
        }
    }

    public void UpAudioToAliyun() {
        Aliyun aliyun = new Aliyun(context);
        aliyun.uploadFile("ququ-news", audio, AppPath.getAppaudiocache() + audio);
        aliyun.setOnUploadListener(new Aliyun.OnAliyunListener() {

            @Override
            public void onUploadSuccess() {
                if (PictureBytes.size() > 0) {
                    UpPicture();
                } else {
                    EditHomeWorkTopic();
                }
            }

            @Override
            public void onFail(String msg) {
                onEditHomeWorkListener.onFail(213, msg);
            }

            @Override
            public void onProgress(int progress, long total, long written) {

            }
        });
    }

    /**
     * Saves and uploads every byte array in PictureBytes under a new name, in parallel, with
     * UpPictureSwitch counting successes. The toast shows how many pictures are being uploaded.
     */
    private void UpPicture() {
        Size = PictureBytes.size();
        Position = 0;
        Toast.makeText(context, Size + "", Toast.LENGTH_SHORT).show();
        for (int i = 0; i < PictureBytes.size(); i++) {
            String FileName = "member-" + memberid + "-" + DateUtil.getDateMillsForFilename() + i + ".jpg";
            PictureNames.add(FileName);
            Tool.SaveFile(PictureBytes.get(i), AppPath.getAppaudiocache(), FileName);

            Aliyun aliyun2 = new Aliyun(context);
            aliyun2.uploadFile("ququ-news", FileName, AppPath.getAppaudiocache() + FileName);
            aliyun2.setOnUploadListener(new Aliyun.OnAliyunListener() {
                @Override
                public void onUploadSuccess() {
                    UpPictureSwitch();
                }

                @Override
                public void onFail(String msg) {
                    // As in the add path, a failed picture reports onFail and leaves Position
                    // short of Size, so EditHomeWorkTopic does not run.
                    onEditHomeWorkListener.onFail(213, msg);
                }

                @Override
                public void onProgress(int progress, long total, long written) {

                }
            });
        }
    }

    /**
     * Triggers the server update on the success that completes the count.
     */
    private void UpPictureSwitch() {
        Position++;
        if (Size == Position) {
            EditHomeWorkTopic();
        }
    }

    // 写入数据到bset100
    private void EditHomeWorkTopic() {
        // The picture list holds only names generated in this edit, joined with ";" and ending
        // with ";".
        String PicListStr = "";
        for (int i = 0; i < PictureNames.size(); i++) {
            PicListStr += PictureNames.get(i) + ";";
        }

        // The audio length is measured from the cached file rather than taken from audiolength.
        // The video fields are sent as passed in.
        new FreeHomeworkNAL(context).updateFreeHomework(freehomeworkid, title, detail, "", audio, MediaPlayerUtil.getMediaPlayerLong(AppPath.getAppaudiocache() + audio), video, videolength, PicListStr, new FreeHomeworkNAL.OnUpdateFreeHomeworkListener() {
            @Override
            public void OnSuccess() {
                // The date update runs only after the content update succeeds. It uses
                // freeHomeWorkSchoolClassID, startdate and enddate as stored by EditHomeWork.
                UpHomeWorkDate();
            }

            @Override
            public void OnFail(int code, String message) {
                onEditHomeWorkListener.onFail(code, message);
            }
        });
    }

    private void UpHomeWorkDate() {
        new FreeHomeworkNAL(context).updateFreeHomeworkDate(freeHomeWorkSchoolClassID, startdate, enddate, new FreeHomeworkNAL.OnUpdateFreeHomeworkDateListener() {
            @Override
            public void OnSuccess() {
                onEditHomeWorkListener.onSuccess();
            }

            @Override
            public void OnFail(int code, String message) {
                onEditHomeWorkListener.onFail(code, message);
            }
        });
    }

    /**
     * ------------------------------------------------------------
     * 获取作业详情
     * ------------------------------------------------------------
     */
    private FreeHomeWorkModel freeHomeWorkModel;
    private OnGetFreeHomeWorkDetailCallBack onGetFreeHomeWorkDetailCallBack;

    public interface OnGetFreeHomeWorkDetailCallBack {
        void OnSuccess(FreeHomeWorkModel freeHomeWorkModel);

        void OnFail(int code, String message);
    }

    /**
     * Fetches the homework model, then caches its audio files locally in a fixed order: the
     * homework audio if non-empty, then the comment audio if non-empty. Only after that is the
     * model returned. For example, an empty audio with a non-empty comment audio triggers just the
     * comment download.
     */
    public void getFreeHomeWorkDetail(int freeHomeWorkSchoolClassID, OnGetFreeHomeWorkDetailCallBack onGetFreeHomeWorkDetailCallBack) {
        this.freeHomeWorkSchoolClassID = freeHomeWorkSchoolClassID;
        this.onGetFreeHomeWorkDetailCallBack = onGetFreeHomeWorkDetailCallBack;
        new FreeHomeworkNAL(context).getFreeHomeWork(freeHomeWorkSchoolClassID, new FreeHomeworkNAL.OnGetFreeHomeworkListener() {
            @Override
            public void OnSuccess(FreeHomeWorkModel freeHomeWorkModel) {
                // Stored in the field because the download callbacks read the model from there
                // rather than from this parameter.
                FreeHomeWorkProBiz.this.freeHomeWorkModel = freeHomeWorkModel;
                if (!Tool.equals(FreeHomeWorkProBiz.this.freeHomeWorkModel.getAudio(), "")) {
                    DownloadHomeWorkAudio();
                } else {
                    if (!Tool.equals(FreeHomeWorkProBiz.this.freeHomeWorkModel.getCommentAudio(), "")) {
                        DownloadCommentAudio();
                    } else {
                        onGetFreeHomeWorkDetailCallBack.OnSuccess(FreeHomeWorkProBiz.this.freeHomeWorkModel);
                    }
                }
            }

            @Override
            public void OnFail(int code, String message) {
                onGetFreeHomeWorkDetailCallBack.OnFail(code, message);
            }
        });
    }

    private void DownloadHomeWorkAudio() {
        // The homework audio URL is the same fixed prefix followed by the model's audio value,
        // saved into the audio cache directory.
        new DownloadBiz(context).Download_File("http://cdn-news.example/" + freeHomeWorkModel.getAudio(), AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
            @Override
            public void onSuccess() {
                // The comment audio is checked only after the homework audio has downloaded, so
                // the two downloads never run at the same time.
                if (!Tool.equals(freeHomeWorkModel.getCommentAudio(), "")) {
                    DownloadCommentAudio();
                } else {
                    onGetFreeHomeWorkDetailCallBack.OnSuccess(freeHomeWorkModel);
                }
            }

            @Override
            public void onFail() {
                // A download failure ends the detail call with code 213 and a message naming which
                // recording failed.
                onGetFreeHomeWorkDetailCallBack.OnFail(213, "录音文件下载失败");
            }

            @Override
            public void onLoading(int Progress) {

            }
        });
    }

    private void DownloadCommentAudio() {
        // This is the last step of the detail chain, so its success returns the model.
        new DownloadBiz(context).Download_File("http://cdn-news.example/" + freeHomeWorkModel.getCommentAudio(), AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
            @Override
            public void onSuccess() {
                onGetFreeHomeWorkDetailCallBack.OnSuccess(freeHomeWorkModel);
            }

            @Override
            public void onFail() {
                onGetFreeHomeWorkDetailCallBack.OnFail(213, "总评录音下载失败");
            }

            @Override
            public void onLoading(int Progress) {

            }
        });
    }

    /**
     * ------------------------------------------------------------
     * 获取不同作业提交的人
     * ------------------------------------------------------------
     */
    private int schoolClassID;
    private List<FreeHomeWorkShowModel> doneList;
    private List<StudentModel> notDoneList;
    private OnGetDoneOrNotDontListCallBack onGetDoneOrNotDontListCallBack;

    public interface OnGetDoneOrNotDontListCallBack {
        void onSuccess(List<FreeHomeWorkShowModel> doneList, List<StudentModel> notDoneList);

        void OnFail(int code, String message);
    }

    /**
     * Builds the submitted list from the server first, then the class student list. Students are
     * then split by member id, and the callback gets both lists. The model must carry the
     * school-class homework id that getDoneList sends.
     */
    public void getDoneOrNotDontList_init(FreeHomeWorkModel freeHomeWorkModel, int schoolClassID, OnGetDoneOrNotDontListCallBack onGetDoneOrNotDontListCallBack) {
        this.freeHomeWorkModel = freeHomeWorkModel;
        this.schoolClassID = schoolClassID;
        // A new list per call, which getNotDoneList then fills.
        notDoneList = new ArrayList<>();
        this.onGetDoneOrNotDontListCallBack = onGetDoneOrNotDontListCallBack;
        getDoneList();
    }

    private void getDoneList() {
        new FreeHomeworkNAL(context).getFreeHomeworkShowListByFreeHomeworkSchoolClassID(freeHomeWorkModel.getFreeHomeworkSchoolClassID(), new FreeHomeworkNAL.OnGetFreeHomeworkShowListListener() {
            @Override
            public void OnSuccess(List<FreeHomeWorkShowModel> freeHomeWorkShowModels) {
                doneList = freeHomeWorkShowModels;
                getNotDoneList();
            }

            @Override
            public void OnFail(int code, String message) {
                // Code 12 is treated as "no submissions": the done list becomes empty and the
                // student step still runs. Any other code ends the call.
                if (code == 12) {
                    doneList = new ArrayList<>();
                    getNotDoneList();
                } else {
                    onGetDoneOrNotDontListCallBack.OnFail(code, message);
                }
            }
        });
    }

    /**
     * A student is not done when no entry in doneList has the same member id. For example,
     * students 1, 2, 3 with done entries for member 2 give a not-done list of 1 and 3. Several
     * done entries for one student still exclude that student only once, and an empty done list
     * makes every student not done.
     */
    private void getNotDoneList() {
        new SchoolClassBiz(context).getStudentListBySchoolClassid(schoolClassID, new SchoolClassBiz.OnGetStudentListBySchoolClassidListener() {
            @Override
            public void onSuccess(List<StudentModel> studentModels) {
                // Cleared so repeated callbacks do not add the same students twice.
                notDoneList.clear();
                for (int i = 0; i < studentModels.size(); i++) {
                    boolean isok = false;
                    for (int a = 0; a < doneList.size(); a++) {
                        if (doneList.get(a).getMemberID() == studentModels.get(i).getMemberid()) {
                            isok = true;
                            // Stops scanning at the first match, because one matching submission
                            // is enough to mark the student done.
                            break;
                        }
                    }
                    if (!isok) {
                        notDoneList.add(studentModels.get(i));
                    }
                }

                // The done list goes back exactly as received from the server, or empty for code
                // 12. It is not filtered to students of this class.
                onGetDoneOrNotDontListCallBack.onSuccess(doneList, notDoneList);

            }

            @Override
            public void onFail(int code, String message) {
                // A failure to load students is passed through with its own code and message.
                onGetDoneOrNotDontListCallBack.OnFail(code, message);
            }
        });
    }
}
