package standin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's config service, on this machine. For an api key and access key that
 * renreria-config.json lists it answers that file's publisher config (placements, waterfalls,
 * networks, bidders), with the caller's address as ip; other keys are refused. Callback templates
 * in the file may name this service's own address as {STANDIN_URL}: it then keeps those requests.
 */
public class AdConfigService extends LocalServer {
    private static AdConfigService instance;

    private final JSONObject data = new JSONObject(readResource("renreria-config.json"));

    private AdConfigService() throws Exception {
    }

    /**
     * Starts the service once and points the ad SDK at it (system property renreria.config.url).
     */
    public static synchronized AdConfigService start() throws Exception {
        if (instance == null) {
            instance = new AdConfigService();
            System.setProperty("renreria.config.url", instance.url() + "/api/waterfall");
        }
        return instance;
    }

    /** The publisher config it answers; a test may change it before the ad SDK's initialize. */
    public JSONObject config() throws Exception {
        return data.getJSONObject("config");
    }

    @Override
    protected Answer answer(Received request) throws Exception {
        if (request.method.equals("GET")) {
            return new Answer(204, "");
        }
        if (!request.path.equals("/api/waterfall")) {
            return error(404, "Not found");
        }
        JSONArray publishers = data.getJSONArray("publishers");
        for (int i = 0; i < publishers.length(); i++) {
            JSONObject publisher = publishers.getJSONObject(i);
            if (publisher.getString("apiKey").equals(request.query.get("apikey"))
                    && publisher.getString("accessKey").equals(request.query.get("acskey"))) {
                JSONObject config = new JSONObject(data.getJSONObject("config").toString().replace("{STANDIN_URL}", url()));
                return new Answer(200, config.put("ip", request.remoteAddress).toString());
            }
        }
        return error(401, "Unknown api key or access key");
    }
}
