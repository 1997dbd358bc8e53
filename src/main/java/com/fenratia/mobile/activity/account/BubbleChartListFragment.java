/*
 * Shows a list on a bubble chart screen, choosing its adapter from the INTENTKEY_DATATYPE
 * argument. The host activity must be a BubbleChartActivity, since both adapters receive it cast
 * to that type.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fenratia.mobile.activity.account.adapter.BubbleChartHoldingsAdapter;
import com.fenratia.mobile.activity.account.adapter.BubbleChartPositionAdapter;
import com.fenratia.mobile.dialog.BaseFragment;

public class BubbleChartListFragment extends BaseFragment {

	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.inflateContent(
				R.layout.fragment_bubble_chart_list,
				inflater, container);
	}

	@Override
	protected void onViewInflated(View view) {
		// Sets listView, which onFirstCreate needs when it attaches the adapter.
		listView = (ListView) view.findViewById(R.id.bubbleChart_list);
	}

	@Override
	protected void onFirstCreate() {
		BaseAdapter adapter;

		// A missing argument reads as 0 and so selects the positions adapter; any other value
		// selects holdings.
		if (getArguments().getInt("INTENTKEY_DATATYPE") == 0) {
			adapter = new BubbleChartPositionAdapter(
					(BubbleChartActivity) getActivity());
		} else {
			adapter = new BubbleChartHoldingsAdapter(
					(BubbleChartActivity) getHostActivity());
		}

		listView.setAdapter(adapter);
	}

}
