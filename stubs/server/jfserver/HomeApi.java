package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static jfserver.Store.list;
import static jfserver.Store.str;

/** The home screen: banners, featured rows, popups, sort options, categories, collections, counts, filters. */
class HomeApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Homescreen", HomeApi::homescreen);
        routes.put("Homescreen/hsp_log", HomeApi::popupLog);
        routes.put("SortParams", HomeApi::sortParams);
        routes.put("FetchCat", HomeApi::categories);
        routes.put("FetchCollection", HomeApi::collections);
        routes.put("Custom_Home", HomeApi::customHome);
        routes.put("Category_Count", HomeApi::categoryCount);
        routes.put("FetchParams", HomeApi::filterParams);
        routes.put("RequestAccess", HomeApi::requestAccess);
    }

    static List<JsonObject> byPosition(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(r -> Integer.parseInt(str(r, "position"))));
        return out;
    }

    /**
     * {branding, featured_list, testimonial, usp[, homescreen_popup]}: the banners for this device,
     * the featured rows of masters the user may see (each with its products in dataArray), and the
     * active popups the user has not blocked.
     */
    static String homescreen(Req q) {
        JsonObject user = q.user();
        String device = q.p("device").isEmpty() ? "android" : q.p("device");
        JsonObject out = new JsonObject();

        JsonArray branding = new JsonArray();
        for (JsonObject b : byPosition(q.store.table("branding"))) {
            if (str(b, "img_for").equalsIgnoreCase(device)) {
                branding.add(Store.pick(b, "id", "branding_img", "position", "img_for", "pause_duration"));
            }
        }
        out.add("branding", branding);

        JsonArray featured = new JsonArray();
        for (JsonObject f : byPosition(q.store.table("featured"))) {
            if (!Catalogue.canSee(user, str(f, "design_inventory"))) {
                continue;
            }
            JsonArray products = new JsonArray();
            for (String id : list(f, "product_ids")) {
                JsonObject p = q.store.find("products", "id", id);
                if (p != null && Catalogue.canSee(user, str(p, "table"))) {
                    products.add(Catalogue.view(q.store, p, q.p("user_id")));
                }
            }
            JsonObject row = Store.pick(f, "id", "name", "featured_display_type", "align", "show_title", "image_type", "branding_img",
                    "position", "show_view_all", "view_all_based", "view_all_cat_id", "design_inventory");
            row.addProperty("product_count", String.valueOf(products.size()));
            row.add("dataArray", products);
            featured.add(row);
        }
        out.add("featured_list", featured);

        JsonArray testimonials = new JsonArray();
        for (JsonObject t : byPosition(q.store.table("testimonials"))) {
            testimonials.add(Store.pick(t, "client_name", "client_image_name", "testimonial_data", "position"));
        }
        out.add("testimonial", testimonials);

        JsonArray usp = new JsonArray();
        for (JsonObject u : byPosition(q.store.table("usp"))) {
            usp.add(Store.pick(u, "usp_img", "position", "title", "description"));
        }
        out.add("usp", usp);

        JsonArray popups = new JsonArray();
        for (JsonObject p : q.store.where("popups", "active", "1")) {
            boolean blocked = false;
            for (JsonObject log : q.store.where("popup_log", "popup_id", str(p, "id"))) {
                blocked |= str(log, "user_id").equals(q.p("user_id")) && str(log, "is_blocked").equals("1");
            }
            if (!blocked) {
                JsonObject popup = p.deepCopy();
                popup.remove("active");
                popups.add(popup);
            }
        }
        if (popups.size() > 0) {
            out.add("homescreen_popup", popups);
        }
        return out.toString();
    }

    /** Logs that a user saw (is_blocked "0") or blocked ("1") a home popup. */
    static String popupLog(Req q) {
        if (q.store.find("popups", "id", q.p("home_screen_popup_id")) == null) {
            return Req.error("Unknown popup");
        }
        JsonObject row = new JsonObject();
        row.addProperty("popup_id", q.p("home_screen_popup_id"));
        row.addProperty("user_id", q.p("user_id"));
        row.addProperty("is_blocked", q.p("is_blocked"));
        row.addProperty("time_stamp", LocalDateTime.now().format(LoginApi.STAMP));
        q.store.insert("popup_log", row);
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        return out.toString();
    }

    /** [{sort, short_code, label, type, value}]. */
    static String sortParams(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.companyList("sort_params")) {
            out.add(Store.pick(e.getAsJsonObject(), "sort", "short_code", "label", "type", "value"));
        }
        return out.toString();
    }

    /** The category tree of which_master (of one collection when collection_id is sent, of the vendors sent as vendor), with product counts. */
    static String categories(Req q) {
        String table = q.p("which_master").isEmpty() ? "design_master" : q.p("which_master");
        if (!Catalogue.canSee(q.user(), table)) {
            return "[]";
        }
        List<JsonObject> products = Catalogue.ofVendors(Catalogue.inCollection(Catalogue.products(q.store, table), q.p("collection_id")), q.p("vendor"));
        return Catalogue.tree(q.store, products, "0", table, q.p("collection_id")).toString();
    }

    /**
     * The collections holding products of which_master, in the category shape (cat_name is the
     * collection's name, category_img its image under uploads/collection/, mode "collection"), each
     * with its own category tree as subcategory.
     */
    static String collections(Req q) {
        String table = q.p("which_master").isEmpty() ? "design_master" : q.p("which_master");
        JsonArray out = new JsonArray();
        if (!Catalogue.canSee(q.user(), table)) {
            return out.toString();
        }
        for (JsonObject c : byPosition(q.store.table("collections"))) {
            List<JsonObject> products = Catalogue.inCollection(Catalogue.products(q.store, table), str(c, "id"));
            if (products.isEmpty()) {
                continue;
            }
            JsonObject node = Store.pick(c, "id", "short_code", "position", "img_type", "default_sort");
            node.addProperty("collection_id", str(c, "id"));
            node.addProperty("cat_name", str(c, "name"));
            node.addProperty("category_img", str(c, "collection_img"));
            node.addProperty("product_count", String.valueOf(products.size()));
            node.addProperty("show_homescreen", "1");
            node.addProperty("mode", "collection");
            node.addProperty("which_master", table);
            node.add("subcategory", Catalogue.tree(q.store, products, "0", table, str(c, "id")));
            out.add(node);
        }
        return out.toString();
    }

    /** [{id, block_name, branding_img, branding_android, cat_id, my_catalogue_id, image_link_to, product_count, which_master}]. */
    static String customHome(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject b : q.store.table("custom_home")) {
            String table = str(b, "which_master");
            int count = 0;
            if (Catalogue.canSee(q.user(), table) && !str(b, "cat_id").isEmpty()) {
                count = Catalogue.inCategories(q.store, Catalogue.products(q.store, table), str(b, "cat_id")).size();
            }
            JsonObject row = Store.pick(b, "id", "block_name", "branding_img", "branding_android", "cat_id", "my_catalogue_id",
                    "image_link_to", "which_master");
            row.addProperty("product_count", String.valueOf(count));
            out.add(row);
        }
        return out.toString();
    }

    /** {count}: how many products match the search fields (see Catalogue.matching). */
    static String categoryCount(Req q) {
        JsonObject out = new JsonObject();
        out.addProperty("count", Catalogue.matching(q).size());
        return out.toString();
    }

    /**
     * [{data, sort}]: for each filter field of the company, the choices found among the products of
     * table / cat_id / collection_id: a range field gives [{type "range", min_X, max_X}], any other
     * field the distinct values as [{id, X_value, type, selected "0"}] (the id is the value itself).
     * sort gives each field's label as {field, custom_label}.
     */
    static String filterParams(Req q) {
        String table = q.p("table").isEmpty() ? "design_master" : q.p("table");
        List<JsonObject> products = Catalogue.inCollection(
                Catalogue.inCategories(q.store, Catalogue.products(q.store, table), q.p("cat_id")), q.p("collection_id"));
        JsonObject data = new JsonObject();
        JsonArray sort = new JsonArray();
        for (JsonElement e : q.store.companyList("filter_fields")) {
            JsonObject f = e.getAsJsonObject();
            String field = str(f, "field");
            String type = str(f, "type");
            JsonArray options = new JsonArray();
            if (type.equals("range")) {
                double min = Double.MAX_VALUE;
                double max = 0;
                for (JsonObject p : products) {
                    double v = Double.parseDouble(str(p, field));
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
                if (!products.isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", type);
                    o.addProperty("min_" + field, String.format(Locale.ROOT, "%.3f", min));
                    o.addProperty("max_" + field, String.format(Locale.ROOT, "%.3f", max));
                    options.add(o);
                }
            } else {
                TreeSet<String> values = new TreeSet<>();
                for (JsonObject p : products) {
                    if (!str(p, field).isEmpty()) {
                        values.add(str(p, field));
                    }
                }
                for (String v : values) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", v);
                    o.addProperty(field + "_value", v);
                    o.addProperty("type", type);
                    o.addProperty("selected", "0");
                    options.add(o);
                }
            }
            data.add(field, options);
            sort.add(Store.pick(f, "field", "custom_label"));
        }
        JsonObject first = new JsonObject();
        first.add("data", data);
        first.add("sort", sort);
        JsonArray out = new JsonArray();
        out.add(first);
        return out.toString();
    }

    /** {samyakk: message} after logging a limited user's request for full access (the key the app reads). */
    static String requestAccess(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", q.p("user_id"));
        row.addProperty("time_stamp", LocalDateTime.now().format(LoginApi.STAMP));
        q.store.insert("access_requests", row);
        JsonObject out = new JsonObject();
        out.addProperty("samyakk", "Your request has been sent, we will get back to you soon");
        return out.toString();
    }
}
