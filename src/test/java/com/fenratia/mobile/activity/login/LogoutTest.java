/*
 * Logs the demo customer in through LoginTest.logIn, then ends the session in two ways. One is the
 * drawer's logout with its confirmation. The other is a session the server no longer knows, found
 * when the summary refreshes. Both paths start QuoteActivity from the summary, picked up with
 * LoginTest.next. The first intent carries the logout flag and the second carries the server's
 * Error.
 */
package com.fenratia.mobile.activity.login;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.QuoteActivity;
import com.fenratia.mobile.domainmodel.common.Error;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;
import server.StandInServerRule;

/**
 * A logged-in customer logs out from the drawer, confirms, and is back on Markets, where the
 * drawer offers to log in again; a session the server timed out (3002) also ends on Markets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class LogoutTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void customerLogsOutToMarkets() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        shadowOf(Looper.getMainLooper()).idle();

        DrawerTest.openDrawer(summary);
        tap(summary.findViewById(R.id.logout_button));
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button of the confirmation goes on with the logout.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        Intent markets = LoginTest.next(summary, QuoteActivity.class);
        assertTrue(markets.getBooleanExtra("INTENTKEY_PERFORM_LOGOUT", false));
        QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class, markets).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the customer is logged out, the same drawer button carries the log-in label.
        assertEquals(quote.getString(R.string.menu_login), ((Button) quote.findViewById(R.id.logout_button)).getText().toString());
    }

    @Test
    public void timedOutSessionReturnsToMarketsWithTheTimeOut() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents started during log-in, so the later lookup starts from an empty queue.
        shadowOf(summary).clearNextStartedActivities();
        // The server forgets every session, as when one times out.
        StandInServer.stop();
        StandInServer.start(443);

        // The user pulls the summary's refresh container: it calls its refresh listener.
        View pull = summary.findViewById(R.id.swipe_container);
        Finger.reach(pull);
        // The pull gesture is not simulated. Instead the listener is read from
        // SwipeRefreshLayout's private mListener field and called directly, which starts the same
        // reload a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        String message = summary.getString(R.string.common_error_app_body_sessionTimeout);
        AlertDialog dialog = null;
        // Waits, up to about 5 seconds, for the session-timeout alert. Its positive button leads
        // back to Markets.
        for (int i = 0; i < 100 && (dialog == null || !LoginTest.shows(dialog.getWindow().getDecorView(), message)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent markets = LoginTest.next(summary, QuoteActivity.class);
        // The code 3002 arrives on Markets as the serializable ERROR extra.
        assertEquals(3002, ((Error) markets.getSerializableExtra("ERROR")).getCode());
    }
}
