/*
 * Exercises the equity trade ticket from opening to placing an order, and holds the helpers that
 * other trade tests reuse. drawer, openTrade, pickSymbol, enter and review build an order step by
 * step: log in, open Trade from the drawer, pick a symbol through the lookup screen, fill in the
 * order and tap Review, then build the verification screen from the intent the ticket started.
 * Because each screen is built from a started intent, the helpers clear the started intents before
 * a tap and hand results back by hand. idle lets time pass by running the main looper and sleeping
 * between runs, so server replies and animations can finish.
 */
package com.fenratia.mobile.activity.trade;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.market.MarketsTest;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.drawer.MenuItem2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/**
 * The drawer's Trade item opens the ticket; an equity order is entered, previewed,
 * verified and placed, and the server then lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class EquityOrderTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Taps the drawer row with the title and returns the screen it opens. */
    static Intent drawer(Activity activity, int title, Class<? extends Activity> screen) throws InterruptedException {
        // The menu is found through the window's decor view, so any activity that hosts the drawer
        // can be passed in.
        ListView menu = (ListView) activity.getWindow().getDecorView().findViewById(R.id.menuList);
        // Starts at position 1, so position 0 is never matched, and rows that are not MenuItem2
        // are skipped.
        for (int i = 1; i < menu.getCount(); i++) {
            Object item = menu.getItemAtPosition(i);
            if (item instanceof MenuItem2 && ((MenuItem2) item).getTitleId() == title) {
                // Cleared before the drawer opens so that next returns the intent this row starts.
                shadowOf(activity).clearNextStartedActivities();
                DrawerTest.openDrawer(activity);
                Finger.tapRow(menu, i);
                return LoginTest.next(activity, screen);
            }
        }
        // Reached only when no row carries the title; the message gives the title as its string.
        throw new AssertionError("no drawer row " + activity.getString(title));
    }

    static void idle(long ms) throws InterruptedException {
        // Rounds up to whole 50 ms steps: idle(500) runs the looper 10 times, idle(75) twice, and
        // idle(0) not at all.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static TradeTabActivity openTrade() throws InterruptedException {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        // Lets the screen shown after login settle before the drawer is searched.
        idle(500);
        Intent trade = drawer(summary, R.string.trade_tabHost_tab_trade, TradeTabActivity.class);
        TradeTabActivity ticket = Robolectric.buildActivity(TradeTabActivity.class, trade).setup().get();
        idle(1000);
        return ticket;
    }

    @Test
    public void tradeTicketOpens() throws Exception {
        TradeTabActivity ticket = openTrade();
        // The header names the ticket; the account's cash to trade comes from the server.
        assertTrue(LoginTest.shows(ticket.getWindow().getDecorView(), ticket.getString(R.string.trade_tabHost_tab_trade)));
        assertTrue(LoginTest.shows(ticket.getWindow().getDecorView(), "Individual Brokerage"));
        assertTrue(LoginTest.shows(ticket.getWindow().getDecorView(), "$12,500.00"));
        // The ticket's controls carry their words.
        assertTrue(LoginTest.shows(ticket.getWindow().getDecorView(), ticket.getString(R.string.trade_orderEntry_dialog_reviewOrder_title)));
        // The stock ticket shows its own groups and none of the fund ticket's, and no symbol error before a try.
        View stock = null;
        // Keeps the view of the last EquityOrderEntryFragment among the attached fragments; stock
        // stays null if there is none.
        for (Fragment f : ticket.getSupportFragmentManager().getFragments()) {
            stock = f instanceof EquityOrderEntryFragment ? f.getView() : stock;
        }
        assertTrue(stock.findViewById(R.id.trade_orderEntry_equity_action_choice).isShown());
        assertTrue(stock.findViewById(R.id.trade_orderEntry_section_timing).isShown());
        assertFalse(stock.findViewById(R.id.trade_orderEntry_mutualfund_action_choice).isShown());
        assertFalse(stock.findViewById(R.id.trade_orderEntry_section_transactionfee).isShown());
        assertFalse(LoginTest.shows(stock, ticket.getString(R.string.trade_orderEntry_symbol_text_error)));
        // The option ticket's look-up lists a stock, and no fund.
        tap(MutualFundOrderTest.tab(ticket.getWindow().getDecorView(), ticket.getString(R.string.trade_tabHost_tab_option)));
        Finger.frames(ticket); // the option page slides in
        idle(1000);
        View option = null;
        for (Fragment f : ticket.getSupportFragmentManager().getFragments()) {
            option = f instanceof ComplexTradeEntryFragment ? f.getView() : option;
        }
        shadowOf(ticket).clearNextStartedActivities();
        tap(option.findViewById(R.id.widget_trade_common_quoteDetails_edit_symbol));
        Intent lookupIntent = LoginTest.next(ticket, SymbolLookupActivity.class);
        SymbolLookupActivity lookup = Robolectric.buildActivity(SymbolLookupActivity.class, lookupIntent).setup().get();
        // "AAP" has to list the stock, while "ZZ" has to show the empty message and list no fund,
        // since the option ticket leaves funds out.
        MarketsTest.type(lookup, "AAP");
        MarketsTest.waitFor(lookup, "AAPL");
        MarketsTest.type(lookup, "ZZ");
        MarketsTest.waitFor(lookup, "No symbols found for ZZ.");
        assertFalse(LoginTest.shows(lookup.findViewById(R.id.symbolLookup_list), "ZZIFX"));
        DrawerTest.openDrawer(ticket); // the toolbar's menu button opens the drawer from the ticket
    }

    /** Picks the stock through the lookup screen the ticket opens. */
    static void pickSymbol(Activity ticket, String symbol) throws InterruptedException {
        pickSymbol(ticket, ticket.findViewById(R.id.widget_trade_common_quoteDetails_edit_symbol), symbol);
    }

    /**
     * Taps the symbol box, types the symbol on the lookup screen that opens, taps its
     * row and hands the screen's own result back to the ticket.
     */
    static void pickSymbol(Activity ticket, View box, String symbol) throws InterruptedException {
        shadowOf(ticket).clearNextStartedActivities();
        tap(box);
        Intent lookupIntent = LoginTest.next(ticket, SymbolLookupActivity.class);
        SymbolLookupActivity lookup = Robolectric.buildActivity(SymbolLookupActivity.class, lookupIntent).setup().get();
        shadowOf(lookup).setCallingActivity(ticket.getComponentName()); // the ticket asked for a result
        MarketsTest.type(lookup, symbol);
        // Polls at most 100 times with idle(50), one 50 ms round each, about five seconds in all,
        // until the symbol shows in the list.
        for (int i = 0; i < 100 && !LoginTest.shows(lookup.findViewById(R.id.symbolLookup_list), symbol); i++) {
            idle(50);
        }
        MarketsTest.tap(lookup, symbol);
        // The ticket gets the lookup's result only through this call, as the two activities were
        // built separately.
        shadowOf(ticket).receiveResult(lookupIntent, Activity.RESULT_OK, shadowOf(lookup).getResultIntent());
        idle(1000);
    }

    /** Enters an order on the equity ticket and taps Review. */
    static void enter(TradeTabActivity ticket, String symbol, int action, String qty, int type, String limit) throws InterruptedException {
        pickSymbol(ticket, symbol);
        tap(ticket.findViewById(action));
        Finger.type(ticket.findViewById(R.id.trade_orderEntry_quantity_edit), qty);
        tap(ticket.findViewById(type));
        // A null limit leaves the limit box untouched, which is how orderTypeNeedsItsPrices checks
        // an empty limit.
        if (limit != null) {
            Finger.type(ticket.findViewById(R.id.trade_orderEntry_orderType_edit_limit), limit);
        }
        // Cleared right before Review, so callers can tell from the next started intent whether
        // the ticket moved on; null means it stayed put.
        shadowOf(ticket).clearNextStartedActivities();
        tap(ticket.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
    }

    /** As enter; returns the verification screen that opens. */
    static OrderVerificationActivity review(TradeTabActivity ticket, String symbol, int action, String qty, int type, String limit) throws InterruptedException {
        enter(ticket, symbol, action, qty, type, limit);
        // Expects Review to have started verification, so this fails when a price rule or a server
        // refusal holds the order back.
        Intent verify = LoginTest.next(ticket, OrderVerificationActivity.class);
        return Robolectric.buildActivity(OrderVerificationActivity.class, verify).setup().get();
    }

    @Test
    public void equityOrderIsPlacedAndListed() throws Exception {
        TradeTabActivity ticket = openTrade();
        OrderVerificationActivity verify = review(ticket, "MSFT", R.id.trade_orderEntry_equity_action_choice_buy, "5",
                R.id.trade_orderEntry_orderType_choice_market, null);
        idle(500);
        assertTrue(LoginTest.shows(verify.getWindow().getDecorView(), "$2,078.00")); // 5 x 415.60
        // The verification screen shows the order without the symbol edit box.
        assertFalse(verify.findViewById(R.id.widget_trade_common_quoteDetails_edit_symbol).isShown());

        tap(verify.findViewById(R.id.trade_orderVerification_btn_placeOrder));
        Intent ack = LoginTest.next(verify, OrderAcknowledgmentActivity.class);
        OrderAcknowledgmentActivity done = Robolectric.buildActivity(OrderAcknowledgmentActivity.class, ack).setup().get();
        idle(300);
        // The acknowledgment has to show the id of the first order the server now holds.
        assertTrue(LoginTest.shows(done.getWindow().getDecorView(), OrderStatusTest.placed(0).get("OrderId").getAsString()));

        // The acknowledgment's Order status button lists the order the server now holds.
        assertTrue(LoginTest.shows(done.getWindow().getDecorView(), done.getString(R.string.trade_header_orderStatus)));
        tap(done.findViewById(R.id.trade_orderAcknowledgment_btn_orderStatus));
        Intent status = LoginTest.next(done, OrderStatusActivity.class);
        OrderStatusActivity orders = Robolectric.buildActivity(OrderStatusActivity.class, status).setup().get();
        // idle(1500) gives the status list 30 looper rounds to load before its status is checked.
        idle(1500);
        assertTrue(LoginTest.shows(orders.getWindow().getDecorView(), "Filled"));
    }

    /** The server's refusals reach the user: a sale over the held shares, a buy over the cash. */
    @Test
    public void serverRefusalsAreShown() throws Exception {
        TradeTabActivity ticket = openTrade();
        // 25 shares is more than the account holds, so the server's refusal comes back as a dialog
        // and no screen starts.
        enter(ticket, "MSFT", R.id.trade_orderEntry_equity_action_choice_sell, "25", R.id.trade_orderEntry_orderType_choice_market, null);
        idle(1000);
        assertEquals("You can sell at most the shares you hold.", message());
        // The check is meaningful because enter cleared the started intents just before Review.
        assertTrue(shadowOf(ticket).getNextStartedActivity() == null);

        // 40 × 415.60 = 16,624.00, which is above the $12,500.00 cash the ticket shows, so the buy
        // is refused too.
        enter(ticket, "MSFT", R.id.trade_orderEntry_equity_action_choice_buy, "40", R.id.trade_orderEntry_orderType_choice_market, null);
        idle(1000);
        assertEquals("The estimated amount of $16,624.00 is more than the cash available to trade.", message());
        assertTrue(shadowOf(ticket).getNextStartedActivity() == null);
    }

    /** Price rules: a limit order needs its limit price, a stop limit also its stop price. */
    @Test
    public void orderTypeNeedsItsPrices() throws Exception {
        TradeTabActivity ticket = openTrade();
        // A limit order with a null limit leaves the box empty, so the limit error row shows and
        // Review starts nothing.
        enter(ticket, "MSFT", R.id.trade_orderEntry_equity_action_choice_buy, "5", R.id.trade_orderEntry_orderType_choice_limit, null);
        idle(500);
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.trade_orderEntry_orderType_row_limitError).getVisibility());
        assertNull(shadowOf(ticket).getNextStartedActivity());

        // Switching to stop limit with only the limit typed moves the error to the stop price row
        // and hides the limit error.
        tap(ticket.findViewById(R.id.trade_orderEntry_orderType_choice_stopLimit));
        Finger.type(ticket.findViewById(R.id.trade_orderEntry_orderType_edit_limit), "400");
        tap(ticket.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
        idle(500);
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.trade_orderEntry_orderType_row_stopError).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.trade_orderEntry_orderType_row_limitError).getVisibility());
        assertNull(shadowOf(ticket).getNextStartedActivity());
    }

    /** A short sale's delivery prompt is answered, then the order goes to verification. */
    @Test
    public void shortSaleAsksForDelivery() throws Exception {
        TradeTabActivity ticket = openTrade();
        enter(ticket, "XOM", R.id.trade_orderEntry_equity_action_choice_sellShort, "10", R.id.trade_orderEntry_orderType_choice_market, null);
        idle(1000);
        assertTrue(message().startsWith("Shares sold short must be located"));
        // The positive button answers the located-shares message, and a second dialog, the
        // delivery choice, follows it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle(500);
        AlertDialog delivery = (AlertDialog) ShadowDialog.getLatestDialog();
        // Its positive button stays off until a row is picked; picking row 1 turns it on.
        assertTrue(!delivery.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        Finger.tapRow(delivery.getListView(), 1);
        tap(delivery.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent verify = LoginTest.next(ticket, OrderVerificationActivity.class);
    }

    /** The ticket made again from its saved state, as after the system stopped the app. */
    static TradeTabActivity restored(TradeTabActivity ticket) {
        // Saves the ticket's state through the instrumentation, then builds a new ticket from the
        // same intent and that bundle, so later checks must use the returned ticket.
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(ticket, state);
        return Robolectric.buildActivity(TradeTabActivity.class, ticket.getIntent()).setup(state).get();
    }

    /** The Other timing opens its dialog, which comes back with the restored ticket and sets fill or kill there. */
    @Test
    public void otherTimingIsChosenInItsDialog() throws Exception {
        TradeTabActivity ticket = openTrade();
        tap(ticket.findViewById(R.id.trade_orderEntry_timing_choice_equity_other));
        // Restored right after Other is tapped, while its dialog is still open.
        TradeTabActivity turned = restored(ticket);
        idle(300);
        // The latest dialog is the timing choice; its row 0 is Fill or Kill, which has to appear
        // in the restored ticket's timing section.
        Finger.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        idle(300);
        assertTrue(LoginTest.shows(turned.findViewById(R.id.trade_orderEntry_section_timing), "Fill or Kill"));
    }

    /** Restored while the delivery prompt is open, the ticket comes back and its order is reviewed again. */
    @Test
    public void deliveryPromptRestoredTicketReviewsAgain() throws Exception {
        TradeTabActivity ticket = openTrade();
        enter(ticket, "XOM", R.id.trade_orderEntry_equity_action_choice_sellShort, "10", R.id.trade_orderEntry_orderType_choice_market, null);
        idle(1000);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle(500);
        // Restored while the delivery prompt is up; the new ticket has to take the same order
        // again and ask the located-shares question once more.
        TradeTabActivity turned = restored(ticket);
        idle(500);
        enter(turned, "XOM", R.id.trade_orderEntry_equity_action_choice_sellShort, "10", R.id.trade_orderEntry_orderType_choice_market, null);
        idle(1000);
        assertTrue(message().startsWith("Shares sold short must be located"));
    }

    static String message() {
        // String.valueOf turns a null message into "null" instead of throwing, so a comparison
        // fails with a value that can be read.
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    /** Places a day limit buy. */
    public static OrderStatusActivity placeLimitOrder(String symbol, String qty, String limit) throws InterruptedException {
        return placeOrder(symbol, qty, R.id.trade_orderEntry_orderType_choice_limit, limit);
    }

    /** Places a day buy of the order type from the ticket and opens the order status from its acknowledgment. */
    static OrderStatusActivity placeOrder(String symbol, String qty, int type, String limit) throws InterruptedException {
        // Each overload fills in one more default: a new ticket here, then the buy action in the
        // next one.
        return placeOrder(openTrade(), symbol, qty, type, limit);
    }

    static OrderStatusActivity placeOrder(TradeTabActivity ticket, String symbol, String qty, int type, String limit) throws InterruptedException {
        return placeOrder(ticket, R.id.trade_orderEntry_equity_action_choice_buy, symbol, qty, type, limit);
    }

    static OrderStatusActivity placeOrder(TradeTabActivity ticket, int action, String symbol, String qty, int type, String limit) throws InterruptedException {
        // Reviews with the given action, then waits 500 ms, 300 ms and 1500 ms on the
        // verification, acknowledgment and status screens before returning the status list.
        OrderVerificationActivity verify = review(ticket, symbol, action, qty, type, limit);
        idle(500);
        tap(verify.findViewById(R.id.trade_orderVerification_btn_placeOrder));
        OrderAcknowledgmentActivity done = Robolectric.buildActivity(OrderAcknowledgmentActivity.class, LoginTest.next(verify, OrderAcknowledgmentActivity.class)).setup().get();
        idle(300);
        tap(done.findViewById(R.id.trade_orderAcknowledgment_btn_orderStatus));
        OrderStatusActivity orders = Robolectric.buildActivity(OrderStatusActivity.class, LoginTest.next(done, OrderStatusActivity.class)).setup().get();
        idle(1500);
        return orders;
    }
}
