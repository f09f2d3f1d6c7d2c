package standin;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store SDK's REST service (RestService's paths under /v1), on this machine. It
 * hands out tokens to an app that gives its id and key, serves the catalog in udp-store.json to a
 * token it gave, and accepts the init, sign-in, order and purchase reports, which it keeps.
 */
public class StoreRestService extends LocalServer {
    private static StoreRestService instance;

    private final JSONObject data = new JSONObject(readResource("udp-store.json"));
    private final Set<String> tokens = new HashSet<>();

    private StoreRestService() throws Exception {
    }

    /**
     * Starts the service once and points RestService at it (system property udp.api.url).
     */
    public static synchronized StoreRestService start() throws Exception {
        if (instance == null) {
            instance = new StoreRestService();
            System.setProperty("udp.api.url", instance.url());
        }
        return instance;
    }

    @Override
    protected synchronized Answer answer(Received request) throws Exception {
        if (request.path.equals("/v1/token")) {
            JSONObject body = new JSONObject(request.body);
            if (body.optString("appId").isEmpty() || body.optString("appKey").isEmpty()) {
                return error(401, "App id and key are required");
            }
            String token = "rest-token-" + (tokens.size() + 1);
            tokens.add(token);
            return new Answer(200, new JSONObject().put("token", token).toString());
        }
        if (request.path.startsWith("/v1/catalog/")) {
            if (!tokens.contains(request.query.get("token"))) {
                return error(401, "Invalid token");
            }
            return new Answer(200, new JSONObject().put("total", data.getJSONArray("catalog").length())
                    .put("items", data.getJSONArray("catalog")).toString());
        }
        if (request.method.equals("POST") && (request.path.equals("/v1/orders") || request.path.equals("/v1/init")
                || request.path.equals("/v1/login-attempts") || request.path.equals("/v1/purchases"))) {
            return new Answer(200, "{}");
        }
        return error(404, "Not found");
    }
}
