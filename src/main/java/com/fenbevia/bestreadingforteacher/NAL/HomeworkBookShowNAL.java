/*
 * Wraps FreeHomeworkShowNet so callers get one small listener per homework-show operation: a
 * lookup of a homework with its shows and students, a single show, create, update, and a class's
 * show list. Each public method makes a new FreeHomeworkShowNet, gives it the Context stored by
 * the constructor, issues one request and attaches an anonymous adapter for the net's
 * five-callback listener. The adapter forwards OnFail and the one success callback that carries
 * that request's result, and leaves the other callbacks empty. Only the Context is shared between
 * calls; each request has its own net object and listener.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Network.FreeHomeworkShowNet;

import java.util.List;

/**
 * Holds no per-request state, so one instance can serve any number of calls; every request gets
 * its own FreeHomeworkShowNet.
 */
public class HomeworkBookShowNAL {
    /**
     * Assigned once in the constructor and copied into the context field of each
     * FreeHomeworkShowNet created below.
     */
    private Context context ;
    public HomeworkBookShowNAL(Context context){
        this.context = context ;
    }
    /**
     * Success delivers the parent homework, its show entries and the student list together in one
     * call, in the same order the net reports them.
     */
    public interface OnGetFreeHomeworkShowListAndStudentListListener {
        void OnSuccess(FreeHomeWorkModel freeHomeWorkModel, List<FreeHomeWorkShowModel> freeHomeWorkShowModels, List<StudentModel> students) ;
        void OnFail(int code, String message) ;
    }
    /**
     * Loads every show of one free homework by its id. Only the three-argument
     * OnFreeHomeworkShowList overload reaches lis.OnSuccess, so a response arriving through the
     * single-list overload, OnFreeHomeworkShow or the bare OnSuccess is dropped here.
     */
    public void getFreeHomeworkShowListByID(int FreeHomeworkID, OnGetFreeHomeworkShowListAndStudentListListener lis) {
        FreeHomeworkShowNet net = new FreeHomeworkShowNet() ;
        net.context = this.context ;
        net.getFreeHomeworkShowListByID(FreeHomeworkID);
        net.setOnFreeHomeWorkShowListener(new FreeHomeworkShowNet.OnFreeHomeworkShowListener() {
            @Override
            public void OnSuccess() {

            }

            @Override
            public void OnFail(int code, String message) {
                // The net's error code and message are passed through unchanged; this class adds
                // no codes of its own.
                lis.OnFail(code, message);
            }

            @Override
            public void OnFreeHomeworkShow(FreeHomeWorkShowModel freeHomeWorkShowModel) {

            }

            @Override
            public void OnFreeHomeworkShowList(FreeHomeWorkModel freeHomeWorkModel, List<FreeHomeWorkShowModel> freeHomeWorkShowModels, List<StudentModel> students) {
                lis.OnSuccess(freeHomeWorkModel, freeHomeWorkShowModels, students);
            }

            @Override
            public void OnFreeHomeworkShowList(List<FreeHomeWorkShowModel> freeHomeWorkShowModels) {

            }

        });
    }

    /**
     * Result contract for loading or creating one show record: the record on success, a code and
     * message on failure.
     */
    public interface OnGetHomeworkBookShowListener {
        void OnSuccess(FreeHomeWorkShowModel freeHomeWorkShowModel) ;
        void OnFail(int code, String message) ;
    }
    /**
     * Loads one show by its own id, not the homework id; the record arrives through
     * OnFreeHomeworkShow and is handed straight to lis.
     */
    public void getFreeHomeworkShowByID(int FreeHomeworkShowID, OnGetHomeworkBookShowListener lis){
        FreeHomeworkShowNet net = new FreeHomeworkShowNet() ;
        net.context = this.context ;
        net.getFreeHomeworkShowByID(FreeHomeworkShowID);
        net.setOnFreeHomeWorkShowListener(new FreeHomeworkShowNet.OnFreeHomeworkShowListener() {
            @Override
            public void OnSuccess() {

            }

            @Override
            public void OnFail(int code, String message) {
                lis.OnFail(code, message);
            }

            @Override
            public void OnFreeHomeworkShow(FreeHomeWorkShowModel freeHomeWorkShowModel) {
                lis.OnSuccess(freeHomeWorkShowModel);
            }

            @Override
            public void OnFreeHomeworkShowList(FreeHomeWorkModel freeHomeWorkModel, List<FreeHomeWorkShowModel> freeHomeWorkShowModels, List<StudentModel> students) {

            }

            @Override
            public void OnFreeHomeworkShowList(List<FreeHomeWorkShowModel> freeHomeWorkShowModels) {

            }

        });
    }

    public interface OnNewHomeworkBookShowListener {
        void OnSuccess(FreeHomeWorkShowModel freeHomeWorkShowModel) ;
        void OnFail(int code, String message) ;
    }
    /**
     * Creates a show record for one book. Of the twelve arguments sent to newFreeHomeworkShow,
     * only teacher id, class id, book id, book name (fifth) and page count (last) come from the
     * caller; the others are sent as empty strings or 0.
     */
    public void newHomeworkBookShow(int TeacherID, int SchoolClassID, int BookID, String BookName, int BookPageCounts, OnNewHomeworkBookShowListener lis){
        FreeHomeworkShowNet net = new FreeHomeworkShowNet() ;
        net.context = this.context ;
        net.newFreeHomeworkShow(TeacherID, SchoolClassID, BookID, "", BookName, "", 0, "", "", 0, "", BookPageCounts);
        net.setOnFreeHomeWorkShowListener(new FreeHomeworkShowNet.OnFreeHomeworkShowListener() {
            @Override
            public void OnSuccess() {

            }

            @Override
            public void OnFail(int code, String message) {
                lis.OnFail(code, message);
            }

            @Override
            public void OnFreeHomeworkShow(FreeHomeWorkShowModel freeHomeWorkShowModel) {
                // The new record comes back through OnFreeHomeworkShow, the same callback the
                // single-show lookup uses, so the caller receives the model as the net returns it.
                lis.OnSuccess(freeHomeWorkShowModel);
            }

            @Override
            public void OnFreeHomeworkShowList(FreeHomeWorkModel freeHomeWorkModel, List<FreeHomeWorkShowModel> freeHomeWorkShowModels, List<StudentModel> students) {

            }

            @Override
            public void OnFreeHomeworkShowList(List<FreeHomeWorkShowModel> freeHomeWorkShowModels) {

            }

        });
    }

    /**
     * Success carries no data, so a caller that needs the updated record must load it again with
     * getFreeHomeworkShowByID.
     */
    public interface OnUpdateHomeworkBookShowListener {
        void OnSuccess() ;
        void OnFail(int code, String message) ;
    }
    /**
     * Updates the book fields of an existing show. As with creation, only the show id, book id,
     * book name and page count come from the caller, and the remaining seven arguments are sent as
     * empty strings or 0.
     */
    public void updateHomeworkBookShow(int FreeHomeWorkShowID, int BookID, String BooKName, int BookPages, OnUpdateHomeworkBookShowListener lis){
        FreeHomeworkShowNet net = new FreeHomeworkShowNet() ;
        net.context = this.context ;
        net.updateFreeHomeworkShow(FreeHomeWorkShowID, BookID, "", BooKName, "", 0, "", "", 0, "", BookPages);
        net.setOnFreeHomeWorkShowListener(new FreeHomeworkShowNet.OnFreeHomeworkShowListener() {
            @Override
            public void OnSuccess() {
                // Update success is signalled through the net's bare OnSuccess, unlike creation,
                // which returns a model.
                lis.OnSuccess();
            }

            @Override
            public void OnFail(int code, String message) {
                lis.OnFail(code, message);
            }

            @Override
            public void OnFreeHomeworkShow(FreeHomeWorkShowModel freeHomeWorkShowModel) {

            }

            @Override
            public void OnFreeHomeworkShowList(FreeHomeWorkModel freeHomeWorkModel, List<FreeHomeWorkShowModel> freeHomeWorkShowModels, List<StudentModel> students) {

            }

            @Override
            public void OnFreeHomeworkShowList(List<FreeHomeWorkShowModel> freeHomeWorkShowModels) {

            }

        });
    }

    public interface OnGetHomeworkBookShowListListener {
        void OnSuccess(List<FreeHomeWorkShowModel> freeHomeWorkShowModels) ;
        void OnFail(int code, String message) ;
    }
    /**
     * Lists the shows of one school class. This uses the single-argument OnFreeHomeworkShowList
     * overload, unlike getFreeHomeworkShowListByID, which waits for the three-argument one.
     */
    public void getHomeworkBookShowList(int SchoolClassID, OnGetHomeworkBookShowListListener lis) {
        FreeHomeworkShowNet net = new FreeHomeworkShowNet() ;
        net.context = this.context ;
        net.getFreeHomeworkShowListByFreeHomeworkSchoolClassID(SchoolClassID);
        net.setOnFreeHomeWorkShowListener(new FreeHomeworkShowNet.OnFreeHomeworkShowListener() {
            @Override
            public void OnSuccess() {

            }

            @Override
            public void OnFail(int code, String message) {
                lis.OnFail(code, message);
            }

            @Override
            public void OnFreeHomeworkShow(FreeHomeWorkShowModel freeHomeWorkShowModel) {

            }

            @Override
            public void OnFreeHomeworkShowList(FreeHomeWorkModel freeHomeWorkModel, List<FreeHomeWorkShowModel> freeHomeWorkShowModels, List<StudentModel> students) {

            }

            @Override
            public void OnFreeHomeworkShowList(List<FreeHomeWorkShowModel> freeHomeWorkShowModels) {
                // The list is passed on as received; an empty list still counts as success.
                lis.OnSuccess(freeHomeWorkShowModels);
            }

        });
    }
}
