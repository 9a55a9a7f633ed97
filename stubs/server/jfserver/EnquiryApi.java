package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static jfserver.Store.str;

/** Enquiries (orders by date tab), bulk orders and submit-your-own-design enquiries. */
class EnquiryApi {

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Orders", EnquiryApi::orders);
        routes.put("Bulk_order/past_bulk_order", EnquiryApi::pastBulkOrders);
        routes.put("Bulk_order/temp_bulk_order_list", EnquiryApi::tempBulkItems);
        routes.put("Bulk_order/save_temp_bulk_item", EnquiryApi::saveTempBulkItem);
        routes.put("Bulk_order/delete_temp_bulk_item", EnquiryApi::deleteTempBulkItem);
        routes.put("Bulk_order/fetch_categories", q -> bulkCategories(q, "0").toString());
        routes.put("Bulk_order/fetch_clients", EnquiryApi::bulkParties);
        routes.put("Bulk_order/confirm_bulk_order", EnquiryApi::confirmBulkOrder);
        routes.put("CustomDesign", EnquiryApi::submitDesign);
        routes.put("CustomDesign/list_custom_designs", EnquiryApi::designEnquiries);
        routes.put("CustomDesign/ack_order", EnquiryApi::ackDesign);
        routes.put("oro/CustomDesign/get_size", q -> options(q, "default_size_id", "value", "syod_sizes"));
        routes.put("oro/CustomDesign/get_karat", q -> options(q, "default_karat_id", "value", "syod_karats", "default_stamp_id", "stamp", "syod_stamps"));
    }

    static String ack(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", msg);
        return out.toString();
    }

    /**
     * [{id, voucher_no, order_date, product_count, client_id, client_name, order_name, remarks,
     * finalize_fields_data, total: {label, values}}]: the user's orders, newest first;
     * date_tab_index "0" those of the last 30 days, "1" the older ones; page / page_size (when
     * sent) cut out one page.
     */
    static String orders(Req q) {
        LocalDate since = LocalDate.now().minusDays(30);
        List<JsonObject> orders = new ArrayList<>(q.store.where("orders", "user_id", q.p("user_id")));
        Collections.reverse(orders);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            boolean recent = !LocalDate.parse(str(o, "order_date"), DMY).isBefore(since);
            if (recent == q.p("date_tab_index").equals("1")) {
                continue;
            }
            JsonObject row = Store.pick(o, "id", "voucher_no", "order_date", "client_id", "order_name", "remarks");
            row.addProperty("client_name", CartApi.clientName(q, str(o, "client_id")));
            JsonArray lines = o.getAsJsonArray("lines");
            int pieces = 0;
            for (int i = 0; i < lines.size(); i++) {
                pieces += (int) CartApi.num(str(lines.get(i).getAsJsonObject(), "quantity"));
            }
            row.addProperty("product_count", String.valueOf(lines.size()));
            row.add("finalize_fields_data", new JsonArray());
            JsonObject total = new JsonObject();
            JsonArray label = new JsonArray();
            JsonArray values = new JsonArray();
            label.add("Pieces");
            values.add(String.valueOf(pieces));
            total.add("label", label);
            total.add("values", values);
            row.add("total", total);
            rows.add(row);
        }
        if (!q.p("page_size").isEmpty()) {
            int size = (int) CartApi.num(q.p("page_size"));
            int from = Math.min(rows.size(), (int) CartApi.num(q.p("page")) * size);
            rows = rows.subList(from, Math.min(rows.size(), from + size));
        }
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out.toString();
    }

    /** The bulk-order categories under parent: [{id, cat_name, cat_parent_id, available_range, subcategory}]. */
    static JsonArray bulkCategories(Req q, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : q.store.where("bulk_categories", "cat_parent_id", parent)) {
            JsonObject row = Store.pick(c, "id", "cat_name", "cat_parent_id", "available_range");
            row.add("subcategory", bulkCategories(q, str(c, "id")));
            out.add(row);
        }
        return out;
    }

    /** [{id, name}]: the parties a bulk order can go to. */
    static String bulkParties(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject p : q.store.table("bulk_parties")) {
            out.add(Store.pick(p, "id", "name"));
        }
        return out.toString();
    }

    /** One bulk line as the app reads it. */
    static JsonObject bulkItem(JsonObject item) {
        return Store.pick(item, "id", "user_id", "cat_id", "cat_name", "pieces", "wt_range_from", "wt_range_to",
                "cat_hierarchy", "item_remark", "total_wt");
    }

    /** {total_pieces, total_wt}: the lines' pieces and total weights summed. */
    static JsonObject bulkTotal(List<JsonObject> items) {
        int pieces = 0;
        double wt = 0;
        for (JsonObject i : items) {
            pieces += (int) CartApi.num(str(i, "pieces"));
            wt += CartApi.num(str(i, "total_wt"));
        }
        JsonObject total = new JsonObject();
        total.addProperty("total_pieces", String.valueOf(pieces));
        total.addProperty("total_wt", String.format("%.3f", wt));
        return total;
    }

    /** {item_list, total} of the user's unconfirmed bulk lines, or {error, total} when there are none. */
    static String tempBulkItems(Req q) {
        List<JsonObject> items = q.store.where("bulk_temp_items", "user_id", q.p("user_id"));
        JsonObject out = new JsonObject();
        if (items.isEmpty()) {
            out.addProperty("error", "No items added yet");
        }
        JsonArray list = new JsonArray();
        items.forEach(i -> list.add(bulkItem(i)));
        out.add("item_list", list);
        out.add("total", bulkTotal(items));
        return out.toString();
    }

    /** Adds (mode add) or changes (mode edit, item_id) one of the user's unconfirmed bulk lines. */
    static String saveTempBulkItem(Req q) {
        JsonObject cat = q.store.find("bulk_categories", "id", q.p("cat_id"));
        if (q.user() == null || cat == null) {
            return Req.error("Please select Category");
        }
        JsonObject item;
        if (q.p("mode").equals("edit")) {
            item = q.store.find("bulk_temp_items", "id", q.p("item_id"));
            if (item == null || !str(item, "user_id").equals(q.p("user_id"))) {
                return Req.error("Item not found");
            }
        } else {
            item = new JsonObject();
            item.addProperty("user_id", q.p("user_id"));
        }
        for (String k : new String[]{"cat_id", "pieces", "wt_range_from", "wt_range_to", "total_wt", "item_remark", "cat_hierarchy"}) {
            item.addProperty(k, q.p(k));
        }
        item.addProperty("cat_name", str(cat, "cat_name"));
        if (!item.has("id")) {
            q.store.insert("bulk_temp_items", item);
        }
        return ack(q.p("mode").equals("edit") ? "Item updated" : "Item added");
    }

    /** Removes one of the user's unconfirmed bulk lines: {ack, msg, total}. */
    static String deleteTempBulkItem(Req q) {
        JsonObject item = q.store.find("bulk_temp_items", "id", q.p("bulk_item_id"));
        if (item == null || !str(item, "user_id").equals(q.p("user_id"))) {
            return Req.error("Item not found");
        }
        q.store.table("bulk_temp_items").remove(item);
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Item removed");
        out.add("total", bulkTotal(q.store.where("bulk_temp_items", "user_id", q.p("user_id"))));
        return out.toString();
    }

    /**
     * Makes a bulk order of the user's unconfirmed lines (client_id, voucher_date, remarks and,
     * from the finalize screen, party_id) and empties them.
     */
    static String confirmBulkOrder(Req q) {
        List<JsonObject> items = q.store.where("bulk_temp_items", "user_id", q.p("user_id"));
        if (q.user() == null || items.isEmpty()) {
            JsonObject out = new JsonObject();
            out.addProperty("ack", "0");
            out.addProperty("error", "Please add at least one item");
            return out.toString();
        }
        JsonObject order = new JsonObject();
        for (String k : new String[]{"user_id", "client_id", "voucher_date", "remarks", "party_id"}) {
            order.addProperty(k, q.p(k));
        }
        JsonArray lines = new JsonArray();
        items.forEach(i -> lines.add(bulkItem(i)));
        order.add("order_item", lines);
        String id = q.store.insert("bulk_orders", order);
        order.addProperty("voucher_no", String.format("BO-%04d", Integer.parseInt(id)));
        q.store.table("bulk_temp_items").removeAll(items);
        return ack("Your order " + str(order, "voucher_no") + " has been placed");
    }

    /** {past_order: [{id, voucher_date, voucher_no, remarks, pdf_link, order_item, total}]} of the client, newest first. */
    static String pastBulkOrders(Req q) {
        List<JsonObject> orders = new ArrayList<>(q.store.where("bulk_orders", "client_id", q.p("client_id")));
        Collections.reverse(orders);
        JsonObject out = new JsonObject();
        if (orders.isEmpty()) {
            out.addProperty("error", "No past orders");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject row = Store.pick(o, "id", "voucher_date", "voucher_no", "remarks");
            row.addProperty("pdf_link", "http://store.example/online_api/2.0/Bulk_order/order_pdf?id=" + str(o, "id"));
            row.add("order_item", o.getAsJsonArray("order_item"));
            List<JsonObject> items = new ArrayList<>();
            o.getAsJsonArray("order_item").forEach(e -> items.add(e.getAsJsonObject()));
            row.add("total", bulkTotal(items));
            list.add(row);
        }
        out.add("past_order", list);
        return out.toString();
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * {<default key>: first value, final_result: {<list key>: [values]}, ...} for each (default key,
     * list key, table) triple: the design form's size / karat / stamp choices.
     */
    static String options(Req q, String... keysAndTables) {
        JsonObject out = new JsonObject();
        JsonObject result = new JsonObject();
        for (int i = 0; i < keysAndTables.length; i += 3) {
            JsonArray values = new JsonArray();
            q.store.table(keysAndTables[i + 2]).forEach(r -> values.add(str(r, "value")));
            out.addProperty(keysAndTables[i], values.size() > 0 ? values.get(0).getAsString() : "");
            result.add(keysAndTables[i + 1], values);
        }
        out.add("final_result", result);
        return out.toString();
    }

    /**
     * Stores a design enquiry (enquiry_name, piece, size, weight, remarks, image_name: the uploaded
     * file names joined by "@@"), pending the karigar's answer.
     */
    static String submitDesign(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        JsonObject e = new JsonObject();
        for (String k : new String[]{"user_id", "enquiry_name", "piece", "size", "weight", "remarks"}) {
            e.addProperty(k, q.p(k));
        }
        JsonArray files = new JsonArray();
        for (String f : q.p("image_name").split("@@")) {
            if (!f.isEmpty()) {
                files.add(f);
            }
        }
        e.add("file_name", files);
        e.addProperty("karigar_approval", "0");
        e.addProperty("created_stamp", LocalDateTime.now().format(STAMP));
        q.store.insert("syod_enquiries", e);
        return ack("Thank you, your design enquiry has been submitted");
    }

    /**
     * [{id, enquiry_name, piece, size, weight, remarks, created_stamp, user_id, karigar_approval,
     * reason, file_name}]: a karigar (usertype = setting user_role_id_for_karigar) gets every
     * enquiry, anyone else their own; date_tab_index "0" those of the last 30 days, "1" the older
     * ones; newest first.
     */
    static String designEnquiries(Req q) {
        JsonObject user = q.user();
        if (user == null) {
            return Req.error("Unknown user");
        }
        boolean karigar = str(user, "usertype").equals(q.store.setting("user_role_id_for_karigar"));
        LocalDateTime since = LocalDate.now().minusDays(30).atStartOfDay();
        List<JsonObject> rows = new ArrayList<>(q.store.table("syod_enquiries"));
        Collections.reverse(rows);
        JsonArray out = new JsonArray();
        for (JsonObject e : rows) {
            boolean recent = !LocalDateTime.parse(str(e, "created_stamp"), STAMP).isBefore(since);
            if ((karigar || str(e, "user_id").equals(q.p("user_id"))) && recent != q.p("date_tab_index").equals("1")) {
                out.add(e);
            }
        }
        return out.toString();
    }

    /** The karigar accepts ("1") or declines ("2", with a reason) a pending design enquiry: {ack, msg, order_status}. */
    static String ackDesign(Req q) {
        JsonObject user = q.user();
        JsonObject e = q.store.find("syod_enquiries", "id", q.p("order_id"));
        if (user == null || !str(user, "usertype").equals(q.store.setting("user_role_id_for_karigar"))) {
            return Req.error("Only a karigar can answer an enquiry");
        }
        if (e == null || !str(e, "karigar_approval").equals("0")) {
            return Req.error("This enquiry has already been answered");
        }
        boolean accept = q.p("karigar_approval").equals("1");
        if (!accept && q.p("reason").isEmpty()) {
            return Req.error("Reason can not be blank");
        }
        e.addProperty("karigar_approval", accept ? "1" : "2");
        e.addProperty("reason", q.p("reason"));
        e.addProperty("karigar_id", str(user, "user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", accept ? "Enquiry accepted" : "Enquiry declined");
        out.addProperty("order_status", str(e, "karigar_approval"));
        return out.toString();
    }
}
