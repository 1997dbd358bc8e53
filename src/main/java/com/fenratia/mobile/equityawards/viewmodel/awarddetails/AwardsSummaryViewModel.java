/*
 * Builds the awards overview screen as an ordered list of row view models from an AwardsSummary,
 * and later writes streaming quotes into its ticker row and company rows. render clears the list
 * and rebuilds it from top to bottom: the ticker section, then award totals or a no-grant line,
 * company messages for pre-IPO plans, the next vest date, ESPP, the company list, a website link
 * and a dated disclosure. Before building, render fills quoteProvider with one filter item per
 * participant and a map from symbol to its pre-IPO flag. It does this only when the provider has
 * no items yet. updateQuotes finds rows by their position in the current list, so it works only on
 * what the last render or showMessage left there.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.inject.Inject;
import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.equityawards.viewmodel.CompanySectionViewModel;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.SectionSubheaderItem;
import com.fenratia.mobile.equityawards.viewmodel.SubheaderItem;
import com.fenratia.mobile.equityawards.viewmodel.TextViewModel;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.summary.AwardTotalsViewModel;
import com.fenratia.mobile.equityawards.viewmodel.summary.CompanyMessageItem;
import com.fenratia.mobile.equityawards.viewmodel.summary.MultiTickerViewModel;
import com.fenratia.mobile.equityawards.viewmodel.summary.NextVestDateViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.retail.equityawards.model.summary.AwardsSummary;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;
import com.fenratia.mobile.retail.equityawards.model.summary.StockQuote;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.commons.lang.ArrayUtils;

public class AwardsSummaryViewModel extends ViewModelCollection {

	/**
	 * Shared cache that turns raw symbols into the display names that company rows are matched
	 * against in findGrantRow.
	 */
	private StockQuoteCache symbolNormalizer = StockQuoteCache.getInstance();

	private AwardTotalsViewModel grantSection;
	private NextVestDateViewModel nextVestSection;
	private MultiTickerViewModel quoteSection = null;

	private Context context;
	private AnalyticsTracker quoteSource;

	@Inject private ResultsViewModel quoteProvider;

	public AwardsSummaryViewModel(Context context, ResultsViewModel quoteProvider) {
		this.context = context;
		this.quoteProvider = quoteProvider;
	}

	/**
	 * Rebuilds with the grant tab that is selected now, so a refresh keeps the user's choice;
	 * before any render the position is -1.
	 */
	public void showSummary(AwardsSummary summary) {
		render(summary, getGrantPosition());
	}

	/**
	 * Always starts from an empty list; grantPosition is handed to the totals section as its
	 * selected index.
	 */
	public void render(AwardsSummary summary, int grantPosition) {
		clear();

		// Runs first, so the provider already has its items before the ticker section that shares
		// it is created.
		cacheParticipants(summary);

        // A new ticker section is made on each render, and the field is replaced with it;
        // updateQuotes finds it with indexOf, so the field must be the instance that is in the
        // list.
        quoteSection = new MultiTickerViewModel(context, quoteProvider);
        addViewModel(quoteSection);

        boolean preIPOPlan = false;

        // One pre-IPO quote is enough to mark the whole plan as pre-IPO, and a null array leaves
        // the flag false; for example, with quotes [regular, preIpo] the flag becomes true at
        // index 1 and the loop stops.
        StockQuote[] quotes = summary.getStockQuotes();
        if(quotes != null) {
	        for(int i = 0; i < quotes.length; i++) {
	        	if(quotes[i].isPreIpo()) { preIPOPlan = true; break; }
	        }
        }
        
		grantSection = new AwardTotalsViewModel(summary.getAwardTotals(), grantPosition, preIPOPlan);
		if(grantSection.hasAnyAwards()) {
			// The tracker is attached only when the totals section is actually shown.
			grantSection.setMetricManager(quoteSource);
			addViewModel(grantSection);
		} else {
			addViewModel(new ValueItem(context.getString(R.string.award_summary_no_grant_info)));
		}

		// Always built so hasNextVestDate can be asked, but it is added to the list only further
		// down.
		nextVestSection = new NextVestDateViewModel(summary, preIPOPlan);
		
		if(preIPOPlan)
		{
			List<Participant> participants = summary.getCustomer().getEligibleParticipants();
			
			// Company messages appear only for pre-IPO plans that have at least one eligible
			// participant.
			if(participants.size() > 0)
			{
				addViewModel(new SubheaderItem(R.string.award_overview_header_company_messages));

				boolean isFirstElement = true;
				
				// The first message row is built with false and every later row with true; three
				// participants give false, true, true.
				for(Participant cp : participants)
				{
					if(isFirstElement)
					{
						addViewModel(new CompanyMessageItem(cp, false));
						isFirstElement = false;
					}
					else
					{
						addViewModel(new CompanyMessageItem(cp, true));					
					}
				}
			}
		}
		
		if(nextVestSection.hasNextVestDate()) {
			addViewModel(new SubheaderItem(R.string.award_overview_header_next_vest_date));
			addViewModel(nextVestSection);
		}

		if(summary.hasEspp()) {
			addViewModel(new SubheaderItem(context.getString(R.string.espp_header_label)));
			addViewModel(new com.fenratia.mobile.equityawards.viewmodel.summary.AwardsSummaryViewModel(summary));
		}

		Customer eac = summary.getCustomer();
		if(eac != null && ArrayUtils.isNotEmpty(eac.getParticipants())) {
			addViewModel(new SubheaderItem(context.getString(R.string.companies_string)));
			addViewModel(new SectionSubheaderItem(context.getString(R.string.symbol_string), context.getString(R.string.day_change_string)));

			// Only the first company row in sorted order has its price hidden; the flag turns
			// false after that row.
			boolean priceIsHidden = true;
			
			for(Participant cp : eac.getSortedParticipants()) {
				CompanySectionViewModel section = new CompanySectionViewModel(cp);
				if(priceIsHidden) {
					section.setPriceHidden(true);
					priceIsHidden = false;
				} 
				addViewModel(section);
			}
		}
		addViewModel(new TextViewModel(DataUtils.highlightSplitText(context.getResources().getString(R.string.link_eac_website_awards),
                context.getResources().getString(R.string.link_eac_clickable_text))));
		
		// The summary's as-of date is placed into the footnote resource string as its format
		// argument.
		String metaDate = String.format(context.getString(R.string.footnotes_awards_overview), summary.getAsOfDate());
		addViewModel(new DisclosureViewModel(metaDate, DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}

	/**
	 * Replaces everything with a status message of type 1 and a disclosure with empty text;
	 * grantSection keeps the value from the last render.
	 */
	public void showMessage(String message) {
		clear();
		addViewModel(new StatusMessage(1, message));		
		addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}


	public int getGrantPosition() {
		return grantSection == null ? -1 : grantSection.getSelectedIndex();
	}

	public boolean hasGrant() {
		return grantSection.hasAnyAwards();
	}

	public void setQuoteSource(AnalyticsTracker quoteSource) {
		this.quoteSource = quoteSource;
	}

	/**
	 * Fills quoteProvider only while it has no items, so a later summary never replaces the first
	 * lists. Each participant becomes one FilterItem made of its normalized quote name, its
	 * company name and true. The TreeMap keeps symbols sorted, and for a repeated symbol the last
	 * quote's flag wins.
	 */
	private void cacheParticipants(AwardsSummary summary) {
		if(summary.getCustomer() != null && summary.getCustomer().getParticipants() != null) {
			if(quoteProvider.getItems() == null || quoteProvider.getItems().isEmpty()) {
				List<FilterItem> items = new ArrayList<FilterItem>();

		    	// Add Pre-IPO mapping
		    	TreeMap<String, Boolean> filters = new TreeMap<String, Boolean>();
		    	StockQuote[] quotes = summary.getStockQuotes();
		    	for(StockQuote quote : quotes) { filters.put(quote.getQuoteSymbol(), quote.isPreIpo()); }
		    	
		    	Participant[] cps = summary.getCustomer().getParticipants();
		    	for(Participant cp : cps) {
					items.add(new FilterItem(symbolNormalizer.getQuoteName(cp.getSymbol()), cp.getCompanyName(), true));
				}
		    	quoteProvider.setItems(items);
		    	quoteProvider.setFilters(filters);
			}
		}
	}

	/**
	 * Walks backward from the end because company rows come after most other rows. It compares
	 * normalized display names and returns the position and row of the first match found, or null
	 * for a null symbol or when nothing matches.
	 */
	private Pair<Integer, CompanySectionViewModel> findGrantRow(String symbol) {
		if(symbol == null) { return null; }
		
		String symbolDisplayName = symbolNormalizer.getQuoteName(symbol);
		for(int i = size() - 1; i >= 0; i--) {
			ViewModel viewModel = getViewModel(i);
			if(viewModel instanceof CompanySectionViewModel) {
				CompanySectionViewModel cpRow = (CompanySectionViewModel) viewModel;
				if(cpRow.getSymbolName().equals(symbolDisplayName)) { return new Pair<Integer, CompanySectionViewModel>(i, cpRow); }
			}
		}

		return null;
	}

	/**
	 * The whole array goes to the ticker section; then each quote updates at most one company row,
	 * and each changed position is notified on its own.
	 */
	public void updateQuotes(Quote[] quotes) {
		// indexOf gives -1 when the ticker is not in the list, for example after showMessage, and
		// then the ticker is skipped.
		int quotesPosition = indexOf(quoteSection);
		if(quotesPosition > -1) {
			quoteSection.setQuotes(quotes);
			notifyItemChanged(quotesPosition);
		}

		for(Quote quote : quotes) {
			Pair<Integer, CompanySectionViewModel> row = findGrantRow(quote.getSymbol());
			if(row != null) {
				row.second.setQuote(quote);
				notifyItemChanged(row.first);
			}
		}
	}
}
