/*
 * Builds and fills the rows a BetterSpinner shows for TradeBase items: a one-line closed view with
 * the short description, and a two-line drop-down row with the two long description lines. The
 * four ViewFactory methods cast the Object to TradeBase and pass it to the typed overloads. Each
 * create method inflates its layout and then binds through the shared bindText, so new and
 * recycled views get the same text. toList is a separate helper that copies an array into a list.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.TradeBase;

import java.util.ArrayList;

public class AccountItemRenderer implements BetterSpinner.ViewFactory {
	
	public AccountItemRenderer() {

	}

	/**
	 * An item that is not a TradeBase fails here with a ClassCastException, and the same cast
	 * applies in the other three factory methods.
	 */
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
		// With attachToRoot false, the parent only supplies layout params and the returned view is
		// left for the caller to attach.
		View v = inflater.inflate(R.layout.widget_common_accountselector_spinner_item, parent, false);
		bindText(item, v, false);	
		
		return v;
	}
	
	public View createDropDownView(TradeBase item, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View v = inflater.inflate(R.layout.widget_common_accountselector_dropdown_item_trade, parent, false);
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
		
		if(isDropDown) {
			TextView nameView = (TextView)v.findViewById(R.id.widget_common_accountSelector_item_text_accountName);
			nameView.setText(model.getLongDescriptionLine1());
			TextView idView = (TextView)v.findViewById(R.id.widget_common_accountSelector_item_text_accountId);
			idView.setText(model.getLongDescriptionLine2());
			// Visibility is set on every bind, so the second line shows whatever state the layout
			// or an earlier use left it in.
			idView.setVisibility(View.VISIBLE);
		} else {
			
			TextView shortText = (TextView)v.findViewById(R.id.widget_common_accountSelector_item_text_accountName);
			shortText.setText(model.getShortDesc());
		}
	}
	
	/**
	 * A null array gives null. Otherwise the result is a new list in array order with null entries
	 * kept, so {a, b} gives [a, b].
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
