/*
 * Combines three date-aligned MACD series into one CombinedData for a MACDChart: the MACD line
 * values become bars, and the signal and histogram values become two lines. buildChartData reads
 * the stored arrays through the getters on each applyToChart call, so the data follows the current
 * arrays. After setting the data and redrawing, applyToChart passes the signal line to the chart
 * as its indicator values.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.MACDChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MACDIndicator extends ChartIndicator
{

    private Date[] dates;
    private float[] macdLine;
    private float[] signalLine;
    private float[] histogram;
    private String  label;

    public MACDIndicator( ChartConfiguration chartConfig )
    {
        this.chartType = R.string.chart_macd;
        this.settings = chartConfig;
    }

    public void setSeries(Date[] labels, float[] macd, float[] signal, float[] histo, String label)
    {
        this.dates = labels;
        this.macdLine = macd;
        this.signalLine = signal;
        this.histogram = histo;
        this.label = label;
    }

    /**
     * @return the dates
     */
    public Date[] getDates() {
        return dates;
    }
    /**
     * @param dates the dates to set
     */
    public void setDates(Date[] dates) {
        this.dates = dates;
    }
    /**
     * @return the macdLine
     */
    public float[] getMacdLine() {
        return macdLine;
    }
    /**
     * @param macdLine the macdLine to set
     */
    public void setMacdLine(float[] macdLine) {
        this.macdLine = macdLine;
    }
    /**
     * @return the signalLine
     */
    public float[] getSignalLine() {
        return signalLine;
    }

    public void setSignalLine(float[] signalLine) {
    }
    /**
     * @return the histogram
     */
    public float[] getHistogram() {
        return histogram;
    }

    public void setHistogram(float[] histogram) {
    }
    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }
    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The loop runs over dates.length, so the macd, signal and histogram arrays each need at least
     * that many elements. The signal values are passed first and are styled by styleMacdLine in
     * pure blue. The histogram values are passed second and get styleSignalLine's pure red.
     */
    public CombinedData buildChartData()
    {
        // the bars are macd data

        List<BarEntry> barEntries = new ArrayList<BarEntry>();
        List<Entry> sigEntries = new ArrayList<Entry>();
        List<Entry> histoEntries = new ArrayList<Entry>();
        for (int i=0; i<dates.length; i++)
        {
            barEntries.add(new BarEntry(getMacdLine()[i], i));
            sigEntries.add(new Entry(getSignalLine()[i], i));
            histoEntries.add(new Entry(getHistogram()[i], i));
        }

        // Line data is set before bar data. The same formatted times are computed here and again
        // in each helper.
        CombinedData cd = new CombinedData(ChartUtils.formatTimes(dates));
        cd.setData(buildLineDataSets(sigEntries, histoEntries));
        cd.setData(buildBarDataSet(barEntries));

        return cd;
    }

    private LineData buildLineDataSets(List<Entry> macdEntries, List<Entry> signalEntries)
    {
        String[] times = ChartUtils.formatTimes(dates);
        LineData chartData = new LineData(times);
        chartData.addDataSet(styleMacdLine(macdEntries));
        chartData.addDataSet(styleSignalLine(signalEntries));
        chartData.setDrawValues(false);

        return chartData;
    }

    /**
     * Zero bar spacing makes neighboring bars touch. The bars use the same indicator label as both
     * lines.
     */
    private BarData buildBarDataSet(List<BarEntry> dataPoints)
    {
        com.github.mikephil.charting.data.BarDataSet dataSet = new com.github.mikephil.charting.data.BarDataSet(dataPoints, this.getLabel());
        dataSet.setDrawValues(false);
        dataSet.setColor(ChartConstants.COLOR_BLUE_DARK);
        dataSet.setBarSpacePercent(0);
        BarData histoData = new BarData(ChartUtils.formatTimes(dates), dataSet);
        return histoData;
    }

    private LineDataSet styleMacdLine(List<Entry> entries)
    {
        LineDataSet dataSet = new LineDataSet(entries, this.getLabel());
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setColor(ChartConstants.COLOR_BLUE_PURE);
        dataSet.setLineWidth(1.5f);
        return dataSet;
    }

    private LineDataSet styleSignalLine(List<Entry> entries)
    {
        LineDataSet dataSet = new LineDataSet(entries, this.getLabel());
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setColor(ChartConstants.COLOR_RED_PURE);
        dataSet.setLineWidth(1.5f);
        return dataSet;
    }

    /**
     * Builds a new CombinedData on every call instead of caching one.
     */
    @Override
    public void applyToChart(com.github.mikephil.charting.charts.BarLineChartBase chart) {
        if (chart instanceof MACDChart)
        {
            MACDChart barChart = (MACDChart) chart;
            if (this.dates != null)
            {
                barChart.setData(this.buildChartData());
                barChart.invalidate();
                barChart.setIndicatorValues(this.signalLine);
            }
            else
                barChart.clear();
        }
    }

}
