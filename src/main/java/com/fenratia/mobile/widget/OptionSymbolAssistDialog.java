package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.trade.multileg.domain.OptionContract;
import com.fenratia.mobile.trade.multileg.domain.OptionExpiration;
import com.fenratia.mobile.trade.multileg.domain.OptionRoot;
import com.fenratia.mobile.trade.multileg.domain.OptionStrike;
import com.fenratia.mobile.trade.multileg.domain.PickerData;
import com.fenratia.mobile.widget.PickerListView.PickerItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Dialog that builds an option symbol from the root, expiration, strike and contract pickers, or
 * takes typed text in manual mode. Each pick repopulates the next picker in that chain.
 */
public class OptionSymbolAssistDialog extends Dialog implements View.OnClickListener {

	private EditText manualEntry;
	TextView symbolText;
	private Button submitButton;
	private Button manualButton;

	StringPicker expirationPicker;
	private StringPicker strikePicker;
	private StringPicker contractPicker;
	ScrollableSegmentedControl rootsControl;

	private SymbolListener symbolListener;
	private OptionRoot selectedRoot;
	OptionExpiration selectedExpiration;
	OptionStrike pickedStrike;
	OptionStrike selectedStrike;
	OptionContract selectedContract;

	/**
	 * List of expirations for the currently selected roots.
	 */
	private List<OptionExpiration> expirationList;

	/**
	 * List of strikes for the currently selected expiration.
	 */
	List<OptionStrike> strikeList;

	/**
	 * List of contracts for the currently selected strike.
	 */
	List<OptionContract> contractList;

	/**
	 * Array of expirations for the currently selected roots.
	 */
	OptionExpiration[] expirationArray;

	/**
	 * Array of strikes for the currently selected expiration.
	 */
	OptionStrike[] strikeArray;

	private PickerData pickerData;

	/**
	 * Root symbol. this is the non option symbol. Used in the symbol text
	 * when no root is selected.
	 */
	private String rootSymbol;
	int symbolTextWidth;
	/**
	 * Maximum number of characters the manual entry field accepts.
	 */
	private static int maxSymbolLength = 26;

	/**
	 * The root to check initially.
	 */
	private OptionRoot initialRoot;

	/**
	 * An expiration to select initially.
	 */
	OptionExpiration initialExpiration;

	/**
	 * A strike to select initially.
	 */
	OptionStrike initialStrike;

	/**
	 * A contract to select initially.
	 */
	OptionContract initialContract;

	/**
	 * Passed to the roots control whenever it is populated.
	 */
	private boolean preserveRoot = true;

	private boolean manualMode = false;

	public OptionSymbolAssistDialog(Context context) {
		super(context, R.style.OsaDialog);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_option_symbol_assist);

		initViews();
	}

	private void initViews() {
		manualEntry = (EditText) findViewById(R.id.txtManualEntry);
		symbolText = (TextView) findViewById(R.id.txtSymbol);

		submitButton = (Button) findViewById(R.id.btnOK);
		r.a(submitButton, this);
		// OK stays disabled until updateSubmitState finds a complete entry.
		submitButton.setEnabled(false);
		Button cancelButton = (Button) findViewById(R.id.btnCancel);
		r.a(cancelButton, this);
		manualButton = (Button) findViewById(R.id.btnManual);
		r.a(manualButton, new ManualEntryToggleListener(this));

		symbolText.setVisibility(View.VISIBLE);
		manualEntry.setVisibility(View.GONE);

		// LengthFilter drops input beyond maxSymbolLength characters.
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxSymbolLength);
		manualEntry.setFilters(filterArray);
		
		// Watcher responds to what is entered into the manual entry text box.
		ManualEntryTextWatcher textWatch = new ManualEntryTextWatcher(this);
		// Listener responds to physical keyboard keys.
		ManualEntryKeyListener kl = new ManualEntryKeyListener(this);
		manualEntry.setKeyListener(kl);
		manualEntry.addTextChangedListener(textWatch);

		expirationPicker = (StringPicker) findViewById(R.id.pickerExpirations);
		strikePicker = (StringPicker) findViewById(R.id.pickerStrikes);
		contractPicker = (StringPicker) findViewById(R.id.pickerCallOrPut);

		expirationPicker.setOnItemSelectedListener(new ExpirationPickListener(this));
		strikePicker.setOnItemSelectedListener(new StrikePickListener(this));
		contractPicker.setOnItemSelectedListener(new ContractPickListener(this));

		rootsControl = (ScrollableSegmentedControl) findViewById(R.id.rootsButtonBar);
		rootsControl.setOnCheckChangedListener(new RootPickListener(this));

		this.setOnShowListener(new DialogShowListener(this));

	}

	/**
	 * The pickers are disabled so that only the typed text is submitted. The cursor moves to the
	 * end of the existing text. Flag 1 is InputMethodManager.SHOW_IMPLICIT.
	 */
	final void enterManualMode() {
		symbolText.setVisibility(View.GONE);
		manualEntry.setVisibility(View.VISIBLE);
		manualButton.setText(R.string.dialog_osa_picker);

		rootsControl.setEnabled(false);
		expirationPicker.setEnabled(false);
		strikePicker.setEnabled(false);
		contractPicker.setEnabled(false);
		manualMode = true;
		manualEntry.setSelection(manualEntry.getText().length());
		manualEntry.requestFocus();
		InputMethodManager inputMgr = (InputMethodManager) this.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMgr.showSoftInput(manualEntry, 1);
	}

	/**
	 * Requires pickerData with roots. bind disables the toggle button when they are missing.
	 */
	final void exitManualMode() {
		symbolText.setVisibility(View.VISIBLE);
		manualEntry.setVisibility(View.GONE);
		manualButton.setText(R.string.dialog_osa_manual);

		rootsControl.setEnabled(true);
		expirationPicker.setEnabled(true);
		strikePicker.setEnabled(true);
		contractPicker.setEnabled(true);
		manualMode = false;
		setRoots(pickerData.getRoots(), preserveRoot);
	}

	/**
	 * Returns the index of the first expiration on or after date, or def when all are earlier. For
	 * example, expirations on the 15th and 19th with date the 17th return 1.
	 */
	private int findExpirationIndex(OptionExpiration[] expArray, Calendar date, int def) {
		int i;
		for (i = 0; i < expArray.length; i++) {
			OptionExpiration o = expArray[i];
			Calendar c1 = o.getExpirationDateRaw();
			if (c1.compareTo(date) != -1) {
				return i;
			}
		}
		return def;
	}

	/**
	 * Applies the checked root: populates its expirations and shows its
	 * deliverable details.
	 * 
	 * @param root
	 */
	void selectRoot(OptionRoot root) {
		selectedRoot = root;
		OptionRoot[] roots = pickerData.getRoots();
		for (OptionRoot r : roots) {
			if (r.getIdentifier().equalsIgnoreCase(root.getIdentifier())) {
				int expSelection = 0;
				if (selectedExpiration != null) {
					// Select the first expiration not before the previously
					// selected one, else the first one not before today.
					expSelection = findExpirationIndex(r.getExpirations(), selectedExpiration.getExpirationDateRaw(), -1);
					if (expSelection == -1) {
						expSelection = findExpirationIndex(r.getExpirations(), Calendar.getInstance(),0);
					}
				}

				setExpirations(r.getExpirations(), expSelection);

				// Set the color background
				TableLayout lay = (TableLayout) OptionSymbolAssistDialog.this.findViewById(R.id.sectionDeliverables);
				// An adjusted option root gets the error background.
				lay.setBackgroundResource(r.isAdjustedOptionRoot() ? R.color.trade_orderEntry_background_error
						: R.color.trade_orderEntry_background);

				// Set the text values
				String cashVal = FormatUtils.formatPlainNumber(FormatUtils.parseDecimal(r.getCash()));
				TextView delText = (TextView) OptionSymbolAssistDialog.this.findViewById(R.id.txtMultiplier);
				TextView multText = (TextView) OptionSymbolAssistDialog.this.findViewById(R.id.txtDeliverable);
				TextView cashText = (TextView) OptionSymbolAssistDialog.this.findViewById(R.id.txtCash);
				delText.setText(r.getMultiplier());
				multText.setText(r.getDeliverable());
				cashText.setText(cashVal);

				// Let the columns shrink when the combined text gets long.
				boolean allLong = r.getDeliverable().length() + r.getMultiplier().length() + cashVal.length() > 16;
				lay.setColumnShrinkable(0, allLong);
				
				allLong = r.getDeliverable().length() + r.getMultiplier().length() + cashVal.length() > 15;
				lay.setColumnShrinkable(2, allLong);
			}
		}
	}

	/**
	 * Binds data to the dialog
	 * 
	 * @param rootSymbol
	 *            Root symbol. this is the non option symbol. Used in the
	 *            symbol text when no root is selected.
	 * @param pickerData
	 *            root, expiration strikes, contracts data to populate pickers
	 * @param initialRoot
	 *            option root to check if it is among the roots, otherwise the
	 *            first root is checked.
	 * @param initialExpiration
	 *            used only when expiration, strike and contract are all set
	 * @param initialStrike
	 *            used only when expiration, strike and contract are all set
	 * @param initialContract
	 *            used only when expiration, strike and contract are all set
	 * @param preserveRoot
	 *            passed to the roots control when it is populated
	 * @param manualMode
	 *            True if manual mode is on, if false then pickers will be
	 *            displayed.
	 * @param optionSymbol
	 *            Pre-populate manual entry mode with this symbol. ignored if
	 *            manualMode is not true.
	 */
	public void bind(String rootSymbol, PickerData pickerData, OptionRoot initialRoot,
			OptionExpiration initialExpiration, OptionStrike initialStrike, OptionContract initialContract,
			boolean preserveRoot, boolean manualMode, String optionSymbol) {
		this.rootSymbol = rootSymbol;
		this.pickerData = pickerData;
		this.manualMode = manualMode;
		this.preserveRoot = preserveRoot;
		this.initialRoot = initialRoot;
		this.initialExpiration = initialExpiration;
		this.initialStrike = initialStrike;
		this.initialContract = initialContract;
		// With no roots the pickers have nothing to show. Manual mode is forced on and the toggle
		// is disabled so it cannot be left.
		if (this.pickerData != null && this.pickerData.getRoots() != null) {
			setRoots(this.pickerData.getRoots(), this.preserveRoot);
		} else {
			this.manualMode = manualMode = true;// Roots is null then we can't
												// use pickers
			manualButton.setEnabled(false);
		}

		if (manualMode) {
			enterManualMode();
			// optionSymbol is applied only in manual mode.
			manualEntry.setText(optionSymbol);
			manualEntry.setSelection(manualEntry.getText().length());
		} else {
			exitManualMode();
		}

	}

	/**
	 * roots must hold at least one entry. initialRoot is matched by name, and when it is null or
	 * absent the first root replaces it.
	 */
	private void setRoots(OptionRoot[] roots, boolean preserveSelection) {
		boolean foundInitialRoot = false;
		for (OptionRoot r : roots) {
			if (initialRoot != null && StringUtils.equals(r.getName(), initialRoot.getName())) {
				foundInitialRoot = true;
			}
		}
		if (!foundInitialRoot) {
			initialRoot = roots[0];
		}
		rootsControl.populate(roots, preserveSelection);
		rootsControl.setInitialCheck(initialRoot);
		refreshSymbolText();
		updateSubmitState();
	}

	/**
	 * Picker positions equal array indexes, and selectExpiration relies on this.
	 */
	private void setExpirations(OptionExpiration[] expirations, int defaultPosition) {
		expirationArray = expirations;
		expirationList = new ArrayList<OptionExpiration>();
		List<PickerItem> items = new ArrayList<PickerItem>();
		for (int epidx = 0; epidx < expirations.length; epidx++) {
			expirationList.add(expirations[epidx]);
			items.add(new PickerItem(expirations[epidx].getName(), expirations[epidx].getDaysUntilExpiration(),
					expirations[epidx]));
		}
		this.expirationPicker.setItems(items);
		expirationPicker.selectPosition(defaultPosition);
	}

	/**
	 * With no matching identifier the picker is left unchanged. With several matches the last one
	 * is selected.
	 */
	void selectExpiration(OptionExpiration pickedExpiration) {

		if (expirationList != null) {
			for (int epidx = 0; epidx < expirationList.size(); epidx++) {

				if (StringUtils.equalsIgnoreCase(expirationList.get(epidx).getIdentifier(),
						pickedExpiration.getIdentifier())) {
					expirationPicker.selectPosition(epidx);
				}
			}
		}
	}

	/**
	 * Returns the first at-the-money strike, or 0 when there is none.
	 */
	private int findAtMoneyStrike(OptionStrike[] strikes) {
		int idx = 0;
		for (int i = 0; i < strikes.length; i++) {
			if (strikes[i].isAtMoney()) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	/**
	 * When defaultStrike has no match by identifier, the at-the-money strike is selected. With
	 * duplicate identifiers the last match wins.
	 */
	void setStrikes(OptionStrike[] strikes, OptionStrike defaultStrike) {
		strikeArray = strikes;
		strikeList = new ArrayList<OptionStrike>();
		List<PickerItem> items = new ArrayList<PickerItem>();
		int defaultIndex = -1;
		for (int stpidx = 0; stpidx < strikes.length; stpidx++) {
			OptionStrike strike = strikes[stpidx];
			strikeList.add(strike);
			items.add(new PickerItem(strike.getName(), strike));
			if (defaultStrike != null
					&& StringUtils.equalsIgnoreCase(strike.getIdentifier(), defaultStrike.getIdentifier())) {
				defaultIndex = stpidx;
			}
		}
		if (defaultIndex == -1) {
			defaultIndex = findAtMoneyStrike(strikes);
		}
		strikePicker.setItems(items);
		strikePicker.selectPosition(defaultIndex);
	}

	void selectStrike(OptionStrike pickedStrike) {
		if (strikeList != null) {
			for (int stkidx = 0; stkidx < strikeList.size(); stkidx++) {
				if (StringUtils.equalsIgnoreCase(strikeList.get(stkidx).getIdentifier(), pickedStrike.getIdentifier())) {
					strikePicker.selectPosition(stkidx);
				}
			}
		}

	}

	/**
	 * When defaultContract is null or has no match, the first contract is selected.
	 */
	void setContracts(OptionStrike strike, OptionContract defaultContract) {
		int defaultContractIndex = 0;
		contractList = new ArrayList<OptionContract>();
		List<PickerItem> items = new ArrayList<PickerItem>();
		for (int ctpidx = 0; ctpidx < strike.getContracts().length; ctpidx++) {
			OptionContract contract = strike.getContracts()[ctpidx];
			if (contract != null && defaultContract != null
					&& StringUtils.equalsIgnoreCase(contract.getIdentifier(), defaultContract.getIdentifier())) {
				defaultContractIndex = ctpidx;
			}
			contractList.add(contract);
			items.add(new PickerItem(contract.getName(), contract));
		}
		contractPicker.setItems(items);
		contractPicker.selectPosition(defaultContractIndex);
	}
	
	void selectContract(OptionContract contract) {
		if (contractList != null) {
			for (int idx = 0; idx  < contractList.size(); idx++) {
				if (StringUtils.equalsIgnoreCase(contractList.get(idx).getIdentifier(), contract.getIdentifier())) {
					contractPicker.selectPosition(idx);
				}
			}
		}
	}

	/**
	 * Constructs the symbol string according to current state of picker
	 * controls.
	 * 
	 * @return The option symbol string
	 */
	public String buildSymbol() {
		// Falls back to the root symbol passed to bind when no root text is available. For
		// example, root "ABC" with expiration "E", strike "S" and contract "C" gives "ABC E S C".
		StringBuilder symbol = new StringBuilder();
		String rootText = rootsControl.getSelectedItemText();
		// If the root text is empty or null then use the root symbol that was
		// passed to Bind
		if(StringUtils.isEmpty(rootText)){
			symbol.append(rootSymbol);
		}else{
			symbol.append(rootText);
		}

		String desc = describeSelection();
		symbol.append(" ");
		symbol.append(desc);

		return symbol.toString();
	}

	/**
	 * Missing parts are skipped. Expiration and strike are each followed by a space, so the result
	 * can end with a space.
	 */
	public String describeSelection() {
		StringBuilder desc = new StringBuilder();
		if (getSelectedExpiration() != null) {
			desc.append(getSelectedExpiration().getName());
			desc.append(" ");
		}
		if (getSelectedStrike() != null) {
			desc.append(getSelectedStrike().getName());
			desc.append(" ");
		}
		if (getSelectedContract() != null) {
			desc.append(getSelectedContract().getName());
		}
		return desc.toString();
	}

	public OptionRoot getSelectedRoot() {
		return selectedRoot;
	}

	public OptionExpiration getSelectedExpiration() {
		return selectedExpiration;
	}

	public OptionStrike getSelectedStrike() {
		return selectedStrike;
	}

	public OptionContract getSelectedContract() {
		return selectedContract;
	}

	public boolean isManualMode() {
		return manualMode;
	}

	/**
	 * Sets the callback listener to execute when the OK button is pressed.
	 * 
	 * @param listener
	 */
	public void setSymbolListener(SymbolListener listener) {
		symbolListener = listener;
	}

	/**
	 * Listener to be called when the OK button is pressed.
	 * 
	 */
	public static interface SymbolListener {
		/**
		 * Called when the OK button is pressed.
		 */
		public void onSymbolEntered(String sym);
	}

	/**
	 * 
	 * Listener to be called when a picker selection is made.
	 * 
	 */
	public static interface OptionPickerListener {
		/**
		 * Called when a selection is made in a picker control.
		 */
		public void onItemSelected(PickerItem item);
	}

	@Override
	public void onClick(View v) {
		// Cancel and every other click dismiss without notifying. OK notifies first and then
		// dismisses.
		if (v == submitButton) {
			if (symbolListener != null) {
				if (manualMode) {
					symbolListener.onSymbolEntered(manualEntry.getText().toString());
				} else {
					symbolListener.onSymbolEntered(buildSymbol());
				}
			}
		}

		dismiss();
	}

	/**
	 * Rebuilds the symbol text from the currently selected values.
	 */
	final void refreshSymbolText() {

		// Outside manual mode the entry field mirrors the picker symbol, so switching to manual
		// mode starts from the current selection.
		if (!manualMode) {
			manualEntry.setText(buildSymbol());
		}
		symbolText.setText(buildSymbol());
	}

	/**
	 * Enables and disables the OK button depending on whether the minimal
	 * requirements are satified in the appropriate mode.
	 */
	final void updateSubmitState() {
		if (manualMode) {
			submitButton.setEnabled(StringUtils.isNotEmpty(manualEntry.getText().toString()));
		} else {
			// All three parts must be selected and have non-empty identifiers.
			submitButton.setEnabled(getSelectedExpiration() != null
					&& StringUtils.isNotEmpty(getSelectedExpiration().getIdentifier()) && getSelectedStrike() != null
					&& StringUtils.isNotEmpty(getSelectedStrike().getIdentifier()) && getSelectedContract() != null
					&& StringUtils.isNotEmpty(getSelectedContract().getIdentifier()));
		}
	}

	/**
	 * Shows the view and animates its height from zero to its measured
	 * height.
	 * 
	 * @param view
	 */
	private static void expandView(View view) {
		// The height is set to 0 before the view is made visible, so it grows from nothing. The
		// duration in ms is the height in px divided by density: 300 px at density 2.0 gives 150
		// ms.
		view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int measuredHeight = view.getMeasuredHeight();

		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = 0;
		view.setVisibility(View.VISIBLE);
		ExpandAnimation expAni = new ExpandAnimation(view, measuredHeight);
		// 1dp/ms
		expAni.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density));
		view.startAnimation(expAni);

	}

	private static void collapseView(final View view) {
		// Uses the height from the last measure pass.
		int measuredHeight = view.getMeasuredHeight();

		CollapseAnimation animation = new CollapseAnimation(view, measuredHeight);
		animation.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density));
		view.startAnimation(animation);
	}
}
