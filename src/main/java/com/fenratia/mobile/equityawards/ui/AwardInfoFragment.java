/*
 * Shows one award's information: on first creation it attaches an AwardListViewModel to the
 * inherited recycler view and, when arguments exist, adds the EAward parceled under
 * DETAILS_PARCELABLE.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.equityawards.viewmodel.awarddetails.AwardListViewModel;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;

/**
 * The award information fragment
 * 
 */
public class AwardInfoFragment extends BaseAwardsFragment
{
    private AwardListViewModel viewModel;

    @Override
    protected void onFirstCreate()
    {
        viewModel = new AwardListViewModel(getActivity());
        recyclerView.setViewModelCollection(viewModel);
        if (getArguments() != null)
        {
            EAward award = getArguments().getParcelable("DETAILS_PARCELABLE");
            viewModel.addAwardItems(award);
        }
    }
}
