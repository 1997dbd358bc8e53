/*
 * Binds every row kind of the account positions list. create picks a layout, or a Disclosures
 * view, for the view type, and each bind method then fills the row only when the holder's viewType
 * matches, doing nothing otherwise. Sections call bindPosition, bindDetail, bindExternalLink or
 * showDisclosures. Position rows are filled either inline by bindPositionRow or, for cash columns,
 * by a PositionRowBinder. A static context saved by create is shared by all holders and read by
 * the bind methods, so create must run before any of them.
 */
package com.fenratia.mobile.activity.account.positions;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.indicator.PositionsTableModel;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;
import com.fenratia.mobile.retail.positions.model.AssetPositions;
import com.fenratia.mobile.retail.positions.model.Position;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.DisclosuresWidget;

import java.math.BigDecimal;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class PositionsViewHolder extends RecyclerView.ViewHolder {
	private int viewType;
	/**
	 * Overwritten by every create call and shared across holders; the bind methods,
	 * createDisclosures and showDisclosures all read it.
	 */
	private static Context appContext;
	private SharedPreferences preferences;
	private boolean isBound;
    
    /**
     * View type codes: create and the bind methods switch on them, and the section classes return
     * these values from getItemId.
     */
    public static final int TYPE_DETAIL = 0;// account details view
    public static final int TYPE_EXTERNAL_LINK = 1; 
    public static final int TYPE_HEADER = 2; 
    public static final int TYPE_POSITION = 3; 
    public static final int TYPE_POSITION_BINDER = 4; 
    public static final int TYPE_TOTAL = 5;
    public static final int TYPE_DISCLOSURES = 6;
    
	public static PositionsViewHolder create(Context context, ViewGroup parent, int viewType) {
		int layout=0;
		// Saved before any view is built, because createDisclosures reads it for the
		// TYPE_DISCLOSURES case.
		appContext = context;
		
		View itemView = null;
		
		
		
		switch (viewType) {
			// The literal cases 0, 2 and 3 equal TYPE_DETAIL, TYPE_HEADER and TYPE_POSITION.
			case 0:
				// this is the account details from summary page that shows total value and day change
				layout = R.layout.widget_common_account_detail_info_view;
				break;
			case TYPE_EXTERNAL_LINK:
				layout = R.layout.external_link_layout;
				break;
			case 2:
				 layout = R.layout.widget_account_positions_rowheader;
				break;
			// Plain and cash position rows share one row layout; they differ only in which bind
			// code fills it.
			case 3:
			case TYPE_POSITION_BINDER:
				 layout = R.layout.widget_account_positions_row;
				break;
			case TYPE_TOTAL:
				 layout = R.layout.widget_account_positions_total_row;
				break;	
			case TYPE_DISCLOSURES:
				// Disclosures rows are built in code and returned at once, skipping the inflation
				// below.
				Disclosures disclosures =createDisclosures();
				 
				return new PositionsViewHolder(disclosures, viewType);
				
			default:
				break;
				
		}
		
			 // attachToRoot is false because the RecyclerView adds the view itself; parent only
			 // supplies the layout parameters.
			 itemView = LayoutInflater.
					  from(context).
					  inflate(layout, parent, false);
		
		return new PositionsViewHolder( itemView, viewType);
		
		
	}

	private static Disclosures createDisclosures() {
		// Builds the view from appContext and the account positions disclosure id array, so create
		// must already have set appContext.
		return new Disclosures(appContext, 
				appContext.getResources().getIntArray(R.array.disclosures_ids_acctPos), "Cost Basis", 3);
	}

	
	/**
	 * viewType is fixed at construction and decides which bind method has any effect.
	 */
	public PositionsViewHolder( View itemView, int viewType) {
		super( itemView);
		this.viewType = viewType;
		
	}

	/**
	 * Dispatches on viewType for rows of the positions section. TYPE_HEADER and TYPE_TOTAL ignore
	 * position, and other types do nothing.
	 */
	public void bindPosition( int accountIndex, PositionsTableModel account, int position, ItemTouchListener clickListener){
		switch (viewType) {
			case TYPE_HEADER:
				String columnLabel = account.getHeader(accountIndex);
				bindHeader( columnLabel);
				break;
			case TYPE_POSITION:
				bindPositionRow(account.getGroup(accountIndex), position, account.getHeader(accountIndex), clickListener);
				break;
			case TYPE_POSITION_BINDER:
				// The binder fills the row in its constructor, so the object does not need to be
				// kept.
				PositionRowBinder binder = new PositionRowBinder(appContext, itemView, account.getGroup(accountIndex), position, clickListener);
				break;
			case TYPE_TOTAL:
				bindTotalRow( account, accountIndex);
				break;

	        default:
	            break;
		}

	}
	
	public void bindDetail(PositionsTableModel account) {
		switch (viewType) {
			case TYPE_DETAIL:
				bindDetailValues( account);
		        break;
	
		    default:
		            break;
		}
		
	}
	
	public void bindExternalLink( PositionsTableModel account, ItemTouchListener accountClickListener) {
		switch (viewType) {
			case TYPE_EXTERNAL_LINK:
				bindExternalLinkSection(  account, accountClickListener);
		        break;

		    default:
		            break;
		}

	}
	
	public void showDisclosures( ) {
		// Wraps the existing row view in a new DisclosuresWidget on each call and shows its
		// off-page notes link.
		new DisclosuresWidget(itemView, appContext,
				appContext.getResources().getIntArray(R.array.disclosures_ids_acctPos),
				"Account Positions - Brokerage", 3).showOffPageNotesLink();
	}
	
	/**
	 * Shows the account's total value text and a day change built from the positions' day change
	 * amount and percent; both day change views are forced visible.
	 */
	private void bindDetailValues( PositionsTableModel account) {
		
		TextView totalValueLabel = (TextView) itemView.findViewById(R.id.account_detail_totalValueLabel);
        TextView dayChangeLabel = (TextView) itemView.findViewById(R.id.account_detail_dayChange);
        
        TextView dayChangeLabelLabel = (TextView) itemView.findViewById(R.id.account_details_dayChange_label);
        
        dayChangeLabelLabel.setVisibility(View.VISIBLE);
        dayChangeLabel.setVisibility(View.VISIBLE);
        
        TextFormatter.setStringDisplay(totalValueLabel, account.getTotalValueText());
    	TextFormatter.setRatioDescribed(dayChangeLabel, account.getPositions().getDayChange(), account.getPositions().getDayChangePct());
		
	}


	/**
	 * Sets the link text from resources, makes the section visible, and passes the section with an
	 * ExternalLinkClickListener to r.a.
	 */
	private void bindExternalLinkSection( PositionsTableModel account, ItemTouchListener accountClickListener) {
		ClickableSection section = (ClickableSection)itemView.findViewById(R.id.externalLinkSection);
		TextView viewLabel = (TextView)itemView.findViewById(R.id.externalLinkTextView);
		String label = appContext.getResources().getString(R.string.view_full_plan);
		viewLabel.setText(label);
		section.setVisibility(View.VISIBLE);
		r.a(section, new ExternalLinkClickListener(this, accountClickListener, account));
		
	}

	/**
	 * Header rows carry only the column label; the section is made non-clickable, non-focusable
	 * and caret-free.
	 */
	private void bindHeader(String columnLabel) {
		ClickableSection section = (ClickableSection)itemView.findViewById(R.id.headerclickablesection);
		section.setClickable(false);
		section.setForceShowCaret(false);
		section.setFocusable(false);
		section.removeRightPadding();
		TextView columnHeader = (TextView) itemView.findViewById(R.id.account_positions_row_header_nameLabel);
		columnHeader.setText(columnLabel);
		
	}
	
	/**
	 * index is the column index, the same accountIndex the section was built with.
	 */
	private void bindTotalRow(PositionsTableModel account, int index) {
		
		ClickableSection section = (ClickableSection)itemView.findViewById(R.id.totals_view);
		
		section.removeRightPadding();
        section.setClickable(false);
        section.setForceShowCaret(false);
        section.setFocusable(false);
        
    	TextView symbolLabel = (TextView) itemView.findViewById(R.id.account_positions_row_symbolLabel);
	    TextView valueLabel = (TextView) itemView.findViewById(R.id.account_positions_row_value);
	    TextView dayChangeLabel = (TextView) itemView.findViewById(R.id.account_positions_row_dayChange);
	    TextView superScript = (TextView) itemView.findViewById(R.id.super_script);


    	// total row is the last row of the index
    	String header = account.getHeader(index);
    	
    	// The title comes from getTotalColumnTitle, which returns null for a header it does not
    	// know.
    	symbolLabel.setText(getTotalColumnTitle(header));
    	
    	// The value text comes preformatted from the model for this column.
    	TextFormatter.setStringDisplay(valueLabel, account.getValueText(index));
        TextFormatter.setRatioDescribed(dayChangeLabel, account.getGroup(index).getDayChangeValue(), account.getGroup(index).getDayChangePercent());
        
        // A column with missing data gets footnote (6); otherwise the superscript is hidden, so a
        // recycled row does not keep it.
        if(account.hasMissingData(index)){
        	
            superScript.setVisibility(View.VISIBLE);
            superScript.setText(FormatUtils.wrapParens("6"));



        }
        else{
            superScript.setVisibility(View.GONE);
        }

		
	}
	
	/**
	 * Compares header, ignoring case, with each of six column header strings in turn and returns
	 * the paired total header string, or null when none match. header must be non-null, because
	 * equalsIgnoreCase is called on it.
	 */
	private String getTotalColumnTitle(String header){
    	String column = null;

    	if(header.equalsIgnoreCase(appContext.getString(R.string.account_positions_equity_columnHeader))){
    		column = appContext.getString(R.string.account_positions_total_columnHeader_equity);
        }
        else if(header.equalsIgnoreCase(appContext.getString(R.string.account_positions_etfs_columnHeader))){
        	column = appContext.getString(R.string.account_positions_total_columnHeader_etfs);
        }
        else if(header.equalsIgnoreCase(appContext.getString(R.string.account_positions_options_columnHeader))){
        	column = appContext.getString(R.string.account_positions_total_columnHeader_options);
        }
        else if(header.equalsIgnoreCase(appContext.getString(R.string.account_positions_mutualFunds_columnHeader))){
        	column = appContext.getString(R.string.account_positions_total_columnHeader_mutual);
        }
        else if(header.equalsIgnoreCase(appContext.getString(R.string.account_positions_fixedIncome_columnHeader))){
        	column = appContext.getString(R.string.account_positions_total_columnHeader_fixed);
        }
        else if(header.equalsIgnoreCase(appContext.getString(R.string.account_positions_cash_columnHeader))){
        	column = appContext.getString(R.string.account_positions_total_columnHeader_cash);
        }
    	
        return column;
    }

	/**
	 * Inline twin of PositionRowBinder.bindPosition, with these differences: a null or empty
	 * positions array binds nothing, there is no empty-description path, an options column hides
	 * the description, a SymbolClickListener is used only when a symbol exists, and day change
	 * uses setRatioDescribed.
	 */
	private void bindPositionRow(AssetPositions assetPositions, 
				int index,String columnHeader, ItemTouchListener clickListener){

		if(!ArrayUtils.isEmpty(assetPositions.getPositions())){
	        // index is used directly, so it must be a valid array index.
	        Position position = assetPositions.getPositions()[index];
	        
	        ClickableSection section = (ClickableSection) itemView.findViewById(R.id.clickablesection);
	        section.removeRightPadding();
	        section.setFocusable(false);
	        section.setClickable(false);
	        
	        TextView symbolLabel = (TextView) itemView.findViewById(R.id.account_positions_row_symbolLabel);
	        TextView valueLabel = (TextView) itemView.findViewById(R.id.account_positions_row_value);
	        TextView descriptionLabel = (TextView) itemView.findViewById(R.id.account_positions_row_descriptionLabel);
	        TextView quantityLabel = (TextView) itemView.findViewById(R.id.account_positions_row_quantity);
	        TextView dayChangeLabel = (TextView) itemView.findViewById(R.id.account_positions_row_dayChange);
	        TextView priceLabel = (TextView) itemView.findViewById(R.id.account_positions_row_price);
	        TextView priceDayChangeLabel = (TextView) itemView.findViewById(R.id.account_positions_row_priceDayChange);
	        TextView subscriptLabel = (TextView) itemView.findViewById(R.id.account_positions_row_subscript);
	
	        String quoteSymbol = TextUtils.isEmpty(position.getQuoteSymbol()) ? position.getSymbol() : position.getQuoteSymbol();
	        String symbol = position.getSymbol();
	        String description = position.getShortName();
	        BigDecimal quantity = position.getQuantity();
	        BigDecimal marketValue = position.getMarketValue();
	        BigDecimal marketValueChange = position.getMarketValueChange();
	        BigDecimal marketValueChangePct = position.getMarketValueChangePct();
	        BigDecimal price = position.getPrice();
	        BigDecimal priceChange = position.getPriceChange();
	        BigDecimal dayChange = position.getPriceChangePct();
	        boolean isPriceUnavailable = position.isPriceNa();
	        boolean isPriceChangeUnavailable = position.isPriceChgNa();
	
	        // Clears any click listener left from an earlier binding of this recycled view.
	        itemView.setOnClickListener(null);
	        if (StringUtils.isEmpty(symbol)) {
	            section.setForceShowCaret(false);
	            symbolLabel.setVisibility(View.GONE);
	        }
	        else{
	            symbolLabel.setVisibility(View.VISIBLE);
	            symbolLabel.setText(symbol);
	            section.setForceShowCaret(position.isQuoteEligible());
	            // For eligible rows, the item view and a SymbolClickListener carrying the quote
	            // symbol go to r.a; the quote symbol falls back to the plain symbol when it is
	            // empty.
	            if (position.isQuoteEligible()) {
					r.a(itemView,  new SymbolClickListener( this, clickListener, quoteSymbol));
				}
	        }
	        
	        if(!position.isCashIndicator()){
	        	 descriptionLabel.setText(FormatUtils.nullToEmpty(description));
	             // The description is hidden for the options column even when present; the check
	             // compares the header with the options header string, ignoring case.
	             if(descriptionLabel.getText().length() > 0 && !columnHeader.equalsIgnoreCase(appContext.getString(R.string.account_positions_options_columnHeader))) {
	                 descriptionLabel.setVisibility(View.VISIBLE);
	             }
	             else{
	                 descriptionLabel.setVisibility(View.GONE);
	             }
	             
	             if(position.getFootNotes() != null && position.getFootNotes().length != 0){
	                 subscriptLabel.setText(FormatUtils.wrapParens(position.getFootNotes()[0].getNumber()));
	                 subscriptLabel.setVisibility(View.VISIBLE);
	             }
	             else{
	                 subscriptLabel.setVisibility(View.GONE);
	             }
	        }else{
	        	 descriptionLabel.setVisibility(View.GONE);
	
	             subscriptLabel.setVisibility(View.VISIBLE);
	             // Cash rows always show footnote (1), written here as a literal.
	             subscriptLabel.setText("(1)");
	        }
	        priceLabel.setVisibility(View.VISIBLE);
	        dayChangeLabel.setVisibility(View.VISIBLE);
	        valueLabel.setVisibility(View.VISIBLE);
	        
	        // Filled ahead of the price check, so the value appears on both branches.
	        TextFormatter.setDecimalDisplay(valueLabel, marketValue);
	        
	        
	        // When the price is unavailable, day change is not set and keeps the
	        // view's previous state.
	        if(isPriceUnavailable){
	            priceLabel.setText(FormatUtils.notAvailableText());
	            quantityLabel.setVisibility(View.VISIBLE);
	            quantityLabel.setText(FormatUtils.formatDecimal(quantity));
	        }
	        else{
	        	TextFormatter.setDecimalDisplay(priceLabel, price);
	            quantityLabel.setVisibility(View.VISIBLE);
	            quantityLabel.setText(FormatUtils.formatDecimal(quantity));
	            
	            TextFormatter.setRatioDescribed(dayChangeLabel, marketValueChange, marketValueChangePct);
	        }
	
	        // Applied after the price branch, so it replaces any day change text written above
	        // with the not-available text in black.
	        if(isPriceChangeUnavailable){
	            priceDayChangeLabel.setTextColor(appContext.getResources().getColor(R.color.font_group_g_black_text));
	            dayChangeLabel.setTextColor(appContext.getResources().getColor(R.color.font_group_g_black_text));
	        	priceDayChangeLabel.setText(FormatUtils.notAvailableText());
	            dayChangeLabel.setText(FormatUtils.notAvailableText());
	        }
	        else{
	        	// The price day change shows the price change amount only; the percent argument is
	        	// null.
	        	TextFormatter.setRatioDescribed(priceDayChangeLabel, priceChange, null);
	        }
			}
	}
}
