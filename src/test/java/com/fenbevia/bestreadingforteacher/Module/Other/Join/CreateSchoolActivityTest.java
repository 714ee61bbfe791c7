/*
 * Registers a new school from the login screen's join link. Both tests fill the form with fixed
 * values and differ only in the size field. One checks that the success screen shows the new row's
 * PreID followed by MemberID, and that closing with code 2139 finishes the form. The other checks
 * that a size too large for an int is asked for again. Screens.cleanStart runs before each test,
 * after the server starts.
 */
package com.fenbevia.bestreadingforteacher.Module.Other.Join;

import static com.fenbevia.bestreadingforteacher.Network.Callbacks.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.fenbevia.bestreadingforteacher.Module.Other.Login.LoginActivity;
import com.fenbevia.bestreadingforteacher.Module.Screens;
import com.fenbevia.bestreadingforteacher.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.BackendServer;

/** Register a new school: the login screen's link, the form, and the new school's number. */
@RunWith(RobolectricTestRunner.class)
public class CreateSchoolActivityTest {
    /**
     * Started per test; the new school is read back from its "schools" rows.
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

    /** Opens the form from the login screen, fills it in with the given school size and confirms. */
    private static CreateSchoolActivity submitForm(String schoolSize) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_Join).performClick();
        CreateSchoolActivity form = Screens.next(login, CreateSchoolActivity.class);
        ((EditText) form.findViewById(R.id.et_schoolname)).setText("阳光小学");
        ((EditText) form.findViewById(R.id.et_schooladdress)).setText("解放路1号");
        ((EditText) form.findViewById(R.id.et_schoolsize)).setText(schoolSize);
        ((EditText) form.findViewById(R.id.et_member)).setText("陈校长");
        ((EditText) form.findViewById(R.id.et_phonenumber)).setText("13800001111");
        form.findViewById(R.id.tv_ok).performClick();
        return form;
    }

    @Test
    public void newSchoolShowsItsNumber() {
        final CreateSchoolActivity form = submitForm("200");
        // The form opens the success screen only after the server answers, so the test waits for a
        // started activity.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);

        CreateSchoolSuccessActivty success = Screens.next(form, CreateSchoolSuccessActivty.class);
        List<JsonObject> schools = server.rows("schools");
        // The new school is the last row of the table.
        JsonObject school = schools.get(schools.size() - 1);
        assertEquals("阳光小学", school.get("SchoolName").getAsString());
        // The shown number is PreID with MemberID appended; for example, PreID "BR" and MemberID
        // 1001 give "BR1001".
        assertEquals(school.get("PreID").getAsString() + school.get("MemberID").getAsInt(),
                ((TextView) success.findViewById(R.id.tv_SchoolID)).getText().toString());
        assertEquals("阳光小学", ((TextView) success.findViewById(R.id.tv_SchoolName)).getText().toString());

        success.findViewById(R.id.Ivbtn_Clost).performClick();
        // Closing sets result code 2139; handing that code to the form makes it finish as well.
        assertEquals(2139, shadowOf(success).getResultCode());
        shadowOf(form).receiveResult(success.getIntent(), 2139, null);
        assertTrue(form.isFinishing());
    }

    @Test
    public void sizePastTheIntRangeIsAskedForAgain() {
        // Eleven digits, above Integer.MAX_VALUE (2147483647), are refused like an empty size.
        CreateSchoolActivity form = submitForm("99999999999");
        assertEquals("请输入学校规模", ShadowToast.getTextOfLatestToast());
        // A dialog must have been shown at some point, or getLatestDialog returns null; it must be
        // closed again here.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
