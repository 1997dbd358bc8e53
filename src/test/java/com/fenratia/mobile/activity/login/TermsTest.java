/*
 * Logs in as the "terms" customer and waits for the terms page that LoginActivity shows instead of
 * going on to the summary. It checks that the page's WebView loaded the URL from the reply, then
 * accepts. Finally it checks that the summary starts and that StandInServer's state has
 * TermsRecorded set.
 */
package com.fenratia.mobile.activity.login;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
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
 * A customer whose log-in reply asks for the terms sees them (the page of the reply) and,
 * after accepting, lands on the account summary; the server has the acceptance recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class TermsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void acceptedTermsCompleteTheLogin() throws Exception {
        LoginActivity login = LoginTest.openLogin();
        Finger.type(login.findViewById(R.id.login_edit_id), "terms");
        Finger.type(login.findViewById(R.id.login_edit_password), "terms1234");
        tap(login.findViewById(R.id.login_btn_login));
        // The accept button exists only once the terms view is in place, so the loop polls for it,
        // up to about 5 seconds.
        for (int i = 0; i < 100 && login.findViewById(R.id.btn_accept) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("https://m.example/rapp-7.3/terms",
                shadowOf((WebView) login.findViewById(R.id.information_body)).getLastLoadedUrl());

        tap(login.findViewById(R.id.btn_accept));
        Intent summary = LoginTest.next(login, AccountSummaryActivity.class);
        // Reads the server's own record, so a summary that started without the acceptance reaching
        // the server fails here.
        assertTrue(StandInServer.state().data.get("TermsRecorded").getAsBoolean());
    }
}
