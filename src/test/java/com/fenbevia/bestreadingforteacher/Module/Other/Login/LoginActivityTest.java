/*
 * Walks through login: school number, seat choice and picture password, ending in the hub. Each
 * finished screen's result is handed back by hand in reverse order, password to seat and then seat
 * to login, before the login screen starts MainActivity. Server answers are awaited by counting
 * toasts. A refused number is checked for the empty, unknown and expired cases.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Login;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Biz.TeacherBiz;
import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** Login: school number (LoginActivity), seat (SeatActivity), picture password (PassWordActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Fresh per test; Screens.cleanStart runs after it starts, so nobody is logged in.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Screens.cleanStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the number and clicks go on a newly built login screen.
     */
    private LoginActivity enter(String number) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ET_Number)).setText(number);
        login.findViewById(R.id.RL_GO).performClick();
        return login;
    }

    /** The toast that the next answer of the server brings. */
    private String nextToast() {
        // The count is taken before waiting, so an earlier toast cannot satisfy the wait, and a
        // repeated text is still noticed.
        final int shown = ShadowToast.shownToastCount();
        await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the finished screen's result to the screen that started it. */
    private void returnTo(Activity caller, Activity finished) {
        // A result is handed on only from a screen that has finished.
        assertEquals(true, finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    @Test
    public void schoolNumberSeatAndPicturePasswordOpenTheHub() {
        // Status 1 for school 1001 lets login go on. Without it, the same number is refused as
        // expired in the other test.
        server.setSchoolStatus(1001, 1);
        LoginActivity login = enter("BR1001");
        assertEquals("请选择座位", nextToast());
        SeatActivity seat = Screens.next(login, SeatActivity.class);
        final GridView grid = seat.findViewById(R.id.mGridView);
        // The seat list loads from the server; the school has three teachers.
        await(() -> grid.getCount() == 3);
        // Builds the first cell with a null convertView to read the name it shows.
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("王老师", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        grid.performItemClick(first, 0, 0);

        PassWordActivity password = Screens.next(seat, PassWordActivity.class);
        password.findViewById(R.id.btn_OK).performClick();
        // The empty password is refused locally, so the toast is read at once without waiting.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        password.findViewById(R.id.LL_1_1).performClick();
        password.findViewById(R.id.btn_OK).performClick();
        // A single cell is a wrong password; the server refuses it and the screen stays open.
        assertEquals("OnFail！用户名或密码错误", nextToast());
        assertFalse(password.isFinishing());
        password.findViewById(R.id.LL_1_2).performClick();
        password.findViewById(R.id.LL_1_3).performClick();
        // Confirming after two more cells logs in.
        password.findViewById(R.id.btn_OK).performClick();
        assertEquals("登陆成功", nextToast());

        returnTo(seat, password);
        returnTo(login, seat);
        // Only after both results return does the login screen start the hub.
        Screens.next(login, MainActivity.class);
        // The stored logged-in teacher has member id 2001.
        assertEquals(2001, new TeacherBiz(login).getLoginteacher().getTeachermemberid());
    }

    @Test
    public void emptyUnknownOrExpiredSchoolNumberIsRefused() {
        enter("");
        // An empty number is refused with an alert dialog rather than a toast.
        assertEquals("您输入的学校编号不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        enter("BR9999");
        // The expected text ends with a space.
        assertEquals("没有这个学校 ", nextToast());
        LoginActivity login = enter("BR1001");
        assertEquals("学校已过期", nextToast());
        // The expired school starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
