/*
 * Wraps the home-book and school-class network calls for the teacher screens, turning each request
 * into a one-shot callback. Every public method builds a fresh HomeBookNet or SchoolClassNet and
 * hands it the stored Context. It then registers an anonymous listener that forwards only the
 * callback matching that request, plus OnFail, to the caller's listener, and starts the request.
 * GetSchoolClassListForGameID is the one chained flow: it fetches the teacher's classes and keeps
 * them in instance fields, then fetches the classes that have the game and splits the full list
 * into classes with and without it. Those three list fields are shared by every call on one
 * instance.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Network.HomeBookNet;
import com.fenbevia.bestreadingforteacher.Network.SchoolClassNet;

import java.util.ArrayList;
import java.util.List;

public class HomeBookBiz {
    /**
     * Handed to every HomeBookNet and SchoolClassNet this class creates, by direct field
     * assignment before the request starts.
     */
    private Context context;

    public HomeBookBiz(Context context) {
        this.context=context;
    }
    /**
     * Fetches the games assigned to one class at one class level. The result arrives through
     * OnGetSchoolClassLiberlist and is passed on as OnSuccess; the other success callbacks of the
     * network listener are ignored here.
     */
    public void getClassHomeBookListBySchoolClassID(int schoolClassID,int schoolClassLevel,final OnGetClassHomeBookListBySchoolClassIDListener onGetClassHomeBookListBySchoolClassIDListener){
        HomeBookNet homeBookNet=new HomeBookNet();
        homeBookNet.context=context;
        homeBookNet.setOnHomeBookListener(new HomeBookNet.onHomeBookListener() {
            @Override
            public void OnGetSchoolClasssListByGameID(List<SchoolClassModel> schoolClassList) {

            }

            @Override
            public void OnGetSchoolLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnGetSchoolClassLiberlist(List<GameModel> gameModelList) {
                onGetClassHomeBookListBySchoolClassIDListener.OnSuccess(gameModelList);
            }

            @Override
            public void OnFail(int taskid, String message) {
                onGetClassHomeBookListBySchoolClassIDListener.OnFail(taskid,message);
            }

            @Override
            public void OnAddHomeBookinSchoolClass() {

            }

            @Override
            public void OnDelHomeBookinSchoolClass() {

            }
        });
        // Started only after the listener is registered, so the reply is routed to the wrapper
        // above.
        homeBookNet.getSchoolClassLiberlist(schoolClassID,schoolClassLevel);
    }
    /**
     * Fetches the game list for a building. Unlike the per-class query, its result comes through
     * OnGetSchoolLiberlist, and that is the only callback besides OnFail that reaches the caller.
     */
    public void getGamelist(int buildingid, final OnGetGamelistListener onGetGamelistListener){
        HomeBookNet homeBookNet=new HomeBookNet();
        homeBookNet.context=context;
        homeBookNet.setOnHomeBookListener(new HomeBookNet.onHomeBookListener() {
            @Override
            public void OnGetSchoolClassLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnGetSchoolClasssListByGameID(List<SchoolClassModel> schoolClassList) {

            }

            @Override
            public void OnGetSchoolLiberlist(List<GameModel> gameModelList) {
                onGetGamelistListener.OnSuccess(gameModelList);
            }

            @Override
            public void OnFail(int taskid, String message) {
                onGetGamelistListener.OnFail(taskid,message);
            }

            @Override
            public void OnAddHomeBookinSchoolClass() {

            }

            @Override
            public void OnDelHomeBookinSchoolClass() {

            }
        });
        homeBookNet.getGamelist(buildingid);
    }
    /**
     * Two-step flow: loads the teacher's class list, then asks which classes have the given game,
     * and finally reports the classes with the game and the rest. A failure in either step goes to
     * OnFail, and OnSuccess is reached only after both replies.
     */
    public void GetSchoolClassListForGameID(final int gameID, final int schoolMemberid, final int teacherMemberid, final OnGetMessageListener onGetMessageListener){
        // Fresh lists replace any left from an earlier call on this instance, so a second call
        // started before the first finishes shares and resets these fields.
        schoolClassListHaveGame=new ArrayList<>();
        schoolClassListNoGame=new ArrayList<>();
        SchoolClassNet schoolClassNet=new SchoolClassNet();
        schoolClassNet.context=context;
        // The class list is requested with the teacher member id; the listener for its reply is
        // registered on the next statement.
        schoolClassNet.getSchoolClasslist(teacherMemberid);
        schoolClassNet.onSetSchoolClassListener(new SchoolClassNet.onSchoolClassListener() {
            @Override
            public void OnSuccess(int code, String info) {

            }

            @Override
            public void OnGetSchoolClassListSuccess(List<SchoolClassModel> schoolClassList) {
                // Kept in a field because getSchoolClassListNoGame reads it later, when the second
                // reply arrives.
                HomeBookBiz.this.schoolClassList=schoolClassList;
                // Chains the second request; schoolMemberid and teacherMemberid are passed into
                // the buildingid and schoolyearid parameters, in that order.
                getSchoolCLassListForHasBook(gameID,schoolMemberid,teacherMemberid,onGetMessageListener);
            }

            @Override
            public void OnAddSchoolClassSuccess(SchoolClassModel item) {

            }

            @Override
            public void OnFail(int taskid, String message) {
                onGetMessageListener.OnFail(taskid,message);
            }
        });
    }

    /**
     * Asks which classes already have the game. On reply it stores that list, derives the classes
     * without it and delivers both to the caller.
     */
    private void getSchoolCLassListForHasBook(int gameid, int buildingid, int schoolyearid, final OnGetMessageListener onGetMessageListener) {
        HomeBookNet homeBookNet=new HomeBookNet();
        homeBookNet.context=context;
        homeBookNet.setOnHomeBookListener(new HomeBookNet.onHomeBookListener() {
            @Override
            public void OnGetSchoolClassLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnGetSchoolLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnFail(int taskid, String message) {
                onGetMessageListener.OnFail(taskid,message);
            }

            @Override
            public void OnGetSchoolClasssListByGameID(List<SchoolClassModel> schoolClassList) {
                // Must be stored before getSchoolClassListNoGame runs, since that method compares
                // against this field rather than a parameter.
                schoolClassListHaveGame=schoolClassList;
                schoolClassListNoGame= getSchoolClassListNoGame();
                onGetMessageListener.OnSuccess(schoolClassListHaveGame,schoolClassListNoGame);
            }

            @Override
            public void OnAddHomeBookinSchoolClass() {

            }

            @Override
            public void OnDelHomeBookinSchoolClass() {

            }
        });
        homeBookNet.getSchoolClasssListByGameID(gameid,buildingid,schoolyearid);
    }

    /**
     * Set difference by school class id: keeps each class from schoolClassList whose id appears
     * nowhere in schoolClassListHaveGame, in the original order. For classes with ids 1, 2 and 3
     * and a have-game list holding only 2, the result is classes 1 and 3. An empty have-game list
     * yields every class. The nested loops make one comparison per pair of entries.
     */
    private List<SchoolClassModel> getSchoolClassListNoGame() {
        List<SchoolClassModel> schoolClassListNoGame=new ArrayList<>();
        boolean isFind;
        for (int i=0;i<schoolClassList.size();i++){
            isFind=false;
            for (int j=0;j<schoolClassListHaveGame.size();j++){
                if (schoolClassList.get(i).getSchoolclassid()==schoolClassListHaveGame.get(j).getSchoolclassid()){
                    isFind=true;
                    // One match is enough to rule the class out, so the inner scan stops early.
                    break;
                }
            }
            if (!isFind){
                schoolClassListNoGame.add(schoolClassList.get(i));
            }
        }
        return schoolClassListNoGame;
    }
    /**
     * Assigns a book to a class for a building and level; success comes back through
     * OnAddHomeBookinSchoolClass and carries no data.
     */
    public void addBookonSchoolClass(int schoolclassid,int bookid,int buildingid,int levelid,final OnAddBookonSchoolClassListener onAddBookonSchoolClassListener){
        HomeBookNet homeBookNet=new HomeBookNet();
        homeBookNet.context=context;
        homeBookNet.setOnHomeBookListener(new HomeBookNet.onHomeBookListener() {
            @Override
            public void OnGetSchoolClassLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnGetSchoolLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnFail(int taskid, String message) {
                onAddBookonSchoolClassListener.OnFail(taskid,message);
            }

            @Override
            public void OnGetSchoolClasssListByGameID(List<SchoolClassModel> schoolClassList) {

            }

            @Override
            public void OnAddHomeBookinSchoolClass() {
                onAddBookonSchoolClassListener.OnSuccess();
            }

            @Override
            public void OnDelHomeBookinSchoolClass() {

            }
        });
        homeBookNet.addBookonSchoolClass(schoolclassid,bookid,buildingid,levelid);
    }
    /**
     * Removes a class's book assignment by its homebookid; only OnDelHomeBookinSchoolClass and
     * OnFail reach the caller.
     */
    public void delBookBySchoolClassID(int homebookid,final OnDelBookBySchoolClassIDListener onDelBookBySchoolClassIDListener){
        HomeBookNet homeBookNet=new HomeBookNet();
        homeBookNet.context=context;
        homeBookNet.setOnHomeBookListener(new HomeBookNet.onHomeBookListener() {
            @Override
            public void OnGetSchoolClassLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnGetSchoolLiberlist(List<GameModel> gameModelList) {

            }

            @Override
            public void OnFail(int taskid, String message) {
                onDelBookBySchoolClassIDListener.OnFail(taskid,message);
            }

            @Override
            public void OnGetSchoolClasssListByGameID(List<SchoolClassModel> schoolClassList) {

            }

            @Override
            public void OnAddHomeBookinSchoolClass() {

            }

            @Override
            public void OnDelHomeBookinSchoolClass() {
                onDelBookBySchoolClassIDListener.OnSuccess();
            }
        });
        homeBookNet.delBookonSchoolClass(homebookid);
    }
    /**
     * Full class list from the first step of GetSchoolClassListForGameID; null until that step
     * succeeds on this instance.
     */
    List<SchoolClassModel> schoolClassList;
    /**
     * Result of the second step and its complement; both are replaced at the start of each
     * GetSchoolClassListForGameID call.
     */
    List<SchoolClassModel> schoolClassListHaveGame;
    List<SchoolClassModel> schoolClassListNoGame;
    public interface OnGetClassHomeBookListBySchoolClassIDListener {
        void OnSuccess(List<GameModel> gameModelList);
        void OnFail(int taskid, String message);
    }
    public interface OnGetGamelistListener {
        void OnSuccess(List<GameModel> gameModelList);
        void OnFail(int taskid, String message);
    }
    /**
     * Callback for GetSchoolClassListForGameID. In OnSuccess, the second list holds exactly those
     * of the teacher's classes whose id is absent from the first.
     */
    public interface OnGetMessageListener {
        void OnSuccess(List<SchoolClassModel> schoolClassListHaveGame,List<SchoolClassModel> schoolClassListNoGame);
        void OnFail(int taskid, String message);
    }
    public interface OnAddBookonSchoolClassListener {
        void OnSuccess();
        void OnFail(int taskid, String message);
    }
    public interface OnDelBookBySchoolClassIDListener {
        void OnSuccess();
        void OnFail(int taskid, String message);
    }
}
