package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.order.OrderDetail;
import com.fenratia.mobile.disclosures.ViewUtils;

/**
 * Displays the list of options for affirmative determination.
 */
public class AffirmativeDeterminationDialog extends DialogFragment {

    /**
     * Provides notification when the dialog is completed.
     */
    interface AffirmativeDeterminationListener {

        /**
         * The dialog was confirmed.
         *
         * @param deliveryMethod A delivery method identifying the selected option.
         */
        void onConfirmed(final DeliveryMethod deliveryMethod);

        /**
         * The dialog was cancelled.
         */
        void onCancelled();
    }

    private static final String TAG = "affirmativeDeterminationDlg";
    private final com.fenratia.mobile.activity.ActivityView host;
    final AffirmativeDeterminationListener listener;
    final OrderDetail deliveryInfo;
    /**
     * -1 means no option has been picked.
     */
    int selectedIndex = -1;

    /**
     * Used by the framework when it re-creates the dialog after the app was stopped. That copy has
     * no order to confirm, so onCreate closes it.
     */
    public AffirmativeDeterminationDialog() {
        this(null, null, null);
    }

    /**
     * Construct a dialog.
     * @param host The host of the dialog, from which a FragmentManager will be obtained.
     * @param listener The listener for dialog notifications.
     * @param deliveryInfo The delivery information to display.
     */
    public AffirmativeDeterminationDialog(final com.fenratia.mobile.activity.ActivityView host, final AffirmativeDeterminationListener listener, final OrderDetail deliveryInfo) {
        this.host = host;
        this.deliveryInfo = deliveryInfo;
        this.listener = listener;
    }

    /**
     * Dismiss the dialog if it is currently displayed.
     * @param host The host of the dialog, from which a FragmentManager will be obtained.
     * @return {@code true} if the dialog was dismissed, {@code false} otherwise.
     */
    static boolean dismissIfShowing(final com.fenratia.mobile.activity.ActivityView host) {
        // Dismissal happens only when the helper is a FragmentActivity that is not finishing.
        // Otherwise this returns false.
        if (host.getActionBarHelper() instanceof FragmentActivity) {
            final FragmentActivity ownerActivity = host.getActionBarHelper();
            if (!ownerActivity.isFinishing()) {
                final FragmentManager fragmentManager = ownerActivity.getSupportFragmentManager();
                final Fragment oldDialog = ownerActivity.getSupportFragmentManager().findFragmentByTag(TAG);
                if (oldDialog != null) {
                    fragmentManager.beginTransaction()
                            .remove(oldDialog)
                            .commitAllowingStateLoss();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dismiss any copy of this dialog that may already exist and show a new one.
     * @param host The host of the dialog, from which a FragmentManager will be obtained.
     * @param listener The listener for dialog notifications.
     * @param deliveryInfo The delivery information to display.
     */
    static void show(final com.fenratia.mobile.activity.ActivityView host, final AffirmativeDeterminationListener listener, final OrderDetail deliveryInfo) {
        // Any earlier copy is removed first, so at most one dialog with TAG is showing.
        dismissIfShowing(host);
        if (host.getActionBarHelper() instanceof FragmentActivity) {
            final FragmentActivity ownerActivity = host.getActionBarHelper();
            if (!ownerActivity.isFinishing()) {
                final FragmentManager fragmentManager = ownerActivity.getSupportFragmentManager();
                AffirmativeDeterminationDialog dialog = new AffirmativeDeterminationDialog(host, listener, deliveryInfo);
                dialog.show(fragmentManager, TAG);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (deliveryInfo == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Build the dialog.
     * @param savedInstanceState Required parameter for DialogFragment.
     * @return A constructed dialog.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The instance is kept across configuration changes, so host, listener and deliveryInfo
        // from the constructor are retained.
        this.setRetainInstance(true);

        final com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationAdapter optionAdapter = new com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationAdapter();
        optionAdapter.addItem(new com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationAdapter.Choice(
                R.string.trade_common_deliveryMethod_title_text_willDeposit,
                R.string.trade_common_deliveryMethod_description_text_willDeposit));
        optionAdapter.addItem(new com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationAdapter.Choice(
                R.string.trade_common_deliveryMethod_title_text_willJournal,
                R.string.trade_common_deliveryMethod_description_text_willJournal));
        optionAdapter.addItem(new com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationAdapter.Choice(
                R.string.trade_common_deliveryMethod_title_text_willTransfer,
                R.string.trade_common_deliveryMethod_description_text_willTransfer));
        optionAdapter.addItem(new com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationAdapter.Choice(
                R.string.trade_common_deliveryMethod_title_text_corporateAction,
                R.string.trade_common_deliveryMethod_description_text_corporateAction));
        // The fifth choice is added last. selectedIndex is taken from addItem's return value minus
        // one.
        selectedIndex = optionAdapter.addItem(new com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationAdapter.Choice(
                R.string.trade_common_deliveryMethod_title_text_exercise,
                R.string.trade_common_deliveryMethod_description_text_exercise)) - 1;

        // The title view is inflated with the dialog theme, so it matches the alert's styling.
        final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(host.getActionBarHelper(), android.R.style.Theme_Dialog));
        final View titleView = inflater.inflate(
                R.layout.widget_trade_orderentry_affirmativedetermination_title,
                null);
        // One listener serves both buttons and must tell them apart by the button argument.
        final DialogInterface.OnClickListener buttonClickListener = new OrderTypeDialogClickListener(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The list starts with no checked row.
        builder.setSingleChoiceItems(optionAdapter,
                -1,
                new DialogOptionClickListener(this))
                .setIcon(0)
                .setCustomTitle(titleView)
                .setCancelable(true)
                .setNeutralButton(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_cancel, buttonClickListener)
                .setPositiveButton(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_confirm, buttonClickListener);
        final AlertDialog dialog = builder.create();
        dialog.setOwnerActivity(host.getActionBarHelper());
        // getButton returns null until the dialog has been shown, so show must come before
        // disabling Confirm.
        dialog.show();
        // Confirm stays disabled until something enables it after a choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        ViewUtils.setTransparentBackground(dialog);

        return dialog;
    }
}
