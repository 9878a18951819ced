package ru.quateria.advancedlib.utils;

import java.lang.reflect.Field;

/**
 * Sets a tile's field, found by name in its class or a superclass, to a value sent as bytes by
 * UniversalSerializer.
 */
public class SyncReflectionUtils {

    public static void setFieldValue(Object tile, String fieldName, byte[] value) {
        try {
            Field field = findField(tile.getClass(), fieldName);
            // Needed for private and protected fields.
            field.setAccessible(true);
            field.set(tile, UniversalSerializer.deserialize(value));
        } catch (ReflectiveOperationException e) {
            // A missing field or failed access becomes an unchecked exception naming the field and
            // the class.
            throw new IllegalArgumentException("cannot set " + fieldName + " of " + tile.getClass().getName(), e);
        }
    }

    private static Field findField(Class<?> type, String fieldName) throws NoSuchFieldException {
        // Walks from the tile's own class up through its superclasses, so where a subclass hides a
        // field, the nearest declaration wins.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredField(fieldName);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
