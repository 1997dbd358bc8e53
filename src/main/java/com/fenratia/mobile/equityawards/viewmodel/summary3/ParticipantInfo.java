/*
 * Exposes a summary Participant's name, role, status and department by delegating each getter
 * straight to it, and builds a CompanyMessageViewHolder for its row.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary3;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.company.message.CompanyMessageViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

/**
 * View model for displaying a participant's information.
 */
public class ParticipantInfo extends ViewModel {
    /**
     * There are no null checks: every getter dereferences this field, so the participant passed in
     * must be non-null.
     */
    private Participant participant;

    public ParticipantInfo(Participant participant) {
        this.participant = participant;
    }

    public String getName() {
        return this.participant.getName();
    }

    public String getRole() {
        return this.participant.getRole();
    }

    public String getStatus() {
        return this.participant.getStatus();
    }

    public String getDepartment() {
        return this.participant.getDepartment();
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new CompanyMessageViewHolder(container);
    }
}
