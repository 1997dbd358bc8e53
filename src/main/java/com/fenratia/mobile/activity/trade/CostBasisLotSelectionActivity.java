package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.trade.action.NameFormat;
import com.fenratia.mobile.trade.costbasis.model.AvailableLotsRequest;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.trade.multileg.domain.CostBasisMethodLot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

/**
 * {@code Activity} for the Cost Basis Lot selection workflow.
 * In edit mode the available lots for the given account and symbol are loaded
 * and the user can select lots and share quantities to match against the order.
 * Otherwise the lots supplied by the caller are shown read only.
 */
public class CostBasisLotSelectionActivity extends BaseActivity {
    public static final String EXTRA_ACCOUNT_ID = "com.fenratia.mobile.activity.trade.EXTRA_ACCOUNT_ID";
    public static final String EXTRA_ORDER_ID = "com.fenratia.mobile.activity.trade.EXTRA_ORDER_ID";
    public static final String EXTRA_POSITION_INDICATOR = "com.fenratia.mobile.activity.trade.EXTRA_POSITION_INDICATOR";
    public static final String EXTRA_SYMBOL = "com.fenratia.mobile.activity.trade.EXTRA_SYMBOL";
    public static final String EXTRA_NUM_SHARES = "com.fenratia.mobile.activity.trade.EXTRA_NUM_SHARES";
    public static final String EXTRA_PARTIALLY_SETTLED = "com.fenratia.mobile.activity.trade.EXTRA_PARTIALLY_SETTLED";
    public static final String EXTRA_CURRENT_LOTS = "com.fenratia.mobile.activity.trade.EXTRA_CURRENT_LOTS";
    public static final String EXTRA_EDIT_MODE_FLAG = "com.fenratia.mobile.activity.trade.EXTRA_EDIT_MODE_FLAG";
    /**
     * The result Intent carries the ArrayList of CostBasisLot under this key together with
     * RESULT_OK.
     */
    public static final String RESULT_LOT_LIST = "com.fenratia.mobile.activity.trade.RESULT_LOT_LIST";
    /**
     * bundle key for the saved list of lots
     */
    private static final String BUNDLE_KEY_LOTLIST = "BUNDLE_KEY_LOTLIST";
    @FieldLabel(key = EXTRA_ACCOUNT_ID)
    private String accountId;
    @FieldLabel(key = EXTRA_ORDER_ID, optional = true)
    private String orderId;
    @FieldLabel(key = EXTRA_POSITION_INDICATOR, optional = true)
    private NameFormat positionIndicator;
    @FieldLabel(key = EXTRA_SYMBOL)
    private String symbol;
    @FieldLabel(key = EXTRA_NUM_SHARES)
    private BigDecimal numShares;
    @FieldLabel(key = EXTRA_PARTIALLY_SETTLED, optional = true)
    private boolean partiallySettled;
    @FieldLabel(key = EXTRA_CURRENT_LOTS, optional = true)
    private ArrayList<CostBasisMethodLot> currentLots;
    /** true if the lots can be edited; the available lots are then loaded from the service. */
    @FieldLabel(key = EXTRA_EDIT_MODE_FLAG)
    private boolean editMode;
    /**
     * Layout to show the progress indicator.
     */
    private View progressBar;
    /**
     * Layout containing the lot selection section.
     */
    private LinearLayout lotListContainer;
    /** Wash sale footnote shown in the footer */
    private View washSaleFootnote;
    /** maximum quantity */
    static BigDecimal MAX_QUANTITY = new BigDecimal(9.9999999999E08);
    /** logger service */
    @Inject
    protected Logger lotService;
    /**
     * List of lots from which the user may choose.
     */
    private ArrayList<CostBasisLot> lots;
    private Button updateButton;
    private TextView remainingQuantityView;
    private TextView matchedQuantityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trade_cb_lot_selection);
        setInteractive(false);
        // initViews reads editMode and partiallySettled, so those fields must already hold the
        // extras at this point. It must also run before populateLots, which relies on the footer
        // being present.
        initViews();

        // Restoring the saved list lets a recreated activity show rows without a new service call.
        // If the list was still null when saved, the lots are loaded again.
        if (savedInstanceState != null) {
            lots = (ArrayList<CostBasisLot>) savedInstanceState.getSerializable(BUNDLE_KEY_LOTLIST);
        }

        // initially, the lot list will be null. check for this condition and load the list asynchronously.
        if (lots != null || (currentLots != null && !editMode)) {
            // populate the view using the available data
            populateLots();
            // refresh the rows, summary and update button state
            refreshState();
        } else {
            // load the lots asynchronously. 
            loadLots();
        }

    }

    /**
     * {@inheritDoc}
     * Preserves the retrieved lots when the device is rotated.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // lots may still be null here if loading has not finished.
        outState.putSerializable(BUNDLE_KEY_LOTLIST, lots);
    }

    /**
     * Displays the progress bar and brings it to the front of the layout.
     */
    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // bringToFront keeps the progress view drawn above the lot list while it is visible.
        progressBar.bringToFront();
    }

    /**
     * Hides the progress bar.
     */
    final void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence getActionBarTitle() {
        return null;
    }

    /**
     * Binds view vars to the views located in the layout. This method needs to
     * be called after setContentView
     */
    private void initViews() {
        progressBar = findViewById(R.id.activity_trade_cbm_progressBar);
        lotListContainer = (LinearLayout) findViewById(R.id.activity_trade_cbm_scrollContentList);
        // Add a footer to the scrollable list.
        ViewGroup footer;
        // updateButton, remainingQuantityView and washSaleFootnote are only assigned in edit mode
        // and stay null otherwise. Every use of them is guarded by editMode.
        if (editMode) {
            if (partiallySettled) {
                findViewById(R.id.activity_trade_cbm_lotSelectPartiallySettledMessage).setVisibility(View.VISIBLE);
            }
            footer = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_trade_cb_lot_selection_footer, null);
            washSaleFootnote = footer.findViewById(R.id.activity_trade_cbm_lotSelectWashSaleFootnote);

            // The update button on the footer should notify the user about any missing quantities and return the
            // lot list in the result Intent to the caller.
            updateButton = (Button) footer.findViewById(R.id.activity_trade_cbm_lots_updateButton);
                com.appdynamics.eumagent.runtime.r.a(updateButton, new CostBasisLotSelectionClickListener(this));
            remainingQuantityView = (TextView) footer
                    .findViewById(R.id.activity_trade_cbm_remainingQuantity);
        } else {
            footer = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_trade_cb_lot_selection_footer_readonly,
                    null);
            ((TextView) findViewById(R.id.activity_trade_cbm_lotSelectHeader))
                .setText(R.string.trade_costBasisSelection_lotView_Header);
        }
        // The footer is added before any lot rows and must stay the last child. populateLots
        // removes every child but the last and inserts rows at getChildCount() - 1, and updateRows
        // stops before the last index.
        lotListContainer.addView(footer);
        // Both footer layouts provide the matched-quantity view, so it is bound whichever footer
        // was inflated.
        matchedQuantityView = (TextView) footer.findViewById(R.id.activity_trade_cbm_matchedQuantity);
    }

    /**
     * Populates the view with the lot rows. The existing lot rows (if any) are removed and then
     * regenerated from the lot list in edit mode or from the current lots otherwise. Finishes the
     * activity if there are no current lots to show in read only mode.
     */
    final void populateLots() {
        // remove any existing rows from the generated view
        while (lotListContainer.getChildCount() > 1)
            lotListContainer.removeViewAt(0);

        if (editMode) {
            if (lots != null) {
                // add a row for each lot in the list
                for (int i = 0; i < lots.size(); i++) {
                    View newLotRow = createLotRow(i, lots.get(i));
                    // add the row to the table.
                    lotListContainer.addView(newLotRow, lotListContainer.getChildCount() - 1);
                }
            }
        } else {
            if (currentLots != null) {
                for (CostBasisMethodLot lot : currentLots) {
                    View newLotRow = createReadonlyLotRow(lot);
                    // add the row to the table.
                    lotListContainer.addView(newLotRow, lotListContainer.getChildCount() - 1);
                }
            } else {
                // In read-only mode there is nothing to display without current lots, so the
                // activity closes.
                finish();
            }
        }
    }

    /**
     * Applies the lot quantities supplied to the activity to the lots retrieved from the AvailableLots service,
     * matching them by sequence number. <strong>Both lists must be loaded for this to work.</strong>
     */
    private void applyLotQuantities() {
        // Both lists must be non-null. setLots only calls this after assigning lots and checking
        // currentLots.
        for (CostBasisMethodLot methodLot : currentLots) {
            for (CostBasisLot costBasisLot : lots) {
                // Lots are paired by sequence number. A loaded lot with no matching current lot
                // keeps its own quantity, and if several current lots share a sequence number, the
                // last one wins.
                if(methodLot.getSequenceNumber() == costBasisLot.getSeqNr()) {
                    costBasisLot.setQuantityAmount(methodLot.getQuantity() == null ? null
                            : new BigDecimal(methodLot.getQuantity()));
                }
            }
        }
    }

    /**
     * Creates a read only row that has no interactivity.
     * 
     * @param cbLot the cbLot to use to generate the row.
     * @return the generated row.
     */
    private View createReadonlyLotRow(CostBasisMethodLot cbLot) {
        View lotRow = getLayoutInflater().inflate(R.layout.activity_trade_cb_lot_selection_row_readonly, null);
        lotRow.setTag(cbLot);

        // set the view fields using the data in the cbLot record.
        TextView openDateField = (TextView) lotRow.findViewById(R.id.textView_openDate);
        TextView costBasisTextField = (TextView) lotRow.findViewById(R.id.textView_price);
        TextView quantityField = (TextView) lotRow.findViewById(R.id.textView_quantity);

        openDateField.setText(cbLot.getPurchaseDate());
        costBasisTextField.setText(String.format(getString(R.string.trade_costBasisSelection_lotView_PriceFormat),
                cbLot.getPurchasePrice()));
        quantityField.setText(String.format(getString(R.string.trade_costBasisSelection_lotView_QuantityFormat),
                cbLot.getQuantity()));


        return lotRow;
    }

    /**
     * Creates the editable lot row view using the cbLot data. The lotRow tag is set to the lot.
     * 
     * @param index
     *            the lot index in the table.
     * @param cbLot
     *            the cbLot to use to generate the row.
     * @return the generated row.
     */
    private View createLotRow(final int index, final CostBasisLot cbLot) {
        View lotRow = getLayoutInflater().inflate(R.layout.activity_trade_cb_lot_selection_row, null);
        lotRow.setTag(cbLot);

        // set the view fields using the data in the cbLot record.
        TextView openDateField = (TextView) lotRow.findViewById(R.id.textView_openDate);
        TextView holdingPeriod = (TextView) lotRow.findViewById(R.id.textView_holdingPeriod);
        TextView costBasisTextField = (TextView) lotRow.findViewById(R.id.textView_costBasisPerShare);
        TextView quantityField = (TextView) lotRow.findViewById(R.id.textView_quantity);
        View quantityContainer = lotRow.findViewById(R.id.quantity_container);
        View washSaleIndicator = lotRow.findViewById(R.id.textView_washSaleIndicator);
        EditText matchQty = (EditText) lotRow.findViewById(R.id.editText_matchQuantity);
        // A lot with no quantity amount shows an empty field rather than "null".
        matchQty.setText(cbLot.getQuantityAmount() != null ? cbLot.getQuantityAmount().toString() : null);
        // Ineligible lots cannot be edited; their mask is shown further down.
        matchQty.setEnabled(!cbLot.isIneligible());

        openDateField.setText(cbLot.getOpenDate());
        holdingPeriod.setText(cbLot.getHoldingPeriod());
        // If either the cost basis or the per-share cost is missing, the missing-information
        // message is shown instead of a partial value.
        if (StringUtils.isEmpty(cbLot.getCostBasis()) || cbLot.getCostPerShare() == null) {
            costBasisTextField.setText(R.string.trade_costBasisSelection_lotSelectionInformationMissingMessage);
        } else {
            costBasisTextField.setText(String.format("%s @ %s/share", cbLot.getCostBasis(), cbLot.getCostPerShare()));
        }
        quantityField.setText(cbLot.getQuantity());
        if (cbLot.isIneligible()) {
            lotRow.findViewById(R.id.activity_trade_cbm_lotSelectionIneligibleMask).setVisibility(View.VISIBLE);
        }
        if(cbLot.getWashSaleInd()) {
            washSaleIndicator.setVisibility(View.VISIBLE);
        }
        
        // set the click listener on the quantity container
        com.appdynamics.eumagent.runtime.r.a(quantityContainer,
                new CostBasisLotSelectionAffirmClickListener(this, cbLot, lotRow));
        // assign the touch and text listeners to the match quantity field
        matchQty.setOnTouchListener(new CostBasisLotSelectionTouchListener(this, cbLot));
        matchQty.addTextChangedListener(new CostBasisLotSelectionAmountWatcher(this, matchQty, cbLot));
        
        if (cbLot.getNotes() != null) {
            // The note is shown in the error color only while the lot is flagged.
            setRowMessage(lotRow, cbLot.getNotes(), cbLot.isSelected());
        }
        return lotRow;
    }

    /**
     * Checks whether the lot is ineligible. If so, the other lot messages are cleared, the lot gets the
     * ineligible message and the state is refreshed.
     * @param lot the lot to check.
     * @return true if the lot is ineligible.
     */
    boolean isFullyMatched(CostBasisLot lot) {
        // The state is only refreshed for an ineligible lot. Notes on flagged lots survive
        // clearLotMessages; only unflagged lots lose theirs.
        boolean isIneligible = false;
        if (lot.isIneligible()) {
            clearLotMessages();
            lot.setNotes(getString(R.string.trade_costBasisSelection_lotSelectionIneligible));
            refreshState();
            isIneligible = true;
        }
        return isIneligible;
    }

    /**
     * Resets the selected flag on each lot and marks the lots whose match quantity exceeds
     * the available quantity with an error message.
     */
    private void validateMatchQuantities() {
        if (lots == null || !editMode) {
            return;
        }
        for (CostBasisLot lot : lots) {
            // first, de-select the lot
            lot.setSelected(false);
            BigDecimal holding, match;
			holding = new BigDecimal(lot.getRawQty());
            match = lot.getQuantityAmount();
            // compareTo returns -1, 0 or 1, so == 1 means "greater than". For example, 150 matched
            // against a raw quantity of 100 gets the exceeds-available note and is flagged; a
            // match of exactly 100 passes.
            if (match != null && match.compareTo(holding) == 1) {
                lot.setNotes(getString(R.string.trade_costBasisSelection_lotSelectionMatchQuantityExceedsAvailable));
                lot.setSelected(true);
            }
        }
    }

    /**
     * Callback method for the lot row update button.
     */
    final void onUpdateClicked() {
        // if there are any un-selected shares remaining, ask the user to confirm before returning the lots
        if (getRemainingQuantity().compareTo(BigDecimal.ZERO) == 1) {
            // A positive remainder asks the user to confirm before continuing, for example 60 of
            // 100 shares matched leaves 40 unmatched. Zero goes straight back to the caller.
            createOptionsDialog(null,
                    getString(R.string.trade_costBasisSelection_lotSelectionMatchQuantityLessThanOrder),
                    R.string.btn_continue, R.string.btn_cancel, new CostBasisLotSelectionDialogListener(this)).show(
                    getSupportFragmentManager(), null);
        } else {
            returnLotsToCaller();
        }
    }

    /**
     * Returns the list of lots to the invoking activity.
     */
    final void returnLotsToCaller() {
        Intent returnIntent = new Intent();
        // The whole list is returned, including lots with no quantity entered; the caller gets
        // every loaded lot.
        returnIntent.putExtra(RESULT_LOT_LIST, lots);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Retrieves the lots available for the account and symbol using the AvailableLots request
     * as an asynchronous task.
     */
    private void loadLots() {
        // build and submit a service request to load the list of available lots. 
        AvailableLotsRequest request = new AvailableLotsRequest();
        request.setAccountId(accountId);
        request.setPositionIndicator(positionIndicator);
        request.setSymbol(symbol);
        request.setOrderId(orderId);
        // The task is only constructed here; this activity keeps no reference to it.
        new CostBasisLotSelectionLoadTask(this, ServiceRequest.newRequestId(), request);
    }

    /**
     * Sets the lots variable and applies the current lot quantities if current lots were supplied.
     * @param lots the loaded lots, may be null.
     */
    void setLots(CostBasisLot[] lots) {
        // A null result leaves lots unchanged. On a first load it stays null, so a later onCreate
        // loads again instead of showing an empty list.
        if (lots != null) {
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList. The field
            // must be an ArrayList because it is put into the saved-state Bundle and into the
            // result Intent as a Serializable.
            this.lots = new ArrayList<CostBasisLot>(Arrays.asList(lots));
            if (currentLots != null) {
                applyLotQuantities();
            }
        }
    }

    /**
     * This utility method will automatically match a quantity to a lot. A partial match
     * is reported on the lot.
     * 
     * @param lot
     *            the cost basis lot to match units to
     * @param rowView
     *            the view to be updated.
     */
    void autoMatchQuantity(CostBasisLot lot, View rowView) {
        EditText quantity = ((EditText) rowView.findViewById(R.id.editText_matchQuantity));
        BigDecimal holding = new BigDecimal(lot.getRawQty());
        // This lot is left out of the sum so its previous entry does not count against itself when
        // it is re-matched.
        BigDecimal match = sumMatchedExcluding(lot);
        // The remaining count is clamped at zero and excludes this lot's own current amount. For
        // example, an order of 100 with 70 matched elsewhere and a holding of 50 fills 30 with the
        // partial warning, while a holding of 20 fills 20 with no warning.
        BigDecimal remainingShares = BigDecimal.ZERO.max(numShares.subtract(match));
        // automatically match as many lots as possible to the sale.
        if (holding.compareTo(remainingShares) == 1) {
            quantity.setText(remainingShares.toString());
            lot.setNotes(getString(R.string.trade_costBasisSelection_lotSelectionPartialAutomatchWarning));
        } else {
            quantity.setText(holding.toString());
        }
        // move the cursor to the end of the editing quantity field
        quantity.setSelection(quantity.getText().length());
    }

    /**
     * Clears the messages of the lots that are not selected.
     */
    private void clearLotMessages() {
        // lots must be non-null here; this is only reached through edit-mode lot handling.
        for (CostBasisLot lotToClear : lots) {
            // we should not reset the lot notes if the lot is selected
            if(!lotToClear.isSelected()) {
                lotToClear.setNotes(null);
            }
            
        }
    }

    /**
     * resets the selected flag and lot message on the supplied lot.
     * @param affectedLot the lot to reset
     */
    void resetLot(CostBasisLot affectedLot) {
        affectedLot.setSelected(false);
        affectedLot.setNotes(null);
    }

    /**
     * Updates the rows in the table, presumably after changes were made to the quantity from one of the rows.
     * 
     * @param matchPrice
     *            Set to true if the match quantity fields will need to be refreshed
     */
    private void updateRows(boolean matchPrice) {
        // update the rows, no need to call full populateLots
        BigDecimal remaining = getRemainingQuantity();
        for (int i = 0; i < lotListContainer.getChildCount() - 1; i++) {
            // obtain the lot row data and row view.
            View rowView = lotListContainer.getChildAt(i);
            CostBasisLot lot = (CostBasisLot) rowView.getTag();
            // A child with no lot tag ends the walk, so only lot rows are touched.
            if (lot == null) {
                break;
            }
            // Calling setText here also notifies the row's amount watcher, just as typing does.
            if (matchPrice) {
                EditText quantity = (EditText) rowView.findViewById(R.id.editText_matchQuantity);
                quantity.setText(lot.getQuantityAmount() != null ? lot.getQuantityAmount().toString() : null);
            }
            setRowMessage(rowView, lot.getNotes(), lot.isSelected());
            View quantityContainer = rowView.findViewById(R.id.quantity_container);
            // Once nothing remains to be matched, the quantity containers are disabled, so tapping
            // a row can no longer auto-match more shares.
            if(remaining.compareTo(BigDecimal.ZERO) == 1) {
                quantityContainer.setEnabled(true);
            } else {
                quantityContainer.setEnabled(false);
            }
        }
    }

    /**
     * Updates the message for the selected row. 
     * 
     * @param rowView
     *            the row view containing the text that will be changed.
     * @param message
     *            the message, may be null.
     * @param isError true to show the message in the error color
     */
    private void setRowMessage(View rowView, String message, boolean isError) {
        TextView messageView = (TextView) rowView.findViewById(R.id.activity_trade_cbm_lotSelectRowMessage);
        // Rows without a message view are left untouched.
        if (messageView != null) {
            if (StringUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
                if(isError) {
                    messageView.setTextColor(getResources().getColor(R.color.common_text_error));
                } else {
                    messageView.setTextColor(getResources().getColor(R.color.common_schwabBlack));
                }
            }
        }
    }

    /**
     * Checks if any of the lots have a full or partial match to the sell quantity.
     * 
     * @return true if at least one lot has been matched and no lot is selected.
     */
    private boolean hasMatchedShares() {
        BigDecimal totalMatched = BigDecimal.ZERO;
        if(lots != null) {
            // a selected lot means no valid match
            for (CostBasisLot lot : lots) {
                if (lot.isSelected()) {
                    return false;
                }
                // Lots with no quantity add nothing, so a list where every amount is null or zero
                // reports no match.
                totalMatched = lot.getQuantityAmount() != null ? totalMatched.add(lot.getQuantityAmount()) : totalMatched;
            }
        }
        return totalMatched.compareTo(BigDecimal.ZERO) == 1;
    }

    /**
     * Checks that the lot list has a lot that triggered a wash sale.
     * @return true if any of the lots has a wash sale.
     */
    private boolean hasWashSale() {
        if(lots != null) {
            for (CostBasisLot aLot : lots) {
                if(aLot.getWashSaleInd()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * 
     * Get the sum of all quantity values excluding the provided lot.
     * Supply null to sum all lots.
     * @param excluding the lot to leave out, may be null.
     * @return a sum of all quantity values.
     */
    private BigDecimal sumMatchedExcluding(CostBasisLot excluding) {
        BigDecimal total = BigDecimal.ZERO;
        if (editMode) {
            for (CostBasisLot lot : lots) {
                // The excluded lot is matched with equals, and lots with no quantity add nothing.
                // Passing null sums every lot.
                total = lot.getQuantityAmount() == null || (excluding != null && excluding.equals(lot)) 
                        ? total : total.add(lot.getQuantityAmount());
            }
        } else if (currentLots != null) {
            for (CostBasisMethodLot methodLot : currentLots) {
                total = methodLot.getQuantity() == null ? total : total.add(new BigDecimal(methodLot.getQuantity()));
            }
        }
        return total;
    }

    /**
     * Returns the difference between the number of shares in the order and the number of shares matched.
     * @return the number of shares in the order minus the number of shares matched.
     */
    private BigDecimal getRemainingQuantity() {
        // This can be negative when more shares are matched than the order holds; callers test the
        // sign.
        BigDecimal sold = sumMatchedExcluding(null);
        return numShares.subtract(sold);
    }

    /**
     * Updates the summary fields with the values in the object modeled data fields.
     */
    private void updateSummary() {
        if (editMode) {
            // The formatted remainder goes through Html.fromHtml, so any markup in it is rendered
            // rather than shown as text.
            String text = FormatUtils.formatDecimal(getRemainingQuantity());
            remainingQuantityView.setText(Html.fromHtml(text));
        }
        String text = FormatUtils.formatDecimal(sumMatchedExcluding(null));
        matchedQuantityView.setText(text);
    }

    /**
     * Updates the rows, summary, and update button state.
     */
    final void refreshState() {
        // Validation runs first so that each lot's notes and flags are current before the rows are
        // redrawn and before hasMatchedShares reads the flags.
        validateMatchQuantities();
        if (editMode) {
            updateRows(false);
        }
        updateSummary();
        // Any earlier message is cleared before the checks below decide whether to show one again.
        showMessage(null);
        boolean enableUpdate = hasMatchedShares();    
        if (editMode) {
        	// A negative remainder means more shares were matched than the order holds, for
        	// example 120 matched on an order of 100 gives -20. Update is then disabled even if
        	// hasMatchedShares passed.
        	if (getRemainingQuantity().compareTo(BigDecimal.ZERO) == -1) {
        		showMessage("The number of shares matched exceeds the number of available shares for this order.");
        		enableUpdate = false;
        	} 
        	updateButton.setEnabled(enableUpdate);
        	// The footnote is only ever made visible, never hidden again, once a wash-sale lot has
        	// appeared.
        	if(hasWashSale()) {
        		washSaleFootnote.setVisibility(View.VISIBLE);
        	}
        }
    }

    /**
     * Shows a message in the message text field. Passing in null
     * will make the message disappear.
     *
     * @param message the message to show
     */
    private void showMessage(String message) {
        final TextView messageView = (TextView) findViewById(R.id.activity_trade_cbm_lotSelectMessageText);
        // update message
        if (message != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }
}
