/*
 * Tests the teacher's profile screen, opened from the My page in setUp. The nickname and phone
 * number go through the same edit dialog, reached by clicking their row. The photo passes through
 * the cropper and is uploaded to the "ququ-member" bucket. The picture password is set on
 * PassWordActivity. Each saved change is read back from row 0 of the server's "teachers" table,
 * whose seeded nickname is 王老师. Refusals of a blank or unchanged name and the log-out result are
 * also covered.
 */
package com.fenbevia.bestreadingforteacher.Module.Member;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.MainActivity;
import com.fenbevia.bestreadingforteacher.Module.Other.Login.PassWordActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The teacher's profile (MyFragment → UserAdminActivity) against the back end's replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserAdminActivityTest {
    /**
     * Fresh for each test and stopped in tearDown.
     */
    private BackendServer server;
    /**
     * Kept so tests can hand the profile screen's result back to it.
     */
    private MainActivity main;
    /**
     * The profile screen that main started in setUp.
     */
    private UserAdminActivity admin;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Screens.logIn(server);
        main = MyPage.open();
        MyPage.fragment(main).getView().findViewById(R.id.RL_UserAdmin).performClick();
        admin = Screens.next(main, UserAdminActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Dialog editName(String name) {
        return edit(R.id.LL_UpNikeName, name);
    }

    /**
     * Clicks a row, then assumes the newest dialog is the one that row opened. It types the text
     * into ET_Name and confirms with btn_OK.
     */
    private Dialog edit(int row, String name) {
        admin.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ET_Name)).setText(name);
        dialog.findViewById(R.id.btn_OK).performClick();
        return dialog;
    }

    @Test
    public void newNicknameIsSavedAndShownOnMyPage() {
        editName("王丽老师");
        // The toast shows once the server's answer has come back; the checks after it rely on
        // that.
        await(() -> "用户信息修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王丽老师", ((TextView) admin.findViewById(R.id.tv_UserName)).getText().toString());
        assertEquals("王丽老师", server.rows("teachers").get(0).get("NickName").getAsString());
        // Hands the profile screen's result to main; the pending fragment transactions run before
        // the My page's name is read.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(admin).getResultCode(), null);
        main.getSupportFragmentManager().executePendingTransactions();
        TextView name = MyPage.fragment(main).getView().findViewById(R.id.tv_TeacherName);
        assertEquals("王丽老师", name.getText().toString());
    }

    @Test
    public void newPhoneNumberIsSaved() {
        edit(R.id.LL_PhoneNumber, "13900001111");
        await(() -> "用户信息修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900001111", ((TextView) admin.findViewById(R.id.tv_PhoneNumber)).getText().toString());
        // The number is stored in the CellPhone field.
        assertEquals("13900001111", server.rows("teachers").get(0).get("CellPhone").getAsString());
    }

    @Test
    public void croppedPhotoIsUploadedAndBecomesTheLogo() throws Exception {
        admin.findViewById(R.id.LL_UpUserIma).performClick();
        // Runs the cropper on a 300x200 picture and returns its result to the profile screen.
        MyPage.cropPicked(admin);
        await(() -> "用户信息修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        String logo = server.rows("teachers").get(0).get("logo").getAsString();
        // The key is passed as the message so a wrong prefix is printed; the prefix carries the
        // logged-in teacher's id, 2001.
        assertTrue(logo, logo.startsWith("member-2001-"));
        byte[] jpeg = server.object("ququ-member", logo);
        Bitmap uploaded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The 300x200 pick comes back square, with equal width and height.
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
    }

    @Test
    public void newPicturePasswordIsSaved() {
        admin.findViewById(R.id.LL_UpPassWord).performClick();
        PassWordActivity password = Screens.next(admin, PassWordActivity.class);
        // Three cells are clicked in this order; the password is saved as the string "1-5-15".
        for (int cell : new int[]{R.id.LL_1_1, R.id.LL_1_5, R.id.LL_3_5}) {
            password.findViewById(cell).performClick();
        }
        password.findViewById(R.id.btn_OK).performClick();
        // Passes the password screen's result and data to the profile screen, which then saves.
        shadowOf(admin).receiveResult(shadowOf(admin).getNextStartedActivityForResult().intent,
                shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        await(() -> "用户信息修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1-5-15", server.rows("teachers").get(0).get("Password").getAsString());
    }

    @Test
    public void emptyOrUnchangedNicknameIsRefused() {
        // A name of only spaces is refused like an empty one.
        editName("  ");
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        // 王老师 is the current nickname, so an unchanged name is refused too.
        editName("王老师");
        assertEquals("更改后的名字不能重样", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server; the stored name is still the seeded one.
        assertEquals("王老师", server.rows("teachers").get(0).get("NickName").getAsString());
    }

    @Test
    public void logOutEndsWithResultOne() {
        admin.findViewById(R.id.btn_Dissolve).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // The result code is 1, not Activity.RESULT_OK, which is -1.
        assertEquals(1, shadowOf(admin).getResultCode());
        assertTrue(admin.isFinishing());
    }
}
