package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.activity.account.AccountTabsTest.chooseAccount;
import static com.fenratia.mobile.activity.account.AccountTabsTest.find;
import static com.fenratia.mobile.activity.account.AccountTabsTest.openTab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import java.util.ArrayList;
import java.util.List;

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
        // Each row's symbol, description, type, amount, quantity and price has its own place,
        // with or without a symbol or a quantity, and each date takes one line above its rows.
        readsApart(list, "Bought 10 SPY @ 509.80");
        readsApart(list, "Qualified dividend AAPL");
        readsApart(list, "Funds received");
    }

    /** The shown cells of the row with the description lie apart on the screen; each date line shows only the date. */
    static void readsApart(ListView list, String description) {
        scrollTo(list, description);
        View text = find(list, description);
        Finger.reach(text);
        ViewGroup row = (ViewGroup) text.getParent();
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            View cell = row.getChildAt(i);
            if (cell.isShown()) {
                for (View other : cells) {
                    assertFalse(((TextView) cell).getText() + " lies on " + ((TextView) other).getText(),
                            Rect.intersects(onScreen(cell), onScreen(other)));
                }
                cells.add(cell);
            }
        }
        assertTrue(cells.size() > 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View date = list.getChildAt(i).findViewById(R.id.widget_row_header_text);
            if (date != null) {
                assertEquals(((TextView) date).getText() + " line", date.getHeight(), list.getChildAt(i).getHeight());
            }
        }
    }

    /** Where the view lies in its window. */
    static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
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
