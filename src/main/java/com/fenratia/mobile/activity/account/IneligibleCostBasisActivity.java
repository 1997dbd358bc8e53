/*
 * Shows why cost basis is unavailable for an account, using the message from the intent or a
 * built-in string when that message is blank. After binding its single text view it stamps the
 * last-updated time, and onRefresh stamps it again.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;

public class IneligibleCostBasisActivity extends BaseActivity {
	public static final String INELIGIBLE_MESSAGE_KEY = "INTENTKEY_INELIGIBLE_MESSAGE";

	@FieldLabel(label = INELIGIBLE_MESSAGE_KEY, required = true)
	private String ineligibleMessage;

	private TextView messageView;

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_ineligible_cost_basis);
		setInteractive(false);
		bindViews();

		// isBlank treats null, empty and whitespace-only messages alike, so all of them fall back
		// to the resource text.
		if(!StringUtils.isBlank(ineligibleMessage))
			messageView.setText(ineligibleMessage);
		else
			messageView.setText(R.string.account_cost_basis_not_enabled_message);

		setupDate();
	}

	private void bindViews() {
		messageView = (TextView) findViewById(R.id.account_costbasis_ineligible_message);
	}

	private void setupDate() {
		// The stamp is the current instant on a Calendar in the US/Eastern zone.
		setLastUpdated2(Calendar.getInstance(TimeZone.getTimeZone("US/Eastern")));
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.BaseActivity#onRefresh()
	 */
	@Override
	public void onRefresh() {
		setupDate();
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.activity.BaseActivity#getScreenTitle()
	 */
	@Override
	public CharSequence getScreenTitle() {
		return null;
	}
}
