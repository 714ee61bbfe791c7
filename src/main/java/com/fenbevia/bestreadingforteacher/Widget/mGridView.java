/*
 * GridView whose height is measured against a very large AT_MOST bound, so it takes the full
 * height of all its rows instead of scrolling within a fixed height.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class mGridView extends GridView {

    public mGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public mGridView(Context context) {
        super(context);
    }

    public mGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the height spec is replaced; the width spec from the parent is passed through
        // unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
