package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.activity.account.AccountTabsTest.chooseAccount;
import static com.fenratia.mobile.activity.account.AccountTabsTest.openTab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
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

/** The brokerage History tab and a trade's detail; a bank account's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class HistoryTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The history list scrolled past its account header, as the user scrolls it. */
    static ListView scrolled(View history, int listId) throws InterruptedException {
        ListView list = (ListView) history.findViewById(listId);
        waitFor(history, "Last updated");
        list.setSelection(list.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void brokerageHistoryListsTransactionsNewestFirst() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_history);
        ListView list = scrolled(tab(tabs, BrokerageHistoryFragment.class), R.id.account_brokerage_history_list);
        assertTrue(waitFor(list, "Bought 10 SPY @ 509.80"));
        assertTrue(shows(list, "-$5,098.00"));
    }

    @Test
    public void tappedTradeShowsItsDetail() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_history);
        ListView list = scrolled(tab(tabs, BrokerageHistoryFragment.class), R.id.account_brokerage_history_list);
        assertTrue(waitFor(list, "Bought 10 SPY @ 509.80"));
        tap(list, "Bought 10 SPY @ 509.80");
        Activity detail = Robolectric.buildActivity(BrkrHistoryDetailsActivity.class, next(tabs, BrkrHistoryDetailsActivity.class)).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The server's trade detail: principal and the trade's total.
        assertTrue(waitFor(screen, "$5,098.00"));
        assertTrue(shows(screen, "minus $5,098.00"));
        assertTrue(shows(screen, "$509.80"));
        assertTrue(shows(screen, "10")); // the quantity, in shares
        scrollTo(list, "Sold 5 MSFT @ 420.00");
        tap(list, "Sold 5 MSFT @ 420.00");
        View sold = Robolectric.buildActivity(BrkrHistoryDetailsActivity.class, next(tabs, BrkrHistoryDetailsActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(sold, "$420.00"));
        assertTrue(shows(sold, "5"));
    }

    /** Logs in and taps the bank account's row on the summary: its History and Balances tabs. */
    static AccountDetailsTabActivity openBankAccount() throws InterruptedException {
        Activity summary = logIn("demo", "demo1234");
        View screen = summary.getWindow().getDecorView();
        assertTrue(waitFor(screen, "Investor Checking"));
        tap(screen, "Investor Checking");
        return Robolectric.buildActivity(AccountDetailsTabActivity.class, next(summary, AccountDetailsTabActivity.class)).setup().get();
    }

    @Test
    public void bankBalancesShowBalanceAndPendingTotal() throws Exception {
        View balances = tab(openBankAccount(), BankBalancesFragment.class);
        assertTrue(waitFor(balances, "$8,450.25"));
        // Pending: a $150.00 deposit less a $6.45 card purchase.
        assertTrue(shows(balances, "$143.55"));
    }

    @Test
    public void bankHistoryListsPostedTransactions() throws Exception {
        ListView list = scrolled(tab(openBankAccount(), BankTransactionsFragment.class), R.id.bank_all_transactions_list);
        // Pending transactions come first, then the posted ones as the user scrolls down.
        assertTrue(waitFor(list, "Mobile deposit"));
        scrollTo(list, "Debit card purchase Grocery Mart");
        assertTrue(shows(list, "Debit card purchase Grocery Mart"));
        assertTrue(shows(list, "Debit Card")); // the type as a word
    }

    /** Scrolls the list row by row until it shows the text. */
    static void scrollTo(ListView list, String text) {
        for (int i = list.getHeaderViewsCount(); i < list.getCount() && !shows(list, text); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
