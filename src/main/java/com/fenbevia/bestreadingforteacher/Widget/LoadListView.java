package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.R;

/**
 * ListView that asks for the next page when it is scrolled to the bottom, showing a loading footer
 * until loadComplete. It is the scrolling counterpart of LoadListView_onMeasure.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {
    private LinearLayout footer_layout;
    int totalItemCount;
    int lastVisibieItem;
    boolean isLoading;
    IloadListener iLoadListener;

    private TextView tv_TiShi;

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 10 dp in pixels, truncated; at density 2.0 this is 20 px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        footer_layout = new LinearLayout(context);
        footer_layout.setOrientation(LinearLayout.HORIZONTAL);
        footer_layout.setGravity(Gravity.CENTER);
        footer_layout.setPadding(padding, padding, padding, padding);
        footer_layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        tv_TiShi = new TextView(context);
        tv_TiShi.setText("正在加载…");
        tv_TiShi.setTextColor(getResources().getColor(R.color.widget_text_gray));
        tv_TiShi.setPadding(padding, 0, 0, 0);
        footer_layout.addView(tv_TiShi);
        // The footer wraps its layout so that hiding the layout leaves no gap under the rows.
        LinearLayout footer = new LinearLayout(context);
        footer.addView(footer_layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer_layout.setVisibility(View.GONE);//隐藏加载状态视图
        // The footer is not selectable and counts as the last item, so onScroll's totalItemCount
        // includes it and reaching it means the end of the rows.
        this.addFooterView(footer, null, false);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // lastVisibieItem is one past the last visible position, so when it equals the total the
        // footer is on screen.
        if (totalItemCount == lastVisibieItem && scrollState == SCROLL_STATE_IDLE && !isLoading) {
            // Set before onLoad so that another idle scroll at the bottom asks for no second page
            // until loadComplete.
            isLoading = true;
            footer_layout.setVisibility(View.VISIBLE);//显示加载状态视图
            // setInterface must have been called before the user can reach the bottom; a null
            // listener throws a NullPointerException here.
            iLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 10 and 8 visible gives 18.
        this.lastVisibieItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public void setInterface(IloadListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }

    public interface IloadListener {
        void onLoad();
    }

    /**
     * Until this is called, no further page is asked for.
     */
    public void loadComplete() {
        isLoading = false;
        footer_layout.setVisibility(View.GONE);
    }

    public void setLoadingText(String loadingText) {
        tv_TiShi.setText(loadingText);
    }
}
