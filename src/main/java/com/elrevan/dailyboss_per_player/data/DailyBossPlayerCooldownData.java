/*
 * Keeps each player's last boss-activation time in world saved data attached to the overworld, so
 * the times persist across restarts and every caller of get sees the same instance. get loads the
 * stored file through load, or creates an empty instance when there is none. save turns the map
 * from player UUID to wall-clock millis into a list of compound tags, and load reads that list
 * back. getRemainingMs compares the current time against a cooldown length chosen by the caller,
 * and recordActivation stamps the current time and marks the data dirty so the next save writes
 * it.
 */
package com.elrevan.dailyboss_per_player.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class DailyBossPlayerCooldownData extends SavedData {
    private static final String NAME = "dailyboss_per_player_cooldowns";
    private static final String NBT_ACTIVATIONS = "Activations";
    private static final String NBT_PLAYER = "Player";
    private static final String NBT_LAST_ACTIVATED = "LastActivated";

    /**
     * A player absent from the map, or mapped to 0, counts as never activated and so has no
     * cooldown.
     */
    private final Map<UUID, Long> lastActivationByPlayer = new HashMap<>();

    /**
     * Always reads the overworld's storage, whatever dimension the player is in, so there is one
     * shared cooldown table per server.
     */
    public static DailyBossPlayerCooldownData get(MinecraftServer server) {
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        if (overworld == null) {
            throw new IllegalStateException("Cannot load Daily Boss per-player cooldown data without an overworld");
        }

        return overworld.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(
                        DailyBossPlayerCooldownData::new,
                        DailyBossPlayerCooldownData::load
                ),
                NAME
        );
    }

    public static DailyBossPlayerCooldownData load(CompoundTag tag, HolderLookup.Provider provider) {
        DailyBossPlayerCooldownData data = new DailyBossPlayerCooldownData();

        ListTag activations = tag.getList(NBT_ACTIVATIONS, Tag.TAG_COMPOUND);
        for (int i = 0; i < activations.size(); i++) {
            CompoundTag entry = activations.getCompound(i);
            // Entries without a player UUID are dropped, and an entry lacking LastActivated reads
            // as 0, which getRemainingMs treats as no cooldown.
            if (!entry.hasUUID(NBT_PLAYER)) {
                continue;
            }
            data.lastActivationByPlayer.put(entry.getUUID(NBT_PLAYER), entry.getLong(NBT_LAST_ACTIVATED));
        }

        return data;
    }

    @NotNull
    @Override
    public CompoundTag save(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider provider) {
        ListTag activations = new ListTag();
        for (Map.Entry<UUID, Long> entry : lastActivationByPlayer.entrySet()) {
            CompoundTag activation = new CompoundTag();
            activation.putUUID(NBT_PLAYER, entry.getKey());
            activation.putLong(NBT_LAST_ACTIVATED, entry.getValue());
            activations.add(activation);
        }

        tag.put(NBT_ACTIVATIONS, activations);
        return tag;
    }

    public boolean isOnCooldown(ServerPlayer player, long cooldownMs) {
        return getRemainingMs(player, cooldownMs) > 0;
    }

    public long getRemainingMs(ServerPlayer player, long cooldownMs) {
        long lastActivation = lastActivationByPlayer.getOrDefault(player.getUUID(), 0L);
        // Guards the missing-entry default, which would otherwise give an elapsed time equal to
        // the whole epoch.
        if (lastActivation <= 0) {
            return 0;
        }
        long elapsed = System.currentTimeMillis() - lastActivation;
        // With a 86,400,000 ms cooldown and an activation 3,600,000 ms ago, this gives 82,800,000;
        // once elapsed passes the cooldown it clamps to 0 instead of going negative.
        return Math.max(0, cooldownMs - elapsed);
    }

    public void recordActivation(ServerPlayer player) {
        lastActivationByPlayer.put(player.getUUID(), System.currentTimeMillis());
        // Without setDirty the new timestamp would stay in memory only and be lost when the world
        // is saved.
        setDirty();
    }
}
