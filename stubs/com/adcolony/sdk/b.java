package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdColony's SDK class b (obfuscated: the options of one ad request, such as the
 * "adm" markup of a won bid).
 */
public class b {
    private final Map<String, String> options = new HashMap<>();

    public b() {
    }

    /** Sets an option and returns these options. */
    public b a(String key, String value) {
        options.put(key, value);
        return this;
    }
}
