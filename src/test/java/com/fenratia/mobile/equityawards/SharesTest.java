/*
 * Reaches the share details screen from the overview's Shares entry and checks its amounts and its
 * held-share rows. It then follows one purchase row, found by its date, to that ESPP purchase's
 * details. openShares is the path both tests start from. Each screen is read by waiting for text,
 * since the data arrives after the activity is set up.
 */
package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static com.fenratia.mobile.equityawards.EsppTest.follow;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.ESPPDetailsActivity;
import com.fenratia.mobile.equityawards.ui.ShareDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The share details from the overview's share position; one ESPP purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class SharesTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * follow returns the share details activity itself, so this path needs no separate
     * Robolectric.buildActivity step.
     */
    static ShareDetailsActivity openShares() throws InterruptedException {
        AwardSummaryActivity overview = openOverview();
        tap(overview.getWindow().getDecorView(), "Shares");
        return follow(overview, ShareDetailsActivity.class);
    }

    @Test
    public void shareDetailsListThePurchasesAndHeldShares() throws Exception {
        View root = openShares().getWindow().getDecorView();
        // waitFor returns false rather than throwing when the text never appears, so each call is
        // wrapped in assertTrue.
        assertTrue(waitFor(root, "$4,756.25"));
        assertTrue(waitFor(root, "Held Shares"));
        assertTrue(waitFor(root, "RSU-2001"));
        assertTrue(waitFor(root, "$5,707.50"));
    }

    @Test
    public void anEsppPurchaseShowsItsDetails() throws Exception {
        ShareDetailsActivity shares = openShares();
        // The purchase row is found by its displayed date text, and tapping it starts the ESPP
        // details screen.
        tap(shares.getWindow().getDecorView(), "06/30/2026");
        View root = follow(shares, ESPPDetailsActivity.class).getWindow().getDecorView();
        assertTrue(waitFor(root, "AAPL ESPP purchase 06/30/2026 Details"));
        assertTrue(waitFor(root, "$148.75"));
        assertTrue(waitFor(root, "15%"));
        assertTrue(waitFor(root, "Offering 2026-01"));
        assertTrue(waitFor(root, "06/30/2027"));
    }
}
