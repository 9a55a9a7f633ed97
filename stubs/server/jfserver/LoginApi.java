package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static jfserver.Store.str;

/** Login, login OTP, a salesperson's client sessions, and the contact lists (Call us, WhatsApp). */
class LoginApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The user's columns the login answer hands back (everything but the password). */
    private static final String[] LOGIN_FIELDS = {"user_id", "usertype", "full_name", "email_id", "mobile_no", "country_code", "city",
            "company_name", "location_id", "client_type", "client_id", "retailer_id", "retailer_name", "is_vc_presentor", "default_karat",
            "show_past_order", "show_wastage", "show_material", "show_design", "show_inventory", "is_verified_user", "allow_mycatalogue",
            "referral_code", "app_block", "app_block_title", "app_block_subtitle", "first_login"};

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Login", LoginApi::login);
        routes.put("Login/genetare_login_otp", LoginApi::loginOtp);
        routes.put("Session_Master", LoginApi::sessions);
        routes.put("Session_Master/addToSession", LoginApi::addSession);
        routes.put("CallUs", q -> contacts(q, "call_us", "location", "contact_no"));
        routes.put("Whatsapp", q -> contacts(q, "whatsapp", "person_name", "whatsapp_mobile_number_country_code", "whatsapp_mobile_number"));
    }

    /** The active user with this mobile number (digits only, as typed without the country code). */
    static JsonObject userByMobile(Store store, String mobile) {
        JsonObject user = store.find("users", "mobile_no", mobile.replaceAll("[^0-9]", ""));
        return user != null && str(user, "active").equals("1") ? user : null;
    }

    /**
     * Checks mobile_no + password (or the last OTP sent to that number) against the stored user.
     * Success: ack "1", the user's fields, user_expired "Y" with status_popup_text once valid_till
     * has passed, and the ids of the products already in the user's cart and shortlist (of the client
     * session sent) as in_cart_id_dm / _im, in_wishlist_id_dm / _im. The login is logged in the
     * "logins" table with the device fields.
     */
    static String login(Req q) {
        JsonObject user = userByMobile(q.store, q.p("mobile_no"));
        JsonObject otp = user == null ? null : q.store.find("login_otps", "mobile_no", str(user, "mobile_no"));
        boolean passwordOk = user != null && !q.p("password").isEmpty()
                && (q.p("password").equals(str(user, "password")) || (otp != null && q.p("password").equals(str(otp, "otp"))));
        if (!passwordOk) {
            return Req.error("Invalid mobile number or password");
        }
        String validTill = str(user, "valid_till");
        boolean expired = !validTill.isEmpty() && LocalDate.parse(validTill).isBefore(LocalDate.now());

        JsonObject log = new JsonObject();
        log.addProperty("user_id", str(user, "user_id"));
        for (String f : new String[]{"device_id", "device_model", "device_ip", "one-signal-user-id", "lat", "long", "login_from", "session_id"}) {
            log.addProperty(f, q.p(f));
        }
        log.addProperty("time_stamp", LocalDateTime.now().format(STAMP));
        q.store.insert("logins", log);

        JsonObject out = Store.pick(user, LOGIN_FIELDS);
        out.addProperty("ack", "1");
        out.addProperty("msg", "Login successful");
        out.addProperty("user_expired", expired ? "Y" : "N");
        out.addProperty("status_popup_text", expired ? str(user, "status_popup_text") : "");
        CartApi.addListIds(CartApi.with(q, "user_id", str(user, "user_id"), "session_id", q.p("session_id")), out);
        return out.toString();
    }

    /** {login_otp}: a new 4-digit OTP for a registered mobile number, kept for the login check. */
    static String loginOtp(Req q) {
        JsonObject user = userByMobile(q.store, q.p("mobile_no"));
        if (user == null) {
            return Req.error("This mobile number is not registered");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject row = q.store.find("login_otps", "mobile_no", str(user, "mobile_no"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile_no", str(user, "mobile_no"));
            q.store.insert("login_otps", row);
        }
        row.addProperty("otp", code);
        JsonObject out = new JsonObject();
        out.addProperty("login_otp", code);
        out.addProperty("msg", "OTP sent to " + str(user, "mobile_no"));
        return out.toString();
    }

    /** [{id, session_name, time_stamp}] of the user's client sessions, or {error} when there are none. */
    static String sessions(Req q) {
        List<JsonObject> rows = q.store.where("sessions", "user_id", q.p("user_id"));
        if (q.user() == null || rows.isEmpty()) {
            return Req.error("No client session found, please create one");
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : rows) {
            out.add(Store.pick(s, "id", "session_name", "time_stamp"));
        }
        return out.toString();
    }

    /** {ack "1", session_id} after storing a new session_name for the user; ack "0" with msg otherwise. */
    static String addSession(Req q) {
        JsonObject out = new JsonObject();
        if (q.user() == null || q.p("session_name").isEmpty()) {
            out.addProperty("ack", "0");
            out.addProperty("msg", q.user() == null ? "Unknown user" : "Please enter a client name");
            return out.toString();
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", q.p("user_id"));
        row.addProperty("session_name", q.p("session_name"));
        row.addProperty("time_stamp", LocalDateTime.now().format(STAMP));
        out.addProperty("ack", "1");
        out.addProperty("session_id", q.store.insert("sessions", row));
        out.addProperty("msg", "Session added");
        return out.toString();
    }

    /** A company contact list (call_us / whatsapp) with the named columns. */
    static String contacts(Req q, String list, String... columns) {
        JsonArray out = new JsonArray();
        for (JsonElement e : q.store.companyList(list)) {
            out.add(Store.pick(e.getAsJsonObject(), columns));
        }
        return out.toString();
    }
}
