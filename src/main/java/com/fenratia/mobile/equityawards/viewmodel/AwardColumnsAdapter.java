/*
 * Supplies the title row of a scrollable awards or shares table, passing its ScrollableTable
 * delegate to the superclass. The constructor stores the table type, a row count read once from
 * the delegate, and the Awards or Shares object it is given. getColumnTitles builds localized
 * titles from three inputs. The first is the table type. The second is whether StockQuoteCache
 * reports multiple quotes, which adds a symbol column at index 1. For types 8, 9, 11 and 12 the
 * third is a DataUtils flag read from the stored awards. Header and width values are read from the
 * inherited delegate on each call, and createHolder makes a ScrollingTitleRowViewHolder for the
 * row.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.content.Context;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.grantui.ScrollingTitleRowViewHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.ScrollableTable;
import com.fenratia.mobile.retail.equityawards.model.Awards;
import com.fenratia.mobile.retail.equityawards.model.Shares;

/**
 * The delegate field read by getHeaderCount and getColumnWidth is inherited from
 * ScrollSectionViewModel. This class never assigns it.
 */
public class AwardColumnsAdapter extends ScrollSectionViewModel
{
	/**
	 * Set once in the constructor. It picks the title layout in getColumnTitles and is also the
	 * argument passed to the delegate's getWidthForColumn.
	 */
	private int tableType;
	/**
	 * Every title lookup and every DataUtils flag check goes through this Context, so it must be
	 * non-null when getColumnTitles reaches a handled case.
	 */
	private Context context;
	/**
	 * The constructor sets at most one of shares and awards; when the object given is null, both
	 * stay null.
	 */
	private Shares shares;
	/**
	 * Read only by the DataUtils flag checks in table types 8, 9, 11 and 12. For other types its
	 * value does not affect the titles.
	 */
	private Awards awards;
	/**
	 * Holds the delegate's getMaxScroll value as it was at construction. Later changes to the
	 * delegate are not seen by getRowCount.
	 */
	private int rowCount;
	
	/**
	 * The Object parameter is sorted by runtime type. An Awards goes to awards, and any other
	 * non-null object is cast to Shares, so a value of neither type throws ClassCastException at
	 * the cast.
	 */
	public AwardColumnsAdapter(Context context,int aTableType, Object object, ScrollableTable delegate)
	{
		super(delegate);
		
		this.context = context;
		tableType = aTableType;
		// The row count comes from getMaxScroll, a scroll limit of the delegate, rather than from
		// the awards or shares data. It is read once here.
		rowCount = delegate.getMaxScroll();
		
		// A null object skips both casts, leaving shares and awards null for the life of the
		// adapter.
		if(object != null)
		{
			if(object instanceof Awards)
			{
				awards = Awards.class.cast(object);
			}
			else
			{
				shares = Shares.class.cast(object);
			}
		}		
	}
	
	/**
	 * Builds a new array on each call, so titles follow the current StockQuoteCache state. The
	 * column count for one table type can therefore change between calls if the cache starts or
	 * stops reporting multiple quotes. Types that no case handles, such as 2 and 3, return null,
	 * and callers must allow for that.
	 */
	public String[] getColumnTitles()
	{
		// Stays null unless one of the case branches replaces it, which is what makes unmatched
		// types return null.
		String columns[] = null;
		
		switch(this.tableType)
		{
			// The first share layout uses purchase date, purchase price and shares purchased. The
			// 7-slot array made here is kept only when the symbol column is added; otherwise the
			// else branch replaces it with a 6-slot array.
			case 0:
				columns = new String[7];
				// With multiple quotes the symbol title sits at index 1 and every later title
				// moves up by one. For example, market value is at index 3 here but at index 2 in
				// the else branch.
				if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
					columns[0] = context.getResources().getString(R.string.share_details_column_title_purchase_date);
					columns[1] = context.getResources().getString(R.string.share_details_column_title_symbol);
					columns[2] = context.getResources().getString(R.string.share_details_column_title_available_for_sale);
					columns[3] = context.getResources().getString(R.string.share_details_column_title_market_value);
					columns[4] = context.getResources().getString(R.string.share_details_column_title_purchase_price);
					columns[5] = context.getResources().getString(R.string.share_details_column_title_shares_purchased);
					columns[6] = context.getResources().getString(R.string.share_details_column_title_deposit_date);
				} else {
					columns = new String[6];
					columns[0] = context.getResources().getString(R.string.share_details_column_title_purchase_date);
					columns[1] = context.getResources().getString(R.string.share_details_column_title_available_for_sale);
					columns[2] = context.getResources().getString(R.string.share_details_column_title_market_value);
					columns[3] = context.getResources().getString(R.string.share_details_column_title_purchase_price);
					columns[4] = context.getResources().getString(R.string.share_details_column_title_shares_purchased);
					columns[5] = context.getResources().getString(R.string.share_details_column_title_deposit_date);
				}
				break;
			// The second share layout swaps in date acquired, award id and acquisition price. It
			// follows the same 7-or-6 pattern as type 0, with the 7-slot array discarded when the
			// symbol column is not needed.
			case 1:
				columns = new String[7];
				if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
					columns[0] = context.getResources().getString(R.string.share_details_column_title_date_acquired);
					columns[1] = context.getResources().getString(R.string.share_details_column_title_symbol);
					columns[2] = context.getResources().getString(R.string.share_details_column_title_available_for_sale);
					columns[3] = context.getResources().getString(R.string.share_details_column_title_market_value);
					columns[4] = context.getResources().getString(R.string.share_details_column_title_award_id);
					columns[5] = context.getResources().getString(R.string.share_details_column_title_acquisition_price);
					columns[6] = context.getResources().getString(R.string.share_details_column_title_deposit_date);
				} else {
					columns = new String[6];
					columns[0] = context.getResources().getString(R.string.share_details_column_title_date_acquired);
					columns[1] = context.getResources().getString(R.string.share_details_column_title_available_for_sale);
					columns[2] = context.getResources().getString(R.string.share_details_column_title_market_value);
					columns[3] = context.getResources().getString(R.string.share_details_column_title_award_id);
					columns[4] = context.getResources().getString(R.string.share_details_column_title_acquisition_price);
					columns[5] = context.getResources().getString(R.string.share_details_column_title_deposit_date);
				}
				break;
			// Types 4 and 10 share one layout with both unvested and exercisable market value
			// columns, ending with final date and grant status.
			case 4:
			case 10:
				// Multiple quotes give 10 titles with grant status at index 9. A single quote
				// gives 9 titles with grant status at index 8.
				if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
					columns = new String[10];	
					columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
					columns[1] = context.getResources().getString(R.string.symbol_column);
					columns[2] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
					columns[3] = context.getResources().getString(R.string.award_details_column_title_award_exercisable_market_value);		
					columns[4] = context.getResources().getString(R.string.type_column);		
					columns[5] = context.getResources().getString(R.string.award_details_column_title_award_price );
					columns[6] = context.getResources().getString(R.string.award_details_column_title_award_granted );
					columns[7] = context.getResources().getString(R.string.award_details_column_title_award_exercisable);
					columns[8] = context.getResources().getString(R.string.final_date_column);
					columns[9] = context.getResources().getString(R.string.grant_status_column);
				} else {
					columns = new String[9];	
					columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
					columns[1] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
					columns[2] = context.getResources().getString(R.string.award_details_column_title_award_exercisable_market_value);		
					columns[3] = context.getResources().getString(R.string.type_column);		
					columns[4] = context.getResources().getString(R.string.award_details_column_title_award_price );
					columns[5] = context.getResources().getString(R.string.award_details_column_title_award_granted );
					columns[6] = context.getResources().getString(R.string.award_details_column_title_award_exercisable);
					columns[7] = context.getResources().getString(R.string.final_date_column);
					columns[8] = context.getResources().getString(R.string.grant_status_column);
				}
				break;
			// Types 6 and 7 share a layout with an unvested shares column and no exercisable or
			// price columns: 7 titles with the symbol column, 6 without.
			case 6:
			case 7:
				if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
					columns = new String[7];
					columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
					columns[1] = context.getResources().getString(R.string.symbol_column);
					columns[2] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
					columns[3] = context.getResources().getString(R.string.type_column);
					columns[4] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
					columns[5] = context.getResources().getString(R.string.award_details_column_title_award_granted);
					columns[6] = context.getResources().getString(R.string.grant_status_column);
				} else {
					columns = new String[6];
					columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
					columns[1] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
					columns[2] = context.getResources().getString(R.string.type_column);
					columns[3] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
					columns[4] = context.getResources().getString(R.string.award_details_column_title_award_granted);
					columns[5] = context.getResources().getString(R.string.grant_status_column);
				}
				break;
			// Type 8 adds a deferral election column just before grant status, but only when the
			// restricted stock flag holds for the stored awards.
			case 8:
				// The awards passed here is the one set by the constructor. It is null if the
				// adapter was built with a Shares object or with null.
				if (DataUtils.hasRestrictedStockFlag(context, awards)) {
					// Flag set with multiple quotes gives 8 titles, deferral election at index 6
					// and grant status at index 7. Without the symbol column both move down by
					// one.
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[8];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
						columns[3] = context.getResources().getString(R.string.type_column);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[6] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
						columns[7] = context.getResources().getString(R.string.grant_status_column);		
					} else {
						columns = new String[7];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
						columns[2] = context.getResources().getString(R.string.type_column);
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
						columns[6] = context.getResources().getString(R.string.grant_status_column);
					}
				} else {
					// Without the flag the type 8 titles match the type 6 and 7 layout exactly: 7
					// or 6 titles depending on multiple quotes.
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[7];	
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
						columns[3] = context.getResources().getString(R.string.type_column);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[6] = context.getResources().getString(R.string.grant_status_column);
					} else {
						columns = new String[6];	
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
						columns[2] = context.getResources().getString(R.string.type_column);
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[5] = context.getResources().getString(R.string.grant_status_column);
					}
				}
				break;
			// Type 9 mirrors type 8. The only difference is that the deferral election column
			// depends on the performance stock flag instead of the restricted stock flag.
			case 9:
				// Flag set gives 8 titles with the symbol column or 7 without. Flag unset gives 7
				// or 6, the same as types 6 and 7.
				if (DataUtils.hasPerformanceStockFlag(context, awards)) {
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[8];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value); 
						columns[3] = context.getResources().getString(R.string.type_column);		
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[6] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
						columns[7] = context.getResources().getString(R.string.grant_status_column);	
					} else {
						columns = new String[7];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value); 
						columns[2] = context.getResources().getString(R.string.type_column);		
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
						columns[6] = context.getResources().getString(R.string.grant_status_column);	
					}
				} else {
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[7];	
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value); 
						columns[3] = context.getResources().getString(R.string.type_column);	
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[6] = context.getResources().getString(R.string.grant_status_column);	
					} else {
						columns = new String[6];	
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date );
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value); 
						columns[2] = context.getResources().getString(R.string.type_column);	
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_unvested_shares);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_granted);
						columns[5] = context.getResources().getString(R.string.grant_status_column);	
					}
				}
				break;
			// Type 5 differs from types 4 and 10 only in using the awarded title at the granted
			// position. Its grant status title is written after the if-else rather than inside
			// each branch.
			case 5:
				if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
					// Indexes 0 to 8 are filled here and index 9 is left for the shared grant
					// status assignment below.
					columns = new String[10];
					columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
					columns[1] = context.getResources().getString(R.string.symbol_column);
					columns[2] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
					columns[3] = context.getResources().getString(R.string.award_details_column_title_award_exercisable_market_value);
					columns[4] = context.getResources().getString(R.string.type_column);
					columns[5] = context.getResources().getString(R.string.award_details_column_title_award_price);
					columns[6] = context.getResources().getString(R.string.award_details_column_title_award_awarded);
					columns[7] = context.getResources().getString(R.string.award_details_column_title_award_exercisable);
					columns[8] = context.getResources().getString(R.string.final_date_column);
				} else {
					// Indexes 0 to 7 are filled here and index 8 is left for the grant status
					// assignment below.
					columns = new String[9];
					columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
					columns[1] = context.getResources().getString(R.string.award_details_column_title_award_unvested_market_value);
					columns[2] = context.getResources().getString(R.string.award_details_column_title_award_exercisable_market_value);
					columns[3] = context.getResources().getString(R.string.type_column);
					columns[4] = context.getResources().getString(R.string.award_details_column_title_award_price);
					columns[5] = context.getResources().getString(R.string.award_details_column_title_award_awarded);
					columns[6] = context.getResources().getString(R.string.award_details_column_title_award_exercisable);
					columns[7] = context.getResources().getString(R.string.final_date_column);
				}
				// Writes grant status into the last slot of whichever array was made. With
				// multiple quotes, columns.length is 10, so index 9 is set. With a single quote it
				// is 9, so index 8 is set. Resizing either branch's array moves where this title
				// lands.
				columns[columns.length - 1] = context.getResources().getString(R.string.grant_status_column);	
				break;
			// Types 11 and 12 use value, units and per unit value columns and have no grant status
			// column.
			case 11:
				// Flag set gives a deferral election column at the end: 7 titles with multiple
				// quotes, 6 without. Flag unset gives 6 or 5.
				if (DataUtils.hasEquiviewCashFlag(context, awards)) {
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[7];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[3] = context.getResources().getString(R.string.type_column);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
						columns[6] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
					} else {
						columns = new String[6];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[2] = context.getResources().getString(R.string.type_column);
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
					}
				} else {
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[6];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[3] = context.getResources().getString(R.string.type_column);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
					} else {
						columns = new String[5];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[2] = context.getResources().getString(R.string.type_column);
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
					}
				}
				break;
			// Same titles and counts as type 11. The only difference is that the deferral election
			// column depends on the performance cash flag.
			case 12:
				if (DataUtils.hasPerformanceCashFlag(context, awards)) {
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[7];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[3] = context.getResources().getString(R.string.type_column);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
						columns[6] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
					} else {
						columns = new String[6];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[2] = context.getResources().getString(R.string.type_column);
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_deferral_election);
					}
				} else {
					if (StockQuoteCache.getInstance().hasMultipleQuotes()) {
						columns = new String[6];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.symbol_column);
						columns[2] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[3] = context.getResources().getString(R.string.type_column);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[5] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
					} else {
						columns = new String[5];
						columns[0] = context.getResources().getString(R.string.award_details_column_title_award_date);
						columns[1] = context.getResources().getString(R.string.award_details_column_title_award_value);
						columns[2] = context.getResources().getString(R.string.type_column);
						columns[3] = context.getResources().getString(R.string.award_details_column_title_award_units);
						columns[4] = context.getResources().getString(R.string.award_details_column_title_award_per_unit_value);
					}
				}
				break;
			// Any other table type falls through with columns still null.
			default:
		}
		return columns;
	}

	/**
	 * Returns the snapshot taken at construction, not a fresh read of the delegate's getMaxScroll.
	 */
	public int getRowCount()
	{
		return rowCount;
	}

	/**
	 * Reads the inherited delegate's getDefaultWidth on every call, so unlike getRowCount it
	 * reflects the delegate's current value.
	 */
	public int getHeaderCount()
	{
		return this.delegate.getDefaultWidth();
	}

	/**
	 * Passes the table type, not a column index, to getWidthForColumn. The result depends only on
	 * the delegate and the type chosen at construction.
	 */
	public int getColumnWidth()
	{
		return this.delegate.getWidthForColumn(tableType);
	}
	
	/**
	 * Returns a new ScrollingTitleRowViewHolder attached to the given parent on each call. The
	 * adapter keeps no reference to it.
	 */
	@Override
	public ViewModelHolder createHolder(ViewGroup parent)
	{
		return new ScrollingTitleRowViewHolder(parent);
	}
}
