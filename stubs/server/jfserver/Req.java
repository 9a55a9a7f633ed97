package jfserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One app request: the path after the API folder, the form fields (body and query string merged)
 * and the store the answer is computed from.
 */
public class Req {

    public final String path;
    public final Map<String, String> params;
    public final Store store;

    Req(String path, Map<String, String> params, Store store) {
        this.path = path;
        this.params = params;
        this.store = store;
    }

    /** A form field, trimmed; "" when not sent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The stored user named by the user_id field, or null (guests send "" or "0"). */
    public JsonObject user() {
        return store.find("users", "user_id", p("user_id"));
    }

    /** {"error": message}, the app's refusal shape. */
    public static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o.toString();
    }
}
