/*
 * Fetches the students of one class through StudentNet and passes the result to a listener built
 * for that one request. A new StudentNet receives the stored Context, then an adapter that
 * forwards only getStudentListForTeacherSuccess and onFail, and the request is sent last.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Network.StudentNet;

import java.util.List;

public class SchoolClassBiz {
    /**
     * Set by the constructor and given to each StudentNet this class creates.
     */
    private Context context;
    public SchoolClassBiz(Context context) {
        this.context = context;
    }

      /*
    * 接口设置函数：根据班级ID取得学生列表
    * */
    public interface OnGetStudentListBySchoolClassidListener{
        /**
         * onSuccess receives the student list StudentNet reports; onFail receives its failure code
         * and message unchanged.
         */
        public void onSuccess(List<StudentModel> studentList);
        public void onFail(int failCode,String Message);

    }
    /*
    * StudentNet 根据传入的班级ID，返回相应的学生列表
    * 返回值：学生列表
    * 输入值： schoolclassid 班级ID
    * */
    public void  getStudentListBySchoolClassid(int schoolclassid, final OnGetStudentListBySchoolClassidListener onGetStudentListForTeacherListener){
        // Each call creates its own StudentNet, so its listener cannot be replaced by another
        // request.
        StudentNet studentNet =new StudentNet();
        studentNet.context=context;
        // The seat, read-day, login and other list callbacks are implemented empty, so they never
        // reach the caller.
        studentNet.setOnStudentListener(new StudentNet.OnStudentListener() {
            @Override
            public void getStudentListForAllSuccess(List<StudentModel> studentList) {

            }

            @Override
            public void getStudentListForTeacherSuccess(List<StudentModel> studentList) {
                // The list is passed through unchanged; the listener parameter keeps its
                // ForTeacher name even though its type is the class-ID listener.
                onGetStudentListForTeacherListener.onSuccess(studentList);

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
            public void getSeatLockedStatus(int status,String Message) {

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

                onGetStudentListForTeacherListener.onFail(failCode,Message);

            }


        });
        // Calls getStudentlistForTeacher, so getStudentListForTeacherSuccess is the success
        // callback this adapter forwards.
        studentNet.getStudentlistForTeacher(schoolclassid);
    }

}
