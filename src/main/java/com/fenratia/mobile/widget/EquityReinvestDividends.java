/*
 * Expandable order-entry section holding a reinvest-dividends switch and an optional HTML warning.
 * The parent class builds the header from XML attributes. Each constructor then adds the body
 * view, binds the switch and warning, and sets the header text. A leg supplies the initial switch
 * state and warning. A header click toggles the section and then reports the new expanded state to
 * an optional listener.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.Leg;

public class EquityReinvestDividends extends ExpandableLayout {

	public interface ExpandedListener {
		public void onExpanded(boolean isExpanded);
	}

	public interface DriChangedListener {
		public void onChanged(boolean isDri);
	}

	private Switch reinvestSwitch;
	private TextView warningText;
	private ExpandedListener expandedListener;
	/**
	 * Package-visible, and null unless setOnDRIChangedListener is called.
	 */
	DriChangedListener driListener;

	public EquityReinvestDividends(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflateBody();
	}

	public EquityReinvestDividends(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		inflateBody();
	}

	private void inflateBody() {
		LayoutInflater inflater = LayoutInflater.from(getContext());

		View body = inflater.inflate(R.layout.widget_trade_complex_orderentry_reinvestdividends_body, null, false);
		// The body gets a fixed id before addView. Adding it fires the parent's hierarchy
		// callback, which looks the body up by its configured id.
		body.setId(R.id.trade_orderEntry_section_equity_reinvestDividends_body);
		addView(body);

		warningText = (TextView) findViewById(R.id.trade_orderEntry_action_buy_text_reinvestDividends);
		reinvestSwitch = (Switch) findViewById(R.id.trade_orderEntry_action_buy_choice_reinvestDividends);
		// The listener object is given this widget so it can reach its fields.
		reinvestSwitch.setOnCheckedChangeListener(new DividendsCheckedListener(this));

		setHeaderText(getContext().getString(R.string.trade_orderEntry_equity_reinvestDividends_header));
	}

	public void setInitialReinvestDividends(Leg leg) {
		// setChecked fires the switch's change listener only when the state actually changes.
		reinvestSwitch.setChecked(leg.getReinvestDividends());
		showWarning(leg.showDividendReinvestmentWarning(), leg.getDividendReinvestmentWarningMessageHtml());
	}

	private void showWarning(boolean showWarning, String warningMessage) {
		if(showWarning) {
			warningText.setVisibility(View.VISIBLE);
			warningText.setText(Html.fromHtml(warningMessage));
		} else {
			warningText.setVisibility(View.GONE);
		}
	}

	public void setHeaderText(String text) {
		TextView headerText = (TextView) getHeaderLayout().findViewById(R.id.widget_trade_orderEntry_expandableLayout_header);
		headerText.setText(text);
	}

	@Override
	public void onClick(View view) {
		// super toggles first, so the listener receives the state after the click.
		super.onClick(view);
		if(expandedListener != null)
			expandedListener.onExpanded(isExpanded());
	}

	public void setOnDRIChangedListener(DriChangedListener listener) {
		driListener = listener;
	}

	public void setOnExpandedListener(ExpandedListener listener) {
		expandedListener = listener;
	}
}
