/*
 * Stand-in server (see StandInServer): trades. PlaceEqtyOrder previews (checks account, symbol,
 * quantity, cash for a buy, shares for a sale), ConfirmEqtyOrder places it: market orders fill at
 * the last price and move cash and positions, others stay open. Open orders can be changed
 * (a new preview that replaces the old order once confirmed) and cancelled (a cancel preview,
 * then the confirm). Fund orders are checked against cash and holdings and stay open until the
 * close; option orders confirm and cancel by order id (a multi-leg one, with Legs, is changed by
 * phone). Orders are kept and listed by GetOrders and GetOrderdetails. Cost basis methods come
 * from the seed, lots from the position.
 * Enum-like values travel as the indexes of the app's trade adapters.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static server.StandInServer.route;

final class TradeApi {

    /** OrderSideAdapter, PriceTypeAdapter, TimeInForceAdapter wire tables. */
    static final String[] SIDES = {"Buy", "Sell", "SellShort"};
    static final String[] PRICE_TYPES = {"Market", "Limit", "Stop", "StopLimit", "LimitOrBetter", "MarketOnClose"};
    static final String[] TIMINGS = {"DayOnly", "GoodTillCancelled", "ImmediateOrCancel", "FillOrKill", "ExtendedHours"};
    /** The timings as the app's screens word them (its verify screen reads the same). */
    static final String[] TIMING_WORDS = {"Day", "Good Until Canceled", "Immediate or Cancel", "Fill or Kill", "Extended Hours"};
    /** OrderActionAdapter wire table (fund orders). */
    static final String[] FUND_ACTIONS = {"Buy", "Sell", "SellAll", "SellOneBuyAnother"};

    private TradeApi() {
    }

    static void register() {
        route("POST", "/api/trade/EquityTrade/GetAvailToTradeBal", TradeApi::availToTrade);
        route("POST", "/api/trade/EquityTrade/GetAcctSymbolPosition", TradeApi::symbolPosition);
        route("POST", "/api/trade/EquityTrade/PlaceEqtyOrder", TradeApi::place);
        route("POST", "/api/trade/EquityTrade/ConfirmEqtyOrder", TradeApi::confirm);
        route("POST", "/api/trade/EquityTrade/CancelEqtyOrder", TradeApi::cancelPreview);
        route("POST", "/api/trade/EquityTrade/ConfirmEqtyOrderCancel", TradeApi::cancel);
        route("POST", "/api/trade/EquityTrade/ChangeEqtyOrder", TradeApi::change);
        route("POST", "/api/trade/EquityTrade/ConfirmEqtyOrderChange", TradeApi::confirm);
        route("POST", "/api/trade/ViewTrade/aiott/GetOrders", TradeApi::orders);
        route("POST", "/api/trade/ViewTrade/aiott/GetOrderdetails", TradeApi::details);
        route("POST", "/api/trade/options/ConfirmOptionOrder", TradeApi::confirm);
        route("POST", "/api/trade/options/ConfirmOptionOrderChange", TradeApi::confirm);
        route("POST", "/api/trade/options/CancelOptionOrder", TradeApi::cancelPreview);
        route("POST", "/api/trade/options/ConfirmOptionOrderCancel", TradeApi::cancel);
        route("POST", "/api/trade/options34/CancelOptionOrder", TradeApi::cancelPreview);
        route("POST", "/api/trade/options34/ConfirmMultiLegCancelOptionOrder", TradeApi::cancel);
        FundTradeApi.register();
    }

    private static State st() {
        return StandInServer.state();
    }

    private static Object availToTrade(StandInServer.Call c) {
        JsonObject account = st().requireAccount(c.str("BrkrAcctId"));
        BigDecimal cash = State.money(State.dec(account, "Cash"));
        JsonObject reply = new JsonObject();
        for (String k : new String[] {"Cash", "CashAndBorrow", "BPNonMrgnEquities", "BPNonMrgnPennyStocks"}) {
            reply.addProperty(k, cash);
        }
        boolean ira = "Retirement".equals(State.str(account, "Group"));
        reply.addProperty("IsIra", ira);
        reply.addProperty("CanShowCBMInd", false);
        // A taxable account sells by its default cost-basis method, which an order may change.
        reply.addProperty("CanChangeCBMInd", !ira);
        JsonObject method = st().list("CostBasisMethods").get(0).getAsJsonObject();
        JsonObject defaultMethod = new JsonObject();
        defaultMethod.addProperty("Identifier", State.str(method, "identifier"));
        defaultMethod.addProperty("Name", State.str(method, "shortName"));
        reply.add("DefaultCBMethod", ira ? null : defaultMethod);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    static JsonObject position(String acctId, String symbol) {
        for (JsonElement e : st().positions(acctId)) {
            if (State.str(e.getAsJsonObject(), "Symbol").equalsIgnoreCase(symbol)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object symbolPosition(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId") != null ? c.str("BrkrAcctId") : c.str("AcctId");
        st().requireAccount(acctId);
        JsonObject q = requireQuote(c.str("Symbol"));
        JsonObject p = position(acctId, State.str(q, "Symbol"));
        BigDecimal qty = p == null ? BigDecimal.ZERO : State.dec(p, "Quantity");
        JsonObject reply = new JsonObject();
        reply.addProperty("Quantity", qty);
        reply.addProperty("MarketValue", State.money(qty.multiply(State.dec(q, "LastPrice"))));
        reply.addProperty("OpenOrders", AccountApi.openOrders(acctId));
        reply.addProperty("DivReinvestInd", false);
        reply.addProperty("CanShowCBMInd", false);
        return reply;
    }

    static JsonObject requireQuote(String symbol) {
        JsonObject q = st().quote(symbol);
        if (q == null) {
            throw new StandInServer.Fault(2320, "The symbol " + symbol + " is not recognized.");
        }
        return q;
    }

    private static String label(String[] table, JsonElement index) {
        int i = index == null || index.isJsonNull() ? 0 : index.getAsInt();
        return i >= 0 && i < table.length ? table[i] : table[0];
    }

    /** Preview: checks the order and keeps it until it is confirmed. */
    private static Object place(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId");
        JsonObject account = st().requireAccount(acctId);
        JsonObject q = requireQuote(c.str("Symbol"));
        BigDecimal qty;
        try {
            qty = new BigDecimal(c.str("Quantity"));
        } catch (RuntimeException e) {
            qty = BigDecimal.ZERO;
        }
        if (qty.signum() <= 0) {
            throw new StandInServer.Fault(2301, "Enter a quantity greater than zero.");
        }
        String side = label(SIDES, c.body.get("Action"));
        String type = label(PRICE_TYPES, c.body.get("Type"));
        BigDecimal price = State.dec(q, "LastPrice");
        if (!"Market".equals(type) && c.str("LimitPrice") != null && !c.str("LimitPrice").isEmpty()) {
            price = new BigDecimal(c.str("LimitPrice"));
        }
        BigDecimal total = State.money(qty.multiply(price));
        if ("Buy".equals(side) && total.compareTo(State.dec(account, "Cash")) > 0) {
            throw new StandInServer.Fault(2302, "The estimated amount of " + State.usd(total)
                    + " is more than the cash available to trade.");
        }
        JsonObject held = position(acctId, State.str(q, "Symbol"));
        if ("Sell".equals(side) && (held == null || qty.compareTo(State.dec(held, "Quantity")) > 0)) {
            throw new StandInServer.Fault(2303, "You can sell at most the shares you hold.");
        }
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", String.valueOf(1000 + st().list("Orders").size() + 1));
        order.addProperty("AccountId", acctId);
        order.addProperty("Symbol", State.str(q, "Symbol"));
        order.addProperty("Side", side);
        order.addProperty("PriceType", type);
        order.addProperty("Timing", label(TIMINGS, c.body.get("Timing")));
        order.addProperty("Quantity", qty.toPlainString());
        order.addProperty("Price", price.toPlainString());
        order.addProperty("Status", "Preview");
        order.addProperty("SecType", 0);
        order.addProperty("LimitPrice", c.str("LimitPrice"));
        order.addProperty("StopPrice", c.str("StopPrice"));
        order.add("CBMethod", c.body.get("CBMethod"));
        order.addProperty("Time", System.currentTimeMillis());
        st().list("Orders").add(order);

        JsonObject reply = new JsonObject();
        for (String k : new String[] {"Symbol", "Quantity", "LimitPrice", "StopPrice"}) {
            reply.addProperty(k, "Symbol".equals(k) ? State.str(q, "Symbol") : c.str(k));
        }
        reply.add("Type", c.body.get("Type"));
        reply.add("Timing", c.body.get("Timing"));
        reply.addProperty("OrderId", State.str(order, "OrderId"));
        reply.addProperty("EstimatedTotAmt", total);
        reply.addProperty("EstimatedComm", BigDecimal.ZERO);
        reply.addProperty("EstimatedExchFee", BigDecimal.ZERO);
        reply.addProperty("AllOrNone", false);
        reply.addProperty("DoNotReduce", false);
        JsonArray messages = new JsonArray();
        if ("SellShort".equals(side)) {
            // A short sale asks the customer how the shares will be delivered (message type 6).
            JsonObject m = new JsonObject();
            m.addProperty("Type", 6);
            m.addProperty("RefNum", "SS100");
            m.addProperty("Desc", "Shares sold short must be located and delivered by settlement.");
            messages.add(m);
        }
        reply.add("Messages", messages);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /** Change: the original must be open; the new order replaces it once confirmed. */
    private static Object change(StandInServer.Call c) {
        JsonObject orig = order(c.str("OrigOrderId"));
        if (!"Open".equals(State.str(orig, "Status"))) {
            throw new StandInServer.Fault(2306, "Order " + State.str(orig, "OrderId") + " can no longer be changed.");
        }
        JsonObject reply = (JsonObject) place(c);
        order(State.str(reply, "OrderId")).addProperty("Replaces", State.str(orig, "OrderId"));
        reply.addProperty("CancelOrderId", State.str(orig, "OrderId"));
        return reply;
    }

    static JsonObject order(String id) {
        for (JsonElement e : st().list("Orders")) {
            if (State.str(e.getAsJsonObject(), "OrderId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2304, "Order " + id + " was not found.");
    }

    /** Places a previewed order; a market order fills now at the last price. */
    private static Object confirm(StandInServer.Call c) {
        JsonObject order = order(c.str("OrderId"));
        if (!"Preview".equals(State.str(order, "Status"))) {
            throw new StandInServer.Fault(2305, "Order " + State.str(order, "OrderId") + " was already placed.");
        }
        if (order.has("Replaces")) {
            order(State.str(order, "Replaces")).addProperty("Status", "Cancelled");
        }
        order.addProperty("Status", "Open");
        if ("Market".equals(State.str(order, "PriceType"))) {
            fill(order);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("OrderId", State.str(order, "OrderId"));
        reply.add("Messages", new JsonArray());
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static void fill(JsonObject order) {
        String acctId = State.str(order, "AccountId");
        JsonObject account = st().requireAccount(acctId);
        JsonObject q = requireQuote(State.str(order, "Symbol"));
        BigDecimal qty = State.dec(order, "Quantity");
        BigDecimal price = State.dec(q, "LastPrice");
        boolean buy = "Buy".equals(State.str(order, "Side"));
        BigDecimal amount = State.money(qty.multiply(price));
        account.addProperty("Cash", State.dec(account, "Cash").add(buy ? amount.negate() : amount).toPlainString());
        JsonObject held = position(acctId, State.str(q, "Symbol"));
        if (held == null) {
            held = new JsonObject();
            held.addProperty("Symbol", State.str(q, "Symbol"));
            held.addProperty("Quantity", "0");
            held.addProperty("CostBasis", "0");
            st().positions(acctId).add(held);
        }
        BigDecimal left = State.dec(held, "Quantity").add(buy ? qty : qty.negate());
        held.addProperty("Quantity", left.toPlainString());
        held.addProperty("CostBasis", State.dec(held, "CostBasis").add(buy ? amount : amount.negate()).toPlainString());
        if (left.signum() == 0) {
            st().positions(acctId).remove(held);
        }
        order.addProperty("Status", "Filled");
        order.addProperty("Price", price.toPlainString());
    }

    /** The order a cancel names: OrderId, or the first of cancelOrderIds. */
    static JsonObject openOrder(StandInServer.Call c) {
        String id = c.str("OrderId");
        if (id == null && c.body.has("cancelOrderIds")) {
            id = c.body.getAsJsonArray("cancelOrderIds").get(0).getAsString();
        }
        JsonObject order = order(id);
        if (!"Open".equals(State.str(order, "Status"))) {
            throw new StandInServer.Fault(2306, "Order " + id + " can no longer be cancelled.");
        }
        return order;
    }

    /** Cancel step one: what would be cancelled; nothing changes yet. */
    private static Object cancelPreview(StandInServer.Call c) {
        JsonObject order = openOrder(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("CancelOrderId", State.str(order, "OrderId"));
        reply.addProperty("CancelId", State.str(order, "OrderId"));
        reply.addProperty("OrderQuantity", State.dec(order, "Quantity"));
        reply.addProperty("CancelQuantity", State.dec(order, "Quantity"));
        reply.addProperty("ExecutedQuantity", BigDecimal.ZERO);
        reply.addProperty("LeavesQuantity", State.dec(order, "Quantity"));
        reply.add("Messages", new JsonArray());
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    static Object cancel(StandInServer.Call c) {
        JsonObject order = openOrder(c);
        order.addProperty("Status", "Cancelled");
        JsonObject reply = new JsonObject();
        reply.addProperty("OrderId", State.str(order, "OrderId"));
        reply.add("Messages", new JsonArray());
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /** The fields an order row and an order's details share (OrderDetail's wire names). */
    private static JsonObject row(JsonObject o) {
        JsonObject d = new JsonObject();
        boolean fund = State.dec(o, "SecType").intValue() == 2;
        d.addProperty("oId", Long.parseLong(State.str(o, "OrderId")));
        d.addProperty("uSym", State.str(o, "Symbol"));
        d.addProperty("desc", State.str(o, "Side") + " " + State.str(o, "Quantity") + " "
                + State.str(o, "Symbol") + " " + State.str(o, "PriceType"));
        d.addProperty("oTs", StandInServer.netDate(o.get("Time").getAsLong()));
        d.addProperty("stat", "Open".equals(State.str(o, "Status")) ? 0 : 1);
        d.addProperty("qStat", State.str(o, "Status"));
        d.addProperty("act", fund ? ("Buy".equals(State.str(o, "Side")) ? 0 : 1) : State.indexOf(SIDES, State.str(o, "Side")));
        d.addProperty("oQty", State.str(o, "Quantity"));
        d.addProperty("oQtyRaw", State.dec(o, "Quantity"));
        d.addProperty("qtyUnit", State.dec(o, "SecType").intValue() == 1 ? "Contracts" : "Shares");
        d.addProperty("secType", State.dec(o, "SecType").intValue());
        d.addProperty("ooType", Math.max(0, State.indexOf(PRICE_TYPES, State.str(o, "PriceType"))));
        d.addProperty("origOTiming", Math.max(0, State.indexOf(TIMINGS, State.str(o, "Timing"))));
        d.addProperty("timShort", TIMING_WORDS[State.indexOf(TIMINGS, State.str(o, "Timing"))]);
        d.addProperty("timLong", TIMING_WORDS[State.indexOf(TIMINGS, State.str(o, "Timing"))]);
        JsonArray types = new JsonArray();
        types.add(priceWords(o));
        d.add("oTypes", types);
        return d;
    }

    /** The price type with its prices, as the verify screen reads it ("Limit $66.25"). */
    private static String priceWords(JsonObject o) {
        String limit = State.usd(State.dec(o, "LimitPrice"));
        String stop = State.usd(State.dec(o, "StopPrice"));
        switch (State.str(o, "PriceType")) {
            case "Limit":
                return "Limit " + limit;
            case "Stop":
                return "Stop " + stop;
            case "StopLimit":
                return "Stop " + stop + " Limit " + limit;
            case "LimitOrBetter":
                return "Limit " + limit + " or Better";
            default:
                return State.str(o, "PriceType");
        }
    }

    /** GetOrderdetails: the named orders of the account with what may be done to them. */
    private static Object details(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId");
        st().requireAccount(acctId);
        JsonArray list = new JsonArray();
        for (JsonElement id : c.body.getAsJsonArray("OrderIds")) {
            JsonObject o = order(id.getAsString());
            if (!acctId.equals(State.str(o, "AccountId"))) {
                throw new StandInServer.Fault(2304, "Order " + id.getAsString() + " was not found.");
            }
            boolean open = "Open".equals(State.str(o, "Status"));
            boolean fund = State.dec(o, "SecType").intValue() == 2;
            JsonObject d = row(o);
            d.addProperty("sym", State.str(o, "Symbol"));
            d.addProperty("limitPrice", State.str(o, "LimitPrice"));
            d.addProperty("stopPrice", State.str(o, "StopPrice"));
            // A multi-leg order is changed or resubmitted by phone: its details offer the instructions.
            boolean legs = o.has("Legs");
            d.add("Legs", legs ? o.getAsJsonArray("Legs").deepCopy() : null);
            if (legs) {
                // The order holds its strategy; each leg's quantity is counted in contracts (an
                // option) or shares.
                d.addProperty("mLegStrat", State.str(o, "Strategy"));
                for (JsonElement e : d.getAsJsonArray("Legs")) {
                    JsonObject leg = e.getAsJsonObject();
                    leg.addProperty("qtyUnit", State.str(leg, "sym").contains(" ") ? "Contracts" : "Shares");
                }
            }
            d.addProperty("cxlInd", open ? 1 : 0);
            d.addProperty("chgInd", open && !fund && !legs ? 1 : 0);
            d.addProperty("resubInd", !open && !fund && !legs ? 1 : 0);
            d.addProperty("chgInstInd", open && legs ? 1 : 0);
            d.addProperty("resubInstInd", !open && legs ? 1 : 0);
            // A sale of stock in a taxable account shows its cost-basis method, which may change while open.
            JsonObject avail = (JsonObject) availToTrade(c);
            boolean cbm = !fund && "Sell".equals(State.str(o, "Side")) && !avail.get("IsIra").getAsBoolean();
            d.addProperty("canShowCBM", cbm ? 1 : 0);
            d.addProperty("canChgCBM", cbm && open ? 1 : 0);
            d.add("DefaultCBMethod", avail.get("DefaultCBMethod"));
            // A sale that recorded no method sells by the account's default.
            JsonElement method = o.get("CBMethod");
            d.add("CBMethod", cbm && (method == null || method.isJsonNull()) ? avail.get("DefaultCBMethod") : method);
            d.addProperty("PositionInd", 1);
            d.add("oEvents", new JsonArray());
            list.add(d);
        }
        JsonObject reply = new JsonObject();
        reply.add("aioOrderDetails", list);
        reply.addProperty("updateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /** The account's placed orders grouped by symbol (stat 0 open, 1 closed). */
    private static Object orders(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId") != null ? c.str("BrkrAcctId") : c.str("AcctId");
        JsonArray groups = new JsonArray();
        int count = 0;
        // The list's filter pair: From is the status filter (0 open, 1 all, 2 with fills, 3 both,
        // 4 today), To the security type (0 stocks, 1 funds, 2 options, 4 all).
        int status = c.body.has("From") ? c.body.get("From").getAsInt() : 1;
        int type = c.body.has("To") ? c.body.get("To").getAsInt() : 4;
        // The orders of each security type (and of all, 4) that the status filter leaves.
        int[] counts = new int[5];
        for (JsonElement e : st().list("Orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean open = "Open".equals(State.str(o, "Status"));
            boolean filled = "Filled".equals(State.str(o, "Status"));
            int secType = new int[] {0, 2, 1}[State.dec(o, "SecType").intValue() % 3];
            if ("Preview".equals(State.str(o, "Status"))
                    || (acctId != null && !acctId.equals(State.str(o, "AccountId")))
                    || (status == 0 && !open) || (status == 2 && !filled) || (status == 3 && !open && !filled)) {
                continue;
            }
            counts[secType]++;
            counts[4]++;
            if (type != 4 && type != secType) {
                continue;
            }
            JsonObject q = requireQuote(State.str(o, "Symbol"));
            JsonObject d = row(o);
            JsonArray list = new JsonArray();
            list.add(d);
            JsonObject g = new JsonObject();
            g.addProperty("sym", State.str(o, "Symbol"));
            g.addProperty("sDesc", State.str(q, "Name"));
            g.addProperty("lastSale", State.str(q, "LastPrice"));
            g.add("aioOrders", list);
            JsonObject header = new JsonObject();
            header.addProperty("headerSymbol", State.str(q, "Symbol"));
            header.addProperty("desc", State.str(q, "Name"));
            JsonArray symbols = new JsonArray();
            symbols.add(State.str(q, "Symbol"));
            header.add("symbols", symbols);
            header.addProperty("priceChange", State.dec(q, "LastPrice").subtract(State.dec(q, "PreviousClose")).toPlainString());
            header.addProperty("showPriceChangeInd", 1);
            header.addProperty("quoteEligibleInd", 1);
            g.add("header", header);
            groups.add(g);
            count++;
        }
        JsonObject reply = new JsonObject();
        reply.add("aioSummaryOrders", groups);
        reply.addProperty("TotOrders", count);
        JsonArray typeCounts = new JsonArray();
        for (int t = 0; t < counts.length; t++) {
            JsonObject typeCount = new JsonObject();
            typeCount.addProperty("SecurityType", t);
            typeCount.addProperty("OrderCount", String.valueOf(counts[t]));
            typeCounts.add(typeCount);
        }
        reply.add("SecurityTypeCounts", typeCounts);
        reply.addProperty("updateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }
}
