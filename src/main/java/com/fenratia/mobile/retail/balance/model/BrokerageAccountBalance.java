package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Balance for one brokerage account, cached per account id by BalanceService and also carried
 * inside BrokerageAccountReply for multi-account replies. Serializable, as are the nested balance
 * types it holds.
 */
public class BrokerageAccountBalance extends ServiceResponse implements Serializable {

	public BrokerageAccountBalance(Error error) {
		super(error);
	}
	
	/**
	 * Takes every field in declaration order; isMargin sets the field named margin.
	 */
	public BrokerageAccountBalance(Error error, Calendar updateTs,
			String brkrAcctId, String regLine2, String regLine3, String type,
			boolean isMargin, String acctNickName, BigDecimal acctTotVal,
			BigDecimal totDayChg, BigDecimal totDayChgPct,
			MoneyDueSummary mnyDue, CashMoneyMarketBalances cashMnyMkt,
			OptionsRequirements other, PatternDayTradeRequirements paa,
			boolean showInvstDtl, BigDecimal investmentsTot,
			SecuritiesPositions invstSecurities,
			SecuritiesPositions invstOptions,
			FundsAvailableToTrade fundsAvailToTrd,
			FundsAvailableToWithdraw fundsAvailToWithdraw,
			MarginDetails mrgnDetails, HoldingsBreakdown mrgnBuyPwrSecurities,
			HoldingsBreakdownWithPennyStocks mrgnBuyPwrNonMrgnSecurities,
			FixedIncomeBuyingPower mrgnBuyPwrFixedInc,
			OptionsLongShort mrgnBuyPwrOptions, IraContributions iraContribs) {
		super(error);
		this.updateTs = updateTs;
		this.brkrAcctId = brkrAcctId;
		this.regLine2 = regLine2;
		this.regLine3 = regLine3;
		this.type = type;
		this.margin = isMargin;
		this.acctNickName = acctNickName;
		this.acctTotVal = acctTotVal;
		this.totDayChg = totDayChg;
		this.totDayChgPct = totDayChgPct;
		this.mnyDue = mnyDue;
		this.cashMnyMkt = cashMnyMkt;
		this.other = other;
		this.paa = paa;
		this.showInvstDtl = showInvstDtl;
		this.investmentsTot = investmentsTot;
		this.invstSecurities = invstSecurities;
		this.invstOptions = invstOptions;
		this.fundsAvailToTrd = fundsAvailToTrd;
		this.fundsAvailToWithdraw = fundsAvailToWithdraw;
		this.mrgnDetails = mrgnDetails;
		this.mrgnBuyPwrSecurities = mrgnBuyPwrSecurities;
		this.mrgnBuyPwrNonMrgnSecurities = mrgnBuyPwrNonMrgnSecurities;
		this.mrgnBuyPwrFixedInc = mrgnBuyPwrFixedInc;
		this.mrgnBuyPwrOptions = mrgnBuyPwrOptions;
		this.iraContribs = iraContribs;
	}

	@SerializedName("UpdateTs")
	private Calendar updateTs;
	@SerializedName("BrkrAcctId")
	private String brkrAcctId;
	@SerializedName("RegLine2")
	private String regLine2;
	@SerializedName("RegLine3")
	private String regLine3;
	@SerializedName("Type")
	private String type;
	/**
	 * Primitive boolean, so a missing IsMargin key reads as false, not null. The JSON key keeps
	 * the Is prefix while the field drops it.
	 */
	@SerializedName("IsMargin")
	private boolean margin;
	/**
	 * The JSON key is AcctNickNm, the same key BankAccountBalance uses for its nickname.
	 */
	@SerializedName("AcctNickNm")
	private String acctNickName;
	/**
	 * Money fields here are BigDecimal, so JSON decimals arrive without floating-point rounding.
	 */
	@SerializedName("AcctTotVal")
	private BigDecimal acctTotVal;
	@SerializedName("TotDayChg")
	private BigDecimal totDayChg;
	@SerializedName("TotDayChgPct")
	private BigDecimal totDayChgPct;
	@SerializedName("MnyDue")
	private MoneyDueSummary mnyDue;
	@SerializedName("CashMnyMkt")
	private CashMoneyMarketBalances cashMnyMkt;
	/**
	 * The JSON key Other carries OptionsRequirements; field and getter keep that name.
	 */
	@SerializedName("Other")
	private OptionsRequirements other;
	@SerializedName("Paa")
	private PatternDayTradeRequirements paa;
	/**
	 * Primitive boolean, so a missing ShowInvstDtl key reads as false.
	 */
	@SerializedName("ShowInvstDtl")
	private boolean showInvstDtl;
	@SerializedName("InvestmentsTot")
	private BigDecimal investmentsTot;
	/**
	 * invstSecurities and invstOptions share the SecuritiesPositions type; only the JSON key tells
	 * them apart.
	 */
	@SerializedName("InvstSecurities")
	private SecuritiesPositions invstSecurities;
	@SerializedName("InvstOptions")
	private SecuritiesPositions invstOptions;
	@SerializedName("FundsAvailToTrd")
	private FundsAvailableToTrade fundsAvailToTrd;
	@SerializedName("FundsAvailToWithdraw")
	private FundsAvailableToWithdraw fundsAvailToWithdraw;
	@SerializedName("MrgnDetails")
	private MarginDetails mrgnDetails;
	@SerializedName("MrgnBuyPwrSecurities")
	private HoldingsBreakdown mrgnBuyPwrSecurities;
	@SerializedName("MrgnBuyPwrNonMrgnSecurities")
	private HoldingsBreakdownWithPennyStocks mrgnBuyPwrNonMrgnSecurities;
	@SerializedName("MrgnBuyPwrFixedInc")
	private FixedIncomeBuyingPower mrgnBuyPwrFixedInc;
	@SerializedName("MrgnBuyPwrOptions")
	private OptionsLongShort mrgnBuyPwrOptions;
	@SerializedName("IraContribs")
	private IraContributions iraContribs;
	
	/**
	 * The timestamp of when this data was last updated by the system
	 */
	public Calendar getUpdateTs() {
		return updateTs;
	}

	/**
	 * The brokerage account id
	 */
	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public String getRegLine2() {
		return regLine2;
	}

	public String getRegLine3() {
		return regLine3;
	}

	/**
	 * The account type
	 */
	public String getType() {
		return type;
	}

	/**
	 * True if the account is a margin account. False otherwise.
	 */
	public boolean isMargin() {
		return margin;
	}

	/**
	 * The nickname of the account
	 */
	public String getAcctNickName() {
		return acctNickName;
	}

	/**
	 * The total value of the account
	 */
	public BigDecimal getAcctTotVal() {
		return acctTotVal;
	}

	/**
	 * The total day's change in value for the given account. Note that this can be positive or negative.
	 */
	public BigDecimal getTotDayChg() {
		return totDayChg;
	}

	/**
	 * The percent change in value for the given account over the trading day
	 */
	public BigDecimal getTotDayChgPct() {
		return totDayChgPct;
	}

	/**
	 * The summary of amount due on the account
	 */
	public MoneyDueSummary getMnyDue() {
		return mnyDue;
	}

	/**
	 * The cash and money market balances for the account
	 */
	public CashMoneyMarketBalances getCashMnyMkt() {
		return cashMnyMkt;
	}

	/**
	 * Options requirements
	 */
	public OptionsRequirements getOther() {
		return other;
	}

	/**
	 * Pattern day trade requirements
	 */
	public PatternDayTradeRequirements getPaa() {
		return paa;
	}

	/**
	 * True if investment details should be shown for this account. False otherwise.
	 */
	public boolean isShowInvstDtl() {
		return showInvstDtl;
	}

	/**
	 * The total value of all investments
	 */
	public BigDecimal getInvestmentsTot() {
		return investmentsTot;
	}

	/**
	 * The summary of long and short securities holdings
	 */
	public SecuritiesPositions getInvstSecurities() {
		return invstSecurities;
	}

	/**
	 * The summary of long and short options holdings
	 */
	public SecuritiesPositions getInvstOptions() {
		return invstOptions;
	}

	/**
	 * The summary of funds available for trading
	 */
	public FundsAvailableToTrade getFundsAvailToTrd() {
		return fundsAvailToTrd;
	}

	/**
	 * The summary of funds available for withdrawal
	 */
	public FundsAvailableToWithdraw getFundsAvailToWithdraw() {
		return fundsAvailToWithdraw;
	}

	/**
	 * Margin details of the account
	 */
	public MarginDetails getMrgnDetails() {
		return mrgnDetails;
	}

	/**
	 * Details of the account's margin buying power for securities
	 */
	public HoldingsBreakdown getMrgnBuyPwrSecurities() {
		return mrgnBuyPwrSecurities;
	}

	/**
	 * Details of the account's buying power for non-marginable securities
	 */
	public HoldingsBreakdownWithPennyStocks getMrgnBuyPwrNonMrgnSecurities() {
		return mrgnBuyPwrNonMrgnSecurities;
	}

	/**
	 * Details of the account's buying power in fixed income securities
	 */
	public FixedIncomeBuyingPower getMrgnBuyPwrFixedInc() {
		return mrgnBuyPwrFixedInc;
	}

	/**
	 * Details of the account's buying power in options
	 */
	public OptionsLongShort getMrgnBuyPwrOptions() {
		return mrgnBuyPwrOptions;
	}

	/**
	 * IRA contribution details
	 */
	public IraContributions getIraContribs() {
		return iraContribs;
	}
}
