/*
 * Walks from the overview's vest-date link to the list of upcoming vest dates, then from one date
 * to the awards vesting on it, then from one of those awards to its vesting schedule. Every hop
 * taps visible text and takes the intent the current activity started through LoginTest.next. It
 * then builds the next activity from that intent with Robolectric, so each screen starts with the
 * extras the app set. openVestDates is the common first hop for all three tests.
 */
package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.VestDateDetailsActivity;
import com.fenratia.mobile.equityawards.ui.VestingDateActivity;
import com.fenratia.mobile.equityawards.ui.VestingScheduleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * All upcoming vest dates from the overview; one vest date's details; the
 * vesting schedule of a grant vesting on that date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class VestDatesTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    static VestingDateActivity openVestDates() throws InterruptedException {
        AwardSummaryActivity overview = openOverview();
        tap(overview.getWindow().getDecorView(), "View All Vest Dates");
        // next only yields the intent. buildActivity(...).setup() then runs the activity through
        // its lifecycle so that it starts loading.
        Intent intent = next(overview, VestingDateActivity.class);
        return Robolectric.buildActivity(VestingDateActivity.class, intent).setup().get();
    }

    @Test
    public void allUpcomingVestDatesAreListed() throws Exception {
        VestingDateActivity dates = openVestDates();
        View root = dates.getWindow().getDecorView();
        assertTrue(waitFor(root, "11/15/2027"));
        // The count line is checked on its own and is not tied to any particular date row.
        assertTrue(waitFor(root, "2 awards vesting"));
        assertTrue(waitFor(root, "03/15/2029"));
    }

    @Test
    public void oneVestDateShowsItsAwards() throws Exception {
        VestingDateActivity dates = openVestDates();
        // Tapping a date row's text starts VestDateDetailsActivity for that date.
        tap(dates.getWindow().getDecorView(), "03/15/2028");
        Intent intent = next(dates, VestDateDetailsActivity.class);
        View root = Robolectric.buildActivity(VestDateDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(root, "2026 Restricted Stock Units"));
        assertTrue(waitFor(root, "$9,512.50"));
    }

    @Test
    public void aGrantShowsItsVestingSchedule() throws Exception {
        VestingDateActivity dates = openVestDates();
        tap(dates.getWindow().getDecorView(), "03/15/2028");
        // The same hop as in the previous test, written inline.
        VestDateDetailsActivity date = Robolectric.buildActivity(VestDateDetailsActivity.class, next(dates, VestDateDetailsActivity.class)).setup().get();
        tap(date.getWindow().getDecorView(), "2026 Restricted Stock Units");
        Intent intent = next(date, VestingScheduleActivity.class);
        // The schedule is expected to list both an earlier vest date and the date that was tapped
        // on the list.
        View root = Robolectric.buildActivity(VestingScheduleActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(root, "2026 Restricted Stock Units Vesting Schedule"));
        assertTrue(waitFor(root, "RSU-2001"));
        assertTrue(waitFor(root, "09/15/2026"));
        assertTrue(waitFor(root, "03/15/2028"));
    }
}
