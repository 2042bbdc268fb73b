// Stand-in for the Firebase Realtime Database, which is not served here: a value made of maps,
// lists, strings and numbers; a map can be read as a bean through its setters.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        Iterable<?> values = value instanceof Map ? ((Map<?, ?>) value).values()
                : value instanceof List ? (List<?>) value : new ArrayList<>();
        for (Object child : values) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        if (!(value instanceof Map)) {
            // A non-map value is only cast, with no conversion between numeric types as in the
            // SDK, so a mismatched type throws ClassCastException.
            return type.cast(value);
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                String name = String.valueOf(field.getKey());
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        // Values reach the setter unconverted and public fields are never filled,
                        // unlike the SDK's class mapper.
                        method.invoke(bean, field.getValue());
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read " + type.getName(), e);
        }
    }

    static Object plain(Object json) throws org.json.JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
