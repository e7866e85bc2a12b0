package com.elrevan.dailyboss_per_player;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * Entry point for the mod id. The constructor registers nothing on the mod event bus, so it adds
 * no listeners here.
 */
@Mod(DailyBoss_PerPlayer.MOD_ID)
public class DailyBoss_PerPlayer {
    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "dailyboss_per_player";

    public DailyBoss_PerPlayer(IEventBus modEventBus, ModContainer modContainer) {

    }
}
