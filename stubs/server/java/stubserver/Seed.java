// Stand-in server (stubs/server): the read-only seed data file and its look-ups.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** The seed file as Gson objects (kept read-only: callers copy before changing anything). */
final class Seed {

    final JsonObject root;

    Seed(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- generic access

    String str(String key) {
        return s(root, key);
    }

    JsonObject obj(String key) {
        return root.getAsJsonObject(key);
    }

    List<JsonObject> list(String key) {
        return objects(root, key);
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        }
        return out;
    }

    /** A field as a string ("" when missing or null). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key, double def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** A yuan amount as cents. */
    static long cents(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || s(o, key).isEmpty()) return 0;
        return new BigDecimal(e.getAsString()).movePointRight(2).longValue();
    }

    private JsonObject find(String listKey, String idField, String id) {
        if (id == null) return null;
        for (JsonObject o : list(listKey)) if (id.equals(s(o, idField))) return o;
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    JsonObject service(String fuwuId) {
        return find("services", "fuwu_id", fuwuId);
    }

    JsonObject group(String groupId) {
        return find("groups", "group_id", groupId);
    }

    List<JsonObject> childGroups(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list("groups")) {
            if (s(g, "parent_id").equals(parentId) && !g.has("hidden")) out.add(g);
        }
        return out;
    }

    /** Services of a group; with deep, those of its sub-groups too. */
    List<JsonObject> services(String groupId, boolean deep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject svc : list("services")) if (s(svc, "group_id").equals(groupId)) out.add(svc);
        if (deep) for (JsonObject g : childGroups(groupId)) out.addAll(services(s(g, "group_id"), true));
        return out;
    }

    /** The spec item with this key among the service's spec groups, or null. */
    static JsonObject specItem(JsonObject service, String key) {
        for (JsonObject group : objects(service, "specs")) {
            for (JsonObject item : objects(group, "items")) if (s(item, "key").equals(key)) return item;
        }
        return null;
    }

    JsonObject article(String id) {
        JsonObject a = find("articles", "a_id", id);
        return a != null ? a : find("faq", "a_id", id);
    }

    // ---------------------------------------------------------------- regions, calculator

    /** The region node with this id (province, city or district), or null. */
    JsonObject region(String id) {
        return id == null ? null : findRegion(list("regions"), id);
    }

    private static JsonObject findRegion(List<JsonObject> nodes, String id) {
        for (JsonObject n : nodes) {
            if (s(n, "id").equals(id)) return n;
            JsonObject sub = findRegion(objects(n, "sub"), id);
            if (sub != null) return sub;
        }
        return null;
    }

    /** The city a city or district id belongs to (the level that carries addr_price), or null. */
    JsonObject cityOf(String id) {
        for (JsonObject prov : list("regions")) {
            for (JsonObject city : objects(prov, "sub")) {
                if (s(city, "id").equals(id)) return city;
                for (JsonObject dist : objects(city, "sub")) if (s(dist, "id").equals(id)) return city;
            }
        }
        return null;
    }

    JsonObject calcCity(String id) {
        return find("calculator", "id", id);
    }

    // ---------------------------------------------------------------- companies

    JsonObject listing(String shougouId) {
        return find("sale_companies", "shougou_id", shougouId);
    }

    JsonObject company(String id) {
        return find("companies", "id", id);
    }

    JsonObject companyByName(String name) {
        return find("companies", "name", name == null ? null : name.trim());
    }

    /** The company-data key of a party that is a seeded company, else "". */
    String keyNo(String party) {
        JsonObject c = companyByName(party);
        return c == null ? "" : s(c, "key_no");
    }
}
