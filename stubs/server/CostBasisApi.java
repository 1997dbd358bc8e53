/*
 * Stand-in server (see StandInServer): cost basis for trades. The methods come from the seed;
 * the lots of a position are its one seeded lot (quantity, cost, opening date, and the holding
 * period that date gives); changing the method of an open order records it on the order. Not the
 * real service.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static server.StandInServer.route;

final class CostBasisApi {

    private static final DateTimeFormatter OPENED = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private CostBasisApi() {
    }

    static void register() {
        route("GET", "/api/costbasis/costbasismethods", CostBasisApi::methods);
        route("POST", "/api/costbasis/availablelots", CostBasisApi::lots);
        route("POST", "/api/costbasis/updatecbm", CostBasisApi::update);
    }

    private static Object methods(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("header", "Choose how the shares you sell are matched to the shares you bought.");
        reply.addProperty("footer", "The method applies to this order only.");
        reply.add("methods", StandInServer.state().list("CostBasisMethods"));
        return reply;
    }

    private static Object lots(StandInServer.Call c) {
        String acctId = c.str("acctId");
        StandInServer.state().requireAccount(acctId);
        JsonObject q = TradeApi.requireQuote(c.str("sym"));
        JsonObject p = TradeApi.position(acctId, State.str(q, "Symbol"));
        JsonArray lots = new JsonArray();
        if (p != null) {
            BigDecimal qty = State.dec(p, "Quantity");
            JsonObject lot = new JsonObject();
            lot.addProperty("seqNr", 1);
            lot.addProperty("qty", qty.toPlainString());
            lot.addProperty("rawQty", qty);
            lot.addProperty("costbasis", State.str(p, "CostBasis"));
            lot.addProperty("costpershare", State.dec(p, "CostBasis").divide(qty, 4, RoundingMode.HALF_UP).toPlainString());
            lot.addProperty("purchPrice", State.dec(p, "CostBasis").divide(qty, 2, RoundingMode.HALF_UP).toPlainString());
            lot.addProperty("purchDate", State.str(p, "Opened"));
            lot.addProperty("openDate", State.str(p, "Opened"));
            // A lot held a year or less is short term.
            boolean shortTerm = !LocalDate.now().isAfter(LocalDate.parse(State.str(p, "Opened"), OPENED).plusYears(1));
            lot.addProperty("holdingPeriod", shortTerm ? "Short" : "Long");
            lot.addProperty("ineligibleInd", false);
            lot.addProperty("washSaleInd", false);
            lots.add(lot);
        }
        JsonObject reply = new JsonObject();
        reply.add("availablelots", lots);
        reply.add("msgs", new JsonArray());
        return reply;
    }

    private static Object update(StandInServer.Call c) {
        JsonObject order = TradeApi.order(c.str("orderId"));
        if (!"Open".equals(State.str(order, "Status")) || !State.str(order, "AccountId").equals(c.str("acctId"))) {
            throw new StandInServer.Fault(2306, "The cost basis method of order " + c.str("orderId") + " can no longer be changed.");
        }
        order.add("CBMethod", c.body.get("cbMethod"));
        JsonObject reply = new JsonObject();
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }
}
