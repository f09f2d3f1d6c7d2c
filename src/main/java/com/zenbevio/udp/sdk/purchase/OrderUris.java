package com.zenbevio.udp.sdk.purchase;

import android.net.Uri;

public class OrderUris {
    private static final String SCHEME = "unity";
    private static final String AUTHORITY = "unity3d.com";
    private static final String PAYLOAD_PARAM = "payload";
    private static final String CP_ORDER_ID_PARAM = "cpOrderId";

    public static String buildUri(String payload, String cpOrderId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME)
                .authority(AUTHORITY)
                .appendQueryParameter(CP_ORDER_ID_PARAM, cpOrderId);

        // A null payload leaves the parameter out, so getPayloadFromUri later returns null for
        // that URI.
        if (payload != null)  {
            builder.appendQueryParameter(PAYLOAD_PARAM, payload);
        }

        return builder.toString();
    }

    public static String getPayloadFromUri(String uriString) {
        Uri uri = Uri.parse(uriString);

        // Only a scheme equal to "unity" ignoring case is read; any other scheme returns null
        // without looking at the query.
        if (uri.getScheme().equalsIgnoreCase(SCHEME)) {
            return uri.getQueryParameter(PAYLOAD_PARAM);
        } else {
            return null;
        }
    }

    public static String getOrderIdFromUri(String uriString) {
        Uri uri = Uri.parse(uriString);

        if (uri.getScheme().equalsIgnoreCase(SCHEME)) {
            return uri.getQueryParameter(CP_ORDER_ID_PARAM);
        } else {
            return null;
        }
    }
}
