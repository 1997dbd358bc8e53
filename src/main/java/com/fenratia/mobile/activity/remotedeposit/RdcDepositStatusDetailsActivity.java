/*
 * Shows the details of a single remote deposit: the account header, date, time, amount,
 * contribution year, confirmation number, status and the check image thumbnails. onCreate binds
 * the views and sets up the disclosures from the mode. It then wires the image buttons and looks
 * for a DepositItemDetail saved in the instance bundle. If one is found it is shown at once;
 * otherwise a DepositStatusDetailsCallback request is created for the client id and irn.
 * showDepositStatus keeps the item in depositStatus, which is the only value onSaveInstanceState
 * writes, so a recreated screen can redraw without another request.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.activity.remotedeposit.widget.RDCImageButtonsComboLayout;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.format.ThumbnailConverter;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.DepositItemDetail;
import com.fenratia.mobile.retail.remotedeposit.model.DepositStatus;
import com.fenratia.mobile.widget.AccountSelectionCallback;
import com.fenratia.mobile.widget.Disclosures;

public class RdcDepositStatusDetailsActivity extends BaseActivity {

	public static final String CLIENT_ID_INTENT_KEY = "INTENTKEY_CLIENTID";
	public static final String IRN_INTENT_KEY = "INTENTKEY_IRN";
	public static final String ACCOUNT_TYPE_INTENT_KEY = "INTENTKEY_ACCOUNTTYPE";
	public static final String DEPOSIT_ITEM_STATUS_SAVE_KEY = "SAVEKEY_DEPOSITITEMSTATUS";
	private TextView statusText;
	private TextView contactText;
	private RDCImageButtonsComboLayout imageButtons;
	private ServiceRequest<DepositItemDetail> depositRequest;
	/**
	 * Null until restored from the saved bundle or set by showDepositStatus; onCreate uses null to
	 * decide whether to send a request.
	 */
	DepositItemDetail depositStatus;

	/**
	 * Unboxed by the switch in setupDisclosures: 2 selects the bank disclosures and any other
	 * value selects the brokerage ones.
	 */
	@FieldLabel(label="mode")
	private Integer mode;

	@FieldLabel(label=CLIENT_ID_INTENT_KEY)
	String clientId;

	@FieldLabel(label=IRN_INTENT_KEY)
	private String irn;

	@Inject
	private AccountSelectionCallback disclosuresManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rdc_deposit_status_details_layout);
		// bindViews must run first, because setupDisclosures and setupButtonListeners both use
		// imageButtons.
		this.bindViews();
		this.setupDisclosures();
		this.setupButtonListeners();
		// Restoring before the null check lets a recreated activity reuse the saved detail instead
		// of sending the request again.
		this.restoreState(savedInstanceState);
		if (this.depositStatus == null) {
			this.loadDepositStatus(this.clientId, this.irn, false);
		} else {
			this.showDepositStatus(this.depositStatus);
		}
		this.disableInput();
	}

	private View contentView;
	private ProgressBar progressBar;
	private TextView accountHeaderText;
	private TextView dateText;
	private TextView timeText;
	private TextView amountText;
	private TextView yearText;
	private TextView confirmationText;
	/**
	 * The same instance is handed to imageButtons in setupDisclosures and filled by
	 * showDepositStatus, after which the buttons are reloaded.
	 */
	private CheckImageData imageBucket = new CheckImageData();

	private void bindViews() {
		this.contentView = this.findViewById(R.id.content);
		this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		this.accountHeaderText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_acctheader);
		this.dateText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_date);
		this.timeText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_time);
		this.amountText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_amount);
		this.yearText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_year);
		this.confirmationText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_confirmation);
		this.statusText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_status);
		this.contactText = (TextView) this.findViewById(R.id.rdc_deposit_status_details_contact);
		this.imageButtons = (RDCImageButtonsComboLayout) this.findViewById(R.id.rdc_deposit_status_preview_buttons);
	}

	private void setupDisclosures() {
		this.imageButtons.setImageBucket(this.imageBucket);

		Disclosures disclosures = (Disclosures) this.findViewById(R.id.rdcStatusDetailsDisclosures);
		this.disclosuresManager.bindSelection(disclosures);

		// Mode 2 passes 2 to onStatusChanged and uses the bank disclosure array; every other mode
		// passes 3 and uses the brokerage array.
		switch (this.mode) {
			case 2:
				this.onStatusChanged(2);
				this.disclosuresManager.onSelectionChanged(R.array.disclosures_ids_mrdc_deposit_bank, 2);
				break;
			default:
				this.onStatusChanged(3);
				this.disclosuresManager.onSelectionChanged(R.array.disclosures_ids_mrdc_deposit_brokerage, 3);
		}
	}

	private void loadDepositStatus(String clientId, String irn, boolean showProgress) {
		// A previous request is cancelled only when progress is requested; onCreate passes false,
		// so that path never cancels.
		if (showProgress && this.depositRequest != null) {
			this.depositRequest.cancel();
		}

		// The request object is kept in depositRequest so that a later call with showProgress true
		// can cancel it.
		this.depositRequest = new DepositStatusDetailsCallback(this, ServiceRequest.newRequestId(), showProgress, clientId, irn);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the loaded detail is saved; if it was still null, the next onCreate loads it again.
		outState.putSerializable(DEPOSIT_ITEM_STATUS_SAVE_KEY, this.depositStatus);
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			this.depositStatus = (DepositItemDetail) savedInstanceState.getSerializable(DEPOSIT_ITEM_STATUS_SAVE_KEY);
		}
	}

	private void setupButtonListeners() {
		this.imageButtons.setFrontOnClickListener(new DepositStatusFrontClickListener(this));
		this.imageButtons.setBackOnClickListener(new DepositStatusBackClickListener(this));
	}

	final void showProgress() {
		this.contentView.setVisibility(View.GONE);
		this.progressBar.setVisibility(View.VISIBLE);
		// While loading, the image buttons are also switched to their error states, not only
		// hidden behind the progress bar.
		this.imageButtons.showErrorStates();
	}

	final void hideProgress() {
		this.contentView.setVisibility(View.VISIBLE);
		this.progressBar.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldRetry(Error error) {
		// Whether to retry is decided by the base class's shouldShowError for the same error.
		return super.shouldShowError(error);
	}

	void showDepositStatus(DepositItemDetail depositItem) {
		this.depositStatus = depositItem;
		this.hideProgress();

		// Each side is converted only when a thumbnail is present; a missing side keeps whatever
		// the bucket already held.
		if (depositItem.getFrontImageThumbnail() != null) {
			this.imageBucket.setFrontImage(ThumbnailConverter.convert(depositItem.getFrontImageThumbnail()));
		}
		if (depositItem.getBackImageThumbnail() != null) {
			this.imageBucket.setBackImage(ThumbnailConverter.convert(depositItem.getBackImageThumbnail()));
		}
		this.imageButtons.reload();

		// Brokerage accounts pass 3 to maskNumber and all other account types pass 2.
		int s = depositItem.getAccountType() == AccountType.Brokerage ? 3 : 2;
		this.accountHeaderText.setText(this.getString(R.string.rdc_deposit_status_details_checkdepositfor) + FormatUtils.maskNumber(depositItem.getAccountId(), s));
		this.dateText.setText(FormatUtils.formatDateYear(depositItem.getInsertTimeDateTime()));
		this.timeText.setText(FormatUtils.formatTimeAmPm(depositItem.getInsertTime()));
		TextFormatter.setStringDisplay(this.amountText, depositItem.getAmount());
		// Passes the row that holds yearText together with the raw year, and uses nullToEmpty for
		// the text when the year is null.
		TextFormatter.setVisibleOrText((ViewGroup) this.yearText.getParent(), this.yearText, depositItem.getIraContributionYear(), FormatUtils.nullToEmpty(depositItem.getIraContributionYear()));
		this.confirmationText.setText(depositItem.getIrn());

		DepositStatus status = depositItem.getDepositStatus();
		// The label text comes from getItemStatus, while the colour and the visibility below
		// depend on getDepositStatus.
		this.statusText.setText(depositItem.getItemStatus());

		final Resources res = this.getResources();

		if (status == DepositStatus.FAILED) {
			// In this case we should show a failure message and tell them possible reasons why

			this.imageButtons.setVisibility(View.GONE);
			// The contact text is shown only for failed deposits.
			this.contactText.setVisibility(View.VISIBLE);
			this.statusText.setTextColor(res.getColorStateList(R.color.rdc_deposit_status_text_declined));
		}
		else if (status == DepositStatus.SUCCESS) {
			// In this case we need to show the check image buttons and not the failed text

			this.imageButtons.setVisibility(View.VISIBLE);
			this.contactText.setVisibility(View.GONE);
			this.statusText.setTextColor(res.getColorStateList(R.color.rdc_deposit_status_text_deposited));
		}
		else {
			// in this case all we get is the in progress/pending message

			this.contactText.setVisibility(View.GONE);
			// Pending deposits leave the image buttons at whatever visibility they already had.
			this.statusText.setTextColor(res.getColorStateList(R.color.rdc_deposit_status_text_pending));
		}
	}

	@Override
	public CharSequence getScreenTitle() {
		return this.getResources().getString(R.string.rdc_deposit_status_details_depositdetails);
	}
}
