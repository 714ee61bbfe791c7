/*
 * Wraps three TopicNet requests (reading one post, reading a page of posts and publishing a post)
 * behind single-purpose listeners. Each method builds its own TopicNet, gives it the context,
 * registers an adapter, then starts the request, so no state is shared between calls. Each adapter
 * forwards the callback for its own request plus every OnFailure, and leaves the other callbacks
 * empty.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.TopicModel;
import com.fenbevia.bestreadingforteacher.Network.TopicNet;

import java.util.List;

public class TopicBiz {
    private Context context;

    public TopicBiz(Context context) {
        this.context = context;
    }

    /******************************************读取帖子信息****************************************************/
    public interface OnGetTopicListener {
        void OnSuccess(TopicModel topicModel);

        void OnFail(int Error, String Msg);
    }

    /**
     * The adapter is registered before the request starts; the TopicModel from GetTopic goes to
     * OnSuccess unchanged, and a failure keeps its code and message.
     */
    public void getTopic(int Topicid, final OnGetTopicListener onGetTopicListener) {
        TopicNet topicNet = new TopicNet();
        topicNet.context = context;
        topicNet.setOnTopicListener(new TopicNet.OnTopicListener() {
            @Override
            public void GetTopic(TopicModel topicModel) {
                onGetTopicListener.OnSuccess(topicModel);
            }

            @Override
            public void GetTopicList(List<TopicModel> topicModelList) {

            }

            @Override
            public void OnFailure(int Error, String Msg) {
                onGetTopicListener.OnFail(Error, Msg);
            }

            @Override
            public void AddTopic(int ReplyCount, int HotStatus) {

            }
        });
        topicNet.getTopic(Topicid);
    }

    /******************************************读取帖子列表****************************************************/
    public interface OnGetTopicListListener {
        void OnSuccess(List<TopicModel> topicModelList);

        void OnFail(int Error, String Msg);
    }

    /**
     * Page index and row count go to TopicNet as given, and the list from GetTopicList is handed
     * to the caller as is; list results are the only success this adapter forwards.
     */
    public void getTopicList(int topictypeid, int pageindex, int rowcount, final OnGetTopicListListener onGetTopicListListener) {
        TopicNet topicNet = new TopicNet();
        topicNet.context = context;
        topicNet.setOnTopicListener(new TopicNet.OnTopicListener() {
            @Override
            public void GetTopic(TopicModel topicModel) {
            }

            @Override
            public void GetTopicList(List<TopicModel> topicModelList) {
                onGetTopicListListener.OnSuccess(topicModelList);
            }

            @Override
            public void OnFailure(int Error, String Msg) {
                onGetTopicListListener.OnFail(Error, Msg);
            }

            @Override
            public void AddTopic(int ReplyCount, int HotStatus) {

            }
        });
        topicNet.getTopicList(topictypeid, pageindex, rowcount);
    }

    /**************************************发布新帖子********************************************************************/
    public interface OnAddTopicListener {
        void OnSuccess(int ReplyCount, int HotStatus);

        void OnFail(int Error, String Msg);
    }

    /**
     * TopicProBiz calls this only after its uploads have finished, passing picture names each
     * followed by a semicolon. The reply count and hot status from AddTopic become the success
     * values.
     */
    public void addTopic(int MemberID, String Title, String Content, String PictureNames, String AudioFilename, int AudioLength, final OnAddTopicListener onAddTopicListener) {
        TopicNet topicNet = new TopicNet();
        topicNet.context = context;
        topicNet.setOnTopicListener(new TopicNet.OnTopicListener() {
            @Override
            public void GetTopic(TopicModel topicModel) {
            }

            @Override
            public void GetTopicList(List<TopicModel> topicModelList) {
            }

            @Override
            public void OnFailure(int Error, String Msg) {
                onAddTopicListener.OnFail(Error, Msg);
            }

            @Override
            public void AddTopic(int ReplyCount, int HotStatus) {
                onAddTopicListener.OnSuccess(ReplyCount, HotStatus);
            }
        });
        topicNet.AddTopic(MemberID, Title, Content, PictureNames, AudioFilename, AudioLength);
    }
}
