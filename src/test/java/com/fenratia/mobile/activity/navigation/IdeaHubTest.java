package com.fenratia.mobile.activity.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.trade.TradeTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServerRule;

/** The drawer's Idea Hub opens the trade tools screen, which loads the partner page the server names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class IdeaHubTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void ideaHubLoadsThePartnerPage() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        TradeToolsActivity tools = Robolectric.buildActivity(TradeToolsActivity.class,
                DrawerTest.tapDrawer(summary, R.string.navigation_item_label_ideaHub, TradeToolsActivity.class)).setup().get();
        WebView page = (WebView) tools.findViewById(R.id.tradeToolsWebView);
        String url = null;
        for (int i = 0; i < 100 && url == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            url = shadowOf(page).getLastLoadedUrl();
        }
        assertEquals("ideas.tradepartner.example", android.net.Uri.parse(url).getHost());

        // The page's trade link opens the options ticket with the idea's symbol and quantity.
        shadowOf(tools).clearNextStartedActivities();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://ideas.tradepartner.example/trade&symbol=AAPL&qty=2");
        Intent trade = LoginTest.next(tools, TradeTabActivity.class);
        assertEquals("option", trade.getStringExtra("INTENTKEY_SELECTEDTAB"));
        assertEquals("symbol=AAPL&qty=2", trade.getStringExtra("INTENTKEY_QUERYPARAM"));

        // A page with a query of its own before the link prefills from the link's "trade&" on.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://ideas.tradepartner.example/ideas?tab=top&view=list/trade&symbol=NVDA&qty=3");
        assertEquals("symbol=NVDA&qty=3", LoginTest.next(tools, TradeTabActivity.class).getStringExtra("INTENTKEY_QUERYPARAM"));

        // A trade link from another host opens no ticket.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/trade&symbol=AAPL&qty=2");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(tools).getNextStartedActivity());
    }
}
