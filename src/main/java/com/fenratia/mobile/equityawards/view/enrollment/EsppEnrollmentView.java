/*
 * Custom RelativeLayout that inflates the open-enrollment card and fills it from an EsppEnrollment
 * view model. Each constructor inflates the layout and then looks up the child views, so the
 * fields are set before setViewModel runs. setViewModel formats three labels from string resources
 * and restores the arrow toggle's checked state from isEnrolled. It then wires click and check
 * listeners that each hold this view and the model. ToggleCheckedListener calls setViewModel again
 * when the toggle changes, so the whole card is rebound after each change.
 */
package com.fenratia.mobile.equityawards.view.enrollment;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.settings.VisibilityToggle;
import com.fenratia.mobile.equityawards.viewmodel.pendingactions.EsppEnrollment;

public class EsppEnrollmentView extends RelativeLayout {
    private TextView esppPlanName;
    private TextView daysLeftToEnroll;
    /**
     * Package-private because ArrowToggleClickListener reads it; planDescription below is left
     * package-private for PlanDescriptionUpdater in the same way.
     */
    ToggleButton arrowToggle;
    private TextView planDescriptionTitle;
    TextView planDescription;
    private Button startEnrollmentButton;
    private VisibilityToggle clickBinder = new VisibilityToggle();

    public EsppEnrollmentView(Context context) {
        super(context);
        init();
    }

    public EsppEnrollmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EsppEnrollmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_pending_actions_open_enrollment, this);
        bindViews();
    }

    private void bindViews() {
        esppPlanName = (TextView) findViewById(R.id.esppPlanName);
        daysLeftToEnroll = (TextView) findViewById(R.id.daysLeftToEnroll);
        arrowToggle = (ToggleButton) findViewById(R.id.arrow_indicator_toggle);
        planDescriptionTitle = (TextView) findViewById(R.id.planDescriptionTitle);
        planDescription = (TextView) findViewById(R.id.planDescription);
        startEnrollmentButton = (Button) findViewById(R.id.startEnrollmentButton);
    }

    public void setViewModel(EsppEnrollment viewModel) {
        // Each string resource is a format string whose single argument is the view-model value
        // passed beside it.
        String enrollmentTitle = getResources().getString(viewModel.getOpenEnrollmentTitleRes(), viewModel.getSubtitle());
        esppPlanName.setText(enrollmentTitle);
        String daysLeft = getResources().getString(viewModel.getDaysLeftToEnrollRes(), viewModel.getPurchasePeriodLabel());
        daysLeftToEnroll.setText(daysLeft);
        String planDescriptionTitleText = getResources().getString(viewModel.getPlanDescriptionTitleRes(), viewModel.getPlanName());
        planDescriptionTitle.setText(planDescriptionTitleText);

        r.a(planDescriptionTitle, new ArrowToggleClickListener(this));

        // Detach the listener while restoring the state so it does not fire again
        arrowToggle.setOnCheckedChangeListener(null);
        arrowToggle.setChecked(viewModel.isEnrolled());
        arrowToggle.setOnCheckedChangeListener(new ToggleCheckedListener(this, viewModel));
        // The same isEnrolled flag drives both the toggle state above and this plan description
        // binding, so the two stay in step after each rebind.
        clickBinder.withView(planDescription).withListener(new PlanDescriptionUpdater(this, viewModel)).apply(viewModel.isEnrolled());
        r.a(startEnrollmentButton, new EnrollmentClickListener(this, viewModel));
    }
}
