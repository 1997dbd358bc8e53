/*
 * Robolectric tests of the watchlist screens for the demo user, each test with its own server rule
 * field. Most tests log in, open the watchlists screen through the drawer's watchlist row, and
 * switch lists by tapping the toolbar spinner, whose dialog rows pick() matches by their text. A
 * tap that starts a screen is caught as an intent with next(), and that screen is built by hand
 * with Robolectric.buildActivity. Each built screen must be set up before the next tap. Results
 * are checked on screen with waitFor and in the JSON Watchlists array that StandInServer.state()
 * holds.
 */
package com.fenratia.mobile.activity.market;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.market.MarketsTest.loggedInMarkets;
import static com.fenratia.mobile.activity.market.MarketsTest.openQuote;
import static com.fenratia.mobile.activity.market.MarketsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.customer.AddToWatchlistActivity;
import com.fenratia.mobile.activity.customer.EditWatchlistActivity;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.customer.WatchlistsMapActivity;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.marketData.StockQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.QuoteActivity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;
import server.StandInServerRule;

/**
 * The customer's watchlists, from the drawer after logging in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class WatchlistTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own rule
     * instance; the tests read the server's lists through StandInServer.state().
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    static WatchlistsActivity watchlists() throws InterruptedException {
        // The watchlist screen is only reachable after login, so every helper and test below
        // starts here or at editMyWatchlist.
        Activity summary = logIn("demo", "demo1234");
        Intent intent = DrawerTest.tapDrawer(summary, R.string.navigation_item_label_watchlist, WatchlistsActivity.class);
        // setup() runs the activity through create, start and resume, but its content may still be
        // loading, so callers wait for a list name before using it.
        return Robolectric.buildActivity(WatchlistsActivity.class, intent).setup().get();
    }

    /** Taps the toolbar's watchlist picker; its dialog lists the watchlists. */
    static AlertDialog openPicker(WatchlistsActivity activity) {
        Spinner spinner = activity.getToolbar();
        // The spinner must be on screen, so a hidden toolbar fails here rather than at the tap
        // that follows.
        assertTrue(spinner.isShown());
        tap(spinner);
        // Idling the main looper runs the tap's posted work, so the dialog exists before
        // getLatestAlertDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Picks the watchlist by name in the picker's list. */
    static void pick(WatchlistsActivity activity, String name) {
        ListView rows = openPicker(activity).getListView();
        // The dialog's list is measured and laid out by hand at 1000 by 2000 pixels so its rows
        // exist as child views; the loop below can only see rows that fit in that height.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        // Rows are matched by the text they show, not by adapter position, and the first row
        // showing the name is the one tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (LoginTest.shows(rows.getChildAt(i), name)) {
                Finger.tapRow(rows, i);
                // Idling lets the spinner's selection change reach the screen before the caller
                // waits for the new list's symbols.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out row shows the name, for example a list the server does not
        // have.
        throw new AssertionError("no watchlist " + name);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real width in the toolbar
    public void watchlistShowsItsSymbolsWithQuotes() throws Exception {
        WatchlistsActivity watchlists = watchlists();
        waitFor(watchlists, "Device Watchlist");
        // The picked list's name reads on the blue toolbar as its title does: white, on one line.
        TextView name = watchlists.getToolbar().getSelectedView().findViewById(R.id.widget_menu_text);
        // Runs before the checks that read the TextView's Layout, which exists only once the view
        // has been laid out.
        Finger.frames(watchlists);
        assertEquals("Device Watchlist", name.getText().toString());
        assertEquals(1, name.getLineCount());
        // getEllipsisCount(0) counts the characters cut from the first line, so 0 means the whole
        // name fits.
        assertEquals("the name is cut short", 0, name.getLayout().getEllipsisCount(0));
        assertEquals(Color.WHITE, name.getCurrentTextColor());
        // AAPL and its price appear only after My Watchlist is picked, and picking Income shows
        // its own price.
        pick(watchlists, "My Watchlist");
        waitFor(watchlists, "AAPL");
        waitFor(watchlists, "$190.25");
        pick(watchlists, "Income");
        waitFor(watchlists, "$512.30");

        // The picker's "Add new" creates a list, which the picker then shows.
        tap(openPicker(watchlists).findViewById(R.id.btnAddNew));
        // The intent returned here is also the request that receiveResult answers below.
        Intent create = next(watchlists, EditWatchlistActivity.class);
        EditWatchlistActivity edit = Robolectric.buildActivity(EditWatchlistActivity.class, create).setup().get();
        Finger.type(edit.findViewById(R.id.watchList_name_edit), "Growth");
        tap(edit.findViewById(R.id.watchlist_save_edits_button));
        // The loop idles the main looper and sleeps 50 ms up to 100 times, about five seconds of
        // sleep, and stops as soon as the edit screen is finishing.
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Robolectric does not pass the result back by itself, so the edit screen's result intent
        // is handed to the watchlists screen as RESULT_OK for the request create; the wait for
        // Growth below depends on it.
        shadowOf(watchlists).receiveResult(create, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(watchlists, "Growth");
        // Checking the stored JSON as well means a name shown only on screen would still fail the
        // test.
        assertEquals("Growth", StandInServer.state().list("Watchlists").get(2).getAsJsonObject().get("Name").getAsString());
    }

    /** The edit screen of "My Watchlist", opened by its edit button. */
    static EditWatchlistActivity editMyWatchlist() throws InterruptedException {
        WatchlistsActivity watchlists = watchlists();
        waitFor(watchlists, "Device Watchlist");
        pick(watchlists, "My Watchlist");
        // Waiting for AAPL makes sure My Watchlist has loaded before its edit button is tapped, so
        // the edit screen opens on that list.
        waitFor(watchlists, "AAPL");
        tap(watchlists.findViewById(R.id.customer_watchList_edit_button));
        Intent edit = next(watchlists, EditWatchlistActivity.class);
        return Robolectric.buildActivity(EditWatchlistActivity.class, edit).setup().get();
    }

    @Test
    public void renamedWatchlistIsKeptByTheServer() throws Exception {
        EditWatchlistActivity edit = editMyWatchlist();
        Finger.type(edit.findViewById(R.id.watchList_name_edit), "Tech");
        tap(edit.findViewById(R.id.watchlist_save_edits_button));
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails if the screen did not finish within the loop's bound of about five seconds.
        assertTrue(edit.isFinishing());
        JsonObject list = StandInServer.state().list("Watchlists").get(0).getAsJsonObject();
        assertEquals("Tech", list.get("Name").getAsString());
        // A rename must keep the list's symbols: all three stay stored after the save.
        assertEquals(3, list.getAsJsonArray("Symbols").size());
    }

    @Test
    public void blankNameIsRefused() throws Exception {
        EditWatchlistActivity edit = editMyWatchlist();
        // Three spaces count as a blank name, so the save is refused: the screen stays open and
        // the stored name is unchanged.
        Finger.type(edit.findViewById(R.id.watchList_name_edit), "   ");
        tap(edit.findViewById(R.id.watchlist_save_edits_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertEquals("My Watchlist", StandInServer.state().list("Watchlists").get(0).getAsJsonObject().get("Name").getAsString());
    }

    /** From a logged-in user's quote of the symbol, the add button's list of watchlists picks the row. */
    static void addFromQuote(QuoteActivity markets, String symbol, String price, int row) throws InterruptedException {
        // openQuote returns the intent for the symbol's quote screen, which is built here; waiting
        // for the price makes sure the quote has loaded before the add button is used.
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, openQuote(markets, symbol, StockQuoteDetailsTabActivity.class)).setup().get();
        waitFor(stock, price);
        tap(stock.findViewById(R.id.addToWatchListButton));
        Intent add = next(stock, AddToWatchlistActivity.class);
        AddToWatchlistActivity adding = Robolectric.buildActivity(AddToWatchlistActivity.class, add).setup().get();
        // Waiting for a list name means the rows exist before a row index is tapped.
        waitFor(adding, "My Watchlist");
        android.widget.ListView rows = adding.findViewById(R.id.activity_customer_addtowatchlist_list);
        // row is a position in the list as shown, so callers must know its order; the tests pass 0
        // and 1.
        Finger.tapRow(rows, row);
        // Adding finishes the add screen, so the same bounded loop waits for that, up to about
        // five seconds of sleep.
        for (int i = 0; i < 100 && !adding.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(adding.isFinishing());
    }

    /** A logged-in user opens a quote from the drawer's Quote row and adds it to a watchlist. */
    @Test
    public void quoteAddsItsSymbolToAWatchlist() throws Exception {
        addFromQuote(loggedInMarkets(), "MSFT", "$415.60", 1); // under the device watchlist
        // The symbol is searched for in the JSON text of the first stored list's Symbols array.
        assertTrue(StandInServer.state().list("Watchlists").get(0).getAsJsonObject().getAsJsonArray("Symbols").toString().contains("MSFT"));
    }

    /** Turned sideways, the screen is made again from its saved state and shows one watchlist, not two over each other. */
    @Test
    public void turnedScreenShowsOneWatchlist() throws Exception {
        WatchlistsActivity watchlists = watchlists();
        waitFor(watchlists, "Device Watchlist");
        android.os.Bundle state = new android.os.Bundle();
        // Saves the first screen's state into a Bundle, as the platform does before a rotation;
        // the second screen is built from the same intent and restored with setup(state).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(watchlists, state);
        WatchlistsActivity turned = Robolectric.buildActivity(WatchlistsActivity.class, watchlists.getIntent()).setup(state).get();
        waitFor(turned, "Device Watchlist");
        // If both the restored state and the fresh creation added a watchlist view, this count
        // would be 2.
        assertEquals(1, ((android.view.ViewGroup) turned.findViewById(R.id.frame_layout_container)).getChildCount());
    }

    /** The map button shows the watchlist as a heat map. */
    @Test
    public void mapButtonShowsTheHeatMap() throws Exception {
        WatchlistsActivity watchlists = watchlists();
        waitFor(watchlists, "Device Watchlist");
        pick(watchlists, "My Watchlist");
        waitFor(watchlists, "AAPL");
        tap(watchlists.findViewById(R.id.customer_watchList_singlemap_button));
        Intent intent = next(watchlists, WatchlistsMapActivity.class);
        WatchlistsMapActivity map = Robolectric.buildActivity(WatchlistsMapActivity.class, intent).setup().get();
        // XOM and its percent change are waited for on the map screen itself, not on the list
        // behind it.
        waitFor(map, "XOM");
        waitFor(map, "+1.26%");
    }

    /** The device watchlist (the home-screen widget's) keeps a symbol added from a quote. */
    @Test
    public void deviceWatchlistKeepsAnAddedSymbol() throws Exception {
        Activity summary = logIn("demo", "demo1234");
        // The drawer is tapped here rather than through loggedInMarkets, so summary is kept for
        // the second drawer tap below.
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_quote, QuoteActivity.class)).setup().get();
        waitFor(markets, "S&P 500 Index");
        // Row 0 of the add screen's list is chosen here, where the earlier test chose row 1.
        addFromQuote(markets, "XOM", "$112.40", 0);
        Intent intent = DrawerTest.tapDrawer(summary, R.string.navigation_item_label_watchlist, WatchlistsActivity.class);
        WatchlistsActivity watchlists = Robolectric.buildActivity(WatchlistsActivity.class, intent).setup().get();
        waitFor(watchlists, "Device Watchlist");
        // Picking another list and then the device list again makes the screen show the device
        // list anew after the add.
        pick(watchlists, "My Watchlist");
        waitFor(watchlists, "AAPL");
        pick(watchlists, "Device Watchlist");
        android.widget.ListView rows = watchlists.findViewById(R.id.watchlist_list);
        rows.setSelection(rows.getCount() - 1); // below the header's buttons: the user scrolls down
        waitFor(watchlists, "XOM");
    }
}
