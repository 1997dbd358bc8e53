/*
 * Displays a total row for a group of cost-basis positions: a symbol text, the total market value,
 * and gain/loss as a signed dollar amount followed by a parenthesised percentage, colored by its
 * sign. bindPositionGroup stores the group, the hide flag and the symbol text, calls refreshViews
 * to fill the labels, and then scans the positions to decide two footnote subscripts. The hide
 * flag both hides the clickable section and picks which branch of refreshViews fills the labels.
 * The section is set up as neither clickable nor focusable.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.costbasis.model.Position;
import com.fenratia.mobile.retail.costbasis.model.PositionSection;
import com.fenratia.mobile.widget.ClickableSection;

import java.math.BigDecimal;

public class CostBasisTotalRowView extends FrameLayout {
	
	private ClickableSection section;
	private TextView symbolLabel;
	private TextView descriptionLabel;
	private TextView quantityLabel;
	private TextView valueLabel;
	private TextView gainLossLabel;
	private TextView perSharePriceLabel;
	private TextView perSharePriceGainLossLabel;
	private TextView gainLossSubscriptLabel;
	private TextView subscriptLabel;
	
	/**
	 * Holds the latest hide flag. refreshViews reads it to choose between filling and clearing the
	 * labels.
	 */
	private boolean sectionHidden;
	/**
	 * Null until bindPositionGroup runs, and while it is null refreshViews only resets the labels.
	 */
	private PositionSection positionGroup;
	private String symbolText;
		
	private static final String TAG = "CostBasisTotalListItemView";
	
	/**
	 * Views are inflated before visibility is applied, because section stays null until initViews
	 * assigns it.
	 */
	public CostBasisTotalRowView(Context context, boolean hideRow, boolean disableCheckBoxOptimize) {
		super(context);
		sectionHidden = hideRow;
		initViews();
		
		if(hideRow)
			section.setVisibility(View.GONE);
		else
			section.setVisibility(View.VISIBLE);
	}
	
	private void initViews(){
				
		// Inflated with attachToRoot true, so the findViewById calls below search inside this
		// FrameLayout.
		LayoutInflater.from(getContext()).inflate(R.layout.widget_account_costbasis_positions_total_row, this, true);
		
		section = (ClickableSection)findViewById(R.id.clickablesection);
		section.setCaretModeEnabled(false);
		section.setClickable(false);
		section.setFocusable(false);
		section.removeRightPadding();
		
		symbolLabel = (TextView)findViewById(R.id.account_costbasis_row_symbolLabel);		
		descriptionLabel = (TextView)findViewById(R.id.account_costbasis_row_descriptionLabel);
		quantityLabel = (TextView)findViewById(R.id.account_costbasis_row_quantity);		
		valueLabel = (TextView)findViewById(R.id.account_costbasis_row_value);		
		gainLossLabel = (TextView)findViewById(R.id.account_costbasis_row_gainLoss);
		perSharePriceLabel = (TextView)findViewById(R.id.account_costbasis_row_per_share_price);
		perSharePriceGainLossLabel = (TextView)findViewById(R.id.account_costbasis_row_per_share_price_gainLoss);
		gainLossSubscriptLabel =(TextView)findViewById(R.id.account_costbasis_row_gainLoss_subscript);
		subscriptLabel =(TextView)findViewById(R.id.account_costbasis_row_subscript);
		// Runs while positionGroup is still null, so it only hides the quantity and blanks the
		// labels.
		refreshViews();
	}
	
	public PositionSection getPositionGroup(){
		return positionGroup;
	}
	
	/**
	 * The fields are assigned before refreshViews so that it reads the new group, flag and symbol
	 * text.
	 */
	public void bindPositionGroup(PositionSection positionGroup, boolean hideTotalRow, String securityType){

		this.positionGroup = positionGroup;
		sectionHidden = hideTotalRow;
		this.symbolText =securityType;
		refreshViews();
		boolean showPercentSymbol = false;
		boolean showNASymbol = false;
		
		if(sectionHidden)
			section.setVisibility(View.GONE);
		else
			section.setVisibility(View.VISIBLE);
		
		// Scans every position, and one match is enough to turn a subscript on. Any position with
		// a null or zero price, or a zero market value, shows the gain/loss subscript. Any
		// position with a zero cost basis shows the other subscript. Market value and cost basis
		// are read without null checks, so each position must carry both.
		for(int i = 0; i < this.positionGroup.getPositions().length; i++){
			Position position = this.positionGroup.getPositions()[i];
			if(position.getPrice() == null || position.getPrice().getValue().compareTo(BigDecimal.ZERO) == 0 || position.getMarketValue().getValue().compareTo(BigDecimal.ZERO) == 0){
				showPercentSymbol = true;
			}
			if(position.getCostBasis().getValue().compareTo(BigDecimal.ZERO) == 0){
				showNASymbol = true;
			}
		}
		if(showPercentSymbol){
			gainLossSubscriptLabel.setVisibility(View.VISIBLE);
		}else{
			gainLossSubscriptLabel.setVisibility(View.GONE);
		}
		if(showNASymbol){
			subscriptLabel.setVisibility(View.VISIBLE);
		}else{
			subscriptLabel.setVisibility(View.GONE);
		}
		
	}
	
	
	/**
	 * Resets quantity, value and gain/loss first so that text from an earlier bind never remains,
	 * then fills them only when a group is bound.
	 */
	private  void refreshViews(){
		
		quantityLabel.setVisibility(View.GONE);
		quantityLabel.setText("");
		valueLabel.setText("");
		gainLossLabel.setText("");
		
		if(positionGroup != null){
			String symbolName = symbolText;
			symbolLabel.setText(symbolName);
			
			// The color and the text both come from the blended gain/loss total, and the
			// percentage string is appended straight after the dollar string.
			ColorStateList gainLossColorList = resolveValueColor(getContext(), positionGroup.getTotals().getGainLossTotal().getBlendedValue(), true);

			
			String valueStr = FormatUtils.formatSignedDollar(positionGroup.getTotals().getGainLossTotal().getBlendedValue());
			String perStr =  FormatUtils.formatPercentParens(positionGroup.getTotals().getGainLossTotal().getBlendedPct());
			valueStr+=perStr;
			// When the layout has both per-share labels, the totals are shown and the per-share
			// labels blanked, even if the row is hidden. Otherwise the hide flag decides between
			// showing the totals and clearing the text.
			if(perSharePriceLabel!=null && perSharePriceGainLossLabel!=null){
				perSharePriceLabel.setVisibility(View.VISIBLE);
				perSharePriceLabel.setText("");
				perSharePriceGainLossLabel.setVisibility(View.VISIBLE);
				perSharePriceGainLossLabel.setText("");
				valueLabel.setVisibility(View.VISIBLE);
				TextFormatter.setDecimalDisplay(valueLabel, positionGroup.getTotals().getMarketValueTotal().getValue());
				gainLossLabel.setVisibility(View.VISIBLE);
				gainLossLabel.setText(valueStr);
				gainLossLabel.setTextColor(gainLossColorList);
			}else if(!sectionHidden){
				quantityLabel.setVisibility(View.GONE);
				valueLabel.setVisibility(View.VISIBLE);
				TextFormatter.setDecimalDisplay(valueLabel, positionGroup.getTotals().getMarketValueTotal().getValue());
				gainLossLabel.setVisibility(View.VISIBLE);
				gainLossLabel.setText(valueStr);
				gainLossLabel.setTextColor(gainLossColorList);
			}else{
				quantityLabel.setText("");
				valueLabel.setText("");
				valueLabel.setContentDescription("");
				gainLossLabel.setText("");
			}
		}
	}
	
	/**
	 * Returns the positive color for values above zero and the negative color for values below
	 * zero. Zero, null or includeColor false fall through to the neutral color.
	 * BigDecimal.compareTo only returns -1, 0 or 1, so these checks cover every sign.
	 */
	private ColorStateList resolveValueColor(Context context, BigDecimal gainLossValue, boolean includeColor){

		Resources res = context.getResources();
		ColorStateList retVal = null;

		if(includeColor && gainLossValue != null){
			int compareVal = gainLossValue.compareTo(BigDecimal.ZERO);
			if (compareVal == 1){
				retVal = res.getColorStateList(R.color.common_text_positiveValue);
			} else if (compareVal == -1){
				retVal = res.getColorStateList(R.color.common_text_negativeValue);
			}
		}

		if(retVal == null){
			retVal = res.getColorStateList(R.color.common_text_neutralValue);
		}
		
		return retVal;
	}
}
