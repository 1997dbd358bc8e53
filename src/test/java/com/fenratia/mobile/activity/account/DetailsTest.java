/*
 * Checks that taps inside the account tabs open the right detail screens: the investments figure,
 * a bank account's pending row, a gain/loss row, and the toolbar's chart action. It also checks
 * where the chart places the bubble of an account with no change today. Each test taps, builds the
 * next activity from the intent next finds, then waits or scrolls until the expected row shows.
 * The local scrollTo handles lists of enabled rows, moved by selection, and lists of disabled
 * rows, dragged by half the list's height.
 */
package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.Finger.frames;
import static com.fenratia.mobile.activity.account.AccountTabsTest.find;
import static com.fenratia.mobile.activity.account.AccountTabsTest.openTab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tab;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.account.HistoryTest.openBankAccount;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.account.bubblechart.CustomBubbleChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The screens that an account tab's rows, sections and chart action open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class DetailsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Scrolls the list until it shows the text, as the user scrolls it. */
    static boolean scrollTo(ListView list, String text) throws InterruptedException {
        waitFor(list, "");
        // The first pass moves the selection row by row, up to the row count, and stops once the
        // text shows.
        for (int i = 0; i < list.getCount() && !shows(list, text); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A list of disabled rows takes no selection: it is dragged instead.
        for (int i = 0; i < list.getCount() && !shows(list, text); i++) {
            // The second pass drags by half the list's height per step, again bounded by the row
            // count, so missing text ends the loop. The method's result is the final check.
            list.scrollListBy(list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shows(list, text);
    }

    @Test
    public void investmentsSectionOpensBalanceDetails() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_balances);
        View balances = tab(tabs, BrokerageBalanceFragment.class);
        assertTrue(waitFor(balances, "$22,947.50"));
        // Tapping the securities figure climbs to its section's clickable view.
        tap(balances, "$22,947.50");
        Activity details = Robolectric.buildActivity(RetailBrkrBalanceDetailsActivity.class, next(tabs, RetailBrkrBalanceDetailsActivity.class)).setup().get();
        ListView list = (ListView) details.findViewById(R.id.account_brokerage_balance_list);
        // The details list opens on 35,447.50, which equals 22,947.50 + 12,500.00.
        assertTrue(waitFor(list, "$35,447.50"));
        // The first call's result is ignored; the second call starts where the first stopped and
        // is the one asserted.
        scrollTo(list, "$22,947.50");
        assertTrue(scrollTo(list, "$22,947.50"));
    }

    @Test
    public void pendingRowOpensPendingTransactions() throws Exception {
        AccountDetailsTabActivity tabs = openBankAccount();
        tap(tabs.getWindow().getDecorView(), "BALANCES"); // the bank account opens on its history
        frames(tabs);
        View balances = tab(tabs, BankBalancesFragment.class);
        // The pending figure's row on the balances tab is the one that opens the transactions
        // list.
        assertTrue(waitFor(balances, "$143.55"));
        tap(balances, "$143.55");
        Activity pending = Robolectric.buildActivity(BankTransactionsActivity.class, next(tabs, BankTransactionsActivity.class)).setup().get();
        ListView list = (ListView) pending.findViewById(R.id.bank_all_transactions_list);
        assertTrue(waitFor(pending.getWindow().getDecorView(), "Investor Checking"));
        assertTrue(shows(pending.getWindow().getDecorView(), "$8,450.25")); // the header's balance from the start
        scrollTo(list, "Mobile deposit");
        assertTrue(scrollTo(list, "Mobile deposit"));
    }

    @Test
    public void gainLossRowOpensTaxLots() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_costbasis);
        View gainLoss = tab(tabs, CostBasisPositionsFragment.class);
        assertTrue(waitFor(gainLoss, "$140.00"));
        ListView list = (ListView) gainLoss.findViewById(R.id.account_cost_basis_list);
        // Maps the AAPL row's view to its adapter position, because the row is tapped through the
        // list rather than by climbing to a click listener.
        int row = list.getPositionForView(find(list, "AAPL"));
        Finger.tapRow(list, row);
        Activity lots = Robolectric.buildActivity(BrkrCostBasisLotsActivity.class, next(tabs, BrkrCostBasisLotsActivity.class)).setup().get();
        ListView lotList = (ListView) lots.findViewById(R.id.position_lots_list);
        assertTrue(waitFor(lotList, "Apple Inc"));
        // The lot cost is 140.00 a share: 7,000.00 paid for 50 AAPL shares, divided by 50.
        scrollTo(lotList, "$140.00");
        assertTrue(scrollTo(lotList, "$140.00"));
    }

    @Test
    public void chartActionOpensBubbleChart() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_positions);
        assertTrue(waitFor(tab(tabs, AccountPositionsFragment.class), "$35,447.50"));
        // The toolbar's overflow button opens its menu; the menu's Chart row opens the chart.
        Finger.tap(find(find(tabs.findViewById(R.id.toolbar), ActionMenuView.class), ImageView.class));
        // The overflow menu shows in a popup window, and its rows are a ListView inside that
        // popup's content.
        ListView menu = (ListView) find(shadowOf(tabs.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // The Chart row is tapped by position because menu rows are list items.
        Finger.tapRow(menu, menu.getPositionForView(find(menu, "Chart")));
        Activity chart = Robolectric.buildActivity(BubbleChartActivity.class, next(tabs, BubbleChartActivity.class)).setup().get();
        View screen = chart.getWindow().getDecorView();
        assertTrue(waitFor(screen, "+$84.50 (0.24%)"));
    }

    @Test
    public void chartOfAnAccountWithNoDayChangeCentresItsBubble() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_positions);
        AccountTabsTest.chooseAccount(tabs, "Charitable Giving"); // cash only: no change today
        assertTrue(waitFor(tab(tabs, AccountPositionsFragment.class), "$5,000.00"));
        Finger.tap(find(find(tabs.findViewById(R.id.toolbar), ActionMenuView.class), ImageView.class));
        ListView menu = (ListView) find(shadowOf(tabs.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        Finger.tapRow(menu, menu.getPositionForView(find(menu, "Chart")));
        Activity chart = Robolectric.buildActivity(BubbleChartActivity.class, next(tabs, BubbleChartActivity.class)).setup().get();
        CustomBubbleChart bubbles = (CustomBubbleChart) chart.findViewById(R.id.chart1);
        // Chart data arrives after a reply, so it is polled the same way waitFor polls: at most
        // 100 rounds of 50 ms.
        for (int i = 0; i < 100 && bubbles.getData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The account's own bubble stands at its day change, $0.00: the middle of the axis.
        assertEquals(1, bubbles.getData().getDataSets().size());
        // Integer division picks the middle label: with 7 labels, (7 − 1) / 2 = 3, the fourth
        // label; with 6 labels it gives 2.
        assertEquals((AccountBubbleChartFragment.LABEL_COUNT - 1) / 2, bubbles.getData().getDataSets().get(0).getEntryForIndex(0).getXIndex());
    }
}
