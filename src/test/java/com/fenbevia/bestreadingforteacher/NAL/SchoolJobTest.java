/*
 * Exercises school-level calls against a BackendServer started for each test: the teacher list,
 * creation and login through SchoolBiz and TeacherBiz, ISE settings through SchoolISESettingsNAL,
 * sign-ups through SignedupNAL, a student's data, read days and ranking through StudentNAL and
 * TeacherBiz, and the version check through NewAppVersionBiz. Each call stores its listener result
 * in an AtomicReference, and Callbacks.await idles the main looper until that result is set. The
 * version test builds a Robolectric Activity and inspects the intents started from it.
 */
package com.fenbevia.bestreadingforteacher.NAL;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.fenbevia.bestreadingforteacher.Biz.NewAppVersionBiz;
import com.fenbevia.bestreadingforteacher.Biz.SchoolBiz;
import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Model.NewAppVersionModel;
import com.fenbevia.bestreadingforteacher.Model.ReadModel;
import com.fenbevia.bestreadingforteacher.Model.SchoolISEModel;
import com.fenbevia.bestreadingforteacher.Model.SignedupModel;
import com.fenbevia.bestreadingforteacher.Model.StudentModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Module.Member.NewAppVersionDialog;
import com.fenbevia.bestreadingforteacher.Network.SchoolISENet;
import com.fenbevia.bestreadingforteacher.Network.StudentNAL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * The school's teachers, ISE settings, sign-ups, a student's card and ranking, and the app version
 * check (AddTeacher_Activity, TeacherMessage, IseSettingActivity, SignedupListActivity,
 * MemberActivity, Rank_All, MainActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchoolJobTest {
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the teachers of school 1001 in the order the server gives them. The first test
     * relies on that order to find the newly created teacher at index 4.
     */
    private List<TeacherModel> teachers() {
        final AtomicReference<List<TeacherModel>> got = new AtomicReference<>();
        new SchoolBiz(app).getTeacherListBySchoolMemberid(1001, new SchoolBiz.OnGetTeacherListBySchoolMemberid() {
            public void OnSuccess(List<TeacherModel> teacherList) {
                got.set(teacherList);
            }

            public void OnFail(int failCode, String Message) {
            }
        });
        await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void newTeachersAreAddedNamedAndLogIn() {
        final AtomicReference<String> done = new AtomicReference<>();
        // After this call the list is expected to hold 5 teachers, and the test takes the last
        // one, at index 4, as the one just added.
        new SchoolBiz(app).CreatTeacher(1001, 2, new SchoolBiz.OnCreatTeacherListener() {
            public void onSuccess() {
                done.set("ok");
            }

            public void onFail(int failCode, String Message) {
                done.set(Message);
            }
        });
        await(() -> done.get() != null);
        assertEquals("ok", done.get());
        List<TeacherModel> teachers = teachers();
        assertEquals(5, teachers.size());
        TeacherModel added = teachers.get(4);

        final AtomicReference<String> named = new AtomicReference<>();
        // The second argument is the same string that is passed to login below, so a successful
        // login shows this call stored it as the password.
        new SchoolBiz(app).setTeacherMessage(added.getTeachermemberid(), "2-3-4", "赵老师", "13900000009", "", 1,
                new SchoolBiz.OnSetTeacherMessageListener() {
                    public void onSuccess() {
                        named.set("ok");
                    }

                    public void onFail(int failCode, String Message) {
                        named.set(Message);
                    }
                });
        await(() -> named.get() != null);
        // The named result is awaited but not compared with "ok". A fresh list request checking
        // the nickname is what verifies the save.
        assertEquals("赵老师", teachers().get(4).getNickname());

        final AtomicReference<TeacherModel> login = new AtomicReference<>();
        // Logs in with the username the server generated and the password set above. Matching
        // member ids tie the login to the teacher that was added.
        new TeacherBiz(app).login(added.getUsername(), "2-3-4", new TeacherBiz.OnLoginListener() {
            public void OnSuccess(TeacherModel teacherModel) {
                login.set(teacherModel);
            }

            public void OnFail(int Error, String Msg) {
            }
        });
        await(() -> login.get() != null);
        assertEquals(added.getTeachermemberid(), login.get().getTeachermemberid());
    }

    /**
     * The listener has three callbacks, and only onGetSchoolISESettingsSuccess sets the value. A
     * reply through onSuccess or onFail leaves await waiting until its 30 s limit.
     */
    private SchoolISEModel iseSettings() {
        final AtomicReference<SchoolISEModel> got = new AtomicReference<>();
        new SchoolISESettingsNAL(app).getSchoolISESettings(1001, new SchoolISENet.OnSchoolISEListener() {
            public void onFail(int type, String message) {
            }

            public void onSuccess(int type, String message) {
            }

            public void onGetSchoolISESettingsSuccess(SchoolISEModel sm) {
                got.set(sm);
            }
        });
        await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void iseSettingsSavedAreReadBack() {
        // The seeded minimum score of 60 is checked before the write, so reading back 50 proves
        // the save changed it.
        assertEquals(60, iseSettings().getMinscore());
        final AtomicReference<String> saved = new AtomicReference<>();
        // The values 8, 50 and 1 are read back as addscore, minscore and closeise, in that order.
        // Only onSuccess ends the wait, so a failed save times out.
        new SchoolISESettingsNAL(app).setSchoolISESettings(1001, 8, 50, 1, new SchoolISENet.OnSchoolISEListener() {
            public void onFail(int type, String message) {
            }

            public void onSuccess(int type, String message) {
                saved.set(message);
            }

            public void onGetSchoolISESettingsSuccess(SchoolISEModel sm) {
            }
        });
        await(() -> saved.get() != null);
        SchoolISEModel ise = iseSettings();
        assertEquals(8, ise.getAddscore());
        assertEquals(50, ise.getMinscore());
        assertEquals(1, ise.getCloseise());
    }

    @Test
    public void signupsFromTheTeachersClassesNewestFirst() {
        final AtomicReference<List<SignedupModel>> got = new AtomicReference<>();
        // The server is expected to return 2 sign-ups for school 1001 and teacher 2001, with the
        // newest first. Only the first entry's names are checked.
        new SignedupNAL(app).getSignedupList(1001, 2001, 0, 10, new SignedupNAL.OnGetSignedupListListener() {
            public void onSuccess(List<SignedupModel> ls) {
                got.set(ls);
            }

            public void onFail(int messageType, String message) {
            }
        });
        await(() -> got.get() != null);
        assertEquals(2, got.get().size());
        assertEquals("何先生", got.get().get(0).getName());
        assertEquals("周一鸣", got.get().get(0).getFromstudentname());
    }

    @Test
    public void studentCardReadDaysAndRanking() {
        final AtomicReference<StudentModel> student = new AtomicReference<>();
        // The student is looked up by 301 and 5001. Only the name is checked.
        new StudentNAL(app).getStudentByMemberID(301, 5001, new StudentNAL.OnGetStudentByMemberID() {
            public void onSuccess(StudentModel model) {
                student.set(model);
            }

            public void onFail(int messageType, String messageBody) {
            }
        });
        await(() -> student.get() != null);
        assertEquals("小雨", student.get().getStudentname());

        // Uses the current year and month. One is added because Calendar.MONTH counts from 0, so
        // in March it sends 3. The assertion accepts 1 to 3 read days rather than an exact count.
        Calendar now = Calendar.getInstance();
        final AtomicReference<List<ReadModel>> days = new AtomicReference<>();
        new StudentNAL(app).getReaddaylist(301, 5001, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                new StudentNAL.OnGetReaddaylistListener() {
                    public void onSuccess(List<ReadModel> readList) {
                        days.set(readList);
                    }

                    public void onFail(int messageType, String messageBody) {
                    }
                });
        await(() -> days.get() != null);
        assertTrue(days.get().size() >= 1 && days.get().size() <= 3);

        final AtomicReference<List<StudentModel>> rank = new AtomicReference<>();
        // Ranking for teacher 2001 with the arguments 1, 0 and 10. Four students are expected.
        new TeacherBiz(app).getStudentlistForRank_All(2001, 1, 0, 10, new TeacherBiz.OnGetStudentlistForRank_All() {
            public void onSuccess(List<StudentModel> studentModelList) {
                rank.set(studentModelList);
            }

            public void onFail(int Error, String Msg) {
            }
        });
        await(() -> rank.get() != null);
        assertEquals(4, rank.get().size());
    }

    /**
     * The activity is passed as both of the first two constructor arguments, so any activity the
     * check starts is recorded on this activity's shadow.
     */
    private NewAppVersionModel checkVersion(Activity activity, int appId) {
        final AtomicReference<NewAppVersionModel> got = new AtomicReference<>();
        new NewAppVersionBiz(activity, activity, false).NewAppVersion(0, appId, new NewAppVersionBiz.OnNewAppVersionModelCallBack() {
            public void OnSuccess(NewAppVersionModel version) {
                got.set(version);
            }

            public void OnFail(int errorid, String errormsg) {
            }
        });
        await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void newerAppVersionOpensTheUpdateDialogElseCountsAsNewest() {
        // setup drives the Activity through create, start and resume, so NewAppVersionBiz can
        // start another activity from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // For app id 2 the server reports build 57, and the check is expected to start
        // NewAppVersionDialog. getNextStartedActivity also takes that intent off the shadow's
        // queue.
        assertEquals(57, checkVersion(activity, 2).getBuildID());
        assertEquals(NewAppVersionDialog.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // For app id 9 the server reports build 0 and nothing is started. Because the earlier
        // intent was already consumed, null shows this second check started no activity.
        assertEquals(0, checkVersion(activity, 9).getBuildID());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
