/*
 * Drives the class-library flow against a BackendServer started for each test and logged into
 * through Screens.logIn. The first test goes from the main screen into the book lists, then into
 * the per-book class screen, where classes move between the "has" and "not" grids as the book is
 * given or taken away. Each change is checked against the server's homebooks rows. The second test
 * starts the add screen against a closed port, expects the no-network state, then points the
 * BackendServer property at the live server and taps the retry.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Game;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubs.backend.BackendServer;

/**
 * Library books for classes (MainActivity → GameListFragmentActivity → Public/SchoolGameFragment →
 * AddGameActivity) against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddGameActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server for each test, so counts such as the homebooks total start from the same
        // rows every time; tearDown stops it.
        server = BackendServer.start();
        Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void givesAClassALibraryBookAndTakesItAway() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_Game).performClick();
        GameListFragmentActivity library = Screens.next(main, GameListFragmentActivity.class);
        // The casts rely on the fragment manager listing the public fragment first and the school
        // fragment second.
        PublicGameFragment publicGames = (PublicGameFragment) library.getSupportFragmentManager().getFragments().get(0);
        ListView games = publicGames.getView().findViewById(R.id.lvGame);
        // Lists load asynchronously, so each count is awaited before rows or the title are read;
        // the title then shows the count of 2.
        await(() -> games.getCount() == 2);
        assertEquals("公共读物 (2)", ((TextView) publicGames.getView().findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("经典童话", ((GameModel) games.getItemAtPosition(1)).getName());
        SchoolGameFragment schoolGames = (SchoolGameFragment) library.getSupportFragmentManager().getFragments().get(1);
        ListView ours = schoolGames.getView().findViewById(R.id.lvGame);
        await(() -> ours.getCount() == 1);
        assertEquals("校本读物", ((GameModel) ours.getItemAtPosition(0)).getName());
        // Row 1 is the book checked above; the click opens AddGameActivity for that book.
        games.performItemClick(null, 1, 0);

        AddGameActivity add = Screens.next(library, AddGameActivity.class);
        GridView has = add.findViewById(R.id.mGridView_Has);
        GridView not = add.findViewById(R.id.mGridView_Not);
        // Before any change the book is held by one class and not held by one other, class 301.
        await(() -> has.getCount() == 1 && not.getCount() == 1);
        assertEquals("一年级2班", ((TextView) has.getAdapter().getView(0, null, has)
                .findViewById(R.id.txtSchoolClassName)).getText().toString());
        assertEquals(301, ((SchoolClassModel) not.getItemAtPosition(0)).getSchoolclassid());

        // Tapping class 301 in the lower grid gives it the book: it moves to the upper grid and
        // the server gains a homebooks row, bringing the total to 4.
        not.performItemClick(null, 0, 0);
        await(() -> has.getCount() == 2 && not.getCount() == 0);
        assertEquals(4, server.rows("homebooks").size());

        // The order of the upper grid after the move is not fixed, so the position of 301 is
        // looked up first. If row 0 is 301, 0 is tapped; otherwise it must be at 1.
        has.performItemClick(null, ((SchoolClassModel) has.getItemAtPosition(0)).getSchoolclassid() == 301 ? 0 : 1, 0);
        await(() -> has.getCount() == 1 && not.getCount() == 1);
        assertEquals(301, ((SchoolClassModel) not.getItemAtPosition(0)).getSchoolclassid());
    }

    @Test
    public void aFailedLoadOffersTheRetryThatLoadsAgain() throws Exception {
        // With the base URL on a closed port, the first load fails and the state view switches to
        // NullNetwork.
        Callbacks.pointAtClosedPort();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGameActivity.class);
        intent.putExtra("GameID", 11);
        intent.putExtra("BookName", "自然拼读入门");
        AddGameActivity add = Robolectric.buildActivity(AddGameActivity.class, intent).setup().get();
        StateView state = add.findViewById(R.id.mStateView);
        await(() -> state.getState() == StateType.NullNetwork);

        // Must be set before the retry tap so the reload reaches the running server.
        System.setProperty(BackendServer.PROPERTY, server.baseUrl());
        ArrayList<View> retry = new ArrayList<>();
        state.findViewsWithText(retry, "重新加载", View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        GridView has = add.findViewById(R.id.mGridView_Has);
        await(() -> has.getCount() == 1);
        assertEquals(301, ((SchoolClassModel) has.getItemAtPosition(0)).getSchoolclassid());
        // Once the classes arrive, the state view is hidden.
        assertEquals(View.GONE, state.getVisibility());
    }
}
