/*
 * Exercises a teacher's class and seat calls on SchoolClassNAL, SchoolClassBiz and StudentBiz
 * against a BackendServer that each test starts and stops. Every call answers through a listener,
 * so each helper or test stores the result in an AtomicReference and then blocks in
 * Callbacks.await, which idles the main looper until the reference is set or fails after 30 s.
 * Tests write through one call and read the change back through another, relying on the seed data
 * the server serves for teacher 2001, school 1001 and classes 301 and 302.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbevia.bestreadingforteacher.Biz.SchoolClassBiz;
import com.fenbevia.bestreadingforteacher.Biz.StudentBiz;
import com.fenbevia.bestreadingforteacher.Model.SchoolClassModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * A teacher's classes and their seats (SchoolClassListFragment, CreateClassActivity,
 * SetSchoolClassInfoActivity, StudentListFragment, SetStudentInfoActivity, SelectSchoolClassActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchoolClassJobTest {
    /**
     * Robolectric's application, passed to the constructor of every NAL and Biz object the tests
     * create.
     */
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Started before each test and stopped in tearDown, so no test leaves a server running for
        // the next one.
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Keeps the input order, so a position found by indexOf here is also a position in classes; a
     * missing id gives -1.
     */
    private List<Integer> classIds(List<SchoolClassModel> classes) {
        List<Integer> ids = new ArrayList<>();
        for (SchoolClassModel c : classes) {
            ids.add(c.getSchoolclassid());
        }
        return ids;
    }

    /**
     * OnFail sets nothing, so a failed request never ends the wait and await fails after 30 s
     * instead of returning null.
     */
    private List<SchoolClassModel> teacherClasses(int teacher) {
        final AtomicReference<List<SchoolClassModel>> got = new AtomicReference<>();
        new SchoolClassNAL(app).getSchoolClasslist(teacher, new SchoolClassNAL.OnGetSchoolClasslistListener() {
            public void OnSuccess(List<SchoolClassModel> schoolClassModels) {
                got.set(schoolClassModels);
            }

            public void OnFail(int code, String message) {
            }
        });
        await(() -> got.get() != null);
        return got.get();
    }

    /**
     * An empty list still ends the wait, because only null means no answer has come.
     */
    private List<StudentModel> seats(int schoolClassId) {
        final AtomicReference<List<StudentModel>> got = new AtomicReference<>();
        new SchoolClassBiz(app).getStudentListBySchoolClassid(schoolClassId, new SchoolClassBiz.OnGetStudentListBySchoolClassidListener() {
            public void onSuccess(List<StudentModel> studentList) {
                got.set(studentList);
            }

            public void onFail(int failCode, String Message) {
            }
        });
        await(() -> got.get() != null);
        return got.get();
    }

    /**
     * Makes its own request, separate from any earlier seats call, and keeps the order that seats
     * returns.
     */
    private List<Integer> seatIds(int schoolClassId) {
        List<Integer> ids = new ArrayList<>();
        for (StudentModel s : seats(schoolClassId)) {
            ids.add(s.getStudentid());
        }
        return ids;
    }

    @Test
    public void newClassWithSeatsJoinsTheTeachersClasses() {
        // The seed data must give teacher 2001 two classes before the add. The count after the add
        // is not checked; the new class is found by its id instead.
        assertEquals(2, teacherClasses(2001).size());
        final AtomicReference<SchoolClassModel> created = new AtomicReference<>();
        new SchoolClassNAL(app).addSchoolClass(1001, 2001, "三年级1班", new SchoolClassNAL.OnAddSchoolClassListener() {
            public void onSuccess(SchoolClassModel schoolClassModel) {
                created.set(schoolClassModel);
            }

            public void onFail(int code, String message) {
            }
        });
        await(() -> created.get() != null);
        // The id the backend gave the new class is used for every later step of this test.
        final int id = created.get().getSchoolclassid();
        final AtomicReference<String> seated = new AtomicReference<>();
        // The failure message is stored too, so a backend error fails the assertion with that
        // message instead of a 30 s timeout.
        new SchoolClassNAL(app).AddSeat(id, 3, new SchoolClassNAL.OnAddSeatListener() {
            public void onSuccess() {
                seated.set("ok");
            }

            public void onFail(int code, String message) {
                seated.set(message);
            }
        });
        await(() -> seated.get() != null);
        assertEquals("ok", seated.get());

        List<SchoolClassModel> classes = teacherClasses(2001);
        // If the id is absent, indexOf gives -1 and get throws, which fails the test.
        SchoolClassModel added = classes.get(classIds(classes).indexOf(id));
        assertEquals("三年级1班", added.getClassname());
        // The class's student count and the size of its seat list must both reflect the 3 seats
        // added.
        assertEquals(3, added.getStudentcount());
        List<StudentModel> seats = seats(id);
        assertEquals(3, seats.size());
        assertEquals(0, seats.get(0).getMemberid());
    }

    @Test
    public void seatEditedThenMovedToAnotherClassOfTheSchool() {
        final AtomicReference<String> saved = new AtomicReference<>();
        // Edits seat 403 in class 301 with a new name and alias. The read-back below compares both
        // strings.
        new StudentBiz(app).setStudentDataForTeacher(301, 403, "新同学", "小新", "", "123456", false, 1,
                new StudentBiz.OnSetStudentDataForTeacher() {
                    public void OnSuccess() {
                        saved.set("ok");
                    }

                    public void onFail(int failcode, String message) {
                        saved.set(message);
                    }
                });
        await(() -> saved.get() != null);
        assertEquals("ok", saved.get());
        // seats(301) and seatIds(301) are two separate requests, so indexing one by the other
        // assumes the server returns the seats in the same order both times.
        StudentModel seat = seats(301).get(seatIds(301).indexOf(403));
        assertEquals("新同学", seat.getStudentname());
        assertEquals("小新", seat.getAlias());

        final AtomicReference<List<SchoolClassModel>> school = new AtomicReference<>();
        // Lists by school rather than by teacher. Three classes are expected, including 302, where
        // the seat is moved next.
        new SchoolClassNAL(app).getSchoolClassListBySchoolID(1001, new SchoolClassNAL.OnGetSchoolClasslistListener() {
            public void OnSuccess(List<SchoolClassModel> schoolClassModels) {
                school.set(schoolClassModels);
            }

            public void OnFail(int code, String message) {
            }
        });
        await(() -> school.get() != null);
        assertEquals(3, school.get().size());

        final AtomicReference<String> moved = new AtomicReference<>();
        // Moves seat 403 into class 302. The two checks after it require the seat to appear in the
        // target class and to be gone from the source.
        new SchoolClassNAL(app).moveToSchoolClass(403, 302, new SchoolClassNAL.OnMoveSchoolClassListener() {
            public void OnSuccess() {
                moved.set("ok");
            }

            public void OnFail(int code, String message) {
                moved.set(message);
            }
        });
        await(() -> moved.get() != null);
        assertEquals("ok", moved.get());
        assertTrue(seatIds(302).contains(403));
        assertTrue(!seatIds(301).contains(403));
    }

    /**
     * Saves a name and status for a class of teacher 2001, with the remaining string fields empty.
     * It asserts success so that later reads see the change.
     */
    private void setClass(int schoolClassId, String name, int status) {
        final AtomicReference<String> done = new AtomicReference<>();
        new SchoolClassNAL(app).setSchoolClassData(schoolClassId, 2001, name, "", "", status,
                new SchoolClassNAL.OnSetSchoolClassDataListener() {
                    public void OnSuccess() {
                        done.set("ok");
                    }

                    public void OnFail(int code, String message) {
                        done.set(message);
                    }
                });
        await(() -> done.get() != null);
        assertEquals("ok", done.get());
    }

    @Test
    public void classRenamedThenDeletedLeavesTheList() {
        setClass(302, "一年级二班", 1);
        List<SchoolClassModel> classes = teacherClasses(2001);
        assertEquals("一年级二班", classes.get(classIds(classes).indexOf(302)).getClassname());
        // With status 6 and an empty name, the class is expected to drop out of the teacher's
        // list, which indexOf shows by returning -1.
        setClass(302, "", 6);
        assertEquals(-1, classIds(teacherClasses(2001)).indexOf(302));
    }
}
