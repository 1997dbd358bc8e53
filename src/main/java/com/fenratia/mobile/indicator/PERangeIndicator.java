/*
 * Holds two series, values[0] and values[1], over the same dates and draws both as lines on a
 * PERangeChart. update resets a flag and builds both datasets at once. applyToChart sets that
 * cached data and passes only the second series on to the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.PERangeChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PERangeIndicator extends ChartIndicator {

  private Date[] dates;
  private float[][] values;
  private LineData chartData;
  /**
   * Tells buildDataSet whether a dataset has already been built since the last update. It picks
   * the color: the first series gets dark blue and the second gets the alternate orange.
   */
  private boolean dataSetCreated = false;

  public PERangeIndicator(ChartConfiguration settings) {
    chartType = R.string.chart_pe_range;
    this.settings = settings;
  }

  public void update(Date[] dates, float[][] values) {
    // The flag must be reset before building. Otherwise, after the first update both series would
    // get the second color.
    this.dataSetCreated = false;
    this.dates = dates;
    this.values = values;
    this.chartData = buildChartData();
  }

  private LineData buildChartData() {
    String[] formattedDates = ChartUtils.formatTimes(dates);
    LineData data = new LineData(formattedDates);
    // Order matters here: values[0] must be built first to get the first color. values must hold
    // at least two rows, each at least as long as dates.
    data.addDataSet(buildDataSet(values[0]));
    data.addDataSet(buildDataSet(values[1]));
    data.setDrawValues(false);
    return data;
  }

  private LineDataSet buildDataSet(float[] values) {
    List<Entry> dataPoints = new ArrayList<Entry>();
    for (int i = 0; i < dates.length; i++) {
      dataPoints.add(new Entry(values[i], i));
    }
    LineDataSet dataSet = new LineDataSet(dataPoints, "");
    dataSet.setDrawCircles(false);
    dataSet.setDrawValues(false);
    if (!dataSetCreated) {
      dataSet.setColor(ChartConstants.COLOR_BLUE_DARK);
    } else {
      dataSet.setColor(ChartConstants.COLOR_ORANGE_ALT);
    }
    dataSet.setLineWidth(1.5f);
    dataSetCreated = true;
    return dataSet;
  }

  public LineData getChartData() {
    return chartData;
  }

  @Override
  public void applyToChart(BarLineChartBase c) {
    if (c instanceof PERangeChart) {
      PERangeChart chart = (PERangeChart) c;
      if (dates != null) {
        chart.setData(getChartData());
        chart.invalidate();
        chart.setIndicatorValues(values[1]);
      } else {
        chart.clear();
      }
    }
  }

}
