/*
 * Shows a security quote in a LinearLayout whose inflated views depend on an integer trade type
 * and trade mode, read from XML attributes or set later through updateTrade. Once both values
 * differ from -1, bindViews inflates the layout and caches the views for that combination.
 * setSymbol then shows the symbol and resets the fields to placeholders through refreshQuote.
 * Callers fill the fields with setQuote or updateQuote for general quotes, or with
 * setMutualFundQuote or updateQuote for fund replies. Each of these reads the view fields bound
 * for the current type and mode. The enabled flag, set on every updateTrade call, decides whether
 * the quote views are bound and whether the fill methods change anything.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.trade.OrderDisplayText;
import com.fenratia.mobile.activity.trade.TradeTextFormatter;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.marketdata.quote.model.Quote2;
import com.fenratia.mobile.marketdata.quote.model.QuoteStatus;
import com.fenratia.mobile.marketdata.quote.model.SecurityDetails;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;
import com.fenratia.mobile.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;

import schwab.mobile.marketdata.quoteservice.Quote;
import schwab.mobile.marketdata.quoteservice.QuoteStatusType;
import schwab.mobile.trade.MFtradeservice.GetMFQuoteReply;

/**
 * A widget to display details of a security quote. 
 * <p>
 * The behavior of this widget is dependent on the tradeType and tradeMode attributes.
 * 
 * @attr ref com.fenratia.mobile.R.styleable#QuoteDetails_tradeType
 * @attr ref com.fenratia.mobile.R.styleable#QuoteDetails_tradeMode
 */
public class QuoteDetails
	extends LinearLayout
{
	/**
	 * Callback with no arguments, stored by setOnSymbolClickListener.
	 */
	public interface SymbolClickListener
	{
		void onSymbolClick();
	}
	
	/**
	 * The callback receives the widget instance itself.
	 */
	public interface QuoteDetailsClickListener
	{
		void onQuoteDetailsClick(QuoteDetails quoteDetails);
	}
	
	public interface RefreshListener
	{
		void onQuoteRefresh();
	}

	/**
	 * The listener names the order entry screens implement.
	 */
	public interface OnSymbolClickListener extends SymbolClickListener
	{
	}

	/**
	 * Adds nothing to QuoteDetailsClickListener, so either type can be passed to
	 * setOnQuoteDetailsClickListener.
	 */
	public interface OnQuoteDetailsClickListener extends QuoteDetailsClickListener
	{
	}

	/**
	 * Lets an implementer supply only onQuoteRefreshClick and still be accepted where a
	 * RefreshListener is expected.
	 */
	public interface OnQuoteRefreshClickListener extends RefreshListener
	{
		void onQuoteRefreshClick();

		/**
		 * Forwards the generic refresh callback to the click-named method.
		 */
		@Override
		default void onQuoteRefresh()
		{
			onQuoteRefreshClick();
		}
	}
	
	/**
	 * Passed to FormatUtils.formatAbbreviated as the second argument whenever the daily volume is
	 * shown.
	 */
	private static final long ONE_MILLION = 1000000;

	/**
	 * Listener fields have package visibility, unlike the view fields below, and hold whatever the
	 * setters last stored, including null.
	 */
	SymbolClickListener			symbolClickListener;
	QuoteDetailsClickListener	quoteDetailsClickListener;
	RefreshListener				quoteRefreshListener;
	/**
	 * Stays null until bindViews runs; setSymbol treats null as "views not inflated yet" and
	 * throws.
	 */
	private View				rootView;
	/**
	 * Bound only when tradeMode is 0 (an editable field); in every other mode symbolText is bound
	 * instead, so at most one of the two is set by a given bind.
	 */
	private TextView			symbolEdit;
	private TextView			symbolText;
	/**
	 * Which view this points to depends on type and mode (see bindViews); setSymbolText skips it
	 * while null.
	 */
	private TextView			symbolDescriptionText;
	private TextView			priceText;
	private TextView			dayChangeText;
	private TextView			bidText;
	private TextView			askText;
	private TextView			dayHighText;
	private TextView			dayLowText;
	private TextView			volumeText;
	private TextView			popText;
	private TextView			salesLoadText;
	private TextView			transFeeFundText;
	/**
	 * The current-position label and section are shown only for fund quotes in mode 0 with a
	 * positive quantity, and hidden in mode 6.
	 */
	private TextView			currentPositionLabel;
	private View				currentPositionSection;
	private TextView			quantityText;
	private TextView			marketValueText;
	private TextView			updatedText;
	private TextView			asOfText;
	/**
	 * Starts non-clickable on every bind; setSymbol decides clickability from the symbol, mode and
	 * enabled flag.
	 */
	private ClickableSection	detailsSection;
	/**
	 * The symbol last passed to setSymbol; setMutualFundQuote shows it because fund replies are
	 * displayed without reading a symbol from them, and it is the extra sent to
	 * QuoteDetailsActivity.
	 */
	private String				symbol;
	/**
	 * Bound only for the layouts that have a refresh or fund progress view; showProgress and
	 * hideProgress do nothing while it is null.
	 */
	private ProgressBar			progressBar;
	
	/** The type of trade for how to display the widget. */
	private int					tradeType = -1;
	/** The mode of trade for how to display the widget. */
	private int					tradeMode = -1;
	
	/** Indicates if this control is supposed to display quotes. */
	private boolean				enabled;
	
	/**
	 * Reads the tradeType and tradeMode attributes, so a layout that sets both gets its views
	 * inflated during construction.
	 */
	public QuoteDetails(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyAttributes(context, attrs, 0);
	}

	public QuoteDetails(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs);
		applyAttributes(context, attrs, defStyle);
	}

	/**
	 * A missing attribute reads as -1, which leaves the widget empty until setTradeTypeAndMode
	 * supplies both values.
	 */
	private void applyAttributes(Context context, AttributeSet attrs,
			int defStyle)
	{
		TypedArray a =
			context.obtainStyledAttributes(attrs, R.styleable.QuoteDetails, defStyle, 0);
		int tradeType = a.getInt(R.styleable.QuoteDetails_tradeType, -1);
		int tradeMode = a.getInt(R.styleable.QuoteDetails_tradeMode, -1);
		// The TypedArray is returned to the framework before inflation starts; it must not be read
		// after this call.
		a.recycle();
		
		setTradeTypeAndMode(tradeType, tradeMode);
	}
	
	/**
	 * Passes a null enabled flag, which updateTrade turns into true, so this call re-enables a
	 * widget that was disabled.
	 */
	public void setTradeTypeAndMode(int tradeType, int tradeMode)
	{
		updateTrade(tradeType, tradeMode, null, null, null);
	}

	/**
	 * Same as setTradeTypeAndMode.
	 */
	public void setParameters(int tradeType, int tradeMode)
	{
		setTradeTypeAndMode(tradeType, tradeMode);
	}
	
	/**
	 * Initialize or reinitialize the symbol.
	 * 
	 * This will inflate or reinflate the view based on the new type and mode.
	 * 
	 * @param tradeType
	 * @param tradeMode
	 * @param quoteSymbol the symbol to display
	 * @param description the description of the symbol, if any
	 * @param enabled whether quotes are displayed; null means true
	 */
	public void updateTrade(
			int tradeType,
			int tradeMode,
			String quoteSymbol,
			String description,
			Boolean enabled)
	{
		// A null flag counts as enabled.
		if (enabled == null)
			enabled = true;
			
		this.enabled = enabled;
		
		// If neither type nor mode changed, nothing is rebuilt and quoteSymbol and description are
		// not applied, even though enabled was already updated above.
		if (tradeType != this.tradeType || tradeMode != this.tradeMode)
		{
			this.tradeType = tradeType;
			this.tradeMode = tradeMode;
			
			if (this.tradeType != -1 && this.tradeMode != -1)
			{
				// bindViews must run first because setSymbol needs rootView and detailsSection to
				// exist.
				bindViews();
				setSymbol(quoteSymbol, description);
			}
		}
	}
	
	/**
	 * Throws away the previous children, inflates the shared layout, and stores references to the
	 * views the current type and mode use. Views of other combinations stay hidden as the layout
	 * leaves them.
	 */
	private void bindViews()
	{
		// A new type or mode replaces the views of the previous one.
		removeAllViews();
		LayoutInflater
			.from(getContext())
			.inflate(R.layout.widget_trade_common_quotedetails_layout, this, true);
		
		// Marks the views as created for setSymbol's check.
		QuoteDetails.this.rootView = this;
		
		detailsSection = (ClickableSection)
			findViewById(R.id.widget_trade_common_quoteDetails_details);
		r.a(detailsSection, new QuoteDetailsPrimaryClickListener(this));
		// Kept non-clickable until setSymbol has a symbol to open.
		detailsSection.setClickable(false);

		View symbolSection = findViewById(R.id.widget_trade_common_quoteDetails_section_symbol);
		
		// Mode 0 shows an editable symbol field; every other mode shows the read-only symbol
		// section.
		if (tradeMode == 0)
		{
			symbolEdit = (EditText)
				findViewById(R.id.widget_trade_common_quoteDetails_edit_symbol);
			symbolEdit.setVisibility(View.VISIBLE);
			r.a(symbolEdit, new QuoteDetailsSecondaryClickListener(this));
		}
		else
		{
			symbolSection.setVisibility(View.VISIBLE);
			symbolText = (TextView)
				symbolSection.findViewById(R.id.widget_trade_common_quoteDetails_text_symbol);
			
		}
		
		// Type 1 takes its description from the symbol section in mode 6 and from the separate
		// security line otherwise.
		if (this.tradeType == 1)
		{
			if (tradeMode == 6)
			{
				symbolDescriptionText = (TextView)
					symbolSection.findViewById(R.id.widget_trade_common_quoteDetails_text_symbolDescription);
			}
			else
			{
				symbolDescriptionText = (TextView)
					findViewById(R.id.widget_trade_common_quoteDetails_text_security);
			}
		}
		else if (tradeMode != 0)
		{
			// Other types in mode 0 bind no description view here, so only the edit field text
			// carries the description.
			symbolDescriptionText = (TextView)
				symbolSection.findViewById(R.id.widget_trade_common_quoteDetails_text_symbolDescription);
		}
		
		// When disabled, only the symbol views above are bound; the fill methods return early, so
		// the unbound quote views are never read.
		if (enabled)
		{
			detailsSection.setVisibility(View.VISIBLE);
			
			priceText =
					(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_price);
			dayChangeText =
					(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_dayChange);
				
			View fullSection = findViewById(R.id.widget_trade_common_quoteDetails_section_full);
			
			// Types 0, 1 and 3 get the bid/ask/high/low/volume block, and type 2 gets the fund
			// views; any other type binds nothing beyond price and day change.
			switch (tradeType)
			{
				case 0:
				case 1:
					
					fullSection.setVisibility(VISIBLE);
					
					/* visible for all except mutual funds */
					
					findViewById(R.id.widget_trade_common_quoteDetails_section_details)
						.setVisibility(VISIBLE);
					
					bidText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_bid);
					askText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_ask);
					dayHighText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_dayHigh);
					dayLowText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_dayLow);
					volumeText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_volume);
									
					// Mode 6 shows a static as-of line; other modes show the refresh row with its
					// updated time and progress bar instead, so asOfText stays null there.
					if (tradeMode == 6)
					{	
						asOfText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_asOf_equityOption);
					}
					else
					{
						View refreshSection =
							findViewById(R.id.widget_trade_common_quoteDetails_section_refresh);
						refreshSection.setVisibility(View.VISIBLE);
						
						updatedText =
							(TextView)refreshSection.findViewById(R.id.widget_trade_common_quoteDetails_text_updated);
						
						r.a(refreshSection, new QuoteDetailsTertiaryClickListener(this));
						
						// Fund modes 6 and 0 below look up the same progress view id.
						progressBar = (ProgressBar)findViewById(R.id.widget_trade_common_quoteDetails_equityOption_progress);
					}
					break;
					
				// Type 2 with mode 6 or 0 shows the fund section with offer price, load,
				// transaction-fee flag, position and as-of date.
				case 2:
					
					/* visible for mutual funds */
					if (tradeMode == 6 ||
							tradeMode == 0)
					{
						findViewById(R.id.widget_trade_common_quoteDetails_section_mutualFund)
							.setVisibility(View.VISIBLE);

						popText =
								(TextView)findViewById(R.id.widget_trade_common_quoteDetails_mutualFund_text_pop);
						transFeeFundText =
								(TextView)findViewById(R.id.widget_trade_common_quoteDetails_mutualFund_text_transFeeFund);
						salesLoadText =
								(TextView)findViewById(R.id.widget_trade_common_quoteDetails_mutualFund_text_salesLoad);
						
						currentPositionLabel =
								(TextView)findViewById(R.id.widget_trade_common_quoteDetails_mutualfund_label_currentPosition);
						currentPositionSection =
								findViewById(R.id.widget_trade_common_quoteDetails_mutualfund_section_currentPosition);
								
						quantityText =
								(TextView)findViewById(R.id.widget_trade_common_quoteDetails_mutualFund_text_quantity);
						marketValueText =
								(TextView)findViewById(R.id.widget_trade_common_quoteDetails_mutualFund_text_marketValue);
						
						asOfText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_mutualFund_text_refreshDate);
						
						progressBar = (ProgressBar)findViewById(R.id.widget_trade_common_quoteDetails_equityOption_progress);
					}
					else
					{
						// Other modes of type 2 show only the general section plus a fund as-of
						// line, and none of the fund-specific views.
						fullSection.setVisibility(View.VISIBLE);
						asOfText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_asOf_mutualFund);
					}
					break;
					
				// Binds the same views as types 0 and 1.
				case 3:
					
					fullSection.setVisibility(VISIBLE);
					
					/* visible for all except mutual funds */
					
					findViewById(R.id.widget_trade_common_quoteDetails_section_details)
						.setVisibility(VISIBLE);

					bidText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_bid);
					askText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_ask);
					dayHighText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_dayHigh);
					dayLowText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_dayLow);
					volumeText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_volume);
									
					if (tradeMode == 6)
					{	
						asOfText =
							(TextView)findViewById(R.id.widget_trade_common_quoteDetails_text_asOf_equityOption);
					}
					else
					{
						View refreshSection =
							findViewById(R.id.widget_trade_common_quoteDetails_section_refresh);
						refreshSection.setVisibility(View.VISIBLE);
						
						updatedText =
							(TextView)refreshSection.findViewById(R.id.widget_trade_common_quoteDetails_text_updated);
						
						r.a(refreshSection, new QuoteDetailsTertiaryClickListener(this));
						
						progressBar = (ProgressBar)findViewById(R.id.widget_trade_common_quoteDetails_equityOption_progress);
					}
					break;
			}
		}
	}
	
	/**
	 * Update the displayed symbol and quote, if any. This causes an immediate refresh with an
	 * empty quote.
	 * @param quoteSymbol the new symbol to display in the control
	 * @param description the description of the symbol, if any
	 */
	public void setSymbol(String quoteSymbol, String description)
	{		
		// bindViews has not run, which happens while type or mode is still -1.
		if (rootView == null)
			throw new RuntimeException(
					"setSymbol called before view was created");
		
		this.symbol = quoteSymbol;
		
		boolean clickable = false;
		
		// Modes 2 and 3 are never clickable; in other modes the section is clickable only with a
		// non-null symbol and quotes enabled. For example, mode 1 with symbol "X" and enabled true
		// gives clickable true, and mode 3 gives false.
		if (this.symbol != null)
		{
			switch (tradeMode)
			{
				case 2:
				case 3:
					break;
				
				default:
					clickable = enabled;
					break;
			}
		}

		detailsSection.setClickable(clickable);
		setSymbolText(quoteSymbol, description);
		
		// Resets any earlier quote fields to placeholders so they do not show values that belong
		// to the old symbol.
		refreshQuote();
	}

	/**
	 * Set the displayed quote details to the default (empty) quote. 
	 * <p/>
	 * Note that if the quote details view is disabled, nothing will be done.
	 */
	private void refreshQuote()
	{
		// Calls setQuote only for the combinations it accepts, so type 2 in any mode except 6 is
		// left untouched instead of hitting setQuote's exception.
		if (enabled)
		{
			switch (tradeType)
			{
				case 1:
				case 3:
				case 0:
					setQuote((Quote2)null, null);
					break;
					
				case 2:
					switch (tradeMode)
					{
						case 6:
							setQuote((Quote2)null, null);
							break;
							
						default:
							break;
					}			
					break;
			}
		}
	}
	
	/**
	 * Update the control to show details for the specified quote.
	 * <p/>
	 * If the quote is null, the details is reset to show the empty quote default state.
	 * <p/>
	 * This does nothing if the quote details control is disabled.
	 * @param quote
	 */
	public void setQuote(Quote2 quote, Calendar lastAsOf)
	{
		if (enabled)
		{
			// Accepts types 0, 1 and 3 in any mode and type 2 only in mode 6; anything else throws
			// before a view is touched.
			switch (tradeType)
			{
				case 1:
				case 3:
				case 0:
					break;
					
				case 2:
					switch (tradeMode)
					{
						case 6:
							break;
							
						default:
							throw new RuntimeException(
								"unsupported combination of mutual fund and tradeMode of " + tradeMode);
					}			
					
					break;
					
				default:
					throw new RuntimeException("unsupported tradeType of " + tradeType);
			}
			
			Resources resources = getResources();
			
			boolean hasQuote;
			
			// A null quote counts as having a quote: the details section stays visible with
			// placeholder text instead of the no-quote view.
			if (quote == null)
			{
				hasQuote = true;
				
				String placeHolderCurrency =
					resources.getString(R.string.trade_common_placeHolder_currency);
		
				String placeHolderString =
					resources.getString(R.string.trade_common_placeHolder_string);
	
				priceText.setText(placeHolderCurrency);
				// Day change is cleared rather than filled with a placeholder.
				dayChangeText.setText((String)null);
				
				if (tradeType != 2)
				{
					bidText.setText(placeHolderCurrency);
					askText.setText(placeHolderCurrency);
					dayHighText.setText(placeHolderCurrency);
					dayLowText.setText(placeHolderCurrency);
					volumeText.setText(placeHolderCurrency);
				}
				
				// Non-fund types hide the as-of line, which is null in non-6 modes; the fund type
				// shows its as-of string with a placeholder date.
				if (tradeType != 2)
				{
					if (asOfText != null)
						asOfText.setVisibility(View.GONE);
				}
				else
				{
					asOfText.setText(resources.getString(R.string.widget_trade_common_quoteDetails_text_asOf_mutualFund, placeHolderString));
				}
			
				if (updatedText != null)
					updatedText.setText(placeHolderString);
			}
			else if (quote.getQuoteStatus().equals(QuoteStatus.OK))
			{
				SecurityDetails details = quote.getSecurityDetails();
				String symbol = quote.getSymbol();
				String description = details.getDescription();
				double price = details.getLastTradePrice();
				double dayChange = details.getNetChange();
				// Percent change is relative to the last price, e.g. change 1.25 at price 50 gives
				// 1.25 / 50 * 100 = 2.5; a zero change or a zero price gives 0 and avoids dividing
				// by zero.
				double dayChangePct = dayChange != 0 && price != 0 ? (dayChange / price * 100) : 0;
				
				setSymbolText(symbol, description);
				priceText.setText(FormatUtils.formatDoubleMoneyUpTo4(price, true));
				TextFormatter.setDoubleRatioText(dayChangeText, dayChange, dayChangePct);
				
				// Fund quotes have no bid/ask/high/low/volume views bound.
				if (tradeType != 2)
				{
					double ask = details.getAskPrice();
					double bid = details.getBidPrice();
					double high = details.getDailyHighPrice();
					double low = details.getDailyLowPrice();
					long volume = details.getDailyVolume();
			
					bidText.setText(FormatUtils.formatDoubleMoney(bid, true));
					askText.setText(FormatUtils.formatDoubleMoney(ask, true));
					dayHighText.setText(FormatUtils.formatDoubleMoney(high, true));
					dayLowText.setText(FormatUtils.formatDoubleMoney(low, true));
					volumeText.setText(FormatUtils.formatAbbreviated(volume, ONE_MILLION));
				}
		
				if (asOfText != null)
				{
					asOfText.setVisibility(View.VISIBLE);
					
					// Funds show the caller's lastAsOf date, while other types show the quote's
					// last trade date and time.
					if (tradeType == 2)
					{
						asOfText.setText(resources.getString(R.string.widget_trade_common_quoteDetails_text_asOf_mutualFund, FormatUtils.formatDateYear(lastAsOf)));
					}
					else
					{
						asOfText.setText(resources.getString(R.string.widget_trade_common_quoteDetails_text_asOf,
								OrderDisplayText.parseEasternDateTime(details.getLastTradeDate(), details.getLastTradeTime()))
							);
								
					}
					
				}
				
				// The refresh row shows the same last trade date and time as the as-of line.
				if (updatedText != null)
				{
					updatedText.setText(	
						OrderDisplayText.parseEasternDateTime(details.getLastTradeDate(), details.getLastTradeTime())
					);
				}
				
				hasQuote = true;
			}
			else
			{
				// Any status other than OK leaves the fields as they were and swaps the details
				// section for the no-quote view.
				hasQuote = false;
			}
			
			// Exactly one of the details section and the no-quote view ends up visible.
			View noQuoteView = findViewById(R.id.widget_trade_common_quoteDetails_noQuote);
			if (hasQuote)
			{
				detailsSection.setVisibility(View.VISIBLE);
				noQuoteView.setVisibility(View.GONE);
			}
			else
			{
				detailsSection.setVisibility(View.GONE);
				noQuoteView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Fills the widget from an older-generation quote as setQuote does from Quote2. The as-of
	 * line shows the quote's time, the refresh row the reply's update time.
	 */
	public void updateQuote(Quote quote, Calendar lastUpdated)
	{
		// setQuote(null) shows placeholders when enabled and does nothing when disabled, so a
		// disabled widget is left unchanged.
		if (quote == null || !enabled)
		{
			setQuote((Quote2)null, lastUpdated);
			return;
		}
		
		boolean hasQuote = QuoteStatusType.Ok.equals(quote.getStatus());
		if (hasQuote)
		{
			// If the volume text does not parse, the raw string is shown unabbreviated.
			BigDecimal volume = FormatUtils.parseDecimal(quote.getVolume());
			
			setSymbolText(quote.getSymbol(), quote.getDesc());
			priceText.setText(FormatUtils.formatMoneyOptionalDollar(quote.getLastPrice(), true));
			TextFormatter.setRatioText(dayChangeText, quote.getChange(), quote.getChangePct());
			bidText.setText(FormatUtils.formatMoneyOptionalDollar(quote.getBid(), true));
			askText.setText(FormatUtils.formatMoneyOptionalDollar(quote.getAsk(), true));
			dayHighText.setText(FormatUtils.formatMoneyOptionalDollar(quote.getHigh(), true));
			dayLowText.setText(FormatUtils.formatMoneyOptionalDollar(quote.getLow(), true));
			volumeText.setText(volume == null ? quote.getVolume() : FormatUtils.formatAbbreviated(volume.longValue(), ONE_MILLION));
			
			if (asOfText != null)
			{
				asOfText.setVisibility(View.VISIBLE);
				asOfText.setText(getResources().getString(R.string.widget_trade_common_quoteDetails_text_asOf,
						OrderDisplayText.formatCalendar(quote.getQuoteTs())));
			}
			
			if (updatedText != null)
				updatedText.setText(OrderDisplayText.formatCalendar(lastUpdated));
		}
		
		// Same swap as in setQuote: an OK status shows the details, and anything else shows the
		// no-quote view.
		detailsSection.setVisibility(hasQuote ? View.VISIBLE : View.GONE);
		findViewById(R.id.widget_trade_common_quoteDetails_noQuote).setVisibility(hasQuote ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * Fills the fund views from an older-generation fund quote as setMutualFundQuote does.
	 */
	public void updateQuote(GetMFQuoteReply quote)
	{
		// Copies the older reply's fields into an MFQuoteReply, with null for the first and last
		// constructor arguments; a null reply becomes a null MFQuoteReply, which shows
		// placeholders.
		setMutualFundQuote(quote == null ? null : new MFQuoteReply(null, quote.getQuantity(),
				quote.getMarketValue(), quote.getDivReinvestInd(), quote.getCapitalGains(), quote.getLoad(),
				quote.getDescription(), quote.getTransactionFeeFundInd(), quote.getMinInvAmount(),
				quote.getQuoteDateTime(), quote.getNav(), quote.getPop(), quote.getChange(),
				quote.getChangePct(), null));
	}
	
	public void setMutualFundQuote(MFQuoteReply quote)
	{
		// Does nothing when disabled; it assumes the type-2 views from bindViews, since it reads
		// the fund fields without checking for null.
		if (enabled)
		{
			Resources resources = getResources();
			
			if (quote == null)
			{
				String placeHolderCurrency =
					resources.getString(R.string.trade_common_placeHolder_currency);
				
				String placeHolderString =
					resources.getString(R.string.trade_common_placeHolder_string);
	
				priceText.setText(placeHolderCurrency);
				dayChangeText.setText((String)null);
		
				// Only modes 6 and 0 have the fund-specific views bound.
				if (tradeMode == 6 ||
						tradeMode == 0)
				{	
					asOfText.setVisibility(View.VISIBLE);

					popText.setText(placeHolderCurrency);
					salesLoadText.setText(placeHolderString);
					transFeeFundText.setText(placeHolderCurrency);
					
					// Mode 6 hides the position rows; mode 0 leaves their visibility as it was.
					if (tradeMode != 0)
					{
						currentPositionLabel.setVisibility(View.GONE);
						currentPositionSection.setVisibility(View.GONE);
					}
					
					asOfText.setText(resources
							.getString(
									R.string.widget_trade_common_quoteDetails_text_asOf,
									placeHolderString));
				}
				else
				{
					asOfText.setVisibility(View.GONE);
				}
			}
			else
			{			
				String description = quote.getDescription();
				BigDecimal price = quote.getNav();
				BigDecimal dayChange = quote.getChange();
				BigDecimal dayChangePct = quote.getChangePct();
				Calendar sellDate = quote.getQuoteDateTime();
		
				// The symbol comes from setSymbol's stored value, not from the reply.
				setSymbolText(symbol, description);
				priceText.setText(FormatUtils.formatMoneyOptionalDollar(price, true));
				TextFormatter.setRatioText(dayChangeText, dayChange, dayChangePct);
				asOfText.setVisibility(View.VISIBLE);		
		
				if (tradeMode == 6 ||
						tradeMode == 0)
				{	
					BigDecimal pop = quote.getPop();
					String salesLoad = quote.getLoad();
					Boolean mutualFundTransactionFeeFund = quote.getTransactionFeeFundInd();
					
					popText.setText(FormatUtils.formatMoneyOptionalDollar(pop, true));
					salesLoadText.setText(salesLoad);
					
					if (mutualFundTransactionFeeFund != null && mutualFundTransactionFeeFund)
						transFeeFundText.setText(R.string.trade_common_symbol_mutualFund_label_transFeeFund_yes);
					else
						transFeeFundText.setText(R.string.trade_common_symbol_mutualFund_label_transFeeFund_no);
							
					if (tradeMode == 0)
					{
						BigDecimal marketValue = quote.getMarketValue();
						BigDecimal quantity = quote.getQuantity();
						
						// The position rows appear only for a positive quantity, e.g. 12.5 shows
						// the quantity and market value, while 0 or a missing quantity hides both
						// rows.
						if (quantity == null || quantity.compareTo(BigDecimal.ZERO) <= 0)
						{
							currentPositionLabel.setVisibility(View.GONE);
							currentPositionSection.setVisibility(View.GONE);
						}
						else
						{
							quantityText.setText(FormatUtils.formatDecimal(quantity));
							marketValueText.setText(FormatUtils.formatDollars(marketValue));
							
							currentPositionLabel.setVisibility(View.VISIBLE);
							currentPositionSection.setVisibility(View.VISIBLE);
						}						
					}
					
					// Modes 6 and 0 use the general as-of string, and other fund modes use the
					// fund-specific one; both show the reply's quote date.
					asOfText.setText(resources.getString(R.string.widget_trade_common_quoteDetails_text_asOf,
							FormatUtils.formatDateYear(sellDate)));
				}
				else
				{
					asOfText.setText(resources
							.getString(
									R.string.widget_trade_common_quoteDetails_text_asOf_mutualFund,
									FormatUtils.formatDateYear(sellDate)));
				}			
			}
		}
	}

	private void setSymbolText(String symbol, String description)
	{
		// Fills whichever symbol views the current bind assigned, skipping any that are null. The
		// symbol and description are upper-cased with the default locale.
		if (symbolText != null)
		{
			symbolText.setText(
				symbol == null
					? null
					: symbol.toUpperCase(Locale.getDefault())
					);
		}
		
		if (symbolDescriptionText != null)
		{
			if (description == null)
			{
				symbolDescriptionText.setVisibility(View.GONE);
			}
			else
			{
				symbolDescriptionText.setVisibility(View.VISIBLE);
				symbolDescriptionText.setText(
						description.toUpperCase(Locale.getDefault()));
			}
		}
		
		// The edit field gets formatted HTML text; a null or empty symbol, or a trade type other
		// than 0, 1 or 2, leaves editText null and clears the field.
		if (symbolEdit != null)
		{
			CharSequence editText = null;
				
			switch (tradeType)
			{
				// Options show only the symbol in their own format string.
				case 1:
					
					if (symbol == null || symbol.length() == 0)
					{
						editText = null;
					}
					else
					{
						 String upperSymbol = symbol.toUpperCase();
						
						 editText =
								 TextFormatter.getFormattedHtml(
										 getResources(),
										 R.string.trade_option_orderEntry_symbol_edit,
										 upperSymbol);
					}
					
					break;
					
				case 0:
				case 2:
					
					if (symbol == null || symbol.length() == 0)
					{
						editText = null;
					}
					else
					{	
						 String upperSymbol = symbol.toUpperCase(Locale.getDefault());
						
						 if (description == null)
							description = "";
						 
						 // Type 0 upper-cases the description, and type 2 keeps its case; a null
						 // description becomes an empty string before formatting.
						 switch (tradeType)
						 {
						 	case 0:
						 	
						 		description = description.toUpperCase(Locale.getDefault());
						 		break;
						 }
						 
						 editText =
								 TextFormatter.getFormattedHtml(
										 getResources(),
										 R.string.trade_orderEntry_symbol_edit,
										 upperSymbol,
										 description);
					}
					
					break;
			}
			
			symbolEdit.setText(editText);
		}
		
	}
	
	/**
	 * Each setter replaces the previously stored listener.
	 */
	public void setOnSymbolClickListener(SymbolClickListener l)
	{
		symbolClickListener = l;
	}
	
	public void setOnQuoteDetailsClickListener(QuoteDetailsClickListener l)
	{
		quoteDetailsClickListener = l;
	}
	
	public void setOnQuoteRefreshClickListener(RefreshListener l)
	{
		quoteRefreshListener = l;
	}
	
	/**
	 * Opens QuoteDetailsActivity for the current symbol under the "INTENTKEY_SYMBOL" extra; the
	 * value is null if no symbol was set.
	 */
	final void openQuoteDetailsActivity()
	{
		Context context = getContext();
		
		Intent intent = new Intent(context, QuoteDetailsActivity.class);
		intent.putExtra("INTENTKEY_SYMBOL", symbol);
		context.startActivity(intent);
	}
	
	/**
	 * Has no effect when the current type and mode bound no progress bar.
	 */
	public void showProgress()
	{
		if (progressBar != null)
		{
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Shows the progress bar while a quote request runs; clearQuoteAsync hides it.
	 */
	public void showQuoteAsync()
	{
		showProgress();
	}

	/**
	 * Only hides the progress bar; the quote fields keep their text.
	 */
	public void clearQuoteAsync()
	{
		hideProgress();
	}

	public void hideProgress()
	{
		if (progressBar != null)
		{
			progressBar.setVisibility(View.GONE);
		}
	}
}
