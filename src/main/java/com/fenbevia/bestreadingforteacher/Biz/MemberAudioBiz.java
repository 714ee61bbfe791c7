/*
 * Wraps MemberAudioNet so callers can do four things: fetch lists of member audio works, fetch the
 * sentence-level detail of one work, bump a play count, or set a like. Each of these has its own
 * narrow callback. Every public method builds a fresh MemberAudioNet, gives it the stored Context,
 * installs an OnMemberAudioListener adapter, and only then sends the request. The adapter forwards
 * just the success callback that matches that request, plus onFail, and leaves the other callbacks
 * of the wide network listener empty. Apart from the Context, no state is kept between calls.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.MemberAudioLikeModel;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.Model.ReadingPracticeModel;
import com.fenbevia.bestreadingforteacher.Network.MemberAudioNet;

import java.util.List;

public class MemberAudioBiz {
    /**
     * Handed to each MemberAudioNet created below. It is the only state this class holds.
     */
    private Context context;

    public MemberAudioBiz(Context context) {
        this.context=context;
    }

    /**
     * 获取指定会员ID的作品
     */
    public void getMemberaudiolistByMemberid(int memberid, int pageIndex, int pageSize
            , OnGetMemberaudiolistByMemberidListener onGetMemberaudiolistByMemberidListener) {
        // Each call builds its own MemberAudioNet, so no method here reuses a listener installed
        // by another method of this class.
        MemberAudioNet memberAudioNet = new MemberAudioNet();
        memberAudioNet.context = context;
        memberAudioNet.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> memberAudioList) {
                // Only the list callback is forwarded for this query. The detail, like and set
                // callbacks below do nothing here.
                onGetMemberaudiolistByMemberidListener.onSuccess(memberAudioList);
            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> memberAudioDetailList) {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeList) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            // The generic onSuccess(errorid, errormsg) is ignored for list queries, so a reply
            // delivered only through it never reaches the caller.
            @Override
            public void onSuccess(int errorid, String errormsg) {

            }

            @Override
            public void onFail(int errorid, String errormsg) {
                // Failures pass through with the error id and message unchanged.
                onGetMemberaudiolistByMemberidListener.onFail(errorid, errormsg);
            }
        });
        // Sent last, after the listener is in place, so whichever callback the request triggers
        // finds it installed.
        memberAudioNet.getMemberaudiolistByMemberid(memberid, pageIndex, pageSize);
    }

    /**
     * Callback for the member query: either onSuccess with the list or onFail with the error id
     * and message.
     */
    public interface OnGetMemberaudiolistByMemberidListener {
        void onSuccess(List<MemberAudioModel> memberAudioModelList);

        void onFail(int errorid, String errormsg);
    }


    /**
     * 获取指定班级ID的作品
     */
    public void getMemberaudiolistBySchoolclassid(int schoolclassid, int pageIndex, int pageSize
            , OnGetMemberaudiolistBySchoolclassidListener onGetMemberaudiolistBySchoolclassid) {
        MemberAudioNet memberAudioNet = new MemberAudioNet();
        memberAudioNet.context = context;
        memberAudioNet.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> memberAudioList) {
                // Same adapter as the member query, keyed by class id instead of member id.
                onGetMemberaudiolistBySchoolclassid.onSuccess(memberAudioList);
            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> memberAudioDetailList) {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeList) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onSuccess(int errorid, String errormsg) {

            }

            @Override
            public void onFail(int errorid, String errormsg) {
                onGetMemberaudiolistBySchoolclassid.onFail(errorid, errormsg);
            }
        });
        memberAudioNet.getMemberaudiolistBySchoolclassid(schoolclassid, pageIndex, pageSize);
    }

    public interface OnGetMemberaudiolistBySchoolclassidListener {
        void onSuccess(List<MemberAudioModel> memberAudioModelList);

        void onFail(int errorid, String errormsg);
    }


    /**
     * 获取其管理班级学生的作品
     */
    public void getMemberaudiolistByTeacherMemberid(int teachermemberid, int pageIndex, int pageSize
            , OnGetMemberaudiolistByTeacherMemberidListener onGetMemberaudiolistByTeacherMemberidListener) {
        MemberAudioNet memberAudioNet = new MemberAudioNet();
        memberAudioNet.context = context;
        memberAudioNet.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> memberAudioList) {
                // Same adapter again, keyed by the teacher's member id.
                onGetMemberaudiolistByTeacherMemberidListener.onSuccess(memberAudioList);
            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> memberAudioDetailList) {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeList) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onSuccess(int errorid, String errormsg) {

            }

            @Override
            public void onFail(int errorid, String errormsg) {
                onGetMemberaudiolistByTeacherMemberidListener.onFail(errorid, errormsg);
            }
        });
        memberAudioNet.getMemberaudiolistByTeacherMemberid(teachermemberid, pageIndex, pageSize);
    }

    public interface OnGetMemberaudiolistByTeacherMemberidListener {
        void onSuccess(List<MemberAudioModel> memberAudioModelList);

        void onFail(int errorid, String errormsg);
    }


    /**
     * 获取作品详情信息
     */
    public void getMemberaudioDetaillist(int memberid, int memberaudioid, int pageIndex, int pageSize
            , OnGetMemberaudioDetaillistListener onGetMemberaudioDetaillistListener) {
        MemberAudioNet memberAudioNet = new MemberAudioNet();
        memberAudioNet.context = context;
        memberAudioNet.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> memberAudioList) {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> memberAudioDetailList) {
                // Detail requests answer through onGetMemberAudioDetailListSuccess with
                // ReadingPracticeModel entries, not MemberAudioModel. MemberAudioProBiz reads
                // getReadAudioURL from these entries to download recordings.
                onGetMemberaudioDetaillistListener.onSuccess(memberAudioDetailList);
            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeList) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onSuccess(int errorid, String errormsg) {

            }

            @Override
            public void onFail(int errorid, String errormsg) {
                onGetMemberaudioDetaillistListener.onFail(errorid, errormsg);
            }
        });
        memberAudioNet.getMemberaudioDetaillist(memberid, memberaudioid, pageIndex, pageSize);
    }

    public interface OnGetMemberaudioDetaillistListener {
        void onSuccess(List<ReadingPracticeModel> memberAudioDetailList);

        void onFail(int errorid, String errormsg);
    }


    /*修改指定记录ID的播放计数
     */
    public void setMemberAudioPlayCount(int memberaudioid
            , OnSetMemberAudioPlayCountListener onSetMemberAudioPlayCount) {
        // Write calls differ from the queries: their success arrives through the generic
        // onSuccess(errorid, errormsg) rather than a typed list callback.
        MemberAudioNet memberAudioNet = new MemberAudioNet();
        memberAudioNet.context = context;
        memberAudioNet.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> memberAudioList) {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> memberAudioDetailList) {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeList) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onSuccess(int errorid, String errormsg) {
                // The id and message of a successful reply are dropped, so callers get a bare
                // onSuccess().
                onSetMemberAudioPlayCount.onSuccess();
            }

            @Override
            public void onFail(int errorid, String errormsg) {
                onSetMemberAudioPlayCount.onFail(errorid, errormsg);
            }
        });
        memberAudioNet.setMemberAudioPlayCount(memberaudioid);
    }

    public interface OnSetMemberAudioPlayCountListener {
        void onSuccess();

        void onFail(int errorid, String errormsg);
    }


    /*设置赞
     */
    public void setMemberAudioLike(int memberid, int ownmemberid, int memberaudioid, int CalledType
            , OnSetMemberAudioLikeListener onSetMemberAudioLikeListener) {
        // Same write pattern as the play count. Both member ids, the work id and CalledType go to
        // the network layer unchanged.
        MemberAudioNet memberAudioNet = new MemberAudioNet();
        memberAudioNet.context = context;
        memberAudioNet.setOnMemberAudioListener(new MemberAudioNet.OnMemberAudioListener() {
            @Override
            public void onGetMemberAudioListSuccess(List<MemberAudioModel> memberAudioList) {

            }

            @Override
            public void onGetMemberAudioDetailListSuccess(List<ReadingPracticeModel> memberAudioDetailList) {

            }

            @Override
            public void onGetMemberAudioLikeListSuccess(List<MemberAudioLikeModel> memberAudioLikeList) {

            }

            @Override
            public void onSetMemberAudioSuccess() {

            }

            @Override
            public void onSetMemberAudioDetailSuccess() {

            }

            @Override
            public void onSuccess(int errorid, String errormsg) {
                onSetMemberAudioLikeListener.onSuccess();
            }

            @Override
            public void onFail(int errorid, String errormsg) {
                onSetMemberAudioLikeListener.onFail(errorid, errormsg);
            }
        });
        memberAudioNet.setMemberAudioLike(memberid, ownmemberid, memberaudioid, CalledType);
    }

    public interface OnSetMemberAudioLikeListener {
        void onSuccess();

        void onFail(int errorid, String errormsg);
    }
}
