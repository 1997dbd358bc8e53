package com.fenratia.mobile.activity.billpay;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.login.LoginTest.logIn;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.drawer;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** A biller on the bill-pay home opens its pay tab; the payment is reviewed and placed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class PayBillTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
    }

    /** The clickable view that holds the text. */
    static View tappable(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Scrolls the list a row at a time, as a finger does, to the (last when last) row that holds
     * the text, or the view of the id when text is null; returns that row.
     */
    static View scrolledTo(android.widget.ListView list, String text, int id, boolean last) {
        int at = -1;
        for (int p = 0; p < list.getCount() && (at < 0 || last); p++) {
            list.setSelection(p);
            com.fenratia.mobile.Finger.reach(list);
            View row = list.getChildAt(p - list.getFirstVisiblePosition());
            if (row != null && (text != null ? tappable(row, text) != null : row.findViewById(id) != null)) at = p;
        }
        assertTrue("no row " + (text != null ? text : id), at >= 0);
        list.setSelection(at);
        com.fenratia.mobile.Finger.reach(list);
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    /** Log in, drawer's Bill Pay, the bank: the home with its billers. */
    static BillPayHomeActivity home() throws InterruptedException {
        Activity summary = logIn("demo", "demo1234");
        BillPayLaunchActivity launch = Robolectric.buildActivity(BillPayLaunchActivity.class,
                drawer(summary, R.string.navigation_item_label_billpay, BillPayLaunchActivity.class)).setup().get();
        BillPaySelectEntityActivity entity = Robolectric.buildActivity(BillPaySelectEntityActivity.class, next(launch, BillPaySelectEntityActivity.class)).setup().get();
        assertTrue(entity.findViewById(R.id.billpay_selectEntity_bank_btn).isShown());
        tap(entity.findViewById(R.id.billpay_selectEntity_bank_btn));
        BillPayHomeActivity home = Robolectric.buildActivity(BillPayHomeActivity.class, next(entity, BillPayHomeActivity.class)).setup().get();
        waitFor(home, "City Power and Light");
        return home;
    }

    /** Home, then the biller's row: its tabs, opening on Pay. */
    static BillPayBillerTabActivity biller(String name) throws InterruptedException {
        return biller(home(), name);
    }

    static BillPayBillerTabActivity biller(BillPayHomeActivity home, String name) throws InterruptedException {
        // The biller's row comes after its eBill's row of the same name.
        tap(tappable(scrolledTo((android.widget.ListView) home.findViewById(R.id.billpay_allbills_list), name, 0, true), name));
        BillPayBillerTabActivity tabs = Robolectric.buildActivity(BillPayBillerTabActivity.class, next(home, BillPayBillerTabActivity.class)).setup().get();
        settle();
        return tabs;
    }

    /** Types the amount on the pay tab and taps Review. */
    static void review(Activity tabs, String amount) {
        Finger.type(tabs.findViewById(R.id.billpay_paybill_amount), amount);
        tap(tabs.findViewById(R.id.billpay_paybill_btn_review));
    }

    /** Pays the biller the amount from the pay tab through review; returns the acknowledgment. */
    static Activity pay(String biller, String amount) throws InterruptedException {
        return pay(biller(biller), amount);
    }

    static Activity pay(BillPayBillerTabActivity tabs, String amount) throws InterruptedException {
        review(tabs, amount);
        BillPayReviewActivity review = Robolectric.buildActivity(BillPayReviewActivity.class, next(tabs, BillPayReviewActivity.class)).setup().get();
        waitFor(review, "$" + amount);
        waitFor(review, "****6666"); // the funding account's number as other screens show it
        tap(review.findViewById(R.id.billpay_reviewbill_btn_submit));
        return Robolectric.buildActivity(BillPayAcknowledgmentActivity.class, next(review, BillPayAcknowledgmentActivity.class)).setup().get();
    }

    @Test
    public void payBillerReviewAndPlace() throws Exception {
        Activity ack = pay("City Power and Light", "75.00");
        waitFor(ack, "C100001");
        assertEquals("75.00", StandInServer.state().list("Payments").get(0).getAsJsonObject().get("Amount").getAsString());
        assertEquals("8375.25", com.fenratia.mobile.activity.moneymove.MoveMoneyTest.cash("55556666"));
    }

    /**
     * An amount under 1.00 is refused on the form; one over the account's cash by the server. Once
     * the whole cash is paid, the next pay tab picks no account: its band still reads, white on
     * the blue, until an account is chosen.
     */
    @Test
    public void amountRules() throws Exception {
        BillPayHomeActivity home = home();
        BillPayBillerTabActivity tabs = biller(home, "City Power and Light");
        review(tabs, "0.50");
        settle();
        assertTrue(shows(tabs.findViewById(R.id.billpay_paybill_amount_text_error), tabs.getString(R.string.billpay_paybill_error_amount)));
        assertTrue(shows(tabs.findViewById(R.id.billpay_error_container), tabs.getString(R.string.billpay_paybill_error_banner)));
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());

        review(tabs, "9000.00");
        BillPayReviewActivity review = Robolectric.buildActivity(BillPayReviewActivity.class, next(tabs, BillPayReviewActivity.class)).setup().get();
        settle();
        tap(review.findViewById(R.id.billpay_reviewbill_btn_submit));
        settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The amount is more than the cash available in Investor Checking."));
        assertEquals(null, shadowOf(review).getNextStartedActivity());
        assertEquals(0, StandInServer.state().list("Payments").size());

        review(tabs, "8450.25");
        review = Robolectric.buildActivity(BillPayReviewActivity.class, next(tabs, BillPayReviewActivity.class)).setup().get();
        settle();
        tap(review.findViewById(R.id.billpay_reviewbill_btn_submit));
        settle();
        assertEquals("0.00", com.fenratia.mobile.activity.moneymove.MoveMoneyTest.cash("55556666"));
        BillPayBillerTabActivity water = biller(home, "Metro Water");
        View band = water.findViewById(R.id.billpay_paybill_accountSelector).findViewById(R.id.account_dropdown_background);
        assertTrue(shows(band, "Bank Accounts"));
        assertEquals(water.getResources().getColor(R.color.color_brokerage_account), ((ColorDrawable) band.getBackground()).getColor());
        com.fenratia.mobile.activity.account.AccountTabsTest.chooseAccount(water, "Investor Savings");
        TextView number = band.findViewById(R.id.account_number);
        assertTrue(number.length() > 0);
        assertEquals(Color.WHITE, number.getCurrentTextColor());
        assertTrue(shows(water.findViewById(R.id.billpay_paybill_availablefunds), "$20,000.00"));
    }
}
