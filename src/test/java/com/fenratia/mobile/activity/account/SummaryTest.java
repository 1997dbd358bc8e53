/*
 * Logs in to the summary screen through the rule's server and checks what it shows: each account
 * group's names and totals, a brokerage row that leads to that account's positions tab, and that a
 * recreated summary activity adds no duplicate rows. The tests chain helpers from the login and
 * account test classes, and each screen is built from the intent the screen before it started.
 */
package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.activity.account.AccountTabsTest.tab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.openLogin;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The account summary lists every account group, and a row opens that account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class SummaryTest {

    /**
     * JUnit applies a rule only when it is held in a public field, and every test below runs with
     * the server this rule supplies.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void summaryListsBrokerageBankAndEmployerAccounts() throws Exception {
        View screen = logIn("demo", "demo1234").getWindow().getDecorView();
        assertTrue(waitFor(screen, "Individual Brokerage"));
        // The IRA is a brokerage account: 300 ZZIFX and 40 VTI at last prices plus $3,000.00 cash.
        assertTrue(shows(screen, "Roth IRA"));
        // $36,579.00 is the Roth IRA's value; the same figure is part of the brokerage total below
        // and is shown again on that account's positions tab.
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
        // The intent is taken before the activity is built, so its extras can be checked first.
        Intent intent = next(summary, AccountDetailsTabActivity.class);
        // A brokerage row has to name the positions tab in this extra; the test fails if the extra
        // is missing, which makes getStringExtra return null, or if it names any other tab.
        assertEquals(AccountDetailsTabActivity.TAB_POSITIONS, intent.getStringExtra("INTENTKEY_SELECTEDTAB"));
        AccountDetailsTabActivity tabs = Robolectric.buildActivity(AccountDetailsTabActivity.class, intent).setup().get();
        View positions = tab(tabs, AccountPositionsFragment.class);
        assertTrue(waitFor(positions, "$36,579.00"));
        assertTrue(shows(positions, "+$164.00 (0.45%)"));
        // The whole window is searched rather than the positions fragment alone, so the account's
        // name passes wherever in the activity it is shown.
        assertTrue(shows(tabs.getWindow().getDecorView(), "Roth IRA"));
    }

    /** How many shown text views under the view show the text. */
    static int count(View view, String text) {
        // Counts one for this view only when it is a shown TextView whose characters equal the
        // text; contentEquals compares characters, so styled text with the same characters still
        // matches. For example, a visible "Individual Brokerage" label gives 1, while the same
        // label under a hidden parent gives 0, because isShown is false when any ancestor is not
        // visible.
        int n = view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        // Only a ViewGroup has children to recurse into; for any other view the loop runs zero
        // times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += count(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    @Test
    public void summaryMadeAgainWhenThePhoneTurnsListsItsAccountsOnce() throws Exception {
        // The login is typed and tapped here, and the summary is built with its ActivityController
        // kept, because recreate below needs that controller.
        LoginActivity login = openLogin();
        Finger.type(login.findViewById(R.id.login_edit_id), "demo");
        Finger.type(login.findViewById(R.id.login_edit_password), "demo1234");
        Finger.tap(login.findViewById(R.id.login_btn_login));
        ActivityController<AccountSummaryActivity> summary = Robolectric.buildActivity(AccountSummaryActivity.class,
                next(login, AccountSummaryActivity.class)).setup();
        assertTrue(waitFor(summary.get().getWindow().getDecorView(), "Individual Brokerage"));
        // This count before recreation is the baseline the final assertion compares against.
        int rows = count(summary.get().getWindow().getDecorView(), "Individual Brokerage");

        // recreate tears the activity down and builds it again, as a rotation would; get() then
        // returns the new instance, so the screen is fetched again.
        summary.recreate();
        View screen = summary.get().getWindow().getDecorView();
        assertTrue(waitFor(screen, "Individual Brokerage"));
        // Any second copy of the summary has its reply by now too.
        waitFor(screen, "no such text");
        // Equal counts mean the recreated summary lists the account once, not once for each
        // instance.
        assertEquals(rows, count(screen, "Individual Brokerage"));
    }
}
