/*
 * Builds its three children in code, each a square 40 dp wide, with the amount text between the
 * buttons. Limits apply only on button taps: setAmout and setMaxValue store their values as given,
 * and neither one notifies the listener.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.R;

/**
 * Counter with "-" and "+" buttons around the amount, kept between 1 and the maximum. Each change
 * made with the buttons goes to the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;//当前数量
    private int maxValue = Integer.MAX_VALUE;//最大数量

    private Button btnDecrease;
    private TextView tvAmount;
    private Button btnIncrease;

    private OnAmountChangeListener mListener;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts dp to pixels; at density 2.0, each child is 80 px square.
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        addView(btnDecrease, new LayoutParams(size, size));

        tvAmount = new TextView(context);
        tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvAmount.setTextColor(getResources().getColor(R.color.widget_text_dark));
        tvAmount.setGravity(Gravity.CENTER);
        addView(tvAmount, new LayoutParams(size, size));

        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnIncrease, new LayoutParams(size, size));

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Shows the starting amount of 1 until setAmout is called.
        tvAmount.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    //设置当前数量，不通知监听
    public void setAmout(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            // At the floor the value stays put, but the listener is still called; for example,
            // tapping "-" at amount 1 reports 1 again.
            if (amount > 1) {
                amount--;
            }
        } else if (v == btnIncrease) {
            // An amount set above the maximum with setAmout is not pulled back: with max 3 and
            // amount 5, "+" leaves 5 and "-" gives 4.
            if (amount < maxValue) {
                amount++;
            }
        }
        tvAmount.setText(String.valueOf(amount));
        // The listener is optional; without one, taps only update the text.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }
}
