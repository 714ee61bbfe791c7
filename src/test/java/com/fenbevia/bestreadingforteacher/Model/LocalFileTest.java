package com.fenbevia.bestreadingforteacher.Model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.fenbevia.bestreadingforteacher.Config.AppPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * A book page's files are downloaded only when they are named and not yet in the book cache, and
 * a cached file is then loaded from the same place it was saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalFileTest {

    @Test
    public void pageFilesCountAsLocalWhenEmptyOrCached() throws Exception {
        // localfileurl is fixed when AppPath loads; Robolectric gives each test its own external
        // storage, so after another test loaded AppPath it names that test's folder.
        AppPath.localfileurl = "file://" + AppPath.getAppbookcache();
        // Picture and audio are named and video is left unset.
        BookDetailModel page = new BookDetailModel();
        page.setPicture("p1.jpg");
        page.setAudio("p1.mp3");
        assertFalse(page.haslocalpicture());
        assertFalse(page.haslocalaudio());
        assertTrue(page.haslocalvideo()); // no video named: nothing to download

        // The file is created exactly where the page says it is cached. createNewFile must return
        // true, so a leftover file from an earlier run fails the test.
        assertTrue(new File(Uri.parse(page.getPictureLocal()).getPath()).createNewFile());
        assertTrue(page.haslocalpicture());
        assertTrue(new File(page.getAudioPath()).createNewFile());
        assertTrue(page.haslocalaudio());
    }
}
