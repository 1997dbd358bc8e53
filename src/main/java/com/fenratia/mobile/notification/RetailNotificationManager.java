/*
 * Handles an incoming push. onReceive stores the context and Intent in fields. When SessionFlags
 * requires it, onReceive sends the extras as a PushRequest whose reply returns through
 * PushDataCallback; otherwise it tags the Intent and starts it through ActivityNavigator2.
 * onDismiss posts a system notification built from the extras unless the user turned the
 * preference off. handleError reuses the stored context and Intent, so it needs an earlier
 * onReceive on the same instance.
 */
package com.fenratia.mobile.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityNavigator2;
import com.fenratia.mobile.activity.navigation.NotificationsReceiver;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.services.push.model.KeyValuePair;
import com.fenratia.mobile.services.push.model.PushRequest;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.LogoutListener;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import java.util.ArrayList;

public class RetailNotificationManager implements PushReceiver {

    private static final String CHANNEL = "RetailNotificationManager";
    private static final String TAG = "Alert";
    /**
     * Every notification is posted under this one id, so a new push replaces the one already shown
     * instead of adding another.
     */
    private static int NOTIFICATION_ID = 175;
    /**
     * Filled by field injection and read directly by PushDataCallback when a reply arrives.
     */
    @Inject
    DeepLinkHandler accountCache;
    @Inject
    ActivityNavigator2 activityRouter;
    @Inject
    FeatureFlags featureFlags;
    @Inject
    Logger settings;
    @Inject
    ViewState repository;
    @Inject
    AppConfig sessionStore;
    @Inject
    LogoutListener loginService;
    /**
     * Set by onReceive and read later by fallbackRoute, including when handleError calls it after
     * a failed request.
     */
    private Context ctx;
    private Intent intent;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.ctx = context;
        this.intent = intent;
        routeByFlags();
    }

    @Override
    public void onDismiss(Context context, Intent intent) {
        // getExtras must not return null here or in buildPayload, or the toString and keySet calls
        // throw.
        settings.debug(CHANNEL, "Push Data item received: " + intent.getExtras().toString());
        SharedPreferences notificationSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference defaults to true, so notifications appear until the user turns them off.
        if (notificationSharedPreferences.getBoolean(context.getString(R.string.preference_key_notification), true)) {
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            // buildBlurb runs twice, for the expanded text and the collapsed line, and gives the
            // same text both times.
            textStyle.bigText(buildBlurb(context, intent));
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context.getApplicationContext())
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                            .setSmallIcon(smallIconRes())
                            .setContentTitle(buildTitle(context, intent))
                            .setContentText(buildBlurb(context, intent))
                            .setTicker(buildTicker(context, intent))
                            .setAutoCancel(true)
                            .setWhen(System.currentTimeMillis())
                            .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setStyle(textStyle)
                            .setContentIntent(buildContentIntent(context, intent));

            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }

    /**
     * fdsRequired selects the server round trip; when it is off the Intent is started locally
     * without a request.
     */
    private void routeByFlags() {
        if (SessionFlags.getInstance().getFdsRequired()) {
            fetchAndNotify(buildPayload(intent));
        } else {
            fallbackRoute();
        }
    }

    private void fallbackRoute() {
        // The extra is added to the stored Intent itself, so it stays on that object for any later
        // fallbackRoute call.
        intent.putExtra("INTENTKEY_IS_FROM_NOTIFICATION", true);
        activityRouter.startFromContext(ctx, intent);
    }

    private void fetchAndNotify(PushRequest payload) {
        // Only constructs the request with a fresh id; passing this manager lets the reply reach
        // accountCache and handleError.
        new PushDataCallback(this, ServiceRequest.newRequestId(), payload);
    }

    private PushRequest buildPayload(Intent intent) {
        ArrayList<KeyValuePair> set = new ArrayList<>();
        // Each extra becomes its key and toString value, so an Integer 5 becomes "5"; a null value
        // throws in the log line.
        for (String key : intent.getExtras().keySet()) {
            Object value = intent.getExtras().get(key);
            settings.debug(CHANNEL, String.format("%s %s (%s)", key, value.toString(), value.getClass().getName()));
            set.add(new KeyValuePair(key, value.toString()));
        }
        // The extras are walked and logged even when rttnEnabled is off and no request is returned.
        return (featureFlags.isRttnEnabled()) ? new PushRequest(set) : null;
    }

    /**
     * Tapping the notification broadcasts to NotificationsReceiver with a copy of the push extras.
     * With request code 0 and FLAG_UPDATE_CURRENT, all notifications share one PendingIntent whose
     * extras are replaced by the latest push.
     */
    private static PendingIntent buildContentIntent(Context context, Intent intent) {
        Intent notificationDismissIntent = new Intent(context, NotificationsReceiver.class);
        notificationDismissIntent.putExtras(intent);
        notificationDismissIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getBroadcast(context, 0, notificationDismissIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static CharSequence buildTicker(Context context, Intent intent) {
        return intent.getStringExtra(context.getString(R.string.notification_alert));
    }

    /**
     * Lollipop and later get the dedicated small icon; older versions use the launcher icon.
     */
    private static int smallIconRes() {
        boolean lollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return lollipopOrLater ? R.drawable.icon_small_notification : R.drawable.ic_launcher;
    }

    /**
     * Falls back to the alert text when the blurb extra is missing or empty; the result is still
     * null if neither extra is set.
     */
    private static CharSequence buildBlurb(Context context, Intent intent) {
        CharSequence message = intent.getStringExtra(context.getString(R.string.notification_blurb));
        if (message == null || message.length() == 0) {
            message = buildTicker(context, intent);
        }
        return message;
    }

    /**
     * A missing or empty title extra is replaced by the placeholder string resource.
     */
    private static CharSequence buildTitle(Context context, Intent intent) {
        CharSequence title = intent.getStringExtra(context.getString(R.string.notification_title));
        if (title == null || title.length() == 0) {
            title = context.getString(R.string.notification_title_placeholder);
        }
        return title;
    }

    /**
     * Only error code 3002 is acted on; other errors are dropped. For 3002 the steps run in order:
     * clear recent items and the session, reset the flags, log out, then start the stored push
     * Intent.
     */
    void handleError(Error error) {
        if (error.getCode() == 3002) {
            repository.clearRecentItems();
            sessionStore.clearSession();
            // reset empties the stored values and blanks the session id. It also sets billsStale,
            // autopaysStale and marginEnabled to true and clears currentAccount, while the
            // server-switched flags keep their values.
            featureFlags.reset();
            // reset does not touch addManagerBiller and retirementSummary, so they are turned back on here.
            featureFlags.enableAddManagerBiller();
            featureFlags.enableRetirementSummary();
            loginService.performLogout();
            fallbackRoute();
        }
    }
}
