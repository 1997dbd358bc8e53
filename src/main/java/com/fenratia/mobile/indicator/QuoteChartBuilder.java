/*
 * Turns a set of quote and indicator series into MPAndroidChart combined data and draws it on a
 * QuoteMasterChart, including axes, label spacing, a last-close limit line and corporate-event
 * bubbles. configure must run first. It stores the inputs and splits the quotes into primary and
 * comparison series. It also builds the shared x axis (dates and xLabels) from the longest
 * price-bar series. applyToChart then builds line, bar, candle and bubble data, placing every
 * point at the index of its date in that shared list, and sets up renderer, axes and formatter.
 * The builder also listens for value selection: taps are looked up in eventsByDate, which is
 * filled while overlays are built and pruned by removeSymbol.
 */
package com.fenratia.mobile.indicator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.fenratia.mobile.chart.QuoteMasterChart;
import com.fenratia.mobile.chart2.CombinedRenderer;
import com.fenratia.mobile.chart2.ThresholdLineRenderer;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.chart4.BaselineFillFormatter;
import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.comparisonoption.Comparison;
import com.fenratia.mobile.configuration.event.EventItem;
import com.fenratia.mobile.configuration.indicator.trend.LastClose;
import com.fenratia.mobile.dialog.EventDetailDialogFragment;
import com.fenratia.mobile.format.ChartConstants;
import com.fenratia.mobile.series.DataSeries;
import com.fenratia.mobile.series.point.BandPoint;
import com.fenratia.mobile.series.point.BarPoint;
import com.fenratia.mobile.series.point.DataPoint;
import com.fenratia.mobile.series.point.DualBandPoint;
import com.fenratia.mobile.series.point.LinePoint;
import com.fenratia.mobile.series.point.MarkerPoint;
import com.fenratia.mobile.series.point.PairPoint;
import com.fenratia.mobile.series.point.PriceBarPoint;
import com.fenratia.mobile.series.point.RangePoint;
import com.fenratia.mobile.series.point.ScalarPoint;
import com.fenratia.mobile.series.point.StepPoint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers itself as the chart's value-selected listener in applyToChart, so selection callbacks
 * only arrive after a chart has been rendered and the chart field is set.
 */
public class QuoteChartBuilder extends ChartIndicator implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {

    /**
     * Held by reference, not copied, so removeSymbol removes entries from the very list the caller
     * passed to configure.
     */
    private List<DataSeries> quotes;
    private String symbol;
    private String primarySymbol;
    /**
     * Chart type name chosen in configure, defaulting to "Mountain Chart"; it decides which of the
     * line, area, bar and candle builders produce data.
     */
    private String chartType2;
    private String scaleType;
    private String range;
    private List<ChartConfiguration> studies;
    /**
     * Keyed by series name for the plotted lines and by study key for the last-close marker; a
     * series with no entry keeps the library's default line colour in styleSeries.
     */
    private HashMap<String, Integer> colorMap = new HashMap<>();
    /**
     * Parallel to xLabels: position i holds the date whose label is xLabels[i], and findDateIndex
     * turns a point's date into that position.
     */
    private List<Date> dates = new ArrayList<>();
    /**
     * Set only as a side effect of dateFormatForSpan when the span exceeds 1827 days, and read by
     * the "Max" label-skip case in applyToChart.
     */
    private boolean isLongSpan;
    private List<DataSeries> primaryQuotes = new ArrayList<>();
    private List<DataSeries> comparisonQuotes = new ArrayList<>();
    private List<CorporateEventMarkers> overlays = new ArrayList<>();
    private List<String> xLabels = new ArrayList<>();
    /**
     * Right-axis value formatter; its percent flag is refreshed from needsPercentScale each time
     * applyToChart runs.
     */
    private LargeValueFormatter chartFlags = new LargeValueFormatter(false, false, false, false);
    private QuoteMasterChart chart;
    /**
     * Maps an x index to the corporate events drawn there; filled by buildOverlayData, pruned by
     * removeEvents and read by onValueSelected.
     */
    private HashMap<Integer, List<EventItem>> eventsByDate = new HashMap<>();

    /**
     * chartType, scaleType and range default to "Mountain Chart", "Linear" and "1-Day" when null.
     * quotes must hold at least one non-empty series whose first point is a PriceBarPoint, because
     * buildXLabels reads the longest such series.
     */
    public void configure(@NonNull List<DataSeries> quotes, @NonNull String symbol, String primarySymbol, @Nullable String chartType, @Nullable String scaleType, @Nullable String range,  HashMap<String, Integer> colorMap, List<ChartConfiguration> studies, LargeValueFormatter chartFlags){
        this.quotes = quotes;
        this.symbol = symbol;
        this.primarySymbol = primarySymbol;
        this.chartType2 = chartType == null ? "Mountain Chart" : chartType ;
        this.scaleType = scaleType == null ? "Linear" : scaleType;
        this.range = range == null ? "1-Day" : range;
        this.colorMap = colorMap;
        this.studies = studies;
        this.chartFlags = chartFlags;
        isLongSpan = false;
        // These calls append to primaryQuotes, comparisonQuotes, dates and xLabels, so fresh
        // lists are started here to drop whatever earlier calls left behind.
        primaryQuotes = new ArrayList<>();
        comparisonQuotes = new ArrayList<>();
        dates = new ArrayList<>();
        xLabels = new ArrayList<>();
        // Primary and comparison series are split off before the labels are built; buildXLabels
        // fills dates, which every later findDateIndex call depends on.
        collectPrimaryQuotes();
        collectComparisons();
        buildXLabels();


    }

    /**
     * Drops everything tied to config's key from five lists: quotes, studies, comparison quotes,
     * primary quotes and event overlays. dates and xLabels are left as they are, so the axis still
     * spans the removed series until configure runs again.
     */
    public void removeSymbol(ChartConfiguration config){

        /*quotes*/

        for(int i =0 ; i< quotes.size(); i ++) {
            if(quotes.get(i).getName().equals(config.getKey())){
                quotes.remove(quotes.get(i));
                // Stepping the index back re-checks the slot that the next element shifted into,
                // so two matching neighbours are both removed.
                i--;
            }
        }

        /*studies*/

        for(int i =0 ; i< studies.size(); i ++) {
            if(studies.get(i).getKey().equals(config.getKey())){
                studies.remove(i);
                i--;
            }
        }

        /*comparison quotes*/

        for(int i =0 ; i< comparisonQuotes.size(); i ++) {
            if (comparisonQuotes.get(i).getName().equals(config.getKey())) {
                comparisonQuotes.remove(comparisonQuotes.get(i));
                i--;
            }
        }

        /*primary quotes*/

        for(int i =0 ; i< primaryQuotes.size(); i ++) {
            if(primaryQuotes.get(i).getName().equals(config.getKey())){
                primaryQuotes.remove(primaryQuotes.get(i));
                i--;
            }
        }

        /* Overlays (dividends, splits) */
        for(int i = 0; i < overlays.size(); i++){
            if(overlays.get(i).getSymbol().equals(config.getKey())){
                removeEvents(overlays.get(i).getEventsByIndex());
                overlays.remove(i);
                i--;
            }
        }

    }

    /**
     * Removes by key only; the values in the given map are ignored, and each key's whole entry in
     * eventsByDate is dropped.
     */
    private void removeEvents(HashMap<Integer, List<EventItem>> map){
        for(Map.Entry<Integer, List<EventItem>> entry : map.entrySet()){
            eventsByDate.remove(entry.getKey());
        }
    }
    /**
     * Selects by exact name match with primarySymbol; more than one series can match, and all of
     * them are kept in quote order.
     */
    private void collectPrimaryQuotes(){

        for(int i =0 ; i< quotes.size(); i ++) {
            if(quotes.get(i).getName().equals(primarySymbol)){
                primaryQuotes.add(quotes.get(i));

            }
        }
    }

    /**
     * For each Comparison study, every quote whose units equal the study's symbol is added. Two
     * studies with the same symbol add the same series twice, and a null or empty study list adds
     * nothing.
     */
    private void collectComparisons(){

        if(studies == null || studies.size() == 0){
            return;
        }

        for(int i = 0; i < studies.size(); i++){

            if(studies.get(i) instanceof Comparison){
                Comparison comparison = (Comparison)studies.get(i);
                for(int j = 0; j < quotes.size(); j++){
                    DataSeries series = quotes.get(j);
                    // The match is against getUnits of the series, not its name.
                    if(comparison.getSymbol().equals(series.getUnits())){
                        comparisonQuotes.add(series);
                    }
                }

            }

        }

    }

    private boolean hasComparisons(){
        return comparisonQuotes.size() > 0;
    }

    /**
     * The four builders run in this order because buildOverlayData inspects the data sets already
     * placed in cd to find one to pin the markers to.
     */
    private com.github.mikephil.charting.data.CombinedData buildChartData(){

        com.github.mikephil.charting.data.CombinedData cd = new com.github.mikephil.charting.data.CombinedData(getXLabels());
        cd.setData(buildLineData());

        cd.setData(buildBarData());
        cd.setData(buildCandleData());
        cd.setData(buildOverlayData(cd));
        return cd;

    }


   private List<String> getXLabels(){

       return xLabels;

    }

   /**
    * Walks the longest price series and, for each PriceBarPoint, records its date and a label. An
    * empty pattern (a series with one point) falls back to ChartUtils.formatTime. Points of other
    * classes are skipped, so dates and xLabels always grow together.
    */
   private void buildXLabels(){

        DataSeries series = findLongestQuote();
        String labelPattern = labelPatternFor(series);

        for (DataPoint pt : series.getPoints()) {
            if (pt instanceof PriceBarPoint) {
                dates.add(pt.getDate());
                String time = labelPattern.isEmpty() ?ChartUtils.formatTime(pt.getDate()) : ChartUtils.formatDate(pt.getDate(), labelPattern);
                // A label reading "9:31" is written as "9:30"; any other label is kept unchanged.
                if(time.equals("9:31")){
                    time = "9:30";
                }
                xLabels.add(time);
            }
        }

    }

    /**
     * spanDays is the span in whole days. Up to 1 day uses hours, up to 92 days uses day and month, up to
     * 1827 days (just over five 365-day years) uses month and year, and anything longer uses the
     * year alone. For example, a 30-day span gives "dd MMM".
     */
    private String dateFormatForSpan(long spanDays) {

        String str;

        if( spanDays <= 1 ){
            str = "H:mm";
        }else if (spanDays > 1 && spanDays <= 92){
            str = "dd MMM";

        }else if (spanDays > 92 && spanDays <=1827){
            str = "MMM yy";

        }else {
            // Side effect: marks the span as long so the "Max" range case in applyToChart spaces
            // its labels by year.
            isLongSpan = true;
            str = "yyyy";
        }

        return str;
    }


    /**
     * Returns "" for a series of zero or one point. Otherwise it measures first-to-last date. A
     * positive span picks a pattern by whole days, and a zero or negative span uses the default
     * locale's short date pattern.
     */
    private String labelPatternFor(DataSeries series) {
        String labelPattern = "";
        int len = (series.getPoints()).length;

        if (len > 1) {
            DataPoint eldest = series.getPoints()[len - 1];
            DataPoint oldest = series.getPoints()[0];

            // The local named eldest is the last point in the array, so the span is last date
            // minus first date and is positive only if the array is in ascending time order.
            long span = eldest.getDate().getTime() - oldest.getDate().getTime();

            if (span > 0) {
                // span converted from milliseconds to days
                labelPattern = dateFormatForSpan(span / 86400000L);
            } else {
                // Reached when first and last points share a timestamp or run backwards; the
                // AssertionError guards the cast below against a DateFormat that is not a
                // SimpleDateFormat.
                DateFormat df = DateFormat.getDateInstance(SimpleDateFormat.SHORT);
                if (!(df instanceof SimpleDateFormat)) {
                    throw new AssertionError("!(baseDateFormat instanceof SimpleDateFormat)");
                }
                labelPattern = ((SimpleDateFormat) df).toPattern();
            }
        }
        return labelPattern;


    }


    /**
     * Picks the price series with the most points; on a tie the earliest in quotes wins because
     * only a strictly longer series replaces it. Needs at least one price series, since get(0) is
     * read before the loop.
     */
    private DataSeries findLongestQuote(){
       List<DataSeries> priceQuotes = collectPriceQuotes();
       DataSeries longest = priceQuotes.get(0);
       for(int i = 0; i < priceQuotes.size(); i++){
           if(priceQuotes.get(i).getPoints().length > longest.getPoints().length){
               longest = priceQuotes.get(i);
           }
       }

       return longest;
   }


   /**
    * A series counts as a price series when its first point is a PriceBarPoint; each series must
    * be non-empty for this check.
    */
   private List<DataSeries> collectPriceQuotes(){
       List<DataSeries> priceQuotes = new ArrayList<>();
       for(int i = 0; i < quotes.size(); i++){
           if(quotes.get(i).getPoints()[0] instanceof PriceBarPoint){
               priceQuotes.add(quotes.get(i));
           }
       }
       return priceQuotes;

   }

    /**
     * Builds a horizontal limit line for the first LastClose study, using the first point of the
     * first LinePoint series. Returns null when either is missing. Its colour comes from colorMap
     * under the study key.
     */
    private com.github.mikephil.charting.components.LimitLine buildLastCloseMarker(){

        LastClose mark = findLastCloseStudy();
        DataSeries series = findLineQuote();
        com.github.mikephil.charting.components.LimitLine limitLine = null;

        if(mark != null && series != null)
        {
            int color = colorMap.get(mark.getKey());
            float closePrice = ((LinePoint)series.getPoints()[0]).getValue();

            // With comparisons the chart shows percentage change, so the line is placed at 0
            // rather than at the raw close.
            if(hasComparisons()){
                closePrice = 0;
            }

            // Label is the first point's date as M/dd/yy followed by the price to two decimals in
            // the default locale, e.g. a value of 12.3456 gives "… Close 12.35".
            limitLine = new com.github.mikephil.charting.components.LimitLine(closePrice, String.format("%1$s Close %2$s", new SimpleDateFormat("M/dd/yy").format(series.getPoints()[0].getDate()), String.format(Locale.getDefault(), "%.2f", closePrice)));
            limitLine.setLabelPosition(com.github.mikephil.charting.components.LimitLine.LimitLabelPosition.LEFT_TOP);
            limitLine.setLineColor(color);
            limitLine.setTextSize(10f);
            limitLine.setTextColor(color);
        }

        return limitLine;
    }


    /**
     * Returns the first LastClose among the studies, or null when there is none.
     */
    private LastClose findLastCloseStudy(){
        for(int i= 0; i< studies.size(); i++){
            if(studies.get(i) instanceof LastClose){
                return (LastClose)studies.get(i);
            }
        }
        return null;

    }

    /**
     * Returns the first quote whose first point is a LinePoint, or null.
     */
    private DataSeries findLineQuote(){
        for(int i= 0; i< quotes.size(); i++){
            if(quotes.get(i).getPoints()[0] instanceof LinePoint){
                return quotes.get(i);
            }
        }

        return null;
    }

    /**
     * Line data sets are added in a fixed order: comparison series first, then every indicator
     * series from buildSeriesList, then the primary series. Primary series are added as plain or
     * filled lines for "Mountain Chart" and "Line Chart", or as area sets for the two "% Change"
     * types. Other chart types add no primary line.
     */
    private com.github.mikephil.charting.data.LineData buildLineData( ) {
        DataSeries series;
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lines = new ArrayList<>();
        for (DataSeries comparisonQuote : comparisonQuotes) {
            series = comparisonQuote;
            com.github.mikephil.charting.data.LineDataSet percentageChangeSet = buildFilledLineSeries(series, false);

            if (percentageChangeSet != null) {
                percentageChangeSet.setColor(colorMap.get(series.getName()));
                lines.add(percentageChangeSet);
            }
        }

        // findBaseValue returns 0 unless comparisons exist; the value is handed to each indicator
        // builder that takes one.
        List <com.github.mikephil.charting.interfaces.datasets.ILineDataSet>   seriesList = buildSeriesList(findBaseValue());

        if(seriesList != null){
            lines.addAll(seriesList);
        }
        if (chartType2.equals("Mountain Chart") || chartType2.equals("Line Chart")) {
            for (DataSeries primaryQuote : primaryQuotes) {
                series = primaryQuote;
                com.github.mikephil.charting.data.LineDataSet  realChartData = buildFilledLineSeries(series, chartType2.equals("Mountain Chart"));

                if (realChartData != null) {
                    lines.add(realChartData);
                }
            }
        }
        else if(chartType2.equals("% Change Line Chart") || chartType2.equals("% Change Fill Chart")){
            for (DataSeries primaryQuote : primaryQuotes) {
                series = primaryQuote;
                com.github.mikephil.charting.data.LineDataSet  areaSet = buildAreaSeries(series, chartType2.equals("% Change Fill Chart"));
                if(areaSet != null){
                    lines.add(areaSet);
                }
            }
        }

        return new com.github.mikephil.charting.data.LineData(getXLabels(),lines);

    }

    /**
     * Dispatches on the class of each series' first point, with the first matching branch winning.
     * Range, band and dual-band series give two or three lines each, the others one. Series whose
     * first point matches none of these classes, such as price bars, add nothing.
     */
    private List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> buildSeriesList(float baseValue){
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lines = new ArrayList<>();
        for(DataSeries data : quotes){
            DataPoint[] dataPoints = data.getPoints();
            if(dataPoints[0] instanceof RangePoint){
                List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> rangeData = buildRangeSeries(data);
                if(rangeData != null){
                    lines.addAll(rangeData);
                }
            }

            else if(dataPoints[0] instanceof BarPoint){
                com.github.mikephil.charting.interfaces.datasets.ILineDataSet barPointData = buildBarPointSeries(data, baseValue);
                if(barPointData != null){
                    lines.add(barPointData);
                }
            }

            else if(dataPoints[0] instanceof BandPoint){
                List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> bandData = buildBandSeries(data, baseValue);
                if(bandData != null){
                    lines.addAll(bandData);
                }
            }

            else if(dataPoints[0] instanceof DualBandPoint) {
                List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lineData = buildDualBandSeries(data);
                if(lineData != null){
                    lines.addAll(lineData);
                }
            }

            else if(dataPoints[0] instanceof ScalarPoint){
                com.github.mikephil.charting.interfaces.datasets.ILineDataSet scalarData = buildScalarSeries(data, baseValue);
                if (scalarData != null){
                    lines.add(scalarData);
                }
            }

            else if(dataPoints[0] instanceof MarkerPoint){
                com.github.mikephil.charting.interfaces.datasets.ILineDataSet markerData = buildMarkerSeries(data, baseValue);
                if(markerData != null){
                    lines.add(markerData);

                }
            }

            else if(dataPoints[0] instanceof PairPoint){
                com.github.mikephil.charting.interfaces.datasets.ILineDataSet pairData = buildPairSeries(data, baseValue);
                if(pairData != null){
                    lines.add(pairData);
                }
            }

            else if(dataPoints[0] instanceof StepPoint){
                com.github.mikephil.charting.interfaces.datasets.ILineDataSet stepPointSeries = buildStepSeries(data, baseValue);
                if(stepPointSeries != null){
                lines.add(stepPointSeries);
                }
            }

            else if(dataPoints[0] instanceof LinePoint){
                com.github.mikephil.charting.interfaces.datasets.ILineDataSet linePointData = buildLinePointSeries(data, baseValue);
                if(linePointData != null){
                lines.add(linePointData);
                }
            }

        }

        return lines;
    }
 /**
  * One entry per LinePoint at its date's x index; null points are skipped and do not advance the
  * index counter.
  */
 private com.github.mikephil.charting.interfaces.datasets.ILineDataSet buildLinePointSeries(DataSeries data, float baseValue){

          com.github.mikephil.charting.data.LineDataSet percentageChangeSet = null;

          if(data.getPoints()[0] instanceof LinePoint){
              List<Entry> yValues = new ArrayList<>();
              DataPoint[] dataPoints = data.getPoints();
              int k =0;
              for(DataPoint dataPoint : dataPoints){
                  LinePoint point = (LinePoint) dataPoint;
                  if(point != null){
                      float value = point.getValue();
                      yValues.add(new Entry(value,findDateIndex(data, k++) ));
                  }
              }

              percentageChangeSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
              percentageChangeSet.setDrawValues(false);
              styleSeries(data, percentageChangeSet);
          }
            return percentageChangeSet;
 }

    /**
     * Same shape as the other single-line builders: each StepPoint's value placed at the x index
     * of its date.
     */
    private com.github.mikephil.charting.interfaces.datasets.ILineDataSet buildStepSeries(DataSeries data, float baseValue){
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet = null;

        if(data.getPoints()[0] instanceof StepPoint){
            List<Entry> yValues = new ArrayList<>();
            DataPoint[] dataPoints = data.getPoints();
            int k =0;
            for(DataPoint dataPoint : dataPoints){
                StepPoint point = (StepPoint)dataPoint;
                float value = point.getValue();
                yValues.add(new Entry(value,findDateIndex(data, k++) ));

            }

            percentageChangeSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
            percentageChangeSet.setDrawValues(false);
            styleSeries(data,percentageChangeSet);
        }

        return percentageChangeSet;

    }

    /**
     * Draws a straight line through the first two points and extends it over every x position.
     * Example: value 10 at index 2 and 16 at index 5 give slope 6/3 = 2 and intercept 10 − 2·2 =
     * 6. That puts 6 at index 0 and 16 at index 5. Only the first two points are read, and there
     * must be at least two.
     */
    private com.github.mikephil.charting.interfaces.datasets.ILineDataSet buildPairSeries(DataSeries data, float baseValue){

        com.github.mikephil.charting.data.LineDataSet percentageChangeSet = null;

        if(data.getPoints()[0] instanceof PairPoint){
            PairPoint firstPoint = ( PairPoint) data.getPoints()[0];
            PairPoint secondPoint = (PairPoint) data.getPoints()[1];

            int firstIndex = findDateIndex(data,0);
            int secondIndex = findDateIndex(data, 1);
            float value = firstPoint.getValue();

            float delta = secondPoint.getValue() - value;

            int dateRange = secondIndex - firstIndex;
            float slope = delta / dateRange;
            float y_intercept = value - firstIndex * slope;
            List<Entry> yValue = new ArrayList<>();
            for(int k = 0; k < dates.size(); k ++){
                float yValues = slope* k + y_intercept;
                yValue.add(new Entry(yValues, k));
            }

            percentageChangeSet = new com.github.mikephil.charting.data.LineDataSet(yValue, "");
            percentageChangeSet.setDrawValues(false);
            styleSeries(data,percentageChangeSet);
        }

        return percentageChangeSet;

    }

    /**
     * Each MarkerPoint's value becomes one line entry at its date's x index.
     */
    private com.github.mikephil.charting.interfaces.datasets.ILineDataSet buildMarkerSeries(DataSeries data, float baseValue){

        com.github.mikephil.charting.data.LineDataSet percentageChangeSet = null;

        if(data.getPoints()[0] instanceof MarkerPoint){
            List<Entry> yValues = new ArrayList<>();
            DataPoint[] dataPoints = data.getPoints();
            int k =0;
            for(DataPoint dataPoint : dataPoints){
                MarkerPoint point = (MarkerPoint) dataPoint;
                float value = point.getValue();
                yValues.add(new Entry(value,findDateIndex(data, k++) ));

            }

            percentageChangeSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
            percentageChangeSet.setDrawValues(false);
            styleSeries(data,percentageChangeSet);
        }

        return percentageChangeSet;

    }

    /**
     * Each ScalarPoint's value becomes one line entry at its date's x index.
     */
    private com.github.mikephil.charting.interfaces.datasets.ILineDataSet buildScalarSeries(DataSeries data, float baseValue){
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet = null;

        if(data.getPoints()[0] instanceof ScalarPoint){
            List<Entry> yValues = new ArrayList<>();
            DataPoint[] dataPoints = data.getPoints();
            int k =0;
            for(DataPoint dataPoint : dataPoints){
                ScalarPoint point = (ScalarPoint) dataPoint;
                float value = point.getValue();
                yValues.add(new Entry(value,findDateIndex(data, k++) ));

            }

            percentageChangeSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
            percentageChangeSet.setDrawValues(false);
            styleSeries(data,percentageChangeSet);
        }

        return percentageChangeSet;

    }

    /**
     * Emits two lines, upper then lower, sharing x indices; both get the same series colour via
     * styleSeries.
     */
    private List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> buildDualBandSeries(DataSeries data){
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet1 = null;
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet2 = null;
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lineData = null;
        if(data.getPoints()[0] instanceof DualBandPoint){
            List<Entry> yValues1 = new ArrayList<>();
            List<Entry> yValues2 = new ArrayList<>();
            DataPoint[] dataPoints = data.getPoints();
            int k =0;
            for(DataPoint dataPoint : dataPoints){
                DualBandPoint point = (DualBandPoint) dataPoint;
                float upper = point.getUpper();
                float lower = point.getLower();

                yValues1.add(new Entry(upper,findDateIndex(data, k) ));
                yValues2.add(new Entry(lower,findDateIndex(data, k++) ));
            }

            percentageChangeSet1 = new com.github.mikephil.charting.data.LineDataSet(yValues1, "");
            percentageChangeSet1.setDrawValues(false);
            percentageChangeSet2 = new com.github.mikephil.charting.data.LineDataSet(yValues2, "");
            percentageChangeSet2.setDrawValues(false);
            styleSeries(data,percentageChangeSet1);
            styleSeries(data,percentageChangeSet2);
            lineData = new ArrayList<>();
            lineData.add(percentageChangeSet1);
            lineData.add(percentageChangeSet2);
        }

        return lineData;

    }

    /**
     * Emits two lines, high then low, at the same x indices and in the series colour.
     */
    private List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> buildBandSeries(DataSeries data, float baseValue){
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet1 = null;
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet2 = null;
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lineData = null;
        if(data.getPoints()[0] instanceof BandPoint){
            List<Entry> yValues1 = new ArrayList<>();
            List<Entry> yValues2 = new ArrayList<>();
            DataPoint[] dataPoints = data.getPoints();
            int k =0;
            for(DataPoint dataPoint : dataPoints){
                BandPoint point = (BandPoint) dataPoint;
                float high = point.getHigh();
                float low = point.getLow();

                yValues1.add(new Entry(high,findDateIndex(data, k) ));
                yValues2.add(new Entry(low,findDateIndex(data, k++) ));
            }

            percentageChangeSet1 = new com.github.mikephil.charting.data.LineDataSet(yValues1, "");
            percentageChangeSet1.setDrawValues(false);
            percentageChangeSet2 = new com.github.mikephil.charting.data.LineDataSet(yValues2, "");
            percentageChangeSet2.setDrawValues(false);
            styleSeries(data,percentageChangeSet1);
            styleSeries(data,percentageChangeSet2);
            lineData = new ArrayList<>();
            lineData.add(percentageChangeSet1);
            lineData.add(percentageChangeSet2);
        }

        return lineData;

    }

    /**
     * Plots BarPoint values as a line, not as bars, at each point's date index.
     */
    private com.github.mikephil.charting.interfaces.datasets.ILineDataSet buildBarPointSeries(DataSeries data, float baseValue){
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet = null;

        if(data.getPoints()[0] instanceof BarPoint){
            List<Entry> yValues = new ArrayList<>();
            DataPoint[] dataPoints = data.getPoints();
            int k =0;
            for(DataPoint dataPoint : dataPoints){
                BarPoint point = (BarPoint)dataPoint;
                float value = point.getValue();
                yValues.add(new Entry(value, findDateIndex(data, k++)));

            }

            percentageChangeSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
            percentageChangeSet.setDrawValues(false);
            styleSeries(data,percentageChangeSet);
        }

       return percentageChangeSet;

    }

    /**
     * Emits three lines, built from the first, second and third values of each RangePoint, all at
     * the same x index and in the same colour.
     */
    private List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> buildRangeSeries(DataSeries data){
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet1 = null;
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet2 = null;
        com.github.mikephil.charting.data.LineDataSet percentageChangeSet3 = null;

        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lineData = null;

        if(data.getPoints()[0] instanceof RangePoint){
            List<Entry> yValues1 = new ArrayList<>();
            List<Entry> yValues2 = new ArrayList<>();
            List<Entry> yValues3 = new ArrayList<>();
            DataPoint[] dataPoints = data.getPoints();
            int k =0;
           for(DataPoint dataPoint : dataPoints){
                   RangePoint point = (RangePoint)dataPoint;
                   float first = point.getFirstValue();
                   float second = point.getSecondValue();
                   float third = point.getThirdValue();

                   yValues1.add(new Entry(first, findDateIndex(data, k)));
                   yValues2.add(new Entry(second,findDateIndex(data, k)));
                   yValues3.add(new Entry(third,findDateIndex(data, k++)));
               }


                percentageChangeSet1 = new com.github.mikephil.charting.data.LineDataSet(yValues1, "");
                percentageChangeSet1.setDrawValues(false);
                percentageChangeSet2 = new com.github.mikephil.charting.data.LineDataSet(yValues2, "");
                percentageChangeSet2.setDrawValues(false);
                percentageChangeSet3 = new com.github.mikephil.charting.data.LineDataSet(yValues3, "");
                percentageChangeSet3.setDrawValues(false);
                styleSeries(data,percentageChangeSet1);
                styleSeries(data,percentageChangeSet2);
                styleSeries(data,percentageChangeSet3);
                lineData = new ArrayList<>();
                lineData.add(percentageChangeSet1);
                lineData.add(percentageChangeSet2);
                lineData.add(percentageChangeSet3);

            }

        return lineData;
    }

    /**
     * Linear search in dates using Date.equals, so a point lands on the x position whose timestamp
     * matches to the millisecond; a date not on the axis gives -1.
     */
    private int findDateIndex(DataSeries data, int pointIndex){

        return dates.indexOf(data.getPoints()[pointIndex].getDate());

    }

    /**
     * Shared look for indicator lines: mapped colour when present, no point circles, 1.5 width, no
     * fill.
     */
    private void styleSeries(DataSeries data, com.github.mikephil.charting.data.LineDataSet percentageChangeSet){

        if(colorMap.containsKey(data.getName())){
            percentageChangeSet.setColor(colorMap.get(data.getName()));
        }
        percentageChangeSet.setDrawCircles(false);
        percentageChangeSet.setLineWidth(1.5f);
        percentageChangeSet.setDrawFilled(false);

    }


    /**
     * Uses the array index as the x index rather than findDateIndex, so the series is drawn from
     * position 0 onwards. Returns null for a non-price series.
     */
    private com.github.mikephil.charting.data.LineDataSet buildAreaSeries(DataSeries data, boolean isFilled){
        com.github.mikephil.charting.data.LineDataSet areaSet;
        float[] yarray = extractValues(data);
        if(yarray == null){
            areaSet = null;
        }else{
            List<Integer> colors = new ArrayList<>();
            List<Entry> yValues = new ArrayList<>();

            for (int i = 0; i < yarray.length; i++) {
                final float val = yarray[i];
                yValues.add(new Entry(val, i));
            }

            areaSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
            areaSet.setDrawValues(false);
            areaSet.setLineWidth(1.5f);
            areaSet.setDrawFilled(isFilled);
            // Two colours are set, positive then negative; the line renderer uses them in turn
            // across the line's segments.
            colors.add(ChartConstants.COLOR_POSITIVE);
            colors.add(ChartConstants.COLOR_NEGATIVE);
            areaSet.setColors(colors);
            areaSet.setDrawCircles(false);
        }

        return areaSet;
    }

    /**
     * Only "Bar Chart" yields bars, taken from the first quote's open values; any other type gets
     * an empty BarData so the combined chart still has a bar slot.
     */
    private com.github.mikephil.charting.data.BarData buildBarData(){

        com.github.mikephil.charting.data.BarData barData;
        if(chartType2.equals("Bar Chart")) {
            List<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> listBarSeries = new ArrayList<>();
            listBarSeries.add(buildBarSeries(quotes.get(0)));
            barData = new com.github.mikephil.charting.data.BarData(getXLabels(), listBarSeries);
        }else{
            barData = new com.github.mikephil.charting.data.BarData();
        }

        return barData;

    }

    /**
     * Candles come from the first quote for "Candlestick Chart" and "OHLC Chart"; other types get
     * an empty CandleData. The first quote must be a price-bar series, or buildCandleEntries fails
     * on the null arrays.
     */
    public com.github.mikephil.charting.data.CandleData buildCandleData(){
        com.github.mikephil.charting.data.CandleData candleData;
        if(chartType2.equals("Candlestick Chart") || chartType2.equals("OHLC Chart")) {
            List<com.github.mikephil.charting.interfaces.datasets.ICandleDataSet> listCandleSeries = new ArrayList<>();
            listCandleSeries.add(buildCandlestickSeries(quotes.get(0), chartType2.equals("Candlestick Chart")));
            candleData = new com.github.mikephil.charting.data.CandleData(getXLabels(), listCandleSeries);

        }else{
            candleData = new com.github.mikephil.charting.data.CandleData();

        }
        return candleData;

    }

    /**
     * Returns 0 without comparisons. Otherwise it scans the primary series for a longer one,
     * taking the first point's open for price bars or its value for line points.
     */
    private float findBaseValue(){

        float base = 0;
       if(hasComparisons()) {
           DataPoint[] comparisonPoints;
           int len = 0;
           for (int i = 0; i < primaryQuotes.size(); i++) {
               if (primaryQuotes.get(i).getPoints().length > len) {
                   comparisonPoints = primaryQuotes.get(i).getPoints();
                   len = comparisonPoints.length;
                   if (primaryQuotes.get(i).getPoints()[0] instanceof PriceBarPoint) {
                       base = ((PriceBarPoint) comparisonPoints[0]).getOpen();
                   } else if (primaryQuotes.get(i).getPoints()[0] instanceof LinePoint) {
                       base = ((LinePoint) comparisonPoints[0]).getValue();
                       // Raising len to the maximum means no later series can be longer, so the
                       // first LinePoint series found fixes the base value.
                       len = Integer.MAX_VALUE;
                   }
               }

           }


        }

        return base;
   }

    /**
     * Plots each price point's open value at its date index, in dark blue with a light-blue fill
     * when isFilled; returns null for a series whose first point is not a PriceBarPoint.
     */
    private com.github.mikephil.charting.data.LineDataSet buildFilledLineSeries(DataSeries data, boolean isFilled){

        com.github.mikephil.charting.data.LineDataSet percentageChangeSet;
        float[] yarray = extractValues(data);
        if(yarray == null){
          percentageChangeSet = null;
        }else{
            List<Entry> yValues = new ArrayList<>();

            for (int i = 0; i < yarray.length; i++) {
                final float val = yarray[i];
                yValues.add(new Entry(val, findDateIndex(data, i)));
            }

            percentageChangeSet = new com.github.mikephil.charting.data.LineDataSet(yValues, "");
            percentageChangeSet.setDrawValues(false);
            percentageChangeSet.setLineWidth(1.5f);
            percentageChangeSet.setDrawFilled(isFilled);
            percentageChangeSet.setColor(ChartConstants.COLOR_BLUE_DARK);
            percentageChangeSet.setFillColor(ChartConstants.COLOR_LIGHT_BLUE);
            percentageChangeSet.setDrawCircles(false);
        }

        return percentageChangeSet;
    }

    /**
     * A non-price series gives an empty bar set instead of null; bars use the open value at each
     * date index, with no space between bars.
     */
    private com.github.mikephil.charting.data.BarDataSet buildBarSeries(DataSeries data){

        float[] yarray  = extractValues(data);

        List<BarEntry> val1 = new ArrayList<>();

        if(yarray != null){
            for(int i = 0; i < yarray.length; i++){
                float value = yarray[i];
                val1.add(new BarEntry(value, findDateIndex(data, i)));

            }
        }

        com.github.mikephil.charting.data.BarDataSet barSet = new com.github.mikephil.charting.data.BarDataSet(val1, "");

        barSet.setDrawValues(false);
        barSet.setColor(ChartConstants.COLOR_BLUE_DARK);
        barSet.setBarSpacePercent(0);

        return barSet;

    }


    /**
     * filled controls only falling candles; rising candles are always drawn filled and stroked.
     * That is how "OHLC Chart" (false) differs from "Candlestick Chart" (true).
     */
    private com.github.mikephil.charting.data.CandleDataSet buildCandlestickSeries(DataSeries data, boolean filled) {
        List<CandleEntry> buyOrdersValues = buildCandleEntries(data);

        com.github.mikephil.charting.data.CandleDataSet buyOrders = new com.github.mikephil.charting.data.CandleDataSet(buyOrdersValues, "");
        buyOrders.setShadowColor(Color.GRAY);
        buyOrders.setShadowWidth(buyOrders.getShadowWidth());
        buyOrders.setIncreasingColor(ChartConstants.COLOR_POSITIVE);
        buyOrders.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        buyOrders.setDecreasingColor(ChartConstants.COLOR_NEGATIVE);
        buyOrders.setDecreasingFilled(filled);
        buyOrders.setDrawValues(false);

        return buyOrders;

    }


    /**
     * Combines the four per-point arrays into CandleEntry objects, passing high and low as the
     * shadow ends, then open and close. All four arrays have the series' length.
     */
    private List<CandleEntry> buildCandleEntries(DataSeries data) {
        float[] open = extractValues(data);
        float[] low = extractSecondaryValues(data);
        float[] high = extractTertiaryValues(data);
        float[] close= extractQuaternaryValues(data);

        List<CandleEntry> vals = new ArrayList<>();

        for (int i = 0; i < open.length; i++) {

            final float openVal = open[i];
            final float lowVal = low[i];
            final float closeVal = close[i];
            final float highVal = high[i];

            vals.add(new CandleEntry(findDateIndex(data, i), highVal, lowVal, openVal, closeVal));
        }
        return vals;
    }

    /**
     * Open value of every point, or null when the first point is not a PriceBarPoint; each later
     * point is cast too, so a mixed series throws.
     */
    private float[] extractValues(DataSeries data){
        float[] openValues;

        if(!(data.getPoints()[0] instanceof PriceBarPoint)) {
              openValues = null;
        }else{
            openValues = new float[data.getPoints().length];

            for(int i = 0; i < data.getPoints().length; i ++){

                openValues[i] = ((PriceBarPoint) data.getPoints()[i]).getOpen();

            }
         }

         return openValues;

    }

    /**
     * Low value of every point, or null for a non-price series.
     */
    private float[] extractSecondaryValues(DataSeries data){
        float[] lowValues;
        if(!(data.getPoints()[0] instanceof PriceBarPoint)) {
            lowValues = null;
        }
        else{
            lowValues = new float[data.getPoints().length];

            for(int i = 0; i < data.getPoints().length; i ++){

                lowValues[i] = ((PriceBarPoint) data.getPoints()[i]).getLow();
            }
        }
       return lowValues;
    }
    /**
     * High value of every point, or null for a non-price series.
     */
    private float[] extractTertiaryValues(DataSeries data){
        float[] highValues;
        if(!(data.getPoints()[0] instanceof PriceBarPoint)) {
            highValues = null;
        }
        else{
            highValues = new float[data.getPoints().length];

            for(int i = 0; i < data.getPoints().length; i ++){

                highValues[i] = ((PriceBarPoint) data.getPoints()[i]).getHigh();
            }
        }
       return highValues;
    }

    /**
     * Close value of every point, or null for a non-price series.
     */
    private float[] extractQuaternaryValues(DataSeries data){
        float[] closeValues;
        if(!(data.getPoints()[0] instanceof PriceBarPoint)) {
            closeValues = null;
        }
        else{
            closeValues = new float[data.getPoints().length];

            for(int i = 0; i < data.getPoints().length; i ++){

                closeValues[i] = ((PriceBarPoint) data.getPoints()[i]).getClose();
            }
        }
       return closeValues;
    }


    /**
     * Same as applyToChart with a QuoteMasterChart.
     */
    public void renderTo(QuoteMasterChart chart) {
        applyToChart(chart);
    }

    /**
     * Does nothing unless the chart is a QuoteMasterChart. Otherwise, in order: set the percent
     * flag and listener, build and attach data, and install the renderer. Then configure the right
     * axis and the limit line, space the x labels by range, set fill baselines, and redraw.
     * Calling it again rebuilds everything from the current lists.
     */
    @Override
    public void applyToChart(com.github.mikephil.charting.charts.BarLineChartBase chart){

        if(chart instanceof QuoteMasterChart){
            // Set before the data is built so the formatter already matches this render's scale.
            chartFlags.setPercent(needsPercentScale());
            this.chart = (QuoteMasterChart)chart;
            this.chart.setOnChartValueSelectedListener(this);
            com.github.mikephil.charting.data.CombinedData combinedData = buildChartData();

            float min = combinedData.getYMin();
            // A zero or negative minimum is pinned on both axes, as percent-change data can dip
            // below 0. A positive minimum lets the library choose, with 0.6 bottom space added.
            if(min <= 0){
                this.chart.getAxisRight().setAxisMinValue(min);
                this.chart.getAxisLeft().setAxisMinValue(min);
            }else{
                this.chart.getAxisRight().resetAxisMinValue();
                this.chart.getAxisLeft().resetAxisMinValue();
                this.chart.getAxisRight().setSpaceBottom(0.6f);
                this.chart.getAxisLeft().setSpaceBottom(0.6f);
            }

            this.chart.setData(combinedData);
            // A new CombinedRenderer replaces the chart's renderer each time; threshold
            // sub-renderers get the log threshold and fill-below flag before it is installed.
            CombinedRenderer combinedRenderer = new CombinedRenderer(this.chart, this.chart.getAnimator(), this.chart.getViewPortHandler());
            Collection<com.github.mikephil.charting.renderer.DataRenderer> charts = combinedRenderer.getSubRenderers();
            for(com.github.mikephil.charting.renderer.DataRenderer renderer : charts){
                if(renderer instanceof  ThresholdLineRenderer){
                    ThresholdLineRenderer threshold = (ThresholdLineRenderer)renderer;
                    // Only the logarithmic scale sets a threshold, here ChartUtils.log2(512f);
                    // fill below the threshold is on only for "% Change Fill Chart".
                    if(scaleType.equals("Logarithmic")){
                        float threshHold = ChartUtils.log2(512f);
                        threshold.setThreshold(threshHold);
                    }
                    threshold.setFillBelow(chartType2.equals("% Change Fill Chart"));
                }
            }
            this.chart.setRenderer(combinedRenderer);

            boolean isPositive = false;
            float open = 0;
            float close = 0;
            // Direction compares the open of the first and last points of the first primary
            // series. For example, an open of 10 at the start and 12 at the end makes it positive,
            // and 12 is passed as the closing value. The points must be PriceBarPoints for the
            // casts.
            if(primaryQuotes.size() > 0){
                DataSeries series = primaryQuotes.get(0);
                DataPoint[] points = series.getPoints();
                if(points.length > 0){
                    open = ((PriceBarPoint)points[0]).getOpen();
                    close = ((PriceBarPoint)points[points.length - 1]).getOpen();
                    isPositive = close > open;
                }
            }

            this.chart.updateRightAxis( scaleType.equals("Logarithmic") , needsPercentScale(), close, isPositive);
            // Clears old limit lines first so repeated renders don't stack last-close markers.
            this.chart.getAxisRight().removeAllLimitLines();
            com.github.mikephil.charting.components.LimitLine marker = buildLastCloseMarker();
            if(marker != null){
                this.chart.getAxisRight().addLimitLine(marker);
            }

            // Spaces the x-axis labels by range name. Most ranges skip the label count divided by
            // a fixed number, and unknown ranges reset to the library default.
            switch(range){
                case "1-Day":
                case "3-Month":
                    // For example, 390 one-minute labels give 390 / 7 = 55 skipped labels between
                    // those shown.
                    this.chart.getXAxis().setLabelsToSkip(xLabels.size() / 7);
                    break;
                case "5-Day":
                    // Exactly five labels are all shown. Under 35 the count is divided by 4 (30
                    // labels skip 7), and from 35 up by 5.
                    if(xLabels.size() == 5){
                        this.chart.getXAxis().setLabelsToSkip(0);
                    }
                    else if (xLabels.size() < 35) {
                        this.chart.getXAxis().setLabelsToSkip(xLabels.size() / 4);
                    }
                    else
                        this.chart.getXAxis().setLabelsToSkip(xLabels.size() / 5);
                    break;
                case "1-Month":
                case "5-Year":
                    this.chart.getXAxis().setLabelsToSkip(xLabels.size() / 5);
                    break;
                case "6-Month":
                case "1-Year":
                case "3-Year":
                    this.chart.getXAxis().setLabelsToSkip(xLabels.size() / 6);
                    break;
                case "10-Year":
                    // When the first and last years share a final digit, as they do ten years
                    // apart, 11 labels are skipped; otherwise the count is divided by 10.
                    int min1 = getYear(dates.get(0));
                    int year1 = min1 % 10;
                    int min2 =  getYear(dates.get(dates.size() - 1));
                    int year2 =  min2 % 10;
                    if(year1 == year2){
                        this.chart.getXAxis().setLabelsToSkip(11);
                    }else{
                        this.chart.getXAxis().setLabelsToSkip(xLabels.size() /10);
                    }

                    break;
                case "Max":
                    // Applies only when more than one date exists and the span set isLongSpan. Up
                    // to 12 years apart, labels are spread one per year, e.g. 2000 labels over 8
                    // years skip 250. Longer spans divide by 12. Without a long span the previous
                    // setting stays.
                    int s = dates.size();
                    if(s > 1){
                        int startYear = getYear(dates.get(0));
                        int endYear = getYear(dates.get(s -1));
                        if(isLongSpan) {
                            if ((endYear - startYear) <= 12) {
                                this.chart.getXAxis().setLabelsToSkip(xLabels.size() / (endYear - startYear));
                            }else{
                                this.chart.getXAxis().setLabelsToSkip(xLabels.size() / 12);
                            }
                        }
                    }
                    break;
                default:
                    this.chart.getXAxis().resetLabelsToSkip();
                    break;
            }

            // Mountain charts and charts with comparisons get every line filled down to the axis
            // minimum computed above, not to zero.
            if(chartType2.equals("Mountain Chart") || hasComparisons()) {
                for (com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet set : combinedData.getDataSets()) {
                    if (set instanceof com.github.mikephil.charting.data.LineDataSet) {
                        com.github.mikephil.charting.data.LineDataSet s = (com.github.mikephil.charting.data.LineDataSet) set;
                        s.setFillFormatter(new BaselineFillFormatter(min));
                    }
                }
            }

            // The formatter and invalidate come last so the redraw picks up all axis and data
            // changes above.
            this.chart.getAxisRight().setValueFormatter(chartFlags);
            this.chart.invalidate();

        }

    }

    /**
     * Year in the default time zone and calendar.
     */
    private int getYear(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

   /**
    * Replaces the marker list by reference; it takes effect at the next applyToChart, when
    * buildOverlayData reads it.
    */
   public void setOverlays(List<CorporateEventMarkers> overlays){
        this.overlays = overlays;
    }

    /**
     * True with any comparison series or either "% Change" chart type; it drives both the axis
     * formatter and updateRightAxis.
     */
    public boolean needsPercentScale(){

        return hasComparisons() ||
                chartType2.equals("% Change Fill Chart") ||
                chartType2.equals("% Change Line Chart");
    }

    /* Overlays (dividends, splits) */
    private com.github.mikephil.charting.data.BubbleData buildOverlayData(com.github.mikephil.charting.data.CombinedData combinedData){
        // Each marker gets its events built on the shared dates and pinned to the first non-empty
        // data set; with no such set the marker is skipped and its events are not registered for
        // taps.
        com.github.mikephil.charting.data.BubbleData overlay;
        ArrayList<com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet> dataSet = new ArrayList<com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet>();
        for(CorporateEventMarkers marker : overlays){
            com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<?> drawingSet = findVisibleSeries(combinedData);
            if(drawingSet != null){
                dataSet.add(marker.buildEventData(dates, drawingSet));
                eventsByDate.putAll(marker.getEventsByIndex()); /* required for dialog and callback */
            }
        }
        overlay = new com.github.mikephil.charting.data.BubbleData(xLabels, dataSet);
        overlay.setValueTextSize(8f);
        overlay.setValueTextColor(Color.WHITE);
        overlay.setHighlightCircleWidth(10f);
        overlay.setDrawValues(true);
        return overlay;

    }

    /* first non-empty data set, used to attach the markers to */
    private com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet<?> findVisibleSeries(com.github.mikephil.charting.data.CombinedData data){
        // Returns null when every data set is empty.
        for(int i = 0; i < data.getDataSets().size(); i++){
            if(data.getDataSets().get(i).getEntryCount() > 0){
                return data.getDataSets().get(i);
            }
        }
        return null;
    }


  /**
   * Looks up the tapped entry's x index in eventsByDate and opens a detail dialog only when events
   * exist there; taps elsewhere do nothing.
   */
  @Override
     public void onValueSelected(Entry entry, int dataSetIndex, com.github.mikephil.charting.highlight.Highlight h){
        int index = entry.getXIndex(); // retrieves date index position from the data entry
        List<EventItem> events = eventsByDate.get(index);
        // if a chart bar is selected that does not fall on an overlay marker
        // then events list will be null, so this will guard against that
        if(events != null && !events.isEmpty()) {
            EventDetailDialogFragment dialog = new EventDetailDialogFragment();
            // The title is chosen from the first event alone: "Dividends" if it is a dividend,
            // otherwise "Splits".
            dialog.setContent(events.get(0).isDividend() ? "Dividends" : "Splits", events);
            // The chart's context must be an Activity, since its fragment manager hosts the
            // dialog.
            dialog.show(((Activity) chart.getContext()).getFragmentManager(), null);
        }

     }

     /**
      * Clearing a selection needs no action, as a dialog is only shown for a selected value.
      */
     @Override
     public void onNothingSelected(){

     }

}
