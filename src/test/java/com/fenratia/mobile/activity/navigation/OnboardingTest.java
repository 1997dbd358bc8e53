/*
 * Plays a new install's first start: splash, then Markets, which opens onboarding, paged to its
 * last page, where Get Started closes it. Markets is then started again with the same intent, and
 * this time opens what's new, whose web view must load the server's configured link. The second
 * start can only differ from the first through what the first run left in the app, so the two
 * halves must run in this order within one test.
 */
package com.fenratia.mobile.activity.navigation;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.OnboardingActivity;
import com.fenratia.mobile.activity.SplashScreenActivity;
import com.fenratia.mobile.activity.WhatsNewAlertActivity;
import com.fenratia.mobile.activity.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * The first Markets screen of a new install shows the onboarding pages, swiped through to the
 * last one's Get Started (Skip hides there);
 * the next start of Markets shows what's new from the server's configuration link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class OnboardingTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void firstStartShowsOnboardingThenWhatsNew() throws Exception {
        // The splash is built without an intent, as a launcher start would be.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent marketsIntent = LoginTest.next(splash, QuoteActivity.class);
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, marketsIntent).setup().get();
        Intent onboarding = LoginTest.next(markets, OnboardingActivity.class);
        OnboardingActivity pages = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup().get();
        ViewPager pager = (ViewPager) pages.findViewById(R.id.onboarding_pager);
        // Moves to pages 1, 2 and 3 in turn, so the pager ends on index 3, the page the test
        // treats as the last.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false); // a swipe to the next page
            // Runs the posted page-change work, so the visibility of Skip reflects the current
            // page.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(pages.findViewById(R.id.onboarding_skip_text).isShown());
        // findViewWithTag compares with equals, so the page's tag must be the Integer 3.
        tap(pager.findViewWithTag(3).findViewById(R.id.onboarding_get_started_button));
        assertTrue(pages.isFinishing());

        // Reuses the first Markets intent, so only the app's state separates this start from the
        // first one.
        QuoteActivity again = Robolectric.buildActivity(QuoteActivity.class, marketsIntent).setup().get();
        Intent whatsNew = LoginTest.next(again, WhatsNewAlertActivity.class);
        WhatsNewAlertActivity alert = Robolectric.buildActivity(WhatsNewAlertActivity.class, whatsNew).setup().get();
        // Lets the alert run its posted work before its loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://m.example/rapp-7.3/whatsnew",
                shadowOf((WebView) alert.findViewById(R.id.whatsNewWebView)).getLastLoadedUrl());
    }
}
