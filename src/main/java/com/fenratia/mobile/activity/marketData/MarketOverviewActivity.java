package com.fenratia.mobile.activity.marketData;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.marketData.widget.MarketOverviewSectorPerformanceWidget;
import com.fenratia.mobile.activity.marketData.widget.MarketOverviewTopIndicesWidget;
import com.fenratia.mobile.activity.marketData.widget.OverviewMarketMoversWidget;
import com.fenratia.mobile.common.Base64;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.marketData.IMarketsSummaryService;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartReply;
import com.fenratia.mobile.service.wsod.GetMarketOverviewChartRequest;
import com.fenratia.mobile.service.wsod.GetMarketOverviewReply;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SmartImageView;
import com.nortazo.schemas.v2.charts.marketsoverview.ChartRootOutput;
import com.nortazo.schemas.v2.markets.overview.OverviewOutputRoot;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

public class MarketOverviewActivity extends BaseActivity {

	/**
	 * Flipper child constants. Should match the <ViewFlipper> declaration in 
	 * the layout.xml file. 
	 * */
	private static final int FLIPPER_LOADING = 0;
	private static final int FLIPPER_IMAGE = 1;
	private static final int FLIPPER_ERROR = 2;		
	
	/** tags used for AsyncServiceOperation recreation **/
	private static final int TASKTAG_GETMARKETOVERVIEW = 1;
	private static final int TASKTAG_GETMARKETOVERVIEWCHART = 2;
	
	/**
	 * These keys are written in onSaveInstanceState and read back in onCreate.
	 */
	private static final String ITEMTAG_SHOWSNP = "ITEMTAG_SHOWSNP";
	private static final String ITEMTAG_SHOWNASDAQ = "ITEMTAG_SHOWNASDAQ";
	private static final String ITEMTAG_SHOWNDJIA = "ITEMTAG_SHOWNDJIA";	
	
	/** activity request codes **/
	private static final int REQUEST_SECTORPERFORMANCE = 0;
	
	/** instance fields **/
	@InjectResource(R.array.disclosures_ids_market_overview) private int[] disclosureIds;
	
	@InjectView(R.id.imageChart) private SmartImageView chartImageView;
	@InjectView(R.id.chartImageFlipper) private ViewFlipper chartImageFlipper;	
	@InjectView(R.id.txtChartHelpText) private TextView txtChartHelpText;	
	@InjectView(R.id.progressBar) private ProgressBar progressBar;
	@InjectView(R.id.widget_market_overview_main_content) private LinearLayout mainContentView;
	
	private MarketOverviewSectorPerformanceWidget sectorPerfWidget;
	private OverviewMarketMoversWidget marketMoversWidget;
	private MarketOverviewTopIndicesWidget topIndicesWidget;
	
	private AsyncGetMarketOverview getMarketOverviewTask;
	private AsyncGetMarketOverviewChart getMarketOverviewChartTask;	
	
	boolean bHelpDisplayed = false;
	
	private GetMarketOverviewChartRequest chartRequest; // saved so we can display the chart in detail mode
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_marketdata_market_overview_layout);
		
		this.initializeDefaultChartRequest();
	
		
		// The defaults are built first so that any flag missing from the saved bundle falls back
		// to its default of true. Only the three index flags survive recreation.
		if (savedInstanceState != null) {
			chartRequest.setShowSP(savedInstanceState.getBoolean(ITEMTAG_SHOWSNP, chartRequest.isShowSP()));
			chartRequest.setShowNasdaq(savedInstanceState.getBoolean(ITEMTAG_SHOWNASDAQ, chartRequest.isShowNasdaq()));
			chartRequest.setShowDJ(savedInstanceState.getBoolean(ITEMTAG_SHOWNDJIA, chartRequest.isShowDJ()));
		}
		
		// The disclosures are appended after whatever the layout already placed in the main
		// content.
		Disclosures disclosures = new Disclosures(this, disclosureIds, "Market Overview", 3);
		mainContentView.addView(disclosures);		
		
		/** set up references to controls in the sub-views **/
		topIndicesWidget = (MarketOverviewTopIndicesWidget)findViewById(R.id.widget_marketdata_top_indices_section);	
		topIndicesWidget.initialize(this);
		
		marketMoversWidget = (OverviewMarketMoversWidget)findViewById(R.id.widget_marketdata_market_movers_section);
		marketMoversWidget.initialize(this);
		
		sectorPerfWidget = (MarketOverviewSectorPerformanceWidget)findViewById(R.id.widget_marketdata_sector_performance_section);
		sectorPerfWidget.initialize(this);
		
		/** set up ui elements **/
		txtChartHelpText.clearAnimation();
		txtChartHelpText.setVisibility(View.GONE);
		
		progressBar.setVisibility(View.GONE);
		
		// The image child shows until the first chart fetch swaps in the loading panel.
		this.chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);
		
		this.chartImageView.setLogger(logger);
		this.chartImageView.setOnDecodeListener(new SmartImageView.IDecodeListener() {
			public void onDecodeSuccess() {
				// display the chart image
				chartImageFlipper.setDisplayedChild(FLIPPER_IMAGE);
			}
			public void onDecodeError() {
				// display the error chart info
				chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
			}
		});
		
		this.chartImageView.setLongClickable(true);
		this.chartImageView.setOnLongClickListener(new View.OnLongClickListener() {		
			public boolean onLongClick(View v) {
				// The detail chart opens with the indices currently shown. These extra keys are
				// separate from the saved-state keys.
				Intent intent = new Intent(MarketOverviewActivity.this, MarketOverviewChartActivity.class);
				intent.putExtra("INTENTKEY_SHOWSNP", chartRequest.isShowSP());
				intent.putExtra("INTENTKEY_SHOWNDJIA", chartRequest.isShowDJ());
				intent.putExtra("INTENTKEY_SHOWNASDAQ", chartRequest.isShowNasdaq());
				startActivity(intent);
				return true;
			}
		});			
		
		this.getMarketOverviewDetails();
	}		
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// The image is recycled on every stop, and the activity refetches it in onRestart.
		if (this.chartImageView != null)
			this.chartImageView.recycle();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		
		// refetch the chart image recycled in onStop
		this.getMarketOverviewChart();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode) {
			case REQUEST_SECTORPERFORMANCE: {
				// handle return from child activity
				if (data != null){
					// A value of -1 means the child returned no duration, and the widget keeps its
					// current one.
					int intentDurationType = data.getIntExtra("duration", -1);
					if (intentDurationType != -1) {
						sectorPerfWidget.onDurationTypeChanged(intentDurationType);
					}
				}
			}
			// The sector performance case falls into this empty default, which does nothing more.
			default: {				
			} break;				
		}		
	}	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// save any indices displayed on the chart
		outState.putBoolean(ITEMTAG_SHOWSNP, chartRequest.isShowSP());
		outState.putBoolean(ITEMTAG_SHOWNASDAQ, chartRequest.isShowNasdaq());
		outState.putBoolean(ITEMTAG_SHOWNDJIA, chartRequest.isShowDJ());		
	}	
	
	/********************************
	 *   Public methods & events    *
	 ********************************/	
	
	public static double getChartScaleFactor(Activity parentActivity) {
		DisplayMetrics metrics = new DisplayMetrics();
		parentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Scale relative to a 320 pixel wide screen, rounded to two decimals
		double widthFactor = (double) metrics.widthPixels / 320d;
		double scaleFactor = widthFactor;

		// The scale is relative to a 320-pixel-wide screen, rounded to two decimals. For example,
		// 480 px gives 1.5, and 1080 px gives 3.375, which is stored as 3.38.
		return (double) Math.round(scaleFactor * 100d) / 100d;
	}
	
	@Override
	public void onUserRefresh() {
		this.getMarketOverviewDetails();
	}
	
	/**
	 * Retrieves the market overview data and chart.
	 */	
	private void getMarketOverviewDetails() {
		// The main content stays hidden until the overview reply is handled. The chart uses its
		// own loading panel instead.
		displayAsyncIndicator();		
		getMarketOverviewData();
		getMarketOverviewChart();
	}	
	
	/**
	 * Retrieves the market overview data.
	 */
	private void getMarketOverviewData() {
		IMarketsSummaryService service = this.getInstance(IMarketsSummaryService.class);
		AsyncGetMarketOverviewCall request = new AsyncGetMarketOverviewCall(this, service);
		
		// Only one overview fetch runs at a time. A refresh while a fetch is in flight only shows
		// the progress indicator again.
		if (getMarketOverviewTask == null || getMarketOverviewTask.isFinished()) {
			getMarketOverviewTask = executeAsync(new AsyncGetMarketOverview(this, this.logger), request);			
		}		
	}	
	
	private void initializeDefaultChartRequest()
	{
		chartRequest = new GetMarketOverviewChartRequest();
		chartRequest.setDuration(getString(R.string.quote_marketData_marketOverview_charts_label_1day));
		chartRequest.setShowSP(true);
		chartRequest.setShowDJ(true);
		chartRequest.setShowNasdaq(true);
		chartRequest.setSpLabel(getString(R.string.quote_marketData_marketOverview_charts_label_sandp));
		chartRequest.setDjLabel(getString(R.string.quote_marketData_marketOverview_charts_label_dj));
		chartRequest.setNasdaqLabel(getString(R.string.quote_marketData_marketOverview_charts_label_nasdaq));
		chartRequest.setShowChartCaption(true);
		chartRequest.setLandscapeMode(false);		
		chartRequest.setScaleFactor(String.valueOf(getChartScaleFactor(this)));
	}
	
	/**
	 * Besides the three flags, the duration, labels, caption and orientation are reset to their
	 * defaults, and the scale factor is recomputed for the current width.
	 */
	public void updateIndicesChart(boolean SnP, boolean DJIA, boolean NASDAQ)
	{
		chartRequest.setDuration(getString(R.string.quote_marketData_marketOverview_charts_label_1day));
		chartRequest.setShowSP(SnP);
		chartRequest.setShowDJ(DJIA);
		chartRequest.setShowNasdaq(NASDAQ);
		chartRequest.setSpLabel(getString(R.string.quote_marketData_marketOverview_charts_label_sandp));
		chartRequest.setDjLabel(getString(R.string.quote_marketData_marketOverview_charts_label_dj));
		chartRequest.setNasdaqLabel(getString(R.string.quote_marketData_marketOverview_charts_label_nasdaq));
		chartRequest.setShowChartCaption(true);
		chartRequest.setLandscapeMode(false);
		
		chartRequest.setScaleFactor(String.valueOf(getChartScaleFactor(this)));
		
		getMarketOverviewChart();		
	}
	
	
	/**
	 * Displays the async indicators.
	 */	
	private void displayAsyncIndicator() {	
		this.progressBar.setVisibility(View.VISIBLE);
		this.mainContentView.setVisibility(View.GONE);
	}
	
	private void displayChartAsyncIndicator() {
		// Child 0 is the loading panel, FLIPPER_LOADING. The decode listener later switches to the
		// image or error child.
		this.chartImageFlipper.setDisplayedChild(0);
	}	
	
	/**
	 * Clears the async indicators.
	 */	
	protected void clearAsyncIndicator() {
		this.progressBar.clearAnimation();
		this.progressBar.setVisibility(View.GONE);
		this.mainContentView.setVisibility(View.VISIBLE);
	}
		
	/**
	 * Retrieves the market overview chart image.
	 */
	private void getMarketOverviewChart() {
		this.displayChartAsyncIndicator();
		
		IChartsService service = this.getInstance(IChartsService.class);
		AsyncGetMarketOverviewChartCall request = new AsyncGetMarketOverviewChartCall(this, this.chartRequest, service);
		
		// If a chart fetch is still running, no new one starts. Flag changes from
		// updateIndicesChart then show only on a later fetch, although the loading panel is
		// already displayed.
		if (getMarketOverviewChartTask == null || getMarketOverviewChartTask.isFinished()) {
			getMarketOverviewChartTask = executeAsync(new AsyncGetMarketOverviewChart(this, this.logger), request);
		}
	}	
	
	/**
	 * Handles the market overview reply.
	 * 
	 * @param reply
	 */
	private void handleMarketOverviewReply(GetMarketOverviewReply reply) {
		// handles the result of the market overview get call.
		if (reply != null && reply.getWsodReply() != null) {
			// render each section from the reply
			OverviewOutputRoot data = reply.getWsodReply();
			// All three sections render from the same root. The last-updated time comes from this
			// reply only when sector performance is present.
			renderMajorIndicesSection(data);
			renderMarketMoversSection(data);
			renderSectorPerformanceSection(data);
			
			// timestamp
			if(data.getSectorPerformance() != null)
				this.setLastUpdated(DateUtils.getETDisplayDate(data.getRequestTimestamp()));
		}
	}	
	
	/**
	 * Updates the view with the date.
	 * 
	 * @param date
	 */
	private void updateTimestamp(Date date) {
		this.setLastUpdated(DateUtils.getETDisplayDate(date));
	}	
	
	/**
	 * Handles the overview chart reply.
	 * 
	 * @param reply
	 */
	public void handleOverviewChartReply(GetMarketOverviewChartReply reply) {
		// handles the result of the market chart get call.
		if (reply != null && reply.getWsodReply() != null) {
			// The chart reply and the overview reply both set the last-updated time, so whichever
			// is handled last is the one shown.
			ChartRootOutput chartOutput = reply.getWsodReply();
			if (chartOutput == null) {
				// display the error view.
				chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);				
			} else {
				// timestamp
				updateTimestamp(chartOutput.getRequestTimestamp());
				
				// Get Base64 data
				String strImageData = chartOutput.getChartData().getData();
				// Once the Base64 string has been read, it is cleared from the reply so the reply
				// no longer holds the encoded image.
				chartOutput.getChartData().setData(null);
				
				// Convert to bytes
				byte[] imageAsBytes = Base64.decode(strImageData);
				
				// Set the image data			
				chartImageView.setImageBytes(imageAsBytes);
				
				// The help text is shown once per activity instance. The flag is not saved, so
				// after recreation it shows again on the first successful chart.
				if (!bHelpDisplayed) {
					// Use shared routine to display momentarily the chart help text
					BaseQuoteDetailsTabChildActivity.showChartHelpText(this, txtChartHelpText, null);
					bHelpDisplayed = true;
				}
			}
		} else {
			// display the error view.
			this.chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		}		
	}
	
	/**
	 * Handles a chart reply error by displaying the error view.
	 */
	public boolean handleChartReplyError(GetMarketOverviewChartReply reply) {
		// display the error view.
		this.chartImageFlipper.setDisplayedChild(FLIPPER_ERROR);
		// This false is the consumableError value returned by
		// AsyncGetMarketOverviewChart.handleReplyError.
		return false;
	}
	
	
	/**
	 * Handles reading the service reply error and closing the activity.
	 */	
	@Override
	public boolean handleReplyError(Reply reply) {
		/** Parse out the reply error and display **/
		schwab.mobile.common.Error error = reply.getError();
		// Any reply error routed here ends the activity once the user dismisses the dialog.
		AlertDialog errorDialog = this.createReplyErrorDialog(error, new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				MarketOverviewActivity.this.finish();
			}			
		});
		errorDialog.show();
		return false;
	}
	
	/**
	 * Renders the "Major Indices" portion of the market overview screen.
	 * 
	 * @param overviewOutputRoot -
	 *            The root object of the market overview service response.
	 */	
	private void renderMajorIndicesSection(OverviewOutputRoot overviewOutputRoot) {
		/** Update the top indices widget with the data **/
		this.topIndicesWidget.updateData(overviewOutputRoot.getQuotes());
	}
	
	/**
	 * Renders the "Sector Performance" portion of the market overview screen.
	 * 
	 * @param overviewOutputRoot -
	 *            The root object of the market overview service response.
	 */
	private void renderSectorPerformanceSection(OverviewOutputRoot overviewOutputRoot) {
		/** Show the detailed sector performance data **/		
		this.sectorPerfWidget.updateData(overviewOutputRoot.getSectorPerformance());
	}	
	
	/**
	 * Renders the "Market Movers" portion of the market overview screen.
	 * 
	 * @param overviewOutputRoot -
	 *            The root object of the market overview service response.
	 */
	private void renderMarketMoversSection(OverviewOutputRoot overviewOutputRoot) {
		this.marketMoversWidget.updateData(overviewOutputRoot.getAdvancersDecliners(), overviewOutputRoot.getMostActives());
	}
	
	/**
	 * Gets the async service operations.
	 * 
	 * @return an async service Map mapped by integer.
	 */
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		// Two tasks are stored, so the map grows past its initial capacity of 1.
		Map<Integer, IAsyncServiceOperation> asyncOperations = new HashMap<Integer, IAsyncServiceOperation>(1);
		// Either value can be null when that fetch has never started.
		asyncOperations.put(TASKTAG_GETMARKETOVERVIEW, this.getMarketOverviewTask);
		asyncOperations.put(TASKTAG_GETMARKETOVERVIEWCHART, this.getMarketOverviewChartTask);
		return asyncOperations;
	}	
	
	/**
	 * Restores the async service operations.
	 * 
	 * @param asyncServiceOperations
	 *            - The async service Map mapped by integer.
	 */	
	@SuppressWarnings("unchecked")
	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> entries = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> entry : entries) {
			// Each tag is cast to a fixed task class, so it must pair with the field stored under
			// it in getAsyncServiceOperations.
			switch (entry.getKey()) {
			case TASKTAG_GETMARKETOVERVIEW:
				this.getMarketOverviewTask = (AsyncGetMarketOverview)entry.getValue();
				break;	
			case TASKTAG_GETMARKETOVERVIEWCHART:
				this.getMarketOverviewChartTask =(AsyncGetMarketOverviewChart)entry.getValue();
				break;				
			default:
				break;
			}
		}
	}	
	
	
	/**
	 * The duration sent here comes back under the same "duration" key in onActivityResult.
	 */
	public void displaySectorPerformance(int duration) {
		/** Display sector performance detailed activity **/
		Intent intent = new Intent(MarketOverviewActivity.this, SectorPerformanceActivity.class);
		intent.putExtra("duration", duration);
		startActivityForResult(intent, REQUEST_SECTORPERFORMANCE);		
	}
	
	
	private class AsyncGetMarketOverviewCall extends AsyncServiceOperationRequestCall<GetMarketOverviewReply> {
		private final IMarketsSummaryService service;

		AsyncGetMarketOverviewCall(Context context, IMarketsSummaryService service) {
			this.service = service;
		}

		@Override
		public GetMarketOverviewReply call() throws Exception {
			return this.service.performGetMarketOverview(this);
		}

		@Override
		public Class<GetMarketOverviewReply> getResultClass() {
			return GetMarketOverviewReply.class;
		}
	}

	/**
	 * Async get call to retrieve the market overview information.
	 */
	public static class AsyncGetMarketOverview extends AsyncServiceOperation<AsyncServiceOperationCall<GetMarketOverviewReply>, GetMarketOverviewReply> {

		public AsyncGetMarketOverview(MarketOverviewActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity baseActivity, GetMarketOverviewReply reply, boolean replyHasNoErrors) {
			// The cast assumes the operation was built with a MarketOverviewActivity. A reply with
			// errors leaves the sections unchanged.
			MarketOverviewActivity context = (MarketOverviewActivity) baseActivity;
			
			// The indicator is cleared before the error check, so the main content reappears even
			// when the reply failed or was null.
			context.clearAsyncIndicator();
			
			if (reply != null && replyHasNoErrors) {
				context.handleMarketOverviewReply(reply);
			}
		}
	}	
	
    private class AsyncGetMarketOverviewChartCall extends AsyncServiceOperationRequestCall<GetMarketOverviewChartReply> {
        private final GetMarketOverviewChartRequest request;
        private final IChartsService service;

        AsyncGetMarketOverviewChartCall(Context context, GetMarketOverviewChartRequest request, IChartsService service) {
            this.request = request;
            this.service = service;
        }

        @Override
        public GetMarketOverviewChartReply call() throws Exception {
            return this.service.performGetMarketOverviewChart(this.request, this);
        }

        @Override
        public Class<GetMarketOverviewChartReply> getResultClass() {
            return GetMarketOverviewChartReply.class;
        }
    }	
	
	/**
	 * Async get call to retrieve the chart image.
	 */
	public static class AsyncGetMarketOverviewChart extends AsyncServiceOperation<AsyncServiceOperationCall<GetMarketOverviewChartReply>, GetMarketOverviewChartReply> {

		public AsyncGetMarketOverviewChart(MarketOverviewActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected boolean handleReplyError(IBaseActivity baseActivity, GetMarketOverviewChartReply reply) {
			boolean consumableError = false;
			// With no activity attached, the error is reported as not consumed and no view is
			// touched.
			if (baseActivity != null) {
				consumableError = ((MarketOverviewActivity) baseActivity).handleChartReplyError(reply);
			}
			return consumableError;
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity baseActivity, GetMarketOverviewChartReply reply, boolean replyHasNoErrors) {
			MarketOverviewActivity context = (MarketOverviewActivity) baseActivity;
			
			// A chart reply with errors is left to handleReplyError, which shows the error panel.
			if (reply != null && replyHasNoErrors) {
				context.handleOverviewChartReply(reply);
			}
		}
	}	
}
