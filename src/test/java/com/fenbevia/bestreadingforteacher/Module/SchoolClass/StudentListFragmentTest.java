/*
 * Covers the students tab of class 301's page: adding seats within a limit of 65, editing one
 * student's account (name, password, disabling it, moving it to class 302) and showing a failed
 * reload in the tab's StateView. Dialogs are DialogFragments found by tag once the main looper has
 * run; results travel back to the parent screens by receiveResult. seat() and seatsIn() read the
 * server's students rows so that every change is checked where it is stored. Each test starts its
 * own BackendServer and stops it.
 */
package com.fenbevia.bestreadingforteacher.Module.SchoolClass;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.PassWordActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.SelectSchoolClassActivity;
import com.fenbevia.bestreadingforteacher.Module.SchoolClass.Student.SetStudentInfoActivity;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The students tab of a class: add seats, edit a student's account, move them to another class. */
@RunWith(RobolectricTestRunner.class)
public class StudentListFragmentTest {
    /**
     * Started and signed in against in setUp, stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Screens.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The server's row for one seat by StudentID, or null when no row matches.
     */
    private JsonObject seat(int studentId) {
        for (JsonObject s : server.rows("students")) {
            if (s.get("StudentID").getAsInt() == studentId) return s;
        }
        return null;
    }

    /**
     * Counts the seats the server holds for one class, by SchoolClassID.
     */
    private int seatsIn(int classId) {
        int n = 0;
        for (JsonObject s : server.rows("students")) {
            if (s.get("SchoolClassID").getAsInt() == classId) n++;
        }
        return n;
    }

    @Test
    public void addSeatsWithinTheLimitOf65() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        ListView students = page.findViewById(R.id.mListView);
        // Five rows: the row for adding seats and class 301's four seats.
        await(() -> students.getAdapter().getCount() == 5);
        // Row 0 opens AddSeatDialogFragment; idling the looper runs its transaction so it can be
        // found by tag.
        shadowOf(students).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = page.getFragmentManager().findFragmentByTag("AddSeatDialogFragment").getView();
        // The dialog shows the four seats the class already has.
        assertEquals("4", ((TextView) dialog.findViewById(R.id.tv_Seat)).getText().toString());
        EditText count = dialog.findViewById(R.id.et_Seat);
        // 4 + 62 = 66 exceeds 65, so this is refused and nothing is created.
        count.setText("62");
        dialog.findViewById(R.id.btn_OK).performClick();
        assertEquals("抱歉！座位总数大于65，创建失败", ShadowToast.getTextOfLatestToast());
        // 4 + 2 = 6 is allowed; the list then has the add row and six seats.
        count.setText("2");
        dialog.findViewById(R.id.btn_OK).performClick();
        await(() -> students.getAdapter().getCount() == 7);
        assertEquals(6, seatsIn(301));
    }

    @Test
    public void editStudentResetPasswordDisableAndMoveToAnotherClass() {
        SchoolClassActivity page = ClassScreens.openClass(0);
        ListView students = page.findViewById(R.id.mListView);
        await(() -> students.getAdapter().getCount() == 5);
        // Row 1 is seat 401 (刘小雨); its edit button opens the student's settings.
        students.getAdapter().getView(1, null, students).findViewById(R.id.RL_Edit).performClick();
        SetStudentInfoActivity info = Screens.next(page, SetStudentInfoActivity.class);
        // The student's settings show class 301's class number.
        assertEquals("BR301", ((TextView) info.findViewById(R.id.tv_schoolClassNumber)).getText().toString());

        info.findViewById(R.id.LL_Name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by tag after the looper has run the dialog's transaction.
        View edit = info.getFragmentManager().findFragmentByTag("EditMemberDataDialogFragment").getView();
        ((EditText) edit.findViewById(R.id.ET_Name)).setText("刘雨");
        edit.findViewById(R.id.btn_OK).performClick();
        TextView name = info.findViewById(R.id.tv_Name);
        // The name changes on screen only after the server has saved it.
        await(() -> "刘雨".equals(name.getText().toString()));
        assertEquals("刘雨", seat(401).get("StudentName").getAsString());
        // 213 is the result code the settings set after a change, telling the class page to
        // reload.
        assertEquals(213, shadowOf(info).getResultCode());

        info.findViewById(R.id.LL_PassWord).performClick();
        PassWordActivity password = Screens.next(info, PassWordActivity.class);
        // Two taps make a password that is too short; a third tap makes it long enough.
        password.findViewById(R.id.LL_1_1).performClick();
        password.findViewById(R.id.LL_1_2).performClick();
        password.findViewById(R.id.btn_OK).performClick();
        assertEquals("密码长度太短！", ShadowToast.getTextOfLatestToast());
        password.findViewById(R.id.LL_2_1).performClick();
        password.findViewById(R.id.btn_OK).performClick();
        // Passing the password result back makes the settings show the new password in the grid.
        shadowOf(info).receiveResult(password.getIntent(), shadowOf(password).getResultCode(),
                shadowOf(password).getResultIntent());
        GridView grid = info.findViewById(R.id.mGridView);
        await(() -> grid.getAdapter().getCount() == 3);
        // The three taps are stored as their digits joined by dashes.
        assertEquals("1-2-6", seat(401).get("StudentPassword").getAsString());

        // Disabling stores status 2, relabels the button to enable the account and shows the
        // disabled icon.
        info.findViewById(R.id.btn_Stop).performClick();
        TextView stop = info.findViewById(R.id.btn_Stop);
        await(() -> "启用该账号".equals(stop.getText().toString()));
        assertEquals(2, seat(401).get("Status").getAsInt());
        assertEquals(View.VISIBLE, info.findViewById(R.id.imgUnuse).getVisibility());

        info.findViewById(R.id.btn_Move).performClick();
        SelectSchoolClassActivity select = Screens.next(info, SelectSchoolClassActivity.class);
        ListView classes = select.findViewById(R.id.lvSchoolClass);
        // Three rows of classes; row 1 is class 302.
        await(() -> classes.getAdapter().getCount() == 3);
        classes.getAdapter().getView(1, null, classes).findViewById(R.id.llSchoolClass).performClick();
        // txtMove moves the student, and the screen finishes once the server has done it.
        select.findViewById(R.id.txtMove).performClick();
        await(select::isFinishing);
        assertEquals(302, seat(401).get("SchoolClassID").getAsInt());

        // Turned while it asks, the name question has lost its student and closes.
        info.findViewById(R.id.LL_Name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Screens.turn recreates the settings, the name dialog is no longer there.
        assertNull(Screens.turn(info).getFragmentManager().findFragmentByTag("EditMemberDataDialogFragment"));
    }

    @Test
    public void failedStudentListIsShownInTheStateView() throws Exception {
        SchoolClassActivity page = ClassScreens.openClass(0);
        ListView students = page.findViewById(R.id.mListView);
        await(() -> students.getAdapter().getCount() == 5);
        students.getAdapter().getView(1, null, students).findViewById(R.id.RL_Edit).performClick();
        SetStudentInfoActivity info = Screens.next(page, SetStudentInfoActivity.class);
        // Every request from here on fails.
        Callbacks.pointAtClosedPort();
        // 213 makes the page reload its students, and that reload fails.
        shadowOf(page).receiveResult(info.getIntent(), 213, null);
        StateView state = (StateView) ((View) students.getParent()).findViewById(R.id.mStateView);
        // The tab's StateView, a sibling of the list, shows the no-network state.
        await(() -> state.getState() == StateType.NullNetwork);
        assertEquals(View.VISIBLE, state.getVisibility());
        // Only the row for adding seats remains after the failed reload.
        assertEquals(1, students.getAdapter().getCount());
    }
}
