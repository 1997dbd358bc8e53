package com.fenratia.mobile.appwidget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

import com.google.inject.Inject;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.event.bus.Logger;

/**
 * Schedules the alarms for widget price updates and for widget UI updates
 * (auto-advance and stale checks). Price updates are cancelled when the screen
 * turns off and the schedule is re-applied when the screen turns on. When the
 * network connects, an update of missing data is requested.
 */
class UpdateScheduler extends BroadcastReceiver
{
	/**
	 * Period of the UI alarm and the default price interval: 5 s is 5000 ms.
	 */
	private static final int INTERVAL_SECONDS = 5;
	
    private static final String TAG = UpdateScheduler.class.getSimpleName();
    
    @Inject
    private Logger logger;
    
    private boolean registered;
	/**
	 * PriceUpdater replaces this value from each quote response.
	 */
	private int updateIntervalMillis = INTERVAL_SECONDS * 1000;
	private boolean autoUpdateEnabled = false;

	private QuickQuoteUpdateService service;

    /**
     * Constructor.
     * @param context The context calling this constructor.
     */
    public UpdateScheduler(Context context) 
    {
    	// context must be a QuickQuoteUpdateService whose application implements InjectorProvider.
    	this.service = (QuickQuoteUpdateService)context;
        registered = false;

		((InjectorProvider)context.getApplicationContext()).getInjector().injectMembers(this);
    }

    /**
     * Get the update interval in milliseconds
     * @return Number of milliseconds
     */
    public int getUpdateInterval() {
		return updateIntervalMillis;
	}

	/**
	 * Set the update interval in milliseconds
	 * @param updateIntervalMillis Number of milliseconds
	 */
	public void setUpdateInterval(int updateIntervalMillis) {
		this.updateIntervalMillis = updateIntervalMillis;
	}

	public boolean isAutoUpdateEnabled() {
		return autoUpdateEnabled;
	}

	public void setAutoUpdateEnabled(boolean autoUpdateEnabled) {
		this.autoUpdateEnabled = autoUpdateEnabled;
	}

    /**
     * Handles screen on/off and connectivity changes.
     * 
     * When screen is turned off the price update alarm is cancelled. 
     * When screen is turned on the update schedule is applied again.
     * @param context The context calling this method.
     * @param intent Broadcasted intent being received.
     */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
        {
            logger.debug(TAG, "Screen turned off. Disabling AlarmManager events");
            cancelPriceUpdates();
        }
        else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()))
        {
            logger.debug(TAG, "Screen turned on. Resuming AlarmManager events");
            applyUpdateSchedule();
        }
		else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			// Assumes connectivity broadcasts carry extras. info itself may be null, which
			// startMissingUpdate handles.
			NetworkInfo info = (NetworkInfo)intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
			startMissingUpdate(context, info);
		}
	}
	
	/**
	 * Register receivers for screen state and network events
	 */
	void registerReceivers()
	{
		// The flag prevents double registration. One receiver is registered with two filters, so a
		// single unregisterReceiver removes both.
		if (!registered)
        {
            registered = true;
            
        	IntentFilter filter = new IntentFilter();
        	filter.addAction(Intent.ACTION_SCREEN_ON);
        	filter.addAction(Intent.ACTION_SCREEN_OFF);
        	// Screen on/off broadcasts reach only receivers registered at runtime, not manifest
        	// receivers.
        	service.registerReceiver(this, filter);
        	
        	// Register network receiver to catch on/off events for the network
        	IntentFilter networkFilter = new IntentFilter();
        	networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        	service.registerReceiver(this, networkFilter);
        }
	}
	
	/**
	 * Unregister receivers for screen state and network events
	 */
	void unregisterReceivers()
	{
		// One call removes both the screen filter and the network filter.
		if (registered)
        {
            service.unregisterReceiver(this);
            registered = false;
        }
	}
	
	/**
	 * Apply a schedule based on the state of the current data
	 */
	void applyUpdateSchedule()
	{
        // Capture current widget state for alarm scheduling
		SparseArray<WidgetConfig> widgets = service.getWidgetData();
        logger.debug(TAG, "Applying update schedule for widgets: " + widgets);
        
        // Set up Auto-refresh alarms
        if (!WidgetVisibility.isScreenOn(service))
        {
            logger.debug(TAG, "Screen is off, scheduled updates will not be applied");
        }
        else
        {
            if (widgets != null)
            {
            	// Enable automatic updates only if one or more widgets have it enabled
            	setAutoUpdateEnabled(false);
                for (int i=0; i < widgets.size(); i++) 
                {
                	WidgetConfig widget = widgets.valueAt(i);
                    if (widget.getAutoUpdate())
                    {
                        logger.debug(TAG, "Widget found for auto-update. Enabling updates for: " + widget.toString());
                        setAutoUpdateEnabled(true);
                        break;
                    }
                }
            }
        	
            if (isAutoUpdateEnabled()) {
            	startPriceUpdates(getUpdateInterval());
            }
            else {
            	cancelPriceUpdates();
            }
            // Always scroll and stale check
            startAutoAdvance();
        }
	}

	/**
     * Cancel all alarms. 
     */
	void stopSchedules()
	{
        // Receivers stay registered, so the next screen-on broadcast calls applyUpdateSchedule and
        // restarts both alarms.
        cancelPriceUpdates();
        cancelAutoAdvance();
	}

	/**
	 * Cancel alarms for auto-updates
	 */
    void cancelPriceUpdates()
    {
        // FLAG_CANCEL_CURRENT drops the existing PendingIntent. AlarmManager.cancel then removes
        // alarms whose intent matches this action and component.
        PendingIntent pendingUpdateIntent = priceUpdateIntent(service, true);
        AlarmManager alarmMgr = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pendingUpdateIntent);
        logger.debug(TAG, "Widget price updates have been disabled");
    }
	
	/**
	 * Option to schedule alarms for price updates
	 * @param updateIntervalMillis Interval in milliseconds
	 */
    void startPriceUpdates(int updateIntervalMillis)
    {
        PendingIntent pendingUpdateIntent = priceUpdateIntent(service, false);
        AlarmManager alarmMgr = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
		// The first trigger time is the interval measured from the epoch, which is already past,
		// so the alarm fires immediately and then every interval, for example every 5000 ms. RTC
		// alarms do not wake the device.
		alarmMgr.setRepeating(
				AlarmManager.RTC,
				updateIntervalMillis, 
				updateIntervalMillis, 
				pendingUpdateIntent);
    	logger.debug(TAG, "Widget price updates set at interval: " + updateIntervalMillis);
    }
       
    /**
     * Starts an update of missing data once the network is connected
     * @param context Application context
     * @param info NetworkInfo object
     */
    private void startMissingUpdate(Context context, NetworkInfo info) 
    {
		// Only the CONNECTED state starts an update; connecting and disconnected states are
		// ignored.
		if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {  	 			
		    Intent startIntent = new Intent(context, QuickQuoteUpdateService.class);
		    // The action string must match what QuickQuoteUpdateService handles.
		    startIntent.setAction("com.fenratia.mobile.QuickQuote.ACTION_UPDATE_MISSING");
		    context.startService(startIntent);
		}
	}
    
    private void startAutoAdvance()
    {
        // Add auto-advance and stale data checks
        PendingIntent pendingUpdateIntent = widgetUiIntent(service, false);
        AlarmManager alarmMgr = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        // Uses the same immediate first trigger as startPriceUpdates, repeating every 5000 ms.
        alarmMgr.setRepeating(AlarmManager.RTC, INTERVAL_SECONDS * 1000, INTERVAL_SECONDS * 1000, pendingUpdateIntent);
		logger.debug(TAG, "Auto-advance and stale check enabled with interval of " + INTERVAL_SECONDS + " seconds");
    }
    
    private void cancelAutoAdvance()
    {
        PendingIntent pendingUpdateIntent = widgetUiIntent(service, true);
        AlarmManager alarmMgr = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pendingUpdateIntent);
        logger.debug(TAG, "Auto-advance and stale check disabled for appwidget");
    }
 
    /**
     * Returns an intent which will launch the service on wake up to 
     * update prices.
     * @param context The Application context.
     * @param cancel True to cancel the current pending intent, false to update it
     * @return Pending intent initialized with data indicating
     * the service should update prices.
     */
    private static PendingIntent priceUpdateIntent(Context context, boolean cancel)
    {
    	Intent intent = new Intent(context, QuickQuoteUpdateService.class);
        intent.setAction("com.fenratia.mobile.QuickQuote.ACTION_AUTO_UPDATE_PRICE");
        // Request code 0 is shared with widgetUiIntent. Only the different action strings keep the
        // two PendingIntents and their alarms apart, so the actions must stay distinct.
        return PendingIntent.getService(context, 0, intent, cancel ? PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }
    
    /**
     * Returns an intent which will launch the service on wake up to 
     * perform UI changes used for scrolling and stale price check
     * @param context The Application context
     * @param cancel True to cancel the current pending intent, false to update it
     * @return Pending intent initialized with data indicating
     * the service should update the widget UI.
     */
    private static PendingIntent widgetUiIntent(Context context, boolean cancel)
    {
    	Intent intent = new Intent(context, QuickQuoteUpdateService.class);
        intent.setAction("com.fenratia.mobile.QuickQuote.ACTION_UPDATE_WIDGET_UI");
        // Shares request code 0 with priceUpdateIntent and is told apart only by its action.
        return PendingIntent.getService(context, 0, intent, cancel ? PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
