/*
 * Shows the current transaction filter as a section with a description and a clear button. Each
 * constructor inflates the layout, then pairs the filter and clear buttons with listener objects
 * built on this view. notifyFilterClick and notifyFilterCleared forward to whichever listener was
 * set, and do nothing when none was. setFilterOptions rewrites the description and shows the clear
 * section only while a filter is present.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenratia.mobile.activity.account.filter.FilterCriteria;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.SectionLayout;

public class TransactionFilterButton extends SectionLayout {

	public interface OnFilterClickListener {
		void onFilterClick();
	}
	
	public interface OnFilterClearedListener {
		void onFilterCleared();
	}

	private OnFilterClickListener clickListener;
	private OnFilterClearedListener clearedListener;
	
	private TextView descriptionText;
	private View clearSection;
	
	public TransactionFilterButton(Context context, int accountType) {
		super(context, null);
		init(context, accountType);
	}

	public TransactionFilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		readStyle(context, attrs, 0);
	}

	public TransactionFilterButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readStyle(context, attrs, defStyle);
	}

	private void readStyle(Context context, AttributeSet attrs, int defStyle) {
		TypedArray style = context.obtainStyledAttributes(attrs,
				R.styleable.SchwabHeader, defStyle, 0);
		// The type defaults to -1 when the attribute is missing.
		int accountType = style.getInt( R.styleable.SchwabHeader_accountType, -1 );
		style.recycle();
		init( context, accountType);
	}

	private void layoutVertical(){
		LayoutInflater.from( getContext() ).inflate(R.layout.widget_account_button_transactionfilter_layout, this, true);
		descriptionText = ( TextView ) findViewById( R.id.widget_account_button_transactionfilter_text_description );
		clearSection = findViewById( R.id.widget_account_button_transactionfilter_section_clear );
		
	}
	
	private void layoutHorizontal(){
		ClickableSection primaryButton = ( ClickableSection ) findViewById( R.id.widget_account_button_transactionfilter_btn_filter );
		com.appdynamics.eumagent.runtime.r.a( primaryButton, new TransactionFilterPrimaryClickListener( this ) );
		Button secondaryButton = ( Button ) clearSection.findViewById( R.id.widget_account_button_transactionfilter_btn_clear );
		com.appdynamics.eumagent.runtime.r.a( secondaryButton, new TransactionFilterSecondaryClickListener( this ) );
	}
	
	private void init( Context context, int accountType ){
		// layoutVertical must run first: it inflates the views and sets clearSection, which
		// layoutHorizontal searches for the clear button.
		layoutVertical();
		layoutHorizontal();
	}
	
	/**
	 * Shows the description of the given filter options. A null filter shows
	 * the "all transactions" text and hides the clear section.
	 * 
	 * @param filter the filter that represents the option set. null is valid.
	 */
	public void setFilterOptions( FilterCriteria filter ){
		Resources res = getResources();
		String description;
		if( filter == null ){
			// A null filter shows the all-transactions text, and hiding the clear section leaves
			// nothing to clear.
			description = res.getString( R.string.account_transaction_type_all );
			clearSection.setVisibility( View.GONE );
		}else{
			clearSection.setVisibility( View.VISIBLE );
			// The description starts from the transaction type's string resource; a non-null memo
			// then replaces it wholly in upper case, so a memo of "rent" shows "RENT".
			description = res.getString( filter.getTransactionType() );
			
			String memo = filter.getMemo();
			
			if (memo != null) {
				description = memo.toUpperCase();
			}
			
			// The formatted date range is appended after two spaces only when it is non-empty; a
			// null or empty range adds nothing.
			String  dates = FormatUtils.formatCalendarRange(filter.getToDate(), filter.getFromDate());
			
			if( dates != null && dates.length() != 0 ){
				description += "  " + dates;
			}
		}
		
		descriptionText.setText( description );
	}

	public void setOnFilterClickListener(OnFilterClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	public void setOnFilterClearedListener(OnFilterClearedListener clearedListener) {
		this.clearedListener = clearedListener;
	}

	/**
	 * Package-private, so reachable from classes in this package; with no listener set, the call
	 * does nothing.
	 */
	final void notifyFilterClick() {
		if (clickListener != null) {
			clickListener.onFilterClick();
		}
	}
	
	final void notifyFilterCleared(){
		if( clearedListener != null ){
			clearedListener.onFilterCleared();
		}
	}

}
