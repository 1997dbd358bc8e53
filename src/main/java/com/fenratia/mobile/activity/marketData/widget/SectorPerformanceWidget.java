/*
 * Shows sector performance for a chosen duration, either as a list view of all sectors or as up to
 * three rows placed directly in a container. Construction inflates the layout, binds the child
 * views, then applies the fullView and title attributes. setSectorsWithMode may sort the sectors
 * in place, stores them with the mode and duration, and rebuilds the visible rows. setDurationType
 * relabels the time button and redraws from the stored sectors and mode.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;

import java.util.Collections;
import java.util.List;

public class SectorPerformanceWidget extends LinearLayout {

    public SectorPerformanceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Both constructors use the sectorPerformanceWidgetDefaultStyle attribute as the default
        // style.
        init(context, attrs, R.attr.sectorPerformanceWidgetDefaultStyle);
    }

    public SectorPerformanceWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, R.attr.sectorPerformanceWidgetDefaultStyle);
    }

    /**
     * a link to the parent context *
     */
    private Context context;

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_marketdata_sector_performance_layout, this, true);

        // Views are bound before attributes are read, since setHeaderText writes into headerView.
        bindViews();

        readAttributes(attrs, defStyle);

    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        // Missing attributes fall back to fullView false and a null title. A widget declared
        // without sector_perf_fullView therefore shows the compact rows, even though the field
        // starts true.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectorPerformanceWidget, defStyle, 0);
        boolean fullView = a.getBoolean(R.styleable.SectorPerformanceWidget_sector_perf_fullView, false);
        String headerText = a.getString(R.styleable.SectorPerformanceWidget_sector_perf_title);
        a.recycle();
        this.setFullView(fullView);
        this.setHeaderText(headerText);
    }

    private TextView headerView;
    private Button timeSelector;
    private ListView listView;
    private LinearLayout itemsContainer;
    private SectorPerformanceAdapter adapter;
    private List<OptionChainRow> sectors;
    private final int maxItems = 3;
    /**
     * This initializer runs after the LinearLayout constructor returns and before init, so
     * bindViews can read the labels. durationType indexes this array, so it needs at least three
     * entries for the initial value 2.
     */
    private final String[] durationTypeDescriptions =
            getResources().getStringArray(R.array.sectorPerformance_durationTypeDesc);
    int durationType = 2;
    private int displayMode = 0;
    boolean fullView = true;

    private void bindViews() {
        headerView = (TextView) findViewById(R.id.widget_marketdata_sect_perf_data_header);
        timeSelector = (Button) findViewById(R.id.widget_sector_perf_time_selector);
        listView = (ListView) findViewById(R.id.sect_perf_main_list);
        listView.setItemsCanFocus(false);
        listView.setDividerHeight(0);
        timeSelector.setText(durationTypeDescriptions[durationType]);
        com.appdynamics.eumagent.runtime.r.a(timeSelector, new SectorSortClickListener(this));
        itemsContainer = (LinearLayout) findViewById(R.id.widget_sector_items_container);

    }

    public void setSectors(List<OptionChainRow> sectors, int durationType) {
        setSectorsWithMode(sectors, 0, durationType);
    }

    /**
     * displayMode 1 sorts descending (best first) and 2 ascending (worst first); any other value
     * keeps the caller's order. A null list leaves the current views and sectors unchanged.
     */
    public void setSectorsWithMode(List<OptionChainRow> sectors, int displayMode, final int durationType) {

        this.displayMode = displayMode;
        this.durationType = durationType;

        if (sectors != null) {

            if (displayMode == 1) {
                // sortSectors sorts the passed list in place, so the caller's list is reordered
                // and this.sectors is that same list.
                this.sectors = sortSectors(sectors, this.durationType, false);
            } else if (displayMode == 2) {
                this.sectors = sortSectors(sectors, this.durationType, true);
            } else {
                this.sectors = sectors;
            }

            // Takes at most maxItems (3) sectors; the end index is capped at the list size.
            List<OptionChainRow> subSectors = this.sectors.subList(0, Math.min(this.maxItems, this.sectors.size()));

            // The container is emptied in both modes, so compact rows from an earlier call do not
            // stay behind.
            itemsContainer.removeAllViews();

            if (this.fullView) {
                // The full view lists every sector, not just the first three.
                adapter = new SectorPerformanceAdapter(context, this.sectors, this.durationType);
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
                itemsContainer.setVisibility(View.GONE);
            } else {
                itemsContainer.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                for (OptionChainRow chainRow : subSectors) {
                    // Each compact row is newly inflated and bound to this widget; with five
                    // sorted sectors, only the first three are added.
                    SectorPerformanceAdapter.SectorPerformanceRow sectorRow = new SectorPerformanceAdapter.SectorPerformanceRow(this, LayoutInflater.from(this.context));
                    sectorRow.bindText(chainRow, this.durationType);
                    itemsContainer.addView(sectorRow.getRow());
                }
            }
        }

    }

    public void clear() {
        // Only the compact container is emptied. The list view adapter and the stored sectors
        // stay, so a later setDurationType draws the rows again.
        itemsContainer.removeAllViews();
    }

    private List<OptionChainRow> sortSectors(List<OptionChainRow> sectors, int durationType, boolean ascending) {
        // Collections.sort reorders the given list itself, and the same list object is returned.
        Collections.sort(sectors, new SectorComparator(this, ascending, durationType));
        return sectors;
    }

    /**
     * Only stores the flag; it takes effect at the next setSectorsWithMode or setDurationType
     * call.
     */
    public void setFullView(boolean fullView) {
        this.fullView = fullView;
    }

    public boolean getFullView() {
        return this.fullView;
    }

    public void setHeaderText(String headerText) {
        this.headerView.setText(headerText);
    }

    public String getHeaderText() {
        return (String) this.headerView.getText();
    }

    DisplayChangeListener displayChangeListener;

    public int getDurationType() {
        return durationType;
    }

    public void setDurationType(int durationType) {
        this.durationType = durationType;
        // durationType must be a valid index into durationTypeDescriptions. When no sectors have
        // been set yet, only the label changes.
        this.timeSelector.setText(this.durationTypeDescriptions[durationType]);
        setSectorsWithMode(this.sectors, this.displayMode, durationType);
    }

    public void setOnDisplayChangeListener(SectorPerformanceWidget.DisplayChangeListener arg) {
        this.displayChangeListener = arg;
    }

    public interface DisplayChangeListener {
        public void onDurationTypeChanged(int displayMode);
    }

}
