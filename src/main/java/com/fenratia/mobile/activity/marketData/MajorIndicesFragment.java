/*
 * Shows the major market indices in a list with North America, Europe and Asia-Pacific sections, a
 * disclosure footer and swipe-to-refresh. onFirstCreate builds the views and starts the first
 * load. reload, also reached from onRefresh, shows the loading state and creates a
 * MajorIndicesCallback for a new request id. The callback then reports back through hideLoading
 * and either showIndices or handleError. The adapter is set on the list only once a response fills
 * it.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fenratia.mobile.activity.marketData.widget.MajorIndicesAdapter;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.market.model.MajorIndicesResponse;
import com.fenratia.mobile.widget.Disclosures;

import java.util.Calendar;

/**
 * This fragment provides a view of the major market indices
 **/
public class MajorIndicesFragment extends SwipeRefreshFragment
{
	public static final String MAJOR_INDICES_TAG = "TAG_MAJOR_INDICES";

	private MajorIndicesAdapter adapter;

	// Content views
	private ProgressBar progressBar;
	private ListView listView;
	
	// Disclosures
	private int[] disclosureIds;

	/**
	 * Creates and setup the views for this fragment
	 */
	@Override
	protected void onFirstCreate()
	{
		this.addContent(R.layout.activity_marketdata_major_indices_layout);
		
		this.setSwipeableChildren(new int[]{R.id.major_indices_main_list});
		
		// Must run before the list is configured and before reload, because it assigns listView
		// and progressBar and loads the disclosureIds that the footer needs.
		bindViews(contentLayout);
				
		listView.setItemsCanFocus(true);
		listView.setDividerHeight(0);
		
		// The host is cast, so this fragment only works inside a MajorIndicesActivity; any other
		// host throws ClassCastException.
		adapter = new MajorIndicesAdapter((MajorIndicesActivity) getHostActivity());
		adapter.setSeparatorsEnabled(false);

		Disclosures disclosure = new Disclosures(getActivity(), disclosureIds, "Index Overview", 3); 
		disclosure.showOffPageLink();
		listView.addFooterView(disclosure);
		
		reload(false);
	}
	
	/**
	 * Grab references to our views
	 * 
	 * @param view
	 */
	private void bindViews(View view)
	{
		disclosureIds = getResources().getIntArray(R.array.disclosures_ids_indexFund_overview);
		
		progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
		listView = (ListView)view.findViewById(R.id.major_indices_main_list);
	}
	
	@Override
	public void onRefresh()
	{
		super.onRefresh();
		
		reload(true);
	}

	/**
	 * Loads the indices, clearing the adapter first on pull-to-refresh
	 */
	public void reload(boolean pullToRefresh)
	{
		this.showLoading();

		if (pullToRefresh)
		{
			// On a pull-to-refresh the adapter is emptied first, so the three sections from the
			// next response replace the old ones rather than being added after them.
			adapter.clear();
		}
		

		// The callback keeps this fragment and calls back into hideLoading, showIndices and
		// handleError.
		new MajorIndicesCallback(this, ServiceRequest.newRequestId());
	}

	/**
	 * Updates the view with the latest data
	 * @param response
	 */
	public void showIndices(MajorIndicesResponse response)
	{
		if (response != null)
		{
			populateAdapter(response);
			
			// The label shows the server's request time, converted to an Eastern calendar, not the
			// device clock.
			Calendar requestTime = DateHelper.toEasternCalendar(response.getRequestTimestamp());
			this.setLastUpdated3(requestTime);
		}
	}

	private void populateAdapter(MajorIndicesResponse response)
	{
		// Sections are added in a fixed order (North America, Europe, Asia-Pacific), and the same
		// adapter instance is set on the list again on every call.
		adapter.addSection(this.getString(R.string.marketData_majorIndices_header_northAmerica), response.getQuotesAmericas());
		adapter.addSection(this.getString(R.string.marketData_majorIndices_header_europe), response.getQuotesEurope());
		adapter.addSection(this.getString(R.string.marketData_majorIndices_header_asiaPacific), response.getQuotesAsia());
		listView.setAdapter(adapter);
	}

	protected void showLoading()
	{
		listView.setVisibility(View.GONE);
		// During a pull refresh the swipe layout shows its own indicator, so the progress bar
		// stays hidden; the list is hidden either way.
		if(!this.isRefreshing())
			progressBar.setVisibility(View.VISIBLE);
	}

	protected void hideLoading()
	{
		listView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);		
		// Also ends any pull-to-refresh animation, since every result passes through here.
		stopRefreshing();
	}
}
