/*
 * Logs in as the card user and follows both card rows from the summary into the card details
 * screen. It checks balances and rewards, each card type's external link behind a confirmation
 * dialog, and the remove-access message. Two tap overloads are imported, the text one from
 * AccountTabsTest and the view one from Finger, and Java picks between them by argument types.
 */
package com.fenratia.mobile.activity.account;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.tap;
import static com.fenratia.mobile.activity.account.AccountTabsTest.waitFor;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServerRule;

/** The summary's credit-card row opens the card's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class CreditCardTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void cardRowOpensTheCardsBalanceAndRewards() throws Exception {
        // The card login's summary lists two cards, and both rows are opened in turn below.
        Activity summary = logIn("card", "card1234");
        View screen = summary.getWindow().getDecorView();
        // The card row fills in once the card balances have loaded.
        assertTrue(waitFor(screen, "****1357"));
        assertTrue(shows(screen, "$1,250.40"));
        // Tapping the card's name climbs to its clickable row on the summary.
        tap(screen, "Platinum Card");
        Intent intent = next(summary, CreditCardDetailsActivity.class);
        Activity details = Robolectric.buildActivity(CreditCardDetailsActivity.class, intent).setup().get();
        View card = details.getWindow().getDecorView();
        assertTrue(waitFor(card, "****1357"));
        assertTrue(shows(card, "$1,250.40"));
        assertTrue(shows(card, "18,400"));
        assertTrue(shows(card, "$150.00"));
        assertTrue(shows(card, "$92.00"));

        // "Go to Amex", once confirmed, opens the card's own page; the other card type's link is not shown.
        assertTrue(details.findViewById(R.id.platinum_goto_amex).isShown());
        assertFalse(details.findViewById(R.id.investor_goto_amex).isShown());
        // Opens the confirmation dialog; the idle lets it show so getLatestDialog returns it.
        tap(details.findViewById(R.id.platinum_goto_amex));
        shadowOf(Looper.getMainLooper()).idle();
        // The view intent is expected only after the dialog's positive button is tapped.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // next is called without a class because this intent carries an action and a URL rather
        // than an activity class.
        Intent amex = next(details);
        assertEquals(Intent.ACTION_VIEW, amex.getAction());
        assertEquals("https://amex.example/platinum/1357", amex.getDataString());
        // "Remove access" tells how to remove this card.
        assertTrue(details.findViewById(R.id.details_remove_amex_account).isShown());
        tap(details.findViewById(R.id.details_remove_amex_account));
        // The message appears inside the same details screen, so the wait is on that screen's
        // decor view.
        assertTrue(waitFor(card, "Call 800-555-0100 to remove card ****1357 from this app."));

        // The second card, an investor card, shows its limit and linked account and its own link.
        tap(screen, "Investor Card");
        Activity investor = Robolectric.buildActivity(CreditCardDetailsActivity.class, next(summary, CreditCardDetailsActivity.class)).setup().get();
        View investorCard = investor.getWindow().getDecorView();
        // The investor card's own figures are checked, and its link is shown while the platinum
        // link is not.
        assertTrue(waitFor(investorCard, "$5,000.00"));
        assertTrue(shows(investorCard, "$310.75"));
        assertTrue(shows(investorCard, "****2468"));
        assertTrue(shows(investorCard, "$41.20"));
        assertTrue(investor.findViewById(R.id.investor_goto_amex).isShown());
        assertFalse(investor.findViewById(R.id.platinum_goto_amex).isShown());
    }
}
