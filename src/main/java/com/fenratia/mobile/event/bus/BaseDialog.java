/*
 * Abstract base for screen tasks that show a progress dialog and report back through listener
 * callbacks. A caller binds the task to an ActivityView with a start method: startForModel then
 * calls loadModel, startSimple calls execute, and the other two only store state. showProgress and
 * openDatabase both dereference activity, so a start method or handleErrorWith must run first. The
 * listener hears of cancellation two ways: through the progress dialog's cancel button, via
 * CancelClickListener, and through onDismiss when cancelOnDismiss is set.
 */
package com.fenratia.mobile.event.bus;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.disclosures.NotificationDbAdapter;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;

//This class provides generic interface to display error messages and progress.
public abstract class BaseDialog implements DialogInterface.OnDismissListener {

    public abstract void run();

    public abstract void execute();

    public interface ResultListener {
        void onAccount(SecurityIntervention account);
        void onMessage(String title, Boolean fromServer, String message);
        void onItems(String[] items);
        void onShow();
        void onComplete();
        void onCancelled();
        void onRetry();
    }

    public interface StatusListener {
        void clearSavedUser();
        void onStatus(String statusTitle, String statusMessage, String dateTime);
        void onFinish();
        void onReset();
    }

    /**
     * Filled by Guice only when the instance is created or member-injected by an injector;
     * openDatabase uses it on its error path.
     */
    @Inject
    Logger logger;

    protected ActivityView activity;
    protected ResultListener listener;
    protected StatusListener statusListener;
    protected boolean silent;
    protected Bundle savedState;

    protected String tag;
    /**
     * Work the task can stop; cancelTask skips it when null, and the progress dialog's cancel
     * button calls cancel on it.
     */
    public ServiceRequest loader;
    /**
     * When true, onDismiss turns any dismissal reported to this object into onCancelled on the
     * listener.
     */
    public boolean cancelOnDismiss = false;
    protected AlertDialogFragment errorDialog;
    /**
     * The progress dialog currently shown, or null; showProgress replaces it and dismissDialog
     * clears it.
     */
    AlertDialog dialog;

    public void startWithDialog(ActivityView target, String title,
                                String tag, boolean silent, String contentText,
                                ResultListener listener, StatusListener statusListener,
                                Bundle savedInstanceState) {

        activity = target;
        this.silent = false;
        this.listener = listener;
        this.statusListener = statusListener;
        this.savedState = savedInstanceState;
        this.tag = null;
    }

    public void startWithListener(ActivityView target, String contentText, String tag,
                                  ResultListener listener) {
        activity = target;
        silent = true;
        this.listener = listener;
        this.statusListener = null;
        this.savedState = null;
        this.tag = tag;
    }


    public abstract void loadModel(ServiceResponse response);

    /**
     * Builds the notification adapter on the activity's helper and calls clear on it; an
     * SQLException is logged and shown to the user as a message dialog with the exception text,
     * and the adapter is returned either way.
     */
    protected NotificationDbAdapter openDatabase() {

        NotificationDbAdapter db = new NotificationDbAdapter(activity.getActionBarHelper());
        try {
            db.clear();
        }
        catch (SQLException ex) {
            logger.warn("SQLAdapter", ex.toString());
            errorDialog = activity.showMessageDialog(null, ex.toString(), null);
            errorDialog.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
        }
        return db;
    }

    protected void showProgress(String text, boolean canCancel) {

        // Closing any earlier dialog first keeps at most one progress dialog referenced by the
        // dialog field.
        dismissDialog();

        LayoutInflater inflater = activity.getActionBarHelper().getLayoutInflater();
        View itemView = inflater.inflate(R.layout.widget_centered_progressbar, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActionBarHelper());
        builder.setView(itemView);
        dialog = builder.create();
        // canCancel governs only back-key cancellation; the next line stops taps outside from
        // closing the dialog.
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(false);

        // The positive button, labelled with the cancel string, is the explicit way out: it
        // cancels loader and tells the listener onCancelled.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                activity.getActionBarHelper().getString(R.string.btn_cancel),
                new CancelClickListener(this));

        ViewUtils.setTransparentBackground(dialog);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void startForModel(ActivityView target, ServiceResponse response,
                              ResultListener listener) {
        this.activity = target;
        this.listener = listener;
        // Sets activity and listener before loadModel so the subclass can use both while loading
        // the response.
        loadModel(response);
    }

    public void startSimple(ActivityView target, ResultListener listener) {
        this.activity = target;
        this.listener = listener;
        execute();
    }

    public void cancelTask() {
        dismissDialog();
        if (loader != null)
            loader.cancel();
    }

    protected abstract <Rep> boolean handleError(Error error, Rep object);

    public <Rep> boolean handleErrorWith(ActivityView activity, Error error, Rep object) {
        // Rebinding activity first lets handleError show its dialogs on the screen that received
        // the error.
        this.activity = activity;
        return handleError(error, object);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (cancelOnDismiss) {
            listener.onCancelled();
        }
    }
}
