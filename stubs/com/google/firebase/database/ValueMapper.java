package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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
 * Part of the Realtime Database stand-in: turns Java values into the tree's values (maps with String
 * keys; String, Long, Double and Boolean leaves; lists as maps keyed "0", "1", ...) and back. An object
 * is written through its public getters (getX, isX for booleans) and public fields, and read back through
 * its setters and public fields, the property name being the accessor's name without its prefix and with
 * its first letter in lower case (getSignup_type and setSignup_type are "signup_type", getIsOnline is
 * "isOnline", isHideEmail is "hideEmail").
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
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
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
            for (Method m : value.getClass().getMethods()) {
                String name = propertyOfGetter(m);
                if (name != null && !out.containsKey(name)) {
                    try {
                        putIfPresent(out, name, toTree(m.invoke(value)));
                    } catch (ReflectiveOperationException e) {
                        throw new DatabaseException("Could not read property " + name, e);
                    }
                }
            }
            for (Field f : value.getClass().getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !out.containsKey(f.getName())) {
                    try {
                        putIfPresent(out, f.getName(), toTree(f.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Could not read field " + f.getName(), e);
                    }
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

    private static String propertyOfGetter(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) {
            return decapitalize(n.substring(3));
        }
        Class<?> r = m.getReturnType();
        if (n.startsWith("is") && n.length() > 2 && (r == boolean.class || r == Boolean.class)) {
            return decapitalize(n.substring(2));
        }
        return null;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    static Object fromTree(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            if (raw == boolean.class) {
                return false;
            }
            return raw.isPrimitive() ? fromTree(0L, raw) : null;
        }
        if (raw == Object.class) {
            return value;
        }
        if (raw == String.class) {
            return expect(value, String.class, raw);
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return expect(value, Boolean.class, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number n = (Number) expect(value, Number.class, raw);
            if (raw == int.class || raw == Integer.class) {
                return n.intValue();
            } else if (raw == long.class || raw == Long.class) {
                return n.longValue();
            } else if (raw == double.class || raw == Double.class) {
                return n.doubleValue();
            } else if (raw == float.class || raw == Float.class) {
                return n.floatValue();
            } else if (raw == short.class || raw == Short.class) {
                return n.shortValue();
            } else if (raw == byte.class || raw == Byte.class) {
                return n.byteValue();
            }
            return n;
        }
        if (raw.isEnum()) {
            return enumValue(raw, (String) expect(value, String.class, raw));
        }
        Map<?, ?> map = (Map<?, ?>) expect(value, Map.class, raw);
        if (raw.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                out.put((String) e.getKey(), fromTree(e.getValue(), typeArgument(type, 1)));
            }
            return out;
        }
        if (raw.isAssignableFrom(ArrayList.class)) {
            List<Object> out = new ArrayList<>();
            for (Object item : map.values()) {
                out.add(fromTree(item, typeArgument(type, 0)));
            }
            return out;
        }
        return toObject(map, raw);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> raw, String name) {
        return Enum.valueOf((Class) raw, name);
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
            try {
                Method setter = findSetter(raw, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    setter.invoke(target, fromTree(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = raw.getField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.set(target, fromTree(e.getValue(), field.getGenericType()));
                }
            } catch (NoSuchFieldException ignored) {
                // A value with no matching property is left out, as the real mapper does.
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set property " + name + " of " + raw.getName(), ex);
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

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > index) {
                return args[index];
            }
        }
        return Object.class;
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
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof String) {
            return 3;
        }
        return 4;
    }
}
