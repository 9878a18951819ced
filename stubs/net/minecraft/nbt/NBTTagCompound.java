// Stand-in for Minecraft 1.7.10's NBT compound: keeps each value under its key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> values = new HashMap<>();

    public void func_74774_a(String key, byte value) {
        values.put(key, value);
    }

    public byte func_74771_c(String key) {
        Object value = values.get(key);
        return value instanceof Byte ? (Byte) value : 0;
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        Object value = values.get(key);
        // Only a stored int is read here, whereas the game reads any numeric tag as an int.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74782_a(String key, NBTBase tag) {
        values.put(key, tag);
    }

    public NBTBase func_74781_a(String key) {
        Object value = values.get(key);
        return value instanceof NBTBase ? (NBTBase) value : null;
    }

    // The list under the key, or a new empty one.
    public NBTTagList func_150295_c(String key, int type) {
        // The type is ignored here, whereas the game gives an empty list when a stored list holds
        // another type.
        Object value = values.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && values.equals(((NBTTagCompound) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
