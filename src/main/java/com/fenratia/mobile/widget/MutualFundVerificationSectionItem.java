/*
 * Fills one inflated summary row group from an OrderDetail: symbol, action text, account name and,
 * when holdings are present, one fee row per holding. The amount fields and labels then differ
 * between a Buy order and any other order type. setSwapBuySection only relabels the invested
 * amount, and the calling section decides which items call it.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.activity.trade.TradeTextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MutualFundAmount;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;
import com.fenratia.mobile.trade.order.OrderDetail;

public class MutualFundVerificationSectionItem extends LinearLayout {

	public MutualFundVerificationSectionItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context, attrs, 0);

	}

	/**
	 * defStyle reaches inflateLayout but is not passed to the superclass.
	 */
	public MutualFundVerificationSectionItem(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs);
		inflateLayout(context, attrs, defStyle);

	}

	private void inflateLayout(Context c, AttributeSet attrs, int defStyle) {
		LayoutInflater inflater = LayoutInflater.from(c);
		inflater.inflate(R.layout.widget_trade_mutualfund_verification_section_item, this, true);
	}

	/**
	 * Only true changes the label; false leaves whatever label is already set.
	 */
	public void setSwapBuySection(boolean swapBuySection){
		if(swapBuySection) {
			TextView lblInvestedAmount = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_label_investedAmount);
			lblInvestedAmount.setText(R.string.trade_orderVerification_summary_mutualfund_label_estimatedAmount);
		}
	}

	/**
	 * The view with the trade-date id receives getAccountName(). Each call inserts fee rows
	 * without removing earlier ones, so a second call adds another set.
	 */
	public void setMutualFundSummaryInitialState(OrderDetail nextOrder){

		TextView text_symbol = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_text_symbol);
		TextView text_action = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_text_action);
		TextView text_tradeDate = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_text_tradeDate);
		TextView text_investedAmount = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_text_investedAmount);
		TextView text_totalAmount = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_text_totalAmount);
		TextView text_dividends = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_text_dividends);
		TextView text_capitalGains = (TextView) findViewById(R.id.trade_orderVerification_summary_mutualfund_text_capitalGains);

		Resources res = getResources();

		text_symbol.setText(nextOrder.getSymbol());
		text_action.setText(TradeTextFormatter.mutualFundOrderActionText(res, (OrderAction) nextOrder.getOrderType()));
		text_tradeDate.setText(nextOrder.getAccountName());

		// Each holding becomes one row showing its fee type and its fee amount as a plain number.
		MutualFundAmount[] holdings = nextOrder.getHoldings();

		if(holdings != null && holdings.length > 0){
			ViewGroup mfAmountsLayout = (ViewGroup) findViewById(R.id.trade_orderVerification_summary_mutualfundAmounts);
			// fee rows go in before the last child of the amounts table
			int rowIndex = mfAmountsLayout.getChildCount() - 1;

			// The context must be an Activity for this cast.
			LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();

			for (MutualFundAmount amount : holdings){
				// Inflated without a parent; addView attaches it to the amounts table.
				TableRow row = (TableRow) inflater.inflate(R.layout.widget_trade_orderverification_mutualfundamounts_row, null);
				TextView transactionFeeTypeText = (TextView) row.findViewById(R.id.trade_orderVerification_summary_mutualfund_text_transactionFeeType);
				TextView transactionFeeText = (TextView) row.findViewById(R.id.trade_orderVerification_summary_mutualfund_text_transactionFee);

				transactionFeeTypeText.setText(amount.getFeeType());
				transactionFeeText.setText(FormatUtils.formatPlainNumber(amount.getFeeAmount()));

				// Example: with 3 children, rowIndex starts at 2; two holdings go in at 2 and 3,
				// keeping holding order, and the former last child ends at 4.
				mfAmountsLayout.addView(row, rowIndex++);
			} 
		}

		// Buy shows estimated cost as invested and quantity as total, both formatted as dollars.
		// Capital gains follows getReinvest and dividends follows getShortSale, with null counting
		// as pay in cash. Other types swap those values, hide the reinvestment block, show the
		// account number as the amount, and relabel the amount fields.
		if(nextOrder.getOrderType() == OrderAction.Buy){
			text_investedAmount.setText(FormatUtils.formatDollars(nextOrder.getEstimatedCost()));
			text_totalAmount.setText(FormatUtils.formatDollars(nextOrder.getQuantity()));

			Boolean reinvest = nextOrder.getReinvest();
			if(reinvest != null && reinvest){
				text_capitalGains.setText(R.string.trade_orderVerification_summary_mutualfund_label_reinvestmentInstructions_reinvest);
			} else {
				text_capitalGains.setText(R.string.trade_orderVerification_summary_mutualfund_label_reinvestmentInstructions_payInCash);
			}
			Boolean isReinvestDividends = nextOrder.getShortSale();
			if(isReinvestDividends != null && isReinvestDividends){
				text_dividends.setText(R.string.trade_orderVerification_summary_mutualfund_label_reinvestmentInstructions_reinvest);
			} else {
				text_dividends.setText(R.string.trade_orderVerification_summary_mutualfund_label_reinvestmentInstructions_payInCash);
			}
		} else {
			((TextView)findViewById(R.id.trade_orderVerification_summary_mutualfund_label_amount)).setText(R.string.trade_orderVerification_summary_mutualfund_label_quantityInShares);
			//Amount
			text_investedAmount.setText(FormatUtils.formatDollars(nextOrder.getQuantity()));
			//Total Amount
			text_totalAmount.setText(FormatUtils.formatDollars(nextOrder.getEstimatedCost()));

			(findViewById(R.id.trade_orderVerification_reinvestmentInstructions)).setVisibility(View.GONE);
			(findViewById(R.id.trade_orderVerification_summary_mutualfund_amount)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.trade_orderVerification_summary_mutualfund_text_amount)).setText(getResources().getString(R.string.trade_orderVerification_summary_mutualfund_label_amount_label_format, 
					FormatUtils.formatDecimalString(nextOrder.getAccountNumber())));
			((TextView)findViewById(R.id.trade_orderVerification_summary_mutualfund_label_investedAmount)).setText(R.string.trade_orderVerification_summary_mutualfund_label_estimatedAmount);
			((TextView)findViewById(R.id.trade_orderVerification_summary_mutualfund_label_totalAmount)).setText(R.string.trade_orderVerification_summary_mutualfund_label_estimatedProceeds);
		}
	}

}
