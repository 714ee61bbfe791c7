/*
 * Builds the whole bar in code on a RelativeLayout: four child views are created and placed with
 * layout rules, sized in density-independent pixels through dip, and set up once from the layout's
 * TopBar attributes in the constructor. Afterwards the setters and the two isShow methods change
 * the texts and the menu views' visibility directly, overriding what the attributes chose. Every
 * tap on the arrow, the icon or the menu text is routed through the single onViewClickListener
 * field.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.R;

/**
 * Title bar: a go-back arrow on the left, the title in the middle, and a menu on the right shown as
 * an icon or as text. Layouts set them with the TopBar attributes (title, showGoBack, menuIcon,
 * menuText); taps on the arrow and the menu go to the OnViewClickListener.
 */
public class TopBar extends RelativeLayout {

    private TextView tv_GoBack;//返回
    private TextView tv_Title;//标题
    private ImageView iv_Menu;//菜单图标
    private TextView tv_Menu;//菜单文字

    /**
     * Stays null until setOnClickListener is called; taps before that are ignored by the null
     * checks in the click handlers.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void OnGoBackClick();

        void OnMenuClick();
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal padding shared by the arrow, icon and menu text; with density 2.0 it is 24
        // px.
        int padding = dip(12);
        setBackgroundColor(getResources().getColor(R.color.widget_bar_background));
        setMinimumHeight(dip(48));

        tv_GoBack = new TextView(context);
        tv_GoBack.setText("‹");
        tv_GoBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        tv_GoBack.setTextColor(getResources().getColor(R.color.widget_bar_text));
        tv_GoBack.setGravity(Gravity.CENTER);
        tv_GoBack.setPadding(padding, 0, padding, 0);
        tv_GoBack.setContentDescription("返回");
        // The arrow gets a fixed 48dp height, the same as the bar's minimum, so the whole bar
        // height is its touch area.
        LayoutParams goBackParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dip(48));
        goBackParams.addRule(ALIGN_PARENT_LEFT);
        goBackParams.addRule(CENTER_VERTICAL);
        addView(tv_GoBack, goBackParams);

        tv_Title = new TextView(context);
        tv_Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_Title.setTextColor(getResources().getColor(R.color.widget_bar_text));
        tv_Title.setSingleLine(true);
        tv_Title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // The title is centered in the bar, so equal 56dp margins on both sides keep it clear of
        // the 48dp arrow and menu slots; with a single line, a long title is cut off within them.
        titleParams.leftMargin = dip(56);
        titleParams.rightMargin = dip(56);
        addView(tv_Title, titleParams);

        iv_Menu = new ImageView(context);
        iv_Menu.setPadding(padding, padding, padding, padding);
        iv_Menu.setContentDescription("菜单");
        // A 48dp square with 12dp padding on every side leaves 24dp for the icon image.
        LayoutParams menuIconParams = new LayoutParams(dip(48), dip(48));
        menuIconParams.addRule(ALIGN_PARENT_RIGHT);
        menuIconParams.addRule(CENTER_VERTICAL);
        addView(iv_Menu, menuIconParams);

        tv_Menu = new TextView(context);
        tv_Menu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_Menu.setTextColor(getResources().getColor(R.color.widget_bar_text));
        tv_Menu.setGravity(Gravity.CENTER);
        tv_Menu.setPadding(padding, 0, padding, 0);
        LayoutParams menuTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dip(48));
        menuTextParams.addRule(ALIGN_PARENT_RIGHT);
        menuTextParams.addRule(CENTER_VERTICAL);
        // The menu text is aligned to the same right-hand slot as the icon, so the two sit on top
        // of each other; their visibility decides which one the user sees.
        addView(tv_Menu, menuTextParams);

        // The styled attributes are read in one pass and the TypedArray is recycled below once
        // every value has been taken.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        tv_Title.setText(arr.getString(R.styleable.TopBar_title));
        // With no showGoBack attribute the arrow is shown.
        tv_GoBack.setVisibility(arr.getBoolean(R.styleable.TopBar_showGoBack, true) ? VISIBLE : GONE);
        Drawable menuIcon = arr.getDrawable(R.styleable.TopBar_menuIcon);
        if (menuIcon == null) {
            // A menu shown from code without an icon in the layout gets the system "add" icon.
            iv_Menu.setImageResource(android.R.drawable.ic_menu_add);
            // Hidden until isShowMenu(true) is called.
            iv_Menu.setVisibility(GONE);
        } else {
            iv_Menu.setImageDrawable(menuIcon);
            iv_Menu.setVisibility(VISIBLE);
        }
        String menuText = arr.getString(R.styleable.TopBar_menuText);
        tv_Menu.setText(menuText);
        // getString returns null when menuText is not set, so both a missing and an empty text
        // leave the menu text hidden.
        tv_Menu.setVisibility(menuText == null || menuText.length() == 0 ? GONE : VISIBLE);
        arr.recycle();

        tv_GoBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.OnGoBackClick();
                }
            }
        });
        // One listener serves both menu views, so a tap on either reports OnMenuClick.
        OnClickListener menuClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.OnMenuClick();
                }
            }
        };
        iv_Menu.setOnClickListener(menuClick);
        tv_Menu.setOnClickListener(menuClick);
    }

    /**
     * Overloads View.setOnClickListener by parameter type: it only stores the listener for the
     * arrow and menu taps and sets no click handler on the bar itself, while passing a
     * View.OnClickListener still reaches the inherited method.
     */
    public void setOnClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void setTitle(String title) {
        tv_Title.setText(title);
    }

    /**
     * Only changes the text; if the attributes left the menu text hidden, it appears only after
     * isShowMenutext(true).
     */
    public void setMenuText(String text) {
        tv_Menu.setText(text);
    }

    //显示或隐藏菜单图标
    public void isShowMenu(boolean isShow) {
        // Shows whichever drawable the constructor set, the layout's icon or the system add icon.
        iv_Menu.setVisibility(isShow ? VISIBLE : GONE);
    }

    //显示或隐藏菜单文字
    public void isShowMenutext(boolean isShow) {
        tv_Menu.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Adds 0.5 before truncating so the result is rounded to the nearest pixel: at density 2.625,
     * 12dp is 31.5 + 0.5 = 32 px, where plain truncation would give 31.
     */
    private int dip(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
