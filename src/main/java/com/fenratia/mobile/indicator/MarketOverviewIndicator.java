/*
 * Holds intraday values for three market indices, each with its own base value, and draws them on
 * one chart as percentage change from that base. Callers set the dates, the three value arrays and
 * the three bases, then call drawChart. applyToChart does nothing, so drawing goes only through
 * drawChart. The x positions come from minute timestamps in ChartUtils rather than from the stored
 * dates, which only fix how many points are drawn.
 */
package com.fenratia.mobile.indicator;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fenratia.mobile.chart.MarketOverviewChart;
import com.fenratia.mobile.chart3.ChartUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketOverviewIndicator extends ChartIndicator {

  public static final String PREVIOUS_CLOSE_KEY = "previousclose";
  public static final String CLOSE_KEY = "close";

  private Date[] dates;
  private float[] djiaValues, spValues, nasdaqValues;

  /**
   * Reference values that each series is measured against. A base of zero makes every percentage
   * for that series infinite or NaN.
   */
  private float djiaBase, spBase, nasdaqBase;

  public void setDates(Date[] dates) {
    this.dates = dates;
  }

  public void setDjiaValues(float[] values) {
    djiaValues = values;
  }

  public void setSpValues(float[] values) {
    spValues = values;
  }

  public void setNasdaqValues(float[] values) {
    nasdaqValues = values;
  }

  public void setDjiaBase(float base) {
    djiaBase = base;
  }

  public void setSpBase(float base) {
    spBase = base;
  }

  public void setNasdaqBase(float base) {
    nasdaqBase = base;
  }

  public float getDjiaBase() {
    return djiaBase;
  }

  public float getSpBase() {
    return spBase;
  }

  public float getNasdaqBase() {
    return nasdaqBase;
  }

  @Override
  public void applyToChart(BarLineChartBase c) {

  }

  /**
   * The point count follows the dates array. setDates must have been called before this or
   * drawChart, or reading the length of the null array throws.
   */
  public int getPointCount() {
    return dates.length;
  }

  public Date[] getDates() {
    return dates;
  }

  public float[] getDjiaValues() {
    return djiaValues;
  }

  public float[] getSpValues() {
    return spValues;
  }

  public float[] getNasdaqValues() {
    return nasdaqValues;
  }

  public static int getSpColor() {
    return Color.parseColor("#174F92");
  }

  public static int getNasdaqColor() {
    return Color.parseColor("#878686");
  }

  public int getDjiaColor() {
    return Color.parseColor("#FD8609");
  }

  public static String getSpLabel() {
    return "S&P 500";
  }

  public static String getNasdaqLabel() {
    return "NASDAQ";
  }

  public static String getDjiaLabel() {
    return "DJIA";
  }

  public static String getSpSymbol() {
    return "$SPX";
  }

  public static String getNasdaqSymbol() {
    return "$COMPX";
  }

  public static String getDjiaSymbol() {
    return "$DJI";
  }

  public int getSessionMinutes() {
    return 391;
  }

  public void drawChart(MarketOverviewChart chart) {
    List<Entry> djiaEntries = new ArrayList<Entry>();
    List<Entry> nasdaqEntries = new ArrayList<Entry>();
    List<Entry> spEntries = new ArrayList<Entry>();
    long[] marketMinuteMillis = ChartUtils.getMarketMinuteMillis();
    for (int i = 0; i < getPointCount(); i++) {
      // x is the number of whole minutes since the first timestamp. A stamp 30 minutes after the
      // first gives x = 30, so points sit at their minute offsets and any gap in the timestamps
      // shows as a jump in x.
      int x = (int) ((marketMinuteMillis[i] - marketMinuteMillis[0]) / (1000 * 60));
      // A series shorter than the dates array simply stops early, and a series longer than it is
      // cut at getPointCount.
      if (i < getDjiaValues().length) {
        float djiaValue = getDjiaValues()[i];
        // Example: a value of 101.5 against a base of 100 gives (1.5 / 100) * 100 = 1.5 percent.
        float deltaPercentage = ((djiaValue - getDjiaBase()) / getDjiaBase()) * 100;
        djiaEntries.add(new Entry(deltaPercentage, x));
      }
      if (i < getNasdaqValues().length) {
        float nasdaqValue = getNasdaqValues()[i];
        float deltaPercentage = ((nasdaqValue - getNasdaqBase()) / getNasdaqBase()) * 100;
        nasdaqEntries.add(new Entry(deltaPercentage, x));
      }
      if (i < getSpValues().length) {
        float spValue = getSpValues()[i];
        float deltaPercentage = ((spValue - getSpBase()) / getSpBase()) * 100;
        spEntries.add(new Entry(deltaPercentage, x));
      }
    }
    LineDataSet djiaDataSet = new LineDataSet(djiaEntries, getDjiaLabel());
    // All three series use the left axis, so their percent changes share one scale.
    djiaDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    djiaDataSet.setDrawCircles(false);
    djiaDataSet.setDrawValues(false);
    djiaDataSet.setColor(getDjiaColor());
    djiaDataSet.setLineWidth(1.5f);

    LineDataSet nasdaqDataSet = new LineDataSet(nasdaqEntries, getNasdaqLabel());
    nasdaqDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    nasdaqDataSet.setDrawCircles(false);
    nasdaqDataSet.setDrawValues(false);
    nasdaqDataSet.setColor(getNasdaqColor());
    nasdaqDataSet.setLineWidth(1.5f);

    LineDataSet spDataSet = new LineDataSet(spEntries, getSpLabel());
    spDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
    spDataSet.setDrawCircles(false);
    spDataSet.setDrawValues(false);
    spDataSet.setColor(getSpColor());
    spDataSet.setLineWidth(1.5f);

    // The order of addition fixes each series' dataset index: 0 for DJIA, 1 for NASDAQ and 2 for
    // S&P 500.
    List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
    dataSets.add(djiaDataSet);
    dataSets.add(nasdaqDataSet);
    dataSets.add(spDataSet);

    // The axis labels are taken from ChartUtils, not built from the stored dates.
    String[] formattedDates = ChartUtils.getMarketMinuteLabels();

    LineData data = new LineData(formattedDates, dataSets);

    chart.setData(data);
    chart.invalidate();
  }

}
