/*
 * Opens the deposit home for the brokerage through RdcDepositTest, switches to the status tab,
 * finds a deposit row by its reference, and follows it to its details and then to the full-size
 * image. Each screen is built from the intent the one before it started. The main looper is run by
 * hand between steps so that list rows, server replies and the image load can finish.
 */
package com.fenratia.mobile.activity.remotedeposit;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.billpay.RealTabHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The DepositStatus tab lists the deposits; a row opens its details, a thumbnail the full image. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class RdcStatusTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class}) // a TabHost whose tabs can be tapped
    public void statusListDetailsAndFullImage() throws Exception {
        RdcHomeActivity home = RdcDepositTest.openHome(R.id.rdc_selectEntity_brokerage_btn).get();
        // Child index 1 is the second tab, the deposit status list.
        tap(((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1));
        waitFor(home, "December 15, 2025"); // the date of the seed's deposit heads its section
        ListView list = (ListView) home.findViewById(R.id.rdc_deposit_status_list);
        // Moves the selection one row at a time and runs the looper after each move, stopping once
        // the reference is shown or every position has been tried, because a ListView only makes
        // views for rows near what is on screen.
        for (int i = 0; i < list.getCount() && !shows(list, "IRN1999"); i++) {
            list.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(home, "IRN1999");
        tap(home.getWindow().getDecorView(), "IRN1999");
        // The tapped row starts the details screen, which is then built from that intent.
        RdcDepositStatusDetailsActivity details = Robolectric.buildActivity(RdcDepositStatusDetailsActivity.class, next(home, RdcDepositStatusDetailsActivity.class)).setup().get();
        waitFor(details, "Deposited");
        waitFor(details, "$310.45");
        View front = details.findViewById(R.id.front_btn);
        assertFalse(front.findViewById(R.id.rdc_btn).isShown()); // a past deposit's photo, not "Take Photo"
        // Tapping the front thumbnail, rather than a Take Photo button, is what starts the
        // full-image screen.
        tap(front.findViewById(R.id.rdc_thumbnail_preview_id));
        RdcCaptureReviewActivity full = Robolectric.buildActivity(RdcCaptureReviewActivity.class, next(details, RdcCaptureReviewActivity.class)).setup().get();
        // Waits at most 100 rounds of about 50 ms, roughly five seconds, for the progress bar to
        // go away before checking that the image flipper is shown.
        for (int i = 0; i < 100 && full.findViewById(R.id.progressBar).isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(full.findViewById(R.id.rdc_capture_preview_flipper).isShown());
        assertEquals(false, full.findViewById(R.id.rdc_capture_review_front_btn).isEnabled());
    }
}
