/*
 * Shows an options chain of call and put rows per strike price for one symbol, fetched in the
 * background from an ETF or a stock service depending on an optional intent flag. onCreate builds
 * the list adapter with no rows and a cached last price, then starts a request; when a task
 * finishes, its reply handler clears the progress indicator and passes the reply to the activity,
 * which rebuilds OptionsChainData, the column headers, the expiration navigation and the initial
 * scroll position. The two task references are handed to and taken back from the base class
 * through a map keyed by task tag. The previous and next buttons carry their target Date as a view
 * tag, which the click handlers split into year, month and day for a new request.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.marketData.transferobject.OptionsChainData;
import com.fenratia.mobile.activity.marketData.transferobject.OptionsChainPutCallPair;
import com.fenratia.mobile.widget.ExpandedListView;
import com.fenratia.mobile.activity.marketData.widget.StockOrETFOptionsChainListAdapter;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.quotes.IETFsService;
import com.fenratia.mobile.service.quotes.IStocksService;
import com.fenratia.mobile.service.wsod.GetETFOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsChainReply;
import com.fenratia.mobile.widget.Disclosures;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.time.FastDateFormat;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

public class StockOrETFOptionsChainActivity
	extends BaseQuoteDetailsTabChildActivity
	implements View.OnClickListener
{
	/**
	 * Intent extra keys: INTENTKEY_ISETF selects the ETF service over the stock service, and
	 * INTENTKEY_LASTPRICE carries the last price as a string that onCreate parses.
	 */
	public static final String INTENTKEY_ISETF = "INTENTKEY_ISETF";
	public static final String INTENTKEY_LASTPRICE = "INTENTKEY_LASTPRICE";
	/**
	 * Keys of the map built in getAsyncServiceOperations and read in
	 * restoreAsyncServiceOperations, so the two values must stay distinct.
	 */
	private static final int TASKTAG_GETETFOPTIONSCHAIN = 1;
	private static final int TASKTAG_GETSTOCKOPTIONSCHAIN = 2;
    
	/**
	 * Display modes switched on in renderHeaders. DefaultMode equals BidAsk, so headers start as
	 * bid/ask. Later values come from listAdapter.toggleDisplayMode, so these numbers must match
	 * what the adapter returns.
	 */
	private static final int DefaultMode = 0;
	private static final int BidAsk = 0;
	private static final int LastChange = 1;
	private static final int VolumeIO = 2;

    /**
     * Both formatters use US Eastern, the same zone the date click handlers use to split a tagged
     * Date into year, month and day, so the date shown and the date requested agree.
     */
    private static final FastDateFormat longDateFormatter = FastDateFormat.getInstance("MMMM d, yyyy", TimeZone.getTimeZone("US/Eastern"));
    private static final FastDateFormat shortDateFormatter = FastDateFormat.getInstance("MM/dd/yyyy", TimeZone.getTimeZone("US/Eastern"));

	@InjectView(R.id.listViewOptionsData) private ExpandedListView listViewOptionsData;
	@InjectView(R.id.hdrBtnCalls) private View callsHdr;
	@InjectView(R.id.hdrBtnPuts) private View putsHdr;
    @InjectView(R.id.currentStrikeDateLayout) private LinearLayout currentStrikeDateLayout;
    @InjectView(R.id.nextStrikeDateLayout) private LinearLayout nextStrikeDateLayout;
    @InjectView(R.id.prevStrikeDateLayout) private LinearLayout prevStrikeDateLayout;
    @InjectView(R.id.txtErrorMessage) private TextView txtErrorMessage;
    @InjectView(R.id.stockOptionsHeaderLayout) private LinearLayout stockOptionsHeaderLayout;
	@InjectResource(R.array.disclosures_ids_optionChain_summary) private int[] disclosureIds;
	@InjectView(R.id.mainContentView) private LinearLayout mainContentView;
	@InjectView(R.id.progressBar) private ProgressBar progressBar;
	/**
	 * Starts as the "symbol" extra and is overwritten with the symbol of each request.
	 */
	@InjectExtra("symbol") private String currentSymbol;
	
	private StockOrETFOptionsChainListAdapter listAdapter;
	private Disclosures disclosures;

	/**
	 * Null until the first request of that kind; a new task replaces it only when it is null or
	 * finished.
	 */
	private AsyncGetStockOptionsChain getStockOptionsChainTask = null;
	private AsyncGetETFOptionsChain getETFOptionsChainTask = null;
	
    /**
     * Assigned only from a successful reply, and read by refreshPutsAndCalls, which therefore must
     * run after the assignment.
     */
    private OptionsChainData optionsChainData;
	/**
	 * Used for in-the-money comparisons and passed to the adapter; onCreate guarantees it is
	 * non-null.
	 */
	private BigDecimal currentPrice = null;
	private int currentDispMode = DefaultMode;

	/**
	 * When the extra is absent the field stays false and the stock service is used.
	 */
	@Nullable
    @InjectExtra(optional = true, value = INTENTKEY_ISETF)  
	private boolean bIsDisplayingETF = false;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_options_chain_layout);
        
        // Did we get a cached last price to display while quotes are loading?
        String strValue = "0.00";
        // Without the extra, strValue stays "0.00" and the price starts at zero.
        Intent intentIn = getIntent();
        if (intentIn.hasExtra(INTENTKEY_LASTPRICE)) {
        	strValue = intentIn.getStringExtra(INTENTKEY_LASTPRICE);
        }
        currentPrice = TextFormatter.stringValueToBigDecimal(strValue);
        // If parsing the extra yields null, the price falls back to zero so later compareTo calls
        // never see null.
        if (null == currentPrice) {
        	currentPrice = new BigDecimal(0);
        }
        
        // Set up our click handlers.
        callsHdr.setOnClickListener(this);
        putsHdr.setOnClickListener(this);

        // Set up our data list.
        listAdapter = new StockOrETFOptionsChainListAdapter(this, currentSymbol, new OptionsChainPutCallPair[0], currentPrice);
        // Rows are neither focusable nor clickable; the only taps handled here are on the headers
        // and the date buttons.
        listViewOptionsData.setItemsCanFocus(false);
        listViewOptionsData.setDividerHeight(0); // No dividers between cells.
        listViewOptionsData.setClickable(false);
        listViewOptionsData.setFocusable(false);
        
    	// Create the disclaimers.
    	disclosures = new Disclosures(this, disclosureIds, "Option Chain", 3);
    	// The disclosures are appended to the main content and later shown or hidden by
    	// showDisclosures according to whether a reply carried data.
    	mainContentView.addView(disclosures);

    	// Set up the strike date navigation controls. 
    	updateNavigationControls();
    	
        // Resume our content rendering.
        listViewOptionsData.setAdapter(listAdapter);

        // Grab an options chain for our symbol.
    	getOptionsChain();
    }

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// The current symbol is written to the saved state under the key "lastSymbol".
		bundle.putString("lastSymbol", currentSymbol);
	}

	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
        // Both tasks are always put in the map, even when a field is still null.
        HashMap<Integer, IAsyncServiceOperation> tasks = new HashMap<Integer, IAsyncServiceOperation>(1);
        tasks.put(TASKTAG_GETETFOPTIONSCHAIN, getETFOptionsChainTask);
        tasks.put(TASKTAG_GETSTOCKOPTIONSCHAIN, getStockOptionsChainTask);
		return tasks;
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
	    // Each entry is cast back to its task type by tag; tags not listed in the switch are
	    // ignored, and a null value leaves the field null.
	    for (Map.Entry<Integer, IAsyncServiceOperation> operation : asyncServiceOperations.entrySet()) {
	        switch (operation.getKey()) {
	            case TASKTAG_GETETFOPTIONSCHAIN:
	                getETFOptionsChainTask = (AsyncGetETFOptionsChain)operation.getValue();
	                break;
	            case TASKTAG_GETSTOCKOPTIONSCHAIN:
	                getStockOptionsChainTask = (AsyncGetStockOptionsChain)operation.getValue();
	                break;
	        }
	    }
	}

	@Override
	public void onUserRefresh() {
		super.onUserRefresh();
		// Repeats the request with no date arguments rather than the expiration on screen.
		getOptionsChain();
	}

    protected void displayAsyncIndicator() {
        // INVISIBLE rather than GONE keeps the content's layout space while the progress bar
        // shows; clearAsyncIndicator reverses both views.
        progressBar.setVisibility(View.VISIBLE);
        mainContentView.setVisibility(View.INVISIBLE);
    }

    protected void clearAsyncIndicator() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        
        mainContentView.setVisibility(View.VISIBLE);
    }
    
    // -- Data loading --------------------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * Grabs an options chain for the currently entered symbol.
     */
    private void getOptionsChain() {
        getOptionsChain(currentSymbol);
    }

    /**
     * Grabs an options chain for the specified symbol.
     * Caches the symbol that was used.
     */
    private void getOptionsChain(String symbol) {
    	// Passes null year, month and day, leaving the choice of expiration to the service call.
    	if (bIsDisplayingETF) {
    		getETFOptionsChain(symbol, null, null, null);
    	} else {
    		getStockOptionsChain(symbol, null, null, null);
    	}
    }

    /**
     * Date parts become strings with no padding, e.g. year 2030, month 3, day 5 become "2030", "3"
     * and "5".
     */
    private void getOptionsChain(String symbol, int year, int month, int day) {
    	if (bIsDisplayingETF) {
    		getETFOptionsChain(symbol, String.valueOf(year), String.valueOf(month), String.valueOf(day));
    	} else {
    		getStockOptionsChain(symbol, String.valueOf(year), String.valueOf(month), String.valueOf(day));
    	}
    }
    
    
    /**
     * Grabs an ETF options chain for the specified symbol and expiration date.
     * Caches the symbol that was used.
     */
    private void getETFOptionsChain(String symbol, String year, String month, String day) {
        // The indicator and cached symbol are updated before the check below, so if an earlier ETF
        // task is still running no new task starts for these arguments, and the running task's
        // completion clears the indicator.
        displayAsyncIndicator();
        
        currentSymbol = symbol; // Caches the symbol.
    
        // The service is looked up on each request and captured by the call object that the task
        // executes.
        IETFsService service = StockOrETFOptionsChainActivity.this.getInstance(IETFsService.class);
        AsyncGetETFOptionsChainCall optionsChainCall = new AsyncGetETFOptionsChainCall(StockOrETFOptionsChainActivity.this, service, currentSymbol, year, month, day);
        if (getETFOptionsChainTask == null || getETFOptionsChainTask.isFinished()) {
            getETFOptionsChainTask = executeAsync(new AsyncGetETFOptionsChain(this, logger), optionsChainCall);
        }
    }

    /**
     * Grabs a stock options chain for the specified symbol and expiration date.
     * Caches the symbol that was used.
     */
    private void getStockOptionsChain(String symbol, String year, String month, String day) {
        // Same flow as the ETF request: indicator and symbol first, then a new task only when none
        // is running.
        displayAsyncIndicator();
        
        currentSymbol = symbol; // Caches the symbol.
    
        IStocksService service = StockOrETFOptionsChainActivity.this.getInstance(IStocksService.class);
        AsyncGetStockOptionsChainCall optionsChainCall = new AsyncGetStockOptionsChainCall(StockOrETFOptionsChainActivity.this, service, currentSymbol, year, month, day);
        if (getStockOptionsChainTask == null || getStockOptionsChainTask.isFinished()) {
            getStockOptionsChainTask = executeAsync(new AsyncGetStockOptionsChain(this, logger), optionsChainCall);
        }
    }
    
    // -- Reply handlers ------------------------------------------------------------------------------------------------------------------------------------------------------
    public void handleStockOptionsChainReply(GetStockOptionsChainReply reply) {
    	// A null reply or null inner reply leaves the screen unchanged; the task has already
    	// cleared the indicator.
    	if (reply != null) {
    		if (reply.getWsodReply() != null) {
    			// Kill the current list adapter's content.
    			listAdapter.clear();

                // The timestamp is updated for error replies as well as successful ones.
                updateTimestamp(reply.getWsodReply().getRequestTimestamp()); // Show when the quotes were obtained.

            	if (!OptionsChainData.isError(reply.getWsodReply())) {
            		txtErrorMessage.setVisibility(View.GONE);
            		stockOptionsHeaderLayout.setVisibility(View.VISIBLE);

            		// optionsChainData must be replaced before refreshPutsAndCalls, which reads
            		// it.
            		optionsChainData = new OptionsChainData(reply.getWsodReply());
            		showDisclosures(true);
            		refreshPutsAndCalls();
            	} else {
            		txtErrorMessage.setVisibility(View.VISIBLE);
            		stockOptionsHeaderLayout.setVisibility(View.GONE);
            		// The error text comes from the reply itself; the header row is hidden so only
            		// the message shows.
            		txtErrorMessage.setText(reply.getWsodReply().getOptionsChain().getError());
            		showDisclosures(false); // We've got no data, so remove all the disclaimers...
            	}
    		}
    	}
    }

    /**
     * Same handling as the stock reply, for the ETF reply type.
     */
    public void handleETFOptionsChainReply(GetETFOptionsChainReply reply) {
    	if (reply != null) {
    		if (reply.getWsodReply() != null) {
    			// Kill the current list adapter's content.
    			listAdapter.clear();

                updateTimestamp(reply.getWsodReply().getRequestTimestamp()); // Show when the quotes were obtained.

            	if (!OptionsChainData.isError(reply.getWsodReply())) {
            		txtErrorMessage.setVisibility(View.GONE);
            		stockOptionsHeaderLayout.setVisibility(View.VISIBLE);

            		optionsChainData = new OptionsChainData(reply.getWsodReply());
            		showDisclosures(true);
            		refreshPutsAndCalls();
            	} else {
            		txtErrorMessage.setVisibility(View.VISIBLE);
            		stockOptionsHeaderLayout.setVisibility(View.GONE);
            		txtErrorMessage.setText(reply.getWsodReply().getOptionsChain().getError());
            		showDisclosures(false); // We've got no data, so remove all the disclaimers...
            	}
    		}
    	}
    }

    @Override
    public boolean handleReplyError(Reply reply) {
        // Service-level errors show the reply's error text and hide the header row; the list rows
        // and disclosures are left as they were, and false is returned to the base class.
        clearAsyncIndicator();
        
		txtErrorMessage.setVisibility(View.VISIBLE);
		stockOptionsHeaderLayout.setVisibility(View.GONE);
        schwab.mobile.common.Error error = reply.getError();
        txtErrorMessage.setText(getReplyErrorString(error));
        return false;
    }


	
    // -- Rendering -----------------------------------------------------------------------------------------------------------------------------------------------------------
    private void refreshPutsAndCalls() {
    	// Headers are rendered first so their labels match currentDispMode, which the adapter's
    	// rows also follow.
    	renderHeaders();

    	OptionsChainPutCallPair[] putCallPairs = optionsChainData.getPutAndCallPairs();
    	// The expiration date is passed to the adapter as MM/dd/yyyy in US Eastern time.
    	listAdapter.updateData(putCallPairs, shortDateFormatter.format(optionsChainData.getExpirationDate()), currentPrice);

    	// Do we have adequate dates for everyone to tap the previous and next buttons?
    	renderExpirationDates(optionsChainData.getExpirationDate(), optionsChainData.getAvailableExpirationDates());
    	
    	// The scan starts from the pattern calls shaded and puts not shaded; these starting flags
    	// are never updated, so each pair is compared with that start.
    	boolean bShadeCallsPreviously = true;
    	boolean bShadePutsPreviously = false;
    	int inTheMoneyIdx = 0;
    	for (int i = 0; i < putCallPairs.length; i++) {
    		OptionsChainPutCallPair pair = putCallPairs[i];
    		BigDecimal strikePrice = pair.getStrikePrice();

    		// compareTo returns 1, 0 or -1 for BigDecimal, so a strike equal to the price shades
    		// neither side.
    		boolean bShadeCalls = currentPrice.compareTo(strikePrice) == 1; // if current price > strike price, shade as in the money
    		boolean bShadePuts = currentPrice.compareTo(strikePrice) == -1; // if current price < strike price, shade as in the money

    		// Did our shading pattern shift?
    		boolean inTheMoneyMark = (bShadeCallsPreviously != bShadeCalls) && (bShadePutsPreviously != bShadePuts);

    		// Mark the opening in-the-money cell if we found it.
    		if (inTheMoneyMark) {
    			// Scroll to two rows above the first strike that is above the current price.
    			inTheMoneyIdx = i - 2;
    			// If no strike is above the price, inTheMoneyIdx stays 0 and the list opens at the
    			// top.
    			break;
    		}
    	}

    	// Resize the list view to fit our newly inserted content.
    	listViewOptionsData.post(new Runnable() {
    		@Override
    		public void run() {
    			// Posted so the resize runs after the list has taken the adapter's new rows.
    			listViewOptionsData.resizeBasedOnChildren();
    		}
    	});

    	// Posted after the resize runnable, so the selection runs on the resized list.
    	FocusSelector sel = new FocusSelector();
    	// A mark at index 0 or 1 gives -2 or -1, clamped here to row 0.
    	listViewOptionsData.post(sel.setup((inTheMoneyIdx >= 0) ? inTheMoneyIdx : 0));
    }
    
    private void renderHeaders() {
    	// Columns 1 and 2 live in the calls header and columns 4 and 5 in the puts header; each
    	// mode sets the same pair of labels on both sides.
    	TextView textCol1Hdr = (TextView)callsHdr.findViewById(R.id.txtCol1Hdr);
    	TextView textCol2Hdr = (TextView)callsHdr.findViewById(R.id.txtCol2Hdr);
    	TextView textCol4Hdr = (TextView)putsHdr.findViewById(R.id.txtCol4Hdr);
    	TextView textCol5Hdr = (TextView)putsHdr.findViewById(R.id.txtCol5Hdr);
    	
    	// A mode value not listed below leaves the headers as they were.
    	switch (currentDispMode) {
    	case BidAsk:
        	textCol1Hdr.setText(getString(R.string.quote_bid));
        	textCol2Hdr.setText(getString(R.string.quote_ask));
        	textCol4Hdr.setText(getString(R.string.quote_bid));
        	textCol5Hdr.setText(getString(R.string.quote_ask));
    		break;
    	case LastChange:
    		textCol1Hdr.setText(getString(R.string.quote_last));
    		textCol2Hdr.setText(getString(R.string.quote_change));
    		textCol4Hdr.setText(getString(R.string.quote_last));
    		textCol5Hdr.setText(getString(R.string.quote_change));
    		break;
    	case VolumeIO:
    		textCol1Hdr.setText(getString(R.string.quote_volume));
    		textCol2Hdr.setText(getString(R.string.quote_oi));
    		textCol4Hdr.setText(getString(R.string.quote_volume));
    		textCol5Hdr.setText(getString(R.string.quote_oi));
    		break;
    	}
    }

    private void renderExpirationDates(Date currentExpirationDate, Date[] allDates) {
    	// prevDate starts at the earliest representable date so any date before the current one
    	// qualifies; a null nextDate means no later date has been found yet.
    	Date prevDate = new Date(Long.MIN_VALUE);
    	Date nextDate = null;
    	boolean prevDateAvailable = false;
    	boolean nextDateAvailable = false;

    	// The loop keeps the latest date before the current expiration and the earliest date after
    	// it; a date equal to the current one matches neither. With days 10, 20 and 30 and current
    	// 20, prev is 10 and next is 30.
    	for (int i = 0; i < allDates.length; i++) {
    		Date exprDate = allDates[i];

    		// Check for >previous< entry.
    		if (exprDate.after(prevDate) && exprDate.before(currentExpirationDate)) {
    			prevDate = exprDate;
    			prevDateAvailable = true;
    		}
    		// Check for >next< entry.
    		if (exprDate.after(currentExpirationDate) && ((nextDate == null) || exprDate.before(nextDate))) {
    			nextDate = exprDate;
    			nextDateAvailable = true;
    		}
    	}
    	
		// The tags set below are read back by onPreviousStrikeDateClick and onNextStrikeDateClick.
		ImageView imgBtnPrevStrikeDate = (ImageView)prevStrikeDateLayout.findViewById(R.id.imgBtnPrevStrikeDate);
		ImageView imgBtnNextStrikeDate = (ImageView)nextStrikeDateLayout.findViewById(R.id.imgBtnNextStrikeDate);

    	// Set up the previous strike date.
    	if (prevDateAvailable) {
    		imgBtnPrevStrikeDate.setTag(prevDate);
    		imgBtnPrevStrikeDate.setEnabled(true);
    	} else {
    		// A disabled button keeps whatever tag it had from an earlier render.
    		imgBtnPrevStrikeDate.setEnabled(false);
    	}

    	// Set up the next strike date.
    	if (nextDateAvailable) {
    		imgBtnNextStrikeDate.setTag(nextDate);
    		imgBtnNextStrikeDate.setEnabled(true);
    	} else {
    		imgBtnNextStrikeDate.setEnabled(false);
    	}

    	// Render the current strike date and number of remaining days in the current expiration window.
		TextView txtVu = (TextView)currentStrikeDateLayout.findViewById(R.id.strikeDateTxt);
		txtVu.setText(longDateFormatter.format(currentExpirationDate));
		TextView txtVu1 = (TextView)currentStrikeDateLayout.findViewById(R.id.strikeDateDurationTxt);
		// Zero days shows the "today" string; any other count is passed both as the plural
		// quantity and as the format argument.
		int days = DateUtils.differenceInDays(new Date(), currentExpirationDate);
		
		if (0 == days) {
			txtVu1.setText(getString(R.string.quote_daysWrapped_today));
		} else {
			txtVu1.setText(getResources().getQuantityString(R.plurals.quote_daysWrapped, days, days));
		}
    }

    /**
     * Holds a row position captured by setup so the selection can be applied later on the UI
     * thread; setup returns this so it can be built and posted in one expression.
     */
    private class FocusSelector implements Runnable {
    	private int position;

    	public FocusSelector setup(int position) {
    		this.position = position;
    		return this;
    	}

    	@Override
    	public void run() {
    		// Runs from the list's message queue, after the resize runnable posted before it.
    		listViewOptionsData.setSelection(position);
    	}
    }
    
    
	// -- Event handling ------------------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * - Toggles the headers through showing bid, ask; last, change; volume, OI.
     */
    @Override
    public void onClick(View v) {
    	// Header clicks.
    	if (v == callsHdr || v == putsHdr) {
    		// The adapter owns the mode cycle; storing its result keeps renderHeaders in step with
    		// the row contents. Taps on any other view are ignored.
    		currentDispMode = listAdapter.toggleDisplayMode();
    		renderHeaders();
    		return;
    	}	
    }

    /**
     * - Refreshes the list of options as referenced by the date tag in the button's view (previous entry).
     */
    public void onPreviousStrikeDateClick(View v) {
    	// The tag is the Date stored by renderExpirationDates; the button is enabled only when a
    	// tag was set on that render.
    	Date prevDate = (Date)v.getTag();
    	Calendar prevDateCal = new GregorianCalendar(TimeZone.getTimeZone("US/Eastern"));
    	prevDateCal.setTime(prevDate);

    	// Calendar.MONTH is zero-based, so 1 is added to send months 1 to 12; US Eastern matches
    	// the zone of the displayed dates.
    	getOptionsChain(currentSymbol, prevDateCal.get(Calendar.YEAR), prevDateCal.get(Calendar.MONTH) + 1, prevDateCal.get(Calendar.DATE));
    }

    /**
     * - Refreshes the list of options as referenced by the date tag in the button's view (next entry).
     */
    public void onNextStrikeDateClick(View v) {
    	// The tag is the Date stored by renderExpirationDates for the next expiration.
    	Date nextDate = (Date)v.getTag();
    	Calendar nextDateCal = new GregorianCalendar(TimeZone.getTimeZone("US/Eastern"));
    	nextDateCal.setTime(nextDate);

    	// Same conversion as the previous-date handler: zero-based month plus 1, US Eastern date
    	// parts.
    	getOptionsChain(currentSymbol, nextDateCal.get(Calendar.YEAR), nextDateCal.get(Calendar.MONTH) + 1, nextDateCal.get(Calendar.DATE));
    }


    // Toggle disclosure visibility based on whether or not we believe we're displaying current information.
    private void showDisclosures(boolean show) {
    	// The separator is looked up on each call and toggled together with the disclosures.
    	View separator = findViewById(R.id.common_separator);
    	if (show) {
	    	disclosures.setVisibility(View.VISIBLE);
	    	separator.setVisibility(View.VISIBLE);
    	} else {
	    	disclosures.setVisibility(View.GONE);
	    	separator.setVisibility(View.GONE);
    	}
    }

    
    // -- Quotes service communication sub-classes ----------------------------------------------------------------------------------------------------------------------
	public static class AsyncGetETFOptionsChain extends AsyncServiceOperation<AsyncServiceOperationCall<GetETFOptionsChainReply>, GetETFOptionsChainReply> {
		/**
		 * Static, so it holds the activity only through the context given to the base operation;
		 * the reply handler casts that context back.
		 */
		public AsyncGetETFOptionsChain(final StockOrETFOptionsChainActivity context, final ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(final IBaseActivity context, GetETFOptionsChainReply reply, boolean continueProcessing) {
			final StockOrETFOptionsChainActivity activity = (StockOrETFOptionsChainActivity)context;
			activity.clearAsyncIndicator();
			// Only a non-null reply with processing allowed reaches the activity's reply handler.
			if (reply != null && continueProcessing) {
				activity.handleETFOptionsChainReply(reply);
			}
		}
	}

    /**
     * Carries the request arguments for one ETF call; year, month and day are null for a request
     * without a date.
     */
    private class AsyncGetETFOptionsChainCall extends AsyncServiceOperationRequestCall<GetETFOptionsChainReply> {
        private final IETFsService service;
        private final String symbol;
    	private String year, month, day;
    	
        AsyncGetETFOptionsChainCall(final Context context, final IETFsService service, final String symbol, String year, String month, String day) {
            this.service = service;
            this.symbol = symbol;
        	this.year = year;
        	this.month = month;
        	this.day = day;
        }

        @Override
        public GetETFOptionsChainReply call() throws Exception {
            // The call object passes itself as the final argument to the service.
            return service.performGetOptionsChain(symbol, year, month, day, this);
        }

        @Override
        public Class<GetETFOptionsChainReply> getResultClass() {
            // Reports the reply type to the base operation.
            return GetETFOptionsChainReply.class;
        }
	}

	/**
	 * Mirrors the ETF operation, passing stock replies to handleStockOptionsChainReply.
	 */
	public static class AsyncGetStockOptionsChain extends AsyncServiceOperation<AsyncServiceOperationCall<GetStockOptionsChainReply>, GetStockOptionsChainReply> {
		public AsyncGetStockOptionsChain(final StockOrETFOptionsChainActivity context, final ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(final IBaseActivity context, GetStockOptionsChainReply reply, boolean continueProcessing) {
			final StockOrETFOptionsChainActivity activity = (StockOrETFOptionsChainActivity)context;
			// Like the ETF handler, this clears the indicator before any check, even when the
			// reply is null or processing has stopped.
			activity.clearAsyncIndicator();
			if (reply != null && continueProcessing) {
				activity.handleStockOptionsChainReply(reply);
			}
		}
	}

    /**
     * Carries the request arguments for one stock call; year, month and day are null for a request
     * without a date.
     */
    private class AsyncGetStockOptionsChainCall extends AsyncServiceOperationRequestCall<GetStockOptionsChainReply> {
        private final IStocksService service;
        private final String symbol;
    	private String year, month, day;
    	
        AsyncGetStockOptionsChainCall(final Context context, final IStocksService service, final String symbol, String year, String month, String day) {
            this.service = service;
            this.symbol = symbol;
        	this.year = year;
        	this.month = month;
        	this.day = day;
        }

        @Override
        public GetStockOptionsChainReply call() throws Exception {
            // Like the ETF call, passes itself as the final argument to the service.
            return service.performGetOptionsChain(symbol, year, month, day, this);
        }

        @Override
        public Class<GetStockOptionsChainReply> getResultClass() {
            // Reports the reply type to the base operation.
            return GetStockOptionsChainReply.class;
        }
	}

}
