/*
 * Shows GameModel books that a teacher can add to a school class. A row whose bottomView is 1
 * hides the game layout and shows only a tips footer. Other rows show a small logo, the name and
 * the lesson count, plus an add button styled by isMyClassBook. Tapping the button when a network
 * is present and the book is not yet added calls Add_Book. Add_Book posts the class's school
 * member ID, the class ID, the logged-in teacher's member ID and the game ID through HomeBookBiz.
 * On success it passes the bean to the onResumeListener's onResume. The list is kept by reference
 * and the owning fragment refills it.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass.Game.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Biz.HomeBookBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Listener.onResumeListener;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class SchoolClassGameAdapter extends BaseAdapter {
    private Context mContext;
    private Activity mActivity;
    private LayoutInflater layoutInflater;
    private List<GameModel> list;
    private DialogUtil dialog;
    /**
     * The logged-in teacher is read once in the constructor; every later Add_Book call uses this
     * same teacher's member ID.
     */
    private TeacherModel teacherModel;
    /**
     * Add_Book dereferences this model, so it has to be non-null when the constructor runs;
     * setting it on the owner afterwards does not reach this adapter.
     */
    private SchoolClassModel schoolClassModel;
    private onResumeListener ResumeListener;

    public SchoolClassGameAdapter(Context context, Activity activity, List<GameModel> list, SchoolClassModel schoolClassModel, onResumeListener ResumeListener) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        this.list = list;
        dialog=new DialogUtil(activity);
        teacherModel=new TeacherBiz(mContext).getLoginteacher();
        this.schoolClassModel=schoolClassModel;
        this.ResumeListener=ResumeListener;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final SchoolClassGameAdapter.ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_schoolclassgame, null);
            viewHolder = new SchoolClassGameAdapter.ViewHolder();

            viewHolder.llGame=(LinearLayout) view.findViewById(R.id.llGame);
            viewHolder.imgGameLogo = (ImageView) view.findViewById(R.id.imgGameLogo);
            viewHolder.txtBookName = (TextView) view.findViewById(R.id.txtBookName);
            viewHolder.txtDetail = (TextView) view.findViewById(R.id.txtDetail);
            viewHolder.btnAdd = (Button) view.findViewById(R.id.btnAdd);
            viewHolder.txtTips=(TextView)view.findViewById(R.id.txtTips);

            view.setTag(viewHolder);
        } else {
            viewHolder = (SchoolClassGameAdapter.ViewHolder) view.getTag();
        }
        // Unlike GameAdapter, the entry is dereferenced with no null check, so the list must hold
        // no nulls; the footer is a real GameModel whose bottomView is 1.
        final GameModel bean=list.get(i);

        // Footer row: hide the game layout and show the tips text instead
        if (bean.getBottomView()==1){
            viewHolder.llGame.setVisibility(View.GONE);
            viewHolder.txtTips.setVisibility(View.VISIBLE);
        }else {
            // Rows are recycled between footer and game rows, so both visibilities are reset on
            // every bind.
            viewHolder.llGame.setVisibility(View.VISIBLE);
            viewHolder.txtTips.setVisibility(View.GONE);
            // The image URL is the CDN prefix, then the logo file name, then "_small"; for
            // example, a logo "x.png" loads ".../x.png_small".
            Glide.with(mContext)
                    .load("http://cdn-book.example/"+bean.getLogo()+"_small")
                    .into(viewHolder.imgGameLogo);
            viewHolder.txtBookName.setText(bean.getName());
            viewHolder.txtDetail.setText("共"+bean.getLevelsCount()+"课");
            // Already-added books get the gray "已添加" label on an empty shape; others get the white
            // "添加" label on the green shape. Both branches set all three properties, so recycled
            // buttons don't keep old styling.
            if (bean.isMyClassBook()){
                viewHolder.btnAdd.setText("已添加");
                viewHolder.btnAdd.setTextColor(mContext.getResources().getColor(R.color.textGray));
                viewHolder.btnAdd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null));
            }else {
                viewHolder.btnAdd.setText("添加");
                viewHolder.btnAdd.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.btnAdd.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_small));

            }
            // The button stays clickable for added books; the handler itself decides what to do.
            viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a network, only a toast is shown and no request is sent.
                    if (Tool.hasNetwork(mContext)){
                        // An already-added book is skipped silently, which stops the same game
                        // from being posted twice.
                        if (!bean.isMyClassBook()){
                            Add_Book(bean);
                        }
                    }else {
                        Toast.makeText(mContext,"网路连接未打开",Toast.LENGTH_SHORT).show();
                    }


                }
            });
        }


        return view;
    }

    class ViewHolder {
        LinearLayout llGame;
        ImageView imgGameLogo;
        TextView txtBookName;
        TextView txtDetail;
        Button btnAdd;
        TextView txtTips;
    }
    /**
     * Sends the add request and keeps the loading dialog up until a callback hides it.
     */
    private void Add_Book(final GameModel bean){
        dialog.ShowDialog_Loading();
        new HomeBookBiz(mContext).addBookonSchoolClass(
                schoolClassModel.getSchoolmemberid(),
                schoolClassModel.getSchoolclassid(),
                teacherModel.getTeachermemberid(),
                bean.getGameID(),new HomeBookBiz.OnAddBookonSchoolClassListener() {
            @Override
            public void OnSuccess() {
                Toast.makeText(mContext,"添加成功",Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
                // Only on success is the owner given the bean, so it can record the book as added
                // and reload the list, which sets isMyClassBook on the fresh copy.
                ResumeListener.onResume(bean);
            }
            // On failure the server message is shown, the dialog is hidden, and the owner is not
            // notified.
            public void OnFail(int statuscode,String message){
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
            }

        });
    }
}
