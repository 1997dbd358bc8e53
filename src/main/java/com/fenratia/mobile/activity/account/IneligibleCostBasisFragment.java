/*
 * Shows a fixed, static layout for the ineligible cost basis screen and has no behavior of its
 * own.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.dialog.BaseFragment;

public class IneligibleCostBasisFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_account_ineligible_cost_basis, inflater, container);
    }
}
