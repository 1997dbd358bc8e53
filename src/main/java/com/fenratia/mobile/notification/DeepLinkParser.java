/*
 * Turns a slash-separated path into an Intent and starts the matching screen. navigate splits the
 * path and drops the piece before the first separator. findTarget then picks a target by the first
 * remaining segment. That target's resolveIntent consumes segments one at a time, each call
 * passing the next parse mode, and fills in the Intent its constructor created. The segment list
 * is shrunk in place, and each navigate builds a fresh target.
 */
package com.fenratia.mobile.notification;

import android.content.Context;
import android.content.Intent;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.MoveMoneyViewTransferStatusActivity;
import com.fenratia.mobile.activity.account.AccountDetailsTabActivity;
import com.fenratia.mobile.activity.navigation.NotificationsActivity;
import com.fenratia.mobile.activity.trade.OrderStatusActivity;
import com.fenratia.mobile.activity.trade.TradeTabActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class DeepLinkParser implements DeepLinkHandler {

    private Context context;

    @Inject
    public DeepLinkParser(Context context) {
        this.context = context;
    }

    @Override
    public void navigate(final String url) {
        // A null url does nothing, and so does a path whose first segment matches no target.
        if (url != null) {
            // The separator is quoted so it is matched literally. With a slash separator,
            // /accounts/877/history yields "", accounts, 877, history. The list is copied because
            // Arrays.asList cannot shrink and the targets remove segments.
            List<String> urlList = new ArrayList<>(Arrays.asList(url.split(Pattern.quote(File.separator))));
            // A path without a leading slash loses its real first segment here: accounts/877
            // leaves only 877, which matches no target.
            if (!urlList.isEmpty()) {
                urlList.remove(0); // remove leading "/"
            }
            DeepLinkTarget target = findTarget(urlList);
            if (target != null) {
                Intent intent = target.resolveIntent(urlList, DeepLinkTarget.PARSE_ALL);
                // NEW_TASK is required when starting an Activity from a context that is not an
                // Activity. CLEAR_TOP closes any screens above an existing instance of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Compares the first segment exactly and case-sensitively. The segment stays in the list so
     * that the PARSE_ALL step of resolveIntent can remove it.
     */
    private DeepLinkTarget findTarget(List<String> urlSegments) {
        if (urlSegments.isEmpty()) {
            return null;
        }
        switch (urlSegments.get(0)) {
            case DeepLinkTarget.ACCOUNTS:
                return new AccountTarget(context);
            case DeepLinkTarget.TRADE:
                return new TradeTarget(context);
            case DeepLinkTarget.TRANSFERS:
                return new MoneyTransferTarget(context);
            case DeepLinkTarget.NOTIFICATIONS:
                return new NotificationsTarget(context);
        }

        return null;
    }

    class AccountTarget extends DeepLinkTarget {

        /**
         * Format is /accounts/[:account ID]/[optional tab]
         *
         * Example: /accounts/877/history would open history tab for account *877
         */

        private static final String ACCOUNT_MODE = "PARSE_ACCOUNT";
        private static final String HISTORY_SEGMENT = "history";
        private static final String TAB_MODE = "PARSE_TAB";

        private Class<?> activityClass = AccountDetailsTabActivity.class;

        public AccountTarget(Context context) {
            super(context);
            intent = new Intent(context, activityClass);
        }

        /**
         * Trace for accounts, 877, history: PARSE_ALL drops accounts, and ACCOUNT_MODE finds an
         * account ending in 877, selects it and drops that segment. TAB_MODE then breaks out and,
         * seeing history, sets the History tab extra. Later segments are ignored.
         */
        @Override
        Intent resolveIntent(List<String> urlSegments, String parseMode) {
            if (urlSegments.isEmpty()) {
                return intent;
            } else {
                String urlSegment = urlSegments.get(0);
                switch (parseMode) {
                    case PARSE_ALL:
                        // remove(Object) drops the first equal element, which is the one just read
                        // at index 0.
                        urlSegments.remove(urlSegment);
                        return resolveIntent(urlSegments, ACCOUNT_MODE);
                    case ACCOUNT_MODE:
                        if (isTabSuffix(urlSegment)) {
                            urlSegments.remove(urlSegment);
                            return resolveIntent(urlSegments, TAB_MODE);
                        }
                        // When no account matches, the segment itself goes to the history check.
                        // /accounts/999 opens the details screen with no tab extra, while
                        // /accounts/history sets the History tab without selecting an account.
                        break;
                    case TAB_MODE:
                        break;
                    default:
                        return intent;
                }
                if (urlSegment.equals(HISTORY_SEGMENT)) {
                    intent.putExtra("INTENTKEY_SELECTEDTAB", "History");
                }
                return intent;
            }
        }
    }

    class NotificationsTarget extends DeepLinkTarget {

        /**
         * Format is /notifications
         */
        private Class<?> activityClass = NotificationsActivity.class;

        public NotificationsTarget(Context context) {
            super(context);
            intent = new Intent(context, activityClass);
        }

        @Override
        Intent resolveIntent(List<String> urlSegments, String parseMode) {
            if (urlSegments.isEmpty()) {
                return intent;
            } else {
                String urlSegment = urlSegments.get(0);
                // Only the first segment is consumed; the recursive call has a null mode, so any
                // further segments leave the Intent unchanged.
                if (PARSE_ALL.equals(parseMode)) {
                    urlSegments.remove(urlSegment);
                    return resolveIntent(urlSegments, null);
                }
                return intent;
            }
        }
    }

    class TradeTarget extends DeepLinkTarget {

        /**
         * Format is /trade/[:account ID]/orderstatus/[order ID]
         */

        private static final String ACCOUNT_MODE = "PARSE_ACCOUNT";
        private static final String ORDER_ID_MODE = "PARSE_ORDER_ID";
        private static final String ORDER_STATUS_SEGMENT = "orderstatus";
        private static final String TAB_MODE = "PARSE_TAB";

        private Class<?> activityClass = TradeTabActivity.class;

        public TradeTarget(Context context) {
            super(context);
            intent = new Intent(context, activityClass);
        }

        /**
         * Trace for trade, 877, orderstatus, 555: PARSE_ALL drops trade, ACCOUNT_MODE selects the
         * account ending in 877, TAB_MODE switches the screen to OrderStatusActivity, and
         * ORDER_ID_MODE stores 555 as INTENTKEY_ORDERID.
         */
        @Override
        Intent resolveIntent(List<String> urlSegments, String parseMode) {
            if (urlSegments.isEmpty()) {
                return intent;
            } else {
                String urlSegment = urlSegments.get(0);
                // The cases have no break, so each falls into the next. /trade/orderstatus/555
                // skips the account step and still reaches the orderstatus check. A segment that
                // matches no account and is not orderstatus is stored as the order id.
                switch (parseMode) {
                    case PARSE_ALL:
                        urlSegments.remove(urlSegment);
                        return resolveIntent(urlSegments, ACCOUNT_MODE);
                    case ACCOUNT_MODE:
                        if (isTabSuffix(urlSegment)) {
                            urlSegments.remove(urlSegment);
                            return resolveIntent(urlSegments, TAB_MODE);
                        }
                    case TAB_MODE:
                        if (urlSegment.equals(ORDER_STATUS_SEGMENT)) {
                            urlSegments.remove(urlSegment);
                            // setClass changes only the screen that the Intent opens; extras
                            // already put on it stay.
                            intent.setClass(context, OrderStatusActivity.class);
                            return resolveIntent(urlSegments, ORDER_ID_MODE);
                        }
                    // If nothing follows orderstatus, the recursive call returns the
                    // OrderStatusActivity intent without an order id.
                    case ORDER_ID_MODE:
                        intent.putExtra("INTENTKEY_ORDERID", urlSegment);
                }
                return intent;
            }
        }
    }

    /**
     * Opens the transfer status screen for /transfers; segments after it do not change the Intent.
     */
    class MoneyTransferTarget extends DeepLinkTarget {

        private Class<?> activityClass = MoveMoneyViewTransferStatusActivity.class;

        public MoneyTransferTarget(Context context) {
            super(context);
            intent = new Intent(context, activityClass);
        }

        @Override
        Intent resolveIntent(List<String> urlSegments, String parseMode) {
            if (urlSegments.isEmpty()) {
                return intent;
            } else {
                String urlSegment = urlSegments.get(0);
                if (PARSE_ALL.equals(parseMode)) {
                    urlSegments.remove(urlSegment);
                    return resolveIntent(urlSegments, null);
                }
                return intent;
            }
        }
    }
}
