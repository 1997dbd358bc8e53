/*
 * Shows one market's movers in an expandable section: the market name in the header, the
 * advancers, unchanged and decliners counts, and a list of most active quotes. A footer opens
 * MarketMoversActivity for that market. initialize binds the child views and must run before
 * updateData, which fills them all from one advancers/decliners item and one most-actives item.
 * marketName is the state that updateData and the footer click share.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.MarketMoversActivity;
import com.fenratia.mobile.activity.marketData.transferobject.SimpleQuoteItem;
import com.fenratia.mobile.widget.ExpandableLayout;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersGroup;
import com.nortazo.schemas.v2.markets.overview.AdvancersDeclinersOutputListItem;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutput;
import com.nortazo.schemas.v2.markets.overview.MostActivesOutputListItem;
import com.nortazo.schemas.v2.markets.overview.Quote;
import com.nortazo.schemas.v2.markets.overview.QuoteItem;

public class OverviewMarketMoversMarketWidget extends LinearLayout {

	protected ExpandableLayout	sectionMostActives;

	private SimpleQuoteListWidget		itemsContainer;

	private Activity			activity;

	/**
	 * Used by the footer click; it stays "NYSE" until updateData sets it from the most-actives
	 * output.
	 */
	private String				marketName	= "NYSE";

	public OverviewMarketMoversMarketWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public void initialize(Activity activity) {
		this.activity = activity;
		this.sectionMostActives = (ExpandableLayout) this.findViewById(R.id.overview_market_mover_details);
		// The section starts collapsed, and updateData then expands it or not according to its
		// flag.
		this.sectionMostActives.setVisibility(View.VISIBLE);
		this.sectionMostActives.setExpanded(false);

		this.itemsContainer = (SimpleQuoteListWidget) this.findViewById(R.id.widget_overview_market_mover_items_container);
		this.itemsContainer.initialize(activity);

		View footerView = findViewById(R.id.overview_market_movers_footer);
		footerView.setOnClickListener(new OnViewAllClickListener());
	}

	/**
	 * Both items are expected to describe the same market; the caller pairs them by index.
	 */
	public void updateData(AdvancersDeclinersOutputListItem advDeclItem, MostActivesOutputListItem mostActivesItem,
			boolean bExpanded) {

		MostActivesOutput maOutput = mostActivesItem.getMostActivesOutput();
		this.marketName = mostActivesItem.getMostActivesOutput().getName();

		TextView txtView = (TextView) this.sectionMostActives.getHeaderLayout().findViewById(R.id.txtMarketName);
		txtView.setText(this.marketName);

		this.sectionMostActives.setExpanded(bExpanded);

		TextView txtView1 = (TextView) this.findViewById(R.id.widget_marketdata_footer_label);
		// For a market named NYSE this reads "View All NYSE Most Actives".
		txtView1.setText("View All " + marketName + " Most Actives");

		AdvancersDeclinersGroup advDeclGrp = advDeclItem.getAdvancersDeclinersGroup();
		AdvancersDeclinersWidget advDeclContainer = (AdvancersDeclinersWidget) this.sectionMostActives
				.findViewById(R.id.widget_adv_decl_container);

		advDeclContainer.setCounts(advDeclGrp.getAdvancers(), advDeclGrp.getUnchanged(), advDeclGrp.getDecliners());

		Quote qte = maOutput.getQuote();
		QuoteItem[] qteItems = qte.getQuoteItem();
		// Each QuoteItem becomes a SimpleQuoteItem at the same index, so the list keeps the
		// service's order and length; an empty array gives an empty list.
		SimpleQuoteItem[] mostActives = new SimpleQuoteItem[qteItems.length];
		for (int i = 0; i < qteItems.length; i++) {
			mostActives[i] = new SimpleQuoteItem(qteItems[i]);
		}

		this.itemsContainer.setQuotes(activity, mostActives);

	}

	private class OnViewAllClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The activity is set only by initialize, so a tap before that does nothing.
			if (OverviewMarketMoversMarketWidget.this.activity != null) {
				Intent intent = new Intent(OverviewMarketMoversMarketWidget.this.activity, MarketMoversActivity.class);
				intent.putExtra("INTENTKEY_MARKET_NAME", OverviewMarketMoversMarketWidget.this.marketName);
				OverviewMarketMoversMarketWidget.this.activity.startActivity(intent);
			}
		}
	}

}
