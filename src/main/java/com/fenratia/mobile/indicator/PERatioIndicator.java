/*
 * Holds a single series with a legend label and draws it on a PERatioChart. Unlike the other
 * indicators here, it does not cache chart data: applyToChart rebuilds the data from the stored
 * arrays on every call.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.PERatioChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PERatioIndicator extends ChartIndicator {

  private Date[] dates;
  private float[] values;
  private String label;

  public PERatioIndicator(ChartConfiguration settings) {
    chartType = R.string.chart_pe_ratio;
    this.settings = settings;
  }

  public void update(Date[] dates, float[] values, String label) {
    this.dates = dates;
    this.values = values;
    this.label = label;
  }

  /**
   * The data is rebuilt on each call, so the result reflects the arrays' current contents. dates
   * must be set first, and values needs at least dates.length entries.
   */
  public LineData buildChartData() {
    List<Entry> dataPoints = new ArrayList<Entry>();
    for (int i = 0; i < dates.length; i++) {
      float value = values[i];
      dataPoints.add(new Entry(value, i));
    }
    String[] xValues = ChartUtils.formatTimes(dates);
    // The label passed to update names the dataset, whereas the other indicators leave the label
    // empty.
    LineDataSet dataSet = new LineDataSet(dataPoints, label);
    dataSet.setDrawCircles(false);
    dataSet.setDrawValues(false);
    dataSet.setColor(ChartConstants.COLOR_BLUE_DARK);
    dataSet.setLineWidth(1.5f);
    return new LineData(xValues, dataSet);
  }

  @Override
  public void applyToChart(BarLineChartBase c) {
    if (c instanceof PERatioChart) {
      PERatioChart chart = (PERatioChart) c;
      if (dates != null) {
        chart.setData(buildChartData());
        chart.invalidate();
        chart.setIndicatorValues(values);
      } else {
        chart.clear();
      }
    }
  }

}
