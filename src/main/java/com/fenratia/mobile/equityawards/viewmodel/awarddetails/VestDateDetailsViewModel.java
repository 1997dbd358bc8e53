/*
 * Builds the vest date details list: the ticker section, an optional hero summary, and up to four
 * award sections followed by a shared footer. The four sections are stock options, performance
 * awards, restricted stocks and cash awards. Each section that is present adds a title, a column
 * header, one cell per item and a summary row, and adds one to sectionCount. When no section was
 * added, a no-results line is shown. A null vest date gives just the ticker, the no-results line
 * and the footer. updateQuotes refreshes only the ticker.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.annotation.StringRes;

import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.HeaderViewModel;
import com.fenratia.mobile.equityawards.viewmodel.SeparatorStyle;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateColumnTitleItem;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateCell;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateHeroItem;
import com.fenratia.mobile.equityawards.viewmodel.vestdate.VestDateSummaryItem;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.summary.MultiTickerViewModel;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;

import java.util.ArrayList;

public class VestDateDetailsViewModel extends ViewModelCollection{
	private Context context;
	private BuiltVestDate vestDate;

	private ResultsViewModel quoteProvider;
	private MultiTickerViewModel quoteSection;
	/**
	 * Built once in the constructor from two footnotes and reused by every show.
	 */
	private DisclosureViewModel footer;
	
	/**
	 * Counts the award sections added by the current show; the hero row is not counted.
	 */
	private int sectionCount = 0;

	public VestDateDetailsViewModel(Context context, ResultsViewModel quoteProvider) {
		this.context = context;
		this.quoteProvider = quoteProvider;
		
        ArrayList<String> disclosures = new ArrayList<String>();
        disclosures.add(context.getResources().getString(R.string.footnotes_details_by_vest_dates));
        disclosures.add(context.getResources().getString(R.string.footnotes_details_by_vest_dates2));
        footer = new DisclosureViewModel(disclosures, DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac);
	}

	public void show(BuiltVestDate vestDate, boolean showHero) {
		
		// Reset before any section is added, so hasNoSections reflects only this call.
		sectionCount = 0;
		clear();
        quoteSection = new MultiTickerViewModel(context, quoteProvider);
        addViewModel(quoteSection);
        
		// Returns before the field is assigned, so a null argument leaves the earlier vestDate in
		// place for the has methods.
		if(vestDate == null) { 
			addNoResults();
			addViewModel(footer);
			return;
		}
        
        this.vestDate = vestDate;

        if(hasSummary()) { addViewModel(new VestDateHeroItem(context, vestDate, showHero)); }
        if(hasStockOptions()) { addStockOptions(); }
        if(hasPerformanceAwards()) { addPerformanceAwards(); }
        if(hasRestrictedStocks()) { addRestrictedStocks(); }
        if(hasCashAwards()) { addCashAwards(); }
        // Because the hero row is not counted, a vest date that has only a summary shows the hero
        // row and also the no-results line.
        if(hasNoSections()) { addNoResults(); }

        addViewModel(footer);
	}

	public void showMessage(String message) {
		clear();
		addViewModel(new StatusMessage(1, message));		
		addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}

	private void addNoResults() {
		ValueItem emptyMessage = new ValueItem(context.getResources().getString(R.string.vest_date_details_no_results_information));
		emptyMessage.setStyle(new SeparatorStyle.SeparatorStyleBuilder().setBottomVisible(false).build());		
		addViewModel(emptyMessage);
	}
	
	/**
	 * These checks read the vestDate field, so they need an earlier show with a non-null vest
	 * date.
	 */
	public boolean hasSummary() { return vestDate.getSummary() != null; }
	public boolean hasStockOptions() { return vestDate.getStockOptions() != null; }
	public boolean hasPerformanceAwards() { return vestDate.getPerformanceAwards() != null; }
	public boolean hasRestrictedStocks() { return vestDate.getRestrictedStocks() != null; }
	public boolean hasCashAwards() { return vestDate.getCashAwards() != null; }        
	public boolean hasNoSections() { return sectionCount == 0; }

	/**
	 * Fixed section indexes 0 to 3; the same index goes to the column header, each cell and the
	 * summary row of that section.
	 */
	private void addStockOptions() { addSection(0, R.string.award_details_title_stock_options, vestDate.getStockOptions().getItems().length); }
	private void addPerformanceAwards() { addSection(1, R.string.vest_date_details_hero_performance_awards, vestDate.getPerformanceAwards().getItems().length); }
	private void addRestrictedStocks() { addSection(2, R.string.vest_date_details_hero_restricted_stocks, vestDate.getRestrictedStocks().getItems().length); }
	private void addCashAwards() { addSection(3, R.string.vest_date_details_hero_cash_awards, vestDate.getCashAwards().getItems().length); }

	/**
	 * Adds rows in the order title, column header, cells, summary; a section with 3 items adds 1 +
	 * 1 + 3 + 1 = 6 rows.
	 */
	private void addSection(int section, @StringRes int title, int rows) {
		addSectionTitle(title);
		addSectionHeader(section);
		addRows(section, rows);
		addSectionFooter(section);
		sectionCount++;
	}

	private void addSectionTitle(@StringRes int title) { addViewModel(new HeaderViewModel(context.getResources().getString(title))); }
	private void addSectionHeader(int section) { addViewModel(new VestDateColumnTitleItem(context, section));	}
	private void addRows(int section, int rows) { 
		for(int i = 0; i < rows; i++) { 
			// Each cell gets its section index, its row index i and the whole vest date.
			addViewModel(new VestDateCell(context, section, i, vestDate)); 
		}
	}
	private void addSectionFooter(int section) { addViewModel(new VestDateSummaryItem(context, section, vestDate)); }

    /**
     * Only the ticker is updated, and only if it is still in the list, which is not the case after
     * showMessage.
     */
    public void updateQuotes(Quote[] quotes) {
        int quotesPosition = indexOf(quoteSection);
        if(quotesPosition > -1) {
            quoteSection.setQuotes(quotes);
            notifyItemChanged(quotesPosition);
        }
    }
}
