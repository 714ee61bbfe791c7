/*
 * Feeds a RecyclerView for a homework report, where row 0 is a header for the homework and every
 * later row is a student from the not-done list. getItemViewType picks the header or student type
 * by position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The
 * header reads the homework's score and the done list to set an honour image and two rows of three
 * student slots. Student rows load an avatar and a name, and open MemberActivity on tap. Both
 * lists and the homework model are held as passed in and read at bind and click time.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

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
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.MemberActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class HomeWorkReportAdapter extends RecyclerView.Adapter {
    private List<FreeHomeWorkShowModel> DoneList;
    private List<StudentModel> NotDoneList;
    private FreeHomeWorkModel freeHomeWorkModel;
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final int Top = 0;
    private final int Main = 1;

    public HomeWorkReportAdapter(FreeHomeWorkModel freeHomeWorkModel, List<FreeHomeWorkShowModel> doneList, List<StudentModel> notDoneList, Context context, Activity activity) {
        this.freeHomeWorkModel = freeHomeWorkModel;
        DoneList = doneList;
        NotDoneList = notDoneList;
        this.context = context;
        this.activity = activity;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return NotDoneList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Top) {
            return new TopViewHolder(mInflater.inflate(R.layout.item_homeworkreport_top, parent, false));
        } else {
            return new MainViewHolder(mInflater.inflate(R.layout.item_homeworknotdone, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopViewHolder) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.tv_Title.setText(freeHomeWorkModel.getTitle());
            // With no submissions, the header shows the empty-content image and a reminder text
            // instead of an honour image.
            if (DoneList.size() <= 0) {
                Glide.with(context).load(R.drawable.image_nullcontent).into(topViewHolder.iv_Honour);
                topViewHolder.tv_TiShi.setText("还没有小朋友交作业哦！\n请督促小朋友尽快上交作业！");
            } else {
                // Maps the homework score to an honour image: 1 to 6 share image_honoutt1, 7 to 10
                // step through image_honoutt2 to image_honoutt5, and any other value, such as 0,
                // gets image_honournull. A score of 8 loads image_honoutt3.
                switch (freeHomeWorkModel.getScore()) {
                    case 1:
                        Glide.with(context).load(R.drawable.image_honoutt1).into(topViewHolder.iv_Honour);
                        break;
                    case 2:
                        Glide.with(context).load(R.drawable.image_honoutt1).into(topViewHolder.iv_Honour);
                        break;
                    case 3:
                        Glide.with(context).load(R.drawable.image_honoutt1).into(topViewHolder.iv_Honour);
                        break;
                    case 4:
                        Glide.with(context).load(R.drawable.image_honoutt1).into(topViewHolder.iv_Honour);
                        break;
                    case 5:
                        Glide.with(context).load(R.drawable.image_honoutt1).into(topViewHolder.iv_Honour);
                        break;
                    case 6:
                        Glide.with(context).load(R.drawable.image_honoutt1).into(topViewHolder.iv_Honour);
                        break;
                    case 7:
                        Glide.with(context).load(R.drawable.image_honoutt2).into(topViewHolder.iv_Honour);
                        break;
                    case 8:
                        Glide.with(context).load(R.drawable.image_honoutt3).into(topViewHolder.iv_Honour);
                        break;
                    case 9:
                        Glide.with(context).load(R.drawable.image_honoutt4).into(topViewHolder.iv_Honour);
                        break;
                    case 10:
                        Glide.with(context).load(R.drawable.image_honoutt5).into(topViewHolder.iv_Honour);
                        break;
                    default:
                        Glide.with(context).load(R.drawable.image_honournull).into(topViewHolder.iv_Honour);
                        break;
                }
                topViewHolder.tv_TiShi.setText("班级平均分");
            }

            // j counts matched slots. The outer loop tries scores 10 down to 6 and stops once
            // three slots are filled. The inner loop checks only the first three DoneList entries
            // and writes a match into slot k, the entry's own index. For scores 9, 7, 10, score 10
            // fills slot 2, then 9 fills slot 0, then 7 fills slot 1, and j reaches 3.
            int j = 0;
            //第一名，第二名，第三名显示
            for (int i = 0; i < 5 && j < 3; i++) {
                for (int k = 0; k < DoneList.size() && k < 3; k++) {
                    if (DoneList.get(k).getScore() == 10 - i) {
                        // Avatars load from the media host plus the stored logo path, and image_ls
                        // is shown if the load fails.
                        Glide.with(context).load("http://media.example/" + DoneList.get(k).getMemberLogo()).error(R.drawable.image_ls).into(topViewHolder.iv[0][k]);
                        topViewHolder.tv[0][k].setText(DoneList.get(k).getStudentName());
                        j++;
                    }
                }
            }
            // Writes the default head and placeholder text into slots j through 2, so with j at 1,
            // slots 1 and 2 get the default.
            for (; j < 3; j++) {
                Glide.with(context).load(R.drawable.image_morenhead).error(R.drawable.image_ls).into(topViewHolder.iv[0][j]);
                topViewHolder.tv[0][j].setText("暂无");
            }

            int k = 0;
            //最后三名显示
            int l = DoneList.size();
            for (; k < l && k < 3; k++) {
                Glide.with(context).load("http://media.example/" + DoneList.get(k).getMemberLogo()).error(R.drawable.image_ls).into(topViewHolder.iv[1][k]);
                topViewHolder.tv[1][k].setText(DoneList.get(k).getStudentName());
            }
            // Clamping l to 3 leaves the filler below nothing to do. Otherwise it fills slots from
            // the list size through 2, so with two entries only slot 2 gets the default.
            if (l >= 3) {
                l = 3;
            }
            for (; l < 3; l++) {
                Glide.with(context).load(R.drawable.image_morenhead).error(R.drawable.image_ls).into(topViewHolder.iv[1][l]);
                topViewHolder.tv[1][l].setText("暂无");
            }
        } else {
            MainViewHolder mainViewHolder = (MainViewHolder) holder;
            Glide.with(context).load("http://media.example/" + NotDoneList.get(position).getMemberLogoURL()).error(R.drawable.image_ls).into(mainViewHolder.iv_Ima);
            mainViewHolder.tv_Name.setText(NotDoneList.get(position).getStudentname());
            // The listener reads NotDoneList again at tap time with the bound position, and passes
            // the class and member ids as extras to MemberActivity, which is started from the held
            // Activity.
            mainViewHolder.LL_Main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MemberActivity.class);
                    intent.putExtra("SchoolClassID", NotDoneList.get(position).getSchoolclassid());
                    intent.putExtra("MemberID", NotDoneList.get(position).getMemberid());
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other position is a student row.
        if (position == 0) {
            return Top;
        } else {
            return Main;
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title)
        TextView tv_Title;
        @BindView(R.id.tv_TiShi)
        TextView tv_TiShi;
        @BindView(R.id.iv_Honour)
        ImageView iv_Honour;
        /**
         * Index 0 holds the Rank1 slots filled by score, and index 1 holds the Rank2 slots filled
         * in list order. Each has three entries to match the loop bounds in onBindViewHolder.
         */
        private ImageView[][] iv = new ImageView[2][3];
        private TextView[][] tv = new TextView[2][3];

        public TopViewHolder(View itemView) {
            super(itemView);
            // Binds the three annotated fields, while the six rank views are looked up by id
            // below.
            ButterKnife.bind(this, itemView);
            iv[0][0] = (ImageView) itemView.findViewById(R.id.iv_Rank1_1);
            iv[0][1] = (ImageView) itemView.findViewById(R.id.iv_Rank1_2);
            iv[0][2] = (ImageView) itemView.findViewById(R.id.iv_Rank1_3);
            iv[1][0] = (ImageView) itemView.findViewById(R.id.iv_Rank2_1);
            iv[1][1] = (ImageView) itemView.findViewById(R.id.iv_Rank2_2);
            iv[1][2] = (ImageView) itemView.findViewById(R.id.iv_Rank2_3);

            tv[0][0] = (TextView) itemView.findViewById(R.id.tv_Rank1_1);
            tv[0][1] = (TextView) itemView.findViewById(R.id.tv_Rank1_2);
            tv[0][2] = (TextView) itemView.findViewById(R.id.tv_Rank1_3);
            tv[1][0] = (TextView) itemView.findViewById(R.id.tv_Rank2_1);
            tv[1][1] = (TextView) itemView.findViewById(R.id.tv_Rank2_2);
            tv[1][2] = (TextView) itemView.findViewById(R.id.tv_Rank2_3);

        }
    }

    /**
     * Holds the avatar, the name and the clickable row container for one not-done student.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_Ima)
        ImageView iv_Ima;
        @BindView(R.id.tv_Name)
        TextView tv_Name;
        @BindView(R.id.LL_Main)
        LinearLayout LL_Main;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
