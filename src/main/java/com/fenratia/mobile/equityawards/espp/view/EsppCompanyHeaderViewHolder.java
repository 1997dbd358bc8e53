/*
 * Puts a participant name item into a two-line header: the first name goes to the symbol view and
 * the last name to the company name view. Both fields are looked up after the superclass
 * constructor has set itemView.
 */
package com.fenratia.mobile.equityawards.espp.view;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.espp.ParticipantNameItem;

public class EsppCompanyHeaderViewHolder extends ViewModelHolder<ParticipantNameItem> {
    private TextView symbolView = (TextView) itemView.findViewById(R.id.symbol);
    private TextView companyNameView = (TextView) itemView.findViewById(R.id.companyName);

    public EsppCompanyHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_espp_company_header);
    }

    @Override
    public void bind(ParticipantNameItem viewModel) {
        symbolView.setText(viewModel.getFirstName());
        companyNameView.setText(viewModel.getLastName());
    }
}
