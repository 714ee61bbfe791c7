/*
 * Drives the homework calls the way the screens do and checks the results. setUp starts the
 * server, logs in and keeps the logged-in teacher; tearDown stops the server. Each call's listener
 * stores either its result or a "fail code message" string in an AtomicReference, and await blocks
 * until it is filled and fails the test on a failure string. When a test reuses one reference
 * across calls, it resets it to null in between. homeworkList, find and doneAndNotDone are the
 * shared readers that the assertions go through.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbevia.bestreadingforteacher.Common.DateUtil;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkModel;
import com.fenbevia.bestreadingforteacher.Model.FreeHomeWorkShowModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.NAL.FreeHomeworkNAL;
import com.fenbevia.bestreadingforteacher.NAL.HomeworkBookShowNAL;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * Homework (AddFreeHomeworkActivity → SelectClassActivity, HomeWork_Fragment and HomeworkListActivity,
 * HomeworkDetailActivity and its comment and delete screens, HomeworkForBookActivity) through the
 * classes those screens call, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeworkJobTest {
    private Application app;
    private BackendServer server;
    /**
     * Supplies the school member id and teacher member id that the add, edit and list calls need.
     */
    private TeacherModel teacher;

    @Before
    public void setUp() {
        server = BackendServer.start();
        app = Screens.logIn(server);
        teacher = new TeacherBiz(app).getLoginteacher();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the callback; a failure arrives as "fail <code> <message>" and fails the test. */
    @SuppressWarnings("unchecked")
    private static <T> T await(AtomicReference<Object> result) {
        Callbacks.await(() -> result.get() != null);
        // Unlike the forum test, a failure is never returned: the assertion message is the failure
        // string itself, so the code and message show up in the test report.
        assertFalse(String.valueOf(result.get()), String.valueOf(result.get()).startsWith("fail "));
        return (T) result.get();
    }

    /** The list HomeWork_Fragment shows for one class, or the teacher's (HomeworkListActivity) for 0. */
    private List<FreeHomeWorkModel> homeworkList(int schoolClassId) {
        final AtomicReference<Object> result = new AtomicReference<>();
        // The teacher-list branch forwards to this listener, so both paths fill the same reference
        // and return the same list type.
        FreeHomeworkNAL.OnGetFreeHomeworkListForSchoolClass forClass = new FreeHomeworkNAL.OnGetFreeHomeworkListForSchoolClass() {
            public void OnSuccess(List<FreeHomeWorkModel> list) {
                result.set(list);
            }

            public void OnFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        };
        // Any positive id asks for that class's list; 0 or below asks for the teacher's list over
        // all classes.
        if (schoolClassId > 0) {
            new FreeHomeworkNAL(app).getFreeHomeWorkListForSchoolClass(schoolClassId, forClass);
        } else {
            new FreeHomeworkNAL(app).getFreeHomeworkList(teacher.getTeachermemberid(), new FreeHomeworkNAL.OnGetFreeHomeworkListListener() {
                public void OnSuccess(List<FreeHomeWorkModel> list) {
                    forClass.OnSuccess(list);
                }

                public void OnFail(int code, String msg) {
                    forClass.OnFail(code, msg);
                }
            });
        }
        return await(result);
    }

    /**
     * Returns the first entry with that class-assignment id, or null; the tests use null to check
     * that an entry is gone.
     */
    private static FreeHomeWorkModel find(List<FreeHomeWorkModel> list, int freeHomeworkSchoolClassId) {
        for (FreeHomeWorkModel m : list) {
            if (m.getFreeHomeworkSchoolClassID() == freeHomeworkSchoolClassId) {
                return m;
            }
        }
        return null;
    }

    /** HomeworkDetailActivity: the assignment, then the submissions and the students without one. */
    private List<List<Integer>> doneAndNotDone(int freeHomeworkSchoolClassId, int schoolClassId) {
        final AtomicReference<Object> result = new AtomicReference<>();
        final FreeHomeWorkProBiz biz = new FreeHomeWorkProBiz(app);
        biz.getFreeHomeWorkDetail(freeHomeworkSchoolClassId, new FreeHomeWorkProBiz.OnGetFreeHomeWorkDetailCallBack() {
            public void OnSuccess(FreeHomeWorkModel model) {
                result.set(model);
            }

            public void OnFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        FreeHomeWorkModel model = await(result);
        // Reset so that the second await waits for the done/not-done callback; left holding the
        // model, it would return at once and the cast to List would fail.
        result.set(null);
        // Needs the model loaded by the first call, so the two calls must run in this order.
        biz.getDoneOrNotDontList_init(model, schoolClassId, new FreeHomeWorkProBiz.OnGetDoneOrNotDontListCallBack() {
            public void onSuccess(List<FreeHomeWorkShowModel> doneList, List<StudentModel> notDoneList) {
                List<Integer> done = new ArrayList<>();
                List<Integer> notDone = new ArrayList<>();
                for (FreeHomeWorkShowModel show : doneList) {
                    done.add(show.getMemberID());
                }
                for (StudentModel student : notDoneList) {
                    notDone.add(student.getMemberid());
                }
                // Index 0 holds the submitters' member ids in the order the server returned them,
                // index 1 the member ids of students with no submission.
                result.set(java.util.Arrays.asList(done, notDone));
            }

            public void OnFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        return await(result);
    }

    @Test
    public void freeHomeworkSetForAClassShowsInThatClassesListAndTheTeachers() {
        final AtomicReference<Object> result = new AtomicReference<>();
        // Creates the homework with one 3-byte picture; the returned model supplies the id that is
        // then assigned to class 302.
        new FreeHomeWorkProBiz(app).AddHomeWork(teacher.getSchoolmemberid(), teacher.getTeachermemberid(), "朗读第二课",
                "读两遍", "", 0, "", 0, Collections.singletonList(new byte[]{1, 2, 3}), new FreeHomeWorkProBiz.OnAddHomeWorkListener() {
                    public void onSuccess(FreeHomeWorkModel model) {
                        result.set(model);
                    }

                    public void onFail(int code, String message) {
                        result.set("fail " + code + " " + message);
                    }
                });
        FreeHomeWorkModel added = await(result);
        result.set(null);
        // Start is now and end is 7 days later; both strings must come back unchanged, since they
        // are compared exactly below.
        String start = DateUtil.getDateAndTime();
        String end = DateUtil.AddDaysAndTime(7);
        new FreeHomeworkNAL(app).AddFreeHomeworkToSchoolClass(added.getFreeHomeworkID(), teacher.getTeachermemberid(), 302,
                start, end, new FreeHomeworkNAL.OnAddFreeHomeworkToSchoolClassListener() {
                    public void OnSuccess() {
                        result.set("ok");
                    }

                    public void OnFail(int code, String msg) {
                        result.set("fail " + code + " " + msg);
                    }
                });
        await(result);

        List<FreeHomeWorkModel> inClass = homeworkList(302);
        // Class 302 then lists 2 assignments, and the new one is expected first.
        assertEquals(2, inClass.size());
        FreeHomeWorkModel set = inClass.get(0);
        assertEquals(added.getFreeHomeworkID(), set.getFreeHomeworkID());
        assertEquals("朗读第二课", set.getTitle());
        assertEquals(start, set.getStartDate());
        assertEquals(end, set.getEndDate());
        assertEquals(1, set.getStudents());
        // The class has 1 student, and nobody has handed it in yet, so 1 is not done.
        assertEquals(1, set.getNotDone());
        assertEquals(1, set.getPhotoList().size());
        // Removing the CDN prefix leaves the stored object's name, which must start with the
        // uploader's member prefix and exist on the server, proving the 3 bytes were uploaded.
        String picture = set.getPhotoList().get(0).substring("http://cdn-news.example/".length());
        assertTrue(picture, picture.startsWith("member-2001-"));
        assertNotNull("picture not uploaded", server.object("ququ-news", picture));

        List<FreeHomeWorkModel> teachers = homeworkList(0);
        assertNotNull(find(teachers, set.getFreeHomeworkSchoolClassID()));
        // The teacher's list holds 4 assignments including the new one, and entry 804 is not among
        // them.
        assertEquals(4, teachers.size());
        assertEquals(null, find(teachers, 804));
    }

    @Test
    public void editedHomeworkKeepsNewTextAndDatesAndDeletingTakesItOffBothLists() {
        final AtomicReference<Object> result = new AtomicReference<>();
        String start = DateUtil.AddDaysAndTime(1);
        String end = DateUtil.AddDaysAndTime(3);
        new FreeHomeWorkProBiz(app).EditHomeWork(701, 801, teacher.getTeachermemberid(), "朗读第一课（改）", "读五遍", "", 0,
                "", 0, start, end, null, new FreeHomeWorkProBiz.OnEditHomeWorkListener() {
                    public void onSuccess() {
                        result.set("ok");
                    }

                    public void onFail(int code, String message) {
                        result.set("fail " + code + " " + message);
                    }
                });
        await(result);
        // 801 is read back from class 301's list to check that the new title, detail and both
        // dates were saved.
        FreeHomeWorkModel edited = find(homeworkList(301), 801);
        assertEquals("朗读第一课（改）", edited.getTitle());
        assertEquals("读五遍", edited.getDetail());
        assertEquals(start, edited.getStartDate());
        assertEquals(end, edited.getEndDate());
        // Entry 803 in class 302 is the same homework assigned to another class, so it shows the
        // edited title too.
        assertEquals("the same homework in class 302 shows the edit", "朗读第一课（改）", find(homeworkList(302), 803).getTitle());

        // Reset before the delete so await waits for the delete's own callback.
        result.set(null);
        new FreeHomeworkNAL(app).delHomeWork(801, new FreeHomeworkNAL.OnDelHomeworkListener() {
            public void OnSuccess() {
                result.set("ok");
            }

            public void OnFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        });
        await(result);
        assertEquals(null, find(homeworkList(301), 801));
        assertEquals(null, find(homeworkList(0), 801));
        // Deleting 801 removes only that class assignment: it leaves class 301 and the teacher's
        // list, while 803 of the same homework stays.
        assertNotNull(find(homeworkList(0), 803));
    }

    @Test
    public void reviewSplitsTheClassIntoDoneAndNotDoneEvenWithNoSubmissionsYet() {
        List<List<Integer>> lists = doneAndNotDone(801, 301);
        // Members 5001 and 5002 have handed in, in that order; 5001 must not also appear as not
        // done, and 5005 has not handed in.
        assertEquals(java.util.Arrays.asList(5001, 5002), lists.get(0));
        assertFalse(lists.get(1).contains(5001));
        assertTrue(lists.get(1).contains(5005));

        // 803 has no submissions: the server answers errorType 12, which the app takes as an empty list.
        lists = doneAndNotDone(803, 302);
        assertEquals(Collections.<Integer>emptyList(), lists.get(0));
        assertEquals(Collections.singletonList(5003), lists.get(1));
    }

    @Test
    public void commentsShowOnTheSubmissionAndTheAssignmentAndADeletedSubmissionIsGone() {
        final AtomicReference<Object> result = new AtomicReference<>();
        // One listener serves all three write calls through small forwarding wrappers, with the
        // reference reset to null between calls.
        FreeHomeworkNAL.OnTeacherCommentForFreehomeworkShowListener done = new FreeHomeworkNAL.OnTeacherCommentForFreehomeworkShowListener() {
            public void OnSuccess() {
                result.set("ok");
            }

            public void OnFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        };
        // Comments on submission 901 with a score of 9.
        new FreeHomeworkNAL(app).TeacherCommentForFreehomeworkShow(901, 9, "读得很好", "", 0, done);
        await(result);
        result.set(null);
        new FreeHomeworkNAL(app).TeacherCommentForFreehomework(801, "全班都很认真", "", 0, new FreeHomeworkNAL.OnTeacherCommentForFreehomeworkListener() {
            public void OnSuccess() {
                done.OnSuccess();
            }

            public void OnFail(int code, String msg) {
                done.OnFail(code, msg);
            }
        });
        await(result);
        result.set(null);
        // Deletes submission 902, which belongs to member 5002.
        new FreeHomeworkNAL(app).deleteFreeHomeworkShow(902, 5002, new FreeHomeworkNAL.OnDeleteFreeHomeworkShowListener() {
            public void OnSuccess() {
                done.OnSuccess();
            }

            public void OnFail(int code, String msg) {
                done.OnFail(code, msg);
            }
        });
        await(result);

        result.set(null);
        new FreeHomeworkNAL(app).getFreeHomeworkShowListByFreeHomeworkSchoolClassID(801, new FreeHomeworkNAL.OnGetFreeHomeworkShowListListener() {
            public void OnSuccess(List<FreeHomeWorkShowModel> shows) {
                result.set(shows);
            }

            public void OnFail(int code, String msg) {
                result.set("fail " + code + " " + msg);
            }
        });
        List<FreeHomeWorkShowModel> shows = await(result);
        // After the delete only submission 901 is left, carrying the comment and score set above.
        assertEquals(1, shows.size());
        assertEquals(901, shows.get(0).getFreeHomeworkShowID());
        assertEquals("读得很好", shows.get(0).getComment());
        assertEquals(9, shows.get(0).getScore());
        FreeHomeWorkModel assignment = find(homeworkList(301), 801);
        assertEquals("全班都很认真", assignment.getComment());
        // The assignment carries the class-wide comment and counts 1 done, the one submission
        // left.
        assertEquals(1, assignment.getDone());
    }

    @Test
    public void bookHomeworkReviewGetsTheAssignmentItsReadingsAndTheClass() {
        final AtomicReference<Object> result = new AtomicReference<>();
        // A single call returns the assignment, its submissions and the class's students together,
        // as a list of three.
        new HomeworkBookShowNAL(app).getFreeHomeworkShowListByID(802, new HomeworkBookShowNAL.OnGetFreeHomeworkShowListAndStudentListListener() {
            public void OnSuccess(FreeHomeWorkModel homework, List<FreeHomeWorkShowModel> shows, List<StudentModel> students) {
                result.set(java.util.Arrays.asList(homework, shows, students));
            }

            public void OnFail(int code, String message) {
                result.set("fail " + code + " " + message);
            }
        });
        List<Object> all = await(result);
        FreeHomeWorkModel homework = (FreeHomeWorkModel) all.get(0);
        assertEquals("读绘本 Cat and Hat", homework.getTitle());
        // The book list is a JSON string, checked here by substring for the book id.
        assertTrue(homework.getBookList(), homework.getBookList().contains("\"bookid\":1111"));
        @SuppressWarnings("unchecked")
        List<FreeHomeWorkShowModel> shows = (List<FreeHomeWorkShowModel>) all.get(1);
        assertEquals(2, shows.size());
        assertEquals(5002, shows.get(1).getMemberID());
        // The second submission belongs to 5002, has status 1 and carries its own book list with
        // sentence audio.
        assertEquals(1, shows.get(1).getStatus());
        assertTrue(shows.get(1).getBookList().contains("sentenceaudiolist"));
        // The class has 3 students.
        assertEquals(3, ((List<?>) all.get(2)).size());
    }
}
