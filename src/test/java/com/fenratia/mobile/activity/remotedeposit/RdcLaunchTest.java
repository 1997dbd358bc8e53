/*
 * Checks that, with the server's enrolment left at its seeded values, the drawer's deposit row
 * leads the launch screen to start the entity selection and to pass it the enrolment reply as an
 * extra.
 */
package com.fenratia.mobile.activity.remotedeposit;

import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.drawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The drawer's Deposit row asks the server for the enrolment and routes on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class RdcLaunchTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void launchRoutesOnEnrolment() throws Exception {
        // The device has a back camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // No state is edited first, so the routing rests on the StandInServer's seeded "Rdc"
        // values.
        Activity summary = logIn("demo", "demo1234");
        RdcLaunchActivity launch = Robolectric.buildActivity(RdcLaunchActivity.class,
                drawer(summary, R.string.navigation_item_label_depositCheck, RdcLaunchActivity.class)).setup().get();
        // The launch screen has to start the entity selection, and the extra checked next carries
        // the server's reply on to it.
        Intent routed = next(launch, RdcSelectEntityActivity.class);
        // Enrolled for both bank and brokerage: the user chooses which to deposit to.
        assertTrue(routed.hasExtra("enrollmentStatusReply"));
    }
}
