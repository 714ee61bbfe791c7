/*
 * Tests school and teacher login against a BackendServer, with a cleared local database each time.
 * setUp points GreenDaoManager at the Robolectric application and empties the School and Teacher
 * tables, because the app-wide session outlives one test and saved rows would otherwise carry
 * over. loginSchool and loginTeacher turn each callback into a string ("ok", "stop", "fail ..." or
 * the server's message) and wait until it is set, so tests compare outcomes with assertEquals.
 * After a login, SchoolBiz.getSchoolByUsed and TeacherBiz.getLoginteacher read back what was saved
 * locally.
 */
package com.fenbevia.bestreadingforteacher.Biz;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenbevia.bestreadingforteacher.Dao.GreenDaoManager;
import com.fenbevia.bestreadingforteacher.Model.SchoolModel;
import com.fenbevia.bestreadingforteacher.Model.TeacherModel;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendServer;

/**
 * Login (LoginActivity → SeatActivity → PassWordActivity): school number → school → teachers →
 * picture password, against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginJobTest {
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        GreenDaoManager.context = app;
        GreenDaoManager.getInstance().getSession().getSchoolDao().deleteAll();
        GreenDaoManager.getInstance().getSession().getTeacherDao().deleteAll();
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in the school by its number; "stop" when it is refused as expired. */
    private String loginSchool(String number, int memberId, final AtomicReference<SchoolModel> school) {
        // Each of the three callbacks sets outcome, so the wait ends whichever way the login goes;
        // only onSuccess fills school.
        final AtomicReference<String> outcome = new AtomicReference<>();
        new SchoolProBiz(app).login_init(number, memberId, new SchoolProBiz.onLoaginCallBack() {
            public void onSuccess(SchoolModel schoolModel) {
                school.set(schoolModel);
                outcome.set("ok");
            }

            public void onFail(int failcode, String message) {
                outcome.set("fail " + message);
            }

            public void onStopUseApp() {
                outcome.set("stop");
            }
        });
        await(() -> outcome.get() != null);
        return outcome.get();
    }

    private String loginTeacher(String username, String password) {
        final AtomicReference<String> outcome = new AtomicReference<>();
        new TeacherBiz(app).login(username, password, new TeacherBiz.OnLoginListener() {
            public void OnSuccess(TeacherModel teacherModel) {
                outcome.set("ok");
            }

            public void OnFail(int Error, String Msg) {
                // Returning the message itself lets the test compare the server's exact wording
                // for a wrong password.
                outcome.set(Msg);
            }
        });
        await(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void schoolNumberThenTeacherPasswordSavesTheLoggedInTeacher() {
        // Status 1 lets the school log in; the expired test leaves it unset, and the same number
        // then gets onStopUseApp.
        server.setSchoolStatus(1001, 1);
        AtomicReference<SchoolModel> school = new AtomicReference<>();
        assertEquals("ok", loginSchool("BR1001", 1001, school));
        assertEquals(1001, (int) school.get().getSchoolmemberid());
        // The school is saved as the one in use, so a fresh SchoolBiz reads member id 1001 back.
        assertEquals(1001, (int) new SchoolBiz(app).getSchoolByUsed().getSchoolmemberid());

        final AtomicReference<List<TeacherModel>> teachers = new AtomicReference<>();
        new SchoolBiz(app).getTeacherListBySchoolMemberid(1001, new SchoolBiz.OnGetTeacherListBySchoolMemberid() {
            public void OnSuccess(List<TeacherModel> teacherList) {
                teachers.set(teacherList);
            }

            public void OnFail(int failCode, String Message) {
            }
        });
        await(() -> teachers.get() != null);
        // OnFail is empty, so a failed request leaves teachers null and never satisfies the wait
        // condition.
        assertEquals(3, teachers.get().size());
        TeacherModel wang = teachers.get().get(0);
        assertEquals("wangli", wang.getUsername());

        // Passwords are picture sequences like "1-2-3"; a wrong one returns the server's message
        // and saves no teacher, read back as member id 0.
        assertEquals("用户名或密码错误", loginTeacher(wang.getUsername(), "9-8-7"));
        assertEquals(0, new TeacherBiz(app).getLoginteacher().getTeachermemberid());
        assertEquals("ok", loginTeacher(wang.getUsername(), "1-2-3"));
        TeacherModel loggedIn = new TeacherBiz(app).getLoginteacher();
        // The saved teacher carries both its own member id and its school's.
        assertEquals(2001, loggedIn.getTeachermemberid());
        assertEquals(1001, loggedIn.getSchoolmemberid());

        // Another teacher logging in on the same device, without logging out, takes over.
        assertEquals("ok", loginTeacher("lina", "4-8-12"));
        assertEquals(2002, new TeacherBiz(app).getLoginteacher().getTeachermemberid());
    }

    @Test
    public void expiredSchoolIsRefusedAtTheSchoolNumber() {
        AtomicReference<SchoolModel> school = new AtomicReference<>();
        assertEquals("stop", loginSchool("BR1001", 1001, school));
        // Refused at the school step, school stays null and nothing is saved, so getSchoolByUsed
        // gives member id 0.
        assertEquals(null, school.get());
        assertEquals(0, (int) new SchoolBiz(app).getSchoolByUsed().getSchoolmemberid());
    }

    @Test
    public void unknownSchoolNumberFailsWithTheServersMessage() {
        // An unknown number reaches onFail, and the server's message follows "fail ".
        assertEquals("fail 没有这个学校", loginSchool("BR9999", 9999, new AtomicReference<SchoolModel>()));
    }

    @Test
    public void unreachableServerFailsTheLogin() throws Exception {
        // Aims requests at a port with nothing listening, so the call fails before any answer
        // comes back.
        Callbacks.pointAtClosedPort();
        String outcome = loginSchool("BR1001", 1001, new AtomicReference<SchoolModel>());
        assertTrue(outcome, outcome.startsWith("fail "));
        // Ruling out "fail null" checks that a connection error still arrives with a message.
        assertFalse(outcome.equals("fail null"));
    }

    @Test
    public void newSchoolGivesItsNumberAndStartsExpired() {
        final AtomicReference<SchoolModel> created = new AtomicReference<>();
        new SchoolBiz(app).NewSchool("阳光小学", "解放路1号", 200, "陈校长", "13800001111", new SchoolBiz.OnNewSchoolListener() {
            public void onSuccess(SchoolModel schoolModel) {
                created.set(schoolModel);
            }

            public void onFail(int failCode, String Message) {
            }
        });
        await(() -> created.get() != null);
        SchoolModel school = created.get();
        assertNotNull(school.getPassWord());
        // The login number is the prefix from getPreid followed by the member id, in the same form
        // as "BR1001"; a newly created school is answered with "stop".
        assertEquals("stop", loginSchool(school.getPreid() + school.getSchoolmemberid(), school.getSchoolmemberid(),
                new AtomicReference<SchoolModel>()));
    }
}
