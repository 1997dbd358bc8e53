/*
 * Fills one recycled position row from the position at index in an AssetPositions. The constructor
 * looks up the row's labels and then binds them at once, so creating a binder is the whole job and
 * nothing needs calling afterwards. A position with an empty description gets the reduced empty
 * layout. Any other position gets its symbol, description or footnote, quantity, price, value and
 * change figures. For a quote-eligible position, a PositionClickListener that reads this binder's
 * clickListener field is passed to r.a.
 */
package com.fenratia.mobile.activity.account.positions;

import com.fenratia.mobile.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;
import com.fenratia.mobile.retail.positions.model.AssetPositions;
import com.fenratia.mobile.retail.positions.model.FootNote;
import com.fenratia.mobile.retail.positions.model.Position;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class PositionRowBinder {

	private AssetPositions positions;
	private View itemView;
	/**
	 * Package-visible so that PositionClickListener can read it when the row is clicked.
	 */
	ItemTouchListener clickListener;
	private ClickableSection section;
	private TextView symbolLabel;
    private TextView valueLabel;
    private TextView descriptionLabel;
    private TextView quantityLabel;
    private TextView dayChangeLabel;
    private TextView priceLabel;
    private TextView priceDayChangeLabel;
    private TextView subscriptLabel;
    private Context context;
	
	
	/**
	 * Index into positions.getPositions(); it must be in range, because every bind step reads that
	 * element.
	 */
	private int index;

	
	public PositionRowBinder(Context context, View view,
			AssetPositions positions, int index,
			 ItemTouchListener clickListener) {
		itemView = view;
		this.positions = positions;
		this.index = index;
		this.context = context;
		this.clickListener = clickListener;
		// findViews must run first, because both bind paths write to the labels it fills.
		findViews();
		bind();
	
	}

	private void bind() {
		// Clears any click listener left from an earlier binding of this recycled view, so a row
		// that is not quote-eligible keeps none.
		itemView.setOnClickListener(null);
		// StringUtils.isEmpty treats both a null and an empty description as empty.
		if( StringUtils.isEmpty(positions.getPositions()[index].getDescription())){
			bindEmptyPosition();
		}else{
			bindPosition();			
		}
	}
	
	private void findViews() {
		section =( ClickableSection) itemView.findViewById(R.id.clickablesection);
        section.removeRightPadding();
        section.setFocusable(false);
        section.setClickable(false);
        symbolLabel = (TextView) itemView.findViewById(R.id.account_positions_row_symbolLabel);
        valueLabel = (TextView) itemView.findViewById(R.id.account_positions_row_value);
        descriptionLabel = (TextView) itemView.findViewById(R.id.account_positions_row_descriptionLabel);
        quantityLabel = (TextView) itemView.findViewById(R.id.account_positions_row_quantity);
        dayChangeLabel = (TextView) itemView.findViewById(R.id.account_positions_row_dayChange);
        priceLabel = (TextView) itemView.findViewById(R.id.account_positions_row_price);
        priceDayChangeLabel = (TextView) itemView.findViewById(R.id.account_positions_row_priceDayChange);
        subscriptLabel = (TextView) itemView.findViewById(R.id.account_positions_row_subscript);
		
	}
	
	private void bindPosition(){
		Position position = positions.getPositions()[index];

        // Quote lookups use the quote symbol and fall back to the plain symbol when it is null or
        // empty; the label still shows the plain symbol.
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

        // Without a symbol, the caret is hidden whatever the quote eligibility.
        if (StringUtils.isEmpty(symbol)) {
            section.setForceShowCaret(false);
            symbolLabel.setVisibility(View.GONE);
        }
        else{
            section.setForceShowCaret(position.isQuoteEligible());
            symbolLabel.setVisibility(View.VISIBLE);
            symbolLabel.setText(symbol);
        }
        
        // Cash positions hide the description and always show footnote (1). Other positions show
        // the short name only when it is non-empty, plus the first footnote's number if there is
        // one.
        if(!position.isCashIndicator()){
        	 descriptionLabel.setText(FormatUtils.nullToEmpty(description));
             if(descriptionLabel.getText().length() > 0) {
                 descriptionLabel.setVisibility(View.VISIBLE);
             }
             else{
                 descriptionLabel.setVisibility(View.GONE);
             }
             
             if(position.getFootNotes() != null && position.getFootNotes().length != 0){
            	 FootNote[] footNotes = position.getFootNotes();
                 subscriptLabel.setText(FormatUtils.wrapParens(footNotes[0].getNumber()));
                 subscriptLabel.setVisibility(View.VISIBLE);
             }
             else{
                 subscriptLabel.setVisibility(View.GONE);
             }
        }else{
        	 descriptionLabel.setVisibility(View.GONE);

             subscriptLabel.setVisibility(View.VISIBLE);
             subscriptLabel.setText(FormatUtils.wrapParens("1"));
        }
       
        this.priceLabel.setVisibility(View.VISIBLE);
        dayChangeLabel.setVisibility(View.VISIBLE);
        valueLabel.setVisibility(View.VISIBLE);
        
        // Set before the price branch, so the market value shows even when the price is
        // unavailable.
        TextFormatter.setDecimalDisplay(valueLabel, marketValue);
        
        
        // When the price is unavailable, day change is not set on this path. It keeps whatever
        // text the view already had.
        if(isPriceUnavailable){
            this.priceLabel.setText(FormatUtils.notAvailableText());
            quantityLabel.setVisibility(View.VISIBLE);
            quantityLabel.setText(FormatUtils.formatDecimal(quantity));
        }
        else{
        	TextFormatter.setDecimalDisplay(this.priceLabel, price);
            quantityLabel.setVisibility(View.VISIBLE);
            quantityLabel.setText(FormatUtils.formatDecimal(quantity));
            // Day change here uses setRatioText with amount and percent, unlike the holder's own
            // row code, which uses setRatioDescribed.
            TextFormatter.setRatioText(dayChangeLabel, marketValueChange, marketValueChangePct);
            
            valueLabel.setVisibility(View.VISIBLE);
            TextFormatter.setDecimalDisplay(valueLabel, marketValue);
        }

        // Runs after the price branch, so when the price is available but its change is not, it
        // overwrites the day change text set above and turns both change labels to the black text
        // color.
        if(isPriceChangeUnavailable){
            priceDayChangeLabel.setTextColor(context.getResources().getColor(R.color.font_group_g_black_text));
            dayChangeLabel.setTextColor(context.getResources().getColor(R.color.font_group_g_black_text));
        	priceDayChangeLabel.setText(FormatUtils.notAvailableText());
            dayChangeLabel.setText(FormatUtils.notAvailableText());
        }
        else{
        	TextFormatter.setRatioDescribed(priceDayChangeLabel, priceChange, null);
        }
        
        
        // For quote-eligible positions, the item view and a PositionClickListener are passed to
        // r.a; this is checked even when the symbol is empty.
        if (position.isQuoteEligible()) {
			
        	r.a(itemView, new PositionClickListener(this, quoteSymbol));
		}
		
		
	}
	/**
	 * Used when the description is empty: hides description, quantity and day change, and drops
	 * the caret. It shows symbol, market value and footnote (1) only when a symbol exists.
	 */
	private void bindEmptyPosition() {

        descriptionLabel.setVisibility(View.GONE);
        quantityLabel.setVisibility(View.GONE);
        dayChangeLabel.setVisibility(View.GONE);
        
        section.setForceShowCaret(false);

        Position position = positions.getPositions()[index];

        String symbol = position.getSymbol();
        BigDecimal marketValue = position.getMarketValue();

        // Without a symbol, the value and subscript labels are not written and keep whatever they
        // showed before.
        if(symbol == null || symbol.length() == 0){
            symbolLabel.setVisibility(View.GONE);
        }
        else{
            symbolLabel.setVisibility(View.VISIBLE);
            symbolLabel.setText(symbol);
            TextFormatter.setDecimalDisplay(valueLabel, marketValue);

            subscriptLabel.setVisibility(View.VISIBLE);
            subscriptLabel.setText(FormatUtils.wrapParens("1"));
        }

        // The price label reads "--" on this path whether or not a symbol exists.
        if(priceLabel != null){
            priceLabel.setText("--");
        }

    }
	
}
