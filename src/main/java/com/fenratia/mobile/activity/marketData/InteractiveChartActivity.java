/*
 * Shows a full-screen price chart for one symbol and lets the user page it through time, pinch it
 * to another timeframe, and long-press it to change chart settings. Each of those gestures updates
 * a date window (chartStartingDate/chartEndingDate) and a ChartConfigution. updateChart then
 * builds a GetInteractiveChartRequest and runs it through the async service wrapper. The reply's
 * Base64 image data is decoded into the SmartImageView. A progress bar stands in for the image
 * while a request is in flight, and it is cleared once the image decodes.
 */
package com.fenratia.mobile.activity.marketData;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.FloatMath;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.Base64;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.charts.IChartsService;
import com.fenratia.mobile.service.wsod.GetInteractiveChartReply;
import com.fenratia.mobile.service.wsod.GetInteractiveChartRequest;
import com.fenratia.mobile.widget.SmartImageView;
import com.nortazo.schemas.v2.charts.quotedetails.ChartRootOutput;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;

public class InteractiveChartActivity extends BaseActivity {

	public static final String 						INTENTKEY_SYMBOL				= "symbol";
	public static final String 						INTENTKEY_ISMUTUALFUND			= "isMutualFund";	
	private static final String 					ITEMTAG_ISMUTUALFUND			= INTENTKEY_ISMUTUALFUND;
	private static final String 					ITEMTAG_SYMBOL					= "lastSymbol";		
	/**
	 * Key under which the running chart task is handed out by getAsyncServiceOperations and looked
	 * up again in restoreAsyncServiceOperations.
	 */
	private static final int 						TASKTAG_GETCHART				= 1;	
	/**
	 * Slider maximum for regular symbols; onCreate passes the matching size to
	 * timeframeBar.setMax.
	 */
	private static final int 						Timeframe_Items_Size			= 9;
	/**
	 * Slider maximum for mutual funds, which have two fewer spans; getDate shifts their index by
	 * two to make up for the missing short spans.
	 */
	private static final int 						Timeframe_Items_Size_MF			= 7;
	/**
	 * Index 4 maps to six months in getDate.
	 */
	public static final int							Timeframe_Item_Default_Non_MF	= 4;
	/**
	 * Index 2 also maps to six months, because getDate adds 2 for mutual funds (2 + 2 = case 4).
	 */
	public static final int							Timeframe_Item_Default_MF		= 2;
	private static final String 					LOG_TAG         				= InteractiveChartActivity.class.getName();	
	public static final int							HELPTXT_SHOW_PERIOD				= 5000;		// # ms to display the help text
	public static final int							HELPTXT_START_DELAY				= 1000;		// # ms to delay displaying the help text
	@InjectExtra(INTENTKEY_SYMBOL)					private String currentSymbol;
	/**
	 * When the extra is absent the flag stays false, so the symbol is charted with the regular
	 * timeframe list.
	 */
	@Nullable
	@InjectExtra(optional=true,value=INTENTKEY_ISMUTUALFUND) 
													private boolean bIsMutualFund=false;	
	@InjectResource(R.array.marketData_chartArray_timeframesDesc)		private String[] timeframesDesc;
	@InjectResource(R.array.marketData_chartArray_timeframesDescMF)		private String[] timeframesDescMF;
	@InjectView(R.id.zoomSelectorSection)			private LinearLayout zoomSelectorSection;
	@InjectView(R.id.txtFlingMessageNext) 			private TextView txtFlingMessageNext;
	@InjectView(R.id.txtFlingMessagePrevious) 		private TextView txtFlingMessagePrevious;
	@InjectView(R.id.imageInteractiveChart)			private SmartImageView chartImageView;
	@InjectView(R.id.progressBar) 					private ProgressBar progressBar;
	@InjectView(R.id.timeframeBar)					private ProgressBar timeframeBar;
	@InjectView(R.id.txtChartHelpText)				private TextView txtChartHelpText;
	/**
	 * Index into the timeframe description arrays; it picks the label shown in the fling hints.
	 */
	private int 									currentTimeframe;
	private ChartConfigution 						currentConfig;
	private AsyncGetInteractiveChart 				getChartTask = null;
	/**
	 * Together with chartEndingDate this is the date window being viewed; both start at today and
	 * are moved by retrieveNewAreaChart.
	 */
	private Calendar 								chartStartingDate;
	private Calendar 								chartEndingDate;
	private GestureDetector 						gestureDetector;
	private boolean									bHelpDisplayed					= false;		// set to true once help display has been put up
	
	private GestureListener 						gestureListener;

	private String[] timeframes;
	private String[] timeframesMFCharts;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
				
		timeframesMFCharts = getResources().getStringArray(R.array.intr_chart_config_items_timeframe_mf);
		timeframes=getResources().getStringArray(R.array.intr_chart_config_items_timeframe);
		
		// Set before ChartConfigution is built, because its timeframeIndex is copied from this
		// field when the object is created.
		currentTimeframe=getDefaultTimeframe();
		
		currentConfig = new ChartConfigution();
		setContentView(R.layout.activity_interactive_chart_layout);

		txtFlingMessagePrevious.setVisibility(View.GONE);
		txtFlingMessageNext.setVisibility(View.GONE);
		timeframeBar.setMax(getTimeframesSize());
		timeframeBar.setProgress(currentTimeframe);
		
		txtChartHelpText.clearAnimation();
		txtChartHelpText.setVisibility(View.GONE);
				
		initializeGestureDetector();
		chartImageView.setLogger(logger);
		chartImageView.setOnDecodeListener(new SmartImageView.IDecodeListener(){
				public void onDecodeSuccess() {
					clearAsyncIndicator();
				}
				public void onDecodeError() {
					handleReplyError(new Reply(new schwab.mobile.common.Error(-1, getString(R.string.marketData_common_chart_errorTxt))));
				}});
		// Both ends start at today, so the retrieveNewAreaChart(true) call below moves the start
		// back one span and shows the window that ends today.
		chartStartingDate = DateUtils.getToday();		
		chartEndingDate = DateUtils.getToday();
				
		zoomSelectorSection.setVisibility(View.GONE);
		if(bIsMutualFund){
			// adjust the labels area for zooming so it has the proper proportions
			LinearLayout labelsLayout = (LinearLayout)findViewById(R.id.zoomSelectorLabelLayout);
			TextView txtZoomSelector1Day = (TextView)labelsLayout.findViewById(R.id.zoomSelector1DayLbl);
			txtZoomSelector1Day.setVisibility(View.GONE);
			TextView txtZoomSelector5Day = (TextView)labelsLayout.findViewById(R.id.zoomSelector5DayLbl);
			txtZoomSelector5Day.setVisibility(View.GONE);
			// Two labels are hidden, so the weight sum is reduced to keep the remaining labels in
			// step with the shorter slider.
			labelsLayout.setWeightSum(this.getTimeframesSize() + 1);
		}
		
		retrieveNewAreaChart(true);	
	}
	
	@Override
    protected void onStop(){
        super.onStop();
        if(chartImageView != null){
        	// Releases the chart bitmap while the activity is not visible; onRestart fetches it
        	// again for the same window.
        	chartImageView.recycle();
        }
    }

	@Override
    protected void onRestart(){
        super.onRestart();
        // Refetches the chart image released in onStop.
        updateChart();
    }

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString(ITEMTAG_SYMBOL, currentSymbol);
		// ITEMTAG_ISMUTUALFUND is the same string as the intent key, so the flag is saved under
		// the name used to deliver it.
		bundle.putBoolean(ITEMTAG_ISMUTUALFUND, bIsMutualFund);
    }	
	
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		// getChartTask may still be null here if no request has been issued yet.
		Map<Integer, IAsyncServiceOperation> asyncOps = new HashMap<Integer, IAsyncServiceOperation>(1);
		asyncOps.put(TASKTAG_GETCHART, getChartTask);
		return asyncOps;
	}

	@Override
	protected void restoreAsyncServiceOperations(final Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey()) {
				case TASKTAG_GETCHART :
					// Re-adopts the task so that a reply still in flight is tracked, and so that
					// updateChart's busy check sees it.
					getChartTask = (AsyncGetInteractiveChart)operation.getValue();						
					break;
			}
		}
	}

	
	private String[] getTimeframes(){
		return bIsMutualFund?timeframesMFCharts:timeframes;
	}

	private int getTimeframesSize(){
		return bIsMutualFund?Timeframe_Items_Size_MF:Timeframe_Items_Size;
	}

	private int getDefaultTimeframe(){
		return bIsMutualFund?Timeframe_Item_Default_MF:Timeframe_Item_Default_Non_MF;
	}
	
	/**
	 * Moves date in place by the span selected on the slider, backwards when previous is true. For
	 * example, regular index 5 moves it one year, while mutual fund index 5 reads as case 7 and
	 * moves it five years.
	 */
	private void getDate(Calendar date, int span, boolean previous){
		int calendarType, count = 0;
		switch(bIsMutualFund?(span+2):span){
		case 0:
			calendarType = Calendar.DATE;
			count = 1;
			break;
		case 1:
			calendarType = Calendar.DATE;
			count = 5;
			break;
		case 2:
			calendarType = Calendar.MONTH;
			count = 1;
			break;
		case 3:
			calendarType = Calendar.MONTH;
			count = 3;
			break;
		case 4:
			calendarType = Calendar.MONTH;
			count = 6;
			break;
		case 5:
			calendarType = Calendar.YEAR;
			count = 1;
			break;
		case 6:
			calendarType = Calendar.YEAR;
			count = 3;
			break;
		case 7:
			calendarType = Calendar.YEAR;
			count = 5;
			break;
		case 8:
			calendarType = Calendar.YEAR;
			count = 10;
			break;
		case 9:
			calendarType = Calendar.YEAR;
			// The last case adds nothing, so the date is left unchanged.
			count = 0;
			break;
		default:
			calendarType = -1;
		}
		
		date.add(calendarType, previous?(0 - count):count);
	}
	
	/**
	 * Slides the window by one span. With previous true, the old start becomes the new end and the
	 * start moves back. Otherwise, the old end becomes the new start and the end moves forward.
	 */
	private void retrieveNewAreaChart(boolean previous){
		if(previous){
			chartEndingDate = (Calendar)chartStartingDate.clone();
		}else{
			chartStartingDate=(Calendar)chartEndingDate.clone();
		}

		getDate((previous)?chartStartingDate:chartEndingDate, timeframeBar.getProgress(), previous);
		
		//make sure end date isn't future
		Calendar cal = DateUtils.getToday();
		// Flinging forward from a window that ends today puts both dates at today and the end six
		// months ahead (at the default index). This check then pulls the end back to today.
		if(chartStartingDate.after(cal) || chartEndingDate.after(cal)){
			chartEndingDate = (Calendar)cal.clone();
		}
		
		updateChart();
	}
	
	private void updateChart(){
		// Hides the fling hints after requesting, so a hint left from the swipe that triggered the
		// request does not stay on screen.
		updateChart(chartStartingDate, chartEndingDate);
		txtFlingMessagePrevious.setVisibility(View.GONE);
		txtFlingMessageNext.setVisibility(View.GONE);

	}

	private void updateChart(Calendar startDate, Calendar endDate){
		// Hides the image behind the progress bar until onDecodeSuccess or a reply error.
		displayAsyncIndicator();
		
		SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.marketData_common_dateFormat));
		// The dates are logged in both display format and the numeric form that is sent in the
		// request.
		Log.d(LOG_TAG, "=========> Getting new chart from " + formatter.format(startDate.getTime()) +
				" (" + DateUtils.toOADate(startDate) + ") to "		+
				formatter.format(endDate.getTime()) + " (" + DateUtils.toOADate(endDate) + ")");
		
		double scaleFactor = MarketOverviewActivity.getChartScaleFactor(this);
		
        final GetInteractiveChartRequest request = new GetInteractiveChartRequest();
        
        final StringBuilder comparisonStr = new StringBuilder();
        
        String[] selectedComparisons = currentConfig.getComparisons();

        // Joins the comparison symbols with '|' and skips null entries. For example, {null, "A",
        // "B"} gives "A|B": a leading null adds nothing and the first pipe comes only after "A".
        boolean bAppendPipe=false;
        if (selectedComparisons!= null && selectedComparisons.length>0) {
            for (int i=0; i<selectedComparisons.length; i++) {
            	// insert the pipe if this is not the first entry
            	if(bAppendPipe){
            		comparisonStr.append('|');
            	}
            	if (selectedComparisons[i] != null) {
            		comparisonStr.append(selectedComparisons[i]);
            		bAppendPipe = true;
            	}
            }
        }
                
        request.setScaleFactor(scaleFactor);
        request.setSymbol(currentSymbol);
        request.setComparison(comparisonStr.toString());
        request.setStyle(currentConfig.getStyle());
        request.setUpperIndicator(currentConfig.getUpperIndicator());
        request.setLowerIndicator(currentConfig.getLowerIndicator());
        request.setTimeframe(currentConfig.getTimeframe());
        request.setShowEarnings(currentConfig.isShowEarnings());
        request.setShowDividends(currentConfig.isShowDividends());
        
        // Explicit start and end dates are sent only when the selected timeframe string does not
        // begin with the default duration text.
        if (!currentConfig.getTimeframe().startsWith( getString(R.string.marketData_etfSummary_defaultDuration))) {
        	request.setMsStartDate(DateUtils.toOADate(startDate));
        	request.setMsEndDate(DateUtils.toOADate(endDate));
        }
        
        IChartsService service = getInstance(IChartsService.class);
        AsyncGetInteractiveChartCall chartCall = new AsyncGetInteractiveChartCall(this, service, request);        
        
        // Don't re-issue the service call if the service is active
		if (getChartTask == null || getChartTask.isFinished()) {
			getChartTask = executeAsync( new AsyncGetInteractiveChart(this, logger), chartCall);
		}
	}
	
	/**
	 * Shows the service error in a dialog and closes the activity when that dialog is dismissed;
	 * onDecodeError also comes here with code -1.
	 */
	public boolean handleReplyError(Reply reply) {
		final schwab.mobile.common.Error error = reply.getError();
		AlertDialog dialog = createReplyErrorDialog(error, new DialogInterface.OnDismissListener()  {
				public void onDismiss(DialogInterface dialog) {
					InteractiveChartActivity.this.finish();
				}
			});
		dialog.show();
		return false;
	} 

	private void initializeGestureDetector() {
		gestureListener = new GestureListener();
		gestureDetector = new GestureDetector(gestureListener);
		
		// The gesture detector sees each touch first; only the events it does not consume go to
		// GestureListener.onTouch, which handles the pinch-to-zoom steps.
		chartImageView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)){
					return true;				
				}
				else{
					return gestureListener.onTouch(event);				
				}		
			}
		});
	}
	
	/**
	 * Turns horizontal drags into paging through the date window, long presses into the settings
	 * dialog, and two-finger pinches into a timeframe change shown on timeframeBar.
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener implements android.view.GestureDetector.OnDoubleTapListener {
		
		/**
		 * Pixel and velocity limits: a drag of 30 pixels shows a hint, and paging needs more than
		 * 200 pixels and a speed above 300.
		 */
		private static final int SWIPE_MIN_DISTANCE = 200, SWIPE_THRESHOLD_VELOCITY = 300, SWIPE_HINT_MIN_DISTANCE=30;
		/**
		 * Timeframe index chosen by the pinch; it is kept as a float while the fingers move and
		 * copied to currentTimeframe only when a finger lifts.
		 */
		private float	newTimeframe = getDefaultTimeframe();
		private boolean	inZoomMode = false;
		int touchSlop = 0;
		float distPrev = 0, distNew = 0, xStart = 0, yStart = 0, xCurrent = 0, yCurrent = 0;
		/**
		 * Set by ACTION_DOWN so that the next second finger can switch the listener into zoom
		 * mode.
		 */
		boolean enteringZoomMode = false;
		
        public boolean onDown(MotionEvent e) { return super.onDown(e); }
        /**
         * A long press opens the chart configuration dialog.
         */
        public void onLongPress(MotionEvent e) { displayChartConfigMenu(); }
        /**
         * Scroll events reuse the fling logic, passing the per-event scroll distances as the
         * velocity arguments, so hints can appear while the finger is still dragging.
         */
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {return onFling(e1, e2, distanceX, distanceY); }
        public void onShowPress(MotionEvent e) { ; }
        public boolean onSingleTapUp(MotionEvent e) { return super.onSingleTapUp(e); }
        public boolean onDoubleTap(MotionEvent e) { return super.onDoubleTap(e); }
        
		/**
		 * The hint checks use only the horizontal displacement between the down event and the
		 * current event. The paging checks also need the speed limit to be met. A right-to-left
		 * drag loads the next window (previous false), and a left-to-right drag loads the earlier
		 * one.
		 */
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean result = false;
			
			String timeDesc ;
			if (bIsMutualFund){
				timeDesc = timeframesDescMF[currentTimeframe];
			}
			else{
				timeDesc = timeframesDesc[currentTimeframe];
			}
			
			// Always display a pending indication
			if (e1.getX() - e2.getX() >= SWIPE_HINT_MIN_DISTANCE) {
				// Right to left 
				Log.d(LOG_TAG, "<==========> beginFling");
				
				txtFlingMessagePrevious.setVisibility(View.GONE); 
				txtFlingMessageNext.setText(getString(R.string.marketData_common_chart_flingMsg_next,timeDesc));
				txtFlingMessageNext.setVisibility(View.VISIBLE); 
				txtFlingMessageNext.bringToFront();
			} else if (e2.getX() - e1.getX() >= SWIPE_HINT_MIN_DISTANCE) {
				// Left to right 
				txtFlingMessageNext.setVisibility(View.GONE); 
				txtFlingMessagePrevious.setText(getString(R.string.marketData_common_chart_flingMsg_previous,timeDesc));
				txtFlingMessagePrevious.setVisibility(View.VISIBLE); 
				txtFlingMessagePrevious.bringToFront();
			} 

			// Handle the fling for real
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// Right to left 
				txtFlingMessagePrevious.setVisibility(View.GONE); 
				txtFlingMessageNext.setText(getString(R.string.marketData_common_chart_flingMsg_next,timeDesc));
				txtFlingMessageNext.setVisibility(View.VISIBLE); 
				txtFlingMessageNext.bringToFront();
				Log.d(LOG_TAG, "<========== onFling (right to left): " + e1.getX() + ", " + e2.getX());
			
				retrieveNewAreaChart(false);
				
				result = true;
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// Left to right 
				txtFlingMessageNext.setVisibility(View.GONE); 
				txtFlingMessagePrevious.setText(getString(R.string.marketData_common_chart_flingMsg_previous,timeDesc));
				txtFlingMessagePrevious.setVisibility(View.VISIBLE); 
				txtFlingMessagePrevious.bringToFront();
				Log.d(LOG_TAG, "==========> onFling (left to right): " + e2.getX() + ", " + e1.getX());
			
				retrieveNewAreaChart(true);
				
				result =  true;
			} else if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
		        // Bottom to top
				result = false;
			} else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
				// Top to bottom
				result = false;
			}
			
			return result;
		}

		public boolean onTouch(MotionEvent event){
			int pointCount = event.getPointerCount();

			// deal with only the primary and secondary finger events
			switch(event.getAction()&MotionEvent.ACTION_MASK){ 
				case (MotionEvent.ACTION_POINTER_DOWN): 
					// always get rid of whatever User was trying to swipe
					txtFlingMessagePrevious.setVisibility(View.GONE); 
					txtFlingMessageNext.setVisibility(View.GONE); 
					
					// The touch slop is read on each second-finger down and used in the pinch
					// tests below.
					touchSlop = ViewConfiguration.getTouchSlop();
					xStart = event.getX(0);
					yStart = event.getY(0);
					// This is the distance of the first finger from the view's origin, not the
					// distance between the two fingers; it gates entering zoom mode.
					distPrev=FloatMath.sqrt(xStart*xStart + yStart*yStart);
					if(enteringZoomMode && distPrev > touchSlop){
						inZoomMode = true;
						enteringZoomMode = false;
						zoomSelectorSection.setVisibility(View.VISIBLE);
						return true;
					}
					break;
					
				case (MotionEvent.ACTION_POINTER_UP): 
				case (MotionEvent.ACTION_UP): 
					// always get rid of whatever User was trying to swipe
					txtFlingMessagePrevious.setVisibility(View.GONE); 
					txtFlingMessageNext.setVisibility(View.GONE); 
					
					if(inZoomMode){
						// set the main float to the new value
						currentTimeframe = (int)newTimeframe;
						
						// now clear things out and retrieve the new chart
						inZoomMode = false;
						enteringZoomMode = false;
						zoomSelectorSection.setVisibility(View.GONE);

						// The request index comes from the slider, which the move handler set to
						// the same truncated value.
						currentConfig.setTimeframeIndex(timeframeBar.getProgress());
						updateChart();
					
						return true;
					}
					break;
					
				case (MotionEvent.ACTION_DOWN): 
					// always get rid of whatever User was trying to swipe
					txtFlingMessagePrevious.setVisibility(View.GONE); 
					txtFlingMessageNext.setVisibility(View.GONE); 

					// Returns false so the gesture detector path still gets a chance to treat this
					// touch as a fling or long press.
					enteringZoomMode = true;
					return false;
					
				case (MotionEvent.ACTION_MOVE): 
					if(inZoomMode){
						// always get rid of whatever User was trying to swipe
						txtFlingMessagePrevious.setVisibility(View.GONE); 
						txtFlingMessageNext.setVisibility(View.GONE); 
					}
					if(inZoomMode && pointCount > 1){
						xStart = event.getX(0);
						yStart = event.getY(0);
						xCurrent = event.getX(1);
						yCurrent = event.getY(1);
						// Distance between the two fingers; it drives the timeframe index while
						// zooming.
						float distCur = FloatMath.sqrt((xStart - xCurrent) * (xStart - xCurrent) +
												 (yStart - yCurrent) * (yStart - yCurrent));
						if(distCur > touchSlop){
							// do not change the main value. just use this new value here and push it to the progress bar
							newTimeframe = (distCur/(float)(touchSlop*2)) - 6.0f; // offset and clamp the pinch distance to the timeframe range
									newTimeframe=Math.max(0.0f, newTimeframe);
							newTimeframe=Math.min((float)(getTimeframesSize() - 1), newTimeframe);
									timeframeBar.setProgress((int)newTimeframe);
							return true;
						}
					}
					break;
			}
			return false;
		}
	}
	
	public void handleChartServiceReply(GetInteractiveChartReply reply){
		

		// A null reply, or one without the chart output, changes nothing on screen, so the
		// progress bar stays visible.
		if (reply != null && reply.getWsodReply() != null) {
			clearAsyncIndicator();
			
			ChartRootOutput chartOutput = reply.getWsodReply();
			if (chartOutput != null && chartOutput.getChartData() != null) {
				String strImageData = chartOutput.getChartData().getData();
				
				// Clears the encoded string held in the reply once it has been read into a local.
				chartOutput.getChartData().setData(null);
	            final byte[] imageAsBytes = Base64.decode(strImageData);		            
	            
	            // The image view decodes these bytes and reports back through the decode listener
	            // set in onCreate.
	            chartImageView.setImageBytes(imageAsBytes);

	            // if help not displayed yet, display it now
	            if(!bHelpDisplayed){
	            	BaseQuoteDetailsTabChildActivity.showChartHelpText(this, txtChartHelpText, null);
	            	bHelpDisplayed = true;
	            }
			}
		}
	}

	private void displayChartConfigMenu(){		
	    // The dialog receives the current configuration. Its finish callback replaces that
	    // configuration, syncs currentTimeframe with the chosen index, and refetches the chart for
	    // the same date window.
	    final InteractiveChartConfigDialog customizeDialog = new InteractiveChartConfigDialog(this, bIsMutualFund, currentConfig);
	    customizeDialog.setOnConfigDialogFinishListener(new InteractiveChartConfigDialog.OnConfigDialogFinishListener() {				
			@Override
			public void onFinish(ChartConfigution newConfig) {
				currentConfig = newConfig;
				currentTimeframe = currentConfig.getTimeframeIndex();
				updateChart();
			}
		});	    
	    customizeDialog.show();		
	}
	
	private void displayAsyncIndicator() {
		progressBar.setVisibility(View.VISIBLE);
		progressBar.bringToFront();
		chartImageView.setVisibility(View.GONE);
	}

	private void clearAsyncIndicator() {
		progressBar.clearAnimation();
		progressBar.setVisibility(View.GONE);
		chartImageView.setVisibility(View.VISIBLE);
	}
	
	//-----------------------------------  
	// Async Wrapper Classes
	//-----------------------------------  
	public static class AsyncGetInteractiveChart extends AsyncServiceOperation<AsyncServiceOperationCall<GetInteractiveChartReply>, GetInteractiveChartReply> {
				
		/**
		 * Static, so the task holds the activity only through the context it is given.
		 */
		public AsyncGetInteractiveChart(final InteractiveChartActivity context, final ILogger logger) {
			super(context, logger);
		}
		
		@Override
		protected void handleContextServiceReply(final IBaseActivity context, final GetInteractiveChartReply reply,
											final boolean continueProcessing) {				
			InteractiveChartActivity activity = (InteractiveChartActivity) context;
			// The reply is passed on only when the base operation says processing should continue.
			if (reply != null && continueProcessing) {
				activity.handleChartServiceReply(reply);
			}
		}
	}
	
	/**
	 * Runs one chart request on the service; the call object passes itself as the second argument.
	 */
	private class AsyncGetInteractiveChartCall extends AsyncServiceOperationRequestCall<GetInteractiveChartReply> {
		private final IChartsService service;
		private final GetInteractiveChartRequest request;
		
		AsyncGetInteractiveChartCall(final Context ctx, final IChartsService service, 
									final GetInteractiveChartRequest request) {
			this.service = service;
			this.request = request;
		}

		@Override
		public GetInteractiveChartReply call() throws Exception {
			return service.performGetInteractiveChart(request, this);
		}

		@Override
		public Class<GetInteractiveChartReply> getResultClass() {
			return GetInteractiveChartReply.class;
		}
	}
	
	/**
	 * Mutable chart settings shared between the activity and the configuration dialog. They are
	 * read field by field in updateChart when each request is built.
	 */
	public class ChartConfigution{
		private String upperIndicator="";
		private String lowerIndicator="";;
		private String[] comparisons=null;
		@InjectResource(R.string.marketData_common_chart_configuration_closeMountain) private String style;
		private boolean showEarnings = false;
		private boolean showDividends = false;
		@InjectResource(R.string.marketData_common_chart_configuration_earnings) public String earningsString;
		@InjectResource(R.string.marketData_common_chart_configuration_dividends) public String dividendsString;
		/**
		 * Copied from the outer currentTimeframe when the object is created, so a new
		 * configuration starts at whatever index the activity holds at that moment.
		 */
		private int timeframeIndex = currentTimeframe;
		
		public void setUpperIndicator(String upperIndicator) {
			this.upperIndicator = upperIndicator;
		}
		
		public String getUpperIndicator(){
			return upperIndicator;
		}

		public void setLowerIndicator(String lowerIndicator) {
			this.lowerIndicator = lowerIndicator;
		}
		
		public String getLowerIndicator(){
			return lowerIndicator;
		}
		
		public String getTimeframe() {
			// Resolves the index against the mutual fund or regular timeframe array, depending on
			// the outer flag.
			return getTimeframes()[timeframeIndex];
		}
		
		public void setTimeframeIndex(int timeframeIndex) {
			this.timeframeIndex = timeframeIndex;
		}
		
		public int getTimeframeIndex(){
			return timeframeIndex;
		}
		
		public void setComparisons(String[] comparsons) {
			this.comparisons = comparsons;
		}
		
		public String[] getComparisons(){
			return comparisons;
		}
		
		public void setStyle(String style) {
			this.style = style;
		}
		
		public String getStyle(){
			return style;
		}
		
		public void setShowEarnings(boolean showEarnings) {
			this.showEarnings = showEarnings;
		}
		
		public boolean isShowEarnings(){
			return showEarnings;
		}
		
		public void setShowDividends(boolean showDividends) {
			this.showDividends = showDividends;
		}
		
		public boolean isShowDividends(){
			return showDividends;
		}
		
		/**
		 * Lists the chosen event kinds, with earnings first when both are set and an empty array
		 * when neither is set.
		 */
		public String[] getEvents(){
			String[] events;
			if(showDividends && showEarnings){
				events = new String[]{earningsString, dividendsString};
			}
			else if(showEarnings){
				events = new String[]{earningsString};
			}
			else if (showDividends){
				events = new String[]{dividendsString};
			}
			else{
				events = new String[]{};
			}
				
			return events;
		}
	}
	}
