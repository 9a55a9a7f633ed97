package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static jfserver.Store.list;
import static jfserver.Store.str;

/** The product grid: how many products a listing holds, and its pages. */
class BrowseApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Product_Matrix_Count", BrowseApi::matrixCount);
        routes.put("Matrix", BrowseApi::matrix);
        routes.put("Search_keywords", BrowseApi::keywords);
    }

    /**
     * The products of a listing: mode featuredBased(_filter) = the featured row featured_id; mode
     * product_search_online = a part of search_item_code / mfg_code or a keyword; mode newest = the
     * newest first; mode my_catalogue = the products of catalogue catalogue_id; every mode narrows by the search
     * fields (Catalogue.matching) and the filter's karat, min_/max_gross_wt and min_/max_net_wt, and leaves out sold
     * products.
     */
    static List<JsonObject> listing(Req q) {
        List<JsonObject> out = Catalogue.matching(q);
        out.removeIf(p -> str(p, "sold").equals("1"));
        if (q.p("mode").startsWith("featuredBased")) {
            List<String> ids = list(q.store.find("featured", "id", q.p("featured_id")), "product_ids");
            out.removeIf(p -> !ids.contains(str(p, "id")));
        }
        if (q.p("mode").equals("my_catalogue")) {
            List<String> ids = CatalogueAdminApi.catalogueProducts(q.store, q.p("catalogue_id"));
            out.removeIf(p -> !ids.contains(str(p, "id")));
        }
        String code = (q.p("search_item_code") + q.p("mfg_code")).toLowerCase();
        if (!code.isEmpty()) {
            out.removeIf(p -> !str(p, "search_item_code").toLowerCase().contains(code) && !str(p, "mfg_code").toLowerCase().contains(code));
        }
        String keyword = q.p("keyword").toLowerCase();
        if (!keyword.isEmpty()) {
            out.removeIf(p -> !list(p, "keywords").contains(keyword) && !str(p, "product_name").toLowerCase().contains(keyword));
        }
        // The filter screen's fields: karat (comma list of values) and the weight ranges.
        if (!q.p("karat").isEmpty()) {
            List<String> karats = List.of(q.p("karat").toLowerCase().split("\\s*,\\s*"));
            out.removeIf(p -> !karats.contains(str(p, "karat").toLowerCase()));
        }
        for (String wt : new String[]{"gross_wt", "net_wt"}) {
            double min = q.p("min_" + wt).isEmpty() ? 0 : Double.parseDouble(q.p("min_" + wt));
            double max = q.p("max_" + wt).isEmpty() ? 0 : Double.parseDouble(q.p("max_" + wt));
            out.removeIf(p -> Double.parseDouble(str(p, wt)) < min || (max > 0 && Double.parseDouble(str(p, wt)) > max));
        }
        sort(q, out);
        return out;
    }

    /** Orders by the company's sort option whose value is sent as sort (newest, gross_wt_asc, gross_wt_desc). */
    static void sort(Req q, List<JsonObject> products) {
        String by = q.p("mode").startsWith("newest") ? "newest" : "";
        for (JsonElement e : q.store.companyList("sort_params")) {
            if (str(e.getAsJsonObject(), "value").equals(q.p("sort"))) {
                by = str(e.getAsJsonObject(), "short_code");
            }
        }
        Comparator<JsonObject> weight = Comparator.comparingDouble(p -> Double.parseDouble(str(p, "gross_wt")));
        if (by.equals("newest")) {
            products.sort(Comparator.comparing((JsonObject p) -> str(p, "created_on")).reversed());
        } else if (by.equals("gross_wt_asc")) {
            products.sort(weight);
        } else if (by.equals("gross_wt_desc")) {
            products.sort(weight.reversed());
        }
    }

    /** {count}. */
    static String matrixCount(Req q) {
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(listing(q).size()));
        return out.toString();
    }

    /** Page `page` (from 0) of `data` products, each as Catalogue.view with user_expired. */
    static String matrix(Req q) {
        List<JsonObject> all = listing(q);
        int size = q.p("data").isEmpty() ? all.size() : Integer.parseInt(q.p("data"));
        int from = (q.p("page").isEmpty() ? 0 : Integer.parseInt(q.p("page"))) * size;
        JsonObject user = q.user();
        JsonArray out = new JsonArray();
        for (JsonObject p : new ArrayList<>(all).subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            JsonObject o = Catalogue.view(q.store, p, q.p("user_id"));
            o.addProperty("user_expired", user != null && str(user, "user_expired").equals("Y") ? "Y" : "N");
            out.add(o);
        }
        return out.toString();
    }

    /** {keyword: [...]}: the keywords of the products the user may see, each once, in order. */
    static String keywords(Req q) {
        java.util.TreeSet<String> words = new java.util.TreeSet<>();
        for (JsonObject p : Catalogue.products(q.store, "")) {
            if (Catalogue.canSee(q.user(), str(p, "table"))) {
                words.addAll(list(p, "keywords"));
            }
        }
        JsonArray keyword = new JsonArray();
        words.forEach(keyword::add);
        JsonObject out = new JsonObject();
        out.add("keyword", keyword);
        return out.toString();
    }
}
