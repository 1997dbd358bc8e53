/*
 * Drives a transfer form where the user picks two accounts, an amount, a frequency, one or two
 * dates and, when needed, a contribution year. onFirstCreate creates the listeners and starts a
 * TransferLoader, whose reply reaches applyAccountsResponse; for a change request, the saved
 * transfer is then filled in with the accounts locked. A pair-validation reply given to
 * applyTransferDetails shows the frequency, date and contribution rows. updateContinueButton
 * re-checks the inputs after each change. Continue leads, sometimes through a consent dialog, to
 * sendTransferRequest, and a reply passed to showTransferReply either shows its type-2 messages or
 * opens MoveMoneyTransferReviewActivity.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.accountselect.AccountSelectorDialog;
import com.fenratia.mobile.accountselect.ChoiceDialog;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.money.AmountParser;
import com.fenratia.mobile.money.CurrencyTextWatcher;
import com.fenratia.mobile.money.TradeUtils;
import com.fenratia.mobile.retail.moneymove.model.AccountPairsReply;
import com.fenratia.mobile.retail.moneymove.model.Frequency;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferDetails;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferMessage;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferredFundDetailsReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyValidatePairReply;
import com.fenratia.mobile.retail.moneymove.model.TransferDetail;
import com.fenratia.mobile.view.AccountDropDownView;
import com.fenratia.mobile.view.DateSelectionDialogFragment;
import com.fenratia.mobile.view.DisplayCashBalanceView;
import com.fenratia.mobile.view.MoveMoneyMessageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Two interfaces bring results back here. ConfirmDialogFragment calls back through DialogListener
 * (onDialogConfirmed, onDialogCancelled). Both ChoiceDialogs call onSelected, which tells them
 * apart by the return-type key each dialog was built with.
 */
public class MoveMoneyTransferFragment extends BaseFragment implements ActivityView.DialogListener, ChoiceDialog.SelectionListener {

	@Inject Logger transferService;

	/**
	 * Selector codes shared by showAccountPicker, setSelectedAccount and hasSelectableAccount, and
	 * passed on to AccountSelectorDialog. Those methods ignore any other value.
	 */
	private final static int FROM_ACCOUNT_TYPE = 1;
	private final static int TO_ACCOUNT_TYPE = 2;	
	private final static String SELECTED_ACCOUNT_KEY = "SELECTED_ACCOUNT";
	private final static String FILTER_TYPE_KEY = "FILTER_TYPE";
	private final static String SELECTED_DATE_KEY = "SELECTED_DATE";
	/**
	 * Frequency code used at start and after setLayoutVisibility(GONE). continueTransfer treats
	 * any other code as a case for the isConsentRequiredOnRecurrence check.
	 */
	private final static int DEFAULT_FREQUENCY = 1;
	private final static int MAX_DAYS_AHEAD = 30;
	/**
	 * Keys handed to the two ChoiceDialogs and compared in onSelected. Each must stay distinct, or
	 * a contribution pick would be read as a frequency.
	 */
	private static final String RETURN_TYPE_FREQUENCY_KEY = "RETURN_TYPE_FREQUENCY";
	private static final String RETURN_TYPE_CONTRIBUTION_KEY = "RETURN_TYPE_CONTRIBUTION";
	/**
	 * Extra keys for the Intent built in openReviewScreen; CHANGE_TRANSFER_REQUEST and
	 * TRANSFERRED_FUND_DETAILS also name arguments read in onCreate.
	 */
	private static final String TRANSFER_DETAIL_KEY= "TRANSFER_DETAIL";
	private static final String VALIDATE_PAIR_REPLY_KEY="VALIDATE_PAIR_REPLY";
	private static final String TRANSFER_REPLY_KEY="TRANSFER_REPLY";
	private static final String FRAGMENT_TAG = "MMTransferFragment";
	private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";
	private static final String MOVE_MONEY_FUND_TRANSFERRED_KEY = "MOVE_MONEY_FUND_TRANSFERRED";
	private static final String TRANSFERRED_FUND_DETAILS_KEY = "TRANSFERRED_FUND_DETAILS";
	

	//UI Views
	private TextView datePickerLabel;
	private TextView transferDateView;
	TextView secondTransferDateView;
	private TextView secondDateLabel;	
	private TextView contributionYearView;
	private ImageView dropDownFrequencyArrow;
	private ImageView dropDownDateArrow;
	private Button continueButton;
	private ProgressDialog progressDialog;
	private Calendar startDate;
	/**
	 * First transfer date. It is null until setStartDate runs, is reset by
	 * setLayoutVisibility(GONE), and must be set before Continue is enabled.
	 */
	Calendar transferDate;
	/**
	 * Second date, used only while the second date row is visible. updateContinueButton and
	 * sendTransferRequest ignore it otherwise.
	 */
	Calendar secondTransferDate;
	private String contributionYear;
	private List<Integer> contributionYears;
	/**
	 * Stays null until setContributionYears receives a non-null list; ContributionClickListener
	 * checks for null before showing it.
	 */
	ChoiceDialog contributionDialog;
	private MoveMoneyMessageView transferMessages;
	DisplayCashBalanceView fromBalanceView;
	/**
	 * Saved transfer read from the arguments. For a change request, populateSavedTransfer copies
	 * it into the form, and it is forwarded to the review screen. fundTransferInfo supplies an
	 * account whenever the loaded list lacks one.
	 */
	MoveMoneyTransferredFundDetailsReply fundDetails;
	private TransferDetail fundTransferInfo;
	
	DisplayCashBalanceView toBalanceView;
	ScrollView transferScrollView;

	AccountSelectorDialog accountDialog;
	MoveMoneyAccount fromAccount;
	MoveMoneyAccount toAccount;
	EditText amountField;
	ChoiceDialog frequencyDialog;
	RelativeLayout frequencySelectorView;
	RelativeLayout contributionLayout;
	RelativeLayout contributionSelectorView;
	TextView frequencyValue;
	List<Integer> frequencyOptions;
	MoveMoneyTransferDetails transferDetail;

	//Input State Flags
	private boolean secondDateVisible = false;
	private int frequencyType = DEFAULT_FREQUENCY;
	/**
	 * True when both chosen accounts have type 1. Set by updateSameAccountState in submitTransfer,
	 * and read by setFrequencies and setStartDate to choose between a locked row and a picker.
	 */
	private boolean sameAccountState = false;
	/**
	 * Set from the arguments. When true, ContinueClickListener skips the consent check, and
	 * populateSavedTransfer locks both account pickers.
	 */
	boolean changeRequest = false;
	private boolean contributionRequired= false;


	private AccountDropDownView fromAccountView;
	private AccountDropDownView toAccountView;
	/**
	 * Null until the account-pairs reply arrives. loadAccounts requests only while it is null, and
	 * nothing shown here clears it, so the list loads once.
	 */
	private AccountPairsReply accountsResponse;
	/**
	 * continueTransfer, showTransferMessages and setContributionRequired read this without a null
	 * check, so applyTransferDetails must have stored a reply before they run.
	 */
	MoveMoneyValidatePairReply validatePairReply;
	private MoveMoneyTransferReply transferReply;
	private RelativeLayout dateSelectorView;
	private RelativeLayout secondDateSelectorView;
	/**
	 * fromDateDialog is rebuilt by setStartDate only when the date row is a picker. toDateDialog
	 * is rebuilt by updateSecondDateDialog from the first date.
	 */
	DateSelectionDialogFragment fromDateDialog;
	DateSelectionDialogFragment toDateDialog;
	private TextView amountLabel;
	private TextView frequencyLabel;

	/**
	 * Built with the fragment, registered in onAttach and unregistered in onDetach, so it receives
	 * the local actions only while the fragment is attached.
	 */
	private BroadcastReceiver broadcastReceiver = new TransferEventReceiver(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// A missing flag defaults to false, so a fragment opened with arguments but without
			// this key behaves as a new transfer.
			changeRequest = getArguments().getBoolean(CHANGE_TRANSFER_REQUEST_KEY, false);
			fundTransferInfo = (TransferDetail) getArguments().getSerializable(MOVE_MONEY_FUND_TRANSFERRED_KEY);
			fundDetails= (MoveMoneyTransferredFundDetailsReply) getArguments().getSerializable(TRANSFERRED_FUND_DETAILS_KEY);
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.fragment_move_money_transfer, inflater, container);
	}
		

	@Override
	protected void onViewInflated(View view) {
		transferScrollView=(ScrollView)view.findViewById(R.id.scroll_transfer);
		transferMessages = (MoveMoneyMessageView) view.findViewById(R.id.transfer_messages);
		fromAccountView = (AccountDropDownView) view.findViewById(R.id.select_from_account);
		toAccountView = (AccountDropDownView) view.findViewById(R.id.select_to_account);
		fromBalanceView=(DisplayCashBalanceView)view.findViewById(R.id.display_from_cash_balance);
		toBalanceView = ( DisplayCashBalanceView)view.findViewById(R.id.display_to_cash_balance);
		frequencyLabel = (TextView) view.findViewById(R.id.frequency_label);
		frequencySelectorView = (RelativeLayout) view.findViewById(R.id.frequency_selector_view);
		dropDownFrequencyArrow = (ImageView) view.findViewById(R.id.drop_down_frequency_arrow);
		frequencyValue = (TextView) view.findViewById(R.id.frequency);	
		datePickerLabel= (TextView) view.findViewById(R.id.date_picker_label);
		dateSelectorView = (RelativeLayout) view.findViewById(R.id.date_picker_view);
		dropDownDateArrow= (ImageView) view.findViewById(R.id.drop_down_date_picker);
		transferDateView= (TextView) view.findViewById(R.id.transfer_date);
		secondDateLabel = (TextView) view.findViewById(R.id.second_date_picker_label);
		secondDateSelectorView =(RelativeLayout) view.findViewById(R.id.second_date_picker_view);
		secondTransferDateView = (TextView) view.findViewById(R.id.second_transfer_date);
		amountLabel = (TextView) view.findViewById(R.id.transfer_amount_label);
		amountField = (EditText) view.findViewById(R.id.transfer_amount);
		contributionLayout = (RelativeLayout) view.findViewById(R.id.contribution_layout);
		contributionSelectorView= (RelativeLayout) view.findViewById(R.id.contribution_selector_view);
		contributionYearView = (TextView) view.findViewById(R.id.contribution_year_view);
		continueButton = (Button)view.findViewById(R.id.continue_btn);
	}

	@Override
	protected void onFirstCreate() {
		super.onFirstCreate();
		// The listeners, including the amount watcher, are in place before the account request
		// starts, and setupListeners hides the option rows until a pair is validated.
		setupListeners();
		loadAccounts();
	}
	
	private void loadAccounts() {
		if(this.accountsResponse == null) {								
			showProgress();
			// The request object is not kept. Its onResult hides the progress dialog, then hands
			// an error-free reply to applyAccountsResponse or passes the error to handleError.
			new TransferLoader( this, ServiceRequest.newRequestId());		
		}
	}

	/**
	 * A null response leaves accountsResponse unchanged. A change request can still be filled in
	 * then, with both accounts built from fundTransferInfo.
	 */
	void applyAccountsResponse(AccountPairsReply response) {
		if (response != null) {
			this.accountsResponse = response;
			if (response.getMessageList().isEmpty()== false) {
				transferMessages.setUpAllMessages(response.getMessageList());
			}

		}
		// Prefilling needs both the change flag and the saved details; a change request without
		// fundDetails leaves the form empty.
		if(changeRequest&&(fundDetails!=null)){
			populateSavedTransfer();		
		}
	}
	
	private void populateSavedTransfer(){

		// Looks up the saved account code among the loaded accounts. A null result, from a missing
		// reply or an unknown code, falls back to a new account built from the type, nickname and
		// number in fundTransferInfo.
		fromAccount = accountsResponse == null ? null : TradeUtils.findItemByCode(accountsResponse.getAccounts(), fundDetails.getFromAccount());
		if(fromAccount==null)
		{
			fromAccount= new MoveMoneyAccount(fundTransferInfo.getFromAccount().getAccountType(), fundTransferInfo.getFromAccount().getAccountNickname(), fundTransferInfo.getFromAccount().getAccountNumber());
		}
		// Updates the field, the dropdown and the balance view together; the to account below
		// takes the same path with TO_ACCOUNT_TYPE.
		setSelectedAccount(fromAccount, FROM_ACCOUNT_TYPE);
		
		toAccount = accountsResponse == null ? null : TradeUtils.findItemByCode(accountsResponse.getAccounts(), fundDetails.getToAccount());
		if(toAccount==null)
		{
			toAccount= new MoveMoneyAccount(fundTransferInfo.getToAccount().getAccountType(), fundTransferInfo.getToAccount().getAccountNickname(), fundTransferInfo.getToAccount().getAccountNumber());
		}
		setSelectedAccount(toAccount, TO_ACCOUNT_TYPE);

		if(fundDetails.getTransferAmount()!=null)
		{
			amountField.setText(fundDetails.getTransferAmount());
		}
		// In a change request the account pair is fixed; only frequency, dates, amount and year
		// stay editable.
		fromAccountView.setEnabled(false);
		toAccountView.setEnabled(false);
		frequencyType = fundDetails.getFrequencyCode();
		frequencyValue.setText(Frequency.toLabel(frequencyType));

		// A recurring link gets the saved frequency list through setFrequencies, which yields a
		// picker unless sameAccountState is set. Otherwise setFrequencyEnabled(true) gives the row
		// its locked look, hides the arrow and disables clicks.
		if(fundDetails.isRecurringMoneyLink()){
			setFrequencies(fundDetails.getFrequencyList());
		}else{
			setFrequencyEnabled(true);
		}

		// Shows the rows without resetting state. Because frequencyType was set just above, a
		// saved code of 4 already brings up the second date row here.
		setLayoutVisibility(View.VISIBLE);
		// Today's date becomes the start date and the label text. A saved transferDate read next
		// replaces the field, and when non-null also the label and the dialog selection.
		setStartDate(Calendar.getInstance());
		transferDate = fundDetails.getTransferDate();
		if(transferDate!=null){
			transferDateView.setText(FormatUtils.formatShortDate(fundDetails.getTransferDate()));
			fromDateDialog.setSelectedDate(transferDate);
		}

		// secondDateVisible is set before the row is shown, so updateSecondDateDialog builds
		// toDateDialog from the first date that is now in place.
		secondTransferDate=fundDetails.getSecondTransferDate();
		if(secondTransferDate!=null){

			secondTransferDateView.setText(FormatUtils.formatShortDate(secondTransferDate));
			toDateDialog.setSelectedDate(secondTransferDate);
			secondDateVisible = true;
			setSecondDateVisible(true);
		}


		// The field takes the saved year even when it is null or empty. The locked contribution
		// row appears only for a non-empty year.
		contributionYear=fundDetails.getContributionYear();
		if(fundDetails.getContributionYear()!=null){
			if(!fundDetails.getContributionYear().isEmpty()){
				contributionYearView.setText(fundDetails.getContributionYear());
				contributionLayout.setEnabled(false);
				contributionLayout.setVisibility(View.VISIBLE);
			}
		}

		updateContinueButton();

	}

	private void setupListeners() {
		com.appdynamics.eumagent.runtime.r.a(fromAccountView, new FirstOptionClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(toAccountView, new SecondOptionClickListener(this));
		// The watcher holds its own reference to amountField; amount checks happen in
		// updateContinueButton, which other listeners trigger.
		amountField.addTextChangedListener(new CurrencyTextWatcher(amountField));
		amountField.setOnEditorActionListener(new ImeDoneListener(this));
		com.appdynamics.eumagent.runtime.r.a(amountField, new FieldFocusChangeListener(this));   
		com.appdynamics.eumagent.runtime.r.a(amountField, new ShowKeyboardClickListener(this));
		frequencyValue.setText(Frequency.toLabel(DEFAULT_FREQUENCY));
		com.appdynamics.eumagent.runtime.r.a(frequencySelectorView, new FrequencyClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(dateSelectorView, new DateClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(secondDateSelectorView, new SecondDateClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(contributionLayout, new ContributionClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(continueButton, new ContinueClickListener(this));			
		// Resets frequency, dates and year and hides the option rows, so a fresh form shows only
		// accounts and amount.
		setLayoutVisibility(View.GONE);
	}			


	/**
	 * A dialog appears if consent is always required, or only on recurrence with a non-default
	 * code. Example: consent only on recurrence with frequency 1 skips the dialog and sends at
	 * once.
	 */
	final void continueTransfer(){
		//check if concent required or not
		if(validatePairReply.isConsentRequired()||(validatePairReply.isConsentRequiredOnRecurrence()&&(frequencyType!=DEFAULT_FREQUENCY))){		
			//show dialog
			showConsentDialog();
		}else{
			sendTransferRequest();
		}
	}

	/**
	 * Agreeing in this dialog reaches onDialogConfirmed, which sends the preview request.
	 */
	private void showConsentDialog(){
		String title = getActivity().getResources().getString(R.string.consent_title);
		String message = getActivity().getResources().getString(R.string.consent_message);
		String primary = getActivity().getResources().getString(R.string.consent_agree);
		String secondary = getActivity().getResources().getString(R.string.consent_disagree);
		ConfirmDialogFragment dialog = new ConfirmDialogFragment();
		// This fragment is passed as the listener, so agreeing calls onDialogConfirmed;
		// disagreeing ends in the empty onDialogCancelled and leaves the form as it was.
		dialog.configure(getHostActivity(), title, message, primary, secondary, -1, this);
		dialog.show(getFragmentManager(), null);
	}

	/**
	 * Packs the built details, the preview reply, the validation reply, the change flag and the
	 * saved details into the Intent, under the keys declared above.
	 */
	private void openReviewScreen(){
		Intent intent =  new Intent(getActivity(),MoveMoneyTransferReviewActivity.class);
		intent.putExtra(TRANSFER_DETAIL_KEY, transferDetail);
		intent.putExtra(TRANSFER_REPLY_KEY, transferReply);
		intent.putExtra(VALIDATE_PAIR_REPLY_KEY, validatePairReply);
		intent.putExtra(CHANGE_TRANSFER_REQUEST_KEY, changeRequest);
		intent.putExtra(TRANSFERRED_FUND_DETAILS_KEY, fundDetails);
		startActivity(intent);
	
	}

	/**
	 * setText moves the cursor, so the selection is set back to after the last character to let
	 * typing continue at the end.
	 */
	final void formatAmountField() {
		String input = amountField.getText().toString();
		amountField.setText(FormatUtils.formatMoneyString(input));
		amountField.setSelection(amountField.getText().length());
	}


	/**
	 * The picker opens only if some account is left besides the one selected on the other side.
	 * The dialog gets the current choice and the opposite account; for any other type nothing
	 * happens.
	 */
	void showAccountPicker(int type) {
		if (type == FROM_ACCOUNT_TYPE && hasSelectableAccount(type)) {
			accountDialog = new AccountSelectorDialog(getActivity(), getString(R.string.select_from_account), accountsResponse, fromAccount, type, toAccount);
			accountDialog.show(getActivity().getFragmentManager(), "SelectAccount");
		} else if(type == TO_ACCOUNT_TYPE && hasSelectableAccount(type)) {
			accountDialog = new AccountSelectorDialog(getActivity(), getString(R.string.select_to_account), accountsResponse, toAccount, type, fromAccount);
			accountDialog.show(getActivity().getFragmentManager(), "SelectAccount");
		}
	}

	/**
	 * Any type other than the two selector codes is ignored and nothing changes.
	 */
	public void setSelectedAccount(MoveMoneyAccount account, int type) {
		if (type == FROM_ACCOUNT_TYPE) {
			this.fromAccount = account;
			fromAccountView.setSelectedAccount(account);
			fromBalanceView.setupBalances(account);
		} else if (type == TO_ACCOUNT_TYPE) {
			this.toAccount = account;
			toAccountView.setSelectedAccount(account);
			toBalanceView.setupBalances(account);
		}					
	}



	/**
	 * Works on a copy so the reply's list is untouched. remove() drops only the first equal entry.
	 * Example: accounts [A, B] with toAccount A, asked for FROM, leaves [B] and returns true; a
	 * list of only [A] returns false.
	 */
	private boolean hasSelectableAccount(int type) {
		boolean output = false;

		if (accountsResponse != null) {
			List<MoveMoneyAccount> accounts = new ArrayList<MoveMoneyAccount>();
			if (accountsResponse.getAccounts() != null) {
				accounts.addAll(accountsResponse.getAccounts());
			}

			if (!accounts.isEmpty()) {
				if (type == FROM_ACCOUNT_TYPE) {
					accounts.remove(toAccount);
				} else if (type == TO_ACCOUNT_TYPE) {
					accounts.remove(fromAccount);
				}
				output = !accounts.isEmpty();
			}
		}
		return output;
	}


	

	

	/**
	 * Only a SEP IRA pair adds a notice; other pairs leave the message view untouched.
	 */
	private void showTransferMessages() {
		if(validatePairReply.isSepIra()){
			transferMessages.showNotice(validatePairReply
					.getIraSepMessage(), View.VISIBLE);		
	
		}		
	}


	/**
	 * Returns true when the form must stop: for a null reply, or for a blocked transfer after
	 * showing why. A contribution notice takes priority over the general invalid-transaction text.
	 */
	private boolean showValidationMessages() {
		boolean output = true;
		if (validatePairReply != null) {
			if(validatePairReply.isTransferBlocked() ) {
				if (validatePairReply.getInvalidTransactionContributionId() != null) {
					transferMessages.showNotice(validatePairReply.getInvalidTransactionContributionId(), 
							2);
				} else {
					transferMessages.showMessage(
							validatePairReply
							.getInvalidTransactionMessage(),
							2);
				}
			} else {
				output = false;
			}
		}
		return output;
	}


	/**
	 * Works on transferReply, not the pair reply. Any type-2 message keeps the user on this screen
	 * and shows those messages twice, as a formatted list and as joined text. Otherwise the inline
	 * message is cleared and review opens.
	 */
	private void handleValidatePairReply() {
		if (TradeUtils.containsType2(transferReply.getMessageList())) {
			showMessages(transferReply.getMessageList(), 2);
			transferMessages.showMessage(TradeUtils.joinTextsOfType(
					transferReply.getMessageList(), 2),
					2);	
		} else {
			transferMessages.setInlineMessage("", View.GONE);
			openReviewScreen();
		}
	}


	/**
	 * Scrolls to the top because the message view sits above the inputs and may be off screen
	 * after a long form.
	 */
	private void showMessages(List<MoveMoneyTransferMessage> messages, int theme) {
		transferMessages.showMessage(MoveMoneyMessageView.formatMessages(messages, theme), theme);
		transferScrollView.fullScroll(ScrollView.FOCUS_UP);
	}


	/**
	 * A null date is stored but leaves the label showing the previous date. When the second row is
	 * shown, its dialog is rebuilt to start from the new first date.
	 */
	void setTransferDate(Calendar date) {
		transferDate = date;
		if (transferDate != null) {
			transferDateView.setText(FormatUtils.formatShortDate(date));
			if (secondDateVisible) {
				updateSecondDateDialog();
			}
		}
	}


		
	/**
	 * Does nothing until both accounts are chosen. sameAccountState is recomputed before the
	 * request, so the later setFrequencies and setStartDate calls see the current pair.
	 */
	final void submitTransfer(){
		if(fromAccount!=null&&toAccount!=null){
			transferMessages.clearMessages();
			updateSameAccountState();
			showProgress();
			new TransferSubmitCallback(this, ServiceRequest.newRequestId());
		}
	}

	/**
	 * The reply is stored even when null; then nothing else happens. A blocked pair shows its
	 * reason and leaves the rows as they were.
	 */
	void applyTransferDetails(MoveMoneyValidatePairReply reply) {
		validatePairReply = reply;
		if (validatePairReply != null) {	
			if(!showValidationMessages()){
				showTransferMessages();
				setFrequencies(validatePairReply.getFrequencyList());
				// If parsing fails, recurringStartDate keeps the current date and time from
				// Calendar.getInstance.
				SimpleDateFormat dtf= new SimpleDateFormat("MM/dd/yy");
				Calendar date=reply.getEarliestBusinessDate();
				Calendar recurringStartDate =Calendar.getInstance();
				// round-trip through the short date text to drop the time of day
				try {
					recurringStartDate.setTime(dtf.parse(FormatUtils.formatShortDate(date)));
				} catch (ParseException e) {
				}
				setStartDate(recurringStartDate);
				// Runs on every validation, so switching to a pair without contributions hides the
				// year row; both branches clear any previously chosen year.
				if(validatePairReply.isContributionRequiredOnRequest()){
					setContributionRequired(true);
				}else{
					setContributionRequired(false);
				}
				setLayoutVisibility(View.VISIBLE);		
				updateContinueButton();
			}
		}
	}

	/**
	 * Dereferences both accounts, so it needs them non-null; submitTransfer checks that first.
	 */
	private void updateSameAccountState() {

		// When both accounts are of type 1, frequency and date selection are locked

		if ((this.fromAccount.getAccountType() == 1)
				&& (this.toAccount.getAccountType() == 1)) {
			sameAccountState = true;

		} else {
			sameAccountState = false;

		}

	}

	/**
	 * A null list changes nothing. With sameAccountState set, no new dialog is built, so
	 * frequencyDialog keeps any earlier instance.
	 */
	public void setFrequencies(List<Integer> frequencies) {	
		if (frequencies != null) {
			this.frequencyOptions = frequencies;
			if (sameAccountState) {
				setFrequencyEnabled(true);
			} else {
				setFrequencyEnabled(false);
				frequencyDialog = new ChoiceDialog("Select Frequency",
						Frequency.toLabels(frequencies), this, RETURN_TYPE_FREQUENCY_KEY);
			}
		}
	}

	/**
	 * A null date is ignored. Otherwise the date also becomes transferDate through
	 * setTransferDate, and a picker dialog is built only when the row is a picker.
	 */
	public void setStartDate(Calendar date) {
		if (date != null) {
			startDate = date;
			setTransferDate(date);
			if (sameAccountState) {
				setDateEnabled(true);
			} else {
				setDateEnabled(false);
				fromDateDialog = new DateSelectionDialogFragment(date,
						0,
						0, "TRANSFER_DATE_SELECTED");
			}
		}
	}
	

	/**
	 * frequencyType is derived from the label text, so the label and code stay in step; the second
	 * date row is decided by the caller.
	 */
	private void setFrequency(String frequency) {
		frequencyValue.setText(frequency);
		frequencyType = Frequency.fromLabel(frequency);
		updateContinueButton();
	}

	@Override
	public void onSelected(String value, String type) {
		// The value goes label to code and back to label, so the stored text is always Frequency's
		// own label for that code.
		if (type.equals(RETURN_TYPE_FREQUENCY_KEY)) {
			setFrequency(Frequency.toLabel(Frequency.fromLabel(value)));			
			// frequency code 4 takes a second transfer date
			if(frequencyType==4){
				setSecondDateVisible(true);
			}else{
				setSecondDateVisible(false);			}			
		} else if (type.equals(RETURN_TYPE_CONTRIBUTION_KEY)) {
			contributionYear = value;			
			contributionYearView.setText(contributionYear);
			updateContinueButton();

		}
	}

	/**
	 * Showing disables the selector first; updateSecondDateDialog then enables it. Hiding is
	 * skipped while frequencyType is 4, and it clears only the label text, leaving
	 * secondTransferDate as it was.
	 */
	private void setSecondDateVisible(boolean secondDateVisible) {
		if (secondDateVisible) {
			secondDateLabel.setVisibility(View.VISIBLE);
			secondDateSelectorView.setVisibility(View.VISIBLE);		
			secondDateSelectorView.setEnabled(false);			
			this.secondDateVisible = true;
			updateSecondDateDialog();
		} else {
			if(frequencyType!=4){
				secondDateLabel.setVisibility(View.GONE);
				secondDateSelectorView.setVisibility(View.GONE);	
				secondDateSelectorView.setEnabled(false);	
				this.secondDateVisible = false;
				this.secondTransferDateView.setText("");
			}

		}
	}


	/**
	 * Copies year, month and day of the first date into a fresh Calendar, so the second dialog's
	 * start keeps today's time of day. With no first date, the old dialog stays but the selector
	 * is still enabled.
	 */
	private void updateSecondDateDialog() {
		if (secondDateVisible) {
			if (transferDate != null) {
				Calendar startDate = Calendar.getInstance();
				startDate.set(transferDate.get(Calendar.YEAR),
						transferDate.get(Calendar.MONTH),
						transferDate.get(Calendar.DAY_OF_MONTH));

				toDateDialog = new DateSelectionDialogFragment(startDate,
						1, 0,
						"SECOND_TRANSFER_DATE_SELECTED");
			}

			secondDateSelectorView.setEnabled(true);			

		}
	}
	


	/**
	 * At most one dialog exists. A second call while one is showing does nothing, and it cannot be
	 * cancelled, so only hideProgress closes it.
	 */
	public void showProgress() {
		if (progressDialog == null  ) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(false);
			progressDialog.setTitle(getActivity().getResources().
					getString(R.string.common_loadingData));
			ViewUtils.setTransparentBackground(progressDialog);
			progressDialog.show();
		}

	}


	/**
	 * Clearing the field lets the next showProgress build a new dialog; a call with none showing
	 * does nothing.
	 */
	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

	}


	@Override
	public void onAttach(Activity activity) {
		// The two date actions match the names given to the DateSelectionDialogFragments built in
		// setStartDate and updateSecondDateDialog.
		IntentFilter intentFilters = new IntentFilter();
		intentFilters.addAction("TRANSFER_ACCOUNT_SELECTED");
		intentFilters.addAction("TRANSFER_DATE_SELECTED");
		intentFilters.addAction("SECOND_TRANSFER_DATE_SELECTED");
		intentFilters.addAction("TRANSFER_CHANGE_CANCELLED");
		intentFilters.addAction("TRANSFER_SUBMITTED");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, intentFilters);
		super.onAttach(activity);
	}


	@Override
	public void onDetach() {

		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);

		super.onDetach();
		// Closes a progress dialog still open from an unfinished request, so it does not stay on
		// the activity after detach.
		hideProgress();
	}
	
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Continue needs both accounts, a first date and a valid amount. It also needs a second date
	 * while that row is shown, and a year while a contribution is required. Example: frequency 4
	 * with no second date picked keeps it disabled.
	 */
	final void updateContinueButton() {
		String amountInput = amountField.getText().toString();

		boolean validAmount = AmountParser.isValidAmount(amountInput);
		setAmountBackground(validAmount);
		if (fromAccount != null && toAccount != null && transferDate != null
				&& validAmount) {
			if (secondDateVisible && secondTransferDate == null) {
				this.continueButton.setEnabled(false);
			} else if(contributionRequired && contributionYear==null){
				this.continueButton.setEnabled(false);
			}else {
				this.continueButton.setEnabled(true);
			}
		} else {
			this.continueButton.setEnabled(false);
		}
	}


	private void setAmountBackground(boolean valid) {
		// An empty field keeps the normal background, so only text that fails the amount check
		// turns the field to the error style.
		if (valid || amountField.getText().toString().isEmpty()) {
			amountField.setBackgroundResource(R.drawable.common_btn_blue_grey_default);
		} else {
			amountField.setBackgroundResource(R.drawable.common_btn_error_default);
		}
	}

	/**
	 * GONE resets frequency, dates, second-date flag and year. Any other value keeps that state
	 * and moves focus to the amount. In both cases the second date row then follows frequencyType.
	 */
	void setLayoutVisibility(int visibility) {
		if (visibility == View.GONE) {
			this.frequencyType = DEFAULT_FREQUENCY;
			this.transferDate = null;
			this.secondTransferDate = null;
			this.secondDateVisible = false;
			this.contributionYear = null;
		} else {
			amountField.requestFocus();
		}

		frequencyLabel.setVisibility(visibility);
		frequencySelectorView.setVisibility(visibility);
		datePickerLabel.setVisibility(visibility);
		dateSelectorView.setVisibility(visibility);
		frequencyValue.setText(Frequency.toLabel(frequencyType));
		amountField.setBackgroundResource(R.drawable.common_btn_blue_grey_default);
		if(frequencyType!=4){
			setSecondDateVisible(false);
		}else{
			setSecondDateVisible(true);
		}

	}
	
	/**
	 * true gives the row a plain white background, hides the arrow and disables clicks; false
	 * shows the drop-down look and makes the row clickable.
	 */
	private void setFrequencyEnabled(boolean enabled){
		if(enabled){
			frequencySelectorView.setBackgroundColor(getActivity().getResources().getColor(R.color.common_white));
			dropDownFrequencyArrow.setVisibility(View.INVISIBLE);
			frequencySelectorView.setEnabled(false);
		}else{		
			frequencySelectorView.setBackground(getActivity().getResources().getDrawable(R.drawable.common_btn_default));
			dropDownFrequencyArrow.setVisibility(View.VISIBLE);
			frequencySelectorView.setEnabled(true);	
		}
		
		
	}
	
	/**
	 * Same pattern as setFrequencyEnabled: true locks the date row and false makes it a picker.
	 */
	private void setDateEnabled(boolean enabled){
		if(enabled){
			dateSelectorView.setBackgroundColor(getActivity().getResources().getColor(R.color.common_white));
			dropDownDateArrow.setVisibility(View.INVISIBLE);
			dateSelectorView.setEnabled(false);
		}else{
			dateSelectorView.setBackground(getActivity().getResources().getDrawable(R.drawable.common_btn_default));
			dropDownDateArrow.setVisibility(View.VISIBLE);
			dateSelectorView.setEnabled(true);		
		}

	}
	
	@Override
	public void onDialogConfirmed(DialogInterface dialog) {
			sendTransferRequest();
		
	}

	@Override
	public void onDialogCancelled(DialogInterface dialog) {
	}
	
	
/**
 * Dates are converted with TradeUtils.toEasternTime before sending. The second date is sent only
 * while its row is visible, even if secondTransferDate holds a value, and the amount text is
 * parsed by AmountParser.
 */
final void sendTransferRequest(){
		
		String amount = amountField.getText().toString();
		Calendar easternTransferDate = TradeUtils.toEasternTime(transferDate);
		Calendar easternSecondTransferDate = secondDateVisible ? TradeUtils.toEasternTime(secondTransferDate) : null;
		transferDetail = new MoveMoneyTransferDetails(fromAccount,toAccount,AmountParser.parseAmount(amount),frequencyType,easternTransferDate,easternSecondTransferDate,contributionYear);
		
		if(transferDetail!=null){					
			// The request object is not kept; the preview reply is stored and checked through
			// showTransferReply.
			new TransferPreviewCallback( this, ServiceRequest.newRequestId());		
		}
	}

/**
 * A null reply is stored but causes no messages and no navigation.
 */
void showTransferReply(MoveMoneyTransferReply reply) {
		
			this.transferReply = reply;
			
			if (this.transferReply != null) {
				handleValidatePairReply();
			}
	}
	
/**
 * Both branches clear the chosen year, so every new validation makes the user pick again. The
 * required path reads years from validatePairReply, which must already be set.
 */
public void setContributionRequired(boolean required){
		if(required){
			contributionRequired=true;
			this.contributionLayout.setVisibility(View.VISIBLE);
			this.contributionYearView.setText(getActivity().getResources().getString(R.string.select_contribution));
			setContributionYears(validatePairReply.getContributionYears());
			contributionYear=null;
		}else{
			contributionRequired=false;
			this.contributionLayout.setVisibility(View.GONE);		
			contributionYear=null;
		}
	}

	/**
	 * A null list leaves any earlier dialog in place. Each Integer becomes its decimal string, and
	 * the stored list keeps the original order.
	 */
	public void setContributionYears(List<Integer> years) {
		if (years != null) {
			contributionYears = years;

			List<String> contributionList= new ArrayList<String>(years.size());
	        for (Integer element : years)
	            contributionList.add(String.valueOf(element));

			contributionDialog = new ChoiceDialog("Select Contribution Year",
					contributionList, this, RETURN_TYPE_CONTRIBUTION_KEY);
		}
	}
}
