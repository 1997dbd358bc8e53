/*
 * Holds a date series and matching values, and draws them onto a ProcChart. setData or the setters
 * fill the arrays. applyToChart turns them into a single dark-blue line with array index as x and
 * times formatted by ChartUtils as labels, then hands the raw values to the chart too. With no
 * dates it clears the chart, and charts of any other type are left unchanged.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.data.Entry;
import com.fenratia.mobile.chart.ProcChart;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;
import com.fenratia.mobile.chart3.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProcIndicator extends ChartIndicator {

    private Date[] dates;
    private float[] values;
    private String title;
    
    public ProcIndicator(ChartConfiguration settings) {
        // chartType and settings are inherited fields; the type is the resource id of the chart it
        // targets.
        chartType = R.id.chart_proc;
        this.settings = settings;
    }
    
    /**
     * Replaces all three fields at once; values should be at least as long as dates, since the
     * loops run over the dates.
     */
    public void setData(Date[] dates, float[] values, String title) {
        this.dates = dates;
        this.values = values;        
        this.title = title;
    }

    public Date[] getDates() {
        return dates;
    }

    public void setDates(Date[] dates) {
        this.dates = dates;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public com.github.mikephil.charting.data.LineData createChartData() {
        List<Entry> vals = new ArrayList<Entry>();
        
        // The loop runs over dates.length, and x is the array index, so the points are evenly
        // spaced whatever the gaps between dates.
        for (int i = 0; i < dates.length; i++) {
            vals.add(new Entry(getValues()[i], i));
        }

        com.github.mikephil.charting.data.LineDataSet lineSet = new com.github.mikephil.charting.data.LineDataSet(vals, getTitle());
        lineSet.setDrawCircles(false);
        lineSet.setDrawValues(false);
        lineSet.setColor(ChartConstants.COLOR_BLUE_DARK);
        lineSet.setLineWidth(1.5f);
        
        // One label per date, matching the entry indexes.
        String[] times = ChartUtils.formatTimes(dates);
        com.github.mikephil.charting.data.LineData result = new com.github.mikephil.charting.data.LineData(times, lineSet);
        // Turned off both on the set and on the data object, so no point values are drawn.
        result.setDrawValues(false);
        return result;
    }
    
    @Override
    public void applyToChart(com.github.mikephil.charting.charts.BarLineChartBase chart) {
        if (chart instanceof ProcChart) {
            ProcChart procChart = (ProcChart)chart;
            // With dates set, new chart data is built on every call. With dates null, the chart is
            // cleared instead.
            if (dates != null) {
                com.github.mikephil.charting.data.LineData data = createChartData();
                procChart.setData(data);
                procChart.invalidate();
                // The raw array is handed to the chart after the redraw request as well as inside
                // the line data.
                procChart.setIndicatorValues(values);
            } else {
                procChart.clear();
            }
        }
    }
}
