package com.fenbevia.bestreadingforteacher.Module.Home.Homework;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.BackendServer;

/**
 * Setting a book homework (J16): home → 作业 → 图书作业 → public library → a book → counts, dates and
 * a class, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SetBookHomeworkActivityTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void setsABookFromThePublicLibraryForAClassWithDates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_Homework).performClick();
        HomeworkListActivity list = Screens.next(main, HomeworkListActivity.class);
        list.findViewById(R.id.imgAdd).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnBookHomework).performClick();
        AddHomeworkForBookActivity add = Screens.next(list, AddHomeworkForBookActivity.class);
        add.findViewById(R.id.txtSelectGame).performClick();
        GameListFragmentActivity games = Screens.next(add, GameListFragmentActivity.class);

        Fragment publicGames = games.getSupportFragmentManager().getFragments().get(0);
        assertTrue(publicGames instanceof PublicGameFragment);
        ListView lvGame = publicGames.getView().findViewById(R.id.lvGame);
        await(() -> lvGame.getAdapter().getCount() == 2);
        lvGame.performItemClick(null, 0, 0);
        GameLevelListActivity levels = Screens.next(games, GameLevelListActivity.class);
        RecyclerView rvGameLevel = levels.findViewById(R.id.rvGameLevel);
        await(() -> rvGameLevel.getAdapter().getItemCount() == 2);
        rvGameLevel.measure(0, 0);
        rvGameLevel.layout(0, 0, 1000, 2000);
        rvGameLevel.getChildAt(1).performClick();

        SetBookHomeworkActivity set = Screens.next(levels, SetBookHomeworkActivity.class);
        ListView lvSchoolClass = set.findViewById(R.id.lvSchoolClass);
        await(() -> lvSchoolClass.getAdapter().getCount() == 3);
        View classRow = lvSchoolClass.getAdapter().getView(1, null, lvSchoolClass);
        classRow.findViewById(R.id.llSchoolClass).performClick();
        set.findViewById(R.id.txtAdd).performClick();
        await(set::isFinishing);
        assertEquals("作业布置完成", ShadowToast.getTextOfLatestToast());

        List<JsonObject> homeworks = server.rows("homeworks");
        JsonObject homework = homeworks.get(homeworks.size() - 1);
        assertEquals("听读作业:《Big Red Bus》", homework.get("Title").getAsString());
    }
}
