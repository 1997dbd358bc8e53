/*
 * Draws one dividend-yield series as a labeled dark-blue line on a DividendYieldChart. setSeries
 * only stores the arrays, and the LineData is rebuilt from them on every getChartData call.
 * Because the arrays are kept by reference, later changes to them appear at the next render.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.DividendYieldChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DividendYieldIndicator extends ChartIndicator {

    private Date[] dates;
    private float[] values;
    private String label;

    public DividendYieldIndicator(ChartConfiguration chartConfig) {
        this.chartType = R.string.chart_dividend_yield;
        this.settings = chartConfig;
    }

    /**
     * Stores references only. Nothing is checked here, so mismatched lengths show up later when
     * getChartData runs.
     */
    public void setSeries(Date[] labels, float[] values, String label )
    {
        this.dates = labels;
        this.values = values;
        this.label = label;
    }

    /**
     * Needs setSeries first, because a null dates array throws here. values must cover every date
     * index. The label becomes the data set's legend name.
     */
    public LineData getChartData() {
        List<Entry> entries = new ArrayList<Entry>();
        for (int i=0; i<dates.length; i++) {
            float val = values[i];
            entries.add(new Entry(val, i));
        }

        String[] times = ChartUtils.formatTimes(dates);

        LineDataSet line = new LineDataSet(entries, label);
        line.setDrawCircles(false);
        line.setDrawValues(false);
        line.setColor(ChartConstants.COLOR_BLUE_DARK);
        line.setLineWidth(1.5f);

        return new LineData(times, line);
    }

    /**
     * Sets the data, redraws, then passes the raw values to the chart. If no series has been set,
     * the chart is cleared.
     */
    @Override
    public void applyToChart(BarLineChartBase chart) {
        if (chart instanceof DividendYieldChart)
        {
            DividendYieldChart barChart = (DividendYieldChart) chart;
            if (this.dates != null)
            {
                barChart.setData(getChartData());
                barChart.invalidate();
                barChart.setIndicatorValues(this.values);
            }
            else
                barChart.clear();
        }
    }
}
