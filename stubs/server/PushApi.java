/*
 * Stand-in server (see StandInServer): a tapped push notification — the account and the deep link
 * its payload names (c: the kind, ai: the account's last three digits, d: the order or transfer).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static server.StandInServer.route;

final class PushApi {

    private PushApi() {
    }

    static void register() {
        route("POST", "/api/push/process", PushApi::process);
    }

    /** A trade notice (RTTN) links to the order's status, a wire notice (WR...) to the transfers, others to the notifications. */
    private static Object process(StandInServer.Call c) {
        Map<String, String> payload = new HashMap<String, String>();
        for (JsonElement e : c.body.getAsJsonArray("Extra")) {
            payload.put(State.str(e.getAsJsonObject(), "Key"), State.str(e.getAsJsonObject(), "Value"));
        }
        String kind = String.valueOf(payload.get("c"));
        String ending = payload.get("ai");
        JsonObject account = null;
        for (JsonElement e : StandInServer.state().accounts()) {
            if (ending != null && State.str(e.getAsJsonObject(), "Id").endsWith(ending)) {
                account = e.getAsJsonObject();
            }
        }
        if (account == null) {
            throw new StandInServer.Fault(2203, "Account ending in " + ending + " is not available.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("AcctId", State.str(account, "Id"));
        reply.addProperty("TargetUri", "RTTN".equals(kind) ? "/trade/" + ending + "/orderstatus/" + payload.get("d")
                : kind.startsWith("WR") ? "/transfers/" + payload.get("d") : "/notifications");
        reply.addProperty("Order", "RTTN".equals(kind) ? payload.get("d") : null);
        return reply;
    }
}
