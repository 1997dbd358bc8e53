/*
 * Looks up two strings for a participant's symbol in the shared StockQuoteCache at construction
 * and returns "N/A" for either one the cache had no value for. The row is drawn by
 * EsppCompanyHeaderViewHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.EsppCompanyHeaderViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.StockQuoteCache;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppParticipant;

/**
 * View model item for displaying information about the participant.
 */
public class ParticipantNameItem extends ViewModel {
    private static final String NOT_AVAILABLE = "N/A";

    private String firstName;
    private String lastName;

    public ParticipantNameItem(EsppParticipant participant) {
        // The quote name fills firstName and the quote value fills lastName; both are read once
        // here, so later cache updates do not change this item.
        this.firstName = StockQuoteCache.getInstance().getQuoteName(participant.getSymbol());
        this.lastName = StockQuoteCache.getInstance().getQuoteValue(participant.getSymbol());
    }

    public String getFirstName() {
        // The null check happens on read, so a null from the cache shows as "N/A".
        return firstName == null ? NOT_AVAILABLE : firstName;
    }

    public String getLastName() {
        return lastName == null ? NOT_AVAILABLE : lastName;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new EsppCompanyHeaderViewHolder(container);
    }
}
