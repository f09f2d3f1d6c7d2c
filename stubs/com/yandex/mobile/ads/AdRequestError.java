/*
 * Stand-in for Yandex's mobile ads SDK class AdRequestError: why an ad request failed (this
 * stand-in's requests do not fail).
 */
package com.yandex.mobile.ads;

public class AdRequestError {
    private AdRequestError() {
    }
}
