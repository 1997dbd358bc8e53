/*
 * Drives the bill-pay biller editor: adding a biller found by a merchant search, saving with and
 * without an account number, editing an existing biller, formatting a zip code, and keeping the
 * Manage Biller tab across recreation. The helpers merchant, type and focus build the editor and
 * fill its fields so that the activity's current focus matches the view the window holds focused.
 * Results are checked both on screen and in the server's state lists.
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
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.widget.EditableTextViewLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.StandInServerRule;

/** The home's Add biller row, a search, the merchant found, its details saved as a new biller; its Manage tab edits it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class ManageBillersTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Home, Add biller, a search for the name, and the merchant found: its editor. */
    static BillPayEditBillerActivity merchant(String search, String name) throws InterruptedException {
        BillPayHomeActivity home = home();
        // scrolledTo gets no text but the add-biller button's id, so it scrolls the billers list
        // to the row that holds that button; the button is then found inside the returned row and
        // tapped.
        tap(PayBillTest.scrolledTo((android.widget.ListView) home.findViewById(R.id.billpay_allbills_list), null,
                R.id.billpay_add_biller_button, false).findViewById(R.id.billpay_add_biller_button));
        BillerLookupActivity lookup = Robolectric.buildActivity(BillerLookupActivity.class, next(home, BillerLookupActivity.class)).setup().get();
        Finger.type(lookup.findViewById(R.id.billpay_add_biller_lookup_text), search);
        tap(lookup.findViewById(R.id.billerLookup_buttonSubmit));
        // The merchant's name has to appear among the lookup results before it can be tapped.
        waitFor(lookup, name);
        tap(tappable(lookup.getWindow().getDecorView(), name));
        BillPayEditBillerActivity edit = Robolectric.buildActivity(BillPayEditBillerActivity.class, next(lookup, BillPayEditBillerActivity.class)).setup().get();
        settle();
        return edit;
    }

    /** Types into the editor's field, which takes the focus as a tap would. */
    static void type(BillPayEditBillerActivity edit, int fieldId, String text) {
        EditableTextViewLayout field = (EditableTextViewLayout) edit.findViewById(fieldId);
        // The text goes into the inner editable view of the custom layout, not into the layout
        // itself.
        Finger.type(field.findViewById(R.id.widget_editable_text), text);
        // The assertion fails if no EditText under the field accepts focus.
        assertTrue(focus(field));
        shadowOf(edit).setCurrentFocus(edit.getWindow().getDecorView().findFocus()); // Robolectric's activity keeps its own
    }

    static boolean focus(android.view.View view) {
        // Depth-first search: an EditText ends the search at that view with the result of its
        // requestFocus.
        if (view instanceof EditText) return view.requestFocus();
        // Children are tried in order, and the first EditText that takes focus stops the search;
        // an EditText that refuses returns false and the next sibling is tried. For example, a
        // layout holding a label and then an EditText returns true from its second child.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (focus(((android.view.ViewGroup) view).getChildAt(i))) return true;
        }
        // Reached when no EditText under this view accepted focus.
        return false;
    }

    @Test
    public void searchAndAddBiller() throws Exception {
        BillPayEditBillerActivity edit = merchant("Northside", "Northside Gas");
        type(edit, R.id.billpay_edit_biller_acct_num, "7700123");
        tap(edit.findViewById(R.id.billpay_edit_biller_btn_save));
        settle();
        BillPayHomeActivity home = Robolectric.buildActivity(BillPayHomeActivity.class, next(edit, BillPayHomeActivity.class)).setup().get();
        // Index 3 is the fourth payee: the server starts with three, as the account-number test
        // below confirms, so the saved biller with the typed account number sits after them.
        assertEquals("7700123", StandInServer.state().list("Payees").get(3).getAsJsonObject().get("FullAccount").getAsString());
        // The new biller's Manage Biller tab: Edit opens the editor, titled for an edit.
        waitFor(home, "City Power and Light");
        // This overload opens the named biller's tab screen from the home already built, instead
        // of building a new one.
        BillPayBillerTabActivity tabs = PayBillTest.biller(home, "Northside Gas");
        // Tab labels are matched in upper case, as the tab strip shows them.
        tap(tappable(tabs.findViewById(R.id.tabsRecycler), tabs.getString(R.string.billpay_tabHost_tab_manageBiller).toUpperCase()));
        Finger.frames(tabs); // the page slides in
        settle();
        tap(tabs.findViewById(R.id.billpay_managebiller_btn_edit));
        edit = Robolectric.buildActivity(BillPayEditBillerActivity.class, next(tabs, BillPayEditBillerActivity.class)).setup().get();
        // The toolbar title has to be the edit header string, which shows the editor was opened
        // for an existing biller.
        assertEquals(edit.getString(R.string.billpay_edit_biller_text_header), ((TextView) edit.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** Without an account number the editor shows its error and saves nothing. */
    @Test
    public void accountNumberRequired() throws Exception {
        BillPayEditBillerActivity edit = merchant("Northside", "Northside Gas");
        // An empty string replaces whatever the field held, so the save runs with no account
        // number.
        type(edit, R.id.billpay_edit_biller_acct_num, "");
        tap(edit.findViewById(R.id.billpay_edit_biller_btn_save));
        settle();
        assertTrue(shows(edit.getWindow().getDecorView(), edit.getString(R.string.billpay_edit_biller_body_error_text)));
        assertTrue(shows(edit.findViewById(R.id.billpay_edit_biller_acct_num), edit.getString(R.string.billpay_editBiller_error_accountNumber)));
        // No started activity means the editor stayed open instead of going back to home.
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
        // Still three payees: the failed save added nothing on the server.
        assertEquals(3, StandInServer.state().list("Payees").size());
    }

    /** An existing biller's editor saved with no field touched, so no view holds the focus, asks to confirm. */
    @Test
    public void saveWithNoFieldFocused() throws Exception {
        BillPayBillerTabActivity tabs = PayBillTest.biller("City Power and Light");
        tap(tappable(tabs.findViewById(R.id.tabsRecycler), tabs.getString(R.string.billpay_tabHost_tab_manageBiller).toUpperCase()));
        Finger.frames(tabs); // the page slides in
        settle();
        // Unlike the other tests, no type call follows, so the activity has no current focus when
        // save is tapped.
        tap(tabs.findViewById(R.id.billpay_managebiller_btn_edit));
        BillPayEditBillerActivity edit = Robolectric.buildActivity(BillPayEditBillerActivity.class, next(tabs, BillPayEditBillerActivity.class)).setup().get();
        settle();
        tap(edit.findViewById(R.id.billpay_edit_biller_btn_save));
        settle();
        // The null check fails cleanly when no dialog was shown, before the text is looked up.
        assertTrue(ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                edit.getString(R.string.billpay_managebiller_dialog_save_pending_confirm_body)));
    }

    /** The merchant's zip code, typed in full, shows as zip+4 once the focus moves on to the account number. */
    @Test
    public void merchantZipIsShownAsZipPlusFour() throws Exception {
        BillPayEditBillerActivity edit = merchant("Northside", "Northside Gas");
        // Nine digits with no dash go in; they show formatted only after focus leaves the field,
        // so the next type call moves focus to the account number before the zip is read. For
        // example, "627031234" is split after five digits into "62703-1234".
        type(edit, R.id.billpay_add_fiserv_biller_merchant_zip_edit, "627031234");
        type(edit, R.id.billpay_edit_biller_acct_num, "7700123");
        assertEquals("62703-1234", ((EditableTextViewLayout) edit.findViewById(R.id.billpay_add_fiserv_biller_merchant_zip_edit)).getText());
    }

    /** The biller's tabs, recreated on the Manage Biller tab (as on a rotation), still show that tab. */
    @Test
    public void recreatedTabsStayOnManageBiller() throws Exception {
        BillPayHomeActivity home = home();
        tap(tappable(PayBillTest.scrolledTo((android.widget.ListView) home.findViewById(R.id.billpay_allbills_list), "City Power and Light", 0, true), "City Power and Light"));
        // The controller is kept so the same activity can be recreated below.
        ActivityController<BillPayBillerTabActivity> controller = Robolectric.buildActivity(BillPayBillerTabActivity.class, next(home, BillPayBillerTabActivity.class)).setup();
        settle();
        BillPayBillerTabActivity tabs = controller.get();
        tap(tappable(tabs.findViewById(R.id.tabsRecycler), tabs.getString(R.string.billpay_tabHost_tab_manageBiller).toUpperCase()));
        Finger.frames(tabs); // the page slides in
        settle();
        // recreate returns the controller, and its get() gives the new activity; the old tabs
        // reference would point at the destroyed one.
        tabs = controller.recreate().get();
        // The new activity needs its own frames and settle before its pages are laid out.
        Finger.frames(tabs);
        settle();
        android.view.View edit = tabs.findViewById(R.id.billpay_managebiller_btn_edit);
        // getGlobalVisibleRect is true only when some part of the Edit button is visible on
        // screen, so a button on an off-screen page fails even though findViewById found it.
        assertTrue(edit != null && edit.getGlobalVisibleRect(new android.graphics.Rect()));
    }
}
