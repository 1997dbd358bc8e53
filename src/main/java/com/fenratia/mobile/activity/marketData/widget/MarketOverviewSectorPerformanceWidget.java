/*
 * Shows the market overview's best and worst sector performance panels and keeps them in step.
 * initialize binds the two child SectorPerformanceWidget views and the footer, and must run before
 * updateData or any duration change, because both use the fields it sets. updateData wraps each
 * sector in a row object and gives the same list to both panels. A duration change reported by
 * either panel is applied to both, and the footer opens the full sector view for the current
 * duration.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.MarketOverviewActivity;
import com.fenratia.mobile.activity.marketData.optionchain.OptionChainRow;
import com.fenratia.mobile.activity.marketData.transferobject.SectorData;
import com.nortazo.schemas.v2.markets.overview.SectorPerformance;
import com.nortazo.schemas.v2.markets.overview.Sectors;
import com.nortazo.schemas.v2.markets.overview.SectorsItem;

import java.util.ArrayList;
import java.util.List;

public class MarketOverviewSectorPerformanceWidget extends LinearLayout implements SectorPerformanceWidget.DisplayChangeListener {

	private MarketOverviewActivity		activity;

	private SectorPerformanceWidget		bestSectorItem;

	private SectorPerformanceWidget		worstSectorItem;

	public MarketOverviewSectorPerformanceWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void initialize(MarketOverviewActivity activity) {
		this.activity = activity;

		// findViewById searches this layout's children, so initialize works only after the layout
		// has been inflated; before that these lookups return null and the listener calls below
		// throw.
		this.bestSectorItem = (SectorPerformanceWidget) findViewById(R.id.widget_marketdata_best_sect_perf_widget);
		this.worstSectorItem = (SectorPerformanceWidget) findViewById(R.id.widget_marketdata_worst_sect_perf_widget);

		bestSectorItem.setOnDisplayChangeListener(this);
		worstSectorItem.setOnDisplayChangeListener(this);

		View footerView = findViewById(R.id.overview_top_sector_performance_footer);
		footerView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reading only the best panel is enough, because onDurationTypeChanged always sets
				// the same duration on both panels.
				int durationType = bestSectorItem.getDurationType();

				if (MarketOverviewSectorPerformanceWidget.this.activity != null) {
					MarketOverviewSectorPerformanceWidget.this.activity.displaySectorPerformance(durationType);
				}

			}
		});

	}

	public void updateData(SectorPerformance sectPerf) {
		if (sectPerf != null) {

			Sectors sectors = sectPerf.getSectors();
			SectorsItem[] sectorsItems = sectors.getSectorsItem();
			List<OptionChainRow> sectorList = new ArrayList<OptionChainRow>();

			for (SectorsItem sectorsItem : sectorsItems) {
				sectorList.add(new OptionChainRow(new SectorData(sectorsItem.getSector())));
			}

			// Both panels get the same list, and only the second argument differs between them.
			this.bestSectorItem.setSectorsWithMode(sectorList, 1, 2);
			this.worstSectorItem.setSectorsWithMode(sectorList, 2, 2);
		}
	}

	@Override
	public void onDurationTypeChanged(int durationType) {
		this.bestSectorItem.setDurationType(durationType);
		this.worstSectorItem.setDurationType(durationType);
	}
}
