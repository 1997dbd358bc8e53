/*
 * Provides the base fragment for the app's screens: it takes services from the host activity's
 * injector, keeps one inflated content view across view recreations, and shows error, alert and
 * progress dialogs under fixed fragment tags. onAttach stores the host when it is an ActivityView
 * and injects members through it. onActivityCreated then applies the retain setting, injects
 * arguments and runs onFirstCreate once. Each show method first removes any dialog under its own
 * tag, and the last-updated setters push values to the utility bar when a subclass supplies one.
 */
package com.fenratia.mobile.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;
import com.google.inject.Key;
import com.fenratia.mobile.AppFlags;
import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.feedback.FeedbackController;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Calendar;

public abstract class BaseFragment extends Fragment implements MainPageHost {

    /**
     * Each dialog kind has its own tag, so clearing one kind leaves the others showing.
     */
    private static final String ALERT_TAG = "alertDlg";
    private static final String PROGRESS_TAG = "progressDlg";
    private static final String ERROR_TAG = "errorDlg";

    /**
     * Set only in onAttach and only for an ActivityView host; while null, getService and
     * getBinding return null.
     */
    private ActivityView host;
    @Inject
    protected AppConfig appService;

    @Inject
    protected FeedbackController feedbackService;

    /**
     * Stays false after the first onActivityCreated; with the fragment retained the same instance
     * is kept, so onFirstCreate does not run again after a configuration change.
     */
    private boolean initPending = true;
    /**
     * Read only in onActivityCreated, so a change through setRetainEnabled takes effect only if
     * made before that callback.
     */
    private boolean retainInstance = true;
    /**
     * Kept across onCreateView calls so that inflateContent can hand back the same view instead of
     * inflating again.
     */
    private View contentView;
    private Calendar lastUpdated;
    private String lastUpdatedText;

    protected void onViewInflated(View view) {
    	// Empty to be overridden if there is work to do.
    }

    protected void onFirstCreate() {
    	// Empty to be overridden if there is work to do.
    }

    public View getContentView() {
		return contentView;
	}

    protected void setContentView(View contentView) {
		this.contentView = contentView;
	}



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(retainInstance);
        ActivityDialogs.injectArguments(this);

        //If this is the first time creating the fragment, let's make sure we call
        //onFirstCreate() method so that we can execute the initialization
        //we want to do the first time we create this fragment
        if (isInitPending()) {
        	// The hook runs before the flag is cleared, so isInitPending still returns true inside
        	// onFirstCreate.
        	onFirstCreate();
        	initPending = false;
        }
    }

    protected void setRetainEnabled(boolean retainEnabled) {
    	retainInstance = retainEnabled;
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Get a pointer to the calling activity that launched this fragment
		if (activity instanceof ActivityView) {
			this.host = (ActivityView)activity;
			 // Do injections of services and bindings
			host.getInjector().injectMembers(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * Inflates once and then reuses the view; resourceId is ignored after the first call. A reused
	 * view is first removed from its old parent, because Android throws if a view that still has a
	 * parent is added again. The view is inflated with attachToRoot false so the caller's
	 * container attaches it, and onViewInflated runs only for a fresh inflation.
	 */
	protected final View inflateContent(int resourceId, LayoutInflater inflater, ViewGroup container) {
        if (this.contentView != null) {
            ViewGroup parent = (ViewGroup)contentView.getParent();
            if (parent != null) {
                parent.removeView(this.contentView);
            }
        } else {
            this.contentView = inflater.inflate(resourceId, container, false);
            onViewInflated(contentView);
        }

        return contentView;
    }

	@Override
    public void onRefresh() {
    	// Do nothing
    }

    @Override
    public UtilityBar getUtilityBar() {
    	// A null bar means the last-updated setters only store their values.
    	return null;
    }

	@Override
	public ActivityView getHostActivity() {
		return host;
	}

    @Override
    public void onDetach() {
        super.onDetach();
        // A retained fragment comes back after a configuration change; otherwise it is gone.
        if (!getActivity().isChangingConfigurations()) {
            ServiceRequest.cancelAll(this);
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected boolean isInitPending() {
		return initPending;
	}

	@Override
	public <T> T getService(Class<T> c) {
		// Delegates to the host's getInstance. It returns null before attach or when the host is
		// not an ActivityView.
		return getHostActivity() != null ? getHostActivity().getInstance(c) : null;
	}

	@Override
	public <T> T getBinding(Key<T> key) {
		return getHostActivity() != null ? getHostActivity().getInstance(key) : null;
	}

    protected String getErrorMessage(Error error) {
    	return ActivityDialogs.getErrorMessage(getActivity(), error);
    }

    public AlertDialogFragment createErrorDialog(Error error, DialogInterface.OnDismissListener dismissListener) {
    	return ActivityDialogs.createErrorDialog(host, error, dismissListener);
    }

    /**
     * Always shows the error and returns false. rep is not read.
     */
    public <Rep> boolean handleError(Error error, Rep rep) {
    	showError(error, null);
    	return false;
    }

    protected void showError(Error error, DialogInterface.OnDismissListener dismissListener) {
    	String message = ActivityDialogs.getErrorMessage(getActivity(), error);
    	CharSequence title = null;

    	// For code 3002, the first time the shared AppFlags flag is unset, the caller's dismiss
    	// listener is replaced with one that reports the error to the host's presenter. The flag
    	// is set before showing, so a later 3002 error keeps the caller's listener.
    	if (error.getCode() == 3002 && AppFlags.isErrorHandled() == false ) {
    		AppFlags.setErrorHandled(true);
    		dismissListener = new ErrorDismissListener(this, this, error);
    	}

    	showErrorDialog(title, message, dismissListener);
    }

    protected void removeFragment(final String tagName) {
    	// Does nothing when detached or finishing. commitAllowingStateLoss lets the removal go
    	// through even after the activity has saved its state.
    	if (getActivity() != null && !getActivity().isFinishing()) {
	        final FragmentManager fm = getActivity().getSupportFragmentManager();
	        final Fragment frag = getActivity().getSupportFragmentManager().findFragmentByTag(tagName);
	        if (frag != null) {
	            fm.beginTransaction().remove(frag).commitAllowingStateLoss();
	        }
    	}
    }

    protected void showErrorDialog(CharSequence title, CharSequence message, DialogInterface.OnDismissListener dismissListener) {
    	// Unlike removeFragment this dereferences getActivity directly, so the fragment must be
    	// attached when it is called.
    	if (!getActivity().isFinishing()) {
	    	clearErrorDialog();
	    	AlertDialogFragment dlg = new AlertDialogFragment();
	    	dlg.configure(title, message, null, dismissListener);
	        dlg.show(getActivity().getSupportFragmentManager(), ERROR_TAG);
    	}
    }

    protected void clearErrorDialog() {
    	removeFragment(ERROR_TAG);
    }

    /**
     * Displays a cancelable alert dialog with a single button. The dismiss listener is invoked
     * when the dialog is dismissed, if it is provided.
     */
    public void showAlert(CharSequence title, CharSequence message, CharSequence buttonText, DialogInterface.OnDismissListener dismissListener) {
    	// Alerts shown this way are always cancelable.
    	showAlertDialog(title,message, buttonText, true, dismissListener);
    }

    protected void showMessageDialog(CharSequence title, CharSequence message, CharSequence buttonText, DialogInterface.OnDismissListener dismissListener) {
    	showAlert(title, message, buttonText, dismissListener);
    }

    /**
     * Passes null button text, so the button label is left to AlertDialogFragment.
     */
    protected void showMessageDialog(CharSequence title, CharSequence message, boolean isCancelable, DialogInterface.OnDismissListener dismissListener) {
    	showAlertDialog(title, message, null, isCancelable, dismissListener);
    }

    /**
     * Displays a simple alert with a single button which may be configured.
     */
    protected void showAlertDialog(CharSequence title, CharSequence message, CharSequence buttonText, boolean isCancelable, DialogInterface.OnDismissListener dismissListener) {
    	if (!getActivity().isFinishing()) {
	    	clearAlertDialog();
	    	AlertDialogFragment dialog = new AlertDialogFragment();
	    	dialog.configure(title, message, buttonText, isCancelable, dismissListener);
	    	dialog.show(getActivity().getSupportFragmentManager(), ALERT_TAG);
    	}
    }

    protected void clearAlertDialog() {
    	removeFragment(ALERT_TAG);
    }


    protected void showProgressDialog(CharSequence title, CharSequence message, boolean isCancelable, DialogInterface.OnCancelListener cancelCallback) {
    	// Hide any existing progress dialog.
    	if (!getActivity().isFinishing()) {
			clearProgressDialog();
			// Any earlier progress dialog is removed first, so a new call replaces the old one
			// rather than stacking.
			ProgressDialogFragment dlg = new ProgressDialogFragment(getHostActivity(), title, message, isCancelable, cancelCallback);
			dlg.show(getActivity().getSupportFragmentManager(), PROGRESS_TAG);
    	}
    }

    /**
     * Show a progress message to the user.
     * This method will display a dialog until cleared
     * @param message The message to display
     */
    protected void showProgressMessage(CharSequence title, CharSequence message) {
    	showProgressDialog(title, message, false, null);
    }

    /**
     * Hides and dismisses the progress dialog
     */
    public void clearProgressDialog() {
    	removeFragment(PROGRESS_TAG);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public Calendar getLastUpdated() {
        return this.lastUpdated;
    }


    /**
     * The text is stored even when there is no utility bar, so getLastUpdatedText still returns
     * it.
     */
    public void setLastUpdatedText(String lastUpdatedText) {
    	UtilityBar utilityBar = getUtilityBar();
    	if (utilityBar != null) {
    		utilityBar.setLastUpdated(lastUpdatedText);
    	}
        this.lastUpdatedText = lastUpdatedText;
    }

    public String getLastUpdatedText() {
    	return lastUpdatedText;
    }

    public void setLastUpdated(Calendar lastUpdated) {
    	setLastUpdated3(lastUpdated);
    }

    @Override
    public void setLastUpdated3(Calendar lastUpdated) {
    	UtilityBar utilityBar = getUtilityBar();
    	if (utilityBar != null) {
    		utilityBar.setLastUpdated(lastUpdated);
    	}
    	this.lastUpdated = lastUpdated;
    }
}
