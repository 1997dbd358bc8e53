/*
 * Custom RelativeLayout that shows a summary banner of pending actions, filled from a
 * PendingActionsSummary. Binding runs in stages through one shared VisibilityToggle. setViewModel
 * passes the top layout and the caret to it, each with an ActionCallback; when run, those
 * callbacks call the package-private methods below. bindEnrollmentSection in turn passes the
 * per-row layouts with further callbacks that fill the row texts. Each callback holds this banner
 * and the summary it was created with, so a later setViewModel call creates fresh callbacks for
 * the new summary.
 */
package com.fenratia.mobile.equityawards.view.pendingactions;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.settings.VisibilityToggle;
import com.fenratia.mobile.equityawards.viewmodel.events.PendingActionsSummary;

public class PendingActionsBanner extends RelativeLayout {

    private TextView pendingActionsMessage;
    private TextView openEnrollmentsLabel;
    private TextView awardsToAcceptLabel;
    private TextView openEnrollmentsValue;
    private TextView awardsToAcceptValue;

    private VisibilityToggle clickBinder = new VisibilityToggle();
    private View pendingActionsLayout;
    private View openEnrollmentsLayout;
    private View awardsToAcceptLayout;
    private View pendingActionsSeparator;
    private View caret;

    public PendingActionsBanner(Context context) {
        super(context);
        init();
    }

    public PendingActionsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PendingActionsBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_events_pending_actions_banner, this);
        bindViews();
        setBackgroundResource(R.color.Evergreen);
    }

    private void bindViews() {
        pendingActionsMessage = (TextView) findViewById(R.id.pendingActionsMessage);
        openEnrollmentsLabel = (TextView) findViewById(R.id.openEnrollmentsLabel);
        awardsToAcceptLabel = (TextView) findViewById(R.id.awardsToAcceptLabel);
        openEnrollmentsValue = (TextView) findViewById(R.id.openEnrollmentsValue);
        awardsToAcceptValue = (TextView) findViewById(R.id.awardsToAcceptValue);
        pendingActionsLayout = findViewById(R.id.pendingActionsLayout);
        openEnrollmentsLayout = findViewById(R.id.openEnrollmentsLayout);
        awardsToAcceptLayout = findViewById(R.id.awardsToAcceptLayout);
        pendingActionsSeparator = findViewById(R.id.pendingActionsSeparator);
        caret = findViewById(R.id.caret);
    }

    public void setViewModel(PendingActionsSummary viewModel) {
        pendingActionsMessage.setText(viewModel.getStatusTextId());
        // Two different flags gate the two stages: isPending for the section layout and hasPending
        // for the caret.
        clickBinder.withView(pendingActionsLayout).withListener(new EnrollmentSectionListener(this, viewModel)).apply(viewModel.isPending());
        clickBinder.withView(caret).withListener(new CaretClickListener(this, viewModel)).apply(viewModel.hasPending());
    }

    // Makes the whole banner clickable (listener registered through AppDynamics instrumentation)
    final void animateCaret(PendingActionsSummary viewModel) {
        // CaretAnimationListener receives only this banner; the summary parameter is not passed on
        // to it.
        r.a(this, new CaretAnimationListener(this));
    }

    /**
     * The two rows each get a callback that fills their texts. The separator between them is gated
     * by hasParticipantsWithAwards and is given no callback of its own in this chain.
     */
    final void bindEnrollmentSection(PendingActionsSummary viewModel) {
        clickBinder.withView(openEnrollmentsLayout).withListener(new OpenEnrollmentTextListener(this, viewModel)).apply(viewModel.hasParticipants());
        clickBinder.withView(pendingActionsSeparator).apply(viewModel.hasParticipantsWithAwards());
        clickBinder.withView(awardsToAcceptLayout).withListener(new AwardsTextListener(this, viewModel)).apply(viewModel.hasAwards());
    }

    /**
     * Reached through OpenEnrollmentTextListener, so the label and value come from the summary
     * captured when that callback was created, not from any later setViewModel call.
     */
    final void bindOpenEnrollmentText(PendingActionsSummary viewModel) {
        openEnrollmentsLabel.setText(viewModel.getOpenEnrollmentTextId());
        openEnrollmentsValue.setText(viewModel.countOfferingPeriods());
    }

    /**
     * Counterpart of bindOpenEnrollmentText for the awards row, reached through
     * AwardsTextListener.
     */
    final void bindAwardsText(PendingActionsSummary viewModel) {
        awardsToAcceptLabel.setText(viewModel.getAwardsToAcceptTextId());
        awardsToAcceptValue.setText(viewModel.getAwardCountText());
    }
}
