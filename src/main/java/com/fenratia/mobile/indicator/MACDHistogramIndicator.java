/*
 * Draws a histogram series as bars on a MACDHistogramChart and colors each bar by whether it rose
 * from the bar before it. setSeries only stores the arrays and label. getChartData rebuilds the
 * BarData on each call, and applyToChart sets it, redraws and passes the raw values to the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;
import com.fenratia.mobile.chart.MACDHistogramChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MACDHistogramIndicator extends ChartIndicator
{

    private Date[] dates;
    private float[] values;
    private String  label;

    public MACDHistogramIndicator( ChartConfiguration chartConfig ) {

        this.chartType 		= R.string.chart_macdhistogram;
        this.settings = chartConfig;
    }

    public void setSeries(Date[] labels, float[] values, String label )
    {
        this.dates = labels;
        this.values = values;
        this.label = label;
    }

    /**
     * Color follows direction, not sign. The first bar is positive, a bar higher than the one
     * before is positive, and an equal or lower bar is negative. For values -1.0, -0.4, -0.4, 0.2
     * the colors are positive, positive, negative, positive.
     */
    public BarData getChartData()
    {
        // Both collections are sized from dates, so values needs at least dates.length elements.
        List<BarEntry> entries = new ArrayList<BarEntry>(dates.length);
        int[] colors = new int[dates.length];
        for (int i=0; i<dates.length; i++) {
            float val = values[i];
            entries.add(new BarEntry(val, i));

            if (i==0)
                colors[i] = ChartConstants.COLOR_POSITIVE;
            else if (values[i] > values[i-1])
                colors[i] = ChartConstants.COLOR_POSITIVE;
            else
                colors[i] = ChartConstants.COLOR_NEGATIVE;
        }

        String[] times = ChartUtils.formatTimes(dates);

        com.github.mikephil.charting.data.BarDataSet dataSet = new com.github.mikephil.charting.data.BarDataSet(entries, label);
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);

        return new BarData(times, dataSet);
    }

    /**
     * Other chart types are ignored. When setSeries has not supplied dates, the chart is cleared.
     */
    @Override
    public void applyToChart(com.github.mikephil.charting.charts.BarLineChartBase chart) {
        if (chart instanceof MACDHistogramChart)
        {
            MACDHistogramChart barChart = (MACDHistogramChart) chart;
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
