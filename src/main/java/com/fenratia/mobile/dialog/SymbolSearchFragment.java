/*
 * Symbol search screen: a SubtilePageListener is attached to the edit field, results show in a
 * RecyclerView, and a tapped symbol goes to the hosting activity as a configuration. search stores
 * the query and creates a SymbolSearchTask. The task's response comes back through showResults or
 * handleError. The stored query is passed to the adapter along with the results, and it also fills
 * the no-results message.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.adapters.SymbolSearchAdapter;
import com.fenratia.mobile.callbacks.ConfigurationHandler;
import com.fenratia.mobile.configuration.comparisonoption.UserEntered;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;

import java.util.Arrays;

public class SymbolSearchFragment extends BaseFragment implements SymbolSearchAdapter.SymbolSelectionListener {

	SymbolSearchAdapter adapter;
	RecyclerView resultsList;
	TextView noResultsText;
	RelativeLayout noResultsLayout;
	/**
	 * Last query searched. SymbolSearchTask.execute and both result displays read it, so it must
	 * be set before the task runs.
	 */
	String query;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return super.inflateContent(R.layout.symbol_search_fragment, inflater, container);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		EditText symbolEdit = (EditText)view.findViewById(R.id.symbol_edit_text);

		symbolEdit.addTextChangedListener(new SubtilePageListener(this));

		resultsList = (RecyclerView)view.findViewById(R.id.symbol_recycler_view);
		resultsList.setLayoutManager(new LinearLayoutManager(view.getContext()));

		noResultsText = (TextView)view.findViewById(R.id.symbolSearch_noResults_text);
		noResultsLayout = (RelativeLayout)view.findViewById(R.id.symbolSearch_noResults);
		adapter = new SymbolSearchAdapter();
		resultsList.setAdapter(adapter);

		adapter.setListener(this);

	}

	/**
	 * The host activity must implement ConfigurationHandler, or the cast throws.
	 */
	@Override
	public void onSymbolSelected(UserEntered item) {

		((ConfigurationHandler)getActivity()).handleConfiguration(item);

	}

	@Override
	public <Rep> boolean handleError(Error error, Rep result) {

		boolean ok = true;

		if (error.getCode() == 3002) {

			ok = super.handleError(error, result);

		}

		else if (error.getCode() == -7) {
			// treated as an empty result
			showResults(null);
		}

		return ok;

	}

	/**
	 * The list is shown only when the response, its inner response and its symbols array are all
	 * non-null and the array has at least one element. A null response, e.g. from error -7, or an
	 * empty array shows the no-results view instead.
	 */
	void showResults(SymbolLookupResponse response) {

		if (response != null && response.getResponse() != null && response.getResponse().getSymbols() != null
				&& response.getResponse().getSymbols().length > 0) {
			adapter.setResults(Arrays.asList(response.getResponse().getSymbols()), query);
			noResultsLayout.setVisibility(View.GONE);
			resultsList.setVisibility(View.VISIBLE);

		} else {

			showNoResults();
		}
	}

	private void showNoResults() {

		// The no-results template is filled with the current query.
		String template = getResources().getString(R.string.symbolSearch_noResults, query);
		noResultsText.setText(template);
		resultsList.setVisibility(View.GONE);
		noResultsLayout.setVisibility(View.VISIBLE);

	}

	void search(String query) {

		this.query = query;

		// A fresh request id tags each search.
		new SymbolSearchTask(this, ServiceRequest.newRequestId());
	}
}
