/*
 * Reaches the bill-pay home, opens the "Lakeside Gas" eBill's details and checks its two actions.
 * Filing goes through a list dialog, and the server records it. Paying opens payment entry with
 * the amount due already filled in. Both tests share the details helper as their starting screen,
 * and settle is called after each step that waits on work to finish.
 */
package com.fenratia.mobile.activity.billpay;

import static com.fenratia.mobile.Finger.tap;
import static com.fenratia.mobile.activity.billpay.PayBillTest.home;
import static com.fenratia.mobile.activity.billpay.PayBillTest.settle;
import static com.fenratia.mobile.activity.billpay.PayBillTest.tappable;
import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static com.fenratia.mobile.activity.moneymove.MoveMoneyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** The eBill on the bill-pay home opens its details; it is filed as paid by bank. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class EBillTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The home's first row, the eBill (eBills come before the billers of the same name). */
    static BillPayEBillDetailsActivity details() throws InterruptedException {
        BillPayHomeActivity home = home();
        tap(tappable(home.getWindow().getDecorView(), "Lakeside Gas"));
        BillPayEBillDetailsActivity details = Robolectric.buildActivity(BillPayEBillDetailsActivity.class, next(home, BillPayEBillDetailsActivity.class)).setup().get();
        // settle runs before the method returns, so callers read the details only after the screen
        // has finished its setup work.
        settle();
        return details;
    }

    @Test
    public void openAndFileEBill() throws Exception {
        BillPayEBillDetailsActivity details = details();
        // contains, not equals, lets the amount carry a currency sign or other formatting around
        // "120.50".
        assertTrue(((android.widget.TextView) details.findViewById(R.id.billpay_ebilldetails_amountdue)).getText().toString().contains("120.50"));
        assertTrue(details.findViewById(R.id.billpay_ebilldetails_btn_row).isShown());
        tap(details.findViewById(R.id.billpay_ebilldetails_btn_file));
        // Row 0 of the latest alert's list is its first filing choice, which the class comment
        // calls paid by bank.
        Finger.tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        settle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                details.getString(R.string.billpay_ebilldetails_dialog_fileebill_information_success_body)));
        // The check reads the server's state, not the screen, so it proves the filing reached the
        // server: the first FiledEbills entry must carry EBillId E1.
        assertEquals("E1", StandInServer.state().list("FiledEbills").get(0).getAsJsonObject().get("EBillId").getAsString());
    }

    /** Pay opens the payment entry for the eBill's biller and amount. */
    @Test
    public void payEBill() throws Exception {
        BillPayEBillDetailsActivity details = details();
        tap(details.findViewById(R.id.billpay_ebilldetails_btn_pay));
        android.content.Intent entry = next(details, BillPayEntryShellActivity.class);
        // The extra marks the payment entry as started from an eBill; it defaults to false when
        // absent, so a missing extra fails the test.
        assertTrue(entry.getBooleanExtra("INTENTKEY_FROMEBILL", false));
        BillPayEntryShellActivity shell = Robolectric.buildActivity(BillPayEntryShellActivity.class, entry).setup().get();
        settle();
        // The amount field starts with the eBill's amount due, the same 120.50 checked on the
        // details screen, as plain text with no currency sign.
        assertEquals("120.50", ((android.widget.EditText) shell.findViewById(R.id.billpay_paybill_amount)).getText().toString());
    }
}
