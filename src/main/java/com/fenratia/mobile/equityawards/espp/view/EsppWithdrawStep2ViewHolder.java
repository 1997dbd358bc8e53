/*
 * Binds a single button to an action item: its label comes from a string resource id and its click
 * listener, taken from the model, is passed to r.a on each bind.
 */
package com.fenratia.mobile.equityawards.espp.view;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.espp.ActionButtonItem;

public class EsppWithdrawStep2ViewHolder extends ViewModelHolder<ActionButtonItem> {
    // The inflated layout's root view is the button itself.
    private Button actionButton = (Button)itemView;

    public EsppWithdrawStep2ViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_espp_withdraw_step2);
    }

    @Override
    public void bind(ActionButtonItem viewModel) {
        // setText(int) looks up a resource, so the model must give a valid string id.
        actionButton.setText(viewModel.getLabelResId());
        r.a(actionButton, viewModel.getClickListener());
    }
}
