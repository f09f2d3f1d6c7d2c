package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdColony's SDK class AdColonyAdOptions: the options of one ad request, such as the
 * "adm" markup of a won bid.
 */
public class AdColonyAdOptions {
    private final Map<String, String> options = new HashMap<>();

    public AdColonyAdOptions() {
    }

    /** Sets an option and returns these options. */
    public AdColonyAdOptions setOption(String key, String value) {
        options.put(key, value);
        return this;
    }
}
