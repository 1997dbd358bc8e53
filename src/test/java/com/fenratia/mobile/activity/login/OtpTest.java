/*
 * Uses the "token" customer, whose log-in is followed by a passcode step shown inside the same
 * LoginActivity. passcodeScreen brings each test to that step and picks the second token. The
 * tests then check that a good passcode starts the summary and that an empty or wrong one goes
 * nowhere. They also check that a lost connection shows the app's IO error.
 */
package com.fenratia.mobile.activity.login;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/**
 * A customer with two passcode tokens logs in, picks a token, enters its one-time passcode
 * and lands on the account summary; an empty passcode can't be sent, a wrong one gets the
 * server's message and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class OtpTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Logs the token customer in up to the passcode screen; returns the login screen. */
    private static LoginActivity passcodeScreen() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        Finger.type(login.findViewById(R.id.login_edit_id), "token");
        Finger.type(login.findViewById(R.id.login_edit_password), "token1234");
        tap(login.findViewById(R.id.login_btn_login));
        // The passcode view is added to the login screen only after the server's reply, so
        // findViewById returns null until then. The loop polls up to 100 rounds, about 5 seconds.
        for (int i = 0; i < 100 && login.findViewById(R.id.login_otp_edit) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RadioGroup tokens = (RadioGroup) login.findViewById(R.id.token_group);
        // There is one radio button per token, two for this customer. The second is labelled with
        // its serial and is the one tapped.
        assertEquals(2, tokens.getChildCount());
        assertEquals("VSST33334444", ((RadioButton) tokens.getChildAt(1)).getText().toString());
        tap(tokens.getChildAt(1));
        return login;
    }

    @Test
    public void passcodeOfTheChosenTokenCompletesTheLogin() throws Exception {
        LoginActivity login = passcodeScreen();
        Finger.type(login.findViewById(R.id.login_otp_edit), "246810");
        tap(login.findViewById(R.id.btn_continue));

        // The summary starting is the check, because next fails the test otherwise.
        Intent summary = LoginTest.next(login, AccountSummaryActivity.class);
    }

    @Test
    public void emptyPasscodeIsNotSentAndAWrongOneIsRefused() throws Exception {
        LoginActivity login = passcodeScreen();
        EditText passcode = (EditText) login.findViewById(R.id.login_otp_edit);
        Finger.type(passcode, "");
        // Continue stays disabled while the passcode is empty, so no request can be sent.
        assertFalse(login.findViewById(R.id.btn_continue).isEnabled());

        Finger.type(passcode, "111111");
        tap(login.findViewById(R.id.btn_continue));
        String message = "The passcode you entered is not valid.";
        Dialog dialog = LoginTest.dialogShowing(message);
        assertTrue(LoginTest.shows(dialog.getWindow().getDecorView(), message));
        // After the refusal the passcode field is emptied and no screen is started.
        assertEquals("", passcode.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The connection is lost as the passcode is sent: the screen says so and stays, not a silent stop. */
    @Test
    public void lostConnectionShowsItsError() throws Exception {
        LoginActivity login = passcodeScreen();
        Finger.type(login.findViewById(R.id.login_otp_edit), "246810");
        // Stopping the server after the code is typed, but before Continue, makes the passcode
        // request fail on the connection. The dialog must then show the app's IO error string.
        StandInServer.stop();
        tap(login.findViewById(R.id.btn_continue));
        String message = login.getString(R.string.common_error_app_body_io);
        Dialog dialog = LoginTest.dialogShowing(message);
        assertTrue(dialog != null && LoginTest.shows(dialog.getWindow().getDecorView(), message));
    }
}
