package com.fenratia.mobile.equityawards.ui;

import java.util.ArrayList;

import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class QuotesLoader extends ServiceRequest<QuoteStreamResponse>
{
    final SymbolFilterFragment owner;
    final ArrayList            symbols;


    QuotesLoader(SymbolFilterFragment owner, String requestId, ArrayList symbols)
    {
        super(requestId);
        this.owner = owner;
        this.symbols = symbols;
    }

    @Override
    public void onResult(QuoteStreamResponse data, com.fenratia.mobile.domainmodel.common.Error errorObject)
    {
        // A null response with no error changes nothing, so the progress bar and refresh state
        // stay as they were. An error, with or without data, builds the list without quotes and
        // without updating the timestamp.
        if (data != null || errorObject != null)
        {
            if (errorObject == null)
            {
                owner.setLastUpdated3(data.getTimestamp());
                owner.applyQuotes(data.getQuotes());
            }
            else
            {
                owner.applyQuotes(null);
            }
            owner.recyclerView.setAdapter(owner.symbolFilter);
            owner.stopRefreshing();
        }
    }

    @Override
    public void execute()
    {
        StreamingQuotesClient service = new StreamingQuotesClient();

        // The raw list must hold only strings. Otherwise toArray into a String[] throws
        // ArrayStoreException.
        String[] items = (String[]) symbols.toArray(new String[symbols.size()]);
        service.requestQuotesOfType(getTag(), 0, new SymbolList(items));
    }

}
