/*
 * Stand-in for Fyber's SDK class InneractiveAdSpotManager: the one manager that creates ad spots.
 */
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpotManager {
    private static final InneractiveAdSpotManager instance = new InneractiveAdSpotManager();

    private InneractiveAdSpotManager() {
    }

    public static InneractiveAdSpotManager get() {
        return instance;
    }

    public InneractiveAdSpot createSpot() {
        return new InneractiveAdSpot();
    }
}
