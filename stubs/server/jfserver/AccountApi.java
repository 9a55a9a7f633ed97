package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.security.SecureRandom;
import java.util.Map;

import static jfserver.Store.str;

/** The account screens: change / forgotten password, registration, profile, checkout favourites, feedback, consumer mode. */
class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("UserRegistration/change_password", AccountApi::changePassword);
        routes.put("UserRegistration/forgot_password_code_gen", AccountApi::forgotCode);
        routes.put("UserRegistration/reset_password", AccountApi::resetPassword);
        routes.put("Register/get_parameters", AccountApi::formFields);
        routes.put("UserRegistration/get_registration_form_params", AccountApi::formFields);
        routes.put("UserRegistration/generate_verification_keys", AccountApi::verificationKeys);
        routes.put("UserRegistration", AccountApi::register);
        routes.put("Register/edit_profile", AccountApi::profileFields);
        routes.put("UserRegistration/get_edit_profile_form_params", AccountApi::profileFields);
        routes.put("UserRegistration/update_profile", AccountApi::updateProfile);
        routes.put("Finalize/myaccount_get_user_checkout_favourites", AccountApi::favourites);
        routes.put("Finalize/myaccount_set_user_checkout_favourites", AccountApi::setFavourites);
        routes.put("Finalize/general_feedback_form", AccountApi::feedbackForm);
        routes.put("Finalize/set_general_feedback", AccountApi::setFeedback);
        routes.put("StaticPage/list", AccountApi::staticPages);
        routes.put("StaticPage", AccountApi::staticPage);
        routes.put("ConsumerMode", AccountApi::consumerMode);
    }

    /** {ack, msg} or {error}. */
    static String ack(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", msg);
        return out.toString();
    }

    /** The user's password becomes new_password when old_password is the stored one. */
    static String changePassword(Req q) {
        JsonObject user = q.user();
        if (user == null || !q.p("old_password").equals(str(user, "password"))) {
            return Req.error("Old password is incorrect");
        }
        if (q.p("new_password").isEmpty()) {
            return Req.error("Please enter a new password");
        }
        user.addProperty("password", q.p("new_password"));
        return ack("Password changed successfully");
    }

    /** {ack, msg, mobile_key}: a 4-digit code for a registered mobile number (the app compares it). */
    static String forgotCode(Req q) {
        JsonObject user = LoginApi.userByMobile(q.store, q.p("mobile_no"));
        if (user == null) {
            return Req.error("This mobile number is not registered");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        user.addProperty("reset_code", code);
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", "Verification code sent to " + str(user, "mobile_no"));
        out.addProperty("mobile_key", code);
        return out.toString();
    }

    /** Sets the password of a user who asked for a reset code. */
    static String resetPassword(Req q) {
        JsonObject user = LoginApi.userByMobile(q.store, q.p("mobile_no"));
        if (user == null || str(user, "reset_code").isEmpty() || q.p("password").isEmpty()) {
            return Req.error("Please ask for a verification code first");
        }
        user.remove("reset_code");
        user.addProperty("password", q.p("password"));
        return ack("Password reset successfully, please login");
    }

    /** [{field_name, short_code, required, control_type, control_value[], validation_options}]: the registration form. */
    static String formFields(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject f : q.store.table("registration_fields")) {
            out.add(f);
        }
        return out.toString();
    }

    /**
     * {mobile_key, email_key}: 6-digit codes (the length the app's verify dialog takes) that the app asks the new
     * user to type back (when app_otp_required is Yes); the codes sent are kept in "registration_keys".
     */
    static String verificationKeys(Req q) {
        if (LoginApi.userByMobile(q.store, q.p("mobile_no")) != null) {
            return Req.error("This mobile number is already registered");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile_no", q.p("mobile_no"));
        sent.addProperty("mobile_key", String.format("%06d", RANDOM.nextInt(1000000)));
        if (!q.p("email_id").isEmpty()) {
            sent.addProperty("email_id", q.p("email_id"));
            sent.addProperty("email_key", String.format("%06d", RANDOM.nextInt(1000000)));
        }
        q.store.insert("registration_keys", sent);
        JsonObject out = new JsonObject();
        out.addProperty("mobile_key", str(sent, "mobile_key"));
        if (sent.has("email_key")) {
            out.addProperty("email_key", str(sent, "email_key"));
        }
        return out.toString();
    }

    /**
     * Stores a new user from the form's short codes (a visiting card's as its _front and _back image names); the
     * user can then log in with mobile_no + password.
     */
    static String register(Req q) {
        String mobile = q.p("mobile_no").replaceAll("[^0-9]", "");
        if (mobile.isEmpty() || q.p("password").isEmpty()) {
            return Req.error("Please enter mobile number and password");
        }
        if (q.store.find("users", "mobile_no", mobile) != null) {
            return Req.error("This mobile number is already registered");
        }
        int max = 0;
        for (JsonObject u : q.store.table("users")) {
            max = Math.max(max, Integer.parseInt(str(u, "user_id")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(max + 1));
        for (JsonObject f : q.store.table("registration_fields")) {
            String code = str(f, "short_code");
            if (str(f, "control_type").equals("VisitingCard")) {
                user.addProperty(code + "_front", q.p(code + "_front"));
                user.addProperty(code + "_back", q.p(code + "_back"));
            } else if (!code.equals("confirm_password")) {
                user.addProperty(code, q.p(code));
            }
        }
        user.addProperty("mobile_no", mobile);
        user.addProperty("country_code", q.p("country_code"));
        user.addProperty("usertype", "16");
        user.addProperty("active", "1");
        user.addProperty("show_design", "Yes");
        user.addProperty("show_inventory", "Yes");
        user.addProperty("first_login", "0");
        q.store.table("users").add(user);
        return ack("Thank you for registering, " + q.p("full_name") + ". Please login to continue.");
    }

    /** The edit-profile form: the profile fields, each with the user's stored "value". */
    static String profileFields(Req q) {
        JsonObject user = q.user();
        if (user == null) {
            return Req.error("Unknown user");
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : q.store.table("profile_fields")) {
            JsonObject field = f.deepCopy();
            field.addProperty("value", str(user, str(f, "short_code")));
            out.add(field);
        }
        return out.toString();
    }

    /** Stores the sent profile fields on the user. */
    static String updateProfile(Req q) {
        JsonObject user = q.user();
        if (user == null) {
            return Req.error("Unknown user");
        }
        for (JsonObject f : q.store.table("profile_fields")) {
            String code = str(f, "short_code");
            if (q.params.containsKey(code)) {
                user.addProperty(code, q.p(code));
            }
        }
        return ack("Profile updated successfully");
    }

    /** {id, product_preferences[], finalise_preferences[]}: the default-order form with the user's saved values. */
    static String favourites(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        JsonObject saved = q.store.find("checkout_favourites", "user_id", q.p("user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("id", str(saved, "id"));
        for (String[] part : new String[][]{{"product_preferences", "favourite_product_fields"}, {"finalise_preferences", "favourite_finalise_fields"}}) {
            JsonArray fields = new JsonArray();
            for (JsonObject f : q.store.table(part[1])) {
                JsonObject field = f.deepCopy();
                field.addProperty("value", str(saved, str(f, "short_code")));
                fields.add(field);
            }
            out.add(part[0], fields);
        }
        return out.toString();
    }

    /** Saves the sent default-order fields for the user. */
    static String setFavourites(Req q) {
        if (q.user() == null) {
            JsonObject out = new JsonObject();
            out.addProperty("ack", "0");
            out.addProperty("msg", "Unknown user");
            return out.toString();
        }
        JsonObject saved = q.store.find("checkout_favourites", "user_id", q.p("user_id"));
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("user_id", q.p("user_id"));
            q.store.insert("checkout_favourites", saved);
        }
        for (String table : new String[]{"favourite_product_fields", "favourite_finalise_fields"}) {
            for (JsonObject f : q.store.table(table)) {
                String code = str(f, "short_code");
                if (q.params.containsKey(code)) {
                    saved.addProperty(code, q.p(code));
                }
            }
        }
        return ack("Default preferences saved");
    }

    /** {feedback_data[]}: the general feedback form. */
    static String feedbackForm(Req q) {
        JsonArray fields = new JsonArray();
        for (JsonObject f : q.store.table("general_feedback_fields")) {
            fields.add(f);
        }
        JsonObject out = new JsonObject();
        out.add("feedback_data", fields);
        return out.toString();
    }

    /** Stores the user's general feedback (the form's fields) in the "general_feedback" table. */
    static String setFeedback(Req q) {
        if (q.user() == null) {
            return Req.error("Unknown user");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", q.p("user_id"));
        for (JsonObject f : q.store.table("general_feedback_fields")) {
            row.addProperty(str(f, "short_code"), q.p(str(f, "short_code")));
        }
        row.addProperty("time_stamp", java.time.LocalDateTime.now().format(LoginApi.STAMP));
        q.store.insert("general_feedback", row);
        return ack("Thank you for your feedback");
    }

    /** [{id, item, position, pages_id, show_submenu, sub_pages[]}]: the seller's information pages (without their html). */
    static String staticPages(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject page : q.store.table("static_pages")) {
            out.add(withoutHtml(page));
        }
        return out.toString();
    }

    /** A page and its sub-pages, without their html. */
    private static JsonObject withoutHtml(JsonObject page) {
        JsonObject p = page.deepCopy();
        p.remove("html");
        if (p.has("sub_pages")) {
            JsonArray subPages = new JsonArray();
            for (JsonElement sub : p.getAsJsonArray("sub_pages")) {
                subPages.add(withoutHtml(sub.getAsJsonObject()));
            }
            p.add("sub_pages", subPages);
        }
        return p;
    }

    /** The page named by "page" (a pages_id, of a top-level page or a sub-page), as the web view shows it. */
    static String staticPage(Req q) {
        JsonObject page = findPage(q.store.table("static_pages"), q.p("page"));
        return page == null ? "<html><body><p>Page not found</p></body></html>" : str(page, "html");
    }

    /** The page with that pages_id among the pages and, depth first, their sub-pages; null when none has it. */
    private static JsonObject findPage(Iterable<? extends JsonElement> pages, String pagesId) {
        for (JsonElement e : pages) {
            JsonObject page = e.getAsJsonObject();
            JsonObject found = str(page, "pages_id").equals(pagesId) ? page
                    : page.has("sub_pages") ? findPage(page.getAsJsonArray("sub_pages"), pagesId) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The company page (terms, privacy policy, about us, contact us: "company_pages") whose setting's URL has this
     * path, as a plain page with its title, text and the company's name; null when no such setting names the path.
     */
    static String companyPage(Store store, String path) {
        for (JsonObject page : store.table("company_pages")) {
            String url = store.setting(str(page, "setting"));
            if (!url.isEmpty() && URI.create(url).getPath().replaceFirst("^/+", "").equals(path)) {
                return "<html><body><h1>" + str(page, "title") + "</h1><p>" + str(page, "text") + "</p><p>"
                        + str(store.company, "name") + "</p></body></html>";
            }
        }
        return null;
    }

    /** Stores the user's "show to customer" (consumer) mode, status "1" on / "0" off, as consumer_mode. */
    static String consumerMode(Req q) {
        JsonObject user = q.user();
        if (user == null || !(q.p("status").equals("1") || q.p("status").equals("0"))) {
            return Req.error(user == null ? "Unknown user" : "Invalid status");
        }
        user.addProperty("consumer_mode", q.p("status"));
        return ack(q.p("status").equals("1") ? "Consumer mode is on" : "Consumer mode is off");
    }
}
