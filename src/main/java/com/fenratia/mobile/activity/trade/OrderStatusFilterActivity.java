/*
 * Lets the user pick an order status filter and a security type filter from two radio groups, and
 * hands the chosen pair back to the caller. onCreate builds the radio buttons from two code
 * tables. Status buttons get ids 0 to 4, and type buttons get ids starting at forChoiceOffset.
 * Buttons matching the incoming filters are then checked. onShowChoiceChanged and
 * onForChoiceChanged turn the checked ids back into codes through updateFilters, which leaves
 * filters null while both groups sit on their first choice. Apply puts filters into the result
 * intent and finishes.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.services.common.IntPair;
import com.fenratia.mobile.trade.order2.SecurityTypeCount;
import com.fenratia.mobile.disclosures.TextFormatter;

import java.io.Serializable;

/**
 * Activity class encapsulating all operations and data for the filter screen.
 * <p>
 * This class coordinates interactions between the UI/views and the underlying model.  Similar in function to a
 * controller in an MVC structure.
 */
public class OrderStatusFilterActivity extends BaseActivity {

    /**
     * Key for the filters pair read from the starting intent, and also for the pair put into the
     * result.
     */
    public static final String FILTERS_KEY = "INTENTKEY_FILTERS";

    /**
     * Extra holding a SecurityTypeCounts whose order counts label the type choices.
     */
    public static final String SECURITY_TYPE_COUNTS_KEY = "INTENTKEY_SECURITYTYPECOUNTS";

    /**
     * Carries showChoiceSelected across recreation; filters itself is read again from the intent
     * each time.
     */
    private static final String FILTER_CHANGED_SAVE_KEY = "SAVEKEY_FILTERCHANGED";

    /**
     * Order status codes of the "show" choices, in display order.
     */
    private static final int[] SHOW_CHOICE_IDS = {1, 2, 0, 3, 4};

    /**
     * Security type codes of the "for" choices, in display order.
     */
    private static final int[] FOR_CHOICE_IDS = {4, 0, 2, 3, 1};

    /**
     * Wrapper for array of type counts.
     */
    public static class SecurityTypeCounts implements Serializable {

        /**
         * Serialization version ID.
         */
        private static final long serialVersionUID = 3890794308832789324L;

        /**
         * The type counts.
         */
        private final SecurityTypeCount[] types;

        /**
         * The array is kept as passed, with no copy made here.
         */
        public SecurityTypeCounts(final SecurityTypeCount[] types) {
            this.types = types;
        }

        public SecurityTypeCount[] getTypes() {
            return types;
        }
    }

    /**
     * The radio group for the "show" selection
     */
    private RadioGroup showChoiceGroup;

    /**
     * The radio group for the "for" selection
     */
    private RadioGroup forChoiceGroup;

    /**
     * The ok button
     */
    private Button       okButton;
    private Button       clearButton;
    private IntPair      filters;
    /**
     * Set by populateRadioButtons to the number of status choices (5), so type button ids run 5 to
     * 9 and never equal a status button id.
     */
    private int          forChoiceOffset   = 0;
    private SecurityTypeCount[] securityTypeCounts;
    /**
     * Each flag is true when its group's checked id is anything other than its first choice,
     * including -1 when nothing is checked.
     */
    private boolean      showChoiceSelected = false;
    private boolean      forChoiceSelected  = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_orderstatus_filters_layout);
        onStatusChanged(3);
        // Views are bound and the intent is read before the buttons are built, because building
        // needs both groups and the type counts. The buttons must exist before restoreSelections
        // checks them.
        bindViews();
        readIntent();
        populateRadioButtons();
        setListeners();
        disableInput();
        setNavigationEnabled(false);

        // On recreation the selections are not reapplied from filters; only the saved flag comes
        // back through onRestoreInstanceState.
        if(savedInstanceState == null)
            restoreSelections();
    }

    private void bindViews() {
        this.showChoiceGroup = (RadioGroup) findViewById(R.id.trade_orderStatus_filters_show_choice);
        this.forChoiceGroup = (RadioGroup) findViewById(R.id.trade_orderStatus_filters_for_choice);
        this.okButton = (Button)findViewById(R.id.trade_orderStatus_filters_btn_ok);
        this.clearButton = (Button)findViewById(R.id.trade_orderStatus_filters_btn_clear);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(FILTER_CHANGED_SAVE_KEY, showChoiceSelected);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        showChoiceSelected = savedInstanceState.getBoolean(FILTER_CHANGED_SAVE_KEY, false);
    }

    private void populateRadioButtons() {
        RadioButton radioButton;
        int count;
        final Resources resources = getResources();
        int i = 0;
        // The counter is declared outside the loop so that its end value, 5, becomes the id offset
        // of the type buttons.
        for (; i < SHOW_CHOICE_IDS.length; i++) {
            radioButton = new RadioButton(this);
            radioButton.setId(i);
            radioButton.setText(TradeTextFormatter.orderStatusFilterText(resources, SHOW_CHOICE_IDS[i]));
            this.showChoiceGroup.addView(radioButton);
        }
        this.forChoiceOffset = i;
        for (int j = 0; j < FOR_CHOICE_IDS.length; j++) {
            // A type missing from the counts shows as 0; the count both picks the plural form and
            // fills it.
            count = getSecurityTypeCount(FOR_CHOICE_IDS[j]);
            final String typeDesc = resources.getQuantityString(
                    R.plurals.trade_orderStatus_filters_text_securityTypeCount,
                    count, count);
            radioButton = new RadioButton(this);
            radioButton.setId(this.forChoiceOffset + j);
            radioButton.setText(TextFormatter.getFormattedHtml(resources, R.string.trade_orderStatus_filters_text,
                    TradeTextFormatter.securityTypeFilterText(resources, FOR_CHOICE_IDS[j]), typeDesc));
            this.forChoiceGroup.addView(radioButton);
        }
    }

    private void readIntent() {
        final Intent startingIntent = getIntent();
        this.filters = (IntPair) startingIntent.getSerializableExtra(FILTERS_KEY);
        this.securityTypeCounts = ((SecurityTypeCounts) startingIntent.getSerializableExtra(
                SECURITY_TYPE_COUNTS_KEY)).getTypes();
    }

    /**
     * Returns the parsed order count of the first entry with this type, or 0 when the array is
     * null or holds no such entry.
     */
    private int getSecurityTypeCount(final int securityType) {
        int result = 0;
        if (this.securityTypeCounts != null) {
            for (SecurityTypeCount securityTypeCount : this.securityTypeCounts) {
				if (securityTypeCount.getSecurityType() == securityType) {
					result = Integer.parseInt(securityTypeCount.getOrderCount());
					break;
				}
            }
        }
        return result;
    }

    private void setListeners() {
        this.showChoiceGroup.setOnCheckedChangeListener(new StatusFilterCheckListener(this));
        this.forChoiceGroup.setOnCheckedChangeListener(new TypeFilterCheckListener(this));
        View.OnClickListener listener = new FilterApplyClickListener(this);
        com.appdynamics.eumagent.runtime.r.a(okButton, listener);
        listener = new FilterResetClickListener(this);
        com.appdynamics.eumagent.runtime.r.a(clearButton, listener);
    }

    /**
     * Returns the first index holding the value, or -1 when none does.
     */
    private int indexOf(final int[] array, final int value) {
        int result = -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * For example, filters (0, 2) gives showIndex 2 and forIndex 2, so ids 2 and 7 are checked.
     * With no filters, both groups start on their first choice, ids 0 and 5.
     */
    private void restoreSelections() {
        int forIndex = 0;
        int showIndex = 0;
        if (this.filters != null) {
            showIndex = indexOf(SHOW_CHOICE_IDS, this.filters.getFirst());
            forIndex = indexOf(FOR_CHOICE_IDS, this.filters.getSecond());
            // This runs before either group is checked, so both checked ids read as -1 and the
            // clear button becomes visible. The two arguments are not read.
            updateClearButton(true, true);
        }
        this.showChoiceGroup.check(showIndex);
        this.forChoiceGroup.check(forIndex + this.forChoiceOffset);
    }

    void onShowChoiceChanged(final int choiceIndex) {
        updateFilters(choiceIndex, this.forChoiceGroup.getCheckedRadioButtonId());
    }

    void onForChoiceChanged(final int choiceIndex) {
        updateFilters(this.showChoiceGroup.getCheckedRadioButtonId(), choiceIndex);
    }

    final void onApplyClicked() {
        returnResult();
    }

    final void onClearClicked() {
        updateClearButton(false, false);
        this.filters = null;
        // Ids 0 and the offset id are the first choices, codes 1 and 4, the pair updateFilters
        // treats as no filter.
        this.showChoiceGroup.check(0);
        this.forChoiceGroup.check(this.forChoiceOffset + 0);
    }

    /**
     * A -1 id means nothing is checked and maps to index 0. For example, show id 2 with type id 7
     * gives indexes 2 and 2, codes 0 and 2, so filters becomes (0, 2).
     */
    private void updateFilters(final int showChoiceIndex, final int forChoiceIndex) {
        final int showChoice = showChoiceIndex == -1 ? 0 : showChoiceIndex;
        final int forChoice = forChoiceIndex == -1 ? 0 : forChoiceIndex - this.forChoiceOffset;
        final int showCode = SHOW_CHOICE_IDS[showChoice];
        final int forCode = FOR_CHOICE_IDS[forChoice];
        // Status 1 with type 4, the first choice in each table, is stored as null instead of a
        // pair.
        this.filters = showCode == 1 && forCode == 4 ? null : new IntPair(showCode, forCode);
    }

    void updateClearButton(boolean first, boolean second) {
        // Visibility follows the checked ids alone: the button shows when either group is off its
        // first choice.
        showChoiceSelected = showChoiceGroup.getCheckedRadioButtonId() != 0;
        forChoiceSelected  = forChoiceGroup.getCheckedRadioButtonId() - forChoiceOffset != 0;
        if(showChoiceSelected || forChoiceSelected) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * filters is put as it stands, so the result carries null when both groups are on their first
     * choice.
     */
    private void returnResult() {
        final Intent returnIntent = new Intent();
        final Bundle filtersBundle = new Bundle();
        filtersBundle.putSerializable(FILTERS_KEY, this.filters);
        returnIntent.putExtras(filtersBundle);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public CharSequence getHeaderTitle() {
        return getString(R.string.trade_orderStatus_filters_header);
    }
}
