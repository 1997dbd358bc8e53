/*
 * Shows the grant agreement actions for one EAward in the inherited recycler view through
 * GrantAgreementViewModel. On first creation it takes the award from the arguments and attaches
 * the view model. When the current customer holds the award's symbol, it starts a download with
 * the file cursor and that holding's participant id. On destroy it deletes the cached file named
 * after the award id.
 */
package com.fenratia.mobile.equityawards.ui;

import com.google.inject.Inject;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.GrantAgreementViewModel;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.state.PageState;

import java.io.File;

public class EAwardActionsFragment extends BaseAwardsFragment
{
    @Inject
    private PageState          fileStorage;

    @Inject
    private CustomerHolder     customerRepository;

    @Inject
    private Logger             resourceProvider;

    private EAward             award;
    private GrantAgreementViewModel viewModel;

    @Override
    protected void onFirstCreate()
    {
        if (getArguments() != null)
        {
            // An award this instance already holds is kept rather than read again from the
            // arguments.
            if (this.award == null)
            {
                award = getArguments().getParcelable("DETAILS_PARCELABLE");
            }
            viewModel = new GrantAgreementViewModel(this, resourceProvider);
            recyclerView.setViewModelCollection(viewModel);
            // Nothing is downloaded without arguments. ACTIONS_ENABLED defaults to true, and the
            // participant is looked up by the award's symbol.
            if (this.customerRepository.getCustomer().getHolding(award.getSymbol()) != null)
            {
                // The participant id is held as a string and parsed to an int here, so a
                // non-numeric id throws NumberFormatException.
                viewModel.startDownload(fileStorage.getCursor(), Integer.parseInt(this.customerRepository.getCustomer().getHolding(award.getSymbol()).getParticipantId()), award, getArguments().getBoolean("ACTIONS_ENABLED", true));
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (award != null)
        {
            // The cached copy is looked up in the app cache directory under the award id; if no
            // such file exists, nothing is deleted.
            File grantLetter = new File(getContext().getCacheDir(), award.getAwardId());
            if (grantLetter.exists())
            {
                grantLetter.delete();
            }
        }
    }
}
