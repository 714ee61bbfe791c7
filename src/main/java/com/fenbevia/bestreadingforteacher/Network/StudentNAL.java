/*
 * Wraps StudentNet, whose listener interface has many callbacks, behind two narrow single-purpose
 * listeners: fetching one student by member ID and fetching a page of the reading calendar. Each
 * method builds a new StudentNet, copies this object's Context into it, attaches an adapter that
 * forwards only the relevant success callback and onFail, and starts the request. Each request is
 * therefore handled by its own StudentNet instance and its own adapter.
 */
package com.fenbevia.bestreadingforteacher.Network;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;

import java.util.List;

public class StudentNAL {
    /**
     * Handed to each StudentNet created below through its public context field.
     */
    private Context context=null;//需传入一个上下文对象
    public StudentNAL(Context context){
        this.context=context;
    }
    public interface OnGetStudentByMemberID{
        void onSuccess(StudentModel student);
        void onFail(int messageType,String messageBody);
    }
    //根据MemberID获取学生
    public void getStudentByMemberID(int MemberID, int schoolMemberID, final OnGetStudentByMemberID lis){
        // lis must be non-null, because the adapter forwards to it unchecked; success yields the
        // single StudentModel from StudentNet's getStudent callback.
        StudentNet studentNet=new StudentNet();
        studentNet.context=this.context;
        studentNet.getStudentByMemberID(MemberID,schoolMemberID);
        studentNet.setOnStudentListener(new StudentNet.OnStudentListener() {
            @Override
            public void getStudent(StudentModel student) {
                lis.onSuccess(student);
            }

            @Override
            public void onFail(int messageType, String messageBody) {
                lis.onFail(messageType,messageBody);
            }

            // Left empty, along with the remaining callbacks: this request reports only a student
            // or a failure, so other StudentNet events are dropped.
            @Override
            public void onSuccess() {

            }

            @Override
            public void getStudentListForTeacherSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListForAllSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getReaddaylistSuccess(List<ReadModel> readList) {

            }

            @Override
            public void loginClassSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void setStudentDataSuccess() {

            }

            @Override
            public void bindSeatSuccess() {

            }

            @Override
            public void generateEmptySeatsSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getSeatLockedStatus(int seatLockedStatus, String boole) {

            }


        });
    }
    public interface OnGetReaddaylistListener{
        void onSuccess(List<ReadModel> readList);
        void onFail(int messageType,String messageBody);
    }
    //获取读书日历
    public void getReaddaylist(int SchoolMemberID,int StudentMemberID,int page,int pagesize, final OnGetReaddaylistListener lis){
        // page and pagesize pass through unchanged; results reach lis.onSuccess with the list
        // StudentNet delivers to getReaddaylistSuccess.
        StudentNet studentNet=new StudentNet();
        studentNet.context=this.context;
        studentNet.setOnStudentListener(new StudentNet.OnStudentListener() {
            @Override
            public void getStudent(StudentModel student) {

            }

            @Override
            public void onFail(int messageType, String messageBody) {
                lis.onFail(messageType,messageBody);
            }

            // Left empty like the other unrelated callbacks; only getReaddaylistSuccess and onFail
            // reach lis.
            @Override
            public void onSuccess() {

            }

            @Override
            public void getStudentListForTeacherSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListForAllSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getReaddaylistSuccess(List<ReadModel> readList) {
                lis.onSuccess(readList);
            }

            @Override
            public void loginClassSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void setStudentDataSuccess() {

            }

            @Override
            public void bindSeatSuccess() {

            }

            @Override
            public void generateEmptySeatsSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getSeatLockedStatus(int seatLockedStatus, String boole) {

            }
        });
        // Issued after setOnStudentListener, so the adapter is attached before the request exists
        // and no callback can come before it.
        studentNet.getReaddaylist(SchoolMemberID,StudentMemberID,page,pagesize);
    }
}
