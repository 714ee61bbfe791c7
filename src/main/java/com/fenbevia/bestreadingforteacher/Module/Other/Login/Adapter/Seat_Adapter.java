/*
 * Feeds a GridView with one seat cell per TeacherModel from a list it shares with its caller, so
 * the caller refills that same list and then calls notifyDataSetChanged. Each cell gets a
 * background from seven drawables and a shape icon from four. Both are chosen from the model's
 * BG_Color and Number fields, and the cell also shows the nickname.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class Seat_Adapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    private Context mContext;
    private List<TeacherModel> list;

    public Seat_Adapter(Context mContext, List<TeacherModel> list) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list is reordered
        // or refilled.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when no recycled view is offered; the ViewHolder tag then spares
        // the three findViewById lookups on reuse.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_seat, null);
            holder = new ViewHolder();
            holder.RL_bg = (RelativeLayout) convertView.findViewById(R.id.RL_bg);
            holder.iv_Ima = (ImageView) convertView.findViewById(R.id.iv_Ima);
            holder.tv_Name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TeacherModel model = list.get(position);
        // Wrapping into 0..6 keeps the index inside the seven-entry DrawBG array, and the wrapped
        // value is written back into the shared model; for example 9 becomes 2, the third
        // background.
        model.BG_Color = model.BG_Color % 7;
        holder.RL_bg.setBackground(mContext.getResources().getDrawable(holder.DrawBG[model.BG_Color]));
        // Number % 4 picks one of the four shapes, so Number 5 gives index 1, the diamond.
        Glide.with(mContext).load(holder.Draw[model.Number % 4]).into(holder.iv_Ima);
        holder.tv_Name.setText(model.getNickname());
        return convertView;
    }

    class ViewHolder {

        public RelativeLayout RL_bg;
        public ImageView iv_Ima;
        public TextView tv_Name;
        public int[] Draw = {R.mipmap.seat_circle, R.mipmap.seat_diamond, R.mipmap.seat_plussign, R.mipmap.seat_triangle};
        public int[] DrawBG = {R.drawable.seatbgcolor1, R.drawable.seatbgcolor2, R.drawable.seatbgcolor3, R.drawable.seatbgcolor4, R.drawable.seatbgcolor5, R.drawable.seatbgcolor6, R.drawable.seatbgcolor7};

    }
}
