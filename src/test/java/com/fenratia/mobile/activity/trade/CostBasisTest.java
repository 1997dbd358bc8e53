/*
 * Drives the cost-basis choice on equity sells. The ticket opens the method list, and a tapped row
 * either finishes it with a result for the ticket or, at position 4, leads on to the lot list.
 * Robolectric does not pass results between separately built activities, so each test hands a
 * finished screen's result intent to the screen that started it with receiveResult. The static
 * started field ties methods() to the tests: it holds the method list's intent, so methods() must
 * run before a result is handed back with it. The last test places the order and reads it back
 * from the server's placed orders.
 */
package com.fenratia.mobile.activity.trade;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import com.google.gson.JsonObject;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/** A sell's cost-basis method, and the specific lots it sells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class CostBasisTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The method list's intent, as the ticket started it. */
    static Intent started;

    /** A sell of the symbol on the ticket; taps its cost-basis method and returns the method list. */
    static CostBasisMethodSelectionActivity methods(TradeTabActivity ticket, String symbol, String qty) throws InterruptedException {
        EquityOrderTest.pickSymbol(ticket, symbol);
        tap(ticket.findViewById(R.id.trade_orderEntry_equity_action_choice_sell));
        Finger.type(ticket.findViewById(R.id.trade_orderEntry_quantity_edit), qty);
        EquityOrderTest.idle(500);
        // Clears earlier started intents, such as the symbol lookup's, so that next picks up the
        // method list and not a leftover intent.
        shadowOf(ticket).clearNextStartedActivities();
        tap(ticket.findViewById(R.id.widget_trade_costbasismethod_clickableSection));
        started = LoginTest.next(ticket, CostBasisMethodSelectionActivity.class);
        CostBasisMethodSelectionActivity methods = Robolectric.buildActivity(CostBasisMethodSelectionActivity.class, started).setup().get();
        // idle(1000) runs the main looper twenty times, 50 ms apart, giving the method list time
        // to load from the server.
        EquityOrderTest.idle(1000);
        return methods;
    }

    /**
     * The row is a list position, not a server index: a method marked not selectable shifts the
     * positions, as the second test shows.
     */
    static void choose(CostBasisMethodSelectionActivity methods, int row) {
        ListView list = (ListView) methods.findViewById(R.id.activity_trade_cbm_methodsList);
        Finger.tapRow(list, row);
    }

    @Test
    public void sellTakesTheChosenMethod() throws Exception {
        TradeTabActivity ticket = EquityOrderTest.openTrade();
        CostBasisMethodSelectionActivity methods = methods(ticket, "MSFT", "5");
        // The server's five methods are listed.
        assertEquals(5, ((ListView) methods.findViewById(R.id.activity_trade_cbm_methodsList)).getAdapter().getCount());
        // Position 1 is the method whose name starts with "Last in, first out", and tapping it
        // finishes the list.
        choose(methods, 1);
        assertTrue(methods.isFinishing());
        // Hands the list's result to the ticket by hand; without this step the ticket would keep
        // its earlier method.
        shadowOf(ticket).receiveResult(started, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        EquityOrderTest.idle(300);
        View equity = null;
        // Keeps the view of the last EquityOrderEntryFragment found; if none is attached, equity
        // stays null and the lookup below throws.
        for (Fragment f : ticket.getSupportFragmentManager().getFragments()) {
            equity = f instanceof EquityOrderEntryFragment ? f.getView() : equity;
        }
        String method = ((TextView) equity.findViewById(R.id.widget_trade_costbasismethod_methodname)).getText().toString();
        assertTrue(method, method.startsWith("Last in, first out"));
    }

    /** With the server's first method (FIFO) not selectable, the list's first row is LIFO, and LIFO is taken. */
    @Test
    public void sellTakesTheTappedMethodPastAnUnlistedOne() throws Exception {
        // Marks the server's first method not selectable before the ticket opens, so list position
        // 0 becomes the "Last in, first out" method.
        StandInServer.state().list("CostBasisMethods").get(0).getAsJsonObject().addProperty("selectable", false);
        TradeTabActivity ticket = EquityOrderTest.openTrade();
        CostBasisMethodSelectionActivity methods = methods(ticket, "MSFT", "5");
        choose(methods, 0);
        shadowOf(ticket).receiveResult(started, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        EquityOrderTest.idle(300);
        String method = ((TextView) ticket.findViewById(R.id.widget_trade_costbasismethod_methodname)).getText().toString();
        assertTrue(method, method.startsWith("Last in, first out"));
    }

    /** On an open sale's details, "Specific lots" opens the position's lots; a matched lot is returned. */
    @Test
    public void saleMatchesSpecificLots() throws Exception {
        // Places a limit sell of 5 shares at 450 and opens its details from the status row showing
        // "Limit $450.00".
        OrderStatusDetailsActivity detail = OrderStatusTest.details(EquityOrderTest.placeOrder(EquityOrderTest.openTrade(),
                R.id.trade_orderEntry_equity_action_choice_sell, "MSFT", "5", R.id.trade_orderEntry_orderType_choice_limit, "450"), "Limit $450.00");
        // Cleared so that next returns the method list the details screen starts, not an intent
        // left over from placing the order.
        shadowOf(detail).clearNextStartedActivities();
        tap(detail.findViewById(R.id.widget_trade_costbasismethod_clickableSection));
        CostBasisMethodSelectionActivity methods = Robolectric.buildActivity(CostBasisMethodSelectionActivity.class, LoginTest.next(detail, CostBasisMethodSelectionActivity.class)).setup().get();
        EquityOrderTest.idle(1000);
        // Position 4 is the specific-lots method, which opens the lot list instead of finishing
        // the method list.
        choose(methods, 4);
        CostBasisLotSelectionActivity lots = Robolectric.buildActivity(CostBasisLotSelectionActivity.class, LoginTest.next(methods, CostBasisLotSelectionActivity.class)).setup().get();
        EquityOrderTest.idle(1000);
        // The seed's one MSFT lot: 20 shares opened 08/02/2020.
        assertTrue(LoginTest.shows(lots.getWindow().getDecorView(), "08/02/2020"));
        // Matches 5 of the lot's 20 shares; Update then finishes the lot list with the matched
        // lots as its result.
        Finger.type(lots.findViewById(R.id.editText_matchQuantity), "5");
        tap(lots.findViewById(R.id.activity_trade_cbm_lots_updateButton));
        EquityOrderTest.idle(300);
        assertTrue(lots.isFinishing());
        // The list holds one entry for the one lot that was matched.
        ArrayList<?> chosen = (ArrayList<?>) shadowOf(lots).getResultIntent().getSerializableExtra(CostBasisLotSelectionActivity.RESULT_LOT_LIST);
        assertEquals(1, chosen.size());
    }

    /** Specific lots on a new sale: the lots come from the account; the order reaches the server with the lot matched. */
    @Test
    public void newSaleMatchesSpecificLots() throws Exception {
        TradeTabActivity ticket = EquityOrderTest.openTrade();
        CostBasisMethodSelectionActivity methods = methods(ticket, "MSFT", "5");
        choose(methods, 4);
        Intent pick = LoginTest.next(methods, CostBasisLotSelectionActivity.class);
        CostBasisLotSelectionActivity lots = Robolectric.buildActivity(CostBasisLotSelectionActivity.class, pick).setup().get();
        EquityOrderTest.idle(1000);
        assertTrue(LoginTest.shows(lots.getWindow().getDecorView(), "08/02/2020"));
        Finger.type(lots.findViewById(R.id.editText_matchQuantity), "5");
        tap(lots.findViewById(R.id.activity_trade_cbm_lots_updateButton));
        // Results go back in the order the screens close: the lots to the method list first, then
        // the method list to the ticket.
        shadowOf(methods).receiveResult(pick, Activity.RESULT_OK, shadowOf(lots).getResultIntent());
        shadowOf(ticket).receiveResult(started, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        EquityOrderTest.idle(300);
        // A market order, so no limit price has to be typed before Review.
        tap(ticket.findViewById(R.id.trade_orderEntry_orderType_choice_market));
        shadowOf(ticket).clearNextStartedActivities();
        tap(ticket.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
        OrderVerificationActivity verify = Robolectric.buildActivity(OrderVerificationActivity.class, LoginTest.next(ticket, OrderVerificationActivity.class)).setup().get();
        EquityOrderTest.idle(500);
        tap(verify.findViewById(R.id.trade_orderVerification_btn_placeOrder));
        LoginTest.next(verify, OrderAcknowledgmentActivity.class);
        // placed(0) is the first order the server holds, and both its account and its single
        // matched lot are checked.
        JsonObject order = OrderStatusTest.placed(0);
        assertEquals("11112222", order.get("AccountId").getAsString());
        assertEquals(1, order.getAsJsonObject("CBMethod").getAsJsonArray("Lots").size());
    }
}
