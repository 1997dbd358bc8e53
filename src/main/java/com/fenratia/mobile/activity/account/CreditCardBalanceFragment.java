/*
 * Shows the balance of one credit card in one of three layouts, chosen by the summary's order
 * type. The host activity passes an OrderDetailsSummary in the arguments; onFirstCreate reads it,
 * and populateCard fills the flipper child whose index equals the type constant. onResume reports
 * the summary's display price to the host, which must implement AccountSelectionListener. On the
 * error layout, web links in the message are rebuilt as InterceptURLSpan, so clicks on one host go
 * through a confirmation first.
 */
package com.fenratia.mobile.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.widget.AccountSelectionListener;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.FragmentNavigator;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.indicator.OrderDetailsSummary;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SchwabViewFlipper;

/**
 * Display Credit Card Balance Details 
 */
public class CreditCardBalanceFragment extends BaseFragment implements FragmentNavigator {
	/**
	 * The type values double as child indexes of the view flipper: 0 platinum, 1 investor, 2
	 * error.
	 */
	public final static int TYPE_PLATINUM = 0;
	public final static int TYPE_INVESTOR = 1;
	public final static int TYPE_ERROR 	  = 2;
	/**
	 * Same key string as CreditCardDetailsActivity.DETAILS_INFO_KEY, under which that activity
	 * stores the summary in the arguments.
	 */
	public final static String DETAILS_INFO_KEY = "CC_BALANCE_DETAILS_INFO";
	/**
	 * Root of the card content, found in onViewInflated; populateCard looks up every row under it.
	 */
	private View contentView2;

	OrderDetailsSummary details;
	private AccountSelectionListener listener;
	int cardType;
	/**
	 * Set by the platinum and investor branches of populateCard and checked for null in
	 * setupDisclosures.
	 */
	private TextView amexLinkView;
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host does not implement
		// AccountSelectionListener.
		listener = (AccountSelectionListener)activity;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.inflateContent(R.layout.fragment_credit_card_details, inflater, container);
	}
	
	@Override
	protected void onViewInflated(View view) {
    	contentView2 = view.findViewById(R.id.cc_content);
	}
	
	@Override
	protected void onFirstCreate() {
		Bundle args = getArguments();
		// The summary is read only on first creation, and populateCard reads it without a null
		// check.
		details = (OrderDetailsSummary)args.getSerializable(DETAILS_INFO_KEY);
		populateCard();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The display price becomes the host's screen title in
		// CreditCardDetailsActivity.onSelected; null is sent when no summary is set.
		listener.onSelected(details != null ? details.getDisplayPrice() : null);
	}
	

	
	private void populateCard() {
		cardType = details.getOrderType();
		SchwabViewFlipper flipper = (SchwabViewFlipper)contentView2.findViewById(R.id.cc_viewSwitcher);
		
		// An order type outside 0 to 2 matches no case and leaves the flipper and every row
		// untouched.
		switch (cardType) {
		case TYPE_PLATINUM:
			TextView accountNumber = (TextView)contentView2.findViewById(R.id.platinum_account_number);
			TextView totalBalanceValue = (TextView)contentView2.findViewById(R.id.platinum_total_balance_value);
			TextView totalBalanceLabel = (TextView)contentView2.findViewById(R.id.platinum_total_balance_label);
			
			TextView rewardsValue = (TextView)contentView2.findViewById(R.id.membership_reward_value);
			TextView bonusBalanceValue = (TextView)contentView2.findViewById(R.id.schwab_bonus_balance_value);
			TextView bonusBalanceLabel = (TextView)contentView2.findViewById(R.id.details_schwab_bonus_label);
			TextView ytdDepositsValue = (TextView)contentView2.findViewById(R.id.ytd_deposit_value);
			amexLinkView = (TextView)contentView2.findViewById(R.id.platinum_goto_amex);
			// The label is HTML: the total-balance string followed by a note marker wrapped by
			// TextFormatter.wrapSmall.
			totalBalanceLabel.setText(Html.fromHtml(getActivity().getString(R.string.creditCardTotalBalance) + TextFormatter.wrapSmall(getActivity().getString(R.string.super_note_1))));
			bonusBalanceLabel.setText(Html.fromHtml(getString(R.string.schwab_bonus_label) + TextFormatter.wrapSmall(getString(R.string.superscript_2))));
			
			/*Set text view for platinum*/
			accountNumber.setText(details.getOrder().getDisplayId());
			totalBalanceValue.setText(details.getOrder().getTotalBalance());
			rewardsValue.setText(details.getOrder().getMembershipRewards());
			bonusBalanceValue.setText(details.getOrder().getSchwabBonus());
			ytdDepositsValue.setText(details.getOrder().getYtdDepositsRewards());
			setupDisclosures(contentView2);
			flipper.setDisplayedChild(TYPE_PLATINUM);
			break;
		case TYPE_INVESTOR:
			TextView accountNoInvestor = (TextView)contentView2.findViewById(R.id.details_account_number);
			TextView totalBalanceValueInvestor = (TextView)contentView2.findViewById(R.id.details_total_balance_value);
			TextView totalBalanceLabelInvestor = (TextView)contentView2.findViewById(R.id.details_total_balance_label);
			TextView creditLimitValue = (TextView)contentView2.findViewById(R.id.details_credit_limit_value);
			TextView linkedAcctValue =(TextView)contentView2.findViewById(R.id.link_account_label_value);
			amexLinkView = (TextView)contentView2.findViewById(R.id.investor_goto_amex);
			
			TextView ytdRewardsLabel = (TextView)contentView2.findViewById(R.id.details_ytd_rewards_value);
			totalBalanceLabelInvestor.setText(Html.fromHtml(getActivity().getString(R.string.creditCardTotalBalance) + TextFormatter.wrapSmall(getActivity().getString(R.string.super_note_1))));

			/*Set text view for investor*/
			accountNoInvestor.setText(details.getOrder().getDisplayId());
			totalBalanceValueInvestor.setText(details.getOrder().getTotalBalance());
			creditLimitValue.setText(details.getOrder().getCreditLimit());
			linkedAcctValue.setText(details.getOrder().getLinkedAccount());
			ytdRewardsLabel.setText(details.getOrder().getYtdReward());
			
			setupDisclosures(contentView2);
			flipper.setDisplayedChild(TYPE_INVESTOR);
			break;
		case TYPE_ERROR:
			TextView errorMessage = (TextView)contentView2.findViewById(R.id.balance_error_message);
			// The order's message fields only choose the branch. The text shown comes from the
			// summary's account number, status or unavailable message, checked in that order.
			if (details.getOrder().getUnenrolledMessage() != null) {
				errorMessage.setText(details.getAccountNumber());
			} else if (details.getOrder().getReplMessage() != null) {
				errorMessage.setText(details.getStatus());
				// Linkify must run first, because it creates the URLSpans that linkifyAmexLinks
				// then replaces.
				Linkify.addLinks(errorMessage, Linkify.WEB_URLS);
				linkifyAmexLinks(errorMessage);
			} else {
				errorMessage.setText(details.getUnavailableMessage());
			}
			
			LinearLayout disclaimerSection = (LinearLayout)contentView2.findViewById(R.id.cc_bottom_section);
			// The error layout hides the bottom section and never reaches setupDisclosures.
			disclaimerSection.setVisibility(View.GONE);
			flipper.setDisplayedChild(TYPE_ERROR);
			break;
		}
	}
	
	/**
	 * Replaces each URLSpan with an InterceptURLSpan over the same start and end, so the links
	 * stay in place but clicks go through its onClick. Text that is not a SpannableString is left
	 * alone.
	 */
	private void linkifyAmexLinks(TextView errorMessage) {
		CharSequence text = errorMessage.getText();
		if (!(text instanceof SpannableString)) {
			return;
		}
		SpannableString spans = (SpannableString) text;
		URLSpan[] urls = spans.getSpans(0, spans.length(), URLSpan.class);
		
		for (URLSpan span : urls) {
			int start = spans.getSpanStart(span);
			int end   = spans.getSpanEnd(span);
			
			 spans.removeSpan(span);
			 spans.setSpan(new InterceptURLSpan(span.getURL()), start, end, 0);
		}
	}
	
	/**
	 * Called only from the platinum and investor branches. The investor type gets the investor id
	 * list, and any other type gets the platinum list.
	 */
	private void setupDisclosures(View contentView) {
		Disclosures disclosures = (Disclosures)contentView.findViewById(R.id.cc_common_disclosures);
		disclosures.setVisibility(View.VISIBLE);
		disclosures.layoutVertical();
		disclosures.setIdList(cardType == TYPE_INVESTOR ? 
				getResources().getIntArray(R.array.disclosures_ids_credit_card_investor_balances) :
					getResources().getIntArray(R.array.disclosures_ids_credit_card_platinum_balances));

		ClickableSection removeSection = (ClickableSection)contentView.findViewById(R.id.details_remove_amex_account);
		removeSection.setVisibility(View.VISIBLE);
		com.appdynamics.eumagent.runtime.r.a(removeSection, new AmexRemoveClickListener(this));
		if (amexLinkView != null) {
			com.appdynamics.eumagent.runtime.r.a(amexLinkView, new AmexConfirmClickListener(this));
		}
	}

	@Override
	public void showFragment(FragmentActivity act, Fragment frag, String tag, boolean useBackStack) {
		FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
		if (useBackStack) {
			transaction.addToBackStack(tag);
		}
		transaction.replace(R.id.credit_card_fragment_holder, frag, tag);
		transaction.commit();
	}
	
	/**
	 * A subclass of URLSpan to handle specific Amex link click
	 */
	class InterceptURLSpan extends URLSpan {
		String url;
		final CreditCardBalanceFragment fragment = CreditCardBalanceFragment.this;
		public InterceptURLSpan(String url) {
			super(url);
			this.url = url;
		}
		
		@Override
		public void onClick(View widget) {
			// The URL is lowercased before the host check, so a difference in case still leads to
			// the confirmation. Any other link opens directly through NavigationHelper.openUri.
			if (url.toLowerCase().contains("americanexpress.com")) {
				NavigationHelper.showAmexConfirm(getHostActivity(), new InterceptUrlSpanClickListener(this));
			} else {
				NavigationHelper.openUri(getHostActivity(), url);
			}
		}
	}
}
