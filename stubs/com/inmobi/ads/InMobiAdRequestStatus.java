/*
 * Stand-in for InMobi's SDK class InMobiAdRequestStatus: why an ad request failed (this stand-in's
 * requests do not fail).
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private InMobiAdRequestStatus() {
    }
}
