package com.fenratia.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.navigation.QuoteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * The launcher runs against the stand-in server (home, configuration, version check) and,
 * logged out, opens Markets and finishes; Markets then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class StartTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void launcherOpensMarketsWhenLoggedOut() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // The home call runs on a background thread; its reply is posted to the main looper.
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }

        assertNotNull("the splash screen opened no screen", next);
        assertEquals(QuoteActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The screen reached, as the user sees it once its calls are answered (printed for the README).
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        StringBuilder texts = new StringBuilder();
        visibleTexts(markets.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + markets.getClass().getName() + ", title \"" + markets.getPageTitle() + "\", texts:" + texts);
        assertEquals("Markets", markets.getPageTitle());
    }

    private static void visibleTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
