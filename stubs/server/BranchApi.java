/*
 * Stand-in server (see StandInServer): find a branch — the place of a zip or city/state and the
 * branches of the seed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StandInServer.open;

final class BranchApi {

    private BranchApi() {
    }

    static void register() {
        open("GET", "/api/branchinfo/latlong", BranchApi::latLong);
        open("GET", "/api/branchinfo/branches", BranchApi::branches);
    }

    private static JsonArray seedBranches() {
        JsonArray branches = StandInServer.state().data.getAsJsonArray("Branches");
        return branches != null ? branches : new JsonArray();
    }

    /** The place of a zip or "City, ST": that of the first seed branch there; none for an unknown place. */
    private static Object latLong(StandInServer.Call c) {
        String query = c.param("addr1") == null ? "" : c.param("addr1").trim();
        JsonArray locations = new JsonArray();
        for (JsonElement e : seedBranches()) {
            JsonObject b = e.getAsJsonObject();
            String cityState = State.str(b, "City") + ", " + State.str(b, "State");
            if (query.equalsIgnoreCase(State.str(b, "ZipCode")) || query.equalsIgnoreCase(cityState)
                    || query.equalsIgnoreCase(State.str(b, "City"))) {
                JsonObject place = new JsonObject();
                place.add("Lat", b.get("Latitude"));
                place.add("Long", b.get("Longitude"));
                locations.add(place);
                break;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Locations", locations);
        return reply;
    }

    /** All branches; the app orders them by distance itself. */
    private static Object branches(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        reply.add("Branches", seedBranches());
        return reply;
    }
}
