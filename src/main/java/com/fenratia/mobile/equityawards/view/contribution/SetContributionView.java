/*
 * Form for setting an ESPP contribution: the user picks a unit (percentage, amount or shares),
 * types a value, and reviews or submits it. setEsppSetContribution is the single render path; it
 * stores the model and, only when the model reports complete, fills each section from it and
 * creates fresh listeners. The listeners change the model and mostly call setEsppSetContribution
 * again, so a click ends in a full redraw from EsppContributionViewModel. A
 * ContributionInputWatcher on the input field is detached while this code writes text and
 * reattached afterwards.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import com.fenratia.mobile.R;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.viewmodel.espp.EsppContributionViewModel;
import com.fenratia.mobile.widget.LabeledEditText;
import com.fenratia.mobile.widget.SegmentedControl;

import org.apache.commons.lang.StringUtils;

public class SetContributionView extends LinearLayout {

	private TextView selectionDescription;
	private SegmentedControl segmentedControl;
	private RadioButton percentageChoice;
	private RadioButton amountChoice;
	private RadioButton sharesChoice;
	private TextView validation;
	/**
	 * Package-private because ReviewClickListener and SubmitContributionListener read the typed
	 * text straight from it.
	 */
	LabeledEditText inputField;
	private TextView minimumLabel;
	private TextView maximumLabel;
	private TextView incrementLabel;
	private TextView companyDescription;
	private LinearLayout contributionRateLayout;
	private LinearLayout nextPurchasePeriodLayout;
	private LinearLayout purchaseDateLayout;
	private TextView contributionRate;
	private TextView nextOfferingPeriod;
	private TextView purchaseDate;
	private LinearLayout setModeButtonsLayout;
	private LinearLayout changeModeButtonsLayout;
	private Button clearButton;
	private Button reviewButton;
	private Button cancelButton;
	private Button submitButton;
	/**
	 * Replaced on every render with a listener bound to the current model.
	 */
	private OnClickListener modeClickListener;

	/**
	 * Package-private and assigned on every render, even an incomplete one, so it always holds the
	 * model last passed in.
	 */
	EsppContributionViewModel model;
	/**
	 * One watcher instance for the whole life of the view, so removeInputWatcher can detach the
	 * same object that addInputWatcher attached.
	 */
	private TextWatcher textWatcher = new ContributionInputWatcher(this);

	public SetContributionView(Context context) {
		super(context);
		initView();
	}

	public SetContributionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SetContributionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.view_espp_set_contribution, this);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bindViews();
		// Allows digits and a decimal point, covering fractional values such as 12.50 as well as
		// whole numbers.
		inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}

	private void bindViews() {
		selectionDescription = (TextView) findViewById(R.id.selection_description);
		segmentedControl = (SegmentedControl) findViewById(R.id.contribution_segmented_control);
		percentageChoice = (RadioButton) findViewById(R.id.choice_percentage);
		amountChoice = (RadioButton) findViewById(R.id.choice_amount);
		sharesChoice = (RadioButton) findViewById(R.id.choice_shares);
		validation = (TextView) findViewById(R.id.validation);
		inputField = (LabeledEditText) findViewById(R.id.labeledEditText);
		minimumLabel = (TextView) findViewById(R.id.espp_minimum);
		maximumLabel = (TextView) findViewById(R.id.espp_maximum);
		incrementLabel = (TextView) findViewById(R.id.espp_increment);
		companyDescription = (TextView) findViewById(R.id.company_description);
		contributionRateLayout = (LinearLayout) findViewById(R.id.contribution_rate_layout);
		nextPurchasePeriodLayout = (LinearLayout) findViewById(R.id.next_purchase_period_layout);
		purchaseDateLayout = (LinearLayout) findViewById(R.id.purchase_date_layout);
		contributionRate = (TextView) findViewById(R.id.contribution_rate);
		nextOfferingPeriod = (TextView) findViewById(R.id.next_offering_period);
		purchaseDate = (TextView) findViewById(R.id.purchase_date);
		setModeButtonsLayout = (LinearLayout) findViewById(R.id.set_mode_buttons_layout);
		changeModeButtonsLayout = (LinearLayout) findViewById(R.id.change_mode_buttons_layout);
		clearButton = (Button) findViewById(R.id.clear);
		reviewButton = (Button) findViewById(R.id.review);
		cancelButton = (Button) findViewById(R.id.cancel);
		submitButton = (Button) findViewById(R.id.submit);
	}

	public void setEsppSetContribution(EsppContributionViewModel viewModel) {
		this.model = viewModel;
		// An incomplete model is stored but nothing is redrawn, so the previous texts and
		// listeners stay in place.
		if (viewModel.isComplete()) {
			String input = viewModel.getInput();
			// The watcher is detached before writing so this text is not reported as typing;
			// setInputSection, reached on every complete render, adds it back.
			if (!StringUtils.isEmpty(input)) {
				inputField.removeInputWatcher(textWatcher);
				inputField.setInputText(input);
			}
			setSelectionDescription(viewModel);
			setSegmentedControl(viewModel);
			setInputSection(viewModel);
			setMinMaxInc(viewModel);
			setCompanyDescription(viewModel);
			setSummarySection(viewModel);
			setButtons(viewModel);
		}
	}

	/**
	 * Listeners are recreated on each render so they hold the current model; the set-mode row
	 * shows in the offering phase and the change-mode row in the purchase phase, and if neither
	 * flag holds both rows are hidden.
	 */
	private void setButtons(EsppContributionViewModel viewModel) {
		r.a(clearButton, new ClearContributionListener(this, viewModel));
		r.a(reviewButton, new ReviewClickListener(this, viewModel));
		r.a(cancelButton, new CancelContributionListener(this, viewModel));
		r.a(submitButton, new SubmitContributionListener(this, viewModel));
		setVisible(setModeButtonsLayout, viewModel.isOfferingPhase());
		setVisible(changeModeButtonsLayout, viewModel.isPurchasePhase());
	}

	/**
	 * The three summary rows appear only for offering-only models; with no input the rate is set
	 * to an empty string rather than left stale.
	 */
	private void setSummarySection(EsppContributionViewModel viewModel) {
		if (viewModel.hasInput()) {
			contributionRate.setText(viewModel.formatInput(getResources()));
		} else {
			contributionRate.setText("");
		}
		nextOfferingPeriod.setText(viewModel.getPurchaseDateRange());
		purchaseDate.setText(viewModel.getPurchaseDateText());
		setVisible(contributionRateLayout, viewModel.isOfferingOnly());
		setVisible(nextPurchasePeriodLayout, viewModel.isOfferingOnly());
		setVisible(purchaseDateLayout, viewModel.isOfferingOnly());
	}

	/**
	 * The minimum, maximum and increment labels take the model's label, sub-label and value texts
	 * as they are.
	 */
	private void setMinMaxInc(EsppContributionViewModel viewModel) {
		minimumLabel.setText(viewModel.getLabelText());
		maximumLabel.setText(viewModel.getSubLabelText());
		incrementLabel.setText(viewModel.getValueText());
	}

	private void setInputSection(EsppContributionViewModel viewModel) {
		// The error line appears only when a review or submit has set the invalid flag and the
		// current input still fails validation.
		setVisible(validation, viewModel.getInvalid() && !viewModel.isValidInput());
		// The left label is shown only for the amount type and the right one only for percent or
		// shares.
		inputField.setLeftLabelVisibility(viewModel.isAmountType() ? View.VISIBLE : View.GONE);
		inputField.setRightLabelVisibility(viewModel.isPercentOrShares() ? View.VISIBLE : View.GONE);
		// A zero resource id means no label, so the label keeps its previous text.
		if (viewModel.getDollarSignId() != 0) {
			inputField.setLeftLabel(viewModel.getDollarSignId());
		}
		if (viewModel.getUnitSymbolId() != 0) {
			inputField.setRightLabel(viewModel.getUnitSymbolId());
		}
		// Detach, write, reattach: the model's own input and cursor are restored while the watcher
		// is off, so the restore does not feed back into the model.
		inputField.removeInputWatcher(textWatcher);
		if (viewModel.isInputSet()) {
			inputField.setInputText(viewModel.getInput());
			// Restoring the cursor from the model keeps the caret where the user left it after a
			// redraw.
			inputField.setInputCursorPosition(viewModel.getPosition());
		}
		inputField.addInputWatcher(textWatcher);
		// The message comes from the error string resource with the model's format arguments;
		// without the invalid flag or with a zero error id the line is cleared.
		if (viewModel.getInvalid() && viewModel.getValidationErrorId() != 0) {
			String message = getResources().getString(viewModel.getValidationErrorId(), viewModel.getFormatArgs());
			validation.setText(message);
		} else {
			validation.setText("");
		}
		if (viewModel.hasInput()) {
			contributionRate.setText(viewModel.formatInput(getResources()));
		} else {
			contributionRate.setText("");
		}
		nextOfferingPeriod.setText(viewModel.getPurchaseDateRange());
		purchaseDate.setText(viewModel.getPurchaseDateText());
	}

	private void setCompanyDescription(EsppContributionViewModel viewModel) {
		// The description string resource is formatted with the model's title as its argument.
		String template = getResources().getString(viewModel.getCompanyDescriptionId(), viewModel.getTitle());
		companyDescription.setText(template);
		setVisible(companyDescription, viewModel.isOfferingOnly());
	}

	/**
	 * One listener instance serves all three choices and tells them apart by view id; the control
	 * shows only when several modes are selectable, and each choice only when its mode is enabled.
	 */
	private void setSegmentedControl(EsppContributionViewModel viewModel) {
		selectContributionMode(viewModel.getContributionType());
		modeClickListener = new ContributionModeClickListener(this, viewModel);
		r.a(percentageChoice, modeClickListener);
		r.a(amountChoice, modeClickListener);
		r.a(sharesChoice, modeClickListener);
		setVisible(segmentedControl, viewModel.isMultipleSelectable());
		setVisible(percentageChoice, viewModel.isPercentEnabled());
		setVisible(amountChoice, viewModel.isAmountEnabled());
		setVisible(sharesChoice, viewModel.isSharesEnabled());
	}

	private void setSelectionDescription(EsppContributionViewModel viewModel) {
		if (viewModel.getSelectedLabelId() != 0) {
			selectionDescription.setText(viewModel.getSelectedLabelId());
		}
		// Shown only while the model is not purchasing; a zero label id keeps the previous text.
		setVisible(selectionDescription, viewModel.isNotPurchasing());
	}

	// contribution types: 1 = percentage, 2 = amount, 3 = shares
	private void selectContributionMode(int contributionType) {
		// Any other value leaves the control's current selection unchanged.
		switch (contributionType) {
		case 1:
			segmentedControl.check(percentageChoice.getId());
			break;
		case 2:
			segmentedControl.check(amountChoice.getId());
			break;
		case 3:
			segmentedControl.check(sharesChoice.getId());
			break;
		}
	}

	private void setVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
