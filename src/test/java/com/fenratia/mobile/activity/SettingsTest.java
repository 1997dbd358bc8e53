package com.fenratia.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/**
 * The drawer's Settings lists the app's settings and the server's trade notifications;
 * turning those off is stored on the server; turning them back on shows their disclosure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class SettingsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Reads the server's own record rather than the screen: the Preferences entry whose
     * PreferenceId is RTTN gives its Enabled value, and with no such entry the test fails
     * outright.
     */
    private static boolean rttnEnabled() {
        for (JsonElement e : StandInServer.state().list("Preferences")) {
            if ("RTTN".equals(e.getAsJsonObject().get("PreferenceId").getAsString())) {
                return e.getAsJsonObject().get("Enabled").getAsBoolean();
            }
        }
        throw new AssertionError("no RTTN preference");
    }

    /**
     * Takes the switch from the last child the list has laid out, so it relies on the trade alerts
     * row being the last visible row.
     */
    private static CompoundButton tradeAlertsSwitch(ListView list) {
        return (CompoundButton) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.check_box);
    }

    @Test
    public void tradeNotificationsCanBeTurnedOff() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        Activity settings = Robolectric.buildActivity(SchwabPreferenceActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_settings, SchwabPreferenceActivity.class)).setup().get();
        ListView list = (ListView) settings.findViewById(R.id.list_view);
        for (int i = 0; i < 100 && !LoginTest.shows(list, "Trade alerts"); i++) {
            // This first wait also advances the looper clock by 50 ms each round, so that delayed
            // posts which fill the list get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The app's own multitasking setting shares the list with the server's trade alerts row.
        assertTrue(LoginTest.shows(list, settings.getString(R.string.preference_title_multitasking)));
        assertTrue(LoginTest.shows(list, "Trade alerts"));
        assertTrue(rttnEnabled());

        // The last row is the trade alerts row that tradeAlertsSwitch reads.
        Finger.tapRow(list, list.getCount() - 1);
        // Waits until the server has stored the change and the switch shows off, so neither is
        // checked before the reply has arrived.
        for (int i = 0; i < 100 && (rttnEnabled() || tradeAlertsSwitch(list).isChecked()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(rttnEnabled());
        // The user taps again once the switch shows off, the app having taken the server's reply.
        assertFalse(tradeAlertsSwitch(list).isChecked());

        // Turned back on: the trade notifications' disclosure, a text of the server's configuration.
        Finger.tapRow(list, list.getCount() - 1);
        String disclosure = "Trade notifications can be delayed and are sent over networks that may not be secure."
                + " Check your order status in the app.";
        // Waits for three things together: the server stores the setting as on again, a dialog
        // exists, and that dialog shows the disclosure.
        for (int i = 0; i < 100 && !(rttnEnabled() && ShadowDialog.getLatestDialog() != null
                && LoginTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), disclosure)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(rttnEnabled());
        assertTrue(LoginTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), disclosure));
    }
}
