/*
 * Stand-in server (see StandInServer): the detail pages behind a quote — stock, ETF and mutual-fund
 * summaries, performance and facts, option roots, expirations and chains, an option contract's
 * quote, a symbol's margin requirement and the trade quote. Computed from the seeded quote, its
 * "Fundamentals" entry and the request; an unknown symbol gets the market-data "Error" text.
 * Option symbols read "ROOT MM/dd/yyyy STRIKE C|P", the root a listed symbol or an adjusted root
 * one of them names; expirations are the third Fridays of the next three months and prices a plain
 * intrinsic-plus-time value (see price).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static server.StandInServer.open;
import static server.StandInServer.route;

final class QuoteDetailApi {

    private static final TimeZone EASTERN = TimeZone.getTimeZone("GMT-05:00");

    private QuoteDetailApi() {
    }

    static void register() {
        open("GET", "/api/nortazo/Stocks/Summary", QuoteDetailApi::stockSummary);
        open("GET", "/api/nortazo/ETFs/Summary", QuoteDetailApi::etfSummary);
        open("GET", "/api/nortazo/ETFs/Performance", QuoteDetailApi::performance);
        open("GET", "/api/nortazo/MutualFunds/Summary", QuoteDetailApi::fundSummary);
        open("GET", "/api/nortazo/MutualFunds/Performance", QuoteDetailApi::performance);
        open("GET", "/api/nortazo/MutualFunds/Facts", QuoteDetailApi::facts);
        open("GET", "/api/nortazo/Stocks/OptionsChain", QuoteDetailApi::optionsChain);
        open("GET", "/api/marketdata/option/fundamentals/{symbol}", QuoteDetailApi::optionFundamentals);
        open("GET", "/api/MarketData/Option/Chains/{symbol}", QuoteDetailApi::optionChains);
        open("GET", "/api/marketdata/marginrequirements", QuoteDetailApi::margin);
        route("POST", "/api/marketdata/tradequote", QuoteDetailApi::tradeQuote);
        open("GET", "/api/wallst/Charts/GrowthOf10K", QuoteDetailApi::growthOf10K);
    }

    private static State st() {
        return StandInServer.state();
    }

    private static String now() {
        return StandInServer.wsodDate(System.currentTimeMillis());
    }

    /** The seeded quote of the symbol, or a Fault carrying the market-data error text. */
    private static JsonObject known(String symbol) {
        JsonObject q = symbol == null ? null : st().quote(symbol);
        if (q == null) {
            throw new StandInServer.Fault(-7, "Symbol not found: " + symbol);
        }
        return q;
    }

    /** The symbol's "Fundamentals" entry of the seed (empty when it has none). */
    private static JsonObject facts(JsonObject q) {
        JsonObject all = st().data.getAsJsonObject("Fundamentals");
        JsonObject f = all == null ? null : all.getAsJsonObject(State.str(q, "Symbol"));
        return f == null ? new JsonObject() : f;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static String fix(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal ratio(BigDecimal a, BigDecimal b) {
        return b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, 2, RoundingMode.HALF_UP);
    }

    /** The full quote block (Quote2) of a seeded symbol. */
    static JsonObject quoteOutput(JsonObject q) {
        JsonObject out = MarketApi.baseQuote(State.str(q, "Symbol"));
        JsonObject f = facts(q);
        for (String k : new String[] {"Bid", "Ask", "High", "Low"}) {
            out.addProperty(k, State.str(q, k));
        }
        out.addProperty("BidSize", State.str(q, "BidSize"));
        out.addProperty("AskSize", State.str(q, "AskSize"));
        out.addProperty("AsOfDate", MarketApi.shownDate(System.currentTimeMillis()));
        out.addProperty("High52Week", State.str(f, "High52Week"));
        out.addProperty("Low52Week", State.str(f, "Low52Week"));
        out.addProperty("MarketCap", State.str(f, "MarketCap"));
        out.addProperty("AverageVolume10Day", State.str(q, "AverageVolume10Day"));
        return out;
    }

    private static JsonObject put(JsonObject o, String key, Object... kv) {
        JsonObject b = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Boolean) {
                b.addProperty((String) kv[i], (Boolean) v);
            } else if (v instanceof JsonElement) {
                b.add((String) kv[i], (JsonElement) v);
            } else {
                b.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
            }
        }
        o.add(key, b);
        return b;
    }

    /** Dividend amount and dates; the yield is four quarterly payments over the last price. */
    private static JsonObject dividends(JsonObject reply, JsonObject q, JsonObject f) {
        BigDecimal amount = State.dec(f, "Dividend");
        return put(reply, "DividendsOutput", "Amount", fix(amount), "Frequency", "Quarterly",
                "AnnualDate", fix(amount.multiply(BigDecimal.valueOf(4))),
                "DividendPayDate", State.str(f, "PayDate"), "ExDividendDate", State.str(f, "ExDate"),
                "PaysDividends", amount.signum() > 0, "HaspaysDividends", true);
    }

    private static Object stockSummary(StandInServer.Call c) {
        JsonObject q = known(c.param("symbol"));
        JsonObject f = facts(q);
        JsonObject reply = new JsonObject();
        reply.add("QuoteOutput", quoteOutput(q));
        BigDecimal last = State.dec(q, "LastPrice");
        put(reply, "FundamentalsOutput", "EarningsPerShare", State.str(f, "Eps"),
                "PriceToEarningsRatio", fix(ratio(last, State.dec(f, "Eps"))),
                "ForwardPriceToEarnings", fix(ratio(last, State.dec(f, "ForwardEps"))),
                "SharesHeld", State.str(f, "SharesHeld"));
        dividends(reply, q, f);
        put(reply, "PutCallOutput", "PutCallRatio30Day", State.str(f, "PutCall"));
        put(reply, "CompanyOverviewOutput", "BusinessSummary", State.str(f, "Summary"));
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    private static Object etfSummary(StandInServer.Call c) {
        JsonObject q = known(c.param("symbol"));
        JsonObject f = facts(q);
        JsonObject reply = new JsonObject();
        reply.add("QuoteOutput", quoteOutput(q));
        BigDecimal yield = ratio(State.dec(f, "Dividend").multiply(BigDecimal.valueOf(400)), State.dec(q, "LastPrice"));
        put(reply, "FundamentalsOutput", "ClosingNAV", State.str(q, "PreviousClose"), "DistributionYield", fix(yield) + "%",
                "GrossExpenseRatio", State.str(f, "ExpenseRatio") + "%", "NetExpenseRatio", State.str(f, "ExpenseRatio") + "%",
                "InceptionDate", State.str(f, "Inception"), "TotalAssets", State.str(f, "MarketCap"),
                "MorningstarCategory", State.str(f, "Category"), "IsOneSource", bool(f, "OneSource"),
                "IsSchwabETF", false, "IsSelectList", bool(f, "SelectList"));
        dividends(reply, q, f);
        put(reply, "PutCallOutput", "PutCallRatio30Day", State.str(f, "PutCall"));
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    /** NAV returns of the fund: the seeded one-year return, and the longer ones from it. */
    private static Object performance(StandInServer.Call c) throws Exception {
        JsonObject q = known(c.param("symbol"));
        JsonObject f = facts(q);
        BigDecimal one = State.dec(f, "Return1Year");
        JsonObject reply = new JsonObject();
        put(reply, "PerformanceOutput", "NAVReturn1Year", fix(one) + "%",
                "NAVReturn5Year", fix(one.multiply(new BigDecimal("0.8"))) + "%",
                "NAVReturn10Year", fix(one.multiply(new BigDecimal("0.7"))) + "%",
                "NAVReturnSinceInception", fix(one.multiply(new BigDecimal("0.6"))) + "%",
                "MarketReturn1Year", fix(one) + "%", "AsOfDateRaw", now(), "CategoryName", State.str(f, "Category"),
                "InceptionDateRaw", StandInServer.wsodDate(format("MM/dd/yyyy").parse(State.str(f, "Inception")).getTime()));
        put(reply, "ExpensesOutput", "GrossExpenseRatio", State.str(f, "ExpenseRatio") + "%",
                "NetExpenseRatio", State.str(f, "ExpenseRatio") + "%");
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    private static Object fundSummary(StandInServer.Call c) {
        return fund(known(c.param("symbol")));
    }

    /** A fund's quote and fundamentals (also the fund block of the quote reply). */
    static JsonObject fund(JsonObject q) {
        JsonObject f = facts(q);
        JsonObject base = MarketApi.baseQuote(State.str(q, "Symbol"));
        JsonObject reply = new JsonObject();
        put(reply, "QuoteOutput", "Symbol", State.str(q, "Symbol"), "Name", State.str(q, "Name"),
                "LastPrice", State.str(q, "LastPrice"), "Change", State.str(base, "Change"),
                "ChangePercent", State.str(base, "ChangePercent"), "AsOfDate", MarketApi.shownDate(System.currentTimeMillis()),
                "Low52Week", State.str(f, "Low52Week"), "High52Week", State.str(f, "High52Week"));
        put(reply, "FundamentalsOutput", "Availability", State.str(f, "Availability"), "IndexFund", State.str(f, "IndexFund"),
                "GrossExpenseRatio", State.str(f, "ExpenseRatio") + "%", "NetExpenseRatio", State.str(f, "ExpenseRatio") + "%",
                "MorningstarCategory", State.str(f, "Category"), "InceptionDate", State.str(f, "Inception"),
                "IsOneSource", bool(f, "OneSource"), "IsSelectList", bool(f, "SelectList"));
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    private static Object facts(StandInServer.Call c) {
        JsonObject q = known(c.param("symbol"));
        JsonObject f = facts(q);
        JsonObject reply = new JsonObject();
        put(reply, "FeesExpensesOutput", "Fee12b1", State.str(f, "Fee12b1"), "FeeMaxFrontLoad", State.str(f, "FeeMaxFrontLoad"),
                "FeeMaxBackLoad", State.str(f, "FeeMaxBackLoad"));
        put(reply, "MinimumInvestmentOutput", "InitialBasic", State.str(f, "MinInitial"), "InitialIRA", State.str(f, "MinInitialIRA"),
                "InitialCustodial", State.str(f, "MinInitialCustodial"), "SubsequentBasic", State.str(f, "MinSubsequent"),
                "SubsequentIRA", State.str(f, "MinSubsequentIRA"), "SubsequentCustodial", State.str(f, "MinSubsequentCustodial"));
        put(reply, "TradingDetailsOutput", "FrequentTraderPolicy", State.str(f, "FrequentTraderPolicy"),
                "OrderCutOffTime", State.str(f, "OrderCutOffTime"), "SchwabTransactionFee", bool(f, "OneSource") ? "No" : "Yes",
                "ShortTermRedemptionFee", State.str(f, "ShortTermRedemptionFee"));
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    /** Maintenance requirement: 30% for stocks, 25% for ETFs, 100% (no margin) otherwise. */
    private static Object margin(StandInServer.Call c) {
        JsonObject q = known(c.param("sym"));
        String type = State.str(q, "Type");
        JsonObject reply = new JsonObject();
        reply.addProperty("MarginRequirement", "Stock".equals(type) ? "30%" : "ETF".equals(type) ? "25%" : "100%");
        return reply;
    }

    /** Trade quotes of the symbols asked (status 1 Ok, 0 SymbolNotFound), and the account's holdings of them. */
    private static Object tradeQuote(StandInServer.Call c) {
        JsonArray quotes = new JsonArray();
        JsonArray held = new JsonArray();
        if (c.body.has("Symbols") && c.body.get("Symbols").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("Symbols")) {
                JsonObject q = st().quote(e.getAsString());
                JsonObject tq = new JsonObject();
                tq.addProperty("Symbol", q == null ? e.getAsString() : State.str(q, "Symbol"));
                tq.addProperty("QuoteStatus", q == null ? 0 : 1);
                quotes.add(tq);
                if (q == null) {
                    continue;
                }
                JsonObject d = new JsonObject();
                d.addProperty("AskPrice", State.dec(q, "Ask"));
                d.addProperty("AskSize", State.dec(q, "AskSize").longValue());
                d.addProperty("BidPrice", State.dec(q, "Bid"));
                d.addProperty("BidSize", State.dec(q, "BidSize").longValue());
                d.addProperty("DailyHighPrice", State.dec(q, "High"));
                d.addProperty("DailyLowPrice", State.dec(q, "Low"));
                d.addProperty("DailyVolume", State.dec(q, "Volume").longValue());
                d.addProperty("LastTradePrice", State.dec(q, "LastPrice"));
                d.addProperty("LastTradeDate", format("MM/dd/yyyy").format(new Date()));
                d.addProperty("LastTradeTime", format("HH:mm").format(new Date()));
                d.addProperty("NetChange", State.dec(q, "LastPrice").subtract(State.dec(q, "PreviousClose")));
                d.addProperty("Description", State.str(q, "Name"));
                tq.add("SecurityDetails", d);
                BigDecimal shares = BigDecimal.ZERO;
                if (c.str("AccountId") != null && st().account(c.str("AccountId")) != null) {
                    for (JsonElement p : st().positions(c.str("AccountId"))) {
                        if (State.str(p.getAsJsonObject(), "Symbol").equals(State.str(q, "Symbol"))) {
                            shares = shares.add(State.dec(p.getAsJsonObject(), "Quantity"));
                        }
                    }
                }
                JsonObject pos = new JsonObject();
                pos.addProperty("Shares", shares.doubleValue());
                pos.addProperty("Balance", shares.multiply(State.dec(q, "LastPrice")).doubleValue());
                held.add(pos);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Quotes", quotes);
        reply.add("CurrentPositions", held);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /**
     * The growth of $10,000 over a year at the fund's one-year return, drawn as a PNG of the size
     * asked ("width", "height") and sent base64 in "ChartData"."Data".
     */
    private static Object growthOf10K(StandInServer.Call c) throws Exception {
        JsonObject q = known(c.param("symbol"));
        int w = c.param("width") == null ? 300 : Math.max(50, (int) Double.parseDouble(c.param("width")));
        int h = c.param("height") == null ? 150 : Math.max(30, (int) Double.parseDouble(c.param("height")));
        double growth = State.dec(facts(q), "Return1Year").doubleValue() / 100;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(new java.awt.Color(0, 110, 180));
        int lastY = h - 10;
        for (int x = 1; x < w; x++) {
            double value = Math.pow(1 + growth, x / (double) (w - 1));
            int y = (int) (h - 10 - (value - 1) / Math.max(0.01, Math.abs(growth)) * (h - 20) * Math.signum(growth));
            g.drawLine(x - 1, lastY, x, y);
            lastY = y;
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        JsonObject chart = new JsonObject();
        chart.addProperty("Data", java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        JsonObject reply = new JsonObject();
        reply.add("ChartData", chart);
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    // ---- options ----

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(EASTERN);
        return f;
    }

    /** The third Fridays of the next three months. */
    static List<Date> expirations() {
        List<Date> out = new ArrayList<Date>();
        Calendar cal = Calendar.getInstance(EASTERN);
        for (int m = 1; m <= 3; m++) {
            Calendar d = Calendar.getInstance(EASTERN);
            d.clear();
            d.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 16, 0, 0);
            d.add(Calendar.MONTH, m);
            while (d.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                d.add(Calendar.DAY_OF_MONTH, 1);
            }
            d.add(Calendar.DAY_OF_MONTH, 14);
            out.add(d.getTime());
        }
        return out;
    }

    private static BigDecimal step(BigDecimal last) {
        return last.compareTo(BigDecimal.valueOf(100)) > 0 ? BigDecimal.valueOf(5)
                : last.compareTo(BigDecimal.valueOf(25)) > 0 ? new BigDecimal("2.50") : BigDecimal.ONE;
    }

    /** Seven strikes around the last price. */
    private static List<BigDecimal> strikes(BigDecimal last) {
        BigDecimal s = step(last);
        BigDecimal atm = last.divide(s, 0, RoundingMode.HALF_UP).multiply(s);
        List<BigDecimal> out = new ArrayList<BigDecimal>();
        for (int i = -3; i <= 3; i++) {
            out.add(atm.add(s.multiply(BigDecimal.valueOf(i))).setScale(2, RoundingMode.HALF_UP));
        }
        return out;
    }

    private static String optionSymbol(String underlying, Date exp, BigDecimal strike, boolean put) {
        return underlying + " " + format("MM/dd/yyyy").format(exp) + " " + strike.toPlainString() + " " + (put ? "P" : "C");
    }

    /**
     * The model's volatility: its time value is this share of the lower of the strike and the
     * underlying's price per sqrt(year to expiry).
     */
    private static final double VOL = 0.02;

    /**
     * Intrinsic value plus a time value of vol of the lower of the strike and the underlying's price
     * per sqrt(year to expiry), unrounded. With strikes above the underlying's price the time value
     * stays at its share of that price, below it grows with the strike by less than the intrinsic
     * value falls, so a call's price falls or stays flat as the strike rises and a put's rises. Per
     * dollar of the underlying a call's price rises by 0 to 1 and a put's falls by 0 to 1: a call's
     * Delta stays within 0 and 1, a put's within -1 and 0, and a high (at the underlying's high, a
     * put's at its low) is never below its low.
     */
    private static BigDecimal price(BigDecimal last, BigDecimal strike, Date exp, boolean put, double vol) {
        double years = Math.max(1, (exp.getTime() - System.currentTimeMillis()) / 86400000L) / 365.0;
        BigDecimal intrinsic = put ? strike.subtract(last) : last.subtract(strike);
        return intrinsic.max(BigDecimal.ZERO).add(strike.min(last).multiply(BigDecimal.valueOf(vol * Math.sqrt(years))));
    }

    private static String rate(BigDecimal change, BigDecimal per) {
        return change.divide(per, 4, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * One contract in the option-chain form (options.model.OptionContract2). Its volume and open
     * interest are shares of the underlying's volume and 10-day average, falling with each strike
     * step from the money, a put's times the seeded put/call ratio.
     */
    private static JsonObject chainContract(JsonObject q, Date exp, BigDecimal strike, boolean put) {
        BigDecimal last = State.dec(q, "LastPrice");
        BigDecimal p = price(last, strike, exp, put, VOL);
        BigDecimal away = BigDecimal.ONE.add(strike.subtract(last).abs().divide(step(last), 4, RoundingMode.HALF_UP));
        BigDecimal share = put && facts(q).has("PutCall") ? State.dec(facts(q), "PutCall") : BigDecimal.ONE;
        JsonObject o = new JsonObject();
        o.addProperty("Symbol", optionSymbol(State.str(q, "Symbol"), exp, strike, put));
        o.addProperty("InTheMoney", put ? strike.compareTo(last) > 0 : last.compareTo(strike) > 0);
        o.addProperty("NearTheMoney", strike.subtract(last).abs().compareTo(step(last)) <= 0);
        o.addProperty("Bid", fix(p.subtract(new BigDecimal("0.05")).max(BigDecimal.ZERO)));
        o.addProperty("Ask", fix(p.add(new BigDecimal("0.05"))));
        o.addProperty("Last", fix(p));
        o.addProperty("Strike", strike.toPlainString());
        o.addProperty("OpenInterest", State.dec(q, "AverageVolume10Day").multiply(share).divide(away.multiply(BigDecimal.valueOf(2000)), 0, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("Volume", State.dec(q, "Volume").multiply(share).divide(away.multiply(BigDecimal.valueOf(10000)), 0, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("Change", "0.00");
        o.addProperty("ChangeIndicator", 0);
        o.addProperty("AsOfDate", MarketApi.shownDate(System.currentTimeMillis()));
        return o;
    }

    /** The link to a root's chain of one expiration; its note names the date, then the root. */
    private static JsonObject link(String symbol, String root, Date exp) {
        JsonObject l = new JsonObject();
        String note = format("yyyyMMdd").format(exp) + root;
        l.addProperty("Href", "/api/MarketData/Option/Chains/" + symbol + "?e=" + note);
        l.addProperty("Rel", "chain");
        l.addProperty("Note", note);
        return l;
    }

    /** One expiration of the root whose quote is rq (see rootQuote) on the underlying q. */
    private static JsonObject expiration(JsonObject q, JsonObject rq, Date exp, boolean withPairs) {
        JsonObject e = new JsonObject();
        long days = Math.max(0, (exp.getTime() - System.currentTimeMillis()) / 86400000L);
        e.addProperty("Date", format("yyyy-MM-dd").format(exp));
        e.addProperty("DateDisplay", format("MMM dd, yyyy").format(exp));
        e.addProperty("DaysToExpiration", String.valueOf(days));
        e.addProperty("Days", String.valueOf(days));
        e.addProperty("ExpType", "M");
        e.addProperty("ExpirationType", "Monthly");
        e.addProperty("Root", State.str(rq, "Symbol"));
        e.add("Link", link(State.str(q, "Symbol"), State.str(rq, "Symbol"), exp));
        JsonArray strikes = new JsonArray();
        JsonArray pairs = new JsonArray();
        for (BigDecimal k : strikes(State.dec(rq, "LastPrice"))) {
            strikes.add(k.toPlainString());
            JsonObject pair = new JsonObject();
            pair.add("Call", chainContract(rq, exp, k, false));
            pair.add("Put", chainContract(rq, exp, k, true));
            pairs.add(pair);
        }
        e.add("StrikePrices", strikes);
        if (withPairs) {
            e.add("Pairs", pairs);
        }
        return e;
    }

    /** Options are listed for stocks and ETFs only. */
    private static JsonObject optionable(String symbol) {
        JsonObject q = known(symbol);
        String type = State.str(q, "Type");
        if (!"Stock".equals(type) && !"ETF".equals(type)) {
            throw new StandInServer.Fault(-7, "No options are listed for " + symbol);
        }
        return q;
    }

    /**
     * The symbol's option roots: its own, delivering 100 of its shares, then the further roots its
     * "Fundamentals" entry names under "OptionRoots" (adjusted, as after a split or a merger), each
     * with the deliverable seeded there.
     */
    private static List<JsonObject> roots(JsonObject q) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        JsonArray own = new JsonArray();
        own.add("100 " + State.str(q, "Symbol"));
        JsonObject root = new JsonObject();
        root.addProperty("RootSymbol", State.str(q, "Symbol"));
        put(root, "Deliverable", "Multiplier", "100", "Deliverables", own, "Cash", "--");
        out.add(root);
        JsonArray more = facts(q).getAsJsonArray("OptionRoots");
        for (int i = 0; more != null && i < more.size(); i++) {
            out.add(more.get(i).getAsJsonObject().deepCopy());
        }
        for (JsonObject r : out) {
            r.addProperty("IsAdjusted", r != root);
            r.addProperty("IsNoStandardRootExists", false);
        }
        return out;
    }

    /**
     * The quote a root's chain is priced on: the underlying's own for its own root; for an adjusted
     * one the underlying's under the root's symbol, at its deliverable's worth per unit of the
     * multiplier (the shares named at their last prices, plus the cash), and so its open, high, low
     * and 52-week figures (the shares at theirs).
     */
    private static JsonObject rootQuote(JsonObject q, JsonObject root) {
        if (!bool(root, "IsAdjusted")) {
            return q;
        }
        JsonObject d = root.getAsJsonObject("Deliverable");
        JsonObject rq = q.deepCopy();
        rq.addProperty("Symbol", State.str(root, "RootSymbol"));
        for (String k : new String[] {"LastPrice", "Open", "High", "Low", "High52Week", "Low52Week"}) {
            BigDecimal worth = new BigDecimal(State.str(d, "Cash").replaceAll("[$,]", ""));
            for (JsonElement shares : d.getAsJsonArray("Deliverables")) {
                String[] part = shares.getAsString().split(" ");
                JsonObject u = known(part[1]);
                worth = worth.add(new BigDecimal(part[0]).multiply(State.dec(u.has(k) ? u : facts(u), k)));
            }
            rq.addProperty(k, worth.divide(State.dec(d, "Multiplier"), 2, RoundingMode.HALF_UP).toPlainString());
        }
        return rq;
    }

    /** The quote of the symbol's root named (see rootQuote), or null when none of its roots is so named. */
    private static JsonObject rootQuote(JsonObject q, String root) {
        for (JsonObject r : roots(q)) {
            if (root.equalsIgnoreCase(State.str(r, "RootSymbol"))) {
                return rootQuote(q, r);
            }
        }
        return null;
    }

    /** The optionable symbol of a root: a listed symbol itself, else the seeded one whose roots name it. */
    private static JsonObject underlying(String root) {
        for (JsonElement e : st().list("Quotes")) {
            if (st().quote(root) == null && rootQuote(e.getAsJsonObject(), root) != null) {
                return optionable(State.str(e.getAsJsonObject(), "Symbol"));
            }
        }
        return optionable(root);
    }

    /** The symbol's roots (see roots) and the expirations of each. */
    private static Object optionFundamentals(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        JsonObject q = st().quote(c.vars.get("symbol"));
        JsonArray messages = new JsonArray();
        JsonArray roots = new JsonArray();
        JsonArray exps = new JsonArray();
        if (q == null || !("Stock".equals(State.str(q, "Type")) || "ETF".equals(State.str(q, "Type")))) {
            JsonObject m = new JsonObject();
            m.addProperty("Message", "No options are listed for " + c.vars.get("symbol") + ".");
            m.addProperty("RefId", "NoRoots");
            m.addProperty("Type", 1);
            messages.add(m);
        } else {
            for (JsonObject root : roots(q)) {
                roots.add(root);
                for (Date d : expirations()) {
                    exps.add(expiration(q, rootQuote(q, root), d, false));
                }
            }
            reply.addProperty("UnderlyingSym", State.str(q, "Symbol"));
            reply.addProperty("SecName", State.str(q, "Name"));
        }
        reply.addProperty("GenAt", now());
        reply.addProperty("RequestTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        reply.add("MessageList", messages);
        if (roots.size() > 0) { // none: the key is left out
            reply.add("Roots", roots);
        }
        reply.add("Expirations", exps);
        return reply;
    }

    /**
     * The chain of the root and expiration named by the link note ("e": the date, then the root), or
     * of every expiration of the symbol's own root when none is named.
     */
    private static Object optionChains(StandInServer.Call c) {
        JsonObject q = optionable(c.vars.get("symbol"));
        String wanted = c.param("e");
        String root = wanted == null || wanted.isEmpty() ? State.str(q, "Symbol") : wanted.substring(8);
        JsonObject rq = rootQuote(q, root);
        if (rq == null) {
            throw new StandInServer.Fault(-7, "No options are listed for " + root);
        }
        JsonArray exps = new JsonArray();
        for (Date d : expirations()) {
            if (wanted == null || wanted.isEmpty() || wanted.startsWith(format("yyyyMMdd").format(d))) {
                exps.add(expiration(q, rq, d, true));
            }
        }
        JsonObject chain = new JsonObject();
        chain.addProperty("Underlying", State.str(q, "Symbol"));
        chain.addProperty("RequestTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        chain.addProperty("Roots", root);
        chain.add("Expirations", exps);
        JsonObject reply = new JsonObject();
        reply.add("OptionChains", chain);
        return reply;
    }

    static boolean isOption(String symbol) {
        return symbol != null && symbol.trim().split(" +").length == 4;
    }

    /**
     * One contract in the quote form (fund.response.OptionContract2): the model's price at the
     * underlying's open, high, low and 52-week figures (a put's high at the underlying's low, as its
     * price falls when the underlying rises: a high is never below its low), at its last (the
     * theoretical value), and the model's rates of change: per dollar of the underlying and its
     * second difference (over one strike step), per day, and per point of volatility (2% to 3%).
     */
    private static JsonObject quoteContract(JsonObject q, Date exp, BigDecimal strike, boolean put) {
        JsonObject o = chainContract(q, exp, strike, put);
        o.addProperty("Name", State.str(o, "Symbol"));
        o.addProperty("StrikePrice", strike.toPlainString());
        o.addProperty("ExpirationDate", StandInServer.wsodDate(exp.getTime()));
        o.addProperty("ChangePercent", "0.00");
        o.addProperty("BidSize", "10");
        o.addProperty("AskSize", "10");
        JsonObject f = q.has("High52Week") ? q : facts(q); // an adjusted root's quote has its own (see rootQuote)
        o.addProperty("Open", fix(price(State.dec(q, "Open"), strike, exp, put, VOL)));
        o.addProperty("High", fix(price(State.dec(q, put ? "Low" : "High"), strike, exp, put, VOL)));
        o.addProperty("Low", fix(price(State.dec(q, put ? "High" : "Low"), strike, exp, put, VOL)));
        o.addProperty("High52Week", fix(price(State.dec(f, put ? "Low52Week" : "High52Week"), strike, exp, put, VOL)));
        o.addProperty("Low52Week", fix(price(State.dec(f, put ? "High52Week" : "Low52Week"), strike, exp, put, VOL)));
        BigDecimal s = State.dec(q, "LastPrice"), h = step(s), p = price(s, strike, exp, put, VOL);
        BigDecimal up = price(s.add(h), strike, exp, put, VOL), down = price(s.subtract(h), strike, exp, put, VOL);
        o.addProperty("TheoreticalValue", fix(p));
        o.addProperty("Delta", rate(up.subtract(down), h.add(h)));
        o.addProperty("Gamma", rate(up.subtract(p).subtract(p).add(down), h.multiply(h)));
        o.addProperty("Theta", rate(price(s, strike, new Date(exp.getTime() - 86400000L), put, VOL).subtract(p), BigDecimal.ONE));
        o.addProperty("Vega", rate(price(s, strike, exp, put, VOL + 0.01).subtract(p), BigDecimal.ONE));
        return o;
    }

    /**
     * The option summary (OptionsChainResponse) of an option symbol: its quote and the strike pairs
     * of its expiration, priced on its root's quote (see rootQuote), the expiration dates and the
     * underlying's quote.
     */
    static JsonObject optionSummary(String symbol) {
        String[] parts = symbol.trim().split(" +");
        JsonObject q = underlying(parts[0]);
        JsonObject rq = rootQuote(q, parts[0]);
        Date exp;
        BigDecimal strike;
        try {
            exp = format("MM/dd/yyyy HH:mm").parse(parts[1] + " 16:00");
            strike = new BigDecimal(parts[2]);
        } catch (Exception e) {
            throw new StandInServer.Fault(-7, "Symbol not found: " + symbol);
        }
        boolean put = parts[3].equalsIgnoreCase("P");
        JsonObject reply = new JsonObject();
        JsonObject contract = quoteContract(rq, exp, strike, put);
        JsonObject quote = new JsonObject();
        quote.addProperty("Symbol", State.str(contract, "Symbol"));
        quote.addProperty("Name", State.str(contract, "Symbol"));
        quote.addProperty("LastPrice", State.str(contract, "Last"));
        quote.addProperty("Change", "0.00");
        quote.addProperty("ChangePercent", "0.00%");
        quote.addProperty("AsOfDate", MarketApi.shownDate(System.currentTimeMillis()));
        quote.addProperty("Exchange", "OPRA");
        quote.addProperty("Volume", State.str(contract, "Volume"));
        reply.add("OptionQuote", quote);
        JsonArray pairs = new JsonArray();
        for (BigDecimal k : strikes(State.dec(rq, "LastPrice"))) {
            JsonObject pair = new JsonObject();
            pair.add("Call", quoteContract(rq, exp, k, false));
            pair.add("Put", quoteContract(rq, exp, k, true));
            pairs.add(pair);
        }
        put(reply, "OptionsChain", "Pairs", pairs);
        JsonArray dates = new JsonArray();
        for (Date d : expirations()) {
            dates.add(StandInServer.wsodDate(d.getTime()));
        }
        put(reply, "ExpirationDates", "Dates", dates);
        reply.add("UnderlyingQuote", quoteOutput(q));
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    /** The quote reply (InstrumentResponse) of an option symbol, as a stock or ETF option summary. */
    static JsonObject optionQuote(String symbol) {
        JsonObject summary = optionSummary(symbol);
        boolean etf = "ETF".equals(State.str(underlying(symbol.trim().split(" +")[0]), "Type"));
        JsonObject lookup = new JsonObject();
        lookup.addProperty("SymbolIn", symbol);
        lookup.addProperty("SymbolOut", State.str(summary.getAsJsonObject("OptionQuote"), "Symbol"));
        lookup.addProperty("IssueType", "Option");
        lookup.addProperty("IsValid", true);
        lookup.addProperty("SymbolFound", true);
        lookup.addProperty("IsOptionSymbol", true);
        JsonObject reply = new JsonObject();
        reply.add("SymbolLookupOutput", lookup);
        reply.addProperty("SchemaType", etf ? "ETFsOptionSummaryReply" : "StocksOptionSummaryReply");
        reply.add(etf ? "ETFsOptions" : "StocksOptions", summary);
        reply.addProperty("RequestTimestamp", now());
        return reply;
    }

    /** A query key as sent ("?symbol=", "&year=") without its punctuation. */
    private static String param(StandInServer.Call c, String name) throws Exception {
        for (java.util.Map.Entry<String, String> e : c.query.entrySet()) {
            if (e.getKey().replaceAll("[^A-Za-z]", "").equalsIgnoreCase(name)) {
                String v = e.getValue();
                return v.contains("%") || v.contains("+") ? URLDecoder.decode(v, "UTF-8") : v;
            }
        }
        return null;
    }

    /** The option summary of another expiration: the symbol with the date asked (year, month, day). */
    private static Object optionsChain(StandInServer.Call c) throws Exception {
        String symbol = param(c, "symbol");
        if (!isOption(symbol)) {
            throw new StandInServer.Fault(-7, "Symbol not found: " + symbol);
        }
        String[] parts = symbol.trim().split(" +");
        String year = param(c, "year");
        String month = param(c, "month");
        String day = param(c, "day");
        if (year != null && month != null && day != null) {
            parts[1] = String.format("%02d/%02d/%s", Integer.parseInt(month), Integer.parseInt(day), year);
        }
        return optionSummary(String.join(" ", parts));
    }
}
