/*
 * Stand-in server (see StandInServer): the account detail calls beside the summary — brokerage and
 * bank history (filtered by the request's type, dates and symbol, paged by PageSize and the
 * bookmark), pending bank transactions, one trade's detail, cost basis (gain/loss and tax lots from
 * the positions' cost at last prices) and a charitable grant's detail. Rows come from the seed's
 * History, BankHistory, PendingBank and Grants; "Days" is how many days before today.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;

import static server.StandInServer.route;

final class AccountHistoryApi {

    /** Brokerage filter indexes (TransactionCategoryAdapter) and bank ones (ActivityTypeAdapter). */
    static final String[] CATEGORIES = {"ALL", "DepositsWithdrawals", "Checks", "Trades", "DividendsInterest",
            "SecurityTransfers", "AtmActivity", "ElectronicTransfers", "BankSweepTransfers", "VisaDebitCard",
            "Others", "Grants", "Contributions"};
    static final String[] BANK_TYPES = {"All", "AtmActivity", "Checks", "Transfers", "Wire", "VisaDebitCard", "Other"};
    /** What the bank history shows in its type column for each of the bank types. */
    static final String[] BANK_TYPE_WORDS = {"All Transactions", "ATM Activity", "Checks", "Transfers", "Wires", "Debit Card",
            "Other"};
    static final long DAY = 24L * 3600 * 1000;

    private AccountHistoryApi() {
    }

    static void register() {
        route("POST", "/api/account/history/brokerage/Transactions", AccountHistoryApi::brokerageHistory);
        route("POST", "/api/account/history/brokerage/MoreTransactions", AccountHistoryApi::brokerageHistory);
        route("POST", "/api/account/history/brokerage/TradeDetail", AccountHistoryApi::tradeDetail);
        route("POST", "/api/account/history/bank/Transactions", AccountHistoryApi::bankHistory);
        route("POST", "/api/account/history/bank/MoreTransactions", AccountHistoryApi::bankHistory);
        route("POST", "/api/account/history/bank/PendingTransactions", AccountHistoryApi::pending);
        route("GET", "/api/costbasis/positions", c -> costBasis(c.param("acct")));
        route("GET", "/api/costbasis/lots/{acct}/{symbol}", c -> lots(c.vars.get("acct"), c.vars.get("symbol")));
        route("GET", "/api/charitableproxy/api/charitable/grantdetail/getGrantDetail", AccountHistoryApi::grant);
    }

    private static State st() {
        return StandInServer.state();
    }

    private static JsonArray rows(String list, String accountId) {
        JsonObject all = st().data.has(list) ? st().data.getAsJsonObject(list) : new JsonObject();
        return all.has(accountId) ? all.getAsJsonArray(accountId) : new JsonArray();
    }

    static long when(JsonObject row) {
        return System.currentTimeMillis() - row.get("Days").getAsLong() * DAY;
    }

    /** Milliseconds of a /Date(ms-0500)/ value, or -1 when absent. */
    static long millis(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            e = e.getAsJsonObject().get("Value");
        }
        if (e == null || e.isJsonNull()) {
            return -1;
        }
        String s = e.getAsString();
        int start = s.indexOf('(') + 1;
        int end = start;
        while (end < s.length() && (Character.isDigit(s.charAt(end)) || (end == start && s.charAt(end) == '-'))) {
            end++;
        }
        return Long.parseLong(s.substring(start, end));
    }

    private static int index(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static boolean inRange(long t, long from, long to) {
        // The whole last day counts, so a filter ending today keeps today's rows.
        return (from < 0 || t >= from - DAY) && (to < 0 || t <= to + DAY);
    }

    private static JsonObject value(BigDecimal v) {
        JsonObject a = new JsonObject();
        a.addProperty("Value", v);
        return a;
    }

    private static int start(JsonObject bookmark, String key) {
        return bookmark != null && bookmark.has(key) ? Integer.parseInt(bookmark.get(key).getAsString()) : 0;
    }

    private static int pageSize(StandInServer.Call c) {
        int n = index(c.body, "PageSize");
        return n > 0 ? n : 25;
    }

    /** Transactions of a brokerage account, newest first, that match FilterOptions; one page. */
    private static Object brokerageHistory(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId");
        JsonObject account = st().requireAccount(acctId);
        JsonObject filter = obj(c.body, "FilterOptions");
        String category = CATEGORIES[Math.max(0, Math.min(index(filter, "TranTypeFilter"), CATEGORIES.length - 1))];
        long from = filter == null ? -1 : millis(filter.get("FromDate"));
        long to = filter == null ? -1 : millis(filter.get("ToDate"));
        String symbol = filter == null ? null : State.str(filter, "Symbol");
        JsonArray matching = new JsonArray();
        for (JsonElement e : rows("History", acctId)) {
            JsonObject r = e.getAsJsonObject();
            boolean typeOk = "ALL".equals(category) || category.equals(State.str(r, "Category"));
            boolean symbolOk = symbol == null || symbol.isEmpty() || symbol.equalsIgnoreCase(State.str(r, "Symbol"));
            if (typeOk && symbolOk && inRange(when(r), from, to)) {
                matching.add(r);
            }
        }
        int first = start(obj(c.body, "Bookmark"), "FromKey");
        int size = pageSize(c);
        JsonArray page = new JsonArray();
        for (int i = first; i < matching.size() && i < first + size; i++) {
            JsonObject r = matching.get(i).getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("TranDt", StandInServer.netDate(when(r)));
            t.addProperty("ShortDesc", State.str(r, "Desc"));
            t.addProperty("LongDesc", State.str(r, "Desc"));
            t.addProperty("TranType", State.str(r, "TranType"));
            t.addProperty("Symbol", State.str(r, "Symbol"));
            t.add("TranAm", value(State.dec(r, "Amount")));
            if (r.has("Quantity")) {
                t.add("Quantity", value(State.dec(r, "Quantity")));
                t.add("Price", value(State.dec(r, "Price")));
            }
            if (r.has("GrantId") || r.has("TradeId")) {
                JsonObject sel = new JsonObject();
                sel.addProperty("GrantId", State.str(r, r.has("GrantId") ? "GrantId" : "TradeId"));
                t.add("TradeDetailSelector", sel);
            }
            page.add(t);
        }
        JsonObject b = AccountApi.balances(account);
        JsonObject reply = new JsonObject();
        reply.addProperty("BrkrAcctId", acctId);
        reply.addProperty("AcctNickNm", State.str(account, "Name"));
        reply.addProperty("Type", State.str(account, "Type"));
        reply.addProperty("IsMargin", false);
        reply.add("AcctTotVal", b.get("Value"));
        reply.add("TotDayChg", value(b.get("DayChangeValue").getAsBigDecimal()));
        reply.add("TotDayChgPct", b.get("DayChangePercent"));
        reply.add("Transactions", page);
        boolean more = first + size < matching.size();
        reply.addProperty("HasMore", more);
        if (more) {
            JsonObject bookmark = new JsonObject();
            bookmark.addProperty("FromKey", String.valueOf(first + size));
            bookmark.addProperty("FromKeyEffDt", 0);
            bookmark.addProperty("FromKeyTime", 0);
            bookmark.addProperty("FromKeyNum", 0);
            reply.add("Bookmark", bookmark);
        }
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /** The detail of the trade the selector names: price times quantity plus its commission. */
    private static Object tradeDetail(StandInServer.Call c) {
        String acctId = c.str("BrkrAcctId");
        st().requireAccount(acctId);
        JsonObject sel = obj(c.body, "TradeDetailSelector");
        String id = sel == null ? null : State.str(sel, "GrantId");
        for (JsonElement e : rows("History", acctId)) {
            JsonObject r = e.getAsJsonObject();
            if (id != null && id.equals(State.str(r, "TradeId"))) {
                BigDecimal qty = State.dec(r, "Quantity");
                BigDecimal principal = State.money(qty.multiply(State.dec(r, "Price")));
                BigDecimal commission = State.money(State.dec(r, "Amount").abs().subtract(principal).abs());
                JsonObject d = new JsonObject();
                d.addProperty("Desc", State.str(r, "Desc"));
                JsonObject asOf = new JsonObject();
                asOf.addProperty("Value", StandInServer.netDate(when(r)));
                d.add("AsOfDate", asOf);
                JsonObject settle = new JsonObject();
                settle.addProperty("Value", StandInServer.netDate(when(r) + 2 * DAY));
                d.add("SettleDate", settle);
                JsonObject q = st().quote(State.str(r, "Symbol"));
                d.addProperty("Cusip", q != null && q.has("Cusip") ? State.str(q, "Cusip") : null);
                d.add("Principal", value(principal));
                d.addProperty("Commision", commission);
                JsonObject reply = new JsonObject();
                reply.add("TradeDetail", d);
                return reply;
            }
        }
        throw new StandInServer.Fault(2211, "Trade details are not available for this transaction.");
    }

    private static JsonArray pendingRows(String acctId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("PendingBank", acctId)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("TxnDt", StandInServer.netDate(when(r)));
            t.addProperty("Desc", State.str(r, "Desc"));
            t.addProperty("Withdrawal", r.has("Withdrawal") ? State.dec(r, "Withdrawal") : null);
            t.addProperty("Deposit", r.has("Deposit") ? State.dec(r, "Deposit") : null);
            out.add(t);
        }
        return out;
    }

    /** Pending total: deposits less withdrawals not yet posted. */
    static BigDecimal pendingTotal(String acctId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : rows("PendingBank", acctId)) {
            JsonObject r = e.getAsJsonObject();
            sum = sum.add(r.has("Deposit") ? State.dec(r, "Deposit") : BigDecimal.ZERO)
                    .subtract(r.has("Withdrawal") ? State.dec(r, "Withdrawal") : BigDecimal.ZERO);
        }
        return State.money(sum);
    }

    private static void bankTotals(JsonObject reply, JsonObject account) {
        String acctId = State.str(account, "Id");
        BigDecimal cash = State.money(State.dec(account, "Cash"));
        BigDecimal pending = pendingTotal(acctId);
        reply.addProperty("AcctNickNm", State.str(account, "Name"));
        reply.addProperty("TotBal", cash);
        reply.addProperty("TotAvailBal", State.money(cash.add(pending.min(BigDecimal.ZERO))));
        reply.addProperty("TotPendTrans", pending);
        reply.addProperty("TotCheckHold", BigDecimal.ZERO);
        reply.add("PendingTransactions", pendingRows(acctId));
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
    }

    private static Object pending(StandInServer.Call c) {
        JsonObject account = st().requireAccount(c.str("BankAcctId"));
        JsonObject reply = new JsonObject();
        bankTotals(reply, account);
        return reply;
    }

    /** Posted bank transactions, newest first, of the Filters' type and dates, with a running balance. */
    private static Object bankHistory(StandInServer.Call c) {
        String acctId = c.str("BankAcctId");
        JsonObject account = st().requireAccount(acctId);
        JsonObject filter = obj(c.body, "Filters");
        String type = BANK_TYPES[Math.max(0, Math.min(index(filter, "TxnType"), BANK_TYPES.length - 1))];
        long from = filter == null ? -1 : millis(filter.get("FromDt"));
        long to = filter == null ? -1 : millis(filter.get("ToDt"));
        JsonArray all = rows("BankHistory", acctId);
        // The running balance walks back from today's cash through every posted row.
        BigDecimal balance = State.money(State.dec(account, "Cash"));
        JsonArray matching = new JsonArray();
        for (JsonElement e : all) {
            JsonObject r = e.getAsJsonObject();
            BigDecimal in = r.has("Deposit") ? State.dec(r, "Deposit") : BigDecimal.ZERO;
            BigDecimal out = r.has("Withdrawal") ? State.dec(r, "Withdrawal") : BigDecimal.ZERO;
            if (("All".equals(type) || type.equals(State.str(r, "Type"))) && inRange(when(r), from, to)) {
                JsonObject t = new JsonObject();
                t.addProperty("TxnDt", StandInServer.netDate(when(r)));
                t.addProperty("TxnType", BANK_TYPE_WORDS[Arrays.asList(BANK_TYPES).indexOf(State.str(r, "Type"))]);
                t.addProperty("Desc", State.str(r, "Desc"));
                t.addProperty("Withdrawal", r.has("Withdrawal") ? out : null);
                t.addProperty("Deposit", r.has("Deposit") ? in : null);
                t.addProperty("RunningBal", balance);
                matching.add(t);
            }
            balance = State.money(balance.subtract(in).add(out));
        }
        int first = start(obj(c.body, "Bookmark"), "ResumeKey");
        int size = pageSize(c);
        JsonArray page = new JsonArray();
        for (int i = first; i < matching.size() && i < first + size; i++) {
            page.add(matching.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("BankAcctId", acctId);
        bankTotals(reply, account);
        reply.add("PostedTransactions", page);
        boolean more = first + size < matching.size();
        reply.addProperty("HasMore", more);
        if (more) {
            JsonObject bookmark = new JsonObject();
            bookmark.addProperty("ResumeKey", String.valueOf(first + size));
            reply.add("Bookmark", bookmark);
        }
        return reply;
    }

    private static JsonObject section(String acctId, String kind) {
        JsonArray positions = new JsonArray();
        BigDecimal cost = BigDecimal.ZERO;
        BigDecimal value = BigDecimal.ZERO;
        BigDecimal change = BigDecimal.ZERO;
        for (JsonElement e : st().positions(acctId)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject q = st().quote(State.str(p, "Symbol"));
            if (q == null || !kind.equals(State.str(q, "Type"))) {
                continue;
            }
            JsonObject row = position(acctId, p, q);
            positions.add(row);
            cost = cost.add(row.getAsJsonObject("CB").get("Val").getAsBigDecimal());
            value = value.add(row.getAsJsonObject("MktVal").get("Val").getAsBigDecimal());
            change = change.add(row.getAsJsonObject("MktVal").get("DyChg").getAsBigDecimal());
        }
        JsonObject s = new JsonObject();
        s.add("Totals", totals(cost, value, change));
        s.add("Positions", positions);
        return s;
    }

    private static JsonObject totals(BigDecimal cost, BigDecimal value, BigDecimal change) {
        JsonObject costTot = new JsonObject();
        costTot.addProperty("BlndVal", cost);
        costTot.addProperty("CstFllyKnwn", true);
        JsonObject gl = new JsonObject();
        gl.addProperty("BlndVal", State.money(value.subtract(cost)));
        gl.addProperty("BlndPct", AccountApi.percent(value.subtract(cost), cost));
        gl.addProperty("FlltKnwn", true);
        JsonObject mv = new JsonObject();
        mv.addProperty("Val", value);
        mv.addProperty("DyChg", change);
        mv.addProperty("DyChgPct", AccountApi.percent(change, value.subtract(change)));
        mv.addProperty("DllyKnwn", true);
        JsonObject t = new JsonObject();
        t.add("CstBasTot", costTot);
        t.add("GLTot", gl);
        t.add("MktValTot", mv);
        return t;
    }

    private static JsonObject price(JsonObject q) {
        BigDecimal last = State.dec(q, "LastPrice");
        BigDecimal prev = State.dec(q, "PreviousClose");
        JsonObject prc = new JsonObject();
        prc.addProperty("Val", last);
        prc.addProperty("DyChg", last.subtract(prev));
        prc.addProperty("DyChgPct", AccountApi.percent(last.subtract(prev), prev));
        prc.addProperty("DspCd", 0);
        prc.addProperty("ChgDspCd", 0);
        return prc;
    }

    private static JsonObject security(JsonObject q) {
        JsonObject s = new JsonObject();
        s.addProperty("Symbol", State.str(q, "Symbol"));
        s.addProperty("ShrtNm", State.str(q, "Name"));
        s.addProperty("Desc", State.str(q, "Name"));
        s.addProperty("QtElg", true);
        return s;
    }

    /** A position's cost, value at the last price and gain/loss; its lots are fetched by LotRef. */
    private static JsonObject position(String acctId, JsonObject p, JsonObject q) {
        BigDecimal qty = State.dec(p, "Quantity");
        BigDecimal cost = State.money(State.dec(p, "CostBasis"));
        BigDecimal last = State.dec(q, "LastPrice");
        BigDecimal value = State.money(qty.multiply(last));
        BigDecimal change = State.money(qty.multiply(last.subtract(State.dec(q, "PreviousClose"))));
        BigDecimal perShare = cost.divide(qty, 4, RoundingMode.HALF_UP);
        JsonObject cb = new JsonObject();
        cb.addProperty("Val", cost);
        cb.addProperty("CstPrShr", perShare);
        cb.addProperty("AvgCstPrShr", perShare);
        cb.addProperty("DspCd", 0);
        cb.addProperty("DspCdAvgCPS", 0);
        JsonObject gl = new JsonObject();
        gl.addProperty("Val", State.money(value.subtract(cost)));
        gl.addProperty("Pct", AccountApi.percent(value.subtract(cost), cost));
        gl.addProperty("AvgPerShr", last.subtract(perShare).setScale(4, RoundingMode.HALF_UP));
        gl.addProperty("AvgPerShrPct", AccountApi.percent(last.subtract(perShare), perShare));
        gl.addProperty("DspCdVal", 0);
        gl.addProperty("DspCdPct", 0);
        gl.addProperty("DspCdAPSVal", 0);
        gl.addProperty("DspCdAPSPct", 0);
        JsonObject mv = new JsonObject();
        mv.addProperty("Val", value);
        mv.addProperty("DyChg", change);
        mv.addProperty("DyChgPct", AccountApi.percent(change, value.subtract(change)));
        mv.addProperty("DspCd", 0);
        JsonObject row = new JsonObject();
        row.add("Asset", security(q));
        row.add("CB", cb);
        row.add("GL", gl);
        row.add("MktVal", mv);
        row.add("Prc", price(q));
        row.addProperty("Qty", qty);
        row.add("FtNt", new JsonArray());
        row.addProperty("LotRef", "/" + acctId + "/" + State.str(q, "Symbol"));
        return row;
    }

    /** Display code 0 has a blank label, so the screens show the numbers themselves. */
    private static JsonArray displayMap() {
        JsonObject e = new JsonObject();
        e.addProperty("Key", 0);
        e.addProperty("Val", "");
        JsonArray map = new JsonArray();
        map.add(e);
        return map;
    }

    private static Object costBasis(String acctId) {
        JsonObject account = st().requireAccount(acctId);
        JsonObject a = new JsonObject();
        a.addProperty("AcctId", acctId);
        a.addProperty("AccNickNm", State.str(account, "Name"));
        String[][] kinds = {{"EqtyPostns", "Stock"}, {"EtfPostns", "ETF"}, {"MFPostns", "MutualFund"},
                {"OptPostns", "Option"}, {"FixedPostns", "Bond"}, {"OtrPostns", "Other"}, {"CashPostns", "Cash"}};
        BigDecimal cost = BigDecimal.ZERO;
        BigDecimal value = BigDecimal.ZERO;
        BigDecimal change = BigDecimal.ZERO;
        for (String[] k : kinds) {
            JsonObject s = section(acctId, k[1]);
            a.add(k[0], s);
            JsonObject t = s.getAsJsonObject("Totals");
            cost = cost.add(t.getAsJsonObject("CstBasTot").get("BlndVal").getAsBigDecimal());
            value = value.add(t.getAsJsonObject("MktValTot").get("Val").getAsBigDecimal());
            change = change.add(t.getAsJsonObject("MktValTot").get("DyChg").getAsBigDecimal());
        }
        JsonObject b = AccountApi.balances(account);
        a.add("AcctTotlVal", b.get("Value"));
        a.add("TotlDayChg", value(b.get("DayChangeValue").getAsBigDecimal()));
        a.add("TotlDayChgPct", b.get("DayChangePercent"));
        a.add("Tots", totals(cost, value, change));
        JsonArray accounts = new JsonArray();
        accounts.add(a);
        JsonObject reply = new JsonObject();
        reply.add("Accts", accounts);
        reply.add("DspMap", displayMap());
        reply.addProperty("UpdateTS", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    /** One lot per held position, bought "Acquired" days ago (400 when the seed says nothing). */
    private static Object lots(String acctId, String symbol) {
        st().requireAccount(acctId);
        for (JsonElement e : st().positions(acctId)) {
            JsonObject p = e.getAsJsonObject();
            if (!symbol.equalsIgnoreCase(State.str(p, "Symbol"))) {
                continue;
            }
            JsonObject q = st().quote(symbol);
            BigDecimal qty = State.dec(p, "Quantity");
            long days = p.has("Acquired") ? p.get("Acquired").getAsLong() : 400;
            JsonObject lot = new JsonObject();
            lot.addProperty("AcqDte", StandInServer.netDate(System.currentTimeMillis() - days * DAY));
            lot.addProperty("CPS", State.dec(p, "CostBasis").divide(qty, 4, RoundingMode.HALF_UP));
            lot.addProperty("DspCdCPS", 0);
            lot.addProperty("Qty", qty);
            lot.addProperty("WashSale", false);
            JsonArray longTerm = new JsonArray();
            JsonArray shortTerm = new JsonArray();
            (days > 365 ? longTerm : shortTerm).add(lot);
            JsonObject reply = new JsonObject();
            reply.add("LtLots", longTerm);
            reply.add("StLots", shortTerm);
            reply.add("Prc", price(q));
            reply.add("Scrty", security(q));
            reply.add("DspMap", displayMap());
            reply.addProperty("UpdateTS", StandInServer.netDate(System.currentTimeMillis()));
            return reply;
        }
        throw new StandInServer.Fault(2203, "No position in " + symbol + " for account " + acctId + ".");
    }

    /** A grant of the charitable account, by its id. */
    private static Object grant(StandInServer.Call c) {
        String gid = c.param("gid");
        for (JsonElement e : st().list("Grants")) {
            JsonObject g = e.getAsJsonObject();
            if (State.str(g, "GrantId").equals(gid) && State.str(g, "AccountId").equals(c.param("aid"))) {
                JsonObject reply = g.deepCopy();
                reply.remove("GrantId");
                reply.addProperty("GrantAmount", State.dec(g, "GrantAmount"));
                return reply;
            }
        }
        throw new StandInServer.Fault(2203, "Grant " + gid + " is not available.");
    }
}
