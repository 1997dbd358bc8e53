/*
 * Turns a list of legend items into pie-chart data. Callers set the items, then render builds one
 * slice per item and hands the data to the chart.
 */
package com.fenratia.mobile.indicator;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.fenratia.mobile.chart.LegendItem;

import java.util.ArrayList;
import java.util.List;

public class ChartDataUpdater {

  private List<LegendItem> dataPoints = new ArrayList<LegendItem>();

  public void setDataPoints(List<LegendItem> dataPoints) {
    this.dataPoints = dataPoints;
  }

  public void render(PieChart chart) {
    chart.setData(buildChartData());
    if ((dataPoints != null) && (!dataPoints.isEmpty())) {
      chart.setData(buildChartData());
      chart.invalidate();
    }
  }

  private PieData buildChartData() {

    List<Entry> entries = new ArrayList<Entry>();
    List<String> labels = new ArrayList<String>();
    List<Integer> colors = new ArrayList<Integer>();
    int index = 0;
    // Each slice takes the item's weight as its value and the loop position as its x index, and
    // its label and color go in at the same position in the parallel lists. For example, item 2
    // gives entry index 2, labels[2] and colors[2].
    for (LegendItem item : dataPoints) {
      entries.add(new Entry(item.getWeight(), index));
      labels.add(item.getLabel());
      colors.add(item.getResourceId());
      index++;
    }
    PieDataSet dataSet = new PieDataSet(entries, null);
    dataSet.setDrawValues(false);
    dataSet.setColors(colors);
    PieData chartData = new PieData(labels, dataSet);
    return chartData;
  }

}
