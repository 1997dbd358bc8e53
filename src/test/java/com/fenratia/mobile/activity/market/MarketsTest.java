package com.fenratia.mobile.activity.market;

import static com.fenratia.mobile.activity.login.LoginTest.next;
import static com.fenratia.mobile.activity.login.LoginTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenratia.mobile.Finger;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.SplashScreenActivity;
import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;
import com.fenratia.mobile.activity.marketData.MarketMoversActivity;
import com.fenratia.mobile.activity.marketData.widget.MarketMoversWidget;
import com.fenratia.mobile.activity.marketData.MarketOverviewChartActivity;
import com.fenratia.mobile.activity.marketData.MarketNewsActivity;
import com.fenratia.mobile.activity.marketData.MarketNewsFiltersActivity;
import com.fenratia.mobile.activity.marketData.SectorPerformanceActivity;
import com.fenratia.mobile.activity.marketData.NewsStoryActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.marketData.StockQuoteDetailsTabActivity;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.market.widget.MarketMoversMarketWidget;
import com.fenratia.mobile.activity.media.MediaPlayerActivity;
import com.fenratia.mobile.activity.navigation.DrawerTest;
import com.fenratia.mobile.activity.navigation.QuoteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;
import server.StandInServerRule;

/**
 * The logged-out home is the Markets dashboard; its symbol tile looks a symbol up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class MarketsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Launcher, then the Markets landing once its tiles show. */
    public static QuoteActivity markets() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, next(splash, QuoteActivity.class)).setup().get();
        waitFor(markets, "S&P 500 Index");
        waitFor(markets, "See All Market Movers"); // the last tiles have loaded too
        StandInServerRule.settle(); // and no tile is rebuilt by a late reply
        shadowOf(markets).clearNextStartedActivities();
        return markets;
    }

    /** Logs in, then the drawer's Quote row opens the Markets landing. */
    public static QuoteActivity loggedInMarkets() throws InterruptedException {
        Intent intent = DrawerTest.tapDrawer(LoginTest.logIn("demo", "demo1234"), com.fenratia.mobile.R.string.navigation_item_label_quote, QuoteActivity.class);
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, intent).setup().get();
        waitFor(markets, "S&P 500 Index");
        shadowOf(markets).clearNextStartedActivities();
        return markets;
    }

    /** Idles the main looper until the screen shows the text. */
    public static void waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !shows(activity.getWindow().getDecorView(), text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        assertTrue(activity.getClass().getSimpleName() + " shows no \"" + text + "\" but" + texts,
                shows(activity.getWindow().getDecorView(), text));
    }

    /** Clicks the nearest clickable view holding the text shown. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Finger.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && (view instanceof EditText) == (text == null)
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the screen's first edit field. */
    public static void type(Activity activity, String text) {
        Finger.type(find(activity.getWindow().getDecorView(), null), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardShowsTheTiles() throws Exception {
        QuoteActivity markets = markets();
        View screen = markets.getWindow().getDecorView();
        assertTrue(shows(screen, "39120.50"));
        assertTrue(shows(screen, "Midday market update"));
        assertTrue(shows(screen, "Stocks edge higher as energy leads"));
        assertTrue(shows(screen, "NASDAQ"));
        assertTrue(shows(screen, "Information Technology"));
        once(markets, "Disclosure reference 1035 (market overview)"); // the compliance line
        readableTimes(markets); // the update's and the news rows' times
    }

    @Test
    public void turnedDashboardIsShownOnce() throws Exception {
        QuoteActivity markets = Robolectric.buildActivity(QuoteActivity.class, markets().getIntent()).setup().recreate().get(); // the phone turns
        waitFor(markets, "S&P 500 Index");
        StringBuilder shown = new StringBuilder();
        texts(markets.getWindow().getDecorView(), shown);
        assertEquals(shown.toString(), 2, shown.toString().split("\\[Last updated ").length); // one dashboard, not two stacked
    }

    /** Fails where the screen shows a time in the server's parser form (2026-12-16 10:26:26-05:00). */
    public static void readableTimes(Activity activity) {
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), !raw(texts.toString()));
    }

    static boolean raw(String text) {
        return text.matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*");
    }

    /** Fails unless the screen shows the text exactly once. */
    public static void once(Activity activity, String text) {
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        String shown = texts.toString();
        assertTrue(shown, shown.contains("[" + text + "]") && shown.indexOf("[" + text + "]") == shown.lastIndexOf("[" + text + "]"));
    }

    @Test
    public void symbolTileLooksUpASymbolAndOpensItsQuote() throws Exception {
        QuoteActivity markets = markets();
        markets.findViewById(com.fenratia.mobile.R.id.tile_container);
        View tile = ((ViewGroup) markets.findViewById(com.fenratia.mobile.R.id.tile_container)).getChildAt(0);
        Finger.tap(tile);
        Intent lookupIntent = next(markets, SymbolLookupActivity.class);
        SymbolLookupActivity lookup = Robolectric.buildActivity(SymbolLookupActivity.class, lookupIntent).setup().get();
        shadowOf(lookup).setCallingActivity(markets.getComponentName()); // started for result, as the tile starts it
        type(lookup, "AAP");
        waitFor(lookup, "AAPL");
        tap(lookup, "AAPL");
        assertTrue(lookup.isFinishing());
        assertEquals("AAPL", shadowOf(lookup).getResultIntent().getStringExtra("INTENTKEY_REPLY_SYMBOL"));

        // The dashboard opens the quote, which routes a stock to its tabbed quote.
        shadowOf(markets).receiveResult(lookupIntent, Activity.RESULT_OK, shadowOf(lookup).getResultIntent());
        Intent quoteIntent = next(markets, QuoteDetailsActivity.class);
        QuoteDetailsActivity router = Robolectric.buildActivity(QuoteDetailsActivity.class, quoteIntent).setup().get();
        Intent stockIntent = next(router, StockQuoteDetailsTabActivity.class);
        StockQuoteDetailsTabActivity stock = Robolectric.buildActivity(StockQuoteDetailsTabActivity.class, stockIntent).setup().get();
        waitFor(stock, "$190.25");
        waitFor(stock, "29.63"); // P/E from last and EPS
        waitFor(stock, "190.20/300"); // the symbol's bid size
        waitFor(stock, "48760000"); // its 10-day average volume, not today's
        readableTimes(stock); // the quote's time
    }

    @Test
    public void newsTileOpensMarketNewsAndAStory() throws Exception {
        QuoteActivity markets = markets();
        Finger.tap(markets.findViewById(com.fenratia.mobile.R.id.quotemarket_all_news_footer));
        Intent newsIntent = next(markets, MarketNewsActivity.class);
        MarketNewsActivity news = Robolectric.buildActivity(MarketNewsActivity.class, newsIntent).setup().get();
        waitFor(news, "Midday market update");
        readableTimes(news);
        android.widget.ListView list = news.findViewById(com.fenratia.mobile.R.id.marketNewsContentList);
        list.setSelection(list.getAdapter().getCount() - 2); // the user scrolls down
        waitFor(news, "Microsoft slips after analyst note");

        // A headline opens its story.
        tap(news, "Microsoft slips after analyst note");
        Intent storyIntent = next(news, NewsStoryActivity.class);
        NewsStoryActivity story = Robolectric.buildActivity(NewsStoryActivity.class, storyIntent).setup().get();
        waitFor(story, "Microsoft shares slipped after an analyst trimmed a price target.");
        readableTimes(story);

        // The filters: Energy only, applied by OK, keep the energy story and drop the technology ones.
        Finger.tap(news.findViewById(com.fenratia.mobile.R.id.marketNewsSetFiltersSection));
        Activity filters = Robolectric.buildActivity(MarketNewsFiltersActivity.class, next(news, MarketNewsFiltersActivity.class)).setup().get();
        tap(filters, "Energy");
        tap(filters, "OK");
        shadowOf(news).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        waitFor(news, "Showing 8 of 17 categories");
        waitFor(news, "Stocks edge higher as energy leads");
        list.setSelection(list.getAdapter().getCount() - 1);
        Finger.frames(news);
        assertTrue(find(news.getWindow().getDecorView(), "Microsoft slips after analyst note") == null
                && find(news.getWindow().getDecorView(), "Apple shares gain ahead of product event") == null);
    }

    @Test
    public void unknownSymbolShowsNoResults() throws Exception {
        QuoteActivity markets = markets();
        Finger.tap(((ViewGroup) markets.findViewById(com.fenratia.mobile.R.id.tile_container)).getChildAt(0));
        SymbolLookupActivity lookup = Robolectric.buildActivity(SymbolLookupActivity.class, next(markets, SymbolLookupActivity.class)).setup().get();
        type(lookup, "QQZZ");
        waitFor(lookup, "No symbols found for QQZZ.");
        assertTrue(!lookup.isFinishing());
        type(lookup, "MSF"); // a later search with results hides the message
        waitFor(lookup, "MSFT");
        assertTrue(find(lookup.getWindow().getDecorView(), "No symbols found for QQZZ.") == null);
    }

    @Test
    public void indicesTileOpensWorldIndices() throws Exception {
        QuoteActivity markets = markets();
        Finger.tap(markets.findViewById(com.fenratia.mobile.R.id.overview_top_indices_section_footer));
        Intent intent = next(markets, MajorIndicesActivity.class);
        waitFor(Robolectric.buildActivity(MajorIndicesActivity.class, intent).setup().get(), "39120.50");
    }

    @Test
    public void sectorTileOpensSectorPerformance() throws Exception {
        QuoteActivity markets = markets();
        Finger.tap(markets.findViewById(com.fenratia.mobile.R.id.overview_top_sector_performance_footer));
        Intent intent = next(markets, SectorPerformanceActivity.class);
        org.robolectric.android.controller.ActivityController<SectorPerformanceActivity> screen =
                Robolectric.buildActivity(SectorPerformanceActivity.class, intent).setup();
        SectorPerformanceActivity sectors = screen.get();
        waitFor(sectors, "Energy");
        waitFor(sectors, "Utilities"); // all sectors, not the tile's three
        tap(sectors, "3 Months"); // the time selector steps to the next duration
        tap(sectors, "6 Months");
        waitFor(sectors, "+3.20%"); // Utilities, year to date
        sectors = screen.recreate().get(); // the phone turns: one list, still year to date
        waitFor(sectors, "+3.20%");
        once(sectors, "Utilities");
        sectors.finish(); // Back: the tile keeps the duration chosen
        shadowOf(markets).receiveResult(intent, Activity.RESULT_CANCELED, shadowOf(sectors).getResultIntent());
        waitFor(markets, "YTD");
    }

    /**
     * NYSE's section starts open, NASDAQ's closed; a tap on a section's header or its arrow closes
     * or opens its rows. NASDAQ's footer opens the movers on NASDAQ's page: its stocks show, NYSE's do not.
     */
    @Test
    public void moversTileOpensMarketMovers() throws Exception {
        QuoteActivity markets = markets();
        View market = section(markets, "NASDAQ");
        View nyse = section(markets, "NYSE");
        assertTrue("NASDAQ's rows show though it starts closed", find(market, "AAPL") == null && find(nyse, "XOM") != null);
        tap(markets, "NYSE"); // its header
        assertTrue("NYSE's rows show after its header closed them", find(nyse, "XOM") == null);
        Finger.tap(nyse.findViewById(com.fenratia.mobile.R.id.quotemarket_adv_decl_indicator));
        assertTrue("NYSE's rows stay hidden after its arrow opened them", find(nyse, "XOM") != null);
        Finger.tap(market.findViewById(com.fenratia.mobile.R.id.quotemarket_movers_footer));
        Intent intent = next(markets, MarketMoversActivity.class);
        MarketMoversActivity movers = Robolectric.buildActivity(MarketMoversActivity.class, intent).setup().get();
        waitFor(movers, "AAPL");
        Finger.frames(movers); // the pages slide to the market's
        View page = find(movers.getWindow().getDecorView(), "NASDAQ");
        assertTrue("NASDAQ's page is not in view", page != null && page.getGlobalVisibleRect(new android.graphics.Rect()));
        while (!(page instanceof MarketMoversWidget)) {
            page = (View) page.getParent();
        }
        assertTrue(find(page, "AAPL") != null && find(page, "MSFT") != null);
        assertTrue(find(page, "XOM") == null); // a NYSE stock
        tap(movers, "AAPL");
        assertEquals("AAPL", next(movers, QuoteDetailsActivity.class).getStringExtra("INTENTKEY_SYMBOL"));
    }

    /** The market's section in the movers tile, found by its header's name. */
    static View section(Activity markets, String name) {
        View market = find(markets.getWindow().getDecorView(), name);
        while (market != null && !(market instanceof MarketMoversMarketWidget)) {
            market = market.getParent() instanceof View ? (View) market.getParent() : null;
        }
        assertTrue("the movers tile shows no " + name + " market", market != null);
        return market;
    }

    /** The type button steps to the next mover type, and the list is asked again for it. */
    @Test
    public void moverTypeButtonReloadsTheList() throws Exception {
        QuoteActivity markets = markets();
        Finger.tap(markets.findViewById(com.fenratia.mobile.R.id.quotemarket_movers_footer));
        MarketMoversActivity movers = Robolectric.buildActivity(MarketMoversActivity.class, next(markets, MarketMoversActivity.class)).setup().get();
        waitFor(movers, "Most Actives");
        Finger.tap(movers.findViewById(com.fenratia.mobile.R.id.btnMoverTypeSelector));
        View page = movers.findViewById(com.fenratia.mobile.R.id.txtMarketName);
        for (int i = 0; i < 100 && page.isAttachedToWindow(); i++) { // till the reloaded page replaces it
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The header names the market, the button the type as a person reads it (not its code).
        assertEquals("NYSE", ((TextView) movers.findViewById(com.fenratia.mobile.R.id.txtMarketName)).getText().toString());
        assertEquals("% Gainers", ((TextView) movers.findViewById(com.fenratia.mobile.R.id.btnMoverTypeSelector)).getText().toString());
        waitFor(movers, "XOM");
        assertTrue(find(movers.getWindow().getDecorView(), "MSFT") == null); // a loser
    }

    /** The market update tile's headline opens the update page. */
    @Test
    public void updateTileOpensTheUpdate() throws Exception {
        QuoteActivity markets = markets();
        Finger.tap(markets.findViewById(com.fenratia.mobile.R.id.marketNewsUpdate_body));
        Intent intent = next(markets, InformationActivity.class);
        assertEquals("https://m.example/rapp-7.3/smu", intent.getStringExtra("INTENTKEY_URL"));
        String updated = intent.getStringExtra("INTENTKEY_LASTUPDATED_STRING"); // the page's "Last updated"
        assertTrue(updated, updated.endsWith(" ET") && !raw(updated));
    }

    /** The update tile's play button starts the player, through its action, on the tile's audio item. */
    @Test
    public void updateTilePlaysItsAudio() throws Exception {
        QuoteActivity markets = loggedInMarkets();
        waitFor(markets, "Market update audio");
        Finger.tap(markets.findViewById(com.fenratia.mobile.R.id.quotemarket_schwab_news_audio_play_btn));
        Intent intent = next(markets);
        assertEquals("com.fenratia.mobile.launchAudioPlayer", intent.getAction());
        assertEquals(MediaPlayerActivity.class.getName(), markets.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        waitFor(player, "Market update audio");
        waitFor(player, "Market Insights");
        assertEquals("https://m.example/rapp-7.3/media/update.mp3",
                ((com.fenratia.mobile.widget.MediaPlayerWidget) player.findViewById(com.fenratia.mobile.R.id.surface)).getSource());
    }

    /** An update item whose message is of a type the player does not show closes the player, not a blank one. */
    @Test
    public void updateTileClosesThePlayerOnAMessageOfAnotherType() throws Exception {
        com.google.gson.JsonObject message = new com.google.gson.JsonObject();
        message.addProperty("Type", "1");
        message.addProperty("Text", "Audio is resting");
        com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
        messages.add(message);
        StandInServer.state().list("MediaChannels").get(0).getAsJsonObject().getAsJsonArray("MenuItems")
                .get(1).getAsJsonObject().add("Messages", messages);
        QuoteActivity markets = loggedInMarkets();
        waitFor(markets, "Market update audio");
        Finger.tap(markets.findViewById(com.fenratia.mobile.R.id.quotemarket_schwab_news_audio_play_btn));
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, next(markets)).setup().get();
        assertTrue(player.isFinishing());
    }

    /** A channel group without ShowGroupName still gives the update tile its audio item. */
    @Test
    public void updateTileShowsTheAudioOfAGroupWithoutShowGroupName() throws Exception {
        StandInServer.state().list("MediaChannels").get(0).getAsJsonObject().remove("ShowGroupName");
        waitFor(markets(), "Market update audio");
    }

    /** A long press on the indices chart opens it full screen. */
    @Test
    public void indexChartOpensFullScreen() throws Exception {
        QuoteActivity markets = markets();
        View overview = markets.findViewById(com.fenratia.mobile.R.id.marketOverViewChart);
        Finger.reach(overview);
        overview.performLongClick();
        Intent intent = next(markets, MarketOverviewChartActivity.class);
        MarketOverviewChartActivity chart = Robolectric.buildActivity(MarketOverviewChartActivity.class, intent).setup().get();
        com.fenratia.mobile.chart.MarketOverviewChart drawn = chart.findViewById(com.fenratia.mobile.R.id.marketOverViewChart);
        for (int i = 0; i < 100 && drawn.getData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(3, drawn.getData().getDataSets().size()); // the Dow, the Nasdaq and the S&P 500
    }

    /** From the Markets landing, looks the symbol up and opens it: the screen the quote router starts. */
    public static Intent openQuote(String symbol, Class<? extends Activity> screen) throws InterruptedException {
        return openQuote(markets(), symbol, screen);
    }

    public static Intent openQuote(QuoteActivity markets, String symbol, Class<? extends Activity> screen) throws InterruptedException {
        Finger.tap(((ViewGroup) markets.findViewById(com.fenratia.mobile.R.id.tile_container)).getChildAt(0));
        Intent lookupIntent = next(markets, SymbolLookupActivity.class);
        SymbolLookupActivity lookup = Robolectric.buildActivity(SymbolLookupActivity.class, lookupIntent).setup().get();
        shadowOf(lookup).setCallingActivity(markets.getComponentName()); // else it opens a second quote of its own
        type(lookup, symbol);
        for (int i = 0; i < 100 && find(lookup.getWindow().getDecorView(), symbol) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        tap(lookup, symbol);
        shadowOf(markets).receiveResult(lookupIntent, Activity.RESULT_OK, shadowOf(lookup).getResultIntent());
        return next(Robolectric.buildActivity(QuoteDetailsActivity.class, next(markets, QuoteDetailsActivity.class)).setup().get(), screen);
    }

    static void texts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
