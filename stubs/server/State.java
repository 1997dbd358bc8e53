/*
 * In-memory state of the stand-in server (see StandInServer): the customer, accounts, positions,
 * quotes, news, payees and watchlists, seeded from seed.json and changed by the calls.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

public final class State {

    /** Wire index tables the app's adapters read: ProductType (account groups). */
    static final String[] PRODUCT_TYPES = {"Brokerage", "SIP", "IIP", "OX", "Banking", "BankingDebit",
            "Retirement", "View-Only", "CreditCard", "SchwabIntelligentAdvisor"};
    /** AccountType2 (account kinds). */
    static final String[] ACCOUNT_TYPES = {"InvestorChecking", "InvestorSavings", "OverdraftCreditLimit",
            "HomeEqtyLineOfCredit", "CreditCard", "Mortgage", "Brokerage", "Five29", "EmployerSponsoredAcct",
            "Alliance", "Other", "OptionsExpress", "Global", "Annuity", "Charitable", "SIP", "IIP",
            "PersonalChoice", "EquityAward", "Temp", "Temp2", "PlatinumCard", "InvestorCard",
            "SchwabIntelligentAdvisor"};

    /** The whole seed tree; handlers read and change it in place. */
    public final JsonObject data;
    int failedLogins;
    String pendingUser;
    /** The logged-in customer; one with accounts of its own sees those instead of the seed's. */
    JsonObject current;

    private State(JsonObject data) {
        this.data = data;
    }

    /** Reads seed.json from -Dstandin.seed, stubs/server/seed.json, or the class path. */
    static State load() throws Exception {
        String text;
        File file = new File(System.getProperty("standin.seed", "stubs/server/seed.json"));
        if (file.exists()) {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } else {
            InputStream in = State.class.getResourceAsStream("/server/seed.json");
            Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
            text = s.next();
            s.close();
        }
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    public JsonObject customer() {
        return data.getAsJsonObject("Customer");
    }

    public JsonArray accounts() {
        if (current != null && current.has("Accounts")) {
            return current.getAsJsonArray("Accounts");
        }
        return data.getAsJsonArray("Accounts");
    }

    public JsonObject account(String id) {
        for (JsonElement e : accounts()) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account named, or the business error the account calls return for an unknown one. */
    public JsonObject requireAccount(String id) {
        JsonObject a = account(id);
        if (a == null) {
            throw new StandInServer.Fault(2203, "Account " + id + " is not available.");
        }
        return a;
    }

    public JsonArray positions(String accountId) {
        JsonObject all = data.getAsJsonObject("Positions");
        if (!all.has(accountId)) {
            all.add(accountId, new JsonArray());
        }
        return all.getAsJsonArray(accountId);
    }

    /** The quote of a symbol (case-insensitive), or null when the symbol is unknown. */
    public JsonObject quote(String symbol) {
        if (symbol == null) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("Quotes")) {
            if (e.getAsJsonObject().get("Symbol").getAsString().equalsIgnoreCase(symbol.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** Market value of an account's positions at last prices. */
    public BigDecimal investments(String accountId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : positions(accountId)) {
            JsonObject p = e.getAsJsonObject();
            sum = sum.add(dec(p, "Quantity").multiply(dec(quote(str(p, "Symbol")), "LastPrice")));
        }
        return money(sum);
    }

    /** Today's change of an account's positions. */
    public BigDecimal dayChange(String accountId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : positions(accountId)) {
            JsonObject p = e.getAsJsonObject();
            JsonObject q = quote(str(p, "Symbol"));
            sum = sum.add(dec(p, "Quantity").multiply(dec(q, "LastPrice").subtract(dec(q, "PreviousClose"))));
        }
        return money(sum);
    }

    public static int productType(String label) {
        return indexOf(PRODUCT_TYPES, label);
    }

    public static int accountType(String label) {
        return indexOf(ACCOUNT_TYPES, label);
    }

    static int indexOf(String[] table, String label) {
        for (int i = 0; i < table.length; i++) {
            if (table[i].equals(label)) {
                return i;
            }
        }
        return -1;
    }

    public static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    public static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    public static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** An amount as the app's screens show one: "$1,234.50". */
    public static String usd(BigDecimal v) {
        return String.format(java.util.Locale.US, "$%,.2f", money(v));
    }
}
