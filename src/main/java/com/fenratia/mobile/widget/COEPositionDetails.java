/*
 * Shows a position's quantity text in an inflated layout and decides whether the view is visible.
 * setPositionData(OrderQuantity) records whether there is a position, and updateVisibility shows
 * the view only when the caller asks for it and such a position was recorded.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.trade.model.OrderQuantity;

public class COEPositionDetails extends LinearLayout{

    private TextView positionText;
    private LinearLayout contentSection;
    private boolean hasPosition = false;

    public COEPositionDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public COEPositionDetails(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle){
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's views as children, which the
        // findViewById calls below depend on.
        layoutInflater.inflate(R.layout.widget_coe_position_details, this, true);
        positionText = (TextView)findViewById(R.id.txtPosition);
        contentSection = (LinearLayout)findViewById(R.id.positionContentSection);
    }

    public void setPositionData(OrderQuantity quantity){
        if(quantity == null || quantity.getQuantityText() == null) {
            hasPosition = false;
            setVisibility(View.GONE);
            return;
        }
        positionText.setText(quantity.getQuantityText());
        hasPosition = true;
        setVisibility(View.VISIBLE);
    }
    /**
     * Sets only the text; hasPosition and visibility stay as they were.
     */
    public void setPositionData(String text){
        positionText.setText(text);
    }

    public void updateVisibility(boolean showPosition) {

        // After a null quantity, updateVisibility(true) still leaves the view GONE.
        setVisibility(showPosition && hasPosition ? View.VISIBLE : View.GONE);
    }

    public void setSharesLabelVisible(boolean sharesLabelVisible){
        // Right gravity is applied whatever the argument.
        contentSection.setGravity(Gravity.RIGHT);
        findViewById(R.id.lblShares).setVisibility(sharesLabelVisible ? View.VISIBLE : View.GONE);
    }
}
