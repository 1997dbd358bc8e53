/*
 * Stand-in server (see StandInServer): mutual fund trades. PlaceMFOrder and PlaceMFComplexOrder
 * preview (fund known, amount given, cash for a buy, holding for a sale); the confirms place the
 * orders, which stay open until the close (so they can be cancelled). A swap sells one fund and
 * buys another with the proceeds. Not the real service.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import static server.StandInServer.route;

final class FundTradeApi {

    private FundTradeApi() {
    }

    static void register() {
        route("POST", "/api/trade/MFTrade/GetAvailToTradeBal", FundTradeApi::balance);
        route("POST", "/api/trade/MFTrade/GetMFQuote", FundTradeApi::quote);
        route("POST", "/api/trade/MFTrade/PlaceMFOrder", c -> preview(c.body, null));
        route("POST", "/api/trade/MFTrade/ConfirmMFOrder", c -> place(c.body, null));
        route("POST", "/api/trade/MFTrade/PlaceMFComplexOrder", c -> swap(c, false));
        route("POST", "/api/trade/MFTrade/ConfirmMFComplexOrder", c -> swap(c, true));
        route("POST", "/api/trade/MFTrade/CancelMFOrder", FundTradeApi::cancelPreview);
        route("POST", "/api/trade/MFTrade/ConfirmMFOrderCancel", TradeApi::cancel);
        CostBasisApi.register();
    }

    private static State st() {
        return StandInServer.state();
    }

    private static String now() {
        return StandInServer.netDate(System.currentTimeMillis());
    }

    private static JsonObject fund(String symbol) {
        JsonObject q = TradeApi.requireQuote(symbol);
        if (!"MutualFund".equals(State.str(q, "Type"))) {
            throw new StandInServer.Fault(2320, "The symbol " + symbol + " is not a mutual fund.");
        }
        return q;
    }

    private static BigDecimal held(String acctId, JsonObject q) {
        JsonObject p = TradeApi.position(acctId, State.str(q, "Symbol"));
        return p == null ? BigDecimal.ZERO : State.dec(p, "Quantity");
    }

    private static Object balance(StandInServer.Call c) {
        JsonObject account = st().requireAccount(c.str("BrkrAcctId"));
        BigDecimal cash = State.money(State.dec(account, "Cash"));
        JsonObject reply = new JsonObject();
        reply.addProperty("Cash", cash);
        reply.addProperty("MutualFundMrgnBorrowing", BigDecimal.ZERO);
        reply.addProperty("BPMrgn", cash);
        reply.addProperty("BPNonMrgn", cash);
        reply.addProperty("IsIra", "Retirement".equals(State.str(account, "Group")));
        reply.addProperty("UpdateTs", now());
        return reply;
    }

    private static Object quote(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId");
        st().requireAccount(acctId);
        JsonObject q = fund(c.str("Symbol"));
        BigDecimal nav = State.dec(q, "LastPrice");
        BigDecimal change = nav.subtract(State.dec(q, "PreviousClose"));
        BigDecimal qty = held(acctId, q);
        JsonObject reply = new JsonObject();
        reply.addProperty("Quantity", qty);
        reply.addProperty("MarketValue", State.money(qty.multiply(nav)));
        reply.addProperty("DivReinvestInd", true);
        reply.addProperty("CapitalGains", true);
        reply.addProperty("Load", "No load");
        reply.addProperty("Description", State.str(q, "Name"));
        reply.addProperty("TransactionFeeFundInd", false);
        reply.addProperty("MinInvAmount", new BigDecimal("1.00"));
        reply.addProperty("QuoteDateTime", now());
        reply.addProperty("Nav", nav);
        reply.addProperty("Pop", nav);
        reply.addProperty("Change", change);
        reply.addProperty("ChangePct", AccountApi.percent(change, State.dec(q, "PreviousClose")));
        reply.add("Messages", new JsonArray());
        return reply;
    }

    /**
     * Checks one order (a PlaceMFOrderRequest/ConfirmMFOrderRequest body) and gives its amount:
     * the invested amount (dollars), else the share quantity at the NAV (a sale, entered in
     * shares), else the percentage of the holding (a sell-all is all of it), else the sell leg's
     * proceeds for the buy of a swap.
     */
    private static BigDecimal amount(JsonObject o, String acctId, BigDecimal proceeds) {
        JsonObject account = st().requireAccount(acctId);
        JsonObject q = fund(State.str(o, "Symbol"));
        String action = TradeApi.FUND_ACTIONS[Math.max(0, State.dec(o, "Action").intValue()) % 4];
        BigDecimal value = State.money(held(acctId, q).multiply(State.dec(q, "LastPrice")));
        BigDecimal amount = State.dec(o, "InvestedAm");
        BigDecimal pct = State.dec(o, "BuyOrSellPct");
        String most = State.usd(value); // what can be sold, in the unit the order was entered in
        if ("SellAll".equals(action)) {
            amount = value;
        } else if (amount.signum() == 0 && State.dec(o, "OrderShareQy").signum() > 0) {
            amount = State.money(State.dec(o, "OrderShareQy").multiply(State.dec(q, "LastPrice")));
            most = new DecimalFormat("###,###,###,##0.#####").format(held(acctId, q)) + " shares";
        } else if (amount.signum() == 0 && pct.compareTo(BigDecimal.ONE) > 0 && !"Buy".equals(action)) {
            amount = State.money(value.multiply(pct).divide(new BigDecimal(100)));
        } else if (amount.signum() == 0 && proceeds != null) {
            amount = proceeds;
        }
        if (amount.signum() <= 0) {
            throw new StandInServer.Fault(2301, "Enter an amount greater than zero.");
        }
        if ("Buy".equals(action) && proceeds == null && amount.compareTo(State.dec(account, "Cash")) > 0) {
            throw new StandInServer.Fault(2302, "The amount of " + State.usd(amount) + " is more than the cash available to trade.");
        }
        if (!"Buy".equals(action) && amount.compareTo(value) > 0) {
            throw new StandInServer.Fault(2303, "You can sell at most the " + most + " you hold in this fund.");
        }
        return amount;
    }

    private static String acct(JsonObject o, String acctId) {
        return acctId != null ? acctId : State.str(o, "BrkrAcctId");
    }

    /** PlaceMFOrder: the order as it would be placed (MutualFundTradeDetail). */
    private static JsonObject preview(JsonObject o, String acctId) {
        return preview(o, acctId, null);
    }

    private static JsonObject preview(JsonObject o, String acctId, BigDecimal proceeds) {
        BigDecimal amount = amount(o, acct(o, acctId), proceeds);
        JsonObject q = fund(State.str(o, "Symbol"));
        JsonObject reply = new JsonObject();
        reply.add("Action", o.get("Action"));
        reply.addProperty("Symbol", State.str(q, "Symbol"));
        reply.addProperty("TradeDate", new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date()));
        reply.addProperty("InvestedAm", amount);
        reply.add("TransactionFee", new JsonArray());
        reply.addProperty("TotalAmt", amount);
        for (String k : new String[] {"ReinvestDividend", "CapitalGains", "FeeOnTop"}) {
            reply.add(k, o.get(k));
        }
        reply.add("Messages", new JsonArray());
        reply.addProperty("ShowImplConsent", false);
        reply.addProperty("OrderShareQy", shares(amount, q).toPlainString());
        reply.addProperty("UpdateTs", now());
        return reply;
    }

    private static BigDecimal shares(BigDecimal amount, JsonObject q) {
        return amount.divide(State.dec(q, "LastPrice"), 3, RoundingMode.HALF_UP);
    }

    /** ConfirmMFOrder: places the order (open until the close). */
    private static JsonObject place(JsonObject o, String acctId) {
        return place(o, acctId, null);
    }

    private static JsonObject place(JsonObject o, String acctId, BigDecimal proceeds) {
        String id = acct(o, acctId);
        BigDecimal amount = amount(o, id, proceeds);
        JsonObject q = fund(State.str(o, "Symbol"));
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", String.valueOf(1000 + st().list("Orders").size() + 1));
        order.addProperty("AccountId", id);
        order.addProperty("Symbol", State.str(q, "Symbol"));
        order.addProperty("Side", TradeApi.FUND_ACTIONS[Math.max(0, State.dec(o, "Action").intValue()) % 4]);
        order.addProperty("PriceType", "Market");
        order.addProperty("Timing", "DayOnly");
        order.addProperty("Quantity", shares(amount, q).toPlainString());
        order.addProperty("Amount", amount.toPlainString());
        order.addProperty("Price", State.str(q, "LastPrice"));
        order.addProperty("Status", "Open");
        order.addProperty("SecType", 2);
        order.addProperty("Time", System.currentTimeMillis());
        st().list("Orders").add(order);
        JsonObject reply = new JsonObject();
        reply.addProperty("OrderId", State.str(order, "OrderId"));
        reply.add("Messages", new JsonArray());
        reply.addProperty("UpdateTs", now());
        return reply;
    }

    /** A swap: the sell leg first, its proceeds buy the other fund. */
    private static Object swap(StandInServer.Call c, boolean confirm) {
        String acctId = c.str("BrkrAcctId");
        JsonObject sell = c.body.getAsJsonObject("SellOrder");
        JsonObject buy = c.body.getAsJsonObject("BuyOrder");
        BigDecimal proceeds = amount(sell, acctId, null);
        JsonObject reply = new JsonObject();
        reply.add("SellOrder", confirm ? place(sell, acctId) : preview(sell, acctId));
        reply.add("BuyOrder", confirm ? place(buy, acctId, proceeds) : preview(buy, acctId, proceeds));
        reply.add("Messages", new JsonArray());
        reply.addProperty("UpdateTs", now());
        return reply;
    }

    private static Object cancelPreview(StandInServer.Call c) {
        JsonObject order = TradeApi.openOrder(c);
        JsonObject reply = new JsonObject();
        reply.addProperty("OrderId", State.str(order, "OrderId"));
        reply.add("Messages", new JsonArray());
        reply.addProperty("UpdateTs", now());
        reply.addProperty("IsSwapOrder", false);
        return reply;
    }
}
