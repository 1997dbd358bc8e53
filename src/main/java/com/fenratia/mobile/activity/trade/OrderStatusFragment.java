/*
 * Shows the order list for the page's first alliance account, with a header holding messages and a
 * filter button, a progress row, an empty row and disclosure footers. onResume drives loading:
 * onAccountUpdated and refreshAccount pick the account, applyAccountState decides whether orders
 * may be shown, and resetAndReload clears the list and builds an OrderStatusCallback, whose reply
 * comes back through onOrdersResult to onOrdersLoaded. The filter pair lives in the filters field
 * and is also saved per account id in PageState. The filter and details screens report back
 * through onActivityResult, whose flags steer the next reload and scroll.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.trade.widget.MessagesDisplay;
import com.fenratia.mobile.activity.trade.widget.OrderStatusFilterButton;
import com.fenratia.mobile.activity.trade.widget.OrderStatusListAdapter;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.domainmodel.common.AccountStatus;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.account.AccountProvider;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.services.common.IntPair;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.trade.orderview.OrderViewService;
import com.fenratia.mobile.trade.order2.OrderSummary2;
import com.fenratia.mobile.trade.order2.OrderSummaryResponse;
import com.fenratia.mobile.trade.order2.SecurityTypeCount;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MergeAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class OrderStatusFragment extends SwipeRefreshFragment implements OrderStatusFilterButton.OnFilterClearListener, OrderStatusFilterButton.OnFilterClickListener{
    public static final String TAG = OrderStatusFragment.class.getSimpleName();

    public static final String ORDER_ID_KEY = "INTENTKEY_ORDERID";
    /**
     * Argument key whose value mapFilterType turns into the first number of the initial filter
     * pair.
     */
    public static final String FILTER_TYPE_KEY = "filterType";
    public static final String FILLED_FILTER = "filled";
    public static final String OPEN_FILTER = "open";
    public static final String TODAY_FILTER = "today";

    /**
     * Request codes that let onActivityResult tell a return from the filter screen apart from a
     * return from the details screen.
     */
    private static final int REQUEST_FILTERS = 0;
    private static final int REQUEST_DETAILS = 1;
	/**
	 * Order to highlight and scroll to; while it is pending, the next refreshAccount clears this
	 * account's filters before loading.
	 */
	@FieldLabel(key = ORDER_ID_KEY, optional = true)
    private String orderId;

    private int instanceId;
    private AccountProvider accountContext;
    private ListView listView;
    private List<OrderSummary2> orders;
    /**
     * Total orders from the last reply; resetAndReload sets it to null, and showProgressRow or the
     * next reply fills it in again.
     */
    private BigInteger orderCount;
    private int filteredCount;
    /**
     * Set once an order id is known; it makes refreshAccount clear the filters and onOrdersLoaded
     * scroll a single time, after which it is cleared.
     */
    private boolean needsOrderScroll = false;
    private String filterTypeArg = null;
    private int[] disclosuresIds;
    private View disclosures;

    private com.fenratia.mobile.event.bus.ServiceRequest<OrderSummaryResponse> orderStatusCallback;

    private OrderStatusFilterButton filterButton;
    /**
     * Current filter pair, where null means unfiltered; it is also saved per account id in
     * PageState, from which refreshAccount reads it back.
     */
    private IntPair filters = null;
    private TextView emptyText;
    /**
     * Positions returned by MergeAdapter.addView, used later to toggle the empty and progress rows
     * without rebuilding the adapter.
     */
    private int emptyRowIndex;
    private MessagesDisplay messagesDisplay;

    @Inject
    private PageState dataManager;

    /**
     * Package-visible so OrderStatusCallback can replace this service and read the account when
     * the request runs.
     */
    OrderViewService tradeService;
    private OrderStatusListAdapter orderListAdapter;
    private MergeAdapter adapter;
	private SecurityTypeCount[] securityTypeCounts;
    AllianceAccount account;
	private int progressRowIndex;
	/**
	 * When already true, the next onAccountUpdated puts the list back at its top; when false, that
	 * call only sets it.
	 */
	private boolean skipNextScroll;
    /**
     * Set after the details screen returns OK, so the following onAccountUpdated reloads the list
     * once.
     */
    private boolean scrollOnReturn;
	/**
	 * Marks that onAccountUpdated ran since the last refreshAccount load; refreshAccount then
	 * reloads with cacheOk false and clears it.
	 */
	private boolean accountChanged;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// extract an order id if set
        Intent startIntent = getActivity().getIntent();
        // Without the extra, orderId stays null and needsOrderScroll stays off.
        if (startIntent != null){
            orderId = startIntent.getStringExtra( "INTENTKEY_ORDERIDS" );
        }
    }

	@Override
	protected void setupView() {

		addContent(R.layout.activity_trade_orderstatus_layout);
		findListView(contentLayout);
		setSwipeableChildren(new int[] { R.id.trade_orderStatus_list });
        instanceId = this.hashCode();
        setupHeader();

        // The page response supplies the first alliance account; every filter read or write below
        // is keyed by its id.
        accountContext = dataManager.getPageResponse();
        account = accountContext.getFirstAlliance();

        if (orderId != null){
            needsOrderScroll = true;
        }
        if (getArguments() != null) {
            filterTypeArg = getArguments().getString(FILTER_TYPE_KEY);
        }
        // An explicit filter argument wins over stored filters. For example, "today" maps to 4, so
        // the pair (4, 4) is saved for the account and applied with a reload.
        if (filterTypeArg != null){
            int type = mapFilterType(filterTypeArg);
            IntPair pair = new IntPair(type, 4);
            dataManager.putPageData(account.getAccountId(), pair);
            applyFilters(pair, true);
        } else {
            // With no argument, the pair saved for the account is cleared instead.
            onFilterCleared();
        }
        setFilterListeners();
	}

    @Override
    public void onResume(){
        super.onResume();
        onAccountUpdated(accountContext);
        refreshAccount(account);
    }

	public void onAccountUpdated(AccountProvider accountProvider) {
		accountChanged = true;
        account = accountProvider.getFirstAlliance();
        // When skipNextScroll is already set, as after the filter or details screen returns, the
        // list goes back to its top; otherwise only the flag is set, so a later call will do it.
        if (skipNextScroll) {
        	listView.setSelectionFromTop(0, 0);
		} else {
			skipNextScroll = true;
		}
        if (scrollOnReturn) {
        	resetAndReload(true);
        	scrollOnReturn = false;
        }
	}

	protected void findListView(View parent) {
        listView = (ListView) parent.findViewById( R.id.trade_orderStatus_list );
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
        // On return from the filter screen, an OK result carries the chosen pair, which is saved
        // for the account and applied with a reload; a cancel only sets the scroll flag.
        if (requestCode == REQUEST_FILTERS) {
        	skipNextScroll = true;
	        if (resultCode == Activity.RESULT_OK) {
	        	IntPair filterResult = (IntPair) data.getSerializableExtra("INTENTKEY_FILTERS");
	        	dataManager.putPageData(account.getAccountId(), filterResult);
	        	applyFilters(filterResult, true);
	        }
        } else if (requestCode == REQUEST_DETAILS && resultCode == Activity.RESULT_OK) {
	        // A details screen that returns OK makes the next onAccountUpdated reload the list
	        // through scrollOnReturn.
	        skipNextScroll = true;
	        scrollOnReturn = true;
        } else {
        	// Any other result leaves the next onAccountUpdated to only set the flag instead of
        	// scrolling to the top.
        	skipNextScroll = false;
        }
    }

	@Override
    public void onRefresh() {
		// Reloads under the same isEnabled and isLoaded conditions under which applyAccountState
		// enables the list, and only when an account exists.
		if (account != null && !account.isEnabled() && !dataManager.getPageResponse().isLoaded()){
			resetAndReload(false);
		}
    }

	/**
	 * Maps argument strings to a filter code: open gives 0, filled 2, today 4, and anything else
	 * 1. The argument must not be null, which setupView checks.
	 */
	private int mapFilterType(String filterTypeArg2) {
		int type = 1;
		if (filterTypeArg2.equals(OPEN_FILTER)){
			type = 0;
		} else if (filterTypeArg2.equals(FILLED_FILTER)){
		    type = 2;
		} else if (filterTypeArg2.equals(TODAY_FILTER)){
		    type = 4;
		}
		return type;
	}

	private void setupHeader() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View header = inflater.inflate(R.layout.widget_trade_orderstatus_topcontent, listView, false);
		messagesDisplay = (MessagesDisplay) header.findViewById(R.id.trade_orderStatus_messages);
		filterButton = (OrderStatusFilterButton) header.findViewById(R.id.trade_orderStatus_btn_filter);
		//setup adapters
		View progressRow = inflater.inflate(R.layout.widget_trade_orderstatus_progressbarrow, listView, false);
		View emptyRow = inflater.inflate(R.layout.widget_trade_orderstatus_emptyrow, listView, false);
		emptyText = (TextView) emptyRow.findViewById(R.id.trade_orderStatus_text_empty);
		orderListAdapter = new OrderStatusListAdapter(this, orderId);
		orders = new ArrayList<OrderSummary2>(0);
		// MergeAdapter stacks the order rows, a progress row and an empty row; the two indexes
		// kept here let later code toggle those rows.
		adapter = new MergeAdapter();
		adapter.addAdapter(orderListAdapter);
		progressRowIndex = adapter.addView(progressRow, false, false);
		emptyRowIndex = adapter.addView(emptyRow, false, true);
		// Header and footers are added before setAdapter, the order that older ListView versions
		// require.
		listView.addHeaderView(header);
		listView.setDivider(null);
		listView.setItemsCanFocus(true);
        disclosuresIds = getResources().getIntArray(R.array.disclosures_ids_trade_order_status);
		setupDisclosures();
		listView.setAdapter(adapter);
	}

	private void setFilterListeners() {
		filterButton.setOnFilterClickListener(this);
		filterButton.setOnFilterClearListener(this);
	}

	private void showEmptyRow() {
		// Passes false for the progress row unless a swipe refresh is showing, and true for the
		// empty row, the same value onOrdersLoaded uses when it has no empty text.
		if (!isRefreshing()) {
			adapter.setAdapterExcluded(progressRowIndex, false);
	        }
		adapter.setAdapterExcluded(emptyRowIndex, true);
	}

	private void showProgressRow() {
		adapter.setAdapterExcluded(progressRowIndex, true);
		// Seeds a total of zero so the filter summary has a count once a load ends or a message is
		// shown.
		if (orderCount == null) {
			setOrderCount(BigInteger.ZERO);
		}
		// Also ends the swipe refresh that may have started the load.
		stopRefreshing();
	}

    private void openFilterScreen() {
    	Intent orderSearch = new Intent(getActivity(), OrderStatusFilterActivity.class);
        Bundle extras = new Bundle();
        // The filter screen gets the current pair and the per-type counts from the last reply;
        // both are null before the first load finishes.
        extras.putSerializable("INTENTKEY_FILTERS", filters);
        extras.putSerializable("INTENTKEY_SECURITYTYPECOUNTS", new OrderStatusFilterActivity.SecurityTypeCounts(securityTypeCounts));
        orderSearch.putExtras(extras);
        startActivityForResult(orderSearch, REQUEST_FILTERS);
	}

    public void refreshAccount(AllianceAccount account) {
        // A null argument keeps the current account rather than clearing it.
        if(account != null){
            this.account = account;
        }
    	dataManager.getPageResponse().setSelectedAccount(this.account);
    	// Loads happen only when applyAccountState returns true. With an order to highlight, this
    	// account's filters are cleared and the summary refreshed; otherwise the pair saved for
    	// the account is restored.
    	if (applyAccountState(this.account)){
    		if (needsOrderScroll) {
    			filters = null;
    			dataManager.putPageData(this.account.getAccountId(), filters);
    			reapplyFilters();
    		} else {
    			filters = dataManager.getPageOverlay(this.account.getAccountId());
    		}
		    // cacheOk is true only when no onAccountUpdated has run since the last load.
		    resetAndReload(!accountChanged);
    		accountChanged = false;
    	}
    }

	private boolean applyAccountState(AllianceAccount account) {
		// Checks run in order and the first match wins. Only an account that is present, neither
		// SIA_NO_TRADE nor VIEW_ONLY, not loaded, not charitable and not enabled returns true,
		// with disclosures shown and no message.
		boolean enabled = false;
		if (account == null) {
			setContentVisibility(false, true);
	        messagesDisplay.setMessageData(getResources().getString(R.string.message_iip_account));
            hideDisclosures();
        } else if (account.getAccountStatus() == AccountStatus.SIA_NO_TRADE) {
	        setContentVisibility(true, true);
	        messagesDisplay.setMessageData(getResources().getString(R.string.message_sia_no_trade));
            hideDisclosures();
        } else if (account.getAccountStatus() == AccountStatus.VIEW_ONLY) {
	        setContentVisibility(true, true);
	        messagesDisplay.setMessageData(getResources().getString(R.string.message_view_only_account));
            hideDisclosures();
        } else if (dataManager.getPageResponse().isLoaded()) {
            hideDisclosures();
			setContentVisibility(false, true);
			messagesDisplay.setMessageData(getResources().getString(R.string.message_limited_view));
		} else if (account.getDetail() == AccountType2.CHARITABLE) {
			hideDisclosures();
			setContentVisibility(true, true);
			messagesDisplay.setMessageData(getActivity().getString(R.string.message_charitable_order_status));
        } else if (account.isEnabled()) {
            hideDisclosures();
        	setContentVisibility(true, true);
        	messagesDisplay.setMessageData(getResources().getString(R.string.message_limited_view));
        } else {
            showDisclosures();
        	setContentVisibility(true, false);
        	enabled = true;
        }
		return enabled;
	}

    protected void setupDisclosures( ) {
        // A spacer of spacing_xxxl height separates the list from the disclosures footer; both
        // must exist before hideDisclosures or showDisclosures run.
        View spacer = new View( getActivity( ) );
        spacer.setLayoutParams( new ListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, getResources().getDimensionPixelSize(R.dimen.spacing_xxxl )));

        listView.addFooterView(spacer);
        disclosures = new Disclosures(getActivity(), disclosuresIds, null, 3);
        listView.addFooterView(disclosures);
    }

    protected void hideDisclosures() {
        disclosures.setVisibility(View.GONE);
    }

    protected void showDisclosures() {
        disclosures.setVisibility(View.VISIBLE);
    }
    
	private void setContentVisibility(boolean headerVisible, boolean messagePresent) {
		// The message and the filter button are never shown together.
		messagesDisplay.setVisibility(messagePresent ? View.VISIBLE : View.GONE);
		filterButton.setVisibility(messagePresent ? View.GONE : View.VISIBLE);
		// Assumes the host activity is an OrderStatusActivity, and the cast throws otherwise.
		OrderStatusActivity ordersActivity = (OrderStatusActivity) getActivity();
		ordersActivity.setHeaderVisibility(headerVisible ? View.VISIBLE : View.GONE);
		if (messagePresent) {
			this.showProgressRow();
		} else {
			this.showEmptyRow();
		}
	}

	@Override
	public void onFilterCleared() {
		// With an account, the saved pair is cleared and a reload happens only if filters were
		// set; with no account, the null-account message is shown instead.
		if (account != null){
			dataManager.putPageData(account.getAccountId(), (IntPair) null);
			applyFilters(null, true);
		} else {
			applyAccountState(account);
		}
	}

	@Override
	public void onFilterClicked() {
		openFilterScreen();
	}

	/**
	 * Opens details for the given order ids in the current account; an OK result is handled in
	 * onActivityResult.
	 */
	public void openOrderDetails(String[] pos) {
		Intent orderDetails = new Intent(getActivity(), OrderStatusDetailsActivity.class);
		orderDetails.putExtra("INTENTKEY_BROKERAGEACCOUNTID", account.getAccountId());
		orderDetails.putExtra("INTENTKEY_ORDERIDS", pos);
		startActivityForResult(orderDetails, REQUEST_DETAILS);
	}

	private void reapplyFilters() {
		// Passing the current filters makes applyFilters take its no-change branch, so this only
		// refreshes the summary.
		applyFilters(filters, false);
	}

	private void applyFilters(IntPair pair, boolean reload) {
		// Reloads only when the pair really differs. For example, a current null and a new (0, 4)
		// reload, while two nulls or pairs that equals reports the same only refresh the summary.
		if (pair != this.filters &&
				((pair != null && this.filters == null) ||
				 (this.filters != null && !this.filters.equals(pair)))){
			this.filters = pair;
			resetAndReload(reload);
		} else {
			filterButton.updateFilterSummary(this.filters, orderCount, filteredCount);
		}
	}

	private void onOrdersLoaded(OrderSummaryResponse response) {
		OrderSummary2[] orderArray = null;
		// onOrdersResult passes only non-null replies here, but the null case still clears the
		// counts.
		if (response == null) {
			securityTypeCounts = null;
			orderCount = null;
		} else {
			orderArray = response.getSummaryOrders();
			securityTypeCounts = response.getSecurityTypeCounts();
			orderCount = response.getTotalOrders();
		}
		orderListAdapter.setSelectedOrderId(orderId);
		// The count that setOrders returns becomes filteredCount, which feeds both the summary and
		// the filtered empty text.
		filteredCount = orderListAdapter.setOrders(orderArray);
		reapplyFilters();
		int newEmptyText;
		// Chooses the empty text: no filters and a total of 0 shows the plain message, filters
		// with 0 matches show the filtered one, and otherwise -1 hides the row. For example, a
		// total of 12 with no filters gives -1.
		if(filters == null){
			if (orderCount.compareTo(BigInteger.ZERO) == 0) {
				newEmptyText = R.string.trade_orderStatus_text_empty;
			} else {
				newEmptyText = -1;
			}
		} else {
			if (filteredCount == 0) {
				newEmptyText = R.string.trade_orderStatus_text_empty_filtered;
			} else {
				newEmptyText = -1;
			}
		}
		if (newEmptyText == -1) {
			adapter.setAdapterExcluded(emptyRowIndex, true);
		} else {
			adapter.setAdapterExcluded(emptyRowIndex, false);
			emptyText.setText(newEmptyText);
		}
		setLastUpdated3(response.getUpdateTime());
		// Scrolls to the highlighted order only once, after its rows are in the adapter.
		if (needsOrderScroll) {
			scheduleScroll();
			needsOrderScroll = false;
		}
	}

	/**
	 * Both setters store the value and refresh the filter summary in one step.
	 */
	private void setOrderCount(BigInteger orderCount) {
		this.orderCount = orderCount;
		filterButton.updateFilterSummary(filters, orderCount, filteredCount);
	}

	private void setFilteredCount(int filteredCount) {
		this.filteredCount = filteredCount;
		filterButton.updateFilterSummary(filters, orderCount, filteredCount);
	}

	/**
	 * Clears the counts and rows and sets the loading rows before building the new request, so the
	 * summary shows no counts in the meantime. The filters are captured first and passed to the
	 * request.
	 */
	private void resetAndReload(boolean cacheOk) {
    	showEmptyRow();
    	IntPair lastFilters = filters;
    	securityTypeCounts = null;
    	orderCount = null;
    	filteredCount = 0;
    	orders = new ArrayList<OrderSummary2>(0);
		filterButton.updateFilterSummary(lastFilters, orderCount, filteredCount);
		orderListAdapter.clear();
		startOrderLoad(lastFilters);
	}

	private void startOrderLoad(IntPair filters) {
		// Builds the status request with a fresh request id and keeps it in orderStatusCallback,
		// replacing any earlier one.
		orderStatusCallback = new OrderStatusCallback(this, ServiceRequest.newRequestId(), filters);
	}

    void onOrdersResult(OrderSummaryResponse response, Error e) {
        // The progress row is set first on every result, error or not; a null reply without an
        // Error changes nothing more.
        showProgressRow();
        if (response == null || e != null) {
            if (e != null) {
                this.handleError(e, (Object) null);
            }
        } else {
            onOrdersLoaded(response);
        }
    }

	/**
	 * Lets a caller pick an order to highlight; the next load scrolls to it.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
		this.needsOrderScroll = true;
	}

	private void scheduleScroll() {
		Runnable selectRow = new SelectRowRunnable();
		// Posting defers the selection until after the current UI-thread work, including the
		// adapter update in progress.
		listView.post(selectRow);
	}

	private class SelectRowRunnable implements Runnable {

		@Override
		public void run() {
			// Positions below 3 leave the list where it is.
			if (orderListAdapter.getFilterPosition() >= 3) {
				listView.requestFocus();
				listView.setSelection(orderListAdapter.getFilterPosition());
			}
		}
	}
}
