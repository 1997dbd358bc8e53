/*
 * Finds the requested account in the account manager's display list, then launches the bank or
 * brokerage tab screen for it and waits for that screen's result. If no list is held yet, it first
 * fetches one asynchronously. When the launched screen returns OK with a next or previous request,
 * the stored list index moves with wraparound and the neighbouring account is launched in its
 * place. Any other result closes this activity. The index and a flag saying a screen was already
 * launched survive recreation through the saved state bundle, and the running summary task is kept
 * under a tag in the async operation map.
 */
package com.fenratia.mobile.activity.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.domainmodel.BankAccount;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.CoreAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;

import schwab.mobile.common.Reply;

public class AccountDetailsActivity extends BaseActivity {

    //region Constants

    private static final String TAG = AccountDetailsActivity.class.getName();

    /**
     * Despite the name, this key stores the list position held in accountIndex, not the account
     * identifier.
     */
    private static final String SAVEKEY_ACCOUNTID = "SAVEKEY_ACCOUNTID";

    private static final String SAVEKEY_DISPLAYEDACCOUNTS = "SAVEKEY_DISPLAYEDACCOUNTS";

    /**
     * Map key under which the summary task is handed out and matched again on restore.
     */
    private static final int TASKTAG_GETSUMMARY = 0;
    
    /**
     * Request code for the tab screen; onActivityResult acts on a result only when it carries this
     * code and RESULT_OK.
     */
    private static final int REQUEST_BPH_ACTION = 1;

    /**
     * Reply extra from the tab screen holding one of the two byte values below; a missing extra is
     * read as NEXT.
     */
    public static final String INTENTKEY_REPLY_CHANGEACCOUNT = "INTENTKEY_REPLY_CHANGEACCOUNT";

    public static final byte INTENTKEY_REPLY_CHANGEACCOUNT_VALUE_NEXT = 1;

    public static final byte INTENTKEY_REPLY_CHANGEACCOUNT_VALUE_PREVIOUS = 2;

    /**
     * Flags sent to the tab screen; displayAccount clears them at the first and last list
     * positions.
     */
    public static final String INTENTKEY_PREVIOUSENABLED = "INTENTKEY_PREVIOUSENABLED";

    public static final String INTENTKEY_NEXTENABLED = "INTENTKEY_NEXTENABLED";

    public static final String INTENTKEY_ACCOUNTID = "INTENTKEY_ACCOUNTID";

    public static final String INTENTKEY_ACCOUNTTYPE = "INTENTKEY_ACCOUNTTYPE";

    /**
     * Optional tab tag passed through to the tab screen; the three values below match the tags
     * that BankBphTabActivity gives its tabs.
     */
    public final static String INTENTKEY_SELECTEDTAB = "INTENTKEY_SELECTEDTAB";
    public static final String INTENTKEY_SELECTEDTAB_VALUE_BALANCES = "balances";
    public static final String INTENTKEY_SELECTEDTAB_VALUE_POSITIONS = "positions";
    public static final String INTENTKEY_SELECTEDTAB_VALUE_HISTORY = "history";

    //endregion

    //region Fields - injected

    @InjectExtra(INTENTKEY_ACCOUNTID)
    private String accountId;

    /**
     * Compared against CoreAccount.getAccountType codes, where the code here treats 2 as bank and
     * 3 as brokerage.
     */
    @InjectExtra(INTENTKEY_ACCOUNTTYPE)
    private int accountType;

    @Inject
    private ICustomerContext customerContext;

    /**
     * Null when the launching intent omits it, in which case no tab extra is forwarded.
     */
    @InjectExtra(optional = true, value = INTENTKEY_SELECTEDTAB)
    String selectedTab;

    //endregion

    //region Fields

    private AsyncAccountSummary task;

    /**
     * Taken from the account manager; null until a summary has loaded one.
     */
    private List<CoreAccount> accounts;

    /**
     * Position of the displayed account in accounts, or -1 when the requested account was not
     * found.
     */
    private int accountIndex;

    /**
     * Set before launching a tab screen so a recreated activity, whose restored flag is true, does
     * not launch a second copy from onCreate.
     */
    private boolean displayedAccounts = false;

    private AccountManager accountManager;

    //endregion

    //region Methods - Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // State is restored before displayAccounts runs so that the restored displayedAccounts
        // flag can stop a second launch.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        // Grab the account manager
        accountManager = customerContext.getAccountManager();

        // Display the determined account
        displayAccounts();
    }

    //endregion

    //region Methods - UI management

    private void displayAccounts() {
        // Get accounts
        accounts = accountManager.getDisplayAccounts();

        // A null list triggers a fetch, and handleSummaryReply continues from here once it
        // completes.
        if (accounts == null) {
            // We don't have accounts, get them
            getAccounts();
        } else {

            // Display the specified account
            handleAccounts();
        }
    }

    /**
     * Matches the injected id and type against the list, then launches that account unless a
     * screen is already showing.
     */
    private void handleAccounts() {
        CoreAccount selectedAccount = CoreAccount.findAccount(accounts, accountId, accountType);

        if (selectedAccount != null) {
            // Get the index of the selected account
            accountIndex = findSelectedAccount(accounts, selectedAccount);
        } else {
            // An account absent from the list takes the same error path as one that
            // findSelectedAccount could not place.
            accountIndex = -1;
        }

        // Make sure we found the selected account
        if (accountIndex == -1) {
            // The generic error is shown and the activity ends only when the user dismisses the
            // dialog.
            createInformationDialog(null, getString(R.string.common_error_app_body_generic),
                        new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Finish
                        finish();
                    }
                }).show();
        } else if (!displayedAccounts) {

			// Display the proper account type
            displayAccount(selectedAccount, selectedTab);
        }
    }

    //endregion

    //region Methods - Save Instance State

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the state
        saveState(outState);
    }

    /**
     * Only the index and the launch flag are saved; the account list itself is read from the
     * account manager again.
     */
    private void saveState(Bundle outState) {
        // Save the data
        outState.putInt(SAVEKEY_ACCOUNTID, accountIndex);
        outState.putBoolean(SAVEKEY_DISPLAYEDACCOUNTS, displayedAccounts);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);

        // Load the state
        restoreState(savedState);
    }

    /**
     * Defaults of -1 and false match a fresh activity when the keys are absent.
     */
    private void restoreState(Bundle savedState) {
        // Load the data
        accountIndex = savedState.getInt(SAVEKEY_ACCOUNTID, -1);
        displayedAccounts = savedState.getBoolean(SAVEKEY_DISPLAYEDACCOUNTS, false);
    }

    //endregion

    //region Methods - Utilities

    private int findSelectedAccount(List<CoreAccount> accounts, CoreAccount selectedAccount) {
        // Returns the position in the whole mixed list, because i advances past every element, not
        // only those of the matching type; for [brokerage, bank A, bank B] with bank B selected, i
        // goes 0 then 1 then returns 2. Types other than 2 and 3 return -1 without scanning.
        String accountIdentifier;
        int i = 0;

        switch (selectedAccount.getAccountType()) {
            case 2: { // Bank account
                BankAccount bankAccount = (BankAccount) selectedAccount;

                // Get the account identifier
                accountIdentifier = bankAccount.getAccountId();

                for (CoreAccount acct : accounts) {
                    if (acct.getAccountType() == 2) {
                        BankAccount currentBankAccount = (BankAccount) acct;

                        // Check if the account identifier matches
                        if (currentBankAccount.getAccountId().equals(accountIdentifier)) {
                            return i;
                        }
                    }

                    i++;
                }

                break;
            }
            case 3: { // Brokerage account
                BrokerageAccount brokerageAccount = (BrokerageAccount) selectedAccount;

                // Get the account identifier
                accountIdentifier = brokerageAccount.getAccountId();

                for (CoreAccount acct : accounts) {
                    if (acct.getAccountType() == 3) {
                        BrokerageAccount currentBrokerageAccount = (BrokerageAccount) acct;

                        // Check if the account identifier matches
                        if (currentBrokerageAccount.getAccountId().equals(accountIdentifier)) {
                            return i;
                        }
                    }

                    i++;
                }

                break;
            }
        }

        // Didn't find the account
        return -1;
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

        // A result with any other code, or one that is not OK such as the user backing out of the
        // tab screen, falls to the else branch and closes this activity too.
        if (resultCode == RESULT_OK && requestCode == REQUEST_BPH_ACTION) {
            // Get the change account value
            byte changeAccount = data.getByteExtra(INTENTKEY_REPLY_CHANGEACCOUNT, INTENTKEY_REPLY_CHANGEACCOUNT_VALUE_NEXT);
            String selectedTab = data.getStringExtra(INTENTKEY_SELECTEDTAB);
            int inAnimation;
            int outAnimation;

            // Unknown change values close the activity before the list is touched.
            switch (changeAccount) {
                case INTENTKEY_REPLY_CHANGEACCOUNT_VALUE_NEXT:
                    accountIndex = getNextIndex(accountIndex);
                    inAnimation = R.anim.slide_left_in;
                    outAnimation = R.anim.slide_left_out;
                    break;
                case INTENTKEY_REPLY_CHANGEACCOUNT_VALUE_PREVIOUS:
                    accountIndex = getPreviousIndex(accountIndex);
                    inAnimation = R.anim.slide_right_in;
                    outAnimation = R.anim.slide_right_out;
                    break;
                default:
                    finish();
                    return;
            }

            // Grab the account
            CoreAccount account = accounts.get(accountIndex);

            // Display the account
            displayAccount(account, selectedTab);

            // Override the transition
            overridePendingTransition(inAnimation, outAnimation);
        } else {
            finish();
        }
	}

	/**
	 * Wraps forward, so with 4 accounts index 3 gives modulus(4, 4) = 0.
	 */
	private int getNextIndex(int accountIndex) {
        return modulus((accountIndex + 1), accounts.size());
    }

	/**
	 * Wraps backward, so with 4 accounts index 0 gives modulus(-1, 4) = 3.
	 */
	private int getPreviousIndex(int accountIndex) {
        return modulus((accountIndex - 1), accounts.size());
    }

    /**
     * Java's % keeps the sign of the dividend, so adding row and taking % again maps negatives
     * into 0..row-1: (-1 % 4) = -1, +4 = 3, 3 % 4 = 3. row must be nonzero.
     */
    private int modulus(int col, int row) {
        return (((col % row) + row) % row);
    }

    private void displayAccount(CoreAccount account, String selectedTabIdentifier) {
        // With 3 accounts, index 0 disables previous and index 2 disables next, even though
        // getNextIndex and getPreviousIndex would wrap around.
        boolean previousEnabled = accountIndex != 0;
        boolean nextEnabled = accountIndex != accounts.size() - 1;

        this.displayAccount(account, selectedTabIdentifier, previousEnabled, nextEnabled);
    }

    /**
     * Marks the launch as done before the type check, so an unsupported type still sets
     * displayedAccounts and leaves no screen running.
     */
    private void displayAccount(CoreAccount account, String selectedTabIdentifier, boolean previousEnabled,
                boolean nextEnabled) {
        // Flag that we've displayed this account
        displayedAccounts = true;

        // Use the account type to navigate appropriately
        int type = account.getAccountType();

        Intent intent = new Intent();

        intent.putExtra(AccountDetailsActivity.INTENTKEY_PREVIOUSENABLED, previousEnabled);
		intent.putExtra(AccountDetailsActivity.INTENTKEY_NEXTENABLED, nextEnabled);
		intent.putExtra(AccountDetailsActivity.INTENTKEY_ACCOUNTID, account.getAccountId());

        if (selectedTabIdentifier != null) {
            intent.putExtra(AccountDetailsActivity.INTENTKEY_SELECTEDTAB, selectedTabIdentifier);
        }

        switch (type) {
            case 2: // Bank account
                intent.setClass(this, BankBphTabActivity.class);
                break;
            case 3: // Brokerage account
                intent.setClass(this, BrkrBphTabActivity.class);
                break;
            default:
                // Types other than 2 and 3 are only logged; no screen starts and the last-used
                // account stays unchanged.
                logger.logDebug(TAG, "Tried to display account with type of " + type + " but didn't know how to");

                return;
        }

        // Set the current account
        accountManager.setLastAccountUsed(account);

        // Show the appropriate BPH screen
        startActivityForResult(intent, REQUEST_BPH_ACTION);
    }

    /**
     * Starts a fetch only when none is in flight, so repeated calls while loading do not queue
     * duplicates. The reply arrives through AsyncAccountSummary, which calls handleSummaryReply.
     */
    private void getAccounts() {

        // Check if we have a task
        if (task == null || task.isFinished()) {

            // Create the task
            AsyncAccountSummaryCall call = new AsyncAccountSummaryCall(customerContext.getAccountManager());

            // Execute the task and track it
            task = executeAsync(new AsyncAccountSummary(this, logger),
                    new AsyncAccountSummaryCall[] { call });
        }
    }

    /**
     * Reads the list that the finished update left in the account manager. A still-null list ends
     * the activity without a dialog.
     */
    private void handleSummaryReply() {
        // Load the accounts
        accounts = accountManager.getDisplayAccounts();

        // Check if we have any accounts for the user
        if (accounts == null) {
            // Close this activity
            finish();
        } else {
            handleAccounts();
        }
    }

    //endregion

    //region Methods - Service busy

    @Override
    public boolean handleReplyError(Reply reply) {
        // Once the error dialog is dismissed, handleAccounts matches against whatever list is
        // currently held.
        Dialog dialog = createReplyErrorDialog(reply.getError(), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handleAccounts();
            }
        });

        dialog.show();

        // Don't continue
        return false;
    }

    //endregion

    //region Classes

    public static class AsyncAccountSummary extends
            AsyncServiceOperation<AsyncServiceOperationCall<Reply>, Reply> {

        /**
         * Static so that it holds no implicit reference to the activity; the activity is passed in
         * and reached through the context arguments.
         */
        public AsyncAccountSummary(AccountDetailsActivity context, ILogger logger) {
            super(context, logger);
        }

        @Override
        protected void onContextPreExecute(IBaseActivity context) {
            AccountDetailsActivity activity = (AccountDetailsActivity) context;
            activity.showAsyncIndicator();
        }

        @Override
        protected void handleContextServiceReply(IBaseActivity context, Reply reply,
                boolean continueProcessing) {
            AccountDetailsActivity activity = (AccountDetailsActivity) context;

            // The summary is acted on only when the base class reports that processing should
            // continue.
            if (continueProcessing) {
                activity.handleSummaryReply();
            }
        }
    }

    /**
     * Runs the account value update on the async operation's worker and wraps the update status's
     * error in a Reply. The updated accounts are read afterwards from the manager, not from this
     * reply.
     */
    private class AsyncAccountSummaryCall extends AsyncServiceOperationRequestCall<Reply> {

        private AccountManager accountService;

        protected AsyncAccountSummaryCall(AccountManager accountService) {
            super();
            this.accountService = accountService;
        }

        @Override
        public Reply call() throws Exception {
            AccountManager.UpdateStatus status = accountService.updateAccountValues(false, this);

            return new Reply(status.getError());
        }

        @Override
        public Class<Reply> getResultClass() {
            return Reply.class;
        }
    }

    //endregion

    //region Methods - BaseActivity

    @Override
    protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
        // The task field may be null here, so the map can carry a null value under the tag.
        Map<Integer, IAsyncServiceOperation> operations;

        operations = new HashMap<Integer, IAsyncServiceOperation>(1);
        operations.put(TASKTAG_GETSUMMARY, task);

        return operations;
    }

    @Override
    protected void restoreAsyncServiceOperations(
            Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {

        // Get all operations
        Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();

        // Loop through the operations
        for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {

            // Restore the tasks
            switch (operation.getKey()) {
                // Keys other than the summary tag are ignored.
                case TASKTAG_GETSUMMARY:
                    task = (AsyncAccountSummary) operation.getValue();
                    break;
            }
        }
    }

    /**
     * The busy indicator is this activity's own layout, set only when the summary task begins.
     */
    private void showAsyncIndicator() {
        // Set the layout
        setContentView(R.layout.activity_account_detail_layout);
    }

    //endregion
}
