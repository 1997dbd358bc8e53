/*
 * Renders OrderItem entries in a BetterSpinner, colouring the first line by each item's action
 * kind. The Object-typed factory methods cast to OrderItem and call the typed overloads. Create
 * methods inflate a layout and bind it through bindText, and bind methods refill recycled views.
 * The closed view uses the platform simple_spinner_item layout, and the drop-down uses an app
 * layout with two lines.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.trade.model.OrderItem;

import java.util.ArrayList;

public class SimpleTradeRenderer implements BetterSpinner.ViewFactory {
	
	/**
	 * Set once in the constructor, and read only by drop-down rows.
	 */
	private boolean showSecondLine = false;
	
	public SimpleTradeRenderer(boolean showLine2_) {
		this.showSecondLine = showLine2_;
	}

	@Override
	public View createDropDownView(Object obj, ViewGroup parent) {
		return createDropDownView((OrderItem)obj,parent);		
	}

	
	@Override
	public void bindDropDownView(Object obj, View view, ViewGroup parent) {
		bindDropDownView((OrderItem)obj,view,parent);
		
	}

	@Override
	public View createView(Object obj, ViewGroup parent) {
		return createSpinnerView((OrderItem)obj,parent);
	}

	@Override
	public void bindView(Object obj, View view, ViewGroup parent) {
		bindView((OrderItem)obj,view,parent);
		
	}

	public View createSpinnerView(OrderItem item, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		bindText(item, v, false);	
		
		return v;
	}
	
	public View createDropDownView(OrderItem item, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(R.layout.widget_common_simple_two_line_spinner_dropdown_item, parent, false);
		bindText(item, v, true);
	
		return v;
	}

	public void bindView(OrderItem item, View view, ViewGroup parent) {
		bindText(item, view,  false);
	}
	
	public void bindDropDownView(OrderItem item, View view, ViewGroup parent) {		
		bindText(item, view, true);
	}

	
	private void bindText(OrderItem model, View v, boolean isDropDown) {		
		
		TextView shortText = null;
		if(isDropDown) {
			shortText = (TextView)v.findViewById(R.id.text1);
			shortText.setText(model.getLongName());
			
			TextView longText = (TextView)v.findViewById(R.id.text2);
			// Both branches set visibility, so a reused row cannot carry over a second line shown
			// for another item.
			if(showSecondLine){
				longText.setText(model.getDescription());
				longText.setVisibility(View.VISIBLE);
			}else{
				longText.setVisibility(View.GONE);
			}
		} else {
			// In the platform layout the text view has the id android.R.id.text1, unlike the app
			// ids used in the drop-down row.
			shortText = (TextView)v.findViewById(android.R.id.text1);
			shortText.setText(model.getShortName());
		}
		// Only the first line is coloured, and the description line keeps its layout colour.
		int textColor = model.getActionKind();
		int color = R.color.common_schwabBlack;
		
		// 1 is shown green, 2 red, anything else black
		if (textColor == 1) {
			color = R.color.common_schwabBullGreen;
		} else if(textColor == 2) {
			color = R.color.common_schwabRed;
		}
		if (shortText!=null) {
			shortText.setTextColor(v.getContext().getResources().getColor(color));
		}
	}
	
	/**
	 * A null array gives null. Otherwise the result is a list in the same order.
	 */
	public ArrayList<OrderItem> toList(OrderItem[] source) {
		ArrayList<OrderItem> output = null;
		if (source!=null) {
			output = new ArrayList<OrderItem>(source.length);
			for (OrderItem p : source) {
				output.add(p);
			}
		}
		return output;
	}
}
