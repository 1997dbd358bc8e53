/*
 * Stand-in server (see StandInServer): quotes for the symbol asked (unknown symbols get the
 * market-data "Error" text), streaming quotes, symbol lookup, and the customer's watchlists as
 * last edited.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static server.StandInServer.open;
import static server.StandInServer.route;

final class QuoteApi {

    private QuoteApi() {
    }

    static void register() {
        open("GET", "/api/marketdata/wallstreet/quotes", QuoteApi::quote);
        QuoteDetailApi.register();
        open("POST", "/api/marketdata/streamingwidgetquotes/getquotes", QuoteApi::streaming);
        open("POST", "/api/marketdata/streamingheatmapquotes/getquotes", QuoteApi::streaming);
        open("POST", "/api/marketdata/symbollookup", QuoteApi::lookup);
        route("GET", "/api/customer/watchlist/names", QuoteApi::watchlistNames);
        route("POST", "/api/customer/watchlist/all", QuoteApi::watchlistData);
        route("PUT", "/api/customer/watchlist/update", QuoteApi::updateWatchlist);
        route("DELETE", "/api/customer/watchlist/{id}", QuoteApi::deleteWatchlist);
        route("POST", "/api/customer/watchlist/create", QuoteApi::createWatchlist);
    }

    private static State st() {
        return StandInServer.state();
    }

    /** Seed type to the app's security-type names (AppConstants.stockTypes). */
    private static String issueType(JsonObject q) {
        String type = State.str(q, "Type");
        return "Index".equals(type) ? "IndexFund" : type;
    }

    /** One quote: the symbol-lookup block and the block of its kind (Stocks, ETFs, MutualFunds, IndexFunds). */
    private static Object quote(StandInServer.Call c) {
        // A query value is form-encoded: the spaces of an option symbol arrive as '+'.
        String symbol = c.param("symbol").replace('+', ' ');
        if (QuoteDetailApi.isOption(symbol)) {
            return QuoteDetailApi.optionQuote(symbol);
        }
        JsonObject q = st().quote(symbol);
        JsonObject lookup = new JsonObject();
        lookup.addProperty("SymbolIn", symbol);
        JsonObject reply = new JsonObject();
        reply.add("SymbolLookupOutput", lookup);
        reply.addProperty("RequestTimestamp", StandInServer.wsodDate(System.currentTimeMillis()));
        if (q == null) {
            lookup.addProperty("IsValid", false);
            lookup.addProperty("SymbolInvalid", true);
            lookup.addProperty("Error", "Symbol not found: " + symbol);
            reply.addProperty("Error", "Symbol not found: " + symbol);
            return reply;
        }
        String type = issueType(q);
        lookup.addProperty("IssueType", type);
        lookup.addProperty("SymbolOut", State.str(q, "Symbol"));
        lookup.addProperty("IsValid", true);
        lookup.addProperty("SymbolFound", true);
        lookup.addProperty("IsOptionSymbol", false);

        JsonObject out = QuoteDetailApi.quoteOutput(q);
        for (String k : new String[] {"Bid", "Ask", "High", "Low", "PreviousClose"}) {
            out.addProperty(k, State.str(q, k));
        }
        out.addProperty("TodaysOpen", State.str(q, "Open"));
        out.addProperty("AsOfDate", MarketApi.shownDate(System.currentTimeMillis()));
        JsonObject block = new JsonObject();
        block.add("QuoteOutput", out);
        block.addProperty("RequestTimestamp", StandInServer.wsodDate(System.currentTimeMillis()));
        if ("IndexFund".equals(type)) {
            indexBlock(q, block);
        } else if ("MutualFund".equals(type)) {
            block.add("FundamentalsOutput", QuoteDetailApi.fund(q).get("FundamentalsOutput"));
        } else if ("Stock".equals(type) && MarketApi.rating(symbol) != null) {
            JsonObject rating = new JsonObject(); // the seeded equity rating and where its report is
            rating.addProperty("RatingText", MarketApi.rating(symbol));
            rating.addProperty("AsOfDate", StandInServer.wsodDate(System.currentTimeMillis()));
            rating.addProperty("SerLink", "/Stocks/EquityRatingReport?symbol=" + State.str(q, "Symbol"));
            block.add("SchwabEquityRatingOutput", rating);
        }
        String key = "Stock".equals(type) ? "Stocks" : "ETF".equals(type) ? "ETFs"
                : "MutualFund".equals(type) ? "MutualFunds" : "IndexFunds";
        reply.add(key, block);
        return reply;
    }

    /** Streaming quotes of the symbols asked ("Ss"); unknown symbols are left out. */
    private static Object streaming(StandInServer.Call c) {
        JsonArray quotes = new JsonArray();
        if (c.body.has("Ss") && c.body.get("Ss").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("Ss")) {
                quotes.add(streamQuote(e.getAsString()));
            }
        }
        JsonArray known = new JsonArray();
        for (JsonElement e : quotes) {
            if (e.isJsonObject()) {
                known.add(e);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Qs", known);
        reply.addProperty("Ts", StandInServer.netDate(System.currentTimeMillis()));
        reply.addProperty("Pi", 15); // seconds until the next poll (watchlists, widget)
        return reply;
    }

    private static JsonElement streamQuote(String symbol) {
        JsonObject q = st().quote(symbol);
        if (q == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        BigDecimal last = State.dec(q, "LastPrice");
        BigDecimal change = last.subtract(State.dec(q, "PreviousClose"));
        JsonObject s = new JsonObject();
        s.addProperty("S", State.str(q, "Symbol"));
        s.addProperty("Lp", last);
        s.addProperty("Dc", change);
        s.addProperty("Dcp", AccountApi.percent(change, State.dec(q, "PreviousClose")));
        return s;
    }

    private static final String[] FILTERS = {"All", "Bonds", "EquitiesEtfs", "Options", "MutualFunds", "Equities"};

    /** Whether the request's "SecurityFilters" (names, indexes or {name}) let this security type through. */
    private static boolean accepts(StandInServer.Call c, String type) {
        if (!c.body.has("SecurityFilters") || !c.body.get("SecurityFilters").isJsonArray()
                || c.body.getAsJsonArray("SecurityFilters").size() == 0) {
            return true;
        }
        for (JsonElement e : c.body.getAsJsonArray("SecurityFilters")) {
            String f = e.isJsonObject() ? State.str(e.getAsJsonObject(), "name")
                    : e.getAsJsonPrimitive().isNumber() ? FILTERS[Math.max(0, Math.min(5, e.getAsInt()))] : e.getAsString();
            if ("All".equals(f)
                    || ("EquitiesEtfs".equals(f) || "Options".equals(f)) && ("Stock".equals(type) || "ETF".equals(type))
                    || "Equities".equals(f) && "Stock".equals(type)
                    || "MutualFunds".equals(f) && "MutualFund".equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** Symbols and names starting with the typed characters ("MatchChars"). */
    private static Object lookup(StandInServer.Call c) {
        String chars = c.str("MatchChars") == null ? "" : c.str("MatchChars").trim().toUpperCase();
        JsonArray symbols = new JsonArray();
        for (JsonElement e : st().list("Quotes")) {
            JsonObject q = e.getAsJsonObject();
            if (!chars.isEmpty() && accepts(c, issueType(q)) && (State.str(q, "Symbol").toUpperCase().startsWith(chars)
                    || State.str(q, "Name").toUpperCase().startsWith(chars))) {
                JsonObject m = new JsonObject();
                m.addProperty("Symbol", State.str(q, "Symbol"));
                m.addProperty("CompanyName", State.str(q, "Name"));
                m.addProperty("Description", State.str(q, "Name"));
                m.addProperty("Type", issueType(q));
                m.addProperty("OptionEligibility", "Stock".equals(issueType(q)) || "ETF".equals(issueType(q)));
                symbols.add(m);
            }
        }
        JsonObject result = new JsonObject();
        result.add("Symbols", symbols);
        JsonObject reply = new JsonObject();
        reply.add("SymbolLookupResponse", result);
        return reply;
    }

    private static JsonObject watchlist(String id) {
        for (JsonElement e : st().list("Watchlists")) {
            if (State.str(e.getAsJsonObject(), "Id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2801, "Watchlist " + id + " was not found.");
    }

    private static JsonObject name(JsonObject w) {
        JsonObject n = new JsonObject();
        n.addProperty("Id", Integer.parseInt(State.str(w, "Id")));
        n.addProperty("Name", State.str(w, "Name"));
        return n;
    }

    /** A watchlist with the quotes of its symbols (WatchlistEntry). */
    private static JsonObject entry(JsonObject w) {
        JsonArray details = new JsonArray();
        for (JsonElement s : w.getAsJsonArray("Symbols")) {
            JsonObject q = st().quote(s.getAsString());
            JsonObject d = new JsonObject();
            d.addProperty("Symbol", s.getAsString());
            if (q != null) {
                BigDecimal change = State.dec(q, "LastPrice").subtract(State.dec(q, "PreviousClose"));
                d.addProperty("Desc", State.str(q, "Name"));
                d.addProperty("LastPrice", State.dec(q, "LastPrice"));
                d.addProperty("DayChg", change);
                d.addProperty("DayChgPct", AccountApi.percent(change, State.dec(q, "PreviousClose")));
            }
            details.add(d);
        }
        JsonObject entry = new JsonObject();
        entry.add("WatchlistName", name(w));
        entry.add("SymbolDetails", details);
        return entry;
    }

    private static Object watchlistNames(StandInServer.Call c) {
        JsonArray names = new JsonArray();
        for (JsonElement e : st().list("Watchlists")) {
            names.add(name(e.getAsJsonObject()));
        }
        JsonObject reply = new JsonObject();
        reply.add("WatchlistNames", names);
        if (st().list("Watchlists").size() > 0) {
            reply.add("FirstWatchlistData", entry(st().list("Watchlists").get(0).getAsJsonObject()));
        }
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static Object watchlistData(StandInServer.Call c) {
        JsonArray details = new JsonArray();
        if (c.body.has("WatchlistNames") && c.body.get("WatchlistNames").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("WatchlistNames")) {
                details.add(entry(watchlist(State.str(e.getAsJsonObject(), "Id"))));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("WatchlistDetails", details);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /** Symbols must be known; the list is stored as sent. */
    private static JsonArray checkedSymbols(StandInServer.Call c) {
        JsonArray symbols = new JsonArray();
        if (c.body.has("Symbols") && c.body.get("Symbols").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("Symbols")) {
                JsonObject q = st().quote(e.getAsString());
                if (q == null) {
                    throw new StandInServer.Fault(2802, "Symbol not found: " + e.getAsString());
                }
                symbols.add(State.str(q, "Symbol"));
            }
        }
        return symbols;
    }

    private static Object updateWatchlist(StandInServer.Call c) {
        JsonObject w = watchlist(c.str("Id"));
        w.add("Symbols", checkedSymbols(c));
        if (c.str("Name") != null) {
            w.addProperty("Name", c.str("Name"));
        }
        return new JsonObject();
    }

    private static Object deleteWatchlist(StandInServer.Call c) {
        st().list("Watchlists").remove(watchlist(c.vars.get("id")));
        return new JsonObject();
    }

    private static Object createWatchlist(StandInServer.Call c) {
        String name = c.str("Name");
        if (name == null || name.trim().isEmpty()) {
            throw new StandInServer.Fault(2803, "Enter a name for the watchlist.");
        }
        int id = 0;
        for (JsonElement e : st().list("Watchlists")) {
            id = Math.max(id, Integer.parseInt(State.str(e.getAsJsonObject(), "Id")));
        }
        JsonObject w = new JsonObject();
        w.addProperty("Id", String.valueOf(id + 1));
        w.addProperty("Name", name.trim());
        w.add("Symbols", checkedSymbols(c));
        st().list("Watchlists").add(w);
        JsonObject reply = new JsonObject();
        reply.add("WatchlistName", name(w));
        return reply;
    }

    /** An index's market breadth (NASDAQ for the composite, else NYSE) and that market's most active stocks. */
    private static void indexBlock(JsonObject q, JsonObject block) {
        String market = State.str(q, "Symbol").equals("$COMPX") ? "NASDAQ" : "NYSE";
        for (JsonElement e : st().list("Breadth")) {
            if (market.equals(State.str(e.getAsJsonObject(), "Name"))) {
                block.add("AdvancersDeclinersOutput", e);
            }
        }
        JsonArray actives = new JsonArray();
        for (JsonElement e : st().list("Quotes")) {
            if ("Stock".equals(State.str(e.getAsJsonObject(), "Type")) && market.equals(State.str(e.getAsJsonObject(), "Exchange"))) {
                actives.add(MarketApi.baseQuote(State.str(e.getAsJsonObject(), "Symbol")));
            }
        }
        JsonObject movers = new JsonObject();
        movers.addProperty("Name", market);
        movers.addProperty("Type", "MostActives");
        movers.add("MarketMoversList", actives);
        block.add("MarketMoversOutput", movers);
    }
}
