/*
 * Draws a retirement readiness bar with a percentage, a box that slides along a rail, a sliding
 * income label beside a goal label, a legend and an as-of date. setFromRetirementReadiness formats
 * the readiness figures into the texts and passes the score to setProgress. setProgress stores the
 * score scaled by ten and starts a ProgressAnimationTask the first time it runs. A SeekBar holds
 * the position, and each change of its progress runs onProgressChanged, which turns progress over
 * max into left margins based on the current view widths. Widths are only known after layout, so
 * onGlobalLayout re-applies the seek bar's current progress after each layout pass until a task
 * exists.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retirement.model.RetirementReadiness;

import java.util.Calendar;

/**
 * Displays a progress percentage with a sliding progress box, a sliding amount label, a goal label and a progress date.
 * 
 */
public class RetirementProgressView extends LinearLayout implements
		View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener,
		SeekBar.OnSeekBarChangeListener {

	// CONTEXT
	private Context context;

	// VIEWS
	private View rootView;
	private RelativeLayout progressContainer;
	private LinearLayout progressBox;
	private TextView percentageText;
	private TextView amountText;
	private TextView goalText;
	private TextView goalLabelText;
	private TextView legendAmountText;
	private TextView legendGoalText;
	private TextView progressDateText;
	private RelativeLayout slideContainer;
	/**
	 * The score times ten; for example, a 73% score is stored as 730.
	 */
	int progressScaled;
	SeekBar seekBar;
	private RelativeLayout goalLayout;

	// TASKS
	AsyncTask<?, ?, ?> progressTask;
	
	long animationStep = 3;
	int defaultProgress = 2;

	/**
	 * Class constructor specifying context.
	 * 
	 * @param context
	 *            The context.
	 */
	public RetirementProgressView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Class constructor specifying context.
	 * 
	 * @param context
	 *            The context.
	 * @param attrs
	 *            the attrs
	 */
	public RetirementProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context) {
		
		this.context = context;
		final LayoutInflater layoutInflater = LayoutInflater.from(context);
		rootView = layoutInflater.inflate(
				R.layout.widget_retirement_progress_view_layout, this, true);
		this.progressContainer = (RelativeLayout) rootView.findViewById(R.id.widget_retirement_progress_view_progress_container);
		this.progressBox = (LinearLayout) rootView.findViewById(R.id.widget_retirement_progress_view_progress_box);
		this.percentageText = (TextView) rootView.findViewById(R.id.widget_retirement_progress_view_percentage);
		this.amountText = (TextView) rootView.findViewById(R.id.widget_retirement_progress_view_txt_amount);
		this.goalText = (TextView) rootView.findViewById(R.id.widget_retirement_progress_view_txt_goal);
		this.goalLabelText = (TextView)rootView.findViewById(R.id.widget_retirement_progress_view_txt_goal_label);
		this.legendAmountText = (TextView) rootView.findViewById(R.id.widget_retirement_progress_view_txt_legend_amount);
		this.legendGoalText = (TextView) rootView.findViewById(R.id.widget_retirement_progress_view_txt_legend_goal);
		this.progressDateText = (TextView) rootView.findViewById(R.id.widget_retirement_progress_view_txt_progress_date);
		this.seekBar = (SeekBar) rootView.findViewById(R.id.widget_retirement_progress_view_seekBar);
		this.slideContainer = (RelativeLayout) rootView.findViewById(R.id.widget_retirement_progress_view_slide_container);
		this.goalLayout = (RelativeLayout) rootView.findViewById(R.id.widget_retirement_progress_view_layout_goal);
		
		setOrientation(LinearLayout.VERTICAL);
		// This layout listener is also removed and re-added on attach, and removed on detach.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
		this.seekBar.setOnSeekBarChangeListener(this);
	}
	
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing before adding keeps exactly one registration, since initViews already added the
		// listener and a view can be attached more than once.
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregistered on detach so layout passes of a tree this view has left no longer reach it.
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		super.onDetachedFromWindow();
	}

	@Override
	public void onGlobalLayout() {
		//open up the seekbar 
		if (progressTask == null) { 
			// Widths change with each layout, so the bar is re-placed on every pass; once a task
			// has been created this method does nothing.
			advanceSeekBar();
		}
	}

	public void  advanceSeekBar() { 
		// Saves the position, then moves away and back so that setProgress sees a real change and
		// onProgressChanged runs with the same value against the latest widths. For example, with
		// a saved value of 0: the increment goes to 10, setting 0 notifies with 0, and the last
		// call changes nothing.
		int scaledPercentageValue = this.seekBar.getProgress();
		int flipProgress = 0;
		seekBar.incrementProgressBy(10);
		seekBar.setProgress(flipProgress);
		seekBar.setProgress(scaledPercentageValue);
	}
	
	public void setFromRetirementReadiness(RetirementReadiness retirementReadiness) { 
		// Income and target amounts each fill two labels, the sliding one and the legend one.
		this.setAmount(FormatUtils.formatWholeDollars(retirementReadiness.getIncomeAmount()));
		this.setLegendAmount(FormatUtils.formatWholeDollars(retirementReadiness.getIncomeAmount()));
		this.setGoalAmount(FormatUtils.formatWholeDollars(retirementReadiness.getTargetAmount()));
		this.setLegendGoal(FormatUtils.formatWholeDollars(retirementReadiness.getTargetAmount()));
		this.setProgressDate(retirementReadiness.getReceivedDate());
		this.setProgress(retirementReadiness.getReadinessScore());
	}


	/**
	 * Sets the amount.
	 * 
	 * @param amount
	 *            the new amount
	 */
	public void setAmount(String amount) { 
		this.amountText.setText(amount);		
	}
	
	
	public void setLegendAmount(String amount) { 
		this.legendAmountText.setText(amount);		
	}
	
	
	public void setGoalAmount(String amount) {
		this.goalText.setText(amount);
	}
	
	public void setLegendGoal(String amount) {

		this.legendGoalText.setText(amount);
	}
	
	public void setProgressDate(Calendar progressDate) { 
		// The as-of label, a space and the formatted date are joined into one string.
		this.progressDateText.setText(context.getString(R.string.account_rtmtreadiness_label_progressasof) 
				+ " " + FormatUtils.formatDateYear(progressDate));
	}
	
	/**
	 * sets the progress percentage 
	 * @param progress
	 */
	public void setProgress(int progress)  { 
		
		percentageText.setText(progress	+ "%");
		progressScaled = progress * 10;
			
		// Only the first call starts a task; later calls update the percentage text and
		// progressScaled but start nothing new.
		if ((progressTask == null)) { 
			progressTask = new ProgressAnimationTask(this).execute();
		}
	}
	
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		//ProgressContainer width - progressBox width is how far the box can slide. 
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.progressBox.getLayoutParams());
		// With max 1000 and progress 500 the fraction is 0.5; a 400-wide container and a 100-wide
		// box give a margin of 150, and the box reaches the right edge only at max.
		float progressPercentage = (float)progress / seekBar.getMax();
		float railMoveTo = progressPercentage * (progressContainer.getWidth() - progressBox.getWidth());
		
		lp.leftMargin = (int)railMoveTo;
		progressBox.setLayoutParams(lp);
		progressBox.requestLayout();
		
		
		//This slides the amount container. 
		lp = new RelativeLayout.LayoutParams(this.amountText.getLayoutParams());
		// The amount text's right edge tracks the fraction of the slide container. With a 600-wide
		// container, 0.5 and a 120-wide text give 180. At 0.1 the result is 60 - 120 = -60, so the
		// text is hidden and its margin is clamped to 0.
		float amountRailMoveTo =(progressPercentage * slideContainer.getWidth()) - amountText.getWidth();
		this.amountText.setVisibility(amountRailMoveTo < 0 ? View.INVISIBLE : View.VISIBLE);
		amountRailMoveTo = Math.max(0, amountRailMoveTo);
		lp.leftMargin = (int)amountRailMoveTo;
		amountText.setLayoutParams(lp);
		amountText.requestLayout();
		
		//This is for the goalLayout - hide it when the room left beside the amount text is too narrow for the goal text.
		float goalTextWidth = Math.max(goalText.getWidth(), goalLabelText.getWidth());
		// The room to the right of the amount text must exceed the wider of the goal value and its
		// label. For example, 600 - (180 + 120) = 300 shows the goal layout only when both are
		// narrower than 300.
		this.goalLayout.setVisibility((slideContainer.getWidth() - (amountRailMoveTo + amountText.getWidth())) > goalTextWidth  ? View.VISIBLE : View.INVISIBLE); 
	}
}
