/*
 * Opens the Disclosures and Privacy rows from the drawer and checks which URL the information
 * screen's web view loads, and its toolbar title. withText and pages walk the view tree depth
 * first; loads builds the information screen from an intent and returns its last loaded URL. A
 * second test recreates the screen, as turning the phone does, and checks that it still holds a
 * single page.
 */
package com.fenratia.mobile.activity.navigation;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * The drawer's Disclosures page opens the terms from the server's configuration links, and
 * its Privacy row the privacy page; each loads in the information screen, titled with its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class InformationPagesTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly,
     * visible or not, or null when none matches.
     */
    private static View withText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so text held as a Spannable
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The ViewGroup check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the information screen of the intent, titled as given; returns the URL its web view loads. */
    private static String loads(Intent intent, String title) throws InterruptedException {
        // setup() runs the full create-start-resume sequence with the given intent.
        Activity info = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        // Runs the work the screen posted to the main looper, so that its page load has been
        // issued before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        // Returns null if the web view has loaded nothing yet.
        return shadowOf((WebView) info.findViewById(R.id.information_body)).getLastLoadedUrl();
    }

    @Test
    public void disclosuresAndPrivacyOpenTheConfiguredPages() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        DisclosuresActivity disclosures = Robolectric.buildActivity(DisclosuresActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_disclosures, DisclosuresActivity.class)).setup().get();
        // The decor view is the window's root, so the search covers the toolbar as well as the
        // content.
        View page = disclosures.getWindow().getDecorView();
        assertTrue(LoginTest.shows(page, disclosures.getString(R.string.common_pageTitle_LegalDisclosures)));

        // The Terms row is found by its visible label; its screen's title is checked below as a
        // separate string.
        tap(withText(page, disclosures.getString(R.string.common_pageTitle_TermsOfUse)));
        assertEquals("https://m.example/rapp-7.3/terms", loads(LoginTest.next(disclosures, InformationActivity.class), "Terms and Conditions"));

        // Privacy is reached from the summary's drawer, which still works after the Disclosures
        // screen was built.
        assertEquals("https://m.example/rapp-7.3/privacy",
                loads(DrawerTest.tapDrawer(summary, R.string.navigation_item_label_privacy, InformationActivity.class), "Privacy"));
    }

    /** The shown web views under the view. */
    private static int pages(View view) {
        // Counts a WebView only while it is shown, meaning it and all its ancestors are visible;
        // WebView is itself a ViewGroup, so its children are searched too.
        int count = view instanceof WebView && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += pages(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void turningThePhoneKeepsOnePage() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        ActivityController<InformationActivity> info = Robolectric.buildActivity(InformationActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_privacy, InformationActivity.class)).setup();
        // recreate() destroys the activity and builds a new one from its saved state, as a
        // configuration change does.
        info.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = info.get().getWindow().getDecorView();
        // Exactly one shown web view, so the restored state must not add a second page to the
        // first.
        assertEquals(1, pages(screen));
        assertEquals("https://m.example/rapp-7.3/privacy", shadowOf((WebView) info.get().findViewById(R.id.information_body)).getLastLoadedUrl());
    }
}
