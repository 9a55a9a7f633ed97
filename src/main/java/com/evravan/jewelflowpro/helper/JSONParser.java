/*
 * Builds a URL-encoded parameter string and sends it either in the POST body or after the URL for
 * a GET. It then reads the whole answer as UTF-8 text and parses it as a JSON array. A JSON error
 * is logged, any other failure prints its stack trace, and both end with an empty array, so
 * callers never receive null. The connection is closed in every case.
 */
package com.evravan.jewelflowpro.helper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Blocking HTTP request that answers a JSON array; call it off the main thread.
 */
public class JSONParser {

    /**
     * Sends params as a form (POST) or query string (GET) and parses the answer as a JSON array.
     * An answer that is not an array, or a failed request, gives an empty array.
     */
    public JSONArray requestJSONArray(String url, String method, HashMap<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            // params must not be null. Keys and values are URL-encoded in UTF-8 and a null value
            // is sent as an empty string, so {"q": "a b"} becomes q=a+b.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }

            // Any method other than POST, compared case-insensitively, is sent as GET.
            boolean isPost = method.equalsIgnoreCase("POST");
            String target = isPost || query.length() == 0 ? url : url + "?" + query;
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod(isPost ? "POST" : "GET");
            // Connecting and reading may each take up to 50 seconds before the request fails.
            connection.setConnectTimeout(50 * 1000);
            connection.setReadTimeout(50 * 1000);
            if (isPost) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                byte[] body = query.toString().getBytes(StandardCharsets.UTF_8);
                // The body is written and the stream closed before the answer is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }

            StringBuilder response = new StringBuilder();
            // HttpURLConnection throws here for an HTTP error status. That exception lands in the
            // general catch, so the caller gets an empty array.
            try (InputStream in = connection.getInputStream();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line).append('\n');
                }
            }
            return new JSONArray(response.toString());
        } catch (JSONException e) {
            Logger.d("JSONParser", "Not a JSON array: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new JSONArray();
    }
}
