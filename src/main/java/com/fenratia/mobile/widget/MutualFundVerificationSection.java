/*
 * Shows a mutual fund order summary in two inflated item views, one for selling and one for
 * buying. Given a second leg, both items are shown with headers. The first order fills the sell
 * item and the second fills the buy item, which gets the estimated-amount label. Given a single
 * order, only the item matching its order type is shown, without a header.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;
import com.fenratia.mobile.trade.order.OrderDetail;

public class MutualFundVerificationSection extends  LinearLayout {

	private MutualFundVerificationSectionItem buySection;
	private MutualFundVerificationSectionItem sellSection;

	/**
	 * defStyle reaches initViews but is not passed to the superclass.
	 */
	public MutualFundVerificationSection(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		initViews(context, attrs, defStyle);
	}

	public MutualFundVerificationSection(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs, 0);
	}

	/**
	 * Inflates the layout as this view's children, then finds both items by id; the layout must
	 * contain both ids as MutualFundVerificationSectionItem.
	 */
	private void initViews(Context c, AttributeSet attrs, int defStyle){

		LayoutInflater inflater = LayoutInflater.from(c);
		inflater.inflate(R.layout.widget_trade_mutualfund_verification_section, this, true);
		sellSection = (MutualFundVerificationSectionItem) findViewById(R.id.trade_orderEntry_mfVerification_section_sell);
		buySection = (MutualFundVerificationSectionItem) findViewById(R.id.trade_orderEntry_mfVerification_section_buy);

	}

	/**
	 * Each item holds its own header view under the same id, so the lookups are made inside each
	 * section. nextOrder must be non-null; a null orderDetailSecondLeg selects the single-order
	 * path.
	 */
	public void showOrderSummary(OrderDetail nextOrder, OrderDetail orderDetailSecondLeg){
		View buyHeader = buySection.findViewById(R.id.trade_orderVerification_mfswap_section_header);
		View sellHeader = sellSection.findViewById(R.id.trade_orderVerification_mfswap_section_header);
		if (orderDetailSecondLeg != null){
			sellSection.setVisibility(View.VISIBLE);
			sellHeader.setVisibility(View.VISIBLE);
			TextView sellHeaderText = (TextView) sellSection.findViewById(R.id.trade_orderVerification_mfswap_header_text);
			sellHeaderText.setText(getContext().getString(R.string.trade_orderVerification_summary_mutualfund_label_sell));
			// In the two-leg case nextOrder always goes to the sell item, whatever its own order
			// type is.
			sellSection.setMutualFundSummaryInitialState(nextOrder);
			
			buySection.setVisibility(View.VISIBLE);
			buyHeader.setVisibility(View.VISIBLE);
			TextView buyHeaderText = (TextView) buySection.findViewById(R.id.trade_orderVerification_mfswap_header_text);
			buyHeaderText.setText(getContext().getString(R.string.trade_orderVerification_summary_mutualfund_label_buy));
			buySection.setSwapBuySection(true);
			buySection.setMutualFundSummaryInitialState(orderDetailSecondLeg);
		} else {
			// For a single order, the section is chosen by order type, with its header hidden. The
			// other section is hidden.
			if(nextOrder.getOrderType() == OrderAction.Buy){
				buySection.setVisibility(View.VISIBLE);
				sellSection.setVisibility(View.GONE);
				buyHeader.setVisibility(View.GONE);
				TextView buyHeaderText = (TextView) buySection.findViewById(R.id.trade_orderVerification_mfswap_header_text);
				buyHeaderText.setText(getContext().getString(R.string.trade_orderVerification_summary_mutualfund_label_buy));
				buySection.setSwapBuySection(false);
				buySection.setMutualFundSummaryInitialState(nextOrder);
			} else {
				sellSection.setVisibility(View.VISIBLE);
				buySection.setVisibility(View.GONE);
				sellHeader.setVisibility(View.GONE);
				TextView sellHeaderText = (TextView) sellSection.findViewById(R.id.trade_orderVerification_mfswap_header_text);
				sellHeaderText.setText(getContext().getString(R.string.trade_orderVerification_summary_mutualfund_label_sell));
				sellSection.setMutualFundSummaryInitialState(nextOrder);
			}
		}

	}

}
