/*
 * Runs a three-step ESPP enrollment flow inside one view model collection: contribution amount,
 * then enrollment agreement, then acknowledgement. Each show method clears the collection and
 * rebuilds it with the step indicator on top and the compliance footer last. openUrl records the
 * agreement and moves to step 2. onCancel submits the enrollment through EsppEnrollmentRequest,
 * and the reply comes back through handleReply or showFailure to reach step 3 or stay on step 2.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.IndicatorItem;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.espp.AgreementDetails;
import com.fenratia.mobile.equityawards.viewmodel.espp.AgreementItem;
import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;
import com.fenratia.mobile.equityawards.viewmodel.espp.OptionItem;
import com.fenratia.mobile.equityawards.viewmodel.espp.PurchasePeriodDetails;
import com.fenratia.mobile.equityawards.viewmodel.espp.PurchasePeriodSummaryItem;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;

import java.math.BigDecimal;

public class EsppEnrollmentViewModel extends ViewModelCollection implements EacLinkListener {

    /**
     * The flow has three steps, and FIRST_STEP plus 1 and FIRST_STEP plus 2 address the agreement
     * and acknowledgement steps.
     */
    private static final int FIRST_STEP = 1;
    private static final int STEP_COUNT = 3;
    private DisclosureViewModel complianceFooter;

    private IndicatorItem stepIndicator;

    private OptionItem contributionPage;
    private AgreementItem agreementItem;
    private PurchasePeriodSummaryItem acknowledgementItem;

    private StatusMessage message;

    private EsppOfferingPeriod offeringPeriod;
    private String participantName;
    private String planNumber;
    private String offeringNumber;
    private String currencyCode;
    /**
     * Set by openUrl and read by sendEnrollment and showAcknowledgement, so the agreement step
     * must be reached before either of them runs.
     */
    private String agreementId;
    /**
     * Holds the enrollment type passed to the constructor, and sendEnrollment forwards it as the
     * request's enrollment type.
     */
    private int requestId;

    public EsppEnrollmentViewModel(Context context, int enrollmentType, EsppOfferingPeriod item, int index, String participantName, String planNumber, String offeringNumber, String currencyCode) {
        requestId = enrollmentType;
        offeringPeriod = item;
        this.participantName = participantName;
        this.planNumber = planNumber;
        this.offeringNumber = offeringNumber;
        this.currencyCode = currencyCode;

        stepIndicator = new IndicatorItem(R.string.espp_set_contribution_amount, FIRST_STEP, STEP_COUNT);
        contributionPage = new OptionItem(new EsppContributionViewModel(offeringPeriod, index, currencyCode, this));
        complianceFooter = new DisclosureViewModel("",
                DataUtils.getDisclosureUrl(context), R.string.compliance_number_eac);
    }

    public void start() {
        // Without an offering period there is nothing to enroll in, so only the common error and
        // the footer are shown.
        if (offeringPeriod == null) {
            showCommonError();
        } else {
            showContribution();
        }
    }

    public void showCommonError() {
        // Error screens drop the step indicator, but the indicator keeps its stored step, so
        // currentStep still reports the last step of the flow.
        clear();
        addViewModel(new StatusMessage(1, R.string.common_error));
        addViewModel(complianceFooter);
    }

    public void showErrorMessage(String errMsg) {
        clear();
        addViewModel(new StatusMessage(1, errMsg));
        addViewModel(complianceFooter);
    }

    public int currentStep() {
        // The step number is kept only in the indicator, and setStep is where this class changes
        // it.
        return stepIndicator.getLeftValue();
    }

    public void setStep(int step) {
        // Steps outside 1 to 3 keep the previous label, but the number is still stored.
        switch (step) {
            case 1:
                stepIndicator.setResId(R.string.espp_set_contribution_amount);
                break;
            case 2:
                stepIndicator.setResId(R.string.espp_enrollment_agreement);
                break;
            case 3:
                stepIndicator.setResId(R.string.espp_acknowledgement);
                break;
        }
        stepIndicator.setLeftValue(step);
    }

    @Override
    public void openUrl(String reference, String url) {
        // The link's reference becomes the agreement id that the submit and the acknowledgement
        // later use.
        agreementId = reference;
        AgreementDetails details = new AgreementDetails(reference, planNumber, offeringNumber, url, participantName, this);
        agreementItem = new AgreementItem(details);
        showAgreementStep();
    }

    // Submits the enrollment with the entered contribution.
    @Override
    public void onCancel() {
        // The contribution is read at submit time, so the amount and purchase period number
        // current at that moment are sent.
        EsppContributionViewModel contribution = contributionPage.getOption();
        sendEnrollment(requestId, String.valueOf(contribution.getPurchasePeriodNumber()),
                agreementId, contribution.getInputAsDecimal());
    }

    @Override
    public void onConfirm() {
    }

    public boolean isAgreementStep() {
        // True on step 2, and on step 3 only while no acknowledgement item has been built.
        return currentStep() == 2 ||
                (currentStep() == 3 && acknowledgementItem == null);
    }

    public boolean goBack() {
        // Returns false on step 1 so the caller handles back itself; step 3 returns to the
        // agreement row kept from openUrl.
        switch (currentStep()) {
            case 2:
                showContribution();
                break;
            case 3:
                showAgreementStep();
                break;
            default:
                return false;
        }
        return true;
    }

    private void showContribution() {
        setStep(FIRST_STEP);
        clear();
        addViewModel(stepIndicator);
        addViewModel(contributionPage);
        addViewModel(complianceFooter);
    }

    private void showAgreementStep() {
        setStep(FIRST_STEP + 1);
        clear();
        addViewModel(stepIndicator);
        addViewModel(agreementItem);
        addViewModel(complianceFooter);
    }

    void showFailure(@android.support.annotation.Nullable String message) {
        // A failed submit returns to step 2 and shows the message above the agreement row.
        setStep(2);
        this.message = new StatusMessage(1, message);
        clear();
        addViewModel(stepIndicator);
        addViewModel(this.message);
        addViewModel(agreementItem);
        addViewModel(complianceFooter);
    }

    private void showAcknowledgement(String message, EsppPurchasePeriod period) {
        this.message = new StatusMessage(3, message);
        // Built from the stored agreement id and the updated purchase period from the reply.
        acknowledgementItem = new PurchasePeriodSummaryItem(new PurchasePeriodDetails(agreementId, period));
        setStep(FIRST_STEP + 2);
        clear();
        addViewModel(stepIndicator);
        addViewModel(this.message);
        addViewModel(acknowledgementItem);
        addViewModel(complianceFooter);
    }

    private void sendEnrollment(int requestId, String purchasePeriod, String agreementToken,
                                BigDecimal contributionAmount) {
        // Each submit gets a fresh request id, and the screen stays as it is until the reply
        // reaches handleReply or showFailure.
        new EsppEnrollmentRequest(this, ServiceRequest.newRequestId(),
                requestId, purchasePeriod, agreementToken, contributionAmount);
    }

    void handleReply(@android.support.annotation.NonNull PurchasePeriodValueReply reply) {
        // A missing status maps to an empty code, which falls to the failure branch with an empty
        // message; only the code SUCCESS shows the acknowledgement. For example, a reply with code
        // SUCCESS and a message moves to step 3 with that message and the updated period.
        switch (reply.getStatus() == null ? "" : reply.getStatus().getCode()) {
            case "SUCCESS":
                showAcknowledgement(reply.getStatus().getMessage(), reply.getUpdatedValue());
                break;
            default:
                showFailure(reply.getStatus() == null ? "" : reply.getStatus().getMessage());
        }
    }
}
