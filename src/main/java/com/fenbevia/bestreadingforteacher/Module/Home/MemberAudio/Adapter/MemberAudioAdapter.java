/*
 * Fills one list row per MemberAudioModel entry. getView inflates a row once and keeps its child
 * views in a ViewHolder stored as the view tag; recycled rows reuse that holder. Each bind sets
 * the member and book info, score badge, play image, comment panel, like list, teacher comment and
 * honour badge, then installs click handlers. Every handler forwards the row's list position to
 * the OnMemberAudioListener given to setOnMemberAudioListener. The caller's list object is stored,
 * not copied, so the caller's changes to it show up after notifyDataSetChanged.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.MemberAudio.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Model.MemberAudioModel;
import com.fenbevia.bestreadingforteacher.NAL.AliyunNAL;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class MemberAudioAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Read by getCount, getItem and getView; positions passed to the listener index into this same
     * list.
     */
    private List<MemberAudioModel> memberAudioModelList;
    /**
     * Loaded once in the constructor rather than per row, and applied to the like-list and
     * audio-comment text so the escaped glyph characters put in front of that text draw from the
     * asset font.
     */
    Typeface typeface;
    /**
     * Queried on every bind to decide whether a member logo is loaded from its URL or replaced by
     * the default image.
     */
    AliyunNAL aliyunNAL;
    public MemberAudioAdapter(Context context, List<MemberAudioModel> memberAudioModelList) {
        this.context = context;
        this.memberAudioModelList = memberAudioModelList;
        this.layoutInflater = LayoutInflater.from(context);
        this.typeface = Typeface.createFromAsset(context.getAssets(), "font/iconfont.ttf");
        this.aliyunNAL=new AliyunNAL(context);
    }

    @Override
    public int getCount() {
        return memberAudioModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return memberAudioModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when entries are inserted or removed before
        // a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declared final because the comment-button handler passes this holder on to
        // OnCommentButtonClick.
        final ViewHolder viewHolder;
        // With no view to recycle, the row is inflated and all child views are looked up once. The
        // holder is kept as the tag so later binds of the recycled view skip findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_memberaudio_list, null);
            viewHolder = new ViewHolder();

            viewHolder.imgMemberLogo = (ImageView) convertView.findViewById(R.id.imgMemberLogo);
            viewHolder.txtMemberName = (TextView) convertView.findViewById(R.id.txtMemberName);
            viewHolder.txtLastReaddate = (TextView) convertView.findViewById(R.id.txtLastReadDate);
            viewHolder.txtBookName = (TextView) convertView.findViewById(R.id.txtBookName);

            viewHolder.imgBookLogo = (ImageView) convertView.findViewById(R.id.imgBookLogo);

            viewHolder.imgPlay = (ImageView) convertView.findViewById(R.id.imgPlay);
            viewHolder.imgScore = (ImageView) convertView.findViewById(R.id.imgScore);
            viewHolder.txtScore = (TextView) convertView.findViewById(R.id.txtScore);
            viewHolder.imgCommentButton = (ImageView) convertView.findViewById(R.id.imgCommentbutton);


            viewHolder.llComment = (LinearLayout) convertView.findViewById(R.id.llComment);


            viewHolder.imgLike = (ImageView) convertView.findViewById(R.id.imgLike);
            viewHolder.imgShare = (ImageView) convertView.findViewById(R.id.imgShare);
            viewHolder.imgComment = (ImageView) convertView.findViewById(R.id.imgComment);


            viewHolder.txtLikelist = (TextView) convertView.findViewById(R.id.txtLikelist);
            viewHolder.txtLine = (TextView) convertView.findViewById(R.id.txtLine);
            viewHolder.txtComment = (TextView) convertView.findViewById(R.id.txtComment);

            viewHolder.imgCommentScore = (ImageView)convertView.findViewById(R.id.imgCommentScore);


            convertView.setTag(viewHolder);
        } else {
            // A recycled row still shows the previous entry's state, so every branch below sets
            // both the visible and the hidden case.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MemberAudioModel memberAudioModel = memberAudioModelList.get(position);

        //判断文件是否存在
        if (!aliyunNAL.fileExits("ququ-member",memberAudioModel.getMemberlogo())) {
            // If the logo file is not found under "ququ-member", the default drawable is set
            // directly and no image request is made.
            viewHolder.imgMemberLogo.setImageResource(R.mipmap.boyslogo);
        } else {
            // The small logo URL is loaded, with the same default image shown if the load fails.
            Glide.with(context).load(memberAudioModel.getSmallMemberlogoURL()).error(R.mipmap.boyslogo).into(viewHolder.imgMemberLogo);// 记载图片
        }
        viewHolder.txtMemberName.setText(memberAudioModel.getMembername());
        viewHolder.txtLastReaddate.setText(memberAudioModel.getLastreaddate());
        // The book name and home book name go on two lines of the same TextView.
        viewHolder.txtBookName.setText(memberAudioModel.getBookname() + "\n" + memberAudioModel.getHomebookname());
        Glide.with(context).load(memberAudioModel.getBookLogoURL()).error(R.mipmap.boyslogo).into(viewHolder.imgBookLogo);// 记载图片
        ///////////////////////////////////////////////////////////////////////////////
        ///////////                   事件
        ///////////////////////////////////////////////////////////////////////////////
        viewHolder.imgMemberLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo, member name and last-read date all raise OnMemberClick with the
                // position captured when this row was bound.
                lis.OnMemberClick(position);
            }
        });
        viewHolder.txtMemberName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.OnMemberClick(position);
            }
        });
        viewHolder.txtLastReaddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.OnMemberClick(position);
            }
        });


        // A score of 0 or less hides both score views. Otherwise 90 and above shows three stars,
        // 80 to 89 shows two, and 1 to 79 shows one. For example, 85 gives icon_star_2 and the
        // text "85分".
        if (memberAudioModel.getScore() > 0) {

            viewHolder.imgScore.setVisibility(View.VISIBLE);
            viewHolder.txtScore.setVisibility(View.VISIBLE);
            if (memberAudioModel.getScore() >= 90) {
                viewHolder.imgScore.setBackgroundResource(R.mipmap.icon_star_3);
            } else if (memberAudioModel.getScore() >= 80 && memberAudioModel.getScore() < 90) {
                viewHolder.imgScore.setBackgroundResource(R.mipmap.icon_star_2);
            } else {
                viewHolder.imgScore.setBackgroundResource(R.mipmap.icon_star_1);
            }
            viewHolder.txtScore.setText(memberAudioModel.getScore() + "分");
        } else {
            viewHolder.imgScore.setVisibility(View.GONE);
            viewHolder.txtScore.setVisibility(View.GONE);
        }

        // Only playstatus 1 shows the playing image; every other value shows the idle play image.
        if (memberAudioModel.getPlaystatus() == 1) {

            viewHolder.imgPlay.setBackgroundResource(R.mipmap.button_playing_apha);
        } else {

            viewHolder.imgPlay.setBackgroundResource(R.mipmap.button_play_apha);
        }


        // The comment panel is shown only when commentbuttonstatus is 1.
        if (memberAudioModel.getCommentbuttonstatus() == 1) {
            viewHolder.llComment.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llComment.setVisibility(View.GONE);
        }

        viewHolder.txtLikelist.setTypeface(typeface);
        // The like list, comment and comment audio are compared with equals, so their getters must
        // return non-null strings; an empty string means there is nothing to show.
        if (memberAudioModel.getLikelist().equals("")) {
            viewHolder.txtLikelist.setText("");
            viewHolder.txtLikelist.setVisibility(View.GONE);
        } else {
            viewHolder.txtLikelist.setText("\ue60c" + " " + memberAudioModel.getLikelist());
            viewHolder.txtLikelist.setVisibility(View.VISIBLE);
        }

        // The comment line is hidden only when there is neither comment text nor comment audio.
        if (memberAudioModel.getComment().equals("") && memberAudioModel.getCommentAudio().equals("")) {
            viewHolder.txtComment.setVisibility(View.GONE);
        } else {
            // Only rows with comment audio get a click listener on the comment text; text-only
            // rows clear any listener a recycled view still holds from an earlier audio row.
            if (memberAudioModel.getCommentAudio().equals("")) {
                viewHolder.txtComment.setText("老师点评：" + memberAudioModel.getComment());
                viewHolder.txtComment.setOnClickListener(null);
            } else {
                viewHolder.txtComment.setTypeface(typeface);
                // With audio, the text ends with a glyph, then the audio length divided by 1000,
                // then a double-quote mark. The length comes from the model, so it is whatever the
                // submit screen measured and sent.
                viewHolder.txtComment.setText("老师点评：" + memberAudioModel.getComment() + "  \ue609 " + memberAudioModel.getCommentAudioLength() / 1000 + "\" ");
                viewHolder.txtComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        lis.OnPlayCommentAudio(position);
                    }
                });
            }
            viewHolder.txtComment.setVisibility(View.VISIBLE);
        }


        // When both the like list and a comment are present, they get top and bottom rounded
        // backgrounds with txtLine between them. Otherwise whichever one is present gets the fully
        // rounded background and the divider is hidden. When both are empty, the hidden comment
        // view gets the rounded background.
        if (!memberAudioModel.getLikelist().equals("") && (!memberAudioModel.getComment().equals("") || !memberAudioModel.getCommentAudio().equals(""))) {
            viewHolder.txtLine.setVisibility(View.VISIBLE);
            viewHolder.txtLikelist.setBackgroundResource(R.drawable.grayradiusthreeview_top);
            viewHolder.txtComment.setBackgroundResource(R.drawable.grayradiusthreeview_bottom);
        } else {
            if (!memberAudioModel.getLikelist().equals("")) {
                viewHolder.txtLikelist.setBackgroundResource(R.drawable.grayradiusthreeview);
            } else {
                viewHolder.txtComment.setBackgroundResource(R.drawable.grayradiusthreeview);
            }
            viewHolder.txtLine.setVisibility(View.GONE);
        }

        // Comment scores 10, 9, 8, 7 and 6 map to image_honour5 down to image_honour1; any other
        // value, including 0, hides the badge. TeacherCommentActivity produces only scores in this
        // 6–10 range from its score rows.
        switch (memberAudioModel.getCommentScore()) {
            case 10:
                viewHolder.imgCommentScore.setVisibility(View.VISIBLE);
                viewHolder.imgCommentScore.setBackgroundResource(R.drawable.image_honour5);
                break;
            case 9:
                viewHolder.imgCommentScore.setVisibility(View.VISIBLE);
                viewHolder.imgCommentScore.setBackgroundResource(R.drawable.image_honour4);
                break;
            case 8:
                viewHolder.imgCommentScore.setVisibility(View.VISIBLE);
                viewHolder.imgCommentScore.setBackgroundResource(R.drawable.image_honour3);
                break;
            case 7:
                viewHolder.imgCommentScore.setVisibility(View.VISIBLE);
                viewHolder.imgCommentScore.setBackgroundResource(R.drawable.image_honour2);
                break;
            case 6:
                viewHolder.imgCommentScore.setVisibility(View.VISIBLE);
                viewHolder.imgCommentScore.setBackgroundResource(R.drawable.image_honour1);
                break;
            default:
                viewHolder.imgCommentScore.setVisibility(View.GONE);
                break;
        }


        viewHolder.imgBookLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.OnOpenBookButtonClick(position);
            }
        });

        viewHolder.imgCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is passed along with the position so the listener can change this
                // row's views directly.
                lis.OnCommentButtonClick(viewHolder, position);
            }
        });

        viewHolder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.OnShareClick(position);
            }
        });

        viewHolder.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.OnLikeClick(position);
            }
        });

        viewHolder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lis.OnPlayMemberAudio(position);
            }
        });

        viewHolder.imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lis.OnCommentClick(position);
            }
        });
        return convertView;
    }

    /**
     * Every callback receives the row's position in the adapter list, which getView captures for
     * its handlers.
     */
    public interface OnMemberAudioListener {
        void OnMemberClick(int memberaudiolistid);

        void OnOpenBookButtonClick(int memberaudiolistid);

        void OnCommentButtonClick(ViewHolder viewHolder, int memberaudiolistid);

        void OnShareClick(int memberaudiolistid);

        void OnLikeClick(int memberaudiolistid);

        void OnPlayMemberAudio(int memberaudiolistid);

        void OnCommentClick(int memberaudiolistid);

        void OnPlayCommentAudio(int memberaudiolistid);
    }


    /**
     * Filled once when a row is inflated; its fields stay tied to that row view for as long as the
     * view is recycled.
     */
    public class ViewHolder {
        public ImageView imgMemberLogo;
        public TextView txtMemberName;
        public TextView txtLastReaddate;
        public TextView txtBookName;
        public ImageView imgBookLogo;
        public ImageView imgPlay;
        public ImageView imgScore;
        public TextView txtScore;
        public ImageView imgCommentButton;


        public LinearLayout llComment;

        public ImageView imgLike;
        public ImageView imgShare;
        public ImageView imgComment;

        public TextView txtLikelist;
        public TextView txtLine;
        public TextView txtComment;

        public ImageView imgCommentScore;
    }


    /**
     * Stays null until setOnMemberAudioListener runs, and each click handler calls it without a
     * check, so it must be set before rows can be tapped.
     */
    private OnMemberAudioListener lis;

    public void setOnMemberAudioListener(OnMemberAudioListener lis) {
        this.lis = lis;
    }


}
