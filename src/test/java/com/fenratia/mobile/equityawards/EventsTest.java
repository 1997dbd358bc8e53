package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** EQA-10: the overview's Events tab lists the upcoming events and the pending-actions banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class EventsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void eventsTabListsUpcomingEvents() throws Exception {
        AwardSummaryActivity overview = openOverview();
        View root = overview.getWindow().getDecorView();
        assertTrue(waitFor(root, "Award overview tab events"));
        overview.findViewById(R.id.eventsTab).performClick();
        assertTrue(waitFor(root, "50 shares of 2026 Restricted Stock Units vest"));
    }
}
