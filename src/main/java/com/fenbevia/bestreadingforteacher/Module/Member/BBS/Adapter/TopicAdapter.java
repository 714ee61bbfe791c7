/*
 * Feeds a list of TopicModel items to an AdapterView, one row per topic, showing a numbered title.
 * getView reuses recycled rows through a ViewHolder stored in the view's tag, so findViewById runs
 * only when a row is first inflated.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.BBS.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Model.TopicModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class TopicAdapter extends BaseAdapter {
    private Context mContext;
    private List<TopicModel> list;
    LayoutInflater layoutInflater;


    public TopicAdapter(Context context, List<TopicModel> list) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout_* attributes on item_topic's root are
            // not applied against the list.
            convertView = layoutInflater.inflate(R.layout.item_topic, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_Title = convertView.findViewById(R.id.tv_Title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Example: position 0 with title "android:Setup" shows "1. Setup"; getTitle must not
        // return null or replace throws.
        TopicModel bean = list.get(position);
        // Strip the platform prefixes from the title
        viewHolder.tv_Title.setText(position + 1 + ". " + bean.getTitle().replace("android:", "").replace("ios:", ""));
        return convertView;
    }

    class ViewHolder {
        public TextView tv_Title;
    }
}
