/*
 * Decides which urgent and one-time dialogs to show over an activity, and builds them. checkAlerts
 * is the entry point: it may show urgent notifications, then the multitasking alert, then, if
 * navigation is allowed, the notification alert, each gated on the host having a pending request.
 * The dialog button listeners call back into the package-private setters here, which write shown
 * flags to the default shared preferences. The urgent dialog's view button calls
 * openMessageDetails, which reads the texts kept from the last urgent dialog.
 */
package com.fenratia.mobile.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.login.MessageDetailsActivity;
import com.fenratia.mobile.dialog.HtmlDialogFragment;
import com.fenratia.mobile.disclosures.ResourceLookup;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.domainmodel.common.MessagePriority;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.state.ViewState;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stores logic for managing alert dialogs.
 */
public class AlertCoordinator {

    /**
     * Used as the dialog and preference context and also, by cast, as an ActivityView, so it must
     * implement that interface or the casts throw ClassCastException.
     */
    private Activity activity;
    /**
     * Texts of the last urgent dialog shown, null until showUrgentNotifications runs, later passed
     * to the message details screen.
     */
    ArrayList<String> notificationTexts;
    /**
     * Package-private and read directly by the settings and notification listeners when they open
     * preferences.
     */
    ActivityView host;

    public AlertCoordinator(Activity activity, ActivityView host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * Urgent notifications are checked first; the notification alert is checked last and only when
     * ActivityNavigator2 allows navigation for this activity.
     */
    public void checkAlerts(ViewState viewState, AppConfig appConfig) {
        maybeShowUrgentNotifications(viewState);
        maybeShowMultitaskingAlert(appConfig);
        ActivityView activityView = (ActivityView) activity;
        ActivityNavigator2 nav2 = activityView.getInstance3(ActivityNavigator2.class);
        if (nav2.canNavigate(activityView)) {
            maybeShowNotificationAlert(appConfig, viewState);
        }
    }

    private void maybeShowMultitaskingAlert(AppConfig appConfig) {
        if (host.hasPendingRequest()) {
            if (!appConfig.isMultitaskingAlertShown()) {
                showMultitaskingAlert();
            }
        }
    }

    private void maybeShowUrgentNotifications(ViewState viewState) {
        if (host.hasPendingRequest()) {
            if (viewState.isPending()) {
                showUrgentNotifications(viewState.getFirstGroup());
                // Clearing the pending flag after showing keeps the same urgent group from showing
                // again on later checkAlerts calls until something sets it pending again.
                viewState.setPending(false);
            }
        }
    }

    /**
     * Conditionally shows the first-time notification alert.
     */
    private void maybeShowNotificationAlert(AppConfig appConfig, ViewState viewState) {
        // Skipped while the view state is stale; this pending-request check casts the activity
        // rather than using host.
        if (!viewState.isStale()) {
            if (((ActivityView) activity).hasPendingRequest()) {
                if (!appConfig.isNotificationAlertShown()) {
                    showNotificationDialog();
                }
            }
        }
    }

    /**
     * Conditionally shows the first-time streaming alert.
     */
    private void maybeShowStreamingAlert(AppConfig appConfig) {
        if (host.hasPendingRequest()) {
            if (!appConfig.isStreamingAlertShown()) {
                showStreamingAlert();
            }
        }
    }

    private void showStreamingAlert() {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(activity.getString(R.string.streaming_message_alert_title));
        b.setMessage(activity.getString(R.string.streaming_message_alert));
        // Not cancelable, so the dialog closes only through a button; both buttons record the
        // alert as shown, and Settings also opens preferences.
        b.setCancelable(false);
        b.setPositiveButton("Settings", new StreamingSettingsListener(this));
        b.setNegativeButton("Continue", new StreamingContinueListener(this));
        Dialog dialog = b.create();
        ViewUtils.setTransparentBackground(dialog);
        dialog.show();
    }

    private void showMultitaskingAlert() {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(activity.getString(R.string.login_multitasking_alert_title));
        b.setMessage(activity.getString(R.string.login_multitasking_alert_message));
        // As with the streaming alert, back cannot dismiss it; either button marks it shown before
        // continuing or opening preferences.
        b.setCancelable(false);
        b.setPositiveButton("Settings", new MultitaskingSettingsListener(this));
        b.setNegativeButton("Continue", new MultitaskingContinueListener(this));
        Dialog dialog = b.create();
        ViewUtils.setTransparentBackground(dialog);
        dialog.show();
    }

    void setMultitaskingAlertShown(boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(activity.getString(R.string.preference_key_firstTimeMultitaskingAlert), value);
        editor.commit();
    }

    void setStreamingAlertShown(boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(activity.getString(R.string.preference_key_firstTimeStreamingAlert), value);
        // The same value also goes to the polling preference key, so marking the streaming alert
        // shown sets polling to that value too.
        editor.putBoolean(activity.getString(R.string.preference_key_polling), value);
        editor.commit();
    }

    final void setNotificationAlertShown(boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(activity.getString(R.string.preference_key_firstTimeNotificationAlert), value);
        editor.commit();
    }

    private void showUrgentNotifications(ArrayList<String> notificationTexts) {
        this.notificationTexts = notificationTexts;
        FragmentManager fm = host.getActionBarHelper().getSupportFragmentManager();
        HtmlDialogFragment urgentNotificationDialog = new HtmlDialogFragment();
        // toArray fills the pre-sized array with one entry per text in list order; an empty list
        // gives an empty array.
        String[] notificationTextsArray = new String[notificationTexts.size()];
        notificationTextsArray = notificationTexts.toArray(notificationTextsArray);
        // OpenMessagesListener is the listener passed with the view and close labels; it opens
        // message details with the stored texts.
        urgentNotificationDialog.configure(activity.getString(R.string.login_urgentNotifications_dialog_title), notificationTextsArray, activity.getString(R.string.btn_view), activity.getString(R.string.btn_close), new OpenMessagesListener(this));
        urgentNotificationDialog.show(fm, "urgentNotificationDialog");
    }

    private void showNotificationDialog() {
        ResourceLookup resourceLookup = host.getInstance3(ResourceLookup.class);
        Map<String, String> messages = resourceLookup.getValueMap();
        // With a null or empty message map nothing is shown and the shown flag stays unset, so the
        // check repeats on later calls.
        if (messages != null && !messages.isEmpty()) {
            // The body is the rttn2 text, a space, then rttn3, with rttn1 as the title; for
            // example, "A" and "B" give "A B".
            StringBuilder body = new StringBuilder(messages.get("rttn2"));
            body.append(" ").append(messages.get("rttn3"));
            ((ActivityView) activity).showOptionsDialog(messages.get("rttn1"), body.toString(), R.string.dialog_notification_button_confirm_text, R.string.btn_continue, new NotificationDialogListener(this))
                    .show(host.getActionBarHelper().getSupportFragmentManager(), null);
        }
    }

    final void openMessageDetails() {
        Intent i = new Intent(activity, MessageDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The details screen gets the urgent priority value and the texts list, a serializable
        // ArrayList, under these two keys.
        bundle.putString("NOTIFICATION_TYPE_INTENT", MessagePriority.URGENT.getValue());
        bundle.putSerializable("NOTIFICATION_TEXT_INTENT", notificationTexts);
        i.putExtras(bundle);
        activity.startActivity(i);
    }
}
