/*
 * Stand-in for Yandex's mobile ads SDK class AdRequest: an ad request, made by builder().build().
 */
package com.yandex.mobile.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
