/*
 * Draws one intraday price series onto a QuoteDetailsSimpleChart. render places each close at the
 * market-minute index that ChartUtils finds for its date. It adds a reference line at getPrice()
 * whose line color is fully transparent, so only its "day Close: amount" label shows. It installs
 * a ThresholdLineRenderer at that same price and adds extra axis space when the price lies outside
 * the baseValue to top range. All data comes in through the constructor; applyToChart is left
 * empty, so callers must call render directly.
 */
package com.fenratia.mobile.indicator;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.fenratia.mobile.chart.QuoteDetailsSimpleChart;
import com.fenratia.mobile.chartformat.PriceAxisFormatter;
import com.fenratia.mobile.chart2.ThresholdLineRenderer;
import com.fenratia.mobile.chart3.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PriceIndicator extends ChartIndicator {

    /**
     * Upper bound of the visible price range, compared with the price in updateAxis.
     */
    private float top;
    /**
     * Lower bound of the visible price range; with top it gives the range that updateAxis scales
     * by.
     */
    private float baseValue;

    /**
     * The constructor takes the arrays as given; render expects closes to be at least as long as
     * dates.
     */
    public PriceIndicator (String symbol , Date[] dates , float[] closes, float top, float baseValue, float price, Date selectedDate) {
        this.symbol = symbol;
        this.dates = dates;
        this.closes = closes;
        this.price = price;
        this.selectedDate = selectedDate;
        this.top = top;
        this.baseValue = baseValue;
    }
    public Date[] getDates () { return dates; }
    public float[] getCloses () { return closes; }
    public String getSymbol () { return symbol; }
    /**
     * A price of 0 means none was given, so the first close is used instead. For example, with
     * price 0 and closes {12.5, 12.8}, the result is 12.5.
     */
    public float getPrice () { return price == 0.0f ? closes[0] : price; }
    public float getTopValue() { return top; }
    public float getBaseValue() { return baseValue; }
    /**
     * The count follows dates, so render reads exactly that many closes.
     */
    public int getCount () { return dates.length; }

    /**
     * Used only to name the weekday in the reference-line label.
     */
    private Date selectedDate;

    // label shown on the price reference line
    public String getLabel() {
        // For example, a Friday date and a price of 12.5 give the day name from ChartUtils
        // followed by " Close: " and the currency text for 12.5.
        return ChartUtils.getDayOfWeekName(selectedDate) +
                " Close: " + ChartUtils.formatCurrency(getPrice());
    }

    /**
     * Passed to PriceAxisFormatter in render.
     */
    private boolean showValues;

    public void setShowValues(boolean showAll) {
        this.showValues = showAll;
    }

    private String symbol;
    private Date[] dates;
    private float[] closes;
    private float price = 0.0f;

    @Override
    public void applyToChart (com.github.mikephil.charting.charts.BarLineChartBase chart) {
        
    }

    /**
     * Fill color under the price line.
     */
    private static final String LIGHT_COLOR = "#DFE9F8";
    /**
     * The alpha is zero, which hides the reference line itself while leaving its label visible.
     */
    private static final String TRANSPARENT_COLOR = "#00000000";
    private static final String GREY_COLOR = "#727272";

    public void render(QuoteDetailsSimpleChart lineChart) {

        List<Entry> entries = new ArrayList<Entry>();
        int bottomRawIndex = 0;
        // Each lookup passes the previous minute index back into findMinuteIndex, starting from 0.
        for (int i = 0; i < getCount(); i++) {
            bottomRawIndex = ChartUtils.findMinuteIndex(dates[i], bottomRawIndex);
            // The close is the y value and the minute index is the x position, so points line up
            // with the market-minute labels and not with array order.
            Entry dataPoint = new Entry(getCloses()[i], bottomRawIndex);
            entries.add(dataPoint);
        }

        com.github.mikephil.charting.components.LimitLine referenceLine = new com.github.mikephil.charting.components.LimitLine (getPrice(), getLabel());
        referenceLine.setLineColor(Color.parseColor(TRANSPARENT_COLOR));
        referenceLine.setTextColor(Color.parseColor(GREY_COLOR));
        referenceLine.setTextSize(10f);
        referenceLine.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.LEFT_TOP);
        // Added on the right axis, where the formatter and the extra space from updateAxis are
        // applied.
        lineChart.getAxisRight().addLimitLine(referenceLine);

        com.github.mikephil.charting.data.LineDataSet bottomDataSet = new com.github.mikephil.charting.data.LineDataSet(entries, getSymbol());
        bottomDataSet.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        bottomDataSet.setFillColor(Color.parseColor(LIGHT_COLOR));
        bottomDataSet.setDrawFilled(true);
        bottomDataSet.setDrawCircles(false);
        bottomDataSet.setDrawValues(false);
        bottomDataSet.setLineWidth(1.5f);

        List<Integer> colors = new ArrayList<>();
        // Green first and red second; the renderer is given the same price as the reference line
        // as its threshold.
        colors.add(Color.rgb(41, 116, 34));
        colors.add(Color.rgb(185, 0, 0));
        bottomDataSet.setColors(colors);

        // These labels make up the x axis, and each entry's minute index points into them.
        String[] marketMinuteLabels = ChartUtils.getMarketMinuteLabels();

        com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(marketMinuteLabels, bottomDataSet);

        // setup axis values
        updateAxis(baseValue, top, getPrice(), lineChart);

        boolean hideDecimals = false;

        // Flag price moves below 0.06 for the axis formatter
        float delta = Math.abs(closes[closes.length - 1] - closes[0]);
        // Uses only the first and last closes. For example, 10.00 to 10.04 gives a delta of 0.04,
        // so hideDecimals is true.
        if (delta < .06) {
            hideDecimals = true;
        }

        // Built fresh on each render, so a change to showValues takes effect on the next render.
        lineChart.getAxisRight().setValueFormatter(new PriceAxisFormatter(false, false, showValues, hideDecimals));

        ThresholdLineRenderer renderer = new ThresholdLineRenderer(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler());
        // Uses getPrice(), so the threshold matches the reference line.
        renderer.setThreshold(getPrice());

        // The renderer is set before the data, so the first draw after invalidate already uses it.
        lineChart.setRenderer(renderer);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Adds axis space in proportion to how far the price lies outside the range. For example,
     * baseValue 100, top 110 and price 112 give a range of 10 and a gain of 20 percent, so
     * spaceTop becomes 40. A price inside the range changes nothing.
     */
    private void updateAxis(float baseValue, float top, float price, QuoteDetailsSimpleChart lineChart) {

        // If top equals baseValue the range is 0 and no axis room is added.
        float range = Math.abs(top - baseValue);
        // When top equals baseValue, returning early avoids dividing by zero.
        if (range == 0) {
            return;
        }
        if (price >= top) {
            float percentGain = (price - top) * 100 / range;
            lineChart.getAxisRight().setSpaceTop(percentGain * 2);
        } else if (price <= baseValue) {
            float percentLoss = (baseValue - price) * 100 / range;
            lineChart.getAxisRight().setSpaceBottom(percentLoss * 2);
        }
    }
}
