/*
 * Adapts MemberAudioNet, whose listener has seven callbacks, into one two-method listener per
 * operation on member audio: paged lists by teacher, class or member, a reading-practice detail
 * list, play counts and likes. Each method creates a new MemberAudioNet, copies in the stored
 * Context, installs an anonymous listener that forwards onFail plus the single success callback
 * belonging to that request, and issues the request. Callbacks unrelated to the request are empty,
 * so anything delivered through them is dropped. The three member-audio list methods share one net
 * callback, and giving each request its own net object and listener keeps their results apart.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.MemberAudioLikeModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;
import com.fenbevia.bestreadingforteacher.Network.MemberAudioNet;

import java.util.List;

public class MemberAudioNAL {
    /**
     * Set once by the constructor and handed to every MemberAudioNet this class creates.
     */
    private Context context= null ;
    public MemberAudioNAL(Context context){
        this.context = context ;
    }
    public interface OnGetMemberaudiolistByTeacherMemberidListener {
        void onSuccess(List<MemberAudioModel> memberAudioModels) ;
        void onFail(int code, String message) ;
    }
    /**
     * Fetches one page of audio records for a teacher member id. pageIndex and pageCount go to the
     * net unchanged, so the page numbering base and the allowed page size are whatever
     * MemberAudioNet and the server accept.
     */
    public void getMemberaudiolistByTeacherMemberid(int id, int pageIndex, int pageCount, OnGetMemberaudiolistByTeacherMemberidListener lis) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {

            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {
                // The list is forwarded as received, with no copy and no filtering; an empty page
                // is still reported as success.
                lis.onSuccess(listData);
            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {

            }
        });
        // The listener is installed before this call, so the adapter is already registered when
        // the request is issued.
        net.getMemberaudiolistByTeacherMemberid(id, pageIndex, pageCount);
    }

    public interface OnGetMemberaudiolistBySchoolclassidListener {
        void onSuccess(List<MemberAudioModel> memberAudioModels) ;
        void onFail(int code, String message) ;
    }
    /**
     * Same paging and same onGetMemberAudioListSuccess callback as the teacher query, but filtered
     * by school class id through a different net method.
     */
    public void getMemberaudiolistBySchoolclassid(int id, int pageIndex, int pageCount, OnGetMemberaudiolistBySchoolclassidListener lis) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {

            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {
                lis.onSuccess(listData);
            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {

            }
        });
        net.getMemberaudiolistBySchoolclassid(id, pageIndex, pageCount);
    }

    public interface OnGetMemberaudiolistByMemberidListener {
        void onSuccess(List<MemberAudioModel> memberAudioModels) ;
        void onFail(int code, String message) ;
    }
    /**
     * Same shape again, selecting one member's own audio records by member id.
     */
    public void getMemberaudiolistByMemberid(int id, int pageIndex, int pageCount, OnGetMemberaudiolistByMemberidListener lis) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {

            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {
                lis.onSuccess(listData);
            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {

            }
        });
        net.getMemberaudiolistByMemberid(id, pageIndex, pageCount);
    }

    public interface OnGetMemberaudioDetaillistListener {
        void onSuccess(List<ReadingPracticeModel> readingPracticeModels) ;
        void onFail(int code, String message) ;
    }
    /**
     * Fetches a page of reading-practice entries. banjishuliang is passed to the net as its fourth
     * argument unchanged. Results are ReadingPracticeModel items delivered through
     * onGetMemberAudioDetailListSuccess, not the member-audio list callback.
     */
    public void getMemberaudioDetaillist(int id, int pageIndex, int pageCount, int banjishuliang, OnGetMemberaudioDetaillistListener onGetMemberaudioDetaillistListener) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {

            }

            @Override
            public void onFail(int code, String message) {
                onGetMemberaudioDetaillistListener.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {
                onGetMemberaudioDetaillistListener.onSuccess(listData);
            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {

            }
        });
        net.getMemberaudioDetaillist(id, pageIndex, pageCount, banjishuliang);
    }

    /**
     * Unlike the other listeners here, success also carries the server's code and message, because
     * the net reports this call through its generic onSuccess.
     */
    public interface OnSetMemberAudioPlayCountListener {
        void onSuccess(int errCode, String errMessage) ;
        void onFail(int errCode, String errMessage) ;
    }
    /**
     * Records a play of one audio by id. The generic onSuccess is forwarded with nRet and sInfo
     * intact, so the caller can still inspect the server's return code on success.
     */
    public void setMemberAudioPlayCount(int id, OnSetMemberAudioPlayCountListener onSetMemberAudioPlayCountListener) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {
                // Both values pass through unchanged; no check on nRet is made here.
                onSetMemberAudioPlayCountListener.onSuccess(nRet, sInfo);
            }

            @Override
            public void onFail(int code, String message) {
                onSetMemberAudioPlayCountListener.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {

            }
        });
        net.setMemberAudioPlayCount(id);
    }

    /**
     * Success returns a list of like records rather than a bare acknowledgement.
     */
    public interface OnSetMemberAudioLikeListener {
        void onSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) ;
        void onFail(int code, String message) ;
    }
    /**
     * Sends a like for one audio. Like is an int passed through unchanged, along with the audio,
     * member and teacher-member ids. The outcome is reported through
     * onGetMemberAudioLikeListSuccess, the same callback getMemberAudioLikeList uses, so the
     * caller receives a list of MemberAudioLikeModel.
     */
    public void setMemberAudioLike(int MemberAudioID, int MemberID, int TeacherMemberID, int Like, OnSetMemberAudioLikeListener lis) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {

            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {
                lis.onSuccess(memberAudioLikeModels);
            }
        });
        net.setMemberAudioLike(MemberAudioID, MemberID, TeacherMemberID, Like);
    }

    public interface OnGetMemberAudioLikeListListener {
        void onSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) ;
        void onFail(int code, String message) ;
    }
    /**
     * Loads the like records of one audio; only onGetMemberAudioLikeListSuccess and onFail reach
     * lis.
     */
    public void getMemberAudioLikeList(int MemberAudioID, OnGetMemberAudioLikeListListener lis) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.getMemberAudioLikeList(MemberAudioID);
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {

            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {
                lis.onSuccess(memberAudioLikeModels);
            }
        });
    }

    public interface OnUpdateMemberAudioPlayCountListener {
        void onSuccess() ;
        void onFail(int code, String message) ;
    }
    /**
     * Issues the same net request as setMemberAudioPlayCount but reports success with no
     * arguments, dropping nRet and sInfo.
     */
    public void updateMemberAudioPlayCount(int MemberAudioID, OnUpdateMemberAudioPlayCountListener lis) {
        MemberAudioNet net = new MemberAudioNet() ;
        net.context = this.context ;
        net.setMemberAudioPlayCount(MemberAudioID);
        net.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onSuccess(int nRet, String sInfo) {
                // Any call to the net's generic onSuccess counts as success here, whatever its
                // nRet value.
                lis.onSuccess();
            }

            @Override
            public void onFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> listData) {

            }

            @Override
            public void onSetMemberAudioSuccess() {
            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> listData) {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeModels) {

            }
        });
    }
}
