/*
 * Adapts a list of game models to a ListView, reusing row views through a holder stored in each
 * view's tag. Each row shows either a game summary (logo, name, lesson count) or a tips view,
 * chosen by the model's bottom-view flag. The item id is simply the position.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Listener.onResumeListener;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class SelectGameAdapter extends BaseAdapter {

    private List<GameModel> gamelist;
    private Context mContext;
    private Activity mActivity;
    private LayoutInflater layoutInflater;
    private onResumeListener ResumeListener;

    public SelectGameAdapter(Activity mActivity, Context mContext, List<GameModel> gamelist) {
        this.mActivity=mActivity;
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.gamelist=gamelist;
        this.ResumeListener=ResumeListener;
    }

    @Override
    public int getCount() {
        return gamelist.size();
    }

    @Override
    public Object getItem(int position) {
        return gamelist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its child views are looked up once; a recycled convertView
        // returns its holder from the tag and skips the lookups.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_game_list, null);
            viewHolder = new ViewHolder();

            viewHolder.llGame = (LinearLayout) convertView.findViewById(R.id.llGame);
            viewHolder.imgGameLogo = (ImageView) convertView.findViewById(R.id.imgGameLogo);
            viewHolder.txtGameName = (TextView) convertView.findViewById(R.id.txtGameName);
            viewHolder.txtDetail = (TextView) convertView.findViewById(R.id.txtDetail);
            viewHolder.txtTips = (TextView) convertView.findViewById(R.id.txtTips);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GameModel model=gamelist.get(position);

        // A flag of 1 marks the tips row: the game block is hidden and the tips text is shown. Any
        // other value shows the game block and fills it. The game fields are not rewritten for
        // tips rows, but they stay hidden there.
        if(model.getBottomView()==1)
        {
            viewHolder.llGame.setVisibility(View.GONE);
            viewHolder.txtTips.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.llGame.setVisibility(View.VISIBLE);
            viewHolder.txtTips.setVisibility(View.GONE);

            Glide.with(mContext).load(model.getSmallLogoPath()).into(viewHolder.imgGameLogo);
            viewHolder.txtGameName.setText(model.getName());
            // Wraps the level count in the lesson-count text; a count of 12 gives "共12课".
            viewHolder.txtDetail.setText("共"+model.getLevelsCount()+"课");
        }

        return convertView;
    }

    /**
     * Caches the five child views of a row so recycled rows avoid repeated findViewById calls.
     */
    class ViewHolder {
        public LinearLayout llGame;
        public ImageView imgGameLogo;
        public TextView txtGameName;
        public TextView txtDetail;
        public TextView txtTips;
    }
}
