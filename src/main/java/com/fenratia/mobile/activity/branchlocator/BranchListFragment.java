/*
 * Lets the branch search screen push results into a list, whether or not the list view exists yet.
 * onAttach registers the fragment with a BranchLocatorView host. Results that arrive before
 * onCreateView are held in pending and handed to the new adapter once it exists.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenratia.mobile.activity.branchlocator.adapter.BranchResultsAdapter;
import com.fenratia.mobile.activity.branchlocator.data.BranchSearchResult;

/**
 * List of the found branches; a row opens the branch's details.
 */
public class BranchListFragment extends Fragment implements BranchesListener {

    private BranchResultsAdapter adapter;
    /**
     * Results received before the adapter existed. Only the latest one is kept, and it is dropped
     * once it has been applied.
     */
    private BranchSearchResult pending;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a BranchLocatorView gets no listener from this fragment.
        if (activity instanceof BranchLocatorView) {
            ((BranchLocatorView) activity).setBranchesListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new BranchResultsAdapter(getActivity());
        list.setAdapter(adapter);
        if (pending != null) {
            adapter.setResults(pending);
            pending = null;
        }
        return list;
    }

    @Override
    public void setBranches(BranchSearchResult branches) {
        if (adapter != null) {
            adapter.setResults(branches);
        } else {
            pending = branches;
        }
    }
}
