/*
 * Base for order-entry screens: it manages an order-type radio group with limit and stop price
 * fields, a timing group, and an optional section of all-or-none, minimum-quantity and
 * do-not-reduce choices. onPrepopulated and setupFields fill or blank the form, and
 * wireOrderListeners sends type and timing changes to the abstract subclass hooks. The three
 * check-changed callbacks each end in updateLayout, which decides from action, type and timing
 * which optional choices apply. While the all-or-none box is disabled its state is held in
 * pendingAllOrNone. Validation failures latch into orderTypeValid and optionalValid, which isValid
 * combines and which a price watcher and updateLayout reset.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.quote.model.Quote2;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteResponse;
import com.fenratia.mobile.widget.ExpandableLayout;
import com.fenratia.mobile.widget.SchwabViewFlipper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;

public abstract class OrderEntryBaseFragment extends BaseOrderEntryFragment implements View.OnFocusChangeListener {
    /**
     * Argument keys; onPrepopulated reads the change-order id, limit, stop, minimum-quantity and
     * all-or-none keys.
     */
    public static final String INTENT_CHANGE_ORDER_ID = "INTENTKEY_CHANGE_ORDERID";
    public static final String INTENT_CHANGE_QUANTITY_LEAVES = "INTENTKEY_CHANGE_QUANTITYLEAVES";
    public static final String INTENT_PREPOPULATE_ORDER_TYPE = "INTENTKEY_PREPOPULATE_ORDERTYPE";
    public static final String INTENT_PREPOPULATE_ORDER_TYPE_COMMON = "INTENTKEY_PREPOPULATE_ORDERTYPE_COMMON";
    public static final String INTENT_PREPOPULATE_LIMIT = "INTENTKEY_PREPOPULATE_LIMIT";
    public static final String INTENT_PREPOPULATE_STOP = "INTENTKEY_PREPOPULATE_STOP";
    public static final String INTENT_PREPOPULATE_ORDER_TIMING = "INTENTKEY_PREPOPULATE_ORDERTIMING";
    public static final String INTENT_PREPOPULATE_ORDER_TIMING_COMMON = "INTENTKEY_PREPOPULATE_ORDERTIMING_COMMON";
    public static final String INTENT_PREPOPULATE_OPTIONAL_MINIMUM_QUANTITY = "INTENTKEY_PREPOPULATE_OPTIONAL_MINIMUMQUANTITY";
    public static final String INTENT_PREPOPULATE_OPTIONAL_ALL_OR_NONE = "INTENTKEY_PREPOPULATE_OPTIONAL_ALLORNONE";
    protected static final int MODE_DEFAULT = 0;
    protected static final int MODE_ALTERNATE = 1;
    /**
     * Cleared by isAdditionalValid when its check fails and read by isValid. QuantityTextWatcher
     * sets orderTypeValid back to true once a price field has text; updateLayout does the same for
     * optionalValid.
     */
    protected boolean orderTypeValid = true;
    protected boolean optionalValid = true;
    protected String orderId;
    /**
     * Filled from the INTENTKEY_PREPOPULATE_QUANTITY argument, a key written inline rather than as
     * a constant.
     */
    protected String quantity2;
    protected SchwabViewFlipper timingFlipper;
    protected RadioGroup timingGroup;
    protected ExpandableLayout optionalSection;
    private EditText limitEdit;
    private EditText stopEdit;
    /**
     * Holds the all-or-none state while updateLayout keeps the box disabled and unchecked, so it
     * can be put back when the choice applies again. null means nothing is held. setOptionalValues
     * and an enabled pass of updateLayout both drop it.
     */
    private Boolean pendingAllOrNone;
    /**
     * Set only through onExclusiveCheckChanged. updateLayout falls back to it when nothing is held, and
     * readTradeMode requires it.
     */
    private boolean optionalAllOrNone;

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        this.optionalSection = (ExpandableLayout) v.findViewById(R.id.trade_orderEntry_section_optional);
        this.limitEdit = (EditText) v.findViewById(R.id.trade_orderEntry_orderType_edit_limit);
        this.stopEdit = (EditText) v.findViewById(R.id.trade_orderEntry_orderType_edit_stop);
        this.timingFlipper = (SchwabViewFlipper) v.findViewById(R.id.trade_orderEntry_timing_flipper);
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
        bindViews(this.rootView);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshSymbolQuote(false);
    }

    @Override
    protected void onPrepopulated(boolean quoteLoadFailed) {
        Bundle args = getArguments();
        if (args != null) {
            this.orderId = args.getString(INTENT_CHANGE_ORDER_ID);
            this.quantity2 = args.getString("INTENTKEY_PREPOPULATE_QUANTITY");
            if (quoteLoadFailed) {
                BigDecimal limit = (BigDecimal) args.getSerializable(INTENT_PREPOPULATE_LIMIT);
                BigDecimal stop = (BigDecimal) args.getSerializable(INTENT_PREPOPULATE_STOP);
                if (limit != null) {
                    setLimitText(limit);
                }
                if (stop != null) {
                    setStopText(stop);
                }
                // The limit variable is reused here for the minimum quantity.
                limit = (BigDecimal) args.getSerializable(INTENT_PREPOPULATE_OPTIONAL_MINIMUM_QUANTITY);
                Boolean allOrNone = (Boolean) args.getSerializable(INTENT_PREPOPULATE_OPTIONAL_ALL_OR_NONE);
                // Runs only when at least one optional value was passed, so without either the
                // current choices stay as they are.
                if (limit != null || allOrNone != null) {
                    setOptionalValues(limit, allOrNone);
                }
            }
        }
    }

    @Override
    protected void setupFields() {
        this.orderTypeGroup.clearCheck();
        setLimitText(null);
        setStopText(null);
        resetOptionalSection();
    }

    @Override
    protected void wireOrderListeners() {
        this.orderTypeGroup.setOnCheckedChangeListener(new OrderTypeChangeListener(this));
        this.timingGroup.setOnCheckedChangeListener(new OrderTimingChangeListener(this));
        // Each price field gets its own watcher; typing into either one clears the order-type
        // error.
        this.limitEdit.addTextChangedListener(new QuantityTextWatcher());
        this.stopEdit.addTextChangedListener(new QuantityTextWatcher());
        com.appdynamics.eumagent.runtime.r.a(this.limitEdit, this);
        com.appdynamics.eumagent.runtime.r.a(this.stopEdit, this);
        EditText minQuantityEdit = (EditText) this.rootView.findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
        minQuantityEdit.addTextChangedListener(new MinimumQuantityTextWatcher(this));
        // Changing the action group calls clearSelectAll on the fragment.
        this.reinvestmentGroup.setOnCheckedChangeListener(new OrderActionChangeListener(this));
        bindOptionalChoices();
    }

    @Override
    protected void onReviewResponse(ServiceResponse response) {
        setAccountHeader();
        BigInteger minQuantity = getMinimumQuantity();
        setOptionalValues(minQuantity == null ? null : new BigDecimal(minQuantity), Boolean.valueOf(isAllOrNone()));
    }

    @Override
    protected boolean isAdditionalValid() {
        boolean retVal = isOrderTypeValid();
        if (!retVal) {
            this.orderTypeValid = false;
        }
        if (!isOptionalValid()) {
            this.optionalValid = false;
            retVal = false;
        }
        return retVal;
    }

    @Override
    protected boolean isValid() {
        this.additionalValid = this.optionalValid ? this.orderTypeValid : false;
        return this.additionalValid;
    }

    @Override
    protected void onValidationChanged() {
        super.onValidationChanged();
        setOrderTypeError(false);
        setSymbolError(false);
    }

    @Override
    protected void onSymbolUpdated(String symbol) {
        new OrderDetailsTask(this, ServiceRequest.newRequestId(), symbol);
    }

    /**
     * Receives the checked button id from OrderTypeChangeListener. RadioGroup reports -1 when the
     * check is cleared, as setupFields does.
     */
    protected abstract void onOrderTypeSelected(int i);

    /**
     * Receives the checked timing id from OrderTimingChangeListener, or -1 when the group is
     * cleared.
     */
    protected abstract void onOrderTimingSelected(int i);

    protected abstract void updateTimingForOrderType();

    /**
     * The all-or-none and minimum-quantity listeners are each given the other's button;
     * do-not-reduce gets a forwarder that leads to onOwnerCheckChanged.
     */
    protected void bindOptionalChoices() {
        CompoundButton allOrNone = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
        CompoundButton minQuantity = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
        CompoundButton doNotReduce = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);
        allOrNone.setOnCheckedChangeListener(new ExclusiveCheckListener(this, minQuantity));
        minQuantity.setOnCheckedChangeListener(new SecondaryExclusiveCheckListener(this, allOrNone));
        doNotReduce.setOnCheckedChangeListener(new OwnerCheckForwarder(this));
    }

    /**
     * setChecked fires the listeners bound in bindOptionalChoices whenever a box actually changes
     * state.
     */
    protected void resetOptionalSection() {
        this.optionalSection.setExpanded(false);
        CompoundButton allOrNone = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
        CompoundButton minQuantity = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
        CompoundButton doNotReduce = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);
        allOrNone.setChecked(false);
        minQuantity.setChecked(false);
        doNotReduce.setChecked(false);
        // Also empties the minimum-quantity text and drops any all-or-none value held by
        // updateLayout.
        setOptionalValues(null, null);
    }

    private void setAccountHeader() {
        // Only ever collapses the section, never expands it. It closes the section when none of
        // all-or-none, do-not-reduce or a minimum quantity is in effect, and otherwise leaves it
        // as it is.
        boolean expandOptional = false;
        if (isAllOrNone() || isDoNotReduce() || getMinimumQuantity() != null) {
            expandOptional = true;
        }
        if (!expandOptional) {
            this.optionalSection.setExpanded(false);
        }
    }

    /**
     * Stores the flag as the all-or-none state that isAllOrNone and updateLayout read, then
     * re-lays out.
     */
    void onExclusiveCheckChanged(boolean isError) {
        this.optionalAllOrNone = isError;
        updateLayout();
    }

    void onSecondaryExclusiveCheckChanged(boolean isVisible) {
        EditText minQuantityEdit = (EditText) this.rootView.findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
        View minLabel = this.rootView.findViewById(R.id.trade_orderEntry_optional_label_minimumQuantity);
        // The minimum-quantity field and its label always share one visibility; GONE also removes
        // them from layout.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        minQuantityEdit.setVisibility(visibility);
        minLabel.setVisibility(visibility);
        updateLayout();
    }

    void onOwnerCheckChanged(boolean isOptional) {
        // The flag is not used; every change only triggers updateLayout.
        updateLayout();
    }

    @Override
    protected void onOrderStatusChanged(ServiceResponse response) {
        Quote2[] quotes = null;
        Calendar updateTime = null;
        TradeQuoteResponse result = (TradeQuoteResponse) response;
        if (result != null) {
            quotes = result.getQuotes();
            updateTime = result.getUpdateTimestamp();
            setLastUpdated3(updateTime);
        } else {
            setLastUpdatedText("");
        }
        Quote2 quote = null;
        if (quotes != null && quotes.length > 0) {
            quote = quotes[0];
        }
        this.symbolSection.setQuote(quote, updateTime);
    }

    /**
     * Derives from the checked action, order type and timing which optional choices apply. It then
     * hides, shows, enables and expands the section to match, and ends by resetting optionalValid
     * and the optional error styling.
     */
    protected void updateLayout() {
        int accountType = this.reinvestmentGroup.getCheckedRadioButtonId();
        int orderType = this.orderTypeGroup.getCheckedRadioButtonId();
        int orderTiming = this.timingGroup.getCheckedRadioButtonId();
        boolean viewVisible = false;
        boolean allowAllOnNone = false;
        boolean maxVisible = false;
        // A market order, or extended-hours timing with any order type, hides the whole optional
        // section.
        if (orderType == R.id.trade_orderEntry_orderType_choice_market || orderTiming == R.id.trade_orderEntry_timing_choice_equity_extendedHours) {
            viewVisible = true;
        } else if (orderType == R.id.trade_orderEntry_orderType_choice_limit) {
            if (orderTiming == R.id.trade_orderEntry_timing_choice_goodUntilCanceled || orderTiming == R.id.trade_orderEntry_timing_choice_dayOnly || orderTiming == R.id.trade_orderEntry_timing_choice_equity_goodUntilCanceled || orderTiming == R.id.trade_orderEntry_timing_choice_equity_dayOnly) {
                allowAllOnNone = true;
            }
            if ((orderTiming == R.id.trade_orderEntry_timing_choice_goodUntilCanceled || orderTiming == R.id.trade_orderEntry_timing_choice_equity_goodUntilCanceled) && accountType == R.id.trade_orderEntry_equity_action_choice_buy) {
                maxVisible = true;
            }
        }
        if (viewVisible) {
            this.optionalSection.setHidden(true);
        } else {
            this.optionalSection.setHidden(false);
        }
        View content = this.optionalSection.getBodyView();
        // Without a body view the choices are left alone, but the section is still enabled or
        // disabled below.
        if (content != null) {
            View minQuantity = content.findViewById(R.id.trade_orderEntry_optional_section_minimumQuantity);
            View doNotReduce = content.findViewById(R.id.trade_orderEntry_optional_section_doNotReduce);
            CompoundButton allOrNone = (CompoundButton) content.findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
            CompoundButton minQuantityCheck = (CompoundButton) content.findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
            CompoundButton doNotReduceCheck = (CompoundButton) content.findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);
            allOrNone.setEnabled(allowAllOnNone);
            if (allowAllOnNone) {
                boolean z;
                // The held value wins over the stored state and is dropped once applied.
                if (this.pendingAllOrNone == null) {
                    z = this.optionalAllOrNone;
                } else {
                    z = this.pendingAllOrNone.booleanValue();
                }
                allOrNone.setChecked(z);
                this.pendingAllOrNone = null;
            } else {
                // The current state is stored only on the first disabled pass, so later disabled
                // passes keep that original value instead of overwriting it.
                if (this.pendingAllOrNone == null) {
                    this.pendingAllOrNone = Boolean.valueOf(this.optionalAllOrNone);
                }
                allOrNone.setChecked(false);
            }
            minQuantity.setVisibility(allowAllOnNone ? View.VISIBLE : View.GONE);
            doNotReduce.setVisibility(maxVisible ? View.VISIBLE : View.GONE);
            // Expansion is driven only by a checked choice that currently applies; nothing here
            // collapses the section.
            boolean needsOpen = (allowAllOnNone && (allOrNone.isChecked() || minQuantityCheck.isChecked())) || (maxVisible && doNotReduceCheck.isChecked());
            if (needsOpen) {
                this.optionalSection.setExpanded(true);
            }
            // an expanded section with checked choices is locked, like a hidden one
            if (needsOpen) {
                viewVisible = true;
            }
        }
        this.optionalSection.setEnabled(!viewVisible);
        // A layout change discards a latched optional failure and its red background.
        // isAdditionalValid sets both again if the minimum quantity is still empty.
        this.optionalValid = true;
        setSymbolError(false);
    }

    private void setLimitText(BigDecimal value) {
        // null empties the field. Otherwise the field shows BigDecimal.toString, so 12.50 keeps
        // its trailing zero.
        this.limitEdit.setText(value == null ? null : value.toString());
    }

    private void setStopText(BigDecimal value) {
        this.stopEdit.setText(value == null ? null : value.toString());
    }

    private void setOptionalValues(BigDecimal minQuantity, Boolean allOrNone) {
        // All-or-none takes precedence: when it is true, the quantity is dropped and its box and
        // text are cleared. A quantity counts only when it is non-zero, and compareTo ignores
        // scale, so 0 and 0.00 leave the box unchecked while 100 checks it and writes "100". The
        // section is expanded when something is checked but never collapsed here.
        boolean checkQuantity = false;
        boolean checkAllOn = false;
        CompoundButton accountButton = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
        CompoundButton isMarginButton = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
        EditText accountEdit = (EditText) this.rootView.findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
        String accountText = null;
        if (allOrNone != null && allOrNone.booleanValue()) {
            checkAllOn = true;
        } else if (minQuantity != null && minQuantity.compareTo(BigDecimal.ZERO) != 0) {
            accountText = minQuantity.toString();
            checkQuantity = true;
        }
        accountButton.setChecked(checkQuantity);
        accountEdit.setText(accountText);
        isMarginButton.setChecked(checkAllOn);
        // Explicit values replace any all-or-none state held by updateLayout.
        this.pendingAllOrNone = null;
        if (checkAllOn || checkQuantity) {
            this.optionalSection.setExpanded(true);
        }
    }

    protected BigDecimal getLimitPrice() {
        // Returns null when the field is not shown (isShown also checks its ancestors) or when it
        // is empty. Any other text is passed to BigDecimal, which throws NumberFormatException on
        // text it cannot parse.
        if (this.limitEdit.isShown()) {
            String text = this.limitEdit.getText().toString();
            if (text != null && text.length() != 0) {
                return new BigDecimal(text);
            }
        }
        return null;
    }

    protected BigDecimal getStopPrice() {
        // Same rules as getLimitPrice, applied to the stop field.
        if (this.stopEdit.isShown()) {
            String text = this.stopEdit.getText().toString();
            if (text != null && text.length() != 0) {
                return new BigDecimal(text);
            }
        }
        return null;
    }

    protected boolean isAllOrNone() {
        // Reads the stored state, not the box's checked flag. It is true only while the section
        // body is shown and the box is visible and enabled, so a box disabled by updateLayout
        // reads false even when a value is held.
        CompoundButton isMarginButton = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
        return this.optionalSection.isContentShown() && isMarginButton.isShown() && isMarginButton.isEnabled() && this.optionalAllOrNone;
    }

    protected BigInteger getMinimumQuantity() {
        // null unless the section body is shown and the box is visible and checked. The field text
        // is then parsed as a whole number; BigInteger throws NumberFormatException on empty text
        // or on fractional text such as 1.5.
        CompoundButton accountButton = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
        BigInteger accountId = null;
        if (this.optionalSection.isContentShown() && accountButton.isShown() && accountButton.isChecked()) {
            EditText accountEdit = (EditText) this.rootView.findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
            accountId = new BigInteger(accountEdit.getText().toString());
        }
        return accountId;
    }

    protected boolean isDoNotReduce() {
        // Unlike all-or-none, this reads the box's checked state directly and ignores whether it
        // is enabled.
        CompoundButton isMarginButton = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);
        return this.optionalSection.isContentShown() && isMarginButton.isShown() && isMarginButton.isChecked();
    }

    protected boolean isOrderTypeValid() {
        // Fails when no market, limit, stop or stop-limit choice is checked. Otherwise stop and
        // stop-limit need stop text, and limit and stop-limit need limit text. For example,
        // stop-limit with only the stop filled shows the limit error row and returns false. Only
        // emptiness is checked; the text is not parsed.
        boolean isValid = true;
        int orderType = this.orderTypeGroup.getCheckedRadioButtonId();
        if (!(orderType == R.id.trade_orderEntry_orderType_choice_market || orderType == R.id.trade_orderEntry_orderType_choice_limit || orderType == R.id.trade_orderEntry_orderType_choice_stop || orderType == R.id.trade_orderEntry_orderType_choice_stopLimit)) {
            isValid = false;
        }
        // Clearing here also hides both price error rows, which the checks below then re-show
        // where a field is empty.
        setOrderTypeError(!isValid);
        if (isValid) {
            EditText stopEdit = (EditText) this.rootView.findViewById(R.id.trade_orderEntry_orderType_edit_stop);
            EditText limitEdit = (EditText) this.rootView.findViewById(R.id.trade_orderEntry_orderType_edit_limit);
            if (orderType == R.id.trade_orderEntry_orderType_choice_stop || orderType == R.id.trade_orderEntry_orderType_choice_stopLimit) {
                if (stopEdit.length() == 0) {
                    setStopError(true);
                    isValid = false;
                } else {
                    setStopError(false);
                }
            }
            if (orderType == R.id.trade_orderEntry_orderType_choice_limit || orderType == R.id.trade_orderEntry_orderType_choice_stopLimit) {
                if (limitEdit.length() == 0) {
                    setLimitError(true);
                    isValid = false;
                } else {
                    setLimitError(false);
                }
            }
        }
        return isValid;
    }

    protected void setOrderTypeError(boolean isError) {
        // Clearing resets the section background and hides both price error rows; setting an error
        // leaves the rows as they are. applyValidationState runs in both cases.
        if (isError) {
            this.rootView.findViewById(R.id.trade_orderEntry_orderType_text_error).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background_error);
        } else {
            this.rootView.findViewById(R.id.trade_orderEntry_orderType_text_error).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background);
            setStopError(false);
            setLimitError(false);
        }
        applyValidationState();
    }

    /**
     * An error also colours the whole order-type section. Clearing hides only the row; the
     * background is reset by setOrderTypeError(false).
     */
    private void setStopError(boolean isError) {
        if (isError) {
            this.rootView.findViewById(R.id.trade_orderEntry_orderType_row_stopError).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background_error);
            return;
        }
        this.rootView.findViewById(R.id.trade_orderEntry_orderType_row_stopError).setVisibility(View.GONE);
    }

    /**
     * Works like setStopError, but for the limit error row.
     */
    private void setLimitError(boolean isError) {
        if (isError) {
            this.rootView.findViewById(R.id.trade_orderEntry_orderType_row_limitError).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background_error);
            return;
        }
        this.rootView.findViewById(R.id.trade_orderEntry_orderType_row_limitError).setVisibility(View.GONE);
    }

    protected boolean isOptionalValid() {
        // Fails only when the minimum-quantity choice is shown and checked and its field is empty.
        // In every other case it passes and clears the optional error styling.
        CompoundButton minQuantityCheckCompoundButton = (CompoundButton) this.rootView.findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
        boolean isValid = true;
        if (this.optionalSection.isContentShown() && minQuantityCheckCompoundButton.isShown() && minQuantityCheckCompoundButton.isChecked()) {
            EditText percentEdit = (EditText) this.rootView.findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
            if (percentEdit.length() == 0) {
                this.rootView.findViewById(R.id.trade_orderEntry_optional_text_minimumQuantityError).setVisibility(View.VISIBLE);
                isValid = false;
            } else {
                this.rootView.findViewById(R.id.trade_orderEntry_optional_text_minimumQuantityError).setVisibility(View.GONE);
                isValid = true;
            }
        }
        setSymbolError(!isValid);
        return isValid;
    }

    protected void setSymbolError(boolean isError) {
        // Colours the optional section and its quantity row. Clearing also hides the
        // minimum-quantity error text; setting leaves that text to isOptionalValid.
        if (isError) {
            this.rootView.findViewById(R.id.trade_orderEntry_section_optional).setBackgroundResource(R.color.trade_orderEntry_background_error);
            this.rootView.findViewById(R.id.trade_orderEntry_optional_section_quantity).setBackgroundResource(R.color.trade_orderEntry_background_error);
        } else {
            this.rootView.findViewById(R.id.trade_orderEntry_section_optional).setBackgroundResource(R.color.trade_orderEntry_background);
            this.rootView.findViewById(R.id.trade_orderEntry_optional_section_quantity).setBackgroundResource(R.color.trade_orderEntry_background);
            this.rootView.findViewById(R.id.trade_orderEntry_optional_text_minimumQuantityError).setVisibility(View.GONE);
        }
        applyValidationState();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextView tempTew;
        if (v.getId() == R.id.trade_orderEntry_orderType_edit_stop) {
            tempTew = (TextView) getView().findViewById(R.id.trade_orderEntry_orderType_label_stop);
            if (hasFocus) {
                tempTew.setTextColor(getResources().getColor(R.color.common_schwabCoreBlue));
            } else {
                tempTew.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
            }
        } else if (v.getId() == R.id.trade_orderEntry_orderType_edit_limit) {
            tempTew = (TextView) getView().findViewById(R.id.trade_orderEntry_orderType_label_limit);
            if (hasFocus) {
                tempTew.setTextColor(getResources().getColor(R.color.common_schwabCoreBlue));
            } else {
                tempTew.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
            }
        } else {
            super.onFocusChange(v, hasFocus);
        }
    }

    /**
     * Attached to both price fields. Non-empty text resets orderTypeValid and clears the
     * order-type error with both price rows, even if the other field is still empty. Emptying a
     * field changes nothing until the next validation.
     */
    public class QuantityTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                OrderEntryBaseFragment.this.orderTypeValid = true;
                OrderEntryBaseFragment.this.setOrderTypeError(false);
            }
        }
    }
}
