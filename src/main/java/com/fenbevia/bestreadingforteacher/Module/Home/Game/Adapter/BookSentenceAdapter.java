/*
 * Feeds a ListView of book sentences from a list of BookSentenceModel. The current sentence is
 * drawn as an expanded white row with a page counter and a sized picture, plus the
 * txtDetailChinese line when the Chinese flag is set; every other sentence is a compact gray row.
 * getView reuses rows through a ViewHolder kept in the row tag. For the current sentence it calls
 * setPicture, which sizes the picture container from the model's picture dimensions and the screen
 * size given to the constructor, then hands the image view to the model to fill.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Model.BookSentenceModel;
import com.fenbevia.bestreadingforteacher.R;

import java.util.List;

public class BookSentenceAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<BookSentenceModel> bookSentenceModelList;
    /**
     * Screen size from the constructor, in the pixel units LayoutParams use; setPicture caps
     * picture width at screenWidth and height at 40% of screenHeight.
     */
    private int screenHeight = 0;
    private int screenWidth = 0;
    /**
     * Read only in getView: when true, the current row shows txtDetailChinese and passes it to the
     * model.
     */
    private boolean Chinese = false;

    public BookSentenceAdapter(Context context, List<BookSentenceModel> bookSentenceModelList, int screenWidth, int screenHeight) {
        this.bookSentenceModelList = bookSentenceModelList;
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the count follows the caller's list once
        // notifyDataSetChanged is called.
        return bookSentenceModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are inflated and looked up only for new rows; recycled rows bring their ViewHolder
        // in the tag, so findViewById runs once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_booksentence, null);
            viewHolder.llBackground = (LinearLayout) convertView.findViewById(R.id.ll_background);
            viewHolder.llPicture = (LinearLayout) convertView.findViewById(R.id.ll_picture);
            viewHolder.imgPicture = (ImageView) convertView.findViewById(R.id.img_picture);
            viewHolder.txtDetail = (TextView) convertView.findViewById(R.id.txt_detail);
            viewHolder.txtDetailChinese = (TextView) convertView.findViewById(R.id.txt_detail_chinese);
            viewHolder.txtPage = (TextView) convertView.findViewById(R.id.txt_page);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BookSentenceModel bookSentenceModel = bookSentenceModelList.get(position);
        viewHolder.txtDetail.setText(bookSentenceModel.getDetail());
        // Rows are recycled, so each branch resets every property the other changes (background,
        // text color and size, visibility); otherwise a row that last showed the current sentence
        // would keep its expanded look.
        if (bookSentenceModel.isCurSentence()) {
            viewHolder.llBackground.setBackgroundResource(R.color.white);
            viewHolder.txtPage.setVisibility(View.VISIBLE);
            viewHolder.llPicture.setVisibility(View.VISIBLE);
            setPicture(viewHolder, bookSentenceModel);
            viewHolder.txtDetail.setTextColor(context.getResources().getColor(R.color.textBlack));
            viewHolder.txtDetail.setTextSize(context.getResources().getDimension(R.dimen.textsize24px));

            if (Chinese) {
                viewHolder.txtDetailChinese.setVisibility(View.VISIBLE);
                bookSentenceModel.setChineseDetailView(viewHolder.txtDetailChinese);
            } else {
                viewHolder.txtDetailChinese.setVisibility(View.GONE);
            }
            // The counter is the model's sentence id over the list size, e.g. id 3 in a 12-item
            // list shows "3/12".
            viewHolder.txtPage.setText(bookSentenceModel.getSentenceid() + "/" + bookSentenceModelList.size());
        } else {
            viewHolder.txtDetailChinese.setVisibility(View.GONE);
            viewHolder.llBackground.setBackgroundResource(R.color.backgroundgray);
            viewHolder.txtDetail.setTextColor(context.getResources().getColor(R.color.textGray));
            viewHolder.txtDetail.setTextSize(context.getResources().getDimension(R.dimen.textsize20px));
            viewHolder.txtDetailChinese.setVisibility(View.GONE);
            viewHolder.txtPage.setVisibility(View.GONE);
            viewHolder.llPicture.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Tripled dimensions are shrunk to fit the screen width, then capped at 40% of the screen
     * height, each step keeping the aspect ratio with integer math. Example on a 1080x1920 screen:
     * 200x300 becomes 600x900; the width fits, but 900 exceeds 768, so the height becomes 768 and
     * the width 600*768/900 = 512.
     */
    private void setPicture(ViewHolder viewHolder, BookSentenceModel bookSentenceModel) {
        int width = bookSentenceModel.getPicwidth();
        int height = bookSentenceModel.getPicheight();
        // Scaling runs only when both dimensions are positive and the picture value is non-empty;
        // otherwise fixed container sizes are used.
        if (width > 0 && height > 0 && !bookSentenceModel.getPicture().isEmpty()) {
            width = width * 3;
            height = height * 3;
            int picWidth = width;
            int picHeight = height;
            //按屏幕大小缩放
            if (picWidth > screenWidth) {
                // Width fit example: 400x100 tripled to 1200x300 on a 1080-wide screen gives
                // height 300*1080/1200 = 270 and width 1080.
                picHeight = height * screenWidth / width;
                picWidth = screenWidth;
            }
            //高度不超过屏幕高度的40%
            if (picHeight > screenHeight * 0.4) {
                picHeight = (int) (screenHeight * 0.4);
                // Width is recomputed from the tripled values, not the width-fitted one, which
                // keeps the ratio; because the height only shrinks, the result stays within
                // screenWidth.
                picWidth = width * picHeight / height;
            }

            // The row's existing LayoutParams object is changed in place, and the new size takes
            // effect when the row is laid out.
            ViewGroup.LayoutParams params = viewHolder.llPicture.getLayoutParams();
            params.width = picWidth;
            params.height = picHeight;
        } else {
            ViewGroup.LayoutParams params = viewHolder.llPicture.getLayoutParams();

            // Without usable dimensions the container gets fixed sizes: 960x195 when the sentence
            // text is empty, otherwise 220x220.
            if (bookSentenceModel.getDetail().isEmpty()) {
                params.width = 960;
                params.height = 195;
            } else {
                params.width = 220;
                params.height = 220;
            }
        }
        // Runs in both branches, so the model gets the image view even when the dimensions are
        // missing.
        bookSentenceModel.setPictureView(context, viewHolder.imgPicture);
    }


    /**
     * Child views found once per inflated row, stored with setTag and read back for recycled rows.
     */
    class ViewHolder {
        LinearLayout llBackground, llPicture;
        ImageView imgPicture;
        TextView txtDetail, txtDetailChinese, txtPage;
    }
}
