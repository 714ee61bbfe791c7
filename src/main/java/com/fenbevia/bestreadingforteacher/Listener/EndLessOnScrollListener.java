package com.fenbevia.bestreadingforteacher.Listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

//这个抽象类可以处理加载的逻辑
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Count of onLoadMore calls so far; the first call passes 1, so page numbering starts at 1 and
     * never resets.
     */
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    private int visibleItemCount;
    private int firstVisibleItem;
    // 数据集中的总项目数。
    private int totalItemCount;

    private LinearLayoutManager mLinearLayoutManager;


    //在构造函数中 , 供外部调用时提供布局管理器
    public EndLessOnScrollListener(LinearLayoutManager mLinearLayoutManager) {
        this.mLinearLayoutManager = mLinearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        //在滑动期间判断是否到底部了 , 先计算那些必备的值
        // visibleItemCount 是当前屏幕显示的总数量
        visibleItemCount = recyclerView.getChildCount();
        //totalItemCount 是屏幕数量加上隐藏于上下的数量
        totalItemCount = mLinearLayoutManager.getItemCount();
        // 获取当前开始显示的索引位置
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // Growth in the adapter's item count is the only signal that a load finished; if a
            // load returns nothing, loading stays true and no further page is ever requested.
            if (totalItemCount > previousTotal) {
                //说明数据已加载结束
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        //visibleItemCount + 开始索引与总长度相等时 , 说明已经到了尾部了
        if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
            currentPage += 1;
            onLoadMore(currentPage);
            // Set after the callback so repeated scroll events do not request the same page again
            // before new items arrive.
            loading = true;
        }
    }

    //当拉到底部的时候 , 加载下一个页面到RecyclerView
    public abstract void onLoadMore(int currentPage);
}
