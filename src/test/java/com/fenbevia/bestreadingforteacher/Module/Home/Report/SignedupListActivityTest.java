/*
 * Opens the sign-up list from the home page against a BackendServer that is started and logged
 * into before each test and stopped after it. It checks that the first of two rows shows the
 * expected name, age and share-source text and the second row the expected name, which together
 * fix the newest-first order.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Report;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** Sign-ups (MainActivity → SignedupListActivity) against the back end's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignedupListActivityTest {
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
    public void listsTheSignUpsFromTheTeachersClassesNewestFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_Signedup).performClick();
        SignedupListActivity list = Screens.next(main, SignedupListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvSignedup);
        // The count is awaited first because the RecyclerView has no child views until
        // Screens.layOut lays it out on the next line.
        await(() -> rv.getAdapter().getItemCount() == 2);
        Screens.layOut(rv);
        assertEquals("何先生", ((TextView) rv.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("7岁", ((TextView) rv.getChildAt(0).findViewById(R.id.txtAge)).getText().toString());
        // The source line joins class, student and book into one text, so any change to that
        // format breaks this check.
        assertEquals("分享源:BR302 一年级2班周一鸣朗读《The Little Red Hen》",
                ((TextView) rv.getChildAt(0).findViewById(R.id.txtFrom)).getText().toString());
        assertEquals("黄女士", ((TextView) rv.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
    }
}
