package com.fenratia.mobile.activity.branchlocator;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.market.QuoteTest;
import com.fenratia.mobile.activity.navigation.CallSchwabActivity;
import com.fenratia.mobile.activity.navigation.DrawerTest;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/**
 * The drawer's Find a Branch searches a zip code, lists the server's branch there, opens
 * its details, and a tap on its phone number (confirmed) opens the dialer with it; so does a number
 * of the drawer's Call page. Its Directions open the maps app at its address, its Map the map screen. A city and state finds its branch too, one by appointment only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class BranchLocatorTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void zipSearchListsTheBranchAndItsNumberCanBeCalled() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        BranchLocatorActivity locator = Robolectric.buildActivity(BranchLocatorActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_findABranch, BranchLocatorActivity.class)).setup().get();
        BranchDetailsActivity branch = details(locator, "89501", "Reno");
        assertFalse(branch.findViewById(R.id.bl_details_appOnly).isShown());
        TextView phone = (TextView) branch.findViewById(R.id.bl_details_phone);
        assertEquals("775-555-0100", phone.getText().toString());
        QuoteTest.standsApart(branch, "Mon:"); // each hours row: the day, its opening and its closing time apart
        QuoteTest.standsApart(branch, "9:00 AM");
        TextView parking = (TextView) branch.findViewById(R.id.bl_parking); // the server's parking for the branch
        Finger.reach(parking);
        assertEquals("Parking:\nFree parking in the garage", parking.getText().toString());

        Finger.reach(phone);
        Spanned text = (Spanned) phone.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(phone);
        shadowOf(Looper.getMainLooper()).idle();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = LoginTest.next(branch);
        assertEquals("tel:7755550100", String.valueOf(dial.getData()));

        // Directions (confirmed) open the maps app at the branch's address; Map shows the branch on the map screen.
        tap(branch.findViewById(R.id.bl_directions_btn));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("http://maps.google.com/maps?daddr=1+Main+St%2C+Reno%2C+NV+89501", String.valueOf(LoginTest.next(branch).getData()));
        tap(branch.findViewById(R.id.bl_map_btn));
        Intent map = LoginTest.next(branch, BranchMapViewActivity.class);
        assertEquals("Reno", ((BranchSearchResult) map.getSerializableExtra("INTENTKEY_BRANCHES")).getBranches()[0].getName());

        // A city and state (sent with a space) finds the branch there, which sees customers by appointment only.
        TextView appointment = (TextView) details(locator, "Sacramento, CA", "Sacramento").findViewById(R.id.bl_details_appOnly);
        assertTrue(appointment.isShown());
        assertEquals(locator.getString(R.string.bl_details_appOnly), appointment.getText().toString());
    }

    /** Turned sideways, the screen is made again from its saved state and still finds a branch. */
    @Test
    public void turnedScreenSearches() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        BranchLocatorActivity locator = Robolectric.buildActivity(BranchLocatorActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_findABranch, BranchLocatorActivity.class)).setup().get();
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(locator, state);
        BranchLocatorActivity turned = Robolectric.buildActivity(BranchLocatorActivity.class, locator.getIntent()).setup(state).get();
        details(turned, "89501", "Reno");
    }

    /** Searches the place; once the branch named is listed first, opens its details. */
    private static BranchDetailsActivity details(BranchLocatorActivity locator, String place, String name) throws InterruptedException {
        EditText search = (EditText) locator.findViewById(R.id.location_edit_text);
        Finger.type(search, place);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView first = null;
        for (int i = 0; i < 100 && (first == null || !first.getText().toString().startsWith(name)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            first = (TextView) locator.findViewById(R.id.bl_name);
        }
        assertTrue(first.isShown() && first.getText().toString().startsWith(name));
        shadowOf(locator).clearNextStartedActivities();
        tap(locator.findViewById(R.id.details_clickable));
        BranchDetailsActivity branch = Robolectric.buildActivity(BranchDetailsActivity.class, LoginTest.next(locator, BranchDetailsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return branch;
    }

    @Test
    public void callPageNumberOpensTheDialer() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        CallSchwabActivity call = Robolectric.buildActivity(CallSchwabActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_callSchwab, CallSchwabActivity.class)).setup().get();
        TextView brokerage = (TextView) call.findViewById(R.id.callSchwab_text_brokerage);
        Finger.reach(brokerage);
        Spanned text = (Spanned) brokerage.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(brokerage);
        shadowOf(Looper.getMainLooper()).idle();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = LoginTest.next(call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:18005550100", String.valueOf(dial.getData()));
    }
}
