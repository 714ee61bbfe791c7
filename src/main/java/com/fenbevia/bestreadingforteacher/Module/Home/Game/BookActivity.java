/*
 * Shows the sentences of one book in a list and tracks which sentence is current. initVariables
 * reads the screen size and the book ID from the intent, and loadData fetches the sentence list.
 * setAdapter marks the first sentence as current and first-opened, then builds a new adapter that
 * also gets the screen size. Tapping another sentence moves both flags to it from the old one and
 * scrolls there; tapping the current one again only clears its first-open flag.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevia.bestreadingforteacher.Model.BookSentenceModel;
import com.fenbevia.bestreadingforteacher.Module.Home.Game.Adapter.BookSentenceAdapter;
import com.fenbevia.bestreadingforteacher.Module.Other.PublicModule.ActivityModel.BaseActivity;
import com.fenbevia.bestreadingforteacher.NAL.BookSentenceNAL;
import com.fenbevia.bestreadingforteacher.Network.BookSentenceNet;
import com.fenbevia.bestreadingforteacher.R;

import java.util.ArrayList;
import java.util.List;

public class BookActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgback;
    @BindView(R.id.ppLoadingProgress)
    ProgressBar pbLoadingProgress;
    @BindView(R.id.lvDetail)
    ListView lvSentence;


    BookSentenceAdapter bookSentenceAdapter;
    /**
     * Starts empty and is replaced by the fetched list, not copied into.
     */
    List<BookSentenceModel> bookSentenceModelList = new ArrayList<BookSentenceModel>();


    /**
     * Both sizes are passed to the adapter in setAdapter.
     */
    private int screenHeight = 0;    //屏幕高度（像素）
    private int screenWidth = 0;        //屏幕宽度（像素）
    private int bookid = 0;
    /**
     * Index of the current sentence; it starts at 0 to match the first entry that setAdapter
     * marks.
     */
    int curposition = 0;

    @Override
    protected void initVariables() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        Intent intent = getIntent();
        // Stays 0 when the intent has no BookID extra.
        bookid = intent.getIntExtra("BookID",0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_book);
        ButterKnife.bind(this);

        imgback.setOnClickListener(new goBackOnClickListener());


        // The footer is added as not selectable, so it sits after the sentences but is not
        // clickable as a list item.
        View footer = LayoutInflater.from(BookActivity.this).inflate(R.layout.item_booksentence_footer,null);
        lvSentence.addFooterView(footer,null,false);
        lvSentence.setOnItemClickListener(new sentenceItemClick());
    }
    @Override
    protected void loadData() {
        // The progress bar stays visible for the request and is hidden in both the success and
        // fail callbacks.
        pbLoadingProgress.setVisibility(View.VISIBLE);
        BookSentenceNAL bookSentenceNAL =new BookSentenceNAL(BookActivity.this);
        bookSentenceNAL.getBookSentenceList(bookid, new BookSentenceNet.OnBookSentenceListener() {
            @Override
            public void onBookSentenceProgress(int d) {

            }

            @Override
            public void onGetBookSentenceListSuccess(List<BookSentenceModel> bookSentenceModelList) {
                pbLoadingProgress.setVisibility(View.GONE);
                BookActivity.this.bookSentenceModelList = bookSentenceModelList;
                setAdapter();
            }

            @Override
            public void onFail(int Code, String message) {
                pbLoadingProgress.setVisibility(View.GONE);
                Toast.makeText(BookActivity.this,"内容下载失败"+bookid,Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds a fresh adapter each time instead of notifying an old one; with an empty list nothing
     * is marked current.
     */
    public void setAdapter(){
        if (bookSentenceModelList.size()>0) {
            BookSentenceModel model = bookSentenceModelList.get(0);
            model.setCurSentence(true);
            model.setFirstOpen(true);
            bookSentenceModelList.set(0, model);
        }
        bookSentenceAdapter = new BookSentenceAdapter(BookActivity.this, bookSentenceModelList, screenWidth, screenHeight);
        lvSentence.setAdapter(bookSentenceAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    class goBackOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class sentenceItemClick implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BookSentenceModel cursentenceModel = bookSentenceModelList.get(position);

            // A repeat tap on the current sentence only clears first-open and does not notify the
            // adapter.
            if (curposition == position){
                cursentenceModel.setFirstOpen(false);
                bookSentenceModelList.set(position,cursentenceModel);
            }else {
                cursentenceModel.setFirstOpen(true);
                cursentenceModel.setCurSentence(true);
                bookSentenceModelList.set(position,cursentenceModel);


                // The previous current entry loses both flags, so the flags move from the old
                // entry to the tapped one.
                cursentenceModel = bookSentenceModelList.get(curposition);
                cursentenceModel.setCurSentence(false);
                cursentenceModel.setFirstOpen(false);
                bookSentenceModelList.set(curposition,cursentenceModel);

                // Updated before the refresh so the next tap compares against the new position.
                curposition = position;
                bookSentenceAdapter.notifyDataSetChanged();
                lvSentence.setSelection(position);
            }
        }
    }
}
