package com.evravan.jewelflowpro.helper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.BuildConfig;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.interfaces.OnLoginCompleteListener;
import com.evravan.jewelflowpro.interfaces.OnWsLogListItemClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.ImageUpdate;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.service.WsLogcatFloatingViewService;
import com.evravan.jewelflowpro.widget.customView.BadgeDrawable;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers used by every screen: login, drawables built from the company colours, dp and
 * date conversions, number strings, the in-cart and wishlist id lists, and the developer log
 * overlay. Reached through the single instance returned by init().
 */
public class Common {

    private static Common common;

    /**
     * Click handler handed to the floating log overlay's list; set by startFloatingWSLogView.
     */
    public static OnWsLogListItemClickListener onWsLogListItemClickListener;

    private final Random random = new Random();

    public static Common init() {
        if (common == null) {
            common = new Common();
        }
        return common;
    }

    /**
     * Base address of the company's server files, for example the per-user gold rate file
     * baseUrl() + "gold_rates/12.json".
     */
    public static String baseUrl() {
        return Constants.SERVER;
    }

    //****************************** Login ******************************//

    /**
     * Logs in with POST Login and reports through the listener: SUCCESS, ACTION_EXPIRED (logged in,
     * but the account has expired; the message is the server's popup text), API_ERROR (refused,
     * with the server's text), API_CRASH (an answer that is not JSON) or VOLLEY_ERROR (no answer).
     * On SUCCESS and ACTION_EXPIRED the user is stored in SingletonClass and in the login
     * preferences, so a later start replays the same login.
     */
    public void login(final Activity act, final String mobile, final String pass, String lat, String lon,
                      String pushNotificationPlayerId, String model, String ipAddress, String androidId,
                      final OnLoginCompleteListener listener) {
        NetworkCommunication net = new NetworkCommunication(act);
        String url = net.Server + net.Folder + "Login";

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_no", mobile);
        params.put("password", pass);
        params.put("lat", lat);
        params.put("long", lon);
        params.put("one-signal-user-id", pushNotificationPlayerId);
        params.put("device_model", model);
        params.put("device_ip", ipAddress);
        params.put("device_id", androidId);
        params.put("login_from", "android_mobile");
        params.put("session_id", SingletonClass.getinstance().session_id);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(act, url, params, false, "Common", "Login", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onComplete("API_CRASH", "Some error occurred, Please try after some time");
                    return;
                }

                if (json.has("error")) {
                    listener.onComplete("API_ERROR", json.optString("error"));
                } else if (json.optString("ack").equals("1")) {
                    saveLoginData(act, json, mobile, pass);
                    if (json.optString("user_expired", "N").equalsIgnoreCase("Y")) {
                        String message = json.optString("status_popup_text");
                        if (message.isEmpty()) {
                            message = json.optString("msg");
                        }
                        listener.onComplete("ACTION_EXPIRED", message);
                    } else {
                        listener.onComplete("SUCCESS", json.optString("msg"));
                    }
                } else {
                    listener.onComplete("API_ERROR", json.optString("msg", "Server error, Please try after some time"));
                }
            }

            @Override
            public void onError(VolleyError error) {
                listener.onComplete("VOLLEY_ERROR", "Server error, Please try after some time");
            }
        });
    }

    /**
     * Copies the logged-in user into SingletonClass and into the login preferences that the other
     * screens read through PrefManager.getLoginData.
     */
    private void saveLoginData(Context ctx, JSONObject json, String mobile, String pass) {
        SingletonClass data = SingletonClass.getinstance();
        data.loginFlag = "1";
        data.userId = json.optString("user_id");
        data.userType = json.optString("usertype");
        data.userFullname = json.optString("full_name");
        data.userEmail = json.optString("email_id");
        data.userMobile = json.optString("mobile_no", mobile);
        data.userPassword = pass;
        data.userCountryCode = json.optString("country_code");
        data.userCity = json.optString("city");
        data.company_name = json.optString("company_name");
        data.location_id = json.optString("location_id");
        data.karat_name = json.optString("default_karat");
        data.show_past_order = json.optString("show_past_order", "1");
        data.show_wastage = json.optString("show_wastage", "0");
        data.show_material = json.optString("show_material", "0");
        data.show_design = json.optString("show_design", "Yes");
        data.show_inventory = json.optString("show_inventory", "Yes");
        data.is_verified_user = json.optString("is_verified_user", "Yes");
        data.is_allow_mycatalogue = json.optString("allow_mycatalogue", "0").equals("1");
        data.referralCode = json.optString("referral_code");
        data.screenshot = json.optString("block_screenshot", "No");
        // Ids of the products already in the user's cart and shortlist, per master, for the
        // in-cart and in-wishlist marks on product lists.
        replaceIds(data.in_cart_id_list_design, json.optJSONArray("in_cart_id_dm"));
        replaceIds(data.in_cart_id_list_inventory, json.optJSONArray("in_cart_id_im"));
        replaceIds(data.in_wishList_id_list_design, json.optJSONArray("in_wishlist_id_dm"));
        replaceIds(data.in_wishList_id_list_inventory, json.optJSONArray("in_wishlist_id_im"));

        SharedPreferences.Editor editor = PrefManager.getSp(ctx).edit();
        editor.putString(PrefManager.KEY_LOGIN_FLAG, "1");
        editor.putString(PrefManager.KEY_NAME, mobile);
        editor.putString(PrefManager.KEY_PASS, pass);
        editor.putString(PrefManager.KEY_USER_ID, data.userId);
        editor.putString(PrefManager.KEY_USERTYPE, data.userType);
        editor.putString(PrefManager.KEY_USER_LOCATION, data.location_id);
        editor.putString(PrefManager.KEY_CLIENT_TYPE, json.optString("client_type"));
        editor.putString(PrefManager.KEY_CLIENT_ID, json.optString("client_id"));
        editor.putString(PrefManager.KEY_RETAILER_ID, json.optString("retailer_id"));
        editor.putString(PrefManager.KEY_RETAILER_NAME, json.optString("retailer_name"));
        editor.putString(PrefManager.KEY_PRESENTOR, json.optString("is_vc_presentor", "0"));
        editor.putString(PrefManager.KEY_APPBLOCK, json.optString("app_block", "0"));
        editor.putString(PrefManager.KEY_APPBLOCKTITLE, json.optString("app_block_title"));
        editor.putString(PrefManager.KEY_KEY_APPBLOCKSUB, json.optString("app_block_subtitle"));
        editor.putString(PrefManager.KEY_FIRST_LOGIN, json.optString("first_login", "0"));
        editor.putBoolean(PrefManager.KEY_USER_EXPIRE, json.optString("user_expired", "N").equalsIgnoreCase("Y"));
        editor.apply();

        // The user's own design/inventory rights decide which masters are offered.
        setUpWhichMaster(ctx);

        if (Constants.HOTLINE_ENABLE) {
            data.createUpdateHotlineUser(ctx.getApplicationContext());
        }
    }

    private void replaceIds(ArrayList<String> list, JSONArray ids) {
        list.clear();
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                list.add(ids.optString(i));
            }
        }
    }

    /**
     * Keeps only the masters the user may see (show_design / show_inventory) out of the list
     * loaded from Setting/master_setting, and makes the first of them the current one.
     */
    public void setUpWhichMaster(Context ctx) {
        SingletonClass data = SingletonClass.getinstance();
        if (data.masterTypeArrayBk == null || data.masterTypeNameArrayBk == null) {
            return;
        }
        data.masterTypeArray = new ArrayList<>();
        data.masterTypeNameArray = new ArrayList<>();
        for (int i = 0; i < data.masterTypeArrayBk.size(); i++) {
            String shortCode = data.masterTypeArrayBk.get(i);
            boolean isInventory = shortCode.equalsIgnoreCase("inventory_master_online");
            String allowed = isInventory ? data.show_inventory : data.show_design;
            if (allowed == null || allowed.equalsIgnoreCase("Yes")) {
                data.masterTypeArray.add(shortCode);
                data.masterTypeNameArray.add(data.masterTypeNameArrayBk.get(i));
            }
        }
        if (data.masterTypeArray.size() > 0 && data.masterTypeArray.get(0).equalsIgnoreCase("inventory_master_online")) {
            data.whichMaster = "inventory_master";
        } else {
            data.whichMaster = "design_master";
        }
        data.show_design_inventory_drawer = data.masterTypeArray.size() > 1;
    }

    /**
     * Acts on the "user_expired" flag ("Y"/"N") that product and cart answers carry. When it
     * differs from the stored state, PrefManager.ChangeUserStatus stores it and restarts the app
     * at MainActivity ("main"), the popup text is shown, and false is returned so the caller stops
     * building its screen. Otherwise true.
     */
    public boolean isUserNotExpiredWithAction(Activity act, String where, String userExpired, String popupText) {
        if (act == null || userExpired == null) {
            return true;
        }
        boolean unchanged = PrefManager.ChangeUserStatus(act, userExpired);
        if (!unchanged && userExpired.equalsIgnoreCase("Y") && popupText != null && !popupText.isEmpty()) {
            JfToast.makeText(act.getApplicationContext(), popupText, Toast.LENGTH_LONG);
        }
        return unchanged;
    }

    //****************************** Screen set-up ******************************//

    /**
     * Keeps text at the size the layouts were drawn for, whatever font size the user picked in the
     * system settings.
     */
    public void adjustFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     * Phones stay in portrait; tablets (smallest width 600dp and up) follow the sensor and use the
     * landscape layouts picked by isLandScapeMode.
     */
    public void setActivityOrientation(Activity act) {
        if (act.getResources().getConfiguration().smallestScreenWidthDp < 600) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public boolean isLandScapeMode(Context ctx) {
        return ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * True when the logged-in user's screens must not be captured (login field block_screenshot).
     */
    public boolean isScreenShortBlocked() {
        String blocked = SingletonClass.getinstance().screenshot;
        return blocked != null && blocked.equalsIgnoreCase("Yes");
    }

    /**
     * The developer build: its server, folder and company code come from the global preferences,
     * and it offers the request log overlay.
     */
    public boolean isJewelflowDebugApp() {
        return BuildConfig.DEBUG;
    }

    public int getPixelsInDP(Context ctx, int dp) {
        return getPixelsInDP(ctx, (float) dp);
    }

    public int getPixelsInDP(Context ctx, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }

    public Typeface getmedumFont(Context ctx) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    //****************************** Drawables and views ******************************//

    /**
     * Rounded rectangle filled with fillColor and outlined with strokeColor; radius and stroke
     * width are in pixels.
     */
    public Drawable makeFullBorder(Context ctx, int strokeColor, int fillColor, int cornerRadius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * Background with a borderColor underline of the given width in dp.
     */
    public Drawable createBottomBorderDrawable(Context ctx, int bgColor, int borderColor, float borderWidthDp) {
        Drawable[] layers = new Drawable[]{new ColorDrawable(borderColor), new ColorDrawable(bgColor)};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, 0, 0, 0, getPixelsInDP(ctx, borderWidthDp));
        return layerDrawable;
    }

    /**
     * Form field box: bgColor filled, 1dp borderColor outline, slightly rounded.
     */
    public Drawable createFormFieldBorderDrawable(Context ctx, int bgColor, int borderColor) {
        return makeFullBorder(ctx, borderColor, bgColor, getPixelsInDP(ctx, 2), getPixelsInDP(ctx, 1));
    }

    /**
     * Spinner background: a bordered box with a down arrow at its right end.
     */
    public Drawable createDropDownDrawable(Context ctx, final int bgColor, final int borderColor, final int arrowColor) {
        final float stroke = getPixelsInDP(ctx, 1);
        final float radius = getPixelsInDP(ctx, 2);
        final float arrowWidth = getPixelsInDP(ctx, 10);
        final float arrowHeight = getPixelsInDP(ctx, 5);
        final float arrowMargin = getPixelsInDP(ctx, 12);
        return new Drawable() {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void draw(Canvas canvas) {
                Rect bounds = getBounds();
                RectF box = new RectF(bounds.left + stroke / 2, bounds.top + stroke / 2, bounds.right - stroke / 2, bounds.bottom - stroke / 2);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(bgColor);
                canvas.drawRoundRect(box, radius, radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(borderColor);
                canvas.drawRoundRect(box, radius, radius, paint);

                float right = bounds.right - arrowMargin;
                float top = bounds.exactCenterY() - arrowHeight / 2;
                Path arrow = new Path();
                arrow.moveTo(right - arrowWidth, top);
                arrow.lineTo(right, top);
                arrow.lineTo(right - arrowWidth / 2, top + arrowHeight);
                arrow.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(arrowColor);
                canvas.drawPath(arrow, paint);
            }

            @Override
            public void setAlpha(int alpha) {
                paint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                paint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }

    /**
     * Square icon button tinted fgColor on a bgColor box with a borderColor outline.
     */
    public ImageButton createImgBtn(Context ctx, int iconRes, ViewGroup.LayoutParams params, int fgColor, int bgColor, int borderColor) {
        ImageButton button = new ImageButton(ctx);
        button.setImageResource(iconRes);
        button.setColorFilter(fgColor, PorterDuff.Mode.SRC_IN);
        button.setBackground(makeFullBorder(ctx, borderColor, bgColor, getPixelsInDP(ctx, 4), getPixelsInDP(ctx, 1)));
        int padding = getPixelsInDP(ctx, 4);
        button.setPadding(padding, padding, padding, padding);
        if (params != null) {
            button.setLayoutParams(params);
        }
        return button;
    }

    /**
     * The in-cart / in-wishlist marker icon drawn in the given colour.
     */
    public Drawable createCartWishListBadge(Context ctx, int iconRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(ctx, iconRes).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Shows the count on a toolbar icon. The icon is a layer-list whose last layer is the badge
     * slot; it is replaced with a BadgeDrawable, which draws nothing for "0".
     */
    public void setFsvCartBadgeCount(Context ctx, LayerDrawable icon, String count, String iconFor) {
        if (icon == null || icon.getNumberOfLayers() < 2) {
            return;
        }
        int badgeIndex = icon.getNumberOfLayers() - 1;
        BadgeDrawable badge;
        Drawable reuse = icon.getDrawable(badgeIndex);
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(ctx, iconFor);
        }
        badge.setCount(count);
        icon.mutate();
        icon.setDrawable(badgeIndex, badge);
    }

    /**
     * Shows the cart count on the bottom bar, "99+" above 99, and hides the badge at zero.
     */
    public void setBottomBarCartBadgeCount(TextView badge, String count) {
        if (badge == null) {
            return;
        }
        if (count == null || count.isEmpty() || count.equals("0")) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count.length() > 2 ? "99+" : count);
        }
    }

    public void enableDisableBtn(Button button, boolean enable) {
        button.setEnabled(enable);
        button.setAlpha(enable ? 1.0f : 0.6f);
    }

    public void enableDisableEt(EditText editText, boolean enable) {
        editText.setEnabled(enable);
        editText.setAlpha(enable ? 1.0f : 0.6f);
    }

    public void enableDisableTv(TextView textView, boolean enable) {
        textView.setEnabled(enable);
        textView.setAlpha(enable ? 1.0f : 0.6f);
    }

    public void enableDisableView(View view, boolean enable) {
        view.setEnabled(enable);
        view.setAlpha(enable ? 1.0f : 0.6f);
    }

    /**
     * Sets a 2dp wide cursor in the given colour (the cursor drawable can be set from API 29).
     */
    public void setCursorColor(EditText editText, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable cursor = new GradientDrawable();
            cursor.setColor(color);
            cursor.setSize(getPixelsInDP(editText.getContext(), 2), (int) editText.getTextSize());
            editText.setTextCursorDrawable(cursor);
        }
    }

    /**
     * Slides the view open from zero to its wrapped height.
     */
    public void expand(final View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.getLayoutParams().height = value == targetHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
                view.requestLayout();
            }
        });
        animator.setDuration(animationDuration(view, targetHeight));
        animator.start();
    }

    /**
     * Slides the view shut and then hides it.
     */
    public void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(initialHeight, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value == 0) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = value;
                }
                view.requestLayout();
            }
        });
        animator.setDuration(animationDuration(view, initialHeight));
        animator.start();
    }

    // About 1ms per dp of travel.
    private long animationDuration(View view, int heightPx) {
        return (long) (heightPx / view.getContext().getResources().getDisplayMetrics().density);
    }

    public void showAlertDialog(Context ctx, String title, String message) {
        new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public void showToast(Context ctx, String message) {
        JfToast.makeText(ctx, message, Toast.LENGTH_LONG);
    }

    public void vibrateDevice(Context ctx, int milliseconds) {
        Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Opens a WhatsApp chat with the number, with the message typed in.
     */
    public void sendWhatsAppMsg(Activity act, String number, String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + number + "&text=" + Uri.encode(message)));
            act.startActivity(intent);
        } catch (Exception e) {
            JfToast.makeText(act, "Your device dosen't have the WhatsApp installed.Please Download WhatsApp to continue", Toast.LENGTH_LONG);
        }
    }

    //****************************** Cart / wishlist ids ******************************//

    public void addItemInCartWishList(ArrayList<String> list, String id) {
        if (!list.contains(id)) {
            list.add(id);
        }
    }

    public void removeItemFromInCartWishList(ArrayList<String> list, String id) {
        list.removeAll(Collections.singleton(id));
    }

    /**
     * Moves the id from one list to the other, as when a product goes from cart to shortlist.
     */
    public void transferInCartWishList(ArrayList<String> from, ArrayList<String> to, String id) {
        removeItemFromInCartWishList(from, id);
        addItemInCartWishList(to, id);
    }

    /**
     * Takes the cart figures from a "cart_total" object: count, shortlist_count, total_weight.
     */
    public void setCarData(JSONObject cartTotal) {
        SingletonClass data = SingletonClass.getinstance();
        try {
            if (cartTotal.has("count")) {
                data.cartCount = Integer.parseInt(cartTotal.getString("count"));
            }
            if (cartTotal.has("shortlist_count")) {
                data.shortlistCount = Integer.parseInt(cartTotal.getString("shortlist_count"));
            }
            data.totalWt = cartTotal.has("total_weight") ? cartTotal.getString("total_weight") : "0.00";
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setCarData(String cartCount, String totalWt) {
        SingletonClass.getinstance().cartCount = Integer.parseInt(getSingNumberString(cartCount));
        SingletonClass.getinstance().totalWt = totalWt;
    }

    /**
     * The image a product got from an upload in this session, if any.
     */
    public ImageUpdate isProductHasUpdatedImage(String designMasterId) {
        for (ImageUpdate imageUpdate : SingletonClass.getinstance().updatedImageProductList) {
            if (imageUpdate.getId() != null && imageUpdate.getId().equals(designMasterId)) {
                return imageUpdate;
            }
        }
        return null;
    }

    /**
     * Builds a category and, recursively, its "subcategory" array.
     */
    public Category generateCatRootNode(JSONObject object) throws JSONException {
        Category cat = new Category();
        cat.id = object.getString("id");
        cat.cat_name = object.getString("cat_name");
        cat.short_code = object.optString("short_code");
        cat.position = object.optString("position");
        cat.count = object.optString("product_count", object.optString("count", "0"));
        cat.image_type = object.optString("img_type");
        cat.cat_image = object.optString("category_img");
        cat.cat_story_img = object.optString("story_android_img");
        cat.default_sort = object.optString("default_sort");
        cat.showonHomescreen = object.optString("show_homescreen");
        cat.collection_id = object.optString("collection_id", null);
        cat.subcategories = new ArrayList<>();
        JSONArray subCategories = object.optJSONArray("subcategory");
        if (subCategories != null) {
            for (int i = 0; i < subCategories.length(); i++) {
                Category subCat = generateCatRootNode(subCategories.getJSONObject(i));
                subCat.cat_parent_id = cat.id;
                cat.subcategories.add(subCat);
            }
        }
        cat.SubCatPresent = cat.subcategories.isEmpty() ? "no" : "yes";
        return cat;
    }

    //****************************** Numbers, text and dates ******************************//

    /**
     * Keeps the digits, the decimal point and a leading minus, for example "1,234.50 gm" gives
     * "1234.50". Gives "0" when nothing numeric is left, so the result always parses.
     */
    public String getNumericString(String value) {
        if (value == null) {
            return "0";
        }
        String trimmed = value.trim();
        String numeric = trimmed.replaceAll("[^0-9.]", "");
        if (trimmed.startsWith("-")) {
            numeric = "-" + numeric;
        }
        if (numeric.isEmpty() || numeric.equals(".") || numeric.equals("-") || numeric.equals("-.")) {
            return "0";
        }
        return numeric;
    }

    /**
     * Digits only, for whole quantities: "12 pcs" gives "12"; "0" when there are none.
     */
    public String getSingNumberString(String value) {
        if (value == null) {
            return "0";
        }
        String digits = value.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? "0" : digits;
    }

    public String toCamelCase(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    /**
     * A random number for file names.
     */
    public int genRandom() {
        return 100000 + random.nextInt(900000);
    }

    /**
     * A random number with the given count of digits.
     */
    public long generateRandomCode(int digits) {
        long min = (long) Math.pow(10, digits - 1);
        return min + (long) (random.nextDouble() * 9 * min);
    }

    public String getFormattedDate(String format, Calendar calendar) {
        return getFormattedDate(format, calendar.getTime());
    }

    public String getFormattedDate(String format, Date date) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * Re-writes a date string from one pattern to another; a value that does not match the input
     * pattern comes back as it is.
     */
    public String getFormattedDate(String inputFormat, String outputFormat, String value) {
        if (value == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Parses a date; an empty or malformed value gives today, so date pickers open on today.
     */
    public Date strToDate(String format, String value) {
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(value);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /**
     * Unix time (seconds, or milliseconds) as "MM/dd/yyyy hh:mm:ss a", the pattern the rate
     * screens read the time stamp with.
     */
    public String getDateFromTimeStamp(String timeStamp) {
        try {
            long time = Long.parseLong(timeStamp.trim());
            if (time < 100000000000L) {
                time = time * 1000;
            }
            return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date(time));
        } catch (NumberFormatException e) {
            return timeStamp;
        }
    }

    //****************************** Phone numbers ******************************//

    /**
     * Checks a mobile number typed for the selected country (ISO name code such as "IN"): Indian
     * numbers need 10 digits starting with 6-9, others 6 to 14 digits.
     */
    public boolean isValidTelephoneNumber(String number, String countryNameCode) {
        if (number == null || !number.trim().matches("[0-9 ()\\-]+")) {
            return false;
        }
        String national = getValidNationalNumber(number, countryNameCode);
        if (countryNameCode != null && countryNameCode.equalsIgnoreCase("IN")) {
            return national.matches("[6-9][0-9]{9}");
        }
        return national.length() >= 6 && national.length() <= 14;
    }

    /**
     * The number as the server stores it: digits only, without the leading trunk zero.
     */
    public String getValidNationalNumber(String number, String countryNameCode) {
        if (number == null) {
            return "";
        }
        return number.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    }

    public String getIPAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //****************************** Request log overlay ******************************//

    /**
     * Shows the floating request log over the app; asks for the draw-over-apps permission first
     * when it is missing.
     */
    public void startFloatingWSLogView(final Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(act)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + act.getPackageName()));
            act.startActivity(intent);
            return;
        }
        final Context appContext = act.getApplicationContext();
        onWsLogListItemClickListener = new OnWsLogListItemClickListener() {
            @Override
            public void onShareClicked(String wsLog) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, wsLog);
                Intent chooser = Intent.createChooser(share, "Share log");
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(chooser);
            }

            @Override
            public void onLinkClicked(String link) {
                Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                view.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(view);
            }
        };
        act.startService(new Intent(act, WsLogcatFloatingViewService.class));
    }

    /**
     * Refreshes the overlay's list after a request was logged; does nothing while it is closed.
     */
    public void updateWSLogView(Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (WsLogcatFloatingViewService.class.getName().equals(service.service.getClassName())) {
                Intent intent = new Intent(ctx, WsLogcatFloatingViewService.class);
                intent.putExtra("action", "updateData");
                ctx.startService(intent);
                return;
            }
        }
    }
}
