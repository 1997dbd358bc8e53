/*
 * Loads one account's tile model over a script bridge and keeps a column of tile views in step
 * with it. onCreate dispatches a context with a per-instance name. onStart subscribes to the
 * context-loaded event and the two model responses, then asks for the model; requestData only
 * sends once contextLoaded is true, which TradeSourceContextListener sets before asking again.
 * onBridgeResponse turns a response into a snapshot of tile entries, and setData passes them to
 * updateTiles, which reuses, replaces, creates or trims child views by tile index. Tiles that open
 * other screens report through onTileAction, and their results come back in onActivityResult.
 */
package com.fenratia.mobile.activity.tradesource;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.account.AccountTypeInfo;
import com.fenratia.mobile.activity.account.DataResultCallback;
import com.fenratia.mobile.activity.market.model.MarketItem;
import com.fenratia.mobile.activity.market.model.MarketSnapshot;
import com.fenratia.mobile.activity.market.model.TileEntry;
import com.fenratia.mobile.activity.market.model.AccountFlags;
import com.fenratia.mobile.activity.market.widget.MarketTile;
import com.fenratia.mobile.activity.market.widget.MarketTileCallback;
import com.fenratia.mobile.activity.tradesource.model.AccountEntry;
import com.fenratia.mobile.activity.tradesource.model.AccountRequest;
import com.fenratia.mobile.activity.tradesource.model.AccountsResponse;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.activity.tradesource.widget.AccountSelectionListener;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTemplate10Tile;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTemplate1Tile;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTemplate2Tile;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTemplate3Tile;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTileButtonRow;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTileTemplate4;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTileTemplate5;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTileTemplate7;
import com.fenratia.mobile.activity.tradesource.widget.EssenceTileTemplate8;
import com.fenratia.mobile.activity.tradesource.widget.RetrievingDataTile;
import com.fenratia.mobile.activity.tradesource.widget.StayConnectedTile;
import com.fenratia.mobile.activity.tradesource.widget.Template0TileView;
import com.fenratia.mobile.activity.tradesource.widget.Template00TileView;
import com.fenratia.mobile.activity.tradesource.widget.TileEventListener;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.domainmodel.common.AccountStatus;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.jsbridge.contract.BridgeCallback;
import com.fenratia.mobile.jsbridge.contract.EventBridge;
import com.fenratia.mobile.jsbridge.js.ScriptHost;
import com.fenratia.mobile.annotations.GsonJsonService;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.StyledText;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class TradeSourceFragment extends SwipeRefreshFragment implements DataResultCallback, AccountTypeInfo,
		MarketTileCallback, AccountSelectionListener, TileEventListener {

	final String logTag = TradeSourceFragment.class.getSimpleName();

	private static final String TRADE_SOURCE_TAG = "TRADESOURCE";
	/**
	 * Static, so it counts fragment creations across the process and each instance gets its own
	 * context name, such as TSCtx_1 and then TSCtx_2.
	 */
	private static int contextCounter = 0;

	private String contextName;
	
	/**
	 * One id per fragment instance; the same value dispatches the context in onCreate and removes
	 * its listener in onDestroy.
	 */
	private  final String correlationId = UUID.randomUUID().toString();

	@Inject
	private PageState sessionProvider;

	@FieldLabel(label = "INTENTKEY_ACCOUNTID")
	protected String accountId;

	@FieldLabel(label = "INTENTKEY_ACCOUNTTYPE")
	private int accountType;

	public static final int REQUEST_STAY_CONNECTED = 1;

	public static final int REQUEST_TEMPLATE10 = 2;

	public static final String RESULT_STAY_CONNECTED_KEY = "RESULTKEY_STAY_CONNECTED";
	
	/**
	 * Set from the account's charitable flag while parsing; when true, the tiles start one slot
	 * later so the button row can take slot 0.
	 */
	private boolean hasStayConnected;

	@Inject
	Logger logger;

	@Inject
	private ScriptHost bridge;

	@Inject
	private EventBridge eventBus;

	@Inject
	private GsonJsonService deserializer;
	
	private ViewGroup tileContainer;

	private Disclosures disclosures;

	/**
	 * Holds the callback from the last fetchAccountModel call; onResume and onRefresh only send a
	 * request once it is set.
	 */
	private DataResultCallback modelListener;

	BridgeCallback bridgeCallback;

	/**
	 * Read by requestData and set by TradeSourceContextListener; until then every request is
	 * dropped rather than queued.
	 */
	boolean contextLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		contextName = "TSCtx_" + (++contextCounter);

		// Dispatch AppContextLoad event
		this.bridge.dispatchContext(TRADE_SOURCE_TAG, contextName, correlationId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void bindViews(View root) {
		tileContainer = (ViewGroup) root.findViewById(R.id.tile_container);
		disclosures = (Disclosures) root.findViewById(R.id.common_disclosures);
	}

	@Override
	protected void onFirstCreate() {
		addContent(R.layout.fragment_tradesource_ui_layout);

		// contentLayout is only usable after addContent, and bindViews must run before
		// updateDisclosures, which dereferences disclosures.
		bindViews(this.contentLayout);

		setSwipeableChildren(new int[] { R.id.scroll_view });

		// accountType has to be read before updateDisclosures picks a disclosure list from it.
		readArguments();
		updateDisclosures();
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// subscribe to events
		initBridge();
		
		// listen to incoming events
		subscribe("SkeletonModelResponse");
		subscribe("SingleAccountModelResponse");
		
		// Stores this fragment as the model listener. Before the context has loaded, the request
		// itself is skipped, and TradeSourceContextListener repeats it.
		fetchAccountModel(accountId, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Builds the same request as fetchAccountModel plus an explicit non-forceful reload flag,
		// and only after a first fetch has set modelListener.
		if(modelListener != null ) {
			AccountRequest accountRequest = new AccountRequest();

			accountRequest.setAccountTypeFromCode(this.sessionProvider.getPageResponse().getSelectedAccount()
					.getType());
			accountRequest.setAccountRole(this.sessionProvider.getPageResponse().getSelectedAccount().getAcctRole());

			if (getService(FeatureFlags.class).isMarginEnabled()) {
				accountRequest.setMargin(true);
			}

			accountRequest.setAccountId(accountId);
			accountRequest.setAccountTypeFromCode(accountType);
			accountRequest.setIsForcefulReload(false);

			modelListener.requestData("GetSingleAccountModel", accountRequest, accountId);
		}
	}
	
	@Override
	public void onStop() {
		// Undoes the subscriptions made in onStart; every onStart creates a new callback and
		// subscribes again.
		this.eventBus.unregister(bridgeCallback);
		this.eventBus.unsubscribe(null, this.contextName);

		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		// Uses the same tag, context name and correlation id that onCreate dispatched with.
		bridge.removeListenerWithContext(TRADE_SOURCE_TAG, this.contextName, correlationId);
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_STAY_CONNECTED:
			if (resultCode == android.app.Activity.RESULT_OK) {
				// The key is the one set by StayConnectedActivity.onBackPressed, and the returned
				// data carries the page index the user last selected.
				if (data.getExtras().containsKey(RESULT_STAY_CONNECTED_KEY)) {
					TileData stayConnectedData = (TileData) data.getExtras().getSerializable(
							RESULT_STAY_CONNECTED_KEY);

					// The tile is found by the type stored in the returned data, then rebound with
					// a new entry wrapping that data.
					MarketTile stayConnectedTile = findTileByType(stayConnectedData.getTileType());

					if (stayConnectedTile != null) {
						TileEntry<TileData> updatedEntry = new TileEntry<TileData>();
						updatedEntry.setTileType(stayConnectedData.getTileType());
						updatedEntry.setData(stayConnectedData);
						stayConnectedTile.setData(updatedEntry, false);
					}
				}
			}
			break;
		case REQUEST_TEMPLATE10:
			// Runs for any result code and clears the template10 tile's data.
			MarketTile template10Tile = findTileByType(this.getResources().getString(
					R.string.essence_tile_template_type_template10));
			if (template10Tile != null) {
				template10Tile.setData(null, false);
			}
			break;
		}

	}

	@Override
	public void onRefresh() {
		// Same request as onResume; nothing is sent until fetchAccountModel has stored a listener.
		if(modelListener != null ) {
			AccountRequest accountRequest = new AccountRequest();

			accountRequest.setAccountTypeFromCode(this.sessionProvider.getPageResponse().getSelectedAccount()
					.getType());
			accountRequest.setAccountRole(this.sessionProvider.getPageResponse().getSelectedAccount().getAcctRole());

			if (getService(FeatureFlags.class).isMarginEnabled()) {
				accountRequest.setMargin(true);
			}

			accountRequest.setAccountId(accountId);
			accountRequest.setAccountTypeFromCode(accountType);
			accountRequest.setIsForcefulReload(false);

			modelListener.requestData("GetSingleAccountModel", accountRequest, accountId);
		}
	}

	@Override
	public String getAccountId() {
		return accountId;
	}

	@Override
	public int getAccountType() {
		return accountType;
	}

	@Override
	public void fetchAccountModel(String requestId, DataResultCallback modelListener) {
		
		// The listener is stored before the request so that onResume and onRefresh can repeat it
		// later, even when this call's request is skipped.
		this.modelListener = modelListener;

		AccountRequest accountRequest = new AccountRequest();

		accountRequest.setAccountTypeFromCode(this.sessionProvider.getPageResponse().getSelectedAccount()
				.getType());
		accountRequest.setAccountRole(this.sessionProvider.getPageResponse().getSelectedAccount().getAcctRole());

		if (getService(FeatureFlags.class).isMarginEnabled()) {
			accountRequest.setMargin(true);
		}

		accountRequest.setAccountId(requestId);
		accountRequest.setAccountTypeFromCode(accountType);

		// The correlation id passed on is the account id just set on the request.
		modelListener.requestData("GetSingleAccountModel", accountRequest, accountRequest.getAccountId());
	}

	@Override
	public void setData(MarketSnapshot snapshot) {
		// A null snapshot, from a non-OK or unparseable response, skips all tile work but still
		// stops the refresh spinner below.
		if (snapshot != null) {
			if (snapshot.getError() != null) {

				// An error is only reported when the snapshot is marked loaded, which
				// parseBridgeResponse may set when it copies a response error.
				if (snapshot.isLoaded()) {
					showError(snapshot.getError());
				}
			}

			setLastUpdatedText(snapshot.getName());

			updateTiles(snapshot.getItems());
		}

		stopRefreshing();
	}

	/**
	 * Scans every child and keeps the last case-insensitive match, so with duplicate types the
	 * later tile wins; returns null when nothing matches.
	 */
	private MarketTile findTileByType(String tileType) {
		MarketTile result = null;
		for (int i = 0; i < tileContainer.getChildCount(); i++) {
			MarketTile tile = (MarketTile) tileContainer.getChildAt(i);
			if (StringUtils.equalsIgnoreCase(tileType, tile.getTileType())) {
				result = tile;
			}
		}
		return result;
	}

	private void readArguments() {
		this.accountId = getArguments().getString("INTENTKEY_ACCOUNTID");
		this.accountType = getArguments().getInt("INTENTKEY_ACCOUNTTYPE");
	}

	private void updateTiles(List<TileEntry<? extends MarketItem>> items) {
		// stays set only while every tile is a template4, retrieving data or button row tile
		boolean showError = true;
		// Each entry is placed by its own tile index, not by its position in the list.
		if (items != null && items.size() > 0) {
			for (TileEntry<? extends MarketItem> entry : items) {
				if (entry != null) {
					int index = entry.getTileIndex();

					MarketTile tile;
					
					String tileType = entry.getTileType();

					// getChildAt returns null past the last child, so a new index creates a tile
					// instead of reusing one.
					if (tileContainer.getChildAt(index) != null) {
						tile = (MarketTile) tileContainer.getChildAt(index);
						// A child of another type at this index is removed and a new tile is put
						// in its place; an unknown type removes the old view and adds nothing.
						if (!StringUtils.equalsIgnoreCase(tile.getTileType(), entry.getTileType())) {
							tileContainer.removeViewAt(index);
							tile = createTile(tileType);
							if (tile != null) {
								tileContainer.addView((View) tile, index);
							}
						}
					} else {
						tile = createTile(tileType);
						if (tile != null) {
							tileContainer.addView((View) tile, index);
						}
					}

					if(!StringUtils.equalsIgnoreCase(tileType, this.getResources().getString(R.string.essence_tile_template_type_template4))
							&& !StringUtils.equalsIgnoreCase(tileType, this.getResources().getString(R.string.essence_tile_template_type_retriving_data))
							&& !StringUtils.equalsIgnoreCase(tileType, this.getResources().getString(R.string.essence_tile_template_type_buttonrow))) {
						showError = false;
					}
					
					// Only entries flagged for update are rebound; a reused tile whose entry has
					// the flag off keeps its current content.
					if (tile != null && entry.isNeedsUpdate()) {
						tile.setData(entry, true);
					}
				}
			}
		}

		// An empty list, or one holding only template4, retrieving-data and button-row tiles, is
		// reported as an error with no details.
		if (showError) {
			showError((Error) null);
		}

		// Removes children past the list size. Example: six children and four entries remove the
		// view at index 4 twice.
		if (tileContainer.getChildCount() > items.size()) {
			while (tileContainer.getChildCount() > items.size()) {
				tileContainer.removeViewAt(items.size());
			}
		}
	}

	private void updateDisclosures() {
		disclosures.setVisibility(View.VISIBLE);
		disclosures.setAccountType(accountType);
		// Account types 3 and 13 get the brokerage summary disclosure ids, and 2 and 17 get the
		// bank summary ids; other types get no id list set here.
		if (accountType == 3
				|| accountType == 13) {
			if (disclosures != null && this.getResources() != null) {
				if (this.getResources()
						.getIntArray(R.array.disclosures_ids_acctSummary_brkr) != null) {
					disclosures.setIdList(this.getResources().getIntArray(
							R.array.disclosures_ids_acctSummary_brkr));
				}
			}
		} else if (accountType == 2
				|| accountType == 17) {
			if (disclosures != null && this.getResources() != null) {
				if (this.getResources().getIntArray(R.array.disclosures_ids_bank_summary) != null) {
					disclosures.setIdList(this.getResources().getIntArray(
							R.array.disclosures_ids_bank_summary));
				}
			}
		}
	}

	private void showError(Error error) {
		getHostActivity().shouldRetry(error);
	}

	/**
	 * Maps a tile type to a new view by case-insensitive match against the type strings; an
	 * unknown type gives null, which updateTiles skips.
	 */
	private MarketTile createTile(String tileType) {
		MarketTile result = null;

		if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template1))) {
			result = new EssenceTemplate1Tile(getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template2))) {
			result = new EssenceTemplate2Tile(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType, this.getResources().getString(
				R.string.essence_tile_template_type_template3))) {
			result = new EssenceTemplate3Tile(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType, this.getResources().getString(
				R.string.essence_tile_template_type_template4))) {
			result = new EssenceTileTemplate4(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template5))) {
			result = new EssenceTileTemplate5(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template7))) {
			result = new EssenceTileTemplate7(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template8))) {
			result = new EssenceTileTemplate8(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template9))) {
			// Template9 and template10 tiles report taps back through onTileAction.
			result = new StayConnectedTile(this.getActivity());
			((StayConnectedTile) result).setTileEventListener(this);
		} else if (StringUtils.equalsIgnoreCase(tileType, this.getResources().getString(
				R.string.essence_tile_template_type_template10))) {
			result = new EssenceTemplate10Tile(this.getActivity());
			((EssenceTemplate10Tile) result).setTileEventListener(this);
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_buttonrow))) {
			result = new EssenceTileButtonRow(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_retriving_data))) {
			result = new RetrievingDataTile(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template0))) {
			result = new Template0TileView(this.getActivity());
		} else if (StringUtils.equalsIgnoreCase(tileType,
				this.getResources().getString(R.string.essence_tile_template_type_template00))) {
			result = new Template00TileView(this.getActivity());
		}

		return result;
	}

	@Override
	public void onTileAction(Intent intent, String tileType) {
		if (StringUtils.equalsIgnoreCase(tileType, this
				.getResources().getString(R.string.essence_tile_template_type_template9))) {
			// Adds the account id and type under the keys StayConnectedActivity labels its fields
			// with, then starts it for a result that onActivityResult handles.
			Bundle extras = intent.getExtras();
			extras.putString("INTENTKEY_ACCOUNTID", accountId);
			extras.putInt("INTENTKEY_ACCOUNTTYPE", accountType);
			intent.putExtras(extras);
			startActivityForResult(intent, REQUEST_STAY_CONNECTED);
		} else if (StringUtils.equalsIgnoreCase(tileType, this
				.getResources().getString(R.string.essence_tile_template_type_template10))) {
			// The intent is started as given; its result only clears the tile's data.
			startActivityForResult(intent, REQUEST_TEMPLATE10);
		}
	}
	
	@Override
	public void clear() {
	}

	/**
	 * Bridge response handler
	 */
	void onBridgeResponse(String cid, String status, String data, String error) {

		// A null result from parsing still goes to setData, which then only stops refreshing.
		MarketSnapshot sample = parseBridgeResponse(status, data);

		this.setData(sample);

	}

	/**
	 * Returns null when the status is not OK or deserialization fails, and setData then only stops
	 * the refresh spinner.
	 * Any account count other than one yields an empty snapshot.
	 */
	private MarketSnapshot parseBridgeResponse(final String status, final String data) {

		MarketSnapshot retval = null;

		// we have an error back from the call
		if (!StringUtils.equalsIgnoreCase(status, "OK")) {
			this.logger.debug(logTag, "Error in bridge response. Status: " + status);
		} else {

			AccountsResponse response = null;

			// deserialize the response
			try {
				// A parse failure is logged and leaves response null, so the method returns null.
				response = this.deserializer.fromJson(data, AccountsResponse.class);
			} catch (Exception ex) {
				this.logger.error(this.logTag, "An error occurred deserializing response: " + ex.getMessage());
			}

			// did we get a response
			if (response != null) {

				// we expect a single account entry
				final AccountEntry[] accountItems = response.getAccounts();
				AccountEntry account = null;

				// any other number of accounts is treated as no account
				if (accountItems != null && accountItems.length == 1) {
					account = accountItems[0];
				}

				// validate we have an account, and that account has items
				if (account != null && account.getItems() != null && account.getItems().length > 0) {

					final TileData[] items = account.getItems();

					// The snapshot is sized for the items plus the retrieving-data tile and the
					// button row. Example: three items give a size of five, covering slots 0 to 4.
					int retrievingDataIndex = items.length + 1;

					// create a snapshot
					retval = new MarketSnapshot(retrievingDataIndex + 1);

					// set the status
					retval.setStatus(account.getAccountDetails());

					int startIndex = 0;
					
					// A charitable account moves the retrieving-data tile to slot 1 and each item
					// up by one, leaving slot 0 for the button row.
					this.hasStayConnected = account.getAccountDetails().isCharitableAccount();

					if (this.hasStayConnected) {
						startIndex = 1;
					}
					
					// appendTiles returns the slot after the last item, and that slot becomes the
					// button row's. Example: three items from slot 0 give retrieving data at 0,
					// items at 1 to 3 and the button row at 4.
					startIndex = appendTiles(retval, items, startIndex);

					appendButtonRow(retval, account, startIndex);
				} else {
					// create a snapshot
					retval = new MarketSnapshot(0);
				}

				// must handle errors
				if (response.getError() != null) {
					// The snapshot is marked loaded, so setData reports the error, unless it
					// already holds an error with the same message.
					if (retval.getError() == null
							|| !StringUtils.equalsIgnoreCase(retval.getError().getMessage(), response.getError()
							.getMessage())) {
						retval.setLoaded(true);
					}
					retval.setError(new Error(response.getError().getCode(), response.getError()
							.getMessage()));
				}

				// append a timestamp
				if (response.getTimestamp() != null) {
					// The timestamp travels as the snapshot's name, and setData shows it as the
					// last-updated text.
					retval.setName(response.getTimestamp());
				}
			}
		}

		return retval;
	}

	private int appendTiles(MarketSnapshot retval, final TileData[] items, int startIndex) {
		// append a retrieving data tile
		TileEntry<TileData> retrivingDataEntry = new TileEntry<TileData>();

		// The retrieving-data entry takes the start slot; its data is only completed after the
		// loop, once every item's state is known.
		retrivingDataEntry.setTileIndex(startIndex);

		retrivingDataEntry.setTileType(this.getResources().getString(
				R.string.essence_tile_template_type_retriving_data));

		TileData retrivingDataData = new TileData();
		retrivingDataData.setTileType(this.getResources().getString(
				R.string.essence_tile_template_type_retriving_data));
		retrivingDataData.setHasData(true);
		retrivingDataEntry.setNeedsUpdate(true);

		// copy all the tiles from the network
		boolean isPending = false;
		startIndex++;
		for (int i = 0; i < items.length; i++, startIndex++) {
			TileEntry<TileData> sTile = new TileEntry<TileData>();
			sTile.setTileIndex(startIndex);
			sTile.setTileType(items[i].getTileType());
			sTile.setData(items[i]);
			sTile.setNeedsUpdate(true);
			retval.setItem(sTile);

			// Any item with state zero makes the retrieving-data tile show its retrieving text;
			// otherwise it gets the hide text.
			if (items[i].getState() == 0x0) {
				isPending = true;
			}
		}

		StyledText retrievingDataText = new StyledText();
		if (isPending) {
			retrievingDataText.setText("retrieving_data");
		} else {
			retrievingDataText.setText("hide_retrieving_data");
		}
		retrivingDataData.setValue1(retrievingDataText);

		retrivingDataEntry.setData(retrivingDataData);
		// Added after the items, but its tile index keeps it at the start slot.
		retval.setItem(retrivingDataEntry);
		// Example: start 1 with three items returns 5.
		return startIndex;
	}

	private int appendButtonRow(MarketSnapshot retval, AccountEntry account, int index) {
		// append the final button row
		TileEntry<TileData> buttonRowEntry = new TileEntry<TileData>();
		buttonRowEntry.setTileIndex(index);
		buttonRowEntry.setTileType(this.getResources()
				.getString(R.string.essence_tile_template_type_buttonrow));

		TileData buttonRowData = new TileData();
		buttonRowData.setTileType(this.getResources().getString(
				R.string.essence_tile_template_type_buttonrow));
		buttonRowData.setHasData(true);

		// The branches below are checked in order and the first match wins: unrestricted
		// brokerage, then bank, then Ocl, then charitable. An account matching none gets a button
		// row with no button values set.
		AccountFlags accountDetails = account.getAccountDetails();

		if (Boolean.TRUE.equals(accountDetails.getBrokerageAccount())
				&& accountDetails.getAccountRole() != AccountStatus.RESTRICTED) {
			// brokerage accounts
			this.setDefaultStyle(buttonRowData);
		} else if (accountDetails.isBankAccount()) {

			// bank accounts
			this.setButtonRowStyle(buttonRowData, accountDetails);

		} else if (Boolean.TRUE.equals(accountDetails.getOcl())) {

			// Ocl accounts
			this.setDefaultStyle(buttonRowData);

		} else if (accountDetails.isCharitableAccount()) {

			// StayConnected
			this.setButtonRowDefaults(buttonRowData);
			// Only charitable accounts that match no earlier branch move the row to slot 0, the
			// slot parseBridgeResponse left free for it.
			buttonRowEntry.setTileIndex(0);
		}

		buttonRowEntry.setData(buttonRowData);
		buttonRowEntry.setNeedsUpdate(true);
		retval.setItem(buttonRowEntry);
		// Returns the index it was given, even when the row was moved to slot 0.
		return index;
	}

	/**
	 * Hides the first three buttons; the fourth shows only when the fourth-button feature flag is
	 * on.
	 */
	private void setButtonRowDefaults(TileData bitem) {
		bitem.setValue1(new StyledText(EssenceTileButtonRow.GONE_VALUE));
		bitem.setValue2(new StyledText(EssenceTileButtonRow.GONE_VALUE));
		bitem.setValue3(new StyledText(EssenceTileButtonRow.GONE_VALUE));

		if (this.getService(FeatureFlags.class).isFourthButtonEnabled()) {
			bitem.setValue4(new StyledText(EssenceTileButtonRow.VISIBLE_VALUE));
		} else {
			bitem.setValue4(new StyledText(EssenceTileButtonRow.GONE_VALUE));
		}
	}

	private void setButtonRowStyle(TileData data, AccountFlags status) {
		data.setValue1(new StyledText(EssenceTileButtonRow.VISIBLE_VALUE));
		data.setValue2(new StyledText(EssenceTileButtonRow.VISIBLE_VALUE));

		// Bank accounts show buttons one and two, the third unless the account is Ocl, and never
		// the fourth.
		if (Boolean.TRUE.equals(status.getOcl())) {
			data.setValue3(new StyledText(EssenceTileButtonRow.GONE_VALUE));
		} else {
			data.setValue3(new StyledText(EssenceTileButtonRow.VISIBLE_VALUE));
		}

		// make sure the 4th button is hidden
		data.setValue4(new StyledText(EssenceTileButtonRow.GONE_VALUE));
	}

	private void setDefaultStyle(TileData data) {
		data.setValue1(new StyledText(EssenceTileButtonRow.VISIBLE_VALUE));
		data.setValue2(new StyledText(EssenceTileButtonRow.VISIBLE_VALUE));
		data.setValue3(new StyledText(EssenceTileButtonRow.GONE_VALUE));
		data.setValue4(new StyledText(EssenceTileButtonRow.GONE_VALUE));
	}

	@Override
	public void requestData(String eventName, Object payLoad, final String correlationId) {
		// Before the context has loaded nothing is sent and nothing is kept for later, so callers
		// depend on TradeSourceContextListener fetching again.
		if(contextLoaded ) {
			logger.debug(logTag, "requestData() called, Type:" + eventName + ", correlationId: " + correlationId );
			this.bridge.dispatchWithData(this.contextName, eventName, payLoad, correlationId);
		}
	}

	/**
	 * Called from every onStart; the new callback replaces the previous one, which onStop has
	 * already unregistered.
	 */
	public void initBridge() {
		// create the bridge callback
		bridgeCallback = new TradeSourceContextListener(this);

		// subscribe to the app context events
		this.eventBus.subscribe("ContextLoadedEvent", "GLOBAL", bridgeCallback);
	}

	/**
	 * Scoped to this fragment's context name, so onStop can unsubscribe them by that name.
	 */
	public void subscribe(String eventName) {
		this.eventBus.subscribe(eventName, this.contextName, new BridgeEventListener(this));
	}
}
