package com.fenratia.mobile.activity.trade;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.view.ViewGroup;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** An open order's details, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class OrderStatusTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The order's row (the group header above it carries the same id). */
    static View row(View v) {
        View found = null;
        if (v.getId() == R.id.trade_orderStatus_clickableRow && v.getParent() instanceof View
                && ((View) v.getParent()).findViewById(R.id.trade_orderStatus_text_orderQuantity) != null) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = row(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    static OrderStatusDetailsActivity details(OrderStatusActivity orders) throws InterruptedException {
        for (int i = 0; i < 100 && row(orders.getWindow().getDecorView()) == null; i++) {
            EquityOrderTest.idle(50); // the orders' reply may still be on its way
        }
        shadowOf(orders).clearNextStartedActivities();
        tap(row(orders.getWindow().getDecorView()));
        OrderStatusDetailsActivity detail = Robolectric.buildActivity(OrderStatusDetailsActivity.class, LoginTest.next(orders, OrderStatusDetailsActivity.class)).setup().get();
        EquityOrderTest.idle(1500);
        return detail;
    }

    /** Change opens the ticket on the order; the new limit replaces the open order. */
    @Test
    public void openOrderIsChanged() throws Exception {
        OrderStatusDetailsActivity detail = details(EquityOrderTest.placeLimitOrder("MSFT", "3", "400"));
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_changeOrder));
        Intent change = LoginTest.next(detail, OrderEntryShellActivity.class);
        OrderEntryShellActivity ticket = Robolectric.buildActivity(OrderEntryShellActivity.class, change).setup().get();
        EquityOrderTest.idle(1500);
        Finger.type(ticket.findViewById(R.id.trade_orderEntry_orderType_edit_limit), "405");
        tap(ticket.findViewById(R.id.trade_orderEntry_btn_reviewOrder));
        OrderVerificationActivity verify = Robolectric.buildActivity(OrderVerificationActivity.class, LoginTest.next(ticket, OrderVerificationActivity.class)).setup().get();
        EquityOrderTest.idle(500);
        tap(verify.findViewById(R.id.trade_orderVerification_btn_placeOrder));
        LoginTest.next(verify, OrderAcknowledgmentActivity.class);
        assertEquals("Cancelled", StandInServer.state().list("Orders").get(0).getAsJsonObject().get("Status").getAsString());
        assertEquals("Open", StandInServer.state().list("Orders").get(1).getAsJsonObject().get("Status").getAsString());
        assertEquals("405", StandInServer.state().list("Orders").get(1).getAsJsonObject().get("LimitPrice").getAsString());
    }

    @Test
    public void openOrderDetailsAndCancel() throws Exception {
        OrderStatusActivity orders = EquityOrderTest.placeLimitOrder("MSFT", "3", "400");
        // The row and the details read the order as the verify screen did: its limit, its timing, its unit.
        assertTrue(LoginTest.shows(orders.getWindow().getDecorView(), "Limit $400.00"));
        shadowOf(orders).clearNextStartedActivities();
        tap(row(orders.getWindow().getDecorView()));
        Intent details = LoginTest.next(orders, OrderStatusDetailsActivity.class);
        OrderStatusDetailsActivity detail = Robolectric.buildActivity(OrderStatusDetailsActivity.class, details).setup().get();
        EquityOrderTest.idle(1500);
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(), "Limit $400.00"));
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(), "Day"));
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(), "3 Shares"));
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(), "Open"));
        // The order time arrives as /Date(ms-0500)/ and is shown as a clock time and date.
        String stamp = ((TextView) detail.findViewById(R.id.trade_orderStatus_details_orderDetails_summary_text_timestamp)).getText().toString();
        assertTrue(stamp, stamp.matches("\\d{1,2}:\\d\\d [AP]M .*, \\d\\d/\\d\\d/\\d{4}"));

        // Cancel, confirm; the server's cancel preview is confirmed and the order is cancelled.
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_cancelOrder));
        EquityOrderTest.idle(500);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EquityOrderTest.idle(1000);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.trade_orderStatus_details_dialog_cancel_information_success_body),
                shadowOf(result).getMessage().toString());
        JsonObject order = StandInServer.state().list("Orders").get(0).getAsJsonObject();
        assertEquals("Cancelled", order.get("Status").getAsString());
    }

    /** An order filled after its details were shown can no longer be cancelled: the server says so. */
    @Test
    public void filledOrderIsNotCancelled() throws Exception {
        OrderStatusDetailsActivity detail = details(EquityOrderTest.placeLimitOrder("MSFT", "3", "400"));
        StandInServer.state().list("Orders").get(0).getAsJsonObject().addProperty("Status", "Filled");
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_cancelOrder));
        EquityOrderTest.idle(500);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EquityOrderTest.idle(1000);
        assertEquals("Order 1001 can no longer be cancelled.", EquityOrderTest.message());
        assertEquals("Filled", StandInServer.state().list("Orders").get(0).getAsJsonObject().get("Status").getAsString());
    }

    /** Of a filled and an open order, the filter screen's "Open orders" choice leaves the open one. */
    @Test
    public void orderListIsFiltered() throws Exception {
        OrderStatusActivity filled = EquityOrderTest.placeOrder("MSFT", "3", R.id.trade_orderEntry_orderType_choice_market, null);
        Intent trade = EquityOrderTest.drawer(filled, R.string.trade_tabHost_tab_trade, TradeTabActivity.class);
        TradeTabActivity ticket = Robolectric.buildActivity(TradeTabActivity.class, trade).setup().get();
        EquityOrderTest.idle(1000);
        OrderStatusActivity open = EquityOrderTest.placeOrder(ticket, "AAPL", "2", R.id.trade_orderEntry_orderType_choice_limit, "150");
        ListView list = (ListView) open.findViewById(R.id.trade_orderStatus_list);
        int all = list.getAdapter().getCount();
        shadowOf(open).clearNextStartedActivities();
        list.setSelection(0); // the list shows the new order; the user scrolls up to the filter
        tap(open.findViewById(R.id.widget_trade_orderStatus_button_filters_btn));
        Intent filter = LoginTest.next(open, OrderStatusFilterActivity.class);
        OrderStatusFilterActivity filters = Robolectric.buildActivity(OrderStatusFilterActivity.class, filter).setup().get();
        // The "For" choices name their security type and count: both orders are stocks.
        String stocks = ((RadioButton) ((RadioGroup) filters.findViewById(R.id.trade_orderStatus_filters_for_choice)).getChildAt(1)).getText().toString();
        assertEquals("Stocks & ETFs (2 orders)", stocks);
        RadioGroup show = (RadioGroup) filters.findViewById(R.id.trade_orderStatus_filters_show_choice);
        tap(show.getChildAt(2)); // the third choice: open orders
        tap(filters.findViewById(R.id.trade_orderStatus_filters_btn_ok));
        assertTrue(filters.isFinishing());
        shadowOf(open).receiveResult(filter, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        EquityOrderTest.idle(1500);
        // The filled order's group and row are gone from the list the server now returns.
        assertEquals(all - 2, list.getAdapter().getCount());
    }

    /** A filled order's Resubmit opens the ticket prefilled from it. */
    @Test
    public void filledOrderIsResubmitted() throws Exception {
        OrderStatusDetailsActivity detail = details(EquityOrderTest.placeOrder("MSFT", "3", R.id.trade_orderEntry_orderType_choice_market, null));
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_resubmitOrder));
        Intent trade = LoginTest.next(detail, TradeTabActivity.class);
        TradeTabActivity ticket = Robolectric.buildActivity(TradeTabActivity.class, trade).setup().get();
        EquityOrderTest.idle(1500);
        assertEquals("MSFT", trade.getStringExtra("INTENTKEY_PREPOPULATE_SYMBOL"));
        assertEquals("3", ((EditText) ticket.findViewById(R.id.trade_orderEntry_quantity_edit)).getText().toString());
        assertTrue(((RadioButton) ticket.findViewById(R.id.trade_orderEntry_orderType_choice_market)).isChecked());
    }

    /** An open sale that recorded no method (it sells by the account's default) takes the method chosen on its details. */
    @Test
    public void openSaleChangesItsCostBasisMethod() throws Exception {
        OrderStatusActivity orders = EquityOrderTest.placeOrder(EquityOrderTest.openTrade(),
                R.id.trade_orderEntry_equity_action_choice_sell, "MSFT", "5", R.id.trade_orderEntry_orderType_choice_limit, "450");
        StandInServer.state().list("Orders").get(0).getAsJsonObject().remove("CBMethod");
        OrderStatusDetailsActivity detail = details(orders);
        View widget = detail.findViewById(R.id.trade_orderStatus_costBasisMethodWidget);
        assertEquals(View.VISIBLE, widget.getVisibility());
        shadowOf(detail).clearNextStartedActivities();
        tap(widget.findViewById(R.id.widget_trade_costbasismethod_clickableSection));
        Intent pick = LoginTest.next(detail, CostBasisMethodSelectionActivity.class);
        CostBasisMethodSelectionActivity methods = Robolectric.buildActivity(CostBasisMethodSelectionActivity.class, pick).setup().get();
        EquityOrderTest.idle(1000);
        CostBasisTest.choose(methods, 1);
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(methods).getResultIntent());
        EquityOrderTest.idle(500);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EquityOrderTest.idle(1500);
        JsonObject order = StandInServer.state().list("Orders").get(0).getAsJsonObject();
        assertEquals("LIFO", order.getAsJsonObject("CBMethod").get("Identifier").getAsString());
    }
    /** The details of an open option order of the account with the legs and strategy given, as the server holds one placed elsewhere. */
    static OrderStatusDetailsActivity spread(int legs, String strategy) throws InterruptedException {
        JsonObject order = new JsonParser().parse("{OrderId: '2001', AccountId: '11112222', Symbol: 'AAPL', Side: 'Buy',"
                + " PriceType: 'Limit', Timing: 'DayOnly', Quantity: '1', LimitPrice: '2.50', Status: 'Open', SecType: 1, Legs: []}").getAsJsonObject();
        order.addProperty("Strategy", strategy);
        order.addProperty("Time", System.currentTimeMillis());
        for (int i = 0; i < legs; i++) {
            order.getAsJsonArray("Legs").add(new JsonParser().parse("{sym: 'AAPL 01/15/2027 2" + i + "0.00 C', act: " + i % 2 + ", oQty: '1'}"));
        }
        StandInServer.state().list("Orders").add(order);
        Activity summary = LoginTest.logIn("demo", "demo1234");
        EquityOrderTest.idle(500);
        Intent status = EquityOrderTest.drawer(summary, R.string.trade_header_orderStatus, OrderStatusActivity.class);
        OrderStatusActivity orders = Robolectric.buildActivity(OrderStatusActivity.class, status).setup().get();
        EquityOrderTest.idle(1500);
        return details(orders);
    }

    /** An open two-leg option order is changed by phone: its details offer the instructions and the call. */
    @Test
    public void multilegOrderIsChangedByPhone() throws Exception {
        OrderStatusDetailsActivity detail = spread(2, "Calendar");
        // The strategy and each leg's quantity unit come from the server.
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(),
                detail.getString(R.string.trade_orderStatus_details_orderDetails_mutlileg_text_title, "AAPL", "Calendar")));
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(),
                detail.getString(R.string.widget_trade_orderStatus_details_simple_header_label_quantity, "Contracts")));
        assertEquals(View.GONE, detail.findViewById(R.id.trade_orderStatus_details_btn_changeOrder).getVisibility());
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_instructions_change));
        EquityOrderTest.idle(300);
        assertEquals(detail.getString(R.string.trade_orderStatus_details_dialog_instructions_body_change_multileg), EquityOrderTest.message());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EquityOrderTest.idle(300);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:800-555-0100", LoginTest.next(detail).getData().toString());
    }

    /** Cancel of a two-leg option order (the options service's cancel). */
    @Test
    public void twoLegOrderIsCancelled() throws Exception {
        cancel(spread(2, "Vertical"));
    }

    /** Cancel of an order of three or more legs (the options34 service's cancel); the details name its strategy. */
    @Test
    public void threeLegOrderIsCancelled() throws Exception {
        OrderStatusDetailsActivity detail = spread(3, "Butterfly");
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(),
                detail.getString(R.string.trade_orderStatus_details_orderDetails_mutlileg_text_title, "AAPL", "Butterfly")));
        cancel(detail);
    }

    /** Cancels the order of the details shown, confirms, and checks the server holds it cancelled. */
    static void cancel(OrderStatusDetailsActivity detail) throws Exception {
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_cancelOrder));
        EquityOrderTest.idle(500);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EquityOrderTest.idle(1000);
        assertEquals(detail.getString(R.string.trade_orderStatus_details_dialog_cancel_information_success_body), EquityOrderTest.message());
        assertEquals("Cancelled", StandInServer.state().list("Orders").get(0).getAsJsonObject().get("Status").getAsString());
    }
}
