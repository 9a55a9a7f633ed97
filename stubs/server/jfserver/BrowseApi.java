package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
        routes.put("Featured", BrowseApi::featured);
        routes.put("Cart/AddToCartMatrix", BrowseApi::addFromMatrix);
        routes.put("Cart/Delete_From_Cart_Wishlist_Matrix", BrowseApi::removeFromMatrix);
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

    /** {featured_list}: the featured rows as the home screen gets them (Featured Designs screen). */
    static String featured(Req q) {
        JsonObject out = new JsonObject();
        out.add("featured_list", new JsonParser().parse(HomeApi.homescreen(q)).getAsJsonObject().get("featured_list"));
        return out.toString();
    }

    /** {ack, msg, cart_total} after a line list changed (cart_total as Cart/CartCount answers it). */
    static String changed(Req q, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", msg);
        out.add("cart_total", new JsonParser().parse(CartApi.count(q)));
        return out.toString();
    }

    /**
     * Adds the products of product_id (comma list) of master design_inventory to the user's table
     * (temp_cart / temp_wishlist), each with its quantity from the quantity list (same order; 1 when
     * missing). A product already held gets a line of its own again, as the app asks before adding it twice.
     */
    static String addFromMatrix(Req q) {
        if (q.user() == null) {
            return Req.error("Please login!");
        }
        String[] ids = q.p("product_id").split(",");
        String[] quantities = q.p("quantity").split(",");
        int added = 0;
        for (int i = 0; i < ids.length; i++) {
            JsonObject p = q.store.find("products", "id", ids[i].trim());
            if (p == null || !str(p, "table").equals(q.p("design_inventory"))) {
                continue;
            }
            String quantity = i < quantities.length && quantities[i].trim().matches("[1-9][0-9]*") ? quantities[i].trim() : "1";
            JsonObject line = new JsonObject();
            line.addProperty("user_id", q.p("user_id"));
            line.addProperty("product_id", str(p, "id"));
            line.addProperty("table", str(p, "table"));
            line.addProperty("quantity", quantity);
            line.addProperty("remarks", "");
            q.store.insert(CartApi.storeTable(q.p("table")), line);
            added++;
        }
        if (added == 0) {
            return Req.error("Product not found");
        }
        boolean cart = CartApi.storeTable(q.p("table")).equals("cart");
        return changed(q, added + (added == 1 ? " product" : " products") + " added to " + (cart ? "cart" : "shortlist"));
    }

    /** Takes the products of product_id (comma list) of master design_inventory out of the user's table. */
    static String removeFromMatrix(Req q) {
        List<String> ids = List.of(q.p("product_id").split("\\s*,\\s*"));
        List<JsonObject> lines = CartApi.lines(q, q.p("table"));
        lines.removeIf(l -> !ids.contains(str(l, "product_id")) || !str(l, "table").equals(q.p("design_inventory")));
        if (lines.isEmpty()) {
            return Req.error("Product not found");
        }
        q.store.table(CartApi.storeTable(q.p("table"))).removeAll(lines);
        return changed(q, "Product removed successfully");
    }
}
