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
 * product's master, as HomeApi's in_cart reads it. A salesperson's line also holds the client
 * session (session_id) it was taken in. Totals are summed from the lines.
 */
class CartApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Cart/FetchCartListGrouped", CartApi::fetchGrouped);
        routes.put("Cart/FetchCartList", CartApi::fetchList);
        routes.put("Cart/UpdateCart", CartApi::updateCart);
        routes.put("Cart/TransferAllProducts", CartApi::transferAll);
        routes.put("Orders/get_order_count", CartApi::orderCount);
        routes.put("Cart/DeleteFromCart", CartApi::deleteOne);
        routes.put("Cart/ClearCart", CartApi::clear);
        routes.put("Cart/UpdateCartParams", CartApi::updateParams);
        routes.put("Cart/TransferProduct", CartApi::transfer);
        routes.put("Cart/CartCount", CartApi::count);
        routes.put("Orders/order_list", CartApi::orderList);
        routes.put("Cart/reorder", CartApi::reorder);
        routes.put("Orders/FetchOrderListGrouped", CartApi::orderGrouped);
        routes.put("Orders/OrderDetails", CartApi::orderDetails);
        routes.put("Calculator/get_data", CartApi::calculatorRates);
        routes.put("Calculator/set_data", CartApi::setCalculatorRates);
        routes.put("Cart/AddToCartScan", CartApi::addScanned);
        routes.put("Cart/CartTotal", q -> total(q, "temp_cart"));
        routes.put("Cart/wishlistTotal", q -> total(q, "temp_wishlist"));
        routes.put("Cart/CartSummary", CartApi::summaryPage);
        routes.put("Cart/SummaryEmail", CartApi::summaryEmail);
        routes.put("Finalize/check_only_availability", CartApi::checkAvailability);
        routes.put("Finalize/get_parameters", q -> fields(q, "finalize_fields"));
        routes.put("Finalize/get_client_master", CartApi::clients);
        routes.put("Finalize/review_order", CartApi::reviewOrder);
        routes.put("Finalize", CartApi::finalizeOrder);
        routes.put("Finalize/force_feedback_form", CartApi::feedbackForm);
        routes.put("Finalize/set_order_feedback", CartApi::setOrderFeedback);
        routes.put("Finalize/add_client_get_parameters", q -> fields(q, "add_client_fields"));
        routes.put("Finalize/add_retailer_get_parameters", q -> fields(q, "add_retailer_fields"));
        routes.put("Finalize/add_client_save_parameter", CartApi::addClient);
        routes.put("Finalize/add_retailer_check_sendOTP", CartApi::retailerOtp);
        routes.put("Finalize/add_retailer", CartApi::addRetailer);
    }

    /** The store table behind the app's table name (temp_cart / temp_wishlist). */
    static String storeTable(String appTable) {
        return appTable.equalsIgnoreCase("temp_wishlist") ? "wishlist" : "cart";
    }

    /**
     * The user's lines of the list; a request that sends session_id sees only the lines of that
     * client session ("" = none), one that sends none sees all the user's lines.
     */
    static List<JsonObject> lines(Req q, String appTable) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject line : q.store.where(storeTable(appTable), "user_id", q.p("user_id"))) {
            if (!q.params.containsKey("session_id") || str(line, "session_id").equals(q.p("session_id"))) {
                out.add(line);
            }
        }
        return out;
    }

    /** A request for the same store as q, with only the given fields (name, value, name, value...). */
    static Req with(Req q, String... fields) {
        Map<String, String> params = new java.util.HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        return new Req(q.path, params, q.store);
    }

    /** The product ids of the lines of one master (design_master / inventory_master). */
    static JsonArray ids(List<JsonObject> lines, String master) {
        JsonArray out = new JsonArray();
        for (JsonObject line : lines) {
            if (str(line, "table").equals(master)) {
                out.add(str(line, "product_id"));
            }
        }
        return out;
    }

    /** Adds in_cart_id_dm / _im and in_wishlist_id_dm / _im: the products in the user's cart and shortlist. */
    static void addListIds(Req q, JsonObject out) {
        for (String list : new String[]{"cart", "wishlist"}) {
            List<JsonObject> lines = lines(q, list.equals("cart") ? "temp_cart" : "temp_wishlist");
            out.add("in_" + list + "_id_dm", ids(lines, "design_master"));
            out.add("in_" + list + "_id_im", ids(lines, "inventory_master"));
        }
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
        // The options the line was added or updated with on the full-screen page (its UpdateCart page starts
        // from these), else the product's own.
        JsonObject chosen = line.has("karat") ? line : p;
        sel.addProperty("selected_gross_wt", line.has("selected_gross_wt") ? str(line, "selected_gross_wt") : str(p, "gross_wt"));
        sel.addProperty("net_wt", str(chosen, "net_wt"));
        sel.addProperty("size", str(chosen, "size"));
        sel.addProperty("karat", str(chosen, "karat"));
        sel.addProperty("piece", str(chosen, "piece"));
        for (String k : new String[]{"tone", "certification", "hallmarking", "price", "diamond_catalogue_id"}) {
            sel.addProperty(k, str(line, k));
        }
        sel.addProperty("quantity", String.valueOf(quantity));
        sel.addProperty("remarks", str(line, "remarks"));
        JsonArray selections = new JsonArray();
        selections.add(sel);
        JsonObject dsi = new JsonObject();
        dsi.add(str(p, "id"), selections);
        d.add("default_selection_id", dsi);
        d.add("params", new JsonArray());
        // The line's product, in the cart: the full-screen UpdateCart page restores the options above only for a
        // product its checkboxes hold as in the cart.
        JsonObject box = Store.pick(p, "search_item_code", "product_name", "mfg_code");
        box.addProperty("id", str(p, "id"));
        box.addProperty("in_cart", "1");
        box.addProperty("cat_name", str(cat, "cat_name"));
        box.addProperty("cat_alias", str(cat, "cat_name"));
        JsonArray boxes = new JsonArray();
        boxes.add(box);
        d.add("checkboxes", boxes);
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

    static final String[] ITEM_FIELDS = {"search_item_code", "product_name", "gross_wt", "net_wt", "size", "karat"};
    static final String[] ITEM_LABELS = {"Design No", "Product", "Gross Wt", "Net Wt", "Size", "Karat"};

    /**
     * One line as the cart and shortlist tabs (CartFragment, ShortListFragment) read it: the style-1
     * fields, the product's short_code / label / values (weights for the line's quantity) with
     * default_indexes naming the weight, size and karat places, the line's own quantity and remarks
     * as label_temp_cart / values_temp_cart, and the product as the one sub-product (checkboxes).
     */
    static JsonObject listItem(Req q, JsonObject line) {
        JsonObject d = productDetails(q, line);
        JsonObject p = q.store.find("products", "id", str(line, "product_id"));
        JsonArray codes = new JsonArray();
        JsonArray labels = new JsonArray();
        JsonArray values = new JsonArray();
        JsonObject indexes = new JsonObject();
        for (int i = 0; i < ITEM_FIELDS.length; i++) {
            String f = ITEM_FIELDS[i];
            codes.add(f);
            labels.add(ITEM_LABELS[i]);
            values.add(f.endsWith("_wt") ? wt(num(str(p, f)) * qty(line)) : str(p, f));
            if (i >= 2) {
                indexes.addProperty(f, String.valueOf(i));
            }
        }
        for (String k : new String[]{"karat_rate", "labour_charges", "karat_cost"}) {
            indexes.addProperty(k, "");
        }
        d.add("short_code", codes);
        d.add("label", labels);
        d.add("values", values);
        JsonArray lineLabels = new JsonArray();
        JsonArray lineValues = new JsonArray();
        lineLabels.add("Quantity");
        lineValues.add(String.valueOf(qty(line)));
        lineLabels.add("Remarks");
        lineValues.add(str(line, "remarks"));
        d.add("label_temp_cart", lineLabels);
        d.add("values_temp_cart", lineValues);
        d.add("default_indexes", indexes);
        return d;
    }

    /** [line]: the user's lines of the list named by table (temp_cart / temp_wishlist), [] when none. */
    static String fetchList(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject line : lines(q, q.p("table"))) {
            out.add(listItem(q, line));
        }
        return out.toString();
    }

    /**
     * Update_Cart: a JSON array of lines to change, each naming its user (user_id, session_id), list
     * (table), product (product_id) and line (random = the line id); quantity (a whole number of at
     * least 1), remarks and ref_no are set on the line. {ack, msg, cart_data: [the changed lines as
     * FetchCartList gives them], cart_total}; {ack "0", error} when a line is not found or a quantity
     * is not valid.
     */
    static String updateCart(Req q) {
        com.google.gson.JsonArray updates;
        try {
            updates = new com.google.gson.JsonParser().parse(q.p("Update_Cart")).getAsJsonArray();
        } catch (RuntimeException e) {
            return refusal("Invalid update");
        }
        if (updates.size() == 0) {
            return refusal("No product to update");
        }
        Req owner = null;
        JsonArray cartData = new JsonArray();
        for (int i = 0; i < updates.size(); i++) {
            JsonObject u = updates.get(i).getAsJsonObject();
            owner = u.has("session_id") ? with(q, "user_id", str(u, "user_id"), "session_id", str(u, "session_id"))
                    : with(q, "user_id", str(u, "user_id"));
            JsonObject line = null;
            for (JsonObject l : lines(owner, str(u, "table"))) {
                if (str(l, "product_id").equals(str(u, "product_id")) && (line == null || str(l, "id").equals(str(u, "random")))) {
                    line = l;
                }
            }
            if (line == null) {
                return refusal("Product not found");
            }
            if (u.has("quantity") && !str(u, "quantity").matches("[1-9][0-9]*")) {
                return refusal("Please enter valid quantity");
            }
            // The cart row sends quantity, remarks and ref_no; the full-screen page the options picked too.
            for (String k : BrowseApi.CHOICES) {
                if (u.has(k)) {
                    line.addProperty(k, str(u, k));
                }
            }
            if (u.has("ref_no")) {
                line.addProperty("ref_no", str(u, "ref_no"));
            }
            cartData.add(listItem(q, line));
        }
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Product updated successfully");
        out.add("cart_data", cartData);
        out.add("cart_total", new com.google.gson.JsonParser().parse(count(owner)));
        return out.toString();
    }

    /** Moves all the user's lines of table_from to table_to: {ack, msg}. */
    static String transferAll(Req q) {
        List<JsonObject> from = lines(q, q.p("table_from"));
        if (from.isEmpty()) {
            return refusal("No product found");
        }
        q.store.table(storeTable(q.p("table_from"))).removeAll(from);
        for (JsonObject line : from) {
            q.store.insert(storeTable(q.p("table_to")), line.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", from.size() + " product(s) moved successfully");
        return out.toString();
    }

    /** {count}: how many orders the list of the same date tab (Orders) holds for the user. */
    static String orderCount(Req q) {
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(new com.google.gson.JsonParser().parse(EnquiryApi.orders(q)).getAsJsonArray().size()));
        return out.toString();
    }

    /**
     * {order_list}: the user's orders, newest first, of status_id when one is sent, each with its
     * client's name, its line count and its totals (pieces, gross weight) summed from its lines;
     * page / page_size (when sent) cut out one page.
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
            row.addProperty("client_name", clientName(q, str(o, "client_id")));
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
        if (!q.p("page_size").isEmpty()) {
            int size = (int) num(q.p("page_size"));
            JsonArray page = new JsonArray();
            for (int i = (int) num(q.p("page")) * size; i < Math.min(list.size(), (num(q.p("page")) + 1) * size); i++) {
                page.add(list.get(i));
            }
            list = page;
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
                    line.addProperty("session_id", q.p("session_id"));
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

    /** [line]: the lines of one of the user's orders (voucher_id) as FetchCartList gives cart lines; [] when not the user's. */
    static String orderDetails(Req q) {
        JsonArray out = new JsonArray();
        JsonObject order = ownOrder(q, q.p("voucher_id"));
        JsonArray lines = order == null ? new JsonArray() : order.getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject().deepCopy();
            line.addProperty("id", String.valueOf(i + 1));
            out.add(listItem(q, line));
        }
        return out.toString();
    }

    /** The company name of an order's client: a client the user added (clients' user_id), else the account of that client_id. */
    static String clientName(Req q, String clientId) {
        JsonObject client = q.store.find("clients", "user_id", clientId);
        return client != null ? str(client, "company_name") : str(q.store.find("users", "client_id", clientId), "company_name");
    }

    /** The user's order of that id, or null. */
    static JsonObject ownOrder(Req q, String id) {
        for (JsonObject o : q.store.where("orders", "user_id", q.p("user_id"))) {
            if (str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Puts the lines of one of the user's orders (voucher_id) back in the cart: {ack, key, cart_total, in_cart_id_dm, in_cart_id_im}. */
    static String reorder(Req q) {
        JsonObject order = ownOrder(q, q.p("voucher_id"));
        if (order == null) {
            return Req.error("Order not found");
        }
        JsonArray lines = order.getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject().deepCopy();
            line.addProperty("user_id", q.p("user_id"));
            line.addProperty("session_id", q.p("session_id"));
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

    /** The cart summary page (GET, shown in the app's web view): the user's cart lines and their totals, as html. */
    static String summaryPage(Req q) {
        StringBuilder html = new StringBuilder("<html><body><h2>Cart Summary</h2><table border=\"1\">"
                + "<tr><th>Design</th><th>Name</th><th>Qty</th><th>Gross Wt</th><th>Remarks</th></tr>");
        for (JsonObject line : lines(q, "temp_cart")) {
            JsonObject p = q.store.find("products", "id", str(line, "product_id"));
            html.append("<tr><td>").append(esc(str(p, "search_item_code"))).append("</td><td>").append(esc(str(p, "product_name")))
                    .append("</td><td>").append(qty(line)).append("</td><td>").append(wt(num(str(p, "gross_wt")) * qty(line)))
                    .append("</td><td>").append(esc(str(line, "remarks"))).append("</td></tr>");
        }
        com.google.gson.JsonObject t = new com.google.gson.JsonParser().parse(total(q, "temp_cart")).getAsJsonObject();
        html.append("</table><p>");
        for (int i = 0; i < t.getAsJsonArray("label").size(); i++) {
            html.append(t.getAsJsonArray("label").get(i).getAsString()).append(": ").append(t.getAsJsonArray("values").get(i).getAsString()).append("<br>");
        }
        return html.append("</p></body></html>").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Mails the cart summary to email_id: the mail is recorded in "summary_emails". The app shows "error" on ack 1. */
    static String summaryEmail(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        if (!q.p("email_id").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            JsonObject out = new JsonObject();
            out.addProperty("ack", "0");
            out.addProperty("error", "Please enter a valid email address");
            return out.toString();
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("user_id", q.p("user_id"));
        mail.addProperty("session_id", q.p("session_id"));
        mail.addProperty("email_id", q.p("email_id"));
        mail.addProperty("body", summaryPage(q));
        q.store.insert("summary_emails", mail);
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("error", "Cart summary sent to " + q.p("email_id"));
        return out.toString();
    }

    /** {ack 1} when every inventory item in the cart is still unsold; else {ack 0, error}. */
    static String checkAvailability(Req q) {
        for (JsonObject line : lines(q, "temp_cart")) {
            if (str(q.store.find("products", "id", str(line, "product_id")), "sold").equals("1")) {
                JsonObject out = new JsonObject();
                out.addProperty("ack", "0");
                out.addProperty("error", "Some items in your cart are no longer available. Remove them and continue?");
                return out.toString();
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        return out.toString();
    }

    /** A server-built form: the rows of the named table (field_name, short_code, required, control_type, ...). */
    static String fields(Req q, String table) {
        JsonArray out = new JsonArray();
        for (JsonObject f : q.store.table(table)) {
            out.add(f);
        }
        return out.toString();
    }

    static final String[] CLIENT_COLUMNS = {"client_master_id", "user_id", "company_name", "user_name", "mobile_no", "city", "email_id"};

    /** {ack, data}: the user's clients whose company, name, mobile or e-mail holds search_key. */
    static String clients(Req q) {
        String key = q.p("search_key").toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonObject c : q.store.where("clients", "added_by", q.p("user_id"))) {
            for (String col : new String[]{"company_name", "user_name", "mobile_no", "email_id"}) {
                if (str(c, col).toLowerCase(Locale.ROOT).contains(key)) {
                    data.add(Store.pick(c, CLIENT_COLUMNS));
                    break;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("ack", data.size() > 0 ? "1" : "0");
        out.add("data", data);
        return out.toString();
    }

    /** {design_master: [totals], inventory_master: [totals]}: the cart's totals per master (empty arrays when none). */
    static String reviewOrder(Req q) {
        JsonObject out = new JsonObject();
        for (String master : new String[]{"design_master", "inventory_master"}) {
            int pieces = 0;
            double gross = 0;
            double net = 0;
            for (JsonObject line : lines(q, "temp_cart")) {
                if (str(line, "table").equals(master)) {
                    JsonObject p = q.store.find("products", "id", str(line, "product_id"));
                    pieces += qty(line);
                    gross += num(str(p, "gross_wt")) * qty(line);
                    net += num(str(p, "net_wt")) * qty(line);
                }
            }
            JsonArray rows = new JsonArray();
            if (pieces > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("title", master.equals("design_master") ? "Design Order" : "Inventory Order");
                row.addProperty("total_pcs", String.valueOf(pieces));
                row.addProperty("total_gross_wt", wt(gross));
                row.addProperty("total_net_wt", wt(net));
                row.addProperty("total_stone_wt", wt(gross - net));
                rows.add(row);
            }
            out.add(master, rows);
        }
        return out.toString();
    }

    static final java.util.Set<String> NOT_ORDER_FIELDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "user_id", "company_code", "sales_person_id", "session_id", "device", "client_type", "client_user_id"));

    /**
     * Places the order: the user's cart lines become a new order (voucher SO-nnnn, status Pending, for the
     * client chosen, else the user's own client) holding the checkout fields sent; the cart is emptied.
     * {ack, msg, title, subtitle, order_id, voucher_no, feedback_data (the order feedback form when the
     * company asks for it, else "")}.
     */
    static String finalizeOrder(Req q) {
        JsonObject user = q.user();
        if (user == null) {
            return Req.error("Unknown user");
        }
        List<JsonObject> cart = lines(q, "temp_cart");
        if (cart.isEmpty()) {
            return Req.error("No product found in cart");
        }
        JsonObject order = new JsonObject();
        order.addProperty("user_id", q.p("user_id"));
        order.addProperty("order_date", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        order.addProperty("client_id", q.p("client_user_id").isEmpty() ? str(user, "client_id") : q.p("client_user_id"));
        order.addProperty("status_id", "1");
        order.addProperty("status_name", "Pending");
        order.addProperty("session_id", q.p("session_id")); // a salesperson's client session (quick lists)
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> e : new java.util.TreeMap<>(q.params).entrySet()) {
            if (!NOT_ORDER_FIELDS.contains(e.getKey())) {
                fields.addProperty(e.getKey(), e.getValue());
            }
        }
        order.add("fields", fields);
        JsonArray orderLines = new JsonArray();
        for (JsonObject line : cart) {
            orderLines.add(Store.pick(line, "product_id", "table", "quantity", "remarks"));
        }
        order.add("lines", orderLines);
        String id = q.store.insert("orders", order);
        String voucher = String.format(Locale.US, "SO-%04d", Integer.parseInt(id));
        order.addProperty("voucher_no", voucher);
        q.store.table("cart").removeAll(cart);

        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Your order has been placed successfully");
        out.addProperty("title", "Thank you for your order");
        out.addProperty("subtitle", "Your order number is " + voucher);
        out.addProperty("order_id", id);
        out.addProperty("voucher_no", voucher);
        if (q.store.setting("show_order_feedback").equalsIgnoreCase("Yes")) {
            out.add("feedback_data", new com.google.gson.JsonParser().parse(fields(q, "order_feedback_fields")));
        } else {
            out.addProperty("feedback_data", "");
        }
        return out.toString();
    }

    /** {feedback_data}: the order feedback form (asked again at start while an order's feedback is due). */
    static String feedbackForm(Req q) {
        JsonObject out = new JsonObject();
        out.add("feedback_data", new com.google.gson.JsonParser().parse(fields(q, "order_feedback_fields")));
        return out.toString();
    }

    /** Stores the feedback on one of the user's orders (order_id) in "order_feedback". */
    static String setOrderFeedback(Req q) {
        JsonObject order = ownOrder(q, q.p("order_id"));
        if (order == null) {
            return Req.error("Order not found");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", q.p("user_id"));
        row.addProperty("order_id", q.p("order_id"));
        for (JsonObject f : q.store.table("order_feedback_fields")) {
            row.addProperty(str(f, "short_code"), q.p(str(f, "short_code")));
        }
        q.store.insert("order_feedback", row);
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Thank you for your feedback");
        return out.toString();
    }

    static String refusal(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "0");
        out.addProperty("error", msg);
        out.addProperty("msg", msg);
        return out.toString();
    }

    /**
     * Adds a client for the user (the add-client form's fields): a company name and a mobile number not
     * yet among the user's clients. {ack, data: {company_name, user_name, user_id}}.
     */
    static String addClient(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        if (q.p("company_name").isEmpty() || !q.p("mobile_no").matches("[0-9]{6,15}")) {
            return refusal("Please enter the company name and a valid mobile number");
        }
        for (JsonObject c : q.store.where("clients", "added_by", q.p("user_id"))) {
            if (str(c, "mobile_no").equals(q.p("mobile_no"))) {
                return refusal("A client with this mobile number already exists");
            }
        }
        JsonObject c = new JsonObject();
        for (String col : CLIENT_COLUMNS) {
            c.addProperty(col, q.p(col));
        }
        c.addProperty("added_by", q.p("user_id"));
        c.addProperty("country_code", q.p("country_code"));
        String id = q.store.insert("clients", c);
        c.addProperty("client_master_id", id);
        c.addProperty("user_id", String.valueOf(1000 + Integer.parseInt(id)));
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.add("data", Store.pick(c, "company_name", "user_name", "user_id"));
        return out.toString();
    }

    /**
     * Checks a new retailer's GST number and sends a 6-digit code to its mobile (recorded in "otp_sent"):
     * {ack, mobile_key (the code, checked by the app), client_id (the known retailer with that mobile, else ""),
     * mode (associate_retailer | new_retailer)}.
     */
    static String retailerOtp(Req q) {
        if (!q.p("gst_number").matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][A-Z\\d]Z[A-Z\\d]") || !q.p("mobile_no").matches("[0-9]{6,15}")) {
            return refusal("Invalid GST number or mobile number");
        }
        JsonObject known = q.store.find("retailers", "mobile_no", q.p("mobile_no"));
        String code = String.format(Locale.US, "%06d", new java.util.Random().nextInt(1000000));
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile_no", q.p("mobile_no"));
        sent.addProperty("country_code", q.p("country_code"));
        sent.addProperty("code", code);
        q.store.insert("otp_sent", sent);
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("mobile_key", code);
        out.addProperty("client_id", known == null ? "" : str(known, "id"));
        out.addProperty("mode", known == null ? "new_retailer" : "associate_retailer");
        return out.toString();
    }

    /** Adds a retailer under distributor_id (new_retailer), or files the known retailer_id under it: {ack, msg}. */
    static String addRetailer(Req q) {
        if (q.p("distributor_id").isEmpty()) {
            return refusal("Please select Distributor");
        }
        JsonObject r = q.p("mode").equals("new_retailer") ? null : q.store.find("retailers", "id", q.p("retailer_id"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("name", q.p("company_name").isEmpty() ? q.p("full_name") : q.p("company_name"));
            r.addProperty("mobile_no", q.p("mobile_no"));
            r.addProperty("gst_number", q.p("gst_number"));
            r.addProperty("show_inventory", "No");
            r.addProperty("show_design", "Yes");
            r.add("cat_ids", new JsonArray());
            q.store.insert("retailers", r);
        }
        r.addProperty("distributor_client_master_id", q.p("distributor_id"));
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Retailer added successfully");
        return out.toString();
    }
}
