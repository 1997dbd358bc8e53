/*
 * Logs in as the customer whose log-in reply carries urgent messages and opens the notification
 * centre from the summary's drawer. It then taps the urgent button and checks that the message
 * details screen shows both messages in the one HTML page it loads.
 */
package com.fenratia.mobile.activity.login;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.NotificationsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The urgent messages of the login reply are listed in the notification centre and read in full, together. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class LoginMessagesTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void urgentLoginMessageOpensInFull() throws Exception {
        Activity summary = LoginTest.logIn("notice", "notice1234");
        NotificationsActivity centre = Robolectric.buildActivity(NotificationsActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_notifications, NotificationsActivity.class)).setup().get();
        View urgent = centre.findViewById(R.id.btnUrgentNotifications);
        // The urgent button may not be shown at first, so the main looper is idled up to 100
        // rounds, about 5 seconds, before the tap.
        for (int i = 0; i < 100 && !urgent.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        tap(urgent);
        Intent details = LoginTest.next(centre, MessageDetailsActivity.class);

        Activity message = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        // The details screen fills its WebView through loadDataWithBaseURL, so the shadow's last
        // loaded data is the page's HTML. Finding both texts in it shows the messages are read
        // together.
        String html = shadowOf((WebView) message.findViewById(R.id.notifications_informationBody)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Trading halts at 1 p.m. today."));
        assertTrue(html, html.contains("Markets close early on Friday."));
    }
}
