/*
 * Builds one summary row for a brokerage account from an inflated layout and fills its name,
 * number, value and day-change labels. The account's detail type picks the name text, how the
 * number is masked and whether the day change shows. That type, the account's enabled state and a
 * charitable-account feature flag together decide whether the row is clickable or greyed out.
 * Clickable rows pass their clicks to BrokerageRowClickListener, which carries this activity and
 * account.
 */
package com.fenratia.mobile.activity.account.widget;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.AccountType;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;

public class BrokerageRowFactory {

	private static final String TAG = BrokerageRowFactory.class.getName();
	
	public static RelativeLayout createBrokerageRow(final BaseActivity activity, final AllianceAccount account) {
		
		final LayoutInflater inflater = LayoutInflater.from(activity);
		@SuppressWarnings("all")
		final ClickableSection section =(ClickableSection) inflater.inflate(R.layout.widget_account_summary_brokerage_row, null);
		
		final TextView accountNameLabel = (TextView)section.findViewById(R.id.brokerageAccountName);
		final TextView accountNumberLabel = (TextView)section.findViewById(R.id.brokerageAccountNumber);
		final TextView accountValueLabel = (TextView)section.findViewById(R.id.brokerageAccountValue);
		final TextView accountDayChangeLabel = (TextView)section.findViewById(R.id.brokerageAccountDayChange);
		
		final AccountType2 type = account.getDetail();
		// Both flags come from reference comparison with AccountType constants, and the branches
		// below all depend on them.
		final boolean is529 = type == AccountType.GLOBAL;
		final boolean isMS529 = type == AccountType.FIVE_29;
		
		// Day change is hidden for is529 rows, but the label still gets a value further down.
		accountDayChangeLabel.setVisibility(is529 ? View.GONE : View.VISIBLE);
		
		// For is529 the name carries HTML, with a small-wrapped superscript resource appended to
		// the number, so it is parsed with Html.fromHtml rather than set as plain text.
		if(is529){
			String labelValue = TextFormatter.wrapSmallTwice(activity.getString(R.string.superscript_6));	
			accountNameLabel.setText(Html.fromHtml(account.getNumber() + labelValue));
		} else {
			accountNameLabel.setText(account.getNumber());
		}
		
		// is529 masks getName2 with 12 and every other type uses getDisplayNumber. isMS529 then
		// overrides the result, so a FIVE_29 account ends up with maskNumber(getName2(), 7).
		String accountNumberStr = is529 ? FormatUtils.maskNumber(account.getName2(),12) : account.getDisplayNumber();
		if(isMS529) {
			accountNumberStr = FormatUtils.maskNumber(account.getName2(), 7);
		}
		
		accountNumberLabel.setText(accountNumberStr);
		
		TextFormatter.setDecimalDisplay(accountValueLabel, account.getAmount());   
		TextFormatter.setAmountDescribed(accountDayChangeLabel, new Amount(account.getLowerBound()), account.getUpperBound());
				
		// Starts as the negation of account.isEnabled(). It is then forced false for is529, for
		// isMS529, or for CHARITABLE when the feature flag is off. No case here forces it true.
		boolean isEnabled = !account.isEnabled();
		if( is529 
				|| isMS529 
				|| (type == AccountType.CHARITABLE && !activity.getInstance(FeatureFlags.class).isCharitableAccountEnabled())
		  ) {
			isEnabled = false;
		}
		
		// Only enabled rows are made clickable and given a listener. Disabled rows are made
		// unclickable and all four labels take the common_acct_disabled color.
		if(isEnabled){
			section.setClickable(true);
			com.appdynamics.eumagent.runtime.r.a(section, new BrokerageRowClickListener(activity, account));
		}
		else {
			section.setClickable(false);
			accountNameLabel.setTextColor(ContextCompat.getColor(activity, R.color.common_acct_disabled));
			accountNumberLabel.setTextColor(ContextCompat.getColor(activity, R.color.common_acct_disabled));
			accountValueLabel.setTextColor(ContextCompat.getColor(activity, R.color.common_acct_disabled));
			accountDayChangeLabel.setTextColor(ContextCompat.getColor(activity, R.color.common_acct_disabled));
		}
		
		// Caret mode is turned on for enabled and disabled rows alike.
		section.setCaretModeEnabled(true);
		
		return section;
	}
}
