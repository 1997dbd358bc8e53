package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 *         The <code>AvailToTradeBalResponse</code> is the client
 *         representation of the response data from the GetAvailToTradeBal
 *         service.
 * 
 */
public class AvailToTradeBalResponse extends ServiceResponse {

    /**
     * Eighteen values follow the error, all passed by position. Ten consecutive ones are
     * BigDecimal and several are Boolean, so swapped arguments compile without complaint. Gson
     * does not call this constructor, and missing keys leave fields null.
     */
    public AvailToTradeBalResponse(Error error, BigDecimal cash,
            BigDecimal cashAndBorrow, BigDecimal optionsMrgnBorrowing,
            BigDecimal mutualFundMrgnBorrowing, BigDecimal bpMrgnEquities,
            BigDecimal bpMrgnShortSelling, BigDecimal bpNonMrgnEquities,
            BigDecimal bpNonMrgnPennyStocks, BigDecimal longOptions,
            BigDecimal shortOptions, Calendar updateTs,
            Boolean ehtSessionOpen, Boolean preMarketSession,
            Boolean afterHoursSession, CostBasisMethod2 defaultCbMethod,
            Boolean canShowCbmInd, Boolean canChangeCbmInd, Boolean isIra) {
        super(error);
        this.cash = cash;
        this.cashAndBorrow = cashAndBorrow;
        this.optionsMrgnBorrowing = optionsMrgnBorrowing;
        this.mutualFundMrgnBorrowing = mutualFundMrgnBorrowing;
        this.bpMrgnEquities = bpMrgnEquities;
        this.bpMrgnShortSelling = bpMrgnShortSelling;
        this.bpNonMrgnEquities = bpNonMrgnEquities;
        this.bpNonMrgnPennyStocks = bpNonMrgnPennyStocks;
        this.longOptions = longOptions;
        this.shortOptions = shortOptions;
        this.updateTs = updateTs;
        this.ehtSessionOpen = ehtSessionOpen;
        this.preMarketSession = preMarketSession;
        this.afterHoursSession = afterHoursSession;
        this.defaultCbMethod = defaultCbMethod;
        this.canShowCbmInd = canShowCbmInd;
        this.canChangeCbmInd = canChangeCbmInd;
        this.isIra = isIra;
    }

    /**
     * Compare these amounts with compareTo, not equals. equals also compares scale, so 1.0 and
     * 1.00 are unequal under equals but equal under compareTo.
     */
    @SerializedName("Cash")
    private BigDecimal cash;

    @SerializedName("CashAndBorrow")
    private BigDecimal cashAndBorrow;

    @SerializedName("OptionsMrgnBorrowing")
    private BigDecimal optionsMrgnBorrowing;

    @SerializedName("MutualFundMrgnBorrowing")
    private BigDecimal mutualFundMrgnBorrowing;

    /**
     * The buying-power amounts come as four separate fields, each under its own key. Renaming a
     * Java field is harmless, but changing an annotation changes what is read.
     */
    @SerializedName("BPMrgnEquities")
    private BigDecimal bpMrgnEquities;

    @SerializedName("BPMrgnShortSelling")
    private BigDecimal bpMrgnShortSelling;

    @SerializedName("BPNonMrgnEquities")
    private BigDecimal bpNonMrgnEquities;

    @SerializedName("BPNonMrgnPennyStocks")
    private BigDecimal bpNonMrgnPennyStocks;

    @SerializedName("LongOptions")
    private BigDecimal longOptions;

    @SerializedName("ShortOptions")
    private BigDecimal shortOptions;

    /**
     * Parsed by the CalendarAdapter that GsonConfigurator registers for Calendar.
     */
    @SerializedName("UpdateTs")
    private Calendar updateTs;

    /**
     * The three session flags arrive as separate Booleans. None is derived from another here, and
     * any of them may be null.
     */
    @SerializedName("EHTSessionOpen")
    private Boolean ehtSessionOpen;

    @SerializedName("PreMarketSession")
    private Boolean preMarketSession;

    @SerializedName("AfterHoursSession")
    private Boolean afterHoursSession;

    /**
     * A nested object read into CostBasisMethod's Identifier, Name and Lots.
     */
    @SerializedName("DefaultCBMethod")
    private CostBasisMethod2 defaultCbMethod;

    /**
     * Whether the method is shown and whether it can be changed are separate flags. This class
     * does not tie one to the other.
     */
    @SerializedName("CanShowCBMInd")
    private Boolean canShowCbmInd;

    @SerializedName("CanChangeCBMInd")
    private Boolean canChangeCbmInd;

    /**
     * A boxed Boolean; unboxing a null into boolean throws NullPointerException.
     */
    @SerializedName("IsIra")
    private Boolean isIra;

    /**
     * getCash is a notification indicating the cash balance for this account.
     */
    public BigDecimal getCash() {
        return cash;
    }

    /**
     * getCashAndBorrow is a notification indicating the cash and borrow amount.
     */
    public BigDecimal getCashAndBorrow() {
        return cashAndBorrow;
    }

    /**
     * getOptionsMrgnBorrowing is a notification indicating the options margin
     * borrowing.
     */
    public BigDecimal getOptionsMrgnBorrowing() {
        return optionsMrgnBorrowing;
    }

    /**
     * getMutualFundMrgnBorrowing is a notification indicating the mutual fund
     * margin borrowing.
     */
    public BigDecimal getMutualFundMrgnBorrowing() {
        return mutualFundMrgnBorrowing;
    }

    /**
     * getBpMrgnEquities is a notification indicating the buying power for
     * margined equities.
     */
    public BigDecimal getBpMrgnEquities() {
        return bpMrgnEquities;
    }

    /**
     * getBpMrgnShortSelling is a notification indicating the short selling
     * buying power for margined equities.
     */
    public BigDecimal getBpMrgnShortSelling() {
        return bpMrgnShortSelling;
    }

    /**
     * getBpNonMrgnEquities is a notification indicating the buying power for
     * non-margined equities.
     */
    public BigDecimal getBpNonMrgnEquities() {
        return bpNonMrgnEquities;
    }

    /**
     * getBpNonMrgnPennyStocks is a notification indicating the non-margin
     * penny stock buying power.
     */
    public BigDecimal getBpNonMrgnPennyStocks() {
        return bpNonMrgnPennyStocks;
    }

    /**
     * getLongOptions is a notification indicating the amount of long
     * options held in the account.
     */
    public BigDecimal getLongOptions() {
        return longOptions;
    }

    /**
     * getShortOptions is a notification indicating the amount of short
     * options held in the account.
     */
    public BigDecimal getShortOptions() {
        return shortOptions;
    }

    /**
     * getUpdateTs is a notification indicating the timestamp of the response
     * information.
     */
    public Calendar getUpdateTs() {
        return updateTs;
    }

    /**
     * getEhtSessionOpen is a notification indicating whether or not the
     * extended hours session is open.
     */
    public Boolean getEhtSessionOpen() {
        return ehtSessionOpen;
    }

    /**
     * getPreMarketSession is a notification indicating whether or not the
     * pre-market session is open.
     */
    public Boolean getPreMarketSession() {
        return preMarketSession;
    }

    /**
     * getAfterHoursSession is a notification indicating whether or not the
     * after hours session is open.
     */
    public Boolean getAfterHoursSession() {
        return afterHoursSession;
    }

    /**
     * getDefaultCbMethod is a notification indicating the default cost basis
     * method.
     */
    public CostBasisMethod2 getDefaultCbMethod() {
        return defaultCbMethod;
    }

    /**
     * getCanShowCbmInd is a notification indicating whether or not to show
     * the cost basis method.
     */
    public Boolean getCanShowCbmInd() {
        return canShowCbmInd;
    }

    /**
     * getCanChangeCbmInd is a notification indicating whether or not the cost
     * basis method can be changed.
     */
    public Boolean getCanChangeCbmInd() {
        return canChangeCbmInd;
    }

    /**
     * getIsIra is a notification indicating whether or not the account is an
     * IRA.
     */
    public Boolean getIsIra() {
        return isIra;
    }
}
