/*
 * Holds directional movement series aligned to dates and draws three of them as lines on a
 * DMIChart: smoothed ADX in orange, +DI in bright blue and -DI in mid blue. setSeries stores the
 * arrays and builds the LineData once. applyToChart gives the chart the cached data, or clears the
 * chart if no non-empty series has been set.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.DMIChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DMIIndicator extends ChartIndicator
{
    private Date[] dates;
    private float[] plusDi;
    private float[] minusDi;
    private float[] adx;
    private float[] adxSmoothed;
    private float[] adxRating;
    private LineData chartData;

    public DMIIndicator(ChartConfiguration chartConfig)
    {
        this.chartType		= R.string.chart_dmi;
        this.settings = chartConfig;
    }

    public void setSeries( Date[] labels, float[] plusDi, float[] minusDi, float[] adx, float[] adxSmooth, float[] adxRating )
    {
        // An empty labels array is ignored, which leaves any earlier series and chart data in
        // place. Only a non-empty call makes dates non-null.
        if (labels.length > 0) {
            this.dates = labels;

            this.plusDi = plusDi;
            this.minusDi = minusDi;
            this.adx = adx;
            this.adxSmoothed = adxSmooth;
            this.adxRating = adxRating;

            chartData = buildChartData();
        }
    }

    /**
     * Data sets are added in a fixed order, so their indexes in the LineData are 0 for smoothed
     * ADX, 1 for +DI and 2 for -DI.
     */
    private LineData buildChartData()
    {
        String[] times = ChartUtils.formatTimes(dates);
        LineData data = new LineData(times);
        data.addDataSet(styleLineDataSet(toEntries(adxSmoothed), 0));
        data.addDataSet(styleLineDataSet(toEntries(plusDi), 1));
        data.addDataSet(styleLineDataSet(toEntries(minusDi), 2));
        data.setDrawValues(false);

        return data;
    }

    /**
     * The entry count follows values.length, not the number of dates. x index i pairs with time
     * label i.
     */
    private List<Entry> toEntries(float[] values)
    {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < values.length; i++) {
            entries.add(new Entry(values[i], i));
        }
        return entries;
    }

    private LineDataSet styleLineDataSet(List<Entry> entries, int style)
    {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);

        // Any style other than 0, 1 or 2 keeps the library's default color.
        switch (style) {
            case 0 :
                dataSet.setColor(ChartConstants.COLOR_ORANGE);
                break;
            case 1 :
                dataSet.setColor(ChartConstants.COLOR_BLUE_BRIGHT);
                break;
            case 2 :
                dataSet.setColor(ChartConstants.COLOR_BLUE_MID);
                break;
        }

        dataSet.setLineWidth(1.5f);
        return dataSet;
    }

    public LineData getChartData() { return chartData; }

    /**
     * The smoothed ADX series is the one passed to the chart as its indicator values.
     */
    @Override
    public void applyToChart(BarLineChartBase chart) {
        if (chart instanceof DMIChart) {
            DMIChart barChart = (DMIChart) chart;
            if (this.dates != null)
            {
                barChart.setData(getChartData());
                barChart.invalidate();
                barChart.setIndicatorValues(this.adxSmoothed);
            }
            else
                barChart.clear();
        }
    }
}
