// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (not served
// here): a value of the JSON tree. getValue(Class) fills a new object field by field, under the
// field's name or its @PropertyName (setters annotated with @PropertyName are called too).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();
    private final String path;
    private final JsonElement value;

    DataSnapshot(String path, JsonElement value) {
        this.path = path;
        this.value = value;
    }

    public DataSnapshot child(String childPath) {
        return new DataSnapshot(path.isEmpty() ? childPath : path + "/" + childPath, at(value, childPath));
    }

    /** Object members in file order, or array elements. */
    public Iterable<DataSnapshot> getChildren() {
        // Firebase instead orders children by key, numeric keys first in numeric order, so loops
        // here may see another order.
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(child(entry.getKey()));
            }
        } else if (value != null && value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                children.add(child(String.valueOf(i)));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    static JsonElement at(JsonElement node, String relativePath) {
        for (String key : relativePath.split("/")) {
            if (key.isEmpty() || node == null) {
                continue;
            }
            if (node.isJsonObject()) {
                node = node.getAsJsonObject().get(key);
            } else if (node.isJsonArray() && key.matches("\\d+") && Integer.parseInt(key) < node.getAsJsonArray().size()) {
                node = node.getAsJsonArray().get(Integer.parseInt(key));
            } else {
                node = null;
            }
        }
        return node;
    }

    private static Object convert(JsonElement json, Type type) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonObject() || !(type instanceof Class) || type == Object.class
                || Map.class.isAssignableFrom((Class<?>) type)) {
            // Object and Map values come from Gson, which reads every number as a Double, where
            // Firebase gives a Long for whole numbers.
            return GSON.fromJson(json, type);
        }
        JsonObject object = json.getAsJsonObject();
        try {
            Constructor<?> constructor = ((Class<?>) type).getDeclaredConstructor();
            constructor.setAccessible(true);
            Object target = constructor.newInstance();
            for (Class<?> c = (Class<?>) type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                        continue;
                    }
                    PropertyName name = field.getAnnotation(PropertyName.class);
                    Object fieldValue = convert(object.get(name != null ? name.value() : field.getName()), field.getGenericType());
                    if (fieldValue != null) {
                        field.setAccessible(true);
                        field.set(target, fieldValue);
                    }
                }
                for (Method method : c.getDeclaredMethods()) {
                    PropertyName name = method.getAnnotation(PropertyName.class);
                    if (name != null && method.getParameterTypes().length == 1) {
                        Object setterValue = convert(object.get(name.value()), method.getGenericParameterTypes()[0]);
                        if (setterValue != null) {
                            method.setAccessible(true);
                            method.invoke(target, setterValue);
                        }
                    }
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            // Firebase throws DatabaseException when a class cannot be mapped, whereas this stub
            // throws IllegalStateException.
            throw new IllegalStateException("Cannot map " + json + " to " + type, e);
        }
    }
}
