/*
 * Shows one option contract, call or put, from an options chain passed in the intent, with buttons
 * to step through the chain's strikes and to jump to the nearest earlier or later expiration.
 * selectedOption is set from the intent or onQuoteLoaded; applyExpirationDate finds the pair whose
 * call strike matches the current symbol, and refreshStrikeDetails fills header, details table,
 * date buttons and underlying quote from that pair. Strike buttons only move strikeIndex within
 * the loaded chain; date buttons rewrite the symbol's date part and call loadSymbol. Symbols are
 * read as four space-separated parts whose second is a month/day/year date and third the strike.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.marketData.widget.QuoteSummary;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.fund.response.OptionContract2;
import com.fenratia.mobile.fund.response.OptionPair;
import com.fenratia.mobile.fund.response.OptionsChainResponse;
import com.fenratia.mobile.fund.response.PairList;
import com.fenratia.mobile.fund.response.SymbolLookup;
import com.fenratia.mobile.quote.model.MutableQuote;
import com.fenratia.mobile.quote.model.Quote2;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;

import java.math.BigDecimal;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.FastDateFormat;

public class StockOrETFOptionsSummaryTabActivity extends QuoteTabActivity {
	/**
	 * Eastern-time formatter for the labels beside the previous and next expiration buttons.
	 */
	private static final FastDateFormat DATE_FORMAT = FastDateFormat.getInstance("MMM d, yyyy", TimeZone.getTimeZone("US/Eastern"));

	/**
	 * True when the current symbol ends in 'p' or 'P'; every lookup then takes the put side of a
	 * pair instead of the call side.
	 */
	private boolean usePut = false;

	@FieldLabel(key = "INTENTKEY_RETIREMENT_MODE", optional = true)
	private boolean retirementMode = false;
    ImageView prevStrikePriceView;
    ImageView nextStrikePriceView;

	private QuoteSummary quoteSummary;
	private ClickableSection quoteDetailsSection;

	/**
	 * Chain response on screen; each refresh reads its pairs, expiration dates and underlying
	 * quote, so it must be set before applyExpirationDate runs.
	 */
	private OptionsChainResponse selectedOption;
	/**
	 * Index into selectedOption's pair array of the pair on screen; reset by applyExpirationDate
	 * and moved only by the strike buttons.
	 */
	private int strikeIndex = 0;
	/**
	 * Option count from the response, bounding strike navigation so the last reachable index is
	 * strikeCount - 1.
	 */
	private int strikeCount = 0;
	private boolean isEtf = false;

	private RelativeLayout prevStrikeDateLayout;
	private RelativeLayout nextStrikeDateLayout;
	private int[] disclosureIds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.loginRequired = true;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_quote_details_layout);
		bindViews();
        // Disclosure ids depend on whether the presenter reports a logged-in session.
        if(((ActivityView)getActionBarHelper()).getPresenter().isLoggedIn((ActivityView)getActionBarHelper()))
        {
            disclosureIds = getResources().getIntArray(R.array.disclosures_ids_optionsSummary_postlogin);
        }
        else
        {
            disclosureIds = getResources().getIntArray(R.array.disclosures_ids_optionsSummary_prelogin);
        }

		// hide the tab control
		this.getTabControl().setVisibility(View.GONE);

		// With attachToRoot true, inflate returns the content frame itself, so the lookups below
		// search the frame that now also holds the options layout.
		View layout = this.getLayoutInflater().inflate(R.layout.activity_stock_options_quote_details_layout, this.getContentFrame(), true);

        prevStrikePriceView = (ImageView) layout.findViewById(R.id.prevStrikePriceButton);
        nextStrikePriceView = (ImageView) layout.findViewById(R.id.nextStrikePriceButton);
		prevStrikeDateLayout = (RelativeLayout) layout.findViewById(R.id.prevStrikeDateLayout);
		nextStrikeDateLayout = (RelativeLayout) layout.findViewById(R.id.nextStrikeDateLayout);
		quoteSummary = (QuoteSummary) layout.findViewById(R.id.underlyingQuoteDetailsSection);
		quoteDetailsSection = (ClickableSection) layout.findViewById(R.id.quoteDetailsClickableSection);

		Intent startingIntent = this.getIntent();
		this.isEtf = startingIntent.getBooleanExtra("INTENTKEY_ISETF", false);
		// Optional timestamp, null when the extra is absent; applyExpirationDate uses it for the
		// last-updated value.
		Date onBehalfDate = startingIntent.hasExtra("INTENTKEY_DATE") ? (Date) startingIntent.getSerializableExtra("INTENTKEY_DATE") : null;

		// applyExpirationDate dereferences this right away, so the intent must carry the options
		// object.
		this.selectedOption = (OptionsChainResponse) startingIntent.getSerializableExtra("INTENTKEY_OPTIONSOBJ");

        this.hideLoading();
        this.applyExpirationDate(onBehalfDate);

        showDisclosures();
	}

	@Override
	public CharSequence getActionBarTitle() {
		return getResources().getString(R.string.marketData_options_detail_title);
	}

	private void loadOptionsSummary(String symbol, String year, String month, String day) {
		this.showLoading();
		new OptionsSummaryCallback(this, ServiceRequest.newRequestId(), symbol, year, month, day);
	}

	@Override
	public void onQuoteLoaded(InstrumentResponse row) {
		super.onQuoteLoaded(row);
		if (row != null) {
			SymbolLookup symbolLookUp = row.getSymbolLookup();
			Date date = row.getRequestTimestamp();
			// A valid option symbol means the response already carries the chain, so the ETF or
			// stock chain is taken by isEtf and redisplayed with the response's request time;
			// otherwise handleExpiration builds a summary request from the input text.
			if (symbolLookUp.isValid() && symbolLookUp.isOptionSymbol()) {
				if (this.isEtf) {
					this.selectedOption = row.getEtfsOptions();
				}
				else {
					this.selectedOption = row.getStocksOptions();
				}
				applyExpirationDate(date);
			}
			else{
				handleExpiration(symbolLookUp);
			}
		}
	}

	private void handleExpiration(SymbolLookup symbolLookUp) {
		String symbolIn = symbolLookUp.getSymbolIn();
		// Needs four space-separated parts with the second splitting on '/' into three; those
		// month, day, year pieces are passed on in year, month, day order. Any other shape sends
		// no request.
		String[] symbolArr = symbolIn.split(" ");
		if (symbolArr != null && symbolArr.length == 4) {

			String symbol = symbolArr[0];
			String optDate = symbolArr[1];
			String[] optDateArr = optDate.split("/");

			if (optDateArr != null && optDateArr.length == 3) {
				this.showLoading();
				this.loadOptionsSummary(symbol, optDateArr[2], optDateArr[0], optDateArr[1]);
			}
		}
	}

	public void onOptionSelected(OptionsChainResponse option) {
		if (option != null) {
			// An error text in the chain is shown with code -1; without one, the contract at the
			// next strike above the current one is loaded.
			String errorMsg = option.getOptionsChain().getError();

			if (TextUtils.isEmpty(errorMsg)) {
				// This local shadows the field, so the field is untouched and the new contract
				// arrives through loadSymbol instead.
				int strikeIndex = findStrikeIndex(option.getOptionsChain(), this.getSymbol());
				if (strikeIndex != -1) {
					String midSymbol = this.formatStrikeSymbol(option.getOptionsChain(), strikeIndex);
					loadSymbol(midSymbol);
				}
			}
			else {
				Error error = new Error(-1, errorMsg);
				showError2(error);
			}
		}
	}

	public void showError2(Error error) {
		showError(error);
	}

	private int findStrikeIndex(PairList optionsChain, String midSymbol) {
		double midStrikePrice = parseStrikePrice(midSymbol);
		// Picks the first pair whose call strike is strictly above the symbol's strike, else the
		// last pair. With strikes 10, 15, 20: strike 15 gives index 2, strike 25 gives 2 via the
		// fallback. With no pairs the fallback is 0 - 1 = -1, which onOptionSelected treats as no
		// match.
		int strikeIndex = -1;
		for (int i = 0; i < optionsChain.getPairs().length; ++i) {
			if (optionsChain.getPairs()[i].getCallStrikePrice().doubleValue() > midStrikePrice) {
				strikeIndex = i;
				break;
			}
		}

		if (strikeIndex == -1) {
			strikeIndex = optionsChain.getPairs().length - 1;
		}

		return strikeIndex;
	}

	private double parseStrikePrice(String symbol) {
		String[] symbolArr = symbol.split(" ");
		if (symbolArr != null && symbolArr.length == 4) {
			return NumberUtils.toDouble(symbolArr[2]);
		}

		return 0;
	}

	private String formatStrikeSymbol(PairList optionsChain, int strikeIndex) {
		OptionPair optionPair = optionsChain.getPairs()[strikeIndex];

		// The strike string comes from the same side, put or call, that the screen is showing.
		return usePut ? this.replaceStrikePrice(getSymbol(), optionPair.getPut().getStrikePrice()) : this.replaceStrikePrice(getSymbol(), optionPair.getCall().getStrikePrice());
	}

	private void applyExpirationDate(Date quoteDate) {
		this.setLastUpdated(DateHelper.toEasternCalendar(quoteDate));

		// Reset first so that when no call strike equals the symbol's strike the first pair is
		// shown.
		strikeIndex = 0;
		this.setSymbol(this.selectedOption.getOptionQuote().getSymbol());
		usePut = this.getSymbol().toLowerCase().endsWith("p");
		strikeCount = this.selectedOption.getOptionCount();
		String[] symbolArr = this.getSymbol().split(" ");
		// The third part holds the strike; BigDecimal keeps the comparison below free of rounding.
		BigDecimal strikePx = NumberUtils.createBigDecimal(symbolArr != null && symbolArr.length == 4 ? symbolArr[2] : "");

		if (this.selectedOption.getOptionsChain() != null) {
			OptionPair[] optionsChain = this.selectedOption.getOptionsChain().getPairs();

			for (int i = 0; i < strikeCount; ++i) {
				// compareTo rather than equals, so strikes that differ only in scale, such as 50
				// and 50.00, still match.
				if (strikePx.compareTo(optionsChain[i].getCallStrikePrice()) == 0) {
					strikeIndex = i;
					break;
				}
			}
		}

		this.refreshStrikeDetails();
		this.updateStrikeButtons();
	}

	private void refreshStrikeDetails() {
		// With no chain or an empty pair array only the underlying quote section is rebound.
		if (this.selectedOption.getOptionsChain() != null) {
			OptionPair[] optionsChain = this.selectedOption.getOptionsChain().getPairs();
			if (optionsChain.length > 0) {
				OptionPair optionPair = optionsChain[strikeIndex];
				populateQuoteDetails(optionPair);
				populateDetailsTable(optionPair);

				if (usePut) {
					// Date navigation starts from the expiration of whichever side is displayed.
					updateStrikeDateButtons(optionPair.getPut().getExpirationDate(), this.selectedOption.getExpirationDates().getDates());
				}
				else {
					updateStrikeDateButtons(optionPair.getCall().getExpirationDate(), this.selectedOption.getExpirationDates().getDates());
				}
			}
		}
		bindQuoteSection(this.selectedOption.getUnderlyingQuote());
	}

	private String replaceExpirationDate(String symbol, Date expirationDate) {
		String option = "";
		// MM/dd/yyyy in Eastern time, the same month/day/year layout handleExpiration splits
		// apart.
		FastDateFormat dateFormat = FastDateFormat.getInstance("MM/dd/yyyy", TimeZone.getTimeZone("US/Eastern"));
		String[] symbolArr = symbol.split(" ");
		if (symbolArr != null && symbolArr.length == 4) {
			// Returns an empty string unless the symbol has four parts; otherwise the second
			// part's text is swapped for the new date.
			option = symbol.replace(symbolArr[1], dateFormat.format(expirationDate));
		}

		return option;
	}

	/**
	 * Like replaceExpirationDate, but for the third part, the strike. Only that part is changed.
	 */
	private String replaceStrikePrice(String symbol, String strikePrice) {
		// Parts are rejoined with single spaces, so "ABC X 10 C" with strike "12.5" becomes "ABC X
		// 12.5 C"; anything not four parts yields an empty string.
		String option = "";
		String[] symbolArr = symbol.split(" ");
		if (symbolArr != null && symbolArr.length == 4) {
			symbolArr[2] = strikePrice;
			option = TextUtils.join(" ", symbolArr);
		}

		return option;
	}

	private void populateQuoteDetails(OptionPair optionPair) {
		OptionContract2 opt = usePut ? optionPair.getPut() : optionPair.getCall();
		MutableQuote quote = new MutableQuote();
		quote.setSymbol(opt.getName());
		Date currDate = new Date();
		// Zero days selects the fixed "today" text; any other count goes through the plural
		// resource with the count as argument.
		int daysToExpire = DateHelper.daysBetween(currDate, opt.getExpirationDate());
		quote.setExpiration(daysToExpire == 0 ? getString(R.string.quote_expiresIn_today) : getResources().getQuantityString(R.plurals.quote_expiresIn, daysToExpire, Integer.valueOf(daysToExpire)));

		quote.setLastPrice(opt.getLast());
		quote.setChange(opt.getChange());
		quote.setChangePercent(opt.getChangePercent());
		quote.setBid(opt.getBid());
		quote.setBidSize(opt.getBidSize());
		quote.setAsk(opt.getAsk());
		quote.setAskSize(opt.getAskSize());
		quote.setAsOfDate(opt.getAsOfDate());

		// Get current strike-month symbol rather than underlying symbol
		this.setSymbol(opt.getName());
		this.getSummaryView().bindQuote(quote, 4);
		this.getSummaryView().setSymbolDetail(this.selectedOption.getUnderlyingQuote().getName());
	}

	private void populateDetailsTable(OptionPair optionPair) {
		TableLayout tableLayout = (TableLayout) findViewById(R.id.stockOptionsQuoteDetailsTable);
		// Clearing first keeps repeated strike changes from stacking rows; each pass adds six
		// rows, each followed by a separator.
		tableLayout.removeAllViews();

		OptionContract2 opt = usePut ? optionPair.getPut() : optionPair.getCall();

		addDetailsRow(tableLayout, getString(R.string.quote_volume), opt.getVolume(), getString(R.string.quote_open_interest), opt.getOpenInterest());
		addDetailsRow(tableLayout, getString(R.string.quote_open), opt.getOpen(), getString(R.string.quote_theoritical_value), opt.getTheoreticalValue());
		addDetailsRow(tableLayout, getString(R.string.quote_high), opt.getHigh(), getString(R.string.quote_delta), opt.getDelta());
		addDetailsRow(tableLayout, getString(R.string.quote_low), opt.getLow(), getString(R.string.quote_gamma), opt.getGamma());
		addDetailsRow(tableLayout, getString(R.string.quote_52_wk_high), opt.getHigh52Week(), getString(R.string.quote_theta), opt.getTheta());
		addDetailsRow(tableLayout, getString(R.string.quote_52_wk_low), opt.getLow52Week(), getString(R.string.quote_vega), opt.getVega());
	}

	private void addDetailsRow(TableLayout tableLayout, String labelOne, String valueOne, String labelTwo, String valueTwo) {
		// The row is inflated without a parent and attached by addView below; the separator is
		// inflated against the table with attachToRoot false so addView attaches it exactly once.
		TableRow row = (TableRow) this.getLayoutInflater().inflate(R.layout.widget_quote_table_details_row_template, null);

		((TextView) row.findViewById(R.id.quote_details_table_item1_label)).setText(labelOne);
		((TextView) row.findViewById(R.id.quote_details_table_item1_value)).setText(valueOne);

		((TextView) row.findViewById(R.id.quote_details_table_item2_label)).setText(labelTwo);
		((TextView) row.findViewById(R.id.quote_details_table_item2_value)).setText(valueTwo);

		tableLayout.addView(row);
		tableLayout.addView(this.getLayoutInflater().inflate(R.layout.widget_common_itemseparator, tableLayout, false));
	}

	private void updateStrikeDateButtons(Date expirationDate, Date[] expirationDates) {
		boolean previousExists = false;
		boolean nextExists = false;
		// Starting from the earliest possible Date lets any listed date beat it; the loop keeps
		// the latest date before the current expiration and the earliest after it. With dates A <
		// B < C and current B, previous is A and next is C; a date equal to the current one is
		// neither.
		Date previousExpirationDate = new Date(Long.MIN_VALUE);
		Date nextExpirationDate = null;
		for (int i = 0; i < expirationDates.length; ++i) {
			Date current = expirationDates[i];
			if (current.after(previousExpirationDate) && current.before(expirationDate)) {
				previousExists = true;
				previousExpirationDate = current;
			}

			if (current.after(expirationDate) && (nextExpirationDate == null || current.before(nextExpirationDate))) {
				nextExists = true;
				nextExpirationDate = current;
			}
		}

		TextView previousExpirationDateTextView = (TextView) this.findViewById(R.id.txtPrevStrikeDate);
		if (previousExists) {
			ImageView prevButton = (ImageView) findViewById(R.id.imgBtnPrevStrikeDate);
			// The Date is stored as the button's tag so a click handler given that view can read
			// it back.
			prevButton.setTag(previousExpirationDate);
			previousExpirationDateTextView.setText(DATE_FORMAT.format(previousExpirationDate));
			prevStrikeDateLayout.setVisibility(View.VISIBLE);
		}
		else {
			prevStrikeDateLayout.setVisibility(View.GONE);
		}

		TextView nextExpirationDateTextView = (TextView) this.findViewById(R.id.txtNextStrikeDate);
		if (nextExists) {
			ImageView nextButton = (ImageView) findViewById(R.id.imgBtnNextStrikeDate);
			nextButton.setTag(nextExpirationDate);
			nextExpirationDateTextView.setText(DATE_FORMAT.format(nextExpirationDate));
			nextStrikeDateLayout.setVisibility(View.VISIBLE);
		}
		else {
			nextStrikeDateLayout.setVisibility(View.GONE);
		}
	}

	public void onPreviousStrikeClick(View v) {
		int original = strikeIndex;
		// Clamped at 0; details refresh only when the index moved, while button states are always
		// re-evaluated.
		strikeIndex = Math.max(strikeIndex - 1, 0);
		if (original != strikeIndex) {
			this.refreshStrikeDetails();
		}
        updateStrikeButtons();
	}

    private void updateStrikeButtons() {
        // With strikeCount 5, index 0 enables only next and index 4 only previous; with
        // strikeCount 1 both stay disabled.
        boolean prevEnabled = strikeIndex <= strikeCount - 1 && strikeIndex > 0;
        boolean nextEnabled = strikeIndex < strikeCount - 1 && strikeIndex >= 0;
        prevStrikePriceView.setEnabled(prevEnabled);
        nextStrikePriceView.setEnabled(nextEnabled);
    }

    public void onNextStrikeClick(View v) {
		int original = strikeIndex;
		// Clamped at the last index, strikeCount - 1.
		strikeIndex = Math.min(strikeIndex + 1, strikeCount - 1);
		if (original != strikeIndex) {
			this.refreshStrikeDetails();
		}
        updateStrikeButtons();
	}

	public void onPreviousStrikeDateClick(View v) {
		Date date = (Date) v.getTag();
		// The date part of the current contract symbol is replaced, stored as the symbol, then
		// loaded.
		String symbol = this.replaceExpirationDate(this.getSymbol(), date);
		this.setSymbol(symbol);

		this.loadSymbol(symbol);
	}

	public void onNextStrikeDateClick(View v) {
		Date date = (Date) v.getTag();
		String symbol = this.replaceExpirationDate(this.getSymbol(), date);
		this.setSymbol(symbol);
		this.loadSymbol(symbol);
	}

	private void bindQuoteSection(Quote2 row) {
		// The underlying quote is kept as the section's tag and also bound to the summary widget.
		quoteDetailsSection.setTag(row);
		quoteSummary.bindQuote(row, 5);
		com.appdynamics.eumagent.runtime.r.a(quoteDetailsSection, new SymbolClickListener(this));
	}

    private void showDisclosures() {
        LinearLayout disclosureView = (LinearLayout) findViewById(R.id.optionsSummaryMainContentChild);

        // The disclosure panel is appended to the options content using the ids chosen in
        // onCreate.
        Disclosures disclosure = new Disclosures(this, disclosureIds, "Options Summary", 3);
        disclosure.showOffPageLink();
        disclosureView.addView(disclosure);
    }
}
