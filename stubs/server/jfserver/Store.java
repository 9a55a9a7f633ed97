package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data, held in memory. company.json is the company (code, settings, masters, sort
 * options, currencies, contact numbers ...); every other *.json file in the data folder is an
 * object of tables, each table an array of rows. Rows are gson objects with string values, changed
 * in place by the handlers (new sessions, popup log, ...). Tables that no file seeds start empty.
 */
public class Store {

    public final JsonObject company;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    public Store(Path dataDir) throws IOException {
        company = read(dataDir.resolve("company.json")).getAsJsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                if (file.getFileName().toString().equals("company.json")) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> e : read(file).getAsJsonObject().entrySet()) {
                    List<JsonObject> rows = table(e.getKey());
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            }
        }
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r);
        }
    }

    /** The rows of a table; a table nobody seeded is created empty. The list is live. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First row whose column equals value, or null. */
    public synchronized JsonObject find(String table, String column, String value) {
        for (JsonObject row : table(table)) {
            if (str(row, column).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Rows whose column equals value. */
    public synchronized List<JsonObject> where(String table, String column, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (str(row, column).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds a row with the next free numeric "id" and returns that id. */
    public synchronized String insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject r : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(str(r, "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        String id = String.valueOf(max + 1);
        row.addProperty("id", id);
        table(table).add(row);
        return id;
    }

    public JsonObject settings() {
        return company.getAsJsonObject("settings");
    }

    public String setting(String key) {
        return str(settings(), key);
    }

    /** Changes one company setting, e.g. setSetting("only_kam", "1") for a key-account-only company. */
    public synchronized void setSetting(String key, String value) {
        settings().addProperty(key, value);
    }

    public JsonArray companyList(String name) {
        return company.getAsJsonArray(name);
    }

    /** A column as a string: "" when missing or null. */
    public static String str(JsonObject row, String key) {
        if (row == null || !row.has(key) || row.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = row.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A column holding an array of strings, as a list (empty when missing). */
    public static List<String> list(JsonObject row, String key) {
        List<String> out = new ArrayList<>();
        if (row != null && row.has(key) && row.get(key).isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** A new object with the named columns of row, as strings. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            out.addProperty(k, str(row, k));
        }
        return out;
    }
}
