/*
 * Draws an account's holdings as a bubble chart in one of two modes: day change per position, or
 * gain/loss per tax lot. The mode comes first from dataType in the arguments and later from the
 * segmented control. Each refresh or mode switch starts a new request. Position results come back
 * through BubbleChartLoadTask to onPositionsLoaded, and gain/loss results are taken by
 * onGainLossLoaded. Both store the response in fields, set the summary text and draw through
 * showPositionChart or showGainLossChart, which filter by the host activity's header selections,
 * scale each item onto a grid of LABEL_COUNT x slots and pass one data set per bubble to
 * setChartData. A response is dropped if the mode has changed since its request, and onResume
 * redraws from the stored fields without reloading.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.account.bubblechart.BubbleValueSelectedListener;
import com.fenratia.mobile.activity.account.bubblechart.CustomBubbleChart;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.retail.costbasis.model.CostBasisAccount;
import com.fenratia.mobile.retail.costbasis.model.CostBasisPositionsResponse;
import com.fenratia.mobile.retail.positions.PositionsClient;
import com.fenratia.mobile.retail.positions.model.AccountPositions;
import com.fenratia.mobile.retail.positions.model.Position;
import com.fenratia.mobile.retail.positions.model.PositionsHelper;
import com.fenratia.mobile.widget.SegmentedControl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class AccountBubbleChartFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, BubbleValueSelectedListener {

    /**
     * Each bubble's size is its market value as a share of the largest visible one, times
     * MAX_BUBBLE_SIZE, raised to MIN_BUBBLE_SIZE when smaller; the single summary bubble uses its
     * own fixed size instead.
     */
    public final static float MIN_BUBBLE_SIZE = 100f;
    public final static float MAX_BUBBLE_SIZE = 350f;
    /**
     * setChartData creates this many x labels ("0" to "99"), and every bubble's x is scaled to an
     * index in that range.
     */
    public final static int LABEL_COUNT = 100;
    public final static int ITEM_SPACING = 16;
    public final static int LEGEND_SPACING = 16;
    /**
     * Only whether the key exists is checked; the stored false value is never read back.
     */
    private final static String FIRST_TIME_DISPLAYED_KEY = "csm.BUBBLE_FIRST_TIME_DISPLAYED";

    @Inject PositionsClient accountDataService;
    @Inject PageState accountPreferences;
    private CustomBubbleChart bubbleChart;
    private View overlayView;
    private View unavailableText;
    private ImageView infoButton;
    private SegmentedControl chartChoice;
    private TextView dayChangeValue;
    private TextView dayChangeLabel;
    private TextView refreshUpdateText;
    private ImageView refreshButton;
    private TextView filterButton;
    /**
     * Package-private because BubbleChartLoadTask.execute reads it; it is assigned in
     * onFirstCreate before the first onRefresh.
     */
    PositionsHelper positionsStore;
    /**
     * Null until the first accepted positions response; while it is null, showPositionChart draws
     * nothing.
     */
    private PositionsTableModel bubbleChartData;
    /**
     * Holds the first account of the latest gain/loss response, so onResume can redraw it or show
     * the unavailable state again.
     */
    private CostBasisAccount gainLossAccount;

    /**
     * Package-private so BubbleChartLoadTask can read it when it builds the request.
     */
    String accountId;
    // 0 = positions chart, 1 = gain/loss chart
    private int dataType;
    /**
     * Whichever chart loaded last writes this: the account day change for positions, or the
     * blended gain/loss total for lots; it seeds the x range and places the summary bubble.
     */
    private BigDecimal totalChange = BigDecimal.ZERO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
        // Falls back to 0, the positions chart, when the argument is absent.
        dataType = getArguments().getInt("INTENTKEY_DATATYPE", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.fragment_account_bubble_chart, inflater, container);
    }

    @Override
    public void onRefresh() {
        // Checks the radio button that matches dataType so the control agrees with the chart, then
        // starts the load for that mode.
        if (dataType == 0) {
            ((RadioButton)getContentView().findViewById(R.id.bubble_chart_choice_position)).setChecked(true);
            // true makes BubbleChartLoadTask fetch only this fragment's account.
            loadPositionData(true);
        } else {
            ((RadioButton)getContentView().findViewById(R.id.bubble_chart_choice_gain)).setChecked(true);
            loadGainLossData();
        }
    }

    @Override
    protected void onViewInflated(View v) {
        bubbleChart = (CustomBubbleChart)v.findViewById(R.id.chart1);
        overlayView = v.findViewById(R.id.bubble_chart_overlay);
        infoButton = (ImageView) v.findViewById(R.id.bubble_chart_info);
        unavailableText = v.findViewById(R.id.bubble_chart_unavailable_text);
        chartChoice = (SegmentedControl)v.findViewById(R.id.bubble_chart_chart_choice);
        dayChangeValue = (TextView)v.findViewById(R.id.dayChangeValue);
        dayChangeLabel = (TextView)v.findViewById(R.id.dayChangeLabel);
        refreshUpdateText = (TextView) v.findViewById(R.id.refresh_update_text);
        refreshButton = (ImageView) v.findViewById(R.id.bubble_chart_refresh);
        filterButton = (TextView)v.findViewById(R.id.bubble_chart_filter);
    }

    @Override
    protected void onFirstCreate() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The overlay appears only when the key has never been written, so the first ever visit
        // shows it and later visits do not.
        boolean firstTimeOpenScreen = !prefs.contains(FIRST_TIME_DISPLAYED_KEY);
        if (firstTimeOpenScreen) {
            overlayView.setVisibility(View.VISIBLE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(FIRST_TIME_DISPLAYED_KEY, false);
            editor.commit();
        }

        r.a(filterButton, this);
        animateYAxisLabel();
        r.a(overlayView, this);
        r.a(infoButton, this);
        r.a(refreshButton, this);
        r.a(getContentView().findViewById(R.id.chart_back_button), this);

        chartChoice.setOnCheckedChangeListener(this);
        bubbleChart.setOnChartValueSelectedListener(this);

        // Must run before onRefresh, because the load task's execute reads owner.positionsStore.
        positionsStore = PositionsHelper.getInstance();
        onRefresh();
    }

    private void animateYAxisLabel() {
        View yAxisLabel = getContentView().findViewById(R.id.bubble_chart_y_axis_label);
        AnimationSet animSet = new AnimationSet(true);
        // Fill-after keeps the label at the animation's end position instead of snapping back when
        // the animation finishes.
        animSet.setFillAfter(true);
        TranslateAnimation anim = (TranslateAnimation)AnimationUtils.loadAnimation(getContext(), R.anim.bubble_chart_text_translation);
        animSet.addAnimation(anim);
        yAxisLabel.startAnimation(animSet);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Redraws from stored data without a new request, which picks up any header selections the
        // activity changed while this fragment was away; in gain/loss mode the status code SN01
        // shows the unavailable view instead.
        if (dataType == 0) {
            showPositionChart();
        } else if (gainLossAccount != null && gainLossAccount.getStatus() != null
                && StringUtils.equals(gainLossAccount.getStatus().getCode(), "SN01")) {
            showUnavailable();
        } else {
            showGainLossChart();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bubble_chart_filter) {
            ((BubbleChartActivity)getActivity()).showFilterFragment();
        } else if (v.getId() == R.id.bubble_chart_info) {
            // While the overlay is visible, the chart switch is disabled and the info icon becomes
            // a close icon; tapping again reverses all three.
            if (overlayView.getVisibility() == View.VISIBLE) {
                overlayView.setVisibility(View.GONE);
                chartChoice.setEnabled(true);
                infoButton.setImageResource(R.drawable.nq_info);
            } else {
                animateYAxisLabel();
                overlayView.setVisibility(View.VISIBLE);
                chartChoice.setEnabled(false);
                infoButton.setImageResource(R.drawable.search_clear);
            }
        } else if (v.getId() == R.id.chart_back_button) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.bubble_chart_refresh) {
            onRefresh();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.bubble_chart_choice_gain) {
            // dataType is set before the load starts, so the matching callback passes its mode
            // check and a late reply for the other mode is dropped.
            dataType = 1;
            loadGainLossData();
        } else if (checkedId == R.id.bubble_chart_choice_position) {
            dataType = 0;
            loadPositionData(true);
        }
    }

    @Override
    public void onValuesSelected(ArrayList<Entry> values, ArrayList<Highlight> dataSetIndices) {
        // The type of the first entry decides the branch for the whole list, so the list must be
        // non-empty and hold only one kind of Position.
        if (values.get(0).getData() instanceof Position) { //It's a list of Positions
            ArrayList<Position> positions = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                positions.add((Position)values.get(i).getData());
            }
            ((BubbleChartActivity)getActivity()).showPositionList(positions);
        } else {
            ArrayList<com.fenratia.mobile.retail.costbasis.model.Position> positions = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                positions.add((com.fenratia.mobile.retail.costbasis.model.Position)values.get(i).getData());
            }
            ((BubbleChartActivity)getActivity()).showLotList(positions);
        }
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The summary bubble carries a positions-model Position in both charts, so a tap on it
        // always takes this first branch.
        if (e.getData() instanceof Position) { //It's a list of Positions
            openSymbolDetail(((Position)e.getData()).getSymbol());
        } else {
            openSymbolDetail(((com.fenratia.mobile.retail.costbasis.model.Position)e.getData()).getAsset().getSymbol());
        }
    }

    @Override
    public void onNothingSelected() {
        //Nothing to do.
    }

    /**
     * Only hides views; the stored chart data and gainLossAccount stay, so a later draw can show
     * them again.
     */
    public void showUnavailable() {
        bubbleChart.setVisibility(View.GONE);
        unavailableText.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        filterButton.setVisibility(View.GONE);
    }

    private void loadPositionData(boolean loadTable) {
        //Setup the service request
        String requestTag = ServiceRequest.newRequestId();
        new BubbleChartLoadTask(this, requestTag, loadTable);
    }

    void onPositionsLoaded(AccountPositions items) {
        // A response for a different account, or one arriving after a switch to the gain/loss
        // chart, is dropped without touching any view or field.
        if (dataType == 0 && positionsStore.isSameAccount(accountId, items.getAcctId())) {
            // Every step below runs only for an accepted response, so the timestamp, summary text
            // and chart always describe the same data.
            Calendar quotesTime = items.getUpdateTs();
            refreshUpdateText.setText(getString(R.string.widget_common_lastUpdated, FormatUtils.formatDateTimeAmPm(quotesTime)));

            totalChange = items.getDayChange();
            // Replaces the stored table model, which showPositionChart reads on this and later
            // redraws such as onResume.
            bubbleChartData = new PositionsTableModel(items, getActivity().getResources());
            ((BubbleChartActivity)getActivity()).initHeaders(items);
            dayChangeLabel.setText(getString(R.string.bubble_chart_total_account_day_change));
            TextFormatter.setRatioDescribed(dayChangeValue, totalChange, items.getDayChangePct());
            // The text color follows the sign of totalChange: the positive color, the negative
            // color, or white for zero.
            TextFormatter.setColorByDecimalWithColors(dayChangeValue, totalChange,
                    R.color.bubbleChart_positiveTextColor,
                    R.color.bubbleChart_negativeTextColor,
                    R.color.common_white);
            showPositionChart();
        }
    }

    private void showPositionChart() {
        if (bubbleChartData != null) {
            // Shows the chart and its controls again in case an earlier gain/loss load left the
            // unavailable state on screen.
            bubbleChart.setVisibility(View.VISIBLE);
            unavailableText.setVisibility(View.GONE);
            infoButton.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
            filterButton.setVisibility(View.VISIBLE);

            ArrayList<Position> items = new ArrayList<>();

            //Get max values so we can set axes
            BigDecimal maxDayChangePct = new BigDecimal(1);
            BigDecimal maxValue = new BigDecimal(0);
            // Seeding with |totalChange| keeps the summary bubble inside the x range.
            // maxDayChangePct starts at 1, so the y axis spans at least -1 to 1.
            BigDecimal maxDayChange = totalChange.abs();

            //Fill items list with the visible positions
            BubbleChartActivity activity = (BubbleChartActivity)getActivity();
            for(int groupIndex = 0; groupIndex < bubbleChartData.getVisibleGroups().size(); groupIndex++) {
                // Groups whose header the activity reports as unselected are skipped, so they
                // change neither the maxima nor the bubbles.
                if (activity.isHeaderSelected(bubbleChartData.getHeader(groupIndex))) {
                    for(int rowIndex = 0; rowIndex < bubbleChartData.getGroup(groupIndex).getPositions().length; rowIndex++) {
                        Position item = bubbleChartData.getGroup(groupIndex).getPositions()[rowIndex];
                        maxDayChange = item.getMarketValueChange().abs().max(maxDayChange);
                        maxDayChangePct = item.getPriceChangePct().abs().max(maxDayChangePct);
                        maxValue = item.getMarketValue().max(maxValue);
                        items.add(item);
                    }
                }
            }

            int negativeColor = getResources().getColor(R.color.bubbleChart_negativeColor);
            int positiveColor = getResources().getColor(R.color.bubbleChart_positiveColor);
            int neutralColor = getResources().getColor(R.color.bubbleChart_neutralColor);

            // From here to the end of the method, the name bubbleChartData means this local list,
            // not the field.
            ArrayList<IBubbleDataSet> bubbleChartData = new ArrayList<>();

            //Set max axis scales - set X to 50% above max to prevent overlap
            BigDecimal maxX  = BigDecimal.valueOf(maxDayChange.doubleValue() * 1.5);
            // roundToNiceScale rounds the largest absolute percent up to a nice value, for example
            // 3.7 becomes 5, and the y axis then runs from -maxY to maxY.
            BigDecimal maxY = BigDecimal.valueOf(roundToNiceScale(maxDayChangePct.doubleValue(), false));

            //Fill graph with bubbles
            if (items.size() == 0) {
                // With no selected positions only the filter button is hidden; the summary bubble
                // below is still added, so the chart always gets at least one data set.
                filterButton.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < items.size(); i++) {
                    // x maps -maxX..maxX onto 0..99. For example, with a largest change of 100,
                    // maxX is 150, so a change of -50 gives (100/300)*99 = 33, and a change of 100
                    // gives 82.5, truncated to 82. When maxX is zero, every bubble sits at the
                    // middle slot, 49.
                    Position item = items.get(i);

                    //Scale X from [-maxX to maxX] => [0 to LABEL_COUNT - 1]
                    float xPos = maxX.signum() == 0 ? (LABEL_COUNT - 1) / 2f : ((item.getMarketValueChange().floatValue() + maxX.floatValue()) / (maxX.floatValue() * 2)) * (LABEL_COUNT - 1);
                    float yPos = item.getPriceChangePct().floatValue();
                    // For example, a market value of 10,000 against a largest of 50,000 gives
                    // 0.2*350 = 70, which is raised to 100; the largest position gets 350.
                    float bubbleSize = (item.getMarketValue().floatValue() / maxValue.floatValue()) * MAX_BUBBLE_SIZE;
                    if (bubbleSize < MIN_BUBBLE_SIZE) {
                        bubbleSize = MIN_BUBBLE_SIZE;
                    }
                    // Truncating to int puts the bubble on one of the integer slots that match the
                    // x labels.
                    BubbleEntry entry = new BubbleEntry((int)xPos, yPos, bubbleSize, item);

                    int color;
                    // The bubble color follows the sign of the change: positive, negative, or
                    // neutral for exactly zero.
                    if (item.getMarketValueChange().floatValue() > 0) {
                        color = positiveColor;
                    } else if (item.getMarketValueChange().floatValue() < 0) {
                        color = negativeColor;
                    } else  {
                        color = neutralColor;
                    }

                    ArrayList<BubbleEntry> bubbleData = new ArrayList<>();
                    bubbleData.add(entry);

                    // Each bubble gets its own data set so it can carry its own color.
                    BubbleDataSet set1 = new BubbleDataSet(bubbleData, "Bubble");
                    set1.setColor(color);
                    set1.setDrawValues(true);

                    bubbleChartData.add(set1);
                }
            }

            //Add in the day change bubble
            float xPos = maxX.signum() == 0 ? (LABEL_COUNT - 1) / 2f : ((totalChange.floatValue() + maxX.floatValue()) / (maxX.floatValue() * 2)) * (LABEL_COUNT - 1);

            //Set up a dummy Position object to associate with day change bubble so it doesn't select anything
            Position dummyPosition = new Position();
            // The summary bubble sits at y 0 with a fixed size of 20, well below MIN_BUBBLE_SIZE,
            // so it reads as a marker rather than a holding.
            BubbleEntry valueChangeEntry = new BubbleEntry((int)xPos, 0, 20f, dummyPosition);
            ArrayList<BubbleEntry> valueBubbleData = new ArrayList<>();
            valueBubbleData.add(valueChangeEntry);

            BubbleDataSet set2 = new BubbleDataSet(valueBubbleData, "Bubble");
            set2.setColor(getResources().getColor(R.color.bubble_chart_value_bubble_color));
            set2.setDrawValues(false);
            bubbleChartData.add(set2);

            //Add chart extras e.g. axis bounds, labels
            bubbleChart.getAxisLeft().setAxisMaxValue(maxY.floatValue());
            // The left and right axes both get the same symmetric range, so zero is centred
            // vertically.
            bubbleChart.getAxisLeft().setAxisMinValue(-maxY.floatValue());
            bubbleChart.getAxisRight().setAxisMaxValue(maxY.floatValue());
            bubbleChart.getAxisRight().setAxisMinValue(-maxY.floatValue());
            bubbleChart.setXAxisMaxValue(maxX);
            bubbleChart.setAxisLabels(getString(R.string.bubble_chart_label_xAxis),
                    getString(R.string.bubble_chart_label_yAxis));

            //Finalize data sets and set the chart
            setChartData(bubbleChartData);
        }
    }

    /**
     * Finds the power of ten below value and rounds the leading factor to 1, 2, 5 or 10. With
     * pickGreater false it takes the smallest of these that is at least the factor, so the result
     * is never below value: 37 gives exponent 1 and factor 3.7, which becomes 5, giving 50. With
     * pickGreater true it rounds to the nearest step instead: 1.4 becomes 1.
     */
    public double roundToNiceScale(double value, boolean pickGreater)
    {
        double exp = Math.floor(Math.log10(value));
        double f = value / Math.pow(10, exp);

        double nf;
        if (pickGreater)
        {
            if (f < 1.5) nf = 1;
            else if (f < 3.0) nf = 2;
            else if (f < 7.0) nf = 5;
            else nf = 10;
        }
        else
        {
            if (f <= 1) nf = 1;
            else if (f <= 2) nf = 2;
            else if (f <= 5) nf = 5;
            else nf = 10;
        }

        return nf * Math.pow(10, exp);
    }

    private void loadGainLossData() {
        //Load gain/loss data
        String requestTag = ServiceRequest.newRequestId();
        // dataType is already 1 at every call site, so onGainLossLoaded accepts the reply.
        new AccountDetailsCallback(this, requestTag);
    }

    void onGainLossLoaded(CostBasisPositionsResponse items) {
        // A response arriving after a switch to the positions chart is dropped.
        if (dataType != 1) {
            return;
        }
        // Unavailable when both arrays are empty or null, or when there is no account to chart.
        if (ArrayUtils.isEmpty(items.getAccounts()) && ArrayUtils.isEmpty(items.getDisplayMap())) {
            showUnavailable();
        } else if (ArrayUtils.isEmpty(items.getAccounts())) {
            showUnavailable();
        } else {
            Calendar quotesTime = items.getUpdateTimestamp();
            refreshUpdateText.setText(getString(R.string.widget_common_lastUpdated, FormatUtils.formatDateTimeAmPm(quotesTime)));

            // Only the first account in the response is charted.
            gainLossAccount = items.getAccounts()[0];
            // Replaces any positions total, so the x range and summary bubble now reflect the
            // gain/loss figure.
            totalChange = gainLossAccount.getTotals().getGainLossTotal().getBlendedValue();
            dayChangeLabel.setText(getString(R.string.bubble_chart_total_gain_loss));
            TextFormatter.setRatioDescribed(dayChangeValue,
                    totalChange,
                    gainLossAccount.getTotals().getGainLossTotal().getBlendedPct());
            TextFormatter.setColorByDecimalWithColors(dayChangeValue,
                    totalChange,
                    R.color.bubbleChart_positiveTextColor,
                    R.color.bubbleChart_negativeTextColor,
                    R.color.common_white);

            // A null status reads as a null code, and StringUtils.equals accepts null, so only the
            // exact code SN01 switches to the unavailable view.
            String status = gainLossAccount.getStatus() == null ? null : gainLossAccount.getStatus().getCode();
            if (StringUtils.equals(status, "SN01")) {
                showUnavailable();
            } else {
                showGainLossChart();
            }
        }
    }

    private void showGainLossChart() {
        if (gainLossAccount != null) {
            bubbleChart.setVisibility(View.VISIBLE);
            unavailableText.setVisibility(View.GONE);
            infoButton.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
            filterButton.setVisibility(View.VISIBLE);

            //Initalize the header rows
            ((BubbleChartActivity)getActivity()).setAccount(gainLossAccount);

            // Any of these arrays may be null; ArrayUtils.isEmpty treats null like an empty array,
            // and each loop below checks for null before iterating.
            com.fenratia.mobile.retail.costbasis.model.Position[] equityLots = gainLossAccount.getEquityPositions().getPositions();
            com.fenratia.mobile.retail.costbasis.model.Position[] etfLots = gainLossAccount.getEtfPositions().getPositions();
            com.fenratia.mobile.retail.costbasis.model.Position[] fixedIncomeLots = gainLossAccount.getFixedIncomePositions().getPositions();
            com.fenratia.mobile.retail.costbasis.model.Position[] mutualFundLots = gainLossAccount.getMutualFundPositions().getPositions();
            com.fenratia.mobile.retail.costbasis.model.Position[] optionLots = gainLossAccount.getOptionPositions().getPositions();

            // When no asset class holds a lot, the method returns before touching the axes, so the
            // previous chart data stays in place behind the unavailable view.
            if (ArrayUtils.isEmpty(equityLots) && ArrayUtils.isEmpty(etfLots) && ArrayUtils.isEmpty(fixedIncomeLots)
                    && ArrayUtils.isEmpty(mutualFundLots) && ArrayUtils.isEmpty(optionLots)) {
                showUnavailable();
                return;
            }

            //For this chart, we don't want to show every lot from all asset classes.  We only want bubbles for the lots in the asset classes which the user has
            //selected to be shown.  So, iterate through each asset class and filter based on selections from header.

            ArrayList<com.fenratia.mobile.retail.costbasis.model.Position> items = new ArrayList<>();

            BubbleChartActivity activity = (BubbleChartActivity)getActivity();
            //Get max values so we can set axes
            BigDecimal maxDayChangePct = new BigDecimal(1);
            BigDecimal maxValue = new BigDecimal(0);
            // These maxima are seeded in the same way as the positions chart: |totalChange| for x
            // and 1 for the y percent.
            BigDecimal maxDayChange = totalChange.abs();

            //Fill items list with the visible lots
            if (equityLots != null && activity.isHeaderSelected(getString(R.string.account_positions_equity_columnHeader))) {
                // Each asset-class block below widens the three maxima and adds its lots in the
                // same way; a class is included only when the activity reports its header label as
                // selected.
                for(int i = 0; i < equityLots.length; i++) {
                    com.fenratia.mobile.retail.costbasis.model.Position item = equityLots[i];
                    maxDayChange = item.getGainLoss().getValue().abs().max(maxDayChange);
                    maxDayChangePct = item.getGainLoss().getPct().abs().max(maxDayChangePct);
                    maxValue = item.getMarketValue().getValue().max(maxValue);
                    items.add(item);
                }
            }

            if (etfLots != null && activity.isHeaderSelected(getString(R.string.account_positions_etfs_columnHeader))) {
                for(int i = 0; i < etfLots.length; i++) {
                    com.fenratia.mobile.retail.costbasis.model.Position item = etfLots[i];
                    maxDayChange = item.getGainLoss().getValue().abs().max(maxDayChange);
                    maxDayChangePct = item.getGainLoss().getPct().abs().max(maxDayChangePct);
                    maxValue = item.getMarketValue().getValue().max(maxValue);
                    items.add(item);
                }
            }

            if (fixedIncomeLots != null && activity.isHeaderSelected(getString(R.string.account_positions_fixedIncome_columnHeader))) {
                for(int i = 0; i < fixedIncomeLots.length; i++) {
                    com.fenratia.mobile.retail.costbasis.model.Position item = fixedIncomeLots[i];
                    maxDayChange = item.getGainLoss().getValue().abs().max(maxDayChange);
                    maxDayChangePct = item.getGainLoss().getPct().abs().max(maxDayChangePct);
                    maxValue = item.getMarketValue().getValue().max(maxValue);
                    items.add(item);
                }
            }

            if (mutualFundLots != null && activity.isHeaderSelected(getString(R.string.account_positions_mutualFunds_columnHeader))) {
                for(int i = 0; i < mutualFundLots.length; i++) {
                    com.fenratia.mobile.retail.costbasis.model.Position item = mutualFundLots[i];
                    maxDayChange = item.getGainLoss().getValue().abs().max(maxDayChange);
                    maxDayChangePct = item.getGainLoss().getPct().abs().max(maxDayChangePct);
                    maxValue = item.getMarketValue().getValue().max(maxValue);
                    items.add(item);
                }
            }

            if (optionLots != null && activity.isHeaderSelected(getString(R.string.account_positions_options_columnHeader))) {
                for(int i = 0; i < optionLots.length; i++) {
                    com.fenratia.mobile.retail.costbasis.model.Position item = optionLots[i];
                    maxDayChange = item.getGainLoss().getValue().abs().max(maxDayChange);
                    maxDayChangePct = item.getGainLoss().getPct().abs().max(maxDayChangePct);
                    maxValue = item.getMarketValue().getValue().max(maxValue);
                    items.add(item);
                }
            }

            int negativeColor = getResources().getColor(R.color.bubbleChart_negativeColor);
            int positiveColor = getResources().getColor(R.color.bubbleChart_positiveColor);
            int neutralColor = getResources().getColor(R.color.bubbleChart_neutralColor);

            ArrayList<IBubbleDataSet> bubbleChartData = new ArrayList<>();

            //Set max axis scales
            BigDecimal maxX  = BigDecimal.valueOf(roundToNiceScale(maxDayChange.doubleValue(), false));
            // Unlike the positions chart, x is rounded to a nice value instead of widened by half.
            // For example, a largest gain/loss of 130 has factor 1.3, which rounds up to 2, giving
            // maxX 200.
            BigDecimal maxY = BigDecimal.valueOf(roundToNiceScale(maxDayChangePct.doubleValue(), false));

            //Fill graph with bubbles
            if (items.size() == 0) {
                filterButton.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < items.size(); i++) {
                    com.fenratia.mobile.retail.costbasis.model.Position item = items.get(i);

                    //Scale X from [-maxX to maxX] => [0 to LABEL_COUNT - 1]
                    float xPos = maxX.signum() == 0 ? (LABEL_COUNT - 1) / 2f : ((item.getGainLoss().getValue().floatValue() + maxX.floatValue()) / (maxX.floatValue() * 2)) * (LABEL_COUNT - 1);
                    // x is the lot's gain/loss amount, scaled as in the positions chart, and y is
                    // its gain/loss percent.
                    float yPos = item.getGainLoss().getPct().floatValue();
                    // Size uses the lot's market value against the largest selected lot, clamped
                    // as in the positions chart.
                    float bubbleSize = (item.getMarketValue().getValue().floatValue() / maxValue.floatValue()) * MAX_BUBBLE_SIZE;
                    if (bubbleSize < MIN_BUBBLE_SIZE) {
                        bubbleSize = MIN_BUBBLE_SIZE;
                    }
                    BubbleEntry entry = new BubbleEntry((int)xPos, yPos, bubbleSize, item);

                    int color;
                    // Colored by the sign of the lot's gain/loss value.
                    if (item.getGainLoss().getValue().floatValue() > 0) {
                        color = positiveColor;
                    } else if (item.getGainLoss().getValue().floatValue() < 0) {
                        color = negativeColor;
                    } else  {
                        color = neutralColor;
                    }

                    ArrayList<BubbleEntry> bubbleData = new ArrayList<>();
                    bubbleData.add(entry);

                    BubbleDataSet set = new BubbleDataSet(bubbleData, "Bubble");
                    set.setColor(color);
                    set.setDrawValues(true);

                    bubbleChartData.add(set);
                }
            }

            //Add in the day change bubble
            float xPos = maxX.signum() == 0 ? (LABEL_COUNT - 1) / 2f : ((totalChange.floatValue() + maxX.floatValue()) / (maxX.floatValue() * 2)) * (LABEL_COUNT - 1);

            //Set up a dummy Position object to associate with day change bubble so it doesn't select anything
            Position dummyPosition = new Position();
            // The gain/loss summary bubble uses a fixed size of 25.
            BubbleEntry valueChangeEntry = new BubbleEntry((int)xPos, 0, 25f, dummyPosition);
            ArrayList<BubbleEntry> valueBubbleData = new ArrayList<>();
            valueBubbleData.add(valueChangeEntry);

            BubbleDataSet set2 = new BubbleDataSet(valueBubbleData, "Bubble");
            set2.setColor(getResources().getColor(R.color.bubble_chart_value_bubble_color));
            set2.setDrawValues(false);
            bubbleChartData.add(set2);

            //Add chart extras e.g. axis bounds, labels
            bubbleChart.getAxisLeft().setAxisMaxValue(maxY.floatValue());
            // The y axis is again symmetric, from -maxY to maxY on both sides.
            bubbleChart.getAxisLeft().setAxisMinValue(-maxY.floatValue());
            bubbleChart.getAxisRight().setAxisMaxValue(maxY.floatValue());
            bubbleChart.getAxisRight().setAxisMinValue(-maxY.floatValue());
            bubbleChart.setXAxisMaxValue(maxX);
            bubbleChart.setAxisLabels(getString(R.string.bubble_chart_gainloss_label_xAxis),
                    getString(R.string.bubble_chart_gainloss_label_yAxis));

            //Finalize data sets and set the chart
            setChartData(bubbleChartData);
        }
    }

    /**
     * The data sets are sorted with BubbleChartEntryComparator before they are wrapped, so the
     * list order depends on that comparator.
     */
    private void setChartData(ArrayList<IBubbleDataSet> data) {
        //Sort the data sets before drawing
        Collections.sort(data, new BubbleChartEntryComparator(this));

        // LABEL_COUNT labels, "0" to "99", one per integer x slot used when bubbles are placed.
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < LABEL_COUNT; i++) {
            xVals.add((i) + "");
        }

        // create a data object with the datasets
        BubbleData chartData = new BubbleData(xVals, data);
        // The value-text size and color set below apply to every data set in this chart data.
        chartData.setDrawValues(false);
        chartData.setValueTextSize(8f);
        chartData.setValueTextColor(Color.WHITE);
        chartData.setHighlightCircleWidth(1.5f);

        bubbleChart.setVisibility(View.VISIBLE);
        bubbleChart.setData(chartData);
        // Zero offsets let the plot fill the whole view; invalidate then redraws with the new
        // data.
        bubbleChart.setViewPortOffsets(0, 0, 0, 0);
        bubbleChart.invalidate();
    }

    //Hands the tapped symbol to the activity navigator
    private void openSymbolDetail(String symbol) {
        // Uses the host activity's ActivityNavigator service to open detail for the symbol.
        ActivityNavigator actNav = getHostActivity().getService(ActivityNavigator.class);
        actNav.showSymbolDetail(getHostActivity(), symbol);
    }
}
