/*
 * Part of the stand-in backend (see StubServer): the state, in memory. Each table is a list of
 * JSON objects, seeded from seed.json (where "{host}" stands for the server's own address, so
 * that the seeded image URLs point back at it). Every row has a string "id".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Db {

    public static final int PAGE_SIZE = 10;

    private final String baseUrl;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private int lastId;

    Db(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Back to the seed: every table as seed.json holds it, nobody logged in. */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        lastId = 1000;
        try (InputStream in = Db.class.getResourceAsStream("/seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", baseUrl);
            JsonObject root = new JsonParser().parse(seed).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                List<JsonObject> rows = table(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    public JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** Adds the row under a new id, which it returns. */
    public String insert(String table, JsonObject row) {
        String id = String.valueOf(++lastId);
        row.addProperty("id", id);
        table(table).add(row);
        return id;
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** One page (from 1) of the rows as the app's BasePage: {list, hasNextPage, total}. */
    public JsonObject page(List<? extends JsonElement> rows, int pageNum) {
        int from = Math.max(0, (pageNum - 1) * PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("hasNextPage", from + PAGE_SIZE < rows.size());
        page.addProperty("total", rows.size());
        return page;
    }

    /** The value of a system setting (table settings: code, value). */
    public String setting(String code) {
        JsonObject row = find("settings", "code", code);
        return row == null ? "" : row.get("value").getAsString();
    }
}
