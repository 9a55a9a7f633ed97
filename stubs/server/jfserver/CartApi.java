package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static jfserver.Store.str;

/**
 * The cart and the shortlist. A line is a row {id, user_id, product_id, table, quantity, remarks}
 * in the store's "cart" (the app's temp_cart) or "wishlist" (temp_wishlist); table is the
 * product's master, as HomeApi's in_cart reads it. Totals are summed from the lines.
 */
class CartApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Cart/FetchCartListGrouped", CartApi::fetchGrouped);
        routes.put("Cart/DeleteFromCart", CartApi::deleteOne);
        routes.put("Cart/ClearCart", CartApi::clear);
        routes.put("Cart/UpdateCartParams", CartApi::updateParams);
        routes.put("Cart/TransferProduct", CartApi::transfer);
        routes.put("Cart/CartCount", CartApi::count);
        routes.put("Orders/order_list", CartApi::orderList);
        routes.put("Cart/reorder", CartApi::reorder);
        routes.put("Orders/FetchOrderListGrouped", CartApi::orderGrouped);
        routes.put("Calculator/get_data", CartApi::calculatorRates);
        routes.put("Calculator/set_data", CartApi::setCalculatorRates);
        routes.put("Cart/AddToCartScan", CartApi::addScanned);
        routes.put("Cart/CartTotal", q -> total(q, "temp_cart"));
        routes.put("Cart/wishlistTotal", q -> total(q, "temp_wishlist"));
    }

    /** The store table behind the app's table name (temp_cart / temp_wishlist). */
    static String storeTable(String appTable) {
        return appTable.equalsIgnoreCase("temp_wishlist") ? "wishlist" : "cart";
    }

    static List<JsonObject> lines(Req q, String appTable) {
        return q.store.where(storeTable(appTable), "user_id", q.p("user_id"));
    }

    static String ack() {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        return out.toString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int qty(JsonObject line) {
        String q = str(line, "quantity");
        return q.isEmpty() ? 1 : Integer.parseInt(q);
    }

    static String wt(double w) {
        return String.format(Locale.US, "%.3f", w);
    }

    /** One line as the style-1 cart reads a product (weights are for the line's quantity). */
    static JsonObject productDetails(Req q, JsonObject line) {
        JsonObject p = q.store.find("products", "id", str(line, "product_id"));
        String table = str(line, "table");
        int quantity = qty(line);
        JsonObject d = new JsonObject();
        d.addProperty("id", str(line, "id"));
        d.addProperty("which_master", table);
        d.addProperty(table.equals("inventory_master") ? "inventory_master_id" : "design_master_id", str(p, "id"));
        d.addProperty("parent_id", str(p, "cat_id"));
        JsonObject cat = q.store.find("categories", "id", str(p, "cat_id"));
        d.addProperty("cat_name", str(cat, "cat_name"));
        d.addProperty("search_item_code", str(p, "search_item_code"));
        d.addProperty("mfg_code", str(p, "mfg_code"));
        d.addProperty("product_name", str(p, "product_name"));
        d.addProperty("design_files", str(p, "design_files"));
        d.addProperty("image_path", "uploads/product/");
        d.addProperty("user_expired", "0");
        d.addProperty("quantity", String.valueOf(quantity));
        d.addProperty("gross_wt", wt(num(str(p, "gross_wt")) * quantity));
        d.addProperty("nwt_wt", wt(num(str(p, "net_wt")) * quantity));
        d.addProperty("remarks", str(line, "remarks"));
        d.addProperty("min_order_quantity", "1");
        JsonObject sel = new JsonObject();
        sel.addProperty("product_id", str(p, "id"));
        sel.addProperty("in_cart", "1");
        sel.addProperty("cat_name", str(cat, "cat_name"));
        sel.addProperty("search_item_code", str(p, "search_item_code"));
        sel.addProperty("random", str(line, "id"));
        sel.addProperty("id", str(line, "id"));
        sel.addProperty("selected_gross_wt", str(p, "gross_wt"));
        sel.addProperty("net_wt", str(p, "net_wt"));
        sel.addProperty("size", str(p, "size"));
        sel.addProperty("karat", str(p, "karat"));
        sel.addProperty("piece", str(p, "piece"));
        for (String k : new String[]{"tone", "certification", "hallmarking", "price", "diamond_catalogue_id"}) {
            sel.addProperty(k, "");
        }
        sel.addProperty("quantity", String.valueOf(quantity));
        sel.addProperty("remarks", str(line, "remarks"));
        JsonArray selections = new JsonArray();
        selections.add(sel);
        JsonObject dsi = new JsonObject();
        dsi.add(str(p, "id"), selections);
        d.add("default_selection_id", dsi);
        d.add("params", new JsonArray());
        return d;
    }

    /** {cart_data: [group]}: one group per category holding the user's lines, with summed totals. */
    static String fetchGrouped(Req q) {
        Map<String, List<JsonObject>> groups = new java.util.LinkedHashMap<>();
        for (JsonObject line : lines(q, q.p("table"))) {
            JsonObject p = q.store.find("products", "id", str(line, "product_id"));
            groups.computeIfAbsent(str(p, "cat_id"), k -> new ArrayList<>()).add(line);
        }
        JsonArray cartData = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            cartData.add(group(q, g.getKey(), g.getValue()));
        }
        JsonObject out = new JsonObject();
        out.add("cart_data", cartData);
        return out.toString();
    }

    static JsonObject group(Req q, String catId, List<JsonObject> lines) {
        JsonObject cat = q.store.find("categories", "id", catId);
        double gross = 0;
        double net = 0;
        int pieces = 0;
        JsonArray details = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject d = productDetails(q, line);
            gross += num(str(d, "gross_wt"));
            net += num(str(d, "nwt_wt"));
            pieces += qty(line);
            details.add(d);
        }
        JsonObject g = new JsonObject();
        g.addProperty("labour_type", catId);
        g.addProperty("labour_type_name", str(cat, "cat_name"));
        g.addProperty("total_gross_wt", wt(gross));
        g.addProperty("total_net_wt", wt(net));
        g.addProperty("total_quantity", String.valueOf(pieces));
        g.addProperty("cart_count", String.valueOf(lines.size()));
        g.addProperty("wastage", "0");
        g.add("product_details", details);
        return g;
    }

    static JsonObject ownLine(Req q, String appTable, String id) {
        for (JsonObject line : lines(q, appTable)) {
            if (str(line, "id").equals(id)) {
                return line;
            }
        }
        return null;
    }

    static String catOf(Req q, JsonObject line) {
        return str(q.store.find("products", "id", str(line, "product_id")), "cat_id");
    }

    /** The group (same category) a line belongs to, with its totals as they now stand. */
    static JsonObject groupOf(Req q, String appTable, String catId) {
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject l : lines(q, appTable)) {
            if (catOf(q, l).equals(catId)) {
                same.add(l);
            }
        }
        return group(q, catId, same);
    }

    /** {ack, msg, the line's group totals, cart_total} after a line left the list. */
    static String afterRemoval(Req q, String appTable, String catId, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", msg);
        JsonObject g = groupOf(q, appTable, catId);
        for (String k : new String[]{"total_gross_wt", "total_net_wt", "total_quantity"}) {
            out.addProperty(k, str(g, k));
        }
        out.add("cart_total", new com.google.gson.JsonParser().parse(count(q)));
        return out.toString();
    }

    static String deleteOne(Req q) {
        JsonObject line = ownLine(q, q.p("table"), q.p("id"));
        if (line == null) {
            return Req.error("Product not found");
        }
        q.store.table(storeTable(q.p("table"))).remove(line);
        return afterRemoval(q, q.p("table"), catOf(q, line), "Product removed successfully");
    }

    static String clear(Req q) {
        q.store.table(storeTable(q.p("table"))).removeAll(lines(q, q.p("table")));
        return ack();
    }

    /**
     * Sets one field (quantity, remark, a param) of a line: {ack, msg, cart_data: [group totals with
     * product_details = the line], cart_total}. A quantity must be a whole number of at least 1.
     */
    static String updateParams(Req q) {
        JsonObject line = ownLine(q, q.p("table"), q.p("row_id"));
        if (line == null) {
            return Req.error("Product not found");
        }
        String param = q.p("update_param");
        if (param.equals("quantity") && !q.p("update_value").matches("[1-9][0-9]*")) {
            return Req.error("Please enter valid quantity");
        }
        line.addProperty(param.equals("remark") ? "remarks" : param, q.p("update_value"));
        JsonObject g = groupOf(q, q.p("table"), catOf(q, line));
        g.add("product_details", productDetails(q, line));
        JsonArray cartData = new JsonArray();
        cartData.add(g);
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Product updated successfully");
        out.add("cart_data", cartData);
        out.add("cart_total", new com.google.gson.JsonParser().parse(count(q)));
        return out.toString();
    }

    static String transfer(Req q) {
        JsonObject line = ownLine(q, q.p("table_from"), q.p("id"));
        if (line == null) {
            return Req.error("Product not found");
        }
        q.store.table(storeTable(q.p("table_from"))).remove(line);
        JsonObject moved = line.deepCopy();
        q.store.insert(storeTable(q.p("table_to")), moved);
        return afterRemoval(q, q.p("table_from"), catOf(q, line), "Product moved successfully");
    }

    /**
     * {order_list}: the user's orders, newest first, of status_id when one is sent, each with its
     * line count and its totals (pieces, gross weight) summed from its lines.
     */
    static String orderList(Req q) {
        JsonArray list = new JsonArray();
        List<JsonObject> orders = new ArrayList<>(q.store.where("orders", "user_id", q.p("user_id")));
        java.util.Collections.reverse(orders);
        for (JsonObject o : orders) {
            if (!q.p("status_id").isEmpty() && !q.p("status_id").equals("0") && !q.p("status_id").equals(str(o, "status_id"))) {
                continue;
            }
            JsonObject row = Store.pick(o, "id", "voucher_no", "order_date", "client_id", "status_name");
            row.addProperty("order_status_master_id", str(o, "status_id"));
            int pieces = 0;
            double gross = 0;
            JsonArray lines = o.getAsJsonArray("lines");
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                pieces += qty(line);
                gross += num(str(q.store.find("products", "id", str(line, "product_id")), "gross_wt")) * qty(line);
            }
            row.addProperty("product_count", String.valueOf(lines.size()));
            row.add("finalize_fields_data", new JsonArray());
            JsonObject total = new JsonObject();
            JsonArray label = new JsonArray();
            JsonArray values = new JsonArray();
            label.add("Pieces");
            values.add(String.valueOf(pieces));
            label.add("Gross Wt");
            values.add(wt(gross));
            total.add("label", label);
            total.add("values", values);
            row.add("total", total);
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("order_list", list);
        return out.toString();
    }

    /**
     * Adds the products of design_inventory whose tag code (the column sent, barcode_no, or the
     * search_item_code) is one of the comma-joined codes: {ack, msg}; {ack "0", error} when none is known.
     */
    static String addScanned(Req q) {
        String table = q.p("design_inventory");
        int added = 0;
        for (String code : q.p("barcode_no").split(",")) {
            for (JsonObject p : Catalogue.products(q.store, table)) {
                if (!code.trim().isEmpty() && (code.trim().equals(str(p, "barcode_no")) || code.trim().equalsIgnoreCase(str(p, "search_item_code")))) {
                    JsonObject line = new JsonObject();
                    line.addProperty("user_id", q.p("user_id"));
                    line.addProperty("product_id", str(p, "id"));
                    line.addProperty("table", table);
                    line.addProperty("quantity", "1");
                    line.addProperty("remarks", "");
                    q.store.insert(storeTable(q.p("table")), line);
                    added++;
                }
            }
        }
        JsonObject out = new JsonObject();
        if (added == 0) {
            out.addProperty("ack", "0");
            out.addProperty("error", "No product found for the scanned code");
        } else {
            out.addProperty("ack", "1");
            out.addProperty("msg", added + " product(s) added to cart");
        }
        return out.toString();
    }

    static final String[] RATES = {"gold_rate", "diamond_rate", "stone_rate", "making_rate"};

    /** {gold_rate, diamond_rate, stone_rate, making_rate}: the user's saved calculator rates ("" before any). */
    static String calculatorRates(Req q) {
        JsonObject saved = q.store.find("calculator", "user_id", q.p("user_id"));
        JsonObject out = new JsonObject();
        for (String k : RATES) {
            out.addProperty(k, str(saved, k));
        }
        return out.toString();
    }

    /** Saves the user's calculator rates; each must be a number. */
    static String setCalculatorRates(Req q) {
        for (String k : RATES) {
            if (!q.p(k).matches("[0-9]+(\\.[0-9]+)?")) {
                return Req.error("Please enter a valid " + k.replace('_', ' '));
            }
        }
        JsonObject saved = q.store.find("calculator", "user_id", q.p("user_id"));
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("user_id", q.p("user_id"));
            q.store.insert("calculator", saved);
        }
        for (String k : RATES) {
            saved.addProperty(k, q.p(k));
        }
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Rates saved successfully");
        return out.toString();
    }

    /** {cart_data}: the lines of one of the user's orders (voucher_id), grouped by category as the cart is. */
    static String orderGrouped(Req q) {
        Map<String, List<JsonObject>> groups = new java.util.LinkedHashMap<>();
        for (JsonObject o : q.store.where("orders", "user_id", q.p("user_id"))) {
            if (!str(o, "id").equals(q.p("voucher_id"))) {
                continue;
            }
            JsonArray lines = o.getAsJsonArray("lines");
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject().deepCopy();
                line.addProperty("id", String.valueOf(i + 1));
                groups.computeIfAbsent(catOf(q, line), k -> new ArrayList<>()).add(line);
            }
        }
        JsonArray cartData = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            cartData.add(group(q, g.getKey(), g.getValue()));
        }
        JsonObject out = new JsonObject();
        out.add("cart_data", cartData);
        return out.toString();
    }

    /** Puts the lines of one of the user's orders (voucher_id) back in the cart: {ack, key, cart_total, in_cart_id_dm, in_cart_id_im}. */
    static String reorder(Req q) {
        JsonObject order = null;
        for (JsonObject o : q.store.where("orders", "user_id", q.p("user_id"))) {
            if (str(o, "id").equals(q.p("voucher_id"))) {
                order = o;
            }
        }
        if (order == null) {
            return Req.error("Order not found");
        }
        JsonArray lines = order.getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject().deepCopy();
            line.addProperty("user_id", q.p("user_id"));
            q.store.insert("cart", line);
        }
        JsonObject out = new com.google.gson.JsonParser().parse(count(q)).getAsJsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("ack", "1");
        result.addProperty("key", "Products added to cart");
        result.add("cart_total", out);
        result.add("in_cart_id_dm", out.get("in_cart_id_dm"));
        result.add("in_cart_id_im", out.get("in_cart_id_im"));
        return result.toString();
    }

    /** {label, values}: designs, pieces, gross and net weight summed from the user's lines of the list. */
    static String total(Req q, String appTable) {
        double gross = 0;
        double net = 0;
        int pieces = 0;
        List<JsonObject> lines = lines(q, appTable);
        for (JsonObject line : lines) {
            JsonObject p = q.store.find("products", "id", str(line, "product_id"));
            gross += num(str(p, "gross_wt")) * qty(line);
            net += num(str(p, "net_wt")) * qty(line);
            pieces += qty(line);
        }
        JsonArray label = new JsonArray();
        JsonArray values = new JsonArray();
        label.add("Designs");
        values.add(String.valueOf(lines.size()));
        label.add("Pieces");
        values.add(String.valueOf(pieces));
        label.add("Gross Wt");
        values.add(wt(gross));
        label.add("Net Wt");
        values.add(wt(net));
        JsonObject out = new JsonObject();
        out.add("label", label);
        out.add("values", values);
        return out.toString();
    }

    /** {count, shortlist_count, total_weight, in_cart_id_dm, in_cart_id_im}. */
    static String count(Req q) {
        List<JsonObject> cart = lines(q, "temp_cart");
        double gross = 0;
        JsonArray dm = new JsonArray();
        JsonArray im = new JsonArray();
        for (JsonObject line : cart) {
            JsonObject p = q.store.find("products", "id", str(line, "product_id"));
            gross += num(str(p, "gross_wt")) * qty(line);
            (str(line, "table").equals("inventory_master") ? im : dm).add(str(line, "product_id"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(cart.size()));
        out.addProperty("shortlist_count", String.valueOf(lines(q, "temp_wishlist").size()));
        out.addProperty("total_weight", wt(gross));
        out.add("in_cart_id_dm", dm);
        out.add("in_cart_id_im", im);
        return out.toString();
    }
}
