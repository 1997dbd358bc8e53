/*
 * Shows one wire's details as label and value rows with an HTML footer, a confirmation checkbox
 * and accept and decline buttons, and after an accept or reject switches to an acknowledgement
 * view. The host fragment calls setWireApprovalFlowParent first, then setWireApproved when the
 * wire was just accepted or rejected, then bindApprovalData, which does nothing without a parent.
 * Each bind clears and rebuilds the rows from the response's WireDetails, keeping the last details
 * when a response carries none. The wireApproved flag sets the confirmation colour and decides
 * whether an agreement row is added.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowChild;
import com.fenratia.mobile.activity.eauth.WireApprovalFlowParent;
import com.fenratia.mobile.activity.eauth.WireApprovalFragment;
import com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse;
import com.fenratia.mobile.retail.advisedwire.model.IntermediaryBank;
import com.fenratia.mobile.retail.advisedwire.model.WireDetails;
import com.fenratia.mobile.retail.advisedwire.model.WireStatus;
import com.fenratia.mobile.widget.Disclosures;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Approval page for transaction workflow. Displays wire details to the user and relevant call to actions (Accept, Reject).
 */
public class ApprovalFlowWidget extends ScrollView implements WireApprovalFlowChild {

    /**
     * Host view to tunnel down approval data/details
     */
    WireApprovalFlowParent parent;

    /**
     * Approval data from the server
     */
    private WireDetails details;

    /**
     * Flag to determine if the wire was approved/rejected
     */
    private boolean wireApproved;

    /**
     * Text for an already approved wire
     */
    private final String alreadyApprovedMessage;

    /**
     * @see android.view.View#View(Context, AttributeSet)
     */
    public ApprovalFlowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        alreadyApprovedMessage = "already approved";
        // Both constructors build the same child views, which bindApprovalData later looks up by
        // id.
        inflateLayout(context);
    }
    
    /**
     * @see android.view.View#View(Context, AttributeSet, int)
     */ 
    public ApprovalFlowWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        alreadyApprovedMessage = "already approved";
        inflateLayout(context);
    }

    /**
     * Inflate the widget layout
     * 
     * @param context current context
     */
    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view puts the layout's root directly inside the ScrollView, which
        // allows only one direct child, so widget_approval_layout needs a single root.
        inflater.inflate(R.layout.widget_approval_layout, this, true);
    }

    /*
     * @see com.fenratia.mobile.activity.eauth.WireApprovalFlowChild#setWireApprovalFlowParent(com.fenratia.mobile.activity.eauth.WireApprovalFlowParent)
     */
    @Override
    public void setWireApprovalFlowParent(WireApprovalFlowParent parent) {
        // Set by the fragment in onFirstCreate; until then bindApprovalData leaves the views
        // unchanged.
        this.parent = parent;
    }

    /*
     * @see com.fenratia.mobile.activity.eauth.WireApprovalFlowChild#bindApprovalData(com.fenratia.mobile.retail.advisedwire.model.AdvisedWireDetailResponse )
     */
    @Override
    public void bindApprovalData(AdvisedWireDetailResponse dataModel) {
        if (parent != null) {
            // The server's state string is compared case-insensitively with WireStatusUpdated's
            // string form; the fragment binds such a response only after an accept or reject,
            // having set wireApproved first.
            if (StringUtils.equalsIgnoreCase(dataModel.getState(), WireStatus.WireStatusUpdated.toString())) {
                // Handle the wire after user takes an action (via Accept/Reject button)
                scrollTo(0, 0);
                // The note, approve section and review text are hidden and the header switches to
                // the acknowledgement text, while the confirmation view shows the server message;
                // the detail rows below are still rebuilt.
                findViewById(R.id.note_text).setVisibility(View.GONE);
                findViewById(R.id.approve).setVisibility(View.GONE);
                findViewById(R.id.review_text).setVisibility(View.GONE);
                TextView header = (TextView) findViewById(R.id.description_text);
                header.setText(R.string.ack);
                TextView hero = (TextView) findViewById(R.id.confirmation);
                hero.setVisibility(View.VISIBLE);
                hero.setText(dataModel.getMessage());               
           
                // The flag chooses between the two colour resources, one for an accepted wire and
                // one for a rejected one.
                if (getWireApproved()) {
                    hero.setTextColor(this.getResources().getColor(R.color.common_schwabBullGreen));
                } else {
                    hero.setTextColor(this.getResources().getColor(R.color.common_schwabRed));
                }
                Disclosures disclosures = (Disclosures) findViewById(R.id.eAuth_disclosures);
                // Disclosures are hidden only in this acknowledgement case, and no later bind in
                // this class shows them again.
                disclosures.setVisibility(View.GONE);
            }
            // A response without details keeps the previously bound WireDetails, so the
            // acknowledgement reply can reuse the details from the approval step.
            if (dataModel.getDetails() != null)
                details = dataModel.getDetails();
            TextView tv = (TextView) findViewById(R.id.review_text);
            tv.setText(details.getHeaderText());
            LinearLayout container = (LinearLayout) findViewById(R.id.wire_details);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Clearing first keeps a repeated bind, such as the approval step followed by the
            // acknowledgement, from doubling the rows.
            container.removeAllViews();

            // Account ID and nickname are joined by a single space; plain string concatenation
            // writes a null part as the text null.
            addDetailRow(container, inflater, getContext().getString(R.string.from_account), details.getAccountId() + " " + details.getNickname());
            if (details.getRegistration() != null && details.getRegistration().size() > 0) {
                StringBuffer sbfr = new StringBuffer();
                // Registration lines are joined with newlines and blank entries dropped: ["J DOE",
                // " ", "IRA"] gives "J DOE\nIRA". This row is added even when every entry is
                // blank, unlike the instructions row below.
                sbfr.append(StringUtils.isBlank(details.getRegistration().get(0)) ? "" : details.getRegistration().get(0));
                List<String> reg = details.getRegistration();
                for (int i = 1; i < reg.size(); i++) {
                    sbfr.append(StringUtils.isBlank(details.getRegistration().get(i)) ? "" : "\n" + details.getRegistration().get(i));
                }
                addDetailRow(container, inflater, getContext().getString(R.string.from_account_registration), sbfr.toString());
            }
            // The label comes from the response rather than a string resource, and the value joins
            // the five Benebank name and address fields through formatSenderAddress.
            addDetailRow(container, inflater, details.getWireRecipientLabel(), formatSenderAddress(details));
            addDetailRow(container, inflater, getContext().getString(R.string.recepient_routing), details.getRouting());
            addDetailRow(container, inflater, getContext().getString(R.string.recepient_account), details.getRecipientAcctId());
            addDetailRow(container, inflater, getContext().getString(R.string.recepient), formatRecipientAddress(details));
            addDetailRow(container, inflater, getContext().getString(R.string.freq), details.getFrequency());
            addDetailRow(container, inflater, getContext().getString(R.string.amount), details.getNetAmount());
            addDetailRow(container, inflater, getContext().getString(R.string.wire_fee), details.getWireTransferFee());
            addDetailRow(container, inflater, getContext().getString(R.string.date_processed), details.getProcessDate());
            addDetailRow(container, inflater, getContext().getString(R.string.date_req), details.getRequestDate());
            addDetailRow(container, inflater, getContext().getString(R.string.case_id), details.getWireId());

            // Each intermediary bank adds two rows in list order, its account and its joined names
            // and address; a null list adds none.
            if (details.getIntermediaries() != null) {
                for (IntermediaryBank b : details.getIntermediaries()) {
                    addDetailRow(container, inflater, getContext().getString(R.string.intermediary_account), b.getAccountId());
                    addDetailRow(container, inflater, getContext().getString(R.string.intermediary_name_address), formatIntermediaryAddress(b));
                }
            }
            // Non-blank instructions are joined with newlines: ["Ref 1", "", "Ref 2"] gives "Ref
            // 1\nRef 2". If every entry is blank the buffer stays empty and no row is added.
            if (details.getAdditionalInstructions() != null && !details.getAdditionalInstructions().isEmpty()) {
                StringBuffer sbfer = new StringBuffer();
                List<String> instructions = details.getAdditionalInstructions();
                if (!StringUtils.isBlank(instructions.get(0))) {
                    sbfer.append(instructions.get(0));
                }
                for (int i = 1; i < instructions.size(); i++) {
                    if (!StringUtils.isBlank(instructions.get(i))) {
                        sbfer.append("\n").append(instructions.get(i));
                    }
                }
                if (sbfer.length() > 0)
                    addDetailRow(container, inflater, getContext().getString(R.string.additional_wire_instructions), sbfer.toString());
            }

            // Tax and distribution-reason rows appear only for a non-blank value, so a null or
            // whitespace-only value adds no row.
            if (!StringUtils.isBlank(details.getFedTaxAmount())) {
                addDetailRow(container, inflater, getContext().getString(R.string.federal_tax), details.getFedTaxAmount());
            }

            if (!StringUtils.isBlank(details.getStateTaxAmount())) {
                addDetailRow(container, inflater, getContext().getString(R.string.state_tax), details.getStateTaxAmount());
            }

            if (!StringUtils.isBlank(details.getDistributionReason())) {
                addDetailRow(container, inflater, getContext().getString(R.string.reason_for_distribution), details.getDistributionReason());
            }
            
            // Only an approved wire gets the agreement row, whose text formats the approved
            // transaction's approval date into the agree string.
            if (this.getWireApproved()) {
                addDetailRow(container, inflater, getContext().getString(R.string.agreement_response), 
                        String.format(getContext().getString(R.string.agree), dataModel.getApprovedTransaction().getApprovalDate()));
            }
            
            // The footer text is HTML, rendered in a WebView with the fragment's placeholder base
            // URL, text/html as MIME type and UTF-8 as encoding.
            WebView noteText = (WebView) findViewById(R.id.note_text);
            noteText.loadDataWithBaseURL(WireApprovalFragment.INVALID_BASE_URL, details.getFooterText(), "text/html", "UTF-8", null);
            TextView approveText = (TextView) findViewById(R.id.approve_text);
            approveText.setText(details.getFooterCheckBoxText());
            Button acceptButton = (Button) findViewById(R.id.consent_button);
            // Listeners are rebuilt on every bind and passed with their views to r.a; the accept
            // listener receives only this widget.
            AcceptWireClickListener l = new AcceptWireClickListener(this);
            r.a(acceptButton, l);
            CheckBox cb = (CheckBox) findViewById(R.id.checkbox);
            // The checkbox listener receives both the checkbox and the accept button.
            CheckboxEnableListener cbl = new CheckboxEnableListener(this, cb, acceptButton);
            r.a(cb, cbl);
            Button declineButton = (Button) findViewById(R.id.decline_button);
            // Unlike the accept listener, the decline listener also receives the current response.
            CancelWireClickListener clickListener = new CancelWireClickListener(this, dataModel);
            r.a(declineButton, clickListener);
        }
    }

    /**
     * Format the wire recipient details for display
     * 
     * @param details Wire details from the server
     * @return Formatted address
     */
    private String formatRecipientAddress(WireDetails details) {
        // Each of the five beneficiary fields is kept only if non-blank, and the first four are
        // followed by a newline: Name1 "A Co", blank Name2, Addr1 "1 Main St", blank Addr2, Addr3
        // "Town" gives "A Co\n1 Main St\nTown". A blank Addr3 leaves a trailing newline.
        return new StringBuffer().append(StringUtils.isBlank(details.getBeneficiaryName1()) ? "" : (details.getBeneficiaryName1() + "\n")).append(
                StringUtils.isBlank(details.getBeneficiaryName2()) ? "" : (details.getBeneficiaryName2() + "\n")).append(StringUtils.isBlank(details.getBeneficiaryAddr1()) ? "" : (details.getBeneficiaryAddr1() + "\n")).append(
                StringUtils.isBlank(details.getBeneficiaryAddr2()) ? "" : (details.getBeneficiaryAddr2() + "\n")).append(StringUtils.isBlank(details.getBeneficiaryAddr3()) ? "" : details.getBeneficiaryAddr3()).toString();
    }

    /**
     * Format the wire intermediary bank details for display
     * 
     * @param details Wire details from the server
     * @return Formatted address
     */
    private String formatIntermediaryAddress(IntermediaryBank details) {
        // Same joining rule as formatRecipientAddress, applied to the intermediary's two names and
        // three address lines.
        return new StringBuffer().append(StringUtils.isBlank(details.getIntermediaryName1()) ? "" : (details.getIntermediaryName1() + "\n")).append(
                StringUtils.isBlank(details.getIntermediaryName2()) ? "" : (details.getIntermediaryName2() + "\n")).append(StringUtils.isBlank(details.getAddr1()) ? "" : (details.getAddr1() + "\n")).append(
                StringUtils.isBlank(details.getAddr2()) ? "" : (details.getAddr2() + "\n")).append(StringUtils.isBlank(details.getAddr3()) ? "" : details.getAddr3()).toString();

    }

    /**
     * Format the wire sender details for display
     * 
     * @param details Wire details from the server
     * @return Formatted address
     */
    private String formatSenderAddress(WireDetails details) {
        // Same joining rule as formatRecipientAddress, applied to the five Benebank name and
        // address fields.
        return new StringBuffer().append(StringUtils.isBlank(details.getBenebankName1()) ? "" : (details.getBenebankName1() + "\n")).append(
                StringUtils.isBlank(details.getBenebankName2()) ? "" : (details.getBenebankName2() + "\n")).append(StringUtils.isBlank(details.getBenebankAddr1()) ? "" : (details.getBenebankAddr1() + "\n")).append(
                StringUtils.isBlank(details.getBenebankAddr2()) ? "" : (details.getBenebankAddr2() + "\n")).append(StringUtils.isBlank(details.getBenebankAddr3()) ? "" : details.getBenebankAddr3()).toString();
    }

    /**
     * Add a row to the the wire detail view
     * 
     * @param container parent view of the list
     * @param inflater view inflater
     * @param labelKey detail label
     * @param valueString detail value
     */
    private void addDetailRow(LinearLayout container, LayoutInflater inflater, String labelKey, String valueString) {
        // The row is inflated with attachToRoot false, so the container's layout parameters apply,
        // and is then appended to the end of the container.
        LinearLayout newRow = (LinearLayout) (inflater.inflate(R.layout.approval_wiredetails_row, container, false));
        TextView label = (TextView) newRow.findViewById(R.id.label);
        label.setText(labelKey);
        TextView value = (TextView) newRow.findViewById(R.id.label_description);
        value.setText(valueString);
        container.addView(newRow);
    }
    
    /**
     * Set the state of the wire
     * 
     * @param approved true - approved, false not approved
     */
    public void setWireApproved(boolean approved) {
        // Takes effect only on the next bindApprovalData, where it picks the confirmation colour
        // and decides whether the agreement row is added.
        this.wireApproved = approved;
    }
    
    /**
     * Returns the wire approved state
     * @return boolean flag
     */
    private boolean getWireApproved() {
        return this.wireApproved;
    }
}
