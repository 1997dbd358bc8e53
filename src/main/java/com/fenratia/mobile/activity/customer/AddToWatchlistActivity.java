/*
 * Lets the user pick a watchlist and adds the symbol from the launching intent to it. On create,
 * the watchlists array comes back from saved state or is loaded through loadWatchlists.
 * onWatchlistsLoaded fills it, using a single placeholder entry when the server has none, and a
 * device entry is then put in front. populateList turns the array into one list row per entry. A
 * row tap either appends the symbol to the device-stored watchlist and finishes, or starts a
 * server add whose results arrive in onSymbolAddResult and onAddSuccess. List positions index the
 * watchlists array directly, so the array's order must match the adapter's.
 */
package com.fenratia.mobile.activity.customer;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistPlaceholder;
import com.fenratia.mobile.retail.watchlist2.WatchlistSummaryResponse;
import com.fenratia.mobile.watchlist.DeviceWatchlist;

import java.util.ArrayList;
import java.util.List;

public class AddToWatchlistActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Extra key; the same constant is the FieldLabel label on the symbol field below, as
     * EXTRA_SYMBOL_DETAIL is on symbolDetail.
     */
    public static final String EXTRA_SYMBOL = "INTENTKEY_SYMBOL";
    public static final String EXTRA_SYMBOL_DETAIL = "INTENTKEY_SYMBOLDETAIL";
	/**
	 * Bundle key under which the watchlists array survives recreation, letting onCreate skip the
	 * reload.
	 */
	private static final String SAVE_KEY_WATCHLIST_NAMES = "SAVEKEY_WATCHLISTNAMES";
	/**
	 * Name of the single placeholder watchlist used when the server returns no watchlists; tapping
	 * it goes to createWatchlist instead of appending.
	 */
	private static final String DEFAULT_WATCHLIST_NAME = "My Watchlist";
    private ListView listView;
	private ProgressBar progressBar;
	/**
	 * Watchlists in list order, with the device entry at index 0 once addDeviceWatchlist has run.
	 * onItemClick indexes this array with the tapped row position, so it must stay in step with
	 * the adapter.
	 */
	private Watchlist2[] watchlists;
    private ArrayAdapter<Object> adapter;

    @FieldLabel(label = EXTRA_SYMBOL)
    private String symbol;

    @FieldLabel(label = EXTRA_SYMBOL_DETAIL)
    private String symbolDetail;

	// track if we're adding to the default watchlist
	private boolean usingDefaultWatchlist = false;

    @Inject
    DeviceWatchlist watchlistService;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(R.layout.activity_customer_addtowatchlist_layout);

        listView = (ListView) findViewById(R.id.activity_customer_addtowatchlist_list);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        onStatusChanged(3);

        initListViewTracking();

        // A restored array was already prefixed with the device entry before it was saved, so only
        // the adapter is rebuilt; prefixing again would add a second device row.
        restoreState(state);

        if(this.watchlists == null) {
            loadWatchlists(false);
        } else {
            // watchlists already loaded, just populate the list view
            populateList();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Closes any tracked blocking dialog so it does not outlive the window.
        dismissProgressDialog();
    }

    private void initListViewTracking() {
        r.a(listView, this);
    }

    private void restoreState(Bundle state) {
        if (state != null) {
			this.watchlists = (Watchlist2[]) state.getSerializable(SAVE_KEY_WATCHLIST_NAMES);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
		// Saved only when non-null, so a recreation before loading finishes sees null and loads
		// again.
		if (this.watchlists != null) {
			outState.putSerializable(SAVE_KEY_WATCHLIST_NAMES, this.watchlists);
        }
    }

    /**
     * Adapter item wrapping one watchlist. ArrayAdapter renders rows through toString, so each row
     * shows the watchlist name.
     */
    private static class WatchlistNameItem {
		public Watchlist2 watchlist;

		public WatchlistNameItem(Watchlist2 watchlist) {
			this.watchlist = watchlist;
		}

		@Override
		public String toString() {
			return this.watchlist.getName();
		}

    }

    private void populateList() {
		// With nothing to show, a single message row in its own layout is used; that adapter item
		// is a plain string, not a WatchlistNameItem.
		if (this.watchlists == null || this.watchlists.length < 1) {
            adapter = new ArrayAdapter<Object>(listView.getContext(), R.layout.widget_customer_watchlist_addtowatchlist_emptyrow);
            adapter.add(getString(R.string.watchlists_no_watchlists));
        } else {
            adapter = new ArrayAdapter<Object>(listView.getContext(), R.layout.widget_customer_watchlist_addtowatchlist_row,
                    R.id.widget_customer_watchlist_addtowatchlist_text);

			// Rows are added in array order, so a row's position equals its index in watchlists.
			for (Watchlist2 watchlist : this.watchlists) {
				adapter.add(new WatchlistNameItem(watchlist));
            }
        }
        listView.setAdapter(adapter);

        showListView();
    }

    @Override
    public boolean shouldRetry(Error error) {
        // A failed request brings the list back out of the loading state. Whether the error is
        // shown is left to the base class's shouldShowError.
        showListView();
        return super.shouldShowError(error);
    }

    /**
     * Example: a missing or empty response ends as [device, My Watchlist] with
     * usingDefaultWatchlist true. A response holding A and B ends as [device, A, B] with it false.
     */
    void onWatchlistsLoaded(WatchlistSummaryResponse watchlistNameResponse) {
        showListView();

        if (watchlistNameResponse == null || watchlistNameResponse.getWatchlistNames() == null ||
				watchlistNameResponse.getWatchlistNames().length == 0) {
            // no watchlists, we're assuming that this is the first one
			this.usingDefaultWatchlist = true;
			this.watchlists = new Watchlist2[1];
			this.watchlists[0] = new Watchlist2(DEFAULT_WATCHLIST_NAME, 0);
        } else {
			this.usingDefaultWatchlist = false;
			this.watchlists = watchlistNameResponse.getWatchlistNames();
        }

        // The device entry is prepended only after watchlists has been replaced, so it lands at
        // index 0.
        this.addDeviceWatchlist();

        populateList();
    }

    /**
     * Receives the current contents of the chosen server watchlist; only element 0 of the details
     * array is used.
     */
    void onSymbolAddResult(WatchlistDetailsResponse watchlistResult) {

		if (watchlistResult.getWatchlistDetails() != null && watchlistResult.getWatchlistDetails().length > 0
				&& watchlistResult.getWatchlistDetails()[0] != null) {
			// At 40 or more symbols nothing is sent and a message names the limit. For example, 40
			// existing symbols show the dialog, while 39 go on to saveSymbolsToWatchlist.
			if (watchlistResult.getWatchlistDetails()[0].getSymbolDetails() != null &&
					watchlistResult.getWatchlistDetails()[0].getSymbolDetails().length >= 40) {

                dismissProgressDialog();
                showMessageDialog(
						null,
						getString(R.string.watchlists_max_symbol_add_message, 40),
                        null)
                        .show(this.getSupportFragmentManager(), null);

            } else {
				saveSymbolsToWatchlist(watchlistResult.getWatchlistDetails()[0], this.symbol);
            }
        } else {
            // the service returned an empty list, do nothing
            dismissProgressDialog();
        }
    }

    void onAddSuccess(WatchlistErrorResponse watchlistResult) {
        dismissProgressDialog();
        finish();
    }

    private void setAccount(WatchlistNameResponse watchlistResult) {
        dismissProgressDialog();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(resultCode) {
            case RESULT_OK:
				this.loadWatchlists(true);
                break;
            case RESULT_CANCELED:
            default:
                // default to no change just in case
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // findViewById returns null when the tapped row has no radio button, and checking is then
        // skipped.
        RadioButton selectedView = (RadioButton) view.findViewById(R.id.widget_customer_watchlist_addtowatchlist_radiobutton);

        if(null != selectedView) {
            selectedView.setChecked(true);
        }

		// A device watchlist row appends the symbol locally and finishes without a server call.
		if (WatchlistsActivity.isDeviceWatchlist(this.watchlists[position])) {
			this.addSymbolToWatchlistByName(this.symbol,
					this.symbolDetail);
		} else {

			if (this.usingDefaultWatchlist) {
				// no watchlist exists on the server, need to create and set the symbol name
				this.createWatchlist(this.watchlists[position].getName(), this.symbol);

			} else {
				// append to an existing watchlist
				this.addSymbolToWatchlist(this.watchlists[position]);
			}
		}
    }

    /**
     * Runs synchronously: it reads the device watchlist, builds an entry with the symbol and
     * detail appended, and saves it. It then closes the dialog it opened and finishes.
     */
    private void addSymbolToWatchlistByName(String symbol, String symbolDetail) {
        this.showAddingSymbolDialog();

        WatchlistEntry watchlistEntry = watchlistService.getWatchlist();
        WatchlistEntry updatedEntry = watchlistService.withSymbols(watchlistEntry,
                watchlistService.appendSymbol(watchlistEntry, symbol, symbolDetail));
        watchlistService.saveWatchlist(updatedEntry);

        dismissProgressDialog();

        finish();
    }

    /**
     * The loading and list states toggle the same two views, so exactly one of them is visible
     * after either call.
     */
    final void showLoading() {
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showListView() {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void addNewWatchlist() {
		this.showBlockingProgressDialog(getString(R.string.watchlists_new_watchlist),
				getString(R.string.watchlists_adding_watchlist));
    }

    private void showAddingSymbolDialog() {
		this.showBlockingProgressDialog(getString(R.string.watchlists_add_to_watchlist),
				getString(R.string.watchlists_adding_symbol));
    }

    /**
     * Neither a back press nor a touch outside can cancel this dialog. displayDialog records it so
     * it can be dismissed later.
     */
    private void showBlockingProgressDialog(String title, String message) {
        ProgressDialog dialog = showProgressDialog((CharSequence) title, (CharSequence) message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        displayDialog(dialog);
    }

    /**
     * The single tracked blocking dialog; null when none is showing or after dismissal.
     */
    private Dialog progressDialog;

    private void displayDialog(Dialog dialog) {
        // Any earlier dialog is closed first, so only one is tracked and none is left on screen
        // untracked.
        dismissProgressDialog();

        dialog.setOwnerActivity(this);
        this.progressDialog = dialog;
        dialog.setCancelable(false);
        dialog.show();
    }

    private void dismissProgressDialog() {
		if (this.progressDialog != null) {
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
            }
			// Cleared even when the dialog was already hidden, so repeated calls do nothing
			// further.
			this.progressDialog = null;
        }
    }

    /**
     * Builds the whole replacement list: the existing symbols in order, then the new one, so [A,
     * B] plus C sends [A, B, C]. Name, id and position symbol are copied from the entry so the
     * request names the same watchlist.
     */
    private void saveSymbolsToWatchlist(WatchlistEntry watchlist, String symbol) {
        List<String> symbols = new ArrayList<String>();

        if(null != watchlist.getSymbolDetails()) {
            for (SymbolQuote details : watchlist.getSymbolDetails()) {
                symbols.add(details.getSymbol());
            }
        }

        symbols.add(symbol);

        String positionSymbol = null;
        if (watchlist.getPositionSymbolDetail() != null) {
            positionSymbol = watchlist.getPositionSymbolDetail().getSymbol();
        }
        Watchlist watchlistRequest = new Watchlist(
				watchlist.getWatchlistName().getName(),
				watchlist.getWatchlistName().getId(),
                symbols.toArray(new String[]{}),
                null,
                positionSymbol);

        // Only constructed; the reference is not kept, and the request is tagged with a fresh
        // request id.
        new AddToWatchlistCallback(this, ServiceRequest.newRequestId(), watchlistRequest);
    }

    private void addSymbolToWatchlist(Watchlist2 watchlist2) {
		this.showAddingSymbolDialog();

		// The chosen watchlist is wrapped as a one-element name list for the request.
		WatchlistNameList result = new WatchlistNameList(new Watchlist2[]{ watchlist2 });
		new AddToWatchlistResultCallback(this, ServiceRequest.newRequestId(), result);
	}

	private void createWatchlist(String name, String initialSymbol) {
		// Accepts names of 1 to 30 characters: a 4-character name passes, while a 31-character or
		// empty name shows the invalid-name message. On success only the blocking "adding
		// watchlist" dialog is shown here.
		if (name.length() != 0 && name.length() <= 30) {
			this.addNewWatchlist();
        } else {
			showMessageDialog(null, getString(R.string.watchlist_new_enter_valid_name), null).show(this.getSupportFragmentManager(), null);
        }
    }

	/**
	 * With a pending request, a fetch is started and forceRefresh is passed along. Otherwise the
	 * current array gets a device entry in front and the list is redrawn from it.
	 */
	public void loadWatchlists(boolean forceRefresh) {
        if (hasPendingRequest()) {
			this.fetchWatchlists(forceRefresh);
        } else {
			this.addDeviceWatchlist();
            populateList();
        }
    }

	public void fetchWatchlists(boolean forceRefresh) {
        WatchlistPlaceholder placeholder = new WatchlistPlaceholder();
        new AddToWatchlistItemCallback(this, ServiceRequest.newRequestId(), placeholder);
    }

	/**
	 * Builds a device entry with id 0 from a string resource and prepends it. For example, [A, B]
	 * becomes [device, A, B] and null becomes [device]. Each call adds one more entry at the
	 * front.
	 */
	private void addDeviceWatchlist() {
		// create the local device watchlist
		Watchlist2 deviceWatchlist = new Watchlist2(this.getResources().getString(R.string.devicewatchlist_string), 0);

		// insert at the front of this list
		if (this.watchlists == null) {
			this.watchlists = new Watchlist2[]{ deviceWatchlist };
		} else {
			Watchlist2[] watchlists2 = new Watchlist2[this.watchlists.length + 1];
			watchlists2[0] = deviceWatchlist;

			int index = 1;
			for (Watchlist2 entry : this.watchlists) {
				watchlists2[index++] = entry;
			}

			this.watchlists = null;
			this.watchlists = watchlists2.clone();
		}
	}

	@Override
	public CharSequence getToolbarSubtitle() {
		return null;
	}
}
