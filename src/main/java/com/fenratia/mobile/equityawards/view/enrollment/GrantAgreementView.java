/*
 * Custom RelativeLayout that inflates the grant-agreement card and fills it from a
 * PendingAwardInfo view model. All three constructors inflate the layout and then bind the child
 * views, so setViewModel can use them straight away. setViewModel writes five text fields and
 * attaches a GrantAgreementClickListener to the accept button, but only when the model reports an
 * award.
 */
package com.fenratia.mobile.equityawards.view.enrollment;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.PendingAwardInfo;

public class GrantAgreementView extends RelativeLayout {
    private TextView awardType;
    private TextView symbol;
    private TextView companyName;
    private TextView awardId;
    private TextView instructions;
    private Button beginAcceptanceButton;

    public GrantAgreementView(Context context) {
        super(context);
        init();
    }

    public GrantAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GrantAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_pending_actions_grant_agreement, this);
        bindViews();
    }

    private void bindViews() {
        awardType = (TextView) findViewById(R.id.awardType);
        symbol = (TextView) findViewById(R.id.symbol);
        companyName = (TextView) findViewById(R.id.companyName);
        awardId = (TextView) findViewById(R.id.awardId);
        instructions = (TextView) findViewById(R.id.instructions);
        beginAcceptanceButton = (Button) findViewById(R.id.beginAcceptanceButton);
    }

    public void setViewModel(PendingAwardInfo viewModel) {
        // With no award nothing is touched, so the card keeps the text and button listener from an
        // earlier call, or the layout's defaults if there was none.
        if (viewModel.hasAward()) {
            awardType.setText(viewModel.getAwardName());
            symbol.setText(viewModel.getAwardDescription());
            companyName.setText(viewModel.getTitle());
            // The award date fills the format argument of the label resource instead of being
            // shown on its own.
            String awardIdText = getResources().getString(viewModel.getAwardIdLabelRes(), viewModel.getAwardDate());
            awardId.setText(awardIdText);
            instructions.setText(viewModel.getAwardStatus());
            r.a(beginAcceptanceButton, new GrantAgreementClickListener(this, viewModel));
        }
    }
}
