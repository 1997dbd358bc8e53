/*
 * Lists chart configurations and routes the one the user picks either to a follow-up screen or to
 * the host activity. The CONFIGS argument chooses whether indicators, comparisons or events are
 * loaded from a ChartSettings in onResume, which relies on the adapter created in onViewCreated. A
 * Comparison opens MajorIndexFragment for a MajorIndex and SymbolSearchFragment otherwise,
 * replacing fragment_container. Any other configuration is handed to the activity, which must
 * implement ConfigurationHandler.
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

import com.fenratia.mobile.adapters.ConfigListAdapter;
import com.fenratia.mobile.adapters.ConfigListAdapter.ConfigSelectionListener;
import com.fenratia.mobile.callbacks.ConfigurationHandler;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.configuration.ChartSettings;
import com.fenratia.mobile.configuration.comparisonoption.Comparison;
import com.fenratia.mobile.configuration.comparisonoption.MajorIndex;

public class IndicatorSelectionFragment extends BaseFragment implements ConfigSelectionListener {

	public static final String CONFIGS_ARG = "CONFIGS";
	public static final String INDICATOR_CONFIG = "CONFIG_INDICATOR";
	public static final String COMPARISON_CONFIG = "CONFIG_COMPARISON";
	public static final String EVENTS_CONFIG = "CONFIG_EVENTS";

	private RecyclerView recyclerView;
	private ConfigListAdapter adapter;
	private ChartSettings configSource = new ChartSettings(null);

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflateContent reuses the retained content view when there is one.
        return super.inflateContent(R.layout.indicator_selection_fragment, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new ConfigListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

	@Override
	public void onResume() {
		// Arguments must be set. A missing or unknown CONFIGS value throws
		// IllegalArgumentException before super.onResume runs; for example "CONFIG_COMPARISON"
		// loads getAvailableComparisons.
		String configs = getArguments().getString(CONFIGS_ARG);
		if (configs == null) {
			throw new IllegalArgumentException("a config argument is required");
		} else if (configs.equals(INDICATOR_CONFIG)) {
			adapter.setConfigs(configSource.getAvailableIndicators());
		} else if (configs.equals(COMPARISON_CONFIG)) {
			adapter.setConfigs(configSource.getAvailableComparisons());
		} else if (configs.equals(EVENTS_CONFIG)) {
			adapter.setConfigs(configSource.getAvailableEvents());
		} else {
			throw new IllegalArgumentException("a config argument not recognized");
		}
		super.onResume();
	}

	@Override
	public void onConfigSelected(View v, ChartConfiguration configuration) {
		if (configuration instanceof Comparison) {
			if (configuration instanceof MajorIndex) {
				// addToBackStack(null) lets the back button return to this list.
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new MajorIndexFragment()).addToBackStack(null).commit();
			} else {
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SymbolSearchFragment()).addToBackStack(null).commit();
			}
		} else {
			// A host that does not implement ConfigurationHandler fails here with a
			// ClassCastException.
			ConfigurationHandler handler = (ConfigurationHandler)getActivity();
			handler.handleConfiguration(configuration);
		}
	}

}
