package com.evravan.jewelflowpro.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a request URL from a base url and a map of query parameters.
 */

public class VRC
{
    String url;
    HashMap<String, String> params = new HashMap<>();

    public VRC(String url, Map<String, String> params)
    {
        this.url = url;
        this.params.putAll(params);
    }

    /**
     * Keys follow HashMap order, not insertion order; values are appended as-is, not URL-encoded.
     */
    public String getRequestedUrl()
    {
        StringBuilder builtUrl = new StringBuilder(url + "?");

        //Looping through all paramenters
        for(int i = 0; i < params.size(); i++)
        {
            // Copies the key set to an array on every pass, giving quadratic work in the number of
            // parameters.
            String key = params.keySet().toArray()[i].toString();

            //Appending key=value& for this parameter
            builtUrl.append(key).append("=").append(params.get(key)).append("&");
        }

        //Dropping the trailing separator
        builtUrl = new StringBuilder(builtUrl.substring(0, builtUrl.length() - 1));

        return builtUrl + "";
    }
}
