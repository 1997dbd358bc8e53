package com.fenratia.mobile.widget;

import android.app.Activity;

import com.fenratia.mobile.trade.multileg.domain.Strategy;

import java.util.List;

/**
 * Adapter for displaying strategy groups and their
 * respective strategies in a list view.
 */
public class StrategyListAdapter extends SectionedAdapter {
	public static final int TYPE_STRATEGY = 2;
	public static final int TYPE_EXTRA = 3;
	
	/**
	 * Constructor.
	 * 
	 * @param activity
	 *            Activity
	 */
	public StrategyListAdapter(Activity activity) {
		super(activity);
		// Without separators, item positions and list positions are the same.
		this.separatorsEnabled = false;
	}

	/**
	 * Three types make the values 0 to 2 valid, which covers TYPE_HEADER (2) from the sections.
	 */
	@Override
	public int getViewTypeCount() {
		//add a view type for strategies
		return 3;
	}

	public void setStrategies(List<Strategy> strategies) {
		buildSections(strategies);
		
		// This notifies the adapter that its data changed for any observers that
		// may be watching it.
		this.notifyDataSetChanged();
	}
	
	public void clearStrategies(){
		clearSections();
		
		// This notifies the adapter that its data changed for any observers that
		// may be watching it.
		this.notifyDataSetChanged();
	}
	
	/**
	 * Update the section data for this adapter
	 */
	protected void buildSections(List<Strategy> strategies){
		// This also notifies observers, so they see an empty list once before the rebuilt one is
		// announced.
		clearStrategies();
		
		if (strategies != null) {
			// The sections were just cleared, so this is null and the first strategy always opens
			// a section.
			StrategyGroupSection section = (StrategyGroupSection) this.getCurrentSection();
			int lastStrategyGroup = -1;
			
			for (Strategy strategy : strategies) {
				int strategyGroup = strategy.getStrategyGroupSectionOrder();
				
				// Groups are split only where consecutive strategies differ, so unsorted input
				// gives several sections, each with its own header, for one group.
				if (section == null || strategyGroup != lastStrategyGroup){
					//if we don't have a section, or this strategy is in a different group, start a new section
					section = new StrategyGroupSection(this.getActivity().getResources(), getInflater(), strategyGroup);
					addSection(section);
					lastStrategyGroup = strategyGroup;
				}
				
				//add the strategy to the section
				section.addStrategy(strategy);
			}

		}
	}
}
