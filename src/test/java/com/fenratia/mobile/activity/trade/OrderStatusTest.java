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
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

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

    /** The row of the order that shows the text (the group header above it carries the same id). */
    static View row(View v, String text) {
        View found = null;
        if (v.getId() == R.id.trade_orderStatus_clickableRow && v.getParent() instanceof View
                && ((View) v.getParent()).findViewById(R.id.trade_orderStatus_text_orderQuantity) != null && LoginTest.shows(v, text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = row(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /** The n-th order placed in the test (the seed's orders, placed elsewhere, are multi-leg). */
    static JsonObject placed(int n) {
        List<JsonObject> placed = new ArrayList<>();
        for (JsonElement e : StandInServer.state().list("Orders")) {
            if (!e.getAsJsonObject().has("Legs")) {
                placed.add(e.getAsJsonObject());
            }
        }
        return placed.get(n);
    }

    /** Taps the row of the order that shows the text and returns its details. */
    static OrderStatusDetailsActivity details(OrderStatusActivity orders, String text) throws InterruptedException {
        for (int i = 0; i < 100 && row(orders.getWindow().getDecorView(), text) == null; i++) {
            EquityOrderTest.idle(50); // the orders' reply may still be on its way
        }
        shadowOf(orders).clearNextStartedActivities();
        tap(row(orders.getWindow().getDecorView(), text));
        OrderStatusDetailsActivity detail = Robolectric.buildActivity(OrderStatusDetailsActivity.class, LoginTest.next(orders, OrderStatusDetailsActivity.class)).setup().get();
        EquityOrderTest.idle(1500);
        return detail;
    }

    /** Change opens the ticket on the order; the new limit replaces the open order. */
    @Test
    public void openOrderIsChanged() throws Exception {
        OrderStatusDetailsActivity detail = details(EquityOrderTest.placeLimitOrder("MSFT", "3", "400"), "Limit $400.00");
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
        assertEquals("Cancelled", placed(0).get("Status").getAsString());
        assertEquals("Open", placed(1).get("Status").getAsString());
        assertEquals("405", placed(1).get("LimitPrice").getAsString());
    }

    @Test
    public void openOrderDetailsAndCancel() throws Exception {
        OrderStatusActivity orders = EquityOrderTest.placeLimitOrder("MSFT", "3", "400");
        // The row and the details read the order as the verify screen did: its limit, its timing, its unit.
        assertTrue(LoginTest.shows(orders.getWindow().getDecorView(), "Limit $400.00"));
        shadowOf(orders).clearNextStartedActivities();
        tap(row(orders.getWindow().getDecorView(), "Limit $400.00"));
        Intent details = LoginTest.next(orders, OrderStatusDetailsActivity.class);
        OrderStatusDetailsActivity detail = Robolectric.buildActivity(OrderStatusDetailsActivity.class, details).setup().recreate().get(); // the phone turns
        EquityOrderTest.idle(1500);
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.frame_layout_container)).getChildCount()); // one page of details, not two stacked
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
        assertEquals("Cancelled", placed(0).get("Status").getAsString());
    }

    /** An order filled after its details were shown can no longer be cancelled: the server says so. */
    @Test
    public void filledOrderIsNotCancelled() throws Exception {
        OrderStatusDetailsActivity detail = details(EquityOrderTest.placeLimitOrder("MSFT", "3", "400"), "Limit $400.00");
        placed(0).addProperty("Status", "Filled");
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_cancelOrder));
        EquityOrderTest.idle(500);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EquityOrderTest.idle(1000);
        assertEquals("Order " + placed(0).get("OrderId").getAsString() + " can no longer be cancelled.", EquityOrderTest.message());
        assertEquals("Filled", placed(0).get("Status").getAsString());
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
        OrderStatusDetailsActivity detail = details(EquityOrderTest.placeOrder("MSFT", "3", R.id.trade_orderEntry_orderType_choice_market, null), "Market");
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
        placed(0).remove("CBMethod");
        OrderStatusDetailsActivity detail = details(orders, "Limit $450.00");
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
        assertEquals("LIFO", placed(0).getAsJsonObject("CBMethod").get("Identifier").getAsString());
    }
    /** The details of the account's open option order of the price shown (the seed's multi-leg orders, placed elsewhere), from the drawer's Order Status. */
    static OrderStatusDetailsActivity spread(String price) throws InterruptedException {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        EquityOrderTest.idle(500);
        Intent status = EquityOrderTest.drawer(summary, R.string.trade_header_orderStatus, OrderStatusActivity.class);
        OrderStatusActivity orders = Robolectric.buildActivity(OrderStatusActivity.class, status).setup().get();
        EquityOrderTest.idle(1500);
        return details(orders, price);
    }

    /** An open two-leg option order is changed by phone: its details offer the instructions and the call. */
    @Test
    public void multilegOrderIsChangedByPhone() throws Exception {
        OrderStatusDetailsActivity detail = spread("Limit $2.50"); // a two-leg calendar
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
        cancel(spread("Limit $2.50"));
    }

    /** Cancel of an order of three or more legs (the options34 service's cancel); the details name its strategy. */
    @Test
    public void threeLegOrderIsCancelled() throws Exception {
        OrderStatusDetailsActivity detail = spread("Limit $1.20"); // a three-leg butterfly
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(),
                detail.getString(R.string.trade_orderStatus_details_orderDetails_mutlileg_text_title, "AAPL", "Butterfly")));
        cancel(detail);
    }

    /** Cancels the order of the details shown, confirms, and checks the server holds it (by the number shown), and no other, cancelled. */
    static void cancel(OrderStatusDetailsActivity detail) throws Exception {
        tap(detail.findViewById(R.id.trade_orderStatus_details_btn_cancelOrder));
        EquityOrderTest.idle(500);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        EquityOrderTest.idle(1000);
        assertEquals(detail.getString(R.string.trade_orderStatus_details_dialog_cancel_information_success_body), EquityOrderTest.message());
        String number = ((TextView) detail.findViewById(R.id.trade_orderStatus_details_orderDetails_text_orderNumber)).getText().toString();
        for (JsonElement e : StandInServer.state().list("Orders")) {
            String id = e.getAsJsonObject().get("OrderId").getAsString();
            assertEquals(id, number.equals("Order #" + id), "Cancelled".equals(e.getAsJsonObject().get("Status").getAsString()));
        }
    }
}
