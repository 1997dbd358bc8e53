package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.Strategy;

/**
 * 
 * Class that handles displaying a single strategy item in the strategy spinner
 *
 */
public class StrategyItemView {
	/**
	 * Both layouts need a LinearLayout root and the strategy-name TextView looked up in the
	 * constructor.
	 */
	public static final int LAYOUT_SPINNER_ITEM = R.layout.widget_startegyselector_spinner_item;
	public static final int LAYOUT_DROPDOWN_ITEM = R.layout.widget_strategyselector_dropdown_item;
    
    private LinearLayout root;
    private TextView nameText;

	
	public StrategyItemView(ViewGroup container, Strategy strategy, boolean isDropdownItem){
		//get the layout id to inflate, based on the way this view is used in the spinner
		int layoutIdToInflate = isDropdownItem ? LAYOUT_DROPDOWN_ITEM : LAYOUT_SPINNER_ITEM;
		
		// Inflating against the container without attaching gives the right layout params and
		// leaves adding the view to the caller.
		root = (LinearLayout)LayoutInflater.from(container.getContext()).inflate(layoutIdToInflate, container, false);
		// The tag lets a recycled view be rebound through getTag and setStrategy without a new
		// lookup.
		root.setTag(this);
 
        nameText = (TextView)this.root.findViewById(R.id.widget_strategySelector_item_text_strategyName);
        
 		setStrategy(strategy);
	}
	
	public void setStrategy(Strategy strategy){

        // A null strategy clears the name text.
        String strategyName = strategy == null ? null : strategy.getLongDescriptionLine1();
        
        this.nameText.setText(strategyName);
	}
	
	/**
	 * Returns the native view associated with this object.
	 * 
	 * @return View
	 */
	public View getView(){
		return root;
	}
	
	
}
