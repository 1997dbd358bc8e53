package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenratia.mobile.adapters.MenuSpinnerAdapter;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.OrderType;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Widget that supports the order type selection including populating the
 * values in the text fields.
 */
public class OrderTypeWidget extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {
	/**
	 * Passes the spinner to SpinnerDelegate, which this widget uses for all adapter, selection and
	 * listener calls.
	 */
	private SpinnerDelegate spinner;
	private EditText value1Edit, value2Edit;           // edit text fields for the values
	private View value1Section, value2Section;         // Sections for show/hide
	OnOrderTypeSelectedListener listener;
	// error text views
	private TextView value1ErrorView, value2ErrorView;
	private View selectionErrorView;
	private OrderType[] orderTypes;
	OrderType selectedOrderType;
	/**
	 * Every NumberFormatWatcher gets this pattern, including the one on the dialog's copy of a
	 * field, so both apply the same pattern.
	 */
	private final Pattern decimalPattern = Pattern.compile("\\D[.]\\D");

	/**
	 * The callback interface for a order type selection
	 */
	public interface OnOrderTypeSelectedListener {
		/**
		 * Invoked when an item in this view has been selected.
		 *
		 * @param changeType  The change type the order is going to be for.
		 * @param selectedOrderType The selected OrderType.
		 */
		public void onOrderTypeChanged(final ChangeTypeEnum changeType,
				final OrderType selectedOrderType);
	}

	/**
	 * defStyle is ignored. This delegates to the two-argument constructor so initView runs exactly
	 * once.
	 */
	public OrderTypeWidget(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public OrderTypeWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context, attrs);
	}

	/**
	 * Initializes the spinner layout and creates the controls
	 *
	 * @param context from the calling activity
	 * @param attrs from the calling activity
	 */
	private void initView(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		// Attaches the row layout to this view. Every findViewById below depends on it, so it must
		// come first.
		LayoutInflater.from(this.getContext()).inflate(R.layout.widget_orderentry_type_row, this, true);
		// spinner delegate
		spinner = new SpinnerDelegate((BetterSpinner)findViewById(R.id.widget_orderEntry_type_row_spinner));
		// edit fields
		value1Edit = (EditText)findViewById(R.id.txt_coe_value1_entry);
		value2Edit = (EditText)findViewById(R.id.txt_coe_value2_entry);
		value1Section= findViewById(R.id.txt_coe_value1_entry_section);
		value2Section= findViewById(R.id.txt_coe_value2_entry_section);
		// add text watchers
		value1Edit.addTextChangedListener(new NumberFormatWatcher(null, value1Edit, decimalPattern, null));
		value2Edit.addTextChangedListener(new NumberFormatWatcher(null, value2Edit, decimalPattern, null));
        com.appdynamics.eumagent.runtime.r.a(value1Edit, this);
        com.appdynamics.eumagent.runtime.r.a(value2Edit, this);

        // Error text views
        selectionErrorView = findViewById(R.id.txt_coe_selection_entry_error);
		value1ErrorView = (TextView)findViewById(R.id.txt_coe_value1_entry_error);
		value2ErrorView = (TextView)findViewById(R.id.txt_coe_value2_entry_error);
	}

	/**
	 * Sets the Enabled state on all child views
	 *
	 * @param isEnabled the enable state
	 */
	@Override
	public void setEnabled(boolean isEnabled) {
		super.setEnabled(isEnabled);

		if (spinner.isEnabled() != isEnabled) {
			spinner.setEnabled(isEnabled);
		}
		value1Edit.setEnabled(isEnabled);
		value2Edit.setEnabled(isEnabled);
	}

	/**
	 * Resets the orderTypes and user selection information
	 */
	public void reset() {
		// Detaching first stops the adapter swap in resetSpinner from reporting a selection.
		// Nothing here re-attaches it, so selection callbacks stay off until
		// setOnOrderTypeSelectedListener is called again.
		spinner.setOnItemSelectedListener(null);
		resetSpinner();
		orderTypes = null;
		selectedOrderType = null;
	}

	/**
	 * Resets, then loads the given orderTypes (none when null).
	 */
	public void reset(OrderType[] orderTypes, OrderType selectedType) {
		reset();
		setOrderTypes(orderTypes, selectedType);
	}

	/**
	 * Set the orderTypes
	 *
	 * @param orderTypes List of orderTypes to display
	 */
	public void setOrderTypes(OrderType[] orderTypes, OrderType selectedType) {
		// As in reset, callbacks stay off until setOnOrderTypeSelectedListener is called again.
		spinner.setOnItemSelectedListener(null);
		resetSpinner();
		this.orderTypes = orderTypes;
		// A null selectedType keeps the previous selection, which is then matched by identifier
		// against the new array.
		if (null != selectedType) {
			this.selectedOrderType = selectedType;
		}
		// With null orderTypes the spinner keeps only the empty adapter from resetSpinner, and
		// both value sections stay hidden.
		if (null != orderTypes) {
			populateSpinner();
		}
	}

	/**
	 * Reset up the spinner status to clear out text fields and error
	 * messages.
	 */
	private void resetSpinner() {
		spinner.setOnItemSelectedListener(null);
		spinner.getSpinner().setSelectOneMode(true);
		spinner.getSpinner().setSelectOnePrompt(R.string.trade_orderEntry_complex_orderType_prompt);
		// An empty adapter leaves only the select-one prompt.
		spinner.setAdapter(new MenuSpinnerAdapter<OrderType>(this.getContext(), new OrderType[]{}));

		// Setting the text also runs the NumberFormatWatchers attached in initView.
		value1Edit.setText(null);
		value2Edit.setText(null);
		value1Section.setVisibility(View.GONE);
		value2Section.setVisibility(View.GONE);
	}

	/**
	 * Find the Selected Index of the previously selected order type
	 * @param spinnerValues The values that the spinner holds
	 * @return the index found -1 if not found
	 */
	private int findSelectedIndex(OrderType[] spinnerValues) {
		// Matching is by identifier, not by reference, so an equal type from a new array is found.
		// The first match wins.
		int selectedIndex= -1;
		if (spinnerValues != null && selectedOrderType != null) {
			for (int i = 0; i < spinnerValues.length; i++) {
				if (StringUtils.equals(spinnerValues[i].getIdentifier(), selectedOrderType.getIdentifier())) {
					selectedIndex = i;
					break;
				}
			}
		}
		return selectedIndex;
	}

	/**
	 * Populate the spinner with the associated Order types.
	 */
	private void populateSpinner() {
		MenuSpinnerAdapter adapter= new MenuSpinnerAdapter<OrderType>(getContext(), orderTypes);
		spinner.setAdapter(adapter);
		int index = findSelectedIndex(orderTypes);
		if (index != -1) {
			// The prompt drop out of the array so add one
			index = (spinner.getSpinner().isSelectOneMode()) ? ++index : index;
			spinner.setSelection(index, false);
			// Update the fields and show/hide based on value
			updateFields();
		}

	}

	/**
	 * Method called when an item has been selected
	 *
	 * @param adapterView Adapter view.
	 * @param view Selected view.
	 * @param position Position in the list selected.
	 * @param id item selected id
	 */
	public void onItemSelected(AdapterView<?> adapterView, View view,
							   int position, long id) {
		//notify listener
		SpinnerAdapter adapter = (SpinnerAdapter)adapterView.getAdapter();
		// Only non-null items are reported. The local shadows the field, so the widget's own
		// selectedOrderType is left unchanged here.
		if (null != adapter) {
			OrderType selectedOrderType = (OrderType)adapter.getItem(position);
			if (null != selectedOrderType) {
				if (listener != null) {
					listener.onOrderTypeChanged(ChangeTypeEnum.OrderType,selectedOrderType);
				}
			}
		}
	}

	/**
	 * Update the screen fields with the selected order type details
	 */
	private void updateFields() {
		if (null != selectedOrderType) {
			// Show/Hide field based of selected field
			value1Section.setVisibility((selectedOrderType.showTextField1()) ? View.VISIBLE : View.GONE);
			value2Section.setVisibility((selectedOrderType.showTextField2()) ? View.VISIBLE : View.GONE);
			// update hints and values
			value1Edit.setHint(selectedOrderType.getTextField1Hint());
			value2Edit.setHint(selectedOrderType.getTextField2Hint());
			value1Edit.setText(selectedOrderType.getTextField1Value());
			value2Edit.setText(selectedOrderType.getTextField2Value());
		}
	}

	/**
	 * Handle callback when view is deselected
	 *
	 * @param parent Adapter view.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing
	}

	/**
	 * Shows or clears the error state of a field
	 *
	 * @param isError whether the field is in error
	 * @param fieldIdentification the field to mark, -1 clears all errors
	 * @param error the error text to show
	 */
	public void showError(boolean isError, int fieldIdentification , String error) {
		// -1 clears every error and restores the normal background, whatever isError is. A false
		// isError with any other id does nothing.
		if(fieldIdentification == -1) {
			selectionErrorView.setVisibility(View.GONE);
			value1ErrorView.setVisibility(View.GONE);
			value2ErrorView.setVisibility(View.GONE);
			setBackgroundResource(R.color.trade_orderEntry_background);
		} else if (isError) {
			// Ids 5, 6 and 7 mark the selection, first value and second value. Any other id only
			// switches the background, and error text is used only for 6 and 7.
			setBackgroundResource(R.color.trade_orderEntry_background_error);
			if (fieldIdentification == 6) {
				value1ErrorView.setVisibility(View.VISIBLE);
				value1ErrorView.setText(error);
			}
			if (fieldIdentification == 7) {
				value2ErrorView.setVisibility(View.VISIBLE);
				value2ErrorView.setText(error);
			}
			if (fieldIdentification == 5) {
				selectionErrorView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Clears the field error
	 */
	public void clearError() {
		showError(false, -1, null);
	}

	/**
	 * Add a listener that will be called when an item is selected.
	 *
	 * @param onOrderTypeSelectedListener The listener to set.
	 */
	public void setOnOrderTypeSelectedListener(final OnOrderTypeSelectedListener onOrderTypeSelectedListener) {
		this.listener = onOrderTypeSelectedListener;
		// The spinner routes selections to this widget only while a listener is set.
		spinner.setOnItemSelectedListener(onOrderTypeSelectedListener == null ? null : this);
	}

	@Override
	public void onClick(View v) {
		// A tap on either field opens the dialog instead of editing in place. 1 and 2 tell the
		// dialog which field it serves.
		if (v == value1Edit) {
            showEditDialog(value1Edit,  1);
		} else if (v == value2Edit) {
            showEditDialog(value2Edit,  2);
		}
	}


    private void showEditDialog(EditText editText, int editTextNumber) {

        // The dialog edits a separate EditText, seeded with the current text and given the same
        // pattern and input type.
        EditText editTextField = new EditText(getContext());
        editTextField.setText(editText.getText().toString());
        editTextField.addTextChangedListener(new NumberFormatWatcher(null, editTextField, decimalPattern, null));
        editTextField.setCursorVisible(true);
        editTextField.setInputType(editText.getInputType());

        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        AlertDialog alertDialog = alert.create();

        // Adds 15 pixels of spacing on each side of the field.
        alertDialog.setView(editTextField, 15, 15, 15, 15);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getContext().getString(android.R.string.ok),new TextInputDialogClickListener(this, editTextField, editText, editTextNumber, imm));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), new OrderTypeClickListener(this));
        // The same input method manager goes to the show listener and to the OK handler.
        alertDialog.setOnShowListener(new EditTextFocusListener(this, editTextField, imm));
        ViewUtils.setTransparentBackground(alertDialog);
        alertDialog.show();
    }
}
