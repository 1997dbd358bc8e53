package com.fenratia.mobile.activity.billpay;

import static com.fenratia.mobile.activity.billpay.PayBillTest.settle;
import static com.fenratia.mobile.activity.billpay.PayBillTest.tappable;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** MNY-12: the biller's Autopay tab lists its eBills; a tap opens the eBill's details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class AutopayTest {

    @Before
    public void startServer() throws Exception {
        SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void autopayTabListsEBill() throws Exception {
        BillPayHomeActivity home = PayBillTest.home();
        // The biller's row comes after its eBill's row of the same name.
        android.widget.ListView list = (android.widget.ListView) home.findViewById(R.id.billpay_allbills_list);
        int row = list.getChildCount() - 1;
        while (tappable(list.getChildAt(row), "Lakeside Gas") == null) row--;
        tappable(list.getChildAt(row), "Lakeside Gas").performClick();
        BillPayBillerTabActivity tabs = org.robolectric.Robolectric.buildActivity(BillPayBillerTabActivity.class, next(home)).setup().get();
        settle();
        // A swipe to the Autopay page (its tab indicator lies off the strip's screen here).
        tabs.tabViewPager.setCurrentItem(1);
        settle();
        tappable(tabs.findViewById(R.id.billpay_autopay_list), "Lakeside Gas").performClick();
        Intent details = next(tabs);
        assertEquals(BillPayEBillDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("E1", ((ScheduledPayment) details.getSerializableExtra("INTENTKEY_EBILL")).getPaymentId());
    }
}
