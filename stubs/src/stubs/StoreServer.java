// A local replacement of the app's store backend: Diffie-Hellman authorization handshake, verifyPurchase, trackPurchase, trackHistory.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StoreServer {
    public static final int NONE = -1;
    public static final int SUBSCRIBED = 6;
    static final long TOKEN_SECONDS = 3600;
    static final long NEXT_REQUEST_MILLIS = 60_000;
    private static final Set<Integer> AUTO_RENEWING = Set.of(2, 3, 4, 6, 7);

    private final HttpServer server;
    private final Map<String, Long> authTokens = new HashMap<>();
    private final Map<String, Integer> states = new HashMap<>();
    private final Map<String, String> orderIds = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StoreServer(int port) {
        server = Http.bind(port, this::handle);
    }

    public static StoreServer start(int port) {
        return new StoreServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the store backend (the app's https://store-backend.example/). */
    public String url() {
        return Http.url(server);
    }

    public void stop() {
        Http.stop(server);
    }

    /** The server now knows this purchase token as an active subscription (purchase_state 6). */
    public void registerSubscribed(String purchaseToken) {
        setPurchaseState(purchaseToken, SUBSCRIBED);
    }

    /** Any purchase_state value the app knows (-2..9); unknown tokens answer -1. */
    public synchronized void setPurchaseState(String purchaseToken, int state) {
        states.put(purchaseToken, state);
    }

    /** Every issued authorization token becomes invalid, so the next call answers 401. */
    public synchronized void expireAuthTokens() {
        authTokens.clear();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(1);
            if (!List.of("authorize", "verifyPurchase", "trackPurchase", "trackHistory").contains(name)) {
                throw new Http.Failure(404, "not found");
            }
            if (!ex.getRequestMethod().equals("POST")) throw new Http.Failure(405, "method not allowed");
            JsonObject body = Http.body(ex);
            Object result;
            synchronized (this) {
                if (!name.equals("authorize")) checkToken(ex.getRequestHeaders().getFirst("Authorization"));
                if (Http.str(body, "package_name") == null) throw new Http.Failure(400, "package_name missing");
                switch (name) {
                    case "authorize":
                        result = authorize(body);
                        break;
                    case "verifyPurchase":
                        result = state(List.of(body), false);
                        break;
                    case "trackPurchase":
                        result = state(entries(body, "purchases"), false);
                        break;
                    default:
                        result = state(entries(body, "histories"), true);
                }
            }
            Http.json(ex, 200, result);
        } catch (Http.Failure f) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status_code", f.status);
            error.put("message", f.getMessage());
            Http.json(ex, f.status, error);
        } catch (RuntimeException e) {
            Http.json(ex, 500, Map.of("status_code", 500, "message", String.valueOf(e)));
        }
    }

    /** Header "Authorization: Bearer <token>"; the bare token is accepted too. */
    private void checkToken(String header) {
        String token = header == null ? "" : header.startsWith("Bearer ") ? header.substring(7) : header;
        Long expiry = authTokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) throw new Http.Failure(401, "unauthorized");
    }

    /**
     * The client's DH public key (Base64 X.509) fixes the group; the shared secret's SHA-256 is the AES key,
     * and the token goes back as Base64(IV + AES/CBC/PKCS5 ciphertext), the layout AesCipher decrypts.
     */
    private Map<String, Object> authorize(JsonObject body) {
        String clientKey = Http.str(body, "public_key");
        if (clientKey == null) throw new Http.Failure(400, "public_key missing");
        try {
            KeyFactory factory = KeyFactory.getInstance("DH");
            PublicKey client = factory.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(clientKey.trim())));
            KeyPairGenerator generator = KeyPairGenerator.getInstance("DH");
            generator.initialize(((DHPublicKey) client).getParams());
            KeyPair pair = generator.generateKeyPair();
            KeyAgreement agreement = KeyAgreement.getInstance("DH");
            agreement.init(pair.getPrivate());
            agreement.doPhase(client, true);
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());

            String token = UUID.randomUUID().toString().replace("-", "");
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(token.getBytes(StandardCharsets.UTF_8));
            byte[] sealed = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();

            authTokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("public_key", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            out.put("token", Base64.getEncoder().encodeToString(sealed));
            out.put("expiration_seconds", TOKEN_SECONDS);
            return out;
        } catch (GeneralSecurityException | IllegalArgumentException | ClassCastException e) {
            throw new Http.Failure(400, "bad public_key");
        }
    }

    private static List<JsonObject> entries(JsonObject body, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = body.get(name);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject()) out.add(e.getAsJsonObject());
            }
        }
        if (out.isEmpty()) throw new Http.Failure(400, name + " missing");
        return out;
    }

    /** Records order ids and answers the highest state among the given purchase tokens. */
    private JsonObject state(List<JsonObject> purchases, boolean history) {
        String best = null;
        int bestState = Integer.MIN_VALUE;
        for (JsonObject p : purchases) {
            String token = Http.str(p, "purchase_token");
            if (token == null || token.isBlank()) throw new Http.Failure(400, "purchase_token missing");
            String orderId = Http.str(p, "order_id");
            if (orderId != null && !orderId.isBlank()) orderIds.put(token, orderId);
            int state = states.getOrDefault(token, NONE);
            if (state > bestState) {
                best = token;
                bestState = state;
            }
        }
        long now = System.currentTimeMillis();
        JsonObject out = new JsonObject();
        out.addProperty("status_code", 200);
        if (!history) out.addProperty("message", "OK");
        out.addProperty("purchase_state", bestState);
        out.addProperty("server_time_millis", now);
        out.addProperty("next_request_millis", now + NEXT_REQUEST_MILLIS);
        if (history) {
            out.addProperty("order_id", orderIds.getOrDefault(best, ""));
            out.addProperty("is_auto_renewing", AUTO_RENEWING.contains(bestState));
            out.addProperty("purchase_token", best);
        }
        return out;
    }
}
