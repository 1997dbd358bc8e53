package com.fenratia.mobile.activity;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.navigation.QuoteActivity;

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
 * The version check of the start. The server knows a newer version (optional update: the
 * user may close the dialog and goes on to Markets) or requires one (update: the Update button opens
 * the store). No update needed: StartTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class VersionCheckTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Runs the splash screen with the server's versions until its update dialog shows. */
    private static AlertDialog updateDialog(SplashScreenActivity[] splash, String key, String version) throws Exception {
        // The version is written before the splash screen is built, so this start's version check
        // already sees it. The splash screen is handed back through the one-element array, because
        // the method returns the dialog.
        StandInServer.state().data.getAsJsonObject("Versions").addProperty(key, version);
        splash[0] = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        String message = "A new version of the app is available.";
        AlertDialog dialog = null;
        // Takes the latest dialog on each of up to 200 rounds of 50 ms and stops only once one
        // shows the new-version message; an earlier dialog without that text does not end the
        // wait.
        for (int i = 0; i < 200 && (dialog == null || !LoginTest.shows(dialog.getWindow().getDecorView(), message)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing() && LoginTest.shows(dialog.getWindow().getDecorView(), message));
        return dialog;
    }

    @Test
    public void optionalUpdateCanBeClosedAndGoesOnToMarkets() throws Exception {
        SplashScreenActivity[] splash = new SplashScreenActivity[1];
        // Setting Latest gives the optional update, whose dialog carries the soft title.
        AlertDialog dialog = updateDialog(splash, "Latest", "7.4.0.0");
        assertTrue(LoginTest.shows(dialog.getWindow().getDecorView(), splash[0].getString(R.string.splashScreen_softTitle)));

        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        LoginTest.next(splash[0], QuoteActivity.class);
    }

    @Test
    public void requiredUpdateOpensTheStore() throws Exception {
        SplashScreenActivity[] splash = new SplashScreenActivity[1];
        // Setting Minimum gives the required update, shown with the hard title.
        AlertDialog dialog = updateDialog(splash, "Minimum", "7.4.0.0");
        assertTrue(LoginTest.shows(dialog.getWindow().getDecorView(), splash[0].getString(R.string.splashScreen_hardTitle)));

        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Update starts an intent whose data is a market link for the app's id, and the launcher
        // finishes as well.
        Intent next = LoginTest.next(splash[0]);
        assertEquals("market://details?id=com.fenratia.mobile", String.valueOf(next.getData()));
        assertTrue(splash[0].isFinishing());
    }
}
