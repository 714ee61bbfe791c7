/*
 * Runs the library and shelf flows end to end: each test starts a BackendServer, logs in through
 * Screens, and then calls HomeBookBiz, GameNAL and BookSentenceNAL with anonymous listeners. Every
 * listener writes either its result or a "fail <code> <message>" string into one AtomicReference.
 * await then waits on Callbacks.await until that reference is non-null. The helpers shelf,
 * classesForGame and remove wrap the three shelf calls, so the second test can check a class's
 * shelf and the game's have/have-not split after each change. The server keeps the shelf state
 * between calls, so each later assertion depends on the add and removals made before it.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbevia.bestreadingforteacher.Config.AppPath;
import com.fenbevia.bestreadingforteacher.Model.BookSentenceModel;
import com.fenbevia.bestreadingforteacher.Model.GameLevelModel;
import com.fenbevia.bestreadingforteacher.Model.GameModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.NAL.BookSentenceNAL;
import com.fenbevia.bestreadingforteacher.NAL.GameNAL;
import com.fenbevia.bestreadingforteacher.Network.BookSentenceNet;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * The book library and the class bookshelves (PublicGameFragment, GameLevelListActivity,
 * BookActivity, AddGameActivity, GameListFragment) through HomeBookBiz, GameNAL and
 * BookSentenceNAL, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryJobTest {
    /**
     * Both fields are replaced before each test, so no test reuses another's server or login.
     */
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() {
        // The server has to be running before Screens.logIn, which is handed it.
        server = BackendServer.start();
        app = Screens.logIn(server);
    }

    @After
    public void tearDown() {
        // Stopped after every test, so each start() in setUp is paired with one stop().
        server.stop();
    }

    /** Waits for the callback; a failure arrives as "fail <code> <message>". */
    @SuppressWarnings("unchecked")
    private static <T> T await(AtomicReference<Object> result) {
        // Any listener path that sets the reference ends the wait, whether success or failure.
        Callbacks.await(() -> result.get() != null);
        // The cast is unchecked and erased, so a failure string arriving where a list is expected
        // surfaces as a ClassCastException at the caller's assignment, not here.
        return (T) result.get();
    }

    /** GameListFragment: the game ids on a class's shelf, or "fail <code> <message>". */
    private Object shelf(int schoolClassId) {
        // Returns Object rather than a list because an empty shelf arrives through OnFail, and the
        // second test checks that string.
        final AtomicReference<Object> result = new AtomicReference<>();
        new HomeBookBiz(app).getClassHomeBookListBySchoolClassID(1001, schoolClassId, new HomeBookBiz.OnGetClassHomeBookListBySchoolClassIDListener() {
            public void OnSuccess(List<GameModel> games) {
                List<Integer> ids = new ArrayList<>();
                for (GameModel g : games) {
                    // Only ids are kept so the result compares directly with Arrays.asList, e.g.
                    // [11, 12] once game 12 has been added to class 301.
                    ids.add(g.getGameID());
                }
                result.set(ids);
            }

            public void OnFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        return await(result);
    }

    /** AddGameActivity: the teacher's classes with the game (index 0) and without it (index 1). */
    private List<List<SchoolClassModel>> classesForGame(int gameId) {
        final AtomicReference<Object> result = new AtomicReference<>();
        new HomeBookBiz(app).GetSchoolClassListForGameID(gameId, 1001, 2001, new HomeBookBiz.OnGetMessageListener() {
            public void OnSuccess(List<SchoolClassModel> have, List<SchoolClassModel> haveNot) {
                List<List<SchoolClassModel>> both = new ArrayList<>();
                both.add(have);
                both.add(haveNot);
                result.set(both);
            }

            public void OnFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        // The return type makes the caller cast to List, so an OnFail string here throws
        // ClassCastException instead of being returned.
        return await(result);
    }

    private void remove(int homeBookId) {
        final AtomicReference<Object> result = new AtomicReference<>();
        new HomeBookBiz(app).delBookBySchoolClassID(homeBookId, new HomeBookBiz.OnDelBookBySchoolClassIDListener() {
            public void OnSuccess() {
                result.set("ok");
            }

            public void OnFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        // Asserting inside the helper stops the test at the failed removal, with the server's code
        // and message shown in the assertion text.
        assertEquals("ok", await(result));
    }

    @Test
    public void publicLibraryGivesGamesTheirBooksAndABooksSentencesWithPictures() {
        final AtomicReference<Object> result = new AtomicReference<>();
        new HomeBookBiz(app).getGamelist(4707, new HomeBookBiz.OnGetGamelistListener() {
            public void OnSuccess(List<GameModel> games) {
                result.set(games);
            }

            public void OnFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        List<GameModel> games = await(result);
        // Game list for 4707: the first game, id 11, reports two levels, which the level list
        // below must match.
        assertEquals(2, games.size());
        assertEquals(11, games.get(0).getGameID());
        assertEquals(2, games.get(0).getLevelsCount());

        // Reset needed: await returns as soon as the reference is non-null, so without it the game
        // list would come straight back as the level list.
        result.set(null);
        new GameNAL(app).getGameLevellist(11, new GameNAL.OnGetGameLevellistListener() {
            public void OnSuccess(List<GameLevelModel> levels) {
                result.set(levels);
            }

            public void OnFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        });
        List<GameLevelModel> levels = await(result);
        assertEquals(2, levels.size());
        // Level 0 of game 11 points at book 1111, which the sentence request below asks for.
        assertEquals(1111, levels.get(0).getBookid());
        assertEquals("自然拼读入门", levels.get(0).getGamename());

        // Cleared again for the same reason before the sentence request.
        result.set(null);
        // Deleting the cached page picture first means the size check at the end can only pass if
        // this request downloaded it again.
        new File(AppPath.getAppbookcache() + "page.png").delete();
        new BookSentenceNAL(app).getBookSentenceList(1111, new BookSentenceNet.OnBookSentenceListener() {
            public void onGetBookSentenceListSuccess(List<BookSentenceModel> list) {
                result.set(list);
            }

            // Progress is ignored; only success or failure ends the wait.
            public void onBookSentenceProgress(int progress) {
            }

            public void onFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        List<BookSentenceModel> sentences = await(result);
        assertEquals(2, sentences.size());
        assertEquals("The cat has a hat.", sentences.get(0).getDetail());
        // A nonzero length shows that the sentence list call also fetched its page picture into
        // the book cache.
        assertTrue("page picture not downloaded", new File(AppPath.getAppbookcache() + "page.png").length() > 0);
    }

    @Test
    public void bookAddedToAClassShowsOnItsShelfAndGoesAfterRemovalLeavingAnEmptyShelf() {
        // Before the change, game 12 is on class 302 only, and class 301 is in the without list.
        List<List<SchoolClassModel>> classes = classesForGame(12);
        assertEquals(1, classes.get(0).size());
        assertEquals(302, classes.get(0).get(0).getSchoolclassid());
        SchoolClassModel without = classes.get(1).get(0);
        assertEquals(301, without.getSchoolclassid());

        final AtomicReference<Object> result = new AtomicReference<>();
        // The add uses the ids carried by the class model from the without list, so the request
        // targets exactly class 301.
        new HomeBookBiz(app).addBookonSchoolClass(without.getSchoolmemberid(), without.getSchoolclassid(), without.getTeachermemberid(), 12,
                new HomeBookBiz.OnAddBookonSchoolClassListener() {
                    public void OnSuccess() {
                        result.set("ok");
                    }

                    public void OnFail(int code, String message) {
                        result.set("fail " + code + " " + message);
                    }
                });
        assertEquals("ok", await(result));
        // Shelf 301 now lists 11 then 12, and the split for game 12 has both classes on the have
        // side.
        assertEquals(java.util.Arrays.asList(11, 12), shelf(301));
        classes = classesForGame(12);
        assertEquals(2, classes.get(0).size());
        assertTrue(classes.get(1).isEmpty());

        // The order of the have list is not assumed: this takes whichever entry is class 301,
        // because that entry's HomeBookID is the one to remove.
        SchoolClassModel added = classes.get(0).get(0).getSchoolclassid() == 301 ? classes.get(0).get(0) : classes.get(0).get(1);
        remove(added.getHomeBookID());
        // Removing that entry brings shelf 301 back to [11] and puts 301 back in the without list.
        assertEquals(java.util.Arrays.asList(11), shelf(301));
        assertEquals(301, classesForGame(12).get(1).get(0).getSchoolclassid());

        // The last book gone: GameListFragment takes errorType 12 as "no books yet".
        remove(601);
        Object empty = shelf(301);
        // The failure string is also the assertion message, so an unexpected list or code shows up
        // in the report.
        assertTrue(String.valueOf(empty), String.valueOf(empty).startsWith("fail 12 "));
        // After the last removal, no class is on the have side for game 11.
        assertTrue(classesForGame(11).get(0).isEmpty());
    }
}
