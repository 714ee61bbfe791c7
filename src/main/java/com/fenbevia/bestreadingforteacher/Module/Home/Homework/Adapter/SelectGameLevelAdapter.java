/*
 * Lists game levels in a RecyclerView and reports taps by position. Each created row gets the
 * adapter itself as its click listener. Each bind stores the row's position in the view tag, and
 * onClick reads that tag back and forwards it to the registered OnItemClickListener. Rows show the
 * book logo, a numbered title and a text line with the Lexile and A-Z levels. The remaining
 * overrides only call the superclass, so RecyclerView's default behaviour applies to them.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.GameLevelModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class SelectGameLevelAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<GameLevelModel> gamelevelModelList;

    private OnItemClickListener mItemClickListener;
    private LayoutInflater mInflater;

    //声明接口
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    /**
     * 编写set方法，参数为定义的接口(暴露出这个接口)
     * @param itemClickListener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener){
        // May be set at any time; until it is set, taps are ignored.
        this.mItemClickListener = itemClickListener;
    }

    public SelectGameLevelAdapter(Context context, List<GameLevelModel> gamelevelModelList) {
        this.context = context;
        this.gamelevelModelList = gamelevelModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gamelevel,null);

        ViewHolder holder = new ViewHolder(view);

        // One adapter instance serves as the click listener for every row; the row is told apart
        // by its tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the row's last bind, so a row that has moved without
        // being rebound reports its old index.
        if(mItemClickListener != null){
            //使用getTag方法获取position
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The position is stored before anything else in the bind, and onClick casts it back to
        // Integer.
        holder.itemView.setTag(position);

        GameLevelModel model = gamelevelModelList.get(position);

        String PhotophoneText;
        // A Lexile value of 0 counts as not rated; any other value is printed as it is.
        if(model.getLexile()==0)
        {
            PhotophoneText="蓝思分级：未分级";
        }
        else
        {
            PhotophoneText="蓝思分级："+model.getLexile();
        }

        String BookName;
        // getAz must be non-null, since equals is called on it; an empty string counts as not
        // rated.
        if(model.getAz().equals("")) {
            BookName = "A~Z分级：未分级";
        }
        else
        {
            BookName = "A~Z分级：Level "+ model.getAz();
        }

        Glide.with(context).load(model.getSmallBookLogoPath()).into(holder.imgBookLogo);
        // Title and detail combine the fields; levelid 3, Lexile 450 and az "C" give "3. " plus
        // the book name, then the Lexile label with 450, two spaces, and the A-Z label with "Level
        // C".
        holder.txtBookName.setText(model.getLevelid()+". "+model.getBookname());
        holder.txtDetail.setText(PhotophoneText+"  "+BookName);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the superclass, so every row shares one view type.
        return super.getItemViewType(position);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the superclass, so without stable ids RecyclerView gets NO_ID here.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return gamelevelModelList.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The payload variant only calls the superclass, which forwards to the two-argument
        // onBindViewHolder, so partial updates rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * The three fields are filled by ButterKnife.bind through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgBookLogo)
        ImageView imgBookLogo;

        @BindView(R.id.txtBookName)
        TextView txtBookName;

        @BindView(R.id.txtDetail)
        TextView txtDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
