/*
 * Binds a list of StudentModel entries to rows inflated from item_rank. Each row shows an avatar,
 * the name, counters for recordings, berries, likes, shares and days, and a marker for disabled
 * students. getView reuses recycled rows through a ViewHolder kept in the view's tag, then fills
 * that holder from the entry at the given position. Tapping a row's edit area starts
 * SetStudentInfoActivity for a result through the stored Activity, passing the student and the
 * preid given to the constructor. The list reference is stored and read on each call, so the owner
 * must call notifyDataSetChanged after changing it.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.SetStudentInfoActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class StudentAdapter extends BaseAdapter {
    /**
     * Builds the inflater, serves as the Glide context and is the Intent source; the separate
     * activity field is kept because startActivityForResult needs an Activity.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<StudentModel> list;
    private Activity activity;
    /**
     * Sent unchanged as the "SchoolClassPreID" extra with every edit request.
     */
    private String preid;

    public StudentAdapter(Activity activity, Context context, List<StudentModel> list, String preid) {
        this.activity = activity;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.preid = preid;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since a null list throws here when the ListView asks for the
        // count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids follow positions and shift when entries are
        // inserted or removed.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its child views are looked up once; a recycled row brings
        // its cached holder back through getTag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_rank, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_Ima = (ImageView) convertView.findViewById(R.id.iv_Ima);
            viewHolder.LL_1 = (LinearLayout) convertView.findViewById(R.id.LL_1);
            viewHolder.tv_Name = (TextView) convertView.findViewById(R.id.tv_Name);
            viewHolder.txtAudio = (TextView) convertView.findViewById(R.id.txtAudio);            //录音
            viewHolder.txtBerry = (TextView) convertView.findViewById(R.id.txtBerry);            //草莓
            viewHolder.txtLike = (TextView) convertView.findViewById(R.id.txtLike);            //点赞
            viewHolder.txtDays = (TextView) convertView.findViewById(R.id.txtDays);            //累计天数
            viewHolder.txtRunningDay = (TextView) convertView.findViewById(R.id.txtRunningDay);            //连续天数
            viewHolder.txtShare = (TextView) convertView.findViewById(R.id.txtShare);
            viewHolder.RL_Edit = (RelativeLayout) convertView.findViewById(R.id.RL_Edit);
            viewHolder.imgUnUse = (ImageView) convertView.findViewById(R.id.imgUnuse);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // Entries may be null; such rows show LL_1 and skip all of the binding below.
        final StudentModel student = list.get(position);

        if (student != null) {
            // Both branches set LL_1's visibility, so a recycled row never keeps the state of the
            // entry it showed before.
            viewHolder.LL_1.setVisibility(View.GONE);
            // When the logo URL fails to load, the boyslogo drawable is shown instead.
            Glide.with(mContext)
                    .load(student.getMemberLogoURL())
                    .error(R.mipmap.boyslogo)
                    .into(viewHolder.iv_Ima);
            viewHolder.tv_Name.setText(student.getStudentname());
            viewHolder.txtAudio.setText("录音: " + student.getAudios());
            viewHolder.txtBerry.setText("    草莓: " + student.getRedberrys());
            viewHolder.txtLike.setText("    点赞: " + student.getLikes());
            viewHolder.txtDays.setText("累计: " + student.getDayscount() + "天");
            viewHolder.txtRunningDay.setText("    连续: " + student.getRunningdays() + "天");
            viewHolder.txtShare.setText("    分享: " + student.getAudios());

            // Status 2 (disabled) alone shows the imgUnUse marker; every other status hides it,
            // which also clears it on a recycled row.
            if (student.getStatus() == 2) {
                viewHolder.imgUnUse.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgUnUse.setVisibility(View.GONE);
            }

        } else {
            viewHolder.LL_1.setVisibility(View.VISIBLE);
        }

        // 查看学生信息
        viewHolder.RL_Edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetStudentInfoActivity.class);
                intent.putExtra("StudentModel", student);
                intent.putExtra("SchoolClassPreID", preid);
                activity.startActivityForResult(intent, 1);
            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        public ImageView iv_Ima;
        public LinearLayout LL_1;
        public TextView tv_Name;
        public TextView txtAudio;
        public TextView txtBerry;
        public TextView txtLike;
        public TextView txtDays;            //累计天数
        public TextView txtRunningDay;
        public TextView txtShare;
        public RelativeLayout RL_Edit;
        public ImageView imgUnUse;
    }
}
