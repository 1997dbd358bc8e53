/*
 * Stand-in server (see StandInServer): equity awards (/api/EAC/*) and the two retirement calls a
 * screen makes (terms record, plan contacts). Award quantities, values and vest dates are worked
 * out from the seeded grants (vestings as month offsets from today) and the quotes; accepting a
 * grant and ESPP enrolment, change and withdrawal change the seeded state. EAC replies use the
 * lowerCamel keys of the app's models; refusals the screens show come back as status FAILURE.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

import static server.State.usd;
import static server.StandInServer.route;

final class EquityAwardsApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a 'ET'");
    /** Award kind -> key of its group in the award details and in the acceptable awards. */
    private static final String[][] GROUPS = {{"options", "stockOptions", "options"}, {"sar", "stockAppreciationRights", "sar"},
            {"pso", "performanceStockOptions", "pso"}, {"rsa", "restrictedStockAwards", "rsa"},
            {"rsu", "restrictedStockUnits", "rsu"}, {"psa", "performanceStockAwards", "psa"},
            {"psu", "performanceStockUnits", "psu"}};

    private EquityAwardsApi() {
    }

    static void register() {
        route("GET", "/api/EAC/awardsOverview", EquityAwardsApi::overview);
        route("GET", "/api/EAC/awardsDetail", EquityAwardsApi::details);
        route("GET", "/api/EAC/sharesDetail", EquityAwardsApi::shares);
        route("GET", "/api/EAC/nextVesting", EquityAwardsApi::nextVesting);
        route("GET", "/api/EAC/events", EquityAwardsApi::events);
        route("GET", "/api/EAC/pendingActions", EquityAwardsApi::pendingActions);
        route("GET", "/api/EAC/esppEnrollments", EquityAwardsApi::enrollments);
        route("POST", "/api/EAC/participants/{participantId}/esppEnrollments/{ppId}", c -> election(c, "enrol"));
        route("PUT", "/api/EAC/participants/{participantId}/esppEnrollments/{ppId}", c -> election(c, "change"));
        route("DELETE", "/api/EAC/participants/{participantId}/esppEnrollments/{ppId}", c -> election(c, "withdraw"));
        route("PUT", "/api/EAC/participants/{participantId}/awards/{awardId}/grantAgreement", EquityAwardsApi::decide);
        route("GET", "/api/file/eas/{docName}", EquityAwardsApi::agreement);
        route("POST", "/api/retirement/session/app/RecordTermsAndConditions", EquityAwardsApi::terms);
        route("GET", "/api/retirement/plan/{planId}/contacts", EquityAwardsApi::contacts);
    }

    private static JsonObject eq() {
        return StandInServer.state().data.getAsJsonObject("EquityAwards");
    }

    private static String str(JsonObject o, String k) {
        return State.str(o, k);
    }

    private static BigDecimal dec(JsonObject o, String k) {
        return State.dec(o, k);
    }

    private static String qty(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    private static LocalDate date(JsonObject o) {
        return LocalDate.now().withDayOfMonth(15).plusMonths(o.get("months").getAsInt());
    }

    private static String stamp() {
        return LocalDateTime.now(ZoneOffset.ofHours(-5)).format(STAMP); // Eastern, as the quotes' times
    }

    private static BigDecimal price(String symbol) {
        return dec(StandInServer.state().quote(symbol), "LastPrice");
    }

    /** Symbols of the comma list sent as excludeSymbol (the companies filtered out). */
    private static Set<String> excluded(StandInServer.Call c) {
        Set<String> out = new HashSet<String>();
        String q = c.param("excludeSymbol");
        if (q != null) {
            for (String sym : q.split(",")) {
                if (!sym.trim().isEmpty()) {
                    out.add(sym.trim().toUpperCase());
                }
            }
        }
        return out;
    }

    private static JsonArray awards(StandInServer.Call c) {
        Set<String> skip = c == null ? new HashSet<String>() : excluded(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : eq().getAsJsonArray("Awards")) {
            if (!skip.contains(str(e.getAsJsonObject(), "symbol"))) {
                out.add(e);
            }
        }
        return out;
    }

    private static BigDecimal vested(JsonObject a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement v : a.getAsJsonArray("vestings")) {
            if (!date(v.getAsJsonObject()).isAfter(LocalDate.now())) {
                sum = sum.add(dec(v.getAsJsonObject(), "shares"));
            }
        }
        return sum;
    }

    private static boolean isOption(JsonObject a) {
        String k = str(a, "kind");
        return "options".equals(k) || "sar".equals(k) || "pso".equals(k);
    }

    /** Value of one share of the award: the spread over the price for options, else the price. */
    private static BigDecimal perShare(JsonObject a) {
        BigDecimal p = price(str(a, "symbol"));
        return isOption(a) ? p.subtract(dec(a, "exercisePrice")).max(BigDecimal.ZERO) : p;
    }

    private static BigDecimal unvestedValue(JsonObject a) {
        return dec(a, "grantedQuantity").subtract(vested(a)).multiply(perShare(a));
    }

    private static BigDecimal exercisableValue(JsonObject a) {
        return isOption(a) ? vested(a).multiply(perShare(a)) : BigDecimal.ZERO;
    }

    private static JsonObject schedule(JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("vestDate", date(v).format(DAY));
        o.addProperty("numberOfShares", str(v, "shares"));
        return o;
    }

    /** One grant in the wire form of the award models. */
    private static JsonObject award(JsonObject a) {
        BigDecimal vested = vested(a);
        JsonObject o = new JsonObject();
        for (String k : new String[] {"name", "symbol", "awardId", "awardType", "planName", "exercisePrice", "grantedQuantity", "grantStatus"}) {
            o.addProperty(k, str(a, k));
        }
        o.addProperty("grantId", str(a, "awardId"));
        o.addProperty("grantDate", LocalDate.now().withDayOfMonth(15).plusMonths(a.get("grantMonths").getAsInt()).format(DAY));
        o.addProperty("expirationDate", LocalDate.now().withDayOfMonth(15).plusMonths(a.get("grantMonths").getAsInt() + (isOption(a) ? 120 : 36)).format(DAY));
        o.addProperty("vestedQuantity", qty(vested));
        o.addProperty("unvestedQuantity", qty(dec(a, "grantedQuantity").subtract(vested)));
        o.addProperty("cancelledQuantity", "0");
        o.addProperty("exercisableQuantity", isOption(a) ? qty(vested) : null);
        o.addProperty("unvestedMV", usd(unvestedValue(a)));
        o.addProperty("exercisableMV", isOption(a) ? usd(exercisableValue(a)) : null);
        JsonArray past = new JsonArray();
        JsonArray future = new JsonArray();
        JsonArray ps = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("vestings")) {
            JsonObject v = e.getAsJsonObject();
            boolean done = !date(v).isAfter(LocalDate.now());
            (done ? past : future).add(schedule(v));
            JsonObject p = new JsonObject();
            p.addProperty("vestDate", date(v).format(DAY));
            p.addProperty("targetValue", str(v, "shares"));
            p.addProperty("earnedValue", done ? str(v, "shares") : null);
            p.addProperty("payoutValue", done ? usd(dec(v, "shares").multiply(price(str(a, "symbol")))) : null);
            p.addProperty("performanceStatus", done ? "Earned" : "In progress");
            JsonArray periods = new JsonArray(); // each period ends at its months, as a vesting does
            for (JsonElement pe : v.has("periods") ? v.getAsJsonArray("periods") : new JsonArray()) {
                JsonObject pp = pe.getAsJsonObject();
                boolean ended = !date(pp).isAfter(LocalDate.now());
                JsonObject o2 = new JsonObject();
                o2.addProperty("startDate", LocalDate.now().withDayOfMonth(15).plusMonths(pp.get("startMonths").getAsInt()).format(DAY));
                o2.addProperty("endDate", date(pp).format(DAY));
                o2.addProperty("targetValue", str(pp, "shares"));
                o2.addProperty("earnedValue", ended ? str(pp, "earned") : null);
                o2.addProperty("payoutValue", ended ? dec(pp, "earned").multiply(BigDecimal.valueOf(100)).divide(dec(pp, "shares"), 0, RoundingMode.HALF_UP) + "%" : null);
                periods.add(o2);
            }
            p.add("performancePeriodDetail", periods);
            ps.add(p);
        }
        String kind = str(a, "kind");
        if ("rsa".equals(kind) || "rsu".equals(kind)) {
            JsonObject both = new JsonObject();
            both.add("futureVestings", future);
            both.add("pastVestings", past);
            o.add("vestingSchedules", both);
            o.addProperty("restrictedStockFlag", "No");
            o.addProperty("cashSettled", false);
        } else if (kind.startsWith("ps")) {
            o.add("vestingSchedules", ps);
            o.addProperty("performanceStockFlag", "No");
        } else {
            JsonArray all = new JsonArray();
            all.addAll(past);
            all.addAll(future);
            o.add("vestingSchedules", all);
        }
        return o;
    }

    private static JsonObject quote(String symbol) {
        JsonObject q = StandInServer.state().quote(symbol);
        BigDecimal change = dec(q, "LastPrice").subtract(dec(q, "PreviousClose"));
        JsonObject o = new JsonObject();
        o.addProperty("symbol", symbol);
        o.addProperty("quoteSymbol", symbol);
        o.addProperty("name", str(q, "Name"));
        o.addProperty("last", dec(q, "LastPrice"));
        o.addProperty("lastDv", usd(dec(q, "LastPrice")));
        o.addProperty("netChange", change);
        o.addProperty("netChangeDv", (change.signum() > 0 ? "+" : "") + State.money(change).toPlainString());
        o.addProperty("changeIndicator", change.signum());
        o.addProperty("isPreIpo", false);
        return o;
    }

    private static JsonObject customer() {
        JsonObject c = eq().getAsJsonObject("Customer").deepCopy();
        c.add("participants", eq().getAsJsonArray("Participants"));
        c.addProperty("preIPOOnly", false);
        return c;
    }

    private static JsonObject total(BigDecimal v) {
        JsonObject o = new JsonObject();
        o.addProperty("total", v);
        o.addProperty("totalDv", usd(v));
        return o;
    }

    /** Market values of the ESPP lots and held lots of the companies not filtered out. */
    private static BigDecimal[] shareValues(Set<String> skip) {
        BigDecimal espp = BigDecimal.ZERO;
        BigDecimal held = BigDecimal.ZERO;
        for (JsonElement e : eq().getAsJsonArray("Espp")) {
            if (!skip.contains(str(e.getAsJsonObject(), "symbol"))) {
                espp = espp.add(dec(e.getAsJsonObject(), "sharesPurchased").multiply(price(str(e.getAsJsonObject(), "symbol"))));
            }
        }
        for (JsonElement e : eq().getAsJsonArray("Held")) {
            if (!skip.contains(str(e.getAsJsonObject(), "symbol"))) {
                held = held.add(dec(e.getAsJsonObject(), "availableForSale").multiply(price(str(e.getAsJsonObject(), "symbol"))));
            }
        }
        return new BigDecimal[] {espp, held};
    }

    /** The value of all awards and shares, as the overview's total (the account summary's row). */
    static BigDecimal totalValue() {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : awards(null)) {
            sum = sum.add(exercisableValue(e.getAsJsonObject())).add(unvestedValue(e.getAsJsonObject()));
        }
        BigDecimal[] shares = shareValues(new HashSet<String>());
        return sum.add(shares[0]).add(shares[1]);
    }

    private static Object overview(StandInServer.Call c) {
        Set<String> skip = excluded(c);
        JsonArray list = awards(c);
        BigDecimal[] shares = shareValues(skip);
        if (list.size() == 0 && shares[0].add(shares[1]).signum() == 0) {
            throw new StandInServer.Fault(1990, "There is no award information for the companies selected.");
        }
        JsonObject exercisable = total(BigDecimal.ZERO);
        JsonObject unvested = total(BigDecimal.ZERO);
        BigDecimal exTotal = BigDecimal.ZERO;
        BigDecimal unTotal = BigDecimal.ZERO;
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            String key = "options".equals(str(a, "kind")) ? "option" : str(a, "kind");
            if (isOption(a)) {
                exTotal = exTotal.add(exercisableValue(a));
                exercisable.addProperty(key + "Total", dec(exercisable, key + "Total").add(exercisableValue(a)));
                exercisable.addProperty(key + "TotalDv", usd(dec(exercisable, key + "Total")));
            }
            key = "option".equals(key) ? "options" : key;
            unTotal = unTotal.add(unvestedValue(a));
            unvested.addProperty(key + "Total", dec(unvested, key + "Total").add(unvestedValue(a)));
            unvested.addProperty(key + "TotalDv", usd(dec(unvested, key + "Total")));
        }
        exercisable.addProperty("total", exTotal);
        exercisable.addProperty("totalDv", usd(exTotal));
        unvested.addProperty("total", unTotal);
        unvested.addProperty("totalDv", usd(unTotal));
        JsonObject sharePosition = total(shares[0].add(shares[1]));
        sharePosition.addProperty("esppTotal", shares[0]);
        sharePosition.addProperty("esppTotalDv", usd(shares[0]));
        sharePosition.addProperty("heldTotal", shares[1]);
        sharePosition.addProperty("heldTotalDv", usd(shares[1]));
        JsonObject totals = new JsonObject();
        totals.add("exercisable", exTotal.signum() > 0 ? exercisable : null);
        totals.add("sharePosition", sharePosition.get("total").getAsBigDecimal().signum() > 0 ? sharePosition : null);
        totals.add("unvested", unTotal.signum() > 0 ? unvested : null);
        totals.addProperty("totalDv", usd(exTotal.add(unTotal).add(shares[0]).add(shares[1])));

        JsonArray quotes = new JsonArray();
        for (JsonElement p : eq().getAsJsonArray("Participants")) {
            JsonObject q = quote(str(p.getAsJsonObject(), "symbol"));
            q.addProperty("isPreIpo", p.getAsJsonObject().has("preIpo") && p.getAsJsonObject().get("preIpo").getAsBoolean());
            quotes.add(q);
        }
        TreeMap<LocalDate, Integer> dates = vestDates(list);
        JsonObject summary = new JsonObject();
        summary.add("customer", customer());
        summary.add("stockQuotes", quotes);
        summary.add("awardTotals", totals);
        summary.addProperty("asOfDate", LocalDate.now().format(DAY));
        summary.addProperty("disclosureId", str(eq(), "DisclosureId"));
        summary.addProperty("eacWebsite", str(eq(), "EacWebsite"));
        summary.addProperty("lastUpdated", stamp());
        summary.addProperty("nextVestDate", nextPurchase(skip));
        summary.addProperty("nextVestText", dates.isEmpty() ? null : dates.firstKey().format(DAY));
        summary.addProperty("vestingCount", dates.isEmpty() ? 0 : dates.firstEntry().getValue());
        summary.addProperty("hasEspp", hasEspp(skip));
        JsonObject reply = new JsonObject();
        reply.add("awardsSummary", summary);
        return reply;
    }

    /** Future vest dates of the awards, each with the number of awards vesting on it. */
    private static TreeMap<LocalDate, Integer> vestDates(JsonArray list) {
        TreeMap<LocalDate, Integer> out = new TreeMap<LocalDate, Integer>();
        for (JsonElement e : list) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("vestings")) {
                LocalDate day = date(v.getAsJsonObject());
                if (day.isAfter(LocalDate.now())) {
                    out.put(day, out.containsKey(day) ? out.get(day) + 1 : 1);
                }
            }
        }
        return out;
    }

    private static boolean hasEspp(Set<String> skip) {
        for (JsonElement p : eq().getAsJsonArray("EsppParticipants")) {
            if (!skip.contains(str(p.getAsJsonObject(), "symbol"))) {
                return true;
            }
        }
        return false;
    }

    private static String nextPurchase(Set<String> skip) {
        for (JsonObject[] pp : periods()) {
            if (!skip.contains(str(pp[0], "symbol")) && State.str(pp[2], "purchaseDate") != null
                    && "E".equals(str(pp[2], "partStatCd"))) {
                return str(pp[2], "purchaseDate");
            }
        }
        return null;
    }

    private static Object details(StandInServer.Call c) {
        JsonArray list = awards(c);
        if (list.size() == 0) {
            throw new StandInServer.Fault(1992, "There are no awards for the companies selected.");
        }
        JsonObject out = new JsonObject();
        BigDecimal ex = BigDecimal.ZERO;
        BigDecimal un = BigDecimal.ZERO;
        for (String[] g : GROUPS) {
            JsonArray items = new JsonArray();
            BigDecimal gEx = BigDecimal.ZERO;
            BigDecimal gUn = BigDecimal.ZERO;
            for (JsonElement e : list) {
                JsonObject a = e.getAsJsonObject();
                if (g[0].equals(str(a, "kind"))) {
                    items.add(award(a));
                    gEx = gEx.add(exercisableValue(a));
                    gUn = gUn.add(unvestedValue(a));
                }
            }
            if (items.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("awards", items);
                group.addProperty("unvestedMV", usd(gUn));
                group.addProperty("pso".equals(g[0]) ? "exercisableMV" : "exerciseableMV", usd(gEx));
                out.add(g[1], group);
                ex = ex.add(gEx);
                un = un.add(gUn);
            }
        }
        out.addProperty("exercisableAwardValue", usd(ex));
        out.addProperty("unvestedAwardValue", usd(un));
        out.addProperty("totalMarketValue", usd(ex.add(un)));
        out.addProperty("timestamp", stamp());
        out.addProperty("lastUpdated", stamp());
        JsonObject reply = new JsonObject();
        reply.add("awardDetails", out);
        return reply;
    }

    private static Object shares(StandInServer.Call c) {
        Set<String> skip = excluded(c);
        BigDecimal[] values = shareValues(skip);
        if (values[0].add(values[1]).signum() == 0) {
            throw new StandInServer.Fault(1993, "There are no shares for the companies selected.");
        }
        JsonArray espp = new JsonArray();
        BigDecimal esppAvailable = BigDecimal.ZERO;
        for (JsonElement e : eq().getAsJsonArray("Espp")) {
            JsonObject lot = e.getAsJsonObject().deepCopy();
            if (!skip.contains(str(lot, "symbol"))) {
                lot.addProperty("availableForSale", str(lot, "sharesPurchased"));
                lot.addProperty("marketValue", usd(dec(lot, "sharesPurchased").multiply(price(str(lot, "symbol")))));
                esppAvailable = esppAvailable.add(dec(lot, "sharesPurchased"));
                espp.add(lot);
            }
        }
        JsonArray held = new JsonArray();
        BigDecimal heldAvailable = BigDecimal.ZERO;
        for (JsonElement e : eq().getAsJsonArray("Held")) {
            JsonObject lot = e.getAsJsonObject().deepCopy();
            if (!skip.contains(str(lot, "symbol"))) {
                lot.addProperty("marketValue", usd(dec(lot, "availableForSale").multiply(price(str(lot, "symbol")))));
                heldAvailable = heldAvailable.add(dec(lot, "availableForSale"));
                held.add(lot);
            }
        }
        JsonObject esppGroup = new JsonObject();
        esppGroup.add("awards", espp);
        esppGroup.addProperty("availableForSale", qty(esppAvailable));
        esppGroup.addProperty("marketValue", usd(values[0]));
        JsonObject heldGroup = new JsonObject();
        heldGroup.add("shares", held);
        heldGroup.addProperty("availableToSell", qty(heldAvailable));
        heldGroup.addProperty("totalMarketValue", usd(values[1]));
        JsonObject out = new JsonObject();
        out.addProperty("totalMarketValue", usd(values[0].add(values[1])));
        out.add("espp", espp.size() > 0 ? esppGroup : null);
        out.add("heldShares", held.size() > 0 ? heldGroup : null);
        out.addProperty("timestamp", stamp());
        JsonObject reply = new JsonObject();
        reply.add("shares", out);
        return reply;
    }

    /** Which vest-date group an award kind belongs to. */
    private static String vestGroup(String kind) {
        return isOption(kindOnly(kind)) ? "stockOption" : kind.startsWith("ps") ? "performance" : "restrictedStock";
    }

    private static JsonObject kindOnly(String kind) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        return o;
    }

    private static Object nextVesting(StandInServer.Call c) {
        JsonArray list = awards(c);
        TreeMap<LocalDate, Integer> dates = vestDates(list);
        if (dates.isEmpty()) {
            throw new StandInServer.Fault(1994, "No awards vest in the future for the companies selected.");
        }
        JsonArray awards = new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            JsonObject full = award(a);
            JsonObject o = new JsonObject();
            o.addProperty("awardId", str(a, "awardId"));
            o.addProperty("awardName", str(a, "name"));
            o.addProperty("awardType", str(a, "awardType"));
            o.addProperty("grantDate", str(full, "grantDate"));
            o.addProperty("grantQuantity", str(a, "grantedQuantity"));
            o.addProperty("vestedQuantity", str(full, "vestedQuantity"));
            o.addProperty("unvestedQuantity", str(full, "unvestedQuantity"));
            o.addProperty("vestingStatus", dec(full, "unvestedQuantity").signum() > 0 ? "Vesting" : "Vested");
            JsonArray rows = new JsonArray();
            JsonArray vestedRows = new JsonArray();
            JsonArray unvestedRows = new JsonArray();
            for (JsonElement v : a.getAsJsonArray("vestings")) {
                JsonObject row = new JsonObject();
                row.addProperty("vestDate", date(v.getAsJsonObject()).format(DAY));
                row.addProperty("quantity", str(v.getAsJsonObject(), "shares"));
                row.addProperty("targetQuantity", str(v.getAsJsonObject(), "shares"));
                row.addProperty("performanceStatus", date(v.getAsJsonObject()).isAfter(LocalDate.now()) ? "In progress" : "Earned");
                rows.add(row);
                (date(v.getAsJsonObject()).isAfter(LocalDate.now()) ? unvestedRows : vestedRows).add(schedule(v.getAsJsonObject()));
            }
            o.add("vestingSchedules", rows);
            o.add("vestedSchedules", vestedRows);
            o.add("unvestedSchedules", unvestedRows);
            awards.add(o);
        }
        JsonArray vestingDates = new JsonArray();
        for (LocalDate day : dates.keySet()) {
            JsonObject vd = new JsonObject();
            vd.addProperty("vestDate", day.format(DAY));
            vd.addProperty("vestDateLabel", dates.get(day) + (dates.get(day) == 1 ? " award vesting" : " awards vesting"));
            for (JsonElement e : list) {
                JsonObject a = e.getAsJsonObject();
                for (JsonElement v : a.getAsJsonArray("vestings")) {
                    if (date(v.getAsJsonObject()).equals(day)) {
                        String g = vestGroup(str(a, "kind"));
                        BigDecimal value = dec(v.getAsJsonObject(), "shares").multiply(perShare(a));
                        JsonObject va = new JsonObject();
                        va.addProperty("awardId", str(a, "awardId"));
                        va.addProperty("vestingQuantity", str(v.getAsJsonObject(), "shares"));
                        va.addProperty("vestingValue", usd(value));
                        String arrayKey = "stockOption".equals(g) ? "stockOptionAwards" : g + "Awards";
                        if (!vd.has(arrayKey)) {
                            vd.add(arrayKey, new JsonArray());
                            vd.addProperty(g + "GroupName", "stockOption".equals(g) ? "Stock Options" : "performance".equals(g) ? "Performance Awards" : "Restricted Stock");
                        }
                        vd.getAsJsonArray(arrayKey).add(va);
                        BigDecimal sum = dec(vd, g + "GroupValue").add(value);
                        vd.addProperty(g + "GroupValue", sum);
                        vd.addProperty(g + "GroupTotal", usd(sum));
                    }
                }
            }
            for (String g : new String[] {"stockOption", "performance", "restrictedStock"}) {
                vd.remove(g + "GroupValue");
            }
            vestingDates.add(vd);
        }
        JsonObject details = new JsonObject();
        details.add("awards", awards);
        details.add("vestingDates", vestingDates);
        details.addProperty("timestamp", stamp());
        JsonObject reply = new JsonObject();
        reply.add("vestingDetails", details);
        return reply;
    }

    private static JsonObject event(LocalDate day, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Date", day.format(DAY));
        JsonArray lines = new JsonArray();
        for (String line : text.split("; ")) {
            lines.add(line);
        }
        o.add("Description", lines);
        return o;
    }

    /** Vest dates and ESPP purchase dates; the Events tab gets the first three, "future" all. */
    private static Object events(StandInServer.Call c) {
        TreeMap<LocalDate, StringBuilder> all = new TreeMap<LocalDate, StringBuilder>();
        for (JsonElement e : awards(null)) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("vestings")) {
                LocalDate day = date(v.getAsJsonObject());
                if (!day.isBefore(LocalDate.now())) {
                    String text = str(v.getAsJsonObject(), "shares") + " shares of " + str(e.getAsJsonObject(), "name") + " vest";
                    StringBuilder sb = all.computeIfAbsent(day, k -> new StringBuilder());
                    sb.append(sb.length() == 0 ? text : "; " + text);
                }
            }
        }
        JsonArray today = new JsonArray();
        JsonArray future = new JsonArray();
        boolean everything = "future".equalsIgnoreCase(c.param("type"));
        for (LocalDate day : all.keySet()) {
            if (day.equals(LocalDate.now())) {
                today.add(event(day, all.get(day).toString()));
            } else if (everything || future.size() < 3) {
                future.add(event(day, all.get(day).toString()));
            }
        }
        if (today.size() == 0 && all.isEmpty()) {
            throw new StandInServer.Fault(1991, "You have no upcoming events.");
        }
        JsonObject out = new JsonObject();
        out.add("todayEvents", today);
        out.add("futureEvents", future);
        out.addProperty("moreFuture", !everything && all.size() - today.size() > future.size());
        out.addProperty("timestamp", stamp());
        out.addProperty("hasPreIpo", false);
        JsonObject reply = new JsonObject();
        reply.add("events", out);
        return reply;
    }

    /** Every purchase period as {participant, offering period, purchase period}. */
    private static java.util.List<JsonObject[]> periods() {
        java.util.List<JsonObject[]> out = new java.util.ArrayList<JsonObject[]>();
        for (JsonElement p : eq().getAsJsonArray("EsppParticipants")) {
            for (JsonElement plan : p.getAsJsonObject().getAsJsonArray("esppPlans")) {
                for (JsonElement op : plan.getAsJsonObject().getAsJsonArray("esppOfferingPeriods")) {
                    for (JsonElement pp : op.getAsJsonObject().getAsJsonArray("esppPurchasePeriods")) {
                        out.add(new JsonObject[] {p.getAsJsonObject(), op.getAsJsonObject(), pp.getAsJsonObject()});
                    }
                }
            }
        }
        return out;
    }

    private static Object pendingActions(StandInServer.Call c) {
        JsonArray enrollments = new JsonArray();
        for (JsonElement p : eq().getAsJsonArray("EsppParticipants")) {
            // The participant with only its purchase periods that are open for enrolment.
            JsonObject copy = p.getAsJsonObject().deepCopy();
            boolean open = false;
            for (JsonElement plan : copy.getAsJsonArray("esppPlans")) {
                for (JsonElement op : plan.getAsJsonObject().getAsJsonArray("esppOfferingPeriods")) {
                    JsonArray pps = op.getAsJsonObject().getAsJsonArray("esppPurchasePeriods");
                    for (int i = pps.size() - 1; i >= 0; i--) {
                        JsonObject pp = pps.get(i).getAsJsonObject();
                        if (pp.get("isEnrollWinOpen").getAsBoolean() && pp.get("enableEnroll").getAsBoolean()) {
                            open = true;
                        } else {
                            pps.remove(i);
                        }
                    }
                }
            }
            if (open) {
                enrollments.add(copy);
            }
        }
        JsonObject acceptable = new JsonObject();
        int pending = 0;
        for (JsonElement e : awards(null)) {
            JsonObject a = e.getAsJsonObject();
            if ("Pending".equals(str(a, "grantStatus"))) {
                for (String[] g : GROUPS) {
                    if (g[0].equals(str(a, "kind"))) {
                        if (!acceptable.has(g[2])) {
                            acceptable.add(g[2], new JsonArray());
                        }
                        acceptable.getAsJsonArray(g[2]).add(award(a));
                        pending++;
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("enrollments", enrollments);
        out.add("acceptableAwards", acceptable);
        out.addProperty("hasPendingItems", pending + enrollments.size() > 0);
        out.addProperty("timestamp", stamp());
        JsonObject reply = new JsonObject();
        reply.add("pendingActions", out);
        return reply;
    }

    private static Object enrollments(StandInServer.Call c) {
        JsonObject out = new JsonObject();
        out.addProperty("timestamp", stamp());
        out.add("esppParticipants", eq().getAsJsonArray("EsppParticipants"));
        JsonObject reply = new JsonObject();
        reply.add("esppEnrollments", out);
        return reply;
    }

    private static JsonObject status(String code, String text) {
        JsonObject st = new JsonObject();
        st.addProperty("code", code);
        st.addProperty("description", text);
        return st;
    }

    private static JsonObject participant(String id) {
        for (JsonElement p : eq().getAsJsonArray("Participants")) {
            if (id.equals(str(p.getAsJsonObject(), "participantId"))) {
                return p.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2501, "Participant " + id + " is not known.");
    }

    /**
     * Enrol, change or withdraw: the election is checked against the offering's limits (P percent,
     * A amount, S shares) and the window the period has open; the period keeps the result.
     */
    private static Object election(StandInServer.Call c, String action) {
        String symbol = str(participant(c.param("participantId")), "symbol");
        JsonObject[] found = null;
        for (JsonObject[] pp : periods()) {
            if (symbol.equals(str(pp[0], "symbol")) && c.param("ppId").equals(str(pp[2], "ppId"))) {
                found = pp;
            }
        }
        if (found == null) {
            throw new StandInServer.Fault(2502, "Purchase period " + c.param("ppId") + " is not available.");
        }
        JsonObject op = found[1];
        JsonObject pp = found[2];
        boolean enrolled = "E".equals(str(pp, "partStatCd"));
        String refusal = null;
        if ("enrol".equals(action) && (enrolled || !pp.get("enableEnroll").getAsBoolean())) {
            refusal = "Enrollment is not open for this purchase period.";
        } else if ("change".equals(action) && (!enrolled || !pp.get("enableChange").getAsBoolean())) {
            refusal = "Your contribution cannot be changed for this purchase period.";
        } else if ("withdraw".equals(action) && (!enrolled || !pp.get("enableWithdraw").getAsBoolean())) {
            refusal = "You cannot withdraw from this purchase period.";
        }
        String type = c.str("electionType");
        BigDecimal amount = State.dec(c.body, "electionAmt");
        if (refusal == null && !"withdraw".equals(action)) {
            String suffix = "P".equals(type) ? "Perc" : "A".equals(type) ? "Amt" : "S".equals(type) ? "Share" : null;
            if (suffix == null) {
                refusal = "Choose a percentage, an amount or a number of shares.";
            } else if (amount.compareTo(dec(op, "minElec" + suffix)) < 0 || amount.compareTo(dec(op, "maxElec" + suffix)) > 0) {
                refusal = "Your contribution must be between " + str(op, "minElec" + suffix + "Dv") + " and " + str(op, "maxElec" + suffix + "Dv") + ".";
            }
        }
        JsonObject reply = new JsonObject();
        if (refusal != null) {
            reply.add("status", status("FAILURE", refusal));
            reply.add("updatedValue", pp);
            return reply;
        }
        pp.addProperty("electionPercentage", "P".equals(type) ? qty(amount) + "%" : null);
        pp.addProperty("electionAmount", "A".equals(type) ? usd(amount) : null);
        pp.addProperty("electionShare", "S".equals(type) ? qty(amount) : null);
        pp.addProperty("partStatCd", "withdraw".equals(action) ? "W" : "E");
        pp.addProperty("enableEnroll", false);
        pp.addProperty("enableChange", !"withdraw".equals(action));
        pp.addProperty("enableWithdraw", !"withdraw".equals(action));
        reply.add("status", status("SUCCESS", "withdraw".equals(action) ? "You have withdrawn from the purchase period."
                : "Your contribution of " + (pp.get("electionPercentage").isJsonNull() ? pp.get("electionAmount").isJsonNull()
                ? str(pp, "electionShare") + " shares" : str(pp, "electionAmount") : str(pp, "electionPercentage")) + " has been saved."));
        reply.add("updatedValue", pp);
        return reply;
    }

    private static JsonObject grant(String awardId) {
        for (JsonElement e : eq().getAsJsonArray("Awards")) {
            if (awardId.equals(str(e.getAsJsonObject(), "awardId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2503, "Award " + awardId + " is not known.");
    }

    /** Accepts or rejects a pending grant of the participant's company. */
    private static Object decide(StandInServer.Call c) {
        JsonObject a = grant(c.param("awardId"));
        String decision = c.str("grantAgreementStatus");
        JsonObject reply = new JsonObject();
        if (!str(participant(c.param("participantId")), "symbol").equals(str(a, "symbol"))) {
            reply.add("status", status("FAILURE", "This award does not belong to the participant."));
        } else if (!"Pending".equals(str(a, "grantStatus"))) {
            reply.add("status", status("FAILURE", "This grant agreement has already been " + str(a, "grantStatus").toLowerCase() + "."));
        } else if (!"Accepted".equals(decision) && !"Rejected".equals(decision)) {
            reply.add("status", status("FAILURE", "Accept or reject the grant agreement."));
        } else {
            a.addProperty("grantStatus", decision);
            reply.add("status", status("SUCCESS", "Your grant agreement has been " + decision.toLowerCase() + "."));
        }
        return reply;
    }

    /** The grant agreement of an award as a small PDF document. */
    private static Object agreement(StandInServer.Call c) {
        JsonObject a = grant(c.param("docName"));
        String text = "Grant agreement " + str(a, "awardId") + ": " + str(a, "grantedQuantity") + " " + str(a, "name");
        String content = "BT /F1 12 Tf 40 750 Td (" + text + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return pdf.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Object terms(StandInServer.Call c) {
        StandInServer.state().data.addProperty("RetirementTermsRecorded", true);
        JsonObject reply = new JsonObject();
        reply.add("status", status("SUCCESS", "Terms and conditions recorded."));
        return reply;
    }

    private static Object contacts(StandInServer.Call c) {
        for (JsonElement e : eq().getAsJsonArray("RetirementPlans")) {
            if (c.param("planId").equals(str(e.getAsJsonObject(), "PlanId"))) {
                JsonObject out = e.getAsJsonObject().deepCopy();
                out.remove("PlanId");
                return out;
            }
        }
        throw new StandInServer.Fault(2601, "Plan " + c.param("planId") + " is not available.");
    }
}
