/*
 * Shows a horizontal progress dialog while a FileDownloadLoader downloads a URL to a destination
 * file, and reports the outcome as local broadcasts. onCreate injects the logger, builds the
 * progress receiver and starts the loader. onStart and onStop register and unregister that
 * receiver, whose updates go through setProgress into both the dialog and the arguments bundle.
 * The loader's result is posted to the activity's content view, where DownloadResultRunnable
 * broadcasts completion or failure and dismisses the dialog. A user cancel instead destroys the
 * loader and broadcasts cancellation.
 */
package com.fenratia.mobile.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.LocalBroadcastManager;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.download.FileDownloadLoader;
import com.fenratia.mobile.event.bus.Logger;

public class DownloadProgressDialogFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Uri> {

    private static final String LOG_TAG = "DownloadProgressdialogFragment";

    private static final String ACTION_KEY = "download_action";
    private static final String ID_KEY = "download_id";
    private static final String URL_KEY = "download_url";
    private static final String FILE_KEY = "destination_file";
    private static final String PROGRESS_KEY = "progress";
    private static final int LOADER_ID = 1000;
    private static final String PDF_URL_KEY = "pdf_url";
    private static final String FILE_NAME_KEY = "file_name";
    private static final String LOADING_KEY = "isLoadingData";

    /**
     * Loading flag that is kept across saved instance states.
     */
    private boolean loadingData;

    private ProgressReceiver receiver;

    @Inject
    protected Logger logger;

    /**
     * Progress starts at 0, which setProgress shows as an indeterminate bar until the first update
     * arrives.
     */
    public static DownloadProgressDialogFragment newInstance(String action, String downloadId, String url, String destinationFile) {
        Bundle args = new Bundle();

        args.putString(ACTION_KEY, action);
        args.putString(ID_KEY, downloadId);
        args.putString(URL_KEY, url);
        args.putString(FILE_KEY, destinationFile);
        args.putInt(PROGRESS_KEY, 0);

        DownloadProgressDialogFragment dlg = new DownloadProgressDialogFragment();
        dlg.setArguments(args);
        return dlg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The application object must implement InjectorProvider, or the cast below fails with a
        // ClassCastException.
        super.onCreate(savedInstanceState);

        //Get the injector that has already been set up in the application
        final Injector injector = ((InjectorProvider)getActivity().getApplication()).getInjector();

        //Now do the injection
        injector.injectMembers(this);

        // Injection has to be complete by this point, because the logger is used just below and is
        // also handed to the loader in onCreateLoader.
        receiver = new ProgressReceiver(this, getArguments().getString(ACTION_KEY), getArguments().getString(ID_KEY));

        if (savedInstanceState != null) {
            logger.debug(LOG_TAG, "Reloading DownloadProgressDialogFragment state after orientation change.");
            // Restores the flag written by onSaveInstanceState; on a fresh start it keeps its
            // default of false.
            loadingData = savedInstanceState.getBoolean(LOADING_KEY, false);
        }

        // initLoader reuses a loader that this fragment's LoaderManager already holds under
        // LOADER_ID, and only otherwise calls onCreateLoader.
        startLoader();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Downloading file");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);

        ViewUtils.setTransparentBackground(progressDialog);

        return progressDialog;
    }

    @Override
    public void onStart() {

        super.onStart();

        // Reapplies the last stored progress, so a rebuilt dialog resumes at the same percentage
        // instead of at 0.
        setProgress(getArguments().getInt(PROGRESS_KEY));

        IntentFilter filter = new IntentFilter("com.fenratia.mobile.misc.FileDownloadLoader.PROGRESS");
        // The filter admits one fixed action. ProgressReceiver also requires the intent action to
        // equal the action argument, so a broadcast gets through only when both match.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
      Dialog dialog = getDialog();
      if ((dialog != null) && getRetainInstance())
          dialog.setDismissMessage(null);
      super.onDestroyView();
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with the registration in onStart. Updates sent while the
        // fragment is stopped are missed, and the next onStart shows the last value stored before
        // that.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(LOADING_KEY, loadingData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Destroying the loader stops its result from reaching onLoadFinished, so a cancelled
        // download does not also report completion or failure.
        getLoaderManager().destroyLoader(LOADER_ID);
        notifyCancelled();

        super.onCancel(dialog);
    }

    private void setProgress(int progress) {
        // Storing into the arguments first keeps the value even when no dialog exists yet, so
        // onStart can apply it later.
        getArguments().putInt(PROGRESS_KEY, progress);

        if (getDialog() != null) {
            ProgressDialog d = (ProgressDialog) getDialog();
            // 0 means no progress is known yet and shows an indeterminate bar. Any other value is
            // read as a percentage; for example, 45 fills 45 of a max of 100.
            if (progress == 0) {
                d.setIndeterminate(true);
            } else {
                d.setIndeterminate(false);
                d.setMax(100);
                d.setProgress(progress);
            }
        }
    }

    private void startLoader() {

        Bundle b = new Bundle();
        // The loader gets its own bundle with separate keys, which onCreateLoader reads back.
        b.putString(PDF_URL_KEY, getArguments().getString(URL_KEY));
        b.putString(FILE_NAME_KEY, getArguments().getString(FILE_KEY));

        getLoaderManager().initLoader(LOADER_ID, b, this);
    }

    @Override
    public Loader<Uri> onCreateLoader(int id, Bundle bundle) {

        if (LOADER_ID == id) {
            return new FileDownloadLoader(
                    getActivity(),
                    logger,
                    bundle.getString(PDF_URL_KEY),
                    bundle.getString(FILE_NAME_KEY));
        }

        // Any id other than LOADER_ID gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Uri> loader, Uri uri) {
        deliverResult(loader, uri);
    }

    public void deliverResult(Loader<Uri> loader, Uri uri) {

      // Posting to the content view defers the notify and dismiss to a later pass of the UI
      // thread, outside onLoadFinished, where committing a fragment transaction such as dismiss()
      // is not allowed.
      getActivity().findViewById(android.R.id.content).post(new DownloadResultRunnable(this, uri));
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Broadcasts failure and closes the dialog. dismiss() does not trigger onCancel, so no
     * cancelled broadcast follows.
     */
    final void notifyFailed() {
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("BROADCAST_DOWNLOAD_FAILED"));
        dismiss();
    }

    private void notifyCancelled() {
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("BROADCAST_DOWNLOAD_CANCELLED"));
    }

    /**
     * Follows the same path as notifyFailed, but sends the completion broadcast.
     */
    final void notifyComplete() {
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("BROADCAST_DOWNLOAD_COMPLETE"));
        dismiss();
    }

    /**
     * Forwards progress broadcasts for this download only. fileName holds the download id passed
     * in from onCreate and is compared with the broadcast's FILE_NAME_KEY extra.
     */
    private static class ProgressReceiver extends BroadcastReceiver {

        private DownloadProgressDialogFragment fragment;
        private String action;
        private String fileName;

        public ProgressReceiver(DownloadProgressDialogFragment fragment, String action, String fileName) {
            this.fragment = fragment;
            this.action = action;
            this.fileName = fileName;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (action.equals(intent.getAction()) && fileName.equals(intent.getStringExtra(FILE_NAME_KEY))) {
                // A broadcast with no progress extra reads as 0 and switches the bar back to
                // indeterminate.
                fragment.setProgress(intent.getIntExtra(PROGRESS_KEY, 0));
            }
        }
    }

}
