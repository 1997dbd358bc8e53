package com.fenratia.mobile.activity.marketData;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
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
import com.fenratia.mobile.activity.marketData.transferobject.OptionsSummaryData;
import com.fenratia.mobile.activity.marketData.transferobject.OptionsSummaryPutCallPair;
import com.fenratia.mobile.activity.marketData.transferobject.OptionsSummaryPutOrCall;
import com.fenratia.mobile.activity.marketData.transferobject.Quote;
import com.fenratia.mobile.activity.marketData.widget.QuoteSummary;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.quotes.IETFsService;
import com.fenratia.mobile.service.quotes.IStocksService;
import com.fenratia.mobile.service.wsod.GetETFOptionsChainReply;
import com.fenratia.mobile.service.wsod.GetStockOptionsChainReply;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.nortazo.schemas.v2.symbollookup.ETFsOptions;
import com.nortazo.schemas.v2.symbollookup.StocksOptions;
import com.nortazo.schemas.v2.symbollookup.SymbolLookupOutput;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.FastDateFormat;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;

/**
 * Shows one stock or ETF option: the quote and details of the put or call at the current strike,
 * links to the neighboring expirations, strike stepping, and the underlying quote. When a
 * looked-up symbol is not a valid option, it switches to an invalid state and fills placeholders
 * from the options chain.
 */
public class NewStockOrETFOptionsSummaryTabActivity extends BaseQuoteDetailsActivity
{	
	public static final String INTENTKEY_OPTIONSOBJ = "options";
    public static final String INTENTKEY_DATE = "INTENTKEY_DATE";
	public static final String INTENTKEY_ISETF = "INTENTKEY_ISETF";
    
	//Task tag constants
	private static final int TASKTAG_GETETFOPTIONSCHAIN = 1;
	private static final int TASKTAG_GETSTOCKOPTIONSCHAIN = 2;
	
	ImageView prevStrikePriceButton;
	ImageView nextStrikePriceButton;
	private LinearLayout prevStrikeDateLayout;
	private LinearLayout nextStrikeDateLayout;
	
	/**
	 *	Reusable, cached date format instance for user-friendly format – Eastern Time.
	 */
	private static final FastDateFormat longDateFormatter = 
		FastDateFormat.getInstance("MMM d, yyyy", TimeZone.getTimeZone("US/Eastern"));

	@InjectResource(R.array.disclosures_ids_optionsSummary)
	private int[] disclosureIds;	
	
	/**
	 * Container for the quote details section of the layout.
	 */
	private QuoteSummary underlyingQuoteDetailsSection;
	private ClickableSection underlyingStockDetailsClickableSection;
	
	private OptionsSummaryData optionsData;
	private OptionsChainData optionsChainData;	
	
	/**
	 * References to the in-progress asynchronous options chain tasks.
	 */
	private AsyncGetStockOptionsChain getStockOptionsChainTask = null;
	private AsyncGetETFOptionsChain getETFOptionsChainTask = null;

	/**
	 * True when the current symbol ends in "p" or "P". It selects the put side of each pair for
	 * display and navigation.
	 */
	private boolean isDisplayingPuts=false;
	
	/**
	 * Indexes the summary pairs normally and the options chain pairs in the invalid state. After a
	 * chain reply it may be -1 or the pair count.
	 */
	private int currentPairIdx = 0;
	private int totalPairs = 0;
	
	/**
	 * Indicating if the activity is displaying ETF or not.
	 */
	@Nullable 
	@InjectExtra(value = INTENTKEY_ISETF, optional =  true)
	private boolean bIsDisplayingETF = false;
	
	/**
	 * Set when a looked-up symbol is not a valid option. Strike navigation then looks symbols up
	 * instead of redrawing from the summary.
	 */
	private boolean isInvalidState = false;
	private TextView txtStrikeInvalidHelpText;
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.IBaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		//Call super.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quote_details_layout);

        // Set the tab widget to be gone since we would like "full view" instead
        getTabWidget().setVisibility(View.GONE);
        
        LayoutInflater inflater = getLayoutInflater();
        View newView = inflater.inflate(R.layout.activity_stock_options_quote_details_layout, getContentFrame(), true);

        prevStrikePriceButton = (ImageView) newView.findViewById(R.id.prevStrikePriceButton);
        nextStrikePriceButton = (ImageView) newView.findViewById(R.id.nextStrikePriceButton);
        
        prevStrikeDateLayout = (LinearLayout) newView.findViewById(R.id.prevStrikeDateLayout);
        nextStrikeDateLayout = (LinearLayout) newView.findViewById(R.id.nextStrikeDateLayout);
        
        // Get references to the the UI we need to populate with data.
        underlyingQuoteDetailsSection = (QuoteSummary) newView.findViewById(R.id.underlyingQuoteDetailsSection);
        underlyingStockDetailsClickableSection = (ClickableSection) newView.findViewById(R.id.quoteDetailsClickableSection);
        
        txtStrikeInvalidHelpText = (TextView) newView.findViewById(R.id.txtStrikeInvalidHelpText);
        
        Intent in = getIntent();
        
        boolean isNavEnabled = in.getBooleanExtra("INTENTKEY_ENABLE_NAV", false);
        Date d = null;
        // The date extra is optional; without it, refreshOptionsDetails receives null for the
        // last-updated time.
        if(in.hasExtra(INTENTKEY_DATE))
        	d = (Date) in.getSerializableExtra(INTENTKEY_DATE);
		
		LinearLayout navLinear = (LinearLayout) findViewById(R.id.quotesNewsNavLayout);
		if (navLinear!=null)
		{
			// Previous and next symbol navigation appears only when the intent enables it.
			navLinear.setVisibility(isNavEnabled ? View.VISIBLE : View.GONE);
			if (isNavEnabled)
			{
				Button btnPrev = (Button) navLinear.findViewById(R.id.btnPrevious);
				btnPrev.setEnabled(isBackEnabled());
	
				Button btnNext = (Button) navLinear.findViewById(R.id.btnNext);
				btnNext.setEnabled(isNextEnabled());
			}
		}        
        
        // retrieve options quote details
		if (bIsDisplayingETF)
		{
			// bIsDisplayingETF decides the type the options extra is cast to. An extra of the
			// other type throws ClassCastException here.
			ETFsOptions optsData = (ETFsOptions) in.getSerializableExtra(INTENTKEY_OPTIONSOBJ);
			optionsData = new OptionsSummaryData(optsData);
		}
		else
		{
			StocksOptions optsData = (StocksOptions)in.getSerializableExtra(INTENTKEY_OPTIONSOBJ);
			optionsData = new OptionsSummaryData(optsData);
		}
		
		clearAsyncIndicator();
        
        refreshOptionsDetails(d);
        
        addDisclosuresWidget();        
	}
	
	/**
	 * Requests the options chain of an ETF for the given expiration date.
	 */
	private void getETFOptionsChain(String symbol, String year,
			String month, String day)
	{
		displayAsyncIndicator();
		
		// Create the call objects that will be passed to the service.
		IETFsService service = getInstance(IETFsService.class);
		AsyncGetETFOptionsChainCall callObject = new AsyncGetETFOptionsChainCall(this, service, 
				symbol, year, month, day);
		
		// A new request starts only when none exists or the last one finished. Otherwise the
		// indicator shown above stays up and this call object goes unused.
		if (getETFOptionsChainTask == null || getETFOptionsChainTask.isFinished())
		{
			// Execute options chain service invocation.
			getETFOptionsChainTask = executeAsync(new AsyncGetETFOptionsChain(this, logger), callObject);
		}
	}
	
	/**
	 * Requests the options chain of a stock for the given expiration date.
	 */
	private void getStockOptionsChain(String symbol, String year,
			String month, String day)
	{
		displayAsyncIndicator();
		
		// Create the call objects that will be passed to the service.
		IStocksService service = getInstance(IStocksService.class);
		AsyncGetStockOptionsChainCall callObject = new AsyncGetStockOptionsChainCall(this, service, 
				symbol, year, month, day);
		
		// A new request starts only when none exists or the last one finished. Otherwise the
		// indicator shown above stays up and this call object goes unused.
		if (getStockOptionsChainTask == null || getStockOptionsChainTask.isFinished())
		{
			// Execute options chain service invocation.
			getStockOptionsChainTask = executeAsync(new AsyncGetStockOptionsChain(this, logger), callObject);
		}
	}
	
	public void onPreviousItemClick(View view)
    {
    	navigate((byte) 3);
    }
	
	public void onNextItemClick(View view)
    {
    	navigate((byte) 2);
    }    
	
    /* (non-Javadoc)
     * @see com.fenratia.mobile.activity.marketData.BaseQuoteDetailsActivity#handleSymbolLookupReply(com.fenratia.mobile.service.wsod.SymbolLookupReply)
     */
    @Override
    public void handleSymbolLookupReply(SymbolLookupReply reply)
    {
		super.handleSymbolLookupReply(reply);
		
		// Set help text to be invisible - will set to visible when we know it's invalid
		txtStrikeInvalidHelpText.setVisibility(View.GONE);
		
		if ((reply != null) && (reply.getWsodReply() != null))
		{
			SymbolLookupOutput out = reply.getWsodReply().getSymbolLookupOutput();
			
	        Date d = reply.getWsodReply().getRequestTimestamp();
			if (out.getIsValid() && out.getIsOptionSymbol())
			{
				isInvalidState = false;
				
				//Now display new quote.
		    	if (bIsDisplayingETF)
		    		optionsData = new OptionsSummaryData(reply.getWsodReply().getETFsOptions());
		    	else
		    		optionsData = new OptionsSummaryData(reply.getWsodReply().getStocksOptions());
		    		
		    	refreshOptionsDetails(d);
			}
			else
			{
				// An invalid or non-option symbol still becomes the current symbol, so the help
				// text and strike navigation work from what was entered. The chain for its root
				// and date is then requested so nearby strikes can be offered.
				setCurrentSymbol(out.getSymbolIn());
				isInvalidState = true;
				// Strike stepping stays off until the options chain for this symbol arrives.
				prevStrikePriceButton.setEnabled(false);
				nextStrikePriceButton.setEnabled(false);
				
		    	invokeOptionsChainService(out);
			}
			
			// Trading is enabled only while the displayed symbol is a valid option.
			getQuoteWidget().setTradeButtonEnabledState(!isInvalidState);
		}
    }

	/**
	 * Requests the options chain for the root symbol and expiration date of the looked up symbol.
	 * @param out
	 */
	private void invokeOptionsChainService(SymbolLookupOutput out) {
		// The looked-up input must be four space-separated tokens: root, expiration date, strike
		// and a fourth token, as in "ROOT mm/dd/yyyy 50 C". Any other shape sends no request.
		String[] toks = out.getSymbolIn().split(" ");
		if ((toks == null) || (toks.length != 4))
			return;
		
		// First item is the stock's root symbol.
		String symbolIn = toks[0];
		
		// The second item is a date. We have it separated into month, date, year.
		toks = toks[1].split("/");
		// The date token is read as month/day/year, so "mm/dd/yyyy" reaches the service as year
		// "yyyy", month "mm", day "dd".
		if ((toks == null) || (toks.length != 3))
			return;
		
		// Call the appropriate service.
        if (bIsDisplayingETF)
        	getETFOptionsChain(symbolIn, toks[2], toks[0], toks[1]);
        else
        	getStockOptionsChain(symbolIn, toks[2], toks[0], toks[1]);
	}
    
    /**
	 * @param reply
	 */
	public void handleStockOptionsChainReply(GetStockOptionsChainReply reply) 
	{
		if ((reply != null) && (reply.getWsodReply() != null))
		{
			if (!OptionsChainData.isError(reply.getWsodReply()))
			{
				// Search through the array and try to find the index of
				// the current symbol's strike price
				boolean isPrevEnabled = true;
				boolean isNextEnabled = true;
				optionsChainData = new OptionsChainData(reply.getWsodReply());
				
				// The chain index replaces the summary index. totalPairs switches to the chain's
				// pair count only after the placeholders and dates are shown.
				currentPairIdx = getClosestOptions(optionsChainData,
						getCurrentSymbol(), isPrevEnabled, isNextEnabled);
				
				prevStrikePriceButton.setEnabled(currentPairIdx > 0);
				nextStrikePriceButton.setEnabled(currentPairIdx < optionsChainData.getPutAndCallPairs().length - 1);

				populateOptionsSymbolDetailsForInvalidState();
				populateOptionsChainsDetailsForInvalidState();
				
				// Expiration links come from the chain, because no summary exists for an invalid
				// symbol.
				populatePrevAndNextDates(optionsChainData.getExpirationDate(), 
						optionsChainData.getAvailableExpirationDates());
				
				txtStrikeInvalidHelpText.setText(getErrorMessage());
				txtStrikeInvalidHelpText.setVisibility(View.VISIBLE);
				
				totalPairs = optionsChainData.getPutAndCallPairs().length;
			}
			else
				showServiceErrorOverlay(reply.getError());
		}
	}
    
	/**
	 * @param reply
	 */
	public void handleETFOptionsChainReply(GetETFOptionsChainReply reply) 
	{
		if ((reply != null) && (reply.getWsodReply() != null))
		{
			if (!OptionsChainData.isError(reply.getWsodReply()))
			{
				// Search through the array and try to find the index of
				// the current symbol's strike price
				boolean isPrevEnabled = true;
				boolean isNextEnabled = true;
				optionsChainData = new OptionsChainData(reply.getWsodReply());
				
				currentPairIdx = getClosestOptions(optionsChainData, 
						getCurrentSymbol(), isPrevEnabled, isNextEnabled);
				
				prevStrikePriceButton.setEnabled(currentPairIdx > 0);
				nextStrikePriceButton.setEnabled(currentPairIdx < optionsChainData.getPutAndCallPairs().length - 1);				
				
				populateOptionsSymbolDetailsForInvalidState();
				populateOptionsChainsDetailsForInvalidState();
				
				populatePrevAndNextDates(optionsChainData.getExpirationDate(), 
						optionsChainData.getAvailableExpirationDates());
				
				txtStrikeInvalidHelpText.setText(getErrorMessage());
				txtStrikeInvalidHelpText.setVisibility(View.VISIBLE);

				totalPairs = optionsChainData.getPutAndCallPairs().length;
			}
			else
				showServiceErrorOverlay(reply.getError());
		}
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.IBaseActivity#showServiceErrorOverlay(schwab.mobile.common.Error)
	 */
	public void showServiceErrorOverlay(schwab.mobile.common.Error error) 
	{
		AlertDialog dialog = createReplyErrorDialog(error, new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog) 
			{
				// Dismissing the error dialog finishes this activity.
				finish();
			}
			
		});
		
		dialog.show();
	}

	/**
	 * @return The help text for an invalid option symbol, or an empty string.
	 */
	private String getErrorMessage() {
		// Stays empty unless the current symbol has four tokens.
		String asset = "";
		
		String curSymbol = getCurrentSymbol();
		String[] toks = curSymbol.split(" ");
		if ((toks != null) && (toks.length == 4))
		{
    		// Format arguments are passed as root, strike, then date, a different order from the
    		// symbol's root, date, strike layout.
    		asset = getString(R.string.quote_etfStockSummary_errorTxt, toks[0], toks[2], toks[1]);
		}
		
		return asset;
	}

	/**
	 * Fills the details table with labels and empty values.
	 */
	private void populateOptionsChainsDetailsForInvalidState() 
	{
		TableLayout tbl = (TableLayout) findViewById(R.id.stockOptionsQuoteDetailsTable);

		// Earlier rows are cleared first. Each populateDetailsTableRow call appends a row and a
		// separator, so six calls leave twelve children.
		tbl.removeAllViews();

		populateDetailsTableRow(tbl, getString(R.string.quote_volume), "", 
				getString(R.string.quote_open_interest), "");
		populateDetailsTableRow(tbl, getString(R.string.quote_open), "", 
				getString(R.string.quote_theoritical_value), "");
		populateDetailsTableRow(tbl, getString(R.string.quote_high), "", 
				getString(R.string.quote_delta), "");
		populateDetailsTableRow(tbl, getString(R.string.quote_low), "", 
				getString(R.string.quote_gamma), "");
		populateDetailsTableRow(tbl, getString(R.string.quote_52_wk_high), "", 
				getString(R.string.quote_theta), "");
		populateDetailsTableRow(tbl, getString(R.string.quote_52_wk_low), "", 
				getString(R.string.quote_vega), "");
	}
	
	/**
	 * Shows the current symbol with all other quote values empty.
	 */
	private void populateOptionsSymbolDetailsForInvalidState() 
	{
		// Set all values to empty, then populate with the symbol
		Quote quote = new Quote();
		quote.setName("");
		quote.setVolume("");
		quote.setVolumePace("");
		quote.setSymbol(getCurrentSymbol());
		quote.setExpiration("");
		quote.setLastPrice("");
		quote.setChange("");
		quote.setChangePercent("");
		quote.setBid("");
		quote.setBidSize("");
		quote.setAsk("");
		quote.setAskSize("");
		quote.setAsOfDate("");

		getQuoteWidget().populateStockDetails(quote, 4);
	}	
	
	/**
	 * Finds the index of the pair just below the first strike price above the symbol's strike price.
	 * @param optionsChain
	 * @param symbol
	 * @param isPrev 
	 * @param isNext 
	 * @return The index, or the number of pairs if no strike price is above the symbol's.
	 */
	private int getClosestOptions(OptionsChainData optionsChain, String symbol, 
			boolean isPrev, boolean isNext)
	{
		// -2 marks "no strike found", because -1 is a real result: when the first pair's strike is
		// already above the symbol's, index 0 minus one gives -1. Example: with strikes 40, 45,
		// 50, 55, a symbol strike of 47 gives 1, a strike of 30 gives -1, and a strike of 60 gives
		// 4, the pair count.
		int result = -2;
		
		// Get the current symbol's strike price
		double strike = getStrikePrice(symbol);
		
		// Need to find first item where the strike is beyond
		for (int idx=0; idx < optionsChain.getPutAndCallPairs().length; idx++)
		{
			OptionsChainPutCallPair pc = optionsChain.getPutAndCallPairs()[idx];
			double pcStrike = pc.getStrikePrice().doubleValue();
			// The comparison is strict, so an exact match lands on the matching pair. With strikes
			// 40, 45, 50 and a symbol strike of 45, the first strike above is 50 at index 2, which
			// gives index 1, the 45 pair.
			if (pcStrike > strike)
			{
				result = idx;
				result--;
				
				break;
			}
		}

		if (result == -2)
			result = optionsChain.getPutAndCallPairs().length;
		
		return result;
	}

	/**
	 * @param symbol
	 * @return
	 */
	private double getStrikePrice(String symbol) 
	{
		double strike = 0;
		
		String[] toks = symbol.split(" ");
		if ((toks != null) && (toks.length == 4))
		{
    		strike = NumberUtils.toDouble(toks[2]);
		}
		
		return strike;
	}

	/**
	 * @param idx
	 * @return
	 */
	private String getOptionsSymbolFor(int idx)
	{
		OptionsChainPutCallPair pc = optionsChainData.getPutAndCallPairs()[idx];
		String symbol;
		if (isDisplayingPuts)
			symbol = setSymbolStrikePrice(getCurrentSymbol(), pc.getPut().getStrikePrice());
		else
			symbol = setSymbolStrikePrice(getCurrentSymbol(), pc.getCall().getStrikePrice());
		
		return symbol;
	}

	/**
	 * @param d
	 */
	private void refreshOptionsDetails(Date d) 
	{
	    // Set the last updated date by parsing the date from the symbol lookup and using the formatter
	    setLastUpdated(DateUtils.getETDisplayDate(d));
			    
		// Resets to the first pair, so a strike not found in the summary falls back to index 0.
		currentPairIdx = 0;

		// Set current symbol
		setCurrentSymbol(optionsData.getSymbol());
		
		// populate screen
		isDisplayingPuts = (getCurrentSymbol().toLowerCase().endsWith("p")) ? true : false;
		
		// Here strike navigation is bounded by the summary's pair count. After an options chain
		// reply it is bounded by the chain's pair count.
		totalPairs = optionsData.getPutAndCallPairs().length;
		String strStrike = "";
		String[] data = getCurrentSymbol().split(" ");
		if ((data != null) && (data.length == 4))
			strStrike = data[2];
		
		BigDecimal currentIn = NumberUtils.createBigDecimal(strStrike);
				
		OptionsSummaryPutCallPair[] pairs = optionsData.getPutAndCallPairs();
		for(int ii=0; ii<totalPairs; ii++)
		{
			OptionsSummaryPutCallPair pair = pairs[ii];
			
			// BigDecimal.compareTo ignores scale, so a symbol strike of "50" matches a pair strike
			// of 50.00. When nothing matches, the index stays at 0, the first pair.
			int i = currentIn.compareTo(pair.getStrikePrice());
			if(i == 0)	
			{
				currentPairIdx = ii;				
				break;
			}
		}
		
		populateOptionsDetails();
	}
	
	private void populateOptionsDetails()
	{
		OptionsSummaryPutCallPair[] pairs = optionsData.getPutAndCallPairs();
		// The index must lie within the summary pairs. It is set by refreshOptionsDetails or
		// clamped by the strike handlers.
		OptionsSummaryPutCallPair data = pairs[currentPairIdx];
		
		populateOptionsSymbolDetails(data);
		populateOptionsChainsDetails(data);
		
		if(isDisplayingPuts)
			populatePrevAndNextDates(data.getPut().getExpirationDate(), optionsData.getAvailableExpirationDates());
		else
			populatePrevAndNextDates(data.getCall().getExpirationDate(), optionsData.getAvailableExpirationDates());
		
		populateUnderlyingStockDetails(optionsData.getUnderlyingQuote());
	}
	
	/**
	 * Swap the date part of an option symbol with a new date. If the symbol is 
	 * invalid, return an empty string.
	 *   
	 * @param symbol	An option symbol made of four space-separated parts, the second being the expiration date.
	 * @param newDate	A date object representing the new expiration date for the symbol.
	 * 
	 * @return The new symbol, or an empty string if it was not created.
	 */
	private String changeSymbolExpDate(String symbol, Date newDate)
	{
		// Formats as MM/dd/yyyy in Eastern time, the same month/day/year layout that
		// invokeOptionsChainService splits. The formatted date replaces the symbol's date token;
		// the result stays empty when the symbol lacks four tokens.
		String result = "";
		
		// Create a short date formatter for US/Eastern time zone
		FastDateFormat short_formatter 
			= FastDateFormat.getInstance("MM/dd/yyyy", TimeZone.getTimeZone("US/Eastern"));
		
		// Separate symbol into tokens
		String[] tokens = symbol.split(" ");

		// If separation was OKAY!
		if((tokens != null) && (tokens.length == 4))
		{
			// Create a new symbol based on the format in the current symbol
			result = symbol.replace(tokens[1], short_formatter.format(newDate));
		}
		
		return result;
	}
	
	/**
	 * Swap the strike price part of an option symbol with a new strike price. If the symbol is 
	 * invalid, return an empty string.
	 *   
	 * @param symbol	An option symbol made of four space-separated parts, the third being the strike price.
	 * @param price	A string representing the new strike price.
	 * 
	 * @return The new symbol, or an empty string if it was not created.
	 */
	private String setSymbolStrikePrice(String symbol, String price)
	{
		// The strike token's text is replaced by the given price. The result stays empty when the
		// symbol lacks four tokens.
		String result = "";
		
		// Separate symbol into tokens
		String[] tokens = symbol.split(" ");

		// If separation was OKAY!
		if((tokens != null) && (tokens.length == 4))
		{
			// Create a new symbol based on the format in the current symbol
			result = tokens[0] + " " + tokens[1] + " " + price + " " + tokens[3];
		}
		
		return result;
	}
	
	/**
	 * Shows the quote of the put or call of the given pair.
	 */
	private void populateOptionsSymbolDetails(OptionsSummaryPutCallPair data)
	{
		OptionsSummaryPutOrCall callOrPutData;
		
		if(isDisplayingPuts)
			callOrPutData = data.getPut();
		else
			callOrPutData = data.getCall();
		
		Quote quote = new Quote();
		quote.setName("");
		quote.setVolume("");
		quote.setVolumePace("");
		quote.setSymbol(callOrPutData.getName());
		
		//Subtract current date from callOrPutData.getExpirationDate to get days until expire
		Date today = new Date();
		// Days are counted from the device's current date to the contract's expiration.
		int daysUntilExpire = DateUtils.differenceInDays(today, callOrPutData.getExpirationDate());
		
		quote.setExpiration(getString(R.string.quote_etfStockSummary_expireTxt, daysUntilExpire));
		
		quote.setLastPrice(callOrPutData.getLast());
		quote.setChange(callOrPutData.getChange());
		quote.setChangePercent(callOrPutData.getChangePercent());
		quote.setBid(callOrPutData.getBid());
		quote.setBidSize(callOrPutData.getBidSize());
		quote.setAsk(callOrPutData.getAsk());
		quote.setAskSize(callOrPutData.getAskSize());
		quote.setAsOfDate(callOrPutData.getAsOfDate());
		
		// clear and repopulate current symbol
		setCurrentSymbol(callOrPutData.getName());
		
		getQuoteWidget().populateStockDetails(quote, 4);
	}
	
	/**
	 * Fills the details table with the values of the put or call of the given pair.
	 */
	private void populateOptionsChainsDetails(OptionsSummaryPutCallPair data)
	{
		TableLayout tbl = (TableLayout) findViewById(R.id.stockOptionsQuoteDetailsTable);
		
		// Earlier rows are cleared first, so switching pairs replaces the table instead of
		// appending to it.
		tbl.removeAllViews();
	
		OptionsSummaryPutOrCall callOrPutData;
		
		if(isDisplayingPuts)
			callOrPutData = data.getPut();
		else
			callOrPutData = data.getCall();
		
		populateDetailsTableRow(tbl, getString(R.string.quote_volume), callOrPutData.getVolume(), 
				getString(R.string.quote_open_interest), callOrPutData.getOpenInterest());
		populateDetailsTableRow(tbl, getString(R.string.quote_open), callOrPutData.getOpen(), 
				getString(R.string.quote_theoritical_value), callOrPutData.getTheoreticalValue());
		populateDetailsTableRow(tbl, getString(R.string.quote_high), callOrPutData.getHigh(), 
				getString(R.string.quote_delta), callOrPutData.getDelta());
		populateDetailsTableRow(tbl, getString(R.string.quote_low), callOrPutData.getLow(), 
				getString(R.string.quote_gamma), callOrPutData.getGamma());
		populateDetailsTableRow(tbl, getString(R.string.quote_52_wk_high), callOrPutData.getHigh52Week(), 
				getString(R.string.quote_theta), callOrPutData.getTheta());
		populateDetailsTableRow(tbl, getString(R.string.quote_52_wk_low), callOrPutData.getLow52Week(), 
				getString(R.string.quote_vega), callOrPutData.getVega());
	}
	
	/**
	 * Adds a row of two label/value pairs and a separator to the table.
	 * @param tbl 
	 */
	private void populateDetailsTableRow(TableLayout tbl, String title0, String value0, String title1, String value1) 
	{
		// Inflate the row layout
		TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.widget_quote_details_row_template, null);
		
		// Get column0, apply title0
		TextView col0 = (TextView) row.findViewById(R.id.quote_details_table_item1_label);
		col0.setText(title0);
		
		// Get column1, apply value0
		col0 = (TextView) row.findViewById(R.id.quote_details_table_item1_value);
		col0.setText(value0);
		
		// Get column2, apply title1
		col0 = (TextView) row.findViewById(R.id.quote_details_table_item2_label);
		col0.setText(title1);
		
		// Get column3, apply value1
		col0 = (TextView) row.findViewById(R.id.quote_details_table_item2_value);
		col0.setText(value1);
		
		// Add the whole enchilada to the table
		tbl.addView(row);
		
        // Add line item
		LayoutInflater inflater = getLayoutInflater();
		// The separator is inflated against the table without attaching, so its layout params come
		// from the table; the row is inflated without a parent. Each call appends one row and one
		// separator.
		View v = inflater.inflate(R.layout.widget_common_itemseparator, tbl, false);
        tbl.addView(v);
	}
	
	/**
	 * Shows the closest expiration dates before and after the current one.
	 * @param curDate
	 * @param allDates
	 */
	private void populatePrevAndNextDates(Date curDate, Date[] allDates)
	{
		// Starting the previous date at the earliest representable Date lets any date before the
		// current one win its first comparison. The next date starts as null for the same purpose.
		// A date equal to the current one counts as neither previous nor next, and an empty array
		// hides both links.
		Date dPrev = new Date(Long.MIN_VALUE);
		Date dNext = null;
		boolean isPrevEnabled = false; 
		boolean isNextEnabled = false; 
		
		for (int ii=0; ii < allDates.length; ii++)
		{
			Date d = allDates[ii];
			
			if (d.after(dPrev) && d.before(curDate))
			{
				dPrev = d;
				isPrevEnabled = true;
			}
			
			if (d.after(curDate) && (dNext == null || d.before(dNext)))
			{
				dNext = d;
				isNextEnabled = true;
			}
		}
				
		TextView txtVu;
		ImageView imgBtn;

		txtVu = (TextView) findViewById(R.id.txtPrevStrikeDate);
    	if (isPrevEnabled)
    	{
    		imgBtn = (ImageView) findViewById(R.id.imgBtnPrevStrikeDate);
    		// The chosen date is stored in the image button's tag. onPreviousStrikeDateClick and
    		// onNextStrikeDateClick read it back from the view they receive.
    		imgBtn.setTag(dPrev);
    		
    		txtVu.setText(longDateFormatter.format(dPrev));
    		prevStrikeDateLayout.setVisibility(View.VISIBLE);
    	}
    	else
    		prevStrikeDateLayout.setVisibility(View.GONE);
    		
    	txtVu = (TextView) findViewById(R.id.txtNextStrikeDate);
    	if (isNextEnabled)
    	{
    		imgBtn = (ImageView) findViewById(R.id.imgBtnNextStrikeDate);
    		imgBtn.setTag(dNext);
    		
    		txtVu.setText(longDateFormatter.format(dNext));
    		nextStrikeDateLayout.setVisibility(View.VISIBLE);
    	}
    	else
    		nextStrikeDateLayout.setVisibility(View.GONE);	
	}



	/**
	 * @param view
	 */
	public void onPreviousStrikeClick(View view) {
		//Find current Strike in the list of options, choose the one before - as long as its not < 0
		int newIdx = Math.max(currentPairIdx - 1, 0);
		
		// If there is a change
		if (newIdx != currentPairIdx)
		{
			currentPairIdx = newIdx;
			
			// In the invalid state the index points into the options chain rather than the summary
			// pairs. Stepping therefore builds a symbol for the new strike and looks it up, and a
			// valid lookup leaves the invalid state and shows the summary.
			if (isInvalidState)
			{
				// Get symbol for the index
				String symbol = getOptionsSymbolFor(currentPairIdx);
				performSymbolLookup(symbol);
			}
			else
			{
				populateOptionsDetails();
			}
		}
		
			setStrikePriceNavButtonsState();			
	}

	/**
	 * Enables the strike price buttons depending on the current pair index.
	 */
	private void setStrikePriceNavButtonsState() {
		// Example with 5 pairs: index 0 enables only next, index 4 only previous, and index 2
		// both. With 1 or 0 pairs, or at an index of -1 or the pair count, both buttons are
		// disabled.
		boolean enablePrev = currentPairIdx > 0 && currentPairIdx <= totalPairs - 1;
		boolean enableNext = currentPairIdx >= 0 && currentPairIdx < totalPairs - 1;
		
		prevStrikePriceButton.setEnabled(enablePrev);
		nextStrikePriceButton.setEnabled(enableNext);
	}

	/**
	 * @param view
	 */
	public void onNextStrikeClick(View view) {
		//Find current Strike in the list of options, choose the one after - as long as its not past the last
		int newIdx = Math.min(currentPairIdx + 1, totalPairs - 1);

		// If there is a change
		if (newIdx != currentPairIdx)
		{
			currentPairIdx = newIdx;
			
			if (isInvalidState)
			{
				// Get symbol for the index
				String symbol = getOptionsSymbolFor(currentPairIdx);
				performSymbolLookup(symbol);
			}
			else
			{
				populateOptionsDetails();
			}
		}
		
		setStrikePriceNavButtonsState();			
	}
	
	/**
	 * 
	 * @param view
	 */
	public void onPreviousStrikeDateClick(View view)
	{
		//Perform new query with date and strike
		Date date = (Date) view.getTag();
		String symbol = changeSymbolExpDate(getCurrentSymbol(), date);
		setCurrentSymbol(symbol);
		performSymbolLookup(symbol);
	}		
	
	/**
	 * 
	 * @param view
	 */
	public void onNextStrikeDateClick(View view)
	{
		//Perform new query with date and strike
		Date date = (Date) view.getTag();
		String symbol = changeSymbolExpDate(getCurrentSymbol(), date);
		setCurrentSymbol(symbol);
		performSymbolLookup(symbol);
	}	
	
	/**
	 * 
	 * @param underlyingQuoteData
	 */
	private void populateUnderlyingStockDetails(Quote underlyingQuoteData)
	{
		// Save off the use of the variable name
		Quote quotes = underlyingQuoteData;
		
		// Attach the quotes to the views
		underlyingStockDetailsClickableSection.setTag(quotes);
		
		// Populate the quote widget.
		underlyingQuoteDetailsSection.populateStockDetails(quotes, 0);
		
		underlyingStockDetailsClickableSection.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Get any attached quotes
				Quote details = (Quote)v.getTag();
	
				// If there are quotes
				if(details != null)
				{
					// Set up extra info
					Bundle extrasBundle = new Bundle();
					String[] symbols = new String[1];
					symbols[0] = details.getSymbol();
	
					// Set up the intent
					Intent intent = new Intent(NewStockOrETFOptionsSummaryTabActivity.this, QuoteDetailsActivity.class);
					// The underlying opens in QuoteDetailsActivity as a one-symbol list with index
					// 0 selected.
					extrasBundle.putSerializable("INTENTKEY_SYMBOLS", symbols);
					intent.putExtras(extrasBundle);
					intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
	
					// Start the activity
					startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * 
	 */
	private void addDisclosuresWidget()
	{
		LinearLayout optionsSummaryMainContentChild = (LinearLayout) findViewById(R.id.optionsSummaryMainContentChild);
        Disclosures discl = new Disclosures(this, disclosureIds, "Options Summary", 3);
        optionsSummaryMainContentChild.addView(discl);   
	}	
	
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.AsyncCapableActivity#getAsyncServiceOperations()
	 */
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() 
	{
		// Keys are the task tags that restoreAsyncServiceOperations switches on. Either value is
		// null when that request never ran.
		Map<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(1);
		map.put(TASKTAG_GETETFOPTIONSCHAIN, getETFOptionsChainTask);
		map.put(TASKTAG_GETSTOCKOPTIONSCHAIN, getStockOptionsChainTask);
		return map;
	}
	
	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.AsyncCapableActivity#restoreAsyncServiceOperations(java.util.Map)
	 */
	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) 
	{
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations)
		{
			// Each tag selects the cast, so a tag must stay paired with the task type stored under
			// it in getAsyncServiceOperations.
			switch(operation.getKey())
			{
				case TASKTAG_GETETFOPTIONSCHAIN :
					getETFOptionsChainTask = (NewStockOrETFOptionsSummaryTabActivity.AsyncGetETFOptionsChain) operation.getValue();
					break;
				case TASKTAG_GETSTOCKOPTIONSCHAIN :
					getStockOptionsChainTask = (NewStockOrETFOptionsSummaryTabActivity.AsyncGetStockOptionsChain) operation.getValue();
					break;
			}
		}
	}	
	
	/*************************************************************************************************************************/
	/************************************************* SERVICE INVOCATION STUFF **********************************************/
	/*************************************************************************************************************************/
	/*																														 */
	/**
	 * This private class will hold the information needed by Roboguice to make service calls.
	 */
	private class AsyncGetETFOptionsChainCall extends AsyncServiceOperationRequestCall<GetETFOptionsChainReply>
	{
		/**
		 * Reference
		 */
		private final IETFsService service;
		
		/**
		 * Constructor.
		 * @param ctx
		 */
		AsyncGetETFOptionsChainCall(Context ctx, IETFsService service, String symbol, 
				String year, String month, String day)
		{
			this.service = service;
			this.symbol = symbol;
			this.year = year;
			this.month = month;
			this.day = day;
		}
		
		/**
		 * Variable for symbol
		 */
		private final String symbol;
		
		/**
		 * Variable for year
		 */
		private String year;
		
		/**
		 * Variable for month
		 */
		private String month;
		
		/**
		 * Variable for day
		 */
		private String day;
		
		/* (non-Javadoc)
		 * @see java.util.concurrent.Callable#call()
		 */
		@Override
		public GetETFOptionsChainReply call() throws Exception 
		{
			return this.service.performGetOptionsChain(this.symbol, this.year, this.month, this.day, this);
		}

		/* (non-Javadoc)
		 * @see com.fenratia.mobile.activity.AsyncServiceOperationRequestCall#getResultClass()
		 */
		@Override
		public Class<GetETFOptionsChainReply> getResultClass() 
		{
			return GetETFOptionsChainReply.class;
		}		
	}	
	
	/**
	 * This async operation fetches the ETF options chain.
	 */
	public static class AsyncGetETFOptionsChain extends AsyncServiceOperation<AsyncServiceOperationCall<GetETFOptionsChainReply>, GetETFOptionsChainReply>
	{
		/**
		 * Constructor.
		 * @param callerContext
		 * @param logger
		 */
		public AsyncGetETFOptionsChain(NewStockOrETFOptionsSummaryTabActivity callerContext, ILogger logger)
		{
			super(callerContext, logger);
		}

		/*
		 * (non-Javadoc)
		 * @see com.fenratia.mobile.activity.AsyncServiceOperation#handleContextServiceReply(java.lang.Object, java.lang.Object, boolean)
		 */
		@Override
		protected void handleContextServiceReply(IBaseActivity callingActivity, GetETFOptionsChainReply result,
				boolean continueExecution) 
		{
			NewStockOrETFOptionsSummaryTabActivity activity = (NewStockOrETFOptionsSummaryTabActivity) callingActivity;
			
			// The indicator is cleared in every case, as the stock variant does.
			activity.clearAsyncIndicator();
			if ((result != null) && continueExecution)
			{
				activity.handleETFOptionsChainReply((GetETFOptionsChainReply) result);
			} 
		}
	}	
	
	/*************************************************************************************************************************/
	/************************************************* SERVICE INVOCATION STUFF **********************************************/
	/*************************************************************************************************************************/
	/*																														 */
	/**
	 * This private class will hold the information needed by Roboguice to make service calls.
	 */
	private class AsyncGetStockOptionsChainCall extends AsyncServiceOperationRequestCall<GetStockOptionsChainReply>
	{
		/**
		 * Reference
		 */
		private final IStocksService service;
		
		/**
		 * Constructor.
		 * @param ctx
		 */
		AsyncGetStockOptionsChainCall(Context ctx, IStocksService service, String symbol, 
				String year, String month, String day)
		{
			this.service = service;
			this.symbol = symbol;
			this.year = year;
			this.month = month;
			this.day = day;
		}
		
		/**
		 * Variable for symbol
		 */
		private final String symbol;
		
		/**
		 * Variable for year
		 */
		private String year;
		
		/**
		 * Variable for month
		 */
		private String month;
		
		/**
		 * Variable for day
		 */
		private String day;
		
		/* (non-Javadoc)
		 * @see java.util.concurrent.Callable#call()
		 */
		@Override
		public GetStockOptionsChainReply call() throws Exception 
		{
			return this.service.performGetOptionsChain(this.symbol, this.year, this.month, this.day, this);
		}

		/* (non-Javadoc)
		 * @see com.fenratia.mobile.activity.AsyncServiceOperationRequestCall#getResultClass()
		 */
		@Override
		public Class<GetStockOptionsChainReply> getResultClass() 
		{
			return GetStockOptionsChainReply.class;
		}		
	}	
	
	/**
	 * This async operation fetches the stock options chain.
	 */
	public static class AsyncGetStockOptionsChain extends AsyncServiceOperation<AsyncServiceOperationCall<GetStockOptionsChainReply>, GetStockOptionsChainReply>
	{
		/**
		 * Constructor.
		 * @param callerContext
		 * @param logger
		 */
		public AsyncGetStockOptionsChain(NewStockOrETFOptionsSummaryTabActivity callerContext, ILogger logger)
		{
			super(callerContext, logger);
		}

		/*
		 * (non-Javadoc)
		 * @see com.fenratia.mobile.activity.AsyncServiceOperation#handleContextServiceReply(java.lang.Object, java.lang.Object, boolean)
		 */
		@Override
		protected void handleContextServiceReply(IBaseActivity callingActivity, GetStockOptionsChainReply result,
				boolean continueExecution) 
		{
			NewStockOrETFOptionsSummaryTabActivity activity = (NewStockOrETFOptionsSummaryTabActivity) callingActivity;
			
			// The indicator is cleared before the result check, so a null result or a stopped
			// execution still hides it.
			activity.clearAsyncIndicator();
			
			if ((result != null) && continueExecution)
			{
				activity.handleStockOptionsChainReply((GetStockOptionsChainReply) result);
			} 
		}
	}
	
}
