/*
 * Asks the user to confirm before the app leaves the current screen. The public confirm methods
 * wrap each destination in a NavigationAction, and showConfirmDialog or one of its sibling methods
 * shows a dialog whose listener runs that action only on confirmation. The actions call back into
 * helpers here, such as dialNumber, openUri and startMapIntent, which build and start the intents.
 * setLinkedHtml sends HTML links through the same dialog. The What's New methods compare a saved
 * preference with the current value and launch an alert activity, passing the fetched URL through
 * a static field.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.DisclosuresOffPageDetailsActivity;
import com.fenratia.mobile.activity.WhatsNewAlertActivity;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.format.FormatUtils;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class NavigationHelper {
    /**
     * Written by showWhatsNew and read by showWhatsNewAlert; being static, it holds the last value
     * fetched by any activity.
     */
    private static String currentWhatsNewUrl = null;
    public static final String NAVIGATE_FORWARD_KEY = "INTENTKEY_NAVIGATE_FORWARD";
    public static final String REQUIRES_PRIMARY_ACCT_KEY = "INTENTKEY_REQUIRES_PRIMARY_ACCT";
    public static final String NAVIGATE_ACTIVITY_KEY = "INTENTKEY_NAVIGATE_ACTIVITY";
    public static final String NAVIGATE_ACTION_KEY = "INTENTKEY_NAVIGATE_ACTION";
    public static final String FROM_LOGIN_KEY = "INTENTKEY_FROM_LOGIN";
    public static final String START_ACTIVITIES_KEY = "INTENTKEY_START_ACTIVITIES";
    public static final String GET_SUMMARY_NEW_DATA_KEY = "INTENTKEY_GET_SUMMARY_NEW_DATA";
    private static final String CUSTOMER_SERVICE_PHONE = "800-555-0100";
    private static final String HOME_URL = "http://www.brokerage.example/?co=c";
    private static final String GOOGLE_MAPS_URL_PREFIX = "http://maps.google.com/maps?daddr=";

    /**
     * A deferred operation held by a dialog listener and run only when the user confirms.
     */
    public interface NavigationAction {
        void execute();
    }

    public static void confirmOpenHomeWebsite(ActivityView activity) {
        confirmOpenUrl(activity, "http://www.brokerage.example/?co=c");
    }

    /**
     * The url is null, so confirmDialPhoneOrUrl falls back to the phone number as the dial target.
     */
    public static void confirmCallCustomerService(ActivityView activity) {
        confirmDialPhoneOrUrl(activity, "800-555-0100", null);
    }

    public static void confirmOpenMap(ActivityView activity, String address) {
        showConfirm(activity, new MapAction(activity, address));
    }

    public static void confirmLocationSettings(ActivityView activity) {
        showConfirm(activity, new LocationSettingsAction(activity));
    }

    protected static void openLocationSettings(ActivityView activity) {
        // The activity is started at once with no resolvability check, unlike launchPdfViewer.
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }

    protected static void startMapIntent(ActivityView activity, String address) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + address)));
    }

    public static void openPdfFile(ActivityView activity, File directory, String fileName) {
        openPdfFileWithCallback(activity, directory, fileName, null);
    }

    public static void openPdfFileWithCallback(ActivityView activity, File directory, String fileName, NavigationHelper.DismissCallback callback) {
        // Nothing is opened until the user confirms; OpenPdfAction then builds and starts the
        // viewer intent.
        showConfirmWithDismiss(activity, new OpenPdfAction(directory, fileName, activity), callback);
    }

    /**
     * Opens the PDF straight away with no confirm dialog, using the same steps as OpenPdfAction
     * but with a plain Context.
     */
    public static void launchPdfViewer(Context context, File directory, String fileName) {
        File pdfFile = new File(directory, fileName);
        // The package name is used as the FileProvider authority, so the provider must be declared
        // with that authority. getUriForFile throws IllegalArgumentException for a file outside
        // the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), pdfFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // grant the viewer read access to the content URI
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/pdf");
        // Checked first because startActivity throws ActivityNotFoundException when no app can
        // handle the intent.
        if(isIntentResolvable(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.toast_no_pdf_viewer, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns true when at least one activity matches, so callers can avoid starting an intent
     * that nothing handles.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        // only activities in the default category
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * The uri reaches openUri unchanged, and confirmTextId takes the place of the default confirm
     * text that showConfirmWithDismiss passes.
     */
    public static void confirmDialWithTitle(ActivityView activity, String uri, int confirmTextId) {
        NavigationHelper.NavigationAction action = new OpenUriAction(activity, uri);
        showConfirmWithTitle(activity, confirmTextId, action);
    }

    public static void confirmOpenUrl(ActivityView activity, String url) {
        confirmOpenUrlWithCallback(activity, url, null);
    }

    public static void confirmOpenUrlWithCallback(ActivityView activity, String url, NavigationHelper.DismissCallback callback) {
        showConfirmWithDismiss(activity, new OpenLinkAction(activity, url), callback);
    }

    public static void openUri(ActivityView activity, String uri) {
        try {
            // Any exception, including a missing handler, is swallowed, so the caller gets no
            // signal when nothing opened.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception ignored) {
            ;
        }

    }

    /**
     * At least one argument must be non-null. The url wins when both are set: phoneNumber "A" with
     * url "B" dials "B", and with url null it dials "A".
     */
    public static void confirmDialPhoneOrUrl(ActivityView activity, String phoneNumber, String url) {
        if(phoneNumber == null && url == null) {
            throw new IllegalArgumentException("Phone number and url are both null");
        } else {
            String target = url;
            if(url == null) {
                target = phoneNumber;
            }

            showConfirm(activity, new DialPhoneAction(activity, target));
        }
    }

    /**
     * Picks the target the same way as confirmDialPhoneOrUrl, but the dialog shows the formatted
     * target in its message and uses the call button text.
     */
    public static void confirmDialPhoneWithMessage(ActivityView activity, String phoneNumber, String url) {
        if(phoneNumber == null && url == null) {
            throw new IllegalArgumentException("Phone number and url are both null");
        } else {
            String target = url;
            if(url == null) {
                target = phoneNumber;
            }

            showCallConfirm(activity, new DialFallbackAction(activity, target), target);
        }
    }

    static void dialNumber(ActivityView activity, String phoneNumber) {
        try {
            // For example, target "X" becomes tel:X. ACTION_DIAL only opens the dialer with the
            // number filled in and does not place the call.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } catch (Exception ignored) {
            ;
        }

    }

    public static void showConfirm(ActivityView activity, NavigationHelper.NavigationAction action) {
        showConfirmWithDismiss(activity, action, (NavigationHelper.DismissCallback)null);
    }

    /**
     * Uses the standard confirm text; the callback may be null, in which case no dismiss listener
     * is attached.
     */
    public static void showConfirmWithDismiss(ActivityView activity, NavigationHelper.NavigationAction action, NavigationHelper.DismissCallback callback) {
        showConfirmDialog(activity, R.string.common_sessionWarning_general_btn_confirm, action, callback);
    }

    public static void showConfirmWithTitle(ActivityView activity, int confirmTextId, NavigationHelper.NavigationAction action) {
        showConfirmDialog(activity, confirmTextId, action, null);
    }

    /**
     * showConfirm, showConfirmWithDismiss and showConfirmWithTitle all end here. The action is
     * wrapped in ActionDialogListener so it runs only on confirmation. The dialog is shown through
     * the support fragment manager with no tag.
     */
    public static void showConfirmDialog(ActivityView activity, int confirmTextId, final NavigationHelper.NavigationAction action, NavigationHelper.DismissCallback callback) {
        ConfirmDialogFragment dialog = activity.showOptionsDialog(0, R.string.common_sessionWarning_general, confirmTextId, R.string.common_sessionWarning_general_btn_deny, new ActionDialogListener(action));
        if(callback != null) {
            dialog.setDismissListener(new DismissCallbackListener(callback));
        }

        dialog.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
    }

    /**
     * Like showConfirmDialog, but with its own message resource, a ConfirmDialogListener and no
     * dismiss callback.
     */
    public static void showAmexConfirm(ActivityView activity, NavigationHelper.NavigationAction action) {
        activity.showOptionsDialog(0, R.string.go_to_amex_popup_msg, R.string.common_sessionWarning_general_btn_confirm, R.string.common_sessionWarning_general_btn_deny, new ConfirmDialogListener(action)).show(activity.getActionBarHelper().getSupportFragmentManager(), null);
    }

    public static void showCallConfirm(ActivityView activity, NavigationHelper.NavigationAction action, String phoneNumber) {
        // The message is a format string filled with the number after
        // FormatUtils.formatPhoneNumber, and the confirm button uses the call text.
        activity.showOptionsDialog(null, activity.getActionBarHelper().getString(R.string.common_sessionWarning_general_rtmt, FormatUtils.formatPhoneNumber(phoneNumber)), R.string.commom_call_btn_confirm, R.string.common_sessionWarning_general_btn_deny, new CallConfirmListener(action)).show(activity.getActionBarHelper().getSupportFragmentManager(), null);
    }

    /**
     * The text is appended, not set, so calling this twice on one TextView shows the content
     * twice.
     */
    public static void setLinkedHtml(TextView textView, String html, ActivityView activity) {
        Spanned spanned = Html.fromHtml(html);
        // Building from the plain string drops every span, which is why the loop below copies each
        // one back with its original start, end and flags.
        SpannableString text = new SpannableString(spanned.toString());

        // copy every span, replacing plain links with ones that ask for confirmation first
        for(Object span : spanned.getSpans(0, spanned.length(), Object.class)) {
            int spanStart = spanned.getSpanStart(span);
            int spanEnd = spanned.getSpanEnd(span);
            int spanFlags = spanned.getSpanFlags(span);
            // Only URLSpan is swapped; any other span, such as a bold style, is copied back as the
            // same object.
            if(span instanceof URLSpan) {
                URLSpan urlSpan = (URLSpan)span;
                // The replacement asks for confirmation on click and then opens the URL through
                // UrlClickListener.
                span = new NavigationHelper.LinkSpan(urlSpan.getURL(), activity, new UrlClickListener(activity));
            }

            text.setSpan(span, spanStart, spanEnd, spanFlags);
        }

        textView.append(text);
    }

    public static void showWhatsNewIfNeeded(ActivityView activity) {
        if(isWhatsNewRequired(activity)) {
            showWhatsNew(activity);
        }

    }

    private static void showWhatsNew(ActivityView activity) {
        // The config key WhatsNew supplies the URL; when it is blank, no alert is launched.
        currentWhatsNewUrl = activity.getInstance(AppModelProvider.class).getConfigValue("WhatsNew");
        if(StringUtils.isNotBlank(currentWhatsNewUrl)) {
            showWhatsNewAlert(activity);
        }

    }

    /**
     * The ActivityView must also be a Context because of the cast below.
     */
    public static boolean isWhatsNewRequired(ActivityView activity) {
        Context context = (Context)activity;
        String savedVersion = getSavedAppVersion(context);
        String currentVersion = activity.getInstance(AppModule.class).getHostName(context);
        boolean required;
        // The alert is required when nothing is saved or the saved value differs from the current
        // one; for example, saved "A" and current "B" give true, and saved "A" and current "A"
        // give false.
        if(!StringUtils.isNotBlank(savedVersion) || !savedVersion.equals(currentVersion)) {
            required = true;
        } else {
            required = false;
        }

        return required;
    }

    private static String getSavedAppVersion(Context context) {
        // Returns null when the preference key has never been written, which makes
        // isWhatsNewRequired return true.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.preference_key_whatsNewCurrentAppVersion), null);
    }

    private static void showWhatsNewAlert(ActivityView activity) {
        if(StringUtils.isNotBlank(currentWhatsNewUrl)) {
            launchWhatsNewAlert(activity, currentWhatsNewUrl);
        }

    }

    /**
     * Skips the version and blank checks and passes the url as the INTENTKEY_WHATSNEWURL extra to
     * WhatsNewAlertActivity.
     */
    public static void launchWhatsNewAlert(ActivityView activity, String url) {
        Intent intent = new Intent((Context)activity, WhatsNewAlertActivity.class);
        intent.putExtra("INTENTKEY_WHATSNEWURL", url);
        activity.startActivity(intent);
    }

    /**
     * Invoked through DismissCallbackListener when a confirm dialog is dismissed.
     */
    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Clickable span that sends each click through a confirm dialog; url and listener are
     * package-visible so that LinkClickAction can read them.
     */
    static final class LinkSpan extends ClickableSpan {
        DisclosuresOffPageDetailsActivity.LinkCallback listener;
        String url;
        private  ActivityView activity ;

        public LinkSpan(String url, ActivityView activity, DisclosuresOffPageDetailsActivity.LinkCallback listener) {
            this.listener = listener;
            this.url = url;
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The click only shows the dialog; LinkClickAction passes url to listener after the
            // user confirms.
            NavigationHelper.showConfirm(this.activity, new LinkClickAction(this));
        }
    }
}
