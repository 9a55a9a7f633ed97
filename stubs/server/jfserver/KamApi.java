package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static jfserver.Store.list;
import static jfserver.Store.str;

/** Key-account (custom) orders. */
class KamApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Kam/kam_dashboard", KamApi::dashboard);
    }

    /**
     * {status_group: [{id, associated_status_id, order_status, count}]}: the custom orders counted
     * per status group. A karigar (is_karigar "yes") counts the orders assigned to user_id by their
     * karigar status; anyone else the orders of client_master_id by their order status.
     */
    static String dashboard(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        boolean karigar = q.p("is_karigar").equalsIgnoreCase("yes");
        List<JsonObject> orders = karigar
                ? q.store.where("kam_orders", "karigar_user_id", q.p("user_id"))
                : q.store.where("kam_orders", "client_master_id", q.p("client_master_id"));
        JsonArray groups = new JsonArray();
        for (JsonObject g : q.store.table("kam_status_groups")) {
            List<String> statuses = list(g, "status_ids");
            int count = 0;
            for (JsonObject o : orders) {
                if (statuses.contains(str(o, karigar ? "karigar_status_id" : "order_status_id"))) {
                    count++;
                }
            }
            JsonObject row = Store.pick(g, "id", "order_status");
            row.addProperty("associated_status_id", String.join(",", statuses));
            row.addProperty("count", String.valueOf(count));
            groups.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("status_group", groups);
        return out.toString();
    }
}
