/*
 * Holds the navigation helpers shared by the login, logout and markets tests, plus tests of a good
 * log-in, remember me and a wrong password. Everything runs on Robolectric's paused main looper,
 * so the helpers idle it in loops with 50 ms sleeps until the server's replies reach the screens.
 * next drains the activity's started intents until one names the wanted class. openLogin chains
 * splash, Markets and the drawer button, and logIn adds typing and tapping on top of openLogin.
 * shows walks the view tree for visible text and is what the tests wait on.
 */
package com.fenratia.mobile.activity.login;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Objects;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.SplashScreenActivity;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.QuoteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/**
 * From the start, the drawer's log-in button opens the login screen; the seed's customer
 * logs in there and lands on the account summary, which first tells of trade notifications. A wrong password gets the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class LoginTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Idles the main looper until a screen of the given class is started; returns its intent. Screens
     * that start on their own meanwhile, as Markets' What's New page does, are passed over.
     */
    public static Intent next(Activity activity, Class<? extends Activity> screen) throws InterruptedException {
        return next(activity, screen.getName());
    }

    /** Idles the main looper until the activity hands an intent to another app (a link, a phone number, a player). */
    public static Intent next(Activity activity) throws InterruptedException {
        return next(activity, (String) null);
    }

    private static Intent next(Activity activity, String screen) throws InterruptedException {
        // Up to 300 rounds of idling and sleeping, about 15 seconds, before the helper fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every intent started so far. Intents for other screens are dropped for good,
            // so a later call will not see them.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // An intent without a component, such as an implicit one for another app, compares
                // as null, and the null case is what the no-screen overload asks for. An explicit
                // intent compares by its full class name.
                if (Objects.equals(screen, next.getComponent() == null ? null : next.getComponent().getClassName())) {
                    return next;
                }
            }
            Thread.sleep(50);
        }
        // fail throws an AssertionError, so the null return is never reached.
        fail(activity.getClass().getSimpleName() + " opened no " + (screen == null ? "other app" : screen));
        return null;
    }

    /** Launcher, Markets, then the drawer's log-in button: the login screen. */
    public static LoginActivity openLogin() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, next(splash, QuoteActivity.class)).setup().get();
        // Idles once so Markets' startup work runs, then drops the screens it started, so the
        // later lookup sees only the login screen.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(markets).clearNextStartedActivities();
        DrawerTest.openDrawer(markets);
        // While no one is logged in, the drawer's logout_button is the log-in button.
        tap(markets.findViewById(R.id.logout_button));
        Intent login = next(markets, LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /**
     * Opens the login screen, sends the id and password, and returns the account summary built
     * from the intent the login screen starts. It fails through next when the log-in does not
     * reach the summary, as with a wrong password.
     */
    public static Activity logIn(String userId, String password) throws InterruptedException {
        LoginActivity login = openLogin();
        Finger.type(login.findViewById(R.id.login_edit_id), userId);
        Finger.type(login.findViewById(R.id.login_edit_password), password);
        tap(login.findViewById(R.id.login_btn_login));
        Intent summary = next(login, AccountSummaryActivity.class);
        return Robolectric.buildActivity(AccountSummaryActivity.class, summary).setup().get();
    }

    /** Whether a visible text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        // A match needs the view and all its ancestors visible (isShown) and the whole text equal.
        // contentEquals compares the CharSequence, so styled text still matches. A view whose
        // longer text merely contains the searched text does not match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first over the children. The instanceof test in the loop condition ends the loop
        // at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the latest dialog to show the text and returns it; null when no dialog came. */
    public static Dialog dialogShowing(String text) throws InterruptedException {
        Dialog dialog = null;
        // Up to 100 rounds, about 5 seconds. If the text never shows, the latest dialog is
        // returned anyway, so callers assert on the text themselves.
        for (int i = 0; i < 100 && (dialog == null || !shows(dialog.getWindow().getDecorView(), text)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        return dialog;
    }

    @Test
    public void customerLogsInAndSeesAccountSummary() throws Exception {
        Activity summary = logIn("demo", "demo1234");

        // The summary loads the customer's accounts from the server.
        for (int i = 0; i < 100 && !shows(summary.getWindow().getDecorView(), "Individual Brokerage"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(shows(summary.getWindow().getDecorView(), "Individual Brokerage"));

        // The first-time alert of trade notifications, in the words of the server's configuration.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Trade Notifications")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View alert = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(alert, "Trade Notifications"));
        assertTrue(shows(alert, "Get a notification on this device when an order of yours is filled or cancelled."
                + " You can turn trade notifications on or off in Settings."));
    }

    /** Remember me: after a log-out the login screen shows the masked user id; the password alone logs in. */
    @Test
    public void rememberedCustomerLogsInWithThePasswordOnly() throws Exception {
        LoginActivity login = openLogin();
        Finger.type(login.findViewById(R.id.login_edit_id), "demo");
        Finger.type(login.findViewById(R.id.login_edit_password), "demo1234");
        View remember = login.findViewById(R.id.login_credentials_rememberMe);
        // The remember-me box is offered while no id is remembered. Ticking it before logging in
        // keeps the id.
        assertTrue(remember.isShown());
        tap(remember);
        tap(login.findViewById(R.id.login_btn_login));
        Activity summary = Robolectric.buildActivity(AccountSummaryActivity.class, next(login, AccountSummaryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawerTest.openDrawer(summary);
        tap(summary.findViewById(R.id.logout_button));
        shadowOf(Looper.getMainLooper()).idle();
        // Logout asks for confirmation, and its positive button goes on to Markets.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, next(summary, QuoteActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(markets).clearNextStartedActivities();
        DrawerTest.openDrawer(markets);
        tap(markets.findViewById(R.id.logout_button));
        login = Robolectric.buildActivity(LoginActivity.class, next(markets, LoginActivity.class)).setup().get();

        EditText userId = (EditText) login.findViewById(R.id.login_edit_id);
        // The remembered id "demo" shows as "de**" and the box is hidden, so only the password is
        // typed.
        assertEquals("de**", userId.getText().toString());
        assertFalse(login.findViewById(R.id.login_credentials_rememberMe).isShown());
        Finger.type(login.findViewById(R.id.login_edit_password), "demo1234");
        tap(login.findViewById(R.id.login_btn_login));
        // Reaching the summary again is the check, because next fails if the summary never starts.
        next(login, AccountSummaryActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndClearsThePassword() throws Exception {
        LoginActivity login = openLogin();
        assertTrue(shows(login.getWindow().getDecorView(), "Find a Branch"));
        EditText password = (EditText) login.findViewById(R.id.login_edit_password);
        Finger.type(login.findViewById(R.id.login_edit_id), "demo");
        Finger.type(password, "demo12345");
        tap(login.findViewById(R.id.login_btn_login));

        String message = "The user ID or password you entered is not valid.";
        Dialog dialog = null;
        for (int i = 0; i < 100 && (dialog == null || !shows(dialog.getWindow().getDecorView(), message)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), message));
        // After the refusal only the password is cleared, and no screen starts.
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
