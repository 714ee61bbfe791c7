/*
 * Exposes school-class operations from SchoolClassNet through small per-operation listeners: two
 * ways to list a school's classes, creating a class, adding seats, editing class data and moving a
 * member into a class. Every method builds a new SchoolClassNet, gives it the stored Context,
 * issues or prepares the request and registers an anonymous onSchoolClassListener. That adapter
 * forwards OnFail plus the one success callback that applies and ignores the rest. The net reports
 * plain acknowledgements through its generic OnSuccess, which the edit operations forward with
 * nRet and sInfo dropped.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Network.SchoolClassNet;

import java.util.List;

public class SchoolClassNAL {
    /**
     * Set by the constructor and copied into each SchoolClassNet this class creates.
     */
    private Context context = null ;

    public SchoolClassNAL(Context context){
        this.context = context ;
    }
    /**
     * Shared by both class-list methods below, so either query can report to the same caller code.
     */
    public interface OnGetSchoolClasslistListener {
        void OnSuccess(List<SchoolClassModel> schoolClassModels) ;
        void OnFail(int code, String message) ;
    }
    /**
     * Lists a school's classes through the net's getSchoolClasslist; the listener is registered
     * before that request is issued.
     */
    public void getSchoolClasslist(int SchoolID, OnGetSchoolClasslistListener onGetSchoolClasslistListener) {
        SchoolClassNet net = new SchoolClassNet();
        net.context = this.context ;
        net.onSetSchoolClassListener(new SchoolClassNet.onSchoolClassListener() {
            @Override
            public void OnSuccess(int nRet, String sInfo) {

            }

            @Override
            public void OnFail(int code, String message) {
                onGetSchoolClasslistListener.OnFail(code, message);
            }

            @Override
            public void OnAddSchoolClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void OnGetSchoolClassListSuccess(List<SchoolClassModel> listData) {
                // The list is passed through as received, so an empty school yields an empty list
                // rather than a failure.
                onGetSchoolClasslistListener.OnSuccess(listData);
            }
        });
        net.getSchoolClasslist(SchoolID);
    }

    /**
     * Same result contract as getSchoolClasslist, but it calls the net's
     * getSchoolClasslistBySchoolID; the success path is still OnGetSchoolClassListSuccess.
     */
    public void getSchoolClassListBySchoolID(int SchoolID, OnGetSchoolClasslistListener lis) {
        SchoolClassNet net = new SchoolClassNet() ;
        net.context = this.context ;
        net.getSchoolClasslistBySchoolID(SchoolID);
        net.onSetSchoolClassListener(new SchoolClassNet.onSchoolClassListener() {
            @Override
            public void OnSuccess(int nRet, String sInfo) {

            }

            @Override
            public void OnFail(int code, String message) {
                lis.OnFail(code, message);
            }

            @Override
            public void OnAddSchoolClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void OnGetSchoolClassListSuccess(List<SchoolClassModel> listData) {
                lis.OnSuccess(listData);
            }
        });
    }

    /**
     * Its methods start with a lowercase "on", unlike the other listeners in this class.
     */
    public interface OnAddSchoolClassListener {
        void onSuccess(SchoolClassModel schoolClassModel) ;
        void onFail(int code, String message) ;
    }

    /**
     * Creates a class under a school for a teacher; the created SchoolClassModel is delivered
     * through OnAddSchoolClassSuccess.
     */
    public void addSchoolClass(int SchoolID, int TeacherID, String SchoolClassName, OnAddSchoolClassListener lis){
        SchoolClassNet net = new SchoolClassNet() ;
        net.context = this.context ;
        net.AddSchoolclass(SchoolID, TeacherID, SchoolClassName) ;
        net.onSetSchoolClassListener(new SchoolClassNet.onSchoolClassListener() {
            @Override
            public void OnSuccess(int nRet, String sInfo) {

            }

            @Override
            public void OnFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void OnAddSchoolClassSuccess(SchoolClassModel schoolClassModel) {
                lis.onSuccess(schoolClassModel);
            }

            @Override
            public void OnGetSchoolClassListSuccess(List<SchoolClassModel> listData) {

            }
        });
    }

    public interface OnAddSeatListener {
        void onSuccess() ;
        void onFail(int code, String message) ;
    }

    /**
     * Adds SeatCount seats to one class. Success is the net's generic OnSuccess with nRet and
     * sInfo dropped, so the caller learns nothing beyond completion.
     */
    public void AddSeat(int SchoolClassID, int SeatCount, OnAddSeatListener lis){
        SchoolClassNet net = new SchoolClassNet();
        // Reads the field directly, which is the same Context the other methods pass through
        // this.context.
        net.context = context ;
        net.AddSeat(SchoolClassID, SeatCount);
        net.onSetSchoolClassListener(new SchoolClassNet.onSchoolClassListener() {
            @Override
            public void OnSuccess(int nRet, String sInfo) {
                lis.onSuccess();
            }

            @Override
            public void OnFail(int code, String message) {
                lis.onFail(code, message);
            }

            @Override
            public void OnAddSchoolClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void OnGetSchoolClassListSuccess(List<SchoolClassModel> listData) {

            }
        });
    }

    public interface OnSetSchoolClassDataListener {
        void OnSuccess() ;
        void OnFail(int code, String message) ;
    }
    /**
     * Writes a class's name, grade, students and status in one call. SchoolClassGradeID and
     * SchoolClassStudents are strings passed as-is, with no parsing or formatting here.
     */
    public void setSchoolClassData(int SchoolClassID, int SchoolID, String SchoolClassName, String SchoolClassGradeID, String SchoolClassStudents, int SchoolClassStatus, OnSetSchoolClassDataListener lis) {
        SchoolClassNet net = new SchoolClassNet() ;
        net.context = this.context ;
        net.setSchoolClassData(SchoolClassID, SchoolID, SchoolClassName, SchoolClassGradeID, SchoolClassStudents, SchoolClassStatus);
        net.onSetSchoolClassListener(new SchoolClassNet.onSchoolClassListener() {
            @Override
            public void OnSuccess(int nRet, String sInfo) {
                lis.OnSuccess();
            }

            @Override
            public void OnFail(int code, String message) {
                lis.OnFail(code, message);
            }

            @Override
            public void OnAddSchoolClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void OnGetSchoolClassListSuccess(List<SchoolClassModel> listData) {

            }
        });
    }

    public interface OnMoveSchoolClassListener {
        void OnSuccess() ;
        void OnFail(int code, String message) ;
    }
    /**
     * Moves one member into the given class; success and failure are forwarded just like
     * setSchoolClassData.
     */
    public void moveToSchoolClass(int MemberID, int SchoolClassID, OnMoveSchoolClassListener lis){
        SchoolClassNet net = new SchoolClassNet() ;
        net.context = this.context ;
        net.MoveToSchoolClass(MemberID, SchoolClassID);
        net.onSetSchoolClassListener(new SchoolClassNet.onSchoolClassListener() {
            @Override
            public void OnSuccess(int nRet, String sInfo) {
                lis.OnSuccess();
            }

            @Override
            public void OnFail(int code, String message) {
                lis.OnFail(code, message);
            }

            @Override
            public void OnAddSchoolClassSuccess(SchoolClassModel schoolClassModel) {

            }

            @Override
            public void OnGetSchoolClassListSuccess(List<SchoolClassModel> listData) {

            }
        });
    }
}
