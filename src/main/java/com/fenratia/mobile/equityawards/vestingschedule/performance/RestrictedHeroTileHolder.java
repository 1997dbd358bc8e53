/*
 * Shows a summary tile of label and value pairs for symbol, award id, vested, unvested, cancelled
 * and shares issued. The constructor inflates the tile layout and looks up every label, value and
 * row group once. bind fills the pairs from a HeroTileItem and shows the shares issued row only
 * when the item reports a cancelled quantity.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.HeroTileItem;

public class RestrictedHeroTileHolder extends ViewModelHolder<HeroTileItem> {

	private TextView symbolLabelView;
	private TextView awardIdLabelView;
	private TextView vestedLabelView;
	private TextView unvestedLabelView;
	private TextView cancelledLabelView;
	private TextView sharesIssuedLabelView;
	private TextView symbolView;
	private TextView awardIdView;
	private TextView vestedView;
	private TextView unvestedView;
	private TextView cancelledView;
	private TextView sharesIssuedView;
	/**
	 * These are the row containers. bind changes only the visibility of sharesIssuedGroup; the
	 * others keep the visibility set in the layout.
	 */
	private ViewGroup symbolGroup;
	private ViewGroup awardIdGroup;
	private ViewGroup vestedGroup;
	private ViewGroup unvestedGroup;
	private ViewGroup cancelledGroup;
	private ViewGroup sharesIssuedGroup;

	public RestrictedHeroTileHolder(final ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_restricted_hero_tile);
		symbolLabelView = (TextView) itemView.findViewById(R.id.symbolLabel);
		awardIdLabelView = (TextView) itemView.findViewById(R.id.awardIDLabel);
		vestedLabelView = (TextView) itemView.findViewById(R.id.vestedLabel);
		unvestedLabelView = (TextView) itemView.findViewById(R.id.unvestedLabel);
		cancelledLabelView = (TextView) itemView.findViewById(R.id.cancelledLabel);
		sharesIssuedLabelView = (TextView) itemView.findViewById(R.id.sharesIssuedLabel);
		symbolView = (TextView) itemView.findViewById(R.id.symbol);
		awardIdView = (TextView) itemView.findViewById(R.id.awardID);
		vestedView = (TextView) itemView.findViewById(R.id.vested);
		unvestedView = (TextView) itemView.findViewById(R.id.unvested);
		cancelledView = (TextView) itemView.findViewById(R.id.cancelled);
		sharesIssuedView = (TextView) itemView.findViewById(R.id.sharesIssued);
		symbolGroup = (ViewGroup) itemView.findViewById(R.id.symbolViewGroup);
		awardIdGroup = (ViewGroup) itemView.findViewById(R.id.awardIDViewGroup);
		vestedGroup = (ViewGroup) itemView.findViewById(R.id.vestedOrPaidViewGroup);
		unvestedGroup = (ViewGroup) itemView.findViewById(R.id.unvestedViewGroup);
		cancelledGroup = (ViewGroup) itemView.findViewById(R.id.cancelledViewGroup);
		sharesIssuedGroup = (ViewGroup) itemView.findViewById(R.id.sharesIssuedViewGroup);
	}

	@Override
	public void bind(HeroTileItem item) {
		symbolLabelView.setText(item.getSymbolLabel());
		// The symbol row shows the item's award type text.
		symbolView.setText(item.getAwardTypeText());
		awardIdLabelView.setText(item.getAwardIdLabel());
		awardIdView.setText(item.getAwardIdText());
		// The vested row's label comes from getStatusLabel.
		vestedLabelView.setText(item.getStatusLabel());
		vestedView.setText(item.getVestedQuantityText());
		unvestedLabelView.setText(item.getUnvestedLabel());
		unvestedView.setText(item.getUnvestedQuantityText());
		cancelledLabelView.setText(item.getCancelledLabel());
		cancelledView.setText(item.getCancelledQuantityText());
		// The shares issued row depends on hasCancelledQuantity. When that is false, the row is
		// hidden and its text views are left as they were.
		if (item.hasCancelledQuantity()) {
			sharesIssuedGroup.setVisibility(View.VISIBLE);
			sharesIssuedLabelView.setText(item.getSharesIssuedLabel());
			sharesIssuedView.setText(item.getCancelledQuantityText());
		} else {
			// The row must be hidden here because a reused tile may still show it from a previous
			// item that had a cancelled quantity.
			sharesIssuedGroup.setVisibility(View.GONE);
		}
	}

}
