/*
 * Turns a brokerage balances reply into the sections of a sectioned list. Each generate method
 * reads one part of the reply, builds a BalanceTableListViewSection with a header, sub-header rows
 * and data rows, and passes it to addSection on the SectionedAdapter base. Callers choose a screen
 * by calling generateSections, generateInvestmentDetailsSections, generateMarginSections or
 * generatePAASections. None of these remove earlier sections, so clear() belongs between builds.
 * Many parts are skipped when their reply field is null, and the securities and options detail
 * sections are kept only when at least one row was filled.
 */
package com.fenratia.mobile.activity.account.widget;

import android.app.Activity;
import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.math.BigDecimal;

import schwab.mobile.account.brkrbalancesservice.AvailToTrade;
import schwab.mobile.account.brkrbalancesservice.AvailToWithdraw;
import schwab.mobile.account.brkrbalancesservice.CashMnyMkt;
import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;
import schwab.mobile.account.brkrbalancesservice.InvestmentBal;
import schwab.mobile.account.brkrbalancesservice.IraContributions;
import schwab.mobile.account.brkrbalancesservice.MarginDetails;
import schwab.mobile.account.brkrbalancesservice.MmfBalance;
import schwab.mobile.account.brkrbalancesservice.MoneyDue;
import schwab.mobile.account.brkrbalancesservice.Other;
import schwab.mobile.account.brkrbalancesservice.Paa;
import schwab.mobile.common.CurrencyHolder;

/**
 * This class extends the SectionedListAdapter to generate various
 * sections for the Brokerage Balance list.
 * 
 */
public class BrkrBalanceListAdapter extends SectionedAdapter {
	
	/**
	 * The hosting activity, which is also handed to the base adapter constructor.
	 */
	Activity context;
	/**
	 * Returned by getViewTypeCount. Android adapters require every item view type a row reports to
	 * lie between 0 and this count minus one.
	 */
	public static final int VIEW_TYPE_COUNT = 3;
	/**
	 * Public view-type value 2, the highest type a count of 3 allows (types 0, 1 and 2).
	 */
	public static final int HEADER_VIEW_TYPE = 2;
	
	
	/**
	 * The activity goes to the base adapter. Every section below is created with the base's
	 * getInflater().
	 */
	public BrkrBalanceListAdapter(Activity context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Number of distinct row view types used by the sections of this list.
	 */
	@Override
	public int getViewTypeCount() {
		// Android sizes its recycled-view pools from this value, so adding a row type above 2
		// means raising the constant as well.
		return VIEW_TYPE_COUNT;
	}

	/**
	 * Clear out the structure, for resetting and data reloading
	 */
	public void clear() {
		// Drops every section the base adapter holds. Without the notify below, an attached list
		// would keep drawing the old rows.
		this.clearSections();
		
		this.notifyDataSetChanged();
	}
	
	/**
	 * Builds only the investment detail screen: a total section, then separate securities and
	 * options sections. The reply must be non-null, because it is dereferenced at once.
	 */
	public void generateInvestmentDetailsSections(GetBrkrBalancesReply brkrBalances) {
		generateInvestmentsDetailsSection(brkrBalances);
	}
	
	/**
	 * Adds margin details first, or skips them when getMrgnDetails() is null. The margin buying
	 * power section follows and is always added; the call order sets their order in the list.
	 */
	public void generateMarginSections(GetBrkrBalancesReply brkrBalances) {
		generateMarginDetails(brkrBalances.getMrgnDetails());
		generateMarginBuyingPower(brkrBalances);
	}
	
	/**
	 * Adds one Paa section, or nothing when getPaa() is null.
	 */
	public void generatePAASections(GetBrkrBalancesReply brkrBalances) {
		generatePAADetails(brkrBalances.getPaa());
	}
	
	/**
	 * Create the sections hierarchy for the given service result. A clear() should
	 * be called to remove the section hierarchy and this should only be called once per clear() call.
	 * 
	 * @param data The results of GetBrkrBalances service.
	 */
	public void generateSections(GetBrkrBalancesReply data, View.OnClickListener moneyDueClickListener, View.OnClickListener investmentClickListener) {
		// A null reply adds nothing and leaves the list as it was.
		if (data != null) {
			
			// The calls run in a fixed order, which sets the display order: money due, cash,
			// investments, other, funds available, then annual contributions.
			generateMoneyDueSection(data.getMnyDue(), moneyDueClickListener);
			generateCashSection(data.getCashMnyMkt());
			generateInvestmentsSection(data, investmentClickListener);
			
			generateOtherSection(data.getOther());
			
			generateFundsSection(data);
			
			generateIRASection(data.getIraContribs());
		}
	}
	
	/**
	 * This method generates a money due section with a single subheader row and only
	 * shows information if money is due (otherwise the headers would be blank)
	 * 
	 */
	public void generateMoneyDueSection(MoneyDue mnyDue, View.OnClickListener moneyDueClickListener) {
		// shouldAdd becomes true only when an immediate amount exists. A MoneyDue without one
		// therefore adds no section rather than an empty one.
		boolean shouldAdd = false;
		
		if (mnyDue != null) {
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
            // No header row, so the single money due row stands alone.
            section.setHeaderPresent(false);
			
			if (mnyDue.getMnyDueImmed() != null) {
				// The listener is attached only together with the row, so a tap is wired only when
				// there is a row to tap.
				section.setClickListener(moneyDueClickListener);
				section.addMoneyDueRow(new BrokerageBalanceMoneyDueRow(section, R.string.brkrBalance_MoneyDue, mnyDue.getMnyDueImmed().getValue()));
				shouldAdd = true;
			}
			
			if (shouldAdd) {
				this.addSection(section);
			}
		}
	}

	/**
	 * Generate the cash/money market section
	 * 
	 * @param cash Input data for this section
	 */
	private void generateCashSection(CashMnyMkt cash) {
		// A null cash part adds nothing. Otherwise the section is always added, even when the
		// total row is its only row.
		if (cash != null) {
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_header_CashMoneyMarket);
			
			// The total sub-header is added unconditionally, and getTot() is passed as is even
			// when it is null.
			section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_total, cash.getTot()));
			MmfBalance[] mmf = cash.getSweepMmfs();
			if (mmf != null && mmf.length > 0) {
				for (MmfBalance moneyMarketBal : mmf) {
					// Adds one row per sweep fund, labeled with the fund's own name string instead
					// of a string resource. A null or empty array adds no rows.
					section.addDataRow(section.new DataRow(moneyMarketBal.getMmfNm(), moneyMarketBal.getValue()));	
				}
			}
			
			if (cash.getSchBankSweep() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_SchwabBankSweep, cash.getSchBankSweep().getValue()));
			}
			
			if (cash.getCash() != null) {
				// getCash() is passed directly, while the neighbouring fields are holders read
				// through getValue().
				section.addDataRow(section.new DataRow(R.string.brkrBalance_CashBalance, cash.getCash()));
			}
			
			if (cash.getMargin() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_Margin, cash.getMargin().getValue()));
			}
			
			if(cash.getInsuredBankNetwork() != null) {
			 	section.addDataRow(section.new DataRow(R.string.brkrBalance_InsuredBankNetwork, cash.getInsuredBankNetwork().getValue()));
			}
			
			// finally add to list of all sections
			this.addSection(section);
		}
	}
	
	/**
	 * Generate investments section
	 * @param data All brokerage balance service data
	 * @param investmentClickListener Click listener for the section, set when investment details are shown
     */
	private void generateInvestmentsSection(GetBrkrBalancesReply data, View.OnClickListener investmentClickListener) {
		// The section, header and total row are always added. The securities and options rows
		// appear only when those balances exist. The reply is dereferenced without a null test, so
		// callers must pass one that is non-null, as generateSections does.
		BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
		
		// Tapping the section is wired only when the reply sets isShowInvstDtl. Otherwise the
		// section gets no listener.
		if (data.isShowInvstDtl())
			section.setClickListener(investmentClickListener);
		
		section.setHeaderText(R.string.brkrBalance_header_Investments);
		
		section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_total, data.getInvestmentsTot()));
		
		if (data.getInvstSecurities() != null) {
			// Uses getMktValTot(), the same total that heads the Securities section on the detail
			// screen.
			section.addDataRow(section.new DataRow(R.string.brkrBalance_Securities, data.getInvstSecurities().getMktValTot()));
		}
		
		if (data.getInvstOptions() != null) {
			section.addDataRow(section.new DataRow(R.string.brkrBalance_Options, data.getInvstOptions().getMktValTot()));
		}
		
		this.addSection(section);
	}
	
	/**
	 * @param data All brokerage balance service data
	 * Creates section for securities and options from the reply
	 */
	private void generateInvestmentsDetailsSection(GetBrkrBalancesReply data) {

		// The summary section with the investments total is added first and always. The screen
		// shows it even when no securities or options section follows.
		BalanceTableListViewSection subSection = new BalanceTableListViewSection(this.getInflater());
		subSection.setHeaderText(R.string.brkrBalance_header_InvestmentDetails);
		subSection.addSubHeaderRow(subSection.new DataRow(R.string.brkrBalance_total, data.getInvestmentsTot()));
		this.addSection(subSection);

		if (data.getInvstSecurities() != null) {
			InvestmentBal securities = data.getInvstSecurities();

			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_Securities);
			// isShortExists() gates both the long and the short breakdowns. When it is false, only
			// the total, non-margin and margin rows can appear.
			boolean isShortPositionAvailable = securities.isShortExists();
			// Set by every row that is added. A section whose fields are all null is dropped
			// instead of showing a bare header.
			boolean overalValueIsAvailable = false;

			// reading the values
			if (data.getInvstSecurities().getMktValTot() != null) {
				BigDecimal totalMarketValue = securities.getMktValTot();
				// Every row in the detail sections uses the four-argument DataRow with (false,
				// true), the same flags the margin detail amounts use.
				section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_MarketValueTotal, totalMarketValue, false, true));
				overalValueIsAvailable = true;
			}
			if (securities.getNonMrgnMktValTot() != null) {
				CurrencyHolder value = securities.getNonMrgnMktValTot();
				section.addDataRow(section.new DataRow(R.string.brkrBalance_NonMargin, value.getValue(), false, true));
				overalValueIsAvailable = true;
			}
			if (securities.getMrgnMktValTot() != null) {
				CurrencyHolder value = securities.getMrgnMktValTot();
				section.addDataRow(section.new DataRow(R.string.brkrBalance_Margin, value.getValue(), false, true));
				overalValueIsAvailable = true;
			}
			// Example: total 1000, non-margin 600, margin 400 and the short flag false give one
			// sub-header and two data rows. With the flag true and long and short values present,
			// two more sub-headers follow, each with its own non-margin and margin rows.
			if (isShortPositionAvailable) {
				if (securities.getMktValLongTot() != null) {
					CurrencyHolder longPositionTotal = securities.getMktValLongTot();
					section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_MarketValueLong, longPositionTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (securities.getNonMrgnMktValLong() != null) {
					CurrencyHolder shorPositionNonMarginTotal = securities.getNonMrgnMktValLong();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_NonMargin, shorPositionNonMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (securities.getMrgnMktValLong() != null) {
					CurrencyHolder longPositionMarginTotal = securities.getMrgnMktValLong();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_Margin, longPositionMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
			}
			// This block runs after the long block, so the short sub-header and its rows always
			// come after the long ones.
			if (isShortPositionAvailable) {
				if (securities.getMktValShortTot() != null) {
					CurrencyHolder shortPositionTotal = securities.getMktValShortTot();
					section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_MarketValueShort, shortPositionTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (securities.getNonMrgnMktValShort() != null) {
					CurrencyHolder longPositionNonMarginTotal = securities.getNonMrgnMktValShort();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_NonMargin, longPositionNonMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (securities.getMrgnMktValShort() != null) {
					CurrencyHolder shortPositionMarginTotal = securities.getMrgnMktValShort();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_Margin, shortPositionMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
			}
			// finally add to list of all sections if atleast one value is avaialle
			if (overalValueIsAvailable)
				this.addSection(section);
		}
		// Options follow the same layout and rules as securities, in their own section placed
		// after the securities section.
		if (data.getInvstOptions() != null) {
			InvestmentBal options = data.getInvstOptions();
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_Options);
			// As above, the long and short rows for options appear only when isShortExists() is
			// true.
			boolean isShortPositionAvailable = options.isShortExists();
			boolean overalValueIsAvailable = false;
			// reading the values
			if (options.getMktValTot() != null) {
				BigDecimal totalMarketValue = options.getMktValTot();
				section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_MarketValueTotal, totalMarketValue, false, true));
				overalValueIsAvailable = true;
			}
			if (options.getNonMrgnMktValTot() != null) {
				CurrencyHolder value = options.getNonMrgnMktValTot();
				section.addDataRow(section.new DataRow(R.string.brkrBalance_NonMargin, value.getValue(), false, true));
				overalValueIsAvailable = true;
			}
			if (options.getMrgnMktValTot() != null) {
				CurrencyHolder value = options.getMrgnMktValTot();
				section.addDataRow(section.new DataRow(R.string.brkrBalance_Margin, value.getValue(), false, true));
				overalValueIsAvailable = true;
			}
			if (isShortPositionAvailable) {
				if (options.getMktValLongTot() != null) {
					CurrencyHolder longPositionTotal = options.getMktValLongTot();
					section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_MarketValueLong, longPositionTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (options.getNonMrgnMktValLong() != null) {
					CurrencyHolder shormPositionNonMarginTotal = options.getNonMrgnMktValLong();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_NonMargin, shormPositionNonMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (options.getMrgnMktValLong() != null) {
					CurrencyHolder longpositionMarginTotal = options.getMrgnMktValLong();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_Margin, longpositionMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
			}
			if (isShortPositionAvailable) {
				if (options.getMktValShortTot() != null) {
					CurrencyHolder shortPositionTotal = options.getMktValShortTot();
					section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_MarketValueShort, shortPositionTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (options.getNonMrgnMktValShort() != null) {
					CurrencyHolder shortpositionNonMarginTotal = options.getNonMrgnMktValShort();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_NonMargin, shortpositionNonMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
				if (options.getMrgnMktValShort() != null) {
					CurrencyHolder shortPositionMarginTotal = options.getMrgnMktValShort();
					section.addDataRow(section.new DataRow(R.string.brkrBalance_Margin, shortPositionMarginTotal.getValue(), false, true));
					overalValueIsAvailable = true;
				}
			}
			// finally add to list of all sections
			if (overalValueIsAvailable)
				this.addSection(section);
		}
	}

	/**
	 * The section is added whenever data is non-null, even if none of the three requirement rows
	 * exists and only the header shows.
	 */
	private void generateOtherSection(Other data) {
		if (data != null) {
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_header_OtherDetails);
			
			if (data.getCashSecEqtyPut() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_CashEquityPut, data.getCashSecEqtyPut().getValue()));
			}
			
			if (data.getOptnRqrmt() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_OptionRequirement, data.getOptnRqrmt().getValue()));
			}
			
			if (data.getOptnSprdRqrmt() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_OptionSpreadRequirement, data.getOptnSprdRqrmt().getValue()));
			}

			
			// finally add to list of all sections
			this.addSection(section);
		}
	}
	
	private void generateFundsSection(GetBrkrBalancesReply data) {
		// Both locals start null and are filled only from non-null reply fields.
		AvailToTrade trd = null;
		AvailToWithdraw awd = null;
		
		// read the trade and withdrawal data
		if (data.getFundsAvailToTrd() != null) {
			trd = data.getFundsAvailToTrd();
		}
		
		if (data.getFundsAvailToWithdraw() != null) {
			awd = data.getFundsAvailToWithdraw();
		}
		
		// The section is built only when both the trade and withdraw parts exist. With just one of
		// them, nothing is added.
		if ((trd != null) && (awd != null)) {
			// if we have both, setup the section
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_header_FundsAvailable);
		
			// first add Trade
			if (trd != null) {
				// Sub-header rows carry a null value and act as labels for the rows below them.
				section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_subHeader_ToTrade, null));
				
				if (trd.getCash() != null) {
					section.addDataRow(section.new DataRow(R.string.brkrBalance_Cash, trd.getCash()));
				}
				
				if(trd.getSettledFunds() != null) {
					BigDecimal fundValue = trd.getSettledFunds();
					// A negative settled amount is shown as zero. For example, -150.25 compares
					// below ZERO and is replaced, while 0 and positive values pass through
					// unchanged.
					if(fundValue.compareTo(BigDecimal.ZERO) < 0){
						fundValue = BigDecimal.ZERO;
					}
					section.addDataRow(section.new DataRow(R.string.brkrBalance_settledFunds, fundValue));
				}
				
				if (trd.getCashAndBorrow() != null) {
					section.addDataRow(section.new DataRow(R.string.brkrBalance_CashBorrowing, trd.getCashAndBorrow().getValue()));
				}
				
				// The SMA row needs margin details on the reply as well as the value itself.
				// Accounts without margin details never show it, whatever getSma() returns.
				if ((data.getMrgnDetails() != null) && (trd.getSma() != null)) {
					section.addDataRow(section.new DataRow(R.string.brkrBalance_SMA, trd.getSma().getValue()));
				}
				
				if (trd.getDayTrdBuyPwr() != null) {
					section.addDataRow(section.new DataRow(R.string.brkrBalance_DayTradeBuyingPower, trd.getDayTrdBuyPwr().getValue()));
				}
			}
			
			// Then add Withdraw
			if (awd != null) {
				// The withdraw rows follow the trade rows under their own sub-header.
				section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_subHeader_ToWithdraw, null));
				
				if (awd.getCash() != null) {
					section.addDataRow(section.new DataRow(R.string.brkrBalance_Cash, awd.getCash()));
				}
				
				if (awd.getCashHold() != null) {
					section.addDataRow(section.new DataRow(R.string.brkrBalance_CashonHold, awd.getCashHold()));
				}
				
				if (awd.getCashAndBorrow() != null) {
					section.addDataRow(section.new DataRow(R.string.brkrBalance_CashBorrowing, awd.getCashAndBorrow().getValue()));
				}
			}
			
			// finally add to list of all sections
			this.addSection(section);
		}
	}
	
	private void generateMarginBuyingPower(GetBrkrBalancesReply data) {
		// This section is always added; when all four groups are null, it shows only its header.
		BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
		section.setHeaderText(R.string.brkrBalance_header_MarginBuyingPower);
		
		if (data.getMrgnBuyPwrSecurities() != null) {
			// Each group adds a label sub-header, then a fixed set of rows whose values are passed
			// as returned, nulls included.
			section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_MarginableSecurities, null));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_Equities, data.getMrgnBuyPwrSecurities().getEquities()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_MutualFunds, data.getMrgnBuyPwrSecurities().getMutualFunds()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_ShortSelling, data.getMrgnBuyPwrSecurities().getShortSelling()));
		}
		
		if (data.getMrgnBuyPwrNonMrgnSecurities() != null) {
			section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_NonMarginableSecurities, null));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_Equities, data.getMrgnBuyPwrNonMrgnSecurities().getEquities()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_MutualFunds, data.getMrgnBuyPwrNonMrgnSecurities().getMutualFunds()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_PennyStocks, data.getMrgnBuyPwrNonMrgnSecurities().getPennyStocks()));
		}
		
		if (data.getMrgnBuyPwrFixedInc() != null) {
			section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_FixedIncome, null));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_Treasuries, data.getMrgnBuyPwrFixedInc().getTreasuries()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_GovernmentAgencies, data.getMrgnBuyPwrFixedInc().getGovtAgcy()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_MunicipalBonds, data.getMrgnBuyPwrFixedInc().getMunis()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_NonConvertible, data.getMrgnBuyPwrFixedInc().getNonConvCorp()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_Convertible, data.getMrgnBuyPwrFixedInc().getConvCorp()));
		}
		
		if (data.getMrgnBuyPwrOptions() != null) {
			section.addSubHeaderRow(section.new DataRow(R.string.brkrBalance_Options, null));
			// Option amounts are read through getValue() on the long and short holders, while the
			// other groups pass their values directly.
			section.addDataRow(section.new DataRow(R.string.brkrBalance_LongOptions, data.getMrgnBuyPwrOptions().getOptionsLong().getValue()));
			section.addDataRow(section.new DataRow(R.string.brkrBalance_ShortOptions, data.getMrgnBuyPwrOptions().getOptionsShort().getValue()));
		}
		
		// finally add to list of all sections
		this.addSection(section);
	}
	
	/**
	 * Adds nothing for null details. Otherwise the section is added even when all five fields are
	 * null.
	 */
	private void generateMarginDetails(MarginDetails data) {
		if (data != null) {
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_header_MarginDetails);
			
			if (data.getEqty() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_MarginEquity, data.getEqty(), false, true));
			}
			
			if (data.getEqtyPct() != null) {
				// The equity percent row is the only one here with flags (true, false). The dollar
				// amounts around it use (false, true).
				section.addDataRow(section.new DataRow(R.string.brkrBalance_EquityPercent, data.getEqtyPct(), true, false));
			}
			
			if (data.getTrdDtBal() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_TradeDateBalance, data.getTrdDtBal(),false, true));
			}
			
			if (data.getBalSubjInt() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_BalanceSubjecttoInterest, data.getBalSubjInt(),false, true));
			}
			
			if (data.getMtdInt() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_MonthtoDateInterestOwed, data.getMtdInt(),false, true));
			}
		
			// finally add to list of all sections
			this.addSection(section);
		}
	}
	
	/**
	 * Adds nothing for null data. Otherwise the section is always added, whichever of the five
	 * fields are present.
	 */
	private void generatePAADetails(Paa data) {
		if (data != null) {
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_header_PledgedAssetDetails);
			
			if (data.getPaaRequired() != null) {
				// The required and eligible amounts are passed directly. Excess, deficit and total
				// are holders read via getValue().
				section.addDataRow(section.new DataRow(R.string.brkrBalance_PledgedRequiredAmount, data.getPaaRequired()));
			}
			
			if (data.getPaaEligMktVal() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_PledgeEligibleMarketValue, data.getPaaEligMktVal()));
			}
			
			if (data.getPaaExcess() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_PledgeExcess, data.getPaaExcess().getValue()));
			}
			
			if (data.getPaaDeficit() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_DeficitDue, data.getPaaDeficit().getValue()));
			}
			
			if (data.getPaaTot() != null) {
				section.addDataRow(section.new DataRow(R.string.brkrBalance_PledgeExcessDeficitDue, data.getPaaTot().getValue()));
			}
		
			// finally add to list of all sections
			this.addSection(section);
		}
	}
	
	/**
	 * Adds nothing when ira is null. The current year row comes before the previous year row, and
	 * each is added only when present.
	 */
	private void generateIRASection(IraContributions ira) {
		if (ira != null) {
			BalanceTableListViewSection section = new BalanceTableListViewSection(this.getInflater());
			section.setHeaderText(R.string.brkrBalance_header_AnnualIRAContributions);

			if (ira.getCurrYr() != null) {				
				// The row label is the year converted to decimal text by Integer.toString, rather
				// than a string resource, with getAmt() as the value.
				section.addDataRow(section.new DataRow(Integer.toString(ira.getCurrYr().getYear()), ira.getCurrYr().getAmt()));
			}
			
			if (ira.getPrevYr() != null) {				
				section.addDataRow(section.new DataRow(Integer.toString(ira.getPrevYr().getYear()), ira.getPrevYr().getAmt()));
			}
		
			// finally add to list of all sections
			this.addSection(section);
		}
	}
}
