/*
 * Gson fills this from lowercase JSON keys, one SeriesValues per series, plus shared date,
 * interval and position arrays and two CorporateActions. Gson fills only the keys present in the
 * reply, so any series the reply omits stays null. There are no setters: values change only
 * through the constructor or parsing. Several getters are named after how a series is read rather
 * than after its key, so the key-to-getter pairs below matter when adding or renaming a series. A
 * new series needs a field with @SerializedName, a constructor parameter and assignment, and a
 * getter.
 */
package com.fenratia.mobile.marketdata.chart;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DataSeries {

    @SerializedName("open")
    private SeriesValues open;

    @SerializedName("high")
    private SeriesValues high;

    @SerializedName("low")
    private SeriesValues low;

    @SerializedName("close")
    private SeriesValues close;

    @SerializedName("previousclose")
    private SeriesValues previousClose;

    /**
     * Read through getVolumeValues.
     */
    @SerializedName("volume")
    private SeriesValues volume;

    @SerializedName("macd")
    private SeriesValues macd;

    @SerializedName("divergence")
    private SeriesValues divergence;

    @SerializedName("ema")
    private SeriesValues ema;

    /**
     * Keys perangeupper and perangelower are read through getRangeHigh and getRangeLow.
     */
    @SerializedName("perangeupper")
    private SeriesValues perAngleUpper;

    @SerializedName("perangelower")
    private SeriesValues perAngleLower;

    @SerializedName("revenues")
    private SeriesValues revenues;

    @SerializedName("rollingeps")
    private SeriesValues rollingEps;

    @SerializedName("proc")
    private SeriesValues proc;

    @SerializedName("adl")
    private SeriesValues adl;

    /**
     * Read through getObvValues.
     */
    @SerializedName("onbalancevolume")
    private SeriesValues onBalanceVolume;

    @SerializedName("vroc")
    private SeriesValues vroc;

    @SerializedName("massindex")
    private SeriesValues massIndex;

    /**
     * stochastick and stochasticd are read through getKValues and getDValues.
     */
    @SerializedName("stochastick")
    private SeriesValues stochasticK;

    @SerializedName("stochasticd")
    private SeriesValues stochasticD;

    /**
     * chaikinsvolatility, moneyflowindex, williamspctr and ultimateoscillator are read through
     * getChaikinValues, getMoneyFlowValues, getWilliamsValues and getUltimateValues.
     */
    @SerializedName("chaikinsvolatility")
    private SeriesValues chaikinsVolatility;

    @SerializedName("rsi")
    private SeriesValues rsi;

    @SerializedName("momentum")
    private SeriesValues momentum;

    @SerializedName("moneyflowindex")
    private SeriesValues moneyFlowIndex;

    @SerializedName("williamspctr")
    private SeriesValues williamsPctR;

    @SerializedName("ultimateoscillator")
    private SeriesValues ultimateOscillator;

    /**
     * top, bottom and sma are read through getUpperBand, getLowerBand and getMiddleBand.
     */
    @SerializedName("top")
    private SeriesValues top;

    @SerializedName("bottom")
    private SeriesValues bottom;

    @SerializedName("sma")
    private SeriesValues sma;

    @SerializedName("dmi")
    private SeriesValues dmi;

    @SerializedName("wma")
    private SeriesValues wma;

    @SerializedName("tsf")
    private SeriesValues tsf;

    /**
     * Read through getChannelHigh and getChannelLow.
     */
    @SerializedName("pricechannelupper")
    private SeriesValues priceChannelUpper;

    @SerializedName("pricechannellower")
    private SeriesValues priceChannelLower;

    @SerializedName("maelow")
    private SeriesValues maeLow;

    @SerializedName("maehigh")
    private SeriesValues maeHigh;

    /**
     * The only series key in camel case here; a lowercase key in the reply would not match it.
     */
    @SerializedName("linearRegression")
    private SeriesValues linearRegression;

    /**
     * Dates for the whole set. Each SeriesValues also carries its own dates array, and nothing
     * here ties the two together.
     */
    @SerializedName("dates")
    private Date[] dates;

    @SerializedName("intervalDays")
    private Date[] intervalDays;

    @SerializedName("intervalStartIndexes")
    private int[] intervalStartIndexes;

    /**
     * Ints here, whereas IntervalType holds string names; nothing in this class converts between
     * them.
     */
    @SerializedName("intervalTypes")
    private int[] intervalTypes;

    /**
     * double[] here, while ChartData keeps its positions as float[].
     */
    @SerializedName("positions")
    private double[] positions;

    /**
     * The getters for adx, adxr, dx, minusdi and plusdi add a Values suffix to the name.
     */
    @SerializedName("adx")
    private SeriesValues adx;

    @SerializedName("adxr")
    private SeriesValues adxr;

    @SerializedName("dx")
    private SeriesValues dx;

    @SerializedName("minusdi")
    private SeriesValues minusDi;

    @SerializedName("plusdi")
    private SeriesValues plusDi;

    @SerializedName("dividendyield")
    private SeriesValues dividendYield;

    @SerializedName("peratio")
    private SeriesValues peRatio;

    /**
     * Corporate actions rather than a SeriesValues; read through getRollingDividends and
     * getSplitRatios.
     */
    @SerializedName("dividends")
    private CorporateActions dividends;

    @SerializedName("splits")
    private CorporateActions splits;


    /**
     * Takes all 51 fields in declaration order. Most neighbouring parameters share the
     * SeriesValues type, so two swapped arguments still compile and quietly fill the wrong series.
     */
    public DataSeries(SeriesValues open, SeriesValues high, SeriesValues low, SeriesValues close, SeriesValues previousClose, SeriesValues volume, SeriesValues macd, SeriesValues divergence, SeriesValues ema, SeriesValues perAngleUpper, SeriesValues perAngleLower, SeriesValues revenues, SeriesValues rollingEps, SeriesValues proc, SeriesValues adl, SeriesValues onBalanceVolume, SeriesValues vroc, SeriesValues massIndex, SeriesValues stochasticK, SeriesValues stochasticD, SeriesValues chaikinsVolatility, SeriesValues rsi, SeriesValues momentum, SeriesValues moneyFlowIndex, SeriesValues williamsPctR, SeriesValues ultimateOscillator, SeriesValues top, SeriesValues bottom, SeriesValues sma, SeriesValues dmi, SeriesValues wma, SeriesValues tsf, SeriesValues priceChannelUpper, SeriesValues priceChannelLower, SeriesValues maeLow, SeriesValues maeHigh, SeriesValues linearRegression, Date[] dates, Date[] intervalDays, int[] intervalStartIndexes, int[] intervalTypes, double[] positions, SeriesValues adx, SeriesValues adxr, SeriesValues dx, SeriesValues minusDi, SeriesValues plusDi, SeriesValues dividendYield, SeriesValues peRatio, CorporateActions dividends, CorporateActions splits) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.previousClose = previousClose;
        this.volume = volume;
        this.macd = macd;
        this.divergence = divergence;
        this.ema = ema;
        this.perAngleUpper = perAngleUpper;
        this.perAngleLower = perAngleLower;
        this.revenues = revenues;
        this.rollingEps = rollingEps;
        this.proc = proc;
        this.adl = adl;
        this.onBalanceVolume = onBalanceVolume;
        this.vroc = vroc;
        this.massIndex = massIndex;
        this.stochasticK = stochasticK;
        this.stochasticD = stochasticD;
        this.chaikinsVolatility = chaikinsVolatility;
        this.rsi = rsi;
        this.momentum = momentum;
        this.moneyFlowIndex = moneyFlowIndex;
        this.williamsPctR = williamsPctR;
        this.ultimateOscillator = ultimateOscillator;
        this.top = top;
        this.bottom = bottom;
        this.sma = sma;
        this.dmi = dmi;
        this.wma = wma;
        this.tsf = tsf;
        this.priceChannelUpper = priceChannelUpper;
        this.priceChannelLower = priceChannelLower;
        this.maeLow = maeLow;
        this.maeHigh = maeHigh;
        this.linearRegression = linearRegression;
        this.dates = dates;
        this.intervalDays = intervalDays;
        this.intervalStartIndexes = intervalStartIndexes;
        this.intervalTypes = intervalTypes;
        this.positions = positions;
        this.adx = adx;
        this.adxr = adxr;
        this.dx = dx;
        this.minusDi = minusDi;
        this.plusDi = plusDi;
        this.dividendYield = dividendYield;
        this.peRatio = peRatio;
        this.dividends = dividends;
        this.splits = splits;
    }

    public SeriesValues getOpen() {
        return open;
    }

    public SeriesValues getHigh() {
        return high;
    }

    public SeriesValues getLow() {
        return low;
    }

    public SeriesValues getClose() {
        return close;
    }

    public SeriesValues getPreviousClose() {
        return previousClose;
    }

    public SeriesValues getVolumeValues() {
        return volume;
    }

    public SeriesValues getMacdValues() {
        return macd;
    }

    /**
     * Returns the series parsed from key divergence.
     */
    public SeriesValues getSignalValues() {
        return divergence;
    }

    public SeriesValues getEmaValues() {
        return ema;
    }

    /**
     * Returns the series parsed from key perangeupper.
     */
    public SeriesValues getRangeHigh() {
        return perAngleUpper;
    }

    public SeriesValues getRangeLow() {
        return perAngleLower;
    }

    public SeriesValues getRevenueValues() {
        return revenues;
    }

    public SeriesValues getRollingEpsValues() {
        return rollingEps;
    }

    public SeriesValues getProcValues() {
        return proc;
    }

    public SeriesValues getAdlValues() {
        return adl;
    }

    public SeriesValues getObvValues() {
        return onBalanceVolume;
    }

    public SeriesValues getVrocValues() {
        return vroc;
    }

    public SeriesValues getMassIndexValues() {
        return massIndex;
    }

    public SeriesValues getKValues() {
        return stochasticK;
    }

    public SeriesValues getDValues() {
        return stochasticD;
    }

    public SeriesValues getChaikinValues() {
        return chaikinsVolatility;
    }

    public SeriesValues getRsiValues() {
        return rsi;
    }

    public SeriesValues getMomentumValues() {
        return momentum;
    }

    public SeriesValues getMoneyFlowValues() {
        return moneyFlowIndex;
    }

    public SeriesValues getWilliamsValues() {
        return williamsPctR;
    }

    public SeriesValues getUltimateValues() {
        return ultimateOscillator;
    }

    public SeriesValues getUpperBand() {
        return top;
    }

    public SeriesValues getLowerBand() {
        return bottom;
    }

    /**
     * Returns the sma series; this is its only accessor.
     */
    public SeriesValues getMiddleBand() {
        return sma;
    }

    /**
     * Unlike most series getters here, this one has no Values suffix.
     */
    public SeriesValues getDmi() {
        return dmi;
    }

    public SeriesValues getWmaValues() {
        return wma;
    }

    public SeriesValues getTsfValues() {
        return tsf;
    }

    public SeriesValues getChannelHigh() {
        return priceChannelUpper;
    }

    public SeriesValues getChannelLow() {
        return priceChannelLower;
    }

    public SeriesValues getMaeLow() {
        return maeLow;
    }

    public SeriesValues getMaeHigh() {
        return maeHigh;
    }

    /**
     * Returns the series parsed from key linearRegression.
     */
    public SeriesValues getRegressionValues() {
        return linearRegression;
    }

    /**
     * Returns the stored array itself, as every array getter here does.
     */
    public Date[] getDates() {
        return dates;
    }

    public Date[] getIntervalDays() {
        return intervalDays;
    }

    public int[] getIntervalStartIndexes() {
        return intervalStartIndexes;
    }

    public int[] getIntervalTypes() {
        return intervalTypes;
    }

    public double[] getPositions() {
        return positions;
    }

    public SeriesValues getAdxValues() {
        return adx;
    }

    public SeriesValues getAdxrValues() {
        return adxr;
    }

    public SeriesValues getDxValues() {
        return dx;
    }

    public SeriesValues getMinusDiValues() {
        return minusDi;
    }

    public SeriesValues getPlusDiValues() {
        return plusDi;
    }

    /**
     * Returns the CorporateActions parsed from key dividends.
     */
    public CorporateActions getRollingDividends() {
        return dividends;
    }

    /**
     * Returns the CorporateActions parsed from key splits.
     */
    public CorporateActions getSplitRatios() {
        return splits;
    }

    /**
     * Returns the series parsed from key dividendyield.
     */
    public SeriesValues getDividendYieldValues() {
        return dividendYield;
    }

    /**
     * Returns the series parsed from key peratio.
     */
    public SeriesValues getPeValues() {
        return peRatio;
    }
}
