package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.R;

/**
 * 缺省页: covers a screen's content while it loads, when the network failed or when there is
 * nothing to show. ShowStateView switches the state and resets the hint and button to that
 * state's defaults; the screens then change the hint with setTiShiText and the button text with
 * setBtnTxt. In ShowView it shows nothing and lets touches through, even while visible.
 */
public class StateView extends FrameLayout {

    private ProgressBar pb_Loading;
    private TextView tv_TiShi;//提示文字
    private Button btn_State;//重试按钮

    private StateType state = StateType.ShowView;
    private OnBtnClickListener onBtnClickListener;

    public interface OnBtnClickListener {
        void OnBtnClick();
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout LL_Content = new LinearLayout(context);
        LL_Content.setOrientation(LinearLayout.VERTICAL);
        LL_Content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The content column wraps its children and sits in the middle of the frame.
        addView(LL_Content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        pb_Loading = new ProgressBar(context);
        LL_Content.addView(pb_Loading, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tv_TiShi = new TextView(context);
        tv_TiShi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_TiShi.setTextColor(getResources().getColor(R.color.widget_text_gray));
        tv_TiShi.setGravity(Gravity.CENTER);
        // 16 dp in pixels, truncated; at density 3.0 this is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tv_TiShi.setPadding(padding, padding, padding, padding);
        LL_Content.addView(tv_TiShi, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        btn_State = new Button(context);
        LL_Content.addView(btn_State, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        btn_State.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onBtnClickListener != null) {
                    onBtnClickListener.OnBtnClick();
                }
            }
        });

        // The view starts with nothing shown, no background, and touches passing through.
        ShowStateView(StateType.ShowView, context);
    }

    /**
     * Shows the state: Loading (spinner and hint), NullNetwork and NullContent (hint and button),
     * or ShowView (nothing). The view's own visibility is left to the caller.
     */
    public void ShowStateView(StateType stateType, Context context) {
        // Stored first, so getState always reports the last state asked for.
        this.state = stateType;
        switch (stateType) {
            case Loading:
                setContent(true, "正在加载…", null);
                break;
            case NullNetwork:
                setContent(false, "加载失败，请检查网络后重试", "重新加载");
                break;
            case NullContent:
                setContent(false, "暂无内容", "刷新");
                break;
            default:
                // ShowView, and any state without its own case, hides the spinner, the hint and
                // the button.
                setContent(false, null, null);
                break;
        }
        boolean covering = stateType != StateType.ShowView;
        if (covering) {
            setBackgroundColor(getResources().getColor(R.color.widget_state_background));
        } else {
            // Removes the covering color so the content underneath shows again.
            setBackground(null);
        }
        // While it covers the content it also takes the touches meant for it.
        setClickable(covering);
    }

    /**
     * A null hint or button text hides that view. The text is still set, so a later setTiShiText
     * or setBtnTxt changes the text but not the visibility.
     */
    private void setContent(boolean loading, String tiShi, String btnText) {
        pb_Loading.setVisibility(loading ? VISIBLE : GONE);
        tv_TiShi.setText(tiShi);
        tv_TiShi.setVisibility(tiShi == null ? GONE : VISIBLE);
        btn_State.setText(btnText);
        btn_State.setVisibility(btnText == null ? GONE : VISIBLE);
    }

    public StateType getState() {
        return state;
    }

    /**
     * Only the text changes. A hint hidden by the current state stays hidden.
     */
    public void setTiShiText(String text) {
        tv_TiShi.setText(text);
    }

    /**
     * In Loading and ShowView the button is hidden, so the new text does not show until a state
     * with a button.
     */
    public void setBtnTxt(String text) {
        btn_State.setText(text);
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }
}
