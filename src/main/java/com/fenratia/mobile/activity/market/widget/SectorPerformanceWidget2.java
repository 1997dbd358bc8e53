/*
 * Sector performance tile holding two item widgets, one for best and one for worst sectors, kept
 * on the same duration. setFragment finds the two widgets, registers this tile as their display
 * change listener and wires the footer to open the full sector list. setData turns each
 * SectorEntry into an OptionChainRow and populates both widgets with the same rows. A duration
 * change from either widget is applied to both and stored in a static field, so later data, and
 * other instances of this tile, start from that duration.
 */
package com.fenratia.mobile.activity.market.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.fenratia.mobile.activity.market.model.SectorResponse;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;
import com.fenratia.mobile.market.model.SectorEntry;
import com.fenratia.mobile.market.model.SectorPerformance;

public class SectorPerformanceWidget2 extends LinearLayout implements MarketSectorPerformanceItemWidget.OnDisplayChangeListener , MarketTile {

    private static final int DEFAULT_DURATION = 0;
    /**
     * Static and shared by every instance; it starts at index 2 until a duration change arrives.
     */
    private static int currentDuration = 2;

    MarketSectorPerformanceItemWidget bestSectorWidget;
    private MarketSectorPerformanceItemWidget worstSectorWidget;


    public SectorPerformanceWidget2(Context context) {
        this(context, null);
    }

    public SectorPerformanceWidget2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SectorPerformanceWidget2(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * Inflates the tile layout.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_market_sector_performance_layout, this, true);
    }


    @Override
    public void setFragment(Fragment fragment) {

       // The children are bound here rather than in initViews, so setFragment must run before
       // setData; otherwise showSectorData would reach null widgets.
       bestSectorWidget = (MarketSectorPerformanceItemWidget) findViewById(R.id.widget_marketdata_best_sect_perf_widget);
       worstSectorWidget = (MarketSectorPerformanceItemWidget) findViewById(R.id.widget_marketdata_worst_sect_perf_widget);

        bestSectorWidget.setOnDisplayChangeListener(this);
        worstSectorWidget.setOnDisplayChangeListener(this);

        View.OnClickListener showFullSectors = new SectorPerformanceClickListener(this, fragment);
        com.appdynamics.eumagent.runtime.r.a(findViewById(R.id.overview_top_sector_performance_footer), showFullSectors);
    }

    @Override
    public void onDurationChanged(int duration) {
        bestSectorWidget.setDurationType(duration);
        worstSectorWidget.setDurationType(duration);
        // Stored so the next populate call in showSectorData uses the chosen duration.
        currentDuration = duration;
    }

    @Override
    public <T extends TileEntry<D>, D> void setData(T t, boolean b) {
        if (t.getData() != null && t.getData() instanceof SectorResponse) {
            SectorResponse sectorResponse = (SectorResponse)t.getData();
            showSectorData(sectorResponse.getSectors());
        }
    }


    @Override
    public String getTileType() {
        return getResources().getString(R.string.market_sector_performance);
    }

    private void showSectorData(SectorPerformance sectors) {
      // A null sector list leaves both widgets untouched.
      if (sectors != null) {
          SectorEntry[] sectorEntries = sectors.getSectors();
          List<OptionChainRow> rows = new ArrayList<OptionChainRow>();
          for (SectorEntry sector : sectorEntries) {
              rows.add(new OptionChainRow(sector));
          }

          // Both widgets get the same row list and duration; only the second argument differs, 1
          // for the best widget and 2 for the worst.
          bestSectorWidget.populate(rows, 1, currentDuration);
          worstSectorWidget.populate(rows, 2, currentDuration);
      }
    }

}
