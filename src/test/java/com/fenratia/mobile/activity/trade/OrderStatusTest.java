package com.fenratia.mobile.activity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** TRD-12, TRD-13: an open order's details, and cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class OrderStatusTest {

    @Before
    public void startServer() throws Exception {
        SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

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
        shadowOf(orders).clearNextStartedActivities();
        row(orders.getWindow().getDecorView()).performClick();
        OrderStatusDetailsActivity detail = Robolectric.buildActivity(OrderStatusDetailsActivity.class, LoginTest.next(orders)).setup().get();
        EquityOrderTest.idle(1500);
        return detail;
    }

    /** TRD-3: Change opens the ticket on the order; the new limit replaces the open order. */
    @Test
    public void openOrderIsChanged() throws Exception {
        OrderStatusDetailsActivity detail = details(EquityOrderTest.placeLimitOrder("MSFT", "3", "400"));
        detail.findViewById(R.id.trade_orderStatus_details_btn_changeOrder).performClick();
        Intent change = LoginTest.next(detail);
        OrderEntryShellActivity ticket = Robolectric.buildActivity(OrderEntryShellActivity.class, change).setup().get();
        EquityOrderTest.idle(1500);
        ((EditText) ticket.findViewById(R.id.trade_orderEntry_orderType_edit_limit)).setText("405");
        ticket.findViewById(R.id.trade_orderEntry_btn_reviewOrder).performClick();
        OrderVerificationActivity verify = Robolectric.buildActivity(OrderVerificationActivity.class, LoginTest.next(ticket)).setup().get();
        EquityOrderTest.idle(500);
        verify.findViewById(R.id.trade_orderVerification_btn_placeOrder).performClick();
        LoginTest.next(verify);
        assertEquals("Cancelled", StandInServer.state().list("Orders").get(0).getAsJsonObject().get("Status").getAsString());
        assertEquals("Open", StandInServer.state().list("Orders").get(1).getAsJsonObject().get("Status").getAsString());
        assertEquals("405", StandInServer.state().list("Orders").get(1).getAsJsonObject().get("LimitPrice").getAsString());
    }

    @Test
    public void openOrderDetailsAndCancel() throws Exception {
        OrderStatusActivity orders = EquityOrderTest.placeLimitOrder("MSFT", "3", "400");
        shadowOf(orders).clearNextStartedActivities();
        row(orders.getWindow().getDecorView()).performClick();
        Intent details = LoginTest.next(orders);
        OrderStatusDetailsActivity detail = Robolectric.buildActivity(OrderStatusDetailsActivity.class, details).setup().get();
        EquityOrderTest.idle(1500);
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(), "Limit"));
        assertTrue(LoginTest.shows(detail.getWindow().getDecorView(), "Open"));

        // TRD-13: Cancel, confirm; the server's cancel preview is confirmed and the order is cancelled.
        detail.findViewById(R.id.trade_orderStatus_details_btn_cancelOrder).performClick();
        EquityOrderTest.idle(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EquityOrderTest.idle(1000);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.trade_orderStatus_details_dialog_cancel_information_success_body),
                shadowOf(result).getMessage().toString());
        JsonObject order = StandInServer.state().list("Orders").get(0).getAsJsonObject();
        assertEquals("Cancelled", order.get("Status").getAsString());
    }
}
