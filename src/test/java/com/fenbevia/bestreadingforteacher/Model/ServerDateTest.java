/*
 * Checks how SchoolModel and MemberAudioModel turn server date strings into display text: short
 * start and end dates under a fixed Shanghai zone, and a relative "last read" label counted from
 * the current clock. Tests may change the default time zone, and it is put back after each one.
 */
package com.fenbevia.bestreadingforteacher.Model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates reach the models raw from the server ("/Date(ms)/", SchoolNet.jsonToSchool) or already
 * converted to "yyyy-MM-dd HH:mm" (jsonToSchoolByMemberID, MemberAudioNet).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerDateTest {
    /**
     * Captured when the test instance is built, before any test changes the default, so
     * restoreZone can put the original back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void schoolShortDatesAcceptBothServerForms() {
        // Fixed at +8 so the millisecond form falls on the next calendar day; under the machine's
        // own zone the expected short date could differ.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SchoolModel school = new SchoolModel();
        school.setStartdate("/Date(1700064000000)/"); // 2023-11-15 16:00 UTC = 2023-11-16 00:00 +8
        school.setEnddate("2024-11-15 23:59");
        assertEquals("2023-11-16", school.getShortStartDate());
        assertEquals("2024-11-15", school.getShortEnddate());
        // The same instant with an offset suffix must still give the same short date.
        school.setStartdate("/Date(1700064000000+0800)/");
        assertEquals("2023-11-16", school.getShortStartDate());
    }

    @Test
    public void lastReadDateCountsDaysBack() {
        MemberAudioModel audio = new MemberAudioModel();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Formatted in the pattern the models receive when already converted, and taken from now,
        // so the label comes out as 今天. Three whole days back must read 3天前.
        audio.setLastreaddate(f.format(new Date()));
        assertEquals("今天", audio.getLastreaddateForDay());
        audio.setLastreaddate(f.format(new Date(System.currentTimeMillis() - 3 * 86400000L)));
        assertEquals("3天前", audio.getLastreaddateForDay());
    }
}
