/*
 * Covers the charitable account, reached by switching from the brokerage account in the dropdown.
 * The tests check its history, a grant's detail screen (which opens only under the grants filter),
 * the recommend-grant action from both the detail screen and the positions tab, and the web page
 * that action opens. The tests reuse helpers from AccountTabsTest, FilterTest and HistoryTest.
 * Each new screen is built from the intent next finds after a tap.
 */
package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.chooseAccount;
import static com.fenratia.mobile.activity.account.AccountTabsTest.find;
import static com.fenratia.mobile.activity.account.AccountTabsTest.openTab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.account.FilterTest.filter;
import static com.fenratia.mobile.activity.account.HistoryTest.scrolled;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The charitable account's history, a grant's detail and "Recommend a grant". */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class CharitableTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The History tab of the charitable account, chosen in the account dropdown. */
    static AccountDetailsTabActivity charitableHistory() throws InterruptedException {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_history);
        // The neighbouring Balances tab has loaded before the account changes.
        waitFor(tab(tabs, BrokerageBalanceFragment.class), "$12,500.00");
        chooseAccount(tabs, "Charitable Giving");
        return tabs;
    }

    @Test
    public void grantsFilterOpensAGrantsDetail() throws Exception {
        AccountDetailsTabActivity tabs = charitableHistory();
        View history = tab(tabs, BrokerageHistoryFragment2.class);
        assertTrue(waitFor(scrolled(history, R.id.account_brokerage_history_list), "Grant to City Food Bank"));

        // Narrows the list to grants. Only under this filter is a grant's row tappable, as the
        // next test shows.
        filter(tabs, history, tabs.getString(R.string.account_transaction_type_grants));
        ListView list = scrolled(history, R.id.account_brokerage_history_list);
        assertTrue(waitFor(list, "Grant to City Food Bank"));
        tap(list, "Grant to City Food Bank");
        // The detail screen is built from the intent the tabs screen started for the tapped grant.
        Activity detail = Robolectric.buildActivity(CharitableGrantsHistoryDetailsActivity.class, next(tabs, CharitableGrantsHistoryDetailsActivity.class)).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(screen, "City Food Bank"));
        assertTrue(shows(screen, "$500.00"));
        assertTrue(shows(screen, "12-3456789"));
        assertTrue(shows(screen, "Alex")); // the contact has no last name

        // An approved grant offers "Recommend a grant" again, for the same charity.
        shadowOf(detail).clearNextStartedActivities();
        // This is the Finger overload, which takes the view itself: the first Button found under
        // the area.
        tap(find(detail.findViewById(R.id.recommend_a_grant_area), Button.class));
        Intent recommend = next(detail, CharitableWebViewActivity.class);
        // Both ids must travel in the intent to the web screen.
        assertEquals("G2002", recommend.getStringExtra("INTENTKEY_GRANTID"));
        assertEquals("501", recommend.getStringExtra("INTENTKEY_CHARITYID"));

        // A grant without a contact shows no contact line.
        HistoryTest.scrollTo(list, "Grant to River Schools Fund");
        tap(list, "Grant to River Schools Fund");
        // The tabs screen started this detail screen, so next is asked about tabs, not the earlier
        // detail screen.
        View paid = Robolectric.buildActivity(CharitableGrantsHistoryDetailsActivity.class, next(tabs, CharitableGrantsHistoryDetailsActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(paid, "98-7654321"));
        // A missing contact must not show up as two joined nulls.
        assertFalse(shows(paid, "null null"));
        assertTrue(shows(paid, "Springfield, 62702")); // no state
    }

    @Test
    public void withoutGrantsFilterAGrantOpensNothing() throws Exception {
        AccountDetailsTabActivity tabs = charitableHistory();
        ListView list = scrolled(tab(tabs, BrokerageHistoryFragment2.class), R.id.account_brokerage_history_list);
        assertTrue(waitFor(list, "Grant to City Food Bank"));
        // The grant's row is shown but not enabled: a finger's tap on it does nothing.
        View row = find(list, "Grant to City Food Bank");
        // Climbs to the first ancestor with a click listener. That row has one but is disabled, so
        // taps on it are ignored.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertFalse(row.isEnabled());
        // A grant's and a contribution's description, type and amount each have their own place.
        HistoryTest.readsApart(list, "Grant to City Food Bank");
        HistoryTest.readsApart(list, "Cash contribution");
    }

    @Test
    public void recommendButtonOpensTheGrantPage() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_positions);
        View screen = tabs.getWindow().getDecorView();
        assertTrue(waitFor(screen, "Apple Inc"));
        // A brokerage account's positions offer no grant; the charitable account's do.
        assertFalse(tab(tabs, AccountPositionsFragment.class).findViewById(R.id.button_recommend_a_grant).isShown());
        chooseAccount(tabs, "Charitable Giving");
        // $5,000.00 is the charitable account's cash, so seeing it shows the switch reloaded the
        // positions.
        assertTrue(waitFor(screen, "$5,000.00"));
        // Drops earlier intents so next returns the intent for the web screen.
        shadowOf(tabs).clearNextStartedActivities();
        tap(tab(tabs, AccountPositionsFragment.class).findViewById(R.id.button_recommend_a_grant));
        Intent intent = next(tabs, CharitableWebViewActivity.class);
        Activity web = Robolectric.buildActivity(CharitableWebViewActivity.class, intent).setup().get();
        // The web view is found by type because it carries no text.
        WebView page = (WebView) find(web.getWindow().getDecorView(), WebView.class);
        // Lets the load the activity posted run before the shadow is asked for the last URL.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.example/rapp-7.3/charitable/addgrant", shadowOf(page).getLastLoadedUrl());
    }
}
