/*
 * Binds reply rows (avatar, name, relative time, text, up to four photos and an optional audio
 * clip) and drives one shared MediaPlayer for the audio. Tapping a row's audio area calls Play,
 * which stops any other row's clip, sets the new source and prepares it asynchronously. The
 * prepared listener then starts playback, and onCompletion returns the player to Ready. PlayState,
 * playPosition and the viewHolder field together record which row owns the player, so only one
 * clip plays at a time. Tapping a photo opens PictureListActivity at that photo's index, and the
 * owner calls release when done with the adapter.
 */
package com.fenbevia.bestreadingforteacher.Module.Member.BBS.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.ReplyModel;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.PictureList.PictureListActivity;
import com.fenbevia.bestreadingforteacher.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class TopicXQ_ReplyAdapter extends BaseAdapter implements MediaPlayer.OnCompletionListener {
    private Context mContext;
    private Activity mActivity;
    private List<ReplyModel> list;
    private LayoutInflater layoutInflater;
    /**
     * Playback state is one of "Ready", "Preparing", "Playing" or "Pause"; Play, onPrepared and
     * onCompletion move between them.
     */
    String PlayState = "Ready";
    /**
     * Position of the row whose audio was last set on the player; -1 until the first Play.
     */
    int playPosition = -1;
    /**
     * One player shared by all rows, created in the constructor and freed only by release.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Holder of the row that owns the player; onPrepared and onCompletion use it to swap that
     * row's play icon. It is separate from the local holder in getView.
     */
    ViewHolder viewHolder;

    /**
     * mActivity starts the picture viewer, while context inflates rows, loads images and supplies
     * the player source.
     */
    public TopicXQ_ReplyAdapter(Activity mActivity, Context context, List<ReplyModel> list) {
        this.mActivity = mActivity;
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //设置准备结束后启动音乐。
                mp.start();
                PlayState = "Playing";
                // Shows the animated gif on the owning row's play icon while its audio runs.
                Glide.with(mContext).load(R.drawable.gif_play).asGif().into(viewHolder.iv_play);
            }
        });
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declared final so the click listeners below can capture this row's holder.
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_topicxq_reply, null);
            viewHolder = new ViewHolder();
            viewHolder.IV_Ima = convertView.findViewById(R.id.iv_Ima);
            viewHolder.tv_Name = convertView.findViewById(R.id.tv_Name);
            viewHolder.tv_Time = convertView.findViewById(R.id.tv_Time);
            viewHolder.tv_Content = convertView.findViewById(R.id.tv_Content);
            viewHolder.RL_Audio = convertView.findViewById(R.id.RL_Audio);
            viewHolder.iv_play = convertView.findViewById(R.id.iv_play);

            viewHolder.LL_Ima = convertView.findViewById(R.id.LL_Ima);
            viewHolder.iv_Ima[0] = convertView.findViewById(R.id.iv_1);
            viewHolder.iv_Ima[1] = convertView.findViewById(R.id.iv_2);
            viewHolder.iv_Ima[2] = convertView.findViewById(R.id.iv_3);
            viewHolder.iv_Ima[3] = convertView.findViewById(R.id.iv_4);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ReplyModel bean = list.get(position);

        // The avatar URL is the CDN host plus the member's logo path; if loading fails, the
        // boyslogo mipmap is shown.
        Glide.with(mContext).load("http://cdn-member" + ".example/" + bean.getMemberlogo()).error(R.mipmap.boyslogo).into(viewHolder.IV_Ima);
        viewHolder.tv_Name.setText(bean.getMembername());
        viewHolder.tv_Time.setText(DateUtil.getDays(bean.getCreatedate()));
        viewHolder.tv_Content.setText(bean.getDetail());

        // A recycled row may still show an earlier reply's photos, so the strip and all four image
        // views are hidden before LoadData reveals only those this reply has.
        viewHolder.LL_Ima.setVisibility(View.GONE);
        viewHolder.iv_Ima[0].setVisibility(View.INVISIBLE);
        viewHolder.iv_Ima[1].setVisibility(View.INVISIBLE);
        viewHolder.iv_Ima[2].setVisibility(View.INVISIBLE);
        viewHolder.iv_Ima[3].setVisibility(View.INVISIBLE);
        LoadData(viewHolder, bean, position);
        // Listeners are reattached on every bind so they capture this bean and position rather
        // than those from the row's earlier use.
        viewHolder.RL_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Play(viewHolder, bean, position);
            }
        });

        // Each thumbnail opens the viewer at its own index with the whole photo list; that list
        // must be Serializable at runtime for the cast to succeed.
        viewHolder.iv_Ima[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PictureListActivity.class);
                intent.putExtra("Now", 0);
                intent.putExtra("ImaList", (Serializable) bean.getPhotoList());
                mActivity.startActivity(intent);
            }
        });
        viewHolder.iv_Ima[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PictureListActivity.class);
                intent.putExtra("Now", 1);
                intent.putExtra("ImaList", (Serializable) bean.getPhotoList());
                mActivity.startActivity(intent);
            }
        });
        viewHolder.iv_Ima[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PictureListActivity.class);
                intent.putExtra("Now", 2);
                intent.putExtra("ImaList", (Serializable) bean.getPhotoList());
                mActivity.startActivity(intent);
            }
        });
        viewHolder.iv_Ima[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PictureListActivity.class);
                intent.putExtra("Now", 3);
                intent.putExtra("ImaList", (Serializable) bean.getPhotoList());
                mActivity.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public ImageView IV_Ima;
        public TextView tv_Name;
        public TextView tv_Time;
        public TextView tv_Content;
        public RelativeLayout RL_Audio;
        public ImageView iv_play;
        public LinearLayout LL_Ima;
        public ImageView[] iv_Ima = new ImageView[4];
    }

    /**
     * Toggles audio for the tapped row. Example: row 2 is playing and row 5 is tapped, so the
     * first block restores row 2's icon, resets the player and sets Ready, and the switch then
     * loads row 5's clip. Tapping row 5 again while Playing pauses it, and a third tap resumes it.
     * A tap while Preparing matches no case and does nothing.
     */
    private void Play(ViewHolder viewHolder_, ReplyModel bean, int position) {
        // Another item was playing: stop it and reset its icon
        if (playPosition != position && playPosition != -1) {
            // stop is called only when the clip had started or been paused; otherwise reset alone
            // clears the player.
            boolean started = PlayState.equals("Playing") || PlayState.equals("Pause");
            PlayState = "Ready";
            // The viewHolder field still points at the previous row here, so this restores that
            // row's icon before the field is replaced below.
            Glide.with(mContext).load(R.drawable.icon_play2).into(viewHolder.iv_play);
            if (started) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
        }
        switch (PlayState) {
            case "Ready":
                playPosition = position;
                // Remember this row's holder so onPrepared and onCompletion update its icon.
                viewHolder = viewHolder_;
                try {
                    // The audio URL is the news CDN host plus the reply's audio path.
                    mMediaPlayer.setDataSource(mContext, Uri.parse("http://cdn-news" + ".example" + "/" + bean.getAudio()));
                    // prepareAsync() returns at once; onPrepared starts playback when the source is ready.
                    mMediaPlayer.prepareAsync();
                    PlayState = "Preparing";
                } catch (IOException e) {
                    e.printStackTrace();
                    mMediaPlayer.reset();
                    PlayState = "Ready";
                }
                break;
            case "Playing":
                PlayState = "Pause";
                mMediaPlayer.pause();
                break;
            case "Pause":
                PlayState = "Playing";
                mMediaPlayer.start();
                break;
        }
    }

    /**
     * Shows the photo strip when the reply has photos, making at most the first four visible and
     * loading them; the i < 4 check skips the rest. Example: with 6 photos, iv_Ima[0..3] are
     * shown; with 2 photos, indices 0 and 1 are shown and 2 and 3 stay invisible as getView left
     * them. The audio area is shown only when Tool.equals reports that the audio path is not
     * empty.
     */
    private void LoadData(ViewHolder viewHolder, ReplyModel bean, int Pos) {
        if (bean.getPhotoList().size() > 0) {
            viewHolder.LL_Ima.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getPhotoList().size(); i++) {
                if (i < 4) {
                    viewHolder.iv_Ima[i].setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(bean.getPhotoList().get(i)).into(viewHolder.iv_Ima[i]);
                }
            }
        } else {
            viewHolder.LL_Ima.setVisibility(View.GONE);
        }
        if (!Tool.equals(bean.getAudio(), "")) {
            viewHolder.RL_Audio.setVisibility(View.VISIBLE);
        } else {
            viewHolder.RL_Audio.setVisibility(View.GONE);
        }
    }


    /**
     * Runs when a clip ends. It restores the owning row's play icon, returns to Ready and resets
     * the player so the next Play can set a new source.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Toast.makeText(mContext, "播放停止", Toast.LENGTH_SHORT).show();
        Glide.with(mContext).load(R.drawable.icon_play2).into(viewHolder.iv_play);
        PlayState = "Ready";
        mMediaPlayer.reset();
    }

    /**
     * Frees the shared player; after this call Play must not be used on this adapter.
     */
    public void release() {
        mMediaPlayer.release();
    }
}
