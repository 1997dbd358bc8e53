/*
 * Logs in, opens the notification centre from the drawer, waits for the server's pending-wire row,
 * and taps it to check that the wire approval screen starts with that wire's id. startingWith is a
 * depth-first search for a visible TextView by text prefix and is public, so other tests can use
 * it.
 */
package com.fenratia.mobile.activity.navigation;

import static com.fenratia.mobile.Finger.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.eauth.WireApprovalActivity;
import com.fenratia.mobile.activity.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/**
 * The notification centre lists the server's pending wire; tapping it opens the wire's
 * approval for that wire.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class NotificationsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Only shown TextViews match, so hidden copies of the same text are passed over; returns null
     * when nothing matches.
     */
    public static View startingWith(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = startingWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pendingWireIsListedAndOpensItsApproval() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        NotificationsActivity centre = Robolectric.buildActivity(NotificationsActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_notifications, NotificationsActivity.class)).setup().get();
        View row = null;
        // The list fills in while the test runs, so the whole decor view is searched again each
        // round, for up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            row = startingWith(centre.getWindow().getDecorView(), "Pending Wire: ");
        }
        // The row must read exactly the prefix followed by the server's wire date.
        assertEquals("Pending Wire: 12/16/2025", ((TextView) row).getText().toString());
        // The text view itself has no click handling, so the loop climbs its parents to the first
        // view that has a click listener, which is the tappable row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent approval = LoginTest.next(centre, WireApprovalActivity.class);
        // The approval intent must carry the server's id for this wire.
        assertEquals("W1", approval.getStringExtra("EXTRAKEY_WIREID"));
    }
}
