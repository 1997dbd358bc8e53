/*
 * Holds a momentum series and draws it as a filled line on a MomentumChart. update caches the line
 * data, so applyToChart only sets it, redraws and passes the raw values to the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.MomentumChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.chart4.MidpointFillFormatter;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MomentumIndicator2 extends ChartIndicator {

  private Date[] dates;
  private float[] values;
  private LineData chartData;

  public MomentumIndicator2(ChartConfiguration settings) {
    chartType = R.string.chart_momentum;
    this.settings = settings;
  }

  /**
   * values must be at least as long as dates. Extra values are ignored, and fewer values throw an
   * index exception while the entries are built.
   */
  public void update(Date[] dates, float[] values) {
    this.dates = dates;
    this.values = values;
    this.chartData = buildChartData();
  }

  private LineData buildChartData() {

    List<Entry> dataPoints = new ArrayList<Entry>();

    for (int i = 0; i < dates.length; i++) {

      dataPoints.add(new Entry(values[i], i));
    }

    LineDataSet dataSet = new LineDataSet(dataPoints, "");
    dataSet.setDrawCircles(false);
    dataSet.setDrawValues(false);
    // Filling is turned on, shaded light blue, and MidpointFillFormatter decides the level that
    // the filled area reaches.
    dataSet.setDrawFilled(true);
    dataSet.setFillFormatter(new MidpointFillFormatter());
    dataSet.setFillColor(ChartConstants.COLOR_LIGHT_BLUE);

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

  // Draw
  @Override
  public void applyToChart(BarLineChartBase c) {
    if (c instanceof MomentumChart) {
      MomentumChart chart = (MomentumChart) c;
      // Null dates mean no data has been supplied, so the chart is cleared. In the other branch
      // setIndicatorValues is called after invalidate and receives the raw array, not the chart
      // entries.
      if (dates != null) {
        chart.setData(chartData);
        chart.invalidate();
        chart.setIndicatorValues(values);
      } else {
        chart.clear();
      }
    }
  }

}
