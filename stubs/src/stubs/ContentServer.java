// A local replacement of the app's content and account server (webservice.asmx/ Turkish, webserviceEn.asmx/ English) with its media files.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ContentServer {
    public static final String TR_PREFIX = "webservice.asmx/";
    public static final String EN_PREFIX = "webserviceEn.asmx/";
    static final long AUDIO_MILLIS = 1500;
    private static final int HOME_ITEMS = 10;

    private static final Set<String> ACCOUNT_CALLS = Set.of("USR_Register_Guest", "USR_Login_Email",
            "USR_Register_Email", "USR_Register_Google", "USR_Refresh_Key", "USR_Forgot_Password",
            "USR_Verify_Code", "USR_Change_Password", "USR_Delete");
    private static final Set<String> STORY_GETS = Set.of("GET_Home_Page", "GET_Home_Banners", "GET_ShowAll_Page",
            "GET_Search_Page", "GET_Saved_Page", "GET_Story_Details", "GET_Narrators", "USR_Register_ChangeLang");
    private static final Set<String> STORY_POSTS = Set.of("USR_Save_Story", "USR_Remove_Saved_Story");

    private static final Map<String, String[]> MESSAGES = Map.ofEntries(
            Map.entry("unauthorized", new String[]{"Oturum geçersiz", "Session is not valid"}),
            Map.entry("missing", new String[]{"Eksik bilgi", "Missing information"}),
            Map.entry("login_failed", new String[]{"E-posta veya şifre hatalı", "Wrong e-mail or password"}),
            Map.entry("email_taken", new String[]{"Bu e-posta zaten kayıtlı", "This e-mail is already registered"}),
            Map.entry("registered", new String[]{"Kayıt başarılı", "Registration successful"}),
            Map.entry("no_user", new String[]{"Bu e-posta ile kayıtlı kullanıcı yok", "No user with this e-mail"}),
            Map.entry("code_sent", new String[]{"Doğrulama kodu gönderildi", "Verification code sent"}),
            Map.entry("wrong_code", new String[]{"Kod hatalı", "Wrong code"}),
            Map.entry("password_changed", new String[]{"Şifre değiştirildi", "Password changed"}),
            Map.entry("deleted", new String[]{"Hesap silindi", "Account deleted"}),
            Map.entry("saved", new String[]{"Masal kaydedildi", "Story saved"}),
            Map.entry("removed", new String[]{"Masal kayıtlılardan çıkarıldı", "Story removed from saved"}),
            Map.entry("no_story", new String[]{"Masal bulunamadı", "Story not found"}),
            Map.entry("no_category", new String[]{"Kategori bulunamadı", "Category not found"}),
            Map.entry("not_found", new String[]{"Bulunamadı", "Not found"}));

    private static final class User {
        boolean guest = true;
        String username;
        String email;
        String pass;
        String googleId;
        String lang;
        String refreshKey;
        final Set<Long> saved = new LinkedHashSet<>();
    }

    private static final class Content {
        final JsonObject data;
        final Map<Long, JsonObject> stories = new LinkedHashMap<>();

        Content(JsonObject data) {
            this.data = data;
            for (JsonElement e : data.getAsJsonArray("stories")) {
                stories.put(e.getAsJsonObject().get("storyId").getAsLong(), e.getAsJsonObject());
            }
        }

        JsonArray array(String name) {
            return data.getAsJsonArray(name);
        }
    }

    private final HttpServer server;
    private final Map<String, Content> content = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> accessKeys = new HashMap<>();
    private final Map<String, User> refreshKeys = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, String> passKeys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final List<String> calls = new ArrayList<>();

    private ContentServer(int port, JsonObject data) {
        content.put("tr", new Content(data.getAsJsonObject("tr")));
        content.put("en", new Content(data.getAsJsonObject("en")));
        server = Http.bind(port, this::handle);
    }

    /** Content comes from system property stubs.content, else stubs/data/content.json or data/content.json. */
    public static ContentServer start(int port) {
        String prop = System.getProperty("stubs.content");
        Path file = prop != null ? Path.of(prop) : Path.of("stubs/data/content.json");
        if (prop == null && !Files.exists(file)) file = Path.of("data/content.json");
        try {
            return new ContentServer(port, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Server root; the app's base URLs are url() + TR_PREFIX and url() + EN_PREFIX. */
    public String url() {
        return Http.url(server);
    }

    public void stop() {
        Http.stop(server);
    }

    /** The last six-digit reset code sent to this e-mail, or null. */
    public synchronized String resetCode(String email) {
        return resetCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The names of the calls received so far, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Makes this access key unknown, so StoryService calls with it answer 401. */
    public synchronized void expireAccessKey(String accessKey) {
        accessKeys.remove(accessKey);
    }

    /** Expires every access key issued so far. */
    public synchronized void expireAccessKeys() {
        accessKeys.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            String lang;
            String name;
            if (path.startsWith("/" + TR_PREFIX)) {
                lang = "tr";
                name = path.substring(1 + TR_PREFIX.length());
            } else if (path.startsWith("/" + EN_PREFIX)) {
                lang = "en";
                name = path.substring(1 + EN_PREFIX.length());
            } else {
                throw new Http.Failure(404, "not found");
            }
            try {
                Object result;
                synchronized (this) {
                    calls.add(name);
                    result = call(ex, lang, name);
                }
                Http.json(ex, 200, result);
            } catch (Http.Failure f) {
                String[] text = MESSAGES.get(f.getMessage());
                String message = text == null ? f.getMessage() : text[lang.equals("tr") ? 0 : 1];
                Http.json(ex, f.status, Map.of("exc", message));
            }
        } catch (Http.Failure f) {
            Http.json(ex, f.status, Map.of("exc", f.getMessage()));
        } catch (RuntimeException e) {
            Http.json(ex, 500, Map.of("exc", String.valueOf(e)));
        }
    }

    private Object call(HttpExchange ex, String lang, String name) throws IOException {
        String method = ex.getRequestMethod();
        boolean post = ACCOUNT_CALLS.contains(name) || STORY_POSTS.contains(name);
        if (!post && !STORY_GETS.contains(name)) throw new Http.Failure(404, "not_found");
        if (!method.equals(post ? "POST" : "GET")) throw new Http.Failure(405, "method not allowed");
        if (ACCOUNT_CALLS.contains(name)) return account(lang, name, Http.body(ex));

        User user = accessKeys.get(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null) throw new Http.Failure(401, "unauthorized");
        Content c = content.get(lang);
        Map<String, String> q = Http.query(ex);
        switch (name) {
            case "GET_Home_Page": {
                JsonArray out = new JsonArray();
                for (JsonElement e : c.array("categories")) {
                    JsonObject cat = e.getAsJsonObject();
                    List<JsonObject> tales = category(c, cat.get("categoryId").getAsLong());
                    JsonObject section = new JsonObject();
                    section.add("categoryId", cat.get("categoryId"));
                    section.add("categoryTitle", cat.get("categoryTitle"));
                    JsonArray items = new JsonArray();
                    for (JsonObject s : tales.subList(0, Math.min(HOME_ITEMS, tales.size()))) items.add(tale(s, false));
                    section.add("items", items);
                    out.add(section);
                }
                return out;
            }
            case "GET_Home_Banners": {
                JsonArray out = new JsonArray();
                int i = 0;
                for (JsonElement e : c.array("banners")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    b.addProperty("imageUrl", url() + "media/banner-" + lang + "-" + i++ + ".png");
                    out.add(b);
                }
                return out;
            }
            case "GET_ShowAll_Page": {
                long id = Http.number(q, "categoryId", -1);
                boolean known = false;
                for (JsonElement e : c.array("categories")) {
                    known |= e.getAsJsonObject().get("categoryId").getAsLong() == id;
                }
                if (!known) throw new Http.Failure(400, "no_category");
                return page(category(c, id), q, false);
            }
            case "GET_Search_Page": {
                Locale locale = Locale.forLanguageTag(lang);
                String keyword = keyword(q.getOrDefault("keyword", "")).trim().toLowerCase(locale);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject s : c.stories.values()) {
                    if (s.get("storyTitle").getAsString().toLowerCase(locale).contains(keyword)) found.add(s);
                }
                return page(found, q, true);
            }
            case "GET_Saved_Page": {
                JsonArray out = new JsonArray();
                for (long id : user.saved) {
                    JsonObject s = c.stories.get(id);
                    if (s != null) out.add(tale(s, true));
                }
                return out;
            }
            case "GET_Story_Details": {
                JsonObject s = c.stories.get(Http.number(q, "storyId", -1));
                if (s == null) throw new Http.Failure(400, "no_story");
                long narratorId = Http.number(q, "narratorId", -1);
                JsonArray narrators = c.array("narrators");
                long chosen = narrators.get(narrators.size() - 1).getAsJsonObject().get("narratorId").getAsLong();
                for (JsonElement e : narrators) {
                    if (e.getAsJsonObject().get("narratorId").getAsLong() == narratorId) chosen = narratorId;
                }
                JsonObject d = tale(s, false);
                d.add("storyText", s.get("storyText"));
                d.addProperty("audioUrl", url() + "media/audio-" + chosen + ".wav");
                d.addProperty("narratorId", chosen);
                d.addProperty("durationMillis", AUDIO_MILLIS);
                d.addProperty("isSaved", user.saved.contains(s.get("storyId").getAsLong()));
                return d;
            }
            case "GET_Narrators":
                return c.array("narrators");
            case "USR_Save_Story":
            case "USR_Remove_Saved_Story": {
                JsonObject body = Http.body(ex);
                String id = Http.str(body, "storyId");
                JsonObject s = id == null || !id.matches("\\d{1,18}") ? null : c.stories.get(Long.parseLong(id));
                if (s == null) throw new Http.Failure(400, "no_story");
                boolean save = name.equals("USR_Save_Story");
                if (save) user.saved.add(s.get("storyId").getAsLong());
                else user.saved.remove(s.get("storyId").getAsLong());
                return message(lang, save ? "saved" : "removed");
            }
            case "USR_Register_ChangeLang": {
                user.lang = lang.equals("tr") ? "en" : "tr";
                accessKeys.values().removeIf(u -> u == user);
                refreshKeys.remove(user.refreshKey);
                log("user switched to " + user.lang);
                return login(user);
            }
            default:
                throw new Http.Failure(404, "not_found");
        }
    }

    private Object account(String lang, String name, JsonObject body) {
        String email = Http.str(body, "email");
        String key = email == null ? null : email.trim().toLowerCase(Locale.ROOT);
        switch (name) {
            case "USR_Register_Guest": {
                User u = new User();
                u.lang = lang;
                users.add(u);
                return login(u);
            }
            case "USR_Login_Email": {
                User u = byEmail(key);
                if (u == null || !u.pass.equals(Http.str(body, "pass"))) throw new Http.Failure(400, "login_failed");
                mergeGuest(Http.str(body, "refreshKey"), u);
                return login(u);
            }
            case "USR_Register_Email": {
                String username = Http.str(body, "username");
                String pass = Http.str(body, "pass");
                if (blank(username) || blank(key) || !key.contains("@") || blank(pass)) {
                    throw new Http.Failure(400, "missing");
                }
                if (byEmail(key) != null) throw new Http.Failure(400, "email_taken");
                User u = refreshKeys.get(Http.str(body, "refreshKey"));
                if (u == null || !u.guest) {
                    u = new User();
                    u.lang = lang;
                    users.add(u);
                }
                u.guest = false;
                u.username = username;
                u.email = key;
                u.pass = pass;
                return message(lang, "registered");
            }
            case "USR_Register_Google": {
                String gId = Http.str(body, "gId");
                if (blank(gId)) throw new Http.Failure(400, "missing");
                String[] identity = googleIdentity(gId);
                for (User u : users) {
                    if (identity[0].equals(u.googleId)) {
                        mergeGuest(Http.str(body, "refreshKey"), u);
                        return login(u);
                    }
                }
                User u = refreshKeys.get(Http.str(body, "refreshKey"));
                if (u == null || !u.guest) {
                    u = new User();
                    u.lang = lang;
                    users.add(u);
                }
                u.guest = false;
                u.googleId = identity[0];
                if (identity[1] != null && byEmail(identity[1]) == null) u.email = identity[1];
                return login(u);
            }
            case "USR_Refresh_Key": {
                User u = refreshKeys.get(Http.str(body, "refreshKey"));
                if (u == null) throw new Http.Failure(401, "unauthorized");
                String access = newKey();
                accessKeys.put(access, u);
                return Map.of("accessKey", access);
            }
            case "USR_Forgot_Password": {
                if (byEmail(key) == null) throw new Http.Failure(400, "no_user");
                String code = String.valueOf(100000 + random.nextInt(900000));
                resetCodes.put(key, code);
                log("reset code for " + key + ": " + code);
                return message(lang, "code_sent");
            }
            case "USR_Verify_Code": {
                String code = key == null ? null : resetCodes.get(key);
                String sent = Http.str(body, "code");
                if (code == null || sent == null || !sent.trim().matches("\\d{1,9}")
                        || Integer.parseInt(code) != Integer.parseInt(sent.trim())) {
                    throw new Http.Failure(400, "wrong_code");
                }
                resetCodes.remove(key);
                String passKey = newKey();
                passKeys.put(key, passKey);
                return Map.of("passKey", passKey);
            }
            case "USR_Change_Password": {
                String password = Http.str(body, "password");
                User u = byEmail(key);
                if (u == null || blank(password)) throw new Http.Failure(400, "missing");
                String passKey = passKeys.get(key);
                if (passKey == null || !passKey.equals(Http.str(body, "passKey"))) {
                    throw new Http.Failure(400, "wrong_code");
                }
                passKeys.remove(key);
                u.pass = password;
                return message(lang, "password_changed");
            }
            case "USR_Delete": {
                User u = refreshKeys.get(Http.str(body, "refreshKey"));
                if (u == null) throw new Http.Failure(401, "unauthorized");
                remove(u);
                return message(lang, "deleted");
            }
            default:
                throw new Http.Failure(404, "not_found");
        }
    }

    private Map<String, String> login(User u) {
        if (u.refreshKey == null || !refreshKeys.containsKey(u.refreshKey)) {
            u.refreshKey = newKey();
            refreshKeys.put(u.refreshKey, u);
        }
        String access = newKey();
        accessKeys.put(access, u);
        return Map.of("accessKey", access, "refreshKey", u.refreshKey);
    }

    /** A guest's saved stories move to the account it logs into, and the guest is dropped. */
    private void mergeGuest(String guestRefreshKey, User target) {
        User guest = refreshKeys.get(guestRefreshKey);
        if (guest == null || guest == target || !guest.guest) return;
        target.saved.addAll(guest.saved);
        remove(guest);
    }

    private void remove(User u) {
        users.remove(u);
        accessKeys.values().removeIf(x -> x == u);
        refreshKeys.values().removeIf(x -> x == u);
    }

    private User byEmail(String key) {
        if (key == null) return null;
        for (User u : users) {
            if (key.equals(u.email)) return u;
        }
        return null;
    }

    /** An ID token (JWT) gives its "sub" and "email"; any other string is the id itself. */
    private static String[] googleIdentity(String gId) {
        String[] parts = gId.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                String sub = Http.str(claims, "sub");
                String email = Http.str(claims, "email");
                if (sub != null) return new String[]{sub, email == null ? null : email.toLowerCase(Locale.ROOT)};
            } catch (RuntimeException ignored) {
            }
        }
        return new String[]{gId, null};
    }

    /** The app sends Base64 of the UTF-8 keyword (DEFAULT with a trailing newline, or NO_WRAP / URL_SAFE). */
    private static String keyword(String encoded) {
        String b64 = encoded.replaceAll("\\s", "").replace('-', '+').replace('_', '/').replace("=", "");
        try {
            return new String(Base64.getDecoder().decode(b64 + "==".substring(0, (4 - b64.length() % 4) % 4)),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Http.Failure(400, "missing");
        }
    }

    private static List<JsonObject> category(Content c, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : c.stories.values()) {
            if (s.get("categoryId").getAsLong() == id) out.add(s);
        }
        return out;
    }

    private JsonObject page(List<JsonObject> all, Map<String, String> q, boolean search) {
        long start = Math.max(0, Http.number(q, "start", 0));
        long limit = Math.max(1, Http.number(q, "limit", 20));
        JsonArray items = new JsonArray();
        for (long i = start; i < Math.min(all.size(), start + limit); i++) items.add(tale(all.get((int) i), search));
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        if (start + limit < all.size()) out.addProperty("next", start + limit);
        out.add("items", items);
        return out;
    }

    private JsonObject tale(JsonObject s, boolean withRating) {
        JsonObject t = new JsonObject();
        t.add("storyId", s.get("storyId"));
        t.add("storyTitle", s.get("storyTitle"));
        t.addProperty("storyUrl", url() + "media/story-" + s.get("storyId").getAsLong() + ".png");
        t.add("isPremium", s.get("isPremium"));
        if (withRating && s.has("rating") && !s.get("rating").isJsonNull()) t.add("rating", s.get("rating"));
        return t;
    }

    private static Map<String, String> message(String lang, String key) {
        return Map.of("responseMessage", MESSAGES.get(key)[lang.equals("tr") ? 0 : 1]);
    }

    /** media/story-ID.png, media/banner-LANG-N.png: solid colour from the name; media/audio-NARRATOR.wav: a tone. */
    private void media(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png")) {
            int rgb = name.hashCode() * 0x9E3779B1 & 0xDFDFDF | 0x202020;
            Http.send(ex, 200, "image/png", Media.png(rgb, 16));
        } else if (name.matches("audio-\\d{1,6}\\.wav")) {
            int narrator = Integer.parseInt(name.substring(6, name.length() - 4));
            Http.send(ex, 200, "audio/wav", Media.wav(330 + 110 * (narrator % 8), AUDIO_MILLIS));
        } else {
            throw new Http.Failure(404, "not found");
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void log(String line) {
        System.out.println("[ContentServer] " + line);
    }
}
