/*
 * Wraps the two reply network calls, adding a message and fetching a message list, so that each
 * caller gets a listener built for that one operation. Each method creates its own ReplyNet and
 * gives it the Context stored at construction. It then registers an adapter that forwards only the
 * success callback for that call, plus onFail, and starts the request last. The other ReplyNet
 * callbacks are left empty, so they reach no one.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.ReplyModel;
import com.fenbevia.bestreadingforteacher.Network.ReplyNet;

import java.util.List;

public class ReplyBiz {
    /**
     * Set once by the constructor and handed to every ReplyNet this class creates.
     */
    private Context context;

    /*************************************************************************************
    * 添加一个新消息
    * 参数: memberId 老师memberId；
    * schoolmemberId  学校ID
    * String Content 消息内容
    * String Name 消息题目
    * String AudioUrl 录音
    * type 消息方向 1 家长/老师->管理员 ;2 管理员->家长/老师
    **************************************************************************************/
    public void  addReply(int memberId, int schoolmemberId, String Content, String Name,
                              String AudioUrl,int type ,final OnAddReplyListener onAddReplyListener){
        // Each call gets its own ReplyNet, so two requests on the same ReplyBiz never replace each
        // other's listener.
        ReplyNet replyNet =new ReplyNet();
        // ReplyNet receives the Context by field assignment, so this must happen before the
        // request method runs.
        replyNet.context=context;
        replyNet.setOnReplyListener(new ReplyNet.OnReplyListener() {
            @Override
            public void onAddReplySuccess(ReplyModel replyModel) {
                onAddReplyListener.onSuccess(replyModel);
            }

            // Left empty: this adapter forwards only the add result and failures.
            @Override
            public void onGetReplyListSuccess(List<ReplyModel> replyModels) {

            }

            @Override
            public void onSetReplySuccess(int status, String Message) {

            }

            @Override
            public void onFail(int failCode, String Message) {
                // Failure code and message are passed on unchanged.
                onAddReplyListener.onFail(failCode,Message);

            }
        });
        // The request is sent only after the adapter is registered; its outcome comes through
        // onAddReplyListener, never as a return value.
        replyNet.addReply(memberId,schoolmemberId,Content,Name,AudioUrl,type);
    }

    /**************************************************************************************
     * 获取消息列表
     * 参数: memberId
     * schoolmemberid 学校id
     * type 消息搜索方向; 1.管理员消息列表 ;其他 : 老师消息列表
     **************************************************************************************/
    public  void getReplyMessage(int memberId,int schoolmemberid, int type , final OnGetReplyListListener onGetReplyListListener){
        // Same pattern as addReply: a fresh ReplyNet with its own listener for this one request.
        ReplyNet replyNet =new ReplyNet();
        replyNet.context=context;
        replyNet.setOnReplyListener(new ReplyNet.OnReplyListener() {
            @Override
            public void onAddReplySuccess(ReplyModel replyModel) {

            }

            @Override
            public void onGetReplyListSuccess(List<ReplyModel> replyModels) {
                // The list ReplyNet reports is handed over as is, with no filtering or copying
                // here.
                onGetReplyListListener.onSuccess(replyModels);
            }

            @Override
            public void onSetReplySuccess(int status, String Message) {

            }

            @Override
            public void onFail(int failCode, String Message) {
                onGetReplyListListener.onFail(failCode,Message);

            }
        });
        // The result arrives later through onGetReplyListListener; this method returns nothing.
        replyNet.getReplyList(memberId,schoolmemberid,type);
    }

    /**
     * Caller-facing result for addReply: onSuccess receives the ReplyModel that ReplyNet reports,
     * and onFail receives ReplyNet's code and message.
     */
    public interface OnAddReplyListener {
        public void onSuccess(ReplyModel replyModel);

        public void onFail(int failCode, String Message);
    }

    /**
     * Caller-facing result for getReplyMessage, with the same failure shape as OnAddReplyListener.
     */
    public interface  OnGetReplyListListener{
        public void onSuccess(List<ReplyModel> replyModels);

        public void onFail(int failCode,String Message);
    }
    /**
     * Only stores the Context; no network object exists until a method is called.
     */
    public ReplyBiz(Context context) {
        this.context = context;
    }



}
