package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.Timing;

import org.apache.commons.lang.StringUtils;

/**
 *  OrderTimingWidget class.
 */
public class OrderTimingWidget extends LinearLayout implements AdapterView.OnItemSelectedListener {

	private SpinnerDelegate timingSpinner;
	private TimingSelectedListener timingListener;

	private Timing[] timings;
	private Timing selectedTiming;
	private View arrowView;

	/**
	 * Instantiates a new order timing widget.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public OrderTimingWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context, attrs);

	}

	/**
	 * Instantiates a new order timing widget.
	 *
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public OrderTimingWidget(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		// Vertical orientation is set before inflation; the row is attached directly to this
		// layout.
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_orderentry_timing_row, this, true);

		timingSpinner = new SpinnerDelegate((BetterSpinner) findViewById(R.id.coe_timing_row_spinner));
		arrowView = findViewById(R.id.arrow_image);
	}

	/**
	 * Idle state: no selection listener, plus select-one mode with the display prompt. This is
	 * what remains when setTimings gets null.
	 */
	private void configureSpinner() {
		timingSpinner.setOnItemSelectedListener(null);
		timingSpinner.getSpinner().setSelectOneMode(true);
		timingSpinner.getSpinner().setSelectOnePrompt(R.string.trade_orderEntry_complex_timing_displayPrompt);
	}

	/**
	 * Sets the timings.
	 *
	 * @param timings2
	 *            the timings2
	 * @param selectedItem
	 *            the selected item
	 */
	public void setTimings(Timing[] timings2, Timing selectedItem) {
		// The listener is detached so loading timings does not call onTimingSelected. Nothing here
		// re-registers it; events resume only after setOnTimingSelectedListener is called again.
		timingSpinner.setOnItemSelectedListener(null); // Set spinner selection
														// listener to null
		configureSpinner();
		timings = timings2;
		selectedTiming = selectedItem;
		timingSpinner.getSpinner().setTag(0);
		// With null timings no adapter is applied, and the spinner keeps the idle prompt from
		// configureSpinner.
		if (timings != null) {
			timingSpinner.getSpinner().setSelectOneMode(false);
			timingSpinner.getSpinner().setSelectOnePrompt(R.string.trade_orderEntry_complex_timing_prompt);

			ColoredTradeRenderer renderer = new ColoredTradeRenderer(true);
			applyAdapter(new BetterSpinner.ViewFactoryAdapter(getContext(), R.layout.widget_menu_spinner_item,
					R.id.widget_menu_text, renderer, renderer.toList(timings)));
		}
	}

	/**
	 * Reloads the timings; null timings leave only the idle prompt.
	 */
	public void reset(Timing[] timings, Timing selectedItem) {
		setTimings(timings, selectedItem);
	}

	private void applyAdapter(ArrayAdapter<?> adapter) {

		adapter.setDropDownViewResource(R.layout.widget_menu_spinner_item);
		timingSpinner.setAdapter(adapter);
		timingSpinner.getSpinner().setTag(0);
		// Stays -1 when there is no selected timing or no identifier matches.
		int index = -1;
		if (timings != null && selectedTiming != null) {
			timingSpinner.getSpinner().setSelectOneMode(false);
			index = getSelectedItemIndex();
		}

		// In select-one mode positions shift by one, so index -1 (no match) maps to position 0.
		if (timingSpinner.getSpinner().isSelectOneMode()) {
			timingSpinner.setSelection(index + 1, false);
		} else {
			timingSpinner.setSelection(index, false);
		}
	}

	private int getSelectedItemIndex() {
		for (int i = 0; i < timings.length; i++) {
			// The first match wins. StringUtils.equalsIgnoreCase also treats two null identifiers
			// as equal.
			if (StringUtils.equalsIgnoreCase(timings[i].getIdentifier(), selectedTiming.getIdentifier())) { // case-insensitive match
				return i;
			}
		}

		return -1;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		SpinnerAdapter adapter = (SpinnerAdapter) parent.getAdapter();
		if (adapter != null) {
			// Adapter items are cast to Timing. A null item or a missing listener means no
			// callback.
			Timing timingItem = (Timing) adapter.getItem(position);
			if (timingItem != null && timingListener != null) {
				timingListener.onTimingSelected(timingItem);
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Error validation
	 *
	 * @param isError
	 *            the is error
	 * @param errorMsg
	 *            the error msg
	 */
	public void showError(boolean isError, String errorMsg) {
		final TextView errorLabel = (TextView) findViewById(R.id.coe_timing_text_error);
		if (isError) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setBackgroundResource(R.color.trade_orderEntry_background_error);
			errorLabel.setText(errorMsg);
			// The whole widget takes the error background as well, not just the label.
			setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			errorLabel.setVisibility(View.GONE);
			setBackgroundResource(R.color.trade_orderEntry_background);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean isEnabled) {
		super.setEnabled(isEnabled);

		timingSpinner.setEnabled(isEnabled);
		// The arrow is hidden, not just dimmed, while the widget is disabled.
		arrowView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
		// The selected view can be null when no adapter or selection exists yet.
		if (timingSpinner.getSpinner().getSelectedView() != null) {
			timingSpinner.getSpinner().getSelectedView().setEnabled(isEnabled);
		}

	}

	/**
	 * Clear error.
	 */
	public void clearError() {
		// The message is ignored when isError is false.
		showError(false, null);
	}

	/**
	 * Sets the on order timing selected listener.
	 *
	 * @param listener
	 *            the new on order timing selected listener
	 */
	public void setOnTimingSelectedListener(TimingSelectedListener listener) {
		timingListener = listener;
		// The widget registers itself only while a listener exists; passing null detaches it from
		// the spinner.
		timingSpinner.setOnItemSelectedListener(timingListener == null ? null : this);
	}

	/**
	 *  interface that delivers timing selection events from an OrderTimingWidget.
	 */
	public static interface TimingSelectedListener {

		public void onTimingSelected(Timing timingSelected);

	}

}
