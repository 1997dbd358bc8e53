package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.ESPPChangeEnrollmentActivity;
import com.fenratia.mobile.equityawards.ui.ESPPCurrentEnrollmentActivity;
import com.fenratia.mobile.equityawards.ui.ESPPEnrollmentActivity;
import com.fenratia.mobile.equityawards.ui.ESPPManagementActivity;
import com.fenratia.mobile.equityawards.ui.ESPPWithdrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StandInServer;
import server.State;
import server.StandInServerRule;

/**
 * The overview's ESPP section opens the enrolment management, and the enrolment steps go on from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class EsppTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Overview, then its ESPP section: the enrolment management. */
    static ESPPManagementActivity openManagement() throws InterruptedException {
        return manage().get();
    }

    /**
     * Returns the controller rather than the activity, so a test can later hand the same
     * management screen a new intent.
     */
    static ActivityController<ESPPManagementActivity> manage() throws InterruptedException {
        AwardSummaryActivity overview = openOverview();
        // This tap is the text overload: it waits for the text, scrolling lists to it, then taps
        // the nearest clickable ancestor.
        tap(overview.getWindow().getDecorView(), "ESPP Enrollment");
        Intent intent = next(overview, ESPPManagementActivity.class);
        return Robolectric.buildActivity(ESPPManagementActivity.class, intent).setup();
    }

    @Test
    public void managementListsThePlansAndPeriods() throws Exception {
        View root = openManagement().getWindow().getDecorView();
        assertTrue(waitFor(root, "Apple Employee Stock Purchase Plan"));
        assertTrue(waitFor(root, "5%"));
        assertTrue(waitFor(root, "01/01/2027 - 06/30/2027"));
    }

    /** The purchase period that the server now holds. */
    static JsonObject period(int ppId) {
        // Takes the first participant, its first plan and that plan's first offering period, so it
        // needs the enrolled plan first with at least one offering period; the test that moves an
        // empty plan to the front never calls it.
        JsonObject plan = StandInServer.state().data.getAsJsonObject("EquityAwards").getAsJsonArray("EsppParticipants").get(0)
                .getAsJsonObject().getAsJsonArray("esppPlans").get(0).getAsJsonObject();
        for (JsonElement pp : plan.getAsJsonArray("esppOfferingPeriods").get(0).getAsJsonObject().getAsJsonArray("esppPurchasePeriods")) {
            // Ids are compared as ints, e.g. 302 for the period the enrolment test fills and 301
            // for the one already enrolled.
            if (pp.getAsJsonObject().get("ppId").getAsInt() == ppId) {
                return pp.getAsJsonObject();
            }
        }
        // No purchase period has the id.
        return null;
    }

    /** Idles until the server holds the value under the key of the period. */
    static String held(int ppId, String key, String value) throws InterruptedException {
        // String.valueOf turns a missing value into the text "null", which no expected value
        // equals, so the loop keeps polling instead of throwing.
        for (int i = 0; i < 100 && !value.equals(String.valueOf(State.str(period(ppId), key))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Reads once more after the last round, so on a timeout the caller's assertEquals reports
        // the value actually held.
        return State.str(period(ppId), key);
    }

    /** Idles until the view with the id is shown under the activity, then returns it. */
    static View await(Activity activity, int id) throws InterruptedException {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            view = scrolledTo(activity.getWindow().getDecorView(), id);
        }
        // A view that never appears fails the test here, so callers never receive null.
        assertTrue(view != null);
        return view;
    }

    /** The shown view with the id once a list under the view is scrolled to its row, or null. */
    static View scrolledTo(View view, int id) {
        // The whole subtree is searched without scrolling first; lists are only scrolled when
        // nothing is shown yet.
        View found = shown(view, id);
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child instanceof RecyclerView && child.isShown()) {
                RecyclerView list = (RecyclerView) child;
                for (int row = 0; found == null && list.getAdapter() != null && row < list.getAdapter().getItemCount(); row++) {
                    list.scrollToPosition(row);
                    // Idling after each scroll lets the list bind that row before it is searched.
                    shadowOf(Looper.getMainLooper()).idle();
                    found = shown(list, id);
                }
            } else {
                // Other children are searched the same way, so lists nested at any depth are
                // reached.
                found = scrolledTo(child, id);
            }
        }
        return found;
    }

    /**
     * Builds the activity that from started for to, brought through setup with that intent.
     */
    static <T extends Activity> T follow(Activity from, Class<T> to) throws InterruptedException {
        return Robolectric.buildActivity(to, next(from, to)).setup().get();
    }

    /** Management, then the enrolled period's row: its current enrolment. */
    static ESPPCurrentEnrollmentActivity openCurrent() throws InterruptedException {
        ESPPManagementActivity management = openManagement();
        // The enrolled period's row is the first shown view with this id, scrolled to if needed.
        tap(await(management, R.id.clickableSection));
        return follow(management, ESPPCurrentEnrollmentActivity.class);
    }

    /** Types the contribution into the form's field. */
    static void type(Activity activity, String value) throws InterruptedException {
        Finger.type(await(activity, R.id.editText), value);
    }

    @Test
    public void enrolInThreeSteps() throws Exception {
        ESPPManagementActivity management = openManagement();
        tap(await(management, R.id.startEnrollment));
        ESPPEnrollmentActivity enrol = follow(management, ESPPEnrollmentActivity.class);
        // 4 is inside the percent range, so the form offers Review.
        type(enrol, "4");
        assertEquals("Review", ((Button) await(enrol, R.id.review)).getText().toString());
        assertNull(scrolledTo(enrol.getWindow().getDecorView(), R.id.submit)); // the change form's buttons stay hidden
        tap(await(enrol, R.id.review));
        View accept = await(enrol, R.id.acceptButton);
        // Accept stays disabled until the check box below is ticked.
        assertFalse(accept.isEnabled());
        assertTrue(waitFor(enrol.getWindow().getDecorView(), "I, Pat Example, elect to contribute 4% of my pay."));
        tap(await(enrol, R.id.checkBox));
        tap(await(enrol, R.id.acceptButton));
        // Waits for the saved election on period 302 before the status is read on the next line.
        assertEquals("4%", held(302, "electionPercentage", "4%"));
        assertEquals("E", State.str(period(302), "partStatCd"));
        tap(await(enrol, R.id.doneButton));
        // Done closes the enrolment screen.
        assertTrue(enrol.isFinishing());
    }

    @Test
    public void contributionOutsideTheOfferingsRulesIsRefused() throws Exception {
        ESPPManagementActivity management = openManagement();
        tap(await(management, R.id.startEnrollment));
        ESPPEnrollmentActivity enrol = follow(management, ESPPEnrollmentActivity.class);
        View root = enrol.getWindow().getDecorView();
        // 16 is one above the 15% ceiling the message states.
        type(enrol, "16");
        tap(await(enrol, R.id.review));
        assertTrue(waitFor(root, "Enter a value from 1% to 15% in increments of 1%."));
        // Switches the form from a percentage to an amount.
        tap(await(enrol, R.id.choice_amount));
        // 25.5 lies between $10.00 and $1,000.00 but is not a whole step of $1.00, so the
        // increment rule refuses it.
        type(enrol, "25.5");
        tap(await(enrol, R.id.review));
        assertTrue(waitFor(root, "Enter a value from $10.00 to $1,000.00 in increments of $1.00."));
        // Neither refused review reached the server, so period 302 still has no status.
        assertEquals(null, State.str(period(302), "partStatCd"));
    }

    @Test
    public void currentEnrolmentShowsTheContribution() throws Exception {
        View root = openCurrent().getWindow().getDecorView();
        assertTrue(waitFor(root, "5%"));
        assertTrue(waitFor(root, "07/01/2026 - 12/31/2026"));
    }

    @Test
    public void contributionIsChanged() throws Exception {
        ESPPManagementActivity management = openManagement();
        tap(await(management, R.id.clickableSection));
        // The controller is kept so the same screen can be recreated and given the intent the
        // change form sends back.
        ActivityController<ESPPCurrentEnrollmentActivity> current = Robolectric.buildActivity(ESPPCurrentEnrollmentActivity.class, next(management, ESPPCurrentEnrollmentActivity.class)).setup();
        tap(await(current.get(), R.id.curr_enroll_change_btn));
        ESPPChangeEnrollmentActivity change = follow(current.get(), ESPPChangeEnrollmentActivity.class);
        type(change, "7");
        tap(await(change, R.id.submit));
        // Period 301 is the enrolled one, whose election moves from 5% to 7%.
        assertEquals("7%", held(301, "electionPercentage", "7%"));
        // The current enrolment, recreated meanwhile, takes the changed period back.
        current.recreate().newIntent(next(change, ESPPCurrentEnrollmentActivity.class));
        assertTrue(waitFor(current.get().getWindow().getDecorView(), "7%"));
    }

    @Test
    public void changeTheServerRefusesShowsItsMessage() throws Exception {
        ESPPCurrentEnrollmentActivity current = openCurrent();
        tap(await(current, R.id.curr_enroll_change_btn));
        ESPPChangeEnrollmentActivity change = follow(current, ESPPChangeEnrollmentActivity.class);
        // Disabled only after the change form is open, so the form shows as usual and the server
        // refuses the submit.
        period(301).addProperty("enableChange", false);
        type(change, "7");
        tap(await(change, R.id.submit));
        String refusal = "Your contribution cannot be changed for this purchase period.";
        // Polls until the latest dialog shows the refusal, at most 100 rounds.
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null
                || !shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refusal)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refusal));
        // The refused change leaves the earlier 5% on the server.
        assertEquals("5%", State.str(period(301), "electionPercentage"));
    }

    @Test
    public void withdrawIsSubmittedOnlyOnceAgreed() throws Exception {
        // manage keeps the controller so the intent that Done starts can reach this same
        // management screen.
        ActivityController<ESPPManagementActivity> management = manage();
        tap(await(management.get(), R.id.clickableSection));
        ESPPCurrentEnrollmentActivity current = follow(management.get(), ESPPCurrentEnrollmentActivity.class);
        tap(await(current, R.id.curr_enroll_withdraw_btn));
        ESPPWithdrawActivity withdraw = follow(current, ESPPWithdrawActivity.class);
        // Submit stays disabled until the agreement box is ticked.
        assertFalse(await(withdraw, R.id.withdraw_submit_btn).isEnabled());
        tap(await(withdraw, R.id.withdraw_agreement_checkbox));
        tap(await(withdraw, R.id.withdraw_submit_btn));
        assertEquals("W", held(301, "partStatCd", "W"));
        // The text overload finds Done and taps its clickable ancestor.
        tap(withdraw.getWindow().getDecorView(), "Done");
        // newIntent hands the existing management screen the intent the withdraw screen started,
        // instead of building a new one.
        management.newIntent(next(withdraw, ESPPManagementActivity.class));
        View root = management.get().getWindow().getDecorView();
        assertTrue(waitFor(root, "Withdrawn"));
    }

    @Test
    public void withdrawnPeriodShowsBelowAPlanWithoutPeriods() throws Exception {
        JsonArray plans = StandInServer.state().data.getAsJsonObject("EquityAwards").getAsJsonArray("EsppParticipants").get(0)
                .getAsJsonObject().getAsJsonArray("esppPlans");
        // A plan with no offering periods, ahead of the enrolled plan.
        JsonObject closed = new JsonObject();
        closed.addProperty("planId", "ESPP-0");
        closed.add("esppOfferingPeriods", new JsonArray());
        // set returns the plan it replaces, and add appends it, so the array becomes the empty
        // plan followed by the original one.
        plans.add(plans.set(0, closed)); // the closed plan's row comes first
        ActivityController<ESPPManagementActivity> management = manage();
        tap(await(management.get(), R.id.clickableSection));
        ESPPCurrentEnrollmentActivity current = follow(management.get(), ESPPCurrentEnrollmentActivity.class);
        tap(await(current, R.id.curr_enroll_withdraw_btn));
        ESPPWithdrawActivity withdraw = follow(current, ESPPWithdrawActivity.class);
        tap(await(withdraw, R.id.withdraw_agreement_checkbox));
        tap(await(withdraw, R.id.withdraw_submit_btn));
        tap(withdraw.getWindow().getDecorView(), "Done");
        management.newIntent(next(withdraw, ESPPManagementActivity.class));
        // The withdrawn period still shows with the empty plan's row above it.
        assertTrue(waitFor(management.get().getWindow().getDecorView(), "Withdrawn"));
    }
}
