/*
 * Shows a net quote's bid and ask side by side, can highlight the marketable side, and offers a
 * hint dialog. Callers pass a NetQuote to setData and then call setUpNQLayout. That call resets
 * every style to its default, sizes the prices by their whole-number digits, loads the dialog
 * message and, in hint mode, marks one side as marketable. Click listeners go on the price rows,
 * info icon and clickable section once, at construction. The package-private notify methods
 * forward to whichever listener was registered and do nothing when none was, while showDialog
 * opens the hint built so far.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.trade.multileg.domain.NetQuote;

public class NetQuoteWidget extends LinearLayout {

	/**
	 * Set by setData and read without a null check by setUpNQLayout and both show*Marketable
	 * methods, so setData must be called first.
	 */
	private NetQuote netQuote;

	private TextView netQuoteLabel;
	private ImageView infoIcon;
	private LinearLayout bidTextLayout;
	private TextView bidMarketableTypeText;
	private TextView bidText;
	private LinearLayout askTextLayout;
	private TextView askMarketableTypeText;
	private TextView askText;
	private TextView hintText;
	private ClickableSection clickableSection;

	private QuoteDescriptionListener quoteDescriptionListener;
	private MarketableClickedListener marketableClickedListener;

	/**
	 * Holds the dialog from the latest showDialog call and is replaced on every call.
	 */
	AlertDialog dialog;
	/**
	 * Built once in initViews and reused: setUpNQLayout swaps its message, and showDialog creates
	 * each dialog from it.
	 */
	private AlertDialog.Builder dialogBuilder;

	// resource id 0 clears the background
	private final int defaultMode = 0;

	private final int marketableBackground = R.drawable.netquote_marketable_background_selector;

	/**
	 * getDimension returns pixels, which is why the sizes are applied with COMPLEX_UNIT_PX. These
	 * initializers run after the LinearLayout constructor returns, so getResources already has a
	 * context.
	 */
	private final float mediumTextSize = getResources().getDimension(R.dimen.common_text_mediumBody);
	private final float smallTextSize = getResources().getDimension(R.dimen.common_text_smallBody);
	private final int schwabBlackColor = getResources().getColor(R.color.common_text_schwabblack);
	private final int marketableBlueColor = getResources().getColor(R.color.common_text_marketable_blue);

	public NetQuoteWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public NetQuoteWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		// Attaches the inflated children to this layout, so the findViewById lookups below search
		// inside it.
		LayoutInflater.from(getContext()).inflate(R.layout.widget_net_quote_layout, this, true);

		netQuoteLabel = (TextView) findViewById(R.id.lblNetQuote);
		infoIcon = (ImageView) findViewById(R.id.iconInfo);
		bidTextLayout = (LinearLayout) findViewById(R.id.layoutBidText);
		bidMarketableTypeText = (TextView) findViewById(R.id.txtBidMarketableType);
		bidText = (TextView) findViewById(R.id.txtBid);
		askTextLayout = (LinearLayout) findViewById(R.id.layoutAskText);
		askMarketableTypeText = (TextView) findViewById(R.id.txtAskMarketableType);
		askText = (TextView) findViewById(R.id.txtAsk);

		// Non-cancelable, so the hint dialog closes only through its OK button.
		dialogBuilder = new AlertDialog.Builder(getContext());
		dialogBuilder
				.setTitle(
						getResources().getString(R.string.trade_orderEntry_netquote_infomessage_title))
				.setCancelable(false)
				.setPositiveButton(
						R.string.btn_ok,
						new NetQuoteDismissListener(this));

		bidTextLayout.setOnClickListener(new NetQuoteRefreshListener(this));
		// setClickable(false) must follow setOnClickListener, because setting a listener makes a
		// view clickable; only showBidMarketable or showAskMarketable turns a row back on.
		bidTextLayout.setClickable(false);

		askTextLayout.setOnClickListener(new NetQuoteRetryListener(this));
		askTextLayout.setClickable(false);

		infoIcon.setOnClickListener(new NetQuoteSecondaryListener(this));

		clickableSection = (ClickableSection) findViewById(R.id.common_clickableSection);
		clickableSection.setOnClickListener(new NetQuoteTertiaryListener(this));
		clickableSection.setClickable(false);
		clickableSection.setCaretModeEnabled(false);
	}

	/**
	 * set data to the net quote widget
	 * @param netQuote
	 */
	public void setData(NetQuote netQuote) {
		// Only stores the quote; nothing is redrawn until setUpNQLayout runs.
		this.netQuote = netQuote;
	}

	/**
	 * format the net quote layout depending on the mode
	 * @param hintModeFlag
	 */
	public void setUpNQLayout(boolean hintModeFlag) {
		// Must run before setBidAskText. It drops both prices to the small size, which
		// setBidAskText may then raise to medium, and it clears any highlight left by an earlier
		// call.
		applyTextSizes();

		setBidAskText(netQuote.getBid(), netQuote.getAsk());
		// In hint mode the dialog gets getHint, otherwise getReviewHint; a null hint throws inside
		// formatHint.
		dialogBuilder.setMessage(hintModeFlag ? formatHint(netQuote.getHint()) : formatHint(netQuote.getReviewHint()));

		if(hintModeFlag){
			// Bid wins when both sides report marketable, so at most one side is highlighted;
			// outside hint mode neither is.
			if(netQuote.isBidMarketable()){
				showBidMarketable();
			}else if(netQuote.isAskMarketable()){
				showAskMarketable();
			}
		}


	}

	/**
	 * apply text sizes to your elements
	 */
	private void applyTextSizes(){
		resetBackgrounds();
		bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
		askText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
	}

	/**
	 * reset all backgrounds, colors, visibility of views
	 */
	private void resetBackgrounds(){

		// Undoes everything the show*Marketable methods change, so redrawing with another quote
		// leaves no stale highlight.
		bidTextLayout.setBackgroundResource(defaultMode);
		askTextLayout.setBackgroundResource(defaultMode);

		bidTextLayout.setClickable(false);
		askTextLayout.setClickable(false);

		bidText.setTextColor(schwabBlackColor);
		askText.setTextColor(schwabBlackColor);

		bidMarketableTypeText.setVisibility(View.GONE);
		askMarketableTypeText.setVisibility(View.GONE);

	}

	/**
	 * Set bid and ask text
	 * @param bid
	 * @param ask
	 */
	private void setBidAskText(String bid, String ask){
		bidText.setText(bid);
		askText.setText(ask);

		// Both prices must contain a period, since indexOf returns -1 otherwise and substring
		// throws. Bid 12.50 with ask 98.10 gives 12 and 98, both two long, so both go medium;
		// 123.45 with 12.00 gives lengths 3 and 2, so both stay small.
		String bidTillPeriod = bid.substring(0, bid.indexOf('.'));
		String askTillPeriod = ask.substring(0, ask.indexOf('.'));

		if(bidTillPeriod.length() == askTillPeriod.length() && bidTillPeriod.length() <= 2){
			bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
			askText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mediumTextSize);
		}

	}

	/**
	 * Update bid for marketability
	 */
	private void showBidMarketable(){
		// Makes the row clickable so its listener can fire, and shows the marketable type label in
		// the colour picked by marketableColor.
		bidTextLayout.setBackgroundResource(marketableBackground);
		bidTextLayout.setClickable(true);
		bidText.setTextColor(marketableBlueColor);
		bidMarketableTypeText.setVisibility(View.VISIBLE);
		bidMarketableTypeText.setText(netQuote.getMarketableType());
		bidMarketableTypeText.setTextColor(marketableColor(netQuote.getMarketableTypeColor()));
	}

	/**
	 * update ask for marketability
	 */
	private void showAskMarketable(){
		askTextLayout.setBackgroundResource(marketableBackground);
		askTextLayout.setClickable(true);
		askText.setTextColor(marketableBlueColor);
		askMarketableTypeText.setVisibility(View.VISIBLE);
		askMarketableTypeText.setText(netQuote.getMarketableType());
		askMarketableTypeText.setTextColor(marketableColor(netQuote.getMarketableTypeColor()));
	}

	/**
	 * Assign color to your marketable type text
	 * @param colorVal
	 * @return
	 */
	private int marketableColor(int colorVal){
		// Maps -1 to red, 1 to green, and 0 or any other value to black.
		switch(colorVal){
		case -1:{
			return getResources().getColor(R.color.common_schwabRed);
		}
		case 0:{
			return getResources().getColor(R.color.common_schwabBlack);
		}
		case 1: {
			return getResources().getColor(R.color.common_schwabBullGreen);
		}
		default:{
			return getResources().getColor(R.color.common_schwabBlack);
		}
		}
	}

	/**
	 * Listener for marketable clicked
	 * @param listener
	 */
	public void setOnNQMarketableClickedListener(MarketableClickedListener listener) {
		marketableClickedListener = listener;
	}

	/**
	 *  NQ marketable clicked interface.
	 */
	public interface MarketableClickedListener {
		/**
		 * Marketable clicked.
		 */
		void onMarketableClicked();
	}

	/**
	 *  Notify the marketable listener
	 */
	final void notifyMarketableClicked() {
		// With no listener registered the click does nothing.
		if (marketableClickedListener != null) {
			marketableClickedListener.onMarketableClicked();
		}
	}

	/**
	 * Listener for net quote description clicked
	 * @param listener
	 */
	public void setOnQuoteDescriptionWidgetListener(QuoteDescriptionListener listener) {
		quoteDescriptionListener = listener;
	}

	/**
	 *  Quote description widget interface.
	 */
	public interface QuoteDescriptionListener {
		/**
		 * Quote description clicked.
		 */
		void onQuoteDescriptionClicked(NetQuoteWidget source);
	}

	/**
	 *  Notify the quote description listener listener.
	 */
	final void notifyDescriptionClicked() {
		if (quoteDescriptionListener != null) {
			quoteDescriptionListener.onQuoteDescriptionClicked(this);
		}
	}

	/**
	 * Shows hint dialog box
	 */
	final void showDialog(){
		// A new dialog is created on each call, so it carries the message setUpNQLayout set last.
		dialog = dialogBuilder.create();

		ViewUtils.setTransparentBackground(dialog);
		dialog.show();
	}

	/**
	 * format hint strings having &quot; and <br> strings
	 * @param hintText
	 * @return
	 */
	private String formatHint(String hintText){
		// Neither pattern holds a regex metacharacter, so replaceAll matches them literally. For
		// example, Buy &quot;X&quot;<br>now becomes Buy "X", a line separator, then now.
		return hintText.replaceAll("&quot;", "\"").replaceAll("<br>", System.getProperty("line.separator"));
	}
}
