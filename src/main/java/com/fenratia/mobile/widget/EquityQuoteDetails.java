/*
 * Compound view that shows a symbol's description and, optionally, a quote block with last price,
 * day change, bid, ask and volume. A trade type and mode come from XML attributes or from
 * configure. The layout is inflated only once both are set and one of them has changed, and that
 * inflation leaves the view with an empty quote. Callers then push data through showQuoteSnapshot
 * or showQuote, which fill the same text views from two different quote models. Those two methods
 * handle only trade types 0, 1 and 3, and while the quote is shown any other type makes them
 * throw.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.trade.model.QuoteChange;
import com.fenratia.mobile.trade.multileg.domain.Quote;

import java.util.Locale;

public class EquityQuoteDetails extends LinearLayout {
	public interface QuoteDetailsListener {
		void onQuoteDetailsUpdated(EquityQuoteDetails details);
	}

	private View rootView;
	private View quoteSection;
	private TextView descriptionText;
	private TextView priceText;
	private TextView dayChangeText;
	private TextView bidText;
	private TextView askText;
	private TextView volumeText;

	private boolean showQuote;

	/**
	 * -1 means unset. Until both are set, no layout is inflated and setSymbol throws.
	 */
	private int tradeType = -1;
	private int tradeMode = -1;

	/**
	 * Last value passed to setSymbol, read when the details screen is opened.
	 */
	private String symbol;

	public EquityQuoteDetails(Context context, AttributeSet attrs) {
		super (context, attrs);

		readAttributes(context, attrs, 0);
	}

	public EquityQuoteDetails(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		readAttributes(context, attrs, defStyle);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		// defStyle is passed as the default style attribute, and no default style resource is
		// used.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuoteDetails, defStyle, 0);

		int tradeTypeResourceId = a.getInt(R.styleable.QuoteDetails_tradeType, -1);
		int tradeModeResourceId = a.getInt(R.styleable.QuoteDetails_tradeMode, -1);

		// Both values are copied out before the typed array is recycled.
		a.recycle();

		setTradeTypeAndMode(tradeTypeResourceId, tradeModeResourceId);
	}

	public void setTradeTypeAndMode(int tradeType, int tradeMode) {
		configure(tradeType, tradeMode, null, null);
	}

	public void configure(int tradeType, int tradeMode, String symbol, Boolean showQuote) {
		// A null flag means the quote is shown.
		showQuote = showQuote == null ? true : showQuote;
		// Stored before any rebuild, so bindViews and the later clearQuote read the new value.
		this.showQuote = showQuote.booleanValue();

		// The fields start at -1, not configured. showQuote is stored on every call, but the views
		// are rebuilt only when type or mode changes.
		if(tradeType != this.tradeType || tradeMode != this.tradeMode) {
			this.tradeType = tradeType;
			this.tradeMode = tradeMode;

			// The fields are already updated here, so a later call that supplies both values
			// differs from them and triggers the bind.
			if(tradeType == -1 || tradeMode == -1)
				return;

			bindViews();

			setSymbol(symbol);
		}
	}

	private void bindViews() {
		// A new type or mode replaces the views of the previous one.
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(R.layout.widget_trade_equity_quotedetails_layout, this, true);
		// A non-null rootView marks the layout as inflated, and setSymbol depends on it.
		rootView = this;

		quoteSection = findViewById(R.id.widget_section_quoteDetails);

		descriptionText = (TextView) findViewById(R.id.textSymbolDescription);
		descriptionText.setText(null);

		if(showQuote) {
			quoteSection.setVisibility(View.VISIBLE);

			priceText = (TextView) findViewById(R.id.textPrice);
			dayChangeText = (TextView) findViewById(R.id.textDayChange);

			View quoteContent = findViewById(R.id.quoteDetailsSectionFull);

			// Only types 0, 1 and 3 get the full details row and the bid, ask and volume views.
			// Other types keep just price and change.
			switch(tradeType) {
				case 0:
				case 1:
				case 3: {
					quoteContent.setVisibility(View.VISIBLE);
					findViewById(R.id.sectionDetails).setVisibility(View.VISIBLE);

					bidText = (TextView) findViewById(R.id.quoteDetailsTextBid);
					askText = (TextView) findViewById(R.id.quoteDetailsTextAsk);
					volumeText = (TextView) findViewById(R.id.quoteDetailsTextVol);

					break;
				}
			}
		} else {
			quoteSection.setVisibility(View.GONE);
		}
	}

	public void setSymbol(String symbol) {
		// Guards against use before configure has inflated the layout with both type and mode set.
		if(rootView == null)
			throw new RuntimeException("setSymbol called before view was created");

		this.symbol = symbol;

		if(symbol != null) {
			switch (tradeMode) {
				case 2:
				case 3:
					break;
				default: {
					if(showQuote) {
					}
				}
			}
		}

		// The previous symbol's description and quote are cleared. The new data arrives through
		// showQuoteSnapshot or showQuote.
		setDescription(null);

		clearQuote();
	}

	/**
	 * For types 0, 1 and 3 this hides the quote section and shows the no-quote placeholder. Other
	 * types are left as they are, so clearing never throws.
	 */
	private void clearQuote() {
		if(showQuote) {
			switch(tradeType) {
				case 0:
				case 1:
				case 3: {
					showQuoteSnapshot(null);

					break;
				}
			}
		}
	}

	public void showQuoteSnapshot(QuoteChange quoteSnapshot) {
		// When the quote is hidden the call is ignored, whatever the type.
		if(showQuote) {
			switch(tradeType) {
				case 0:
				case 1:
				case 3: {
					View noQuote = findViewById(R.id.sectionNoQuote);

					// A null snapshot swaps the quote section for the no-quote placeholder, so
					// stale numbers are not left on screen.
					if(quoteSnapshot != null) {
						quoteSection.setVisibility(View.VISIBLE);
						noQuote.setVisibility(View.GONE);

						setDescription(quoteSnapshot.getDescription());

						priceText.setText(quoteSnapshot.getLastText());
						dayChangeText.setText(quoteSnapshot.getFormattedChangeWithPercent());
						// The text colour is derived from the change sign by TextFormatter, not
						// from a colour resource as in showQuote.
						dayChangeText.setTextColor(TextFormatter.getColorForInt(dayChangeText, quoteSnapshot.getChangeSign()));

						bidText.setText(quoteSnapshot.getBidText());
						askText.setText(quoteSnapshot.getAskText());
						volumeText.setText(quoteSnapshot.getVolumeText());
					} else {
						quoteSection.setVisibility(View.GONE);
						noQuote.setVisibility(View.VISIBLE);
					}

					break;
				}
				default: {
					throw new RuntimeException("unsupported tradeType of " + tradeType);
				}
			}
		}
	}

	public void showQuote(Quote quote) {
		if(showQuote) {
			switch (tradeType) {
				case 0:
				case 1:
				case 3: {
					View noQuote = findViewById(R.id.sectionNoQuote);

					if (quote != null) {
						quoteSection.setVisibility(View.VISIBLE);
						noQuote.setVisibility(View.GONE);

						setDescription(quote.getSymbolDescription());

						priceText.setText(quote.getLast());
						dayChangeText.setText(quote.getFormattedChangeAndPercent());
						// The model's direction flag is mapped to a colour resource id, which is
						// then resolved to a colour.
						dayChangeText.setTextColor(getContext().getResources().getColor(getDayChangeColor(quote.getDayChangeColor())));

						bidText.setText(quote.getBid());
						askText.setText(quote.getAsk());
						volumeText.setText(quote.getVolume());
					} else {
						quoteSection.setVisibility(View.GONE);
						noQuote.setVisibility(View.VISIBLE);
					}

					break;
				}
				default: {
					throw new RuntimeException("unsupported tradeType of " + tradeType);
				}
			}
		}
	}

	// 1 means up, -1 means down, anything else is unchanged
	private int getDayChangeColor(int dayChangeColor) {
		// Default for a flat or unknown direction. For example, 1 picks the up colour, -1 the down
		// colour, and 0 or 5 keep this one.
		int id = R.color.common_schwabBlack;

		if(dayChangeColor == 1)
			id = R.color.common_schwabBullGreen;
		else if(dayChangeColor == -1)
			id = R.color.common_schwabRed;

		return id;
	}

	private void setDescription(String description) {
		// Null before the first bind, in which case the call does nothing.
		if(descriptionText != null) {
			if(description == null) {
				descriptionText.setVisibility(View.GONE);
			} else {
				descriptionText.setVisibility(View.VISIBLE);
				// Upper-cased with the device locale, so "growth fund" becomes "GROWTH FUND".
				descriptionText.setText(description.toUpperCase(Locale.getDefault()));
			}
		}
	}

	private void openQuoteDetails() {
		Context context = getContext();

		Intent intent = new Intent(context, QuoteDetailsActivity.class);
		// symbol is null until setSymbol has run with a value, and in that case the extra carries
		// null.
		intent.putExtra("INTENTKEY_SYMBOL", symbol);

		context.startActivity(intent);
	}
}
