/*
 * Holds an on-balance volume series and shows it on an OBVChart. update builds the line data from
 * the values, and applyToChart sets it, redraws and passes the raw values on.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.OBVChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ObvIndicator extends ChartIndicator {

  private float[] values;
  private Date[] dates;
  private LineData chartData;

  public ObvIndicator(ChartConfiguration settings) {
    chartType = R.string.chart_obv;
    this.settings = settings;
  }

  /**
   * The argument order is values then dates, the reverse of the update methods of the other
   * indicators here.
   */
  public void update(float[] values, Date[] dates) {
    this.values = values;
    this.dates = dates;

    /*
     * An empty values array leaves chartData null.
     */
    if (values.length > 0) {
      this.chartData = buildChartData(values);
    } else {
      this.chartData = null;
    }
  }

  public LineData getChartData() {
    return chartData;
  }

  /**
   * Here the entry count follows values rather than dates, unlike the other indicators, while the
   * x labels still come from dates.
   */
  private LineData buildChartData(float[] values) {
    List<Entry> dataPoints = toEntries(values);
    String[] xValues = ChartUtils.formatTimes(dates);
    return new LineData(xValues, buildDataSet(dataPoints));
  }

  private LineDataSet buildDataSet(List<Entry> dataPoints) {
    LineDataSet dataSet = new LineDataSet(dataPoints, ""); // No label name
    dataSet.setDrawCircles(false);
    dataSet.setDrawValues(false);
    dataSet.setColor(ChartConstants.COLOR_BLUE_DARK);
    dataSet.setLineWidth(1.5f);
    return dataSet;
  }

  private List<Entry> toEntries(float[] values) {
    List<Entry> dataPoints = new ArrayList<Entry>();
    for (int i = 0; i < values.length; i++) {
      // Each value is plotted at its array index: values {5, 8} give entries at x 0 and x 1.
      dataPoints.add(new Entry(values[i], i));

    }
    return dataPoints;
  }

  @Override
  public void applyToChart(BarLineChartBase c) {
    if (c instanceof OBVChart) {
      OBVChart chart = (OBVChart) c;
      // dates is null until update has run, and in that case the chart is cleared instead of
      // drawn.
      if (dates != null) {
        chart.setData(getChartData());
        chart.invalidate();
        chart.setIndicatorValues(values);
      } else {
        chart.clear();
      }
    }
  }

}
