package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static jfserver.Store.list;
import static jfserver.Store.str;

/** My catalogues (made, shared, filled, duplicated, linked, sent), the PDF catalogues, vendors and a distributor's retailers. */
class CatalogueAdminApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("MyCatalogue", CatalogueAdminApi::myCatalogues);
        routes.put("My_Catalogue/make_catalogue", CatalogueAdminApi::makeCatalogue);
        routes.put("My_Catalogue/get_catalogue_details", CatalogueAdminApi::details);
        routes.put("My_Catalogue/get_users_clients", CatalogueAdminApi::usersClients);
        routes.put("My_Catalogue/get_product_count", CatalogueAdminApi::productCount);
        routes.put("My_Catalogue/make_duplicate", CatalogueAdminApi::duplicate);
        routes.put("My_Catalogue/copy_url", CatalogueAdminApi::copyUrl);
        routes.put("My_Catalogue/send_message", CatalogueAdminApi::sendMessage);
        routes.put("My_Catalogue/send_push", CatalogueAdminApi::sendPush);
        routes.put("Pdf_catalogue", CatalogueAdminApi::pdfCatalogues);
        routes.put("My_Catalogue/add_catalogue_product", q -> changeProducts(q, true));
        routes.put("add_catalogue_product", q -> changeProducts(q, true));
        routes.put("My_Catalogue/delete_catalogue_product", q -> changeProducts(q, false));
        routes.put("ManageProduct/mark_as_sold", q -> manageProducts(q, "sold"));
        routes.put("ManageProduct/mark_as_available", q -> manageProducts(q, "available"));
        routes.put("ManageProduct/deleteProduct", q -> manageProducts(q, "delete"));
        routes.put("ManageProduct/get_metal_karat", CatalogueAdminApi::metalKarats);
        routes.put("ManageProduct/check_unique_mfg_code", CatalogueAdminApi::uniqueMfgCode);
        routes.put("ManageProduct/addProduct", q -> saveProduct(q, new JsonObject()));
        routes.put("ManageProduct/get_product_data", CatalogueAdminApi::productData);
        routes.put("ManageProduct/updateProduct", q -> saveProduct(q, q.store.find("products", "id", q.p("design_master_id"))));
        routes.put("Inventory_img/upload_img", CatalogueAdminApi::replaceItemImage);
        routes.put("FetchVendor", CatalogueAdminApi::vendors);
        routes.put("Finalize/get_retailer", CatalogueAdminApi::retailers);
        routes.put("ProductAllocation/get_allocated_cat_id", CatalogueAdminApi::allocatedCats);
        routes.put("ProductAllocation/set_allocated_cat_id", CatalogueAdminApi::allocateCats);
        routes.put("ProductAllocation/set_inventory_status", q -> setRetailerFlag(q, "show_inventory"));
        routes.put("ProductAllocation/set_design_status", q -> setRetailerFlag(q, "show_design"));
    }

    private static JsonObject ack(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "1");
        out.addProperty("msg", msg);
        return out;
    }

    private static String refusal(String error) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", "0");
        out.addProperty("error", error);
        out.addProperty("err", error);
        out.addProperty("msg", error);
        return out.toString();
    }

    /** The user's own catalogue named by catalogue_id, or null. */
    private static JsonObject catalogue(Req q) {
        JsonObject c = q.store.find("my_catalogues", "id", q.p("catalogue_id"));
        return c != null && str(c, "user_id").equals(q.p("user_id")) ? c : null;
    }

    /** The product ids a catalogue holds (for the product grid's mode my_catalogue + catalogue_id). */
    static List<String> catalogueProducts(Store store, String catalogueId) {
        return list(store.find("my_catalogues", "id", catalogueId), "product_ids");
    }

    /** [{id, catalogue_name, product_count, which_master}]: the user's catalogues, counted from their products. */
    static String myCatalogues(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : q.store.where("my_catalogues", "user_id", q.p("user_id"))) {
            JsonObject row = Store.pick(c, "id", "catalogue_name");
            row.addProperty("product_count", String.valueOf(list(c, "product_ids").size()));
            row.addProperty("which_master", str(c, "catalogue_type"));
            out.add(row);
        }
        return out.toString();
    }

    /** Creates (mode add) or updates a catalogue; names are unique per user; userlist/clientlist say who sees it. */
    static String makeCatalogue(Req q) {
        String name = q.p("catalogue_name");
        if (q.user() == null || name.isEmpty()) {
            return refusal("Please enter name");
        }
        boolean update = q.p("mode").equals("update");
        JsonObject c = update ? catalogue(q) : new JsonObject();
        if (c == null) {
            return refusal("Catalogue not found");
        }
        if (nameTaken(q, name, c)) {
            return refusal("Catalogue name already exists");
        }
        for (String k : Arrays.asList("catalogue_name", "send_whom", "show_catalogue_in_app", "show_in_offline",
                "expiry_date", "mobile_no", "mobile_country_code")) {
            c.addProperty(k, q.p(k));
        }
        JsonArray shared = new JsonArray();
        for (String id : q.p(q.p("send_whom").equals("4") ? "clientlist" : "userlist").split(",")) {
            if (!id.trim().isEmpty() && (q.p("send_whom").equals("3") || q.p("send_whom").equals("4"))) {
                shared.add(id.trim());
            }
        }
        c.add("shared_with", shared);
        if (!update) {
            c.addProperty("user_id", q.p("user_id"));
            c.addProperty("catalogue_type", q.p("catalogue_type"));
            c.add("product_ids", new JsonArray());
            q.store.insert("my_catalogues", c);
        }
        return ack(update ? "Catalogue updated" : "Catalogue created").toString();
    }

    /** Whether another of the user's catalogues than c already has this name. */
    private static boolean nameTaken(Req q, String name, JsonObject c) {
        for (JsonObject other : q.store.where("my_catalogues", "user_id", q.p("user_id"))) {
            if (other != c && str(other, "catalogue_name").equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** Copies one of the user's catalogues, with its products and who sees it, under catalogue_name. */
    static String duplicate(Req q) {
        JsonObject c = catalogue(q);
        String name = q.p("catalogue_name");
        if (c == null) {
            return refusal("Catalogue not found");
        }
        if (name.isEmpty()) {
            return refusal("Please enter name");
        }
        if (nameTaken(q, name, null)) {
            return refusal("Catalogue name already exists");
        }
        JsonObject copy = c.deepCopy();
        copy.addProperty("catalogue_name", name);
        q.store.insert("my_catalogues", copy);
        return ack("Catalogue duplicated").toString();
    }

    /** {ack, url}: the catalogue's web link, under the company's cdn. */
    static String copyUrl(Req q) {
        JsonObject c = catalogue(q);
        if (c == null) {
            return refusal("Catalogue not found");
        }
        JsonObject out = ack("");
        out.addProperty("url", q.store.setting("cdn") + "my_catalogue/" + str(c, "id"));
        return out.toString();
    }

    /**
     * The users a catalogue goes to by its send_whom: all (1), the one with its mobile number (2), those it
     * is shared with (3) or the users of the clients it is shared with (4); never the sender or a salesperson.
     */
    private static List<JsonObject> audience(Req q, JsonObject c) {
        String whom = str(c, "send_whom");
        List<String> shared = list(c, "shared_with");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : q.store.table("users")) {
            if (str(u, "user_id").equals(q.p("user_id")) || str(u, "usertype").equalsIgnoreCase("salesperson")) {
                continue;
            }
            if (whom.equals("1") || whom.equals("2") && str(u, "mobile_no").equals(str(c, "mobile_no"))
                    || whom.equals("3") && shared.contains(str(u, "user_id"))
                    || whom.equals("4") && shared.contains(str(u, "client_id"))) {
                out.add(u);
            }
        }
        return out;
    }

    /** Stores that a catalogue went by channel (sms, email, push) to these recipients. */
    private static void logSend(Req q, JsonObject c, String channel, List<String> recipients) {
        JsonObject row = new JsonObject();
        row.addProperty("catalogue_id", str(c, "id"));
        row.addProperty("user_id", q.p("user_id"));
        row.addProperty("channel", channel);
        JsonArray to = new JsonArray();
        recipients.forEach(to::add);
        row.add("recipients", to);
        q.store.insert("catalogue_sends", row);
    }

    /**
     * Sends one of the user's catalogues (of the master sent as table, with products) by type sms (to the
     * catalogue's mobile number, or its users' numbers) or email (its users' e-mails).
     */
    static String sendMessage(Req q) {
        JsonObject c = catalogue(q);
        String type = q.p("type");
        if (c == null || !q.p("table").equals(str(c, "catalogue_type"))) {
            return refusal("Catalogue not found");
        }
        if (!type.equals("sms") && !type.equals("email")) {
            return refusal("Please choose SMS or Email");
        }
        if (list(c, "product_ids").isEmpty()) {
            return refusal("Catalogue has no products");
        }
        List<String> recipients = new ArrayList<>();
        if (type.equals("sms") && str(c, "send_whom").equals("2")) {
            if (!str(c, "mobile_no").isEmpty()) {
                recipients.add("+" + str(c, "mobile_country_code") + str(c, "mobile_no"));
            }
        } else {
            for (JsonObject u : audience(q, c)) {
                String to = type.equals("sms") ? str(u, "mobile_no") : str(u, "email_id");
                if (!to.isEmpty()) {
                    recipients.add(type.equals("sms") ? str(u, "country_code") + to : to);
                }
            }
        }
        if (recipients.isEmpty()) {
            return refusal(type.equals("sms") ? "No mobile number to send to" : "No email to send to");
        }
        logSend(q, c, type, recipients);
        return ack("Catalogue sent to " + recipients.size() + (type.equals("sms") ? " number(s)" : " email(s)")).toString();
    }

    /** Notifies the app users one of the user's catalogues goes to; msg is shown. */
    static String sendPush(Req q) {
        JsonObject c = catalogue(q);
        if (c == null) {
            return refusal("Catalogue not found");
        }
        List<String> recipients = new ArrayList<>();
        for (JsonObject u : audience(q, c)) {
            recipients.add(str(u, "user_id"));
        }
        if (recipients.isEmpty()) {
            return refusal("No app users to notify");
        }
        logSend(q, c, "push", recipients);
        return ack("Notification sent to " + recipients.size() + " user(s)").toString();
    }

    /** [{id, file_display_name, file_name_saved}]: the company's PDF catalogues. */
    static String pdfCatalogues(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : q.store.table("pdf_catalogues")) {
            out.add(Store.pick(c, "id", "file_display_name", "file_name_saved"));
        }
        return out.toString();
    }

    /**
     * The file of the PDF catalogue saved as fileName (uploads/pdf_catalogue/...), or null: a PDF of its stored
     * number of A4 pages, each headed with the catalogue's name and the page number.
     */
    static byte[] pdfCatalogueFile(Store store, String fileName) {
        JsonObject c = store.find("pdf_catalogues", "file_name_saved", fileName);
        if (c == null) {
            return null;
        }
        int pages = Integer.parseInt(str(c, "pages"));
        String title = str(c, "file_display_name").replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1");
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 24 Tf 56 780 Td (" + title + " - page " + (i + 1) + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static String details(Req q) {
        JsonObject c = catalogue(q);
        if (c == null) {
            return refusal("Catalogue not found");
        }
        JsonObject data = Store.pick(c, "catalogue_name", "send_whom", "show_catalogue_in_app", "show_in_offline",
                "catalogue_type", "expiry_date", "mobile_no", "mobile_country_code");
        JsonObject out = ack("");
        out.add("data", data);
        return out.toString();
    }

    /**
     * {ack, data: [{id, full_name | user_count, company_name, selected}]}: the company's retailer users
     * (send_whom 3) or clients (4), marked selected when the catalogue is already shared with them.
     */
    static String usersClients(Req q) {
        JsonObject c = q.store.find("my_catalogues", "id", q.p("catalogue_id"));
        List<String> shared = list(c, "shared_with");
        boolean clients = q.p("send_whom").equals("4");
        JsonArray data = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject u : q.store.table("users")) {
            String id = clients ? str(u, "client_id") : str(u, "user_id");
            if (id.isEmpty() || seen.contains(id) || str(u, "usertype").equalsIgnoreCase("salesperson")) {
                continue;
            }
            seen.add(id);
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            if (clients) {
                row.addProperty("user_count", String.valueOf(q.store.where("users", "client_id", id).size()));
            } else {
                row.addProperty("full_name", str(u, "full_name"));
            }
            row.addProperty("company_name", str(u, "company_name"));
            row.addProperty("selected", shared.contains(id) ? "1" : "0");
            data.add(row);
        }
        JsonObject out = ack("");
        out.add("data", data);
        return out.toString();
    }

    static String productCount(Req q) {
        JsonObject c = catalogue(q);
        if (c == null) {
            return refusal("Catalogue not found");
        }
        JsonObject out = ack("");
        out.addProperty("count", String.valueOf(list(c, "product_ids").size()));
        return out.toString();
    }

    /**
     * Adds or removes the products named by product_id (comma-separated ids) in one of the user's
     * catalogues; the message goes as msg and as data (CatSelectionActivity shows data).
     */
    static String changeProducts(Req q, boolean add) {
        JsonObject c = catalogue(q);
        if (c == null) {
            return refusal("Catalogue not found");
        }
        List<String> ids = list(c, "product_ids");
        for (String id : q.p("product_id").split(",")) {
            id = id.trim();
            if (id.isEmpty() || q.store.find("products", "id", id) == null) {
                continue;
            }
            if (add && !ids.contains(id)) {
                ids.add(id);
            } else if (!add) {
                ids.remove(id);
            }
        }
        JsonArray stored = new JsonArray();
        ids.forEach(stored::add);
        c.add("product_ids", stored);
        JsonObject out = ack(add ? "Product(s) added to catalogue" : "Product(s) removed from catalogue");
        out.addProperty("data", str(out, "msg"));
        out.addProperty("count", String.valueOf(ids.size()));
        return out.toString();
    }

    /**
     * Marks the products named by design_master_id (comma-separated ids) sold or available, or deletes
     * them; a sold product leaves the grid (BrowseApi.listing).
     */
    static String manageProducts(Req q, String action) {
        for (String id : q.p("design_master_id").split(",")) {
            JsonObject p = q.store.find("products", "id", id.trim());
            if (p == null) {
                continue;
            }
            if (action.equals("delete")) {
                q.store.table("products").remove(p);
            } else {
                p.addProperty("sold", action.equals("sold") ? "1" : "0");
            }
        }
        return ack(action.equals("delete") ? "Product(s) deleted" : "Product(s) marked " + action).toString();
    }

    /** The karats the products are made in, sorted. */
    private static JsonArray karats(Store store) {
        TreeSet<String> karats = new TreeSet<>();
        for (JsonObject p : store.table("products")) {
            if (!str(p, "karat").isEmpty()) {
                karats.add(str(p, "karat"));
            }
        }
        JsonArray out = new JsonArray();
        karats.forEach(out::add);
        return out;
    }

    /** {default_karat_value, value: [karat]}: the karats a new product may take, the first preselected. */
    static String metalKarats(Req q) {
        JsonArray karats = karats(q.store);
        JsonObject out = new JsonObject();
        out.addProperty("default_karat_value", karats.size() > 0 ? karats.get(0).getAsString() : "");
        out.add("value", karats);
        return out.toString();
    }

    /** ack 1 when no product other than design_master_id ("" for a new one) has the mfg_code. */
    static String uniqueMfgCode(Req q) {
        for (JsonObject p : q.store.table("products")) {
            if (str(p, "mfg_code").equalsIgnoreCase(q.p("mfg_code")) && !str(p, "id").equals(q.p("design_master_id"))) {
                return refusal("Mfg Code already exists");
            }
        }
        return ack("").toString();
    }

    /** {cat_id, mfg_code, karat, karat_options, gross_wt, less_wt, net_wt, design_file}: a design for its edit form. */
    static String productData(Req q) {
        JsonObject p = q.store.find("products", "id", q.p("design_master_id"));
        if (p == null) {
            return refusal("Product not found");
        }
        JsonObject out = Store.pick(p, "cat_id", "mfg_code", "karat", "gross_wt", "less_wt", "net_wt");
        out.add("karat_options", karats(q.store));
        out.addProperty("design_file", str(p, "design_files"));
        return out.toString();
    }

    /**
     * Stores a design's category, mfg code, karat, weights and uploaded image (design_file): p is a
     * new row (addProduct, a design master product dated today) or the product being edited.
     */
    static String saveProduct(Req q, JsonObject p) {
        if (p == null) {
            return refusal("Product not found");
        }
        for (String k : Arrays.asList("cat_id", "mfg_code", "karat", "gross_wt", "less_wt", "net_wt")) {
            p.addProperty(k, q.p(k));
        }
        p.addProperty("design_files", q.p("design_file"));
        if (!p.has("id")) {
            p.addProperty("table", "design_master");
            p.addProperty("created_on", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            q.store.insert("products", p);
            return ack("Product added").toString();
        }
        return ack("Product updated").toString();
    }

    /**
     * Gives an inventory item the image the app uploaded (img_name, under image_uploads/ of the
     * bucket the cdn serves); the paths are relative to the cdn.
     */
    static String replaceItemImage(Req q) {
        JsonObject p = q.store.find("products", "id", q.p("inventory_id"));
        if (p == null || !str(p, "table").equals("inventory_master") || q.p("img_name").isEmpty()) {
            return refusal("Item not found");
        }
        p.addProperty("design_files", q.p("img_name"));
        p.addProperty("image_path", "image_uploads/");
        JsonObject out = ack("Image updated");
        out.addProperty("img_name", q.p("img_name"));
        for (String k : Arrays.asList("img_path", "img_path_thumb", "img_path_large")) {
            out.addProperty(k, "image_uploads/");
        }
        return out.toString();
    }

    /** [{id, vendor_name}]: the vendors with products in the master asked for. */
    static String vendors(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject v : q.store.table("vendors")) {
            if (list(v, "masters").contains(q.p("which_master"))) {
                out.add(Store.pick(v, "id", "vendor_name"));
            }
        }
        return out.toString();
    }

    /** {final_result: [{id, name, show_inventory, show_design}]}: the distributor's retailers. */
    static String retailers(Req q) {
        JsonArray rows = new JsonArray();
        for (JsonObject r : q.store.where("retailers", "distributor_client_master_id", q.p("distributor_client_master_id"))) {
            rows.add(Store.pick(r, "id", "name", "show_inventory", "show_design"));
        }
        JsonObject out = new JsonObject();
        out.add("final_result", rows);
        return out.toString();
    }

    static String allocatedCats(Req q) {
        JsonObject r = q.store.find("retailers", "id", q.p("client_id"));
        if (r == null) {
            return Req.error("Retailer not found");
        }
        JsonObject out = new JsonObject();
        out.addProperty("cat_id", String.join(",", list(r, "cat_ids")));
        return out.toString();
    }

    static String allocateCats(Req q) {
        JsonObject r = q.store.find("retailers", "id", q.p("client_id"));
        if (r == null) {
            return Req.error("Retailer not found");
        }
        JsonArray ids = new JsonArray();
        for (String id : q.p("cat_id").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        r.add("cat_ids", ids);
        return ack("Categories allocated").toString();
    }

    static String setRetailerFlag(Req q, String flag) {
        JsonObject r = q.store.find("retailers", "id", q.p("client_id"));
        if (r == null) {
            return Req.error("Retailer not found");
        }
        r.addProperty(flag, q.p("show"));
        return ack("Saved").toString();
    }
}
