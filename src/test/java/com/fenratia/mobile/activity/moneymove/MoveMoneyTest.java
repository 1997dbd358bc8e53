/*
 * Robolectric tests of moving cash between two of the demo user's accounts: a new transfer, the
 * status list, a transfer's details with cancel and edit, and an amount over the balance. Each
 * flow is driven by taps. The screens these taps start are caught with next() and built with
 * Robolectric.buildActivity, then the looper is idled and the thread slept so replies can arrive.
 * Checks read both the screens' text and the Cash each account holds in the server's state, which
 * pendingDetails also edits to set up a pending transfer. drawer, waitFor, cash and texts are
 * public and used by WireApprovalTest too.
 */
package com.fenratia.mobile.activity.moneymove;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.MoveMoneyLandingActivity;
import com.fenratia.mobile.activity.MoveMoneyTransferActivity;
import com.fenratia.mobile.activity.MoveMoneyTransferReviewActivity;
import com.fenratia.mobile.activity.MoveMoneyTransferSubmitActivity;
import com.fenratia.mobile.activity.MoveMoneyUpdateTransferActivity;
import com.fenratia.mobile.activity.MoveMoneyViewTransferStatusActivity;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.drawer.MenuItem2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** The drawer's Transfers row, a new transfer between two accounts, preview and submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class MoveMoneyTest {

    /**
     * A new rule instance for each test, since JUnit makes a new test instance per test method.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Taps the drawer row with the title and returns the screen it starts. */
    public static Intent drawer(Activity activity, int titleId, Class<? extends Activity> screen) throws InterruptedException {
        ListView menu = (ListView) activity.findViewById(R.id.menuList);
        // The search starts at position 1, so position 0 is never matched, and only MenuItem2
        // items are compared, by their title resource id.
        for (int i = 1; i < menu.getCount(); i++) {
            Object item = menu.getItemAtPosition(i);
            if (item instanceof MenuItem2 && ((MenuItem2) item).getTitleId() == titleId) {
                // Clears the screens already started, so next() returns the one this tap starts,
                // not an older one.
                shadowOf(activity).clearNextStartedActivities();
                DrawerTest.openDrawer(activity);
                Finger.tapRow(menu, i);
                return next(activity, screen);
            }
        }
        // getString turns the id into its text, so the failure names the missing row.
        throw new AssertionError("no drawer row " + activity.getString(titleId));
    }

    /** Idles the main looper until the screen shows the text. */
    public static void waitFor(Activity activity, String text) throws InterruptedException {
        // Checks the decor view up to 200 times, each after an idle and a 50 ms sleep, so about
        // ten seconds of sleep before giving up.
        for (int i = 0; i < 200 && !shows(activity.getWindow().getDecorView(), text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // On failure the message lists the text of every shown TextView, through texts(), to show
        // what the screen held instead.
        assertTrue(activity.getClass().getSimpleName() + " does not show " + text + ": " + texts(activity.getWindow().getDecorView()), shows(activity.getWindow().getDecorView(), text));
    }

    /** Opens the account picker under the view and taps the account of that name. */
    static void pick(Activity activity, int pickerId, String name) throws InterruptedException {
        tap(activity.findViewById(pickerId));
        shadowOf(Looper.getMainLooper()).idle();
        // The account picker is the latest dialog shown, and its rows are the RecyclerView with id
        // account_selector_view.
        RecyclerView rows = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.account_selector_view);

        // Only rows already laid out as children are searched; the first row showing the name is
        // tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.view.View v = rows.getChildAt(i);
            if (shows(v, name)) {
                tap(v);
                break;
            }
        }
        // Idles and sleeps 40 times at 50 ms with no stop condition, so every pick waits about two
        // seconds.
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
    }

    /** Types the amount and presses the keyboard's Done. */
    static void amount(Activity activity, String amount) {
        EditText field = (EditText) activity.findViewById(R.id.transfer_amount);
        Finger.type(field, amount);
        // Tests that need the Continue button enabled use this helper, which adds the Done action;
        // the digit-limit check in newTransferMovesCash types without it.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    /** The cash that the server now holds in the account. */
    public static String cash(String accountId) {
        // Cash is kept as a string with two decimals, such as 12500.00, so tests compare it as
        // text.
        return StandInServer.state().requireAccount(accountId).get("Cash").getAsString();
    }

    /**
     * Walks the view tree depth first and joins the text of each shown TextView in brackets, such
     * as [Transfers][$250.00], for waitFor's failure message.
     */
    public static String texts(android.view.View view) {
        StringBuilder b = new StringBuilder();
        // Hidden TextViews are skipped, so the output holds only what a user could see.
        if (view instanceof android.widget.TextView && view.isShown()) b.append('[').append(((android.widget.TextView) view).getText()).append(']');
        // Recurses into each child of a ViewGroup; views of other kinds add nothing.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void newTransferMovesCash() throws Exception {
        Activity summary = logIn("demo", "demo1234");
        MoveMoneyLandingActivity landing = Robolectric.buildActivity(MoveMoneyLandingActivity.class,
                drawer(summary, R.string.navigation_item_label_transfers, MoveMoneyLandingActivity.class)).setup().get();
        tap(landing.findViewById(R.id.make_transfer));
        MoveMoneyTransferActivity entry = Robolectric.buildActivity(MoveMoneyTransferActivity.class, next(landing, MoveMoneyTransferActivity.class)).setup().get();
        // About two seconds of idling lets the entry screen's loading settle before the toolbar
        // and pickers are used.
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertTrue(shows(entry.findViewById(R.id.toolbar), "Transfers"));
        pick(entry, R.id.select_from_account, "Individual Brokerage");
        pick(entry, R.id.select_to_account, "Investor Checking");
        // Both picked accounts' balances must show: $12,500.00 and $8,450.25.
        assertTrue(shows(entry.getWindow().getDecorView(), "$12,500.00") && shows(entry.getWindow().getDecorView(), "$8,450.25"));
        EditText field = (EditText) entry.findViewById(R.id.transfer_amount);
        Finger.type(field, "1234567890.5"); // over nine dollar digits: refused, not cut to $234,567,890.5
        assertEquals("", field.getText().toString());
        amount(entry, "250.00");
        // With 250.00 entered and Done sent, the Continue button must be enabled.
        assertTrue(entry.findViewById(R.id.continue_btn).isEnabled());
        tap(entry.findViewById(R.id.continue_btn));
        Intent review = next(entry, MoveMoneyTransferReviewActivity.class);
        MoveMoneyTransferReviewActivity reviewScreen = Robolectric.buildActivity(MoveMoneyTransferReviewActivity.class, review).setup().get();
        assertTrue(shows(reviewScreen.getWindow().getDecorView(), "Amount: $250.00"));
        assertEquals("12500.00", cash("11112222")); // the preview moved nothing

        tap(reviewScreen.findViewById(R.id.submit_btn));
        MoveMoneyTransferSubmitActivity done = Robolectric.buildActivity(MoveMoneyTransferSubmitActivity.class, next(reviewScreen, MoveMoneyTransferSubmitActivity.class)).setup().get();
        assertTrue(shows(done.getWindow().getDecorView(), "To account: Investor Checking xxxx6666"));
        // The submit moves 250.00: 12500.00 - 250.00 = 12250.00 out of the first account and
        // 8450.25 + 250.00 = 8700.25 into the second.
        assertEquals("12250.00", cash("11112222"));
        assertEquals("8700.25", cash("55556666"));
    }

    /** The transfer made shows in the status list; its details cancel it, and the cash goes back. */
    @Test
    public void statusListOpensDetailsThatCancel() throws Exception {
        // pendingDetails leaves the first account at 12250.00, with 250.00 held by the pending
        // transfer.
        MoveMoneyUpdateTransferActivity details = pendingDetails();
        tap(details.findViewById(R.id.cancel_transfer_btn));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel asks for confirmation first, and the dialog's positive button gives it.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        for (int i = 0; i < 40 && !details.isFinishing(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertTrue(details.isFinishing());
        // Cancelling gives back the held 250.00: 12250.00 + 250.00 = 12500.00.
        assertEquals("12500.00", cash("11112222"));
    }

    /** A pending transfer's Edit opens the entry in change mode; the new amount is previewed, then placed. */
    @Test
    public void detailsEditChangesAmount() throws Exception {
        MoveMoneyUpdateTransferActivity details = pendingDetails();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        tap(details.findViewById(R.id.edit_transfer_btn));
        // Edit starts the same entry screen used for new transfers, here for the pending one.
        MoveMoneyTransferActivity entry = Robolectric.buildActivity(MoveMoneyTransferActivity.class, next(details, MoveMoneyTransferActivity.class)).setup().get();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        amount(entry, "100.00");
        tap(entry.findViewById(R.id.continue_btn));
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        MoveMoneyTransferReviewActivity review = Robolectric.buildActivity(MoveMoneyTransferReviewActivity.class, next(entry, MoveMoneyTransferReviewActivity.class)).setup().get();
        assertTrue(shows(review.getWindow().getDecorView(), "Amount: $100.00"));
        assertEquals("12250.00", cash("11112222")); // the preview changed nothing
        tap(review.findViewById(R.id.submit_btn));
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        // The new amount replaces the old one rather than adding to it: 12500.00 - 100.00 =
        // 12400.00, not 12250.00 - 100.00 = 12150.00.
        assertEquals("12400.00", cash("11112222"));
        // The stored transfer now holds the new amount rather than a second transfer holding it.
        assertEquals("100.00", StandInServer.state().list("Transfers").get(0).getAsJsonObject().get("Amount").getAsString());
    }

    /** Log in, the drawer's Transfers, a pending transfer of 250.00 in the status list: its details. */
    private static MoveMoneyUpdateTransferActivity pendingDetails() throws InterruptedException {
        Activity summary = logIn("demo", "demo1234");
        MoveMoneyLandingActivity landing = Robolectric.buildActivity(MoveMoneyLandingActivity.class,
                drawer(summary, R.string.navigation_item_label_transfers, MoveMoneyLandingActivity.class)).setup().get();
        // The transfer is written into the server's state after the landing screen is up, so the
        // status list opened below reads it; Gson's parseString is lenient, which lets the
        // unquoted keys and single quotes through.
        StandInServer.state().list("Transfers").add(com.google.gson.JsonParser.parseString(
                "{Key:'T1',From:'11112222',To:'55556666',Amount:'250.00',Time:" + System.currentTimeMillis() + ",RqstId:1}"));
        // Lowers the from account by the transfer's 250.00, 12500.00 to 12250.00, the same cash
        // newTransferMovesCash finds after its submit.
        StandInServer.state().requireAccount("11112222").addProperty("Cash", "12250.00");
        tap(landing.findViewById(R.id.view_transfer_status));
        MoveMoneyViewTransferStatusActivity status = Robolectric.buildActivity(MoveMoneyViewTransferStatusActivity.class, next(landing, MoveMoneyViewTransferStatusActivity.class)).setup().get();
        // The row's masked account, nickname and amount are all waited for before tapping, so the
        // row exists by then.
        waitFor(status, "****6666");
        waitFor(status, "Investor Checking"); // the row names the account by its nickname
        waitFor(status, "$250.00");
        RecyclerView rows = (RecyclerView) status.findViewById(R.id.move_money_transfer_status_view);
        // Child 1, not child 0, is the row that opens this transfer's details.
        tap(rows.getChildAt(1));
        MoveMoneyUpdateTransferActivity details = Robolectric.buildActivity(MoveMoneyUpdateTransferActivity.class, next(status, MoveMoneyUpdateTransferActivity.class)).setup().get();
        // The status text comes from the string resource, so it matches whatever
        // transfer_status_pending holds.
        waitFor(details, "Status: " + details.getString(R.string.transfer_status_pending));
        waitFor(details, "Amount: $250.00");
        StandInServerRule.settle(); // the details' own load, under its progress dialog, ends
        return details;
    }

    /** An amount over the from account's cash gets the server's error, and nothing moves. */
    @Test
    public void amountOverBalanceShowsServerError() throws Exception {
        Activity summary = logIn("demo", "demo1234");
        MoveMoneyLandingActivity landing = Robolectric.buildActivity(MoveMoneyLandingActivity.class,
                drawer(summary, R.string.navigation_item_label_transfers, MoveMoneyLandingActivity.class)).setup().get();
        tap(landing.findViewById(R.id.make_transfer));
        MoveMoneyTransferActivity entry = Robolectric.buildActivity(MoveMoneyTransferActivity.class, next(landing, MoveMoneyTransferActivity.class)).setup().get();
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        pick(entry, R.id.select_from_account, "Individual Brokerage");
        pick(entry, R.id.select_to_account, "Investor Checking");
        // 12500.01 is one cent over the from account's 12500.00.
        amount(entry, "12500.01");
        // Continue is enabled, so the screen lets the amount through and the refusal comes from
        // the server.
        assertTrue(entry.findViewById(R.id.continue_btn).isEnabled());
        tap(entry.findViewById(R.id.continue_btn));
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The amount is more than the cash available in Individual Brokerage."));
        // No review screen was started after the error.
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
        assertEquals("12500.00", cash("11112222"));
    }
}
