package com.fenratia.mobile.activity.customer.widget;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.marketData.adapter.QuotePriceTracker;
import com.fenratia.mobile.activity.marketData.adapter.StreamingQuoteCache;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.math.BigDecimal;

/**
 * WatchlistSectionAdapter maps a grouping of symbols into rows of a section.
 * The {@link #getView(int, View, android.view.ViewGroup)} shows a header on the
 * first row and the symbols on the rows after it.
 * 
 */
public class WatchlistSectionAdapter extends OffsetPositionMapper{

	/*
	 * View type of the header, which is the first element.
	 */
	private static final int VIEW_TYPE_HEADER = 2;

	/*
	 * Value used to fill in for instrument values in case the we don't have a
	 * quote.
	 */
	private static final String EMPTY_VALUE = "--";

	private final WatchlistsActivity activity;
	private final String headerTitle;
	private final SymbolQuote[] instruments;
	private final Watchlist2 account;
	private final boolean showAccount;

	/** Displayed account name and id */
	private final String accountName;
	private final String accountId;

	private final StreamingQuoteCache.QuoteAccessor quoteSource;

	/**
	 * Creates a watchlist section for the given instruments.
	 * 
	 * @param activity
	 *            Activity context
	 * @param instruments
	 * @param account
	 * @param showAccount
	 * @param quotes
	 *            Source of the quotes shown in the rows
	 */
	public WatchlistSectionAdapter(WatchlistsActivity activity, final SymbolQuote[] instruments, final Watchlist2 account,
			boolean showAccount, StreamingQuoteCache.QuoteAccessor quotes) {
		// No title is passed, so getHeaderTitle falls back to the default section header string.
		this(activity, instruments, account, showAccount, (String) null, (String) null, (String) null, quotes);
	}
	
	/**
	 * A non-watchlist specific construct for the watchlist adapters.
	 * 
	 * @param activity
	 * @param instruments
	 * @param showAccount
	 * @param title
	 * @param quotes
	 */
	public WatchlistSectionAdapter(WatchlistsActivity activity, final SymbolQuote[] instruments, boolean showAccount, String title, StreamingQuoteCache.QuoteAccessor quotes ) {
		this(activity, instruments, null, showAccount, title, (String) null, (String) null, quotes);
	}

	public WatchlistSectionAdapter(WatchlistsActivity activity, final SymbolQuote[] instruments, boolean showAccount,
			String name, String number, StreamingQuoteCache.QuoteAccessor quotes) {
		// Name and number are joined with no separator: name "A" and number "B" give "Positions:
		// AB"; a null name becomes the text "null".
		this(activity, instruments, null, showAccount, "Positions: " + name + number, name, number, quotes);
	}

	/**
	 * Holds the assignments, but only does that. Data loading should take
	 * place in the parent adapter.
	 * 
	 * @param accountName
	 *            Name of the account
	 * @param accountId
	 *            Masked id of the account
	 * @param title
	 *            Title of the row that appears above the section.
	 * @param quotes
	 *            Source of the quotes that may be referenced
	 */
	private WatchlistSectionAdapter(WatchlistsActivity activity, final SymbolQuote[] instruments, final Watchlist2 account,
			boolean showAccount, String title, String accountName, String accountId, StreamingQuoteCache.QuoteAccessor quotes) {
		this.activity = activity;
		this.showAccount = showAccount;
		this.headerTitle = title;
		this.quoteSource = quotes;
		this.instruments = instruments;
		this.account = account;
		// Load up the account information anyways. The header should drive.
		this.accountName = accountName;
		this.accountId = accountId;
	}

	/**
	 * Retrieves the header title that is to be used for the list separator
	 * rowing displayed in the indices.
	 * 
	 * @return
	 */
	private String getHeaderTitle() {
		return headerTitle == null ? activity.getString(R.string.watchlists_section_header) : headerTitle;
	}

	/**
	 * Returns the count, which is the instruments plus the header row.
	 */
	@Override
	public int getCount() {
		// The header row is counted through getViewTypeCount(), which returns 1, so five
		// instruments give six rows. Changing the view type count changes the row count too.
		return instruments.length + getViewTypeCount();
	}

	/**
	 * Returns the number of header rows.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * Returns the header on position 0 and the instruments in the further
	 * positions
	 */
	@Override
	public Object getItem(int position) {
		Object item = null;
		if (position == 0) {
			item = getHeaderTitle();
		} else {
			// Positions are shifted by the header: position 3 maps to instruments[2].
			item = instruments[position - 1];
		}
		return item;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			if (convertView == null) {
				// The list only hands back a recycled view of the same type, so a header
				// convertView is never a symbol row.
				convertView = activity.getLayoutInflater().inflate(R.layout.widget_customer_watchlist_position_section_header,
						parent, false);
			}
			TextView labelView = (TextView) convertView.findViewById(R.id.widget_customer_watchlist_section_header_label);
			TextView accountNameView = (TextView) convertView.findViewById(R.id.widget_customer_watchlist_account_name);
			TextView accountNumberView = (TextView) convertView.findViewById(R.id.widget_customer_watchlist_account_text_id);

			// The label follows showAccount, not the constructor's title; that title is only
			// returned by getItem(0).
			if (showAccount) {
				accountNameView.setVisibility(View.VISIBLE);
				accountNumberView.setVisibility(View.VISIBLE);
				labelView.setText(activity.getString(R.string.watchlists_position_section_header));
				accountNameView.setText(accountName);
				accountNumberView.setText(accountId);
			} else {
				accountNameView.setVisibility(View.GONE);
				accountNumberView.setVisibility(View.GONE);
				labelView.setText(activity.getString(R.string.watchlists_section_header));
			}
		} else {
			SymbolQuote quote = (SymbolQuote) getItem(position);
			PositionRowHolder holder = null;

			if (convertView == null) {
				holder = new PositionRowHolder(parent, activity, quoteSource);
				convertView = holder.getRootView();
			} else {
				holder = (PositionRowHolder) convertView.getTag();
			}
			// The holder receives the index into instruments, not the list position. Rows of a
			// section that shows an account are not registered for the context menu.
			holder.bind(quote, position - 1, account, !showAccount, quoteSource);
		}

		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// Symbol rows use type 1 and the header type 2, which keeps their recycled views apart.
		return position == 0 ? VIEW_TYPE_HEADER : 1;
	}

	public class PositionRowHolder implements View.OnClickListener, ViewSwitcher.ViewFactory, Runnable {
		private RelativeLayout row;
		SymbolQuote instrument;
		private SymbolQuote updatedInstrument;

		private int position = -1;
		private ClickableSection section;
		private WatchlistsActivity activity;

		private TextView symbolView;
		private TextView descView;
		private TextView changeView;
		private TextView priceView;
		private TextView priceAnimView;
		private final ColorStateList downColor;
		private final ColorStateList neutralColor;
		private final ColorStateList upColor;

		private final Animation fadeInAnimation;
		private final Animation fadeOutAnimation;

		private int changeDirection;

		/**
		 * Constructor that sets the parent and initializes the layout from the
		 * inflater.
		 * 
		 * @param parent
		 */
		public PositionRowHolder(ViewGroup parent, WatchlistsActivity activity, StreamingQuoteCache.QuoteAccessor quotes) {
			this.row = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.widget_customer_watchlist_details_row,
					parent, false);

			this.row.setTag(this);
			this.section = (ClickableSection) this.row.findViewById(R.id.watchlist_clickable);
			this.activity = activity;
			r.a(this.section,this);
			this.section.removeRightPadding();

			Resources resources = this.row.getResources();

			downColor = resources.getColorStateList(R.color.font_group_d_market_down);
			neutralColor = resources.getColorStateList(R.color.font_group_g_black_text);
			upColor = resources.getColorStateList(R.color.font_group_e_market_up);

			/*
			 * Animations
			 */
			fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
			// Both fades wait 1000 ms and last 1500 ms, so a price change finishes fading 2.5 s
			// after run() starts it.
			fadeInAnimation.setStartOffset(1000);
			fadeInAnimation.setDuration(1500);

			fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
			fadeOutAnimation.setStartOffset(1000);
			fadeOutAnimation.setDuration(1500);

			symbolView = (TextView) row.findViewById(R.id.customer_watchlist_detail_symbol);
			descView = (TextView) row.findViewById(R.id.customer_watchlist_detail_desc);
			changeView = (TextView) row.findViewById(R.id.customer_watchlist_detail_change);
			priceView = (TextView) row.findViewById(R.id.customer_watchlist_detail_price);
			// The main price keeps the neutral color; only the overlaid animated price takes the
			// up or down color.
			priceView.setTextColor(neutralColor);
			
			priceAnimView = (TextView) row.findViewById(R.id.customer_watchlist_detail_price_animation);
		}

		public View getRootView() {
			return row;
		}

		/**
		 * Binds the instrument to the row, and resets the state of the
		 * indicator.
		 * 
		 * @param quote
		 *            instrument to bind to the holder.
		 */
		public void bind(SymbolQuote quote, int position, Watchlist2 positions, boolean registerContextMenu,
				StreamingQuoteCache.QuoteAccessor quoteSource) {
			this.instrument = quote;
			this.position = position;
			/*
			 * Register for the context menu only when asked to, which is for
			 * the account watchlist but not the position watchlist.
			 */
			if (registerContextMenu) {
				activity.registerForContextMenu(row);
			}
			// Update our UI
			updateViews();
		}

		/**
		 * Retrieves the currently bound instrument
		 * 
		 * @return The instrument or null of nothing was set.
		 */
		public SymbolQuote getInstrument() {
			return instrument;
		}

		/**
		 * Retrieves the position of the row relative to an adapter
		 * 
		 * @return
		 */
		public int getPosition() {
			return position;
		}

		/**
		 * Updates the views from the cached quote of the bound instrument.
		 */
		public void updateViews() {
			BigDecimal dayChange;
			BigDecimal dayChangePercent;
			SymbolQuote instValue;
			String details = EMPTY_VALUE;
			String priceString = EMPTY_VALUE;

			// Things can return null, ensure the value is handled
			final QuotePriceTracker tracker = quoteSource.getCache(instrument.getSymbol());
			// Bail early if no cache.
			if (tracker == null)
				return;

			// Update our tracked instrument
			instrument = tracker.getPrevious();
			updatedInstrument = tracker.getCurrent();
			changeDirection = tracker.comparePrices();

			String description = instrument.getDescription();
			// An empty description marks the symbol as invalid: the row is not clickable, its
			// section is disabled, and "--" fills the price and change.
			boolean isValidInst = !TextUtils.isEmpty(description);
			// The animation runs only when streaming is enabled, the price changed, and the symbol
			// is valid.
			boolean doAnimation = quoteSource.isEnabled() && changeDirection != 0 && isValidInst;

			row.setClickable(isValidInst);

			if (isValidInst) {
				details = FormatUtils.nullToEmpty(description);

				// Use the previous value here if doAnimation is set; run() shows the update
				if (doAnimation) {
					// The previous price is drawn first; run() then writes the current one and
					// starts the fade.
					instValue = instrument;
				} else {
					instValue = updatedInstrument;
				}
				priceString = FormatUtils.formatMoneyNaPlaceholder(instValue.getLastPrice(), false);
				dayChange = instValue.getDayChg();
				dayChangePercent = instValue.getDayChgPct();

				if (dayChange != null && dayChangePercent != null) {
					// new BigDecimal(double) keeps the binary value exactly, so a percent of 0.1
					// arrives as 0.1000000000000000055511151231257827021181583404541015625.
					BigDecimal snapshotValue = new BigDecimal(dayChangePercent.doubleValue());
					TextFormatter.setRatioText(changeView, dayChange, snapshotValue);
				} else {
					changeView.setText(EMPTY_VALUE);
				}
				section.setEnabled(true);
			} else {
				details = FormatUtils.nullToEmpty(activity.getString(R.string.watchlists_invalid_symbol));
				instValue = instrument;
				priceString = EMPTY_VALUE;
				// Neutral color for invalid instruments.
				TextFormatter.setColorByDecimal(changeView, BigDecimal.ZERO);
				changeView.setText(EMPTY_VALUE);
				section.setEnabled(false);
			}

			symbolView.setText(instValue.getSymbol());

			descView.setText(details);
			priceView.setText(priceString);
			priceAnimView.setText(priceString);

			if (doAnimation) {
				run();
			} else {
				// Clearing stops a fade still running from an earlier bind of this recycled row.
				priceView.clearAnimation();
				priceAnimView.clearAnimation();

				/*
				 * Post the cache update so the animations are cleared first.
				 */
				priceView.post(new QuoteRefreshTask(this, tracker, instValue));

				// The holder moves to the current quote at once, while the tracker's previous
				// quote changes only when the posted task runs.
				instrument = updatedInstrument;
			}
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent(activity, QuoteDetailsActivity.class);
			// This uses the holder's current instrument, which updateViews may have replaced with
			// the tracker's quote.
			intent.putExtra("INTENTKEY_SYMBOL", instrument.getSymbol());
			activity.startActivity(intent);
		}

		/**
		 * Shows the updated quote and performs the animation
		 */
		@Override
		public void run() {
			ColorStateList stateList = null;
			SymbolQuote quote = updatedInstrument;

			BigDecimal dayChange = quote.getDayChg();
			BigDecimal dayChangePercent = quote.getDayChgPct();
			String priceString = FormatUtils.formatMoneyNaPlaceholder(quote.getLastPrice(), false);

			if (dayChange != null && dayChangePercent != null) {
				BigDecimal snapshotValue = new BigDecimal(dayChangePercent.doubleValue());
				TextFormatter.setRatioText(changeView, dayChange, snapshotValue);
			} else {
				// Missing change values show the not-available text here, while updateViews shows
				// "--" for the same case.
				changeView.setText(FormatUtils.notAvailableText());
			}

			// Commit the price fields
			priceView.setText(priceString);
			priceAnimView.setText(priceString);

			// -1 and 1 pick the down and up colors; 0 or any other value leaves stateList null and
			// skips the fade.
			switch (changeDirection) {
			case -1:
				stateList = downColor;
				break;
			case 0:
				stateList = null;
				break;
			case 1:
				stateList = upColor;
				break;
			}
			if (stateList != null) {
				priceAnimView.setTextColor(stateList);
				// Visibility is set after the animations start, so when the fade completes the
				// overlay is hidden and the main price is visible.
				priceAnimView.startAnimation(fadeOutAnimation);
				priceAnimView.setVisibility(View.INVISIBLE);
				
				priceView.startAnimation(fadeInAnimation);
				priceView.setVisibility(View.VISIBLE);
			}
			// The tracker is looked up again by symbol; if it is gone, the previous quote is not
			// advanced.
			QuotePriceTracker cache = quoteSource.getCache(quote.getSymbol());

			/*
			 * Switch the previous to the current after the fade has occurred.
			 */
			if (cache != null) {
				priceView.post(new QuoteRefreshAndSyncTask(this, cache, quote));
			}
		}

		@Override
		public View makeView() {
			// Builds the right-aligned price view that a ViewSwitcher asks for, in the watchlist
			// price style.
			TextView tv = new TextView(activity);
			tv.setTextAppearance(activity, R.style.watchlist_details_item_price);
			tv.setGravity(Gravity.RIGHT);
			return tv;
		}
		
	}

	
}
