/*
 * Holds the editable state of one chart for a single ticker and turns it into a ChartParameters
 * request. applyConfiguration seeds style, scale, time frame, the price series and the two
 * indicator lists, either from a persisted settings object or from defaults. addIndicator and
 * removeIndicator then edit those lists, giving each new upper indicator a color from a fixed
 * palette. buildConfiguration clears the shared ChartParameters and re-adds every lower entry,
 * then every upper one, mapping each type to a request name and its arguments. applyConfiguration
 * must run first, since chartConfig, chartType and price stay null until it does.
 */
package com.fenratia.mobile.configuration;

import android.graphics.Color;

import com.fenratia.mobile.chart.model.request.ChartParameters;
import com.fenratia.mobile.chart.model.request.ChartRange;
import com.fenratia.mobile.configuration.comparisonoption.Comparison;
import com.fenratia.mobile.configuration.comparisonoption.MajorIndex;
import com.fenratia.mobile.configuration.comparisonoption.UserEntered;
import com.fenratia.mobile.configuration.event.Dividends;
import com.fenratia.mobile.configuration.event.Splits;
import com.fenratia.mobile.configuration.indicator.Price;
import com.fenratia.mobile.configuration.indicator.fundamental.DividendYield;
import com.fenratia.mobile.configuration.indicator.fundamental.PERange;
import com.fenratia.mobile.configuration.indicator.fundamental.PERatio;
import com.fenratia.mobile.configuration.indicator.fundamental.Revenues;
import com.fenratia.mobile.configuration.indicator.fundamental.RollingDividend;
import com.fenratia.mobile.configuration.indicator.fundamental.RollingEPS;
import com.fenratia.mobile.configuration.indicator.momentum.BollingerBands;
import com.fenratia.mobile.configuration.indicator.momentum.ChaikinsVolatility;
import com.fenratia.mobile.configuration.indicator.momentum.FastStochastics;
import com.fenratia.mobile.configuration.indicator.momentum.MACD;
import com.fenratia.mobile.configuration.indicator.momentum.MassIndex;
import com.fenratia.mobile.configuration.indicator.momentum.Momentum;
import com.fenratia.mobile.configuration.indicator.momentum.PROC;
import com.fenratia.mobile.configuration.indicator.momentum.RSI;
import com.fenratia.mobile.configuration.indicator.momentum.SlowStochastics;
import com.fenratia.mobile.configuration.indicator.momentum.UltimateOscillator;
import com.fenratia.mobile.configuration.indicator.momentum.WilliamsPercentR;
import com.fenratia.mobile.configuration.indicator.trend.DMI;
import com.fenratia.mobile.configuration.indicator.trend.ExponentialMovingAverage;
import com.fenratia.mobile.configuration.indicator.trend.LastClose;
import com.fenratia.mobile.configuration.indicator.trend.LinearRegression;
import com.fenratia.mobile.configuration.indicator.trend.MACDHistogram;
import com.fenratia.mobile.configuration.indicator.trend.MovingAverageEnvelope;
import com.fenratia.mobile.configuration.indicator.trend.PriceChannel;
import com.fenratia.mobile.configuration.indicator.trend.SimpleMovingAverage;
import com.fenratia.mobile.configuration.indicator.trend.TimeSeriesForecast;
import com.fenratia.mobile.configuration.indicator.trend.WeightedMovingAverage;
import com.fenratia.mobile.configuration.indicator.volume.AccumulationDistribution;
import com.fenratia.mobile.configuration.indicator.volume.MoneyFlowIndex;
import com.fenratia.mobile.configuration.indicator.volume.OBV;
import com.fenratia.mobile.configuration.indicator.volume.VROC;
import com.fenratia.mobile.configuration.indicator.volume.Volume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ChartSettings {
	/**
	 * Symbol sent for the price series and for every indicator except comparisons, which send
	 * their own symbol.
	 */
	private final String ticker;

	private String title;
	/**
	 * Catalog of indicator instances offered for selection; it is a resizable list, and
	 * getAvailableIndicators hands out this same list rather than a copy.
	 */
	private List<ChartConfiguration> availableIndicators = new ArrayList<>(Arrays.asList(
			new DividendYield(),
			new RollingDividend(),
			new PERange(),
			new PERatio(),
			new Revenues(),
			new RollingEPS(),
			new BollingerBands(),
			new MACD(),
			new MassIndex(),
			new Momentum(),
			new RSI(),
			new PROC(),
			new FastStochastics(),
			new SlowStochastics(),
			new UltimateOscillator(),
			new ChaikinsVolatility(),
			new WilliamsPercentR(),
			new DMI(),
			new ExponentialMovingAverage(),
			new MovingAverageEnvelope(),
			new MACDHistogram(),
			new PriceChannel(),
			new SimpleMovingAverage(),
			new WeightedMovingAverage(),
			new LinearRegression(),
			new TimeSeriesForecast(),
			new LastClose(),
			new AccumulationDistribution(),
			new MoneyFlowIndex(),
			new OBV(),
			new Volume(),
			new VROC()
	));
	/**
	 * Event choices; at most one of each can be among the upper entries, enforced through
	 * hasNoSplits and hasNoDividends.
	 */
	private List<ChartConfiguration> availableEvents = new ArrayList<>(Arrays.asList(
			new Dividends(),
			new Splits()
	));

	/**
	 * Comparison choices, each built with a null argument; when built into a request, a comparison
	 * sends its own symbol rather than the chart ticker.
	 */
	private List<ChartConfiguration> availableComparisons = new ArrayList<>(Arrays.asList(
			new MajorIndex(null),
			new UserEntered(null)
	));

	private String chartType;
	private String scaleType;
	private String timeFrame;
	private Price price;
	/**
	 * Set by applyConfiguration before any time frame is applied, because setTimeFrame reads it to
	 * choose between the two five-day ranges.
	 */
	private boolean daily;
	/**
	 * Result of the last isPercentChart call; only that method writes it.
	 */
	private boolean percentChange;
	/**
	 * Lower-placement entries plus the Price series added by applyConfiguration; they go into each
	 * request before the upper entries.
	 */
	private List<ChartConfiguration> selectedIndicators = new ArrayList<>();
	/**
	 * Upper-placement entries, events and comparisons included; hasRoomForIndicator caps them at
	 * 11.
	 */
	private List<ChartConfiguration> activeIndicators = new ArrayList<>();
	/**
	 * Maps an indicator key to its palette color; filled from persisted settings or by
	 * addIndicator, and cleared per key by removeIndicator.
	 */
	private HashMap<String, Integer> colorAssignments = new HashMap<>();
	private ChartParameters chartConfig;
	/**
	 * Palette of 11 colors, one per upper-indicator slot; addIndicator takes the first color that
	 * no key holds yet.
	 */
	private int[] colors = new int[]{
			Color.parseColor("#FFB549"),
			Color.parseColor("#F0E87B"),
			Color.parseColor("#00A0DF"),
			Color.parseColor("#840B55"),
			Color.parseColor("#C185AA"),
			Color.parseColor("#00AA93"),
			Color.parseColor("#99DDD4"),
			Color.parseColor("#5E514D"),
			Color.parseColor("#AEA8A6"),
			Color.parseColor("#B95E04"),
			Color.parseColor("#DCB093"),
	};

	public ChartSettings(String ticker) {
		this.ticker = ticker;
	}

	/**
	 * Appends to the indicator lists and color map rather than replacing them. With a persisted
	 * configuration, a missing period falls back to one year, and the stored upper list, lower
	 * list and colors are copied in after the price series. Without one, the chart gets a fresh
	 * ChartParameters, a mountain style on a linear scale, one year, and Price then Volume in the
	 * lower list.
	 */
	public void applyConfiguration(com.fenratia.mobile.persistence.ChartSettings configuration, boolean daily) {
		// Stored first because setTimeFrame, called below, reads it for the five-day case.
		this.daily = daily;
		if (configuration != null) {
			// Must be assigned before setTimeFrame, which calls applyRange on it.
			chartConfig = configuration.getChartParameters();
			chartType = configuration.getStyle();
			scaleType = configuration.getScale();
			if(configuration.getPeriod() != null ){
			applyTimeFrame(configuration, daily);
			}else{
				setTimeFrame(TimeFrames.ONE_YEAR);
			}
			// Price enters selectedIndicators ahead of the persisted lower indicators, so it is
			// built first.
			addPrice(ticker);
			activeIndicators.addAll(configuration.getUpperIndicators());
			selectedIndicators.addAll(configuration.getLowerIndicators());
			colorAssignments.putAll(configuration.getColorMap());
		} else {
			// Created before setTimeFrame for the same reason as in the branch above.
			chartConfig = new ChartParameters();
			chartType = ChartTypes.MOUNTAIN;
			scaleType = ScaleTypes.LINEAR;
			setTimeFrame(TimeFrames.ONE_YEAR);
			timeFrame = TimeFrames.ONE_YEAR;
			addPrice(ticker);
			selectedIndicators.add(new Volume());
		}
	}

	/**
	 * A stored one-day period on a daily chart becomes five days. For example, "1-Day" with daily
	 * true calls setTimeFrame("5-Day"), which then picks FIVE_DAY_DAILY. Any other period is
	 * applied as stored, and an unknown one makes setTimeFrame throw.
	 */
	private void applyTimeFrame(com.fenratia.mobile.persistence.ChartSettings configuration, boolean daily) {
		if (configuration.getPeriod().equals(TimeFrames.ONE_DAY) && daily)
			setTimeFrame(TimeFrames.FIVE_DAY);
		else
			setTimeFrame(configuration.getPeriod());
	}

	/**
	 * Keeps a reference in price so getPrice and getPriceName can reach the series after it joins
	 * the lower list.
	 */
	private void addPrice(String ticker) {
		price = new Price(ticker);
		selectedIndicators.add(price);
	}

	/**
	 * Counts every upper entry, events and comparisons included: with 10 active the result is
	 * true, with 11 it is false.
	 */
	public boolean hasRoomForIndicator() {
		return activeIndicators.size() < 11;
	}

	/**
	 * True when no Splits entry is among the upper indicators; addIndicator uses this to allow
	 * only one.
	 */
	public boolean hasNoSplits() {
		for (ChartConfiguration configuration : activeIndicators)
			if (configuration instanceof Splits)
				return false;

		return true;
	}

	/**
	 * Same check as hasNoSplits, but for Dividends.
	 */
	public boolean hasNoDividends() {
		for (ChartConfiguration configuration : activeIndicators)
			if (configuration instanceof Dividends)
				return false;

		return true;
	}

	// A comparison against the chart's own ticker counts as already present
	public boolean containsComparison(ChartConfiguration configuration) {
		// The argument must be a Comparison or the cast throws ClassCastException, and its symbol
		// must be non-null for the equals calls below.
		String ticker = ((Comparison) configuration).getSymbol();

		if (!ticker.equals(this.ticker)) {
			// Otherwise looks for an upper comparison with the same symbol. For example, adding
			// ABC while ABC is already compared returns true, while adding XYZ returns false.
			for (ChartConfiguration activeIndicator : activeIndicators)
				if (activeIndicator instanceof Comparison && ticker.equals(((Comparison) activeIndicator).getSymbol()))
					return true;

			return false;
		} else
			return true;
	}

	/**
	 * A lower entry not yet present, by equals, is inserted at the front; an equal one already
	 * present is replaced at its current index, so order is kept. Upper entries follow the same
	 * replace rule, but a new one is added only if there is room, it is not a second Splits or
	 * Dividends, and it is not a comparison already present. A rejected entry is dropped with no
	 * error, and a placement matching neither constant is ignored.
	 */
	public void addIndicator(ChartConfiguration configuration) {
		if (configuration.getPlacement().equals(IndicatorPlacements.LOWER_INDICATOR)) {
			int index = selectedIndicators.indexOf(configuration);
			if (index == -1)
				selectedIndicators.add(0, configuration);
			else {
				selectedIndicators.remove(index);
				selectedIndicators.add(index, configuration);
			}
		} else if (configuration.getPlacement().equals(IndicatorPlacements.UPPER_INDICATOR)) {
			int index = activeIndicators.indexOf(configuration);

			if (index == -1) {
				if (hasRoomForIndicator()) {
					// Each nested check must pass; the first one that fails skips both the color
					// assignment and the add.
					if (!(configuration instanceof Splits) || hasNoSplits())
						if (!(configuration instanceof Dividends) || hasNoDividends())
							if (!(configuration instanceof Comparison) || !containsComparison(configuration)) {
								// Assign the first color not yet in use
								for (int color : colors)
									if (!colorAssignments.containsValue(color)) {
										// If every palette color is already a value in the map, no
										// color is stored for this key.
										colorAssignments.put(configuration.getKey(), color);
										break;
									}

								activeIndicators.add(configuration);
							}
				}
			} else {
				// A replaced upper entry keeps its existing color entry, since the map is keyed by
				// getKey and is not touched here.
				activeIndicators.remove(index);
				activeIndicators.add(index, configuration);
			}
		}
	}

	public List<ChartConfiguration> getAvailableIndicators() {
		return availableIndicators;
	}

	public List<ChartConfiguration> getAvailableEvents() {
		return availableEvents;
	}

	public List<ChartConfiguration> getAvailableComparisons() {
		return availableComparisons;
	}

	public String getTicker() {
		return ticker;
	}

	public String getChartType() {
		return chartType;
	}

	public String getScaleType() {
		return scaleType;
	}

	public String getTimeFrame() {
		return timeFrame;
	}

	public void setScaleType(String type) {
		scaleType = type;
	}

	public void setChartType(String type) {
		chartType = type;
	}

	/**
	 * Returns the live list, so changes made by a caller bypass the checks in addIndicator.
	 */
	public List<ChartConfiguration> getActiveIndicators() {
		return activeIndicators;
	}

	public List<ChartConfiguration> getSelectedIndicators() {
		return selectedIndicators;
	}

	public HashMap<String, Integer> getColorAssignments() {
		return colorAssignments;
	}

	/**
	 * Matches by getKey, unlike the equals-based lookup in addIndicator, and removes only the
	 * first match. It then releases that key in ConfigurationIdProvider so nextId can hand it out
	 * again. An unknown placement or a key that is not found changes nothing, except that for an
	 * upper placement the color entry is removed first whether or not a match exists.
	 */
	public void removeIndicator(ChartConfiguration configuration) {
		if (configuration.getPlacement().equals(IndicatorPlacements.LOWER_INDICATOR)) {
			for (int x = 0; x < selectedIndicators.size(); x++) {
				if (selectedIndicators.get(x).getKey().equals(configuration.getKey())) {
					selectedIndicators.remove(x);
					ConfigurationIdProvider.getInstance().releaseId(configuration.getKey());
					break;
				}
			}
		} else if (configuration.getPlacement().equals(IndicatorPlacements.UPPER_INDICATOR)) {
			colorAssignments.remove(configuration.getKey());
			for (int x = 0; x < activeIndicators.size(); x++) {
				if (activeIndicators.get(x).getKey().equals(configuration.getKey())) {
					activeIndicators.remove(x);
					ConfigurationIdProvider.getInstance().releaseId(configuration.getKey());
					break;
				}
			}
		}
	}

	// Percent-change chart types and any comparison force a normalized chart
	private boolean isPercentChart() {
		// Writes its result into percentChange as a side effect. Example: a Line Chart with one
		// MajorIndex among the upper entries gets false from the type check, then true from the
		// loop.
		if (chartType.equals(ChartTypes.PERCENT_CHANGE_FILL) ||
				chartType.equals(ChartTypes.PERCENT_CHANGE_LINE)) {
			percentChange = true;
		} else if (!(chartType.equals(ChartTypes.PERCENT_CHANGE_FILL) ||
				chartType.equals(ChartTypes.PERCENT_CHANGE_LINE))) {
			percentChange = false;
		}

		for (ChartConfiguration configuration : activeIndicators)
			if (configuration instanceof Comparison)
				percentChange = true;

		return percentChange;
	}

	/**
	 * Rebuilds from scratch on each call; clearing first keeps repeated builds from adding
	 * elements twice. The same chartConfig object is returned every time, so an earlier result
	 * changes with later builds.
	 */
	public ChartParameters buildConfiguration() {
		chartConfig.clearElements();
		chartConfig.setNormalized(isPercentChart());
		for (ChartConfiguration configuration : selectedIndicators)
			addIndicatorToConfiguration(configuration);

		for (ChartConfiguration configuration : activeIndicators)
			addIndicatorToConfiguration(configuration);

		return chartConfig;
	}

	/**
	 * Maps each entry to a request type name and its arguments. Price sends its own symbol with
	 * OHLC fields, comparisons send their own symbol with close fields only, and every other type
	 * uses the chart ticker. RollingDividend and Dividends both send "dividends", and MACD and
	 * MACDHistogram both send "macd". The first matching instanceof wins, so a subtype must be
	 * tested before its supertype, and a type with no branch throws, so each new
	 * ChartConfiguration implementation needs a branch here.
	 */
	private void addIndicatorToConfiguration(ChartConfiguration configuration) {
		// The key serves as the element id, the same key used in colorAssignments and by
		// findIndicator.
		String id = configuration.getKey();
		if (configuration instanceof Price)
			chartConfig.addIndicator(id, ((Price) configuration).getSymbol(), "price", ChartParameters.OHLC_FIELDS);
		else if (configuration instanceof UserEntered)
			chartConfig.addIndicator(id, ((UserEntered) configuration).getSymbol(), "price", ChartParameters.CLOSE_FIELDS);
		else if (configuration instanceof MajorIndex)
			chartConfig.addIndicator(id, ((MajorIndex) configuration).getSymbol(), "price", ChartParameters.CLOSE_FIELDS);
		else if (configuration instanceof BollingerBands)
			chartConfig.addIndicator(id, ticker, "bollinger", ((BollingerBands) configuration).getPeriod(), ((BollingerBands) configuration).getStandardDeviation());
		else if (configuration instanceof ExponentialMovingAverage)
			chartConfig.addIndicator(id, ticker, "ema", ((ExponentialMovingAverage) configuration).getPeriod());
		else if (configuration instanceof LastClose)
			chartConfig.addIndicator(id, ticker, "previousclose");
		else if (configuration instanceof LinearRegression)
			chartConfig.addIndicator(id, ticker, "linearregression");
		else if (configuration instanceof MovingAverageEnvelope)
			chartConfig.addIndicator(id, ticker, "mae", new Object[] { ((MovingAverageEnvelope) configuration).getPeriod(), ((MovingAverageEnvelope) configuration).getPercent() });
		else if (configuration instanceof PriceChannel)
			chartConfig.addIndicator(id, ticker, "pricechannel", ((PriceChannel) configuration).getPeriod());
		else if (configuration instanceof SimpleMovingAverage)
			chartConfig.addIndicator(id, ticker, "sma", ((SimpleMovingAverage) configuration).getPeriod());
		else if (configuration instanceof TimeSeriesForecast)
			chartConfig.addIndicator(id, ticker, "tsf", ((TimeSeriesForecast) configuration).getPeriod());
		else if (configuration instanceof WeightedMovingAverage)
			chartConfig.addIndicator(id, ticker, "wma", ((WeightedMovingAverage) configuration).getPeriod());
		else if (configuration instanceof DividendYield)
			chartConfig.addIndicator(id, ticker, "dividendyield");
		else if (configuration instanceof RollingDividend)
			chartConfig.addIndicator(id, ticker, "dividends");
		else if (configuration instanceof PERange)
			chartConfig.addIndicator(id, ticker, "perange");
		else if (configuration instanceof PERatio)
			chartConfig.addIndicator(id, ticker, "peratio");
		else if (configuration instanceof Revenues)
			chartConfig.addIndicator(id, ticker, "revenues");
		else if (configuration instanceof Dividends)
			chartConfig.addIndicator(id, ticker, "dividends");
		else if (configuration instanceof Splits)
			chartConfig.addIndicator(id, ticker, "splits");
		else if (configuration instanceof MACD)
			chartConfig.addIndicator(id, ticker, "macd", ((MACD) configuration).getFast(), ((MACD) configuration).getSlow(), ((MACD) configuration).getSmoothing());
		else if (configuration instanceof MACDHistogram)
			chartConfig.addIndicator(id, ticker, "macd", ((MACDHistogram) configuration).getFastPeriod(), ((MACDHistogram) configuration).getSlowPeriod(), ((MACDHistogram) configuration).getSmoothingPeriod());
		else if (configuration instanceof Volume)
			chartConfig.addIndicator(id, ticker, "volume");
		else if (configuration instanceof RollingEPS)
			chartConfig.addIndicator(id, ticker, "rollingeps");
		else if (configuration instanceof PROC)
			chartConfig.addIndicator(id, ticker, "proc", ((PROC) configuration).getPeriod());
		else if (configuration instanceof AccumulationDistribution)
			chartConfig.addIndicator(id, ticker, "adl");
		else if (configuration instanceof OBV)
			chartConfig.addIndicator(id, ticker, "onbalancevolume");
		else if (configuration instanceof VROC)
			chartConfig.addIndicator(id, ticker, "vroc", ((VROC) configuration).getPeriod());
		else if (configuration instanceof MassIndex)
			chartConfig.addIndicator(id, ticker, "massindex", ((MassIndex) configuration).getPeriod());
		else if (configuration instanceof FastStochastics)
			chartConfig.addIndicator(id, ticker, "faststochastics", ((FastStochastics) configuration).getKPeriod(), ((FastStochastics) configuration).getDPeriod());
		else if (configuration instanceof SlowStochastics)
			chartConfig.addIndicator(id, ticker, "slowstochastics", ((SlowStochastics) configuration).getKPeriod(), ((SlowStochastics) configuration).getDPeriod());
		else if (configuration instanceof UltimateOscillator) {
			// Passes the three periods first and then the three factors, in that order.
			UltimateOscillator oscillator = (UltimateOscillator) configuration;
			chartConfig.addIndicator(id, ticker, "ultimateoscillator", oscillator.getPeriod1(), oscillator.getPeriod2(), oscillator.getPeriod3(), oscillator.getFactor1(), oscillator.getFactor2(), oscillator.getFactor3());
		} else if (configuration instanceof WilliamsPercentR)
			chartConfig.addIndicator(id, ticker, "williamspctr");
		else if (configuration instanceof MoneyFlowIndex)
			chartConfig.addIndicator(id, ticker, "moneyflowindex", ((MoneyFlowIndex) configuration).getPeriod());
		else if (configuration instanceof Momentum)
			chartConfig.addIndicator(id, ticker, "momentum", ((Momentum) configuration).getPeriod());
		else if (configuration instanceof RSI)
			chartConfig.addIndicator(id, ticker, "rsi", ((RSI) configuration).getPeriod());
		else if (configuration instanceof ChaikinsVolatility)
			chartConfig.addIndicator(id, ticker, "chalkins", ((ChaikinsVolatility) configuration).getEmaPeriod(), ((ChaikinsVolatility) configuration).getDifferencePeriod());
		else if (configuration instanceof DMI)
			chartConfig.addIndicator(id, ticker, "dmi", ((DMI) configuration).getPeriod());
		else
			throw new RuntimeException("Found no matches for incoming IChartConfiguration");
	}

	/**
	 * Maps a TimeFrames label to a ChartRange on chartConfig, always with 0 as the second
	 * argument. The label is recorded only after the range is applied, so an unknown label throws
	 * and leaves the previous timeFrame in place. chartConfig must already exist, and a null label
	 * throws NullPointerException from the string switch.
	 */
	public void setTimeFrame(String timeFrame) {
		switch (timeFrame) {
			case TimeFrames.ONE_YEAR:
				chartConfig.applyRange(ChartRange.YEAR, 0);
				break;
			case TimeFrames.ONE_DAY:
				chartConfig.applyRange(ChartRange.DAY, 0);
				break;
			case TimeFrames.FIVE_DAY:
				// The five-day range depends on the daily flag set in applyConfiguration: true
				// selects FIVE_DAY_DAILY, false selects FIVE_DAY.
				if (daily)
					chartConfig.applyRange(ChartRange.FIVE_DAY_DAILY, 0);
				else
					chartConfig.applyRange(ChartRange.FIVE_DAY, 0);

				break;
			case TimeFrames.ONE_MONTH:
				chartConfig.applyRange(ChartRange.MONTH, 0);
				break;
			case TimeFrames.THREE_MONTH:
				chartConfig.applyRange(ChartRange.THREE_MONTH, 0);
				break;
			case TimeFrames.SIX_MONTH:
				chartConfig.applyRange(ChartRange.SIX_MONTH, 0);
				break;
			case TimeFrames.THREE_YEAR:
				chartConfig.applyRange(ChartRange.THREE_YEAR, 0);
				break;
			case TimeFrames.FIVE_YEAR:
				chartConfig.applyRange(ChartRange.FIVE_YEAR, 0);
				break;
			case TimeFrames.TEN_YEAR:
				chartConfig.applyRange(ChartRange.TEN_YEAR, 0);
				break;
			case TimeFrames.MAX:
				chartConfig.applyRange(ChartRange.ALL_AVAILABLE, 0);
				break;
			default:
				throw new RuntimeException("Invalid TimeFrame");
		}
		this.timeFrame = timeFrame;
	}

	/**
	 * Searches upper entries before lower ones and returns the first with a matching key, or null
	 * when none matches.
	 */
	public ChartConfiguration findIndicator(String id) {
		for (ChartConfiguration configuration : activeIndicators)
			if (configuration.getKey().equals(id))
				return configuration;

		for (ChartConfiguration configuration : selectedIndicators)
			if (configuration.getKey().equals(id))
				return configuration;

		return null;
	}

	/**
	 * Throws NullPointerException if applyConfiguration has not yet created price.
	 */
	public String getPriceName() {
		return price.getKey();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Price getPrice() {
		return price;
	}
}
