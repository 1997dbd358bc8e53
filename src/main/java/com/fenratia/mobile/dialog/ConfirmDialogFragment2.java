/*
 * Shows a confirm dialog for an ActivityView host and routes its outcome to an
 * ActivityView.DialogListener. The static show method first removes any dialog under the same tag,
 * then builds a fragment that holds the host, page, button labels and callback in fields.
 * onCreateDialog wires a WebView and four listener classes to this fragment, and each listener
 * reads the callback back from it at click time. Nothing is written to the saved state, so the
 * fields reach a later instance only through instance retention.
 */
package com.fenratia.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.disclosures.ViewUtils;

/**
 * A dialog fragment that shows a web page with a positive and a negative
 * button.  Links are loaded inside the same WebView.
 */
public class ConfirmDialogFragment2 extends DialogFragment {
    
    private static final String CONFIRM_TAG = "confirmDlg";

    public static void show(final ActivityView host, final String url, final CharSequence positiveLabel,
            final CharSequence negativeLabel, ActivityView.DialogListener callback) {

        // Remove a previously shown confirm dialog first
        dismissConfirm(host);

        // Only a host whose action bar helper is a FragmentActivity has a support fragment manager
        // to show on; any other host silently gets no dialog.
        if (!(host.getActionBarHelper() instanceof FragmentActivity)) {
            return;
        }

        FragmentActivity activity = (FragmentActivity)host.getActionBarHelper();

        // A finishing activity gets no dialog; the earlier dismissConfirm call has already dropped
        // any old one if it could.
        if (activity.isFinishing()) {
            return;
        }

        // Tagging with CONFIRM_TAG is what lets dismissConfirm find this instance on the next show
        // or when called directly.
        ConfirmDialogFragment2 dlg = new ConfirmDialogFragment2(host, url, positiveLabel, negativeLabel, callback);
        dlg.show(activity.getSupportFragmentManager(), CONFIRM_TAG);
    }
    
    /**
     * Removes the fragment tagged CONFIRM_TAG if there is one. Committing with state loss allowed
     * keeps this from throwing when called after the activity has saved its state.
     */
    public static void dismissConfirm(final ActivityView host) {
      
      if (!(host.getActionBarHelper() instanceof FragmentActivity)) {
          return;
      }

      FragmentActivity activity = (FragmentActivity) host.getActionBarHelper();

      if (activity.isFinishing()) {
          return;
      }
      
      FragmentManager manager = activity.getSupportFragmentManager();
      Fragment prevDialog = activity.getSupportFragmentManager().findFragmentByTag(CONFIRM_TAG);
      if (prevDialog != null) {
        manager.beginTransaction().remove(prevDialog).commitAllowingStateLoss();
      }
    }


    

    final ActivityView host;
    final String url;
    final CharSequence positiveLabel;
    final CharSequence negativeLabel;
    final ActivityView.DialogListener callback;

    /**
     * Used by the framework when it re-creates the dialog after the app was stopped. That copy has
     * no host, page or callback, so onCreate closes it.
     */
    public ConfirmDialogFragment2() {
        this(null, null, null, null, null);
    }

    /**
     * Package-private, so callers outside the package go through show, which clears any previous
     * dialog before adding this one.
     */
    ConfirmDialogFragment2(final ActivityView host, final String url, final CharSequence positiveLabel,
            final CharSequence negativeLabel, final ActivityView.DialogListener callback) {
        this.host = host;
        this.url = url;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowsDialog(false) also keeps onCreateDialog from running, so no WebView is built
        // with a null url and no buttons with null labels. The state-loss variant lets the dismiss
        // go through even after state was saved.
        if (host == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        // Retaining the instance carries the host, page, labels and callback through configuration
        // changes, since none of them are saved in the bundle.
        setRetainInstance(true);
        
        WebView view = new WebView(getActivity());
        view.loadUrl(url);
        view.setWebViewClient(new ConfirmWebViewClient(this));

        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(getActivity());

        dlgBuilder
            .setTitle(null)
            .setView(view)
            .setCancelable(true)
            .setOnCancelListener(new ConfirmCancelListener(this))
            .setNegativeButton(negativeLabel, new ConfirmNegativeListener(this))
            .setPositiveButton(positiveLabel, new ConfirmPositiveListener(this));

        AlertDialog dlg = dlgBuilder.create();
        dlg.setOwnerActivity(getActivity());
        
        ViewUtils.setTransparentBackground(dlg);
        
        return dlg;
    }
    
    @Override
    public void onDestroyView() {
      Dialog dialog = getDialog();
      // On a retained instance, clearing the dismiss message keeps the dialog's teardown during a
      // configuration change from dismissing the fragment along with it.
      if ((dialog != null) && getRetainInstance())
          dialog.setDismissMessage(null);
      super.onDestroyView();
    }
}
