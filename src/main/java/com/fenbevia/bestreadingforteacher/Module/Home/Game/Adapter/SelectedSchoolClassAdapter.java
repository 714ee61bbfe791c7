/*
 * Adapts a list of classes owned by the page to grid cells, each showing the class image, its name
 * and a mark. The mark drawable and the name colour are the only things that differ between
 * adapters; they come in through the protected constructor, so the subclass for the other state
 * reuses all the cell code. Cells are recycled through a ViewHolder stored in the view's tag, so
 * the views are looked up once per inflated cell.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

/**
 * 已添加到比赛的班级：每格显示班级图标、名字和已选标记，点一下把班级移出比赛（由页面处理）。
 * 列表由页面持有，就地更新后调用notifyDataSetChanged。
 */
public class SelectedSchoolClassAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<SchoolClassModel> list;
    /**
     * Both are resource ids, resolved only when a cell is bound.
     */
    private final int markResId;    //选中标记
    private final int colorResId;   //班级名颜色

    public SelectedSchoolClassAdapter(Context context, List<SchoolClassModel> list) {
        this(context, list, R.drawable.icon_selectclass_show, R.color.Green);
    }

    /**
     * Protected so that subclasses can choose a different mark and colour. The public constructor
     * fixes the values for classes already added.
     */
    protected SelectedSchoolClassAdapter(Context context, List<SchoolClassModel> list, int markResId, int colorResId) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.markResId = markResId;
        this.colorResId = colorResId;
    }

    @Override
    public int getCount() {
        // Reads the shared list directly, so the adapter always reflects the list's current size.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the page inserts or removes a
        // class before that row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so layout parameters on the root of the item layout are not
            // interpreted against the grid.
            convertView = layoutInflater.inflate(R.layout.item_gameschoolclass, null);
            viewHolder = new ViewHolder();
            viewHolder.imgSchoolClassLogo = (ImageView) convertView.findViewById(R.id.imgSchoolClassLogo);
            viewHolder.imgCheckbox = (ImageView) convertView.findViewById(R.id.imgCheckbox);
            viewHolder.txtSchoolClassName = (TextView) convertView.findViewById(R.id.txtSchoolClassName);
            convertView.setTag(viewHolder);
        } else {
            // A recycled cell still carries its holder, and every view is rebound below, so
            // nothing from the previous row stays visible.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SchoolClassModel schoolClassModel = list.get(position);
        // Loads the small class image asynchronously, and a failed load shows the placeholder
        // drawable instead. Binding a recycled cell starts a new request into the same view, which
        // replaces the previous row's request.
        Glide.with(mContext).load(schoolClassModel.getSmallLogoPath()).error(R.drawable.image_ls).into(viewHolder.imgSchoolClassLogo);
        viewHolder.imgCheckbox.setImageResource(markResId);
        viewHolder.txtSchoolClassName.setText(schoolClassModel.getClassname());
        // The colour is looked up from colorResId on every bind.
        viewHolder.txtSchoolClassName.setTextColor(mContext.getResources().getColor(colorResId));
        return convertView;
    }

    class ViewHolder {
        ImageView imgSchoolClassLogo;
        ImageView imgCheckbox;
        TextView txtSchoolClassName;
    }
}
