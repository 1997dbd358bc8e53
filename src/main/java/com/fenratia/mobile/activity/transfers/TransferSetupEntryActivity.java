/*
 * Runs the entry step of a funds-transfer setup, where the user picks a from account, a to
 * account, an amount and a date, then submits them for review. onCreate checks the account type,
 * lays out views for new or change mode, starts an async load of account pairs (new mode only),
 * and either initializes or restores the form. Once pairs arrive, each account selection narrows
 * the other selector to paired accounts, and updateAccounts derives the matching pair, earliest
 * date, request IDs and media type from it. Amount and date come back from helper activities
 * through onActivityResult. Review validates every field, sends a TransferEntry to place or change
 * the transfer asynchronously, then opens the review screen; the clear flag decides whether the
 * form resets on return.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.transfers.widget.TransferAccountSelector;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.transfers.IFundsTransferService;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccounts;
import com.fenratia.mobile.service.transfers.domainmodel.TransferEntry;
import com.fenratia.mobile.widget.AccountSelector;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SchwabHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.MediaType;
import schwab.mobile.account.fundstransferservice.TransferAcct;
import schwab.mobile.account.fundstransferservice.TransferAcctPair;
import schwab.mobile.account.fundstransferservice.TransferReply;

/**
 * Callers must supply INTENTKEY_ACCOUNTTYPE. In change mode setupViews dereferences the
 * prepopulated from and to accounts, and updateAccounts needs the prepopulated pair, because no
 * pairs are loaded to look one up.
 */
public class TransferSetupEntryActivity extends BaseActivity {

	/**
	 * Extra keys shared with callers; INTENTKEY_CHANGEMODE and INTENTKEY_ACCOUNTTYPE are also
	 * passed on to the review screen, and INTENTKEY_CHANGED is read back from its result.
	 */
	public static final String INTENTKEY_ACCOUNTTYPE = "INTENTKEY_ACCOUNTTYPE";
	public static final String INTENTKEY_CHANGEMODE = "INTENTKEY_CHANGEMODE";
	public static final String INTENTKEY_CHANGED = "INTENTKEY_CHANGED";
	public static final String INTENTKEY_FORCEREFRESHPAIRS = "INTENTKEY_FORCEREFRESHPAIRS";
	public static final String INTENTKEY_CACHED = "INTENTKEY_CACHED";

	/**
	 * Optional extras that prefill the form; a caller reopening an existing transfer passes all of
	 * these.
	 */
	public static final String INTENTKEY_PREPOPULATE_FROMACCOUNT = "INTENTKEY_PREPOPULATE_FROMACCOUNT ";
	public static final String INTENTKEY_PREPOPULATE_TOACCOUNT = "INTENTKEY_PREPOPULATE_TOACCOUNT";
	public static final String INTENTKEY_PREPOPULATE_ACCTPAIR = "INTENTKEY_PREPOPULATE_ACCTPAIR";

	public static final String INTENTKEY_PREPOPULATE_AMOUNT = "INTENTKEY_PREPOPULATE_AMOUNT";
	public static final String INTENTKEY_PREPOPULATE_DATE = "INTENTKEY_PREPOPULATE_DATE";
	public static final String INTENTKEY_PREPOPULATE_MEDIATYPE = "INTENTKEY_PREPOPULATE_MEDIATYPE";

	public static final String INTENTKEY_PREPOPULATE_REQUESTID = "INTENTKEY_PREPOPULATE_REQUESTID";
	public static final String INTENTKEY_PREPOPULATE_SECONDARYREQUESTID = "INTENTKEY_PREPOPULATE_SECONDARYREQUESTID";

	/**
	 * Request codes that onActivityResult switches on to tell which helper screen returned.
	 */
	private static final int REQUEST_AMOUNT = 0;
	private static final int REQUEST_DATE = 1;
	private static final int REQUEST_REVIEW = 2;

	/**
	 * Keys under which the two running tasks are stored in the map BaseActivity gets from
	 * getAsyncServiceOperations and hands back to restoreAsyncServiceOperations.
	 */
	private static final int TASKTAG_GETACCOUNTPAIRS = 0;
	private static final int TASKTAG_REVIEWTRANSFER = 1;

	/**
	 * Bundle keys pairing onSaveInstanceState with restoreValues; both must use the same keys.
	 */
	private static final String SAVEKEY_FROMACCOUNT = "SAVEKEY_FROMACCOUNT";
	private static final String SAVEKEY_TOACCOUNT = "SAVEKEY_TOACCOUNT";
	private static final String SAVEKEY_AMOUNT = "SAVEKEY_AMOUNT";
	private static final String SAVEKEY_DATE = "SAVEKEY_DATE";
	private static final String SAVEKEY_TRANSFERENTRY = "SAVEKEY_TRANSFERENTRY";

	/**
	 * Work unit for the pairs request; it passes itself to the service as the request object and
	 * reports its result type through getResultClass.
	 */
	private static class AsyncGetTransferAcctPairsCall extends
			AsyncServiceOperationRequestCall<GetTransferAcctPairsReply> {

		private final IFundsTransferService service;
		private final boolean forceRefreshPairs;

		public AsyncGetTransferAcctPairsCall(IFundsTransferService service,
				boolean forceRefreshPairs) {
			this.service = service;
			this.forceRefreshPairs = forceRefreshPairs;
		}

		@Override
		public GetTransferAcctPairsReply call() throws Exception {
			return service.performGetTransferAcctPairs(forceRefreshPairs, this);
		}

		@Override
		public Class<GetTransferAcctPairsReply> getResultClass() {
			return GetTransferAcctPairsReply.class;
		}

	}

	/**
	 * Task wrapper that ties the pairs request to this activity, showing progress before it runs
	 * and delivering the reply afterwards.
	 */
	private static class AsyncGetTransferAcctPairs extends
			AsyncServiceOperation<AsyncServiceOperationCall<GetTransferAcctPairsReply>, GetTransferAcctPairsReply> {

		public AsyncGetTransferAcctPairs(TransferSetupEntryActivity context,
				ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			super.onContextPreExecute(context);
			TransferSetupEntryActivity activity = (TransferSetupEntryActivity) context;
			activity.showAccountPairsAsync();
		}

		/**
		 * The progress dialog is dismissed before the reply check, so it closes even when the
		 * reply is null or processing was stopped.
		 */
		@Override
		protected void handleContextServiceReply(IBaseActivity context,
				GetTransferAcctPairsReply reply, boolean continueProcessing) {
			TransferSetupEntryActivity activity = (TransferSetupEntryActivity) context;
			activity.clearAccountPairsAsync();

			if ((reply != null) && continueProcessing) {
				activity.handleAccountPairs(reply);
			}
		}

	}

	/**
	 * Work unit that submits the entry either as a change to an existing transfer or as a new one,
	 * chosen by changeMode.
	 */
	private static class AsyncReviewTransferCall extends
			AsyncServiceOperationRequestCall<TransferReply> {

		private final IFundsTransferService service;

		private final TransferEntry transferEntry;
		private final boolean changeMode;

		public AsyncReviewTransferCall(IFundsTransferService service,
				TransferEntry transferEntry, boolean changeMode) {
			this.service = service;
			this.transferEntry = transferEntry;
			this.changeMode = changeMode;
		}

		@Override
		public TransferReply call() throws Exception {

			// Validate mode is switched on for every submission from this screen, in both change
			// and place paths.
			transferEntry.setValidateModeEnabled(true);

			return (changeMode) ? service.performChangeTransfer(transferEntry,
					this) : service.performPlaceTransfer(transferEntry, this);

		}

		@Override
		public Class<TransferReply> getResultClass() {
			return TransferReply.class;
		}
	}

	/**
	 * Task wrapper for the submit step; it shows a progress dialog and hands a usable reply to
	 * handleReviewTransfer.
	 */
	private static class AsyncReviewTransfer
			extends
			AsyncServiceOperation<AsyncServiceOperationCall<TransferReply>, TransferReply> {

		public AsyncReviewTransfer(TransferSetupEntryActivity context,
				ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			super.onContextPreExecute(context);

			TransferSetupEntryActivity activity = (TransferSetupEntryActivity) context;
			activity.showReviewTransferAsync();
		}

		/**
		 * The reply is handled first, so the review screen is launched before this dialog is
		 * dismissed.
		 */
		@Override
		protected void handleContextServiceReply(IBaseActivity context,
				TransferReply reply, boolean continueProcessing) {
			TransferSetupEntryActivity activity = (TransferSetupEntryActivity) context;

			if ((reply != null) && continueProcessing) {
				activity.handleReviewTransfer(reply);
			}

			activity.clearReviewTransferAsync();
		}

	}

	@Inject
	private ICustomerContext customerContext;

	@InjectView(R.id.common_schwabHeader)
	private SchwabHeader schwabHeader;
	@InjectView(R.id.transfers_setup_step_text_header)
	private TextView textStepHeader;
	@InjectView(R.id.common_disclosures)
	private Disclosures disclosures;

	/**
	 * Passed through to the service to decide whether the pairs request may reuse earlier results.
	 */
	@InjectExtra(value = INTENTKEY_FORCEREFRESHPAIRS, optional = true)
	private boolean forceRefreshPairs = false;
	@InjectExtra(INTENTKEY_ACCOUNTTYPE)
	private int accountType;
	@InjectExtra(value = INTENTKEY_CHANGEMODE, optional = true)
	private boolean changeMode = false;
	/**
	 * When true, showAccountPairsAsync shows no progress dialog for the pairs load.
	 */
	@InjectExtra(value = INTENTKEY_CACHED, optional = true)
	private boolean cached = false;

	@InjectExtra(value = INTENTKEY_PREPOPULATE_FROMACCOUNT, optional = true)
	private TransferAccount fromAccount;
	@InjectExtra(value = INTENTKEY_PREPOPULATE_TOACCOUNT, optional = true)
	private TransferAccount toAccount;
	/**
	 * The pair matching the chosen accounts; prefilled in change mode, recomputed by
	 * updateAccounts in new mode.
	 */
	@InjectExtra(value = INTENTKEY_PREPOPULATE_ACCTPAIR, optional = true)
	private TransferAcctPair selectedPair;

	/**
	 * Null whenever no complete pair is selected in new mode; copied from the selected pair
	 * otherwise.
	 */
	@Nullable
	@InjectExtra(value = INTENTKEY_PREPOPULATE_REQUESTID, optional = true)
	private Integer requestId;
	@Nullable
	@InjectExtra(value = INTENTKEY_PREPOPULATE_SECONDARYREQUESTID, optional = true)
	private Integer secondaryRequestId;

	@InjectExtra(value = INTENTKEY_PREPOPULATE_AMOUNT, optional = true)
	private BigDecimal amount;
	@InjectExtra(value = INTENTKEY_PREPOPULATE_DATE, optional = true)
	private Calendar date;
	@InjectExtra(value = INTENTKEY_PREPOPULATE_MEDIATYPE, optional = true)
	private MediaType mediaType;

	/**
	 * Set by displayReview; if still set when onResume runs, the form is reset.
	 */
	private boolean clear = false;
	/**
	 * Earliest allowed date from the selected pair, passed to the date helper; null with no
	 * complete pair.
	 */
	private Calendar earliestTransfer;

	/**
	 * Becomes true only in handleAccountPairs; until then selection callbacks ignore their
	 * argument and keep the stored account.
	 */
	private boolean haveAccounts = false;
	private List<TransferAccount> fromAccounts;
	private List<TransferAccount> toAccounts;
	/**
	 * Pairs already narrowed to those eligible for accountType; stays null in change mode because
	 * no load is started.
	 */
	private List<TransferAcctPair> accountPairs;

	/**
	 * Mirror which field errors are showing; silentValidate reads them to decide whether the top
	 * error banner can be hidden.
	 */
	private boolean isValidFromAccount = true;
	private boolean isValidToAccount = true;
	private boolean isValidAmount = true;
	private boolean isValidDate = true;

	@InjectView(R.id.transfers_setup_entry_body_from_selector)
	private TransferAccountSelector selectorFrom;
	@InjectView(R.id.transfers_setup_entry_body_to_selector)
	private TransferAccountSelector selectorTo;
	@InjectView(R.id.transfers_setup_entry_body_from_row_availableCash)
	private ViewGroup rowFromAvailableCash;
	@InjectView(R.id.transfers_setup_entry_body_from_row_availableCashAndBorrowing)
	private ViewGroup rowFromAvailableCashAndBorrowing;
	@InjectView(R.id.transfers_setup_entry_body_from_label_availableCash)
	private TextView labelFromAvailableCash;
	@InjectView(R.id.transfers_setup_entry_body_from_text_availableCash)
	private TextView textFromAvailableCash;
	@InjectView(R.id.transfers_setup_entry_body_from_text_availableCashAndBorrowing)
	private TextView textFromAvailableCashAndBorrowing;

	@InjectView(R.id.transfers_setup_entry_body_to_row_availableCash)
	private ViewGroup rowToAvailableCash;
	@InjectView(R.id.transfers_setup_entry_body_to_row_availableCashAndBorrowing)
	private ViewGroup rowToAvailableCashAndBorrowing;
	@InjectView(R.id.transfers_setup_entry_body_to_label_availableCash)
	private TextView labelToAvailableCash;
	@InjectView(R.id.transfers_setup_entry_body_to_text_availableCash)
	private TextView textToAvailableCash;
	@InjectView(R.id.transfers_setup_entry_body_to_text_availableCashAndBorrowing)
	private TextView textToAvailableCashAndBorrowing;

	@InjectView(R.id.transfers_setup_entry_body_from_section_nameAndId)
	private ViewGroup sectionFromAccountIdAndName;
	@InjectView(R.id.transfers_setup_entry_body_to_section_nameAndId)
	private ViewGroup sectionToAccountIdAndName;

	@InjectView(R.id.transfers_setup_entry_body_from_text_name)
	private TextView textFromAccountName;
	@InjectView(R.id.transfers_setup_entry_body_from_text_id)
	private TextView textFromAccountId;

	@InjectView(R.id.transfers_setup_entry_body_to_text_name)
	private TextView textToAccountName;
	@InjectView(R.id.transfers_setup_entry_body_to_text_id)
	private TextView textToAccountId;

	@InjectView(R.id.transfers_setup_entry_body_amount_edit)
	private EditText editAmount;
	@InjectView(R.id.transfers_setup_entry_body_date_edit)
	private EditText editDate;
	@InjectView(R.id.transfers_setup_entry_btn_review)
	private Button btnReview;
	@InjectView(R.id.transfers_setup_entry_btn_clear)
	private Button btnClear;

	/**
	 * Kept so a running task can be handed across recreation and a second copy is not started
	 * while one runs.
	 */
	private AsyncGetTransferAcctPairs taskGetAccountPairs;
	private AsyncReviewTransfer taskReview;

	/**
	 * Non-null only while the matching dialog is showing; the show methods use that to avoid
	 * stacking dialogs.
	 */
	private ProgressDialog progressGetAccountPairs;
	private ProgressDialog progressReviewTransfer;

	/**
	 * The entry last submitted for review; saved across recreation and passed to the review
	 * screen.
	 */
	private TransferEntry transferEntry;

	/**
	 * parseIntent runs before setupViews so an unsupported type throws before any view is
	 * configured. The pairs load starts before the form is filled, and the selectors get the
	 * loaded lists later in handleAccountPairs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_transfers_setup_entry_layout);

		parseIntent();
		setupViews();
		setupListeners();

		if (!changeMode) {
			getAccountPairs();
		}

		if (savedInstanceState == null) {
			setInitialState();
		} else {
			restoreValues(savedInstanceState);
		}
	}

	/**
	 * Accounts are written straight to fields; the selectors show them once the pairs reply calls
	 * updateFromAccounts and updateToAccounts, which default to these fields. Amount and date go
	 * through the update methods so the edit boxes show them and their errors are cleared.
	 */
	private void restoreValues(Bundle savedInstanceState) {
		this.fromAccount = (TransferAccount) savedInstanceState
				.getSerializable(SAVEKEY_FROMACCOUNT);
		this.toAccount = (TransferAccount) savedInstanceState
				.getSerializable(SAVEKEY_TOACCOUNT);
		BigDecimal amount = (BigDecimal) savedInstanceState
				.getSerializable(SAVEKEY_AMOUNT);
		Calendar date = (Calendar) savedInstanceState
				.getSerializable(SAVEKEY_DATE);
		this.transferEntry = (TransferEntry) savedInstanceState
				.getSerializable(SAVEKEY_TRANSFERENTRY);

		updateAmount(amount);
		updateDate(date);
	}

	/**
	 * Saves the values restoreValues reads back; a null value is stored as null and restored as
	 * null.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(SAVEKEY_FROMACCOUNT, fromAccount);
		outState.putSerializable(SAVEKEY_TOACCOUNT, toAccount);
		outState.putSerializable(SAVEKEY_AMOUNT, amount);
		outState.putSerializable(SAVEKEY_DATE, date);
		outState.putSerializable(SAVEKEY_TRANSFERENTRY, transferEntry);
	}

	/**
	 * Reached after returning from the review screen; resetting here and scrolling to the top
	 * gives a blank form for the next transfer.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (clear) {
			clear();
			clear = false;

			ScrollView main = (ScrollView) findViewById(R.id.scrollView);
			main.fullScroll(ScrollView.FOCUS_UP);
		}
	}

	/**
	 * Amount and date helpers return their values under the same keys this class sent them with; a
	 * cancelled helper leaves the field unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case REQUEST_AMOUNT:

				updateAmount((BigDecimal) data
						.getSerializableExtra("INTENTKEY_AMOUNT"));
				break;

			case REQUEST_DATE:

				updateDate((Calendar) data
						.getSerializableExtra("INTENTKEY_DATE"));
				break;

			// A successful review return cancels the reset that displayReview armed, so the
			// entered values stay.
			case REQUEST_REVIEW:
				clear = false;
				break;

			}
		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {

			// In new mode a cancelled review leaves clear set, so onResume resets the form.
			case REQUEST_REVIEW:

				if (changeMode) {

					// A missing result or missing extra counts as changed, so the caller is told
					// with RESULT_OK unless the review screen explicitly returns false; the
					// activity closes either way.
					boolean changed = (data == null) ? true : data
							.getBooleanExtra(INTENTKEY_CHANGED, true);

					if (changed) {
						setResult(RESULT_OK);
					}

					finish();
				}
				break;

			}
		}
	}

	/**
	 * Rejects any other type by throwing, which stops onCreate.
	 */
	private void parseIntent() {
		// Only bank (2) and brokerage (3) transfers are supported
		if ((accountType != 3) && (accountType != 2)) {
			throw new RuntimeException("Unsupported account type: "
					+ accountType);
		}
	}

	/**
	 * Disclosure IDs come from one of two resource arrays picked by account type; every value
	 * except 2 uses the brokerage array.
	 */
	private void setupViews() {
		schwabHeader.setAccountType(accountType);
		disclosures.setAccountType(accountType);

		switch (accountType) {
		case 1:
		case 3:
			disclosures
					.setIdList(getResources()
							.getIntArray(
									R.array.disclosures_ids_transfers_brokerage));
			break;
		case 2:
			disclosures.setIdList(getResources().getIntArray(
					R.array.disclosures_ids_transfers));
			break;
		default:
			disclosures
					.setIdList(getResources()
							.getIntArray(
									R.array.disclosures_ids_transfers_brokerage));
			break;
		}

		// Change mode hides the selectors and Clear button and shows fixed name and ID sections
		// instead, so the accounts of an existing transfer cannot be swapped.
		int changeVisibility = 0;
		int nonChangeVisibility = 0;

		if (changeMode) {
			textStepHeader
					.setText(R.string.transfers_setup_step_text_header_entry_change);
			nonChangeVisibility = View.GONE;
			changeVisibility = View.VISIBLE;

			textFromAccountName.setText(fromAccount.getAccountName());
			textFromAccountId.setText(fromAccount.getAccountDisplayId());

			textToAccountName.setText(toAccount.getAccountName());
			textToAccountId.setText(toAccount.getAccountDisplayId());
		} else {
			textStepHeader
					.setText(R.string.transfers_setup_step_text_header_entry);
			changeVisibility = View.GONE;
			nonChangeVisibility = View.VISIBLE;
		}

		btnClear.setVisibility(nonChangeVisibility);
		selectorFrom.setVisibility(nonChangeVisibility);
		selectorTo.setVisibility(nonChangeVisibility);

		sectionFromAccountIdAndName.setVisibility(changeVisibility);
		sectionToAccountIdAndName.setVisibility(changeVisibility);
	}

	private void setupListeners() {

		selectorFrom.setOnAccountSelectedListener(
				new AccountSelector.OnAccountSelectedListener<TransferAccount>() {

					@Override
					public void onAccountSelected(
							TransferAccount selectedAccount) {
						onFromAccountSelected(selectedAccount);
					}

				});

		selectorTo.setOnAccountSelectedListener(new AccountSelector.OnAccountSelectedListener<TransferAccount>() {

			@Override
			public void onAccountSelected(TransferAccount selectedAccount) {
				onToAccountSelected(selectedAccount);
			}

		});

		editAmount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onAmountClick();
			}
		});

		editDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onDateClick();
			}
		});

		btnReview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onReviewClick();
			}
		});

		btnClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onClearClick();
			}
		});
	}

	/**
	 * Used both at start and after clear. The account lists are null on first start, so the
	 * selectors get only the preselected accounts until the pairs load. Validation is cleared last
	 * because filling fields can leave error state behind.
	 */
	private void setInitialState() {
		updateFromAccounts(fromAccounts);
		updateToAccounts(toAccounts);

		updateAmount(amount);
		updateDate(date);

		updateMediaType(mediaType);

		clearValidation();

		goToTop();
	}

	/**
	 * Posting the scroll lets it run after the views finish the work already queued, rather than
	 * being applied before the new content is in place.
	 */
	private void goToTop() {
		final ScrollView main = (ScrollView) findViewById(R.id.scrollView);
		main.post(new Runnable() {

			@Override
			public void run() {
				main.scrollTo(0, 0);
			}
		});
	}

	/**
	 * Picks what to show for the from side and then narrows the to selector. Before pairs load the
	 * callback argument is replaced by the stored account, so prefilled values stay in force.
	 */
	private void onFromAccountSelected(TransferAccount account) {
		setValidationErrorFromAccount(false);

		if (haveAccounts) {
			fromAccount = account;
		} else {
			// Without loaded accounts the stored from account wins over whatever the selector
			// reported.
			account = fromAccount;
		}

		int transferAccountType;
		BigDecimal cash;
		BigDecimal cashAndBorrowing;

		if (account == null) {
			transferAccountType = -1;
			cash = null;
			cashAndBorrowing = null;
		} else if (changeMode && (selectedPair != null)) {
			/*
			 * In the change case, show the values from the rqst pair which are
			 * specific to this transfer.
			 */
			transferAccountType = account.getTransferAccountType();
			cash = selectedPair.getFromAcctAvailBal();
			cashAndBorrowing = selectedPair.getFromAcctAvailBorrow();
		} else {
			transferAccountType = account.getTransferAccountType();
			cash = account.getAvailableCash();
			cashAndBorrowing = account.getAvailableCashAndBorrowing();
		}

		updateAvailableCash(rowFromAvailableCash,
				rowFromAvailableCashAndBorrowing, labelFromAvailableCash,
				textFromAvailableCash, textFromAvailableCashAndBorrowing,
				transferAccountType, cash, cashAndBorrowing);

		// Example: with pairs A to X, A to Y and B to X, choosing A collects X and Y and the to
		// selector shows those two in the order of toAccounts; choosing none restores the full
		// list.
		if (haveAccounts) {
			List<TransferAccount> filteredAccounts;

			if (account == null) {
				filteredAccounts = toAccounts;
			} else {
				List<TransferAcct> pairedAccounts = new ArrayList<TransferAcct>(
						0);

				for (TransferAcctPair pair : accountPairs) {
					if (account.is(pair.getFromAcct())) {
						pairedAccounts.add(pair.getToAcct());
					}
				}

				filteredAccounts = new ArrayList<TransferAccount>(0);

				for (TransferAccount toAccount : toAccounts) {
					for (TransferAcct acct : pairedAccounts) {
						if (toAccount.is(acct)) {
							filteredAccounts.add(toAccount);
						}
					}
				}
			}

			updateToAccounts(filteredAccounts);
		}
	}

	/**
	 * Mirror of onFromAccountSelected for the to side; with the same example pairs, choosing X
	 * narrows the from selector to A and B.
	 */
	private void onToAccountSelected(TransferAccount account) {
		setValidationErrorToAccount(false);

		if (haveAccounts) {
			toAccount = account;
		} else {
			account = toAccount;
		}

		int transferAccountType;
		BigDecimal cash;
		BigDecimal cashAndBorrowing;

		if (account == null) {
			transferAccountType = -1;
			cash = null;
			cashAndBorrowing = null;
		} else if (changeMode && (selectedPair != null)) {
			/*
			 * In the change case, show the values from the rqst pair which are
			 * specific to this transfer.
			 */
			transferAccountType = account.getTransferAccountType();
			cash = selectedPair.getToAcctAvailBal();
			cashAndBorrowing = selectedPair.getToAcctAvailBorrow();
		} else {
			transferAccountType = account.getTransferAccountType();
			cash = account.getAvailableCash();
			cashAndBorrowing = account.getAvailableCashAndBorrowing();
		}

		updateAvailableCash(rowToAvailableCash,
				rowToAvailableCashAndBorrowing, labelToAvailableCash,
				textToAvailableCash, textToAvailableCashAndBorrowing,
				transferAccountType, cash, cashAndBorrowing);

		if (haveAccounts) {
			List<TransferAccount> filteredAccounts;

			if (account == null) {
				filteredAccounts = fromAccounts;
			} else {
				List<TransferAcct> pairedAccounts = new ArrayList<TransferAcct>(
						0);

				for (TransferAcctPair pair : accountPairs) {
					if (account.is(pair.getToAcct())) {
						pairedAccounts.add(pair.getFromAcct());
					}
				}
				filteredAccounts = new ArrayList<TransferAccount>(0);

				for (TransferAccount fromAccount : fromAccounts) {
					for (TransferAcct acct : pairedAccounts) {
						if (fromAccount.is(acct)) {
							filteredAccounts.add(fromAccount);
						}
					}
				}
			}

			updateFromAccounts(filteredAccounts);
		}
	}

	private void onAmountClick() {
		displayAmountHelper();
	}

	private void onDateClick() {
		displayDateHelper();
	}

	/**
	 * validate is evaluated in full before the banner is updated, and the request is only sent
	 * when every field passes.
	 */
	private void onReviewClick() {
		boolean valid = validate();

		updateError(valid);

		if (valid) {
			reviewTransfer();
		}
	}

	private void onClearClick() {
		clear();
	}

	/**
	 * Both overloads keep the current selection, then updateAccounts recomputes the pair and the
	 * values derived from it.
	 */
	private void updateFromAccounts(List<TransferAccount> fromAccounts) {
		updateFromAccounts(fromAccounts, fromAccount);
	}

	private void updateFromAccounts(List<TransferAccount> fromAccounts,
			TransferAccount fromAccount) {
		updateAccountSelector(selectorFrom, fromAccounts, fromAccount);
		updateAccounts();
	}

	private void updateToAccounts(List<TransferAccount> toAccounts) {
		updateToAccounts(toAccounts, toAccount);
	}

	private void updateToAccounts(List<TransferAccount> toAccounts,
			TransferAccount toAccount) {
		updateAccountSelector(selectorTo, toAccounts, toAccount);
		updateAccounts();
	}

	private static void updateAccountSelector(
			TransferAccountSelector selector,
			List<TransferAccount> accounts,
			TransferAccount selectedAccount) {
		selector.setAccounts(accounts, selectedAccount);
	}

	/**
	 * Derives pair, earliest date, request IDs and media type from the two chosen accounts.
	 */
	private void updateAccounts() {
		// Outside change mode nothing can be looked up until the account pairs have loaded.
		if (!changeMode && (accountPairs == null)) {
			return;
		}

		// The selectors are filtered against each other, so in new mode a chosen from and to
		// account are expected to form a known pair; if none matches, this throws.
		if ((fromAccount != null) && (toAccount != null)) {

			if (!changeMode) {
				this.selectedPair = findAcctPair(accountPairs, fromAccount,
						toAccount);
			}

			if (selectedPair == null) {
				throw new RuntimeException("Selected an invalid pair of ("
						+ fromAccount + ") and (" + toAccount + ")");
			}

			this.earliestTransfer = selectedPair.getEarliestXfer();

			if (!changeMode) {
				this.requestId = selectedPair.getRqstId();
				this.secondaryRequestId = selectedPair
						.getSecondaryRqstId();

				updateMediaType(selectedPair.getMediaType());
				// Choosing a new pair overwrites any date already entered with the earliest
				// allowed date.
				updateDate(this.earliestTransfer);
			}
		} else {
			// With either account unset, new mode drops the pair-derived values so a stale pair
			// cannot leak into a new entry.
			if (!changeMode) {
				this.requestId = null;
				this.secondaryRequestId = null;

				updateMediaType(null);
			}

			this.earliestTransfer = null;
		}
	}

	/**
	 * Linear scan returning the first pair whose from and to sides match; returns null when none
	 * does or the list is empty.
	 */
	static TransferAcctPair findAcctPair(
			List<TransferAcctPair> accountPairs, TransferAccount fromAccount,
			TransferAccount toAccount) {
		TransferAcctPair retval = null;

		for (TransferAcctPair pair : accountPairs) {
			if (fromAccount.is(pair.getFromAcct())
					&& toAccount.is(pair.getToAcct())) {
				retval = pair;
				break;
			}
		}

		return retval;
	}

	/**
	 * Array form wraps the array as a list view and uses the same scan.
	 */
	static TransferAcctPair findAcctPair(
			TransferAcctPair[] accountPairs, TransferAccount fromAccount,
			TransferAccount toAccount) {
		return findAcctPair(Arrays.asList(accountPairs), fromAccount, toAccount);
	}

	/**
	 * Sets the label first, then the values; the type of -1 from the selection handlers means no
	 * account is chosen.
	 */
	private static void updateAvailableCash(ViewGroup rowAvailableCash,
			ViewGroup rowAvailableCashAndBorrowing, TextView labelAvailableCash, TextView textAvailableCash,
			TextView textAvailableCashAndBorrowing, int transferAccountType,
			BigDecimal cash, BigDecimal cashAndBorrowing) {
		updateCashLabel(labelAvailableCash, transferAccountType);
		updateCashValue(rowAvailableCash, rowAvailableCashAndBorrowing, textAvailableCash,
				textAvailableCashAndBorrowing, cash, cashAndBorrowing, transferAccountType);
	}

	/**
	 * Type 1 uses the label resource named for bank accounts; every other value, including -1,
	 * uses the default label.
	 */
	private static void updateCashLabel(TextView labelAvailableCash,
			int transferAccountType) {
		int labelResourceId;

		switch (transferAccountType) {
		case 1:
			labelResourceId = R.string.transfers_setup_entry_body_label_availableCash_bank;
			break;
		default:
			labelResourceId = R.string.transfers_setup_entry_body_label_availableCash;
			break;
		}

		labelAvailableCash.setText(labelResourceId);
	}

	/**
	 * The cash row is governed by the account type, while the cash-and-borrowing row is governed
	 * only by whether that figure is null.
	 */
	private static void updateCashValue(ViewGroup rowAvailableCash,
			ViewGroup rowAvailableCashAndBorrowing, TextView textAvailableCash,
			TextView textAvailableCashAndBorrowing, BigDecimal cash,
			BigDecimal cashAndBorrowing, int transferAccountType) {

		// -1 means no account is selected
		if (transferAccountType == -1) {
			rowAvailableCash.setVisibility(View.GONE);
		} else {
			rowAvailableCash.setVisibility(View.VISIBLE);
			textAvailableCash.setText(TextFormatter
					.formatAsCurrency(cash));
		}

		if (cashAndBorrowing == null) {
			rowAvailableCashAndBorrowing.setVisibility(View.GONE);
		} else {
			rowAvailableCashAndBorrowing.setVisibility(View.VISIBLE);
			textAvailableCashAndBorrowing
					.setText(TextFormatter
							.formatAsCurrency(cashAndBorrowing));
		}
	}

	/**
	 * Setting a value always clears that field's error first; null empties the box and leaves
	 * amount null, which validateAmount rejects.
	 */
	private void updateAmount(BigDecimal amount) {
		setValidationErrorAmount(false);
		this.amount = amount;

		String strAmount;

		if (amount == null) {
			strAmount = null;
		} else {
			strAmount = TextFormatter
					.formatAsCurrency(amount, true);
		}

		editAmount.setText(strAmount);
	}

	/**
	 * Null empties the date box; validateDate then rejects the form until a date is chosen.
	 */
	private void updateDate(Calendar date) {
		setValidationErrorDate(false);
		this.date = date;

		String strDate;

		if (date == null) {
			strDate = null;
		} else {
			strDate = TextFormatter
					.formatAsShortDateLongYear(date);
		}

		editDate.setText(strDate);
	}

	/**
	 * Intra-bank media disables the date box, so the date stays at what updateAccounts set from
	 * the pair.
	 */
	private void updateMediaType(MediaType mediaType) {
		this.mediaType = mediaType;

		if (MediaType.IntraBank.equals(mediaType)) {
			editDate.setEnabled(false);
		} else {
			editDate.setEnabled(true);
		}
	}

	/**
	 * Only ever hides the top banner, doing so once no field error flag is raised; showing it is
	 * left to onReviewClick.
	 */
	protected void silentValidate() {

		boolean isValid = true;
		
		if (!isValidFromAccount) {
			isValid = false;
		} else if (!isValidToAccount) {
			isValid = false;
		} else if (!isValidAmount) {
			isValid = false;
		} else if (!isValidDate) {
			isValid = false;
		}

		if (isValid) {
			updateError(true);
		}
	}
	
	/**
	 * Each validator runs even after a failure, so every invalid field gets its error shown in one
	 * pass.
	 */
	private boolean validate() {
		boolean valid = true;

		if (!validateFromAccount()) {
			valid = false;
		}

		if (!validateToAccount()) {
			valid = false;
		}

		if (!validateAmount()) {
			valid = false;
		}

		if (!validateDate()) {
			valid = false;
		}

		return valid;
	}

	private boolean validateFromAccount() {
		boolean valid = true;

		if (fromAccount == null) {
			valid = false;
		}

		setValidationErrorFromAccount(!valid);

		return valid;
	}

	/**
	 * Looks up the section on each call and records the state in isValidFromAccount before
	 * changing the display, so silentValidate sees the new value.
	 */
	private void setValidationErrorFromAccount(boolean show) {
		View section = findViewById(R.id.transfers_setup_entry_body_section_from);
		TextView textError = (TextView) section
				.findViewById(R.id.transfers_setup_entry_body_from_text_error);

		this.isValidFromAccount = !show;
		
		setValidationError(section, textError, show);
	}

	private boolean validateToAccount() {
		boolean valid = true;

		if (toAccount == null) {
			valid = false;
		}

		setValidationErrorToAccount(!valid);

		return valid;
	}

	private void setValidationErrorToAccount(boolean show) {
		View section = findViewById(R.id.transfers_setup_entry_body_section_to);
		TextView textError = (TextView) section
				.findViewById(R.id.transfers_setup_entry_body_to_text_error);

		this.isValidToAccount = !show;
		
		setValidationError(section, textError, show);
	}

	/**
	 * Both the stored value and the text box must be non-empty; either one empty fails.
	 */
	private boolean validateAmount() {
		boolean valid = true;

		EditText edit = editAmount;

		if ((amount == null) || (edit.length() == 0)) {
			valid = false;
		}

		setValidationErrorAmount(!valid);

		return valid;
	}

	private void setValidationErrorAmount(boolean show) {
		View section = findViewById(R.id.transfers_setup_entry_body_section_amount);
		TextView textError = (TextView) section
				.findViewById(R.id.transfers_setup_entry_body_amount_text_error);

		this.isValidAmount = !show;
		
		setValidationError(section, textError, show);
	}

	private boolean validateDate() {
		boolean valid = true;

		EditText edit = editDate;

		if ((date == null) || (edit.length() == 0)) {
			valid = false;
		}

		setValidationErrorDate(!valid);

		return valid;
	}

	private void setValidationErrorDate(boolean show) {
		View section = findViewById(R.id.transfers_setup_entry_body_section_date);
		TextView textError = (TextView) section
				.findViewById(R.id.transfers_setup_entry_body_date_text_error);

		this.isValidDate = !show;
		
		setValidationError(section, textError, show);
	}

	/**
	 * Every field error change ends with silentValidate, so clearing the last field error also
	 * hides the top banner.
	 */
	private void setValidationError(View section, View errrorView, boolean show) {
		if (show) {
			errrorView.setVisibility(View.VISIBLE);
			section.setBackgroundResource(R.color.transfers_setup_background_error);
		} else {
			errrorView.setVisibility(View.GONE);
			section.setBackgroundResource(R.color.transfers_setup_background);
		}
		
		silentValidate();
	}

	/**
	 * Hides the banner and resets all four field states and backgrounds.
	 */
	private void clearValidation() {
		updateError(true);
		setValidationErrorFromAccount(false);
		setValidationErrorToAccount(false);
		setValidationErrorAmount(false);
		setValidationErrorDate(false);
	}

	/**
	 * The loaded account lists are kept, so setInitialState refills the selectors with full lists;
	 * with no accounts chosen, updateAccounts then drops the pair-derived values in new mode.
	 */
	private void clear() {
		fromAccount = null;
		toAccount = null;

		amount = null;
		date = null;

		setInitialState();
	}

	/**
	 * Skipped when cached or when a dialog is already showing. Cancelling it closes the whole
	 * screen, since the form cannot be used without pairs.
	 */
	private void showAccountPairsAsync() {
		if (!cached && (progressGetAccountPairs == null)) {
			ProgressDialog progress = createProgressDialog(
					R.string.transfers_setup_entry_dialog_getAccountPairs_title,
					getString(R.string.transfers_setup_entry_dialog_getAccountPairs_body));
			progress.setCancelable(true);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					TransferSetupEntryActivity.this.finish();
				}
			});
			progress.show();

			progressGetAccountPairs = progress;
		}
	}

	private void clearAccountPairsAsync() {
		if (progressGetAccountPairs != null) {
			progressGetAccountPairs.dismiss();
			progressGetAccountPairs = null;
		}
	}

	/**
	 * Cancelling this dialog also closes the screen, not just the request.
	 */
	private void showReviewTransferAsync() {
		if (progressReviewTransfer == null) {
			ProgressDialog progress = createProgressDialog(
					R.string.transfers_setup_entry_dialog_reviewTransfer_title,
					getString(R.string.transfers_setup_entry_dialog_reviewTransfer_body));
			progress.setCancelable(true);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					TransferSetupEntryActivity.this.finish();
				}
			});
			progress.show();

			progressReviewTransfer = progress;
		}
	}

	private void clearReviewTransferAsync() {
		if (progressReviewTransfer != null) {
			progressReviewTransfer.dismiss();
			progressReviewTransfer = null;
		}
	}

	/**
	 * Sends the current amount so the helper can start from it; the result comes back under
	 * REQUEST_AMOUNT.
	 */
	private void displayAmountHelper() {
		Intent intent = new Intent(this,
				TransferSetupEntryAmountActivity.class);
		intent.putExtra("INTENTKEY_AMOUNT", amount);

		startActivityForResult(intent, REQUEST_AMOUNT);
	}

	/**
	 * The helper receives the earliest allowed date and media type alongside the current date.
	 */
	private void displayDateHelper() {
		Intent intent = new Intent(this, TransferSetupEntryDateActivity.class);
		intent.putExtra("INTENTKEY_DATE", date);
		intent.putExtra("INTENTKEY_EARLIESTTRANSFER", earliestTransfer);
		intent.putExtra("INTENTKEY_MEDIATYPE", mediaType);

		startActivityForResult(intent, REQUEST_DATE);
	}

	/**
	 * Arms the reset before launching, so only an explicit OK from the review screen keeps the
	 * entered values.
	 */
	private void displayReview() {
		clear = true;

		Intent intent = new Intent(this, TransferSetupReviewActivity.class);
		intent.putExtra(INTENTKEY_CHANGEMODE, changeMode);
		intent.putExtra(INTENTKEY_ACCOUNTTYPE, accountType);
		intent.putExtra("INTENTKEY_TRANSFERENTRY", transferEntry);

		startActivityForResult(intent, REQUEST_REVIEW);
	}

	/**
	 * On failure the banner is shown and an empty rectangle at its origin is requested on screen
	 * immediately, scrolling it into view.
	 */
	private void updateError(boolean valid) {
		TextView textTopError = (TextView) findViewById(R.id.transfers_setup_entry_body_error_text);

		if (!valid) {
			textTopError.setVisibility(View.VISIBLE);

			textTopError.requestRectangleOnScreen(new Rect(0, 0, 0, 0), true);
		} else {
			textTopError.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts a request only when none exists or the previous one has finished, so a restored
	 * running task is not duplicated.
	 */
	private void getAccountPairs() {
		if ((taskGetAccountPairs == null) || taskGetAccountPairs.isFinished()) {
			IFundsTransferService service = getInstance(IFundsTransferService.class);
			AsyncGetTransferAcctPairsCall call = new AsyncGetTransferAcctPairsCall(
					service, forceRefreshPairs);
			taskGetAccountPairs = executeAsync(new AsyncGetTransferAcctPairs(
					this, logger), call);
		}
	}

	/**
	 * Marks accounts as loaded before refreshing the selectors, so the selection callbacks this
	 * refresh may trigger take their filtering path.
	 */
	private void handleAccountPairs(GetTransferAcctPairsReply reply) {
		this.haveAccounts = true;

		TransferAcctPair[] pairs = reply.getTransferAcctPairs();
		// Pairs used for matching are narrowed by eligibility, while the account lists are built
		// from the full reply array.
		accountPairs = filterAccountPairs(pairs, accountType);

		AccountManager accountService = customerContext.getAccountManager();
		TransferAccounts accounts = TransferAccount
				.parseTransferAcctPairs(accountService, pairs, accountType);

		fromAccounts = accounts.getFromAccounts();
		toAccounts = accounts.getToAccounts();

		updateFromAccounts(fromAccounts);
		updateToAccounts(toAccounts);
	}

	/**
	 * Keeps pairs whose eligibility flag matches the screen's account type, in reply order; an
	 * empty array gives an empty list.
	 */
	private List<TransferAcctPair> filterAccountPairs(
			TransferAcctPair[] pairs, int accountType) {
		List<TransferAcctPair> filtered = new ArrayList<TransferAcctPair>();

		for (TransferAcctPair pair : pairs) {
			boolean add = false;

			switch (accountType) {
			case 3:
				// brokerage
				if (pair.isBrkrEligInd()) {
					add = true;
				}
				break;
			case 2:
				// bank
				if (pair.isBankEligInd()) {
					add = true;
				}
				break;
			// Other types are already rejected by parseIntent, so this is only reached if that
			// check changes.
			default:
				throw new RuntimeException("Unsupported account type: "
						+ accountType);
			}

			if (add) {
				filtered.add(pair);
			}
		}

		return filtered;
	}

	/**
	 * A new entry is built from the current fields on every click, but a second request is only
	 * sent when no submission is still running.
	 */
	private void reviewTransfer() {
		this.transferEntry = new TransferEntry(fromAccount, toAccount, amount,
				date, mediaType, requestId, secondaryRequestId);

		if ((taskReview == null) || taskReview.isFinished()) {
			IFundsTransferService service = getInstance(IFundsTransferService.class);
			AsyncReviewTransferCall call = new AsyncReviewTransferCall(service,
					transferEntry, changeMode);
			taskReview = executeAsync(new AsyncReviewTransfer(this, logger),
					call);
		}
	}

	/**
	 * The entry is updated with the reply's values before it is passed to the review screen.
	 */
	private void handleReviewTransfer(TransferReply reply) {
		transferEntry.updateValues(reply);

		displayReview();
	}

	/**
	 * Entries may be null when a task was never started; BaseActivity receives them under the task
	 * tags.
	 */
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(
				2);

		map.put(TASKTAG_GETACCOUNTPAIRS, taskGetAccountPairs);
		map.put(TASKTAG_REVIEWTRANSFER, taskReview);

		return map;
	}

	/**
	 * Puts each task back by its tag, casting to the wrapper class stored under that tag; unknown
	 * tags are ignored.
	 */
	@Override
	protected void restoreAsyncServiceOperations(
			Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations
				.entrySet();

		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey()) {

			case TASKTAG_GETACCOUNTPAIRS:
				taskGetAccountPairs = (AsyncGetTransferAcctPairs) operation
						.getValue();
				break;

			case TASKTAG_REVIEWTRANSFER:
				taskReview = (AsyncReviewTransfer) operation.getValue();
				break;
			}
		}
	}
}
