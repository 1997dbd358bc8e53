package com.fenratia.mobile.equityawards;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.openOverview;
import static com.fenratia.mobile.equityawards.AwardSummaryTest.waitFor;
import static com.fenratia.mobile.equityawards.EsppTest.follow;
import static com.fenratia.mobile.equityawards.OverviewLinksTest.inRow;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.equityawards.ui.AwardSummaryActivity;
import com.fenratia.mobile.equityawards.ui.CompanyMessageActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/** A pre-IPO company's message, from the overview's company messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class CompanyMessageTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void makeCompanyPreIpo() throws Exception {
        // The JSON object is the server's live state, so the properties added below are in the
        // data the overview then loads.
        JsonObject apple = StandInServer.state().data.getAsJsonObject("EquityAwards").getAsJsonArray("Participants").get(0).getAsJsonObject();
        apple.addProperty("preIpo", true);
        apple.addProperty("companyMessage", "Shares can be sold once the company lists.");
    }

    @Test
    public void preIpoCompanyShowsItsMessage() throws Exception {
        AwardSummaryActivity overview = openOverview();
        View root = overview.getWindow().getDecorView();
        // The message text set in makeCompanyPreIpo picks out the row that is tapped.
        tap(inRow(root, "Shares can be sold once the company lists.", R.id.company_message_row));
        // follow builds the message page from the intent the overview started for it.
        View page = follow(overview, CompanyMessageActivity.class).getWindow().getDecorView();
        assertTrue(waitFor(page, "Apple Inc"));
        assertTrue(waitFor(page, "Shares can be sold once the company lists."));
        assertTrue(waitFor(page, "https://transfer-agent.example/aapl"));
    }
}
