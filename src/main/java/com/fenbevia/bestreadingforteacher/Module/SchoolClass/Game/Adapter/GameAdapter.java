/*
 * Shows a list of GameModel books with the item_library row layout. A null entry in the list is
 * drawn as an "add" tile: it shows the add image and makes LL_1 visible. Any other entry shows its
 * logo, its name and its level count. Its button calls Del_Book, which shows a loading dialog and
 * asks HomeBookBiz to delete the book by its home book ID. On success, Del_Book hands the bean to
 * the onResumeListener's onDel so the owner can update its data. The adapter keeps the caller's
 * list by reference, so changes the owner makes show up after notifyDataSetChanged.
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
import com.fenbevia.bestreadingforteacher.Common.Dialog.DialogUtil;
import com.fenbevia.bestreadingforteacher.Listener.onResumeListener;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class GameAdapter extends BaseAdapter {
    private Context mContext;
    private Activity mActivity;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list, held by reference; null entries are allowed, count toward getCount, and
     * render as the add tile.
     */
    private List<GameModel> list;
    private DialogUtil dialog;
    private onResumeListener ResumeListener;

    public GameAdapter(Context context, Activity activity, List<GameModel> list, onResumeListener ResumeListener) {
        this.mContext = context;
        this.mActivity = activity;
        layoutInflater = LayoutInflater.from(mContext);
        this.list = list;
        // The loading dialog is built on the Activity rather than the plain Context, and Del_Book
        // shows and hides it.
        dialog=new DialogUtil(activity);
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
        // The row position doubles as the item ID, so IDs shift when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final GameAdapter.ViewHolder viewHolder;
        // A new row view is inflated only when no recycled one is passed in; the view lookups are
        // cached once in a ViewHolder stored as the view's tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_library, null);
            viewHolder = new GameAdapter.ViewHolder();

            viewHolder.imgHomeBookLogo = (ImageView) view.findViewById(R.id.imgHomeBookLogo);
            viewHolder.LL_1=(LinearLayout) view.findViewById(R.id.LL_1);
            viewHolder.txtHomeBookName = (TextView) view.findViewById(R.id.txtHomeBookName);
            viewHolder.txtLevelData = (TextView) view.findViewById(R.id.txtLevelData);
            viewHolder.btn_Add = (Button) view.findViewById(R.id.btn_Add);

            view.setTag(viewHolder);
        } else {
            viewHolder = (GameAdapter.ViewHolder) view.getTag();
        }
        // Null beans take the else branch, so the list may hold null placeholders here.
        final GameModel bean=list.get(i);
        if (bean!=null) {
            Glide.with(mContext)
                    .load("http://cdn-book.example/"+bean.getLogo())
                    .into(viewHolder.imgHomeBookLogo);
            // Recycled views can move between real rows and the add tile, so each branch sets
            // LL_1's visibility explicitly.
            viewHolder.LL_1.setVisibility(View.GONE);
            viewHolder.txtHomeBookName.setText(bean.getName());
            viewHolder.txtLevelData.setText("共"+bean.getLevelsCount()+"关");
            // The listener is set again on every bind so that a recycled button deletes the bean
            // now at this position, not an older one.
            viewHolder.btn_Add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Del_Book(bean);
                }
            });
        }else {
            Glide.with(mContext)
                    .load(R.drawable.image_add)
                    .into(viewHolder.imgHomeBookLogo);
            viewHolder.LL_1.setVisibility(View.VISIBLE);
        }


        return view;
    }

    class ViewHolder {
       ImageView imgHomeBookLogo;
       LinearLayout LL_1;
       TextView txtHomeBookName;
       TextView txtLevelData;
       Button btn_Add;
    }

    /**
     * Deletes the bean's book on the server by getHomeBookID(); the loading dialog stays up until
     * either callback hides it.
     */
    public void Del_Book(final GameModel bean){
        dialog.ShowDialog_Loading();
        new HomeBookBiz(mContext).delBookBySchoolClassID(bean.getHomeBookID(), new HomeBookBiz.OnDelBookBySchoolClassIDListener() {
            @Override
            public void OnSuccess() {
                Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
                // The owner is told only after a successful delete, so it can drop the book from
                // its data and reload.
                ResumeListener.onDel(bean);
            }
            // On failure the server message is shown and the listener is not called, so the list
            // stays as it was.
            public void OnFail(int statuscode,String message){
                Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                dialog.DialogHide();
            }

        });
    }
}
