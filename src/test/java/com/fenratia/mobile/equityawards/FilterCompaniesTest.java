/*
 * Checks the overview's company filter: unticking a company and applying removes its share from
 * the overview's total, and Apply is enabled only while at least one company is ticked. Each test
 * waits for the overview's total, lets late replies settle, opens the filter from the ticker and
 * ticks or unticks rows through check.
 */
package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.find;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static com.fenratia.mobile.equityawards.EsppTest.await;
import static com.fenratia.mobile.equityawards.EsppTest.follow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.MultiTickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The overview's ticker opens the company filter; a company left out leaves the totals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class FilterCompaniesTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The check box of the filter row that shows the company. */
    static View check(View root, String company) {
        // Needs the company's text to be shown; find returns null otherwise.
        View row = find(root, company);
        // Climbs from the text view to its filter row, which must be an ancestor.
        while (row.getId() != R.id.filter_row) {
            row = (View) row.getParent();
        }
        // The tick box is looked up inside that row only, so it belongs to the same company.
        return row.findViewById(R.id.filter_check_max);
    }

    @Test
    public void companyLeftOutLeavesTheTotals() throws Exception {
        AwardSummaryActivity overview = openOverview();
        View root = overview.getWindow().getDecorView();
        assertTrue(waitFor(root, "$141,781.25"));
        StandInServerRule.settle(); // no row is rebound by a late reply as it is tapped
        tap(await(overview, R.id.multi_ticker_filter_clickableSection));
        MultiTickerActivity filter = follow(overview, MultiTickerActivity.class);
        View list = filter.getWindow().getDecorView();
        assertTrue(waitFor(list, "Microsoft Corp"));
        tap(check(list, "Microsoft Corp"));
        // Applying returns to the overview, whose root is searched again below.
        tap(await(filter, R.id.filter_apply_button));
        // 141,781.25 less 86,680.00 gives 55,101.25, the total without the unticked company.
        assertTrue(waitFor(root, "$55,101.25"));
        // For an absent text waitFor runs all its rounds before returning false.
        assertFalse(waitFor(root, "$141,781.25"));
    }

    @Test
    public void applyNeedsOneCompanyChecked() throws Exception {
        AwardSummaryActivity overview = openOverview();
        assertTrue(waitFor(overview.getWindow().getDecorView(), "$141,781.25")); // the overview has loaded
        StandInServerRule.settle(); // and no row is rebound by a late reply as it is tapped
        tap(await(overview, R.id.multi_ticker_filter_clickableSection));
        MultiTickerActivity filter = follow(overview, MultiTickerActivity.class);
        View list = filter.getWindow().getDecorView();
        assertTrue(waitFor(list, "Microsoft Corp"));
        tap(check(list, "Microsoft Corp"));
        tap(check(list, "Apple Inc"));
        // With both companies unticked none is left, so Apply is disabled.
        assertFalse(await(filter, R.id.filter_apply_button).isEnabled());
        tap(check(list, "Apple Inc"));
        // Ticking one company again is enough to enable Apply.
        assertTrue(await(filter, R.id.filter_apply_button).isEnabled());
    }
}
