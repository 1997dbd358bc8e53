/*
 * Stand-in server (see StandInServer): the start and the session calls — home, app configuration
 * (the version check), LogIn, ValidateOtp, ValidateIntervention, RecordTermsAndCond, LogOut.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static server.StandInServer.open;
import static server.StandInServer.route;

final class SessionApi {

    private SessionApi() {
    }

    static void register() {
        open("GET", "/api/session/retail/app/home", SessionApi::home);
        open("GET", "/api/session/retail/app/config", SessionApi::config);
        open("POST", "/api/session/LogIn", SessionApi::logIn);
        open("POST", "/api/session/ValidateOtp", SessionApi::validateOtp);
        open("POST", "/api/session/ValidateIntervention", SessionApi::validateIntervention);
        route("POST", "/api/session/RecordTermsAndCond", SessionApi::recordTerms);
        route("POST", "/api/session/LogOut", SessionApi::logOut);
        route("GET", "/api/billpay/bankbillpay", SessionApi::billPayStatus);
        route("GET", "/api/ideahub/session/", SessionApi::ideaHub);
        route("GET", "/api/sso", SessionApi::sso);
        route("GET", "/api/prefer/list", SessionApi::preferences);
        route("POST", "/api/prefer/set", SessionApi::setPreferences);
    }

    private static State st() {
        return StandInServer.state();
    }

    /** Home: version status from the app version in the User-Agent, where to get the configuration. */
    private static Object home(StandInServer.Call c) {
        JsonObject versions = st().data.getAsJsonObject("Versions");
        String version = appVersion(c.userAgent);
        String requirement = "NONE";
        if (version != null && compare(version, State.str(versions, "Minimum")) < 0) {
            requirement = "UPDATE";
        } else if (version != null && compare(version, State.str(versions, "Latest")) < 0) {
            requirement = "OPTIONAL";
        }
        JsonObject status = new JsonObject();
        status.addProperty("UpdateRequirement", requirement);
        status.addProperty("Message", "NONE".equals(requirement) ? null : State.str(versions, "Message"));
        JsonObject configuration = new JsonObject();
        configuration.addProperty("AppVersion", "https://" + (c.host != null ? c.host : "m.example")
                + "/r-7.3/api/session/retail/app/config");
        JsonObject appDynamics = new JsonObject();
        appDynamics.addProperty("InstrumentationEnabled", false);

        JsonObject reply = new JsonObject();
        reply.add("VersionStatus", status);
        reply.add("Configuration", configuration);
        reply.add("Containers", st().data.get("Menu"));
        reply.add("RetirementReadinessDisclosures", new JsonArray());
        reply.add("AppDynamicsConfigSettings", appDynamics);
        return reply;
    }

    /** App configuration: links, the app-rater triggers and the texts the app looks up by key. */
    private static Object config(StandInServer.Call c) {
        JsonObject rater = new JsonObject();
        JsonArray completion = new JsonArray();
        completion.add("Trade"); // the names the app fires: a placed trade, a check deposit
        completion.add("RDC");
        rater.add("Completion", completion);
        JsonObject reply = new JsonObject();
        reply.add("Links", st().data.get("Links"));
        reply.add("AppRaterTriggerConfiguration", rater);
        reply.add("BillPayConfiguration", st().data.get("BillPayConfiguration"));
        reply.add("RemoteDepositConfiguration", st().data.get("RemoteDepositConfiguration"));
        reply.add("StringResources", st().data.get("StringResources"));
        return reply;
    }

    /**
     * Checks user id and password: unknown id 8010, wrong password 8004, too many failures 8005.
     * A customer with OTP tokens gets 2011 and the token ids; the session opens after ValidateOtp.
     */
    private static Object logIn(StandInServer.Call c) {
        String user = c.str("Username");
        String password = c.str("Password");
        JsonObject customer = customer(user);
        String ssoToken = c.str("SsoToken"); // a partner app's hand-off stands for the user id and password
        JsonObject remember = c.body.getAsJsonObject("RememberUsernameRequest");
        String token = remember == null ? null : State.str(remember, "DeviceName");
        if (customer == null && token != null && customer(token) != null && masked(customer(token)).equals(user)) {
            customer = customer(token); // a remembered user: its masked id and the token of its last log-in
            user = State.str(customer, "UserId");
        }
        if (ssoToken != null && ssoToken.equals(State.str(st().customer(), "SsoToken"))) {
            customer = st().customer();
            user = State.str(customer, "UserId");
            password = State.str(customer, "Password");
        }
        if (customer == null) {
            throw new StandInServer.Fault(8010, "The user ID you entered is not valid.");
        }
        if (st().failedLogins >= customer.get("MaxFailedLogins").getAsInt()) {
            throw new StandInServer.Fault(8005, "Your account has been locked. Please call us.");
        }
        if (!State.str(customer, "Password").equals(password)) {
            st().failedLogins++;
            throw new StandInServer.Fault(8004, "The user ID or password you entered is not valid.");
        }
        st().failedLogins = 0;
        st().current = customer;
        JsonArray tokens = customer.getAsJsonArray("OtpTokenIds");
        if (tokens != null && tokens.size() > 0) {
            st().pendingUser = user;
            JsonObject reply = StandInServer.error(2011, "Enter your one-time passcode.");
            reply.add("OtpTokenIds", tokens);
            return reply;
        }
        if (customer.has("SecurityIntervention")) {
            st().pendingUser = user;
            JsonObject reply = new JsonObject();
            reply.add("SecurityIntervention", customer.get("SecurityIntervention"));
            return reply;
        }
        StandInServer.openSession(c);
        JsonObject reply = logInReply();
        if (remember != null && "Enabled".equals(State.str(remember, "Status"))) { // remember me: the masked id, a token for the next log-in
            customer.addProperty("RememberToken", UUID.randomUUID().toString());
            JsonObject remembered = new JsonObject();
            remembered.addProperty("Status", masked(customer));
            remembered.addProperty("Message", State.str(customer, "RememberToken"));
            reply.add("RememberUsernameReply", remembered);
        }
        if (customer.has("Notifications")) {
            reply.add("Notifications", customer.get("Notifications")); // terms to accept first
        }
        return reply;
    }

    /** Second factor: the passcode of the seed; 2010 when it is wrong. */
    private static Object validateOtp(StandInServer.Call c) {
        if (st().pendingUser == null) {
            throw new StandInServer.Fault(StandInServer.SESSION_TIMEOUT, "Your session has timed out.");
        }
        String passcode = c.str("Pin"); // OtpRequest's passcode field
        if (!State.str(customer(st().pendingUser), "OtpPasscode").equals(passcode)) {
            throw new StandInServer.Fault(2010, "The passcode you entered is not valid.");
        }
        st().pendingUser = null;
        StandInServer.openSession(c);
        return logInReply();
    }

    /** SSO hand-off of an account to the partner: its page there and the token the partner app logs in with. */
    private static Object sso(StandInServer.Call c) {
        String account = c.param("ssoId");
        if (account == null || st().account(account) == null) {
            throw new StandInServer.Fault(2300, "This account is not available.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Url", "https://www.partner.example/accounts/" + account);
        reply.addProperty("Payload", "SSO-" + c.session);
        return reply;
    }

    /** Idea Hub: the partner page this session is signed in to. */
    private static Object ideaHub(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("URL", "https://ideas.tradepartner.example/hub?session=" + c.session);
        return reply;
    }

    /**
     * Security intervention, answered the way the customer picked: the seed's secure PIN (2104 when
     * wrong); the offered position it holds, or none (2100 when wrong); or a call to one of its phone
     * numbers (2106 with the call's id), whose access code completes it (2105 when wrong).
     */
    private static Object validateIntervention(StandInServer.Call c) {
        if (st().pendingUser == null) {
            throw new StandInServer.Fault(StandInServer.SESSION_TIMEOUT, "Your session has timed out.");
        }
        JsonObject customer = customer(st().pendingUser);
        JsonObject intervention = customer.getAsJsonObject("SecurityIntervention");
        if (c.str("PhoneNumber") != null) {
            if (!intervention.getAsJsonArray("PhoneNumbers").contains(c.body.get("PhoneNumber"))) {
                throw new StandInServer.Fault(2100, "This phone number is not on file.");
            }
            customer.addProperty("AuthentifyTranId", UUID.randomUUID().toString());
            JsonObject call = new JsonObject();
            call.addProperty("AuthentifyTranId", State.str(customer, "AuthentifyTranId"));
            JsonObject reply = StandInServer.error(2106, "We are calling you now. Enter the access code you hear.");
            reply.add("SecurityIntervention", call);
            return reply;
        }
        if (c.str("AuthentifyPin") != null) {
            if (!c.str("AuthentifyPin").equals(State.str(customer, "AccessCode"))
                    || !String.valueOf(c.str("AuthentifyTranId")).equals(State.str(customer, "AuthentifyTranId"))) {
                throw new StandInServer.Fault(2105, "The access code you entered is not valid.");
            }
        } else if (c.str("Position") != null) {
            if (!c.str("Position").equalsIgnoreCase(heldPosition(intervention))) {
                throw new StandInServer.Fault(2100, "The position you picked does not match our records.");
            }
        } else if (!State.str(customer, "SecurePin").equals(c.str("SecurePin"))) {
            throw new StandInServer.Fault(2104, "The PIN you entered is not valid.");
        }
        st().pendingUser = null;
        StandInServer.openSession(c);
        return logInReply();
    }

    /** The user id as remember me shows it: its first two characters. */
    private static String masked(JsonObject customer) {
        return State.str(customer, "UserId").replaceAll("(?<=..).", "*");
    }

    /** The offered position (Category: a symbol) that the customer's accounts hold; "__NONE__" if none. */
    private static String heldPosition(JsonObject intervention) {
        for (JsonElement offered : intervention.getAsJsonArray("Positions")) {
            for (JsonElement a : st().accounts()) {
                for (JsonElement p : st().positions(State.str(a.getAsJsonObject(), "Id"))) {
                    if (State.str(p.getAsJsonObject(), "Symbol").equalsIgnoreCase(State.str(offered.getAsJsonObject(), "Category"))) {
                        return State.str(offered.getAsJsonObject(), "Category");
                    }
                }
            }
        }
        return "__NONE__";
    }

    /** The seed's customer with this user id or remember-me token: "Customer", or one of "Customers" (null if none). */
    private static JsonObject customer(String user) {
        JsonArray all = new JsonArray();
        all.add(st().customer());
        if (st().data.has("Customers")) {
            all.addAll(st().data.getAsJsonArray("Customers"));
        }
        for (JsonElement e : all) {
            if (user != null && (user.equalsIgnoreCase(State.str(e.getAsJsonObject(), "UserId"))
                    || user.equals(State.str(e.getAsJsonObject(), "RememberToken")))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Remembers that the terms were accepted (TermsRecorded), as the session's record. */
    private static Object recordTerms(StandInServer.Call c) {
        st().data.addProperty("TermsRecorded", true);
        return new JsonObject();
    }

    private static Object logOut(StandInServer.Call c) {
        StandInServer.endSession(c);
        return new JsonObject();
    }

    private static Object preferences(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", true);
        reply.add("Preferences", st().list("Preferences"));
        return reply;
    }

    /** Stores the Enabled flag of each preference sent (unknown ids are refused). */
    private static Object setPreferences(StandInServer.Call c) {
        if (c.body.has("Preferences") && c.body.get("Preferences").isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray("Preferences")) {
                String id = State.str(e.getAsJsonObject(), "PreferenceId");
                JsonObject stored = null;
                for (JsonElement p : st().list("Preferences")) {
                    if (State.str(p.getAsJsonObject(), "PreferenceId").equals(id)) {
                        stored = p.getAsJsonObject();
                    }
                }
                if (stored == null) {
                    throw new StandInServer.Fault(2501, "Unknown preference " + id + ".");
                }
                stored.add("Enabled", e.getAsJsonObject().get("Enabled"));
            }
        }
        return preferences(c);
    }

    /**
     * Bill pay needs a checking account; enrolment is the logged-in customer's seed flag, which
     * makes the subscriber Active; one not enrolled is Inactive and gets the message to enrol.
     */
    private static Object billPayStatus(StandInServer.Call c) {
        boolean checking = false;
        for (JsonElement e : st().accounts()) {
            checking |= "InvestorChecking".equals(State.str(e.getAsJsonObject(), "Type"));
        }
        JsonObject customer = st().current != null ? st().current : st().customer();
        boolean enrolled = checking && customer.has("BillPayEnrolled") && customer.get("BillPayEnrolled").getAsBoolean();
        JsonObject reply = new JsonObject();
        reply.addProperty("HasCheckingAccounts", checking);
        reply.addProperty("HasEnrolledAccounts", enrolled);
        reply.addProperty("SubscriberStatus", enrolled ? "Active" : "Inactive");
        if (!enrolled) {
            reply.addProperty("DisplayMessage", "You are not enrolled in Bill Pay. Enroll online to pay bills from your checking account.");
        }
        return reply;
    }

    /** The logged-in customer: account groups (ProductType index) of accounts (AccountType2 index). */
    static JsonObject logInReply() {
        JsonObject customer = st().customer();
        JsonArray groups = new JsonArray();
        for (String group : new String[] {"Brokerage", "OX", "Banking", "CreditCard"}) {
            JsonArray accounts = new JsonArray();
            for (JsonElement e : st().accounts()) {
                JsonObject a = e.getAsJsonObject();
                if (group.equals(AccountApi.summaryGroup(a))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("Id", State.str(a, "Id"));
                    info.addProperty("DisplayId", State.str(a, "DisplayId"));
                    info.addProperty("Name", State.str(a, "Name"));
                    info.addProperty("Type", State.accountType(State.str(a, "Type")));
                    info.addProperty("AccountRole", 0);
                    info.addProperty("ShowDetails", true);
                    info.addProperty("OptionsApproved", a.has("OptionsApproved") && a.get("OptionsApproved").getAsBoolean());
                    info.addProperty("CostBasisEnabled", !"Banking".equals(group));
                    info.addProperty("OutstandingOrders", 0);
                    accounts.add(info);
                }
            }
            if (accounts.size() > 0) {
                JsonObject g = new JsonObject();
                g.addProperty("Type", State.productType(group));
                g.add("Accounts", accounts);
                groups.add(g);
            }
        }
        JsonObject email = new JsonObject();
        email.addProperty("Key", "PrimaryEmail");
        email.addProperty("Value", State.str(customer, "Email"));
        JsonArray properties = new JsonArray();
        properties.add(email);

        JsonObject reply = new JsonObject();
        reply.add("AccountGroups", groups);
        reply.add("Properties", properties);
        reply.addProperty("SessionTimeout", customer.get("SessionTimeout").getAsInt());
        reply.addProperty("IsActiveTrader", false);
        reply.addProperty("AllianceCustomer", false);
        reply.addProperty("HasAllianceAccts", false);
        reply.add("Containers", st().data.get("Menu"));
        reply.add("HiddenFeatures", new JsonArray());
        reply.add("DisabledFeatures", new JsonArray());
        reply.add("AppRaterBuckets", st().data.get("AppRaterBuckets"));
        JsonObject feedback = new JsonObject();
        feedback.addProperty("Enabled", true);
        feedback.addProperty("FeedbackUrl", "https://m.example/rapp-7.3/feedback");
        JsonObject rateMyApp = new JsonObject();
        rateMyApp.add("Link", feedback);
        reply.add("RateMyAppDefinition", rateMyApp);
        JsonObject ideaHub = new JsonObject();
        ideaHub.addProperty("Enabled", true);
        JsonObject ideaHubDefinition = new JsonObject();
        ideaHubDefinition.add("Link", ideaHub);
        reply.add("IdeaHubDefinition", ideaHubDefinition);
        return reply;
    }

    /** "SchwabMobileForAndroid/7.3.0.168 (Android ...)" gives "7.3.0.168". */
    private static String appVersion(String userAgent) {
        if (userAgent == null || userAgent.indexOf('/') < 0) {
            return null;
        }
        String rest = userAgent.substring(userAgent.indexOf('/') + 1);
        return rest.split("[ (]")[0];
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
