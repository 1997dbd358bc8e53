/*
 * Drives the remote deposit entry screen: it picks the deposit account, holds the amount, and
 * coordinates capture of the check's front and back images before review. Setup runs
 * onFirstCreate, bindListeners, loadAccountDetails, configureForAccountType, populateAccounts,
 * selectAccount and updateAmountData in that order, with mode values 2 and 3 choosing the
 * enrollment lists, limits and disclosures. Images live in the injected CheckImageData, and
 * refreshDepositState turns them into the hasFrontImage and hasBackImage flags that, with
 * amountConfirmed, gate the review button. Capture, preview, instructions and review screens are
 * started for results that onActivityResult routes by result code first and request code second.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.accountselector.views.SelectorDropdownView;
import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.remotedeposit.model.DepositDetails;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.activity.remotedeposit.widget.RDCImageButtonsComboLayout;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcDepositAmountViewSection;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.configuration.app.AppConfiguration;
import com.fenratia.mobile.domainmodel.configuration.app.RemoteDepositConfiguration;
import com.fenratia.mobile.retail.remotedeposit.model.AccountDetails;
import com.fenratia.mobile.retail.remotedeposit.model.AccountResult;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.DepositResult;
import com.fenratia.mobile.widget.AccountSelectionCallback;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.StepIndicator;
import com.fenratia.mobile.widget.UtilityBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RdcDepositFragment extends BaseFragment implements CaptureLauncher
{
    /**
     * Request codes for startActivityForResult; onActivityResult compares requestCode against
     * these values.
     */
    public static final int CAPTURE_INSTRUCTIONS_REQUEST = 1;
    public static final int CAPTURE_FRONT_REQUEST = 2;
    public static final int CAPTURE_BACK_REQUEST = 3;
    public static final int PREVIEW_BACK_REQUEST = 4;
    public static final int PREVIEW_FRONT_REQUEST = 5;
    public static final int REVIEW_REQUEST = 6;
    
    public static final int SIDE_FRONT = 1;
    public static final int SIDE_BACK = 2;
    public static final int SIDE_NONE = 0;
    
    public static final String KEY_CAPTURED_FRONT = "capturedFront";
    public static final String KEY_CAPTURED_BACK = "capturedBack";
    public static final String KEY_SELECTED_ACCOUNT = "selectedAccount";
    public static final String KEY_PREVIOUS_ACCOUNT = "previousAccount";
    public static final String KEY_EDIT_AMOUNT = "editAmount";
    public static final String KEY_REMAINING_DEP_LIMIT ="remianingDepLmt";
    public static final String KEY_DEPOSIT_LIMIT ="deppositLmt";
    public static final String KEY_ACCOUNT_ID = "accountId";

    /**
     * FRONT_CAPTURE_MODE and BACK_CAPTURE_MODE are sent to the instructions screen, and the
     * PREVIEW modes go to the capture and preview screens, all under the "captureMode" extra.
     */
    public static final int FRONT_CAPTURE_MODE = 1;
    public static final int BACK_CAPTURE_MODE = 2;
    public static final int FRONT_PREVIEW_MODE = 3;
    public static final int BACK_PREVIEW_MODE = 4;
    
    private static final BigDecimal ZERO_AMOUNT = BigDecimal.ZERO;
    /**
     * Set when a completed deposit restarts the home screen. While it is true,
     * configureForAccountType keeps depositAmount and updateAmountData uses depositAmount as the
     * total instead of the enrollment's remaining limit. Its label matches the "anotherDeposit"
     * extra written in onActivityResult.
     */
    @FieldLabel(label = "anotherDeposit", required = true)
    private boolean anotherDepositRequested;
    /**
     * Package-private so AmountChangeListener can write it from DepositDetails.getStatus();
     * startReview sends it as "depositYear".
     */
    int depositYear;
    
    /**
     * Filled from the configuration's requires-endorsement message in loadAccountDetails and
     * passed to the amount section as its memo; it stays null when there is no session.
     */
    private String accountNickname;
    
    /**
     * Remaining limit used as the amount section's total. It comes from the enrollment status or,
     * after a completed deposit, from the DepositResult's remaining limit.
     */
    @FieldLabel(label = "depositAmount", required = true)
    private BigDecimal depositAmount;
    
    /**
     * Derived from depositState in refreshDepositState. They decide between preview and capture,
     * and whether clearing needs a confirmation dialog.
     */
    private boolean hasFrontImage = false;
    private boolean hasBackImage = false;
    
    // holds the captured check images
    @Inject
    private CheckImageData depositState;
    
    @Inject
    private AccountSelectionCallback disclosureManager;
    
    @Inject
    private AppModelProvider accountSummaryProvider;
    
    @Inject
    private ViewState accountRepository;
    
    private SelectorDropdownView accountSelector;
    
    private TextView accountBalanceLabel;
    private TextView accountBalanceValue;
    
    private RDCImageButtonsComboLayout captureButtonsLayout;
    private RdcDepositAmountViewSection amountSection;
    
    private Button clearButton;
    Button reviewButton;

    /**
     * Written by AmountChangeListener; it is one of the three conditions for enabling the review
     * button.
     */
    boolean amountConfirmed = false;
    /**
     * Stays zero when loadAccountDetails finds no session.
     */
    private BigDecimal depositLimit =  ZERO_AMOUNT;
    

    /**
     * Null until an account is chosen. configureForAccountType enables the capture sections only
     * when it is set, and onPause pushes it to the host activity.
     */
    @FieldLabel(label = "accountId", required = true)
    private Account2 selectedAccount = null;
    /**
     * Package-private. AmountChangeListener writes it, clearDeposit nulls it, and startReview
     * sends it under the "depositAmount" extra.
     */
    @FieldLabel(label = "editAmount", required = true)
    BigDecimal editAmount = null;
    
    /**
     * Selects the enrollment data: 2 uses the bank lists and limits, 3 the brokerage ones, and any
     * other value skips every mode switch.
     */
    @FieldLabel(label = "mode")
    private int mode;
    
    /**
     * Dereferenced without null checks for modes 2 and 3, so it must be present before setup runs;
     * it is also forwarded to the capture and review screens.
     */
    @FieldLabel(label = "enrollmentStatusReply")
    private DepositEnrollment enrollmentStatus;
    /**
     * Set to the old selection each time selectAccount runs; updateAmountData passes it to
     * setBackImage.
     */
    private Account2 previousAccount;

    private SharedPreferences preferences;
    /**
     * Read from preferences on every resume. When false, tapping a capture button with no image
     * opens the instructions first.
     */
    private boolean instructionsDismissed;
    
    
    private UtilityBar utilityBar;

    protected StepIndicator stepIndicator;
    
    @Override
    protected void onFirstCreate()
    {
              
        // The same private file is opened again in loadPreferences, which reads the dismissal flag
        // from it.
        preferences = getActivity().getSharedPreferences("PREFERENCES_DONT_SHOW_INSTRUCTIONS", Context.MODE_PRIVATE);
        
        
        stepIndicator.setHeaderText(getResources().getString(R.string.rdc_deposit_enterInfo_title));
        
        // Binding before loadAccountDetails attaches the amount listener before setData and
        // setAmountField are called on the amount section.
        bindListeners();
        loadAccountDetails();
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateContent(R.layout.activity_rdc_deposit_layout, inflater, container);
        
    }
    
    @Override
    protected void onViewInflated(View root)
    {
        //find and store references to all views
        stepIndicator = (StepIndicator)root.findViewById(R.id.rdc_step_indicator);
        accountSelector = (SelectorDropdownView)root.findViewById(R.id.rdc_deposit_account_selector);
        amountSection = (RdcDepositAmountViewSection)root.findViewById(R.id.rdc_deposit_amount_contri_combo);
        accountBalanceLabel = (TextView)root.findViewById(R.id.rdc_deposit_accountBalance_label);
        accountBalanceValue = (TextView)root.findViewById(R.id.rdc_deposit_accountBalance);
        captureButtonsLayout = (RDCImageButtonsComboLayout)root.findViewById(R.id.rdc_deposit_take_photo_btn_combo);
        clearButton = (Button)root.findViewById(R.id.rdc_deposit_clear_btn);
        reviewButton = (Button)root.findViewById(R.id.rdc_deposit_review_btn);
    }

    private void loadAccountDetails()
    {
        // A null session leaves depositLimit at zero and accountNickname null, but
        // configureForAccountType still runs.
        AppConfiguration appConfiguration = this.accountSummaryProvider.getSession();
        if(appConfiguration != null)
        {
            RemoteDepositConfiguration configuration = appConfiguration.getRemoteDepositConfiguration();
            
            // For standard Number types intValue() keeps only the whole-number part, so 2500.75
            // becomes a limit of 2500.
            depositLimit = new BigDecimal(configuration.getRequiresEndorsementAmount().intValue());
            accountNickname = configuration.getRequiresEndorsementMessage();
        }
        configureForAccountType();
        
    }

    private void loadPreferences()
    {
        preferences = getActivity().getSharedPreferences("PREFERENCES_DONT_SHOW_INSTRUCTIONS", Context.MODE_PRIVATE);
        // Defaults to false, so the instructions keep appearing until the flag is stored as true.
        instructionsDismissed = (preferences.getBoolean("PREFERENCES_DONT_SHOW_INSTRUCTIONS_ON", false));
    }
    
    /**
     * If images have been captured, this shows the clear confirmation dialog. If no images
     * have been captured yet, this method just finishes the activity as a normal back key press.
     */
    final void handleBack()
    {
        if (!hasFrontImage && !hasBackImage)
        {
            getActivity().finish();
        }
        else
        {
            getHostActivity().showDialog(2);
        }
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // Reloading on each resume picks up a dismissal flag that was stored while another screen
        // was showing.
        loadPreferences();
        // Images may have changed on the capture or preview screens, and onStop released the
        // button images, so the flags and the buttons are rebuilt here.
        refreshDepositState();
        
    }
    
    private void refreshDepositState()
    {
        // The flags are recomputed from the injected CheckImageData rather than carried over from
        // earlier callbacks.
        hasFrontImage = depositState.getFrontImage() != null;
        hasBackImage = depositState.getBackImage() != null;
        
        captureButtonsLayout.reload();
        // Re-evaluated because the image flags may have just changed.
        updateReviewButton();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        
        amountSection.hideKeyboard();
        
        // The cast requires the host to be RdcHomeActivity. Null values are skipped, so the host
        // keeps whatever it already had.
        if (editAmount != null) 
        {
            ((RdcHomeActivity)getActivity()).setEditAmount(editAmount);
        }
    
        if (selectedAccount != null)
        {
            ((RdcHomeActivity)getActivity()).setAccount(selectedAccount);
        }
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        // we release the images and reload them on resume
        captureButtonsLayout.releaseImages();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Dispatch is on resultCode first; the request code then tells which screen answered.
        switch (resultCode)
        {
        case Activity.RESULT_OK:
            switch(requestCode)
            {
            case CAPTURE_INSTRUCTIONS_REQUEST:
                // A missing extra counts as the front; values other than the two preview modes
                // start nothing.
                switch(data.getIntExtra("captureMode", FRONT_PREVIEW_MODE))
                {
                case FRONT_PREVIEW_MODE:
                    openCapture(FRONT_PREVIEW_MODE, CAPTURE_FRONT_REQUEST);
                    break;
                    
                    case BACK_PREVIEW_MODE:
                        openCapture(BACK_PREVIEW_MODE, CAPTURE_BACK_REQUEST);
                        break;
                }
                
                break;
            
            case REVIEW_REQUEST:
                // A finished review clears the screen through onClearClicked, which asks for
                // confirmation while images exist.
                onClearClicked();
                break;
                
            }
            break;
            
        // RESULT_RETAKE_IMAGE from a preview reopens capture for the same side. The back preview was started
        // with PREVIEW_FRONT_REQUEST and the front preview with PREVIEW_BACK_REQUEST.
        case RdcConstants.RESULT_RETAKE_IMAGE:
            
            if (requestCode == PREVIEW_BACK_REQUEST)
            {
                openCapture(FRONT_PREVIEW_MODE, CAPTURE_FRONT_REQUEST);
            }
            else if (requestCode == PREVIEW_FRONT_REQUEST)
            {
                openCapture(BACK_PREVIEW_MODE, CAPTURE_BACK_REQUEST);
            }
        
            break;
            
        case RdcConstants.RESULT_CANCEL_DEPOSIT:
            if (requestCode == REVIEW_REQUEST)
            {
                // Cancelling from review clears the account list, the amount and the images
                // without a confirmation dialog.
                clearDeposit();
            }
            break;
            
        case RdcConstants.RESULT_RESET_IMAGES:
            if (requestCode == REVIEW_REQUEST)
            {
                // Only the images are dropped; the selected account and the amount stay.
                resetDepositState();
            }
            break;
            
        // The host intent must carry extras. getExtras returns a copy, so the host intent is not
        // changed. RESULT_DEPOSIT and RESULT_DEPOSIT_STATUS differ only in the value passed to start.
        case RdcConstants.RESULT_DEPOSIT:
            // This key and the "depositAmount" key below match the FieldLabel labels of
            // anotherDepositRequested and depositAmount.
            anotherDepositRequested=true;
            // The reply must be a DepositResult stored under "depositReply"; its remaining limit
            // becomes the next deposit's total.
            depositAmount = ((DepositResult)data.getSerializableExtra("depositReply")).getRemainingDepositLimit();
            Bundle extras = getActivity().getIntent().getExtras();
            extras.putBoolean("anotherDeposit", anotherDepositRequested);
            extras.putSerializable("depositAmount", depositAmount);
            // The home activity is started again with the host's own extras plus these two values.
            RdcHomeActivity.start(getActivity(), RdcConstants.TAB_DEPOSIT, extras);
            break;
            
        case RdcConstants.RESULT_DEPOSIT_STATUS:
            anotherDepositRequested=true;
            depositAmount = ((DepositResult)data.getSerializableExtra("depositReply")).getRemainingDepositLimit();
            extras = getActivity().getIntent().getExtras();
            extras.putBoolean("anotherDeposit", anotherDepositRequested);
            extras.putSerializable("depositAmount", depositAmount);
            RdcHomeActivity.start(getActivity(), RdcConstants.TAB_DEPOSIT_STATUS, extras);
            break;
            
        
        }
    }

    
    private void resetDepositState()
    {
        // clear both captured images and reload the capture state
        depositState.clearFrontImage();
        depositState.clearBackImage();
        
        refreshDepositState();
    }
    
    private void configureForAccountType()
    {
        // The disclosures view is bound before either mode case calls onSelectionChanged on the
        // same manager.
        Disclosures disclosures = (Disclosures) getContentView().findViewById(R.id.disclosures);
        this.disclosureManager.bindSelection((disclosures));
        
        switch (mode)
        {
        case 2:
            accountBalanceLabel.setText(R.string.rdc_deposit_accountBalance_bank);
            // After a completed deposit, depositAmount already holds the reply's remaining limit,
            // so it is not overwritten here.
            if(!anotherDepositRequested)
                depositAmount = enrollmentStatus.getBankEnrollmentStatus().getRemainingDepositLimit();
            accountSelector.applyTypeBackground(2);
            this.disclosureManager.onSelectionChanged(R.array.disclosures_ids_mrdc_deposit_bank, 2);
            break;
            
        case 3:
            accountSelector.applyTypeBackground(3);
            accountBalanceLabel.setText(R.string.rdc_deposit_accountBalance_brokerage);
            if(!anotherDepositRequested)
                depositAmount = enrollmentStatus.getBrokerageEnrollmentStatus().getRemainingDepositLimit();
            this.disclosureManager.onSelectionChanged(R.array.disclosures_ids_mrdc_deposit_brokerage, 3);
            break;
        }
        
        amountSection.setViewBasedOnAccountType(0);
        
        // populateAccounts ends in selectAccount, which enables capture unconditionally. The last
        // step of this method then sets the final enabled state from selectedAccount.
        populateAccounts();
        
        if (editAmount != null)
        {
            // Restores the pending amount into the field; after clearDeposit it is null and
            // nothing is restored.
            amountSection.setAmountField(editAmount);
        }
        
        // Applied after populateAccounts, so capture stays disabled until an account is chosen.
        captureButtonsLayout.setSectionsEnabled(selectedAccount != null);
    }

    private void populateAccounts()
    {
        AccountDetails[] depositAccounts = null;
        
        AllianceRepository allianceRepository = accountRepository.getResult();
        
        switch(mode)
        {
        case 2:
            depositAccounts = enrollmentStatus.getBankDepositAccountList();
            break;
            
        case 3:
            depositAccounts = enrollmentStatus.getBrokerageDepositAccountList();
            break;
        }
        
        // Only accounts the repository knows are listed, and each one takes its type from the
        // repository's match. For example, three enrolled accounts with one unknown id give a
        // selector of two.
        List<Account2> accounts = new ArrayList<Account2>();
        for (AccountDetails account : depositAccounts)
        {
            AccountResult accountResult = new AccountResult(account);
            
            Account2 matchingAccount = allianceRepository.getAccount(accountResult.getAccountId());
            if(matchingAccount != null)
            {
                accountResult.accountTypeFromCode(matchingAccount.getType());
                accounts.add(accountResult);
            }
        }
        
        
        // The balance resets to the default text before selectAccount fills it again.
        accountBalanceValue.setText(getString(R.string.rdc_deposit_accountBalance_default));
        accountSelector.setAccounts(accounts, selectedAccount);
        // A new AccountSelectedListener is attached on every population, routing selector picks
        // back into selectAccount.
        accountSelector.setAccountNotifier(new AccountSelectedListener(this));
        // Re-applying the current selection refreshes the balance, the amount data and the capture
        // state. It also makes previousAccount equal to selectedAccount.
        selectAccount(selectedAccount);
    }
    
    private void bindListeners()
    {
        amountSection.setOnDataChangedListener(new AmountChangeListener(this));
        
        com.appdynamics.eumagent.runtime.r.a(clearButton, new ClearClickListener(this));
        
        com.appdynamics.eumagent.runtime.r.a(reviewButton, new ReviewClickListener(this));
        
        // Key events on the content view go to BackKeyListener.
        getContentView().setOnKeyListener(new BackKeyListener(this));
    }
    
    void selectAccount(Account2 account)
    {
        // The old selection is kept before it is overwritten, so updateAmountData can pass both.
        previousAccount = selectedAccount;
        selectedAccount = account;
        
        if (selectedAccount != null)
        {
            TextFormatter.setDecimalDisplay(accountBalanceValue, selectedAccount.getAmount());
              
            // Types 14 and 3 each get their own balance label; any other type keeps the label
            // already set.
            if (selectedAccount.getType() == 14)
            {
                accountBalanceLabel.setText(R.string.rdc_deposit_accountBalance_ira);
            }
            else if (selectedAccount.getType() == 3)
            {
                accountBalanceLabel.setText(R.string.rdc_deposit_accountBalance_brokerage);
            }
        }
        else
        {
            // With no account, the balance and the label fall back to their defaults.
            accountBalanceValue.setText(R.string.rdc_deposit_accountBalance_default);
            accountBalanceLabel.setText(R.string.rdc_deposit_accountBalance_brokerage);
        }
        
        updateAmountData();
        
        // Capture is enabled here for any selection, null included; during setup
        // configureForAccountType sets the state again from selectedAccount.
        updateCaptureState(true);
        
    }
    
    private void updateCaptureState(boolean enabled)
    {
        attachCaptureListeners(enabled);
        captureButtonsLayout.setSectionsEnabled(enabled);

    }
    
    private void attachCaptureListeners(boolean enabled)
    {
        
        // A false argument attaches nothing and leaves any earlier listeners on the buttons.
        if (enabled)
        {
            captureButtonsLayout.setFrontOnClickListener(new FrontCaptureClickListener(this));
            
            captureButtonsLayout.setBackOnClickListener(new BackCaptureClickListener(this));
        }
    }
    
    /**
     * Enable the review button only when the amount is confirmed and both images are captured
     */
    final void updateReviewButton()
    {
        if (amountConfirmed && hasFrontImage && hasBackImage)
        {
            reviewButton.setEnabled(true);
        }
        else
        {
            reviewButton.setEnabled(false);
        }

    }
    
    /**
     * Start the activity that reviews the deposit details
     */
    final void startReview()
    {
        Intent intent = new Intent(getActivity(), RdcReviewDepositActivity.class);
        // The amount goes under "depositAmount" but comes from editAmount, not from the
        // depositAmount field.
        intent.putExtra("mode", mode);
        intent.putExtra(KEY_SELECTED_ACCOUNT, selectedAccount);
        intent.putExtra("depositAmount", editAmount);
        intent.putExtra("depositYear", depositYear);
       
        intent.putExtra("enrollmentStatusReply", enrollmentStatus);
        
        // The review's result returns to onActivityResult with REVIEW_REQUEST.
        startActivityForResult(intent, REVIEW_REQUEST);
    }
    
    final void onClearClicked()
    {    
        if (!hasFrontImage && !hasBackImage)
        {
            clearDeposit();
        }
        else  //if either has an image, show clear dialog.
        {
            // STATE 1 pairs the confirm dialog with FragmentDialogCallback.
            showClearDialog(1, "ClearDialog");
        }
    }
    
    /**
     * Clear all deposit values from the current screen
     */
    protected void clearDeposit()
    {
        // Rebuilding the list re-applies the current selection, so the account is kept while the
        // balance and amount data refresh.
        populateAccounts();
        
        // re-apply the selected account to the amount section
        amountSection.setAccount(selectedAccount);
        
        // clear the captured data as well
        depositState.clearFrontImage();
        depositState.clearBackImage();
        
        // Nulling editAmount stops a later configureForAccountType from restoring the old amount,
        // and onPause no longer pushes it.
        editAmount = null;
        
        // refreshDepositState recomputes the flags from the cleared images, which disables review.
        refreshDepositState();
        updateReviewButton();
    }

    final void onBackCaptureClicked()
    {
        // Three-way choice: preview an existing image, show the instructions unless they were
        // dismissed, or capture directly.
        if (hasBackImage)
        {
            openBackPreview();
        }
        else if (instructionsDismissed == false)
        {
            openCaptureInstructions(BACK_CAPTURE_MODE);
        }
        else
        {
            openCapture(BACK_PREVIEW_MODE, CAPTURE_BACK_REQUEST);
        }
    }
    
    private void openBackPreview()
    {
        Intent intent = new Intent(getActivity(), RdcCapturePreviewActivity.class);
        intent.putExtra("captureMode", BACK_PREVIEW_MODE);   
        intent.putExtra("inReviewMode", true);
        // "mode" carries the account mode, while "captureMode" carries the side being previewed.
        intent.putExtra("mode", mode);
        startActivityForResult(intent, PREVIEW_FRONT_REQUEST);
    }
    
    private void openFrontPreview()
    {
        Intent intent = new Intent(getActivity(), RdcCapturePreviewActivity.class);
        intent.putExtra("captureMode", FRONT_PREVIEW_MODE);
        intent.putExtra("inReviewMode", true);
        intent.putExtra("mode", mode);
        startActivityForResult(intent, PREVIEW_BACK_REQUEST);
    }

    /**
     * Open the capture instructions for the given side
     */
    private void openCaptureInstructions(int mode)
    {
        // The parameter mode is the capture side and shadows the field, which is why this.mode is
        // used for the account mode.
        Intent intent = new Intent(getActivity(), RdcCaptureInstructionsActivity.class);
        intent.putExtra("captureMode", mode);
        intent.putExtra("mode", this.mode);
        startActivityForResult(intent, CAPTURE_INSTRUCTIONS_REQUEST);
    }

    /**
     * Holds the capture request code across the camera permission request so launchCapture can
     * rebuild the intent; it starts at zero.
     */
    private int pendingRequestCode;
    public void openCapture(int mode, int nextRequestCode)
    {
        // From Android M the camera permission is requested at runtime and no capture intent is
        // started here. launchCapture later builds it from pendingRequestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            pendingRequestCode = nextRequestCode;
            // Called on the activity, so the permission result with request code 0 goes to the
            // activity's callback rather than to this fragment's.
            getActivity().requestPermissions(new String[] { Manifest.permission.CAMERA }, 0);
        }
        else
        {
            // Below M the permission is granted at install time, so capture starts immediately
            // with the given mode.
            Intent intent = new Intent(getActivity(), RdcCaptureActivity.class);
            intent.putExtra("enrollmentStatusReply", enrollmentStatus);
            intent.putExtra("captureMode", mode);
            intent.putExtra("mode", this.mode);
            startActivityForResult(intent, nextRequestCode);
        }
    }

    /**
     * Preview the front image if captured, otherwise start its capture
     */
    final void onFrontCaptureClicked()
    {
        if (hasFrontImage)
        {
            openFrontPreview();
        }
        else if (instructionsDismissed == false)
        {
            openCaptureInstructions(FRONT_CAPTURE_MODE);
        }
        else
        {
            openCapture(FRONT_PREVIEW_MODE, CAPTURE_FRONT_REQUEST);
        }
    }

    @Override
    public void launchCapture()
    {
        Intent intent = new Intent(getActivity(), RdcCaptureActivity.class);
        intent.putExtra("enrollmentStatusReply", enrollmentStatus);
        // The side comes from pendingRequestCode alone: CAPTURE_FRONT_REQUEST (2) gives the front,
        // and any other value, including the initial 0, gives the back. For example,
        // openCapture(BACK_PREVIEW_MODE, 3) on M stores 3, so this starts BACK_PREVIEW_MODE with
        // CAPTURE_BACK_REQUEST.
        intent.putExtra("captureMode", (pendingRequestCode == CAPTURE_FRONT_REQUEST ? FRONT_PREVIEW_MODE : BACK_PREVIEW_MODE));
        intent.putExtra("mode", this.mode);

        startActivityForResult(intent, (pendingRequestCode == CAPTURE_FRONT_REQUEST ? pendingRequestCode : CAPTURE_BACK_REQUEST));
    }
    
    private void updateAmountData()
    {
        // Rebuilt from scratch on each call, so every value the amount section receives is set
        // here.
        DepositDetails amountData = new DepositDetails();
        amountData.setLimit(depositLimit);
        amountData.setMemo(accountNickname);
        // The current and previous accounts go into the front-image and back-image slots of
        // DepositDetails.
        amountData.setFrontImage(selectedAccount);
        amountData.setBackImage(previousAccount);
        switch(mode)
        {
        case 2:
            // The fee takes the enrollment's deposit limit. The total takes depositAmount after a
            // completed deposit and otherwise the enrollment's remaining limit. Other modes leave
            // both unset.
            amountData.setFee(enrollmentStatus.getBankEnrollmentStatus().getDepositLimit());
            if(anotherDepositRequested)
                amountData.setTotal(depositAmount);
            else amountData.setTotal(enrollmentStatus.getBankEnrollmentStatus().getRemainingDepositLimit());
            break;
        case 3:
            amountData.setFee(enrollmentStatus.getBrokerageEnrollmentStatus().getDepositLimit());
            if(anotherDepositRequested)
                amountData.setTotal(depositAmount);
            else amountData.setTotal(enrollmentStatus.getBrokerageEnrollmentStatus().getRemainingDepositLimit());
            break;
        }
        
        amountSection.setData(amountData);
    }
    
    /**
     * Get a reference to the utility bar that contains the on demand refresh for the current screen.
     * @return the utility bar view, which may trigger refresh
     */
    @Override
    public UtilityBar getUtilityBar()
    {
        if (utilityBar == null)
        {
            // lazily find the utility bar on first request
            utilityBar = (UtilityBar) getContentView().findViewById(R.id.common_utilityBar);
            // The fragment registers itself as the refresh listener, and its onRefresh does
            // nothing.
            utilityBar.setOnDemandRefreshListener(this);
        }
        return utilityBar;
    }
    
    @Override
    public void onRefresh()
    {
        // no on-demand refresh on this screen
    }
    
    /**
     * STATE 1 and STATE 2 show the same texts and differ only in the callback; other values show
     * no dialog. Its one caller, onClearClicked, passes 1.
     */
    private void showClearDialog(int STATE, final String TAG)
    {
        DialogFragment dialog = null;
        switch (STATE)
        {
        case 1:
            dialog = ActivityDialogs.createConfirmDialog(getHostActivity(), 
                R.string.rdc_deposit_dialog_clear_title, 
                R.string.rdc_deposit_dialog_clear_text, 
                R.string.rdc_deposit_dialog_btn_cancel_text,
                R.string.rdc_deposit_dialog_btn_doNotCancel_text,
                    new FragmentDialogCallback(this));
            break;
        case 2:
            dialog = ActivityDialogs.createConfirmDialog(getHostActivity(), 
                R.string.rdc_deposit_dialog_clear_title, 
                R.string.rdc_deposit_dialog_clear_text, 
                R.string.rdc_deposit_dialog_btn_cancel_text, 
                R.string.rdc_deposit_dialog_btn_doNotCancel_text,
                new FragmentFinishDialogCallback(this));
            break;
        default:
            break;
        }
        if(dialog != null)
        {
            // TAG names the dialog in the fragment manager.
            dialog.show(getFragmentManager(), TAG);
        }
    }
}
