/*
 * Lists vesting dates as the ticker section, a column header when any dates exist, one
 * VestDateItem per date or a no-results line when there are none, and a vest date footnote
 * disclosure with a null URL. showMessage replaces everything with a status message and a
 * disclosure. updateQuotes updates only the ticker.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.KeyValueViewModel;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;
import com.fenratia.mobile.equityawards.viewmodel.VestDateItem;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.summary.MultiTickerViewModel;
import com.fenratia.mobile.retail.equityawards.model.vestdategroup.VestDateDetails;

public class VestDateListViewModel extends ViewModelCollection {
	private Context context;

    private ResultsViewModel quoteProvider;
    private MultiTickerViewModel quoteSection;

	public VestDateListViewModel(Context context, ResultsViewModel quoteProvider) {
		this.context = context;
        this.quoteProvider = quoteProvider;
	}

	public void show(VestDateDetails vestDateDetails, boolean showMarket)	{
		clear();

        // This count decides the header, the rows and the empty message; for example 0 dates give
        // the ticker, the no-results line and the footer.
        int dates = vestDateDetails.getVestingDates().length;

        quoteSection = new MultiTickerViewModel(context, quoteProvider);
        addViewModel(quoteSection);

        if(dates > 0) {            
            addViewModel(new KeyValueViewModel(context.getResources().getString(R.string.vest_date_list_header_vest_date),
                    context.getResources().getString(R.string.vest_date_list_header_shares_vesting)));
        }

        // Each item gets the full details and its index; two dates give items 0 and 1 right after
        // the header.
        for(int i = 0; i < dates; i++) {            
            addViewModel(new VestDateItem(vestDateDetails, i, showMarket));
        }

        if(dates == 0) {
        	addViewModel(new ValueItem(context.getResources().getString(R.string.vest_dates_no_results_information)));
        }

        addViewModel(new DisclosureViewModel(context.getResources().getString(R.string.footnotes_vest_dates), null,
                R.string.compliance_number_eac));
	}

	public void showMessage(String message) {
		clear();
		addViewModel(new StatusMessage(1, message));		
		addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac));
	}

    /**
     * After showMessage the ticker is no longer in the list, so indexOf returns -1 and the quotes
     * are ignored.
     */
    public void updateQuotes(Quote[] quotes) {
        int quotesPosition = indexOf(quoteSection);
        if(quotesPosition > -1) {
            quoteSection.setQuotes(quotes);
            notifyItemChanged(quotesPosition);
        }
    }
}
