/*
 * Converts a value to bytes and back entirely in memory, so deserialize reverses serialize. An I/O
 * error or a class that cannot be found is rethrown as an IllegalArgumentException that keeps the
 * original cause.
 */
package ru.quateria.advancedlib.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a value into bytes and back with Java serialization, so that a tile's field can travel in
 * a packet.
 */
public class UniversalSerializer {

    public static byte[] serialize(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray is called, and closing flushes its buffer, so
        // the array holds the whole object stream.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The value and everything it references must be Serializable, or writeObject throws
            // NotSerializableException, which is an IOException.
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize " + value, e);
        }
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // The result is returned as Object; callers such as SyncReflectionUtils assign it
            // through reflection.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("cannot deserialize " + bytes.length + " bytes", e);
        }
    }
}
