/*
 * Shows the list of funds transfers fetched from the status service, with a header row that holds
 * the empty-state view and a disclosures footer. A load starts on the first resume, on the resume
 * after a details screen returns RESULT_OK, and on user refresh. Each load hides the list behind a
 * progress dialog until the reply fills the adapter and records the update time. displayDetails
 * passes that time to the details screen, and Back or cancelling the progress dialog goes to the
 * transfers hub.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.transfers.transferobject.Transfer;
import com.fenratia.mobile.activity.transfers.widget.TransferStatusListAdapter;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.transfers.IFundsTransferStatusService;
import com.fenratia.mobile.widget.Disclosures;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

import schwab.mobile.account.fundstransferstatusservice.GetFundsTransfersReply;

public class TransferStatusActivity extends BaseActivity {

	/**
	 * The dialog id, the task tag and the request code are all 0 but live in separate id spaces,
	 * so they do not clash.
	 */
	private static final int DIALOGID_PROGRESS = 0;

	private static final int TASKTAG_GETFUNDSTRANSFERS = 0;

	@Inject
	private ICustomerContext customerContext;
	
	@InjectView(R.id.transfers_status_list)
	private ListView listview;

	private View emptyView;

	private MergeAdapter mergeAdapter;
	private TransferStatusListAdapter adapter;
	/**
	 * refresh asks onResume to load and starts true, so the first resume loads; initialLoad makes
	 * only that first load non-forced.
	 */
	private boolean refresh = true;
	private boolean initialLoad = true;
	private AsyncGetFundsTransfers task;

	private static final int REQUEST_DETAILS = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_transfers_status_layout);

		setupViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a RESULT_OK from details marks a reload, which takes effect in the onResume that
		// follows the result.
		if ((requestCode == REQUEST_DETAILS)
				&& (resultCode == Activity.RESULT_OK)) {
			refresh = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Trace: on the first resume, refresh and initialLoad are both true, so getStatus(false)
		// runs and both flags drop; after details returns RESULT_OK, the next resume calls
		// getStatus(true), which replaces any running task.
		if (refresh) {
			getStatus(!initialLoad);
			initialLoad = false;
			refresh = false;
		}
	}

	@Override
	public void onUserRefresh() {
		super.onUserRefresh();
		getStatus(true);
	}

	/**
	 * The empty view lives inside the header, so it is looked up there. The merge adapter puts the
	 * disabled header row before the transfer rows, and the footer disclosures use the brokerage
	 * list with account type 3.
	 */
	private void setupViews() {
		this.adapter = new TransferStatusListAdapter(this);

		LayoutInflater inflater = getLayoutInflater();
		View viewHeader = inflater.inflate(
				R.layout.widget_transfers_status_topcontent, listview, false);

		emptyView = viewHeader.findViewById(android.R.id.empty);

		mergeAdapter = new MergeAdapter();
		mergeAdapter.addView(viewHeader, false);
		mergeAdapter.addAdapter(adapter);

		listview.setDivider(null);
		listview.setItemsCanFocus(true);
		Disclosures footer = new Disclosures(this,
				getResources().getIntArray(R.array.disclosures_ids_transfers_brokerage),
				null, 3);
		listview.addFooterView(footer);
		listview.setAdapter(mergeAdapter);
	}

	/**
	 * Goes to the hub instead of finishing: CLEAR_TOP returns to an existing hub by clearing the
	 * activities above it, and no refresh is asked for.
	 */
	@Override
	public void onBackPressed() {
		displayTransfersHub(false);
		return;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case DIALOGID_PROGRESS:
			ProgressDialog progress = createProgressDialog(
					R.string.transfers_status_dialog_getStatus_title,
					getString(R.string.transfers_status_dialog_getStatus_body));
			// Cancelling the load dialog leaves for the hub through onBackPressed.
			progress.setCancelable(true);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					onBackPressed();
				}
			});
			dialog = progress;
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	private void showFundsTransfersAsync() {
		listview.setVisibility(View.INVISIBLE);
		this.showDialog(DIALOGID_PROGRESS);
	}

	private void clearFundsTransfersAsync() {
		listview.setVisibility(View.VISIBLE);
		// removeDialog, unlike dismiss, also drops the cached dialog, so the next showDialog
		// builds it again through onCreateDialog.
		this.removeDialog(DIALOGID_PROGRESS);
	}

	/**
	 * Passes the time set by the last handled reply, so details can show when the list was
	 * fetched; the result comes back in onActivityResult.
	 */
	public void displayDetails(Transfer transfer) {
		Intent intent = new Intent(this, TransferStatusDetailsActivity.class);
		intent.putExtra("INTENTKEY_FUNDSTRANSFER",
				transfer);
		intent.putExtra("INTENTKEY_LASTUPDATED",
				getLastUpdated());
		startActivityForResult(intent, REQUEST_DETAILS);
	}

	private void displayTransfersHub(boolean forceRefresh) {
		Intent intent = new Intent(this, TransfersHubActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("INTENTKEY_FORCEREFRESH",
				forceRefresh);
		startActivity(intent);

		return;
	}

	/**
	 * A non-forced call is ignored while a task runs; otherwise any earlier task is cancelled and
	 * replaced, so at most one fetch is tracked. E.g. onUserRefresh during a load cancels that
	 * load and starts a new one.
	 */
	private void getStatus(boolean forceRefresh) {
		if ((forceRefresh == false) && (task != null)
				&& (task.isFinished() == false)) {
			return;
		}

		if (task != null) {
			cancelAsync(task);
			task = null;
		}

		IFundsTransferStatusService service = getInstance(IFundsTransferStatusService.class);
		AsyncGetFundsTransfersCall call = new AsyncGetFundsTransfersCall(
				service);

		task = executeAsync(new AsyncGetFundsTransfers(this, logger), call);

		return;
	}

	private void handleFundsTransfers(GetFundsTransfersReply reply) {
		AccountManager accountService = this.customerContext.getAccountManager();
		// The boolean that setTransfers returns decides whether the header's empty view is shown.
		boolean empty = adapter
				.setTransfers(Transfer.parseFundsTransfers(accountService, reply
						.getFundsTransfers()));
		if (empty) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

		setLastUpdated(reply.getUpdateTs());

		return;
	}

	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {

		HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(
				1);

		// The map holds null when no fetch has started; restoreAsyncServiceOperations casts it
		// back under the same tag.
		map.put(TASKTAG_GETFUNDSTRANSFERS, this.task);

		return map;
	}

	@Override
	protected void restoreAsyncServiceOperations(
			Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations
				.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey()) {
			case TASKTAG_GETFUNDSTRANSFERS:
				this.task = (AsyncGetFundsTransfers) operation.getValue();
				break;

			// any other task types that you implement above should be added
			// here
			default:
				break;
			}
		}
	}

	/**
	 * Static nested, so it reaches the activity only through the context argument. Pre-execute
	 * hides the list and shows the dialog; the reply fills the list only when it is non-null and
	 * processing is allowed, but the list and dialog are always restored.
	 */
	private static class AsyncGetFundsTransfers
			extends
			AsyncServiceOperation<AsyncServiceOperationCall<GetFundsTransfersReply>, GetFundsTransfersReply> {

		public AsyncGetFundsTransfers(TransferStatusActivity context,
				ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			super.onContextPreExecute(context);

			TransferStatusActivity activity = (TransferStatusActivity) context;
			activity.showFundsTransfersAsync();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context,
				GetFundsTransfersReply reply, boolean continueProcessing) {
			TransferStatusActivity activity = (TransferStatusActivity) context;

			if ((reply != null) && continueProcessing) {
				activity.handleFundsTransfers(reply);
			}

			activity.clearFundsTransfersAsync();
		}
	}

	private static class AsyncGetFundsTransfersCall extends
			AsyncServiceOperationRequestCall<GetFundsTransfersReply> {

		private final IFundsTransferStatusService service;

		public AsyncGetFundsTransfersCall(IFundsTransferStatusService service) {
			this.service = service;
		}

		@Override
		public GetFundsTransfersReply call() throws Exception {
			// Passes this call object to the service as the request argument.
			return this.service.performGetFundsTransfers(this);
		}

		@Override
		public Class<GetFundsTransfersReply> getResultClass() {
			return GetFundsTransfersReply.class;
		}

	}
}
