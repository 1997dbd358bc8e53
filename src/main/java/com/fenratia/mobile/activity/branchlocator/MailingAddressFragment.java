/*
 * Shows one TextView holding the formatted address of the first branch in the BranchSearchResult
 * argument.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;

/**
 * The mailing address of the branch passed under "INTENTKEY_MAIL".
 */
public class MailingAddressFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView address = new TextView(getActivity());
        // With no arguments, no result, or no branches, the TextView is returned empty. When there
        // are several branches, only the first one is shown.
        BranchSearchResult result = getArguments() != null
                ? (BranchSearchResult) getArguments().getSerializable("INTENTKEY_MAIL") : null;
        if (result != null && result.getBranches() != null && result.getBranches().length > 0) {
            address.setText(result.getBranches()[0].getFormattedAddress());
        }
        return address;
    }
}
