/*
 * Logs in, opens Markets from the drawer and a stock quote from Markets, then taps the equity
 * rating and checks both the downloaded report in the cache directory and the dialog that follows
 * the progress dialog. The waits poll the main looper with 50 ms sleeps for up to 100 rounds
 * (about five seconds each), because the quote details and the download finish while the test
 * runs.
 */
package com.fenratia.mobile.activity.navigation;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.market.MarketsTest.openQuote;
import static com.fenratia.mobile.activity.market.MarketsTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.marketData.StockQuoteDetailsTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServerRule;

/**
 * A logged-in customer taps a stock's equity rating; the report downloads with a progress
 * dialog into the app's cache and the app offers to open it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class FileDownloadTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void equityRatingReportDownloads() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_quote, QuoteActivity.class)).setup().get();
        waitFor(markets, "S&P 500 Index");
        // Clears earlier starts, so openQuote returns the quote screen's intent and not the
        // Markets start.
        shadowOf(markets).clearNextStartedActivities();
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote(markets, "MSFT", StockQuoteDetailsTabActivity.class)).setup().get();
        // The price appearing shows the quote has loaded before the rating view is looked up.
        waitFor(stock, "$415.60");
        View rating = stock.findViewById(R.id.equityClickable);
        // The rating gets its click listener only after the details arrive; the loop stops as soon
        // as one is attached, or after 100 rounds.
        for (int i = 0; i < 100 && !rating.hasOnClickListeners(); i++) { // the summary's details have loaded
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Records the latest dialog before the tap, so the loop can tell a newly shown dialog from
        // an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(rating);

        Dialog offer = before; // the progress dialog, then the offer to open the report
        // The loop runs while the latest dialog is still the old one or is the progress dialog; it
        // ends once any newer, non-progress dialog appears, or after 100 rounds.
        for (int i = 0; i < 100 && (offer == before || offer instanceof android.app.ProgressDialog); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            offer = ShadowDialog.getLatestDialog();
        }
        // The report is expected under this fixed name in the activity's cache directory;
        // readAllBytes throws if the file is not there.
        File report = new File(stock.getCacheDir(), "SERReport.pdf");
        // The bytes are decoded as UTF-8 and searched for the rating line.
        assertTrue(new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8).contains("MSFT is rated B"));
        // offer is the last dialog seen by the loop; it must still be on screen.
        assertTrue(offer.isShowing());
    }
}
