package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Realtime Database stand-in: turns the values the app writes (maps, lists, strings, numbers,
 * booleans, objects read through their getters: getSignup_type is signup_type, getIsOnline is isOnline,
 * isHideEmail is hideEmail) into the tree's values (maps with String keys; String, Long, Double and Boolean leaves; lists
 * as maps keyed "0", "1", ...) and back into plain values, maps, lists, or objects filled through their
 * setters, the setter of a key being "set" and the key with its first letter in upper case (signup_type is
 * setSignup_type, isOnline is setIsOnline).
 */
final class ValueMapper {

    private ValueMapper() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putIfPresent(out, String.valueOf(e.getKey()), toTree(e.getValue()));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                putIfPresent(out, String.valueOf(i++), toTree(item));
            }
        } else {
            // Every public getter is read, and public fields are not. @Exclude and @PropertyName
            // are not honoured, and enums are not written as their names, unlike the real mapper.
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && m.getReturnType() == boolean.class ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || m.getParameterCount() != 0
                        || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) {
                    continue;
                }
                try {
                    putIfPresent(out, Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1),
                            toTree(m.invoke(value)));
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Could not read property " + name + " of " + value.getClass().getName(), e);
                }
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void putIfPresent(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    static Object fromTree(Object value, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (value == null) {
            if (raw == boolean.class) {
                return false;
            }
            return raw.isPrimitive() ? fromTree(0L, raw) : null;
        }
        if (raw == Object.class) {
            // Gives the stored map as it is; the real mapper turns array-like children (keys 0, 1,
            // ...) into a List.
            return value;
        }
        if (raw == String.class) {
            return expect(value, String.class, raw);
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return expect(value, Boolean.class, raw);
        }
        if (raw == int.class || raw == Integer.class) {
            // A Long or Double is cut to int by intValue, so out-of-range values wrap; the real
            // mapper throws on values outside the 32-bit range.
            return ((Number) expect(value, Number.class, raw)).intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return ((Number) expect(value, Number.class, raw)).longValue();
        }
        // Any other type must be stored as a map here, so double, float and enum targets fail with
        // DatabaseException, though the real mapper converts them.
        Map<?, ?> map = (Map<?, ?>) expect(value, Map.class, raw);
        if (raw.isAssignableFrom(LinkedHashMap.class)) {
            return map;
        }
        if (raw.isAssignableFrom(ArrayList.class)) {
            Type itemType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> out = new ArrayList<>();
            for (Object item : map.values()) {
                out.add(fromTree(item, itemType));
            }
            return out;
        }
        return toObject(map, raw);
    }

    private static Object toObject(Map<?, ?> map, Class<?> raw) {
        Object target;
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            target = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String name = (String) e.getKey();
            Method setter = findSetter(raw, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
            // A value with no matching setter is left out, as the real mapper does.
            if (setter != null) {
                try {
                    setter.invoke(target, fromTree(e.getValue(), setter.getGenericParameterTypes()[0]));
                } catch (ReflectiveOperationException ex) {
                    throw new DatabaseException("Could not set property " + name + " of " + raw.getName(), ex);
                }
            }
        }
        return target;
    }

    private static Method findSetter(Class<?> raw, String name) {
        for (Method m : raw.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Object expect(Object value, Class<?> expected, Class<?> target) {
        if (!expected.isInstance(value)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                    + " to " + target.getSimpleName());
        }
        return value;
    }

    /** A deep copy whose maps iterate in the database's key order. */
    static Object sortedCopy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        List<String> keys = new ArrayList<>();
        for (Object key : ((Map<?, ?>) node).keySet()) {
            keys.add((String) key);
        }
        keys.sort(ValueMapper::compareKeys);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, sortedCopy(((Map<?, ?>) node).get(key)));
        }
        return out;
    }

    /** Keys that are 32-bit integers come first, in numeric order, then the others as strings. */
    static int compareKeys(String a, String b) {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    /** Order of child values: missing, false, true, numbers, strings, then objects (equal to each other). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        int byRank = Integer.compare(rank(a), rank(b));
        if (byRank != 0 || a == null || a instanceof Map) {
            return byRank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof String ? 3 : 4;
    }
}
