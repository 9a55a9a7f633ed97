package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static jfserver.Store.str;

/**
 * The try-on service's login (api/v1/login, outside the API
 * folder: the try-on library's Retrofit client posts its JSON credentials to its own host, which the
 * JVM's proxy setting sends here like the app's other requests).
 */
class TryOnApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("api/v1/login", TryOnApi::login);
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
