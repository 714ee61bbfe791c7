/*
 * Turns ZhiboNet's single five-callback listener into one narrow listener per operation: creating
 * a room, reading a room, setting a room's pptlink and getting the PPT list. Every method follows
 * the same steps: make a new ZhiboNet, give it this Context, start the request, then attach an
 * anonymous OnZhiboListener. That listener forwards the callback belonging to that request and
 * every OnFailure, while the other callbacks do nothing. No state is kept between calls apart from
 * the Context.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.ZhiboCourseDataModel;
import com.fenbevia.bestreadingforteacher.Model.ZhiboPPTModel;
import com.fenbevia.bestreadingforteacher.Network.ZhiboNet;

import java.util.List;

public class ZhiboNAL {

    public ZhiboNAL(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Listener for newZhiboRoom; onFail receives the messageType and message from
     * ZhiboNet.OnFailure unchanged.
     */
    public interface OnNewZhiboRoomListListener{
        public void onSuccess(ZhiboCourseDataModel course);
        public void onFail(int messageType, String message);

    }
    /**
     * Passes the ZhiboCourseDataModel delivered by NewZhibo straight through; the model is not
     * inspected here.
     */
    public void newZhiboRoom(String courseuuid, String teacheruuid, final OnNewZhiboRoomListListener lis){
        ZhiboNet net = new ZhiboNet();
        net.context = this.context;
        net.newZhiboRoom(courseuuid, teacheruuid);
        net.setOnZhiboListener(new ZhiboNet.OnZhiboListener() {
            @Override
            public void GetZhiboPPT(List<ZhiboPPTModel> ppts) {

            }

            @Override
            public void NewZhibo(ZhiboCourseDataModel course) {
                lis.onSuccess(course);
            }

            @Override
            public void SetZhiboRoom() {

            }

            @Override
            public void GetZhiboRoom(ZhiboCourseDataModel course) {

            }

            // Failures are passed on with the same type and message, so error codes keep whatever
            // meaning ZhiboNet gives them.
            @Override
            public void OnFailure(int messageType, String message) {
                lis.onFail(messageType, message);
            }
        });
    }

    public interface OnGetZhiboRoomListListener{
        public void onSuccess(ZhiboCourseDataModel course);
        public void onFail(int messageType, String message);
    }
    /**
     * Looks a room up by course uuid alone and relays the model from GetZhiboRoom.
     */
    public void getZhiboRoom(String courseuuid, final OnGetZhiboRoomListListener lis){
        ZhiboNet net = new ZhiboNet();
        net.context = this.context;
        net.getZhiboRoom(courseuuid);
        net.setOnZhiboListener(new ZhiboNet.OnZhiboListener() {
            @Override
            public void GetZhiboPPT(List<ZhiboPPTModel> ppts) {

            }

            @Override
            public void NewZhibo(ZhiboCourseDataModel course) {

            }

            @Override
            public void SetZhiboRoom() {

            }

            @Override
            public void GetZhiboRoom(ZhiboCourseDataModel course) {
                lis.onSuccess(course);
            }

            @Override
            public void OnFailure(int messageType, String message) {
                lis.onFail(messageType, message);
            }
        });
    }


    public interface OnSetZhiboRoomListListener{
        public void onSuccess();
        public void onFail(int messageType, String message);
    }
    /**
     * SetZhiboRoom carries no data, so success is signalled through the argument-free onSuccess.
     */
    public void setZhiboRoom(String courseuuid, String pptlink, final OnSetZhiboRoomListListener lis){
        ZhiboNet net = new ZhiboNet();
        net.context = this.context;
        net.setZhiboRoom(courseuuid, pptlink);
        net.setOnZhiboListener(new ZhiboNet.OnZhiboListener() {
            @Override
            public void GetZhiboPPT(List<ZhiboPPTModel> ppts) {

            }

            @Override
            public void NewZhibo(ZhiboCourseDataModel course) {

            }

            @Override
            public void SetZhiboRoom() {
                lis.onSuccess();
            }

            @Override
            public void GetZhiboRoom(ZhiboCourseDataModel course) {

            }

            @Override
            public void OnFailure(int messageType, String message) {
                lis.onFail(messageType, message);
            }
        });
    }

    public interface OnGetZhiboPPTListListener{
        public void onSuccess(List<ZhiboPPTModel> ppts);
        public void onFail(int messageType, String message);
    }
    /**
     * Unlike the other methods, this one takes an int course id rather than a uuid, and relays the
     * list from GetZhiboPPT unchanged.
     */
    public void getZhiboPPT(int courseid, final OnGetZhiboPPTListListener lis){
        ZhiboNet net = new ZhiboNet();
        net.context = this.context;
        net.getZhiboPPT(courseid);
        net.setOnZhiboListener(new ZhiboNet.OnZhiboListener() {
            @Override
            public void GetZhiboPPT(List<ZhiboPPTModel> ppts) {
                lis.onSuccess(ppts);
            }

            @Override
            public void NewZhibo(ZhiboCourseDataModel course) {

            }

            @Override
            public void SetZhiboRoom() {

            }

            @Override
            public void GetZhiboRoom(ZhiboCourseDataModel course) {

            }

            @Override
            public void OnFailure(int messageType, String message) {
                lis.onFail(messageType, message);
            }
        });
    }

}
