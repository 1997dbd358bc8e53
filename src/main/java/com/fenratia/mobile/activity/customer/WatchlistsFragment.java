/*
 * Shows a user's watchlists in a spinner and the chosen watchlist's symbols in a list. Each
 * watchlist is either the device watchlist, kept and saved through the injected watchlistManager,
 * or a server watchlist that is fetched by callback objects, which answer through the handle*Reply
 * methods. loadWatchlists asks for the names. handleWatchlistsReply puts a device entry first and
 * passes the names to showWatchlists, which fills the spinner, and the selection then reaches
 * switchWatchlist. Symbol changes from the lookup screen, the context menu or the edit screen
 * either go to watchlistManager or are sent as a whole list through updateWatchlistSymbols.
 * Streaming quotes run on a Debouncer whose replies arrive in handleStreamingQuotes, and they are
 * gated by the shared fields streamingSymbols and streamingActive.
 */
package com.fenratia.mobile.activity.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.customer.widget.WatchlistAdapter;
import com.fenratia.mobile.activity.customer.widget.WatchlistSectionAdapter;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.activity.marketData.adapter.StreamingQuoteCache;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.disclosures.Debouncer;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.fund.response.EquityResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.retail.watchlist2.PositionSymbolDetail;
import com.fenratia.mobile.retail.watchlist2.SymbolQuote;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.Watchlist2;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistEntry;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;
import com.fenratia.mobile.retail.watchlist2.WatchlistPlaceholder;
import com.fenratia.mobile.retail.watchlist2.WatchlistSummaryResponse;
import com.fenratia.mobile.watchlist.DeviceWatchlist;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.WatchlistSpinner;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

public class WatchlistsFragment extends SwipeRefreshFragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener,
		WatchlistSpinner.WatchlistListener {

	/**
	 * Bundle keys under which onSaveInstanceState stores the spinner entries and their timestamp,
	 * and from which restoreState reads them back.
	 */
	private static final String WATCHLIST_NAMES_KEY = "INTENTKEY_WATCHLIST_NAMES";
	private static final String WATCHLIST_NAMES_UPDATED_KEY = "INTENTKEY_WATCHLIST_NAMES_UPDATED";
	public static final String WATCHLIST_TAG = "TAG_WATCHLIST";

	/**
	 * Request codes passed to startActivityForResult; onActivityResult uses them to choose its
	 * branch.
	 */
	private static final int REQUEST_SYMBOL_LOOKUP = 1000;
	private static final int REQUEST_EDIT_WATCHLIST = 2000;
	public static final String STREAMING_PREFS_NAME = "PREFERENCES_STREAMINGQUOTES";
	public static final String STREAMING_ON_PREF_KEY = "PREFERENCES_STREAMING_ON";
	/**
	 * First delay given to the Debouncer; handleStreamingQuotes later replaces it with a value
	 * taken from each reply.
	 */
	private static final long STREAMING_INTERVAL_MS = 5000;

	/**
	 * Symbol limits applied by maxSymbols: device watchlists allow 100 symbols and all other
	 * watchlists allow 40.
	 */
	public static final int MAX_SYMBOLS_STANDARD = 40;
	public static final int MAX_SYMBOLS_DEVICE = 100;
	private static final int MENU_REMOVE_SYMBOL = 100;
	/**
	 * Child indexes for viewFlipper.setDisplayedChild, so they must match the order of the
	 * flipper's children.
	 */
	public static final int VIEW_CONTENT = 0;
	public static final int VIEW_LOADING = 1;
	public static final int VIEW_EMPTY = 2;

	/**
	 * Last spinner entries shown, with the device entry first. They are kept in the saved state so
	 * that onFirstCreate can refill the spinner without a new request.
	 */
	private Watchlist2[] watchlists;
	private Calendar watchlistsUpdated;
	/**
	 * Watchlist id restored from saved state; populateSpinner selects it when there is no
	 * pendingWatchlist.
	 */
	private Integer watchlistId;

	private ListView watchlistListView;
	private ViewFlipper viewFlipper;
	private CheckBox streamingQuotesCheckBox;
	private CheckBox hiddenStreamingCheckBox;
	private SharedPreferences streamingPrefs;
	private Button createWatchlistButton;
	private Button mapsButton;
	private Button singleMapButton;
	private Button editButton;
	private WatchlistAdapter watchlistAdapter;
	private StreamingQuoteCache symbolDataManager;
	/**
	 * Set by onActivityResult after the edit screen returns an id. populateSpinner prefers its id,
	 * and showWatchlists switches to it and then sets it back to null.
	 */
	private Watchlist2 pendingWatchlist;

	@Inject
	private DeviceWatchlist watchlistManager;

	/**
	 * Deduplicated symbols of the current watchlist and its positions. It starts as an empty
	 * array, not null, so the length checks in startStreaming and fetchQuotes work before anything
	 * has loaded.
	 */
	String[] streamingSymbols = new String[] {};
	/**
	 * True from startStreaming until stopStreamingTimer; it stops the timer from being restarted
	 * while it already runs.
	 */
	boolean streamingActive = false;
	private WatchlistEntry currentWatchlist;

	// Last update time, handed on to the map screen
	private Calendar lastUpdated2;

	private Logger logger;
	private TextView currentWatchlistLabel;
	private TextView deviceWatchlistLabel;
	private LinearLayout createWatchlistSection;
	private WatchlistSpinner watchlistSpinner;
	private final int ACTION_ADD_SYMBOL = 10;
	private final int ACTION_UPDATE_SYMBOL = 11;
	private final int ACTION_REMOVE_SYMBOL = 12;

	/**
	 * Runs StreamingQuotesStarter after its delay; cancel and restart are driven by the streaming
	 * methods below.
	 */
	private Debouncer streamingTimer;
	/**
	 * Set when the edit screen reports a renamed watchlist and a full reload has started, so
	 * onResume does not switch back to the old current watchlist. onPause clears it.
	 */
	private boolean skipResumeSwitch = false;

	/**
	 * The timer is built in the constructor, so stopStreaming and startStreaming can use it before
	 * any lifecycle call.
	 */
	public WatchlistsFragment() {
		this.streamingTimer = new Debouncer(new StreamingQuotesStarter(this),
				STREAMING_INTERVAL_MS);
	}

	/**
	 * Adds every non-null symbol of source to target and ignores a null source. Because target is
	 * a set, a symbol that is both a position and a watchlist entry, such as XYZ in both, is added
	 * once.
	 */
	private static void collectSymbols(Set<String> target, SymbolQuote[] source) {
		if (source != null) {
			for (SymbolQuote row : source) {
				String symbol = row.getSymbol();

				if (symbol != null) {
					target.add(symbol);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The logger is set before restoreState runs, because restoreState logs through it when
		// the bundle cannot be read.
		this.logger = getHostActivity().getAccountSession();

		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		}
		streamingPrefs = getActivity().getSharedPreferences(STREAMING_PREFS_NAME, Context.MODE_PRIVATE);
	}

	@Override
	protected void onFirstCreate() {
		// The order matters here. bindViews finds the list and flipper that setupHeader uses, and
		// setupHeader finds editButton and the streaming checkbox that bindListeners needs.
		// setSpinner must already have been called, because setupHeader calls methods on
		// watchlistSpinner.
		addContent(R.layout.activity_customer_watchlists_layout);
		setSwipeableChildren(new int[] { R.id.watchlist_list });

		bindViews(contentLayout);
		setupHeader();
		bindListeners();

		// Watchlists are loaded only while the host reports hasPendingRequest; otherwise the
		// inactive controls set by updateControls stay in place.
		if (getHostActivity().hasPendingRequest()) {
			// Restored names are shown again directly, so no request is sent.
			if (watchlists == null) {
				loadWatchlists(true);
			} else {
				showWatchlists(watchlists, watchlistsUpdated);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Switching to the current watchlist again saves a device list and reloads its contents,
		// or asks the server for fresh details. This is skipped when an edit result has already
		// started a full reload.
		if (currentWatchlist != null && !skipResumeSwitch) {
			switchWatchlist(currentWatchlist.getWatchlistName());
		} else {
			startStreaming();
		}
	}

	@Override
	public void onPause() {
		// The timer is stopped before the fragment pauses, so no quote requests run in the
		// background; the skip flag is reset so the next resume switches normally.
		stopStreaming();
		skipResumeSwitch = false;
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(WATCHLIST_NAMES_KEY, watchlists);
		outState.putSerializable(WATCHLIST_NAMES_UPDATED_KEY, watchlistsUpdated);

		if (currentWatchlist != null) {
			// Only the id is saved; restoreState reads it into watchlistId, and populateSpinner
			// then reselects it.
			outState.putInt("watchlistId", currentWatchlist.getWatchlistName()
					.getId());
		}
	}

	private void bindViews(View v) {
		watchlistListView = (ListView) v.findViewById(R.id.watchlist_list);
		createWatchlistSection = (LinearLayout) v
				.findViewById(R.id.watchlists_create_Watchlist_Section);
		createWatchlistButton = (Button) v
				.findViewById(R.id.watchlists_create_Watchlist_button);
		hiddenStreamingCheckBox = (CheckBox) v
				.findViewById(R.id.watchlist_streaming_quotes_hidden_checkbox);
		viewFlipper = (ViewFlipper) v
				.findViewById(R.id.watchlists_viewFlipper);

		Disclosures disclosure = new Disclosures(
				getActivity(),
				getResources().getIntArray(
								R.array.disclosures_ids_watchlist),
				"Watchlist", 3);

		disclosure.showOffPageLink();
		// The disclosure view is added as a list footer, so it scrolls below the symbols.
		watchlistListView.addFooterView(disclosure);

	}

	private void setupHeader() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides any open soft keyboard, using the flipper's window token.
		imm.hideSoftInputFromWindow(viewFlipper.getWindowToken(), 0);

		// The header row is inflated against the list without attaching it and then added as a
		// list header. The map buttons are therefore looked up on headerView.
		View headerView = getActivity().getLayoutInflater().inflate(
				R.layout.widget_customer_watchlist_header_row, watchlistListView,
				false);
		watchlistListView.addHeaderView(headerView);
		watchlistListView.setItemsCanFocus(true);

		watchlistAdapter = new WatchlistAdapter(
				(WatchlistsActivity) getActivity(), this);
		watchlistAdapter.setAddRowEnabled(false);

		// The quote cache wraps the adapter, so quote updates and clears made on symbolDataManager
		// reach the list.
		symbolDataManager = new StreamingQuoteCache(watchlistAdapter,getHostActivity().getAccountSession());

		mapsButton = (Button) headerView.findViewById(R.id.watchlist_maps_button);
		com.appdynamics.eumagent.runtime.r.a(mapsButton, this);

		singleMapButton = (Button) headerView.findViewById(R.id.customer_watchList_singlemap_button);
		com.appdynamics.eumagent.runtime.r.a(singleMapButton, this);

		findHeaderViews();

		watchlistSpinner.setListener(this);
		// Whether the spinner is enabled and the controls are active both follow
		// hasPendingRequest; see updateControls.
		watchlistSpinner.setEnabled(getHostActivity().hasPendingRequest());
		updateControls(getHostActivity().hasPendingRequest());

	}
	
	private void bindListeners() {
		com.appdynamics.eumagent.runtime.r.a(createWatchlistButton, this);
		com.appdynamics.eumagent.runtime.r.a(editButton, this);
		watchlistSpinner.setOnItemSelectedListener(this);
		// Attaches the checked-change listener to both checkboxes. Later calls that pass false
		// attach nothing and leave these listeners in place.
		setStreamingCheckBoxes(true);
	}

	private void setStreamingCheckBoxes(boolean enable){
		bindStreamingCheckBox(streamingQuotesCheckBox, enable);
		bindStreamingCheckBox(hiddenStreamingCheckBox, enable);
	}

	private void bindStreamingCheckBox(CheckBox c, boolean enable){
		if (enable){
			c.setOnCheckedChangeListener(new WatchlistCheckedChangeListener(this));
		}
	}

	public void restoreState(Bundle b) {
		// The key is checked first because getInt would otherwise return 0, and 0 is the id given
		// to the device entry.
		if (b.containsKey("watchlistId")) {
			this.watchlistId = b.getInt("watchlistId");
		}

		// If reading or casting the saved arrays fails, watchlists becomes null, and onFirstCreate
		// then requests the names again.
		try {

			this.watchlists = (Watchlist2[]) b.getSerializable(WATCHLIST_NAMES_KEY);
			this.watchlistsUpdated = (Calendar) b.getSerializable(WATCHLIST_NAMES_UPDATED_KEY);

		} catch (Exception e) {
			this.watchlists = null;
			logger.debug("Error encountered from restoring watchlist names in WatchlistsFragment!", e.getMessage());
		}
	}

	@Override
	public void onClick(View view) {

		if (view == createWatchlistButton) {
			// The create button is not handled here
		} else if (view == editButton) {
			// A null argument opens the map for all watchlists; the single-map button passes the
			// current watchlist's name object.
			editWatchlist();
		} else if (view == mapsButton) {
			openSymbolMap(null);
		}else if (view == singleMapButton){
			openSymbolMap(this.currentWatchlist.getWatchlistName());
		}


	}

	/**
	 * Sends the current watchlist's symbols, with the given change applied, to
	 * the server.
	 * 
	 * @param symbol
	 * @param action
	 */
	private void updateWatchlistSymbols(String symbol, int action) {

		// Builds the complete symbol list of the current watchlist with one change applied, and
		// sends the whole list rather than only the change.
		String[] symbolArray;

		SymbolQuote[] originalArray = currentWatchlist.getSymbolDetails();

		switch (action) {
		case ACTION_ADD_SYMBOL:
			// The array size follows the action. With 3 symbols, add gives 4, update gives 3 and
			// remove gives 2. For remove the caller has already set one entry to null, so copying
			// only the non-null entries fills exactly 2 slots.
			symbolArray = new String[originalArray.length + 1];
			break;
		case ACTION_UPDATE_SYMBOL:
			symbolArray = new String[originalArray.length];
			break;
		case ACTION_REMOVE_SYMBOL:
			symbolArray = new String[originalArray.length - 1];
			break;
		default:
			symbolArray = new String[originalArray.length];
		}

		int i = 0;
		// Null entries are skipped, so i counts only copied symbols; after the loop it is the free
		// slot that the added symbol goes into.
		for (SymbolQuote symbolQuote : originalArray) {
			if (symbolQuote != null) {
				symbolArray[i++] = symbolQuote.getSymbol();
			}
		}

		if (action == ACTION_ADD_SYMBOL) {
			symbolArray[i] = symbol;
		}

		// The account id of the attached positions is passed along and stays null when there are
		// no positions.
		String wdSourceGuid = null;

		if (currentWatchlist.getPositionSymbolDetail() != null) {
			wdSourceGuid = currentWatchlist.getPositionSymbolDetail().getAccountId();
		}

		// The list is reset and the loading view shown before the request is made; the reply
		// reaches handleUpdateReply.
		watchlistAdapter.reload(true);
		setLoadingView();

		Watchlist wdUpdate = new Watchlist(currentWatchlist.getWatchlistName()
				.getName(), currentWatchlist.getWatchlistName().getId(),
				symbolArray, null, wdSourceGuid);

		// Nothing keeps the created object, so constructing it is what starts the update here.
		new WatchlistUpdateCallback(this, ServiceRequest.newRequestId(),
				wdUpdate);
	}

	public void createWatchlist() {
		Intent i = new Intent(getActivity(), EditWatchlistActivity.class);
		// Existing entries are counted only when the create section is hidden and the spinner has
		// an adapter; otherwise the count is 0. With 3 entries the hint is the reference string
		// followed by " 4".
		int numOfWatchlists = (createWatchlistSection.getVisibility() == View.GONE && watchlistSpinner.getAdapter() != null) ? watchlistSpinner.getAdapter().getCount() : 0;

		String newWatchlistString = getResources().getString(
				R.string.watchlists_reference_string);
		String watchlistHint = newWatchlistString + " "
				+ (numOfWatchlists + 1);
		i.putExtra("NewWatchlistHint", watchlistHint);
		startActivityForResult(i, REQUEST_EDIT_WATCHLIST);
	}

	public void editWatchlist() {
		Intent i = new Intent(getActivity(), EditWatchlistActivity.class);
		Bundle b = new Bundle();
		// The whole current entry is passed to the edit screen; its result comes back in the
		// REQUEST_EDIT_WATCHLIST branch of onActivityResult.
		b.putSerializable("watchlist", currentWatchlist);
		i.putExtras(b);
		startActivityForResult(i, REQUEST_EDIT_WATCHLIST);
	}

	private void openSymbolMap(Watchlist2 watchlist) {
		Intent i = new Intent(getActivity(), WatchlistsMapActivity.class);
		// The map screen receives the checkbox state, the watchlist when one is given, and the
		// last update time when one is known.
		i.putExtra("INTENTKEY_STREAMING_QUOTES", streamingQuotesCheckBox.isChecked());
		if (watchlist != null) {
			i.putExtra("INTENTKEY_WATCHLIST_NAME", watchlist);
		}
		if (lastUpdated2 != null) {
			i.putExtra("INTENTKEY_TIMESTAMP", lastUpdated2);
		}
		startActivity(i);
	}

	void setStreamingEnabled(boolean enabled) {
		// The preference is written only while hasPendingRequest is true. syncStreaming then reads
		// the stored preference, so while inactive the earlier value still decides.
		if (getHostActivity().hasPendingRequest()) {
			SharedPreferences.Editor e = streamingPrefs.edit();
			e.putBoolean(STREAMING_ON_PREF_KEY, enabled);
			e.commit();
		}
		setStreamingCheckBoxes(false);
		syncStreaming();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// forceSelection is false, so choosing the entry that is already current does nothing.
		WatchlistsFragment.this.selectWatchlistItem((WatchlistItem) parent.getItemAtPosition(position), false);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		if (item.getItemId() == MENU_REMOVE_SYMBOL) {
			Intent intet = item.getIntent();
			if (intet != null) {
				SymbolQuote quote = (SymbolQuote) intet
						.getSerializableExtra("sym");
				int position = intet.getIntExtra("index", -1);

				SymbolQuote[] oldQuotes = currentWatchlist.getSymbolDetails();
				// The saved index and symbol must still match the current array; this guards
				// against the list having changed since the menu was built.
				if (position > -1 && position < oldQuotes.length
						&& oldQuotes[position].getSymbol().equals(
								quote.getSymbol())) {
					// The entry is set to null in place in the current watchlist's array, and both
					// branches below rely on that null.
					oldQuotes[position] = null;

					if (WatchlistsActivity.isDeviceWatchlist(currentWatchlist
							.getWatchlistName())) {
						// The device path compacts the array to one entry fewer, saves it through
						// watchlistManager and reloads locally.
						SymbolQuote[] newQuotes = new SymbolQuote[oldQuotes.length - 1];
						int i = 0;
						for (SymbolQuote oldQuote : oldQuotes) {
							if (oldQuote != null) {
								newQuotes[i++] = oldQuote;
							}
						}
						WatchlistEntry removedSymbolWatchlist = watchlistManager
								.withSymbols(currentWatchlist, newQuotes);
						watchlistManager.saveWatchlist(removedSymbolWatchlist);
						reloadWatchlists();
					} else {
						// The server path rebuilds the list from the array that now holds the
						// null, and sends it.
						updateWatchlistSymbols(null, ACTION_REMOVE_SYMBOL);
					}
				}
			}
		}

		// Returns true for every item, so this fragment consumes all context item selections.
		return true;
	}

	@Override
	public void onRefresh() {

		// Refresh depends on state. A device watchlist only fetches quotes. A server watchlist is
		// selected again by id, which forces a new details request. With no current watchlist, the
		// names are loaded while active, or the device list is reloaded while inactive.
		if (currentWatchlist != null) {
			if (WatchlistsActivity.isDeviceWatchlist(currentWatchlist
					.getWatchlistName()) && streamingSymbols != null) {
				fetchQuotes();
			} else {
				selectWatchlistById(currentWatchlist.getWatchlistName());
			}
		} else if (getHostActivity().hasPendingRequest()) {
			loadWatchlists(true);
		} else {
			reloadWatchlists();
		}
	}

	private void findHeaderViews() {
		streamingQuotesCheckBox = (CheckBox) contentLayout
				.findViewById(R.id.watchlist_streaming_quotes_checkbox);
		editButton = (Button) contentLayout
				.findViewById(R.id.customer_watchList_edit_button);
		deviceWatchlistLabel = (TextView) contentLayout
				.findViewById(R.id.watchlists_deviceWatchlistLabel);
		currentWatchlistLabel = (TextView) contentLayout
				.findViewById(R.id.current_watchlist_label);
	}

	@Override
	public void setLastUpdated3(Calendar lastUpdated) {

		// Keeps the time so that openSymbolMap can pass it to the map screen.
		lastUpdated2 = lastUpdated;
		super.setLastUpdated3(lastUpdated);

	}

	/**
	 * Must be called before onFirstCreate, which calls methods on the spinner while setting up the
	 * header.
	 */
	public void setSpinner(WatchlistSpinner spinner) {
		this.watchlistSpinner = spinner;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		Object object = v.getTag();

		// Only rows tagged with a PositionRowHolder get a menu. Its symbol and index go into the
		// item's intent, and onContextItemSelected checks them there.
		if (object != null
				&& object instanceof WatchlistSectionAdapter.PositionRowHolder) {
			menu.setHeaderTitle("Delete Symbol");

			Bundle b = new Bundle();
			Intent i = new Intent();

			WatchlistSectionAdapter.PositionRowHolder holder = (WatchlistSectionAdapter.PositionRowHolder) object;
			SymbolQuote instrument = holder.getInstrument();
			b.putSerializable("sym", instrument);
			i.putExtra("index", holder.getPosition());
			i.putExtras(b);

			menu.add(0, MENU_REMOVE_SYMBOL, 0,
					"Remove " + instrument.getSymbol()).setIntent(i);

		}
	}

	/**
	 * Reloads the device watchlist locally. loadCurrentWatchlist runs first, so the list, the
	 * description requests and the quote fetch all use the freshly loaded entry.
	 */
	private void reloadWatchlists() {
		loadCurrentWatchlist();
		refreshListView();
		fetchMissingDescriptions();
		fetchQuotes();
	}

	private void applyWatchlistUpdate(String symbol, String description) {
		// Replaces the current entry's symbol details with the array that watchlistManager returns
		// after appending the symbol and its description.
		currentWatchlist.setSymbolDetails(watchlistManager.appendSymbol(
				currentWatchlist, symbol, description));
	}

	private void loadCurrentWatchlist() {
		currentWatchlist = watchlistManager.getWatchlist();
		currentWatchlistLabel.setText(currentWatchlist.getWatchlistName()
				.getName());
	}

	private void refreshListView() {

		watchlistAdapter.refresh();
		// The cache is cleared and then refilled. In between, refreshSymbolSet recomputes
		// streamingSymbols and stops streaming if no symbols are left.
		symbolDataManager.clear();
		refreshSymbolSet();
		symbolDataManager.addItems(currentWatchlist.getSymbolDetails());

		watchlistAdapter.updateWatchlists(currentWatchlist,
				symbolDataManager.createAccessor());
		watchlistListView.setAdapter(watchlistAdapter);
		// The single-map button is enabled only when the watchlist has at least one symbol; the
		// details array must not be null here.
		if (currentWatchlist.getSymbolDetails().length == 0) {
			singleMapButton.setEnabled(false);
		} else {
			singleMapButton.setEnabled(true);
		}
	}

	/**
	 * isActive comes from hasPendingRequest. When inactive, the spinner holds only the device
	 * entry, both checkboxes are unchecked and disabled, create is disabled, the maps controls are
	 * hidden and the device label is shown.
	 */
	private void updateControls(boolean isActive) {
		updateDeviceWatchlist(isActive);
		updateStreamingCheckBoxes(isActive);
		setCreateEnabled(isActive);
		setMapsVisible(isActive);
		updateDeviceDivider();
	}

	private void updateDeviceWatchlist(boolean isActive) {
		watchlistSpinner.setClickable(isActive);

		if (!isActive) {
			// The device entry uses id 0, the same id that handleWatchlistsReply gives the entry
			// it puts first.
			this.populateSpinner(new Watchlist2[] { new Watchlist2(
					getResources().getString(R.string.devicewatchlist_string),
					0) });
		}
	}

	private void updateStreamingCheckBoxes(boolean isActive) {

		if (isActive) {
			// When active, both checkboxes show the stored preference, which is false if it was
			// never set.
			this.hiddenStreamingCheckBox.setChecked(streamingPrefs.getBoolean(
					STREAMING_ON_PREF_KEY, false));
			this.hiddenStreamingCheckBox.setEnabled(true);
		} else {
			this.hiddenStreamingCheckBox.setChecked(false);
			this.hiddenStreamingCheckBox.setEnabled(false);
		}
		if (isActive) {
			this.streamingQuotesCheckBox.setChecked(streamingPrefs.getBoolean(
					STREAMING_ON_PREF_KEY, false));
			this.streamingQuotesCheckBox.setEnabled(true);
		} else {
			this.streamingQuotesCheckBox.setChecked(false);
			this.streamingQuotesCheckBox.setEnabled(false);
		}
	}

	private void setCreateEnabled(boolean isActive) {
		this.createWatchlistButton.setEnabled(isActive);
	}

	private void setMapsVisible(boolean isActive) {
		this.mapsButton.setVisibility(isActive ? View.VISIBLE : View.GONE);
		this.getView().findViewById(R.id.watchlist_map_all_div).setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	private void updateDeviceDivider() {
		boolean displayDivider = false;

		// While active, the device label and divider appear only for the device watchlist. While
		// inactive, they always appear.
		if (getHostActivity().hasPendingRequest()) {
			if (currentWatchlist != null) {
				displayDivider = WatchlistsActivity
						.isDeviceWatchlist(currentWatchlist.getWatchlistName());
			}
		} else {
			displayDivider = true;
		}

		deviceWatchlistLabel.setVisibility(displayDivider ? View.VISIBLE
				: View.GONE);
		this.getView().findViewById(R.id.watchlist_device_div)
				.setVisibility(displayDivider ? View.VISIBLE : View.GONE);
	}

	public void refreshWatchlists() {
		loadWatchlists(false);
	}

	/**
	 * resetAdapter true clears the list before the names request; refreshWatchlists passes false
	 * and keeps the current rows.
	 */
	public void loadWatchlists(boolean resetAdapter) {
		if (resetAdapter) {
			watchlistAdapter.reload(true);
		}

		WatchlistPlaceholder watchlistNameRequest = new WatchlistPlaceholder();
		new WatchlistFetchCallback(this, ServiceRequest.newRequestId(),
				watchlistNameRequest);
	}

	private void switchWatchlist(Watchlist2 pendingWatchlist) {
		// The target is wrapped in a one-element array because the details request takes a list of
		// names.
		Watchlist2[] selectedWatchlist = new Watchlist2[] { pendingWatchlist };

		// A device watchlist that is being left is saved before currentWatchlist is replaced, so
		// its local edits are kept.
		if (currentWatchlist != null
				&& WatchlistsActivity.isDeviceWatchlist(currentWatchlist
						.getWatchlistName())) {
			watchlistManager.saveWatchlist(currentWatchlist);
		}
		// The new entry holds only the name until its contents arrive. For a device watchlist,
		// reloadWatchlists replaces it at once; for a server watchlist, handleCurrentReply does.
		currentWatchlist = new WatchlistEntry(pendingWatchlist, null, null);
		currentWatchlistLabel.setText(currentWatchlist.getWatchlistName()
				.getName());

		if (WatchlistsActivity.isDeviceWatchlist(currentWatchlist
				.getWatchlistName())) {
			updateStreamingCheckBoxes(getHostActivity().hasPendingRequest());
			reloadWatchlists();
		} else {
			// Server path: reset the list and request the details, which are handled in
			// handleCurrentReply.
			updateStreamingCheckBoxes(getHostActivity().hasPendingRequest());
			watchlistAdapter.reload(true);
			WatchlistNameList watchlistNameList = new WatchlistNameList(
					selectedWatchlist);
			new WatchlistDetailCallback(this, ServiceRequest.newRequestId(),
					watchlistNameList);
		}
	}

	private void showWatchlists(Watchlist2[] watchlists, Calendar updateTime) {
		if (watchlists != null && watchlists.length > 0) {
			// The all-maps button is shown only for more than one entry. Because
			// handleWatchlistsReply always puts the device entry first, this means at least one
			// server watchlist exists.
			mapsButton.setVisibility(watchlists.length > 1 ? View.VISIBLE : View.GONE);
			this.watchlists = watchlists;
			this.watchlistsUpdated = updateTime;
			this.populateSpinner(watchlists);
		} else {
			mapsButton.setVisibility(View.GONE);
			// No entries at all shows the empty view.
			viewFlipper.setDisplayedChild(VIEW_EMPTY);
		}

		// populateSpinner has already used pendingWatchlist's id to choose the selection; the
		// switch happens next, and the field is then cleared so it is used only once.
		if (pendingWatchlist != null) {

			switchWatchlist(pendingWatchlist);
			pendingWatchlist = null;
		}

		watchlistListView.setAdapter(this.watchlistAdapter);
		setLastUpdated3(updateTime);
	}

	private void populateSpinner(Watchlist2[] watchlists) {

		// The entry to select is the pending watchlist if there is one, otherwise the restored id;
		// itemIndex stays -1 when neither matches.
		Integer id = (pendingWatchlist != null) ? Integer.valueOf(pendingWatchlist.getId())
				: watchlistId;
		int itemIndex = -1;

		ArrayAdapter<WatchlistItem> spinnerList = new ArrayAdapter<WatchlistItem>(
				getActivity(),
				R.layout.widget_menu_spinner_item_without_line,
				R.id.widget_menu_text);

		spinnerList.setDropDownViewResource(R.layout.widget_menu_dropdown_item_inner);

		boolean atLeastOne = false;
		int i = 0;
		for (Watchlist2 watchlist : watchlists) {

			// id is an Integer, and comparing it with the int id unboxes it.
			if (id != null && id == watchlist.getId()) {
				itemIndex = i;
			}

			WatchlistsFragment.WatchlistItem item = new WatchlistsFragment.WatchlistItem(
					watchlist);
			spinnerList.add(item);
			// Records whether any entry is a device watchlist; if none is, a device entry with id
			// 0 is inserted at the front.
			atLeastOne = (WatchlistsActivity.isDeviceWatchlist(watchlist)) ? true : atLeastOne;
			i++;
		}

		if (!atLeastOne) {
			spinnerList
					.insert(new WatchlistsFragment.WatchlistItem(
							new Watchlist2(
									getResources()
											.getString(
													R.string.devicewatchlist_string),
									0)), 0);
		}

		watchlistSpinner.setAdapter(spinnerList);

		// With no match, the first entry is selected.
		if (itemIndex < 0) {
			itemIndex = 0;
		}
		// When the target equals the previous position, setSelection does not change the
		// selection, so the item is selected here with force to make sure its contents still load.
		int lastIndex = watchlistSpinner.getSelectedItemPosition();
		watchlistSpinner.setSelection(itemIndex, true);

		if (itemIndex == lastIndex) {
			selectWatchlistItem(spinnerList.getItem(itemIndex), true);
		}
	}

	/**
	 * True when there is no current watchlist or no details array; for example, a server watchlist
	 * that already holds 40 symbols gives false.
	 */
	public boolean canAddSymbol() {
		boolean validCount = true;

		if (currentWatchlist != null) {
			SymbolQuote[] symbolDetails = currentWatchlist.getSymbolDetails();

			if (symbolDetails != null && symbolDetails.length >= maxSymbols()) {
				validCount = false;
			}
		}
		return validCount;
	}

	/**
	 * Returns 0 when no watchlist is current; canAddSymbol does not consult it in that case.
	 */
	public int maxSymbols() {
		int max = 0;

		if (currentWatchlist != null) {
			max = (WatchlistsActivity.isDeviceWatchlist(currentWatchlist
					.getWatchlistName())) ? MAX_SYMBOLS_DEVICE
					: MAX_SYMBOLS_STANDARD;
		}

		return max;
	}

	public void openSymbolLookup() {
		Intent i = new Intent(getActivity(), SymbolLookupActivity.class);
		i.putExtra("INTENTKEY_OPERATIONMODE", 1);
		// The chosen symbol comes back in the REQUEST_SYMBOL_LOOKUP branch of onActivityResult.
		startActivityForResult(i, REQUEST_SYMBOL_LOOKUP);
	}

	private void syncStreaming() {
		// Follows the stored preference. When it is on, streaming starts, which does nothing if
		// streaming is already active or there are no symbols. When it is off, the timer is
		// cancelled and the cache is disabled.
		if (streamingPrefs.getBoolean(STREAMING_ON_PREF_KEY, false)) {
			logger.debug("Streaming:Control",
					"Attempting to start Streaming Async");
			startStreaming();
		} else {
			logger.debug("Streaming:Control",
					"Attempting to kill  Streaming Async");
			stopStreamingTimer(true);
		}
	}

	private void selectWatchlistById(Watchlist2 selectedWatchlist) {
		// Select watchlist from spinner
		if (selectedWatchlist != null) {

			// Streaming is stopped first because the selection below switches watchlists.
			stopStreaming();
			int itemIndex = -1;

			SpinnerAdapter adapter = watchlistSpinner.getAdapter();
			// Without a spinner adapter, the spinner is first filled from the stored names.
			if (adapter == null) {
				populateSpinner(watchlists);
				adapter = watchlistSpinner.getAdapter();
			}

			int numItems = adapter.getCount();
			for (int i = 0; i < numItems; i++) {
				WatchlistItem item = (WatchlistItem) adapter.getItem(i);
				if (item != null
						&& item.watchlist.getId() == selectedWatchlist.getId()) {
					itemIndex = i;
					break;
				}
			}
			// An id that is not found leaves everything unchanged; a found id is selected with
			// force, so its contents reload even if it is already current.
			if (itemIndex != -1) {
				watchlistSpinner.setSelection(itemIndex, true);
				selectWatchlistItem((WatchlistItem) adapter.getItem(itemIndex),
						true);
			}
		}
	}

	private void selectWatchlistItem(WatchlistItem item,
			boolean forceSelection) {
		// Switches only when forced, when nothing is current, or when the chosen id differs from
		// the current one.
		if (item != null
				&& item.watchlist != null
				&& (forceSelection || currentWatchlist == null || (currentWatchlist
						.getWatchlistName().getId() != item.watchlist.getId()))) {

			stopStreaming();

			switchWatchlist(item.watchlist);

			updateDeviceDivider();
		}

	}

	// Collects the symbols of the watchlist and its positions for streaming
	private void refreshSymbolSet() {

		PositionSymbolDetail pDetail = currentWatchlist
				.getPositionSymbolDetail();

		SymbolQuote[] sDetails = currentWatchlist.getSymbolDetails();
		Set<String> symbolSet = new HashSet<String>();

		if (pDetail != null) {
			collectSymbols(symbolSet, pDetail.getSymbolDetails());
		}
		collectSymbols(symbolSet, sDetails);

		String[] newSymbols = symbolSet.toArray(new String[0]);

		streamingSymbols = newSymbols;

		// With no symbols left, the timer is stopped, because there is nothing to stream.
		if (streamingSymbols.length == 0) {
			stopStreaming();
		}
	}

	private void stopStreaming() {
		stopStreamingTimer(false);
	}

	/**
	 * disable true also turns the quote cache off; stopStreaming passes false and leaves the
	 * cache's state as it is.
	 */
	private void stopStreamingTimer(boolean disable) {
		if (disable) {
			disableStreamingData();
		}
		streamingTimer.cancel();
		streamingActive = false;
	}

	private void enableStreamingData() {
		symbolDataManager.setEnabled(true);
	}

	private void disableStreamingData() {
		symbolDataManager.setEnabled(false);
	}

	private void fetchQuotes() {
		// A fetch is made only when at least one symbol is known.
		if (streamingSymbols.length > 0) {
			new StreamingQuotesFetchCallback(this,
					ServiceRequest.newRequestId());
		}
	}

	private void fetchMissingDescriptions() {
		SymbolQuote[] quotes = currentWatchlist.getSymbolDetails();
		// Sends one request for each symbol whose description is null or empty; the replies reach
		// handleQuoteReply. The array and its entries must not be null.
		for (SymbolQuote quote : quotes) {
			if (quote.getDesc() == null || quote.getDesc().equals("")) {
				fetchDescription(quote.getSymbol());
			}

		}
	}

	private void fetchDescription(String symbol) {
		new WatchlistNameCallback(this, ServiceRequest.newRequestId(), symbol);
	}

	void handleQuoteReply(String symbol, InstrumentResponse response) {
		// Any missing level of the reply, whether the stocks, the quote or the description, is
		// ignored, and nothing is changed.
		EquityResponse stocks = response.getStocks();
		if (stocks != null) {
			if (stocks.getQuote() != null) {
				String description = stocks.getQuote().getDescription();
				if (description != null) {
					updateSymbolDescription(symbol, description);
				}
			}
		}
	}

	final void setLoadingView() {
		// While a swipe refresh is showing its own indicator, the flipper is left as it is.
		if (isRefreshing()) {
		} else {
			viewFlipper.setDisplayedChild(VIEW_LOADING);
		}

	}

	/** Shown while a request runs: the loading view, unless a swipe refresh shows its own. */
	final void showContent() {
		setLoadingView();
	}

	final void showListView() {
		viewFlipper.setDisplayedChild(VIEW_CONTENT);
		// Shows the list and ends any running swipe refresh.
		stopRefreshing();
	}

	public void handleWatchlistsReply(WatchlistSummaryResponse obj) {
		Watchlist2 deviceWdEntry = new Watchlist2(getResources().getString(
				R.string.devicewatchlist_string), 0);
		Watchlist2[] watchlistNames = obj.getWatchlistNames();

		// The device entry with id 0 always comes first. A null name list gives only the device
		// entry, and two server watchlists give three entries.
		watchlistNames = (watchlistNames == null) ? new Watchlist2[] { deviceWdEntry }
				: (Watchlist2[]) ArrayUtils.add(watchlistNames, 0, deviceWdEntry);
		showWatchlists(watchlistNames, obj.getUpdateTs());
	}

	public void handleCurrentReply(WatchlistDetailsResponse obj) {
		// Only the first details entry is used. When the reply has none, currentWatchlist keeps
		// its previous value.
		if (obj != null
				&& obj.getWatchlistDetails() != null
				&& obj.getWatchlistDetails().length > 0
				&& obj.getWatchlistDetails()[0] != null) {
			currentWatchlist = obj.getWatchlistDetails()[0];
			currentWatchlistLabel.setText(currentWatchlist.getWatchlistName()
					.getName());
			fetchMissingDescriptions();
		}
		
		// The cache is rebuilt from both the position symbols and the watchlist symbols, and only
		// then is the adapter given the new accessor.
		watchlistAdapter.reload(true);
		symbolDataManager.clear();
		refreshSymbolSet();

		if (currentWatchlist.getPositionSymbolDetail() != null) {
			symbolDataManager.addItems(currentWatchlist
					.getPositionSymbolDetail().getSymbolDetails());
		}

		symbolDataManager.addItems(currentWatchlist.getSymbolDetails());
		watchlistAdapter.updateWatchlists(currentWatchlist,symbolDataManager.createAccessor());
		watchlistListView.setAdapter(watchlistAdapter);
		
		boolean enableMapsButton = true;
		// Single-map is disabled only when both the positions and the watchlist symbols are null
		// or empty.
		if ((currentWatchlist.getPositionSymbolDetail() == null || currentWatchlist
				.getPositionSymbolDetail().getSymbolDetails() == null || currentWatchlist
				.getPositionSymbolDetail().getSymbolDetails().length <= 0)
				&& (currentWatchlist.getSymbolDetails() == null || currentWatchlist
						.getSymbolDetails().length <= 0)) {
			enableMapsButton = false;
		}
		
		singleMapButton.setEnabled(enableMapsButton);

		showListView();
		setLastUpdated3(obj.getUpdateTs());

		// Streaming starts according to the stored preference; otherwise the cache is turned off.
		if (streamingPrefs.getBoolean(STREAMING_ON_PREF_KEY, false)) {
			startStreaming();
		} else {
			disableStreamingData();
		}

	}

	public void handleUpdateReply(WatchlistErrorResponse obj) {

		// Switching again to the same watchlist reloads it, locally for a device watchlist or
		// through a new details request. The symbols are then added to the cache and the counts
		// are logged.
		switchWatchlist(currentWatchlist.getWatchlistName());

		int n = 0;

		if (currentWatchlist.getPositionSymbolDetail() != null) {
				n = symbolDataManager.addItems(currentWatchlist
						.getPositionSymbolDetail().getSymbolDetails());
				logger.debug("Streaming",
						"add() returned "
								+ n
								+ " items added for Position SymbolDetails [handleUpdateWatchlistSymbolReply].");
		} else {
			logger.debug("Streaming",
					"add() not attempted for Position SymbolDetails, as it was null [handleUpdateWatchlistSymbolReply].");
		}

			n = symbolDataManager.addItems(currentWatchlist.getSymbolDetails());
			logger.debug("Streaming",
					"add() returned "
							+ n
							+ " items added for Watchlist SymbolDetails [handleUpdateWatchlistSymbolReply].");

	}

	private void startStreaming() {
		// The guard prevents a second start and prevents starting with no symbols.
		if (!streamingActive && streamingSymbols.length > 0) {
			streamingActive = true;

			enableStreamingData();

			streamingTimer.restart();

		}

	}

	// CallBacks
	void handleStreamingQuotes(QuoteStreamResponse streamingResponse) {
		// The preference is checked again first, so a checkbox change takes effect at the next
		// reply.
		syncStreaming();

		if (streamingResponse != null && streamingResponse.getQuotes() != null
				&& streamingResponse.getQuotes().length >= 1) {

				symbolDataManager.updateQuotes(streamingResponse.getQuotes());

				setLastUpdated3(streamingResponse.getTimestamp());
				// The next delay is the reply's page index in seconds; for example, 5 gives 5000
				// ms. When streaming has stopped or the host is inactive, the timer is cancelled
				// instead.
				if (streamingActive
						&& getHostActivity().hasPendingRequest()) {
					streamingTimer.setDelayMillis((long) streamingResponse
							.getPageIndex() * 1000L);
				} else {
					streamingTimer.cancel();
				}

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_SYMBOL_LOOKUP) {
			if (resultCode == Activity.RESULT_OK) {
				Bundle b = data.getExtras();

				if (b != null) {
					if (b.containsKey("INTENTKEY_REPLY_SYMBOL")) {
						// A device watchlist appends the symbol locally and saves it, and asks for
						// a description when none came back. A server watchlist sends its full
						// list with the symbol added.
						if (WatchlistsActivity
								.isDeviceWatchlist(currentWatchlist
										.getWatchlistName())) {
							String symbol = b.getString("INTENTKEY_REPLY_SYMBOL");
							String desc = b.getString("INTENTKEY_REPLY_DESC");
							applyWatchlistUpdate(symbol, desc);
							watchlistManager.saveWatchlist(currentWatchlist);

							if (desc == null || desc.length() == 0) {
								this.fetchDescription(symbol);
							}
						} else {
							updateWatchlistSymbols(
									b.getString("INTENTKEY_REPLY_SYMBOL"),
									ACTION_ADD_SYMBOL);
						}

					}
				}
			}
		} else if(requestCode==REQUEST_EDIT_WATCHLIST){
			// Edit result: the returned id and name become pendingWatchlist. If the name equals
			// the device string, the returned entry is saved first.
			String watchlistName = "";
			int selectedId = -1;
			boolean updated = false;
			if (resultCode == Activity.RESULT_OK) {
				Bundle b = data.getExtras();

				if (b != null) {
					if (b.containsKey("watchlistId")) {
						selectedId = b.getInt("watchlistId", -1);
						
						if (b.containsKey("watchlistName")) {
							watchlistName = b.getString("watchlistName");
							if (watchlistName
									.equals(getResources()
											.getString(
													R.string.devicewatchlist_string))) {
								WatchlistEntry watchlist = (WatchlistEntry) b
										.getSerializable("watchlist");
								watchlistManager.saveWatchlist(watchlist);
							}
						}
					}

					if (b.containsKey("nameUpdated")) {
						updated = b.getBoolean("nameUpdated", false);
					}
				}

				if (selectedId != -1) {
					pendingWatchlist = new Watchlist2(
							watchlistName, selectedId);
				}

				// A renamed watchlist reloads all names and blocks the switch on resume.
				// Otherwise, if the pending entry is the device watchlist, the list is reloaded
				// locally.
				if (updated) {
					skipResumeSwitch = true;
					// Reload
					loadWatchlists(true);
				} else if(WatchlistsActivity.isDeviceWatchlist(pendingWatchlist)) {
					reloadWatchlists();
				}
			}
		}
	}

	private void updateSymbolDescription(String symbol, String desc) {

		// Both paths update the symbol's description through watchlistManager. A device watchlist
		// is then saved and reloaded, and a server watchlist sends its full list.
		if (currentWatchlist != null) {
			if (WatchlistsActivity.isDeviceWatchlist(currentWatchlist
					.getWatchlistName())) {
				watchlistManager.updateSymbol(currentWatchlist, symbol,
						desc);
				watchlistManager.saveWatchlist(currentWatchlist);
				reloadWatchlists();
			} else {
				watchlistManager.updateSymbol(currentWatchlist, symbol,
						desc);
				updateWatchlistSymbols(null, ACTION_UPDATE_SYMBOL);
			}
		}

	}

	@Override
	public void showMaxMessage(String message) {

		// Shows the message in a dialog from the host activity.
		getHostActivity()
				.showMessageDialog(null, message, null)
				.show(getFragmentManager(), null);
	}

	/**
	 * Wraps a watchlist for the ArrayAdapter, whose rows show toString: the watchlist's name, or
	 * an empty string when the watchlist is null.
	 */
	private static class WatchlistItem {

		public Watchlist2 watchlist = null;

		public WatchlistItem(Watchlist2 watchlist) {
			this.watchlist = watchlist;
		}

		@Override
		public String toString() {
			return watchlist != null ? watchlist.getName() : "";
		}
	}

	
	@Override
	public void onAddNewClicked() {
		// The spinner reports a click on its add-new entry here, and the click opens the create
		// screen.
		createWatchlist();
	}
}
