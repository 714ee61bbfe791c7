/*
 * Runs a two-step school login. It first looks the school up by class number, and only if that
 * succeeds looks it up by member ID and reports the second result. login_init stores its inputs
 * and callback in fields that both steps read, so it must run first; a second call on the same
 * instance replaces them. A failure or stop signal at either step goes straight to the caller and
 * ends the chain.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.SchoolModel;

public class SchoolProBiz {
    /**
     * Read by the second step, loagin, for the member-ID lookup.
     */
    private  int  schoolClassMemberID;
    private  String schoolClassNumber;
    /**
     * Receives the single final outcome of the chain; set by login_init.
     */
    private onLoaginCallBack  loaginCallBack;
    private Context context;

    public SchoolProBiz(Context context) {
        this. context=context;
    }


    /*
    * 初始化登录内核
    * */


    public  void login_init(String schoolClassNumber, int schoolClassMemberID,onLoaginCallBack  loaginCallBack){
        this.schoolClassNumber=schoolClassNumber;
        this.schoolClassMemberID=schoolClassMemberID;
        this.loaginCallBack=loaginCallBack;
        // Starts step one and returns before any result exists; the outcome comes later through
        // loaginCallBack.
        CheckSchoolNumber();



    }


    private void CheckSchoolNumber(){

        // Each step builds its own SchoolBiz, which points GreenDaoManager at this Context.
        SchoolBiz schoolBiz = new SchoolBiz(context);
        schoolBiz.getSchoolBySchoolNumber(schoolClassNumber, new SchoolBiz.onGetSchoolBySchoolClassNumberCallBack() {
            @Override
            public void onSuccess(SchoolModel schoolModel) {
                // The first model is discarded; this success only allows the member-ID lookup to
                // start.
                loagin();
            }

            @Override
            public void onFail(int failcode, String message) {
                loaginCallBack.onFail(failcode,message);

            }

            @Override
            public void onStopUseApp() {
                loaginCallBack.onStopUseApp();
            }
        });

    }

    private void loagin(){
        SchoolBiz schoolBiz =new SchoolBiz(context);
        schoolBiz.getSchoolByMemberID(schoolClassMemberID, new SchoolBiz.OnGetSchoolByMemberID() {
            @Override
            public void onSuccess(SchoolModel schoolModel) {
                // Only the model from this second lookup reaches the caller.
                loaginCallBack.onSuccess(schoolModel);
            }

            @Override
            public void onFail(int failCode, String Message) {
                loaginCallBack.onFail(failCode,Message);

            }

            @Override
            public void onStopUseApp() {
                loaginCallBack.onStopUseApp();
            }
        });
    }

    public  interface  onLoaginCallBack{
        public abstract void onSuccess(SchoolModel schoolModel);
        public abstract void onFail(int failcode,String message);
        public abstract void onStopUseApp();

    }
}
