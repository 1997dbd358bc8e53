/*
 * Lays out a row of four buttons (transfer, deposit, bill pay, recommend grant) from one layout
 * and gives each button its own click listener when the row is built. setData then shows or hides
 * each button from the tile data it is passed. Every constructor ends in inflateLayout, which must
 * finish before bindButtons can find the buttons. setData reads value1 through value4 of a
 * TileData, one per button, in that same fixed order.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;

import org.apache.commons.lang.StringUtils;

public class EssenceTileButtonRow extends FrameLayout implements MarketTile {

	/**
	 * Compared case-insensitively with each value's text; any other text, including null, hides
	 * the button.
	 */
	public static String VISIBLE_VALUE = "VISIBLE";
	public static String GONE_VALUE = "GONE";
	
	private Button transferButton;
	private Button depositButton;
	private Button billPayButton;
	private Button recommendGrantButton;

	public EssenceTileButtonRow(Context context) {
		this(context, null);
	}

	public EssenceTileButtonRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	/**
	 * Delegates to the two-argument constructor, so defStyle is not passed on to FrameLayout.
	 */
	public EssenceTileButtonRow(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	private void inflateLayout(Context context) {
		// Passing true attaches the layout's buttons as children of this row, so findViewById in
		// bindButtons can find them.
		LayoutInflater.from(context).inflate(R.layout.widget_essence_tile_button_row_layout, this,
				true);
		bindButtons(context);
	}
	
	private void bindButtons(Context context) {
		transferButton = ((Button) findViewById(R.id.btn_transfer));
		depositButton = ((Button) findViewById(R.id.btn_deposit));
		billPayButton = ((Button) findViewById(R.id.btn_billPay));
		recommendGrantButton = ((Button) findViewById(R.id.btn_recommandGrant));
		//set Listeners
		ActivityView activityView = (ActivityView) context;
		r.a(transferButton, new TransferButtonListener(this,activityView));
		r.a(depositButton, new DepositButtonListener(this,activityView));
		r.a(billPayButton, new BillPayButtonListener(this,activityView));
		r.a(recommendGrantButton, new RecommendGrantButtonListener(this,activityView));
	}

	/**
	 * Shows each button whose value text equals "VISIBLE" (ignoring case) and hides
	 * the others, including buttons without a value.
	 */
	@Override
	public <T extends TileEntry<D>, D> void setData(T tileModel, boolean isCachedData) {
		// Data that is not a TileData leaves every button as the last call set it.
		if (tileModel.getData() != null && tileModel.getData() instanceof TileData) {

			final TileData data = (TileData) tileModel.getData();
			
			if (data.getValue1() != null) {
				// Example: text "visible" shows the button, while "VISIBLE " with a trailing
				// space, or a null text, hides it, because equalsIgnoreCase matches whole strings
				// only and is false for null against a non-null value.
				if(StringUtils.equalsIgnoreCase(data.getValue1().getText(), VISIBLE_VALUE))
					transferButton.setVisibility(VISIBLE);
				else
					transferButton.setVisibility(GONE);
			} else
				transferButton.setVisibility(GONE);

			if (data.getValue2() != null) {
				if(StringUtils.equalsIgnoreCase(data.getValue2().getText(), VISIBLE_VALUE))
					depositButton.setVisibility(VISIBLE);
				else
					depositButton.setVisibility(GONE);
			} else
				depositButton.setVisibility(GONE);

			if (data.getValue3() != null) {
				if(StringUtils.equalsIgnoreCase(data.getValue3().getText(), VISIBLE_VALUE))
					billPayButton.setVisibility(VISIBLE);
				else
					billPayButton.setVisibility(GONE);
			} else
				billPayButton.setVisibility(GONE);

			if (data.getValue4() != null) {
				if(StringUtils.equalsIgnoreCase(data.getValue4().getText(), VISIBLE_VALUE))
					recommendGrantButton.setVisibility(VISIBLE);
				else
					recommendGrantButton.setVisibility(GONE);
			} else
				recommendGrantButton.setVisibility(GONE);
		}
	}

	@Override
	public String getTileType() {
		// Read from resources on each call rather than cached.
		return getResources().getString(R.string.essence_tile_template_type_buttonrow);
	}

	/**
	 * The fragment is ignored; this row keeps no reference to it.
	 */
	@Override
	public void setFragment(Fragment fragment) {
	}
}
