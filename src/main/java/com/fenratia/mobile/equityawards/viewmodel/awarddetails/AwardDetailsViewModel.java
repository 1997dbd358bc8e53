/*
 * Builds the ordered list of award-details view models: a ticker header, a hero item, optional
 * company messages, one table section per award category present, then a link text and a
 * disclosure footer. load must run first, because the has* tests and computeColumnCount
 * dereference the awards field it sets, and getWidthForColumn passes that field on.
 * computeColumnCount leaves its result in maxColumns, which getMaxScroll reports to the
 * ScrollSyncViewModel base. Every column header, row and footer is handed this object and an award
 * type from 4 to 12, the same ids getWidthForColumn switches on. updateQuotes refreshes the kept
 * header in place, while showMessage replaces the whole list.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.StringRes;

import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.AwardColumnsAdapter;
import com.fenratia.mobile.equityawards.viewmodel.AwardDetailViewModel;
import com.fenratia.mobile.equityawards.viewmodel.AwardTotalViewModel;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.HeaderViewModel;
import com.fenratia.mobile.equityawards.viewmodel.SubheaderItem;
import com.fenratia.mobile.equityawards.viewmodel.TextViewModel;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.awards.AwardsHeroItem;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.summary.CompanyMessageItem;
import com.fenratia.mobile.equityawards.viewmodel.summary.MultiTickerViewModel;
import com.fenratia.mobile.retail.equityawards.model.Awards;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

import java.util.List;

/**
 * This ViewModel displays the multiple tables of award details.
 */
public class AwardDetailsViewModel extends ScrollSyncViewModel
{
	/**
	 * Set by load; every has* test dereferences it, so those tests throw NullPointerException
	 * before the first load.
	 */
	private Awards awards;

	private Context context;
	private ResultsViewModel dataSource;
	
	/**
	 * Number of award sections added by the latest load; zero means the no-results item was shown
	 * instead.
	 */
	private int sectionCount;
	/**
	 * Largest scrolling column count among present sections, only ever raised by updateMaxColumns
	 * between resets.
	 */
	private int maxColumns;

	private MultiTickerViewModel headerItem;

	public AwardDetailsViewModel(Context context, ResultsViewModel dataSource)
	{
		this.context = context;
		this.dataSource = dataSource;
	}

	/**
	 * Rebuilds the list from scratch; customer is read only when overview is true, so it may be
	 * null otherwise.
	 */
	public void load(Awards awards, Customer customer, boolean overview)
	{
		// Must be assigned before computeColumnCount and the has* tests run, because they read
		// this field.
		this.awards = awards;
		// Reset is needed because updateMaxColumns only raises the value: if a previous load
		// reached 7 and the new awards need 5, the stale 7 would survive.
		maxColumns = 0;
		maxColumns = computeColumnCount(awards);

		// Drops every view model from the previous load or message, so reloading never appends
		// duplicates.
		clear();
		// The header is kept so that quote updates can refresh it later.
		headerItem = new MultiTickerViewModel(context, dataSource);
		addViewModel(headerItem);
		// The hero item sits directly under the header and receives the overview flag.
		addViewModel(new AwardsHeroItem(context, awards, overview));

        if (overview)
        {
            List<Participant> participants = customer.getEligibleParticipants();
            // An empty participant list adds neither the subheader nor any message items.
            if (participants.size() > 0)
            {
	            addViewModel(new SubheaderItem(R.string.award_overview_header_company_messages));
                // True only for the first participant: with three participants the items get
                // false, true, true.
                boolean hasOneParticipant = true;
                for (Participant participant : participants)
                {
	                if (hasOneParticipant)
	                {
		                addViewModel(new CompanyMessageItem(participant, false));
		                hasOneParticipant = false;
	                }
	                else
		                addViewModel(new CompanyMessageItem(participant, true));
                }
            }
        }

		// Reset before the section calls because addAwardSection increments it and the check below
		// depends on it.
		sectionCount = 0;
		// Sections always appear in this fixed order, independent of the order computeColumnCount
		// tests categories. A category counts as present whenever its getter is non-null, even
		// with an empty award array.
		if (hasStockOptions())
			addStockOptionsSection();
		if (hasStockPsos())
			addPsosSection();
		if (hasRsas())
			addRsasSection();
		if (hasPsas())
			addPsasSection();
		if (hasRsus())
			addRsusSection();
		if (hasPsus())
			addPsusSection();
		if (hasSars())
			addSarsSection();
		if (hasEcas())
			addEcasSection();
		if (hasEpcas())
			addEpcasSection();
		// Reached with zero only when all nine category getters returned null.
		if(sectionCount == 0)
			addViewModel(new ValueItem(context.getResources().getString(R.string.award_details_no_results_information)));
		// The link text and disclosure are appended whether or not any section was added.
		addViewModel(new TextViewModel(DataUtils.highlightSplitText(context.getResources().getString(R.string.link_eac_website_awards),
				context.getResources().getString(R.string.link_eac_clickable_text))));
		addViewModel(new DisclosureViewModel(context.getResources().getString(R.string.footnotes_award_details), DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}

	/**
	 * Replaces the list, header included, with a status message and a disclosure without footnote
	 * text; headerItem still points at the removed header, so updateQuotes depends on indexOf no
	 * longer finding it.
	 */
	public void showMessage(String message)
	{
		clear();
		addViewModel(new StatusMessage(1, message));
		addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}

	// Award Availability Test Methods
	// -------------------------------------------------------------------------

	public boolean hasStockOptions()
	{
		// Each has* test only checks its category getter for null; it does not look at how many
		// awards the category holds.
		return awards.getStockOptions() != null;
	}

	public boolean hasStockPsos()
	{
		return awards.getPsos() != null;
	}

	public boolean hasRsas()
	{
		return awards.getRsas() != null;
	}

	public boolean hasPsas()
	{
		return awards.getPsas() != null;
	}

	public boolean hasRsus()
	{
		return awards.getRsus() != null;
	}

	public boolean hasPsus()
	{
		return awards.getPsus() != null;
	}

	public boolean hasSars()
	{
		return awards.getSars() != null;
	}

	public boolean hasEcas()
	{
		return awards.getEcas() != null;
	}

	public boolean hasEpcas()
	{
		return awards.getEpcas() != null;
	}

	// -------------------------------------------------------------------------

	private void addTextHeader(@StringRes int stringResourceId)
	{
		addViewModel(new HeaderViewModel(context.getResources().getString(stringResourceId)));
	}

	private void addColumnHeader(int awardType)
	{
		// The column header, rows and footer of one section share the same awardType, and each
		// also receives this view model.
		addViewModel(new AwardColumnsAdapter(context, awardType, awards, this));
	}

	private void addRow(int index, int awardType)
	{
		addViewModel(new AwardDetailViewModel(context, awardType, awards, index, this));
	}

	private void addFooter(int awardType)
	{
		addViewModel(new AwardTotalViewModel(context, awardType, awards, this));
	}

	/**
	 * Appends header, column header, one row per index from 0 to count-1, and footer; a count of 3
	 * yields six view models. A count of zero still yields the three framing items and counts as a
	 * section.
	 */
	private void addAwardSection(int awardType, @StringRes int titleResId, int count)
	{
		addTextHeader(titleResId);
		addColumnHeader(awardType);
		for(int i=0; i<count; i++)
			addRow(i, awardType);
		addFooter(awardType);
		sectionCount++;
	}

	private void addStockOptionsSection()
	{
		// The award type ids run 4 to 12 in the order sections are added in load, from stock
		// options through EPCAs.
		addAwardSection(4, R.string.award_details_title_stock_options, awards.getStockOptions().getAwards().length);
	}

	private void addPsosSection()
	{
		addAwardSection(5, R.string.award_details_title_stock_psos, awards.getPsos().getAwards().length);
	}

	private void addRsasSection()
	{
		addAwardSection(6, R.string.award_details_title_stock_rsas, awards.getRsas().getAwards().length);
	}

	private void addPsasSection()
	{
		addAwardSection(7, R.string.award_details_title_stock_psas, awards.getPsas().getAwards().length);
	}

	private void addRsusSection()
	{
		addAwardSection(8, R.string.award_details_title_stock_rsus, awards.getRsus().getAwards().length);
	}

	private void addPsusSection()
	{
		addAwardSection(9, R.string.award_details_title_stock_psus, awards.getPsus().getAwards().length);
	}

	private void addSarsSection()
	{
		addAwardSection(10, R.string.award_details_title_stock_sars, awards.getSars().getAwards().length);
	}

	private void addEcasSection()
	{
		addAwardSection(11, R.string.award_details_title_stock_ecas, awards.getEcas().getAwards().length);
	}

	private void addEpcasSection()
	{
		addAwardSection(12, R.string.award_details_title_stock_epcas, awards.getEpcas().getAwards().length);
	}

	/**
	 * Tests every present category and keeps the largest resource integer via updateMaxColumns; if
	 * two present categories resolved to 6 and 8, the result is 8. It starts from the current
	 * maxColumns, so a caller wanting a fresh count must zero it first, as load does. Presence
	 * comes from the awards field, while the DataUtils flag checks use the parameter.
	 */
	public int computeColumnCount(Awards awards)
	{
		Resources resources = context.getResources();
		if (hasPsas())
		{
			// hasMultipleQuotes picks the with-symbol resource; getWidthForColumn and
			// getDefaultWidth use the same test, so column counts and width arrays match.
			if (StockQuoteCache.getInstance().hasMultipleQuotes())
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_award_symbol));
			else
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_award_nosymbol));
		}
		if (hasRsas())
		{
			if (StockQuoteCache.getInstance().hasMultipleQuotes())
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_restricted_stock_award_symbol));
			else
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_restricted_stock_award_nosymbol));
		}
		if (hasPsus())
		{
			// For PSUs, RSUs, ECAs and EPCAs a DataUtils flag also selects between election and
			// no-election counts, giving four variants each.
			if (DataUtils.hasPerformanceStockFlag(context, awards ))
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_unit_symbol_election));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_unit_nosymbol_election));
			}
			else
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_unit_symbol_noelection));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_unit_nosymbol_noelection));
			}
		}
		if (hasRsus())
		{
			if (DataUtils.hasRestrictedStockFlag(context, awards))
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_restricted_stock_unit_with_symbol_election));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_restricted_stock_unit_with_nosymbol_election));
			}
			else
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_restricted_stock_unit_with_symbol_noelection));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_restricted_stock_unit_with_nosymbol_noelection));
			}
		}
		if (hasEcas())
		{
			if (DataUtils.hasEquiviewCashFlag(context, awards))
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_cash_award_with_symbol_election));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_cash_award_with_nosymbol_election));
			}
			else
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_cash_award_with_symbol_noelection));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_cash_award_with_nosymbol_noelection));
			}
		}
		if (hasEpcas())
		{
			if (DataUtils.hasPerformanceCashFlag(context, awards))
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_cash_award_with_symbol_election));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_cash_award_with_nosymbol_election));
			}
			else
			{
				if (StockQuoteCache.getInstance().hasMultipleQuotes())
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_cash_award_with_symbol_noelection));
				else
					updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_cash_award_with_nosymbol_noelection));
			}
		}
		if (hasStockPsos())
		{
			if (StockQuoteCache.getInstance().hasMultipleQuotes())
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_option_with_symbol));
			else
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_performance_stock_option_without_symbol));
		}
		if (hasStockOptions())
		{
			if (StockQuoteCache.getInstance().hasMultipleQuotes())
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_options_group_with_symbol));
			else
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_options_group_without_symbol));
		}
		if (hasSars())
		{
			if (StockQuoteCache.getInstance().hasMultipleQuotes())
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_stock_appreciation_rights_with_symbol));
			else
				updateMaxColumns(resources.getInteger(R.integer.number_of_scrolling_columns_stock_appreciation_rights_without_symbol));
		}
		return maxColumns;
	}

	private void updateMaxColumns(int columns)
	{
		// Strictly greater, so the value never drops and ties change nothing.
		if (columns > maxColumns)
			maxColumns = columns;
	}

	/**
	 * Meaningful only after load; showMessage does not reset it.
	 */
	public int getSectionCount()
	{
		return sectionCount;
	}

	@Override
	public int getWidthForColumn(int colId)
	{
		// Stays 0 for any id outside 4 to 12.
		int widthId = 0;
		switch (colId)
		{
			// Stock options, PSOs and SARs share one pair of arrays, as do RSAs with PSAs and ECAs
			// with EPCAs below.
			case 4:
			case 5:
			case 10:
				widthId = StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_so_pso_sar_with_symbol : R.array.gravities_so_pso_sar_without_symbol;
				break;

			case 6:
			case 7:
				widthId = StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_rsa_psa_with_symbol : R.array.gravities_rsa_psa_without_symbol;
				break;

			case 8:
				// Uses the same DataUtils flag as the RSU branch of computeColumnCount, so the
				// width array and column count agree.
				if(DataUtils.hasRestrictedStockFlag(context, awards))
					widthId = StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_rsu_with_symbol_with_election : R.array.gravities_rsu_without_symbol_with_election;
				else
					widthId = StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_rsu_with_symbol_without_election : R.array.gravities_rsu_without_symbol_without_election;
				break;

			case 9:
				if(DataUtils.hasPerformanceStockFlag(context, awards))
					widthId = StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_psu_with_symbol_with_deferral_election : R.array.gravities_psu_without_symbol_with_deferral_election;
				else
					widthId = StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_psu_with_symbol_without_deferral_election : R.array.gravities_psu_without_symbol_without_deferral_election;
				break;

			case 11:
			case 12:
				widthId = StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.gravities_cash_with_symbol : R.array.gravities_cash_without_symbol;
				break;

			default:
				break;
		}

		return widthId;
	}

	@Override
	public int getDefaultWidth()
	{
		// Chosen by the same multiple-quotes test as the per-type arrays.
		return StockQuoteCache.getInstance().hasMultipleQuotes() ? R.array.award_details_widths_with_symbol_column : R.array.award_details_widths_without_symbol_column;
	}

	@Override
	public int getMaxScroll()
	{
		// Returns the count from the last computeColumnCount, which is 0 before any load.
		return maxColumns;
	}

	/**
	 * Passes updated quotes to the header and refreshes it.
	 * 
	 * @param quotes an array of quotes that have been updated.
	 */
	public void updateQuotes(Quote[] quotes)
	{
		// The position is looked up on every call because the header's index is not stored.
		int index = indexOf(headerItem);
		// Skipped when the header is absent, as after showMessage; only that one position is
		// redrawn.
		if (index > -1)
		{
			headerItem.setQuotes(quotes);
			notifyItemChanged(index);
		}
	}
}
