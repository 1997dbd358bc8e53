package com.fenratia.mobile.activity.remotedeposit;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.chooseAccount;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.drawer;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.billpay.RealTabHost;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.di.InjectorProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/** Deposit a check to the brokerage account: amount, front and back, review, submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class RdcDepositTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Launch, choose brokerage: the deposit home on its Deposit tab. */
    static ActivityController<RdcHomeActivity> openHome(int button) throws InterruptedException {
        // Reports a camera to the package manager before any screen starts, for the screens that
        // query that feature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity summary = logIn("demo", "demo1234");
        RdcLaunchActivity launch = Robolectric.buildActivity(RdcLaunchActivity.class,
                drawer(summary, R.string.navigation_item_label_depositCheck, RdcLaunchActivity.class)).setup().get();
        RdcSelectEntityActivity select = Robolectric.buildActivity(RdcSelectEntityActivity.class, next(launch, RdcSelectEntityActivity.class)).setup().get();
        // The button passed in chooses the entity; every test here passes the brokerage button.
        tap(select.findViewById(button));
        // Returns the controller rather than the activity, so callers can drive the lifecycle.
        ActivityController<RdcHomeActivity> home = Robolectric.buildActivity(RdcHomeActivity.class, next(select, RdcHomeActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Taps a side: the instructions open first. The camera is a device, so the picture it would take is put
     * where the capture screen puts it (the supporting image), and the preview that screen opens confirms it.
     */
    static void capture(RdcHomeActivity home, View side, int captureMode) throws InterruptedException {
        tap(side.findViewById(R.id.rdc_btn));
        Intent instructions = next(home, RdcCaptureInstructionsActivity.class);
        RdcCaptureInstructionsActivity tips = Robolectric.buildActivity(RdcCaptureInstructionsActivity.class, instructions).setup().get();
        // The first instructions page shows the endorsement text, with Next but no Done.
        assertTrue(shows(tips.getWindow().getDecorView(), tips.getString(R.string.rdc_capture_endorsement_text)));
        assertFalse(tips.findViewById(R.id.rdc_capture_instructions_done_btn).isShown());
        tap(tips.findViewById(R.id.rdc_capture_instructions_next_btn));
        // The instructions hand the capture mode back as their result; the default of 0 would fail
        // for modes 3 and 4.
        assertEquals(captureMode, shadowOf(tips).getResultIntent().getIntExtra("captureMode", 0));
        // The mode is written into the picture's bytes, so the front (3) and back (4) images
        // differ.
        byte[] picture = new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) captureMode, (byte) 0xFF, (byte) 0xD9};
        ((InjectorProvider) home).getInjector().getInstance(CheckImageData.class).setSupportingImage(picture);
        // The preview screen is opened directly with the same capture mode that the instructions
        // returned.
        Intent preview = new Intent(home, RdcCapturePreviewActivity.class).putExtra("captureMode", captureMode).putExtra("mode", 3);
        RdcCapturePreviewActivity confirm = Robolectric.buildActivity(RdcCapturePreviewActivity.class, preview).setup().get();
        tap(confirm.findViewById(R.id.rdc_capture_preview_useImage_btn));
        // Using the image finishes the preview screen.
        assertTrue(confirm.isFinishing());
    }

    /**
     * Walks one whole deposit and checks the review screen, the confirmation screen, the server's
     * record and the status tab.
     */
    @Test
    public void depositsACheckToBrokerage() throws Exception {
        ActivityController<RdcHomeActivity> controller = openHome(R.id.rdc_selectEntity_brokerage_btn);
        RdcHomeActivity home = controller.get();
        chooseAccount(home, "Individual Brokerage");
        View amountSection = home.findViewById(R.id.rdc_deposit_amount_contri_combo);
        // Typed digits are read as cents: "12500" becomes $125.00 on the review screen and 125.00
        // on the server.
        Finger.type(amountSection.findViewById(R.id.rdc_deposit_amount), "12500");
        View review = home.findViewById(R.id.rdc_deposit_review_btn);
        // With an amount but no images yet, Review stays off.
        assertFalse(review.isEnabled());
        capture(home, home.findViewById(R.id.front_btn), 3);
        capture(home, home.findViewById(R.id.back_btn), 4);
        // The images were set without the home screen receiving any result, so Review is checked
        // only after a pause and resume.
        controller.pause().resume();
        assertTrue(review.isEnabled());
        tap(review);
        // The review intent is kept for the receiveResult call further down, which needs it.
        Intent reviewIntent = next(home, RdcReviewDepositActivity.class);
        RdcReviewDepositActivity reviewScreen = Robolectric.buildActivity(RdcReviewDepositActivity.class, reviewIntent).setup().get();
        assertTrue(shows(reviewScreen.getWindow().getDecorView(), "$125.00"));
        assertTrue(shows(reviewScreen.getWindow().getDecorView(), "xxxx-x222")); // masked, as the deposit tab shows it
        assertFalse(reviewScreen.findViewById(R.id.front_btn).findViewById(R.id.rdc_btn).isShown()); // a photo, not "Take Photo"
        tap(reviewScreen.findViewById(R.id.rdc_review_btn_deposit));
        RdcDepositConfirmationActivity confirmation = Robolectric.buildActivity(RdcDepositConfirmationActivity.class, next(reviewScreen, RdcDepositConfirmationActivity.class)).setup().get();
        // The newest deposit is taken to be the last element of the server's list.
        JsonArray deposits = StandInServer.state().list("Deposits");
        JsonObject kept = deposits.get(deposits.size() - 1).getAsJsonObject();
        // The confirmation shows the reference number that the server issued for this deposit.
        assertTrue(shows(confirmation.getWindow().getDecorView(), kept.get("Irn").getAsString()));
        assertTrue(shows(confirmation.getWindow().getDecorView(), "xxxx-x222"));
        // The masked account shown earlier must map to this full account id on the server.
        assertEquals("11112222", kept.get("AccountId").getAsString());
        assertEquals("125.00", kept.get("Amount").getAsString());
        TextView note = confirmation.findViewById(R.id.widget_common_disclosures_brokerageDisclaimer);
        Finger.reach(note); // the brokerage deposit's note, the page's last line
        assertTrue(note.getText().toString().startsWith("Checks deposited to a brokerage account"));
        // "Deposit status": the result goes back past the review (forwarded) to the deposit tab, which opens the status tab.
        tap(confirmation.findViewById(R.id.rdc_deposit_confirmation_btn_depositStatus));
        // Delivers the confirmation's result code and data to the home screen as the result of the
        // review request, as the forwarded result would arrive.
        shadowOf(home).receiveResult(reviewIntent, shadowOf(confirmation).getResultCode(), shadowOf(confirmation).getResultIntent());
        // The home screen answers that result by starting itself again on the status tab.
        RdcHomeActivity status = Robolectric.buildActivity(RdcHomeActivity.class, next(home, RdcHomeActivity.class)).setup().get();
        waitFor(status, kept.get("Irn").getAsString()); // the new deposit heads the list
    }

    /** An amount over the remaining limit (seed: $5,000.00) gets its error; Review waits for both images. */
    @Test
    public void amountOverTheLimitAndAMissingImageKeepReviewOff() throws Exception {
        ActivityController<RdcHomeActivity> controller = openHome(R.id.rdc_selectEntity_brokerage_btn);
        RdcHomeActivity home = controller.get();
        chooseAccount(home, "Individual Brokerage");
        View amountSection = home.findViewById(R.id.rdc_deposit_amount_contri_combo);
        EditText amount = (EditText) amountSection.findViewById(R.id.rdc_deposit_amount);
        // The seeded remaining limit is shown beside the amount.
        assertTrue(shows(amountSection, "Deposit limit: $5,000.00"));
        // "600000" is $6,000.00, over the $5,000.00 limit, so the error shows.
        Finger.type(amount, "600000");
        assertTrue(shows(amountSection, home.getString(R.string.rdc_deposit_amount_error_text)));
        // "5000" is $50.00, under the limit, so the error goes away.
        Finger.type(amount, "5000");
        assertFalse(shows(amountSection, home.getString(R.string.rdc_deposit_amount_error_text)));
        // Only the front image is put in place.
        capture(home, home.findViewById(R.id.front_btn), 3);
        controller.pause().resume();
        assertFalse(home.findViewById(R.id.rdc_deposit_review_btn).isEnabled()); // the back is still missing
    }

    /** The account chosen before the app was put away is chosen still when the screen is rebuilt, and a check can be photographed. */
    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class}) // a TabHost whose tabs can be tapped
    public void aChosenAccountKeepsCaptureOnWhenTheScreenIsRebuilt() throws Exception {
        ActivityController<RdcHomeActivity> controller = openHome(R.id.rdc_selectEntity_brokerage_btn);
        RdcHomeActivity home = controller.get();
        chooseAccount(home, "Individual Brokerage");
        // RealTabHost lets these tab views be tapped.
        TabWidget tabs = ((TabHost) home.findViewById(android.R.id.tabhost)).getTabWidget();
        // Goes to the second tab and back to the first, so the saved state comes from a deposit
        // tab that has already been left and shown again.
        tap(tabs.getChildTabViewAt(1));
        tap(tabs.getChildTabViewAt(0));
        Bundle saved = new Bundle();
        // Takes the screen through a full teardown, saving its state on the way, as when the app
        // is put away and its process ends.
        controller.pause().saveInstanceState(saved).stop().destroy();
        // Rebuilds the screen from the same intent and the saved bundle.
        RdcHomeActivity rebuilt = Robolectric.buildActivity(RdcHomeActivity.class, home.getIntent()).setup(saved).get();
        // The masked account number shows that the chosen account was restored.
        assertTrue(shows(rebuilt.getWindow().getDecorView(), "xxxx-x222"));
        // The checks inside capture prove that taking a photo still works on the rebuilt screen.
        capture(rebuilt, rebuilt.findViewById(R.id.front_btn), 3);
    }
}
