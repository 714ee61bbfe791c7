/*
 * Lists homework items in an AdapterView, one row per FreeHomeWorkModel. getView inflates a row
 * once, keeps its views in a ViewHolder stored as the row's tag, and on each bind fills the title,
 * class, completion count and dates. The logged-in teacher is loaded in the constructor and
 * decides whether the delete button shows. Taps on the row and on its edit, copy and delete
 * buttons go to the OnHomeworkListener, which must be set through setOnHomeworkListener before any
 * tap.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class HomeworkAdapter extends BaseAdapter {
    private Context mContext;
    private TeacherModel teacherModel;
    private List<FreeHomeWorkModel> freeHomeWorkModelList;
    private OnHomeworkListener lis;

    LayoutInflater layoutInflater;

    public HomeworkAdapter(Context context, List<FreeHomeWorkModel> freeHomeWorkModelList) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.freeHomeWorkModelList = freeHomeWorkModelList;
        this.teacherModel = new TeacherBiz(context).getLoginteacher();
    }

    @Override
    public int getCount() {
        return freeHomeWorkModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return freeHomeWorkModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so the lookups run only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_homework_main, null);
            viewHolder = new ViewHolder();

            viewHolder.llMain = (LinearLayout) convertView.findViewById(R.id.llMain);
            viewHolder.txtHomeworkTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            viewHolder.txtSchoolClassName = (TextView) convertView.findViewById(R.id.txtSchoolClassName);
            viewHolder.txtDone = (TextView) convertView.findViewById(R.id.txtDone);
            viewHolder.txtHomeworkStartDate = (TextView) convertView.findViewById(R.id.txtStartDate);
            viewHolder.txtHomeworkEndDate = (TextView) convertView.findViewById(R.id.txtEndDate);
            viewHolder.llEdit = (LinearLayout) convertView.findViewById(R.id.llEdit);
            viewHolder.llCopy = (LinearLayout) convertView.findViewById(R.id.llCopy);
            viewHolder.llDelete = (LinearLayout) convertView.findViewById(R.id.llDelete);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FreeHomeWorkModel freeHomeWorkModel = freeHomeWorkModelList.get(position);

        viewHolder.txtHomeworkTitle.setText(freeHomeWorkModel.getTitle());
        viewHolder.txtSchoolClassName.setText(freeHomeWorkModel.getClassName());
        // Shows the done count over the student count, such as 12/30 after the prefix.
        viewHolder.txtDone.setText("完成：" + freeHomeWorkModel.getDone() + "/" + freeHomeWorkModel.getStudents());
        viewHolder.txtHomeworkStartDate.setText("开始: " + freeHomeWorkModel.getStartDate());
        viewHolder.txtHomeworkEndDate.setText("截止: " + freeHomeWorkModel.getEndDate());

        // Delete shows only for homework whose teacher member id equals the logged-in teacher's.
        // The else branch sets GONE so that a recycled row does not keep an earlier VISIBLE.
        if (freeHomeWorkModel.getTeacherMemberID()==teacherModel.getTeachermemberid())
        {
            viewHolder.llDelete.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.llDelete.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so each one captures the current position, not the
        // one from the row's earlier use.
        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnHomeworkListener to have run first, since lis is null until then.
                lis.itemclick(position);
            }
        });

        viewHolder.llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.copyhomework(position);
            }
        });

        viewHolder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.edithomework(position);
            }
        });

        viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.deletehomewok(position);
            }
        });

        return convertView;
    }

    public void setOnHomeworkListener(OnHomeworkListener Lis)
    {
        this.lis=Lis;
    }

    /**
     * Callbacks for row taps, each given the row's position in the list passed to the constructor.
     */
    public interface OnHomeworkListener{
        void itemclick(int position);
        void copyhomework(int position);
        void edithomework(int position);
        void deletehomewok(int position);
    }

    /**
     * Caches a row's views so getView avoids findViewById when the row is reused.
     */
    class ViewHolder {
        public LinearLayout llMain,llEdit,llCopy,llDelete;
        public TextView txtHomeworkTitle;
        public TextView txtSchoolClassName;
        public TextView txtDone;
        public TextView txtHomeworkStartDate;
        public TextView txtHomeworkEndDate;

    }
}
