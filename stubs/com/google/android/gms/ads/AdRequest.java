package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK class AdRequest: one ad request, made with AdRequest.Builder. It carries
 * nothing more here.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
