/*
 * Manages the shared screen chrome of a host activity. It binds the drawer, toolbar and content
 * frame views, adds the screen's content view into the frame, and then drives the toolbar title,
 * colors, account selector, watchlist spinner, search field and drawer lock state. attach must run
 * first, since it stores the host, injects members and builds the navigator. A setContent call
 * then runs setupLayout, which finds the views and, with the drawer enabled, creates the drawer
 * toggle. Most later methods dereference the toolbar, drawer layout or toggle, which are assigned
 * only on that drawer-enabled path, and subclasses supply the navigator, menu view, utility bar
 * and menu handling.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.accountselector.views.SelectorDropdownView;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.widget.UtilityBar;
import com.fenratia.mobile.widget.WatchlistSpinner;

import java.util.List;

/**
 * Simple holder and state controller for menuLayout and toolbarTitle views.
 */
public abstract class BaseContentFragment {

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;

    /**
     * Account selector currently in the toolbar; it is replaced on each account change and is null
     * after resetAccountSelector.
     */
    private SelectorDropdownView accountSelector;
    /**
     * Host passed to attach; the same object is also held, cast, as activity.
     */
    ActivityView activityView;
    android.support.v7.app.AppCompatActivity activity;

    private DrawerLayout drawerLayout;
    private FrameLayout contentLayout;
    FrameLayout menuLayout;
    private Toolbar toolbar;

    /**
     * Title text view, assigned only by findViews, so it stays null when the drawer is disabled.
     */
    TextView toolbarTitle;
    /**
     * Created lazily on the first getToolbarView call and reused afterwards.
     */
    WatchlistSpinner watchlistSpinner;

    /**
     * Created in findViews, so it is null until setupLayout runs with the drawer enabled, which
     * the lifecycle forwards below check for.
     */
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    /**
     * Most recent view added by setupSearchField; the keyboard, progress and clear helpers do
     * nothing while it is null.
     */
    private com.fenratia.mobile.widget.SymbolSearchView searchView;

    private View contentView;
    /**
     * Null means the content view is added with the frame's default params. Once set it is kept,
     * so a later setContentView call without params reuses it.
     */
    private ViewGroup.LayoutParams contentLayoutParams = null;

    /**
     * Set by attach; when false only the content frame is looked up, and the drawer, toolbar and
     * toggle stay null.
     */
    private boolean drawerEnabled = true;
    /**
     * Guards against adding the menu view to menuLayout twice.
     */
    boolean menuViewAdded = false;
    /**
     * Read through isActionBarEnabled and changed through setActionsEnabled.
     */
    boolean searchEnabled = true;
    protected boolean homeVisible = true;

    private ActivityNavigator2 sessionHelper;

    private TextView logoutView;
    private ImageView searchButton;

    /**
     * Left empty because setup happens in attach, once the host activity exists.
     */
    @Inject
    BaseContentFragment() {

    }

    /**
     * Must be called before any other method. A null host fails the null check below, and a host
     * that is not an AppCompatActivity fails the cast.
     */
    public void attach(ActivityView aActivityView, boolean aDrawerEnabled) {

        activityView = aActivityView;
        drawerEnabled = aDrawerEnabled;

        activity = (android.support.v7.app.AppCompatActivity) activityView;

        if (activity == null) {
            throw new IllegalArgumentException("context null pointer.");
        }

        ((InjectorProvider) activity.getApplication()).getInjector().injectMembers(this);

        sessionHelper = createSessionHelper();

        if (sessionHelper == null) {
            throw new IllegalArgumentException("sessionHelper null pointer.");
        }

        ActivityDialogs.injectFields(activityView);
    }

    protected android.support.v7.app.AppCompatActivity getActivity() {
        return activity;
    }

    protected Context getContext() {
        return activity;
    }

    protected ActivityView getHost() {
        return activityView;
    }

    protected ActivityNavigator2 getNavigator() {
        return sessionHelper;
    }

    /**
     * Called once from attach; returning null makes attach throw.
     */
    protected abstract ActivityNavigator2 createSessionHelper();

    /**
     * Event handler for refresh requests.
     */
    public boolean handleRefresh(ActivityListener aListener) {

        // Runs the listener's refresh, then returns its shouldIntercept answer, so the listener
        // decides whether the event counts as handled.
        aListener.onRefresh();
        return aListener.shouldIntercept(true);
    }

    protected abstract void onRestoreState(Bundle savedInstanceState);

    public abstract boolean onCreateMenu(Menu menu, boolean landscape, boolean animating);

    protected abstract void onMenuStateChanged(int toolbarIndex);

    protected abstract void setMenuState(int menuIndex);

    protected abstract void updateLogoutButton();

    public abstract void hideActionItems();

    public abstract boolean onPrepareOptionsMenu(Menu menu);

    public abstract void selectDrawerItem(int action);

    public void setSession(boolean withError) {
        // Ends the navigator's loading state for the host; withError passes an Error built with
        // code 3002, otherwise no error is passed.
        sessionHelper.setLoadingWithError(activityView, false, withError ? new Error(3002, null) : null);
    }

    void setContentResId(int layoutId) {
        // Inflated without a parent, so its root layout params are not applied; it is added with
        // contentLayoutParams or the frame defaults instead.
        contentView = getActivity().getLayoutInflater().inflate(layoutId, null, false);
        setupLayout();
    }

    void setContentView(View view) {
        contentView = view;
        setupLayout();
    }

    void setContentView(View view, ViewGroup.LayoutParams layoutParam) {
        contentView = view;
        contentLayoutParams = layoutParam;
        setupLayout();
    }

    /**
     * findViews assigns contentLayout and the toolbar views, so it must run before addContentView
     * and the title update; with the drawer disabled only contentLayout is assigned.
     */
    private void setupLayout() {

        if (drawerEnabled) {
            findViews();
        } else {
            contentLayout = (FrameLayout) getActivity().findViewById(R.id.content_layout);
        }

        // Needs the contentLayout assigned by the branch above; a layout without content_layout
        // would fail here.
        addContentView();

        // Runs after the content is in the frame, so the host's content views can be found.
        ActivityDialogs.injectViews(activityView);

        // getSupportActionBar is non-null only after createDrawerToggle has installed the toolbar
        // as the action bar.
        if(drawerEnabled && activity.getSupportActionBar() != null) {
            toolbarTitle.setText(activityView.getScreenTitle());
        }
    }

    private void findViews() {

        // The activity layout must contain drawer_layout, content_layout, menu_layout and toolbar,
        // because toolbar is dereferenced right away.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        contentLayout = (FrameLayout) getActivity().findViewById(R.id.content_layout);
        menuLayout = (FrameLayout) getActivity().findViewById(R.id.menu_layout);
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbarTitle = (TextView) getActivity().findViewById(R.id.toolbar_title);

        logoutView = (TextView) getActivity().findViewById(R.id.toolbar_logout);
        searchButton = (ImageView) getActivity().findViewById(R.id.toolbar_search_button);

        if(activity != null) {
            // Also installs the toolbar as the support action bar, which the title and navigation
            // methods test for.
            drawerToggle = createDrawerToggle(drawerLayout);
        }
    }

    private void addContentView() {

        if (contentLayoutParams == null) {
            contentLayout.addView(contentView);
        } else {
            contentLayout.addView(contentView, contentLayoutParams);
        }
    }

    DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    private android.support.v7.app.ActionBarDrawerToggle createDrawerToggle(DrawerLayout aDrawerLayout) {

        // The toggle ties drawer open and close to the toolbar indicator; DrawerBackClickListener
        // receives navigation clicks while the indicator is off, as after disableInput.
        android.support.v7.app.ActionBarDrawerToggle drawerToggle = new DrawerToggleListener(this, activity, aDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerToggle.setToolbarNavigationClickListener(new DrawerBackClickListener(this));

        // Must come before the getSupportActionBar calls below, which would otherwise return null.
        activity.setSupportActionBar(toolbar);
        aDrawerLayout.setDrawerListener(drawerToggle);

        // The menu view is added only when the network is available and only once. A null
        // createMenuView leaves menuViewAdded false, so a later toggle creation tries again.
        if(activityView.isNetworkAvailable()) {
            if (!menuViewAdded) {
                View menuView = createMenuView();

                if (menuView != null) {
                    menuLayout.addView(menuView);
                    menuViewAdded = true;
                }
            }
        }
        aDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // The title is shown through toolbarTitle rather than the action bar's own title.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity.getSupportActionBar().setHomeButtonEnabled(true);

        return drawerToggle;
    }

    /**
     * May return null, in which case menuLayout stays empty.
     */
    protected abstract View createMenuView();

    /**
     * Replaces any previous selector with a new one for accounts. selectedAccount must not be
     * null, because its type sets the colors.
     */
    public void onAccountSelectionChanged(AccountSelectionListener accountSelectionListener, List<Account2> accounts, Account2 selectedAccount) {

        if(accountSelector != null) {
            toolbar.removeView(accountSelector);
        }

        accountSelector = new SelectorDropdownView(activity, true);
        accountSelector.setAccounts(accounts, selectedAccount);
        accountSelector.setAccountNotifier(accountSelectionListener);
        toolbar.addView(accountSelector);

        // Runs after the selector is added, so the child loop in applyAccountTypeColor colors it
        // too.
        applyAccountTypeColor(selectedAccount.getType());
        toolbarTitle.setVisibility(View.GONE);
    }

    public Toolbar getToolbar(){
        return toolbar;
    }

    public void setAccountType(int type) {
        applyAccountTypeColor(type);
    }

    /**
     * Looks up the color for the account type and paints the toolbar and each current child. On
     * Lollipop or later, where the window method exists, it also paints the status bar.
     */
    private void applyAccountTypeColor(int type) {
        toolbar.setBackgroundColor(getActivity().getResources().getColor(SelectorDropdownView.getAccountTypeColor(type)));
        for(int i = 0; i < toolbar.getChildCount(); i++){
            toolbar.getChildAt(i).setBackgroundColor(getActivity().getResources().getColor(SelectorDropdownView.getAccountTypeColor(type)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(SelectorDropdownView.getAccountTypeColor(type)));
        }
    }

    /**
     * Same painting as applyAccountTypeColor, but with a color resource id supplied by the caller.
     */
    public void setToolbarState(int colorResource){
        toolbar.setBackgroundColor(getActivity().getResources().getColor(colorResource));
        for(int i = 0; i < toolbar.getChildCount(); i++){
            toolbar.getChildAt(i).setBackgroundColor(getActivity().getResources().getColor(colorResource));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(colorResource));
        }
    }

    public SelectorDropdownView getAccountSelectorView() {
        return accountSelector;
    }

    /**
     * Builds the spinner and its header item only on the first call; every call then hides the
     * title and refreshes the prelogin flag.
     */
    public WatchlistSpinner getToolbarView() {

        if(watchlistSpinner == null) {
            watchlistSpinner = new WatchlistSpinner(activity);
            // Height comes from the account selector dimension, so the spinner matches the
            // selector in the toolbar.
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, activity.getResources().getDimensionPixelOffset(R.dimen.account_selector_height));
            watchlistSpinner.setLayoutParams(params);
            watchlistSpinner.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));

            //Create the header item view in the toolbar
            View spinnerFirstItem = getActivity().getLayoutInflater().inflate(R.layout.widget_menu_spinner_item_without_line, null, false);
            TextView tv = (TextView) spinnerFirstItem.findViewById(R.id.widget_menu_text);
            tv.setText(activity.getResources().getString(R.string.watchlist_header_text));
            r.a(spinnerFirstItem, new DrawerToggleClickListener(this));
            // The header item is added before the spinner, and both are added only once.
            toolbar.addView(spinnerFirstItem);
            toolbar.addView(watchlistSpinner);

        }

        //Only show watchlist if post-login
        toolbarTitle.setVisibility(View.GONE);
        // prelogin is true when the host has no pending request.
        watchlistSpinner.setPrelogin(!getHost().hasPendingRequest());
        return watchlistSpinner;
    }

    public void updateTitle() {
        if (drawerEnabled && activity.getSupportActionBar() != null) {
            toolbarTitle.setText(activityView.getScreenTitle());
        }
    }

    // Callers set their title first; this shows it.
    public void clearDelegate() {
        updateTitle();
    }

    /**
     * With the drawer enabled, closes the menu drawer; otherwise does nothing.
     */
    public void reportError() {

        if (drawerEnabled) {
            drawerLayout.closeDrawer(menuLayout);
        }
    }

    /**
     * Forwarded so the toggle keeps its indicator in step after a configuration change; skipped
     * when no toggle exists.
     */
    void onConfigurationChanged(Configuration configuration) {
        if (drawerEnabled && drawerToggle != null) {
            drawerToggle.onConfigurationChanged(configuration);
        }
    }

    /**
     * syncState matches the indicator to the drawer's open or closed state once the activity's
     * state is restored.
     */
    void onPostCreate(Bundle savedInstanceState) {

        if (drawerEnabled && drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    /**
     * True only when a toggle exists and it handled the item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerEnabled && drawerToggle != null && drawerToggle.onOptionsItemSelected(item);
    }

    /**
     * The menu argument is not read; the answer depends only on the drawer flag and the toggle.
     */
    public boolean isMenuEnabled(Menu menu) {
        return drawerEnabled && drawerToggle != null;
    }

    /**
     * Needs drawerLayout, which is found only when the drawer is enabled.
     */
    public void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Undoes disableInput by restoring the drawer indicator and unlocking the drawer. syncState
     * runs last to redraw the indicator, and the toggle must exist.
     */
    public void clearState(){
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        drawerToggle.setDrawerIndicatorEnabled(true);
        unlockDrawer();
        drawerToggle.syncState();
    }

    /**
     * Shows the up arrow instead of the drawer indicator and keeps the drawer closed. Navigation
     * clicks then go to the listener set in createDrawerToggle.
     */
    public void disableInput(){
        drawerToggle.setDrawerIndicatorEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lockDrawer();
        drawerToggle.syncState();
    }

    /**
     * Adds a symbol search view to the toolbar.
     */
    public void setupSearchField(String hint, TextWatcher textWatcher, TextView.OnEditorActionListener actionListener) {
        // Each call adds a new search view; the field keeps only the latest one for the helpers
        // below.
        searchView = new com.fenratia.mobile.widget.SymbolSearchView(activity, hint, textWatcher, actionListener);
        toolbar.addView(searchView);
        // The toolbar turns white behind the search view, overriding any account color.
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.common_white));
    }

    /**
     * Hides the keyboard of the search view.
     *
     * @param activity The request host.
     */
    public void hideKeyboard(Activity activity) {

        if (searchView != null) {
            searchView.hideKeyboard(activity);
        }
    }

    /**
     * Sets the progress visibility of the search view.
     */
    public void setSpinnerVisible(boolean visible) {

        if (searchView != null) {
            searchView.setProgressVisible(visible);
        }
    }

    /**
     * Sets the clear visibility of the search view.
     */
    public void setClearVisible(boolean visible) {

        if (searchView != null) {
            searchView.setClearVisible(visible);
        }
    }

    /**
     * Every resume runs the onRefresh hook, which does nothing unless a subclass overrides it.
     */
    public void onResume() {
        onRefresh();
    }

    protected void onRefresh() {}

    /**
     * The indicator follows enabled whenever a toggle exists. The home-as-up flag changes only
     * when the drawer is enabled and an action bar is set.
     */
    void setNavigationEnabled(boolean enabled) {

        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(enabled);
        }

        if (drawerEnabled && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public boolean isActionBarEnabled() {
        return searchEnabled;
    }

    /**
     * Invalidating makes the activity rebuild its options menu, so menu code can read the new
     * value.
     */
    public void setActionsEnabled(boolean value) {
        searchEnabled = value;
        activity.supportInvalidateOptionsMenu();
    }

    protected abstract UtilityBar getUtilityBar();

    /**
     * logoutView and searchButton are found only in findViews, so these helpers need the drawer
     * enabled.
     */
    protected void setUtilityVisibility(int visibility){
        logoutView.setVisibility(visibility);
    }

    protected void setSearchVisibility(int visibility){
        searchButton.setVisibility(visibility);
    }

    protected void setHomeClickListener(View.OnClickListener listener){
        r.a(logoutView, listener);
    }

    protected void setSearchClickListener(View.OnClickListener listener){
        r.a(searchButton, listener);
    }

    /**
     * Removing the selector leaves the toolbar colors as they are.
     */
    public void resetAccountSelector() {
        if (accountSelector != null) {
            toolbar.removeView(accountSelector);
            accountSelector = null;
        }
    }

    public void showActionItems() {
        // Rebuilding the menu inflates the action items with their own show-as-action again.
        activity.supportInvalidateOptionsMenu();
    }

    /**
     * Maps visibility to drawer access: hidden locks the drawer closed, and visible unlocks it.
     */
    public void setMenuVisible(boolean visible) {
        if (visible) {
            unlockDrawer();
        } else {
            lockDrawer();
        }
    }

    /**
     * Only stores the flag for subclasses; nothing here updates the views.
     */
    public void setHomeVisible(boolean isHomeVisible){
        homeVisible = isHomeVisible;
    }
}
