package com.fenratia.mobile.appwidget;

import android.content.Context;
import android.util.SparseArray;

import com.google.inject.Inject;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.service.core.ConnectionState;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Streaming Quotes background price data fetching class. Called from the QuickQuoteUpdateService
 * to retrieve or update quotes and apply results to the various widgets. Processes a list of
 * symbols from one or more widgets and hands the updated widgets back to the service.
 */
public class PriceUpdater {
    private static final String TAG = PriceUpdater.class.getSimpleName();
                	
    private SparseArray<WidgetConfig> widgets;
    
    @Inject
	private Context context;
    
    @Inject
	Logger logger;
	
	@Inject
	ConnectionState networkMonitor;

	/**
	 * Holds requests from execute() until onResult(). A non-empty list makes non-forced
	 * updateWidgets calls return early.
	 */
	List<ServiceRequest<QuoteStreamResponse>> pendingOperations = new ArrayList<ServiceRequest<QuoteStreamResponse>>();
	
	// Service class notified when a batch results are available
	private QuickQuoteUpdateService service;
    
    /**
     * context must be a QuickQuoteUpdateService whose application implements InjectorProvider,
     * otherwise a cast fails. Injection fills context, logger and networkMonitor.
     */
    public PriceUpdater(Context context) 
    {
    	// Save the service class notified when batch results are available
    	this.service = (QuickQuoteUpdateService)context;
    	// Inject the dependencies
		((InjectorProvider)context.getApplicationContext()).getInjector().injectMembers(this);
    	
    }
  
	/**
	 * Get all widgets registered on this device
	 * 
	 * @return SparseArray of WidgetConfig objects
	 */
	public SparseArray<WidgetConfig> getWidgets() {
		return widgets;
	}
    
	/**
	 * Set all widgets managed by this device
	 * 
	 * @param widgets SparseArray of WidgetConfig objects
	 */
	public void setWidgets(SparseArray<WidgetConfig> widgets) {
		this.widgets = widgets;
	}    
	
	/**
	 * Every id must be present in widgets, otherwise get() returns null and the loop throws.
	 * Symbols are deduplicated in order of first appearance, so two widgets showing $DJI request
	 * it once.
	 */
	public void updateWidgets(int widgetIds[], boolean allPages, boolean force) 
	{
        // If update is in progress, drop this request
    	if (!force && pendingOperations.size() > 0) {
    		logger.debug(TAG,"Outstanding operations are processing. Update request ignored for widgets " + Arrays.toString(widgetIds));
    		return;
    	}
      	
        // Build list of symbols for all widgets
    	ArrayList<String> symbolList = new ArrayList<String>();
		for (int i=0; i < widgetIds.length; i++) 
		{
			WidgetConfig widget = getWidgets().get(widgetIds[i]);
			// Request all pages, or just the current and next symbol if allPages is false
			if (allPages) {
				for(WidgetQuote quote : widget.getDisplaySymbols())
				{
					if (!symbolList.contains(quote.getSymbol())) {
						symbolList.add(quote.getSymbol());
					}
				}
			}
			else 
			{
				// Put the current symbol in the operation. Only next symbol if auto-update is on
				WidgetQuote current = widget.getCurrentSymbol(); 
				if (current != null && !symbolList.contains(current.getSymbol())) {
					symbolList.add(current.getSymbol());
				}
				// getSymbolCount counts only the widget's own symbols, so a widget that is showing
				// the defaults never adds a next symbol here.
				if (widget.getAutoUpdate() && widget.getSymbolCount() > 1) {
					WidgetQuote next = widget.getNextSymbol();
					if (next != null && !symbolList.contains(next.getSymbol())) {
						symbolList.add(next.getSymbol());
					}
				}
			}
		}
		
		// Fetch quotes if the list isn't empty
		if (symbolList.size() > 0) {
			// handleQuotes filters with Arrays.binarySearch on these ids, so widgetIds must be
			// sorted ascending.
			requestPrices(widgetIds, symbolList.toArray(new String[symbolList.size()]) );
		}
	}
	
	/**
	 * Get the number of pending operations
	 * @return Number of active GetStreamingQuoteOperations sent to services
	 */
	public int getPendingCount() {
		return pendingOperations.size();
	}
	
	/**
	 * Cancels all pending requests
	 */
	public void cancelPending() 
	{
		logger.debug(TAG, String.format("Canceling %d outstanding GetStreamingQuoteOperations", pendingOperations.size()));
    	// This loop does not remove entries from pendingOperations. Entries leave only in
    	// onResult().
    	for (ServiceRequest<QuoteStreamResponse> asyncTask : pendingOperations) {
    		asyncTask.cancel();
    	}		
	}
	

	/**
	 * Execute the price service request. Checks network connection
	 * and number of symbols before processing the request.
	 * @param widgetIds	List of widget IDs - Will only update these wids when all pages are requested
	 * @param symbols	List of quotes to update
	 */
    private boolean requestPrices(final int widgetIds[], final String[] symbols)
    {
        logger.debug(TAG, "updatePriceDataAsync called for symbols: " + Arrays.toString(symbols));
				
		// Make sure the network is reachable before making price request
		if (!networkMonitor.isReachable() || symbols.length == 0) {
			logger.debug(TAG, "No price update request sent. No network connection or no symbols requested.");
			return true;
		}

		if( pendingOperations.size() > 0 ) {
			logger.debug(TAG, String.format("There are %s outstanding requests.. Adding another.", pendingOperations.size()));
		}
		
		startOperation(widgetIds, symbols);
        
		return true;
	} 
    
    /**
     * Start the request on a separate asynch task
     * 
     * @param widgetIds	List of widget IDs - Will only update these wids when all pages are requested
     * @param symbols	List of quotes to update
     */
    private void startOperation(final int[] widgetIds, final String[] symbols)
    {
    	// Start an Asynch operation to fetch the quotes for the widgets
    	new ServiceRequest<QuoteStreamResponse>(ServiceRequest.newRequestId()) {

			// Removal happens whether or not a response arrived. A null response leaves every
			// widget unchanged and the alarm interval untouched.
			@Override
			public void onResult(QuoteStreamResponse response, Error error) {
				// Remove this operation from the pending operations list
				pendingOperations.remove(this);
				
				 // Apply retrieved quote data to widgets
				if (response != null) {
		            handleQuotes(widgetIds, symbols, response);
                }
			}

			@Override
			public void execute() {
				// Track pending async tasks
				pendingOperations.add(this);
				// Start the actual price service call
				new StreamingQuotesClient().requestQuotesOfType(this.getTag(), 0, new SymbolList(symbols));
			}
    		
    	};
    	
    }

    /**
     * Handle quotes returned from the service. Called by response handler. Applies the
     * quotes to all the passed in widgetIds, updates the alarm interval and passes the
     * updated widgets to the service. If the widgetIds param is not provided, an update
     * will be applied to all widgets.
     * @param widgetIds	List of widget IDs - Will only update these wids when all pages are requested
     * @param symbols   List of quote symbols
     * @param response	QuoteStreamResponse object with results from service request 
     */
    private void handleQuotes(int[] widgetIds, String[] symbols, QuoteStreamResponse response) 
    {
		// Create a lookup table for quotes
    	Quote[] quotes = response.getQuotes();
		// If the response repeats a symbol, the later quote overwrites the earlier one.
		HashMap<String, Quote> quoteMap = new HashMap<String, Quote>();
		for (int i=0; i < quotes.length; i++) {
			Quote q = quotes[i];
			quoteMap.put(q.getSymbol(), q);
		}  		
		
		ArrayList<WidgetConfig> updated = new ArrayList<WidgetConfig>();
        Calendar priceTime = response.getTimestamp();
		// Apply updates to all the widgets
		for (int i=0; i < getWidgets().size(); i++) 
		{
			WidgetConfig widget = getWidgets().valueAt(i);
			// Only update specified widgets
			if (widgetIds != null && Arrays.binarySearch(widgetIds, widget.getWidgetId()) < 0) {
				continue;
			}
			
			applyQuotes(quoteMap, widget, priceTime);
			updated.add(widget);
		}
		
		// Update the alarm interval from the response value, converted to milliseconds
		int newInterval = response.getPageIndex() * 1000;
		UpdateScheduler alarmScheduler = service.getAlarmScheduler(); 
		if (newInterval != alarmScheduler.getUpdateInterval()) {
			alarmScheduler.setUpdateInterval(newInterval);
			alarmScheduler.applyUpdateSchedule();
		}
		
		service.applyUpdates(updated, priceTime);
    }
    
    /**
     * Update a widget with the retrieved quotes and other price data
     * @param quoteMap	Quotes keyed by symbol
     * @param widget	Widget to update
     * @param priceTime	Time of the prices
     */
    private void applyQuotes(HashMap<String, Quote> quoteMap, WidgetConfig widget, Calendar priceTime)
    {
		// Update all symbols with the data
		List<WidgetQuote> symbols = widget.getDisplaySymbols(); 

		// Set even when none of this widget's symbols came back in the response.
		widget.setLastUpdated(priceTime);
		
		for (int i=0; i < symbols.size(); i++)
		{
			WidgetQuote widgetQuote = symbols.get(i);
			Quote quote = quoteMap.get(widgetQuote.getSymbol());
			
			if (quote != null)
			{
				// A null value in the quote keeps the previous string instead of clearing it.
				if (quote.getLastPrice() != null) {
					widgetQuote.setLastPrice(quote.getLastPrice().toString());
				}
				if (quote.getChange() != null) {
					widgetQuote.setChange(quote.getChange().toString());
				}
				if (quote.getChangePercent() != null) {
					widgetQuote.setChangePercent(quote.getChangePercent().toString());
				}
    			
				// The same Calendar instance is shared by every quote and by lastUpdated, so
				// changing one changes them all.
				widgetQuote.setPriceTime(priceTime);
				widgetQuote.setUpdateTime(Calendar.getInstance());
			}
		}
    }
    
}
