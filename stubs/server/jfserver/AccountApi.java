package jfserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

import static jfserver.Store.str;

/** The account screens: change / forgotten password, registration, profile, checkout favourites, feedback. */
class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("UserRegistration/change_password", AccountApi::changePassword);
        routes.put("UserRegistration/forgot_password_code_gen", AccountApi::forgotCode);
        routes.put("UserRegistration/reset_password", AccountApi::resetPassword);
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
}
