/*
 * Loads and shows the client's recent check deposits for either the bank or the brokerage mode. On
 * resume or user refresh, getStatus starts an AsyncGetDepositStatus task that runs an
 * AsyncGetDepositStatusCall against the enrollment service. The task shows a progress dialog
 * before the request runs. When a reply arrives, the activity fills the list adapter, toggles the
 * top-content view and sets the last-updated time. The running task and whether the dialog was
 * showing are carried across recreation through the async-operation map and the saved-state
 * bundle.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcDepositStatusListAdapter;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.remotedeposit.IRdcEnrollmentService;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.remotedeposit.remotedepositservice.AccountType;
import schwab.mobile.remotedeposit.remotedepositservice.DepositStatus;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusReply;

public class RdcDepositStatusActivity extends RdcActivity {

    /** The constant string used to save or restore the loading state of the activity. */
    private static final String STATE_LOADING = "loading";

    /** Operation constant identifying an operation to get the deposit status. */
    private static final int TASK_GETDEPOSITSTATUS = 0;

    /**
     * Matches timestamps such as "Tue, 05 Mar 2024 14:30:00 GMT". Parsing uses Locale.US, so day
     * and month names must be in English whatever the device locale is.
     */
    private static final String UPDATE_TIMESTAMP_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    /**
     * Supplies the client id that every deposit-status request is built with.
     */
    @InjectExtra(value="com.fenratia.mobile.activity.remotedeposite.entrollmentStatusReply")
    private RdcGetEnrollmentStatusReply enrollmentStatusReply;

    /**
     * 2 selects bank account handling and 3 selects brokerage; the disclosures and the request
     * account type are both derived from this value.
     */
    @InjectExtra(value = "com.fenratia.mobile.activity.remotedeposit.mode")
    private int mode;

    /** An indicator whether to refresh the contents on resume. */
    private boolean refresh = true;

    /**
     * An indicator whether the activity is loading for the first time or
     * resuming. This allows us to pull "live" data at the proper times.
     */
    private boolean initialLoad = true;

    /** The service used for getting the deposit status. */
    @Inject
    private IRdcEnrollmentService enrollmentService;

    /** The asynchronous operation adapter used to get deposit status. */
    private AsyncGetDepositStatus task;

    /** The loading progress dialog. */
    private ProgressDialog dlgLoading;

    /** The list adapter used to manage deposit status item data. */
    private RdcDepositStatusListAdapter adapter;

    /** The list view presenting all the deposit status items. */
    @InjectView(R.id.rdc_deposit_status_list)
    private ListView listView;

    /** The merge adapter used to show or hide the empty list view or regular list. */
    private MergeAdapter mergeAdapter;

    /** The index of the empty view item in the merge adapter. */
    private int emptyViewIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rdc_deposit_status_layout);

        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume, refresh and initialLoad are both true, so getStatus(false) runs and
        // reuses a restored, still-running task if one exists; both flags are then cleared so
        // later resumes do not refetch.
        if (refresh) {
            getStatus(!initialLoad);

            initialLoad = false;
            refresh = false;
        }
    }

    @Override
    public void onUserRefresh() {
        super.onUserRefresh();
        // Forces a new request even while one is pending; the pending task is cancelled inside
        // getStatus.
        getStatus(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
        @SuppressWarnings("rawtypes")
        Map m = new HashMap<Integer, IAsyncServiceOperation>();

        // Hands the current task out under its operation key so it can be given back to the
        // recreated activity through restoreAsyncServiceOperations.
        m.put(TASK_GETDEPOSITSTATUS, task);

        return m;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void restoreAsyncServiceOperations(
            Map<Integer, IAsyncServiceOperation> m) {
        Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = m
                .entrySet();

        for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {

            Integer key = operation.getKey();

            // Only the deposit-status key is recognised; entries under any other key are ignored.
            switch (key) {
                case TASK_GETDEPOSITSTATUS:
                    task = (AsyncGetDepositStatus) operation.getValue();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records whether the loading dialog is on screen before it is dismissed, so
        // onRestoreInstanceState can show it again.
        outState.putBoolean(STATE_LOADING,
                dlgLoading != null && dlgLoading.isShowing());
        clearAsync();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        boolean loading = savedInstanceState
                .getBoolean(STATE_LOADING, false);

        // Re-shows the dialog and hides the list while the restored task is still expected to
        // deliver its reply.
        if (loading) {
            showAsync();
        }
    }

    /**
     * Setup the user interface.
     */
    private void setupUI() {
        adapter = new RdcDepositStatusListAdapter(this);
        LayoutInflater inflater = getLayoutInflater();

        View viewHeader = inflater.inflate(R.layout.widget_rdc_deposit_status_topcontent, listView, false);

        mergeAdapter = new MergeAdapter();
        // The top-content view is kept at this index and is shown only when the deposit list is
        // empty, so it serves as the empty-list view.
        emptyViewIndex = mergeAdapter.addView(viewHeader, false, true);
        mergeAdapter.addAdapter(adapter);

        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        // The footer has to be added before setAdapter is called.
        listView.addFooterView(getDisclosures());
        listView.setAdapter(mergeAdapter);
    }

    private Disclosures getDisclosures() {
        int disclosureIds, accountType;
        // Mode 2 gives bank disclosures with account type 2. Every other mode, not only 3, falls
        // to the brokerage disclosures with account type 3.
        switch (mode) {
            case 2:
                accountType = 2;
                disclosureIds = R.array.disclosures_ids_mrdc_status_bank;
                break;
            default:
                accountType = 3;
                disclosureIds = R.array.disclosures_ids_mrdc_status_brokerage;
        }
        return new Disclosures(this,
                getResources().getIntArray(disclosureIds),
                null,
                accountType);
    }

    /**
     * Gets the status of recent deposits
     *
     * @param forceRefresh When true the request is made regardless of a pending request;
     * otherwise only when no request is pending.
     */
    private void getStatus(boolean forceRefresh) {

        // Starts a request when forced, when there is no task yet, or when the last one finished.
        // A non-forced call while a task is still running does nothing.
        if (forceRefresh || task == null
                || task.isFinished()) {

            if (task != null) {
                cancelAsync(task);
                task = null;
            }

            // The client id and account type are captured now, so later changes to mode do not
            // affect a request already in flight.
            AsyncGetDepositStatusCall call = new AsyncGetDepositStatusCall(
                    enrollmentService,
                    enrollmentStatusReply.getClientId(),
                    getAccountType(mode));

            task = executeAsync(new AsyncGetDepositStatus(this, logger), call);
        }

    }

    /**
     * Sets the deposit status reply internally.
     *
     * @param reply The deposit status reply.
     */
    private void setDepositStatusReply(
            RdcGetDepositStatusReply reply) {

        // Undoes the INVISIBLE state that showAsync set while loading.
        listView.setVisibility(View.VISIBLE);

        // The adapter returns true when no statuses were added. That includes the case where it
        // receives a null list.
        boolean empty = adapter.setDepositStatuses(toList(reply.getDepositStatusCollection()));

        if(empty) {
            // Includes the top-content view when there are no deposits and excludes it otherwise.
            mergeAdapter.setAdapterExcluded(emptyViewIndex, false);
        } else {
            mergeAdapter.setAdapterExcluded(emptyViewIndex, true);
        }
        parseUpdateTimeStamp(reply);

    }

    private void parseUpdateTimeStamp(RdcGetDepositStatusReply reply) {
        SimpleDateFormat formatter = new SimpleDateFormat(UPDATE_TIMESTAMP_FORMAT, Locale.US);

        try {
            // The zone text in the string fixes the instant. The Eastern calendar then expresses
            // that instant in New York time, so 14:30:00 GMT reads as 09:30 in standard time. If
            // parsing fails, the stack trace is printed and the last-updated value is left as it
            // was.
            final Date date = formatter.parse(reply.getUpdateTimeStamp());
            TimeZone easternTimeZone = TimeZone.getTimeZone("America/New_York");
            Calendar updateDate = Calendar.getInstance(easternTimeZone);
            updateDate.setTime(date);
            setLastUpdated(updateDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the reply's array in order into a new list. The array must not be null, or the loop
     * throws.
     */
    private List<DepositStatus> toList(DepositStatus statuses[]) {
        List<DepositStatus> list = new ArrayList<DepositStatus>();
        for(DepositStatus s : statuses) {
            list.add(s);
        }
        return list;
    }

    private AccountType getAccountType(int activityMode) {
        AccountType type = null;
        // Only modes 2 and 3 map to an account type; any other mode yields null.
        switch(activityMode) {
            case 2:
                type = AccountType.Bank;
                break;
            case 3:
                type = AccountType.Brokerage;
                break;
        }
        return type;
    }

    /**
     * Displays the loading progress dialog.
     */
    private void showAsync() {
        // Hides the list while loading; setDepositStatusReply makes it visible again.
        listView.setVisibility(View.INVISIBLE);

        // Dismisses any dialog already shown before a new one is created.
        clearAsync();
        dlgLoading = createProgressDialog(R.string.rdc_deposit_status_dialog_loading_title, getString(R.string.rdc_deposit_status_dialog_loading_text));
        dlgLoading.setCancelable(true);
        dlgLoading.show();
    }

    /**
     * Hides the loading progress dialog.
     */
    private void clearAsync() {
        if (dlgLoading != null) {
            dlgLoading.dismiss();
        }
    }

    /**
     * Runs on the shared async-operation framework and reaches the activity only through the
     * context it is given. Because of this it can work with whichever activity instance is current
     * after recreation.
     */
    private static class AsyncGetDepositStatus
            extends
            AsyncServiceOperation<AsyncServiceOperationCall<RdcGetDepositStatusReply>, RdcGetDepositStatusReply> {

        public AsyncGetDepositStatus(IBaseActivity context, ILogger logger) {
            super(context, logger);
        }

        @Override
        protected void onContextPreExecute(IBaseActivity context) {
            super.onContextPreExecute(context);

            RdcDepositStatusActivity activity = (RdcDepositStatusActivity) context;

            activity.showAsync();
        }

        @Override
        protected void handleContextServiceReply(IBaseActivity context, RdcGetDepositStatusReply reply,
                boolean continueProcessing) {

            RdcDepositStatusActivity activity = (RdcDepositStatusActivity) context;

            // The reply is applied only when it is non-null and processing should continue, but
            // the dialog is dismissed in every case.
            if (reply != null && continueProcessing) {
                activity.setDepositStatusReply(reply);
            }

            activity.clearAsync();
        }
    }

    /** Asynchronous operation call class used to get deposit status. */
    private static class AsyncGetDepositStatusCall
            extends AsyncServiceOperationRequestCall<RdcGetDepositStatusReply> {

        private final IRdcEnrollmentService service;
        private final String clientId;
        private final AccountType accountType;

        public AsyncGetDepositStatusCall(IRdcEnrollmentService service, String clientId, AccountType accountType) {
            this.service = service;
            this.clientId = clientId;
            this.accountType = accountType;
        }

        @Override
        public Class<? extends RdcGetDepositStatusReply> getResultClass() {
            return RdcGetDepositStatusReply.class;
        }

        @Override
        public RdcGetDepositStatusReply call() throws Exception {
            // Passes itself as the third argument to the service along with the captured client id
            // and account type.
            return service.performGetDepositStatus(clientId, accountType, this);
        }

    }
}
