/*
 * Stand-in for Ogury's SDK class cm.OguryChoiceManagerExternal: TcfV2 keeps the TCF v2 consent
 * string set on it.
 */
package com.ogury.cm;

public class OguryChoiceManagerExternal {
    public static class TcfV2 {
        private static String consent;

        public static synchronized void setConsent(String consent) {
            TcfV2.consent = consent;
        }
    }
}
