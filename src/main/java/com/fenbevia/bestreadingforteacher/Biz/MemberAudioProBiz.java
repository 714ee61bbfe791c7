/*
 * Fetches a detail list through MemberAudioBiz, then downloads every entry's recording into the
 * app audio cache, and reports success once all downloads have finished. getMemberAudio,
 * DownloadAudio and DownloadAudio_Switch share the listener and the Size and Position counters as
 * instance fields, so one instance should run one fetch at a time. All downloads start together in
 * a loop, each completed download increments Position, and when Position reaches Size the whole
 * list is handed back.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;

import java.util.List;

public class MemberAudioProBiz {
    private Context context;

    private OnGtMemberAudioListener onGtMemberAudioListener;

    /**
     * Size is the number of downloads started and Position the number completed. DownloadAudio
     * resets both.
     */
    private int Size=0,Position=0;

    public MemberAudioProBiz(Context context) {
        this.context=context;
    }

    //     获取已学作品，并自动下载录音
    public void getMemberAudio(int teachermemberid, int studentmemberid, int pageIndex, int pageSize
            , OnGtMemberAudioListener onGtMemberAudioListener) {
        // Kept in a field because DownloadAudio and DownloadAudio_Switch report through it after
        // replies arrive.
        this.onGtMemberAudioListener=onGtMemberAudioListener;
        MemberAudioBiz memberAudioBiz=new MemberAudioBiz(context);
        memberAudioBiz.getMemberaudioDetaillist(teachermemberid, studentmemberid, pageIndex, pageSize
        , new MemberAudioBiz.OnGetMemberaudioDetaillistListener() {
            @Override
            public void onSuccess(List<ReadingPracticeModel> memberAudioDetailList) {
                DownloadAudio(memberAudioDetailList);
            }

            @Override
            public void onFail(int errorid, String errormsg) {
                onGtMemberAudioListener.onFail(errorid,errormsg);
            }
        });
    }

    private void DownloadAudio(final List<ReadingPracticeModel> memberaudiodetaillist){
        Size=memberaudiodetaillist.size();
        Position=0;
        if (Size==0){
            // Both failures in this class use code 10, so only the message tells "no audio" apart
            // from "download failed".
            onGtMemberAudioListener.onFail(10,"找不到音频文件");
            return;
        }
        // Each entry gets its own DownloadBiz and listener. Only the number of completions is
        // tracked, not which file finished.
        for (int i = 0; i < memberaudiodetaillist.size(); i++) {
            DownloadBiz downloadBiz=new DownloadBiz(context);
            downloadBiz.Download_File(memberaudiodetaillist.get(i).getReadAudioURL()
                    , AppPath.getAppaudiocache(), new DownloadBiz.OnDownloadListener() {
                @Override
                public void onSuccess() {
                    DownloadAudio_Switch(memberaudiodetaillist);
                }

                @Override
                public void onLoading(int progress) {

                }

                @Override
                public void onFail() {
                    onGtMemberAudioListener.onFail(10,"录音下载失败");
                }
            });
        }
    }

    /**
     * Counts one finished download. With 3 files, onSuccess fires on the third completion. An
     * empty list starts no download; DownloadAudio reports it as a failure at once.
     */
    private void DownloadAudio_Switch(List<ReadingPracticeModel> memberAudioDetailList) {
        Position++;
        if (Size==Position){
            onGtMemberAudioListener.onSuccess(memberAudioDetailList);
        }
    }

    public interface OnGtMemberAudioListener {
        void onSuccess(List<ReadingPracticeModel> memberAudioDetailList);

        void onFail(int errorid, String errormsg);
    }
}
