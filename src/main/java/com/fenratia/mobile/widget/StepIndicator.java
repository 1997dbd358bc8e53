package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * View that displays progress through a series of up to four steps.
 * 
 * To use, set the number of steps using {@link #setNumberOfSteps(int)}. Set
 * the current step using {@link #setActiveStep(int)}
 */
public class StepIndicator extends LinearLayout {
	private LinearLayout stepContainer;
	private TextView headerView;

	private TextView step1Label;
	private TextView step2Label;
	private TextView step3Label;
	private TextView step4Label;
	
	/**
	 * Every constructor inflates the layout and binds the labels, and every setter
	 * needs those views.
	 */
	public StepIndicator(Context context) {
		super(context);
		
		initViews();
	}
	
	public StepIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initViews();
	}
	
	public StepIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initViews();
	}
	
	private void initViews() {
		// Inflate view
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.widget_common_step_indicator, this, true);
		
		// Init members
		headerView = (TextView) findViewById(R.id.step_indicator_header);
		stepContainer = (LinearLayout) findViewById(R.id.step_container);
		
		step1Label = (TextView) findViewById(R.id.step_indicator_step_1);
		step2Label = (TextView) findViewById(R.id.step_indicator_step_2);
		step3Label = (TextView) findViewById(R.id.step_indicator_step_3);
		step4Label = (TextView) findViewById(R.id.step_indicator_step_4);
		
		// Three steps is the starting state until a caller sets another count.
		setNumberOfSteps(3);
	}
	
	public void setHeaderText(String header) {
		headerView.setText(header);
	}

	public void setHeaderText(CharSequence header) {
		headerView.setText(header);
	}
	
	/**
	 * Set the number of steps to be displayed in this widget
	 * 
	 * @param numSteps
	 * 		number of steps to display (1-4); other values are ignored. With a single
	 * 		step no steps are displayed, only the header text
	 */
	public void setNumberOfSteps(int numSteps) {
		// Out-of-range counts return early and leave the current visibility unchanged.
		if (numSteps < 1 || numSteps > 4) {
			return;
		}
		
		// Reset to the one-step baseline first, so a smaller count hides labels left visible by an
		// earlier, larger count. Label 1 is never hidden here.
		stepContainer.setVisibility(View.VISIBLE);
		step2Label.setVisibility(View.GONE);
		step3Label.setVisibility(View.GONE);
		step4Label.setVisibility(View.GONE);
		
		// The cases fall through on purpose. For example, 3 shows labels 3 and 2 before the break,
		// and label 1 is already visible, giving three steps.
		switch (numSteps) {
		case 4:
			step4Label.setVisibility(View.VISIBLE);
			
		case 3:
			step3Label.setVisibility(View.VISIBLE);
			
		case 2:
			step2Label.setVisibility(View.VISIBLE);
			break;
			
		// A single step hides the whole container and leaves only the header. The fall into the
		// default return changes nothing more.
		case 1:
			stepContainer.setVisibility(View.GONE);
			
		default:
			return;
		}
	}
	
	/**
	 * Set the step currently being displayed by the widget.
	 * 
	 * @param currentStep
	 * 		index of the step currently being performed (1-based)
	 */
	public void setActiveStep(int currentStep) {
		// Out-of-range steps are ignored and keep the current colours.
		if (currentStep < 1 || currentStep > 4) {
			return;
		}
		
		// The active label turns black and every other label turns medium gray. Hidden labels are
		// recoloured too. The default branch cannot be reached because of the range check above.
		switch (currentStep) {
		case 1:
			step1Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabBlack));
			step2Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step3Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step4Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			break;
			
		case 2:
			step1Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step2Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabBlack));
			step3Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step4Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			break;
			
		case 3:
			step1Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step2Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step3Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabBlack));
			step4Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			break;
			
		case 4:
		default:
			step1Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step2Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step3Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabMediumGray));
			step4Label.setTextColor(getContext().getResources().getColor(R.color.common_schwabBlack));
			break;
		}
	}
}
