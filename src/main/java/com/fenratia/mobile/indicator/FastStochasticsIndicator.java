/*
 * Draws the K and D stochastic lines on a FastStochasticsChart, with fixed overbought and oversold
 * guide lines on the right axis. setSeries stores both series and builds the LineData at once.
 * applyToChart resets the guide lines, sets the cached data, redraws and passes the K values to
 * the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.FastStochasticsChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FastStochasticsIndicator extends ChartIndicator
{

    private float[] kValues;
    private float[] dValues;
    private Date[] dates;
    private LineData chartData;

    public FastStochasticsIndicator(ChartConfiguration chartConfig)
    {
        this.chartType		= R.string.chart_fast_stochastics;
        this.settings = chartConfig;
    }

    /**
     * Builds immediately, so labels and both series must be non-null. Each series gets one point
     * per element of its own array.
     */
    public void setSeries( Date[] labels, float[] kStoch, float[] dStoch )
    {
        this.dates = labels;
        this.kValues = kStoch;
        this.dValues = dStoch;
        chartData = buildChartData();
    }

    /**
     * K is data set 0 (blue) and D is data set 1 (amber). The LineData-level setDrawValues(false)
     * then turns value text off for both sets.
     */
    private LineData buildChartData()
    {
        String[] times = ChartUtils.formatTimes(dates);
        LineData data = new LineData(times);
        data.addDataSet(styleKLine(toEntries(this.kValues)));
        data.addDataSet(styleDLine(toEntries(this.dValues)));
        data.setDrawValues(false);
        return data;
    }

    private List<Entry> toEntries(float[] values)
    {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < values.length; i++) {
            entries.add(new Entry(values[i], i));
        }
        return entries;
    }

    /**
     * Unlike styleDLine, this does not call setDrawValues(false), so the K line keeps the library's default
     * for that setting.
     */
    private LineDataSet styleKLine(List<Entry> entries)
    {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircles(false);
        dataSet.setColor(ChartConstants.COLOR_BLUE_ALT);
        dataSet.setLineWidth( 1.5f);
        return dataSet;
    }

    private LineDataSet styleDLine(List<Entry> entries)
    {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setColor(ChartConstants.COLOR_AMBER);
        dataSet.setLineWidth( 1.5f);
        return dataSet;
    }

    /**
     * Adds a red line at 90 labeled at the top left and a green line at 10 labeled at the bottom
     * right, both with white labels of size 11. It only adds lines, so the axis must be cleared
     * before calling it.
     */
    private void addOverboughtOversoldLimits( FastStochasticsChart chart )
    {

        LimitLine overbought = new LimitLine(90);
        overbought.setLabel("Overbought");
        overbought.setLabelPosition( LimitLine.LimitLabelPosition.LEFT_TOP );
        overbought.setTextColor(Color.WHITE);
        overbought.setTextSize(11f);
        overbought.setLineColor( ChartConstants.COLOR_RED_BRIGHT);

        chart.getAxisRight().addLimitLine(overbought);

        LimitLine oversold = new LimitLine(10);
        oversold.setLabel("Oversold");
        oversold.setLabelPosition( LimitLine.LimitLabelPosition.RIGHT_BOTTOM );
        oversold.setTextColor(Color.WHITE);
        oversold.setTextSize(11f);
        oversold.setLineColor( ChartConstants.COLOR_GREEN_DARK);

        chart.getAxisRight().addLimitLine(oversold);

    }

    public LineData getChartData() { return chartData; }

    @Override
    public void applyToChart(BarLineChartBase chart) {
        if (chart instanceof FastStochasticsChart)
        {
            FastStochasticsChart barChart = (FastStochasticsChart) chart;
            if (this.dates != null) {
                // Removing the old lines first keeps repeated applyToChart calls from stacking
                // duplicate guide lines.
                barChart.getAxisRight().removeAllLimitLines();
                addOverboughtOversoldLimits(barChart);
                barChart.setData(getChartData());
                barChart.invalidate();
                barChart.setIndicatorValues(this.kValues);
            }
            else
                barChart.clear();
        }
    }
}
