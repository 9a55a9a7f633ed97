/*
 * Shows a web page in a WebView after checking the camera permission and logging in. On view
 * creation it either asks for the camera permission or sends the login call at once; the
 * permission result sends the same login call once permission is granted. A successful login
 * supplies a brand uuid and the product codes the licence allows. These are intersected with the
 * productData codes in the constructor's options to fill mCodes, and generateWarp turns mCodes
 * into the page URL. The host calls closePreview, isBack, goBack and resume, which all use the
 * binding's WebView, so onCreateView must have run first.
 */
package com.raltetro.mirrar.library;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltetro.mirrar.library.app.databinding.FragmentMirrarBinding;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lombok.NoArgsConstructor;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NoArgsConstructor
public class MirrarFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreateView. Every method that touches the views reads it, so none of them may run
     * before the view exists.
     */
    private FragmentMirrarBinding mirrarBinding;
    private String mParam1;
    private String mParam2;
    /**
     * The constructor's credentials, sent in each login call.
     */
    private String loginID;
    private String password;
    /**
     * Set in onAttach and used for the permission check and for toasts.
     */
    private Context context;
    private FragmentActivity fragmentActivity;
    /**
     * Brand id from the login response; it goes into the page URL as brand_id.
     */
    private String uuid;
    /**
     * Caller options. The login callback reads options.productData from this object, so a missing
     * nested object ends in the JSONException path.
     */
    private JSONObject object;
    /**
     * Matched in onRequestPermissionsResult to pick out the camera request.
     */
    final static private int MY_CAMERA_REQUEST_CODE = 7;
    /**
     * Maps each category to its allowed item codes after filtering. It is a TreeMap, so
     * generateWarp emits categories in key order, not in the caller's order.
     */
    private Map<String, List<String>> mCodes = new TreeMap<>();
    /**
     * Codes the server reports as active, keyed by category.
     */
    LinkedHashMap<String, CodeMap> codeMapLinkedHashMap = new LinkedHashMap<>();
    /**
     * Codes the caller asked for, keyed by category.
     */
    LinkedHashMap<String, CodeMap> userCOdeMap = new LinkedHashMap<>();


    /**
     * options must hold options.productData as a map of category to an object with type and items.
     */
    public MirrarFragment(JSONObject options, String userName, String password) {
        this.object = options;
        loginID = userName;
        this.password = password;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MirrarFragment.
     */
    public static MirrarFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle so they survive re-creation of the fragment; onCreate
        // reads them back.
        MirrarFragment fragment = new MirrarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with a constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mirrarBinding = FragmentMirrarBinding.inflate(inflater, container, false);

        // The cast needs the host context to be a FragmentActivity.
        fragmentActivity = (FragmentActivity) context;

        RetrofitClientInstance.getRetrofit();

        // Without camera permission the login waits for onRequestPermissionsResult. With
        // permission, it runs now.
        if (context.checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            // The fragment's own requestPermissions sends the answer to onRequestPermissionsResult
            // below with this request code.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        } else {

            IRetrofit service = RetrofitClientInstance.getApiInterface();
            // enqueue runs the call asynchronously, and Retrofit on Android delivers callbacks on
            // the main thread, so the views can be changed inside them.
            service
                    .checkLogin(new LoginCredential(loginID, password))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Only a successful HTTP status is processed. For other statuses this
                            // callback changes nothing.
                            if (response.isSuccessful()) {
                                JSONObject retroResult1 = null;
                                try {
                                    // A successful response without a "data" object throws
                                    // JSONException, which is logged and reported to the
                                    // user.
                                    retroResult1 = new JSONObject(response.body().string()).getJSONObject("data");
                                    // Only the value "1" enables the page; any other value shows
                                    // the licence dialog. getString also turns a numeric 1 into
                                    // "1".
                                    boolean androidSdkBundle = retroResult1.getString("android_sdk_bundle").equalsIgnoreCase("1");
                                    if (androidSdkBundle) {
                                        uuid = retroResult1.getString("uuid");
                                        // The anonymous TypeToken subclass keeps the generic map
                                        // type, so Gson builds CodeMap values and not plain maps.
                                        Type type = new TypeToken<LinkedHashMap<String, CodeMap>>() {
                                        }.getType();
                                        Gson gson = new Gson();
                                        codeMapLinkedHashMap = gson.fromJson(retroResult1.getJSONObject("active_product_codes").toString(), type);
                                        // The caller's productData is parsed with the same type,
                                        // so it must have the same shape as active_product_codes.
                                        userCOdeMap = gson.fromJson(object.getJSONObject("options").getJSONObject("productData").toString(), type);
                                        // Example: server {rings: [a, b]} and caller {rings: [b,
                                        // c], ear: [x]} give mCodes {rings: [b]}. ear is dropped
                                        // because the server lacks it, and a category whose
                                        // filtered list is empty is never added.
                                        userCOdeMap.forEach((key, codeMap) -> {
                                            if (codeMapLinkedHashMap.containsKey(key)) {
                                                ArrayList<String> filtered = new ArrayList<String>();
                                                // Keeps the caller's order and any duplicates.
                                                // contains does a linear scan of the server's list.
                                                codeMap.getItems().forEach(item -> {
                                                    if (codeMapLinkedHashMap.get(key).getItems().contains(item)) {
                                                        filtered.add(item);
                                                    }
                                                });
                                                if (filtered.size() > 0) {
                                                    mCodes.put(key, filtered);
                                                }

                                            }
                                        });

                                        // Runs only after mCodes is filled; it handles an empty
                                        // result itself.
                                        generateWarp();
                                        Log.v("", "");
                                    } else {
                                        alertDialog();
                                    }
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    mirrarBinding.progress.setVisibility(View.GONE);
                                    Toast.makeText(context, "Sorry, Something went wrong please try again", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Network or conversion failure. Unlike the JSON error path, this
                            // leaves the progress view visible.
                            Toast.makeText(context, "Sorry, Something went wrong please try again", Toast.LENGTH_SHORT).show();
                        }
                    });

        }


        return mirrarBinding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled. grantResults[0] answers the single CAMERA entry that
        // was requested.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // an interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Hides an error shown by an earlier denial before the login is sent.
                mirrarBinding.cameraError.setVisibility(View.GONE);
                IRetrofit service = RetrofitClientInstance.getApiInterface();
                // Same login and filtering flow as in onCreateView, now that permission is
                // granted.
                service
                        .checkLogin(new LoginCredential(loginID, password))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    JSONObject retroResult1 = null;
                                    try {
                                        retroResult1 = new JSONObject(response.body().string()).getJSONObject("data");
                                        boolean androidSdkBundle = retroResult1.getString("android_sdk_bundle").equalsIgnoreCase("1");
                                        if (androidSdkBundle) {
                                            uuid = retroResult1.getString("uuid");
                                            Type type = new TypeToken<LinkedHashMap<String, CodeMap>>() {
                                            }.getType();
                                            Gson gson = new Gson();
                                            codeMapLinkedHashMap = gson.fromJson(retroResult1.getJSONObject("active_product_codes").toString(), type);
                                            userCOdeMap = gson.fromJson(object.getJSONObject("options").getJSONObject("productData").toString(), type);
                                            userCOdeMap.forEach((key, codeMap) -> {
                                                if (codeMapLinkedHashMap.containsKey(key)) {
                                                    ArrayList<String> filtered = new ArrayList<String>();
                                                    codeMap.getItems().forEach(item -> {
                                                        if (codeMapLinkedHashMap.get(key).getItems().contains(item)) {
                                                            filtered.add(item);
                                                        }
                                                    });
                                                    if (filtered.size() > 0) {
                                                        mCodes.put(key, filtered);
                                                    }

                                                }
                                            });

                                            generateWarp();
                                            Log.v("", "");
                                        } else {
                                            alertDialog();
                                        }
                                    } catch (JSONException | IOException e) {
                                        e.printStackTrace();
                                        mirrarBinding.progress.setVisibility(View.GONE);
                                        Toast.makeText(context, "Sorry, Something went wrong please try again", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Toast.makeText(context, "Sorry, Something went wrong please try again", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                // On denial the error text replaces the spinner and no login is sent.
                mirrarBinding.cameraError.setVisibility(View.VISIBLE);
                mirrarBinding.progress.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Builds the page URL from uuid and mCodes, loads it into the WebView, and sets up JavaScript,
     * the page clients and the handling of permission requests.
     */
    private void generateWarp() {

        // Nothing matched between the caller's codes and the server's codes, so no page is loaded.
        if (mCodes.isEmpty()) {
            mirrarBinding.progress.setVisibility(View.GONE);
            Toast.makeText(context, "Sorry, none of the requested products are available", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each category adds a "&key=" marker followed by its items. Example: mCodes {ear: [x],
        // rings: [a, b]} gives [&ear=, x, &rings=, a, b].
        List<String> finalUrl = new ArrayList<>();
        mCodes.forEach((key, value) -> {
            finalUrl.add("&" + key + "=");
            finalUrl.addAll(value);
        });

        // List.toString joins with ", " inside brackets. For example, [&rings=, a, b] becomes
        // "&rings=, a, b" here and "&rings=a,b" after the cleanup below.
        String queryParamString = finalUrl.toString().replace("[", "").replace("]", "");


        // Tracing the example: "&ear=, x, &rings=, a, b" becomes "&ear=,x,&rings=,a,b", then
        // "&ear=x,&rings=a,b", then "&ear=x&rings=a,b". An item code that itself contains these
        // sequences would be changed as well.
        queryParamString = queryParamString.replace(", ", ",").replace("=,", "=").replace(",&", "&");

        // finalUrl.get(1) is the first item of the first category; mCodes is not empty here, so
        // it always exists.
        String fullUrl = "https://cdn.vendor-sdk.example/general/mirrar.html?brand_id=" + uuid + queryParamString + "&sku=" + finalUrl.get(1);

        // Parsed once so that the permission handler can compare each request's origin with this
        // page's scheme and host.
        final Uri pageUri = Uri.parse(fullUrl);

        mirrarBinding.webview.loadUrl(fullUrl);
        WebSettings settings = mirrarBinding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        mirrarBinding.webview.setWebViewClient(new AppWebViewClient(mirrarBinding.progress));
        mirrarBinding.webview.setWebChromeClient(new WebChromeClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Repeats the annotation's level as a runtime check, because PermissionRequest
                // exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri origin = request.getOrigin();
                    // Grants every requested resource only when the origin's scheme and host match
                    // the loaded page, ignoring case. Ports and paths are not compared, and any
                    // other origin is denied.
                    if (origin != null
                            && pageUri.getScheme() != null
                            && pageUri.getScheme().equalsIgnoreCase(origin.getScheme())
                            && pageUri.getHost() != null
                            && pageUri.getHost().equalsIgnoreCase(origin.getHost())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }
        });
        // Lets media on the page start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

    }

    /**
     * Non-cancelable dialog saying the licence lacks this feature. Close only dismisses the
     * dialog; the fragment and its progress view stay as they are.
     */
    private void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage("Your brand license does not have android SDK enabled. Please contact your Vendorline point of contact to get an updated license! ");

        builder.setTitle("Opps!");

        builder.setCancelable(false);

        builder.setPositiveButton("Close", (dialog, which) -> {
            dialog.dismiss();
        });


        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Destroys the WebView. After this the host must not call isBack, goBack or resume.
     */
    public void closePreview() {
        mirrarBinding.webview.clearHistory();
        mirrarBinding.webview.clearCache(true);
        mirrarBinding.webview.removeAllViews();
        mirrarBinding.webview.destroy();
    }

    /**
     * For the host's back handling: returns true when the WebView has history, and goBack then
     * steps back through it.
     */
    public boolean isBack() {
        return mirrarBinding.webview.canGoBack();
    }

    public void goBack() {
        mirrarBinding.webview.goBack();
    }

    /**
     * Forwards to WebView.onResume. The host must call it, since the fragment does not override
     * its own onResume.
     */
    public void resume() {
        mirrarBinding.webview.onResume();
    }
}
