/*
 * Edits an existing server or device watchlist, or builds a new one, and reports the outcome to
 * the caller through setResult. onCreate chooses the mode from the EXTRA_WATCHLIST extra or saved
 * state, then fills the symbol adapter and the account selector. The buttons then drive the flow:
 * add opens symbol lookup; save sends a create or update request, or returns a device watchlist in
 * the result intent; delete confirms, or simply finishes for a new list. The handlers
 * onSaveSuccess, onCreateSuccess and onNameCreationSuccess set RESULT_OK and finish, while
 * applyQuoteDescription only renames a row. The symbol adapter holds the edited symbols for both
 * saving and instance state.
 */
package com.fenratia.mobile.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.customer.widget.EditWatchlistAdapter;
import com.fenratia.mobile.activity.customer.widget.WatchlistAccountSelector;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.fund.response.EquityResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.retail.watchlist2.ErrorOnlyResponse;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistSettings;
import com.fenratia.mobile.watchlist.DeviceWatchlist;
import com.fenratia.mobile.widget.TouchListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity used for creating/editing watchlists. It is intended to be run in
 * two modes: editing an existing watchlist, or creating a new watchlist.
 * Activities run in the first mode should send an EXTRA_WATCHLIST extra.
 * Activities run in the second mode should send an EXTRA_NEW_WATCHLIST_HINT
 * extra to pre-populate the watchlist name. Activities intending to be launched
 * for the result of this activity should call startActivityForResult.
 */
public class EditWatchlistActivity extends BaseActivity implements View.OnClickListener,
        View.OnCreateContextMenuListener {

    /**
     * Existing watchlist to edit; its absence from the intent and saved state selects
     * new-watchlist mode.
     */
    public static final String EXTRA_WATCHLIST = "watchlist";
    public static final String EXTRA_NEW_WATCHLIST_HINT = "NewWatchlistHint";

    // Updated with these
    public static final String EXTRA_WATCHLIST_ID = "watchlistId";
    public static final String EXTRA_WATCHLIST_NAME = "watchlistName";
    /**
     * Result extra telling the caller whether the name changed; onCreateSuccess and
     * onNameCreationSuccess always send true.
     */
    public static final String EXTRA_NAME_UPDATED = "nameUpdated";

    /**
     * Result code for a deleted watchlist, set to the first value Android leaves free for
     * app-defined results.
     */
    public static final int RESULT_DELETED = RESULT_FIRST_USER;
    /**
     * Context-menu intent extras that carry the long-pressed row's index and entry to
     * onContextItemSelected.
     */
    private static final String EXTRA_CONTEXTMENU_INDEX = "INTENTKEY_CONTEXTMENU_INDEX";
    private static final String EXTRA_CONTEXTMENU_SYMBOL_DETAIL = "INTENTKEY_CONTEXTMENU_SYMBOLDETAIL";
    /**
     * Request code matched in onActivityResult to pick up the symbol chosen in lookup.
     */
    private static final int REQUEST_SYMBOL_LOOKUP = 1000;
    /**
     * Symbol cap for the device watchlist; server watchlists are capped at 40 in maxSymbols.
     */
    private static final int MAX_SYMBOLS_LIMIT_MULTIPLIER = 100;
    /**
     * Account name sent in save requests when no account is chosen.
     */
    private static final String NO_ACCOUNT_ID = "-1";
    /**
     * Bundle key for a new watchlist's symbols, which are saved on their own because no watchlist
     * entry exists to carry them.
     */
    private static final String EXTRA_WATCHLIST_SYMBOLS = "INTENTKEY_WATCHLIST_SYMBOLS";
    /**
     * Rows being edited; saving, the symbol cap and instance state all read from here.
     */
    EditWatchlistAdapter symbolAdapter;
    /**
     * Null in new-watchlist mode. It is also what onSaveInstanceState and onSaveSuccess test to
     * tell the modes apart.
     */
    WatchlistEntry watchlist;
    /**
     * Read by saveWatchlist; a null account, or one whose name2 is null, is sent as NO_ACCOUNT_ID.
     */
    AllianceAccount selectedAccount;
    @Inject
    private ViewState accountService;
    @Inject
    private DeviceWatchlist watchlistSaveService;
    private TouchListView symbolListView;
    private ProgressBar progressBar;
    private Button addSymbolButton;
    private Button saveButton;
    private Button deleteButton;
    private EditText nameEditText;
    private LinearLayout accountSection;
    private WatchlistAccountSelector accountSelector;
    /**
     * Chooses between the create and update requests on save, and whether delete only closes the
     * screen.
     */
    private boolean isNewWatchlist = false;
    // Max symbol limit flag allows us to track the state of the add symbol
    // text.
    private boolean symbolLimitReached = false;
    /**
     * True when the edited entry's name matches the device watchlist. Such a list has a read-only
     * name, no account section, a disabled delete button, a 100-symbol cap, and is returned to the
     * caller instead of being sent.
     */
    private boolean isDeviceWatchlist = false;
    /**
     * Symbols of a new watchlist restored from saved state; null on a fresh start.
     */
    private SymbolQuote[] initialSymbols;

    /**
     * {@inheritDoc }
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set ahead of super.onCreate so the flag is already in place when the base class's
        // onCreate runs.
        this.loginRequired = true;

        super.onCreate(savedInstanceState);

        // A fresh start reads the watchlist from the intent. Recreation reads the watchlist, or a
        // new list's symbols, from the bundle instead, so edits survive a configuration change.
        if (savedInstanceState == null) {
            watchlist = (WatchlistEntry) getIntent().getSerializableExtra(EXTRA_WATCHLIST);
        } else {
            restoreState(savedInstanceState);
        }

        setContentView(R.layout.activity_customer_watchlist_edit);

        // Every view reference below depends on this lookup, so it must run right after
        // setContentView.
        findViews();

        onStatusChanged(3);

        symbolListView.setItemsCanFocus(true);
        symbolListView.setDividerHeight(0);

        symbolAdapter = new EditWatchlistAdapter(this);

        r.a(addSymbolButton, this);
        r.a(saveButton, this);
        r.a(deleteButton, this);
        accountSelector.setOnAccountSelectedListener(
                new EditWatchlistSelectionListener(this)
        );

        // Cleanup progress
        hideProgress();

        if (watchlist != null) {
            // We are editing an existing watchlist
            isNewWatchlist = false;
            // The device flag is derived from the name alone, and it gates each device-specific
            // difference that follows.
            isDeviceWatchlist = WatchlistsActivity.isDeviceWatchlist(watchlist.getWatchlistName());
            setDeleteEnabled(!isDeviceWatchlist);
            setAccountSectionVisible(!isDeviceWatchlist);
            setNameField(!isDeviceWatchlist, watchlist.getWatchlistName().getName());

            // Accounts load only for server watchlists. The position symbol's name, when present,
            // is used to preselect the matching account.
            if (!isDeviceWatchlist) {
                if (watchlist.getPositionSymbolDetail() != null) {
                    loadAccounts(watchlist.getPositionSymbolDetail().getSymbol());
                } else {
                    loadAccounts((String) null);
                }
            }
            // toSymbolEntries drops null elements, so the adapter only gets real rows.
            if (watchlist.getSymbolDetails() != null) {
                symbolAdapter.setItems(toSymbolEntries(watchlist.getSymbolDetails()));
            }
        } else {
            // We are creating a new watchlist
            final String newName = getIntent().getStringExtra(EXTRA_NEW_WATCHLIST_HINT);
            // New watchlists show the delete button, which here just closes the screen, and take
            // the hint extra as the initial name.
            isNewWatchlist = true;
            deleteButton.setVisibility(View.VISIBLE);
            nameEditText.setText(newName);

            // if we have start data, restore it
            if (initialSymbols != null && initialSymbols.length > 0) {
                symbolAdapter.setItems(toSymbolEntries(initialSymbols));
            }

            loadAccounts((String) null);
        }

        symbolListView.setAdapter(symbolAdapter);
        // The adapter also receives drag-and-drop reorders from the touch list view.
        symbolListView.setDropListener(symbolAdapter);

        // Runs after the adapter is attached, since the count is taken through the list view.
        updateSymbolLimitState();

        disableInput();
    }

    /**
     * Finds all top level views and initializes them as needed.
     */
    private void findViews() {
        accountSection = (LinearLayout) findViewById(R.id.customer_watchList_acct_pos_section);
        accountSelector = (WatchlistAccountSelector) findViewById(R.id.customer_watchList_accounts_spinner);
        symbolListView = (TouchListView) findViewById(R.id.watchlist_list);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        addSymbolButton = (Button) findViewById(R.id.watchlist_add_symbol_button);
        saveButton = (Button) findViewById(R.id.watchlist_save_edits_button);
        deleteButton = (Button) findViewById(R.id.watchlist_delete_button);
        nameEditText = (EditText) findViewById(R.id.watchList_name_edit);
    }

    /**
     * Shows the name and, when disabled, makes the field neither clickable nor focusable, as for
     * the device watchlist.
     */
    private void setNameField(boolean isEnabled, String name) {
        nameEditText.setText(name);
        nameEditText.setClickable(isEnabled);
        nameEditText.setFocusable(isEnabled);
    }

    private void setDeleteEnabled(boolean isEnabled) {
        deleteButton.setEnabled(isEnabled);
        if (isEnabled) {
            r.a(deleteButton, this);
        } else {
            r.a((View) deleteButton, (View.OnClickListener) null);
        }
    }

    private void setAccountSectionVisible(boolean isVisible) {
        accountSection.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }

    /**
     * A missing key yields null, so only the branch in onCreate for whichever value is present
     * takes effect.
     */
    private void restoreState(Bundle state) {
        watchlist = (WatchlistEntry) state.getSerializable(EXTRA_WATCHLIST);
        initialSymbols = (SymbolQuote[]) state.getSerializable(EXTRA_WATCHLIST_SYMBOLS);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An existing watchlist is saved with the adapter's current symbols; a new one saves only
        // its symbols, which come back as initialSymbols.
        if (watchlist != null) {
            saveWatchlistState(outState);
        } else {
            outState.putSerializable(EXTRA_WATCHLIST_SYMBOLS, symbolAdapter.toInstruments());
        }
    }

    /**
     * Keeps the original name and position symbol but uses the edited symbol list, so onCreate
     * shows the edits after recreation.
     */
    private void saveWatchlistState(Bundle outState) {
        WatchlistEntry watchlistToSave = new WatchlistEntry(
                watchlist.getWatchlistName(),
                symbolAdapter.toInstruments(),
                watchlist.getPositionSymbolDetail()
        );

        outState.putSerializable(EXTRA_WATCHLIST, watchlistToSave);
    }

    /**
     * Converts quotes to rows and skips null elements, so [A, null, B] gives the two rows A and B.
     */
    private List<SymbolEntry> toSymbolEntries(SymbolQuote[] instruments) {
        List<SymbolEntry> entries = new ArrayList<SymbolEntry>();
        for (SymbolQuote instrument : instruments) {
            if (instrument != null) {
                entries.add(new SymbolEntry(instrument.getSymbol(),
                        instrument.getDesc()));
            }
        }
        return entries;
    }

    /**
     * Load account data asynchronously. The accountSpinner will not populate
     * until this is finished.
     */
    private void loadAccounts(String positionSymbolName) {
        // Load accounts to spinner
        final List<AllianceAccount> accounts = new ArrayList<AllianceAccount>(
                accountService.getResult().getAccounts()
        );
        // Add blank account
        final String noAcctName = getString(R.string.watchlist_spinner_item_text_noAccountSelected);
        // A placeholder account named with the no-account string is inserted at index 0, making
        // the selector's first choice mean "no account".
        AllianceAccount blankAccount = new AllianceAccount(null, null, noAcctName, false, false, false, false, false, -1, -1);
        accounts.add(0, blankAccount);

        // Determine if we should have a preselected account
        AllianceAccount preselectedAccount = null;
        // The first account whose name2 equals positionSymbolName is preselected. For example, "X"
        // against name2 values null, "Y", "X" selects the third. A null name or no match
        // preselects nothing.
        for (AllianceAccount account : accounts) {
            if (positionSymbolName != null
                    && positionSymbolName.equals(account.getName2())) {
                preselectedAccount = account;
                break;
            }
        }
        accountSelector.setAccounts(accounts, preselectedAccount);
    }

    /**
     * The flag is true while the list is below the cap: 39 rows with a cap of 40 set it true, and
     * 40 rows set it false. onClick opens symbol lookup only while it is true.
     */
    private void updateSymbolLimitState() {
        if (symbolListView.getCount() < maxSymbols()) {
            symbolLimitReached = true;
        } else {
            symbolLimitReached = false;
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller gets the default canceled result with
        // no extras.
        finish();
    }

    /**
     * The trimmed name must be 1 to 30 characters long. A name of only spaces trims to empty and
     * shows the invalid-name dialog.
     */
    private boolean validateName() {
        final String name = nameEditText.getText().toString().trim();
        if ((name.length() == 0) || name.length() > 30) {
            showMessageDialog(
                    null,
                    getString(R.string.watchlist_new_enter_valid_name),
                    null)
                    .show(this.getSupportFragmentManager(), null);

            return false;
        }

        return true;
    }

    /**
     * When validation fails, nothing is sent and the progress bar stays hidden.
     */
    private void saveWatchlist() {
        if (!validateName()) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        String acctName = null;
        if (selectedAccount != null) {
            acctName = selectedAccount.getName2();
        }
        if (acctName == null) {
            acctName = NO_ACCOUNT_ID;
        }

        // make service call depending on new or editing existing
        if (isNewWatchlist) {

            // Associate service request to method
            symbolAdapter.refresh();
            // New lists send a settings object built from the name field, the adapter's symbols
            // and the account, with no id.
            WatchlistSettings watchlist = new WatchlistSettings(nameEditText.getText().toString(),
                    symbolAdapter.getSymbols(), null, acctName);
            new EditWatchlistDetailsCallback(this, ServiceRequest.newRequestId(), watchlist);
        } else {

            // Existing lists send their id, or -1 when no entry is held, together with the same
            // name, symbols and account.
            int watchlistId = -1;
            if (watchlist != null) {
                watchlistId = watchlist.getWatchlistName().getId();
            }

            // Associate service request to method
            symbolAdapter.refresh();
            Watchlist watchlist = new Watchlist(nameEditText.getText().toString(),
                    watchlistId, symbolAdapter.getSymbols(), null, acctName);
            new EditWatchlistCallback(this, ServiceRequest.newRequestId(), watchlist);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Only rows tagged with an adapter row holder get the menu. Its single item, id 100,
        // carries an intent with the row's index and entry.
        Object tag = v.getTag();
        if (tag != null && tag instanceof EditWatchlistAdapter.RowHolder) {
            menu.setHeaderTitle(getString(R.string.watchlist_contextMenu_header));
            Intent intent = new Intent();
            EditWatchlistAdapter.RowHolder holder = (EditWatchlistAdapter.RowHolder) tag;

            SymbolEntry symbolDetail = holder.getItem();
            intent.putExtra(EXTRA_CONTEXTMENU_SYMBOL_DETAIL, symbolDetail);
            intent.putExtra(EXTRA_CONTEXTMENU_INDEX, holder.getPosition());
            menu.add(0, 100, 0, getString(R.string.watchlist_contextMenu_item_text, symbolDetail.getSymbol())).setIntent(intent);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Item 100 removes the row at the stored index, passing -1 if the extra is missing. The
        // case falls through to default, so every item reports handled.
        switch (item.getItemId()) {
            case 100:
                Intent intent = item.getIntent();
                if (intent != null) {
                    int index = intent.getIntExtra(EXTRA_CONTEXTMENU_INDEX, -1);
                    symbolAdapter.remove(index);
                }

            default:
                return true;
        }
    }

    protected void hideProgress() {
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The reply comes back in onActivityResult under REQUEST_SYMBOL_LOOKUP.
     */
    private void openSymbolLookup() {
        Intent symbolSelectIntent = new Intent(this, SymbolLookupActivity.class);

        symbolSelectIntent.putExtra("INTENTKEY_OPERATIONMODE", 1);
        startActivityForResult(symbolSelectIntent, REQUEST_SYMBOL_LOOKUP);
    }

    /**
     * Asks for confirmation; the chosen option goes to the dialog listener that receives this
     * activity.
     */
    private void confirmDelete() {
        showOptionsDialog(
                R.string.watchlist_delete_button_text,
                R.string.watchlist_delete_confirm,
                R.string.watchlist_delete_button_text,
                R.string.btn_cancel,
                new EditWatchlistDialogListener(this))
                .show(this.getSupportFragmentManager(), null);
    }

    @Override
    public void onClick(View v) {
        if (v == addSymbolButton) {
            // Recomputed on each tap, so rows removed through the context menu since creation
            // count toward the cap.
            updateSymbolLimitState();
            if (symbolLimitReached) {
                openSymbolLookup();
            } else {
                // Shown at the cap; the message carries the cap, 40 or 100.
                showMessageDialog(
                        null,
                        getString(R.string.watchlists_max_symbol_add_message, maxSymbols()),
                        null)
                        .show(this.getSupportFragmentManager(), null);
            }
        } else if (v == deleteButton) {
            // A new, unsaved watchlist has nothing to delete, so delete only closes the screen.
            if (isNewWatchlist) {
                finish();
            } else {
                confirmDelete();
            }
        } else if (v == saveButton) {
            // Device watchlists go back to the caller without a request; all others are validated
            // and sent.
            if (isDeviceWatchlist) {
                saveDeviceWatchlist();
            } else {
                saveWatchlist();
            }
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SYMBOL_LOOKUP:
                // A missing, null or empty symbol is ignored, and a missing description becomes an
                // empty string.
                if (resultCode == RESULT_OK) {

                    Bundle extras = data.getExtras();
                    if (extras != null && extras.containsKey("INTENTKEY_REPLY_SYMBOL")) {
                        String symbol = extras.getString("INTENTKEY_REPLY_SYMBOL");
                        if (symbol != null && symbol.length() > 0) {
                            String name = "";
                            if (extras.containsKey("INTENTKEY_REPLY_DESC")) {
                                name = extras.getString("INTENTKEY_REPLY_DESC");
                            }
                            SymbolEntry entry = new SymbolEntry(symbol, name);
                            symbolAdapter.addItem(entry);

                            // a symbol added to the device watchlist without a description
                            // gets its description looked up on the back-end
                            if (this.isDeviceWatchlist && (name == null || name.length() == 0)) {
                                this.addSymbolToWatchlist(symbol);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void addSymbolToWatchlist(String symbolName) {
        // Starts a request for this one symbol, tagged with a fresh request id.
        new EditWatchlistNameCallback(this, ServiceRequest.newRequestId(), symbolName);
    }

    /**
     * Renames the row for the symbol using the stock description. Nothing changes when the stock
     * part, its details or the description is null.
     */
    void applyQuoteDescription(String symbol, InstrumentResponse instrumentResponse) {
        final EquityResponse response = instrumentResponse.getStocks();
        if (response != null && response.getDetails() != null) {
            final String value = response.getDetails().getDescription();
            if (value != null) {
                symbolAdapter.renameSymbol(symbol, value);
            }
        }
    }

    /**
     * Device watchlists allow 100 symbols and server watchlists 40.
     */
    private int maxSymbols() {
        return isDeviceWatchlist ? MAX_SYMBOLS_LIMIT_MULTIPLIER : 40;
    }

    /*
     * SAVE CALLBACK
     */
    public void onSaveSuccess(WatchlistErrorResponse watchlistResult) {

        updateSymbolLimitState();

        Intent result = new Intent();

        // Stays true for a new list. For an existing one it becomes true only when the field text
        // differs from the original name; the text is not trimmed here, so a trailing space counts
        // as a change.
        boolean nameUpdated = true;

        if (watchlist != null) {
            nameUpdated = !(nameEditText.getText().toString().equals(watchlist.getWatchlistName().getName()));
            // The original id and name are returned, not the edited name.
            result.putExtra(EXTRA_WATCHLIST_ID, watchlist.getWatchlistName().getId());
            result.putExtra(EXTRA_WATCHLIST_NAME, watchlist.getWatchlistName().getName());
        }

        result.putExtra(EXTRA_NAME_UPDATED, nameUpdated);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Creation reports only that the name is new, with no id or name extras.
     */
    public void onCreateSuccess(ErrorOnlyResponse errorOnlyResponse) {
        Intent result = new Intent();
        result.putExtra(EXTRA_NAME_UPDATED, true);
        setResult(RESULT_OK, result);
        finish();
    }

    public void onNameCreationSuccess(WatchlistNameResponse result) {
		updateSymbolLimitState();
		Intent resultIntent = new Intent();

        Watchlist2 watchlistNameCreated = result.getWatchlistName();
        // The id and name extras are added only when the response carries the created watchlist.
        if (watchlistNameCreated != null) {
            resultIntent.putExtra(EXTRA_WATCHLIST_ID, watchlistNameCreated.getId());
            resultIntent.putExtra(EXTRA_WATCHLIST_NAME, watchlistNameCreated.getName());
        }
        resultIntent.putExtra(EXTRA_NAME_UPDATED, true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void saveDeviceWatchlist() {

		// Nothing is saved here: the entry with the edited symbols goes back in EXTRA_WATCHLIST
		// along with its id and name. watchlist is non-null in this path because the device flag
		// is set only when an entry exists.
		Intent resultIntent = new Intent();

		resultIntent.putExtra(EXTRA_WATCHLIST_ID, watchlist.getWatchlistName().getId());
		resultIntent.putExtra(EXTRA_WATCHLIST_NAME, watchlist.getWatchlistName().getName());
		resultIntent.putExtra(EXTRA_WATCHLIST, watchlistSaveService.withSymbols(watchlist, symbolAdapter.toInstruments()));

		setResult(RESULT_OK, resultIntent);
		finish();
	}

    /*
     * ERROR HANDLING
     */
    @Override
    public boolean shouldRetry(Error error) {
        // Every error stops the progress bar, and none is retried.
        hideProgress();
        return false;
	}

    @Override
    public CharSequence getToolbarSubtitle() {
        return null;
    }

    /**
     * One editable row holding a symbol and its description; it is serializable so it can be put
     * into the context-menu intent.
     */
    public class SymbolEntry implements Serializable {
        private static final long serialVersionUID = 1354817321499023790L;
        private String symbol;
        private String description;

        public SymbolEntry(String symbol, String description) {
            this.symbol = symbol;
            this.description = description;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

}
