/*
 * Stand-in server (see StandInServer): Move Money — account pairs, pair validation, transfer
 * (a preview with ValidateOnly, else it moves the cash between the two accounts named), and the
 * list of transfers made. An amount over the available cash gets a business error.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static server.StandInServer.route;

final class MoneyApi {

    private MoneyApi() {
    }

    static void register() {
        route("GET", "/api/MoveMoney/AccountPairs", MoneyApi::pairs);
        route("POST", "/api/MoveMoney/ValidatePair", MoneyApi::validatePair);
        route("POST", "/api/MoveMoney/Submit", MoneyApi::submit);
        route("GET", "/api/MoveMoney/Status", MoneyApi::status);
    }

    private static State st() {
        return StandInServer.state();
    }

    private static JsonObject account(JsonObject a) {
        String cash = State.money(State.dec(a, "Cash")).toPlainString();
        JsonObject out = new JsonObject();
        out.addProperty("AcctKey", State.str(a, "Id"));
        out.addProperty("AcctNum", State.str(a, "DisplayId"));
        out.addProperty("AcctNknme", State.str(a, "Name"));
        out.addProperty("AcctType", State.accountType(State.str(a, "Type")));
        out.addProperty("CshAvl", cash);
        out.addProperty("TotAvlCsh", cash);
        out.addProperty("IsFrAvl", true);
        out.addProperty("IsToAvl", true);
        out.addProperty("IsMgnAvl", false);
        return out;
    }

    private static Object pairs(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st().accounts()) {
            list.add(account(e.getAsJsonObject()));
        }
        JsonObject reply = new JsonObject();
        reply.add("AcctsLst", list);
        reply.add("MsgList", new JsonArray());
        return reply;
    }

    /** A pair of two different known accounts gives the key the transfer names. */
    private static Object validatePair(StandInServer.Call c) {
        String from = c.str("FromAccountKey");
        String to = c.str("ToAccountKey");
        st().requireAccount(from);
        st().requireAccount(to);
        if (from.equals(to)) {
            throw new StandInServer.Fault(2401, "Choose two different accounts.");
        }
        JsonArray frequencies = new JsonArray();
        frequencies.add(0);
        JsonObject reply = new JsonObject();
        reply.addProperty("ValPrKey", from + "|" + to);
        reply.addProperty("IsRecAlwd", false);
        reply.addProperty("IsDateChAllwd", false);
        reply.addProperty("IsTraBlckd", false);
        reply.add("FrqLst", frequencies);
        reply.addProperty("EarlBusnDt", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static Object submit(StandInServer.Call c) {
        String key = c.str("ReqKey");
        if (key == null || key.indexOf('|') < 0) {
            throw new StandInServer.Fault(2402, "Choose the accounts to move money between.");
        }
        JsonObject from = st().requireAccount(key.substring(0, key.indexOf('|')));
        JsonObject to = st().requireAccount(key.substring(key.indexOf('|') + 1));
        BigDecimal amount = c.str("RqstAmount") != null ? new BigDecimal(c.str("RqstAmount"))
                : c.str("XferAmt") != null ? new BigDecimal(c.str("XferAmt").replaceAll("[^0-9.]", "")) : BigDecimal.ZERO;
        amount = State.money(amount);
        if (amount.signum() <= 0) {
            throw new StandInServer.Fault(2403, "Enter an amount greater than zero.");
        }
        if (amount.compareTo(State.dec(from, "Cash")) > 0) {
            throw new StandInServer.Fault(2404, "The amount is more than the cash available in "
                    + State.str(from, "Name") + ".");
        }
        boolean validateOnly = c.body.has("ValidateOnly") && c.body.get("ValidateOnly").getAsBoolean();
        if (!validateOnly) {
            from.addProperty("Cash", State.dec(from, "Cash").subtract(amount).toPlainString());
            to.addProperty("Cash", State.dec(to, "Cash").add(amount).toPlainString());
            JsonObject t = new JsonObject();
            t.addProperty("Key", "T" + (st().list("Transfers").size() + 1));
            t.addProperty("From", State.str(from, "Id"));
            t.addProperty("To", State.str(to, "Id"));
            t.addProperty("Amount", amount.toPlainString());
            t.addProperty("Time", System.currentTimeMillis());
            st().list("Transfers").add(t);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("XferAmt", amount.toPlainString());
        reply.addProperty("XferFreq", "Once");
        reply.addProperty("XferDt", StandInServer.netDate(System.currentTimeMillis()));
        reply.add("MsgLst", new JsonArray());
        return reply;
    }

    private static Object status(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st().list("Transfers")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("XferKey", State.str(t, "Key"));
            d.addProperty("CompletionDate", StandInServer.netDate(t.get("Time").getAsLong()));
            d.add("FromAcct", account(st().requireAccount(State.str(t, "From"))));
            d.add("ToAcct", account(st().requireAccount(State.str(t, "To"))));
            d.addProperty("Status", 1);
            d.addProperty("Amount", State.str(t, "Amount"));
            d.addProperty("Frequency", "Once");
            d.addProperty("DetAvl", false);
            list.add(d);
        }
        JsonObject reply = new JsonObject();
        reply.add("FundsTransfers", list);
        reply.add("MsgLst", new JsonArray());
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }
}
