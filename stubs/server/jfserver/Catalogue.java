package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static jfserver.Store.list;
import static jfserver.Store.str;

/**
 * Products and categories as the app reads them: a product row of the "products" table belongs to
 * one master ("table": design_master or inventory_master), one category and any collections.
 */
public class Catalogue {

    /** Products of a master ("" = every master). */
    public static List<JsonObject> products(Store store, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.table("products")) {
            if (table.isEmpty() || str(p, "table").equals(table)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The category and all categories below it. */
    public static Set<String> subtree(Store store, String catId) {
        Set<String> ids = new HashSet<>();
        ids.add(catId);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JsonObject c : store.table("categories")) {
                if (ids.contains(str(c, "parent_id")) && ids.add(str(c, "id"))) {
                    grown = true;
                }
            }
        }
        return ids;
    }

    /** Products in the given categories (and below); an empty or "0" list keeps every product. */
    public static List<JsonObject> inCategories(Store store, List<JsonObject> products, String catIds) {
        Set<String> ids = new HashSet<>();
        for (String id : catIds.split(",")) {
            if (!id.trim().isEmpty() && !id.trim().equals("0")) {
                ids.addAll(subtree(store, id.trim()));
            }
        }
        if (ids.isEmpty()) {
            return products;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            if (ids.contains(str(p, "cat_id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** Products in a collection; "" or "0" keeps every product. */
    public static List<JsonObject> inCollection(List<JsonObject> products, String collectionId) {
        if (collectionId.isEmpty() || collectionId.equals("0")) {
            return products;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            if (list(p, "collection_ids").contains(collectionId)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Products of the vendors in the comma list (vendor_id); an empty list keeps every product. */
    public static List<JsonObject> ofVendors(List<JsonObject> products, String vendorIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            if (anyOf(vendorIds, List.of(str(p, "vendor_id")))) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Products of master q.table matching the search fields the app sends: cat_id (comma list),
     * collection_id, item_code (exact when state is "1", else a part of the item code or mfg code),
     * price_code, min_weight / max_weight (gross weight; max "0" = no upper bound), piece and
     * width_value (comma lists of values), keywords (comma list, any one matches) and vendor (comma list of vendor ids).
     */
    public static List<JsonObject> matching(Req q) {
        String table = q.p("table").isEmpty() ? "design_master" : q.p("table");
        List<JsonObject> out = new ArrayList<>();
        if (!canSee(q.user(), table)) {
            return out;
        }
        String code = q.p("item_code").toLowerCase();
        double min = q.p("min_weight").isEmpty() ? 0 : Double.parseDouble(q.p("min_weight"));
        double max = q.p("max_weight").isEmpty() ? 0 : Double.parseDouble(q.p("max_weight"));
        for (JsonObject p : ofVendors(inCollection(inCategories(q.store, products(q.store, table), q.p("cat_id")), q.p("collection_id")), q.p("vendor"))) {
            String itemCode = str(p, "search_item_code").toLowerCase();
            double wt = Double.parseDouble(str(p, "gross_wt"));
            boolean ok = code.isEmpty() || (q.p("state").equals("1") ? itemCode.equals(code)
                    : itemCode.contains(code) || str(p, "mfg_code").toLowerCase().contains(code));
            ok &= q.p("price_code").isEmpty() || str(p, "price_code").equalsIgnoreCase(q.p("price_code"));
            ok &= wt >= min && (max == 0 || wt <= max);
            ok &= anyOf(q.p("piece"), List.of(str(p, "piece")));
            ok &= anyOf(q.p("width_value"), List.of(str(p, "width")));
            ok &= anyOf(q.p("keywords"), list(p, "keywords"));
            if (ok) {
                out.add(p);
            }
        }
        return out;
    }

    /** True when the comma list is empty or one of its values is among the product's values. */
    static boolean anyOf(String commaList, List<String> values) {
        if (commaList.isEmpty()) {
            return true;
        }
        for (String v : commaList.split(",")) {
            for (String have : values) {
                if (have.equalsIgnoreCase(v.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a user may see a master: the login's show_design / show_inventory; guests see all. */
    public static boolean canSee(JsonObject user, String table) {
        if (user == null) {
            return true;
        }
        String flag = table.startsWith("inventory") ? str(user, "show_inventory") : str(user, "show_design");
        return !flag.equalsIgnoreCase("No");
    }

    /**
     * The category tree under parentId for the given products: each node carries its product count
     * (own and below); categories without products are left out. collectionId is echoed on every
     * node when the tree is a collection's.
     */
    public static JsonArray tree(Store store, List<JsonObject> products, String parentId, String table, String collectionId) {
        List<JsonObject> children = new ArrayList<>(store.where("categories", "parent_id", parentId));
        children.sort(Comparator.comparingInt(c -> Integer.parseInt(str(c, "position"))));
        JsonArray out = new JsonArray();
        for (JsonObject c : children) {
            int count = inCategories(store, products, str(c, "id")).size();
            if (count == 0) {
                continue;
            }
            JsonObject node = Store.pick(c, "id", "cat_name", "short_code", "position", "img_type", "category_img",
                    "story_android_img", "default_sort", "show_homescreen", "category_desc");
            node.addProperty("product_count", String.valueOf(count));
            node.addProperty("cat_parent_id", parentId);
            node.addProperty("which_master", table);
            if (!collectionId.isEmpty()) {
                node.addProperty("collection_id", collectionId);
            }
            node.add("subcategory", tree(store, products, str(c, "id"), table, collectionId));
            out.add(node);
        }
        return out;
    }

    /**
     * A product as the home rows and matrix read it: the master id under design_master_id or
     * inventory_master_id, the image file and its folder, in_cart for this user, and the company's matrix labels
     * as the parallel arrays short_code / label / values.
     */
    public static JsonObject view(Store store, JsonObject p, String userId) {
        JsonObject o = new JsonObject();
        String table = str(p, "table");
        o.addProperty("design_inventory", table);
        o.addProperty(table.equals("inventory_master") ? "inventory_master_id" : "design_master_id", str(p, "id"));
        o.addProperty("product_name", str(p, "product_name"));
        o.addProperty("mfg_code", str(p, "mfg_code"));
        o.addProperty("search_item_code", str(p, "search_item_code"));
        o.addProperty("design_files", str(p, "design_files"));
        // The picture's folder under the cdn (the grid loads cdn + image_path + design_files when app uploads are on).
        o.addProperty("image_path", str(p, "image_path").isEmpty() ? "uploads/design_uploads/large_image/" : str(p, "image_path"));
        boolean inCart = false;
        for (JsonObject c : store.where("cart", "user_id", userId)) {
            inCart |= str(c, "product_id").equals(str(p, "id")) && str(c, "table").equals(table);
        }
        o.addProperty("in_cart", inCart ? "1" : "0");
        JsonArray codes = new JsonArray();
        JsonArray labels = new JsonArray();
        JsonArray values = new JsonArray();
        for (JsonElement e : store.companyList("matrix_labels")) {
            JsonObject l = e.getAsJsonObject();
            codes.add(str(l, "short_code"));
            labels.add(str(l, "label"));
            values.add(str(p, str(l, "short_code")));
        }
        o.add("short_code", codes);
        o.add("label", labels);
        o.add("values", values);
        return o;
    }
}
