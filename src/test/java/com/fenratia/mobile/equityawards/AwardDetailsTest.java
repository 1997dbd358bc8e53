package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardDetailsActivity;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.VestingScheduleActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The award details by type, reached from the overview's unvested total. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class AwardDetailsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Overview, then the unvested total: the award details. */
    static AwardDetailsActivity openDetails() throws InterruptedException {
        AwardSummaryActivity overview = openOverview();
        tap(overview.getWindow().getDecorView(), "Unvested");
        return Robolectric.buildActivity(AwardDetailsActivity.class, next(overview, AwardDetailsActivity.class)).setup().get();
    }

    @Test
    public void detailsListTheAwardsByType() throws Exception {
        AwardDetailsActivity details = openDetails();
        View root = details.getWindow().getDecorView();
        assertTrue(waitFor(root, "Stock Appreciation Rights"));
        assertTrue(waitFor(root, "SAR"));
        assertTrue(waitFor(root, "$1,780.00"));
        assertTrue(waitFor(root, "PSU"));
        assertTrue(waitFor(root, "$49,872.00"));

        // The award date in the PSU's own row (SAR-4001 shares the date) opens its vesting schedule; its vesting's Show Details lists its two performance periods.
        String granted = day(-18), firstEnded = day(-6);
        View row = AwardSummaryTest.find(root, "PSU");
        while (AwardSummaryTest.find(row, granted) == null) {
            row = (View) row.getParent();
        }
        tap(row, granted);
        VestingScheduleActivity screen = Robolectric.buildActivity(VestingScheduleActivity.class, next(details, VestingScheduleActivity.class)).setup().get();
        // Restored after the system stopped the app, the schedule shows again.
        View schedule = AwardSummaryTest.restored(screen).getWindow().getDecorView();
        assertTrue(waitFor(schedule, "2025 Performance Share Units Vesting Schedule"));
        tap(schedule, "Show Details");
        assertTrue(waitFor(schedule, "110%")); // the first period: 55 of its 50 target shares earned
        assertTrue(waitFor(schedule, firstEnded)); // the second, still running
        assertTrue(waitFor(schedule, "70"));
    }

    /** A seed date: the stand-in dates the seed by months from the 15th of this month. */
    private static String day(int months) {
        return LocalDate.now().withDayOfMonth(15).plusMonths(months).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }
}
