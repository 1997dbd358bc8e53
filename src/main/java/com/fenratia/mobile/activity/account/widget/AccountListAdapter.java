/*
 * Builds the list from one PositionListAdapter holding every given position and registers it as a
 * single section. setData does not clear old sections, so each call appends another section unless
 * reset runs first.
 */
package com.fenratia.mobile.activity.account.widget;

import android.support.v4.app.Fragment;

import com.fenratia.mobile.domainmodel.positions.Position;
import com.fenratia.mobile.widget.SectionedAdapter;

/**
 * Sectioned adapter that lists positions in a single section.
 */
public class AccountListAdapter extends SectionedAdapter {
	
	public final static int VIEW_TYPE_A = 2;
	public final static int VIEW_TYPE_B = 3;
	public final static int VIEW_TYPE_C = 4;
	public final static int VIEW_TYPE_D = 5;

	private Fragment fragment;
	
	public AccountListAdapter(Fragment fragment) {
		super(fragment.getActivity());
		this.fragment = fragment;
	}
	
	@Override
	public int getViewTypeCount() {
		return 5;
	}
	
	public void reset() {
		clearSections();
		notifyDataSetChanged();
	}
	
	public void setData(Position[] positions, String positionNumString, boolean groupByRP) {
	    populateItems(positions, positionNumString, groupByRP);

		notifyDataSetChanged();
	}
	
	protected void populateItems(Position[] positions, String positionNumString, boolean groupByRP) {
		PositionListAdapter adapter =
				new PositionListAdapter(getInflater(), fragment, positionNumString, groupByRP);
		// The fragment gets position callbacks only if it implements the listener interface;
		// otherwise the child adapter has no listener set.
		if (fragment instanceof PositionListAdapter.PositionListener) {
			adapter.setListener((PositionListAdapter.PositionListener) fragment);
		}
		
		// Positions are added in array order, so the list keeps the caller's ordering.
		for (Position position : positions) {
			adapter.addPosition(position);
		}
		
		addSection(adapter);
	}
}
