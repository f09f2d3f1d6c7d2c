package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the ad SDK's auction service, on this machine. It answers a bid request from the
 * bid tokens it carries: the highest-priced network that sent a token and has a price set by
 * setPrice gets the bid, whose burl points back at this service; otherwise it answers no bid (an
 * empty seatbid list).
 */
public class AuctionService extends LocalServer {
    private static AuctionService instance;

    private final Map<String, Long> prices = new ConcurrentHashMap<>();
    private final AtomicInteger bids = new AtomicInteger();

    private AuctionService() {
    }

    /**
     * Starts the service once and points the ad SDK at it (system property renreria.auction.url).
     */
    public static synchronized AuctionService start() {
        if (instance == null) {
            instance = new AuctionService();
            System.setProperty("renreria.auction.url", instance.url() + "/api/auctions");
        }
        return instance;
    }

    /**
     * The price in micro-dollars that a network's bids get from now on.
     */
    public void setPrice(String network, long priceMicros) {
        prices.put(network, priceMicros);
    }

    @Override
    protected Answer answer(Received request) throws Exception {
        if (request.path.startsWith("/burl/") && request.method.equals("GET")) {
            return new Answer(200, "");
        }
        if (!request.path.equals("/api/auctions") || !request.method.equals("POST")) {
            return error(404, "Not found");
        }
        JSONObject bidRequest = new JSONObject(request.body);
        JSONObject tokens = bidRequest.getJSONObject("ext").getJSONObject("bidtokens");
        String winner = null;
        for (Iterator<String> networks = tokens.keys(); networks.hasNext(); ) {
            String network = networks.next();
            if (!tokens.getString(network).isEmpty() && prices.containsKey(network)
                    && (winner == null || prices.get(network) > prices.get(winner))) {
                winner = network;
            }
        }
        JSONArray seatBids = new JSONArray();
        if (winner != null) {
            int number = bids.incrementAndGet();
            String id = "bid-" + number;
            JSONObject bid = new JSONObject()
                    .put("id", id)
                    .put("adm", "markup for " + tokens.getString(winner))
                    // A numeric ad unit id, so that networks naming their units by number (myTarget
                    // slots) can load it too.
                    .put("adid", String.valueOf(number))
                    .put("adomain", JSONObject.NULL)
                    .put("bundle", JSONObject.NULL)
                    .put("burl", url() + "/burl/" + id)
                    .put("ext", new JSONObject().put("adapter", winner).put("params", JSONObject.NULL))
                    .put("price", prices.get(winner));
            seatBids.put(new JSONObject().put("bid", new JSONArray().put(bid)));
        }
        return new Answer(200, new JSONObject().put("id", bidRequest.getString("id")).put("seatbid", seatBids).toString());
    }
}
