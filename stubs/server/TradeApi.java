/*
 * Stand-in server (see StandInServer): equity trades. PlaceEqtyOrder previews (checks account,
 * symbol, quantity, cash for a buy, shares for a sale), ConfirmEqtyOrder places it: market orders
 * fill at the last price and move cash and positions, others stay open. Orders are kept and
 * listed by GetOrders. Enum-like values travel as the indexes of the app's trade adapters.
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

    private TradeApi() {
    }

    static void register() {
        route("POST", "/api/trade/EquityTrade/GetAvailToTradeBal", TradeApi::availToTrade);
        route("POST", "/api/trade/EquityTrade/GetAcctSymbolPosition", TradeApi::symbolPosition);
        route("POST", "/api/trade/EquityTrade/PlaceEqtyOrder", TradeApi::place);
        route("POST", "/api/trade/EquityTrade/ConfirmEqtyOrder", TradeApi::confirm);
        route("POST", "/api/trade/EquityTrade/CancelEqtyOrder", TradeApi::cancel);
        route("POST", "/api/trade/EquityTrade/ConfirmEqtyOrderCancel", TradeApi::cancel);
        route("POST", "/api/trade/ViewTrade/aiott/GetOrders", TradeApi::orders);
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
        reply.addProperty("IsIra", "Retirement".equals(State.str(account, "Group")));
        reply.addProperty("CanShowCBMInd", false);
        reply.addProperty("CanChangeCBMInd", false);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static JsonObject position(String acctId, String symbol) {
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

    private static JsonObject requireQuote(String symbol) {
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
            throw new StandInServer.Fault(2302, "The estimated amount of " + total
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
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static JsonObject order(String id) {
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
        order.addProperty("Status", "Open");
        if ("Market".equals(State.str(order, "PriceType"))) {
            fill(order);
        }
        JsonObject reply = new JsonObject();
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

    private static Object cancel(StandInServer.Call c) {
        JsonObject order = order(c.str("OrderId"));
        if (!"Open".equals(State.str(order, "Status"))) {
            throw new StandInServer.Fault(2306, "Order " + State.str(order, "OrderId") + " can no longer be cancelled.");
        }
        order.addProperty("Status", "Cancelled");
        JsonObject reply = new JsonObject();
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /** The account's placed orders grouped by symbol (stat 0 open, 1 closed). */
    private static Object orders(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId") != null ? c.str("BrkrAcctId") : c.str("AcctId");
        JsonArray groups = new JsonArray();
        int count = 0;
        for (JsonElement e : st().list("Orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("Preview".equals(State.str(o, "Status"))
                    || (acctId != null && !acctId.equals(State.str(o, "AccountId")))) {
                continue;
            }
            JsonObject q = requireQuote(State.str(o, "Symbol"));
            JsonObject d = new JsonObject();
            d.addProperty("oId", Long.parseLong(State.str(o, "OrderId")));
            d.addProperty("uSym", State.str(o, "Symbol"));
            d.addProperty("desc", State.str(o, "Side") + " " + State.str(o, "Quantity") + " "
                    + State.str(o, "Symbol") + " " + State.str(o, "PriceType"));
            d.addProperty("oTs", StandInServer.netDate(o.get("Time").getAsLong()));
            d.addProperty("stat", "Open".equals(State.str(o, "Status")) ? 0 : 1);
            d.addProperty("qStat", State.str(o, "Status"));
            d.addProperty("act", State.indexOf(SIDES, State.str(o, "Side")));
            d.addProperty("oQty", State.str(o, "Quantity"));
            d.addProperty("oQtyRaw", State.dec(o, "Quantity"));
            d.addProperty("secType", 0);
            d.addProperty("timShort", State.str(o, "Timing"));
            d.addProperty("timLong", State.str(o, "Timing"));
            JsonArray types = new JsonArray();
            types.add(State.str(o, "PriceType"));
            d.add("oTypes", types);
            JsonArray list = new JsonArray();
            list.add(d);
            JsonObject g = new JsonObject();
            g.addProperty("sym", State.str(o, "Symbol"));
            g.addProperty("sDesc", State.str(q, "Name"));
            g.addProperty("lastSale", State.str(q, "LastPrice"));
            g.add("aioOrders", list);
            groups.add(g);
            count++;
        }
        JsonObject reply = new JsonObject();
        reply.add("aioSummaryOrders", groups);
        reply.addProperty("TotOrders", count);
        reply.addProperty("updateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }
}
