package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.trade.multileg.domain.OrderType;
import com.fenratia.mobile.trade.multileg.domain.Ticket;

/**
 * Widget to display the order type on the order verification screen
 */
public class OrderVerificationOrderType extends LinearLayout {
    public OrderVerificationOrderType(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    private void initLayout() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.widget_complex_trade_orderverification_section_type, this);
    }

    /**
     * Set the data associated with the ticket on the screen
     * @param ticket (Domain model for order)
     */
    public void setData(Ticket ticket) {
        // ticket must not be null. With no selected order type, the views keep what they showed
        // before.
        TextView typeNonValue = (TextView) findViewById(R.id.trade_complex_orderVerification_type_nonvalue);
        TextView typeValue1 = (TextView) findViewById(R.id.trade_complex_orderVerification_type_value1);
        TextView typeValue2 = (TextView) findViewById(R.id.trade_complex_orderVerification_type_value2);
        // Get the selected order type they have used to get the data
        OrderType selectedOrderType = ticket.getSelectedOrderType();
        // If it is not null that means we have an order type, and we need to populate the different data values.
        if (null != selectedOrderType) {
            // Get the values
            String orderType = selectedOrderType.getLongDescriptionLine1();
            // Both values are formatted even when their row will be hidden.
            String textField1Value = FormatUtils.formatMoneyStringOptionalDollar(selectedOrderType.getTextField1Value(), false);
            String textField2Value = FormatUtils.formatMoneyStringOptionalDollar(selectedOrderType.getTextField2Value(), false);
            // The long description line stands alone and is shown only when neither value row is.
            typeNonValue.setText(orderType);
            // Each row pairs the field's hint with its formatted value, using the same format
            // string.
            typeValue1.setText(getContext().getString(R.string.trade_complex_orderVerification_orderType_text_value,
                    selectedOrderType.getTextField1Hint(), textField1Value));
            typeValue2.setText(getContext().getString(R.string.trade_complex_orderVerification_orderType_text_value,
                    selectedOrderType.getTextField2Hint(), textField2Value));

            // Show/Hide the items based on if they should be hidden or not
            typeNonValue.setVisibility((!selectedOrderType.showTextField1() && !selectedOrderType.showTextField2()) ? View.VISIBLE: View.GONE);
            typeValue1.setVisibility((selectedOrderType.showTextField1()) ? View.VISIBLE: View.GONE);
            typeValue2.setVisibility((selectedOrderType.showTextField2()) ? View.VISIBLE: View.GONE);

        }
    }
}
