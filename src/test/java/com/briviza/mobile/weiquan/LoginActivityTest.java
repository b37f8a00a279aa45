/*
 * Tests the login screen against seeded accounts. logIn fills the account and password fields and
 * presses the login button. A good login ends with the activity finishing and AppContext holding
 * the user. Empty fields and a refused password show toasts and leave the user signed out. Links
 * on the screen open the register screen in two modes and open the agreement page.
 */
package com.briviza.mobile.weiquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.briviza.mobile.weiquan.app.AppContext;
import com.ixnotro.weave.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApi.reset();
        // Every test begins on a freshly started login screen with server state reset.
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    private void logIn(String account, String password) {
        ((EditText) activity.findViewById(R.id.account_login)).setText(account);
        ((EditText) activity.findViewById(R.id.password_login)).setText(password);
        activity.findViewById(R.id.login_next).performClick();
    }

    @Test
    public void aSeededAccountLogsInAsThatUser() throws Exception {
        assertEquals("Log in", TestApi.title(activity.findViewById(R.id.weiquan_toolbar)));
        logIn("bob", "bob123");
        TestApi.await(activity::isFinishing);
        // The seeded account bob signs in as user "2", whose nickname comes back from the server.
        assertEquals("2", AppContext.getInstance().getUserId());
        assertEquals("Bob", AppContext.getInstance().getUser().getNick_name());
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() throws Exception {
        logIn("bob", "wrong");
        // The refusal text comes from the server's reply, so the test waits for the toast to
        // appear.
        TestApi.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(AppContext.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheirHint() {
        // The account is checked before the password, so an empty account shows its hint even when
        // a password is given; both checks happen before any request.
        logIn("", "x");
        assertEquals(activity.getString(R.string.login_accoutn_hint), ShadowToast.getTextOfLatestToast());
        logIn("bob", "");
        assertEquals(activity.getString(R.string.login_password_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void registerAndForgotPasswordOpenTheRegisterScreen() {
        activity.findViewById(R.id.login_register_newuser).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The register link sends state false and the forgot-password link sends state true;
        // RegisterActivity reads this flag to choose its title.
        assertFalse(register.getBooleanExtra("state", false));

        activity.findViewById(R.id.forgetPsw_textview).performClick();
        Intent forgot = shadowOf(activity).getNextStartedActivity();
        assertTrue(forgot.getBooleanExtra("state", false));
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, forgot).setup().get();
        assertEquals("Forgot password", TestApi.title(screen.findViewById(R.id.weiquan_toolbar)));
    }

    @Test
    public void aTapOnTheAgreementLinkOpensTheAgreementPage() {
        TextView agree = activity.findViewById(R.id.login_agree);
        // Idling lets the text view lay out, so getLayout is no longer null.
        TestApi.idle();
        Layout layout = agree.getLayout();
        // One past the start of the protocol text places the tap inside the link span rather than
        // on its edge. If the text were missing, indexOf would return -1 and the tap would land at
        // offset 0.
        int offset = agree.getText().toString().indexOf(activity.getString(R.string.register_user_protocal)) + 1;
        int line = layout.getLineForOffset(offset);
        float x = agree.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        // The tap point is the vertical middle of the link's line, shifted by the view's padding
        // into view coordinates.
        float y = agree.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // A down and then an up at the same point make the link handler fire the span's click,
        // which is expected to open the agreement page with ACTION_VIEW.
        agree.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        agree.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://localhost:18088/page/protocol", page.getDataString());
    }
}
