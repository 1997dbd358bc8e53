/*
 * Shows a list of major indexes and passes the one the user taps to the hosting activity as a
 * configuration. onCreateView inflates the layout. onViewCreated wires a linear RecyclerView to a
 * new MajorIndexAdapter and registers this fragment as its selection listener.
 * onMajorIndexSelected then forwards each choice.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.adapters.MajorIndexAdapter;
import com.fenratia.mobile.callbacks.ConfigurationHandler;
import com.fenratia.mobile.configuration.comparisonoption.MajorIndex;

public class MajorIndexFragment extends BaseFragment implements MajorIndexAdapter.MajorIndexSelectionListener {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.fragment_major_index_selection,
				inflater, container);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		RecyclerView majorIndexRecycler = (RecyclerView)view.findViewById(R.id.major_index_recycler_view);
		majorIndexRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
		MajorIndexAdapter majorIndexAdapter = new MajorIndexAdapter();
		majorIndexRecycler.setAdapter(majorIndexAdapter);

		majorIndexAdapter.setListener(this);

	}

	/**
	 * The activity is cast to ConfigurationHandler, so a host that does not implement it makes
	 * selection throw ClassCastException.
	 */
	@Override
	public void onMajorIndexSelected(MajorIndex index) {

		((ConfigurationHandler)getActivity()).handleConfiguration(index);
	}
}
