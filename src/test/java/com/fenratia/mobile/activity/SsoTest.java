package com.fenratia.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.account.AccountTabsTest;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

import server.StandInServerRule;

/**
 * The partner app opens the launcher with its token file; the customer lands logged in on
 * the account summary. The summary's partner account row hands the account to the partner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class SsoTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void partnerTokenLogsTheCustomerIn() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "latestSso.json");
        FileWriter writer = new FileWriter(file);
        writer.write("{\"a\":\"Summary\",\"b\":\"PARTNER-7781\",\"c\":\"11112222\"}");
        writer.close();
        Intent fromPartner = new Intent(Intent.ACTION_MAIN, Uri.fromFile(file)).putExtra("SSO_TARGET_APP", true);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, fromPartner).setup().get();
        Intent summary = LoginTest.next(splash, AccountSummaryActivity.class);
        assertTrue(SessionFlags.getInstance().getFdsRequired()); // the app's "logged in" flag
    }

    @Test
    public void partnerAccountRowOpensThePartnersPage() throws Exception {
        Activity summary = LoginTest.logIn("card", "card1234");
        View screen = summary.getWindow().getDecorView();
        assertTrue(AccountTabsTest.waitFor(screen, "Partner Trading"));
        AccountTabsTest.tap(screen, "Partner Trading");
        // The partner app is not installed: the page of the account that /api/sso returned opens.
        Intent page = LoginTest.next(summary);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.partner.example/accounts/80808080", page.getDataString());
    }
}
