package com.fenratia.mobile.activity;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.market.MarketsTest.openQuote;
import static com.fenratia.mobile.activity.market.MarketsTest.tap;
import static com.fenratia.mobile.activity.market.MarketsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.marketData.StockQuoteDetailsTabActivity;
import com.fenratia.mobile.chart.QuoteMasterChart;
import com.fenratia.mobile.chart.WilliamsPercentRChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/** A stock quote's chart opens the interactive chart, which adds a symbol found by symbol search as a comparison. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class InteractiveChartTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void comparisonFoundBySymbolSearchIsCharted() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("MSFT", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$415.60");
        tap(com.fenratia.mobile.activity.market.QuoteTest.shownChart(stock));
        Intent chartIntent = LoginTest.next(stock, InteractiveChartsActivity.class);
        InteractiveChartsActivity chart = Robolectric.buildActivity(InteractiveChartsActivity.class, chartIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Button compare = (Button) chart.findViewById(R.id.comparisons_button);
        assertEquals("Compare", compare.getText().toString()); // the button shows its word
        tap(compare);
        shadowOf(Looper.getMainLooper()).idle();
        Finger.touchAt(chart.findViewById(R.id.chart_styles_button)); // where the style button lies, under the list
        assertTrue(LoginTest.shows(chart.getWindow().getDecorView(), "Enter Symbol")); // the list stays open
        RecyclerView options = laidOut((RecyclerView) chart.findViewById(R.id.recycler_view));
        tap(options.getChildAt(2)); // below its header: a symbol of the user's choice
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the search screen is laid out
        EditText symbol = (EditText) chart.findViewById(R.id.symbol_edit_text);
        Finger.type(symbol, "AAPL");
        RecyclerView results = (RecyclerView) chart.findViewById(R.id.symbol_recycler_view);
        for (int i = 0; i < 100 && results.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView found = laidOut(results);
        tap(found.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, chart.findViewById(R.id.symbol_edit_text)); // the search has closed
        laidOut((RecyclerView) chart.findViewById(R.id.interactiveTags));
        waitFor(chart, "AAPL"); // the comparison's tag on the chart

        // The time-frame and style pickers list their choices; a tapped row becomes the button's label.
        tap(chart.findViewById(R.id.timeframes_button));
        shadowOf(Looper.getMainLooper()).idle();
        tap(laidOut((RecyclerView) chart.findViewById(R.id.timeframes_recyclerview)).getChildAt(6)); // below its header
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1-Year", ((TextView) chart.findViewById(R.id.timeframes_button)).getText().toString());
        tap(chart.findViewById(R.id.chart_styles_button));
        shadowOf(Looper.getMainLooper()).idle();
        laidOut((RecyclerView) chart.findViewById(R.id.style_scales_recyclerview));
        tap(chart, "Candlestick Chart");
        assertEquals("Candlestick Chart", ((TextView) chart.findViewById(R.id.chart_styles_button)).getText().toString());
    }

    /** On a stock's chart, Events -> Splits marks the stock's split and Compare -> Major Indices charts the picked index. */
    @Test
    public void splitsAndMajorIndexAreCharted() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$190.25");
        tap(com.fenratia.mobile.activity.market.QuoteTest.shownChart(stock));
        InteractiveChartsActivity chart = Robolectric.buildActivity(InteractiveChartsActivity.class, LoginTest.next(stock, InteractiveChartsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        QuoteMasterChart price = (QuoteMasterChart) chart.findViewById(R.id.quote_master_chart);
        for (int i = 0; i < 100 && price.getData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        int lines = price.getData().getLineData().getDataSets().size();

        // Events -> Splits marks the seed's split of the stock on its chart.
        tap(chart.findViewById(R.id.events_button));
        laidOut((RecyclerView) chart.findViewById(R.id.recycler_view));
        tap(chart, "Splits");
        for (int i = 0; i < 100 && price.getData().getBubbleData().getDataSets().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, price.getData().getBubbleData().getDataSets().get(0).getEntryCount()); // one split's marker
        assertTrue(price.getData().getBubbleData().getDataSets().get(0).getEntryForIndex(0).getXIndex() >= 0); // on a day of the chart
        View tag = laidOut((RecyclerView) chart.findViewById(R.id.interactiveTags)).getChildAt(0);
        waitFor(chart, "Splits"); // the event's tag
        View color = tag.findViewById(R.id.upper_indicator_color);
        View name = tag.findViewById(R.id.indicator_name);
        assertTrue("the colour ends at " + color.getRight() + ", the name begins at " + name.getLeft(),
                color.getRight() < name.getLeft()); // the tag's colour square stands apart from its name

        // Compare -> Major Indices adds the picked index's line and tag.
        tap(chart.findViewById(R.id.comparisons_button));
        laidOut((RecyclerView) chart.findViewById(R.id.recycler_view));
        tap(chart, "Major Indices");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        laidOut((RecyclerView) chart.findViewById(R.id.major_index_recycler_view));
        tap(chart, "$RUT");
        for (int i = 0; i < 100 && price.getData().getLineData().getDataSets().size() == lines; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(lines + 1, price.getData().getLineData().getDataSets().size()); // the index's line
        laidOut((RecyclerView) chart.findViewById(R.id.interactiveTags));
        waitFor(chart, "$RUT"); // the index's tag
    }

    /** Indicators -> William's %R draws its chart under the price with one overbought and one oversold line, also after the chart reloads. */
    @Test
    public void lowerIndicatorKeepsTwoThresholdLines() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$190.25");
        tap(com.fenratia.mobile.activity.market.QuoteTest.shownChart(stock));
        InteractiveChartsActivity chart = Robolectric.buildActivity(InteractiveChartsActivity.class, LoginTest.next(stock, InteractiveChartsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(chart.findViewById(R.id.indicators_button));
        RecyclerView indicators = (RecyclerView) chart.findViewById(R.id.recycler_view);
        for (int i = 0; i < indicators.getAdapter().getItemCount() && !LoginTest.shows(indicators, "William's %R"); i++) {
            indicators.scrollToPosition(i); // the user scrolls down the list to it
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(chart, "William's %R");
        WilliamsPercentRChart lower = null;
        for (int i = 0; i < 100 && (lower == null || lower.getData() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            lower = lowerChart(chart);
        }
        assertEquals(2, lower.getAxisRight().getLimitLines().size()); // overbought and oversold

        // Another time frame reloads the chart and binds the indicator's chart again.
        Object shown = lower.getData();
        tap(chart.findViewById(R.id.timeframes_button));
        shadowOf(Looper.getMainLooper()).idle();
        tap(laidOut((RecyclerView) chart.findViewById(R.id.timeframes_recyclerview)).getChildAt(5));
        for (int i = 0; i < 100 && (lower == null || lower.getData() == shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            lower = lowerChart(chart);
        }
        assertTrue(lower.getData() != shown); // the reloaded data is shown
        assertEquals(2, lower.getAxisRight().getLimitLines().size()); // still one line each, not two
    }

    /** Indicators -> Simple Moving Average; its tag opens the period, and Update with the field emptied keeps the period. */
    @Test
    public void emptiedIndicatorParameterKeepsItsValue() throws Exception {
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote("AAPL", StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, "$190.25");
        tap(com.fenratia.mobile.activity.market.QuoteTest.shownChart(stock));
        InteractiveChartsActivity chart = Robolectric.buildActivity(InteractiveChartsActivity.class, LoginTest.next(stock, InteractiveChartsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap(chart.findViewById(R.id.indicators_button));
        RecyclerView indicators = (RecyclerView) chart.findViewById(R.id.recycler_view);
        for (int i = 0; i < indicators.getAdapter().getItemCount() && !LoginTest.shows(indicators, "Simple Moving Average"); i++) {
            indicators.scrollToPosition(i); // the user scrolls down the list to it
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(chart, "Simple Moving Average");
        laidOut((RecyclerView) chart.findViewById(R.id.interactiveTags));
        waitFor(chart, "SMA(9)");
        tap(chart, "SMA(9)");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the dialog lays out its fields
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Finger.type(dialog.findViewById(R.id.param_value), "");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        laidOut((RecyclerView) chart.findViewById(R.id.interactiveTags));
        waitFor(chart, "SMA(9)");
    }

    private static WilliamsPercentRChart lowerChart(InteractiveChartsActivity chart) {
        RecyclerView charts = laidOut((RecyclerView) chart.findViewById(R.id.indicatorCharts));
        for (int i = 0; i < charts.getChildCount(); i++) {
            View found = charts.getChildAt(i).findViewById(R.id.lower_indicator_chart);
            if (found instanceof WilliamsPercentRChart) {
                return (WilliamsPercentRChart) found;
            }
        }
        return null;
    }

    /** Lays a list out at once: the paused test clock draws no frame between a list's update and the tap. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
