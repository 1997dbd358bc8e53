package com.fenratia.mobile.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ListView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.market.MarketsTest;
import com.fenratia.mobile.activity.navigation.drawer.MenuItem2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServerRule;

/** The logged-in drawer opens each area of the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class DrawerTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Opens the drawer as a user does, with the toolbar's menu button. */
    public static void openDrawer(Activity activity) {
        // The menu button is found by type, not by id: the first ImageButton child of the toolbar
        // is taken as the drawer toggle.
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                Finger.frames(activity); // a drawer still closing from the last tap is closed
                Finger.tap(toolbar.getChildAt(i));
                Finger.frames(activity); // the drawer slides in
                // Asserting here makes a failure name the drawer, instead of surfacing later as a
                // row that could not be found.
                assertTrue("the drawer did not open",
                        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
                return;
            }
        }
        // Reached only when no child of the toolbar is an ImageButton.
        throw new AssertionError("no menu button in the toolbar");
    }

    /** Taps the drawer row with this label; returns the intent of the screen of that class it opens. */
    public static Intent tapDrawer(Activity activity, int labelId, Class<? extends Activity> screen) throws InterruptedException {
        // Drains queued main-looper work first, so that an activity start posted by earlier steps
        // is recorded now and discarded by the clear below, rather than being taken for this tap's
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        // After this clear, LoginTest.next can only see what the drawer tap itself starts.
        shadowOf(activity).clearNextStartedActivities();
        openDrawer(activity);
        ListView menu = (ListView) activity.findViewById(R.id.menuList);
        // Scanning starts at row 1, so row 0 is never matched; rows are compared by their title
        // resource id.
        for (int row = 1; row < menu.getCount(); row++) {
            // The first row whose title id equals labelId is tapped; a later row with the same id
            // is never reached.
            if (((MenuItem2) menu.getItemAtPosition(row)).getTitleId() == labelId) {
                Finger.tapRow(menu, row);
                // Returns the started intent for the given screen class, so the caller can build
                // that activity itself.
                return LoginTest.next(activity, screen);
            }
        }
        // The failure message shows the label text rather than the resource id.
        throw new AssertionError("no drawer row " + activity.getString(labelId));
    }

    /**
     * Taps every app-defined row in turn and collects the short class names of the screens they
     * start; each listed screen must be among them.
     */
    @Test
    public void drawerRowsOpenEachArea() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the starts made during login, so they are not counted as rows' screens.
        shadowOf(summary).clearNextStartedActivities();
        ListView menu = (ListView) summary.findViewById(R.id.menuList);

        List<String> opened = new ArrayList<String>();
        // Row 0 is skipped here as in tapDrawer.
        for (int row = 1; row < menu.getCount(); row++) {
            // Server rows carry a literal title; app rows return null from getTitle and are
            // identified by their title id instead.
            if (((MenuItem2) menu.getItemAtPosition(row)).getTitle() != null) {
                continue; // the server's own "More" rows: nothing in the app opens their routes
            }
            // The drawer is reopened before every tap; openDrawer first lets a drawer that is
            // still closing from the previous tap finish.
            openDrawer(summary);
            Finger.tapRow(menu, row);
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes one intent off the queue, so only the first screen a
            // tap starts is counted.
            Intent next = shadowOf(summary).getNextStartedActivity();
            // A tap that starts nothing, or starts an intent without a component, adds nothing
            // here rather than failing.
            if (next != null && next.getComponent() != null) {
                // The regex drops everything up to the last dot, so ".trade.TradeTabActivity"
                // becomes "TradeTabActivity".
                opened.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            }
        }
        // The list only has to be contained in opened; extra screens, or a screen opened twice, do
        // not fail the test.
        for (String screen : new String[] {"AccountSummaryActivity", "NotificationsActivity", "AccountDetailsTabActivity", "TradeTabActivity",
                "OrderStatusActivity", "QuoteActivity", "MarketNewsActivity", "WatchlistsActivity",
                "MoveMoneyLandingActivity", "RdcLaunchActivity", "BillPayLaunchActivity", "CallSchwabActivity",
                "BranchLocatorActivity", "SchwabPreferenceActivity", "InformationActivity", "DisclosuresActivity"}) {
            assertTrue(screen + " not in " + opened, opened.contains(screen));
        }
    }

    /** A tall screen draws every row, the server's too; each of the server's rows opens the page its route names. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void serverRowsOpenThePageTheirRouteNames() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) summary.findViewById(R.id.menuList);
        // Collects the URL extra of each server row's screen, in row order.
        List<String> pages = new ArrayList<String>();
        for (int row = 1; row < menu.getCount(); row++) {
            String title = ((MenuItem2) menu.getItemAtPosition(row)).getTitle();
            if (title != null) {
                // Cleared for each row, so the assertNotNull below checks only this row's start.
                shadowOf(summary).clearNextStartedActivities();
                openDrawer(summary);
                Finger.tapRow(menu, row);
                shadowOf(Looper.getMainLooper()).idle();
                Intent page = shadowOf(summary).getNextStartedActivity();
                assertNotNull(title + " opened nothing", page);
                pages.add(page.getStringExtra("INTENTKEY_URL"));
            }
        }
        // Exactly one server row with this route is expected; a second server row, or a different
        // route, fails the comparison.
        assertEquals(Arrays.asList("https://m.example/rapp-7.3/whatscoming"), pages);
    }

    /** Quote from the drawer opens Markets for a logged-in customer. */
    @Test
    public void quoteRowOpensMarkets() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        // setup() takes the activity through create, start and resume with the drawer's intent.
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class,
                tapDrawer(summary, R.string.navigation_item_label_quote, QuoteActivity.class)).setup().get();
        // Waits until the server's index row appears, proving that the quotes loaded.
        MarketsTest.waitFor(markets, "S&P 500 Index");
        assertEquals("Markets", markets.getPageTitle());
        // A screen that finishes itself during setup would fail here.
        assertTrue(!markets.isFinishing());
    }

    /** A customer whose summary holds an employer plan is no plan-only customer: Quote from the Markets drawer opens Markets, not in retirement mode. */
    @Test
    public void planHolderReopensMarketsFromItsDrawer() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        // Waits until the summary shows the employer plan, so that the plan data is loaded before
        // Markets opens.
        MarketsTest.waitFor(summary, "Example Corp 401(k) Plan");
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class,
                tapDrawer(summary, R.string.navigation_item_label_quote, QuoteActivity.class)).setup().get();
        // The second Quote tap comes from the Markets screen's own drawer, not from the summary's.
        Intent again = tapDrawer(markets, R.string.navigation_item_label_quote, QuoteActivity.class);
        // The default is true, so a missing extra fails just as an explicit true does.
        assertFalse(again.getBooleanExtra("INTENTKEY_RETIREMENT_MODE", true));
        assertTrue(!Robolectric.buildActivity(QuoteActivity.class, again).setup().get().isFinishing());
    }
}
