/*
 * Stand-in server (see StandInServer): account calls after login — the account summary (all
 * balances, employer plans, equity-award total) and the credit-card balances. Values are computed from cash and positions at last
 * prices; dates travel as /Date(ms-0500)/, account kinds as the app's index tables.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import static server.StandInServer.route;

final class AccountApi {

    private AccountApi() {
    }

    static void register() {
        route("POST", "/api/account/summary/GetAllBalances", AccountApi::allBalances);
        route("GET", "/api/CreditCard/Amex/Balances/AllAccounts", AccountApi::creditCards);
        route("GET", "/api/account/positions/{acctId}", c -> positions(c.vars.get("acctId")));
        route("POST", "/api/account/positions", AccountApi::multiPositions);
        route("GET", "/api/account/balances/brokerage/{acctId}", c -> brokerageBalance(c.vars.get("acctId")));
        route("POST", "/api/account/balances/brokerage", AccountApi::multiBrokerage);
        route("POST", "/api/account/balances/bank", AccountApi::bankBalance);
        AccountHistoryApi.register();
    }

    private static State st() {
        return StandInServer.state();
    }

    /** One account's balances: cash, investments at last prices, today's change. */
    static JsonObject balances(JsonObject account) {
        String id = State.str(account, "Id");
        BigDecimal cash = State.money(State.dec(account, "Cash"));
        BigDecimal invest = st().investments(id);
        BigDecimal value = cash.add(invest);
        BigDecimal change = st().dayChange(id);
        JsonObject b = new JsonObject();
        b.addProperty("Id", id);
        b.addProperty("Value", value);
        b.addProperty("CashValue", cash);
        b.addProperty("InvestmentValue", invest);
        b.addProperty("AvailableBalance", cash);
        b.addProperty("DayChangeValue", change);
        b.addProperty("DayChangePercent", percent(change, value.subtract(change)));
        b.addProperty("OwedBalance", BigDecimal.ZERO);
        b.addProperty("OutStandingOrders", openOrders(id));
        b.addProperty("PaidOffIndicator", false);
        b.addProperty("PendingIndicator", false);
        b.addProperty("EODBalanceOnly", false);
        return b;
    }

    static int openOrders(String accountId) {
        int n = 0;
        for (JsonElement e : st().list("Orders")) {
            JsonObject o = e.getAsJsonObject();
            if (accountId.equals(State.str(o, "AccountId")) && "Open".equals(State.str(o, "Status"))) {
                n++;
            }
        }
        return n;
    }

    static BigDecimal percent(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? BigDecimal.ZERO
                : part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP);
    }

    /** The summary group of an account: IRAs (group Retirement) are brokerage accounts there. */
    static String summaryGroup(JsonObject account) {
        String group = State.str(account, "Group");
        return "Retirement".equals(group) ? "Brokerage" : group;
    }

    /** Groups (ProductType index) with their totals and accounts. */
    private static Object allBalances(StandInServer.Call c) {
        JsonArray groups = new JsonArray();
        for (String group : new String[] {"Brokerage", "OX", "Banking"}) {
            JsonArray accounts = new JsonArray();
            BigDecimal value = BigDecimal.ZERO;
            BigDecimal cash = BigDecimal.ZERO;
            BigDecimal invest = BigDecimal.ZERO;
            BigDecimal change = BigDecimal.ZERO;
            for (JsonElement e : st().accounts()) {
                if (group.equals(summaryGroup(e.getAsJsonObject()))) {
                    JsonObject b = balances(e.getAsJsonObject());
                    accounts.add(b);
                    value = value.add(b.get("Value").getAsBigDecimal());
                    cash = cash.add(b.get("CashValue").getAsBigDecimal());
                    invest = invest.add(b.get("InvestmentValue").getAsBigDecimal());
                    change = change.add(b.get("DayChangeValue").getAsBigDecimal());
                }
            }
            if (accounts.size() == 0) {
                continue;
            }
            JsonObject g = new JsonObject();
            g.addProperty("Type", State.productType(group));
            g.addProperty("Value", value);
            g.addProperty("CashValue", cash);
            g.addProperty("InvestmentValue", invest);
            g.addProperty("DayChangeValue", change);
            g.addProperty("DayChangePercent", percent(change, value.subtract(change)));
            g.addProperty("OwedBalance", BigDecimal.ZERO);
            g.add("Accounts", accounts);
            groups.add(g);
        }
        JsonObject reply = new JsonObject();
        reply.add("AccountGroups", groups);
        reply.addProperty("AllAccountsLimitedView", false);
        employerPlans(reply);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /**
     * The employer plans (each retirement plan as a group of kind EmployerSponsoredAcct, linked
     * to its contacts) and the equity-award total (Eac) that the summary's employer section shows.
     */
    private static void employerPlans(JsonObject reply) {
        JsonArray plans = new JsonArray();
        for (JsonElement e : st().list("EmployerPlans")) {
            JsonObject p = e.getAsJsonObject();
            String planId = State.str(p, "PlanId");
            BigDecimal balance = State.money(State.dec(p, "Balance"));
            JsonObject kind = new JsonObject();
            kind.addProperty("Label", "EmployerSponsoredAcct");
            JsonObject group = new JsonObject();
            group.addProperty("Id", planId);
            group.addProperty("Name", planName(planId));
            group.addProperty("AvailableBalance", balance);
            group.add("Type", kind);
            group.addProperty("Rel", "Contacts");
            group.addProperty("Href", "/api/retirement/plan/" + planId + "/contacts");
            group.addProperty("ShowDetails", false);
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject plan = new JsonObject();
            plan.addProperty("Name", State.str(p, "Sponsor"));
            plan.addProperty("ParticipantId", State.str(p, "ParticipantId"));
            plan.addProperty("RetirementAccountsValue", balance);
            plan.addProperty("EquityAwardAccountsValue", BigDecimal.ZERO);
            plan.addProperty("UnvestedValue", BigDecimal.ZERO);
            plan.add("Accounts", groups);
            plans.add(plan);
        }
        if (plans.size() > 0) {
            reply.add("RetirementPlans", plans);
        }
        if (st().data.has("EquityAwards")) {
            JsonObject awards = new JsonObject();
            awards.addProperty("Name", "Equity Awards");
            awards.addProperty("Total", State.money(EquityAwardsApi.totalValue()));
            JsonArray eac = new JsonArray();
            eac.add(awards);
            reply.add("Eac", eac);
        }
    }

    /** The plan's name as the equity-awards data holds it (with its contacts). */
    private static String planName(String planId) {
        JsonObject eq = st().data.getAsJsonObject("EquityAwards");
        if (eq != null && eq.has("RetirementPlans")) {
            for (JsonElement e : eq.getAsJsonArray("RetirementPlans")) {
                if (planId.equals(State.str(e.getAsJsonObject(), "PlanId"))) {
                    return State.str(e.getAsJsonObject(), "PlanName");
                }
            }
        }
        return planId;
    }

    /** The customer's cards (none in the seed unless added as accounts of group CreditCard). */
    private static Object creditCards(StandInServer.Call c) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : st().accounts()) {
            JsonObject a = e.getAsJsonObject();
            if ("CreditCard".equals(State.str(a, "Group"))) {
                JsonObject card = new JsonObject();
                card.addProperty("Id", State.str(a, "Id"));
                card.addProperty("DisplayId", State.str(a, "DisplayId"));
                card.addProperty("Name", State.str(a, "Name"));
                card.addProperty("Type", State.accountType(State.str(a, "Type")));
                card.addProperty("EnrollmentState", 0); // enrolled: the app shows number, balance and rewards
                card.addProperty("TotalBalance", State.usd(State.dec(a, "Cash")));
                for (String key : new String[] {"MembershipRewards", "SchwabBonus", "YTDDepositsRewards", "CreditLimit", "LinkedAccount",
                        "YTDReward", "AmexUrl", "RemoveAccountMessage"}) {
                    card.add(key, a.get(key));
                }
                cards.add(card);
            }
        }
        JsonArray groups = new JsonArray();
        if (cards.size() > 0) {
            JsonObject g = new JsonObject();
            g.addProperty("Type", State.productType("CreditCard"));
            g.add("Accounts", cards);
            groups.add(g);
        }
        JsonObject reply = new JsonObject();
        reply.add("AccountGroups", groups);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static JsonObject amount(BigDecimal v) {
        JsonObject a = new JsonObject();
        a.addProperty("Value", v);
        return a;
    }

    /** Positions of a brokerage account by asset class, valued at last prices. */
    static JsonObject positions(String acctId) {
        JsonObject account = st().requireAccount(acctId);
        JsonObject reply = new JsonObject();
        reply.addProperty("BrkrAcctId", acctId);
        reply.addProperty("AcctNickNm", State.str(account, "Name"));
        reply.addProperty("Type", State.str(account, "Group"));
        reply.addProperty("IsMargin", false);
        // Every asset group is sent (empty when the account holds none), as the screen reads all.
        String[][] classes = {{"Stock", "Equities"}, {"ETF", "ETFs"}, {"Option", "Options"}, {"MutualFund", "MutualFunds"},
            {"FixedIncome", "FixedIncome"}, {"Other", "Other"}};
        for (String[] k : classes) {
            JsonArray list = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal change = BigDecimal.ZERO;
            for (JsonElement e : st().positions(acctId)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject q = st().quote(State.str(p, "Symbol"));
                if (q == null || !k[0].equals(State.str(q, "Type"))) {
                    continue;
                }
                BigDecimal qty = State.dec(p, "Quantity");
                BigDecimal price = State.dec(q, "LastPrice");
                BigDecimal priceChange = price.subtract(State.dec(q, "PreviousClose"));
                BigDecimal value = State.money(qty.multiply(price));
                BigDecimal valueChange = State.money(qty.multiply(priceChange));
                JsonObject out = new JsonObject();
                out.addProperty("Symbol", State.str(q, "Symbol"));
                out.addProperty("QuoteSymbol", State.str(q, "Symbol"));
                out.addProperty("ShortNm", State.str(q, "Name"));
                out.addProperty("Desc", State.str(q, "Name"));
                out.addProperty("Quantity", qty);
                out.addProperty("Price", price);
                out.addProperty("PriceChg", priceChange);
                out.addProperty("PriceChgPct", percent(priceChange, State.dec(q, "PreviousClose")));
                out.addProperty("MktValue", value);
                out.addProperty("MktValueChg", valueChange);
                out.addProperty("MktValueChgPct", percent(valueChange, value.subtract(valueChange)));
                out.addProperty("QuoteElig", true);
                out.addProperty("TradeElig", true);
                list.add(out);
                total = total.add(value);
                change = change.add(valueChange);
            }
            JsonObject assets = new JsonObject();
            assets.addProperty("MarketTotalValue", total);
            assets.addProperty("MarketTotalDayChangeVal", change);
            assets.addProperty("MarketTotalDayChangePercent", percent(change, total.subtract(change)));
            assets.add("Positions", list);
            reply.add(k[1], assets);
        }
        JsonObject cash = new JsonObject();
        cash.addProperty("MarketTotalValue", State.money(State.dec(account, "Cash")));
        cash.add("Positions", new JsonArray());
        reply.add("CashAndMnyMkt", cash);
        JsonObject b = balances(account);
        reply.add("AcctTotlVal", b.get("Value"));
        reply.add("TotlDayChg", b.get("DayChangeValue"));
        reply.add("TotlDayChgPct", b.get("DayChangePercent"));
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static String[] ids(StandInServer.Call c, String key) {
        if (!c.body.has(key) || !c.body.get(key).isJsonArray()) {
            return new String[0];
        }
        JsonArray a = c.body.getAsJsonArray(key);
        String[] out = new String[a.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = a.get(i).getAsString();
        }
        return out;
    }

    private static Object multiPositions(StandInServer.Call c) {
        JsonArray entries = new JsonArray();
        for (String id : ids(c, "BrkrAcctIds")) {
            JsonObject e = new JsonObject();
            e.addProperty("BrkrAcctId", id);
            e.add("Reply", positions(id));
            entries.add(e);
        }
        JsonObject reply = new JsonObject();
        reply.add("PositionsReply1S", entries);
        return reply;
    }

    /** Brokerage balances: cash is available to trade and to withdraw. */
    static JsonObject brokerageBalance(String acctId) {
        JsonObject account = st().requireAccount(acctId);
        JsonObject b = balances(account);
        BigDecimal cash = b.get("CashValue").getAsBigDecimal();
        BigDecimal invest = b.get("InvestmentValue").getAsBigDecimal();
        JsonObject reply = new JsonObject();
        reply.addProperty("BrkrAcctId", acctId);
        reply.addProperty("AcctNickNm", State.str(account, "Name"));
        reply.addProperty("Type", State.str(account, "Group"));
        reply.addProperty("IsMargin", false);
        reply.add("AcctTotVal", b.get("Value"));
        reply.add("TotDayChg", b.get("DayChangeValue"));
        reply.add("TotDayChgPct", b.get("DayChangePercent"));
        JsonObject cashMm = new JsonObject();
        cashMm.addProperty("Cash", cash);
        cashMm.addProperty("Tot", cash);
        reply.add("CashMnyMkt", cashMm);
        reply.addProperty("ShowInvstDtl", true);
        reply.addProperty("InvestmentsTot", invest);
        JsonObject sec = new JsonObject();
        sec.addProperty("MktValTot", invest);
        sec.addProperty("ShortExists", false);
        sec.add("MktValLongTot", amount(invest));
        reply.add("InvstSecurities", sec);
        JsonObject trade = new JsonObject();
        trade.addProperty("Cash", cash);
        trade.addProperty("SettledFunds", cash);
        reply.add("FundsAvailToTrd", trade);
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("Cash", cash);
        withdraw.addProperty("CashHold", BigDecimal.ZERO);
        reply.add("FundsAvailToWithdraw", withdraw);
        if (account.has("Other")) { // option requirements, when the seed or a test gives the account some
            reply.add("Other", account.get("Other"));
        }
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static Object multiBrokerage(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        for (String id : ids(c, "BrkrAcctIds")) {
            JsonObject e = new JsonObject();
            e.addProperty("BrkrAcctId", id);
            e.add("Reply", brokerageBalance(id));
            list.add(e);
        }
        JsonObject reply = new JsonObject();
        reply.add("Replies", list);
        return reply;
    }

    private static Object bankBalance(StandInServer.Call c) {
        JsonObject account = st().requireAccount(c.str("BankAcctId"));
        BigDecimal cash = State.money(State.dec(account, "Cash"));
        JsonObject deposit = new JsonObject();
        deposit.addProperty("TotBal", cash);
        deposit.addProperty("AvailBal", cash);
        deposit.add("TotPendTrans", amount(AccountHistoryApi.pendingTotal(State.str(account, "Id"))));
        JsonObject reply = new JsonObject();
        reply.addProperty("AcctNickNm", State.str(account, "Name"));
        reply.add("DepositDetails", deposit);
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }
}
