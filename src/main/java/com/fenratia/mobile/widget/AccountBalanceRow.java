/*
 * A two-column TableRow that inflates its own layout into itself and shows an AccountBalance's
 * label and value. Both constructors call initViews, which must run before setData because setData
 * writes to the two TextViews that initViews finds.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.trade.multileg.domain.AccountBalance;

import java.math.BigDecimal;

/**
 * Account Balance row with two columns.
 * 
 */
public class AccountBalanceRow extends TableRow{
	private TextView labelView;
	private TextView valueView;
	
	public AccountBalanceRow(Context context) {
		super(context);
		initViews();
	}
	
	public AccountBalanceRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	
	
	/**
	 * Called to initialize each of the views
	 */
	private void initViews(){
		LayoutInflater inflator = LayoutInflater.from(this.getContext());
		// attachToRoot is true, so the inflated children are added straight into this row, and the
		// findViewById calls below search them there.
		inflator.inflate(R.layout.widget_trade_balances_row, this, true);
		
		labelView = (TextView)this.findViewById(R.id.trade_orderEntry_account_balance_label);
		valueView = (TextView)this.findViewById(R.id.trade_orderEntry_account_balance_value);
		
	}

	/**
	 * Setup this row using the content from an account balance
	 */
	public void setData(AccountBalance balance){
		if (balance != null){
			labelView.setText(balance.getBalanceLabel());
			valueView.setText(balance.getBalanceValue());
		} else {
			// With no balance, both columns show whatever FormatUtils returns for a null amount,
			// so text from an earlier balance does not stay on the row.
			labelView.setText(FormatUtils.formatMoneyOptionalDollar((BigDecimal)null, false));
			valueView.setText(FormatUtils.formatMoneyOptionalDollar((BigDecimal)null, false));
		}
	}
	
}
