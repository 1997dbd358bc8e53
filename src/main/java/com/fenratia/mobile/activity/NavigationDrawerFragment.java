/*
 * Drives the action bar menu and the side drawer for an activity. onCreateMenu inflates the full
 * or search-only menu, and configureMenuItems either wires the search and home controls or
 * captures the four navigation items. A state stored through setMenuState is applied in
 * onPrepareOptionsMenu to hide or demote those items. The drawer view is built only while the
 * network is available and holds the navigation list, set up with a DrawerIntentFactory, and a
 * login/logout button whose label follows the host's pending-request state.
 */
package com.fenratia.mobile.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.R;
import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;
import com.fenratia.mobile.activity.navigation.NavigationMenu;
import com.fenratia.mobile.activity.navigation.QuoteActivity;
import com.fenratia.mobile.activity.trade.TradeTabActivity;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.widget.UtilityBar;

import java.lang.reflect.Field;
import java.util.List;

public class NavigationDrawerFragment extends BaseContentFragment implements ErrorHandler {

    private ListView menuList = null;
    private Button logoutButton = null;
    /**
     * -1 means no state is stored; onPrepareOptionsMenu skips visibility changes until
     * setMenuState stores another value.
     */
    private int menuState = -1;
    /**
     * Flag from the last onCreateMenu call; while it is true, onPrepareOptionsMenu leaves item
     * visibility alone.
     */
    private boolean searchOnly = false;
    @Inject
    AppModelProvider urlProvider;
    /**
     * Created with the fragment; set up with the list in createMenuView and also given saved state
     * and the selected position.
     */
    final NavigationMenu navigationMenu = new NavigationMenu();

    /**
     * Set only when configureMenuItems runs with a false flag; findItem leaves an item null if the
     * inflated menu lacks its id.
     */
    private MenuItem accountsItem;
    private MenuItem tradeItem;
    private MenuItem quotesItem;
    private MenuItem watchlistItem;
    private MenuItem symbolLookupItem;

    @Inject
    NavigationDrawerFragment() {
    }

    @Override
    public boolean onCreateMenu(Menu menu, boolean isEnabled, boolean searchOnly) {
        this.searchOnly = searchOnly;
        // Enabled and search-only rewires the existing menu without inflating, if the action bar
        // is enabled. Enabled and not search-only inflates the full menu. Disabled and not
        // search-only inflates the search-only menu when search is enabled. Disabled and
        // search-only adds nothing.
        if (isEnabled && searchOnly) {
            if (isActionBarEnabled()) {
                configureMenuItems(menu, searchOnly);
            }
        } else if (isEnabled && !searchOnly) {
            MenuInflater inflater = getActivity().getMenuInflater();
            inflater.inflate(R.menu.layout_main_actionbar, menu);
            configureMenuItems(menu, searchOnly);
        } else if (!isEnabled && !searchOnly) {
            if (searchEnabled) {
                // hide all buttons but search.
                MenuInflater inflater = getActivity().getMenuInflater();
                inflater.inflate(R.menu.layout_search_only_actionbar, menu);
                // The flag passed here is false, so the item references are looked up in the
                // search-only menu.
                configureMenuItems(menu, searchOnly);
            }
        }
        return true;
    }

    @Override
    public void hideActionItems() {
        // Items are captured in one step, so accountsItem alone serves as the check that capture
        // has run.
        if (accountsItem != null) {
            accountsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            tradeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            quotesItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            watchlistItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
    }

    /**
     * A true flag shows the search control, shows the utility bar only when search is enabled, and
     * installs the home and search listeners. A false flag hides both controls and captures the
     * item references for later visibility changes.
     */
    private void configureMenuItems(Menu menu, boolean online) {
        if (online) {
            setSearchVisibility(View.VISIBLE);
            if (searchEnabled) {
                setUtilityVisibility(View.VISIBLE);
            }
            setHomeClickListener(new MenuHomeListener(this));
            setSearchClickListener(new SymbolLookupListener(this));
        } else {
            setSearchVisibility(View.GONE);
            setUtilityVisibility(View.GONE);
            accountsItem = menu.findItem(R.id.actionBar_accounts);
            tradeItem = menu.findItem(R.id.actionBar_trade);
            quotesItem = menu.findItem(R.id.actionBar_quotes);
            watchlistItem = menu.findItem(R.id.actionBar_watchlist);
            symbolLookupItem = menu.findItem(R.id.actionBar_symbol_lookup);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected View createMenuView() {
        // Stays null while the network is unavailable; then no drawer view is returned and the
        // list, button and navigation menu are not set up.
        LinearLayout drawerLayout = null;
        if (getHost().isNetworkAvailable()) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Do not attach
            drawerLayout = (LinearLayout) inflater.inflate(R.layout.layout_drawer_menu, null, false);
            menuList = (ListView) drawerLayout.findViewById(R.id.menuList);
            logoutButton = (Button) drawerLayout.findViewById(R.id.logout_button);
            // Set here once and refreshed again on every onPrepareOptionsMenu.
            updateLogoutButton();
            com.appdynamics.eumagent.runtime.r.a(logoutButton, new LogoutClickListener(this));
            navigationMenu.setUp(getHost(), menuList, this, new DrawerIntentFactory(this));
            menuList.setItemsCanFocus(true);
            menuList.setDivider(null);
        }
        return drawerLayout;
    }

    @Override
    protected void updateLogoutButton() {
        if (logoutButton != null) {
            // With no pending request on the host the button reads login; with one it reads
            // logout.
            if (!getHost().hasPendingRequest())
                logoutButton.setText(R.string.menu_login);
            else
                logoutButton.setText(R.string.menu_logout);
        }
    }

    /**
     * States 1 to 4 each hide one item, in the order accounts, trade, quotes, watchlist, and show
     * the other three. State 5 shows accounts and moves the other three to the overflow. State 7
     * moves all four to the overflow, then falls into default, which makes all four visible. Any
     * other value, such as 6, shows all four.
     */
    private void applyMenuVisibility(int state) {
        switch (state) {
            case 1:
                accountsItem.setVisible(false);
                tradeItem.setVisible(true);
                quotesItem.setVisible(true);
                watchlistItem.setVisible(true);
                break;
            case 2:
                accountsItem.setVisible(true);
                tradeItem.setVisible(false);
                quotesItem.setVisible(true);
                watchlistItem.setVisible(true);
                break;
            case 3:
                accountsItem.setVisible(true);
                tradeItem.setVisible(true);
                quotesItem.setVisible(false);
                watchlistItem.setVisible(true);
                break;
            case 4:
                accountsItem.setVisible(true);
                tradeItem.setVisible(true);
                quotesItem.setVisible(true);
                watchlistItem.setVisible(false);
                break;
            case 5:
                accountsItem.setVisible(true);
                tradeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                quotesItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                watchlistItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                break;
            case 7:
                accountsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                tradeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                quotesItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                watchlistItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            default:
                accountsItem.setVisible(true);
                tradeItem.setVisible(true);
                quotesItem.setVisible(true);
                watchlistItem.setVisible(true);
        }
    }

    @Override
    public void onMenuStateChanged(int state) {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility is applied only when a state is stored and the full menu was inflated, since
        // only then are the item references set (the search-only menu has no accounts item).
        if (getMenuState() != -1 && !searchOnly && accountsItem != null) {
            applyMenuVisibility(getMenuState());
        }
        // Workaround for softkey menu showing
        try {
            // Forcing the menu-key field to false makes the platform treat the device as having no
            // hardware menu key, so overflow items appear in the action bar.
            ViewConfiguration config = ViewConfiguration.get(getActivity().getApplicationContext());
            // getDeclaredField throws NoSuchFieldException when the field is absent, which, like a
            // failed access, lands in the catch and leaves the menu unchanged.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }
        // Refreshes the login/logout label each time the menu is prepared, following the current
        // pending-request state.
        updateLogoutButton();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every case except default returns true, even when handleIntent refuses and no screen
        // opens.
        boolean handled = true;
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case R.id.actionBar_accounts:
                // Navigate to Accounts
                intent = NavigationHelper2.createNavigationIntent(getHost(), AccountSummaryActivity.class, (String) null);
                if (getHost().handleIntent(intent)) {
                    NavigationHelper2.openAccountSummary(getHost(), intent);
                }
                break;
            case R.id.actionBar_watchlist:
                // Navigate to Watchlists
                intent = NavigationHelper2.createNavigationIntent(getHost(), WatchlistsActivity.class, (String) null);
                if (getHost().handleIntent(intent)) {
                    NavigationHelper2.openWatchlists(getHost(), intent);
                }
                break;
            case R.id.actionBar_trade:
                // Navigate to Trade
                intent = NavigationHelper2.createNavigationIntent(getHost(), TradeTabActivity.class, (String) null);
                if (getHost().handleIntent(intent)) {
                    NavigationHelper2.openTradeTab(getHost(), intent);
                }
                break;
            case R.id.actionBar_quotes:
                // Navigate to Quotes
                intent = NavigationHelper2.createNavigationIntent(getHost(), QuoteActivity.class, (String) null);
                if (getHost().handleIntent(intent)) {
                    NavigationHelper2.openQuote(getHost(), intent);
                }
                break;
            case R.id.actionBar_symbol_lookup:
                openSymbolLookup();
                break;
            default:
                // Unknown items go to the base class, whose result is returned.
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected ActivityNavigator2 createSessionHelper() {
        return getInjector().getInstance(ActivityNavigator2.class);
    }

    @Override
    protected UtilityBar getUtilityBar() {
        return (UtilityBar) getActivity().findViewById(R.id.common_utilityBar);
    }

    @Override
    protected void setMenuState(int state) {
        storeMenuState(state);
    }

    public <T> T getService(Class<T> cls) {
        return getInjector().getInstance(cls);
    }

    public Injector getInjector() {
        // The application must implement InjectorProvider, or this cast throws ClassCastException.
        return ((InjectorProvider)getActivity().getApplication()).getInjector();
    }

    private int getMenuState() {
        return menuState;
    }

    private void storeMenuState(int menuState) {
        this.menuState = menuState;
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        navigationMenu.setSavedState(savedInstanceState);
    }

    @Override
    public void handleError(int errorCode) {
        // The error code is ignored; every code leads to the same reportError call.
        reportError();
    }

    @Override
    public void onAccountSelectionChanged(AccountSelectionListener listener, List<Account2> accounts, Account2 account) {

        // Runs only after symbol lookup was captured, when configureMenuItems ran with a false
        // flag; it applies the base handling, then switches to white icons.
        if (symbolLookupItem != null) {
            super.onAccountSelectionChanged(listener, accounts, account);
            symbolLookupItem.setIcon(R.drawable.toolbar_search_white);
            getToolbar().setNavigationIcon(R.drawable.menu_icon_white);
            getToolbar().setOverflowIcon(getContext().getResources().getDrawable(R.drawable.more_icon_white));
        }
    }

    @Override
    public void selectDrawerItem(int whichItem) {
        navigationMenu.setSelectedPosition(whichItem);
    }

    final void openSymbolLookup() {
        // Opens symbol lookup directly, with no handleIntent check, for both the action item and
        // the search-control listener.
        Intent symbolLookupIntent = new Intent(getActivity(), SymbolLookupActivity.class);
        getActivity().startActivity(symbolLookupIntent);
    }
}
