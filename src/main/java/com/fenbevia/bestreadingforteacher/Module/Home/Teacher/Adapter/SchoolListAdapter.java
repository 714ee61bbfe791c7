/*
 * Backs a RecyclerView with a list of SchoolModel and inflates one item_schoolname row per entry.
 * The item count comes straight from the caller's list, which the adapter stores without copying.
 * Binding casts the holder to Main_ViewHolder and sets nothing on it, so each row keeps the text
 * from its inflated layout.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class SchoolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<SchoolModel> mList;
    private LayoutInflater mInflater;

    public SchoolListAdapter(Context context ,List<SchoolModel> List){
        this.mContext=context;
        this.mList=List;
        this.mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Main_ViewHolder(mInflater.inflate(R.layout.item_schoolname,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Main_ViewHolder mholder=(Main_ViewHolder)holder;

    }

    /**
     * The holder binds its TextView in its own constructor, so each holder is ready as soon as
     * onCreateViewHolder returns it.
     */
    class Main_ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_SchoolName)
        TextView tv_SchoolName;
        public Main_ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
