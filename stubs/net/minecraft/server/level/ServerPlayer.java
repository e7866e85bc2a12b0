// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, UUID uuid) {
        // Always joins the overworld; Minecraft's constructor takes the level.
        super(server.getLevel(Level.OVERWORLD), uuid);
        this.server = server;
    }
}
