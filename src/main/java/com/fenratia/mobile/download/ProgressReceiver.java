package com.fenratia.mobile.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.fenratia.mobile.dialog.DownloadProgressDialogFragment;

/**
 * Shows a progress dialog while waiting, and hands the first result broadcast to the listener.
 */
public class ProgressReceiver extends BroadcastReceiver {

    public static final String completeAction = "BROADCAST_DOWNLOAD_COMPLETE";
    public static final String cancelledAction = "BROADCAST_DOWNLOAD_CANCELLED";
    public static final String failedAction = "BROADCAST_DOWNLOAD_FAILED";
    private DownloadListener listener;
    private DownloadProgressDialogFragment progressFragment;
    private String title;
    private String message;
    private final String progressTag = "PROGRESS_FRAG";

    public ProgressReceiver(DownloadListener listener, String title, String message) {
        this.listener = listener;
        this.title = title;
        this.message = message;
        // Create the progress dialog up front so it is ready when registering
        createFragment(title, message);
    }

    private void createFragment(String title, String message) {
        if (progressFragment == null) {
            // The dialog is keyed to FileDownloadLoader.progressAction, the action that
            // publishProgress broadcasts.
            progressFragment = DownloadProgressDialogFragment.newInstance(FileDownloadLoader.progressAction, title, message, title);
        }
    }

    /**
     * Unregistering first means only the first result after register reaches the listener. It also
     * dismisses the dialog's tracking, so a later register builds a new one.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stop listening once any result has arrived
        unregister(context);

        // Now check what happened to the file
        if (completeAction.equals(intent.getAction())) {
            // File was completely downloaded
            listener.onDownloadComplete();
        } else if (cancelledAction.equals(intent.getAction())) {
            // Download was cancelled
            listener.onDownloadCancelled();
        } else if (failedAction.equals(intent.getAction())) {
            // Download failed
            listener.onDownloadFailed();
        }
    }

    public void register(Context context) {
        // Register for any of the broadcasts we need
        IntentFilter completeFilter = new IntentFilter(completeAction);
        // The same receiver is registered once per action. The single unregisterReceiver call in
        // unregister removes all three registrations.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, completeFilter);

        IntentFilter cancelledFilter = new IntentFilter(cancelledAction);
        LocalBroadcastManager.getInstance(context).registerReceiver(this, cancelledFilter);

        IntentFilter failedFilter = new IntentFilter(failedAction);
        LocalBroadcastManager.getInstance(context).registerReceiver(this, failedFilter);

        // Show the progress dialog if it isn't already visible
        if (progressFragment == null) {
            // unregister nulls the fragment after a result, so this rebuilds it for a repeated
            // register.
            createFragment(title, message);
        }
        if (!progressFragment.isVisible()) {
            // The cast requires register to be given a FragmentActivity; any other Context throws
            // ClassCastException.
            progressFragment.show(((FragmentActivity) context).getSupportFragmentManager(), progressTag);
        }
    }

    private void unregister(Context context) {
        // Don't need to monitor anymore
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);

        // Also get rid of the fragment and null it
        if (progressFragment != null) {
            progressFragment.dismissAllowingStateLoss();
            progressFragment = null;
        }
    }
}
