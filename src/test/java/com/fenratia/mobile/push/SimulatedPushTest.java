package com.fenratia.mobile.push;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.SplashScreenActivity;
import com.fenratia.mobile.activity.navigation.QuoteActivity;
import com.fenratia.mobile.activity.StimulateNotificationsActivity;
import com.fenratia.mobile.activity.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.StandInServerRule;

/**
 * The developers' test screen (nothing in the app opens it; a developer starts it by hand
 * once the app has started) sends its sample trade message through the app's push handling, which
 * shows it as a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class SimulatedPushTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void sampleTradeMessageShowsANotification() throws Exception {
        LoginTest.next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), QuoteActivity.class); // the app has started
        StimulateNotificationsActivity testing = Robolectric.buildActivity(StimulateNotificationsActivity.class).setup().get();
        tap(testing.findViewById(R.id.btnRttn));

        NotificationManager manager = (NotificationManager) testing.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your trade executed for 8 share of DE at $12.00 in account ending in 098",
                shadowOf(shown.get(0)).getContentText().toString());
    }
}
