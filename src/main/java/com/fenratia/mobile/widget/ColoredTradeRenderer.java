/*
 * Renders TradeBase items in a BetterSpinner, colouring the text by each item's getTextColor
 * value: green, red or black. The Object-typed factory methods cast the item and call the typed
 * overloads. Each create method inflates a layout and binds it through bindText, and bind methods
 * refill recycled views. A constructor flag decides once whether drop-down rows show a second
 * line.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.TradeBase;

import java.util.ArrayList;

public class ColoredTradeRenderer implements BetterSpinner.ViewFactory {
	
	/**
	 * This is fixed at construction and is read only for drop-down rows.
	 */
	private boolean showSecondLine = false;
	
	public ColoredTradeRenderer(boolean showLine2_) {
		this.showSecondLine = showLine2_;
	}

	@Override
	public View createDropDownView(Object obj, ViewGroup parent) {
		return createDropDownView((TradeBase)obj,parent);		
	}

	
	@Override
	public void bindDropDownView(Object obj, View view, ViewGroup parent) {
		bindDropDownView((TradeBase)obj,view,parent);
		
	}

	@Override
	public View createView(Object obj, ViewGroup parent) {
		return createSpinnerView((TradeBase)obj,parent);
	}

	@Override
	public void bindView(Object obj, View view, ViewGroup parent) {
		bindView((TradeBase)obj,view,parent);
		
	}	

	public View createSpinnerView(TradeBase item, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(R.layout.widget_menu_spinner_item_without_arrow, parent, false);
		bindText(item, v, false);	
		
		return v;
	}
	
	public View createDropDownView(TradeBase item, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(R.layout.simple_two_line_spinner_dropdown_item, parent, false);
		bindText(item, v, true);
	
		return v;
	}

	public void bindView(TradeBase item, View view, ViewGroup parent) {
		bindText(item, view,  false);
	}
	
	public void bindDropDownView(TradeBase item, View view, ViewGroup parent) {		
		bindText(item, view, true);
	}

	
	private void bindText(TradeBase model, View v, boolean isDropDown) {		
		
		TextView shortText = null;
		if(isDropDown) {
			shortText = (TextView)v.findViewById(R.id.text1);
			shortText.setText(model.getLongDescriptionLine1());
			
			TextView longText = (TextView)v.findViewById(R.id.text2);
			// Visibility is set in both branches, so a recycled row never keeps a second line from
			// an earlier bind.
			if(showSecondLine){
				longText.setText(model.getLongDescriptionLine2());
				longText.setVisibility(View.VISIBLE);
			}else{
				longText.setVisibility(View.GONE);
			}
		} else {
			shortText = (TextView)v.findViewById(R.id.widget_menu_text);
			shortText.setText(model.getShortDesc());
		}
		// Only the first line is coloured, in both the closed and the drop-down views, and the
		// second line keeps its layout colour.
		int textColor = model.getTextColor();
		int color = R.color.common_schwabBlack;
		
		// 1 is shown green, -1 red, anything else black
		if (textColor == 1) {
			color = R.color.common_schwabBullGreen;
		} else if(textColor == -1) {
			color = R.color.common_schwabRed;
		}
		if (shortText!=null) {
			// getColor turns the resource id into the colour value that setTextColor expects.
			shortText.setTextColor(v.getContext().getResources().getColor(color));
		}
	}
	
	/**
	 * A null array gives null. Otherwise the result is a list of the same items in the same order.
	 */
	public ArrayList<TradeBase> toList(TradeBase[] source) {
		ArrayList<TradeBase> output = null;
		if (source!=null) {
			output = new ArrayList<TradeBase>(source.length);
			for (TradeBase p : source) {
				output.add(p);
			}
		}
		return output;
	}
}
