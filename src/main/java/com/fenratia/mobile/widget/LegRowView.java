package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.trade.multileg.domain.LegAction;

/**
 * A View that maps to a single Leg in the order verification screen
 */

public class LegRowView extends TableRow {

    // ui elements
    private TextView symbolView;
    private TextView actionView;
    private TextView quantityView;

    private String symbol;
    private LegAction action;
    private String quantity;


    /**
     * Default constructor
     *
     * @param context AppView Context
     * @param attrs Attributes set for this view
     * @param leg instance of {@link com.fenratia.mobile.trade.multileg.domain.Leg}
     */
    public LegRowView(Context context, AttributeSet attrs, Leg leg) {

        super(context, attrs);

        // The views must be inflated before setData writes into them. A null leg leaves the row
        // empty until setData is called.
        this.initViews();

        if (leg != null) {
            this.setData(leg);
        }

    }


    /**
     * Convenience constructor without attributes
     *
     * @param context AppView Context
     * @param leg  instance of {@link com.fenratia.mobile.trade.multileg.domain.Leg}
     */
    public LegRowView(Context context, Leg leg) {
        this(context, null, leg);
    }


    /**
     * Inflates views for rendering the leg view
     */
    private void initViews() {

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // attachToRoot is true, so the row's cells are added directly to this TableRow.
        inflater.inflate(R.layout.widget_trade_complex_orderverification_section_legs_row, this, true);

        this.symbolView = (TextView) this.findViewById(R.id.trade_complex_orderVerification_section_leg_row_symbol);
        this.actionView = (TextView) findViewById(R.id.trade_complex_orderVerification_section_leg_row_action);
        this.quantityView = (TextView) findViewById(R.id.trade_complex_orderVerfication_section_leg_row_qty);

    }


    /**
     * Copies the leg's symbol, action and quantity into the row. It can be called again to refresh
     * the row.
     */
    public void setData(Leg leg) {

        this.symbol = leg.getRawSymbol();
        this.action = leg.getSelectedAction();
        this.quantity = leg.getQuantity();

        this.symbolView.setText(this.symbol);

        // With no selected action, the action cell keeps its previous text and colour.
        if (this.action != null) {
            this.actionView.setText(this.action.getShortDesc());
            this.applyActionColor();
        }

        this.quantityView.setText(this.quantity);

    }


    private void applyActionColor() {

        // Text colour code 1 is green; every other code, including 0, is red.
        switch (this.action.getTextColor()) {
            case 1:
                this.actionView.setTextColor(this.getResources()
                        .getColor(R.color.common_schwabBullGreen));
                break;
            default:
                this.actionView.setTextColor(this.getResources()
                        .getColor(R.color.common_schwabRed));

        }

    }


}
