/*
 * Fetches a book's sentence list by book id through a new BookSentenceNet for each call. The
 * result list, progress updates and failures are relayed unchanged to the caller's listener.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import android.content.Context;

import com.fenbevia.bestreadingforteacher.Model.BookSentenceModel;
import com.fenbevia.bestreadingforteacher.Network.BookSentenceNet;

import java.util.List;

public class BookSentenceNAL {
    private Context context;

    public BookSentenceNAL(Context context) {
        this.context = context;
    }

    public void getBookSentenceList(int bookid, final BookSentenceNet.OnBookSentenceListener l) {
        // A new net per request means this listener is attached only to this request's net.
        BookSentenceNet net = new BookSentenceNet();
        net.context = this.context;
        // The first argument is fixed at 0 on every call; only bookid varies.
        net.getBookSentenceList(0, bookid);
        net.setOnBookSentenceNetListener(new BookSentenceNet.OnBookSentenceListener() {
            @Override
            public void onGetBookSentenceListSuccess(List<BookSentenceModel> list) {
                l.onGetBookSentenceListSuccess(list);
            }

            @Override
            public void onBookSentenceProgress(int progress) {
                l.onBookSentenceProgress(progress);
            }

            @Override
            public void onFail(int code, String msg) {
                l.onFail(code, msg);
            }
        });


    }

}
