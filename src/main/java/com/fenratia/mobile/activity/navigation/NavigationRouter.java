/*
 * Maps a NavigationRequest to an activity intent and launches it through
 * NavigationHelper2.launchOrLogin. Only activity-type requests are handled. The key, compared
 * without regard to case, selects the screen, and the extras supply a symbol, article id or order
 * filter where a screen uses one. route reports whether an intent was launched.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Context;
import android.content.Intent;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.account.AccountDetailsTabActivity;
import com.fenratia.mobile.activity.market.MarketAllNewsActivity;
import com.fenratia.mobile.activity.marketData.NewsStoryActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.trade.OrderStatusActivity;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class NavigationRouter
{
    /**
     * The only request type this router acts on; DeepLinkResolver assigns it to links whose scheme
     * is "app".
     */
    public static final int    NAV_TYPE_ACTIVITY = 1;

    private static final String BALANCES_KEY = "balances";
    private static final String GAIN_LOSS_KEY = "gainloss";
    private static final String ORDER_STATUS_KEY = "orderstatus";
    private static final String POSITIONS_KEY = "positions";

    private static final String QUOTE_KEY = "quote";

    private static final String HISTORY_KEY = "history";
    private static final String NEWS_KEY = "news";
    private static final String TRANSACTIONS_KEY = "transactions";

    /**
     * Parameter names looked up in the request's extras, which DeepLinkResolver fills from the
     * link's query.
     */
    private static final String SYMBOL_KEY = "symbol";
    private static final String ARTICLE_ID_KEY = "articleId";
    private static final String FILTER_KEY = "filter";

    /**
     * Returns false, and launches nothing, for a null request, any other type, a missing key or
     * context, an unknown key, or a quote request without a symbol.
     */
    public boolean route(NavigationRequest request)
    {
        boolean navigated = false;

        if (request != null)
        {
            Intent intent = null;

            switch (request.getType())
            {
            case NAV_TYPE_ACTIVITY:

                String activity = request.getKey();
                Context ctx = request.getContext();

                if ((activity != null) && (ctx != null))
                {
                    if (StringUtils.equalsIgnoreCase(activity, BALANCES_KEY))
                    {
                        // Balances, gain/loss, positions, history and transactions all open the
                        // same tabbed account screen; they differ only in the tab name passed as
                        // an extra.
                        intent = new Intent(ctx, AccountDetailsTabActivity.class);
                        intent.putExtra("INTENTKEY_SELECTEDTAB", "Balances");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    else if (StringUtils.equalsIgnoreCase(activity, GAIN_LOSS_KEY))
                    {
                        intent = new Intent(ctx, AccountDetailsTabActivity.class);
                        intent.putExtra("INTENTKEY_SELECTEDTAB", "Gain/Loss");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    else if (StringUtils.equalsIgnoreCase(activity, TRANSACTIONS_KEY))
                    {
                        // The transactions key opens the History tab, where the transactions are.
                        intent = new Intent(ctx, AccountDetailsTabActivity.class);
                        intent.putExtra("INTENTKEY_SELECTEDTAB", "History");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    else if (StringUtils.equalsIgnoreCase(activity, ORDER_STATUS_KEY))
                    {
                        // Order status sets no default flags and passes the filter through
                        // unchanged, so extras {filter=open} give the extra filterType "open".
                        intent = new Intent(ctx, OrderStatusActivity.class);

                        Map<String,String> extras = request.getExtras();

                        if ((extras != null) && (extras.containsKey(FILTER_KEY)))
                        {
                            intent.putExtra("filterType", extras.get(FILTER_KEY));
                        }
                    }
                    else if (StringUtils.equalsIgnoreCase(activity, POSITIONS_KEY))
                    {
                        intent = new Intent(ctx, AccountDetailsTabActivity.class);
                        intent.putExtra("INTENTKEY_SELECTEDTAB", "Positions");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    else if (StringUtils.equalsIgnoreCase(activity, QUOTE_KEY))
                    {
                        Map<String,String> extras = request.getExtras();

                        // Without a symbol the quote key leaves the intent null, so nothing opens
                        // and route returns false.
                        if ((extras != null) && (extras.containsKey(SYMBOL_KEY)))
                        {
                            intent = new Intent(ctx, QuoteDetailsActivity.class);
                            intent.putExtra("INTENTKEY_SYMBOL", extras.get(SYMBOL_KEY));
                        }
                    }
                    else if (StringUtils.equalsIgnoreCase(activity, HISTORY_KEY))
                    {
                        intent = new Intent(ctx, AccountDetailsTabActivity.class);
                        intent.putExtra("INTENTKEY_SELECTEDTAB", "History");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    else if (StringUtils.equalsIgnoreCase(activity, NEWS_KEY))
                    {
                        Map<String,String> extras = request.getExtras();

                        // An article id opens that story; without one the key falls back to the
                        // full news list, so "news" alone still navigates.
                        if ((extras != null) && (extras.containsKey(ARTICLE_ID_KEY)))
                        {
                            intent = new Intent(ctx, NewsStoryActivity.class);
                            intent.putExtra("INTENTKEY_DOCID",  extras.get(ARTICLE_ID_KEY));
                        }
                        else
                        {
                            intent = new Intent( ctx, MarketAllNewsActivity.class );
                        }
                    }

                    if (intent != null)
                    {
                        // Request flags replace the defaults set above rather than adding to them:
                        // a request with flags 0 launches without clear-top and single-top.
                        if (request.getFlags() != -1) {
                            intent.setFlags( request.getFlags( ) );
                        }

                        // The context must also be an ActivityView, or this cast throws
                        // ClassCastException.
                        NavigationHelper2.launchOrLogin( (ActivityView) ctx, intent, request.isAnimated( ) );
                        navigated = true;
                    }
                }

                break;
            }
        }

        return navigated;
    }
}
