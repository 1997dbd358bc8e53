/*
 * Builds the market movers section by inflating one OverviewMarketMoversMarketWidget per
 * most-actives market and feeding each one its data. initialize must run first, because it sets
 * the activity and the container used here.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.MarketOverviewActivity;
import com.nortazo.schemas.v2.markets.overview.AdvancersDecliners;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputList;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputListItem;
import com.nortazo.schemas.v2.markets.overview.MostActives;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputList;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputListItem;

public class OverviewMarketMoversWidget extends LinearLayout {

	private static final String			DEFAULT_EXPANDED_MARKET	= "NYSE";

	private MarketOverviewActivity	activity;

	private LinearLayout		itemsContainer;

	public OverviewMarketMoversWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void initialize(MarketOverviewActivity activity) {
		this.activity = activity;

		this.itemsContainer = (LinearLayout) this.findViewById(R.id.marketMoverMarketsContainer);

	}

	public void updateData(AdvancersDecliners advDecl, MostActives mostActives) {

		MostActivesOutputList maList = mostActives.getMostActivesOutputList();
		MostActivesOutputListItem[] maListItems = maList.getMostActivesOutputListItem();

		AdvancersDeclinersOutputList advDeclList = advDecl.getAdvancersDeclinersOutputList();
		AdvancersDeclinersOutputListItem[] adListItems = advDeclList.getAdvancersDeclinersOutputListItem();

		// Clearing first makes each update replace the market blocks rather than add to them.
		this.itemsContainer.removeAllViews();

		// Markets are paired with advancers/decliners entries by index, so adListItems needs at
		// least as many entries as maListItems; otherwise the lookup throws
		// ArrayIndexOutOfBoundsException.
		for (int idx = 0; idx < maListItems.length; idx++) {

			OverviewMarketMoversMarketWidget nextMarketWidget = (OverviewMarketMoversMarketWidget) LayoutInflater.from(this.activity).inflate(
					R.layout.widget_marketdata_overview_market_movers_item, null, false);
			// Each new block needs initialize before updateData, because updateData uses the child
			// views that initialize binds.
			nextMarketWidget.initialize(this.activity);

			String marketName = maListItems[idx].getMostActivesOutput().getName();
			// Any market whose name starts with "NYSE" starts expanded, so "NYSE" opens and
			// "NASDAQ" stays collapsed; more than one name can match.
			nextMarketWidget.updateData(adListItems[idx], maListItems[idx], marketName.startsWith(OverviewMarketMoversWidget.DEFAULT_EXPANDED_MARKET));

			this.itemsContainer.addView(nextMarketWidget);
		}

	}

}
