/*
 * Stand-in server (see StandInServer): money movement. Move Money — account pairs, pair
 * validation, transfer (a preview with ValidateOnly, else it moves the cash between the two
 * accounts named), the list of transfers made, their details, change and cancel. Bill pay —
 * billers (payees), the directory of merchants, payments (kept, listed, changed, cancelled; each
 * debits its funding account), autopays, eBill filing. Mobile deposit — enrolment and terms, deposits (kept
 * with their status and images). Advised wires — the pending wires and their approval steps. An
 * amount over the available cash gets a business error.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.TimeZone;

import static server.StandInServer.route;

final class MoneyApi {

    private MoneyApi() {
    }

    static void register() {
        route("GET", "/api/MoveMoney/AccountPairs", MoneyApi::pairs);
        route("POST", "/api/MoveMoney/ValidatePair", MoneyApi::validatePair);
        route("POST", "/api/MoveMoney/Submit", MoneyApi::submit);
        route("GET", "/api/MoveMoney/Status", MoneyApi::status);
        route("POST", "/api/MoveMoney/Details", MoneyApi::details);
        route("POST", "/api/MoveMoney/ChangeTransfer", MoneyApi::changeTransfer);
        route("POST", "/api/MoveMoney/DeleteTransfer", MoneyApi::deleteTransfer);

        route("GET", "/api/billpay/paymentinfo/billsummary/{token}", MoneyApi::billSummary);
        route("GET", "/api/billpay/paymentinfo/billersummary/{token}", MoneyApi::billerSummary);
        route("GET", "/api/billpay/paymentinfo/find/{token}", MoneyApi::findPayments);
        // The app sends the session token it holds; until login stores one, the segment is empty.
        route("GET", "/api/billpay/paymentinfo/billsummary", MoneyApi::billSummary);
        route("GET", "/api/billpay/paymentinfo/billersummary", MoneyApi::billerSummary);
        route("GET", "/api/billpay/paymentinfo/find", MoneyApi::findPayments);
        route("GET", "/api/billpay/paymentinfo/paymentdetail/{id}", MoneyApi::paymentDetail);
        route("GET", "/api/billpay/paymentinfo/searchbiller", MoneyApi::searchBiller);
        route("GET", "/api/billpay/paymentinfo/billerdetail/{payee}", MoneyApi::billerDetail);
        route("GET", "/api/billpay/payments/add", MoneyApi::addPaymentInfo);
        route("GET", "/api/billpay/payments/change", MoneyApi::changePaymentInfo);
        route("POST", "/api/billpay/payments/add", MoneyApi::addPayment);
        route("POST", "/api/billpay/payments/change", MoneyApi::changePayment);
        route("POST", "/api/billpay/payments/cancel", MoneyApi::cancelPayment);
        route("POST", "/api/billpay/payments/addbiller", MoneyApi::addBiller);
        route("POST", "/api/billpay/payments/changebiller", MoneyApi::changeBiller);
        route("POST", "/api/billpay/ebills/file", MoneyApi::fileEbill);

        route("POST", "/api/remotedeposit/RdcGetEnrollmentStatus", MoneyApi::rdcEnrollment);
        route("POST", "/api/remotedeposit/RdcEnroll", MoneyApi::rdcEnroll);
        route("POST", "/api/remotedeposit/RdcAcceptTermsAndConditions", MoneyApi::rdcAcceptTerms);
        route("POST", "/api/remotedeposit/RdcStreamDeposit", MoneyApi::rdcDeposit);
        route("POST", "/api/remotedeposit/RdcGetDepositStatus", MoneyApi::rdcStatus);
        route("POST", "/api/remotedeposit/RdcGetDepositItemStatus", MoneyApi::rdcItem);
        route("GET", "/api/remotedeposit/images/{clientId}/{irn}/{face}", MoneyApi::rdcImage);

        route("GET", "/api/advisedwires", MoneyApi::wires);
        route("GET", "/api/advisedwires/{wireId}", MoneyApi::wire);
        route("POST", "/api/advisedwires/{wireId}", MoneyApi::wireStep);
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
        out.addProperty("AcctType", State.str(a, "Type").startsWith("Investor") ? 1 : 0); // 0 brokerage, 1 bank
        out.addProperty("CshAvl", State.usd(State.dec(a, "Cash"))); // shown as sent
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
            t.addProperty("RqstId", st().list("Transfers").size() + 1);
            st().list("Transfers").add(t);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("XferAmt", amount.toPlainString());
        reply.addProperty("XferFreq", "One-Time");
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
            boolean pending = !"Cancelled".equals(State.str(t, "State"));
            d.addProperty("Status", pending ? 2 : 4); // TransferStatusNames: 2 pending, 4 voided
            d.addProperty("Amount", State.str(t, "Amount"));
            d.addProperty("Frequency", "One-Time");
            d.addProperty("EligAction", pending ? 0 : 2);
            d.addProperty("DetAvl", pending);
            list.add(d);
        }
        JsonObject reply = new JsonObject();
        reply.add("FundsTransfers", list);
        reply.add("MsgLst", new JsonArray());
        reply.addProperty("UpdateTs", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    // ---- Move Money: details, change, cancel of a transfer made --------------------------------

    private static JsonObject transfer(String key) {
        for (JsonElement e : st().list("Transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (State.str(t, "Key").equals(key)) {
                return t;
            }
        }
        throw new StandInServer.Fault(2405, "The transfer " + key + " is not available.");
    }

    private static Object details(StandInServer.Call c) {
        JsonObject t = transfer(c.str("ReqKey"));
        JsonObject reply = new JsonObject();
        reply.addProperty("FromAcct", State.str(st().requireAccount(State.str(t, "From")), "DisplayId"));
        reply.addProperty("ToAcct", State.str(st().requireAccount(State.str(t, "To")), "DisplayId"));
        reply.addProperty("ReqAmt", State.usd(new BigDecimal(State.str(t, "Amount")))); // shown as sent
        reply.addProperty("DelKey", State.str(t, "Key"));
        reply.addProperty("ChgKey", State.str(t, "Key"));
        reply.addProperty("DelUri", "DeleteTransfer");
        reply.addProperty("ChgUri", "ChangeTransfer");
        reply.addProperty("RqstId", t.get("RqstId").getAsInt());
        reply.addProperty("FrqCd", 1);
        reply.addProperty("IsRecMnyLnk", false);
        reply.addProperty("XferDt", StandInServer.netDate(t.get("Time").getAsLong()));
        reply.add("MsgLst", new JsonArray());
        return reply;
    }

    /** Moves the amount back from the to account, as if the transfer had not been made. */
    private static void reverse(JsonObject t) {
        BigDecimal amount = new BigDecimal(State.str(t, "Amount"));
        JsonObject from = st().requireAccount(State.str(t, "From"));
        JsonObject to = st().requireAccount(State.str(t, "To"));
        from.addProperty("Cash", State.dec(from, "Cash").add(amount).toPlainString());
        to.addProperty("Cash", State.dec(to, "Cash").subtract(amount).toPlainString());
    }

    /** A changed transfer keeps its key and accounts and moves the new amount instead. */
    private static Object changeTransfer(StandInServer.Call c) {
        JsonObject t = transfer(c.str("ReqKey"));
        BigDecimal amount = State.money(new BigDecimal(c.str("RqstAmount")));
        JsonObject from = st().requireAccount(State.str(t, "From"));
        BigDecimal available = State.dec(from, "Cash").add(new BigDecimal(State.str(t, "Amount")));
        if (amount.signum() <= 0) {
            throw new StandInServer.Fault(2403, "Enter an amount greater than zero.");
        }
        if (amount.compareTo(available) > 0) {
            throw new StandInServer.Fault(2404, "The amount is more than the cash available in "
                    + State.str(from, "Name") + ".");
        }
        boolean validateOnly = c.body.has("ValidateOnly") && c.body.get("ValidateOnly").getAsBoolean();
        if (!validateOnly) {
            reverse(t);
            JsonObject to = st().requireAccount(State.str(t, "To"));
            from.addProperty("Cash", State.dec(from, "Cash").subtract(amount).toPlainString());
            to.addProperty("Cash", State.dec(to, "Cash").add(amount).toPlainString());
            t.addProperty("Amount", amount.toPlainString());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("XferAmt", amount.toPlainString());
        reply.addProperty("XferFreq", "One-Time");
        reply.addProperty("XferDt", StandInServer.netDate(t.get("Time").getAsLong()));
        reply.add("MsgLst", new JsonArray());
        return reply;
    }

    private static Object deleteTransfer(StandInServer.Call c) {
        JsonObject t = transfer(c.str("ReqKey"));
        if ("Cancelled".equals(State.str(t, "State"))) {
            throw new StandInServer.Fault(2406, "The transfer is already cancelled.");
        }
        reverse(t);
        t.addProperty("State", "Cancelled");
        JsonObject reply = new JsonObject();
        reply.add("MsgLst", new JsonArray());
        return reply;
    }

    // ---- Bill pay -------------------------------------------------------------------------------

    private static JsonArray messages() {
        return new JsonArray();
    }

    private static JsonObject payee(String id) {
        for (JsonElement e : st().list("Payees")) {
            if (State.str(e.getAsJsonObject(), "Id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2501, "The biller " + id + " is not available.");
    }

    /** The seed's eBills (of the biller pid, or all), each Filed once a filing names it. */
    private static JsonArray ebills(String pid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st().list("Ebills")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            String payee = State.str(b, "PayeeId");
            if (pid != null && !pid.equals(payee)) {
                continue;
            }
            b.add("BillerInfo", biller(payee(payee)));
            b.addProperty("DueDate", StandInServer.netDate(System.currentTimeMillis() + b.get("DueInDays").getAsLong() * 86400000L));
            for (JsonElement f : st().list("FiledEbills")) {
                if (State.str(b, "Id").equals(State.str(f.getAsJsonObject(), "EBillId"))) {
                    b.addProperty("EbillStatus", "Filed");
                }
            }
            list.add(b);
        }
        return list;
    }

    private static JsonObject biller(JsonObject p) {
        JsonObject b = new JsonObject();
        b.addProperty("Id", State.str(p, "Id"));
        b.addProperty("Name", State.str(p, "Name"));
        b.addProperty("NickName", State.str(p, "NickName"));
        b.addProperty("Account", State.str(p, "AccountNumber"));
        b.addProperty("FullAccount", State.str(p, "FullAccount"));
        return b;
    }

    /** The bank accounts that fund payments: the customer's checking and savings accounts. */
    private static JsonArray bankAccounts() {
        JsonArray list = new JsonArray();
        boolean first = true;
        for (JsonElement e : st().accounts()) {
            JsonObject a = e.getAsJsonObject();
            String type = State.str(a, "Type");
            if ("InvestorChecking".equals(type) || "InvestorSavings".equals(type)) {
                list.add(bankAccount(a, first));
                first = false;
            }
        }
        return list;
    }

    private static JsonObject bankAccount(JsonObject a, boolean isDefault) {
        JsonObject b = new JsonObject();
        b.addProperty("RoutingTransitNumber", "121202211");
        b.addProperty("AccountType", "InvestorSavings".equals(State.str(a, "Type")) ? 2 : 0);
        b.addProperty("AccountNumber", State.str(a, "DisplayId")); // shown as sent: the masked number
        b.addProperty("NickName", State.str(a, "Name"));
        b.addProperty("AvailableCash", State.str(a, "Cash"));
        b.addProperty("IsDefaultAccount", isDefault);
        return b;
    }

    /** The customer's account that a bank account sent back names by its (masked) number. */
    private static JsonObject bankAccountByNumber(String number) {
        for (JsonElement e : st().accounts()) {
            if (number != null && number.equals(State.str(e.getAsJsonObject(), "DisplayId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2203, "Account " + number + " is not available.");
    }

    private static JsonObject payment(String id) {
        for (JsonElement e : st().list("Payments")) {
            if (State.str(e.getAsJsonObject(), "Id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2502, "The payment " + id + " is not available.");
    }

    private static BigDecimal pendingTotal() {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : st().list("Payments")) {
            if ("Pending".equals(State.str(e.getAsJsonObject(), "Status"))) {
                sum = sum.add(State.dec(e.getAsJsonObject(), "Amount"));
            }
        }
        return State.money(sum);
    }

    private static Object billSummary(StandInServer.Call c) {
        JsonArray billers = new JsonArray();
        for (JsonElement e : st().list("Payees")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.add("BillerInfo", biller(p));
            int pending = 0;
            JsonObject next = null;
            JsonObject last = null;
            for (JsonElement pe : st().list("Payments")) {
                JsonObject pay = pe.getAsJsonObject();
                if (State.str(pay, "PayeeId").equals(State.str(p, "Id"))) {
                    if ("Pending".equals(State.str(pay, "Status"))) {
                        pending++;
                        next = pay;
                    } else if ("Processed".equals(State.str(pay, "Status"))) {
                        last = pay;
                    }
                }
            }
            if (next != null) {
                info.addProperty("NextPaymentAmount", State.str(next, "Amount"));
                info.addProperty("NextPaymentDate", StandInServer.netDate(next.get("Date").getAsLong()));
            }
            if (last != null) {
                info.addProperty("RecentlyPaidAmount", State.str(last, "Amount"));
                info.addProperty("RecentlyPaidDate", StandInServer.netDate(last.get("Date").getAsLong()));
            }
            info.addProperty("MorePayments", pending);
            info.addProperty("Status", "");
            billers.add(info);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("UpdateTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        reply.add("Billers", billers);
        reply.add("EBillSummary", ebills(null));
        reply.addProperty("EbillsEnabled", true);
        reply.addProperty("PendingPaymentsTotal", pendingTotal().toPlainString());
        reply.add("Messages", messages());
        return reply;
    }

    private static Object billerSummary(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("UpdateTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        JsonArray autoPays = new JsonArray();
        for (JsonElement e : st().list("AutoPays")) {
            if (c.param("pid") == null || c.param("pid").equals(State.str(e.getAsJsonObject(), "PayeeId"))) {
                autoPays.add(autoPay(e.getAsJsonObject()));
            }
        }
        reply.add("AutoPays", autoPays);
        reply.add("EBillSummary", ebills(c.param("pid")));
        reply.addProperty("EbillEnabled", true);
        if (c.param("pid") != null) {
            reply.add("BillerInfo", biller(payee(c.param("pid"))));
        }
        reply.add("Messages", messages());
        return reply;
    }

    /**
     * An autopay (or recurring payment) of the seed: the app shows its amounts and dates as sent,
     * so they go out as the text a user reads; dates are days from today.
     */
    private static JsonObject autoPay(JsonObject a) {
        JsonObject d = new JsonObject();
        d.add("Account", bankAccount(st().requireAccount(State.str(a, "From")), false));
        d.add("BillerInfo", biller(payee(State.str(a, "PayeeId"))));
        // The frequency goes out as words too: "EveryTwoWeeks" reads "Every two weeks".
        d.addProperty("Frequency", State.str(a, "Frequency").replaceAll("(?<=[a-z])(?=[A-Z])", " ").toLowerCase()
                .replaceFirst("^.", State.str(a, "Frequency").substring(0, 1)));
        for (String key : new String[] {"Amount", "MaxAuthorizedAmount", "FinalPaymentAmount"}) {
            if (a.has(key)) {
                d.addProperty(key, State.usd(new BigDecimal(State.str(a, key))));
            }
        }
        for (String key : new String[] {"NextPayment", "FinalPayment"}) {
            if (a.has(key + "InDays")) {
                d.addProperty(key + "Date", shownDate(System.currentTimeMillis() + a.get(key + "InDays").getAsLong() * 86400000L));
            }
        }
        for (String key : new String[] {"NumberOfPayments", "IsRecurringPay", "PaymentPendingAlert", "PaymentSentAlert", "LastPaymentAlert"}) {
            if (a.has(key)) {
                d.add(key, a.get(key));
            }
        }
        return d;
    }

    /** A date as the app's screens show one: "12/16/2025" (Eastern standard time). */
    private static String shownDate(long ms) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("MM/dd/yyyy");
        f.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
        return f.format(new java.util.Date(ms));
    }

    private static JsonObject paymentWire(JsonObject pay) {
        JsonObject p = new JsonObject();
        p.add("BankAccount", bankAccount(st().requireAccount(State.str(pay, "From")), false));
        JsonObject setup = new JsonObject(); // the payee as set up: BillerSetup
        setup.add("BillerInfo", biller(payee(State.str(pay, "PayeeId"))));
        p.add("Payee", setup);
        p.addProperty("Status", State.str(pay, "Status"));
        p.addProperty("TransactionId", State.str(pay, "Id"));
        p.addProperty("PaymentDate", StandInServer.netDate(pay.get("Date").getAsLong()));
        p.addProperty("Amount", State.str(pay, "Amount"));
        p.addProperty("ConfirmationNumber", State.str(pay, "Confirmation"));
        p.addProperty("Memo", State.str(pay, "Memo"));
        p.addProperty("IsDetailAvailable", true);
        p.addProperty("IsAutomaticPayment", false);
        return p;
    }

    /** The payments, newest first, optionally between the dates asked (sd, ed: yyyy-MM-dd). */
    private static Object findPayments(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        JsonArray all = st().list("Payments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject pay = all.get(i).getAsJsonObject();
            String day = day(pay.get("Date").getAsLong());
            if ((c.param("sd") == null || day.compareTo(c.param("sd")) >= 0) && (c.param("ed") == null || day.compareTo(c.param("ed")) <= 0)) {
                list.add(paymentWire(pay));
            }
        }
        JsonObject history = new JsonObject();
        history.addProperty("UpdateTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        history.add("Payments", list);
        history.addProperty("HasMore", false);
        JsonObject reply = new JsonObject();
        reply.add("PaymentSummary", history);
        reply.addProperty("PendingPaymentsTotal", pendingTotal().toPlainString());
        reply.add("Messages", messages());
        return reply;
    }

    private static String day(long ms) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT-05:00"));
        cal.setTimeInMillis(ms);
        return String.format("%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    private static Object paymentDetail(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.add("PaymentDetail", paymentWire(payment(c.vars.get("id"))));
        reply.add("Messages", messages());
        return reply;
    }

    private static Object searchBiller(StandInServer.Call c) {
        String name = c.param("pn") == null ? "" : c.param("pn").trim().toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonElement e : st().list("Merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (State.str(m, "Name").toLowerCase().contains(name)) {
                list.add(m);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Merchants", list);
        reply.add("Messages", messages());
        return reply;
    }

    private static JsonObject address(JsonObject p) {
        return p.has("Address") ? p.getAsJsonObject("Address") : null;
    }

    private static Object billerDetail(StandInServer.Call c) {
        JsonObject p = payee(c.vars.get("payee"));
        JsonObject reply = new JsonObject();
        reply.add("BillerInfo", biller(p));
        reply.addProperty("Category", State.str(p, "Category"));
        reply.addProperty("IsEbillCapable", false);
        reply.addProperty("IsEbillEnabled", false);
        reply.addProperty("IsAutoPayEnabled", false);
        reply.addProperty("IsRecurringModelEnabled", false);
        reply.addProperty("EarliestPaymentDate", StandInServer.netDate(System.currentTimeMillis()));
        reply.addProperty("AddressOnFile", address(p) == null);
        reply.add("Address", address(p));
        reply.addProperty("PhoneNumber", State.str(p, "PhoneNumber"));
        reply.add("Messages", messages());
        return reply;
    }

    private static Object addPaymentInfo(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        if (c.param("bid") != null) {
            reply.add("BillerInfo", biller(payee(c.param("bid"))));
        }
        for (JsonElement e : ebills(null)) {
            JsonObject b = e.getAsJsonObject();
            if (c.param("bid") == null && State.str(b, "Id").equals(c.param("ebillid"))) {
                for (String k : new String[] {"BillerInfo", "AmountDue", "MinAmountDue", "Balance"}) {
                    reply.add(k, b.get(k));
                }
            }
        }
        reply.add("BankAccounts", bankAccounts());
        reply.addProperty("NextPaymentDate", StandInServer.netDate(System.currentTimeMillis()));
        reply.addProperty("IsPaperPaymentsInd", false);
        reply.addProperty("UpdateTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        reply.add("Messages", messages());
        return reply;
    }

    private static Object changePaymentInfo(StandInServer.Call c) {
        JsonObject pay = payment(c.param("bid"));
        JsonObject reply = new JsonObject();
        reply.add("BillerInfo", biller(payee(State.str(pay, "PayeeId"))));
        reply.add("BankAccounts", bankAccounts());
        reply.addProperty("TransactionId", State.str(pay, "Id"));
        reply.addProperty("PaymentAmount", State.str(pay, "Amount"));
        reply.addProperty("NextPaymentDate", StandInServer.netDate(System.currentTimeMillis()));
        reply.addProperty("OriginalPaymentDate", StandInServer.netDate(pay.get("Date").getAsLong()));
        reply.addProperty("PaymentMemo", State.str(pay, "Memo"));
        reply.addProperty("IsEbill", false);
        reply.addProperty("UpdateTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        reply.add("Messages", messages());
        return reply;
    }

    /** The funding account named by a request's BankAccount; its cash must cover the amount. */
    private static JsonObject fund(StandInServer.Call c, BigDecimal amount, BigDecimal credit) {
        JsonObject bank = c.body.has("BankAccount") && c.body.get("BankAccount").isJsonObject()
                ? c.body.getAsJsonObject("BankAccount") : null;
        JsonObject from = bankAccountByNumber(State.str(bank, "AccountNumber"));
        if (amount.signum() <= 0) {
            throw new StandInServer.Fault(2503, "Enter an amount greater than zero.");
        }
        if (amount.compareTo(State.dec(from, "Cash").add(credit)) > 0) {
            throw new StandInServer.Fault(2504, "The amount is more than the cash available in "
                    + State.str(from, "Name") + ".");
        }
        return from;
    }

    private static long dateOf(StandInServer.Call c, String key) {
        String d = c.str(key);
        if (d != null && d.startsWith("/Date(")) {
            return Long.parseLong(d.substring(6).replaceAll("[^0-9].*", ""));
        }
        return System.currentTimeMillis();
    }

    private static Object addPayment(StandInServer.Call c) {
        payee(c.str("BillerId"));
        BigDecimal amount = State.money(State.dec(c.body, "PaymentAmount"));
        JsonObject from = fund(c, amount, BigDecimal.ZERO);
        from.addProperty("Cash", State.dec(from, "Cash").subtract(amount).toPlainString());
        JsonObject pay = new JsonObject();
        int n = st().list("Payments").size() + 1;
        pay.addProperty("Id", "BP" + n);
        pay.addProperty("Confirmation", "C" + (100000 + n));
        pay.addProperty("PayeeId", c.str("BillerId"));
        pay.addProperty("From", State.str(from, "Id"));
        pay.addProperty("Amount", amount.toPlainString());
        pay.addProperty("Date", dateOf(c, "PaymentDate"));
        pay.addProperty("Memo", c.str("PaymentMemo"));
        pay.addProperty("Status", "Pending");
        st().list("Payments").add(pay);
        JsonObject result = c.body.deepCopy();
        result.addProperty("TransactionId", State.str(pay, "Id"));
        result.addProperty("ConfirmationNumber", State.str(pay, "Confirmation"));
        result.addProperty("NextPaymentDate", StandInServer.netDate(pay.get("Date").getAsLong()));
        JsonObject reply = new JsonObject();
        reply.add("Result", result);
        reply.add("Messages", messages());
        return reply;
    }

    private static Object changePayment(StandInServer.Call c) {
        JsonObject pay = payment(c.str("TransactionId"));
        if (!"Pending".equals(State.str(pay, "Status"))) {
            throw new StandInServer.Fault(2505, "Only a pending payment can be changed.");
        }
        BigDecimal old = new BigDecimal(State.str(pay, "Amount"));
        JsonObject oldFrom = st().requireAccount(State.str(pay, "From"));
        BigDecimal amount = State.money(State.dec(c.body, "PaymentAmount"));
        JsonObject bank = c.body.has("BankAccount") && c.body.get("BankAccount").isJsonObject() ? c.body.getAsJsonObject("BankAccount") : null;
        boolean same = bank == null || State.str(bank, "AccountNumber") == null || State.str(bank, "AccountNumber").equals(State.str(oldFrom, "DisplayId"));
        if (same && bank == null) {
            c.body.add("BankAccount", bankAccount(oldFrom, false));
        }
        JsonObject from = fund(c, amount, same ? old : BigDecimal.ZERO);
        oldFrom.addProperty("Cash", State.dec(oldFrom, "Cash").add(old).toPlainString());
        from.addProperty("Cash", State.dec(from, "Cash").subtract(amount).toPlainString());
        pay.addProperty("From", State.str(from, "Id"));
        pay.addProperty("Amount", amount.toPlainString());
        pay.addProperty("Date", dateOf(c, "PaymentDate"));
        pay.addProperty("Memo", c.str("PaymentMemo"));
        JsonObject result = new JsonObject();
        result.addProperty("TransactionId", State.str(pay, "Id"));
        result.addProperty("ConfirmationNumber", State.str(pay, "Confirmation"));
        result.addProperty("NextPaymentDate", StandInServer.netDate(pay.get("Date").getAsLong()));
        JsonObject reply = new JsonObject();
        reply.add("Result", result);
        reply.add("Messages", messages());
        return reply;
    }

    private static Object cancelPayment(StandInServer.Call c) {
        JsonObject pay = payment(c.str("TransactionId"));
        if (!"Pending".equals(State.str(pay, "Status"))) {
            throw new StandInServer.Fault(2505, "Only a pending payment can be cancelled.");
        }
        JsonObject from = st().requireAccount(State.str(pay, "From"));
        from.addProperty("Cash", State.dec(from, "Cash").add(new BigDecimal(State.str(pay, "Amount"))).toPlainString());
        pay.addProperty("Status", "Cancelled");
        JsonObject reply = new JsonObject();
        reply.add("Messages", messages());
        return reply;
    }

    private static Object addBiller(StandInServer.Call c) {
        JsonObject info = c.body.has("BillerInfo") ? c.body.getAsJsonObject("BillerInfo") : new JsonObject();
        String name = State.str(info, "Name");
        if (name == null || name.trim().isEmpty()) {
            throw new StandInServer.Fault(2506, "Enter the biller's name.");
        }
        JsonObject p = new JsonObject();
        p.addProperty("Id", "P" + (st().list("Payees").size() + 1));
        p.addProperty("Name", name);
        p.addProperty("NickName", State.str(info, "NickName"));
        String account = State.str(info, "Account");
        p.addProperty("FullAccount", account);
        p.addProperty("AccountNumber", account == null || account.length() < 4 ? account : "****" + account.substring(account.length() - 4));
        p.addProperty("Category", c.str("Category"));
        p.addProperty("PhoneNumber", c.str("PhoneNumber"));
        if (c.body.has("OvernightDeliveryAddress") && c.body.get("OvernightDeliveryAddress").isJsonObject()) {
            p.add("Address", c.body.getAsJsonObject("OvernightDeliveryAddress"));
        }
        st().list("Payees").add(p);
        JsonObject reply = new JsonObject();
        reply.add("BillerInfo", biller(p));
        reply.add("Messages", messages());
        return reply;
    }

    private static Object changeBiller(StandInServer.Call c) {
        JsonObject info = c.body.has("BillerInfo") ? c.body.getAsJsonObject("BillerInfo") : new JsonObject();
        JsonObject p = payee(State.str(info, "Id"));
        for (String key : new String[] {"Name", "NickName"}) {
            if (State.str(info, key) != null) {
                p.addProperty(key, State.str(info, key));
            }
        }
        if (State.str(info, "Account") != null) {
            p.addProperty("AccountNumber", State.str(info, "Account"));
        }
        if (c.str("Category") != null) {
            p.addProperty("Category", c.str("Category"));
        }
        if (c.str("PhoneNumber") != null) {
            p.addProperty("PhoneNumber", c.str("PhoneNumber"));
        }
        if (c.body.has("OvernightDeliveryAddress") && c.body.get("OvernightDeliveryAddress").isJsonObject()) {
            p.add("Address", c.body.getAsJsonObject("OvernightDeliveryAddress"));
        }
        JsonObject reply = new JsonObject();
        reply.add("BillerInfo", biller(p));
        reply.add("Messages", messages());
        return reply;
    }

    private static Object fileEbill(StandInServer.Call c) {
        JsonObject filed = c.body.deepCopy();
        filed.addProperty("Time", System.currentTimeMillis());
        st().list("FiledEbills").add(filed);
        JsonObject reply = new JsonObject();
        reply.add("Messages", messages());
        return reply;
    }

    // ---- Mobile deposit -------------------------------------------------------------------------

    /** Enrolment state: Rdc.BankStatus / BrokerageStatus are EnrollmentStatusType indexes (4 enrolled). */
    private static JsonObject rdc() {
        if (!st().data.has("Rdc")) {
            st().data.add("Rdc", new JsonObject());
        }
        return st().data.getAsJsonObject("Rdc");
    }

    private static int rdcInt(String key, int fallback) {
        return rdc().has(key) ? rdc().get(key).getAsInt() : fallback;
    }

    private static BigDecimal depositedToday() {
        BigDecimal sum = BigDecimal.ZERO;
        String today = day(System.currentTimeMillis());
        for (JsonElement e : st().list("Deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (today.equals(day(d.get("Time").getAsLong()))) {
                sum = sum.add(State.dec(d, "Amount"));
            }
        }
        return sum;
    }

    private static JsonObject enrollmentStatus(String key) {
        BigDecimal limit = State.dec(rdc(), "DepositLimit");
        JsonObject s = new JsonObject();
        s.addProperty("Status", rdcInt(key, 0));
        s.addProperty("DepositLimit", limit.toPlainString());
        s.addProperty("RemainingDepositLimit", State.money(limit.subtract(depositedToday()).max(BigDecimal.ZERO)).toPlainString());
        return s;
    }

    private static JsonObject consent(String key) {
        JsonObject r = new JsonObject();
        r.addProperty("Accepted", rdc().has(key) && rdc().get(key).getAsBoolean());
        r.addProperty("Url", "https://www.moneyapp.example/system/asset?cmsid=rdc-terms");
        r.addProperty("DocumentName", "Mobile Deposit Terms");
        r.addProperty("Version", "1");
        return r;
    }

    private static JsonArray depositAccounts(boolean bank) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st().accounts()) {
            JsonObject a = e.getAsJsonObject();
            String type = State.str(a, "Type");
            boolean isBank = type.startsWith("Investor");
            if (isBank == bank && ("Brokerage".equals(type) || isBank)) {
                JsonObject d = new JsonObject();
                d.addProperty("AccountId", State.str(a, "Id"));
                d.addProperty("AccountName", State.str(a, "Name"));
                d.addProperty("AccountType", bank ? 1 : 0);
                d.addProperty("AccountBalance", State.str(a, "Cash"));
                d.addProperty("Region", 0);
                list.add(d);
            }
        }
        return list;
    }

    private static Object rdcEnrollment(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ClientId", State.str(st().customer(), "ClientId") != null ? State.str(st().customer(), "ClientId") : "1001");
        reply.addProperty("ImageColor", "BW");
        reply.addProperty("ImageCompression", "0.8");
        reply.addProperty("ImageResolution", "1600x1200");
        reply.addProperty("ImageDepth", "8");
        reply.add("BankEnrollmentStatus", enrollmentStatus("BankStatus"));
        reply.add("BrokerageEnrollmentStatus", enrollmentStatus("BrokerageStatus"));
        reply.add("BankTermsandConditionsStatus", consent("BankTerms"));
        reply.add("BrokerageTermsandConditionsStatus", consent("BrokerageTerms"));
        reply.add("BankDepositAccountList", depositAccounts(true));
        reply.add("BrokerageDepositAccountList", depositAccounts(false));
        return reply;
    }

    /** AccountMask 1 bank, 2 brokerage, 3 both (as the app sends it): those become pending. */
    private static Object rdcEnroll(StandInServer.Call c) {
        int mask = c.body.has("AccountMask") ? c.body.get("AccountMask").getAsInt() : 0;
        if (mask == 0) {
            throw new StandInServer.Fault(2601, "Choose the accounts to enrol.");
        }
        if ((mask & 1) != 0 && rdcInt("BankStatus", 0) == 0) {
            rdc().addProperty("BankStatus", 1);
        }
        if ((mask & 2) != 0 && rdcInt("BrokerageStatus", 0) == 0) {
            rdc().addProperty("BrokerageStatus", 1);
        }
        return new JsonObject();
    }

    private static Object rdcAcceptTerms(StandInServer.Call c) {
        int type = c.body.has("AccountType") ? c.body.get("AccountType").getAsInt() : 0;
        rdc().addProperty(type == 1 ? "BankTerms" : "BrokerageTerms", true);
        return new JsonObject();
    }

    /** A multipart deposit: parts "front", "back" (images) and "request" (JSON). */
    private static Object rdcDeposit(StandInServer.Call c) {
        String boundary = c.contentType == null ? null : c.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        JsonObject request = null;
        byte[] front = null;
        byte[] back = null;
        if (boundary != null && c.raw != null) {
            String text = new String(c.raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String body = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("name=\"request\"")) {
                    com.google.gson.JsonElement json = com.google.gson.JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                    request = json.isJsonObject() ? json.getAsJsonObject() : null;
                } else if (head.contains("name=\"front\"")) {
                    front = bytes;
                } else if (head.contains("name=\"back\"")) {
                    back = bytes;
                }
            }
        }
        if (request != null && !request.has("AccountId")) {
            for (java.util.Map.Entry<String, JsonElement> e : request.entrySet()) {
                if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("AccountId")) {
                    request = e.getValue().getAsJsonObject();
                    break;
                }
            }
        }
        if (request == null || front == null || back == null) {
            throw new StandInServer.Fault(2602, "The deposit needs the check's front and back images.");
        }
        JsonObject account = st().requireAccount(State.str(request, "AccountId"));
        BigDecimal amount = State.money(State.dec(request, "Amount"));
        boolean bank = State.str(account, "Type").startsWith("Investor");
        BigDecimal remaining = State.dec(rdc(), "DepositLimit").subtract(depositedToday());
        JsonObject reply = new JsonObject();
        if (amount.signum() <= 0 || amount.compareTo(remaining) > 0) {
            reply.addProperty("StatusCode", "Rejected"); // the app shows the text after "RDnnnn|"
            reply.addProperty("StatusDescription", "RD1001|The amount is over your remaining deposit limit.");
            return reply;
        }
        JsonObject d = new JsonObject();
        int n = st().list("Deposits").size() + 1;
        d.addProperty("Irn", "IRN" + (2000 + n));
        d.addProperty("AccountId", State.str(account, "Id"));
        d.addProperty("AccountType", bank ? 1 : 0);
        d.addProperty("Amount", amount.toPlainString());
        d.addProperty("Time", System.currentTimeMillis());
        d.addProperty("Status", 1);
        d.addProperty("ItemStatus", "Received");
        d.addProperty("Front", java.util.Base64.getEncoder().encodeToString(front));
        d.addProperty("Back", java.util.Base64.getEncoder().encodeToString(back));
        st().list("Deposits").add(d);
        reply.addProperty("StatusCode", "Accepted");
        reply.addProperty("StatusDescription", "Success");
        reply.addProperty("ReferenceNumber", State.str(d, "Irn"));
        reply.addProperty("UpdateTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        reply.addProperty("RemainingDepositLimit", State.money(remaining.subtract(amount)).toPlainString());
        return reply;
    }

    private static JsonObject depositItem(JsonObject d) {
        JsonObject i = new JsonObject();
        for (String key : new String[] {"AccountId", "AccountType", "Amount", "Irn", "ItemStatus", "Status"}) {
            i.add(key, d.get(key));
        }
        i.addProperty("InsertTime", StandInServer.netDate(d.get("Time").getAsLong()));
        i.addProperty("InsertTimeDateTime", StandInServer.netDate(d.get("Time").getAsLong()));
        return i;
    }

    private static JsonObject deposit(String irn) {
        for (JsonElement e : st().list("Deposits")) {
            if (State.str(e.getAsJsonObject(), "Irn").equals(irn)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2603, "The deposit " + irn + " is not available.");
    }

    /** The deposits to the account type asked (0 brokerage, 1 bank), newest first. */
    private static Object rdcStatus(StandInServer.Call c) {
        int type = c.body.has("AccountType") ? c.body.get("AccountType").getAsInt() : -1;
        JsonArray list = new JsonArray();
        JsonArray all = st().list("Deposits");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (type < 0 || d.get("AccountType").getAsInt() == type) {
                list.add(depositItem(d));
            }
        }
        JsonObject reply = new JsonObject();
        if (list.size() > 0) {
            JsonObject last = list.get(0).getAsJsonObject();
            JsonObject summary = new JsonObject();
            summary.add("Amount", last.get("Amount"));
            summary.add("DepositDate", last.get("InsertTime"));
            summary.add("ItemStatus", last.get("ItemStatus"));
            reply.add("LastDeposit", summary);
        }
        reply.add("DepositStatusCollection", list);
        reply.addProperty("UpdateTimeStamp", StandInServer.netDate(System.currentTimeMillis()));
        return reply;
    }

    private static Object rdcItem(StandInServer.Call c) {
        JsonObject d = deposit(c.str("Irn"));
        JsonObject reply = depositItem(d);
        reply.addProperty("FrontImageThumbnail", State.str(d, "Front"));
        reply.addProperty("BackImageThumbnail", State.str(d, "Back"));
        return reply;
    }

    private static Object rdcImage(StandInServer.Call c) {
        JsonObject d = deposit(c.vars.get("irn"));
        String face = c.vars.get("face");
        return java.util.Base64.getDecoder().decode(State.str(d, face != null && face.toUpperCase().startsWith("B") ? "Back" : "Front"));
    }

    // ---- Advised wires --------------------------------------------------------------------------

    private static JsonObject wireById(String id) {
        for (JsonElement e : st().list("Wires")) {
            if (State.str(e.getAsJsonObject(), "WireId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Fault(2701, "The wire " + id + " is not available.");
    }

    private static JsonObject wireDetails(JsonObject w) {
        JsonObject d = w.deepCopy();
        d.remove("State");
        d.remove("Pin");
        d.remove("Phones");
        d.addProperty("AccountId", State.str(st().requireAccount(State.str(w, "AccountId")), "DisplayId")); // masked, as the app shows it
        // The app shows these as sent: dates and amounts go out as the text a user reads.
        for (String key : new String[] {"TxnDt", "RequestDate", "ProcessDate"}) {
            if (State.str(d, key) != null && State.str(d, key).startsWith("/Date(")) {
                d.addProperty(key, shownDate(Long.parseLong(State.str(d, key).substring(6).replaceAll("[^0-9].*", ""))));
            }
        }
        for (String key : new String[] {"Amount", "NetAmount", "WireTransferFee", "FedTaxAmt", "StateTaxAmt", "TotalWithdrawalAmount"}) {
            if (State.str(d, key) != null && State.str(d, key).matches("-?[0-9.]+")) {
                d.addProperty(key, State.usd(new BigDecimal(State.str(d, key))));
            }
        }
        return d;
    }

    private static Object wires(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st().list("Wires")) {
            JsonObject w = e.getAsJsonObject();
            if (!"AcceptedWire".equals(State.str(w, "State")) && !"RejectedWire".equals(State.str(w, "State"))) {
                list.add(wireDetails(w));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("PendingTxns", list);
        reply.addProperty("Count", list.size());
        // A java.util.Date read by the app's plain Gson (no /Date()/ adapter): ISO 8601.
        reply.addProperty("RequestTimestamp", java.time.Instant.ofEpochMilli(System.currentTimeMillis()).toString());
        return reply;
    }

    private static JsonObject wireReply(JsonObject w, String message) {
        JsonObject reply = new JsonObject();
        reply.add("Details", wireDetails(w));
        reply.addProperty("State", State.str(w, "State"));
        reply.add("PhoneList", w.has("Phones") ? w.get("Phones") : new JsonArray());
        if (w.has("Consent")) {
            reply.add("Consent", w.get("Consent"));
        }
        if (message != null) {
            reply.addProperty("Message", message);
        }
        return reply;
    }

    private static Object wire(StandInServer.Call c) {
        JsonObject w = wireById(c.vars.get("wireId"));
        if (!w.has("State")) {
            w.addProperty("State", "RequiresConsent");
        }
        return wireReply(w, null);
    }

    /**
     * One step of the approval: consent, the phone call, the PIN, then approve or reject. The
     * request's State names the step the app completed.
     */
    private static Object wireStep(StandInServer.Call c) {
        JsonObject w = wireById(c.vars.get("wireId"));
        String step = c.str("State");
        String message = null;
        if ("AcceptedConsent".equals(step)) {
            w.addProperty("State", "RequiresAuthentify");
        } else if ("InitiatedAuthentify".equals(step)) {
            w.addProperty("State", "AwaitingPin");
        } else if ("AcceptedPin".equals(step) || "AcceptedSchwabPin".equals(step)) {
            if (State.str(w, "Pin") != null && !State.str(w, "Pin").equals(c.str("AuthentifyPin"))) {
                message = "The PIN is not correct.";
            } else {
                w.addProperty("State", "RequiresApproval");
            }
        } else if ("AcceptedWire".equals(step) && !"RequiresApproval".equals(State.str(w, "State"))) {
            throw new StandInServer.Fault(2702, "The wire cannot be approved before its PIN is accepted.");
        } else if ("AcceptedWire".equals(step) || "RejectedWire".equals(step)) {
            w.addProperty("State", step);
            JsonObject reply = wireReply(w, "AcceptedWire".equals(step) ? "Your wire has been approved." : "Your wire has been rejected.");
            reply.addProperty("State", "WireStatusUpdated"); // the app reads the outcome from the step it sent
            JsonObject approval = new JsonObject();
            approval.addProperty("ApprovalDate", new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date()));
            reply.add("ApprovedTransaction", approval);
            return reply;
        } else {
            throw new StandInServer.Fault(2702, "The wire cannot take the step " + step + ".");
        }
        JsonObject reply = wireReply(w, message);
        if (message != null) {
            reply.addProperty("State", "RequiresAuthentifyRepeat"); // the app shows the message over its PIN page
        }
        return reply;
    }
}
