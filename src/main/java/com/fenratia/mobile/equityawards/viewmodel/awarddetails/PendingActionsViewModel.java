/*
 * Builds the rows of a pending-actions list: open ESPP enrollments under one subheader, acceptable
 * grant awards under another, and a disclosure footnote last. Data comes from the constructor or,
 * when that is null, from a PendingActionsCallback request. That request writes pendingActions and
 * calls buildSections back on this object. The customer, when present, turns ids into display text
 * for each row.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.SubheaderItem;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.PendingAwardItem;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.PendingEsppItem;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppParticipant;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPlan;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.PendingActions;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;

import java.util.ArrayList;
import java.util.List;

public class PendingActionsViewModel extends ViewModelCollection {

    // Dependencies
    private Customer                customer;
    /**
     * Package-private so PendingActionsCallback can store the fetched reply here. Null means
     * nothing is loaded, which both load and the callback's execute use to decide what to do.
     */
    PendingActions pendingActions;

    // Views
    private DisclosureViewModel footnote;

    // Data
    private List<EAward>                   awards = new ArrayList<EAward>();


    public PendingActionsViewModel(Customer customer, PendingActions pendingActions, String eacPhone) {
        this.customer = customer;
        this.pendingActions = pendingActions;
        // Created once and reused, so buildSections and showError append the same footnote
        // instance after each clear.
        footnote = new DisclosureViewModel("", eacPhone, R.string.compliance_number_eac);
    }

    public void load() {
        if (pendingActions == null) {
            requestPendingActions();
        } else {
            buildSections();
        }
    }

    /**
     * Clears first so each rebuild replaces the rows instead of adding to them. With null data
     * nothing happens and the current rows stay.
     */
    final void buildSections() {
        if (pendingActions != null) {
            clear();

            if (hasOpenEnrollments()) {
                addViewModel(new SubheaderItem(R.string.pending_actions_section_open_enrollments));
                addOpenEnrollments();
            }

            if (hasGrantAgreements()) {
                addViewModel(new SubheaderItem(R.string.pending_actions_section_grant_agreements));
                addGrantAgreements();
            }

            addViewModel(footnote);
        }
    }

    private void addOpenEnrollments() {
        // One PendingEsppItem per purchase period: one participant with two plans, each with one
        // offering period of three purchase periods, gives six rows.
        for (EsppParticipant participant : pendingActions.getEnrollments()) {
            for (EsppPlan plan : participant.getEsppPlans()) {
                for (EsppOfferingPeriod period : plan.getOfferingPeriods()) {
                    for (EsppPurchasePeriod purchasePeriod : period.getEsppPurchasePeriods()) {
                        addViewModel(new PendingEsppItem(participant.getSymbol(), translate(participant.getSymbol()), plan, period, purchasePeriod));
                    }
                }
            }
        }
    }

    private void addGrantAgreements() {
        // Repeats the null check from hasGrantAgreements so this method stays valid if it is
        // called on its own.
        if (pendingActions != null &&
                pendingActions.getAcceptableAwards() != null) {
            loadAwards();

            for (EAward award : awards) {
                // The label is looked up through translate by the award's id, which yields an
                // empty string when nothing matches.
                String symbol = translate(award.getAwardId());
                addViewModel(new PendingAwardItem(award, symbol));
            }
        }
    }

    private void loadAwards() {
        // Replaces the list on every call, so repeated rebuilds do not duplicate award rows.
        awards = DataUtils.toEAwards(pendingActions.getAcceptableAwards());
    }

    public void requestPendingActions() {
        // A fresh request id each time. The callback keeps a reference to this view model so its
        // result can update these rows.
        new PendingActionsCallback(this, ServiceRequest.newRequestId());
    }

    /**
     * Replaces every row with a status message followed by the footnote.
     */
    void showError(String error) {
        clear();
        addViewModel(new StatusMessage(1, error));
        addViewModel(footnote);
    }

    /**
     * Never returns null: an absent customer or a failed lookup both give an empty string.
     */
    private String translate(String accountId) {
        String text = "";

        if (customer != null) {
            text = customer.findParticipantValue(accountId);

            if (text == null) {
                text = "";
            }
        }

        return text;
    }

    public boolean hasOpenEnrollments() {
        return pendingActions != null &&
               pendingActions.getEnrollments() != null &&
               pendingActions.getEnrollments().length > 0;
    }

    /**
     * Converts the awards only to test for emptiness; loadAwards converts them again when the
     * section is built.
     */
    public boolean hasGrantAgreements() {
        return pendingActions != null &&
                pendingActions.getAcceptableAwards() != null &&
                !DataUtils.toEAwards(pendingActions.getAcceptableAwards()).isEmpty();
    }

    public void refresh() {
        // Unlike load, this always fetches, even when data is already held.
        requestPendingActions();
    }
}
