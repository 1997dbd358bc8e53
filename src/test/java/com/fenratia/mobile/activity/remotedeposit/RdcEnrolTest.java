/*
 * Drives the remote-deposit enrolment screens under Robolectric against the StandInServer state,
 * which each test edits before logging in and reads back after its last tap. The Before method
 * sets both enrolment statuses to 0 ahead of every test, and the second test then overwrites them
 * for a brokerage that is enrolled but has its terms unaccepted. Both tests follow the same path:
 * switch the camera feature on, log in, tap the drawer's deposit row, build the launch screen,
 * then build whichever screen it routes to from the intent it started.
 */
package com.fenratia.mobile.activity.remotedeposit;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/** A customer not yet enrolled is routed to apply; Apply is enabled by a choice and enrols. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class RdcEnrolTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void unenrolCustomer() throws Exception {
        // Edits the "Rdc" object in place, so these values are what the launch screen gets when it
        // asks the server for the enrolment.
        JsonObject rdc = StandInServer.state().data.getAsJsonObject("Rdc");
        rdc.addProperty("BankStatus", 0); // NOT_ENROLLED
        rdc.addProperty("BrokerageStatus", 0);
    }

    @Test
    public void applyEnrolsTheBankAccount() throws Exception {
        // Set before the launch screen is built so that it sees a device with a camera, as in
        // RdcLaunchTest.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity summary = logIn("demo", "demo1234");
        RdcLaunchActivity launch = Robolectric.buildActivity(RdcLaunchActivity.class,
                drawer(summary, R.string.navigation_item_label_depositCheck, RdcLaunchActivity.class)).setup().get();
        // With both statuses at 0, the launch screen is expected to start the apply screen rather
        // than any other.
        Intent routed = next(launch, RdcInitialApplyActivity.class);
        RdcInitialApplyActivity apply = Robolectric.buildActivity(RdcInitialApplyActivity.class, routed).setup().get();
        CheckBox bank = (CheckBox) apply.findViewById(R.id.rdc_apply_dualSelection_chk_bank);
        // Neither box starts checked, and that is the state in which Apply has to be off.
        assertFalse(bank.isChecked() || ((CheckBox) apply.findViewById(R.id.rdc_apply_dualSelection_chk_brokerage)).isChecked());
        assertFalse(apply.findViewById(R.id.rdc_apply_btn_apply).isEnabled()); // nothing chosen
        // Checking only the bank box is enough to enable Apply; the brokerage box stays clear,
        // which is why BrokerageStatus is expected to stay 0 at the end.
        tap(bank);
        assertTrue(apply.findViewById(R.id.rdc_apply_btn_apply).isEnabled());
        assertEquals("Apply", ((android.widget.Button) apply.findViewById(R.id.rdc_apply_btn_apply)).getText().toString());
        tap(apply.findViewById(R.id.rdc_apply_btn_apply));
        Intent message = next(apply, RdcMessageActivity.class);
        // Only the chosen bank account moves from 0 to 1; the brokerage status keeps the value
        // unenrolCustomer gave it.
        assertEquals(1, StandInServer.state().data.getAsJsonObject("Rdc").get("BankStatus").getAsInt()); // PENDING
        assertEquals(0, StandInServer.state().data.getAsJsonObject("Rdc").get("BrokerageStatus").getAsInt());
    }

    /** Enrolled brokerage with terms not accepted: agree and Continue show at the terms' end, Continue only once agreed. */
    @Test
    public void termsAcceptedOnlyWhenAgreed() throws Exception {
        // Overwrites the values unenrolCustomer has just set, because the Before method runs ahead
        // of this test too.
        JsonObject rdc = StandInServer.state().data.getAsJsonObject("Rdc");
        rdc.addProperty("BankStatus", 6); // NOT_ELIGIBLE
        rdc.addProperty("BrokerageStatus", 4); // ENROLLED
        rdc.addProperty("BrokerageTerms", false);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity summary = logIn("demo", "demo1234");
        RdcLaunchActivity launch = Robolectric.buildActivity(RdcLaunchActivity.class,
                drawer(summary, R.string.navigation_item_label_depositCheck, RdcLaunchActivity.class)).setup().get();
        RdcTermsAndConditionsActivity terms = Robolectric.buildActivity(RdcTermsAndConditionsActivity.class, next(launch, RdcTermsAndConditionsActivity.class)).setup().get();
        android.view.View agree = terms.findViewById(R.id.rdc_termsAndConditions_consent_chk);
        android.view.View proceed = terms.findViewById(R.id.rdc_termsAndConditions_continue_btn);
        // Both controls stay hidden until the end of the terms is reached.
        assertFalse(agree.isShown() || proceed.isShown());
        terms.onEndReached(); // the web view's scroll to the end (no content height under Robolectric)
        assertTrue(agree.isShown() && proceed.isShown());
        // Continue is shown but stays disabled until the consent box is checked.
        assertFalse(proceed.isEnabled());
        tap(agree);
        assertTrue(proceed.isEnabled());
        tap(proceed);
        com.fenratia.mobile.activity.billpay.PayBillTest.settle();
        // The flag goes from false to true only after Continue is tapped with consent given, and
        // it is read once settle has returned.
        assertTrue(StandInServer.state().data.getAsJsonObject("Rdc").get("BrokerageTerms").getAsBoolean());
    }
}
