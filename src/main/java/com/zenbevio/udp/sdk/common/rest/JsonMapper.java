/*
 * Converts REST model objects to and from org.json objects by reflection, pairing each JSON key
 * with the field of the same name. fromJson creates the target through its no-argument constructor
 * and fills the fields whose keys are present. toJson walks the same field list, and toMap
 * flattens its result to strings. fields supplies that list, while toJsonValue and toValue handle
 * nesting and type conversion in each direction.
 */
package com.zenbevio.udp.sdk.common.rest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Maps objects to JSON and back through their instance fields (private ones included, up the class
 * chain). Nested RestRequest objects and arrays of them are mapped in turn; null fields are left
 * out.
 */
public class JsonMapper {

    /**
     * The class needs a no-argument constructor, which may be private. Keys that are missing or
     * JSON null leave the field at its default, and keys with no matching field are ignored.
     * Reflection and JSON failures become IllegalArgumentException naming the class.
     */
    public static Object fromJson(Class<?> cls, JSONObject json) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object target = constructor.newInstance();
            for (Field field : fields(cls)) {
                if (json.has(field.getName()) && !json.isNull(field.getName())) {
                    field.set(target, toValue(field.getType(), json.get(field.getName())));
                }
            }
            return target;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalArgumentException("Cannot map JSON to " + cls.getSimpleName(), e);
        }
    }

    public static JSONObject toJson(Object source) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : fields(source.getClass())) {
                Object value = field.get(source);
                // Null fields are left out rather than written as JSON null, so a model sends only
                // what its setters filled. Primitive fields are boxed by get and are therefore
                // always written.
                if (value != null) {
                    json.put(field.getName(), toJsonValue(value));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalArgumentException("Cannot map " + source.getClass().getSimpleName() + " to JSON", e);
        }
        return json;
    }

    public static Map<String, String> toMap(Object source) {
        Map<String, String> map = new HashMap<>();
        JSONObject json = toJson(source);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Each value becomes text through String.valueOf, so false becomes "false" and a
            // nested object or array becomes its JSON string.
            map.put(key, String.valueOf(json.opt(key)));
        }
        return map;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up to, but not including, Object, so fields declared in
        // superclasses are mapped too.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Skips static fields and synthetic fields, such as an inner class's reference to
                // its outer instance, so only instance data reaches the JSON.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    // Lets get and set reach private fields, which is how every model here stores
                    // its data.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        // A nested model becomes a JSON object. Any other non-array value, such as a String,
        // number or boolean, is put as it stands.
        if (value instanceof RestRequest) {
            return toJson(value);
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                Object item = Array.get(value, i);
                // Null entries stay as JSON null, so array positions and length survive the round
                // trip.
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        return value;
    }

    private static Object toValue(Class<?> type, Object value) throws JSONException {
        // Rebuilds the array element by element with the declared component type. For example, a
        // CatalogItem[] field read from a JSON array of objects yields CatalogItem instances
        // through fromJson.
        if (type.isArray()) {
            JSONArray array = (JSONArray) value;
            Object result = Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(result, i, array.isNull(i) ? null : toValue(type.getComponentType(), array.get(i)));
            }
            return result;
        }
        // A JSON number, boolean or object given to a String field is stored as its text form.
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            // Narrows through Number, so 3.9 given to an int field becomes 3. A non-numeric value
            // throws ClassCastException, which fromJson's catch does not cover.
            return ((Number) value).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            // The text "true", in any case, is accepted for a boolean field; any other text gives
            // false.
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        // Any other object type is filled recursively from a JSON object; all remaining values are
        // assigned as they come.
        if (value instanceof JSONObject) {
            return fromJson(type, (JSONObject) value);
        }
        return value;
    }
}
