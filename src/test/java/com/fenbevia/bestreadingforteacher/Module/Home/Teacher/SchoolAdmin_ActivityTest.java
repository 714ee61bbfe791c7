/*
 * Covers the school-teacher screens against a BackendServer that is started and logged into before
 * each test and stopped after it. open() goes from the home page to SchoolAdmin_Activity, waits
 * for three teachers and keeps the screen and its RecyclerView in fields that row() and menu()
 * read. The tests add teachers through AddTeacher_Activity and edit a phone number and password
 * through TeacherMessage and PassWordActivity. Each result is handed back by hand with
 * receiveResult, and the server's teacher rows are then checked. Further tests cover the add and
 * edit guards and a failed load that recovers through the retry button.
 */
package com.fenbevia.bestreadingforteacher.Module.Home.Teacher;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Config.StateType;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.PassWordActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.Network.Callbacks;
import com.fenbevia.bestreadingforteacher.R;
import com.fenbevia.bestreadingforteacher.Widget.StateView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.backend.BackendServer;

/**
 * The school's teachers (MainActivity → SchoolAdmin_Activity → AddTeacher_Activity or
 * TeacherMessage → PassWordActivity) against the back end's replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchoolAdmin_ActivityTest {
    private BackendServer server;
    /**
     * Set by open() or by the retry test itself, and read by menu() and row(), so those helpers
     * need one of the two to run first.
     */
    private SchoolAdmin_Activity admin;
    private RecyclerView rv;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Screens.logIn(server);
    }

    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_SchoolAdmin).performClick();
        admin = Screens.next(main, SchoolAdmin_Activity.class);
        rv = admin.findViewById(R.id.mRecyclerView);
        // Three teachers is the starting count; the add test then expects five rows.
        await(() -> rv.getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsTwoTeachersAndListsThem() {
        open();
        assertEquals("王老师", row(0, R.id.tv_TeacherName));
        assertEquals("[未激活]", row(2, R.id.tv_State));
        // The first teacher's summary keeps fixed spacing between its four counts, so the string
        // must match exactly.
        assertEquals("班级: 2      学生: 4      录音: 3      报名: 2", row(0, R.id.tv_State));
        menu().performClick();
        AddTeacher_Activity add = Screens.next(admin, AddTeacher_Activity.class);
        ((EditText) add.findViewById(R.id.et_TeacherCount)).setText("2");
        add.findViewById(R.id.btn_OK).performClick();
        await(add::isFinishing);
        // The result is then passed on by hand, because Robolectric does not deliver it from the
        // add screen to the admin screen.
        assertEquals(2139, shadowOf(add).getResultCode());

        // Handing code 2139 back to the admin screen makes its list grow to five, with the new
        // teachers as rows 3 and 4.
        shadowOf(admin).receiveResult(new Intent(admin, AddTeacher_Activity.class), 2139, null);
        await(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("老师4", row(3, R.id.tv_TeacherName));
        assertEquals("老师5", row(4, R.id.tv_TeacherName));
    }

    @Test
    public void addRefusesMoreThanFiftyAndAnEmptyCount() {
        open();
        menu().performClick();
        AddTeacher_Activity add = Screens.next(admin, AddTeacher_Activity.class);
        // With the count field still empty, OK only shows a toast.
        add.findViewById(R.id.btn_OK).performClick();
        assertEquals("只能输入老师人数", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_TeacherCount)).setText("51");
        add.findViewById(R.id.btn_OK).performClick();
        // 51 is one over the limit of 50; the server still holding three teacher rows shows that
        // neither attempt added anyone.
        assertEquals("一次只能添加50名老师", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.rows("teachers").size());
    }

    @Test
    public void editsATeachersPhoneAndResetsThePassword() {
        open();
        assertEquals("李老师", row(1, R.id.tv_TeacherName));
        // Row 1 is the second teacher, and its LL_Main area opens TeacherMessage.
        rv.getChildAt(1).findViewById(R.id.LL_Main).performClick();
        TeacherMessage message = Screens.next(admin, TeacherMessage.class);
        assertEquals("李老师", ((TextView) message.findViewById(R.id.tv_Name)).getText().toString());

        message.findViewById(R.id.RL_1).performClick();
        // The dialog's root is reached through its ET_Name field, so the OK button is looked up
        // inside the same dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.ET_Name).getRootView();
        ((EditText) dialog.findViewById(R.id.ET_Name)).setText("13911112222");
        dialog.findViewById(R.id.btn_OK).performClick();
        TextView phone = message.findViewById(R.id.tv_PhoneNumber);
        await(() -> phone.getText().toString().equals("13911112222"));

        message.findViewById(R.id.LL_PassWord).performClick();
        PassWordActivity password = Screens.next(message, PassWordActivity.class);
        // Three cell taps make the password; its value is not known here and is read later from
        // the result intent.
        password.findViewById(R.id.LL_1_1).performClick();
        password.findViewById(R.id.LL_2_2).performClick();
        password.findViewById(R.id.LL_3_3).performClick();
        password.findViewById(R.id.btn_OK).performClick();
        // The toasts are cleared before code 2 and the result intent are handed to TeacherMessage,
        // so the wait below can only match the toast that follows the save.
        assertEquals(2, shadowOf(password).getResultCode());
        ShadowToast.reset();
        shadowOf(message).receiveResult(new Intent(message, PassWordActivity.class), 2, shadowOf(password).getResultIntent());
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // Row 1 on the server is the teacher edited above; its stored Password must equal the
        // PassWord extra, whatever form the password screen gives it.
        JsonObject lina = server.rows("teachers").get(1);
        assertEquals("13911112222", lina.get("CellPhone").getAsString());
        assertEquals(shadowOf(password).getResultIntent().getStringExtra("PassWord"), lina.get("Password").getAsString());
    }

    @Test
    public void aFailedLoadOffersTheRetryThatLoadsAgain() throws Exception {
        // The first load fails, yet the tv_Add label is still shown.
        Callbacks.pointAtClosedPort();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_SchoolAdmin).performClick();
        admin = Screens.next(main, SchoolAdmin_Activity.class);
        StateView state = admin.findViewById(R.id.mStateView);
        await(() -> state.getState() == StateType.NullNetwork);
        assertEquals(View.VISIBLE, admin.findViewById(R.id.tv_Add).getVisibility());

        // Sets the system property back to the running server before the retry, so the second load
        // can reach it.
        System.setProperty(BackendServer.PROPERTY, server.baseUrl());
        ArrayList<View> retry = new ArrayList<>();
        // The retry control is found by its label 重新加载 inside the state view.
        state.findViewsWithText(retry, "重新加载", View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        // The RecyclerView is looked up again after the retry; the test does not reuse an earlier
        // lookup.
        rv = admin.findViewById(R.id.mRecyclerView);
        await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, state.getVisibility());
    }

    @Test
    public void refusesABlankPhoneAndAShortPassword() {
        open();
        assertEquals("王老师", row(0, R.id.tv_TeacherName));
        rv.getChildAt(0).findViewById(R.id.LL_Main).performClick();
        TeacherMessage message = Screens.next(admin, TeacherMessage.class);
        message.findViewById(R.id.RL_1).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.ET_Name).getRootView();
        ((EditText) dialog.findViewById(R.id.ET_Name)).setText("  ");
        // A name made only of spaces counts as empty, so the toast appears and the CellPhone
        // checked at the end keeps its starting value.
        dialog.findViewById(R.id.btn_OK).performClick();
        assertEquals("姓名不能够为空", ShadowToast.getTextOfLatestToast());

        message.findViewById(R.id.LL_PassWord).performClick();
        PassWordActivity password = Screens.next(message, PassWordActivity.class);
        password.findViewById(R.id.btn_OK).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        password.findViewById(R.id.LL_1_1).performClick();
        // Two taps give a password too short to accept, so the screen stays open and only the
        // toast appears.
        password.findViewById(R.id.LL_1_2).performClick();
        password.findViewById(R.id.btn_OK).performClick();
        assertEquals("密码长度太短！", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());
        assertEquals("13900000001", server.rows("teachers").get(0).get("CellPhone").getAsString());
    }

    /** The top bar's menu icon (shown once teachers are listed). */
    private View menu() {
        ArrayList<View> found = new ArrayList<>();
        // The menu icon is found by its content description 菜单 within the top bar, and must be
        // visible before it is used.
        admin.findViewById(R.id.mTopBar).findViewsWithText(found, "菜单", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(View.VISIBLE, found.get(0).getVisibility());
        return found.get(0);
    }

    private String row(int position, int id) {
        // Lays the list out before every read, so getChildAt finds row views for the adapter's
        // current contents, also after the list grows to five.
        Screens.layOut(rv);
        return ((TextView) rv.getChildAt(position).findViewById(id)).getText().toString();
    }
}
