package com.fenratia.mobile.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * APP-6: a customer the server holds for a security intervention picks the secure PIN, enters it
 * and lands on the account summary; an empty PIN can't be sent.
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

    @Test
    public void securePinCompletesTheLogin() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        ((EditText) login.findViewById(R.id.login_edit_id)).setText("guard");
        ((EditText) login.findViewById(R.id.login_edit_password)).setText("guard1234");
        login.findViewById(R.id.login_btn_login).performClick();

        await(login, R.id.authenticate_pin).performClick();
        await(login, R.id.btn_continue).performClick();
        EditText pin = (EditText) await(login, R.id.pin_edit);
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());
        pin.setText("8642");
        login.findViewById(R.id.btn_submit).performClick();

        Intent summary = LoginTest.next(login);
        assertEquals(AccountSummaryActivity.class.getName(), summary.getComponent().getClassName());
    }
}
