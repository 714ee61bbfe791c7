/*
 * Binds the nested list of one student's recorded readings of a book, one row per reading, showing
 * its ordinal, score, date and audio length. The student name and logo given to the constructor
 * stay fixed for the whole list. When a row's audio bar is tapped, they are passed back to the
 * OnPlayBookAudio listener together with the row position and its HomeworkBookShowBookModel. That
 * listener must be set through setOnPlayBookAudio before any tap, since the click handler calls it
 * directly.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Homework.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Model.HomeworkBookShowBookModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class HomeworkShowForBookAudioAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<HomeworkBookShowBookModel> homeworkBookShowBookModelList;
    /**
     * The empty defaults are replaced by the constructor arguments and passed back unchanged on
     * every Play callback.
     */
    private String membername = "";
    private String memberlogo = "";

    public HomeworkShowForBookAudioAdapter(Context context, String membername, String memberlogo, List<HomeworkBookShowBookModel> homeworkBookShowBookModelList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.homeworkBookShowBookModelList = homeworkBookShowBookModelList;
        this.membername = membername;
        this.memberlogo = memberlogo;
    }

    @Override
    public int getCount() {
        return homeworkBookShowBookModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeworkBookShowBookModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The layout is inflated only for a new row; recycled rows reuse the ViewHolder stored in
        // the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_homeworkshow_books_audio, null);
            viewHolder.llAudiobar = (LinearLayout) view.findViewById(R.id.llAudiobar);
            viewHolder.imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
            viewHolder.txtReadCount = (TextView) view.findViewById(R.id.txtReadCount);
            viewHolder.txtAudioLength = (TextView) view.findViewById(R.id.txtAudioLength);
            viewHolder.txtScore = (TextView) view.findViewById(R.id.txtScore);
            viewHolder.txtReaddate = (TextView) view.findViewById(R.id.txtReaddate);


            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final int pos = position;
        final HomeworkBookShowBookModel homeworkBookShowBookModel = homeworkBookShowBookModelList.get(position);
        // Set again on every bind, capturing this position and model, so a recycled row plays the
        // entry it now shows.
        viewHolder.llAudiobar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lis.Play(membername, memberlogo, pos, homeworkBookShowBookModel);
            }
        });
        // The ordinal is one-based: position 0 shows "第1遍".
        viewHolder.txtReadCount.setText("第" + (position + 1) + "遍");

        // A score of zero or less shows empty text, which also clears a score left over from a
        // recycled row.
        if (homeworkBookShowBookModel.getScore() > 0) {
            viewHolder.txtScore.setText(homeworkBookShowBookModel.getScore() + "分");
        } else {
            viewHolder.txtScore.setText("");
        }
        viewHolder.txtReaddate.setText(homeworkBookShowBookModel.getReaddate());
        // A length of zero or less hides the field; it is made VISIBLE again on each bind with a
        // positive length, so recycled rows are restored.
        if (homeworkBookShowBookModel.getAudiolength() > 0) {
            viewHolder.txtAudioLength.setVisibility(View.VISIBLE);
            viewHolder.txtAudioLength.setText(homeworkBookShowBookModel.getAudiolength() + "\"");
        } else {
            viewHolder.txtAudioLength.setVisibility(View.GONE);
        }

        return view;
    }

    public interface OnPlayBookAudio {
        void Play(String membername, String memberlogo, int position, HomeworkBookShowBookModel homeworkBookShowBookModel);
    }

    /**
     * Stays null until setOnPlayBookAudio is called.
     */
    OnPlayBookAudio lis;

    public void setOnPlayBookAudio(OnPlayBookAudio lis) {
        this.lis = lis;
    }

    class ViewHolder {
        LinearLayout llAudiobar;
        ImageView imgPlay;
        TextView txtReadCount;
        TextView txtAudioLength;
        TextView txtScore;
        TextView txtReaddate;


    }

}
