// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putUUID(String key, UUID value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return (Long) values.getOrDefault(key, 0L);
    }

    public boolean hasUUID(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID getUUID(String key) {
        return (UUID) values.get(key);
    }

    /**
     * The type argument is ignored, unlike Minecraft, which gives an empty list when the element
     * types differ.
     */
    public ListTag getList(String key, int type) {
        return (ListTag) values.getOrDefault(key, new ListTag());
    }
}
