/*
 * Logs in, opens Bill Pay from the navigation drawer and follows the launch screen on to the
 * entity choice. An enrolled customer picks the bank and reaches a home screen that lists billers.
 * A customer who is not enrolled sees the server's message with the bank button disabled. Each
 * screen is built from the intent its predecessor started.
 */
package com.fenratia.mobile.activity.billpay;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.drawer;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The drawer's Bill Pay row checks the enrolment, the bank is chosen, and home lists the billers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class BillPayTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void launchChoosesBankAndHomeListsBillers() throws Exception {
        Activity summary = logIn("demo", "demo1234");
        BillPayLaunchActivity launch = Robolectric.buildActivity(BillPayLaunchActivity.class,
                drawer(summary, R.string.navigation_item_label_billpay, BillPayLaunchActivity.class)).setup().get();
        // The launch screen moves on to the entity choice with no tap, so its next intent is read
        // straight after setup.
        BillPaySelectEntityActivity entity = Robolectric.buildActivity(BillPaySelectEntityActivity.class, next(launch, BillPaySelectEntityActivity.class)).setup().get();
        // isShown needs the button and every ancestor to be visible, so a hidden bank choice fails
        // here before the tap.
        assertTrue(entity.findViewById(R.id.billpay_selectEntity_bank_btn).isShown());
        tap(entity.findViewById(R.id.billpay_selectEntity_bank_btn));
        Intent home = next(entity, BillPayHomeActivity.class);
        BillPayHomeActivity homeScreen = Robolectric.buildActivity(BillPayHomeActivity.class, home).setup().get();
        // The home screen can only be reached through the bank button, and it has to come to show
        // this biller.
        waitFor(homeScreen, "City Power and Light");
    }

    /** A customer with checking who is not enrolled gets the server's message and cannot continue. */
    @Test
    public void notEnrolledCustomerGetsMessage() throws Exception {
        // A second set of credentials gives a customer who has checking but is not enrolled.
        Activity summary = logIn("notice", "notice1234");
        BillPayLaunchActivity launch = Robolectric.buildActivity(BillPayLaunchActivity.class,
                drawer(summary, R.string.navigation_item_label_billpay, BillPayLaunchActivity.class)).setup().get();
        BillPaySelectEntityActivity entity = Robolectric.buildActivity(BillPaySelectEntityActivity.class, next(launch, BillPaySelectEntityActivity.class)).setup().get();
        waitFor(entity, "You are not enrolled in Bill Pay. Enroll online to pay bills from your checking account.");
        // The button is still present but disabled, so this customer cannot go on to the home
        // screen.
        assertFalse(entity.findViewById(R.id.billpay_selectEntity_bank_btn).isEnabled());
    }
}
