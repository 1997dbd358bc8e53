package com.fenratia.mobile.activity.trade;

import static com.fenratia.mobile.Finger.frames;
import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** (first step): the ticket's mutual-fund tab opens and quotes the fund picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class MutualFundOrderTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    static View tab(View v, String title) {
        if (v.getId() == R.id.trade_tab_text && title.equalsIgnoreCase(((TextView) v).getText().toString())) {
            return (View) v.getParent();
        }
        View found = null;
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = tab(((ViewGroup) v).getChildAt(i), title);
        }
        return found;
    }

    /** The fund ticket's own view (the pager keeps the equity ticket, with the same ids, beside it). */
    static View fundTicket(TradeTabActivity ticket) {
        for (Fragment f : ticket.getSupportFragmentManager().getFragments()) {
            if (f instanceof MutualFundTradeActivity) {
                return f.getView();
            }
        }
        throw new AssertionError("no fund ticket");
    }

    /** Opens the fund tab, picks the fund through the lookup, chooses the action and enters the amount. */
    static View enter(TradeTabActivity ticket, String symbol, int action, String amount) throws Exception {
        tap(tab(ticket.getWindow().getDecorView(), ticket.getString(R.string.trade_tabHost_tab_mutualFund)));
        frames(ticket); // the fund's page slides in
        EquityOrderTest.idle(1500);
        View fund = fundTicket(ticket);
        EquityOrderTest.pickSymbol(ticket, fund.findViewById(R.id.widget_trade_common_quoteDetails_edit_symbol), symbol);
        tap(fund.findViewById(action));
        Finger.type(fund.findViewById(R.id.trade_orderEntry_quantity_edit), amount);
        return fund;
    }

    /** A buy of a fund is reviewed, verified (a refused quote shows its refusal) and placed; the server holds the open order. */
    @Test
    public void fundBuyIsPlaced() throws Exception {
        TradeTabActivity ticket = EquityOrderTest.openTrade();
        View fund = enter(ticket, "ZZIFX", R.id.trade_orderEntry_mutualfund_action_choice_buy, "1000");
        // The fund ticket shows none of the stock ticket's groups.
        assertFalse(fund.findViewById(R.id.trade_orderEntry_equity_action_choice).isShown());
        assertFalse(fund.findViewById(R.id.trade_orderEntry_section_orderType).isShown());
        assertFalse(fund.findViewById(R.id.trade_orderEntry_section_timing).isShown());
        tap(fund.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
        Intent review = LoginTest.next(ticket, OrderVerificationActivity.class);
        // The fund's quote is refused while the order is verified: the refusal shows.
        JsonObject quote = StandInServer.state().quote("ZZIFX");
        quote.addProperty("Type", "Stock");
        OrderVerificationActivity verify = Robolectric.buildActivity(OrderVerificationActivity.class, review).setup().get();
        EquityOrderTest.idle(500);
        assertEquals("The symbol ZZIFX is not a mutual fund.", EquityOrderTest.message());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        quote.addProperty("Type", "MutualFund");
        tap(verify.findViewById(R.id.trade_orderVerification_btn_placeOrder));
        Intent ack = LoginTest.next(verify, OrderAcknowledgmentActivity.class);
        JsonObject order = OrderStatusTest.placed(0);
        assertEquals("ZZIFX", order.get("Symbol").getAsString());
        assertEquals(0, new BigDecimal("1000").compareTo(order.get("Amount").getAsBigDecimal()));
    }

    /** The account holds 100 shares of ZZIFX, bought earlier. */
    static void hold() {
        JsonObject held = new JsonObject();
        held.addProperty("Symbol", "ZZIFX");
        held.addProperty("Quantity", "100");
        held.addProperty("CostBasis", "7000.00");
        StandInServer.state().positions("11112222").add(held);
    }

    /** Review of a sale of more shares than the 100 held: the server's refusal names them in shares, as they were typed. */
    static void refused(TradeTabActivity ticket, View fund) throws InterruptedException {
        tap(fund.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
        EquityOrderTest.idle(1000);
        assertEquals("You can sell at most the 100 shares you hold in this fund.", EquityOrderTest.message());
        assertNull(shadowOf(ticket).getNextStartedActivity());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** An exchange of 150.5 shares is refused; 20 shares of a fund held (NAV 78.45) are exchanged for another; the server holds the sale and the buy. */
    @Test
    public void fundIsExchanged() throws Exception {
        hold();
        TradeTabActivity ticket = EquityOrderTest.openTrade();
        View fund = enter(ticket, "ZZIFX", R.id.trade_orderEntry_mutualfund_action_choice_swap, "150.5");
        // With no fund to exchange into, Review waits for one.
        assertFalse(fund.findViewById(R.id.trade_orderEntry_btn_reviewOrder).isEnabled());
        EquityOrderTest.pickSymbol(ticket, fund.findViewById(R.id.trade_orderEntry_symbol_mfswap_layout).findViewById(R.id.widget_trade_common_quoteDetails_edit_symbol), "ZZTMX");
        refused(ticket, fund);
        Finger.type(fund.findViewById(R.id.trade_orderEntry_quantity_edit), "20");
        tap(fund.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
        OrderVerificationActivity verify = Robolectric.buildActivity(OrderVerificationActivity.class, LoginTest.next(ticket, OrderVerificationActivity.class)).setup().get();
        EquityOrderTest.idle(500);
        assertFalse(verify.findViewById(R.id.trade_orderVerification_symbol_quote).isShown()); // the two funds' quotes, not a single one
        tap(verify.findViewById(R.id.trade_orderVerification_btn_placeOrder));
        LoginTest.next(verify, OrderAcknowledgmentActivity.class);
        JsonObject sell = OrderStatusTest.placed(0);
        JsonObject buy = OrderStatusTest.placed(1);
        assertEquals("ZZIFX", sell.get("Symbol").getAsString());
        assertEquals("20.000", sell.get("Quantity").getAsString());
        assertEquals("ZZTMX", buy.get("Symbol").getAsString());
        assertEquals(0, new BigDecimal("1569.00").compareTo(buy.get("Amount").getAsBigDecimal()));
    }

    /** A sale is entered in shares: 120 are refused, then 10 shares at the NAV of 78.45; the open sale's details cancel it. */
    @Test
    public void fundOrderIsCancelled() throws Exception {
        hold();
        TradeTabActivity ticket = EquityOrderTest.openTrade();
        View fund = enter(ticket, "ZZIFX", R.id.trade_orderEntry_mutualfund_action_choice_sell, "120");
        refused(ticket, fund);
        Finger.type(fund.findViewById(R.id.trade_orderEntry_quantity_edit), "10");
        tap(fund.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
        OrderVerificationActivity verify = Robolectric.buildActivity(OrderVerificationActivity.class, LoginTest.next(ticket, OrderVerificationActivity.class)).setup().get();
        EquityOrderTest.idle(500);
        assertTrue(LoginTest.shows(verify.getWindow().getDecorView(), "$784.50"));
        assertTrue(LoginTest.shows(verify.getWindow().getDecorView(), "10 shares")); // the shares sold, not the amount
        tap(verify.findViewById(R.id.trade_orderVerification_btn_placeOrder));
        OrderAcknowledgmentActivity done = Robolectric.buildActivity(OrderAcknowledgmentActivity.class, LoginTest.next(verify, OrderAcknowledgmentActivity.class)).setup().get();
        EquityOrderTest.idle(300);
        assertEquals("10.000", OrderStatusTest.placed(0).get("Quantity").getAsString());
        tap(done.findViewById(R.id.trade_orderAcknowledgment_btn_orderStatus));
        OrderStatusTest.cancel(OrderStatusTest.details(Robolectric.buildActivity(OrderStatusActivity.class, LoginTest.next(done, OrderStatusActivity.class)).setup().get(), "Market"));
    }
}
