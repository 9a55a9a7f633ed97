package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static jfserver.Store.list;
import static jfserver.Store.str;

/** The product grid: how many products a listing holds, and its pages. */
class BrowseApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Product_Matrix_Count", BrowseApi::matrixCount);
        routes.put("Matrix", BrowseApi::matrix);
        routes.put("Search_keywords", BrowseApi::keywords);
        routes.put("FetchCat/category_for_past_order", BrowseApi::pastOrderCategories);
        routes.put("AdvanceFilter", BrowseApi::advanceFilter);
        routes.put("Featured", BrowseApi::featured);
        routes.put("Cart/AddToCartMatrix", BrowseApi::addFromMatrix);
        routes.put("Cart/Delete_From_Cart_Wishlist_Matrix", BrowseApi::removeFromMatrix);
        routes.put("Fullscreen", BrowseApi::fullscreen);
        routes.put("Cart/AddtoCart", BrowseApi::addFromFullscreen);
        routes.put("Cart/DeleteFromCartFullscreen", BrowseApi::removeFromFullscreen);
    }

    /**
     * The products of a listing: mode featuredBased(_filter) = the featured row featured_id; mode
     * product_search_online = a part of search_item_code / mfg_code or a keyword; mode newest = the
     * newest first; mode my_catalogue = the products of catalogue catalogue_id; the past-order modes
     * (client_past_order, all_past_orders, past_orders, and their _filter forms) = the designs in the user's orders
     * (orderedIds); mode advance_filter = the advance filter's fields (see advanceFilter); every mode narrows by the
     * search fields (Catalogue.matching) and the filter's karat, min_/max_gross_wt and min_/max_net_wt, and leaves out
     * sold products.
     */
    static List<JsonObject> listing(Req q) {
        if (q.p("mode").startsWith("featuredBased")) {
            // A featured row holds its own products, of its own design_inventory, whatever master the request names.
            Map<String, String> params = new java.util.HashMap<>(q.params);
            params.put("table", str(q.store.find("featured", "id", q.p("featured_id")), "design_inventory"));
            q = new Req(q.path, params, q.store);
        }
        List<JsonObject> out = Catalogue.matching(q);
        out.removeIf(p -> str(p, "sold").equals("1"));
        if (q.p("mode").startsWith("featuredBased")) {
            List<String> ids = list(q.store.find("featured", "id", q.p("featured_id")), "product_ids");
            out.removeIf(p -> !ids.contains(str(p, "id")));
        }
        if (q.p("mode").equals("my_catalogue") || q.p("mode").equals("catalogue_filter")) {
            List<String> ids = CatalogueAdminApi.catalogueProducts(q.store, q.p("catalogue_id"));
            out.removeIf(p -> !ids.contains(str(p, "id")));
        }
        if (q.p("mode").contains("past_order")) {
            List<String> ids = orderedIds(q);
            out.removeIf(p -> !ids.contains(str(p, "id")));
        }
        if (q.p("mode").equals("advance_filter")) {
            // category and <category id>_subcategory name categories (comma lists); <category id>_<field> the
            // values of that product field.
            for (Map.Entry<String, String> e : q.params.entrySet()) {
                String key = e.getKey();
                if (e.getValue().trim().isEmpty()) {
                    continue;
                }
                if (key.equals("category") || key.endsWith("_subcategory")) {
                    out.retainAll(Catalogue.inCategories(q.store, out, e.getValue()));
                } else if (key.matches("[0-9]+_.+")) {
                    String field = key.substring(key.indexOf('_') + 1);
                    out.removeIf(p -> !Catalogue.anyOf(e.getValue(), List.of(str(p, field))));
                }
            }
        }
        String code = (q.p("search_item_code") + q.p("mfg_code")).toLowerCase();
        if (!code.isEmpty()) {
            out.removeIf(p -> !str(p, "search_item_code").toLowerCase().contains(code) && !str(p, "mfg_code").toLowerCase().contains(code));
        }
        String keyword = q.p("keyword").toLowerCase();
        if (!keyword.isEmpty()) {
            out.removeIf(p -> !list(p, "keywords").contains(keyword) && !str(p, "product_name").toLowerCase().contains(keyword));
        }
        // The filter screen's fields: karat (comma list of values) and the weight ranges.
        if (!q.p("karat").isEmpty()) {
            List<String> karats = List.of(q.p("karat").toLowerCase().split("\\s*,\\s*"));
            out.removeIf(p -> !karats.contains(str(p, "karat").toLowerCase()));
        }
        for (String wt : new String[]{"gross_wt", "net_wt"}) {
            double min = q.p("min_" + wt).isEmpty() ? 0 : Double.parseDouble(q.p("min_" + wt));
            double max = q.p("max_" + wt).isEmpty() ? 0 : Double.parseDouble(q.p("max_" + wt));
            out.removeIf(p -> Double.parseDouble(str(p, wt)) < min || (max > 0 && Double.parseDouble(str(p, wt)) > max));
        }
        sort(q, out);
        return out;
    }

    /** Orders by the company's sort option whose value is sent as sort (newest, gross_wt_asc, gross_wt_desc). */
    static void sort(Req q, List<JsonObject> products) {
        String by = q.p("mode").startsWith("newest") ? "newest" : "";
        for (JsonElement e : q.store.companyList("sort_params")) {
            if (str(e.getAsJsonObject(), "value").equals(q.p("sort"))) {
                by = str(e.getAsJsonObject(), "short_code");
            }
        }
        Comparator<JsonObject> weight = Comparator.comparingDouble(p -> Double.parseDouble(str(p, "gross_wt")));
        if (by.equals("newest")) {
            products.sort(Comparator.comparing((JsonObject p) -> str(p, "created_on")).reversed());
        } else if (by.equals("gross_wt_asc")) {
            products.sort(weight);
        } else if (by.equals("gross_wt_desc")) {
            products.sort(weight.reversed());
        }
    }

    /** {count}. */
    static String matrixCount(Req q) {
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(listing(q).size()));
        return out.toString();
    }

    /** Page `page` (from 0) of `data` products, each as Catalogue.view with user_expired. */
    static String matrix(Req q) {
        List<JsonObject> all = listing(q);
        int size = q.p("data").isEmpty() ? all.size() : Integer.parseInt(q.p("data"));
        int from = (q.p("page").isEmpty() ? 0 : Integer.parseInt(q.p("page"))) * size;
        JsonObject user = q.user();
        JsonArray out = new JsonArray();
        for (JsonObject p : new ArrayList<>(all).subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            JsonObject o = Catalogue.view(q.store, p, q.p("user_id"));
            o.addProperty("user_expired", user != null && str(user, "user_expired").equals("Y") ? "Y" : "N");
            out.add(o);
        }
        return out.toString();
    }

    /**
     * {keyword: [...]}: what the company searches by (setting product_search_based_on: item_code = the item
     * codes, keyword = the keywords, else the mfg codes) of the unsold products of the master the user may see
     * (inventory_master when inventory_status is sent, else design_master), each once, in order.
     */
    static String keywords(Req q) {
        String basedOn = q.store.setting("product_search_based_on");
        String table = q.params.containsKey("inventory_status") ? "inventory_master" : "design_master";
        java.util.TreeSet<String> words = new java.util.TreeSet<>();
        for (JsonObject p : Catalogue.products(q.store, table)) {
            if (Catalogue.canSee(q.user(), table) && !str(p, "sold").equals("1")) {
                if (basedOn.equals("item_code")) {
                    words.add(str(p, "search_item_code"));
                } else if (basedOn.equalsIgnoreCase("keyword")) {
                    words.addAll(list(p, "keywords"));
                } else {
                    words.add(str(p, "mfg_code"));
                }
            }
        }
        JsonArray keyword = new JsonArray();
        words.forEach(keyword::add);
        JsonObject out = new JsonObject();
        out.add("keyword", keyword);
        return out.toString();
    }

    /**
     * The ids of the products in the user's orders; with a session_id sent (a salesperson's client session),
     * only the orders placed in that session.
     */
    static List<String> orderedIds(Req q) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : q.store.where("orders", "user_id", q.p("user_id"))) {
            if (q.p("session_id").isEmpty() || str(o, "session_id").equals(q.p("session_id"))) {
                o.getAsJsonArray("lines").forEach(l -> ids.add(str(l.getAsJsonObject(), "product_id")));
            }
        }
        return ids;
    }

    /** The category tree (as FetchCat) of the designs in the user's orders, with their counts (Running Styles). */
    static String pastOrderCategories(Req q) {
        List<String> ids = orderedIds(q);
        List<JsonObject> products = Catalogue.products(q.store, "design_master");
        products.removeIf(p -> !ids.contains(str(p, "id")) || str(p, "sold").equals("1"));
        return Catalogue.tree(q.store, products, "0", "design_master", "").toString();
    }

    /**
     * The advance filter's choices among the unsold products of which_master the user may see: category =
     * the top categories [{id, category_value}]; for each, <id>_subcategory = its sub-categories [{id,
     * <id>_subcategory_value}], <id>_filter_params = the company's choice filter fields found among its products
     * [{catalogue_id (the category), filter_type (the field), label}], and <id>_<field> = that field's values
     * [{id, <id>_<field>_value}] (the id is the value itself).
     */
    static String advanceFilter(Req q) {
        String table = q.p("which_master").isEmpty() ? "design_master" : q.p("which_master");
        List<JsonObject> products = Catalogue.canSee(q.user(), table) ? Catalogue.products(q.store, table) : new ArrayList<>();
        products.removeIf(p -> str(p, "sold").equals("1"));
        JsonObject out = new JsonObject();
        JsonArray categories = new JsonArray();
        for (JsonElement e : Catalogue.tree(q.store, products, "0", table, "")) {
            JsonObject cat = e.getAsJsonObject();
            String id = str(cat, "id");
            categories.add(choice("category", id, str(cat, "cat_name")));
            JsonArray subcategories = new JsonArray();
            for (JsonElement sub : cat.getAsJsonArray("subcategory")) {
                subcategories.add(choice(id + "_subcategory", str(sub.getAsJsonObject(), "id"), str(sub.getAsJsonObject(), "cat_name")));
            }
            out.add(id + "_subcategory", subcategories);
            List<JsonObject> inCategory = Catalogue.inCategories(q.store, products, id);
            JsonArray params = new JsonArray();
            for (JsonElement f : q.store.companyList("filter_fields")) {
                String field = str(f.getAsJsonObject(), "field");
                java.util.TreeSet<String> values = new java.util.TreeSet<>();
                inCategory.forEach(p -> values.add(str(p, field)));
                values.remove("");
                if (str(f.getAsJsonObject(), "type").equals("range") || values.isEmpty()) {
                    continue;
                }
                JsonObject param = new JsonObject();
                param.addProperty("catalogue_id", id);
                param.addProperty("filter_type", field);
                param.addProperty("label", str(f.getAsJsonObject(), "custom_label"));
                params.add(param);
                JsonArray choices = new JsonArray();
                values.forEach(v -> choices.add(choice(id + "_" + field, v, v)));
                out.add(id + "_" + field, choices);
            }
            out.add(id + "_filter_params", params);
        }
        out.add("category", categories);
        return out.toString();
    }

    /** {id, <key>_value}: one choice of an advance filter field. */
    static JsonObject choice(String key, String id, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty(key + "_value", value);
        return o;
    }

    /** {featured_list}: the featured rows as the home screen gets them (Featured Designs screen). */
    static String featured(Req q) {
        JsonObject out = new JsonObject();
        out.add("featured_list", new JsonParser().parse(HomeApi.homescreen(q)).getAsJsonObject().get("featured_list"));
        return out.toString();
    }

    /** {ack, msg, cart_total} after a line list changed (cart_total as Cart/CartCount answers it). */
    static String changed(Req q, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", msg);
        out.add("cart_total", new JsonParser().parse(CartApi.count(q)));
        return out.toString();
    }

    /**
     * Adds the products of product_id (comma list) of master design_inventory to the user's table
     * (temp_cart / temp_wishlist), each with its quantity from the quantity list (same order; 1 when
     * missing). A product already held gets a line of its own again, as the app asks before adding it twice.
     */
    static String addFromMatrix(Req q) {
        if (q.user() == null) {
            return Req.error("Please login!");
        }
        String[] ids = q.p("product_id").split(",");
        String[] quantities = q.p("quantity").split(",");
        int added = 0;
        for (int i = 0; i < ids.length; i++) {
            JsonObject p = q.store.find("products", "id", ids[i].trim());
            if (p == null || !str(p, "table").equals(q.p("design_inventory"))) {
                continue;
            }
            String quantity = i < quantities.length && quantities[i].trim().matches("[1-9][0-9]*") ? quantities[i].trim() : "1";
            JsonObject line = new JsonObject();
            line.addProperty("user_id", q.p("user_id"));
            line.addProperty("product_id", str(p, "id"));
            line.addProperty("table", str(p, "table"));
            line.addProperty("quantity", quantity);
            line.addProperty("remarks", "");
            q.store.insert(CartApi.storeTable(q.p("table")), line);
            added++;
        }
        if (added == 0) {
            return Req.error("Product not found");
        }
        boolean cart = CartApi.storeTable(q.p("table")).equals("cart");
        return changed(q, added + (added == 1 ? " product" : " products") + " added to " + (cart ? "cart" : "shortlist"));
    }

    /** Takes the products of product_id (comma list) of master design_inventory out of the user's table. */
    static String removeFromMatrix(Req q) {
        List<String> ids = List.of(q.p("product_id").split("\\s*,\\s*"));
        List<JsonObject> lines = CartApi.lines(q, q.p("table"));
        lines.removeIf(l -> !ids.contains(str(l, "product_id")) || !str(l, "table").equals(q.p("design_inventory")));
        if (lines.isEmpty()) {
            return Req.error("Product not found");
        }
        q.store.table(CartApi.storeTable(q.p("table"))).removeAll(lines);
        return changed(q, "Product removed successfully");
    }

    /**
     * [product]: the product a full-screen page shows. Mode homescreen (a home row, or a cart line
     * being updated) names it by product_id; every listing mode by its place in the listing (page
     * from 0, one product a page, the listing narrowed and sorted as Matrix does).
     */
    static String fullscreen(Req q) {
        JsonObject p = null;
        if (q.p("mode").equals("homescreen")) {
            p = q.store.find("products", "id", q.p("product_id"));
        } else {
            List<JsonObject> all = listing(q);
            int page = q.p("page").isEmpty() ? 0 : Integer.parseInt(q.p("page"));
            p = page < all.size() ? all.get(page) : null;
        }
        JsonArray out = new JsonArray();
        if (p != null && Catalogue.canSee(q.user(), str(p, "table"))) {
            out.add(fullView(q, p));
        }
        return out.toString();
    }

    static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /**
     * A product as the full-screen page reads it (NetworkCommunication.addProduct): images, the
     * matrix labels, the choices of weight / karat / size / piece (product_options of browse.json,
     * else the product's own values), the defaults, and the detail rows with the price of the default
     * choice: metal = net weight x the karat's rate (karat_rates), labour = net weight x labour_rate.
     */
    static JsonObject fullView(Req q, JsonObject p) {
        JsonObject o = Catalogue.view(q.store, p, q.p("user_id"));
        JsonObject cat = q.store.find("categories", "id", str(p, "cat_id"));
        JsonObject options = q.store.find("product_options", "product_id", str(p, "id"));
        String table = str(p, "table");
        o.addProperty("category_name", str(cat, "cat_name"));
        o.addProperty("cat_alias", str(cat, "cat_name"));
        o.addProperty("min_order_quantity", "1");
        o.addProperty("video_url", "");
        JsonObject user = q.user();
        o.addProperty("user_expired", user != null && str(user, "user_expired").equals("Y") ? "Y" : "N");
        boolean inWishlist = false;
        String cartQty = "";
        for (JsonObject line : q.store.where("wishlist", "user_id", q.p("user_id"))) {
            inWishlist |= str(line, "product_id").equals(str(p, "id")) && str(line, "table").equals(table);
        }
        for (JsonObject line : q.store.where("cart", "user_id", q.p("user_id"))) {
            if (str(line, "product_id").equals(str(p, "id")) && str(line, "table").equals(table)) {
                cartQty = str(line, "quantity");
            }
        }
        o.addProperty("in_wishlist", inWishlist ? "1" : "0");
        o.addProperty("in_cart_qty", cartQty);
        o.addProperty("large_image_path", "uploads/design_uploads/large_image/");
        o.addProperty("small_image_path", "uploads/design_uploads/thumb_image/");
        o.addProperty("zoom_image_path", "uploads/design_uploads/zoom_image/");
        o.add("design_files", strings(List.of(str(p, "design_files"))));
        List<String> karats = options == null ? List.of(str(p, "karat")) : list(options, "karats");
        List<String> sizes = options == null ? (str(p, "size").isEmpty() ? List.of() : List.of(str(p, "size"))) : list(options, "sizes");
        o.add("selection_multiple_grosswt", strings(List.of(str(p, "gross_wt"))));
        o.add("selection_karat_catalogue", strings(karats));
        o.add("selection_size_catalogue", strings(sizes));
        o.add("selection_piece_catalogue", strings(List.of(str(p, "piece"))));
        o.add("selection_tone_catalogue", new JsonArray());
        // The choices the page offers, in order, with their labels.
        JsonArray offered = new JsonArray();
        for (String[] choice : new String[][]{{"selection_multiple_grosswt", "Gross Wt"}, {"selection_karat_catalogue", "Karat"},
                {"selection_size_catalogue", "Size"}}) {
            JsonObject c = new JsonObject();
            c.addProperty("short_code", choice[0]);
            c.addProperty("custom_label", choice[1]);
            offered.add(c);
        }
        o.add("selection_position", offered);
        o.add("other_label", new JsonArray());
        o.add("other_values", new JsonArray());
        o.add("material", new JsonArray());
        o.add("cert_rates", new JsonArray());
        o.add("hallmarking_rates", new JsonArray());
        o.add("taxes", new JsonArray());
        JsonObject defaults = new JsonObject();
        defaults.addProperty("gross_wt", str(p, "gross_wt"));
        defaults.addProperty("net_wt", str(p, "net_wt"));
        defaults.addProperty("karat", str(p, "karat"));
        defaults.addProperty("piece", str(p, "piece"));
        defaults.addProperty("size", str(p, "size"));
        for (String k : new String[]{"tone", "certification", "hallmarking", "diamond_group"}) {
            defaults.addProperty(k, "");
        }
        o.add("defaults", defaults);
        JsonArray rates = new JsonArray();
        double rate = 0;
        for (JsonObject r : q.store.table("karat_rates")) {
            rates.add(Store.pick(r, "karat_value", "rate"));
            if (str(r, "karat_value").equals(str(p, "karat"))) {
                rate = Double.parseDouble(str(r, "rate"));
            }
        }
        o.add("karat_rates", rates);
        // How the weight changes (percent) from one karat to another, and per size step.
        JsonObject karatChange = new JsonObject();
        for (JsonObject c : q.store.table("karat_weight_change")) {
            if (!karatChange.has(str(c, "karat_from"))) {
                karatChange.add(str(c, "karat_from"), new JsonArray());
            }
            karatChange.getAsJsonArray(str(c, "karat_from")).add(Store.pick(c, "karat_name", "rate"));
        }
        // One object for each karat the weight changes from.
        JsonArray karatChanges = new JsonArray();
        for (String from : karatChange.keySet()) {
            JsonObject one = new JsonObject();
            one.add(from, karatChange.get(from));
            karatChanges.add(one);
        }
        o.add("karat_rate_change", karatChanges);
        // The gross weight at each karat offered (read when karat_change_wt_on = value): the product's own at its
        // karat, else that weight changed by the karat_weight_change percent, up for a higher karat, down for a lower.
        JsonArray karatWeights = new JsonArray();
        double gross = Double.parseDouble(str(p, "gross_wt"));
        for (String k : karats) {
            double weight = gross;
            for (JsonObject c : q.store.table("karat_weight_change")) {
                if (str(c, "karat_from").equals(str(p, "karat")) && str(c, "karat_name").equals(k)) {
                    double change = gross * Double.parseDouble(str(c, "rate")) / 100;
                    weight += CartApi.num(k.replaceAll("[^0-9.]", "")) > CartApi.num(str(p, "karat").replaceAll("[^0-9.]", "")) ? change : -change;
                }
            }
            JsonObject w = new JsonObject();
            w.addProperty("karat_name", k);
            w.addProperty("weight", CartApi.wt(weight));
            karatWeights.add(w);
        }
        o.add("wt_value_based_on_karat", karatWeights);
        // The sections of designs recommended with this one (table recommended: product_id, the section's fields and
        // its product_ids), each with its designs in dataArray.
        JsonArray recommended = new JsonArray();
        for (JsonObject r : q.store.where("recommended", "product_id", str(p, "id"))) {
            JsonArray designs = new JsonArray();
            for (String id : list(r, "product_ids")) {
                designs.add(Catalogue.view(q.store, q.store.find("products", "id", id), q.p("user_id")));
            }
            JsonObject section = Store.pick(r, "id", "name", "featured_display_type", "align", "show_title", "image_type", "branding_img", "position");
            section.add("dataArray", designs);
            recommended.add(section);
        }
        o.add("recommended_products", recommended);
        JsonArray sizeChanges = new JsonArray();
        for (JsonObject c : q.store.table("size_weight_change")) {
            sizeChanges.add(Store.pick(c, "rate_decrease", "rate_increase"));
        }
        o.add("size_change_values", sizeChanges);
        double net = Double.parseDouble(str(p, "net_wt"));
        double labourRate = options == null ? 0 : Double.parseDouble(str(options, "labour_rate"));
        JsonObject labour = new JsonObject();
        labour.addProperty("type", "2"); // per gram, as SubProductFragment.showLabourTotal reads the type
        labour.addProperty("labour_name", "Labour");
        labour.addProperty("rate", money(labourRate));
        labour.addProperty("amount", money(net * labourRate));
        JsonArray labours = new JsonArray();
        labours.add(labour);
        o.add("labour_details", labours);
        // The detail rows (short_code / label / values); default_indexes names the row of each figure.
        String[][] rows = {
                {"gross_wt", "Gross Wt", str(p, "gross_wt")},
                {"net_wt", "Net Wt", str(p, "net_wt")},
                {"karat", "Karat", str(p, "karat")},
                {"size", "Size", str(p, "size")},
                {"karat_rate", "Karat Rate", money(rate)},
                {"karat_cost", "Metal Value", money(net * rate)},
                {"labour_charges", "Labour", money(net * labourRate)},
                {"total_cost", "Total", money(net * rate + net * labourRate)}};
        JsonArray codes = new JsonArray();
        JsonArray labels = new JsonArray();
        JsonArray values = new JsonArray();
        JsonObject idx = new JsonObject();
        for (int i = 0; i < rows.length; i++) {
            codes.add(rows[i][0]);
            labels.add(rows[i][1]);
            values.add(rows[i][2]);
            idx.addProperty(rows[i][0], String.valueOf(i));
        }
        idx.addProperty("certification_charges", "");
        idx.addProperty("hallmarking_charges", "");
        o.add("short_code", codes);
        o.add("label", labels);
        o.add("values", values);
        o.add("default_indexes", idx);
        // Products the try-on service holds (TryOnApi) open it from the page.
        JsonObject tryOn = q.store.find("tryon_products", "product_id", str(p, "id"));
        o.addProperty("mirrar_status", tryOn == null ? "0" : "1");
        o.addProperty("mirrar_type", tryOn == null ? "" : str(tryOn, "mirrar_type"));
        // More page fields a product's options may hold (materials, diamond or hallmarking choices): an object
        // adds its members to the page's object of that name, a list adds its entries, anything else is put as is.
        if (options != null && options.has("fullscreen")) {
            for (Map.Entry<String, JsonElement> e : options.getAsJsonObject("fullscreen").entrySet()) {
                if (e.getValue().isJsonObject() && o.has(e.getKey())) {
                    e.getValue().getAsJsonObject().entrySet().forEach(m -> o.getAsJsonObject(e.getKey()).add(m.getKey(), m.getValue()));
                } else if (e.getValue().isJsonArray() && o.has(e.getKey())) {
                    o.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    o.add(e.getKey(), e.getValue());
                }
            }
        }
        return o;
    }

    /** The full-screen choices a cart line keeps: quantity, remarks and the options picked. */
    static final String[] CHOICES = {"quantity", "remarks", "karat", "size", "piece", "tone", "gross_wt", "selected_gross_wt", "net_wt", "price"};

    /** The lines sent as a JSON array in the field (Add_Cart / Update_Cart), one per product. */
    static List<JsonObject> sentLines(Req q, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(q.p(field)).getAsJsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static void keepChoices(JsonObject line, JsonObject sent) {
        for (String k : CHOICES) {
            if (sent.has(k)) {
                line.addProperty(k, str(sent, k));
            }
        }
        if (!str(line, "quantity").matches("[1-9][0-9]*")) {
            line.addProperty("quantity", "1");
        }
    }

    /**
     * Adds each product of Add_Cart (a JSON array from the full-screen page: user_id, table,
     * product_id, design_inventory, the options picked, quantity, remarks) as a line of its table:
     * {ack, msg, cart_total}.
     */
    static String addFromFullscreen(Req q) {
        List<JsonObject> sentLines = sentLines(q, "Add_Cart");
        // The form holds only Add_Cart: the user (for cart_total too) is the one its lines name.
        q.params.put("user_id", sentLines.isEmpty() ? "" : str(sentLines.get(0), "user_id"));
        if (q.user() == null) {
            return Req.error("Please login!");
        }
        String table = "temp_cart";
        int added = 0;
        for (JsonObject sent : sentLines) {
            JsonObject p = q.store.find("products", "id", str(sent, "product_id"));
            if (p == null) {
                continue;
            }
            table = str(sent, "table");
            JsonObject line = new JsonObject();
            line.addProperty("user_id", q.p("user_id"));
            line.addProperty("product_id", str(p, "id"));
            line.addProperty("table", str(p, "table"));
            keepChoices(line, sent);
            q.store.insert(CartApi.storeTable(table), line);
            added++;
        }
        if (added == 0) {
            return Req.error("Product not found");
        }
        return changed(q, CartApi.storeTable(table).equals("cart") ? "Product added to cart" : "Product added to shortlist");
    }

    /** Takes the user's cart lines of product_id out: {ack, msg, cart_total}. */
    static String removeFromFullscreen(Req q) {
        List<JsonObject> lines = CartApi.lines(q, "temp_cart");
        lines.removeIf(l -> !str(l, "product_id").equals(q.p("product_id")));
        if (lines.isEmpty()) {
            return Req.error("Product not found");
        }
        q.store.table("cart").removeAll(lines);
        return changed(q, "Product removed from cart");
    }
}
