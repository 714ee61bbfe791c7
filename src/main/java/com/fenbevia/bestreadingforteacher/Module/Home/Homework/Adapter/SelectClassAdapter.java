/*
 * Drives a selectable class list whose first row is a header for choosing a homework start and end
 * time, with a class row at every later position. The header's two pickers check each choice
 * against the other stored time. Accepted times are kept in startdate and enddate and passed to
 * the listener. Tapping a class row flips the model's select flag, swaps its tick icon in place
 * and hands the whole list to the listener. The model at index 0 is counted in the size but never
 * drawn as a class.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Common.Tool_Time;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.Date;
import java.util.List;

public class SelectClassAdapter extends RecyclerView.Adapter  {

    private List<SchoolClassModel> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    private Activity mActivity;
    private OnReturnMessageListener onReturnMessageListener;

    /**
     * View-type codes returned by getItemViewType: 0 for the header at position 0, 1 for every
     * class row.
     */
    private int Top=0;
    private int Main=1;

    /**
     * Set on the first header bind only; while it is non-null the two pickers are not rebuilt, and
     * their callbacks keep writing to the holder from that first bind.
     */
    private SelectClassTopHolder TopViewHolder;
    private TimePickerView pvTime_Start,pvTime_End;
    /**
     * Both times use the "yyyy-MM-dd HH:mm" pattern. An empty enddate means no end has been chosen
     * yet; startdate is set to the current time by the constructor.
     */
    private String startdate,enddate="";

    public SelectClassAdapter(Activity mActivity , Context mContext,List<SchoolClassModel> mList,OnReturnMessageListener onReturnMessageListener) {
        this.onReturnMessageListener=onReturnMessageListener;
        this.mActivity=mActivity;
        this.mContext=mContext;
        this.mList=mList;
        mInflater=LayoutInflater.from(mContext);

        startdate=Tool_Time.DateToString(new Date(),"yyyy-MM-dd HH:mm");
        enddate="";
    }

    @Override
    public int getItemCount() {
        // The header occupies position 0, so a list of 4 models gives one header and class rows
        // for the models at indexes 1 to 3.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0)
        {
            return Top;
        }
        else
        {
            return Main;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType==Top)
        {
            return new SelectClassTopHolder(mInflater.inflate(R.layout.item_selectclasstop,parent,false));
        }
        else
        {
            return new SelectClassMainHolder(mInflater.inflate(R.layout.item_selectclass,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof SelectClassTopHolder)
        {
            final SelectClassTopHolder viewHolder=(SelectClassTopHolder)holder;
            // The pickers are built once and reused, so their selected state survives later header
            // rebinds.
            if(TopViewHolder==null)
            {
                TopViewHolder=viewHolder;

                viewHolder.tv_End.setText(enddate);
                pvTime_Start = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // The picked date is cut to minute precision; the ":00" added below gives
                        // both strings a seconds field before DateUtil.getDaysDiff compares them.
                        String time=Tool_Time.DateToString(date,"yyyy-MM-dd HH:mm");
                        if(!Tool.equals(enddate,""))
                        {
                            // A result of zero or more rejects the pick with a toast, leaving
                            // startdate and the header text unchanged; the check is skipped while
                            // no end time exists.
                            if(DateUtil.getDaysDiff(time+":00",enddate+":00")>=0)
                            {
                                Toast.makeText(mActivity,"开始时间不能比结束时间晚",Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                startdate=time;
                                viewHolder.tv_BeginTime.setText(startdate);

                                onReturnMessageListener.getTimeData(startdate,enddate);
                            }
                        }
                        else
                        {
                            startdate=time;
                            viewHolder.tv_BeginTime.setText(startdate);

                            onReturnMessageListener.getTimeData(startdate,enddate);
                        }

                    }
                })
                        .setTitleText("作业开始时间")
                        .setType(new boolean[]{true, true,true,true,false,false})
                        .build();

                pvTime_End = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        String time=Tool_Time.DateToString(date,"yyyy-MM-dd HH:mm");

                        if(!Tool.equals(startdate,""))
                        {
                            // Mirrors the start check: a result of zero or less rejects the end
                            // time with a toast and keeps the previous enddate.
                            if(DateUtil.getDaysDiff(time+":00",startdate+":00")<=0)
                            {
                                Toast.makeText(mActivity,"结束时间不能比开始时间早",Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                enddate=time;
                                viewHolder.tv_End.setText(enddate);

                                // Reports both times on every accepted end pick, so the listener
                                // always receives the current pair.
                                onReturnMessageListener.getTimeData(startdate,enddate);
                            }
                        }
                        else
                        {
                            enddate=time;
                            viewHolder.tv_End.setText(enddate);

                            onReturnMessageListener.getTimeData(startdate,enddate);
                        }

                    }
                })
                        .setTitleText("作业结束时间")
                        .setType(new boolean[]{true, true,true,true,false,false})
                        .build();

            }


            // The click listeners are set on every bind, but they open the pickers built on the
            // first bind.
            viewHolder.LL_BeginTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the start picker at the stored start time; startdate always holds a
                    // formatted time, so it is parsed without an empty check.
                    pvTime_Start.setDate(Tool_Time.StringToCalendar(startdate,"yyyy-MM-dd HH:mm"));
                    pvTime_Start.show();
                }
            });

            viewHolder.LL_End.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The end picker is set to the stored end only once one exists; before that it
                    // opens at its own default date.
                    if(!Tool.equals(enddate,""))
                    {
                        pvTime_End.setDate(Tool_Time.StringToCalendar(enddate,"yyyy-MM-dd HH:mm"));
                    }

                    pvTime_End.show();
                }
            });

        }
        else if(holder instanceof SelectClassMainHolder)
        {
            final SelectClassMainHolder viewHolder=(SelectClassMainHolder) holder;
            // Loads the class logo by adding getClassLogo to a fixed CDN prefix, and shows
            // image_ls if the load fails.
            Glide.with(mContext).load("http://cdn-news.bookapp.example/"+mList.get(position).getClassLogo()).
                    error(R.drawable.image_ls).
                    into(viewHolder.iv_Ima);
            viewHolder.tv_ClassName.setText(mList.get(position).getClassname());
            // The class number shows getPreid followed directly by getSchoolclassid, with no
            // separator.
            viewHolder.tv_ClassNumber.setText("班级号: "+mList.get(position).getPreid()+mList.get(position).getSchoolclassid());

            if(mList.get(position).isSelect()) {
                Glide.with(mContext).load(R.drawable.icon_selectclass_show).into(viewHolder.iv_Select);
            }
            else
            {
                Glide.with(mContext).load(R.drawable.icon_selectclass_hide).into(viewHolder.iv_Select);
            }

            // The listener uses the position from this bind, so it changes the model that was at
            // that index when the row was bound.
            viewHolder.LL_Main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mList.get(position).isSelect())
                    {
                        mList.get(position).setSelect(false);
                        // The icon is swapped directly rather than through a notify call, so the
                        // row is not rebound.
                        Glide.with(mContext).load(R.drawable.icon_selectclass_hide).into(viewHolder.iv_Select);
                    }
                    else
                    {
                        mList.get(position).setSelect(true);
                        Glide.with(mContext).load(R.drawable.icon_selectclass_show).into(viewHolder.iv_Select);
                    }

                    // Hands over the live list, header model included, after every toggle; the
                    // listener reads the select flags from it.
                    onReturnMessageListener.getList(mList);
                }
            });
        }
    }

    /**
     * Callbacks to the owning screen: getList after each class toggle, and getTimeData after each
     * accepted start or end pick, where the end may still be empty.
     */
    public interface OnReturnMessageListener{
        void getList(List<SchoolClassModel> mList);

        void getTimeData(String startdate,String enddate);
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding class.
     */
    class SelectClassMainHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.LL_Main)
        LinearLayout LL_Main;
        @BindView(R.id.iv_Select)
        ImageView iv_Select;
        @BindView(R.id.iv_Ima)
        ImageView iv_Ima;
        @BindView(R.id.tv_ClassName)
        TextView tv_ClassName;
        @BindView(R.id.tv_ClassNumber)
        TextView tv_ClassNumber;

        public SelectClassMainHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    class SelectClassTopHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.LL_BeginTime)
        LinearLayout LL_BeginTime;
        @BindView(R.id.tv_BeginTime)
        TextView tv_BeginTime;
        @BindView(R.id.LL_End)
        LinearLayout LL_End;
        @BindView(R.id.tv_End)
        TextView tv_End;

        public SelectClassTopHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Returns the same list the adapter changes, with the current select flags and the header
     * model at index 0.
     */
    public List<SchoolClassModel> getmList() {
        return mList;
    }

}
