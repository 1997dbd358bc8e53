/*
 * Shows a full-screen interactive chart for one symbol, whose settings persist between visits.
 * onCreate reads the intent extras, builds chartConfiguration from JSON saved in this activity's
 * private preferences, wires the buttons and two recycler adapters, then asks for chart data.
 * Selection fragments and adapters call back through the implemented handler interfaces; most
 * handlers pop the fragment back stack, change chartConfiguration and request fresh data.
 * setAccount turns chart data into a QuoteChartBuilder that draws into the QuoteMasterChart.
 * chartConfiguration is the shared state: it is written back as JSON in onDestroy and read again
 * in the next onCreate.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.inject.Inject;
import com.fenratia.mobile.adapters.IndicatorAdapter;
import com.fenratia.mobile.adapters.UpperIndicatorAdapter;
import com.fenratia.mobile.callbacks.ConfigurationHandler;
import com.fenratia.mobile.callbacks.ConfigurationUpdateHandler;
import com.fenratia.mobile.callbacks.MessageHandler;
import com.fenratia.mobile.callbacks.MessageListener;
import com.fenratia.mobile.chart.QuoteMasterChart;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.ChartSettings;
import com.fenratia.mobile.configuration.comparisonoption.Comparison;
import com.fenratia.mobile.configuration.event.ChartEvent;
import com.fenratia.mobile.configuration.event.Dividends;
import com.fenratia.mobile.configuration.event.Splits;
import com.fenratia.mobile.configuration.indicator.fundamental.FundamentalIndicator;
import com.fenratia.mobile.configuration.indicator.momentum.MomentumIndicator;
import com.fenratia.mobile.configuration.indicator.trend.TrendIndicator;
import com.fenratia.mobile.configuration.indicator.volume.VolumeIndicator;
import com.fenratia.mobile.dialog.ConfigurationListener;
import com.fenratia.mobile.dialog.IndicatorSelectionFragment;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.indicator.ChartIndicatorBundle;
import com.fenratia.mobile.indicator.QuoteChartBuilder;
import com.fenratia.mobile.indicator.StudyBuilder;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.persistence.ConfigurationTypeAdapter;
import com.fenratia.mobile.widget.SchwabViewFlipper;

import java.util.List;

/**
 * Implements five callback interfaces so that the selection fragments and both adapters can report
 * choices and removals straight back to this activity.
 */
public class InteractiveChartsActivity extends BaseActivity implements ConfigurationHandler, ConfigurationUpdateHandler, MessageHandler, MessageListener, ConfigurationListener
{
    public static final String INTENT_KEY_IS_MUTUAL_FUND = "INTENTKEY_ISMUTUALFUND";
    public static final String FULL_SCREEN_CHART_VISITS = "Full Screen Chart visits";
    private static final String INTENT_KEY_SYMBOL = "INTENTKEY_SYMBOL";
    private static final String CONFIGURATION_KEY = "CONFIGURATION_KEY";
    /**
     * Child positions in upperIndicatorFlipper: 0 is the empty placeholder and 1 is the tag list.
     */
    private static int EMPTY_VIEW_INDEX = 0;
    private static int CHART_VIEW_INDEX = 1;

    private String symbol;
    /**
     * Persisted form of the settings, or null when loading produced nothing; it is read once to
     * seed chartConfiguration and the upper-indicator tags.
     */
    private com.fenratia.mobile.persistence.ChartSettings savedConfiguration;
    private QuoteMasterChart quoteMasterChart;
    /**
     * Stays null until setAccount receives a non-null bundle, so callers must check it before use.
     */
    private QuoteChartBuilder chartController;
    boolean isMutualFund;

    @Inject private AnalyticsTracker analytics;

    private IndicatorAdapter indicatorAdapter;
    private UpperIndicatorAdapter tagAdapter;

    private Button indicatorsButton;
    private Button comparisonsButton;
    private Button eventsButton;
    private Button timeframesButton;
    private Button chartStylesButton;

    private Fragment currentFragment;
    private RecyclerView indicatorChartsView;
    private RecyclerView tagsView;
    private SchwabViewFlipper upperIndicatorFlipper;

    /**
     * Live chart settings that every handler edits; it is also the object saved in onDestroy.
     */
    ChartSettings chartConfiguration;

    @Override
    protected void onCreate(Bundle inState)
    {
        // Read before super.onCreate, so getActionBarTitle already has the symbol from that point
        // on; getExtras() is assumed non-null here.
        symbol = getIntent().getExtras().getString(INTENT_KEY_SYMBOL, null);
        isMutualFund = getIntent().getBooleanExtra(INTENT_KEY_IS_MUTUAL_FUND, false);

        super.onCreate(inState);

        setContentView(R.layout.activity_interactive_charts);

        disableInput();

        // The order matters: views must be found before listeners and button texts are set, and
        // initConfiguration must run before setupAdapters, which reads chartConfiguration and
        // savedConfiguration.
        findViews();
        setClickListeners();

        initConfiguration();

        setupAdapters();

        refreshChart();
    }

    private void initConfiguration()
    {
        chartConfiguration = new ChartSettings(symbol);

        savedConfiguration = loadSavedConfiguration();

        // Both branches apply settings for the mutual-fund flag; the saved branch also carries
        // over the stored selections.
        if (savedConfiguration == null)
        {
            chartConfiguration.applyConfiguration(null, this.isMutualFund);
        }
        else
        {
            chartConfiguration.applyConfiguration(savedConfiguration, this.isMutualFund);
        }

        // Button labels show the settings after any saved state has been applied.
        chartStylesButton.setText(chartConfiguration.getChartType());
        timeframesButton.setText(chartConfiguration.getTimeFrame());
    }

    private void findViews()
    {
        upperIndicatorFlipper = (SchwabViewFlipper) findViewById(R.id.upper_indicator_view_flipper);

        indicatorsButton = (Button) findViewById(R.id.indicators_button);
        comparisonsButton = (Button) findViewById(R.id.comparisons_button);
        eventsButton = (Button) findViewById(R.id.events_button);
        timeframesButton = (Button) findViewById(R.id.timeframes_button);
        chartStylesButton = (Button) findViewById(R.id.chart_styles_button);
        indicatorChartsView = (RecyclerView) findViewById(R.id.indicatorCharts);
        tagsView = (RecyclerView) findViewById(R.id.interactiveTags);
        quoteMasterChart = (QuoteMasterChart) findViewById(R.id.quote_master_chart);
    }

    private void setClickListeners()
    {
        indicatorsButton.setOnClickListener(new IndicatorConfigClickListener(this));
        comparisonsButton.setOnClickListener(new ComparisonConfigClickListener(this));
        eventsButton.setOnClickListener(new EventsConfigClickListener(this));
        timeframesButton.setOnClickListener(new MutualFundDetailsClickListener(this));
        chartStylesButton.setOnClickListener(new ChartDetailsClickListener(this));

    }

    private void setupAdapters()
    {
        indicatorAdapter = new IndicatorAdapter();

        // The tag adapter gets the configuration's colour assignments, so tags and chart series
        // draw from the same source.
        tagAdapter = new UpperIndicatorAdapter(chartConfiguration.getColorAssignments());

        indicatorChartsView.setLayoutManager(new LinearLayoutManager(this));
        indicatorChartsView.setAdapter(indicatorAdapter);
        // Can only make the list visible; at creation it stays at its layout default unless more
        // than one indicator is selected.
        showIndicatorChartsIfNeeded();

        tagsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagsView.setAdapter(tagAdapter);

        // Restores upper-indicator tags from the saved settings; this runs after the adapter is
        // attached, so the list shows them straight away.
        if (savedConfiguration != null)
        {
            for (ChartConfiguration indicator :  savedConfiguration.getUpperIndicators())
            {
                tagAdapter.addIndicator(indicator);
            }
        }

        // Called after the restore so the flipper shows the tag list when any tag came back.
        updateViewFlipper();

        indicatorAdapter.setRemovalListener(this);
        tagAdapter.setListener(this);
        tagAdapter.setChangeListener(this);
    }

    /**
     * Passes the configs string under the "CONFIGS" argument key to a new
     * IndicatorSelectionFragment.
     */
    void showConfigurationFragment(String configs)
    {
        Bundle args = new Bundle();
        args.putString("CONFIGS", configs);

        currentFragment = new IndicatorSelectionFragment();
        currentFragment.setArguments(args);

        showFragment(currentFragment);
    }

    void showFragment(Fragment fragment)
    {
        currentFragment = fragment;

        // Each fragment goes on the back stack, which the handlers below undo with popBackStack
        // once a choice arrives.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public CharSequence getActionBarTitle()
    {
        return symbol;
    }

    @Override
    public void handleConfiguration(ChartConfiguration configuration)
    {
        // Pops the selection fragment that produced this choice.
        getSupportFragmentManager().popBackStack();

        // Indicator types retitle the chart, but only those placed as "Upper Indicator" are
        // offered as tags.
        if (configuration instanceof TrendIndicator ||
            configuration instanceof VolumeIndicator ||
            configuration instanceof MomentumIndicator ||
            configuration instanceof FundamentalIndicator)
        {
            this.chartConfiguration.setTitle(configuration.getName());

            if (configuration.getPlacement().equals("Upper Indicator"))
            {
                addIndicatorToChartIfItFitsRestrictions(configuration);
            }
        }
        else if (configuration instanceof ChartEvent)
        {
            addIndicatorToChartIfItFitsRestrictions(configuration);
        }
        else if (configuration instanceof Comparison)
        {
            // A comparison pops two more entries, three in all, leaving every fragment the
            // comparison flow pushed.
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();

            addIndicatorToChartIfItFitsRestrictions(configuration);
        }

        // Every configuration reaches chartConfiguration, including any that the tag check just
        // turned down.
        this.chartConfiguration.addIndicator(configuration);
        refreshChart();
        updateViewFlipper();
        showIndicatorChartsIfNeeded();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getActionBarHelper().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Adds a tag only when the chart has room: splits and dividends may appear once each, and the
     * same comparison cannot be added twice. A second Dividends event, for example, returns early
     * and no tag is added.
     */
    private void addIndicatorToChartIfItFitsRestrictions(ChartConfiguration configuration)
    {
        if (this.chartConfiguration.hasRoomForIndicator())
        {
            if (configuration instanceof Splits &&
                !this.chartConfiguration.hasNoSplits())
            {
                return;
            }

            if (configuration instanceof Dividends &&
                !this.chartConfiguration.hasNoDividends())
            {
                return;
            }

            if (configuration instanceof Comparison &&
                this.chartConfiguration.containsComparison(configuration))
            {
                return;
            }

            tagAdapter.addIndicator(configuration);
        }
    }

    @Override
    public void handleMessage(String text)
    {
        getSupportFragmentManager().popBackStack();

        // The chosen text is both the button label and the time frame value.
        timeframesButton.setText(text);
        chartConfiguration.setTimeFrame(text);
        refreshChart();
    }

    private void refreshChart()
    {
        // Each refresh creates a callback with a fresh request id; nothing keeps a reference to it
        // here.
        new ChartDataCallback(this, ServiceRequest.newRequestId());
    }

    // Chart errors are not handled.
    void handleChartError(com.fenratia.mobile.domainmodel.common.Error error, ChartData data)
    {

    }

    void setAccount(ChartData chartData)
    {
        // A null bundle leaves the current chart and chartController as they were.
        ChartIndicatorBundle bundle = StudyBuilder.buildChartData(chartData, chartConfiguration);

        if (bundle != null)
        {
            this.chartController = bundle.getRange();

            indicatorAdapter.setIndicators(bundle.getIndicators());

            // Events become overlays only when at least one is present.
            if (bundle.getEvents().size() > 0)
            {
                this.chartController.setOverlays(bundle.getEvents());
            }

            // getRange() is the same builder just stored in chartController, so later redraws use
            // what was drawn here.
            bundle.getRange().renderTo(quoteMasterChart);
        }
    }

    /**
     * Called when a tag is removed. chartController is used only once setAccount has received a
     * non-null bundle.
     */
    @Override
    public void handleConfigurationUpdate(ChartConfiguration configuration)
    {
        // Flipper and chart-list visibility follow the adapter counts; this method can hide the
        // indicator charts but never shows them.
        if (tagAdapter.getIndicatorCount() == 0)
        {
            upperIndicatorFlipper.setDisplayedChild(EMPTY_VIEW_INDEX);
        }
        else
        {
            upperIndicatorFlipper.setDisplayedChild(CHART_VIEW_INDEX);
        }

        if (indicatorAdapter.getIndicatorCount() == 0)
        {
            hideIndicatorCharts();
        }

        chartConfiguration.removeIndicator(configuration);
        if (chartController != null)
        {
            chartController.removeSymbol(configuration);
        }

        // Removing a comparison needs new data from the service, while other removals just redraw
        // the existing builder.
        if (configuration instanceof Comparison)
        {
            refreshChart();
        }
        else if (chartController != null)
        {
            chartController.renderTo(quoteMasterChart);
        }
    }

    @Override
    public void onConfigurationSelected(ChartConfiguration config)
    {
        // Unlike handleConfiguration, this neither pops a fragment nor adds a tag.
        this.chartConfiguration.addIndicator(config);
        refreshChart();
    }

    @Override
    public void onInfo(String warning)
    {
        // The parameter holds the chosen chart type; it updates both the button label and the
        // settings.
        getSupportFragmentManager().popBackStack();

        chartStylesButton.setText(warning);
        chartConfiguration.setChartType(warning);
        refreshChart();
    }

    @Override
    public void onWarning(String warning)
    {
        getSupportFragmentManager().popBackStack();
        // Sets the scale type; no button label changes.
        chartConfiguration.setScaleType(warning);
        refreshChart();
    }

    private void showIndicatorChartsIfNeeded()
    {
        // Needs at least two selected entries; with one the list keeps whatever visibility it had.
        if (this.chartConfiguration.getSelectedIndicators().size() > 1)
        {
            indicatorChartsView.setVisibility(View.VISIBLE);
        }
    }

    private void updateViewFlipper()
    {
        // With one or more tags the list is shown, and with none the empty placeholder is shown.
        if (tagAdapter.getIndicatorCount() >= 1)
        {
            upperIndicatorFlipper.setDisplayedChild(CHART_VIEW_INDEX);
        }
        else
        {
            upperIndicatorFlipper.setDisplayedChild(EMPTY_VIEW_INDEX);
        }
    }

    private void hideIndicatorCharts()
    {
        indicatorChartsView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Saves after super.onDestroy, so whatever chartConfiguration holds at that point is what
        // the next visit loads.
        saveConfiguration(chartConfiguration);
    }

    private void saveConfiguration(ChartSettings chartSettings)
    {
        List<ChartConfiguration> savedConfiguration = chartSettings.getSelectedIndicators();
        // The price entry is removed from the list that is saved.
        savedConfiguration.remove(chartSettings.getPrice());


        com.fenratia.mobile.persistence.ChartSettings settings = new com.fenratia.mobile.persistence.ChartSettings(chartSettings.getChartType(),
                chartSettings.getTimeFrame(),
                chartSettings.getScaleType(),
                chartSettings.buildConfiguration(),
                savedConfiguration,
                chartSettings.getActiveIndicators(),
                chartSettings.getColorAssignments());

        // getPreferences uses one file per activity and the key is fixed, so a single saved
        // configuration is shared by every symbol.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        GsonBuilder builder = new GsonBuilder();
        // The same type adapter is registered on both save and load, so ChartConfiguration
        // subtypes written here can be read back.
        builder.registerTypeAdapter(ChartConfiguration.class, new ConfigurationTypeAdapter<ChartConfiguration>());
        Gson gson = builder.create();
        String json = gson.toJson(settings);

        editor.putString(CONFIGURATION_KEY, json);
        // apply() writes to disk in the background and does not report failures.
        editor.apply();
    }

    private com.fenratia.mobile.persistence.ChartSettings loadSavedConfiguration()
    {
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ChartConfiguration.class, new ConfigurationTypeAdapter<ChartConfiguration>());
        Gson gson = builder.create();
        String json = preferences.getString(CONFIGURATION_KEY, "");

        return gson.fromJson(json, com.fenratia.mobile.persistence.ChartSettings.class);
    }

    /**
     * Logs a full screen chart visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Logged with a zero duration, so each resume counts as one visit.
        analytics.logTiming(FULL_SCREEN_CHART_VISITS, 0L);
    }

}
