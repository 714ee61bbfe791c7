/*
 * Turns each free-homework operation into one request on a new FreeHomeWorkNet: create, assign to
 * a class, list, fetch, update, set dates, delete, list and delete shows, and teacher comments.
 * Each method copies the stored context into the net, issues the request, then attaches an
 * OnFreeHomeworkListener. That listener relays to the caller's own narrow listener, and the
 * callbacks it does not need are left empty. Deletes, updates, date changes, class assignment and
 * teacher comments report through OnSuccess(code, msg), while creation and reads report through
 * the model or list callbacks. A new method must therefore forward whichever callback its net
 * request fires.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Network.FreeHomeWorkNet;

import java.util.List;

public class FreeHomeworkNAL {
    /**
     * Set on every FreeHomeWorkNet this class creates, before that net's request is issued.
     */
    private Context context;

    public FreeHomeworkNAL(Context context) {
        this.context = context;
    }

    /**
     * Passes all ten homework fields to newFreeHomework in the order they arrive. The caller gets
     * the created homework as a FreeHomeWorkModel rather than a bare code and message.
     */
    public void newFreeHomeWork(int create_user_id, int teacher_id,
                                String title, String content, String audioaddr, String coverimgaddr, int status,
                                String appoint_time, int level, String remark, final OnNewFreeHomeworkListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.newFreeHomework(create_user_id, teacher_id, title,
                content, audioaddr, coverimgaddr, status, appoint_time,
                level, remark);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            // The plain code-and-message success is dropped here; creation reaches the caller only
            // through OnGetHomeworkSuccess below.
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {
                l.NewFreeHomeWorkSuccess(freeHomeWorkModel);
            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });

    }

    /**
     * Links an existing homework to a class with a status and begin and end dates, all passed
     * through as given. The server's code and message are dropped, and the caller gets an
     * OnSuccess with no arguments.
     */
    public void AddFreeHomeworkToSchoolClass(int FreeHomeworkID, int SchoolClassID, int FreeHomeworkStatus,
                                             String begin_date, String end_date, final OnAddFreeHomeworkToSchoolClassListener l) {

        // A fresh net per call means this listener is attached only to this request's net and
        // cannot catch another request's results.
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.addFreeHomeworkToSchoolClass(FreeHomeworkID, SchoolClassID, FreeHomeworkStatus,
                begin_date, end_date);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {
                l.OnSuccess();
            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Asks for a class's homework list by SchoolClassID and hands back the list from
     * OnGetHomeworkListSuccess.
     */
    public void getFreeHomeworkList(int SchoolClassID, final OnGetFreeHomeworkListListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.getFreeHomeworkList(SchoolClassID);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {
                // The list is forwarded as received; an empty list reaches OnSuccess like any
                // other.
                l.OnSuccess(freeHomeWorkTeacherModels);
            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Issues a different net request from getFreeHomeworkList, but both results come back through
     * the same OnGetHomeworkListSuccess callback and the same list type.
     */
    public void getFreeHomeWorkListForSchoolClass(int SchoolClassID, final OnGetFreeHomeworkListForSchoolClass l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.getFreeHomeworkListForSchoolClass(SchoolClassID);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {
                l.OnSuccess(freeHomeWorkTeacherModels);
            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Deletes a homework by id; success carries no data to the caller.
     */
    public void delHomeWork( int FreeHomeworkID,final OnDelHomeworkListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.delFreeHomework(FreeHomeworkID);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {
                l.OnSuccess();
            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Fetches one homework by id and returns the model delivered to OnGetHomeworkSuccess.
     */
    public void getFreeHomeWork(int FreeHomeworkID, final OnGetFreeHomeworkListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.getFreeHomework(FreeHomeworkID);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {
                l.OnSuccess(freeHomeWorkModel);
            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    public void getFreeHomeWorkShow(int FreeHomeworkShowID, final OnGetFreeHomeworkReplyListListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.getFreeHomeworkShow(FreeHomeworkShowID);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {

            }
        });
    }

    /**
     * Lists the FreeHomeWorkShowModel entries for one FreeHomeworkSchoolClassID, which arrive
     * through OnGetFreeHomeworkShowListSuccess.
     */
    public void getFreeHomeworkShowListByFreeHomeworkSchoolClassID(int FreeHomeworkSchoolClassID, final OnGetFreeHomeworkShowListListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.getFreeHomeworkShowListByFreeHomeworkSchoolClassID(FreeHomeworkSchoolClassID);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {

            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {
                l.OnSuccess(FreeHomeworkShowModels);
            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Sends the class-link id and the show id together and reports success with no data.
     */
    public void deleteFreeHomeworkShow(int FreeHomeworkSchoolClassID, int FreeHomeworkShowID, final OnDeleteFreeHomeworkShowListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.deleteFreeHomeworkShow(FreeHomeworkSchoolClassID, FreeHomeworkShowID);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {
                l.OnSuccess();
            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Rewrites a homework's fields by id, passing the nine values through in order; success
     * carries no data.
     */
    public void updateFreeHomework(int FreeHomeworkID, String title, String content,
                                   String audioaddr, String coverimgaddr, int status,
                                   String appoint_time, int level, String remark, final OnUpdateFreeHomeworkListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.updateFreeHomework(FreeHomeworkID, title, content, audioaddr, coverimgaddr, status, appoint_time, level, remark);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {
                l.OnSuccess();
            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Changes only the begin and end dates of a homework, sent as the strings given; no date
     * parsing or checking happens here.
     */
    public void updateFreeHomeworkDate(int FreeHomeworkID, String begin_date, String end_date, final OnUpdateFreeHomeworkDateListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.updateFreeHomeworkDate(FreeHomeworkID, begin_date, end_date);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {
                l.OnSuccess();
            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Posts a teacher's comment on one show, made of audio and video addresses and a level, keyed
     * by both the class-link id and the show id.
     */
    public void TeacherCommentForFreehomeworkShow(int FreeHomeworkSchoolClassID, int FreeHomeworkShowID,
                                                  String audioaddr, String videoaddr, int level, final OnTeacherCommentForFreehomeworkShowListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.TeacherCommentForFreehomeworkShow(FreeHomeworkSchoolClassID, FreeHomeworkShowID, audioaddr, videoaddr, level);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {
                l.OnSuccess();
            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }

    /**
     * Posts a comment keyed by homework id with a date range and a level; it reports success in
     * the same way as the other writes.
     */
    public void TeacherCommentForFreehomework(int FreeHomeworkID, String begin_date,
                                              String end_date, int level, final OnTeacherCommentForFreehomeworkListener l) {
        FreeHomeWorkNet net = new FreeHomeWorkNet();
        net.context = context;
        net.TeacherCommentForFreehomework(FreeHomeworkID, begin_date, end_date, level);
        net.setOnFreeHomeworkListener(new FreeHomeWorkNet.OnFreeHomeworkListener() {
            @Override
            public void OnSuccess(int code, String msg) {
                l.OnSuccess();
            }

            @Override
            public void OnGetHomeworkSuccess(FreeHomeWorkModel freeHomeWorkModel) {

            }

            @Override
            public void OnGetHomeworkListSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels) {

            }

            @Override
            public void OnGetFreeHomeworkShowListSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels) {

            }

            @Override
            public void OnFail(int code, String msg) {
                l.OnFail(code, msg);
            }
        });
    }


    /**
     * Callback for newFreeHomeWork; success carries the created homework.
     */
    public interface OnNewFreeHomeworkListener {
        void NewFreeHomeWorkSuccess(FreeHomeWorkModel freeHomeWorkModel);

        void OnFail(int code, String msg);

    }

    /**
     * As with the other write callbacks, success brings no code or message.
     */
    public interface OnAddFreeHomeworkToSchoolClassListener {
        void OnSuccess();

        void OnFail(int code, String msg);
    }

    /**
     * Callback for getFreeHomeworkList; it receives the list from OnGetHomeworkListSuccess
     * unchanged.
     */
    public interface OnGetFreeHomeworkListListener {
        void OnSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels);

        void OnFail(int code, String msg);
    }

    /**
     * Same shape as OnGetFreeHomeworkListListener but a distinct type, so one listener object
     * serves both list calls only if it implements both.
     */
    public interface OnGetFreeHomeworkListForSchoolClass {
        void OnSuccess(List<FreeHomeWorkModel> freeHomeWorkTeacherModels);

        void OnFail(int code, String msg);
    }

    public interface OnDelHomeworkListener {
        void OnSuccess();
        void OnFail(int code, String msg);
    }

    /**
     * Callback for getFreeHomeWork, carrying the single fetched model.
     */
    public interface OnGetFreeHomeworkListener {
        void OnSuccess(FreeHomeWorkModel freeHomeWorkModel);

        void OnFail(int code, String msg);
    }

    /**
     * Callback type taken by getFreeHomeWorkShow; its OnSuccess takes no arguments.
     */
    public interface OnGetFreeHomeworkReplyListListener {
        void OnSuccess();

        void OnFail(int code, String msg);
    }

    /**
     * Callback for getFreeHomeworkShowListByFreeHomeworkSchoolClassID, carrying the show list.
     */
    public interface OnGetFreeHomeworkShowListListener {
        void OnSuccess(List<FreeHomeWorkShowModel> FreeHomeworkShowModels);

        void OnFail(int code, String msg);
    }

    /**
     * Callback for deleteFreeHomeworkShow; success carries no data.
     */
    public interface OnDeleteFreeHomeworkShowListener {
        void OnSuccess();

        void OnFail(int code, String msg);
    }

    /**
     * Callback for updateFreeHomework; success carries no data.
     */
    public interface OnUpdateFreeHomeworkListener {
        void OnSuccess();

        void OnFail(int code, String msg);
    }

    /**
     * Callback for updateFreeHomeworkDate; success carries no data.
     */
    public interface OnUpdateFreeHomeworkDateListener {
        void OnSuccess();

        void OnFail(int code, String msg);
    }

    /**
     * Callback for TeacherCommentForFreehomeworkShow; success carries no data.
     */
    public interface OnTeacherCommentForFreehomeworkShowListener {
        void OnSuccess();

        void OnFail(int code, String msg);
    }

    /**
     * Callback for TeacherCommentForFreehomework; success carries no data.
     */
    public interface OnTeacherCommentForFreehomeworkListener {
        void OnSuccess();

        void OnFail(int code, String msg);
    }

}
