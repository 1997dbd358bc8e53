/*
 * Builds the entries of a navigation drawer and binds them to a ListView. setUp injects
 * dependencies, sets retirementMode from whether the session PageState has page groups, and then
 * calls buildMenu. buildMenu fills an insertion-ordered map keyed by each entry's title string
 * resource, and the map's values become the NavigationDrawerAdapter array, so insertion order is
 * display order. A Bundle passed earlier through setSavedState chooses between a short
 * limited-view menu and the full menu. The full menu's optional entries depend on feature flags,
 * session flags and the extra entries from NavigationMenu2. Each entry holds the Intent for its
 * destination, and list clicks go to a NavItemClickListener built with the given IntentProvider.
 */
package com.fenratia.mobile.activity.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.ErrorHandler;
import com.fenratia.mobile.activity.MoveMoneyLandingActivity;
import com.fenratia.mobile.activity.SchwabPreferenceActivity;
import com.fenratia.mobile.activity.account.AccountDetailsTabActivity;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.account.RtmtContactActivity;
import com.fenratia.mobile.activity.billpay.BillPayLaunchActivity;
import com.fenratia.mobile.activity.branchlocator.BranchLocatorActivity;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.marketData.MarketNewsActivity;
import com.fenratia.mobile.activity.navigation.drawer.MenuItem2;
import com.fenratia.mobile.activity.navigation.drawer.NavigationDrawerAdapter;
import com.fenratia.mobile.activity.remotedeposit.RdcLaunchActivity;
import com.fenratia.mobile.activity.trade.OrderStatusActivity;
import com.fenratia.mobile.activity.trade.TradeTabActivity;
import com.fenratia.mobile.feedback.FeedbackController;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.account.PositionsSnapshot;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import java.util.LinkedHashMap;

import org.apache.commons.lang.BooleanUtils;

public class NavigationMenu {
    static final String TAG = NavigationMenu.class.getSimpleName();
    NavigationDrawerAdapter adapter;
    /**
     * Keyed by title resource id. A put with an id that is already present replaces the item but
     * keeps its original position in the drawer.
     */
    private LinkedHashMap<Integer, MenuItem2> menuItems = new LinkedHashMap<Integer, MenuItem2>();
    @Inject
    private NavigationMenu2 moreMenuProvider;
    @Inject
    private AppModelProvider featureFlags;
    @Inject
    private ViewState customerSession;
    /**
     * Read only inside setUp, so it has to be set before setUp to affect the menu.
     */
    private Bundle savedState;
    /**
     * Forwarded to the quote screen as INTENTKEY_RETIREMENT_MODE. It stays false when no ViewState
     * is injected.
     */
    private boolean retirementMode;
    /**
     * The extra that marks the reopened current screen, from the feedback entry, to show its
     * feedback prompt.
     */
    private final String feedbackPromptKey = "FEEDBACK_PROMPT";
    @Inject
    FeedbackController feedbackManager;
    /**
     * The Activity from getActionBarHelper. It is the Context for most entry intents, and its
     * class is reopened by the feedback entry.
     */
    Activity activity;

    public NavigationMenu() {
    }

    /**
     * Must be called once, before setSelectedPosition, because the adapter is assigned here. A
     * second call would append duplicate header views and reuse the already filled map.
     */
    public void setUp(ActivityView activityView, ListView listView, ErrorHandler errorHandler, IntentProvider intentProvider) {
        this.activity = activityView.getActionBarHelper();
        // Injection has to run before the session and provider fields are read below and in
        // buildMenu.
        activityView.getInjector().injectMembers(this);
        if (this.customerSession != null) {
            // An injected ViewState is treated as a PageState here and in buildMenu.
            if (((PageState) this.customerSession).hasPageGroups()) {
                this.retirementMode = true;
            } else {
                this.retirementMode = false;
            }
        }
        buildMenu(activityView, this.savedState);
        // The adapter receives an array copied from the map at this point. Entries put into
        // menuItems later are not shown unless a new adapter is built.
        this.adapter = new NavigationDrawerAdapter(activityView, this.menuItems.values().toArray(new MenuItem2[0]), errorHandler);

        // Added before setAdapter, which older Android versions require. The header also takes
        // list position 0, so list positions are one ahead of the adapter array.
        listView.addHeaderView(LayoutInflater.from(activityView.getActionBarHelper()).inflate(R.layout.activity_navigation_logo_layout, null));
        listView.setAdapter(this.adapter);


        com.appdynamics.eumagent.runtime.r.a(listView, new NavItemClickListener(this, errorHandler, listView, activityView, intentProvider));
    }

    private void buildMenu(ActivityView activityView, Bundle savedState2) {
        // A null page response leaves acctDetail null, which only affects the contact entry's
        // account extra.
        PositionsSnapshot snapshot = ((PageState) this.customerSession).getPageResponse();
        AccountDetail acctDetail = snapshot == null ? null : snapshot.getSelected();

        // A null bundle or a missing key means false, which builds the full menu.
        boolean isLimViewMode = savedState2 != null && BooleanUtils.isTrue(savedState2.getBoolean("INTENTKEY_LIMITED_VIEW_FLOW"));

        if (isLimViewMode) {
            // Entries built with 1, no icons (-1) and no intent head each group. Items use 2.
            this.menuItems.put(R.string.rtmt_nav_drawer_title_More, new MenuItem2(1, R.string.rtmt_nav_drawer_title_More, -1, -1, null, true));
            Intent contactIntent = new Intent(this.activity, RtmtContactActivity.class);
            if (acctDetail != null) {
                // The account number is attached only when a selected account detail exists.
                contactIntent.putExtra("INTENTKEY_ACCOUNTID", acctDetail.getNumber());
            }
            this.menuItems.put(Integer.valueOf(R.string.navigation_item_label_contact), new MenuItem2(2, R.string.navigation_item_label_contact, R.drawable.more_btn_call, R.drawable.more_btn_call, contactIntent));
        } else {
            this.menuItems.put(R.string.nav_drawer_title_Accounts, new MenuItem2(1, R.string.nav_drawer_title_Accounts, -1, -1, null, true));
            // The summary entry asks for fresh data, matching openAccountSummaryWithRefresh.
            this.menuItems.put(R.string.account_brkrbph_tab_account_summary, new MenuItem2(2, R.string.account_brkrbph_tab_account_summary, R.drawable.more_btn_accountsummary, R.drawable.more_btn_accountsummary, new Intent(this.activity, AccountSummaryActivity.class).putExtra("INTENTKEY_GET_SUMMARY_NEW_DATA", true), true));


            // The tile, positions, gain/loss, balances and history entries all open
            // AccountDetailsTabActivity. They differ only in the INTENTKEY_SELECTEDTAB string, for
            // example "Positions".
            Intent tileIntent = new Intent(this.activity, AccountDetailsTabActivity.class).putExtra("INTENTKEY_SELECTEDTAB", "Tile View");

            this.menuItems.put(R.string.account_brkrbph_tab_tileview, new MenuItem2(2, R.string.account_brkrbph_tab_tileview, R.drawable.tile_view_icon, R.drawable.tile_view_icon, tileIntent, true));

            Intent posintent = new Intent(this.activity, AccountDetailsTabActivity.class).putExtra("INTENTKEY_SELECTEDTAB", "Positions");
            this.menuItems.put(R.string.account_brkrbph_tab_positions, new MenuItem2(2, R.string.account_brkrbph_tab_positions, R.drawable.more_btn_positions, R.drawable.more_btn_positions, posintent, true));

            Intent costBasisIntent = new Intent(this.activity, AccountDetailsTabActivity.class).putExtra("INTENTKEY_SELECTEDTAB", "Gain/Loss");
            this.menuItems.put(R.string.account_brkrbph_tab_costbasis, new MenuItem2(2, R.string.account_brkrbph_tab_costbasis, R.drawable.more_btn_costbasis, R.drawable.more_btn_costbasis, costBasisIntent, true));

            Intent balancesIntent = new Intent(this.activity, AccountDetailsTabActivity.class).putExtra("INTENTKEY_SELECTEDTAB", "Balances");
            this.menuItems.put(R.string.account_brkrbph_tab_balances, new MenuItem2(2, R.string.account_brkrbph_tab_balances, R.drawable.more_btn_balances, R.drawable.more_btn_balances, balancesIntent, true));

            Intent historyIntent = new Intent(this.activity, AccountDetailsTabActivity.class).putExtra("INTENTKEY_SELECTEDTAB", "History");
            this.menuItems.put(R.string.account_brkrbph_tab_history, new MenuItem2(2, R.string.account_brkrbph_tab_history, R.drawable.more_btn_history, R.drawable.more_btn_history, historyIntent, true));

            this.menuItems.put(R.string.navigation_item_label_notifications, new MenuItem2(2, R.string.navigation_item_label_notifications, R.drawable.more_btn_notifications, R.drawable.more_btn_notifications, new Intent(this.activity, NotificationsActivity.class), true));


            this.menuItems.put(R.string.nav_drawer_title_Trade, new MenuItem2(1, R.string.nav_drawer_title_Trade, -1, -1, null, true));
            // The trade entry opens TradeTabActivity with its "equity" tab selected.
            Intent tradeIntent = new Intent(this.activity, TradeTabActivity.class).putExtra("INTENTKEY_SELECTEDTAB", "equity");


            this.menuItems.put(R.string.trade_tabHost_tab_trade, new MenuItem2(2, R.string.trade_tabHost_tab_trade, R.drawable.more_btn_trade, R.drawable.more_btn_trade, tradeIntent, true));

            Intent orderStatusIntent = new Intent(this.activity, OrderStatusActivity.class);

            this.menuItems.put(R.string.trade_header_orderStatus, new MenuItem2(2, R.string.trade_header_orderStatus, R.drawable.more_btn_orderstatus, R.drawable.more_btn_orderstatus, orderStatusIntent, true));

            this.menuItems.put(R.string.nav_drawer_title_Research, new MenuItem2(1, R.string.nav_drawer_title_Research, -1, -1, null, true));

            Intent quoteIntent = new Intent(this.activity, QuoteActivity.class);
            //Pass boolean if the customer is RTMT or Not
            quoteIntent.putExtra("INTENTKEY_RETIREMENT_MODE", this.retirementMode);
            this.menuItems.put(R.string.navigation_item_label_quote, new MenuItem2(2, R.string.navigation_item_label_quote, R.drawable.more_btn_quote, R.drawable.more_btn_quote, quoteIntent, false));

            Intent newsIntent = new Intent(this.activity, MarketNewsActivity.class);
            this.menuItems.put(R.string.navigation_item_label_news, new MenuItem2(2, R.string.navigation_item_label_news, R.drawable.more_btn_news, R.drawable.more_btn_news, newsIntent, false));


            Intent wlintent = new Intent(this.activity, WatchlistsActivity.class);
            this.menuItems.put(R.string.navigation_item_label_watchlist, new MenuItem2(2, R.string.navigation_item_label_watchlist, R.drawable.more_btn_watchlist, R.drawable.more_btn_watchlist, wlintent, false));
            // Provider entries for "More" are appended after the watchlist entry. An entry whose
            // title id is already in the map replaces that earlier item in its existing slot.
            for (NavigationMenu2.MenuEntry item : moreMenuProvider.getItems("More")) {
                MenuItem2 newItem = new MenuItem2(2, item);
                this.menuItems.put(newItem.getTitleId(), newItem);
            }
            // All three checks must pass. The null check comes first, so the short-circuit keeps
            // getFeatures from being called on a missing page request.
            if (((PageState) customerSession).getPageRequest() != null &&
                    FeatureFlags.isIdeaHubEnabled(activityView) &&
                    ((PageState) customerSession).getPageRequest().getFeatures().isEnabled()) {
                Intent ideaHubActiviy = new Intent(this.activity, TradeToolsActivity.class);
                this.menuItems.put(R.string.navigation_item_label_ideaHub, new MenuItem2(2, R.string.navigation_item_label_ideaHub, R.drawable.more_btn_ideahub, R.drawable.more_btn_ideahub, ideaHubActiviy));
            }


            this.menuItems.put(R.string.nav_drawer_title_TransfersPayment, new MenuItem2(1, R.string.nav_drawer_title_TransfersPayment, -1, -1, null, true));
            this.menuItems.put(R.string.navigation_item_label_transfers, new MenuItem2(2, R.string.navigation_item_label_transfers, R.drawable.more_btn_transfers, R.drawable.more_btn_transfers, new Intent(this.activity, MoveMoneyLandingActivity.class), true));

            Intent rdcLaunchIntent = new Intent(activityView.getActionBarHelper(), RdcLaunchActivity.class);
            // The flag is stored on the entry's intent, so a launched deposit screen is brought
            // forward instead of stacked.
            rdcLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.menuItems.put(R.string.navigation_item_label_depositCheck, new MenuItem2(2, R.string.navigation_item_label_depositCheck, R.drawable.more_btn_deposit, R.drawable.more_btn_deposit, rdcLaunchIntent, true));

            this.menuItems.put(R.string.navigation_item_label_billpay, new MenuItem2(2, R.string.navigation_item_label_billpay, R.drawable.more_btn_billpay, R.drawable.more_btn_billpay, new Intent(this.activity, BillPayLaunchActivity.class), true));

            this.menuItems.put(R.string.nav_drawer_title_Help, new MenuItem2(1, R.string.nav_drawer_title_Help, -1, -1, null, true));

            // The feedback entry needs a pending request, no required OTP, a non-null profile, the
            // feedback feature flag and enabled profile features. Only then is it put between the
            // Help heading and the call entry.
            if (activityView.hasPendingRequest() && !SessionFlags.getInstance().getOtpRequired() && this.featureFlags.getProfile() != null) {
                if (FeatureFlags.isFeedbackEnabled(activityView)) {
                    if (activityView.hasPendingRequest()) {
                        if (this.featureFlags.getProfile().getFeatures().isEnabled()) {
                            // reopens the current activity with the feedback prompt
                            this.menuItems.put(R.string.navigation_item_label_feedback, new MenuItem2(2, R.string.navigation_item_label_feedback,
                                    R.drawable.more_btn_feedback, R.drawable.more_btn_feedback, new Intent(this.activity, activity.getClass()).putExtra(feedbackPromptKey, true)));
                        }
                    }
                }

            }

            this.menuItems.put(R.string.navigation_item_label_callSchwab, new MenuItem2(2, R.string.navigation_item_label_callSchwab, R.drawable.more_btn_call, R.drawable.more_btn_call, new Intent(this.activity, CallSchwabActivity.class)));

            this.menuItems.put(R.string.navigation_item_label_findABranch, new MenuItem2(2, R.string.navigation_item_label_findABranch, R.drawable.more_btn_branch, R.drawable.more_btn_branch, new Intent(this.activity, BranchLocatorActivity.class)));


            this.menuItems.put(R.string.nav_drawer_title_About, new MenuItem2(1, R.string.nav_drawer_title_About, -1, -1, null, true));
            this.menuItems.put(R.string.navigation_item_label_settings, new MenuItem2(2, R.string.navigation_item_label_settings, R.drawable.more_btn_settings, R.drawable.more_btn_settings, new Intent(this.activity, SchwabPreferenceActivity.class), true));


            this.menuItems.put(R.string.navigation_item_label_schwabSafe, new MenuItem2(2, R.string.navigation_item_label_schwabSafe, R.drawable.more_btn_schwabsafe, R.drawable.more_btn_schwabsafe, null));

            this.menuItems.put(R.string.navigation_item_label_privacy, new MenuItem2(2, R.string.navigation_item_label_privacy, R.drawable.more_btn_privacy, R.drawable.more_btn_privacy, null));

            // Disclosures is the last entry, so it is the bottom of the drawer.
            this.menuItems.put(R.string.navigation_item_label_disclosures, new MenuItem2(2, R.string.navigation_item_label_disclosures, R.drawable.more_btn_disclosure, R.drawable.more_btn_disclosure, new Intent(this.activity, DisclosuresActivity.class)));
        }
    }

    public void setSavedState(Bundle savedInstanceState) {
        // Keeps only the reference. A call after setUp does not rebuild the menu.
        this.savedState = savedInstanceState;
    }

    public void setSelectedPosition(int navigationId) {
        // Throws if called before setUp, since the adapter is null until then.
        // notifyDataSetChanged then redraws the rows so the new selection shows.
        this.adapter.selectByItemId(navigationId);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Supplied to setUp and handed on to the click listener, which receives an int for each
     * request.
     */
    public interface IntentProvider {
        Intent createIntent(int i);
    }
}
