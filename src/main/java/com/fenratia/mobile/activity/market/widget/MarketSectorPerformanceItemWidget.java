/*
 * A sector performance panel with a header, a duration spinner and two display paths. In full view
 * every row goes into a ListView through SectorPerformanceAdapter. In compact view at most
 * maxItems rows are inflated into a LinearLayout. Construction inflates the layout, binds the
 * views, then reads the fullView and title attributes. populate records the display mode and
 * duration, optionally sorts the rows, and then picks a path. setDurationType reruns populate
 * using the stored rows and mode.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;

import java.util.Collections;
import java.util.List;

public class MarketSectorPerformanceItemWidget extends LinearLayout {

    /**
     * This cap applies only to the compact path. Full view lists every row.
     */
    public final int maxItems = 3;
    private SectorPerformanceAdapter adapter;
    private List<OptionChainRow> items;
    OnDisplayChangeListener displayChangeListener;

    private TextView headerView;
    private Spinner timeSelector;
    /**
     * Field initializers run after the super constructor returns, so getResources already has a
     * context here.
     */
    private final String[] durationDescriptions = getResources().getStringArray(R.array.sectorPerformance_durationTypeDesc);
    private LinearLayout itemsContainer;
    private ListView listView;
    /**
     * Index into durationDescriptions. It is selected in the spinner when the views are bound.
     */
    private int durationType = 2;
    /**
     * 0 keeps the input order, 1 sorts with ascending false, and 2 sorts with ascending true.
     */
    private int displayMode = 0;
    /**
     * readAttributes overwrites this with the attribute value, which defaults to false. A widget
     * declared without the attribute therefore ends up in compact view.
     */
    boolean fullView = true;

    private Context context;

    public MarketSectorPerformanceItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is stored before inflateLayout because bindViews and readAttributes both use
        // this field.
        this.context = context;
        inflateLayout(context, attrs, R.attr.sectorPerformanceWidgetDefaultStyle);
    }

    public MarketSectorPerformanceItemWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout(context, attrs, defStyle);
    }

    private void inflateLayout(Context context, AttributeSet attrs, int defaultStyle) {
        // Inflate view, bind from attributes, etc.
        LayoutInflater.from(context).inflate(R.layout.widget_market_sector_performance_item_layout, this, true);

        // Views are bound before attributes are read because setHeaderText needs headerView.
        bindViews();

        readAttributes(attrs, defaultStyle);
    }

    private void readAttributes(AttributeSet attrs, int defaultStyle) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SectorPerformanceWidget, defaultStyle, 0);
        boolean fullview = arr.getBoolean(R.styleable.SectorPerformanceWidget_sector_perf_fullView, false);
        String headerText = arr.getString(R.styleable.SectorPerformanceWidget_sector_perf_title);

        // The needed values are already copied out, so the TypedArray can be recycled before they
        // are applied.
        arr.recycle();

        setFullView(fullview);
        setHeaderText(headerText);
    }

    private void bindViews() {
        headerView = (TextView)findViewById(R.id.widget_marketdata_sect_perf_data_header);
        timeSelector = (Spinner)findViewById(R.id.widget_sector_perf_time_selector);

        listView = (ListView)findViewById(R.id.sect_perf_main_list);
        listView.setItemsCanFocus(true);
        listView.setDividerHeight(0);

        ArrayAdapter<String> monthArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, durationDescriptions);
        monthArrayAdapter.setDropDownViewResource(R.layout.widget_spinner_dropdown_item);
        timeSelector.setAdapter(monthArrayAdapter);
        timeSelector.setSelection(durationType, false);
        // The spinner's selection listener is given this widget.
        timeSelector.setOnItemSelectedListener(new DurationSelectedListener(this));

        itemsContainer = (LinearLayout)findViewById(R.id.widget_sector_items_container);
    }

    /**
     * Shows the rows in the order given, which is display mode 0.
     */
    public void setData(List<OptionChainRow> items, int duration) {
        populate(items, 0, duration);
    }

    public void populate(List<OptionChainRow> items, int display, int duration) {
        displayMode = display;
        durationType = duration;

        // A null list leaves the current views untouched, but the display mode and duration have
        // already been updated.
        if (items != null) {

            // sort by performance
            if (display == 1)
                this.items = sortQuotes(items, durationType, false);
            else if (display == 2)
                this.items = sortQuotes(items, durationType, true);
            else
                this.items = items;

            int count = this.items.size();
            // For example, 5 rows become 3 shown, while 2 rows stay 2.
            count = (count > maxItems) ? maxItems : count;

            // This is a view over this.items and is used only by the compact path.
            List<OptionChainRow> subList = this.items.subList(0, count);

            // The compact container is emptied on both paths so that no stale rows remain when it
            // is shown again.
            itemsContainer.removeAllViews();
            if (fullView) {
                // A new adapter over the whole list is built on every populate.
                adapter = new SectorPerformanceAdapter(context, this.items, durationType);
                listView.setAdapter(adapter);
                listView.setVisibility(VISIBLE);
                itemsContainer.setVisibility(GONE);
            } else {
                itemsContainer.setVisibility(VISIBLE);
                listView.setVisibility(GONE);

                LayoutInflater inflater = LayoutInflater.from(context);

                for (OptionChainRow item : subList) {
                    // One holder per row inflates the row, binds it for the current duration, and
                    // supplies the view to add.
                    SectorPerformanceAdapter.SectorRowHolder rowHolder = new SectorPerformanceAdapter.SectorRowHolder(this, inflater);
                    rowHolder.bind(item, durationType);
                    itemsContainer.addView(rowHolder.getRootView());
                }
            }
        }
    }

    public void clearItems() {
        itemsContainer.removeAllViews();
    }

    private List<OptionChainRow> sortQuotes(List<OptionChainRow> items, int duration, boolean ascending) {
        Collections.sort(items, new SectorPerformanceComparator(this, ascending, duration));

        return items;
    }

    public void setFullView(boolean fullViewSet) {
        fullView = fullViewSet;
    }

    public boolean getFullView() {
        return fullView;
    }

    public void setHeaderText(String text) {
        headerView.setText(text);
    }

    public String getHeaderText() {
        return (String)headerView.getText();
    }

    public int getDurationType() {
        return durationType;
    }

    /**
     * If no rows have been set yet, populate receives null and only records the mode and duration.
     */
    public void setDurationType(int duration) {
        timeSelector.setSelection(duration, false);
        populate(items, displayMode, duration);
    }

    public void setOnDisplayChangeListener(OnDisplayChangeListener listener) {
        displayChangeListener = listener;
    }

    public interface OnDisplayChangeListener {
        void onDurationChanged(int mode);
    }

}
