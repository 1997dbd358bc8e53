/*
 * Shows the ESPP enrollments as participant and plan rows. requestEnrollments, reached from both
 * reload and refresh, creates an EsppEnrollmentsRequest. That request stores enrollments and
 * planTitle in the package-private fields and then calls showEnrollments or showErrorMessage.
 * Every rebuild clears the collection first and ends with a new compliance footer.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import android.content.Context;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.espp.ParticipantNameItem;
import com.fenratia.mobile.equityawards.viewmodel.espp.PlanItem;
import com.fenratia.mobile.equityawards.viewmodel.espp.PlanOfferings;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppEnrollments;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppParticipant;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPurchasePeriod;

public class EsppEnrollmentsViewModel extends ViewModelCollection {

    /**
     * Written by EsppEnrollmentsRequest on each successful reply; planTitle keeps its previous
     * value when a reply has no enrollments.
     */
    EsppEnrollments enrollments;
    String planTitle;

    private Context context;

    public EsppEnrollmentsViewModel(Context context) {
        this.context = context;
    }

    public void reload() {
        requestEnrollments();
    }

    void showEnrollments(EsppEnrollments enrollments) {
        // A null enrollments object shows the common error instead of an empty list.
        if (enrollments == null) {
            showErrorResource(R.string.common_error);
            return;
        }

        clear();
        for (EsppParticipant participant : enrollments.getEsppParticipants()) {
            addViewModel(new ParticipantNameItem(participant));
            // Each participant's name row is followed by one row per plan, and only the last plan
            // is expanded: with three plans, indices 0 and 1 are collapsed and index 2 is
            // expanded.
            for (int i = 0; i < participant.getEsppPlans().length; ++i) {
                PlanItem planItem = new PlanItem(participant.getSymbol(),
                        participant.getEsppPlans()[i]);
                planItem.setExpanded(i == participant.getEsppPlans().length - 1);
                addViewModel(planItem);
            }
        }
        addComplianceFooter();
    }

    private void addComplianceFooter() {
        addViewModel(new DisclosureViewModel("", DataUtils.getDisclosureUrl(context),
                R.string.compliance_number_eac));
    }

    public void showErrorMessage(String errMsg) {
        clear();
        addViewModel(new StatusMessage(1, errMsg));
        addComplianceFooter();
    }

    public void showErrorResource(@android.support.annotation.StringRes int message) {
        clear();
        addViewModel(new StatusMessage(1, message));
        addComplianceFooter();
    }

    public String getPlanTitle() {
        return planTitle;
    }

    /**
     * This method only creates the request; the request's execute marks the collection as
     * refreshing.
     */
    public void requestEnrollments() {
        new EsppEnrollmentsRequest(this, ServiceRequest.newRequestId());
    }

    public void markPeriodSelected(EsppPurchasePeriod period) {
        // Only the first PlanItem whose offerings have items is updated, and the loop stops there.
        // i counts every item seen before it, so it is the position notified.
        int i = 0;
        // The collection is cast to Iterable to walk its rows in display order, so i matches the
        // index passed to notifyItemChanged.
        for (ViewModel vm : (Iterable<ViewModel>) this) {
            if (vm instanceof PlanItem) {
                PlanOfferings offerings = ((PlanItem) vm).getOfferings();
                if (offerings.hasItems()) {
                    offerings.updatePurchasePeriod(period);
                    notifyItemChanged(i);
                    break;
                }
            }
            i++;
        }
    }

    public void refresh() {
        requestEnrollments();
    }
}
