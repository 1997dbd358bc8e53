package com.fenratia.mobile.activity.market;

import static com.fenratia.mobile.activity.market.MarketsTest.openQuote;
import static com.fenratia.mobile.activity.market.MarketsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.marketData.ETFQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.marketData.IndexFundQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.marketData.MutualFundQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.marketData.StockQuoteDetailsTabActivity;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * MKT-7, MKT-9, MKT-10, MKT-11: a symbol looked up from Markets opens the quote of its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class QuoteTest {

    @Before
    public void startServer() throws Exception {
        SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void optionsTabShowsTheChain() throws Exception {
        Intent intent = openQuote("MSFT");
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(stock, "$415.60");
        stock.findViewById(R.id.tabThree).performClick();
        waitFor(stock, "420.00");
    }

    @Test
    public void etfQuoteShowsItsSummary() throws Exception {
        Intent intent = openQuote("SPY");
        assertEquals(ETFQuoteDetailsTabActivity.class.getName(), intent.getComponent().getClassName());
        ETFQuoteDetailsTabActivity etf = Robolectric.buildActivity(ETFQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(etf, "$512.30");
        waitFor(etf, "0.09%");
    }

    @Test
    public void fundQuoteShowsItsSummary() throws Exception {
        Intent intent = openQuote("SWPPX");
        assertEquals(MutualFundQuoteDetailsTabActivity.class.getName(), intent.getComponent().getClassName());
        MutualFundQuoteDetailsTabActivity fund = Robolectric.buildActivity(MutualFundQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(fund, "SWPPX");
    }

    @Test
    public void indexQuoteShowsItsValue() throws Exception {
        Intent intent = openQuote("$SPX");
        assertEquals(IndexFundQuoteDetailsTabActivity.class.getName(), intent.getComponent().getClassName());
        IndexFundQuoteDetailsTabActivity index = Robolectric.buildActivity(IndexFundQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(index, "$5,120.40");
        waitFor(index, "5098.00-5130.00");
    }
}
