package com.fenratia.mobile.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * APP-14: a push message that reaches the app's notification service (as the GCM receiver hands
 * it on) shows as a notification with the message's title and text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class PushTest {

    @Test
    public void pushMessageShowsANotification() {
        SchwabNotificationService service = Robolectric.buildService(SchwabNotificationService.class).create().get();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra(service.getString(R.string.notification_title), "Order filled")
                .putExtra(service.getString(R.string.notification_blurb), "Bought 10 AAPL at 190.25.")
                .putExtra(service.getString(R.string.notification_alert), "Order filled: AAPL");
        service.onHandleIntent(message);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Order filled", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Bought 10 AAPL at 190.25.", shadowOf(shown.get(0)).getContentText().toString());
    }
}
