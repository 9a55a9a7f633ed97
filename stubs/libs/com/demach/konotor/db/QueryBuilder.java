/* Stand-in for com.demach.konotor.db.QueryBuilder of the Konotor (Hotline) SDK, which is not served here.
 * Builds the query of a queued SDK task: "type=<type>" followed by each parameter as "&name=value",
 * URL-encoded, in the map's order. */
package com.demach.konotor.db;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class QueryBuilder {

    private final int type;

    public QueryBuilder(int type) {
        this.type = type;
    }

    public String build(Map<String, String> params) {
        StringBuilder query = new StringBuilder("type=").append(type);
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append('&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
