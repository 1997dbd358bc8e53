/*
 * Exercises the history filter screen. A test opens it from the brokerage History tab, then picks
 * a type, clears the filter, or picks a start date and recreates the screen. It then hands the
 * result back to the tab and checks both the list and its header. Robolectric does not deliver an
 * activity result by itself, so close passes the filter screen's intent, result code and result
 * data to the tab. Any filter change must therefore go through close for the tab to see it. The
 * header names the type and, when dates are set, the range.
 */
package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.find;
import static com.fenratia.mobile.activity.account.AccountTabsTest.openTab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.account.DetailsTest.scrollTo;
import static com.fenratia.mobile.activity.account.HistoryTest.scrolled;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import server.StandInServerRule;

/** The history filter screen, opened from the brokerage History tab, narrows the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class FilterTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Opens the filter screen from the tab's filter button. */
    static Activity openFilters(AccountDetailsTabActivity tabs, View history) throws InterruptedException {
        // The button heads the list: scroll back up to it.
        ((ListView) history.findViewById(R.id.account_brokerage_history_list)).setSelection(0);
        // This is the Finger overload, tapping the filter button view itself.
        tap(history.findViewById(R.id.widget_account_button_transactionfilter_btn_filter));
        // The filter screen is built from the intent the tab started, and close later reuses that
        // intent.
        return Robolectric.buildActivity(TransactionFiltersActivity.class, next(tabs, TransactionFiltersActivity.class)).setup().get();
    }

    /** Taps the filter screen's button and hands its result back to the tab. */
    static void close(AccountDetailsTabActivity tabs, Activity filters, String button) {
        // A Button is a TextView, so the text search finds the button itself.
        tap(find(filters.getWindow().getDecorView(), button));
        // Passes the result code and intent that the filter screen set when the button finished
        // it, with the screen's own intent as the request.
        shadowOf(tabs).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // Lets the tab's reload post before the caller checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the filter screen, checks the type and taps OK. */
    static void filter(AccountDetailsTabActivity tabs, View history, String type) throws InterruptedException {
        Activity filters = openFilters(tabs, history);
        // Taps the type's label to check it, then OK applies the choice.
        tap(find(filters.getWindow().getDecorView(), type));
        close(tabs, filters, "OK");
    }

    @Test
    public void tradesFilterListsOnlyTrades() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_history);
        View history = tab(tabs, BrokerageHistoryFragment.class);
        // Before filtering, the dividend appears in the full list.
        assertTrue(scrollTo(scrolled(history, R.id.account_brokerage_history_list), "Qualified dividend AAPL"));

        filter(tabs, history, tabs.getString(R.string.account_transaction_type_trades));
        ListView list = (ListView) history.findViewById(R.id.account_brokerage_history_list);
        // Scrolls back to the top so the header naming the filter is on screen.
        list.setSelection(0);
        assertTrue(waitFor(history, tabs.getString(R.string.account_transaction_type_trades)));
        list = scrolled(history, R.id.account_brokerage_history_list);
        assertTrue(waitFor(list, "Bought 10 SPY @ 509.80"));
        // Both trades are listed, and the dividend is absent even after scrolling the whole list.
        assertTrue(scrollTo(list, "Bought 50 AAPL @ 140.00"));
        assertFalse(scrollTo(scrolled(history, R.id.account_brokerage_history_list), "Qualified dividend AAPL"));
    }

    @Test
    public void clearedFilterListsEveryTransactionAgain() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_history);
        View history = tab(tabs, BrokerageHistoryFragment.class);
        assertTrue(waitFor(scrolled(history, R.id.account_brokerage_history_list), "Bought 10 SPY @ 509.80"));
        filter(tabs, history, tabs.getString(R.string.account_transaction_type_trades));
        assertFalse(scrollTo(scrolled(history, R.id.account_brokerage_history_list), "Qualified dividend AAPL"));

        // The screen opens on the trades filter; Clear then OK asks for every transaction again.
        Activity filters = openFilters(tabs, history);
        // Clear resets the trades choice the screen opened with, and OK then applies the cleared
        // choice.
        tap(filters.findViewById(R.id.account_transaction_filters_btn_clear));
        close(tabs, filters, "OK");
        ListView list = (ListView) history.findViewById(R.id.account_brokerage_history_list);
        list.setSelection(0);
        // The header now shows the all-types label, so the filter is gone.
        assertTrue(waitFor(history, tabs.getString(R.string.account_transaction_type_all)));
        assertTrue(scrollTo(scrolled(history, R.id.account_brokerage_history_list), "Qualified dividend AAPL"));
    }

    @Test
    public void datesPickedBeforeTheScreenTurnsNarrowTheList() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_history);
        View history = tab(tabs, BrokerageHistoryFragment.class);
        assertTrue(scrollTo(scrolled(history, R.id.account_brokerage_history_list), "Bought 50 AAPL @ 140.00"));
        ((ListView) history.findViewById(R.id.account_brokerage_history_list)).setSelection(0);
        tap(history.findViewById(R.id.widget_account_button_transactionfilter_btn_filter));
        ActivityController<TransactionFiltersActivity> filters = Robolectric.buildActivity(TransactionFiltersActivity.class,
                next(tabs, TransactionFiltersActivity.class)).setup();

        // From 30 days back, then the phone turns and the screen is made again before OK.
        tap(filters.get().findViewById(R.id.account_transaction_filters_btn_fromDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Thirty days before now; Calendar.add rolls the month and year over as needed, for
        // example from the 10th back into the previous month.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -30);
        // Calendar months are 0-based, like the date picker's, so the fields pass straight
        // through.
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // recreate destroys and rebuilds the filter screen, so the picked date must survive
        // through saved state; filters.get() then returns the new instance.
        filters.recreate();
        close(tabs, filters.get(), "OK");

        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yy", Locale.US);
        // The expected range runs from the picked date to today, both formatted as MM/dd/yy.
        String range = date.format(from.getTime()) + " to " + date.format(Calendar.getInstance().getTime());
        ((ListView) history.findViewById(R.id.account_brokerage_history_list)).setSelection(0);
        // Two spaces separate the type label from the range in the header.
        assertTrue(waitFor(history, tabs.getString(R.string.account_transaction_type_all) + "  " + range));
        ListView list = scrolled(history, R.id.account_brokerage_history_list);
        // A transaction within the last 30 days is listed, while the older AAPL buy falls outside
        // the range and is gone.
        assertTrue(scrollTo(list, "Funds received"));
        assertFalse(scrollTo(scrolled(history, R.id.account_brokerage_history_list), "Bought 50 AAPL @ 140.00"));
    }
}
