/*
 * Drives the bill payment entry form. It loads the biller and funding accounts and fills the form,
 * filters the amount and memo text as they are typed, and validates on review. It then copies the
 * values into the payment and opens the review screen. Start-up runs setupViews, then a load
 * chosen by change mode, then refreshViews and bindListeners in that order, and onRefresh repeats
 * the load. Loaded data arrives in onPaymentLoaded or onPaymentUpdated, which rebuild the account
 * list and amount options through loadAccounts and populateFromPayment. The fields amount,
 * selectedAccount, selectedDate and memo hold the working values, while the three valid flags and
 * the per-field error views decide whether the error banner stays up.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.accountselector.views.SelectorDropdownView;
import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.account.AccountSelectionListener;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.DatePickerFragment;
import com.fenratia.mobile.disclosures.KeyboardUtils;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.retail.billpay2.BankAccount;
import com.fenratia.mobile.retail.billpay2.BillDetailResponse;
import com.fenratia.mobile.widget.BetterSpinner;
import com.fenratia.mobile.widget.EditableTextViewLayout;
import com.fenratia.mobile.widget.StepIndicator;
import com.fenratia.mobile.widget.UtilityBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Listens both to the date picker it opens and to the amount spinner, so onDateSet and
 * onItemSelected below are its own callbacks.
 */
public class PayBillFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {

    public static final String INTENT_SHOW_HEADER_KEY = "INTENTKEY_SHOWHEADER";
    public static final String INTENT_PAYMENT_KEY = "INTENTKEY_PAYMENT";
    public static final String INTENT_CHANGE_MODE_KEY = "INTENTKEY_CHANGEMODE";
    public static final String INTENT_FROM_EBILL_KEY = "INTENTKEY_FROMEBILL";
    public static final String RESULT_CLOSE_KEY = "RESULTKEY_CLOSE";
    public static final String RESULT_PAYMENT_CHANGED_KEY = "RESULTKEY_PAYMENTCHANGED";


    /**
     * Layouts for the closed amount spinner and for its dropdown rows; setupViews hands both to
     * the adapter, and AmountSpinnerCallbacks inflates them for each row.
     */
    protected static final int amountSpinnerItemLayout = R.layout.widget_billpay_amountselector_spinner_item;
    protected static final int amountDropdownItemLayout = R.layout.widget_billpay_amountselector_dropdown_item;
    private static final String SAVE_SELECTED_ACCOUNT_KEY = "SAVEKEY_SELECTEDACCOUNT";
    private static final String SAVE_AMOUNT_KEY = "SAVEKEY_AMOUNT";
    private static final String SAVE_DATE_KEY = "SAVEKEY_DATE";
    private static final String SAVE_MEMO_KEY = "SAVEKEY_MEMO";
    private static final String SAVE_ACCOUNTS_KEY = "SAVEKEY_ACCOUNTS";
    private static final String SAVE_PAYMENT_KEY = "SAVEKEY_PAYMENT";
    private static final String SAVE_SELECTED_AMOUNT_KEY = "SAVEKEY_SELECTEDAMOUNT";

    /**
     * Codes for the kind of amount an AmountOption stands for; populateFromPayment adds options in
     * the order of these codes, and fillAmountItem picks each row's label by code. The none code
     * marks the payment's current amount in change mode.
     */
    private static final int AMOUNT_TYPE_NONE_CODE = 0;
    private static final int AMOUNT_TYPE_AMOUNT_DUE_CODE = 1;
    private static final int AMOUNT_TYPE_MIN_CODE = 2;
    private static final int AMOUNT_TYPE_BALANCE_CODE = 3;
    private static final int AMOUNT_TYPE_OTHER_CODE = 4;
    private static final int AMOUNT_TYPE_COUNT_MAX = 3;

    /**
     * Character limit applied by parseAmountInput; the decimal point counts, so 11 characters
     * allow for example 12345678.90.
     */
    private static final int MAX_AMOUNT_DIGITS = 11;
    private static final int DECIMAL_PLACES = 2;
    private static final int MAX_MEMO_LENGTH = 30;
    /**
     * Regex character class removed from the memo: square brackets, angle brackets, the equals
     * sign and parentheses.
     */
    private static final String MEMO_STRIP_PATTERN = "[\\[\\]<>=()]";
    private static final String EMPTY_AMOUNT_PLACEHOLDER = "--.--";

    /**
     * MIN_PAYMENT_AMOUNT and MAX_PAYMENT_AMOUNT bound the amount only when validateAmount runs on
     * review; typing is checked against zero and MAX_AMOUNT_LIMIT instead, so 0.50 can be typed
     * but fails review.
     */
    private static final BigDecimal MIN_PAYMENT_AMOUNT = new BigDecimal(1.00);
    private static final BigDecimal MAX_PAYMENT_AMOUNT = new BigDecimal(999999.991);
    private static final BigDecimal ZERO_AMOUNT = new BigDecimal(0);
    /**
     * Same upper bound as the review check, used by isAmountInRange while typing, when a spinner
     * option is picked and when a loaded amount is accepted.
     */
    private static final BigDecimal MAX_AMOUNT_LIMIT = MAX_PAYMENT_AMOUNT;


    /**
     * The payment being built; startReview writes the form values into it and passes it to the
     * review screen under the same key as this label.
     */
    @FieldLabel(label = INTENT_PAYMENT_KEY)
    BillPayment payment;

    /**
     * Change mode adds the current amount as a first spinner option, hides the Clear button, picks
     * the detail load, and lets a saved review result finish the activity.
     */
    @FieldLabel(label = INTENT_CHANGE_MODE_KEY, required = true)
    private boolean changeMode = false;
    /**
     * Coming from an ebill shows the due date section and, like change mode, lets a saved review
     * result finish the activity.
     */
    @FieldLabel(label = INTENT_FROM_EBILL_KEY, required = true)
    private boolean fromEbill = false;

    // payment data
    private ArrayList<Account2> accounts;
    /**
     * Per-field validity flags. validateAll sets each one false, and it goes back to true when its
     * field gets a usable value. updateErrorBanner hides the banner only when all three are true.
     */
    private boolean accountValid = true;
    /**
     * Earliest allowed pay date, taken from the payment's scheduled date; onDateSet moves any
     * earlier pick up to it.
     */
    private Calendar minDate;
    private boolean dateValid = true;
    /**
     * Due date from the payee; when set it is both shown and used as the default pay date.
     */
    private Calendar dueDate;
    /**
     * Amount the form returns to on reset: the payment's amount as loaded, or zero if that amount
     * was out of range.
     */
    private BigDecimal originalAmount;
    private BigDecimal amount;
    private boolean amountValid = true;
    private String memo;
    /**
     * True only for recurring payments; when false the memo field shows a fixed message and is
     * disabled, and trimMemo does nothing.
     */
    private boolean memoEnabled = false;

    // view states
    Calendar selectedDate;
    private AccountSelectionListener accountContext;
    private AmountSpinnerCallbacks amountSpinnerCallbacks;
    private BetterSpinner.ViewFactoryAdapter<AmountOption> amountSpinnerAdapter;
    /**
     * Type code of the spinner option last applied by onItemSelected; null until the first
     * selection, which lets the first switch to the other option clear the amount.
     */
    private Integer selectedAmountType;
    /**
     * Funding account chosen for the payment; null means none, which fails validateAccount on
     * review.
     */
    private AccountItem selectedAccount;

    // views
    private RelativeLayout fromAccountSection;
    private TextView fromAccountName;
    private TextView fromAccountNumber;
    private SelectorDropdownView accountSelector;
    private Spinner amountSpinner;
    LinearLayout otherAmountEntry;
    private TextView billerNameText;
    private TextView billerAccountText;
    private TextView billerNicknameText;
    protected StepIndicator stepIndicator;
    private TextView availableFundsText;
    EditText amountEdit;
    private TextView dueDateText;
    private LinearLayout dueDateSection;
    TextView payDateText;
    private EditableTextViewLayout memoLayout;
    private Button reviewButton;
    private Button clearButton;
    private UtilityBar utilityBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_billpay_paybill_layout, inflater, container);
    }

    @Override
    protected void onViewInflated(View contentView) {
        stepIndicator = (StepIndicator) contentView.findViewById(R.id.billpay_paybill_step_indicator);
        fromAccountName = (TextView) contentView.findViewById(R.id.billpay_paybill_text_fromaccount_name);
        fromAccountNumber = (TextView) contentView.findViewById(R.id.billpay_paybill_text_fromaccount_number);
        fromAccountSection = (RelativeLayout) contentView.findViewById(R.id.billpay_paybill_section_fromaccount);
        accountSelector = (SelectorDropdownView) contentView.findViewById(R.id.billpay_paybill_accountSelector);
        amountSpinner = (Spinner) contentView.findViewById(R.id.billpay_paybill_amountSelector);
        otherAmountEntry = (LinearLayout) contentView.findViewById(R.id.billpay_paybill_section_otherAmountEntry);
        billerAccountText = (TextView) contentView.findViewById(R.id.billpay_paybill_pay_biller_account);
        billerNameText = (TextView) contentView.findViewById(R.id.billpay_paybill_pay_biller_name);
        billerNicknameText = (TextView) contentView.findViewById(R.id.billpay_paybill_pay_biller_nickname);
        availableFundsText = (TextView) contentView.findViewById(R.id.billpay_paybill_availablefunds);
        amountEdit = (EditText) contentView.findViewById(R.id.billpay_paybill_amount);

        // AmountEditListener is created here, before any data is loaded; every other listener
        // waits for bindListeners.
        r.a(amountEdit, new AmountEditListener(this));

        dueDateText = (TextView) contentView.findViewById(R.id.billpay_paybill_duedate);
        dueDateSection = (LinearLayout) contentView.findViewById(R.id.billpay_paybill_section_duedate);
        payDateText = (TextView) contentView.findViewById(R.id.billpay_paybill_payDate);
        memoLayout = (EditableTextViewLayout) contentView.findViewById(R.id.billpay_paybill_memo);
        reviewButton = (Button) contentView.findViewById(R.id.billpay_paybill_btn_review);
        clearButton = (Button) contentView.findViewById(R.id.billpay_paybill_btn_clear);
        utilityBar = (UtilityBar) contentView.findViewById(R.id.common_utilityBar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setupViews must come first: it creates the amount spinner adapter that
        // populateFromPayment clears and refills.
        setupViews();

        // Change mode loads the existing payment's details; new mode loads billers and accounts
        // behind a progress dialog.
        if (changeMode) {
            loadChangePayment();
        } else {
            loadNewPayment();
        }

        // Fields are restored before bindListeners runs, so the text set here does not go through
        // parseAmountInput or trimMemo.
        refreshViews();

        bindListeners();
    }

    @Override
    public UtilityBar getUtilityBar() {
        return null;
    }

    @Override
    public void onRefresh() {
        // load based on whether change or new mode
        if (changeMode) {
            loadChangePayment();
        } else {
            loadNewPayment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Both flags stay false when the review screen returns no data, so a plain cancel reaches
        // the last branch. The request code is not checked, so any result delivered here is
        // handled this way.
        boolean closed = false;
        boolean saved = false;
        if (data != null) {
            closed = data.getBooleanExtra(RESULT_CLOSE_KEY, false);
            saved = data.getBooleanExtra(RESULT_PAYMENT_CHANGED_KEY, false);
        } 
        
        // handle result flags
        if (closed) {
            // kill this activity
            getActivity().finish();
        } else if (saved && (changeMode||fromEbill)) {
            // done and this is a change or ebill payment, finish
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // done, reset to new payment
            refreshAll();
        }
    }

    /*
     * LOAD
     */
    
    /**
     * Starts loading biller and account data for a new payment
     */
    private void loadNewPayment() {
        // Only the new-payment load shows a progress dialog; hideProgress in the callbacks closes
        // it.
        showProgress();
        // The task is handed this fragment and a fresh request id; no reference to it is kept
        // here.
        new BillPayAccountLoadTask(this, ServiceRequest.newRequestId());
    }
    
    /**
     * Starts loading data for the payment being changed
     */
    private void loadChangePayment() {
        // Unlike loadNewPayment, no progress dialog is shown before this load starts.
        new BillPayDetailLoadTask(this, ServiceRequest.newRequestId());
    }
    
    /*
     * ACTIONS
     */

    private void setupViews() {
        // Hides the utility bar, and hides the account selector until populateAccounts decides
        // between the selector and the single-account section.
        utilityBar.setHidden(true);
        accountSelector.setVisibility(View.INVISIBLE);
        dueDateSection.setVisibility(fromEbill ? View.VISIBLE : View.GONE);
        // The Clear button appears only for a new payment and is hidden in change mode.
        clearButton.setVisibility(changeMode == false ? View.VISIBLE : View.GONE);

        // The adapter draws rows through AmountSpinnerCallbacks; its item list stays empty until
        // populateFromPayment fills it.
        amountSpinnerCallbacks = new AmountSpinnerCallbacks();
        amountSpinnerAdapter = new BetterSpinner.ViewFactoryAdapter<AmountOption>(getActivity(), amountSpinnerItemLayout, amountSpinnerCallbacks);
        amountSpinnerAdapter.setDropDownViewResource(amountDropdownItemLayout);
        amountSpinner.setAdapter(amountSpinnerAdapter);
        amountSpinner.setOnItemSelectedListener(this);

        KeyboardUtils.setSoftInputHidden(getActivity(), true);
    }

    /**
     * Restores view states
     */
    private void refreshViews() {
        // Each restore step may clear a field error, and resetErrors at the end clears all of them
        // and hides the banner.
        restoreDate();
        restoreAmount();
        restoreAccounts();
        restoreMemo();

        // show
        showDueDate();
        resetErrors();
    }

    private void restoreDate() {
        // restore selected date
        if (dueDate != null) {
            // Clones keep later changes to selectedDate from altering dueDate or minDate. The due
            // date wins over the earliest date, and with neither the pay date is shown empty.
            selectedDate = (Calendar) dueDate.clone();
        } else if (minDate != null) {
            selectedDate = (Calendar) minDate.clone();
        } else {
            selectedDate = null;
        }

        // show
        showPayDate();
    }

    /**
     * Puts back the amount as first loaded, not the last typed value; a null originalAmount
     * empties the field.
     */
    private void restoreAmount() {
        // restore selected amount
        amount = originalAmount;

        // show
        showAmount();

    }

    private void restoreAccounts() {
        populateAccounts(accounts);
    }

    private void restoreMemo() {
        // The message shown for a disabled memo is left in place; only an editable memo is
        // cleared.
        if (memoEnabled) {
            memoLayout.setText("");
        }
        memo = null;
    }

    private void showAmount() {
        if (amount != null) {
            // setTextKeepState keeps the cursor and selection; once the amount watcher is
            // attached, a change here runs parseAmountInput again.
            amountEdit.setTextKeepState(amount.toPlainString());
        } else {
            amountEdit.setText(null);
        }
    }

    private void showDueDate() {
        if (dueDate != null) {
            dueDateText.setText(FormatUtils.formatDateYear(dueDate));
        }
    }

    private void showPayDate() {
        // Any chosen date counts as valid, so showing one also clears the date error.
        if (selectedDate != null) {
            dateValid = true;
            setDateError(!dateValid);
            payDateText.setText(FormatUtils.formatDateYear(selectedDate));
        } else {
            payDateText.setText(null);
        }
    }

    private void bindListeners() {
        
        r.a(payDateText, new DatePickerClickListener(this));
        r.a(payDateText, new FocusClearListener(this));

        // Focus selects all of the amount, so the first typed character replaces the old value.
        amountEdit.setSelectAllOnFocus(true);
        
        r.a(amountEdit, new AmountFocusChangeListener(this));
        // From here on every edit of the amount runs parseAmountInput and every memo edit runs
        // trimMemo.
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        memoLayout.addTextWatcher(new MemoTextWatcher(this));

        r.a(clearButton, new BillPayActionClickListener(this));
        r.a(reviewButton, new FragmentRefreshClickListener(this));
    }

    /**
     * Same as refreshAll: restores the loaded values, clears errors and scrolls to the top.
     */
    final void resetForm() {
        refreshAll();
    }
    
    /**
     * showErrorBanner takes true to hide the banner, so the banner appears exactly when some field
     * failed; review starts only when all three checks pass.
     */
    final void onReviewClicked() {
        boolean allValid = validateAll();
        showErrorBanner(allValid);
        if (allValid) {
            startReview();
        }
    }

    /**
     * Applies current values to payment and runs review activity
     */
    private void startReview() {
        // Values are copied into payment only now, so a failed review attempt leaves the payment
        // as loaded.
        payment.setBankAccount(selectedAccount);
        payment.setAmount(amount);
        payment.setDueDate(selectedDate);
        // memo holds whatever trimMemo last saved, and is null after a reset or while the memo is
        // disabled.
        payment.setComments(memo);

        // send to review
        startActivityForResult(new Intent(getActivity(), BillPayReviewActivity.class).putExtra(INTENT_PAYMENT_KEY, payment).putExtra(INTENT_CHANGE_MODE_KEY, changeMode).putExtra(INTENT_FROM_EBILL_KEY,
                fromEbill), 3);
    }

    /**
     * Looser range used while typing and for spinner options: zero up to MAX_AMOUNT_LIMIT
     * inclusive, and null is out of range. The 1.00 minimum is checked only in validateAmount.
     */
    private boolean isAmountInRange(BigDecimal a) {
        return (a != null) && (a.compareTo(ZERO_AMOUNT) >= 0) && (a.compareTo(MAX_AMOUNT_LIMIT) <= 0);
    }

    /**
     * Called when new text input is received for the amount field. Truncates excess characters and digits, amount text field is
     * recreated and reuses the remaining characters
     */
    final void parseAmountInput() {
        // Each rewrite below uses setTextKeepState, which fires the text watcher again, so after a
        // correction the method ends and the corrected text is parsed on that next pass.
        String str = amountEdit.getText().toString();
        // if empty
        if ((str == null) || (str.length() == 0)) {
            amount = null;
        } else if (str.compareTo(".") == 0) {
            // add zero at the beginning if decimal point is first
            amountEdit.setTextKeepState("0.");
            // Places the cursor after the dot so typing continues with decimals; the rewritten 0.
            // is then parsed as zero on the next pass.
            amountEdit.setSelection(2);
        } else {
            // correct decimal places first
            str = FormatUtils.truncateDecimals(str, DECIMAL_PLACES);
            // Text is parsed only once truncateDecimals leaves it unchanged; otherwise the
            // shortened text is written back in the outer else branch and returns through the
            // watcher.
            if (str.equals(amountEdit.getText().toString())) {
                // check number of digits
                str = str.substring(0, Math.min(MAX_AMOUNT_DIGITS, str.length()));
                // Example: the twelve characters 123456789012 are cut to 12345678901 and written
                // back, and that value is parsed on the next pass.
                if (str.equals(amountEdit.getText().toString())) {
                    BigDecimal a;
                    // parse string value
                    try {
                        // Text that is not a number, such as a lone minus sign, clears amount but
                        // stays in the field.
                        a = new BigDecimal(str);
                    } catch (NumberFormatException e) {
                        amount = null;
                        return;
                    }

                    // A value below zero or above the limit is not accepted: the field reverts to
                    // the last accepted amount, or empties if there is none. For example, typing
                    // 1000000 with 250 on record puts 250 back.
                    if (isAmountInRange(a)) {
                        amount = a;

                        // change to valid state
                        amountValid = true;
                        setAmountError(false);
                    } else if (amount != null) {
                        // set back to last valid amount
                        str = amount.toPlainString();
                        amountEdit.setTextKeepState(FormatUtils.truncateDecimals(str, DECIMAL_PLACES));
                    } else {
                        // set to empty and place cursor
                        amountEdit.setTextKeepState("");
                    }
                } else {
                    amountEdit.setTextKeepState(str);
                }
            } else {
                // changes made, reapply
                amountEdit.setTextKeepState(str);
            }
        }
    }

    private void showProgressDialog() {
        showProgressDialog(getString(R.string.billpay_paybill_progress_dialog_title), getString(R.string.billpay_paybill_progress_dialog_body), true, new FragmentCancelListener(this));
    }

    /**
     * Shows DatePickerDialog with a specific date
     */
    void showDatePicker(Calendar date) {
        // The picker opens on the given date; month is zero-based, as Calendar returns it.
        Bundle args = new Bundle();
        args.putInt("year", date.get(Calendar.YEAR));
        args.putInt("month", date.get(Calendar.MONTH));
        args.putInt("day", date.get(Calendar.DAY_OF_MONTH));

        DatePickerFragment frag = new DatePickerFragment();
        frag.setArguments(args);
        // onDateSet below receives the chosen date.
        frag.setOnDateSetListener(this);
        frag.show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        // A new Calendar keeps the current time of day, since only year, month and day are set.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        // A pick before the earliest allowed date is replaced by minDate itself, so a too-early
        // choice becomes the earliest date.
        if ((minDate != null) && cal.before(minDate)) {
            cal = minDate;
        }
        selectedDate = cal;
        showPayDate();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner is used only when payment.isModified() and there are at least two options.
        // After populateFromPayment the last option is always other, so this needs one preset
        // amount. Otherwise the spinner is hidden and the free entry is shown.
        if (payment.isModified() && (amountSpinnerAdapter.getCount() >= 2)) {
            amountSpinner.setVisibility(View.VISIBLE);
            final AmountOption op = amountSpinnerAdapter.getItem(position);
            
            // show/hide other
            switch (op.amountType) {
            case AMOUNT_TYPE_OTHER_CODE:
                // set amount if not already other or null
                if ((selectedAmountType == null) || (selectedAmountType != AMOUNT_TYPE_OTHER_CODE)) {
                    amount = null;
                    showAmount();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                
                otherAmountEntry.setVisibility(View.VISIBLE);
                otherAmountEntry.requestFocus();
                
                break;
            default:
                otherAmountEntry.setVisibility(View.GONE);
                payDateText.requestFocus();
                // Preset options set amount directly without touching the text field.
                amount = op.amountValue;
                break;
            }

            // set valid state
            if (isAmountInRange(amount)) {
                amountValid = true;
                setAmountError(false);
            } else {
                amountValid = false;
            }

            selectedAmountType = op.amountType;
            otherAmountEntry.setVisibility(op.amountType == AMOUNT_TYPE_OTHER_CODE ? View.VISIBLE : View.GONE);
        } else {
            otherAmountEntry.setVisibility(View.VISIBLE);
            amountSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the memo text changes. Truncates excess characters and strips disallowed ones.
     */
    final void trimMemo() {
        // Only an enabled memo is trimmed and saved; the disabled message never reaches memo.
        if (memoEnabled) {
            String str = memoLayout.getText().toString();
            // check length
            str = (str.length() > MAX_MEMO_LENGTH) ? str.substring(0, MAX_MEMO_LENGTH) : str;
            // check characters
            String trimmed = str.replaceAll(MEMO_STRIP_PATTERN, "");
            // Text is written back only when characters were stripped. That write fires this
            // method again, which then finds nothing to strip and stops. Example: Ref (A1) becomes
            // Ref A1. The length cut runs first, so the saved memo can end shorter than the limit.
            if (!str.equals(trimmed)) {
                memoLayout.setTextKeepState(trimmed);
            }
            // save
            memo = trimmed;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /*
     * LOGIC
     */

    /**
     * Reloads view data and resets other data elements
     */
    private void refreshAll() {
        refreshViews();
        resetErrors();
        scrollToTop();
    }

    /**
     * Scrolls to top of page
     */
    private void scrollToTop() {
        // The scroll is posted rather than run at once, so it runs after the current UI work,
        // including the layout of the restored views.
        final ScrollView scrollView = (ScrollView) getContentView().findViewById(R.id.scrollView);
        scrollView.post(new ScrollToTopRunnable(this, scrollView));
    }

    /**
     * Sets the from account and shows its available funds.
     */
    public void setSelectedAccount(AccountItem acct) {
        // A null account shows the placeholder --.-- but leaves accountValid and the account error
        // as they were; only a real account clears the error.
        selectedAccount = acct;
        BigDecimal val = null;
        if (acct != null) {
            val = acct.getAvailableFunds();
        }
        String str = val == null ? EMPTY_AMOUNT_PLACEHOLDER : FormatUtils.formatMoneyOptionalDollar(val, false);
        availableFundsText.setText(str);

        // set valid
        if (selectedAccount != null) {
            accountValid = true;
            setAccountError(false);
        }
    }

    private void populateAccounts(List<Account2> accounts) {
        // A null or empty list changes only the funds text, and selectedAccount keeps its value.
        // The casts rely on the list holding AccountItem objects, as loadAccounts builds it.
        if (accounts != null && accounts.size() == 1) {
            // if one account, display
            selectedAccount = (AccountItem) accounts.get(0);
            accountSelector.setEnabled(false);
            accountSelector.setVisibility(View.GONE);
            fromAccountSection.setVisibility(View.VISIBLE);
            fromAccountName.setText(selectedAccount.getDisplayName());
            fromAccountNumber.setText(selectedAccount.getAccountNumber());

        } else if (accounts != null && accounts.size() > 1) {
            // if multi, setup selector

            // select first account if available
            AccountItem selected = (AccountItem) accounts.get(0);
            // With several accounts the first is preselected only if it is available; otherwise
            // nothing is selected, and validateAccount fails until the user picks one.
            if (!selected.isAvailable()) {
                // if not available, clear
                selected = null;
            }
            selectedAccount = selected;

            fromAccountSection.setVisibility(View.GONE);
            accountSelector.setVisibility(View.VISIBLE);
            accountSelector.setEnabled(true);
            accountSelector.setAccounts(accounts, selected);
            // Selections from the dropdown come back through AccountSelectedListener.
            accountSelector.setAccountNotifier(new AccountSelectedListener(this));

        }

        // set fund count
        setSelectedAccount(selectedAccount);
    }

    /*
     * CALLBACKS
     */

    public void showProgress() {
        showProgressDialog();
    }

    public void hideProgress() {
        clearProgressDialog();
    }

    /**
     * Closes any progress dialog before reporting, and returns whatever
     * ActivityDialogs.reportError returns.
     */
    public boolean onPaymentError(Error error) {
        hideProgress();

        return ActivityDialogs.reportError(getHostActivity(), error);
    }

    public void onPaymentLoaded(BillDetailResponse detail) {
        hideProgress();

        // A missing timestamp is replaced by the current time, so the last-updated display always
        // gets a value.
        if (detail.getUpdateTimeStamp() == null) {
            detail.setUpdateTimeStamp(Calendar.getInstance());
        }
        utilityBar.setLastUpdated(detail.getUpdateTimeStamp());

        // load accounts
        loadAccounts(detail.getBankAccounts());

        // load payment in change mode
        payment.applyPaymentUpdate(detail);

        // Accounts are loaded before the payment is updated, and populateFromPayment runs last
        // because it reads the updated payment.
        populateFromPayment();
    }

    /**
     * Same steps as onPaymentLoaded for the full payment detail type, applying it with
     * applyPaymentDetail instead of applyPaymentUpdate.
     */
    public void onPaymentUpdated(com.fenratia.mobile.retail.billpay2.BillPayment detail) {
        hideProgress();

        if (detail.getUpdateTimeStamp() == null) {
            detail.setUpdateTimeStamp(Calendar.getInstance());
        }
        utilityBar.setLastUpdated(detail.getUpdateTimeStamp());

        // load accounts
        loadAccounts(detail.getBankAccounts());

        // load payment in change mode
        payment.applyPaymentDetail(detail);

        populateFromPayment();
    }

    /**
     * A null array leaves the previous account list and selection as they were; otherwise each
     * bank account is wrapped in a new AccountItem, and the list replaces accounts.
     */
    private void loadAccounts(BankAccount[] baAccounts) {
        // convert to account items
        if (baAccounts != null) {
            accounts = new ArrayList<Account2>();
            for (BankAccount account : baAccounts) {
                AccountItem acct = new AccountItem(account);
                accounts.add(acct);
            }

            populateAccounts(accounts);
        }
    }

    /**
     * Runs after each load and rebuilds, in order, the header, the amount options, the biller
     * text, the dates and the memo from payment.
     */
    private void populateFromPayment() {
        // biller
        PaymentItem biller = payment.getBiller();

        // name
        String name = biller.getNickname();
        // The header uses the nickname when set, otherwise the biller name.
        if (TextUtils.isEmpty(name)) {
            name = biller.getName();
        }
        stepIndicator.setHeaderText(getResources().getString(changeMode ? R.string.billpay_paybill_header_change : R.string.billpay_paybill_header, name));

        // amount
        BigDecimal am = payment.getAmount();
        // An out-of-range amount becomes zero here, and restoreAmount later returns to that zero.
        // A null amount leaves the current amount alone but sets originalAmount to null.
        if (am != null) {
            am = isAmountInRange(am) ? am : BigDecimal.valueOf(0D);
            amount = am;
        }
        originalAmount = am;
        showAmount();

        // build list
        amountSpinnerAdapter.clear();
        
        // original amount if in change mode
        if (changeMode && payment.getAmount() != null) {
            // This option carries the payment's own amount, even if it was replaced by zero above.
            amountSpinnerAdapter.add(new AmountOption(AMOUNT_TYPE_NONE_CODE, payment.getAmount()));
        }
        // amount due
        if (payment.getPaymentAmount() != null) {
            amountSpinnerAdapter.add(new AmountOption(AMOUNT_TYPE_AMOUNT_DUE_CODE, payment.getPaymentAmount()));
        }
        // minimum
        if (payment.getMaximumAmount() != null) {
            amountSpinnerAdapter.add(new AmountOption(AMOUNT_TYPE_MIN_CODE, payment.getMaximumAmount()));
        }
        // balance
        if (payment.getTotalAmount() != null) {
            amountSpinnerAdapter.add(new AmountOption(AMOUNT_TYPE_BALANCE_CODE, payment.getTotalAmount()));
        }
        // other
        amountSpinnerAdapter.add(new AmountOption(AMOUNT_TYPE_OTHER_CODE, null));
        // The first option is applied at once by calling onItemSelected directly instead of
        // waiting for the spinner's callback.
        amountSpinner.setSelection(0);
        onItemSelected(amountSpinner, null, 0, 0);

        // inflate payment info
        billerNameText.setText(biller.getName());
        String nickname = biller.getNickname();
        // The nickname and account rows are hidden when empty rather than shown blank.
        billerNicknameText.setVisibility(TextUtils.isEmpty(nickname) ? View.GONE : View.VISIBLE);
        billerNicknameText.setText(nickname);
        String accountNo = biller.getAccountNumber();
        billerAccountText.setVisibility(TextUtils.isEmpty(accountNo) ? View.GONE : View.VISIBLE);
        billerAccountText.setText(accountNo);

        // process date
        if ((payment.getPayee() != null) && (payment.getPayee().getDueDate() != null)) {
            dueDate = payment.getPayee().getDueDate();
            showDueDate();
        }
        Calendar min = payment.getScheduledDate();
        if (min != null) {
            minDate = min;
        }
        // The pay date is the due date, otherwise the earliest date, but the payment's own date
        // wins when it is later than the earliest date or there is no earliest date. Example:
        // earliest the 3rd, payee due the 10th and payment date the 5th give the 5th.
        selectedDate = dueDate != null ? dueDate : minDate;
        Calendar ddate = payment.getDueDate();
        if ((ddate != null) && ((minDate == null) || ddate.after(minDate))) {
            selectedDate = ddate;
        }

        showPayDate();

        // process memo
        memoEnabled = payment.isRecurring();
        if (!memoEnabled) {
            // set temp
            memoLayout.setText(getString(R.string.billpay_paybill_memodisabled));
            memoLayout.setEnabled(false);
        } else if (!StringUtils.isEmpty(payment.getComments())) {
            // Once listeners are bound, setting the existing comments goes through
            // MemoTextWatcher, so trimMemo also saves them into memo.
            memoLayout.setText(payment.getComments());
        }
    }
    
    /*
     * VALIDATION
     */
    
    private void showErrorBanner(boolean show) {
        // true hides the banner and false shows it; when shown, the banner is scrolled into view.
        RelativeLayout errorBox = (RelativeLayout) getContentView().findViewById(R.id.billpay_error_container);
        if (!show) {
            errorBox.setVisibility(View.VISIBLE);
            errorBox.requestRectangleOnScreen(new Rect(0, 0, 0, 0), true);
        } else {
            errorBox.setVisibility(View.GONE);
        }
    }

    /**
     * Performs all validation, returns true if not errors
     */
    protected boolean validateAll() {
        // All three checks always run, with no early exit, so every bad field gets its error at
        // once.
        boolean valid = true;

        // validate account
        if (!validateAccount()) {
            accountValid = false;
            valid = false;
        }

        // validate amount
        if (!validateAmount()) {
            amountValid = false;
            valid = false;
        }

        // validate due date
        if (!validateDate()) {
            dateValid = false;
            valid = false;
        }

        return valid;
    }

    /**
     * Hides the error banner once all fields are valid
     */
    protected void updateErrorBanner() {
        // show error if needed
        boolean valid = accountValid;
        // valid stays true only if all three flags are true; this method only ever hides the
        // banner, never shows it.
        valid = valid ? amountValid : valid;
        valid = valid ? dateValid : valid;
        if (valid) {
            showErrorBanner(true);
        }
    }

    /**
     * Clears every field error without touching the valid flags; each setter also rechecks the
     * banner.
     */
    private void resetErrors() {
        // reset all
        showErrorBanner(true);
        setAccountError(false);
        setAmountError(false);
        setDateError(false);
    }

    /**
     * Shows or hides a field's error text and recolors its label, then rechecks the banner, so
     * fixing the last bad field hides the banner.
     */
    private void setFieldError(View errorView, TextView labelView, boolean error) {
        if (error) {
            errorView.setVisibility(View.VISIBLE);
            labelView.setTextColor(getResources().getColor(R.color.common_text_error));
        } else {
            errorView.setVisibility(View.GONE);
            labelView.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
        }
        updateErrorBanner();
    }

    private boolean validateAccount() {
        boolean valid = true;
        if (selectedAccount == null) {
            valid = false;
        }
        setAccountError(!valid);
        return valid;
    }

    private void setAccountError(boolean error) {
        setFieldError(getContentView().findViewById(R.id.billpay_paybill_account_text_error), (TextView) getContentView().findViewById(R.id.billpay_entry_error_account_header), error);
    }

    /**
     * Stricter than isAmountInRange: null, anything below MIN_PAYMENT_AMOUNT and anything above
     * MAX_PAYMENT_AMOUNT all fail, so 0.99 fails here even though it can be typed.
     */
    private boolean validateAmount() {
        boolean valid = true;
        if (amount == null) {
            valid = false;
        } else if ((amount.compareTo(MAX_PAYMENT_AMOUNT) > 0) || (amount.compareTo(MIN_PAYMENT_AMOUNT) < 0)) {
            valid = false;
        }
        setAmountError(!valid);
        return valid;
    }

    private void setAmountError(boolean error) {
        setFieldError(getContentView().findViewById(R.id.billpay_paybill_amount_text_error), (TextView) getContentView().findViewById(R.id.billpay_entry_error_amount_header), error);
        // tint underline with error color
        if (error) {
            // mutate gives this field its own drawable state, so the tint does not spread to other
            // views sharing the same background.
            amountEdit.getBackground().mutate().setColorFilter(getResources().getColor(R.color.common_text_error), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private boolean validateDate() {
        boolean valid = true;
        if (selectedDate == null) {
            valid = false;
        }
        setDateError(!valid);
        return valid;
    }

    private void setDateError(boolean error) {
        setFieldError(getContentView().findViewById(R.id.billpay_paybill_payDate_text_error), (TextView) getContentView().findViewById(R.id.billpay_paybill_label_date), error);

    }

    /*
     * CLASSES
     */

    private class AmountSpinnerCallbacks implements BetterSpinner.ViewFactory {
        /**
         * The four factory calls map onto two layouts, and both create and bind end in
         * fillAmountItem, so a reused row has its text set again.
         */
        @Override
        public View createDropDownView(Object item, ViewGroup parent) {
            return createDropdownView((AmountOption) item, parent);
        }

        @Override
        public void bindDropDownView(Object item, View view, ViewGroup parent) {
            bindDropdownView((AmountOption) item, view, parent);
        }

        @Override
        public View createView(Object item, ViewGroup parent) {
            return createSpinnerView((AmountOption) item, parent);
        }

        @Override
        public void bindView(Object item, View view, ViewGroup parent) {
            bindSpinnerView((AmountOption) item, view, parent);
        }

        public View createSpinnerView(AmountOption data, ViewGroup parent) {
            View view = inflateItemView(amountSpinnerItemLayout, parent);
            fillAmountItem(data, view, false);
            return view;
        }

        public View createDropdownView(AmountOption data, ViewGroup parent) {
            View view = inflateItemView(amountDropdownItemLayout, parent);
            fillAmountItem(data, view, true);
            return view;
        }

        public void bindSpinnerView(AmountOption data, View view, ViewGroup parent) {
            fillAmountItem(data, view, false);
        }

        public void bindDropdownView(AmountOption data, View view, ViewGroup parent) {
            fillAmountItem(data, view, true);
        }

        private View inflateItemView(int layoutId, ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }

        /**
         * The original-amount row hides its label and shows only the value, while the other row
         * hides the value; labels end with a colon, except other, which ends with a space.
         */
        private void fillAmountItem(AmountOption data, View view, boolean isDropdown) {
            TextView nameText = (TextView) view.findViewById(R.id.widget_billpay_amountselector_text_amountName);
            TextView valueText = (TextView) view.findViewById(R.id.widget_billpay_amountselector_text_amountValue);
            nameText.setVisibility((data.amountType == AMOUNT_TYPE_NONE_CODE) ? View.GONE : View.VISIBLE);
            valueText.setVisibility((data.amountType == AMOUNT_TYPE_OTHER_CODE) ? View.GONE : View.VISIBLE);
            String name = "";
            switch (data.amountType) {
            case AMOUNT_TYPE_NONE_CODE:
                name = getString(R.string.billpay_paybill_amountspinner_original);
                break;
            case AMOUNT_TYPE_AMOUNT_DUE_CODE:
                name = getString(R.string.billpay_paybill_amountspinner_amtdue);
                break;
            case AMOUNT_TYPE_MIN_CODE:
                name = getString(R.string.billpay_paybill_amountspinner_minamt);
                break;
            case AMOUNT_TYPE_BALANCE_CODE:
                name = getString(R.string.billpay_paybill_amountspinner_acctbal);
                break;
            case AMOUNT_TYPE_OTHER_CODE:
                name = getString(R.string.billpay_paybill_amountspinner_other);
                break;
            default:
            }
            nameText.setText(name + ((data.amountType == AMOUNT_TYPE_OTHER_CODE) ? " " : ":"));
            // Rows without a value, such as other, show empty text.
            valueText.setText(data.amountValue != null ? FormatUtils.formatDollars(data.amountValue) : "");
        }
    }

    /**
     * One spinner entry: a type code and the amount choosing it would set, null for other.
     */
    private static class AmountOption {
        private int amountType;
        private BigDecimal amountValue;

        public AmountOption(int type, BigDecimal value) {
            this.amountType = type;
            this.amountValue = value;
        }
    }

    /** A tap on the amount entry selects its text, so typing replaces the amount. */
    static class AmountEditListener implements View.OnClickListener {
        final PayBillFragment fragment;

        AmountEditListener(PayBillFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.amountEdit.selectAll();
        }
    }

    /** Each change of the amount text is parsed (and corrected) at once. */
    static class AmountTextWatcher implements android.text.TextWatcher {
        final PayBillFragment fragment;

        AmountTextWatcher(PayBillFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            // Runs after each edit, including the fragment's own rewrites of the text, which is
            // why parseAmountInput writes back only when it changes something.
            fragment.parseAmountInput();
        }
    }

    /** Each change of the memo is trimmed to its length and allowed characters. */
    static class MemoTextWatcher implements android.text.TextWatcher {
        final PayBillFragment fragment;

        MemoTextWatcher(PayBillFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            // Also runs after trimMemo's own write-back, which then finds nothing more to strip.
            fragment.trimMemo();
        }
    }
}
