package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.resources.AppResources;

public class AdvancersDeclinersWidget extends RelativeLayout {

	private View barView;
	// raw counts
	int advancersCount = 0, unchangedCount = 0, declinersCount = 0;
	int placeholderWidth = 0;

	public AdvancersDeclinersWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The placeholder width is read only while it is still 0, which is normally the first call.
	 * INVISIBLE keeps the label's space in the layout while hiding it.
	 */
	public void setCounts(String advancers, String unchanged, String decliners) {
		if (placeholderWidth == 0) {
			TextView placeholderLabel = (TextView) findViewById(AppResources.ViewIds.placeholderLabel);
			placeholderWidth = placeholderLabel.getLayoutParams().width;
			// hide the place holder
			placeholderLabel.setVisibility(View.INVISIBLE);
		}
		TextView v0 = (TextView) findViewById(AppResources.ViewIds.txtMarketAdvancers);
		v0.setText(advancers);
		TextView v1 = (TextView) findViewById(AppResources.ViewIds.txtMarketUnChanged);
		v1.setText(unchanged);
		TextView v2 = (TextView) findViewById(AppResources.ViewIds.txtMarketDecliners);
		v2.setText(decliners);

		// Unparseable counts become 0. If all three are 0, layoutBars leaves the bar widths
		// untouched.
		advancersCount = TextFormatter.parseIntOrDefault(advancers, 0);
		unchangedCount = TextFormatter.parseIntOrDefault(unchanged, 0);
		declinersCount = TextFormatter.parseIntOrDefault(decliners, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// The bar widths are set before super.onMeasure so the children are measured with the new
		// widths.
		layoutBars(w);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void layoutBars(int w) {
		// remove the space for the place holders
		w -= placeholderWidth * 3;
		// the sum of the counts
		int total = advancersCount + unchangedCount + declinersCount;
		if (total != 0) {
			// build the actual widths
			int advancersWidth = (advancersCount * w) / total + placeholderWidth;
			int unchangedWidth = (unchangedCount * w) / total + placeholderWidth;
			int declinersWidth = (declinersCount * w) / total + placeholderWidth;
			// change adv
			barView = findViewById(AppResources.ViewIds.llMarketAdvancers);
			barView.getLayoutParams().width = advancersWidth;
			barView = findViewById(AppResources.ViewIds.llMarketUnChanged);
			barView.getLayoutParams().width = unchangedWidth;
			barView = findViewById(AppResources.ViewIds.llMarketDecliners);
			barView.getLayoutParams().width = declinersWidth;
		}
	}

}
