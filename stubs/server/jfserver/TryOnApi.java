package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import static jfserver.Store.str;

/**
 * The full-screen product (Fullscreen) and the try-on service's login (api/v1/login, outside the API
 * folder: the try-on library's Retrofit client posts its JSON credentials to its own host, which the
 * JVM's proxy setting sends here like the app's other requests).
 */
class TryOnApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        // The browsing part's full-screen answer when it serves one (added before this class), else this class's
        // own; either way each product then carries its try-on flag.
        JfStubServer.Api fullscreen = routes.getOrDefault("Fullscreen", TryOnApi::fullscreen);
        routes.put("Fullscreen", q -> withTryOn(q, fullscreen.answer(q)));
        routes.put("api/v1/login", TryOnApi::login);
    }

    /**
     * The full-screen products with mirrar_status "1" and their mirrar_type for those the try-on service holds,
     * "0" and "" for the others.
     */
    static String withTryOn(Req q, String answer) {
        JsonElement products = new JsonParser().parse(answer);
        if (!products.isJsonArray()) {
            return answer;
        }
        for (JsonElement e : products.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String id = o.has("design_master_id") ? str(o, "design_master_id") : str(o, "inventory_master_id");
            JsonObject tryOn = q.store.find("tryon_products", "product_id", id);
            o.addProperty("mirrar_status", tryOn == null ? "0" : "1");
            o.addProperty("mirrar_type", str(tryOn, "mirrar_type"));
        }
        return products.toString();
    }

    /** The category names the try-on service files a product under, by its try-on type. */
    static String tryOnCategory(Store store, JsonObject product, String type) {
        if (type.equalsIgnoreCase("neck")) {
            return "Necklaces";
        } else if (type.equalsIgnoreCase("ear")) {
            return "Earrings";
        }
        return str(store.find("categories", "id", str(product, "cat_id")), "cat_name");
    }

    /**
     * [product]: product `page` (from 0) of the same listing the grid shows (BrowseApi.listing), as the
     * full-screen view reads it: Catalogue.view plus the category, the image list, the product's own
     * options (gross weight, karat, size, piece) with them as defaults. Only used while no other part serves
     * Fullscreen.
     */
    static String fullscreen(Req q) {
        List<JsonObject> all = BrowseApi.listing(q);
        int page = q.p("page").isEmpty() ? 0 : Integer.parseInt(q.p("page"));
        JsonArray out = new JsonArray();
        if (page >= all.size()) {
            return out.toString();
        }
        JsonObject p = all.get(page);
        JsonObject user = q.user();
        JsonObject o = Catalogue.view(q.store, p, q.p("user_id"));
        JsonObject cat = q.store.find("categories", "id", str(p, "cat_id"));
        o.addProperty("category_name", str(cat, "cat_name"));
        o.addProperty("cat_alias", str(cat, "short_code"));
        JsonArray files = new JsonArray();
        files.add(str(p, "design_files"));
        o.add("design_files", files);
        o.addProperty("video_url", "");
        o.addProperty("user_expired", user != null && str(user, "user_expired").equals("Y") ? "Y" : "N");
        o.add("other_label", new JsonArray());
        o.add("other_values", new JsonArray());
        o.add("material", new JsonArray());
        JsonObject defaults = new JsonObject();
        String[][] options = {{"selection_multiple_grosswt", "gross_wt"}, {"selection_karat_catalogue", "karat"},
                {"selection_size_catalogue", "size"}, {"selection_piece_catalogue", "piece"}, {"selection_tone_catalogue", "tone"}};
        for (String[] option : options) {
            JsonArray values = new JsonArray();
            if (!str(p, option[1]).isEmpty()) {
                values.add(str(p, option[1]));
            }
            o.add(option[0], values);
            defaults.addProperty(option[1], str(p, option[1]));
        }
        defaults.addProperty("net_wt", str(p, "net_wt"));
        for (String none : new String[]{"certification", "hallmarking", "diamond_group"}) {
            defaults.addProperty(none, "");
        }
        o.add("defaults", defaults);
        out.add(o);
        return out.toString();
    }

    /**
     * The try-on service's login, body {username, password, type}: {data: {android_sdk_bundle, uuid,
     * active_product_codes: {category: {type, items: [mfg codes]}}}} for a known account, the codes being
     * the products it holds; {error} otherwise.
     */
    static String login(Req q) {
        JsonObject sent = new JsonParser().parse(q.params.getOrDefault("body", "{}")).getAsJsonObject();
        JsonObject account = q.store.find("tryon_accounts", "username", str(sent, "username"));
        if (account == null || !str(account, "password").equals(str(sent, "password"))) {
            return Req.error("Invalid credentials");
        }
        JsonObject codes = new JsonObject();
        for (JsonObject t : q.store.table("tryon_products")) {
            JsonObject p = q.store.find("products", "id", str(t, "product_id"));
            String category = tryOnCategory(q.store, p, str(t, "mirrar_type"));
            if (!codes.has(category)) {
                JsonObject c = new JsonObject();
                c.addProperty("type", str(t, "mirrar_type"));
                c.add("items", new JsonArray());
                codes.add(category, c);
            }
            codes.getAsJsonObject(category).getAsJsonArray("items").add(str(p, "mfg_code"));
        }
        JsonObject data = Store.pick(account, "android_sdk_bundle", "uuid");
        data.add("active_product_codes", codes);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out.toString();
    }
}
