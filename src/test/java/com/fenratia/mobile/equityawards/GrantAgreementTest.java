/*
 * Drives the equity-award screens under Robolectric against the server held by StandInServerRule.
 * Tapping a grant's status on the award details screen leads either to the agreement screen or to
 * the grant details screen. Each hop takes the intent the current activity started and builds the
 * next activity from it, then polls with waitFor until the loaded text shows. status reads the
 * server's own state, so the acceptance test checks what the server holds and not only what the
 * screen says. download is shared by both tests and must finish before the view, accept and reject
 * buttons are checked.
 */
package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.equityawards.AwardDetailsTest.openDetails;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.shown;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardDetailsActivity;
import com.fenratia.mobile.equityawards.ui.GrantAgreementActivity;
import com.fenratia.mobile.equityawards.ui.GrantDetailsActivity;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/** A pending grant's agreement is viewed and accepted; the server then holds it accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class GrantAgreementTest {

    /**
     * JUnit creates this rule anew for each test and applies it around that test.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The grant status that the server now holds for the award. */
    static String status(String awardId) {
        // Scans EquityAwards.Awards in the server's current state and matches on awardId. An award
        // that has no awardId or grantStatus field makes getAsString throw rather than being
        // skipped.
        for (JsonElement award : StandInServer.state().data.getAsJsonObject("EquityAwards").getAsJsonArray("Awards")) {
            if (awardId.equals(award.getAsJsonObject().get("awardId").getAsString())) {
                return award.getAsJsonObject().get("grantStatus").getAsString();
            }
        }
        // Null when no award has the id. The polling loop in pendingGrantIsAccepted treats null as
        // not yet accepted.
        return null;
    }

    @Test
    public void pendingGrantIsAccepted() throws Exception {
        AwardDetailsActivity details = openDetails();
        // Tapping the "Pending" status text routes to the agreement screen. The other test taps
        // "Accepted" and reaches GrantDetailsActivity instead.
        tap(details.getWindow().getDecorView(), "Pending");
        // next only yields the started intent. The activity still has to be built and set up here
        // so that it runs and loads its data.
        Intent intent = next(details, GrantAgreementActivity.class);
        GrantAgreementActivity agreement = Robolectric.buildActivity(GrantAgreementActivity.class, intent).setup().get();
        View root = agreement.getWindow().getDecorView();
        // Waiting for the award id means the agreement data has loaded before its row is touched.
        assertTrue(waitFor(root, "RSU-2002"));
        download(root);
        // Accept and Reject are offered once the agreement has been viewed.
        assertNull(shown(root, R.id.grant_accept_btn));
        assertNull(shown(root, R.id.grant_reject_btn));
        tap(shown(root, R.id.grant_view_btn));
        // Acceptance reaches the server asynchronously, so the loop below polls the server state
        // instead of asserting at once.
        tap(shown(root, R.id.grant_accept_btn));
        // At most 100 rounds, each draining the main looper and then sleeping 50 ms, which is
        // about five seconds of sleep in all. The loop stops as soon as the server reports
        // Accepted.
        for (int i = 0; i < 100 && !"Accepted".equals(status("RSU-2002")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // If the deadline passed without acceptance, the test fails here and not inside the loop.
        assertEquals("Accepted", status("RSU-2002"));
        // The units have no award price.
        assertTrue(waitFor(root, "Accepted 80 Restricted Stock Units at an award price of " + agreement.getString(R.string.missing_data_dash) + ". Award ID: RSU-2002"));
    }

    /** Downloads the agreement and waits until its row offers View. */
    static void download(View root) throws InterruptedException {
        // The loop below accepts the view button only once it has a click listener, not merely
        // once it is shown.
        tap(shown(root, R.id.grant_download_action));
        View view = null;
        // Same 100 × 50 ms budget as the status poll. If the budget runs out, the method still
        // returns, and the caller's next tap or assertion is what fails.
        for (int i = 0; i < 100 && (view == null || !view.hasOnClickListeners()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            view = shown(root, R.id.grant_view_btn); // the row flips to View once the file is there
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the row's change animation ends
    }

    @Test
    public void acceptedGrantShowsItsDetails() throws Exception {
        AwardDetailsActivity details = openDetails();
        // The "Accepted" status routes to the grant details screen, not to the agreement.
        tap(details.getWindow().getDecorView(), "Accepted");
        Intent intent = next(details, GrantDetailsActivity.class);
        GrantDetailsActivity grant = Robolectric.buildActivity(GrantDetailsActivity.class, intent).setup().get();
        View root = grant.getWindow().getDecorView();
        assertTrue(waitFor(root, "SO-1001"));
        assertTrue(waitFor(root, "AAPL"));
        assertTrue(waitFor(root, "NQ"));
        // Built from today, so the expected text moves with the clock. The date is moved to the
        // 15th of the current month first, then back 21 months, and formatted MM/dd/yyyy.
        String granted = LocalDate.now().withDayOfMonth(15).minusMonths(21).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        assertEquals(granted, ((TextView) shown(root, R.id.date_value)).getText().toString());
        // The PDF link opens the agreement from this screen, and EsppTest.follow builds that
        // activity from the started intent.
        tap(EsppTest.await(grant, R.id.grant_pdf_link));
        GrantAgreementActivity agreement = EsppTest.follow(grant, GrantAgreementActivity.class);
        // The default passed here is true, so the assertion also fails if the extra is missing,
        // not only if it is set to true.
        assertFalse(agreement.getIntent().getBooleanExtra("ACTIONS_ENABLED", true));
        View page = agreement.getWindow().getDecorView();
        assertTrue(waitFor(page, "SO-1001"));
        // A read-only agreement is viewed, never accepted or rejected.
        download(page);
        // Checked after download so that the row has reached its final state before the buttons
        // are looked for.
        assertNull(shown(page, R.id.grant_accept_btn));
        assertNull(shown(page, R.id.grant_reject_btn));
    }
}
