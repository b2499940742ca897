// Stand-in for com.google.firebase:firebase-database (DataSnapshot), which no registry serves.
// A copy of one node of the in-process tree: leaves are String, Long, Double or Boolean, nodes
// are HashMap or ArrayList, and getValue(Class) fills a class through its setters or fields.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Nullable
    public Object getValue() {
        return value;
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return convert(value, valueType);
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        Object node = value;
        String last = key;
        // Segments are used as given here, while the real child throws on a path holding '.', '#',
        // '$', '[' or ']'.
        for (String segment : DatabaseReference.segments(path)) {
            last = segment;
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(segment);
            } else if (node instanceof List && segment.matches("\\d+")
                    && Integer.parseInt(segment) < ((List<?>) node).size()) {
                node = ((List<?>) node).get(Integer.parseInt(segment));
            } else {
                node = null;
            }
        }
        return new DataSnapshot(last, node);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number number = (Number) value;
            // intValue() wraps here, so a stored 4294967296 reads as 0, while the real client
            // throws a DatabaseException for a number outside the 32-bit range.
            if (boxed == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (boxed == Long.class) return (T) Long.valueOf(number.longValue());
            if (boxed == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(number.floatValue());
            if (boxed == Short.class) return (T) Short.valueOf(number.shortValue());
            if (boxed == Byte.class) return (T) Byte.valueOf(number.byteValue());
        }
        if (type.isEnum() && value instanceof String) {
            return (T) Enum.valueOf((Class<? extends Enum>) type, (String) value);
        }
        if (value instanceof Map && !type.isInterface() && !type.isPrimitive()) {
            return toBean((Map<String, Object>) value, type);
        }
        // The real client reports this case with a DatabaseException rather than an
        // IllegalArgumentException.
        throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
    }

    /** Fills a new T from a node: a public setter setName(..) is used first, else a public field named like the key. */
    private static <T> T toBean(Map<String, Object> node, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : node.entrySet()) {
                String name = entry.getKey();
                String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                        setter = method;
                    }
                }
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(name);
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.set(bean, convert(entry.getValue(), field.getType()));
                    }
                } catch (NoSuchFieldException ignored) {
                    // a key the class has no place for is skipped
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't map a node to " + type.getName(), e);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
