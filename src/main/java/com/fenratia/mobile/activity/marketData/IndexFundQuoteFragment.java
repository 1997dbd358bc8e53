/*
 * Shows an index fund's quote summary, a price chart and, when present, market breadth and
 * most-active lists. onCreate reads the symbol, retirement flag and serialized fund response from
 * the fragment arguments, onViewInflated caches the child views, and onFirstCreate then builds the
 * disclosures and quote table from that response and switches the chart flipper to its loading
 * child. The flipper holds three children by index: 0 while loading, 1 for the chart, 2 when there
 * is no chart data or loading failed; showChart and onLoadError choose between them. Tapping the
 * chart or the flipper opens the full charts screen.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.widget.AdvancersDeclinersWidget;
import com.fenratia.mobile.activity.marketData.widget.SimpleQuoteListWidget;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.chart.QuoteDetailsSimpleChart;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.indicator.PriceIndicator;
import com.fenratia.mobile.indicator.StudyBuilder;
import com.fenratia.mobile.fund.response.IndexFundResponse;
import com.fenratia.mobile.fund.response.IndexQuote;
import com.fenratia.mobile.quote.model.MarketBreadth;
import com.fenratia.mobile.quote.model.RawQuote;
import com.fenratia.mobile.chart.model.request.SymbolChartParameters;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.widget.Disclosures;

import org.apache.commons.lang.ArrayUtils;

public class IndexFundQuoteFragment extends MarketDataBaseFragment {
	/**
	 * These values match the chart flipper child indices passed to setDisplayedChild.
	 */
	private static final int STATE_LOADING = 0;
	private static final int STATE_CHART = 1;
	private static final int STATE_EMPTY = 2;
	private LinearLayout summaryContent;
	private int[] disclosureIds;
	@FieldLabel(label = "INTENTKEY_INDEXFUNDSOBJ")
	private IndexFundResponse indexFund;
	@FieldLabel(label = "INTENTKEY_SYMBOL")
	String symbol;
	@FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
	boolean retirementMode;
	SymbolChartParameters quoteRequest;
	private QuoteDetailsSimpleChart chart;
	private ViewFlipper chartFlipper;
	private LinearLayout marketIndexLayout;
	private SimpleQuoteListWidget mostActivesList;
	private TextView chartHelpText;
	/**
	 * Set once the help text fade has run, so showChartHelp animates it at most once per fragment
	 * instance.
	 */
	boolean chartHelpShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// populateQuoteTable dereferences indexFund, so the arguments must carry the serialized
		// response.
		if (getArguments() != null) {
			// Defaults to false when the key is absent; the flag is forwarded to the chart launch
			// and the most-actives list.
			this.retirementMode = this.getArguments().getBoolean(
					"INTENTKEY_RETIREMENT_MODE", false);

			this.symbol = this.getArguments().getString(
					"INTENTKEY_SYMBOL");
			this.quoteRequest = new SymbolChartParameters(this.symbol);
			this.indexFund = (IndexFundResponse) this
					.getArguments()
					.getSerializable(
							"INTENTKEY_INDEXFUNDSOBJ");

		}
	}

	@Override
	protected void onFirstCreate() {
		// Relies on the views cached by onViewInflated, since setupDisclosures touches the help
		// text, flipper and chart directly.
		this.setupDisclosures();
		this.startLoading();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return this.inflateContent(
				R.layout.activity_index_fund_quote_details_layout,
				inflater, container);
	}

	@Override
	protected void onViewInflated(View contentView) {
		this.summaryContent = (LinearLayout) contentView
				.findViewById(R.id.indexFundSummaryMainContent);
		this.marketIndexLayout = (LinearLayout) contentView
				.findViewById(R.id.marketIdxLayout);
		this.chartFlipper = (ViewFlipper) contentView
				.findViewById(R.id.chartImageFlipper);
		this.chart = (QuoteDetailsSimpleChart) contentView
				.findViewById(R.id.quoteDetailsChart);
		this.chartHelpText = (TextView) contentView
				.findViewById(R.id.txtChartHelpText);
		this.mostActivesList = (SimpleQuoteListWidget) contentView
				.findViewById(R.id.most_actives_container);
	}

	private void setupDisclosures() {
		this.chartHelpText.clearAnimation();
		this.chartHelpText.setVisibility(View.GONE);
		// Shows the chart child right away; startLoading, called next in onFirstCreate, switches
		// it to the loading child.
		this.chartFlipper.setDisplayedChild(1);
		this.attachChartClickListener(this.chart);
		this.attachChartClickListener(this.chartFlipper);
		this.disclosureIds = this
				.getResources()
				.getIntArray(
						R.array.disclosures_ids_indexFund_summary);
		Disclosures disclosures = new Disclosures(this.getActivity(),
				this.disclosureIds, "Index Summary", 3);
		disclosures.updateVisibility();
		this.summaryContent.addView(disclosures);
		this.populateQuoteTable();
	}

	public void attachChartClickListener(View v) {
		View.OnClickListener l = new ChartLaunchClickListener(this);
		r.a(v, l);
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		this.startLoading();
	}

	private void startLoading() {
		// Child 0 is the loading view; showChart or onLoadError later moves the flipper to child 1
		// or 2.
		this.chartFlipper.setDisplayedChild(0);
		QuoteLoadCallback cb = new QuoteLoadCallback(this,
				ServiceRequest.newRequestId());
	}

	private void populateQuoteTable() {
		this.setLastUpdated3(DateHelper
				.parseShortDate(this.indexFund.getRequestTimestamp()));
		IndexQuote quote = this.indexFund.getQuote();
		TableLayout quoteTable = (TableLayout) this.getContentView().findViewById(
				R.id.if_quote_table);
		// Cleared first so that repeated calls rebuild the rows instead of appending duplicates.
		quoteTable.removeAllViews();
		this.addHeaderRow(quoteTable, this
				.getString(R.string.quote_summary));
		this.addDetailRow(quoteTable, this
				.getString(R.string.quote_todays_open),
				quote.getTodaysOpen());
		// Ranges are built by string concatenation, e.g. a low of 101.2 and a high of 103.5 give
		// "101.2-103.5".
		this.addDetailRow(quoteTable, this
				.getString(R.string.quote_todays_range),
				quote.getLow() + "-" + quote.getHigh());
		this.addDetailRow(quoteTable, this
				.getString(R.string.quote_previous_close),
				quote.getPreviousClose());
		this.addDetailRow(quoteTable, this
				.getString(R.string.quote_52_wk_range),
				quote.getLow52Week() + "-" + quote.getHigh52Week());
		this.addDetailRow(quoteTable, this
				.getString(R.string.quote_volume),
				quote.getVolume());
		this.addDetailRow(quoteTable, this
				.getString(R.string.quote_10_day_avg_vol),
				quote.getAverageVolume10Day());
		// The breadth section is shown only when both movers and advancers/decliners are present;
		// otherwise the whole layout is hidden.
		if (this.indexFund.getMarketMovers() != null
				&& this.indexFund.getAdvancersDecliners() != null) {
			this.marketIndexLayout.setVisibility(View.VISIBLE);
			MarketBreadth breadth = indexFund.getAdvancersDecliners();
			AdvancersDeclinersWidget adcls = (AdvancersDeclinersWidget) this.summaryContent
					.findViewById(R.id.widget_index_fund_adv_decls);
			adcls.setCounts(breadth.getAdvancers(), breadth.getUnchanged(),
					breadth.getDecliners());
			RawQuote[] quotes = this.indexFund.getMarketMovers().getQuotes();
			this.mostActivesList.setQuotes(this.getActivity(), quotes);
			this.mostActivesList.setIsRetirement(this.retirementMode);
		} else {
			this.marketIndexLayout.setVisibility(View.GONE);
		}

	}

	void showChart(ChartData data) {
		// Both the dates and the elements must be non-empty; ArrayUtils.isEmpty treats null as
		// empty, so null arrays also lead to the empty child.
		if (!ArrayUtils.isEmpty(data.getDates())
				&& !ArrayUtils.isEmpty(data.getElements())) {

			// The study built here is cast to PriceIndicator and rendered into the inline chart
			// view.
			PriceIndicator priceInd = (PriceIndicator) StudyBuilder
					.createStudy(1, data, null, null);
			priceInd.render(this.chart);
			this.showChartHelp();
			this.chartFlipper.setDisplayedChild(1);
		} else {
			// The help text is still shown in the empty state, so it appears once whether or not
			// data arrived.
			this.chartFlipper.setDisplayedChild(2);
			this.showChartHelp();
		}
	}

	private void showChartHelp() {
		if (!chartHelpShown) {
			MarketDataActivity.animateFadeSequence(this.getActivity(),
					this.chartHelpText, null);
			chartHelpShown = true;
		}
	}

	/**
	 * Moves to the empty child and returns false; the error and chart data arguments are not read.
	 */
	boolean onLoadError(Error errorResult, ChartData chartData) {
		this.chartFlipper.setDisplayedChild(2);
		return false;
	}
}
