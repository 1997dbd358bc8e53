/*
 * Shows sector performance in a swipe-to-refresh screen. onFirstCreate adds the layout, marks the
 * list as swipeable and binds the widget, which starts the first load; a swipe refresh repeats
 * that load. Each load shows the spinner, clears the widget and creates a
 * SectorPerformanceLoadCallback, whose reply becomes one OptionChainRow per sector for the widget.
 * The duration type is kept in a field until the widget exists, and is read from the widget after
 * that.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.view.View;
import android.widget.ProgressBar;

import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;
import com.fenratia.mobile.activity.marketData.widget.SectorPerformanceWidget;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.market.model.MajorSectorsResponse;
import com.fenratia.mobile.market.model.SectorEntry;

import java.util.ArrayList;
import java.util.List;

public class SectorPerformanceFragment extends SwipeRefreshFragment {
    public static final String TAG = "TAG_SECTOR_PERFORMANCE";

    private ProgressBar progressBar;
    /**
     * Holds the latest request; each new load replaces it.
     */
    private ServiceRequest<MajorSectorsResponse> loader;

    private SectorPerformanceWidget widget;

    private int durationType = 0;
    
    @Override
    protected void onFirstCreate() {
        super.addContent(R.layout.activity_marketdata_sector_performance_layout);
        setSwipeableChildren(new int[] {R.id.sect_perf_main_list});
        bindViews(rootView);
    }

    private void bindViews(View view) {
        widget = (SectorPerformanceWidget) view.findViewById(R.id.sectorPerformanceWidget);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        widget.setDurationType(durationType);
        loadSectorPerformance();
    }

    @Override
    public void onRefresh() {
        this.loadSectorPerformance();
    }

    private void loadSectorPerformance() {
        showLoading();
        widget.clear();
        loader = new SectorPerformanceLoadCallback(this, ServiceRequest.newRequestId());
    }

    void showSectorPerformance(MajorSectorsResponse reply) {
        if (reply != null) {
            setLastUpdated3(DateHelper.parseShortDate(reply.getRequestTimestamp()));
            showSectors(reply.getSectors());
        }
    }

    private void showSectors(SectorEntry[] sectors) {
        List<OptionChainRow> rows = new ArrayList<OptionChainRow>(0);
        for (SectorEntry sector : sectors) {
            rows.add(new OptionChainRow(sector));
        }
        // Uses the widget's current duration type, which setDurationType keeps in step with the
        // field.
        widget.setSectors(rows, widget.getDurationType());
    }

    protected void showLoading() {
        // The spinner is shown only when no swipe refresh is active.
        if (!isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        // Also ends a swipe refresh, since every result passes through here.
        stopRefreshing();
    }

    public void setDurationType(int duration) {
        this.durationType = duration;
        if (widget != null) {
            widget.setDurationType(this.durationType);
        }
    }

    public int getDurationType() {
        return widget != null ? widget.getDurationType() : durationType;
    }
}
