/*
 * Binds a list of school classes to rows showing a logo, name, number and a checkbox image, and
 * lets the user switch any number of rows on or off. Selection is stored as a flag on each
 * SchoolClassModel in the list given to the constructor, so the caller's model objects carry the
 * result. A class id passed in is preselected once, when its row is first bound. Each tap flips
 * that row's flag, swaps its checkbox image and hands the whole list to the registered listener.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class SelectSchoolClassAdapter  extends BaseAdapter {
    private LayoutInflater layoutInflater;
    Context context;
    List<SchoolClassModel> schoolClassModelList;
    int selectedschoolclassid = 0;
    OnSelectSchoolClassListener lis;
    public SelectSchoolClassAdapter(Context context, List<SchoolClassModel> schoolClassModelList,int schoolclassid) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.schoolClassModelList = schoolClassModelList;
        this.selectedschoolclassid = schoolclassid;
    }

    /**
     * Set this before any row can be tapped, because the click handler calls the listener without
     * checking it.
     */
    public void setOnSelectSchoolClassListener(OnSelectSchoolClassListener lis) {
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return schoolClassModelList.size();
    }

    @Override
    public Object getItem(int i) {
        return schoolClassModelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids follow list order rather than class ids.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Rows are recycled: a new view is inflated only when none is offered, and its looked-up
        // children are cached in the tag for later binds.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = layoutInflater.inflate(
                    R.layout.item_schoolclass_select, null);
            viewHolder = new ViewHolder();
            viewHolder.llSchoolClass =view.findViewById(R.id.llSchoolClass);
            viewHolder.imgCheckbox =view.findViewById(R.id.imgCheckbox);
            viewHolder.imgSchoolClassLogo =view.findViewById(R.id.imgSchoolClassLogo);
            viewHolder.txtSchoolClassName =view.findViewById(R.id.txtSchoolClassName);
            viewHolder.txtSchoolClassNumber =view.findViewById(R.id.txtSchoolClassNumber);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SchoolClassModel schoolClassModel = this.schoolClassModelList.get(position);
        // A failed or missing logo load falls back to the default image.
        Glide.with(context).load(schoolClassModel.getSmallLogoPath()).error(R.drawable.image_ls).into(viewHolder.imgSchoolClassLogo);
        viewHolder.txtSchoolClassName.setText(schoolClassModel.getClassname());
        viewHolder.txtSchoolClassNumber.setText(schoolClassModel.getClassnumber());
        // A positive id marks the matching class as selected the first time its row is bound; 0 means no
        // class was preselected.
        if (selectedschoolclassid > 0 && schoolClassModel.getSchoolclassid() == selectedschoolclassid) {
            schoolClassModel.setSelect(true);
            schoolClassModelList.set(position, schoolClassModel);
            // Clearing the id means the preselection happens only once, so a class the user later
            // unticks is not ticked again when its row scrolls back into view.
            selectedschoolclassid = 0;
        }
        // The checkbox image is set on every bind because a recycled view may still show the
        // previous row's state.
        Glide.with(context)
                .load(schoolClassModel.isSelect() ? R.drawable.icon_selectclass_show : R.drawable.icon_selectclass_hide)
                .into(viewHolder.imgCheckbox);
        final ViewHolder finalViewHolder = viewHolder;
        // Each bind installs a fresh listener that captures this row's model and position,
        // replacing the one left on a recycled view.
        viewHolder.llSchoolClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(schoolClassModel.isSelect()) {
                    schoolClassModel.setSelect(false);
                    schoolClassModelList.set(position, schoolClassModel);
                    Glide.with(context)
                            .load(R.drawable.icon_selectclass_hide)
                            .into(finalViewHolder.imgCheckbox);
                }else{
                    schoolClassModel.setSelect(true);
                    schoolClassModelList.set(position, schoolClassModel);
                    Glide.with(context)
                            .load(R.drawable.icon_selectclass_show)
                            .into(finalViewHolder.imgCheckbox);
                }
                // The full list is passed, not just the tapped item, so the receiver reads every
                // isSelect flag to learn the current selection.
                lis.OnSelected(schoolClassModelList);
            }
        });
        return view;
    }

    public interface OnSelectSchoolClassListener {
        public void OnSelected(List<SchoolClassModel> schoolClassModelList);

        public void OnFail(int code, String message);
    }

    class ViewHolder {
        public LinearLayout llSchoolClass;
        public ImageView imgCheckbox;
        public ImageView imgSchoolClassLogo;
        public TextView txtSchoolClassName;
        public TextView txtSchoolClassNumber;
    }
}
