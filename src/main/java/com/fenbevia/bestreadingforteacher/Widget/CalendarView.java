/*
 * Builds a title row (previous arrow, month label, next arrow) above a MonthPager, all in code.
 * show() installs an adapter that makes the CalendarFragment for a position from the same index of
 * its three inputs. Every page change, whether by swipe or by arrow, reaches setMonthTitle through
 * onPageSelected, which rewrites the label and hides the arrow at either end. Until show() runs,
 * the pager has no adapter and the label is empty.
 */
package com.fenbevia.bestreadingforteacher.Widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.CalendarFragment;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

/**
 * 阅读日历: a student's reading calendar, one CalendarFragment per month in a pager with the month
 * as its title and arrows to the month before and after. show() opens on the last month given.
 */
public class CalendarView extends LinearLayout {

    private TextView tv_Last;//上个月
    private TextView tv_Month;//当前年月
    private TextView tv_Next;//下个月
    private ViewPager mViewPager;

    /**
     * Parallel to months and to the readLists passed to show, so one index is one page; both are
     * kept only for the title.
     */
    private int[] years;
    private int[] months;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout LL_Title = new LinearLayout(context);
        LL_Title.setOrientation(HORIZONTAL);
        LL_Title.setGravity(Gravity.CENTER_VERTICAL);
        tv_Last = titleText(context, "‹");
        tv_Month = titleText(context, "");
        tv_Next = titleText(context, "›");
        LL_Title.addView(tv_Last, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LL_Title.addView(tv_Month, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LL_Title.addView(tv_Next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(LL_Title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mViewPager = new MonthPager(context);
        // Fragments are put into the pager by its id, so every calendar needs its own.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tv_Last.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index, so a tap past either end stays on the edge month.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        });
        tv_Next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and arrow taps alike, so the title is set in one place.
                setMonthTitle(position);
            }
        });
    }

    private TextView titleText(Context context, String text) {
        TextView textView = new TextView(context);
        // Gives 10 dp vertical and 20 dp horizontal padding (for example, 30 and 60 px at density
        // 3), which widens each arrow's tap area.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(getResources().getColor(R.color.widget_text_dark));
        textView.setText(text);
        return textView;
    }

    /**
     * Shows the months: entry i of years, months (1 to 12) and readLists is one page, oldest first.
     */
    public void show(FragmentManager fragmentManager, Context context, final int[] years, final int[] months, final List<List<ReadModel>> readLists) {
        this.years = years;
        this.months = months;
        // FragmentStatePagerAdapter destroys pages far from the current one and calls getItem
        // again when they return, so each page is rebuilt from the captured arrays.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                CalendarFragment calendarFragment = new CalendarFragment();
                calendarFragment.setStudentModel(years[position], months[position], readLists.get(position));
                return calendarFragment;
            }

            @Override
            public int getCount() {
                return years.length;
            }
        });
        // show needs at least one month; with empty arrays, setMonthTitle(-1) below throws
        // ArrayIndexOutOfBoundsException.
        mViewPager.setCurrentItem(years.length - 1);
        // onPageSelected fires only when the page changes, so with a single month, where the last
        // page is already page 0, the title would otherwise stay blank.
        setMonthTitle(years.length - 1);
    }

    private void setMonthTitle(int position) {
        tv_Month.setText(years[position] + "年" + months[position] + "月");
        // INVISIBLE rather than GONE keeps each arrow's space, so the month label stays centered.
        // For example, with three months, position 0 hides "‹" and position 2 hides "›".
        tv_Last.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        tv_Next.setVisibility(position < years.length - 1 ? VISIBLE : INVISIBLE);
    }

    /**
     * ViewPager as tall as its tallest month, so it can sit in a list header with wrap_content.
     */
    private static class MonthPager extends ViewPager {

        MonthPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Children exist only for loaded pages (the current one and its neighbours), so the
            // height follows the tallest of those; with no pages yet, it is 0.
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Each child is measured with unbounded height, and the pager then takes the largest
            // height exactly; for example, pages of 300 and 360 px give 360.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
