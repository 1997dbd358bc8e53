/*
 * One section of the strategy list: a header row at position 0 followed by one row for each
 * Strategy added through addStrategy. The header text is picked once in the constructor from the
 * group number. getView, getItem and getItemViewType all treat position 0 as the header and
 * subtract one from later positions to index the strategy list. Strategy rows bind through a
 * StrategyItemView kept as the tag of the row view.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.Strategy;

import java.util.ArrayList;

/**
 * List item for list of strategies in
 * {@link StrategyListAdapter}
 */
public class StrategyGroupSection extends OffsetPositionMapper{

	private String header;
	private ArrayList<Strategy> strategies;
	private LayoutInflater inflater;
	
	
	/**
	 * Constructor
	 */
	public StrategyGroupSection(Resources resources, LayoutInflater inflater, int groupType) {
		this.inflater = inflater;
		header = getHeaderText(resources, groupType);
		strategies = new ArrayList<Strategy>();	
	}
	
	/**
	 * Group numbers 0 to 3 map to string resources; any other value leaves the header null, and
	 * the header row is still counted and shown with no text.
	 */
	private static String getHeaderText(Resources resources, int groupType){
		String result = null;
		
		switch (groupType) {
			case 0:
				result = resources.getString(R.string.trade_orderEntry_strategyselector_header_options);
				break;
			case 1:
				result = resources.getString(R.string.trade_orderEntry_strategyselector_header_twolegspreads);
				break;
			case 2:
				result = resources.getString(R.string.trade_orderEntry_strategyselector_header_threefourlegspreads);
				break;
			case 3:
				result = resources.getString(R.string.trade_orderEntry_strategyselector_header_combinationspreads);
				break;
			default:
				break;
		}
		
		return result;
	}

	String getHeader() {
		return header;
	}

	public ArrayList<Strategy> getStrategies() {
		return strategies;
	}
	
	
	@Override
	public int getCount() {
		// Adds getViewTypeCount, which is 1, to count the header row; for example, three
		// strategies give a count of 4.
		return getStrategies().size() + getViewTypeCount();
	}
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}
	
	@Override
	public Object getItem(int position) {
		// Position 0 is the header row even when the header is null, as in getCount and getView.
		if (position == 0){
			return getHeader();
		}
		
		position--;
		
		return getStrategies().get(position);
	}
	
	public void addStrategy(Strategy strategy){
		strategies.add(strategy);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		if (position == 0) {

			if (convertView == null) {
				view = inflater.inflate(R.layout.widget_strategy_group_row_header, parent, false);
			} else {
				view = convertView;
			}
			TextView messageText = (TextView)view.findViewById(R.id.widget_row_header_text);
			
			messageText.setText(getHeader());
		} else {
			Strategy strategy = getStrategies().get(position - 1);
			
			// A new StrategyItemView stores itself as its root view's tag. The recycling branch
			// reads that tag back to rebind the strategy instead of inflating again.
			if (convertView == null) {
				StrategyItemView strategyItemView = new StrategyItemView(parent, strategy, true);
				view = strategyItemView.getView();
			} else {
				((StrategyItemView)convertView.getTag()).setStrategy(strategy);
				view = convertView;
			}
		}

		return view;
	}
	
	@Override
	public int getItemViewType(int position) {
		return position == 0 ? StrategyListAdapter.TYPE_HEADER : StrategyListAdapter.TYPE_ITEM;
	}
}
