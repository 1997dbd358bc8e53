package com.fenratia.mobile.activity.market;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.market.MarketsTest.loggedInMarkets;
import static com.fenratia.mobile.activity.market.MarketsTest.openQuote;
import static com.fenratia.mobile.activity.market.MarketsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;
import com.fenratia.mobile.activity.InteractiveChartsActivity;
import com.fenratia.mobile.activity.marketData.ETFQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.marketData.MarginRequirementsActivity;
import com.fenratia.mobile.activity.marketData.IndexFundQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.marketData.MutualFundQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.marketData.StockOrETFOptionsSummaryTabActivity;
import com.fenratia.mobile.activity.marketData.StockQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.trade.TradeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/**
 * A symbol looked up from Markets opens the quote of its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class QuoteTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void optionsTabShowsTheChain() throws Exception {
        Intent intent = openQuote("MSFT", StockQuoteDetailsTabActivity.class);
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(stock, "$415.60");
        tap(stock.findViewById(R.id.tabThree));
        waitFor(stock, "420.00");
        // MSFT's adjusted root, picked in the root picker, shows its deliverable and its own chain.
        tap(stock.findViewById(R.id.marketData_optionsChains_rootSelector_spinner));
        Finger.tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1); // under MSFT's own root
        waitFor(stock, "MSFT1");
        waitFor(stock, "150 MSFT;");
        waitFor(stock, "$312.50");
        waitFor(stock, "625.00"); // a strike about the deliverable's worth per share, (150 x 415.60 + 312.50) / 100
        // Its lowest call opens its Option Details, priced on that worth: in the money, Delta 1, over MSFT's own quote.
        tap(stock.findViewById(R.id.groupOptionsDataLeft));
        QuoteDetailsActivity router = Robolectric.buildActivity(QuoteDetailsActivity.class, next(stock, QuoteDetailsActivity.class)).setup().get();
        StockOrETFOptionsSummaryTabActivity option = Robolectric.buildActivity(StockOrETFOptionsSummaryTabActivity.class,
                next(router, StockOrETFOptionsSummaryTabActivity.class)).setup().get();
        waitFor(option, "Microsoft Corp");
        TextView contract = option.findViewById(R.id.quoteNameText);
        assertTrue(contract.getText().toString(), contract.getText().toString().matches("MSFT1 .* 610\\.00 C"));
        waitFor(option, "1.0000"); // its Delta: MSFT's own 610 call, far out of the money, has one under 0.01
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for the tabs' lines
    public void etfQuoteShowsItsSummary() throws Exception {
        Intent intent = openQuote("SPY", ETFQuoteDetailsTabActivity.class);
        ETFQuoteDetailsTabActivity etf = Robolectric.buildActivity(ETFQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(etf, "$512.30");
        waitFor(etf, "0.09%");
        waitFor(etf, "512.35 x 900"); // the fund's ask size
        waitFor(etf, "68450000"); // its 10-day average volume
        wholeWords(etf); // "Performance" on one line
        tap(etf.findViewById(R.id.tabTwo)); // Performance: returns from the fund's inception
        waitFor(etf, "01/93");
        standsApart(etf, "NAV"); // the pre-tax table: its label, then each figure, apart from the next
        standsApart(etf, "19.28%");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for the tabs' lines
    public void fundQuoteShowsItsSummary() throws Exception {
        Intent intent = openQuote("ZZIFX", MutualFundQuoteDetailsTabActivity.class);
        MutualFundQuoteDetailsTabActivity fund = Robolectric.buildActivity(MutualFundQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(fund, "ZZIFX");
        ImageView chart = fund.findViewById(R.id.imageChart); // the growth of $10,000
        for (int i = 0; i < 100 && chart.getDrawable() == null; i++) {
            Finger.frames(fund);
            Thread.sleep(50);
        }
        Finger.reach(chart); // shown, not "The chart could not be loaded."
        wholeWords(fund); // "Performance" and "Facts & Fees" on one line each
        tap(fund.findViewById(R.id.tabTwo)); // Performance: returns from the fund's inception
        waitFor(fund, "05/97");
        standsApart(fund, "+24.00%"); // the pre-tax figures stand apart
        tap(fund.findViewById(R.id.tabThree)); // Facts & Fees: the minimums under their column names
        standsApart(fund, "Initial"); // the header over the first figures, apart from "Subsequent"
        standsApart(fund, "Regular Account");
        standsApart(fund, "Contingent Redemption Fee");
        standsApart(fund, "Short-Term Redemption Fee");
        // The fund's own seeded facts: its custodial minimums, and its trading policy.
        ViewGroup custodial = (ViewGroup) MarketsTest.find(fund.getWindow().getDecorView(), "Custodial Account").getParent();
        assertEquals("$100", ((TextView) custodial.findViewById(R.id.mf_facts_minimum_invest_row_init_contrib)).getText().toString());
        assertEquals("$25", ((TextView) custodial.findViewById(R.id.mf_facts_minimum_invest_row_subq_contrib)).getText().toString());
        View policy = MarketsTest.find(fund.getWindow().getDecorView(), "Purchases within 30 days of a sale of this fund may be refused.");
        assertTrue("the policy ends at " + policy.getRight(), policy.getRight() <= ((View) policy.getParent()).getWidth());
        // The user pulls the quote to refresh it: the facts load again, each row listed once.
        View pull = fund.findViewById(R.id.swipe_container);
        Finger.reach(pull);
        org.robolectric.util.ReflectionHelpers.<android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitFor(fund, "Short-Term Redemption Fee");
        MarketsTest.once(fund, "Back-End Load");
        MarketsTest.once(fund, "Short-Term Redemption Fee");
    }

    @Test
    public void indexQuoteShowsItsValue() throws Exception {
        Intent intent = openQuote("$SPX", IndexFundQuoteDetailsTabActivity.class);
        IndexFundQuoteDetailsTabActivity index = Robolectric.buildActivity(IndexFundQuoteDetailsTabActivity.class, intent).setup().get();
        waitFor(index, "$5,120.40");
        waitFor(index, "5098.00-5130.00");
        waitFor(index, "4103.78-5264.85"); // 52-week range
        MarketsTest.once(index, "Disclosure reference 1002 (general)"); // the compliance line
        tap(index.findViewById(R.id.tabTwo)); // an index lists no options
        waitFor(index, "No options are listed for $SPX.");
    }

    /** The news tab lists the symbol's headlines. */
    @Test
    public void newsTabShowsTheSymbolsNews() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$190.25");
        tap(stock.findViewById(R.id.tabTwo));
        waitFor(stock, "Apple shares gain ahead of product event");
        MarketsTest.readableTimes(stock); // the headline's time
    }

    /** The margin row opens the symbol's margin requirement; Important Information below opens the quote's notes. */
    @Test
    public void marginRowShowsTheRequirement() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "Margin Requirements"); // the row shows once the summary has loaded
        standsApart(stock, "Previous Ex-Dividend Date"); // the details table's longest label
        tap(stock.findViewById(R.id.stockSummary_section_marginreqs));
        Intent intent = next(stock, MarginRequirementsActivity.class);
        waitFor(Robolectric.buildActivity(MarginRequirementsActivity.class, intent).setup().get(), "30%");

        // "Important Information" below the summary opens the quote's notes: its compliance reference and its off-page note.
        MarketsTest.tap(stock, "Important Information");
        DisclosuresOffPageDetailsActivity notes = Robolectric.buildActivity(DisclosuresOffPageDetailsActivity.class, next(stock, DisclosuresOffPageDetailsActivity.class)).setup().get();
        waitFor(notes, "Disclosure reference 1037 (quotes)");
        waitFor(notes, "Quotes are for information only and are not an offer to buy or sell any security.");
    }

    /** The quote's trade button opens the trade ticket for the symbol, with its trade quote. */
    @Test
    public void tradeButtonOpensTheTicket() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote(loggedInMarkets(), "AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$190.25");
        tap(stock.findViewById(R.id.tradeButton));
        Intent intent = next(stock, TradeTabActivity.class);
        assertTrue(intent.getExtras().toString(), intent.getExtras().toString().contains("AAPL"));
        // The ticket shows the symbol's trade quote.
        waitFor(Robolectric.buildActivity(TradeTabActivity.class, intent).setup().get(), "+2.15 (1.13%)");
    }

    /** The summary chart opens the full-screen interactive chart. */
    @Test
    public void chartOpensTheInteractiveChart() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$190.25");
        tap(shownChart(stock));
        Intent intent = next(stock, InteractiveChartsActivity.class);
        InteractiveChartsActivity chart = Robolectric.buildActivity(InteractiveChartsActivity.class, intent).setup().get();
        waitFor(chart, "AAPL");
    }

    /** A contract of the chain opens its option quote, whose arrows step to the next strike. */
    @Test
    public void optionQuoteStepsThroughStrikes() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("MSFT", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$415.60");
        tap(stock.findViewById(R.id.tabThree));
        waitFor(stock, "420.00");
        tap(stock.findViewById(R.id.groupOptionsDataLeft));
        QuoteDetailsActivity router = Robolectric.buildActivity(QuoteDetailsActivity.class, next(stock, QuoteDetailsActivity.class)).setup().get();
        Intent intent = next(router, StockOrETFOptionsSummaryTabActivity.class);
        StockOrETFOptionsSummaryTabActivity option = Robolectric.buildActivity(StockOrETFOptionsSummaryTabActivity.class, intent).setup().get();
        waitFor(option, "Microsoft Corp");
        waitFor(option, "-2.40 -0.57%"); // the underlying's change and percentage
        waitFor(option, "0.00 (0.00%)");
        MarketsTest.readableTimes(option); // the option's and the underlying's times
        TextView contract = option.findViewById(R.id.quoteNameText);
        assertTrue(contract.getText().toString(), contract.getText().toString().endsWith(" 400.00 C"));
        // Already the lowest strike: its arrow shows it is disabled as soon as the contract loads.
        assertEquals(R.drawable.btn_word_prev_strike_disabled, shadowOf(((ImageView) option.findViewById(R.id.prevStrikePriceButton))
                .getDrawable().getCurrent()).getCreatedFromResId());
        tap(option.findViewById(R.id.nextStrikePriceButton));
        assertTrue(contract.getText().toString(), contract.getText().toString().endsWith(" 405.00 C"));

        // Its details table shows the contract's figures: its Greeks, and a volume of its own.
        TextView delta = ((ViewGroup) MarketsTest.find(option.getWindow().getDecorView(), "Delta").getParent())
                .findViewById(R.id.quote_details_table_item2_value);
        assertTrue("Delta shows \"" + delta.getText() + "\"", delta.getText().toString().matches("\\d+\\.\\d{4}"));
        waitFor(option, "652"); // the 405 call's volume, from MSFT's
        tap(option.findViewById(R.id.prevStrikePriceButton));
        waitFor(option, "494"); // the 400 call's, farther from the money
        // The Option Details table: each column's longest label stands apart from its value.
        standsApart(option, "52-Week High");
        standsApart(option, "Theoretical Value");
    }

    /** A logged-in user's stock summary shows the equity rating, whose report downloads. */
    @Test
    public void ratingDownloadsItsReport() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote(loggedInMarkets(), "AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$190.25");
        waitFor(stock, "29.63");
        assertEquals("A", ((TextView) stock.findViewById(R.id.widget_marketdata_serwidget_txtSer)).getText().toString());
        tap(stock.findViewById(R.id.equityClickable));
        java.io.File report = new java.io.File(stock.getCacheDir(), "SERReport.pdf");
        for (int i = 0; i < 100 && !(report.exists() && read(report).contains("AAPL is rated A")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(read(report), read(report).contains("AAPL is rated A"));
    }

    /** The summary's chart, once it has loaded and shows. */
    public static View shownChart(Activity quote) throws InterruptedException {
        View chart = quote.findViewById(R.id.quoteDetailsChart);
        for (int i = 0; i < 100 && !chart.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return chart;
    }

    /** The label shows on screen, and its value's cell begins only past the label's right edge. */
    public static void standsApart(Activity quote, String label) throws InterruptedException {
        waitFor(quote, label);
        View shown = MarketsTest.find(quote.getWindow().getDecorView(), label);
        Finger.reach(shown);
        android.view.ViewGroup row = (android.view.ViewGroup) shown.getParent();
        View value = row.getChildAt(row.indexOfChild(shown) + 1);
        assertTrue(label + " ends at " + shown.getRight() + ", its value begins at " + value.getLeft(),
                shown.getRight() < value.getLeft());
    }

    /** Each tab the quote shows has its title on one line: no word broken. */
    static void wholeWords(Activity quote) {
        for (int id : new int[] {R.id.tabOne, R.id.tabTwo, R.id.tabThree}) {
            TextView tab = quote.findViewById(id);
            if (tab.getVisibility() == View.VISIBLE) {
                Finger.reach(tab);
                assertEquals(tab.getText() + " takes " + tab.getLineCount() + " lines", 1, tab.getLineCount());
            }
        }
    }

    static String read(java.io.File file) throws java.io.IOException {
        return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
