/*
 * A ListView with a permanent footer whose loading area stays hidden until scrolling stops at the
 * very end. It then shows that area and calls IloadListener.onLoad, and loadComplete hides it
 * again. onMeasure makes the list take the full height of its rows.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.R;

public class LoadListView_onMeasure extends ListView implements AbsListView.OnScrollListener {
    private View footer;
    int totalItemCount;
    int lastVisibieItem;
    boolean isLoading;
    IloadListener iLoadListener;


    private TextView tv_TiShi;

    public LoadListView_onMeasure(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public LoadListView_onMeasure(Context context) {
        super(context);
        initView(context);

    }

    public LoadListView_onMeasure(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        footer = inflater.inflate(R.layout.item_loadingview_bottom, null);

        // The footer is always attached; only its footer_layout part is toggled, so the total
        // count includes the footer row.
        footer.findViewById(R.id.footer_layout).setVisibility(View.GONE);//隐藏加载状态视图
        tv_TiShi = (TextView) footer.findViewById(R.id.tv_TiShi);
        this.addFooterView(footer);
        this.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // lastVisibieItem is first plus visible count; for example, first 15, visible 5 and total
        // 20 gives 20 == 20, so the load fires. setInterface must be called before the end is
        // reached, since iLoadListener is used without a check.
        if (totalItemCount == lastVisibieItem && scrollState == SCROLL_STATE_IDLE && !isLoading) {
            isLoading = true;

            footer.findViewById(R.id.footer_layout).setVisibility(View.VISIBLE);//显示加载状态视图
            iLoadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastVisibieItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public void setInterface(IloadListener iLoadListener) {
        this.iLoadListener = iLoadListener;
    }

    public interface IloadListener {
        void onLoad();
    }

    public void loadComplete() {
        isLoading = false;
        footer.findViewById(R.id.footer_layout).setVisibility(View.GONE);
    }

    /**
     * Sets the hint text inside the footer.
     */
    public void setLoadingText(String loadingText) {
        tv_TiShi.setText(loadingText);
    }

    /**
     * 重写该方法，达到使ListView适应ScrollView的效果
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 gives the largest size a MeasureSpec can hold. The
        // ListView then measures every row, and its height matches its content inside a scroll
        // container.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
