/*
 * Sends form-encoded POST requests through Volley and reports each one to an onJfSResponse
 * listener: onRequestStart before queueing, then onSuccess with the raw body or onError. The
 * request methods can show and hide the JfLoader around the call and add company_code to the
 * caller's map when it is absent. In the debug app they also replace company_code with its Base64
 * form and record the URL in SingletonClass's list. The instance methods build specific endpoint
 * calls from NetworkCommunication's Server and Folder plus an endpoint name.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.fragment.MixedHomeFragment;
import com.evravan.jewelflowpro.models.GoldRateHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that POST form parameters with Volley and report through onJfSResponse; all calls
 * share one request queue.
 */
public class JfServer {

    /**
     * Log tag for the URL line. The overload that takes a timeout and retry count logs under
     * actName instead.
     */
    private static String tag = "API_URL";

    private static RequestQueue queue;

    /**
     * Synchronized so that concurrent first calls create only one queue. It is built from the
     * application context, so the shared queue keeps no Activity alive.
     */
    private static synchronized RequestQueue getQueue(Context ctx) {
        if (queue == null) {
            queue = Volley.newRequestQueue(ctx.getApplicationContext());
        }
        return queue;
    }

    /**
     * Shorthand that shows the loader and uses the fixed 50 s retry policy.
     */
    public static void request(Activity act, String url, Map<String, String> urlParams, String actName, String apiName, onJfSResponse listener) {
        request(act, url, urlParams, true, actName, apiName, listener);
    }

    /**
     * Same as above, but with a caller-chosen timeout in ms and retry count, and the loader shown.
     */
    public static void request(Activity act, String url, HashMap<String, String> urlParams, int init_timeOut, int maxReTry, String actName, String apiName, onJfSResponse listener) {
        request(act, url, urlParams, init_timeOut, maxReTry, true, actName, apiName, listener);
    }

    public static void request(Activity act, String url, Map<String, String> urlParams, boolean showLoader, String actName, String apiName, onJfSResponse listener) {
        // A null activity makes the whole call do nothing, and the listener is never called.
        if (act != null) {
            if (showLoader) {
                JfLoader.getInstance().showLoader(act);
            }
            // urlParams must be non-null and mutable. The caller's own map gains company_code, so
            // reusing the map carries that value into later calls.
            if (!urlParams.containsKey("company_code"))
                urlParams.put("company_code", Constants.getCompanyCode());

            // Runs on the caller's thread before the request is queued, which makes it the place
            // to prepare UI.
            listener.onRequestStart();
            StringRequest request = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The loader is hidden on both success and error, so it never stays up
                            // after the request ends.
                            if (showLoader) {
                                JfLoader.getInstance().hideLoader(act);
                            }

                            listener.onSuccess(response);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    if (showLoader) {
                        JfLoader.getInstance().hideLoader(act);
                    }
                    listener.onError(error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // The empty map is replaced whenever urlParams has entries. Since company_code
                    // was added above, finalParams ends up as the caller's map itself.
                    Map<String, String> finalParams = new HashMap<>();
                    if (urlParams != null && urlParams.size() > 0) {
                        finalParams = urlParams;
                    }

                    // Logged before the debug replacement below, so this line shows the plain
                    // company code.
                    Logger.d(tag, actName + " => " + apiName + " : " + new VRC(url, finalParams).getRequestedUrl());

                    if (Common.init().isJewelflowDebugApp()) {
                        // Base64.DEFAULT ends its output with a newline, which the trim on the
                        // next line removes before the value is sent.
                        String encodedCode = Base64.encodeToString(PrefManager.getGlobalData(act, "key_company_code").trim().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                        urlParams.put("company_code", encodedCode.trim()); // add company code params
                        // Built after the replacement, so this entry shows the encoded
                        // company_code. updateWSLogView then asks Common to refresh its log view.
                        SingletonClass.getinstance().urlList.add(actName + " => " + apiName + " : " + new VRC(url, finalParams).getRequestedUrl());
                        Common.init().updateWSLogView(act);
                    }

                    // Returns the caller's map itself, including any replaced company_code.
                    return urlParams;
                }
            };

            // Each attempt gets 50 000 ms, with one retry. With multiplier 1.0, Volley adds the
            // current timeout to itself, so the retry waits up to 100 000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
            getQueue(act).add(request);
        }
    }

    /**
     * Variant taking a Context, with no loader, so non-Activity code can call it; only the
     * listener reflects progress.
     */
    public static void requestOnCtx(Context act, String url, HashMap<String, String> urlParams, String actName, String apiName, onJfSResponse listener) {
        if (act != null) {
            if (!urlParams.containsKey("company_code"))
                urlParams.put("company_code", Constants.getCompanyCode());

            listener.onRequestStart();
            StringRequest request = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            listener.onSuccess(response);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    listener.onError(error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> finalParams = new HashMap<>();
                    if (urlParams != null && urlParams.size() > 0) {
                        finalParams = urlParams;
                    }

                    Logger.d(tag, actName + " => " + apiName + " : " + new VRC(url, finalParams).getRequestedUrl());

                    if (Common.init().isJewelflowDebugApp()) {
                        String encodedCode = Base64.encodeToString(PrefManager.getGlobalData(act, "key_company_code").trim().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                        urlParams.put("company_code", encodedCode.trim()); // add company code params
                        SingletonClass.getinstance().urlList.add(actName + " => " + apiName + " : " + new VRC(url, finalParams).getRequestedUrl());
                        Common.init().updateWSLogView(act);
                    }

                    return urlParams;
                }
            };

            request.setRetryPolicy(new DefaultRetryPolicy(50 * 1000, 1, 1.0f));
            getQueue(act).add(request);
        }
    }

    /**
     * Full form, where the retry policy comes from init_timeOut in ms and from maxReTry.
     */
    public static void request(Activity act, String url, HashMap<String, String> urlParams, int init_timeOut, int maxReTry, boolean showLoader, String actName, String apiName, onJfSResponse listener) {
        if (act != null) {
            if (showLoader) {
                JfLoader.getInstance().showLoader(act);
            }
            if (!urlParams.containsKey("company_code"))
                urlParams.put("company_code", Constants.getCompanyCode());

            listener.onRequestStart();
            StringRequest request = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (showLoader) {
                                JfLoader.getInstance().hideLoader(act);
                            }

                            listener.onSuccess(response);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    if (showLoader) {
                        JfLoader.getInstance().hideLoader(act);
                    }
                    listener.onError(error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    HashMap<String, String> finalParams = new HashMap<>();
                    if (urlParams != null && urlParams.size() > 0) {
                        finalParams = urlParams;
                    }

                    // Logs with actName as the tag instead of the shared tag.
                    Logger.d(actName, apiName + " : " + new VRC(url, finalParams).getRequestedUrl());

                    if (Common.init().isJewelflowDebugApp()) {
                        String encodedCode = Base64.encodeToString(PrefManager.getGlobalData(act, "key_company_code").trim().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                        urlParams.put("company_code", encodedCode.trim()); // add company code params
                        SingletonClass.getinstance().urlList.add(actName + " => " + apiName + " : " + new VRC(url, finalParams).getRequestedUrl());
                        Common.init().updateWSLogView(act);
                    }

                    // Returns finalParams, which is the caller's map whenever that map has
                    // entries.
                    return finalParams;
                }
            };

            // For example, init_timeOut 20000 with maxReTry 2 gives attempts of 20 s, 40 s and 80
            // s, because each retry adds the current timeout to itself.
            request.setRetryPolicy(new DefaultRetryPolicy(init_timeOut, maxReTry, 1.0f));
            getQueue(act).add(request);
        }
    }

    /**
     * Created lazily on the first getInstance call; the object carries no state of its own.
     */
    private static JfServer instance;

    /**
     * Shared instance for the calls below that are made on an object rather than statically.
     */
    public static JfServer getInstance() {
        if (instance == null) {
            instance = new JfServer();
        }
        return instance;
    }

    /**
     * Asks the seller to lift the logged-in user's limited app access (POST RequestAccess with
     * user_id). No loader is shown here; the listener's onRequestStart is the place for one.
     */
    public void sendAccessRequest(Context ctx, onJfSResponse listener) {
        // NetworkCommunication supplies the base Server and Folder, which are joined with the
        // endpoint name.
        NetworkCommunication net = new NetworkCommunication(ctx);
        HashMap<String, String> params = new HashMap<>();
        // user_id comes from the saved login data, and requestOnCtx adds company_code.
        params.put("user_id", PrefManager.getLoginData(ctx, "user_id"));
        requestOnCtx(ctx, net.Server + net.Folder + "RequestAccess", params, "HomeScreen", "RequestAccess", listener);
    }

    /**
     * Fetches the live rates once (POST Live_rates with the given params) and hands them to
     * MixedHomeFragment.rateListListener one rate per call, in the order the server sends them.
     */
    public void reloadLiveRates(Activity act, HashMap<String, String> params) {
        NetworkCommunication net = new NetworkCommunication(act);
        // showLoader is false, so the refresh runs without the loader. The error callback is
        // empty, so failures pass silently.
        request(act, net.Server + net.Folder + "Live_rates", params, false, "HomeScreen", "Live_rates", new onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The body must be a JSON array of rate objects. A body that is not an array,
                    // or a rate missing display_name, short_code, rate or time, throws
                    // JSONException. That stops the loop, and rates already handed over stay
                    // delivered.
                    JSONArray data = new JSONArray(response);
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject result = data.getJSONObject(i);
                        GoldRateHelper rate = new GoldRateHelper();
                        rate.setDisplay_name(result.getString("display_name"));
                        rate.setShort_code(result.getString("short_code"));
                        rate.setRate(result.getString("rate"));
                        rate.setTime(result.getString("time"));
                        // Optional fields use optString, which gives an empty string when the key
                        // is absent.
                        rate.setDesc(result.optString("desc"));
                        rate.setLocation(result.optString("location"));
                        rate.setMcx_rate(result.optString("mcx_rate"));
                        rate.setRtgs_rate(result.optString("rtgs_rate"));
                        rate.setCash_rate(result.optString("cash_rate"));
                        rate.setSorting_order(result.optString("sorting_order"));
                        // Nothing is delivered while no fragment has set the static listener.
                        if (MixedHomeFragment.rateListListener != null) {
                            // Each rate goes out in its own one-element list, so a response with 5
                            // rates triggers 5 onLiveRateListUpdate calls.
                            ArrayList<GoldRateHelper> updated = new ArrayList<>();
                            updated.add(rate);
                            MixedHomeFragment.rateListListener.onLiveRateListUpdate(updated);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * Callback contract for every request method. By default Volley delivers onSuccess and onError
     * on the main thread.
     */
    public interface onJfSResponse {
        void onRequestStart();

        void onSuccess(String response);

        void onError(VolleyError error);
    }

}
