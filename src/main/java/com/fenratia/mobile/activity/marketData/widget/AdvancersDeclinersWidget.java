/*
 * Shows advancing, unchanged and declining counts as text and sizes three bars in proportion to
 * them. setCounts writes the texts and stores the parsed counts. On each measure pass, layoutBars
 * turns those counts into bar widths before the layout measures its children.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;

public class AdvancersDeclinersWidget extends RelativeLayout {

	private View barView;
	// raw counts
	int advancersCount = 0, unchangedCount = 0, declinersCount = 0;
	/**
	 * Pixel width reserved for each bar's placeholder. setCounts reads it lazily from the
	 * placeholder label, and while it stays 0 the lookup repeats on the next call.
	 */
	int placeholderWidth = 0;

	public AdvancersDeclinersWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCounts(String advancers, String unchanged, String decliners) {
		if (placeholderWidth == 0) {
			TextView placeholderLabel = (TextView) findViewById(R.id.placeholderLabel);
			placeholderWidth = placeholderLabel.getLayoutParams().width;
			// hide the place holder
			placeholderLabel.setVisibility(View.INVISIBLE);
		}
		TextView v0 = (TextView) findViewById(R.id.txtMarketAdvancers);
		v0.setText(advancers);
		TextView v1 = (TextView) findViewById(R.id.txtMarketUnChanged);
		v1.setText(unchanged);
		TextView v2 = (TextView) findViewById(R.id.txtMarketDecliners);
		v2.setText(decliners);

		// Given the default of 0, text that does not parse counts as 0, so its bar gets only the
		// placeholder width.
		advancersCount = TextFormatter.parseIntOrDefault(advancers, 0);
		unchangedCount = TextFormatter.parseIntOrDefault(unchanged, 0);
		declinersCount = TextFormatter.parseIntOrDefault(decliners, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// Bar widths are set before super.onMeasure so that this same pass measures the bars at
		// their new sizes.
		layoutBars(w);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void layoutBars(int w) {
		// remove the space for the place holders
		w -= placeholderWidth * 3;
		// the sum of the counts
		int total = advancersCount + unchangedCount + declinersCount;
		// Each bar gets one placeholder width plus a share of the rest in proportion to its count.
		// For example, w 600 with placeholder 40 leaves 480, and counts 2, 1, 1 give widths 280,
		// 160, 160. Integer division can leave the sum a few pixels short. With all counts 0, the
		// widths stay as they were.
		if (total != 0) {
			// build the actual widths
			int advancersWidth = (advancersCount * w) / total + placeholderWidth;
			int unchangedWidth = (unchangedCount * w) / total + placeholderWidth;
			int declinersWidth = (declinersCount * w) / total + placeholderWidth;
			// change adv
			barView = findViewById(R.id.llMarketAdvancers);
			barView.getLayoutParams().width = advancersWidth;
			barView = findViewById(R.id.llMarketUnChanged);
			barView.getLayoutParams().width = unchangedWidth;
			barView = findViewById(R.id.llMarketDecliners);
			barView.getLayoutParams().width = declinersWidth;
		}
	}

}
