/*
 * Shows one picture per list entry, where each entry is a number written as text that picks one of
 * the fifteen password images. getView recycles rows through a ViewHolder in the view tag and
 * hands the chosen drawable resource id to Glide.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class StudentPasswWord_Adapter extends BaseAdapter {
    /**
     * Index k-1 holds password image k, so valid entries run from "1" to "15". An entry outside
     * that range throws ArrayIndexOutOfBoundsException in getView, and non-numeric text throws
     * NumberFormatException.
     */
    private int[] ima = new int[]{
            R.mipmap.password1, R.mipmap.password2,
            R.mipmap.password3, R.mipmap.password4,
            R.mipmap.password5, R.mipmap.password6,
            R.mipmap.password7, R.mipmap.password8,
            R.mipmap.password9, R.mipmap.password10,
            R.mipmap.password11, R.mipmap.password12,
            R.mipmap.password13, R.mipmap.password14,
            R.mipmap.password15};

    private List<String> list;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public StudentPasswWord_Adapter(Context Context,  List<String> l) {
        mContext = Context;
        layoutInflater = LayoutInflater.from(mContext);
        list = l;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_password, null);

            holder.iv_Ima = (ImageView) view.findViewById(R.id.iv_Ima);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Each entry is a 1-based index into the password images
        String model = list.get(i);

        // The entry is converted from 1-based to 0-based, so "3" gives index 2, which is
        // R.mipmap.password3.
        Glide.with(mContext)
                .load(ima[Integer.parseInt(model)-1])
                .into(holder.iv_Ima);
        return view;
    }

    class ViewHolder {
        public ImageView iv_Ima;
    }
}
