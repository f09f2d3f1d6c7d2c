package standin;

/**
 * Stand-in for the ad SDK's event-tracking service (AdEventApiImpl posts each event as JSON to
 * <base>/<kind>: adrequests, adresponses, netrequests, netresponses, impressions, video100s,
 * clicks, sessions, starts), on this machine. It keeps every event and answers 200, or the status
 * a test sets with refuse(status) until it calls accept().
 */
public class AdEventService extends LocalServer {
    private static AdEventService instance;

    private volatile int status = 200;

    private AdEventService() {
    }

    /**
     * Starts the service once and points the ad SDK at it (system property renreria.events.url).
     */
    public static synchronized AdEventService start() {
        if (instance == null) {
            instance = new AdEventService();
            System.setProperty("renreria.events.url", instance.url() + "/t");
        }
        return instance;
    }

    public void refuse(int status) {
        this.status = status;
    }

    public void accept() {
        this.status = 200;
    }

    @Override
    protected Answer answer(Received request) {
        if (!request.method.equals("POST") || !request.path.startsWith("/t/")) {
            return error(404, "Not found");
        }
        return status == 200 ? new Answer(200, "") : error(status, "Refused");
    }
}
