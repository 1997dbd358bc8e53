/*
 * Shows chart styles and scales as two sections of one list and reports a pick to the host
 * activity. The current choices come from the STYLE and SCALE arguments, and each falls back to
 * its list's first entry when absent. A picked style goes to MessageListener.onInfo and a picked
 * scale to onWarning, so the activity must implement MessageListener.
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

import com.fenratia.mobile.adapters.StringListAdapter;
import com.fenratia.mobile.adapters.StringListAdapter.StringSelectionListener;
import com.fenratia.mobile.callbacks.MessageListener;

import java.util.Arrays;

public class StyleScaleFragment extends BaseFragment implements StringSelectionListener {

	public static String STYLE_ARG = "STYLE";
	public static String SCALE_ARG = "SCALE";

	/**
	 * Labels are matched by exact string equality in onValueSelected, so a label must not appear
	 * in both arrays.
	 */
	private String[] styles = {
			"Mountain Chart",
			"Line Chart",
			"Candlestick Chart",
			"OHLC Chart",
			"Bar Chart",
			"% Change Line Chart",
			"% Change Fill Chart"
	};

	private String[] scales = {
			"Linear",
			"Logarithmic"
	};

	public StyleScaleFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.style_scale_selector_fragment, inflater, container);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String style = getArguments().getString(STYLE_ARG);
        String scale = getArguments().getString(SCALE_ARG);
        final RecyclerView expandableListView = (RecyclerView)view.findViewById(R.id.style_scales_recyclerview);
        expandableListView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        StringListAdapter adapter = new StringListAdapter();

        adapter.addSection(getString(R.string.chart_styles_header_text), styles);
        adapter.addSection(getString(R.string.chart_scales_header_text), scales);
    	// With no arguments the defaults are "Mountain Chart" and "Linear".
    	adapter.setSelectedValue(style == null ? styles[0] : style);
    	adapter.setMatchValue(scale != null ? scale : scales[0]);
        expandableListView.setAdapter(adapter);
        adapter.setListener(this);
	}

	@Override
	public void onValueSelected(View view, String value) {
		MessageListener listener = (MessageListener) getActivity();
		// Styles are checked first, and a value found in neither array is ignored; "Logarithmic",
		// for example, goes to onWarning.
		if (Arrays.asList(styles).contains(value)) {
			listener.onInfo(value);
		} else if (Arrays.asList(scales).contains(value)) {
			listener.onWarning(value);
		}

	}
}
