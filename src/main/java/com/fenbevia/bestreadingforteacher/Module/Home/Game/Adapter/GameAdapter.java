/*
 * Backs the book lists of PublicGameFragment and SchoolGameFragment with GameModel rows. A row is
 * either a tip row, when the model's bottomView is 1, or a book row with a logo that Glide loads
 * from a remote address built from the logo name, the book name, a lesson count and a select
 * button. The button's look depends on whether the book is already in the class. Clicking it
 * starts AddGameActivity through the stored Activity with the game id and name and request code 1,
 * so the result goes to that activity, not to a fragment.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Listener.onResumeListener;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.AddGameActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class GameAdapter extends BaseAdapter {

    /**
     * Used only to start AddGameActivity for a result; mContext serves inflation, Glide and
     * resource lookups.
     */
    private Activity mActivity;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<GameModel> gamelist;
    private onResumeListener ResumeListener;

    public GameAdapter(Activity activity,Context context, List<GameModel> list) {
        mActivity = activity;
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        gamelist = list;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Views are inflated and looked up only for new rows; recycled rows reuse the
            // ViewHolder stored in the tag.
            convertView = layoutInflater.inflate(R.layout.item_game, null);
            viewHolder = new ViewHolder();
            viewHolder.llGame = (LinearLayout) convertView.findViewById(R.id.llGame);
            viewHolder.imgGameLogo = (ImageView) convertView.findViewById(R.id.imgGameLogo);
            viewHolder.txtGameName = (TextView) convertView.findViewById(R.id.txtGameName);
            viewHolder.txtDetail = (TextView) convertView.findViewById(R.id.txtDetail);
            viewHolder.btnSelect = (Button) convertView.findViewById(R.id.btnSelect);
            viewHolder.txtTips = (TextView) convertView.findViewById(R.id.txtTips);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GameModel gameModel = gamelist.get(position);
        // A bottomView of 1 marks a placeholder: the book layout is hidden, only txtTips shows,
        // and no click listener is set for this row.
        if (gameModel.getBottomView() == 1) {
            viewHolder.llGame.setVisibility(View.GONE);
            viewHolder.txtTips.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llGame.setVisibility(View.VISIBLE);
            viewHolder.txtTips.setVisibility(View.GONE);
            // The address is a fixed base followed by the logo name and a "_small" suffix; Glide
            // replaces any earlier load still pending on this recycled ImageView.
            Glide.with(mContext).load("http://cdn-book.readingapp.example/" + gameModel.getLogo() + "_small").into(viewHolder.imgGameLogo);
            viewHolder.txtGameName.setText(gameModel.getName());
            // Lesson count text, e.g. 70 levels gives 共70课.
            viewHolder.txtDetail.setText("共" + gameModel.getLevelsCount() + "课");

            // Books already in the class show 已添加 in gray on a plain shape, others 添加 in white on
            // green; the listener below is set in both cases, so an added book still opens
            // AddGameActivity.
            if (gameModel.isMyClassBook()) {
                viewHolder.btnSelect.setText("已添加");
                viewHolder.btnSelect.setTextColor(mContext.getResources().getColor(R.color.textGray));
                viewHolder.btnSelect.setBackground(mContext.getResources().getDrawable(R.drawable.shape_null));
            } else {
                viewHolder.btnSelect.setText("添加");
                viewHolder.btnSelect.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.btnSelect.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_small));
            }
            // Each bind sets a new listener that captures this call's position, so a recycled
            // button opens the book the row now shows.
            viewHolder.btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddGameActivity.class);
                    intent.putExtra("GameID", gamelist.get(position).getGameID());
                    intent.putExtra("BookName", gamelist.get(position).getName());
                    mActivity.startActivityForResult(intent, 1);
                }
            });
        }
        return convertView;
    }

    /**
     * Child views found once per inflated row and kept in the row's tag.
     */
    class ViewHolder {
        public LinearLayout llGame;
        public ImageView imgGameLogo;
        public TextView txtGameName;
        public TextView txtDetail;
        public Button btnSelect;
        public TextView txtTips;
    }
}
