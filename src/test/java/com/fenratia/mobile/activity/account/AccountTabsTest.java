/*
 * Drives the account screens end to end under Robolectric against the server rule's replies. A
 * test logs in, opens an account tab from the drawer, then polls the main looper until the
 * expected text appears, because replies arrive off the main thread. The static helpers search the
 * view tree depth-first for visible text, climb to the nearest clickable ancestor to tap, scroll
 * lists until a row is bound, and pick out a tab fragment's view. The other account tests import
 * these helpers. Account switches go through the dropdown dialog, so chooseAccount needs an
 * activity that has already run setup.
 */
package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.drawer;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.marketData.StockQuoteDetailsTabActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/** The drawer's account rows open the account's tabs, filled from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class AccountTabsTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Logs in and opens the account tabs from the drawer row with the title. */
    public static AccountDetailsTabActivity openTab(int drawerTitle) throws InterruptedException {
        // The demo login's summary screen supplies the drawer intent for the row with the given
        // title resource. That intent is aimed at the tabs activity.
        Activity summary = logIn("demo", "demo1234");
        // setup() runs create, start and resume, so the tab fragments exist before the caller
        // looks them up with tab.
        return Robolectric.buildActivity(AccountDetailsTabActivity.class, drawer(summary, drawerTitle, AccountDetailsTabActivity.class)).setup().get();
    }

    /** Idles the main looper until the view shows the text (replies arrive on a background thread). */
    public static boolean waitFor(View view, String text) throws InterruptedException {
        // The loop runs at most 100 rounds of 50 ms, so missing text fails after about five
        // seconds instead of hanging. The check comes first, so text that is already shown costs
        // no idle.
        for (int i = 0; i < 100 && !shows(view, text); i++) {
            // Idling runs the callbacks that background replies posted to the main thread. The
            // sleep gives the reply thread time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // On timeout this returns false instead of throwing. Callers either wrap it in assertTrue
        // or ignore the result when the wait is all they need.
        return shows(view, text);
    }

    /** The visible text view showing the text, or null. */
    public static View find(View view, String text) {
        // Only a shown TextView whose whole text equals the string matches. Hidden views and
        // partial matches are skipped, so a label in a view that is not shown is never returned.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first in child order and the first match wins, so among duplicate
        // texts the earliest in the tree is returned. A view that is not a group skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the class under the view, or null. */
    public static View find(View view, Class<? extends View> type) {
        // Unlike the text search, this one has no visibility check, and the root itself counts as
        // a match.
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text's nearest clickable view. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        // Climbs from the text view to the first ancestor with a click listener, for example from
        // a row's label up to the row. Above the top view, getParent is not a View, so the walk
        // ends with null.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // Fails, naming the text, when the text is not shown or nothing above it is clickable.
        assertTrue("nothing to tap for " + text, view != null);
        Finger.tap(view);
    }

    @Test
    public void positionsTabShowsHoldingsAndSwitchesAccount() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_positions);
        View screen = tabs.getWindow().getDecorView();
        assertTrue(waitFor(screen, "Individual Brokerage"));
        assertTrue(waitFor(screen, "Apple Inc"));
        assertFalse(shows(screen, tabs.getString(R.string.common_feature_unavailable_noAccounts)));

        // A holding opens its quote.
        RecyclerView holdings = (RecyclerView) tab(tabs, AccountPositionsFragment.class).findViewById(R.id.recyclerView);
        // Each holding opens a routing screen that in turn starts the stock quote screen. Both are
        // built in turn from the intents next finds, and the quote must show the pair's second
        // value.
        for (String[] holding : new String[][] {{"AAPL", "$190.25"}, {"MSFT", "$415.60"}}) {
            // Rows off screen have no bound views, so the row is scrolled into view before tap
            // searches for its text.
            scrollTo(holdings, holding[0]);
            tap(holdings, holding[0]);
            Activity router = Robolectric.buildActivity(QuoteDetailsActivity.class, next(tabs, QuoteDetailsActivity.class)).setup().get();
            Activity quote = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, next(router, StockQuoteDetailsTabActivity.class)).setup().get();
            assertTrue(waitFor(quote.getWindow().getDecorView(), holding[1]));
        }

        // "Important Information" below the holdings opens the page's notes: its compliance reference and its off-page note.
        scrollTo(holdings, "Important Information");
        tap(holdings, "Important Information");
        View notes = Robolectric.buildActivity(DisclosuresOffPageDetailsActivity.class, next(tabs, DisclosuresOffPageDetailsActivity.class)).setup().get().getWindow().getDecorView();
        assertTrue(shows(notes, "Disclosure reference 1010 (brokerage positions)"));
        assertTrue(shows(notes, "Brokerage products are offered by our broker-dealer and are separate from our bank's deposit products."));

        // The account dropdown lists the customer's accounts; choosing one reloads the tab.
        chooseAccount(tabs, "Charitable Giving");
        // The new name and the charitable account's cash must appear, and the first account's
        // holding must be gone. This shows the tab reloaded rather than adding rows to what was
        // there.
        assertTrue(waitFor(screen, "Charitable Giving"));
        assertTrue(waitFor(screen, "$5,000.00"));
        assertFalse(shows(screen, "Apple Inc"));
    }

    @Test
    public void switchingAccountWhileBalancesLoadDropsTheirReply() throws Exception {
        Intent intent = drawer(logIn("demo", "demo1234"), R.string.account_brkrbph_tab_history, AccountDetailsTabActivity.class);
        AccountDetailsTabActivity tabs;
        // Building the tabs inside the lock means the first account's loads start before the
        // switch and stay unanswered. If the tabs were built outside the lock, those loads could
        // finish first and the dropped replies would go untested.
        synchronized (StandInServer.state()) { // the server answers nothing until the switch is made
            tabs = Robolectric.buildActivity(AccountDetailsTabActivity.class, intent).setup().get();
            chooseAccount(tabs, "Charitable Giving");
        }
        // The tabs of the account left had their loads in flight: their replies are dropped.
        View history = tab(tabs, BrokerageHistoryFragment2.class);
        // The test passes only once the charitable account's history shows in the scrolled list.
        assertTrue(waitFor(HistoryTest.scrolled(history, R.id.account_brokerage_history_list), "Grant to City Food Bank"));
    }

    /** Opens the account dropdown and chooses the account with the name. */
    public static void chooseAccount(Activity tabs, String name) throws InterruptedException {
        // Tapping the dropdown's background opens the selector. The idle lets the dialog fragment
        // be committed so the tag lookup finds it; otherwise selector is null.
        Finger.tap(tabs.findViewById(R.id.account_dropdown_background));
        shadowOf(Looper.getMainLooper()).idle();
        // The selector is a framework DialogFragment, so it lives in the framework fragment
        // manager, not the support manager that tab searches.
        DialogFragment selector = (DialogFragment) tabs.getFragmentManager().findFragmentByTag("AccountSelector");
        View list = selector.getDialog().getWindow().getDecorView();
        scrollTo((RecyclerView) list.findViewById(R.id.recycler_view), name);
        tap(list, name);
        // Lets the reload started by the choice post its work before the caller begins waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list row by row until it shows the text. */
    static void scrollTo(RecyclerView rows, String text) {
        // Steps one position at a time, up to the item count, and stops as soon as the text shows.
        // If the text never shows, the loop just ends and the caller's tap assertion fails.
        for (int i = 0; i < rows.getAdapter().getItemCount() && !shows(rows, text); i++) {
            // Each step brings position i into view, and the idle lays it out before the next
            // check.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The view of the tab's fragment of the class. */
    public static View tab(AccountDetailsTabActivity tabs, Class<?> fragment) {
        // The first fragment in the support manager that is an instance of the class wins. If none
        // is found, the lookup fails with an AssertionError naming the class.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + fragment.getSimpleName());
    }

    @Test
    public void gainLossTabShowsCostAndGainOfEachHolding() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_costbasis);
        View gainLoss = tab(tabs, CostBasisPositionsFragment.class);
        // AAPL: 50 shares bought for $7,000.00, now $190.25 a share.
        assertTrue(waitFor(gainLoss, "$140.00"));
        // Cost per share is 7,000.00 / 50 = 140.00, the first wait. The value is 50 × 190.25 =
        // 9,512.50, so the gain is 9,512.50 − 7,000.00 = 2,512.50, and 2,512.50 / 7,000.00 rounds
        // to 35.89%.
        assertTrue(shows(gainLoss, "+$2,512.50 (35.89%)"));
    }

    @Test
    public void balancesTabShowsCashAndInvestments() throws Exception {
        AccountDetailsTabActivity tabs = openTab(R.string.account_brkrbph_tab_balances);
        View balances = tab(tabs, BrokerageBalanceFragment.class);
        assertTrue(waitFor(balances, "$22,947.50"));
        assertTrue(shows(balances, "$12,500.00"));

        // Each label reads apart from its figure: their rectangles on the screen do not overlap.
        Finger.frames(tabs);
        // Total and Cash Balance both read $12,500.00, so each figure is looked up only inside its
        // own label's parent, not anywhere in the tab.
        for (String[] row : new String[][] {{"Total", "$12,500.00"}, {"Cash Balance", "$12,500.00"}, {"Securities", "$22,947.50"}}) {
            View label = find(balances, row[0]);
            View figure = find((View) label.getParent(), row[1]);
            assertTrue(row[0] + " has no figure " + row[1] + " in its row", figure != null);
            Finger.reach(label);
            Finger.reach(figure);
            Rect labelRect = HistoryTest.onScreen(label);
            Rect figureRect = HistoryTest.onScreen(figure);
            // Rect.intersects is true only for a shared area, so a label that merely touches its
            // figure's edge still passes.
            assertFalse(row[0] + " " + labelRect + " overlaps " + row[1] + " " + figureRect, Rect.intersects(labelRect, figureRect));
        }
    }

    @Test
    public void balancesTabLabelsTheOptionSpreadRequirement() throws Exception {
        // The extra Other block is put into the server state before openTab, so the tab's first
        // balances load can carry it.
        JsonObject other = new JsonObject();
        other.add("OptnRqrmt", new JsonObject());
        other.getAsJsonObject("OptnRqrmt").addProperty("Value", 1200);
        other.add("OptnSprdRqrmt", new JsonObject());
        other.getAsJsonObject("OptnSprdRqrmt").addProperty("Value", 450);
        StandInServer.state().requireAccount("11112222").add("Other", other);
        View balances = tab(openTab(R.string.account_brkrbph_tab_balances), BrokerageBalanceFragment.class);
        assertTrue(waitFor(balances, "$12,500.00"));
        ListView list = (ListView) balances.findViewById(R.id.account_brokerage_balance_list);
        // Selects row by row, bounded by the row count, until the spread figure is on screen. The
        // requirement figure is then expected to be shown as well.
        for (int i = 0; i < list.getCount() && !shows(list, "$450.00"); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each figure's parent must also hold its label: 1200 renders as $1,200.00 beside the
        // requirement label, and 450 renders as $450.00 beside the spread label.
        assertTrue(find((View) find(balances, "$1,200.00").getParent(), "Option Requirement") != null);
        assertTrue(find((View) find(balances, "$450.00").getParent(), "Option Spread Requirement") != null);
    }
}
