/*
 * Stand-in for Fyber's SDK class InneractiveUnitController: what the full-screen and view unit
 * controllers share: the spot they are added to, and the display error type.
 */
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {

    /** Why a filled ad could not be displayed. */
    public static class AdDisplayError {
        private final String message;

        AdDisplayError(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return message;
        }
    }

    private volatile InneractiveAdSpot adSpot;

    void setAdSpot(InneractiveAdSpot adSpot) {
        this.adSpot = adSpot;
    }

    InneractiveAdSpot getAdSpot() {
        return adSpot;
    }
}
