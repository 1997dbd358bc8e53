/*
 * Shows the contact details of a retirement plan account: an account header, then one row per
 * phone contact and one per postal address. onCreate binds the views, looks up the account from
 * the shared ViewState items using accountId, and on a fresh start calls loadContacts.
 * loadContacts shows the progress bar and creates an RtmtContactLoader with a new request id.
 * populateContacts turns a PlanDetails result into inflated rows that it appends to the phone and
 * address sections, and hideLoading swaps the spinner back for the content. onNewIntent repeats
 * the lookup and the reload when the selected account in ViewState has changed.
 */
package com.fenratia.mobile.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.retirement.model.PhoneContact;
import com.fenratia.mobile.retirement.model.PlanAddress;
import com.fenratia.mobile.retirement.model.PlanDetails;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.widget.RtmtAccountInfoView;
import com.fenratia.mobile.widget.SectionLayout;

import java.util.Calendar;

public class RtmtContactActivity extends BaseActivity   {

    /**
     * The account currently shown; it is compared with ViewState's selected account in onNewIntent
     * to decide whether to reload.
     */
    AccountDetail account;

    /**
     * Carries the account-id intent key as its label; it is used for the account lookup in
     * onCreate and passed to setTag2 in onResume.
     */
    @FieldLabel(label = AccountIntentKeys.INTENT_ACCOUNT_ID)
    private String accountId;

    private RtmtAccountInfoView accountInfoView;
    private ProgressBar progressBar;
    private SectionLayout contentSection;
    @Inject private ViewState accountManager;

    private TextView accountNameView;
    private LinearLayout phoneSection;
    private LinearLayout addressSection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setMenuResource(6);

        setContentView(R.layout.activity_account_rtmtcontact_layout);
        // The views must be bound before the account is set on accountInfoView and before
        // showLoading touches progressBar and contentSection.
        findViews();
        onStatusChanged(3);
        account = AccountDetail.findAccount(accountManager.getResult().getItems(), accountId, 6);
        accountInfoView.setAccount(account);

        // Contacts are requested only on a fresh start, not when the activity is recreated from
        // saved state.
        if(savedInstanceState == null) {
            loadContacts();
        }

    }

    public void findViews() {
        accountInfoView = (RtmtAccountInfoView) findViewById(R.id.common_accountInfo);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        accountNameView = (TextView) findViewById(R.id.account_header_accountName);
        contentSection = (SectionLayout) findViewById(R.id.section_content);
        phoneSection = (LinearLayout) findViewById(R.id.rtmt_contact_phone_section);
        addressSection = (LinearLayout) findViewById(R.id.rtmt_contact_addr_section);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTag2(accountId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reload runs only when the shown account differs from the one now selected in the
        // shared ViewState.
        if(!account.equals(accountManager.getResult().getSelectedAccount())) {
            // The replacement account is found by the selected account's getName2() value rather
            // than by the accountId field.
            account = AccountDetail.findAccount(accountManager.getResult().getItems(), accountManager.getResult().getSelectedAccount().getName2(), 6);
            accountInfoView.setAccount(account);

            // addView only appends rows, so both sections are emptied first; otherwise the
            // previous account's rows would stay above the new ones.
            phoneSection.removeAllViews();
            addressSection.removeAllViews();
            loadContacts();
        }
    }

    public void loadContacts() {
        showLoading();
        // The loader is created with a fresh request id and not kept in a field; showLoading has
        // already hidden the content section.
        new RtmtContactLoader(this, ServiceRequest.newRequestId());
    }

    void populateContacts(PlanDetails planDetailResult, Calendar lastUpdated) {

        if(planDetailResult.getServiceCenterName() != null){
            accountNameView.setText(planDetailResult.getServiceCenterName());
        }

        RelativeLayout phoneContactRow;
        PlanAddress[] planAddResults;
        PhoneContact[] phoneNumberResults;

            // Each non-null phone entry becomes one inflated row; null entries are skipped without
            // a row.
            if(planDetailResult != null && planDetailResult.getPlanContactPhoneNumberList() != null) {
                phoneNumberResults = planDetailResult.getPlanContactPhoneNumberList();
                for (int i = 0; i < phoneNumberResults.length; i++) {
                    PhoneContact phoneContact = phoneNumberResults[i];
                    if (phoneContact != null) {
                        phoneContactRow = (RelativeLayout) getLayoutInflater().inflate(
                                R.layout.widget_retirement_contact_phone_layout, null);
                        TextView rtmtContactTitleLabel = (TextView) phoneContactRow
                                .findViewById(R.id.account_rtmtcontact_phone_number_lbl);
                        TextView rtmtPhoneContact = (TextView) phoneContactRow.findViewById(R.id.account_rtmtcontact_phone_number);
                        // The row label comes from the contact's label, and the number text is set
                        // from the contact's number below.
                        rtmtContactTitleLabel.setText(phoneContact.getLabel());

                        // The click listener dials the contact's phone number.
                        final String token =  phoneContact.getNumber();

                        //SpannableString of the Phone Number
                        SpannableString text = new SpannableString(PhoneNumberUtils.convertKeypadLettersToDigits(phoneContact.getNumber()));
                        // The underline covers the whole converted number, from index 0 to its
                        // length. Keypad letters are shown as digits (for example "1-800-FLOWERS"
                        // becomes "1-800-3569377"), while token keeps the raw number.
                        text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
                        rtmtPhoneContact.setTextColor(Color.parseColor("#5A5DFF"));
                        rtmtPhoneContact.setText(text);

                        com.appdynamics.eumagent.runtime.r.a(rtmtPhoneContact, new RtmtContactClickListener(this, token));
                        // The rows are inflated with a null parent and attached only here, in the
                        // same order as the array.
                        phoneSection.addView(phoneContactRow);
                    }

                }

                // Section visibility follows the array length rather than the number of rows
                // added.
                if (phoneNumberResults.length == 0) {
                    phoneSection.setVisibility(android.view.View.GONE);
                } else {
                    phoneSection.setVisibility(android.view.View.VISIBLE);
                }

            }

        // Addresses follow the same pattern as phones: one row per non-null entry, added only when
        // the formatted text is non-empty.
        if(planDetailResult != null && planDetailResult.getPlanContactAddressList() != null) {
            planAddResults = planDetailResult.getPlanContactAddressList();
            for (int i = 0; i < planAddResults.length; i++) {
                PlanAddress planAddress = planAddResults[i];
                if (planAddress != null) {
                    TableRow addrTableRow = (TableRow) getLayoutInflater().inflate(
                            R.layout.widget_retirement_contact_addr_layout, null);
                    TextView rtmtContactAddrLabel = (TextView) addrTableRow
                            .findViewById(R.id.account_rtmtcontact_address_lbl);
                    TextView rtmtAddressContact = (TextView) addrTableRow.findViewById(R.id.account_rtmtcontact_address);
                    // The label and the formatted text are set together, so a row that is not
                    // added leaves no label behind.
                    String formatAddressResult = formatAddress(planAddress);
                    if( formatAddressResult != null && formatAddressResult.length() > 0) {
                        rtmtContactAddrLabel.setText(planAddress.getLabel());
                        rtmtAddressContact.setText(formatAddressResult);
                        addressSection.addView(addrTableRow);
                    }


                }

            }

            if (planAddResults.length == 0) {
                addressSection.setVisibility(android.view.View.GONE);
            } else {
                addressSection.setVisibility(android.view.View.VISIBLE);
            }
        }

    }

    private String formatAddress(PlanAddress p){
        String result = "";
        if(p.getAddressLine1() != null && p.getAddressLine1().length() > 0){
            result = result + p.getAddressLine1();
        }

        if(p.getAddressLine2() != null && p.getAddressLine2().length() > 0){
            result = result + "\n" + p.getAddressLine2();
        }

        if(p.getAddressLine3() != null && p.getAddressLine3().length() > 0){
            result = result + "\n" + p.getAddressLine3();
        }

        result = result + "\n" + p.getCity() + ", " + p.getState() + " " + p.getZipCode();

        return result;
    }


    /**
     * Hides the content and shows the spinner; both this and hideLoading do nothing while
     * progressBar is null.
     */
    private void showLoading() {
        if (progressBar!=null) {
            contentSection.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reverse of showLoading; it is package-private and final, so other classes in the package
     * can call it.
     */
    final void hideLoading() {
        if (progressBar!=null) {
            contentSection.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public CharSequence getPageTitle() {
        return getResources().getString(R.string.account_retirement_contact_page_title);
    }

}
