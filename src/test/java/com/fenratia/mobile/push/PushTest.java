/*
 * Runs a push message from broadcast to screen under Robolectric. After logging in, the test
 * broadcasts a GCM receive intent and runs SchwabNotificationService by hand on the service intent
 * the receiver started. It then checks the one posted notification's title and text, fires its
 * content intent and builds the activity that intent started.
 */
package com.fenratia.mobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.trade.OrderStatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.StandInServerRule;

/**
 * A push message that reaches the app's GCM receiver shows as a notification with the
 * message's title and text; a logged-in customer's tap on a fill notice opens the order status of
 * the account it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class PushTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void fillNotificationOpensTheOrderStatusOfItsAccount() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        // The title and text keys come from the app's string resources, so they follow whatever
        // those resources hold.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra(app.getString(R.string.notification_title), "Order filled")
                .putExtra(app.getString(R.string.notification_blurb), "Bought 10 VTI at 251.10.")
                .putExtra("c", "RTTN").putExtra("ai", "444").putExtra("d", "1001"));
        // Idling the main looper delivers the broadcast, and only then has the receiver queued its
        // service start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent delivered = shadowOf(app).getNextStartedService();
        // Robolectric does not run started services, so the service is built with the delivered
        // intent and its onHandleIntent is called directly.
        Robolectric.buildService(SchwabNotificationService.class, delivered).create().get().onHandleIntent(delivered);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Order filled", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Bought 10 VTI at 251.10.", shadowOf(shown.get(0)).getContentText().toString());

        // Drops the activities started during login, so the next started activity is the one the
        // tap starts.
        shadowOf(summary).clearNextStartedActivities();
        shown.get(0).contentIntent.send(); // the customer taps it
        Intent status = LoginTest.next(summary, OrderStatusActivity.class);
        OrderStatusActivity orders = Robolectric.buildActivity(OrderStatusActivity.class, status).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginTest.shows(orders.getWindow().getDecorView(), "Roth IRA"));
    }
}
