package com.fenratia.mobile.activity.billpay;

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
        BillPayHomeActivity home = PayBillTest.home();
        // The biller's row comes after its eBill's row of the same name.
        android.widget.ListView list = (android.widget.ListView) home.findViewById(R.id.billpay_allbills_list);
        int row = list.getChildCount() - 1;
        while (tappable(list.getChildAt(row), "Lakeside Gas") == null) row--;
        tap(tappable(list.getChildAt(row), "Lakeside Gas"));
        BillPayBillerTabActivity tabs = org.robolectric.Robolectric.buildActivity(BillPayBillerTabActivity.class, next(home)).setup().get();
        settle();
        // The Autopay label on the tab strip is on screen and a tap turns to its page.
        android.view.View label = tappable(tabs.findViewById(R.id.tabsRecycler), tabs.getString(R.string.billpay_tabHost_tab_autopay).toUpperCase());
        android.graphics.Rect onScreen = new android.graphics.Rect();
        org.junit.Assert.assertTrue(label.getGlobalVisibleRect(onScreen));
        tap(label);
        settle();
        assertEquals(1, tabs.tabViewPager.getCurrentItem());
        tap(tappable(tabs.findViewById(R.id.billpay_autopay_list), "Lakeside Gas"));
        Intent details = next(tabs);
        assertEquals(BillPayEBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("E1", ((ScheduledPayment) details.getSerializableExtra("INTENTKEY_EBILL")).getPaymentId());
        // Its autopays follow; the monthly one opens its details.
        tap(tappable(tabs.findViewById(R.id.billpay_autopay_list), "Monthly"));
        Intent autopay = next(tabs);
        assertEquals(BillPayAutopayDetailsActivity.class.getName(), autopay.getComponent().getClassName());
        waitFor(org.robolectric.Robolectric.buildActivity(BillPayAutopayDetailsActivity.class, autopay).setup().get(), "$300.00");
    }
}
