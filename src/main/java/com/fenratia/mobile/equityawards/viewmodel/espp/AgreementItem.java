/*
 * Wraps one AgreementDetails object as a list item, exposing it through getAgreement and building
 * an EsppDetailViewHolder for its row in createHolder.
 */
package com.fenratia.mobile.equityawards.viewmodel.espp;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.espp.view.EsppDetailViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;

/**
 * View model item for ESPP agreement information.
 */
public class AgreementItem extends ViewModel {
    /**
     * Held by reference, so changes made on the details, such as setChecked, are visible through
     * getAgreement.
     */
    private AgreementDetails agreement;

    public AgreementItem(AgreementDetails agreement) {
        this.agreement = agreement;
    }

    public AgreementDetails getAgreement() {
        return agreement;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup container) {
        return new EsppDetailViewHolder(container);
    }
}
