// Stand-in for Minecraft's game server; its world files are the map handed to it.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(Map<String, CompoundTag> worldFiles) {
        overworld = new ServerLevel(new DimensionDataStorage(worldFiles));
    }

    public ServerLevel getLevel(String dimension) {
        return Level.OVERWORLD.equals(dimension) ? overworld : null;
    }

    /**
     * Only saved data is written here.
     */
    public void stopServer() {
        overworld.getDataStorage().save();
    }
}
