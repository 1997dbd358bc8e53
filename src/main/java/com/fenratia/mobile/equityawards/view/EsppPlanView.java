/*
 * Compound view for one ESPP plan that inflates its own layout with a name label, an info button
 * and a vertical list of purchase periods. setEsppPlan() fills in the name. It then either hides
 * the period list for a plan with no items, or rebuilds the list with one PurchasePeriodView and
 * one separator per period.
 */
package com.fenratia.mobile.equityawards.view;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.viewmodel.espp.OfferingPurchasePeriod;
import com.fenratia.mobile.equityawards.viewmodel.espp.PlanOfferings;

public class EsppPlanView extends LinearLayout {
    private TextView planNameView;
    private ImageButton infoButton;
    private LinearLayout periodList;

    public EsppPlanView(Context context) {
        super(context);
        init();
    }

    public EsppPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EsppPlanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Inflates with this LinearLayout as the parent, so the lookups in bindViews() find the
        // children; it must run before bindViews().
        inflate(getContext(), R.layout.view_espp_plan, this);
        bindViews();
    }

    private void bindViews() {
        planNameView = (TextView) findViewById(R.id.espp_plan_name);
        infoButton = (ImageButton)findViewById(R.id.espp_plan_info_icon);
        periodList = (LinearLayout)findViewById(R.id.espp_period_list);
    }

    public void setEsppPlan(PlanOfferings plan) {
        // A plan without items shows its name and hides the period list.
        {
            planNameView.setText(plan.getPlanName());

            if (!plan.hasItems()) {
                periodList.setVisibility(View.GONE);
            }
            else {
                periodList.setVisibility(View.VISIBLE);
                // Clear any existing views from the layout.
                periodList.removeAllViews();

                // Add a view for each purchase period.
                for (OfferingPurchasePeriod period : plan.getItems()) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Add the row view for the period, followed by a separator.
                    PurchasePeriodView purchasePeriodView =
                            new PurchasePeriodView(getContext());
                    purchasePeriodView.setLayoutParams(params);
                    purchasePeriodView.setPurchasePeriod(period);
                    periodList.addView(purchasePeriodView);
                    // Inflating with a null root returns the separator view itself, ready to add;
                    // a plan with three periods therefore gives six children, ending with a
                    // separator.
                    periodList.addView(inflate(getContext(), R.layout.separator_group_horizontal, null));
                }
            }
            // A new EsppPlanClickListener, built with this view and the current plan, is passed
            // with infoButton to r.a on every call, including for plans without items.
            r.a(infoButton, new EsppPlanClickListener(this, plan));
            invalidate();
        }
    }
}
