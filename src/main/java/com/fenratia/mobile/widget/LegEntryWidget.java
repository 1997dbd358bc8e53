/*
 * Edits one leg of a multi-leg trade ticket through an action spinner, a quantity field edited in
 * a dialog, a dividend reinvestment section and a cost basis method widget. bind attaches a Ticket
 * and a Leg. User edits are then written to the Leg and reported through LegChangeListener, with a
 * ChangeTypeEnum naming what changed. Helper listener classes in this package reach back into the
 * leg and legChangedListener fields. setError shows a message and tints the row, and clearError
 * restores it.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenratia.mobile.activity.trade.ComplexTradeEntryFragment;
import com.fenratia.mobile.activity.trade.CostBasisMethodSelectionActivity;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.trade.action.ActionItem;
import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.CostBasisMethod;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.trade.multileg.domain.LegAction;
import com.fenratia.mobile.trade.multileg.domain.Ticket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

public class LegEntryWidget extends LinearLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener, ErrorStateHandler {

    private static final Random random = new Random();

    private SpinnerDelegate actionSpinner;
    private TextView symbolText;
    private EditText quantityEdit;
    private QuantityTextWatcher quantityWatcher;
    private EquityReinvestDividends reinvestDividends;

    private CostBasisMethodWidget costBasisWidget;
    private ComplexTradeEntryFragment activity;
    private ActionItem[] costBasisMethods;

    private String symbol;

    /**
     * Package-private so that the helper listeners in this package can update the bound leg and
     * reach the change listener.
     */
    Leg leg;
    LegChangeListener legChangedListener;
    EmptyQuantityListener emptyLegQuantityListener;

    /**
     * Quantity text as shown just after bind; the quantity dialog compares the confirmed value
     * against it to decide whether to report a change.
     */
    String quantityText;

    public LegEntryWidget(Context context) {
        super(context);
        initViews();
    }

    public LegEntryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LegEntryWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Returns 0 before bind.
     */
    public int getLegId() {
        return leg != null ? leg.getLegId() : 0;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.widget_stock_leg_layout,
                this, true);

        // Instantiate all required views.
        this.setOrientation(LinearLayout.VERTICAL);
        symbolText = (TextView) findViewById(R.id.txtStockSymbol);
        actionSpinner = new SpinnerDelegate((BetterSpinner) findViewById(R.id.actionSelector));
        // Each instance gives its spinner a random id in place of the layout's id, so several legs
        // on one screen do not share it.
        actionSpinner.getSpinner().setId(random.nextInt());
        actionSpinner.setOnItemSelectedListener(this);
        quantityEdit = (EditText) findViewById(R.id.editQuantity);
        com.appdynamics.eumagent.runtime.r.a(quantityEdit, this);
        // Passes this widget as the ErrorStateHandler, so the watcher can drive setError and
        // clearError.
        quantityEdit.addTextChangedListener(new NumberFormatWatcher(
                null, quantityEdit, null, this));

        reinvestDividends = (EquityReinvestDividends) findViewById(R.id.trade_complex_orderEntry_section_equity_reinvestDividends);

        ((TextView) reinvestDividends.getHeaderLayout().findViewById(R.id.widget_trade_orderEntry_expandableLayout_header))
                .setText(R.string.trade_orderEntry_dividend_reinvestment_header);

        reinvestDividends.setOnDRIChangedListener(new LegReinvestDividendsListener(this));
        reinvestDividends.setOnExpandedListener(new LegDividendExpandListener(this));

        // costBasisWidget is configured in bind.
        costBasisWidget = (CostBasisMethodWidget) findViewById(R.id.trade_complexOrderEntry_costBasisMethodWidget);
    }

    /**
     * Must run before any click or selection, since the handlers use leg, activity and
     * costBasisMethods; selectedPosition 1 disables the action spinner.
     */
    public void bind(Ticket ct, Leg leg, int selectedPosition,
            ComplexTradeEntryFragment activity) {

        actionSpinner.setEnabled(selectedPosition != 1);
        this.activity = activity;
        // Retrieve leg-specific data that this view needs to represent itself.
        this.leg = leg;
        symbol = leg.getSymbolDisplay();
        symbolText.setText(symbol);

        ColoredTradeRenderer renderer = new ColoredTradeRenderer(true);

        // Set the leg action in the spinner, and set the quantity bound to
        // listeners that push changes back to the domain.
        BetterSpinner.ViewFactoryAdapter legActionAdapter =
                new BetterSpinner.ViewFactoryAdapter<>(getContext(),
                        R.layout.widget_menu_spinner_item_without_arrow,
                        R.id.widget_menu_text,
                        renderer, renderer.toList(leg.getAvailableActions()));
        legActionAdapter.setDropDownViewResource(R.layout.widget_menu_spinner_item_without_arrow);
        actionSpinner.getSpinner().setAdapter(legActionAdapter);
        // Tag 0 makes onItemSelected ignore the next selection callback and only then start
        // reporting, so the selection applied during bind is not written back as an ActionForLeg
        // change.
        actionSpinner.getSpinner().setTag(0);

        // With no match, position -1 is clamped to 0 for display and select-one mode is turned on;
        // for example, a null selected action shows the first entry in select-one mode.
        int position = indexOfAction(leg.getAvailableActions(), leg.getSelectedAction());
        actionSpinner.getSpinner().setSelection(Math.max(position, 0));
        actionSpinner.getSpinner().setSelectOneMode(position >= 0 ? false : true);

        com.appdynamics.eumagent.runtime.r.a(quantityEdit, this);
        // Removing the previous watcher keeps each rebind from adding another QuantityTextWatcher.
        if (quantityWatcher != null) {
            quantityEdit.removeTextChangedListener(quantityWatcher);
        }
        quantityWatcher = new QuantityTextWatcher(this);
        quantityEdit.addTextChangedListener(quantityWatcher);
        // The new watcher is already attached, so this setText passes through it; a null quantity
        // sets null text.
        quantityEdit.setText(leg.getQuantity() != null ? leg.getQuantity().toString() : null);

        quantityText = quantityEdit.getText().toString();

        reinvestDividends.setInitialReinvestDividends(leg);
        reinvestDividends.setExpanded(leg.showDividendReinvestment());
        reinvestDividends.setVisibility(leg.canShowDividendReinvestment() ? VISIBLE : GONE);

        // Set up costBasisMethod widget.
        activity.getHostActivity().getInjector().injectMembers(costBasisWidget);
        costBasisMethods = ct.getCostBasisMethods();
        costBasisWidget.setAllMethods(ct.getCostBasisMethods());
        costBasisWidget.setAccountID(ct.getSelectedAccount().getAccountId());
        // Without a method, the widget keeps whatever lots-edited state it already had.
        if (leg.getCostBasisMethod() != null) {
            costBasisWidget.setLotsAreEdited(leg.getCostBasisMethod().isUserEdited());
        }
        // Bind the method to the Ticket
        costBasisWidget.setComplexTradeOrder(ct);
        // Cleared on every bind; CostBasisResetListener sets it again when a change resets the
        // method to the default.
        leg.setShowCBMResetWarning(false);
        activity.setCostBasisWidget(costBasisWidget, getLegId());

    }

    /**
     * Returns the index of the last action with a matching identifier, or -1 when none matches or
     * action is null.
     */
    private int indexOfAction(LegAction[] actions, LegAction action) {
        int i = -1;

        // Keeps scanning after a match, so identifiers A, B, A with action A give 2; a null action
        // never matches.
        for (int idx = 0; idx < actions.length; idx++) {
            if (action != null && StringUtils.equals(action.getIdentifier(), actions[idx].getIdentifier())) {
                i = idx;
            }
        }

        return i;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        int tag = (Integer) ((Spinner) parent).getTag();

        // Example: the first callback after bind sees tag 0, bumps it to 1 and reports nothing;
        // every later callback writes the chosen action to the leg.
        if (tag < 1) {
            actionSpinner.getSpinner().setTag(tag + 1);
        } else {
            LegAction selectedAction = (LegAction) parent.getItemAtPosition(position);
            leg.setSelectedAction(selectedAction);
            if (legChangedListener != null) {
                legChangedListener.onLegChanged(leg, ChangeTypeEnum.ActionForLeg);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

    @Override
    public void onClick(View v) {
        // The dialog compares against the bind-time text, and the reset listener is built now so
        // that it sees the leg's current cost basis lots.
        if (v == quantityEdit) {
            showQuantityDialog(getContext(), this, leg, quantityEdit, quantityText,
                    new CostBasisResetListener(legChangedListener, leg.getCostBasisMethod()));
        }
    }

    /**
     * The default and selected method ids are sent only when present. The list is copied into an
     * ArrayList from the methods saved at bind, and the fragment receives the result under request
     * code 100.
     */
    public void openCostBasisSelection(View v) {
        Intent intent = new Intent(getContext(), CostBasisMethodSelectionActivity.class);
        CostBasisMethod defaultMethod = leg.getDefaultCostBasisMethod();
        if (defaultMethod != null) {
            intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_DEFAULT_METHOD_ID",
                    defaultMethod.getIdentifier());
        }
        CostBasisMethod selected = leg.getCostBasisMethod();
        if (selected != null) {
            intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_SELECTED_METHOD_ID",
                    selected.getIdentifier());
        }

        intent.putExtra("com.fenratia.mobile.activity.trade.EXTRA_METHOD_LIST",
                new ArrayList<ActionItem>(Arrays.asList(costBasisMethods)));
        activity.startActivityForResult(intent, 100);
    }

    public void onCostBasisMethodChanged(CostBasisMethod method) {
        leg.setCostBasisMethod(method);
        if (legChangedListener != null) {
            legChangedListener.onLegChanged(leg, ChangeTypeEnum.CBMForLeg);
        }
    }

    static void showQuantityDialog(
            Context context, ErrorStateHandler handler, Leg leg, EditText quantityText,
            String originalQuantity, LegChangeListener listener) {
        // The dialog edits a separate field seeded from the visible one, so the visible field
        // changes only when OK is pressed.
        final EditText text = new EditText(context);
        setMaxLength(text);
        text.setText(quantityText.getText().toString());
        text.addTextChangedListener(new NumberFormatWatcher(null, text, null, handler));
        text.setCursorVisible(true);
        text.setInputType(quantityText.getInputType());
        AlertDialog dialog = new AlertDialog.Builder(
                context).create();
        // Adds 15 pixels of spacing on each side of the field.
        dialog.setView(text, 15, 15, 15, 15);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new QuantityDialogOkListener2(text, quantityText, leg, listener, originalQuantity));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogCancelListener2());
        dialog.setOnShowListener(new InputFocusOnShowListener(text, context));
        ViewUtils.setTransparentBackground(dialog);

        dialog.show();
    }

    @Override
    public void setError(boolean isError, Object... messages) {
        // When isError is true, messages[1] is the text shown, so callers must pass at least two
        // messages; index 0 is not read here.
        TextView errorText = (TextView) findViewById(R.id.trade_complex_orderEntry_leg_text_error);
        if (isError) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText((CharSequence) messages[1]);
            this.setBackgroundResource(R.color.trade_orderEntry_background_error);
        } else {
            errorText.setVisibility(View.GONE);
            this.setBackgroundResource(R.color.trade_orderEntry_background);
        }
    }

    @Override
    public void clearError() {
        // Passing no messages works because the non-error branch never reads them.
        setError(false);
    }

    /**
     * @param legChangedListener the legChangedListener to set
     */
    public void setOnLegChangedListener(LegChangeListener legChangedListener) {
        this.legChangedListener = legChangedListener;
    }

    public void setActionSelectable(boolean selectable) {
        // A null listener stops spinner changes from being written to the leg or reported.
        actionSpinner.setOnItemSelectedListener(selectable ? this : null);
    }

    /**
     * @param emptyQuantityListener the emptyQuantityListener to set
     */
    public void setOnEmptyLegQuantityListener(EmptyQuantityListener emptyQuantityListener) {
        this.emptyLegQuantityListener = emptyQuantityListener;
    }

    public static void setMaxLength(EditText text) {
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
    }

    public static interface LegChangeListener {
        public void onLegChanged(Leg leg, ChangeTypeEnum changeType);
    }

    public static interface EmptyQuantityListener {
        public void onEmptyQuantity();
    }

    /**
     * Wraps the real listener for quantity changes. If the leg's method had lots when the dialog
     * opened and a default method exists, it flags the reset warning and restores the default
     * before delegating. Example: a method with 3 lots and a changed quantity reverts to the
     * default, while a method without lots is left alone.
     */
    private class CostBasisResetListener implements LegChangeListener {

        private LegChangeListener delegate;

        private boolean hasLots;

        public CostBasisResetListener(LegChangeListener delegate, CostBasisMethod method) {
            this.delegate = delegate;

            hasLots = false;
            if (method != null && method.getLots() != null
                    && method.getLots().length > 0) {

                hasLots = true;
            }
        }

        @Override
        public void onLegChanged(Leg leg, ChangeTypeEnum changeType) {
            if (hasLots && leg.getDefaultCostBasisMethod() != null) {
                leg.setShowCBMResetWarning(true);
                leg.setCostBasisMethod(leg.getDefaultCostBasisMethod());
            }
            // Delegates for every change, whether or not a reset happened.
            delegate.onLegChanged(leg, changeType);
        }
    }

}
