/*
 * Wraps SignedupNet so each caller gets a listener with only the results its request needs. Each
 * public method builds a fresh SignedupNet, hands it this object's Context, starts the request,
 * then attaches an adapter. The adapter forwards the callback that matches that request, plus
 * failures, and leaves the other SignedupNet callbacks empty.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.SignedupModel;
import com.fenbevia.bestreadingforteacher.Network.SignedupNet;

import java.util.List;

public class SignedupNAL {

    public SignedupNAL(Context context) {
        this.context = context;
    }

    private Context context;

    public interface OnGetSignedupListListener {
        public void onSuccess(List<SignedupModel> ls);
        public void onFail(int messageType,String message);
    }
    /**
     * Forwards the list from a successful lookup but drops the server's message; the signid and
     * count callbacks are ignored for this request.
     */
    public void getSignedupList(int courseid, int studentid, int categoryid, int teacherid, final OnGetSignedupListListener lis )
    {
        SignedupNet net = new SignedupNet();
        net.context = this.context;
        net.getSignedupList(courseid, studentid, categoryid, teacherid);
        net.setOnSignupListener(new SignedupNet.OnSignupListener() {
            @Override
            public void onSuccess(List<SignedupModel> list, String message) {
                lis.onSuccess(list);
            }

            @Override
            public void onSuccess(int signid, String message) {

            }

            @Override
            public void onCountSignedupStudent(int count) {

            }

            @Override
            public void onFail(int messagetype, String message) {
                // The failure type and message are passed on unchanged, so error codes keep
                // whatever meaning SignedupNet gives them.
                lis.onFail(messagetype, message);
            }
        });
    }

    public interface OnCountSignedupListener {
        public void onSuccess(int average);
        public void onFail(int messageType,String message);
    }


    /**
     * Counts through SignedupNet.countSignedup and passes the count from onCountSignedupStudent
     * into the parameter named average; the list and signid callbacks are ignored.
     */
    public  void countSignedup(int teacherid, int courseid, final OnCountSignedupListener lis){

        SignedupNet net = new SignedupNet();
        net.context = this.context;
        net.countSignedup(teacherid, courseid);
        net.setOnSignupListener(new SignedupNet.OnSignupListener() {
            @Override
            public void onSuccess(List<SignedupModel> list, String message) {

            }

            @Override
            public void onSuccess(int signid, String message) {

            }

            @Override
            public void onCountSignedupStudent(int count) {
                lis.onSuccess(count);
            }

            @Override
            public void onFail(int messagetype, String message) {
                lis.onFail(messagetype, message);
            }
        });

    }
}
