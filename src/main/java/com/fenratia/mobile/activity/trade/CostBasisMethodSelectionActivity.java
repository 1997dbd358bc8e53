/*
 * Presents cost basis methods for an order in a list and returns the chosen method to the caller
 * as an activity result. The method list comes from the launching intent or the saved state;
 * otherwise a CostBasisMethodLoadCallback is created to fetch it while a progress bar shows.
 * Tapping a method whose additional action is 1 first checks the symbol and share count, then
 * opens CostBasisLotSelectionActivity, either directly or after a view-or-edit dialog. Lots that
 * come back with RESULT_OK are returned together with the method, and any other method returns at
 * once. setupAdapter, hideProgress and startLotSelection are package-private, so the callback and
 * dialog listener classes that receive this activity can reach them.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.action.ActionItem;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.action.NameFormat;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.trade.model.TaxLot;

import java.math.BigDecimal;
import java.util.ArrayList;

/*
 * Simple selection for cost basis method for an order.
 * User can pick a method or set the lots manually.
 */
public class CostBasisMethodSelectionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private static final String CLASS_NAME = CostBasisMethodSelectionActivity.class.getName();
	/**
	 * Bundle keys for the tapped index and for a method list that was loaded at runtime, so both
	 * survive recreation.
	 */
	private static final String STATE_LAST_SELECTED_INDEX = "STATE_LAST_SELECTED_INDEX";
	private static final String STATE_METHOD_LIST = "STATE_METHOD_LIST";

	// Activity intent fields
	public static final String EXTRA_METHOD_LIST = "com.fenratia.mobile.activity.trade.EXTRA_METHOD_LIST";
	/**
	 * The extra keys are shared with the caller, which reads EXTRA_REQUEST_TAG back from the
	 * result to match it to its request.
	 */
	public static final String EXTRA_SELECTED_METHOD_ID = "com.fenratia.mobile.activity.trade.EXTRA_SELECTED_METHOD_ID";
	public static final String EXTRA_DEFAULT_METHOD_ID = "com.fenratia.mobile.activity.trade.EXTRA_DEFAULT_METHOD_ID";
	public static final String EXTRA_REQUEST_TAG = "com.fenratia.mobile.activity.trade.EXTRA_REQUEST_TAG";
	public static final String EXTRA_CURRENT_LOTS_FROM_EDIT = "com.fenratia.mobile.activity.trade.EXTRA_CURRENT_LOTS_FROM_EDIT";

	// Activity result keys
	public static final String RESULT_EXTRA_SELECTED_CBMETHOD = "com.fenratia.mobile.activity.trade.RESULT_EXTRA_SELECTED_CBMETHOD";

	// Activity request keys for intents
	private static final int REQUEST_LOT_SELECTION = 0;

	private ListView		methodsList;
	private View			progressBar;

	@Inject protected Logger dataManager;

	/**
	 * The labels of these order fields are the same extra keys that startLotSelection puts on the
	 * lot selection intent, so the values pass through unchanged.
	 */
	@FieldLabel(label="com.fenratia.mobile.activity.trade.EXTRA_ACCOUNT_ID", required=true)
	private String accountId;
	@FieldLabel(label="com.fenratia.mobile.activity.trade.EXTRA_ORDER_ID", required=true)
	private String orderId;
	@FieldLabel(label="com.fenratia.mobile.activity.trade.EXTRA_SYMBOL", required=true)
	private String symbol;
	@FieldLabel(label="com.fenratia.mobile.activity.trade.EXTRA_POSITION_INDICATOR", required=true)
	private NameFormat positionIndicator;
	@FieldLabel(label="com.fenratia.mobile.activity.trade.EXTRA_NUM_SHARES", required=true)
	private BigDecimal numShares;
	@FieldLabel(label="com.fenratia.mobile.activity.trade.EXTRA_PARTIALLY_SETTLED")
	private boolean partiallySettled;
	@FieldLabel(label="com.fenratia.mobile.activity.trade.EXTRA_CURRENT_LOTS", required=true)
	private ArrayList<TaxLot> currentLots;
	@FieldLabel(label=EXTRA_CURRENT_LOTS_FROM_EDIT, required=true)
	private boolean currentLotsFromEdit;

	@FieldLabel(label=EXTRA_METHOD_LIST, required=true)
	ArrayList<ActionItem> methodList;
	@FieldLabel(label=EXTRA_DEFAULT_METHOD_ID, required=true)
	private String defaultMethodId;
	@FieldLabel(label=EXTRA_SELECTED_METHOD_ID, required=true)
	private String selectedMethodId;
	@FieldLabel(label=EXTRA_REQUEST_TAG, required=true)
	private int requestTag;

	/**
	 * Index into the full methodList, not into the adapter. It stays null until a method is
	 * tapped, and returnResult does nothing while it is null.
	 */
	private Integer lastSelectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_cb_method_selection);

		initViews();

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(STATE_LAST_SELECTED_INDEX)) {
				lastSelectedIndex = savedInstanceState.getInt(STATE_LAST_SELECTED_INDEX);
			}
			// A saved list is used only when none was given in the intent, which matches
			// onSaveInstanceState saving the list only in that case.
			if (methodList == null && savedInstanceState.getSerializable(STATE_METHOD_LIST) != null) {
				methodList = (ArrayList<ActionItem>) savedInstanceState.getSerializable(STATE_METHOD_LIST);
			}
		}

		// With a list already in hand the adapter is built at once; otherwise the list is fetched
		// and the adapter is expected to be built when it arrives.
		if (methodList != null) {
			setupAdapter();
		}
		else {
			loadMethods();
		}

		disableInput();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked because lot selection is the only request this activity
		// starts.
		if (resultCode == RESULT_OK) {
			returnResult((ArrayList<CostBasisLot>) data.getSerializableExtra("com.fenratia.mobile.activity.trade.RESULT_LOT_LIST"));
		}
		else if (resultCode == RESULT_CANCELED) {
			// Finishing without setResult leaves the caller with the default canceled result, so
			// backing out of lot selection also backs out of method selection.
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (lastSelectedIndex != null) {
			outState.putInt(STATE_LAST_SELECTED_INDEX, lastSelectedIndex);
		}

		// A list that arrived with the intent is not duplicated into the bundle; only a list
		// loaded at runtime needs saving.
		if (getIntent().getSerializableExtra(EXTRA_METHOD_LIST) == null) {
			outState.putSerializable(STATE_METHOD_LIST, methodList);
		}
	}

	private void initViews() {
		this.progressBar = findViewById(R.id.activity_trade_cbm_progressBar);
		methodsList = (ListView) findViewById(R.id.activity_trade_cbm_methodsList);
		r.a(methodsList, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < parent.getCount()) {
			// The adapter holds only selectable methods, so an adapter position can differ from a
			// methodList index. For example, with methodList [A not selectable, B], tapping
			// position 0 gives B, whose index is 1.
			lastSelectedIndex = methodList.indexOf(parent.getItemAtPosition(position));
			// An additional action of 1 means the method needs explicit lots; any other method is
			// returned with no lot list.
			if (((ActionItemInfo)(methodList.get(lastSelectedIndex))).getAdditionalAction()==1) {
				if( validateOrderInput() ) {
					proceedWithSelection();
				}
			} else {
				returnResult(null);
			}
		}
	}

	private void proceedWithSelection() {
		// Lots that came from an earlier edit go straight back to editing. Lots from elsewhere
		// prompt for view or edit, and with no lots the user goes to editing.
		if ( currentLotsFromEdit && currentLots != null ) {
			// Return to the list for more editing
			startLotSelection(true);
		} else if ( currentLots != null ) {
			// lots exist but not from editing, ask user whether to view or edit them
			showOptionsDialog(null, getString(R.string.trade_costBasisSelection_lotModePrompt),
					R.string.trade_costBasisSelection_lotModePrompt_View,
					R.string.trade_costBasisSelection_lotModePrompt_Edit, 
					new CostBasisMethodDialogListener(this)
					).show(getSupportFragmentManager(), null);
		} else {
			// no lots yet, send them to the list in edit mode
			startLotSelection(true);
		}
	}

	/*
	 * Opens the lot selection screen, either for editing or for viewing only.
	 */
	final void startLotSelection(boolean editMode) {
		Intent intent = new Intent(this, CostBasisLotSelectionActivity.class);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_ACCOUNT_ID", accountId);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_ORDER_ID", orderId);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_SYMBOL", symbol);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_POSITION_INDICATOR", positionIndicator);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_NUM_SHARES", numShares);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_PARTIALLY_SETTLED", partiallySettled);
		intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_EDIT_MODE_FLAG", editMode);
		// In a fresh edit session no lots are passed, so the lot screen starts from its own data;
		// in view mode, or when the lots reflect earlier edits, the current lots are passed.
		if (editMode == false || currentLotsFromEdit == true) {
			// Only pass current lots if not editing or if the current lots were generated from the
			// lot editing page (when true, the current lots should reflect lot list edits)
			intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_CURRENT_LOTS", currentLots);
		}
		// The outcome arrives in onActivityResult, which either returns the lots or finishes.
		startActivityForResult(intent, REQUEST_LOT_SELECTION);
	}

	/**
	 * Callers pass null for methods that need no lots, and in that case the lot list extra is left
	 * out of the result.
	 */
	private void returnResult(ArrayList<CostBasisLot> lotList) {
		if (lastSelectedIndex != null) {
			ActionItemInfo methodSelected = methodList.get(lastSelectedIndex);

			// Finish activity with result from selected method
			Intent returnIntent = new Intent();
			if (lotList != null) {
				returnIntent.putExtra("com.fenratia.mobile.activity.trade.RESULT_LOT_LIST", lotList);
			}
			returnIntent.putExtra(RESULT_EXTRA_SELECTED_CBMETHOD, methodSelected);
			// The request tag from the intent is echoed back so the caller can tell which of its
			// requests this result answers.
			returnIntent.putExtra(EXTRA_REQUEST_TAG, requestTag);
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	}

	private boolean validateOrderInput() {
		// compareTo ignores scale, so 0 and 0.00 both match here.
		if (this.symbol == null || this.numShares == null || this.numShares.compareTo(BigDecimal.ZERO) == 0) {
			// A symbol and a non-zero number of shares are required
			showMessageDialog(null, getString(R.string.trade_costBasisSelection_lotSelectionNoSymbolOrQuantityError), null)
				.show(getSupportFragmentManager(), null);
			// Returning false keeps the user on this screen with the message dialog showing, and
			// lot selection is not opened.
			return false;
		}

		return true;
	}

	@Override
	public CharSequence getScreenTitle() {
		return getResources().getString(R.string.trade_costBasisSelection_header);
	}

	private void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
		progressBar.bringToFront();
	}

	final void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	private void loadMethods() {
		showProgress();
		new CostBasisMethodLoadCallback(this,ServiceRequest.newRequestId());
	}

	final void setupAdapter() {
		// A new adapter is always built from the current methodList, so calling this again after a
		// reload refreshes the list.
		CostBasisMethodAdapter adapter = (CostBasisMethodAdapter)methodsList.getAdapter();
		adapter = new CostBasisMethodAdapter(methodList);
		methodsList.setAdapter(adapter);
	}

	/**
	 * Filters the methods down to selectable ones in its constructor and draws each row with a
	 * name, an optional description, a default label and a radio check.
	 */
	private class CostBasisMethodAdapter extends ArrayAdapter<ActionItemInfo> {
		public CostBasisMethodAdapter(ArrayList<ActionItem> items) {
			super(CostBasisMethodSelectionActivity.this, 0);

			// Add only the selectable methods from the method list
			for(ActionItemInfo actionItem: items) {
				if (actionItem.isSelectable()) {
					super.add(actionItem);
				}
			}
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Recycled rows are reused, so every visible part is reset below rather than only set
			// when it applies.
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.activity_trade_cb_method_list_item, null);
			}

			ActionItemInfo method = getItem(position);
			boolean defaultMethod = false;
			TextView methodName = (TextView) view.findViewById(R.id.textView_methodName);
			TextView methodDescription = (TextView) view.findViewById(R.id.textView_description);
			TextView methodIsDefault = (TextView) view.findViewById(R.id.textView_defaultMethodText);
			String methodNameText = method.getLongName();
			String methodId = method.getIdentifier();
			String methodDescText = null;
			RadioButton methodIsSelected = (RadioButton) view.findViewById(R.id.checkBox_methodIsSelected);
			// The check is cleared first because a recycled row may still show a previous row's
			// check.
			methodIsSelected.setChecked(false);

			if (methodId != null) {
				// Identifiers are compared exactly; a method whose identifier is null is never
				// marked as default or selected.
				if (defaultMethodId != null && methodId.compareTo(defaultMethodId) == 0) {
					defaultMethod = true;
				}

				// If this is a selected method, add check
				if (selectedMethodId != null && methodId.compareTo(selectedMethodId) == 0) {
					methodIsSelected.setChecked(true);
				}
			}

			methodName.setText(methodNameText);

			methodDescText = method.getDesc();
			// With no description the text view is hidden, so the row collapses to the name line.
			if (methodDescText != null) {
				methodDescription.setVisibility(View.VISIBLE);
				methodDescription.setText(methodDescText);
			} else {
				methodDescription.setVisibility(View.GONE);
			}

			methodIsDefault.setVisibility(false == defaultMethod ? View.GONE : View.VISIBLE);

			return view;
		}
	}
}
