/*
 * Opens the award overview and follows each of its links to where it leads. The company row starts
 * a quote screen. The website line asks for confirmation before a browser view intent is started.
 * The disclosures row opens a page with the footnotes and a web view. Started intents are read
 * from the activity's shadow, or built into activities with follow. inRow is the shared helper
 * that climbs from a row's text to a clickable view inside that same row.
 */
package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.find;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static com.fenratia.mobile.equityawards.EsppTest.await;
import static com.fenratia.mobile.equityawards.EsppTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.DisclosureActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServerRule;

/**
 * The overview's links: a company's stock quote, the plan website, the
 * disclosures and footnotes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class OverviewLinksTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The view with the id in the row that shows the text. */
    static View inRow(View root, String text, int id) throws InterruptedException {
        // Passing the text as the assertion message names the row that never appeared.
        assertTrue(text, waitFor(root, text));
        View row = find(root, text);
        // Climbs from the matched text through its parents until an ancestor contains a view with
        // the id, and that first ancestor is treated as the row. If no ancestor has the id, the
        // climb ends in an exception at the top of the hierarchy.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    @Test
    public void companySymbolOpensItsQuote() throws Exception {
        AwardSummaryActivity overview = openOverview();
        // The click is carried by the clickable section of the company's row, not by the name text
        // itself.
        tap(inRow(overview.getWindow().getDecorView(), "Microsoft Corp", R.id.clickableSection));
        // The quote screen is only started, never built. Its intent is checked for the target
        // class and for the symbol extra.
        Intent quote = shadowOf(overview).getNextStartedActivity();
        assertEquals(QuoteDetailsActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("MSFT", quote.getStringExtra("INTENTKEY_SYMBOL"));
    }

    @Test
    public void websiteLinkOpensTheBrowserOnceConfirmed() throws Exception {
        AwardSummaryActivity overview = openOverview();
        tap(overview.getWindow().getDecorView(), "See all your awards at the Equity Award Center.");
        // The tap only shows a confirmation dialog. No browser intent is started until the
        // dialog's positive button is pressed.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You are leaving the app to go to another website.", shadowOf(alert).getMessage().toString());
        tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        // Draining the main looper lets any work posted by the button finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(overview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://eac.example/", browser.getDataString());
    }

    @Test
    public void footerOpensTheFootnotesAndDisclosure() throws Exception {
        AwardSummaryActivity overview = openOverview();
        View root = overview.getWindow().getDecorView();
        // The disclosures row uses its own clickable section id, which differs from the company
        // row's.
        tap(inRow(root, "Disclosures", R.id.disclosure_clickable_section));
        DisclosureActivity disclosure = follow(overview, DisclosureActivity.class);
        View page = disclosure.getWindow().getDecorView();
        // The footnote carries today's date, so the expected text is built from LocalDate.now in
        // MM/dd/yyyy.
        assertTrue(waitFor(page, "1) Award values are as of " + LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) + " and are based on the latest market price."));
        assertTrue(waitFor(page, "Disclosure reference (equity awards)"));
        // await waits until the web view exists. Its shadow records the last URL the view was
        // asked to load.
        WebView web = (WebView) await(disclosure, R.id.webView);
        assertEquals("https://www.brokerage.example/system/asset?cmsid=EAC-DISC-0001", shadowOf(web).getLastLoadedUrl());
    }
}
