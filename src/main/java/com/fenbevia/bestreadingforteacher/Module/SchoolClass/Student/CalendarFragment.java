/*
 * Draws one month as a grid of 42 numbered cells and highlights the days that have reading
 * records. The owner must call setStudentModel with the year, the 1-based month and the records
 * before the view is created. onCreateView then runs initVariables, which takes the day count and
 * the first weekday from Tool, and initViews, which looks up the cells, writes the day numbers and
 * calls setDay to mark the record days. setDay is public, so it can re-mark cells after the view
 * exists.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class CalendarFragment extends Fragment {

    private View view;
    /**
     * 42 cells, enough for six rows of seven; each cell is looked up in initViews.
     */
    private TextView[] tv_Item=new TextView[42];
    /**
     * Number of days in the displayed month, taken from the array returned by Tool.getMonthCount.
     */
    private int MonthCount;
    /**
     * Result of Tool.getWeek for the first day of the month, used as the 1-based cell position of
     * day 1.
     */
    private int Weed;
    /**
     * Per-month day counts for Year, indexed from 0, hence the Month-1 lookup.
     */
    private int[] MonthCounts;
    private int Year;
    private int Month;
    private List<ReadModel> readModelList;

    public CalendarFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.dialog_calendar_month, container, false);
        ButterKnife.bind(this, view);
        initVariables();
        initViews();
        loadData();
        return view;
    }

    /**
     * Reads Year and Month, so setStudentModel must already have run; a Month of 0 would index at
     * -1 and throw.
     */
    private void initVariables() {
        MonthCounts = Tool.getMonthCount(Year);
        MonthCount = MonthCounts[Month-1];
        // For example, a value of 3 places day 1 in cell index 2.
        Weed = Tool.getWeek(Year,Month,1);
    }

    private void initViews() {
        tv_Item[0] =(TextView)view.findViewById(R.id.tv_Item1);
        tv_Item[1] =(TextView)view.findViewById(R.id.tv_Item2);
        tv_Item[2] =(TextView)view.findViewById(R.id.tv_Item3);
        tv_Item[3] =(TextView)view.findViewById(R.id.tv_Item4);
        tv_Item[4] =(TextView)view.findViewById(R.id.tv_Item5);
        tv_Item[5] =(TextView)view.findViewById(R.id.tv_Item6);
        tv_Item[6] =(TextView)view.findViewById(R.id.tv_Item7);
        tv_Item[7] =(TextView)view.findViewById(R.id.tv_Item8);
        tv_Item[8] =(TextView)view.findViewById(R.id.tv_Item9);
        tv_Item[9] =(TextView)view.findViewById(R.id.tv_Item10);
        tv_Item[10] =(TextView)view.findViewById(R.id.tv_Item11);
        tv_Item[11] =(TextView)view.findViewById(R.id.tv_Item12);
        tv_Item[12] =(TextView)view.findViewById(R.id.tv_Item13);
        tv_Item[13] =(TextView)view.findViewById(R.id.tv_Item14);
        tv_Item[14] =(TextView)view.findViewById(R.id.tv_Item15);
        tv_Item[15] =(TextView)view.findViewById(R.id.tv_Item16);
        tv_Item[16] =(TextView)view.findViewById(R.id.tv_Item17);
        tv_Item[17] =(TextView)view.findViewById(R.id.tv_Item18);
        tv_Item[18] =(TextView)view.findViewById(R.id.tv_Item19);
        tv_Item[19] =(TextView)view.findViewById(R.id.tv_Item20);
        tv_Item[20] =(TextView)view.findViewById(R.id.tv_Item21);
        tv_Item[21] =(TextView)view.findViewById(R.id.tv_Item22);
        tv_Item[22] =(TextView)view.findViewById(R.id.tv_Item23);
        tv_Item[23] =(TextView)view.findViewById(R.id.tv_Item24);
        tv_Item[24] =(TextView)view.findViewById(R.id.tv_Item25);
        tv_Item[25] =(TextView)view.findViewById(R.id.tv_Item26);
        tv_Item[26] =(TextView)view.findViewById(R.id.tv_Item27);
        tv_Item[27] =(TextView)view.findViewById(R.id.tv_Item28);
        tv_Item[28] =(TextView)view.findViewById(R.id.tv_Item29);
        tv_Item[29] =(TextView)view.findViewById(R.id.tv_Item30);
        tv_Item[30] =(TextView)view.findViewById(R.id.tv_Item31);
        tv_Item[31] =(TextView)view.findViewById(R.id.tv_Item32);
        tv_Item[32] =(TextView)view.findViewById(R.id.tv_Item33);
        tv_Item[33] =(TextView)view.findViewById(R.id.tv_Item34);
        tv_Item[34] =(TextView)view.findViewById(R.id.tv_Item35);
        tv_Item[35] =(TextView)view.findViewById(R.id.tv_Item36);
        tv_Item[36] =(TextView)view.findViewById(R.id.tv_Item37);
        tv_Item[37] =(TextView)view.findViewById(R.id.tv_Item38);
        tv_Item[38] =(TextView)view.findViewById(R.id.tv_Item39);
        tv_Item[39] =(TextView)view.findViewById(R.id.tv_Item40);
        tv_Item[40] =(TextView)view.findViewById(R.id.tv_Item41);
        tv_Item[41] =(TextView)view.findViewById(R.id.tv_Item42);
        // Day i+1 goes into cell Weed-1+i; with Weed 3 and 31 days the cells run from index 2 to
        // 32, leaving the others blank.
        for (int i = 0; i < MonthCount; i++) {
            tv_Item[Weed - 1+i].setText(""+(i + 1));
        }
        setDay();
    }

    /**
     * Marks the cell of each record's day, by background and text colour. Weed+day-2 is the same
     * cell that initViews gave that day number, so day 5 with Weed 3 lands in index 6.
     */
    public void setDay(){
        // The try encloses the whole loop, so a record whose day falls outside the grid or whose
        // date yields a null stops marking at that point, and later records stay unmarked.
        try {
            // With no list set, no cell is marked.
            if(readModelList!=null){
                for (int i = 0; i < readModelList.size(); i++) {
                        int day = Integer.parseInt(DateUtil.getDayToDate(readModelList.get(i).getReadDate()));
                        tv_Item[Weed + day - 2].setBackgroundResource(R.drawable.icon_yuan4);
                        tv_Item[Weed + day - 2].setTextColor(getResources().getColor(R.color.textBlack));
                }
            }
        }catch (NullPointerException e){

        }catch (ArrayIndexOutOfBoundsException e){
        }
    }
    private void loadData() {

    }
    /**
     * Only stores the values; they take effect when the view is next created, because
     * initVariables and initViews read them there.
     */
    public void setStudentModel(int year, int month,List<ReadModel> readModelList){
        this.readModelList = readModelList;
        this.Year = year;
        this.Month = month;
    }

    public int getYear(){
        return this.Year;
    }
}
