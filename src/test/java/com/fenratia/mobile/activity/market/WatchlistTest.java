package com.fenratia.mobile.activity.market;

import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.market.MarketsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.customer.EditWatchlistActivity;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/**
 * MKT-27, MKT-28, MKT-29: the customer's watchlists, from the drawer after logging in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class WatchlistTest {

    @Before
    public void startServer() throws Exception {
        SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static WatchlistsActivity watchlists() throws InterruptedException {
        Activity summary = logIn("demo", "demo1234");
        Intent intent = DrawerTest.tapDrawer(summary, R.string.navigation_item_label_watchlist);
        assertEquals(WatchlistsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WatchlistsActivity.class, intent).setup().get();
    }

    /** Picks the watchlist by name in the toolbar's watchlist spinner. */
    static void pick(WatchlistsActivity activity, String name) {
        Spinner spinner = activity.getToolbar();
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no watchlist " + name);
    }

    @Test
    public void watchlistShowsItsSymbolsWithQuotes() throws Exception {
        WatchlistsActivity watchlists = watchlists();
        waitFor(watchlists, "Device Watchlist");
        pick(watchlists, "My Watchlist");
        waitFor(watchlists, "AAPL");
        waitFor(watchlists, "$190.25");
    }

    /** The edit screen of "My Watchlist", opened by its edit button. */
    static EditWatchlistActivity editMyWatchlist() throws InterruptedException {
        WatchlistsActivity watchlists = watchlists();
        waitFor(watchlists, "Device Watchlist");
        pick(watchlists, "My Watchlist");
        waitFor(watchlists, "AAPL");
        watchlists.findViewById(R.id.customer_watchList_edit_button).performClick();
        Intent edit = next(watchlists);
        assertEquals(EditWatchlistActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(EditWatchlistActivity.class, edit).setup().get();
    }

    @Test
    public void renamedWatchlistIsKeptByTheServer() throws Exception {
        EditWatchlistActivity edit = editMyWatchlist();
        ((EditText) edit.findViewById(R.id.watchList_name_edit)).setText("Tech");
        edit.findViewById(R.id.watchlist_save_edits_button).performClick();
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(edit.isFinishing());
        JsonObject list = StandInServer.state().list("Watchlists").get(0).getAsJsonObject();
        assertEquals("Tech", list.get("Name").getAsString());
        assertEquals(3, list.getAsJsonArray("Symbols").size());
    }

    @Test
    public void blankNameIsRefused() throws Exception {
        EditWatchlistActivity edit = editMyWatchlist();
        ((EditText) edit.findViewById(R.id.watchList_name_edit)).setText("   ");
        edit.findViewById(R.id.watchlist_save_edits_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertEquals("My Watchlist", StandInServer.state().list("Watchlists").get(0).getAsJsonObject().get("Name").getAsString());
    }
}
