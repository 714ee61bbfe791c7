/*
 * Backs a list of students with one recycled row each, showing the student's name and loading the
 * student's avatar image from its URL. The view holder is built once per inflated row and is
 * reused whenever the list hands back an old row.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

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

public class HomeWorkNotDoneAdapter extends BaseAdapter {

	private List<StudentModel> list;

	private LayoutInflater layoutInflater;
	private Context mContext;


	/**
	 * Caches the row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	class ViewHolder {
		ImageView iv_Ima;
		TextView tv_Name, tv_Time;
		ImageView iv_Honor;
	}

	public HomeWorkNotDoneAdapter(Context mContext, List<StudentModel> list) {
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
		// The list index doubles as the item ID, so IDs follow position rather than the student.
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A null view means the list has no row to recycle, so one is inflated and its holder is
		// created and stored.
		if (view == null) {
			view = layoutInflater.inflate(R.layout.item_homeworkreportmember, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_Ima = (ImageView) view.findViewById(R.id.iv_Ima);
			viewHolder.tv_Name = (TextView) view.findViewById(R.id.tv_Name);
			viewHolder.tv_Time = (TextView) view.findViewById(R.id.tv_Time);
			viewHolder.iv_Honor = (ImageView) view.findViewById(R.id.iv_Honour);
			view.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) view.getTag();

		StudentModel item= list.get(i);
		viewHolder.tv_Name.setText(item.getStudentname());
		// Glide loads the avatar asynchronously into the reused ImageView; when the load fails,
		// the image_ls drawable is shown instead.
		Glide.with(mContext)
				.load(item.getMemberLogoURL())
				.error(R.drawable.image_ls)
				.into(viewHolder.iv_Ima);

		return view;
	}
}
