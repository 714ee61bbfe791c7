/*
 * Supplies the rows of a school-class list. Each row shows a class logo loaded by Glide, the class
 * name, a class number built from two model fields, and today's counts. getView reuses recycled
 * row views through a ViewHolder kept in the view's tag, so the six findViewById lookups run only
 * when a row is first inflated.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Adapter;

import android.app.Activity;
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

public class SchoolClassAdapter extends BaseAdapter {
    private List<SchoolClassModel> list;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private Activity mActivity;

    /**
     * The inflater comes from the given context. The list is kept as passed, not copied, so
     * getCount and getView always reflect what that list holds at the time of the call.
     */
    public SchoolClassAdapter(Activity activity, Context Context, List<SchoolClassModel> l) {
        mActivity = activity;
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
        // The row id is simply the position, so ids change whenever the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SchoolClassAdapter.ViewHolder holder = null;
        // A null view means no recycled row is available, so a new row is inflated and its child
        // views are looked up once and stored in a new holder.
        if (view == null) {
            holder = new SchoolClassAdapter.ViewHolder();
            view = layoutInflater.inflate(R.layout.item_myclasss, null);

            holder.iv_Ima = (ImageView) view.findViewById(R.id.iv_Ima);
            holder.tv_ClassName = (TextView) view.findViewById(R.id.tv_ClassName);
            holder.tv_ClassID = (TextView) view.findViewById(R.id.tv_ClassID);
            holder.tv_LearnCount = (TextView) view.findViewById(R.id.tv_LearnCount);
            holder.tv_AudioCount = (TextView) view.findViewById(R.id.tv_AudioCount);
            holder.tv_ShareCount = (TextView) view.findViewById(R.id.tv_ShareCount);
            // The holder is stored in the tag so that a recycled view can skip the lookups and
            // take the holder back on the else branch.
            view.setTag(holder);
        } else {
            holder = (SchoolClassAdapter.ViewHolder) view.getTag();
        }
        SchoolClassModel model = list.get(i);
        // The logo path from the model is appended to a fixed base address; if the load fails,
        // Glide shows image_ls instead.
        Glide.with(mContext)
                .load("http://cdn-news.example/" + model.getClassLogo())
                .error(R.drawable.image_ls)
                .into(holder.iv_Ima);
        holder.tv_ClassName.setText(model.getClassname());
        // Both ids are appended as text after the label, so a preid of 3 and a schoolclassid of 17
        // give a label ending in "317".
        holder.tv_ClassID.setText("班级号: " + model.getPreid() + model.getSchoolclassid());
        holder.tv_LearnCount.setText("学习 " + model.getTodayReader() + "人");
        holder.tv_AudioCount.setText("录音 " + model.getTodayAudio() + "个");
        holder.tv_ShareCount.setText("分享 " + model.getTodayAudio() + "次");

        return view;
    }

    class ViewHolder {
        public ImageView iv_Ima;
        public TextView tv_ClassName;
        public TextView tv_ClassID;
        public TextView tv_LearnCount;
        public TextView tv_AudioCount;
        public TextView tv_ShareCount;
    }
}
