/*
 * Builds and starts Android intents for moving between the app's screens, either through static
 * helpers that take an ActivityView or through the ActivityNavigator overrides. Many of the static
 * openers funnel into navigateWithAction, which asks createNavigationIntent for an intent. When
 * the view reports hasPendingRequest, that intent targets the requested activity or action.
 * Otherwise it targets LoginActivity, with INTENTKEY_NAVIGATE_FORWARD and the destination stored
 * as extras. restartNavigationTarget and openAccountSummaryThenTarget read that destination key
 * back and rebuild the screen stack, using AccountSummaryActivity as the fallback or the base.
 */
package com.fenratia.mobile.activity.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.fenratia.mobile.activity.ActivityNavigator;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.MoveMoneyLandingActivity;
import com.fenratia.mobile.activity.SchwabPreferenceActivity;
import com.fenratia.mobile.activity.account.AccountSummaryActivity;
import com.fenratia.mobile.activity.account.CharitableWebViewActivity;
import com.fenratia.mobile.activity.account.RetailBrkrBalanceDetailsActivity;
import com.fenratia.mobile.activity.billpay.BillPayLaunchActivity;
import com.fenratia.mobile.activity.customer.AddToWatchlistActivity;
import com.fenratia.mobile.activity.customer.WatchlistsActivity;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.remotedeposit.RdcLaunchActivity;
import com.fenratia.mobile.activity.trade.ComplexTradeEntryFragment;
import com.fenratia.mobile.activity.trade.TradeTabActivity;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.state.PageState;

public class NavigationHelper2 extends NavigationHelper implements ActivityNavigator {
    /**
     * Handed to confirmOpenUrl by openBillPayUrl.
     */
    private static final String BILL_PAY_URL = "https://www.brokerage.example/billpay";

    public static void openAccountSummaryWithRefresh(ActivityView context, Intent intent) {
        // The caller's intent is changed in place. Only its extras reach the started activity,
        // because navigateWithAction copies them with putExtras onto a freshly created intent.
        intent.putExtra("INTENTKEY_GET_SUMMARY_NEW_DATA", true);
        navigateWithExtras(context, AccountSummaryActivity.class, intent);
    }

    public static void openAccountSummary(ActivityView context, Intent intent) {
        navigateWithExtras(context, AccountSummaryActivity.class, intent);
    }

    public static void openTradeTab(ActivityView context, Intent intent) {
        navigateWithExtras(context, TradeTabActivity.class, intent);
    }

    public static void showWhatsNewAlert(ActivityView context) {
        // Opens MoveMoneyLandingActivity through the same login check as navigateToActivity.
        navigateToActivity(context, MoveMoneyLandingActivity.class);
    }

    public static void openRdcLaunch(ActivityView context) {
        // When there is no pending request, this is the LoginActivity intent, so the flag below
        // applies to the login screen instead.
        Intent launchIntent = createNavigationIntent(context, RdcLaunchActivity.class, null);
        // setFlags replaces the flags set by createNavigationIntent. REORDER_TO_FRONT brings an
        // existing instance forward instead of stacking a new one.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.getActionBarHelper().startActivity(launchIntent);
    }

    public static void openBillPay(ActivityView context) {
        navigateToActivity(context, BillPayLaunchActivity.class);
    }

    public static void openCharitableWebView(ActivityView context) {
        navigateToActivity(context, CharitableWebViewActivity.class);
    }

    @Override
    public Class<?> getAccountClass() {
        return CharitableWebViewActivity.class;
    }

    public static void openPreferences(ActivityView context) {
        context.getActionBarHelper().startActivity(new Intent(context.getActionBarHelper(), SchwabPreferenceActivity.class));
    }

    public static void openQuote(ActivityView context, Intent quoteIntent) {
        // A null argument is replaced with an empty intent. setClass then overrides any component
        // the caller set, and setFlags discards the caller's flags.
        if (quoteIntent == null) {
            quoteIntent = new Intent();
        }
        quoteIntent.setClass(context.getActionBarHelper(), QuoteActivity.class);

        // If QuoteActivity is already in the task, the activities above it are removed and that
        // instance receives the intent instead of being recreated.
        quoteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        context.getActionBarHelper().startActivity(quoteIntent);
    }

    public static void openWatchlists(ActivityView context, Intent watchlistsIntent) {
        if (watchlistsIntent == null) {
            watchlistsIntent = new Intent();
        }
        watchlistsIntent.setClass(context.getActionBarHelper(), WatchlistsActivity.class);
        watchlistsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        context.getActionBarHelper().startActivity(watchlistsIntent);
    }

    public static void openQuoteDetails(ActivityView context, String symbol) {
        // Starts directly, with no hasPendingRequest check.
        Intent quoteDetailsIntent = new Intent(context.getActionBarHelper(), QuoteDetailsActivity.class);
        quoteDetailsIntent.putExtra("INTENTKEY_SYMBOL", symbol);

        context.getActionBarHelper().startActivity(quoteDetailsIntent);
    }

    public static void openAccountSummaryDefault(ActivityView context) {
        // Passes true, so the summary reuses any existing instance and clears what is above it.
        openAccountSummaryWithFlags(context, true);
    }

    private static void openAccountSummaryWithFlags(ActivityView context, boolean clearTop) {
        Intent accountIntent = new Intent(context.getActionBarHelper(), AccountSummaryActivity.class);
        if (clearTop) {
            // addFlags is used on a fresh intent, so these two flags are the only ones set.
            accountIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.getActionBarHelper().startActivity(accountIntent);
    }

    public static void openBillPayUrl(ActivityView context) {
        confirmOpenUrl(context, BILL_PAY_URL);
    }

    @Override
    public Class<?> getHomeClass() {
        return RetailBrkrBalanceDetailsActivity.class;
    }

    /**
     * The intent must be non-null, since its extras are read unconditionally. For example, if
     * INTENTKEY_NAVIGATE_ACTIVITY holds TradeTabActivity.class, two activities start, summary
     * below trade, so going back from trade reaches the summary. If the key is missing or names
     * AccountSummaryActivity, only the summary starts.
     */
    public static void openAccountSummaryThenTarget(ActivityView context, Intent intent, boolean requiresPrimary) {
        //Get the TaskStackBuilder that will be responsible for the navigation.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context.getActionBarHelper());

        //The bottom of the new stack is always the AccountSummaryActivity.
        Intent accountIntent = new Intent(context.getActionBarHelper(), AccountSummaryActivity.class);
        accountIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        stackBuilder.addNextIntent(accountIntent);

        //If the target activity is not the account summary, add it on top of the stack with the given extras.
        Class<?> topActivity = (Class<?>) intent.getSerializableExtra("INTENTKEY_NAVIGATE_ACTIVITY");
        if (topActivity != null && !topActivity.equals(AccountSummaryActivity.class)) {
            Intent targetIntent = new Intent(context.getActionBarHelper(), topActivity);
            if (requiresPrimary) {
                // The primary account comes from the injected PageState's page response. With no
                // primary account, the account extras are skipped and the target gets only the
                // caller's extras.
                Account2 primaryAccount = context.getInstance3(PageState.class).getPageResponse().getPrimaryAccount();
                if (primaryAccount != null) {
                    targetIntent.putExtra("INTENTKEY_ACCOUNTID", primaryAccount.getName2());
                    targetIntent.putExtra("INTENTKEY_ACCOUNTTYPE", primaryAccount.getType());
                }
            }
            // These extras are copied after the account extras, so a caller value under
            // INTENTKEY_ACCOUNTID or INTENTKEY_ACCOUNTTYPE overrides the primary account's value.
            targetIntent.putExtras(intent);

            stackBuilder.addNextIntent(targetIntent);
        }

        //Start the built stack and close the current activity.
        stackBuilder.startActivities();
        // Finishing after the stack is started removes the calling screen from back navigation.
        context.getActionBarHelper().finish();
    }

    public static void restartNavigationTarget(ActivityView context, Intent intent) {
        Activity activity = context.getActionBarHelper();
        // A missing key reads as false, so no account lookup happens.
        boolean requiresPrimary = intent.getBooleanExtra("INTENTKEY_REQUIRES_PRIMARY_ACCT", false);

        Class<?> targetActivity = (Class<?>) intent.getSerializableExtra("INTENTKEY_NAVIGATE_ACTIVITY");
        Intent targetIntent = null;
        // With no stored destination, the account summary is the fallback target.
        if (targetActivity == null) {
            targetIntent = new Intent(activity, AccountSummaryActivity.class);
        } else {
            targetIntent = new Intent(activity, targetActivity);
        }
        if (requiresPrimary) {
            Account2 selectedAccount = context.getInstance3(PageState.class).getPageResponse().getPrimaryAccount();
            if (selectedAccount != null && requiresPrimary) {
                targetIntent.putExtra("INTENTKEY_ACCOUNTID", selectedAccount.getName2());
                targetIntent.putExtra("INTENTKEY_ACCOUNTTYPE", selectedAccount.getType());
            }
        }

        // This runs last, so the caller's extras win over the account extras. The destination keys
        // are also copied through unchanged.
        targetIntent.putExtras(intent);
        activity.startActivity(targetIntent);
        // Closes this activity and those below it in the task that share its affinity, so Back
        // does not return to them.
        activity.finishAffinity();
    }

    /**
     * The result depends on hasPendingRequest and on the arguments. With a pending request and a
     * class, the result targets that class. With a pending request, a null class and an action, it
     * is an implicit intent for that action. With a pending request and neither, a
     * RuntimeException is thrown. With no pending request, the result is a LoginActivity intent
     * carrying the class, or else the action, as a forward destination.
     */
    public static Intent createNavigationIntent(ActivityView context, Class<?> targetActivity, String selectedAction) {
        Activity activity = context.getActionBarHelper();

        // Create an intent for launching the target activity
        Intent targetIntent = targetActivity != null ? new Intent(activity, targetActivity) : null;

        boolean originInfoAvailable = context.hasPendingRequest();
        // Without it, the login activity is launched instead and forwards to the target afterwards
        if (originInfoAvailable) {
            if (targetActivity == null) {
                if (selectedAction == null) {
                    throw new RuntimeException("Unable to create Intent, No target activity or action found");
                }
                targetIntent = new Intent(selectedAction);
            }
        } else {
            // The class intent built above is discarded here, and the class itself is stored as a
            // Serializable extra.
            targetIntent = new Intent(activity, LoginActivity.class);
            targetIntent.putExtra("INTENTKEY_NAVIGATE_FORWARD", true);
            if (targetActivity != null) {
                targetIntent.putExtra("INTENTKEY_NAVIGATE_ACTIVITY", targetActivity);
            } else if (selectedAction != null) {
                targetIntent.putExtra("INTENTKEY_NAVIGATE_ACTION", selectedAction);
            }
        }
        return targetIntent;
    }

    @Override
    public void navigateWithIntent(ActivityView context, Class<?> targetActivity, Intent intent, boolean requiresAccount) {
        // true routes through createNavigationIntent, so the screen may be replaced by login.
        // false starts the target directly.
        if (requiresAccount) {
            // goes through the login check first
            navigateWithExtras(context, targetActivity, intent);
        } else {
            Intent targetIntent = new Intent(context.getActionBarHelper(), targetActivity);
            if (intent != null) {
                // add extras into the intent
                targetIntent.putExtras(intent);
                // add the flags into the intent
                targetIntent.setFlags(intent.getFlags());
            }
            context.getActionBarHelper().startActivity(targetIntent);
        }
    }


    public static void navigateToActivity(ActivityView context, Class<?> targetActivity) {
        // The cast picks the Intent overload of navigateWithExtras.
        navigateWithExtras(context, targetActivity, (Intent) null);
    }

    public static void launchOrLogin(ActivityView context, Intent targetIntent, boolean secureAction) {
        if (secureAction) {
            // If there is no pending request, targetIntent is not started. The login intent
            // carries only the forward flag, with no destination extras.
            if (context.hasPendingRequest()) {
                context.getActionBarHelper().startActivity(targetIntent);
            } else {
                Intent loginIntent = new Intent(context.getActionBarHelper(), LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                loginIntent.putExtra("INTENTKEY_NAVIGATE_FORWARD", true);
                context.getActionBarHelper().startActivity(loginIntent);
            }
        } else {
            context.getActionBarHelper().startActivity(targetIntent);
        }
    }

    public static void navigateWithExtras(ActivityView context, Class<?> targetActivity, Intent extras) {
        navigateWithAction(context, targetActivity, extras, null);
    }

    /**
     * The extras are copied even when the intent is the login one, so they travel along with the
     * forward destination.
     */
    public static void navigateWithAction(ActivityView context, Class<?> targetActivity, Intent extras, String selectedAction) {
        Intent targetIntent = createNavigationIntent(context, targetActivity, selectedAction);
        if (extras != null) {
            targetIntent.putExtras(extras);
        }
        // the trade tab clears the activities above it
        if (TradeTabActivity.class.equals(targetActivity) && context.hasPendingRequest()) {
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.getActionBarHelper().startActivity(targetIntent);
    }

    /*
     * ===== Interface Implementation =====
     */

    @Override
    public void showWhatsNew(ActivityView activityView) {
        // Starts the account summary directly, with no flags and no login check.
        activityView.getActionBarHelper().startActivity(new Intent(activityView.getActionBarHelper(), AccountSummaryActivity.class));
    }

    @Override
    public void dialPhone(ActivityView activityView, String phoneNum) {
        // Opens QuoteDetailsActivity and passes phoneNum as the INTENTKEY_SYMBOL extra.
        Intent quoteIntent = new Intent(activityView.getActionBarHelper(), QuoteDetailsActivity.class);
        quoteIntent.putExtra("INTENTKEY_SYMBOL", phoneNum);
        activityView.getActionBarHelper().startActivity(quoteIntent);
    }

    @Override
    public void navigateWithResult(ActivityView activityView, int activityId, String symbol) {
        Bundle extras = new Bundle();
        extras.putString("INTENTKEY_PREPOPULATE_SYMBOL", symbol);
        // Only the extras of the intent from TradeTabActivity.createIntent are used. Its component
        // and flags are dropped when navigateWithAction copies the extras.
        navigateWithExtras(activityView, TradeTabActivity.class, TradeTabActivity.createIntent(activityView.getActionBarHelper(), activityId, extras));
    }

    @Override
    public Class<?> getLoginClass() {
        // Returns ComplexTradeEntryFragment.class as the login class for ActivityNavigator
        // callers.
        return ComplexTradeEntryFragment.class;
    }

    @Override
    public void navigateToPage(ActivityView activityView, String symbol, String quoteName) {
        // Opens AddToWatchlistActivity directly with the symbol and the quote name as extras.
        Intent launchIntent = new Intent(activityView.getActionBarHelper(), AddToWatchlistActivity.class);
        launchIntent.putExtra("INTENTKEY_SYMBOL", symbol);
        launchIntent.putExtra("INTENTKEY_SYMBOLDETAIL", quoteName);
        activityView.getActionBarHelper().startActivity(launchIntent);
    }
}
