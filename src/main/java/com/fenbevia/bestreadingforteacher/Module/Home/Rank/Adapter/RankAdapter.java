/*
 * Feeds a list view with one row per StudentModel, showing the rank, avatar, name and reading
 * counts. getView inflates item_rank_all only when no recycled row is given. It caches that row's
 * child views in a ViewHolder stored as the row's tag, then refills every field from the model at
 * that position. The list is held by reference, so the adapter always reads the caller's current
 * contents.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Rank.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class RankAdapter extends BaseAdapter {
    private Activity activity;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<StudentModel> list;

    public RankAdapter(Activity activity, Context mContext, List<StudentModel> list) {
        this.activity = activity;
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        // The list is kept as given, not copied; getCount and getView read it directly, so it must
        // not be null.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the list order rather than the records.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RankAdapter.ViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its children are
        // looked up once. They are cached in the tag so later reuse skips findViewById.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_rank_all, null);
            holder = new RankAdapter.ViewHolder();
            holder.tv_Rank = view.findViewById(R.id.tv_Rank);
            holder.iv_Ima = view.findViewById(R.id.iv_Ima);
            holder.tv_Name = view.findViewById(R.id.tv_Name);
            holder.txtAudio = view.findViewById(R.id.txtAudio);
            holder.txtBerry = view.findViewById(R.id.txtBerry);
            holder.txtLike  = view.findViewById(R.id.txtLike);
            holder.txtDays  = view.findViewById(R.id.txtDays);
            holder.txtRunningDay  = view.findViewById(R.id.txtRunningDay);
            holder.txtShare  = view.findViewById(R.id.txtShare);
            view.setTag(holder);
        }else {
            holder = (RankAdapter.ViewHolder) view.getTag();
        }
        //对控件赋值
        StudentModel m = list.get(i);

        // The rank is the 1-based position, so the list's order is the ranking shown: position 0
        // shows "1", position 4 shows "5".
        holder.tv_Rank.setText(""+(i+1));
        // Glide loads the avatar into the image view without blocking; if loading fails, the
        // bundled boy logo is shown instead.
        Glide.with(mContext).load(m.getMemberLogoURL()).error(R.mipmap.boyslogo).into(holder.iv_Ima);

        // Every field is set on each call, so a reused row keeps nothing from the student it
        // showed before.
        holder.tv_Name.setText(m.getStudentname());

        holder.txtAudio.setText("录音: "+ m.getAudios());
        holder.txtBerry.setText("    草莓: " + m.getRedberrys());
        holder.txtLike.setText("    点赞: " + m.getLikes());
        holder.txtDays.setText("累计: " + m.getDayscount() + "天");
        holder.txtRunningDay.setText("    连续: " + m.getRunningdays() + "天");
        holder.txtShare.setText("    分享: " + m.getAudios());

        return view;
    }
    /**
     * Holds one row's child views, so they are found once per inflated row rather than once per
     * bind.
     */
    class ViewHolder{
        public TextView tv_Rank;
        public ImageView iv_Ima;
        public TextView tv_Name;
        public TextView txtAudio, txtBerry, txtLike, txtDays, txtRunningDay,txtShare;

    }
}
