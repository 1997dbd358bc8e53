/*
 * Holds a mass index series with two threshold levels and shows it on a MassIndexChart. update
 * stores the inputs and builds the line data at once. applyToChart then only pushes that cached
 * data and redraws the two threshold lines on the right axis.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.MassIndexChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MassIndexIndicator extends ChartIndicator {

  private Date[] dates;
  private float[] values;
  private LineData chartData;
  private float line1Value;
  private float line2Value;


  public MassIndexIndicator(ChartConfiguration settings) {
    chartType = R.string.chart_mass_index;
    this.settings = settings;
  }

  /**
   * dates and values must both be non-null, and values must be at least as long as dates, because
   * buildChartData indexes values by each date position.
   */
  public void update(Date[] dates, float[] values, float line1Value, float line2Value) {
    this.dates = dates;
    this.values = values;
    this.line1Value = line1Value;
    this.line2Value = line2Value;
    this.chartData = buildChartData();
  }

  private void addThresholdLines(float line1Value, float line2Value, MassIndexChart chart) {
    LimitLine line1 = new LimitLine(line1Value);
    line1.setLineColor(ChartConstants.COLOR_ORANGE);
    line1.setLineWidth(1.5f);
    chart.getAxisRight().addLimitLine(line1);

    LimitLine line2 = new LimitLine(line2Value);
    line2.setLineColor(ChartConstants.COLOR_BLUE_MID);
    line2.setLineWidth(1.5f);
    chart.getAxisRight().addLimitLine(line2);
  }

  private LineData buildChartData() {
    List<Entry> dataPoints = new ArrayList<Entry>();

    // Each value is plotted at its array index, and the formatted dates become the x labels at the
    // same index.
    for (int i = 0; i < dates.length; i++) {
      dataPoints.add(new Entry(values[i], i));
    }

    LineDataSet dataSet = new LineDataSet(dataPoints, "");
    dataSet.setDrawCircles(false);
    dataSet.setDrawValues(false);
    dataSet.setColor(ChartConstants.COLOR_BLUE_DARK);
    dataSet.setLineWidth(1.5f);

    String[] xValues = ChartUtils.formatTimes(dates);

    LineData chartData = new LineData(xValues, dataSet);
    chartData.setDrawValues(false);
    return chartData;
  }

  public LineData getChartData() {
    return chartData;
  }

  @Override
  public void applyToChart(BarLineChartBase c) {
    if (c instanceof MassIndexChart) {
      MassIndexChart chart = (MassIndexChart) c;
      // dates stays null until update has run, and update with null dates throws in
      // buildChartData. So this check separates an indicator that has no data yet from one that is
      // ready to draw.
      if (dates != null) {
        // The existing limit lines are removed first. Without this, each call would stack another
        // pair of threshold lines on the axis.
        chart.getAxisRight().removeAllLimitLines();
        addThresholdLines(line1Value, line2Value, chart);
        chart.setData(getChartData());
        chart.invalidate();
        chart.setIndicatorValues(values);
      } else {
        chart.clear();
      }
    }
  }

}
