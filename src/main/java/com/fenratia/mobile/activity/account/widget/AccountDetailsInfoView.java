/*
 * Shows an account's header figures: a total value with an optional day change, or a cost-basis
 * gain/loss total. The account type is read from the AccountDetailsInfo style attribute at
 * construction. In bindValues, that type chooses which rows appear and what the market value label
 * reads. Setting a different type removes all children and re-inflates the shared layout, which
 * refreshes the cached TextView fields. The bind methods must therefore run after a type has been
 * set, and values bound earlier are lost on a rebuild.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.costbasis.model.CostBasisTotals;

import java.math.BigDecimal;

public class AccountDetailsInfoView extends RelativeLayout{

    // fields:
    // general
    private int accountType;
    private Context context;
    
    // details structure:
    private View headerView;
    private TextView totalValueLabel;
    private TextView dayChangeLabel;

    private TextView dayChangeText;
    
    private TextView marketValueLabel;

	public AccountDetailsInfoView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	// Starts at -1 so that the first type read from the style, unless it is also -1, counts as
    	// a change and inflates the layout.
    	accountType = -1;
    	this.context = context;
		readStyle(context, attrs, R.attr.AccountDetailsInfoDefaultStyle);
	}

	public AccountDetailsInfoView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
    	accountType = -1;
		this.context = context;
		readStyle(context, attrs, defStyle);
	}
	
	private void readStyle(Context context, AttributeSet attrs, int defStyle) {
		applyStyle(attrs, defStyle);
	}

	// reads the account type from the style
	private void applyStyle(AttributeSet attrs, int defStyle) {
		int secType;
		TypedArray style2 = context.obtainStyledAttributes(attrs,
				R.styleable.AccountDetailsInfo, defStyle, 0);

		// Falls back to 3 when the attribute is absent, a value bindValues treats the same as 13
		// and shows both value and day change for.
		secType = style2.getInt(R.styleable.AccountDetailsInfo_accountType, 3);
		style2.recycle();
		setAccountType(secType);
    }
	
	/**
	 * Re-inflates even when the type is unchanged, unlike setAccountType, so every cached view is
	 * replaced and values must be bound again afterwards.
	 */
	public void rebuildLayout() {
		this.removeAllViews();
		inflateLayout();
	}

	public void setAccountType(int secType) {
		// Only a change of type rebuilds; removing the children first keeps a second copy of the
		// layout from being stacked under this view.
		if (accountType != secType) {
			accountType = secType;
			this.removeAllViews();
			inflateLayout();
		}
	}

	private void inflateLayout() {

		// Inflating with attachToRoot true places the layout's views under this view, so the
		// findViewById calls below search them.
		LayoutInflater.from(context).inflate(
				R.layout.widget_common_account_detail_info_view, this,
				true);
		headerView = findViewById(R.id.accountDetailsHeaderView);

		totalValueLabel = (TextView) findViewById(R.id.account_detail_totalValueLabel);
		dayChangeText = (TextView)findViewById(R.id.account_detail_dayChange);
		dayChangeLabel = (TextView)findViewById(R.id.account_details_dayChange_label);

		marketValueLabel = (TextView) findViewById(R.id.account_details_marketValue_label);
	}
	
    public void bindValues(BigDecimal mktValueHeaderContent, BigDecimal dayChg, BigDecimal prevMktValue ) {
    	
    	// Both day-change views are reshown first because the bank case hides them, and a later
    	// bind with another type on the same views must show them again.
    	dayChangeLabel.setVisibility(View.VISIBLE);
    	dayChangeText.setVisibility(View.VISIBLE);
    	
        // Any type other than 2, 3 or 13 only gets the visibility reset above; texts and header
        // stay as they were.
        switch(accountType) {
	        case 2: {		//BANK
	        	TextFormatter.setDecimalDisplay(totalValueLabel, mktValueHeaderContent);

	        	// These local lookups shadow the fields; the second one finds the day-change
	        	// label, so hiding it below removes that label for bank accounts.
	        	TextView marketValueLabel = (TextView)findViewById(R.id.account_details_marketValue_label);
	        	TextView totalValueLabel = (TextView)findViewById(R.id.account_details_dayChange_label);
	        	marketValueLabel.setText(getResources().getString(R.string.common_account_detail_marketValue_bank_label));
	        	totalValueLabel.setVisibility(GONE);
	        	
	        	dayChangeText.setVisibility(GONE);	        	
	        	setHeaderVisible(true);
	        	break;
	        }
	        case 3:
	        case 13:
	    	TextFormatter.setDecimalDisplay(totalValueLabel, mktValueHeaderContent);
	    	TextFormatter.setRatioDescribed( dayChangeText, prevMktValue, dayChg );
	    	
	    	setHeaderVisible( true );
	    	break; 
	    	
        }
    }
        
    public void bindCostBasis(CostBasisTotals costBasisTotals) {
    	
    	// bindValues sets this label's text only in the bank case, so other types keep this
    	// gain/loss caption after a cost-basis bind.
    	marketValueLabel.setText(getResources().getString(R.string.account_costbasis_positions_total_GL_label));
    	
    	// The not-available text is written first so it stays when the totals or their gain/loss
    	// total are null.
    	totalValueLabel.setText(FormatUtils.notAvailableText());
    	if (costBasisTotals != null) {
    		if (costBasisTotals.getGainLossTotal() != null) {
    			TextFormatter.setRatioDescribed( totalValueLabel, costBasisTotals.getGainLossTotal().getBlendedValue(), costBasisTotals.getGainLossTotal().getBlendedPct() );
    		}
    	}
    	
        setHeaderVisible(true);
    }   
    
    private void setHeaderVisible(boolean visible) {
    	if (visible) {
			headerView.setVisibility(android.view.View.VISIBLE);
    	} else {
			headerView.setVisibility(android.view.View.GONE);
    	}
    }
}
