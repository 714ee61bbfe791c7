/*
 * Inserts two School rows, only the second with the used flag on, finds the used one with
 * Used.eq(1), and reloads it from the database to check that its fields read back as written.
 */
package com.fenbevia.bestreadingforteacher.Dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Login saves the school as the one in use and the splash screen reads it back with Used.eq(1)
 * (SchoolBiz.setSchool / getSchoolByUsed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GreenDaoManagerTest {

    @Test
    public void schoolInUseReadsBackThroughTheAppSession() {
        GreenDaoManager.context = RuntimeEnvironment.getApplication();
        SchoolDao dao = GreenDaoManager.getInstance().getSession().getSchoolDao();
        dao.deleteAll(); // the app-wide session outlives a test
        dao.insert(new School(null, 4707, "old", "", "", "", "", 1, 1, 1, 1, 1, 1, 1, false, "", "", 4));
        dao.insert(new School(null, 4708, "学校", "app.png", "logo.png", "phone.png", "pad.png",
                3, 4, 5, 6, 7, 8, 9, true, "/Date(1700049600000)/", "2030-01-01 00:00", 2));

        School used = dao.queryBuilder().where(SchoolDao.Properties.Used.eq(1)).unique();
        // detachAll clears greenDAO's identity scope, so load builds a new entity from the stored
        // row instead of returning the inserted object.
        dao.detachAll();
        School read = dao.load(used.getId());

        assertEquals(4708, (int) read.getSchoolmemberid());
        assertEquals("学校", read.getSchoolname());
        assertEquals("phone.png", read.getLaunchadforPhone());
        assertEquals("pad.png", read.getLaunchadforPad());
        assertEquals(9, (int) read.getSharecount());
        assertTrue(read.getUsed());
        assertEquals("/Date(1700049600000)/", read.getStartdate());
        assertEquals(2, read.getStatus());
        // Querying with eq(true) matches the same single row as eq(1), so the flag is stored as 1.
        assertEquals(1, dao.queryBuilder().where(SchoolDao.Properties.Used.eq(true)).count());
    }
}
