package com.fenratia.mobile.activity.login;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
 * A customer the server holds for a security intervention answers it by the secure PIN (an
 * empty PIN can't be sent), by a position it holds (one it doesn't is refused), or by the access code
 * of a call to its phone, and lands on the account summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class FdsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private static View await(LoginActivity login, int id) throws InterruptedException {
        for (int i = 0; i < 100 && login.findViewById(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return login.findViewById(id);
    }

    private static LoginActivity answerBy(int way) throws InterruptedException {
        return answerBy(LoginTest.openLogin(), way);
    }

    /** Logs in the customer held for an intervention, picks the way to answer it and continues from its intro. */
    private static LoginActivity answerBy(LoginActivity login, int way) throws InterruptedException {
        Finger.type(login.findViewById(R.id.login_edit_id), "guard");
        Finger.type(login.findViewById(R.id.login_edit_password), "guard1234");
        tap(login.findViewById(R.id.login_btn_login));

        View choice = await(login, way);
        assertTrue(choice.isShown());
        tap(choice);
        tap(await(login, R.id.btn_continue));
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static void assertSummaryOpens(LoginActivity login) throws InterruptedException {
        Intent summary = LoginTest.next(login, AccountSummaryActivity.class);
    }

    @Test
    public void securePinCompletesTheLogin() throws Exception {
        LoginActivity login = answerBy(R.id.authenticate_pin);
        EditText pin = (EditText) await(login, R.id.pin_edit);
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        Finger.type(pin, "8642");
        tap(login.findViewById(R.id.btn_submit));
        assertSummaryOpens(login);
    }

    /**
     * The first position offered is one the accounts don't hold: the server's message, and its Close
     * brings back the login form. Logged in again, the customer picks the second, one its accounts hold.
     */
    @Test
    public void heldPositionCompletesTheLogin() throws Exception {
        LoginActivity login = answerBy(R.id.authenticate_account);
        tap(((ViewGroup) await(login, R.id.fds_positions_section)).getChildAt(0));
        tap(login.findViewById(R.id.fds_position_section_btn_submit));
        String refused = "The position you picked does not match our records.";
        Dialog dialog = LoginTest.dialogShowing(refused);
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.login_edit_id).isShown());

        answerBy(login, R.id.authenticate_account);
        tap(((ViewGroup) await(login, R.id.fds_positions_section)).getChildAt(2)); // rows and separators
        tap(login.findViewById(R.id.fds_position_section_btn_submit));
        assertSummaryOpens(login);
    }

    /** The server calls the second number on file; the access code heard completes the login. */
    @Test
    public void accessCodeOfTheCallCompletesTheLogin() throws Exception {
        LoginActivity login = answerBy(R.id.authenticate_telephone);
        tap(((ViewGroup) await(login, R.id.fds_telephone_section_phoneNumbers)).getChildAt(1));
        tap(login.findViewById(R.id.btn_continue));
        EditText code = (EditText) await(login, R.id.access_code_edit);
        assertTrue(LoginTest.shows(login.getWindow().getDecorView(), "We are calling you now. Enter the access code you hear."));
        Finger.type(code, "5150");
        tap(login.findViewById(R.id.btn_submit));
        assertSummaryOpens(login);
    }

    /** The connection is lost as the access code is sent: the screen says so instead of closing. */
    @Test
    public void lostConnectionAtTheAccessCodeShowsItsError() throws Exception {
        LoginActivity login = answerBy(R.id.authenticate_telephone);
        tap(((ViewGroup) await(login, R.id.fds_telephone_section_phoneNumbers)).getChildAt(1));
        tap(login.findViewById(R.id.btn_continue));
        Finger.type(await(login, R.id.access_code_edit), "5150");
        StandInServer.stop();
        tap(login.findViewById(R.id.btn_submit));
        String message = login.getString(R.string.common_error_app_body_io);
        Dialog dialog = LoginTest.dialogShowing(message);
        assertTrue(dialog != null && LoginTest.shows(dialog.getWindow().getDecorView(), message));
    }
}
