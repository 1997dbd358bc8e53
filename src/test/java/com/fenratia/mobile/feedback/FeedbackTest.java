/*
 * Logs in through LoginTest, finds the drawer's Feedback row by its title, and taps through the
 * dialog it opens to the feedback form. It then checks the URL that the form's web view loaded. A
 * second test places an order through EquityOrderTest. It then looks through every dialog recorded
 * during the test for one still showing with a visible rate button.
 */
package com.fenratia.mobile.feedback;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.drawer.MenuItem2;
import com.fenratia.mobile.activity.trade.EquityOrderTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/**
 * The drawer's Feedback row offers to rate the app or give feedback; feedback opens the
 * form at the address of the customer's log-in reply. A placed trade brings the prompt to rate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class FeedbackTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void feedbackRowOpensTheFeedbackForm() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the intents started during log-in so that none of them can be mistaken for the
        // feedback form's.
        shadowOf(summary).clearNextStartedActivities();
        ListView menu = (ListView) summary.findViewById(R.id.menuList);
        // The loop starts at row 1, so the first row is never considered. Rows are matched by
        // title id rather than by position, and the drawer is opened before each matching tap.
        for (int row = 1; row < menu.getCount(); row++) {
            if (((MenuItem2) menu.getItemAtPosition(row)).getTitleId() == R.string.navigation_item_label_feedback) {
                DrawerTest.openDrawer(summary);
                Finger.tapRow(menu, row);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog picks the most recently shown dialog, here the one opened by the
        // Feedback row.
        Dialog prompt = ShadowDialog.getLatestDialog();
        tap(prompt.findViewById(R.id.apprater_provide_feedback));

        Intent form = LoginTest.next(summary, FeedbackFormWebViewActivity.class);
        Activity page = Robolectric.buildActivity(FeedbackFormWebViewActivity.class, form).setup().get();
        // Draining the looper after setup lets the page start its load before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.example/rapp-7.3/feedback",
                shadowOf((WebView) page.findViewById(R.id.feedbackFormWebView)).getLastLoadedUrl());
    }

    /** A placed trade fires the trigger the configuration names, and the log-in reply's buckets let the prompt show. */
    @Test
    public void placedTradeBringsTheRatingPrompt() throws Exception {
        EquityOrderTest.placeLimitOrder("MSFT", "3", "400");
        boolean prompted = false;
        // One showing dialog with a visible rate button is enough. The |= keeps prompted true once
        // such a dialog has been found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View rate = dialog.findViewById(R.id.apprater_rate_app);
            prompted |= dialog.isShowing() && rate != null && rate.isShown();
        }
        assertTrue(prompted);
    }
}
