/*
 * Renders a tile with up to eight text values and a donut chart, and opens a deep link when the
 * tile or its footer is tapped. setData passes TileData to updateTile, which records its state as
 * displayMode, fills a summary subset in state 0 or all texts in state 1, colours three of the
 * texts, builds the chart and attaches navigation listeners. The chart path goes buildChartSlices
 * to buildChartData, which turns each ChartPoint into a LegendItem with a palette chosen by
 * displayMode, so displayMode must be set before the chart is built. Both click listeners call
 * back into openNavigation with the TileData captured when they were attached.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.ChartPoint;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.chart.BalanceTileChart;
import com.fenratia.mobile.chart.LegendItem;
import com.fenratia.mobile.indicator.ChartDataUpdater;
import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.widget.StyledTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EssenceTemplate1Tile extends FrameLayout implements MarketTile {

    /**
     * Passed to the link resolver in openNavigation; each constructor assigns it after delegating.
     */
    private Context context;

    private int displayMode;
    private BalanceTileChart donutChart;
    /**
     * The bound value fields are 1, 2 and 4 through 9; there is no view for value 3.
     */
    private StyledTextView value1View, value2View, value4View, value5View, value6View, value7View, value8View, value9View;

    public EssenceTemplate1Tile(Context context) {
        this(context, null);
        this.context = context;
    }

    public EssenceTemplate1Tile(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating here, in the constructor the others delegate to, binds every view field before
        // setData can run.
        inflateLayout();
        this.context = context;
    }

    public EssenceTemplate1Tile(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
        this.context = context;
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_essence_tile_template1_layout, this, true);
        bindViews();
    }

    private void bindViews() {
        donutChart = (BalanceTileChart) findViewById(R.id.balances_donut_chart);
        value1View = (StyledTextView) findViewById(R.id.content_value1);
        value2View = (StyledTextView) findViewById(R.id.content_value2);
        value4View = (StyledTextView) findViewById(R.id.content_value4);
        value5View = (StyledTextView) findViewById(R.id.content_value5);
        value6View = (StyledTextView) findViewById(R.id.content_value6);
        value7View = (StyledTextView) findViewById(R.id.content_value7);
        value8View = (StyledTextView) findViewById(R.id.content_value8);
        value9View = (StyledTextView) findViewById(R.id.content_value9);
    }

    /**
     * tileData must be non-null since getState is read first. displayMode is assigned before
     * applyTextColors and buildChartSlices because both read it.
     */
    public void updateTile(TileData tileData, boolean shouldUpdatePrice) {

        displayMode = tileData.getState();
        switch (displayMode) {
            case 0:
                bindSummaryTexts(tileData);
                break;
            case 1:
                setupTextViews(tileData);
                break;
        }

        applyTextColors();

        // getChartSeries1 must return a non-null array; its length is read without a check.
        buildChartSlices(tileData.getChartSeries1());

        setupNavigation(tileData);
    }

    /**
     * State 0 fills only values 1, 7, 8 and 9; the other text views keep whatever they showed
     * before.
     */
    private void bindSummaryTexts(TileData model) {
        value1View.setStyledText(model.getValue1());
        value7View.setStyledText(model.getValue7());
        value8View.setStyledText(model.getValue8());
        value9View.setStyledText(model.getValue9());
    }

    private void setupTextViews(TileData model) {
        value1View.setStyledText(model.getValue1());
        value2View.setStyledText(model.getValue2());
        value4View.setStyledText(model.getValue4());
        value5View.setStyledText(model.getValue5());
        value6View.setStyledText(model.getValue6());
        value7View.setStyledText(model.getValue7());
        value8View.setStyledText(model.getValue8());
        value9View.setStyledText(model.getValue9());
    }

    /**
     * The whole tile and its footer each get a listener that opens the same links; with null links
     * nothing is attached.
     */
    private void setupNavigation(final TileData model) {
        if (model.getLinks() != null) {
            final View footer = findViewById(R.id.footer);
            r.a(this, new TemplateOneDetailClickListener(this, model));
            r.a(footer, new TemplateOneFooterClickListener(this, model));
        }
    }

    /**
     * Package-private so the TemplateOne listeners can call it; when the resolver returns null the
     * tap does nothing.
     */
    void openNavigation(TileData model) {
        DeepLinkResolver deepLinkResolver = new DeepLinkResolver();
        NavigationRequest request = deepLinkResolver.resolveRequest(context, model.getLinks());
        if (request != null) {
            new NavigationRouter().route(request);
        }
    }

    private void buildChartSlices(ChartPoint[] chartSeries) {
        // A new ChartDataUpdater is made per update; it receives the computed slice list and then
        // renders into donutChart.
        ChartDataUpdater builder = new ChartDataUpdater();
        builder.setDataPoints(buildChartData(chartSeries));
        builder.render(donutChart);
    }

    private List<LegendItem> buildChartData(ChartPoint[] chartSeries) {
        List<LegendItem> dataPoints = new ArrayList<>(chartSeries.length);
        // Slice i takes colors[i], so the palette must hold at least as many entries as there are
        // points, and at least three for the zero-total fallback that reads colors[2]. State 0
        // swaps in skeleton_color_arr.
        int[] colors = getContext().getResources().getIntArray(R.array.ingr_color_arr);
        if (displayMode == 0) {
            colors = getContext().getResources().getIntArray(R.array.skeleton_color_arr);
        }

        // The total is summed in float from each point's value, including negative values.
        float accumulatedValue = 0;
        for (int i = 0; i < chartSeries.length; i++) {
            ChartPoint point = chartSeries[i];
            dataPoints.add(new LegendItem(point.getValue().floatValue(), colors[i], point.getLabel()));
            accumulatedValue = accumulatedValue + point.getValue().floatValue();
        }

        // A zero total is drawn as a single full slice
        if ((accumulatedValue >= 0 && accumulatedValue < 0.0000001f) || (accumulatedValue <= 0 && accumulatedValue > -0.0000001f)) {
            // Any total within 0.0000001 of zero counts as zero: points 3 and -3 sum to 0 and are
            // replaced by one slice of value 100 labelled total, and an empty series lands here
            // too. Arrays.asList returns a fixed-size list.
            dataPoints = Arrays.asList(new LegendItem(100, colors[2], "total"));
        }
        return dataPoints;
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T model, boolean shouldUpdatePrice) {
        // model itself must be non-null; a payload that is not TileData is ignored and the tile
        // keeps its previous content.
        if (model.getData() != null) {
            if (model.getData() instanceof TileData) {
                updateTile((TileData) model.getData(), shouldUpdatePrice);
            }
        }
    }

    @Override
    public String getTileType() {
        // Type string comes from resources.
        return getResources().getString(R.string.essence_tile_template_type_template1);
    }

    @Override
    public void setFragment(Fragment fragment) {

    }

    private void applyTextColors() {
        // Values 1, 7 and 8 are recoloured together; any other state leaves the colours as set
        // before.
        switch (displayMode) {
            case 0:
                value1View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumDarkGray));
                value7View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumDarkGray));
                value8View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumDarkGray));
                break;
            case 1:
                value1View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumGray));
                value7View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumGray));
                value8View.setTextColor(getResources().getColor(R.color.tradesource_schwabMediumGray));
                break;
        }
    }
}
