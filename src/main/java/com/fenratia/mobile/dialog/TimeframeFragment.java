/*
 * Shows a list of chart time ranges and passes the chosen label to the host activity, which must
 * implement MessageHandler. The INTENTKEY_ISMUTUALFUND argument picks short or full range labels.
 * The PERIOD argument, when present, marks the current option.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.adapters.IndicatorListAdapter;
import com.fenratia.mobile.adapters.IndicatorListAdapter.OptionClickListener;
import com.fenratia.mobile.callbacks.MessageHandler;
import com.fenratia.mobile.format.ChartConstants;

public class TimeframeFragment extends BaseFragment implements OptionClickListener {

	public static String periodArg = "PERIOD";

	public TimeframeFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.timeframe_selector_fragment, inflater, container);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String data = getArguments().getString(periodArg);
        // A missing flag means false, which gives the full labels.
        boolean shortLabels = getArguments().getBoolean("INTENTKEY_ISMUTUALFUND", false);
        final RecyclerView tfView = (RecyclerView) view.findViewById(R.id.timeframes_recyclerview);
        tfView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        IndicatorListAdapter adapter = new IndicatorListAdapter(shortLabels ? ChartConstants.RANGE_LABELS_SHORT : ChartConstants.RANGE_LABELS_FULL);
    	// Without a PERIOD argument, no option is marked as selected.
    	if (data != null) {
				adapter.setSelectedOption(getArguments().getString(periodArg));
    	}
		tfView.setAdapter(adapter);
        adapter.setListener(this);

	}

	@Override
	public void onOptionClick(View view, String value) {
		MessageHandler woHandler = (MessageHandler) getActivity();
		// The clicked label is passed on unchanged.
		woHandler.handleMessage(value);
	}

}
