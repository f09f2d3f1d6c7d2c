/*
 * Stand-in for Unity Ads' SDK class MetaData: key/value entries gathered with set(..) (md["k"] = v
 * in Kotlin) and kept by commit().
 */
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();

    private final Context context;
    private final Map<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    public void set(String key, Object value) {
        entries.put(key, value);
    }

    public void commit() {
        synchronized (committed) {
            // Committed entries go into a static map that nothing here reads; Unity Ads hands them
            // to its SDK.
            committed.putAll(entries);
        }
    }
}
