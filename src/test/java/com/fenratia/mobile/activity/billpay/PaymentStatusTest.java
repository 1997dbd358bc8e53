/*
 * Drives the bill-pay status flow through the same helpers the pay tests use: pendingDetails
 * places two payments from the funding account and opens the second one's details, and each test
 * then cancels it, changes its amount, or checks the Status tab itself. The assertions read the
 * server's Payments list and the cash left in account 55556666, which starts at 8450.25 as the pay
 * tests show (75.00 paid leaves 8375.25).
 */
package com.fenratia.mobile.activity.billpay;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.billpay.PayBillTest.home;
import static com.fenratia.mobile.activity.billpay.PayBillTest.settle;
import static com.fenratia.mobile.activity.billpay.PayBillTest.tappable;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.cash;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenratia.mobile.R;

import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** The home's Status tab lists the payments; a pending one opens its details and is cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class PaymentStatusTest {

    /**
     * Each test reads payments and cash back from the server state this rule provides.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Pays City Power and Light 25.00, then from All Bills Metro Water 40.00 the same day, then the
     * acknowledgment's status list (both in one section): the Metro Water payment's details.
     */
    private static BillPayStatusDetailsActivity pendingDetails() throws InterruptedException {
        // The first payment, 25.00, takes Payments index 0, so the Metro Water payment lands at
        // index 1.
        Activity first = PayBillTest.pay("City Power and Light", "25.00");
        settle();
        // The acknowledgment's All Bills button returns to a new home, whose list must load before
        // the next biller row can be found.
        tap(first.findViewById(R.id.billpay_billreceived_btn_allBills));
        BillPayHomeActivity bills = Robolectric.buildActivity(BillPayHomeActivity.class, next(first, BillPayHomeActivity.class)).setup().get();
        waitFor(bills, "City Power and Light");
        Activity ack = PayBillTest.pay(PayBillTest.biller(bills, "Metro Water"), "40.00");
        settle();
        // View Status opens the home again, this time on its status list, where both payments sit
        // in one section.
        tap(ack.findViewById(R.id.billpay_billreceived_btn_viewStatus));
        BillPayHomeActivity home = Robolectric.buildActivity(BillPayHomeActivity.class, next(ack, BillPayHomeActivity.class)).setup().get();
        settle();
        waitFor(home, "Metro Water, ****5678");
        waitFor(home, "Investor Checking"); // the rows name the funding account
        // tappable climbs from the row's text to its clickable parent, because the text view
        // itself has no click listener.
        tap(tappable(home.getWindow().getDecorView(), "Metro Water, ****5678"));
        BillPayStatusDetailsActivity details = Robolectric.buildActivity(BillPayStatusDetailsActivity.class, next(home, BillPayStatusDetailsActivity.class)).setup().get();
        settle();
        // Only a payment still Pending offers Cancel and Change, which the tests below tap.
        waitFor(details, "Pending");
        return details;
    }

    @Test
    public void statusListDetailsCancel() throws Exception {
        BillPayStatusDetailsActivity details = pendingDetails();
        tap(details.findViewById(R.id.billpay_status_details_btn_cancel));
        settle();
        // The positive button confirms the cancel; the latest dialog after it is the success
        // message, not this confirmation.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.billpay_status_details_dialog_cancel_information_success_body)));
        assertEquals("Cancelled", StandInServer.state().list("Payments").get(1).getAsJsonObject().get("Status").getAsString());
        // 8450.25 less 25.00 and 40.00 is 8385.25; the cancelled 40.00 comes back, leaving
        // 8425.25.
        assertEquals("8425.25", cash("55556666"));
    }

    /** A pending payment's Change opens the pay form in change mode; the new amount is reviewed and placed. */
    @Test
    public void detailsChangeAmount() throws Exception {
        BillPayStatusDetailsActivity details = pendingDetails();
        tap(details.findViewById(R.id.billpay_status_details_btn_change));
        BillPayEntryShellActivity entry = Robolectric.buildActivity(BillPayEntryShellActivity.class, next(details, BillPayEntryShellActivity.class)).setup().get();
        settle();
        PayBillTest.review(entry, "55.00");
        BillPayReviewActivity review = Robolectric.buildActivity(BillPayReviewActivity.class, next(entry, BillPayReviewActivity.class)).setup().get();
        waitFor(review, "$55.00");
        tap(review.findViewById(R.id.billpay_reviewbill_btn_submit));
        Robolectric.buildActivity(BillPayAcknowledgmentActivity.class, next(review, BillPayAcknowledgmentActivity.class)).setup().get();
        // Still two payments: the change replaces the Metro Water amount rather than adding a
        // third payment.
        assertEquals(2, StandInServer.state().list("Payments").size());
        assertEquals("55.00", StandInServer.state().list("Payments").get(1).getAsJsonObject().get("Amount").getAsString());
        // 8450.25 less 25.00 and the new 55.00 gives 8370.25, so the old 40.00 is no longer held.
        assertEquals("8370.25", cash("55556666"));
    }

    /** The home's Status tab is on screen and a tap opens the payments list, which the screen keeps when turned. */
    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
    public void statusTabTapped() throws Exception {
        // Without the RealTabHost shadows on this test, the tab indicators are never added to the
        // TabWidget, and the tap below would find no view.
        BillPayHomeActivity home = home();
        android.widget.TabWidget tabs = (android.widget.TabWidget) home.findViewById(android.R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        tap(tappable(tabs, home.getString(R.string.billpay_tabHost_tab_allStatus)));
        settle();
        // The current tab tag, not what is drawn on screen, shows which tab the tap chose.
        assertEquals(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS, ((android.widget.TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        // Turned sideways, the screen is made again from its saved state and stays on Status.
        android.os.Bundle state = new android.os.Bundle();
        // Saving through the instrumentation runs the activity's own onSaveInstanceState, so the
        // bundle holds whatever the home keeps for its selected tab.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, state);
        // The new activity gets the same intent plus the saved bundle, as it would after a
        // rotation, so the tab it opens on must come from the bundle.
        BillPayHomeActivity turned = Robolectric.buildActivity(BillPayHomeActivity.class, home.getIntent()).setup(state).get();
        settle();
        assertEquals(BillPayHomeActivity.INTENTKEY_SELECTEDTAB_VALUE_STATUS, ((android.widget.TabHost) turned.findViewById(android.R.id.tabhost)).getCurrentTabTag());
    }
}
