/*
 * Shows a form for adding or editing a bill-pay biller, fills it from a PaymentItem passed in the
 * arguments, validates it on save and reacts to the server's reply. On first creation the biller
 * is read and classified as new or existing, Fiserv, merchant, and with or without an address.
 * Then category and state lists are loaded from the session configuration, the fields and spinners
 * are populated, and only after that are listeners attached. Saving hides the keyboard and runs
 * the validators that apply. A new biller then constructs a ScheduledPaymentSubmitTask, while an
 * existing one first shows a confirmation dialog. Each validator stores a per-field valid flag and
 * toggles that field's error display, and highlightErrors replays the stored flags. Server replies
 * go through handleBillerResponse or handleUpdateResponse, which merge the returned messages and
 * either show a blocking error or start another screen and finish the activity.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.disclosures.NumericKeyListenerFactory;
import com.fenratia.mobile.domainmodel.configuration.app.AppConfiguration;
import com.fenratia.mobile.domainmodel.configuration.app.BillerOption;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay2.Biller;
import com.fenratia.mobile.retail.billpay2.BillerInfoResponse;
import com.fenratia.mobile.retail.billpay2.BillerResponse;
import com.fenratia.mobile.retail.billpay2.LabeledValue;
import com.fenratia.mobile.retail.billpay2.Message2;
import com.fenratia.mobile.retail.billpay2.MessageSeverity;
import com.fenratia.mobile.retail.billpay2.SortableString;
import com.fenratia.mobile.widget.EditableTextViewLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class BillPayEditBillerFragment extends BaseFragment {

    public static final int MODE_NEW = 0;
    public static final int MODE_EDIT = 1;
    public static final String CATEGORIES_EXTRA = "INTENTKEY_CATEGORIES";
    public static final String US_STATES_NAMES_EXTRA = "INTENTKEY_US_STATES_NAMES";
    public static final String US_STATES_CODES_EXTRA = "INTENTKEY_US_STATES_CODES";
    /**
     * Argument key under which onFirstCreate expects a serialized PaymentItem; without it biller
     * stays null and the form is left unfilled.
     */
    public static final String BILLER_EXTRA = "INTENTKEY_BILLER";
    public static final String ACCT_NUM_EDITED_EXTRA = "INTENTKEY_IS_ACCT_NUM_EDITED";

    /**
     * Shares the value 1 with MODE_EDIT; billerType takes it when the biller carries a non-empty
     * id, so comparing billerType with MODE_NEW separates new billers from existing ones.
     */
    private static final int TYPE_EXISTING = 1;
    private static final int TYPE_OTHER = 2;
    /**
     * Used with find(), so the string only needs two letters or digits somewhere, for example "1A"
     * passes and "#1" fails; the upper bound of 32 does not cap the length because the .* parts
     * absorb any extra text.
     */
    private static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("(.*[a-zA-Z0-9]+.*){2,32}");
    /**
     * Same shape as the pattern above but counts non-whitespace characters, so "NY" passes and " N
     * " fails.
     */
    private static final Pattern NON_BLANK_PATTERN = Pattern.compile("(.*[\\S]+.*){2,32}");
    private LinearLayout stateContainer;
    private Spinner stateSpinner;
    /**
     * Package-private fields like this one are read or written by the listener and runnable
     * classes in this package.
     */
    EditableTextViewLayout zipCodeField;
    EditableTextViewLayout merchantZipField;
    EditableTextViewLayout phoneField;
    private Button saveButton;
    /**
     * Last error text shown to the user; it is cleared at the start of each server reply and
     * redisplayed by populateFields whenever it is non-empty.
     */
    private String errorMessage;
    /**
     * Written by CategorySelectedListener when the user picks a category.
     */
    String selectedCategory;
    /**
     * Written by StateSelectedListener with the picked item's label; validateState reads it.
     */
    String selectedState;
    /**
     * Values read from the biller that are used to preselect the spinners; initialState also
     * satisfies validateState when no state has been picked.
     */
    private String initialCategory;
    private String initialState;
    /**
     * These three flags are set only by loadBiller and stay false when no biller was passed.
     */
    private boolean isMerchantBiller;
    private boolean isFiserv;
    private boolean hasAddressInfo;
    boolean hasChanges;
    private String[] categoryNames;
    private String[] stateNames;
    private String[] stateCodes;
    @Inject
    private FeatureFlags billPayService;
    @Inject
    private AppModelProvider dataService;
    PaymentItem biller;
    /**
     * Starts as MODE_NEW (0) and becomes TYPE_EXISTING (1) in loadBiller when the biller has an
     * id.
     */
    private int billerType = MODE_NEW;
    private ProgressBar progressBar;
    ScrollView scrollView;
    private TextView errorText;
    private View errorContainer;
    EditableTextViewLayout nameField;
    EditableTextViewLayout nicknameField;
    private Spinner categorySpinner;
    EditableTextViewLayout accountNumberField;
    private LinearLayout addressContainer;
    EditableTextViewLayout addressLine1Field;
    EditableTextViewLayout addressLine2Field;
    EditableTextViewLayout cityField;

    //validation status
    private boolean merchantZipValid               = true;
    /**
     * Every flag starts true and is rewritten by its validator; highlightErrors only marks fields
     * whose flag is false, so the first populate shows no field errors.
     */
    private boolean nameValid                      = true;
    private boolean nicknameValid                  = true;
    private boolean accountNumberValid             = true;
    private boolean addressLine1Valid              = true;
    private boolean cityValid                      = true;
    private boolean stateValid                     = true;
    private boolean zipValid                       = true;
    private boolean phoneValid                     = true;

    @Override
    protected void onViewInflated(View view) {
        super.onViewInflated(view);

        progressBar = (ProgressBar) view.findViewById(R.id.billpay_edit_biller_progressBar);
        saveButton = (Button) view.findViewById(R.id.billpay_edit_biller_btn_save);
        scrollView = (ScrollView) view.findViewById(R.id.billpay_edit_biller_scrollView);
        errorText = (TextView) view.findViewById(R.id.billpay_edit_biller_body_error_text);
        errorContainer = view.findViewById(R.id.billpay_edit_error_container);
        nameField = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_name);
        nicknameField = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_nickname);
        categorySpinner = (Spinner) view.findViewById(R.id.billpay_edit_biller_categorySelector);
        accountNumberField = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_acct_num);
        addressContainer = (LinearLayout) view.findViewById(R.id.billpay_edit_biller_addr_1);
        addressLine1Field = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_addr_1_edit);
        addressLine2Field = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_addr_2_edit);
        cityField = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_city_edit);
        stateContainer = (LinearLayout) view.findViewById(R.id.billpay_edit_biller_state_id);
        stateSpinner = (Spinner) view.findViewById(R.id.billpay_edit_biller_stateSelector);
        zipCodeField = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_zip_code_edit);
        merchantZipField = (EditableTextViewLayout) view.findViewById(R.id.billpay_add_fiserv_biller_merchant_zip_edit);
        phoneField = (EditableTextViewLayout) view.findViewById(R.id.billpay_edit_biller_phone_edit);
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();

        Bundle extras = getArguments();

        if (extras != null) {
            biller = (PaymentItem) extras.getSerializable(BILLER_EXTRA);
        }

        // Order matters: loadBiller derives the flags from biller, and loadLookupData then
        // populates the form using those flags before attaching listeners.
        loadBiller();
        loadLookupData();
        ((BaseActivity) getActivity()).clearDelegate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_billpay_edit_biller_activity, inflater, container);
    }

    /**
     * Returns 0 (MODE_NEW) until loadBiller sees a biller id, and 1 (TYPE_EXISTING) after that.
     */
    public int getBillerType() {
        return billerType;
    }

    private void loadBiller() {
        if (biller != null) {
            // isEmpty treats both null and "" as no id, so such a biller is still handled as new.
            if (!StringUtils.isEmpty(biller.getBillerId())) {
                billerType = TYPE_EXISTING;
            }

            isMerchantBiller = biller.isMerchantBiller();
            isFiserv = biller.isFiserv();
            // This flag later decides which of the two validation sets validateAll runs.
            hasAddressInfo = biller.getAddress() != null;
            initialCategory = biller.getCategory();
            initialState = biller.getState();
        }
    }

    private void attachListeners() {

        categorySpinner.setOnItemSelectedListener(new CategorySelectedListener(this));

        // Non-Fiserv billers use the address block, so they get the state listener and a focus
        // listener on the ordinary zip field; Fiserv billers use only the merchant zip field.
        if (!isFiserv) {
            stateSpinner.setOnItemSelectedListener(new StateSelectedListener(this));
            attachFocusListener(zipCodeField);
        } else {
            attachFocusListener(merchantZipField);
        }

        r.a(phoneField, new AmountFieldFocusListener(this));

        // Only existing billers give the account number field a ClearAmountFocusListener; new
        // billers leave it without one.
        if (biller != null && billerType == TYPE_EXISTING) {
            r.a(accountNumberField, new ClearAmountFocusListener(this));
        }

        r.a(saveButton, new ButtonClickListener(this));


        setKeyListeners();
    }

    /**
     * Pairs the given field with a LayoutAmountFocusListener built for that same field.
     */
    private void attachFocusListener(EditableTextViewLayout v) {
        r.a(v, new LayoutAmountFocusListener(this, v));
    }

    /**
     * A fresh listener from the factory goes to name, nickname, account number, both address lines
     * and city; the zip, merchant zip and phone fields are not given one here.
     */
    private void setKeyListeners() {
        nameField.setKeyListener(NumericKeyListenerFactory.create());
        nicknameField.setKeyListener(NumericKeyListenerFactory.create());
        accountNumberField.setKeyListener(NumericKeyListenerFactory.create());
        addressLine1Field.setKeyListener(NumericKeyListenerFactory.create());
        addressLine2Field.setKeyListener(NumericKeyListenerFactory.create());
        cityField.setKeyListener(NumericKeyListenerFactory.create());
    }

    /**
     * Spinners are built first so their preselection uses the loaded lists; text fields are filled
     * only when a biller exists, then any stored error text and stored invalid flags are shown
     * again.
     */
    private void populateFields() {
        setupCategorySpinner();
        setupStateSpinner();

        if (biller != null) {
            if (billerType == MODE_NEW) {
                populateNewBiller();
            } else {
                populateExistingBiller();
            }
        }

        if (!StringUtils.isEmpty(errorMessage)) {
            showError(errorMessage);
        }

        highlightErrors();
    }

    /**
     * Only a Fiserv biller with an address switches to the reduced Fiserv layout; any other new
     * biller, including a Fiserv one without an address, gets the address fields filled.
     */
    private void populateNewBiller() {

        if (hasAddressInfo) {
            if (isFiserv) {
                configureFiservLayout();
            } else {
                populateAddress();
            }
        } else {
            populateAddress();
        }

        nameField.setText(StringUtils.defaultString(biller.getName()));
        nicknameField.setText(StringUtils.defaultString(biller.getNickname()));
        // New billers show getAccountNumberInput, whereas existing ones show getAccountNumber.
        accountNumberField.setText(StringUtils.defaultString(biller.getAccountNumberInput()));
    }

    /**
     * Existing billers choose the layout from isFiserv alone, whatever hasAddressInfo says.
     */
    private void populateExistingBiller() {

        // A locked account makes the account number and phone fields read-only, while name and
        // nickname stay editable.
        if (biller.isAccountLocked()) {
            accountNumberField.setEditable(false);
            phoneField.setEditable(false);
        }

        if (isFiserv) {
            configureFiservLayout();
        } else {
            populateAddress();
        }

        accountNumberField.setText(StringUtils.defaultString(biller.getAccountNumber()));
        nameField.setText(StringUtils.defaultString(biller.getName()));
        nicknameField.setText(StringUtils.defaultString(biller.getNickname()));
    }

    /**
     * The zip is joined with its suffix and the phone is formatted before display; null values
     * become empty text through defaultString.
     */
    private void populateAddress() {
        addressLine1Field.setText(StringUtils.defaultString(biller.getAddressLine1()));
        addressLine2Field.setText(StringUtils.defaultString(biller.getAddressLine2()));
        cityField.setText(StringUtils.defaultString(biller.getCity()));
        setFormattedText(zipCodeField, biller.getZip(), biller.getZipSuffix());
        phoneField.setText(FormatUtils.formatPhoneNumber(StringUtils.defaultString(biller.getPhone())));
    }

    /**
     * Joins the parts with FormatUtils.joinNonBlank and writes only a non-empty result, so when
     * both parts are blank the field keeps its current text.
     */
    private void setFormattedText(EditableTextViewLayout v, String part1, String part2) {
        String data = FormatUtils.joinNonBlank(part1, part2);

        if (!StringUtils.isEmpty(data)) {
            v.setText(data);
        }
    }

    /**
     * Makes the name read-only, hides the address block and the phone, and shows and fills the
     * merchant zip field only for merchant billers.
     */
    private void configureFiservLayout() {
        accountNumberField.setHint(R.string.billpay_add_biller_reqd_hint);
        nameField.setEditable(false);
        addressContainer.setVisibility(View.GONE);
        phoneField.setVisibility(View.GONE);

        if (isMerchantBiller) {
            merchantZipField.setVisibility(View.VISIBLE);
            setFormattedText(merchantZipField, biller.getMerchantZip(), biller.getMerchantZipSuffix());
        }
    }

    private void setupCategorySpinner() {
        ArrayAdapter<SortableString> adapter =
                new ArrayAdapter<SortableString>(getActivity(),
                        R.layout.widget_menu_spinner_item, R.id.widget_menu_text,
                        buildCategoryItems());
        adapter.setDropDownViewResource(R.layout.widget_menu_dropdown_item_inner);
        categorySpinner.setAdapter(adapter);
        // Preselection runs after setAdapter because selectCategory walks the adapter's items.
        selectCategory(initialCategory);
    }

    /**
     * Picks the first item whose value equals the category ignoring case, so "utilities" matches
     * an item "Utilities"; a blank or unmatched category leaves the selection untouched.
     */
    private void selectCategory(String category) {
        if (StringUtils.isNotBlank(category)) {
            SpinnerAdapter adapter = categorySpinner.getAdapter();

            for (int i = 0; i < adapter.getCount(); i++) {
                SortableString item = (SortableString) adapter.getItem(i);

                if (item != null && StringUtils.equalsIgnoreCase(category, item.getValue())) {
                    categorySpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * One SortableString per configured category name, in configuration order.
     */
    private List<SortableString> buildCategoryItems() {
        List<SortableString> list = new ArrayList<SortableString>(categoryNames.length);

        for (String category : categoryNames) {
            list.add(new SortableString(category));
        }

        return list;
    }

    private void setupStateSpinner() {
        ArrayAdapter<LabeledValue> adapter = new ArrayAdapter<LabeledValue>(getActivity(), R.layout.widget_menu_spinner_item,
                R.id.widget_menu_text, buildStateItems());
        adapter.setDropDownViewResource(R.layout.widget_menu_dropdown_item_inner);
        stateSpinner.setAdapter(adapter);
        selectState(initialState);
    }

    /**
     * Compares against getLabel, the same accessor StateSelectedListener stores, so initialState
     * must be in the same form as the item labels to be found.
     */
    private void selectState(String state) {
        if (StringUtils.isNotBlank(state)) {
            SpinnerAdapter adapter = stateSpinner.getAdapter();

            for (int i = 0; i < adapter.getCount(); i++) {
                LabeledValue item = (LabeledValue) adapter.getItem(i);

                if (item != null && StringUtils.equalsIgnoreCase(state, item.getLabel())) {
                    stateSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Pairs stateCodes[i] with stateNames[i]; loadLookupData builds both arrays with the same
     * length, so the index stays in range for both.
     */
    private List<LabeledValue> buildStateItems() {
        List<LabeledValue> list = new ArrayList<LabeledValue>(stateNames.length);

        for (int i = 0; i < stateNames.length; i++) {
            list.add(new LabeledValue(stateCodes[i], stateNames[i]));
        }

        return list;
    }

    /**
     * Copies the configured states into two parallel arrays, then populates and wires the form;
     * populateFields reads categoryNames and stateNames, so both must be filled before that call.
     */
    private void loadLookupData() {
        AppConfiguration temp = dataService.getSession();
        categoryNames = temp.getBillPayConfiguration().getCategoryNames();

        BillerOption[] states = temp.getBillPayConfiguration().getStates();
        stateNames = new String[states.length];
        stateCodes = new String[states.length];

        for (int i = 0; i < states.length; i++) {
            stateNames[i] = states[i].getName();
            stateCodes[i] = states[i].getCode();
        }

        populateFields();
        attachListeners();
    }

    /**
     * Click handler for the save button; the keyboard is hidden only when some view holds focus.
     */
    public void onSaveClicked(View view) {
        //Hide keyboard
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusedView = getActivity().getCurrentFocus();

        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        // Every check inside validateAll runs, so all field flags are refreshed before this branch
        // is taken.
        if (validateAll()) {
            if (billerType == MODE_NEW) {
                saveNewBiller();
            } else {
                confirmSavePending();
            }
        } else {
            // Because this is exactly the generic body text, showError prints it once instead of
            // twice.
            errorMessage = getResources().getString(R.string.billpay_edit_biller_body_error_text);
            showError(errorMessage);
            scrollToTop();
        }
    }

    /**
     * false finishes the activity and does nothing else; true constructs a PaymentSubmitTask with
     * a fresh request id, and the task object is not kept.
     */
    void navigateBack(boolean billerSaved) {
        if (!billerSaved) {
            getActivity().finish();
        } else {
            new PaymentSubmitTask(this, ServiceRequest.newRequestId(), billerSaved);
        }
    }

    private void saveNewBiller() {
        // Construction with a fresh request id is the whole step; the task object is not kept.
        new ScheduledPaymentSubmitTask(this, ServiceRequest.newRequestId());
    }

    private void confirmSavePending() {
        ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
        // No title, yes and no buttons, and -1 as the next argument; DialogResultListener receives
        // the choice.
        confirmDialog.configure(getHostActivity(), null,
                getString(R.string.billpay_managebiller_dialog_save_pending_confirm_body),
                getString(R.string.billpay_common_yes),
                getString(R.string.billpay_common_no),
                -1, new DialogResultListener(this));
        confirmDialog.show(getFragmentManager(), "confirmDlg");
    }

    /**
     * Mirror of hideProgress: exactly one of the progress bar and the form is visible after either
     * call.
     */
    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    final void hideProgress() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The two ifs test complementary conditions, so exactly one path runs: blocking messages keep
     * the user on the form, and non-blocking messages or none at all lead to the home redirect.
     */
    void handleBillerResponse(BillerInfoResponse newBiller) {
        errorMessage = null;

        Message2[] message = newBiller.getMessages();

        if (message != null && message.length != 0) {
            ValidationResult message2 = buildErrorMessage(message);

            if (message2.isBlocking()) {
                errorMessage = message2.getMessage();
                showError(errorMessage);
            } else {
                handleHomeRedirect(newBiller.getBillerInfo());
            }
        }

        if (message == null || message.length == 0) {
            handleHomeRedirect(newBiller.getBillerInfo());
        }
    }

    void handleUpdateResponse(BillerResponse newBiller) {
        // Runs before the reply is examined, so it happens even when the reply carries a blocking
        // error.
        billPayService.resetDefaults();

        errorMessage = null;

        Message2[] message = newBiller.getMessages();

        if (message != null && message.length != 0) {
            ValidationResult message2 = buildErrorMessage(message);

            if (message2.isBlocking()) {
                errorMessage = message2.getMessage();
                showError(errorMessage);
            } else {
                handleCreateResponse(newBiller.getBiller());
            }
        }

        if (message == null || message.length == 0) {
            handleCreateResponse(newBiller.getBiller());
        }
    }

    /**
     * A null biller brings up a generic error dialog whose dismiss listener does nothing, so the
     * form stays open; otherwise the biller is wrapped in a PaymentItem, the tab activity is
     * started with 3 and this activity finishes.
     */
    private void handleCreateResponse(Biller newBiller) {
        if (newBiller == null) {
            showErrorDialog(null, getString(R.string.common_error_app_body_generic),
                    new DismissListener(this));
        } else {
            PaymentItem p = new PaymentItem(newBiller);
            BillPayBillerTabActivity.start(getActivity(), 3, p);
            getActivity().finish();
        }
    }

    /**
     * Starts the home tab with 4 and the returned biller, then finishes this activity.
     */
    private void handleHomeRedirect(Biller b) {
        BillPayHomeActivity.startTab(getActivity(), 4, b);
        getActivity().finish();
    }

    /**
     * Needs a non-empty array because it reads message[0]; both callers check the length first.
     * For a first non-error message "A" and a second ERROR message "B", the result is "A\n\nB" and
     * it is blocking, because any single ERROR makes the whole reply blocking.
     */
    private ValidationResult buildErrorMessage(Message2[] message) {
        StringBuilder sb = new StringBuilder();
        Message2 errorMessage = message[0];
        sb.append(message[0].getDesc());
        boolean isBlockingErrorBuilder = MessageSeverity.ERROR.equals(errorMessage.getType());
        int l = message.length;

        for (int i = 1; i < l; i++) {
            Message2 validationException = message[i];
            sb.append("\n\n");
            sb.append(validationException.getDesc());

            if (MessageSeverity.ERROR.equals(validationException.getType())) {
                isBlockingErrorBuilder = true;
            }
        }

        return new ValidationResult(sb.toString(), isBlockingErrorBuilder);
    }

    /**
     * Always prefixes the generic body text, so "Bad zip" is shown as the body, a newline, then
     * "Bad zip"; the zero rectangle asks the parents to scroll the error container into view
     * immediately.
     */
    private void showError(CharSequence errorMessage) {
        String messageBody = getResources().getString(R.string.billpay_edit_biller_body_error_text);
        String messageDetails = messageBody;

        if (!StringUtils.equals(errorMessage.toString(), messageBody)) {
            messageDetails = messageBody + "\n" + errorMessage;
        }

        errorContainer.setVisibility(View.VISIBLE);
        errorText.setText(messageDetails);
        errorContainer.requestRectangleOnScreen(new Rect(0, 0, 0, 0), true);
    }

    /**
     * Only turns errors on and never clears them; clearing happens in the validators' set*Error
     * helpers.
     */
    private void highlightErrors() {
        if (!nameValid) {
            nameField.setError(true);
        }

        if (!nicknameValid) {
            nicknameField.setError(true);
        }

        if (!accountNumberValid) {
            accountNumberField.setError(true);
        }

        if (!addressLine1Valid) {
            addressLine1Field.setError(true);
        }

        if (!cityValid) {
            cityField.setError(true);
        }

        if (!stateValid) {
            setStateContainerError(stateContainer, true);
        }

        if (!zipValid) {
            zipCodeField.setError(true);
        }

        if (!phoneValid) {
            phoneField.setError(true);
        }

        if (!merchantZipValid) {
            merchantZipField.setError(true);
        }
    }

    /**
     * Used when the biller has an address. Non-Fiserv billers check address, city, state, zip,
     * phone and account number, while Fiserv billers check that the account number has at least
     * two characters and, for merchant billers only, that the merchant zip has at least five. No
     * check short-circuits, so every field's flag and highlight are updated in one pass.
     */
    private boolean validateAllWithFiserv() {
        boolean result = true;

        if (!validateName()) {
            result = false;
        }

        if (!validateNickname()) {
            result = false;
        }

        if (!isFiserv) {
            if (!validateAddressLine1()) {
                result = false;
            }

            if (!validateCity()) {
                result = false;
            }

            if (!validateState()) {
                result = false;
            }

            if (!validateZip()) {
                result = false;
            }

            if (!validatePhone()) {
                result = false;
            }

            if (!validateAccountNumberShort()) {
                result = false;
            }
        } else {
            if (!validateMerchantZip()) {
                result = false;
            }

            if (isMerchantBiller && !validateAccountNumberLong()) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Used when the biller has no address; it runs the same non-Fiserv checks, but a Fiserv biller
     * here only needs an account number of at least two characters.
     */
    private boolean validateAllWithoutFiserv() {
        boolean result = true;

        if (!validateName()) {
            result = false;
        }

        if (!validateNickname()) {
            result = false;
        }

        if (!isFiserv) {
            if (!validateAccountNumberShort()) {
                result = false;
            }

            if (!validateAddressLine1()) {
                result = false;
            }

            if (!validateCity()) {
                result = false;
            }

            if (!validateState()) {
                result = false;
            }

            if (!validateZip()) {
                result = false;
            }

            if (!validatePhone()) {
                result = false;
            }
        } else {
            if (!validateMerchantZip()) {
                result = false;
            }
        }

        return result;
    }

    private boolean validateAll() {
        return hasAddressInfo ? validateAllWithFiserv() : validateAllWithoutFiserv();
    }

    /**
     * Blank text fails without running the pattern, so "1 Main St" passes while "#" and "   "
     * fail.
     */
    private boolean validateAddressLine1() {
        String addressLine = addressLine1Field.getText();
        boolean result;

        if (StringUtils.isBlank(addressLine)) {
            result = false;
        } else {
            result = ALPHANUMERIC_PATTERN.matcher(addressLine).find();
        }

        boolean addressLine1Error = !result;
        setAddressLine1Error(addressLine1Error);

        return result;
    }

    /**
     * Each set*Error helper keeps the stored flag and the field's error display in step, so
     * highlightErrors can restore the same state later.
     */
    private void setAddressLine1Error(boolean addressLine1Error) {
        addressLine1Valid = !addressLine1Error;
        addressLine1Field.setError(addressLine1Error);
    }

    private boolean validateCity() {
        String city = cityField.getText();
        boolean result;

        if (StringUtils.isBlank(city)) {
            result = false;
        } else {
            result = NON_BLANK_PATTERN.matcher(city).find();
        }

        boolean cityError = !result;
        setCityError(cityError);

        return result;
    }

    private void setCityError(boolean cityError) {
        cityValid = !cityError;
        cityField.setError(cityError);
    }

    /**
     * Passes when either the biller's initial state or a picked state is non-empty, so a biller
     * loaded with a state passes even if the spinner is never touched.
     */
    private boolean validateState() {
        boolean result;

        if (StringUtils.isEmpty(initialState) && StringUtils.isEmpty(selectedState)) {
            result = false;
        } else {
            result = true;
        }

        boolean stateError = !result;
        setStateError(stateError);

        return result;
    }

    private void setStateError(boolean stateError) {
        stateValid = !stateError;
        setStateContainerError(stateContainer, stateError);
    }

    /**
     * Spinners have no setError, so the container shows its own error text and swaps its
     * background colour instead.
     */
    private void setStateContainerError(LinearLayout linearLayout, boolean error) {
        TextView errorTextView = (TextView) linearLayout.findViewById(R.id.billpay_edit_biller_state_text_error);

        if (error) {
            errorTextView.setVisibility(View.VISIBLE);
            linearLayout.setBackgroundResource(R.color.editable_textview_background_error);
        } else {
            errorTextView.setVisibility(View.GONE);
            linearLayout.setBackgroundResource(R.color.editable_textview_background);
        }

    }

    private boolean validateZip() {
        // Keeps only digits and dots before counting, so "12345-6789" becomes "123456789", whose
        // length of 9 passes, and "1234" fails.
        String zip = zipCodeField.getText().replaceAll("[^0-9.]", "");
        boolean result;

        if (StringUtils.isBlank(zip)) {
            result = false;
        } else {
            int length = zip.length();
            result = length == 5 || length == 9;
        }

        boolean zipError = !result;
        setZipError(zipError);

        return result;
    }

    private void setZipError(boolean zipError) {
        zipValid = !zipError;
        zipCodeField.setError(zipError);
    }


    private boolean validatePhone() {
        boolean result;

        // Fails below 10 characters as reported by getLength on the formatted field.
        if (phoneField.getLength() < 10) {
            result = false;
        } else {
            result = true;
        }

        boolean phoneError = !result;
        setPhoneError(phoneError);

        return result;
    }

    private void setPhoneError(boolean phoneError) {
        phoneValid = !phoneError;
        phoneField.setError(phoneError);
    }

    private boolean validateName() {
        boolean result;

        // The name needs at least two characters; empty text fails.
        if (nameField.getLength() < 2) {
            result = false;
        } else {
            result = true;
        }

        boolean nameError = !result;
        setNameError(nameError);

        return result;
    }

    private void setNameError(boolean nameError) {
        nameValid = !nameError;
        nameField.setError(nameError);
    }

    private boolean validateNickname() {
        boolean result;

        // Only a single character fails; an empty nickname passes.
        if (nicknameField.getLength() == 1) {
            result = false;
        } else {
            result = true;
        }

        boolean nicknameError = !result;
        setNicknameError(nicknameError);

        return result;
    }

    private void setNicknameError(boolean nicknameError) {
        nicknameValid = !nicknameError;
        nicknameField.setError(nicknameError);
    }

    /**
     * Checks the account number field, needing at least two characters, and stores the result in
     * the account-number flag.
     */
    private boolean validateMerchantZip() {
        boolean result;

        if (accountNumberField.getLength() < 2) {
            result = false;
        } else {
            result = true;
        }

        boolean accountNumberError = !result;
        setAccountNumberError(accountNumberError);

        return result;
    }

    private boolean validateAccountNumberShort() {
        boolean result;

        // Only a single character fails; an empty account number passes this check.
        if (accountNumberField.getLength() == 1) {
            result = false;
        } else {
            result = true;
        }

        boolean accountNumberError = !result;
        setAccountNumberError(accountNumberError);

        return result;
    }

    private void setAccountNumberError(boolean accountNumberError) {
        accountNumberValid = !accountNumberError;
        accountNumberField.setError(accountNumberError);
    }

    /**
     * Checks the merchant zip field, needing at least five characters, and stores the result in
     * the merchant-zip flag.
     */
    private boolean validateAccountNumberLong() {
        boolean result;

        if (merchantZipField.getLength() < 5) {
            result = false;
        } else {
            result = true;
        }

        boolean zipCodeError = !result;
        setMerchantZipError(zipCodeError);

        return result;
    }

    private void setMerchantZipError(boolean zipCodeError) {
        merchantZipValid = !zipCodeError;
        merchantZipField.setError(zipCodeError);
    }

    /**
     * Posting defers the scroll until after the current UI work, such as the error container that
     * showError has just made visible.
     */
    private void scrollToTop() {
        scrollView.post(new ScrollToTopRunnable2(this));
    }

    /**
     * Immutable pair of the merged message text and whether any message was an ERROR.
     */
    private static class ValidationResult {
        private final String message;
        private final boolean blocking;

        public ValidationResult(String msg, boolean block) {
            message = msg;
            blocking = block;
        }

        public String getMessage() {
            return message;
        }

        public boolean isBlocking() {
            return blocking;
        }
    }
}
