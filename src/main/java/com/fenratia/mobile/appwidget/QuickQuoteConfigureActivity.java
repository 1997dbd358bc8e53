/*
 * Lets the user edit one widget's symbol list and auto-update flag, with the bound
 * QuickQuoteUpdateService as the owner of the data. onCreate binds the service. When ServiceLinker
 * connects, it stores the binder, registers this activity and marks configuration active.
 * onServiceReady then loads the WidgetConfig for widgetId, adds any symbol waiting from a lookup,
 * restores defaults if the list is empty, and either requests quotes or clears them when offline.
 * Symbols chosen in SymbolLookupActivity arrive through onActivityResult and are held as pending
 * until the service exists. onStop tells the service configuration is complete unless a lookup is
 * open, and onDestroy unbinds and drops the references.
 */
package com.fenratia.mobile.appwidget;

import com.fenratia.mobile.R;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.Cancellable;
import com.fenratia.mobile.event.bus.Mapper;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.service.core.ConnectionState;
import com.fenratia.mobile.fund.response.EquityResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity to configure the quote widget: choose symbols to watch and add or remove them
 * from a list.
 */

public class QuickQuoteConfigureActivity extends BaseActivity implements View.OnCreateContextMenuListener {

    public static final String CONFIGURE_ACTION = "com.fenratia.mobile.QuickQuoteConfigureActivity.Configure";
    public static final String WIDGET_DATA_EXTRA = "INTENTKEY_WIDGETDATA";
    
    private static final String STATE_PERSISTED_KEY = "STATE_PERSISTED_FLAG";
    /**
     * Context-menu item id; onContextItemSelected acts only on items with this id.
     */
    private static final int MENU_REMOVE_ID = 100;
    /**
     * addSymbol refuses a new symbol once the list already holds this many, so a 41st symbol
     * brings up a dialog instead.
     */
    private static final int MAX_SYMBOLS = 40;
    
    private static final String TAG20 = QuickQuoteConfigureActivity.class.getSimpleName();
    /**
     * Kept so onDestroy can unbind the same connection it bound.
     */
    private ServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected and again after releaseService; getService,
     * submitPendingSymbol and resolvePendingSymbols check it before use.
     */
    private QuickQuoteUpdateService.LocalBinder service;

    /**
     * Checked once the service is ready, to decide between requesting quotes and clearing old
     * price data.
     */
    @Inject
    private ConnectionState networkChecker;
    
    /** Symbol returned from lookup, added once the service is available */
    private String pendingSymbol;
    
    /** Description provided by symbol lookup */
    private String pendingDescription;
    
    /**
     * Used as the key into the service's widget data map and sent with the configure-complete
     * intent.
     */
    @FieldLabel(label="appWidgetId")
    private int widgetId;
    
    /** Mapping of this activity, released on destroy and finish */
    private Mapper.MappedValue component;

    /**
     * Also the view registered for the long-press remove menu.
     */
    ListView symbolList;
    private Button submitButton;
    private CheckBox autoUpdateCheck;
    
    /**
     * Points at the service's own config object for this widget, so edits made here change the
     * data the service saves. It is null until onServiceReady.
     */
    WidgetConfig widgetConfig;
    private QuoteListAdapter symbolAdapter;
    
    /** Flag to suppress check event while refreshing UI */
    boolean suppressCheckEvents = true;
    
    
    /** True while waiting for symbol lookup to return */
    private boolean waitingForLookup = false;
    
    /** True while the activity is visible */
    private boolean visible = false;
    
    /**
     * Symbols added without a description; resolvePendingSymbols starts one lookup for each and
     * then empties the list.
     */
    private List<String> unresolvedSymbols = new ArrayList<String>();
    
    /**
     * Time of the last quote data pushed by onWidgetDataUpdated.
     */
    Calendar lastUpdated;
    
    public int getWidgetId() {
        return widgetId;
    }
    
    /**
     * Stays true through onStop while a symbol lookup is in front, because visible is only cleared
     * there when no lookup is pending.
     */
    public boolean isActive() {
        return visible;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity is mapped with the application before anything else, and the mapping is
        // released in both onDestroy and finish.
        Mapper mapper = (Mapper)getApplication();
        component = mapper.map(this);
        Cancellable cancellable = (Cancellable)getApplication();
        cancellable.cancel();
        // Set before super.onCreate runs.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        logger.debug(TAG20, "onCreate called for configure activity");
        waitingForLookup = false;
        setContentView(R.layout.activity_appwidget_quickquote_configure);
        onStatusChanged(3);
        findViews();
        setupSubmitButton();
        // refreshUi raises suppressCheckEvents around its own setChecked call, so this listener
        // can tell that change apart from a user tap.
        autoUpdateCheck.setOnCheckedChangeListener(new ConfigCheckedListener(this));
        // A long press on a row opens the remove menu built in onCreateContextMenu.
        registerForContextMenu(symbolList);
        symbolAdapter = new QuoteListAdapter(this);
        symbolList.setAdapter(symbolAdapter);
        // Bind to the update service
        logger.debug(TAG20, "Binding to service");
        serviceConnection = new ServiceLinker();
        // BIND_AUTO_CREATE starts the service if needed; loading the config waits for
        // onServiceConnected, so widgetConfig is still null when onCreate returns.
        bindService(new Intent(this, QuickQuoteUpdateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }
    
    @Override
    protected void onStart() {
        logger.debug(TAG20, "onStart called");
        visible = true;
        // On the first start the service is usually not bound yet, so a pending symbol stays
        // pending until onServiceReady adds it.
        submitPendingSymbol();
        // Does nothing until widgetConfig is loaded.
        refreshUi();
        super.onStart();
    }
    
    @Override
    protected void onResume() {
        logger.debug(TAG20, "onResume called");
        visible = true;
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        logger.debug(TAG20, "onPause");
        visible = false;
        super.onPause();
    }
    
    @Override
    protected void onStop() {
        logger.debug(TAG20, "onStop called");
        super.onStop();
        // While SymbolLookupActivity covers this screen, configuration is not finished, so neither
        // the completion intent nor the visibility change is sent.
        if (!waitingForLookup) {
            visible = false;
            Intent serviceIntent = new Intent(this, QuickQuoteUpdateService.class);
            serviceIntent.setAction("com.fenratia.mobile.QuickQuote.WIDGET_ACTION_CONFIGURE_COMPLETE");
            // The widget id tells the service which widget's configuration has just ended.
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            startService(serviceIntent);
        }
    }
    
    @Override
    protected void onDestroy() {
        logger.debug(TAG20, "onDestroy called");
        // Undoes the setConfigActive(true) made in onServiceConnected.
        if (service != null) {
            QuickQuoteUpdateService serviceInstance = service.getService();
            serviceInstance.setConfigActive(false);
        }
        // Unbind the service connection
        if (serviceConnection != null) {
            // serviceConnection is set in onCreate before bindService, so it is non-null here
            // whenever onCreate completed.
            unbindService(serviceConnection);
        }
        // Clear local reference to service binder
        releaseService();
        Mapper mapper = (Mapper)getApplication();
        // finish also unmaps the same component, so both paths release it.
        mapper.unmap(component);
        super.onDestroy();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        logger.debug(TAG20, "onSaveInstanceState called");
        // Only this flag is written to the saved state.
        outState.putBoolean(STATE_PERSISTED_KEY, true);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug(TAG20, "onActivityResult called with data: " + data);
        // Cleared first, so a later onStop sends the configure-complete intent again.
        waitingForLookup = false;
        if (data != null && data.hasExtra("INTENTKEY_REPLY_SYMBOL")) {
            String symbol = data.getStringExtra("INTENTKEY_REPLY_SYMBOL");
            String description = data.getStringExtra("INTENTKEY_REPLY_DESC");
            // A symbol that is blank after trimming is dropped and nothing is queued.
            symbol = symbol.trim();
            if (symbol.length() > 0) {
                // Held as pending because the service may not be bound yet. For example, a result
                // with "AAPL" and no service leaves pendingSymbol set until onServiceReady submits
                // it.
                pendingSymbol = symbol;
                pendingDescription = description;
                submitPendingSymbol();
                refreshUi();
            }
        }
    }

    /** Release the application mapping before finishing */
    @Override
    public void finish() {
        Mapper mapper = (Mapper)getApplication();
        mapper.unmap(component);
        super.finish();
    }
    
    @Override
    public CharSequence getHeaderTitle() {
        return null;
    }

    /**
     * Called when the service connects.
     *
     */
    private void onServiceReady() {
        // Load the config of this widget
        loadWidgetConfig();
        // Submit symbols returned from symbol search
        submitPendingSymbol();
        // Runs after the pending symbol is submitted, so a list made non-empty by that lookup is
        // not replaced by defaults.
        if (widgetConfig.getSymbolCount() == 0) {
            widgetConfig.resetToDefaults();
            logger.debug(TAG20, "Symbol list is empty after connecting to service. Resetting to defaults.");
        }
        // Request descriptions of symbols that need resolved
        if (networkChecker.isReachable()) {
            // Asks the service for fresh quotes and starts description lookups for symbols added
            // without one.
            resolvePendingSymbols();
        } else {
            logger.debug(TAG20, "Widget config started with no network connection. Clearing price data.");
            // Offline, old prices are cleared so the list does not show stale quotes.
            widgetConfig.clearQuotes();
        }
        refreshUi();
    }
    
    /**
     * Returns the service if it's available.
     */
    final QuickQuoteUpdateService getService() {
        // Returns null before the service connects and after releaseService.
        QuickQuoteUpdateService value = null;
        if (service != null) {
            value = service.getService();
        }
        return value;
    }

    private void setupSubmitButton() {
        // The submit button and a ConfigClickListener built around this activity are passed to
        // r.a.
        r.a(submitButton, new ConfigClickListener(this));
    }
    
    void launchSymbolLookup(String symbolGuess) {
        // Set before the launch so that the onStop caused by the lookup screen does not report
        // configuration as complete.
        waitingForLookup = true;
        Intent launchIntent = new Intent(this, SymbolLookupActivity.class);
        launchIntent.putExtra("INTENTKEY_OPERATIONMODE", 5);
        if (symbolGuess != null) {
            // The guess is optional; without it the lookup opens with no symbol filled in.
            launchIntent.putExtra("INTENTKEY_SYMBOL", symbolGuess);
        }
        launchIntent.putExtra("INTENTKEY_LAUNCHPRELOGIN", true);
        // The reply comes back through onActivityResult with request code 0.
        startActivityForResult(launchIntent, 0);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Registered only on the ListView, so the menu info is the adapter form and carries the
        // row position.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        int position = info.position;
        WidgetQuote symbol = widgetConfig.getSymbolAt(position);
        if (symbol != null) {
            menu.setHeaderTitle(R.string.appwidget_delete_symbol_title);
            Intent intent = new Intent();
            String name = symbol.getSymbol();
            // The symbol and position travel in the item's intent, and onContextItemSelected reads
            // the "index" extra back from it.
            intent.putExtra("sym", name);
            intent.putExtra("index", position);
            MenuItem item = menu.add(0, MENU_REMOVE_ID, 0, "Remove " + name);
            item.setIntent(intent);
        }
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_REMOVE_ID) {
            Intent intent = item.getIntent();
            if (intent != null) {
                int position = intent.getIntExtra("index", -1);
                // The position is checked against the current count so that a list that shrank
                // while the menu was open is not indexed past its end.
                if (position < widgetConfig.getSymbolCount()) {
                    widgetConfig.removeSymbolAt(position);
                    // Prevent index from going out of bounds on the adapter
                    if (widgetConfig.getCurrentIndex() >= widgetConfig.getSymbolCount()) {
                        widgetConfig.setCurrentIndex(0);
                    }
                    symbolAdapter.notifyDataSetChanged();
                    // Each removal is saved through the service right away.
                    saveWidgetSettings();
                    ViewUtils.setListHeightToContent(symbolList);
                    if (widgetConfig.getSymbolCount() == 0) {
                        showEmptyWarning();
                    }
                }
            }
        }
        // The selection is reported as handled for every item, including items with other ids.
        return true;
    }
    
    private void showEmptyWarning() {
        String message = getString(R.string.appwidget_emptySymbolListWarning);
        showConfirmDialog(null, message, null).show();
    }

    /**
     * Callback to request a price update.
     */
    @Override
    public void onRefresh() {
        // A refresh goes down the same path as adding a symbol: it asks the service for prices and
        // drains the queue of unresolved descriptions.
        resolvePendingSymbols();
    }
    
    /**
     * Callback notifying the UI price data is available.
     */
    protected void onWidgetDataUpdated(Calendar quoteTime) {
        logger.debug(TAG20, "notifyWidgetDataUpdated called (Update widget data available)");
        // symbolAdapter is created in onCreate, so an update that arrives before that is ignored,
        // along with its timestamp.
        if (symbolAdapter != null) {
            symbolAdapter.notifyDataSetChanged();
            lastUpdated = quoteTime;
            setLastUpdated(lastUpdated);
            refreshUi();
        }
    }

    private void refreshUi() {
        if (widgetConfig != null) {
            // The adapter gets the config's list directly, so it always shows the live data.
            symbolAdapter.setItems(widgetConfig.getSymbols());
            // The flag is raised only around the programmatic setChecked call and dropped right
            // after it.
            suppressCheckEvents = true;
            autoUpdateCheck.setChecked(widgetConfig.getAutoUpdate());
            suppressCheckEvents = false;
            // Resizes the list to fit its rows after the items change.
            ViewUtils.setListHeightToContent(symbolList);
        }
    }
    
    private void addSymbol(String symbol, String description) {
        // A duplicate symbol is ignored silently, with no dialog and no save.
        if (!widgetConfig.hasSymbol(symbol)) {
            if (widgetConfig.getSymbolCount() >= MAX_SYMBOLS) {
                int messageId = R.string.appwidget_config_max_symbols_reached;
                showMessageDialog(null, getString(messageId, MAX_SYMBOLS), null).show(getSupportFragmentManager(), null);
            } else {
                WidgetQuote newQuote = new WidgetQuote(symbol, description);
                widgetConfig.addSymbol(newQuote);
                // Save symbol list, update the listview, select the new entry
                saveWidgetSettings();
                symbolAdapter.notifyDataSetChanged();
                int position = widgetConfig.getSymbols().indexOf(newQuote);
                // Selecting the row is posted to run 100 ms later instead of at once; position is
                // the new entry's index in the config list.
                symbolList.postDelayed(new SpinnerSelectRunnable(this, position), 100);
                // A null or empty description means the lookup gave none, so the symbol is queued
                // for a fetch.
                if (description == null || description.equals("")) {
                    logger.debug(TAG20, "Symbol returned with no description. Adding to list for resolving...");
                    unresolvedSymbols.add(symbol);
                }
                // Always called, even with nothing queued, because it also asks the service to
                // update the symbols.
                resolvePendingSymbols();
            }
        }
    }
    
    public void setSymbolDescription(String symbol, String description) {
        // Every quote with a matching symbol gets the description; settings are saved and the UI
        // refreshed even when none match.
        for (WidgetQuote quote : widgetConfig.getSymbols()) {
            if (quote.getSymbol().equals(symbol)) {
                quote.setDescription(description);
                logger.debug(TAG20, "Symbold description resolved and updated for " + symbol);
            }
        }
        saveWidgetSettings();
        refreshUi();
    }
    
    private void findViews() {
        symbolList = (ListView)findViewById(R.id.quickquote_symbols_list);
        submitButton = (Button)findViewById(R.id.quickquote_addSymbol_buttonSubmit);
        autoUpdateCheck = (CheckBox)findViewById(R.id.appwidget_configure_autoupdate_check);
    }
    
    /**
     * Bridges the binding back into the activity; it uses the outer instance for logging and
     * state.
     */
    private class ServiceLinker implements ServiceConnection {
        
        private final String tag = String.format("%s.%s", QuickQuoteConfigureActivity.class.getSimpleName(),
                QuickQuoteConfigureActivity.ServiceLinker.class.getSimpleName());
        
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) { 
           logger.debug(tag, "onServiceConnected for " + name);
           QuickQuoteUpdateService.LocalBinder localBinder = (QuickQuoteUpdateService.LocalBinder)binder;
           service = localBinder;
           // Gives the binder a reference back to this activity; releaseService clears it with
           // null.
           localBinder.setConfigActivity(QuickQuoteConfigureActivity.this);
           QuickQuoteUpdateService serviceInstance = service.getService();
           serviceInstance.setConfigActive(true);
           // Runs only after service is assigned, because onServiceReady needs the binder to load
           // the config.
           onServiceReady();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; the binder reference is kept until onDestroy releases it.
            logger.warn(tag, "onServiceDisconnected for " + name);
        }
    }
    
    
    /**
     * Load the config associated with the widget id.
     */
    private void loadWidgetConfig() {
        if (service != null && service.getService() != null) {
            // The config is looked up by widgetId in the service's map, so the activity edits the
            // service's own object.
            widgetConfig = service.getService().getWidgetData().get(widgetId);
            symbolAdapter.setItems(widgetConfig.getSymbols());
        }
    }

    private void saveWidgetSettings() {
        // saveWidgetData takes no widget id and is called on the whole service data set.
        service.getService().saveWidgetData();
        logger.debug(TAG20, "Widget settings saved for ID " + getWidgetId());
    }

    private void releaseService() {
        if (service != null) {
            // Clears the back-reference set in onServiceConnected before the binder reference is
            // dropped.
            service.setConfigActivity(null); // Clear the activity reference held by the binder
            service = null;
        }
    }
    
    /**
     * Request a symbol update from the service and resolve descriptions of the unresolvedSymbols list.
     */
    private void resolvePendingSymbols() {
        
        if (service != null) {
            // Skipped when the service is not bound, but queued descriptions are still fetched
            // below.
            service.getService().updateConfigActivitySymbols(true);
        }
        
        if (unresolvedSymbols.size() > 0) {
            for (String sym : unresolvedSymbols) {
                fetchSymbolDescription(sym);
            }
            // The queue is cleared after the loop, so each symbol gets exactly one QuoteLoadTask
            // per drain.
            unresolvedSymbols.clear();
        }
    }
    
    private void fetchSymbolDescription(String symbol) {
        // Each fetch gets a new request id from ServiceRequest; the task is only constructed, and
        // nothing keeps a reference to it.
        new QuoteLoadTask(this, ServiceRequest.newRequestId(), symbol);
    }

    void updateDescriptionFromResponse(String symbol, InstrumentResponse instrumentResponse) {
        // Only the equity part of the response is read; a response without stock details leaves
        // the description unchanged.
        EquityResponse stockResponse = instrumentResponse.getStocks();
        
        if (stockResponse != null && stockResponse.getEquityDetails() != null) {
            
            String value = stockResponse.getEquityDetails().getDescription();
            
            if (value != null) {
                setSymbolDescription(symbol, value);
            }
        }
    }
    
    /**
     * Submit the pending symbol returned from the search. Only do this if the service
     * is available.
     */
    private void submitPendingSymbol() {
        // Both a symbol and a bound service are needed; otherwise the pending values stay in place
        // for the next call from onStart, onActivityResult or onServiceReady.
        if (pendingSymbol != null && service != null) {
            addSymbol(pendingSymbol, pendingDescription);
            pendingSymbol = null;
            pendingDescription = null;
        }
    }
    
}
