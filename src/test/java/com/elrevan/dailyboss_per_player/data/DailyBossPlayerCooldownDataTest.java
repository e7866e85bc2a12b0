/*
 * Exercises DailyBossPlayerCooldownData on the stub server, which keeps saved data in the
 * worldFiles map, so a second MinecraftServer on the same map acts as a restart. One test records
 * an activation and reloads it. The other plants a file whose entry lacks a player UUID and checks
 * that loading drops it.
 */
package com.elrevan.dailyboss_per_player.data;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class DailyBossPlayerCooldownDataTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with an empty map and
     * no files from the other test.
     */
    private final Map<String, CompoundTag> worldFiles = new HashMap<>();

    @Test
    void activationKeepsThatPlayerOnCooldownAfterRestart() {
        MinecraftServer server = new MinecraftServer(worldFiles);
        UUID id = UUID.randomUUID();
        DailyBossPlayerCooldownData.get(server).recordActivation(new ServerPlayer(server, id));
        // Writes dirty saved data into worldFiles; without this the restarted server finds no file
        // for the cooldowns.
        server.stopServer();

        MinecraftServer restarted = new MinecraftServer(worldFiles);
        DailyBossPlayerCooldownData data = DailyBossPlayerCooldownData.get(restarted);
        // An activation made moments ago is still within a 60,000 ms window but not within a
        // zero-length one.
        assertTrue(data.isOnCooldown(new ServerPlayer(restarted, id), 60_000));
        assertFalse(data.isOnCooldown(new ServerPlayer(restarted, id), 0));
        // A player with no recorded activation has no time left.
        assertEquals(0, data.getRemainingMs(new ServerPlayer(restarted, UUID.randomUUID()), 60_000));
    }

    @Test
    void activationWithoutPlayerIsSkipped() {
        // A timestamp with no player UUID, which loading has to skip.
        CompoundTag entry = new CompoundTag();
        entry.putLong("LastActivated", System.currentTimeMillis());
        ListTag activations = new ListTag();
        activations.add(entry);
        CompoundTag file = new CompoundTag();
        file.put("Activations", activations);
        worldFiles.put("dailyboss_per_player_cooldowns", file);

        MinecraftServer server = new MinecraftServer(worldFiles);
        DailyBossPlayerCooldownData data = DailyBossPlayerCooldownData.get(server);
        assertEquals(0, data.getRemainingMs(new ServerPlayer(server, UUID.randomUUID()), 60_000));
        assertTrue(data.save(new CompoundTag(), null).getList("Activations", Tag.TAG_COMPOUND).isEmpty());
    }
}
