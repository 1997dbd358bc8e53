/*
 * Summary row for an equity awards balance. It inflates its layout into itself, shows a label with
 * a small superscript next to the currency amount, and hides the row when there is no balance
 * item. Clicks go to EquityAwardsClickListener, which needs the context to implement
 * AccountDetailsView.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.BalanceItem;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;

public class EquityAwardsSummaryView extends TableLayout {

	private ClickableSection section;
	private TextView label;
	private TextView valueLabel;
	
	public EquityAwardsSummaryView(Context context) {
		super(context);
		initViews(context);
	}

	public EquityAwardsSummaryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	/**
	 * Initialize the view
	 */
	private void initViews(Context context){
		
		// Both constructors reach this method, so the click handler is attached whether the view
		// is built in code or from XML.
		inflate(context, R.layout.widget_account_summary_equityaward, this);

		section = (ClickableSection)findViewById(R.id.equityAwardsRow);
		label = (TextView)section.findViewById(R.id.equityAwardsLabel);
		valueLabel = (TextView)section.findViewById(R.id.equityAwardsValue);
		
		section.setClickable(true);
		com.appdynamics.eumagent.runtime.r.a(section, new EquityAwardsClickListener(this, context));
	}
	
	public void setEquityAwardAccount(@Nullable BalanceItem equityAwardAccount){
		if(equityAwardAccount == null){
			section.setVisibility(View.GONE);
		} else {
			section.setVisibility(View.VISIBLE);
			// The superscript is wrapped as HTML, so the combined text goes through Html.fromHtml
			// instead of being set directly.
			String labelText = getResources().getString(R.string.employerSponsoredAccount_equityAwardsLabel)
								+ TextFormatter.wrapSmallTwice( getResources().getString(R.string.superscript_5));
			label.setText(Html.fromHtml(labelText));
			valueLabel.setText(FormatUtils.formatCurrency(equityAwardAccount.getAmount()));
		}
	}
}
