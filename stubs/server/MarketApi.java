/*
 * Stand-in server (see StandInServer): market data for the Markets landing and quotes — overview,
 * indices, sectors, movers, news, the market update, media channels and the interactive chart.
 * Market-data replies carry dates as yyyy-MM-dd HH:mm:ss-05:00 where the app parses them, as
 * "12/16 11:34 AM ET" where it shows them as they come (shownDate), and errors as "Error":"text".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static server.StandInServer.open;

/**
 * Answers the market-data routes from the seeded State. Quotes are built through baseQuote, so the
 * overview, indices, movers and story replies share one quote form, and several replies get a
 * RequestTimestamp through stamp. Movers are the volume-sorted stocks and ETFs, kept by the sign
 * of their change for gainers or losers and grouped by the names of the Breadth markets. Chart
 * prices are synthetic: a path from the previous close to the last price, from which each study
 * series is scaled, shifted or oscillated.
 */
final class MarketApi {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private MarketApi() {
    }

    static void register() {
        open("GET", "/api/nortazo/Markets/Overview", MarketApi::overview);
        open("GET", "/api/nortazo/Markets/Indices", MarketApi::indices);
        open("GET", "/api/nortazo/Markets/Sectors", c -> stamp(sectors()));
        open("GET", "/api/nortazo/Markets/MarketMovers", MarketApi::movers);
        open("GET", "/api/nortazo/Markets/News", c -> news("MarketsNewsOutput", null, "S_All|R_All"));
        open("GET", "/api/nortazo/Markets/NewsByCategory", c -> news("MarketsNewsOutput", null, c.param("categories")));
        open("GET", "/api/nortazo/Stocks/News", c -> news("StocksNewsOutput", c.param("symbol"), "S_All|R_All"));
        open("GET", "/api/nortazo/Stocks/NewsStory", MarketApi::story);
        open("GET", "/api/news/smu/overview", MarketApi::marketUpdate);
        open("GET", "/api/media/channels", MarketApi::channels);
        open("GET", "/api/nortazo/Charts/Interactive", MarketApi::chart);
        open("GET", "/api/nortazo/Stocks/EquityRatingReport", MarketApi::ratingReport);
    }

    /** The seeded equity rating of a symbol ("Ratings"), or null for one the seed does not rate. */
    static String rating(String symbol) {
        JsonObject q = st().quote(symbol);
        return q == null ? null : State.str(st().data.getAsJsonObject("Ratings"), State.str(q, "Symbol"));
    }

    /**
     * The equity rating report of a symbol (the app saves and opens it as a file). An unknown or
     * unrated symbol gets an empty document, sent without a length, which the app's download
     * reports as failed.
     */
    private static Object ratingReport(StandInServer.Call c) {
        String rating = rating(c.param("symbol"));
        if (rating == null) {
            return new byte[0];
        }
        JsonObject report = new JsonObject();
        report.addProperty("Report", "Equity rating report: " + State.str(st().quote(c.param("symbol")), "Symbol") + " is rated " + rating + ".");
        return report;
    }

    private static State st() {
        return StandInServer.state();
    }

    /** The quote of a symbol in the BaseQuote form, or an "Error" text for an unknown symbol. */
    static JsonObject baseQuote(String symbol) {
        JsonObject q = st().quote(symbol);
        JsonObject out = new JsonObject();
        if (q == null) {
            out.addProperty("Symbol", symbol);
            out.addProperty("Error", "Symbol not found: " + symbol);
            return out;
        }
        BigDecimal last = State.dec(q, "LastPrice");
        BigDecimal change = last.subtract(State.dec(q, "PreviousClose"));
        BigDecimal percent = State.dec(q, "PreviousClose").signum() == 0 ? BigDecimal.ZERO
                : change.multiply(BigDecimal.valueOf(100)).divide(State.dec(q, "PreviousClose"), 2, RoundingMode.HALF_UP);
        out.addProperty("Symbol", State.str(q, "Symbol"));
        out.addProperty("Name", State.str(q, "Name"));
        out.addProperty("LastPrice", last.toPlainString());
        out.addProperty("Change", signed(change));
        out.addProperty("ChangePercent", signed(percent) + "%");
        out.addProperty("AsOfDateRaw", StandInServer.wsodDate(System.currentTimeMillis()));
        out.addProperty("LastPriceRaw", last.doubleValue());
        out.addProperty("ChangeRaw", change.doubleValue());
        out.addProperty("ChangePercentRaw", percent.doubleValue());
        out.addProperty("Volume", State.str(q, "Volume"));
        out.addProperty("VolumeRaw", State.dec(q, "Volume").doubleValue());
        out.addProperty("Exchange", State.str(q, "Exchange"));
        return out;
    }

    /** A time in the form the app shows as it comes (quote as-of, news and update times). */
    static String shownDate(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("MM/dd h:mm a 'ET'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
        return f.format(new Date(ms));
    }

    private static String signed(BigDecimal v) {
        return (v.signum() > 0 ? "+" : "") + v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonObject stamp(JsonObject reply) {
        reply.addProperty("RequestTimestamp", StandInServer.wsodDate(System.currentTimeMillis()));
        return reply;
    }

    private static JsonArray indexQuotes() {
        JsonArray quotes = new JsonArray();
        for (JsonElement e : st().list("Indices")) {
            quotes.add(baseQuote(e.getAsString()));
        }
        return quotes;
    }

    /** Stocks and ETFs by volume, largest first. */
    private static JsonArray mostActive() {
        java.util.List<JsonObject> list = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : st().list("Quotes")) {
            String type = State.str(e.getAsJsonObject(), "Type");
            if ("Stock".equals(type) || "ETF".equals(type)) {
                list.add(baseQuote(State.str(e.getAsJsonObject(), "Symbol")));
            }
        }
        list.sort((a, b) -> Double.compare(b.get("VolumeRaw").getAsDouble(), a.get("VolumeRaw").getAsDouble()));
        JsonArray out = new JsonArray();
        for (JsonObject q : list) {
            out.add(q);
        }
        return out;
    }

    private static JsonObject sectors() {
        JsonArray list = new JsonArray();
        String[][] keys = {{"Day", "1Day"}, {"Month", "1Month"}, {"Quarter", "3Month"}, {"Half", "6Month"},
                {"Year", "1Year"}, {"Ytd", "YTD"}};
        for (JsonElement e : st().list("Sectors")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("Name", State.str(s, "Name"));
            for (String[] k : keys) {
                BigDecimal v = State.dec(s, k[0]);
                out.addProperty("Performance" + k[1], signed(v) + "%");
                out.addProperty("Performance" + k[1] + "Raw", v.doubleValue());
                out.addProperty("Hasperformance" + k[1] + "Raw", true);
            }
            list.add(out);
        }
        JsonObject perf = new JsonObject();
        perf.add("Sectors", list);
        perf.addProperty("AsOfDateRaw", StandInServer.wsodDate(System.currentTimeMillis()));
        JsonObject reply = new JsonObject();
        reply.add("SectorPerformance", perf);
        return reply;
    }

    private static Object overview(StandInServer.Call c) {
        JsonObject reply = sectors();
        reply.add("Quotes", indexQuotes());
        JsonObject breadth = new JsonObject();
        breadth.add("AdvancersDeclinersOutputList", st().list("Breadth"));
        reply.add("AdvancersDecliners", breadth);
        JsonObject actives = new JsonObject();
        actives.add("MostActivesOutputList", byMarket(mostActive(), "mostActives"));
        reply.add("MostActives", actives);
        return stamp(reply);
    }

    private static Object indices(StandInServer.Call c) {
        JsonArray americas = indexQuotes();
        for (JsonElement e : americas) {
            e.getAsJsonObject().addProperty("Region", "Americas");
        }
        JsonObject reply = new JsonObject();
        reply.add("QuotesAmericas", americas);
        reply.add("QuotesAsia", new JsonArray());
        reply.add("QuotesEurope", new JsonArray());
        return stamp(reply);
    }

    /** Movers of the asked type (mostActives, percentGainers, percentLosers...), one group per market. */
    private static Object movers(StandInServer.Call c) {
        JsonArray quotes = mostActive();
        String type = c.param("type") != null ? c.param("type") : "mostActives";
        if (type.toLowerCase().contains("gainer") || type.toLowerCase().contains("loser")) {
            JsonArray picked = new JsonArray();
            boolean gainers = type.toLowerCase().contains("gainer");
            for (JsonElement e : quotes) {
                double change = e.getAsJsonObject().get("ChangeRaw").getAsDouble();
                if (gainers ? change > 0 : change < 0) {
                    picked.add(e);
                }
            }
            quotes = picked;
        }
        JsonObject body = new JsonObject();
        body.add("MarketMoversOutputList", byMarket(quotes, type));
        JsonObject reply = new JsonObject();
        reply.add("MarketMovers", body);
        return stamp(reply);
    }

    /** One group per market of the seed's Breadth, named so, with the quotes listed on that exchange. */
    private static JsonArray byMarket(JsonArray quotes, String type) {
        JsonArray groups = new JsonArray();
        for (JsonElement b : st().list("Breadth")) {
            String market = State.str(b.getAsJsonObject(), "Name");
            JsonArray listed = new JsonArray();
            for (JsonElement q : quotes) {
                if (market.equals(State.str(q.getAsJsonObject(), "Exchange"))) {
                    listed.add(q);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("Name", market);
            group.addProperty("Type", type);
            group.add("Quote", listed);
            groups.add(group);
        }
        return groups;
    }

    private static JsonObject story(JsonObject n, boolean body) {
        long when = System.currentTimeMillis() - n.get("MinutesAgo").getAsLong() * 60000L;
        JsonObject s = new JsonObject();
        s.addProperty("DocumentID", State.str(n, "DocumentID"));
        s.addProperty("Headline", State.str(n, "Headline"));
        s.addProperty("Teaser", State.str(n, "Teaser"));
        s.addProperty("Provider", State.str(n, "Provider"));
        s.addProperty("Category", State.str(n, "Category"));
        s.addProperty("TimeStamp", shownDate(when));
        s.addProperty("TimeStampRAW", StandInServer.wsodDate(when));
        if (body) {
            s.addProperty("Body", State.str(n, "Body"));
        }
        return s;
    }

    /**
     * News, newest first; for a symbol only the stories that name it; of the categories sent
     * ("S_Energy|R_All|") only the stories in a chosen sector and region (their Sectors, Regions).
     */
    private static Object news(String output, String symbol, String categories) {
        JsonArray stories = new JsonArray();
        for (JsonElement e : st().list("News")) {
            JsonObject n = e.getAsJsonObject();
            boolean named = symbol == null;
            for (JsonElement s : n.getAsJsonArray("Symbols")) {
                named |= s.getAsString().equalsIgnoreCase(symbol);
            }
            if (named && chosen(n, "Sectors", categories, "S_All") && chosen(n, "Regions", categories, "R_All")) {
                stories.add(story(n, false));
            }
        }
        JsonObject out = new JsonObject();
        out.add("Stories", stories);
        JsonObject reply = new JsonObject();
        reply.add(output, out);
        return stamp(reply);
    }

    /** True when the categories hold the "all" code or one of the story's codes under the key. */
    private static boolean chosen(JsonObject n, String key, String categories, String all) {
        List<String> picked = Arrays.asList(categories.split("\\|"));
        boolean chosen = picked.contains(all);
        for (JsonElement e : n.has(key) ? n.getAsJsonArray(key) : new JsonArray()) {
            chosen |= picked.contains(e.getAsString());
        }
        return chosen;
    }

    private static Object story(StandInServer.Call c) {
        String id = c.param("docID");
        for (JsonElement e : st().list("News")) {
            JsonObject n = e.getAsJsonObject();
            if (State.str(n, "DocumentID").equals(id)) {
                JsonArray companies = new JsonArray();
                for (JsonElement s : n.getAsJsonArray("Symbols")) {
                    companies.add(baseQuote(s.getAsString()));
                }
                JsonObject mentioned = new JsonObject();
                mentioned.add("Companies", companies);
                JsonObject reply = new JsonObject();
                reply.add("Story", story(n, true));
                reply.add("CompaniesMentioned", mentioned);
                return stamp(reply);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Error", "Story not found: " + id);
        return stamp(reply);
    }

    private static Object marketUpdate(StandInServer.Call c) {
        JsonObject u = st().data.getAsJsonObject("MarketUpdate");
        JsonObject link = new JsonObject();
        link.addProperty("rel", "details");
        link.addProperty("href", State.str(u, "Href"));
        JsonObject reply = new JsonObject();
        reply.addProperty("Headline", State.str(u, "Headline"));
        reply.addProperty("Teaser", State.str(u, "Teaser"));
        reply.addProperty("Timestamp", shownDate(System.currentTimeMillis()));
        reply.add("Details", link);
        return reply;
    }

    private static Object channels(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.add("ChannelGroups", st().list("MediaChannels"));
        return reply;
    }

    /**
     * Interactive chart: "parameters" is the app's JSON (NumberOfDays, Elements[].Symbol). Dates
     * travel as day numbers (day 25569 = 1970-01-01 on intraday charts, 25568 otherwise); prices run
     * from the previous close to the last price.
     */
    private static Object chart(StandInServer.Call c) {
        JsonObject params = JsonParser.parseString(c.param("parameters")).getAsJsonObject();
        int days = params.has("NumberOfDays") ? params.get("NumberOfDays").getAsInt() : 0;
        // The app reads dates with the intraday offset only for one- and five-day requests.
        boolean intraday = days == 1 || days == 5;
        if (days <= 0) {
            // Longer ranges send a start date and a data period instead of a day count.
            String period = State.str(params, "DataPeriod");
            days = "Month".equals(period) ? 120 : "Week".equals(period) ? 156 : "Day".equals(period) ? 250 : 1;
        }
        boolean minutes = days == 1 || days == 5;
        int points = minutes ? days * 13 : Math.min(days, 250);
        long step = minutes ? DAY / 52 : DAY;
        long end = System.currentTimeMillis();
        double offset = intraday ? 25569 : 25568;
        JsonArray dates = new JsonArray();
        JsonArray positions = new JsonArray();
        for (int i = 0; i < points; i++) {
            dates.add((end - (points - 1 - i) * step) / (double) DAY + offset);
            positions.add(i);
        }
        JsonArray elements = new JsonArray();
        JsonArray asked = params.has("Elements") ? params.getAsJsonArray("Elements") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject el = e.getAsJsonObject();
            String symbol = State.str(el, "Symbol");
            JsonObject q = st().quote(symbol);
            JsonObject out = new JsonObject();
            out.addProperty("Symbol", symbol);
            out.addProperty("ID", State.str(el, "ID"));
            out.addProperty("Type", State.str(el, "Type"));
            if (q == null) {
                out.addProperty("Status", 1);
                out.addProperty("ErrorMsg", "Symbol not found: " + symbol);
            } else {
                double from = State.dec(q, "PreviousClose").doubleValue();
                double to = State.dec(q, "LastPrice").doubleValue();
                JsonArray values = new JsonArray();
                for (int i = 0; i < points; i++) {
                    double t = points == 1 ? 1 : i / (double) (points - 1);
                    values.add(Math.round((from + (to - from) * t + Math.sin(i) * t * (1 - t) * (to * 0.008)) * 100) / 100.0);
                }
                JsonObject series = series(State.str(el, "Type"), q, values, dates);
                out.addProperty("Status", 0);
                out.addProperty("Currency", "USD");
                out.add("DataSeries", series);
            }
            elements.add(out);
        }
        JsonObject reply = new JsonObject();
        reply.add("Dates", dates);
        reply.add("Positions", positions);
        reply.add("Labels", new JsonArray());
        reply.add("Elements", elements);
        return reply;
    }

    /** One series: its values and dates with their min and max. */
    private static JsonObject values(JsonArray values, JsonArray dates) {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (JsonElement v : values) {
            min = Math.min(min, v.getAsDouble());
            max = Math.max(max, v.getAsDouble());
        }
        JsonObject o = new JsonObject();
        o.addProperty("min", min);
        o.addProperty("max", max);
        o.add("values", values);
        o.add("dates", dates);
        return o;
    }

    /** The close path scaled by a factor and shifted, rounded to cents. */
    private static JsonArray derive(JsonArray close, double factor, double shift) {
        JsonArray out = new JsonArray();
        for (JsonElement v : close) {
            out.add(Math.round((v.getAsDouble() * factor + shift) * 100) / 100.0);
        }
        return out;
    }

    /** An oscillator between low and high that follows the close path's ups and downs. */
    private static JsonArray oscillator(JsonArray close, double low, double high, double phase) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < close.size(); i++) {
            out.add(Math.round((low + (high - low) * (0.5 + 0.4 * Math.sin(i / 3.0 + phase))) * 100) / 100.0);
        }
        return out;
    }

    /** A constant series (a level such as the previous close). */
    private static JsonArray level(int n, double value) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            out.add(value);
        }
        return out;
    }

    /**
     * The DataSeries keys of one chart element, by its type: prices, overlays derived from the close
     * path, oscillators, fundamentals and corporate actions.
     */
    private static JsonObject series(String type, JsonObject q, JsonArray close, JsonArray dates) {
        JsonObject f = st().data.has("Fundamentals") && st().data.getAsJsonObject("Fundamentals").has(State.str(q, "Symbol"))
                ? st().data.getAsJsonObject("Fundamentals").getAsJsonObject(State.str(q, "Symbol")) : new JsonObject();
        double prev = State.dec(q, "PreviousClose").doubleValue();
        double volume = State.dec(q, "Volume").doubleValue();
        int n = close.size();
        JsonObject s = new JsonObject();
        s.add("dates", dates);
        switch (type == null ? "price" : type.toLowerCase()) {
            case "price":
                s.add("open", values(derive(close, 1, -0.1), dates));
                s.add("high", values(derive(close, 1.003, 0), dates));
                s.add("low", values(derive(close, 0.997, 0), dates));
                s.add("close", values(close, dates));
                s.add("volume", values(oscillator(close, volume * 0.5 / n, volume * 1.5 / n, 0), dates));
                break;
            case "previousclose":
                s.add("previousclose", values(level(n, prev), dates));
                break;
            case "volume":
                s.add("volume", values(oscillator(close, volume * 0.5 / n, volume * 1.5 / n, 0), dates));
                break;
            case "sma": case "ema": case "wma": case "tsf":
                s.add(type.toLowerCase(), values(derive(close, 0.998, 0), dates));
                break;
            case "linearregression":
                s.add("linearRegression", values(derive(close, 1.001, 0), dates));
                break;
            case "bollinger":
                s.add("top", values(derive(close, 1.02, 0), dates));
                s.add("sma", values(derive(close, 1, 0), dates));
                s.add("bottom", values(derive(close, 0.98, 0), dates));
                break;
            case "pricechannel":
                s.add("pricechannelupper", values(derive(close, 1.015, 0), dates));
                s.add("pricechannellower", values(derive(close, 0.985, 0), dates));
                break;
            case "mae":
                s.add("maehigh", values(derive(close, 1.025, 0), dates));
                s.add("maelow", values(derive(close, 0.975, 0), dates));
                break;
            case "macd":
                s.add("macd", values(oscillator(close, -2, 2, 0), dates));
                s.add("divergence", values(oscillator(close, -1, 1, 1), dates));
                s.add("ema", values(oscillator(close, -2, 2, 0.5), dates));
                break;
            case "stochastics": case "faststochastics": case "slowstochastics":
                s.add("stochastick", values(oscillator(close, 0, 100, 0), dates));
                s.add("stochasticd", values(oscillator(close, 0, 100, 0.6), dates));
                break;
            case "dmi":
                s.add("adx", values(oscillator(close, 10, 40, 0), dates));
                s.add("adxr", values(oscillator(close, 10, 40, 0.3), dates));
                s.add("dx", values(oscillator(close, 5, 50, 0.6), dates));
                s.add("plusdi", values(oscillator(close, 10, 35, 0.9), dates));
                s.add("minusdi", values(oscillator(close, 10, 35, 2), dates));
                break;
            case "chalkins":
                s.add("chaikinsvolatility", values(oscillator(close, -20, 20, 0), dates));
                break;
            case "perange":
                s.add("perangeupper", values(level(n, 32), dates));
                s.add("perangelower", values(level(n, 22), dates));
                break;
            case "peratio":
                s.add("peratio", values(derive(close, State.dec(f, "Eps").signum() == 0 ? 0 : 1 / State.dec(f, "Eps").doubleValue(), 0), dates));
                break;
            case "dividendyield":
                s.add("dividendyield", values(oscillator(close, 0.4, 0.7, 0), dates));
                break;
            case "dividends": case "splits": {
                // A list goes only with an event: the seed's dividend (when not 0) mid-chart, or its split
                // ratio a quarter in, so the two markers stand apart.
                boolean dividend = "dividends".equalsIgnoreCase(type);
                String event = dividend ? (State.dec(f, "Dividend").signum() > 0 ? State.str(f, "Dividend") : null) : State.str(f, "Split");
                if (event == null) {
                    break;
                }
                JsonObject actions = new JsonObject();
                JsonArray v = new JsonArray();
                JsonArray d = new JsonArray();
                v.add(event);
                d.add(dates.get(dividend ? n / 2 : n / 4));
                actions.add("values", v);
                actions.add("dates", d);
                s.add(type.toLowerCase(), actions);
                s.add("dates", d);
                break;
            }
            default:
                // Oscillators and volume studies are keyed by their type name (rsi, momentum, proc,
                // adl, onbalancevolume, vroc, massindex, moneyflowindex, williamspctr,
                // ultimateoscillator, revenues, rollingeps).
                s.add(type.toLowerCase(), values(oscillator(close, 0, 100, 0), dates));
                break;
        }
        return s;
    }
}
