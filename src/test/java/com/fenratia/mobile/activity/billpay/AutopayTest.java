package com.fenratia.mobile.activity.billpay;

import static com.fenratia.mobile.Finger.frames;
import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.billpay.PayBillTest.settle;
import static com.fenratia.mobile.activity.billpay.PayBillTest.tappable;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The biller's Autopay tab lists its eBills; a tap opens the eBill's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class AutopayTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void autopayTabListsEBill() throws Exception {
        BillPayBillerTabActivity tabs = PayBillTest.biller("Lakeside Gas");
        // The Autopay label on the tab strip is on screen and a tap turns to its page.
        tap(tappable(tabs.findViewById(R.id.tabsRecycler), tabs.getString(R.string.billpay_tabHost_tab_autopay).toUpperCase()));
        frames(tabs); // the page slides in
        settle();
        assertEquals(1, tabs.tabViewPager.getCurrentItem());
        tap(tappable(tabs.findViewById(R.id.billpay_autopay_list), "Lakeside Gas"));
        Intent details = next(tabs, BillPayEBillDetailsActivity.class);
        assertEquals("E1", ((ScheduledPayment) details.getSerializableExtra("INTENTKEY_EBILL")).getPaymentId());
        // Its autopays follow, their frequencies in words, then the way to set one up.
        android.widget.ListView autopays = (android.widget.ListView) tabs.findViewById(R.id.billpay_autopay_list);
        PayBillTest.scrolledTo(autopays, "Every two weeks", 0, false);
        PayBillTest.scrolledTo(autopays, tabs.getString(R.string.widget_billpay_manage_autopay_section_text), 0, false);
        // The monthly one opens its details.
        PayBillTest.scrolledTo(autopays, "Monthly", 0, false);
        tap(tappable(tabs.findViewById(R.id.billpay_autopay_list), "Monthly"));
        Intent autopay = next(tabs, BillPayAutopayDetailsActivity.class);
        waitFor(org.robolectric.Robolectric.buildActivity(BillPayAutopayDetailsActivity.class, autopay).setup().get(), "$300.00");
    }
}
