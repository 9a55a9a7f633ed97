package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static jfserver.Store.list;
import static jfserver.Store.str;

/** Key-account (custom) orders. */
class KamApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Kam/kam_dashboard", KamApi::dashboard);
        routes.put("Kam/kam_order_list", KamApi::orderList);
        routes.put("Kam/kam_order_detail", KamApi::orderDetail);
        routes.put("Kam/fetch_cat_list", q -> array(q.store.table("kam_categories")));
        routes.put("Kam/fetch_fields_list", KamApi::fieldsList);
        routes.put("Kam/order", KamApi::order);
        routes.put("Kam/ack_kam_order", KamApi::ack);
        routes.put("Kam/cancel_kam_order", KamApi::cancel);
        routes.put("Kam/fetch_completion_fields_list", KamApi::completionFields);
        routes.put("Kam/complete_kam_order", KamApi::complete);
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

    /** The orders this user sees: a karigar those assigned to user_id, anyone else those of client_master_id. */
    private static List<JsonObject> ordersOf(Req q) {
        return q.p("is_karigar").equalsIgnoreCase("yes")
                ? q.store.where("kam_orders", "karigar_user_id", q.p("user_id"))
                : q.store.where("kam_orders", "client_master_id", q.p("client_master_id"));
    }

    /**
     * {status_group: [{id, order_status, is_selected}], order_list: [ORDER]}: the orders whose status
     * (karigar or order status) is in the group named by status (the first group when none is named).
     */
    static String orderList(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        boolean karigar = q.p("is_karigar").equalsIgnoreCase("yes");
        List<JsonObject> groups = q.store.table("kam_status_groups");
        JsonObject selected = q.store.find("kam_status_groups", "id", q.p("status"));
        if (selected == null) {
            selected = groups.get(0);
        }
        JsonArray tabs = new JsonArray();
        for (JsonObject g : groups) {
            JsonObject tab = Store.pick(g, "id", "order_status");
            tab.addProperty("is_selected", g == selected ? "1" : "0");
            tabs.add(tab);
        }
        JsonArray orders = new JsonArray();
        List<String> statuses = list(selected, "status_ids");
        for (JsonObject o : ordersOf(q)) {
            if (statuses.contains(str(o, karigar ? "karigar_status_id" : "order_status_id"))) {
                orders.add(orderJson(q.store, o));
            }
        }
        JsonObject out = new JsonObject();
        out.add("status_group", tabs);
        out.add("order_list", orders);
        if (orders.size() == 0) {
            out.addProperty("error", "No orders found");
        }
        return out.toString();
    }

    /** {order_detail: ORDER} for one of the user's orders. */
    static String orderDetail(Req q) {
        for (JsonObject o : ordersOf(q)) {
            if (str(o, "id").equals(q.p("order_id"))) {
                JsonObject out = new JsonObject();
                out.add("order_detail", orderJson(q.store, o));
                return out.toString();
            }
        }
        return Req.error("Order not found");
    }

    /** A stored order as the app reads it: status names, default-status flags, images, values, log. */
    private static JsonObject orderJson(Store store, JsonObject o) {
        JsonObject out = Store.pick(o, "id", "order_no_prefix", "order_no", "order_no_suffix", "cat_id", "order_date",
                "client_due_date", "karigar_due_date", "client_master_id", "order_status_id", "karigar_status_id",
                "reference_no", "quantity", "unit_of_measurement", "from_wt", "to_wt", "device_type");
        JsonObject cat = store.find("kam_categories", "id", str(o, "cat_id"));
        out.addProperty("cat_name", cat != null ? str(cat, "name") : "");
        out.addProperty("order_status_name", str(store.find("kam_statuses", "id", str(o, "order_status_id")), "name"));
        out.addProperty("karigar_status_name", str(store.find("kam_statuses", "id", str(o, "karigar_status_id")), "name"));
        out.addProperty("is_in_Order_Default_status", str(o, "order_status_id").equals("1") ? "1" : "0");
        out.addProperty("is_in_karigar_Default_status", str(o, "karigar_status_id").equals("1") ? "1" : "0");
        for (String k : Arrays.asList("images", "selected_value", "status_log")) {
            out.add(k, o.has(k) ? o.get(k) : new JsonArray());
        }
        return out;
    }

    private static String array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out.toString();
    }

    /** {default_fields: [], category_fields: [...]}: the order form of a category. */
    static String fieldsList(Req q) {
        if (q.store.find("kam_categories", "id", q.p("cat_id")) == null) {
            return Req.error("Unknown category");
        }
        JsonObject out = new JsonObject();
        out.add("default_fields", new JsonArray());
        out.add("category_fields", new com.google.gson.JsonParser().parse(array(q.store.table("kam_fields"))));
        return out.toString();
    }

    /**
     * Places a custom order from the form: stored for the client, assigned to the company's karigar,
     * in the first status, with the uploaded photos (image_name, "@@"-joined) and the form values.
     */
    static String order(Req q) {
        JsonObject cat = q.store.find("kam_categories", "id", q.p("cat_id"));
        if (q.user() == null || cat == null) {
            return Req.error("Unknown user or category");
        }
        JsonObject karigar = q.store.find("users", "usertype", q.store.setting("user_role_id_for_karigar"));
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        JsonObject o = new JsonObject();
        o.addProperty("order_no_prefix", "KO-");
        o.addProperty("order_no_suffix", "");
        o.addProperty("cat_id", q.p("cat_id"));
        o.addProperty("order_date", today);
        o.addProperty("client_due_date", "");
        o.addProperty("karigar_due_date", "");
        o.addProperty("client_master_id", q.p("client_master_id"));
        o.addProperty("karigar_user_id", str(karigar, "user_id"));
        o.addProperty("order_status_id", "1");
        o.addProperty("karigar_status_id", "1");
        o.addProperty("reference_no", q.p("reference_no"));
        o.addProperty("quantity", q.p("quantity").isEmpty() ? "1" : q.p("quantity"));
        o.addProperty("unit_of_measurement", q.p("unit_of_measurement").isEmpty() ? str(cat, "unit_of_measurement") : q.p("unit_of_measurement"));
        o.addProperty("from_wt", q.p("from_weight"));
        o.addProperty("to_wt", q.p("to_weight"));
        o.addProperty("device_type", q.p("device_type"));
        JsonArray images = new JsonArray();
        for (String name : q.p("image_name").split("@@")) {
            if (!name.trim().isEmpty()) {
                images.add(name.trim());
            }
        }
        o.add("images", images);
        JsonArray values = new JsonArray();
        for (JsonObject f : q.store.table("kam_fields")) {
            JsonObject v = Store.pick(f, "field_name", "short_code");
            v.addProperty("field_id", str(f, "short_code"));
            v.addProperty("field_value", q.p(str(f, "short_code")));
            values.add(v);
        }
        o.add("selected_value", values);
        o.add("status_log", new JsonArray());
        String id = q.store.insert("kam_orders", o);
        o.addProperty("order_no", id);
        log(q.store, o, "1", "order");
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("order_id", id);
        out.addProperty("msg", "Order placed");
        return out.toString();
    }

    private static void log(Store store, JsonObject o, String statusId, String type) {
        if (!o.has("status_log")) {
            o.add("status_log", new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("created_date", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
        entry.addProperty("order_status", str(store.find("kam_statuses", "id", statusId), "name"));
        entry.addProperty("status_id", statusId);
        entry.addProperty("type", type);
        o.getAsJsonArray("status_log").add(entry);
    }

    private static String ackAnswer(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", msg);
        return out.toString();
    }

    private static String refusal(String error) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "0");
        out.addProperty("msg", error);
        out.addProperty("error", error);
        return out.toString();
    }

    /** Karigar accepts (karigar_approval 1: both statuses move to Accepted) or declines (2, with a reason). */
    static String ack(Req q) {
        JsonObject o = q.store.find("kam_orders", "id", q.p("order_id"));
        if (o == null || !str(o, "karigar_user_id").equals(q.p("user_id")) || !str(o, "karigar_status_id").equals("1")) {
            return refusal("Order not found");
        }
        if (q.p("karigar_approval").equals("2")) {
            if (q.p("reason").isEmpty()) {
                return refusal("Please give a reason");
            }
            o.addProperty("karigar_user_id", "");
            o.addProperty("decline_reason", q.p("reason"));
            return ackAnswer("Order declined");
        }
        o.addProperty("karigar_status_id", "2");
        o.addProperty("order_status_id", "2");
        log(q.store, o, "2", "karigar");
        return ackAnswer("Order accepted");
    }

    /** The client cancels an order still in its first status: it leaves the client's lists. */
    static String cancel(Req q) {
        JsonObject o = q.store.find("kam_orders", "id", q.p("order_id"));
        if (o == null || !str(o, "client_master_id").equals(q.p("client_master_id")) || !str(o, "order_status_id").equals("1")) {
            return refusal("This order can no longer be cancelled");
        }
        q.store.table("kam_orders").remove(o);
        return ackAnswer("Order cancelled");
    }

    /** {kam_order_completion_fields: [...]}: the karigar's completion form. */
    static String completionFields(Req q) {
        JsonObject out = new JsonObject();
        out.add("kam_order_completion_fields", new com.google.gson.JsonParser().parse(array(q.store.table("kam_completion_fields"))));
        return out.toString();
    }

    /** The karigar completes an order: both statuses move to Ready, the form values and photos are kept. */
    static String complete(Req q) {
        JsonObject o = q.store.find("kam_orders", "id", q.p("kam_order_id"));
        if (o == null) {
            return refusal("Order not found");
        }
        JsonObject completion = new JsonObject();
        for (JsonObject f : q.store.table("kam_completion_fields")) {
            completion.addProperty(str(f, "short_code"), q.p(str(f, "short_code")));
        }
        completion.addProperty("images", q.p("images").equals("@@") ? "" : q.p("images"));
        o.add("completion", completion);
        o.addProperty("karigar_status_id", "4");
        o.addProperty("order_status_id", "4");
        log(q.store, o, "4", "karigar");
        return ackAnswer("Order completed");
    }
}
