/*
 * Checks the overview's Events tab: it lists the nearer upcoming events, opens its pending-actions
 * banner to show the counts, and leads to a screen listing every upcoming event. The test switches
 * tabs, searches the tab's lists by text and follows the screen that "View All Upcoming Events"
 * starts.
 */
package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.Finger.frames;
import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.scrolledTo;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static com.fenratia.mobile.equityawards.EsppTest.await;
import static com.fenratia.mobile.equityawards.EsppTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.EventsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * The overview's Events tab lists the next events under the pending-actions banner, and
 * "view all upcoming" lists them all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class EventsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void eventsTabListsUpcomingEvents() throws Exception {
        AwardSummaryActivity overview = openOverview();
        View root = overview.getWindow().getDecorView();
        // Waits for the tab label, so the tab exists before it is tapped.
        assertTrue(waitFor(root, "Events"));
        tap(overview.findViewById(R.id.eventsTab));
        frames(overview);
        assertTrue(waitFor(root, "50 shares of 2026 Restricted Stock Units vest"));
        // scrolledTo scrolls every shown list through, so false means no row anywhere in the tab
        // shows the text.
        assertFalse(scrolledTo(root, "2029"));
        tap(root, "You have pending actions."); // the banner turns its caret; its rows show the counts
        // await waits until the count view is shown, since the rows only appear once the banner is
        // opened.
        assertEquals("1", ((TextView) await(overview, R.id.openEnrollmentsValue)).getText().toString());
        assertEquals("1", ((TextView) await(overview, R.id.awardsToAcceptValue)).getText().toString());
        tap(root, "View All Upcoming Events");
        EventsActivity all = follow(overview, EventsActivity.class);
        // The full list holds the text the tab left out.
        assertTrue(waitFor(all.getWindow().getDecorView(), "2029"));
    }
}
