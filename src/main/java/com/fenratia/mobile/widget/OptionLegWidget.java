/*
 * Edits one leg of a multi-leg option order through a symbol field, an action spinner, a quantity
 * field, a quote view and a holding panel. bind copies a Leg into these views. Edits are written
 * back into that same Leg and announced through LegChangeListener with a change type: the spinner
 * through onItemSelected, the symbol through a picker dialog and OptionSymbolSelectionListener,
 * and the quantity through a dialog and QuantityDialogOkListener. bind must run before any click
 * or selection callback, since those read leg.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.trade.multileg.domain.LegAction;
import com.fenratia.mobile.trade.multileg.domain.LegQuote;
import com.fenratia.mobile.trade.multileg.domain.PickerData;
import com.fenratia.mobile.disclosures.ViewUtils;

import java.util.Random;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class OptionLegWidget extends LinearLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		ErrorStateHandler
{
	/**
	 * Package-visible so OptionSymbolSelectionListener can write the chosen symbol into it.
	 */
	EditText					optionSymbolField;
	private SpinnerDelegate		actionSelector;
	private EditText			quantityField;

	private COEPositionDetails	positionDetails;

	private QuoteLastBidAskWidget quoteWidget;
	public static final int						MAX_QUANTITY_LENGTH	= 7;

	/**
	 * Also read by OptionSymbolSelectionListener, which updates leg and calls this listener after
	 * a symbol is picked.
	 */
	LegChangeListener			legChangeListener;
	Leg							leg;
	private String				underlyingSymbol;
	private PickerData			pickerData;
	/**
	 * Shared by all instances to give each action spinner its own id.
	 */
	private static final Random	random	= new Random();

	/**
	 * Matches text that starts with a zero, as in "05" but not "50"; it is handed to the quantity
	 * dialog's number watcher.
	 */
	private static final Pattern leadingZeroPattern = Pattern.compile("^0");
	/**
	 * Quantity text as bound; the quantity dialog compares its result against this to decide
	 * whether to report a change.
	 */
	String						lastQuantity;
	LegEntryWidget.EmptyQuantityListener		emptyQuantityListener;
	private QuantityTextWatcher	quantityWatcher;

	public OptionLegWidget(Context context)
	{
		super(context);
		initViews();
	}

	public OptionLegWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public OptionLegWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.widget_option_leg_layout, this, true);
		optionSymbolField = (EditText) findViewById(R.id.optionSymbolSelector);
		actionSelector = new SpinnerDelegate((BetterSpinner) findViewById(R.id.actionSelector));
		// Every instance inflates the same layout, so several legs on one screen would otherwise
		// share the spinner's id, and Android saves and restores view state by id.
		actionSelector.getSpinner().setId(random.nextInt());
		actionSelector.setOnItemSelectedListener(this);
		quantityField = (EditText) findViewById(R.id.editQuantity);
		quoteWidget = (QuoteLastBidAskWidget) findViewById(R.id.quoteWidget);
		positionDetails = (COEPositionDetails) findViewById(R.id.widget_leg_position_details);
	}

	public void bind(Leg leg, String underlyingSymbol, PickerData pickerData, int currentState)
	{
		this.leg = leg;
		this.underlyingSymbol = underlyingSymbol;
		this.pickerData = pickerData;

		// State 1 locks the action and symbol, and any other value unlocks them; the quantity
		// field stays enabled either way.
		if (currentState == 1)
		{
			actionSelector.setEnabled(false);
			optionSymbolField.setEnabled(false);
		}
		else
		{
			actionSelector.setEnabled(true);
			optionSymbolField.setEnabled(true);
		}

		// Manual legs show the raw typed symbol and the others the display symbol; an empty value
		// leaves whatever text the field already held.
		if (leg.isManualEntry())
		{
			if (StringUtils.isNotEmpty(this.leg.getRawSymbol()))
			{
				optionSymbolField.setText(this.leg.getRawSymbol());
			}
		}
		else
		{
			if (StringUtils.isNotEmpty(this.leg.getSymbolDisplay()))
			{
				optionSymbolField.setText(this.leg.getSymbolDisplay());
			}
		}

		ColoredTradeRenderer renderer = new ColoredTradeRenderer(true);

		BetterSpinner.ViewFactoryAdapter adapter = new BetterSpinner.ViewFactoryAdapter<>(
				getContext(),
				R.layout.widget_menu_spinner_item_without_arrow,
				R.id.widget_menu_text,
				renderer,
				renderer.toList(leg.getAvailableActions())
				);

		adapter.setDropDownViewResource(R.layout.widget_menu_spinner_item_without_arrow);

		/*
		 * The first selection callback after the adapter is set is ignored; the spinner tag counts it.
		 */
		actionSelector.getSpinner().setAdapter(adapter);

		// The counter is reset before setSelection, which can produce the callback being counted.
		actionSelector.getSpinner().setTag(0);
		// The index into getAvailableActions is used as the spinner position, so the adapter list
		// must keep that order; with actions [A, B] and B selected, the index is 1.
		int indexOfAction = indexOfAction(leg.getAvailableActions(), leg.getSelectedAction());
		actionSelector.getSpinner().setSelection(indexOfAction);
		// When there is no match, the index is -1 and the spinner is put into select-one mode.
		actionSelector.getSpinner().setSelectOneMode(indexOfAction < 0);

		// Removes the watcher from an earlier bind, so repeated binds do not stack watchers on the
		// same field.
		if (quantityWatcher != null)
		{
			OptionLegWidget.this.quantityField.removeTextChangedListener(quantityWatcher);
		}
		quantityWatcher = new QuantityTextWatcher(this);
		OptionLegWidget.this.quantityField.addTextChangedListener(quantityWatcher);
		com.appdynamics.eumagent.runtime.r.a(optionSymbolField, this); 
		com.appdynamics.eumagent.runtime.r.a(quantityField, this);

		// The new watcher is already attached, so it also sees this text. A null quantity sets
		// empty text, and lastQuantity then becomes "".
		quantityField.setText(leg.getQuantity() != null ? leg.getQuantity().toString() : null);
		lastQuantity = quantityField.getText().toString();
		setHoldingVisible(leg.showCurrentHolding());
		if (leg.getLegQuote() != null)
		{
			setQuoteData(leg.getLegQuote());
		}
		if(leg != null && leg.getSelectedRoot() != null) {
			setAdjustedRootVisible(leg.getSelectedRoot().isAdjustedOptionRoot());
		}
	}
	
	/**
	 * Shows the selected root's name only when it is an adjusted root; the caller checks first
	 * that a root exists.
	 */
	private void setAdjustedRootVisible(boolean isAdjustedRoot) {
		TextView optionRoot = (TextView) findViewById(R.id.orderEntry_leg_symbol);
		optionRoot.setText(leg.getSelectedRoot().getName()); 
		optionRoot.setVisibility(isAdjustedRoot ? View.VISIBLE : View.GONE);
	}
	
	private void setHoldingVisible(boolean visible)
	{
		if (visible)
		{
			positionDetails.setVisibility(View.VISIBLE);
			positionDetails.setPositionData(leg.getCurrentHolding());
			positionDetails.setSharesLabelVisible(false);
		}
		else
		{
			positionDetails.setVisibility(View.GONE);
		}

	}

	private void setQuoteData(LegQuote quote)
	{
		quoteWidget.setQuote(quote, true);
	}

	/**
	 * The first callback after bind only bumps the tag from 0 to 1; later ones copy the chosen
	 * LegAction into leg and report ActionForLeg.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{

		int currentCount = (Integer) actionSelector.getSpinner().getTag();
		if (currentCount < 1)
		{
			actionSelector.getSpinner().setTag(currentCount + 1);
		}
		else
		{
			LegAction action = (LegAction) parent.getItemAtPosition(position);
			leg.setSelectedAction(action);
			if (legChangeListener != null)
				legChangeListener.onLegChanged(leg, ChangeTypeEnum.ActionForLeg);
		}
	}

	public void onNothingSelected(AdapterView<?> parent)
	{
		/* empty body */
	}

	/**
	 * Only the symbol and quantity fields are handled; a click on any other view does nothing.
	 */
	public void onClick(View v)
	{
		if (v == optionSymbolField)
		{
			openSymbolPicker();
		}
		else if (v == quantityField)
		{
			showQuantityDialog(this.getContext(), this, leg, quantityField, this.lastQuantity, this.legChangeListener);
		}
	}

	/**
	 * Passes the leg's current choices so the picker opens on them; the listener then applies the
	 * result to leg and to this widget.
	 */
	private void openSymbolPicker() {
		OptionSymbolAssistDialog picker = new OptionSymbolAssistDialog(getContext());
		picker.setSymbolListener(new OptionSymbolSelectionListener(this, picker));
		picker.bind(
				this.underlyingSymbol,
				this.pickerData,
				this.leg.getSelectedRoot(),
				this.leg.getSelectedExpiration(),
				this.leg.getSelectedStrike(),
				this.leg.getOptionContract(),
				this.leg.canSelectRoot(),
				this.leg.isManualEntry(),
				this.leg.getRawSymbol()
				);
		picker.show();
	}
	
	/**
	 * Static so it works with any field and error handler. The dialog copies the field's text and
	 * input type, only the OK listener writes a value back to the field and the leg, and cancel
	 * changes nothing.
	 */
	static void showQuantityDialog(
			Context context, 
			ErrorStateHandler errorHandler, 
			Leg leg, 
			EditText editText,
			String lastQuantity,
			LegChangeListener legChangeListener)
	{
		EditText dialogText =  new EditText(context);
		LegEntryWidget.setMaxLength(dialogText);
		dialogText.setText(editText.getText().toString());
		
		NumberFormatWatcher watcher = new NumberFormatWatcher(null, dialogText, leadingZeroPattern, errorHandler);
		dialogText.addTextChangedListener(watcher);
		dialogText.setCursorVisible(true);

		int inputType = editText.getInputType();
		dialogText.setInputType(inputType);
		final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);						
		
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		// Pads the edit box by 15 pixels on each side.
		dialog.setView(dialogText, 15, 15, 15, 15);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), 
				new QuantityDialogOkListener(dialogText, editText, inputManager, leg, legChangeListener, lastQuantity));
		
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), 
				new DialogCancelListener());

		// Focus and the keyboard are requested once the dialog is on screen.
		dialog.setOnShowListener(new QuantityDialogShowListener(dialogText, inputManager));
		ViewUtils.setTransparentBackground(dialog);
		dialog.show();
	}
	
	@Override
	public void setError(boolean isError, Object... errorParams)
	{
		// errorParams[0] picks the section when it is an Integer: 2 is the symbol, 3 the action
		// and 4 the quantity, and anything else takes the default branch. errorParams[1] holds the
		// message text.
		int section = -1;
		if (errorParams[0].getClass().equals(Integer.class))
		{
			section = ((Integer) errorParams[0]).intValue();
		}
		
		TextView symbolErrorField = (TextView) findViewById(R.id.trade_complex_orderEntry_leg_text_error_symbol);
		TextView quantityErrorField = (TextView) findViewById(R.id.trade_complex_orderEntry_leg_text_error_quantity);
		TextView actionErrorField = (TextView) findViewById(R.id.trade_complex_orderEntry_leg_text_error_action);

		if (isError)
		{
			setBackgroundResource(R.color.trade_orderEntry_background_error);
			switch (section)
			{
			case 2:
				symbolErrorField.setVisibility(View.VISIBLE);
				symbolErrorField.setText((CharSequence) errorParams[1]);
				break;

			case 4:
				quantityErrorField.setVisibility(View.VISIBLE);
				quantityErrorField.setText((CharSequence) errorParams[1]);
				break;

			case 3:
				actionErrorField.setVisibility(View.VISIBLE);
				actionErrorField.setText((CharSequence) errorParams[1]);
				break;

			default:
				break;
			}
		}
		else
		{
			// Clearing one section hides only its text and keeps the error background. Only an
			// unmatched section, such as -1 from clearError, restores the background and hides all
			// three.
			switch (section)
			{
			case 2:
				symbolErrorField.setVisibility(View.GONE);
				break;

			case 4:
				quantityErrorField.setVisibility(View.GONE);
				break;

			case 3:
				actionErrorField.setVisibility(View.GONE);
				break;

			default:
				setBackgroundResource(R.color.trade_orderEntry_background);
				quantityErrorField.setVisibility(View.GONE);
				actionErrorField.setVisibility(View.GONE);
				symbolErrorField.setVisibility(View.GONE);
				break;
			}
		}
	}

	@Override
	public void clearError()
	{
		// -1 matches no section, so the default branch resets everything.
		setError(false, -1);
	}

	public void setOnLegChangedListener(LegChangeListener legChangeListener)
	{
		this.legChangeListener = legChangeListener;
	}

	/**
	 * Disabling detaches the listener, so spinner changes no longer reach leg; enabling attaches
	 * this widget again.
	 */
	public void setActionEnabled(boolean enabled)
	{
		actionSelector.setOnItemSelectedListener(enabled ? this : null);
	}

	public void setOnEmptyLegQuantityListener(LegEntryWidget.EmptyQuantityListener listener)
	{
		emptyQuantityListener = listener;
	}

	/**
	 * Linear scan by identifier. A null action gives -1, and if several entries match, the last
	 * index wins.
	 */
	private int indexOfAction(LegAction[] actions, LegAction action)
	{
		int selected = -1;

		for (int i = 0; i < actions.length; ++i)
		{
			if (action != null && StringUtils.equals(action.getIdentifier(), actions[i].getIdentifier()))
			{
				selected = i;
			}
		}

		return selected;
	}
	

	/**
	 * Told about each edit, with the changed leg and the kind of change.
	 */
	public static interface LegChangeListener
	{
		void onLegChanged(Leg leg, ChangeTypeEnum changeType);
	}
}
