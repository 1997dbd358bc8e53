/*
 * Shows an award's details as a swipe-refreshable list backed by AwardDetailsViewModel, for either
 * an IPO or a non-IPO award. The IPO flag travels in the fragment arguments set by newInstance,
 * and the Awards object is parceled in onSaveInstanceState and picked up again in onCreate.
 * onActivityCreated builds the content and view model, then either loads the restored awards
 * straight away or starts a fresh request; onResume and swipe-to-refresh also request. showLoading
 * and showContent flip isLoading and swap the list with the progress bar, and each resume
 * registers streamListener with the shared streamService.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.inject.Inject;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.disclosures.Checkpoint;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelCollectionRecyclerView;
import com.fenratia.mobile.equityawards.settings.CustomerHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.AwardDetailsViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.recyclerView.DividerItemDecoration;
import com.fenratia.mobile.retail.equityawards.model.Awards;
import com.fenratia.mobile.retail.equityawards.model.summary.Customer;
import com.fenratia.mobile.retail.equityawards.model.summary.Participant;

import org.apache.commons.lang.ArrayUtils;

/**
 * Fragment for displaying the award details screen.
 */
public class AwardDetailsFragment extends SwipeRefreshFragment
{
    /**
     * Argument key for the IPO flag, written by newInstance and read in onActivityCreated.
     */
    private static final String IS_IPO_KEY             = "KEY_IS_IPO";
    /**
     * Saved-state key under which onSaveInstanceState parcels awards and onCreate reads them back.
     */
    private static final String AWARD_DETAILS_KEY      = "KEY_AWARD_DETAILS";

    /**
     * Within this class it is set only when onCreate restores it; being package-private, other
     * classes in the package can also read or assign it.
     */
    Awards                awards;
    AwardDetailsViewModel viewModel;

    boolean               isIpo;

    @Inject
    AnalyticsTracker      analytics;
    @Inject
    ResultsViewModel      streamService;

    @Inject
    CustomerHolder        customerRepository;

    private ViewModelCollectionRecyclerView recyclerView;
    private ProgressBar                     progressBar;
    private boolean                         isLoading;
    /**
     * True only when onCreate found a non-null Awards in the saved state; onActivityCreated then
     * shows that data instead of making the first request.
     */
    private boolean                         hasSavedAwards = false;

    /**
     * Built with a reference to this fragment when the fragment is constructed, and handed to
     * streamService on every resume.
     */
    private Checkpoint                      streamListener = new DetailsRefreshListener(this);

    /**
     * Creates a new instance for an ipo or non-ipo award.
     * 
     * @return A new instance of the fragment
     */
    public static AwardDetailsFragment newInstance(boolean isIpo)
    {
        AwardDetailsFragment fragment = new AwardDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_IPO_KEY, isIpo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRetainEnabled(false);
        if (savedInstanceState != null)
        {
            // A missing key or a null value leaves awards and hasSavedAwards unchanged, so
            // onActivityCreated makes a fresh request.
            Awards savedAwards = savedInstanceState.getParcelable(AWARD_DETAILS_KEY);
            if (savedAwards != null)
            {
                this.awards = savedAwards;
                hasSavedAwards = true;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        addContent(R.layout.fragment_recyclerview);
        // Only the recycler view is registered as a swipeable child for the refresh gesture.
        setSwipeableChildren(new int[]
        { R.id.recyclerView });
        // Must run before the recycler view is used below, because recyclerView and progressBar
        // stay null until they are bound here.
        bindViews(contentLayout);

        viewModel = new AwardDetailsViewModel(getActivity(), streamService);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, true));
        recyclerView.setViewModelCollection(viewModel);
        // getArguments() is non-null only when the fragment was created through newInstance or
        // given arguments some other way.
        this.isIpo = getArguments().getBoolean(IS_IPO_KEY);
        
        if (hasSavedAwards)
        {
            // Restored data is shown at once with the customer currently held, and its own
            // timestamp is formatted into the last-updated text.
            viewModel.load(this.awards, this.customerRepository.getCustomer(), isIpo);
            setLastUpdatedText(getResources().getString(R.string.timestamp_format, awards.getTimestamp()));
        }
        else
        {
            requestAwards();
        }

        analytics.logPageView("EAC Award Details Load");
    }

    private void bindViews(View view)
    {
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        recyclerView = (ViewModelCollectionRecyclerView) view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // isLoading is true only between showLoading and showContent, so resuming during a pending
        // load starts no second request; otherwise every resume, including the first one after
        // onActivityCreated, calls requestAwards again.
        if (!isLoading)
        {
            onRefresh();
        }

        analytics.logPageView("EAC Award Details Active");
        // Registered again on each resume; onPause adds nothing beyond the superclass.
        streamService.setSnapshot(this.streamListener);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    final void requestAwards()
    {
        new AwardDetailsCallback(this, ServiceRequest.newRequestId());
    }

    final void requestSymbolQuotes()
    {
        // Nothing is requested when there is no customer, or when its participants array is null
        // or empty.
        Customer customer = this.customerRepository.getCustomer();
        if (customer != null)
        {
            final Participant[] participants = customer.getParticipants();
            if (participants == null || ArrayUtils.isEmpty(participants))
            {
                return;
            }
            // One symbol per participant, kept in participant order; two participants give a
            // two-element array.
            final String[] symbols = new String[participants.length];
            for (int ii = 0; ii < participants.length; ii++)
            {
                symbols[ii] = participants[ii].getSymbol();
            }
            new DetailsQuotesCallback(this, ServiceRequest.newRequestId(), symbols);
        }
    }

    /** Show loading UI */
    final void showLoading()
    {
        isLoading = true;

        // The null check covers calls made before bindViews has run, in which case only isLoading
        // changes.
        if (progressBar != null)
        {
            recyclerView.setVisibility(View.GONE);
            // While the swipe refresh indicator is already spinning, the progress bar stays hidden
            // so that only one spinner shows.
            if (!isRefreshing())
            {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Show content UI */
    final void showContent()
    {
        isLoading = false;

        if (progressBar != null)
        {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        // Runs even when the views are not bound yet, so the refresh indicator is stopped in every
        // case.
        stopRefreshing();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // awards may be null here; onCreate treats a null parcel as nothing saved.
        outState.putParcelable(AWARD_DETAILS_KEY, this.awards);
    }

    @Override
    public void onRefresh()
    {
        // Both a swipe refresh and every resume that is not mid-load reach this request.
        requestAwards();
    }

}
