/*
 * LinearLayout that derives its height from its width and a width-to-height ratio read from XML
 * attributes. The ratio is read in each constructor, and onMeasure applies it only when the parent
 * gives an exact width; other width modes measure as a normal LinearLayout.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenbevia.bestreadingforteacher.R;

/**
 * 按宽高比例确定高度的LinearLayout
 */
public class mLinearLayout_BiLi extends LinearLayout {

    /**
     * Width divided by height; the default 2.0 makes the content half as tall as it is wide.
     */
    private float mPicRitio = 2.0f;

    public mLinearLayout_BiLi(Context context) {
        super(context);

        // Without an AttributeSet no XML values are read, so both reads are likely the default 0
        // and the default ratio is then kept. This TypedArray is also never recycled.
        TypedArray a = context.obtainStyledAttributes(R.styleable.mLinearLayout_BiLi);
        // Index 1 is read as the width part and index 0 as the height part of the ratio.
        float widthRitio = a.getFloat(1, 0);
        float heightRatio = a.getFloat(0, 0);
        if (widthRitio > 0 && heightRatio > 0) {
            mPicRitio = widthRitio / heightRatio;
        }
    }

    public mLinearLayout_BiLi(Context context, AttributeSet attrs) {
        super(context, attrs);

        /**
         * 获得我们所定义的自定义样式属性
         */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.mLinearLayout_BiLi);
        float widthRitio = a.getFloat(1, 0);
        float heightRatio = a.getFloat(0, 0);
        // A height ratio of 0, or a missing attribute, keeps the default ratio.
        if (widthRitio > 0 && heightRatio > 0) {
            mPicRitio = widthRitio / heightRatio;
        }
        a.recycle();
    }

    public mLinearLayout_BiLi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        /**
         * 获得我们所定义的自定义样式属性
         */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.mLinearLayout_BiLi);
        float widthRitio = a.getFloat(1, 0);
        float heightRatio = a.getFloat(0, 0);
        if (widthRitio > 0 && heightRatio > 0) {
            mPicRitio = widthRitio / heightRatio;
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only an exact width can fix the height; wrap_content and other modes fall through to
        // LinearLayout.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // 宽度确定, 算高度
            int width = MeasureSpec.getSize(widthMeasureSpec);
            width = width - getPaddingLeft() - getPaddingRight();
            // Worked example: exact width 600 with 10 padding on each side gives 580 content; at
            // ratio 2.0 the height is (int)(290 + 0.5) = 290, plus 20 padding = 310.
            int height = (int) (width / mPicRitio + 0.5f);
            height = height + getPaddingBottom() + getPaddingTop();

            // 子view的宽度, 由measureChildren根据padding值减掉
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

            // Children get the full 600 by 310 specs; measureChildren subtracts this layout's
            // padding for each child.
            measureChildren(widthMeasureSpec, heightMeasureSpec);

            setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height);
        } else {
            // Falls back to normal LinearLayout measuring, so the ratio has no effect here.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
