package com.fenratia.mobile.activity;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.QuoteActivity;
import com.fenratia.mobile.event.bus.SessionFlags;
import com.fenratia.mobile.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * With debug off (this build forces it on, so the test turns it off after the start), the
 * login screen offers the server setting; pointing it at localhost:8443 makes the log-in reach the
 * stand-in server there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class ServerPreferencesTest {

    @Before
    public void startServer() throws Exception {
        // A new process: the API client singleton of an earlier test class's app would keep reading
        // that app's preferences.
        java.lang.reflect.Field client = ApiClient.class.getDeclaredField("instance");
        // setAccessible lets the reflective write pass the field's access modifier, and the null
        // target works because the field is static.
        client.setAccessible(true);
        client.set(null, null);
        // The client is built again from this test's application, so it reads the preferences that
        // this test changes.
        ApiClient.createInstance(RuntimeEnvironment.getApplication());
        // This is the SessionFlags of the retail session package, not the imported event-bus one,
        // and it is cleared before the launcher runs.
        com.fenratia.mobile.retail.session.state.SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
    }

    @After
    public void stopServer() {
        // Puts back the debug flag the test turned off, since the build otherwise runs with it on.
        SessionFlags.getInstance().setDebugOn(true);
        StandInServer.stop();
    }

    @Test
    public void serverSettingPointsTheAppAtAnotherHost() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, LoginTest.next(splash, QuoteActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the screens started so far, so that the login screen opened by the log-out is the
        // next started activity.
        shadowOf(markets).clearNextStartedActivities();
        SessionFlags.getInstance().setDebugOn(false);
        DrawerTest.openDrawer(markets);
        tap(markets.findViewById(R.id.logout_button));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginTest.next(markets, LoginActivity.class)).setup().get();

        View serverButton = login.findViewById(R.id.server_pref_btn);
        // With debug off, the login screen must offer the server button.
        assertEquals(View.VISIBLE, serverButton.getVisibility());
        tap(serverButton);
        ServerPreferencesActivity prefs = Robolectric.buildActivity(ServerPreferencesActivity.class, LoginTest.next(login, ServerPreferencesActivity.class)).setup().get();
        PreferenceFragment screen = (PreferenceFragment) prefs.getFragmentManager().findFragmentById(android.R.id.content);
        EditTextPreference host = (EditTextPreference) screen.findPreference(prefs.getString(R.string.momEdit));
        host.setText("localhost:8443");
        // The value is read back from the default shared preferences under the key momEdit, which
        // shows the setting was stored.
        assertEquals("localhost:8443", PreferenceManager.getDefaultSharedPreferences(prefs).getString("momEdit", null));

        StandInServer.stop(); // the server now answers on localhost:8443 only
        // With the server only on 8443, the log-in below can reach it only through the host just
        // stored.
        StandInServer.start(8443);
        Finger.type(login.findViewById(R.id.login_edit_id), "demo");
        Finger.type(login.findViewById(R.id.login_edit_password), "demo1234");
        tap(login.findViewById(R.id.login_btn_login));
        Intent summary = LoginTest.next(login, AccountSummaryActivity.class);
    }
}
