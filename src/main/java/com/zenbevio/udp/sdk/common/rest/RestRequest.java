/*
 * Base class that gives every REST model its JSON and map conversion by delegating to JsonMapper,
 * which reads the subclass's fields by reflection.
 */
package com.zenbevio.udp.sdk.common.rest;

import org.json.JSONObject;

import java.util.Map;

/**
 * Base of the REST models: its fields, private ones included, map to and from JSON by name.
 */
public class RestRequest {

    public static Object fromJson(Class<?> cls, JSONObject json) {
        return JsonMapper.fromJson(cls, json);
    }

    public JSONObject toJsonObject() {
        return JsonMapper.toJson(this);
    }

    /**
     * The non-null fields as text, e.g. for a form body or query parameters.
     */
    public Map<String, String> toMap() {
        return JsonMapper.toMap(this);
    }

    @Override
    public String toString() {
        // The JSON text returned here is what RestClient sends as a JSON body and what the order
        // classes encode into tokens.
        return toJsonObject().toString();
    }
}
