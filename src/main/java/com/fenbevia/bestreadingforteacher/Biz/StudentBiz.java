/*
 * Wraps three StudentNet requests: monthly reading records for a student, saving a student's data,
 * and fetching one student by member and class ID. Each method creates its own StudentNet, gives
 * it the stored Context, registers an adapter that forwards one success callback plus onFail, and
 * only then sends the request. All other StudentNet callbacks are left empty. Results arrive only
 * through the listener passed in, never as return values.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Network.StudentNet;

import java.util.List;

public class StudentBiz {
    /**
     * Set once by the constructor and given to every StudentNet created here.
     */
    private Context context;

    public StudentBiz(Context context) {
        this.context = context;
    }

    /*
    * 接口设置函数：根据学生信息返回阅读纪录列表
    * 学生信息:schoolclassID: 班级ID memberID:学生ID year 哪一年 mouth 哪一月
    * 返回阅读纪录列表
    * */
    public interface OnGetReaddaylistListener{
        public void onSuccess(List<ReadModel> readModelList);
        public void onFail(int failCode, String message);
    }
    /**
     * schoolclassID, memberID, year and mouth are passed through without any range check; for
     * example, a month value of 13 would go to StudentNet unchanged.
     */
    public void getReaddaylist(int schoolclassID,int memberID,int year,int mouth,final OnGetReaddaylistListener onGetReaddaylistListener){
        StudentNet studentNet =new StudentNet();
        studentNet.context=context;
        // The listener is registered before the request is sent, so it is in place when StudentNet
        // reports back.
        studentNet.setOnStudentListener(new StudentNet.OnStudentListener() {
            @Override
            public void getStudentListForAllSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListForTeacherSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getReaddaylistSuccess(List<ReadModel> readdayList) {
                // Only this callback and onFail reach the caller; the seat and list callbacks are
                // ignored.
                onGetReaddaylistListener.onSuccess(readdayList);

            }

            @Override
            public void getStudent(StudentModel studentModel) {

            }

            @Override
            public void bindSeatSuccess() {

            }

            @Override
            public void generateEmptySeatsSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getSeatLockedStatus(int seatCount,String Message) {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void loginClassSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void setStudentDataSuccess() {

            }

            @Override
            public void onFail(int failCode, String Message) {
                onGetReaddaylistListener.onFail(failCode,Message);

            }
        });
        // Arguments go through in the same order as this method's parameters.
        studentNet.getReaddaylist(schoolclassID,memberID,year,mouth);
    }

    /*
   * 接口设置函数：设置学生资料
   * 传入学生资料的各项参数
   * 返回：设置是否成功
   * */
    public interface OnSetStudentDataForTeacher{
        public void OnSuccess();
        public void onFail(int failcode,String message);

    }
    /**
     * status is declared final but is only forwarded; the student and Teacher-named fields are all
     * passed as is to StudentNet.SetStudentDataForTeacher.
     */
    public  void setStudentDataForTeacher(int studentId,int schoolClassId,String Studentname,String Teacherphone,String TeacherACCNUM,String Teacherpassword,boolean TeacherisActive,final int status, final OnSetStudentDataForTeacher onSetStudentDataForTeacher){
        StudentNet studentNet =new StudentNet();
        studentNet.context=context;
        studentNet.setOnStudentListener(new StudentNet.OnStudentListener() {
            @Override
            public void getStudentListForAllSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListForTeacherSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getReaddaylistSuccess(List<ReadModel> readdayList) {

            }

            @Override
            public void getStudent(StudentModel studentModel) {

            }

            @Override
            public void bindSeatSuccess() {

            }

            @Override
            public void generateEmptySeatsSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getSeatLockedStatus(int seatCount,String Message) {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void loginClassSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void setStudentDataSuccess() {
                // Success carries no data. The listener method is OnSuccess with a capital O,
                // while its failure method is onFail.
                onSetStudentDataForTeacher.OnSuccess();

            }

            @Override
            public void onFail(int failCode, String Message) {
                // Failure code and message reach the caller unchanged.
                onSetStudentDataForTeacher.onFail(failCode,Message);
            }
        });
        // The argument order matches this method's parameters, including TeacherisActive before
        // status.
        studentNet.SetStudentDataForTeacher(studentId,schoolClassId,Studentname,Teacherphone,TeacherACCNUM,Teacherpassword,TeacherisActive,status);
    }

    /*
    * 接口设置函数：根据memberID，班级ID得到学生信息
    * */
    public interface  OnGetStudentByMemberID{
        public void onSuccess(StudentModel studentModel);
        public  void onFail(int failcode,String message);
    }

    /*
   * StudentNet 根据传入的memberID，班级ID，返回相应的学生信息
   * 返回值：学生信息
   * 输入值： memberID 学生ID，classID 班级ID
   * */
    public void getStudentByMemberID( int memberID, int classID,final  OnGetStudentByMemberID  onGetStudentByMemberID){
        // Fresh StudentNet again; only getStudent and onFail are forwarded.
        StudentNet studentNet =new StudentNet();
        studentNet.context=context;
        studentNet.setOnStudentListener(new StudentNet.OnStudentListener() {
            @Override
            public void getStudentListForAllSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListForTeacherSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getReaddaylistSuccess(List<ReadModel> readdayList) {

            }

            @Override
            public void getStudent(StudentModel studentModel) {
                // The StudentModel StudentNet reports is handed to the caller as is.
                onGetStudentByMemberID.onSuccess(studentModel);
            }

            @Override
            public void bindSeatSuccess() {

            }

            @Override
            public void generateEmptySeatsSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getSeatLockedStatus(int seatCount,String Message) {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void loginClassSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void setStudentDataSuccess() {

            }

            @Override
            public void onFail(int failCode, String Message) {
                onGetStudentByMemberID.onFail(failCode,Message);

            }
        });
        // memberID comes first and classID second, the same order as this method's parameters.
        studentNet.getStudentByMemberID(memberID,classID);
    }
}
