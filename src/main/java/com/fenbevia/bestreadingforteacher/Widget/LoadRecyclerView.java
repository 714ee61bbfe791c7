/*
 * A RecyclerView scroll listener for a LinearLayoutManager that counts pages and calls onLoadMore
 * when the end is near. Subclasses implement onLoadMore.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Recyclerview 加载更多
 */
public abstract class LoadRecyclerView extends RecyclerView.OnScrollListener{

    private int Page = 0;

    private int previousTotal = 0;

    private boolean loading = true;

    private LinearLayoutManager mLinearLayoutManager;

    private int ShowItemCount;

    private int ItemCount;
    private int firstItem;

    public LoadRecyclerView(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * 当加载recyclerview 的滚动
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // ItemCount holds the attached child views, while ShowItemCount holds the adapter's total
        // items.
        ItemCount = recyclerView.getChildCount();

        ShowItemCount = mLinearLayoutManager.getItemCount();

        firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // The pending load counts as finished once the total grows past the previous total.
        if (loading && ShowItemCount > previousTotal) {
            loading = false;
            previousTotal = ShowItemCount;
        }
        // For example, a total of 20, 8 children and first item 12 gives 12 >= 12, so Page becomes
        // 1 and onLoadMore(1) is called.
        if (!loading && (ShowItemCount - ItemCount) <= firstItem) {
            Page++;
            onLoadMore(Page);
            loading = true;
        }

    }

    public abstract void onLoadMore(int currentPage);

}
