/*
 * Binds one list row per student submission for a book homework. Each row shows the student's
 * name, avatar and date, and their listen and read-aloud progress against the required counts held
 * here. It also shows a nested list of the student's recorded readings, the teacher's comment and
 * a score image. Each getView call builds a fresh HomeworkShowForBookAudioAdapter for the row's
 * nested ListView and relays its play taps to this adapter's listener. All three row events go to
 * the single OnClickListener set through setOnClickListener, so it should be set before any row is
 * tapped.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenbevia.bestreadingforteacher.Common.AppTools;
import com.fenbevia.bestreadingforteacher.Common.Tool;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookShowBookModel;
import com.fenbevia.bestreadingforteacher.Model.HomeworkBookShowModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class HomeworkShowForBookAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<FreeHomeWorkShowModel> freeHomeWorkShowModelList;
    /**
     * Required number of listens; zero or less hides the listen progress row, otherwise each
     * student's count is compared against it.
     */
    private int listen = 0;
    /**
     * Required number of full read-alouds, used the same way as listen for the read progress row.
     */
    private int read = 0;
    private int talk = 0;

    public HomeworkShowForBookAdapter(Context context, int listen, int read, int talk, List<FreeHomeWorkShowModel> freeHomeWorkShowModelList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.freeHomeWorkShowModelList = freeHomeWorkShowModelList;
        this.listen = listen;
        this.read = read;
        this.talk = talk;
    }

    /**
     * Replaces the required counts without refreshing the list, so rows show the new values only
     * when they are bound again, for example after the caller calls notifyDataSetChanged.
     */
    public void setCounts(int listen, int read, int talk) {
        this.listen = listen;
        this.read = read;
        this.talk = talk;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so changes the caller makes to it appear here once the
        // list is refreshed.
        return freeHomeWorkShowModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return freeHomeWorkShowModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row layout is inflated once and its views are cached in a ViewHolder stored as the
        // tag, so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_homeworkshow_book, null);
            holder.imgMemberLogo = (ImageView) convertView.findViewById(R.id.imgMemberLogo);
            holder.txtMemberName = (TextView) convertView.findViewById(R.id.txtMemberName);
            holder.txtHomeworkDate = (TextView) convertView.findViewById(R.id.txtHomeworkDate);
            holder.llListenStatus = (LinearLayout) convertView.findViewById(R.id.llListenStatus);
            holder.imgListenStatus = (ImageView) convertView.findViewById(R.id.imgListenStatus);
            holder.txtListenStatus = (TextView) convertView.findViewById(R.id.txtListenStatus);
            holder.llReadStatus = (LinearLayout) convertView.findViewById(R.id.llReadStatus);
            holder.imgReadStatus = (ImageView) convertView.findViewById(R.id.imgReadStatus);
            holder.txtReadStatus = (TextView) convertView.findViewById(R.id.txtReadStatus);
            holder.lvAudio = (ListView) convertView.findViewById(R.id.lvAudio);
            holder.txtCommentButton = (TextView) convertView.findViewById(R.id.txtCommentButton);
            holder.llTeacherComment = (LinearLayout) convertView.findViewById(R.id.llTeacherComment);
            holder.txtComment = (TextView) convertView.findViewById(R.id.txtComment);
            holder.imgHonour = (ImageView) convertView.findViewById(R.id.imgHonour);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FreeHomeWorkShowModel freeHomeWorkShowModel = freeHomeWorkShowModelList.get(position);
        HomeworkBookShowModel homeworkBookShowModel = freeHomeWorkShowModel.getHomeworkBookShowModel();
        // A new nested adapter is made on every bind, carrying this row's student name and logo so
        // its play callbacks can pass them back.
        HomeworkShowForBookAudioAdapter homeworkShowForBookAudioAdapter = new HomeworkShowForBookAudioAdapter(context, freeHomeWorkShowModel.getStudentName(), freeHomeWorkShowModel.getMemberLogo(), homeworkBookShowModel.getBookaudiolist());
        holder.lvAudio.setAdapter(homeworkShowForBookAudioAdapter);
        holder.lvAudio.setDivider(null);
        // Called after setAdapter so it works from the nested adapter just attached for this row.
        com.fenbevia.bestreadingforteacher.Common.AppTools.setListViewHeightBasedOnChildren(holder.lvAudio);
        // Play taps from the nested list are forwarded unchanged to the outer listener's
        // playMemberAudio.
        homeworkShowForBookAudioAdapter.setOnPlayBookAudio(new HomeworkShowForBookAudioAdapter.OnPlayBookAudio() {
            @Override
            public void Play(String membername, String memberlogo, int position, HomeworkBookShowBookModel homeworkBookShowBookModel) {
                lis.playMemberAudio(membername, memberlogo, position, homeworkBookShowBookModel);
            }
        });
        holder.txtMemberName.setText(freeHomeWorkShowModel.getStudentName());
        // If the small logo fails to load, Glide shows the boyslogo image instead.
        Glide.with(context).load(freeHomeWorkShowModel.getSmallMemberLogoURL()).error(R.mipmap.boyslogo).into(holder.imgMemberLogo);
        holder.txtHomeworkDate.setText(freeHomeWorkShowModel.getCreateDate());

        // Visibility set here is set again by the block further down, which uses the same check.
        if (freeHomeWorkShowModel.getComment().equals("") && freeHomeWorkShowModel.getCommentAudio().equals("")) {
            holder.llTeacherComment.setVisibility(View.GONE);
        } else {
            holder.llTeacherComment.setVisibility(View.VISIBLE);
        }

        // Example with listen = 3: a student count of 4 gives the orange icon and "超额完成"; 3 gives
        // green and "已完成"; 2 gives gray and "还差1遍", where 1 is 3 − 2.
        if (listen > 0) {
            holder.llListenStatus.setVisibility(View.VISIBLE);
            if (homeworkBookShowModel.getListen() > listen) {
                holder.imgListenStatus.setBackgroundResource(R.mipmap.icon_correct_orange);
                holder.txtListenStatus.setText("听原音" + homeworkBookShowModel.getListen() + "遍(超额完成)");
            } else if (homeworkBookShowModel.getListen() == listen) {
                holder.imgListenStatus.setBackgroundResource(R.mipmap.icon_correct_green);
                holder.txtListenStatus.setText("听原音" + homeworkBookShowModel.getListen() + "遍(已完成)");
            } else {
                holder.imgListenStatus.setBackgroundResource(R.mipmap.icon_correct_gray);
                holder.txtListenStatus.setText("听原音" + homeworkBookShowModel.getListen() + "遍(还差" + (listen - homeworkBookShowModel.getListen()) + "遍)");
            }
        } else {
            holder.llListenStatus.setVisibility(View.GONE);
        }

        // Same three-way rule as the listen row, using the read-aloud count and the required read
        // value.
        if (read > 0) {
            holder.llReadStatus.setVisibility(View.VISIBLE);
            if (homeworkBookShowModel.getRead() > read) {
                holder.imgReadStatus.setBackgroundResource(R.mipmap.icon_correct_orange);
                holder.txtReadStatus.setText("全文朗读" + homeworkBookShowModel.getRead() + "遍(超额完成)");
            } else if (homeworkBookShowModel.getRead() == read) {
                holder.imgReadStatus.setBackgroundResource(R.mipmap.icon_correct_green);
                holder.txtReadStatus.setText("全文朗读" + homeworkBookShowModel.getRead() + "遍(已完成)");
            } else {
                holder.imgReadStatus.setBackgroundResource(R.mipmap.icon_correct_gray);
                holder.txtReadStatus.setText("全文朗读" + homeworkBookShowModel.getRead() + "遍(还差" + (read - homeworkBookShowModel.getRead()) + "遍)");
            }
        } else {
            holder.llReadStatus.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.txtCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lis.TeacherComment(position);
            }
        });
        // A non-empty text comment or comment audio shows the comment row.
        if (freeHomeWorkShowModelList.get(position).getComment().equals("") && freeHomeWorkShowModel.getCommentAudio().equals("")) {
            holder.llTeacherComment.setVisibility(View.GONE);
        } else {
            holder.llTeacherComment.setVisibility(View.VISIBLE);

            if (!freeHomeWorkShowModel.getCommentAudio().equals("")) {
                final Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                holder.txtComment.setTypeface(iconfont);
                holder.txtComment.setText("老师点评：" + freeHomeWorkShowModel.getComment() + "   \uE602 " + Tool.SaveTwoNumber(freeHomeWorkShowModel.getCommentAudioLength()) + "\"");
            } else {
                // This branch does not reset the typeface, so a recycled row keeps whatever
                // typeface was last set on txtComment.
                holder.txtComment.setText("老师点评：" + freeHomeWorkShowModelList.get(position).getComment());
            }
            // Tapping the comment row forwards the audio URL only when comment audio exists; on a
            // text-only comment the tap does nothing.
            holder.llTeacherComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!freeHomeWorkShowModel.getCommentAudio().equals("")) {
                        lis.playTeacherCommentAudio(freeHomeWorkShowModel.getCommentAudio());
                    }
                }
            });
            SpannableStringBuilder spannable = new SpannableStringBuilder(holder.txtComment.getText().toString());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                }

                @Override
                public void onClick(View widget) {

                }
            };
            // The range 0 to 5 covers the label "老师点评：", which is exactly five characters long.
            spannable.setSpan((clickableSpan), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!freeHomeWorkShowModel.getCommentAudio().equals("")) {
                ClickableSpan clickableSpanAudio = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.GREEN);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                // The audio span ends at the end of the text and starts 5 + n characters before
                // it, where n is the length of the SaveTwoNumber text; for n = 4 it covers the
                // last 9 characters.
                spannable.setSpan((clickableSpanAudio), holder.txtComment.getText().toString().length() - 5 - Tool.SaveTwoNumber(freeHomeWorkShowModelList.get(position).getCommentAudioLength()).length(), holder.txtComment.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        // The score image is set on every row, whichever comment branch ran.
        Tool.setScoreView(context, holder.imgHonour, freeHomeWorkShowModelList.get(position).getScore(), true);

        return convertView;
    }

    class ViewHolder {
        ImageView imgMemberLogo;
        TextView txtMemberName;
        TextView txtHomeworkDate;
        LinearLayout llListenStatus;
        ImageView imgListenStatus;
        TextView txtListenStatus;
        LinearLayout llReadStatus;
        ImageView imgReadStatus;
        TextView txtReadStatus;
        ListView lvAudio;
        TextView txtCommentButton;
        LinearLayout llTeacherComment;
        TextView txtComment;
        ImageView imgHonour;
    }

    /**
     * TeacherComment gets the row position from the comment button; playTeacherCommentAudio gets
     * the comment audio URL from the comment row; playMemberAudio is relayed from the nested audio
     * list.
     */
    public interface OnClickListener {
        void TeacherComment(int pos);

        void playTeacherCommentAudio(String CommentAudioURL);

        void playMemberAudio(String membername, String memberlogo, int position, HomeworkBookShowBookModel homeworkBookShowBookModel);
    }

    /**
     * Stays null until setOnClickListener is called; the click handlers and the relayed play
     * callback call it without a check.
     */
    OnClickListener lis;

    public void setOnClickListener(OnClickListener lis) {
        this.lis = lis;
    }
}
