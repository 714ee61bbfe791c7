package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Module.WebViewActity;
import com.fenbevia.bestreadingforteacher.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/** The bookshelf tab of a class: its books, removing one, and the school library page. */
@RunWith(RobolectricTestRunner.class)
public class GameListFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void removeABookThenOpenTheLibraryPage() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        ListView books = page.findViewById(R.id.lvGame);
        // Row 0 is the add tile, so two rows mean one book on the shelf.
        await(() -> books.getAdapter().getCount() == 2);
        assertEquals("自然拼读入门", ((TextView) books.getAdapter().getView(1, null, books)
                .findViewById(R.id.txtHomeBookName)).getText().toString());

        // On a book row, btn_Add is its remove button.
        books.getAdapter().getView(1, null, books).findViewById(R.id.btn_Add).performClick();
        await(() -> books.getAdapter().getCount() == 1);
        JsonObject removed = null;
        // `removed` stays null if book 601 is missing, and the next line then fails.
        for (JsonObject hb : server.rows("homebooks")) {
            if (hb.get("HomeBookID").getAsInt() == 601) removed = hb;
        }
        // Status 6 is what removal leaves in the store.
        assertEquals(6, removed.get("HomeBookStatus").getAsInt());

        // The add tile (the first row) covers a book's 移除: a tap there sends nothing, a tap on
        // its text opens the school library, which answers 2139 for the shelf to reload.
        Screens.layOut(books);
        View tile = books.getChildAt(0);
        // As a recycled row would: a book's listener left on the covered button.
        tile.findViewById(R.id.btn_Add).setOnClickListener(v -> fail("the add tile's 移除 took the tap"));
        tap(books, tile.findViewById(R.id.btn_Add));
        // Started activities are drained so that the peek below sees only the library.
        while (shadowOf(page).getNextStartedActivity() != null) {
            // the hub's version notice, started while the tap's time passed
        }
        tap(books, tile.findViewById(R.id.LL_1));
        // The intent is peeked, not taken, because it is needed again to deliver the library's
        // result.
        Intent toLibrary = shadowOf(page).peekNextStartedActivity();
        WebViewActity library = Screens.next(page, WebViewActity.class);
        assertEquals("https://library.example/GameForMobile/GameList?schoolmemberid=1001&schoolteacherid=2001",
                shadowOf((WebView) findWebView(library)).getLastLoadedUrl());
        // The page puts the book back on the shelf (its work is the web site's, done here on the store).
        removed.addProperty("HomeBookStatus", 1);
        // The library is finished before its result is delivered, as a real return would do.
        library.finish();
        shadowOf(page).receiveResult(toLibrary, shadowOf(library).getResultCode(), null);
        // The reload brings the put-back book onto the shelf again.
        await(() -> books.getAdapter().getCount() == 2);
    }

    /** A finger's tap on the middle of `target`, through the list's own touch handling. */
    private static void tap(ListView list, View target) {
        // `target` must lie inside `list`, or the walk up the parents never stops at it. Offsets
        // are summed from parent to parent and scrolling is not subtracted, so the list must be
        // unscrolled. For example, a button 100 wide at left 20 in a row at left 0 gives x = 50+20
        // = 70.
        int x = target.getWidth() / 2;
        int y = target.getHeight() / 2;
        for (View v = target; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event lands at the same point 50 ms after the down, which makes a tap. Idling
        // then lets the list's posted click run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static WebView findWebView(WebViewActity activity) {
        // The WebView is taken as the second child of the content root, so this depends on that
        // layout's order.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) root.getChildAt(1);
    }
}
