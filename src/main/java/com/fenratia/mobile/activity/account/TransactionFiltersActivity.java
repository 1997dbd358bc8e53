/*
 * Lets the user narrow a transaction history by transaction type, date range and symbol, then
 * returns that choice to the caller. onCreate adds one radio button per entry of the string array
 * named by transactionTypesArrayId and wires the buttons. On a fresh start it copies filterInfo
 * into the widgets; after recreation, onRestoreInstanceState refills the same fields from the
 * Bundle instead. The flags filtersApplied, datesChanged and typeIndexChanged, plus
 * selectedTypeIndex, symbol and the two Calendars, are shared by every handler and decide what
 * applyFilters writes back. On OK, applyFilters fills filterInfo, puts it in the result (or null
 * when no filter is applied) and finishes.
 */
package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.R;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.filter.FilterCriteria;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.format.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 
 * Screen that allows user to filter Transaction history.
 *
 */
public class TransactionFiltersActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {
    /**
     * The value equals AccountIntentKeys.INTENT_ACCOUNT_TYPE, so the caller can use either
     * constant.
     */
    public static final String ACCOUNT_TYPE_KEY = "INTENTKEY_ACCOUNTTYPE"; 
    public static final String TRANSACTION_TYPES_KEY = "INTENTKEY_TRANSACTIONTYPES"; 
    public static final String FILTER_INFO_KEY = "INTENTKEY_FILTERINFO"; 

    private static final String SAVE_KEY_TYPE_INDEX_CHANGED = "SAVEKEY_TRANSACTIONTYPEINDEXCHANGED"; 
    private static final String SAVE_KEY_TYPE = "SAVEKEY_TRANSACTIONTYPE"; 
    private static final String SAVE_KEY_FROM_DATE = "SAVEKEY_FROMDATE"; 
    private static final String SAVE_KEY_TO_DATE = "SAVEKEY_TODATE"; 
    private static final String SAVE_KEY_SYMBOL = "SAVEKEY_SYMBOL"; 
    private static final String SAVE_KEY_DATES_CHANGED = "SAVEKEY_DATESCHANGED"; 
    private static final String SAVE_KEY_FILTERS_APPLIED = "SAVEKEY_FILTERSAPPLIED"; 
    
    /**
     * The request code given to startActivityForResult in launchSymbolLookup and matched in
     * onActivityResult.
     */
    private static final int REQUEST_SYMBOL = 2; 
    
    /**
     * Dialog ids handled by onCreateDialog: 0 opens the start-date picker and 1 opens the end-date
     * picker.
     */
    private static final int DIALOG_FROM_DATE = 0; 
    private static final int DIALOG_TO_DATE = 1; 

    /**
     * Decides whether applyFilters returns filterInfo or null; setFiltersApplied also ties the
     * clear button's visibility to it.
     */
    private boolean filtersApplied = false; 
    /**
     * While false, applyFilters leaves filterInfo's dates as they are.
     */
    private boolean datesChanged = false; 
    /**
     * The value -1 means no type has been matched or checked yet; selectRadio treats it as index
     * 0.
     */
    private int selectedTypeIndex = -1; 
    private String symbol = null; 
    /**
     * Makes onCheckedChanged ignore one checked change before it starts updating the clear button.
     */
    private boolean typeIndexChanged = false; 

    private TextView fromDateView;
    private TextView toDateView;
    private TextView symbolLabelView;
    private TextView symbolView;
    private RadioGroup radioGroup;
    private Button clearButton;
    private List<RadioButton> radioButtons;

    @FieldLabel(label = ACCOUNT_TYPE_KEY) int accountType;
    @FieldLabel(label = TRANSACTION_TYPES_KEY) int transactionTypesArrayId;

    /**
     * Both dates must be non-null before onCreateDialog or updateDateLabels runs; setDates and
     * restoreState fill them.
     */
    Calendar fromDate; 
    Calendar toDate; 

    
    private DatePickerDialog.OnDateSetListener fromDateListener = new StartDateSetListener(this);
    
    private DatePickerDialog.OnDateSetListener toDateListener = new EndDateSetListener(this);

    @FieldLabel(label = FILTER_INFO_KEY) private FilterCriteria filterInfo; 


    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_transactionfilters_layout);
        // The views are bound first because every later step writes to them. setupTypeOptions must
        // add the radio buttons before loadFilterState or restoreState check one by index.
        initViews();
        initFilterInfo();
        setupTypeOptions();
        setupClickListeners();
        disableInput();
        setNavigationEnabled(false);
        // loadFilterState needs filterInfo, which initFilterInfo guarantees is non-null. On
        // recreation it is skipped, and restoreState refills the same state later.
        if(savedInstanceState == null)
        {
            loadFilterState();
        }
    }
    
    /**
     * Initialize all views.
     */
    private void initViews()
    {
        fromDateView = (TextView) findViewById(R.id.account_transaction_filters_text_fromDate);
        toDateView = (TextView) findViewById(R.id.account_transaction_filters_text_toDate);
        symbolLabelView = (TextView) findViewById(R.id.account_transaction_filters_label_symbol);
        symbolView = (TextView) findViewById(R.id.account_transaction_filters_text_symbol);
        radioGroup = (RadioGroup) findViewById(R.id.account_transaction_filters);
        clearButton = (Button) findViewById(R.id.account_transaction_filters_btn_clear);
    }
    
    @SuppressWarnings("deprecation")
	@Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DIALOG_FROM_DATE:
            // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog
            // expects, so the picker opens on the stored date unchanged.
            return new DatePickerDialog(this, fromDateListener, fromDate.get(Calendar.YEAR),
                    fromDate.get(Calendar.MONTH), fromDate.get(Calendar.DAY_OF_MONTH));
        case DIALOG_TO_DATE:
            return new DatePickerDialog(this, toDateListener, toDate.get(Calendar.YEAR),
                    toDate.get(Calendar.MONTH), toDate.get(Calendar.DAY_OF_MONTH));
        }
        return super.onCreateDialog(id);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String symbol = null; 

        // A cancelled lookup leaves symbol null, and setSymbol(null) then resets the symbol filter
        // to "all". A returned value is upper-cased first, for example "abc" becomes "ABC".
        if (requestCode == REQUEST_SYMBOL) {
            if (resultCode == RESULT_OK) {
                symbol = data.getStringExtra("INTENTKEY_REPLY_SYMBOL");
            }
            if (symbol != null) {
                symbol = symbol.toUpperCase();
            }            
            setSymbol(symbol);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState); 
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState); 
    }
    
    private void saveState(Bundle outState) {
        outState.putBoolean(SAVE_KEY_TYPE_INDEX_CHANGED, typeIndexChanged);
        // getSelectedTypeIndex also refreshes selectedTypeIndex from whichever button is checked,
        // so the saved index reflects the screen.
        outState.putInt(SAVE_KEY_TYPE, getSelectedTypeIndex());
        outState.putSerializable(SAVE_KEY_FROM_DATE, fromDate);
        outState.putSerializable(SAVE_KEY_TO_DATE, toDate);
        outState.putString(SAVE_KEY_SYMBOL, symbol); 
        outState.putBoolean(SAVE_KEY_DATES_CHANGED, datesChanged);
        outState.putBoolean(SAVE_KEY_FILTERS_APPLIED, filtersApplied);
    }

    private void restoreState(Bundle savedInstanceState) {
        typeIndexChanged = savedInstanceState.getBoolean(SAVE_KEY_TYPE_INDEX_CHANGED);
        datesChanged = savedInstanceState.getBoolean(SAVE_KEY_DATES_CHANGED);
        filtersApplied = savedInstanceState.getBoolean(SAVE_KEY_FILTERS_APPLIED);
        selectedTypeIndex = savedInstanceState.getInt(SAVE_KEY_TYPE);
        ((RadioButton) radioGroup.getChildAt(selectedTypeIndex)).setChecked(true);
        setClearButtonVisible(selectedTypeIndex != 0);
        fromDate = (Calendar) savedInstanceState.getSerializable(SAVE_KEY_FROM_DATE);
        toDate = (Calendar) savedInstanceState.getSerializable(SAVE_KEY_TO_DATE);
        updateDateLabels();
        // The symbol is restored last because setSymbol with a non-null value turns the clear
        // button back on.
        setSymbol(savedInstanceState.getString(SAVE_KEY_SYMBOL));
    }

    /**
     * Initializes the filter information for this Activity.
     */
    private void initFilterInfo() {
        // A FilterCriteria that already exists here starts the screen with filters marked applied
        // and the clear button shown.
        if (filterInfo == null) {
        	filterInfo = new FilterCriteria();
        }
        else
        {
            // Filters applied if previously filter info was created.
        	setFiltersApplied(true); 
        }
    }
    
    /**
     * Applies filter settings and finishes.
     */
    private void applyFilters()
    {
        if (filterInfo != null) {
        	  // Dates are copied only after a picker changed them. The earlier date goes into
        	  // setToDate and the later into setFromDate, matching setDates and loadFilterState,
        	  // which read getToDate back as the start.
        	  if (datesChanged) {
        	    filterInfo.setToDate(fromDate);
        	    filterInfo.setFromDate(toDate);
              }
              int index = getSelectedTypeIndex();

            TypedArray ta = getResources().obtainTypedArray(transactionTypesArrayId);

            // Radio index i maps to entry i of the typed array, because setupTypeOptions built the
            // buttons in array order. An entry that is not a resource yields -1.
            int transactionType = ta.getResourceId(index, -1);
            ta.recycle();

            // Choosing any type other than the first marks filters applied. For example, index 2
            // makes the result carry filterInfo even when the dates and symbol are unchanged.
            // Nothing in this method sets the flag back to false.
            if (index != 0) {
                filtersApplied = true;
            }
            filterInfo.setTransactionType(transactionType);
            filterInfo.setMemo(symbol);
        }
        // The launching intent is reused as the result data, with the filter extra replaced or set
        // to null.
        Intent data = getIntent();
        data.putExtra(FILTER_INFO_KEY, filtersApplied ? filterInfo : null);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Sets the date filter.
     */
    private void setDates(Calendar minDate, Calendar maxDate) {
        // filterInfo receives the arguments before the defaults are filled in, so clearing stores
        // null dates there while the labels show the defaults.
        if (filterInfo != null) {
        	filterInfo.setToDate(minDate);
        	filterInfo.setFromDate(maxDate);
        }
        
        if(maxDate == null) {
            maxDate = Calendar.getInstance();
        }
        
        // A missing start defaults to two years before the end date. For example, an end of day D
        // in year Y gives a start of day D in year Y-2.
        if (minDate == null) {
            minDate = (Calendar) maxDate.clone();
            minDate.add(Calendar.YEAR, -2);
        }
        
        this.fromDate = minDate; 
        this.toDate = maxDate; 
        updateDateLabels();
    }
    
    /**
     * Set up the transaction type options and the symbol button.
     */
    private void setupTypeOptions() {
        onStatusChanged(accountType);
        
        // The symbol row is shown only when accountType is 3.
        if (accountType == 3) {
            findViewById(R.id.account_transaction_filters_btn_symbol).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.account_transaction_filters_btn_symbol).setVisibility(View.GONE);
        }

        String[] transactionTypes = getResources().getStringArray(transactionTypesArrayId);
        
        radioButtons = new ArrayList<RadioButton>(transactionTypes.length);
        // The buttons are added in array order, so the child index in radioGroup equals the
        // typed-array index used in applyFilters and loadFilterState.
        for (String type : transactionTypes) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(type);
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);
        }
        
        // The listener is attached after the buttons are added, so adding them does not reach
        // onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Setup on click listeners.
     */
    private void setupClickListeners() {
    
        RelativeLayout symbotButton = (RelativeLayout) findViewById(R.id.account_transaction_filters_btn_symbol);
        RelativeLayout fromDateButton = (RelativeLayout) findViewById(R.id.account_transaction_filters_btn_fromDate);
        RelativeLayout toDateButton = (RelativeLayout) findViewById(R.id.account_transaction_filters_btn_toDate);
        
        com.appdynamics.eumagent.runtime.r.a(symbotButton, new FilterClickListener2(this));
        com.appdynamics.eumagent.runtime.r.a(fromDateButton, new ShowStartDateDialogClickListener(this));
        com.appdynamics.eumagent.runtime.r.a(toDateButton, new ShowEndDateDialogClickListener(this));
        
        // The activity is also passed for the same three views; onFocusChange below handles
        // exactly these three view ids.
        com.appdynamics.eumagent.runtime.r.a(symbotButton, this);
        com.appdynamics.eumagent.runtime.r.a(fromDateButton, this);
        com.appdynamics.eumagent.runtime.r.a(toDateButton, this);
    }
    
    /**
     * Load state from filter info.
     */
    private void loadFilterState() {
        // setSymbol runs first, so a non-null memo already marks filters applied before the type
        // is matched.
        setSymbol(filterInfo.getMemo());
        setDates(filterInfo.getToDate(), filterInfo.getFromDate());
        int transactionType = filterInfo.getTransactionType();
        
        TypedArray ta = getResources().obtainTypedArray(transactionTypesArrayId);
        int length = ta.length();
      
        // Finds the first radio index whose resource id equals the stored transaction type. With
        // no match, selectedTypeIndex stays at its value (-1 initially), and selectRadio then
        // falls back to 0.
        for (int i = 0; i < length; i++) {
            if (ta.getResourceId(i, -1) == transactionType) {
                selectedTypeIndex = i;
                break;
            }
        }
        ta.recycle();
        
        selectRadio(selectedTypeIndex);
    }

    /**
     * Updates the dates labels with the current date values.
     */
    final void updateDateLabels() {
        fromDateView.setText(FormatUtils.formatLongDate(fromDate));
        toDateView.setText(FormatUtils.formatLongDate(toDate));
    }
    
    /**
     * Sets the Symbol filter.
     */
    private void setSymbol(String symbol) {
        
        // Filters applied if symbol result is not null.
        if (symbol != null){
            setFiltersApplied(true);
        }
        
        // An empty but non-null symbol has already marked filters applied, yet it is stored as
        // null and shown as "all".
        if (symbol == null || symbol.length() == 0) {
            this.symbol = null; 
            this.symbolLabelView.setText(R.string.account_transaction_filters_label_symbol_all);
            this.symbolView.setText(R.string.account_transaction_filters_text_symbol_all);
        } else {
            this.symbol = symbol; 
            this.symbolLabelView.setText(R.string.account_transaction_filters_label_symbol);
            this.symbolView.setText(symbol);
        }
    }
    
    /**
     * Clears the filter settings.
     */
    private void clearFilters()
    {
        // Filters are marked not applied first. The steps after this do not turn the flag back on,
        // because setDatesChanged is not called and setSymbol receives null.
        setFiltersApplied(false);
        setDates(null, null);
        datesChanged = false;
        setSymbol(null);
        // If the first option is already checked, selectRadio(0) causes no change, so the flag is
        // set true for the next real change. Otherwise the change caused by selectRadio(0) is
        // taken by the first branch of onCheckedChanged, which leaves the clear button hidden.
        typeIndexChanged = (getSelectedTypeIndex() == 0);
        selectRadio(0);
    }
    
    final void launchSymbolLookup() {
        Intent intent = new Intent(TransactionFiltersActivity.this, SymbolLookupActivity.class);
        // The reply is read in onActivityResult under REQUEST_SYMBOL.
        intent.putExtra("INTENTKEY_OPERATIONMODE", 1);
        startActivityForResult(intent, REQUEST_SYMBOL);
    }

    /**
     * Get the transaction type index.
     */
    private int getSelectedTypeIndex() {
        int i = 0; 
        // When no button is checked, the last cached index is returned (initially -1).
        for (RadioButton radioButton : radioButtons) {
            if (radioButton.isChecked()) {
                selectedTypeIndex = i; 
                break;
            }
            i++;
        }
        return selectedTypeIndex; 
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The first checked change after typeIndexChanged was cleared only sets the flag. Later
        // changes show the clear button unless the first option is chosen.
        if (!typeIndexChanged) {
            typeIndexChanged = true;
        } else {
            boolean enabled;
            int selectedIndex = getSelectedTypeIndex();
            enabled = (selectedIndex == 0) ? false : true;
            setClearButtonVisible(enabled);
        }
    }

    /**
     * Called when the clear button gets tapped
     */
    public void onClearFiltersClicked(View v) {
        clearFilters();
    }
    
    /**
     * Called when the OK button gets tapped
     */
    public void onOkClick(View v) {
        applyFilters();
    }
    
    /**
     * Set whether filters are applied or cleared (reverted to defaults)
     * @param applied whether filters are applied or not
     */
    private void setFiltersApplied(boolean applied) {
        filtersApplied = applied;
        setClearButtonVisible(applied);
    }
    
    /**
     * Shows or hides the clear button
     * @param visible visibility of clear button
     */
    private void setClearButtonVisible(boolean visible) {
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Marking the dates as changed also marks filters applied; passing false leaves filtersApplied
     * as it was.
     */
    final void setDatesChanged(boolean changed) {
        this.datesChanged = changed;
        if(changed) {
            this.setFiltersApplied(true);
        }
    }
 
    private void selectRadio(int radioIndex) {
        if (radioIndex == -1) {
            radioIndex = 0; 
        }
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(radioIndex);
        radioButton.setChecked(true);
    }

    /**************************************************************************************
     * OVERRIDDEN METHODS
     **************************************************************************************/

    /* (non-Javadoc)
     * @see com.fenratia.mobile.activity.BaseActivity#getPageTitle()
     */
    @Override
    public CharSequence getPageTitle() {
        return getString(R.string.account_transaction_filters_text_header);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
       
        TextView label = null;
        View input = null; 
        // Only the three filter rows are matched; for any other view, label stays null and nothing
        // is recolored.
        if(v.getId() == R.id.account_transaction_filters_btn_fromDate) {
            label = (TextView) findViewById(R.id.account_transaction_filters_label_fromDate);
            input = findViewById(R.id.account_transaction_filters_fromDate_input);
        } else if(v.getId() == R.id.account_transaction_filters_btn_toDate) {
         label = (TextView) findViewById(R.id.account_transaction_filters_label_toDate);
         input = findViewById(R.id.account_transaction_filters_toDate_input);
        } else if(v.getId() == R.id.account_transaction_filters_btn_symbol) {
         label = (TextView) findViewById(R.id.account_transaction_filters_label_symbol);
         input = findViewById(R.id.account_transaction_filters_symbol_input);
        }
       
       if(label != null){
           // On focus, the label and the input share the highlight color. On losing focus, the
           // label returns to gray and the input to black.
           if(hasFocus) {
              label.setTextColor(getResources().getColor(R.color.common_schwabCoreBlue));
              input.setBackgroundColor(getResources().getColor(R.color.common_schwabCoreBlue));
           } else {
              label.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
              input.setBackgroundColor(getResources().getColor(R.color.common_schwabBlack));
           }
       }
        
    }
}
