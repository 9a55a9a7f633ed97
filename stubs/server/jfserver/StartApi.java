package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static jfserver.Store.str;

/** The start chain: masters, settings, version check, currencies, countries/states/cities. */
class StartApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Setting/master_setting", StartApi::masters);
        routes.put("Setting", StartApi::settings);
        routes.put("CheckAppVersionUpdate", StartApi::versionCheck);
        routes.put("Currency", StartApi::currencies);
        routes.put("UserRegistration/get_loc_data", StartApi::locations);
    }

    /** [{short_code, custom_label}] for each active master. */
    static String masters(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.companyList("masters")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "active").equals("1")) {
                out.add(Store.pick(m, "short_code", "custom_label"));
            }
        }
        return out.toString();
    }

    /** [settings]: one object with every company setting, plus the server's date as today_date. */
    static String settings(Req q) {
        JsonObject s = q.store.settings().deepCopy();
        s.addProperty("today_date", LocalDate.now().toString());
        JsonArray out = new JsonArray();
        out.add(s);
        return out.toString();
    }

    /** {force_update}: "1" when version_no is below the minimum stored for app_type. */
    static String versionCheck(Req q) {
        JsonObject versions = q.store.company.getAsJsonObject("app_versions");
        if (!versions.has(q.p("app_type"))) {
            return Req.error("Unknown app type");
        }
        JsonObject v = versions.getAsJsonObject(q.p("app_type"));
        int sent;
        try {
            sent = Integer.parseInt(q.p("version_no"));
        } catch (NumberFormatException e) {
            return Req.error("Invalid version number");
        }
        JsonObject out = new JsonObject();
        out.addProperty("force_update", sent < Integer.parseInt(str(v, "min_version")) ? "1" : "0");
        out.addProperty("latest_version", str(v, "latest_version"));
        return out.toString();
    }

    /** [{id, currency, ios_locale, rate, default}]. */
    static String currencies(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.companyList("currencies")) {
            out.add(Store.pick(e.getAsJsonObject(), "id", "currency", "ios_locale", "rate", "default"));
        }
        return out.toString();
    }

    /** [{id, name}]: table=countries, or the states of country id, or the cities of state id. */
    static String locations(Req q) {
        String table = q.p("table");
        String parentColumn = table.equals("states") ? "country_id" : table.equals("cities") ? "state_id" : "";
        JsonArray out = new JsonArray();
        if (table.equals("countries") || !parentColumn.isEmpty()) {
            for (JsonObject row : q.store.table(table)) {
                if (parentColumn.isEmpty() || str(row, parentColumn).equals(q.p("id"))) {
                    out.add(Store.pick(row, "id", "name"));
                }
            }
        }
        return out.toString();
    }
}
