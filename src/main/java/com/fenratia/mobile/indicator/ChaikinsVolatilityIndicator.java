/*
 * Holds one date-aligned series of volatility values and draws it as a single dark-blue line on a
 * ChaikinsVolatilityChart. setSeries stores the dates and values and builds the LineData at once,
 * so the cached chartData matches the last call. applyToChart then gives that data to the chart,
 * or clears the chart when no series has been set.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.ChaikinsVolatilityChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChaikinsVolatilityIndicator extends ChartIndicator
{

    private float[] values;
    private Date[] dates;
    private LineData chartData;

    public ChaikinsVolatilityIndicator(ChartConfiguration chartConfig)
    {
        this.chartType		= R.string.chart_chaikins;
        this.settings = chartConfig;
    }

    /**
     * Builds the chart data right away, so labels must not be null and values needs at least
     * labels.length elements; a shorter values array throws ArrayIndexOutOfBoundsException inside
     * buildChartData.
     */
    public void setSeries( Date[] labels, float[] values )
    {
        this.dates = labels;
        this.values = values;
        chartData = buildChartData();
    }

    /**
     * Each point's x index is its position in the arrays, so point i lines up with formatted time
     * label i. Circles and value text are turned off on the data set and on the whole LineData.
     */
    private LineData buildChartData()
    {
        List<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < dates.length; i++) {
            yVals1.add(new Entry(values[i], i));
        }

        LineDataSet set1 = new LineDataSet(yVals1, "");
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setColor(ChartConstants.COLOR_BLUE_DARK);
        set1.setLineWidth(1.5f);

        String[] times = ChartUtils.formatTimes(dates);
        LineData data = new LineData(times, set1);
        data.setDrawValues(false);
        return data;
    }

    public LineData getChartData() { return chartData; }

    /**
     * Other chart types are ignored. Data is set before invalidate so the redraw uses the new
     * series, and the raw values are passed on afterwards. dates is null only if setSeries was
     * never called, and then the chart is cleared.
     */
    @Override
    public void applyToChart(BarLineChartBase chart) {
        if (chart instanceof ChaikinsVolatilityChart)
        {
            ChaikinsVolatilityChart barChart = (ChaikinsVolatilityChart) chart;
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
