/*
 * Keeps an in-memory map of widget configurations keyed by widget id, loaded from and saved to
 * WidgetDataStore. It turns start commands from the widget provider, alarms and widget buttons
 * into price fetches through PriceUpdater and into RemoteViews redraws through AppWidgetManager.
 * onStartCommand dispatches on the intent action: each branch edits the map (adding defaults,
 * deleting removed ids, moving the displayed symbol index) or asks the updater for quotes, and
 * updateWidgetUI draws the current symbol of one widget. Fetched results come back through
 * applyUpdates, which redraws the affected widgets and notifies a bound configuration activity.
 * The configuration activity binds through LocalBinder, and the service stops itself once the map
 * is empty and the updater has nothing pending.
 */
package com.fenratia.mobile.appwidget;

import com.fenratia.mobile.R;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Binder;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;

import com.google.inject.Inject;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 
 * Background service that handles interacting with the desktop widgets. This service is responsible
 * for updating all widgets on their specified intervals. This service will also handle manual
 * refresh requests from the user interface and will update the UI accordingly.
 * 
 */
public class QuickQuoteUpdateService extends android.app.Service
{
    private static final String TAG                                     = QuickQuoteUpdateService.class.getSimpleName();

    // service requests
    public static final String  ACTION_WIDGET_ONDELETE                  = "com.fenratia.mobile.QuickQuote.ACTION_WIDGET_ONDELETE";
    public static final String  ACTION_AUTO_UPDATE_PRICE                = "com.fenratia.mobile.QuickQuote.ACTION_AUTO_UPDATE_PRICE";
    public static final String  ACTION_UPDATE_WIDGET_UI                 = "com.fenratia.mobile.QuickQuote.ACTION_UPDATE_WIDGET_UI";
    public static final String  ACTION_UPDATE_MISSING                   = "com.fenratia.mobile.QuickQuote.ACTION_UPDATE_MISSING";
    public static final String  ACTION_PROVIDER_UPDATE                  = "com.fenratia.mobile.QuickQuote.ACTION_PROVIDER_UPDATE";

    // user interface -> service
    public static final String  WIDGET_ACTION_PREVIOUS                  = "com.fenratia.mobile.QuickQuote.WIDGET_ACTION_PREVIOUS";
    public static final String  WIDGET_ACTION_NEXT                      = "com.fenratia.mobile.QuickQuote.WIDGET_ACTION_NEXT";
    public static final String  WIDGET_ACTION_REFRESH                   = "com.fenratia.mobile.QuickQuote.WIDGET_ACTION_REFRESH";

    // user interface -> settings
    public static final String  WIDGET_ACTION_CONFIGURE                 = "com.fenratia.mobile.QuickQuote.WIDGET_ACTION_CONFIGURE";
    /**
     * Sent with a widget id once configuration finishes, and onStartCommand only redraws that
     * widget; WIDGET_ACTION_CONFIGURE, by contrast, is the action set on the activity intent that
     * the configure button launches.
     */
    public static final String  WIDGET_ACTION_CONFIGURE_COMPLETE        = "com.fenratia.mobile.QuickQuote.WIDGET_ACTION_CONFIGURE_COMPLETE";
    
    /**
     * Holds the stored widget map; it is injected in onCreate before anything reads or writes it.
     */
    @Inject
    private WidgetDataStore storage;

    @Inject
    private Logger logger;
    private PriceUpdater updater;
    private UpdateScheduler alarms;
    /**
     * Null until onBind runs; isConfigActivityShowing checks it before asking for the activity.
     */
    private LocalBinder binder = null;
    /**
     * Set through setConfigActive; while true, alarm refreshes and finished fetches are routed to
     * the bound configuration activity.
     */
    private boolean configActive = false;
    /**
     * Widget id to configuration, replaced by reloadConfiguration, handed to the updater and
     * exposed through getWidgetData.
     */
    private SparseArray<WidgetConfig> widgetData = null;

    @Override
    public void onCreate()
    {
        super.onCreate();
        
        // inject fields
        ((InjectorProvider) getApplication()).getInjector().injectMembers(this);

        // Injection has to come first, because the updater and scheduler are built next and
        // reloadConfiguration and the log calls use the injected storage and logger.
        updater = new PriceUpdater(this);
        alarms = new UpdateScheduler(this);

        logger.debug(TAG, "onCreate sent to service");
        // Needs the updater created above, since the freshly loaded map is handed to it.
        reloadConfiguration();
        alarms.applyUpdateSchedule();
        alarms.registerReceivers();
    }

    @Override
    public void onDestroy()
    {
        // save our settings to the shared prefs
        logger.debug(TAG, "Service is shutting down. Saving user settings.");
        // Persists the map before tear-down so that changes not yet saved, such as moved symbol
        // indexes, survive a restart.
        storage.saveWidgets(widgetData);
        
        // Cancels pending price requests, then undoes the schedules and receivers that onCreate
        // set up.
        updater.cancelPending();

        alarms.stopSchedules();
        alarms.unregisterReceivers();

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A sticky service restarted by the system can receive a null intent; action then stays
        // null, no branch matches, and only the stop check below runs.
        String action = null;
        if (intent != null)
        {
            action = intent.getAction();
        }
        // START_STICKY asks the system to recreate the service if it is killed; it becomes
        // START_NOT_STICKY below when no widgets remain.
        int ret = START_STICKY;

        logger.debug(TAG, "onStartCommand sent to service with action: " + action);

        // commands from the appwidget updater
        if (ACTION_PROVIDER_UPDATE.equals(action))
        {
            // Default configurations are created for unknown ids first, so the fetch, the schedule
            // and the redraws below find an entry for every id.
            int[] ids = intent.getExtras().getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            addMissingWidgets(ids);
            updater.updateWidgets(ids, false, true);
            alarms.applyUpdateSchedule();

            // Redraws from stored data right away; fetched prices arrive later through
            // applyUpdates.
            for (int id : ids)
            {
                updateWidgetUI(id);
            }
        }
        else if (ACTION_AUTO_UPDATE_PRICE.equals(action))
        {
            autoUpdatePrices();
        }
        else if (ACTION_UPDATE_MISSING.equals(action))
        {
            // Both this refresh and the page rotation below run only while a launcher is in front
            // and the screen is on.
            if (WidgetVisibility.shouldUpdate(this))
            {
                updateMissingData();
            }
        }
        else if (ACTION_UPDATE_WIDGET_UI.equals(action))
        {
            if (WidgetVisibility.shouldUpdate(this))
            {
                rotateWidgetPages();
            }
        }
        else if (ACTION_WIDGET_ONDELETE.equals(action))
        {
            // removeDeletedWidgets treats this array as the ids to keep and drops every other
            // entry from the map.
            removeDeletedWidgets(intent.getExtras().getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        }
        else if (WIDGET_ACTION_CONFIGURE_COMPLETE.equals(action))
        {
            int widgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
            updateWidgetUI(widgetId);
        }
        else if (action != null)
        {
            // *should* be user actions... inspect the id and see.
            int id = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
            // Any other action is taken as a widget button press; if the id extra is absent,
            // Bundle.getInt reads it as 0.
            handleUserAction(id, action);
        }

        // Runs after every action, so a command that empties the map also stops the service, and
        // the return value then tells the system not to recreate it.
        if (stopIfNoWidgets())
        {
            logger.debug(TAG, "Service start command called with no widgets active. Shutting down service.");
            ret = Service.START_NOT_STICKY;
        }

        return ret;
    }

    /**
     * Requests a fetch only for widgets that have never received data, marked by a null
     * last-updated time. The scratch array is sized to the whole map and trimmed afterwards: with
     * three widgets of which only id 7 lacks data, tmp is [7,0,0] and widgetIds becomes [7]. When
     * every widget has data, tmp stays null and nothing is requested.
     */
    private void updateMissingData()
    {
        int[] tmp = null;
        int tmpIndex = 0;
        for (int i = 0; i < widgetData.size(); i++)
        {
            WidgetConfig data = widgetData.valueAt(i);
            if (data.getLastUpdated() == null)
            {
                if (tmp == null)
                {
                    tmp = new int[widgetData.size()];
                }
                tmp[tmpIndex] = data.getWidgetId();
                tmpIndex++;
            }
        }
        if (tmp != null)
        {
            // shrink down the size of the array
            int[] widgetIds = new int[tmpIndex];
            System.arraycopy(tmp, 0, widgetIds, 0, tmpIndex);
            logger.debug(TAG, "Attempting to update widgets with no data: " + Arrays.toString(widgetIds));
            updater.updateWidgets(widgetIds, false, true);
        }
    }

    /**
     * Reloads the widgets and widget configuration form the stored storage. This
     * method should be called whenever the backing data for the widgets changes
     * but the service is not aware of the changes.
     */
    public void reloadConfiguration()
    {
        // The updater receives the newly loaded map on every call, so this must run only after the
        // updater exists, as it does in onCreate.
        logger.debug(TAG, "Reloading widget configuration");
        widgetData = storage.loadWidgets();
        updater.setWidgets(widgetData);
    }

    public SparseArray<WidgetConfig> getWidgetData()
    {
        return widgetData;
    }

    /**
     * ConfigCheckedListener uses this to reapply the schedule after changing a widget's
     * auto-update flag.
     */
    public UpdateScheduler getAlarmScheduler()
    {
        return alarms;
    }

    protected boolean isConfigActive()
    {
        return configActive;
    }

    protected void setConfigActive(boolean active)
    {
        configActive = active;
    }

    /**
     * True only when configuration mode is flagged, a binder exists, the binder holds an activity
     * and that activity reports itself active; any missing link gives false.
     */
    private boolean isConfigActivityShowing()
    {
        if (isConfigActive() && binder != null)
        {
            QuickQuoteConfigureActivity activity = binder.getConfigActivity();
            if (activity != null && activity.isActive())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Alarm-driven refresh. While the configuration activity is showing, only its widget is
     * refreshed and all others are skipped. Otherwise, with a launcher in front and the screen on,
     * every auto-update widget is redrawn from stored data and then fetched in one batch. With
     * widget 1 on auto update and widget 2 on manual, tmp is [1,0] and widgetIds is [1].
     */
    private void autoUpdatePrices()
    {
        if (isConfigActivityShowing())
        {
            logger.debug(TAG, "QuickQuoteConfigureActivity is active.. updating associated symbols");
            // Passing false ignores the widget's auto-update flag, so the configured widget is
            // refreshed even when it updates manually.
            updateConfigActivitySymbols(false);
        }
        else
        {
        	if(WidgetVisibility.shouldUpdate(this)){
        		
	            // refresh all widgets with auto update set
	            int[] tmp = new int[widgetData.size()];
	            int index = 0;
	            for (int i = 0; i < widgetData.size(); i++)
	            {
	                WidgetConfig data = widgetData.valueAt(i);
	                if (data.getAutoUpdate())
	                {
	                    tmp[index] = data.getWidgetId();
	                    index++;
	                    updateWidgetUI(data.getWidgetId());
	                }
	            }
	
	            // shrink down the size of the array
	            int[] widgetIds = new int[index];
	            System.arraycopy(tmp, 0, widgetIds, 0, index);
	
	            // The last argument here is false, the value handleUserAction passes for
	            // refreshOnly when the page moves.
	            updater.updateWidgets(widgetIds, false, false);
        	}
        }
    }

    /**
     * Advances the displayed symbol of each auto-update widget by one, wrapping to 0 after the
     * last, and redraws all widgets, manual ones included. With 3 symbols, index 2 becomes 0 and
     * index 1 becomes 2; with one symbol or an empty list, size minus one is 0 or -1, so the index
     * is set to 0.
     */
    private void rotateWidgetPages()
    {
        for (int i = 0; i < widgetData.size(); i++)
        {
            WidgetConfig data = widgetData.valueAt(i);
            if (data.getAutoUpdate())
            {
                int index = data.getCurrentIndex();
                if (index >= data.getDisplaySymbols().size() - 1)
                {
                    index = 0;
                }
                else
                {
                    index++;
                }
                data.setCurrentIndex(index);
            }
            updateWidgetUI(data.getWidgetId());
        }
    }

    /**
     * Keeps only the map entries whose id appears in widgetIds, deletes the rest and saves the
     * result. With entries 3, 5 and 8 and widgetIds [5], entries 8 and 3 are deleted. The nested
     * scan costs map size times array length.
     */
    private void removeDeletedWidgets(int[] widgetIds)
    {
        // remove widgets data for widgets that were deleted
        // iterate backwards to prevent index shifting
        for (int i = widgetData.size() - 1; i >= 0; i--)
        {
            boolean found = false;
            int id = widgetData.keyAt(i);
            for (int w : widgetIds)
            {
                if (id == w)
                {
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                // delete this widget id
                logger.debug(TAG, "Unused widget found with id " + id + ". Deleting saved data.");
                widgetData.delete(id);
            }
        }

        // since this method should always be called when widgets are deleted it's ok to save
        // the widget data here
        storage.saveWidgets(widgetData);

        // The alarm decision asks AppWidgetManager which widgets are currently placed for this
        // provider rather than checking the trimmed map.
        int[] currentWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(
                new ComponentName(this, QuickQuoteAppWidget.class));

        // ensure auto update is unscheduled if no widgets remain
        if (currentWidgetIds.length == 0)
        {
            logger.debug(TAG, "No more widgets enabled. Shutting down scheduled alarm");

            alarms.cancelPriceUpdates();
        }

        // The return value is not needed here; only the stop request matters.
        stopIfNoWidgets();
    }

    /**
     * Stops the service only when the map is empty and the updater reports no pending requests, so
     * an in-flight fetch keeps it alive; returns whether stopSelf was called.
     */
    private boolean stopIfNoWidgets()
    {
        boolean ret = false;
        if (widgetData.size() == 0 && updater.getPendingCount() == 0)
        {
            logger.debug(TAG, "No widgets found and no pending operations. Shutting down service.");
            ret = true;
            stopSelf();
        }
        return ret;
    }

    /**
     * Handles next, previous and refresh requests.
     * 
     * @param widgetId
     *            the widget the action applies to
     * @param action
     *            the requested action
     */
    private void handleUserAction(int widgetId, String action)
    {
        logger.debug(TAG, "updateFromUserAction called for widget " + widgetId);

        WidgetConfig data = widgetData.get(widgetId);
        // Stays true for refresh and for any unrecognised action, becomes false only when the page
        // moves, and is passed as the last argument to the updater.
        boolean refreshOnly = true;
        if (data == null)
        {
            logger.debug(TAG, "Widget data is null calling updateFromUserAction... this shouldn't happen");
        }
        else if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
        {
            int index = data.getCurrentIndex();
            int lastIndex = data.getDisplaySymbols().size() - 1;
            // Previous wraps from the first symbol to the last: with 4 symbols (lastIndex 3),
            // index 0 becomes 3 and index 2 becomes 1. With one symbol or none, lastIndex is 0 or
            // -1, and the method returns without redrawing or fetching.
            if (action.equals(WIDGET_ACTION_PREVIOUS))
            {
                if (lastIndex <= 0)
                {
                    // no index to scroll to
                    return;
                }

                int nextIndex = -1;
                if (index == 0)
                {
                    nextIndex = lastIndex;
                }
                else
                {
                    nextIndex = (index - 1);
                }
                data.setCurrentIndex(nextIndex);
                refreshOnly = false;
            }
            else if (action.equals(WIDGET_ACTION_NEXT))
            {
                if (lastIndex <= 0)
                {
                    // no index to scroll to
                    return;
                }

                // Next wraps the other way: with lastIndex 3, index 3 becomes 0 and index 1
                // becomes 2.
                int nextIndex = -1;
                if (index == lastIndex)
                {
                    nextIndex = 0;
                }
                else
                {
                    nextIndex = (index + 1);
                }
                data.setCurrentIndex(nextIndex);
                refreshOnly = false;
            }

            // The redraw comes first so a page change shows at once from stored data; the fetch
            // then refreshes the symbol now displayed.
            updateWidgetUI(widgetId);
            updater.updateWidgets(new int[] { widgetId }, false, refreshOnly);
        }
    }

    /**
     * This method is here to allow other events to cause an update of the symbol in the config
     * activity. If the configuration activity is not active this method will do nothing.
     * 
     * @param smartPoll
     *            To use smart polling or not
     */
    protected void updateConfigActivitySymbols(boolean smartPoll)
    {
        if (isConfigActive())
        {
            QuickQuoteConfigureActivity activity = binder.getConfigActivity();
            if (activity != null)
            {
                // Only the widget that the activity is editing is refreshed, and the second
                // updater argument is true on this path, while the desktop paths pass false.
                int originalWidgetId = activity.getWidgetId();
                WidgetConfig data = widgetData.get(originalWidgetId);

                // If updating manually, ignore the auto update flag otherwise only update auto
                // update widgets
                if (!smartPoll || data.getAutoUpdate())
                {
                    logger.debug(TAG, "Updating symbols for config activity for widget " + data);
                    updater.updateWidgets(new int[] { originalWidgetId }, true, true);
                }
            }
        }
    }

    /**
     * Updates the UI of a desktop widget according to it's widget data
     * 
     * @param widgetId
     *            the widget to update
     */
    protected void updateWidgetUI(int widgetId)
    {
        logger.debug(TAG, "updateWidgetUI for widget " + widgetId);
        WidgetConfig data = widgetData.get(widgetId);
        if (data == null)
        {
            logger.debug(TAG, "Widget data not found for widget " + widgetId);
        }
        else
        {
            // When there is no current symbol, the method returns before building views or setting
            // click intents.
            WidgetQuote quote = data.getCurrentSymbol();

            if (quote == null)
            {
                return;
            }

            String symbol = quote.getSymbol();

            // this is what widgets use to update their remote views
            Context context = this;
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            // A fresh full RemoteViews is built on each redraw, and updateAppWidget replaces the
            // widget's whole view state with it, which is why the click intents are applied
            // afterwards by a separate partial update.
            RemoteViews views = new RemoteViews(packageName, R.layout.appwidget_quick_quote_layout);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

            // hide the refresh button when the widget updates automatically
            if (data.getAutoUpdate())
            {
                views.setInt(R.id.widget_button_refresh, "setVisibility", View.GONE);
            }
            else
            {
                views.setInt(R.id.widget_button_refresh, "setVisibility", View.VISIBLE);
            }

            // The neutral colour is used for symbol, description and price, and for the change
            // when it is neither negative nor positive.
            int basecolor = resources.getColor(R.color.common_text_neutralValue);

            // prepare details for display
            if (quote != null)
            {
                views.setTextViewText(R.id.appwidget_text_symbol, symbol);
                views.setTextViewText(R.id.appwidget_text_description, quote.getDescription());
                // A missing last price shows the placeholder instead of a formatted amount.
                String lastPrice = quote.getLastPrice() != null ? FormatUtils.formatMoneyStringOptionalDollar(
                        quote.getLastPrice(), false) : "- -";
                views.setTextViewText(R.id.lbllastPrice, lastPrice);
                String changeText = quote.getChange();
                String percentText = quote.getChangePercent();
                String diffText = "N/A";

                // Change and percent are parsed as BigDecimal only when both are present;
                // otherwise the label reads N/A.
                if (changeText != null && percentText != null)
                {
                    diffText = FormatUtils.formatMoneyValueWithPercent(new Amount(new BigDecimal(changeText)),
                            new BigDecimal(percentText));
                }

                views.setTextViewText(R.id.lblLastChange, diffText);

                // determine the optimal length of the text
                if (symbol != null && symbol.length() > 12)
                {
                    // too big to fit
                    views.setFloat(R.id.appwidget_text_symbol, "setTextSize", 16.0f);
                    views.setInt(R.id.appwidget_text_description, "setVisibility", View.GONE);
                }
                else
                {
                    // Symbols of 12 characters or fewer get size 18 and keep the description; 13
                    // or more take the branch above and shrink to 16 without a description.
                    views.setFloat(R.id.appwidget_text_symbol, "setTextSize", 18.0f);
                    views.setInt(R.id.appwidget_text_description, "setVisibility", View.VISIBLE);
                }

                // create status text
                String statusText = "...";
                // Without a price time, the status reads "Updated: ...".
                Calendar cal = quote.getPriceTime();
                if(cal != null){
                    statusText = FormatUtils.formatDateTimeAmPm(cal);
                }
                statusText = "Updated: " + statusText;
                
                views.setTextViewText(R.id.appwidget_text_status, statusText);
            }

            String change = quote.getChange();

            views.setInt(R.id.appwidget_text_status, "setVisibility", View.VISIBLE);

            // we're going to color some of the text regardless of last successful update
            views.setTextColor(R.id.appwidget_text_symbol, basecolor);
            views.setTextColor(R.id.appwidget_text_description, basecolor);
            views.setTextColor(R.id.lbllastPrice, basecolor);
            // A null or unparseable change becomes 0, so such a value never counts as positive.
            float flDiff = NumberUtils.toFloat(change, 0.0f);

            int change_color = basecolor;
            // A leading minus gives the negative colour whatever the size, so "-0.00" is still
            // negative; the positive colour needs a value above 0.00001, so "0.000001" stays
            // neutral.
            if (change != null && change.startsWith("-"))
            {
                // We have a negative change in value
                change_color = resources.getColor(R.color.common_text_negativeValue);
            }
            else if (change != null && flDiff > 0.00001)
            {
                // We have a positive change in value
                change_color = resources.getColor(R.color.common_text_positiveValue);
            }
            views.setTextColor(R.id.lblLastChange, change_color);

            // tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(widgetId, views);

            // set up the click handlers of the widget
            setClickIntents(context, widgetId);
        }
    }

    /**
     * Attaches the five button actions of one widget through a partial update, so the texts drawn
     * by updateWidgetUI are kept. Every PendingIntent uses the widget id as its request code, so
     * each widget gets its own intents, and the different actions keep the service intents apart.
     * FLAG_UPDATE_CURRENT reuses a matching intent and replaces its extras, while the launch
     * intent uses FLAG_CANCEL_CURRENT to replace any earlier one.
     */
    protected void setClickIntents(Context context, int widgetId)
    {
        PendingIntent pendingIntent = null;
        Context contextApp = context.getApplicationContext();
        final RemoteViews views = new RemoteViews(contextApp.getPackageName(), R.layout.appwidget_quick_quote_layout);

        PackageManager packageManager = contextApp.getPackageManager();

        // create a pending intent that will launch the app
        Intent intent = packageManager.getLaunchIntentForPackage(contextApp.getApplicationContext().getPackageName());

        // set click listener to cause the desktop to launch the app when widget is clicked
        pendingIntent = PendingIntent.getActivity(contextApp, widgetId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_button_logo, pendingIntent);

        views.setOnClickPendingIntent(R.id.widget_button_logo, pendingIntent);

        // notify the service when previous is clicked
        intent = new Intent(contextApp, QuickQuoteUpdateService.class);
        intent.setAction(WIDGET_ACTION_PREVIOUS);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        pendingIntent = PendingIntent.getService(contextApp, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.appwidget_touch_area_left, pendingIntent);

        // notify the service when next is clicked
        intent = new Intent(contextApp, QuickQuoteUpdateService.class);
        intent.setAction(WIDGET_ACTION_NEXT);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        pendingIntent = PendingIntent.getService(contextApp, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.appwidget_touch_area_right, pendingIntent);

        // notify the service when the refresh button is clicked
        intent = new Intent(contextApp, QuickQuoteUpdateService.class);
        intent.setAction(WIDGET_ACTION_REFRESH);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        pendingIntent = PendingIntent.getService(contextApp, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_button_refresh, pendingIntent);

        // open the configuration activity when the configuration button is clicked
        intent = new Intent(contextApp, QuickQuoteConfigureActivity.class);
        intent.setPackage(contextApp.getPackageName());
        // NEW_TASK is required to start an activity from outside an activity context; CLEAR_TOP
        // brings an existing configuration screen forward instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setAction(WIDGET_ACTION_CONFIGURE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

        pendingIntent = PendingIntent.getActivity(contextApp, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_button_add, pendingIntent);

        // tell the AppWidgetManager to perform an update on the current app widget
        AppWidgetManager manager = AppWidgetManager.getInstance(contextApp);
        logger.debug(TAG, "Updating remote views with manager for widget ID: " + widgetId);
        // A partial update merges these click handlers into the views already sent instead of
        // replacing them.
        manager.partiallyUpdateAppWidget(widgetId, views);
    }

    /**
     * Creates a default configuration for each id not yet in the map and saves after every
     * addition; known ids are left untouched, and an id repeated in the array adds only one entry.
     */
    private void addMissingWidgets(int[] ids)
    {
        for (int i = 0; i < ids.length; i++)
        {
            int newId = ids[i];
            if (widgetData.get(newId) == null)
            {
                logger.debug(TAG, "WidgetData doesn't exist for " + newId + ", creating new WidgetData with defaults");
                WidgetConfig data = new WidgetConfig();
                data.setWidgetId(newId);
                data.resetToDefaults();
                widgetData.put(newId, data);
                saveWidgetData();
            }
        }
    }

    /**
     * Package-visible so the configuration listener can persist the edited map.
     */
    void saveWidgetData()
    {
        storage.saveWidgets(widgetData);
    }

    /**
     * Each bind creates a new LocalBinder, so the service forgets the activity stored on the
     * previous one.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        logger.debug(TAG, "onBind sent to service");
        binder = new LocalBinder();
        return binder;
    }

    /**
     * Returning true asks the system to call onRebind when a client binds again.
     */
    @Override
    public boolean onUnbind(Intent intent)
    {
        logger.debug(TAG, "onUnbind sent to service");
        return true;
    }

    @Override
    public void onRebind(Intent intent)
    {
        logger.debug(TAG, "onRebind sent to service");
        super.onRebind(intent);
    }

    /**
     * Gives a bound configuration activity a reference to this service and stores which activity
     * is bound; isConfigActivityShowing, updateConfigActivitySymbols and applyUpdates read that
     * activity back.
     */
    public class LocalBinder extends Binder
    {
        private QuickQuoteConfigureActivity configActivity;

        QuickQuoteUpdateService getService()
        {
            return QuickQuoteUpdateService.this;
        }

        public QuickQuoteConfigureActivity getConfigActivity()
        {
            return configActivity;
        }

        public void setConfigActivity(QuickQuoteConfigureActivity activity)
        {
            configActivity = activity;
        }
    }

    /**
     * Callback for finished fetches: redraws each updated widget, then passes the update time to
     * the configuration activity when configuration mode is flagged.
     */
    public void applyUpdates(ArrayList<WidgetConfig> updated, Calendar lastUpdateTime)
    {
        for (WidgetConfig data : updated)
        {
            updateWidgetUI(data.getWidgetId());
        }

        if (isConfigActive())
        {
            binder.getConfigActivity().onWidgetDataUpdated(lastUpdateTime);
        }
    }
}
