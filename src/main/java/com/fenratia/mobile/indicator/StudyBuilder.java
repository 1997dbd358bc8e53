/*
 * Turns a ChartData response into a ChartIndicatorBundle of raw chart series, indicator studies
 * and corporate-event markers, with buildChartData as the entry point. It walks the elements in
 * order, looks up each element's configuration by its id, and switches on the element's type
 * string. Overlay types are copied into DataSeries points scaled by one shared
 * LargeValueFormatter, study types go through createStudy by numeric id to one factory per
 * indicator, and splits and dividends become CorporateEventMarkers. The first element whose symbol
 * matches the settings ticker fixes baseDates, and later elements are offset and trimmed to that
 * date window, so element order decides which elements get aligned. The collected raw series also
 * configure a QuoteChartBuilder, which is set as the bundle's range.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.configuration.ChartSettings;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.event.Dividends;
import com.fenratia.mobile.configuration.event.Splits;
import com.fenratia.mobile.configuration.indicator.momentum.FastStochastics;
import com.fenratia.mobile.configuration.indicator.trend.MACDHistogram;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.marketdata.chart.ChartSymbolResult;
import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.series.DataSeries;
import com.fenratia.mobile.series.point.BandPoint;
import com.fenratia.mobile.series.point.BarPoint;
import com.fenratia.mobile.series.point.DualBandPoint;
import com.fenratia.mobile.series.point.LinePoint;
import com.fenratia.mobile.series.point.MarkerPoint;
import com.fenratia.mobile.series.point.PairPoint;
import com.fenratia.mobile.series.point.PriceBarPoint;
import com.fenratia.mobile.series.point.RangePoint;
import com.fenratia.mobile.series.point.ScalarPoint;
import com.fenratia.mobile.series.point.StepPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public final class StudyBuilder {
  /**
   * Every member is static, and the private constructor keeps the class from being instantiated.
   */
  private StudyBuilder() {
  }

  /**
   * Maps a numeric study id to its factory and returns what that factory builds. Ids 0 and 1 read
   * only data and ignore elem and config. Id 2, negative ids and ids above 25 hit the default case
   * and return null, which is why callers in buildChartData add a study only when it is non-null.
   * Example: a "macd" element whose config is a MACDHistogram arrives as id 15 and is routed to
   * createMacdHistogramStudy.
   */
  public static ChartIndicator createStudy(final int id,
                                           final ChartData data,
                                           final ChartSymbolResult elem,
                                           final ChartConfiguration config) {
    // Starts as null so that an unmapped id falls through to return null.
    ChartIndicator study = null;

    switch (id) {
      case 0:
        study = buildBaseLines(data);
        break;

      case 1:
        study = buildPriceIndicator(data);
        break;

      case 3:
        study = createDividendYieldStudy(data, elem, config);
        break;

      case 4:
        study = createRollingDividendStudy(data, elem, config);
        break;

      case 5:
        study = createPeRangeStudy(data, elem, config);
        break;

      case 6:
        study = createPeRatioStudy(data, elem, config);
        break;

      case 7:
        study = createRevenuesStudy(data, elem, config);
        break;

      case 8:
        study = createRollingEpsStudy(data, elem, config);
        break;

      case 9:
        study = createProcStudy(data, elem, config);
        break;

      case 10:
        study = createVolumeStudy(data, elem, config);
        break;

      case 11:
        study = createVrocStudy(data, elem, config);
        break;

      case 12:
        study = createObvStudy(data, elem, config);
        break;

      case 13:
        study = createAdlStudy(data, elem, config);
        break;

      case 14:
        study = createDmiStudy(data, elem, config);
        break;

      case 15:
        study = createMacdHistogramStudy(data, elem, config);
        break;

      case 16:
        study = createMassIndexStudy(data, elem, config);
        break;

      case 17:
        study = createFastStochasticStudy(data, elem, config);
        break;

      case 18:
        study = createSlowStochasticStudy(data, elem, config);
        break;

      case 19:
        study = createChaikinsVolatilityStudy(data, elem, config);
        break;

      case 20:
        study = createRsiStudy(data, elem, config);
        break;

      case 21:
        study = createMomentumStudy(data, elem, config);
        break;

      case 22:
        study = createMoneyFlowIndexStudy(data, elem, config);
        break;

      case 23:
        study = createWilliamsPercentRStudy(data, elem, config);
        break;

      case 24:
        study = createUltimateOscillatorStudy(data, elem, config);
        break;

      case 25:
        study = createMacdStudy(data, elem, config);
        break;

      default:
        break;
    }
    
    return study;
  }

  /**
   * Builds the bundle in one pass over data's elements. For each element it resolves the config by
   * element id, computes a start offset and point count against the base dates, then dispatches on
   * the type string. If data has no elements, the bundle still comes back with three empty lists
   * and a range builder configured from an empty series list.
   */
  public static ChartIndicatorBundle buildChartData(final ChartData data,
                                                    final ChartSettings settings) {
    // Raw overlay series. This list becomes both the quotes of the bundle and the input of the
    // range builder.
    List<DataSeries> rawDataSeries = new ArrayList<DataSeries>();
    List<ChartIndicator> studies = new ArrayList<ChartIndicator>();
    List<CorporateEventMarkers> corpEvents = new ArrayList<CorporateEventMarkers>();

    // One formatter instance scales every raw point and is also handed to rangeBuilder.configure,
    // so both use the same log or linear setting.
    final LargeValueFormatter scale = createScale(settings);

    if (data.getElements() != null) {
      // These working variables live outside the loop and are reused from one element to the next.
      // baseDates, however, is assigned at most once and then shared by every later element.
      DataSeries ds = null;
      CorporateEventMarkers corpEvent = null;
      ChartIndicator study = null;
      List<Date> baseDates = null;

      final ChartSymbolResult[] elems = data.getElements();

      for (ChartSymbolResult elem : elems) {
        final String elemName = elem.getId();
        // config is what findIndicator returns for this element's id. The macd, stochastics and
        // dividends branches choose their path from its runtime class.
        final ChartConfiguration config = settings.findIndicator(elemName);

        // Offset into this element's value arrays. It marks where the window shared with the base
        // element starts.
        int sourceIndex = 0;
        final String ticker = elem.getSymbol();
        // Either the element's own dates or, when it has none, the chart-wide dates (see
        // eventDates).
        final List<Date> dates = Arrays.asList(eventDates(data, elem));

        // Point count for this element. By default it covers all its dates; it is trimmed below
        // for non-base elements.
        int len = dates.size();


        // StringUtils.equals is null-safe, so two null tickers also match. Only the first matching
        // element becomes the base: it keeps offset 0 and all its dates. A later element with the
        // same ticker takes the else branch and is aligned like any other.
        if (StringUtils.equals(ticker, settings.getTicker()) && baseDates == null) {
          sourceIndex = 0;

          baseDates = dates;
        } else {
          if (baseDates != null) {
            // Example: base dates [D3, D4, D5] and element dates [D1 .. D6] give sourceIndex = 2, and len is
            // then capped to 3, so indices 2, 3 and 4 are read. When D3 is not in the element's
            // dates, the offset falls back to 0.
            sourceIndex = dates.indexOf(baseDates.get(0));

            if (sourceIndex < 0) {
              sourceIndex = 0;
            }
          } else {
            // An element that comes before the base element is found has nothing to align to, so
            // it starts at 0 with its full length.
            sourceIndex = 0;
          }

          // Trims the count to the base window. Example: 3 base dates against 6 element dates give
          // len = 3.
          if (baseDates != null && baseDates.size() < len) {
            len = baseDates.size();
          }

          // Also caps the point count so that reading from sourceIndex stays within this element's dates.
          if (sourceIndex + len > dates.size()) {
            len = dates.size() - sourceIndex;
          }
        }

        // Switching on a null type string throws NullPointerException, as Java's String switch
        // does.
        switch (elem.getType()) {
          // The open array is read on both paths, so price elements need open values even when the
          // full bar is built.
          case "price":
            ds = new DataSeries(elemName, ticker, len);

            int priceIndex = 0;

            // Reads indices sourceIndex to sourceIndex + len - 1, so each value array used must hold at least that
            // many entries. Points are written from index 0.
            for (int t = 0; t < len; t++) {
              // The full open, high, low, close bar is built only when high, low and close are all
              // present. Otherwise the point carries the open value alone.
              if (elem.getDataSeries().getHigh() != null
                  && elem.getDataSeries().getLow() != null
                  && elem.getDataSeries().getClose() != null) {
                ds.setPoint(
                        priceIndex,
                                new PriceBarPoint(dates.get(sourceIndex),
                                scale.scaleValue(elem.getDataSeries().getOpen().getValues()[sourceIndex]),
                                scale.scaleValue(elem.getDataSeries().getHigh().getValues()[sourceIndex]),
                                scale.scaleValue(elem.getDataSeries().getLow().getValues()[sourceIndex]),
                                scale.scaleValue(elem.getDataSeries().getClose().getValues()[sourceIndex])));
              } else {
                ds.setPoint(priceIndex, new PriceBarPoint(dates.get(sourceIndex),
                    scale.scaleValue(elem.getDataSeries().getOpen().getValues()[sourceIndex])));
              }

              // sourceIndex and priceIndex move together, so output slot t always holds source
              // entry sourceIndex + t from the starting offset.
              sourceIndex++;
              priceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // Upper, middle and lower band values at the same source index form one RangePoint.
          case "bollinger":
            ds = new DataSeries(elemName, ticker, len);

            int bollingerIndex = 0;

            // Like the price loop: reads from sourceIndex and writes from 0, advancing both on
            // each pass.
            for (int m = 0; m < len; m++) {
              ds.setPoint(bollingerIndex++, new RangePoint(dates.get(sourceIndex),
                      scale.scaleValue(elem.getDataSeries().getUpperBand().getValues()[sourceIndex]),
                      scale.scaleValue(elem.getDataSeries().getMiddleBand().getValues()[sourceIndex]),
                      scale.scaleValue(elem.getDataSeries().getLowerBand().getValues()[sourceIndex])));

              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // Dates come from the channel-low holder and fall back to the chart dates when that
          // holder has none. The high values are read against these same dates.
          case "pricechannel":
            final List<Date> channelValueDates;

            if (elem.getDataSeries().getChannelLow().getDates() == null) {
              channelValueDates = Arrays.asList(data.getDates());
            } else {
              channelValueDates = Arrays.asList(elem.getDataSeries().getChannelLow().getDates());
            }

            // Point count comes from the channel's own dates, not from eventDates, and is then
            // capped at the base length. The start offset sourceIndex is still the one computed from
            // eventDates.
            len = channelValueDates.size();

            if (baseDates != null && baseDates.size() < len) {
              len = baseDates.size();
            }

            ds = new DataSeries(elemName, ticker, len);

            int channelIndex = 0;

            // The start offset comes from eventDates, while len comes from channelValueDates. So
            // channel dates and both value arrays need at least sourceIndex + len entries.
            for (int t = 0; t < len; t++) {
              ds
                      .setPoint(channelIndex++, new DualBandPoint(channelValueDates.get(sourceIndex),
                              scale.scaleValue(elem.getDataSeries().getChannelHigh().getValues()[sourceIndex]),
                              scale.scaleValue(elem.getDataSeries().getChannelLow().getValues()[sourceIndex])));

              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // The SMA line is read from the middle-band holder and written as ScalarPoints.
          case "sma":
            ds = new DataSeries(elemName, ticker, len);

            for (int n = 0; n < len; n++) {
              ds.setPoint(
                      n,
                      new ScalarPoint(dates.get(sourceIndex),
                              scale.scaleValue(elem.getDataSeries().getMiddleBand().getValues()[sourceIndex])));

              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // WMA values are written as MarkerPoints on the element's aligned dates.
          case "wma":
            ds = new DataSeries(elemName, ticker, len);

            for (int n = 0; n < len; n++) {
              ds
                      .setPoint(n, new MarkerPoint(dates.get(sourceIndex),
                              scale.scaleValue(elem.getDataSeries().getWmaValues().getValues()[sourceIndex])));

              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // Regression values become PairPoints using the same offset and count as the other
          // overlays.
          case "linearregression":
            ds = new DataSeries(elemName, ticker, len);

            for (int n = 0; n < len; n++) {
              ds.setPoint(
                      n,
                      new PairPoint(dates.get(sourceIndex), scale.scaleValue(elem.getDataSeries().getRegressionValues()
                              .getValues()[sourceIndex])));

              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // TSF values become StepPoints, one per aligned date.
          case "tsf":
            ds = new DataSeries(elemName, ticker, len);

            for (int n = 0; n < len; n++) {
              ds.setPoint(
                      n,
                      new StepPoint(dates.get(sourceIndex), scale.scaleValue(elem.getDataSeries().getTsfValues().getValues()[sourceIndex])));

              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // The series is sized len even though a single point is set, so its length still matches
          // the aligned count.
          case "previousclose":
            ds = new DataSeries(elemName, ticker, len);
            
            // Only index 0 is filled, with a point dated by the series' first date and holding the
            // first previous-close value. The other len - 1 slots are left unset.
            ds.setPoint(0, new LinePoint(elem.getDataSeries().getPreviousClose().getMinDate(),
                scale.scaleValue(elem.getDataSeries().getPreviousClose().getValues()[0])));

            rawDataSeries.add(ds);

            ds = null;
            break;

          // Handled like pricechannel, except that the dates come from the MAE high holder and the
          // BandPoint takes the low value before the high value.
          case "mae":
            final List<Date> maeDates;

            if (elem.getDataSeries().getMaeHigh().getDates() == null) {
              maeDates = Arrays.asList(data.getDates());
            } else {
              maeDates = Arrays.asList(elem.getDataSeries().getMaeHigh().getDates());
            }

            len = maeDates.size();

            if (baseDates != null && baseDates.size() < len) {
              len = baseDates.size();
            }

            ds = new DataSeries(elemName, ticker, len);

            int maeIndex = 0;

            // t is advanced in the body rather than in the header, which gives the same len passes
            // as the other loops.
            for (int t = 0; t < len;) {
              ds.setPoint(
                      maeIndex++,
                      new BandPoint(maeDates.get(sourceIndex), scale.scaleValue(elem.getDataSeries().getMaeLow()
                              .getValues()[sourceIndex]), scale.scaleValue(elem.getDataSeries().getMaeHigh().getValues()[sourceIndex])));

              t++;
              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // EMA values are written as BarPoints on the aligned dates.
          case "ema":
            ds = new DataSeries(elemName, ticker, len);

            for (int n = 0; n < len; n++) {
              ds.setPoint(
                      n,
                      new BarPoint(dates.get(sourceIndex), scale.scaleValue(elem.getDataSeries().getEmaValues().getValues()[sourceIndex])));

              sourceIndex++;
            }

            rawDataSeries.add(ds);

            ds = null;
            break;

          // The default is the full MACD study (25). Only a MACDHistogram config switches to the
          // histogram study (15). Both read the element's own arrays, not the aligned window
          // computed above.
          case "macd":
            int studyId = 25;

            if (config instanceof MACDHistogram) {
              studyId = 15;
            }

            study = createStudy(studyId, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            study = null;

            break;
            
          // From here on, study types pass a fixed id to createStudy and keep the result only when
          // it is non-null. Studies are built from the whole element and ignore sourceIndex and
          // len.
          case "volume":
            study = createStudy(10, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "revenues":
            study = createStudy(7, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            study = null;
            break;

          case "dividendyield":
            study = createStudy(3, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            study = null;

            break;

          case "perange":
            study = createStudy(5, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            study = null;

            break;

          case "peratio":
            study = createStudy(6, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            study = null;

            break;

          case "proc":
            study = createStudy(9, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "adl":
            study = createStudy(13, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "onbalancevolume":
            study = createStudy(12, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "vroc":
            study = createStudy(11, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "moneyflowindex":
            study = createStudy(22, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "rsi":
            study = createStudy(20, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          // The type string is matched exactly as spelled here and maps to the Chaikins volatility
          // study, id 19.
          case "chalkins":
            study = createStudy(19, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "rollingeps":
            study = createStudy(8, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            study = null;

            break;

          case "massindex":
            study = createStudy(16, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          // Three type strings share one branch, and the config class, not the type string,
          // decides the study. Example: type "faststochastics" with a config that is not a
          // FastStochastics builds the slow study, id 18.
          case "stochastics":
          case "faststochastics":
          case "slowstochastics":
            if (config instanceof FastStochastics) {
              study = createStudy(17, data, elem, config);
            } else {
              study = createStudy(18, data, elem, config);

            }

            if (study != null) {
              studies.add(study);
            }

            break;

          case "ultimateoscillator":
            study = createStudy(24, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "williamspctr":
            study = createStudy(23, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "momentum":
            study = createStudy(21, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          case "dmi":
            study = createStudy(14, data, elem, config);

            if (study != null) {
              studies.add(study);
            }

            break;

          // buildEvent returns null when the element has no split ratios, and in that case nothing
          // is added.
          case "splits":
            corpEvent = buildEvent(elemName, data, elem, "splits", settings.getTimeFrame());

            if (corpEvent != null) {
              corpEvents.add(corpEvent);
            }

            corpEvent = null;

            break;

          // A single "dividends" type feeds two outputs. A Dividends config gives event markers;
          // any other config gives the rolling-dividend study, id 4. Both paths read the element's
          // rolling-dividend holder.
          case "dividends":
            if (config instanceof Dividends) {
              corpEvent = buildEvent(elemName, data, elem, "dividends", settings.getTimeFrame());

              if (corpEvent != null) {
                corpEvents.add(corpEvent);
              }

              corpEvent = null;
            } else {
              study = createStudy(4, data, elem, config);

              if (study != null) {
                studies.add(study);
              }

              study = null;
            }

            break;

          // Type strings not listed above produce nothing, and the element is skipped.
          default:
            break;
        }
      }
    }

    ChartIndicatorBundle cd = new ChartIndicatorBundle();

    final QuoteChartBuilder rangeBuilder = new QuoteChartBuilder();

    // Receives the full raw-series list plus ticker, price name, chart type, scale type, time
    // frame, colour assignments, active indicators and the shared formatter.
    rangeBuilder.configure(rawDataSeries, settings.getTicker(), settings.getPriceName(), settings.getChartType(), settings.getScaleType(),
        settings.getTimeFrame(), settings.getColorAssignments(), settings.getActiveIndicators(), scale);

    cd.setRange(rangeBuilder);
    cd.setIndicators(studies);
    // The same list passed to configure above becomes the bundle's quotes.
    cd.setQuotes(rawDataSeries);
    cd.setEvents(corpEvents);

    return cd;
  }

  /**
   * Log scale is turned on only when the scale type equals "Logarithmic" exactly and
   * case-sensitively; any other value gives linear scaling. A null scale type throws from the
   * equals call.
   */
  private static LargeValueFormatter createScale(final ChartSettings config) {
    final LargeValueFormatter formatter = new LargeValueFormatter(true, false, false, false);

    formatter.setLogScale(config.getScaleType().equals("Logarithmic"));

    return formatter;
  }

  /**
   * Routes to the split or dividend builder by eventType, and throws RuntimeException for any
   * other string. buildChartData passes only "splits" and "dividends". The element name becomes
   * the markers' name.
   */
  private static CorporateEventMarkers buildEvent(final String elemName,
                                                  final ChartData data,
                                                  final ChartSymbolResult elem,
                                                  final String eventType,
                                                  final String frame) {
    CorporateEventMarkers corpEvent = null;

    if (eventType.equals("splits")) {
      corpEvent = buildSplitEvent(elemName, data, elem, frame);
    } else if (eventType.equals("dividends")) {
      corpEvent = buildDividendEvent(elemName, data, elem, frame);
    } else {
      throw new RuntimeException("Unknown event type");
    }

    return corpEvent;
  }

  /**
   * Looks up the three index symbols exposed by MarketOverviewIndicator and uses their open arrays
   * as the line values. findEvent returns null when a symbol is absent, and the chained
   * getDataSeries call would then throw, so all three elements must be present in data.
   */
  private static MarketOverviewIndicator buildBaseLines(final ChartData data) {
    MarketOverviewIndicator baseLines = new MarketOverviewIndicator();

    final float[] djiaValues = findEvent(data,
        MarketOverviewIndicator.getDjiaSymbol()).getDataSeries().getOpen().getValues();
    final float[] spValues = findEvent(data,
        MarketOverviewIndicator.getSpSymbol()).getDataSeries().getOpen().getValues();
    final float[] nasdaqValues = findEvent(data,
        MarketOverviewIndicator.getNasdaqSymbol()).getDataSeries().getOpen().getValues();

    // Dates come from the whole chart, not from any one element.
    baseLines.setDates(data.getDates());
    baseLines.setDjiaValues(djiaValues);
    baseLines.setSpValues(spValues);
    baseLines.setNasdaqValues(nasdaqValues);
    // Each base is that symbol's previous close, or 0.0f when findPreviousClose finds no matching
    // element.
    baseLines.setDjiaBase(findPreviousClose(data, MarketOverviewIndicator.getDjiaSymbol()));
    baseLines.setSpBase(findPreviousClose(data, MarketOverviewIndicator.getSpSymbol()));
    baseLines.setNasdaqBase(findPreviousClose(data, MarketOverviewIndicator.getNasdaqSymbol()));
    
    return baseLines;
  }

  /**
   * Works by position: element 0 is the quoted symbol and element 1 carries its previous close, so
   * data needs at least two elements in that order.
   */
  private static PriceIndicator buildPriceIndicator(final ChartData data) {
    final ChartSymbolResult elem = data.getElements()[0];
    final ChartSymbolResult previousCloseElement = data.getElements()[1];
    
    // Passes the open values with their min and max, the previous-close holder's min, and the
    // first date of element 1's own dates.
    return new PriceIndicator(elem.getSymbol(), 
        data.getDates(), 
        elem.getDataSeries().getOpen().getValues(), 
        elem.getDataSeries().getOpen().getMin(),
        elem.getDataSeries().getOpen().getMax(),
        previousCloseElement.getDataSeries().getPreviousClose().getMin(),
        previousCloseElement.getDataSeries().getDates()[0]
        );
  }

  /**
   * The factories below share one pattern. Each builds the indicator from config and fills it only
   * when elem, its data series and the value holder it needs are all non-null; otherwise the
   * indicator comes back empty.
   */
  private static DividendYieldIndicator createDividendYieldStudy(final ChartData data,
                                                        final ChartSymbolResult elem,
                                                        final ChartConfiguration config) {
    DividendYieldIndicator dividendYield = new DividendYieldIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getDividendYieldValues() != null) {
      dividendYield.setSeries(eventDates(data, elem),
          elem.getDataSeries().getDividendYieldValues().getValues(), elem.getSymbol()
      );
    }

    return dividendYield;
  }

  private static RollingDividendIndicator createRollingDividendStudy(final ChartData data, 
                                                             final ChartSymbolResult elem,
                                                             final ChartConfiguration config) { 
    RollingDividendIndicator rollingDividend = new RollingDividendIndicator(config);
    
    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getRollingDividends() != null) {
      rollingDividend.update(eventDates(data, elem),
          elem.getDataSeries().getRollingDividends().getValues());
    }

    return rollingDividend;
  }

  /**
   * Unlike most factories, dates come straight from the range-low holder rather than from
   * eventDates, so they are not replaced by chart dates when missing.
   */
  private static PERangeIndicator createPeRangeStudy(final ChartData data, 
                                                      final ChartSymbolResult elem,
                                                      final ChartConfiguration config) {
    PERangeIndicator peRange = new PERangeIndicator(config);

    if (elem != null && elem.getDataSeries() != null && 
        elem.getDataSeries().getRangeLow() != null && elem.getDataSeries().getRangeHigh() != null) {
      // Row 0 holds the low values and row 1 the high values.
      final float[][] seriesData = { elem.getDataSeries().getRangeLow().getValues(),
          elem.getDataSeries().getRangeHigh().getValues() };

      peRange.update(elem.getDataSeries().getRangeLow().getDates(), seriesData);
    }

    return peRange;
  }

  private static PERatioIndicator createPeRatioStudy(final ChartData data,
                                                   final ChartSymbolResult elem,
                                                   final ChartConfiguration config) {
    PERatioIndicator peRatio = new PERatioIndicator(config);
    
    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getPeValues() != null) {
      peRatio.update(eventDates(data, elem),
              elem.getDataSeries().getPeValues().getValues(), elem.getSymbol());
    }

    return peRatio;
  }

  /**
   * Note the argument order: update takes values first and dates second here, as do the
   * rolling-EPS and OBV factories, whereas the others pass dates first.
   */
  private static RevenuesIndicator createRevenuesStudy(final ChartData data,
                                                         final ChartSymbolResult elem,
                                                         final ChartConfiguration config) {
    RevenuesIndicator revenues = new RevenuesIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getRevenueValues() != null) {
      revenues.update(elem.getDataSeries().getRevenueValues().getValues(), eventDates(data, elem));
    }

    return revenues;
  }

  private static ProcIndicator createProcStudy(final ChartData data,
                                                   final ChartSymbolResult elem,
                                                   final ChartConfiguration config) {
    ProcIndicator proc = new ProcIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getProcValues() != null) {
      proc.setData(eventDates(data, elem),
              elem.getDataSeries().getProcValues().getValues(), elem.getSymbol());
    }

    return proc;
  }

  private static RollingEpsIndicator createRollingEpsStudy(final ChartData data,
                                                        final ChartSymbolResult elem,
                                                        final ChartConfiguration config) {
    RollingEpsIndicator rollingEps = new RollingEpsIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getRollingEpsValues() != null) {
      rollingEps.update(elem.getDataSeries().getRollingEpsValues().getValues(), eventDates(data, elem));
    }

    return rollingEps;
  }

  private static VolumeIndicator2 createVolumeStudy(final ChartData data,
                                                  final ChartSymbolResult elem,
                                                  final ChartConfiguration config) {
    VolumeIndicator2 volume = new VolumeIndicator2(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getVolumeValues() != null) {
      volume.update(eventDates(data, elem),
              elem.getDataSeries().getVolumeValues().getValues(), elem.getSymbol());
    }

    return volume;
  }

  private static VrocIndicator createVrocStudy(final ChartData data,
                                               final ChartSymbolResult elem,
                                               final ChartConfiguration config) {
    VrocIndicator vroc = new VrocIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getVrocValues() != null) {
      vroc.update(eventDates(data, elem), elem.getDataSeries().getVrocValues().getValues());
    }

    return vroc;
  }

  private static ObvIndicator createObvStudy(final ChartData data,
                                              final ChartSymbolResult elem,
                                              final ChartConfiguration config) {
    ObvIndicator obv = new ObvIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getObvValues() != null) {
      obv.update(elem.getDataSeries().getObvValues().getValues(), eventDates(data, elem));
    }
    
    return obv;
  }

  /**
   * Also reads "Setup Line" and "Trigger Line" from config's parameters, so config must be
   * non-null whenever mass-index values are present.
   */
  private static MassIndexIndicator createMassIndexStudy(final ChartData data,
                                                      final ChartSymbolResult elem,
                                                      final ChartConfiguration config) {
    MassIndexIndicator massIndex = new MassIndexIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getMassIndexValues() != null) {
      massIndex.update(eventDates(data, elem),
              elem.getDataSeries().getMassIndexValues().getValues(), 
              config.getParameters().get("Setup Line"),
              config.getParameters().get("Trigger Line"));
    }

    return massIndex;
  }

  private static DMIIndicator createDmiStudy(final ChartData data,
                                             final ChartSymbolResult elem,
                                             final ChartConfiguration config) {
    DMIIndicator dmiStudy = new DMIIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getAdxrValues() != null
        && elem.getDataSeries().getPlusDiValues() != null && elem.getDataSeries().getMinusDiValues() != null
        && elem.getDataSeries().getDxValues() != null) {
      // Series are passed in the order plus DI, minus DI, DX, ADX and ADXR.
      dmiStudy.setSeries(eventDates(data, elem),
              elem.getDataSeries().getPlusDiValues().getValues(),
              elem.getDataSeries().getMinusDiValues().getValues(),
              elem.getDataSeries().getDxValues().getValues(),
              elem.getDataSeries().getAdxValues().getValues(),
              elem.getDataSeries().getAdxrValues().getValues());
    }

    return dmiStudy;
  }

  private static AccumulationDistributionIndicator createAdlStudy(final ChartData data,
                                             final ChartSymbolResult elem,
                                             final ChartConfiguration config) {
    AccumulationDistributionIndicator adlStudy = new AccumulationDistributionIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getAdlValues() != null) {
      adlStudy.update(eventDates(data, elem),
              elem.getDataSeries().getAdlValues().getValues(), elem.getSymbol());
    }

    return adlStudy;
  }

  /**
   * Once the data series exists, the MACD, signal and EMA holders are dereferenced without further
   * checks, so all three must be present. The EMA holder supplies the histogram values.
   */
  private static MACDIndicator createMacdStudy(final ChartData data,
                                                 final ChartSymbolResult elem,
                                                 final ChartConfiguration config) {
    MACDIndicator macd = new MACDIndicator(config);

    if (elem != null && elem.getDataSeries() != null) {
      final float[] macdValues = elem.getDataSeries().getMacdValues().getValues();
      final float[] signalValues = elem.getDataSeries().getSignalValues().getValues();
      final float[] histogramValues = elem.getDataSeries().getEmaValues().getValues();

      // Dates come from the MACD holder when it has its own, otherwise from the chart, and
      // setSeries takes the signal values before the MACD values.
      macd
              .setSeries(elem.getDataSeries().getMacdValues().getDates() == null
                              ? data.getDates() : elem.getDataSeries().getMacdValues()
                              .getDates(), signalValues, macdValues, histogramValues,
                      elem.getSymbol());
    }

    return macd;
  }

  /**
   * Uses the same date rule as createMacdStudy but passes only the signal values. The signal and
   * MACD holders must be present once the data series exists.
   */
  private static MACDHistogramIndicator createMacdHistogramStudy(final ChartData data,
                                                          final ChartSymbolResult elem,
                                                          final ChartConfiguration config) {
    MACDHistogramIndicator macdHistogram = new MACDHistogramIndicator(config);

    if (elem != null && elem.getDataSeries() != null) {
      final float[] signalValues = elem.getDataSeries().getSignalValues().getValues();

      macdHistogram
              .setSeries(elem.getDataSeries().getMacdValues().getDates() == null
                              ? data.getDates() : elem.getDataSeries().getMacdValues()
                              .getDates(), signalValues, elem.getSymbol());
    }

    return macdHistogram;
  }

  /**
   * This factory and the next four have no null guard: elem, its data series and the named value
   * holder must all exist, or the call throws.
   */
  private static ChaikinsVolatilityIndicator createChaikinsVolatilityStudy(final ChartData data,
                                                    final ChartSymbolResult elem,
                                                    final ChartConfiguration config) {
    ChaikinsVolatilityIndicator chaikinsVolatility = new ChaikinsVolatilityIndicator(config);
    
    chaikinsVolatility.setSeries(eventDates(data, elem), elem.getDataSeries().getChaikinValues().getValues());

    return chaikinsVolatility;
  }

  /**
   * Fills the RSI study from the RSI values on the element's event dates.
   */
  private static RelativeStrengthIndicator createRsiStudy(final ChartData data,
                                           final ChartSymbolResult elem,
                                           final ChartConfiguration config) {
    RelativeStrengthIndicator rsi = new RelativeStrengthIndicator(config);

    rsi.update(eventDates(data, elem), elem.getDataSeries().getRsiValues().getValues());
    
    return rsi;
  }

  /**
   * Fills the momentum study from the momentum values on the element's event dates.
   */
  private static MomentumIndicator2 createMomentumStudy(final ChartData data,
                                                 final ChartSymbolResult elem,
                                                 final ChartConfiguration config) {
    MomentumIndicator2 momentum = new MomentumIndicator2(config);

    momentum.update(eventDates(data, elem), elem.getDataSeries().getMomentumValues().getValues());
    
    return momentum;
  }

  /**
   * Fills the money-flow study from the money-flow values on the element's event dates.
   */
  private static MoneyFlowIndexIndicator createMoneyFlowIndexStudy(final ChartData data,
                                                              final ChartSymbolResult elem,
                                                              final ChartConfiguration config) {
    MoneyFlowIndexIndicator moneyFlowIndex = new MoneyFlowIndexIndicator(config);

    moneyFlowIndex.update(eventDates(data, elem), elem.getDataSeries().getMoneyFlowValues().getValues());

    return moneyFlowIndex;
  }

  /**
   * Fills the Williams %R study from the Williams values on the element's event dates.
   */
  private static WilliamsPercentRIndicator createWilliamsPercentRStudy(final ChartData data,
                                                         final ChartSymbolResult elem,
                                                         final ChartConfiguration config) {
    WilliamsPercentRIndicator williamsPercentR = new WilliamsPercentRIndicator(config);

    williamsPercentR.update(eventDates(data, elem), elem.getDataSeries().getWilliamsValues().getValues());
    
    return williamsPercentR;
  }

  /**
   * Fast and slow stochastics read the same K and D holders; only the indicator class differs.
   * Both holders must be present, or the study stays empty.
   */
  private static FastStochasticsIndicator createFastStochasticStudy(final ChartData data,
                                                          final ChartSymbolResult elem,
                                                          final ChartConfiguration config) {
    FastStochasticsIndicator stochasticStudy = new FastStochasticsIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getKValues() != null && elem
        .getDataSeries().getDValues() != null) {
      final float[] kValues = elem.getDataSeries().getKValues().getValues();
      final float[] dValues = elem.getDataSeries().getDValues().getValues();

      stochasticStudy.setSeries(eventDates(data, elem), kValues, dValues);
    }
    
    return stochasticStudy;
  }

  /**
   * Same inputs as the fast variant, passed into SlowStochasticsIndicator.
   */
  private static SlowStochasticsIndicator createSlowStochasticStudy(final ChartData data,
                                                          final ChartSymbolResult elem,
                                                          final ChartConfiguration config) {
    SlowStochasticsIndicator stochasticStudy = new SlowStochasticsIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getKValues() != null && elem
        .getDataSeries().getDValues() != null) {
      final float[] kValues = elem.getDataSeries().getKValues().getValues();
      final float[] dValues = elem.getDataSeries().getDValues().getValues();

      stochasticStudy.setSeries(eventDates(data, elem), kValues, dValues);
    }
    
    return stochasticStudy;
  }

  /**
   * Fills the oscillator only when the ultimate-oscillator holder is present.
   */
  private static UltimateOscillatorIndicator createUltimateOscillatorStudy(final ChartData data,
                                                      final ChartSymbolResult elem,
                                                      final ChartConfiguration config) {
    UltimateOscillatorIndicator ultimateOscillator = new UltimateOscillatorIndicator(config);

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getUltimateValues() != null) {
      ultimateOscillator.update(eventDates(data, elem), elem.getDataSeries().getUltimateValues().getValues());
    }
    
    return ultimateOscillator;
  }

  /**
   * Returns null when the element has no split ratios. Otherwise it combines the series dates, the
   * ratio values, the ratios' own dates and the time frame.
   */
  private static CorporateEventMarkers buildSplitEvent(final String elemName,
                                                      final ChartData data,
                                                      final ChartSymbolResult elem,
                                                      final String frame) {
    CorporateEventMarkers corpEvents = null;

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getSplitRatios() != null) {
      corpEvents = new CorporateEventMarkers(elemName);

      corpEvents.setEvents(
          new Splits(),
          elem.getDataSeries().getDates(),
          elem.getDataSeries().getSplitRatios().getValues(),
          elem.getDataSeries().getSplitRatios().getDates(),
          frame);
    }

    return corpEvents;
  }

  /**
   * Mirrors buildSplitEvent, taking values and event dates from the rolling-dividend holder
   * instead.
   */
  private static CorporateEventMarkers buildDividendEvent(final String elemName,
                                                      final ChartData data,
                                                      final ChartSymbolResult elem,
                                                      final String frame) {
    CorporateEventMarkers corpEvents = null;

    if (elem != null && elem.getDataSeries() != null && elem.getDataSeries().getRollingDividends() != null) {
      corpEvents = new CorporateEventMarkers(elemName);

      corpEvents.setEvents(
          new Dividends(),
          elem.getDataSeries().getDates(),
          elem.getDataSeries().getRollingDividends().getValues(),
          elem.getDataSeries().getRollingDividends().getDates(),
          frame);
    }

    return corpEvents;
  }

  /**
   * Returns the first element whose symbol matches, whatever its type, or null when none does.
   * ticker must be non-null, since equals is called on it.
   */
  private static ChartSymbolResult findEvent(final ChartData data, final String ticker) {
    ChartSymbolResult elem = null;

    for (ChartSymbolResult e : data.getElements()) {
      if (ticker.equals(e.getSymbol())) {
        elem = e;

        break;
      }
    }
    
    return elem;
  }

  /**
   * Without a break, the last element matching both the symbol and type "previousclose"
   * (case-insensitively) wins. Example: two such elements with first values 10.5 and 11.0 give
   * 11.0; no match gives 0.0f.
   */
  private static float findPreviousClose(final ChartData data, final String ticker) {
    float prevClose = 0.0f;
    
    for (ChartSymbolResult e : data.getElements()) {
      if (ticker.equals(e.getSymbol()) && "previousclose".equalsIgnoreCase(e.getType())) {
        prevClose = e.getDataSeries().getPreviousClose().getValues()[0];
      }
    }
    
    return prevClose;
  }

  /** Uses the element's own dates when present, otherwise the dates of the whole chart. */
  private static Date[] eventDates(final ChartData data, final ChartSymbolResult elem) {
    // A missing data series also falls back to the chart dates, so callers get an array whenever
    // data has one.
    return (elem.getDataSeries() == null || elem.getDataSeries().getDates() == null) ?
        data.getDates() : elem.getDataSeries().getDates();
  }
}
