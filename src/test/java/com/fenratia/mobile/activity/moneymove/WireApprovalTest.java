/*
 * Robolectric tests of approving a pending wire opened from the notification centre: a consent
 * page, a call to one of two phones, a PIN, then an approve page with an agreement box. openWire,
 * awaitPin and enterPin build on each other, so each test starts the flow at the step it needs.
 * PayBillTest.settle runs after the taps, before the next step is checked. Results are checked on
 * screen and in the Wires list of the server's state.
 */
package com.fenratia.mobile.activity.moneymove;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.drawer;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static com.fenratia.mobile.activity.navigation.NotificationsTest.startingWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.billpay.PayBillTest;
import com.fenratia.mobile.activity.eauth.WireApprovalActivity;
import com.fenratia.mobile.activity.navigation.NotificationsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** A pending wire from the notification centre: consent, phone call, PIN, approve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class WireApprovalTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Opens the wire's approval screen from the notification centre. */
    static Activity openWire() throws InterruptedException {
        Activity summary = logIn("demo", "demo1234");
        NotificationsActivity centre = Robolectric.buildActivity(NotificationsActivity.class,
                drawer(summary, R.string.navigation_item_label_notifications, NotificationsActivity.class)).setup().get();
        View row = null;
        // Retries up to 100 times, settling each time, until startingWith finds a view whose text
        // starts with the pending-wire prefix.
        for (int i = 0; i < 100 && row == null; i++) {
            PayBillTest.settle();
            row = startingWith(centre.getWindow().getDecorView(), "Pending Wire: ");
        }
        // The found view holds the text; the walk climbs its parents to the first one with a click
        // listener, the row that opens the wire.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        Activity wire = Robolectric.buildActivity(WireApprovalActivity.class, next(centre, WireApprovalActivity.class)).setup().get();
        PayBillTest.settle();
        return wire;
    }

    /** Accepts the consent and has the second of the customer's two phones called: the PIN page. */
    private static View awaitPin(Activity wire) throws InterruptedException {
        View consent = wire.findViewById(R.id.consentFlowView);
        tap(consent.findViewById(R.id.consent_button));
        PayBillTest.settle();
        View call = wire.findViewById(R.id.authetifyFlowView);
        assertFalse(call.findViewById(R.id.authenticateTelephone).isShown()); // one step at a time
        RadioGroup phones = (RadioGroup) call.findViewById(R.id.fds_telephone_section_phoneNumbers);
        // The customer has exactly two phones; index 1 is the Home number whose masked form the
        // call status shows.
        assertEquals(2, phones.getChildCount());
        tap(phones.getChildAt(1));
        tap(call.findViewById(R.id.btn_submit));
        PayBillTest.settle();
        waitFor(wire, "Call status: Home: ***-***-0147");
        // Once the call is placed, Submit is hidden and the PIN page takes its place.
        assertFalse(call.findViewById(R.id.btn_submit).isShown());
        return call;
    }

    /** The PIN page, with the given PIN entered and sent. */
    private static View enterPin(Activity wire, String pin) throws InterruptedException {
        View call = awaitPin(wire);
        Finger.type(call.findViewById(R.id.access_code), pin);
        tap(call.findViewById(R.id.btn_continue));
        PayBillTest.settle();
        return call;
    }

    @Test
    public void consentCallPinThenApprove() throws Exception {
        Activity wire = openWire();
        View call = enterPin(wire, "1234");
        waitFor(wire, "$2,500.00");
        waitFor(wire, "12/16/2025"); // amount and date requested as the user reads them
        waitFor(wire, "****2222 Individual Brokerage");
        waitFor(wire, "One Time");
        waitFor(wire, "12/17/2025"); // frequency and date processed
        View approve = wire.findViewById(R.id.approveFlowView);
        View accept = approve.findViewById(R.id.consent_button);
        assertFalse(accept.isEnabled()); // not before "I agree"
        tap(approve.findViewById(R.id.checkbox));
        tap(accept);
        waitFor(wire, "Your wire has been approved.");
        // Neither the accept nor the decline button may still show after approval.
        assertFalse(accept.isShown() || approve.findViewById(R.id.decline_button).isShown());
        // The server's record of the wire must have moved to AcceptedWire.
        assertEquals("AcceptedWire", StandInServer.state().list("Wires").get(0).getAsJsonObject().get("State").getAsString());
    }

    /** Turned sideways, the approval screen is made again from its saved state and still shows the wire's consent. */
    @Test
    public void approvalScreenTurnedKeepsTheFlow() throws Exception {
        Activity wire = openWire();
        android.os.Bundle state = new android.os.Bundle();
        // Saves the state as on a rotation; the new screen is built from the same intent and
        // restored from it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(wire, state);
        Activity turned = Robolectric.buildActivity(WireApprovalActivity.class, wire.getIntent()).setup(state).get();
        PayBillTest.settle();
        assertTrue(turned.findViewById(R.id.consentFlowView).findViewById(R.id.consent_button).isShown());
    }

    /** A wrong PIN gets the error shown on the PIN page, and the wire is not approved. */
    @Test
    public void wrongPinShowsErrorAndWireStaysUnapproved() throws Exception {
        Activity wire = openWire();
        View call = enterPin(wire, "9999");
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The PIN is not correct."));
        // The PIN field stays shown so the user can try again, and the server keeps the wire in
        // AwaitingPin.
        assertTrue(call.findViewById(R.id.access_code).isShown());
        assertEquals("AwaitingPin", StandInServer.state().list("Wires").get(0).getAsJsonObject().get("State").getAsString());
    }
}
