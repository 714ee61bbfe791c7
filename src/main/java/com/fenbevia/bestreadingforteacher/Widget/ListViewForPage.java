/*
 * A ListView that asks a listener for the next page once scrolling comes to rest with the last
 * item visible. While that load runs it shows a footer. setLoadCompleted removes the footer and
 * re-arms the check, and mIsLoading blocks repeated requests in between.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.fenbevia.bestreadingforteacher.R;

public class ListViewForPage extends ListView implements AbsListView.OnScrollListener {

    /**
     * Inflated once without a parent, so the same view can be added and removed on every load.
     */
    private View mFootView;
    /**
     * 当前是否正在加载数据
     */
    private boolean mIsLoading = false;
    /**
     * ListView中item的总数
     */
    private int mTotalItemCount;
    /**
     * 加载更多数据接口
     */
    private OnLoadMoreListener mLoadMoreListener;

    private Context mContext;

    public ListViewForPage(Context context) {
        super(context);
        init(context);
    }

    public ListViewForPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListViewForPage(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;
        mFootView = LayoutInflater.from(context).inflate(
                R.layout.item_listview_foot, null);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {

        //当ListView停止滚动并且滚动到底部的时候
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // mTotalItemCount comes from the latest onScroll. For example, with 20 items the load
        // fires when position 19 is the last visible one and the list is idle.
        if(!mIsLoading &&
                scrollState == OnScrollListener.SCROLL_STATE_IDLE &&
                lastVisiblePosition == mTotalItemCount - 1){
            //如果没有正在加载数据,ListView停止滚动,并且滚动的位置是最底部
            mIsLoading = true;
            // 将脚布局添加到listview的底部
            addFooterView(mFootView);

            // The listener is optional. Without one, mIsLoading stays true until setLoadCompleted
            // is called.
            if(mLoadMoreListener != null){
                mLoadMoreListener.onloadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        //记录ListView的总条目数
        this.mTotalItemCount = totalItemCount;
    }

    /**
     * 设置接口回调
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * 当前加载数据完成
     */
    public void setLoadCompleted(){
        // Must be called after every load, or no further page is ever requested.
        mIsLoading = false;
        //将原先添加的脚布局删除,下一次滚动到底部的时候,继续加载
        removeFooterView(mFootView);
    }

    /**
     * 当前需要加载的数据接口
     */
    public interface OnLoadMoreListener {
        public abstract void onloadMore();
    }
}
