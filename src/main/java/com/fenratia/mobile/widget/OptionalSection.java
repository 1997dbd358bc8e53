package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.OptionalOrderInstructions;
import com.fenratia.mobile.trade.multileg.domain.Ticket;

import java.util.regex.Pattern;

/**
 *  OptionalSection class.
 */
public class OptionalSection extends ExpandableLayout {

	private CheckBox allOrNoneCheckBox;
	private OptionalOrderInstructions optionalInstructions;
	private CompoundButton.OnCheckedChangeListener checkChangeListener;
	private OptionalSectionListener checkChangedListener;
	private final Pattern digitPattern = Pattern.compile("\\D");

	/**
	 * Instantiates a new optional section.
	 * 
	 * @param context
	 *            the context
	 */
	public OptionalSection(Context context) {
		this(context, null);
	}

	/**
	 * Instantiates a new optional section.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public OptionalSection(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateIndicator();
	}

	/**
	 * Instantiates a new optional section.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public OptionalSection(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		updateIndicator();
	}

	/**
	 * Adds the optional-section content below what ExpandableLayout builds. The check-change
	 * listener is created here but attached only in setData.
	 */
	private void updateIndicator() {

		// get the header
		final View optionalSection = LayoutInflater.from(getContext()).inflate(R.layout.widget_complex_trade_optional_section,
				null, false);
		// The id is set before addView so the view can be found by id once it is added.
		optionalSection.setId(R.id.trade_complex_orderEntry_optionalSection);
		addView(optionalSection);
		// Runs after addView so the check box is already in this view's hierarchy.
		allOrNoneCheckBox = (CheckBox) findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);

		checkChangeListener = new AllOrNoneCheckListener(this);

	}

	/**
	 * Disables the section, its check box and its header.
	 */
	public void ensureBody() {
		// Unlike setEnabled, this also disables the header.
		super.setEnabled(false);
		allOrNoneCheckBox.setEnabled(false);
		final View view = findViewById(R.id.widget_trade_orderEntry_expandableLayout_header);
		view.setEnabled(false);

	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.ExpandableLayout#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// keep the header enabled
		final View view = findViewById(R.id.widget_trade_orderEntry_expandableLayout_header);
		view.setEnabled(true);

	}

	/**
	 * Sets the data.
	 *
	 * @param ticket the new data
	 */
	public void setData(Ticket ticket) {

		// The listener is detached while the state is loaded from the ticket, so this programmatic
		// setChecked does not reach checkChangeListener.
		allOrNoneCheckBox.setOnCheckedChangeListener(null);
		allOrNoneCheckBox.setTag(0);

		// set check from ticket data
		if (ticket != null && ticket.getOptionalOrderInstructions() != null) {
			// With a null ticket or null instructions, both the check state and
			// optionalInstructions keep their previous values.
			optionalInstructions = ticket.getOptionalOrderInstructions();
			allOrNoneCheckBox.setChecked(optionalInstructions.isAllOrNoneOrder());
		}

		allOrNoneCheckBox.setOnCheckedChangeListener(checkChangeListener);

	}

	/**
	 * Sets the all orno minqty enabled.
	 *
	 * @param enabled the new all orno minqty enabled
	 */
	public void setAllorNoneMinQtyEnabled(boolean enabled) {
		allOrNoneCheckBox.setEnabled(enabled);

	}

	/**
	 * Sets the allor none min qty checked c.
	 *
	 * @param check the new allor none min qty checked c
	 */
	public void setAllorNoneMinQtyCheckedC(boolean check) {
		// The check listener stays attached here, so a real state change reaches
		// checkChangeListener, unlike in setData.
		allOrNoneCheckBox.setChecked(check);

	}

	/**
	 * Sets the optional section check changed listener.
	 *
	 * @param listener            the new optional section check changed listener
	 */
	public void setOptionalSectionCheckChangedListener(OptionalSectionListener listener) {
		checkChangedListener = listener;
	}

	/**
	 *  Notify the checkChanged listener.
	 *
	 * @param checked
	 *            the checked
	 */

	final void notifyAllOrNoneChanged(boolean checked) {
		// The listener is optional; with none set the change is dropped.
		if (checkChangedListener != null) {
			checkChangedListener.onAllOrNoneChanged(ChangeTypeEnum.AllOrNone, checked);
		}
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.widget.ExpandableLayout#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {

		// Called after super.onClick, so isExpanded() reports the state super.onClick leaves
		// behind.
		super.onClick(view);
		if (checkChangedListener != null) {
			checkChangedListener.onOptionalInstructionsChanged(ChangeTypeEnum.OptionalInstructions, isExpanded());
		}

	}

	/**
	 * Optional Section Listener for all_or_min.
	 */
	public interface OptionalSectionListener {

		/**
		 * On all or none changed.
		 *
		 * @param changeType the change type
		 * @param rollOverValue the roll over value
		 */
		void onAllOrNoneChanged(ChangeTypeEnum changeType, boolean rollOverValue);

		/**
		 * On optional instructions changed.
		 *
		 * @param changeType the change type
		 * @param currentUIstate the current state
		 */
		void onOptionalInstructionsChanged(ChangeTypeEnum changeType, boolean currentUIstate);

	}

}
