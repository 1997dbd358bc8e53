/*
 * Fills one inflated quote layout from several kinds of quote data. bindQuote picks a binder from
 * an int type: 0 and 2 for equity, 4 for options and 5 for volume. bindFundQuote fixes the type at
 * 3 and bindBasicQuote at 1. Each entry point stores viewType and calls setViewType before filling
 * fields, and that call shows the options sections only for type 4. The options and volume binders
 * add RelativeLayout rules and hide rows on shared views, and no other binder undoes them, so a
 * reused instance keeps those changes.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.fund.response.CodeDescription;
import com.fenratia.mobile.fund.response.IndexQuote;
import com.fenratia.mobile.fund.response.QuoteResult;
import com.fenratia.mobile.quote.model.Quote2;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;

/**
 * Bind data to custom layout for details of a quote.
 */

public class QuoteSummary extends LinearLayout {

	/**
	 * The constructors cast the context, so it must implement ActivityView or construction throws
	 * ClassCastException.
	 */
	final ActivityView host;

	/**
	 * The last type passed in or fixed by a bind method; setViewType switches on it.
	 */
	int viewType;

	String symbol;
	String symbolDetail;

	private View optionsSymbolLayout;
	private View optionsPriceSection;
	private View nonOptionsSymbolLayout;

	private Button tradeButton;
	private Button addToWatchListButton;

	private LinearLayout fundIndicatorsLayout;
    private LinearLayout buttonSection;
	private LinearLayout updateTimeHolder;

	/**
	 * Uses the view's default style attribute as the fallback source for the button flags.
	 */
	public QuoteSummary(Context context, AttributeSet attrs) {
		super(context, attrs);

        host = (ActivityView)context;

		initLayout(context, attrs, R.attr.quoteSummaryDefaultStyle);
	}

	/**
	 * defStyle is used only to read the QuoteSummary attributes.
	 */
	public QuoteSummary(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		host = (ActivityView)context;
		initLayout(context, attrs, defStyle);
	}

    private void initLayout(Context context, AttributeSet attrs, int defStyle) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// Must run before readAttributes, which looks up the inflated children.
		inflater.inflate(R.layout.widget_quote_details_layout, this, true);

		readAttributes(context, attrs, defStyle);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuoteSummary, defStyle, 0);

		// Both flags default to false, so the buttons stay hidden unless an attribute or the style
		// turns them on.
		boolean isTradeVisible = a.getBoolean(R.styleable.QuoteSummary_isTradeVisible, false);
		boolean isAddToWatchlistVisible = a.getBoolean(R.styleable.QuoteSummary_isAddToWatchlistVisible, false);

		// The TypedArray is recycled once both values are read, and it must not be touched
		// afterwards.
		a.recycle();

        tradeButton = (Button)findViewById(R.id.tradeButton);
        tradeButton.setVisibility(isTradeVisible ? View.VISIBLE : View.GONE);
        r.a(tradeButton, new QuoteSummaryOpenListener(this));

        addToWatchListButton = (Button)findViewById(R.id.addToWatchListButton);
        addToWatchListButton.setVisibility(isAddToWatchlistVisible ? View.VISIBLE : View.GONE);
        r.a(addToWatchListButton, new QuoteSummaryTradeListener(this));

        optionsSymbolLayout = findViewById(R.id.optionsSymbolLayout);
		optionsPriceSection = findViewById(R.id.optionsPriceSection);

		nonOptionsSymbolLayout = findViewById(R.id.nonOptionsSymbolLayout);
        // Found inside the non-options symbol layout and exposed through getFundIndicatorsLayout
        // for callers to fill.
        fundIndicatorsLayout = (LinearLayout)nonOptionsSymbolLayout.findViewById(R.id.fundIndicatorsLayout);
        buttonSection = (LinearLayout)findViewById(R.id.buttonSection);
        updateTimeHolder = (LinearLayout)findViewById(R.id.updateTimeHolder);
	}

    public void setTradeButtonEnabledState(boolean enabled) {
        tradeButton.setEnabled(enabled);
    }

    public void setTradeButtonVisible(boolean visible) {
        tradeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAddToWatchListVisible(boolean visible) {
        addToWatchListButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

	public LinearLayout getFundIndicatorsLayout() {
		return fundIndicatorsLayout;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setSymbolDetail(String detail) {
		this.symbolDetail = detail;
	}

    /**
     * Types 0 to 3 hide both options sections and 4 shows them. Any other value, such as 5 from
     * bindQuote, matches no case and leaves both as they were.
     */
    private void setViewType(boolean isOption) {
    	switch (viewType) {
	    	case 0:
			case 2:

				optionsSymbolLayout.setVisibility(View.GONE);
				optionsPriceSection.setVisibility(View.GONE);
				break;

			case 1:
				optionsSymbolLayout.setVisibility(View.GONE);
				optionsPriceSection.setVisibility(View.GONE);
				break;

			case 3:
				optionsSymbolLayout.setVisibility(View.GONE);
				optionsPriceSection.setVisibility(View.GONE);

				break;

			case 4:
				optionsSymbolLayout.setVisibility(View.VISIBLE);
				optionsPriceSection.setVisibility(View.VISIBLE);
				break;
    	}
    }

	/**
	 * Types 1 and 3 hide the options sections here but bind no fields; bindBasicQuote and
	 * bindFundQuote fill those. Any type without a case only stores the symbol and name.
	 */
	public void bindQuote(Quote2 quote, int requestedQuoteType) {

		viewType = requestedQuoteType;
		setSymbol(quote.getSymbol());
		setSymbolDetail(quote.getName());

    	setViewType(viewType == 4);

    	switch (requestedQuoteType) {
    		case 0:
    		case 2:
    			bindEquityQuote(quote);
    			break;
    		case 4:
			   bindOptionsSummary(quote);
    			break;
    		case 5:
    			bindVolumeSummary(quote);
    			break;

    	}
    }

	/**
	 * Basic Fund Quote for work with Idx Quote bind data.
	 **/
	public void bindFundQuote(IndexQuote q) {

		// Besides the type and name, the symbol text is set to empty, and the code, description
		// and market views are hidden, so values from an earlier bind do not remain.
		viewType = 3;
		setSymbolDetail(q.getName());
    	setViewType(viewType == 4);

			((TextView) findViewById(R.id.quoteNameText)).setText(q.getName());
			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteSymbolText)).setText("");
			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteFSI_code)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.quoteFSI_description)).setVisibility(View.GONE);
			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteMarketText)).setVisibility(View.GONE);

			((TextView) findViewById(R.id.quoteLastPriceText)).setText(FormatUtils.formatMoneyStringOptionalDollar(q.getLastPrice(), false));

			// The change string sets the colour. The text joins change and percent with one space,
			// so -0.40 and -1.2% give -0.40 -1.2%.
			TextView dayChng = (TextView) findViewById(R.id.quoteDayChngText);
			TextFormatter.setColorFromString(dayChng, q.getChange());
			dayChng.setText(q.getChange() + " " + q.getChangePercent());
			((TextView) findViewById(R.id.quoteAsofTimeText)).setText(q.getAsOfDate());

	}

	private void bindEquityQuote(Quote2 q) {

			((TextView) findViewById(R.id.quoteNameText)).setText(q.getName());
			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteSymbolText)).setText(q.getSymbol());

			CodeDescription fsi = q.getFsi();
			// The code row and description are shown only when the object, its code and its
			// description are all non-null. A code X is shown as (X*). Otherwise both are hidden,
			// which clears an earlier bind.
			if (fsi != null && fsi.getCode() != null && fsi.getDescription() != null) {

				TextView fsi_code = (TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteFSI_code);
				fsi_code.setText("(" + fsi.getCode() + "*)");
				fsi_code.setVisibility(View.VISIBLE);

				TextView fsi_desc = (TextView) findViewById(R.id.quoteFSI_description);
				fsi_desc.setText(TextFormatter.getFormattedHtml(getResources(),
						R.string.quote_fsi_description_format, fsi.getCode(), fsi.getDescription()), TextView.BufferType.SPANNABLE);
				// The text was set with BufferType.SPANNABLE just above, so the cast to Spannable
				// holds.
				TextFormatter.applyTextAppearance(getResources(), (Spannable) fsi_desc.getText(),  -1, 2, R.drawable.common_text_schwabblack);
				fsi_desc.setVisibility(View.VISIBLE);
			}
			else{
				((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteFSI_code)).setVisibility(View.GONE);
				((TextView) findViewById(R.id.quoteFSI_description)).setVisibility(View.GONE);
			}

			TextView tvMarket = (TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteMarketText);
			// The market row is shown only for a non-null, non-empty exchange.
			if (q.getExchange() != null && q.getExchange().length() > 0) {
				tvMarket.setVisibility(View.VISIBLE);
				tvMarket.setText(q.getExchange());
			}
			else {
				tvMarket.setVisibility(View.GONE);
			}



			((TextView) findViewById(R.id.quoteLastPriceText)).setText(FormatUtils.formatMoneyStringOptionalDollar(q.getLastPrice(),false));

			TextView dayChng = (TextView) findViewById(R.id.quoteDayChngText);
			TextFormatter.setColorFromString(dayChng, q.getChange());
			dayChng.setText(q.getChange() + " " + q.getChangePercent());
			((TextView) findViewById(R.id.quoteAsofTimeText)).setText(q.getAsOfDate());

	}

	/**
	 * Basic Quote for work with Summary Quote bind data.
	 **/
	public void bindBasicQuote(QuoteResult q) {

		// Unlike the fund and equity binders, this one shows the last price string as received,
		// without FormatUtils.
		viewType = 1;
        setSymbol(q.getSymbol());
        setSymbolDetail(q.getName());

    	setViewType(viewType == 4);

			((TextView) findViewById(R.id.quoteNameText)).setText(q.getName());
			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteSymbolText)).setText(q.getSymbol());


			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteFSI_code)).setVisibility(View.GONE);
			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteMarketText)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.quoteLastPriceText)).setText(q.getLastPrice());

			TextView dayChng = (TextView) findViewById(R.id.quoteDayChngText);
			TextFormatter.setColorFromString(dayChng, q.getChange());
			dayChng.setText(q.getChange() + " " + q.getChangePercent());
			((TextView) findViewById(R.id.quoteAsofTimeText)).setText(q.getAsOfDate());

			((TextView) findViewById(R.id.quoteFSI_description)).setVisibility(View.GONE);
	}

	/**
	 * The name field shows the symbol here. The rule changes below are added to the existing
	 * layout parameters and stay in place for later binds.
	 */
	private void bindOptionsSummary(Quote2 q) {
		TextView optionsName = (TextView)findViewById(R.id.quoteNameText);
		optionsName.setText(q.getSymbol());

		//Keep the name left of the button section
		RelativeLayout.LayoutParams opt = (RelativeLayout.LayoutParams)optionsName.getLayoutParams();
		opt.addRule(RelativeLayout.LEFT_OF, R.id.buttonSection);
		optionsName.setLayoutParams(opt);

        ((TextView) optionsSymbolLayout.findViewById(R.id.expirationText)).setText(q.getExpiration());
		((TextView) optionsPriceSection.findViewById(R.id.quoteOptionsLastPriceText)).setText(q.getLastPrice());

		TextView dayChng = (TextView) optionsPriceSection.findViewById(R.id.quoteOptionsDayChngText);
		TextFormatter.setColorFromString(dayChng, q.getChange());
		// getChange must be non-null. An empty change shows --. Otherwise the percent is wrapped
		// with a % sign, so 0.15 and 3.2 give 0.15 (3.2%).
		if (q.getChange().length() == 0) {
			dayChng.setText("--");
		}
		else {
			dayChng.setText(q.getChange() + " (" + q.getChangePercent() + "%)");
		}

		TextView bid = (TextView) optionsPriceSection.findViewById(R.id.txtOptionsSummaryBid);
		// Shows bid and size joined by a slash: 1.10 and 25 give 1.10/25, and an empty size gives
		// 1.10/--. getBidSize must be non-null; the ask row below follows the same rule.
		if (q.getBidSize().length() == 0) {
			bid.setText(q.getBid() + "/" + "--");
		}
		else {
			bid.setText(q.getBid() + "/" + q.getBidSize());
		}

		TextView ask = (TextView) optionsPriceSection.findViewById(R.id.txtOptionsSummaryAsk);
		if (q.getAskSize().length() == 0) {
			ask.setText(q.getAsk() + "/" + "--");
		}
		else {
			ask.setText(q.getAsk() + "/" + q.getAskSize());
		}

		((TextView) findViewById(R.id.quoteAsofTimeText)).setText(q.getAsOfDate());

        //Align the button section to the top of the parent
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) buttonSection.getLayoutParams();
        relParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonSection.setLayoutParams(relParams);

        //Place the update time row below the options price section
        relParams = (RelativeLayout.LayoutParams) updateTimeHolder.getLayoutParams();
        // A rule anchor of 0 removes that rule, so the old top and bottom alignment cannot clash
        // with the BELOW rule.
        relParams.addRule(RelativeLayout.ALIGN_TOP, 0);
        relParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        relParams.addRule(RelativeLayout.BELOW, R.id.optionsPriceSection);
        updateTimeHolder.setLayoutParams(relParams);
	}

	/**
	 * Fills the non-options symbol fields and the options price section, then swaps the bid and
	 * ask rows for a volume row. The change text here has no parentheses: 0.15 and 3.2% give 0.15
	 * 3.2%.
	 */
	private void bindVolumeSummary(Quote2 q) {

			((TextView) findViewById(R.id.quoteNameText)).setText(q.getName());
			((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteSymbolText)).setText(q.getSymbol());

			CodeDescription fsi = q.getFsi();
			if (fsi != null && fsi.getCode() != null && fsi.getDescription() != null) {

				TextView fsi_code = (TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteFSI_code);
				fsi_code.setText("(" + fsi.getCode() + "*)");
				fsi_code.setVisibility(View.VISIBLE);

				TextView fsi_desc = (TextView) findViewById(R.id.quoteFSI_description);
				fsi_desc.setText(TextFormatter.getFormattedHtml(getResources(),
						R.string.quote_fsi_description_format, fsi.getCode(), fsi.getDescription()), TextView.BufferType.SPANNABLE);
				TextFormatter.applyTextAppearance(getResources(), (Spannable) fsi_desc.getText(),  -1, 2, R.drawable.common_text_schwabblack);
				fsi_desc.setVisibility(View.VISIBLE);
			}
			else{
				((TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteFSI_code)).setVisibility(View.GONE);
				((TextView) findViewById(R.id.quoteFSI_description)).setVisibility(View.GONE);
			}

			TextView tvMarket = (TextView) nonOptionsSymbolLayout.findViewById(R.id.quoteMarketText);
			if (q.getExchange() != null && q.getExchange().length() > 0) {
				tvMarket.setVisibility(View.VISIBLE);
				tvMarket.setText(q.getExchange());
			}
			else {
				tvMarket.setVisibility(View.GONE);
			}


			((TextView) optionsPriceSection.findViewById(R.id.quoteOptionsLastPriceText)).setText(q.getLastPrice());

			TextView dayChng = (TextView) optionsPriceSection.findViewById(R.id.quoteOptionsDayChngText);

			TextFormatter.setColorFromString(dayChng, q.getChange());
			if (q.getChange().length() == 0) {
				dayChng.setText("--");
			}
			else {
				dayChng.setText(q.getChange() + " " + q.getChangePercent());
			}

			TextView volume = (TextView) optionsPriceSection.findViewById(R.id.txtOptionsSummaryVolume);
			// getVolume must be non-null; an empty value shows --.
			if (q.getVolume().length() == 0) {
				volume.setText("--");
			}
			else {
				volume.setText(q.getVolume());
			}

			((TextView) findViewById(R.id.quoteAsofTimeText)).setText(q.getAsOfDate());

        //Place the update time row below the options price section
        RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) updateTimeHolder.getLayoutParams();
        // Same rule reset as in bindOptionsSummary, so the update time row sits below the price
        // section.
        relParams.addRule(RelativeLayout.ALIGN_TOP, 0);
        relParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        relParams.addRule(RelativeLayout.BELOW, R.id.optionsPriceSection);
        updateTimeHolder.setLayoutParams(relParams);

		// bindOptionsSummary never shows these rows again, so they stay hidden on this instance
		// after a volume bind.
		optionsPriceSection.findViewById(R.id.bidLayout).setVisibility(View.GONE);
		optionsPriceSection.findViewById(R.id.askLayout).setVisibility(View.GONE);
		optionsPriceSection.findViewById(R.id.volumeLayout).setVisibility(View.VISIBLE);
	}
}
