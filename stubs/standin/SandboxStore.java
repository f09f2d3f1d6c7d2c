package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sandbox store's REST API (StoreApi's paths under /v1), on this machine. It
 * knows its testers and items from udp-store.json, signs testers in, and keeps each player's
 * purchases in memory. Every express charge is answered unpaid unless a test calls setPaid(true).
 */
public class SandboxStore extends LocalServer {
    private static SandboxStore instance;

    private final JSONObject data = new JSONObject(readResource("udp-store.json"));
    private final Map<String, JSONObject> players = new HashMap<>();
    private final List<JSONObject> purchases = new ArrayList<>();
    private volatile boolean paid;
    private int counter;

    private SandboxStore() throws Exception {
    }

    /**
     * Starts the store once and points StoreApi at it (system property udp.sandbox.url).
     */
    public static synchronized SandboxStore start() throws Exception {
        if (instance == null) {
            instance = new SandboxStore();
            System.setProperty("udp.sandbox.url", instance.url());
        }
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    @Override
    protected synchronized Answer answer(Received request) throws Exception {
        if (request.path.equals("/v1/oauth2/token")) {
            Map<String, String> form = decode(request.body);
            JSONArray testers = data.getJSONArray("testers");
            for (int i = 0; i < testers.length(); i++) {
                JSONObject tester = testers.getJSONObject(i);
                if (tester.getString("email").equals(form.get("email")) && tester.getString("password").equals(form.get("password"))) {
                    String token = "sandbox-token-" + (++counter);
                    players.put(token, tester);
                    return new Answer(200, new JSONObject().put("accessToken", token).put("expiresIn", 3600)
                            .put("refreshToken", token + "-refresh").put("tokenType", "token")
                            .put("playerId", tester.getString("playerId")).put("scope", "player offline")
                            .put("playerName", tester.getString("playerName")).toString());
                }
            }
            return error(401, "Invalid email or password");
        }
        JSONObject player = players.get(request.query.get("token"));
        if (player == null) {
            return error(401, "Invalid token");
        }
        String playerId = player.getString("playerId");
        if (request.path.startsWith("/v1/player/store/items/slug/")) {
            JSONArray items = data.getJSONArray("items");
            return new Answer(200, new JSONObject().put("items", items).put("count", items.length()).toString());
        }
        if (request.path.equals("/v1/player/store/orders/express-charge")) {
            JSONObject order = new JSONObject(request.body);
            JSONObject orderItem = order.getJSONArray("items").getJSONObject(0);
            JSONObject item = item(orderItem.getString("itemId"));
            if (item == null) {
                return error(404, "No such item");
            }
            String price = new JSONObject(item.getString("imageUrl")).getString("price");
            String chargeId = "charge-" + (++counter);
            String status = paid ? "PAID" : "UNPAID";
            if (paid) {
                purchases.add(new JSONObject().put("player", playerId).put("productId", item.getString("itemId"))
                        .put("transactionId", order.optString("orderId")).put("status", status).put("price", price)
                        .put("purchaseDate", String.valueOf(System.currentTimeMillis())).put("refunded", false)
                        .put("amount", Double.parseDouble(price)).put("receiptId", chargeId).put("currency", "USD"));
            }
            return new Answer(200, new JSONObject().put("userId", playerId).put("orderId", order.optString("orderId"))
                    .put("chargeId", chargeId).put("total", price).put("status", status).put("currency", "USD")
                    .put("items", order.getJSONArray("items")).toString());
        }
        if (request.path.equals("/v1/player/store/purchase/histories")) {
            JSONArray entries = new JSONArray();
            for (JSONObject purchase : purchases) {
                if (purchase.getString("player").equals(playerId) && !purchase.optBoolean("consumed")) {
                    entries.put(purchase);
                }
            }
            return new Answer(200, new JSONObject().put("entries", entries).put("count", entries.length()).toString());
        }
        if (request.path.equals("/v1/player/store/purchase/consume")) {
            JSONObject consume = new JSONObject(request.body);
            for (JSONObject purchase : purchases) {
                if (purchase.getString("player").equals(playerId) && !purchase.optBoolean("consumed")
                        && purchase.getString("receiptId").equals(consume.optString("receipt"))
                        && purchase.getString("productId").equals(consume.optString("productId"))) {
                    purchase.put("consumed", true);
                    return new Answer(200, "");
                }
            }
            return error(404, "No such purchase");
        }
        return error(404, "Not found");
    }

    private JSONObject item(String itemId) throws Exception {
        JSONArray items = data.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("itemId").equals(itemId)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }
}
