/*
 * Turns a brokerage balance model into a stack of titled table sections, each a
 * BalanceTableAdapter filled with label and value rows and appended through addSection.
 * setBalances builds the summary in a fixed order: cash and money market, investments, other
 * details, funds available, then IRA contributions. addInvestmentSections, addMarginSections and
 * addCashSections append further detail sections to whatever is already there. Each builder skips
 * rows whose source value is null, and several skip the whole section when their input object is
 * null. Sections only accumulate until refresh clears them and tells the list to redraw.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.view.View;

import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.retail.balance.model.CashMoneyMarketBalances;
import com.fenratia.mobile.retail.balance.model.FundsAvailableToTrade;
import com.fenratia.mobile.retail.balance.model.FundsAvailableToWithdraw;
import com.fenratia.mobile.retail.balance.model.IraContributions;
import com.fenratia.mobile.retail.balance.model.MarginDetails;
import com.fenratia.mobile.retail.balance.model.MoneyMarketFund;
import com.fenratia.mobile.retail.balance.model.OptionsRequirements;
import com.fenratia.mobile.retail.balance.model.PatternDayTradeRequirements;
import com.fenratia.mobile.retail.balance.model.SecuritiesPositions;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.math.BigDecimal;

public class BalanceAdapter extends SectionedAdapter {

	/**
	 * View type ids; the footer id also serves as the count returned by getViewTypeCount.
	 */
	public static final int VIEW_TYPE_ROW = 2;
	public static final int VIEW_TYPE_FOOTER = 3;
	Activity activity2;

	public BalanceAdapter(Activity activity) {
		super(activity);
		this.activity2 = activity;
		// Both separator flags inherited from SectionedAdapter are switched off at construction,
		// before any section exists.
		this.separatorsEnabled = false;
		this.leadingSeparator = false;
	}

	/**
	 * Returns 3, reusing the footer id as the number of view types.
	 */
	public int getViewTypeCount() {
		return VIEW_TYPE_FOOTER;
	}


	/**
	 * The add methods never remove sections, so call this before loading a new balance, or the new
	 * sections land after the old ones.
	 */
	public void refresh() {
		clearSections();
		notifyDataSetChanged();
	}

	/**
	 * A null balance adds nothing and leaves earlier sections in place. Unlike refresh, this
	 * method does not call notifyDataSetChanged, so notifying the list is left to the caller.
	 */
	public void setBalances(BrokerageAccountBalance balance, View.OnClickListener rowClickListener) {
		if(balance != null){
			// Sections are appended in this call order, which fixes their order on screen.
			addCashBalanceSection(balance.getCashMnyMkt());
			addInvestmentsSection(balance, rowClickListener);
			addOtherDetailSection(balance.getOther());
			addFundsAvailableSection(balance);		 
			addIraContributionSection(balance.getIraContribs());
		} 
	}

	/**
	 * Unlike setBalances there is no null check, so balance must be non-null.
	 */
	public void addInvestmentSections(BrokerageAccountBalance balance) {		
		addInvestmentDetails(balance);
	}
	
	/**
	 * Margin details go before margin buying power. The buying power section is added even when
	 * getMrgnDetails() is null, and balance itself must be non-null.
	 */
	public void addMarginSections(BrokerageAccountBalance balance) {		
		addMarginDetailSection(balance.getMrgnDetails());
		addMarginBuyingPowerSection(balance);				
	}
	
	/**
	 * Adds only the pledged-asset section, read from getPaa(), and adds nothing when that is null.
	 */
	public void addCashSections(BrokerageAccountBalance balance) {
		addPledgedAssetSection(balance.getPaa());		
	}
	
	/**
	 * Rows in order are the total, each sweep money market fund, the bank sweep, cash, margin and
	 * insured bank network, each only when present. A null cmm adds no section at all.
	 */
	private void addCashBalanceSection(CashMoneyMarketBalances cmm) {
		if(cmm != null){
			BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater()); 
			tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_CashMoneyMarket);
			// The total goes in through addDetailRow, while the component rows below use addRow.
			tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_total, cmm.getTot()));

			MoneyMarketFund[] mmfs = cmm.getSweepMmfs();
			// A null or empty fund array adds no fund rows. Each fund row is labelled with the
			// fund's own name string instead of a resource id.
			if (mmfs != null && mmfs.length > 0){					
				for(MoneyMarketFund mmf: mmfs)
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(mmf.getMmfName(), mmf.getValue()));	
			}

			if (cmm.getSchBankSweep() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_SchwabBankSweep, cmm.getSchBankSweep().getValue()));

			if (cmm.getCash() != null)	tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_CashBalance, cmm.getCash()));

			if (cmm.getMargin() != null)	tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_Margin, 
					cmm.getMargin().getValue()));

			if (cmm.getInsuredBankNetwork() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_InsuredBankNetwork,
					cmm.getInsuredBankNetwork().getValue()));
			this.addSection(tbAdapter);
		}
	}
	
	/**
	 * Always adds a section, even when both securities and options are null, which leaves only the
	 * total row.
	 */
	private void addInvestmentsSection(BrokerageAccountBalance balance, View.OnClickListener rowClickListener) {
			BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater());
			// The listener is set only when isShowInvstDtl() is true; otherwise the table gets no
			// row click listener.
			if (balance.isShowInvstDtl()) {
				tbAdapter.setRowClickListener(rowClickListener);
			}
			tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_Investments);
			tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_total, balance.getInvestmentsTot()));
			if (balance.getInvstSecurities() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_Securities, balance.getInvstSecurities().getMktValTot()));
			if (balance.getInvstOptions() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_Options, balance.getInvstOptions().getMktValTot()));
			this.addSection(tbAdapter);	
	}

	/**
	 * Adds a total section first, then at most one securities section and one options section,
	 * each built from the same row pattern.
	 */
	private void addInvestmentDetails(BrokerageAccountBalance balance) {		
		BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater()); 
		tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_InvestmentDetails);
		tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_total, balance.getInvestmentsTot()));	
		// The total section is added before the breakdowns are built, so it sits above them.
		this.addSection(tbAdapter);
		
		if (balance.getInvstSecurities() != null) {
			SecuritiesPositions secPos = balance.getInvstSecurities();
			// tbAdapter is reassigned here, and the total section keeps its own instance.
			tbAdapter = new BalanceTableAdapter(getInflater()); 
			tbAdapter.setHeaderTextResId(R.string.brkrBalance_Securities);
			
			boolean isShortExists = secPos.isShortExists();
			// hasSections records whether any row went in, so a securities block with every value
			// null adds no header-only section.
			boolean hasSections = false;			
			if(balance.getInvstSecurities().getMktValTot() != null){
				BigDecimal sValue = secPos.getMktValTot();
				tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_MarketValueTotal, sValue, false, true));	 				
				hasSections = true;
			}			
			if (secPos.getNonMrgnMktValTot() != null) {			
				Amount sValue = secPos.getNonMrgnMktValTot();
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_NonMargin, sValue.getValue(), false, true));
				hasSections = true;
			}
			if (secPos.getMrgnMktValTot() != null) {			
				Amount sValue = secPos.getMrgnMktValTot();
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_Margin, sValue.getValue(), false, true));	
				hasSections = true;
			}
			
			// Long and short breakdowns appear only when isShortExists() is true. With it true and
			// every value set, the table gets nine rows: total, non-margin and margin, then the
			// same three for long and for short. With it false it gets at most three.
			if(isShortExists){
				if(secPos.getMktValLongTot() != null){
					Amount sValue = secPos.getMktValLongTot();
					tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_MarketValueLong, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if(secPos.getNonMrgnMktValLong() != null){
					Amount sValue = secPos.getNonMrgnMktValLong();
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_NonMargin, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if (secPos.getMrgnMktValLong() != null) {			
				Amount sValue = secPos.getMrgnMktValLong();
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_Margin, sValue.getValue(), false, true));	
				
				hasSections = true;
				}
			}
				
			// Short rows always follow the long rows because this block runs after the long one.
			if(isShortExists){
				if(secPos.getMktValShortTot() != null){
					Amount sValue = secPos.getMktValShortTot();
					tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_MarketValueShort, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if(secPos.getNonMrgnMktValShort() != null){
					Amount sValue = secPos.getNonMrgnMktValShort();
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_NonMargin, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if (secPos.getMrgnMktValShort() != null) {			
					Amount sValue = secPos.getMrgnMktValShort();
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_Margin, sValue.getValue(), false, true));	
					hasSections = true;
				}	
			}
			
			// Added only if at least one of the up to nine rows above was added.
			if(hasSections)
				this.addSection(tbAdapter);
		}
		
		// Options use the same SecuritiesPositions type and the same row layout, with only the
		// header changed.
		if (balance.getInvstOptions() != null) {
			SecuritiesPositions secPos = balance.getInvstOptions();
			tbAdapter = new BalanceTableAdapter(getInflater()); 
			tbAdapter.setHeaderTextResId(R.string.brkrBalance_Options);
			
			boolean isShortExists = secPos.isShortExists();
			boolean hasSections = false;			
			if(secPos.getMktValTot() != null){
				BigDecimal sValue = secPos.getMktValTot();
				tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_MarketValueTotal, sValue, false, true));	 
				hasSections = true;
			}			
			if (secPos.getNonMrgnMktValTot() != null) {			
				Amount sValue = secPos.getNonMrgnMktValTot();
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_NonMargin, sValue.getValue(), false, true));
				hasSections = true;
			}
			if (secPos.getMrgnMktValTot() != null) {			
				Amount sValue = secPos.getMrgnMktValTot();
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_Margin, sValue.getValue(), false, true));	
				hasSections = true;
			}
			
			if(isShortExists){
				if(secPos.getMktValLongTot() != null){
					Amount sValue = secPos.getMktValLongTot();
					tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_MarketValueLong, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if(secPos.getNonMrgnMktValLong() != null){
					Amount sValue = secPos.getNonMrgnMktValLong();
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_NonMargin, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if (secPos.getMrgnMktValLong() != null) {			
					Amount sValue = secPos.getMrgnMktValLong();
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_Margin, sValue.getValue(), false, true));	
					hasSections = true;
				}
			}
				
			if(isShortExists){
				if(secPos.getMktValShortTot() != null){
					Amount sValue = secPos.getMktValShortTot();
					tbAdapter.addDetailRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_MarketValueShort, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if(secPos.getNonMrgnMktValShort() != null){
					Amount sValue = secPos.getNonMrgnMktValShort();
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_NonMargin, sValue.getValue(), false, true));	
					hasSections = true;
				}
				if (secPos.getMrgnMktValShort() != null) {			
					Amount sValue = secPos.getMrgnMktValShort();
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_Margin, sValue.getValue(), false, true));	
					hasSections = true;
				}
			}
					
			// Same rule as for securities: no rows means no options section.
			if(hasSections)
				this.addSection(tbAdapter);
		}
		
		
	}
	
	/**
	 * Each requirement row appears only when present, but the section is added whenever option is
	 * non-null, even if it ends up with no rows.
	 */
	private void addOtherDetailSection(OptionsRequirements option) {
		if (option != null) {
			BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater()); 

			tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_OtherDetails);

			if (option.getCashSecuredEquityPut() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_CashEquityPut, option.getCashSecuredEquityPut().getValue()));
			 
			if (option.getOptionRequirement() != null)	tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_OptionRequirement, option.getOptionRequirement().getValue()));
			
			if (option.getOptionSpreadRequirement() != null)
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_OptionSpreadRequirement, option.getOptionSpreadRequirement().getValue()));

			this.addSection(tbAdapter);
		}
	}

	
	private void addFundsAvailableSection(BrokerageAccountBalance balance) {
		FundsAvailableToTrade fundsToTrade = balance.getFundsAvailToTrd() != null ? balance.getFundsAvailToTrd() : null;
		FundsAvailableToWithdraw fundsToWithdraw = balance.getFundsAvailToWithdraw() != null ? balance.getFundsAvailToWithdraw() : null;
		// Both trade and withdraw data are required; if either is null, no funds section is added,
		// even when the other one has values.
		if (fundsToTrade != null && fundsToWithdraw  != null) {
			BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater());
			tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_FundsAvailable);

			if (fundsToTrade != null) {					
				// Subheader rows carry a label and a null value.
				tbAdapter.addSmallSubheaderRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_subHeader_ToTrade, null));

				if(fundsToTrade.getCash() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_Cash, fundsToTrade.getCash()));

				if(fundsToTrade.getSettledFunds() != null) {
					// compareTo ignores scale, so 0.00 is not treated as negative and stays as it
					// is, while -12.50 becomes ZERO.
					BigDecimal settledFunds = fundsToTrade.getSettledFunds();
					// negative settled funds are shown as zero
					if(settledFunds.compareTo(BigDecimal.ZERO) < 0) {
						settledFunds = BigDecimal.ZERO;
					}
					
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						R.string.brkrBalance_settledFunds, settledFunds));
					
				}

				// The cash plus borrowing, SMA and day-trade buying power rows show only when
				// getIraContribs() is null, and SMA also needs margin details. For example, a
				// balance with IRA contributions shows at most the cash and settled funds rows
				// under the trade subheader.
				if(fundsToTrade.getCashAndBorrow() != null &&  balance.getIraContribs() == null)
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_CashBorrowing, fundsToTrade.getCashAndBorrow().getValue()));
 

				if(balance.getMrgnDetails() != null && fundsToTrade.getSma() != null && balance.getIraContribs() == null)
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_SMA, fundsToTrade.getSma().getValue()));

				if(fundsToTrade.getDayTrdBuyPwr() != null && balance.getIraContribs() == null)
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_DayTradeBuyingPower, fundsToTrade.getDayTrdBuyPwr().getValue()));
					 
			} 
			
			if (fundsToWithdraw != null) {									
				// The withdraw subheader follows every trade row, so the two groups share one
				// table.
				tbAdapter.addSmallSubheaderRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_subHeader_ToWithdraw, null));

				if (fundsToWithdraw.getCash() != null){
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_Cash, fundsToWithdraw.getCash()));
				}

				if(fundsToWithdraw.getCashHold() != null)
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_CashonHold, fundsToWithdraw.getCashHold()));

				// The same IRA rule hides the cash plus borrowing row under the withdraw
				// subheader.
				if(fundsToWithdraw.getCashAndBorrow() != null &&  balance.getIraContribs() == null)
					tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
							R.string.brkrBalance_CashBorrowing, fundsToWithdraw.getCashAndBorrow().getValue()));
			}
			this.addSection(tbAdapter);
		}
	}
	
	/**
	 * Each present group adds a subheader plus a fixed set of rows, and the values inside a group
	 * are not null-checked, so a present group always shows all of its rows. Up to four groups are
	 * added: marginable, non-marginable, fixed income and options.
	 */
	private void addMarginBuyingPowerSection(BrokerageAccountBalance mbp) {
		BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater()); 
		tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_MarginBuyingPower);

		if (mbp.getMrgnBuyPwrSecurities() != null) {
			tbAdapter.addSmallSubheaderRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_MarginableSecurities, null));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_Equities,
					mbp.getMrgnBuyPwrSecurities().getEquities()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_MutualFunds,
					mbp.getMrgnBuyPwrSecurities().getMutualFunds()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_ShortSelling,
					mbp.getMrgnBuyPwrSecurities().getShortSelling()));		
		}

		if (mbp.getMrgnBuyPwrNonMrgnSecurities() != null) {
			tbAdapter.addSmallSubheaderRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_NonMarginableSecurities, null));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_Equities,
					mbp.getMrgnBuyPwrNonMrgnSecurities().getEquities()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_MutualFunds,
					mbp.getMrgnBuyPwrNonMrgnSecurities().getMutualFunds()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_PennyStocks,
					mbp.getMrgnBuyPwrNonMrgnSecurities().getPennyStocks()));
		}


		if (mbp.getMrgnBuyPwrFixedInc() != null) {
			tbAdapter.addSmallSubheaderRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_FixedIncome, null));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_Treasuries,
					mbp.getMrgnBuyPwrFixedInc().getTreasuries()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_GovernmentAgencies,
					mbp.getMrgnBuyPwrFixedInc().getGovtAgcy()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_MunicipalBonds,
					mbp.getMrgnBuyPwrFixedInc().getMunis()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_NonConvertible,
					mbp.getMrgnBuyPwrFixedInc().getNonConvCorp()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_Convertible,
					mbp.getMrgnBuyPwrFixedInc().getConvCorp()));	
		}

		// getOptionsLong() and getOptionsShort() must be non-null here, because getValue() is
		// called on them directly.
		if (mbp.getMrgnBuyPwrOptions() != null) {
			tbAdapter.addSmallSubheaderRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_Options, null));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_LongOptions,
					mbp.getMrgnBuyPwrOptions().getOptionsLong().getValue()));
			tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_ShortOptions,
					mbp.getMrgnBuyPwrOptions().getOptionsShort().getValue()));
		}
				
		// Added even when all four groups are null, which leaves a section with only its header.
		this.addSection(tbAdapter);
	}

	
	/**
	 * Equity, equity percent, trade date balance, balance subject to interest and month-to-date
	 * interest each get a row only when present. The section is added whenever md is non-null.
	 */
	private void addMarginDetailSection(MarginDetails md) {
		if (md != null) {
			BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater()); 
			tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_MarginDetails);

			if (md.getEqty() != null) 
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_MarginEquity, md.getEqty(), false, true));
			// The percentage row is the only one here that passes true, false as its last two
			// arguments; the currency rows pass false, true.
			if (md.getEqtyPct() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_EquityPercent, md.getEqtyPct(), true, false));
			if (md.getTrdDtBal() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_TradeDateBalance,
					md.getTrdDtBal(), false, true));
			if (md.getBalSubjInt() != null)
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_BalanceSubjecttoInterest, md.getBalSubjInt(), false, true));
			if (md.getMtdInt() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(R.string.brkrBalance_MonthtoDateInterestOwed, md.getMtdInt(), false, true));
			this.addSection(tbAdapter);
		}
	}
	

	/**
	 * Although it takes a PatternDayTradeRequirements, the rows come from its paa getters. The
	 * required amount and eligible market value are passed in directly, while the excess, deficit
	 * and total are unwrapped with getValue().
	 */
	private void addPledgedAssetSection(PatternDayTradeRequirements pt) {
		if (pt != null) {
			BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater()); 
			tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_PledgedAssetDetails);

			if (pt.getPaaRequired() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_PledgedRequiredAmount, pt.getPaaRequired()));
			if (pt.getPaaEligibleMarketValue() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_PledgeEligibleMarketValue, pt.getPaaEligibleMarketValue()));
			if (pt.getPaaExcess() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_PledgeExcess, pt.getPaaExcess().getValue()));
			if (pt.getPaaDeficit() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_DeficitDue, pt.getPaaDeficit().getValue()));
			if (pt.getPaaTotal() != null) tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
					R.string.brkrBalance_PledgeExcessDeficitDue, pt.getPaaTotal().getValue()));
			this.addSection(tbAdapter);
		}
	}
	

	/**
	 * The current year comes before the previous year. A missing year only drops its row, and the
	 * section is added whenever the contributions object exists.
	 */
	private void addIraContributionSection(IraContributions iraContributions) {
		if (iraContributions != null) {
			BalanceTableAdapter tbAdapter = new BalanceTableAdapter(getInflater()); 

			tbAdapter.setHeaderTextResId(R.string.brkrBalance_header_AnnualIRAContributions);
			// The row text is the year as a string (e.g. 2024 becomes "2024"), and
			// getAmt() supplies the second argument.
			if (iraContributions.getCurrYr() != null) 
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						Integer.toString(iraContributions.getCurrYr().getYear()),
						iraContributions.getCurrYr().getAmt()));
			if (iraContributions.getPrevYr() != null)
				tbAdapter.addRow(tbAdapter.new AccountDetailsInfoView(
						Integer.toString(iraContributions.getPrevYr().getYear()),
						iraContributions.getPrevYr().getAmt()));
			this.addSection(tbAdapter);
		}
	}

}
