package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.activity.account.AccountTabsTest.tab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The account summary lists every account group, and a row opens that account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class SummaryTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void summaryListsBrokerageBankAndEmployerAccounts() throws Exception {
        View screen = logIn("demo", "demo1234").getWindow().getDecorView();
        assertTrue(waitFor(screen, "Individual Brokerage"));
        // The IRA is a brokerage account: 300 ZZIFX and 40 VTI at last prices plus $3,000.00 cash.
        assertTrue(shows(screen, "Roth IRA"));
        assertTrue(shows(screen, "$36,579.00"));
        assertTrue(shows(screen, "Charitable Giving"));
        assertTrue(shows(screen, "Investor Savings"));
        assertTrue(shows(screen, "Example Corp 401(k) Plan"));
        // Brokerage total: $35,447.50 + $36,579.00 + $5,000.00.
        assertTrue(shows(screen, "$77,026.50"));
    }

    @Test
    public void brokerageRowOpensTheAccountsPositions() throws Exception {
        Activity summary = logIn("demo", "demo1234");
        View screen = summary.getWindow().getDecorView();
        assertTrue(waitFor(screen, "Roth IRA"));
        tap(screen, "Roth IRA");
        Intent intent = next(summary, AccountDetailsTabActivity.class);
        assertEquals(AccountDetailsTabActivity.TAB_POSITIONS, intent.getStringExtra("INTENTKEY_SELECTEDTAB"));
        AccountDetailsTabActivity tabs = Robolectric.buildActivity(AccountDetailsTabActivity.class, intent).setup().get();
        View positions = tab(tabs, AccountPositionsFragment.class);
        assertTrue(waitFor(positions, "$36,579.00"));
        assertTrue(shows(positions, "+$164.00 (0.45%)"));
        assertTrue(shows(tabs.getWindow().getDecorView(), "Roth IRA"));
    }
}
