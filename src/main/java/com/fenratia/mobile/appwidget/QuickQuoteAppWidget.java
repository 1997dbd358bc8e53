/*
 * Turns appwidget broadcasts into start requests for QuickQuoteUpdateService, so the provider
 * itself holds no quote or symbol state. onUpdate forwards the ids it is given under an update
 * action. onReceive routes a deletion broadcast that carries a single valid id to onDeleted. It
 * routes an update broadcast that carries an "update widget" extra back through onUpdate, using
 * the ids from its own int-array extra. onDeleted does not pass on the deleted ids:
 * removeWidgetSymbols sends the service the ids still registered for this provider.
 */
package com.fenratia.mobile.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.LogcatLogger;

import java.util.Arrays;

/**
 * Represents the Schwab price quote widget. Handles appwidget broadcast
 * messages and delegates widget update and delete handling to
 * QuickQuoteUpdateService.
 */
public class QuickQuoteAppWidget extends AppWidgetProvider {

    /**
     * Log tag shared by every debug line in this provider.
     */
    private static final String TAG = QuickQuoteAppWidget.class.getSimpleName();
    Logger log = LogcatLogger.getInstance();
    
    /**
     * Called when the first instance of this widget is added.
     */
    @Override
    public void onEnabled(Context context) {
        // Only delegates; first-instance setup happens in the service once onUpdate starts it.
        super.onEnabled(context);
    }
    
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The ids are logged as a list, so a null array logs as "null".
        log.debug(TAG, "onUpdate Called for widgets: " + Arrays.toString(appWidgetIds));
        Intent serviceIntent = new Intent(context, QuickQuoteUpdateService.class);
        serviceIntent.setAction("com.fenratia.mobile.QuickQuote.ACTION_PROVIDER_UPDATE");
        // One service start carries every id from this update, not one start per widget.
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.startService(serviceIntent);
    }
    
    /**
     * Handles widget deletion and custom update broadcasts; everything else
     * goes to the parent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        log.debug(TAG, "onReceive called for QuickQuoteAppWidget with intent " + intent);
        final String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
            // INVALID_APPWIDGET_ID is the fallback when the id extra is absent, and that case is
            // dropped below.
            final int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                // The single id is wrapped in an array to match the onDeleted signature used by
                // the framework path.
                this.onDeleted(context, new int[] { appWidgetId });
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) && intent.hasExtra("update widget")) {
            // Custom update request carrying its own widget ids
            onUpdate(context, AppWidgetManager.getInstance(context), intent.getIntArrayExtra("schwab widget ids"));
        } else {
            // Non custom message: let parent handle
            super.onReceive(context, intent);
        }
    }
    
    /**
     * Tells the service first and then lets AppWidgetProvider finish its own deletion handling.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        log.debug(TAG, "onDeleted called for widget with id's: " + Arrays.toString(appWidgetIds));
        // The ids given here are only logged; the service receives the full list of ids still
        // bound to this provider.
        removeWidgetSymbols(context);
        super.onDeleted(context, appWidgetIds);
    }
    
    private void removeWidgetSymbols(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, getClass());
        // getClass() makes the query match the runtime provider class, which can differ from
        // QuickQuoteAppWidget in a subclass.
        int[] widgetIds = manager.getAppWidgetIds(thisWidget);
        Intent serviceIntent = new Intent(context, QuickQuoteUpdateService.class);
        serviceIntent.setAction("com.fenratia.mobile.QuickQuote.ACTION_WIDGET_ONDELETE");
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        context.startService(serviceIntent);
    }
    
    
    /**
     * A static form of the same lookup for callers without a provider instance, so the class is
     * named explicitly.
     */
    public static int[] getWidgetIds(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, QuickQuoteAppWidget.class);
        return manager.getAppWidgetIds(thisWidget);
    }
}
