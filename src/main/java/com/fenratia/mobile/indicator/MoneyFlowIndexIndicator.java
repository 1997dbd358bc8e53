/*
 * Holds a money flow index series and draws it on a MoneyFlowIndexChart with two fixed threshold
 * lines. update builds and caches the line data. applyToChart clears the old limit lines, adds the
 * lines at 90 and 10, sets the cached data and passes the raw values on.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.MoneyFlowIndexChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoneyFlowIndexIndicator extends ChartIndicator {

  private Date[] dates;
  private float[] values;
  private LineData chartData;

  public MoneyFlowIndexIndicator(ChartConfiguration settings) {
    chartType = R.string.chart_money_flow_index;
    this.settings = settings;
  }

  /**
   * The entries copy the values at the time of this call. Later edits to the arrays therefore
   * change what updateIndicatorValues receives but not the plotted line.
   */
  public void update(Date[] dates, float[] values) {
    this.dates = dates;
    this.values = values;
    this.chartData = buildChartData();
  }

  private LineData buildChartData() {
    List<Entry> dataPoints = new ArrayList<Entry>();

    // There is one entry per date, at its index, so a values array shorter than dates throws while
    // building.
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

  /**
   * The levels are fixed at 90 and 10 on the right axis, whereas MassIndexIndicator takes its
   * levels from update. The upper label is placed at the top left of its line and the lower label
   * at the bottom right of its line.
   */
  private void addThresholdLines(MoneyFlowIndexChart chart) {
    // Top line. Is it overbought?
    LimitLine line = new LimitLine(90f);
    line.setLabel("Overbought");
    line.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
    line.setTextColor(Color.WHITE);
    line.setTextSize(11f);
    line.setLineColor(ChartConstants.COLOR_RED_BRIGHT);
    chart.getAxisRight().addLimitLine(line);
    // Bottom line. Is price oversold?
    line = new LimitLine(10f);
    line.setLabel("Oversold");
    line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
    line.setTextColor(Color.WHITE);
    line.setTextSize(11f);
    line.setLineColor(ChartConstants.COLOR_GREEN_DARK);
    chart.getAxisRight().addLimitLine(line);

  }

  @Override
  public void applyToChart(BarLineChartBase c) {
    if (c instanceof MoneyFlowIndexChart) {
      MoneyFlowIndexChart chart = (MoneyFlowIndexChart) c;
      if (dates != null) {
        // Removing the old limit lines first keeps repeated calls from adding duplicate lines at
        // 90 and 10.
        chart.getAxisRight().removeAllLimitLines();
        addThresholdLines(chart);
        chart.setData(getChartData());
        chart.invalidate();
        chart.updateIndicatorValues(true, false, values);
      } else {
        chart.clear();
      }
    }
  }
}
