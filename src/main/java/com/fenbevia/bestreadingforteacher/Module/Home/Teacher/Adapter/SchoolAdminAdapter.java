/*
 * Shows teachers in a RecyclerView, with one item_teacher row per TeacherModel. The adapter keeps
 * the caller's list itself, so the item count and every bound row read that list directly. Binding
 * a row loads the teacher's logo, name and a status line. Tapping the row opens TeacherMessage for
 * that teacher with a result request, so the hosting Activity receives the answer.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Teacher.TeacherMessage;
import com.fenbevia.bestreadingforteacher.R;

import java.io.Serializable;
import java.util.List;

public class SchoolAdminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<TeacherModel> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    private Activity mActivity;

    /**
     * The Activity starts the detail screen and receives its result. The Context drives inflation
     * and image loading.
     */
    public SchoolAdminAdapter(Activity activity,Context context , List<TeacherModel> List){
        this.mActivity = activity;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList=List;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Teacher_ViewHolder(mInflater.inflate(R.layout.item_teacher,parent,false));
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Teacher_ViewHolder tholder=(Teacher_ViewHolder)holder;
        // Glide loads the logo URL into the row's image and shows the boyslogo image if loading
        // fails.
        Glide.with(mContext).load(mList.get(position).getLogoUrl()).
                error(R.mipmap.boyslogo).into(tholder.iv_Ima);
        tholder.tv_TeacherName.setText(mList.get(position).getNickname());
        mList.get(position).getStatus();
        // Status 1 shows the class, student, recording and sign-up counts spaced on one line. Any
        // other status shows the inactive marker instead.
        if (mList.get(position).getStatus()==1){
            tholder.tv_State.setText("班级: "+mList.get(position).getClasscount()+"      学生: "+mList.get(position).getStudentcount()
                    +"      录音: "+mList.get(position).getAudiocount()+"      报名: "+mList.get(position).getSignedupCount() );
        }else {
            tholder.tv_State.setText("[未激活]");
        }
        // The listener captures the position given at bind time and reads mList at that index when
        // clicked. Request code 1 lets the Activity tell this result apart.
        tholder.LL_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, TeacherMessage.class);
                intent.putExtra("teacherModel",(Serializable) mList.get(position));
                mActivity.startActivityForResult(intent,1);

            }
        });
    }

    class Teacher_ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.LL_Main)
        LinearLayout LL_Main;
        @BindView(R.id.iv_Ima)
        ImageView iv_Ima;
        @BindView(R.id.tv_TeacherName)
        TextView tv_TeacherName;
        @BindView(R.id.tv_State)
        TextView tv_State;

        public Teacher_ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
