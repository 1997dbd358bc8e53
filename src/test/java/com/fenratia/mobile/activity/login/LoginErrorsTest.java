/*
 * Drives the login screen under Robolectric against StandInServer to check refused log-ins: the
 * login button's enabled state, the server's message dialogs, and that no next screen starts. The
 * @Before method builds a fresh login screen through LoginTest.openLogin for each test.
 * logInExpecting types, taps, waits for the matching dialog and dismisses it, so it can be called
 * several times in a row. The lock test depends on this, because the server counts the wrong
 * attempts across those calls.
 */
package com.fenratia.mobile.activity.login;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/**
 * The login rules of LoginFragment and LoginHandler.handleError: no log-in without a user id and
 * a password; an unknown user id (8010) and a locked account (8005, after too many wrong passwords
 * 8004) get the server's message; the unknown id is cleared from the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class LoginErrorsTest {

    private LoginActivity login;
    private EditText userId;
    private EditText password;

    /**
     * Provides the StandInServer that answers the log-in requests of each test.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void openLogin() throws Exception {
        login = LoginTest.openLogin();
        userId = (EditText) login.findViewById(R.id.login_edit_id);
        password = (EditText) login.findViewById(R.id.login_edit_password);
    }

    /** Types and sends the user id and password; waits for the dialog with the message. */
    private void logInExpecting(String id, String pass, String message) throws Exception {
        // Dismissing an error dialog puts up a new login form.
        userId = (EditText) login.findViewById(R.id.login_edit_id);
        password = (EditText) login.findViewById(R.id.login_edit_password);
        Finger.type(userId, id);
        Finger.type(password, pass);
        tap(login.findViewById(R.id.login_btn_login));
        Dialog dialog = null;
        // Polls up to 100 rounds, about 5 seconds with the 50 ms sleeps, idling the main looper so
        // the reply can arrive. A dismissed dialog from an earlier attempt fails the isShowing
        // check, so it is never taken for the new one.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing() || !LoginTest.shows(dialog.getWindow().getDecorView(), message)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(message, LoginTest.shows(dialog.getWindow().getDecorView(), message));
        // The dialog is dismissed and the looper idled so the next attempt starts from the rebuilt
        // form.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyUserIdOrPasswordCannotLogIn() {
        // The button is enabled only when both fields hold text. An id without a password stays
        // disabled, and so does a password without an id. Filling the id back in, with the
        // password still there, enables it.
        Finger.type(userId, "demo");
        Finger.type(password, "");
        assertFalse(login.findViewById(R.id.login_btn_login).isEnabled());
        Finger.type(userId, "");
        Finger.type(password, "demo1234");
        assertFalse(login.findViewById(R.id.login_btn_login).isEnabled());
        Finger.type(userId, "demo");
        assertTrue(login.findViewById(R.id.login_btn_login).isEnabled());
    }

    @Test
    public void unknownUserIdIsRefusedAndCleared() throws Exception {
        logInExpecting("nobody", "demo1234", "The user ID you entered is not valid.");
        // Both fields come back empty, not only the id, and no screen is started past login.
        assertEquals("", ((EditText) login.findViewById(R.id.login_edit_id)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.login_edit_password)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void tooManyWrongPasswordsLockTheAccount() throws Exception {
        // Three wrong passwords, "wrong0" to "wrong2", each get the invalid-credentials message.
        // The fourth try uses the right password and is still refused with the lock message.
        for (int i = 0; i < 3; i++) {
            logInExpecting("demo", "wrong" + i, "The user ID or password you entered is not valid.");
        }
        logInExpecting("demo", "demo1234", "Your account has been locked. Please call us.");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
