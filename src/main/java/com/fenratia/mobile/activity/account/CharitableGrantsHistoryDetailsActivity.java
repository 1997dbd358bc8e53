/*
 * Shows the details of one charitable grant and offers a way into the web-based grant flow.
 * onCreate inflates the layout and binds every row in initViews. loadGrantDetails then either
 * fills the screen from an empty GrantDetail or hands the selector from the history entry to a
 * GrantDetailsCallback. populateDetails writes each field through TextFormatter.setVisibleOrText,
 * passing the row's parent view, and records the charity id that goToWebViewActivity later sends.
 * grantDetails must be set before onCreate runs, because both loading and the button handler read
 * its entry.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.services.rest.charitable.model.GrantDetail;
import com.fenratia.mobile.retail.transactions.GrantDetailsParams;
import com.fenratia.mobile.retail.transactions.Transaction;

import org.apache.commons.lang.StringUtils;

public class CharitableGrantsHistoryDetailsActivity extends BaseActivity {
	private static final int ACTIVITY_FLAG = 1;
	public static final String DETAILS_INFO_KEY = "INTENTKEY_DETAILSINFO";

	TextView symbolView;
	TextView descriptionView;
	TextView amountView;
	TextView statusView;
	TextView dateSubmittedView;
	TextView submittedByView;
	TextView typeView;
	TextView checkNumberView;
	TextView checkIssuedView;
	TextView checkClearedView;
	TextView acknowledgementView;
	TextView addAcknowView;
	TextView purposeView;
	TextView taxIdView;
	TextView charityAddress1View;
	TextView charityAddress2View;
	TextView nameView;
	TextView cityStateZipView;
	TextView telNumberView;
	LinearLayout recommendGrantArea;

	/**
	 * Supplies both the history Transaction used for the symbol row and the GrantDetailsParams
	 * selector; FieldLabel ties it to DETAILS_INFO_KEY.
	 */
	@FieldLabel(label = DETAILS_INFO_KEY)
	BrokerageHistoryFragment2.HistoryDetailsArgs grantDetails;

	/**
	 * Overwritten by each populateDetails call and read by goToWebViewActivity.
	 */
	private Long charityId;
	/**
	 * Compared case-sensitively with the grant status; only an exact match reveals the recommend
	 * area.
	 */
	private final String statusApproved = "Approved";
	/**
	 * goToWebViewActivity strips the prefix returned by AppModule.getMomRoot from this value to
	 * form the context root it sends.
	 */
	@Inject
	@Named("ServerRoot")
	private String serverRoot;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_account_charitable_grants_history_details);
		// initViews must run before loading, because the empty-detail path calls populateDetails
		// synchronously and writes into the bound views.
		initViews();
		onStatusChanged(13);
		loadGrantDetails();
	}

	private void initViews() {
		symbolView = (TextView) findViewById(R.id.account_transaction_details_text_symbol);
		descriptionView = (TextView) findViewById(R.id.account_transaction_details_text_description);
		amountView = (TextView) findViewById(R.id.account_transaction_details_text_amount);
		statusView = (TextView) findViewById(R.id.account_transaction_details_text_status);
		dateSubmittedView = (TextView) findViewById(R.id.account_transaction_details_text_dateSubmitted);
		submittedByView = (TextView) findViewById(R.id.account_transaction_details_text_submittedBy);
		typeView = (TextView) findViewById(R.id.account_transaction_details_text_type);
		checkNumberView = (TextView) findViewById(R.id.account_transaction_details_text_checkNumber);
		checkIssuedView = (TextView) findViewById(R.id.account_transaction_details_text_checkIssued);
		checkClearedView = (TextView) findViewById(R.id.account_transaction_details_text_checkCleared);
		acknowledgementView = (TextView) findViewById(R.id.account_transaction_details_text_acknowlegement);
		addAcknowView = (TextView) findViewById(R.id.account_transaction_details_text_addAcknow);
		purposeView = (TextView) findViewById(R.id.account_transaction_details_text_purpose);
		taxIdView = (TextView) findViewById(R.id.account_transaction_details_text_taxId);
		charityAddress1View = (TextView) findViewById(R.id.account_transaction_details_text_charityAddress1);
		charityAddress2View = (TextView) findViewById(R.id.account_transaction_details_text_charityAddress2);
		nameView = (TextView) findViewById(R.id.account_transaction_details_text_name);
		cityStateZipView = (TextView) findViewById(R.id.account_transaction_details_text_cityStateZipcode);
		telNumberView = (TextView) findViewById(R.id.account_transaction_details_text_telNumber);
		recommendGrantArea = (LinearLayout) findViewById(R.id.recommend_a_grant_area);
		// With the recommend feature off, the area starts hidden; populateDetails can still make
		// it visible for an approved grant.
		FeatureFlags flags = getInstance(FeatureFlags.class);
		if (!flags.isRecommendAllowed()) {
			recommendGrantArea.setVisibility(View.GONE);
		}
	}
	
	private void loadGrantDetails() {
		GrantDetailsParams params = grantDetails.getEntry()
				.getTradeDetailSelector();

		// Without a selector there is nothing to request, so every row is filled from a
		// GrantDetail with no values set.
		if(params == null) {
			// no grant detail selector: show an empty grant detail
			populateDetails(new GrantDetail());
		} else {
			// With a selector, the request is left to GrantDetailsCallback, which gets this
			// activity and a fresh request id; nothing is filled in synchronously on this path.
			new GrantDetailsCallback(this, ServiceRequest.newRequestId(), params);
		}
	}

	/**
	 * Click handler that takes the clicked View. Its four extras use the keys that
	 * CharitableWebViewActivity reads into its FieldLabel fields.
	 */
	public void goToWebViewActivity(View v) {
		Intent intent = new Intent(this, CharitableWebViewActivity.class);
		
		intent.putExtra("INTENTKEY_ACCOUNTID", grantDetails.getAccountId());
		// The context root is serverRoot without its first getMomRoot(this).length() characters:
		// with a 12-character mom root, a 20-character server root leaves its last 8 characters.
		// serverRoot must be at least that long, or substring throws.
		intent.putExtra("INTENTKEY_CONTEXT_ROOT", serverRoot.substring(AppModule.getMomRoot(this).length()));
		intent.putExtra("INTENTKEY_GRANTID", grantDetails.getEntry().getTradeDetailSelector().getGrantId());
 		// charityId comes from the most recent populateDetails call, and toString needs it to be
 		// non-null.
 		intent.putExtra("INTENTKEY_CHARITYID", charityId.toString());
		startActivity(intent);
	}
	
	/**
	 * showLoading and hideLoading swap the content and the progress bar, so only one of them is
	 * visible at a time.
	 */
	final void showLoading() {
		findViewById(R.id.content).setVisibility(View.GONE);
		((ProgressBar) findViewById(R.id.progressBar))
				.setVisibility(View.VISIBLE);
	}

	final void hideLoading() {
		findViewById(R.id.content).setVisibility(View.VISIBLE);
		((ProgressBar) findViewById(R.id.progressBar))
				.setVisibility(View.GONE);
	}


	/**
	 * Fills every row from details, except the symbol, which comes from the history entry. Each
	 * setVisibleOrText call receives the row's parent, the raw value and the display text. For
	 * example, the grant amount goes in raw and is shown through FormatUtils.formatDollars, while
	 * text fields are shown through nullToEmpty.
	 */
	void populateDetails(GrantDetail details) {
		charityId = details.getCharityId();
		Transaction tran = grantDetails.getEntry();
		TextFormatter.setVisibleOrText((ViewGroup)symbolView.getParent(), symbolView,    tran.getSymbol(), tran.getSymbol());
		TextFormatter.setVisibleOrText((ViewGroup)descriptionView.getParent(), descriptionView, details.getCharityName(), FormatUtils.nullToEmpty(details.getCharityName()));
		TextFormatter.setVisibleOrText((ViewGroup)amountView.getParent(), amountView, details.getGrantAmount(), FormatUtils.formatDollars(details.getGrantAmount()));
		TextFormatter.setVisibleOrText((ViewGroup)statusView.getParent(), statusView, details.getGrantStatus(), FormatUtils.nullToEmpty(details.getGrantStatus()));
		// An exact "Approved" status shows the recommend area, even after initViews hid it for the
		// feature flag. Any other status leaves its visibility as it was.
		if(statusApproved.equals(details.getGrantStatus())){
			recommendGrantArea.setVisibility(View.VISIBLE);
		}
		// Date rows keep only the part before the first "T", through firstSegment, so a value such
		// as "xxxxTyyyy" shows "xxxx".
		TextFormatter.setVisibleOrText((ViewGroup)dateSubmittedView.getParent(), dateSubmittedView, firstSegment(details.getGrantSubmittedDate(),"T"), FormatUtils.nullToEmpty(firstSegment(details.getGrantSubmittedDate(),"T")));
		TextFormatter.setVisibleOrText((ViewGroup)submittedByView.getParent(), submittedByView, details.getGrantSubmittedBy(), FormatUtils.nullToEmpty(details.getGrantSubmittedBy()));
		TextFormatter.setVisibleOrText((ViewGroup)typeView.getParent(), typeView, details.getCharityType(), FormatUtils.nullToEmpty(details.getCharityType()));
		TextFormatter.setVisibleOrText((ViewGroup)checkNumberView.getParent(), checkNumberView, details.getCheckNumber(), FormatUtils.nullToEmpty(details.getCheckNumber()));
		TextFormatter.setVisibleOrText((ViewGroup)checkIssuedView.getParent(), checkIssuedView, firstSegment(details.getCheckIssuedDate(),"T"), FormatUtils.nullToEmpty(firstSegment(details.getCheckIssuedDate(),"T")));
		TextFormatter.setVisibleOrText((ViewGroup)checkClearedView.getParent(), checkClearedView, firstSegment(details.getCheckClearedDate(),"T"), FormatUtils.nullToEmpty(firstSegment(details.getCheckClearedDate(),"T")));

			// Each acknowledgement item fills at most one of three rows, chosen by its code. When
			// several items map to the same row, the last one in the array wins. The parent is
			// made visible explicitly after each write.
			for(int i=0; i<details.getAcknowledgementItems().length;i++){
				String key= details.getAcknowledgementItems()[i].getAcknowledgementCode();
				//if Acknowledgement
				if(StringUtils.equalsIgnoreCase(key, "ACKNOWLEDGMENT")){
					TextFormatter.setVisibleOrText((ViewGroup)acknowledgementView.getParent(), acknowledgementView, Html.fromHtml(firstSegment(details.getAcknowledgementItems()[i].getAcknowledgementText(),"|")).toString(), FormatUtils.nullToEmpty(Html.fromHtml(firstSegment(details.getAcknowledgementItems()[i].getAcknowledgementText(),"|")).toString()));
					((ViewGroup)acknowledgementView.getParent()).setVisibility(View.VISIBLE);
				}//if Additional Acknowledgement
				else {
					// Codes starting with ADDACKNOWLEDGMENT or DESG_ go to the
					// additional-acknowledgement row. Codes matching none of the three groups are
					// skipped.
					if(StringUtils.startsWithAny(key, new String[] {"ADDACKNOWLEDGMENT", "DESG_"})){
						// Only the text before the first "|" is shown: "For scholarships|extra"
						// becomes "For scholarships".
						TextFormatter.setVisibleOrText((ViewGroup)addAcknowView.getParent(), addAcknowView, firstSegment(details.getAcknowledgementItems()[i].getAcknowledgementText(),"|"), FormatUtils.nullToEmpty(firstSegment(details.getAcknowledgementItems()[i].getAcknowledgementText(),"|")));
						((ViewGroup)addAcknowView.getParent()).setVisibility(View.VISIBLE);
					}//if Purpose
					else {
						if(StringUtils.startsWithAny(key, new String[] {"SPEC_", "INDV_","CUSTOMFOR", "PURPOSE"})){
							TextFormatter.setVisibleOrText((ViewGroup)purposeView.getParent(), purposeView, firstSegment(details.getAcknowledgementItems()[i].getAcknowledgementText(),"|"), FormatUtils.nullToEmpty(firstSegment(details.getAcknowledgementItems()[i].getAcknowledgementText(),"|")));
							((ViewGroup)purposeView.getParent()).setVisibility(View.VISIBLE);
						}
					}
				}
			}

		TextFormatter.setVisibleOrText((ViewGroup)taxIdView.getParent(), taxIdView, details.getCharityTaxId(), FormatUtils.nullToEmpty(details.getCharityTaxId()));
		TextFormatter.setVisibleOrText((ViewGroup)charityAddress1View.getParent(), charityAddress1View, details.getCharityAddress1(), FormatUtils.nullToEmpty(details.getCharityAddress1()));
		TextFormatter.setVisibleOrText((ViewGroup)charityAddress2View.getParent(), charityAddress2View, details.getCharityAddress2(), FormatUtils.nullToEmpty(details.getCharityAddress2()));
		// A missing part of the name, or of the city, state and postal line, shows nothing; with no
		// part at all the row is hidden.
		String contactName = StringUtils.strip(FormatUtils.nullToEmpty(details.getCharityContactFirstName()) + " " + FormatUtils.nullToEmpty(details.getCharityContactLastName()));
		String stateZip = StringUtils.strip(FormatUtils.nullToEmpty(details.getCharityState()) + " " + FormatUtils.nullToEmpty(details.getCharityPostalCode()));
		// Stripping with ", " removes any leading or trailing commas and spaces. A null city with
		// state "ST" and postal code "12345" gives ", ST 12345" and then "ST 12345"; a city
		// "Springfield" alone gives "Springfield, " and then "Springfield".
		String cityStateZip = StringUtils.strip(FormatUtils.nullToEmpty(details.getCharityCity()) + ", " + stateZip, ", ");
		TextFormatter.setVisibleOrText((ViewGroup)nameView.getParent(), nameView, contactName, contactName);
		TextFormatter.setVisibleOrText((ViewGroup)cityStateZipView.getParent(), cityStateZipView, cityStateZip, cityStateZip);
		TextFormatter.setVisibleOrText((ViewGroup)telNumberView.getParent(), telNumberView, details.getCharityPhone(), FormatUtils.nullToEmpty(details.getCharityPhone()));
	}

	/**
	 * Returns the first piece of line before the separator, trimmed. Null input, empty input or
	 * input without the separator comes back unchanged. StringUtils.split treats limit as a set of
	 * separator characters and drops empty pieces, so " A | B" gives "A" and "|A|B" also gives "A"
	 * rather than an empty string.
	 */
	private String firstSegment(String line, String limit) {
		if(line != null && !StringUtils.equalsIgnoreCase(line,"")){
			if(StringUtils.contains(line, limit)){
				return StringUtils.split(line, limit)[0].trim();
			}
		}
		return line;
	}

	/**
	 * Every service error is shown through showError, and false is returned whatever the error is.
	 */
	@Override
	public boolean shouldRetry(Error error) {
		showError(error);
		return false;
	}

	@Override
	public CharSequence getScreenTitle() {
		return this.getResources().getString(R.string.account_grant_details_page_header);
	}
}
